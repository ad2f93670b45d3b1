package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

/**
 * View binding for the top tab row holding two entrance containers under a LinearLayout root.
 */
public final class HolderMyRightsGameTopTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout exchangeEntrance;

    @NonNull
    public final FrameLayout reportEntrance;

    public HolderMyRightsGameTopTabBinding(@NonNull LinearLayout root,
            @NonNull FrameLayout exchangeEntrance, @NonNull FrameLayout reportEntrance) {
        this.root = root;
        this.exchangeEntrance = exchangeEntrance;
        this.reportEntrance = reportEntrance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderMyRightsGameTopTabBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The exchange entrance is checked first, so if both are missing only its id is
            // reported.
            id = R.id.entrance_of_exchange;
            FrameLayout exchangeEntrance = ViewBindings.findChildViewById(rootView, id);
            if (exchangeEntrance == null) {
                break missingId;
            }

            id = R.id.entrance_of_report;
            FrameLayout reportEntrance = ViewBindings.findChildViewById(rootView, id);
            if (reportEntrance == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass, and a non-LinearLayout root throws
            // ClassCastException here.
            return new HolderMyRightsGameTopTabBinding((LinearLayout) rootView, exchangeEntrance,
                    reportEntrance);
        }
        // The message names the single id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
