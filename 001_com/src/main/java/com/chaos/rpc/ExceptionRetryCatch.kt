/*
 * Turns errors from an RxJava stream into retry decisions for retryWhen. A CustException with
 * certain codes triggers a blocking OkHttp token refresh and a resubscribe. Codes in the
 * interceptor list, and a few fixed codes, are reported to the ExceptionCallBack and end the retry
 * without an error; anything else is passed on as an error. There are two refresh paths: one posts
 * to the main server's refresh endpoint, and the other exchanges the main access token for a
 * second token at the coolCash base URL, refreshing the main token first when that server answers
 * O1001. New tokens go into GlobalVarUtils, and the last refresh times, kept through the
 * Preference delegate, let the retry paths skip a refresh made within 5 or 3 seconds.
 */
package com.chaos.rpc

import android.util.Log

import com.chaos.net_utils.net.RetrofitManager
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.bean.RefreshTokenBean
import com.chaos.rpc.bean.ViPayTokenBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.rpc.utils.Preference
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap
import java.util.Objects
import java.util.regex.Pattern

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

class ExceptionRetryCatch : Function<Observable<Throwable>, Observable<*>> {
    /**
     * Receives every CustException that reaches a final outcome, both the handled ones that end
     * the retry quietly and the ones passed on as errors; when it is null nothing is reported.
     */
    var mExceptionCallBack: ExceptionCallBack? = null
    /**
     * Extra codes that catchCommonsException treats as handled; when it is null only the fixed
     * codes count.
     */
    var mErrorInterceptorCodeList: List<String>? = null
    /**
     * Time in ms of the last main-token refresh. A refresh runs only after more than 5000 ms, so
     * an O2051 error 2000 ms after a refresh just resubscribes with the token already fetched.
     */
    var updateTime by Preference("updateTime", 0L)
    /**
     * The same for the coolCash token, with a 3000 ms window; it is stamped only when the exchange
     * returns a non-null bean.
     */
    var updateTimeCoolCash by Preference("updateTimeCoolCash", 0L)

    fun setExceptionCallBack(callBack: ExceptionCallBack) {
        this.mExceptionCallBack = callBack
    }

    fun setExceptionInterceptorCodeList(codeList: List<String>) {
        this.mErrorInterceptorCodeList = codeList
    }

    interface ExceptionCallBack {
        fun onException(bean: CustException)
    }


    @Throws(Exception::class)
    override fun apply(observable: Observable<Throwable>): Observable<*> {
        // This is a retryWhen handler: each value emitted by the returned observable resubscribes
        // the source, onComplete stops without an error, and onError passes the error downstream.
        // (subscribed at once: a failure handed on before the handler subscribes would be lost)
        return observable
            .observeOn(Schedulers.io())
            .flatMap { bean ->
                if (bean is CustException) {
                    // G1017, G1083, G1085 and G1086 go to the coolCash exchange and O2051 to the
                    // main refresh; each of these emits one value when it succeeds, which triggers
                    // the retry.
                    when (bean.code) {
                        "G1017" -> createSessionObservableCoolCash()
                        "G1083" -> createSessionObservableCoolCash()
                        "G1085" -> createSessionObservableCoolCash()
                        "G1086" -> createSessionObservableCoolCash()
                        "O2051" -> createSessionObservable()
                        else -> catchException(bean, mExceptionCallBack)
                    }
                } else {
                    // An error that is not a CustException is re-emitted unchanged, so retryWhen
                    // ends with that same error.
                    Observable.error<Throwable>(bean)
                }
            }
    }

    /**
     * 更新toke
     */
    private fun createSessionObservable(): Observable<String> {
        // A new observable is built for each error and run on Schedulers.single(), so refreshes
        // from different streams run one at a time and each time check sees the previous stamp.
        return Observable.create(ObservableOnSubscribe<String> { subscriber ->
            try {
                if (!subscriber.isDisposed) {
                    if (System.currentTimeMillis() - updateTime > 5000) {
                        val bean = updateToken()
                        // updateTime is stamped only after the request succeeds, so a failed
                        // refresh leaves the next error free to try again.
                        GlobalVarUtils.accessToken = bean.accessToken
                        mTokenRefreshCallBack?.refreshDone()
                        updateTime = System.currentTimeMillis()
                    }

                    // This value is emitted even when the refresh was skipped inside the window,
                    // so the source retries with the token another stream just stored.
                    subscriber.onNext("updated")
                    subscriber.onComplete()
                }
            } catch (e: Exception) {
                try {
                    // CustException failures are checked against the handled codes; any other
                    // exception is passed on through onError.
                    if (!subscriber.isDisposed && e is CustException) {
                        // A refresh that fails with a handled code, for example O2052, completes
                        // the retry stream after the callback has been told.
                        if (catchCommonsException(e, mExceptionCallBack)) {
                            subscriber.onComplete()
                        } else {
                            mExceptionCallBack?.onException(e)
                            subscriber.onError(e)
                        }
                    } else if (!subscriber.isDisposed) {
                        subscriber.onError(e)
                    }
                } catch (e2: Exception) {
                    subscriber.onError(e2)
                }

            }
        }).subscribeOn(Schedulers.single())
    }

    /**
     * cool cash token
     */
    private fun createSessionObservableCoolCash(): Observable<String> {
        return Observable.create(ObservableOnSubscribe<String> { subscriber ->
            try {
                if (!subscriber.isDisposed) {
                    if (System.currentTimeMillis() - updateTimeCoolCash > 3000) {
                        val bean = updateTokenCoolCash()
                        // A null bean leaves the tokens and the stamp unchanged, yet the value
                        // below is still emitted and the source retries.
                        if(bean!=null){
                            GlobalVarUtils.accessTokenViPay = bean.sessionKey
                            GlobalVarUtils.refreshTokenViPay = bean.mobileToken
                            updateTimeCoolCash = System.currentTimeMillis()
                        }
                    }

                    subscriber.onNext("updated")
                    subscriber.onComplete()
                }
            } catch (e: Exception) {
                try {
                    if (!subscriber.isDisposed && e is CustException) {
                        if (catchCommonsException(e, mExceptionCallBack)) {
                            subscriber.onComplete()
                        } else {
                            mExceptionCallBack?.onException(e)
                            subscriber.onError(e)
                        }
                    } else if (!subscriber.isDisposed) {
                        subscriber.onError(e)
                    }
                } catch (e2: Exception) {
                    subscriber.onError(e2)
                }

            }
        }).subscribeOn(Schedulers.single())
    }

    /**
     * 重新更新token
     */
    @Throws(CustException::class, IOException::class, JSONException::class)
    fun updateTokenCommon() {
        // Refreshes without the 5000 ms check but still stamps updateTime, so retry paths inside
        // the window skip their own refresh.
        val bean = updateToken()
        Log.d("updateTokenCommon", "updateTokenCommon:$bean")

        GlobalVarUtils.accessToken = bean.accessToken
        mTokenRefreshCallBack?.refreshDone()
        updateTime = System.currentTimeMillis()
    }

    /**
     * 重新更新token
     */
    @Throws(CustException::class, IOException::class, JSONException::class)
    private fun updateToken(): RefreshTokenBean {
        // refresh() is called before the request, even when the request later fails; only the
        // callers call refreshDone, and only after success.
        mTokenRefreshCallBack?.refresh()
        val map = HashMap<String, Any?>()
        map["refreshToken"] = GlobalVarUtils.refreshToken
        map["loginName"] = GlobalVarUtils.loginName
        map["deviceInfo"] = setDevicecInfo()

        val risk_token = RpcService.getInstance().getWatchManToken()

        // riskToken is added only when it is non-null and non-empty.
        if (risk_token != null && risk_token.isNotEmpty()) {
            map["riskToken"] = risk_token
        }

        // 序列化成字符串
        val json = Gson().toJson(map)

        //得到请求体
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)

        //3构建请求
        val request = Request.Builder()
            .url(RpcService.getInstance().getmBaseServerUrl() + "authcenter/token/refresh.do")
            .post(body)
            .build()

        //4.执行请求，得到回执
        val call = RetrofitManager.getOkHttp().newCall(request)
        val responseBody = Objects.requireNonNull(call.execute().body)
        val resStr = responseBody!!.string()
        // The reply is JSON. Any rspCd other than 00000 becomes a CustException carrying rspCd and
        // rspInf, and a missing rspCd key raises JSONException instead.
        val rspCd = JSONObject(resStr.toString()).get("rspCd").toString()
        if (rspCd != "00000") {
            val rspInf = JSONObject(resStr.toString()).get("rspInf").toString()
            throw CustException(rspCd, rspInf)
        }


        // data holds a JSON string inside the reply, which Gson then maps onto RefreshTokenBean.
        return Gson().fromJson(JSONObject(resStr).getString("data"), RefreshTokenBean::class.java)
    }

    /**
     * 重新更新token
     */
    @Throws(CustException::class, IOException::class, JSONException::class)
    private fun updateTokenCoolCash(): ViPayTokenBean? {
        val map = HashMap<String, Any?>()
        map["bizType"] = 12
        // The current main accessToken is sent as token, so this exchange depends on the main
        // session.
        map["token"] = GlobalVarUtils.accessToken
        if (GlobalVarUtils.loginName != ""){
            map["loginName"] = GlobalVarUtils.loginName
        }
        try {
            // Strips every + from loginName, for example +85512 becomes 85512.
            if (map.containsKey("loginName")) {map["loginName"] = map["loginName"].toString().replace("+","") }
            if (map.containsKey("mobile")) {map["mobile"] = map["mobile"].toString().replace("+","") }
        }catch (e:Exception){}
        // The coolCash base URL is sent in the body as lkRequestBaseUrl as well as being used for
        // the request URL.
        map["lkRequestBaseUrl"] = GlobalVarUtils.coolCashBaseUrl


        // 序列化成字符串
        val json = Gson().toJson(map)

        //得到请求体
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)

        //3构建请求
        val request = Request.Builder()
            .url(GlobalVarUtils.coolCashBaseUrl + "login/exchangeToken.do")
            .post(body)
            .build()

        //4.执行请求，得到回执
        val call = RetrofitManager.getOkHttp().newCall(request)
        val responseBody = Objects.requireNonNull(call.execute().body)
        val resStr = responseBody!!.string()
        val rspCd = JSONObject(resStr.toString()).get("rspCd").toString()
        if (rspCd != "00000") {
            // O1001 refreshes the main token the same way createSessionObservable does, then
            // repeats the exchange with the new token through a recursive call; any other failure
            // code is thrown.
            if (rspCd == "O1001"){// 刷新主 token 后重新兑换
                val bean = updateToken()
                GlobalVarUtils.accessToken = bean.accessToken
                mTokenRefreshCallBack?.refreshDone()
                updateTime = System.currentTimeMillis()
                return updateTokenCoolCash()
            }else{
                val rspInf = JSONObject(resStr.toString()).get("rspInf").toString()
                throw CustException(rspCd, rspInf)
            }

        }


        return Gson().fromJson(JSONObject(resStr).getString("data"), ViPayTokenBean::class.java)
    }


    /**
     * 设备信息
     */
    fun setDevicecInfo(): String {
        // Returns a JSON string, so in the refresh body deviceInfo is a string value, not a nested
        // object.
        return Gson().toJson(RpcService.mDeviceInfo)
    }

    /**
     * Each character from U+4E00 to U+9FA5 is URL-encoded first, and then the whole string is
     * encoded again, so those characters' % signs come back as %25 in the result.
     */
    @Throws(UnsupportedEncodingException::class)
    fun covert(string: String): String {
        var string = string
        val p = Pattern.compile( "[\\u4e00-\\u9fa5]")
        val m = p.matcher( string)
        while (m.find()) {
            val count = m.groupCount()
            // groupCount() is 0 for this pattern, so the loop runs once per match with group 0,
            // the matched character.
            for (i in 0..count) {
                val zh = m.group(i)
                string = string.replace(zh,URLEncoder.encode(zh, "utf-8"))
            }

        }
        return   URLEncoder.encode(string, "utf-8")
    }

    /**
     * O2052 and O2053 are always handled, as are G1098 and any code in mErrorInterceptorCodeList.
     * A handled code is reported to callBack before true is returned; an unhandled one returns
     * false without a report, leaving that to the caller.
     */
    private fun catchCommonsException(bean: CustException, callBack: ExceptionCallBack?): Boolean {
        var isCatch = false
        if (null != mErrorInterceptorCodeList) {
            isCatch = mErrorInterceptorCodeList!!.contains(bean.code)
        }
        when (bean.code) {
            "O2052", "O2053" -> {
                callBack?.onException(bean)
                return true
            }

            else ->
                if (isCatch || bean.code == "G1098") {
                    callBack?.onException(bean)
                    return true
                } else {
                    return false
                }
        }
    }

    /**
     * Subscribes on the main thread, so callbacks for errors that need no refresh run there. A
     * handled code completes the retry stream; anything else is reported and then emitted as an
     * error.
     */
    private fun catchException(bean: CustException, callBack: ExceptionCallBack?): Observable<String> {
        return Observable.create(ObservableOnSubscribe<String> { subscriber ->
            try {
                if (!subscriber.isDisposed) {
                    if (catchCommonsException(bean, callBack)) {
                        Log.d("catchException", "onComplete:$bean")
                        subscriber.onComplete()
                    } else {
                        mExceptionCallBack?.onException(bean)
                        subscriber.onError(bean)
                    }
                }
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /**
         * Shared by all instances, so whichever instance refreshes the main token notifies the
         * same listener.
         */
        var mTokenRefreshCallBack: TokenRefreshCallBack? = null
    }

    /**
     * refresh() is called before each main-token request and refreshDone() after a successful one.
     */
    interface TokenRefreshCallBack {
        fun refresh()
        fun refreshDone()
    }

}
