package com.chaos.rpc.api

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.AppUpdateBean
import com.chaos.rpc.bean.BlueAndGreenBean
import com.chaos.rpc.bean.DriverOrderStatusBean
import com.chaos.rpc.bean.EncryptFactorBean
import com.chaos.rpc.bean.MultipleFileResultBean
import com.chaos.rpc.bean.OpenWebBean
import com.chaos.rpc.bean.TokenBean
import com.chaos.rpc.bean.TranslationBean

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The calls every app shares: update check, transfer keys, upload tickets and uploads, the open
 * platform gateway, translation and a few reports. Each posts a body built by BaseLoader.setBody,
 * except the uploads, which post a multipart form.
 */
interface BaseApi {

    /**
     * 检查更新
     * @param businessLine
     */
    @POST("app/version/update.do")
    fun uploadApp(@Body body: RequestBody): Observable<BaseResponse<AppUpdateBean>>

    /**
     * 获取传输加密因子
     */
    @POST("operator/encrypt/transferKeys.do")
    fun getTransferKeys(@Body body: RequestBody): Observable<BaseResponse<EncryptFactorBean>>

    /**
     * 创建上传票据
     * @param bizType
     */
    @POST("file-service/ticket/create.do")
    fun creatTicket(@Body body: RequestBody): Observable<BaseResponse<TokenBean>>

    /**
     * 批量上传文件 (HeaderInterceptor sends it to the file server)
     */
    @POST("file-service/file/batch-upload.do")
    fun uploadPhotos(@Body body: MultipartBody): Observable<BaseResponse<MultipleFileResultBean>>

    /**
     * 批量上传文件 (boss)
     */
    @POST("file-service/boss/file/batch-upload.do")
    fun uploadPhotosBoss(@Body body: MultipartBody): Observable<BaseResponse<MultipleFileResultBean>>

    /**
     * 开放平台网关 (HeaderInterceptor sends it to the open web server)
     */
    @POST("open_web/gateway.do")
    fun openWeb(@Body body: RequestBody): Observable<BaseResponse<OpenWebBean>>

    /**
     * 翻译
     * @param q
     * @param target
     */
    @POST("translation/translate.do")
    fun translation(@Body body: RequestBody): Observable<BaseResponse<TranslationBean>>

    /**
     * 蓝绿发布查询
     * @param operatorNo
     */
    @POST("app/blueAndGreen/query.do")
    fun blueAndGreenQuery(@Body body: RequestBody): Observable<BaseResponse<BlueAndGreenBean>>

    /**
     * 司机订单状态
     * @param operatorNo
     */
    @POST("go-now/taxi/passenger/ride/queryBannerAppRideInfoByOrderNo")
    fun queryDriverOrderMsg(@Body body: RequestBody): Observable<BaseResponse<DriverOrderStatusBean>>

    /**
     * 上报设备与应用信息
     */
    @POST("app/info/report.do")
    fun reportAppInfo(@Body body: RequestBody): Observable<BaseResponse<String>>
}
