/*
 * Exposes the CoolCash merchant wallet operations to the UI: balance, withdraw checks and orders,
 * withdraw vouchers, bank card binding and removal, the merchant function list, cash-in orders,
 * pay submit and close, and bill detail. Each method asks the CoolCashDataLoader singleton for a
 * request and subscribes to it. A success is posted to that method's own LiveData field, and any
 * failure goes to the shared errorLiveData. The class keeps no state between calls and enforces no
 * order among them, so multi-step flows are driven entirely by the screen that observes these
 * fields.
 */
package com.chaos.module_coolcash.merchant.transfer.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.home.model.MerBalanceBean
import com.chaos.module_coolcash.merchant.transfer.model.BankAddResponse
import com.chaos.module_coolcash.merchant.transfer.model.BankCardBean
import com.chaos.module_coolcash.merchant.transfer.model.CreateCashInOrderRes
import com.chaos.module_coolcash.merchant.transfer.model.MerchantFuncBean
import com.chaos.module_coolcash.merchant.transfer.model.WithdrawToBankResponse
import com.chaos.module_coolcash.transfer.model.BillsDetailBean
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.net_utils.net.BaseResponse

class WithdrawViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Every field is built the same way. LiveDataUtil.getLiveData gets an initial value, and the
     * result is cast to SingleLiveEvent. If that call ever returned another LiveData type, the
     * unchecked cast would throw ClassCastException while the view model is being constructed.
     */
    var checkWithdrawVoucherLiveData: SingleLiveEvent<BaseResponse<WithdrawToBankResponse>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<WithdrawToBankResponse>>

    var createWalletWithdrawOrderLiveData: SingleLiveEvent<BaseResponse<WithdrawToBankResponse>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<WithdrawToBankResponse>>

    var bankCardListLiveData: SingleLiveEvent<BaseResponse<List<BankCardBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<List<BankCardBean>>>

    var checkAddBankLiveData: SingleLiveEvent<BaseResponse<String>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<String>>

    var addBankLiveData: SingleLiveEvent<BaseResponse<BankAddResponse>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<BankAddResponse>>

    var checkWalletWithdrawLiveData: SingleLiveEvent<BaseResponse<String>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<String>>

    var merchantBalanceLiveData: SingleLiveEvent<BaseResponse<List<MerBalanceBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<List<MerBalanceBean>>>

    /**
     * One error channel is shared by every request below, so an observer cannot tell from the
     * value alone which call failed. The value is the throwable's message, which can be null when
     * the exception carries none.
     */
    var errorLiveData: SingleLiveEvent<String> =
        LiveDataUtil.getLiveData("net error") as SingleLiveEvent<String>

    var bankCardInfoLiveData: SingleLiveEvent<BaseResponse<BankCardBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<BankCardBean>>

    var delBankLiveData: SingleLiveEvent<BaseResponse<String>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<String>>

    var merchantFuncListLiveData: SingleLiveEvent<BaseResponse<List<MerchantFuncBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<List<MerchantFuncBean>>>

    var merchantBillDetailLiveData: SingleLiveEvent<BaseResponse<BillsDetailBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<BillsDetailBean>>

    var paySubmitLiveData: SingleLiveEvent<BaseResponse<PaySubmitResponse>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<PaySubmitResponse>>

    var createCashInOrderLiveData: SingleLiveEvent<BaseResponse<CreateCashInOrderRes>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null)) as SingleLiveEvent<BaseResponse<CreateCashInOrderRes>>

    /**
     * Built like errorLiveData but as a separate instance, so observers of one never receive
     * values posted to the other.
     */
    var errorPassword: SingleLiveEvent<String> =
        LiveDataUtil.getLiveData("net error") as SingleLiveEvent<String>

    /**
     * postValue is used rather than setValue so that the result can be delivered from whatever
     * thread the loader's stream completes on.
     */
    fun getMerchantBalance() {
        CoolCashDataLoader.getInstance().getMerchantBalance()
            .subscribe(
                { merchantBalanceLiveData?.postValue(it) },
                { errorLiveData?.postValue(it.message) },
            )
    }

    /**
     * 检查是否可以提现
     */
    fun checkWalletWithdraw(
        currency: String,
        amt: String,
    ) {
        // The amount goes through as a string, unparsed. Any validation of the currency or amount
        // is left to the loader and the server reply posted to checkWalletWithdrawLiveData.
        CoolCashDataLoader.getInstance().checkWalletWithdraw(currency, amt).subscribe(
            { checkWalletWithdrawLiveData?.postValue(it) },
            { errorLiveData?.postValue(it.message) }
        )
    }

    /**
     * 查询银行卡详情
     */
    fun queryBankCardInfo(currency: String, accountNumber: String, bankCode: String) {
        // The bank code and account number pair identifies the card. The reply's BankCardBean is
        // posted unchanged to bankCardInfoLiveData.
        CoolCashDataLoader.getInstance().queryBankCardInfo(
            currency,
            accountNumber,
            bankCode
        ).subscribe(
            { bankCardInfoLiveData?.postValue(it) },
            { errorLiveData?.postValue(it.message) }
        )
    }

    /**
     * 删除已绑定银行卡
     */
    fun deleteMerWithdrawBandCard(currency: String, accountNumber: String, bankCode: String) {
        // Uses the same three identifying fields as queryBankCardInfo. The reply's string body
        // lands in delBankLiveData.
        CoolCashDataLoader.getInstance().deleteMerWithdrawBandCard(
            currency,
            accountNumber,
            bankCode
        ).subscribe(
            { delBankLiveData?.postValue(it) },
            { errorLiveData?.postValue(it.message) }
        )
    }

    /**
     * 绑定银行卡
     */
    fun addMerWithdrawBankCards(
        currency: String,
        accountName: String,
        accountNumber: String,
        bankCode: String
    ) {
        // This is the first step of binding a card. Its BankAddResponse is posted to
        // addBankLiveData, where the screen can react before asking for the SMS code.
        CoolCashDataLoader.getInstance()
            .addMerWithdrawBankCards(currency, accountName, accountNumber, bankCode).subscribe(
                { addBankLiveData?.postValue(it) },
                { errorLiveData?.postValue(it.message) }
            )
    }


    /*绑定银行卡二次验证*/
    fun checkAddMerWithdrawBankCards(
        currency: String,
        accountName: String,
        accountNumber: String,
        bankCode: String,
        smsCode: String
    ) {
        // Nothing from addMerWithdrawBankCards is stored here, so the caller passes the account
        // name, number and bank code again together with the SMS code.
        CoolCashDataLoader.getInstance().checkAddMerWithdrawBankCards(
            currency,
            accountName,
            accountNumber,
            bankCode,
            smsCode
        ).subscribe(
            { checkAddBankLiveData?.postValue(it) },
            { errorLiveData?.postValue(it.message) }
        )
    }

    /**
     * 创建钱包提现订单
     */
    fun createWalletWithdrawOrder(
        currency: String,
        amt: String,
        accountNumber: String,
        bankCode: String
    ) {
        // The amount, currency and target card are forwarded as given. The WithdrawToBankResponse
        // is posted to createWalletWithdrawOrderLiveData, which has the same element type as the
        // voucher-check field.
        CoolCashDataLoader.getInstance()
            .createWalletWithdrawOrder(currency, amt, accountNumber, bankCode).subscribe(
                { createWalletWithdrawOrderLiveData?.postValue(it) },
                { errorLiveData?.postValue(it.message) }
            )
    }

    /**
     * 检查提现凭证
     */
    fun checkWithdrawVoucher(
        orderNo: String,
        voucherNo: String,
        pwd: String
    ) {
        // The order number, voucher number and password all come from the caller, and the password
        // string is forwarded as given to the loader.
        CoolCashDataLoader.getInstance().checkWithdrawVoucher(orderNo, voucherNo, pwd).subscribe(
            { checkWithdrawVoucherLiveData?.postValue(it) },
            { errorLiveData?.postValue(it.message) }
        )
    }

    /**
     * 查询银行卡列表
     */
    fun getBankCardList(currency: String) {
        // The list of cards for one currency is posted as a whole list. An empty list still
        // arrives as a success, not through errorLiveData.
        CoolCashDataLoader.getInstance().getBankCardList(currency)
            .subscribe(
                { bankCardListLiveData?.postValue(it) },
                { errorLiveData?.postValue(it.message) },
            )
    }

    /**
     * 查询商家功能列表
     */
    fun getMerchantFuncList() {
        // This is the only request that takes no arguments apart from getMerchantBalance. Success
        // and failure follow the same posting pattern as the others.
        CoolCashDataLoader.getInstance().getMerchantFuncList().subscribe(
            {
                merchantFuncListLiveData?.postValue(it)
            },
            {
                errorLiveData?.postValue(it.message)
            }
        )
    }

    /**
     * The argument order here is amount first, then currency, unlike checkWalletWithdraw which
     * takes currency first. The loader call preserves this order, so callers must match it.
     */
    fun createCashInOrder(
        amt: String,
        currency: String,
        userMp: String,
        merchantNo: String,
        operatorNo: String
    ) {
        CoolCashDataLoader.getInstance()
            .createCashInOrder(amt, currency, userMp, merchantNo, operatorNo).subscribe(
                { createCashInOrderLiveData?.postValue(it) },
                { errorLiveData?.postValue(it.message) }
            )
    }

    /**
     * 支付提交
     */
    fun requestPaySubmit(
        voucherNo: String,
        pwd: String
    ) {
        // This delegates to the merchant-specific submit endpoint rather than a generic one, and
        // the PaySubmitResponse goes to paySubmitLiveData.
        CoolCashDataLoader.getInstance().requestPaySubmitForMerchant(voucherNo, pwd).subscribe(
            { paySubmitLiveData?.postValue(it) },
            { errorLiveData?.postValue(it.message) }
        )
    }

    /**
     * 支付关闭
     */
    fun requestClosePayOrder(tradeNo: String) {
        // Both callbacks are empty, so a close result is never observable. A failure here is
        // dropped instead of reaching errorLiveData.
        CoolCashDataLoader.getInstance().requestClosePayOrder(tradeNo).subscribe(
            {},
            {}
        )
    }

    /**
     * 商家账单详情
     */
    fun getMerchantBillDetail(tradeNo: String) {
        // The trade number is passed straight through, and the detail bean is posted to
        // merchantBillDetailLiveData.
        CoolCashDataLoader.getInstance().getMerchantBillDetail(tradeNo).subscribe(
            { merchantBillDetailLiveData?.postValue(it) },
            { errorLiveData?.postValue(it.message) }
        )
    }

}
