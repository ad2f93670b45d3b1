/*
 * Binds a centred pop-up dialog layout: a LinearLayout root with a title, tip text, a button row
 * holding negative and positive text views, and a divider view between the buttons. inflate builds
 * the layout and passes its root to bind. bind looks up the six children in a fixed order and
 * throws, naming the first missing id, as soon as one is absent. All fields are final and set once
 * in the constructor.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class ViewCommonCenterPopUpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final LinearLayout popUpButtonContainer;

    /**
     * Text view used as a button, bound to tv_pop_up_negative_button; positiveButton is bound to
     * tv_pop_up_positive_button.
     */
    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView tipContent;

    /**
     * Plain View bound to view_pop_up_button_split, so any view class with that id is accepted
     * without a cast.
     */
    @NonNull
    public final View buttonSplit;

    /**
     * Assigns the views without checks; bind calls it only after all six lookups succeed.
     */
    public ViewCommonCenterPopUpBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogTitle,
            @NonNull LinearLayout popUpButtonContainer,
            @NonNull TextView negativeButton,
            @NonNull TextView positiveButton,
            @NonNull TextView tipContent,
            @NonNull View buttonSplit) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.popUpButtonContainer = popUpButtonContainer;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.tipContent = tipContent;
        this.buttonSplit = buttonSplit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false so the inflater returns the layout root rather than parent; when
     * attachToParent is true, parent must be non-null since addView is called on it.
     */
    @NonNull
    public static ViewCommonCenterPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_common_center_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before its lookup and breaks out on the first null. If dialog_title and
     * pop_up_button_container are found but tv_pop_up_negative_button is not, id stays on the
     * negative button's id, the last three lookups are skipped, and the message names that id.
     */
    @NonNull
    public static ViewCommonCenterPopUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.pop_up_button_container;
            LinearLayout popUpButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (popUpButtonContainer == null) {
                break missingId;
            }

            id = R.id.tv_pop_up_negative_button;
            TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.tv_pop_up_positive_button;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.tv_tip_content;
            TextView tipContent = ViewBindings.findChildViewById(rootView, id);
            if (tipContent == null) {
                break missingId;
            }

            id = R.id.view_pop_up_button_split;
            View buttonSplit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSplit == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout here, so a root of another type throws
            // ClassCastException.
            return new ViewCommonCenterPopUpBinding((LinearLayout) rootView, dialogTitle, popUpButtonContainer,
                    negativeButton, positiveButton, tipContent, buttonSplit);
        }
        // Only a break reaches this point, so id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
