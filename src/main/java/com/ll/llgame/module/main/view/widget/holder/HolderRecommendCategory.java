/*
 * Renders recommended categories as tappable text chips in a FlowLayout. The constructor computes
 * one size that every chip shares. setData rebuilds the chips from scratch on each bind. Each
 * chip's click opens that category and sends two analytics events.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.jiaoyi.R;

import proto.CategoryInfo;

import router.ActivityRouter;

import util.DensityUtil;

import model.RecommendCategoryData;

import analytics.Analytics;

public class HolderRecommendCategory extends BaseViewHolder<RecommendCategoryData> {

    public FlowLayout categoryLayout;
    /**
     * Shared by every chip: the width is a third of the screen width left after two common_padding
     * margins and two 12dp widths, and the height is 40dp. For example, a 1080px screen with 45px
     * padding and 36px for 12dp gives (1080 - 90 - 72) / 3 = 306px.
     */
    public ViewGroup.LayoutParams itemParams;

    public HolderRecommendCategory(View itemView) {
        super(itemView);
        categoryLayout = (FlowLayout) itemView.findViewById(R.id.recommend_category);
        itemParams = new ViewGroup.LayoutParams((DensityUtil.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.common_padding) * 2 - DensityUtil.dpToPx(mContext, 12) * 2) / 3, DensityUtil.dpToPx(mContext, 40));
    }

    public final View createCategoryView(final CategoryInfo category) {
        TextView textView = new TextView(mContext);
        textView.setText(category.getName());
        textView.setTextColor(mContext.getResources().getColor(R.color.common_272b37));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setPadding(DensityUtil.dpToPx(mContext, 12), 0, DensityUtil.dpToPx(mContext, 12), 0);
        // Long names stay on one line with a trailing ellipsis instead of wrapping inside the
        // fixed-size chip.
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.bg_category_item);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category id is cast to int before it is passed to the router.
                ActivityRouter.openCategory(null, (int) category.getId());

                // 数据统计
                Analytics.getInstance().newEvent()
                        .put("categoryName", category.getName())
                        .put("categoryID", "" + category.getId())
                        .send(1538);
                // A second event, 1588, carries only the name; both events fire on every tap.
                Analytics.getInstance().newEvent()
                        .put("categoryName", category.getName())
                        .send(1588);
            }
        });

        return textView;
    }

    @Override
    public void setData(RecommendCategoryData data) {
        super.setData(data);
        // Clearing first keeps a recycled holder from piling new chips onto the previous item's
        // chips.
        categoryLayout.removeAllViews();
        for (CategoryInfo category : data.getCategories()) {
            View categoryView = createCategoryView(category);
            categoryLayout.addView(categoryView, itemParams);
        }
    }
}
