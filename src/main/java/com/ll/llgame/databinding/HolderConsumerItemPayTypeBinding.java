package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

/**
 * Holds the views of the pay-type list item. All fields are final and non-null, so a built
 * instance always has both text views.
 */
public final class HolderConsumerItemPayTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView payAmount;
    @NonNull
    public final TextView payType;

    public HolderConsumerItemPayTypeBinding(@NonNull LinearLayout root, @NonNull TextView payAmount, @NonNull TextView payType) {
        this.root = root;
        this.payAmount = payAmount;
        this.payType = payType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderConsumerItemPayTypeBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so on failure it names the first view not found.
        int id = R.id.tv_consume_item_pay_amount;
        TextView payAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_consume_item_pay_amount);
        if (payAmount != null) {
            id = R.id.tv_consume_item_pay_type;
            TextView payType = (TextView) ViewBindings.findChildViewById(view, R.id.tv_consume_item_pay_type);
            if (payType != null) {
                // The root cast comes last, so a root that is not a LinearLayout throws
                // ClassCastException here instead of the missing-view error.
                return new HolderConsumerItemPayTypeBinding((LinearLayout) view, payAmount, payType);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
