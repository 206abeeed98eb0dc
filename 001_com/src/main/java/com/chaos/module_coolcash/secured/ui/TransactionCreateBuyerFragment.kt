/*
 * Builds the buyer's form for creating a secured transaction: seller account, currency, amount,
 * description, attachments and an agreement checkbox. Every text watcher and listener on these
 * inputs calls confirmEnable, which enables the create button only when all required values are
 * present and the box is ticked. The seller's name is fetched through the view model when the soft
 * keyboard hides after the seller account field was focused or edited, and the userInfoLiveData
 * observer writes it into the form. Choosing a currency swaps the amount field's input type,
 * filters and text watcher. Submitting hands the form to the view model, opens the new order's
 * detail route on success, and receives attachment images back through an EventBus event.
 */
package com.chaos.module_coolcash.secured.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import chaos.glidehelper.DensityUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.InputHandleUtil
import com.chaos.lib_common.utils.MoneyValueFilter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.keyboard.SoftKeyBoardListener
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.ListItemBean
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.common.view.CommonListSelectPopView
import com.chaos.module_coolcash.databinding.FragmentTransactionCreateBuyerBinding
import com.chaos.module_coolcash.secured.model.AttachmentBean
import com.chaos.module_coolcash.secured.model.TransactionCreateResponse
import com.chaos.module_coolcash.secured.viewmodel.SecuredTransactionViewModel
import com.chaos.net_utils.net.BaseResponse
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TransactionCreateBuyerFragment :
    BaseMvvmFragment<FragmentTransactionCreateBuyerBinding, SecuredTransactionViewModel>() {

    /**
     * Holds the currency popup built by showCurrencySelectPop; it is replaced each time the popup
     * opens.
     */
    private var packetTypeSelectPop: BasePopupView? = null
    /**
     * The logged-in user's details, parsed in initView; they supply the buyer name shown on screen
     * and sent with the create request.
     */
    var userInfo: UserDetailInfoResponse? = null
    /**
     * Either "USD" or "KHR". It decides the amount field's setup, the KHR leading-zero rule and
     * the currency sent on submit. The default matches usdTextWatcher, which initView attaches.
     */
    var selectedCurrency = "USD"
    /**
     * One-shot flag, so InputHandleUtil is applied to the root layout only on the description
     * field's first focus.
     */
    var handleInputView = false
    /**
     * Set when the seller account field gains focus or changes. The keyboard-hide listener reads
     * it, runs one seller lookup and clears it.
     */
    var isSellerAccountEt = false
    /**
     * True only while this screen is visible, so a keyboard hide on another screen does not start
     * a seller lookup.
     */
    var isTransactionCreateBuyerFragment = false

    /**
     * Active only while USD is selected. After the shared action it hands the text to
     * Utils.judgeNumberForEditText with the arguments 10 and 2.
     */
    private val usdTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            afterTextChangedAction(s)
            mBinding?.amountEt?.let {
                Utils.judgeNumberForEditText(s, it, 10, 2)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Active only while KHR is selected. It runs just the shared action, because the KHR field
     * takes whole digits with no decimal filter.
     */
    private val khrTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            afterTextChangedAction(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Shared by both amount watchers: refreshes the button, then sets a bold face for non-empty
     * text and the default face for empty text. With KHR, a two-character entry starting with "0"
     * (e.g. "05") is reset to "0" with the cursor at 1. That setText runs the watcher again, but
     * "0" has length 1, so it stops there.
     */
    fun afterTextChangedAction(s: Editable) {
        confirmEnable()
        if (s.isNotEmpty()) {
            if (selectedCurrency == "KHR") {
                val data = s.toString()
                if (data.length == 2 && data.startsWith("0")) {
                    mBinding?.amountEt?.setText("0")
                    mBinding?.amountEt?.setSelection(1)
                }
            }
            mBinding?.amountEt?.typeface = Typeface.DEFAULT_BOLD
        } else {
            mBinding?.amountEt?.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Filled once in initData and handed to the currency popup, whose selection callback updates
     * each entry's isCheck flag.
     */
    val currencyList: MutableList<ListItemBean> = mutableListOf()
    /**
     * The attached images. onEvent replaces its contents in place; the same list goes to the
     * upload screen and into the create request.
     */
    var imageList: MutableList<String> = mutableListOf()

    override fun onBindLayout(): Int {
        return R.layout.fragment_transaction_create_buyer
    }

    /**
     * Sets the title, loads the buyer's data and wires up every input before the focus requests at
     * the end.
     */
    override fun initView() {
        clearStatus()
        setTitle(R.string.create_transaction)
        // The user details come from a JSON string kept in GlobalVarUtils; if parsing yields null,
        // the buyer name shows as "null null".
        userInfo = GsonUtils.fromJson<UserDetailInfoResponse>(
            GlobalVarUtils.ccUserInfo,
            UserDetailInfoResponse::class.java
        )
        val lastName = userInfo?.lastName
        val firstName = userInfo?.firstName
        mBinding?.let {
            it.buyerAccountValue.text = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
            it.buyerNameValue.text = "$lastName $firstName"
            it.sellerAccountEt.keyListener = DigitsKeyListener.getInstance("1234567890")
            it.sellerAccountEt.inputType = InputType.TYPE_CLASS_NUMBER
            // Focusing the seller field arms the lookup flag and calls closeKeyBoard, so the
            // amount field's keyboard is not left open.
            it.sellerAccountEt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    isSellerAccountEt = true
                    closeKeyBoard()
                }
            }
            it.sellerAccountEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Any edit blanks the seller name, which keeps the button disabled until a new
                // lookup for the changed account succeeds.
                override fun afterTextChanged(p0: Editable?) {
                    mBinding?.sellerNameValue?.text = ""
                    isSellerAccountEt = true
                    confirmEnable()
                }
            })
            context?.let { ctx ->
                val drawable = ContextCompat.getDrawable(
                    ctx, R.drawable.ic_arrow_right_333333
                )
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // 16dp square first. One drawable instance serves both rows.
                drawable?.setBounds(0, 0, DensityUtil.dip2px(context, 16f), DensityUtil.dip2px(context, 16f))
                it.currencyValue.setCompoundDrawables(null, null, drawable, null)
                it.attachmentValue.setCompoundDrawables(null, null, drawable, null)
            }
            it.currencyValue.text = selectedCurrency
            // The starting setup is the USD one, matching the default currency; the KHR branch in
            // showCurrencySelectPop drops the decimal flag and MoneyValueFilter.
            it.amountEt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            it.amountEt.filters = arrayOf(
                MoneyValueFilter(),
                InputFilter.LengthFilter(20)
            )
            it.amountEt.addTextChangedListener(usdTextWatcher)
            it.transactionContentEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    confirmEnable()
                }

            })
            // Focusing the description calls closeKeyBoard and, the first time only, hands the
            // root layout to InputHandleUtil.
            it.transactionContentEt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) closeKeyBoard()
                handleInputView(it.layoutRoot, hasFocus)
            }
            // Registers the amount field as the secure keyboard's target with a decimal layout;
            // the later request moves the initial focus to the seller account.
            setSecureKeyBoardEdt(mBinding?.amountEt)
            getSecureKeyBoardEdt()?.requestFocus()
            initKeyBoard(KeyboardType.DECIMAL)
            setAgreementTxt()
            it.sellerAccountEt.requestFocus()
        }
    }

    /**
     * 协议文本
     */
    private fun setAgreementTxt() {
        // Colors the agreement phrase inside the full sentence and makes it clickable. The phrase
        // must occur in the sentence, since indexOf returns -1 otherwise and setSpan then gets a
        // negative start.
        mBinding?.run {
            val all = getString(R.string.secured_transaction_agreement_all)
            val key = getString(R.string.secured_transaction_agreement)
            val indexRegistAgreement = all.indexOf(key)
            val span = SpannableStringBuilder(all)
            span.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Acts only when the clicked view is tv_agreement, and opens the common
                        // web view route with the agreement page address.
                        if (widget.id == R.id.tv_agreement) {
                            RouterUtil.navigateTo(
                                mRouter.build("/common/webView")
                                    .withString(
                                        "webUrl",
                                        "https://h5.wallet.example/publishv/index.html#/secured-txn/protocol"
                                    )
                            )
                        }
                    }

                    // Keep the plain text style, no underline
                    override fun updateDrawState(tp: TextPaint) {
                    }
                },
                indexRegistAgreement,
                indexRegistAgreement + key.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The empty updateDrawState above adds no link color, so this span alone sets the
            // phrase's color.
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#0A84FF")),
                indexRegistAgreement,
                indexRegistAgreement + key.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Without LinkMovementMethod the ClickableSpan would never receive the tap.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            tvAgreement.text = span
        }
    }

    /**
     * Applies InputHandleUtil to the layout only once, on the first gain of focus.
     */
    private fun handleInputView(layoutRoot: ViewGroup, hasFocus: Boolean) {
        if (hasFocus && !handleInputView) {
            handleInputView = true
            InputHandleUtil().handleInputView(layoutRoot)

        }
    }

    /**
     * Adds the two currencies, checking the one equal to selectedCurrency. Each call appends
     * again, so the list holds two entries only if this runs once.
     */
    override fun initData() {
        currencyList.add(ListItemBean("USD", "USD", if (selectedCurrency == "USD") true else false))
        currencyList.add(ListItemBean("KHR", "KHR", if (selectedCurrency == "KHR") true else false))
    }

    /**
     * Marks the screen visible for the keyboard-hide lookup check.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        isTransactionCreateBuyerFragment = true
    }

    /**
     * Clears the visibility flag so lookups stop while another screen is on top.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isTransactionCreateBuyerFragment = false
    }

    override fun initViewObservable() {
        // A failed seller lookup blanks the name, which disables the button, then shows the error
        // in a dialog.
        mViewModel.userInfoErrorLiveData?.observe(this, Observer<String> {
            mBinding?.sellerNameValue?.text = ""
            confirmEnable()
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true).show()
        })
        // A successful lookup clears the loading state and writes "last first" into the seller
        // name. Null data leaves the name blank and the button disabled.
        mViewModel.userInfoLiveData?.observe(this, Observer<BaseResponse<*>> {
            clearStatus()
            val data = it.data as UserInfoResponse?
            data?.let { data ->
                val lastName = data.lastName
                val firstName = data.firstName
                mBinding?.sellerNameValue?.text = "$lastName $firstName"
                confirmEnable()
            }
        })
        // On a created order, opens the secured transaction route and then the detail route for
        // the returned orderNo.
        mViewModel.createSecuredTransactionLiveData?.observe(this, Observer<BaseResponse<*>> {
            clearStatus()
            val data = it.data as TransactionCreateResponse?
            data?.let { data ->
                RouterUtil.navigateTo("/cc/coolcash_secured_transaction")
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/coolcash_transaction_info")
                        .withString("orderNo", data.orderNo)
                )
            }
        })
        // Other errors clear the loading state and show the message.
        mViewModel.errorLiveData?.observe(this, Observer<String> {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true).show()
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let { binding ->
            binding.layoutInfo.setOnClickListener {
                hideSoftInput()
            }
            binding.currencyValue.setOnClickListener {
                showCurrencySelectPop()
            }
            // Sends the form. The seller account gets the same "8550" prefix used by the lookup,
            // and the buyer name comes from userInfo. The loading view stays up until an observer
            // calls clearStatus.
            binding.tvCreateTransaction.setOnClickListener {
                val amount = binding.amountEt.text.toString().trim()
                val transactionContentTemp = binding.transactionContentEt.text.toString()
                val buyerName = "${userInfo?.lastName} ${userInfo?.firstName}"
                val sellerAccount = binding.sellerAccountEt.text.toString().trim()
                val sellerName = binding.sellerNameValue.text.toString()
                showLoadingView("")
                mViewModel.createSecuredTransactionForBuyer(
                    selectedCurrency,
                    amount,
                    transactionContentTemp,
                    buyerName,
                    "8550$sellerAccount",
                    sellerName,
                    imageList
                )
            }
            // Opens the upload screen with the current images wrapped in AttachmentBean; the
            // result comes back through onEvent.
            binding.attachmentValue.setOnClickListener {
                RouterUtil.navigateTo(
                    ARouter.getInstance()
                        .build("/cc/coolcash_transaction_create_attachment_upload").withSerializable(
                            "param_object",
                            AttachmentBean(imageList)
                        )
                )
            }
            // Ticking or unticking the agreement box re-checks the button.
            binding.cbRead.setOnCheckedChangeListener { compoundButton, b ->
                confirmEnable()
            }
        }
        // When the keyboard hides, looks up the seller once, but only if this screen is visible
        // and the seller field was focused or edited.
        SoftKeyBoardListener.setListener(
            context as Activity?,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                }

                override fun keyBoardHide(height: Int) {
                    if (isTransactionCreateBuyerFragment && isSellerAccountEt) {
                        getSellerName()
                        isSellerAccountEt = false
                    }
                }

            })
    }

    /**
     * Enables the button only when the seller account, the looked-up seller name, the amount and
     * the description are non-empty, the amount is not exactly "0", and the box is ticked. Here
     * buyerName holds the seller name and amountValue the description. "0.00" passes the "0" test.
     */
    private fun confirmEnable() {
        mBinding?.let { binding ->
            val amount = binding.amountEt.text.toString().trim()
            val buyerName = binding.sellerNameValue.text
            val sellerAccount = binding.sellerAccountEt.text.toString().trim()
            val amountValue = binding.transactionContentEt.text.toString()
            val isRead = binding.cbRead.isChecked
            binding.tvCreateTransaction.isEnabled =
                sellerAccount.isNotEmpty() && buyerName.isNotEmpty() && amount.isNotEmpty() && amount != "0" && amountValue.isNotEmpty() && isRead
        }
    }

    /**
     * Skips the request on an empty account and adds the "8550" prefix, the same one used on
     * submit.
     */
    private fun getSellerName() {
        val data = mBinding?.sellerAccountEt?.text.toString()
        if (data.isNotEmpty()) {
            mViewModel.getUserInfoByMobile("8550$data")
        }
    }

    /**
     * Closes the keyboard and shows the currency list; the callback reconfigures the amount field.
     */
    private fun showCurrencySelectPop() {
        closeKeyBoard()
        context?.let { ctx ->
            packetTypeSelectPop =
                XPopup.Builder(
                    ctx
                ).dismissOnTouchOutside(true).enableDrag(false)
                    .asCustom(
                        CommonListSelectPopView(
                            ctx,
                            getString(R.string.select_please_cc),
                            currencyList,
                            object :
                                CommonListSelectPopView.OnClickListener {
                                // Stores the chosen type, shows its name and clears the amount,
                                // because the two currencies accept different input.
                                override fun selected(bean: ListItemBean) {
                                    selectedCurrency = bean.type
                                    mBinding?.currencyValue?.text = bean.name
                                    mBinding?.amountEt?.setText("")
                                    // map runs only for its side effects: every other entry is
                                    // unchecked and the chosen bean is checked.
                                    currencyList.map {
                                        if (it.type != bean.type) {
                                            it.isCheck = false
                                        } else {
                                            bean.isCheck = true
                                        }
                                    }
                                    // Each branch removes the other watcher before adding its own,
                                    // so only one watcher runs. The clear above still runs the old
                                    // watcher, because the swap comes after it.
                                    if (selectedCurrency == "USD") {
                                        mBinding?.amountEt?.let {
                                            it.inputType =  InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                                            it.filters = arrayOf(
                                                MoneyValueFilter(),
                                                InputFilter.LengthFilter(20)
                                            )
                                            it.removeTextChangedListener(khrTextWatcher)
                                            it.addTextChangedListener(usdTextWatcher)
                                        }
                                    } else {
                                        mBinding?.amountEt?.let {
                                            it.inputType = InputType.TYPE_CLASS_NUMBER
                                            it.filters = arrayOf<InputFilter>(
                                                InputFilter.LengthFilter(20)
                                            )
                                            it.removeTextChangedListener(usdTextWatcher)
                                            it.addTextChangedListener(khrTextWatcher)
                                        }
                                    }
                                }
                            })
                    )
            packetTypeSelectPop?.show()
        }
    }

    /**
     * Runs on the main thread. A null image list is ignored; otherwise the label shows uploaded or
     * blank, and imageList's contents are replaced in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: AttachmentBean) {
        bean.images?.let {
            if (it.size > 0) {
                mBinding?.attachmentValue?.text = getString(R.string.uploaded)
            } else {
                mBinding?.attachmentValue?.text = ""
            }
            imageList.clear()
            imageList.addAll(it)
        }
    }
}
