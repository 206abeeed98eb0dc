/*
 * Shows a paged, pull-to-refresh list of wallet bills backed by WalletViewModel. Refresh and
 * load-more set pageNum and call queryWalletList, and the queryBillList observer then replaces or
 * appends adapter data. The errorInfo observer rolls back the page counter. Each response also
 * runs a one-time check for a language-specific notice popup. billsAdapter and headersDecor are
 * lateinit and set in initView, so initListener, the observers and noDataRemove all depend on
 * initView having run first.
 */
package com.chaos.module_supper.mine.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.ValidateUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.WalletBillsFragmentBinding
import com.chaos.module_supper.mine.adapter.BillsListAdapter
import com.chaos.module_supper.mine.viewmodel.WalletViewModel
import com.chaos.module_supper.view.BillTipCenterPopupView
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

class WalletBillsFragment : BaseMvvmFragment<WalletBillsFragmentBinding, WalletViewModel>(){
    private lateinit var billsAdapter: BillsListAdapter
    private lateinit var headersDecor: StickyRecyclerHeadersDecoration
    /**
     * Set to true before any check in showNoticePop, so the notice logic runs at most once per
     * fragment instance, even when it finds no text to show.
     */
    var mIsShowPop = false

    /**
     * Page numbers start at 1; pageNum is stepped back when a later page comes back empty or
     * fails.
     */
    private var pageNum = 1
    private var pageSize = 10

    override fun onBindLayout(): Int {
        return R.layout.wallet_bills_fragment
    }

    // Sticky headers are only attached while the list has data
    private fun noDataRemove() {
        if(ValidateUtils.isValidate(billsAdapter.data)){
            // The count check keeps headersDecor from being added twice; any other decoration on
            // the list would also block it. The !! throws if the binding is null.
            if(mBinding?.billsRecycle?.itemDecorationCount!! <=0 ){
                mBinding?.billsRecycle?.addItemDecoration(headersDecor)
                headersDecor.invalidateHeaders()
            }
        } else {
            mBinding?.billsRecycle?.removeItemDecoration(headersDecor)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.billsRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel.queryWalletList(pageNum.toString(),pageSize.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNum moves forward before the request. For example, if page 3 returns an
                // empty list, the observer drops pageNum back to 2, so the next load-more asks for
                // page 3 again.
                pageNum ++
                mViewModel.queryWalletList(pageNum.toString(),pageSize.toString())

            }
        })

        billsAdapter.setOnItemClickListener { adapter, view, position ->

        }
    }

    override fun initView() {
        clearStatus()
        context?.let {
            // billsAdapter is only assigned when a context exists; otherwise the lateinit read on
            // the cast below throws.
            billsAdapter = BillsListAdapter(context = it)
        }
        setTitle(getString(R.string.hint_bills))
        mBinding?.billsRecycle?.apply {
            layoutManager = LinearLayoutManager(this@WalletBillsFragment.context)
        }
        // The decoration is created here but only attached by noDataRemove once data arrives.
        headersDecor = StickyRecyclerHeadersDecoration(billsAdapter as StickyRecyclerHeadersAdapter<BaseViewHolder>)
        mBinding?.billsRecycle?.setNestedScrollingEnabled(false)
        billsAdapter.bindToRecyclerView(mBinding?.billsRecycle)

        billsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
            override fun onChanged() {}
        })

        // The empty view is shown by the adapter whenever its data is empty.
        billsAdapter.emptyView = context?.let {
            RecycleEmptyView(it).apply {
                setNoDataImageResource(R.mipmap.empty)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setImageViewWH(200f,150f)
                setShowType(RecycleEmptyView.NO_DATA)
            }
        }
    }

    override fun initViewObservable() {
        mViewModel.queryBillList?.observe(this, Observer {
            clearStatus()
            showNoticePop()
            if (pageNum == 1) {
                // The third argument marks no more data when page 1 is empty, which disables
                // load-more until the next refresh.
                mBinding?.billsRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate(it.data?.list))
                billsAdapter.setNewData(it.data?.list)
            } else {
                it.data?.list?.let {
                    for (i in 0 until it.size) {
                        billsAdapter.addData(it[i])
                    }
                }
                mBinding?.billsRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate(it.data?.list))
                // An empty later page undoes the increment from onLoadMore.
                if(!ValidateUtils.isValidate(it.data?.list)){
                    pageNum--
                }
            }
            noDataRemove()
        })

        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            showNoticePop()
            // Only error code 241 finishes the refresh or load-more indicator here, without the
            // no-more-data flag.
            if (it.code ==241) {
                if (pageNum == 1) {
                    mBinding?.billsRefresh?.finishRefresh(0, true, false)
                } else {
                    mBinding?.billsRefresh?.finishLoadMore(0, true, false)
                }
            }
            // Every error on a later page rolls back the increment, so a retry requests the same
            // page.
            if (pageNum > 1) {
                pageNum--
            }
        })
    }

    private fun showNoticePop(){
        if(mIsShowPop) return
        mIsShowPop = true
        // The notice text comes from the global whitelist JSON, read on each call, under
        // apollo.historyBillAlert.
        val jssdkWhiteList = GsonUtils.fromJson<WhiteListBean>(
            BusinessGlobal.jssdkWhiteListCommon,
            object : TypeToken<WhiteListBean>() {}.type
        )
        val historyBillAlert = jssdkWhiteList?.apollo?.historyBillAlert

        val tipContent = if (historyBillAlert != null) {
            // Languages other than the three matched give an empty string, so no popup is shown.
            when (GlobalVarUtils.lang) {
                getString(com.chaos.lib_common.R.string.language_en) -> {
                    historyBillAlert.en_US
                }
                getString(com.chaos.lib_common.R.string.language_khmer) -> {
                    historyBillAlert.km_KH
                }
                getString(com.chaos.lib_common.R.string.language_zh) -> {
                    historyBillAlert.zh_CN
                }
                else -> {
                    ""
                }
            }
        } else {
            ""
        }
        if(tipContent.isEmpty())
            return

        // New text clears the acknowledged flag, so a changed notice is shown again even if an
        // earlier one was acknowledged.
        if(BusinessGlobal.billTipContent != tipContent){
            BusinessGlobal.billTipKnowIt = 0
        }
        BusinessGlobal.billTipContent = tipContent


        if(BusinessGlobal.billTipKnowIt == 0){
            // The popup is attached to the current top activity and cannot be closed by an outside
            // touch or a drag.
            XPopup.Builder(ActivityUtils.getTopActivity())
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(BillTipCenterPopupView(ActivityUtils.getTopActivity(),tipContent))
                .show()
        }
    }

    override fun initData() {
        // autoRefresh fires onRefresh, which requests page 1; the observers call clearStatus to
        // hide this loading view.
        showLoadingView("")
        mBinding?.billsRefresh?.autoRefresh()
    }

    override fun onBindBarRightText(): Array<String> {
        return arrayOf(getString(R.string.bill_history_right_title))
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        RouterUtil.navigateTo("/sp/wallet_list_history")
    }

}
