/*
 * Lets the user pick how to pay for an order: a list of online payment tools, plus
 * cash-on-delivery and scan rows, with the shown amount reduced by any matching promotion rule.
 * Callers fill the companion fields before the page opens and read the result through the static
 * listeners. initData builds the CashWayAdapter, loads the wallet balance when none was passed in,
 * restores the previous choice from GlobalVarUtils, and hides methods missing from mMethods. The
 * choice lives in mPayMethod, mPayOnlineMethod and mSeletPayPromotionRule, and
 * updatePrice/updatePriceView recompute the amount from them. confirm writes the choice into
 * GlobalVarUtils and BusinessGlobal, calls both listeners and pops the fragment.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.cash.CashViewModel
import com.chaos.module_common_business.cash.CashWayAdapter
import com.chaos.module_common_business.cash.CashWayBean
import com.chaos.module_common_business.databinding.PayWayCommonFragmentBinding
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.PayBulletinBean
import com.chaos.module_common_business.model.PayPromotionBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * The companion fields are static, so values set for one opening stay in place for the next until
 * clearData resets them.
 */
@NBSInstrumented
class PayWaySelectFragment : BaseFragment<PayWayCommonFragmentBinding>(), View.OnClickListener {

    override fun onBindLayout(): Int = R.layout.pay_way_common_fragment

    /**
     * Captured in initView and used for string lookups; it stays null until then, so getString
     * calls through it are skipped before that.
     */
    var mContext: Context? = null

    /**
     * Created in initData; until then every wayAdapter?. call in this class does nothing.
     */
    var wayAdapter: CashWayAdapter? = null
    /**
     * Position code sent to the listeners: 0 for an online tool, 1 for cash on delivery, 2 for
     * scan.
     */
    var mSelectPos: Int = 0
    /**
     * Label sent to the listeners: the tool row's name or a string resource. It is reset to empty
     * when a restored method turns out to be hidden.
     */
    var mSelectContent: String = ""
    /**
     * "0" means an online tool, "1" cash on delivery and "2" scan. confirm compares it with the
     * stored GlobalVarUtils.payMethod to decide hasChangeMethod.
     */
    var mPayMethod: String = "0"
    /**
     * Key of the chosen online row, where 0 means none. Choosing scan resets it to 0, but choosing
     * cash on delivery leaves the previous code in place, and that code still goes to the
     * listeners.
     */
    var mPayOnlineMethod: Int = 0
    /**
     * Title of the card second-confirm popup. It prefers getName(toolName) when that gives
     * non-blank text, otherwise the row name.
     */
    var mName: String = ""
    /**
     * Rule currently applied to the price and reported on confirm. It is seeded from
     * mSelectRuleBean, replaced when a row or rule is picked, and cleared by the cash-on-delivery
     * and scan clicks.
     */
    var mSeletPayPromotionRule: PayPromotionRuleBean? = null
    /**
     * When true, the scan row stays visible even if mMethods lacks CASH_ON_SCAN, but the
     * cash_pay_scan_switch "off" value still hides it.
     */
    var testPayOnScan: Boolean = false


    companion object {
        /**
         * Used both as the scan entry looked for in mMethods and as the marker stored in
         * mIsShowSecondConfimViewType once the scan popup has been shown.
         */
        val CASH_ON_SCAN_TAG = "CASH_ON_SCAN"

        /**
         * Notified on confirm without the change flag; listenerDelivery below gets the same values
         * plus hasChangeMethod.
         */
        var listener: OnSelectLis? = null
        var listenerDelivery: OnSelectList? = null
        /**
         * Order amount. It is shown through formatPrice and is the base from which promotion
         * discounts are subtracted.
         */
        var amoutOrder: Price? = null
        var merchantNo: String? = null
        /**
         * With cash on delivery available, true covers that row with a tip and a tap-absorbing
         * overlay. It also stops a stored cash-on-delivery choice from being restored.
         */
        var isPickUp: Boolean = false
        /**
         * Non-empty text is shown as the cash-on-delivery tip and blocks that row the same way
         * isPickUp does.
         */
        var offLineMessage = ""

        /*
        *    mMethods 支付方式格式是类似"ONLINE_PAYMENT","CASH_ON_DELIVERY"
        *    mBalanceBean != null 就不用请求接口了,否则 PayWaySelectFragment 页面会请求接口
        *    mPromotionList  营销活动信息
        */
        var mMethods: List<String>? = null

        /**
         * Online tools to list, in display order. When mMethods is non-empty, a null or empty list
         * hides the online section, and tool taps are ignored while it is null.
         */
        var listPayWayOrder: MutableList<PayWayOrderBean>? = null

        var mBalanceBean: BaseResponse<BalanceBean>? = null

        /**
         * Promotions keyed by vipayCode, each holding rules. Null entries are dropped before the
         * list reaches the adapter.
         */
        var mPromotionList: MutableList<PayPromotionBean?>? = null

        /**
         * Rule preselected by the caller. It seeds mSeletPayPromotionRule and the adapter's
         * default promotion state.
         */
        var mSelectRuleBean: PayPromotionRuleBean? = null

        /**
         * Chooses which callback name is sent to the pay-password setup route when an unusable
         * wallet is tapped.
         */
        var mBusinessLine: String? = null

        /**
         * Set when the wallet was not created or the balance query fails with
         * WALLET_NOT_AVAILABLE. A wallet tap then opens password setup instead of selecting the
         * row.
         */
        var mBalanceNotAvailable: Boolean = false

        /**
         * Set by checkBalanceNotAvaAndMarketing from accountStatus and treated like
         * mBalanceNotAvailable when the wallet row is tapped.
         */
        var mWalletNotActivate: Boolean = false


        /**
         * Exposes the live fragment statically so its public update methods can be reached. It is
         * set in initData and nulled in onDetach.
         */
        var instance: PayWaySelectFragment? = null


        /**
         * Only resets the caller-supplied inputs; mBalanceNotAvailable, mWalletNotActivate,
         * testPayOnScan and instance keep their values.
         */
        fun clearData() {
            mMethods = null
            amoutOrder = null
            listPayWayOrder = null
            listener = null
            listenerDelivery = null
            merchantNo = null
            mBalanceBean = null
            mPromotionList = null
            mSelectRuleBean = null
            mBusinessLine = null
            isPickUp = false
            offLineMessage = ""
        }
    }


    /**
     * Reapplies the companion promotions to the adapter after they change. It clears the
     * second-confirm marker so a confirm popup can appear again, then recomputes the amount.
     */
    fun updateList() {
        mIsShowSecondConfimViewType = ""
        wayAdapter?.updatePromotionListDefaultData(mPromotionList?.filterNotNull(), mSelectRuleBean)
        updatePriceView()
    }

    /**
     * Pushes the current balance and flags into the adapter and derives the extra flags. It then
     * redraws the whole list, because the wallet row's state may have changed, and reprices.
     */
    fun updateWallet() {
        wayAdapter?.mBalanceBean = mBalanceBean
        wayAdapter?.mBalanceNotAvailable = mBalanceNotAvailable
        wayAdapter?.mWalletNotActivate = mWalletNotActivate
        checkBalanceNotAvaAndMarketing()
        wayAdapter?.notifyDataSetChanged()
        updatePriceView()
    }

    /***
     * 检查余额不可用
     */
    private fun checkBalanceNotAvaAndMarketing() {
        // Only an explicit false counts; null data leaves the flag untouched. This method only
        // ever sets flags to true and never clears them.
        if (mBalanceBean?.data?.walletCreated == false) {//余额不可用
            mBalanceNotAvailable = true
            wayAdapter?.mBalanceNotAvailable = true
        }

        // A status of "04" marks the wallet as not activated, both here and in the adapter.
        if (mBalanceBean?.data?.accountStatus == "04") {
            mWalletNotActivate = true
            wayAdapter?.mWalletNotActivate = true
        }

        // Marketing entries reach the adapter only when the balance is unavailable and the list is
        // non-empty.
        if (mBalanceNotAvailable && mBalanceBean?.data?.marketinginfoList?.isNotEmpty() == true) {
            wayAdapter?.payMarketinginfoList = mBalanceBean?.data?.marketinginfoList
        }
    }

    /**
     * Starts from the plain amount with the struck-through original hidden, then looks for the
     * promotion whose vipayCode matches. With isSelect, only the enabled rule whose ruleNo equals
     * the selected rule's is applied. Without it, the first enabled rule whose threshold the order
     * meets is applied and becomes selected. If nothing matches, the plain price stays and
     * mSeletPayPromotionRule is left unchanged.
     */
    fun updatePrice(vipayCode: String, isSelect: Boolean = false) {
        mBinding?.txtAmt?.text = formatPrice(amoutOrder)
        mBinding?.txtAmtAut?.visibility = View.GONE
        // This shadows the companion property with a non-null local, so the arithmetic below
        // cannot see null.
        amoutOrder?.let { amoutOrder ->
            mPromotionList?.forEach { promotion ->
                if (promotion?.vipayCode == vipayCode) {
                    promotion.rule?.let { rules ->
                        for (rule in rules) {
                            // Rules not flagged FULFILL_ENALBE are never applied, even when their
                            // threshold is met.
                            if (rule.fulfill == PayPromotionRuleBean.FULFILL_ENALBE) {
                                if (isSelect) {
                                    // A null selection leaves the plain price; this is what
                                    // happens when a row without a promotion rule is tapped.
                                    mSeletPayPromotionRule?.let { selectedRule ->
                                        if (!selectedRule.ruleNo.isNullOrEmpty() && rule.ruleNo == selectedRule.ruleNo) {
                                            val thresholdAmt = selectedRule.thresholdAmt
                                            val discountAmt = selectedRule.discountAmt
                                            // The threshold check is inclusive and compares the
                                            // amounts as doubles: an order of 8.00 meets a
                                            // threshold of 8.00.
                                            if (thresholdAmt != null && discountAmt != null && amoutOrder.amount.toDouble() >= thresholdAmt.amount.toDouble()) {
                                                var totalAmt = NumCalculateUtils.sub(amoutOrder.amount, discountAmt.amount)
                                                // The discount is clamped, so a 5.00 order with a
                                                // 6.00 discount shows zero rather than a negative
                                                // sum.
                                                if (totalAmt < 0) totalAmt = 0.0
                                                // Built with a string template rather than
                                                // formatPrice. For example, 10.00 minus 3.00 gives
                                                // the Double 7.0 and shows "$7.0", with the original
                                                // amount shown in txtAmtAut.
                                                mBinding?.txtAmt?.text = "$$totalAmt"
                                                mBinding?.txtAmtAut?.text = formatPrice(amoutOrder)
                                                mBinding?.txtAmtAut?.visibility = View.VISIBLE
                                                mSeletPayPromotionRule = selectedRule
                                            }
                                        }
                                    }
                                } else {
                                    val thresholdAmt = rule.thresholdAmt
                                    val discountAmt = rule.discountAmt
                                    if (thresholdAmt != null && discountAmt != null && amoutOrder.amount.toDouble() >= thresholdAmt.amount.toDouble()) {
                                        var totalAmt = NumCalculateUtils.sub(amoutOrder.amount, discountAmt.amount)
                                        if (totalAmt < 0) totalAmt = 0.0
                                        mBinding?.txtAmt?.text = "$$totalAmt"
                                        mBinding?.txtAmtAut?.text = formatPrice(amoutOrder)
                                        mBinding?.txtAmtAut?.visibility = View.VISIBLE
                                        mSeletPayPromotionRule = rule
                                        // This leaves only the rule loop; later promotions with
                                        // the same vipayCode are still checked and can override
                                        // the result.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {

        // Stored for later getString calls made from the click handlers and the restore logic.
        mContext = context
        setTitle(R.string.pay_method_choose)

        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        // Seeds the working rule from the caller's preselected rule before the first price
        // calculation.
        mSeletPayPromotionRule = mSelectRuleBean
        updatePriceView()

    }

    fun updatePriceView() {
        // The price views may not exist yet or any more, so nothing is touched without them.
        if (mBinding?.txtAmtAut == null) {
            return
        }
        val payMethod = GlobalVarUtils.payMethod
        mBinding?.txtAmtAut?.visibility = View.GONE
        // Cash on delivery ("1") and scan ("2") never get an online promotion. Otherwise the chosen
        // online tool, or else the stored one, is recalculated; a code of 0 means none.
        val payOnlineMethod = if (mPayOnlineMethod != 0) mPayOnlineMethod else GlobalVarUtils.payOnlineMethod
        // Example: stored payMethod "0", mPayMethod "0", mPayOnlineMethod 0 and a stored online
        // code of 5 leads to updatePrice("5", ...). isSelect is true only when a rule is already
        // selected.
        if ((payMethod.isNotEmpty() && payMethod == "1") || mPayMethod != "0") {
            mBinding?.txtAmt?.text = formatPrice(amoutOrder)
        } else {
            if (payOnlineMethod != 0) {
                updatePrice(payOnlineMethod.toString(), mSeletPayPromotionRule != null)
            } else {
                mBinding?.txtAmt?.text = formatPrice(amoutOrder)
            }
        }
    }

    override fun initData() {
        // Queries only when the caller passed no balance. The answer arrives asynchronously and
        // refreshes the list through updateWallet, possibly after the rows below are built.
        checkBalance()
        instance = this
        // Tool taps arrive here. A wallet that cannot pay returns early or routes to password
        // setup; any other tool becomes the online choice.
        wayAdapter = CashWayAdapter(object : CashWayAdapter.SelectWayCB {
            override fun onSelect(bean: CashWayBean, pos: Int) {
                // Taps are ignored while listPayWayOrder is null.
                listPayWayOrder?.apply {
                    val key = bean.key
                    key?.let {
                        if (it == CashActivity.CASHWAY_WALLET) {
                            // A usable wallet whose balance is below the order is not selectable.
                            // For example, an order of 20 against a balance of 15 returns without
                            // changes, while equal amounts pass.
                            if (!mBalanceNotAvailable && mBalanceBean?.data != null && !mWalletNotActivate) {
                                val some = mBalanceBean?.data?.amountBalance?.amount
                                if (some != null) {
                                    if (obj2Double(amoutOrder?.amount) > obj2Double(some)) {
                                        return
                                    }
                                }
                            } else {
                                // A wallet that is unavailable, not activated or has no data opens
                                // pay-password setup, and the row is not checked.
                                val businessLine = mBusinessLine
                                // The callback name depends on whether mBusinessLine equals the
                                // one special business line value.
                                val callBack =
                                    if (businessLine.isNullOrEmpty() || businessLine != "TinhNow") {
                                        "PayMethodSelectBottomPopView2"
                                    } else {
                                        "PayMethodSelectBottomPopView2_TinhNow"
                                    }
                                val postcard = ARouter.getInstance().build("/cc/home")
                                    .withString("fragment_param", "CASHIER_SET_PAY_PSW")
                                    .withString("callBack", callBack);
                                RouterUtil.navigateTo(postcard)
                                return
                            }
                        }
                        // Checks the row, shows the confirm button and switches the choice to
                        // online.
                        wayAdapter?.setChecked(pos)
                        mBinding?.txtConfirm?.visibility = View.VISIBLE
                        mSelectPos = 0
                        mSelectContent = bean.name
                        mName = bean.name
                        // A tool name that fails to resolve or is blank keeps bean.name;
                        // exceptions are swallowed.
                        bean.toolName?.apply {
                            try {
                                val name = getName(this)
                                if (name.trim().isNotEmpty()) {
                                    mName = name
                                }
                            } catch (e: Exception) {

                            }
                        }
                        mPayMethod = "0"
                        mPayOnlineMethod = it
                        mBinding?.checkedIv?.setImageResource(R.drawable.cash_select_icon)

                        // Takes the row's own rule and reprices with isSelect true, so only that
                        // rule can discount the amount.
                        mSeletPayPromotionRule = bean.promotionRuleBean
                        updatePrice(it.toString(), true)
                    }
                }
            }
        }, object : CashWayAdapter.SelectPromotionCB {
            // Rule taps open a bottom popup for the promotion with this vipayCode. The adapter
            // row's name with a matching key is passed as the currency label.
            override fun onSelect(vipayCode: String, bean: PayPromotionRuleBean) {
                mPromotionList?.forEach { promotion ->
                    if (promotion?.vipayCode == vipayCode) {
                        var currency = ""
                        // If several rows share the key, the last match wins.
                        wayAdapter?.data?.forEach {
                            if (it.key.toString() == vipayCode) {
                                currency = it.name
                            }
                        }

                        XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false)
                            .asCustom(context?.let {
                                SelectPayPromotionPopView(
                                    it,
                                    currency,
                                    promotion,
                                    bean,
                                    object : SelectPayPromotionPopView.ISelectListener {
                                        override fun onSelect(bean: PayPromotionRuleBean?) {
                                            // The shown price changes only when the promotion
                                            // belongs to the tool currently chosen. The adapter's
                                            // rule for that tool is updated in every case.
                                            if (mPayOnlineMethod.toString() == vipayCode) {
                                                mSeletPayPromotionRule = bean
                                                updatePrice(vipayCode, true)
                                            }
                                            wayAdapter?.updatePromotionData(vipayCode, bean)
                                        }
                                    })
                            }).show()
                    }
                }
            }
        })
        // The adapter gets the caller's state before any rows are added, so rows render with the
        // right wallet and promotion flags.
        wayAdapter?.mSelectRuleBean = mSelectRuleBean

        wayAdapter?.mAmountOrder = amoutOrder
        wayAdapter?.mBalanceBean = mBalanceBean
        wayAdapter?.mBalanceNotAvailable = mBalanceNotAvailable
        checkBalanceNotAvaAndMarketing()


        // Rows must exist before promotion defaults are applied to them, and before the stored
        // online choice can be restored inside initOnLineList.
        initOnLineList()
        wayAdapter?.updatePromotionListDefaultData(mPromotionList?.filterNotNull(), mSelectRuleBean)
        // A non-empty bulletin reveals the notification text. Failures and exceptions are ignored
        // and leave it hidden.
        val paybulletin = CommonApiLoader.payBulletin()
        paybulletin.subscribe({
            try {
                val bean: PayBulletinBean? = it.data
                if (bean != null && bean.content != null) {
                    bean.content?.apply {
                        if (!this.isNullOrEmpty()) {
                            mBinding?.notificationTxt?.visibility = View.VISIBLE
                            // When the remote marqueTextViewLeftPadding value is "on", four spaces
                            // are prefixed to the text.
                            val space = if (FirebaseHelper.getInstance().getValue("marqueTextViewLeftPadding").asString() == "on") "    " else ""
                            mBinding?.notificationTxt?.text = space + this
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }, {

        })

        mBinding?.payOnlineCl?.setOnClickListener(this)
        mBinding?.vClick?.setOnClickListener(this)
        // The scan click target is looked up on mView directly instead of through the binding.
        mView.findViewById<View>(R.id.v_click_scan).setOnClickListener(this)

        // Restores the previous non-online choice. checkedIv shows cash_selected_icon only while
        // cash on delivery is chosen; every other branch sets cash_select_icon.
        val payMethod = GlobalVarUtils.payMethod
        if (payMethod.isNotEmpty()) {
            if (payMethod == "1") {
                // Cash on delivery is not restored when pick-up or an offline message blocks that
                // row.
                if (isPickUp || offLineMessage.length > 0) {
                    mBinding?.checkedIv?.setImageResource(R.drawable.cash_select_icon)
                } else {
                    mSelectPos = 1
                    mContext?.apply {
                        mSelectContent = getString(R.string.cash_on_delivery)
                    }
                    mPayMethod = "1"
                    mBinding?.checkedIv?.setImageResource(R.drawable.cash_selected_icon)
                    mBinding?.txtConfirm?.visibility = View.VISIBLE
                }
            } else if (payMethod == "2") {
                mSelectPos = 2
                mContext?.apply {
                    mSelectContent = getString(R.string.cash_way_scan_content)
                }
                mPayMethod = "2"
                mBinding?.checkedIv?.setImageResource(R.drawable.cash_select_icon)
                mBinding?.txtConfirm?.visibility = View.VISIBLE
            } else {
                mBinding?.checkedIv?.setImageResource(R.drawable.cash_select_icon)
            }
        } else {
            mBinding?.checkedIv?.setImageResource(R.drawable.cash_select_icon)
        }

        // 检查一下有无悬挂支付方式
        mMethods?.let {
            // Cash on delivery is hidden only when the list is non-empty and lacks
            // CASH_ON_DELIVERY.
            val hasCODMethod = if (it.isNotEmpty() && !it.contains("CASH_ON_DELIVERY")) {
                mBinding?.payOfflineCl?.visibility = View.GONE
                false
            } else true

            // Reads as (list lacks the scan tag and testPayOnScan is false) or the scan switch is
            // "off". The switch alone hides scan even for an empty list.
            val hasPOSMethod = if (it.isNotEmpty() && !it.contains(CASH_ON_SCAN_TAG) && !testPayOnScan ||
                FirebaseHelper.getInstance().getValue("cash_pay_scan_switch").asString() == "off"
            ) {
                mBinding?.clScanView?.visibility = View.GONE
                false
            } else true

            // A restored choice whose row was just hidden is dropped, leaving nothing selected and
            // the confirm button hidden.
            if ((!hasCODMethod && mPayMethod == "1") || (!hasPOSMethod && mPayMethod == "2")) {
                mSelectPos = 0
                mSelectContent = ""
                mPayMethod = "0"
                mBinding?.checkedIv?.setImageResource(R.drawable.cash_select_icon)
                mBinding?.txtConfirm?.visibility = View.GONE
            }

            // The online section needs ONLINE_PAYMENT and at least one tool. With an empty
            // mMethods it counts as present even without tools.
            val hasOnLineMethod = if (it.isNotEmpty()) {
                if (it.contains("ONLINE_PAYMENT") && !listPayWayOrder.isNullOrEmpty()) {
                    true
                } else {
                    mBinding?.payOnlineCl?.visibility = View.GONE
                    false
                }
            } else {
                true
            }
            if (!hasOnLineMethod) {
                // clUnderView is shown whenever the online section is hidden.
                mBinding?.clUnderView?.visibility = View.VISIBLE
            }
            // When all three methods are hidden, the under-view title switches to the
            // all-unavailable text.
            if (!hasOnLineMethod && !hasCODMethod && !hasPOSMethod) {
                mBinding?.includePayWay?.titleUnderTxt?.text =
                    mContext?.getString(R.string.cash_way_under_all_title)
            }
            if (isPickUp && hasCODMethod) {
                mBinding?.cashOnDeliveryTip?.visibility = View.VISIBLE
                mBinding?.payOfflineClCover?.visibility = View.VISIBLE
                // The empty listener consumes taps on the cover so the cash-on-delivery row
                // beneath cannot be chosen.
                mBinding?.payOfflineClCover?.setOnClickListener {}
            }

            // Unlike the pick-up cover, this one is shown whether or not cash on delivery is
            // listed.
            if (offLineMessage.length > 0) {
                mBinding?.clCashOnDeliveryTip?.visibility = View.VISIBLE
                mBinding?.wmCashOnDeliveryTip?.setText(offLineMessage)
                mBinding?.payOfflineClCover?.visibility = View.VISIBLE
                mBinding?.payOfflineClCover?.setOnClickListener {}
            }
        }

        // Replaces the layout manager set in initView; the adapter is attached only after all rows
        // and selection are in place.
        var linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL;
        mBinding?.recyclerView?.layoutManager = linearLayoutManager
        mBinding?.recyclerView?.adapter = wayAdapter


        mBinding?.txtConfirm?.setOnClickListener {

            // True once the card popup has been shown. The marker is not cleared when the popup
            // closes, so the next tap confirms directly until updateList resets it.
            val notConfim = mIsShowSecondConfimViewType == CashActivity.CASHWAY_CREDITCARD.toString()

            // 有些按钮触发的二次确认弹窗和弹窗中的 “继续支付” 行为一致，这里处理flag 的传递
            when {
                /**
                 * 信用卡支付二次确认弹窗
                 */
                !notConfim && mPayMethod == "0" && mPayOnlineMethod == CashActivity.CASHWAY_CREDITCARD
                        && FirebaseHelper.getInstance().getValue("cash_pay_second_confirm_v2").asString() == "on" -> {

                    // Recording the marker here makes a second tap skip this branch. Showing the
                    // scan popup overwrites it, so coming back to the card shows the card popup
                    // again.
                    mIsShowSecondConfimViewType = CashActivity.CASHWAY_CREDITCARD.toString()

                    // Declared before assignment so the listener can capture it; it holds the
                    // popup by the time goonPay can run.
                    var basePopupView: BasePopupView? = null
                    basePopupView = XPopup.Builder(context).popupAnimation(
                        PopupAnimation.TranslateFromBottom
                    ).dismissOnTouchOutside(true).enableDrag(false).asCustom(
                        context?.let { popContext ->
                            PaySecondConfirmPopView(
                                popContext,
                                mName,
                                popContext.getString(R.string.pay_second_confirm_content_card),
                                object : PaySecondConfirmPopView.ISelectListener {
                                    override fun goonPay() {
                                        basePopupView?.dismiss()
                                        // Continuing from the popup follows the same path as a
                                        // confirm tap without the popup.
                                        confirm()
                                    }

                                    override fun choiceOther() {
                                    }
                                })
                        }
                    )
                    basePopupView?.show()
                }

                /**
                 * 扫码支付 二次确认弹窗
                 */
                mIsShowSecondConfimViewType != CASH_ON_SCAN_TAG && mPayMethod == "2"
                        && FirebaseHelper.getInstance().getValue("cash_pay_second_confirm_v2").asString() == "on" -> {

                    // Stops the scan popup from reappearing on the next tap while scan stays
                    // selected.
                    mIsShowSecondConfimViewType = CASH_ON_SCAN_TAG

                    var basePopupView: BasePopupView? = null
                    basePopupView = XPopup.Builder(context).popupAnimation(
                        PopupAnimation.TranslateFromBottom
                    ).dismissOnTouchOutside(true).enableDrag(false).asCustom(
                        context?.let { popContext ->
                            PaySecondConfirmPopView(
                                popContext,
                                popContext.getString(R.string.cash_way_scan_content),
                                popContext.getString(R.string.cash_way_scan_confire_content),
                                object : PaySecondConfirmPopView.ISelectListener {
                                    override fun goonPay() {
                                        basePopupView?.dismiss()
                                        // Dismisses first, then confirms, which pops this
                                        // fragment.
                                        confirm()
                                    }

                                    override fun choiceOther() {
                                    }
                                })
                        }
                    )
                    basePopupView?.show()
                }

                else -> confirm()
            }
        }

    }

    fun confirm() {
        val payMethod = GlobalVarUtils.payMethod
        var hasChangeMethod = false
        // A first-time choice, with nothing stored yet, is not reported as a change.
        if ((payMethod.isNotEmpty() && payMethod != mPayMethod)) {
            hasChangeMethod = true
        }
        GlobalVarUtils.payMethod = mPayMethod
        // Both listeners get the same selection; only the delivery listener also learns whether
        // the method changed.
        listener?.onSelect(
            mSeletPayPromotionRule,
            mSelectPos,
            mSelectContent,
            mPayOnlineMethod
        )
        listenerDelivery?.onSelect(
            mSeletPayPromotionRule,
            mSelectPos,
            mSelectContent,
            mPayOnlineMethod,
            hasChangeMethod
        )

        // Online choices record the tool code globally; the name field receives the numeric code
        // as text.
        if (mPayMethod == "0") {
            BusinessGlobal.selectedPayWay = mPayOnlineMethod
            BusinessGlobal.selectedPayWayName = mPayOnlineMethod.toString()
        }


        if (mPayMethod == "0") {
            GlobalVarUtils.payOnlineMethod = mPayOnlineMethod
        }

        // Scan wipes the stored online tool and resets the BusinessGlobal selection to -1 and
        // empty. Cash on delivery leaves those values as they were.
        if (mPayMethod == "2") {
            GlobalVarUtils.payOnlineMethod = 0
            BusinessGlobal.selectedPayWay = -1
            BusinessGlobal.selectedPayWayName = ""
            BusinessGlobal.selectedPayWayResId = -1
        }
        pop()
    }

    //是否显示二次确弹窗 主要处理当二次弹窗显示后点击拉起其他支付不在重复弹出二次确认弹窗
    var mIsShowSecondConfimViewType: String = ""

    override fun onClick(v: View?) {

        when (v?.id) {
            // Cash on delivery drops any promotion and shows the plain amount. It unchecks every
            // online row but keeps mPayOnlineMethod.
            R.id.v_click -> {
                mSeletPayPromotionRule = null
                mBinding?.txtAmt?.text = formatPrice(amoutOrder)
                mBinding?.txtAmtAut?.visibility = View.GONE
                wayAdapter?.setChecked(-1)
                mSelectPos = 1
                mContext?.let {
                    mSelectContent = it.getString(R.string.cash_on_delivery)
                }
                mPayMethod = "1"
                mBinding?.checkedIv?.setImageResource(R.drawable.cash_selected_icon)
                mBinding?.txtConfirm?.visibility = View.VISIBLE
            }
            // Scan also drops any promotion and unchecks the rows, and unlike cash on delivery it
            // resets mPayOnlineMethod to 0.
            R.id.v_click_scan -> {
                mPayOnlineMethod = 0
                mSeletPayPromotionRule = null
                mBinding?.txtAmt?.text = formatPrice(amoutOrder)
                mBinding?.txtAmtAut?.visibility = View.GONE
                wayAdapter?.setChecked(-1)
                mSelectPos = 2
                mContext?.let {
                    mSelectContent = it.getString(R.string.cash_way_scan_content)
                }
                mPayMethod = "2"
                mBinding?.checkedIv?.setImageResource(R.drawable.cash_select_icon)
                mBinding?.txtConfirm?.visibility = View.VISIBLE
            }
        }
    }

    private fun initOnLineList() {
        mMethods?.let {
            // Builds no rows when mMethods is non-empty and lacks ONLINE_PAYMENT.
            if (it.isNotEmpty() && !it.contains("ONLINE_PAYMENT")) {
                return
            }
        }
        listPayWayOrder?.apply {
            forEach {
                val vipayCode = it.vipayCode
                var name = ""
                var icon = -1
                // Maps each known code to an icon and a name, either hard-coded or from resources.
                // Unknown codes get an empty name and icon -1, so server-provided icon and name
                // fields are all they have.
                if (vipayCode == CashActivity.CASHWAY_WALLET.toString()) {
                    name = context?.getString(R.string.cash_hint_wallet) ?: ""
                    icon = R.mipmap.cash_wallet
                } else if (vipayCode == CashActivity.CASHWAY_WECHAT.toString()) {
                    name = mContext?.getString(R.string.cash_wechat_pay) ?: ""
                    icon = R.mipmap.cash_wechat
                } else if (vipayCode == CashActivity.CASHWAY_CREDITCARD.toString()) {
                    icon = R.mipmap.cash_credit
                    name = "Credit/Debit Card"
                } else if (vipayCode == CashActivity.CASHWAY_ABA.toString()) {
                    icon = R.mipmap.cash_aba
                    name = "ABA PAY"
                } else if (vipayCode == CashActivity.CASHWAY_ABA3.toString()) {
                    icon = R.mipmap.cash_aba
                    name = "ABA PAY"
                } else if (vipayCode == CashActivity.CASHWAY_LANTON.toString()) {
                    icon = R.drawable.lanton_logo
                    name = "Lanton Pay"
                } else if (vipayCode == CashActivity.CASHWAY_WING.toString()) {
                    icon = R.mipmap.cash_wing
                    name = "Wing Bank"
                } else if (vipayCode == CashActivity.CASHWAY_WING_V2.toString()) {
                    icon = R.mipmap.cash_wing
                    name = "Wing Bank"
                } else if (vipayCode == CashActivity.CASHWAY_PRINCE.toString()) {
                    icon = R.mipmap.cash_prince
                    name = getString(R.string.pay_way_common_prince_bank_name)
                } else if (vipayCode == CashActivity.CASHWAY_HUIONEPAY2.toString()) {
                    icon = R.mipmap.cash_huionepay
                    name = getString(R.string.pay_way_common_hui_one_pay_name)
                } else if (vipayCode == CashActivity.CASHWAY_ABA_KHQRPAY.toString()) {
                    icon = R.mipmap.cash_aba_hkqr_pay
                    name = getString(R.string.pay_way_common_aba_khqr_pay_name)
                } else if (vipayCode == CashActivity.CASHWAY_AC.toString()) {
                    icon = R.mipmap.cash_acpay
                    name = getString(R.string.pay_way_common_ac_pay_name)
                } else if (vipayCode == CashActivity.CASHWAY_SMART.toString()) {
                    icon = R.mipmap.cash_acpay
                    name = getString(R.string.pay_way_common_smart_pay_name)
                } else if (vipayCode == CashActivity.CASHWAY_XIAOYI.toString()) {
                    icon = R.mipmap.cash_acpay
                    name = "小易 Pay"
                }

                // Rows are appended in listPayWayOrder order, so adapter indexes match that list.
                wayAdapter?.addData(
                    CashWayBean(
                        name = name,
                        resourceId = icon,
                        key = it.vipayCode?.toInt(),
                        marketing = it.marketing,
                        subTitle = it.subTitleDTO,
                        subIconUrl = it.subIcon,
                        iconUrl = it.icon,
                        toolName = it.payToolNameDTO,
                        isShow = it.isShow
                    )
                )
            }

            val payMethod = GlobalVarUtils.payMethod
            // Nothing is restored when the stored method is cash on delivery or no online code was
            // stored.
            if ((payMethod.isNotEmpty() && payMethod == "1") || GlobalVarUtils.payOnlineMethod == 0) {
                return
            }

            wayAdapter?.data?.forEachIndexed { index, item ->
                if (item.key == GlobalVarUtils.payOnlineMethod) {
                    // 选中逻辑
                    if (FirebaseHelper.getInstance().getValue("checkWalletSelect").asString() == "on") { // 熔断开关判断
                        if (item.key == CashActivity.CASHWAY_WALLET && mBalanceNotAvailable) { // 钱包未开通
                            // Skips only this row. If the balance has not arrived yet, the amount
                            // is null and the wallet stays selectable.
                            return@forEachIndexed
                        }

                        if (item.key == CashActivity.CASHWAY_WALLET) { // 钱包金额不足
                            val some = mBalanceBean?.data?.amountBalance?.amount
                            if (some != null) {
                                if (obj2Double(amoutOrder?.amount) > obj2Double(some)) {
                                    return@forEachIndexed
                                }
                            }
                        }
                    }

                    // Restores the row without applying a rule here; the discount is shown later
                    // when updatePriceView runs.
                    wayAdapter?.setChecked(index)
                    mSelectPos = 0
                    mSelectContent = item.name
                    mName = item.name
                    item.toolName?.apply {
                        try {
                            val name = getName(this)
                            if (name.trim().isNotEmpty()) {
                                mName = name
                            }
                        } catch (e: Exception) {

                        }
                    }
                    mPayMethod = "0"
                    mPayOnlineMethod = GlobalVarUtils.payOnlineMethod
                    mBinding?.txtConfirm?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Hides the keyboard whenever the fragment stops being visible.
        hideSoftInput()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the static reference so the detached fragment can no longer be reached through it.
        instance = null
    }


    /**
     * pos is 0, 1 or 2 as in mSelectPos; payCode is the online row key, which may be stale after
     * cash on delivery is chosen.
     */
    interface OnSelectLis {
        fun onSelect(
            proRule: PayPromotionRuleBean?,
            pos: Int,
            text: String,
            payCode: Int
        )
    }

    /**
     * Same values as OnSelectLis plus whether the method differs from the stored non-empty
     * GlobalVarUtils.payMethod.
     */
    interface OnSelectList {
        fun onSelect(
            proRule: PayPromotionRuleBean?,
            pos: Int,
            text: String,
            payCode: Int,
            hasChangeMethod: Boolean
        )
    }


    private fun checkBalance() {
        // A balance passed by the caller is used as is, without a new query.
        if (mBalanceBean == null) {
            val balance = CommonApiLoader.queryBalance()
            balance.subscribe({
                // A result arriving after the view is gone is discarded and the balance is not
                // stored.
                if (mBinding?.txtAmt == null) {
                    return@subscribe
                }
                mBalanceBean = it
                // Success clears the flag, but updateWallet may set it again when walletCreated is
                // false.
                mBalanceNotAvailable = false
                updateWallet()
            }, {
                // Only this specific error marks the wallet unavailable; any other failure is
                // ignored and leaves the state unchanged.
                if (it is CustException && it.code == CashViewModel.WALLET_NOT_AVAILABLE) {//余额不可用
                    mBalanceNotAvailable = true
                    updateWallet()
                }
            })
        }
    }
}
