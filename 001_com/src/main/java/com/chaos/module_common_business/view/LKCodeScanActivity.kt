package com.chaos.module_common_business.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.chaos.module_common_business.R
import com.chaos.module_common_business.util.RouteUtil
import org.json.JSONArray
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * The app's code scanner. The caller passes title/tips in the bundle and gets the decoded text
 * through IScanReturn: onResult(code, this) (the caller closes the screen), onSuccess(json) with
 * {"status":200,"bars":[code],"lkPayCode":code,"expireSecond":n} for a pay code, 400 and "msg" for other text (the
 * screen closes itself; a link the caller left open is opened as a route instead), or onCancel() when the user
 * leaves without a result.
 */
class LKCodeScanActivity : Activity(), QRCodeView.Delegate {

    interface IScanReturn {
        fun onResult(qrCode: String?, activity: LKCodeScanActivity?) {}
        fun onSuccess(json: String?) {}
        fun onError(code: String?, s: String?) {}
        fun onCancel() {}
    }

    companion object {
        const val SCAN_TITLE = "code_scan_title"
        const val SCAN_TIPS = "code_scan_tips"
        const val SCAN_AIM_TIPS = "scan_aim_at_tips"

        /**
         * The callback and options of the last startScan; the next screen reads them on create.
         */
        private var iScanReturn: IScanReturn? = null
        private var mBundle: Bundle? = null

        @JvmStatic
        fun startScan(context: Activity, bundle: Bundle?, scanReturn: IScanReturn) {
            iScanReturn = scanReturn
            mBundle = bundle
            context.startActivity(Intent(context, LKCodeScanActivity::class.java))
        }
    }

    private val ownScanReturn = iScanReturn
    private val ownBundle = mBundle
    private var zxingView: ZXingView? = null
    private var autoStartTimer: Timer? = null
    private var flashOn = false
    private var delivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_code_scan)
        // The layout holds a plain placeholder where the scanner goes; the scanning view takes its
        // place.
        val placeholder = findViewById<View>(R.id.zxingview)
        val scanner = ZXingView(this, null)
        (placeholder?.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(placeholder)
            parent.removeView(placeholder)
            parent.addView(scanner, index, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        scanner.id = R.id.zxingview
        zxingView = scanner

        findViewById<View>(R.id.back_iv)?.setOnClickListener { onBackPressed() }
        val hintFlashTv = findViewById<TextView>(R.id.hint_flash_tv)
        hintFlashTv?.setOnClickListener {
            if (flashOn) zxingView?.closeFlashlight() else zxingView?.openFlashlight()
            flashOn = !flashOn
        }
        mBundle?.let { bundle ->
            bundle.getString(SCAN_TITLE)?.let { findViewById<TextView>(R.id.title_tv)?.text = it }
            bundle.getString(SCAN_TIPS)?.let { findViewById<TextView>(R.id.tips)?.text = it }
            bundle.getString(SCAN_AIM_TIPS)?.let { findViewById<TextView>(R.id.hint_tv)?.text = it }
        }
    }

    override fun onResume() {
        super.onResume()
        zxingView?.setDelegate(this)
        zxingView?.postDelayed({
            zxingView?.visibility = View.VISIBLE
            zxingView?.startSpot()
            autoRestart()
        }, 50)
    }

    override fun onScanQRCodeSuccess(result: String?) {
        (getSystemService(VIBRATOR_SERVICE) as? Vibrator)?.vibrate(200)
        autoStop()
        delivered = true
        val callback = iScanReturn
        callback?.onResult(result, this)
        if (result.isNullOrEmpty()) {
            callback?.onError("-1", result)
            return
        }
        val payCode = try {
            JSONObject(result)
        } catch (e: Exception) {
            null
        }
        // a pay code (JSON) goes on as lkPayCode; a link opens as a route; other text is an unknown code
        // (closed first, so that the page it opens goes on the screen below)
        if (payCode == null && (result.lowercase().startsWith(RouteUtil.SCHEME_NAME) || result.startsWith("http"))) {
            if (!isFinishing) { finish(); RouteUtil.getValidRoute(result) }
        } else {
            val json = JSONObject()
                .put("status", if (payCode == null) 400 else 200)
                .put("bars", JSONArray().put(result))
                .put("lkPayCode", result)
                .put("expireSecond", payCode?.optInt("expireSecond", 0) ?: 0)
                .put("msg", if (payCode == null) getString(R.string.qr_code_invalid) else null)
            callback?.onSuccess(json.toString())
        }
        if (!isFinishing) {
            finish()
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        findViewById<View>(R.id.hint_flash_tv)?.visibility = if (isDark || flashOn) View.VISIBLE else View.GONE
    }

    override fun onScanQRCodeOpenCameraError() {
        iScanReturn?.onError("camera", null)
    }

    override fun onBackPressed() {
        if (!delivered) {
            iScanReturn?.onCancel()
        }
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        autoStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        zxingView?.stopSpot()
        zxingView?.onDestroy()
        if (isFinishing && iScanReturn === ownScanReturn && mBundle === ownBundle) {
            iScanReturn = null
            mBundle = null
        }
    }

    /**
     * Restarts spotting every second until autoStop, so a code that failed to decode gets another
     * try.
     */
    fun autoRestart() {
        if (autoStartTimer == null) {
            autoStartTimer = Timer()
        }
        zxingView?.showScanRect()
        val timer = autoStartTimer
        timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (autoStartTimer === timer) {
                        zxingView?.stopSpot()
                        zxingView?.startSpot()
                    }
                }
            }
        }, 0, 1000)
    }

    fun autoStop() {
        zxingView?.stopSpot()
        zxingView?.stopCamera()
        autoStartTimer?.cancel()
        autoStartTimer = null
    }
}
