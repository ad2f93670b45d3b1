/*
 * Fills one recommendation module card with an optional title, at most one banner game and a
 * vertical run of game rows. setData shows or hides the title and banner views, clears the row
 * container, then builds a fresh row view for each game. It uses BTCommonGameListItemView rows on
 * the PI_LiuLiu_BT channel with style 1, and RecommendModuleNormalGame rows otherwise. Each row
 * gets its game info wrapped in a new GameListItemData, plus the click listener and download
 * callback carried by that game's data.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.BTCommonGameListItemView;
import com.ll.llgame.module.main.view.widget.RecommendModuleBannerGame;
import com.ll.llgame.module.main.view.widget.RecommendModuleNormalGame;
import com.ll.llgame.module.main.view.widget.RecommendModuleTitle;

import f.AppChannel;

import model.GameListItemData;
import model.RecommendBannerGameData;
import model.RecommendGameData;
import model.RecommendModuleData;

import java.util.Iterator;
import java.util.List;

import config.AppConfig;

public class HolderRecommendModule extends BaseViewHolder<RecommendModuleData> {

    public RecommendModuleTitle titleView;
    public RecommendModuleBannerGame bannerView;

    public HolderRecommendModule(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.holder_recommend_module_banner_title);
        bannerView = itemView.findViewById(R.id.holder_recommend_module_banner_game);
    }

    @Override
    public void setData(RecommendModuleData data) {
        super.setData(data);

        // A null title hides the title view, so a recycled holder does not show the title it showed before.
        if (data.getTitleData() != null){
            titleView.setData(data.getTitleData());
            titleView.setVisibility(View.VISIBLE);
        }else{
            titleView.setVisibility(View.GONE);
        }

        // Only the first banner is shown, cast to RecommendBannerGameData, and any further banners
        // are ignored. An empty list hides the banner view.
        if (data.getBanners().size() > 0){
            bannerView.setData((RecommendBannerGameData) data.getBanners().get(0));
            bannerView.setOnClickListener(((RecommendBannerGameData) data.getBanners().get(0)).getClickListener());
            bannerView.setVisibility(View.VISIBLE);
        }else{
            bannerView.setVisibility(View.GONE);
        }

        LinearLayout layout = itemView.findViewById(R.id.holder_recommend_module_normal_game_root);
        // Rows from the previously bound module are removed so recycled holders do not accumulate
        // them. The container is made visible even when the game list is empty.
        layout.removeAllViews();
        layout.setVisibility(View.VISIBLE);

        // Both conditions are needed for the common rows; style 1 on any other channel still gets
        // the normal rows.
        if (AppConfig.channel == AppChannel.PI_LiuLiu_BT && data.getStyle() == 1){
          addCommonGameItems(data.getGames());
        }else{
            addNormalGameItems(data.getGames());
        }
    }

    /**
     * Adds one newly created row per game, in list order, to the container that setData just
     * cleared. An empty list adds nothing.
     */
    public final void addNormalGameItems(List<RecommendGameData> list) {
        Iterator<RecommendGameData> it = list.iterator();
        while (it.hasNext()){
            RecommendGameData gameItem = it.next();
            RecommendModuleNormalGame normalView = new RecommendModuleNormalGame(mContext);
            GameListItemData data = new GameListItemData();
            data.setGameInfo(gameItem.getGameInfo());
            normalView.setData(data);
            normalView.setVisibility(View.VISIBLE);
            normalView.setOnClickListener(gameItem.getClickListener());
            normalView.setDownloadClickCallback(gameItem.getDownloadClickCallback());
            LinearLayout layout = itemView.findViewById(R.id.holder_recommend_module_normal_game_root);
            layout.addView(normalView);
        }
    }

    /**
     * Follows the same steps as addNormalGameItems, with BTCommonGameListItemView as the row type.
     */
    public final void addCommonGameItems(List<RecommendGameData> list) {
        Iterator<RecommendGameData> it = list.iterator();
        while (it.hasNext()){
            RecommendGameData gameItem = it.next();
            BTCommonGameListItemView commonView = new BTCommonGameListItemView(mContext);
            GameListItemData data = new GameListItemData();
            data.setGameInfo(gameItem.getGameInfo());
            commonView.setData(data);
            commonView.setVisibility(View.VISIBLE);
            commonView.setOnClickListener(gameItem.getClickListener());
            commonView.setDownloadClickCallback(gameItem.getDownloadClickCallback());
            LinearLayout layout = itemView.findViewById(R.id.holder_recommend_module_normal_game_root);
            layout.addView(commonView);
        }
    }
}
