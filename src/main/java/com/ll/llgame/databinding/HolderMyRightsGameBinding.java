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

/**
 * View binding for a rights game list row. It requires eleven child views under a RelativeLayout
 * root.
 */
public final class HolderMyRightsGameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView button;

    @NonNull
    public final TextView content;

    @NonNull
    public final CommonImageView icon;

    @NonNull
    public final FrameLayout iconRoot;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView moneyTips;

    @NonNull
    public final TextView name;

    @NonNull
    public final ConstraintLayout priceProtect;

    /**
     * itemRoot is not the same view as root. It is looked up by id among root's descendants, so
     * the layout needs a child with that id below the top view.
     */
    @NonNull
    public final RelativeLayout itemRoot;

    @NonNull
    public final TagView tag;

    public HolderMyRightsGameBinding(@NonNull RelativeLayout root, @NonNull TextView button,
            @NonNull TextView content, @NonNull CommonImageView icon,
            @NonNull FrameLayout iconRoot, @NonNull TextView info, @NonNull TextView money,
            @NonNull TextView moneyTips, @NonNull TextView name,
            @NonNull ConstraintLayout priceProtect, @NonNull RelativeLayout itemRoot,
            @NonNull TagView tag) {
        this.root = root;
        this.button = button;
        this.content = content;
        this.icon = icon;
        this.iconRoot = iconRoot;
        this.info = info;
        this.money = money;
        this.moneyTips = moneyTips;
        this.name = name;
        this.priceProtect = priceProtect;
        this.itemRoot = itemRoot;
        this.tag = tag;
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
        missingId: {
            // The field name differs from its id, which ends in _btn_1. Renaming the id in the
            // layout means changing this line, not the field.
            id = R.id.my_rights_game_list_item_btn_1;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_icon;
            CommonImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_icon_root;
            FrameLayout iconRoot = ViewBindings.findChildViewById(rootView, id);
            if (iconRoot == null) {
                break missingId;
            }

            // Each lookup casts to its field's type, so a view with a matching id but another type
            // throws ClassCastException instead of the missing-view error.
            id = R.id.my_rights_game_list_item_info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_money_tips;
            TextView moneyTips = ViewBindings.findChildViewById(rootView, id);
            if (moneyTips == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_price_protect;
            ConstraintLayout priceProtect = ViewBindings.findChildViewById(rootView, id);
            if (priceProtect == null) {
                break missingId;
            }

            id = R.id.my_rights_game_list_item_root;
            RelativeLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemRoot == null) {
                break missingId;
            }

            // Unlike the others, this id has no list_item segment; the layout must use exactly
            // this name.
            id = R.id.my_rights_game_tag;
            TagView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups succeed.
            return new HolderMyRightsGameBinding((RelativeLayout) rootView, button, content, icon,
                    iconRoot, info, money, moneyTips, name, priceProtect, itemRoot, tag);
        }
        // Names just the first missing id in lookup order, even if later ones are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
