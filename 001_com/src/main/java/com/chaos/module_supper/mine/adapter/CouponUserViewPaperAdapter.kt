/*
 * Binds each page of a coupon pager, where every page shows one CouponBusinessLineBean's coupons
 * in a RecyclerView inside a SmartRefreshLayout. Each page gets its own CouponListAdapter. A
 * pull-to-refresh or a tap on the refresh button calls CommonApiLoader.couponListV2 for that
 * page's bean. The result either fills the inner list or shows the error view. The stored fragment
 * is handed to each inner adapter at bind time, so setFragment must be called before pages are
 * bound for them to receive it.
 */
package com.chaos.module_supper.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.adapter.CouponListAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CouponBusinessLineBean
import com.chaos.module_supper.R
import com.google.android.material.chip.ChipGroup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class CouponUserViewPaperAdapter : BaseQuickAdapter<CouponBusinessLineBean, BaseViewHolder>(R.layout.coupon_viewpaper_item){

    /**
     * Kept only to be passed to the inner coupon adapters built in convert; it stays null until
     * setFragment is called.
     */
    private var fragment: Fragment? = null

    fun getFragment(): Fragment? = fragment

    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    /**
     * A new inner adapter is created on every bind, so rows loaded during an earlier bind of the
     * same holder are not carried over.
     */
    override fun convert(helper: BaseViewHolder?, item: CouponBusinessLineBean) {
        helper?.getView<ChipGroup>(R.id.list_header)?.visibility = View.GONE
        helper?.setGone(R.id.hs_chips, false)
        helper?.setGone(R.id.igv_search_more, false)
        val couponsGroupListAdapter = CouponListAdapter(currentFragment = fragment)
        couponsGroupListAdapter.fragment = fragment
        helper?.getView<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
        }
        helper?.getView<RecyclerView>(R.id.recyclerView)?.adapter = couponsGroupListAdapter
        helper?.getView<SmartRefreshLayout>(R.id.smartRefresh)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Asks for page 1 with a page size of 100; because load more is disabled below, no
                // later page is ever requested.
                CommonApiLoader.couponListV2(item, 1, 100).subscribe({
                    if (it.data.list.isEmpty()) {
                        helper.setGone(R.id.error_view, true)
                        // The list is cleared and the adapter is notified, so rows that were
                        // already drawn are removed.
                        couponsGroupListAdapter.data.clear()
                        couponsGroupListAdapter.notifyDataSetChanged()
                    } else {
                        helper.setGone(R.id.error_view, false)
                        // Runs before setNewData, so the inner adapter clears its shown-rule state
                        // before the new rows are set.
                        couponsGroupListAdapter.clearAllShowRuleView()
                        couponsGroupListAdapter.setNewData(it.data.list)
                    }
                    // finishRefresh is called on both the success and the error path, so the
                    // refresh indicator stops whichever way the request ends.
                    refreshLayout.finishRefresh()
                }, {
                    helper.setGone(R.id.error_view, true)
                    refreshLayout.finishRefresh()
                })
            }

            // Load more is switched off a few lines below, so only onRefresh does any work.
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

        })
        helper?.getView<SmartRefreshLayout>(R.id.smartRefresh)?.setEnableLoadMore(false)
        // When the inner list has no rows, autoRefresh starts a refresh that runs onRefresh above
        // and loads the first page.
        if (couponsGroupListAdapter.data.isEmpty()) {
            helper?.getView<SmartRefreshLayout>(R.id.smartRefresh)?.autoRefresh()
        }
        helper?.getView<ImageView>(R.id.error_iv)?.setImageResource(R.drawable.coupon_list_empty_icon)
        helper?.setText(R.id.error_tv, com.chaos.module_common_business.R.string.coupon_list_record_empty)
        helper?.setText(R.id.refresh_tv, R.string.refresh)
        helper?.setBackgroundRes(R.id.refresh_tv, R.drawable.coupon_list_bottom_btn_bg)
        // The refresh button sends the same request as onRefresh directly, without going through
        // the refresh layout.
        helper?.getView<TextView>(R.id.refresh_tv)?.setOnClickListener {
            CommonApiLoader.couponListV2(item, 1, 100).subscribe({
                if (it.data.list.isEmpty()) {
                    helper.setGone(com.chaos.module_supper.R.id.error_view, true)
                    couponsGroupListAdapter.data.clear()
                    couponsGroupListAdapter.notifyDataSetChanged()
                } else {
                    helper.setGone(com.chaos.module_supper.R.id.error_view, false)
                    couponsGroupListAdapter.clearAllShowRuleView()
                    couponsGroupListAdapter.setNewData(it.data.list)
                }
                helper.getView<SmartRefreshLayout>(com.chaos.module_supper.R.id.smartRefresh).finishRefresh()
            }, {
                helper.setGone(com.chaos.module_supper.R.id.error_view, true)
            })
            helper.setGone(com.chaos.module_common_business.R.id.error_view, false)
        }
    }

}
