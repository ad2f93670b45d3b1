/*
 * Binds a LinearLayout-rooted view tree to its two required FrameLayout children. bind finds each
 * by id and throws a NullPointerException naming the first id that has no view. Otherwise it wraps
 * the cast root and both children, and getRoot returns that root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderMyRightsGameTopTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout entranceOfExchange;

    @NonNull
    public final FrameLayout entranceOfReport;

    public HolderMyRightsGameTopTabBinding(@NonNull LinearLayout root,
            @NonNull FrameLayout entranceOfExchange, @NonNull FrameLayout entranceOfReport) {
        this.root = root;
        this.entranceOfExchange = entranceOfExchange;
        this.entranceOfReport = entranceOfReport;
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
        // With entrance_of_exchange present and entrance_of_report missing, id still holds
        // entrance_of_report at the break, so that is the name reported.
        missingId: {
            id = R.id.entrance_of_exchange;
            FrameLayout entranceOfExchange = ViewBindings.findChildViewById(rootView, id);
            if (entranceOfExchange == null) {
                break missingId;
            }

            id = R.id.entrance_of_report;
            FrameLayout entranceOfReport = ViewBindings.findChildViewById(rootView, id);
            if (entranceOfReport == null) {
                break missingId;
            }

            // The root is cast only once both children are found; a root of another type then
            // throws ClassCastException.
            return new HolderMyRightsGameTopTabBinding((LinearLayout) rootView, entranceOfExchange,
                    entranceOfReport);
        }
        // The numeric id is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
