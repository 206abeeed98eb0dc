/*
 * Reads biz_result as a single JSON object and logs its content field under the openWeb tag.
 */
package com.chaos.rpc

import android.util.Log
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.OpenWebBean
import org.json.JSONObject

object TestImSensitiveWord : Function1<BaseResponse<OpenWebBean>, Unit> {
    override fun invoke(response: BaseResponse<OpenWebBean>) {
        val bizResult = response.data.biz_result
        // A JSONException is thrown if biz_result is not a JSON object, and getString throws one
        // if content is absent.
        val jsonObject = JSONObject(bizResult)
        val content = jsonObject.getString("content")
        Log.d("openWeb", "jsonObjectMsgSec--content:$content")
    }

}
