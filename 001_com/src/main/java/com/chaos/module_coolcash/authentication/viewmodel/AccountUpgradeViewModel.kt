/*
 * Drives an account-upgrade flow through CoolCashDataLoader: fetching user details, uploading a
 * photo with or without a token, submitting a card-in-hand check by image reference, and
 * submitting real-name data. Every method subscribes to its loader observable and posts a success
 * value to its own one-shot LiveData event. Any failure's message goes to the shared
 * errorLiveData, so an error observer cannot tell which request failed. The methods do not call
 * each other, so a screen must order them itself.
 */
package com.chaos.module_coolcash.authentication.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.authentication.model.AuthenticationUserInfoBean
import com.chaos.module_coolcash.authentication.model.RealNameSubmitResponse
import com.chaos.module_coolcash.authentication.model.UploadPhotoResponse
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.net_utils.net.BaseResponse

import java.io.File

class AccountUpgradeViewModel(application: Application) : BaseViewModel(application) {

    var userDetailInfoLiveData: SingleLiveEvent<BaseResponse<UserDetailInfoResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<UserDetailInfoResponse>("", "", null))

    var cardHandAuthLiveData: SingleLiveEvent<BaseResponse<String>>? =
        LiveDataUtil.getLiveData(BaseResponse<String>("", "", null))

    /**
     * Carries the String payload from the token-based upload; the tokenless upload posts an
     * UploadPhotoResponse to uploadImageWithoutTokenLiveData instead.
     */
    var uploadImageLiveData: SingleLiveEvent<BaseResponse<String>>? =
        LiveDataUtil.getLiveData(BaseResponse<String>("", "", null))

    var uploadImageWithoutTokenLiveData: SingleLiveEvent<BaseResponse<UploadPhotoResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<UploadPhotoResponse>("", "", null))

    var realNameLiveData: SingleLiveEvent<BaseResponse<RealNameSubmitResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<RealNameSubmitResponse>("", "", null))

    /**
     * Shared by all five requests; it holds only the message text.
     */
    var errorLiveData: SingleLiveEvent<String>? =
        LiveDataUtil.getLiveData("net error");

    fun submitRealNameInfo(aUserInfo: AuthenticationUserInfoBean) {
        val realNameObservable = CoolCashDataLoader.instance.submitRealNameInfo(aUserInfo)
        realNameObservable.subscribe({
            realNameLiveData?.postValue(it)
        }
        ,{throwable->
            errorLiveData?.postValue(throwable.message)
        }).accept()
    }

    /**
     * Uses postValue rather than setValue, so the success and error callbacks may run on any
     * thread the observable emits on.
     */
    fun uploadSinglePhoto(imgFile: File) {
        val photoObservable = CoolCashDataLoader.instance.uploadSinglePhoto(imgFile)
        photoObservable.subscribe({
            uploadImageLiveData?.postValue(it)
        }
        ,{throwable->
            errorLiveData?.postValue(throwable.message)
        }).accept()

    }

    fun uploadSinglePhotoWithoutToken(imgFile: File) {
        val photoObservable = CoolCashDataLoader.instance.uploadSinglePhotoWithoutToken(imgFile)
        photoObservable.subscribe({
            uploadImageWithoutTokenLiveData?.postValue(it)
        }
        ,{throwable->
            errorLiveData?.postValue(throwable.message)
        }).accept()
    }

    /**
     * Sends only a string reference, not file data; the result arrives on cardHandAuthLiveData.
     */
    fun submitCardHandAuth(imgUrl: String) {
        val cardHandObservable = CoolCashDataLoader.instance.submitCardHandAuth(imgUrl)
        cardHandObservable.subscribe({
            cardHandAuthLiveData?.postValue(it)
        }
        ,{throwable->
            errorLiveData?.postValue(throwable.message)
        }).accept()
    }

    /**
     * Calls getUserInfo, unlike AccountInfoViewModel, which chooses between getUserInfoForApply
     * and getUserInfoV2.
     */
    fun getUserInfo() {
        val userInfo = CoolCashDataLoader.instance.getUserInfo()
        // The subscription is kept and disposed when the ViewModel is cleared.
        userInfo.subscribe({
            userDetailInfoLiveData?.postValue(it)
        }
        ,{throwable->
            errorLiveData?.postValue(throwable.message)
        }).accept()

    }

}
