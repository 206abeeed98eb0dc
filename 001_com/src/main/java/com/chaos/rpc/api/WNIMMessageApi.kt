/*
 * Declares Retrofit calls for instant messaging and related lookups, such as creating single and
 * group chats, listing sessions, fetching offline c2c and group messages, group details and
 * members, user lookup, voice calls, order, rider and scene data, driver settings, quick replies,
 * customer-service applications, launch-page config and message id generation. The paths are
 * relative and span several service prefixes, including chat, c2c, c2g, takeaway, go-now, shop,
 * app and id-server. All of them resolve against the base URL of the Retrofit instance that
 * creates the proxy. Every method returns an RxJava Observable of BaseResponse. Paged results use
 * BaseListData, quick replies a plain List, and flags, ids and acknowledgements a Boolean, Long or
 * String.
 */
package com.chaos.rpc.api

import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.ConfigGetBean
import com.chaos.rpc.bean.GroupFindBean
import com.chaos.rpc.bean.GroupLastMessageBean
import com.chaos.rpc.bean.IMInfoBean
import com.chaos.rpc.bean.LauncherPageConfigBean
import com.chaos.rpc.bean.QuicklyReplyBean
import com.chaos.rpc.bean.QuicklyReplyCommonBean
import com.chaos.rpc.bean.RiderInfoBean
import com.chaos.rpc.bean.SceneCodeBean
import com.chaos.rpc.bean.VoiceCallHandleBean
import com.chaos.rpc.bean.WNIMChatBean
import com.chaos.rpc.bean.WNIMChatCreateBean
import com.chaos.rpc.bean.WNIMCreateGroupChatBean
import com.chaos.rpc.bean.WNIMGroupMemberBean
import com.chaos.rpc.bean.WNIMMerchantBean
import com.chaos.rpc.bean.WNIMOfflineMsgBean
import com.chaos.rpc.bean.WNIMUserBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WNIMMessageApi {
    /**
     * 发起聊天
     */
    @POST("chat/chat/create")
    fun chatCreate(@Body body: RequestBody): Observable<BaseResponse<WNIMChatCreateBean>>


    /**
     * 创建会话
     */
    @POST("chat/chat/createGroupChat")
    fun createGroupChat(@Body body: RequestBody): Observable<BaseResponse<WNIMCreateGroupChatBean>>

    /**
     * 会话列表
     */
    @POST("chat/chat/list")
    fun chatList(@Body body: RequestBody): Observable<BaseResponse<BaseListData<WNIMChatBean>>>

    /**
     * 【新】单聊获取项目公共信息
     */
    @POST("takeaway-merchant/app/super-app/v2/config/get")
    fun configGet(@Body body: RequestBody): Observable<BaseResponse<ConfigGetBean>>

    /**
     * 订单轮询获取im会话信息
     */
    @POST("takeaway-order/app/user/order/im-info")
    fun getIMInfo(@Body body: RequestBody): Observable<BaseResponse<IMInfoBean>>

    /**
     * 更新司机设置
     */
    @POST("go-now/app/driver/setting/update")
    fun goNowUpdate(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * c2c获取离线消息
     */
    @POST("c2c/fetch/offline/msg")
    fun c2cOfflineMsg(
        @Body body: RequestBody
    ): Observable<BaseResponse<BaseListData<WNIMOfflineMsgBean>>>

    /**
     * 根据消息序列号批量获取c2c消息
     */
    @POST("c2c/fetch/offline/msg/sequence")
    fun c2cOfflineMsgSequence(
        @Body body: RequestBody
    ): Observable<BaseResponse<BaseListData<WNIMOfflineMsgBean>>>

    /**
     * c2g获取离线消息（单个）
     */
    @POST("c2g/fetch/offline/msg")
    fun c2gOfflineMsg(
        @Body body: RequestBody
    ): Observable<BaseResponse<BaseListData<WNIMOfflineMsgBean>>>

    /**
     * 根据消息序列号批量获取群聊消息
     */
    @POST("c2g/fetch/offline/msg/sequence")
    fun c2gOfflineMsgSequence(
        @Body body: RequestBody
    ): Observable<BaseResponse<BaseListData<WNIMOfflineMsgBean>>>

    /**
     * 获取群聊信息
     */
    @GET("c2g/group/find")
    fun groupFind(
        @Query("groupId") groupId: String
    ): Observable<BaseResponse<GroupFindBean>>

    /**
     * 获取群成员列表
     */
    @POST("c2g/group/member/page")
    fun groupMember(
        @Body body: RequestBody
    ): Observable<BaseResponse<BaseListData<WNIMGroupMemberBean>>>

    /**
     * 获取会话最后一条news
     */
    @POST("c2g/group/lastMessage")
    fun groupLastMessage(
        @Body body: RequestBody
    ): Observable<BaseResponse<GroupLastMessageBean>>

    /**
     * 加入某个会话群用接口，在把人踢了之后再拉进群的时候，需要调用
     */
    @POST("c2g/group/member/join")
    fun groupMemberJoin(
        @Body body: RequestBody
    ): Observable<BaseResponse<String>>

    /**
     * 根据operatorNo获取用户信息
     */
    @GET("c2c/friend/findByOperatorNo")
    fun findByOperatorNo(
        @Query("operatorNo") operatorNo: String
    ): Observable<BaseResponse<WNIMUserBean>>

    /**
     * 发起语音呼叫
     */
    @POST("c2c/voiceCall/handle")
    fun voiceCallHandle(@Body body: RequestBody): Observable<BaseResponse<VoiceCallHandleBean>>

    /**
     * 订单信息
     */
    @POST("shop/order/getImOrderInfo")
    fun userMerchantQueryByOrderNo(@Body body: RequestBody): Observable<BaseResponse<WNIMMerchantBean>>

    /**
     * 骑手信息
     */
    @POST("takeaway-delivery/app/rider-app/rider/info/by-order-no")
    fun riderInfoByOrderNo(@Body body: RequestBody): Observable<BaseResponse<RiderInfoBean>>

    /**
     * 是否使用WowNow IM
     */
    @POST("chat/version/isQuaneRaIM")
    fun isQuaneRaIM(@Body body: RequestBody): Observable<BaseResponse<Boolean>>

    /**
     * 启动页配置
     */
    @POST("app/mobile-app-composition/app/config/home-page/query")
    fun launcherPagerConfig(@Body body: RequestBody): Observable<BaseResponse<LauncherPageConfigBean>>

    /**
     * 客服申请记录
     */
    @POST("chat/customerApply/create")
    fun customerApplyCreate(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * 客服申请校验
     */
    @POST("chat/customerApply/exist")
    fun customerApplyExist(@Body body: RequestBody): Observable<BaseResponse<Boolean>>

    /**
     * wng id生成
     */
    @GET("id-server/generate/id?tag=message")
    fun genId(): Observable<BaseResponse<Long>>

    /**
     * 快捷回复接口
     */
    @POST("chat/quicklyReply/getByScene")
    fun quicklyReplyGetByScene(@Body body: RequestBody): Observable<BaseResponse<List<QuicklyReplyBean>>>

    /**
     * 获取该sessionId绑定的快捷回复
     */
    @POST("chat/chat/getByChat")
    fun quicklyReplyGetByChat(@Body body: RequestBody): Observable<BaseResponse<List<QuicklyReplyCommonBean>>>

    /**
     * 根据usercode和orderNumber查询订单所属的场景和bot号
     */
    @POST("chat/chat/queryByOrderNo")
    fun chatQueryByOrderNo(@Body body: RequestBody): Observable<BaseResponse<WNIMCreateGroupChatBean>>

    /**
     * 创建群聊并邀请成员
     */
    @POST("c2g/group/createAndInvite")
    fun groupCreateAndInvite(@Body body: RequestBody): Observable<BaseResponse<WNIMChatCreateBean>>

    /**
     * selfdrive获取im会话信息
     */
    @POST("go-now/app/user/im/info")
    fun getSceneCodeWithUserInfo(@Body body: RequestBody): Observable<BaseResponse<SceneCodeBean>>
}
