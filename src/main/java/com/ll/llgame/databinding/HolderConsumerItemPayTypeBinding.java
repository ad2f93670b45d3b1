/*
 * Wraps a LinearLayout root and its two TextViews, a pay amount and a pay type, so callers use
 * typed fields instead of repeated lookups. bind() finds both children in an inflated view, and
 * the constructor only stores the references.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderConsumerItemPayTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvConsumeItemPayAmount;
    @NonNull
    public final TextView tvConsumeItemPayType;

    public HolderConsumerItemPayTypeBinding(@NonNull LinearLayout root, @NonNull TextView tvConsumeItemPayAmount, @NonNull TextView tvConsumeItemPayType) {
        this.root = root;
        this.tvConsumeItemPayAmount = tvConsumeItemPayAmount;
        this.tvConsumeItemPayType = tvConsumeItemPayType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderConsumerItemPayTypeBinding bind(@NonNull View view) {
        // id always holds the resource id being searched. If a lookup returns null, the code after
        // the if-chain reports exactly that view as missing.
        int id = R.id.tv_consume_item_pay_amount;
        TextView tvConsumeItemPayAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_consume_item_pay_amount);
        if (tvConsumeItemPayAmount != null) {
            id = R.id.tv_consume_item_pay_type;
            TextView tvConsumeItemPayType = (TextView) ViewBindings.findChildViewById(view, R.id.tv_consume_item_pay_type);
            if (tvConsumeItemPayType != null) {
                // The root is cast without a check, so a root that is not a LinearLayout throws
                // ClassCastException instead of the missing-view exception.
                return new HolderConsumerItemPayTypeBinding((LinearLayout) view, tvConsumeItemPayAmount, tvConsumeItemPayType);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
