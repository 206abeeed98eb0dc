/*
 * Shows the friends bound to the promoter as a paged list with pull-to-refresh and load-more.
 * Refresh requests page 1 and load-more requests the next page, both through the view model. One
 * observer handles every page. It replaces the list for page 1 and appends to it otherwise, then
 * closes the refresh or load-more animation. The shared pageNum counter is stepped back when a
 * later page fails or comes back rejected, so the next load-more asks for the same page again.
 */
package com.chaos.module_coolcash.international.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_coolcash.databinding.FragmentPromoterBindingDetailBinding
import com.chaos.module_coolcash.international.adapter.PromoterBindingAdapter
import com.chaos.module_coolcash.international.model.BindingFriendBean
import com.chaos.module_coolcash.international.model.PromoterBindingDetailResponse
import com.chaos.module_coolcash.international.viewmodel.PromoterBindingViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class PromoterBindingDetailFragment : BaseMvvmFragment<FragmentPromoterBindingDetailBinding, PromoterBindingViewModel>() {

    /**
     * Created in initView; null before that, so earlier adapter calls do nothing.
     */
    var mAdapter: PromoterBindingAdapter? = null

    /**
     * Sent to the view model as a string, unchanged on every request.
     */
    var pageSize = "25"
    /**
     * Holds the page last requested, not the last one received; the observers use it to tell a
     * first page from a later one.
     */
    var pageNum = 1


    override fun initViewObservable() {
        mViewModel?.promoterBindingDetailLiveData?.observe(this){
            clearStatus()
            val data = it.data as PromoterBindingDetailResponse?
            var dataList: List<BindingFriendBean>? = null
            dataList = data?.list

            // Page 1 replaces the whole list, so a refresh drops any pages loaded before it.
            if (pageNum == 1) {
                if (dataList.isNullOrEmpty()) {
                    mAdapter?.setNewData(dataList)
                    // An empty first page is closed with no-more-data set, so load-more stays off
                    // until the next refresh.
                    mBinding?.recordRefresh?.finishRefresh(0, true, true)
                    mAdapter?.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_record_internation, null))
                } else {
                    val validate = ValidateUtils.isValidate(dataList ?: emptyList<BindingFriendBean>())
                    // Whether more pages may follow depends only on ValidateUtils accepting this
                    // page.
                    mBinding?.recordRefresh?.finishRefresh(0, true, !validate)
                    mAdapter?.setNewData(dataList)
                }
            } else {
                // A later page is appended. The adapter keeps its earlier rows even when this page
                // is null.
                val data = it.data as PromoterBindingDetailResponse?
                if (data?.list != null) {
                    data.list?.let { it1 -> mBinding?.recordRefresh?.finishLoadMore() }
                    data.list?.let { it1 -> mAdapter?.addData(it1) }
                }
                val validateList = ValidateUtils.isValidate((it.data as PromoterBindingDetailResponse?)?.list)
                // Calls finishLoadMore a second time, this time setting no-more-data from the same
                // ValidateUtils check.
                mBinding?.recordRefresh?.finishLoadMore(0, true, !validateList)
                val validateListResult =
                    ValidateUtils.isValidate((it.data as PromoterBindingDetailResponse?)?.list)
                // step the page back when nothing came back for it
                if (!validateListResult) {
                    pageNum--
                }

            }

        }
        mViewModel?.errorLiveData?.observe(this) {
            clearStatus()
            // For example, if loading page 3 fails, pageNum goes back to 2 and the next load-more
            // requests 3 again. A failed page 1 keeps pageNum at 1.
            if (pageNum > 1) {
                pageNum--
                mBinding?.recordRefresh?.finishLoadMore(false)
            }
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true,
            ).show()
        }
    }

    override fun onBindLayout() = R.layout.fragment_promoter_binding_detail

    override fun initView() {
        clearStatus()
        setTitle(R.string.promoter_binding_detail)
        mAdapter = PromoterBindingAdapter()
        mBinding?.apply {
            friendRv.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
        }
    }

    override fun initData() {
        // Starts the refresh animation, which calls onRefresh below and so makes the first
        // request.
        mBinding?.recordRefresh?.autoRefresh()
    }
    override fun initListener() {
        super.initListener()
        mBinding?.recordRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter is raised before the request. Both observers step it back when that
                // page fails.
                pageNum += 1
                mViewModel?.getPromoterBindingDetail(pageNum.toString(), pageSize)
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel?.getPromoterBindingDetail(pageNum.toString(), pageSize)
            }
        })
    }

}
