package com.chaos.module_supper.mine.viewmodel

import android.app.Application

import com.chaos.lib_common.bean.DataListBean
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.PopBusinessEvent
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_supper.mine.model.BillsDetailBean
import com.chaos.module_supper.mine.model.BillsListBean
import com.chaos.module_supper.mine.model.WalletChargeBean
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

import org.greenrobot.eventbus.EventBus

import java.text.SimpleDateFormat

/**
 * Each method starts one request through SpApiLoader or CommonApiLoader and reports the outcome
 * only by posting to the LiveData fields below, or to getRpcErrorInfo, which is not declared in
 * this class; none of them return a value.
 */
class WalletViewModel(application: Application): BaseViewModel(application){

    /**
     * Every field gets a placeholder value when created: a BaseResponse with empty strings and
     * null data, false, an empty string, or a default GeneralErrorBean.
     */
    var queryBalanceData = LiveDataUtil.getLiveData<BaseResponse<BalanceBean>>(BaseResponse("", "", null))
    var balanceNotAvailable = LiveDataUtil.getLiveData<Boolean>(false)
    var invalidWalletSuc = LiveDataUtil.getLiveData<Boolean>(false)
    var queryBillList = LiveDataUtil.getLiveData<BaseResponse<DataListBean<BillsListBean>>>(BaseResponse("", "", null))
    var queryBillListHitstory = LiveDataUtil.getLiveData<BaseResponse<DataListBean<BillsListBean>>>(BaseResponse("", "", null))
    var chargeWalletOrder = LiveDataUtil.getLiveData<BaseResponse<WalletChargeBean>>(BaseResponse("", "", null))
    var queryBillDetail = LiveDataUtil.getLiveData<BaseResponse<BillsDetailBean>>(BaseResponse("", "", null))
    var checkPayPswAvailable = LiveDataUtil.getLiveData<String>("")
    var editPayPswAvailable = LiveDataUtil.getLiveData<Boolean>(false)
    var errorInfo = LiveDataUtil.getLiveData<GeneralErrorBean>(GeneralErrorBean())
    /**
     * Posts the returned accessToken when it is non-empty; a null or empty token and a failed
     * request both post an empty string, so observers can treat empty as "not verified".
     */
    fun checkPayPswAvailable(pwd:String){
        SpApiLoader.payPswAvailable(pwd).subscribe({
            it.data?.apply {
                if(!this?.accessToken.isNullOrEmpty()){
                    checkPayPswAvailable?.postValue(accessToken)
                    // Returns early so the empty-string post below only runs when no usable token
                    // came back.
                    return@subscribe
                }
            }
            checkPayPswAvailable?.postValue("")
        },{
            checkPayPswAvailable?.postValue("")
            getRpcErrorInfo?.postValue(it.message)
        })
    }


    /**
     * The accessToken argument matches the token that checkPayPswAvailable posts, so verification
     * is expected to run first; success posts only true, not the response.
     */
    fun editPayPsw(pwd:String,accessToken:String){
        SpApiLoader.payPswEdit(pwd,accessToken).subscribe({
            editPayPswAvailable?.postValue(true)
        },{
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun queryBalance(){
        CommonApiLoader.queryBalance().subscribe({
            queryBalanceData?.postValue(it)
        },{
            // A CustException with code U1022 sets balanceNotAvailable instead of reporting the
            // message; any other failure goes to getRpcErrorInfo.
            if(it is CustException && it.code == "U1022"){
                balanceNotAvailable?.postValue(true)
            }else{
                getRpcErrorInfo?.postValue(it.message)
            }
        })
    }

    fun inValidWallet(pwd:String) {
        SpApiLoader.inValidWallet(pwd).subscribe({
            invalidWalletSuc?.postValue(true)
        }, {
            getRpcErrorInfo?.postValue(it.message)
            // On failure, besides the message, an event naming business_setPayPsw is posted on the
            // default EventBus.
            EventBus.getDefault().post(PopBusinessEvent(FragmentsManagerUtil.business_setPayPsw))
        })
    }

    fun queryWalletList(pageNum:String,pageSize:String) {
        SpApiLoader.queryWalletList(pageNum, pageSize).subscribe({
            try {
                var list = it.data?.list
                // Only lists with two or more items are sorted; the items' date strings are parsed
                // as yyyy-MM, so a later month comes before an earlier one.
                if(list!=null && list!!.size>1){
                    // newest month first
                    var sdf=SimpleDateFormat("yyyy-MM")
                    // A date that parses to null sorts as 0, which puts it last.
                    list = list?.sortedByDescending { sdf.parse(it.date)?.time ?: 0L }?.toMutableList()
                }
                // Writes the sorted copy back into the response, so the posted object carries the
                // new order.
                it.data?.list = list
            } catch (e: Exception) {
            }
            // Runs after the try block, so if parsing throws, the page is still posted, in
            // whatever order it had.
            queryBillList?.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
            // Every failure also posts a GeneralErrorBean with code 241.
            errorInfo?.postValue(GeneralErrorBean(code = 241))
        })
    }

    fun queryWalletListHistory(pageNum:String,pageSize:String) {
        SpApiLoader.queryWalletListHistory(pageNum, pageSize).subscribe({
            try {
                var list = it.data?.list
                if(list!=null && list!!.size>1){
                    // newest month first
                    var sdf=SimpleDateFormat("yyyy-MM")
                    list = list?.sortedByDescending { sdf.parse(it.date)?.time ?: 0L }?.toMutableList()
                }
                it.data?.list = list
            } catch (e: Exception) {
            }
            queryBillListHitstory?.postValue(it)
        }, {
            // For a CustException with code T0027, only the code-241 error is posted; its message
            // is not sent to getRpcErrorInfo.
            if(it is CustException && "T0027" == it.code) {
                errorInfo?.postValue(GeneralErrorBean(code = 241))
                return@subscribe
            }
            getRpcErrorInfo?.postValue(it.message)
            errorInfo?.postValue(GeneralErrorBean(code = 241))
        })
    }

    /**
     * cent is passed through unchanged as a string; the whole response, data included, goes to
     * chargeWalletOrder.
     */
    fun createChargeWalletOrder(cent:String) {
        SpApiLoader.createChargeWalletOrder(cent).subscribe({
            chargeWalletOrder?.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    /**
     * Looks up one bill by tradeNo and posts the whole response to queryBillDetail.
     */
    fun queryWalletListDetail(tradeNo:String) {
        SpApiLoader.queryWalletListDetail(tradeNo).subscribe({
            queryBillDetail?.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    companion object
}
