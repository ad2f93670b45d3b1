/*
 * Starts either a camera capture or the in-app image picker, then hands the chosen image path to
 * the ImageChooseNotifier singleton and finishes. onCreate picks the source from the intent.
 * onActivityResult checks the result and passes paths to handleChosenPaths, which either reports
 * them directly or opens PicClipActivity for cropping. cameraFile is shared between launchCamera
 * and the result handler. It is kept in the saved state so a recreated activity can still find the
 * photo.
 */
package com.ll.llgame.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import filepath.PathConfig;

import imagechoose.ImageChooseNotifier;

public class PicChooseMiddleEmptyActivity extends BaseActivity {

  private static final String TAG = "PicChooseMiddleEmptyActivity";

  /**
   * Target file the camera writes into; created lazily by launchCamera and restored from the
   * "cameraFilePath" key after recreation.
   */
  public File cameraFile;
  /**
   * When true each capture gets its own timestamped file; otherwise every capture reuses and
   * overwrites tmp.jpg.
   */
  public boolean isRandomPath = false;

  @Override
  public void onCreate(Bundle savedInstanceSate) {
    super.onCreate(savedInstanceSate);

    // Recreated while the camera or picker is open: keep the target file and wait for the result.
    if (savedInstanceSate != null) {
      String savedCameraPath = savedInstanceSate.getString("cameraFilePath");
      if (savedCameraPath != null) {
        cameraFile = new File(savedCameraPath);
      }
      // Returning here avoids launching a second camera or picker on top of the one whose result
      // is still pending.
      return;
    }

    // 选择方式：1 为拍照，其余为相册
    int chooseWay = 2;
    Intent intent = getIntent();
    if (intent != null) {
      // Defaults to 2 when the extra is absent; only 1 opens the camera, so 0, 2 or 3 all open the
      // picker.
      chooseWay = intent.getIntExtra("CHOOSE_IMAGE_WAY", 2);
      isRandomPath = intent.getBooleanExtra("CHOOSE_IMAGE_IS_RANDOM_PAHT", false);
    }

    if (chooseWay == 1) {
      launchCamera();
    } else {
      launchImagePicker();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (cameraFile != null) {
      // Without this, a recreated activity would have a null cameraFile and the capture branch of
      // onActivityResult would report failure code 4.
      outState.putString("cameraFilePath", cameraFile.getPath());
    }
  }

  public final void launchCamera() {
    // A file restored in onCreate is reused so the result is read from the same path the camera
    // was told to write.
    if (cameraFile == null) {
      if (isRandomPath) {
        cameraFile =
            new File(
                PathConfig.IMAGE_DIR
                    + File.separator
                    + "pic_"
                    + System.currentTimeMillis()
                    + ".jpg");
      } else {
        cameraFile = new File(PathConfig.IMAGE_DIR + File.separator + "tmp.jpg");
      }
    }

    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    Uri uri;
    // 判断版本是否在7.0以上
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // 如果在Android7.0以上,使用FileProvider获取Uri
      uri = FileProvider.getUriForFile(this, "com.ll.llgame.fileProvider", cameraFile);
    } else {
      uri = Uri.fromFile(cameraFile);
    }
    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    // The grants let the external camera app read and write the content URI that is passed in
    // EXTRA_OUTPUT.
    intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intentFromCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    // If no activity can handle the capture intent, the user sees a toast, code 5 is reported and
    // the activity closes.
    try {
      startActivityForResult(intentFromCapture, 0);
    } catch (Exception e) {
      ToastUtils.show(this, "未知错误");
      ImageChooseNotifier.getInstance().onComplete(5, null);
      finish();
    }
  }

  public final void launchImagePicker() {
    Intent intent = new Intent(this, PicChooseActivity.class);
    // Limits the picker to a single image.
    intent.putExtra("maxSelectCountExtraKey", 1);
    startActivityForResult(intent, 1);
  }

  public void openClipActivity(String path) {
    Intent intent = new Intent(this, PicClipActivity.class);
    intent.putExtra(PicClipActivity.KEY_IMAGE_PATH, path);
    startActivity(intent);
  }

  /**
   * A non-empty list is either cropped, using only its first path, or reported whole with code 0;
   * a null or empty list reports code 2.
   */
  public void handleChosenPaths(List<String> paths) {
    if (null != paths && paths.size() != 0) {
      if (ImageChooseNotifier.getInstance().needClip()) {
        openClipActivity(paths.get(0));
      } else {
        ImageChooseNotifier.getInstance().onComplete(0, paths);
      }
    } else {
      ImageChooseNotifier.getInstance().onComplete(2, null);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Logger.log(TAG, "requestCode " + requestCode);
    Logger.log(TAG, "resultCode " + resultCode);

    // Any result other than RESULT_OK, such as a cancel, reports code 3 for either request code.
    if (resultCode != RESULT_OK) {
      ImageChooseNotifier.getInstance().onComplete(3, null);
      finish();
      return;
    }

    switch (requestCode) {
      // 拍照
      case 0:
        // The file is checked on disk because the path only becomes valid once the camera app has
        // actually written it.
        if (cameraFile != null && cameraFile.exists()) {
          Logger.log(TAG, "image choose succ, path " + cameraFile.getPath());

          List<String> paths = new ArrayList<>();
          paths.add(cameraFile.getPath());
          handleChosenPaths(paths);
        } else {
          Logger.log(TAG, "image choose fail");

          ImageChooseNotifier.getInstance()
              .onComplete(4, null);
        }
        break;
      // 相册选择
      case 1:
        // If the list extra is missing or empty, nothing is reported before the activity finishes.
        if (data != null) {
          if (data.hasExtra("photoPathListExtraKey")) {
            List<String> result =
                data.getStringArrayListExtra("photoPathListExtraKey");
            if (result != null && result.size() > 0) {
              Logger.log(TAG, "image choose succ, paths " + result.toString());

              handleChosenPaths(result);
            }
          }
        }
        break;
      default:
        break;
    }

    // Also runs after the clip screen is opened; PicClipActivity then reports the result on its
    // own.
    finish();
  }
}
