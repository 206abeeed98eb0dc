package com.chaos.rpc.utils

import com.chaos.rpc.bean.UserInfoBean
import com.chaos.rpc.constant.Constans
import com.google.gson.Gson

/**
 * The signed-in session, kept in the shared preferences through [Preference]: login name,
 * operator and merchant numbers, the tokens of the gateway and of the wallet, the user's profile,
 * the device id and the wallet gateway's base URL.
 *
 * Callers read these both as properties and through get/set functions, so the properties carry
 * other JVM names and the functions hand on to them.
 */
object GlobalVarUtils {

    @get:JvmName("loginNameValue") @set:JvmName("loginNameValue")
    var loginName: String by Preference(Constans.SP.LOGINNAME, "")

    @get:JvmName("operatorNoValue") @set:JvmName("operatorNoValue")
    var operatorNo: String by Preference(Constans.SP.OPERATORNO, "")

    @get:JvmName("merchantNoValue") @set:JvmName("merchantNoValue")
    var merchantNo: String by Preference(Constans.SP.MERCHANTNO, "")

    var operatorType: String by Preference(Constans.SP.OPERATORTYPE, "")

    @get:JvmName("accessTokenValue") @set:JvmName("accessTokenValue")
    var accessToken: String by Preference(Constans.SP.ACCESSTOKEN, "")

    var refreshToken: String by Preference(Constans.SP.REFRESHTOKEN, "")

    @get:JvmName("accessTokenViPayValue") @set:JvmName("accessTokenViPayValue")
    var accessTokenViPay: String by Preference(Constans.SP.ACCESSTOKENVIPAY, "")

    @get:JvmName("refreshTokenViPayValue") @set:JvmName("refreshTokenViPayValue")
    var refreshTokenViPay: String by Preference(Constans.SP.REFRESHTOKENVIPAY, "")

    /** The wallet gateway's base URL (set from the app's settings, see BaseApplication.changeBase). */
    @get:JvmName("coolCashBaseUrlValue") @set:JvmName("coolCashBaseUrlValue")
    var coolCashBaseUrl: String by Preference(Constans.SP.COOLCAH_BASEURL, "")

    @get:JvmName("deviceIdValue") @set:JvmName("deviceIdValue")
    var deviceId: String by Preference(Constans.SP.DEVICEID, "")

    /** The user's profile as JSON, as the login and profile replies give it. */
    @get:JvmName("userBeanValue") @set:JvmName("userBeanValue")
    var userBean: String by Preference(Constans.SP.USER_BEAN, "")

    /** Hosts the retry interceptor has already switched to. */
    var retryAndSwitchUrlInterceptorUsedHost: String by Preference("retryAndSwitchUrlInterceptorUsedHost", "")

    /** The update offered in this run of the app, kept until its download starts. */
    var globalAppUpdateBean: Any? = null

    /** The profile parsed from [userBean]; empty fields when no one is signed in. */
    @get:JvmName("userInfoValue")
    val userInfo: UserInfoBean
        get() {
            val json = userBean
            if (json.isNotEmpty()) {
                try {
                    val bean = Gson().fromJson(json, UserInfoBean::class.java)
                    if (bean != null) {
                        return bean
                    }
                } catch (e: Exception) {
                }
            }
            return UserInfoBean(null, null, null, null, null, null, null, null, null, null, null, null, null)
        }

    @JvmStatic fun getLoginName(): String = loginName
    @JvmStatic fun setLoginName(value: String) { loginName = value }
    @JvmStatic fun getOperatorNo(): String = operatorNo
    @JvmStatic fun getMerchantNo(): String = merchantNo
    @JvmStatic fun setMerchantNo(value: String) { merchantNo = value }
    @JvmStatic fun getAccessToken(): String = accessToken
    @JvmStatic fun setAccessTokenViPay(value: String) { accessTokenViPay = value }
    @JvmStatic fun setRefreshTokenViPay(value: String) { refreshTokenViPay = value }
    @JvmStatic fun getCoolCashBaseUrl(): String = coolCashBaseUrl
    @JvmStatic fun setCoolCashBaseUrl(value: String) { coolCashBaseUrl = value }
    @JvmStatic fun getDeviceId(): String = deviceId
    @JvmStatic fun setUserBean(value: String) { userBean = value }
    @JvmStatic fun getUserInfo(): UserInfoBean = userInfo
}
