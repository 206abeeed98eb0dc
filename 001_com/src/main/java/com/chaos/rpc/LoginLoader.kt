package com.chaos.rpc

import android.annotation.SuppressLint
import com.chaos.net_utils.net.BaseErrorData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.api.LoginApi
import com.chaos.rpc.bean.BindingBean
import com.chaos.rpc.bean.LoginBean
import com.chaos.rpc.bean.RegisterBean
import com.chaos.rpc.bean.SmsBean
import com.chaos.rpc.bean.ThirdPartyInfoBean
import com.chaos.rpc.bean.UserInfoBean
import com.chaos.rpc.utils.GlobalVarUtils
import io.reactivex.Observable

/**
 * Sign-in and the signed-in user: SMS codes, registration, passwords, social-media login and
 * binding, the profile, and the session kept in [GlobalVarUtils] (LoginInterceptor saves it from
 * the login replies through [saveLoginBean] and drops it on logout through [clearLoginBean]).
 */
class LoginLoader private constructor() : BaseLoader() {

    private val loginService: LoginApi = RetrofitManager.getService(LoginApi::class.java)

    /** What an SMS code is for. */
    enum class SMSCODE_TYEP {
        REGISTER, PSW, ACTIVE, ACTIVE_THIRD, REGISTER_THIRD, ADDRESS_MOBILE_SMS
    }

    /** How a social-media account is bound: to a new registration, to an account by password, or by activation. */
    enum class BINDING_TYEP {
        REGISTER, PSW, ACCOUNT
    }

    enum class SocialMedia {
        WECHAT, FB, FACEBOOK, FaceBook_Token, GOOGLE, TELEGRAM
    }

    interface ResultCallBack {
        fun onSuc(bean: LoginBean)
        fun onFail(msg: String?)

        /** After onSuc or onFail: the sign-in request has finished. */
        fun onComplete() {}
    }

    /** The channel names the server uses for each social medium. */
    val API_SOCIALMEDIA_WECHAT = "APP_WECHAT"
    val API_SOCIALMEDIA_FB = "FACEBOOK"
    val API_SOCIALMEDIA_FACEBOOK = "FACEBOOK"
    val API_SOCIALMEDIA_GOOGLE = "GOOGLE"
    val API_SOCIALMEDIA_TELEGRAM = "TELEGRAM"

    /** Signed in: an access token and a login name are kept. */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = GlobalVarUtils.accessToken.isNotEmpty() && GlobalVarUtils.loginName.isNotEmpty()

    fun isLogin(): Boolean = isLogin

    /** The access token of the signed-in user ("" when signed out). */
    val authToken: String
        get() = GlobalVarUtils.accessToken

    /** Fetches the signed-in user's profile; LoginInterceptor keeps it. */
    @get:JvmName("userInfoValue")
    val userInfo: Observable<BaseResponse<UserInfoBean>>
        get() = observe(loginService.getUserInfo(setBody(HashMap<String, Any?>())))

    fun getUserInfo(): Observable<BaseResponse<UserInfoBean>> = userInfo

    fun saveLoginBean(bean: LoginBean) {
        GlobalVarUtils.accessToken = bean.accessToken
        GlobalVarUtils.refreshToken = bean.refreshToken
        GlobalVarUtils.loginName = bean.loginName
        GlobalVarUtils.operatorNo = bean.operatorNo
        GlobalVarUtils.operatorType = bean.operatorType
    }

    fun clearLoginBean() {
        GlobalVarUtils.accessToken = ""
        GlobalVarUtils.refreshToken = ""
        GlobalVarUtils.accessTokenViPay = ""
        GlobalVarUtils.refreshTokenViPay = ""
        GlobalVarUtils.operatorNo = ""
        GlobalVarUtils.operatorType = ""
        GlobalVarUtils.merchantNo = ""
        GlobalVarUtils.userBean = ""
    }

    fun changeSMEnumToAPI(type: SocialMedia): String = when (type) {
        SocialMedia.WECHAT -> API_SOCIALMEDIA_WECHAT
        SocialMedia.FB, SocialMedia.FACEBOOK -> API_SOCIALMEDIA_FB
        SocialMedia.FaceBook_Token -> "FACEBOOK_TOKEN"
        SocialMedia.GOOGLE -> API_SOCIALMEDIA_GOOGLE
        SocialMedia.TELEGRAM -> API_SOCIALMEDIA_TELEGRAM
    }

    /** The social medium of a server channel name; WeChat for a name it does not know. */
    fun changeSMAPIToEnum(type: String?): SocialMedia = when (type) {
        API_SOCIALMEDIA_FB -> SocialMedia.FB
        "FACEBOOK_TOKEN" -> SocialMedia.FaceBook_Token
        API_SOCIALMEDIA_GOOGLE -> SocialMedia.GOOGLE
        API_SOCIALMEDIA_TELEGRAM -> SocialMedia.TELEGRAM
        else -> SocialMedia.WECHAT
    }

    private fun riskToken(map: MutableMap<String, Any?>) {
        val token = RpcService.getInstance().mSecToken
        if (!token.isNullOrEmpty()) {
            map["riskToken"] = token
        }
    }

    /** Sends the SMS code of the given purpose to the phone. */
    fun sendCode(type: SMSCODE_TYEP, phone: String): Observable<BaseResponse<String>> {
        val map = hashMapOf<String, Any?>("mobile" to phone, "smsType" to type.name)
        return observe(loginService.sendCode(setBody(map)))
    }

    /** Has the code read out by a voice call instead. */
    fun sendSmsVoip(type: SMSCODE_TYEP, phone: String): Observable<BaseResponse<String>> {
        val map = hashMapOf<String, Any?>("mobile" to phone, "smsType" to type.name, "codeType" to "1")
        return observe(loginService.sendSmsVoip(setBody(map)))
    }

    fun sendLoginSmsVoiceOtp(phone: String): Observable<BaseResponse<String>> {
        val map = hashMapOf<String, Any?>("mobile" to phone)
        return observe(loginService.sendLoginSmsVoiceOtp(setBody(map)))
    }

    /** Checks the code; the reply's apiTicket allows the step it was sent for. */
    fun verificationCode(type: SMSCODE_TYEP, phone: String, code: String): Observable<BaseResponse<SmsBean>> {
        val map = hashMapOf<String, Any?>("mobile" to phone, "smsType" to type.name, "verifyCode" to code)
        return observe(loginService.verificationCode(setBody(map)))
    }

    fun accountIsRegisterWithPhone(phone: String): Observable<BaseResponse<RegisterBean>> {
        val map = hashMapOf<String, Any?>("loginName" to phone)
        return observe(loginService.accountIsRegisterWithPhone(setBody(map)))
    }

    fun loginWithPsw(loginName: String, psw: String): Observable<BaseResponse<LoginBean>> {
        val map = hashMapOf<String, Any?>("loginName" to loginName, "password" to psw, "deviceInfo" to setDevicecInfo())
        riskToken(map)
        return observe(loginService.loginWithPsw(setBody(map)))
    }

    /** Signs in with the password and reports the result to the callback. */
    @SuppressLint("CheckResult")
    fun login(phone: String, psw: String, callBack: ResultCallBack) {
        loginWithPsw(phone, psw).subscribe({
            callBack.onSuc(it.data)
            callBack.onComplete()
        }, {
            callBack.onFail(it.message)
            callBack.onComplete()
        })
    }

    /** Registers the phone (after its code was checked) with a password. */
    fun registered(psw: String, appId: String, phone: String, apiTicket: String?): Observable<BaseResponse<LoginBean>> {
        val map = hashMapOf<String, Any?>("loginName" to phone, "password" to psw, "appId" to appId,
            "apiTicket" to apiTicket, "deviceInfo" to setDevicecInfo())
        riskToken(map)
        return observe(loginService.registered(setBody(map)))
    }

    /** Activates an account made for the phone by setting its password. */
    fun setPsw(phone: String, psw: String, apiTicket: String?): Observable<BaseResponse<String>> {
        val map = hashMapOf<String, Any?>("loginName" to phone, "password" to psw, "apiTicket" to apiTicket)
        return observe(loginService.setPsw(setBody(map)))
    }

    /** Sets the first login password of the signed-in user; with the ticket of a checked code, a new one (a reset). */
    fun setLoginPsw(phone: String, psw: String, apiTicket: String? = null): Observable<BaseResponse<Map<String, String>>> {
        val map = hashMapOf<String, Any?>("loginName" to phone, "password" to psw)
        apiTicket?.let { map["apiTicket"] = it }
        return observe(loginService.setLoginPsw(setBody(map)))
    }

    fun resetPsw(phone: String, psw: String, apiTicket: String?): Observable<BaseResponse<String>> {
        val map = hashMapOf<String, Any?>("loginName" to phone, "password" to psw, "apiTicket" to apiTicket)
        return observe(loginService.resetPsw(setBody(map)))
    }

    fun updatePsw(oldPsw: String, newPsw: String, operatorNo: String): Observable<BaseResponse<BaseErrorData>> {
        val map = hashMapOf<String, Any?>("oldPassword" to oldPsw, "newPassword" to newPsw, "operatorNo" to operatorNo)
        return observe(loginService.updatePsw(setBody(map)))
    }

    fun loginOut(): Observable<BaseResponse<String>> {
        val map = hashMapOf<String, Any?>("operatorNo" to GlobalVarUtils.operatorNo)
        return observe(loginService.loginOut(setBody(map)))
    }

    /** Saves the changed profile fields; LoginInterceptor keeps them once the server agrees. */
    fun updateUserInfo(userInfo: UserInfoBean): Observable<BaseResponse<String>> {
        val map = HashMap<String, Any?>()
        userInfo.birthday?.let { map["birthday"] = it }
        userInfo.gender?.let { map["gender"] = it }
        userInfo.nickName?.let { map["nickname"] = it }
        userInfo.headURL?.let { map["headURL"] = it }
        userInfo.email?.let { map["email"] = it }
        userInfo.contactNumber?.let { map["contactNumber"] = it }
        return observe(loginService.updateUserInfo(setBody(map)))
    }

    fun loginWithSocialMedia(channel: String, thirdToken: String): Observable<BaseResponse<LoginBean>> {
        val map = hashMapOf<String, Any?>("channel" to channel, "thirdToken" to thirdToken, "deviceInfo" to setDevicecInfo())
        riskToken(map)
        return observe(loginService.loginWithSocialMedia(setBody(map)))
    }

    fun isBindingWithSocialMedia(type: SocialMedia, userId: String): Observable<BaseResponse<BindingBean>> {
        val map = hashMapOf<String, Any?>("channel" to changeSMEnumToAPI(type), "userId" to userId)
        return observe(loginService.isBindingWithSocialMedia(setBody(map)))
    }

    /** The WeChat user behind an authorisation code. */
    fun queryUserInfo(code: String, type: SocialMedia): Observable<BaseResponse<ThirdPartyInfoBean>> {
        val map = hashMapOf<String, Any?>("code" to code, "channel" to changeSMEnumToAPI(type))
        return observe(loginService.queryUserInfo(setBody(map)))
    }

    /** Binds a social-media account to the signed-in user. */
    fun binding(type: SocialMedia, thirdToken: String, thirdName: String?): Observable<BaseResponse<String>> {
        val map = hashMapOf<String, Any?>("channel" to changeSMEnumToAPI(type), "thirdToken" to thirdToken, "thirdName" to thirdName)
        return observe(loginService.binding(setBody(map)))
    }

    /** Binds a social-media account while registering, signing in by password, or activating. */
    fun bindingSocialMedia(type: SocialMedia, bindingType: BINDING_TYEP, apiTicket: String?, thirdToken: String?,
                           psw: String?, phone: String?, thirdName: String?, appId: String): Observable<BaseResponse<LoginBean>> {
        val map = hashMapOf<String, Any?>("channel" to changeSMEnumToAPI(type), "apiTicket" to apiTicket,
            "thirdToken" to thirdToken, "loginName" to phone, "thirdName" to thirdName, "appId" to appId,
            "deviceInfo" to setDevicecInfo())
        if (!psw.isNullOrEmpty()) {
            map["password"] = psw
        }
        riskToken(map)
        val body = setBody(map)
        return observe(when (bindingType) {
            BINDING_TYEP.REGISTER -> loginService.bindingWithRegister(body)
            BINDING_TYEP.PSW -> loginService.bindingWithPsw(body)
            BINDING_TYEP.ACCOUNT -> loginService.bindingWithAccount(body)
        })
    }

    companion object {
        /** After the profile is fetched, the login name becomes the user's mobile number. */
        @JvmField
        var mChangeLoginNameToMoile: Boolean = false

        @get:JvmName("instanceValue")
        val instance: LoginLoader by lazy { LoginLoader() }

        fun getInstance(): LoginLoader = instance
    }
}
