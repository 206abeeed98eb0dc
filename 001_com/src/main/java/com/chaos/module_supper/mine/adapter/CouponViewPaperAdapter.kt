/*
 * Shows one paged coupon list per CouponBusinessLineBean inside a paged view, with a row of filter
 * chips above each list. convert binds a page: it sets chip states from the item's topFilter,
 * creates a nested CouponListAdapter and hooks up the refresh layout, the chips and the retry
 * button. All of these lead into getDataList, which fetches a page through
 * CommonApiLoader.couponListV2. The result fills the nested adapter, finishes the refresh or
 * load-more, and sets the error view. State lives on the item itself (pageNum, topFilter and the
 * search fields) and is changed before each request, then rolled back if a later page comes back
 * empty or fails.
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
import com.google.android.material.chip.Chip
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import com.chaos.lib_common.utils.ValidateUtils

/**
 * Each adapter row is a whole coupon page, not a single coupon. The bL and currentFragment values
 * given here are handed to every nested CouponListAdapter it builds.
 */
@NBSInstrumented
class CouponViewPaperAdapter(bL: String = "", var currentFragment: Fragment? = null) :
    BaseQuickAdapter<CouponBusinessLineBean, BaseViewHolder>(R.layout.coupon_viewpaper_item) {
    /**
     * This is passed on to each nested list adapter at bind time, so set it before the items are
     * bound.
     */
    var fragment: Fragment? = null
    private val mBl = bL
    /**
     * This is the host callback for the "search more" icon. When it is null, the icon click and
     * the search-view update after a filter change do nothing.
     */
    var mSearchMore: SearchMore? = null
    /**
     * The position must have a bound holder, because the looked-up view is cast to a non-null
     * SmartRefreshLayout.
     */
    fun refresh(pos: Int) {
        val smartRefreshLayout: SmartRefreshLayout = this.getViewByPosition(pos, R.id.smartRefresh) as SmartRefreshLayout
        smartRefreshLayout.autoRefresh()
    }

    /**
     * This overload searches the given RecyclerView instead of the adapter's own, and it can
     * return null.
     */
    fun getRecyclerView(recyclerView: RecyclerView, pos: Int): RecyclerView? {
        return this.getViewByPosition(recyclerView, pos, R.id.recyclerView) as RecyclerView?
    }

    /**
     * This flag controls whether the search chips and the more-search icon are visible, and it
     * also decides whether resetMoreSearchData clears businessLine.
     */
    private var enableSearch = true
    fun disableSearch() {
        enableSearch = false
        // Only item 0 is rebound here. Other pages pick up the new flag the next time they are
        // bound.
        notifyItemChanged(0);
    }

    /**
     * A new CouponListAdapter is built on every bind, and the listeners below capture it. A rebind
     * therefore replaces the previous list adapter and the previous listeners together.
     */
    override fun convert(helper: BaseViewHolder?, item: CouponBusinessLineBean) {
        var couponVPListAdapter = CouponListAdapter(bL = mBl, currentFragment = currentFragment)
        helper?.setGone(R.id.chip_wowcar, enableSearch)
        helper?.setGone(R.id.chip_yumnow, enableSearch)
        helper?.setGone(R.id.chip_tinnum, enableSearch)
        helper?.setGone(R.id.chip_phoneup, enableSearch)
        helper?.setGone(R.id.chip_game, enableSearch)
        helper?.setGone(R.id.chip_hotel, enableSearch)
        helper?.setGone(R.id.chip_ota, enableSearch)
        helper?.setGone(R.id.chip_group, enableSearch)
        helper?.setGone(R.id.chip_travel, enableSearch)
        helper?.setGone(R.id.igv_search_more, enableSearch)
        // All chips are unchecked first, because holders are reused; without this a chip checked
        // for an earlier item would stay checked.
        helper?.getView<Chip>(R.id.chip_one)?.isChecked = false
        helper?.getView<Chip>(R.id.chip_two)?.isChecked = false
        helper?.getView<Chip>(R.id.chip_three)?.isChecked = false
        helper?.getView<Chip>(R.id.chip_wowcar)?.isChecked = false
        helper?.getView<Chip>(R.id.chip_yumnow)?.isChecked = false
        helper?.getView<Chip>(R.id.chip_tinnum)?.isChecked = false
        helper?.getView<Chip>(R.id.chip_phoneup)?.isChecked = false
        helper?.getView<Chip>(R.id.chip_game)?.isChecked = false
        helper?.getView<Chip>(R.id.chip_hotel)?.isChecked = false
        helper?.getView<Chip>(R.id.chip_ota)?.isChecked = false
        helper?.getView<Chip>(R.id.chip_group)?.isChecked = false
        helper?.getView<Chip>(R.id.chip_travel)?.isChecked = false
        // Any topFilter value that is not listed leaves every chip unchecked. For example, "22"
        // checks chip_ota, while null or "99" checks none.
        when (item.topFilter) {
            // 按 topFilter 选中对应的分类 chip
            "10" -> helper?.getView<Chip>(R.id.chip_one)?.isChecked = true
            "11" -> helper?.getView<Chip>(R.id.chip_two)?.isChecked = true
            "12" -> helper?.getView<Chip>(R.id.chip_three)?.isChecked = true
            "13" -> helper?.getView<Chip>(R.id.chip_yumnow)?.isChecked = true
            "14" -> helper?.getView<Chip>(R.id.chip_tinnum)?.isChecked = true
            "15" -> helper?.getView<Chip>(R.id.chip_phoneup)?.isChecked = true
            "16" -> helper?.getView<Chip>(R.id.chip_game)?.isChecked = true
            "17" -> helper?.getView<Chip>(R.id.chip_hotel)?.isChecked = true
            "18" -> helper?.getView<Chip>(R.id.chip_group)?.isChecked = true

            "22" -> helper?.getView<Chip>(R.id.chip_ota)?.isChecked = true
            "24" -> helper?.getView<Chip>(R.id.chip_travel)?.isChecked = true
            "26" -> helper?.getView<Chip>(R.id.chip_wowcar)?.isChecked = true
        }

        // Each chip passes its own filter code. The code in each click handler must match the code
        // mapped to that chip in the when above, or a reselected page would show a different chip
        // than the one that loaded it.
        helper?.getView<Chip>(R.id.chip_one)?.setOnClickListener {
            setTopFilterRefresh(it as Chip, "10", item, helper, couponVPListAdapter)
        }

        helper?.getView<Chip>(R.id.chip_two)?.setOnClickListener {
            setTopFilterRefresh(it as Chip, "11", item, helper, couponVPListAdapter)
        }

        helper?.getView<Chip>(R.id.chip_three)?.setOnClickListener {
            setTopFilterRefresh(it as Chip, "12", item, helper, couponVPListAdapter)
        }

        helper?.getView<Chip>(R.id.chip_wowcar)?.setOnClickListener {
            setTopFilterRefresh(it as Chip, "26", item, helper, couponVPListAdapter)
        }

        helper?.getView<Chip>(R.id.chip_yumnow)?.setOnClickListener {
            setTopFilterRefresh(it as Chip, "13", item, helper, couponVPListAdapter)
        }

        helper?.getView<Chip>(R.id.chip_tinnum)?.setOnClickListener {
            setTopFilterRefresh(it as Chip, "14", item, helper, couponVPListAdapter)
        }

        helper?.getView<Chip>(R.id.chip_phoneup)?.setOnClickListener {
            setTopFilterRefresh(it as Chip, "15", item, helper, couponVPListAdapter)
        }

        helper?.getView<Chip>(R.id.chip_game)?.setOnClickListener {
            setTopFilterRefresh(it as Chip, "16", item, helper, couponVPListAdapter)
        }

        helper?.getView<Chip>(R.id.chip_hotel)?.setOnClickListener {
            setTopFilterRefresh(it as Chip, "17", item, helper, couponVPListAdapter)
        }
        helper?.getView<Chip>(R.id.chip_ota)?.setOnClickListener {
            setTopFilterRefresh(it as Chip, "22", item, helper, couponVPListAdapter)
        }
        helper?.getView<Chip>(R.id.chip_group)?.setOnClickListener {
            setTopFilterRefresh(it as Chip, "18", item, helper, couponVPListAdapter)
        }
        helper?.getView<Chip>(R.id.chip_travel)?.setOnClickListener {
            setTopFilterRefresh(it as Chip, "24", item, helper, couponVPListAdapter)
        }
        // The icon only asks the host to show its search UI. Nothing is fetched here.
        helper?.getView<View>(R.id.igv_search_more)?.setOnClickListener {
            mSearchMore?.show()
        }

        couponVPListAdapter.fragment = fragment

        helper?.getView<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(context)
        }
        helper?.getView<RecyclerView>(R.id.recyclerView)?.adapter = couponVPListAdapter

        // Load more advances pageNum before the fetch, and getDataList takes it back by one on an
        // empty page or a failure. A pull-to-refresh always starts over at page 1.
        helper?.getView<SmartRefreshLayout>(R.id.smartRefresh)
            ?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    item.pageNum = item.pageNum + 1
                    getDataList(helper, item, couponVPListAdapter)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    item.pageNum = 1
                    getDataList(helper, item, couponVPListAdapter)
                }
            })
        // An empty list adapter triggers an automatic first load. This includes the list adapter
        // just created above.
        if (couponVPListAdapter.data.isEmpty()) {
            helper?.getView<SmartRefreshLayout>(R.id.smartRefresh)?.autoRefresh()
        }

        // These lines reset the empty-state view to its defaults on every bind, because
        // getDataList may have changed the text and the retry button's visibility for an earlier
        // item.
        helper?.getView<ImageView>(com.chaos.module_supper.R.id.error_iv)?.apply {
            setImageResource(com.chaos.module_supper.R.drawable.coupon_list_empty_icon)
        }
        helper?.setText(com.chaos.module_supper.R.id.error_tv, com.chaos.module_supper.R.string.coupon_list_empty_content)
        helper?.setText(com.chaos.module_supper.R.id.refresh_tv, com.chaos.module_supper.R.string.refresh)
        helper?.setGone(com.chaos.module_supper.R.id.refresh_tv, false)

        helper?.setBackgroundRes(com.chaos.module_supper.R.id.refresh_tv, R.drawable.coupon_list_bottom_btn_bg)
        helper?.getView<TextView>(com.chaos.module_supper.R.id.refresh_tv)?.apply {
            // The retry button reloads from page 1, the same way a pull-to-refresh does.
            setOnClickListener {
                item.pageNum = 1
                getDataList(helper, item, couponVPListAdapter)
            }
        }

    }

    /**
     * The response handlers write to the holder and the nested adapter captured at the time of the
     * call. All paging decisions are read from item.pageNum, which the caller has already set.
     */
    private fun getDataList(
        helper: BaseViewHolder?,
        item: CouponBusinessLineBean,
        couponVPListAdapter: CouponListAdapter
    ) {
        CommonApiLoader.couponListV2(item, item.pageNum, item.pageSize)
            .subscribe({ baseResponse ->
                run {
                    // An empty page means different things by page. On page 1 the result really is
                    // empty, and the list is cleared. On later pages it means the end of the data
                    // has been reached.
                    if (baseResponse.data.list.isEmpty()) {
                        if (item.pageNum == 1) {
                            helper?.getView<SmartRefreshLayout>(com.chaos.module_supper.R.id.smartRefresh)?.resetNoMoreData();//恢复非最后一页状态
                            helper?.getView<SmartRefreshLayout>(com.chaos.module_supper.R.id.smartRefresh)?.finishRefresh(
                                0, true, ValidateUtils.isValidate(baseResponse.data.list).not()
                            )
                            helper?.setGone(com.chaos.module_supper.R.id.error_view, true)
                            helper?.setGone(com.chaos.module_supper.R.id.refresh_tv, false)
                            try {
                                // Existing rows are cleared so that a filter with no results does
                                // not keep showing the previous filter's coupons.
                                couponVPListAdapter.getData().clear()
                                couponVPListAdapter.notifyDataSetChanged()
                            } catch (e: Exception) {

                            }
                            // When item.total is "0", the general empty text is shown. Any other
                            // total shows the "type not available" text instead.
                            if ("0" == item.total) {
                                helper?.setText(
                                    com.chaos.module_supper.R.id.error_tv,
                                    com.chaos.module_supper.R.string.coupon_list_empty_content
                                )
                            } else {
                                helper?.setText(
                                    com.chaos.module_supper.R.id.error_tv,
                                    com.chaos.module_supper.R.string.coupon_coupon_type_not_available
                                )
                            }
                        } else {
                            helper?.getView<SmartRefreshLayout>(com.chaos.module_supper.R.id.smartRefresh)
                                ?.finishLoadMore(
                                    0, true, ValidateUtils.isValidate(baseResponse.data.list).not()
                                )
                            // Example: on page 2, a load-more moves pageNum to 3. If page 3 comes
                            // back empty, pageNum returns to 2, so the next load-more asks for
                            // page 3 again.
                            item.pageNum = item.pageNum - 1 //加载到底，之后的重试请求返回空则恢复原始pagenum
                        }
                    } else {

                        helper?.setGone(com.chaos.module_supper.R.id.error_view, false)
                        // This runs for both first and later pages before the rows are replaced or
                        // appended.
                        couponVPListAdapter.clearAllShowRuleView()
                        //如果是第一页,那么数据需要清空
                        if (item.pageNum == 1) {
                            helper?.getView<SmartRefreshLayout>(com.chaos.module_supper.R.id.smartRefresh)?.resetNoMoreData();//恢复非最后一页状态
                            helper?.getView<SmartRefreshLayout>(com.chaos.module_supper.R.id.smartRefresh)?.finishRefresh(
                                0, true, ValidateUtils.isValidate(baseResponse.data.list).not()
                            )
                            // setNewData replaces the rows for page 1, and addData below appends
                            // the rows of later pages.
                            couponVPListAdapter.setNewData(baseResponse.data.list)

                        } else {
                            couponVPListAdapter.addData(baseResponse.data.list)
                            helper?.getView<SmartRefreshLayout>(com.chaos.module_supper.R.id.smartRefresh)
                                ?.finishLoadMore(
                                    0, true, ValidateUtils.isValidate(baseResponse.data.list).not()
                                )
                        }
                    }

                }
            }, { e ->
                run {
                    // A failed load-more rolls pageNum back by one, for example from 4 to 3, so a
                    // retry asks for the same page. A failed page 1 only finishes the refresh,
                    // marking it unsuccessful.
                    if (item.pageNum != 1) {
                        item.pageNum = item.pageNum - 1 //请求失败则恢复原始pagenum
                        helper?.getView<SmartRefreshLayout>(com.chaos.module_supper.R.id.smartRefresh)?.finishLoadMore(
                            0, false, false
                        )
                    } else {
                        helper?.getView<SmartRefreshLayout>(com.chaos.module_supper.R.id.smartRefresh)?.resetNoMoreData();//恢复非最后一页状态
                        helper?.getView<SmartRefreshLayout>(com.chaos.module_supper.R.id.smartRefresh)?.finishRefresh(
                            0, false, false
                        )
                    }

                    var data = couponVPListAdapter.data
                    // The network error view appears only when no rows are shown, so a failed
                    // load-more keeps the coupons already listed.
                    if (data.isEmpty()) {
                        //全局请求失败，当无数据才显示
                        helper?.setGone(com.chaos.module_supper.R.id.error_view, true)
                        helper?.setText(
                            com.chaos.module_supper.R.id.error_tv, com.chaos.module_supper.R.string.empty_view_no_net
                        )
                        helper?.setGone(com.chaos.module_supper.R.id.refresh_tv, true)
                    }
                }
            })
        // This runs right after subscribing, so the error view is hidden while the request is
        // pending. It uses the common-business R id for error_view.
        helper?.setGone(com.chaos.module_common_business.R.id.error_view, false)
    }


    /**
     * This handles a chip tap. Reselecting the current filter does nothing; choosing a new filter
     * resets the search fields and reloads from page 1.
     */
    private fun setTopFilterRefresh(
        chip: Chip,
        topFilter: String,
        item: CouponBusinessLineBean,
        helper: BaseViewHolder?,
        c: CouponListAdapter
    ) {
        // The chip is forced to checked, because a tap toggles a checkable chip and would
        // otherwise uncheck the filter that is already selected.
        chip.isChecked = true
        if (item.topFilter == topFilter) {
            return
        }
        item.topFilter = topFilter
        resetMoreSearchData(item)
        mSearchMore?.updateSearchView()
        helper?.setGone(com.chaos.module_common_business.R.id.error_view, false)
        // Only the refresh animation plays here, so onRefresh does not fire. The single fetch is
        // the getDataList call below.
        helper?.getView<SmartRefreshLayout>(R.id.smartRefresh)?.autoRefreshAnimationOnly()
        item.pageNum = 1
        getDataList(helper, item, c)
    }

    /**
     * This resets the search fields on the item to fixed values after a top-filter change.
     * businessLine is cleared only while search is enabled; otherwise it is kept as it is.
     */
    private fun resetMoreSearchData(item: CouponBusinessLineBean) {
        item.sceneType = "9"
        if (enableSearch) {
            item.businessLine = ""
        }
        item.orderBy = "10"

    }

    /**
     * The host implements this interface. show is called from the more-search icon, and
     * updateSearchView is called after each filter change that resets the search fields.
     */
    interface SearchMore {
        fun show()

        fun updateSearchView()
    }

}
