/*
 * Binds one quick-entrance banner to a tappable image and handles the tap. bind stores the banner
 * in entry and shows its image stretched to fill the view. onClick later reads entry to launch the
 * banner's action and report the tap. bind must therefore run before a click does anything.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

import f.AppChannel;
import proto.BannerItem;

import model.QuickEntranceData;

import launcher.ActionLauncher;

import config.AppConfig;

import analytics.Analytics;

public class HolderQuickEntranceItem extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CommonImageView icon;

    /**
     * Set by bind and null until then; onClick returns early while it is null.
     */
    public BannerItem entry;

    public HolderQuickEntranceItem(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.quick_entrance_item);
    }

    public void bind(QuickEntranceData data) {
        if (data == null) {
            return;
        }
        entry = data.getBanner();
        icon.setOverrideScaleType(false);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        icon.setImage(data.getBanner().getImageUrl(), DefaultImageOptions.get());
        icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (entry == null) {
            return;
        }
        ActionLauncher.launch(v.getContext(), entry);
        // 数据统计
        Analytics.Builder builder = Analytics.getInstance().newEvent();
        builder.put("adID", String.valueOf(entry.getId()))
                .put("title", entry.getTitle())
                .put("type", ActionLauncher.getTypeName(entry.getAction().getType()));
        // The url key is added only when the action has a URL, so taps on actions without one send
        // no url.
        if (!TextUtils.isEmpty(entry.getAction().getUrl())) {
            builder.put("url", entry.getAction().getUrl());
        }
        // The event id depends on the build channel: 1605 for PI_LiuLiu_BT, 1519 for every other
        // channel.
        if (AppConfig.channel == AppChannel.PI_LiuLiu_BT) {
            builder.send(1605);
        } else {
            builder.send(1519);
        }
    }
}
