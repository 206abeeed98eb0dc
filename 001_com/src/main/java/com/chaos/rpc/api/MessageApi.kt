/*
 * Declares the Retrofit POST endpoints for station letters: list, detail, read status and two
 * unread counts. Each takes a RequestBody that MessageLoader fills from a parameter map and
 * returns an Observable wrapped in BaseResponse.
 */
package com.chaos.rpc.api

import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.MessageBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * count.do and countUnreadMessage.do are separate paths with the same MessageBean result, and
 * MessageLoader sends messageTypes only to the first.
 */
interface MessageApi {

    /**
     * 消息列表
     */
    @POST("notification/app/stationLetter/list.do")
    fun messgeList(@Body body: RequestBody): Observable<BaseResponse<BaseListData<MessageBean>>>

    /**
     * 消息详情
     */
    @POST("notification/app/stationLetter/detail.do")
    fun messageDetail(@Body body: RequestBody): Observable<BaseResponse<MessageBean>>

    /**
     * 消息已读
     */
    @POST("notification/app/stationLetter/updateReadStatus.do")
    fun messageRead(@Body body: RequestBody): Observable<BaseResponse<MessageBean>>

    /**
     * 未读消息总数count
     */
    @POST("notification/app/stationLetter/count.do")
    fun messageCount(@Body body: RequestBody): Observable<BaseResponse<MessageBean>>

    /**
     * 未读消息总数
     */
    @POST("notification/app/stationLetter/countUnreadMessage.do")
    fun messageCounts(@Body body: RequestBody): Observable<BaseResponse<MessageBean>>

}
