/*
 * Shows one column of the groupon home page as a pull-to-refresh list of either merchants or
 * articles, chosen by the column's type code. newInstance packs the column into the arguments that
 * initView reads back. Refresh and load-more both reset or advance pageNum and go through
 * requestPage to the view model. Its LiveData results come back through initViewObservable to
 * fillDdata or fillArticleData, which either show a single empty item or post converted rows to
 * the view model's finish events. The sort popup stores the chosen filter and triggers a refresh,
 * so the next request carries that filter's type.
 */
package com.chaos.module_groupon.home.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.extension.getGroupLocation
import com.chaos.module_groupon.common.utils.extension.setupFilterList
import com.chaos.module_groupon.common.view.GroupCommonListTopPopView
import com.chaos.module_groupon.databinding.GroupRecommendSubFragmentBinding
import com.chaos.module_groupon.home.adapter.HomeAdapter
import com.chaos.module_groupon.home.events.GroupRefreshRecyclerviewEvent
import com.chaos.module_groupon.home.model.ArticleListInfoBean
import com.chaos.module_groupon.home.model.ColumnInfoBean
import com.chaos.module_groupon.home.model.FiltterBean
import com.chaos.module_groupon.home.model.GroupHomeMultiBean
import com.chaos.module_groupon.home.viewmodel.GroupHomeViewModel
import com.chaos.module_groupon.merchant.model.Location
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.net_utils.net.BaseListData
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupRecommendSubFragment :
    BaseRefreshMvvmFragment<GroupRecommendSubFragmentBinding, GroupHomeViewModel, GroupHomeMultiBean>() {
    companion object {

        /**
         * Stores the column under "group_menu_id" and the flag under "first", the keys initView
         * reads back.
         */
        fun newInstance(
            menu: ColumnInfoBean,
            first: Boolean,
            location: Location
        ): GroupRecommendSubFragment {
            return GroupRecommendSubFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("group_menu_id", menu)
                    putSerializable("location", location)
                    putBoolean("first", first)
                }
            }
        }

        /**
         * Only ARTICLE changes behaviour, through isArticlePage; any other code, or a missing one,
         * gives the merchant list.
         */
        enum class ColumnType(val code: String) {
            MERCHANT("GCT001"),
            ARTICLE("GCT002"),
            RECOMMEND("GCT003")
        }
    }

    /**
     * When true, initData starts a refresh as soon as the view is ready.
     */
    private var bFirstPage: Boolean = false
    private var mMenu: ColumnInfoBean? = null
    private var selectedFiltterBean: FiltterBean? = null
    private var sortPopView: BasePopupView? = null
    /**
     * One-based page number sent as a string; the value 1 selects the refresh branch in both fill
     * methods.
     */
    private var pageNum: Int = 1;
    private var mLocation: Location? = getGroupLocation() //定位工具
    /**
     * Stays true until the base class calls onRevisible, so until then every onResume reloads.
     */
    private var _isFirst: Boolean = true
    /**
     * Replaced in initRecycleView by the adapter bound to the recycler view; onBindWrapRefresh
     * hands that instance to the base class.
     */
    private var homeAdapter: HomeAdapter = HomeAdapter()

    override fun onBindLayout(): Int {
        return R.layout.group_recommend_sub_fragment
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GroupRefreshRecyclerviewEvent) {
        // autoRefresh ends in onRefresh, so the event always reloads from page 1.
        mBinding?.refreshLayout?.autoRefresh()
    }

    override
    fun initView() {
        try {
            // If the arguments or the column are missing, the cast throws and is caught, leaving
            // mMenu null (merchant mode) and bFirstPage false.
            mMenu = arguments?.getSerializable("group_menu_id") as ColumnInfoBean
            bFirstPage = arguments?.getBoolean("first")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Article columns hide the sort, filter and classify bar.
        if (isArticlePage()) {
            mBinding?.llOptions?.visibility = View.GONE
        }

        clearStatus()
        initRecycleView()
        initSortPopView()
    }

    override fun initListener() {
        super.initListener()
        //排序
        mBinding?.tvSort?.let {
            // A tap closes an open popup; otherwise the popup is rebuilt so it shows the current
            // selection, then shown, and the parent's app bar is collapsed.
            it.clicks().subscribe {
                if (sortPopView != null && sortPopView!!.isShow) {
                    sortPopView?.dismiss()
                } else {
                    initSortPopView()
                    sortPopView?.show()
                    getGroupHomeFragment().appBarLayoutExpanded(false)
                }
            }
        }
        //筛选
        mBinding?.tvFilter?.let {
            it.clicks().subscribe {
            }
        }
        //分类
        mBinding?.tvClassify?.let {
            it.clicks().subscribe {
            }
        }
    }

    override fun initData() {
        if (bFirstPage) {
            mBinding?.refreshLayout?.autoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()

        // Also reloads whenever the list is empty, for example after a failed first load.
        if (_isFirst || homeAdapter.data.isNullOrEmpty()) {
            mBinding?.refreshLayout?.autoRefresh()
        }
    }

    override fun onRevisible() {
        super.onRevisible()
        _isFirst = false
    }

    override fun initViewObservable() {
        mViewModel.homeGuidDatas?.observe(this) {
            // The LiveData payload is cast unchecked to the list type each fill method expects.
            fillDdata(it.data as BaseListData<RecommendDataBean>?)
        }
        mViewModel.homeGuidArticleDatas?.observe(this) {
            fillArticleData(it.data as BaseListData<ArticleListInfoBean>?)
        }
    }

    private fun initRecycleView() {
        // Load-more starts switched off; the page-1 branches of the fill methods call
        // resetLoadMore once data arrives.
        mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        if (mBinding != null) {
            mBinding!!.recyclerview.layoutManager =
                if (isArticlePage()) GridLayoutManager(mActivity, 2) else LinearLayoutManager(
                    mActivity
                )
        }
        // A fresh adapter is bound here and then stored in homeAdapter, so later fills update the
        // adapter that is on screen.
        var adapter = HomeAdapter()
        adapter.bindToRecyclerView(mBinding?.recyclerview)
        // The size check guards against stale positions; ?.apply skips rows without the bean that
        // matches the page type.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.data.size > position && adapter.data[position] is GroupHomeMultiBean) {
                if (isArticlePage()) {
                    (adapter.data[position] as GroupHomeMultiBean).mArticleBean?.apply {
                        skipToArticleDetail(this!!)
                    }
                } else {
                    (adapter.data[position] as GroupHomeMultiBean).mHomeBean?.apply {
                        skipToMerchantDetail(this!!)
                    }
                }
            }
        }

        homeAdapter = adapter
    }

    /**
     * Both detail screens receive the bean as a serializable extra under "data".
     */
    private fun skipToMerchantDetail(data: RecommendDataBean) {
        RouterUtil.navigateTo(
            mRouter.build("/group/merchant_detail").withSerializable("data", data)
        )
    }

    private fun skipToArticleDetail(data: ArticleListInfoBean) {
        RouterUtil.navigateTo(
            mRouter.build("/group/article_detail").withSerializable("data", data)
        )
    }

    /**
     * On page 1 an empty or null result finishes the refresh, shows one empty item and returns
     * without posting an event. Otherwise each bean becomes a HomeItem row and the list goes to
     * finishRefreshEvent on page 1 or to finishLoadmoreEvent on later pages.
     */
    private fun fillDdata(datas: BaseListData<RecommendDataBean>?) {
        clearStatus()
        val list = ArrayList<GroupHomeMultiBean>()
        //刷新
        if (pageNum == 1) {
            resetLoadMore()
            if (datas?.list.isNullOrEmpty()) {
                mBinding?.refreshLayout?.finishRefresh()
                homeAdapter.setNewData(arrayListOf(GroupHomeMultiBean().EmptyItem()))
                return
            }
            datas?.list?.forEachIndexed { index, recommendDataBean ->
                list.add(GroupHomeMultiBean().HomeItem(datas!!.list[index], 4))
            }
            mViewModel.finishRefreshEvent?.postValue(list)
        } else {
            datas?.list?.forEachIndexed { index, recommendDataBean ->
                list.add(GroupHomeMultiBean().HomeItem(datas!!.list[index], 4))
            }
            mViewModel.finishLoadmoreEvent?.postValue(list)
            //已经是最后一页了，就不需要加载更多了
            if (datas?.list?.size == 0 || datas?.list.isNullOrEmpty()) {
                pageNum--
            }
        }
    }

    private fun fillArticleData(datas: BaseListData<ArticleListInfoBean>?) {
        clearStatus()
        val list = ArrayList<GroupHomeMultiBean>()
        //刷新
        if (pageNum == 1) {
            resetLoadMore()
            if (datas?.list.isNullOrEmpty()) {
                // An empty result is shown in a single-column linear layout; non-empty first pages
                // switch to a two-column staggered grid.
                mBinding?.recyclerview?.layoutManager =
                    LinearLayoutManager(mActivity)
                mBinding?.refreshLayout?.finishRefresh()
                homeAdapter.setNewData(arrayListOf(GroupHomeMultiBean().EmptyItem()))
                return
            }
            mBinding?.recyclerview?.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            datas?.list?.forEachIndexed { index, recommendDataBean ->
                list.add(GroupHomeMultiBean().HomeItem(datas!!.list[index]))
            }
            mViewModel.finishRefreshEvent?.postValue(list)
        } else {
            datas?.list?.forEachIndexed { index, recommendDataBean ->
                list.add(GroupHomeMultiBean().HomeItem(datas!!.list[index]))
            }
            mViewModel.finishLoadmoreEvent?.postValue(list)
            //已经是最后一页了，就不需要加载更多了
            if (datas?.list?.size == 0 || datas?.list.isNullOrEmpty()) {
                // Same rollback as in fillDdata, so an empty later page is requested again on the
                // next load-more.
                pageNum--
            }
        }
    }

    /**
     * Builds the sort options, takes the first option as the default when nothing is selected yet,
     * and anchors the popup to the parent's target view.
     */
    private fun initSortPopView() {
        val datas = ArrayList<FiltterBean>()
        datas.setupFilterList(mActivity)

        context?.let {
            if (selectedFiltterBean == null) selectedFiltterBean = datas[0]
            sortPopView = XPopup.Builder(it).atView(getGroupHomeFragment().getPopTargetView())
                .setPopupCallback(object : SimpleCallback() {}).asCustom(
                    GroupCommonListTopPopView(it, datas,
                        selectedFiltterBean,
                        object : GroupCommonListTopPopView.ISelect {
                            override fun onSelect(position: Int, bean: FiltterBean) {
                                selectedFiltterBean = bean

                                mBinding?.tvSort?.apply {
                                    text = bean.name
                                    // The label turns grey when the default (first) option is
                                    // picked and red for any other option.
                                    if (datas[0].type == bean.type) {
                                        setTextColor(
                                            resources.getColor(
                                                R.color.color_666666
                                            )
                                        )
                                    } else {
                                        setTextColor(
                                            resources.getColor(
                                                R.color.color_FFFC2040
                                            )
                                        )
                                    }
                                }
                                // Reloads page 1 so requestPage sends the new filter type.
                                mBinding?.refreshLayout?.autoRefresh()
                            }
                        })
                )
        }
    }

    fun scrollTop() {
        mBinding?.recyclerview?.scrollToPosition(0)
    }

    private fun getGroupHomeFragment(): GroupHomeFragment {
        // This fragment must be a child of GroupHomeFragment; otherwise the cast throws.
        return parentFragment as GroupHomeFragment
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        requestPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // fillDdata and fillArticleData decrement this again when the page comes back empty.
        pageNum++;
        requestPage()
    }

    /** Asks for page [pageNum] of the column's articles or stores, as refresh and load-more both do. */
    private fun requestPage() {
        var lat = mLocation?.lat
        var lon = mLocation?.lon
        // When both coordinates are missing, "0.0" is sent for each so the request still carries
        // coordinates.
        if (mLocation?.lat.isNullOrEmpty() && mLocation?.lon.isNullOrEmpty()) {
            lat = "0.0"
            lon = "0.0"
        }
        if (isArticlePage()) {
            mViewModel.getHomePageArticleList(
                mMenu?.columnCode,
                mMenu?.columnType?.code,
                lat!!,
                lon!!,
                selectedFiltterBean?.type ?: "GUST001", pageNum.toString()
            )
        } else mViewModel.getHomePageStoreList(
            mMenu?.columnCode,
            mMenu?.columnType?.code,
            lat!!,
            lon!!,
            selectedFiltterBean?.type ?: "GUST001", pageNum.toString()
        )
    }

    override fun onBindWrapRefresh(): WrapRefresh {
        // Requires the binding to exist; pairs the refresh layout with the on-screen adapter for
        // the base class.
        return WrapRefresh(mBinding!!.refreshLayout, homeAdapter)
    }

    private fun isArticlePage(): Boolean {
        // A missing column or type falls back to the merchant code, so only an explicit article
        // code returns true.
        val code = mMenu?.columnType?.code ?: ColumnType.MERCHANT.code
        return code == ColumnType.ARTICLE.code
    }

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = false
}
