/*
 * Shows a paged list of estimated income records under a balance header. initData fetches the
 * balance only when none arrived through the route arguments, and then requests page 1 of the
 * list. Pull-to-refresh and load-more change pageNum before each request. The estimatedBeanList
 * observer reads pageNum to decide whether to replace the rows or append them, so pageNum must
 * stay in step with the last page requested. Tapping a row opens the profit detail screen for that
 * record's objId.
 */
package com.chaos.module_shop.store.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopEstimateIncomeRecordBinding
import com.chaos.module_shop.store.adapter.EstimatedAdapter
import com.chaos.module_shop.store.model.EstimatedBean
import com.chaos.module_shop.store.model.EstimatedBeanList
import com.chaos.module_shop.store.model.WithdrawalIncomeBean
import com.chaos.module_shop.store.viewmodel.SellerProfitDetailViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class EstimateIncomeFragment : BaseMvvmFragment<ShopEstimateIncomeRecordBinding, SellerProfitDetailViewModel>() {

    var commissionRecordAdapter: EstimatedAdapter? = null
    // Filled from the "commission_balance" argument by the ARouter injector
    @JvmField
    var amount: Price? = null

    override fun onBindLayout(): Int {
        return R.layout.shop_estimate_income_record
    }

    override fun initView() {
        setTitle(getString(R.string.estimate_income_record))
        mBinding?.tvAssets?.text = formatPrice(amount)
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        commissionRecordAdapter = EstimatedAdapter()
        // The adapter is bound to the RecyclerView here, so the empty view set at the end of
        // initView has a list to attach to.
        commissionRecordAdapter!!.bindToRecyclerView(mBinding?.recyclerView)
        // The clicked item is cast to EstimatedBean, and its objId is passed on as
        // settlement_income_id.
        commissionRecordAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            RouterUtil.navigateTo(ARouter.getInstance().build("/shop/profit_detail").withString("settlement_income_id", (adapter.data[position] as EstimatedBean).objId), 0)
        })
        // Shown by the adapter whenever it holds no rows, for example after a first page that came
        // back empty.
        var recycleEmptyView = RecycleEmptyView(context!!)
        recycleEmptyView.setNoDataImageResource(R.mipmap.empty)
        recycleEmptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        recycleEmptyView.setImageViewWH(178f, 127f)
        recycleEmptyView.setShowType(RecycleEmptyView.NO_DATA)
        commissionRecordAdapter!!.emptyView = recycleEmptyView
    }

    override fun initData() {
        showLoadingView()
        // The withdrawalIncomeBean observer below sets amount and fills tvAssets once this request
        // returns.
        if (amount == null) {
            mViewModel?.getWithdrawalIncome()
        }
        mViewModel?.getEstimatedList(pageNum, pageSize)
    }

    /**
     * Page numbers start at 1; initData, the refresh listener and the list observer all read and
     * change this value.
     */
    var pageNum = 1
    var pageSize = 20

    override fun initListener() {
        super.initListener()
        mBinding?.tvExplain?.clicks()?.subscribe {
            RouterUtil.navigateTo(ARouter.getInstance().build("/mall/webview_container")
                    .withString("webUrl", WebApis.webBase + "h5/supplier-commission/accrued-income-explain"), 0)
        }

        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Pre-increment means the request asks for the next page; for example, from
                // pageNum 3 it requests page 4.
                mViewModel.getEstimatedList(++pageNum, pageSize)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the observer treat the response as a fresh first page and
                // replace the rows rather than append them.
                pageNum = 1
                mViewModel.getEstimatedList(pageNum, pageSize)
            }

        })
    }

    override fun initViewObservable() {
        mViewModel?.estimatedBeanList?.observe(this, Observer {
            this.clearStatus()
            val estimatedBeanList = it.data as EstimatedBeanList?
            val content = estimatedBeanList?.content
            // On page 1 the rows are replaced, and the title row is shown only when the content is
            // non-empty.
            if (pageNum == 1) {
                if (content != null && content.isNotEmpty()) {
                    mBinding?.layoutTitle?.visibility = View.VISIBLE
                    commissionRecordAdapter?.setNewData(content)
                } else {
                    mBinding?.layoutTitle?.visibility = View.GONE
                    commissionRecordAdapter?.setNewData(null)
                }
                // The last argument marks the list as having no more data whenever ValidateUtils
                // rejects the content.
                mBinding?.smartRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate(content))
            } else {
                val data = it.data as EstimatedBeanList?
                data?.content?.forEach { record ->
                    commissionRecordAdapter?.addData(record)
                }
                mBinding?.smartRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate((it.data as EstimatedBeanList?)?.content))
                if (!ValidateUtils.isValidate((it.data as EstimatedBeanList?)?.content)) {
                    // This rolls back the load-more increment, so an empty page 4 leaves pageNum
                    // at 3 and the next load-more asks for page 4 again.
                    pageNum--
                }
            }
        })
        // The fetched balance is stored in amount and shown in tvAssets.
        mViewModel?.withdrawalIncomeBean?.observe(this, Observer {
            val withdrawalIncomeBean = it.data as WithdrawalIncomeBean?
            withdrawalIncomeBean?.run {
                amount=frozenCommissionBalanceMoney
                mBinding?.tvAssets?.text = formatPrice(amount)
            }
        })
    }
}
