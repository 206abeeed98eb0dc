/*
 * Shows the user's receive-payment QR code and lets them save either a personal or a merchant QR
 * image to the gallery. initData requests the personal code and the storage limits, and the
 * LiveData observers draw the results. The amount-setting result triggers a new code request, and
 * the user is routed to the amount-setting screen to produce one. The merchant path runs from the
 * save button through an upgrade check, an optional statement popup and a currency picker, and
 * ends in the merchant-code observer that renders the image and saves it. Screen brightness is
 * raised while the fragment is visible and restored from originalBrightness when it is hidden.
 */
package com.chaos.module_coolcash.payment.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.BrightnessUtil
import com.chaos.lib_common.utils.DeviceUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.AmountBean
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentReceiveQrCodeBinding
import com.chaos.module_coolcash.payment.model.ReceiveCodeResponse
import com.chaos.module_coolcash.payment.viewmodel.ReceiveMoneyViewModel
import com.chaos.module_coolcash.transfer.model.LimitMoneyBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

import kh.org.nbc.bakong_khqr.BakongKHQR

class ReceiveQRCodeFragment : BaseMvvmFragment<FragmentReceiveQrCodeBinding, ReceiveMoneyViewModel>() {
    //金额
    private val usrAmt = "USR_AMT"
    private val usr = "USR"

    /**
     * Kept so onBackPressedSupport can close the error dialog before leaving the screen.
     */
    private var errorPop: BasePopupView? = null
    private var statementPopView: BasePopupView? = null

    var receiveCodeInfo: ReceiveCodeResponse? = null

    /**
     * Starts as USD with amount "0", so the first request in initData asks for a code with no
     * amount; replaced by each amount-setting result.
     */
    var amount: AmountBean? = AmountBean("USD", "0", "", "", "", "")
    /**
     * Set only when showReceiveCode succeeds; saveUserQrCode does nothing while this is null.
     */
    private var qrCodeBmp: Bitmap? = null
    var merchantName = ""
    private var nunitoSansRegularTypeface: Typeface? = null
    private var nunitoSansSemiBoldTypeface: Typeface? = null
    /**
     * Captured in initView and written back in onSupportInvisible; stays 0f if initView has not
     * run.
     */
    var originalBrightness = 0f

    //商家收款币种
    var cyMerchantSelected = ""

    override fun onBindLayout(): Int {

        return R.layout.fragment_receive_qr_code
    }

    override fun initView() {

        setTitle(R.string.receive_code)
        //初始化字体
        nunitoSansRegularTypeface = Typeface.createFromAsset(
            mActivity?.assets,
            "fonts/NunitoSans-Regular.ttf"
        )
        nunitoSansSemiBoldTypeface = Typeface.createFromAsset(
            mActivity?.assets,
            "fonts/NunitoSans-SemiBold.ttf"
        )
        mBinding?.apply {
            // The regular face goes on the name and currency labels and the semi-bold face on the
            // amount, matching the saved user image built in saveUserQrCode.
            nunitoSansRegularTypeface?.let {
                nameTv.typeface = it
                currencyTv.typeface = it
            }
            amountTv.typeface = nunitoSansSemiBoldTypeface
        }
        mBinding?.switchTb.run {
            // The switch mirrors the global voice flag, and its listener in initListener writes
            // changes back.
            this?.isChecked = GlobalVarUtils.openVoice
        }
        // Must be read before onSupportVisible raises brightness; otherwise the maximum level
        // would be restored later.
        originalBrightness = BrightnessUtil.getBrightness(context)
    }

    override fun initData() {
        // The personal code is requested for USD with the current amount, which is "0" on first
        // load.
        mViewModel.getReceiveCode(
            usrAmt,
            amount?.amt ?: "0",
            "USD"
        )
        mViewModel.getLimitMoneyList()
    }

    override fun initViewObservable() {
        //获取存钱额度
        mViewModel.limitMoneyListLiveData?.observe(this, Observer {
            // Unchecked cast: a null data value makes the whole block skip, and the label keeps
            // its previous text.
            val list = it.data as List<LimitMoneyBean>?
            list?.let { list1 ->
                //获取用户详细信息
                val userInfo =
                    GsonUtils.fromJson(GlobalVarUtils.ccUserInfo, UserDetailInfoResponse::class.java)
                        ?: return@Observer
                // Only entries with bizType 1000 are used; if several share a currency, the last
                // one in the list wins.
                val newList = list1.filter { it.bizType == 1000 }
                var limitAmountUsd = ""
                var limitAmountRiel = ""
                for (limitMoneyBean in newList) {
                    if (limitMoneyBean.currency == "USD") {
                        // Account level picks the column: "100" gives classicsLevel, "200" gives
                        // seniorLevel, "300" gives enjoyLevel. Any other level leaves the limit
                        // empty before it goes through obj2Double.
                        limitAmountUsd = when (userInfo.accountLevel) {
                            "100" -> limitMoneyBean.classicsLevel
                            "200" -> limitMoneyBean.seniorLevel
                            "300" -> limitMoneyBean.enjoyLevel
                            else -> ""
                        }
                    }
                    if (limitMoneyBean.currency == "KHR") {
                        limitAmountRiel = when (userInfo.accountLevel) {
                            "100" -> limitMoneyBean.classicsLevel
                            "200" -> limitMoneyBean.seniorLevel
                            "300" -> limitMoneyBean.enjoyLevel
                            else -> ""
                        }
                    }
                }
                // Only the USD formatting passes false as an extra argument; KHR uses the call's
                // default.
                val usdStr = Utils.getMoneyFormat(
                    context, limitAmountUsd.obj2Double(), "USD", false
                )
                val khrStr = Utils.getMoneyFormat(
                    context, limitAmountRiel.obj2Double(), "KHR"
                )
                // Builds e.g. "<limit label>" + usdStr + "USD / " + khrStr + "KHR", with both
                // currency codes appended after the formatted numbers.
                mBinding?.limitAmountTv?.text =
                    getString(R.string.wallet_storage_limit) + "$usdStr" + "USD / " + "$khrStr" + "KHR"
            }
        })

        //商家二维码-生成二维码
        mViewModel.receiveCodeMerchantLiveData?.observe(this, Observer {
            // Runs before the response is read, so it applies even when data is null or qrData is
            // empty.
            clearStatus()
            val receiveCodeResponse = it.data
            receiveCodeResponse?.run {
                val qrData = this.qrData
                if (!qrData.isNullOrEmpty()) {
                    // The logo embedded in the merchant QR follows the currency picked last;
                    // anything other than "KHR" gets the USD logo.
                    val logo: Bitmap = if (cyMerchantSelected == "KHR") {
                        BitmapFactory.decodeResource(resources, R.mipmap.khr)
                    } else {
                        BitmapFactory.decodeResource(resources, R.mipmap.usd)
                    }
                    ScreenUtils.dp2px(
                        mActivity as Context, 230f
                    )

                    // The merchant code is never shown on screen: it is generated with the logo
                    // and saved to the gallery right away.
                    val bitmap = QRCodeUtils.createQRImage(
                        mActivity, qrData, logo
                    )
                    saveMerchantQrCode(bitmap)
                }
            }
        })

        //二维码生成
        mViewModel.receiveCodeLiveData?.observe(this, Observer {
            clearStatus()
            val receiveCodeResponse = it.data
            if (receiveCodeResponse != null) {
                //不显示下载按钮
                if (receiveCodeResponse.isHideSaveBtn == true) {
                    // The server response decides whether the merchant-save entry is visible.
                    mBinding?.saveMerchantCodeLayout?.visibility = View.GONE
                } else {
                    mBinding?.saveMerchantCodeLayout?.visibility = View.VISIBLE
                }
                // The latest personal response is stored whether or not it contains QR data.
                this.receiveCodeInfo = receiveCodeResponse
                val qrData = receiveCodeResponse.qrData
                if (!qrData.isNullOrEmpty()) {
                    // Rendering is asynchronous through QRCodeUtils; the name and amount labels
                    // below are filled without waiting for the bitmap.
                    showReceiveCode(receiveCodeResponse.qrData)
                    var merchantNameStr =
                        BakongKHQR.decode(receiveCodeResponse.qrData).data.merchantName
                    merchantName = merchantNameStr
                    // The match is case-sensitive, so only a name containing lowercase "null"
                    // blanks the label; merchantName itself keeps the decoded text used by
                    // saveUserQrCode.
                    if (merchantName.contains("null", false)) {
                        merchantNameStr = ""
                    }
                    mBinding?.nameTv?.text = merchantNameStr ?: ""
                    amount?.let { balance ->
                        val cy = balance.cy
                        val balanceAmt = balance.amt
                        mBinding?.apply {
                            // Only the exact string "0" hides the amount; a value such as "0.00"
                            // would be shown.
                            if (balanceAmt == "0") {
                                amountTv.visibility = View.GONE
                            } else {
                                amountTv.text = balanceAmt
                                amountTv.visibility = View.VISIBLE
                            }
                            currencyTv.text = cy
                        }
                    }
                }
            }
        })

        //金额设置完成
        mViewModel.getAmountSetting()?.observe(this, Observer {
            // Shows loading before the new code request; the receive-code or error observer calls
            // clearStatus when a result arrives.
            showLoadingView("", false)
            val amountBean = it
            this.amount = amountBean
            // The chosen amount goes through NumberUtils.multiply100 and is sent with the chosen
            // currency, so the next personal code carries both.
            mViewModel.getReceiveCode(
                usrAmt, NumberUtils.multiply100(amountBean.amt),
                amountBean.cy
            )
        })
        //异常显示
        mViewModel.errorLiveData?.observe(this, Observer<String> {
            clearStatus()
            // Both button callbacks are empty, so the dialog only informs; its reference is kept
            // for back-press handling.
            errorPop = this@ReceiveQRCodeFragment.getCommonConfirmDialog(mActivity as Context, "", it, "", getString(R.string.ok), {}, {}, true)?.apply {
                show()
            }
        })
    }

    override fun initListener() {
        super.initListener()
        //设置金额
        mBinding?.amountSetTv?.setOnClickListener {
            RouterUtil.navigateTo(mRouter.build("/cc/amount_setting"))
        }
        //收款流水
        mBinding?.statementLayout?.setOnClickListener {
            // The language setting is compared with the localized Khmer and Chinese language
            // names; any other value falls back to the English statement page.
            val url = when (GlobalVarUtils.lang) {
                getString(com.chaos.lib_common.R.string.language_khmer) -> "https://img.wallet-app.example/statement_kh.html"
                getString(com.chaos.lib_common.R.string.language_zh) -> "https://img.wallet-app.example/statement_cn.html"
                else -> "https://img.wallet-app.example/statement_en.html"
            }
            RouterUtil.navigateTo(
                mRouter.build("/common/webView")
                    .withString("webUrl", url)
                    .withString("title", getString(R.string.coolcash_statement))
            )
        }
        //账单
        mBinding?.billsLayout?.setOnClickListener {
            RouterUtil.navigateTo(mRouter.build("/cc/bills"))
        }
        //商家收款,下载个人二维码
        mBinding?.codeSaveTv?.setOnClickListener {
            saveUserQrCode()
        }

        //改为商家收款，下载商户二维码
        mBinding?.saveMerchantCodeLayout?.setOnClickListener {
            val userInfo =
                GsonUtils.fromJson(GlobalVarUtils.ccUserInfo, UserDetailInfoResponse::class.java)
            //普通用户且升级状态不为 11、14、18 时，弹窗提示升级
            if (userInfo.accountLevel == "100" &&
                userInfo.upgradeStatus != "11" &&
                userInfo.upgradeStatus != "14" &&
                userInfo.upgradeStatus != "18"
            ) {
                DialogUtils.getCommonConfirmDialog(
                    mActivity as Context,
                    getString(R.string.note_title),
                    getString(R.string.upgrade_tips),
                    getString(R.string.payment_code_cancel),
                    getString(R.string.go_to_update_account), {
                        // The upgrade screen is opened with status "13" regardless of the user's
                        // actual upgradeStatus.
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build("/cc/account_upgrade")
                                .withString(
                                    "account_upgrade_status",
                                    "13"
                                )
                        )
                    }, {

                    }, false
                )
                    .show()
            } else {
                // The statement popup shows until the user ticks its checkbox; after that the
                // currency picker opens directly.
                if (!GlobalVarUtils.notShowStatement){
                    context?.let {
                        statementPopView = XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(StatementPopView(it, object : StatementPopView.OnClickListener {
                                override fun onClickCheckBox(checked: Boolean) {
                                    // The flag is stored on every checkbox change, before the user
                                    // confirms.
                                    GlobalVarUtils.notShowStatement = checked
                                }

                                override fun confirm() {
                                    // Confirming continues to the same currency picker used when
                                    // the statement is skipped.
                                    showCurrencyListPop()
                                }

                            }))
                            .show()
                    }
                }else
                //选择币种
                showCurrencyListPop()
            }
        }

        mBinding?.switchTb?.setOnCheckedChangeListener { compoundButton, isChecked ->
            GlobalVarUtils.openVoice = isChecked
        }
    }

    /**
     * 保存用户二维码
     */
    @SuppressLint("InflateParams")
    private fun saveUserQrCode() {
        qrCodeBmp?.run {
            // An off-screen layout is inflated so the saved image carries the name, amount and
            // currency next to the QR code.
            val userCodeView =
                LayoutInflater.from(context).inflate(R.layout.view_receive_code_user, null)
            val nameTv = userCodeView.findViewById<TextView>(R.id.name_tv)
            val qrCodeIv = userCodeView.findViewById<ImageView>(R.id.receiving_qr_iv)
            val amountTv = userCodeView.findViewById<TextView>(R.id.amount_tv)
            val currencyTv = userCodeView.findViewById<TextView>(R.id.currency_tv)
            nameTv.typeface = nunitoSansRegularTypeface
            currencyTv.typeface = nunitoSansRegularTypeface
            amountTv.typeface = nunitoSansSemiBoldTypeface
            amount?.run {
                // The stored amount is shown as it came from the amount-setting result, not the
                // multiplied value sent to the server.
                amountTv.text = this.amt
                currencyTv.text = this.cy
            }
            qrCodeIv.setImageBitmap(this)
            nameTv.text = merchantName

            val viewBitmap = ImageUtils.convertViewToBitmap(userCodeView)
            // A toast appears only when a non-empty save path comes back; a failed save shows
            // nothing.
            val savePath = ImageUtil.saveBitmapToGallery(context, viewBitmap)
            if (!savePath.isNullOrEmpty()) {
                ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.save_qr_successfully))
            }
        }
    }

    /**
     * 保存商家二维码
     */
    @SuppressLint("InflateParams")
    private fun saveMerchantQrCode(bmp: Bitmap?) {
        bmp?.run {
            val userCodeView =
                LayoutInflater.from(context).inflate(R.layout.view_receive_code, null)
            val nameTv = userCodeView.findViewById<TextView>(R.id.name_tv)
            nameTv.typeface = nunitoSansRegularTypeface
            val qrCodeIv = userCodeView.findViewById<ImageView>(R.id.receiving_qr_iv)
            qrCodeIv.setImageBitmap(this)
            nameTv.text = merchantName

            val viewBitmap = ImageUtils.convertViewToBitmap(userCodeView)
            val savePath = ImageUtil.saveBitmapToGallery(context, viewBitmap)
            // Shows its own success text, different from the personal-code save.
            if (!savePath.isNullOrEmpty()) {
                ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.download_succeed))
            }
        }
    }

    /**
     * 显示二维码
     */
    private fun showReceiveCode(receiveCodeStr: String?) {
        // The on-screen code is generated at 275dp converted to pixels for the current screen
        // density.
        val qrCodeSize = ScreenUtils.dp2px(
            mActivity as Context, 275f
        )
        QRCodeUtils.createQRCode(
            activity, receiveCodeStr, qrCodeSize,
            object : QRCodeUtils.IQRCallBack {
                override fun onFail(error: String?) {
                }

                override fun onSuc(bmp: Bitmap?) {
                    bmp?.run {
                        bmp?.let {
                            // The bitmap is kept in qrCodeBmp before display so saveUserQrCode can
                            // reuse it later.
                            this@ReceiveQRCodeFragment.qrCodeBmp = it
                            mBinding?.receivingQrIv?.setImageBitmap(this@ReceiveQRCodeFragment.qrCodeBmp)
                        }
                    }
                }
            }
        )
    }


    /**
     * 选择币种弹窗
     */
    fun showCurrencyListPop() {
        context?.let {
            // The list order sets the mapping in selected: position 0 is USD and position 1 is
            // KHR.
            val currencyList: MutableList<String> = mutableListOf("USD", "KHR")
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    OptionListPopView(it, currencyList, object : OptionListPopView.OnClickListener {
                        override fun selected(position: Int?) {
                            // A null or unknown position keeps the previous selection but still
                            // sends the request.
                            when (position) {
                                0 -> cyMerchantSelected = "USD"
                                1 -> cyMerchantSelected = "KHR"
                            }
                            showLoadingView("")
                            // The merchant code is always requested with amount "0" in the chosen
                            // currency; the final true argument is specific to this call.
                            mViewModel.getReceiveCode(
                                usrAmt, "0", cyMerchantSelected, true
                            )
                        }
                    })
                )
                .show()
        }
    }

    /**
     * 调节屏幕亮度，限制当前Activity
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // When DeviceUtils.isMiui14() returns true, brightness is left unchanged, both here and in
        // onSupportInvisible.
        if (DeviceUtils.isMiui14()) {
            return
        }
        // Raises brightness each time the fragment becomes visible.
        BrightnessUtil.toMaxBrightness(mActivity)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        if (DeviceUtils.isMiui14()) {
            return
        }
        // Restores the level captured in initView, not the level that was set before the last time
        // the fragment became visible.
        BrightnessUtil.setSystemLight(originalBrightness, mActivity)
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning true uses up the back press, so the first back only closes an open error
        // dialog.
        if (errorPop?.isShow == true){
            errorPop?.dismiss()
            return true
        }
        return super.onBackPressedSupport()
    }
}
