/*
 * Prepares each request that passes through: it reads the body as a JSON map, signs it, stamps a
 * fixed set of headers and redirects the request to a base URL chosen from its path. intercept
 * parses the body into params and computes the md5 header from those untouched params plus the
 * refresh token. It then adds requestTm and deviceId before computing the sign header, so the two
 * signatures cover different field sets. The body sent is still the original one; the map changes
 * only feed the signatures. setLang and changeDeviceInfo change the values that later requests
 * use.
 */
package com.chaos.rpc

import android.util.Log
import com.chaos.rpc.constant.SignType
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.rpc.utils.SignUtils
import com.chaos.rpc.utils.ViPaySignUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Random
import java.util.regex.Pattern
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

class HeaderInterceptor(appNo: String, appId: String, projectName: String, channel: String,
                        appVersion: String, lang: String, deviceId: String, deviceInfo: String, oSVersion: String) : Interceptor {
    private var mProjectName: String = projectName
    private var mAppId: String = appId
    private var mAppNo: String = appNo
    private var mChannel: String = channel
    private var mAppVersion: String = appVersion
    private var mLang: String = lang
    private var mDeviceId: String = deviceId
    private var mOsVersion: String = oSVersion
    private var mDeviceInfo: String = deviceInfo

    private var DATE_FORMAT_yyyymmddhhmmss: String = "yyyyMMddHHmmss"
    private var mPhoneModel:String=""
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        var urlNew: HttpUrl?
        var buffer = Buffer()
        val body = original.body

        // Only the first multipart part is read, and its text must be a JSON object or Gson
        // throws; an empty body makes Gson return null, which falls through to the empty map
        // below.
        var params: MutableMap<String, Any?>? = if (body is MultipartBody) {
            body.part(0).body.writeTo(buffer)
            var paramterStr = buffer.readUtf8()
            val multipartParams = Gson().fromJson<MutableMap<String, Any?>>(paramterStr,
                object : TypeToken<Map<String, Any>>() { }.type)
            Log.d("intercept", "MultipartBody---params:" + paramterStr)
            multipartParams
        } else if (body != null) {
            body.writeTo(buffer)
            var paramterStr = buffer.readUtf8()
            Gson().fromJson<MutableMap<String, Any?>>(paramterStr,
                object : TypeToken<Map<String, Any>>() { }.type)
        } else {
            null
        }
        // A zero-padded random number in 0..9998: if nextInt(9999) gives 42, this is "0042", so
        // requestTm is the 14-digit timestamp followed by 0042, 18 characters in all.
        val DATE_FORMAT_MMdd = String.format("%04d", Random().nextInt(9999))
        val PAY_SYSTEM_CODE =
            SimpleDateFormat(DATE_FORMAT_yyyymmddhhmmss).format(Date(System.currentTimeMillis())) + DATE_FORMAT_MMdd
        if (params == null) {
            params = HashMap<String, Any?>()
        }

        var url = original.url.toUrl().toString()
        // tokenId and sessionKey both carry the same ViPay access token.
        var tokenId = GlobalVarUtils.accessTokenViPay
        var sessionKey = GlobalVarUtils.accessTokenViPay

        var refreshToken = GlobalVarUtils.refreshTokenViPay
        // The token exchange call is sent with blank tokens, so its md5 is also computed with an
        // empty refresh token.
        if (url.contains("login/exchangeToken.do")) {
            tokenId = ""
            sessionKey = ""
            refreshToken = ""
        }

        // This must run before requestTm and deviceId are added: md5 covers only the body fields
        // and the refresh token, while sign below also covers those two fields.
        val md5 = ViPaySignUtils.getSignMd5(params, refreshToken)

        params["requestTm"] = PAY_SYSTEM_CODE
        params["deviceId"] = mDeviceId
        val userAgent = "QUANERA/${mAppVersion} (Android)"
        // md5时header里的要加进参数里
        val request = original.newBuilder()
            .header("User-Agent", userAgent)
            .header("requestTm", PAY_SYSTEM_CODE)
            .header("termTyp", "ANDROID")
            .header("deviceId", mDeviceId)
            .header("phoneModel", getPhoneModel())
            .header("signVer", "1.0")
            .header(
                "sign", SignUtils.getSignResult(
                    SignType.md5,
                    "chaos",
                    params
                )
            )
            .header("Accept-Language", mLang)
            .header("appVersion", mAppVersion)
            .header("channel", mChannel)
            .header("appid", mAppId)
            .header("appNo", mAppNo)
            .header("projectName", mProjectName)
            .header("tokenId", tokenId)
            .header("sessionKey", sessionKey)
            .header("md5", md5)
            .header("osVersion", mOsVersion)
            .header("accessToken", GlobalVarUtils.accessToken)
            .method(original.method, original.body)

        // The body can choose its own host through lkRequestBaseUrl, but only if the value starts
        // with http, and a non-null RpcService.baseUrlOverride() still takes precedence over it.
        if (params.containsKey("lkRequestBaseUrl") && params.get("lkRequestBaseUrl").toString().startsWith("http")) {
            urlNew = (RpcService.baseUrlOverride() ?: params.get("lkRequestBaseUrl").toString()).toHttpUrlOrNull()
        } else if (url.contains("file-service/file/batch-upload.do")) {
            // 上传
            request.url(RpcService.getInstance().getmBaseFileServerUrl()+"file-service/file/batch-upload.do")
            // Uploads return here with a fixed file-server URL, skipping the host swap and the
            // pathSegments replacement below.
            return chain.proceed(request.build())
        } else if (url.startsWith("https://fileserver")) {
            urlNew = RpcService.getInstance().getmBaseFileServerUrl().toHttpUrlOrNull()


        } else if (url.contains("open_web/gateway.do")) {
            urlNew = RpcService.getInstance().getmBaseOpenWebServerUrl().toHttpUrlOrNull()


        } else {
            urlNew = RpcService.getInstance().getmBaseServerUrl().toHttpUrlOrNull()

        }

        // The path and query of the original URL are kept, and only scheme, host and port come
        // from urlNew; for example, /open_web/gateway.do keeps that path on the new host.
        var urlOld = original.url
        var urlNewBuild = urlOld.newBuilder()
            .scheme(urlNew!!.scheme)
            .host(urlNew.host)
            .port(urlNew.port)
            .build()
        try {
            if(url.contains("open_web/gateway.do")){
                // For gateway calls whose path starts with gateway_web and has more segments, that
                // first segment is dropped, so /gateway_web/open_web/gateway.do becomes
                // /open_web/gateway.do; if rebuilding throws, the plain host swap stays.
                if (urlNewBuild.pathSegments.size > 1 && urlNewBuild.pathSegments.get(0) == "gateway_web") {
                    urlNewBuild = urlOld.newBuilder()
                        .scheme(urlNew.scheme)
                        .host(urlNew.host)
                        .port(urlNew.port)
                        .removePathSegment(0)
                        .build()
                }
            }
        } catch (e: Exception){
            // keep the rebuilt URL if the path cannot be adjusted
        }


        request.url(urlNewBuild)
        // Replaces every gateway_web in the full URL text with the body's pathSegments value; this
        // runs after the segment drop above, so such gateway calls have already lost their leading
        // gateway_web.
        if (params.containsKey("pathSegments")) {
            val urlNew =urlNewBuild.toUrl().toString()
            Log.d("HeaderInterceptor", "urlNew---before:" + urlNew)

            request.url(urlNew.replace("gateway_web", params.get("pathSegments").toString()))
            Log.d("HeaderInterceptor", "urlNew---after:" + request)
        }
        return chain.proceed(request.build())
    }

    /**
     * Percent-encodes each ideograph in U+4E00 to U+9FA5 as UTF-8, so one such character becomes
     * three %XX triplets; the pattern has no groups, so only group 0 is encoded.
     */
    private fun covert(str: String): String {
        var str = str
        val pattern = Pattern.compile("[\\u4e00-\\u9fa5]")
        val matcher = pattern.matcher(str)

        while (matcher.find()) {
            var i = 0
            while (i <= matcher.groupCount()) {
                val group = matcher.group(i)
                val encoded = URLEncoder.encode(group, "utf-8")
                str = str.replace(group, encoded)
                ++i
            }
        }
        return str
    }

    /**
     * Returns mDeviceInfo only when the URL contains one of the listed login, register, bind or
     * token-refresh paths; every other URL gets an empty string.
     */
    fun setDeviceInfo(url: String): String {
        return if (!url.contains("operator/login/password.do") &&
            !url.contains("operator/login/logout.do") &&
            !url.contains("operator/login/authLogin.do") &&
            !url.contains("operator/register/register.do") &&
            !url.contains("operator/register/bind.do") &&
            !url.contains("operator/register/active/bind.do") &&
            !url.contains("operator/register/password/auth/bind.do") &&
            !url.contains("authcenter/token/refresh.do")
        ) {
            ""
        } else {
            mDeviceInfo
        }
    }
    fun getPhoneModel():String{
        // Unless mPhoneModel is non-empty, this builds "brand model" from the device info JSON;
        // both keys must be present or JSONObject throws.
        return if(mPhoneModel!=""){
            mPhoneModel
        }else{
            JSONObject(mDeviceInfo).getString("brand") + " " +
                    JSONObject(mDeviceInfo).getString("model")
        }
    }
    fun setLang(lang: String) {
        // Takes effect on the Accept-Language header of requests intercepted after this call.
        this.mLang = lang
    }
    fun changeDeviceInfo(info:String){
        // Changes the source that getPhoneModel and setDeviceInfo read on later requests.
        this.mDeviceInfo = info
    }
}
