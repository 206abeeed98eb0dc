/*
 * Runs a group-buy checkout page: it shows a product passed in through router arguments, lets the
 * user set quantity, payment method, promo code and reservation, recomputes subtotal, VAT and
 * payable amount, and submits the order. The rush-buy data and the product bean flow into
 * updateInfoWithRushBuyResponse, which copies the server values into mProductInfo and then calls
 * initProductInfo and updateCount. The view model's LiveData (rush buy, promo code, submit result,
 * errors) feeds back into those same methods. The amount fields, mCount, mLimitCount and
 * submitBeanSub.reservationInfo are the state shared between the UI handlers, the observers and
 * buyNowClicks. EventBus events handle returning from login, closing the cashier, picking a
 * reservation and starting a payment.
 */
package com.chaos.module_groupon.merchant.view

import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.event.CloseWebEvent
import com.chaos.module_common_business.event.LoginEvent
import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_common_business.event.StartPayEvent
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.view.CommonPayMethodSelectPopView
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.model.GroupOrderItemBean
import com.chaos.module_groupon.common.model.GroupOrderSubBean
import com.chaos.module_groupon.common.model.GroupSubmitOrderBean
import com.chaos.module_groupon.common.model.MarketingReqDTO
import com.chaos.module_groupon.common.model.VerificationPromotions
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.FuncUtils.formatDollarAmount
import com.chaos.module_groupon.common.utils.dinMediumFont
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.obj2Float
import com.chaos.module_groupon.common.utils.obj2Int
import com.chaos.module_groupon.databinding.LayoutGroupOrderSubmitFragmentBinding
import com.chaos.module_groupon.home.ui.GroupMainFragment
import com.chaos.module_groupon.home.viewmodel.GroupHomeViewModel
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.RushBuyBean
import com.chaos.module_groupon.merchant.widget.RefundAgreementPopView
import com.chaos.module_groupon.order.model.ReserveDetailBean
import com.chaos.rpc.LoginLoader
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.KeyboardUtils
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chaos.lib_common.widget.EditPopView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import android.text.TextUtils

/**
 * Reached through ARouter at this path. initData also routes back here after login, passing the
 * product in a bundle under "data".
 */
@Route(path = "/group/order_submit")
class GroupOrderSubmitFragment : BaseMvvmFragment<LayoutGroupOrderSubmitFragmentBinding, GroupHomeViewModel>() {

    /**
     * Injected from the "data" argument. updateInfoWithRushBuyResponse overwrites its fields in
     * place, so later reads see the server values rather than the values it arrived with.
     */
    @Autowired(name = "data")
    lateinit var mProductInfo: GroupProductBean

    /**
     * The buy-detail response; the rushBuy observer replaces it only when a response carries
     * non-null data.
     */
    @Autowired(name = "rushBuy")
    lateinit var mRushBuy: RushBuyBean

    /**
     * The payment codes the product allows. In initView, "GP001" offers both methods, "GP002"
     * offers online only and "GP003" offers in-store only.
     */
    @Autowired(name = "payMethods")
    lateinit var mPayMentCode: String


    /**
     * Highest quantity the stepper allows. initProductInfo sets it from the per-order limit and
     * the inventory, capped at 99 when there is no per-order limit.
     */
    private var mLimitCount = 0
    /**
     * Derived in updateCount as the quantity times the product's originalPrice.
     */
    private var mTotalOrigAmount = 0.0//优惠前的总原价金额
    /**
     * Derived in updateCount as the quantity times the product's price. It is also the amount sent
     * when a promo code is requested.
     */
    private var mTotalSaleAmount = 0.0//优惠前的总商售价金额
    /**
     * A fraction, not a percent: a theVat of "10" becomes 0.1 in updateInfoWithRushBuyResponse.
     */
    private var mVatRate = 0.0//vat税率
    /**
     * When a promo code is applied, updateCount lowers this to the sale amount minus the discount
     * plus VAT.
     */
    private var mActualAmount = 0.0//实际付款金额 = mTotalSaleAmount + mVatAmount
    private var mVatAmount = 0.0//vat金额
    /**
     * Set by initProductInfo when the inventory, rather than the per-order limit, is what caps
     * mLimitCount. The add button shows the stock toast only when this is true.
     */
    private var showInsufficientStockTip = false//是否显示商品库存不足提示

    override fun enableLazy() = false

    override fun onBindLayout(): Int {
        return R.layout.layout_group_order_submit_fragment
    }

    override fun onBindViewModel(): Class<GroupHomeViewModel> {
        return GroupHomeViewModel::class.java
    }

    /**
     * Kept so that the refund agreement popup is built and shown at most once, even though
     * rush-buy responses can arrive several times.
     */
    private var refundAgreementPopView: BasePopupView? = null

    /**
     * 登录后重新获取购买详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        // The loading view is cleared by clearStatus in the rushBuy or error observer. No request
        // is sent unless both the store number and the product code are known.
        showLoadingView()
        if (mProductInfo.storeNo != null && mProductInfo.code != null) {
            mViewModel.rushBuy(mProductInfo.storeNo!!, mProductInfo.code!!)
        }
    }


    /**
     * 收银台关闭后跳转到订单详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        // When GroupMainFragment is not on the stack, the class returned by navigating the
        // "/sp/mainfragment" route is passed as the pop-to target. Otherwise GroupMainFragment is
        // passed.
        if (findFragment(GroupMainFragment::class.java) == null) {
            mRouter.build("/group/order_detail").withString("orderNo", event.orderNo).apply { RouterUtil.navigateStartPopTo(this, mRouter.build("/sp/mainfragment").navigation()!!::class.java) }
        } else {
            mRouter.build("/group/order_detail").withString("orderNo", event.orderNo).apply { RouterUtil.navigateStartPopTo(this, GroupMainFragment::class.java) }
        }
    }

    override fun onReload(view: View) {
        hideSoftInput()
    }

    override fun initView() {
        // The tracking source and associated id fall back to the BusinessGlobal values, with
        // "other" used when the global source is empty. Both are later passed to
        // LKDataManager.addBuy.
        if (mStandardcollectionSource.isNullOrEmpty()) {
            mStandardcollectionSource = BusinessGlobal.standardcollectionSource.ifEmpty { "other" }
        }
        if (mStandardcollectionAssociatedid.isNullOrEmpty()) {
            mStandardcollectionAssociatedid = BusinessGlobal.standardcollectionAssociatedid.ifEmpty { "" }
        }
        clearStatus()
        // The first pass uses the router-passed product. updateInfoWithRushBuyResponse runs it
        // again after overwriting the product fields.
        initProductInfo();
        setTitle(getString(R.string.group_submit_order))
        // The remembered pay method: "0" preselects online (GP002) and "1" preselects in-store
        // (GP003), but only when mPayMentCode allows that method.
        mPayThod = GlobalVarUtils.getPayMethod()
        if (mRushBuy != null) {
            updateInfoWithRushBuyResponse(mRushBuy)
            // Rebuilt on every init so that the selector popup lists only the methods this product
            // allows.
            mPayMethods.clear()
            if (mPayMentCode == null) {
                return
            }
            if (mPayThod.isNotEmpty() && mBinding != null) {
                if (mPayThod == "0") {
                    if (mPayMentCode == "GP001" || mPayMentCode == "GP002") {
                        mPayMethodCode = "GP002"
                        mBinding?.let {
                            it.paymentTypeValue.setText(getString(R.string.group_pay_online))
                            it.paymentTypeValue.setTextColor(resources.getColor(R.color.color_group_primary))
                        }

                    }
                } else if (mPayThod == "1") {
                    if (mPayMentCode == "GP001" || mPayMentCode == "GP003") {
                        mPayMethodCode = "GP003"
                        mBinding?.let {
                            it.paymentTypeValue.setText(getString(R.string.group_pay_offline))
                            it.paymentTypeValue.setTextColor(resources.getColor(R.color.color_group_primary))
                        }

                    }
                }
            }
            // In the selector, "10" is in-store and "11" is online. A single-method product forces
            // that method and its label over the remembered choice. For "GP001" with no matching
            // preference, mPayMethodCode is left as it was, and if it is empty, buyNowClicks shows
            // the empty-method dialog.
            when (mPayMentCode) {
                "GP001" -> {
                    mPayMethods.add(CommonPayMethodSelectPopView.PayMethodLocalBean("10", "", "", ""))
                    mPayMethods.add(CommonPayMethodSelectPopView.PayMethodLocalBean("11", "", "", ""))
                }
                "GP002" -> {
                    mPayMethods.add(CommonPayMethodSelectPopView.PayMethodLocalBean("11", "", "", ""))
                    mPayMethodCode = "GP002"
                    mBinding?.let {
                        it.paymentTypeValue.setText(getString(R.string.group_pay_online))
                        it.paymentTypeValue.setTextColor(resources.getColor(R.color.color_group_primary))
                    }
                }
                "GP003" -> {
                    mPayMethods.add(CommonPayMethodSelectPopView.PayMethodLocalBean("10", "", "", ""))
                    mPayMethodCode = "GP003"
                    mBinding?.let {
                        it.paymentTypeValue.setText(getString(R.string.group_pay_offline))
                        it.paymentTypeValue.setTextColor(resources.getColor(R.color.color_group_primary))
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let {
            // Refuses to go past mLimitCount. The toast appears only when stock is the binding
            // cap; for example, a per-order limit of 5 with inventory 3 gives a limit of 3 and
            // shows the tip.
            it.addTv.clicks().subscribe { _ ->
                if (mCount >= mLimitCount) {
                    if (showInsufficientStockTip) {
                        ToastUtil.showToast(resources.getString(R.string.insufficient_product_stock))
                    }
                    return@subscribe
                }
                mCount += 1
                it.numEt.setText(mCount.toString())
                updateCount(mCount.toString())
            }
            // A result of 0 is reset to 1 by updateCount, which also disables this button once the
            // count is 1.
            it.subTv.clicks().subscribe { _ ->
                mCount -= 1
                it.numEt.setText(mCount.toString())
                updateCount(mCount.toString())
            }
            // Offers only the entries in mPayMethods. A pick of "10" sets GP003 with the offline
            // label, and a pick of "11" sets GP002 with the online label.
            it.paymentTypeValue.clicks().subscribe { _ ->
                var xPopupView = XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(context?.let { it1 -> CommonPayMethodSelectPopView(it1, object : CommonPayMethodSelectPopView.ISelectListener {
                            override fun onSelect(payMethod: CommonPayMethodSelectPopView.PayMethodLocalBean, desStr: String) {

                                when (payMethod.valueId) {
                                    "10" -> {
                                        mPayMethodCode = "GP003"
                                        it.paymentTypeValue.setText(getString(R.string.group_pay_offline))
                                        it.paymentTypeValue.setTextColor(resources.getColor(R.color.color_group_primary))
                                    }
                                    "11" -> {
                                        mPayMethodCode = "GP002"
                                        it.paymentTypeValue.setText(getString(R.string.group_pay_online))
                                        it.paymentTypeValue.setTextColor(resources.getColor(R.color.color_group_primary))
                                    }
                                }
                            }

                        }, mPayMethods,"")})
                xPopupView.show()

            }
            // A tag of "false" means the product does not accept codes. Any label other than the
            // "usable" prompt means a code is applied, so a tap removes it. Otherwise an input
            // popup sends the typed code, the current sale subtotal and mRushBuy to usePromoCode.
            it.promoCodeValue.clicks().subscribe { _ ->
                if (it.promoCodeValue.tag == "false") {
                    return@subscribe
                }
                if (it.promoCodeValue.text != resources.getString(R.string.group_promocode_usable)) {
                    mViewModel.deletePromoCode()
                    return@subscribe
                }
                XPopup.Builder(context)
                        .autoOpenSoftInput(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(EditPopView(context!!, getString(R.string.promotion_code_title), getString(R.string.promotion_code_subtitle), getString(R.string.Cancel), getString(R.string.Confirm),
                                OnInputConfirmListener { text ->
                                    if (!TextUtils.isEmpty(text)) {
                                        var amount = mTotalSaleAmount.toString()
                                        mViewModel.usePromoCode(amount, mRushBuy, text)
                                    }
                                },
                                OnCancelListener {

                                }))
                        .show()
            }
            // With the default prompt showing, a tap opens the reservation page. With a
            // reservation showing, a tap on the right-hand close icon clears it, and a tap
            // anywhere else reopens the page. For example, with width 300, right padding 16 and a
            // 24-wide icon, x > 260 counts as the icon.
            it.appointInfoValue.touches().subscribe {
                if (it.action == MotionEvent.ACTION_DOWN) {
                    if (mBinding!!.appointInfoValue.text == resources.getString(R.string.group_can_booked_in_advance)) {
                        mRouter.build("/group/order_reserve").withString("storeNo", (mProductInfo.storeNo)).withSerializable("reserveDetail", submitBeanSub.reservationInfo as Serializable?).apply { RouterUtil.navigateTo(this) }
                    } else {
                        var drawable = mBinding!!.appointInfoValue.compoundDrawables[2]
                        if (it.x > (mBinding!!.appointInfoValue.width - mBinding!!.appointInfoValue.paddingRight
                                        - drawable.intrinsicWidth)) {
                            // Clearing the reservation here is what keeps it out of the next
                            // submit, because buyNowClicks copies whatever reservationInfo holds.
                            submitBeanSub.reservationInfo = null
                            mBinding!!.appointInfoValue.setText(resources.getString(R.string.group_can_booked_in_advance))
                            mBinding!!.appointInfoValue.setTextColor(resources.getColor(R.color.color_999999))
                            var dr = resources.getDrawable(R.mipmap.ic_right_gray_group)
                            dr.setBounds(0, 0, dr.minimumWidth, dr.minimumHeight)
                            mBinding!!.appointInfoValue.setCompoundDrawables(null, null, dr, null)
                        } else {
                            mRouter.build("/group/order_reserve").withString("storeNo", (mProductInfo.storeNo)).withSerializable("reserveDetail", submitBeanSub.reservationInfo as Serializable?).apply { RouterUtil.navigateTo(this) }
                        }
                    }
                }
            }


            /**
             * 键盘收起时按输入框内容刷新数量
             */
            KeyboardUtils.registerSoftInputChangedListener(mActivity, null, { height ->
                if (!isVisible) {
                    // 非可见状态时不处理
                    return@registerSoftInputChangedListener
                }
                // A height of 0 means the keyboard has closed, so the typed quantity is parsed and
                // clamped only then, not on each keystroke.
                if (height == 0) {
                    updateCount(mBinding!!.numEt.text.toString())
                }
            })

            // Taps within 3000 ms of the first are dropped, so a burst of taps submits once. When
            // a phone number is required, buyNowClicks runs from the set-phone completion callback
            // instead.
            it.buyNow.clicks().throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe {
                if (checkIsNeedSetPhone()) {
                    if (context != null) {
                        context!!.getString(R.string.login_v_two_phone_guide_tips_group)?.let { it1 -> checkAndStartSetPhone(it1, null, null, "/home/cart_submit_apollo", null, object : BaseFragment.SetPhoneDoneListener {
                            override fun onSetPhoneDone() {
                                buyNowClicks()
                            }
                        }) }
                    }
                } else {
                    buyNowClicks()
                }
            }
        }
    }

    /**
     * Builds a fresh submit request from the amounts computed by the last updateCount, the
     * rush-buy data and any applied promo code, then calls submitOrder. The submitOrder observer
     * handles the result.
     */
    private fun buyNowClicks() {
        if (mRushBuy == null) {
            return
        }

        if (mPayMethodCode.isNotEmpty()) {
            showLoadingView(null, false)
            // Fresh beans per submit; only the reservation chosen on this page carries over.
            val reservationInfo = submitBeanSub.reservationInfo
            submitBean = GroupSubmitOrderBean()
            submitBeanSub = GroupOrderSubBean()
            submitBeanSub.reservationInfo = reservationInfo
            // "10" for in-store (GP003) and "11" for online, the same ids the selector popup uses.
            submitBean.payType = if (mPayMethodCode == "GP003") "10" else "11"
            submitBean.currency = "USD" //只有美元
            submitBean.storeNo = mProductInfo.storeNo ?: ""
            submitBean.description = ""
            //商品购物信息
            submitBeanSub.merchantNo = mRushBuy.merchantNo ?: ""
            submitBeanSub.customerNo = com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo()//客户编号
            //--------------费用信息--------------------
            submitBeanSub.originalPriceAmount = mTotalOrigAmount.toString()
            submitBeanSub.priceAmount = mTotalSaleAmount.toString()
            submitBeanSub.actualAmount = mActualAmount.toString()
            submitBeanSub.theVat = mRushBuy.theVat ?: ""
            submitBeanSub.vat = mVatAmount.toString()
            submitBeanSub.commissionRate = mRushBuy.commissionRate ?: ""
            //--------------商品信息--------------------
            submitBeanSub.originalPrice = mProductInfo.originalPrice ?: ""
            submitBeanSub.prodCode = mProductInfo.code ?: ""
            submitBeanSub.prodCount = mCount.toString()
            submitBeanSub.salePrice = mProductInfo.price ?: ""
            //--------------优惠码信息--------------------
            var promoCodeBean = mViewModel.promoCode?.value?.data
            if (promoCodeBean != null) {
                submitBeanSub.promotionCode = promoCodeBean.promotionCode ?: ""
                submitBeanSub.discountFee = promoCodeBean?.discountAmount?.amount ?: "0"
                submitBeanSub.subsidiesPrice = promoCodeBean?.platformAmount?.amount ?: "0"
            }
            //--------------商品信息--------------------
            submitBean.businessParams = submitBeanSub
            // Cleared so the request always holds exactly one item line: this product at the
            // current quantity.
            submitItems.clear()
            submitItems.add(GroupOrderItemBean("", mCount.toString(), "", mProductInfo.price
                    ?: "", "", mVatAmount.toString(), "USD", mProductInfo.code ?: ""))
            submitBean.items = submitItems

            if (promoCodeBean != null) {
                var marketingReqDTO = MarketingReqDTO()
                var mutableListOf = ArrayList<VerificationPromotions>()
                mutableListOf.add(VerificationPromotions("USD", promoCodeBean.activityNo
                        ?: "", com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo(), com.chaos.rpc.utils.GlobalVarUtils.getLoginName(), "0", mTotalSaleAmount.toString(), mVatAmount.toString(), promoCodeBean.promotionCode
                        ?: "", promoCodeBean.marketingType ?: "", "0", "18", mRushBuy.merchantNo
                        ?: "", mProductInfo.storeNo ?: ""))
                marketingReqDTO.verificationPromotions = mutableListOf
                submitBean.marketingReqDTO = marketingReqDTO
            }
            mViewModel.submitOrder(submitBean)
        } else {
            var dialog = getCommonConfirmDialog(mActivity, "", getString(R.string.common_pay_method_empty), "", getString(R.string.ok), { }, { }, true, 1)
            dialog.show()
        }
    }

    /**
     * Kept within 1..mLimitCount by updateCount; the upper bound applies only when mLimitCount >
     * 0.
     */
    private var mCount = 1
    /**
     * "GP002" means online, "GP003" means in-store and empty means nothing has been chosen yet.
     * buyNowClicks and the submit observer both branch on it.
     */
    private var mPayMethodCode: String = ""
    private var mPayThod: String = ""
    var mStandardcollectionSource: String? = "other"
    var mStandardcollectionAssociatedid: String? = ""
    /**
     * Posts the delayed CloseWebEvent after an online order is sent to the cashier. It is emptied
     * and set to null on StartPayEvent and in onDestroy.
     */
    private var mHandler: Handler? = Handler()

    private var mPayMethods: ArrayList<CommonPayMethodSelectPopView.PayMethodLocalBean> = ArrayList()
    private var submitBean: GroupSubmitOrderBean = GroupSubmitOrderBean()
    /**
     * Also holds the reservation picked on the reserve page until the next submit.
     */
    private var submitBeanSub: GroupOrderSubBean = GroupOrderSubBean()
    private var submitItems: ArrayList<GroupOrderItemBean> = ArrayList()


    /**
     * Parses and clamps the quantity, recomputes all amounts and refreshes the price labels and
     * stepper state. For example, with price "10", original "12", a VAT rate of 0.1, count 3 and
     * type GP001: sale 30, original 36, VAT 3, payable 33.
     */
    private fun updateCount(countStr: String, usePromoCode: Boolean = false) {
        mCount = obj2Int(countStr.trim())
        mBinding?.let {
            it.numEt?.setText(trimNum(mCount.toString()))
        }
        if (mCount <= 0) {
            mCount = 1
            mBinding?.let {
                it.numEt?.apply {
                    setText(trimNum(mCount.toString()))
                    setSelection(mCount.toString().length)
                }
            }
        }
        // A limit of 0 means no upper clamp is applied here.
        if (mLimitCount >0 && mCount > mLimitCount) {
            mCount = mLimitCount
            mBinding?.let {
                it.numEt?.apply {
                    setText(trimNum(mCount.toString()))
                    setSelection(mCount.toString().length)
                }
            }
        }
        mBinding?.let {
            //1.实付金额是 订单金额 + vat金额
            //2.计算vat金额：vat金额 = 税率 * （订单单价 * 数量）
            var origAmount = NumCalculateUtils.mul(mCount.toString(), mProductInfo.price ?: "0")
            var omitVatAmount = NumCalculateUtils.mul(mCount.toString(), mProductInfo.originalPrice ?: "0")
            //VAT金额，只处理团购商品
            var vatAmount = if (mProductInfo.type?.code == "GP001") NumCalculateUtils.mul(origAmount.toString(), mVatRate.toString()) else 0.0
            mVatAmount = vatAmount
            mTotalOrigAmount = omitVatAmount
            mTotalSaleAmount = origAmount
            var actualAmount = NumCalculateUtils.add(origAmount.toString(), mVatAmount.toString())
            mActualAmount = actualAmount

            var needPayStr = NumCalculateUtils.add(origAmount.toString(), vatAmount.toString()).toString()
            it.subTotalValue.setText(formatDollarAmount(origAmount.toString()))
            it.subTotalValue.setTypeface(dinMediumFont)
            it.vatValue.setText(formatDollarAmount(vatAmount.toString()))
            it.vatValue.setTypeface(dinMediumFont)
            // With a promo applied, payable is sale minus discount plus VAT, never less than VAT
            // alone. For example, 30 - 5 + 3 = 28, while a discount of 40 leaves just 3.
            mViewModel.promoCode?.value?.data?.apply {
                // 1.实付金额是 实付金额 - 优惠金额 + vat

                mActualAmount = NumCalculateUtils.sub(origAmount.toString(), discountAmount?.amount ?: "0").let { if (it <= 0.0) vatAmount else NumCalculateUtils.add(it.toString(), vatAmount.toString()) }
                needPayStr = NumCalculateUtils.sub(origAmount.toString(), discountAmount?.amount ?: "0").let { if (it <= 0.0) vatAmount.toString() else NumCalculateUtils.add(it.toString(), vatAmount.toString()).toString() }
            }
            it.totalTv.setTypeface(dinMediumFont)

            var totalPrice = FuncUtils.formatDollarAmount(needPayStr)
            // Keeps only the text after the first "$" of the formatted amount, because the label
            // shows the bare number.
            it.totalValue.setText(totalPrice.split("$")[1])
            it.totalValue.setTypeface(dinMediumFont)
            // Quantity controls stay locked while a code is applied, since usePromoCode was called
            // with the subtotal at that moment.
            if (usePromoCode) {
                it.numEt.isEnabled = false
                it.subTv.isEnabled = false
                it.addTv.isSelected = false
                it.addTv.isEnabled = false
            } else {
                it.numEt.isEnabled = true
                it.addTv.isEnabled = true
                it.subTv.isEnabled = mCount > 1
                // Selected state marks that one more unit can still be added.
                it.addTv.isSelected = mCount < mLimitCount
            }
        }
    }


    /**
     * Derives mLimitCount and the stock-tip flag. With the per-order limit on and set to 5:
     * inventory "3" gives 3 with the tip, "8" gives 5 without it, and an empty value gives 5. With
     * the limit off: 40 gives 40 with the tip, 150 gives 99 without it, and an empty value gives
     * 99 with the flag left as it was.
     */
    private fun initProductInfo() {
        //限购数量小于库存时，用限购数量做提示；反之使用库存数量做提示
        var inventory = obj2Int(mProductInfo.homePurchaseRestrictions)
        var maxInventoryValue = obj2Int(mProductInfo.inventory)
        if (mProductInfo.whetherHomePurchaseRestrictions == "1" ) {
            if (!mProductInfo.inventory.isNullOrEmpty()) {
                showInsufficientStockTip = maxInventoryValue < inventory
                inventory = if (maxInventoryValue < inventory) maxInventoryValue else inventory
            }
        } else {
            inventory = if (!mProductInfo.inventory.isNullOrEmpty()) {
                showInsufficientStockTip = maxInventoryValue <= 99
                if (maxInventoryValue > 99) 99 else maxInventoryValue
            } else {
                99
            }
        }

        mLimitCount = inventory

        mBinding?.let {
            // A status of "GS002" only shows a notice; the page stays open and buying is not
            // disabled here.
            if (mProductInfo.productStatus?.code == "GS002") {
                var dialog = getCommonConfirmDialog(mActivity, "", getString(R.string.group_product_invalidate), "", mActivity.getString(com.chaos.lib_common.R.string.ok), { }, { }, true)
                dialog.show()
            }
            // Resets the quantity to 1 on every call, including each time a rush-buy response
            // arrives.
            updateCount("1")
            // Only "GP001" products load their image from a URL; other types show a local coupon
            // picture.
            if (mProductInfo.type?.code == "GP001") {
                GlideAdvancedHelper.getInstance(context, it.pic).setUrl(mProductInfo.imagePath).setError(R.drawable.shadow_holder_place_355_150).setPlaceholder(R.drawable.shadow_holder_place_355_150).setCircle(false).setCorner(10).loadImage()
            } else {
                GlideAdvancedHelper.getInstance(context, it.pic).setLocalResId(R.mipmap.ic_group_coupon_holder).setError(R.drawable.shadow_holder_place_355_150).setPlaceholder(R.drawable.shadow_holder_place_355_150).setCircle(false).setCorner(10).loadImage()
            }
            it.salePrice.setText(formatDollarAmount(mProductInfo.price))
            it.salePrice.setTypeface(dinMediumFont)
            // INVISIBLE rather than GONE keeps the layout space when the original price is not
            // higher than the sale price.
            it.origPrice.visibility = if (obj2Float(mProductInfo.originalPrice) > obj2Float(mProductInfo.price)) View.VISIBLE else View.INVISIBLE
            it.origPrice.setText(formatDollarAmount(mProductInfo.originalPrice))
            it.origPrice.setTypeface(dinMediumFont)
            it.origPrice.paint.isStrikeThruText = true
            val countLimitView = it.countLimit
            if (mProductInfo.whetherHomePurchaseRestrictions != "1") {
                countLimitView.visibility = View.INVISIBLE
            } else {
                countLimitView.visibility = View.VISIBLE
                val countLimit = String.format(getString(R.string.group_count_limit), mProductInfo.homePurchaseRestrictions)
                countLimitView.text = countLimit
            }

            val userLimitView = it.userLimit
            if (mProductInfo.whetherTotalPurchaseRestrictions != "1") {
                userLimitView.visibility = View.INVISIBLE
            } else {
                userLimitView.visibility = View.VISIBLE
                val userLimit = String.format(getString(R.string.group_user_purchase_limit), mProductInfo.totalPurchaseRestrictions)
                userLimitView.text = userLimit
            }
            it.productNameTv.text = getName(mActivity, mProductInfo.name)
            it.storeNameTv.text = getName(mActivity, mProductInfo.storeName)
        }
    }

    /**
     * Applies a buy-detail response: it sets the buy button, the VAT rate and the product fields,
     * recomputes limits and amounts, and sets up promo-code support and the refund popup. A null
     * response changes nothing.
     */
    private fun updateInfoWithRushBuyResponse(info: RushBuyBean?) {
        if (info == null) return
        mBinding?.let {
            it.buyNow?.let {
                // A value of "1" means the user's total purchase limit has been reached, so buying
                // is disabled with a notice.
                if (info?.whetherTotalPurchaseOverflow == "1") {
                    it.isEnabled = false
                    it.text = getString(R.string.group_reached_purchase_limit)
                } else {
                    it.isEnabled = true
                    it.text = getString(R.string.group_submit)
                }
            }
        }

        if (info?.theVat != null) {
            mVatRate = NumCalculateUtils.div(info?.theVat ?: "0", "100.00")
        }
        //更新商品信息
        mProductInfo.code = info?.code
        mProductInfo.originalPrice = info?.originalPrice
        mProductInfo.price = info?.price
        mProductInfo.name = info?.name
        mProductInfo.imagePath = info?.imagePath
        if (info?.whetherHomePurchaseRestrictions == "1") {
            mProductInfo.homePurchaseRestrictions = info.homePurchaseRestrictions
        } else {
            // When the per-order limit is off, the limit value is stored as "0".
            mProductInfo.homePurchaseRestrictions = "0"
        }
        mProductInfo.inventory = info?.inventory
        mProductInfo.type = info?.type
        mProductInfo.termOfValidity = info?.termOfValidity
        mProductInfo.productStatus = info?.productStatus
        mProductInfo.storeName = info?.storeName
        mProductInfo.storeNo = info?.storeNo
        initProductInfo()
        updateCount(mCount.toString())
        mBinding?.let {
            // The tag set here is what the promo-code click handler checks before doing anything.
            if (!info!!.couponCodeUsage) {
                it.promoCodeValue.tag = "false"
                it.promoCodeValue.setText(resources.getString(R.string.group_do_not_support_use_coupon_code))
                it.promoCodeValue.setTextColor(resources.getColor(R.color.color_888888))
            } else {
                it.promoCodeValue.tag = "true"

            }
        }
        // Shown only when mRushBuy.whetherRefund is not 1. Cancelling closes this page, and
        // onConfirm does nothing here.
        if (!(mRushBuy.whetherRefund == 1) && refundAgreementPopView == null) {
            refundAgreementPopView = XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(RefundAgreementPopView(context!!,
                            object : RefundAgreementPopView.OnDialogListener {
                                override fun onCancel() {
                                    pop()
                                }

                                override fun onConfirm() {
                                }
                            })).show()
        }

    }

    override fun initViewObservable() {
        // 错误
        mViewModel.getRpcErrorWithCode?.observe(this, androidx.lifecycle.Observer {
            clearStatus()
            // "GO014" shows the message and fetches the buy details again. "GPR002" and "GO018"
            // show the message and close the page from either button. Any other code only clears
            // the status.
            when (it?.code) {
                "GO014" -> {
                    if (mProductInfo.storeNo != null && mProductInfo.code != null) {//重新再获取一下购买详情
                        getCommonConfirmDialog(mActivity, "", it?.msg, "", getString(com.chaos.lib_common.R.string.ok), {}, {}, true).show()
                        mViewModel.rushBuy(mProductInfo.storeNo ?: "", mProductInfo.code ?: "")
                    }
                }
                "GPR002" -> {
                    getCommonConfirmDialog(context!!, "", it?.msg, "", getString(com.chaos.lib_common.R.string.ok), { pop() }, { pop() }, true).show()
                }
                "GO018" -> {
                    getCommonConfirmDialog(context!!, "", it?.msg, "", getString(com.chaos.lib_common.R.string.ok), { pop() }, { pop() }, true).show()
                }
            }
        })

        //立即购买返回结果
        mViewModel.rushBuy?.observe(this, androidx.lifecycle.Observer {
            clearStatus()
            // A response without data keeps the previous mRushBuy, and
            // updateInfoWithRushBuyResponse ignores the null.
            if (it.data != null) {
                mRushBuy = it.data!!
            }
            updateInfoWithRushBuyResponse(it.data)
        })
        //promoCode返回结果
        mViewModel.promoCode?.observe(this, androidx.lifecycle.Observer {
            mBinding?.let { it1 ->
                if (it.data?.discountAmount != null) {
                    it1.promoTv.visibility = View.VISIBLE
                    it1.promoValue.visibility = View.VISIBLE
                    it1.promoValue.setText("-${formatDollarAmount(it.data?.discountAmount?.amount)}")
                    it1.promoValue.setTypeface(dinMediumFont)
                    it1.promoCodeValue.setText(it.data?.promotionCode)
                    it1.promoCodeValue.setTextColor(resources.getColor(R.color.black))
                    var dr = resources.getDrawable(R.mipmap.close_x_gray)
                    dr.setBounds(0, 0, dr.minimumWidth, dr.minimumHeight)
                    it1.promoCodeValue.setCompoundDrawables(null, null, dr, null)
                } else {
                    it1.promoTv.visibility = View.GONE
                    it1.promoValue.visibility = View.GONE
                    it1.promoCodeValue.setText(resources.getString(R.string.group_promocode_usable))
                    it1.promoCodeValue.setTextColor(resources.getColor(R.color.color_888888))
                    var dr = resources.getDrawable(R.mipmap.ic_right_gray_group)
                    dr.setBounds(0, 0, dr.minimumWidth, dr.minimumHeight)
                    it1.promoCodeValue.setCompoundDrawables(null, null, dr, null)
                }
                // Passing whether a discount exists is what locks or unlocks the quantity
                // controls.
                updateCount(mCount.toString(), it.data?.discountAmount != null)
            }

        })
        //提交订单返回结果
        mViewModel.submitOrder?.observe(this, androidx.lifecycle.Observer {
            clearStatus()
            try {
                // GP002 is the online branch. Price gets the amount and a cents value rounded from
                // amount × 100 (28.0 becomes "2800"). A zero total skips the cashier and opens the
                // result page as already paid online.
                if (mPayMethodCode == "GP002") {//在线支付
                    var orderPaymentBean = OrderPaymentBean()
                    orderPaymentBean.amount = mActualAmount.toString()
                    orderPaymentBean.storeName = getName(mActivity, mProductInfo.storeName)
                    var price = Price((mActualAmount.toString()), Math.round(mActualAmount * 100).toString(), "100", "USD")
                    if ((price.getPrice()) == 0.0) {
                        var businessNo = it.data?.businessNo
                        // The globals are cleared once the purchase is recorded, so the next entry
                        // falls back to "other" and "". The local copies still go to addBuy.
                        BusinessGlobal.standardcollectionAssociatedid = ""
                        BusinessGlobal.standardcollectionSource = ""
                        LKDataManager.addBuy("17", mStandardcollectionSource, mStandardcollectionAssociatedid, businessNo, this)
                        mRouter.build("/group/order_result").withString("orderNo", businessNo).withBoolean("isOnlinePayment", true).apply { RouterUtil.navigateTo(this) }
                        EventBus.getDefault().post(RefreshOrderListEvent(""))
                    } else {
                        var outPayOrderNo = it.data?.outPayOrderNo ?: ""
                        outPayOrderNo = outPayOrderNo.ifEmpty {
                            ""
                        }
                        BusinessGlobal.standardcollectionAssociatedid = ""
                        BusinessGlobal.standardcollectionSource = ""

                        LKDataManager.addBuy("17", mStandardcollectionSource, mStandardcollectionAssociatedid, it.data?.orderNo
                                ?: "", this)
                        var cashBusinessBean = CashBusinessBean(outPayOrderNo, price, "GroupBuy", 0, it.data?.orderNo ?: "", null, null, it.data?.businessNo ?: "", mRushBuy.merchantNo)
                        // Opens the cashier with the pay order number, price and business numbers.
                        // The order detail page is opened later by the CashierCloseEvent handler.
                        ARouter.getInstance().build("/lin/payActivity").withObject("CashBusiness", cashBusinessBean).navigation()
                        mHandler?.apply {
                            // After 300000 ms (5 minutes) this posts CloseWebEvent, unless a
                            // StartPayEvent has already removed the callback.
                            postDelayed({ EventBus.getDefault().post(CloseWebEvent("")) }, 300000)
                        }
                    }
                } else {//门店支付
                    BusinessGlobal.standardcollectionAssociatedid = ""
                    BusinessGlobal.standardcollectionSource = ""

                    LKDataManager.addBuy("17", mStandardcollectionSource, mStandardcollectionAssociatedid, it.data?.businessNo
                            ?: "", this)
                    mRouter.build("/group/order_result").withString("orderNo", it.data?.businessNo ?: "").withBoolean("isOnlinePayment", false).apply { RouterUtil.navigateTo(this) }
                    EventBus.getDefault().post(RefreshOrderListEvent(""))
                }
            } catch (e: Exception) {
                // An exception while handling the result is only printed, so no navigation happens
                // for that response.
                e.printStackTrace()
            }
        })
    }

    /**
     * A logged-out user is sent to login with this route as the return path and the product
     * bundled as "data". The LoginEvent handler then fetches the buy details again.
     */
    override fun initData() {
        if (!LoginLoader.getInstance().isLogin) {
            var bundle = Bundle()
            bundle.putSerializable("data", mProductInfo)
            mRouter.build(Constans.Router.Home.F_LOGIN).withString("login_skip_path", "/group/order_submit").withBundle("login_bundle", bundle).apply { RouterUtil.navigateTo(this) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtils.removeLayoutChangeListener(mView.rootView, null)
    }

    /**
     * Drops a leading zero from a multi-character string, for example "05" becomes "5".
     */
    private fun trimNum(num: String): String{
        var result = num
        if (result.startsWith("0") && result.length > 1) {
            result = result.substring(1)
            trimNum(result)
        }
        return result
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: StartPayEvent) {
        // Once payment starts, the pending CloseWebEvent is cancelled. The handler is set to null
        // so later mHandler?. calls do nothing.
        if (mHandler != null) {
            mHandler?.removeCallbacksAndMessages(null)
            mHandler = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveDeTailEvent(event: ReserveDetailBean) {
        mBinding?.let {
            if (it.appointInfoValue != null) {
                it.appointInfoValue.apply {
                    setTextColor(resources.getColor(R.color.color_333333))
                    setText(DateFormatUtils.getDateToString(event.reservationTime.toString(), "dd/MM/yyyy HH:mm"))

                    var dr = resources.getDrawable(R.mipmap.close_x_gray)
                    dr.setBounds(0, 0, dr.minimumWidth, dr.minimumHeight)
                    setCompoundDrawables(null, null, dr, null)
                }

            }
        }
        // Stored here so that buyNowClicks carries it into the fresh submit bean.
        submitBeanSub.reservationInfo = event
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the delayed CloseWebEvent so it is not posted after this page is destroyed.
        if (mHandler != null) {
            mHandler?.removeCallbacksAndMessages(null)
            mHandler = null
        }
    }
}
