/*
 * Shows an image in a ClipImageLayout, lets the user crop it and reports the outcome to
 * ImageChooseNotifier. The source path comes from the KEY_IMAGE_PATH extra. Pressing done crops
 * and saves on a background thread, then reports the saved path or an error code. Pressing back
 * reports code 1.
 */
package com.ll.llgame.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.ClipImageLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;

import imagechoose.ImageChooseNotifier;

import util.DensityUtil;
import util.ImageLoader;

import hi.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import filepath.PathConfig;

public class PicClipActivity extends BaseActivity implements OnClickListener {

  /**
   * Extra key filled by PicChooseMiddleEmptyActivity.openClipActivity with the path to crop.
   */
  public static final String KEY_IMAGE_PATH = "KEY_IMAGE_PATH";
  public ClipImageLayout clipLayout;
  public GPGameTitleBar titleBar;

  @Override
  public void onCreate(Bundle savedInstanceSate) {
    super.onCreate(savedInstanceSate);
    setContentView(R.layout.view_inputsystem_image_clip);

    initViews();
    // Must run after initViews, because it writes into clipLayout.
    loadSourceImage();
  }

  public final void loadSourceImage() {
    // Without the extra, the clip layout is left with no image.
    if (getIntent().hasExtra(KEY_IMAGE_PATH)) {
      String path = getIntent().getStringExtra(KEY_IMAGE_PATH);
      try {
        // If decoding at 900 runs out of memory, it is retried once at 640; an error on the retry
        // is not caught.
        Bitmap b = ImageLoader.decodeBitmap(path, 900);
        clipLayout.setZoomImageViewSrc(b);
      } catch (OutOfMemoryError error) {
        // 内存不足时以更小尺寸重新解码
        Bitmap b = ImageLoader.decodeBitmap(path, 640);
        clipLayout.setZoomImageViewSrc(b);
      }
    }
  }

  public final void initViews() {
    titleBar = findView(R.id.view_actionbar);
    titleBar.setTitle(R.string.gp_user_view_inputsystem_image_clip_title);
    titleBar.setLeftImg(R.drawable.icon_black_back, this);
    titleBar.setRightTextResWithListener(R.string.done, this);

    clipLayout = findViewById(R.id.widget_clipimagelayout);
    clipLayout.adjustHorizontalPadding(DensityUtil.getHorizontalPadding(), DensityUtil.getHorizontalPadding());
  }

  @Override
  public void onClick(View v) {
    if (v == null) {
      return;
    }

    int id = v.getId();
    if (id == R.id.left_img) {
      finish();
      // finish runs before the cancel is reported.
      ImageChooseNotifier.getInstance().onComplete(1, null);
    } else if (id == R.id.right_text) {
      showLoading();
      // Cropping and writing the file run off the main thread.
      new Thread(new Runnable() {
        @Override
        public void run() {
          // The file is named after the current millisecond time, so later clips do not reuse
          // earlier names.
          File clipFile =
              new File(
                  PathConfig.CLIP_DIR,
                  System.currentTimeMillis() + ".jpg");
          Bitmap pic = null;
          try {
            // Throwable is caught so an OutOfMemoryError while cropping leaves pic null and is
            // reported as code 6.
            pic = clipLayout.getClippedBitmap();
          } catch (Throwable t) {
            Logger.logThrowable("PicClipActivity", t);
          }
          hideLoading();
          finish();

          if (pic == null) {
            ImageChooseNotifier.getInstance().onComplete(6, null);
          } else {
            // A successful save reports a one-element list with code 0; a failed save reports code
            // 7.
            if (BitmapUtils.saveToFile(pic, clipFile)) {
              List<String> paths = new ArrayList<>();
              paths.add(clipFile.getPath());
              ImageChooseNotifier.getInstance().onComplete(0, paths);
            } else {
              ImageChooseNotifier.getInstance()
                  .onComplete(7, null);
            }
          }
        }
      }).start();
    }
  }
}
