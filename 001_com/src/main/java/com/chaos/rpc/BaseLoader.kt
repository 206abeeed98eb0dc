/*
 * Builds the app's RPC requests and returns each one as an RxJava Observable. Most calls put their
 * parameters into a map and pass it to setBody. setBody turns the map into a JSON body, adding the
 * login name, merchant number and common parameters, and setBaseBodyV2 chooses how this is done.
 * The body goes to a Retrofit call on service, and observe then adds the shared exception and
 * retry handling and the scheduler transformers. One instance is shared through the companion's
 * getInstance; uploadPhotos chains image compression, a ticket request and a multipart upload,
 * while the getObservableRequest pair posts straight through OkHttp and openWeb signs its
 * parameters before posting.
 */
package com.chaos.rpc

import android.util.ArrayMap
import android.util.Base64
import android.util.Log
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.net_utils.scheduler.CustException
import com.chaos.net_utils.scheduler.ExceptionConverter
import com.chaos.net_utils.scheduler.RxAdapter
import com.chaos.rpc.api.BaseApi
import com.chaos.rpc.bean.AppUpdateBean
import com.chaos.rpc.bean.BasePlatformReqDTO
import com.chaos.rpc.bean.BlueAndGreenBean
import com.chaos.rpc.bean.DriverOrderStatusBean
import com.chaos.rpc.bean.EncryptFactorBean
import com.chaos.rpc.bean.MultipleFileResultBean
import com.chaos.rpc.bean.OpenApiReqDTO
import com.chaos.rpc.bean.OpenWebBean
import com.chaos.rpc.bean.TokenBean
import com.chaos.rpc.bean.TranslationBean
import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.rpc.utils.Base64Utils
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.rpc.utils.OpenWebSignUtil
import com.chaos.rpc.utils.RsaUtils
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import top.zibin.luban.Luban

/**
 * Open so that other loaders can extend it and reuse setBody and observe. Callers normally use the
 * single instance from getInstance.
 */
open class BaseLoader {
    /**
     * The Retrofit proxy for BaseApi. It is assigned in the init block, and every endpoint method
     * below goes through it.
     */
    private val service: BaseApi

    /**
     * URL-encodes every Chinese character first, then encodes the whole string again.
     */
    @Throws(UnsupportedEncodingException::class)
    fun covert(string: String): String {
        // The pattern has no capture groups, so groupCount() is 0 and the inner loop only reads
        // group(0), the matched character. Each Chinese character is percent-encoded in place, and
        // then the whole string is encoded again, so its percent signs become %25. For example,
        // "a中" first becomes "a%E4%B8%AD" and then "a%25E4%25B8%25AD". When a character repeats,
        // the first replace already changes every copy, so the later matches replace nothing.
        var s: String = string
        val matcher: Matcher = Pattern.compile("[\\u4e00-\\u9fa5]").matcher(string)
        while (matcher.find()) {
            val groupCount: Int = matcher.groupCount()
            for (i in 0..groupCount) {
                val ch: String = matcher.group(i)
                s = s.replace(ch, URLEncoder.encode(ch, "utf-8"))
            }
        }
        return URLEncoder.encode(s, "utf-8")
    }

    /**
     * Created lazily by catchException or observe. The same object is shared by every Observable
     * this loader wraps.
     */
    var mExceptionRetryCatch: ExceptionRetryCatch? = null
    /**
     * Set by catchNetMsgException. If it is still null, observe copies the callback from
     * RpcService once; after that, changes to the RpcService callback no longer reach this loader.
     */
    var mCallBack: ExceptionConverter.ExceptionMsgCallBack? = null
    var merPirvateKey = "YOUR_MERCHANT_PRIVATE_KEY"

    /**
     * Keeps an existing ExceptionRetryCatch and only swaps its callback, so any interceptor code
     * list set earlier is kept.
     */
    fun catchException(callBack: ExceptionRetryCatch.ExceptionCallBack) {
        if (mExceptionRetryCatch == null) {
            mExceptionRetryCatch = ExceptionRetryCatch()
        }
        mExceptionRetryCatch!!.setExceptionCallBack(callBack)
    }

    /**
     * mExceptionRetryCatch must already exist, created by catchException or by any observe call;
     * otherwise the !! throws.
     */
    fun setExceptionInterceptorCodeList(codeList: List<String>) {
        mExceptionRetryCatch!!.setExceptionInterceptorCodeList(codeList)
    }

    /**
     * businessLine is sent only when it is not null. Otherwise the body holds only what setBody
     * adds.
     */
    fun updateApp(businessLine: String? = null): Observable<BaseResponse<AppUpdateBean>> {
        val map = HashMap<String, Any?>()
        if (businessLine != null) {
            map["businessLine"] = businessLine
        }

        return observe(service.uploadApp(setBody(map)))
    }

    fun getTransferKeys(): Observable<BaseResponse<EncryptFactorBean>> {
        val map = HashMap<String, Any?>()
        // The flatMap only passes the response through unchanged. Both schedulers are applied
        // after observe's own transformers.
        return observe(service.getTransferKeys(setBody(map))).observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap { result -> Observable.just<BaseResponse<EncryptFactorBean>>(result)}
    }

    /** The transfer keys read as a property, as the pay and wallet-password calls do. */
    val transferKeys: Observable<BaseResponse<EncryptFactorBean>>
        /**
         * The JvmName is needed because the default getter name getTransferKeys would clash on the
         * JVM with the function of that name.
         */
        @JvmName("transferKeysObservable") get() = getTransferKeys()

    /**
     * Encrypts a password with the fetched transfer key: RSA with the Base64-decoded public key,
     * the cipher text Base64 again (see [RsaUtils.encryptDataStr]).
     */
    fun encryptPwd(pwd: String, publicKey: String): String =
        RsaUtils.encryptDataStr(pwd.toByteArray(), RsaUtils.getPublicKey(Base64Utils.decode(publicKey)))

    /**
     * Both overloads read data.publicKey, so a response with null data fails here and not later in
     * the encryption.
     */
    fun encryptPwd(pwd: String, keys: BaseResponse<EncryptFactorBean>): String = encryptPwd(pwd, keys.data.publicKey)

    /**
     * Both BaseResponse overloads erase to the same JVM signature, so this one needs its own JVM
     * name.
     */
    @JvmName("encryptPwdWithPayKey")
    fun encryptPwd(pwd: String, keys: BaseResponse<PayTransferKey>): String = encryptPwd(pwd, keys.data.publicKey)

    /**
     * Sends a fixed bizType. uploadPhotos reads uploadTicket from the result before each upload.
     */
    fun creatTicket(): Observable<BaseResponse<TokenBean>> {
        val map = HashMap<String, Any?>()
        map["bizType"] = "17"
        return observe(service.creatTicket(setBody(map))).observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap { t -> Observable.just(t) }
    }

    /**
     * Compresses the images (falling back to the originals on failure), then uploads them with a fresh ticket.
     */
    @JvmOverloads
    fun uploadPhotos(fileList: List<File>, group: String?="app"): Observable<BaseResponse<MultipleFileResultBean>> {
        // thumbName is built once per call from a random UUID, so uploads running at the same time
        // compress into separate folders. doFinally deletes the same folder.
        val mContext = RpcService.mContext
        val thumbName = "thumbFile/" + UUID.randomUUID().toString()
        return Observable.create { emitter: ObservableEmitter<List<File>> ->
            try {
                if (!emitter.isDisposed) {
                    if (mContext!=null){
                        // Each upload compresses into its own folder under filesDir/thumbFile,
                        // which is removed when the upload ends.
                        var thumbPath: String = mContext.filesDir.absolutePath+"/"+thumbName
                        val file= File(thumbPath)
                        file.mkdirs()

                        try {
                            // The 500 passed to ignoreBy is Luban's size threshold; images below
                            // it are left uncompressed. get() runs synchronously on the io thread
                            // chosen by subscribeOn.
                            var compress = Luban.with(mContext)
                                .load(fileList)
                                .ignoreBy(500)
                                .setTargetDir(thumbPath)
                                .get();
                            // The compressed list is used only if it has one file per input;
                            // otherwise the originals are sent, so the upload never silently drops
                            // an image.
                            if (fileList.size == compress.size){
                                emitter.onNext(compress)
                            }else{
                                emitter.onNext(fileList)
                            }

                        }catch (e: Exception){
                            emitter.onNext(fileList)
                        }

                    }else{
                        emitter.onNext(fileList)
                    }

                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // Any failure, including one from a missing context, still emits the original
                // list, so the chain always goes on to the ticket and upload steps.
                emitter.onNext(fileList)
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io())
            .flatMap { list: List<File> -> creatTicket().flatMap { it ->
                val map = HashMap<String, Any?>()
                // A new ticket is requested for each upload. The ticket and login name are sent
                // twice: inside the JSON part built by setBody and as plain form fields.
                map["uploadTicket"] = it.data.uploadTicket
                // A group containing "boss" both adds headKeyValue here and chooses
                // uploadPhotosBoss below. Both checks must stay in sync.
                if (group != null && group.contains("boss")){
                    map["headKeyValue"] = "group-boss"
                }
                map["loginName"] = GlobalVarUtils.loginName
                val requestBodyMap = setBody(map)
                val builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(requestBodyMap)
                    .addFormDataPart("uploadTicket", it.data.uploadTicket)
                    .addFormDataPart("loginName", GlobalVarUtils.loginName)
                for (file in list) {
                    val requestBody = file.run { RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file) }
                    // Every file is added under the same form field "files", keeping its own file
                    // name.
                    builder.addFormDataPart("files", file.name, requestBody)
                }
                val requestBody = builder.build()
                if (group != null && group.contains("boss")){
                    observe(service.uploadPhotosBoss(requestBody))
                }else{
                    observe(service.uploadPhotos(requestBody))
                }
            }
            }.doFinally { mContext?.let { File(it.filesDir, thumbName).deleteRecursively() } }
    }

    companion object {
        /**
         * Volatile, together with the double check in getInstance, makes a thread that skips the
         * lock still see the fully built instance.
         */
        @Volatile
        private var sInstance: BaseLoader? = null

        /** The shared loader, as callers read it (same as [getInstance]). */
        val instance: BaseLoader
            /**
             * Named instanceLoader on the JVM, because its default getter name getInstance would
             * clash with the function below.
             */
            @JvmName("instanceLoader") get() = getInstance()
        fun getInstance(): BaseLoader {
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = BaseLoader()
                    }
                }
            }
            return sInstance!!
        }

        /**
         * Extra parameters merged into every setBody map. Entries with empty keys or null values
         * are skipped.
         */
        var commonMap: Map<String, Any?>? = null
        /**
         * A global switch read on every setBody call. When true, the login name is taken from the
         * user's mobile number.
         */
        var setBaseBodyV2: Boolean = false
    }

    /**
     * Both versions write straight into the map passed in, casting it to MutableMap, so the
     * caller's map is changed. Callers here pass a HashMap or an ArrayMap.
     */
    fun setBody(map: Map<String, Any?>): RequestBody {
        return if (setBaseBodyV2) setBodyV2(map) else setBodyV1(map)
    }

    /**
     * Fills in the login name, merchant number and common parameters, then serializes the map as JSON.
     */
    protected fun setBodyV1(map: Map<String, Any?>): RequestBody {
        // The global login name fills loginName only when the caller left it out or set it to "".
        // A non-empty value from the caller is kept.
        if (GlobalVarUtils.loginName != "") {
            try {
                if (!map.containsKey("loginName") || map["loginName"] == "") {
                    (map as MutableMap)["loginName"] = GlobalVarUtils.loginName
                }
            } catch (e: Exception) {
                (map as MutableMap)["loginName"] = GlobalVarUtils.loginName
            }
        }

        try {
            // Plus signs are removed from loginName and mobile; for example, "+855123" becomes
            // "855123". Any exception here is swallowed and the body is still built.
            if (map.containsKey("loginName")) {
                (map as MutableMap)["loginName"] = map["loginName"].toString().replace("+", "")
            }
            if (map.containsKey("mobile")) {
                (map as MutableMap)["mobile"] = map["mobile"].toString().replace("+", "")
            }
        } catch (e: Exception) {
        }


        // merchant apps always send the merchant number
        if (RpcService.getmProject().equals(RpcService.Project.TO_MERCHANT)
            || RpcService.getmProject().equals(RpcService.Project.TO_MERCHANT_POS)) {
            // Unlike the common parameters below, this overwrites a merchantNo that the caller has
            // already put in the map.
            if (GlobalVarUtils.merchantNo != "") {
                (map as MutableMap)["merchantNo"] =GlobalVarUtils.merchantNo
            }
        }

        // common parameters never override the caller's own values
        if (commonMap != null) {
            for ((key, value) in commonMap!!) {
                if (key.isNotEmpty() && !map.containsKey(key) && value != null) {
                    (map as MutableMap)[key] = value
                }
            }
        }
        // The map, with everything added above, is serialized with a new Gson each time.
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(map))
    }
    /**
     * Same as [setBodyV1], but the user's mobile number is preferred as login name.
     */
    protected fun setBodyV2(map: Map<String, Any?>): RequestBody {
        // The user's mobile number is preferred. For example, with mobile "+85512" and login name
        // "abc", loginName becomes "85512" after the plus signs are stripped. If mobile is null or
        // empty, the global login name is used.
        val userInfo = GlobalVarUtils.getUserInfo();

        var mobile = GlobalVarUtils.loginName;
        if (userInfo.mobile != null && userInfo.mobile!!.length > 0){
            mobile = userInfo.mobile!!
        }

        // The steps from here on match setBodyV1 step by step, so a change to one version has to
        // be made in the other as well.
        if (mobile != "") {
            try {
                if (!map.containsKey("loginName") || map["loginName"] == "") {
                    (map as MutableMap)["loginName"] = mobile
                }
            } catch (e: Exception) {
                (map as MutableMap)["loginName"] = mobile
            }
        }

        try {
            if (map.containsKey("loginName")) {
                (map as MutableMap)["loginName"] = map["loginName"].toString().replace("+", "")
            }
            if (map.containsKey("mobile")) {
                (map as MutableMap)["mobile"] = map["mobile"].toString().replace("+", "")
            }
        } catch (e: Exception) {
        }


        // merchant apps always send the merchant number
        if (RpcService.getmProject().equals(RpcService.Project.TO_MERCHANT)
            || RpcService.getmProject().equals(RpcService.Project.TO_MERCHANT_POS)) {
            if (GlobalVarUtils.merchantNo != "") {
                (map as MutableMap)["merchantNo"] =GlobalVarUtils.merchantNo
            }
        }

        // common parameters never override the caller's own values
        if (commonMap != null) {
            for ((key, value) in commonMap!!) {
                if (key.isNotEmpty() && !map.containsKey(key) && value != null) {
                    (map as MutableMap)[key] = value
                }
            }
        }
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(map))
    }

    fun catchNetMsgException(callBack: ExceptionConverter.ExceptionMsgCallBack) {
        mCallBack = callBack
    }

    /**
     * Every endpoint goes through this. The exception transformer is applied first and the
     * scheduler transformer second, with the message callback added only when one is known.
     */
    fun <T> observe(observable: Observable<T>): Observable<T> {
        if (mExceptionRetryCatch == null) {
            mExceptionRetryCatch = ExceptionRetryCatch()
        }
        if (mCallBack == null && RpcService.getInstance().catchNetMsgCallBack != null) {
            mCallBack = RpcService.getInstance().catchNetMsgCallBack
        }
        return if (mCallBack != null) {
            observable.compose(RxAdapter.exceptionTransformer<T>(mExceptionRetryCatch!!, mCallBack!!))
                .compose(RxAdapter.schedulersTransformer())
        } else {
            observable.compose(RxAdapter.exceptionTransformer<T>(mExceptionRetryCatch!!))
                .compose(RxAdapter.schedulersTransformer())
        }
    }

    /**
     * Posts the parameters as JSON to the given URL and wraps a successful reply in a [BaseResponse].
     */
    fun getObservableRequest(path: String, paramsMap: Map<String, Any?>?): Observable<BaseResponse<Any>> {
        // Unlike the Retrofit calls, this ignores setBody: it copies the parameters into a new
        // map, so the caller's map stays unchanged. loginName is always overwritten with the
        // global value, and no common parameters are added and no plus signs are stripped.
        return observe(Observable.create { emitter: ObservableEmitter<BaseResponse<Any>> ->
            if (!emitter.isDisposed) {
                val TAG = "networkRequest"
                try {
                    val map: MutableMap<String, Any?> = HashMap()
                    if (paramsMap != null && !paramsMap.isEmpty()) {
                        for ((key, value) in paramsMap) {
                            map[key] = value
                        }
                    }
                    map["loginName"] = GlobalVarUtils.loginName
                    val mapToJson = Gson().toJson(map)
                    // The full request and response bodies are written to the debug log.
                    Log.d(TAG, "mapToJson:$mapToJson")

                    val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), mapToJson)

                    val request = Request.Builder()
                        .url(path)
                        .post(requestBody)
                        .build()

                    val call = RetrofitManager.getOkHttp().newCall(request)

                    // blocking call, the observable runs off the main thread
                    val response = Objects.requireNonNull(
                        call.execute().body
                    )!!.string()
                    Log.d(TAG, "networkRequest---response:$response")

                    // Success means rspCd is exactly "00000". The data of the response is the raw
                    // body string, and the message is fixed as "success".
                    if (response.isNotEmpty()) {
                        val rspCd = JSONObject(response).getString("rspCd")
                        if (rspCd == "00000") {
                            val code = JSONObject(response).getString("rspCd")
                            emitter.onNext(BaseResponse(code, "success", response))
                            emitter.onComplete()
                        } else {
                            // A failing code is raised as a CustException with rspCd, rspInf and
                            // the raw body. A body that is not valid JSON, or has no rspCd, throws
                            // and is passed to onError by the catch.
                            emitter.onError(CustException(rspCd, JSONObject(response).getString("rspInf"), response))
                        }
                    } else {
                        // An empty body fails with a plain Exception that has an empty message.
                        emitter.onError(Exception(""))
                    }
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        })
    }

    /**
     * Posts the parameters as JSON to the given URL and emits the raw reply on success.
     */
    fun getObservableRequest2(path: String, paramsMap: Map<String, Any?>?): Observable<String> {
        // The same request and checks as getObservableRequest, except that on success the raw body
        // string is emitted by itself.
        return observe(Observable.create { emitter: ObservableEmitter<String> ->
            if (!emitter.isDisposed) {
                val TAG = "networkRequest"
                try {
                    val map: MutableMap<String, Any?> = HashMap()
                    if (paramsMap != null && !paramsMap.isEmpty()) {
                        for ((key, value) in paramsMap) {
                            map[key] = value
                        }
                    }
                    map["loginName"] = GlobalVarUtils.loginName
                    val mapToJson = Gson().toJson(map)
                    Log.d(TAG, "mapToJson:$mapToJson")

                    val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), mapToJson)

                    val request = Request.Builder()
                        .url(path)
                        .post(requestBody)
                        .build()

                    val call = RetrofitManager.getOkHttp().newCall(request)

                    // blocking call, the observable runs off the main thread
                    val response = Objects.requireNonNull(
                        call.execute().body
                    )!!.string()
                    Log.d(TAG, "networkRequest---response:$response")

                    if (response.isNotEmpty()) {
                        val rspCd = JSONObject(response).getString("rspCd")
                        if (rspCd == "00000") {
                            emitter.onNext(response)
                            emitter.onComplete()
                        } else {
                            emitter.onError(CustException(rspCd, JSONObject(response).getString("rspInf"), response))
                        }
                    } else {
                        emitter.onError(Exception(""))
                    }
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        })
    }

    fun setDevicecInfo(): String {
        // Every "&" is removed from the JSON text; for example, {"m":"A&B"} becomes {"m":"AB"}.
        return Gson().toJson(RpcService.mDeviceInfo).replace("&", "")
    }

    fun openWeb(appId: String, openId: String, serviceName: String, accessToken: String?, redirect_url: String, bizContent: String): Observable<BaseResponse<OpenWebBean>> {
        var map = HashMap<String, Any>();
        // The DTO fixes the charset to UTF-8, the sign type to RSA and the version to 1.0, and it
        // uses the current time in milliseconds as the timestamp.
        var openApiReqDTO = OpenApiReqDTO(appId, serviceName, "UTF-8", "RSA", "", System.currentTimeMillis().toString(), "1.0", redirect_url, bizContent, accessToken, openId);

        map["app_id"] = appId;
        map["open_id"] = openId;
        map["service"] = serviceName;
        // access_token is added only when it is neither null nor empty, so it is also left out of
        // the string that is signed.
        if(!openApiReqDTO.access_token.isNullOrEmpty()){
            map["access_token"] = openApiReqDTO.access_token!!;
        }
        map["biz_content"] = openApiReqDTO.biz_content!!;
        map["charset"] = openApiReqDTO.charset!!;
        map["redirect_url"] = openApiReqDTO.redirect_url!!;
        map["sign_type"] = openApiReqDTO.sign_type!!;
        map["timestamp"] = openApiReqDTO.timestamp!!;
        map["version"] = openApiReqDTO.version!!;

        // signStr is computed before "sign" is put into the map, so the sign never becomes part of
        // the string it describes.
        var signStr= OpenWebSignUtil.getSignStr(map as MutableMap<String, Any>?);

        var basePlatformReqDTO = BasePlatformReqDTO(appId,signStr,openApiReqDTO.charset!!, openApiReqDTO.sign_type!!,"");

        // sign the parameter string with the merchant's PKCS#8 private key
        var pkcs8EncodedKeySpec = PKCS8EncodedKeySpec( Base64.decode(merPirvateKey, 0));
        // The key algorithm comes from sign_type, which is RSA. A key that does not decode as a
        // PKCS#8 key makes openWeb throw right away, before any Observable exists.
        var keyFactory =  KeyFactory.getInstance(openApiReqDTO.sign_type)
        var prikey =  keyFactory.generatePrivate(pkcs8EncodedKeySpec);

        val signature = Signature.getInstance("SHA1WithRSA")
        signature.initSign(prikey)

        var byteArray = basePlatformReqDTO.bizContent.toByteArray();
        signature.update(byteArray)
        val result = signature.sign()
        // Base64.DEFAULT is used here, and the result is put into the map just before it is sent
        // through setBody.
        var sign = Base64.encodeToString(result, Base64.DEFAULT)
        openApiReqDTO.sign=sign;
        map["sign"] = openApiReqDTO.sign!!;
        return observe(service.openWeb(setBody(map)));
    }


    /**
     * Sends the text as q and the target language as target. The lang_* values below are usable
     * codes for lang.
     */
    fun  translation( content: String, lang: String): Observable<BaseResponse<TranslationBean>>{
        val map = HashMap<String, Any>()
        map["q"] = content
        map["target"] = lang
          return observe(service.translation(setBody(map)))
    }

    /**
     * Language codes for translation's lang parameter.
     */
    val lang_zh = "zh"
    val lang_en = "en"
    val lang_km = "km"

    init {
        // Runs after the property initializers above it; none of them read service, so the late
        // assignment is safe for them.
        service = RetrofitManager.getService(BaseApi::class.java)
    }

    fun blueAndGreenQuery(): Observable<BaseResponse<BlueAndGreenBean>> {
        val map = HashMap<String, Any?>()
        // operatorNo is sent only when it is not empty; otherwise the body holds only what setBody
        // adds.
        if (GlobalVarUtils.operatorNo.isNotEmpty()) {
            map.put("operatorNo", GlobalVarUtils.operatorNo)
        }
        return observe(service.blueAndGreenQuery(setBody(map)))
    }

    fun queryDriverOrderMsg(operatorNo: String): Observable<BaseResponse<DriverOrderStatusBean>> {
        // An ArrayMap is mutable, so the cast to MutableMap in setBody works and the added fields
        // are written into this map.
        val map =  ArrayMap<String, Any>()
        map["operatorNo"] = operatorNo
        return observe(service.queryDriverOrderMsg(setBody(map)))
    }

      fun reportAppInfo(     loginName: String,
         operatorNo: String,
         deviceId: String,
         deviceInfo: String,
         appVersion: String,
        appId: String
    ): Observable<BaseResponse<String>> {
        val map =  ArrayMap<String, Any>()
        // Because loginName is given here, setBody keeps it and only strips plus signs, unless it
        // is "", in which case the global login name is used. deviceType is always sent as
        // "Android".
        map["loginName"] = loginName
        map["operatorNo"] = operatorNo
        map["deviceId"] = deviceId
        map["deviceType"] = "Android"
        map["deviceInfo"] = deviceInfo
        map["appVersion"] = appVersion
        map["appId"] = appId
        return observe(service.reportAppInfo(setBody(map)))
    }

}
