/*
 * An OkHttp interceptor that watches responses from login, logout, profile and merchant endpoints,
 * copies their results into local state through LoginLoader and GlobalVarUtils, and keeps the
 * device's push token registered with the notification service. intercept first calls
 * checkPushLoginOut on the outgoing URL. It then forwards the request and, for a 200 response,
 * hands the body to each handler in turn. Every handler matches the URL by substring and reads the
 * body through jsonToString, which reads a clone, so later handlers and the caller can still
 * consume it. Push token, channel and store number are kept in fields set by uploadPushToken and
 * sent again whenever a login succeeds.
 */
package com.chaos.rpc

import android.util.Log

import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.RpcService.Project
import com.chaos.rpc.bean.LoginBean
import com.chaos.rpc.bean.UserInfoBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.nio.charset.Charset
import java.util.Objects

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

/**
 * One instance holds the push registration state for the project passed in. mProject picks both
 * the appId sent to the notification endpoints and which registration endpoint is used.
 */
class LoginInterceptor2(project: Project) : Interceptor {

    private val TAG = "LoginInterceptor"

    private val DEBUG = true

    private var mProject = project
    /**
     * An empty string means no value has been recorded yet. Every sender checks isNotEmpty before
     * using these values.
     */
    private var mPushToken = ""
    private var mPushStoreNo = ""
    private var mPushChannel = ""

    fun uploadPushToken(channel: String, pushToken: String, storeNo: String? = "") {
        // The old token is unregistered only when both tokens are non-empty and differ. For
        // example, stored "a" and new "b" clears "a". A new "" clears nothing, but it still
        // overwrites mPushToken, so the registration calls below skip sending.
        if (pushToken.isNotEmpty() && mPushToken.isNotEmpty() && pushToken != mPushToken) {
            // 删除旧channelId
            if (LoginLoader.getInstance().isLogin()) {
                clearPushToken(mPushToken)
            }
        }
        mPushChannel = channel
        mPushToken = pushToken
        // A call without a store number keeps the previously stored one instead of erasing it.
        if (!storeNo.isNullOrEmpty()) {
            mPushStoreNo = storeNo
        }
        // While logged out, the values are only stored. saveLoginStatue sends them after the next
        // successful login.
        if (LoginLoader.getInstance().isLogin()) {
            if (mProject == Project.TO_MERCHANT || mProject == Project.TO_MERCHANT_POS) {
                updatePushToken(storeNo)
            } else {
                saveOrUpdatePushToken()
            }
        }
    }

    /**
     * storeNo is sent only when non-empty. The call is asynchronous, and its result is ignored
     * apart from printing errors.
     */
    private fun updatePushToken(storeNo: String? = "") {
        try {
            if (mPushToken.isNotEmpty()) {
                val params: MutableMap<String, String> = java.util.HashMap()
                if (!storeNo.isNullOrEmpty()) {
                    params["storeNo"] = storeNo
                }
                params["appId"] = getAppid(mProject)
                params["channel"] = mPushChannel
                params["token"] = mPushToken
                params["loginName"] = GlobalVarUtils.getLoginName()
                val loader = BaseLoader()
                // The empty success handler discards the response. Nothing in local state depends
                // on whether registration succeeded.
                loader.getObservableRequest(RpcService.getInstance().getmBaseServerUrl() + "notification/updateDevice.do", params).subscribe({ response -> }) { t -> t.printStackTrace() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveOrUpdatePushToken() {
        try {
            if (mPushToken.isNotEmpty()) {
                val params: MutableMap<String, String> = java.util.HashMap()
                params["appId"] = getAppid(mProject)
                params["channel"] = mPushChannel
                params["token"] = mPushToken
                params["loginName"] = GlobalVarUtils.getLoginName()
                val loader = BaseLoader()
                loader.getObservableRequest(RpcService.getInstance().getmBaseServerUrl() + "notification/saveOrUpdateDevice.do", params).subscribe({ response -> }) {
                    t -> t.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearPushToken(token: String) {
        try {
            // The login state is checked again here, so a call made while logged out sends
            // nothing.
            if (token.isNotEmpty() && LoginLoader.getInstance().isLogin()) {
                val params: MutableMap<String, String?> = java.util.HashMap()
                params["appId"] = getAppid(mProject)
                params["token"] = token
                params["loginName"] = GlobalVarUtils.getLoginName()
                val loader = BaseLoader()
                loader.getObservableRequest(RpcService.getInstance().getmBaseServerUrl() + "notification/logout.do", params).subscribe({ response -> }) { t -> t.printStackTrace() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val url: String = request.url.toString()
        // This runs before chain.proceed, so the notification logout call completes before the
        // logout request itself is sent.
        checkPushLoginOut(url)
        val response: Response = chain.proceed(request)
        //请求没有正常结束的，不再进行拦截
        if (response.code != 200) {
            return response
        }
        val requestUrl: String = response.request.url.toString()
        val body: ResponseBody? = response.body
        if (DEBUG) {
            Log.d(TAG, "intercept--url:$requestUrl,result:$body")
        }
        if (body != null) {
            // Each handler checks the URL itself, so calling all of them is harmless.
            // saveLoginStatue runs first, so login data is stored before any profile handling.
            saveLoginStatue(requestUrl, body)
            loginOut(requestUrl, body)
            saveUserInfo(requestUrl, body)
            updateUserInfo(requestUrl, request, body)
            // This reads the project from RpcService, not from mProject.
            if (RpcService.getmProject() == Project.TO_MERCHANT || RpcService.getmProject() == Project.TO_MERCHANT_POS) {
                updateMerchantInfo(requestUrl, body)
            }
        }
        return response
    }

    /**
     * This uses a blocking execute on the shared client inside the interceptor thread. Any
     * exception is swallowed, so the real logout request is still sent. The token is included only
     * when one is known.
     */
    private fun checkPushLoginOut(url:String){
        if (url.contains("operator/login/logout.do")) {
            try {
                val params: MutableMap<String, String?> = java.util.HashMap()
                params["appId"] = getAppid(mProject)
                params["loginName"] = GlobalVarUtils.getLoginName()
                if (mPushToken.isNotEmpty()) {
                    params["token"] = mPushToken
                }
                val requestBody: RequestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(params))
                val request = Request.Builder().url(RpcService.getInstance().getmBaseServerUrl() + "notification/logout.do")
                        .post(requestBody).build()
                val okHttpClient: OkHttpClient = RetrofitManager.getOkHttp()
                val response1: Response = okHttpClient.newCall(request).execute()
                val body: ResponseBody = Objects.requireNonNull(response1.body)!!
                // body.string() reads the whole response and closes it.
                Log.d("push", "logout:${body.string()}")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 保存登录相关参数
     */
    private fun saveLoginStatue(url: String, body: ResponseBody) {
        // These are matched as substrings of the full URL, so query strings or host prefixes do
        // not prevent a match.
        val loginUrls: Array<String> = arrayOf(
                "operator/login/password.do",
                "operator/login/authLogin.do",
                "operator/register/bind.do",
                "operator/register/active/bind.do",
                "operator/register/password/auth/bind.do",
                "operator/register/register.do",
                "operator/login/smsLogin.do")
        for (loginUrl in loginUrls) {
            if (url.contains(loginUrl)) {
                val bodyString = jsonToString(body)
                // A body that is not JSON or lacks rspCd yields an empty code and is treated as a
                // failure.
                val code: String = try {
                    JSONObject(bodyString).optString("rspCd")
                } catch (e: JSONException) {
                    ""
                }
                if (DEBUG) {
                    Log.d(TAG, "saveLoginStatue---code:$code")
                }
                // The body must carry a "data" object here. getString throws a JSONException
                // otherwise, and that exception leaves intercept.
                if (code == "00000") {
                    //保存登录数据到本地
                    val loginBean: LoginBean = Gson().fromJson(JSONObject(bodyString).getString("data"), LoginBean::class.java)
                    val loginLoader: LoginLoader = LoginLoader.getInstance()
                    loginLoader.saveLoginBean(loginBean)
                    // Resending the stored token after login ties the push registration to the
                    // newly logged-in user. It is sent only once both the token and the channel
                    // are known.
                    if (mPushToken.isNotEmpty()) {
                        if (mPushChannel.isNotEmpty()) {
                            uploadPushToken(mPushChannel, mPushToken,mPushStoreNo)
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除登录相關資訊
     */
    private fun loginOut(url: String, body: ResponseBody) {
        // A successful password update clears the stored login exactly as a logout does.
        if (url.contains("operator/login/logout.do") || url.contains("operator/password/update.do")) {
            val bodyString: String = jsonToString(body)
            // Unlike saveLoginStatue, this uses getString, so a body without rspCd throws instead
            // of being treated as a failure.
            val code: String = JSONObject(bodyString).getString("rspCd")
            if (DEBUG) {
                Log.d(TAG, "loginOut---code:$code,bodyString:$bodyString")
            }
            if (code == "00000") {
                //删除保留在本地的登录数据
                val loginLoader = LoginLoader.getInstance()
                loginLoader.clearLoginBean()
            }
        }
    }

    /**
     * 保存用户信息
     */
    private fun saveUserInfo(url: String, body: ResponseBody) {
        if (url.contains("operator/info/get.do")) {
            val bodyString: String = jsonToString(body)
            val code: String = JSONObject(bodyString).getString("rspCd")
            if (code == "00000") {
                val userInfoJson: String = JSONObject(bodyString).getString("data")
                if (DEBUG) {
                    Log.d(TAG, "saveUserInfo----code:$code,userInfoJson:$userInfoJson")
                }
                // The "data" object is stored as a raw JSON string. GlobalVarUtils.getUserInfo is
                // what turns it back into a bean.
                GlobalVarUtils.setUserBean(userInfoJson)
                if (DEBUG) {
                    Log.d(TAG, "saveUserInfo----code:$code,userInfo:${GlobalVarUtils.getUserInfo()}")
                }
            }
        }
    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo(url: String, request: Request, body: ResponseBody) {
        if (url.contains("operator/info/modify.do")) {
            val bodyString: String = jsonToString(body)
            val code: String = JSONObject(bodyString).getString("rspCd")
            if (code == "00000") {
                val userInfoBean: UserInfoBean = GlobalVarUtils.getUserInfo()
                if (DEBUG) {
                    Log.d(TAG, "updateUserInfo----before:$userInfoBean")
                }
                // The fields just changed are taken from the request the client sent, not from the
                // response. request.body must be non-null here.
                val buffer = Buffer()
                request.body!!.writeTo(buffer)
                val changedInfo: String = buffer.readUtf8() ?: ""
                // Gson maps JSON numbers in an untyped map to Double, so a request of {"gender":1}
                // stores gender as "1.0". The result is null for an empty body.
                val changedMap: Map<String, Any>? = Gson().fromJson(changedInfo, object : TypeToken<Map<String, Any>>() {}.type)
                // With no parsed map, the bean is written back unchanged.
                if (changedMap != null) {
                    if (changedMap.containsKey("birthday")) {
                        userInfoBean.birthday = changedMap["birthday"].toString()
                    }
                    if (changedMap.containsKey("gender")) {
                        userInfoBean.gender = changedMap["gender"].toString()
                    }
                    if (changedMap.containsKey("nickname")) {
                        userInfoBean.nickName = changedMap["nickname"].toString()
                    }
                    if (changedMap.containsKey("headURL")) {
                        userInfoBean.headURL = changedMap["headURL"].toString()
                    }
                    if (changedMap.containsKey("mobile")) {
                        userInfoBean.mobile = changedMap["mobile"].toString()
                    }
                    if (changedMap.containsKey("email")) {
                        userInfoBean.email = changedMap["email"].toString()
                    }
                }
                // The whole bean is re-serialized and stored, so fields absent from the request
                // keep their previous values.
                GlobalVarUtils.setUserBean(Gson().toJson(userInfoBean))
                if (DEBUG) {
                    Log.d(TAG, "updateUserInfo----after:${GlobalVarUtils.getUserInfo()}")
                }
            }
        }
    }

    /**
     * 更新商戶信息
     */
    private fun updateMerchantInfo(url: String, body: ResponseBody) {
        if (url.contains("superapp/mer/query/merchant/detailByOperatorNo.do")) {
            val bodyString: String = jsonToString(body)
            val code: String = JSONObject(bodyString).getString("rspCd")
            if (code == "00000") {
                // Reading the body a second time works because jsonToString never consumes the
                // underlying buffer.
                val bodyString: String = jsonToString(body)
                val code: String = JSONObject(bodyString).getString("rspCd")
                if (DEBUG) {
                    Log.d(TAG, "updateMerchantInfo---code:$code,bodyString:$bodyString")
                }
                if (code == "00000") {
                    // Only data.merchantNo is kept. A missing "data" object or merchantNo throws.
                    GlobalVarUtils.setMerchantNo(JSONObject(bodyString).getJSONObject("data").getString("merchantNo"))
                    if (DEBUG) {
                        Log.d(TAG, "updateMerchantInfo:${GlobalVarUtils.getMerchantNo()}")
                    }
                }
            }
        }
    }

    /**
     * @describe responseBody转换为json字符串
     *
     */
    private fun jsonToString(body: ResponseBody): String {
        val source = body.source()
        // Requesting Int.MAX_VALUE bytes makes the source load the full body into its buffer
        // before it is read.
        source.request(Int.MAX_VALUE.toLong()) // Buffer the entire body.
        val buffer = source.buffer()
        val contentType: MediaType? = body.contentType()
        // UTF-8 is used when there is no content type, or when the type has no charset parameter.
        // For example, "application/json" reads as UTF-8, while "text/plain; charset=ISO-8859-1"
        // reads as Latin-1.
        val charset: Charset? = if (contentType != null) {
            contentType.charset(Charset.forName("UTF-8"))
        } else {
            Charset.forName("UTF-8")
        }
        // Reading from a clone leaves the buffered bytes in place for the app's own consumer and
        // for the other handlers.
        return buffer.clone().readString(charset!!)
    }

    /**
     * Merchant and POS projects share one appId, and QUANERA shares TO_USER's. Any project not
     * listed gets an empty appId.
     */
    private fun getAppid(project: Project): String {
        var appId = ""
        when (project) {
            Project.TO_USER -> appId = "SuperApp"
            Project.TO_MERCHANT -> appId = "SuperMerchant"
            Project.TO_MERCHANT_POS -> appId = "SuperMerchant"
            Project.TO_DELIVERYMAN -> appId = "Delivery"
            Project.SHOP_MERCHANT -> appId = "TinhNowMerchant"
            Project.GO_NOW_DRIVER -> TODO()
            Project.QUANERA -> appId = "SuperApp"
            else -> appId = ""
        }
        return appId
    }


}
