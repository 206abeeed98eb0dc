/*
 * Renders the cashier's payment-method list, the amount payable and the submit button, and reacts
 * to shared LiveData held on the CashViewModel companion rather than on the view-model instance.
 * Whenever payWaysByMerchantNo emits, the adapter is rebuilt in three steps: initPayWaysBefore,
 * initPayWaysFor once per pay tool, then initPayWaysAfter, which restores the way remembered in
 * BusinessGlobal. When actualPayAmount arrives, the fragment requests promotions, and updatePrice
 * turns the amount and the chosen promotion rule into the displayed price. confirmEnable and the
 * balance observer gate the submit button for wallet payments. The submit click branches into
 * offline order creation, a card confirmation popup, the AWL wallet password popup, or posting
 * orderArg.
 */
package com.chaos.module_common_business.cash

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.event.ChangeTabByRouterEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.awl.AwlPasswordInputPopView
import com.chaos.module_common_business.awl.showAwlSetPswDialog
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA3
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA_KHQRPAY
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_AC
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_AWL_WALLET
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_CREDITCARD
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_CREDITCARD2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_HUIONEPAY2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_LANTON
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_OFFLINE
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_PRINCE
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_SMART
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WALLET
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WECHAT
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WING
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WING_V2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_XIAOYI
import com.chaos.module_common_business.databinding.CashOrderFragmentBinding
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.view.PaySecondConfirmPopView
import com.chaos.module_common_business.view.SelectPayPromotionPopView
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * Many methods cast activity to CashActivity without a check, so the fragment must be hosted by
 * CashActivity or those calls throw ClassCastException.
 */
class CashPayOrderFragment : BaseMvvmFragment<CashOrderFragmentBinding, CashViewModel>() {

    companion object {

        /**
         * The bundle becomes the fragment arguments that initData reads (PAY_PRO_RULE_ID,
         * CASH_YUMNOW_SERVICE_TYPE, CASH_ENABLE_OFFLINE, CASH_OFFLINE_MESSAGE); passing tran =
         * true makes initView set the root view's alpha to 0.
         */
        fun newInstance(data: Bundle, tran: Boolean? = false): CashPayOrderFragment {
            return CashPayOrderFragment().apply {
                arguments = data
                transparent = tran
            }
        }
    }

    var mOrderKeyValueBean: OrderKeyValueBean? = null

    /**
     * Amount before any pay-promotion discount, taken from CashViewModel.actualPayAmount;
     * updatePrice subtracts a rule's discount from it for display only and never overwrites it.
     */
    var mActAmtPrice: Price? = null

    /**
     * Timestamp of the last accepted AWL wallet submit; a new submit is ignored while (now - this)
     * / 1000 < 2, so 1999 ms later is dropped (1 < 2) and 2000 ms later goes through (2 is not <
     * 2).
     */
    private var mLastAwlClickTime: Long = 0
    /**
     * Set from the adapter's offline callback; while true, the submit click creates an offline
     * order and skips every other payment branch.
     */
    var mIsOffLinePay: Boolean = false
    /**
     * Becomes true the first time the card confirmation popup opens, so a later submit with card
     * selected skips the popup and falls through to posting orderArg.
     */
    var mIsShowSecondConfimView: Boolean = false

    /**
     * Read from the PAY_PRO_RULE_ID argument; it is "" when the key is absent and null when there
     * are no arguments at all.
     */
    var mPayPromotionRuleId: String? = null
    /**
     * External listener told about the applied discount as (amount before discount, discount,
     * trialId); each accepted way selection first resets it with a null discount and an empty id.
     */
    var mSelectPayProRule: SelectPayProRule? = null
    /**
     * Promotion rule currently applied; updatePrice with isSelect = true redisplays it, and the
     * wallet checks compare the balance against total minus its discount.
     */
    var mSeletPayPromotionRule: PayPromotionRuleBean? = null

    /**
     * Loop index of the pay tool whose key matches BusinessGlobal.selectedPayWay during the last
     * rebuild.
     */
    var selectPositon: Int = 0
    /**
     * Set when a rebuilt row matches the remembered way; initPayWaysAfter restores the selection
     * only while this is true.
     */
    var selectedPayWayIsValidate: Boolean = false

    /**
     * A single adapter instance that initView binds to the RecyclerView; each payWaysByMerchantNo
     * emission clears its data and fills it again.
     */
    var wayAdapter: CashWayAdapter = CashWayAdapter()

    /**
     * Formatted text of mActAmtPrice; initView shows it only when it is already non-null at that
     * point.
     */
    var mActAmt: String? = ""

    /**
     * Implemented outside this class and assigned to mSelectPayProRule to receive discount
     * changes.
     */
    interface SelectPayProRule {

        fun onSelect(totalPayableAmount: Price?, discountAmount: Price?, payPromotionRuleId: String?)
    }

    /**
     * 是否将页面设为透明
     */
    var transparent: Boolean? = false

    /**
     * 判断是否是自取订单
     */
    var mIsPickUp: Boolean? = false //是否是自取

    /**
     * 判断 线下支付 是否受限
     */
    var mEnableOffLine: Boolean? = true

    /**
     * 线下支付受限的提醒消息
     */
    var mOffLineMessage: String = ""

    /**
     * 二次确认弹窗的标题(支付方式名称)
     */
    var mIsShowSecondTitle: String = ""

    /**
     * Every observer uses the fragment as lifecycle owner; most of them watch static LiveData, so
     * values posted by other screens also reach them.
     */
    override fun initViewObservable() {
        // Once promotions load, the adapter gets them plus the current rule, then updatePrice runs
        // with isSelect = false for the remembered way, which picks that way's first enabled rule
        // whose threshold the amount meets.
        mViewModel.getLiveDataPromotionList()?.observe(this) {
            it?.data?.let { it1 ->
                wayAdapter.updatePromotionListDefaultData(it1, mSeletPayPromotionRule)
                // 更新优惠券后需要刷新视图
                updatePrice(BusinessGlobal.selectedPayWayName, false)
            }
        }
        // The bulletin text is shown only when it is non-empty; an empty or null text leaves the
        // view's visibility untouched, and any exception is swallowed.
        CashViewModel.payBulletin?.observe(this) {
            try {
                val content = it.content
                if (content != null && content.isNotEmpty()) {
                    mBinding?.notificationTxt?.visibility = View.VISIBLE
                    mBinding?.notificationTxt?.text = content
                }
            } catch (e: Exception) {
            }
        }

        // Promotions are fetched here only when the activity has no preset rule id, and only when
        // cashBusinessBean, the amount and its businessLine are all non-null.
        CashViewModel.actualPayAmount?.observe(this@CashPayOrderFragment) {
            mActAmtPrice = it
            val activity = (activity as CashActivity)
            if (activity.mPayPromotionRuleId.isNullOrEmpty()) {
                activity.cashBusinessBean?.let { it2 ->
                    mActAmtPrice?.let { it1 ->
                        it2.businessLine?.let { businessLine ->
                            mViewModel.promotionList(
                                it1, businessLine,
                                aggregateOrderNo = it2.aggregateOrderNo, merchantNo = it2.merchantNo
                            )
                        }
                    }
                }
            }
            mActAmt = mActAmtPrice?.let { price ->
                return@let formatPrice(price)
            }
            mBinding?.priceTxt?.text = mActAmt
            mBinding?.tvAwlPayAmount?.text = mActAmt
            // Writing the amount back to cashBusinessBean.payAmount matters because confirmEnable
            // and the balance observer read it as the sum the wallet balance must cover.
            activity.cashBusinessBean?.payAmount = it

            // CashViewModel.amount is the total that the wallet discount check compares with a
            // rule's threshold; postValue delivers it asynchronously, so that check can briefly
            // see the previous total.
            CashViewModel.amount?.postValue(it)
        }
        // A new OrderKeyValueBean is created each time the observers are registered.
        mOrderKeyValueBean = OrderKeyValueBean()

        // Any change of the selected way's name re-evaluates the submit button through
        // confirmEnable.
        CashViewModel.cashWayName?.observe(this) {
            confirmEnable()
        }

        // This observer repeats the logic of confirmEnable for the moment a balance arrives; it
        // does nothing before the view is bound or when the selected way is not CASHWAY_WALLET.
        CashViewModel.queryBalanceData?.observe(this) {
            if (mBinding?.submitTxt == null)
                return@observe
            wayAdapter.notifyDataSetChanged()
            if (CashViewModel.cashWay != null &&
                CashActivity.CASHWAY_WALLET == CashViewModel.cashWay?.value
            ) {
                val activity = (activity as CashActivity)
                val amount = activity.cashBusinessBean?.payAmount?.amount
                // Inside thresholdAmt?.run, this.amount is the threshold: with total 10, threshold
                // 8, discount 2 and balance 8.5, 10 >= 8 and 8.5 >= 10 - 2, so submit is enabled
                // and the observer returns.
                CashViewModel.queryBalanceData?.value?.data?.let { it ->
                    mSeletPayPromotionRule?.let { payPromotion ->
                        payPromotion.thresholdAmt?.run {
                            payPromotion.discountAmt?.let { discountAmt ->
                                val amountBalance =
                                    CashViewModel.queryBalanceData?.value?.data?.amountBalance?.amount
                                amountBalance?.let { balanceValue ->
                                    val totalAmount = CashViewModel.amount?.value?.amount
                                    totalAmount?.also { totalAmountValue ->
                                        if (totalAmountValue.obj2Double() >= this.amount.obj2Double()) {
                                            //可用余额 > 需要支付的金额- 优惠券
                                            if (balanceValue.obj2Double() >= NumCalculateUtils.sub(
                                                    totalAmountValue,
                                                    discountAmt.amount
                                                )
                                            ) {
                                                mBinding?.submitTxt?.isEnabled = true
                                                return@observe
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Fallback when no rule applies: PositiveNumber returns the sign of payAmount
                    // - balance, so balance 8.5 against 10 gives 1 and disables submit, while
                    // balance 12 gives -1 and enables it.
                    mBinding?.submitTxt?.isEnabled =
                        PositiveNumber(it.amountBalance?.amount, amount) <= 0
                }
            }
        }
        // Each emission rebuilds the whole list; an empty list with offline payment off shows the
        // empty-state view and hides the list.
        CashViewModel.payWaysByMerchantNo?.observe(this@CashPayOrderFragment) {
            if (it.isEmpty()) {
                if (mBinding?.clUnderView != null) {
                    // 线下支付未开启并且支付方式列表为空的情况下, 显示缺省视图
                    if ((activity as CashActivity).cashBusinessBean?.showOffLine == false) {
                        mBinding?.clUnderView?.visibility = View.VISIBLE
                        mBinding?.recyclerView?.visibility = View.GONE
                        return@observe
                    }
                }
            }
            // Returning before the binding exists keeps the adapter from being rebuilt while there
            // is no view to show it.
            if (mBinding?.recyclerView == null) {
                return@observe
            }
            // 正常情况下，不展示缺省图，直接渲染支付方式列表
            mBinding?.clUnderView?.visibility = View.GONE
            mBinding?.recyclerView?.visibility = View.VISIBLE
            // Resets the adapter before rows are added, so a second emission never appends to the
            // first list.
            initPayWaysBefore()
            // An empty list with offline payment on yields a single offline row and returns, so no
            // remembered selection and no promotions are applied.
            if (it.isEmpty()) {
                if (mBinding?.clUnderView != null) {
                    // 后台开启线下支付并且支付方式列表为空的情况下, 显示必须使用现金支付
                    if ((activity as CashActivity).cashBusinessBean?.showOffLine == true) {
                        wayAdapter.addData(
                            CashWayBean(
                                key = CASHWAY_OFFLINE,
                                enableOffLine = mEnableOffLine,
                                offLineMessage = mOffLineMessage,
                                isPickUp = mIsPickUp
                            )
                        )
                        return@observe
                    }
                }
            }

            // Each pay tool is passed with its position in the server list; entries whose
            // vipayCode is null add no row.
            for (index in 0 until it.size) {
                val payTool = it[index]
                initPayWaysFor(
                    payWayKey = payTool?.vipayCode,
                    index = index,
                    title = payTool?.payToolNameDTO,
                    subTitle = payTool?.subTitleDTO,
                    marketing = payTool?.marketing,
                    iconUrl = payTool?.icon,
                    subIconUrl = payTool?.subIcon,
                    isShow = payTool?.isShow
                )
            }

            // Must run after all rows exist, since it looks up the remembered key among the
            // adapter's data.
            initPayWaysAfter()

            if (CashActivity.debug) {
                Log.d(CashActivity.tag, "payWay----payWaysByMerchantNo?.observe-----获取支付方式列表--完成数据加载--" + wayAdapter.data.size)
            }
            // With offline payment on, setChecked is called with -1 after the restore, then the
            // offline row is appended and the method returns before the promotion defaults below
            // are applied.
            if ((activity as CashActivity).cashBusinessBean?.showOffLine == true) {
                wayAdapter.setChecked(-1)
                wayAdapter.addData(
                    CashWayBean(
                        key = CASHWAY_OFFLINE,
                        enableOffLine = mEnableOffLine,
                        offLineMessage = mOffLineMessage,
                        isPickUp = mIsPickUp
                    )
                )
                return@observe
            }

            // Promotions may have arrived before this rebuild, and setNewData dropped the
            // adapter's state, so they are applied again from the cached value.
            val promotionList = CashViewModel.payPromotionList?.value?.data
            if (promotionList != null) {
                wayAdapter.updatePromotionListDefaultData(promotionList, mSeletPayPromotionRule)
            }
        }
    }

    /**
     * Called at the start of each rebuild: clearStatus runs first, then the adapter's rows are
     * dropped.
     */
    private fun initPayWaysBefore() {
        clearStatus()
        wayAdapter.setNewData(null)
    }

    /**
     * Turns one server pay tool into an adapter row; the key string selects a local name and icon,
     * and the server's title and subtitle maps travel with the row for display.
     */
    private fun initPayWaysFor(
        payWayKey: String?,
        marketing: ArrayList<String>?,
        index: Int,
        title: Map<String, String>?,
        subTitle: Map<String, String>?,
        iconUrl: String?,
        subIconUrl: String?,
        isShow: Boolean? = true
    ) {
        val name: String
        val resId: Int
        var mIsShow = isShow
        // Keys are matched as strings against the numeric CASHWAY constants; several keys share
        // names or icons, such as both Wing variants and the three ABA variants.
        when (payWayKey) {
            // The AWL wallet row is forced visible whatever isShow the server sent.
            CASHWAY_AWL_WALLET.toString() -> {
                name = "QUANERA WalletPay"
                resId = R.mipmap.cash_wallet
                mIsShow = true
            }

            CASHWAY_WALLET.toString() -> {
                name = getString(R.string.cash_hint_wallet)
                resId = R.mipmap.cash_wallet
            }

            CASHWAY_WECHAT.toString() -> {
                name = getString(R.string.cash_wechat_pay)
                resId = R.mipmap.cash_wechat

            }

            CASHWAY_CREDITCARD.toString() -> {
                name = "Credit/Debit Card"
                resId = R.mipmap.cash_credit

            }

            CASHWAY_ABA.toString() -> {
                name = "ABA PAY"
                resId = R.mipmap.cash_aba

            }

            CASHWAY_WING.toString() -> {
                name = "Wing Bank"
                resId = R.mipmap.cash_wing

            }

            CASHWAY_WING_V2.toString() -> {
                name = "Wing Bank"
                resId = R.mipmap.cash_wing

            }

            CASHWAY_ABA2.toString() -> {
                name = "ABA PAY"
                resId = R.mipmap.cash_aba

            }

            CASHWAY_ABA3.toString() -> {
                name = "ABA PAY"
                resId = R.mipmap.cash_aba
            }

            CASHWAY_LANTON.toString() -> {
                name = "Lanton Pay"
                resId = R.drawable.lanton_logo
            }

            CASHWAY_PRINCE.toString() -> {
                name = getString(R.string.pay_way_common_prince_bank_name)
                resId = R.mipmap.cash_prince
            }

            CASHWAY_CREDITCARD2.toString() -> {
                name = "Credit/Debit Card"
                resId = R.mipmap.cash_credit
            }

            CASHWAY_HUIONEPAY2.toString() -> {
                name = getString(R.string.pay_way_common_hui_one_pay_name)
                resId = R.mipmap.cash_huionepay
            }

            CASHWAY_ABA_KHQRPAY.toString() -> {
                name = getString(R.string.pay_way_common_aba_khqr_pay_name)
                resId = R.mipmap.cash_aba_hkqr_pay
            }

            CASHWAY_AC.toString() -> {
                name = getString(R.string.pay_way_common_ac_pay_name)
                resId = R.mipmap.cash_acpay
            }

            CASHWAY_SMART.toString() -> {
                name = getString(R.string.pay_way_common_smart_pay_name)
                resId = R.mipmap.cash_acpay

            }

            CASHWAY_XIAOYI.toString() -> {
                name = "小易 Pay"
                resId = R.mipmap.cash_acpay
            }

            else -> {
                // Unknown keys still produce a row, with an empty name and resource id -1.
                name = ""
                resId = -1
            }
        }
        // The key must be a numeric string, because toInt() throws NumberFormatException
        // otherwise; a null key adds nothing.
        payWayKey?.let {
            wayAdapter.addData(
                CashWayBean(
                    key = it.toInt(),
                    name = name,
                    resourceId = resId,
                    marketing = marketing,
                    iconUrl = iconUrl,
                    subTitle = subTitle,
                    subIconUrl = subIconUrl,
                    toolName = title,
                    isShow = mIsShow
                )
            )
            // 	获取是否选中其中一个支付方式-使用记录的回显
            if (BusinessGlobal.selectedPayWay != -1 && BusinessGlobal.selectedPayWay == it.toInt()) {
                // Records the match between this row and the way remembered in BusinessGlobal so
                // initPayWaysAfter can restore it; -1 there means nothing is remembered.
                selectedPayWayIsValidate = true
                selectPositon = index
            }
        }

    }

    /**
     * Restores the remembered way only when it exists in the new list; otherwise no LiveData is
     * posted and no row is checked.
     */
    private fun initPayWaysAfter() {
        // 	获取是否选中其中一个支付方式-使用记录的回显
        if (selectedPayWayIsValidate && BusinessGlobal.selectedPayWay != -1) {
            // The missing icon is filled in only for the wallet, WeChat, card, ABA, ABA3, Lanton
            // and both Wing keys; other keys keep -1.
            if (BusinessGlobal.selectedPayWayResId == -1) {
                when (BusinessGlobal.selectedPayWay.toString()) {
                    CASHWAY_WALLET.toString() -> BusinessGlobal.selectedPayWayResId =
                        R.mipmap.cash_wallet

                    CASHWAY_WECHAT.toString() -> BusinessGlobal.selectedPayWayResId =
                        R.mipmap.cash_wechat

                    CASHWAY_CREDITCARD.toString() -> BusinessGlobal.selectedPayWayResId =
                        R.mipmap.cash_credit

                    CASHWAY_ABA.toString() -> BusinessGlobal.selectedPayWayResId = R.mipmap.cash_aba

                    CASHWAY_ABA3.toString() -> BusinessGlobal.selectedPayWayResId =
                        R.mipmap.cash_aba

                    CASHWAY_LANTON.toString() -> BusinessGlobal.selectedPayWayResId =
                        R.drawable.lanton_logo

                    CASHWAY_WING.toString() -> BusinessGlobal.selectedPayWayResId =
                        R.mipmap.cash_wing

                    CASHWAY_WING_V2.toString() -> BusinessGlobal.selectedPayWayResId =
                        R.mipmap.cash_wing
                }
            }

            // Posting the way, its icon and its name republishes the restored selection; the name
            // post also triggers confirmEnable through the cashWayName observer.
            CashViewModel.cashWayResId?.postValue(BusinessGlobal.selectedPayWayResId)
            CashViewModel.cashWay?.postValue(BusinessGlobal.selectedPayWay)
            CashViewModel.cashWayName?.postValue(BusinessGlobal.selectedPayWayName)
            // Every row whose key equals the remembered way is checked, and its name becomes the
            // title of the card confirmation popup.
            wayAdapter.data.forEachIndexed { index, bean ->
                bean?.key?.let { key ->
                    if (BusinessGlobal.selectedPayWay != -1 && BusinessGlobal.selectedPayWay == key) {
                        wayAdapter.setChecked(index)
                        try {
                            // The popup title defaults to the local name and is replaced by the
                            // operator-configured name from getName only when that is not blank;
                            // any exception keeps the local name.
                            mIsShowSecondTitle = wayAdapter.data[index].name
                            //  后台运营在系统里配置的支付方式名称-不为空就采用
                            wayAdapter.data[index].toolName?.let {
                                val mCurToolName = getName(it)
                                if (mCurToolName.trim().isNotEmpty()) {
                                    mIsShowSecondTitle = mCurToolName
                                }
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        }
    }

    /**
     * 更新选中优惠券后视图展示
     */
    fun updatePrice(vipayCode: String?, isSelect: Boolean = false) {
        // Does nothing before the view is bound; otherwise it first shows the undiscounted amount
        // and hides the struck-through original, so a way without an applicable rule shows the
        // plain price.
        if (mBinding?.priceTxt == null) return
        mBinding?.priceTxt?.text = formatPrice(mActAmtPrice)
        mBinding?.tvAwlPayAmount?.text = formatPrice(mActAmtPrice)
        mBinding?.txtAmtAut?.visibility = View.GONE
        // 更新选中优惠券后需要刷新视图
        mActAmtPrice?.also { execPrice ->
            wayAdapter.mPromotionList?.forEach { payPromotion ->
                if (payPromotion.vipayCode == vipayCode) {
                    // The labelled run lets the non-select branch stop at the first qualifying
                    // rule by returning to rules.
                    run rules@{
                        payPromotion.rule?.forEach { payRule ->
                            // 先判断是否启用
                            if (payRule.fulfill == PayPromotionRuleBean.FULFILL_ENALBE) {
                                // With isSelect, only the rule whose ruleNo equals the current
                                // rule's is redisplayed, using the current rule's own threshold
                                // and discount, and no listener is called.
                                if (isSelect) { // 刚下单回显或者选中钱包优惠券
                                    if (!mSeletPayPromotionRule?.ruleNo.isNullOrEmpty() && payRule.ruleNo == mSeletPayPromotionRule?.ruleNo) {
                                        mSeletPayPromotionRule?.apply {
                                            thresholdAmt?.run threshold@{
                                                discountAmt?.run {
                                                    if (execPrice.amount.toDouble() >= this@threshold.amount.toDouble()) {
                                                        // Example: amount 12 with threshold 10 and discount
                                                        // 3 shows "$9.0"; a discount of 15 gives -3, which
                                                        // is clamped to 0.0.
                                                        var payAmount = NumCalculateUtils.sub(execPrice.amount, this.amount)
                                                        if (payAmount < 0) {
                                                            payAmount = 0.0
                                                        }
                                                        // The discounted price is a raw Double prefixed with
                                                        // "$", unlike the formatPrice text used for the
                                                        // original amount beside it.
                                                        mBinding?.priceTxt?.text = "$${payAmount}"
                                                        mBinding?.txtAmtAut?.text =
                                                            formatPrice(execPrice)
                                                        mBinding?.txtAmtAut?.visibility = View.VISIBLE
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else { // 正常选择优惠券
                                    // Without isSelect, the first enabled rule whose threshold the
                                    // amount reaches becomes the current rule, is reported to the
                                    // listener with its trialId, and confirmEnable re-checks the
                                    // wallet balance against the new discount.
                                    payRule.apply {
                                        thresholdAmt?.run threshold@{
                                            discountAmt?.run {
                                                if (execPrice.amount.toDouble() >= this@threshold.amount.toDouble()) {
                                                    mSeletPayPromotionRule = payRule
                                                    mSelectPayProRule?.onSelect(
                                                        execPrice,
                                                        this,
                                                        payRule.trialId
                                                    )
                                                    var payAmount =
                                                        NumCalculateUtils.sub(execPrice.amount, this.amount)
                                                    if (payAmount < 0) {
                                                        payAmount = 0.0
                                                    }
                                                    mBinding?.priceTxt?.text = "$${payAmount}"
                                                    mBinding?.txtAmtAut?.text = formatPrice(execPrice)
                                                    mBinding?.txtAmtAut?.visibility = View.VISIBLE
                                                    confirmEnable()
                                                    return@rules
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 更新提交订单按钮的状态
     */
    fun confirmEnable() {
        // Every way except the wallet enables submit; for the wallet, the button stays unchanged
        // until balance data exists.
        if (mBinding?.submitTxt == null)
            return
        if (CashViewModel.cashWay != null &&
            CASHWAY_WALLET == CashViewModel.cashWay?.value
        ) {
            val activity = (activity as CashActivity)
            val amount = activity.cashBusinessBean?.payAmount?.amount
            // Submit is enabled early when the current rule's threshold is met and the balance
            // covers total minus discount; for example, total 20, threshold 15, discount 5 and
            // balance 16 pass because 16 >= 15.
            CashViewModel.queryBalanceData?.value?.data?.let { it ->
                mSeletPayPromotionRule?.let { payPromotion ->
                    payPromotion.thresholdAmt?.run {
                        payPromotion.discountAmt?.let { discountAmt ->
                            val amountBalance =
                                CashViewModel.queryBalanceData?.value?.data?.amountBalance?.amount
                            amountBalance?.let { balanceValue ->
                                val totalAmount = CashViewModel.amount?.value?.amount
                                totalAmount?.also { totalAmountValue ->
                                    if (totalAmountValue.obj2Double() >= this.amount.obj2Double()) {
                                        //可用余额 > 需要支付的金额- 优惠券
                                        if (balanceValue.obj2Double() >= NumCalculateUtils.sub(
                                                totalAmountValue,
                                                discountAmt.amount
                                            )
                                        ) {
                                            mBinding?.submitTxt?.isEnabled = true
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Without an applicable rule, the balance must cover the whole payAmount:
                // PositiveNumber(balance, amount) <= 0 means amount - balance is zero or negative.
                mBinding?.submitTxt?.isEnabled =
                    PositiveNumber(it.amountBalance?.amount, amount) <= 0

            }
            return
        }
        mBinding?.submitTxt?.isEnabled = true
    }

    /**
     * 正负数判断
     */
    fun PositiveNumber(sourceMoney: String?, targetMoney: String?): Int {
        //目标金额无效时不处理
        if (!ValidateUtils.isValidate(targetMoney)) {
            return 1
        }
        //源金额无效时不处理
        if (!ValidateUtils.isValidate(sourceMoney)) {
            return 1
        }
        // BigDecimal(String) throws NumberFormatException for text it cannot parse.
        val bigbCache = BigDecimal(sourceMoney)
        val bigbStock = BigDecimal(targetMoney)
        return bigbStock.subtract(bigbCache).compareTo(BigDecimal.ZERO)
    }

    override fun onBindLayout(): Int {
        return R.layout.cash_order_fragment
    }

    /**
     * A transparent view still takes up its layout space; queryBalance here starts the request
     * whose result drives the balance observer.
     */
    override fun initView() {
        if (transparent == true) {
            mView.alpha = 0f
        }
        clearStatus()

        if (mBinding?.priceTxt != null && mActAmt != null) {
            mBinding?.priceTxt?.text = mActAmt
        }

        mBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = wayAdapter
        }
        mViewModel.queryBalance()
        // In the AWL layout, the standard header, bulletin and price views are hidden, the AWL
        // container takes their place, and its close button behaves like the back arrow.
        if (CashActivity.useAwlLayout) {
            mBinding?.run {
                titleLine.visibility = View.GONE
                backIgv.visibility = View.GONE
                titleTxt.visibility = View.GONE
                notificationTxt.visibility = View.GONE
                priceTxt.visibility = View.GONE
                txtAmtAut.visibility = View.GONE
                clAwlRoot.visibility = View.VISIBLE
                ivAwlClose.setOnClickListener(View.OnClickListener { onBackClick() })
            }
            // The root gets a solid background with 18 dp corners, converted to pixels for the
            // device density.
            val radius = DensityUtil.dip2px(context, 18f)
            val awlDrawable =
                DrawableCreator.Builder().setSolidColor(resources.getColor(R.color.color_F5F7FA))
                    .setCornersRadius(radius).build()
            mBinding?.clRoot?.background = awlDrawable
        }
    }

    /**
     * Seeds the price from the current LiveData value so it can be shown before the observer fires
     * again.
     */
    override fun initData() {
        mActAmtPrice = CashViewModel.actualPayAmount?.value
        mActAmt = mActAmtPrice?.let { price ->
            return@let formatPrice(price)
        }
        mPayPromotionRuleId = arguments?.getString("PAY_PRO_RULE_ID", "")
        // Pickup only when the service type argument equals YUMNOW_PICKUP_ORDER; a missing key
        // counts as delivery.
        mIsPickUp =
            arguments?.getString("CASH_YUMNOW_SERVICE_TYPE", CashActivity.YUMNOW_DELIVERY_ORDER) ==
                    CashActivity.YUMNOW_PICKUP_ORDER
        // A missing key reads as true, but with no arguments at all the value becomes null.
        mEnableOffLine = arguments?.getBoolean("CASH_ENABLE_OFFLINE", true)
        mOffLineMessage = arguments?.getString("CASH_OFFLINE_MESSAGE", "") ?: ""
        mViewModel.getPayBulletin()
        // isSelect is true only when a rule is already held, so in that case the held rule is
        // redisplayed; otherwise the first qualifying rule is picked.
        updatePrice(BusinessGlobal.selectedPayWayName, mSeletPayPromotionRule != null)
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    /**
     * Callers from the pay SDK, by businessLine or fromPage, are sent back to their own activity
     * with error code -1 first; any exception there, including a failed launch, is swallowed so
     * the cashier still closes.
     */
    fun onBackClick() {
        try {
            if ((activity as CashActivity).cashBusinessBean?.businessLine == "paySdk" || (activity as CashActivity).cashBusinessBean?.fromPage == "paySdk") {
                goBack("-1")
                EventBus.getDefault().post(ChangeTabByRouterEvent(""))
            }
        } catch (e: Exception) {
        }
        // The status is set to -2 before closeCashier is posted with the business line.
        val breakPageData = (activity as CashActivity).cashBusinessBean?.businessLine
        (activity as CashActivity).cashBusinessBean?.status = -2
        CashViewModel.closeCashier?.postValue(breakPageData)
    }

    /**
     * Wires the submit and back buttons, plus the adapter callbacks for offline toggling, way
     * selection and promotion selection.
     */
    override fun initListener() {
        super.initListener()
        // Toggling the offline row enables submit exactly when offline payment is selected.
        wayAdapter.mPayCb = (object : CashWayAdapter.PayOffLineCallBack {
            override fun onSelect(selected: Boolean) {
                mIsOffLinePay = selected
                mBinding?.submitTxt?.isEnabled = selected
            }
        })

        // throttleFirst passes the first tap and drops any further taps within the next 300 ms.
        mBinding?.backIgv?.run {
            this.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    onBackClick()
                }
        }

        mBinding?.submitTxt?.run {
            this.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    //线下支付逻辑处理
                    if (mIsOffLinePay) {
                        showLoadingView("")
                        var partnerNameStr = "YumNow"
                        if (!(activity as CashActivity).cashBusinessBean?.businessLine.isNullOrEmpty()) {
                            partnerNameStr =
                                (activity as CashActivity).cashBusinessBean?.businessLine.toString()
                        }
                        (activity as CashActivity).cashBusinessBean?.aggregateOrderNo?.run {
                            val disposable = CommonApiLoader.createPayOrder(
                                CashActivity.getReturnUrl(partnerNameStr),
                                this, payType = "10"
                            ).subscribe(
                                CashPayOrderFragmentOfflineOrderCreated(this@CashPayOrderFragment),
                                CashPayOrderFragmentOfflineOrderFailed(this@CashPayOrderFragment)
                            )
                            accept(disposable)
                        }
                        return@subscribe
                    }
                    // The card confirmation popup appears only when the remote-config key
                    // cash_pay_second_confirm is "on" and it has not been shown before; its
                    // listener takes over the payment.
                    if (CashViewModel.cashWay?.value != null
                        && CASHWAY_CREDITCARD == CashViewModel.cashWay?.value && !mIsShowSecondConfimView &&
                        FirebaseHelper.getInstance()
                            .getValue("cash_pay_second_confirm").asString() == "on"
                    ) {
                        mIsShowSecondConfimView = true
                        XPopup.Builder(this@CashPayOrderFragment.context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(true).enableDrag(false)
                            .asCustom(
                                this@CashPayOrderFragment.context?.let { _context ->
                                    PaySecondConfirmPopView(
                                        _context,
                                        mIsShowSecondTitle,
                                        _context.getString(R.string.pay_second_confirm_content_card),
                                        CashPayOrderFragmentSecondConfirmListener()
                                    )
                                }
                            )
                            .show()
                        return@subscribe
                    }
                    // For the AWL wallet, a user without a password gets the set-password dialog;
                    // otherwise the 2-second guard applies and a password popup, not dismissible
                    // by outside taps, takes over.
                    if (CashViewModel.cashWay?.value != null
                        && CASHWAY_AWL_WALLET == CashViewModel.cashWay?.value
                    ) {
                        val bean = (activity as CashActivity).cashBusinessBean
                        if (null != bean && !bean.awlSetPsw) {
                            this@CashPayOrderFragment.showAwlSetPswDialog(true)
                        } else {
                            if ((System.currentTimeMillis() - mLastAwlClickTime) / 1000 < 2) {
                                return@subscribe
                            }
                            mLastAwlClickTime = System.currentTimeMillis()
                            this@CashPayOrderFragment.context?.also {
                                XPopup.Builder(it)
                                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                                    .dismissOnTouchOutside(false).enableDrag(false).asCustom(
                                        AwlPasswordInputPopView(
                                            it, CashPayOrderFragmentPasswordListener()
                                        )
                                    ).show()
                            }
                        }
                        return@subscribe
                    }
                    // Every remaining way is handed off by posting an empty string to
                    // CashViewModel.orderArg.
                    CashViewModel.orderArg?.postValue("")
                }
        }
        wayAdapter.mWayC = (object : CashWayAdapter.SelectWayCB {
            override fun onSelect(bean: CashWayBean, pos: Int) {
                // Ignores positions outside the adapter's data, including a negative pos.
                if (wayAdapter.data.isNullOrEmpty() || wayAdapter.data?.size!! < pos + 1 || pos < 0) {
                    return
                }
                if (CashActivity.debug) {
                    Log.d(CashActivity.tag, "payWay----onSelect-----$pos")
                }
                val selectWayBean = wayAdapter.getItem(pos)
                // The wallet is refused while its balance is unavailable or not yet loaded; when
                // walletNotActivate is true, every way is refused. Both cases post
                // walletInvalidBusi and keep the previous selection.
                if ((selectWayBean?.key == CASHWAY_WALLET && CashViewModel.balanceNotAvailable?.value == true)
                    || (selectWayBean?.key == CASHWAY_WALLET && CashViewModel.queryBalanceData == null)
                    || (selectWayBean?.key == CASHWAY_WALLET && CashViewModel.queryBalanceData?.value == null)
                    || CashViewModel.walletNotActivate?.value == true
                ) {
                    CashViewModel.walletInvalidBusi?.postValue(true)
                    return
                } else {
                    // The selection is stored in BusinessGlobal so the next list rebuild can
                    // restore it; the stored name is the key as a string, which is why it can
                    // later serve as a vipayCode.
                    BusinessGlobal.selectedPayWay = selectWayBean?.key!!
                    BusinessGlobal.selectedPayWayName = selectWayBean?.key.toString()
                    BusinessGlobal.selectedPayWayResId = selectWayBean?.resourceId ?: -1
                    CashViewModel.cashWay?.postValue(selectWayBean?.key)
                    mIsShowSecondTitle = selectWayBean.name
                    //  后台运营在系统里配置的支付方式名称-不为空就采用
                    selectWayBean?.toolName?.let {
                        try {
                            val mCurToolName = getName(it)
                            if (mCurToolName.trim().isNotEmpty()) {
                                mIsShowSecondTitle = mCurToolName
                            }
                        } catch (e: Exception) {

                        }
                    }
                    // Posting the name runs confirmEnable through its observer, and the manual
                    // notifyDataSetChanged redraws the checked state.
                    CashViewModel.cashWayName?.postValue(selectWayBean.name)
                    CashViewModel.cashWayResId?.postValue(selectWayBean?.resourceId)
                    wayAdapter.setChecked(pos)
                    wayAdapter.notifyDataSetChanged()
                }

                // This runs only when the selection was accepted, so the rule of the selected row
                // becomes the current one.
                mSeletPayPromotionRule = selectWayBean?.promotionRuleBean

                // Redisplays the price for this way with the row's own rule, which was just made
                // current.
                selectWayBean?.key?.also {
                    updatePrice(it.toString(), true)
                }

                // 重置已选优惠
                mSelectPayProRule?.onSelect(mActAmtPrice, null, "")

                // After the reset just above, the row's rule is reported again only when it has a
                // trialId, is enabled and its threshold is met, so the listener ends with either
                // that rule or no discount.
                selectWayBean?.promotionRuleBean?.also { payProRule ->
                    if (payProRule.trialId != null) {
                        mActAmtPrice?.also { execPrice ->
                            payProRule.apply {
                                thresholdAmt?.run threshold@{
                                    discountAmt?.run {
                                        if (payProRule.fulfill == PayPromotionRuleBean.FULFILL_ENALBE && execPrice.amount.toDouble() >= this@threshold.amount.toDouble()) {
                                            mSelectPayProRule?.onSelect(
                                                execPrice,
                                                this,
                                                payProRule.trialId
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        // For a promotion tap, the popup title is the name of the row whose key string equals
        // vipayCode; if several rows match, the last one wins.
        wayAdapter.mProC = (object : CashWayAdapter.SelectPromotionCB {
            override fun onSelect(
                vipayCode: String,
                bean: PayPromotionRuleBean
            ) {
                wayAdapter.mPromotionList?.forEach { promotion ->
                    if (promotion?.vipayCode == vipayCode) {
                        var payWayTitle = ""
                        wayAdapter.data.forEach {
                            if (it.key.toString() == vipayCode) {
                                payWayTitle = it.name.toString()
                            }
                        }
                        XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(true).enableDrag(false).asCustom(
                                context?.let {

                                    SelectPayPromotionPopView(
                                        it,
                                        payWayTitle,
                                        promotion,
                                        bean,
                                        object : SelectPayPromotionPopView.ISelectListener {
                                            // After the popup's choice, the price is redrawn with
                                            // isSelect = true, which means from the rule held in
                                            // mSeletPayPromotionRule.
                                            override fun onSelect(payPro: PayPromotionRuleBean?) {
                                                updatePrice(vipayCode, true)
                                            }

                                        }
                                    )
                                }
                            )
                            .show()
                    }
                }
            }
        })
    }

    /**
     * Launches the caller's activity named paySdkPkn + ".WNPayActivity", passing appId and the
     * error code; a null package leaves the intent without a component.
     */
    private fun goBack(code: String) {
        val paySdkPkn = (activity as CashActivity).cashBusinessBean?.paySdkPkn
        val appId = (activity as CashActivity).cashBusinessBean?.appId
        val intent = Intent(Intent.ACTION_MAIN)
        intent.component = paySdkPkn?.let { ComponentName(it, "${paySdkPkn}.WNPayActivity") }
        intent.putExtra("appId", appId)
        intent.putExtra("errorCode", code)
        startActivity(intent)
    }

}
