/*
 * Lets the user enter an amount, and for some flows a phone number and a remark, then starts a
 * wallet transfer or payment and carries it through confirmation and password entry. initView
 * picks a setup routine by transferType to fill the payee header, and scanned data may lock the
 * amount and the currency. initData asks for balances, which reach updateBalance through the
 * balance observer. The confirm button sends an agent order for CoolCashScan and a transfer
 * request built in submitTransfer for every other type. The view-model observers then open other
 * screens or, after an agent order, fetch pay info and show PayConfirmPopView, whose confirm leads
 * to paymentConfirm and the password popup. tradeNo, cy, cent, remarks and balanceType are shared
 * between these steps, so each observer relies on an earlier step having filled them.
 */
package com.chaos.module_coolcash.transfer.ui

import android.content.Context
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import chaos.glidehelper.GlideAdvancedHelper

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.MoneyValueFilter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.util.PopNoRecordProxy
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.utils.PhoneNoUtil
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_coolcash.databinding.FragmentMoneyInputBinding
import com.chaos.module_coolcash.home.model.BalanceResponse
import com.chaos.module_coolcash.main.model.BankBean
import com.chaos.module_coolcash.transfer.model.AccountBean
import com.chaos.module_coolcash.transfer.model.AgentOrderConfirmResponse
import com.chaos.module_coolcash.transfer.model.BakongAccount
import com.chaos.module_coolcash.transfer.model.MerchantAccount
import com.chaos.module_coolcash.transfer.model.PayInfoBean
import com.chaos.module_coolcash.transfer.model.PayInfoResponse
import com.chaos.module_coolcash.transfer.model.PayOrderCloseResponse
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.module_coolcash.transfer.model.TransferResponse
import com.chaos.module_coolcash.transfer.viewmodel.TransferViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.util.HashMap

@NBSInstrumented
class MoneyInputFragment : BaseMvvmFragment<FragmentMoneyInputBinding, TransferViewModel>(), TextView.OnEditorActionListener{

    @JvmField
    var phoneNumber: String = ""
    /**
     * Selects the flow. initView, submitTransfer, the pay-info observer and paymentConfirm all
     * branch on it. The recognised values are CoolCash, Bakong, Bank, Phone, CoolCashScan,
     * PayToCoolCashMerchant and BakongScan; any other value leaves the header unset and submits
     * without a bizType.
     */
    @JvmField
    var transferType: String = ""
    @JvmField
    var account: String = ""
    @JvmField
    var userName: String = ""
    @JvmField
    var chaoHome: Boolean = false
    @JvmField
    var isCoolCashAccount: Boolean = false
    /**
     * Amount taken from a scanned code. When it is non-empty, the CoolCash and Bakong scan setups
     * put it into the amount field through NumberUtils.divide100, lock that field and turn off the
     * on-screen keyboard.
     */
    @JvmField
    var centScan: String = ""
    /**
     * Currency taken from a scanned code. When it is non-empty it replaces balanceType, hides the
     * balance selector icon and blocks the account-list popup. Its value also decides which
     * currency initView checks at the end.
     */
    @JvmField
    var cyScan: String = ""
    /**
     * Raw scanned payload. It is forwarded to the pay-confirm route, added as qrData for the scan
     * biz types and passed to requestPaySubmit.
     */
    @JvmField
    var qrData: String = ""
    @JvmField
    var bankAccountInfo: BankBean? = null
    @JvmField
    var bakongAccountInfo: BakongAccount? = null
    @JvmField
    var merchantAccount: MerchantAccount? = null
    /**
     * Currency of the amount, either USD or KHR. It picks which balance updateBalance shows, which
     * input filters apply, the cy request field and the KHR rule that clears a lone zero.
     */
    var balanceType:String = "USD"

    /**
     * A single request map that is reused on every submit. submitTransfer clears it first, so no
     * keys from a previous attempt carry over.
     */
    var params = HashMap<String, Any>()
    private var errorPop: BasePopupView? = null
    /**
     * Kept so that closePayOrder and the close-order observer can dismiss the confirm sheet, and
     * so that back presses are swallowed while it is showing.
     */
    var payConfirmPop: BasePopupView? = null
    var pwdInputPopView:BasePopupView? = null
    /**
     * Starts out true and is set to false by the locked-amount and KYC paths. initView opens the
     * secure keyboard only while it is still true.
     */
    var showKeyBoard: Boolean = true
    var mRemark: String? = null
    /**
     * Order number from the last transfer or agent-order response. paymentConfirm does nothing
     * while it is empty, and the password popup uses it to close the order.
     */
    var tradeNo: String = ""
    var cy: String = ""
    /**
     * Amount string handed to PayConfirmPopView. The agent-order observer sets it through
     * NumberUtils.multiply100, and the pay-info observer then replaces it with the payAmt cent
     * value.
     */
    var cent: String = ""
    /**
     * Remark text captured when confirm is clicked or a transfer is submitted. It is later shown
     * as the remarks row and passed to PayConfirmPopView.
     */
    private var remarks: String = ""
    private var tipsPopView: BasePopupView? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_money_input
    }

    /**
     * Biz type codes for the bizType request field. submitTransfer picks one by transferType:
     * CoolCash uses the first, Bakong the second, Bank the third, BakongScan and
     * PayToCoolCashMerchant share the scan code, and Phone uses the last.
     */
    companion object {
        const val BIZTYPE_TO_COOLCASH = "1001"
        const val BIZTYPE_TO_BAKONG = "1002"
        const val BIZTYPE_TO_BANK = "1003"
        const val BIZTYPE_TO_SCAN = "1004"

        const val BIZTYPE_TO_PHONE = "1010"
    }

    /**
     * Switches the header to phone entry: it hides the account and remark fields, shows the phone
     * field and the tips, and wires the phone field so that every change refreshes the clear icon
     * and the confirm button.
     */
    private fun initPhoneView() {
        setTitle(R.string.transfer_to_phone)
        mBinding?.let {
            context?.let { ctx ->
                it.ivLogo.setImageDrawable(ContextCompat.getDrawable(ctx, R.mipmap.phone_logo))
            }
            mBinding?.tvName?.setText(getString(R.string.transfer_using_phone_number))
            mBinding?.tvAccount?.visibility = View.GONE
            it.layoutPhone.visibility = View.VISIBLE
            it.etRemarks.visibility = View.GONE
            it.tipsTv.visibility = View.VISIBLE

            // The phone field accepts digits only. setPattern groups them 3-3-4 with spaces, which
            // is why phoneTextFilled and the submit path strip spaces before using the number.
            it.phoneEdittext.apply {
                setPattern(intArrayOf(3, 3, 4), " ")
                keyListener = DigitsKeyListener.getInstance("1234567890")
                inputType = InputType.TYPE_CLASS_NUMBER
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        purePhoneCloseVisible()
                        submitEnable()
                    }
                }
                addTextChangedListener(textWatcher)
                // Focusing the phone field hides the secure amount keyboard, so the system
                // keyboard and the custom one are not both on screen.
                setOnFocusChangeListener { _, hasFocus ->
                    purePhoneCloseVisible()
                    if (hasFocus) {
                        closeKeyBoard()
                    }
                }
            }

            // Prefills a known number after dropping one leading 855. For example, 85512345678
            // becomes 12345678, while 012345678 stays as it is.
            if (phoneNumber.isNotEmpty()) {
                val newPhoneNumber: String = if (phoneNumber.startsWith("855")) {
                    phoneNumber.replaceFirst("855", "")
                } else {
                    phoneNumber
                }
                it.phoneEdittext.setText(newPhoneNumber)
            }
        }
    }

    /**
     * The clear icon shows only while the phone field has focus and ValidateUtils accepts its
     * text, so an unfocused or empty field never shows it.
     */
    fun purePhoneCloseVisible() {
        mBinding?.let {
            it.phoneEdittext?.let {edt->
                if (edt.hasFocus() && ValidateUtils.isValidate(edt.text.toString())) {
                    mBinding?.closePhoneIv?.visibility = View.VISIBLE
                } else {
                    mBinding?.closePhoneIv?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Setup for an in-wallet payee. The account string is converted by PhoneNoUtil.fullTo8550 for
     * display only; submitTransfer still sends the unconverted account field.
     */
    private fun initCoolCashView() {
        setTitle(R.string.transfer_to_coolcash)
        context?.let {
            mBinding?.ivLogo?.setImageDrawable(ContextCompat.getDrawable(it, R.mipmap.coolcash_logo_round))
        }
        val result: String = PhoneNoUtil.fullTo8550(account)
        initUserView(userName, result)
        // A scanned currency fixes balanceType here, before setupCurrencyChecked runs at the end
        // of initView.
        if (!cyScan.isNullOrEmpty()) {
            balanceType = cyScan
            mBinding?.tvBalance?.setCompoundDrawables(null, null, null, null)
        }
        // A scanned amount locks the amount field and enables confirm directly.
        // setupCurrencyChecked later reads the disabled field and greys out both currency toggles
        // as well.
        if (!centScan.isNullOrEmpty()) {
            showKeyBoard = false
            mBinding?.etMoney?.isEnabled = false
            val money: String = NumberUtils.divide100(centScan)
            mBinding?.etMoney?.setText(money)
            mBinding?.tvBtnConfirm?.isEnabled = true
        }
    }

    /**
     * Setup for a Bakong payee. The name falls back to accountName, and the phone falls back to
     * accountId. An uncertified account opens the KYC tips dialog, which also stops the keyboard
     * from opening.
     */
    private fun initBakongView() {
        setTitle(R.string.transfer_to_bakong)
        context?.let {
            mBinding?.ivLogo?.setImageDrawable(ContextCompat.getDrawable(it, R.mipmap.bakong_logo_round))
        }
        mBinding?.ivLogo?.let {
        }
        bakongAccountInfo?.let {bakongAccount->
           val title = if (!bakongAccount.name.isNullOrEmpty()) {
                bakongAccount.name
            } else {
                bakongAccount.accountName
            }
            val info = if (!bakongAccount.phone.isNullOrEmpty()) {
                bakongAccount.phone
            } else {
                bakongAccount.accountId
            }
            initUserView(title?:"", info?:"")
            // The comparison is with false, not a negation, so a null certified value does not
            // trigger the tips.
            if (bakongAccount.certified == false) {
                showKYCTips(title)
            }
        }
    }

    /**
     * Shared setup for BakongScan and PayToCoolCashMerchant. The title and logo differ by type.
     * The payee line uses accountId for merchant payments, and for scans uses the first non-empty
     * of merchantId, mobileNumber, phone and accountId.
     */
    private fun initBakongScanView() {
        if (transferType == "PayToCoolCashMerchant") {
            setTitle(R.string.pay_to_merchant)
            context?.let {
                mBinding?.ivLogo?.setImageDrawable(ContextCompat.getDrawable(it, R.mipmap.coolcash_logo_round))
            }
        } else {
            setTitle(R.string.transfer)
            context?.let {
                mBinding?.ivLogo?.setImageDrawable(ContextCompat.getDrawable(it, R.mipmap.bakong_logo_round))
            }
        }
        bakongAccountInfo?.let {bakongAccount->
            var title = if (transferType == "PayToCoolCashMerchant") {
                bakongAccount.merchantName ?: bakongAccount.accountName ?: bakongAccount.name ?: ""
            } else {
                bakongAccount.merchantName ?: bakongAccount.accountName ?: bakongAccount.name ?: ""
            }
            // For example, a scan with an empty merchantId and mobileNumber 012345 shows 012345,
            // even if phone and accountId are also set.
            val info = if (transferType == "PayToCoolCashMerchant") {
                if (!bakongAccount.accountId.isNullOrEmpty()) {
                    bakongAccount.accountId
                } else {
                    ""
                }
            } else {
                if (!bakongAccount.merchantId.isNullOrEmpty()) {
                    bakongAccount.merchantId
                } else if (!bakongAccount.mobileNumber.isNullOrEmpty()) {
                    bakongAccount.mobileNumber
                } else if (!bakongAccount.phone.isNullOrEmpty()){
                    bakongAccount.phone
                } else if (!bakongAccount.accountId.isNullOrEmpty()){
                    bakongAccount.accountId
                } else {
                    ""
                }
            }
            // Scene QR codes may override the displayed merchant name and supply a store name
            val store = bakongAccount.sceneQrCodeInfoDTO?.let { scQrCodeInfo ->
                val value = when (scQrCodeInfo.sceneType) {
                    "10" -> scQrCodeInfo.merName
                    "11" ->  scQrCodeInfo.merName
                    "12" ->  scQrCodeInfo.merName
                    else -> null
                }
                // For scene types 10, 11 and 12, a non-empty merName replaces the title. Types 11
                // and 12 also supply a store name, while type 10 and unknown types leave it empty.
                if (!value.isNullOrEmpty()) {
                    title = value
                }
                val ret = when (scQrCodeInfo.sceneType) {
                    "10" -> ""
                    "11" ->  scQrCodeInfo.storeName
                    "12" ->  scQrCodeInfo.storeName
                    else -> ""
                }
                ret
            }?:""
            // An empty store string makes initUserView hide the store-name line.
            initUserView(title, info?:"", store)
            // The store block is shown when either storeLabel or merchantCity is present. Each row
            // inside it appears only for its own field. These TextViews are read back by
            // submitTransfer as payeeStoreName and payeeStoreLocation.
            if (!bakongAccount.storeLabel.isNullOrEmpty() || !bakongAccount.merchantCity.isNullOrEmpty()) {
                mBinding?.storeLayout?.visibility = View.VISIBLE
                if (!bakongAccount.storeLabel.isNullOrEmpty()) {
                    mBinding?.tvReceiveStoreTitle?.visibility = View.VISIBLE
                    mBinding?.tvStore?.apply {
                        visibility = View.VISIBLE
                        text = bakongAccount.storeLabel
                    }
                }
                if (!bakongAccount.merchantCity.isNullOrEmpty()) {
                    mBinding?.tvLocal?.visibility = View.VISIBLE
                    mBinding?.tvAddress?.apply {
                        visibility = View.VISIBLE
                        text = bakongAccount.merchantCity
                    }
                }
            }
            // A bill number fills the remarks and locks that field, so the bill number is sent as
            // the purpose.
            if (!bakongAccount.billNumber.isNullOrEmpty()) {
                mBinding?.etRemarks?.apply {
                    isEnabled = false
                    setText(bakongAccount.billNumber)
                }
            }

            if (bakongAccount.certified == false) {
                showKYCTips(title)
            }
        }

        // The same scanned currency and amount locking as in the CoolCash setup, applied after the
        // payee header is filled.
        if (!cyScan.isNullOrEmpty()) {
            balanceType = cyScan
            mBinding?.tvBalance?.setCompoundDrawables(null, null, null, null)
        }

        if (!centScan.isNullOrEmpty()) {
            showKeyBoard = false
            mBinding?.etMoney?.isEnabled = false
            val money: String = NumberUtils.divide100(centScan)
            mBinding?.etMoney?.setText(money)
            mBinding?.tvBtnConfirm?.isEnabled = true
        }
    }

    /**
     * Setup for a cash-out order held in merchantAccount. Its currency is copied into both
     * balanceType and cyScan, so initView's closing currency check and the balance click guard
     * treat it as a scanned currency.
     */
    private fun initCoolCashScanView() {
        setTitle(R.string.coolcash_cash_out)
        context?.let {
            mBinding?.ivLogo?.setImageDrawable(ContextCompat.getDrawable(it, R.mipmap.coolcash_logo_round))
        }
        merchantAccount?.let {account->
            initUserView(account.merName?:"", "")
            account.currency?.let {
                balanceType = it
                cyScan = it
                mBinding?.tvBalance?.setCompoundDrawables(null, null, null, null)
            }

            // A preset payAmt is put into the amount field as is, without divide100, and the field
            // is locked. On confirm, getAgentOrder receives merchant.payAmt, not the field text.
            account.payAmt?.let {
                showKeyBoard = false
                mBinding?.etMoney?.isEnabled = false
                mBinding?.etMoney?.setText(it)
                mBinding?.tvBtnConfirm?.isEnabled = true
            }
        }
    }

    /**
     * Setup for a bank payee. The logo is loaded from headUrl, falling back to logo; if neither is
     * set, the built-in bank icon is used.
     */
    private fun initBankView() {
        setTitle(R.string.transfer_to_bank)
        bankAccountInfo?.let {bankInfo->
            val logoUrl = if (!bankInfo.headUrl.isNullOrEmpty()) {
                bankInfo.headUrl
            } else if (!bankInfo.logo.isNullOrEmpty()) {
                bankInfo.logo
            } else {
                ""
            }
            // The relative logo path is appended after the file server base and "files/app/", for
            // example base + "files/app/" + "x.png". A failed load shows the wallet logo instead.
            if (logoUrl?.isNotEmpty() == true) {
                val baseUrl: String = GlobalVarUtils.ccBaseFileServerUrl
                val url = StringBuilder()
                url.append(baseUrl).append("files/app/").append(logoUrl)
                GlideAdvancedHelper.getInstance(context, mBinding?.ivLogo)
                    .setCircle(true)
                    .setError(R.mipmap.coolcash_logo_round)
                    .setUrl(url.toString()).loadImage()
            } else {
                context?.let {
                    mBinding?.ivLogo?.setImageDrawable(ContextCompat.getDrawable(it, R.mipmap.bank_logo_round))
                }
            }
            // The title falls back to bin when accountName is empty. It is also the name used in
            // the KYC tips.
            val title = if (!bankInfo.accountName.isNullOrEmpty()) {
                bankInfo.accountName
            } else {
                bankInfo.bin
            }
            initUserView(title?:"", bankInfo.account?:"")
            if (bankInfo.certified == false) {
                showKYCTips(title)
            }
        }
    }

    /**
     * Builds the screen in a fixed order: the type-specific setup first (it may lock the amount
     * and set showKeyBoard), then the input configuration, then the keyboard, and finally the
     * currency toggles, which read the lock state left by the earlier steps.
     */
    override fun initView() {
        clearStatus()
        //防止录屏
        mActivity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // PayToCoolCashMerchant and BakongScan share one setup routine, and initBakongScanView
        // tells them apart internally.
        when (transferType) {
            "CoolCash" -> initCoolCashView()
            "Bakong" -> initBakongView()
            "Bank" -> initBankView()
            "Phone" -> initPhoneView()
            "CoolCashScan" ->initCoolCashScanView()
            "PayToCoolCashMerchant" -> initBakongScanView()
            "BakongScan" -> initBakongScanView()
        }
        // Only merchant payments get the pay hint; every other type keeps the transfer hint.
        var hintStr = getString(R.string.transfer_money_hint)
        if (transferType == "PayToCoolCashMerchant") {
            hintStr = getString(R.string.pay_money_hint)
        }
        // The hint is wrapped in a 14dp absolute size span, so typed amounts can use a different
        // size without enlarging the placeholder. The filters set here are replaced later by
        // setupCurrencyChecked and by updateBalance.
        mBinding?.etMoney?.apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            filters = arrayOf(MoneyValueFilter())

            val inCodeNumberHint = SpannableString(hintStr)
            val ass = AbsoluteSizeSpan(14, true)
            inCodeNumberHint.setSpan(ass, 0, inCodeNumberHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            hint = inCodeNumberHint
            addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // submitEnable runs before the KHR check, so when a lone zero is cleared, the
                // cleared text triggers this watcher again and the button state is recomputed.
                override fun afterTextChanged(s: Editable?) {
                    submitEnable()
                    s?.let {
                        if (it.isNotEmpty()) {
                            // In KHR a single 0 is cleared at once, so the amount cannot begin
                            // with zero. For example, typing 0 leaves an empty field, while 05 is
                            // kept because its length is 2.
                            if (balanceType == "KHR") {
                                val str = it.toString()
                                if (str.length == 1 && str == "0") {
                                    it.clear()
                                }
                            }
                            mBinding?.etMoney?.typeface = Typeface.DEFAULT_BOLD

                        } else {
                            mBinding?.etMoney?.typeface = Typeface.DEFAULT
                        }
                    }
                }
            })
        }
        mBinding?.etRemarks?.apply{
            inputType = InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_DONE
            val inCodeNumberHint = SpannableString(getString(R.string.remark_hint))
            val ass = AbsoluteSizeSpan(14, true)
            inCodeNumberHint.setSpan(ass, 0, inCodeNumberHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            hint = inCodeNumberHint
        }
        // Binds the secure keyboard to the amount field. The keyboard is then registered with
        // PopNoRecordProxy so that it is also excluded from screen recording.
        secureKeyBoardEdt = mBinding?.etMoney
        //添加键盘
        initKeyBoard(KeyboardType.DECIMAL)
        PopNoRecordProxy.instance().noScreenRecord(secureKeyBoard)

        if (showKeyBoard) {
            secureKeyBoardEdt?.requestFocus()

            // In the phone flow with no number yet, the system keyboard is opened on the phone
            // field instead. The secure keyboard is shown only when a number was already passed
            // in.
            if (transferType != "Phone") {
                showKeyBoard()
            } else {
                if (phoneNumber.isNotEmpty()) {
                    mBinding?.etMoney?.isCursorVisible = true
                    showKeyBoard()
                } else {
                    InputMethodUtils.showSoftDelay(mBinding?.phoneEdittext)
                }
            }
        }

        // Any cyScan other than KHR, including an empty one, selects USD. This call also sets
        // balanceType and the amount filters.
        if (cyScan == "KHR") {
            setupCurrencyChecked(false)
        } else {
            setupCurrencyChecked(true)
        }

    }

    /**
     * Disables the automatic keyboard and shows a tips dialog naming the payee. One of its
     * callbacks does nothing and the other calls pop() to leave this screen.
     */
    fun showKYCTips(title: String?) {
        showKeyBoard = false
        context?.let { ctx ->
            val content = getString(R.string.kyc_tips, title)
            val cancelStr: String = getString(R.string.payment_code_cancel)
            val confirmStr: String = getString(R.string.continue_transfer)
            tipsPopView = DialogUtils.getConfirmCancelDialog(ctx, "Tips", content, cancelStr, confirmStr, {
            }, {
                pop()
            },true).show()

        }
    }

    /**
     * Recomputes the confirm button state from the current amount text, and in the phone flow also
     * from the phone field. It is called from both text watchers.
     */
    fun submitEnable() {
        mBinding?.let {binding->
            var amount = binding.etMoney.text.toString().trim()
            // The amount counts as valid only when ValidateUtils accepts the trimmed text and
            // NumberUtils.PositiveNumber, comparing the raw text with "0", returns a negative
            // result.
            val amountValid = ValidateUtils.isValidate(amount) && NumberUtils.PositiveNumber(binding.etMoney.text.toString(), "0") < 0
            if (transferType == "Phone") {
                binding.tvBtnConfirm.isEnabled = phoneTextFilled() && amountValid
            } else {
                binding.tvBtnConfirm.isEnabled = amountValid
            }
        }
    }

    /**
     * Checks the number with spaces removed, so "012 345 678" is checked as 012345678. Both the
     * Cambodia phone check and the digit-only check must pass.
     */
    fun phoneTextFilled(): Boolean {
        val phone = mBinding?.phoneEdittext?.text.toString().trim().replace(" ", "")
        return ValidateUtils.isValidCambodiaPhone(phone) && PhoneNoUtil.isNumeric(phone)
    }

    /**
     * Fills the payee header. A non-empty storeName shows an extra line, and an empty one hides
     * it.
     */
    private fun initUserView(name: String, account: String, storeName: String = "") {
        mBinding?.let { bk ->
            bk.tvName.text = name
            bk.tvAccount.text = account
            if (storeName.isNotEmpty()) {
                bk.tvStoreName.text = storeName
                bk.tvStoreName.visibility = View.VISIBLE
            } else {
                bk.tvStoreName.visibility = View.GONE
            }
        }
    }

    /**
     * The only load at start. Its result arrives in the queryBalanceData observer, which calls
     * updateBalance.
     */
    override fun initData() {
        mViewModel.getBalance()

    }

    /**
     * Each observer clears the loading state that was started before its request. Most of them
     * then read the typed data bean and either move to another screen or open the next popup in
     * the payment chain.
     */
    override fun initViewObservable() {
        // The agent-order response for cash-out fills tradeNo, cy and cent. Pay info is requested
        // only when all three are non-empty, and that response opens the confirm sheet.
        mViewModel.agentOrderLiveData?.observe(this, Observer {
            clearStatus()
            it.data?.let {bean->
                bean as AgentOrderConfirmResponse
                tradeNo = bean.tradeNo?:""
                cy  = bean.currency?:""
                cent = NumberUtils.multiply100(bean.payAmt?:"")
                if ((tradeNo.isNotEmpty()) && cy.isNotEmpty() && cent.isNotEmpty()) {
                    mViewModel.getPayInfo(tradeNo, cy, cent)
                }
            }
        })

        mViewModel.queryBalanceData?.observe(this, Observer {
            clearStatus()
            it.data?.let { bean ->
                bean as BalanceResponse
                updateBalance(bean.getKHR(), bean.getUSD())
            }
        })

        // A transfer response stores the order fields and opens the wallet confirm screen with the
        // trade number, type, home flag and QR payload. The confirm sheet in this fragment is not
        // opened on this path.
        mViewModel.transferLiveData?.observe(this, Observer {
            it.data?.let {bean->
                bean as TransferResponse
                tradeNo = bean.tradeNo?:""
                cy = bean.cy?:""
                cent = bean.amt?:""
                clearStatus()
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/wallet_pay_confirm")
                    .withString("trade_no", tradeNo)
                    .withString("transfer_type", transferType)
                    .withBoolean("chao_home" ,chaoHome)
                    .withString("qr_code", qrData)
                )
            }
        })

        // Formats the order amount, user fee, order fee and discount from cents according to cy,
        // then builds type-specific rows for PayConfirmPopView. If cy is neither USD nor KHR, all
        // four labels stay empty.
        mViewModel.payInfoLiveData?.observe(this, Observer {
            clearStatus()
            it.data?.let {bean->
                bean as PayInfoResponse
                val cffv = bean.orderAmt
                val tradeType  = bean.tradeType?:""
                val cent4 = bean.userFeeAmt
                val cent5 = bean.orderFeeAmt
                val cent6 = bean.discountFeeAmt
                val cent7 = bean.payAmt
                cent = cent7?.cent.toString()
                var title0: String = ""
                var title1: String = ""
                var title2: String = ""
                var title3: String = ""
                // cy here is the value stored by the earlier transfer or agent-order response, not
                // balanceType.
                when (cy) {
                    "USD"-> {
                        title0 = MoneyUtils.dollerShow(NumberUtils.divide100(cffv?.cent), MoneyUtils.SYMBOL)
                        title1 = MoneyUtils.dollerShow(NumberUtils.divide100(cent4?.cent), MoneyUtils.SYMBOL)
                        title2 = MoneyUtils.dollerShow(NumberUtils.divide100(cent5?.cent), MoneyUtils.SYMBOL)
                        title3 = MoneyUtils.dollerShow(NumberUtils.divide100(cent6?.cent), MoneyUtils.SYMBOL)
                    }
                    "KHR"-> {
                        title0 = MoneyUtils.khrShow(NumberUtils.divide100(cffv?.cent), MoneyUtils.SYMBOL)
                        title1 = MoneyUtils.khrShow(NumberUtils.divide100(cent4?.cent), MoneyUtils.SYMBOL)
                        title2 = MoneyUtils.khrShow(NumberUtils.divide100(cent5?.cent), MoneyUtils.SYMBOL)
                        title3 = MoneyUtils.khrShow(NumberUtils.divide100(cent6?.cent), MoneyUtils.SYMBOL)
                    }
                }
                context?.let { ctx ->
                    val infoList: MutableList<PayInfoBean> = mutableListOf()
                    var title = getString(R.string.transfer)
                    when(transferType) {
                        "CoolCash" -> {
                            infoList.clear()
                            infoList.add(PayInfoBean(ctx.getString(R.string.business_type), title))
                            infoList.add(PayInfoBean(ctx.getString(R.string.tag_payment_order_amount), title0, "Html"))
                            infoList.add(PayInfoBean(ctx.getString(R.string.service_charge), title2, "Html"))
                            // The discount row appears only when cent6 is valid and
                            // PositiveNumber("0", its cent) is positive. The row shows title3 with
                            // a leading minus sign.
                            if (ValidateUtils.isValidate(cent6) && NumberUtils.PositiveNumber("0", cent6?.cent) > 0) {
                                infoList.add(PayInfoBean(ctx.getString(R.string.fee_free), "-" + title3, "Html"))
                            }
                            infoList.add(PayInfoBean(ctx.getString(R.string.remarks), remarks))
                        }

                        "Bakong" -> {
                            infoList.clear()
                            infoList.add(PayInfoBean(ctx.getString(R.string.business_type), title))
                            infoList.add(PayInfoBean(ctx.getString(R.string.bakong_confirm_my_account), com.chaos.rpc.utils.GlobalVarUtils.loginName))
                            bakongAccountInfo?.let {bankInfo->
                                infoList.add(PayInfoBean(ctx.getString(R.string.tag_payment_receive), bankInfo.name?:bankInfo.accountName))
                                infoList.add(PayInfoBean(ctx.getString(R.string.bakong_bank_rece_bank), bankInfo.bankName))
                                infoList.add(PayInfoBean(ctx.getString(R.string.receive_account), if (bankInfo.phone.isNullOrEmpty()) bankInfo.accountId else bankInfo.phone))
                            }
                            infoList.add(PayInfoBean(ctx.getString(R.string.tag_payment_order_amount), title0, "Html"))

                            if (ValidateUtils.isValidate(cent4) && NumberUtils.PositiveNumber("0", cent4?.cent) > 0) {
                                infoList.add(PayInfoBean(ctx.getString(R.string.service_charge), title1, "Html"))
                            }
                            infoList.add(PayInfoBean(ctx.getString(R.string.service_charge), title2, "Html"))
                            if (ValidateUtils.isValidate(cent6) && NumberUtils.PositiveNumber("0", cent6?.cent) > 0) {
                                infoList.add(PayInfoBean(ctx.getString(R.string.fee_free), "-" + title3, "Html"))
                            }
                            infoList.add(PayInfoBean(ctx.getString(R.string.remarks), remarks))
                        }

                        "PayToCoolCashMerchant", "BakongScan" -> {
                            infoList.clear()
                            // PayToCoolCashMerchant relabels the business type, and only
                            // BakongScan adds bank, account and the order-fee row. The location
                            // row comes from merchantCity, or is empty.
                            if (transferType == "PayToCoolCashMerchant") {
                                title = getString(R.string.bill_consume)
                            }
                            infoList.add(PayInfoBean(ctx.getString(R.string.business_type), title))
                            infoList.add(PayInfoBean(ctx.getString(R.string.bakong_confirm_my_account), com.chaos.rpc.utils.GlobalVarUtils.loginName))
                            bakongAccountInfo?.let {bankInfo->
                                infoList.add(PayInfoBean(ctx.getString(R.string.tag_payment_receive), bankInfo.merchantName?:bankInfo.accountName))
                                if (transferType == "BakongScan") {
                                    infoList.add(PayInfoBean(ctx.getString(R.string.bakong_bank_rece_bank), bankInfo.bankName))
                                    infoList.add(PayInfoBean(ctx.getString(R.string.receive_account), bankInfo.merchantId?:bankInfo.accountId?:bankInfo.phone?:bankInfo.mobileNumber?:""))
                                }
                            }
                            infoList.add(PayInfoBean(ctx.getString(R.string.tag_payment_order_amount), title0, "Html"))

                            if (ValidateUtils.isValidate(cent4) && NumberUtils.PositiveNumber("0", cent4?.cent) > 0) {
                                infoList.add(PayInfoBean(ctx.getString(R.string.service_charge), title1, "Html"))
                            }
                            if (transferType == "BakongScan") {
                                infoList.add(PayInfoBean(ctx.getString(R.string.service_charge), title2, "Html"))
                            }
                            if (ValidateUtils.isValidate(cent6) && NumberUtils.PositiveNumber("0", cent6?.cent) > 0) {
                                infoList.add(PayInfoBean(ctx.getString(R.string.fee_free), "-" + title3, "Html"))
                            }
                            infoList.add(PayInfoBean(ctx.getString(R.string.remarks), remarks))
                            infoList.add(PayInfoBean(ctx.getString(R.string.bakong_transfer_location), bakongAccountInfo?.merchantCity?:""))
                        }

                        "Bank" -> {
                            infoList.clear()
                            infoList.add(PayInfoBean(ctx.getString(R.string.business_type), title))
                            infoList.add(PayInfoBean(ctx.getString(R.string.bakong_confirm_my_account), com.chaos.rpc.utils.GlobalVarUtils.loginName))
                            bankAccountInfo?.let {bankInfo->
                                infoList.add(PayInfoBean(ctx.getString(R.string.tag_payment_receive), bankInfo.accountName?:bankInfo.bin))
                                infoList.add(PayInfoBean(ctx.getString(R.string.bakong_bank_rece_bank), bankInfo.bin))
                                // The receiving account prefers the fragment's account field and
                                // falls back to bankInfo.account only when that field is empty.
                                infoList.add(PayInfoBean(ctx.getString(R.string.receive_account), if (account.isNullOrEmpty()) bankInfo.account else account))
                            }
                            infoList.add(PayInfoBean(ctx.getString(R.string.tag_payment_order_amount), title0, "Html"))

                            if (ValidateUtils.isValidate(cent4) && NumberUtils.PositiveNumber("0", cent4?.cent) > 0) {
                                infoList.add(PayInfoBean(ctx.getString(R.string.service_charge), title1, "Html"))
                            }
                            infoList.add(PayInfoBean(ctx.getString(R.string.service_charge), title2, "Html"))
                            if (ValidateUtils.isValidate(cent6) && NumberUtils.PositiveNumber("0", cent6?.cent) > 0) {
                                infoList.add(PayInfoBean(ctx.getString(R.string.fee_free), "-" + title3, "Html"))
                            }
                            infoList.add(PayInfoBean(ctx.getString(R.string.remarks), remarks))
                        }

                        "Phone" -> {
                            infoList.clear()
                            infoList.add(PayInfoBean( ctx.getString(R.string.transfer_amount), title0, "Html"))
                            infoList.add(PayInfoBean( ctx.getString(R.string.service_charge), title2, "Html"))
                            if (ValidateUtils.isValidate(cent6) && NumberUtils.PositiveNumber("0", cent6?.cent) > 0) {
                                infoList.add(PayInfoBean( ctx.getString(R.string.fee_free), "-" + title3, "Html"))
                            }
                            // In the phone flow, account already holds the area-coded number set
                            // in the confirm click handler; it is passed through addPhoneAreaCode
                            // again for display.
                            val phone: String = PhoneNoUtil.addPhoneAreaCode(account)
                            infoList.add(PayInfoBean( ctx.getString(R.string.receive_phone), phone, "Html"))
                        }

                        "CoolCashScan" -> {
                            infoList.clear()
                            infoList.add(PayInfoBean(getString(R.string.business_type), getString(R.string.bill_cash_out)))
                            infoList.add(PayInfoBean(getString(R.string.amount_cash_out), title0, "Html"))
                            if (ValidateUtils.isValidate(cent4) && NumberUtils.PositiveNumber("0", cent4?.cent) > 0) {
                                infoList.add(PayInfoBean( ctx.getString(R.string.service_charge), title1, "Html"))
                            }
                            infoList.add(PayInfoBean(ctx.getString(R.string.service_charge), title2, "Html"))
                            if (ValidateUtils.isValidate(cent6) && NumberUtils.PositiveNumber("0", cent6?.cent) > 0) {
                                infoList.add(PayInfoBean(ctx.getString(R.string.fee_free), "-" + title3, "Html"))
                            }
                            infoList.add(PayInfoBean(getString(R.string.remarks), remarks))
                        }

                        else -> {}
                    }
                    // The sheet cannot be dismissed by touch or drag. Its reference is stored in
                    // payConfirmPop so that closePayOrder, the close-order observer and the back
                    // handler can reach it.
                    XPopup.Builder(ctx)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(PayConfirmPopView(ctx, transferType, remarks, tradeType, cy, cent, infoList, object: PayConfirmPopView.OnClickListener{
                            // Hides the secure keyboard first, then starts the voucher request;
                            // its result opens the password popup.
                            override fun confirm() {
                                closeKeyBoard()
                                paymentConfirm()
                            }

                            override fun closePayOrder() {
                                payConfirmPop?.dismiss()
                            }
                        })).show().apply {
                            payConfirmPop = this
                        }
                }
            }
        })

        // A successful password submit dismisses the password popup and opens the result screen
        // with the trade number and trade type from the response.
        mViewModel.paySubmitLiveData?.observe(this, Observer {
            it.data?.let { bean ->
                bean as PaySubmitResponse
                clearStatus()
                pwdInputPopView?.dismiss()
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer_result")
                    .withString("transfer_type", transferType)
                    .withString("trade_no", bean.tradeNo)
                    .withString("trade_type", bean.tradeType)
                    .withBoolean("chao_home" ,chaoHome))
            }
        })

        // The confirm sheet is dismissed only when the close response carries a trade number.
        mViewModel.closePayLiveData?.observe(this, Observer {
            clearStatus()
            it.data?.let {bean->
                bean as PayOrderCloseResponse
                bean.tradeNo?.let { _ ->
                    payConfirmPop?.dismiss()
                }
            }
        })

        // A name-related error offers a dialog whose action opens the account info editing route.
        mViewModel.errorSetName?.observe(this, Observer {
            clearStatus()
            DialogUtils.getConfirmCancelDialog(mActivity, getString(R.string.note_title), it, getString(R.string.payment_code_cancel), getString(R.string.go_to), {
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_info_modify"))
            }, {}, true).show()
        })

        // The general error dialog is kept in errorPop so that the back handler can dismiss it.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            errorPop = getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true)
            errorPop?.show()
        })

        // A wrong password opens a dialog that cannot be dismissed. Its first callback clears the
        // password popup so the user can type again; its second closes that popup and opens
        // password reset with skip_path pointing back to this input route.
        mViewModel.errorPassword?.observe(this, Observer {
            clearStatus()
            XPopup.Builder(activity as Context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asConfirm("", it, getString(R.string.forget_psw_cc), getString(R.string.input_respeat),
                    {
                        pwdInputPopView?.let {pop->
                            (pop as PasswordInputPopView).clearPassword()
                        }
                    },
                    {
                        pwdInputPopView?.dismiss()
                        RouterUtil.navigateTo(mRouter.build("/sp/psw_remember")
                            .withString("fragment_param", "payPswType")
                            .withBoolean("forget_password", true)
                            .withString("skip_path", "/cc/transfer_money_input")
                        )
                    },false)
                .bindLayout(R.layout.pop_password_incorrect)
                .show()
        })
    }

    /**
     * Asks for a voucher on the stored tradeNo, through acceptCashOut for cash-out and
     * requestPayConfirm for every other type. A voucherNo in the response opens the password
     * popup; a failure shows its message in a dialog.
     */
    fun paymentConfirm() {
        if (tradeNo.isNotEmpty()) {
            if (transferType == "CoolCashScan") {
                CoolCashDataLoader.getInstance().acceptCashOut(tradeNo)
                    .subscribe({
                        clearStatus()
                        val map = it.data
                        if (map != null) {
                            // If the data map is missing or has no voucherNo, nothing further
                            // happens after the loading state is cleared.
                            val voucherNo = map["voucherNo"]
                            voucherNo?.let {vn->
                                showPasswordInputPop(vn)
                            }
                        }
                    }, {
                        clearStatus()
                        getCommonConfirmDialog(mActivity, "",  it.message?:"", "", getString(R.string.ok), {}, {}, true)?.show()
                    })
            } else {
                CoolCashDataLoader.getInstance().requestPayConfirm(tradeNo)
                    .subscribe({
                        clearStatus()
                        val map = it.data
                        if (map != null) {
                            val voucherNo = map["voucherNo"]
                            voucherNo?.let {vn->
                                showPasswordInputPop(vn)
                            }
                        }
                    }, {
                        clearStatus()
                        getCommonConfirmDialog(mActivity, "",  it.message?:"", "", getString(R.string.ok), {}, {}, true)?.show()
                    })
            }
        }
    }

    /**
     * Shows only the balance of the active currency from availableBalanceForWithdraw, and resets
     * the amount input to match it. USD allows decimals with up to 10 characters; KHR allows
     * digits only, up to 12.
     */
    private fun updateBalance(khrBalance: BalanceBean? = null, usdBalance: BalanceBean? = null) {
        if (balanceType == "USD") {
            val cents = usdBalance?.availableBalanceForWithdraw.getPrice()
            val balanceStr = Utils.getMoneyFormat(context, cents, "USD")
            mBinding?.tvBalance?.text = "USD(" + getString(R.string.balance) + "${balanceStr})"
            mBinding?.etMoney?.apply {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                filters = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(10))
            }
        } else if (balanceType == "KHR") {
            val cents = khrBalance?.availableBalanceForWithdraw.getPrice()
            val balanceStr = Utils.getMoneyFormat(context, cents, "KHR")
            mBinding?.tvBalance?.text = "KHR(" + getString(R.string.balance) + "${balanceStr})"
            mBinding?.etMoney?.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(InputFilter.LengthFilter(12))
            }
        }
    }

    /**
     * Wires the currency toggles, confirm, the balance selector, the remark popup and the two
     * clear icons. Each currency toggle changes balanceType and then reloads balances so that the
     * label matches.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.tvUsd?.setOnClickListener {
            setupCurrencyChecked(true)
            mViewModel.getBalance()
        }
        mBinding?.tvKhr?.setOnClickListener {
            setupCurrencyChecked(false)
            mViewModel.getBalance()
        }
        // The remark is read before submitting, so the remarks field is filled even for cash-out,
        // which never reaches submitTransfer.
        mBinding?.tvBtnConfirm?.setOnClickListener {
            closeKeyBoard()
            val money = mBinding?.etMoney?.text.toString().trim()
            mBinding?.etRemarks?.let { edt ->
                remarks = if (TextUtils.isEmpty(edt.text)) "" else edt.text.toString()
            }
            // Cash-out sends the merchant's own orderNo, payAmt and feeAmt, not the typed amount.
            // With no merchantAccount the click does nothing.
            if (transferType == "CoolCashScan") {
                merchantAccount?.let { merchant ->
                    showLoadingView("", false)
                    mViewModel.getAgentOrder(merchant.orderNo?:"", merchant.payAmt?:"", merchant.feeAmt?:"")
                }
            } else {
                // A phone transfer pays the number typed in its phone field.
                if (transferType == "Phone") account = PhoneNoUtil.addPhoneAreaCode(mBinding?.phoneEdittext?.text.toString().trim().replace(" ", ""))
                submitTransfer(account, money)
            }
        }
        // The account-list popup is offered only when no scanned currency has fixed balanceType.
        mBinding?.tvBalance?.setOnClickListener {
            if (cyScan.isNullOrEmpty()) {
                InputMethodUtils.hideSoftInput(it)
                closeKeyBoard()
                showAccountListPop()
            }
        }
        // The remark field is not typed into directly: focusing it opens TransferDescPopView, and
        // the confirmed text is copied back into both the field and mRemark.
        mBinding?.etRemarks?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                closeKeyBoard()
                XPopup.Builder(context)
                    .autoOpenSoftInput(true)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(TransferDescPopView(context!!, mRemark, object : TransferDescPopView.OnClickListener {
                        override fun confirm(remark: String?) {
                            mRemark = remark
                            mBinding?.etRemarks?.setText(mRemark)
                        }
                    }))
                    .show()
            }
        }

        mBinding?.etRemarks?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                pureCloseVisible()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // The clear icon empties the field and mRemark, and the watcher above then hides the icon
        // again.
        mBinding?.closeIv?.run {
            clicks().subscribe {
                mBinding?.etRemarks?.setText("")
                mRemark = ""
            }
        }

        mBinding?.closePhoneIv?.run {
            clicks().subscribe {
                mBinding?.phoneEdittext?.setText("")
            }
        }
    }

    /**
     * Marks one currency as selected, sets balanceType and the matching amount filters. When the
     * amount field is locked, both toggles are disabled and the unselected one is greyed out.
     */
    private fun setupCurrencyChecked(isUSD: Boolean) {
        // With no binding, the toggles are treated as enabled. Otherwise they follow the amount
        // field, so a locked scanned amount also locks the currency.
        val enabled: Boolean = if (null === mBinding || null === mBinding!!.etMoney) {
            true
        } else {
            mBinding!!.etMoney.isEnabled
        }
        if (isUSD) {
            mBinding?.tvUsd?.apply {
                setCompoundDrawablesWithIntrinsicBounds(R.mipmap.checked_selectted, 0, 0, 0)
                isEnabled = enabled
            }

            mBinding?.tvKhr?.apply {
                if (enabled) {
                    setCompoundDrawablesWithIntrinsicBounds(R.mipmap.checked_unselectted, 0, 0, 0)
                    setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.checked_unselectted_grep, 0, 0, 0)
                    setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                }
                isEnabled = enabled
            }

            // USD takes decimals through MoneyValueFilter with at most 10 characters, and KHR
            // takes whole digits with at most 12. This matches updateBalance.
            mBinding?.etMoney?.apply {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                filters = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(10))
            }
            balanceType = "USD"
        } else {
            mBinding?.etMoney?.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(InputFilter.LengthFilter(12))
            }

            mBinding?.tvUsd?.apply {
                if (enabled) {
                    setCompoundDrawablesWithIntrinsicBounds(R.mipmap.checked_unselectted, 0, 0, 0)
                    setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.checked_unselectted_grep, 0, 0, 0)
                    setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                }
                isEnabled = enabled

            }

            mBinding?.tvKhr?.apply {
                setCompoundDrawablesWithIntrinsicBounds(R.mipmap.checked_selectted, 0, 0, 0)
                isEnabled = enabled
            }
            balanceType = "KHR"
        }
    }

    /**
     * Builds the transfer request from the payee number and the typed amount, then adds fields for
     * the transfer type. Every branch shows the loading view and calls requestTransfer; the
     * response is handled by the transferLiveData observer.
     */
    private fun submitTransfer(userNo: String, inputAmount: String) {
        params.clear()
        params["payeeNo"] = userNo
        // The typed amount is converted by NumberUtils.multiply100 before it is sent as amt.
        params["amt"] = NumberUtils.multiply100(inputAmount)
        // This remark becomes the purpose field and is also stored in the remarks field for the
        // confirm rows.
        mBinding?.let {
            if (it.etRemarks != null) {
                val remarks: String = if (TextUtils.isEmpty(it.etRemarks.text)) "" else it.etRemarks.text.toString()
                this.remarks = remarks
                params["purpose"] = remarks
            }
        }

        // cy is added only for USD or KHR; any other balanceType sends no currency.
        balanceType.let {
            if (it == "KHR") {
                params["cy"] = "KHR"
            } else if (it == "USD") {
                params["cy"] = "USD"
            }
        }
        when (transferType) {
            "CoolCash" -> {
                params["bizType"] = BIZTYPE_TO_COOLCASH
                // A known wallet account adds a fixed subBizType on top of the CoolCash biz type.
                if (isCoolCashAccount) {
                    params["subBizType"] = "49"
                }
                showLoadingView("", false)
                mViewModel.requestTransfer(params)
            }
            "Phone" -> {
                params["bizType"] = BIZTYPE_TO_PHONE
                showLoadingView("", false)
                mViewModel.requestTransfer(params)
            }
            "BakongScan", "Bakong", "PayToCoolCashMerchant" ->  {
                if (transferType == "Bakong") {
                    params["bizType"] = BIZTYPE_TO_BAKONG
                } else {
                    params["bizType"] = BIZTYPE_TO_SCAN
                    params["qrData"] = qrData
                }
                // These fields overwrite the payeeNo set at the top: BakongScan uses merchantId,
                // and the other two use phone, or an empty string. Without bakongAccountInfo the
                // original payeeNo stays.
                bakongAccountInfo?.let {bankInfo->
                    if (transferType == "BakongScan") {
                        params["payeeNo"] = bankInfo.merchantId?:""
                    } else {
                        params["payeeNo"] = bankInfo.phone?:""
                    }
                    params["payeeAccountNo"] = bankInfo.accountId?:""
                    params["payeeAccountName"] = bankInfo.merchantName?:bankInfo.accountName?:bankInfo.name?:""
                    params["payeeBankCode"] = "FASTKHPPXXX"
                    params["payeeBankName"] = bankInfo.bankName?:""
                    params["outBizNo"] = bankInfo.terminalLabel?:""
                    params["merchantId"] = bankInfo.merchantId?:""
                    // The store name and location are read from the TextViews filled by
                    // initBakongScanView, so they are empty when those rows were never set.
                    params["payeeStoreName"] = mBinding?.tvStore?.text?:""
                    params["payeeStoreLocation"] = mBinding?.tvAddress?.text?:""
                }
                showLoadingView("", false)
                mViewModel.requestTransfer(params)
            }
            "Bank" -> {
                params["bizType"] = BIZTYPE_TO_BANK
                // The bank account number sent is the fragment's account field, and payeeNo is
                // cleared to an empty string.
                bankAccountInfo?.let {elem->
                    params["payeeBankCode"] = elem.participantCode?: ""
                    params["payeeBankName"] = elem.bin?:""
                    params["payeeAccountNo"] = account
                    params["payeeNo"] = ""
                    params["payeeAccountName"] = elem.accountName?:elem.bin?:""
                }
                showLoadingView("", false)
                mViewModel.requestTransfer(params)
            }
            else -> {
                showLoadingView("", false)
                mViewModel.requestTransfer(params)
            }
        }
    }

    /**
     * Hides the system keyboard, then opens a password sheet that cannot be dismissed by touch or
     * drag. A full password submits the voucher, and closing the sheet ends the order.
     */
    fun showPasswordInputPop(voucherNo: String) {
        hideSoftInput()
        context?.let { ctx ->
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(PasswordInputPopView(ctx, object : PasswordInputPopView.OnClickListener{
                    // Cash-out only dismisses the confirm sheet locally; every other type asks the
                    // server to close tradeNo.
                    override fun closePayOrder() {
                        if(transferType == "CoolCashScan") {
                            payConfirmPop?.dismiss()
                        } else {
                            mViewModel.requestClosePayOrder(tradeNo)
                        }
                    }

                    // Cash-out submits through submitPaymentForCoolCash without the QR payload,
                    // and every other type uses requestPaySubmit with qrData.
                    override fun onKeyFull(pwd: String?) {
                        pwd?.let {psd->
                            showLoadingView("", false)
                            if (transferType == "CoolCashScan") {
                                mViewModel.submitPaymentForCoolCash(voucherNo, psd)
                            } else {
                                mViewModel.requestPaySubmit(voucherNo, psd, qrData)
                            }
                        }
                    }
                })).show().apply { pwdInputPopView = this }
        }
    }

    /**
     * Shows a fixed message dialog whose confirm action clears the digits in the password popup.
     */
    fun showErrorPop() {
        DialogUtils.getCommonConfirmDialog(mActivity, "", "支付密码输入超限，支付功能被冻结2小时", "", getString(R.string.ok), {
            (pwdInputPopView as PasswordInputPopView?)?.clearPassword()
        }, {}, true).show()
    }

    /**
     * Lets the user pick an account by currency and shows the current balanceType as the
     * selection.
     */
    private fun showAccountListPop() {
        context?.let { ctx ->
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(AccountListPopView(ctx, balanceType, object : AccountListPopView.OnClickListener{
                    override fun selected(account: AccountBean?) {
                        // Picking the currency already in use does nothing.
                        if (balanceType == account?.type) {
                            return
                        }
                        // Any type other than USD, including a null selection, switches to KHR.
                        // The amount is then cleared and balances are reloaded, so updateBalance
                        // applies the new label and filters.
                        balanceType = if (account?.type == "USD") {
                            "USD"
                        } else {
                            "KHR"
                        }
                        mBinding?.etMoney?.setText("")
                        showLoadingView()
                        mViewModel.getBalance()
                    }

                })).show()
        }
    }

    /**
     * Returns false for every action, so the default editor behaviour is not consumed here.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * The clear icon for the remark shows whenever ValidateUtils accepts the remark text, whatever
     * the focus.
     */
    fun pureCloseVisible(){
        mBinding?.let {binding->
            binding.etRemarks?.let {edt->
                if (ValidateUtils.isValidate(edt.text.toString())) {
                    mBinding?.closeIv?.visibility = View.VISIBLE
                } else {
                    mBinding?.closeIv?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A back press first dismisses an open error or tips dialog. While the confirm sheet is
     * showing, back is swallowed without closing it, so leaving requires its own close action.
     */
    override fun onBackPressedSupport(): Boolean {
        errorPop?.let {
            if (it.isShow) {
                errorPop?.dismiss()
                return true
            }
        }
        payConfirmPop?.let {
            if (it.isShow) {
                return true
            }
        }
        tipsPopView?.let {
            if (it.isShow) {
                tipsPopView?.dismiss()
                return true
            }
        }
        return super.onBackPressedSupport()
    }

    /**
     * Hides the secure keyboard whenever the fragment stops, so it is not left open over another
     * screen.
     */
    override fun onStop() {
        super.onStop()
        closeKeyBoard()
    }

    /**
     * Secure-window protection is removed while this fragment is hidden and restored in
     * onSupportVisible, so other screens in the same activity are not affected.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Restores the flag each time the fragment becomes visible again, since onSupportInvisible
     * clears it.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mActivity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }
}
