/*
 * Runs the merchant screen for withdrawing to the wallet. It shows the account and name from the
 * cached user info and loads the merchant balances, whose result fixes the balance label and
 * amount input rules for the chosen currency. Picking another account currency resets the amount
 * and reloads the balances. Submit routes to a separate confirm page. When an order-creation
 * result arrives, the order's tradeNo is kept and a pay-confirm request returns a voucherNo. That
 * voucherNo drives the password popup, whose submit result routes to the result page. The
 * currency, tradeNo, accountNum and userName fields carry state between these steps.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.MoneyValueFilter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.databinding.FragmentMerchantCashInBinding
import com.chaos.module_coolcash.home.model.MerBalanceBean
import com.chaos.module_coolcash.merchant.transfer.model.CreateCashInOrderRes
import com.chaos.module_coolcash.merchant.transfer.model.PayConfirmInfoBean
import com.chaos.module_coolcash.merchant.transfer.viewmodel.CashInViewModel
import com.chaos.module_coolcash.transfer.model.AccountBean
import com.chaos.module_coolcash.transfer.model.PayInfoBean
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.module_coolcash.transfer.ui.AccountListPopView
import com.chaos.module_coolcash.transfer.ui.PasswordInputPopView
import com.chaos.net_utils.net.BaseResponse
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.functions.Consumer

/**
 * Description:  商户提现到钱包
 *
 */
@NBSInstrumented
class CashInFragment : BaseMvvmFragment<FragmentMerchantCashInBinding, CashInViewModel>() {

    //errorPop
    private var errorPop: BasePopupView? = null

    //支付确认页面
    var payConfirmPop: BasePopupView? = null

    //输入密码页面
    var pwdInputPopView: BasePopupView? = null

    /**
     * Filled by the ARouter injector from the "operator_no" argument, or empty when the argument
     * is missing. It is sent with both the confirm-page bean and the order-creation request.
     */
    @JvmField
    var operatorNo = ""

    //选择的账户币种
    var currency = "USD"

    //提现账号
    var accountNum = ""

    //姓名信息
    var userName: String = ""

    //交易单号
    var tradeNo: String = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_merchant_cash_in
    }

    /**
     * Builds the static screen. Account and name come from the user info JSON kept in
     * GlobalVarUtils, not from a request, so they are set once per view creation.
     */
    override fun initView() {
        clearStatus()
        setTitle(R.string.withdraw)

        //首次进入获取用户信息
        val info = GsonUtils.fromJson(GlobalVarUtils.getCcUserInfo(),
                UserDetailInfoResponse::class.java)
        mBinding?.run {
            accountNum = info.loginName.toString()
            accountValue.text = accountNum
            userName = info.firstName + " " + info.lastName
            userNameValue.text = userName
        }

        //设置金额输入整数/两位小数
        mBinding?.amountEt?.run {
            // These are the first input rules, used until a balance arrives. They have no length
            // limit, and updateBalance later replaces them per currency.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            filters = arrayOf<InputFilter>(MoneyValueFilter())

            // The hint is rendered from HTML so it shows smaller and grey, unlike the bold typed
            // amount.
            hint = Html.fromHtml("<font  size=\"1\" color=\"#cbccd1\"><small>${getString(R.string.transfer_money_hint)}</small></font>")
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    // Submit is enabled for any non-empty text. An amount such as "0." still
                    // passes here, because this check looks at length only.
                    mBinding?.submitTv?.isEnabled = editable.toString().isNotEmpty()

                    if (editable.isNotEmpty()) {
                        // KHR amounts are whole numbers, so a lone leading zero is dropped as it
                        // is typed. For example, typing "0" clears the field, while "10" stays.
                        if (currency == "KHR") {
                            val numStr = editable.toString()
                            if (numStr.length == 1 && numStr == "0") {
                                editable.clear()
                            }
                        }
                        mBinding?.amountEt?.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        mBinding?.amountEt?.typeface = Typeface.DEFAULT
                    }
                }
            })
        }

        // The base class's secure keyboard is pointed at the amount field, which gets focus, and a
        // decimal keyboard is opened at once.
        secureKeyBoardEdt = mBinding?.amountEt
        secureKeyBoardEdt?.requestFocus()
        initKeyBoard(KeyboardType.DECIMAL)
        showKeyBoard()
    }

    override fun initData() {
        // The result comes back through merchantBalanceLiveData and then updateBalance, which sets
        // the balance label and input limits for the current currency.
        mViewModel.getMerchantBalance()
    }

    override fun initViewObservable() {
        //密码确认输入成功
        mViewModel.paySubmitLiveData?.observe(this, Observer<BaseResponse<PaySubmitResponse>> {
            val success = it.data
            if (null != success) {
                clearStatus()
                pwdInputPopView?.dismiss()
                RouterUtil.navigateTo(ARouter.getInstance()
                        .build("/cc/mer/cash_in_res")
                        .withString("trade_no", success.tradeNo))
            }
        })

        //创建交易成功
        mViewModel.createCashInOrderLiveData?.observe(this, Observer<BaseResponse<CreateCashInOrderRes>> {
            // The trade number is saved (empty if the response has none) so the password popup's
            // close action can cancel this order.
            clearStatus()
            it.data?.run {
                this@CashInFragment.tradeNo = this.tradeNo ?: ""
                CoolCashDataLoader.getInstance().requestPayConfirm(this@CashInFragment.tradeNo)
                    .subscribe(Consumer<Any> {
                            // The loader emits Any, so the value is cast to BaseResponse and its
                            // data is read as a map. The password popup opens only when that map
                            // holds a non-null "voucherNo".
                            it as BaseResponse<*>
                            clearStatus()
                            val result = it.data as HashMap<*, *>?
                            if (null != result) {
                                val voucherNo = result["voucherNo"] as String?
                                if (null != voucherNo) {
                                    showPasswordInputPop(voucherNo)
                                }
                            }
                        }, Consumer<Throwable> {
                            // A failed confirm request shows its message in a one-button dialog.
                            // That dialog is not stored in errorPop, so back does not dismiss it
                            // here.
                            clearStatus()
                            getCommonConfirmDialog(mActivity, "", it.message ?: "", "", getString(R.string.ok), {}, {}, true).show()
                        })
            }
        })

        //获取商户币种
        mViewModel.merchantBalanceLiveData?.observe(this, Observer<BaseResponse<List<MerBalanceBean>>> {
            clearStatus()
            it.data?.run {
                updateBalance(this)
            }
        })

        // Every error clears loading and is kept in errorPop, so onBackPressedSupport can close it
        // first.
        mViewModel.errorLiveData?.observe(this, Observer<String> {
            clearStatus()
            errorPop = getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true)
            errorPop?.show()
        })

    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {
            payAccountValue.setOnClickListener {
                showAccountListPop()
            }
            // The custom keyboard is closed before leaving for the confirm page, so it does not
            // stay over the next screen.
            submitTv.setOnClickListener {
                //关闭键盘
                closeKeyBoard()
                gotoPayConfirm()
            }
        }
    }

    private fun showAccountListPop() {
        closeKeyBoard()
        context?.let { context ->
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(AccountListPopView(context, currency, object : AccountListPopView.OnClickListener {
                        // Re-selecting the current currency does nothing. Any other type,
                        // including null, other than "USD" is treated as KHR. The amount is
                        // cleared because the old value may break the new currency's input rules,
                        // and the balances are fetched again to apply them.
                        override fun selected(account: AccountBean?) {
                            if (currency == account?.type) {
                                return
                            }
                            currency = if (account?.type == "USD") {
                                "USD"
                            } else {
                                "KHR"
                            }
                            mBinding?.run {
                                amountEt.setText("")
                            }
                            showLoadingView()
                            mViewModel.getMerchantBalance()
                        }

                    }))
                    .show()
        }
    }

    /**
     * Looks for the balance entry whose currency matches the current selection. If several match,
     * the last one wins. If none match, the label, filters and icon stay as they were. The usable
     * balance goes through divide100 and is formatted for that currency before it is shown next to
     * the currency code.
     */
    private fun updateBalance(balanceList: List<MerBalanceBean>) {
        for (bean in balanceList) {
            if (bean.currency == currency) {
                if (currency == "USD") {
                    val result = Utils.getMoneyFormat(context, NumberUtils.divide100(bean.usableBalance).obj2Double(), "USD")
                    mBinding?.payAccountValue?.text = "$currency(${getString(R.string.balance)}$result)"
                    //限制位数
                    mBinding?.amountEt?.run {
                        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        // USD keeps decimal input through MoneyValueFilter and is capped at 10
                        // characters, dot included.
                        filters = arrayOf<InputFilter>(MoneyValueFilter(), InputFilter.LengthFilter(10))
                    }

                    context?.let {
                        val drawable = ContextCompat.getDrawable(it, R.mipmap.usd_on)
                        // setCompoundDrawables draws nothing unless the drawable already has
                        // bounds, so the bounds are set to its minimum size first.
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        mBinding?.amountEt?.setCompoundDrawables(drawable, null, null, null)
                    }

                } else if (currency == "KHR") {

                    val result = Utils.getMoneyFormat(context, NumberUtils.divide100(bean.usableBalance).obj2Double(), "KHR")
                    mBinding?.payAccountValue?.text = "$currency(${getString(R.string.balance)}$result)"
                    //限制位数
                    mBinding?.amountEt?.run {
                        // KHR input allows digits only, with no decimal flag and no
                        // MoneyValueFilter, capped at 12 characters.
                        inputType = InputType.TYPE_CLASS_NUMBER
                        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
                    }
                    context?.let {
                        val drawable = ContextCompat.getDrawable(it, R.mipmap.khr_on)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        mBinding?.amountEt?.setCompoundDrawables(drawable, null, null, null)
                    }
                }
            }
        }
    }

    /**
     * Builds a bottom confirm sheet listing account, name, business type and formatted amount. An
     * unknown currency shows an empty amount. Confirming starts order creation with the trimmed
     * amount, currency, account, merchant number and operatorNo. Its result arrives in the
     * createCashInOrderLiveData observer.
     */
    private fun showConfirmPop() {
        val inputAmount = mBinding?.amountEt?.text.toString().trim()

        context?.let { context ->
            val infoList = ArrayList<PayInfoBean>()
            val amountShow = when (currency) {
                "USD" -> {
                    MoneyUtils.dollerShow(inputAmount, MoneyUtils.SYMBOL)
                }
                "KHR" -> {
                    MoneyUtils.khrShow(inputAmount, MoneyUtils.SYMBOL)
                }
                else -> {
                    ""
                }
            }
            infoList.add(PayInfoBean(context.getString(R.string.withdraw_account), accountNum))
            infoList.add(PayInfoBean(context.getString(R.string.user_name), userName))
            infoList.add(PayInfoBean(context.getString(R.string.business_type), getString(R.string.withdraw)))
            infoList.add(PayInfoBean(context.getString(R.string.withdraw_amount), amountShow, "Html"))
            payConfirmPop = XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(PayConfirmPopView(context, "MerchantWithdrawToWallet", infoList, object : PayConfirmPopView.OnClickListener {
                        override fun confirm() {
                            //确认支付
                            showLoadingView("")
                            mViewModel.createCashInOrder(inputAmount, currency, accountNum, GlobalVarUtils.getMerchantNo(), operatorNo)
                        }

                        // Closing only dismisses the sheet. No order exists yet at this point, so
                        // nothing is cancelled on the server.
                        override fun closePayOrder() {
                            payConfirmPop?.dismiss()
                        }

                    }))
            payConfirmPop?.show()
        }

    }

    /**
     * Packs the trimmed amount, currency and operatorNo with the "withdrawToWallet" type into a
     * serializable bean and hands it to the confirm route. The amount is not validated beyond
     * being non-empty.
     */
    private fun gotoPayConfirm() {
        //去到中间页面
        val inputAmount = mBinding?.amountEt?.text.toString().trim()
        clearStatus()
        val bean = PayConfirmInfoBean("withdrawToWallet", operatorNo, inputAmount, currency)
        RouterUtil.navigateTo(ARouter.getInstance()
                .build("/cc/wallet_merchant_pay_confirm")
                .withSerializable("pay_info", bean))
    }

    /**
     * 显示密码输入页面
     */
    internal fun showPasswordInputPop(voucherNo: String) {
        // The system soft keyboard is hidden first, so it does not cover the password popup.
        hideSoftInput()
        context?.let { context ->
            pwdInputPopView = XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(PasswordInputPopView(context, object : PasswordInputPopView.OnClickListener {

                        // The password is submitted only once the popup reports it full and
                        // non-null. It is paired with the voucherNo from the pay-confirm step, and
                        // the outcome reaches the paySubmitLiveData observer.
                        override fun onKeyFull(pwd: String?) {
                            if (null != pwd) {
                                showLoadingView("", false)

                                mViewModel.requestPaySubmit(voucherNo, pwd)


                            }
                        }

                        // The order is cancelled using the tradeNo saved when it was created.
                        override fun closePayOrder() {
                            mViewModel.requestClosePayOrder(tradeNo)

                        }

                    }))
            pwdInputPopView?.show()
        }
    }

    /**
     * Back first closes a showing error dialog. While the confirm sheet is showing, back is
     * consumed and the sheet stays open. Otherwise the base handling runs.
     */
    override fun onBackPressedSupport(): Boolean {
        errorPop?.run {
            if (isShow) {
                errorPop?.dismiss()
                return true
            }
        }
        payConfirmPop?.run {
            if (isShow) {
                return true
            }
        }
        return super.onBackPressedSupport()
    }

    /**
     * The custom keyboard is closed whenever the fragment stops, such as when navigating to
     * another page.
     */
    override fun onStop() {
        super.onStop()
        closeKeyBoard()
    }
}
