/*
 * Shows a seller's profit page with two tabs, settled and estimated income, each backed by a child
 * list fragment kept in fl_container. The opening tab comes from currentProfitType: initView maps
 * it to a ProfitType, colours the tab headers and asks switchFragment to show the matching child.
 * The view model's sumProfitBean fills both tab totals, loaded on start and again on every pull to
 * refresh. Pull and load-more gestures are passed to the child lists as CommissionEvent posts on
 * EventBus, which carry the tab that is showing now. Each time the page becomes visible it checks
 * the user's wallet and may pop up a tip about opening it.
 */
package com.chaos.module_shop.store.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.WalletTipsPopView
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.AccountLevel
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.SellerProfitFragmentBinding
import com.chaos.module_shop.search.event.CloseStoreHomeEvent
import com.chaos.module_shop.store.model.CommissionEvent
import com.chaos.module_shop.store.viewmodel.MyCommissionViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

/**
 * des:卖家收益
 */
@NBSInstrumented
class SellerProfitWNFragment :
    BaseMvvmFragment<SellerProfitFragmentBinding, MyCommissionViewModel>() {

    /**
     * The value is the number passed in through currentProfitType: 1 for settled and 2 for
     * estimated revenue.
     */
    enum class ProfitType(val value: Int) {
        settled(1), estimatedRevenue(2)
    }

    /**
     * Raw tab number set by the ARouter injector; it is read only in initView.
     */
    @JvmField
    var currentProfitType: Int = 0
    /**
     * Both child fragments are made lazily on the first switchFragment call.
     */
    var earningsFragment: Fragment? = null
    var settledFragment: Fragment? = null
    /**
     * Tab that is showing now. It is sent with each refresh or load-more event so that only the
     * matching list reacts.
     */
    var currentFragment = ProfitType.settled
    companion object {

        /**
         * Gives an empty Bundle, so currentProfitType stays 0 unless it is set some other way.
         */
        fun newInstance(): SellerProfitWNFragment {
            val fragment = SellerProfitWNFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Settled total comes from settlementBalance and estimated income from
     * frozenCommissionBalance; a null field leaves that text unchanged.
     */
    override fun initViewObservable() {
        mViewModel?.sumProfitBean?.observe(this) {
            it.data?.settlementBalance?.run {
                mBinding?.tvSettledAmount?.text = formatPrice(this)
            }
            it.data?.frozenCommissionBalance?.run {
                mBinding?.tvEstimatedIncomeAmount?.text = formatPrice(this)
            }
        }
    }

    override fun onBindLayout(): Int = R.layout.seller_profit_fragment

    override fun enableSwipeBack(): Boolean = false

    override fun enableSimplebar(): Boolean = false

    /**
     * Example: currentProfitType 2 selects estimatedRevenue, turns the income header orange and
     * then shows the earnings child. With 0 neither branch runs, so currentFragment keeps its
     * settled default and the header colours keep their layout values.
     */
    override fun initView() {
        clearStatus()
        adapterTopView(mBinding?.sellerProfitLayout!!)
        when (currentProfitType) {
            ProfitType.settled.value -> {
                currentFragment = ProfitType.settled
                changeTabStatus(true)
            }

            ProfitType.estimatedRevenue.value -> {
                currentFragment = ProfitType.estimatedRevenue
                changeTabStatus(false)
            }
        }
        initTab()
        // Sends a "buyer_income" analytics event tagged with the supplier id.
        mixpanel("buyer", "buyer_income", hashMapOf<String, Any?>().apply {
            put("buyerId", GlobalVarUtils.supplierId)
        })
    }

    override fun initData() {
        mViewModel?.getProfitSum()

    }

    /**
     * Tab clicks switch the visible child first and then recolour the headers to match.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.helpBack?.clicks()?.subscribe {
            pop()
            // Leaving also posts CloseStoreHomeEvent so that the store home screen can close too.
            EventBus.getDefault().post(CloseStoreHomeEvent(""))
        }
        mBinding?.layoutWallet?.clicks()?.subscribe {
            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/home"))
        }
        mBinding?.layoutIncome?.clicks()?.subscribe {
            switchFragment(ProfitType.estimatedRevenue)
            changeTabStatus(false)
        }
        mBinding?.layoutSettled?.clicks()?.subscribe {
            switchFragment(ProfitType.settled)
            changeTabStatus(true)
        }
        // Refresh reloads both totals here, while the child list in view reloads its own records
        // from the event's flag (true for refresh, false for load more).
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                EventBus.getDefault().post(CommissionEvent(currentFragment, false))
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                EventBus.getDefault().post(CommissionEvent(currentFragment, true))
                mViewModel?.getProfitSum()
            }
        })
        mBinding?.ivSettled?.setOnClickListener {
            val title = getString(R.string.settled)
            val content = getString(R.string.settled_amount_in_wallet)
            showExplainPopView(title, content)
        }
        mBinding?.ivEstimatedIncome?.setOnClickListener {
            val title = getString(R.string.preprofit_income)
            val content = getString(R.string.amount_not_yet_in_wallet)
            showExplainPopView(title, content)
        }
    }

    private fun changeTabStatus(isSettled: Boolean) {
        // Returns early when the fragment is detached, because each colour lookup needs a context.
        if (context == null) return
        // The selected tab gets orange text and a visible underline; the other gets grey text and
        // a hidden underline.
        if (isSettled) {
            mBinding?.tvSettled?.setTextColor(
                ContextCompat.getColor(
                    context!!, R.color.color_FF8818
                )
            )
            mBinding?.tvSettledAmount?.setTextColor(
                ContextCompat.getColor(
                    context!!, R.color.color_FF8818
                )
            )
            mBinding?.tabLineSettled?.visibility = View.VISIBLE
            mBinding?.tvEstimatedIncome?.setTextColor(
                ContextCompat.getColor(
                    context!!, R.color.color_5D667F
                )
            )
            mBinding?.tvEstimatedIncomeAmount?.setTextColor(
                ContextCompat.getColor(
                    context!!, R.color.color_5D667F
                )
            )
            mBinding?.tabLineIncome?.visibility = View.GONE
        } else {
            mBinding?.tvSettled?.setTextColor(
                ContextCompat.getColor(
                    context!!, R.color.color_5D667F
                )
            )
            mBinding?.tvSettledAmount?.setTextColor(
                ContextCompat.getColor(
                    context!!, R.color.color_5D667F
                )
            )
            mBinding?.tabLineSettled?.visibility = View.GONE
            mBinding?.tvEstimatedIncome?.setTextColor(
                ContextCompat.getColor(
                    context!!, R.color.color_FF8818
                )
            )
            mBinding?.tvEstimatedIncomeAmount?.setTextColor(
                ContextCompat.getColor(
                    context!!, R.color.color_FF8818
                )
            )
            mBinding?.tabLineIncome?.visibility = View.VISIBLE
        }
    }

    fun initTab() {
        switchFragment(currentFragment)
    }

    private fun switchFragment(profitType: ProfitType) {
        // Both child fragments are created once and kept (a restored page finds them again by
        // tag); switching hides one and shows the other instead of replacing, so each list keeps
        // its loaded pages and scroll state.
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // Looks up by tag before creating, so a child that the fragment manager already holds is
        // used again rather than added twice.
        if (earningsFragment == null) {
            earningsFragment = childFragmentManager.findFragmentByTag(ProfitType.estimatedRevenue.name)
                ?: ProfitRecordSubFragment.getInstance(ProfitType.estimatedRevenue, 2)
        }
        if (settledFragment == null) {
            settledFragment = childFragmentManager.findFragmentByTag(ProfitType.settled.name)
                ?: ProfitRecordSubFragment.getInstance(ProfitType.settled, 1)
        }
        when (profitType) {
            ProfitType.estimatedRevenue -> {
                if (earningsFragment != null) {
                    if (!earningsFragment!!.isAdded) {
                        transaction.hide(settledFragment!!)
                            .add(R.id.fl_container, earningsFragment!!, ProfitType.estimatedRevenue.name)
                            .commit()
                        transaction.show(earningsFragment!!)
                    } else {
                        transaction.hide(settledFragment!!)
                            .show(earningsFragment!!)
                            .commit()
                    }

                }
            }
            ProfitType.settled -> {
                // Hides the earnings list whether or not it was ever added.
                if (earningsFragment != null) {
                    transaction.hide(earningsFragment!!)
                }
                if (settledFragment != null) {
                    if (!settledFragment!!.isAdded) {
                        transaction.add(R.id.fl_container, settledFragment!!, ProfitType.settled.name).commit()
                        transaction.show(settledFragment!!)
                    } else {
                        transaction.show(settledFragment!!).commit()
                    }
                }
            }
        }
        // Records the new tab so that later refresh events go to it.
        currentFragment = profitType
    }

    fun refreshFinish(isValidate: Boolean) {
        mBinding?.smartRefresh?.apply {
            // In SmartRefreshLayout the arguments are delay, success and no-more-data; a false
            // isValidate marks the list as having no more data.
            finishRefresh(0, true, !isValidate)
        }
        mBinding?.smartRefresh?.finishRefresh()
    }

    fun loadMorFinish(isValidate: Boolean) {
        mBinding?.smartRefresh?.apply {
            finishLoadMore()
        }
    }

    /***
     * 说明弹窗
     */
    fun showExplainPopView(title: String, content: String) {
        getCommonConfirmDialog(
            mActivity,
            title,
            content,
            "",
            getString(R.string.i_know),
            {

            }, {

            }, true
        ).show()
    }

    override fun onSimpleBackClick() {
        EventBus.getDefault().post(CloseStoreHomeEvent(""))
    }

    /**
     * isGoWallet picks what a fully opened wallet leads to: true opens the wallet home, false does
     * nothing.
     */
    fun checkWalletOpen(isGoWallet: Boolean){
        CommonApiLoader.checkUserWalletOpened().subscribe({
            // A reply that comes after the page has left is dropped.
            if (!isAdded) return@subscribe
            // The tip shows when the wallet is not created, or when the account level is missing
            // or PRIMARY; only other levels count as opened.
            if (it?.data?.walletCreated == false || it?.data?.accountLevel == null || it?.data?.accountLevel == AccountLevel.PRIMARY.name) {
                showWalletTips()
            }else{
                if (isGoWallet){
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/home"))
                }
            }
        }, {
            // Errors are only printed, so a failed check shows nothing to the user.
            it.printStackTrace()
        })
    }

    fun showWalletTips() {
        val click = object : WalletTipsPopView.OnClick {
            override fun okClick() {
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/home"))
            }
        }
        // The popup can be closed by touching outside it and cannot be dragged; its OK button
        // opens the wallet home.
        val xPopupIn = XPopup.Builder(context).dismissOnTouchOutside(true).enableDrag(false)
        xPopupIn
            .asCustom(
                WalletTipsPopView(
                    ActivityUtils.getTopActivity(),
                    getString(R.string.open_wn_after_check_profit),
                    click
                )
            )
            .show()
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
        // Checks again on every return to the page, and with false it only shows the tip and never
        // navigates.
        checkWalletOpen(false)
    }
}
