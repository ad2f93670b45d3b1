package span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A link inside a text: drawn in its colour, underlined or not, and a tap runs the listener. */
public class ClickableLinkSpan extends ClickableSpan {
    private final int color;
    private final boolean underline;
    private final View.OnClickListener listener;

    public ClickableLinkSpan(int color, boolean underline, View.OnClickListener listener) {
        this.color = color;
        this.underline = underline;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(underline);
    }
}
