/*
 * Exposes typed references to a ConstraintLayout-rooted view tree holding ten required children:
 * two layout containers, two CommonImageViews, an ExpandableTextView, an ImageView and four
 * TextViews. bind looks each id up in turn and throws a NullPointerException naming the first id
 * with no matching view. Otherwise it passes the cast root and all ten views to the constructor.
 * Eight ids come from com.ll.jiaoyi.R and the time and title ids from com.sdk.R, so the layout
 * must carry those exact ids. getRoot returns the stored root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.jiaoyi.R;

public final class HolderMyPostCommonViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final CommonImageView contentImage;

    @NonNull
    public final ExpandableTextView contentText;

    @NonNull
    public final CommonImageView gameIcon;

    @NonNull
    public final RelativeLayout gameIconNameAndTime;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView point;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * Parameter order must match bind's call; swapping two arguments of the same type, such as the
     * trailing TextViews, would compile but wire up the wrong views.
     */
    public HolderMyPostCommonViewBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout content, @NonNull CommonImageView contentImage,
            @NonNull ExpandableTextView contentText, @NonNull CommonImageView gameIcon,
            @NonNull RelativeLayout gameIconNameAndTime, @NonNull TextView name,
            @NonNull ImageView point, @NonNull TextView tag, @NonNull TextView time,
            @NonNull TextView title) {
        this.root = root;
        this.content = content;
        this.contentImage = contentImage;
        this.contentText = contentText;
        this.gameIcon = gameIcon;
        this.gameIconNameAndTime = gameIconNameAndTime;
        this.name = name;
        this.point = point;
        this.tag = tag;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HolderMyPostCommonViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id always holds the id being looked up, so a break leaves the missing one. With content,
        // content_image and content_text found but game_icon absent, the message names game_icon
        // and the remaining six lookups do not run.
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_image;
            CommonImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            id = R.id.content_text;
            // The found view is cast to ExpandableTextView on assignment, so a view of another
            // class under content_text gives ClassCastException instead of the missing-view
            // message.
            ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.game_icon;
            CommonImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.game_icon_name_and_time;
            RelativeLayout gameIconNameAndTime = ViewBindings.findChildViewById(rootView, id);
            if (gameIconNameAndTime == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.point;
            ImageView point = ViewBindings.findChildViewById(rootView, id);
            if (point == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            // This id and the next are taken from com.sdk.R instead of the app's R class; a miss
            // is still reported by resource name like the others.
            id = com.sdk.R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = com.sdk.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all ten children exist.
            return new HolderMyPostCommonViewBinding((ConstraintLayout) rootView, content,
                    contentImage, contentText, gameIcon, gameIconNameAndTime, name, point, tag, time,
                    title);
        }
        // getResourceName converts the id to its package:type/entry name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
