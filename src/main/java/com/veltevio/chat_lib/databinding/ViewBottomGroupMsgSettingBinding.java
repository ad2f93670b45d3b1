/*
 * Binds a LinearLayout root that holds one GroupSettingView. The one-argument inflate delegates to
 * the three-argument form with no parent and no attaching. Both paths end in bind, which looks up
 * the settings view by id and throws with that id's name if it is missing.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.setting.view.GroupSettingView;

public final class ViewBottomGroupMsgSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final GroupSettingView groupSetting;

    public ViewBottomGroupMsgSettingBinding(@NonNull LinearLayout rootView,
            @NonNull GroupSettingView groupSetting) {
        this.rootView = rootView;
        this.groupSetting = groupSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated root has no parent and gets no layout params
     * from one; the caller adds it to a container itself if needed.
     */
    @NonNull
    public static ViewBottomGroupMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so it returns the layout root for bind. With attachToParent
     * true, parent must be non-null because addView is called on it; the one-argument overload
     * avoids that by passing false.
     */
    @NonNull
    public static ViewBottomGroupMsgSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_bottom_group_msg_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBottomGroupMsgSettingBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always reports group_setting.
        missingId: {
            id = R.id.group_setting;
            // The view found under group_setting is assigned to a GroupSettingView, so a view of
            // another class there throws ClassCastException, not the missing-id exception.
            GroupSettingView groupSetting = ViewBindings.findChildViewById(rootView, id);
            if (groupSetting == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so another root type throws ClassCastException.
            return new ViewBottomGroupMsgSettingBinding((LinearLayout) rootView, groupSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
