/*
 * Fills the base anchor list with game gifts. The presenter is built with the SoftData parsed from
 * the intent, rows come from AllGiftAdapter, and the title bar offers back and a link to the
 * user's own gifts. Tapping a row's more button swaps that row for the gifts it holds. The
 * indicator's offsets are then shifted by the net number of added rows, so later anchors still
 * point at the right rows. A custom decoration spaces title rows and gift rows differently.
 */
package com.ll.llgame.module.gift.view.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.gift.adapter.AllGiftAdapter
import com.ll.llgame.module.main.view.widget.HolderTitle
import contract.GiftListPresenter
import entity.GameItem
import model.HolderGiftMoreData
import presenter.GameGiftPresenter
import router.ActivityRouter
import util.DensityUtil

class GameGiftAnchorActivity: BaseAnchorListActivity() {
    companion object {}

    override fun createPresenter(): GiftListPresenter {
        // softGiftData is already set here, because the base activity parses the intent before
        // initAdapter calls this factory.
        return GameGiftPresenter(this).apply {
            this.setSoftData(softGiftData)
        }
    }

    override fun createAdapter(): BaseQuickAdapter<GameItem, BaseViewHolder<*>> {
        return AllGiftAdapter()
    }

    override fun initTitleBar() {
        binding.titleBar.apply {
            midTitle.text = "游戏礼包"
            binding.titleBar.setLeftImgOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
            binding.titleBar.setRightTextWithListener("我的礼包", object: View.OnClickListener {
                override fun onClick(v: View?) {
                    ActivityRouter.startMyGiftActivity(this@GameGiftAnchorActivity)
                }
            })
        }
    }

    override fun initListener() {
        this.adapter.setOnItemChildClickListener(object: BaseQuickAdapter.OnItemChildClickListener<GameItem> {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<GameItem, BaseViewHolder<*>>,
                view: View?,
                position: Int
            ) {
                if (view?.id == R.id.bt_gift_list_more) {
                    // A position with no item ends the click. The cast requires the clicked row to
                    // be a HolderGiftMoreData.
                    val itemAtPosition = adapter.getItem(position)?: return
                    val moreData = itemAtPosition as HolderGiftMoreData
                    val giftList = moreData.giftList
                    // With nothing to expand, the more row stays in place.
                    if (giftList == null || giftList.isEmpty()) {
                        return;
                    }
                    adapter.remove(position)
                    // Inserting at successive positions keeps the gift order. Example: a more row
                    // at 4 with three gifts puts them at 4, 5 and 6, and curPosition ends at 7.
                    // updateOffsets then gets 7 - 4 - 1 = 2, which is three rows added minus the
                    // one removed.
                    var curPosition = position
                    for (itemData in giftList) {
                        adapter.addData(curPosition, itemData)
                        curPosition++
                    }
                    adapter.notifyDataSetChanged()
                    binding.indicatorLayout.updateOffsets(position, (curPosition - position - 1))
                }
            }

        })
    }

    override fun initAdapter() {
        // super must run first, because it creates the adapter and sets up the list that this
        // decoration reads.
        super.initAdapter()
        binding.recycleList.apply {
            addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val viewHolder = parent.getChildViewHolder(view)
                    val childLayoutPosition = parent.getChildLayoutPosition(view)
                    // Title rows get 15dp above, plus 5dp below when they are the first row and
                    // 10dp below otherwise.
                    if (viewHolder is HolderTitle) {
                        outRect.top = DensityUtil.dipToPx(this@GameGiftAnchorActivity, 15F)
                        if (childLayoutPosition == 0) {
                            outRect.bottom = DensityUtil.dipToPx(this@GameGiftAnchorActivity, 5F)
                        } else {
                            outRect.bottom = DensityUtil.dipToPx(this@GameGiftAnchorActivity, 10F)
                        }
                    } else {
                        // Compared with the adapter's data size, so the last data row gets 15dp at
                        // the bottom and other gift rows get 10dp.
                        if (childLayoutPosition == this@GameGiftAnchorActivity.adapter.getData().size - 1) {
                            // 尾部使用大点
                            outRect.bottom = DensityUtil.dipToPx(this@GameGiftAnchorActivity, 15F)
                        } else {
                            outRect.bottom = DensityUtil.dipToPx(this@GameGiftAnchorActivity, 10F)
                        }
                    }
                }
            })
        }
    }

    override fun getEmptyText(): String {
        return "暂无可领取礼包"
    }
}
