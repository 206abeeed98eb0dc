/*
 * Builds request bodies for the endpoints of WNIMMessageApi and returns each call as an RxJava
 * Observable of BaseResponse. Most public methods follow one path: they put their arguments into a
 * HashMap<String, Any> under fixed keys, pass the map to setBody from BaseLoader, hand the result
 * to the matching service method, and wrap that call with observe. A few methods pass an argument
 * straight to the service or send no body at all. Callers reach the class only through
 * getInstance, which creates one shared instance on first use. No method writes any field, so the
 * methods can be called in any order.
 */
package com.chaos.rpc

import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.api.WNIMMessageApi
import com.chaos.rpc.bean.Businessline
import com.chaos.rpc.bean.ConfigGetBean
import com.chaos.rpc.bean.GroupFindBean
import com.chaos.rpc.bean.GroupLastMessageBean
import com.chaos.rpc.bean.IMInfoBean
import com.chaos.rpc.bean.LauncherPageConfigBean
import com.chaos.rpc.bean.QuicklyReplyBean
import com.chaos.rpc.bean.QuicklyReplyCommonBean
import com.chaos.rpc.bean.ReceiverRole
import com.chaos.rpc.bean.RiderInfoBean
import com.chaos.rpc.bean.SceneCodeBean
import com.chaos.rpc.bean.SenderRole
import com.chaos.rpc.bean.Type
import com.chaos.rpc.bean.VoiceCallHandleBean
import com.chaos.rpc.bean.WNIMChatBean
import com.chaos.rpc.bean.WNIMChatCreateBean
import com.chaos.rpc.bean.WNIMCreateGroupChatBean
import com.chaos.rpc.bean.WNIMGroupMemberBean
import com.chaos.rpc.bean.WNIMMerchantBean
import com.chaos.rpc.bean.WNIMOfflineMsgBean
import com.chaos.rpc.bean.WNIMUserBean
import com.chaos.rpc.utils.GlobalVarUtils
import io.reactivex.Observable

/**
 * The private constructor leaves getInstance as the only way to obtain a loader, so every caller
 * shares one service object.
 */
class WNIMMessageLoader private constructor() : BaseLoader() {

    /**
     * chatCreate sends the numeric type in the body, not the enum name.
     */
    enum class ChatType(val type:Int) {
        // 1:载客单聊 2:载客群聊
        SINGLE_CHAT(1),
        GROUP_CHAT(2)
    }

    /**
     * The four offline-message methods send type as the nested sort.sequence value, and ASC is
     * their default.
     */
    enum class Sort(val type:String) {
        DESC("DESC"),
        ASC("ASC")
    }

    /**
     * Obtained once from RetrofitManager for the WNIMMessageApi interface when the single instance
     * is constructed, and used by every request method below.
     */
    private var service = RetrofitManager.getService(WNIMMessageApi::class.java)

    companion object {
        // @Volatile makes an instance assigned inside the synchronized block visible to threads
        // that read it in the unsynchronized first check.
        @Volatile
        private var instance: WNIMMessageLoader? = null

        fun getInstance(): WNIMMessageLoader {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a loader.
                synchronized(this) {
                    if (instance == null) {
                        instance = WNIMMessageLoader()
                    }
                }
            }
            // instance is non-null at this point, because either the first check found it set or
            // the block above assigned it.
            return instance!!
        }
    }

    /**
     * 生成唯一id
     */
    fun genId():Observable<BaseResponse<Long>> {
        // The service method takes no arguments, so no body is built here.
        return observe(service.genId())
    }


    /**
     * 群成员列表
     */
    fun groupMember(current: Int, pageSize: Int, groupId: Long):Observable<BaseResponse<BaseListData<WNIMGroupMemberBean>>> {
        // The paging values are sent exactly as given. For example, current = 2, pageSize = 20 and
        // groupId = 7 give {current: 2, pageSize: 20, groupId: 7}. groupId is a Long here, but
        // groupMemberJoin and groupFind take it as a String.
        val map = hashMapOf<String, Any>()
        map["current"] = current
        map["pageSize"] = pageSize
        map["groupId"] = groupId

        return observe(service.groupMember(setBody(map)))
    }

    /**
     * 创建会话
     */
    fun chatCreate(chatType: ChatType, operatorNo: String, peerOperatorNo: String, ex: String? = null):Observable<BaseResponse<WNIMChatCreateBean>> {
        val map = hashMapOf<String, Any>()
        map["chatType"] = chatType.type
        map["operatorNo"] = operatorNo
        map["peerOperatorNo"] = peerOperatorNo
        // ex is added only when it has content, so both null and "" leave the key out of the body.
        if (!ex.isNullOrEmpty()) {
            map["ex"] = ex as String
        }

        return observe(service.chatCreate(setBody(map)))
    }

    /**
     * Unlike chatCreate, every field is always sent, including ex even when it is empty, and
     * memberIds goes into the body as a list.
     */
    fun createGroupChat(operatorNo:String,avatar:String,nickname:String,memberIds:List<String>,deviceId:String,ex:String):Observable<BaseResponse<WNIMCreateGroupChatBean>> {
        val map = hashMapOf<String, Any>()
        map["operatorNo"] = operatorNo
        map["avatar"] = avatar
        map["nickname"] = nickname
        map["memberIds"] = memberIds
        map["deviceId"] = deviceId
        map["ex"] = ex
        return observe(service.createGroupChat(setBody(map)))
    }

    /**
     * The group fields are nested one level down, while the member list stays at the top level,
     * giving {group: {ownerId, name, faceUrl, ex}, memberOperatorNos: [...]}.
     */
    fun groupCreateAndInvite(ownerId: String, name: String, faceUrl: String, ex: String, memberOperatorNos: List<String>): Observable<BaseResponse<WNIMChatCreateBean>> {
        val map1 = hashMapOf<String, Any>()
        map1["ownerId"] = ownerId
        map1["name"] = name
        map1["faceUrl"] = faceUrl
        map1["ex"] = ex

        val map = hashMapOf<String, Any>()
        map["group"] = map1
        map["memberOperatorNos"] = memberOperatorNos

        return observe(service.groupCreateAndInvite(setBody(map)))
    }

    /**
     * 会话列表
     */
    fun chatList(operatorNo: String, current: Int, pageSize: Int):Observable<BaseResponse<BaseListData<WNIMChatBean>>> {
        val map = hashMapOf<String, Any>()
        map["operatorNo"] = operatorNo
        map["current"] = current
        map["pageSize"] = pageSize

        return observe(service.chatList(setBody(map)))
    }

    /**
     * 根据operatorNo查询用户信息
     */
    fun findByOperatorNo(operatorNo: String):Observable<BaseResponse<WNIMUserBean>> {
        val map = hashMapOf<String, Any>()
        map["operatorNo"] = operatorNo

        // operatorNo is handed directly to the service method instead of going through setBody.
        return observe(service.findByOperatorNo(operatorNo))
    }

    /**
     * 群邀请好友入群
     */
    fun groupMemberJoin(groupId: String, memberIds: List<String>):Observable<BaseResponse<String>> {
        // groupId is a String here, while groupMember takes it as a Long.
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["memberIds"] = memberIds

        return observe(service.groupMemberJoin(setBody(map)))
    }

    /**
     * 离线消息
     */
    fun c2cOfflineMsg(chatId: Long, startMessageId: Long?,stopMessageId:Long?, operatorNo: String, deviceId: String, current: Int, pageSize: Int,sort:Sort = Sort.ASC): Observable<BaseResponse<BaseListData<WNIMOfflineMsgBean>>> {
        // Each bound is added only when it is non-null. For example, chatId = 5, startMessageId =
        // null, stopMessageId = 100, with the default sort, gives {chatId: 5, stopMessageId: 100,
        // operatorNo, deviceId, current, pageSize, sort: {sequence: "ASC"}}. A zero bound is still
        // sent, because only null is filtered out.
        val map = hashMapOf<String, Any>()
        map["chatId"] = chatId
        if (null != startMessageId) {
            map["startMessageId"] = startMessageId
        }
        if (null != stopMessageId){
            map["stopMessageId"] = stopMessageId
        }
        map["operatorNo"] = operatorNo
        map["deviceId"] = deviceId
        map["current"] = current
        map["pageSize"] = pageSize

        // Sort travels as a nested object, not a flat string, and its sequence key holds "ASC" or
        // "DESC".
        val sortBean = hashMapOf<String,Any>()
        sortBean["sequence"] = sort.type

        map["sort"] = sortBean

        return observe(service.c2cOfflineMsg(setBody(map)))
    }

    /**
     * 离线消息
     */
    fun c2gOfflineMsg(chatId: Long, startMessageId: Long?,stopMessageId:Long?, operatorNo: String, deviceId: String, current: Int, pageSize: Int,sort: Sort = Sort.ASC): Observable<BaseResponse<BaseListData<WNIMOfflineMsgBean>>> {
        // Builds the same body as c2cOfflineMsg, with the same null handling for both bounds, and
        // only the service method differs.
        val map = hashMapOf<String, Any>()
        map["chatId"] = chatId
        if (null != startMessageId) {
            map["startMessageId"] = startMessageId
        }
        if (null != stopMessageId){
            map["stopMessageId"] = stopMessageId
        }
        map["operatorNo"] = operatorNo
        map["deviceId"] = deviceId
        map["current"] = current
        map["pageSize"] = pageSize

        val sortBean = hashMapOf<String,Any>()
        sortBean["sequence"] = sort.type
        map["sort"] = sortBean

        return observe(service.c2gOfflineMsg(setBody(map)))
    }

    /**
     * 离线消息
     */
    fun c2cOfflineMsgSequence(chatId: Long, startSequence: Long?,stopSequence:Long?, operatorNo: String, deviceId: String, current: Int, pageSize: Int,sort: Sort = Sort.ASC): Observable<BaseResponse<BaseListData<WNIMOfflineMsgBean>>> {
        // Has the same shape as c2cOfflineMsg, but the optional bounds use the startSequence and
        // stopSequence keys instead of message ids.
        val map = hashMapOf<String, Any>()
        map["chatId"] = chatId
        if (null != startSequence) {
            map["startSequence"] = startSequence
        }
        if (null != stopSequence){
            map["stopSequence"] = stopSequence
        }
        map["operatorNo"] = operatorNo
        map["deviceId"] = deviceId
        map["current"] = current
        map["pageSize"] = pageSize

        val sortBean = hashMapOf<String,Any>()
        sortBean["sequence"] = sort.type
        map["sort"] = sortBean

        return observe(service.c2cOfflineMsgSequence(setBody(map)))
    }

    /**
     * 离线消息
     */
    fun c2gOfflineMsgSequence(chatId: Long, startSequence: Long?,stopSequence:Long?, operatorNo: String, deviceId: String, current: Int, pageSize: Int,sort: Sort = Sort.ASC): Observable<BaseResponse<BaseListData<WNIMOfflineMsgBean>>> {
        // Builds the same body as c2cOfflineMsgSequence and sends it through
        // c2gOfflineMsgSequence.
        val map = hashMapOf<String, Any>()
        map["chatId"] = chatId
        if (null != startSequence) {
            map["startSequence"] = startSequence
        }
        if (null != stopSequence){
            map["stopSequence"] = stopSequence
        }
        map["operatorNo"] = operatorNo
        map["deviceId"] = deviceId
        map["current"] = current
        map["pageSize"] = pageSize

        val sortBean = hashMapOf<String,Any>()
        sortBean["sequence"] = sort.type
        map["sort"] = sortBean

        return observe(service.c2gOfflineMsgSequence(setBody(map)))
    }


    /**
     * 升级接口
     */
    fun goNowUpdate(operatorNo: String, platform: String = "Android", appVersion: String, brand: String, model: String, competitorInfo: String): Observable<BaseResponse<String>> {
        // platform defaults to "Android", so callers usually name the other arguments and leave it
        // out. All six keys are always present in the body.
        val map = hashMapOf<String, Any>()
        map["operatorNo"] = operatorNo
        map["platform"] = platform
        map["appVersion"] = appVersion
        map["brand"] = brand
        map["model"] = model
        map["competitorInfo"] = competitorInfo

        return observe(service.goNowUpdate(setBody(map)))
    }

    /**
     * 通过groupId查询群信息
     * @param groupId 群组Id
     */
    fun groupFind(groupId: String): Observable<BaseResponse<GroupFindBean>> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId

        // groupId goes directly to the service method rather than through setBody.
        return observe(service.groupFind(groupId))
    }


    fun groupLastMessage(groupId: String?, chatId: String?, operatorNo: String, deviceId: String): Observable<BaseResponse<GroupLastMessageBean>> {
        val map = hashMapOf<String, Any>()
        // groupId and chatId are each optional, and a null or empty value omits that key. If both
        // are missing, the body carries only operatorNo and deviceId.
        if (!groupId.isNullOrEmpty()){
            map["groupId"] = groupId as String
        }
        if (!chatId.isNullOrEmpty()) {
            map["chatId"] = chatId as String
        }
        map["operatorNo"] = operatorNo
        map["deviceId"] = deviceId

        return observe(service.groupLastMessage(setBody(map)))
    }

    fun customerApplyExist(operatorNo: String, orderNo: String, type: Int): Observable<BaseResponse<Boolean>> {
        val map = hashMapOf<String, Any>()
        map["operatorNo"] = operatorNo
        map["orderNo"] = orderNo
        // type is sent as the raw Int the caller supplies, with no enum mapping.
        map["type"] = type

        return observe(service.customerApplyExist(setBody(map)))
    }

    fun customerApplyCreate(orderNo: String, orderTime: Long,userOperatorNo:String, userName: String,userMobile:String, headUrl: String,merchantNo:String , merchantName: String,merchantMobile:String,merchantHeadUrl:String, riderNo: String?, riderName: String?, riderHeadUrl: String?,riderPhone:String?,receiverName:String,receiverMobile:String, type: Int,lang:String,applyTime:Long,chatId:Long): Observable<BaseResponse<String>> {
        val map = hashMapOf<String, Any>()
        map["orderNo"] = orderNo
        map["orderTime"] = orderTime
        map["userOperatorNo"] = userOperatorNo
        map["userName"] = userName
        map["userMobile"] = userMobile
        map["headUrl"] = headUrl
        map["merchantNo"] = merchantNo
        map["merchantName"] = merchantName
        map["merchantMobile"] = merchantMobile
        map["merchantHeadUrl"] = merchantHeadUrl
        // Only the four rider fields are optional. Each one is dropped when null, but an empty
        // string is still sent, unlike the isNullOrEmpty checks in chatCreate and
        // groupLastMessage. Every other argument always appears in the body.
        if (riderNo != null){
            map["riderNo"] = riderNo
        }
        if (riderName != null){
            map["riderName"] = riderName
        }
        if (riderHeadUrl != null){
            map["riderHeadUrl"] = riderHeadUrl
        }
        if (riderPhone != null){
            map["riderPhone"] = riderPhone
        }
        map["receiverName"] = receiverName
        map["receiverMobile"] = receiverMobile
        map["type"] = type
        map["lang"] = lang
        map["applyTime"] = applyTime
        map["chatId"] = chatId

        return observe(service.customerApplyCreate(setBody(map)))
    }


    fun chatQueryByOrderNo(operatorNo: String, orderNo: String, bizType: Int): Observable<BaseResponse<WNIMCreateGroupChatBean>> {
        val map = hashMapOf<String, Any>()
        map["operatorNo"] = operatorNo
        map["orderNo"] = orderNo
        // bizType is sent as a plain Int under the key bizType, while the other order-based
        // methods send only the order number.
        map["bizType"] = bizType

        return observe(service.chatQueryByOrderNo(setBody(map)))
    }

    /**
     * 根据聚合订单号查询商户信息
     */
    fun userMerchantQueryByOrderNo(aggregateOrderNo: String): Observable<BaseResponse<WNIMMerchantBean>> {
        val map = hashMapOf<String, Any>()
        map["aggregateOrderNo"] = aggregateOrderNo

        return observe(service.userMerchantQueryByOrderNo(setBody(map)))
    }

    fun launcherPagerConfig(): Observable<BaseResponse<LauncherPageConfigBean>> {
        val map = hashMapOf<String, Any>()
        // The login name is read from GlobalVarUtils at call time instead of being passed in, so
        // it reflects whoever is logged in when the request is built.
        map["loginName"] = GlobalVarUtils.getLoginName()
        //app-no应用标识 APP需要填写为 11 ，
        map["appNo"] = "11"

        return observe(service.launcherPagerConfig(setBody(map)))
    }

    fun riderInfoByOrderNo(orderNo: String): Observable<BaseResponse<RiderInfoBean>> {
        val map = hashMapOf<String, Any>()
        map["orderNo"] = orderNo

        return observe(service.riderInfoByOrderNo(setBody(map)))
    }

    /**
     * No paging values are sent, and the response is a plain List rather than BaseListData.
     */
    fun quicklyReplyGetByScene(businessLine: Businessline, sceneCode: String, senderRole: SenderRole, receiverRole: ReceiverRole, type: Type) : Observable<BaseResponse<List<QuicklyReplyBean>>> {
        val map = hashMapOf<String, Any>()
        // The enums are sent through their value rather than by name, so the server sees those
        // values.
        map["businessLine"] = businessLine.value
        // sceneCode is a raw String, unlike the other three selectors, which come from enums.
        map["sceneCode"] = sceneCode
        map["senderRole"] = senderRole.value
        map["receiverRole"] = receiverRole.value
        map["type"] = type.value

        return observe(service.quicklyReplyGetByScene(setBody(map)))
    }

    /**
     * Both ids are always sent, and the two keys distinguish the passenger side from the driver
     * side.
     */
    fun getSceneCodeWithUserInfo(passengerUserId: String, driverUserId: String): Observable<BaseResponse<SceneCodeBean>> {
        val map = hashMapOf<String, Any>()
        map["passengerUserId"] = passengerUserId
        map["driverUserId"] = driverUserId

        return observe(service.getSceneCodeWithUserInfo(setBody(map)))
    }

    fun configGet(key: String): Observable<BaseResponse<ConfigGetBean>> {
        val map = hashMapOf<String, Any>()
        // The single key argument is sent under the field name key.
        map["key"] = key

        return observe(service.configGet(setBody(map)))
    }

    fun getIMInfo(orderNo: String): Observable<BaseResponse<IMInfoBean>> {
        val map = hashMapOf<String, Any>()
        map["orderNo"] = orderNo

        return observe(service.getIMInfo(setBody(map)))
    }

    /**
     * Returns a plain List with no paging, like quicklyReplyGetByScene, but it selects the replies
     * by chat instead of by scene and roles.
     */
    fun quicklyReplyGetByChat(businessLine: Businessline, chatId: Long, operatorNo: String): Observable<BaseResponse<List<QuicklyReplyCommonBean>>> {
        val map = hashMapOf<String, Any>()
        // Same value mapping as quicklyReplyGetByScene, with the chatId sent as a Long.
        map["businessLine"] = businessLine.value
        map["chatId"] = chatId
        map["operatorNo"] = operatorNo

        return observe(service.quicklyReplyGetByChat(setBody(map)))
    }

    /**
     * Every parameter defaults to null, so callers can name any subset, and the body then holds
     * only the fields that pass the checks below.
     */
    fun voiceCallHandle(
        fromOperatorNo: String? = null,
        toOperatorNo: String? = null,
        action: String? = null,
        callId: String? = null,
        channelName: String? = null,
        chatId: Long? = null,
        chatType: Int? = null
    ): Observable<BaseResponse<VoiceCallHandleBean>>{
        val map = hashMapOf<String, Any>()
        if(fromOperatorNo != null) {
            map["fromOperatorNo"] = fromOperatorNo
        }
        if(toOperatorNo != null) {
            map["toOperatorNo"] = toOperatorNo
        }
        if(action != null) {
            map["action"] = action
        }
        // callId is skipped when it is null or empty, while the other string arguments are skipped
        // only when null, so an empty action or channelName is still sent.
        if(!callId.isNullOrEmpty()) {
            map["callId"] = callId
        }
        if(channelName != null) {
            map["channelName"] = channelName
        }
        // chatId and chatType treat 0 the same as null and leave the key out. For example, chatId
        // = 0L with chatType = 2 sends only chatType.
        if(chatId != null && chatId != 0.toLong()) {
            map["chatId"] = chatId
        }
        if(chatType != null && chatType != 0) {
            map["chatType"] = chatType
        }

        return observe(service.voiceCallHandle(setBody(map)))
    }

    fun isQuaneRaIM(memberList: List<String>): Observable<BaseResponse<Boolean>> {
        val map = hashMapOf<String, Any>()
        // The list is sent whole under memberList, and the response is a single Boolean rather
        // than a per-member result.
        map["memberList"] = memberList

        return observe(service.isQuaneRaIM(setBody(map)))
    }
}
