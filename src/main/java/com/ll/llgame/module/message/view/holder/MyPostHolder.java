/*
 * Binds one of the user's posts into the shared post row. Only normal posts are shown, meaning
 * post type 0 with a normal post present; any other item hides the whole row view. For a normal
 * post, setData fills the title, content, game icon, first image, audit tag and time. It then sets
 * the author name in a one-shot pre-draw listener once sibling widths are known. Tapping the row
 * or the content text opens the post's web page, using the item bound at tap time.
 */
package com.ll.llgame.module.message.view.holder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.sdk.R;

import proto.PostItemInfo;
import proto.NormalPostInfo;

import router.ActivityRouter;

import util.DensityUtil;

import usercontent.MyPostData;

import rf.TimeFormatter;

public class MyPostHolder extends BaseViewHolder<MyPostData> {

    public View rootView;
    public TextView titleView;
    public TextView nameView;
    public ExpandableTextView contentView;
    public TextView timeView;
    public CommonImageView iconView;
    public TextView tagView;
    public CommonImageView imageView;

    public MyPostHolder(View itemView) {
        super(itemView);
        // Kept so that setData can hide the whole item for posts that are not normal posts.
        this.rootView = itemView;
        titleView = (TextView) itemView.findViewById(R.id.title);
        nameView = (TextView) itemView.findViewById(com.ll.jiaoyi.R.id.name);
        contentView = itemView.findViewById(com.ll.jiaoyi.R.id.content_text);
        timeView = (TextView) itemView.findViewById(R.id.time);
        iconView = (CommonImageView) itemView.findViewById(com.ll.jiaoyi.R.id.game_icon);
        tagView = (TextView) itemView.findViewById(com.ll.jiaoyi.R.id.tag);
        imageView = (CommonImageView) itemView.findViewById(com.ll.jiaoyi.R.id.content_image);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the type check from setData, so a tap on a hidden item that is not a
                // normal post opens nothing.
                if (mData.getPostItem().getPostType() == 0 && mData.getPostItem().getNormalPost() != null) {
                    ActivityRouter.openWebPage(mContext, "", mData.getPostItem().getNormalPost().getContentInfo().getUrl(), true);
                }
            }
        });
    }

    @Override
    public void setData(MyPostData item) {

        super.setData(item);

        final PostItemInfo postData = item.getPostItem();

        if (postData.getPostType() == 0 && postData.getNormalPost() != null) {

            rootView.setVisibility(View.VISIBLE);

            NormalPostInfo post = postData.getNormalPost();

            // An empty title hides the title view instead of leaving a blank line.
            if (post.getContentInfo().getTitle().length() > 0) {
                titleView.setText(post.getContentInfo().getTitle());
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }

            contentView.setText(post.getContentInfo().getContent());
            // Reads mData when tapped, so it opens the post bound at that moment.
            contentView.setOnClickBlock(new ExpandableTextView.OnClickBlock() {
                @Override
                public boolean onClickBlock() {
                    ActivityRouter.openWebPage(mContext, "", mData.getPostItem().getNormalPost().getContentInfo().getUrl(), true);
                    return false;
                }
            });

            String url = postData.getNormalPost().getContentInfo().getGameIcon();
            iconView.setImage(url, DefaultImageOptions.get());

            // Only the first image is shown, cropped to fill the view; with no images the view is
            // hidden.
            if (postData.getNormalPost().getContentInfo().getImageCount() > 0) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOverrideScaleType(false);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImage(postData.getNormalPost().getContentInfo().getImage(0).getUrl(), DefaultImageOptions.get());
            } else {
                imageView.setVisibility(View.GONE);
            }

            // Audit state 3 shows a 未通过 (not passed) tag, 2 shows 审核中 (under review), and any
            // other value hides the tag; for example, state 1 shows no tag.
            if (postData.getNormalPost().getAuditState() == 3) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText("未通过");
                tagView.setBackground(getDrawable(com.ll.jiaoyi.R.drawable.bg_strategy_audit_off));
            } else {
                if (postData.getNormalPost().getAuditState() == 2) {
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setText("审核中");
                    tagView.setBackground(getDrawable(com.ll.jiaoyi.R.drawable.bg_check_ing));
                } else {
                    tagView.setVisibility(View.GONE);
                }
            }

            // Seconds from the data are turned into milliseconds for the formatter.
            timeView.setText(TimeFormatter.format(postData.getNormalPost().getContentInfo().getTime() * 1000L));


            // The name view's grandparent must be a RelativeLayout, or this cast throws.
            final RelativeLayout parent = (RelativeLayout) nameView.getParent().getParent();
            parent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing itself first makes the listener run for one draw only; each bind
                    // adds a new one.
                    parent.getViewTreeObserver().removeOnPreDrawListener(this);

                    int parentW = parent.getWidth();

                    // The time width is measured from the text just set plus 10dp, so it does not
                    // rely on the time view's laid-out width.
                    int timeWidth = (int) timeView.getPaint().measureText(timeView.getText().toString()) + DensityUtil.dpToPx(mContext, 10);

                    // With a 1000px parent, icon 120, 16dp = 48, tag 90, time text 130 plus 10dp =
                    // 30 giving 160, and 18dp = 54, the name may take 1000 - 120 - 48 - 90 - 160 -
                    // 54 = 528px.
                    nameView.setMaxWidth(parentW - iconView.getWidth() -
                            DensityUtil.dpToPx(mContext, 16) - tagView.getWidth() -
                            timeWidth - DensityUtil.dpToPx(mContext, 18));

                    // A null name clears the text instead of keeping a recycled row's name.
                    if (postData.getNormalPost().getContentInfo().getName() != null) {
                        nameView.setText(postData.getNormalPost().getContentInfo().getName());
                    } else {
                        nameView.setText("");
                    }

                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });

        } else {
            // Reached for any post type other than 0, and for a type 0 item without a normal post.
            rootView.setVisibility(View.GONE);
        }


    }
}
