/*
 * Gives typed access to a RelativeLayout-rooted view tree with eleven required children: six
 * TextViews, a CommonImageView, a FrameLayout, a ConstraintLayout, a nested RelativeLayout and a
 * TagView. bind resolves each child id in a fixed order and throws a NullPointerException naming
 * the first id with no matching view. Otherwise it passes the cast root and all eleven views, in
 * parameter order, to the constructor. The instance holds only these final references, and getRoot
 * returns the root passed in.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.TagView;
import com.ll.jiaoyi.R;

public final class HolderMyRightsGameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView myRightsGameListItemBtn1;

    @NonNull
    public final TextView myRightsGameListItemContent;

    @NonNull
    public final CommonImageView myRightsGameListItemIcon;

    @NonNull
    public final FrameLayout iconRoot;

    @NonNull
    public final TextView myRightsGameListItemInfo;

    @NonNull
    public final TextView myRightsGameListItemMoney;

    @NonNull
    public final TextView moneyTips;

    @NonNull
    public final TextView myRightsGameListItemName;

    @NonNull
    public final ConstraintLayout myRightsGameListItemPriceProtect;

    /**
     * Although it is named like a root, this is a descendant found by
     * my_rights_game_list_item_root; findChildViewById searches beneath rootView, so it is a
     * different view from root.
     */
    @NonNull
    public final RelativeLayout myRightsGameListItemRoot;

    @NonNull
    public final TagView myRightsGameTag;

    /**
     * Six parameters are TextViews, so the compiler cannot catch swapped arguments among them;
     * bind's call must keep the same order as this parameter list.
     */
    public HolderMyRightsGameBinding(@NonNull RelativeLayout root, @NonNull TextView myRightsGameListItemBtn1,
            @NonNull TextView myRightsGameListItemContent, @NonNull CommonImageView myRightsGameListItemIcon,
            @NonNull FrameLayout iconRoot, @NonNull TextView myRightsGameListItemInfo, @NonNull TextView myRightsGameListItemMoney,
            @NonNull TextView moneyTips, @NonNull TextView myRightsGameListItemName,
            @NonNull ConstraintLayout myRightsGameListItemPriceProtect, @NonNull RelativeLayout myRightsGameListItemRoot,
            @NonNull TagView myRightsGameTag) {
        this.root = root;
        this.myRightsGameListItemBtn1 = myRightsGameListItemBtn1;
        this.myRightsGameListItemContent = myRightsGameListItemContent;
        this.myRightsGameListItemIcon = myRightsGameListItemIcon;
        this.iconRoot = iconRoot;
        this.myRightsGameListItemInfo = myRightsGameListItemInfo;
        this.myRightsGameListItemMoney = myRightsGameListItemMoney;
        this.moneyTips = moneyTips;
        this.myRightsGameListItemName = myRightsGameListItemName;
        this.myRightsGameListItemPriceProtect = myRightsGameListItemPriceProtect;
        this.myRightsGameListItemRoot = myRightsGameListItemRoot;
        this.myRightsGameTag = myRightsGameTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderMyRightsGameBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is set before each lookup, so the break leaves the one that failed. If btn_1, content
        // and icon resolve but my_rights_game_list_item_icon_root does not, the message names that
        // id and the remaining seven lookups are skipped.
        missingId: {
            id = R.id.my_rights_game_list_item_btn_1;
            TextView myRightsGameListItemBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (myRightsGameListItemBtn1 == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_content;
            TextView myRightsGameListItemContent = ViewBindings.findChildViewById(rootView, id);
            if (myRightsGameListItemContent == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_icon;
            CommonImageView myRightsGameListItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (myRightsGameListItemIcon == null) {
                break missingId;
            }

            // The icon_root id is stored as iconRoot and money_tips as moneyTips, while the other
            // fields keep the full my_rights_game_list_item prefix.
            id = R.id.my_rights_game_list_item_icon_root;
            FrameLayout iconRoot = ViewBindings.findChildViewById(rootView, id);
            if (iconRoot == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_info;
            TextView myRightsGameListItemInfo = ViewBindings.findChildViewById(rootView, id);
            if (myRightsGameListItemInfo == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_money;
            TextView myRightsGameListItemMoney = ViewBindings.findChildViewById(rootView, id);
            if (myRightsGameListItemMoney == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_money_tips;
            TextView moneyTips = ViewBindings.findChildViewById(rootView, id);
            if (moneyTips == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_name;
            TextView myRightsGameListItemName = ViewBindings.findChildViewById(rootView, id);
            if (myRightsGameListItemName == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_price_protect;
            ConstraintLayout myRightsGameListItemPriceProtect = ViewBindings.findChildViewById(rootView, id);
            if (myRightsGameListItemPriceProtect == null) {
                break missingId;
            }

            // This is looked up like any other child, so the layout needs a second view with this
            // id beneath the root; the root view alone does not satisfy it.
            id = R.id.my_rights_game_list_item_root;
            RelativeLayout myRightsGameListItemRoot = ViewBindings.findChildViewById(rootView, id);
            if (myRightsGameListItemRoot == null) {
                break missingId;
            }

            id = R.id.my_rights_game_tag;
            // The generic lookup is cast to TagView on assignment; a view of another class under
            // this id throws ClassCastException rather than the missing-view error.
            TagView myRightsGameTag = ViewBindings.findChildViewById(rootView, id);
            if (myRightsGameTag == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all eleven children are found.
            return new HolderMyRightsGameBinding((RelativeLayout) rootView, myRightsGameListItemBtn1, myRightsGameListItemContent, myRightsGameListItemIcon,
                    iconRoot, myRightsGameListItemInfo, myRightsGameListItemMoney, moneyTips, myRightsGameListItemName, myRightsGameListItemPriceProtect, myRightsGameListItemRoot, myRightsGameTag);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
