/*
 * Wraps a ConstraintLayout-rooted view tree with typed references to five required children. bind
 * resolves each child id in order with ViewBindings.findChildViewById and throws a
 * NullPointerException that names the first id without a matching view. Otherwise it constructs
 * the instance, and getRoot returns the root given to the constructor. No field is reassigned
 * after construction.
 */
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

public final class HolderMyIncomeRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView incomeRecordArrow;

    @NonNull
    public final CommonImageView incomeRecordIcon;

    @NonNull
    public final TextView incomeRecordMoney;

    @NonNull
    public final TextView incomeRecordTime;

    @NonNull
    public final TextView incomeRecordTitle;

    /**
     * The constructor takes its arguments as given; bind passes only views it has checked for
     * null, in the same order as the parameters.
     */
    public HolderMyIncomeRecordBinding(@NonNull ConstraintLayout root, @NonNull ImageView incomeRecordArrow,
            @NonNull CommonImageView incomeRecordIcon, @NonNull TextView incomeRecordMoney, @NonNull TextView incomeRecordTime,
            @NonNull TextView incomeRecordTitle) {
        this.root = root;
        this.incomeRecordArrow = incomeRecordArrow;
        this.incomeRecordIcon = incomeRecordIcon;
        this.incomeRecordMoney = incomeRecordMoney;
        this.incomeRecordTime = incomeRecordTime;
        this.incomeRecordTitle = incomeRecordTitle;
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
        // id tracks the lookup in progress, so on a break it is the missing one. With
        // income_record_arrow and income_record_icon present but income_record_money absent, the
        // error names income_record_money and the time and title lookups never happen.
        missingId: {
            id = R.id.income_record_arrow;
            ImageView incomeRecordArrow = ViewBindings.findChildViewById(rootView, id);
            if (incomeRecordArrow == null) {
                break missingId;
            }

            id = R.id.income_record_icon;
            CommonImageView incomeRecordIcon = ViewBindings.findChildViewById(rootView, id);
            if (incomeRecordIcon == null) {
                break missingId;
            }

            id = R.id.income_record_money;
            TextView incomeRecordMoney = ViewBindings.findChildViewById(rootView, id);
            if (incomeRecordMoney == null) {
                break missingId;
            }

            id = R.id.income_record_time;
            TextView incomeRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (incomeRecordTime == null) {
                break missingId;
            }

            id = R.id.income_record_title;
            TextView incomeRecordTitle = ViewBindings.findChildViewById(rootView, id);
            if (incomeRecordTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups, so a root that is not a
            // ConstraintLayout shows up as a ClassCastException only once every child has been
            // found.
            return new HolderMyIncomeRecordBinding((ConstraintLayout) rootView, incomeRecordArrow, incomeRecordIcon, incomeRecordMoney,
                    incomeRecordTime, incomeRecordTitle);
        }
        // getResourceName maps the id back to its package:type/entry string for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
