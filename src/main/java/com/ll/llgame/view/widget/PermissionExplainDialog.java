/*
 * Shows a full-screen overlay explaining a permission request. It is built through the nested
 * Builder, which holds the activity and an optional listener. show adds the view over the
 * activity's content at MATCH_PARENT size. Tapping the close icon or the request text removes the
 * overlay from its parent, then reports onClose or onRequestPermission respectively. Each
 * Builder.show call creates and adds a new instance.
 */
package com.ll.llgame.view.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.jiaoyi.R;

public class PermissionExplainDialog extends FrameLayout {

  public TextView permissionText;
  public ImageView closeButton;
  public Builder builder;

  public PermissionExplainDialog(Builder builder) {
    super(builder.activity);
    this.builder = builder;
    // Inflates into this FrameLayout, so the close and text views become its descendants and
    // findViewById can locate them.
    LayoutInflater.from(builder.activity).inflate(R.layout.dialog_permission_explain, this);
    permissionText = (TextView) findViewById(R.id.tv_request_permission);
    closeButton = (ImageView) findViewById(R.id.iv_close);
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((ViewGroup) getParent()).removeView(PermissionExplainDialog.this);
        // The overlay is removed before the listener runs, so the listener sees it already
        // detached. Both click handlers rely on the view being attached when tapped.
        if (PermissionExplainDialog.this.builder.listener != null) {
          PermissionExplainDialog.this.builder.listener.onClose();
        }
      }
    });

    permissionText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((ViewGroup) getParent()).removeView(PermissionExplainDialog.this);
        if (PermissionExplainDialog.this.builder.listener != null) {
          PermissionExplainDialog.this.builder.listener.onRequestPermission();
        }
      }
    });
  }

  public void show() {
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    Window window = builder.activity.getWindow();
    // addContentView layers the view over the existing content instead of replacing it.
    window.addContentView(this, layoutParams);
  }

  public static class Builder {

    public Activity activity;
    public PermissionListener listener;

    public Builder(Activity activity) {
      this.activity = activity;
    }

    public PermissionExplainDialog create() {
      PermissionExplainDialog dialog = new PermissionExplainDialog(this);
      return dialog;
    }

    public Builder setListener(PermissionListener listener) {
      this.listener = listener;
      return this;
    }

    public void show() {
      PermissionExplainDialog dialog = create();
      dialog.show();
    }
  }

  public interface PermissionListener {

    void onClose();

    void onRequestPermission();
  }
}
