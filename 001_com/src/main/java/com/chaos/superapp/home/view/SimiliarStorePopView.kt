/*
 * Shows a paged list of similar stores in a bottom popup capped at a share of screen height. A
 * caller opens it with showFromBottom and the first page. A load-more gesture asks
 * OnSimiliarRefreshLoadMoreListener for page mPageNum + 1. The caller feeds that result to
 * loadMore, which appends the rows and moves the extra bottom spacing to the new last item.
 * Tapping a store dismisses the popup and routes to the merchant page with its store_no.
 */
package com.chaos.superapp.home.view

import android.content.Context
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.model.SimiliarStoreBean
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.net_utils.net.BaseListData
import com.chaos.superapp.R
import com.chaos.superapp.home.adapter.SimiliarStoreAdapter
import com.chaos.superapp.home.adapter.StoreCommonConvert
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil

class SimiliarStorePopView(
    context: Context,
    var loadMoreListener: OnSimiliarRefreshLoadMoreListener
) : BottomPopupView(context) {

    var adapter = SimiliarStoreAdapter()
    /**
     * The extra space below the last row is 65dp, converted to pixels.
     */
    private val mBottomSpce = UIUtil.dp2px(context, 65f)
    /**
     * Holds the last page number received, so load-more asks for the page after it.
     */
    private var mPageNum = 1
    /**
     * The reference is kept so the old decoration can be removed before a new one is added.
     * Without this, spacing would stack under earlier last rows.
     */
    private var mLastBottomSpace: SpacesItemDecoration? = null
    /**
     * Whether the server reported another page; this gates the load-more gesture.
     */
    private var mHasNext = false
    /**
     * The share of screen height used as the popup's maximum; for example, a 2000px screen gives
     * 1600px.
     */
    private val mMaxHeightP = .8f
    override fun getImplLayoutId(): Int = R.layout.layout_similiar_store_pop_view

    override fun onCreate() {
        super.onCreate()
        val recycleView = getRecycleView(R.id.recyclerView)
        val imageView = getImageView(R.id.iv_close)
        val layout = findViewById<SmartRefreshLayout>(R.id.smart_refresh)

        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.adapter = adapter
        // The last index comes from the data held when this runs; for example, 10 rows gives index
        // 9, and empty data gives -1.
        mLastBottomSpace = SpacesItemDecoration(0, SpacesItemDecoration.LAST_BOTTOM_SPACE, adapter.data.size - 1, mBottomSpce)
        recycleView.addItemDecoration(mLastBottomSpace!!)

        imageView!!.clicks().subscribe {
            dismiss()
        }

        layout.run {
            // Refresh is turned off, so only load-more can trigger the listener.
            setEnableLoadMore(mHasNext)
            setEnableRefresh(false)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The result is expected back through loadMore.
                    loadMoreListener.onLoadMore(mPageNum + 1)
                }
            })
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            val info: SimiliarStoreBean = adapter.data[position] as SimiliarStoreBean
            val postCard = WMConvert.merchantBuild().apply {
                withString("store_no", info.storeNo)
            }
            // Passes 2 to RouterUtil when StoreCommonConvert.isZh is true for this context,
            // otherwise 0.
            val type = if (StoreCommonConvert.isZh(context)) 2 else 0
            RouterUtil.navigateTo(postCard, type)
        }
    }

    fun showFromBottom(data: BaseListData<SimiliarStoreBean>?) {
        // Null or empty first pages neither show the popup nor change the paging state.
        if (data?.list != null && data.list!!.isNotEmpty()) {
            mPageNum = data.pageNum
            mHasNext = data.hasNextPage
            val layout = findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            layout?.setEnableLoadMore(mHasNext)

            adapter.setNewData(data.list)
            // 获取手机屏幕的高度
            val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val height: Int
            // Falls back to display metrics if reading the display height throws.
            height = try {
                manager.defaultDisplay.height
            } catch (e: Exception) {
                resources.displayMetrics.heightPixels
            }
            // This view itself is shown as the custom popup, with drag off and outside taps
            // dismissing it.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .maxHeight((height * mMaxHeightP).toInt())
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(this)
                .show()
        }
    }

    fun loadMore(data: BaseListData<SimiliarStoreBean>?) {
        // Results that arrive after the popup is no longer showing are ignored.
        if (!isShow) return

        val recycleView = getRecycleView(R.id.recyclerView)
        val layout = findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        // Load-more is finished before the data check, so the footer stops even when the page is
        // null or empty. An empty page leaves mPageNum and mHasNext as they were.
        layout?.finishLoadMore()
        if (data?.list != null && data.list!!.isNotEmpty()) {
            mPageNum = data.pageNum
            mHasNext = data.hasNextPage
            layout?.setEnableLoadMore(mHasNext)
            data.list?.let {
                adapter.addData(it)
                if (mLastBottomSpace != null) {
                    // Moves the spacing to the new last row; for example, 10 rows plus 10 appended
                    // moves it from index 9 to index 19.
                    recycleView.removeItemDecoration(mLastBottomSpace!!)
                }
                mLastBottomSpace = SpacesItemDecoration(0, SpacesItemDecoration.LAST_BOTTOM_SPACE, adapter.data.size - 1, mBottomSpce)
                recycleView.addItemDecoration(mLastBottomSpace!!)
            }
        }
    }

    /**
     * The implementer loads the given page and hands the result to loadMore.
     */
    interface OnSimiliarRefreshLoadMoreListener {
        fun onLoadMore(pageNum: Int)
    }
}
