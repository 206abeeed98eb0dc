/*
 * Runs a withdrawal application screen. On start it asks the view model for an existing withdrawal
 * setup. If one comes back, the form is filled read-only and the amount confirmation popup opens
 * at once. If that request fails, the input listeners are wired, payment ways are fetched and the
 * error is shown. The pickers write settlementType, paymentWayBean, bank, payType and companyName,
 * which the submit and confirm steps read back. Each text field's tag records whether it is
 * non-empty, and these tags decide when submit is enabled. A confirmed request that succeeds
 * closes the screen and posts a CashOutApplyEvent.
 */
package com.chaos.module_shop.store.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.Price
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.CallCustomerPopView
import com.chaos.module_shop.databinding.ShopFragmentCashOutBinding
import com.chaos.module_shop.store.model.CashOutApplyBean
import com.chaos.module_shop.store.model.CashOutApplyEvent
import com.chaos.module_shop.store.model.PaymentCompanyRespDTO
import com.chaos.module_shop.store.model.PaymentWayBean
import com.chaos.module_shop.store.model.PaymentWayBeanList
import com.chaos.module_shop.store.ui.view.CashOutAmountPopView
import com.chaos.module_shop.store.ui.view.SelectBankPopView
import com.chaos.module_shop.store.ui.view.SelectPayTypePopView
import com.chaos.module_shop.store.viewmodel.CashOutViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus

/*
* 提现申请
* */
class CashOutFragment : BaseMvvmFragment<ShopFragmentCashOutBinding, CashOutViewModel>() {
    /**
     * Withdrawal amount, assigned by the ARouter injector from the commission_balance argument. It
     * is copied into every CashOutApplyBean this screen builds, both for a saved setup and for a
     * form submit.
     */
    @JvmField
    var amount: Price? = null
    /**
     * All payment ways from getPaymentWay. It stays null until they load, so until then the type
     * picker does nothing when tapped.
     */
    var paymentWayBeanList: List<PaymentWayBean>? = null
    /**
     * Currently chosen payment way. Its paymentCompanyRespDTOList feeds the bank/company picker,
     * and while it is null that picker does not open.
     */
    var paymentWayBean: PaymentWayBean? = null
    /**
     * bank, payType and companyName are all set to the same company name by the bank picker. Only
     * bank is reset, to an empty string, when the payment type changes.
     */
    var bank: String? = null
    var payType: String? = null
    var companyName: String? = null

    /**
     * 提现类型
     * BANK	银行
     * THIRD_PARTY_PAYMENT	第三方支付
     * CASH	现金
     */
    enum class CashType {
        BANK, THIRD_PARTY_PAYMENT, CASH
    }

    /**
     * Raw settlement code of the current choice. It starts as "BANK", so the bank rules for the
     * labels and the submit check apply until a payment way is loaded or picked.
     */
    var settlementType: String = "BANK"
    /**
     * Localized label of the type picked in the pay type popup.
     */
    var mCashType: String = ""

    override fun onBindLayout(): Int {
        return R.layout.shop_fragment_cash_out
    }

    override fun initViewObservable() {
        // The first payment way is preselected, with its settlement type and layout, so the type
        // field is filled before the user opens the picker; an empty list leaves paymentWayBean
        // null and the bank picker then does nothing.
        mViewModel?.paymentWayBean?.observe(this, Observer {
            it.data?.let { data ->
                (data as? PaymentWayBeanList)?.let { list ->
                    paymentWayBeanList = list
                    if (!list.isNullOrEmpty()) {
                        list[0].let { payType ->
                            mBinding?.etSelectType?.setText(payType.paymentWay)
                            paymentWayBean = payType
                            settlementType = "${payType.paymentWay}"
                            updataView(settlementType)
                        }
                    }
                }
            }
        })
        // let is called without a null check, so this runs on every emission, whatever data holds.
        // It closes the screen and posts CashOutApplyEvent(true) so listeners know the withdrawal
        // went through.
        mViewModel?.withdrawalApplyCallBack?.observe(this, Observer {
            clearStatus()
            it.data.let { _ ->
                clearStatus()
                pop()
                EventBus.getDefault().post(CashOutApplyEvent(true))
            }
        })

        // Failure only shows a toast and leaves the screen open, with the form as it was.
        mViewModel?.withdrawalApplyError?.observe(this, Observer {
            clearStatus()
            ToastUtil.showToast(getString(R.string.apply_cash_out_failed))
        })
        // A saved setup was returned. Company name and payment type override bank and payType when
        // they are non-empty. The form is shown disabled and the amount popup opens straight away.
        // listener() is not called on this path, so no pickers or submit handler are wired.
        mViewModel?.withdrawalType?.observe(this, Observer {
            clearStatus()
            (it.data as? CashOutApplyBean)?.let { data ->
                data.amount = amount
                // The !! throws if the server omits settlementType.
                settlementType = data.settlementType!!
                if (!data.companyName.isNullOrEmpty()) {
                    data.bank = data.companyName
                }
                if (!data.paymentType.isNullOrEmpty()) {
                    data.payType = data.paymentType
                }
                initdata(data)
                showCashOutAmountView(data)
            }
        })
        // No saved setup: this is the editable path. The listeners are wired first, then the
        // payment ways are requested, and their observer preselects the first type. The message is
        // shown in a dialog with only an OK button.
        mViewModel?.withdrawalTypeError?.observe(this, Observer {
            clearStatus()
            listener()
            mViewModel?.getPaymentWay()
            getCommonConfirmDialog(
                mActivity as Context, "", it,
                "",
                getString(R.string.ok),
                {

                },
                { },
                true
            ).show()


        })
        mViewModel?.errorInfo?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                mActivity as Context, "", it,
                "",
                getString(R.string.ok),
                {

                },
                { },
                true
            ).show()
        })
    }

    override fun initView() {

        clearStatus()
        setTitle(getString(R.string.cash_out))
    }

    /**
     * Shows loading before the withdrawalType request. Every result observer calls clearStatus
     * when the answer arrives.
     */
    override fun initData() {
        showLoadingView()
        mViewModel?.withdrawalType()
    }

    /**
     * Wires clicks through RxBinding and adds tag watchers. Each call adds another subscription
     * and watcher per view, so it runs on the error path of withdrawalType.
     */
    fun listener() {
        // The type field both opens the picker and carries a watcher. Text the picker sets
        // therefore updates its tag too.
        mBinding?.etSelectType?.let {
            it.clicks()
                .subscribe {
                    paymentWayBeanList?.let { list ->
                        showPayTypePopView(list)
                    }
                }
            setEditTextChangeListener(it)
        }

        mBinding?.etSelectBankName?.let {
            it.clicks()
                .subscribe {
                    paymentWayBean?.let { data ->
                        showBankPopView(data)
                    }
                }
            setEditTextChangeListener(it)
        }
        mBinding?.etSecondName?.let {
            setEditTextChangeListener(it)
        }
        mBinding?.etFirstName?.let {
            setEditTextChangeListener(it)
        }
        mBinding?.etSelectBankAccout?.let {
            setEditTextChangeListener(it)
        }
        mBinding?.etPaymentAccount?.let {
            setEditTextChangeListener(it)
        }
        // The surrounding layouts open the same pickers as the fields inside them, so a tap
        // anywhere on the row works.
        mBinding?.layoutSelectPayType?.let {
            it.clicks()
                .subscribe {
                    paymentWayBeanList?.let { list ->
                        showPayTypePopView(list)
                    }
                }
        }
        mBinding?.layoutSelectBankName?.let {
            it.clicks()
                .subscribe {
                    paymentWayBean?.let { data ->
                        showBankPopView(data)
                    }
                }
        }
        // Builds the request from the form and shows it in the amount popup. Nothing is sent until
        // that popup is confirmed.
        mBinding?.tvSubmit?.let { tv ->
            tv.clicks()
                .subscribe {
                    // The bank account field supplies the account for every settlement type, not
                    // only BANK.
                    val data = mBinding?.etSelectBankAccout?.text?.toString()
                    if (settlementType == "BANK") {
                        // The first and second name are joined with no separator. For example,
                        // "Li" and "Ming" give "LiMing".
                        val name = mBinding?.etFirstName?.text?.toString()
                            .plus(mBinding?.etSecondName?.text?.toString())
                        CashOutApplyBean(
                            amount,
                            settlementType,
                            cashType = null,
                            payType = null, null, bank, null, data, name
                        ).let { bean ->
                            showCashOutAmountView(bean)
                        }

                    } else {
                        // For the other types, the holder comes from the single payment account
                        // field, and the picked company goes into both payType and companyName.
                        val name = mBinding?.etPaymentAccount?.text?.toString()
                        CashOutApplyBean(
                            amount,
                            settlementType,
                            cashType = null,
                            payType = payType, null, null, companyName, data, name
                        ).let { bean ->
                            showCashOutAmountView(bean)
                        }
                    }
                }
        }


    }


    /**
     * After each edit, the field's tag becomes true if the field is non-empty and false if it is
     * empty, and the submit state is recomputed. A field never edited keeps a null tag, which
     * counts as not filled.
     */
    fun setEditTextChangeListener(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable?.toString().isNullOrEmpty()) {
                    editText.tag = false
                    changeSubmintStatuse()
                } else {
                    editText.tag = true
                    changeSubmintStatuse()
                }
            }
        })
    }


    /**
     * Fills the form from a saved setup and locks the fields. The type field is then overwritten
     * with the localized label instead of the raw code. An unknown code leaves the type text
     * unchanged. The name fields are not filled.
     */
    fun initdata(bean: CashOutApplyBean) {
        updataView(bean.settlementType!!)
        mBinding?.etSelectBankName?.setText(bean.bank)
        mBinding?.etSelectBankAccout?.setText(bean.account)
        mBinding?.etPaymentAccount?.setText(bean.accountHolder)
        //反显所有禁令点击事件
        mBinding?.etSelectType?.isEnabled = false
        mBinding?.etSelectBankName?.isEnabled = false
        mBinding?.etSelectBankAccout?.isEnabled = false
        mBinding?.etPaymentAccount?.isEnabled = false
        bean.settlementType?.let {
            when (it) {
                CashType.CASH.name -> {
                    mBinding?.etSelectType?.setText(getString(R.string.cash))
                }
                CashType.BANK.name -> {
                    mBinding?.etSelectType?.setText(getString(R.string.bank))
                }
                CashType.THIRD_PARTY_PAYMENT.name -> {
                    mBinding?.etSelectType?.setText(getString(R.string.third_party_payment))

                }
            }
        }
    }

    /**
     * Submit is enabled only when every field required for the current type has a true tag. BANK
     * needs five: account, both names, type and bank. The other types need four: account, payment
     * account, type and company. For example, a bank form with everything but the second name
     * filled keeps submit disabled.
     */
    fun changeSubmintStatuse() {
        if (settlementType == "BANK") {

            (mBinding?.etSelectBankAccout?.tag == true
                    && mBinding?.etSecondName?.tag == true
                    && mBinding?.etFirstName?.tag == true
                    && mBinding?.etSelectType?.tag == true
                    && mBinding?.etSelectBankName?.tag == true).let {
                submitEnable(it)
            }
        } else {
            (mBinding?.etSelectBankAccout?.tag == true
                    && mBinding?.etPaymentAccount?.tag == true
                    && mBinding?.etSelectType?.tag == true
                    && mBinding?.etSelectBankName?.tag == true).let {
                submitEnable(it)
            }
        }

    }

    /**
     * Background colour and the enabled flag are always switched together, so how the button looks
     * matches whether it can be tapped.
     */
    fun submitEnable(isEnable: Boolean) {
        if (isEnable) {
            DrawableCreator.Builder()
                .setSolidColor(AppUtils.parseColor("#FF8F1A"))
                .build().let {
                    mBinding?.tvSubmit?.background = it
                }
            mBinding?.tvSubmit?.isEnabled = true
        } else {
            DrawableCreator.Builder()
                .setSolidColor(AppUtils.parseColor("#D6DBE8"))
                .build().let {
                    mBinding?.tvSubmit?.background = it
                }
            mBinding?.tvSubmit?.isEnabled = false
        }
    }

    /**
     * The popup can only be closed through its own buttons. It gets a copy of paymentWayBeanList,
     * so position indexes the same order in both lists.
     */
    fun showPayTypePopView(list: List<PaymentWayBean>) {
        XPopup.Builder(getContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .asCustom(
                SelectPayTypePopView(
                    getContext()!!,
                    list.toMutableList(),
                    object : SelectPayTypePopView.OnClickListener {
                        override fun onConfirmClick(bean: PaymentWayBean, position: Int) {
                            mBinding?.etSelectType?.setText(bean.paymentWay)
                            settlementType = "${bean.paymentWay}"
                            when (settlementType) {
                                CashType.BANK.name -> {
                                    mCashType = (getString(R.string.bank))
                                }
                                CashType.THIRD_PARTY_PAYMENT.name -> {
                                    mCashType = (getString(R.string.third_party_payment))
                                }
                                CashType.CASH.name -> {
                                    mCashType = (getString(R.string.cash))
                                }
                            }
                            // Clearing the company name sets its tag to false. Submit stays
                            // disabled until a company for the new type is picked.
                            mBinding?.etSelectBankName?.setText("")
                            bank = ""
                            updataView(settlementType)
                            paymentWayBeanList?.get(position)?.let { data ->
                                paymentWayBean = data
                            }
                        }
                    })
            )
            .show()
    }

    /**
     * BANK shows the first and second name fields and bank labels. Every other value, CASH
     * included, hides them and shows the payment account field with payment company labels.
     */
    private fun updataView(settlementType: String) {
        when (settlementType) {
            CashType.BANK.name -> {
                //银行
                mBinding?.tvBankName?.setText(getString(R.string.bank_name))
                mBinding?.tvBankAccout?.setText(getString(R.string.bank_accout))
                mBinding?.tvAccoutName?.setText(getString(R.string.accout_name))
                mBinding?.etSelectBankAccout?.hint =
                    getString(R.string.please_input_bank_accout)
                mBinding?.etFirstName?.visibility = View.VISIBLE
                mBinding?.etSecondName?.visibility = View.VISIBLE
                mBinding?.etPaymentAccount?.visibility = View.GONE
            }
            else -> {
                mBinding?.tvBankName?.setText(getString(R.string.pay_company_))
                mBinding?.tvBankAccout?.setText(getString(R.string.payment_account))
                mBinding?.tvAccoutName?.setText(getString(R.string.account_name))
                mBinding?.etSelectBankAccout?.hint =
                    getString(R.string.please_input_payment_account)
                mBinding?.etFirstName?.visibility = View.GONE
                mBinding?.etSecondName?.visibility = View.GONE
                mBinding?.etPaymentAccount?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Lists the companies of the given payment way. A pick whose companyName is null changes
     * nothing.
     */
    fun showBankPopView(bean: PaymentWayBean) {
        XPopup.Builder(getContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .asCustom(
                SelectBankPopView(
                    getContext()!!,
                    bean.paymentCompanyRespDTOList.toMutableList(),
                    object : SelectBankPopView.OnClickListener {
                        override fun onConfirmClick(bean: PaymentCompanyRespDTO, position: Int) {
                            bean.companyName?.let { name ->
                                bank = name
                                mBinding?.etSelectBankName?.setText(name)
                                payType = name
                                companyName = name
                            }
                        }
                    })
            )
            .show()
    }

    /**
     * Adds the localized type label to the bean before showing it. An unknown settlementType
     * leaves cashType as it was.
     */
    fun showCashOutAmountView(bean: CashOutApplyBean) {
        when (bean.settlementType) {
            CashType.BANK.name -> {
                bean.cashType = getString(R.string.bank)
            }
            CashType.THIRD_PARTY_PAYMENT.name -> {
                bean.cashType = getString(R.string.third_party_payment)
            }
            CashType.CASH.name -> {
                bean.cashType = getString(R.string.cash)
            }
        }

        XPopup.Builder(getContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .asCustom(
                CashOutAmountPopView(
                    getContext()!!,
                    bean,
                    object : CashOutAmountPopView.OnClickListener {
                        override fun onConfirm() {
                            showLoadingView()
                            // The request is rebuilt from the shown bean. The branch tests the
                            // fragment's settlementType, while the bean carries its own
                            // settlementType, so the two should match. BANK sends the bank shown
                            // (a saved account's companyName, or the bank picked on the form); other
                            // types send companyName in both payType and companyName slots.
                            if (settlementType == CashType.BANK.name) {
                                CashOutApplyBean(
                                    bean.amount, bean.settlementType, null, null, null, bean.bank,
                                    null,
                                    bean.account, bean.accountHolder
                                ).let {
                                    mViewModel?.withdrawalApply(it)
                                }
                            } else {
                                CashOutApplyBean(
                                    bean.amount, bean.settlementType, null, bean.companyName, null, null,
                                    bean.companyName,
                                    bean.account, bean.accountHolder
                                ).let {
                                    mViewModel?.withdrawalApply(it)
                                }
                            }
                        }

                        // Opens the customer contact popup from inside the amount popup.
                        override fun onCallPhone() {
                            showCallPhonePopView()
                        }

                    })
            )
            .show()
    }

    /**
     * Unlike the other popups, this one closes on an outside touch or the back key. The text of
     * the chosen row is used as the phone number.
     */
    fun showCallPhonePopView() {
        XPopup.Builder(getContext())
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .asCustom(
                CallCustomerPopView(
                    getContext()!!,
                    object : CallCustomerPopView.OnClickListener {
                        override fun onSelect(position: Int, text: String) {
                            takeCall(text)
                        }
                    })
            )
            .show()
    }

    /**
     * Asks for confirmation first. On confirm, CALL_PHONE is requested, and only if it is granted
     * is an ACTION_CALL intent started with a tel: URI. A denial does nothing.
     */
    private fun takeCall(phone: String) {
        getCommonConfirmDialog(
            mActivity as Context, "",
            getString(R.string.call) + ":" + phone,
            getString(R.string.Cancel),
            getString(R.string.Confirm),
            {
                RxPermissions(this)
                    .requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            val intent =
                                Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone))
                            startActivity(intent)
                        }
                    }
            },
            { },
            false
        ).show()
    }

}
