/*
 * Renders an empty-state row for a game list, picking the button label, message and click action
 * from the bound item's login state and tab type. setData first makes the button, text and icon
 * visible and then hides or relabels them for the case at hand. A recycled holder would otherwise
 * keep views hidden by an earlier binding. The nested objects are stateless singletons shared by
 * every holder.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderMineGameSubTabNoDataBinding
import fb.ActivityRouter
import fb.ActivityTracker
import login.LoginCallback as LoginCallback2
import login.LoginManager
import id.DensityUtils
import stat.AnalyticsEvent as AppConfig
import analytics.Analytics as StatTracker

class HolderMineGameSubTabNoData(itemView: View) : BaseViewHolder<DensityUtils>(itemView) {

    val binding = HolderMineGameSubTabNoDataBinding.bind(itemView)

    override fun setData(data: DensityUtils) {
        super.setData(data)

        binding.mingGameNodataButton.visibility = View.VISIBLE
        binding.mineGameNoDataText.visibility = View.VISIBLE
        binding.mineGameNoDataIcon.visibility = View.VISIBLE
        // Logged-in users get a message that depends on the tab type: 2 adds a button to the
        // reservation screen, 3 adds one to game search, and any other value hides the button.
        if (data.isLogin()) {
            when (data.getTabType()) {
                2 -> {
                    binding.mingGameNodataButton.text = mContext.resources.getString(R.string.mine_game_go_to_reservation_game)
                    binding.mineGameNoDataText.text = mContext.resources.getString(R.string.mine_reservation_game_no_data)
                    binding.mingGameNodataButton.setOnClickListener(ReservationClickListener)
                }
                3 -> {
                    binding.mingGameNodataButton.text = mContext.resources.getString(R.string.mine_game_go_to_search_more_game)
                    binding.mineGameNoDataText.text = mContext.resources.getString(R.string.mine_favorite_game_no_data)
                    binding.mingGameNodataButton.setOnClickListener(SearchMoreGameClickListener)
                }
                else -> {
                    binding.mingGameNodataButton.visibility = View.GONE
                    binding.mineGameNoDataText.text = mContext.resources.getString(R.string.mine_playing_game_no_data)
                }
            }
        } else {
            // Logged-out users see only the button, relabelled to start login.
            binding.mineGameNoDataIcon.visibility = View.GONE
            binding.mineGameNoDataText.visibility = View.GONE
            binding.mingGameNodataButton.text = mContext.resources.getString(R.string.mine_playing_game_go_to_login)
            // A new listener is attached on each bind, replacing whatever listener the button held
            // from an earlier binding.
            binding.mingGameNodataButton.setOnClickListener {
                LoginManager.getInstance().login(mContext, LoginCallback)
                StatTracker.getInstance().getTracker().report(AppConfig.EVENT_LOGIN_CLICK)
            }
        }
    }

    /**
     * The result code is ignored, so nothing in this holder reacts when the login flow finishes.
     */
    object LoginCallback : LoginCallback2 {
        override fun onLoginResult(code: Int) {
            // Nothing to do once the login flow returns.
        }
    }

    object SearchMoreGameClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Navigation starts from whichever activity ActivityTracker reports as current, and
            // the analytics event is reported after it.
            ActivityRouter.jumpToSearchGame(ActivityTracker.getCurrentActivity(), 0)
            StatTracker.getInstance().getTracker().report(2228)
        }
    }

    object ReservationClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ActivityRouter.jumpToReservationGame()
            StatTracker.getInstance().getTracker().report(2225)
        }
    }
}
