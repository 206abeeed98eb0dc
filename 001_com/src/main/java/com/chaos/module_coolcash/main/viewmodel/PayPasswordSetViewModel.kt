/*
 * Runs three wallet password operations through CoolCashDataLoader and reduces each success to a
 * true flag, dropping the response body. inValidWallet and activationWallet both signal on
 * invalidWalletSuc, so its observers cannot tell the two apart. A changed password signals on
 * updatePaymentPasswordSuc. All failures go to getRpcErrorInfo, inherited from BaseViewModel.
 */
package com.chaos.module_coolcash.main.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader

class PayPasswordSetViewModel(application: Application) : BaseViewModel(application) {
    var editPayPswAvailable: SingleLiveEvent<Boolean>? = LiveDataUtil.getLiveData(false)
    var invalidWalletSuc: SingleLiveEvent<Boolean>? = LiveDataUtil.getLiveData(false)
    var updatePaymentPasswordSuc: SingleLiveEvent<Boolean>? = LiveDataUtil.getLiveData(false)


    fun inValidWallet(pwd :String ,  firstName : String , lastName : String , avatarPath :String , gender : String ,birthday : String){
        val observable = CoolCashDataLoader.getInstance().inValidWallet(pwd,firstName ,lastName,avatarPath,gender,birthday)
        observable.subscribe({
            invalidWalletSuc?.postValue(true)
        },{
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    /**
     * The token and serialNumber are forwarded as given, and this method reports only that a
     * result arrived, not its content.
     */
    fun updatePaymentPassword(newPwd :String , token :String ,serialNumber :String){
        val observable = CoolCashDataLoader.getInstance().updatePaymentPassword(newPwd, token, serialNumber)
        observable.subscribe({
            updatePaymentPasswordSuc?.postValue(true)
        },{
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun activationWallet(pwd :String ,  surname : String , name : String , accountLevel :String , cardNum : String? ,cardType : String?){
        // A null card number or card type becomes an empty string, because the loader is called
        // here with non-null values.
        val observable = CoolCashDataLoader.getInstance().activationWallet(pwd, surname, name, accountLevel, cardNum ?: "", cardType ?: "")
        observable.subscribe({
            invalidWalletSuc?.postValue(true)
        },{
            getRpcErrorInfo?.postValue(it.message)
        })
    }

}
