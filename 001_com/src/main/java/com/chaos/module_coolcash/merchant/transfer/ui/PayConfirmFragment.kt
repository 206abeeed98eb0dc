/*
 * Shows a merchant withdrawal for confirmation and runs its order, password and submit steps. The
 * confirm click asks WithdrawViewModel to create an order: a wallet order when withDrawType is
 * withdrawToWallet, a bank order when it is withdrawToBank. Each order observer gets a voucher
 * number and opens the password keypad. The wallet path needs an extra requestPayConfirm call to
 * get that voucher. A full password is submitted by the matching view-model call, and its success
 * observer opens the result route. The tradeNo and accountNum fields carry state from earlier
 * steps into later callbacks, and errors appear in a dialog that the back key closes first.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import android.text.Html
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.databinding.FragmentMerchantPayConfirmBinding
import com.chaos.module_coolcash.merchant.transfer.model.CreateCashInOrderRes
import com.chaos.module_coolcash.merchant.transfer.model.PayConfirmInfoBean
import com.chaos.module_coolcash.merchant.transfer.model.WithdrawToBankResponse
import com.chaos.module_coolcash.merchant.transfer.viewmodel.WithdrawViewModel
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.module_coolcash.transfer.ui.PasswordInputPopView
import com.chaos.net_utils.net.BaseResponse
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

class PayConfirmFragment : BaseMvvmFragment<FragmentMerchantPayConfirmBinding, WithdrawViewModel>() {


    /**
     * Kept so onBackPressedSupport can close an open error dialog before leaving the screen.
     */
    private var errorPop: BasePopupView? = null//错误弹框

    /**
     * Set by the ARouter injector from the "pay_info" argument. If it is null, no values are shown
     * and the confirm button does nothing.
     */
    @JvmField
    var payInfoBean: PayConfirmInfoBean? = null

    //密码输入弹框
    var pwdInputPopView: BasePopupView? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_merchant_pay_confirm
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.pay_confirm))
        // Reads the logged-in user from stored JSON. accountNum set here is later passed to
        // createCashInOrder.
        val userbean = GsonUtils.fromJson(GlobalVarUtils.ccUserInfo, UserDetailInfoResponse::class.java)
        accountNum = userbean.loginName.toString()
        val lastName = userbean.lastName
        val firstName = userbean.firstName

        payInfoBean?.let {
            mBinding?.run {
                businessTypeValue.text = getString(R.string.merchant_withdraw)
                // Only USD and KHR amounts are formatted. Any other currency shows empty text.
                val text: String = when (it.currency) {
                    "USD" -> {
                        MoneyUtils.dollerShow(it.withdrawAmount, MoneyUtils.SYMBOL)
                    }
                    "KHR" -> {
                        MoneyUtils.khrShow(it.withdrawAmount, MoneyUtils.SYMBOL)
                    }
                    else -> ""
                }
                withdrawAmountValue.text = Html.fromHtml(text)
                walletAccountValue.text = userbean.customerNo
                phoneValue.text = userbean.loginName
                // withDrawType is compared with enum names. A value matching neither leaves the
                // three receiving fields unset.
                if (it.withDrawType == WithDrawType.withdrawToWallet.name) {
                    receivingAccountValue.text = userbean.loginName
                    receivingAccountNameValue.text = lastName + " " + firstName
                    receivingBankValue.text = "CoolCash"
                } else if (it.withDrawType == WithDrawType.withdrawToBank.name) {
                    receivingAccountValue.text = it.receiverAccount//银行账户
                    receivingAccountNameValue.text = it.receiverName//收款人名称
                    receivingBankValue.text = it.receivingBank//银行名称
                }
                // The button is enabled only inside this block, so a missing payInfoBean leaves it
                // in its layout state.
                tvConfirm.isEnabled = true
            }

        }
    }

    /**
     * Set by the create-cash-in-order observer. closePayOrder falls back to it when no bank
     * orderNo exists.
     */
    private var tradeNo = "";//订单号 提现时使用
    private var accountNum = "";//当前登录账户

    override fun initViewObservable() {
        /**
         * 缴费提交成功
         */
        mViewModel.paySubmitLiveData?.observe(this, Observer {

            // Success of the wallet password submit. Data that is not a PaySubmitResponse is
            // ignored.
            val payRes = it?.data as? PaySubmitResponse
            payRes?.let {
                clearStatus()
                pwdInputPopView?.dismiss()
                // Both paths open the same result route with pay_result set to true.
                val postcard = ARouter.getInstance()
                    .build("/cc/mer/cash_in_res")
                    .withString("trade_no", payRes.tradeNo)
                    .withBoolean("pay_result", true)
                RouterUtil.navigateTo(postcard)
            }
        })

        /**
         * 验证凭证提现
         */
        mViewModel.checkWithdrawVoucherLiveData?.observe(this, Observer {
            // Success of the bank password check, which ends like the wallet path.
            clearStatus()
            val payRes = it?.data as? WithdrawToBankResponse
            payRes?.let {
                pwdInputPopView?.dismiss()
                val postcard = ARouter.getInstance()
                    .build("/cc/mer/cash_in_res")
                    .withString("trade_no", payRes.tradeNo)
                    .withBoolean("pay_result", true)
                RouterUtil.navigateTo(postcard)
            }
        })


        /**
         * 创建订单成功
         */
        mViewModel.createCashInOrderLiveData?.observe(this, Observer {

            clearStatus()
            val res = it?.data as? CreateCashInOrderRes
            res?.let {
                // A null trade number becomes "", which is still sent to requestPayConfirm.
                tradeNo = res.tradeNo ?: ""
                // The wallet path needs this second request, because the created order carries no
                // voucher number.
                CoolCashDataLoader.instance
                    .requestPayConfirm(tradeNo)
                    .subscribe({ response ->
                        clearStatus()
                        // The data is read as a string map. Without a "voucherNo" entry, no keypad
                        // opens and the user stays on this screen.
                        val resultMap = (response as? BaseResponse<HashMap<String, String>>)?.data
                        resultMap?.let { map ->
                            map["voucherNo"]?.let { voucherNo ->
                                showPasswordInputPop(voucherNo)
                            }
                        }
                    }, {
                        clearStatus()
                        // A failure of requestPayConfirm is shown in a one-button dialog with the
                        // error message.
                        val ccCommonTipsDialog = getCommonConfirmDialog(mActivity,
                            "", it.message ?: "",
                            "",
                            getString(R.string.ok),
                            {},
                            {},
                            true,
                            0)
                        ccCommonTipsDialog.show()
                    })

            }
        })


        //创建钱包提现订单
        mViewModel.createWalletWithdrawOrderLiveData?.observe(this, Observer {
            clearStatus()
            val res = it?.data as? WithdrawToBankResponse
            res?.let {
                // Both values are needed: the voucher for the check, and orderNo so closePayOrder
                // can close the bank order.
                if (res.cashVoucherNo != null && res.orderNo != null) {
                    showPasswordInputPop(res.cashVoucherNo!!, res.orderNo!!)
                }

            }
        })


        //错误提示
        mViewModel.errorLiveData?.observe(this, Observer { it ->
            clearStatus()
            // Stored in errorPop so the back key can close this dialog.
            errorPop = getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {
                }, {

                }, true, 0)
            errorPop?.show()
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.tvConfirm?.setOnClickListener {
            /**
             * 确认按钮
             */
            payInfoBean?.run {
                // The loading view stays until an observer calls clearStatus.
                showLoadingView("", false)
                if (this.withDrawType == WithDrawType.withdrawToWallet.name) {
                    //提现至钱包
                    mViewModel.createCashInOrder(this.withdrawAmount,
                        this.currency,
                        accountNum,
                        GlobalVarUtils.getMerchantNo(),
                        this.operatorNo)
                } else if (this.withDrawType == WithDrawType.withdrawToBank.name) {
                    //提现至银行账户
                    mViewModel.createWalletWithdrawOrder(this.currency,
                        NumberUtils.multiply100(this.withdrawAmount),
                        this.receiverAccount,
                        this.participantCode)
                }
            }
        }
    }

    /**
     * 密码键盘弹框
     */
    private fun showPasswordInputPop(voucherNo: String, orderNo: String = "") {
        hideSoftInput()
        context?.let {
            // Touch-outside and drag dismissal are turned off, so the popup closes only through
            // its own callbacks or a success observer.
            pwdInputPopView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false).asCustom(
                    PasswordInputPopView(it, object : PasswordInputPopView.OnClickListener {
                        // The popup is built with the voucher and orderNo of this call, and
                        // onKeyFull sends the password together with them.
                        override fun onKeyFull(pwd: String?) {
                            pwd?.let {
                                payInfoBean?.run {
                                    showLoadingView("", false)
                                    if (this.withDrawType == WithDrawType.withdrawToWallet.name) {
                                        // Wallet path: the voucher from requestPayConfirm plus the
                                        // password.
                                        mViewModel.requestPaySubmit(voucherNo, pwd)//钱包提现
                                    } else if (this.withDrawType == WithDrawType.withdrawToBank.name) {
                                        // Bank path: the orderNo and cashVoucherNo from the bank
                                        // order plus the password.
                                        mViewModel.checkWithdrawVoucher(orderNo, voucherNo, pwd)
                                    }
                                }


                            }
                        }

                        override fun closePayOrder() {
                            //关闭订单
                            mViewModel.requestClosePayOrder(if (orderNo.isNotEmpty()) orderNo else tradeNo)
                        }

                    })
                )
            pwdInputPopView?.show()
        }
    }


    /**
     * 提现类型 钱包或银行
     */
    public enum class WithDrawType {
        withdrawToWallet,//钱包提现
        withdrawToBank//银行账户
    }

    /**
     * 重写返回按钮
     */
    override fun onBackPressedSupport(): Boolean {
        // An open error dialog uses up the back press. Otherwise the base class handles it.
        errorPop?.run {
            if (isShow) {
                dismiss()
                return true
            }
        }
        return super.onBackPressedSupport()
    }


    override fun initData() {

    }

}
