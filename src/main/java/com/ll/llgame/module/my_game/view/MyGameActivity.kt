/*
 * Shows the user's games in one padded recycler list, filled by MyGamePresenter through
 * GameAdapter rows, with title icons that open a help web page and a page titled "游戏权益".
 * createRecyclerView creates the presenter before the list, because the list builder takes it as
 * its data source and onGameOperate later uses the same instance. initViews registers the activity
 * with EventBus and NotificationSender, and onDestroy unregisters it from both. A recycle-success
 * event shows a popup and reloads the list, and game-operation notifications are passed to the
 * presenter.
 */
package com.ll.llgame.module.my_game.view

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ll.jiaoyi.R
import com.ll.llgame.module.my_game.adapter.GameAdapter
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity
import com.ll.llgame.view.widget.pager.CommonRecyclerView
import com.ll.llgame.view.widget.recycler.LinearDecoration
import config.AppConstants
import event.RecycleSuccessEvent
import gamepresenter.MyGamePresenter
import manager.ActivityRouter
import notification.NotificationSender
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import z2.EmptyViewBuilder
import util.DensityUtil

/**
 * 我的游戏
 */
class MyGameActivity : BaseSingleRecyclerViewActivity(), NotificationSender.Listener {

    /**
     * Kept as a field so the recycle-success handler can call refresh on the same list that
     * createRecyclerView returned.
     */
    private lateinit var recyclerView: CommonRecyclerView<*>
    private lateinit var presenter: MyGamePresenter


    override fun createRecyclerView(): CommonRecyclerView<*> {
        // This must be assigned before onGameOperate runs, because reading an unassigned lateinit
        // property throws.
        presenter = MyGamePresenter(this)
        val emptyView = EmptyViewBuilder().apply {
            setContext(this@MyGameActivity)
        }
        // Both padding arguments are 15dp converted to pixels, and the decoration adds a
        // transparent 10f gap at the bottom of each item.
        recyclerView =
            CommonRecyclerView.Builder(
                this, presenter,
                GameAdapter::class.java
            )
                .setPadding(DensityUtil.dpToPx(baseContext, 15f), DensityUtil.dpToPx(baseContext, 15f))
                .setLayoutManager(LinearLayoutManager(this))
                .setEmptyView(emptyView)
                .addItemDecoration(
                    LinearDecoration.Builder(this)
                        .setColor(Color.TRANSPARENT)
                        .setSpace(10f)
                        .setPosition(LinearDecoration.Position.BOTTOM)
                        .build()
                )
                .build()
        return recyclerView
    }

    override fun getTitleSecondIconRes(): Int {
        return R.drawable.icon_question
    }

    override fun getTitleRightIconRes(): Int {
        return R.drawable.ic_service_mic
    }

    override fun getContentBackgroundColor(): Int {
        return resources.getColor(R.color.dark_bg)
    }

    override fun getTitleText(): String {
        return "我的游戏"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations from initViews, so neither sender keeps delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        NotificationSender.getInstance().unregister(this)
    }

    override fun onTitleRightClick(v: View) {
        super.onTitleRightClick(v)
        ActivityRouter.openPageByTitle(this, "游戏权益")

    }

    /**
     * Delivered on the main thread because it shows a popup and refreshes views; the event's
     * contents are not read, so a null event still triggers both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRecycleSuccessPopupView(recycleSuccessEvent: RecycleSuccessEvent?) {
        showPopup()
        recyclerView.refresh()
    }

    override fun onTitleSecondClick(v: View) {
        super.onTitleSecondClick(v)
        // Opens the help URL with an empty title string.
        ActivityRouter.openWebPage(this, "", AppConstants.HELP_URL)
    }

    override fun initViews() {
        super.initViews()
        EventBus.getDefault().register(this)
        NotificationSender.getInstance().register(this)
    }

    /**
     * Passes the package name and operation code to the presenter unchanged.
     */
    override fun onGameOperate(pkgName: String, op: Int) {
        presenter.operateGame(pkgName, op)
    }


}
