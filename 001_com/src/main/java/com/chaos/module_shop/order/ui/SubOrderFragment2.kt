/*
 * Shows one tab of the shop order list. Orders are paged from SubOrderViewModel into an
 * OrderListAdapter inside a pull-to-refresh layout, and each row action is routed to detail,
 * refund, review, store, transfer, cart or payment screens. Paging state lives in pageNum, which
 * the refresh listener, the load-more listener and the list observers all adjust, so an empty or
 * failed page steps it back. Paying is a chain: onPay stores store, merchant and channel data; the
 * pay-detail observer fills mTotalTrial and requests promotions; the promotion observer picks a
 * rule; and doPayOnline opens the cashier or the pay-again check. A sticky OrderListRefreshEvent
 * only sets a flag, and the reload happens the next time the fragment becomes visible.
 */
package com.chaos.module_shop.order.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.PayAgainResultFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.databinding.ShopSubOrderFragmentBinding
import com.chaos.module_shop.main.viewmodel.ShopOrderViewModel
import com.chaos.module_shop.order.adapter.OrderListAdapter
import com.chaos.module_shop.order.model.OrderBean
import com.chaos.module_shop.order.model.OrderListRefreshEvent
import com.chaos.module_shop.order.model.OrderRefreshEvent
import com.chaos.module_shop.order.viewmodel.SubOrderViewModel
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubOrderFragment2 :
    BaseMvvmFragment<ShopSubOrderFragmentBinding, SubOrderViewModel>() {
    /**
     * Status filter sent with every list request. initView parses it from the "position" argument,
     * and it stays null when that argument is missing or empty, in which case null is sent.
     */
    var status: Int? = null
    /**
     * Page last requested. Refresh resets it to 1, load-more increments it before the request, and
     * an empty or failed load-more decrements it so the same page is asked for again.
     */
    var pageNum: Int = 1
    var pageSize: Int = 20
    lateinit var discoveryAdapter: OrderListAdapter
    /**
     * Row index of the last order opened from the list.
     */
    var currentPosition: Int? = null
    /**
     * Set by the sticky OrderListRefreshEvent, then consumed and cleared in onSupportVisible, so
     * each event causes one reload.
     */
    var isRefresh = false
    /**
     * Becomes true after the first list result. From then on, refreshes and becoming visible post
     * OrderRefreshEvent(1), so the very first automatic load posts nothing.
     */
    var isRefreshTabNum = false
    var orderType = ""
    /**
     * Channel code of the order being paid, copied from the row in onPay. Null and empty behave
     * differently: null picks the store-lookup or plain cashier path in doPayOnline, while both
     * null and empty skip promotion selection.
     */
    var mPayChannelCode: String? = ""
    var mBalanceBean: BaseResponse<BalanceBean>? = null
    var mBalanceNotAvailable: Boolean = false
    /**
     * Promotion rule chosen for the current payment. The field is kept between payments, so the
     * previous choice steers the next selection in the promotion observer.
     */
    var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    var mMerchantNo: String? = ""
    var mActualPayAmount: Price? = null
    /**
     * A single Price reused for every payment. Its four fields are overwritten from the pay
     * detail, and it serves as the amount for the promotion lookup and both threshold checks.
     */
    var mTotalTrial: Price = Price()
    /**
     * When non-empty, doPayOnline treats the payment order as already created; when empty, it
     * creates one first.
     */
    var mOutPayOrderNo: String? = ""
    var mOrderNo: String? = ""
    /**
     * Used only to fetch the merchant number when the channel code is null.
     */
    var mStoreNo: String = ""

    /**
     * Runs when the fragment becomes visible, and does nothing unless the user is logged in and
     * the binding has a refresh layout.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (LoginLoader.getInstance().isLogin && mBinding?.refreshLayout != null){
            if (isRefreshTabNum) {
                EventBus.getDefault().post(OrderRefreshEvent(1))
            }
            // A pending refresh restarts paging at 1, scrolls to the top, triggers the refresh
            // listener and clears any no-more-data footer left by an earlier load-more.
            if (isRefresh) {
                pageNum = 1
                mBinding?.recyclerview?.scrollToPosition(0)
                mBinding?.refreshLayout?.autoRefresh()
                mBinding?.refreshLayout?.resetNoMoreData()
                isRefresh = false
            }
        }
    }

    /**
     * Registers all LiveData observers. The list observers and the refresh listener together keep
     * pageNum consistent with what the adapter holds.
     */
    override fun initViewObservable() {
        mViewModel.orderList?.observe(this, Observer {
            clearStatus()
            isRefreshTabNum = true
            if (pageNum == 1) {
                // First page: finishRefresh is called with no delay, success, and noMoreData set
                // when the returned list is not valid per ValidateUtils. The adapter content is
                // then replaced, even when the list is null.
                mBinding?.refreshLayout?.finishRefresh(0, true, !ValidateUtils.isValidate(it.data?.list))
                discoveryAdapter.setNewData(it.data?.list)
            } else {
                // Later pages are appended to the adapter item by item.
                it.data?.list?.let {
                    for (index in it.indices) {
                        discoveryAdapter.addData(it[index])
                    }
                }
                // Load-more ends with noMoreData set when the page is empty, which stops further
                // load-more until resetNoMoreData is called in onSupportVisible.
                mBinding?.refreshLayout?.finishLoadMore(0, true, !ValidateUtils.isValidate(it.data?.list))
                // Example: page 3 comes back empty, so pageNum returns to 2 and the next load-more
                // asks for page 3 again.
                if (!ValidateUtils.isValidate(it.data?.list)) {
                    pageNum -= 1
                }
            }
            if (arguments?.getString("position") == "12" && !ValidateUtils.isValidate(it.data?.list)) {
                if (ValidateUtils.isValidate(discoveryAdapter.data)) {

                }
            }
        })

        // On a request failure, whichever indicator is active is ended without the no-more-data
        // flag. Only a load-more failure rolls pageNum back, because a first-page failure is
        // already at 1.
        mViewModel?.errorListInfo?.observe(this, Observer {

            if (pageNum == 1) {
                mBinding?.refreshLayout?.finishRefresh(0, true, false)
            } else {
                mBinding?.refreshLayout?.finishLoadMore(0, true, false)
                pageNum -= 1
            }
            clearStatus()
        })
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            // Code 241 only ends the refresh or load-more indicator and shows no dialog. Any other
            // code shows a dialog with errorInfo, without finishing the indicators or changing
            // pageNum.
            if (it.code == 241) {
                if (pageNum == 1) {
                    mBinding?.refreshLayout?.finishRefresh(0, true, false)
                } else {
                    mBinding?.refreshLayout?.finishLoadMore(0, true, false)
                }
                clearStatus()
                return@Observer
            }
            getCommonConfirmDialog(mActivity, "", it.errorInfo!!, "", getString(R.string.ok),
                {}, {}, true
            ).show()
        })


        // After a receipt is confirmed, the first page is reloaded with the current status filter,
        // and the page-1 branch of the list observer replaces the adapter content.
        mViewModel.confirmShopSuc?.observe(this, Observer {
            pageNum = 1
            if (status == null) {
                mViewModel.getOrderList(null, pageNum, pageSize)
            } else {
                mViewModel.getOrderList(status, pageNum, pageSize)
            }
        })
        // The re-buy result opens the cart with cart_type "11" and passes the response data as a
        // serializable extra.
        mViewModel.reBuySuccess?.observe(this, Observer {
            clearStatus()
            val postcard = mRouter.build("/shop/home_cart")
                .withString("cart_type", "11")
                .withSerializable("re_buy_response", it.data)
            RouterUtil.navigateTo(postcard)
        })

        // Second step of paying: stores the payment order number, payable amount and aggregate
        // order number, and copies the amount into mTotalTrial with missing parts as empty
        // strings. It then requests promotions for that amount and merchant, and the loading view
        // stays up until the promotion result arrives.
        mViewModel.payOrderDetail?.observe(this, Observer {
            clearStatus()
            mOutPayOrderNo = it.data?.outPayOrderNo
            mActualPayAmount = it.data?.actualPayAmount
            mOrderNo = it.data?.aggregateOrderNo
            mTotalTrial.amount = it.data?.actualPayAmount?.amount ?: ""
            mTotalTrial.cent = it.data?.actualPayAmount?.cent ?: ""
            mTotalTrial.centFactor = it.data?.actualPayAmount?.centFactor ?: ""
            mTotalTrial.currency = it.data?.actualPayAmount?.currency ?: ""
            showLoadingView()
            // A non-empty channel code is stored as the global online pay method. It must be
            // integer text, because toInt throws otherwise.
            mPayChannelCode?.let {
                if (it.isNotEmpty()) {
                    GlobalVarUtils.setPayOnlineMethod(it.toInt())
                }
            }
            mViewModel?.promotionList(
                mTotalTrial, "TinhNow",
                merchantNo = mMerchantNo ?: ""
            )
        })

        // The shared detail-refresh event from ShopOrderViewModel triggers a reload, but only when
        // the user is logged in.
        ShopOrderViewModel.refreshDetailEvent?.observe(this, Observer {
            clearStatus()
            if (LoginLoader.getInstance().isLogin) {
                mBinding?.refreshLayout?.autoRefresh()
            }
        })

        // Third step of paying: picks a promotion rule, then calls doPayOnline even when no rule
        // is found. A null LiveData value skips both.
        mViewModel?.getLiveDataPromotionList()?.observe(this, Observer {
            it ?: return@Observer
            val lstPayPromotionList = it.data
            // No rule is picked when there is no channel code or no list. Otherwise, the rules
            // come from the list entry whose vipayCode equals the shop online pay way as text, and
            // no matching entry also yields null.
            mPayPromotionRuleSelect =
                if (mPayChannelCode.isNullOrEmpty() || lstPayPromotionList == null) null
                else lstPayPromotionList.firstOrNull {
                    it.vipayCode == GlobalVarUtils.getShopPayOnLineWay().toString()
                }?.rule?.let {
                    var select: PayPromotionRuleBean? = null
                    // With no previous choice, the first rule wins that is enabled, has both
                    // threshold and discount amounts, and whose threshold the total reaches.
                    // Example: a total of 12.5 with rules at thresholds 10 and 20 picks the rule
                    // at 10.
                    if (mPayPromotionRuleSelect == null) {
                        select = it.firstOrNull {
                            val fulfill = it.fulfill == PayPromotionRuleBean.FULFILL_ENALBE &&
                                    it.thresholdAmt != null && it.discountAmt != null &&
                                    (mTotalTrial?.amount
                                        ?: "0.0").toDouble() >= (it.thresholdAmt?.amount
                                        ?: "0.0").toDouble()
                            fulfill
                        }
                    } else if (mPayPromotionRuleSelect?.notSelectVipayCode.isNullOrEmpty()) {
                        // With a previous choice and an empty notSelectVipayCode, find returns the
                        // first eligible rule whose ruleNo differs from the previous one, so the
                        // previous rule is passed over. select ends as that rule, or null if none
                        // qualifies.
                        select = it.find {
                            it.fulfill == PayPromotionRuleBean.FULFILL_ENALBE &&
                                    it.thresholdAmt != null && it.discountAmt != null &&
                                    (mTotalTrial?.amount
                                        ?: "0.0").toDouble() >= (it.thresholdAmt?.amount
                                        ?: "0.0").toDouble() &&
                                    (if (it.ruleNo == mPayPromotionRuleSelect?.ruleNo) false else {
                                        select = select ?: it!!
                                        true
                                    })
                        }
                    } else {
                        // Otherwise, the previous choice is kept as it is.
                        select = mPayPromotionRuleSelect
                    }
                    return@let select
                }
            clearStatus()
            doPayOnline()
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.shop_sub_order_fragment
    }

    override fun initView() {
        if (arguments != null) {
            // Converted through obj2Int; an empty or missing position leaves status null, so
            // requests go out without a filter.
            arguments!!.getString("position")?.let {
                if (it.isNotEmpty()) {
                    status = it.obj2Int()
                }
            }
        }
        mBinding?.recyclerview?.layoutManager = LinearLayoutManager(context)
        discoveryAdapter = OrderListAdapter()
        // The empty view is built only when a context exists. It fills the list area, shows the
        // no-data image at 200 by 150, and is set on the adapter before the adapter is attached.
        val emptyView = context?.let {
            RecycleEmptyView(it).apply {
                setNoDataImageResource(R.mipmap.empty)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setImageViewWH(200f, 150f)
                setShowType(RecycleEmptyView.NO_DATA)
            }
        }
        discoveryAdapter.setEmptyView(emptyView)
        mBinding?.recyclerview?.adapter = discoveryAdapter
        clearStatus()
    }

    override fun initData() {
        // The first load goes through autoRefresh, which calls onRefresh below. Logged-out users
        // get no request at all.
        if (LoginLoader.getInstance().isLogin) {
            mBinding?.refreshLayout?.autoRefresh()
        }
    }

    /**
     * Opens the web container with an order-detail URL, built by appending the unified order
     * number to the web base path.
     */
    fun go2OrderDetail(listBean: OrderBean) {
        ARouter.getInstance().build("/sp/web_container")
            .withString("webUrl", WebApis.webBase + WebApis.webOrderDetail + listBean.unifiedOrderNo).navigation()
    }

    override fun initListener() {
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; the list observers roll it back if the page is
                // empty or fails.
                pageNum++
                if (status == null) {
                    mViewModel.getOrderList(null, pageNum, pageSize)
                } else {
                    mViewModel.getOrderList(status, pageNum, pageSize)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                if (status == null) {
                    mViewModel.getOrderList(null, pageNum, pageSize)
                } else {
                    mViewModel.getOrderList(status, pageNum, pageSize)
                }
                // The tab-count event is posted only once a list has loaded.
                if (isRefreshTabNum) {
                    EventBus.getDefault().post(OrderRefreshEvent(1))
                }
            }
        })
        // A row tap remembers the row and opens native order detail, passing 0 as the extra
        // navigateTo argument.
        discoveryAdapter.setOnItemClickListener { adapter, view, i ->
            currentPosition = i
            val listBean = discoveryAdapter.data[i] as OrderBean
            RouterUtil.navigateTo(mRouter.build("/shop/order_detail")
                .withString("orderNo", listBean.unifiedOrderNo), 0)

        }
        discoveryAdapter.iListener = object : OrderListAdapter.IBusinessListener {
            // First step of paying: remembers the row's store number, merchant number and channel
            // code, shows loading, and requests the pay detail that the payOrderDetail observer
            // handles.
            override fun onPay(positions: Int) {
                super.onPay(positions)
                val bean = discoveryAdapter.data[positions] as OrderBean
                showLoadingView("")
                mStoreNo = bean.storeInfo.storeNo
                mMerchantNo = bean.storeInfo.merchantNo
                mPayChannelCode = bean.payChannelCode
                mViewModel.getPayOrderDetail(bean.unifiedOrderNo)
            }

            override fun onRefundDetail(position: Int) {
                super.onRefundDetail(position)
                val listBean = discoveryAdapter.data[position] as OrderBean
                RouterUtil.navigateTo(mRouter.build("/common/refund_common_detail")
                    .withString("orderNo", listBean.unifiedOrderNo))
            }

            // The row is read inside the confirm callback, so the position is resolved only when
            // the user confirms. The confirmShopSuc observer then reloads page one.
            override fun onConfirm(position: Int) {
                this@SubOrderFragment2.getCommonConfirmDialog(mActivity, "", getString(R.string.order_confirm_hint),
                    getString(R.string.Cancel), getString(R.string.hint_shop_confirm_receive),
                    {
                        val listBean = discoveryAdapter.data[position] as OrderBean

                        showLoadingView("")
                        mViewModel.confirmShopOrder(listBean.unifiedOrderNo)
                    }, {}, false).show()

            }

            override fun onNearbyBuy(position: Int, action: String?) {
                showLoadingView("")
                // Only a non-empty url is routed. On failure the loading view is cleared and the
                // error message is shown.
                val listBean = discoveryAdapter.getItem(position) as OrderBean
                CommonApiLoader.nearbyBuy(listBean.unifiedOrderNo)
                    .subscribe({
                        clearStatus()
                        if (it.data?.url?.isNotEmpty() == true) {
                            it.data?.url?.let {
                                RouteUtil.getValidRoute(it)
                            }
                        }
                    }, { error ->
                        clearStatus()
                        error.message?.let { msg -> ToastUtil.showToast(msg) }
                    })
            }

            override fun onEvaluate(positions: Int) {
                super.onEvaluate(positions)
                val listBean = discoveryAdapter.getItem(positions) as OrderBean?
                val postcard = ARouter.getInstance()
                    .build("/shop/comment_submit")
                    .withString("orderNo", listBean?.unifiedOrderNo)
                RouterUtil.navigateTo(postcard)
            }

            // Cancels only after the dialog is confirmed, and the row is looked up at that moment.
            override fun onCancel(position: Int, action: String?) {

                this@SubOrderFragment2.getCommonConfirmDialog(mActivity,
                    getString(R.string.order_cancel_order_title),
                    getString(R.string.order_cancel_order_content),
                    getString(R.string.hint_shop_continue_buy),
                    getString(R.string.hint_shop_cancel_order), {
                        val listBean = discoveryAdapter.data[position] as OrderBean

                        showLoadingView("")
                        mViewModel.cancelOrder(listBean.unifiedOrderNo)
                    }, {}, false).show()
            }

            override fun onReBuy(position: Int, action: String?) {
                super.onReBuy(position, action)
                showLoadingView("")
                val listBean = discoveryAdapter.data[position] as OrderBean
                // Tracking runs inside try, so any exception, including a null from
                // getStaticParams hitting the !!, still lets the re-buy request below go out.
                try {
                    val itemParams = LKDataManager.getStaticParams("orderNo", listBean.unifiedOrderNo)!!
                    itemParams.put("businessLine", "TinhNow")
                    LKDataManager.traceEvent("other", "click_rebuy_button", "订单列表再来一单按钮点击", itemParams, this@SubOrderFragment2)
                } catch (e: Exception) {

                }

                // The result arrives in the reBuySuccess observer.
                mViewModel.reBuy(listBean.unifiedOrderNo)
            }


            override fun onTransfer(positions: Int) {
                super.onTransfer(positions)
                val bean = discoveryAdapter.data[positions] as OrderBean
                val postcard = ARouter.getInstance().build("/shop/transfer_pay")
                    .withString("orderNo", bean.unifiedOrderNo)
                RouterUtil.navigateTo(postcard)
            }

            override fun onStoreClick(position: Int) {
                // getItem is cast to a nullable OrderBean, so a null item passes a null store_no
                // instead of failing the cast.
                val listBean = discoveryAdapter.getItem(position) as OrderBean?

                val postcard = ARouter.getInstance().build("/shop/store_detail")
                    .withString("store_no", listBean?.storeInfo?.storeNo)
                RouterUtil.navigateTo(postcard)
            }

            override fun onOrderDetail(positions: Int) {
                super.onOrderDetail(positions)
                currentPosition = positions
                val listBean = discoveryAdapter.data[positions] as OrderBean
                RouterUtil.navigateTo(mRouter.build("/shop/order_detail")
                    .withString("orderNo", listBean.unifiedOrderNo), 0)

            }
        }
    }

    /**
     * Final step of paying. It builds the promotion extras, then either pays an existing payment
     * order or creates one first. In both cases it opens the cashier route or hands the data to
     * PayAgainResultFragment, depending on the PayAgainCheck value.
     */
    private fun doPayOnline() {
        var totalProRuleId: String? = ""
        var totalProPrice: Price? = null
        var totalDiscountPrice: Price? = null
        mPayPromotionRuleSelect?.let {
            // The chosen rule is checked again against the total. Only when the threshold is met
            // are the rule id, the discount and a copy of the total passed on; otherwise the rule
            // id stays empty and both prices stay null.
            if (it.thresholdAmt != null && it.discountAmt != null && (mTotalTrial?.amount
                    ?: "0.0").toDouble() >= it.thresholdAmt!!.obj2Double()
            ) {
                totalDiscountPrice = Price(it.discountAmt!!.amount, it.discountAmt!!.cent, it.discountAmt!!.centFactor, it.discountAmt!!.currency)
                totalProRuleId = it.trialId

                totalProPrice = Price(
                    mTotalTrial?.amount ?: "",
                    mTotalTrial?.cent ?: "",
                    mTotalTrial?.centFactor ?: "",
                    mTotalTrial?.currency ?: ""
                )
            }
        }
        if (!mOutPayOrderNo.isNullOrEmpty()) {//收银支付
            // A missing amount ends quietly, while an amount priced at 0.0 shows a toast and opens
            // nothing.
            if (mActualPayAmount == null) return
            if (mActualPayAmount?.getPrice() == 0.0) {
                ToastUtil.showToast("0元不需要支付")
                return
            }
            if (mOrderNo == null) {

            } else {
                // On this path, outPayOrderNo is sent empty and the aggregate order number comes
                // from the pay detail.
                val cashBusinessBean = CashBusinessBean(
                    outPayOrderNo = "",
                    payAmount = mActualPayAmount ?: Price(),
                    businessLine = "TinhNow",
                    aggregateOrderNo = mOrderNo ?: ""
                )
                // Without a channel code, the merchant number is fetched from the store detail of
                // mStoreNo, and the cashier opens only if that number is present.
                if(mPayChannelCode == null){
                    ShopDataLoader.getInstance().getStoreDetail(mStoreNo).subscribe({

                        it.data.merchantNo?.let {
                            cashBusinessBean.merchantNo = it
                            ARouter.getInstance().build("/lin/payActivity")
                                .withObject("CashBusiness", cashBusinessBean).navigation()
                        }
                    }, {

                    })
                }else if (mPayChannelCode != null) {
                    cashBusinessBean.merchantNo = mMerchantNo
                    // When PayAgainCheck is "on", the static fields of PayAgainResultFragment are
                    // set before check is called with the bean.
                    if(FirebaseHelper.getInstance().getValue("PayAgainCheck").asString() == "on"){
                        PayAgainResultFragment.mCashPayToolsCode = mPayChannelCode
                        PayAgainResultFragment.mRuleId = totalProRuleId
                        PayAgainResultFragment.mTotalProPrice = totalProPrice
                        PayAgainResultFragment.mDiscountPrice = totalDiscountPrice
                        PayAgainResultFragment.check(cashBusinessBean)
                    }else{
                        // Otherwise, the cashier route receives the bean, the channel code and the
                        // promotion extras directly.
                        ARouter.getInstance().build("/lin/payActivity")
                            .withObject("CashBusiness", cashBusinessBean)
                            .withString("CashPayToolsCode", mPayChannelCode)
                            .withString("PAY_PRO_RULE_ID", totalProRuleId)
                            .withSerializable("PRO_DISCOUNT_AMT", totalDiscountPrice)
                            .withSerializable("PRO_TOTAL_AMT", totalProPrice)
                            .navigation()
                    }

                }
            }
        } else {
            // No payment order exists yet, so one is created for the aggregate order number with
            // the return URL for this business line. The bean then takes the payment and order
            // numbers from the response, and nothing happens when mOrderNo is null.
            mOrderNo?.let {
                CommonApiLoader.createPayOrder(
                    CashActivity.getReturnUrl("TinhNow"), it
                ).subscribe({
                    clearStatus()
                    if (mActualPayAmount == null) return@subscribe

                    if (mActualPayAmount?.getPrice() == 0.0) {
                        ToastUtil.showToast("0元不需要支付")
                        return@subscribe
                    }
                    if (mOrderNo == null) {

                    } else {
                        val cashBusinessBean = CashBusinessBean(
                            outPayOrderNo = it.data?.outPayOrderNo ?: "",
                            payAmount = mActualPayAmount ?: Price(),
                            businessLine = "TinhNow",
                            aggregateOrderNo = it.data?.orderNo ?: ""
                        )
                        // Unlike the existing-order path, a null channel code here opens the
                        // cashier directly with mMerchantNo and no store lookup.
                        cashBusinessBean.merchantNo = mMerchantNo
                        if (mPayChannelCode == null) {
                            ARouter.getInstance().build("/lin/payActivity")
                                .withObject("CashBusiness", cashBusinessBean).navigation()
                        } else if (mPayChannelCode != null) {
                            if(FirebaseHelper.getInstance().getValue("PayAgainCheck").asString() == "on") {
                                PayAgainResultFragment.mCashPayToolsCode = mPayChannelCode
                                PayAgainResultFragment.mRuleId = totalProRuleId
                                PayAgainResultFragment.mTotalProPrice = totalProPrice
                                PayAgainResultFragment.mDiscountPrice = totalDiscountPrice
                                PayAgainResultFragment.check(cashBusinessBean)
                            }else{
                                ARouter.getInstance().build("/lin/payActivity")
                                    .withObject("CashBusiness", cashBusinessBean)
                                    .withString("CashPayToolsCode", mPayChannelCode)
                                    .withString("PAY_PRO_RULE_ID", totalProRuleId)
                                    .withSerializable("PRO_DISCOUNT_AMT", totalDiscountPrice)
                                    .withSerializable("PRO_TOTAL_AMT", totalProPrice)
                                    .navigation()

                            }


                        }
                    }


                }, {
                    // A creation failure shows the exception message in a dialog.
                    clearStatus()
                    this@SubOrderFragment2.getCommonConfirmDialog(
                        mActivity!!,
                        "",
                        it.message.toString(),
                        "",
                        getString(R.string.ok),
                        {},
                        {},
                        true
                    ).show()
                })
            }
        }
    }

    /**
     * Because the subscription is sticky, an event posted earlier is still delivered on the main
     * thread when the subscriber registers. Only the flag is set here, and onSupportVisible acts
     * on it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderListRefreshEvent) {
        isRefresh = true
    }


    enum class Status {
        PENDING_PAYMENT,
        PENDING_REVIEW,
        PENDING_SHIPMENT,
        SHIPPED,
        RECEIVED,
        COMPLETED,
        FAILED,
        CANCELED,
        DENIED
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    companion object {
        /**
         * The position string becomes the status filter in initView, and the list observer also
         * compares it with "12".
         */
        fun getInstance(position: String): Fragment {
            val fragment = SubOrderFragment2()
            val bundle = Bundle()
            bundle.putString("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

}
