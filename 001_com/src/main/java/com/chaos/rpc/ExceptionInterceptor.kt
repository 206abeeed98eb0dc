/*
 * Rewrites HTTP 200 OkHttp responses whose JSON reports an error through rspCd and rspInf,
 * replacing the body with ErrorBean JSON. Codes G1098 and G1097 first notify UpdateCallBack with a
 * VersionBean. Other codes besides "00000" are rewritten by placeholder filling, by the companion
 * flag, or from a data array, tried in that order. Unmatched responses pass through intact, since
 * jsonToString reads only a copy.
 */
package com.chaos.rpc

import com.chaos.rpc.bean.ErrorBean
import com.chaos.rpc.bean.VersionBean
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset

class ExceptionInterceptor : Interceptor {

    /**
     * While null, the update codes still rewrite the body but notify no one.
     */
    var mUpdateCallBack: UpdateCallBack? = null

    interface UpdateCallBack {
        fun update(bean: VersionBean)
    }

    fun setUpdateCallBack(callBack: UpdateCallBack) {
        mUpdateCallBack = callBack
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val response = chain.proceed(request)

        // Responses with any other status are returned without parsing.
        if(response.code == 200){
            val s = jsonToString(response.body!!)

            // A raw text check, so both key names must appear somewhere before JSON is parsed.
            if(s.contains("rspCd") && s.contains("rspInf")){
                val code = JSONObject(s).getString("rspCd")

                if(code == "G1098" || code == "G1097"){
                    val msg = JSONObject(s).getString("rspInf")
                    val jsonObject = JSONObject(s).getJSONObject("data")
                    val latestVersion = jsonObject.getString("version")
                    val link = jsonObject.getString("link")
                    // For example, "Update to {version}" with version "2.1" becomes "Update to
                    // 2.1".
                    val msgNew = msg.replace("{version}",latestVersion)
                    mUpdateCallBack?.update(VersionBean(link,msgNew,latestVersion,code))
                    // The ErrorBean keeps the original rspInf, with its placeholder unfilled.
                    val bean = ErrorBean(code,msg)
                    val errorJson = Gson().toJson(bean)
                    val body = ResponseBody.create("text/plain".toMediaTypeOrNull(),errorJson)
                    // newBuilder keeps status and headers, so only the body changes.
                    return response.newBuilder().body(body).build()
                } else {
                    if(code != "00000"){
                        val jsonObject = JSONObject(s)
                        try{
                            // Any JSON error in this block is swallowed, and control moves on to
                            // the data-array attempt.
                            if(JSONObject(s).has("rspType")){
                                if(jsonObject.getString("rspType") == "1"){
                                    // replace the "{name}" placeholder in the message with the value of that field in data
                                    val msg = jsonObject.getString("rspInf")
                                    val jsonObj = jsonObject.getJSONObject("data")
                                    // Only the first key of data is used: "limit {count}" with
                                    // {"count":"3"} becomes "limit 3".
                                    val name = jsonObj.names()[0].toString()
                                    val key = "{$name}"
                                    val value = jsonObj.getString(name)
                                    val msgNew = msg.replace(key,value)
                                    val g = Gson()
                                    val errorJson = g.toJson(ErrorBean(code,msgNew))
                                    val body = ResponseBody.create("text/plain".toMediaTypeOrNull(),errorJson)
                                    return response.newBuilder().body(body).build()
                                } else {
                                    // Reached when rspType is not "1". The message is passed on
                                    // only while the companion flag is set.
                                    if(isChachExcptionMsg){
                                        val msg = jsonObject.getString("rspInf")
                                        val g = Gson()
                                        val errorJson = g.toJson(ErrorBean(code,msg))
                                        val body = ResponseBody.create("text/plain".toMediaTypeOrNull(),errorJson)
                                        return response.newBuilder().body(body).build()
                                    }
                                }
                            }
                        }catch (e:Exception){

                        }
                        try{
                            // Reached when no earlier branch returned. Here data must be an array.
                            val jsonArray = jsonObject.getJSONArray("data")
                            if(jsonArray != null){
                                val data = jsonArray[0].toString()
                                val msg = JSONObject(data).getString("rspInf")
                                // The code comes from the first element's rspCode key, not rspCd.
                                val rspCode = JSONObject(data).getString("rspCode")
                                val g = Gson()
                                val errorJson = g.toJson(ErrorBean(rspCode,msg))
                                val body = ResponseBody.create("text/plain".toMediaTypeOrNull(),errorJson)
                                return response.newBuilder().body(body).build()
                            }
                        }catch (e:Exception){

                        }

                    }
                }
            }

        }

        return response
    }

    private fun jsonToString(responseBody: ResponseBody): String {
        val source = responseBody.source()
        // Buffers the whole body, and reading a clone leaves it intact for later consumers.
        source.request(Integer.MAX_VALUE.toLong())
        val buffer = source.buffer()
        val mediaType = responseBody.contentType()
        // UTF-8 is used when the content type is missing or names no charset.
        val charset = if (mediaType != null) mediaType.charset(Charset.forName("UTF-8"))!! else Charset.forName("UTF-8")
        return buffer.clone().readString(charset)
    }

    companion object {

        /**
         * Shared by all instances. When true, rspType values other than "1" are also rewritten.
         */
        var isChachExcptionMsg = false
    }
}
