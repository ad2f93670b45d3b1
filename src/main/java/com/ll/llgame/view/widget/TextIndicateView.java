/*
 * Renders a settings-style row with a title, an optional description or user avatar, a next arrow,
 * a red-dot indicator and a divider, configured from XML attributes or setters. The description
 * and the avatar share one slot, and showing one hides the other. When the avatar is shown at
 * attach time, the view registers with LoginManager and reloads the avatar from UserInfoManager on
 * each login state change. Detaching always unregisters.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.WidgetTextIndicateViewBinding;

import fb.UserInfoManager;

import login.LoginManager;
import login.LoginStateListener;

/**
 * 自定义文字描述
 */
public class TextIndicateView extends RelativeLayout implements LoginStateListener {

    public WidgetTextIndicateViewBinding binding;

    public TextIndicateView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TextIndicateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run before initAttributes, because every attribute setter writes into
        // binding views.
        initView(context);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {

        // Reads the styleable by index: 6 title, 5 next arrow, 3 divider, 0 description, 1
        // highlight, 4 avatar, 2 indicator. Every boolean defaults to false, so unset items end up
        // GONE.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.ll.llgame.R.styleable.TextIndicateView);
        String title = typedArray.getString(6);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        Boolean nextVisibility = typedArray.getBoolean(5, false);
        if (nextVisibility) {
            setNextVisibility(VISIBLE);
        } else {
            setNextVisibility(GONE);
        }
        Boolean dividerVisibility = typedArray.getBoolean(3, false);
        if (dividerVisibility) {
            setDividerVisibility(VISIBLE);
        } else {
            setDividerVisibility(GONE);
        }
        // The description is applied before the avatar flag, so when both are set showAvatar runs
        // last and hides the description.
        String description = typedArray.getString(0);
        boolean enableHighLight = typedArray.getBoolean(1, false);
        if (!TextUtils.isEmpty(description)) {
            setTipText(description, enableHighLight);
        }
        // hideAvatar leaves descText untouched, so a description set just above stays visible.
        boolean showAvatar = typedArray.getBoolean(4, false);
        if (showAvatar) {
            showAvatar();
        } else {
            hideAvatar();
        }
        boolean showIndicator = typedArray.getBoolean(2, false);
        if (showIndicator) {
            showIndicator();
        } else {
            hideIndicator();
        }

        typedArray.recycle();
    }

    /**
     * This flag is read only on attach to add the login listener. Changing it while attached does
     * not change registration until the next detach, which removes whatever attach added.
     */
    public boolean avatarShown;

    public final void initView(final Context context) {
        binding = WidgetTextIndicateViewBinding.inflate(LayoutInflater.from(context), this, true);
    }


    /**
     * 设置文案
     */
    public void setTipText(CharSequence text, boolean enable) {
        binding.headImage.setVisibility(GONE);
        binding.descText.setVisibility(VISIBLE);
        // The highlight flag picks the blue color; otherwise a gray is used.
        binding.descText
            .setTextColor(
                ContextCompat.getColor(getContext(), enable ? R.color.common_blue : R.color.common_979ca5));
        binding.descText.setText(text);
    }

    /**
     * 显示头像
     */
    public void showAvatar() {
        // Setting the flag before attach is what makes onAttachedToWindow register for login
        // changes.
        avatarShown = true;
        binding.descText.setVisibility(GONE);
        binding.headImage.setVisibility(VISIBLE);
        // A logged-in user's head image URL is loaded with the default header as fallback;
        // otherwise only the default header resource is shown.
        if (UserInfoManager.getUserInfo().isLogined()) {
            String headImageUrl = UserInfoManager.getUserInfo().getHeadImgUrl();
            binding.headImage.setImage(headImageUrl, R.drawable.icon_default_user_header);
        } else {
            binding.headImage.setImageResource(R.drawable.icon_default_user_header);
        }
    }

    /**
     * 隐藏头像
     */
    public void hideAvatar() {
        avatarShown = false;
        binding.headImage.setVisibility(GONE);
    }

    /**
     * 显示红点icon
     */
    public void showIndicator() {
        // The call does nothing when the binding holds no red-dot view; hideIndicator follows the
        // same rule.
        if (binding.redDotIcon != null) {
            binding.redDotIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏icon
     */
    public void hideIndicator() {
        if (binding.redDotIcon != null) {
            binding.redDotIcon.setVisibility(GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (avatarShown) {
            LoginManager.getInstance().addListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing a listener that was never added does nothing.
        LoginManager.getInstance().removeListener(this);
    }

    @Override
    public void onLoginStateChanged(int current) {
        // The state code passed in is not read; the avatar is reloaded from the current user info
        // alone.
        if (UserInfoManager.getUserInfo().isLogined()) {
            String headImageUrl = UserInfoManager.getUserInfo().getHeadImgUrl();
            binding.headImage.setImage(headImageUrl, R.drawable.icon_default_user_header);
        } else {
            binding.headImage.setImageResource(R.drawable.icon_default_user_header);
        }
    }

    public void setDividerVisibility(int visibility) {
        binding.dividerView.setVisibility(visibility);
    }


    public void setNextVisibility(int visibility) {
        binding.nextIcon.setVisibility(visibility);
    }


    public void setTitle(@StringRes int stringResId) {
        binding.titleText.setText(stringResId);
    }

    public void setTitle(CharSequence title) {
        binding.titleText.setText(title);
    }
    public void setViewHeight( int height) {
        // The cast requires the container's layout params to be RelativeLayout params; any other
        // type throws ClassCastException. Reassigning the params requests a new layout with the
        // changed height.
        LayoutParams layoutParams = (LayoutParams) binding.container.getLayoutParams();
        layoutParams.height=height;
        binding.container.setLayoutParams(layoutParams);
    }

}
