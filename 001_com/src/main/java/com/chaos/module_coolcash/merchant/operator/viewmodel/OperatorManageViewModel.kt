/*
 * Runs the merchant operator screens' network calls: looking up a user by mobile, saving,
 * unbinding and listing operators, fetching one operator's details, and sending the reset-password
 * SMS. Each method gets an observable from the CoolCashDataLoader singleton and subscribes to it
 * with two consumers. The success consumer posts the whole BaseResponse to that operation's own
 * SingleLiveEvent. The error consumer posts the throwable's message to the shared errorLiveData.
 * The methods share no state beyond these fields and need no call order.
 */
package com.chaos.module_coolcash.merchant.operator.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.merchant.main.model.SmsCodeBean
import com.chaos.module_coolcash.merchant.operator.model.OperatorAddResponse
import com.chaos.module_coolcash.merchant.operator.model.OperatorBean
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.functions.Consumer

class OperatorManageViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Every result field is a nullable var, which is why posts use ?. calls. Setting a field to
     * null makes later results for that operation be dropped without notice.
     */
    var operatorDetailLiveData: SingleLiveEvent<BaseResponse<OperatorBean>>? =
        LiveDataUtil.getLiveData(BaseResponse<OperatorBean>("", "", null))

    var merOperatorListLiveData: SingleLiveEvent<BaseResponse<List<OperatorBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse<List<OperatorBean>>("", "", null))

    var saveMerOperatorLiveData: SingleLiveEvent<BaseResponse<OperatorAddResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<OperatorAddResponse>("", "", null))

    var unbindingOperatorLiveData: SingleLiveEvent<BaseResponse<String>>? =
        LiveDataUtil.getLiveData(BaseResponse<String>("", "", null))

    var sendSmsResetOperatorPwdLiveData: SingleLiveEvent<BaseResponse<SmsCodeBean>>? =
        LiveDataUtil.getLiveData(BaseResponse<SmsCodeBean>("", "", null))

    var userInfoLiveData: SingleLiveEvent<BaseResponse<UserInfoResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<UserInfoResponse>("", "", null))

    /**
     * One field shared by all six operations, so an observer gets only a failure message and
     * cannot tell from it which request failed.
     */
    var errorLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    /**
     * 根据手机号查询用户信息
     * @param mobile 手机号
     */
    fun getUserInfoByMobile(mobile: String) {
        val observable = CoolCashDataLoader.getInstance().getUserInfoByMobile(mobile);
        // postValue can be called from any thread, so results are delivered whatever thread the
        // loader's observable emits on. The response is posted unchanged and is not inspected
        // here, so the observer must check its contents.
        observable.subscribe(object : Consumer<BaseResponse<UserInfoResponse>>{
            override fun accept(t: BaseResponse<UserInfoResponse>?) {
                userInfoLiveData?.postValue(t)
            }
        }, object : Consumer<Throwable>{
            override fun accept(t: Throwable?) {
                // Throwable.message may be null, and so may t itself, so the value posted here can
                // be null.
                errorLiveData?.postValue(t?.message)
            }
        })
    }

    /**
     * 保存或修改操作员信息
     * @param id         操作员ID
     * @param mobile     操作员手机号
     * @param accountNo  操作员账号
     * @param permissionList     操作员权限
     */
    fun saveMerOperator(id: String, mobile: String, accountNo: String, permissionList: List<Int>) {
        // The id, mobile, account number and permission codes go to the loader unchanged. Whether
        // this saves a new operator or updates an existing one is decided there, not in this
        // method.
        val observable = CoolCashDataLoader.getInstance().saveMerOperator(id, mobile, accountNo, permissionList)

        observable.subscribe(object :Consumer<BaseResponse<OperatorAddResponse>>{
            override fun accept(t: BaseResponse<OperatorAddResponse>?) {
                saveMerOperatorLiveData?.postValue(t)
            }
        }, object : Consumer<Throwable>{
            override fun accept(t: Throwable?) {
                errorLiveData?.postValue(t?.message)
            }

        })
    }


    /**
     * 解绑操作员
     * @param operatorMobile     操作员手机号
     */
    fun unbindingOperator(operatorMobile: String) {
        // Identifies the operator by mobile number, as the detail and SMS calls below also do.
        val observable = CoolCashDataLoader.getInstance().unbindingOperator(operatorMobile)
        observable.subscribe(object : Consumer<BaseResponse<String>>{
            override fun accept(t: BaseResponse<String>?) {
                unbindingOperatorLiveData?.postValue(t)
            }
        }, object : Consumer<Throwable>{
            override fun accept(t: Throwable?) {
                errorLiveData?.postValue(t?.message)
            }
        })
    }


    /**
     * 发送重置操作员密码短信
     * @param operatorMobile     操作员手机号
     */
    fun sendSmsResetOperatorPwd(operatorMobile: String) {
        // The SmsCodeBean response is posted as is; nothing here keeps or checks the code.
        val observable = CoolCashDataLoader.getInstance().sendSmsResetOperatorPwd(operatorMobile)
        observable.subscribe(object : Consumer<BaseResponse<SmsCodeBean>>{
            override fun accept(t: BaseResponse<SmsCodeBean>?) {
                sendSmsResetOperatorPwdLiveData?.postValue(t)
            }
        }, object : Consumer<Throwable>{
            override fun accept(t: Throwable?) {
                errorLiveData?.postValue(t?.message)
            }
        })
    }

    /**
     * 收银员列表
     */
    fun queryMerOperatorList() {
        // Takes no arguments, so which merchant's list is returned is decided inside the loader.
        val observable = CoolCashDataLoader.getInstance().queryMerOperatorList()

        observable.subscribe(object : Consumer<BaseResponse<List<OperatorBean>>>{
            override fun accept(t: BaseResponse<List<OperatorBean>>?) {
                merOperatorListLiveData?.postValue(t)
            }
        }, object : Consumer<Throwable>{
            override fun accept(t: Throwable?) {
                errorLiveData?.postValue(t?.message)
            }
        })
    }

    /**
     * 收银员详情
     * @param operatorMobile     操作员手机号
     */
    fun queryMerOperatorDetail(operatorMobile: String) {
        // Results go to operatorDetailLiveData, which is separate from the list field, so a detail
        // query never replaces a posted list.
        val observable = CoolCashDataLoader.getInstance().queryMerOperatorDetail(operatorMobile);
        observable.subscribe(object : Consumer<BaseResponse<OperatorBean>>{
            override fun accept(t: BaseResponse<OperatorBean>?) {
                operatorDetailLiveData?.postValue(t)
            }
        }, object : Consumer<Throwable>{
            override fun accept(t: Throwable?) {
                errorLiveData?.postValue(t?.message)
            }
        })
    }

}
