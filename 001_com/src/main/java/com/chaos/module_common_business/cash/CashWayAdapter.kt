/*
 * Binds the payment-method list of a checkout screen as a multi-type adapter. Type 1 rows show an
 * online pay tool with its icon, name, promotion tag, recent-use marker, marketing labels and
 * check icon, and type 2 rows show a cash-on-delivery toggle. Promotion rules reach the rows
 * through updatePromotionListDefaultData or updatePromotionData, which store the chosen
 * PayPromotionRuleBean on each matching CashWayBean and redraw; convertNormal then reads that
 * field. Wallet rows read balance and status from CashViewModel's shared values or from the
 * adapter's own mBalanceBean, mAmountOrder and flags, which callers set before a refresh. Taps go
 * out through the three callback interfaces passed to the constructor.
 */
package com.chaos.module_common_business.cash

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.adapter.BaseMultiItemQuickAdapterWN
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.LanguageBeanNew
import com.chaos.module_common_business.model.PayPromotionBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.model.obj2Double
import com.chaos.net_utils.net.BaseResponse

/**
 *  支付方式
 */
class CashWayAdapter(
    var mWayC: SelectWayCB? = null,
    var mProC: SelectPromotionCB? = null,
    var mPromotionList: List<PayPromotionBean>? = null,
    var mPayCb: PayOffLineCallBack? = null
) : BaseMultiItemQuickAdapterWN<CashWayBean, BaseViewHolder>(
    ArrayList()
) {

    /**
     * Adapter position of the chosen row, -1 for none; convertNormal shows the selected icon when
     * this equals the row position or when item.checked is true.
     */
    var selectPosition = -1

    var mIsShowSecondConfimView: Boolean = false

    //是否选中线下支付
    private var mOffLineSelected = false

    var mSelectRuleBean: PayPromotionRuleBean? = null
    /**
     * Balance response that showWalletView reads before CashViewModel.queryBalanceData for the
     * shown amounts; when its data is present it also drives the second cover check.
     */
    var mBalanceBean: BaseResponse<BalanceBean>? = null

    /**
     * Type 1 is a normal pay tool and type 2 the offline row; convert dispatches on these same
     * numbers, so an item of any other type binds nothing.
     */
    init {
        addItemType(1, R.layout.item_cash_way)
        addItemType(2, R.layout.cash_pay_way_offline_layout)
    }

    /**
     * 更新优惠数据
     */
    fun updatePromotionListDefaultData(
        promotionList: List<PayPromotionBean>?,
        selectRuleBean: PayPromotionRuleBean? = null
    ) {
        // Kept so checkHasPayDis can later tell, while binding, whether a pay tool has any
        // fulfilled rule.
        this.mPromotionList = promotionList
        // With no promotions, every row's rule is cleared so no stale promotion tag survives the
        // redraw.
        if (promotionList.isNullOrEmpty()) {
            data.takeIf { it.isNotEmpty() }?.forEach {
                it.promotionRuleBean = null
            }
            notifyDataSetChanged()
            return
        }

        if (data.isNullOrEmpty()) {
            return
        }
        // A promotion applies to a row when its vipayCode equals the row key as a string and it
        // has at least one rule. Without selectRuleBean the first enabled rule is stored;
        // otherwise the enabled rule with the same ruleNo, else the first enabled rule. Example:
        // rules [A disabled, B enabled, C enabled] with selected ruleNo C stores C, and with an
        // unknown ruleNo stores B.
        data.forEach { item ->
            promotionList?.forEach { proItem ->
                if (proItem == null || proItem.vipayCode != item.key.toString()) {
                    // Skips only this promotion, acting as continue for the inner loop.
                    return@forEach
                }
                val hasRule = proItem.rule?.isNotEmpty() == true
                if (!hasRule) {
                    return@forEach
                }
                // This blank bean stays on the row when no enabled rule is picked, such as when no
                // rule is enabled or the selection marks this pay tool as not selected.
                item.promotionRuleBean = PayPromotionRuleBean()
                var hasSelectedRule = false
                var firstEnableRule: PayPromotionRuleBean? = null
                for (subRuleItem in proItem.rule.orEmpty()) {
                    if (PayPromotionRuleBean.FULFILL_ENALBE != subRuleItem.fulfill) {
                        continue
                    }
                    if (selectRuleBean == null) {
                        item.promotionRuleBean = subRuleItem
                        break
                    }

                    // A selection with an empty activityNo whose notSelectVipayCode names this pay
                    // tool stops the search, so the row keeps the blank bean.
                    if (selectRuleBean.activityNo.isNullOrEmpty() &&
                        selectRuleBean.notSelectVipayCode == proItem.vipayCode
                    ) {
                        break
                    }

                    if (selectRuleBean.ruleNo == subRuleItem.ruleNo) {
                        item.promotionRuleBean = subRuleItem
                        hasSelectedRule = true
                        break
                    }

                    if (firstEnableRule == null) {
                        firstEnableRule = subRuleItem
                    }
                }
                // Reached only when a selection was given but none of its rules matched; the first
                // enabled rule seen is used instead.
                if (selectRuleBean != null && !hasSelectedRule && firstEnableRule != null) {
                    item.promotionRuleBean = firstEnableRule
                }
            }
        }

        // One redraw after all rows are updated.
        notifyDataSetChanged()
    }

    /**
     * 设置选中
     */
    fun setChecked(pos: Int) {
        // A full redraw lets the previously selected row recompute its icon against the new
        // position.
        this.selectPosition = pos
        notifyDataSetChanged()
    }

    /**
     * Sets proBean, or clears it when null, on every row whose key as a string equals vipayCode,
     * redrawing once per matched row.
     */
    fun updatePromotionData(vipayCode: String, proBean: PayPromotionRuleBean?) {
        data.forEach { item ->
            if (item != null && item.key.toString() == vipayCode) {
                item.promotionRuleBean = proBean
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Dispatches on the view types registered in init.
     */
    override fun convert(helper: BaseViewHolder?, item: CashWayBean?) {
        when (helper?.itemViewType) {
            1 -> {
                convertNormal(helper, item)
            }

            2 -> {
                convertOffLine(helper, item)
            }
        }
    }

    private fun convertNormal(helper: BaseViewHolder?, item: CashWayBean?) {
        //设置背景
        val position = helper?.absoluteAdapterPosition
        when (position) {
            0 -> {
                helper?.setBackgroundRes(
                    R.id.rootView,
                    R.drawable.pay_way_common_list_top_bg
                )
            }

            data.size - 1 -> {
                helper?.setBackgroundRes(
                    R.id.rootView,
                    R.drawable.pay_way_common_list_bottom_bg
                )
            }

            else -> {
                var isNextOffline = false
                if (position != null) {
                    // Reading the next item can go out of range; the exception is ignored and the
                    // row keeps the middle background.
                    try {
                        val nextItem = data[position + 1]
                        isNextOffline = nextItem?.key == CashActivity.CASHWAY_OFFLINE
                    } catch (e: Exception) {
                    }
                }
                if (isNextOffline) {
                    try {
                        helper?.setBackgroundRes(
                            R.id.rootView,
                            R.drawable.pay_way_common_list_bottom_bg
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    helper?.setBackgroundRes(
                        R.id.rootView,
                        R.drawable.pay_way_common_list_bet_bg
                    )
                }
            }
        }

        //设置线
        helper?.setGone(R.id.line_view, true)
        // The divider is made visible on each row, then hidden again on the last one.
        if (helper != null && data.isNotEmpty() && data.size == helper.absoluteAdapterPosition + 1) {
            helper.setGone(R.id.line_view, false)
        }

        //设置点击事件
        mWayC?.let { wayC ->
            if (helper != null) {
                // The tap is reported only for rows whose isShow is true, with the position read
                // at click time rather than at bind time.
                helper.getView<View>(R.id.rootView)?.setOnClickListener {
                    if (item?.isShow == true) {
                        wayC.onSelect(item, helper.absoluteAdapterPosition)
                    }
                }
            }
        }

        //图标
        val coverIv = helper?.getView<ImageView>(R.id.cover_iv)
        // The bundled image is loaded first; a non-blank iconUrl then starts a Glide load into the
        // same ImageView.
        item?.resourceId?.let { localResId ->
            GlideAdvancedHelper.getInstance(mContext, coverIv)
                .setLocalResId(localResId)
                .loadImage()
        }
        item?.iconUrl?.let { url ->
            if (url.trim().isNotEmpty()) {
                coverIv?.let { imgView ->
                    Glide
                        .with(mContext)
                        .load(url)
                        .listener(GlideListener.requestListener(url))
                        .into(imgView)
                }
            }
        }

        //名称
        helper?.setText(R.id.name_tv, item?.name)
        // A non-blank name derived from toolName through getName replaces item.name; any exception
        // keeps item.name.
        item?.toolName?.let {
            try {
                val subName = getName(it)
                if (subName.trim().isNotEmpty() && helper != null) {
                    helper.setText(R.id.name_tv, subName)
                }
            } catch (e: Exception) {
            }
        }

        //优惠券使用 不可用
        val promotionTv = helper?.getView<TextView>(R.id.promotion_txt)
        // The tag starts hidden and shows only when the row holds a rule. A rule with an empty
        // activityNo shows a not-used tag, worded by checkHasPayDis; a rule with an activityNo
        // shows the formatted threshold and discount amounts.
        promotionTv?.visibility = View.GONE
        if (item != null && item.promotionRuleBean != null) {
            promotionTv?.visibility = View.VISIBLE
            item.promotionRuleBean?.let {
                if (it.activityNo.isNullOrEmpty()) {
                    promotionTv?.visibility = View.VISIBLE
                    promotionTv?.text =
                        if (checkHasPayDis(item.key?.toString()))
                            mContext.resources.getString(R.string.pay_promotion_select_item_not_use)
                        else
                            mContext.resources.getString(R.string.pay_way_common_promotion_notuse_title)
                    promotionTv?.setBackgroundResource(R.drawable.pay_way_item_promotion_not_validate_bg)
                } else {
                    // Text is set only when both amounts exist; formatPrice of each is substituted
                    // in order, threshold first, into the promotion title string.
                    val threshAmtV = it.thresholdAmt
                    val discountAmt = it.discountAmt
                    if (threshAmtV != null && discountAmt != null && promotionTv != null) {
                        val threshAmt = formatPrice(threshAmtV)
                        val discountFormatAmt = formatPrice(discountAmt)
                        val showT = String.format(
                            mContext.resources.getString(R.string.pay_way_common_promotion_title),
                            threshAmt, discountFormatAmt
                        )
                        promotionTv.text = showT
                        promotionTv.visibility = View.VISIBLE
                        promotionTv.setBackgroundResource(R.drawable.pay_way_item_promotion_bg)
                    }
                }
            }
        }

        //优惠券选择
        mProC?.let { proC ->
            promotionTv?.setOnClickListener {
                // Reports the row key as a string with its current rule, read at click time;
                // nothing is reported when the row has no rule.
                item?.promotionRuleBean?.let { ruleBean ->
                    proC.onSelect(item.key.toString(), ruleBean)
                }
            }
        }

        //是否选中 设置为可见
        helper?.setGone(R.id.checked_iv, true)
        // The check icon is made visible here and hidden again further down when isShow is false.
        helper?.setImageResource(
            R.id.checked_iv,
            if (item?.checked == true || selectPosition == helper?.absoluteAdapterPosition) R.drawable.cash_selected_icon else R.drawable.cash_select_icon
        )

        //最近支付标识
        helper?.setGone(
            R.id.recent_flag, GlobalVarUtils.payWayNearly == item?.key.toString()
        )

        //遮罩
        helper?.setGone(R.id.cover, false)

        //Va
        helper?.setGone(R.id.visa_iv, false)
        // A non-blank subIconUrl is shown in visa_iv; otherwise credit-card keys fall back to the
        // bundled visa_more_logo.
        val subIconUrl = item?.subIconUrl
        var isShowVa = false
        if (item != null && subIconUrl != null && subIconUrl.trim().isNotEmpty()) {
            isShowVa = true
            helper?.setGone(R.id.visa_iv, true)
            helper?.getView<ImageView>(R.id.visa_iv)?.let { imgView ->
                Glide
                    .with(mContext)
                    .load(subIconUrl)
                    .listener(GlideListener.requestListener(subIconUrl))
                    .into(imgView)
            }
        }

        val isAcTiveVa =
            (item != null && (item.key == CashActivity.CASHWAY_CREDITCARD || item.key == CashActivity.CASHWAY_CREDITCARD2))
        if (!isShowVa && isAcTiveVa) {
            helper?.setGone(R.id.visa_iv, isAcTiveVa)
            helper?.setImageResource(R.id.visa_iv, R.mipmap.visa_more_logo)
        }

        //额外描述
        var descCashCard: String = try {
            // The subtitle is run through getName; an empty subtitle or a failure gives an empty
            // description.
            item?.subTitle?.takeIf { it.isNotEmpty() }?.let { getName(it) } ?: ""
        } catch (e: Exception) {
            ""
        }
        // The description appears only when there is no sub icon, the text is non-empty and the
        // row is not a credit card.
        val isShowDecardDesc = !isShowVa && descCashCard.isNotEmpty() && !isAcTiveVa
        helper?.setGone(R.id.aba_des_tv, isShowDecardDesc)
        if (isShowDecardDesc) {
            helper?.setText(R.id.aba_des_tv, descCashCard)
        }

        //ABA更换
        val isAba = (item != null && (item.key == CashActivity.CASHWAY_ABA ||
                item.key == CashActivity.CASHWAY_ABA2 ||
                item.key == CashActivity.CASHWAY_ABA3))
        // ABA rows without a subtitle or sub icon get a fixed English hint. The wallet row hides
        // the sub icon, blanks the text and lets showWalletView fill it.
        if (isAba) {
            if (descCashCard.isEmpty() && !isShowVa) {
                helper?.setGone(R.id.aba_des_tv, true)
                helper?.setText(
                    R.id.aba_des_tv,
                    "Tap to pay with ABA Mobile"
                )
            }
        } else if (item != null && item.key == CashActivity.CASHWAY_WALLET) {
            helper?.setGone(R.id.visa_iv, false)
            helper?.setGone(R.id.aba_des_tv, true)
            helper?.setText(R.id.aba_des_tv, "")
            showWalletView(helper, item)
        }

        //营销标签
        if (FirebaseHelper.getInstance().getValue("pay_item_list_gone").asString() == "on") {
            // A remote config value "on" hides the labels on every row; otherwise labels show only
            // when marketing is non-empty. showWalletView has already run by this point, so labels
            // it rebuilt show in this same bind.
            helper?.setGone(R.id.labels, false)
        } else item?.marketing?.let {
            helper?.setGone(R.id.labels, false == it.isEmpty())
            if (it.isNotEmpty()) {
                val labelsView = helper?.getView<LablesView>(R.id.labels)
                // A high line limit lets every label show; each label is styled as white 10sp text
                // with dp padding.
                labelsView?.setMaxLines(100);
                labelsView?.setLabels(it, object : LablesView.LabelTextProvider<String> {
                    override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                        label?.textSize = 10f
                        label?.setTextColor(AppUtils.parseColor("#FFFFFF"))
                        label?.setPadding(
                            ScreenUtils.dip2px(mContext, 8f),
                            ScreenUtils.dip2px(mContext, 5f),
                            ScreenUtils.dip2px(mContext, 8f),
                            ScreenUtils.dip2px(mContext, 5f)
                        )
                        label?.setBackgroundResource(R.drawable.payway_item_bg)
                        return data
                    }
                })
            }

        }

        //AWL
        if (CashActivity.useAwlLayout) {
            // The AWL layout hides the cl_desc block.
            helper?.setGone(R.id.cl_desc, false)
        }
        // Hidden by default and shown only by the block below.
        helper?.setGone(R.id.tv_unable, false)

        //接口返回的是否可以使用
        if (item != null && item.isShow == false) {
            // Runs last, so for rows with isShow false it overrides everything set above,
            // including the wallet text. A null isShow counts as showable here.
            promotionTv?.visibility = View.GONE
            helper?.setGone(R.id.visa_iv, false)
            helper?.setGone(R.id.aba_des_tv, false)
            helper?.setGone(R.id.tv_unable, true)
            helper?.setGone(R.id.recent_flag, false)
            helper?.setGone(R.id.labels, false)
            helper?.setGone(R.id.checked_iv, false)
            helper?.setGone(R.id.cover, true)
        }
    }

    /**
     * Returns true as soon as a promotion with this vipayCode has any enabled rule; a null key or
     * an empty list gives false.
     */
    private fun checkHasPayDis(key: String?): Boolean {
        if (key != null && mPromotionList != null && mPromotionList.isNullOrEmpty().not()) {
            mPromotionList?.forEach {
                if (it != null && it.vipayCode == key) {
                    it.rule?.forEach { rule ->
                        if (rule.fulfill == PayPromotionRuleBean.FULFILL_ENALBE) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * A null item gives an empty string; an unrecognised language falls back to the English field,
     * and Khmer reads the cb field.
     */
    fun getLanguageValue(context: Context, item: LanguageBeanNew?): String? {
        if (item == null) return ""
        val lang = GlobalVarUtils.lang
        return if (lang == context.getString(R.string.language_en)) {
            item.en_US_2
        } else if (lang == context.getString(R.string.language_khmer)) {
            item.cb
        } else if (lang == context.getString(R.string.language_zh)) {
            item.zh_CN_2
        } else {
            item.en_US_2
        }
    }

    /**
     * Set by callers and OR-ed with the matching CashViewModel values, so either source can switch
     * the wallet state.
     */
    var mWalletNotActivate: Boolean = false
    var mBalanceNotAvailable: Boolean = false
    /**
     * Order amount that the second cover check compares with mBalanceBean's balance.
     */
    var mAmountOrder: Price? = null
    /**
     * When non-empty in the balance-not-available state, these labels replace whatever marketing
     * list the row had.
     */
    var payMarketinginfoList: List<LanguageBeanNew>? = null
    /**
     * The wallet states are tested in order: balance not available, then wallet not activated,
     * then the plain balance with a cover check. The first match sets the description text.
     */
    private fun showWalletView(helper: BaseViewHolder?, item: CashWayBean?) {
        if (helper == null || item == null) return
        //de-card 钱包余额
        val amountVnBalance: String
        val amountRiel: String
        val amountUSDBalance: String
        // The adapter's own response is read first; the ViewModel value is the fallback.
        val queryBalanceData = mBalanceBean?.data ?: CashViewModel.queryBalanceData?.value?.data
        if (queryBalanceData != null) {
            amountVnBalance = formatPrice(queryBalanceData.balance)
            amountRiel = formatPrice(queryBalanceData.khrBalance)
            amountUSDBalance = formatPrice(queryBalanceData.exchangedBalance)
        } else {
            // Without balance data, fixed zero amounts are shown.
            amountVnBalance = "$0.00"
            amountRiel = "\u17db0"
            amountUSDBalance = "$0"
        }
        // Example: an exchanged balance formatted as "$0.00" is shown as "$0".
        val amountUSDBalanceFormat = if (amountUSDBalance == "$0.00") "$0" else amountUSDBalance
        val tv = helper.getView<TextView>(R.id.aba_des_tv)
        tv?.text = mContext.getString(
            R.string.cash_wallet_balance,
            amountVnBalance,
            amountRiel,
            amountUSDBalanceFormat
        )
        // Replaces the balance text with a prompt to validate the wallet.
        if (CashViewModel.balanceNotAvailable?.value == true || mBalanceNotAvailable) {
            //第三步 Balance not avaliable
            helper.setGone(R.id.aba_des_tv, true)
            helper.setText(
                R.id.aba_des_tv,
                mContext.getString(R.string.click_to_validate_walllet)
            )

            try {
                // For a wallet not yet created, labels are rebuilt from its marketing list in the
                // current language, with empty values skipped. Any exception leaves the labels as
                // far as they got.
                if (CashViewModel.queryBalanceData?.value?.data?.walletCreated == false) {
                    val list = CashViewModel.queryBalanceData?.value?.data?.marketinginfoList
                    if (!list.isNullOrEmpty()) {
                        item.marketing = ArrayList()
                        for (lbn in list) {
                            val marketingValue = getLanguageValue(mContext, lbn)
                            if (!marketingValue.isNullOrEmpty()) {
                                item.marketing?.add(marketingValue)
                            }
                        }
                    }
                }
                val payList = payMarketinginfoList
                if (!payList.isNullOrEmpty()) {
                    item.marketing = ArrayList()
                    for (lbn in payList) {
                        val marketingValue = getLanguageValue(mContext, lbn)
                        if (!marketingValue.isNullOrEmpty()) {
                            item.marketing?.add(marketingValue)
                        }
                    }
                }

            } catch (e: Exception) {
            }
        } else if (CashViewModel.walletNotActivate?.value == true || mWalletNotActivate) {
            //第二步 Wallet not Activate -> Please click to active wallet
            helper.setGone(R.id.aba_des_tv, true)
            helper.setText(
                R.id.aba_des_tv,
                mContext.getString(R.string.click_to_activated_wallet)
            )
        } else if (CashViewModel.balanceNotAvailable?.value == false || !mBalanceNotAvailable) {
            //Cover 余额不足且不满足优惠条件时显示遮罩
            if (CashViewModel.queryBalanceData?.value?.data != null) {
                // A cover appears when the order exceeds the balance and the rule cannot bridge
                // the gap. Example: order 10, balance 8, threshold 10 and discount 3 gives 10>=10
                // and 8>=7, so no cover; with discount 1, 8>=9 fails and the cover shows. A
                // missing amount throws at !! and is swallowed, leaving no cover.
                try {
                    val amont: Double =
                        CashViewModel.amount?.value?.amount?.let { obj2Double(it) }!!
                    val balance =
                        CashViewModel.queryBalanceData?.value?.data?.balance?.amount?.let { obj2Double(it) }!!
                    if (amont > balance) {
                        val ruleBean = item.promotionRuleBean
                        val thresholdAmt = ruleBean?.thresholdAmt
                        val discountAmt = ruleBean?.discountAmt
                        val balanceAmount = CashViewModel.queryBalanceData?.value?.data?.balance?.amount
                        val orderAmount = CashViewModel.amount?.value?.amount
                        //只有满足优惠条件才不显示遮罩
                        val meetRule = thresholdAmt != null && discountAmt != null &&
                                balanceAmount != null && orderAmount != null &&
                                obj2Double(orderAmount) >= obj2Double(thresholdAmt.amount) &&
                                obj2Double(balanceAmount) >= NumCalculateUtils.sub(orderAmount, discountAmt.amount)
                        if (!meetRule) {
                            helper.setGone(R.id.cover, true)
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // This repeats the cover check using the adapter's own mBalanceBean and mAmountOrder
            // for the comparison and for the rule test.
            if (mBalanceBean?.data != null) {
                // Either check can show the cover, and neither hides it; convertNormal hid it
                // before this call.
                try {
                    val orderAmt: Double = mAmountOrder?.amount?.let { obj2Double(it) }!!
                    val balanceValue = mBalanceBean?.data?.balance?.amount?.let { obj2Double(it) }!!
                    if (orderAmt > balanceValue) {
                        val ruleBean = item.promotionRuleBean
                        val thresholdAmt = ruleBean?.thresholdAmt
                        val discountAmt = ruleBean?.discountAmt
                        val balanceAmount = mBalanceBean?.data?.balance?.amount
                        val orderAmount = mAmountOrder?.amount
                        val meetRule = thresholdAmt != null && discountAmt != null &&
                                balanceAmount != null && orderAmount != null &&
                                obj2Double(orderAmount) >= obj2Double(thresholdAmt.amount) &&
                                obj2Double(balanceAmount) >= NumCalculateUtils.sub(orderAmount, discountAmt.amount)
                        if (!meetRule) {
                            helper.setGone(R.id.cover, true)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }


        // Clears the description when its text is the literal "null".
        helper.getView<TextView>(R.id.aba_des_tv)?.let {
            if (it.text.toString() == "null") {
                it.text = ""
            }
        }
    }

    companion object {
        /**
         * Appends the wallet balance hint to originStr and styles the appended part through
         * GeneralUtil.getSpannableString with color_FF4444. Returns null when there is no balance
         * data or ValidateUtils rejects the formatted amount.
         */
        fun getBalanceAddition(
            originStr: String,
            context: Context
        ): CharSequence? {
            val balanceStr =
                CashViewModel.queryBalanceData?.value?.data?.let { formatPrice(it.amountBalance) }
            val hasBalanceFlag = ValidateUtils.isValidate(balanceStr)
            return if (hasBalanceFlag) {
                GeneralUtil.getSpannableString(
                    originStr + context.getString(
                        R.string.hint_cash_wallet_balance,
                        balanceStr
                    ),
                    context.getString(R.string.hint_cash_wallet_balance, balanceStr),
                    true,
                    15,
                    R.color.color_FF4444
                )
            } else {
                null
            }
        }

    }

    /**
     * Receives the tapped bean and its adapter position, and only for rows whose isShow is true.
     */
    interface SelectWayCB {
        fun onSelect(bean: CashWayBean, pos: Int)
    }

    /**
     * payToolNo is the row key converted to a string.
     */
    interface SelectPromotionCB {
        fun onSelect(payToolNo: String, bean: PayPromotionRuleBean)
    }

    /**
     * Receives the offline flag's new value after each toggle.
     */
    interface PayOffLineCallBack {
        fun onSelect(selected: Boolean)
    }

    /**
     * mOffLineSelected is a single adapter-wide flag. A tap flips it, updates the icon directly
     * without a redraw and reports the new value, so every rebind shows that same state.
     */
    private fun convertOffLine(helper: BaseViewHolder?, item: CashWayBean?) {
        //设置图片选中状态
        helper?.setImageResource(
            R.id.checked_iv_scan,
            if (mOffLineSelected) R.drawable.cash_selected_icon else R.drawable.cash_select_icon
        )

        helper?.getView<View>(R.id.v_click_scan)?.setOnClickListener { v ->
            mOffLineSelected = !mOffLineSelected
            helper.setImageResource(
                R.id.checked_iv_scan,
                if (mOffLineSelected) R.drawable.cash_selected_icon else R.drawable.cash_select_icon
            )
            mPayCb?.onSelect(mOffLineSelected)
        }
        // With offline payment disabled, a tip explains why, with its own wording for pickup. The
        // cover gets an empty click listener so it consumes taps.
        if (item != null && item.enableOffLine == false) {
            helper?.getView<TextView>(R.id.cash_on_delivery_tip)?.let {
                it.visibility = View.VISIBLE
                if (item.isPickUp == true) {
                    it.text = mContext.getString(R.string.wm_cash_on_delivery_not_supported_for_pickup)
                } else {
                    it.text = mContext.getString(R.string.wm_cash_on_delivery_not_supported)
                }
            }
            helper?.getView<View>(R.id.pay_offline_cl_cover)?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener { v -> }
            }
        }
        // A non-empty offline message swaps the plain tip for the message block and shows the same
        // tap-consuming cover.
        if (item?.offLineMessage != null && item.offLineMessage!!.isNotEmpty()) {
            helper?.setVisible(R.id.cash_on_delivery_tip, false)
            helper?.setVisible(R.id.cl_cash_on_delivery_tip,true)
            helper?.setText(R.id.wm_cash_on_delivery_tip,item.offLineMessage)
            helper?.getView<View>(R.id.pay_offline_cl_cover)?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener { v -> }
            }
        }
    }


}
