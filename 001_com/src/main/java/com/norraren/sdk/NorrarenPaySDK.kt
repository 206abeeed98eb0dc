/*
 * Starts a payment by handing an encrypted order request to another app through a norraren deep
 * link. init trims the app ID, hashes the host app's first signing certificate and builds the
 * instance with a RequestCipher. pay checks its inputs and reports the first problem to the
 * callback with codes 0 to 3. Otherwise it serializes and encrypts the parameters and launches the
 * link, reporting code 4 if that fails. The callback is not called when the launch succeeds.
 */
package com.norraren.sdk

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import a.SignatureHasher
import b.CryptoProvider
import c.RequestCipher
import com.google.gson.Gson
import java.net.URLEncoder

/**
 * 支付SDK入口 初始化类
 */
class NorrarenPaySDK private constructor(
        private val context: Context,
        private val appID: String,
        private val sdkVersion: String,
        private val packageName: String,
        private val appSign: String,
        private val crypto: CryptoProvider
) : IPurchaseApi {
    override fun pay(
            orderNo: String, schema: String, callback: (errorResult: ErrorResult?) -> Unit
    ) {
        // Only the order number is trimmed; schema is checked as given, so a blank but non-empty
        // scheme passes.
        val orderNO = orderNo.trim()
        var message = ""
        var errorResult: ErrorResult? = null
        // Checks run in order and only the first failure is reported; for example, a trimmed
        // 15-character order number yields code 2.
        if (appID.isEmpty()) {
            message = "没有初始化APP ID"
            errorResult = ErrorResult(0, "没有初始化APP ID")
        } else if (orderNO.isEmpty()) {
            message = "订单号为空"
            errorResult = ErrorResult(1, "订单号为空")
        } else if (orderNO.length < 16) {
            message = "订单号无效,少于16位"
            errorResult = ErrorResult(2, "订单号无效,少于16位")
        } else if (schema.isEmpty()) {
            message = "scheme无效"
            errorResult = ErrorResult(3, "scheme无效")
        }
        // message only flags that a check failed; the ErrorResult carries the text to the caller.
        if (message.isNotEmpty()) {
            callback.invoke(errorResult)
            return
        }
        // The current time in milliseconds is packed with the app ID, package name, signature hash
        // and SDK version.
        val params = Params(ExtParams(appID, packageName, appSign, sdkVersion), orderNO, schema, System.currentTimeMillis().toString())
        val json = Gson().toJson(params)
        // The cast holds because the private constructor is reached only through init, which
        // always supplies a RequestCipher.
        val encrypt = (crypto as RequestCipher).encrypt(json)
        // The single-argument URLEncoder.encode uses the platform default charset.
        val queryString = "norraren://norraren/payOrder?data=" + URLEncoder.encode(encrypt)

        // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, such as an
        // application context.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(queryString)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any launch failure, including no installed app handling the norraren scheme, is
            // reported as code 4.
            callback.invoke(ErrorResult(4, "支付APP未安装"))
        }
    }

    companion object {
        /**
         * @param appID String 应用唯一标识
         */
        fun init(context: Context, appID: String): NorrarenPaySDK {
            val packageName = context.packageName

            val crypto: CryptoProvider = RequestCipher()
            val appIdTrim = appID.trim()
            var appSign: String? = null
            try {
                // An empty package name or a NameNotFoundException leaves packageInfo null; the !!
                // below then throws, and the outer catch logs it.
                val packageInfo: PackageInfo? = if (packageName != null && packageName.isNotEmpty()) {
                    try {
                        context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                val signatures = packageInfo!!.signatures
                // Only the first signature is hashed.
                appSign = SignatureHasher.hash(signatures[0].toByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // If no hash was obtained, appSign is still null and this !! throws, so init fails
            // instead of returning an instance; the SDK version is fixed at 1.0.0.
            return NorrarenPaySDK(context, appIdTrim, "1.0.0", packageName, appSign!!, crypto)
        }
    }
}
