/*
 * Plays one video in a full-width 16:9 box centred vertically, using a URL, title and poster image
 * passed in the launching Intent. onCreate inflates the binding, reads the extras, then sizes and
 * starts the player; onPause and onDestroy pass through to the player view. The back key,
 * including the close button, first lets Jzvd handle it before the activity finishes.
 */
package com.ll.llgame.module.main.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jzvd.Jzvd;

import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.ActivityImportantVideoBinding;
import com.ll.llgame.view.activity.BaseActivity;

import util.DensityUtil;

import imageloader.ImageLoaderProvider;

/**
 * 重要视频播放页
 */
public class ImportantVideoActivity extends BaseActivity {
    public ActivityImportantVideoBinding binding;
    public String videoUrl;
    public String thumbUrl;
    public String videoTitle;
    /**
     * Computed once when the class is initialised, so the width stays fixed for the life of the
     * process.
     */
    public static final int videoWidth = DensityUtil.getScreenWidth();

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the zoom animations apply to this exit.
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImportantVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before setupPlayer, which passes videoUrl and videoTitle to setUp; a missing
        // extra leaves its field null.
        readIntentExtras();
        setupPlayer();
    }


    @Override
    public void onPause() {
        super.onPause();
        binding.importantVideoView.pauseVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.importantVideoView.releaseVideo();
    }


    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) return;

        if (intent.hasExtra("INTENT_KEY_OF_VIDEO_URL")) {
            videoUrl = intent.getStringExtra("INTENT_KEY_OF_VIDEO_URL");
        }

        if (intent.hasExtra("INTENT_KEY_OF_THUMB_URL")) {
            thumbUrl = intent.getStringExtra("INTENT_KEY_OF_THUMB_URL");
        }

        if (intent.hasExtra("INTENT_KEY_OF_VIDEO_TITLE")) {
            videoTitle = intent.getStringExtra("INTENT_KEY_OF_VIDEO_TITLE");
        }
    }

    public final void setupPlayer() {
        // Height is 9/16 of the width with integer division, e.g. width 1080 gives 1080 * 9 / 16 =
        // 607.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(videoWidth, videoWidth * 9 / 16);
        // ConstraintLayout uses 0 as the parent id, so tying top and bottom to the parent centres
        // the player vertically.
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;

        binding.importantVideoView.setLayoutParams(layoutParams);
        binding.importantVideoView.setUp(videoUrl, videoTitle, 0);
        binding.importantVideoView.startVideo();

        // The poster loads asynchronously and reaches the player through setThumbBitmap.
        ImageLoaderProvider.getInstance().loadBitmap(thumbUrl, this::setThumbBitmap);

        // The close button goes through onBackPressed so the player gets the same chance to
        // consume it.
        binding.importantVideoClose.setOnClickListener(this::onBackClick);
    }


    private void setThumbBitmap(Bitmap bitmap) {
        binding.importantVideoView.posterImageView.setImageBitmap(bitmap);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }
}
