/*
 * Provides typed handles on a RelativeLayout-rooted view tree with seven required children, among
 * them a DiscountLabelView and a LinearLayout container. bind searches for each child by id in a
 * fixed order and throws a NullPointerException naming the first id that yields nothing. Otherwise
 * it builds the instance from the cast root and the seven views. The object keeps only these final
 * references, and getRoot returns root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class HolderMyNotificationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CommonImageView icon;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final DiscountLabelView discount;

    @NonNull
    public final TextView server;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    public HolderMyNotificationBinding(@NonNull RelativeLayout root,
            @NonNull CommonImageView icon, @NonNull LinearLayout titleLayout,
            @NonNull DiscountLabelView discount, @NonNull TextView server,
            @NonNull TextView status, @NonNull TextView time, @NonNull TextView title) {
        this.root = root;
        this.icon = icon;
        this.titleLayout = titleLayout;
        this.discount = discount;
        this.server = server;
        this.status = status;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderMyNotificationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is overwritten before every lookup, so at the break it names the view that failed. If
        // the icon, title layout and discount are found but tv_my_notification_server is not, the
        // exception names that id and the status, time and title lookups are skipped.
        missingId: {
            id = R.id.my_notification_icon;
            CommonImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.my_notification_title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_my_notification_discount;
            // findChildViewById is generic, so the found view is cast to DiscountLabelView on
            // assignment; a view of another class under this id raises ClassCastException rather
            // than the missing-view error.
            DiscountLabelView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.tv_my_notification_server;
            TextView server = ViewBindings.findChildViewById(rootView, id);
            if (server == null) {
                break missingId;
            }

            id = R.id.tv_my_notification_status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tv_my_notification_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_my_notification_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast happens only after all seven children are found; a root that is not a
            // RelativeLayout then fails with ClassCastException.
            return new HolderMyNotificationBinding((RelativeLayout) rootView, icon, titleLayout,
                    discount, server, status, time, title);
        }
        // Reached only via a break; the numeric id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
