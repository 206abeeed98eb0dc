/*
 * Bottom popup that lists products in a two-column staggered grid, using SearchPictrueAdapter,
 * with pull-to-refresh and load-more. The caller supplies the items and page number through the
 * constructor. Refresh and load-more events are only passed on to OnClickListener, which owns
 * loading the data. Item taps, store taps, close and back-to-top each dismiss the popup and report
 * to the same listener.
 */
package com.chaos.module_shop.search.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.Items
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The lint warning is suppressed because the view has only this custom constructor, not the
 * standard view constructors.
 */
@SuppressLint("ViewConstructor")
class SimpleProductPopView(
    context: Context,
    val list: ArrayList<Items>,
    val page: Int = 0,
    val onClickListener: OnClickListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_simple_product
    }

    var mSearchProductAdapter: SearchPictrueAdapter? = null
    var smart_refresh: SmartRefreshLayout? = null
    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvBack = findViewById<TextView>(R.id.tv_back)
        val layoutEmpty = findViewById<View>(R.id.layout_empty)
        smart_refresh = findViewById(R.id.smart_refresh)

        // The empty layout is only ever shown here, never hidden, so an empty list at creation
        // keeps it visible.
        if (list?.size == 0) {
            layoutEmpty.visibility = VISIBLE
        }

        recyclerView?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mSearchProductAdapter = SearchPictrueAdapter(mListener = object : SearchPictrueAdapter.OnItemClickListener{
            override fun goStore(storeNo: String) {
                // The popup is dismissed before the store number is handed on.
                dismiss()
                onClickListener?.gostore(storeNo)
            }
        }).apply {
            bindToRecyclerView(recyclerView)
            setNewData(list)
            setOnItemClickListener { _, _, position ->
                dismiss()
                // The item is read from the adapter's current data at the tapped position.
                onClickListener?.onItemClick(position, data[position])
            }
        }

        // Close and back-to-top notify the listener first and then dismiss.
        ivClose?.clicks()?.subscribe {
            onClickListener?.close()
            dismiss()
        }
        tvBack?.clicks()?.subscribe {
            onClickListener?.onBackTop()
            dismiss()
        }

        smart_refresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                onClickListener?.onLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                onClickListener?.onRefresh()
            }

        })

        // Only for a first page with items does this end the refresh at once as successful; the
        // third argument marks no more data when ValidateUtils.isValidate rejects the list.
        if (page == 1 && !list.isNullOrEmpty()){
            smart_refresh?.finishRefresh(0,true,!ValidateUtils.isValidate(list))
        }
    }

    interface OnClickListener {
        //关闭
        fun close()
        //回到顶部
        fun onBackTop()
        //加载更多
        fun onLoadMore()

        //刷新
        fun onRefresh()

        //点击item
        fun onItemClick(position: Int, bean: Items)

        //进入店铺
        fun gostore(storeNo:String)
    }
}
