/*
 * Shows a vertical list of gain records that auto-scrolls 50dp every 2 seconds. setData installs a
 * new layout manager and adapter and restarts the timer. Each scrollNext run scrolls and then
 * reposts the same runnable, so scrolling continues until stopScrolling removes the pending run
 * and nulls the runnable. The adapter reports Int.MAX_VALUE items when there is more than one
 * record and maps positions back with a modulo, so the list appears endless.
 */
package com.veltevio.chat_lib.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewVerticalScrollBinding
import com.veltevio.chat_lib.ui.holder.RedPackageGainRecordHolder
import g6.GainRecord
import util.DensityUtil
import j7.AppConfig

class RedPackageGainRecordView(
    context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    val binding: ViewVerticalScrollBinding = ViewVerticalScrollBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept nullable so stopScrolling can drop it; the same instance must be used by
     * removeCallbacks and postDelayed.
     */
    var scrollRunnable: Runnable? = object : Runnable {
        override fun run() {
            scrollNext()
        }
    }

    init {
        applyTextSizes()
    }

    fun applyTextSizes() {
        binding.banScrollView.isClickable = true
        // The title is 12sp in SDK mode and 14sp otherwise.
        if (AppConfig.instance.isSdkMode) {
            binding.gainRecordTitle.textSize = 12f
        } else {
            binding.gainRecordTitle.textSize = 14f
        }
    }

    fun stopScrolling() {
        // Callbacks are removed before the reference is nulled, because removeCallbacks needs the
        // same instance that was posted.
        binding.scrollTextRoot.removeCallbacks(scrollRunnable)
        scrollRunnable = null
    }

    fun scrollNext() {
        // 向下滚动 50dp，并在 2 秒后再次滚动
        binding.scrollTextRoot.smoothScrollBy(0, DensityUtil.dp2px(context, 50F))
        // Removing before reposting keeps at most one pending run, so repeated calls do not stack
        // timers.
        binding.scrollTextRoot.removeCallbacks(scrollRunnable)
        binding.scrollTextRoot.postDelayed(scrollRunnable, 2000)
    }

    fun setData(dataList:List<GainRecord>) {
        // 此处创建了一个竖直方向的自动滚动 RecyclerView：
        // 多于一条数据时列表项数量设为 Int.MAX_VALUE，按位置取模循环显示数据，
        // 因此实现了无限滚动的功能
        binding.scrollTextRoot.layoutManager = LinearLayoutManager(context)
        binding.scrollTextRoot.adapter = VerticalScrollTextAdapter(dataList)
        // Same reset, so calling setData again restarts a single 2-second timer instead of adding
        // another.
        binding.scrollTextRoot.removeCallbacks(scrollRunnable)
        binding.scrollTextRoot.postDelayed(scrollRunnable, 2000)
    }

    class VerticalScrollTextAdapter(dataList:List<GainRecord>) :
        RecyclerView.Adapter<RedPackageGainRecordHolder>() {

        /**
         * Reassigning this does not notify the RecyclerView.
         */
        var items:List<GainRecord> = dataList

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RedPackageGainRecordHolder {
            return RedPackageGainRecordHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_red_package_gain_record, parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: RedPackageGainRecordHolder,
            position: Int
        ) {
            if (items.isNullOrEmpty()) {
                return
            }
            // Example: with 3 records, position 7 gives 7 % 3 = 1, which is the second record.
            holder.bindData(items[position % items.size])
        }

        override fun getItemCount(): Int {
            // With zero or one record the real size is used, so there is no wrapping; zero shows
            // no rows.
            return if (items.size > 1) {
                Int.MAX_VALUE
            } else {
                items.size
            }
        }
    }
}
