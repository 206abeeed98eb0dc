/*
 * Fetches wallet balance, loan authorization and loan status, and posts each successful response
 * to its own LiveData for the screen to observe. Each public method starts one request and
 * subscribes right away, so every call issues a fresh request. Loan failures share errorLiveData,
 * while balance failures are sent to live data held statically on CashViewModel.
 */
package com.chaos.module_coolcash.loan.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashViewModel
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.loan.model.LoanStatusResponse
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

class LoanViewModel(application: Application) : BaseViewModel(application) {


    var checkWalletStatusLiveData: SingleLiveEvent<BaseResponse<BalanceBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var errorLiveData: SingleLiveEvent<String?>? = LiveDataUtil.getLiveData("net error")
    var loanAuthorizationLiveData: SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var checkLoanStatusLiveData: SingleLiveEvent<BaseResponse<LoanStatusResponse>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    public fun checkWalletStatus() {
        CommonApiLoader.queryBalance()
                .subscribe({ response -> checkWalletStatusLiveData?.postValue(response) }) { it ->
                    if (it is CustException && it.code == CashViewModel.WALLET_NOT_AVAILABLE) {
                        CashViewModel.balanceNotAvailable?.postValue(true)
                    } else {
                        // toString() on a null message yields the text "null", so the error bean
                        // always gets a non-null string.
                        CashViewModel.errorInfo?.postValue(GeneralErrorBean(it.message.toString()))
                    }
                }
    }

    /**
     * Shares errorLiveData with checkLoanStatus, so an observer cannot tell which of the two
     * requests failed.
     */
    fun loanAuthorization() {
        CoolCashDataLoader.getInstance().loanAuthorization()
                .subscribe({ response -> loanAuthorizationLiveData?.postValue(response) }) { throwable -> errorLiveData?.postValue(throwable.message) }
    }

    fun checkLoanStatus() {
        CoolCashDataLoader.getInstance().checkLoanStatus()
                .subscribe({ response -> checkLoanStatusLiveData?.postValue(response) }) { throwable -> errorLiveData?.postValue(throwable.message) }
    }

}
