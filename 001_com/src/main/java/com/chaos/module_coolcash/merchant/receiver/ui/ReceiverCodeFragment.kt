/*
 * Shows a payment QR code for a store, a salesclerk or the merchant, keeps it refreshed, and lets
 * the user save it as an image. initData requests the first code. The receiverCodeData observer
 * then draws the QR, the names and the amount, and starts polling. Each poll checks the current
 * qrData, and a positive answer stops polling and requests a new code. Choosing a new amount also
 * requests a new code with mAmt and mCy. Screen brightness is raised while the fragment is visible
 * and restored when it is hidden.
 */
package com.chaos.module_coolcash.merchant.receiver.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.BrightnessUtil
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.DeviceUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.AmountBean
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_coolcash.databinding.FragmentReceiveQrCodeMerBinding
import com.chaos.module_coolcash.merchant.receiver.model.ReceiverCodeBean
import com.chaos.module_coolcash.merchant.receiver.model.ReceiverCodeCheckResponse
import com.chaos.module_coolcash.merchant.receiver.viewmodel.ReceiverCodeViewModel
import com.chaos.module_coolcash.merchant.store.model.SalesclerkBean
import com.chaos.module_coolcash.merchant.store.model.StoreBean
import com.lxj.xpopup.core.BasePopupView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kh.org.nbc.bakong_khqr.BakongKHQR
import kh.org.nbc.bakong_khqr.model.KHQRDecodeData

class ReceiverCodeFragment :
    BaseMvvmFragment<FragmentReceiveQrCodeMerBinding, ReceiverCodeViewModel>() {

    /**
     * codeType is compared with these names as strings. Any other value, including null, falls
     * into the merchant branch of each when block.
     */
    enum class CodeType {
        STORE, SALESCLERK
    }

    // Filled from the fragment arguments by ReceiverCodeFragment$$ARouter$$Autowired
    @JvmField
    var codeType: String? = null

    /**
     * Supplies the store number and name in STORE and SALESCLERK modes and is also read directly
     * for the displayed title name.
     */
    @JvmField
    var storeBean: StoreBean? = null

    /**
     * When this is null in SALESCLERK mode, the subtitle shows the logged-in user's fullName
     * instead of a clerk name.
     */
    @JvmField
    var salesclerkBean: SalesclerkBean? = null

    /**
     * The latest code response; every poll tick sends its qrData to checkSceneIdAlreadyUsed.
     */
    var receiveCodeInfo: ReceiverCodeBean? = null
    /**
     * The polling subscription; it is disposed when a new code arrives, when a check comes back
     * valid, and when the view is destroyed.
     */
    private var disposable: Disposable? = null
    var originalBrightness = 0f

    private var nunitoSansRegularTypeface: Typeface? = null
    private var nunitoSansSemiBoldTypeface: Typeface? = null

    /**
     * These four values are passed unchanged to every getMerchantReceiverCode call and stay empty
     * in merchant mode.
     */
    var mStoreNo: String = ""
    var mStoreName: String = ""
    var operaName: String = ""
    var operaLoginName: String = ""
    /**
     * Drives the amount and currency text on screen and in the saved image, and is replaced
     * whenever the amount setting emits.
     */
    var amount: AmountBean? = AmountBean("USD", "0", "", "", "", "")
    var merchantName: String = ""
    /**
     * The amount and currency sent with code requests; the first request in initData always sends
     * an empty amount with "KHR".
     */
    var mAmt: String = ""
    var mCy: String = "KHR"
    var fullName :String = ""
    private var errorPop: BasePopupView? = null
    private var statementPopView: BasePopupView? = null
    /**
     * Set only after QR rendering succeeds; while it is null, the save button does nothing.
     */
    private var qrCodeBmp: Bitmap? = null


    override fun onBindLayout(): Int {
        return R.layout.fragment_receive_qr_code_mer
    }

    override fun initView() {

        // Only SALESCLERK mode also reveals the upload-voucher link, which opens the voucher
        // record screen.
        setTitle(
            when (codeType) {
                CodeType.STORE.name -> {
                    R.string.store_receive_code
                }

                CodeType.SALESCLERK.name -> {
                    mBinding?.tvUploadVoucher?.apply {
                        visibility=View.VISIBLE
                        setOnClickListener {
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/mer/voucher_record"))
                        }
                    }
                    R.string.clerk_receive_code
                }

                else -> {
                    R.string.merchant_receive_code
                }
            }
        )
        nunitoSansRegularTypeface =
            Typeface.createFromAsset(mActivity?.assets, "fonts/NunitoSans-Regular.ttf")
        nunitoSansSemiBoldTypeface =
            Typeface.createFromAsset(mActivity?.assets, "fonts/NunitoSans-SemiBold.ttf")
        mBinding?.apply {
            nunitoSansRegularTypeface?.apply {
                nameTv?.typeface = this
                subNameTv?.typeface = this
                currencyTv?.typeface = this
            }
            amountTv?.typeface = nunitoSansSemiBoldTypeface
        }
        // Captured before onSupportVisible raises brightness, so onSupportInvisible can restore
        // this value.
        originalBrightness = BrightnessUtil.getBrightness(context)
    }

    override fun initData() {
        // Parses the stored user JSON; fullName is built as last name, a space, then first name.
        val user = GsonUtils.fromJson(
            GlobalVarUtils.ccUserInfo,
            UserDetailInfoResponse::class.java
        )
        fullName = user.lastName + " " + user.firstName

        // Only the store and clerk modes fill the request fields, and empty bean values leave the
        // previous strings in place.
        when (codeType) {
            CodeType.STORE.name -> {
                storeBean?.apply {
                    if (!storeNo.isNullOrEmpty()) mStoreNo = storeNo
                    if (!storeName.isNullOrEmpty()) mStoreName = storeName
                }

            }

            CodeType.SALESCLERK.name -> {
                storeBean?.apply {
                    if (!storeNo.isNullOrEmpty()) mStoreNo = storeNo
                    if (!storeName.isNullOrEmpty()) mStoreName = storeName
                }
                salesclerkBean?.apply {
                    if (!userName.isNullOrEmpty()) operaName = userName
                    if (!operatorMobile.isNullOrEmpty()) operaLoginName = operatorMobile
                }
            }
        }
        mViewModel.getMerchantReceiverCode("", mCy, mStoreNo, mStoreName, operaName, operaLoginName)
    }

    /**
     * Polls whether the shown code has been used, so a new one can be fetched.
     */
    private fun startDisposable() {
        // a new code replaces the previous polling
        disposable?.dispose()
        // With COUNT 120 and PERIOD 30000 ms, ticks 0 to 119 fire at once and then every 30 s, so
        // polling ends after 119 × 30 s = 59.5 minutes.
        disposable = Observable.intervalRange(0, COUNT, 0, PERIOD, TimeUnit.MILLISECONDS).map { l ->
            l + 1 // counter starts at 1
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { disposable?.dispose() }.subscribe { l: Long? ->
                receiveCodeInfo?.qrData?.let {
                    Log.i(
                        "checkSceneIdAlreadyUsed",
                        DateFormatUtils.getSdfTime(
                            Date().time.toString(),
                            DateFormatUtils.getSimpleFormat("yyyy-MM-dd HH:mm:ss")
                        )
                    )
                    // Each response arrives through the checkSceneIdAlreadyUsed observer in
                    // initViewObservable.
                    mViewModel.checkSceneIdAlreadyUsed(it)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further polls so that check results do not arrive after the view is gone.
        disposable?.dispose()
    }

    override fun initViewObservable() {
        // A false or null valid flag leaves polling running; only true replaces the code, keeping
        // the currently chosen amount and currency.
        mViewModel.checkSceneIdAlreadyUsed?.observe(this) {
            val checkResponse = it.data as ReceiverCodeCheckResponse?
            if (checkResponse?.valid == true) {
                disposable?.dispose()
                // The loading view stays up until clearStatus runs in the receiverCodeData or
                // error observer.
                showLoadingView("")
                mViewModel.getMerchantReceiverCode(
                    mAmt,
                    mCy,
                    mStoreNo,
                    mStoreName,
                    operaName,
                    operaLoginName
                )
            }
        }
        mViewModel.receiverCodeData?.observe(this) { t ->
            clearStatus()
            t.data?.apply {
                receiveCodeInfo = this
                // If qrData is empty, the previous QR stays on screen and polling is not
                // restarted.
                if (!qrData.isNullOrEmpty()) {
                    showReceiveCode(this.qrData!!)

                    val nameTv = mBinding?.nameTv
                    val subNameTv = mBinding?.subNameTv
                    when (codeType) {
                        CodeType.STORE.name -> {
                            nameTv?.text = storeBean?.storeName
                        }

                        CodeType.SALESCLERK.name -> {
                            nameTv?.text = storeBean?.storeName
                            subNameTv?.apply {
                                text = if (salesclerkBean != null) salesclerkBean?.userName else fullName
                                visibility = View.VISIBLE
                            }
                        }

                        else -> {
                            // In merchant mode the name comes from decoding the KHQR string
                            // itself, and it is kept in merchantName for saveUserQrCode.
                            val khqrData =
                                BakongKHQR.decode(this.qrData).data as KHQRDecodeData
                            val decodedName: String = khqrData.merchantName
                            this@ReceiverCodeFragment.merchantName = decodedName
                            // Any name containing the text "null" is shown as blank.
                            nameTv?.text = if (decodedName.contains("null")) "" else decodedName
                            if (GlobalVarUtils.merchantRole == "13") {
                                subNameTv?.apply {
                                    text = fullName
                                    visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    // Show and update amount
                    amount?.let {
                        val cy = it.cy
                        val amt = it.amt
                        // An amount of "0" or "" hides the amount and clears the currency, while
                        // an amount such as "12.50" shows that text next to it.cy.
                        mBinding?.let { binderTemp ->
                            if (amt == "0" || amt.isEmpty()) {
                                binderTemp.amountTv.visibility = View.GONE
                                binderTemp.currencyTv.text = ""
                            } else {
                                binderTemp.amountTv.visibility = View.VISIBLE
                                binderTemp.amountTv.text = amt
                                binderTemp.currencyTv.text = cy
                            }
                        }
                    }

                    // Restarting here ties the 59.5-minute polling window to each newly issued
                    // code.
                    startDisposable()
                }
            }
        }


        // Runs when an amount is chosen on the amount-setting screen opened from amountSetTv.
        mViewModel.getAmountSetting()?.observe(this) {
            showLoadingView("", false)
            amount = it
            // An empty amount clears mAmt, and the currency is still replaced.
            if (it.amt.isNotEmpty() == true) {
                // mAmt holds the NumberUtils.multiply100 result of the entered text rather than
                // the text itself, while the screen still shows the raw it.amt.
                mAmt = NumberUtils.multiply100(it.amt)
            } else {
                mAmt = ""
            }
            mCy = it.cy
            mViewModel.getMerchantReceiverCode(
                mAmt,
                mCy,
                mStoreNo,
                mStoreName,
                operaName,
                operaLoginName
            )
        }

        // Also clears the loading view, so a failed code request or check does not leave the
        // spinner showing.
        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            // A failed poll every PERIOD replaces the last error dialog instead of stacking on it.
            errorPop?.dismiss()
            errorPop = getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            )
            errorPop?.show()
        }
    }


    override fun initListener() {
        super.initListener()
        mBinding?.amountSetTv?.setOnClickListener {
            RouterUtil.navigateTo(mRouter.build("/cc/merchant_amount_setting"))
        }
        mBinding?.codeSaveTv?.setOnClickListener {
            saveUserQrCode()
        }

    }

    /**
     * Builds an off-screen copy of the receive card and saves it to the gallery. The name and
     * amount rules match the on-screen observer so that the saved image looks the same.
     */
    private fun saveUserQrCode() {
        qrCodeBmp?.let { bitmap ->

            val view: View =
                LayoutInflater.from(context).inflate(R.layout.view_receive_code_user, null)

            val nameTv: TextView = view.findViewById(R.id.name_tv)
            val subNameTv = view.findViewById<TextView>(R.id.sub_name_tv)
            val receivingQrIv = view.findViewById<ImageView>(R.id.receiving_qr_iv);
            val amountTv = view.findViewById<TextView>(R.id.amount_tv);
            val currencyTv = view.findViewById<TextView>(R.id.currency_tv);

            nameTv.typeface = nunitoSansRegularTypeface
            subNameTv.typeface = nunitoSansRegularTypeface
            currencyTv.typeface = nunitoSansRegularTypeface

            amountTv.typeface = nunitoSansSemiBoldTypeface

            // If amount is null, the inflated layout's default amount and currency text stay
            // unchanged.
            amount?.let {
                if (it.amt == "0" || it.amt.isEmpty()) {
                    amountTv.visibility = View.GONE
                    currencyTv.text = ""
                } else {
                    amountTv.visibility = View.VISIBLE
                    amountTv.text = it.amt
                    currencyTv.text = it.cy
                }
            }
            receivingQrIv.setImageBitmap(bitmap)

            when (codeType) {
                CodeType.STORE.name -> {
                    nameTv.text = storeBean?.storeName
                }

                CodeType.SALESCLERK.name -> {

                    nameTv.text = storeBean?.storeName
                    subNameTv.apply {
                        text = if (salesclerkBean != null) salesclerkBean?.userName else fullName
                        visibility = View.VISIBLE
                    }
                }

                else -> {
                    // merchantName is only filled by the merchant branch of the receiverCodeData
                    // observer, so it is still empty if no code has been decoded yet.
                    nameTv.text = if (merchantName.contains("null")) "" else merchantName
                    if (GlobalVarUtils.merchantRole == "13") {
                        subNameTv.apply {
                            text = fullName
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
            // The view is never attached to a window, so ImageUtils.convertViewToBitmap receives a
            // freshly inflated, unlaid-out view.
            val convertViewToBitmap = ImageUtils.convertViewToBitmap(view)
            val savedImagePath = ImageUtil.saveBitmapToGallery(context, convertViewToBitmap)
            // A null or empty path gives no toast, so a failed save is silent.
            if (!savedImagePath.isNullOrEmpty()) {
                ToastUtil.showToast(
                    ToastUtil.LEVEL_S,
                    getString(R.string.save_qr_successfully)
                )
            }
        }
    }

    /**
     * Renders the code with the receive logo in its centre; the result arrives asynchronously
     * through the callback.
     */
    private fun showReceiveCode(receiveCodeStr: String) {
        val icon = BitmapFactory.decodeResource(this.resources, R.mipmap.receive_qr_logo)
        ScreenUtils.dp2px(mActivity as Context?, 275.0f)

        QRCodeUtils.createQRImage(activity as Activity?, receiveCodeStr, icon, object : QRCodeUtils.IQRCallBack {
            override fun onSuc(bmp: Bitmap?) {
                if (bmp != null) {
                    qrCodeBmp = bmp
                    mBinding?.receivingQrIv?.setImageBitmap(qrCodeBmp)
                }
            }

            // On failure nothing is updated, so any earlier bitmap stays both on screen and in
            // qrCodeBmp for saving.
            override fun onFail(error: String?) {
            }
        })
    }

    private fun saveMerchantQrCode(bmp: Bitmap) {
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // On MIUI 14 devices, brightness is neither raised here nor restored in
        // onSupportInvisible.
        if (DeviceUtils.isMiui14()) {
            return;
        }
        BrightnessUtil.toMaxBrightness(mActivity as Activity?)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        if (DeviceUtils.isMiui14()) {
            return
        }
        BrightnessUtil.setSystemLight(originalBrightness, mActivity as Activity?)
    }

    override fun onBackPressedSupport(): Boolean {
        // A showing error dialog uses up the back press; otherwise back is handled normally.
        if (errorPop?.isShow == true) {
            errorPop?.dismiss()
            return true
        }
        return super.onBackPressedSupport()
    }

    companion object {
        /**
         * The number of polls per code and the gap between them in milliseconds.
         */
        const val COUNT = 120L
        const val PERIOD = 30000L
    }
}
