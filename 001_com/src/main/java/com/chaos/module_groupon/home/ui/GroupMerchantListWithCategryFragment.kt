/*
 * Shows a paged, pull-to-refresh list of merchants for one category. initData, onRefresh and
 * onLoadMore ask the view model for a page using the category, pageNum and a fixed location. Each
 * result arrives through the merchantByCode LiveData in fillDdata. fillDdata wraps every merchant
 * as a GroupHomeMultiBean and posts the list to the refresh event or the load-more event,
 * depending on pageNum. pageNum is shared by the requests and the result handling, so its value
 * when a response arrives decides how that response is treated.
 */
package com.chaos.module_groupon.home.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.extension.getGroupLocation
import com.chaos.module_groupon.common.view.GroupCustomEmptyStatus
import com.chaos.module_groupon.common.view.NetErrorStatus
import com.chaos.module_groupon.databinding.FragmentGroupMerchantListWithCategryBinding
import com.chaos.module_groupon.home.adapter.HomeAdapter
import com.chaos.module_groupon.home.model.GroupHomeMultiBean
import com.chaos.module_groupon.home.viewmodel.GroupHomeViewModel
import com.chaos.module_groupon.merchant.model.Location
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.net_utils.net.BaseListData
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout

class GroupMerchantListWithCategryFragment :
    BaseRefreshMvvmFragment<FragmentGroupMerchantListWithCategryBinding, GroupHomeViewModel, GroupHomeMultiBean>() {
    @JvmField
    var mCategory: String? = ""
    @JvmField
    var mTitle: String? = ""
    /**
     * The page index starts at 1. It is reset on refresh, incremented before each load-more
     * request, and stepped back when a load-more page comes back empty.
     */
    private var pageNum: Int = 1
    /**
     * initView replaces this with the adapter it binds to the recycler view. onBindWrapRefresh
     * uses whichever instance this field holds when it is called.
     */
    var mAdater = HomeAdapter()
    /**
     * The location is taken once when the fragment is built, and every page request reuses it.
     */
    private val location: Location = getGroupLocation()

    override fun onBindLayout(): Int = R.layout.fragment_group_merchant_list_with_categry

    override fun onBindViewModel(): Class<GroupHomeViewModel> = GroupHomeViewModel::class.java

    override fun initViewObservable() {
        mViewModel.merchantByCode?.observe(this, Observer {
            @Suppress("UNCHECKED_CAST")
            fillDdata(it.data as BaseListData<RecommendDataBean>?)
        })
    }

    override fun initView() {
        clearStatus()
        mBinding?.run {
            backImg.clicks().subscribe { pop() }
            searchIv.clicks().subscribe { skipToSearch() }
            // The list starts with load-more marked as finished. fillDdata calls resetLoadMore
            // when a first page arrives.
            refreshLayout?.finishLoadMoreWithNoMoreData()
            recyclerView?.layoutManager = LinearLayoutManager(mActivity)
            titleTv?.text = mTitle
        }

        val adapter = HomeAdapter()
        adapter.bindToRecyclerView(mBinding?.recyclerView)


        // The size check and type check keep a stale position or a non-merchant row from opening
        // the detail screen.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.data.size > position && adapter.data[position] is GroupHomeMultiBean) {
                (adapter.data[position] as GroupHomeMultiBean).mHomeBean?.let { skipToMerchantDetail(it) }
            }
        }
        mAdater = adapter
    }

    override fun initData() {
        mViewModel.gerMerchantListByCode(mCategory ?: "", pageNum.toString(),location)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        mViewModel.gerMerchantListByCode(mCategory ?: "", pageNum.toString(),location)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number goes up before the request. For example, after page 1 has loaded, a
        // load-more asks for page "2".
        pageNum++
        mViewModel.gerMerchantListByCode(mCategory ?: "", pageNum.toString(),location)
    }

    override fun initListener() {
        super.initListener()
    }

    private fun fillDdata(datas: BaseListData<RecommendDataBean>?) {
        clearStatus()

        val list = mutableListOf<GroupHomeMultiBean>()
        // On the first page, an empty result shows a single EmptyItem placeholder, finishes the
        // refresh and returns without posting finishRefreshEvent.
        if (pageNum == 1) {
            resetLoadMore()

            if (datas?.list.isNullOrEmpty()) {
                mBinding?.refreshLayout?.finishRefresh()
                mAdater.setNewData(arrayListOf(GroupHomeMultiBean().EmptyItem()))
                return
            }


            datas?.list?.forEachIndexed { index, recommendDataBean ->
                list.add(GroupHomeMultiBean().HomeItem(datas.list[index]))
            }

            // Items reach the list through the view model's event, not by calling the adapter
            // directly.
            mViewModel.finishRefreshEvent?.postValue(list)
        } else {
            datas?.list?.forEachIndexed { index, recommendDataBean ->
                list.add(GroupHomeMultiBean().HomeItem(datas.list[index]))
            }
            mViewModel.finishLoadmoreEvent?.postValue(list)
            // An empty load-more page undoes the increment. For example, if page 3 is empty,
            // pageNum goes back to 2, so the next load-more asks for page 3 again.
            if (datas?.list.isNullOrEmpty()) {
                pageNum--
            }
        }
    }

    private fun skipToMerchantDetail(data: RecommendDataBean) {
        // The merchant bean goes to the detail route as a Serializable extra under "data".
        RouterUtil.navigateTo(mRouter.build("/group/merchant_detail").withSerializable("data", data))
    }

    private fun skipToSearch() {
        RouterUtil.navigateTo(mRouter.build("/group/search"))
    }

    override fun getEmptyStatus(): Callback {
        return GroupCustomEmptyStatus()
    }

    override fun getErrorStatus(): Callback {
        return NetErrorStatus()
    }

    /**
     * This needs the binding to exist when it is called, because of the !! on refreshLayout.
     */
    override fun onBindWrapRefresh() =
        WrapRefresh(mBinding?.refreshLayout!!, mAdater)

    override fun enableSwipeBack(): Boolean = false

    override fun enableSimplebar(): Boolean = false
}
