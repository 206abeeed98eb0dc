/*
 * Builds request parameters for the station-letter message endpoints and hands them to MessageApi
 * through one lazily created shared instance. Each public method fills a HashMap, turns it into
 * the RequestBody the API method takes with setBody from BaseLoader, and returns the API's
 * Observable passed through observe. The constructor is private, so callers must go through
 * getInstance.
 */
package com.chaos.rpc

import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.api.MessageApi
import com.chaos.rpc.bean.MessageBean

import io.reactivex.Observable

class MessageLoader private constructor() : BaseLoader() {

    /**
     * This is created once, when the instance is built, so with getInstance every call shares one
     * MessageApi proxy.
     */
    private val service: MessageApi = RetrofitManager.getService(MessageApi::class.java)

    /**
     * 消息列表
     *
     * @param businessLine:业务线 任约：YumNow
     * @param businessMessageType:商家编码
     * @param messageTypes:消息类型
     */
    fun messgeList(
        pageSize: Int,
        pageNum: Int,
        businessLine: String = "YumNow",
        businessMessageType: String? = "",
        messageTypes: List<String>? = null
    ): Observable<BaseResponse<BaseListData<MessageBean>>> {
        val map = HashMap<String, Any>()
        map["businessLine"] = businessLine
        // The page values go in as strings, while messageTypes below goes in as a list, so the map
        // holds mixed value types.
        map["pageSize"] = pageSize.toString()
        map["pageNum"] = pageNum.toString()
        // A null or empty value leaves the key out. For example, messgeList(20, 1) sends only
        // businessLine "YumNow", pageSize "20" and pageNum "1".
        if (!businessMessageType.isNullOrEmpty()) {
            map["businessMessageType"] = businessMessageType
        }
        if (!messageTypes.isNullOrEmpty()) {
            map["messageTypes"] = messageTypes
        }
        return observe(service.messgeList(setBody(map)))
    }

    fun messgeList(
        pageSize: Int,
        pageNum: Int,
        businessLine: String = "YumNow"
    ): Observable<BaseResponse<BaseListData<MessageBean>>> {
        // The empty businessMessageType and null types are dropped by the checks above, so only
        // the three base keys are sent, the same as calling the full form with its defaults.
        return messgeList(pageSize, pageNum, businessLine, "", null)
    }

    /**
     * 消息详情
     *
     * @param sendSerialNumber:消息流水号 必填
     * @param businessLine:业务线 任约：YumNow
     */
    fun messageDetail(sendSerialNumber: String, businessLine: String = "YumNow"): Observable<BaseResponse<MessageBean>> {
        val map = HashMap<String, Any>()
        map["sendSerialNumber"] = sendSerialNumber
        map["businessLine"] = businessLine
        return observe(service.messageDetail(setBody(map)))
    }

    /**
     * 消息已读
     *
     * @param sendSerialNumber:消息流水号 必填
     * @param businessLine:业务线 任约：YumNow
     */
    fun messageRead(sendSerialNumber: String, businessLine: String = "YumNow"): Observable<BaseResponse<MessageBean>> {
        val map = HashMap<String, Any>()
        map["sendSerialNumber"] = sendSerialNumber
        map["businessLine"] = businessLine
        return observe(service.messageRead(setBody(map)))
    }

    /**
     * 未读消息总数
     *
     * @param businessLine:业务线 任约：YumNow
     * @param messageTypes:消息类型
     */
    fun messageCount(
        businessLine: String = "YumNow",
        messageTypes: List<String>? = null
    ): Observable<BaseResponse<MessageBean>> {
        val map = HashMap<String, Any>()
        map["businessLine"] = businessLine
        // A null or empty list leaves messageTypes out, and then only businessLine is sent.
        if (!messageTypes.isNullOrEmpty()) {
            map["messageTypes"] = messageTypes
        }
        return observe(service.messageCount(setBody(map)))
    }

    /**
     * 未读消息总数
     *
     * @param businessLine:业务线 任约：YumNow
     */
    fun messageCounts(
        businessLine: String = "YumNow"
    ): Observable<BaseResponse<MessageBean>> {
        val map = HashMap<String, Any>()
        map["businessLine"] = businessLine
        // Unlike messageCount, this posts to a separate endpoint and never sends messageTypes.
        return observe(service.messageCounts(setBody(map)))
    }

    companion object {
        /**
         * Volatile makes a fully assigned instance visible to the unlocked first read in
         * getInstance.
         */
        @Volatile
        private var instance: MessageLoader? = null

        fun getInstance(): MessageLoader {
            // This is double-checked locking. The unlocked read serves the common case, and the
            // second check inside synchronized stops two racing threads from each building a
            // MessageLoader.
            return instance ?: synchronized(this) {
                instance ?: MessageLoader().also {
                    instance = it
                }
            }
        }
    }
}
