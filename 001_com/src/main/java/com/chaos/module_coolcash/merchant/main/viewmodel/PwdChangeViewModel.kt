/*
 * Exposes the trade-password check, update and reset calls, plus the SMS-code request and checks,
 * to the UI as LiveData events. Each method subscribes to a CoolCashDataLoader call. On success it
 * posts the response to its matching event; on failure it posts only the error message to the
 * shared getRpcErrorInfo. Two events each serve two methods: checkSmsCode and checkOperatorSmsCode
 * both post to checkSmsCode, while updateTradePwd and resetTradePwd both post to updateTradePwd,
 * so observers cannot tell which call produced a value.
 */
package com.chaos.module_coolcash.merchant.main.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.merchant.main.model.PwdCheckBean
import com.chaos.module_coolcash.merchant.main.model.SmsCodeBean
import com.chaos.module_coolcash.merchant.main.model.SmsCodeCheckBean
import com.chaos.net_utils.net.BaseResponse

class PwdChangeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each event is built by LiveDataUtil.getLiveData from a BaseResponse with null data. The
     * fields are nullable vars, so every post uses a safe call and is dropped if a field is set to
     * null.
     */
    var checkTradePwd: SingleLiveEvent<BaseResponse<PwdCheckBean>>? =
        LiveDataUtil.getLiveData(BaseResponse<PwdCheckBean>("", "", null))
    var updateTradePwd: SingleLiveEvent<BaseResponse<String>>? =
        LiveDataUtil.getLiveData(BaseResponse<String>("", "", null))
    var getSmsCode: SingleLiveEvent<BaseResponse<SmsCodeBean>>? =
        LiveDataUtil.getLiveData(BaseResponse<SmsCodeBean>("", "", null))
    var checkSmsCode: SingleLiveEvent<BaseResponse<SmsCodeCheckBean>>? =
        LiveDataUtil.getLiveData(BaseResponse<SmsCodeCheckBean>("", "", null))

    //校验交易密码
    fun checkTradePwd(operatorNo: String, pwd: String) {
        // postValue, unlike setValue, can be called from any thread, so the callback need not run
        // on the main thread.
        CoolCashDataLoader.getInstance().checkTradePwd(operatorNo, pwd).subscribe(
            {
                checkTradePwd?.postValue(it)
            },
            {
                // Only the throwable's message is forwarded, and that message may be null.
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    //更新交易密码
    fun updateTradePwd(operatorNo: String, oldPwd: String, newPwd: String) {
        CoolCashDataLoader.getInstance().updateTradePwd(operatorNo, oldPwd, newPwd).subscribe(
            {
                updateTradePwd?.postValue(it)
            },
            {
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    //发送短信验证码
    fun getSmsCode() {
        CoolCashDataLoader.getInstance().getSmsCode().subscribe(
            {
                getSmsCode?.postValue(it)
            },
            {
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    //校验短信验证码
    fun checkSmsCode(smsCode: String) {
        CoolCashDataLoader.getInstance().checkSmsCode(smsCode).subscribe(
            {
                checkSmsCode?.postValue(it)
            },
            {
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    //校验操作员短信验证码，结果同样发到 checkSmsCode
    fun checkOperatorSmsCode(smsCode: String) {
        // Shares the checkSmsCode event with checkSmsCode().
        CoolCashDataLoader.getInstance().checkOperatorSmsCode(smsCode).subscribe(
            {
                checkSmsCode?.postValue(it)
            },
            {
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    //修改密码
    fun resetTradePwd(serialNumber: String, token: String,newPwd:String) {
        // Takes a serial number and token in place of the old password, yet reports through the
        // same updateTradePwd event as updateTradePwd().
        CoolCashDataLoader.getInstance().resetTradePwd(serialNumber, token,newPwd).subscribe(
            {
                updateTradePwd?.postValue(it)
            },
            {
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }
}
