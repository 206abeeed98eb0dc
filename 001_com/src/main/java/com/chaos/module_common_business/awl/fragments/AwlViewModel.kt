/*
 * Drives a wallet screen by calling CommonApiLoader and LoginLoader and reporting each result
 * through SingleLiveEvent fields for observers. Some calls depend on state that earlier calls
 * store. getQueryUserInfo stores userMobile, which sendLoginOrRegisterMsg and setWalletPsw then
 * send. queryWalletBalance stores userWalletNo and the global awlSetPsw flag. Most failures are
 * posted to the inherited getRpcErrorInfo, while a few error codes are routed elsewhere or
 * dropped. isValidPassword is a purely local check with no network call.
 */
package com.chaos.module_common_business.awl.fragments

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.awl.AWLPaySuccessType
import com.chaos.module_common_business.awl.AwlWalletBean
import com.chaos.module_common_business.awl.AwlWalletTradeBean
import com.chaos.module_common_business.awl.AwlWalletTradeDetailBean
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.Price
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.UserInfoBean

class AwlViewModel(application: Application) : BaseViewModel(application) {

    var hadUserMobile: Boolean = false
    val showWalletEvent = SingleLiveEvent<AwlWalletBean>()
    val userInfoEvent = SingleLiveEvent<UserInfoBean>()
    val sendMsgEvent = SingleLiveEvent<Boolean>()
    val walletPswSuccessEvent = SingleLiveEvent<Boolean>()
    val walletWithdrawalSuccessEvent = SingleLiveEvent<Boolean>()

    //密码错误
    val walletWithdrawalPswEvent = SingleLiveEvent<String>()
    val walletBillListEvent = SingleLiveEvent<BaseListData<AwlWalletTradeBean>>()
    val walletBillDetailEvent = SingleLiveEvent<AwlWalletTradeDetailBean>()
    var userWalletNo = ""
    var userMobile = ""


    fun queryWalletBalance() {

        this accept CommonApiLoader.queryAwlWallet() subscribe {
            // The flag becomes true only when setPaymentPwd equals "10". A null data or any other
            // value sets it to false.
            GlobalVarUtils.awlSetPsw = it.data?.setPaymentPwd == "10"
            userWalletNo = it.data?.userWalletNo ?: ""
            showWalletEvent.postValue(it.data)
        } error {
            // On failure, null is posted so observers still receive a result, and userWalletNo
            // keeps whatever value it held before.
            showWalletEvent.postValue(null)
        }
    }

    fun getQueryUserInfo() {
        this accept LoginLoader.getInstance()
            .userInfo subscribe {
            // A null or empty mobile leaves hadUserMobile false, so callers can check it before
            // any step that sends userMobile.
            hadUserMobile = !(it.data.mobile.isNullOrEmpty())
            userMobile = it.data.mobile ?: ""
            userInfoEvent postValue (it.data)
        } error {
            getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     * 发送忘记密码验证码
     */
    fun sendLoginOrRegisterMsg() {
        // The code goes to userMobile, so getQueryUserInfo must have succeeded beforehand.
        // Otherwise the initial field value is sent.
        this accept CommonApiLoader.sendNormalMsg(
            phoneNum = userMobile,
            biz = "RESET_PASSWORD"
        ) subscribe {
            sendMsgEvent postValue (true)
        } error {
            // A CustException with code U5010 is dropped silently. Neither sendMsgEvent nor
            // getRpcErrorInfo fires.
            if (it is CustException && it.code == "U5010") {
                return@error
            }
            getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     * 设置钱包密码
     */
    fun setWalletPsw(code: String, password: String) {
        // This also relies on userMobile already being filled by getQueryUserInfo.
        this accept CommonApiLoader.setAwlWalletPsw(
            code = code,
            phone = userMobile,
            password = password
        ) subscribe {
            walletPswSuccessEvent postValue (true)
        } error {
            getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     * 充值到AWL钱包
     */
    fun chargeToWallet(amount: String) {
        // The same Price, fixed to KHR, goes both into the CashBusinessBean and as PRO_TOTAL_AMT
        // to the pay route, so both carry one identical amount.
        val price = Price(
            amount = amount,
            currency = "KHR"
        )
        this accept CommonApiLoader.topUpAwlWallet(
            amount = amount
        ) subscribe { response ->
            response.data?.let {
                val businessBean = CashBusinessBean(
                    outPayOrderNo = it.outBizNo ?: "",
                    price,
                    payOrderOn = it.payOrderNo ?: "",
                    merchantNo = it.firstMerchantNo,
                    businessLine = "Lotto",
                    awlPayType = AWLPaySuccessType.TOP_UP
                )
                //跳转到收银台
                ARouter.getInstance().build("/lin/payActivity")
                    .withObject("CashBusiness", businessBean)
                    .withSerializable("PRO_TOTAL_AMT", price)
                    .navigation()
            }


        } error {
            getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     * 钱包提现
     */
    fun withdrawalFromWallet(
        psw: String,
        amount: String,
        bank: String,
        bankNum: String,
        payee: String
    ) {
        this accept CommonApiLoader.withdrawalFromAwlWallet(
            password = psw,
            withdrawalAmount = amount,
            withdrawalBank = bank,
            withdrawalCardNumber = bankNum,
            payeeName = payee
        ) subscribe {
            walletWithdrawalSuccessEvent postValue (true)

        } error {
            when (it) {
                is CustException -> {
                    // Code U4004 goes to walletWithdrawalPswEvent. Every other CustException and
                    // any other throwable goes to getRpcErrorInfo.
                    if (it.code == "U4004") {
                        walletWithdrawalPswEvent postValue (it.message)
                    } else {
                        getRpcErrorInfo?.postValue(it.message)
                    }
                }
                else -> {
                    getRpcErrorInfo?.postValue(it.message)
                }
            }
        }
    }

    /**
     * 钱包收支明细列表
     */
    fun queryBillList(walletNo: String, type: String, pageNum: Int, year: String, month: String) {
        // The page number is converted to a string for the request. The list arrives whole through
        // walletBillListEvent, including a null data.
        this accept CommonApiLoader.queryWalletTradeList(
            walletNo = walletNo,
            trxType = type,
            pageNum = pageNum.toString(),
            year = year,
            month = month
        ) subscribe {
            walletBillListEvent postValue (it.data)
        } error {
            getRpcErrorInfo?.postValue(it.message)
        }
    }

    /**
     * 钱包账单详情
     */
    fun queryBillDetail(trxNo: String) {
        this accept CommonApiLoader.queryWalletTradeDetail(
            walletTrxNo = trxNo
        ) subscribe {
            walletBillDetailEvent postValue (it.data)
        } error {
            getRpcErrorInfo?.postValue(it.message)
        }
    }


    /**
     * 验证钱包密码是否合法
     * a.不能为连续数字；
     * b.不能为递增数字；
     * c.不能为单数字
     */
    fun isValidPassword(password: String): Boolean {
        // Only strings of exactly six digits pass. Anything shorter, longer or non-numeric returns
        // false at once.
        if (!password.matches("^\\d{6}$".toRegex())) return false

        // 检查是否包含至少两个不同的数字
        if (password.toSet().size == 1) return false  // 如果所有数字都相同

        // 转换为字符数组以便更容易处理
        val chars = password.toCharArray()

        var isIncreasing = true
        var isDecreasing = true

        // 检查递增和递减的情况
        for (i in 1 until chars.size) {
            // diff is the character-code gap between neighbours. For "123456" every diff is 1, so
            // isIncreasing survives the loop and the method returns false. For "135790" the first
            // diff is 2, which clears both flags, so it returns true at i = 1. For "901234" the
            // first diff is -9, so it also passes, because wrap-around sequences are not treated
            // as runs.
            val diff = chars[i] - chars[i - 1]
            if (diff != 1) isIncreasing = false
            if (diff != -1) isDecreasing = false
            // 如果既不是递增也不是递减，可以提前返回正确
            if (!isIncreasing && !isDecreasing) return true
        }

        // 如果是严格递增或递减，则返回false
        return false
    }
}
