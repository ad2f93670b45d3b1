/*
 * Binds a ConstraintLayout-rooted view tree to typed fields for the root and its five required
 * children. bind looks up the ids in a fixed order and throws a NullPointerException naming the
 * first id without a matching view. Otherwise it constructs the instance with the cast root, and
 * getRoot returns that root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

public final class HolderMyRewardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView myRewardDesc;

    @NonNull
    public final TextView myRewardGameName;

    @NonNull
    public final CommonImageView icon;

    @NonNull
    public final TextView myRewardTime;

    @NonNull
    public final TextView myRewardTitle;

    /**
     * The icon parameter is filled from the my_reward_icon id; every other field mirrors its id
     * name.
     */
    public HolderMyRewardBinding(@NonNull ConstraintLayout root, @NonNull TextView myRewardDesc,
            @NonNull TextView myRewardGameName, @NonNull CommonImageView icon, @NonNull TextView myRewardTime,
            @NonNull TextView myRewardTitle) {
        this.root = root;
        this.myRewardDesc = myRewardDesc;
        this.myRewardGameName = myRewardGameName;
        this.icon = icon;
        this.myRewardTime = myRewardTime;
        this.myRewardTitle = myRewardTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderMyRewardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Assigning id before each lookup means a break leaves the failing id in it. If
        // my_reward_desc and my_reward_game_name resolve but my_reward_icon does not, the
        // exception names my_reward_icon and the time and title lookups are skipped.
        missingId: {
            id = R.id.my_reward_desc;
            TextView myRewardDesc = ViewBindings.findChildViewById(rootView, id);
            if (myRewardDesc == null) {
                break missingId;
            }

            id = R.id.my_reward_game_name;
            TextView myRewardGameName = ViewBindings.findChildViewById(rootView, id);
            if (myRewardGameName == null) {
                break missingId;
            }

            id = R.id.my_reward_icon;
            CommonImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.my_reward_time;
            TextView myRewardTime = ViewBindings.findChildViewById(rootView, id);
            if (myRewardTime == null) {
                break missingId;
            }

            id = R.id.my_reward_title;
            TextView myRewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (myRewardTitle == null) {
                break missingId;
            }

            // Casting the root only here means a root that is not a ConstraintLayout fails with
            // ClassCastException after all five lookups succeed.
            return new HolderMyRewardBinding((ConstraintLayout) rootView, myRewardDesc, myRewardGameName, icon, myRewardTime,
                    myRewardTitle);
        }
        // Only a break reaches this; the id's resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
