/*
 * Runs a camera QR scanner and a photo-picker decode path, then routes the decoded text. Links in
 * the app's route scheme go to RouteUtil. http links open in the in-app web view only when their
 * host matches the pay-now whitelist; other http links go to RouteUtil. Card-bin links show an
 * invalid-code toast, and any other text is posted as a ScanSucEvent. View-model LiveData results
 * lead to the pay or transfer-input screens, or to an error dialog. A light sensor shows the
 * flashlight toggle in dim light, a Timer escalates the hint text through ScanEvents, and pop,
 * back and destroy stop the camera view.
 */
package com.chaos.module_coolcash.home.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Vibrator
import android.provider.MediaStore
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.event.NoNetworkEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.databinding.FragmentCoolScanBinding
import com.chaos.module_coolcash.home.model.CodeScanBean
import com.chaos.module_coolcash.home.viewmodel.CoolScanViewModel
import com.chaos.module_coolcash.transfer.model.BakongAccount
import com.chaos.module_coolcash.transfer.model.ScanEvent
import com.chaos.module_coolcash.transfer.model.ScanSucEvent
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

import kh.org.nbc.bakong_khqr.model.KHQRCurrency
import kh.org.nbc.bakong_khqr.model.KHQRDecodeData
import kh.org.nbc.bakong_khqr.model.KHQRResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoolScanFragment : BaseMvvmFragment<FragmentCoolScanBinding, CoolScanViewModel>(), QRCodeView.Delegate {
  /**
   * Matched together with PictureConfig.CHOOSE_REQUEST in onActivityResult, so the two values must
   * stay different.
   */
  private val REQUESTCODE_SELECT_SYSTEM_PHOTO = 0x3e9

  var mScanResult = "无法识别"
  /**
   * Payee number kept from a tradeType 10 scan and forwarded to the transfer input screen once
   * user info arrives.
   */
  var account: String? = ""
  var scanInfo: String? = ""
  /**
   * Amount in minor units as a string, with its currency in cy; both are forwarded as scan_cent
   * and scan_cy.
   */
  var cent: String? = ""
  var cy: String? = ""
  var autoStartTimer: Timer? = null

  var flashOffDrawable: Drawable? = null
  var flashOnDrawable: Drawable? = null
  var flashOn = false

  var hintFlashTv: View? = null
  /**
   * True while the flashlight is on; MySensorListener reads it so bright light never hides the
   * toggle that turns the flash off.
   */
  var hintFlashVisible = false

  var sensorManager: SensorManager? = null
  var lightSensor: Sensor? = null
  private val sensorListener = MySensorListener()
  /**
   * Counts hint escalations: 0 before the first ScanEvent is handled, 1 after it, which also stops
   * scanQRCode from scheduling the timer again.
   */
  var hintTimes: Int = 0
  var timer = Timer()

  var screenWidth: Int = 0

  /**
   * Decoded KHQR payload whose merchant fields and amount are merged into the BakongAccount from
   * payParseData.
   */
  var khqrDecodeResponse: KHQRResponse<KHQRDecodeData>? = null

  override fun initViewObservable() {
    // Each observer first clears the loading state so the screen is usable whatever the outcome.
    mViewModel?.codeScanData?.observe(
      this,
      Observer {
        clearStatus()
        val bean: CodeScanBean? = it.data as CodeScanBean?
        bean?.apply {
          // 10 looks up the payee by mobile and defers navigation to userInfoLiveData; 11 opens
          // the pay screen at once with the raw scan text and bean; any other value navigates
          // nowhere here.
          when (tradeType) {
            10 -> {
              account = payeeNo
              payeeNo?.let { _payeeNo -> mViewModel?.getUserInfoByMobile(_payeeNo) }
            }
            11 -> {
              RouterUtil.navigateTo(
                ARouter.getInstance().build("/cc/pay")
                  .withString("scan_info", scanInfo)
                  .withSerializable("scan_bean", bean as Serializable)
              )
            }
          }
          // Stored after the switch so the later user-info observer can forward the order amount
          // and currency.
          cent = bean.orderAmt?.cent
          cy = bean.orderAmt?.cy
        }
      }
    )

    // 请求用户信息
    mViewModel?.userInfoLiveData?.observe(
      this,
      Observer {
        clearStatus()
        // Pops this scanner before opening transfer input, so back from there does not return to
        // the camera.
        pop()
        val bean: UserInfoResponse? = it.data as UserInfoResponse?
        RouterUtil.navigateTo(
          ARouter.getInstance().build("/cc/transfer_money_input")
            .withString("transfer_type", "CoolCashScan")
            .withString("account", account)
            .withString("scan_cent", cent)
            .withString("scan_cy", cy)
            .withString("bakong_account_info", GsonUtils.toJson(bean))
        )
      }
    )

    mViewModel?.payParseData?.observe(
      this,
      Observer {
        clearStatus()
        val bean: BakongAccount? = it.data as BakongAccount?
        val bakongData = khqrDecodeResponse?.data
        // Without both the decoded KHQR data and the account, nothing is merged and no navigation
        // happens.
        if (bakongData == null || bean == null) {
          return@Observer
        }
        bean.mobileNumber = bakongData.mobileNumber
        bean.merchantName = bakongData.merchantName
        bean.billNumber = bakongData.billNumber
        bean.storeLabel = bakongData.storeLabel
        bean.terminalLabel = bakongData.terminalLabel
        bean.merchantCity = bakongData.merchantCity
        bean.merchantId = bakongData.merchantId

        val currency = bakongData.transactionCurrency
        val amount = bakongData.transactionAmount
        if (!amount.isNullOrEmpty()) {
          // Converts major units to minor units and truncates any extra decimals, e.g. "12.50"
          // gives 1250 and "1.999" gives 199; an amount that is not a number throws here.
          val cent = amount.trim().toBigDecimal().movePointRight(2).toBigInteger()
          // Any currency other than KHR or USD is forwarded as an empty string.
          cy = if (KHQRCurrency.KHR.value == currency) {
            "KHR"
          } else if (KHQRCurrency.USD.value == currency) {
            "USD"
          } else {
            ""
          }
          this.cent = cent.toString() + ""
        }
        RouterUtil.navigateTo(
          ARouter.getInstance().build("/cc/transfer_money_input")
            .withString("transfer_type", "BakongScan")
            .withString("account", account)
            .withString("scan_cent", cent)
            .withString("scan_cy", cy)
            .withString("bakong_account_info", GsonUtils.toJson(bean))
        )
      }
    )

    mViewModel?.errorLiveData?.observe(
      this,
      Observer {
        clearStatus()
        getCommonConfirmDialog(
          mActivity,
          "",
          it,
          "",
          getString(R.string.ok),
          {
            // Dismissing the error with OK resumes spotting so the user can scan again.
            mBinding?.zxingview?.startSpot()
          },
          {},
          true
        ).show()
      }
    )
  }

  override fun onBindLayout() = R.layout.fragment_cool_scan

  override fun initView() {
    clearStatus()
    // The non-null assertion throws if the binding is not yet inflated, so initView must run after
    // the binding exists.
    adapterTopView(mBinding?.scanTopLayout!!)
    // 去检验相机权限
    requestPermission()

    initScan()

    // Assigned after initScan registers the light sensor; readings that arrive earlier hit a null
    // view and change nothing.
    hintFlashTv = mBinding?.hintFlashTv
  }

  private fun initScan() {
    mBinding?.zxingview?.setDelegate(this)

    // Bounds must be set explicitly because setCompoundDrawables, used when toggling, draws
    // nothing for a drawable without bounds.
    flashOnDrawable = resources.getDrawable(R.mipmap.ic_flashlight_on)
    flashOnDrawable?.setBounds(
      0,
      0,
      flashOnDrawable?.minimumWidth as Int,
      flashOnDrawable?.minimumHeight as Int
    )
    flashOffDrawable = resources.getDrawable(R.mipmap.ic_flashlight_off)
    flashOffDrawable?.setBounds(
      0,
      0,
      flashOffDrawable?.minimumWidth as Int,
      flashOffDrawable?.minimumHeight as Int
    )

    sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    if (sensorManager != null) {
      lightSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)
      // Reports ambient light in lux to MySensorListener until onDestroy unregisters it.
      sensorManager?.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }
  }

  /**
   * Shows the mask while camera permission is missing and hides it once scanning starts.
   */
  fun showMaskView(show: Boolean) {
    if (show) {
      mBinding?.maskV?.visibility = View.VISIBLE
    } else {
      mBinding?.maskV?.visibility = View.GONE
    }
  }

  /**
   * The flashlight text toggles its label, icon and hintFlashVisible together with the flash state
   * so the three never disagree.
   */
  override fun initListener() {
    mBinding?.hintFlashTv?.let {
      it.clicks().subscribe {
        if (flashOn) {
          mBinding?.zxingview?.closeFlashlight()
          flashOn = false
          hintFlashVisible = false
          mBinding?.hintFlashTv?.text = context?.getString(R.string.hint_flash_on)
          mBinding?.hintFlashTv?.setCompoundDrawables(flashOffDrawable, null, null, null)
        } else {
          mBinding?.zxingview?.openFlashlight()
          flashOn = true
          hintFlashVisible = true
          mBinding?.hintFlashTv?.text = context?.getString(R.string.hint_flash_off)
          mBinding?.hintFlashTv?.setCompoundDrawables(flashOnDrawable, null, null, null)
        }
      }
    }

    // 扫相册
    mBinding?.albumTv?.let {
      it.clicks().subscribe {
        // Opens the system gallery; the chosen image comes back through onActivityResult under
        // REQUESTCODE_SELECT_SYSTEM_PHOTO.
        handlerPhoto()
      }
    }

    mBinding?.backIv?.let {
      it.clicks().subscribe {
        pop()
      }
    }
  }

  fun handlerPhoto() {
    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    startActivityForResult(intent, REQUESTCODE_SELECT_SYSTEM_PHOTO)
  }

  private fun requestPermission() {
    val permissions = RxPermissions(activity as FragmentActivity).requestEach(Manifest.permission.CAMERA)
    // Requests camera access per permission; only a grant starts scanning, and a denial leaves the
    // mask covering the preview.
    permissions.subscribe {
      if (it.granted) {
        showMaskView(false)
        scanQRCode()
      } else {
        showMaskView(true)
      }
    }
  }

  /**
   * Starts spotting immediately, then 10 ms later toggles the view's visibility and starts the
   * scan box and spotting again.
   */
  fun scanQRCode() {
    mBinding?.zxingview?.postDelayed(
      {
        mBinding?.zxingview?.visibility = View.INVISIBLE
        mBinding?.zxingview?.visibility = View.VISIBLE
        showMaskView(false)
        mBinding?.zxingview?.showScanRect()
        mBinding?.zxingview?.startSpot()
      },
      10
    )

    mBinding?.zxingview?.showScanRect()
    mBinding?.zxingview?.startSpot()

    // Schedules the hint timer once: the first tick at 5 s posts ScanEvent(0), and the next at 10
    // s posts ScanEvent(1) because the main-thread handler has raised hintTimes to 1 by then.
    if (hintTimes < 1) {
      timer.schedule(
        object : TimerTask() {
          override fun run() {
            when (hintTimes) {
              0 -> EventBus.getDefault().post(ScanEvent(0))
              1 -> EventBus.getDefault().post(ScanEvent(1))
            }
          }
        },
        5 * 1000,
        5 * 1000
      )
    }
  }

  /**
   * Left empty; dim-light handling is done by MySensorListener from the light sensor instead.
   */
  override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
  }

  /**
   * Shows the no-network banner while the network is disabled and hides it again once it is
   * enabled.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: NoNetworkEvent) {
    when (event.getNetworkState()) {
      NoNetworkEvent.NetworkState.NETWORK_ENABLE -> {
        mBinding?.networkHintTv?.visibility = View.GONE
      }
      NoNetworkEvent.NetworkState.NETWORK_DISABLE -> {
        mBinding?.networkHintTv?.visibility = View.VISIBLE
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: ScanEvent) {
    // Handlers run on the main thread because the timer posts from its own thread. Case 0 shows
    // the patience hint and advances hintTimes. Case 1 makes the hint open the FAQ page and
    // cancels the Timer for good.
    when (event.hintTimes) {
      0 -> {
        mBinding?.hintTv?.text = context?.getString(R.string.hint_code_patience)
        mBinding?.hintTv?.setTextColor(resources.getColor(R.color.orangeTextLight))
        hintTimes++
      }
      1 -> {
        mBinding?.hintTv?.setText(R.string.hint_code_problem)
        mBinding?.hintTv?.setOnClickListener {
          RouterUtil.navigateTo(
            ARouter.getInstance().build("/common/webView")
              .withString("webUrl", "app-h5/user/faq/detail?id=07&isFromNative=true")
              .withString("title", context?.getString(R.string.transfer))
          )
        }
        timer.cancel()
      }
    }
  }

  inner class MySensorListener : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
      // values[0] is lux: 5 lux shows the flash toggle, and 50 lux hides it unless the flash is
      // already on.
      if (event.values[0] > 10) {
        if (!hintFlashVisible) {
          hintFlashTv?.visibility = View.GONE
        }
      } else {
        hintFlashTv?.visibility = View.VISIBLE
      }
    }

    override fun onAccuracyChanged(
      sensor: Sensor,
      accuracy: Int
    ) {
    }
  }

  /**
   * Decodes the picked image and re-encodes it as a quality-100 JPEG in the cache dir under a
   * timestamped name; any failure, including an unreadable stream, is caught and returns null.
   */
  private fun getFileFromUri(uri: Uri): File? {
    var file: File? = null
    try {
      val contentResolver = context?.contentResolver ?: return null
      val inputStream = contentResolver.openInputStream(uri)
      val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
      val cacheFile = File(context?.cacheDir, "image_${System.currentTimeMillis()}.jpg")
      val outputStream = FileOutputStream(cacheFile)
      outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
      file = cacheFile
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return file
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        REQUESTCODE_SELECT_SYSTEM_PHOTO -> {
          // A null result intent is ignored; when getFileFromUri fails, nothing is decoded or
          // posted.
          data?.also {
            val uri = data.data!!
            getFileFromUri(uri)?.also { postPhoto(it.path) }
          }
        }
        PictureConfig.CHOOSE_REQUEST -> {
          val localPic = PictureSelector.obtainSelectorList(data)
          // Prefers the compressed file, then the cropped one, then the original path; an empty
          // selection returns without decoding.
          val path = localPic?.get(0)?.let {
            when {
              it.isCompressed -> {
                it.compressPath
              }
              it.cutPath != null -> {
                it.cutPath
              }
              else -> {
                it.realPath
              }
            }
          } ?: return
          postPhoto(path)
        }
      }
    }
  }

  private fun postPhoto(compPath: String) {
    // Decodes the full-size image from disk; a missing or undecodable file yields no text and
    // shows the not-found dialog.
    val findQRKey: String? = QRCodeDecoder.syncDecodeQRCode(getDecodeAbleBitmap(compPath))
    val url = findQRKey
    if (url.isNullOrEmpty()) {
      clearStatus()
      getCommonConfirmDialog(
        mActivity,
        "",
        getString(R.string.hint_qr_not_found),
        "",
        getString(R.string.ok),
        {
          mBinding?.zxingview?.startSpot()
        },
        {},
        true
      ).show()
      return
    }
    clearStatus()
    // Unlike the camera path, this prefix check is case-sensitive and the app route scheme is not
    // checked first.
    if (url.startsWith("http")) {
      if (!isPayNowWhiteListed(url)) {
        pop()
        RouteUtil.getValidRoute(url)
        return
      }
      RouterUtil.navigateTo(
        ARouter.getInstance().build("/cc/coolcash_webview")
          .withString("webUrl", url)
          .withString("title", context?.getString(R.string.title_pay_to_merchant))
      )
      pop()
    } else {
      if (url.startsWith("vipay://cashCard?cardBin")) {
        pop()
        ToastUtil.showToast(getString(R.string.qr_code_invalid))
        return
      }
      EventBus.getDefault().post(ScanSucEvent(url))
      pop()
    }
  }

  /**
   * Any failure while parsing the whitelist JSON counts as not whitelisted, which sends the link
   * to RouteUtil instead.
   */
  private fun isPayNowWhiteListed(url: String): Boolean {
    return try {
      val whiteListBean = com.blankj.utilcode.util.GsonUtils.fromJson<WhiteListBean>(
        BusinessGlobal.getJssdkWhiteListCommon(),
        object : TypeToken<WhiteListBean>() {}.type
      )
      val urlList = whiteListBean?.apollo?.payNowH5ContainerWhiteList
      !urlList.isNullOrEmpty() && urlList.any { matchesWhiteListEntry(url, it) }
    } catch (e: Exception) {
      false
    }
  }

  private fun matchesWhiteListEntry(url: String, entry: String): Boolean {
    val host = Uri.parse(url).host ?: return false
    val entryHost = Uri.parse(entry).host ?: entry.substringBefore('/')
    val hostOk = host.equals(entryHost, true) || host.endsWith(".$entryHost", true)
    return hostOk && (!entry.contains("://") || url.startsWith(entry, true))
  }

  /**
   * Cancels and clears autoStartTimer; a null timer makes this a no-op.
   */
  fun autoStop() {
    autoStartTimer?.cancel()
    autoStartTimer = null
  }

  /**
   * The first decode only reads bounds; with inSampleSize 1, the second returns the
   * full-resolution bitmap or null on any exception.
   */
  fun getDecodeAbleBitmap(picturePath: String?): Bitmap? {
    try {
      val options = BitmapFactory.Options()
      options.inJustDecodeBounds = true
      BitmapFactory.decodeFile(picturePath, options)
      options.inSampleSize = 1
      options.inJustDecodeBounds = false
      return BitmapFactory.decodeFile(picturePath, options)
    } catch (e: Exception) {
      return null
    }
  }

  private fun submitResult(codeInfo: String) {
    // Codes in the vipay scheme close the scanner without submitting; other codes show loading and
    // are kept in scanInfo for the tradeType 11 navigation.
    if (codeInfo.startsWith("vipay://")) {
      pop()
      return
    }
    showLoadingView()
    scanInfo = codeInfo
    mViewModel?.submitScanResult(codeInfo)
  }

  fun vibrate() {
    // Vibrates for 200 ms as scan feedback when the vibrator service is available.
    val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    vibrator?.vibrate(200)
  }

  /**
   * Stops auto handling and gives haptic feedback before routing, so one scan triggers at most one
   * navigation.
   */
  override fun onScanQRCodeSuccess(result: String?) {
    clearStatus()
    vibrate()
    autoStop()
    if (!result.isNullOrEmpty()) {
      // Lowercasing makes the scheme and http checks case-insensitive, while the card-bin check
      // below still compares case-sensitively.
      if (result.lowercase().startsWith(RouteUtil.SCHEME_NAME)) {
        pop()
        RouteUtil.getValidRoute(result)
        return
      }
      // 仅白名单内的链接在内置网页中打开
      if (result.lowercase().startsWith("http")) {
        var jumpFlag = false
        try {
          val whiteListBean = com.blankj.utilcode.util.GsonUtils.fromJson<WhiteListBean>(
            BusinessGlobal.getJssdkWhiteListCommon(),
            object : TypeToken<WhiteListBean>() {}.type
          )
          val urlList = whiteListBean?.apollo?.payNowH5ContainerWhiteList
          // Any matching entry sets jumpFlag, and a parse failure leaves it false, which routes
          // the link through RouteUtil instead.
          if (!urlList.isNullOrEmpty()) {
            urlList.forEach {
              if (matchesWhiteListEntry(result, it)) {
                jumpFlag = true
              }
            }
          }
        } catch (e: Exception) {
        }
        if (!jumpFlag) {
          pop()
          RouteUtil.getValidRoute(result)
          return
        }
        pop()
        RouterUtil.navigateTo(
          ARouter.getInstance().build("/cc/coolcash_webview")
            .withString("webUrl", result)
            .withString("title", context?.getString(R.string.title_pay_to_merchant))
        )
        return
      } else {
        if (result.startsWith("vipay://cashCard?cardBin")) {
          pop()
          ToastUtil.showToast(getString(R.string.qr_code_invalid))
          return
        }
        EventBus.getDefault().post(ScanSucEvent(result))
        pop()
      }
    } else {
      clearStatus()
      // An empty result keeps the fragment open; OK restarts spotting for another attempt.
      getCommonConfirmDialog(
        mActivity,
        "",
        getString(R.string.hint_qr_not_found),
        "",
        getString(R.string.ok),
        {
          mBinding?.zxingview?.startSpot()
        },
        {},
        true
      ).show()
    }
  }

  override fun onScanQRCodeOpenCameraError() {
    // Only records and logs the failure; the screen stays open without a camera preview.
    mScanResult = "打开相机出错"
    LogUtils.e("orrin", "打开相机出错")
  }

  override fun initData() {
  }

  /**
   * Stops spotting and releases the camera view after popping, so no decode callbacks follow
   * navigation.
   */
  override fun pop() {
    super.pop()
    mBinding?.zxingview?.stopSpot()
    mBinding?.zxingview?.onDestroy()
  }

  override fun onBackPressedSupport(): Boolean {
    mBinding?.zxingview?.stopSpot()
    mBinding?.zxingview?.onDestroy()
    return super.onBackPressedSupport()
  }

  /**
   * Unregistering the sensor here ends the light updates that started in initScan.
   */
  override fun onDestroy() {
    super.onDestroy()
    sensorManager?.unregisterListener(sensorListener)
    mBinding?.zxingview?.stopSpot()
    mBinding?.zxingview?.onDestroy()
  }

  override fun enableSimplebar() = false
}
