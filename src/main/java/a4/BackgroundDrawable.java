package a4;

import watermark.WatermarkDrawable;

/**
 * A card background: a rounded fill with a tag (the user's id) written across it at the shadow
 * offset's angle, in the shadow colour, so that a picture of the screen names its user.
 */
public class BackgroundDrawable extends WatermarkDrawable {

    private BackgroundDrawable(ImageBuilder builder) {
        super(builder.backgroundColor, builder.backgroundColor, builder.cornerRadius, builder.shadowOffset, builder.tag,
                builder.shadowColor, 2f, 200f);
    }

    public static class ImageBuilder {
        int shadowOffset;
        int backgroundColor;
        int shadowColor;
        int cornerRadius;
        String tag = "";

        public ImageBuilder setShadowOffset(int degrees) {
            this.shadowOffset = degrees;
            return this;
        }

        public ImageBuilder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public ImageBuilder setShadowColor(int color) {
            this.shadowColor = color;
            return this;
        }

        public ImageBuilder setCornerRadius(int radius) {
            this.cornerRadius = radius;
            return this;
        }

        public ImageBuilder setTag(String tag) {
            this.tag = tag == null ? "" : tag;
            return this;
        }

        public BackgroundDrawable build() {
            return new BackgroundDrawable(this);
        }
    }
}
