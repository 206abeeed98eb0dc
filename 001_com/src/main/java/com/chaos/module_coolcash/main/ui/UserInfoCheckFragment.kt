/*
 * Collects a user's last and first names and, when accountLevel is "200" or "300", an ID document
 * number, then has OpenWalletViewModel check them before routing to "/cc/pay_pwd_step_first". For
 * those two levels, initData fetches the card type, and the cardTypeData observer stores it in
 * mCardTypeBean and shows its message. Every edit calls submitEnableCheck, which decides whether
 * the submit button is enabled. Submitting sends the trimmed, uppercased names to
 * checkCustomerInfo. On success, checkCustomerInfoData navigates with the same derived values, and
 * errorLiveData shows a dialog instead.
 */
package com.chaos.module_coolcash.main.ui

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.NumberKeyListener
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.common.view.AlphabetReplaceMethod
import com.chaos.module_coolcash.databinding.FragmentUserInfoCheckBinding
import com.chaos.module_coolcash.main.model.CardTypeBean
import com.chaos.module_coolcash.main.viewmodel.OpenWalletViewModel
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.Locale

@NBSInstrumented
class UserInfoCheckFragment :
    BaseMvvmFragment<FragmentUserInfoCheckBinding, OpenWalletViewModel>() {
    /**
     * Empty means no "callBack" extra is forwarded. Both injected fields are filled from the
     * fragment's arguments by the generated injector below, defaulting to "".
     */
    @JvmField
    @Autowired(name = "callBack")
    var mCallBack: String = ""

    /**
     * "200" and "300" turn on the credentials section, the card-type fetch and the third required
     * field.
     */
    @JvmField
    @Autowired(name = "account_level")
    var accountLevel: String = ""
    /**
     * Stays null until cardTypeData delivers a bean, so submit then sends "" as the card code and
     * navigation passes a null card_type.
     */
    private var mCardTypeBean: CardTypeBean? = null

    override fun onBindLayout(): Int = R.layout.fragment_user_info_check

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.user_info_check))
        // Only these two levels make the credentials layout visible.
        if (accountLevel == "200" || accountLevel == "300") {
            mBinding?.layoutCredentials?.visibility = View.VISIBLE
        }
        mBinding?.etLastName?.apply {
            // numberKeyListener is declared further down, but Kotlin runs property initializers
            // during construction, so it is already set when initView runs.
            keyListener = numberKeyListener
            transformationMethod =
                AlphabetReplaceMethod()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each edit re-evaluates whether submit is enabled before the shared blank-space
                // helper runs on the same Editable.
                override fun afterTextChanged(s: Editable) {
                    submitEnableCheck()
                    Utils.judgeBlankSpaceForEditText(s, this@apply)
                }
            })
        }
        mBinding?.etFirstName?.apply {
            keyListener = numberKeyListener
            transformationMethod =
                AlphabetReplaceMethod()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    submitEnableCheck()
                    Utils.judgeBlankSpaceForEditText(s, this@apply)
                }
            })

        }
        // The number field gets no key listener, so any characters are accepted, and only
        // emptiness is checked.
        mBinding?.etCredentialsNum?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                submitEnableCheck()
            }
        })
    }

    // Name fields accept only Latin letters and spaces
    val numberKeyListener: NumberKeyListener = object : NumberKeyListener() {
        // NumberKeyListener filters out characters not in this set, so pasting "O'Neil" leaves
        // "ONeil".
        override fun getAcceptedChars(): CharArray {
            return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
        }

        // TYPE_CLASS_TEXT makes the keyboard a text keyboard despite the NumberKeyListener base.
        override fun getInputType(): Int {
            return InputType.TYPE_CLASS_TEXT
        }
    }

    override fun initData() {
        // The loading view shown here is cleared by the cardTypeData or errorLiveData observer.
        if (accountLevel == "200" || accountLevel == "300") {
            showLoadingView("")
            mViewModel.getCardType()
        }
    }

    override fun initViewObservable() {
        mViewModel.cardTypeData?.observe(this) {
            clearStatus()
            // A null payload leaves mCardTypeBean and the label unchanged.
            it.getData()?.apply {
                mCardTypeBean = this
                mBinding?.tvCredentials?.text = message
            }
        }
        mViewModel.checkCustomerInfoData?.observe(this) {
            clearStatus()
            mBinding?.apply {
                // The fields are re-read and transformed exactly as in the submit click.
                val last_info = etLastName.text.toString().trimEnd().uppercase(Locale.getDefault())
                val first_info = etFirstName.text.toString().trimEnd().uppercase(Locale.getDefault())
                val card_num = etCredentialsNum.text.toString()
                // mCallBack is a non-null String, so this only tests for "". The two branches
                // differ only by the "callBack" extra.
                if (mCallBack.isNullOrEmpty()) {
                    RouterUtil.navigateTo(
                        ARouter
                            .getInstance()
                            .build("/cc/pay_pwd_step_first")
                            .withBoolean("is_activation", true)
                            .withString("account_level", accountLevel)
                            .withString("last_info", last_info)
                            .withString("first_info", first_info)
                            .withString("card_type", mCardTypeBean?.code)
                            .withString("card_num", card_num)
                    )
                } else {
                    RouterUtil.navigateTo(
                        ARouter
                            .getInstance()
                            .build("/cc/pay_pwd_step_first")
                            .withBoolean("is_activation", true)
                            .withString("account_level", accountLevel)
                            .withString("last_info", last_info)
                            .withString("first_info", first_info)
                            .withString("card_type", mCardTypeBean?.code)
                            .withString("card_num", card_num)
                            .withString("callBack", mCallBack)
                    )
                }
            }
        }
        // Any error clears loading and shows a one-button dialog whose actions do nothing beyond
        // closing it.
        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {

                },
                {

                },
                true
            ).show()
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            tvBtnSubmit.setOnClickListener {
                // Only trailing spaces are removed, so "  de la cruz  " becomes "  DE LA CRUZ".
                // The uppercase conversion follows the device locale.
                val last_info = etLastName.text.toString().trimEnd().uppercase(Locale.getDefault())
                val first_info = etFirstName.text.toString().trimEnd().uppercase(Locale.getDefault())
                val card_num = etCredentialsNum.text.toString()
                showLoadingView("")
                // The card code falls back to "" when no card type was loaded, which is the case
                // for levels other than "200" and "300".
                mViewModel.checkCustomerInfo(
                    last_info,
                    first_info,
                    mCardTypeBean?.code ?: "",
                    card_num,
                    accountLevel
                )
            }
        }
    }

    /**
     * The check runs on raw text, so a name made of a single space counts as filled. For example,
     * first "A" and last " " enable the button at other levels.
     */
    fun submitEnableCheck() {
        mBinding?.apply {
            val first = etFirstName.text.toString()
            val last = etLastName.text.toString()
            val identifyNum = etCredentialsNum.text.toString()
            if (accountLevel == "200" || accountLevel == "300") {
                tvBtnSubmit.isEnabled = first.isNotEmpty() && last.isNotEmpty() && identifyNum.isNotEmpty()
            } else {
                tvBtnSubmit.isEnabled = first.isNotEmpty() && last.isNotEmpty()
            }
        }
    }
}
