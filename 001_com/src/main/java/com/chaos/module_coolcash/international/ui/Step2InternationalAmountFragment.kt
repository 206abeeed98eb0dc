/*
 * Runs the amount step of an international transfer. The user types a USD amount and sees the CNY
 * amount from the quoted rate, then picks a receiver and continues to the payer-info page.
 * initData starts the quota/rate query and the promoter check, and the view model's LiveData
 * results then drive the popups, fee, limit text and agreements. The companion flag
 * isInternationalAmountFragment is shared state: visibility and popup callbacks toggle it, and a
 * keyboard hide only requests a fee while it is true. Continue becomes enabled only once an amount
 * is typed and a receiver is set.
 */
package com.chaos.module_coolcash.international.ui

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import chaos.glidehelper.DensityUtil

import com.chaos.lib_common.utils.InputHandleUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.keyboard.SoftKeyBoardListener
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.view.CashierInputFilter
import com.chaos.module_coolcash.databinding.FragmentInternationalAmountInitBinding
import com.chaos.module_coolcash.international.model.QuotaExchangeRateBean
import com.chaos.module_coolcash.international.model.ReceiverBean
import com.chaos.module_coolcash.international.model.TransferInfoSelectBean
import com.chaos.module_coolcash.international.ui.dialog.InfoSelectPopView
import com.chaos.module_coolcash.international.ui.dialog.InviteCodePopView
import com.chaos.module_coolcash.international.ui.dialog.PromoterBindingPopView
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel
import com.chaos.rpc.utils.GlobalVarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator

import java.io.Serializable
import java.math.BigDecimal
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Step2InternationalAmountFragment : BaseMvvmFragment<FragmentInternationalAmountInitBinding, InternationalTransferModel>() {


    // 国家选择popView
    var countrySelectPop: BasePopupView? = null

    // 邀请码popView
    var inviteCodePop: BasePopupView? = null
    /**
     * Set only when checkFirstOrderLiveData reports an existing invite code; after that, a
     * quota/rate result also opens the keyboard.
     */
    private var hasInviteCode: Boolean = false

    // 签约合作人popView
    var promoterBindingPop: BasePopupView? = null

    /**
     * -1 means no country chosen yet; it is passed to InfoSelectPopView as the current selection
     * and updated by its selected callback.
     */
    var mLastBornCountry: Int = -1

    /**
     * Set from route arguments by the injector or by updateReceiverInfo; Continue is ignored while
     * it is null, and its msisdn is sent with the payer query.
     */
    @JvmField
    var mReceiverBean: ReceiverBean? = null

    /**
     * Latest quota/rate result; until it arrives, showKeyboard does nothing and typed amounts are
     * not converted.
     */
    var mTransferInfo: QuotaExchangeRateBean? = null

    /**
     * Route argument passed to every query and navigation here; "11" and "10" choose the WeChat
     * and Alipay titles in initView, and any other value gives the generic title.
     */
    @JvmField
    var channelType: String = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_international_amount_init
    }

    override fun initViewObservable() {
        mViewModel.run {
            // 推荐人信息
            promoterInfoLiveData?.observe(this@Step2InternationalAmountFragment, Observer {
                clearStatus()
                it.data?.run {
                    val fullName = "${surname ?: ""} ${name ?: ""}"
                    // The name is built as "surname name" with missing parts left blank, so trim()
                    // catches both being null; only then is the open popup filled and its confirm
                    // button enabled.
                    if (promoterBindingPop?.isShow == true && fullName.trim() != "") {
                        (promoterBindingPop as PromoterBindingPopView).setUserName(fullName)
                        (promoterBindingPop as PromoterBindingPopView).setConfirmBtnEnable(true)
                    }
                }
            })

            //  绑定合作人
            bindPromoterLiveData?.observe(this@Step2InternationalAmountFragment, Observer {
                clearStatus()
                ToastUtil.showToast(
                    getString(R.string.binding_success)
                )
                promoterBindingPop?.dismiss()
                // Restoring the shared flag lets the next keyboard hide request a fee again.
                isInternationalAmountFragment = true
                showKeyboard()
            })

            bindingInviteCodeErrorLiveData?.observe(this@Step2InternationalAmountFragment, Observer {
                clearStatus()
                // Clears the typed code so the user can retry while the popup stays open.
                if (inviteCodePop?.isShow == true) {
                    (inviteCodePop as InviteCodePopView).cleanInviteCode()
                }
                this@Step2InternationalAmountFragment.getCommonConfirmDialog(
                    mActivity as Context,
                    "",
                    it,
                    "",
                    getString(R.string.ok), {

                    }, {
                    }, true
                ).show()
            })

            // 绑定邀请码
            bindingInviteCodeLiveData?.observe(this@Step2InternationalAmountFragment, Observer {
                clearStatus()
                it.data?.run {
                    inviteCodePop?.dismiss()
                    isInternationalAmountFragment = true
                    // A bound code is shown under the invite-code title and later sent with the
                    // payer navigation.
                    if (!inviteCode.isNullOrEmpty()) {
                        showInviteCode(inviteCode)
                    }
                    showKeyboard()
                }
            })
            // 查询收款人绑定推薦人
            checkPromoterBoundLiveData?.observe(this@Step2InternationalAmountFragment, Observer {
                it.data?.run {
                    // While the promoter popup is open, keyboard hides go to the promoter lookup;
                    // clearing the flag also stops fee requests if it closes without restoring it.
                    if (needPop == true && context != null) {
                        clearStatus()
                        isInternationalAmountFragment = false
                        promoterBindingPop = XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .autoOpenSoftInput(true)
                            .asCustom(
                                PromoterBindingPopView(
                                    context!!,
                                    object : PromoterBindingPopView.OnClickListener {
                                        override fun onConfirm(phone: String, name: String) {
                                            // Both fields must be non-empty; the result comes back
                                            // through bindPromoterLiveData.
                                            if (phone.isNotEmpty() && name.isNotEmpty()) {
                                                showLoadingView("", false)
                                                mViewModel.bindPromoter(phone, name)
                                            }

                                        }

                                        // Cancelling restores the flag and the amount keyboard,
                                        // the same as a successful bind.
                                        override fun onCancel() {
                                            isInternationalAmountFragment = true
                                            showKeyboard()
                                        }

                                        override fun hideSoftInput(phoneEt: EditText?) {
                                            phoneEt?.run { InputMethodUtils.hideSoftInput(this) }

                                        }

                                    }
                                )
                            )
                            .show()
                    }
                }

            })

            checkFirstOrderLiveData?.observe(this@Step2InternationalAmountFragment, Observer {
                it.data?.run {
                    // 没有邀请码&需要绑定邀请码
                    if (status == true && inviteCode.isNullOrEmpty() && context != null) {
                        clearStatus()
                        isInternationalAmountFragment = false
                        inviteCodePop = XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .autoOpenSoftInput(true)
                            .asCustom(
                                InviteCodePopView(
                                    context!!,
                                    object : InviteCodePopView.OnClickListener {
                                        override fun onConfirm(code: String) {
                                            if (code.isNotEmpty()) {
                                                showLoadingView("", false)
                                                // Trailing spaces are dropped and letters uppercased
                                                // with the default locale, so "ab12 " is sent as
                                                // "AB12".
                                                mViewModel.bindingInviteCode(code.trimEnd().uppercase(Locale.getDefault()))
                                            }
                                        }

                                        override fun onCancel() {
                                            isInternationalAmountFragment = true
                                            showKeyboard()
                                        }
                                    }
                                )
                            )
                            .show()
                        return@Observer
                    } else {
                        // 已经有邀请码
                        if (status == true) {
                            // An existing code is shown right away; hasInviteCode makes a later
                            // quota result open the keyboard as well.
                            if (!inviteCode.isNullOrEmpty()) {
                                hasInviteCode = true
                                showInviteCode(inviteCode)
                                showKeyboard()
                            }
                        }
                    }
                }
            })
            // 手续费
            feeLiveData?.observe(this@Step2InternationalAmountFragment, Observer {
                clearStatus()
                it.data?.run {
                    // The fee text is shown exactly as the view model returns it.
                    mBinding?.tvFeeChargeValue?.text = this
                }
            })

            // 查询转账币种和汇率
            quotaExchangeRate?.observe(this@Step2InternationalAmountFragment, Observer {
                clearStatus()
                it.data?.run {
                    mTransferInfo = this
                    // 单笔限额
                    if (this.singleAmount != null) {
                        mBinding?.run {
                            tvSingleAmountTips.visibility = View.VISIBLE
                            tvSingleAmountTips.text =
                                tvSingleAmountTips.context?.getString(R.string.single_amount)?.run {
                                    java.lang.String.format(
                                        this,
                                        mTransferInfo?.singleAmount?.formatPrice().toString()
                                    )
                                }
                        }
                    }
                    if (hasInviteCode) {
                        showKeyboard()
                    }
                    mBinding?.tvExchangeRate?.text = mTransferInfo?.rate
                    // Agreement strings are joined with newlines, so ["A","B"] gives "A\nB"; a
                    // null list gives empty text.
                    val agreement = mTransferInfo?.agreementsStr?.let {
                        var agreementStr = ""
                        it.forEachIndexed { index, s ->
                            if (index == 0) {
                                agreementStr = "$s"
                            } else {
                                agreementStr = "$agreementStr\n${s}"
                            }
                        }
                        agreementStr
                    } ?: ""
                    mBinding?.tvAgreements?.run {
                        text = agreement
                    }
                }

            })
            // 查询付款人信息
            queryPayerInfo?.observe(this@Step2InternationalAmountFragment, Observer {
                clearStatus()
                it.data?.run {
                    // The invite code is taken from the on-screen label, which showInviteCode
                    // fills.
                    val inviteCode = mBinding?.inviteCode?.text.toString()
                    // Payer data, receiver, invite code and channel type are all passed to the
                    // payer-info page.
                    val postCard = mRouter.build("/cc/open_international_payer_info")
                        .withSerializable("coolcash_international_payer_info", it.data as Serializable)
                        .withSerializable(
                            "coolcash_international_receiver_info",
                            mReceiverBean as Serializable?
                        )
                        .withString("invite_code", inviteCode)
                        .withString("coolcash_international_channel_type", channelType)
                    RouterUtil.navigateTo(postCard)
                }
            })

            // 收款限额校验
            limitErrorLiveData?.observe(this@Step2InternationalAmountFragment, Observer {
                clearStatus()
                // Unlike the plain error dialog, one of this dialog's callbacks opens the
                // transfer-limit page for the same channel.
                this@Step2InternationalAmountFragment.getCommonConfirmDialog(
                    mActivity as Context,
                    "",
                    it,
                    getString(R.string.check_detail),
                    getString(R.string.ok), {

                    }, {
                        val postCard = mRouter.build("/cc/coolcash_international_transfer_limit")
                            .withString("coolcash_international_channel_type", channelType)
                        RouterUtil.navigateTo(postCard)
                    }, false
                ).show()
            })

            errorLiveData?.observe(this@Step2InternationalAmountFragment, Observer {
                clearStatus()
                this@Step2InternationalAmountFragment.getCommonConfirmDialog(
                    mActivity as Context,
                    "",
                    it,
                    "",
                    getString(R.string.ok), {

                    }, {
                    }, true
                ).show()
            })
        }
    }

    override fun initView() {
        // The title depends on channelType, which the injector has set from route arguments.
        clearStatus()
        if (channelType == "11") {
            setTitle(getString(R.string.transfer_to_wechat))
        } else if (channelType == "10") {
            setTitle(getString(R.string.transfer_to_alipay))
        } else {
            setTitle(getString(R.string.international_transfer))
        }

        // 设置输入金额最大值
        val lengthFilter = CashierInputFilter()
        // MAX_VALUE is set to 100,000,000 (10000_0000) before the filter is installed on the
        // amount field.
        lengthFilter.MAX_VALUE = 10000_0000
        // The array holds only this filter, so it replaces any filters the layout gave the field.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = lengthFilter
        mBinding?.etSingleAmount?.filters = filters
        mBinding?.tvMyAccount?.text = GlobalVarUtils.loginName
    }

    private fun showInviteCode(code: String?) {
        mBinding?.run {
            inviteCodeTitle.visibility = View.VISIBLE
            inviteCode.visibility = View.VISIBLE
            inviteCode.text = code
        }
    }

    fun showKeyboard() {
        mBinding?.run {
            // Opens the keyboard after 500 ms, and only if the rate has arrived by then, so typing
            // can be converted at once.
            etSingleAmount.postDelayed({
                if (mTransferInfo == null) {
                    return@postDelayed
                }
                InputMethodUtils.showSoftInput(etSingleAmount)
            }, 500)
        }
    }

    override fun initData() {
        showLoadingView()
        // The rate result arrives at quotaExchangeRate, whose observer clears the loading view.
        mViewModel.queryQuotaAndExchangeRate("USD", "CNY", channelType)
        // A receiver from route arguments is shown immediately instead of the "select receiver"
        // prompt.
        mReceiverBean?.run {
            updateReceiverInfo(this)
        }
        mViewModel.checkPromoterBound()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {
            // Icon and label of each row open the same page: limit for ivLimit/tvLimit, fee charge
            // for ivFeeCharge/tvFeeCharge.
            ivLimit.setOnClickListener {
                val postCard = mRouter.build("/cc/coolcash_international_transfer_limit")
                    .withString("coolcash_international_channel_type", channelType)
                RouterUtil.navigateTo(postCard)
            }
            tvLimit.setOnClickListener {
                val postCard = mRouter.build("/cc/coolcash_international_transfer_limit")
                    .withString("coolcash_international_channel_type", channelType)
                RouterUtil.navigateTo(postCard)
            }
            ivFeeCharge.setOnClickListener {
                val postCard = mRouter.build("/cc/coolcash_international_transfer_charge")
                    .withString("coolcash_international_channel_type", channelType)
                RouterUtil.navigateTo(postCard)
            }
            tvFeeCharge.setOnClickListener {
                val postCard = mRouter.build("/cc/coolcash_international_transfer_charge")
                    .withString("coolcash_international_channel_type", channelType)
                RouterUtil.navigateTo(postCard)
            }
            tvCountry.setOnClickListener {
                context?.run {
                    // Only one country is offered; the chosen index is kept in mLastBornCountry
                    // and passed back on the next open so that choice stays marked.
                    val countryList = mutableListOf(
                        TransferInfoSelectBean(
                            getString(R.string.china), false
                        )
                    )
                    countrySelectPop = XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(
                            InfoSelectPopView(
                                this,
                                getString(R.string.country), mLastBornCountry, countryList,
                                object : InfoSelectPopView.ICountrySelect {
                                    override fun selected(postion: Int) {
                                        mLastBornCountry = postion
                                        countrySelectPop?.run {
                                            dismiss()
                                        }
                                    }

                                    override fun confirm() {
                                    }

                                }
                            )
                        )
                    countrySelectPop?.show()
                }
            }

            // On focus the input helper gets the layout, scroll view and Continue button; the USD
            // box gets a red border while focused and a plain fill otherwise.
            etSingleAmount.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    InputHandleUtil().handleInputView(
                        layoutView, nestedScrollView, tvContinue
                    )
                }
                if (null != layoutUsd) {
                    changeEditBackground(hasFocus, layoutUsd)
                }
            }

            // 按汇率计算收款金额
            etSingleAmount.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Clearing the amount also clears the receiver amount.
                    if (s.isNullOrEmpty()) {
                        mBinding?.etReceiverAmount?.setText("")
                    } else {
                        // The product uses BigDecimal, then goes through Double and two-decimal
                        // Locale.US formatting; rate "7.1" and amount 12.5 give "88.75".
                        val sValue = BigDecimal(s.toString())
                        mTransferInfo?.run {
                            if (this.rate != null) {
                                val receiverValue = BigDecimal(this.rate!!)
                                    .multiply(sValue)?.toDouble()?.formateString()
                                mBinding?.etReceiverAmount?.setText(receiverValue)
                            }
                        }
                    }
                    // The Continue button state is recomputed after every edit.
                    changeEditBackground()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })

            layoutReceiverSelect?.run {
                // Opens the receiver list in selection mode; a ReceiverBean event is handled by
                // onEvent.
                clicks().subscribe {
                    val postCard = mRouter.build("/cc/open_international_receiver_list")
                        .withString("coolcash_international_channel_type", channelType)
                        .withBoolean("is_select", true)
                    RouterUtil.navigateTo(postCard)
                }
            }

            // 查询付款人信息
            mBinding?.tvContinue?.run {
                clicks().subscribe {
                    // A receiver and a non-empty amount are both required; otherwise the tap is
                    // ignored.
                    if (mReceiverBean == null) {
                        return@subscribe
                    }
                    if (mBinding?.etSingleAmount?.text?.toString().isNullOrEmpty()) {
                        return@subscribe
                    }
                    mBinding?.etSingleAmount?.text?.toString()?.let {
                        showLoadingView()
                        // The raw amount text is sent, and the result reaches queryPayerInfo,
                        // which navigates on.
                        mViewModel?.queryPayerInformation(
                            it, "USD", "CNY", mReceiverBean?.msisdn ?: "",
                            channelType
                        )
                    }
                }
            }
            // 触摸屏幕，隐藏键盘
            nestedScrollView?.setOnTouchListener { v, event ->
                hideSoftInput()
                // 不消费触摸事件，保持正常滚动
                false
            }
        }

        // If the promoter popup is open, the name is cleared and confirm disabled, and the phone
        // is looked up with 8550 in front ("12345678" becomes "855012345678"). Otherwise the fee
        // is requested only while this step is active.
        SoftKeyBoardListener.setListener(context as Activity?, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
            }

            override fun keyBoardHide(height: Int) {
                if (promoterBindingPop?.isShow == true) {
                    (promoterBindingPop as PromoterBindingPopView).cleanUserName()
                    (promoterBindingPop as PromoterBindingPopView).setConfirmBtnEnable(false)
                    val phone = (promoterBindingPop as PromoterBindingPopView).getPhoneNum()
                    if (phone.isNotEmpty()) {
                        val telning = "8550$phone"
                        showLoadingView("", false)
                        mViewModel.getPromoterInfo(telning)
                    }
                } else {
                    if (isInternationalAmountFragment) {
                        getFeeCharge()
                    }
                }
            }
        })
    }

    /**
     * The shared flag follows visibility, so keyboard hides request a fee only while this step is
     * shown.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        isInternationalAmountFragment = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isInternationalAmountFragment = false
    }

    /**
     * An empty amount sends nothing; otherwise the text goes through NumberUtils.multiply100 and
     * is sent with "USD" and channelType, with the result arriving at feeLiveData.
     */
    private fun getFeeCharge() {
        mBinding?.run {
            etSingleAmount.text.toString().run {
                if (this.isNotEmpty()) {
                    showLoadingView("", false)
                    mViewModel.getFee(NumberUtils.multiply100(this), "USD", channelType)
                }
            }
        }
    }

    /**
     * Focused: a 1dp red stroke over the grey fill with 4dp corners; unfocused: the same fill and
     * corners without a stroke.
     */
    private fun changeEditBackground(hasFocus: Boolean, view: View) {
        val backgroundComm = DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dip2px(getContext(), 4F).toFloat())
            .setSolidColor(resources.getColor(R.color.color_F3F4FA))
            .build()
        if (hasFocus) {
            view.background = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(getContext(), 4F).toFloat())
                .setStrokeColor(resources.getColor(R.color.color_FC2040))
                .setStrokeWidth(DensityUtil.dip2px(getContext(), 1F))
                .setSolidColor(resources.getColor(R.color.color_F3F4FA))
                .build()
        } else {
            view?.run {
                background = backgroundComm
            }
        }
    }

    /**
     * Always uses two decimals and a dot separator whatever the device locale, so 3.456 becomes
     * "3.46".
     */
    private fun Double.formateString(): String = java.lang.String.format(Locale.US, "%.2f", this)

    /**
     * 接收新增接收人事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReceiverBean) {
        // Runs on the main thread for each ReceiverBean event; the button is rechecked because a
        // receiver may now be set.
        updateReceiverInfo(event)
        changeEditBackground()
    }

    private fun updateReceiverInfo(bean: ReceiverBean) {
        // Storing the bean is what lets Continue proceed and supplies the msisdn for the payer
        // query.
        mReceiverBean = bean
        mBinding?.run {
            tvSelectReceiverTitle.run {
                text = bean.fullName
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            tvPhone.run {
                text = bean.msisdn
                visibility = View.VISIBLE
            }
            tvSelectReceiver.run {
                visibility = View.GONE
            }
        }
    }

    /**
     * Continue gets the red fill and is enabled only when the amount is non-empty and a receiver
     * is set; an empty amount or no receiver gives the pale fill and disables it.
     */
    private fun changeEditBackground() {
        mBinding?.run {
            var setDrawable: Drawable? = null
            val amountText = etSingleAmount?.text?.toString()
            if (amountText?.isEmpty() == true) {
                setDrawable = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(getContext(), 4F).toFloat())
                    .setSolidColor(resources.getColor(R.color.color_F6B4C2))
                    .build()
                tvContinue?.run {
                    background = setDrawable
                }
                tvContinue?.isEnabled = false
                return@run
            }
            if (mReceiverBean != null) {
                setDrawable = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(getContext(), 4F).toFloat())
                    .setSolidColor(resources.getColor(R.color.color_FC2040))
                    .build()
                tvContinue?.run {
                    background = setDrawable
                }
                tvContinue?.isEnabled = true
            } else {
                setDrawable = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(getContext(), 4F).toFloat())
                    .setSolidColor(resources.getColor(R.color.color_F6B4C2))
                    .build()
                tvContinue?.run {
                    background = setDrawable
                }
                tvContinue?.isEnabled = false
            }
        }
    }

    companion object {
        /**
         * Lives on the companion, so it is shared by every instance, and any instance's callbacks
         * change it for the others.
         */
        var isInternationalAmountFragment = false
        fun getInstance(): Fragment {
            return Step2InternationalAmountFragment()
        }
    }


    /**
     * Closes whichever of the three popups exists before the usual back handling runs.
     */
    override fun onBackPressedSupport(): Boolean {
        countrySelectPop?.run {
            dismiss()
        }
        inviteCodePop?.run {
            dismiss()
        }
        promoterBindingPop?.run {
            dismiss()
        }
        return super.onBackPressedSupport()
    }
}
