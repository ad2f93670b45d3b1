/*
 * Binds the contact picker layout: a LinearLayout root holding a collapse icon, a search field,
 * two RecyclerViews, a SideIndexBarView and a clear-text button. inflate builds the layout and
 * passes its root to bind. bind looks up the six children in order and throws, naming the first
 * missing id, as soon as one is absent. The fields are final and set only by the constructor.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.attar.view.SideIndexBarView;

public final class ViewAitContactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView aitCollapse;

    @NonNull
    public final EditText aitSearchInput;

    /**
     * List bound to rv_account_list; searchAccountList below is a separate RecyclerView bound to
     * rv_search_account_list.
     */
    @NonNull
    public final RecyclerView accountList;

    @NonNull
    public final RecyclerView searchAccountList;

    @NonNull
    public final SideIndexBarView sideIndexBar;

    @NonNull
    public final ImageView clearTextButton;

    /**
     * Takes the views as given with no checking; bind calls it only after all six lookups return
     * non-null.
     */
    public ViewAitContactBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView aitCollapse,
            @NonNull EditText aitSearchInput,
            @NonNull RecyclerView accountList,
            @NonNull RecyclerView searchAccountList,
            @NonNull SideIndexBarView sideIndexBar,
            @NonNull ImageView clearTextButton) {
        this.rootView = rootView;
        this.aitCollapse = aitCollapse;
        this.aitSearchInput = aitSearchInput;
        this.accountList = accountList;
        this.searchAccountList = searchAccountList;
        this.sideIndexBar = sideIndexBar;
        this.clearTextButton = clearTextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets attachToRoot false so it returns the inflated root, not parent; when
     * attachToParent is true, parent must be non-null because addView is then called on it.
     */
    @NonNull
    public static ViewAitContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_ait_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and each first stores its id. If ait_collapse and
     * ait_search_input_edit are found but rv_account_list is not, the break leaves id as
     * rv_account_list and the remaining three lookups are skipped.
     */
    @NonNull
    public static ViewAitContactBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ait_collapse;
            ImageView aitCollapse = ViewBindings.findChildViewById(rootView, id);
            if (aitCollapse == null) {
                break missingId;
            }

            id = R.id.ait_search_input_edit;
            EditText aitSearchInput = ViewBindings.findChildViewById(rootView, id);
            if (aitSearchInput == null) {
                break missingId;
            }

            id = R.id.rv_account_list;
            RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
            if (accountList == null) {
                break missingId;
            }

            id = R.id.rv_search_account_list;
            RecyclerView searchAccountList = ViewBindings.findChildViewById(rootView, id);
            if (searchAccountList == null) {
                break missingId;
            }

            // The found view is assigned to a SideIndexBarView variable, so a view of another
            // class under this id causes a ClassCastException, not the missing-id exception.
            id = R.id.side_bar_index;
            SideIndexBarView sideIndexBar = ViewBindings.findChildViewById(rootView, id);
            if (sideIndexBar == null) {
                break missingId;
            }

            id = R.id.widget_chat_input_btn_clear_text;
            ImageView clearTextButton = ViewBindings.findChildViewById(rootView, id);
            if (clearTextButton == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout here, so a root of another type throws
            // ClassCastException.
            return new ViewAitContactBinding((LinearLayout) rootView, aitCollapse, aitSearchInput, accountList,
                    searchAccountList, sideIndexBar, clearTextButton);
        }
        // Only reached through a break, so id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
