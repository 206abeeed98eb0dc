/*
 * Watches HTTP traffic as an OkHttp interceptor and mirrors account events into shared login
 * state. intercept() first posts a push-logout notice when the logout endpoint is called, then
 * forwards the request. On an HTTP 200 response, it passes the body to URL-matched handlers. Those
 * handlers save or clear the LoginLoader session and refresh the user, merchant and login-name
 * values held in GlobalVarUtils. Push registration details supplied through uploadPushToken are
 * cached in fields. They are sent to the server immediately when logged in, and again after any
 * successful login response.
 */
package com.chaos.rpc

import android.util.Log

import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.bean.LoginBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

/**
 * 登录信息 拦截器
 */
class LoginInterceptor(project: RpcService.Project) : Interceptor {

    private val TAG = "LoginInterceptor"

    /**
     * Selects the appId and which device-registration endpoint is used; fixed for the life of the
     * instance.
     */
    private var mProject: RpcService.Project = project
    /**
     * Cached push registration; an empty token disables every push call except the logout notice,
     * which then omits the token.
     */
    private var mPushToken: String = ""
    private var mPushStoreNo: String = ""
    private var mPushChannel: String = ""
    /**
     * Defaults to "0" and is only overwritten by a non-empty value, so it persists across calls to
     * the shorter overload.
     */
    private var mPushNotification: String = "0"

    companion object {
        /**
         * Shared by all instances; gates every Log call in this class, including ones that print
         * full response bodies.
         */
        var DEBUG = false
    }

    /**
     * Caches the push details and, only when already logged in, sends them. Merchant projects use
     * updateDevice with the storeNo argument; other projects use saveOrUpdateDevice. When logged
     * out, the values are only cached for saveLoginStatue to send after login.
     */
    fun uploadPushToken(channel: String, pushToken: String, storeNo: String? = "", pushNotification: String) {
        mPushChannel = channel
        mPushToken = pushToken
        // An empty or null storeNo keeps the previously cached store number instead of clearing
        // it.
        if (!storeNo.isNullOrEmpty()) {
            mPushStoreNo = storeNo
        }
        if (pushNotification.isNotEmpty()) {
            mPushNotification = pushNotification
        }
        if (LoginLoader.instance.isLogin()) {
            when (mProject) {
                RpcService.Project.TO_MERCHANT, RpcService.Project.TO_MERCHANT_POS -> {
                    updatePushToken(storeNo)
                }
                else -> {
                    saveOrUpdatePushToken()
                }
            }
        }
    }

    /**
     * Reuses the cached notification flag, so calling this never changes it.
     */
    fun uploadPushToken(channel: String, pushToken: String, storeNo: String? = "") {
        uploadPushToken(channel, pushToken, storeNo, mPushNotification)
    }

    //已登录用户，推送
    private fun updatePushToken(storeNo: String? = "") {
        // The request is fire-and-forget: success is ignored and errors are only printed, so
        // callers get no result.
        try {
            if (mPushToken.isNotEmpty()) {
                val map = HashMap<String, Any>()
                if (!storeNo.isNullOrEmpty()) {
                    map["storeNo"] = storeNo
                }
                map["appId"] = getAppid(mProject)
                map["channel"] = mPushChannel
                map["token"] = mPushToken
                map["notification"] = mPushNotification
                map["loginName"] = GlobalVarUtils.loginName
                // getObservableRequest appends the endpoint path to the base server URL and sends
                // the map as parameters.
                val observableRequest = BaseLoader().getObservableRequest(RpcService.getInstance().getmBaseServerUrl() + "notification/updateDevice.do", map)
                observableRequest.subscribe({
                }, {
                    it.printStackTrace()
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //已登录用户，推送
    private fun saveOrUpdatePushToken() {
        try {
            if (mPushToken.isNotEmpty()) {
                val map = HashMap<String, Any>()
                map["appId"] = getAppid(mProject)
                map["channel"] = mPushChannel
                map["token"] = mPushToken
                map["notification"] = mPushNotification
                map["loginName"] = GlobalVarUtils.loginName
                val observableRequest = BaseLoader().getObservableRequest(RpcService.getInstance().getmBaseServerUrl() + "notification/saveOrUpdateDevice.do", map)
                observableRequest.subscribe({
                }, {
                    it.printStackTrace()
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class, JSONException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldUrl = request.url.toString() // 原请求的url
        checkPushLoginOut(oldUrl)

        val response = chain.proceed(request)
        val code = response.code
        if (code == 200) {
            // Uses the URL of the request that produced the response, which can differ from oldUrl
            // if the chain rewrote it.
            val url = response.request.url.toString()// 现在请求的url
            val responseBody = response.body
            if (DEBUG) {
                Log.d(TAG, "intercept--url:" + url + ",result:" + responseBody)
            }
            if (responseBody != null) {
                saveLoginStatue(url, responseBody)//保存登录信息
                loginOut(url, responseBody)//退出登录 或 修改密码
                saveUserInfo(url, responseBody)//保存用户信息
                updateUserInfo(url, request, responseBody)//修改用户信息
                // Checks the project configured in RpcService, not mProject, to decide on merchant
                // handling.
                if (RpcService.getmProject() == RpcService.Project.TO_MERCHANT || RpcService.getmProject() == RpcService.Project.TO_MERCHANT_POS) {
                    updateMerchantInfo(url, responseBody)//修改商户信息
                }
            }
        }
        return response
    }

    //检查退出登录的推送
    private fun checkPushLoginOut(url: String) {
        // Matches by substring, so any URL containing this path triggers the notice.
        if (url.contains("operator/login/logout.do")) {
            try {
                val map = HashMap<String, Any>()
                map["appId"] = getAppid(mProject)
                map["loginName"] = GlobalVarUtils.loginName
                if (mPushToken.isNotEmpty()) {
                    map["token"] = mPushToken
                }
                val okHttp = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(map))
                // Executes a blocking call on the interceptor's thread. Any exception, including a
                // missing body, is swallowed, so the logout request still proceeds.
                val loginOut = RetrofitManager.getOkHttp().newCall(Request.Builder()
                        .url(RpcService.getInstance().getmBaseServerUrl() + "notification/logout.do").post(okHttp).build()).execute().body!!.string()
                if (DEBUG) {
                    Log.d("push", "logout:" + loginOut)
                }
            } catch (e: Exception) {
            }

        }
    }

    //保存登录信息
    private fun saveLoginStatue(url: String, body: ResponseBody) {
        // Login, registration and account-binding endpoints whose successful response carries the
        // new session in "data".
        val checkURLList = arrayOf("operator/login/password.do",//密码登录
                "operator/login/authLogin.do",//三方登录
                "operator/login/authLoginV2.do",//三方登录V2
                "operator/register/bind.do",//注册绑定
                "operator/register/active/bind.do",//激活绑定
                "operator/register/password/auth/bind.do",//密码注册绑定
                "operator/register/register.do",//注册绑定
                "operator/login/smsLogin.do",//短信登录
                "operator/login/facebookAuthBind.do",//绑定facebook账号
                "operator/login/googleAuthBind.do")//绑定google账号
        for (s in checkURLList) {
            if (url.contains(s)) {
                val bodyString = jsonToString(body)
                // A body that is not JSON or lacks "rspCd" yields an empty code and is treated as
                // a failure.
                val code = try {
                    JSONObject(bodyString).optString("rspCd")
                } catch (e: JSONException) {
                    ""
                }
                if (DEBUG) {
                    Log.d(TAG, "saveLoginStatue---code:" + code + ",bodyString:" + bodyString)
                }
                // "00000" is the success code every handler here checks in rspCd.
                if (code == "00000") {
                    val dataJson = JSONObject(bodyString).getString("data")
                    // Deserializes "data" into LoginBean. getString throws if "data" is missing,
                    // and that exception is not caught here.
                    val loginBean = Gson().fromJson(dataJson, LoginBean::class.java)
                    if (DEBUG) {
                        Log.d(TAG, "saveLoginStatue---loginBean:" + loginBean)
                    }
                    LoginLoader.instance.saveLoginBean(loginBean)//保存数据
                    // Replays cached push registration once both token and channel exist.
                    // uploadPushToken sends it only if LoginLoader now reports a login.
                    if (mPushToken.isNotEmpty()) {
                        if (mPushChannel.isNotEmpty()) {
                            uploadPushToken(mPushChannel, mPushToken, mPushStoreNo)
                        }
                    }
                }
            }
        }
    }

    //退出登录
    private fun loginOut(url: String, body: ResponseBody) {
        if (url.contains("operator/login/logout.do") || url.contains("operator/password/update.do")) {

            val bodyString = jsonToString(body)
            // getString throws JSONException when rspCd is absent; it is not caught, so it
            // propagates out of intercept.
            val code = JSONObject(bodyString).getString("rspCd")
            if (DEBUG) {
                Log.d(TAG, "loginOut---code:" + code + ",bodyString:" + bodyString)
            }
            if (code == "00000") {
                // Both a logout and a password change end the local session.
                LoginLoader.instance.clearLoginBean()
            }
        }
    }

    //保存用户信息
    private fun saveUserInfo(url: String, body: ResponseBody) {
        if (url.contains("operator/info/get.do")) {

            val bodyString = jsonToString(body)
            val code = JSONObject(bodyString).getString("rspCd")
            if (code == "00000") {
                val userInfoJson = JSONObject(bodyString).getString("data")
                if (DEBUG) {
                    Log.d(TAG, "saveUserInfo----code:" + code + ",userInfoJson:" + userInfoJson)
                }
                // Stores the raw "data" JSON string; the mobile read just below comes from
                // GlobalVarUtils.userInfo after this assignment.
                GlobalVarUtils.userBean = userInfoJson
                //使loginName=手机号
                if (LoginLoader.mChangeLoginNameToMoile) {
                    val mobile = GlobalVarUtils.userInfo.mobile
                    if (mobile != null && mobile.length > 0) {
                        GlobalVarUtils.loginName = mobile
                    }
                }
                if (DEBUG) {
                    Log.d(TAG, "saveUserInfo----code:" + code + ",userInfo:" + GlobalVarUtils.userInfo)
                }
            }
        }
    }

    //保存修改后的用户信息
    private fun updateUserInfo(url: String, request: Request, body: ResponseBody) {
        if (url.contains("operator/info/modify.do")) {

            val bodyString = jsonToString(body)
            val code = JSONObject(bodyString).getString("rspCd")
            if (code == "00000") {
                val userInfo = GlobalVarUtils.userInfo
                if (DEBUG) {
                    Log.d(TAG, "updateUserInfo----before:" + userInfo)
                }
                // The response does not echo the changes, so the submitted request body is read
                // back to learn them. A request without a body throws here.
                val buffer = Buffer()
                request.body!!.writeTo(buffer)
                val requestBodyJson = buffer.readUtf8()
                // Gson parses JSON numbers into Double, so {"gender":1} is stored as "1.0", while
                // {"nickname":"A"} gives "A".
                val requestBodyMap = Gson().fromJson<Map<String, Any>>(requestBodyJson
                        ?: "", object : TypeToken<Map<String, Any>>() {

                }.type)
                if (requestBodyMap != null) {
                    // Only keys present in the request are copied; a key sent with a null value
                    // becomes the string "null".
                    if (requestBodyMap.containsKey("birthday")) {
                        userInfo.birthday = requestBodyMap["birthday"].toString()
                    }
                    if (requestBodyMap.containsKey("gender")) {
                        userInfo.gender = requestBodyMap["gender"].toString()
                    }
                    if (requestBodyMap.containsKey("nickname")) {
                        userInfo.nickName = requestBodyMap["nickname"].toString()
                    }
                    if (requestBodyMap.containsKey("headURL")) {
                        userInfo.headURL = requestBodyMap["headURL"].toString()
                    }
                    if (requestBodyMap.containsKey("mobile")) {
                        userInfo.mobile = requestBodyMap["mobile"].toString()
                    }
                    if (requestBodyMap.containsKey("email")) {
                        userInfo.email = requestBodyMap["email"].toString()
                    }
                }
                // Writes the merged object back as JSON so the cached user reflects the
                // modification.
                val userInfoJson2 = Gson().toJson(userInfo)
                GlobalVarUtils.userBean = userInfoJson2
                if (DEBUG) {
                    Log.d(TAG, "updateUserInfo----after:" + GlobalVarUtils.userInfo)
                }
            }
        }
    }

    //保存商户号
    private fun updateMerchantInfo(url: String, body: ResponseBody) {
        if (url.contains("superapp/mer/query/merchant/detailByOperatorNo.do")) {

            val bodyString1 = jsonToString(body)
            val code1 = JSONObject(bodyString1).getString("rspCd")
            if (code1 == "00000") {
                val bodyString = jsonToString(body)
                val code = JSONObject(bodyString).getString("rspCd")
                if (DEBUG) {
                    Log.d(TAG, "updateMerchantInfo---code:" + code + ",bodyString:" + bodyString)
                }
                if (code == "00000") {
                    // Requires data.merchantNo; a missing field throws and is not caught here.
                    val merchantNo = JSONObject(bodyString).getJSONObject("data").getString("merchantNo")
                    GlobalVarUtils.merchantNo = merchantNo
                    if (DEBUG) {
                        Log.d(TAG, "updateMerchantInfo:" + GlobalVarUtils.merchantNo)
                    }
                }
            }
        }
    }

    //Body转字符串
    private fun jsonToString(body: ResponseBody): String {
        // Buffers the whole body (up to Integer.MAX_VALUE bytes) and reads a clone. The source
        // stays unconsumed, so later handlers and the caller can still read the same content.
        val source = body.source()
        source.request(Integer.MAX_VALUE.toLong())
        val buffer = source.buffer()
        val contentType = body.contentType()
        val charset: Charset
        if (contentType != null) {
            // Uses the charset from Content-Type, falling back to UTF-8 when none is declared.
            charset = contentType.charset(Charset.forName("UTF-8"))!!
        } else {
            charset = Charset.forName("UTF-8")
        }
        return buffer.clone().readString(charset)
    }

    /**
     * Maps the project to the appId sent with push calls. For example, TO_MERCHANT_POS gives
     * "SuperMerchant", and any project not listed gives an empty string.
     */
    private fun getAppid(project: RpcService.Project): String {
        var appId = ""
        when (project) {
            RpcService.Project.TO_USER, RpcService.Project.QUANERA -> appId = "SuperApp"
            RpcService.Project.TO_MERCHANT, RpcService.Project.TO_MERCHANT_POS -> appId = "SuperMerchant"
            RpcService.Project.TO_DELIVERYMAN -> appId = "Delivery"
            RpcService.Project.SHOP_MERCHANT -> appId = "TinhNowMerchant"
            RpcService.Project.GO_NOW_DRIVER -> appId = "GoNowDriver"
            else -> appId = ""
        }

        return appId
    }
}
