/*
 * Signs each outgoing OkHttp request. It reads the body as a JSON map, adds a fresh requestTm
 * value and signs that map with PostSignUtils using the md5 sign type. It then attaches the
 * signature together with client, language and version headers before passing the request on. The
 * Accept-Language value comes from mLang, which changeLang can replace between requests.
 */
package com.lk.push.network

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lk.push.Lang
import com.lk.push.util.PostSignType
import com.lk.push.util.PostSignUtils
import java.io.IOException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class SignInterceptor(private var mAppId: String, private var mAppVersion: String, lang: Lang? = Lang.EN_US) : Interceptor {
    /**
     * Holds the Accept-Language header value, set at construction and replaced by changeLang.
     */
    private var mLang = changeLangToService(lang)
    private var DATE_FORMAT_yyyymmddhhmmss = "yyyyMMddHHmmss"
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val buffer = Buffer()
        // Stays null when the request has no body, so the signature then covers only requestTm.
        var map: Map<String, Any?>? = null
        request.body?.let { requestBody ->
            var params = ""
            if (requestBody is MultipartBody) {
                // Only the first part of a multipart body is read and parsed as JSON; any other
                // parts are left out of the signature.
                val createBody = requestBody.part(0).body
                // writeTo copies the body into the local buffer; the original body is still
                // forwarded unchanged by the method call below.
                createBody.writeTo(buffer)
                params = buffer.readUtf8()
                map = Gson().fromJson<Map<String, Any?>>(params, object : TypeToken<Map<String, Any?>>() {}.type)
                Log.d("intercept", "MultipartBody---params:$params")
            } else {
                requestBody.writeTo(buffer)
                params = buffer.readUtf8()
                // Gson returns null for empty text, so a blank body also leaves map null, while
                // text that is not JSON makes fromJson throw out of intercept.
                map = Gson().fromJson<Map<String, Any?>>(params, object : TypeToken<Map<String, Any?>>() {}.type)
            }
        }

        // nextInt(9999) yields 0 to 9998, padded to four digits, so 7 becomes 0007.
        val uuid = String.format("%04d", SecureRandom().nextInt(9999))
        val requestTime: Long = System.currentTimeMillis()
        val formats = SimpleDateFormat(DATE_FORMAT_yyyymmddhhmmss)
        val lt = Date(requestTime)
        // Fourteen digits of local time followed by the four random digits give an 18-character
        // requestTm.
        val requestTm: String = formats.format(lt) + uuid
        // requestTm is added only to the map being signed; the request body itself is sent as it
        // was.
        val signMap = (map ?: HashMap<String, Any?>()) as MutableMap<String, Any?>
        signMap["requestTm"] = requestTm
        val clientInfo = "SampleApp/$mAppVersion (Android)"
        val builder = request.newBuilder()
                .header("User-Agent", clientInfo)
                .header("requestTm", requestTm)
                .header("termTyp", "ANDROID")
                .header("signVer", "1.0")
                .header("appid", mAppId)
                .header("sign", PostSignUtils.getSignResult(PostSignType.md5, "SIGN_KEY_PLACEHOLDER", signMap))
                .header("Accept-Language", mLang)
                .header("appVersion", mAppVersion)
                .method(request.method, request.body)

        val oldHttpUrl: HttpUrl? = request.url
        // Rebuilds the URL from its own scheme, host and port, so the request still goes to the
        // same address.
        val resetUrl = request.url.newBuilder()
                .scheme(oldHttpUrl!!.scheme)
                .host(oldHttpUrl.host)
                .port(oldHttpUrl.port)
                .build()
        return chain.proceed(builder.url(resetUrl).build())
    }

    /**
     * Null, or any language other than ZH_CN and KM_KH, maps to en-US.
     */
    private fun changeLangToService(lang: Lang? = Lang.EN_US): String {
        return when (lang) {
            Lang.ZH_CN -> "zh-CN"
            Lang.KM_KH -> "km-KH"
            else -> "en-US"
        }
    }

    /**
     * Only requests intercepted after this call carry the new language.
     */
    fun changeLang(lang: Lang? = Lang.EN_US) {
        mLang = changeLangToService(lang)
    }
}
