package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

/**
 * View binding for an income record row. Its five child views and root are assigned once and never
 * change.
 */
public final class HolderMyIncomeRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final CommonImageView icon;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    public HolderMyIncomeRecordBinding(@NonNull ConstraintLayout root, @NonNull ImageView arrow,
            @NonNull CommonImageView icon, @NonNull TextView money, @NonNull TextView time,
            @NonNull TextView title) {
        this.root = root;
        this.arrow = arrow;
        this.icon = icon;
        this.money = money;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderMyIncomeRecordBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Children are checked before the root's type. A root that is not a ConstraintLayout
        // throws ClassCastException only at the constructor call, after all five lookups succeed.
        missingId: {
            // The lookup order decides which id is reported when several are missing.
            id = R.id.income_record_arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.income_record_icon;
            CommonImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.income_record_money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.income_record_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.income_record_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new HolderMyIncomeRecordBinding((ConstraintLayout) rootView, arrow, icon, money,
                    time, title);
        }
        // The message is "Missing required view with ID: " followed by the resource name of the
        // failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
