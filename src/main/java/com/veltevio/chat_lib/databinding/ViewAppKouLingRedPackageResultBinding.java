/*
 * Binds a red-packet result layout: a LinearLayout root with icons, text views, a
 * RedPackageGainRecordView, an inner LinearLayout and a FlowLayout, ten children in all. inflate
 * builds the layout and hands its root to bind, which resolves the ten children by id in a fixed
 * order. The binding is built only when all ten are found; otherwise bind throws a
 * NullPointerException naming the first id that was not found. Each field is final and assigned
 * once in the constructor.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.view.RedPackageGainRecordView;

public final class ViewAppKouLingRedPackageResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView gainIcon;

    @NonNull
    public final ImageView redPackageClose;

    @NonNull
    public final TextView redPackageGain;

    /**
     * Custom view from this library; the lookup in bind assigns whatever view has this id to this
     * type, so another view class under the id throws ClassCastException.
     */
    @NonNull
    public final RedPackageGainRecordView redPackageGainRecord;

    @NonNull
    public final TextView redPackageGainTip;

    @NonNull
    public final TextView redPackageKouLing;

    /**
     * Inner LinearLayout looked up by id; it is a child of the root, not the root itself.
     */
    @NonNull
    public final LinearLayout redPackageResult;

    @NonNull
    public final TextView redPackageResultTitle;

    /**
     * FlowLayout from the basic library, bound to reply_content_flow_layout.
     */
    @NonNull
    public final FlowLayout replyContentFlowLayout;

    @NonNull
    public final TextView replyContentTitle;

    /**
     * Assigns the ten views and the root without checks; bind reaches it only after every lookup
     * has returned non-null.
     */
    public ViewAppKouLingRedPackageResultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView gainIcon,
            @NonNull ImageView redPackageClose,
            @NonNull TextView redPackageGain,
            @NonNull RedPackageGainRecordView redPackageGainRecord,
            @NonNull TextView redPackageGainTip,
            @NonNull TextView redPackageKouLing,
            @NonNull LinearLayout redPackageResult,
            @NonNull TextView redPackageResultTitle,
            @NonNull FlowLayout replyContentFlowLayout,
            @NonNull TextView replyContentTitle) {
        this.rootView = rootView;
        this.gainIcon = gainIcon;
        this.redPackageClose = redPackageClose;
        this.redPackageGain = redPackageGain;
        this.redPackageGainRecord = redPackageGainRecord;
        this.redPackageGainTip = redPackageGainTip;
        this.redPackageKouLing = redPackageKouLing;
        this.redPackageResult = redPackageResult;
        this.redPackageResultTitle = redPackageResultTitle;
        this.replyContentFlowLayout = replyContentFlowLayout;
        this.replyContentTitle = replyContentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false so the inflater returns the inflated root rather than parent, and
     * parent can still supply layout params; a true attachToParent with a null parent fails at
     * addView.
     */
    @NonNull
    public static ViewAppKouLingRedPackageResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_app_kou_ling_red_package_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the ten steps sets id and then looks up the view, breaking out of the labeled block
     * on the first null. For example, if the first five views exist but red_package_kou_ling does
     * not, id stays red_package_kou_ling, the last four lookups never run, and the exception
     * message carries that resource name.
     */
    @NonNull
    public static ViewAppKouLingRedPackageResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gain_icon;
            ImageView gainIcon = ViewBindings.findChildViewById(rootView, id);
            if (gainIcon == null) {
                break missingId;
            }

            id = R.id.red_package_close;
            ImageView redPackageClose = ViewBindings.findChildViewById(rootView, id);
            if (redPackageClose == null) {
                break missingId;
            }

            id = R.id.red_package_gain;
            TextView redPackageGain = ViewBindings.findChildViewById(rootView, id);
            if (redPackageGain == null) {
                break missingId;
            }

            id = R.id.red_package_gain_record;
            RedPackageGainRecordView redPackageGainRecord = ViewBindings.findChildViewById(rootView, id);
            if (redPackageGainRecord == null) {
                break missingId;
            }

            id = R.id.red_package_gain_tip;
            TextView redPackageGainTip = ViewBindings.findChildViewById(rootView, id);
            if (redPackageGainTip == null) {
                break missingId;
            }

            id = R.id.red_package_kou_ling;
            TextView redPackageKouLing = ViewBindings.findChildViewById(rootView, id);
            if (redPackageKouLing == null) {
                break missingId;
            }

            id = R.id.red_package_result;
            LinearLayout redPackageResult = ViewBindings.findChildViewById(rootView, id);
            if (redPackageResult == null) {
                break missingId;
            }

            id = R.id.red_package_result_title;
            TextView redPackageResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (redPackageResultTitle == null) {
                break missingId;
            }

            id = R.id.reply_content_flow_layout;
            FlowLayout replyContentFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (replyContentFlowLayout == null) {
                break missingId;
            }

            id = R.id.reply_content_title;
            TextView replyContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (replyContentTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so any other root type throws ClassCastException
            // here.
            return new ViewAppKouLingRedPackageResultBinding((LinearLayout) rootView, gainIcon, redPackageClose,
                    redPackageGain, redPackageGainRecord, redPackageGainTip, redPackageKouLing, redPackageResult,
                    redPackageResultTitle, replyContentFlowLayout, replyContentTitle);
        }
        // The name comes from the resources of the view being bound, using the id left by the
        // failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
