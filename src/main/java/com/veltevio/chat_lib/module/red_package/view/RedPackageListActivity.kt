/*
 * Shows a paged list of per-game red package entries, with a back button and a light status bar.
 * onCreate tints the status bar, inflates the binding and then calls initViews. initViews creates
 * a RedPackageListAdapter and a DataSource together and forwards the adapter's page requests to
 * that DataSource. The item decoration also reads the adapter. onDestroy detaches the DataSource.
 */
package com.veltevio.chat_lib.module.red_package.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.chat_lib.databinding.ActivityRedPackageListBinding
import com.veltevio.chat_lib.module.red_package.adapter.RedPackageListAdapter
import theme.Themed
import datasource.DataSource
import util.DensityUtil
import loader.LoadDataCallback
import loader.OnLoadDataListener
import listitem.GameItem
import z2.EmptyViewBuilder

class RedPackageListActivity : AppCompatActivity(), Themed {

    private var adapter: RedPackageListAdapter? = null
    private var dataSource: DataSource? = null

    /**
     * The NEW_TASK flag lets callers start this screen from a non-Activity context, such as an
     * application context.
     */
    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, RedPackageListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun initViews() {
        binding.gameRedPackageList.layoutManager = LinearLayoutManager(this)

        val emptyViewBuilder = EmptyViewBuilder()
        emptyViewBuilder.setContext(binding.gameRedPackageList.context)

        adapter = RedPackageListAdapter()
        adapter!!.setEmptyViewBuilder(emptyViewBuilder)

        dataSource = DataSource()
        // Each page request from the adapter is passed straight to dataSource, along with the
        // adapter's own callback, which receives the loaded items.
        adapter!!.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(pageIndex: Int, pageCount: Int, callback: LoadDataCallback<GameItem>) {
                dataSource?.loadData(pageIndex, pageCount, callback)
            }
        })

        binding.gameRedPackageList.adapter = adapter
        // The first item gets 15dp above it, the last gets 20dp below it, and every other item
        // gets 10dp below. With a single item, index 0 is both first and last, so it gets 15dp on
        // top and 20dp underneath. A view with no adapter position reports -1, which matches only
        // the 'last' rule, and only when the adapter is empty.
        binding.gameRedPackageList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val index = parent.getChildAdapterPosition(view)
                if (index == 0) {  // first
                    outRect.top = DensityUtil.dp2px(this@RedPackageListActivity, 15F)
                }

                adapter?.let {
                    if (index == it.itemCount - 1) {    // last
                        outRect.bottom = DensityUtil.dp2px(this@RedPackageListActivity, 20F)
                    } else {
                        outRect.bottom = DensityUtil.dp2px(this@RedPackageListActivity, 10F)
                    }
                }
            }
        })

        binding.gameRedPackageListBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
    }


    /**
     * This is assigned in onCreate before initViews runs; reading it any earlier throws.
     */
    private lateinit var binding: ActivityRedPackageListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // light status bar icons on a light status bar background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window: Window = window
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.parseColor("#F5F6F8")
        }
        // The binding must exist before initViews, because initViews reads its views.
        binding = ActivityRedPackageListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the data source created in initViews.
        dataSource?.detach()
    }
}
