/*
 * Shows one shop order's details and runs the actions a customer can take on it, driven by
 * view-model LiveData and EventBus events. Each detail response is copied into three list rows
 * with itemtype 0 to 2, and updateOptionRecycle turns its operation list into sorted action
 * buttons. Paying runs in a chain: the pay button requests the pay order, that observer stores the
 * amounts and asks for promotions, the promotion observer picks a rule, and doPayOnline opens the
 * cashier. Polling repeats status checks every 5 s and detail requests every 4 s until they
 * settle. Most click handlers read detailBean, which the first detail response that carries
 * orderDetail assigns.
 */
package com.chaos.module_shop.main.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chaos.lib_common.event.SelectShopAddressEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.event.CashierPaySuccessEvent
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.PayAgainResultFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.common.view.BottomCustomerServicePopView
import com.chaos.module_shop.common.view.FreightCalculatePopView
import com.chaos.module_shop.common.view.IPhoneClickListener
import com.chaos.module_shop.common.view.ShopExchangePopView
import com.chaos.module_shop.databinding.ShopOrderDetailFragmentBinding
import com.chaos.module_shop.main.adapter.ShopOrderDetailAdapter
import com.chaos.module_shop.main.adapter.ShopOrderDetailOptionAdapter
import com.chaos.module_shop.main.event.RefundApplySubmitSuccessEvent
import com.chaos.module_shop.main.model.CommonOrderDetailBean
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.model.OrderType
import com.chaos.module_shop.main.model.ShopOrderDetailBean
import com.chaos.module_shop.main.viewmodel.ShopOrderViewModel
import com.chaos.module_shop.order.model.OrderListRefreshEvent
import com.chaos.module_shop.order.ui.OrderShopFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.tbruyelle.rxpermissions2.RxPermissions

import im.manager.UserManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopOrderDetailFragment : BaseMvvmFragment<ShopOrderDetailFragmentBinding, ShopOrderViewModel>() {

    /**
     * Order number sent with every view-model request; onSupportVisible and onNewBundle overwrite
     * it from the "orderNo" argument.
     */
    @JvmField
    var orderNo  = ""

    /**
     * When true, pop() replaces this fragment with OrderShopFragment instead of popping back; read
     * from the "GO_SHOP_HOME" argument.
     */
    @JvmField
    var isGoShopHome =false

    @JvmField
    var mFromWhere = ""

    /**
     * When non-empty, the back button opens it in the web view route after popping this fragment.
     */
    @JvmField
    var link = ""

    /**
     * Assigned only from a detail response whose orderDetail is non-null, so handlers that read it
     * need such a response to have arrived first.
     */
    lateinit var detailBean: ShopOrderDetailBean
    /**
     * Copy of the latest detail response, reassigned on every detail response; the payment and
     * option code reads its orderDetail and orderInfo.
     */
    lateinit var detailOrderBean: CommonOrderDetailBean

    /**
     * Numbered exchange instructions, one per line, shown by the exchange popup.
     */
    var exchangeContent = ""
    var exchangePhone = ""
    /**
     * Store number taken from the detail in updateOptionRecycle; used for the customer list,
     * freight description and region check requests.
     */
    var storeNo = ""
    /**
     * operatorNo of the first store customer entry, or "" when the list is empty; passed on to the
     * refund application route.
     */
    var operatorNo = ""
    var freightDes = ""
    /**
     * Dismissed first on back press when still showing; that press then does not pop the fragment.
     */
    var deliveryTipsPop:BasePopupView ?= null
    /**
     * Freight descriptions loaded on the first freight click and reused by later clicks without
     * another request.
     */
    val freightDesList :MutableList<FreightDesResponse> = arrayListOf()
    /**
     * One of two fixed labels, picked by whether the order type contains "OVERSEAS"; set on each
     * list row and prefixed to the click statistics names.
     */
    var businessString:String ?= null
    /**
     * Created in initView; initListener sets its click listener, so the adapter must exist before
     * that runs.
     */
    lateinit var shopOptionAdapter: ShopOrderDetailOptionAdapter

    var mTotalTrial: Price = Price()
    var mActualPayAmount: Price? = null
    /**
     * An empty or null value makes doPayOnline create a pay order first; otherwise it goes
     * straight to the cashier with this fragment's orderNo.
     */
    var mOutPayOrderNo: String? = ""
    /**
     * Aggregate order number from the pay order detail, passed to createPayOrder.
     */
    var mOrderNo: String? = ""
    var shopDetailAdapter :ShopOrderDetailAdapter? = null
    /**
     * Promotion rule chosen for the current payment; kept between promotion responses so that a
     * still-qualifying choice can stay selected.
     */
    var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    var mMerchantNo :String? = null

    /**
     * Names are compared as text with each operation's orderOperation through toString(), so they
     * must match the values the server sends.
     */
    enum class OrderStatus {
        PAY_NOW,
        ADD_COMMENT,
        CONFIRM_RECEIPT,
        REFUND_DETAIL,
        RE_BUY,
        TRANSFER_PAYMENTS,
        NEARBY_BUY,
        CANCEL_ORDER
    }

    /**
     * Wires every LiveData the screen reacts to; each observer is bound to this fragment as
     * lifecycle owner, so it stops with it.
     */
    override fun initViewObservable() {
        mViewModel?.orderStatusBean?.observe(this) {
            it.data?.let { data ->
                if ("11" == data.payState) {
                    // Keeps polling the status every 5000 ms while payState is "11"; the posted
                    // check skips the request once the binding's list is gone.
                    mBinding?.detailRecycle?.postDelayed({
                        if(mBinding?.detailRecycle != null) {
                            mViewModel.getOrderStatus(orderNo)
                        }
                    }, 5000)
                } else {
                    mViewModel.getOrderDetail(orderNo)
                }
            }

        }

        // A failed status request also schedules another status poll after 5000 ms, so errors do
        // not stop the polling.
        mViewModel?.errorInfoStatus?.observe(this){
            mBinding?.detailRecycle?.postDelayed({
                if(mBinding?.detailRecycle != null) {
                    mViewModel.getOrderStatus(orderNo)
                }
            }, 5000)
        }

        mViewModel?.orderDetail?.observe(this) {
            it.data?.let { data ->
                var detailList: MutableList<CommonOrderDetailBean> = mutableListOf()
                // A type containing "OVERSEAS" picks the first label; a null orderDetail or any
                // other type picks the second.
                if(data.orderDetail != null && data.orderDetail?.type?.contains("OVERSEAS") == true) {
                    businessString = "\u3010\u7535\u5546-\u6d77\u5916\u8d2d\u3011"
                } else{
                    businessString = "\u3010\u7535\u5546-\u5feb\u6d88\u54c1\u3011"
                }
                // Builds three rows from one response, with itemtype 0, 1 and 2, each carrying the
                // same label; detailOrderBean ends up as the last copy made.
                for (i in 0..2) {
                    val orderDetailBean = data.copy()
                    detailOrderBean = data.copy()
                    orderDetailBean.itemtype = i
                    orderDetailBean.businessString = businessString
                    detailList.add(orderDetailBean)
                    if(data.orderDetail != null) {
                        detailBean = data.orderDetail!!
                    }
                }
                // Needs detailBean to be set: a first response without orderDetail leaves it
                // unassigned, and the options wait for a response that has it.
                if (::detailBean.isInitialized) updateOptionRecycle(detailBean)
                shopDetailAdapter?.setNewData(detailList)
            }
            // While orderDetail or its items are missing, the detail is requested again after 4000
            // ms; only a complete detail clears the loading state.
            if(it.data?.orderDetail == null ||it.data?.orderDetail?.items == null){
                mBinding?.detailRecycle?.postDelayed({
                    mViewModel.getOrderDetail(orderNo)
                }, 4000)
            } else {
                clearStatus()
            }

            // Ends the pull-to-refresh spinner on every detail response, complete or not.
            mBinding?.refreshLayout?.finishRefresh()
        }

        // After confirming receipt, reloads the detail after 2000 ms.
        mViewModel?.confirmSuc?.observe(this) {
            mBinding?.detailRecycle?.postDelayed({
                mViewModel.getOrderDetail(orderNo)
            }, 2000)
        }

        // After cancelling, reloads the detail after 2000 ms, the same delay used after
        // confirming.
        mViewModel?.cancelSuc?.observe(this) {
            mBinding?.detailRecycle?.postDelayed({
                mViewModel.getOrderDetail(orderNo)
            }, 2000)

        }

        // Clears loading and shows the error text in a dialog with a single OK button that does
        // nothing else.
        mViewModel?.errorInfo?.observe(this) {
            clearStatus()
            getCommonConfirmDialog(this,
                this.mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {   },
                {   },
                true).show()

        }

        // Reached through the class rather than this view model, so code elsewhere can ask this
        // screen to reload its detail.
        ShopOrderViewModel.refreshDetailEvent?.observe(this) {
            mViewModel.getOrderDetail(orderNo)
        }

        // Builds numbered lines; for example, instructions ["a", "b"] append "1.a\n2.b\n" to
        // exchangeContent.
        mViewModel?.exchangeInfo?.observe(this) {
            it.data?.let { data ->
                data.instructions?.forEachIndexed { index, s ->
                    exchangeContent += "${index + 1}.$s" + "\n"
                }
                // Only the first service phone is used; an empty list leaves the phone unset.
                data.servicePhones?.getOrNull(0)?.let { phone ->
                    exchangePhone = phone
                }
            }
        }

        // Only the first customer entry counts; a null or empty list resets operatorNo to "".
        mViewModel?.getStoreCustomerListData()?.observe(this) {
            if(it.data != null &&  it.data.isNotEmpty()) {
                (it.data[0]).let { data ->
                    operatorNo = data.operatorNo
                    shopDetailAdapter?.setOperatorNo1(operatorNo)
                }
            }else{
                operatorNo = ""
            }
        }

        // Opens the cart with cart_type "11" and passes the whole re-buy response along.
        mViewModel?.reBuySuccess?.observe(this, {
            clearStatus()
            val reBuyResponseBean = it.data
            RouterUtil.navigateTo(mRouter.build("/shop/home_cart")
                .withString("cart_type","11")
                .withSerializable("re_buy_response", reBuyResponseBean))
        })
        // On success, reloads the detail so the new address shows, then shows a toast.
        mViewModel?.orderAddressModifySuc?.observe(this, Observer {
            clearStatus()
            mViewModel.getOrderDetail(orderNo)
            ToastUtil.showToast(R.string.address_changed_successfully)
        })
        // An empty error text falls back to the generic address-change error string.
        mViewModel?.orderAddressModifyError?.observe(this, Observer { info ->
            clearStatus()
            if (info.isEmpty()) {
                ToastUtil.showToast(ToastUtil.LEVEL_I, R.string.address_changed_error)
            } else {
                ToastUtil.showToast(ToastUtil.LEVEL_I, info)
            }
        })
        // Second step of the pay flow, started by the pay button: stores the pay order's numbers
        // and copies actualPayAmount into mTotalTrial, using "" for any missing part.
        mViewModel?.payOrderDetail?.observe(this){
            clearStatus()
            mOutPayOrderNo = it.data?.outPayOrderNo
            mActualPayAmount = it.data?.actualPayAmount
            mOrderNo =  it.data?.aggregateOrderNo
            mMerchantNo = it.data?.merchantNo
            mTotalTrial.apply{
                amount = (it.data?.actualPayAmount?.amount) ?: ""
                cent = (it.data?.actualPayAmount?.cent) ?: ""
                centFactor = (it.data?.actualPayAmount?.centFactor) ?: ""
                currency = (it.data?.actualPayAmount?.currency) ?: ""
            }
            // The loading view stays up until the promotion list response clears it.
            showLoadingView()
            // Use the order's pay channel as the online pay method
            detailOrderBean?.orderDetail?.payChannelCode?.toIntOrNull()?.let { code ->
                GlobalVarUtils.setPayOnlineMethod(code)
            }
            // Asks for payment promotions matching this total and merchant; the answer arrives in
            // the promotion-list observer below.
            mViewModel?.promotionList(mTotalTrial, "TinhNow", "", mMerchantNo ?: "")

        }

        mViewModel?.cancelRefundResponse?.observe(this){
            mViewModel.getOrderDetail(orderNo)
        }
        // Picks the promotion rule, then pays. Only payment types whose vipayCode equals the
        // stored online pay way are checked. A rule qualifies when fulfill is FULFILL_ENALBE, both
        // amounts are set and the total reaches the threshold. For example, with a total of 30 and
        // thresholds 50, 20, 10 in that order, the first choice is the 20 rule, not the largest.
        // With no pay channel code or no data, the selection becomes null.
        mViewModel?.getLiveDataPromotionList()?.observe(this, Observer { paymentTypeBeanBaseResponse ->
            if(paymentTypeBeanBaseResponse == null){
                return@Observer
            }
            val data =  paymentTypeBeanBaseResponse.data
            var ruleSelect: PayPromotionRuleBean? = null
            if (!detailOrderBean?.orderDetail?.payChannelCode.isNullOrEmpty() && data != null) {
                // The label lets an inner match jump straight to the next payment type.
                loop@ for (paymentTypeBean in data){
                    if (paymentTypeBean == null) continue
                    if(paymentTypeBean.vipayCode == GlobalVarUtils.getShopPayOnLineWay().toString()){
                        val currentSelect = mPayPromotionRuleSelect
                        if (currentSelect == null) {
                            // Nothing selected yet: take the first rule the total qualifies for
                            val rules = paymentTypeBean.rule ?: continue
                            for (rule in rules) {
                                val thresholdAmt = rule.thresholdAmt
                                if (rule.fulfill == PayPromotionRuleBean.FULFILL_ENALBE
                                    && thresholdAmt != null && rule.discountAmt != null
                                    && mTotalTrial.amount.toDouble() >= thresholdAmt.amount.toDouble()) {
                                    ruleSelect = rule
                                    break
                                }
                            }
                        } else if (currentSelect.notSelectVipayCode.isNullOrEmpty()) {
                            // Keep the selected rule if it still qualifies, otherwise take the first qualifying one
                            val rules = paymentTypeBean.rule
                            // A matching payment type without rules clears the selection and moves
                            // on.
                            if (rules == null) {
                                ruleSelect = null
                                continue
                            }
                            var tempPayPromotionRuleBean: PayPromotionRuleBean? = null
                            for (rule in rules) {
                                val thresholdAmt = rule.thresholdAmt
                                if (rule.fulfill == PayPromotionRuleBean.FULFILL_ENALBE
                                    && thresholdAmt != null && rule.discountAmt != null
                                    && mTotalTrial.amount.toDouble() >= thresholdAmt.amount.toDouble()) {
                                    // The previous rule still qualifies, so it stays selected and
                                    // the fallback below is skipped.
                                    if (rule.ruleNo == currentSelect.ruleNo) {
                                        ruleSelect = rule
                                        continue@loop
                                    }
                                    if (tempPayPromotionRuleBean == null) {
                                        tempPayPromotionRuleBean = rule
                                    }
                                }
                            }
                            // The previous rule no longer qualifies: take the first qualifying
                            // rule, or null if none qualifies.
                            ruleSelect = tempPayPromotionRuleBean
                        } else {
                            // A previous selection with a notSelectVipayCode is kept as it is,
                            // without checking it again.
                            ruleSelect = currentSelect
                        }
                    }
                }
            }
            // Stored before paying, so the next promotion response starts from this choice.
            mPayPromotionRuleSelect = ruleSelect
            clearStatus()
            doPayOnline()
        })
    }

    /**
     * Last step of the pay flow. The promotion extras are filled only when the selected rule's
     * threshold, checked again through obj2Double, is still met. For example, total "25",
     * threshold 20 and discount 3 give proId = trialId and copies of the discount and total;
     * otherwise proId stays "" and both prices stay null.
     */
    private fun doPayOnline() {
        var proId: String? = ""
        var mRulePayRuleDiscountRsp:Price ?= null
        var mRulePayRuleTotalTrial: Price ?= null
        val paymentTypeEntity = mPayPromotionRuleSelect

        paymentTypeEntity?.let{ payPromotionRuleBean ->
            payPromotionRuleBean.thresholdAmt?.let { price ->
                payPromotionRuleBean.discountAmt?.let {
                    price1 ->
                    if(mTotalTrial.amount.toDouble() >= obj2Double(price)) {
                        mRulePayRuleDiscountRsp = Price(price1.amount, price1.cent, price1.centFactor, price1.currency)
                        proId = payPromotionRuleBean.trialId
                        mRulePayRuleTotalTrial = Price(mTotalTrial.amount,mTotalTrial.cent,mTotalTrial.centFactor,mTotalTrial.currency)
                    }
                }
            }
        }
        val outPayOrderNo = mOutPayOrderNo
        // Without an external pay order number, a pay order is created first and the cashier uses
        // the order number from its response.
        if(outPayOrderNo.isNullOrEmpty()) {
            mViewModel.exchangeGoods()
            // A null mOrderNo skips payment entirely.
            mOrderNo?.let { orderNo ->
                CommonApiLoader.createPayOrder(CashActivity.getReturnUrl("TinhNow"),orderNo)
                    .subscribe({
                        clearStatus()
                        val actualPayAmount = mActualPayAmount
                        actualPayAmount?.let { price ->
                            if (getPrice(price) == 0.0) {
                                ToastUtil.showToast("0\u5143\u4e0d\u9700\u8981\u652f\u4ed8")
                                return@subscribe
                            } else {
                                val cashBusinessBean = CashBusinessBean(
                                    "",
                                    actualPayAmount,
                                    "TinhNow",
                                    0,
                                    it.data?.orderNo ?: "",
                                    null, null, null,
                                    mMerchantNo
                                )
                                // No pay channel on the order: open the cashier without a preset tool
                                if(detailOrderBean?.orderDetail?.payChannelCode == null){
                                    ARouter.getInstance().build("/lin/payActivity")
                                        .withObject("CashBusiness", cashBusinessBean)
                                        .navigation()
                                    return@subscribe
                                }
                                // A remote flag set to "on" routes through PayAgainResultFragment
                                // instead; its static pay tools code must be set before check()
                                // runs. The promotion extras are only passed on the direct cashier
                                // route.
                                if (FirebaseHelper.getInstance().getValue("PayAgainCheck").asString() == "on") {
                                    PayAgainResultFragment.mCashPayToolsCode = detailOrderBean?.orderDetail?.payChannelCode
                                    PayAgainResultFragment.check(cashBusinessBean)
                                } else {
                                    ARouter.getInstance().build("/lin/payActivity")
                                        .withObject("CashBusiness", cashBusinessBean)
                                        .withString("CashPayToolsCode",detailOrderBean?.orderDetail?.payChannelCode)
                                        .withString("PAY_PRO_RULE_ID", proId)
                                        .withSerializable("PRO_DISCOUNT_AMT", mRulePayRuleDiscountRsp)
                                        .withSerializable("PRO_TOTAL_AMT", mRulePayRuleTotalTrial)
                                        .navigation()
                                }
                            }
                        }

                    }, {
                        // A failed pay order creation clears loading and shows the throwable's
                        // message.
                        clearStatus()
                        getCommonConfirmDialog(
                            this@ShopOrderDetailFragment,
                            this@ShopOrderDetailFragment.mActivity!!,
                            "",
                            it.message.toString(),
                            "",
                            getString(R.string.ok),
                            {   },
                            {   },
                            true).show()
                    })
            }
        }else{
            // With an existing external pay order, this fragment's orderNo is used directly; an
            // empty orderNo ends the method without paying.
            val actualPayAmount = mActualPayAmount
            actualPayAmount?.let { price ->
                if (getPrice(price) == 0.0) {
                    ToastUtil.showToast("0\u5143\u4e0d\u9700\u8981\u652f\u4ed8")
                    return
                } else if(orderNo.isNullOrEmpty())
                    return
                else{
                    val cashBusinessBean = CashBusinessBean(
                        "",
                        actualPayAmount,
                        "TinhNow",
                        0,
                        orderNo,
                        null, null, null,
                        mMerchantNo
                    )
                    // No pay channel on the order: open the cashier without a preset tool
                    if(detailOrderBean?.orderDetail?.payChannelCode == null){
                        ARouter.getInstance().build("/lin/payActivity")
                            .withObject("CashBusiness", cashBusinessBean)
                            .navigation()
                        return
                    }
                    if (FirebaseHelper.getInstance().getValue("PayAgainCheck").asString() == "on") {
                        PayAgainResultFragment.mCashPayToolsCode = detailOrderBean?.orderDetail?.payChannelCode
                        PayAgainResultFragment.check(cashBusinessBean)
                    } else {
                        ARouter.getInstance().build("/lin/payActivity")
                            .withObject("CashBusiness", cashBusinessBean)
                            .withString("CashPayToolsCode",detailOrderBean?.orderDetail?.payChannelCode)
                            .withString("PAY_PRO_RULE_ID", proId)
                            .withSerializable("PRO_DISCOUNT_AMT", mRulePayRuleDiscountRsp)
                            .withSerializable("PRO_TOTAL_AMT", mRulePayRuleTotalTrial)
                            .navigation()
                    }

                }
            }
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.shop_order_detail_fragment
    }

    /**
     * Expects an "orderNo" argument; !! throws if it is missing. Then resets loading and runs
     * initData again.
     */
    override fun onNewBundle(args: Bundle) {
        orderNo = args.getString("orderNo")!!
        clearStatus()
        initData()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Builds both lists; the cast below requires the host activity to be a BaseActivity.
     */
    override fun initView() {
        addBusinessTag(FragmentsManagerUtil.business_shopCartAdd)
        clearStatus()
        (activity as BaseActivity).changeStatusColor()
        mBinding?.detailRecycle?.layoutManager = LinearLayoutManager(context)
        shopDetailAdapter = ShopOrderDetailAdapter(null,object: ShopOrderDetailAdapter.OnClickListener {
            override fun onClickForPhone() {
                StatisticsUtils.onClickAction(context,"[\u7535\u5546]\u8ba2\u5355\u8be6\u60c5_\u70b9\u51fb\u8054\u7cfb\u7535\u8bdd")
                showPhonePopupWindow(true)
            }

            override fun onClickForIM() {
                mixpanel("order_result", "store_im", hashMapOf("orderId" to orderNo))
            }

            // Uses the cached freight list when present; otherwise it loads it for this store and
            // the order's delivery company, caches it and then shows the popup.
            override fun onClickFreightCollect() {
                if (freightDesList.isNotEmpty()){
                    showFreightCalculate()
                }else{
                    showLoadingView()
                    ShopDataLoader.getInstance()
                        .getFreightDes(storeNo, detailBean.deliveryCorpCode.orEmpty())
                        .subscribe({
                            clearStatus()
                            it.data?.let { list ->
                                freightDesList.addAll(list)
                            }
                            showFreightCalculate()
                        }, {
                        })
                }
            }

            override fun onRefreshClick() {
                showLoadingView()
                mViewModel?.getOrderDetail(orderNo)
            }

            // Rewrites the number before calling. Numbers starting "855" keep the part after that
            // prefix with a single leading zero: "85512345678" becomes "012345678", and
            // "855012345678" also becomes "012345678". Numbers starting "86" drop those two
            // digits.
            override fun onClickContactRider(phone:String,operatorNo:String,trackingNum:String) {
                var result:String = phone
                if(phone.startsWith("855")){
                    phone.toCharArray().forEachIndexed { index, c ->
                        if(index == 3 && c == '0'){
                            result = (phone.substring(3)).toString()
                        }else if(index == 3 && c != '0'){
                            result = ("0" + phone.substring(3)).toString()
                        }
                    }
                }
                if(phone.startsWith("86")){
                    result = phone.substring(2)
                }
                takeCall(result)
            }
        })
        // The detail adapter starts empty; rows arrive through setNewData in the detail observer.
        shopDetailAdapter!!.bindToRecyclerView(mBinding?.detailRecycle)
        // Action buttons are laid out in a horizontal row.
        mBinding?.optionRecycle?.apply {
            val mLayoutManager = LinearLayoutManager(context)
            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = mLayoutManager
        }
        shopOptionAdapter = ShopOrderDetailOptionAdapter()
        shopOptionAdapter.bindToRecyclerView(mBinding?.optionRecycle)

        mixpanel("order_result", "order", hashMapOf("orderId" to orderNo))
    }

    /**
     * Shows a bottom sheet built from the store hotline in detailBean; picking a number goes
     * through takeCall's confirm dialog. showMerchantPhone is passed through to the popup view.
     */
    fun showPhonePopupWindow(showMerchantPhone: Boolean = false) {
        context?.let {
            XPopup.Builder(it)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        BottomCustomerServicePopView(
                            it,
                            OnSelectListener { position, text ->
                                text?.let {
                                    takeCall(it)
                                }
                            },
                            detailBean.storeInfo?.hotline ?: "",
                            showMerchantPhone
                        )
                    )
                    .show()
        }
    }

    /**
     * Builds an in-app IM route with the rider's operator number, rider user type, phone and a
     * prepared message formatted with trackingNum, then passes it to RouteUtil.getValidRoute.
     */
    fun goToIM(phone: String, operatorNo: String, trackingNum: String) {
        val operatorType = UserManager.USER_TYPE_RIDER

        context?.let {
            val preparSendTxt = String.format(it.getString(com.chaos.module_common_business.R.string.rider_im_prepare_send), trackingNum)
            var path = "SuperApp://SuperApp/im" + "?" +
                    "operatorNo=" + operatorNo + "&" +
                    "operatorType=" + operatorType + "&" +
                    "phoneNo=" + phone + "&" +
                    "prepareSendTxt="  + " " + preparSendTxt
            RouteUtil.getValidRoute(path)
        }
    }

    /**
     * Asks the user to confirm, then requests CALL_PHONE; only a granted permission starts the
     * call, and a denial does nothing.
     */
    private fun takeCall(phone: String) {
        getCommonConfirmDialog(
            this@ShopOrderDetailFragment,
            this@ShopOrderDetailFragment.mActivity,
            "",
            "${getString(R.string.call)}:${phone}",
            getString(R.string.Cancel),
            getString(R.string.Confirm),
            {
                RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE).subscribe { permission ->
                    if (permission.granted) {
                        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
                    }
                }
            },
            {
            },
            false).show()

    }

    /**
     * Derives the action buttons from detailOrderBean's operation list. It also records storeNo
     * and requests the store's customer list, and for overseas orders pending review it adds a
     * CUSTOMER_SERVICE operation. REFUND_DETAIL is removed, each remaining operation gets a
     * priority, and the names are shown in ascending priority order. For example, [PAY_NOW,
     * CANCEL_ORDER, an unlisted name] gets 11, 7 and 0 and shows as the unlisted name,
     * CANCEL_ORDER, PAY_NOW. The map step writes optionPriority onto the operation objects
     * themselves.
     */
    fun updateOptionRecycle(detail: ShopOrderDetailBean) {
        storeNo = detail.storeInfo?.storeNo.toString()
        mViewModel.getStoreCustomerList(storeNo)
        // Ensures a list exists, so the overseas step below and the sorting always have one to
        // work on.
        if(detailOrderBean.orderInfo?.operationList == null) {
            detailOrderBean.orderInfo?.operationList = mutableListOf()
        }
        if (detail.status == "PENDING_REVIEW" &&
                detail.type == OrderType.OVERSEAS.toString()) {
            detailOrderBean.orderInfo?.let { info ->
                info.operationList = info.operationList.orEmpty() + OrderDetailBean.orderOperationBean(
                    "CUSTOMER_SERVICE",
                    12)
            }
        }
        detailOrderBean.orderInfo?.operationList?.let { operationList ->
            operationList.filter {
                it.orderOperation != OrderStatus.REFUND_DETAIL.toString()
            }.map {
                when (it.orderOperation) {
                    "CANCEL_REFUND" ->{
                        it.optionPriority = 1
                    }
                    "REFUND" ->{
                        it.optionPriority = 2
                    }
                    OrderStatus.NEARBY_BUY.toString() ->{
                        it.optionPriority = 3
                    }
                    OrderStatus.RE_BUY.toString() ->{
                        it.optionPriority = 4
                    }
                    "SHOW_COMMENT" ->{
                        it.optionPriority = 5
                    }
                    OrderStatus.ADD_COMMENT.toString() ->{
                        it.optionPriority = 6
                    }
                    OrderStatus.CANCEL_ORDER.toString() ->{
                        it.optionPriority = 7
                    }
                    OrderStatus.CONFIRM_RECEIPT.toString()->{
                        it.optionPriority = 8
                    }
                    "EXCHANGE" ->{
                        it.optionPriority = 9
                    }
                    OrderStatus.TRANSFER_PAYMENTS.toString() ->{
                        it.optionPriority = 10
                    }
                    OrderStatus.PAY_NOW.toString() ->{
                        it.optionPriority = 11
                    }
                    else ->{
                        // Unlisted operations get 0 and sort to the front; sortedBy keeps equal
                        // priorities in their original order.
                        it.optionPriority = 0
                    }
                }
                it
            }.sortedBy {
                it.optionPriority
            }.let {
                shopOptionAdapter.setNewData(it.map { data-> data.orderOperation })
            }
        }
        // The button row and its background show only when the adapter ended up with valid data.
        mBinding?.optionRecycle?.visibility = if (ValidateUtils.isValidate(shopOptionAdapter.data)) View.VISIBLE else View.GONE
        mBinding?.optionBgTv?.visibility = if (ValidateUtils.isValidate(shopOptionAdapter.data)) View.VISIBLE else View.GONE
    }

    /**
     * Shows loading and calls exchangeGoods; the order detail itself is requested from
     * onSupportVisible.
     */
    override fun initData() {
        showLoadingView()
        mViewModel?.exchangeGoods()
    }

    /**
     * Runs each time the fragment becomes visible: an empty or missing "orderNo" argument keeps
     * the current number, and a missing "GO_SHOP_HOME" reads as false. The detail is reloaded on
     * every call.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        var bundle  = arguments
        bundle?.let {
            val mOrderNo = bundle.getString("orderNo")
            if (!mOrderNo.isNullOrEmpty()) {
                orderNo = mOrderNo!!
            }
            isGoShopHome = bundle.getBoolean("GO_SHOP_HOME")
        }

        mViewModel.getOrderDetail(orderNo)

    }


    /**
     * Maps each option key from the button adapter to its action. Most actions post a sticky
     * OrderListRefreshEvent(false), so the order list reloads when it is shown again.
     */
    override fun initListener() {
        super.initListener()
        shopOptionAdapter.iOptionClickListener = object : ShopOrderDetailOptionAdapter.IOptionClickListener{
            override fun optionClick(keyId: Int) {
                if(keyId == ShopOrderDetailOptionAdapter.CUSTOMER_SERVICE) {
                    StatisticsUtils.onClickAction(context,businessString + "\u8ba2\u5355\u8be6\u60c5_\u70b9\u51fb \u5546\u5bb6\u5ba2\u670d")
                    showPhonePopupWindow(true)
                }else if(keyId == ShopOrderDetailOptionAdapter.REFRESH) {
                    showLoadingView()
                    mViewModel?.getOrderDetail(orderNo)
                } else if(keyId == ShopOrderDetailOptionAdapter.ORDER_NEARBY_BUG) {
                    StatisticsUtils.onClickAction(context,businessString + "\u8ba2\u5355\u8be6\u60c5_\u70b9\u51fb \u9644\u8fd1\u8d2d\u4e70")
                    showLoadingView("")
                    // Errors from the nearby-buy request are ignored.
                    CommonApiLoader.nearbyBuy(detailBean.unifiedOrderNo).subscribe({
                        clearStatus()
                    }, {
                    })
                } else if(keyId == ShopOrderDetailOptionAdapter.ORDER_CONFIRM) {
                    getCommonConfirmDialog(
                        this@ShopOrderDetailFragment,
                        this@ShopOrderDetailFragment.mActivity,
                        "",
                        getString(R.string.order_confirm_hint),
                        getString(R.string.Cancel),
                        getString(R.string.hint_shop_confirm_receive),
                        {
                            // The refresh event is posted only after the user confirms.
                            showLoadingView("")
                            mViewModel?.confirmOrder(orderNo)
                            EventBus.getDefault().postSticky(OrderListRefreshEvent(false))
                        },
                        {
                        },
                        false).show()
                } else if(keyId == ShopOrderDetailOptionAdapter.ORDER_CANCEL) {
                    StatisticsUtils.onClickAction(context,businessString + "\u8ba2\u5355\u8be6\u60c5_\u70b9\u51fb \u53d6\u6d88\u8ba2\u5355")
                    getCommonConfirmDialog(
                        this@ShopOrderDetailFragment,
                        this@ShopOrderDetailFragment.mActivity,
                        getString(R.string.order_cancel_order_title),
                        getString(R.string.order_cancel_order_content),
                        getString(R.string.Cancel),
                        getString(R.string.Confirm),
                        {
                            showLoadingView("")
                            mViewModel?.cancelOrder(orderNo)
                            EventBus.getDefault().postSticky(OrderListRefreshEvent(false))
                            mixpanel("order_result", "order_cancel", hashMapOf("orderId" to orderNo))
                        },
                        {
                        },
                        false).show()
                } else if(keyId == ShopOrderDetailOptionAdapter.ORDER_RE_BUY) {
                    StatisticsUtils.onClickAction(context,businessString + "\u8ba2\u5355\u8be6\u60c5_\u70b9\u51fb \u518d\u6b21\u8d2d\u4e70")
                    showLoadingView("")
                    mViewModel?.reBuy(orderNo)
                } else if(keyId == ShopOrderDetailOptionAdapter.ORDER_TRANSFER) {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/shop/transfer_pay")
                            .withString("orderNo",detailBean.unifiedOrderNo))
                    EventBus.getDefault().postSticky(OrderListRefreshEvent(false))
                } else if(keyId == ShopOrderDetailOptionAdapter.ORDER_REFUND) {
                    // Overseas orders that are shipped or completed cannot open a refund here; the
                    // merchant phone sheet opens instead and no refresh event is posted.
                    if (detailBean.type == GoodsDetailBean.GoodsType.OVERSEAS.toString()
                            && (detailBean.status == "SHIPPED"
                                    || detailBean.status == "COMPLETED")
                            ) {
                        showPhonePopupWindow(true)
                        return
                    }
                    // Without an existing refund, the refund application opens; with one, the
                    // phone sheet opens without the merchant phone.
                    if (detailBean?.orderRefundsId.isNullOrEmpty()) {
                        RouterUtil.navigateTo(
                                ARouter.getInstance()
                                        .build("/shop/apply_refund")
                                        .withString("orderNo", detailBean.unifiedOrderNo)
                                        .withString("operatorNo", operatorNo)
                        )
                    } else {
                        showPhonePopupWindow()
                    }
                    EventBus.getDefault().postSticky(OrderListRefreshEvent(false))
                } else if(keyId == ShopOrderDetailOptionAdapter.ORDER_CANCEL_REFUND) {
                    getCommonConfirmDialog(this@ShopOrderDetailFragment,
                            this@ShopOrderDetailFragment.mActivity,
                            getString(R.string.cancel_refund_prompt),
                            getString(R.string.sure_cancel_refund),
                            getString(R.string.Cancel),
                            getString(R.string.Confirm),
                            {
                                showLoadingView("")
                                mViewModel?.cancelRefund(orderNo)
                            },
                            {
                            },
                            false).show()
                    // Posted as soon as the dialog is shown, whether or not the user confirms.
                    EventBus.getDefault().postSticky(OrderListRefreshEvent(false))

                } else if(keyId == ShopOrderDetailOptionAdapter.ORDER_EXCHANGE) {
                    // Shows the exchange text and phone gathered by the exchange info observer;
                    // tapping the phone goes through takeCall.
                    context?.let {
                        XPopup.Builder(context)
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(true)
                                .enableDrag(false)
                                .asCustom(ShopExchangePopView(it,exchangePhone,exchangeContent,object : IPhoneClickListener {
                                    override fun onPhoneCall(phone: String) {
                                        takeCall(phone)
                                    }
                                }))
                                .show()
                    }

                } else if(keyId == ShopOrderDetailOptionAdapter.ORDER_TO_PAY) {
                    StatisticsUtils.onClickAction(context,businessString + "\u8ba2\u5355\u8be6\u60c5_\u70b9\u51fb \u652f\u4ed8\u8ba2\u5355")
                        showLoadingView("")
                        // Starts the pay flow; the pay order detail observer continues it.
                        mViewModel?.getPayOrderDetail(orderNo)
                    EventBus.getDefault().postSticky(OrderListRefreshEvent(false))
                } else if(keyId == ShopOrderDetailOptionAdapter.ORDER_EVALUATE) {
                    RouterUtil.navigateTo(ARouter.getInstance()
                            .build("/shop/comment_submit")
                            .withString("orderNo", orderNo))
                } else if(keyId == ShopOrderDetailOptionAdapter.VIEW_COMMENT) {
                    RouterUtil.navigateTo(ARouter.getInstance()
                            .build("/shop/more/my_comment")
                            .withBoolean("commented", true))
                }
            }

        }
        // Pops first (which may instead go to the order home) and then opens link in the web view
        // when it is non-empty.
        mBinding?.backIv?.setOnClickListener {
            pop()
            if (!link.isNullOrEmpty() && !StringUtils.isEmpty(link)) {
                ARouter.getInstance()
                    .build("/mall/webview_container")
                    .withString("webUrl", link)
                    .navigation()
            }

        }
        mBinding?.refreshLayout?.setOnRefreshListener {
            showLoadingView()
            mViewModel?.getOrderDetail(orderNo)
        }

        // Only pull-to-refresh is used; the detail screen has no paging.
        mBinding?.refreshLayout?.setEnableLoadMore(false)

    }

    /**
     * Reports a payment to statistics with the order's cent amount as an Int, 0 when missing, and
     * a fixed "USD" currency.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierPaySuccessEvent) {
        StatisticsUtils.onOrderPaySuccess(
            com.chaos.rpc.utils.GlobalVarUtils.getLoginName(),
            detailOrderBean?.orderInfo?.orderNo,
            detailOrderBean?.orderInfo?.actualPayAmount?.cent?.toInt()?:0,
            "USD",
            "\u5728\u7ebf\u652f\u4ed8")
    }

    /**
     * Changes the order's delivery address. Events without an addressNo are ignored, as are orders
     * without a payment method. The region check gets the method, the selected address's latitude
     * and longitude and storeNo; only on success is the address update sent, and its result comes
     * back through the address-modify observers. A failed check shows its message, or "net error"
     * when there is none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectShopAddressEvent) {
        LogUtils.json("SelectShopAddressEvent", event.addressBean)
        event.addressBean?.apply {
            if (event.addressBean?.addressNo.isNullOrEmpty()) {
                return
            }
            val addressNo = event.addressBean?.addressNo
            // Kept in a local before the lambdas, since inside apply the address bean's members
            // come first.
            val orderNo = this@ShopOrderDetailFragment.orderNo
            LogUtils.json(detailOrderBean?.orderDetail?.paymentInfo?.paymentMethodType)
            LogUtils.json(detailOrderBean?.orderDetail?.paymentInfo?.paymentMethodName)

            mixpanel("order_result", "ship_switch_addr", hashMapOf("orderId" to this@ShopOrderDetailFragment.orderNo))

            detailOrderBean?.orderDetail?.paymentInfo?.method?.let {
                ShopDataLoader.getInstance().checkRegion(
                        it, latitude, longitude, storeNo, "1"
                )
                    .subscribe({ it1 ->
                        showLoadingView("")
                        mViewModel.updateOrderAddressModify(orderNo, addressNo ?: "")
                    }) { it2 ->
                        getCommonConfirmDialog(this@ShopOrderDetailFragment,
                            this@ShopOrderDetailFragment.mActivity,
                            "",
                            it2.message?:"net error",
                            "",
                            getString(R.string.ok),
                            {   },
                            {   },
                            true).show()
                    }
            }
        }
    }

    /**
     * Always consumes the back press: the first press only closes an open delivery tips popup, and
     * otherwise the fragment pops.
     */
    override fun onBackPressedSupport(): Boolean {
        clearStatus()
        deliveryTipsPop?.let {
            if (!it.isDismiss) {
                it.dismiss()
                deliveryTipsPop = null
                return true
            }
        }
        pop()
        return true
    }

    /**
     * Reloads the detail after a refund is submitted, but only when the event carries a result
     * code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefundApplySubmitSuccessEvent) {
        if (event.resultCode != null) {
            showLoadingView("")
            mViewModel?.getOrderDetail(orderNo)
        }
    }

    /**
     * Shows the cached freight list in a bottom popup; does nothing without a context.
     */
    internal fun showFreightCalculate() {
        context?.let {
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                            FreightCalculatePopView(
                                    it, freightDesList
                            )
                    )
                    .show()
        }
    }

    /**
     * With isGoShopHome set, leaving goes to the order home instead of the previous screen; the
     * back button and back press both route through here.
     */
    override fun pop() {
        if (isGoShopHome) {
            backHomeEventSend()
        } else {
            super.pop()
        }
    }

    /**
     * Starts OrderShopFragment and removes this fragment from the stack in the same step.
     */
    fun backHomeEventSend() {
        startWithPop(OrderShopFragment())
    }
}
