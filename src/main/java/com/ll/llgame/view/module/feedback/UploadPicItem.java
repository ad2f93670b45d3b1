/*
 * Inflates a picture thumbnail with a close control for the feedback upload list. Tapping close
 * forwards to the listener set through setCloseListener, with this item as the clicked view.
 * setUploadImgUrl loads the picture with a placeholder drawable and center-crop scaling.
 */
package com.ll.llgame.view.module.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

public class UploadPicItem extends FrameLayout implements View.OnClickListener {

    public Context context;
    public CommonImageView imageView;
    public OnClickListener closeListener;

    /**
     * Passes a null attribute set and style 0, so no XML attributes apply when the item is created
     * from code.
     */
    public UploadPicItem(Context context) {
        this(context, null, 0);
    }

    public UploadPicItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.upload_pic_item, this);
         imageView = findViewById(R.id
                 .gp_game_feedback_upload_pic_item_img);
         findViewById(R.id.gp_game_feedback_upload_pic_item_close)
                 .setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The id check keeps any view other than the close control from firing the listener; with
        // no listener set, the tap does nothing.
        if (v.getId() == R.id.gp_game_feedback_upload_pic_item_close) {
            if (closeListener != null) {
                closeListener.onClick(this);
            }
        }
    }

    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setUploadImgUrl(String url) {
        imageView.setImage(url, R.drawable.gp_game_feedback_upload_pic_normal);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
