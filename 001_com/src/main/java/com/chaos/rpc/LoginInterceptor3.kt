/*
 * Watches account and push-notification traffic passing through an OkHttp client and mirrors its
 * results into local login state. Callers hand the push channel, token, store number and
 * notification flag to uploadPushToken, which keeps them in fields and, while LoginLoader reports
 * a login, registers them with the server. In intercept, a request to the operator logout path
 * first triggers a synchronous push logout, and the request is then forwarded. Any 200 response is
 * passed to URL-matched handlers that save or clear the login bean, user info and merchant number.
 * Each handler reads a cloned copy of the body, so the caller still gets the full response.
 */
package com.chaos.rpc

import android.util.Log
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.bean.LoginBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import java.nio.charset.Charset

/**
 * 用户请求拦截器，用于获取用户登录信息，记录登录状态
 */
class LoginInterceptor3(project: RpcService.Project) : Interceptor {
    private val TAG: String = "LoginInterceptor"
    private val DEBUG = false

    /**
     * The appId sent with every push call comes from this constructor value. The merchant check in
     * intercept reads RpcService.getmProject() instead.
     */
    private var mProject: RpcService.Project = project

    /**
     * The last push registration is kept here so it can be re-sent after a later login and cleared
     * when the token changes or on logout.
     */
    private var mPushToken: String = ""
    private var mPushStoreNo: String = ""
    private var mPushChannel: String = ""
    /**
     * Defaults to "0" until a caller passes a non-empty flag.
     */
    private var mPushNotification: String = "0"

    /**
     * An old token is logged out on the server only when both tokens are non-empty, they differ,
     * and the user is logged in. For example, with "A" stored, passing "B" posts logout.do for "A"
     * and then registers "B". An empty storeNo or pushNotification keeps the stored value. The new
     * values are stored even when logged out, and are only sent once a login response arrives.
     */
    fun uploadPushToken(channel: String, pushToken: String, storeNo: String? = "", pushNotification: String) {
        //需要先清除上次的pushToken
        if (pushToken.isNotEmpty() && mPushToken.isNotEmpty() && pushToken != mPushToken) {
            if (LoginLoader.getInstance().isLogin) {
                clearPushToken(mPushToken)
            }
        }
        mPushChannel = channel
        mPushToken = pushToken
        if (!storeNo.isNullOrEmpty()) {
            mPushStoreNo = storeNo
        }
        if (pushNotification.isNotEmpty()) {
            mPushNotification = pushNotification
        }
        //根据登录状态选择接口提交PushToken
        if (LoginLoader.getInstance().isLogin) {
            // Merchant projects use updateDevice.do with the storeNo argument as passed. Other
            // projects use saveOrUpdateDevice.do.
            if (mProject == RpcService.Project.TO_MERCHANT || mProject == RpcService.Project.TO_MERCHANT_POS) {
                updatePushToken(storeNo)
            } else {
                saveOrUpdatePushToken()
            }
        }
    }

    fun uploadPushToken(channel: String, pushToken: String, storeNo: String? = "") {
        // Reuses the current notification flag, so this overload never changes it.
        uploadPushToken(channel, pushToken, storeNo, mPushNotification)
    }

    /**
     * 保存推送设备接口
     */
    private fun saveOrUpdatePushToken() {
        try {
            if (mPushToken.isNotEmpty()) {
                val params = HashMap<String, Any?>()
                params["appId"] = getAppid(mProject)
                params["channel"] = mPushChannel
                params["token"] = mPushToken
                params["notification"] = mPushNotification
                params["loginName"] = GlobalVarUtils.loginName
                val observable = BaseLoader().getObservableRequest(
                    RpcService.getInstance().getmBaseServerUrl() + "notification/saveOrUpdateDevice.do",
                    params
                )
                // The request is fire-and-forget: success is ignored and errors are only printed.
                // The surrounding try also swallows failures that happen while the request is
                // being built.
                observable.subscribe({}, {
                    it.printStackTrace()
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 商户更新推送设备
     */
    private fun updatePushToken(storeNo: String? = "") {
        try {
            if (mPushToken.isNotEmpty()) {
                val params = HashMap<String, Any?>()
                // storeNo is sent only when non-empty, so the server receives no key at all
                // instead of a blank value.
                if (!storeNo.isNullOrEmpty()) params["storeNo"] = storeNo
                params["appId"] = getAppid(mProject)
                params["channel"] = mPushChannel
                params["token"] = mPushToken
                params["notification"] = mPushNotification
                params["loginName"] = GlobalVarUtils.loginName
                val observable = BaseLoader().getObservableRequest(
                    RpcService.getInstance().getmBaseServerUrl() + "notification/updateDevice.do",
                    params
                )
                observable.subscribe({}, {
                    it.printStackTrace()
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 注销Token
     */
    private fun clearPushToken(pushToken: String) {
        try {
            // Checks the login state again, so calls made while logged out do nothing.
            if (pushToken.isNotEmpty() && LoginLoader.getInstance().isLogin) {
                val params = HashMap<String, Any?>()
                params["appId"] = getAppid(mProject)
                params["token"] = pushToken
                params["loginName"] = GlobalVarUtils.loginName
                val observable = BaseLoader().getObservableRequest(
                    RpcService.getInstance().getmBaseServerUrl() + "notification/logout.do",
                    params
                )
                observable.subscribe({}, {
                    it.printStackTrace()
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val urlString = request.url.toString()
        // This runs before chain.proceed, so the push logout finishes before the operator logout
        // request is sent.
        checkPushLoginOut(urlString)
        val originalResponse = chain.proceed(request)
        // Only HTTP 200 responses update local state. Each handler checks its own URL substring
        // and ignores other requests.
        if (originalResponse.code == 200) {
            val url = originalResponse.request.url.toString()
            val bodySource = originalResponse.body
            if (DEBUG) Log.d(TAG, "intercept--url:$url,result:$bodySource")
            bodySource?.let {
                saveLoginStatue(url, it)
                loginOut(url, it)
                saveUserInfo(url, it)
                updateUserInfo(url, request, it)
                if (RpcService.getmProject() == RpcService.Project.TO_MERCHANT || RpcService.getmProject() == RpcService.Project.TO_MERCHANT_POS) {
                    updateMerchantInfo(url, it)
                }
            }
        }
        return originalResponse
    }

    /**
     * 注销推送登录
     */
    private fun checkPushLoginOut(url: String) {
        try {
            // The push logout goes to notification/logout.do. That path does not contain the
            // watched substring, so the call does not trigger this branch again.
            if (url.contains("operator/login/logout.do")) {
                //注销登陆时注销推送
                val params = HashMap<String, Any?>()
                params["appId"] = getAppid(mProject)
                params["loginName"] = GlobalVarUtils.loginName
                if (mPushToken.isNotEmpty()) {
                    params["token"] = mPushToken
                }
                val requestBody = RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                    , Gson().toJson(params)
                )
                val request = Request.Builder()
                    .url(RpcService.getInstance().getmBaseServerUrl() + "notification/logout.do")
                    .post(requestBody)
                    .build()
                // This is a blocking call on the thread running the intercepted request. Any
                // failure, including a missing body, is dropped by the empty catch.
                val response = RetrofitManager.okHttp.newCall(request).execute()
                val bodyString = response.body!!.string()
                Log.d("push", "logout:$bodyString")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 登录成功后保存用户信息和登录token等数据
     */
    private fun saveLoginStatue(url: String, bodySource: ResponseBody) {
        // Every successful response from one of these login or registration paths is treated as a
        // new session.
        val loginUrls = arrayOf(
            "operator/login/password.do",
            "operator/login/authLogin.do",
            "operator/register/bind.do",
            "operator/register/active/bind.do",
            "operator/register/password/auth/bind.do",
            "operator/register/register.do",
            "operator/login/smsLogin.do"
        )
        for (loginUrl in loginUrls) {
            if (url.contains(loginUrl)) {
                val bodyString = jsonToString(bodySource)
                // A body that is not JSON or lacks "rspCd" yields an empty code and is treated as
                // a failure.
                val code = try {
                    JSONObject(bodyString).optString("rspCd")
                } catch (e: JSONException) {
                    ""
                }
                if (DEBUG) Log.d(TAG, "saveLoginStatue---code:$code,bodyString:$bodyString")
                if (code == "00000") {
                    // The "data" object is parsed into LoginBean and handed to LoginLoader.
                    val loginBean: LoginBean =
                        Gson().fromJson(JSONObject(bodyString).getString("data"), LoginBean::class.java)
                    if (DEBUG) Log.d(TAG, "saveLoginStatue---loginBean:$loginBean")
                    LoginLoader.getInstance().saveLoginBean(loginBean)
                    // Re-sends a token that was set before this login. Because the token matches
                    // the stored one, the clear step in uploadPushToken is skipped. The upload
                    // posts only if LoginLoader reports a login at that point.
                    if (mPushToken.isNotEmpty() && mPushChannel.isNotEmpty()) {
                        uploadPushToken(mPushChannel, mPushToken, mPushStoreNo)
                    }
                }
            }
        }
    }

    /**
     * 注销或修改密码成功后清空数据
     */
    private fun loginOut(url: String, bodySource: ResponseBody) {
        // Both a logout and a password change end the local session, but only when rspCd is
        // "00000".
        if (url.contains("operator/login/logout.do") || url.contains("operator/password/update.do")) {
            val bodyString = jsonToString(bodySource)
            val code = JSONObject(bodyString).getString("rspCd")
            if (DEBUG) Log.d(TAG, "loginOut---code:$code,bodyString:$bodyString")
            if (code == "00000") {
                LoginLoader.getInstance().clearLoginBean()
            }
        }
    }

    /**
     * 获取到用户信息后保存到全局对象
     */
    private fun saveUserInfo(url: String, bodySource: ResponseBody) {
        if (url.contains("operator/info/get.do")) {
            val bodyString = jsonToString(bodySource)
            val code = JSONObject(bodyString).getString("rspCd")
            if (code == "00000") {
                // The raw "data" JSON string is stored as-is. GlobalVarUtils exposes it as
                // userInfo.
                val userInfoJson = JSONObject(bodyString).getString("data")
                if (DEBUG) Log.d(TAG, "saveUserInfo----code:$code,userInfoJson:$userInfoJson")
                GlobalVarUtils.userBean = userInfoJson
                if (DEBUG) Log.d(TAG, "saveUserInfo----code:$code,userInfo:${GlobalVarUtils.userInfo}")
            }
        }
    }

    /**
     * 修改用户信息后更新到本地：
     * 暂时只修改：头像地址、昵称、性别、生日、邮箱、手机号等参数
     */
    private fun updateUserInfo(url: String, request: Request, bodySource: ResponseBody) {
        if (url.contains("operator/info/modify.do")) {
            val bodyString = jsonToString(bodySource)
            val code = JSONObject(bodyString).getString("rspCd")
            if (code == "00000") {
                val userInfo = GlobalVarUtils.userInfo
                if (DEBUG) Log.d(TAG, "updateUserInfo----before:$userInfo")
                val buffer = Buffer()
                // The fields come from the request body, not the response. The body is serialized
                // into a buffer and parsed as a JSON object map.
                request.body!!.writeTo(buffer)
                val params: Map<String, Any>? =
                    Gson().fromJson(buffer.readUtf8() ?: "", object : TypeToken<Map<String, Any>>() {}.type)
                if (params != null) {
                    if (params.containsKey("birthday")) {
                        userInfo.birthday = params["birthday"].toString()
                    }
                    if (params.containsKey("gender")) {
                        userInfo.gender = params["gender"].toString()
                    }
                    if (params.containsKey("nickname")) {
                        // The request key "nickname" maps to the nickName property.
                        userInfo.nickName = params["nickname"].toString()
                    }
                    if (params.containsKey("headURL")) {
                        userInfo.headURL = params["headURL"].toString()
                    }
                    if (params.containsKey("mobile")) {
                        userInfo.mobile = params["mobile"].toString()
                    }
                    if (params.containsKey("email")) {
                        userInfo.email = params["email"].toString()
                    }
                }
                // The updated object is serialized back into userBean, so readers of
                // GlobalVarUtils see the edited fields.
                val userInfoJson = Gson().toJson(userInfo)
                GlobalVarUtils.userBean = userInfoJson
                if (DEBUG) Log.d(TAG, "updateUserInfo----after:${GlobalVarUtils.userInfo}")
            }
        }
    }

    /**
     * 如果是商户端，查询商户详情成功后记录商户编号
     */
    private fun updateMerchantInfo(url: String, bodySource: ResponseBody) {
        if (url.contains("superapp/mer/query/merchant/detailByOperatorNo.do")) {
            val bodyString = jsonToString(bodySource)
            val code = JSONObject(bodyString).getString("rspCd")
            if (code == "00000") {
                val bodyString = jsonToString(bodySource)
                val code = JSONObject(bodyString).getString("rspCd")
                if (DEBUG) Log.d(TAG, "updateMerchantInfo---code:$code,bodyString:$bodyString")
                if (code == "00000") {
                    // Only "data.merchantNo" is kept. A missing data object or key throws from
                    // getJSONObject or getString.
                    val merchantNo = JSONObject(bodyString).getJSONObject("data").getString("merchantNo")
                    GlobalVarUtils.merchantNo = merchantNo
                    if (DEBUG) Log.d(TAG, "updateMerchantInfo:${GlobalVarUtils.merchantNo}")
                }
            }
        }
    }

    /**
     * 解码并拷贝数据为String类型
     */
    private fun jsonToString(bodySource: ResponseBody): String {
        val source = bodySource.source()
        // Asks the source to load the whole body into its buffer so the full text can be copied.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer()
        //获取content的编码
        var charset = Charset.forName("UTF-8")
        //解析response content
        val contentType: MediaType? =
            bodySource.contentType()
        if (contentType != null) {
            // A charset in the Content-Type header wins. Without one, or with no header, UTF-8 is
            // used.
            charset = contentType.charset(Charset.forName("UTF-8"))
        }
        //拷贝一份返回结果(不影响当前接口调用)
        return buffer.clone().readString(charset)
    }

    // 获取请求appid
    private fun getAppid(project: RpcService.Project) = when (project) {
        RpcService.Project.TO_DELIVERYMAN -> "Delivery"
        RpcService.Project.TO_USER, RpcService.Project.QUANERA -> "SuperApp"
        RpcService.Project.TO_MERCHANT, RpcService.Project.TO_MERCHANT_POS -> "SuperMerchant"
        RpcService.Project.GO_NOW_DRIVER -> TODO()
        RpcService.Project.SHOP_MERCHANT -> "TinhNowMerchant"
        else -> ""
    }
}
