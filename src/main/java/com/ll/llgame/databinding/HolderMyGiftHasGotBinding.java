/*
 * Gives typed access to a RelativeLayout-rooted view tree and the five required child views found
 * beneath it. The static bind looks the children up by resource id in a fixed order. It throws a
 * NullPointerException naming the first id that yields no view, and otherwise hands all the views
 * to the constructor. The instance only holds those references as public final fields, and getRoot
 * returns the RelativeLayout passed in as root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.gift.view.widget.GiftCodeView;

public final class HolderMyGiftHasGotBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final GiftCodeView giftCode;

    @NonNull
    public final TextView giftExchangeTime;

    @NonNull
    public final CommonImageView giftIcon;

    @NonNull
    public final TextView giftTitle;

    @NonNull
    public final TextView giftUserGetTime;

    /**
     * Stores the references without null checks; bind passes its exchangeTime and userGetTime
     * locals into giftExchangeTime and giftUserGetTime.
     */
    public HolderMyGiftHasGotBinding(@NonNull RelativeLayout root,
            @NonNull RelativeLayout contentLayout, @NonNull GiftCodeView giftCode,
            @NonNull TextView exchangeTime, @NonNull CommonImageView giftIcon,
            @NonNull TextView giftTitle, @NonNull TextView userGetTime) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.giftCode = giftCode;
        this.giftExchangeTime = exchangeTime;
        this.giftIcon = giftIcon;
        this.giftTitle = giftTitle;
        this.giftUserGetTime = userGetTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderMyGiftHasGotBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each id is assigned just before its lookup, so a break leaves id holding the one that
        // failed. For example, if gift_code is found but gift_exchange_time is not, the last three
        // lookups never run and the message names gift_exchange_time.
        missingId: {
            // The root itself is reused as contentLayout, so both fields point at one object; a
            // root of another type fails here with ClassCastException before any child lookup.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.gift_code;
            GiftCodeView giftCode = ViewBindings.findChildViewById(rootView, id);
            if (giftCode == null) {
                break missingId;
            }

            id = R.id.gift_exchange_time;
            TextView exchangeTime = ViewBindings.findChildViewById(rootView, id);
            if (exchangeTime == null) {
                break missingId;
            }

            id = R.id.gift_icon;
            CommonImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.gift_title;
            TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
            if (giftTitle == null) {
                break missingId;
            }

            id = R.id.gift_user_get_time;
            TextView userGetTime = ViewBindings.findChildViewById(rootView, id);
            if (userGetTime == null) {
                break missingId;
            }

            return new HolderMyGiftHasGotBinding((RelativeLayout) rootView, contentLayout, giftCode,
                    exchangeTime, giftIcon, giftTitle, userGetTime);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
