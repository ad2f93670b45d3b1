/*
 * Lets the user report a game discount through a form with app name, a fixed game name, first and
 * renewal discounts, contact, and up to three pictures. Pictures are picked with PicChooseActivity
 * under request code 1, shown as UploadPicItem thumbnails followed by an add button, and removed
 * through their close listener. On send, the contact field is checked, chosen pictures are
 * uploaded first with PicUploader, and then the ReportPresenter submits; buildReport assembles the
 * ReportItem from the form and the uploaded picture URLs, and onSubmitSuccess or onSubmitFailed
 * closes the loading dialog.
 */
package com.ll.llgame.module.report.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.ActivityReportDiscountBinding;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.activity.PicChooseActivity;
import com.ll.llgame.view.module.feedback.UploadPicItem;

import proto.PostPicture;
import f.ReportItem;
import f.ReportResponse;
import f.UploadResponse;
import f.UploadResult;

import router.ActivityRouter;

import g.NetCallback;
import net.NetResult;
import g.PageHost;

import util.DensityUtil;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import rf.PicUploader;

import ye.ReportPresenter;
import ye.ReportPresenterImpl;
import ye.ReportView;

import ii.KeyboardUtils;

import zf.ConfirmDialogBuilder;
import dialog.DialogHelper;

public class ReportDiscountActivity extends BaseActivity implements View.OnClickListener, ReportView {

  /**
   * Local paths of chosen pictures, in the same order as the thumbnails in uploadPicLayout; null
   * until the first pick.
   */
  public ArrayList<String> picPaths;
  /**
   * Server picture entries built from the upload result, replaced on each successful upload.
   */
  public ArrayList<PostPicture> uploadedPics;

  public ActivityReportDiscountBinding binding;
  /**
   * Wraps the add button with top padding; it is re-added after the thumbnails whenever fewer than
   * three pictures are chosen.
   */
  public FrameLayout addPicContainer;
  public ImageView addPicButton;

  /**
   * How many more pictures the chooser may return, kept at 3 minus picPaths size, e.g. two chosen
   * leaves 1.
   */
  public int maxPicCount = 3;

  public ReportPresenter presenter;

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityReportDiscountBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initView();

    // The presenter is attached after the views exist and detached in onDestroy.
    presenter = new ReportPresenterImpl();
    presenter.attach(this);
  }

  public final void initView() {
    binding.titleBar.setTitle("举报有奖");
    binding.titleBar.setRightText("我的举报");
    binding.titleBar.setLeftImgOnClickListener(this::onNavigateBack);
    binding.titleBar.setRightTextEnable(true);
    binding.titleBar.setRightTextOnClickListener(this::onMyReportClick);

    // The game name comes from the "GMAE_NAME" extra and is shown read-only.
    String gameName = getIntent().getExtras().getString("GMAE_NAME");
    binding.gameNameInput.setText(gameName);
    binding.gameNameInput.setEdit(false);
    binding.gameNameInput.setFocusable(false);

    binding.appNameInput.setInputMaxLength(30);
    binding.firstDiscountInput.setInputMaxLength(10);
    binding.renewalsDiscountInput.setInputMaxLength(10);

    // Numeric keyboard that allows a decimal point for the discount values.
    binding.firstDiscountInput.setInputType(
        InputType.TYPE_NUMBER_VARIATION_NORMAL|InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
    binding.renewalsDiscountInput.setInputType(
        InputType.TYPE_NUMBER_VARIATION_NORMAL|InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
    binding.uploadPicButton.setOnClickListener(this);
    binding.sendButton.setOnClickListener(this);
    binding.floatQqServiceImage.setOnClickListener(this);

    addPicButton = new ImageView(this);
    addPicButton.setImageResource(R.drawable.pic_imagepicker);
    addPicButton.setOnClickListener(this);

    addPicContainer = new FrameLayout(this);
    addPicContainer.setPadding(0, DensityUtil.dip2px(this, 8), 0, 0);
    addPicContainer.addView(addPicButton);
    // At first the picture row holds only the add button.
    binding.uploadPicLayout.addView(addPicContainer);
  }

  private void onMyReportClick(View ignoredView) {
    ActivityRouter.openMyReport();
  }

  private void onNavigateBack(View view) {
    // A touch outside the focused input only hides the keyboard; otherwise the screen closes.
    if (KeyboardUtils.isTouchOutside(this, view)) {
      KeyboardUtils.hideKeyboard(this);
    } else {
      finish();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode != RESULT_OK) return;

    switch (requestCode) {
      // Request code 1 matches the one used in openPicChooser.
      case 1:
        if (data != null && data.hasExtra("photoPathListExtraKey")) {
          List<String> photoPaths = data.getStringArrayListExtra(
                  "photoPathListExtraKey");
          if (photoPaths != null && photoPaths.size() > 0) {
            Logger.debug("ReportDiscountActivity", "image choose succ, paths " +
                    photoPaths.toString());
            showPicPaths(photoPaths);
          }
        }
        break;
      default:
        break;
    }
  }

  public final void showPicPaths(List<String> paths) {
    if (paths == null || paths.size() <= 0) return;

    if (picPaths == null) {
      picPaths = new ArrayList<>();
    }
    // New paths are appended to earlier picks rather than replacing them.
    picPaths.addAll(paths);

    maxPicCount = 3 - picPaths.size();

    // Rebuilds all thumbnails from picPaths, then appends the add button only while fewer than
    // three are chosen, so after three picks it disappears.
    binding.uploadPicLayout.removeAllViews();

    ViewGroup.LayoutParams params =
            new ViewGroup.LayoutParams(DensityUtil.dip2px(this, 83),
                    DensityUtil.dip2px(this, 83));

    for (int i = 0; i < picPaths.size(); i++) {
      String path = picPaths.get(i);
      UploadPicItem child = new UploadPicItem(this);
      // The close listener is this activity, so close events arrive in onClick with an
      // UploadPicItem as the view.
      child.setCloseListener(this);
      child.setUploadImgUrl(path);
      binding.uploadPicLayout.addView(child, params);
    }
    if (picPaths.size() < 3) {
      binding.uploadPicLayout.addView(addPicContainer);
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // The send and service buttons are matched by id, the add button by identity and thumbnails by
    // type.
    if (id == R.id.report_discount_btn_send) {
      submitReport();

    } else if (id == R.id.report_discount_float_qq_service) {
      ActivityRouter.openService(this, "折扣举报");

    } else if (v == addPicButton) {
      openPicChooser();

    } else if (v instanceof UploadPicItem) {
      removePic((UploadPicItem) v);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.detach();
  }

  @Override
  public void onSubmitSuccess(NetResult netResult) {
    // Closes the loading dialog opened in submitReport.
    hideLoading();

    final ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
    builder.setCancelable(true);
    builder.setTitle("举报成功");
    builder.setMessage(getResources().getString(R.string.report_discount_succeed));
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_ps_text_layout, null);
    TextView textView = view.findViewById(R.id.dialog_ps_text);
    textView.setText(getString(R.string.report_discount_service_work_time));
    builder.setCustomView(view);

    builder.setCanceledOnTouchOutside(false);
    builder.setCancelable(true);
    builder.setPositiveText("我知道了");

    // The positive button dismisses the dialog and closes the form.
    builder.setListener(new ConfirmDialogBuilder.DialogButtonListener() {
      @Override
      public void onPositiveClick(Dialog dialog, Context context) {
        dialog.dismiss();

        finish();
      }

      @Override
      public void onNegativeClick(Dialog dialog, Context context) {

      }
    });

    DialogHelper.show(this, builder);
  }

  @Override
  public void onSubmitFailed(NetResult netResult) {
    hideLoading();

    if (netResult == null) {
      ToastUtils.showToast("提交失败");
      return;
    }

    // Code 1001 opens the login dialog instead of a failure toast.
    if (netResult.getCode() == 1001) {
      DialogHelper.showLoginDialog(this);
      return;
    }

    ReportResponse response = (ReportResponse) netResult.data;
    if (response != null) {
      // The server message is shown only when the response reports success; every other case shows
      // the generic failure text.
      if (response.getSuccess()) {
        ToastUtils.showToast(response.getMessage());
      } else {
        ToastUtils.showToast("提交失败");
      }
    } else {
      ToastUtils.showToast("提交失败");
    }
  }

  @Override
  public PageHost getPageHost() {
    return this;
  }

  public final void submitReport() {
    // Only the contact field is required before submitting.
    if (TextUtils.isEmpty(binding.contactWayInput.getText().toString())) {
      ToastUtils.showToast("请填写联系方式");
      return;
    }

    // The loading dialog is shown before branching; it is hidden on upload error, right after
    // submit on the upload path, or by the submit callbacks.
    showLoadingDialog(false, "正在提交……", null);
    if (picPaths != null && picPaths.size() > 0) {
      PicUploader.uploadPics(picPaths, new NetCallback() {
        @Override
        public void onSuccess(@NonNull NetResult netResult) {
          // Null data or a non-zero error code is routed to onError, which shows a no-network
          // toast.
          if (netResult == null || netResult.data == null) {
            this.onError(netResult);
            return;
          }
          UploadResponse response = (UploadResponse) netResult.data;
          if (response.getErrorCode() != 0) {
            this.onError(netResult);
            return;
          }
          UploadResult result = response.getResult();
          // A result with zero URLs is also treated as a failed upload.
          if (result.getCount() > 0) {
            // 先清空当前数据
            uploadedPics = new ArrayList<>();
            for (String url : result.getUrls()) {
              PostPicture pic = PostPicture.newBuilder()
                  .setType(0)
                  .setUrl(url)
                  .build();

              uploadedPics.add(pic);
            }

            // uploadedPics is filled before submit, so a buildReport call made after this point
            // includes the pictures.
            presenter.submit();
            hideLoading();
          } else {
            this.onError(netResult);
          }
        }

        @Override
        public void onError(@NonNull NetResult netResult) {
          ToastUtils.showToastRes(R.string.gp_game_no_net);
          hideLoading();
        }

        @Override
        public void onProgress(int current, int total) {
        }
      });
    } else {
      // Without chosen pictures the report is submitted directly, and uploadedPics keeps whatever
      // an earlier upload left.
      presenter.submit();
    }
  }

  @Override
  public ReportItem buildReport() {
    // The contact value is trimmed; the other fields are sent as entered.
    ReportItem.Builder builder = ReportItem.newBuilder()
        .setAppName(binding.appNameInput.getText())
        .setGameName(binding.gameNameInput.getText())
        .setFirstDiscount(binding.firstDiscountInput.getText())
        .setRenewalsDiscount(binding.renewalsDiscountInput.getText())
        .setPhoneNum(binding.contactWayInput.getText().toString().trim());

    // Pictures are added only when an upload produced some.
    if (uploadedPics != null && uploadedPics.size() > 0) {
      builder.addAllPic(uploadedPics);
    }

    return builder.build();
  }

  public final void removePic(UploadPicItem item) {
    if (item == null) return;

    // The index is read before removal; thumbnails precede the add container, so a child index
    // equals the position in picPaths, e.g. removing the second thumbnail removes picPaths entry
    // 1.
    int index = binding.uploadPicLayout.indexOfChild(item);
    binding.uploadPicLayout.removeView(item);

    picPaths.remove(index);
    // Checking the last child keeps the add container from being added a second time, which
    // Android rejects for a view that already has a parent.
    if (picPaths.size() < 3) {
      View lastChild = binding.uploadPicLayout.getChildAt(
              binding.uploadPicLayout.getChildCount() - 1);
      if (lastChild != addPicContainer) {
        binding.uploadPicLayout.addView(addPicContainer);
      }
    }

    maxPicCount = 3 - picPaths.size();
  }

  public final void openPicChooser() {
    Intent intent = new Intent(ReportDiscountActivity.this,
            PicChooseActivity.class);
    // The chooser is limited to the remaining slots.
    intent.putExtra(
            "maxSelectCountExtraKey",
            maxPicCount);
    startActivityForResult(intent,
            1);
  }
}
