/*
 * Logs the userName of the first object in the response's biz_result JSON array.
 */
package com.chaos.rpc

import android.util.Log
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.OpenWebBean
import org.json.JSONArray

object TestImFriendData : Function1<BaseResponse<OpenWebBean>, Unit> {
    override fun invoke(response: BaseResponse<OpenWebBean>) {
        // A JSONException is thrown if the array is empty or the key is missing.
        val id = JSONArray(response.data.biz_result).getJSONObject(0).getString("userName")
        Log.d("openWeb", "userid--userName:$id")
    }

}
