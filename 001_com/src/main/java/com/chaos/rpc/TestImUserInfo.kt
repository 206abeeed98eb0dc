/*
 * Takes a user-info response, pulls the first user's name and id out of its biz_result JSON array,
 * logs the name, and then starts three further openWeb requests through the BaseLoader singleton.
 * The first request is built from that id, and the other two send fixed message payloads. Each
 * request is subscribed with its own pair of handler objects, so their results are handled
 * independently and their order is not fixed by this code.
 */
package com.chaos.rpc

import android.util.Log
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.OpenWebBean
import org.json.JSONArray
import org.json.JSONObject

object TestImUserInfo :Function1<BaseResponse<OpenWebBean>, Unit> {
    override fun invoke(baseResponse: BaseResponse<OpenWebBean>) {

        val bizResult = baseResponse.data.biz_result
        val jsonArray = JSONArray(bizResult)
        // A JSONException is thrown here when the array is empty, before any request is sent.
        val jsonObject = jsonArray.getJSONObject(0)
        val userName= jsonObject.getString("userName")
        val userId = jsonObject.getString("userId")
        Log.d("openWeb", "im.id--userName:$userName")
        val userIds = ArrayList<String>()
        userIds.add("$userId")
        // JSONObject built from a map turns the list into a JSON array, so an id of 42 is sent as
        // {"userIds":["42"]}.
        val userIdsO = mutableMapOf("userIds" to userIds)
        BaseLoader.getInstance().openWeb(
            "123",
            "123",
            "get.friend.data.by.user.id",
            null,
            "http://www.baidu.com",
            JSONObject(userIdsO).toString()
        )
            .subscribe(TestImFriendData,TestImFriendDataError)


        // This payload does not depend on the parsed user, so it is sent whatever the response
        // held.
        val jsonObjectMsg = JSONObject()
        jsonObjectMsg.put("content", "我是内容") //发送的消息体
        jsonObjectMsg.put("sendOperatorNo", "1299356905457774592") //发送人工号
        jsonObjectMsg.put("receiveOperatorNo", "1278314678985854976") //接收人工号
        jsonObjectMsg.put("businessLine", "SupperApp") //业务线
        jsonObjectMsg.put("imMessageNo", "1234567") //消息id
        jsonObjectMsg.put("messageType", "10") //消息类型
        BaseLoader.getInstance().openWeb(
            "123",
            "123",
            "save.im.message.record",
            null,
            "http://www.baidu.com",
            jsonObjectMsg.toString()
        )
            .subscribe(TestImSaveMessage,TestImSaveMessageError)


        val jsonObjectMsgSec = JSONObject()
        jsonObjectMsgSec.put("content", "我是敏感词，我要讲：fuck!!!")
        jsonObjectMsgSec.put("messageType", "10")
        BaseLoader.getInstance().openWeb(
            "123",
            "123",
            "sensitive.word.filter",
            null,
            "http://www.baidu.com",
            jsonObjectMsgSec.toString()
        )
            .subscribe(TestImSensitiveWord,TestImSensitiveWordError)
    }

}
