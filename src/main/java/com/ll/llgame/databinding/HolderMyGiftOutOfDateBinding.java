/*
 * Binds a LinearLayout-rooted view tree to typed fields: the root, the root again as
 * contentLayout, and four required children. bind casts the root, then finds each child by id in
 * turn and throws a NullPointerException naming the first id that yields no view. When all four
 * exist it builds the instance, whose getRoot returns the root it was given.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

public final class HolderMyGiftOutOfDateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView exchangeTime;

    @NonNull
    public final CommonImageView giftIcon;

    @NonNull
    public final TextView giftTitle;

    @NonNull
    public final TextView userGetTime;

    public HolderMyGiftOutOfDateBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout contentLayout, @NonNull TextView exchangeTime,
            @NonNull CommonImageView giftIcon, @NonNull TextView giftTitle,
            @NonNull TextView userGetTime) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.exchangeTime = exchangeTime;
        this.giftIcon = giftIcon;
        this.giftTitle = giftTitle;
        this.userGetTime = userGetTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderMyGiftOutOfDateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Because id is set just before each lookup, a break leaves the failing id in it. For
        // example, if exchange_time is present and gift_icon is absent, the message names
        // gift_icon and the last two lookups are skipped.
        missingId: {
            // contentLayout is the root view cast, not a child, so it and root are the same
            // LinearLayout; a root that is not a LinearLayout throws ClassCastException here,
            // before any child lookup.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.exchange_time;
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

            id = R.id.user_get_time;
            TextView userGetTime = ViewBindings.findChildViewById(rootView, id);
            if (userGetTime == null) {
                break missingId;
            }

            return new HolderMyGiftOutOfDateBinding((LinearLayout) rootView, contentLayout,
                    exchangeTime, giftIcon, giftTitle, userGetTime);
        }
        // Reached only by a break; the numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
