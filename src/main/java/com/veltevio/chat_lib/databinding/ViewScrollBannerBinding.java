/*
 * Exposes a ViewPager2 through ViewBinding; root is public and non-final with no constructor, so
 * getRoot returns null until assigned.
 */
package com.veltevio.chat_lib.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewScrollBannerBinding implements ViewBinding {
  @NonNull
  public ViewPager2 root;

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return root;
  }
}
