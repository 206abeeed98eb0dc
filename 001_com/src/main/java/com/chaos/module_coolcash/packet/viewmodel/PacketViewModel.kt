/*
 * Runs the red packet screens' network requests through InternationalDataLoader and
 * CoolCashDataLoader and publishes each result on its own LiveData, which the UI observes. Every
 * method subscribes once to a loader call and posts the success value to one LiveData field.
 * Failures go to errorLiveData as a message, except where a method picks out known error codes for
 * dedicated LiveData, or ignores the failure. The fields are the only state, and no method reads
 * another's result.
 */
package com.chaos.module_coolcash.packet.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.net.InternationalDataLoader
import com.chaos.module_coolcash.packet.model.FriendBean
import com.chaos.module_coolcash.packet.model.PacketBuildResponse
import com.chaos.module_coolcash.packet.model.PacketDetailResponse
import com.chaos.module_coolcash.packet.model.PacketMsgListResponse
import com.chaos.module_coolcash.packet.model.PaymentBean
import com.chaos.module_coolcash.packet.model.RateResponse
import com.chaos.module_coolcash.packet.model.ToolsResponse
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

import io.reactivex.functions.Consumer

class PacketViewModel (application: Application) : BaseViewModel(application) {

    /**
     * Shared sink for failure messages from most requests; getPacketCover and getLastRate never
     * post here.
     */
    var errorLiveData = LiveDataUtil.getLiveData("net error")
    /**
     * Receives only the bare error code from checkOutPacket, and only for its four recognised
     * codes, so observers can react to a failed opening apart from generic errors.
     */
    var errorOpenPacketLiveData = LiveDataUtil.getLiveData("")

    //消息列表
    var packetMsgListLiveData = LiveDataUtil.getLiveData<BaseResponse<PacketMsgListResponse>>(
        BaseResponse("", "", null)
    )
    //领了红包
    var checkOutPacketSucceedLiveData = LiveDataUtil.getLiveData("")
    /**
     * 红包BUILD
     */
    var sendPacketForBuildLiveData = LiveDataUtil.getLiveData<BaseResponse<PacketBuildResponse>>(
        BaseResponse("", "", null)
    )
    /**
     * 直发支付
     */
    var getToolsForSendPacketLiveData = LiveDataUtil.getLiveData<BaseResponse<ToolsResponse>>(
        BaseResponse("", "", null)
    )
    /**
     * 直发机构列表
     */
    var getAcceptForSendPacketLiveData = LiveDataUtil.getLiveData<BaseResponse<HashMap<String,String>>>(
        BaseResponse("", "", null)
    )
    /**
     * 支付
     */
    var submitPaymentLiveData = LiveDataUtil.getLiveData<BaseResponse<PaySubmitResponse>>(
        BaseResponse("", "", null)
    )

    /**
     * 支付密码错误
     */
    var errorPassword = LiveDataUtil.getLiveData("net error")
    /**
     * Each of these starts as BaseResponse("", "", null), so an observer that reads the first
     * value must allow for null data.
     */
    var getNearTransListLiveData = LiveDataUtil.getLiveData<BaseResponse<List<FriendBean>>>(BaseResponse("", "", null))
    var packetDetailLiveData = LiveDataUtil.getLiveData<BaseResponse<PacketDetailResponse>>(BaseResponse("", "", null))
    var packetCoverLiveData = LiveDataUtil.getLiveData<BaseResponse<List<String>>>(BaseResponse("", "", null))
    var rateLiveData = LiveDataUtil.getLiveData<BaseResponse<RateResponse>>(BaseResponse("", "", null))
    /**
     * Fed only by getPendingPacketDetail, kept apart from packetDetailLiveData so the two detail
     * requests do not overwrite each other's results.
     */
    var pendingPacketDetailLiveData = LiveDataUtil.getLiveData<BaseResponse<PacketDetailResponse>>(BaseResponse("", "", null))
    /**
     * 消息记录列表
     */
    fun getPacketMsgList(
        pageSize: String? = "",
        pageNum: String? = "",
        orderType: String,
        status: String,
        startTime: String = "",
        endTime: String = ""
    ){
        // pageSize and pageNum may be null or empty and are forwarded unchanged; the loader
        // decides how to treat them.
        InternationalDataLoader.getInstance()
            .getPacketMsgList(pageSize, pageNum, orderType, status, startTime, endTime)
            .subscribe(Consumer {
                // postValue can be called from whatever thread the loader's stream emits on; if
                // several posts arrive before the main thread runs, observers see only the last
                // one.
                packetMsgListLiveData?.postValue(it)
            }, Consumer{
                errorLiveData?.postValue(it.message)
            })
    }
    /**
     * 领取我的红包
     */
    fun checkOutPacket(packetId: String,packetKey: String){
        InternationalDataLoader.getInstance()
            .checkOutPacket(packetId,packetKey)
            .subscribe(Consumer {
                // Posts the packetId the caller passed in rather than the response body, so
                // observers learn which packet was opened.
                checkOutPacketSucceedLiveData?.postValue(packetId)
            }, Consumer{
                // Routing example: a CustException with code "LP20111" posts "LP20111" to
                // errorOpenPacketLiveData, while a CustException with any other code, or any other
                // Throwable, posts its message to errorLiveData.
                if (it is CustException){
                    if (it.code == "LP20006" || it.code == "LP20111" || it.code == "LP20002" || it.code == "LP20003"){
                        errorOpenPacketLiveData?.postValue(it.code)
                    }else{
                        errorLiveData?.postValue(it.message)
                    }
                }else{
                    errorLiveData?.postValue(it.message)
                }
            })
    }
    /**
     * 红包build
     */
    fun sendPacketBuild(splitType: String, packetType: String, grantObject: String, keyType: String,
        amt: String, qty: String, receiverList: List<String>, cy: String, remarks: String, packetPwd: String,
        packetCover: String
    ){
        // All eleven arguments go to the loader as given, with no validation or conversion here;
        // the built response is published for the caller to continue with.
        InternationalDataLoader.getInstance()
            .sendPacketBuild(splitType, packetType, grantObject, keyType,
                amt, qty, receiverList, cy, remarks, packetPwd, packetCover)
            .subscribe(Consumer {
                sendPacketForBuildLiveData?.postValue(it)
            }, Consumer{
                errorLiveData?.postValue(it.message)
            })
    }
    /**
     * 直发支付
     */
    fun getToolsForSendPacket(tradeNo: String){
        // Uses CoolCashDataLoader, not InternationalDataLoader, keyed by the tradeNo the caller
        // supplies.
        CoolCashDataLoader.getInstance()
            .getToolsForSendPacket(tradeNo)
            .subscribe(Consumer {
                getToolsForSendPacketLiveData?.postValue(it)
            }, Consumer{
                errorLiveData?.postValue(it.message)
            })
    }
    /**
     * 直发机构列表
     */
    fun getAcceptForSendPacket(tradeNo: String,methodPayment: List<PaymentBean>){
        // The result type is a String-to-String map wrapped in BaseResponse, posted as received.
        CoolCashDataLoader.getInstance()
            .getAcceptForSendPacket(tradeNo,methodPayment)
            .subscribe(Consumer {
                getAcceptForSendPacketLiveData?.postValue(it)
            }, Consumer{
                errorLiveData?.postValue(it.message)
            })
    }
    /**
     * 发送红包提交支付
     */
    fun submitPaymentForCoolCash(voucherNo: String, pwd:String){
        // Both voucherNo and pwd are forwarded as plain strings to the loader.
        CoolCashDataLoader.getInstance()
            .submitPayment(voucherNo,pwd)
            .subscribe(Consumer {
                submitPaymentLiveData?.postValue(it)
            }, Consumer{
                // Only a CustException with code "V1015" goes to errorPassword, carrying its
                // message, so the UI can treat a wrong payment password apart from other failures;
                // everything else goes to errorLiveData.
                if (it is CustException){
                    if (it.code == "V1015"){
                        errorPassword?.postValue(it.message)
                    }else{
                        errorLiveData?.postValue(it.message)
                    }
                }else{
                    errorLiveData?.postValue(it.message)
                }
            })
    }
    /**
     * 最近交易
     */
    fun getNearTransList(){
        InternationalDataLoader.getInstance()
            .getNearTransList()
            .subscribe(Consumer {
                getNearTransListLiveData?.postValue(it)
            }, Consumer{
                errorLiveData?.postValue(it.message)
            })
    }
    /**
     * 红包详情
     */
    fun getPacketDetail(pageSize: String, pageNum: String, packetId: String){
        // Writes to packetDetailLiveData, which getPendingPacketDetail never touches, so a paged
        // detail result is not replaced by a pending detail result.
        InternationalDataLoader.getInstance()
            .getPacketDetail(pageSize, pageNum, packetId)
            .subscribe(Consumer {
                packetDetailLiveData?.postValue(it)
            }, Consumer{
                errorLiveData?.postValue(it.message)
            })
    }
    /**
     * 红包封面
     */
    fun getPacketCover(){
        // A failure is dropped without any post, so packetCoverLiveData keeps whatever value it
        // last held.
        InternationalDataLoader.getInstance()
            .getPacketCover()
            .subscribe(Consumer {
                packetCoverLiveData?.postValue(it)
            }, Consumer{
                // 忽略错误
            })
    }
    /**
     * Publishes the latest rate to rateLiveData; like getPacketCover, it reports no error when the
     * request fails.
     */
    fun getLastRate(){
        CoolCashDataLoader.getInstance()
            .getLastRate()
            .subscribe(Consumer {
                rateLiveData?.postValue(it)
            }, Consumer{
                // 忽略错误
            })
    }
    /**
     * 红包详情
     */
    fun getPendingPacketDetail(packetId: String){
        // Passes packetId by name; unlike getPacketDetail it sends no paging values.
        InternationalDataLoader.getInstance()
            .getPendingPacketDetail(packetId = packetId)
            .subscribe(Consumer {
                pendingPacketDetailLiveData?.postValue(it)
            }, Consumer{
                errorLiveData?.postValue(it.message)
            })
    }
}
