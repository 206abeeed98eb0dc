/*
 * Handles receivers by calling the shared InternationalDataLoader, subscribing to the returned
 * stream and posting each result into one LiveData per operation. Failures from listing, adding
 * and deleting receivers all post the throwable's message into errorLiveData, so observers get
 * errors from those three calls through one stream. Relation-list failures are dropped. The view
 * model keeps no state between calls other than these LiveData holders.
 */
package com.chaos.module_coolcash.international.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.InternationalDataLoader
import com.chaos.module_coolcash.international.model.ReceiverBean
import com.chaos.module_coolcash.international.model.RelationBean
import com.chaos.net_utils.net.BaseResponse

class ReceiverManageViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Shared by getReceiverList, addReceiver and delReceiver. The posted value is the throwable's
     * message, which may be null.
     */
    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData<String>("net error")

    var relationListLiveData: SingleLiveEvent<BaseResponse<List<RelationBean>>> =
        LiveDataUtil.getLiveData<BaseResponse<List<RelationBean>>>(BaseResponse("", "", null))

    var addReceiverLiveData: SingleLiveEvent<BaseResponse<String>> =
        LiveDataUtil.getLiveData<BaseResponse<String>>(BaseResponse("", "", null))

    var delReceiverLiveData: SingleLiveEvent<BaseResponse<String>> =
        LiveDataUtil.getLiveData<BaseResponse<String>>(BaseResponse("", "", null))

    var receiverListLiveData: SingleLiveEvent<BaseResponse<List<ReceiverBean>>> =
        LiveDataUtil.getLiveData<BaseResponse<List<ReceiverBean>>>(BaseResponse("", "", null))

    fun getReceiverList(channelType: String){
        InternationalDataLoader.getInstance().getReceiverList(channelType)
            .subscribe({
                // postValue rather than setValue lets the result be delivered whatever thread the
                // subscription runs on.
                receiverListLiveData.postValue(it)
            },{
                errorLiveData.postValue(it.message)
            })
    }

    fun getRelationList(){
        InternationalDataLoader.getInstance().getRelationList()
            .subscribe({
                relationListLiveData.postValue(it)
            },{
                // errors are ignored for the relation list
            })
    }

    fun addReceiver(
        id: String,
        mobile: String,
        idType: String,
        idCode: String,
        email: String,
        firstName: String,
        middleName: String,
        lastName: String,
        fullName: String,
        birthDate: String,
        nationality: String,
        province: String,
        city: String,
        address: String,
        relationType: String,
        otherRelation: String?,
        channel: String?
    ){
        // Arguments are forwarded in their declared order. Only otherRelation and channel may be
        // null; the rest are non-null strings.
        InternationalDataLoader.getInstance().addReceiver(id, mobile, idType, idCode, email, firstName, middleName, lastName, fullName, birthDate, nationality, province, city, address, relationType, otherRelation, channel)
            .subscribe({
                addReceiverLiveData.postValue(it)
            },{
                errorLiveData.postValue(it.message)
            })
    }

    fun delReceiver(
        id: String
    ){
        InternationalDataLoader.getInstance().delReceiver(id)
            .subscribe({
                // The whole response is posted, so observers must read its contents to tell a
                // successful delete from a server-side failure.
                delReceiverLiveData.postValue(it)
            },{
                errorLiveData.postValue(it.message)
            })
    }
}
