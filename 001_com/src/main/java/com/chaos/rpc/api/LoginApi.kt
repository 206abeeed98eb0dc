/*
 * Declares the Retrofit calls for operator account flows: registration, SMS and voice verification
 * codes, password and social-media login, setting and resetting passwords, reading and updating
 * the profile, logout, and account binding. Every method is a POST to a path relative to the base
 * URL of the Retrofit instance that builds the proxy. Each takes a single prebuilt RequestBody, so
 * the @param names in the doc comments describe fields inside that body rather than method
 * arguments. Each response is wrapped in BaseResponse and delivered as an RxJava Observable,
 * except for the Deferred and suspend forms of getUserInfo.
 */
package com.chaos.rpc.api

import com.chaos.net_utils.net.BaseErrorData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.BindingBean
import com.chaos.rpc.bean.LoginBean
import com.chaos.rpc.bean.RegisterBean
import com.chaos.rpc.bean.SendLoginSmsBean
import com.chaos.rpc.bean.SmsBean
import com.chaos.rpc.bean.ThirdPartyInfoBean
import com.chaos.rpc.bean.UserInfoBean

import io.reactivex.Observable

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Several methods share a path and differ only in their declared result, which decides how the
 * same response is parsed. setLoginPsw reads its data as a string map, while setLoginPwd reads it
 * as LoginBean. The path operator/info/get.do is offered as an Observable, as a Deferred and as a
 * suspend function. The Deferred form needs a call adapter factory for Deferred registered on the
 * Retrofit instance. updatePsw reads its data as BaseErrorData.
 */
interface LoginApi {

    /**
     * 发送验证码
     * @param phone
     * @param countryCode
     */
    @POST("operator/register/sendRegisterSms.do")
    fun sendCode(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
    手机发送验证码[创建会话]
     * @param iddCode
     * @param telephone
     * @param codeType 短信验证码planType类型[短信业务：0，语音业务：1]
     * @param sceneCode 场景code
     * @param imHistorySmsUrl 短信模板补充，不传取默认
     * @param botNumber 导流呼入的Bot号，导流呼入必传
     * @param callerPhoneNumber 客服的电话 - 只有人工坐席呼入的时候需要传
     * @param isThirdExternalImaSdk 是否震易收，0是，1否
     * @param conversationUUID 会话UUID
     */
    @POST("operator/login/sendSmsVoip.do")
    fun sendSmsVoip(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * 发送语音验证码
     * @param phone
     * @param countryCode
     */
    @POST("operator/login/sendLoginSmsVoiceOtp.do")
    fun sendLoginSmsVoiceOtp(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * 手机登录发送验证码
     * @param phone
     * @param countryCode
     */
    @POST("operator/login/sendLoginSms.do")
    fun sendLoginSms(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * 手机登录发送验证码V2
     * @param phone
     * @param countryCode
     */
    @POST("operator/login/sendLoginSmsV2.do")
    fun sendLoginSmsV2(@Body body: RequestBody): Observable<BaseResponse<SendLoginSmsBean>>


    /**
     * 验证验证码
     * @param phone
     * @param countryCode
     * @param verificationCode
     */
    @POST("operator/register/verifyRegisterSms.do")
    fun verificationCode(@Body body: RequestBody): Observable<BaseResponse<SmsBean>>

    /**
     * 手机登录
     */
    @POST("operator/login/smsLogin.do")
    fun smsLogin(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>

    /**
     * 设置登录密码
     */
    @POST("operator/password/setLoginPwd.do")
    fun setLoginPsw(@Body body: RequestBody): Observable<BaseResponse<Map<String, String>>>

    /**
     * 设置登录密码
     */
    @POST("operator/password/setLoginPwd.do")
    fun setLoginPwd(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>


    /**
     * 密码登录
     */
    @POST("operator/login/password.do")
    fun loginWithPsw(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>

    /**
     * 判断邮箱/手机是否已注册
     */
    @POST("operator/login/check.do")
    fun accountIsRegisterWithPhone(@Body body: RequestBody): Observable<BaseResponse<RegisterBean>>

    /**
     * 激活并设置密码
     */
    @POST("operator/register/active.do")
    fun setPsw(@Body body: RequestBody): Observable<BaseResponse<String>>


    /**
     * 绑定注册
     */
    @POST("operator/register/register.do")
    fun registered(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>


    /**
     *  Operator更新用户信息接口
     */
    @POST("operator/info/modify.do")
    fun updateUserInfo(@Body body: RequestBody): Observable<BaseResponse<String>>


    /**
     *  Operator查询用户信息接口
     */
    @POST("operator/info/get.do")
    fun getUserInfo(@Body body: RequestBody): Observable<BaseResponse<UserInfoBean>>

    /**
     *  Operator查询用户信息接口
     */
    @POST("operator/info/get.do")
    fun getUserInfoDeferredAsync(@Body body: RequestBody): Deferred<BaseResponse<UserInfoBean>>

    /**
     *  Operator查询用户信息接口
     */
    @POST("operator/info/get.do")
    suspend fun getUserInfoSuspend(@Body body: RequestBody): BaseResponse<UserInfoBean>

    /**
     *  Operator重置密码(发送验证码)
     */
    @POST("operator/password/resetPwd.do")
    fun resetPsw(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     *  Operator登出
     */
    @POST("operator/login/logout.do")
    fun loginOut(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     *  Operator修改密码
     */
    @POST("operator/password/update.do")
    fun updatePsw(@Body body: RequestBody): Observable<BaseResponse<BaseErrorData>>

    /**
     *  Operator绑定就注册接口
     */
    @POST("operator/register/bind.do")
    fun bindingWithRegister(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>

    /**
     *  Operator针对绑定就注册接口校验登录密码
     */
    @POST("operator/password/checkPassword.do")
    fun checkPassword(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>

    /**
     *  Operator针对绑定就注册的时候输入登录密码，然后做绑定
     */
    @POST("operator/register/password/auth/bind.do")
    fun bindingWithPsw(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>

    /**
     *  三方登录接口，跟code换openId和accessToken
     */
    @POST("operator/login/authLogin.do")
    fun loginWithSocialMedia(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>

    /**
     *  查询三方登陆绑定情况接口
     */
    @POST("operator/register/bindStatus.do")
    fun isBindingWithSocialMedia(@Body body: RequestBody): Observable<BaseResponse<BindingBean>>

    /**
     *  获取三方平台用户的信息接口
     */
    @POST("operator/login/queryUserInfo.do")
    fun queryUserInfo(@Body body: RequestBody): Observable<BaseResponse<ThirdPartyInfoBean>>

    /**
     *  三方登录或者三方注册成功之后，迫使用户输入手机号进行绑定接口
     */
    @POST("operator/register/auth/bind.do")
    fun binding(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     *  三方登录的时候输入已注册的手机号码等信息，然后去激活
     */
    @POST("operator/register/active/bind.do")
    fun bindingWithAccount(@Body body: RequestBody): Observable<BaseResponse<LoginBean>>

}
