/*
 * Second, confirming step of payment-password entry: input on a six-digit secure keypad is checked
 * against the password rule and against the first entry passed in as payPswTo, then one of three
 * view-model requests is sent. Which request runs depends on fields filled from route arguments
 * before the keypad is used: isActivation, then both name fields, then the accessToken and
 * serialNumber pair. A loading view is shown before each request. The fragment observes the view
 * model's result LiveData and calls clearStatus in each observer before routing on.
 */
package com.chaos.module_coolcash.main.ui

import androidx.lifecycle.Observer
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.PayPasswordCheckUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.util.PopNoRecordProxy
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentPayPwdLastStepBinding
import com.chaos.module_coolcash.home.ui.WalletHomeFragment
import com.chaos.module_coolcash.main.viewmodel.PayPasswordSetViewModel
import com.elrania.keyboard.library.keyboard.KeyboardType

class PayPasswordLastStepFragment : BaseMvvmFragment<FragmentPayPwdLastStepBinding, PayPasswordSetViewModel>() {

    /**
     * When true, a matching entry activates the wallet and every other request branch is skipped.
     */
    @JvmField
    public var isActivation = false

    @JvmField
    public var accountLevel = ""

    @JvmField //账户卡类型
    public var cardType = ""

    @JvmField
    public var cardNum = ""

    @JvmField //名
    public var firstName = ""

    @JvmField //姓
    public var lastName = ""

    @JvmField //第一次设置密码的内容
    public var payPswTo = ""
    /**
     * A non-empty value is handed to WalletHomeFragment.mBalanceAvailableCallBack once the wallet
     * request succeeds.
     */
    @JvmField
    public var mCallBack = ""
    @JvmField //头像
    public var avatarPath = ""

    @JvmField //性别
    public var gender = ""


    @JvmField //生日
    public var birthday = ""

    /**
     * Used with serialNumber only when not activating and at least one name is empty; both must be
     * non-empty for the password update to be sent.
     */
    @JvmField
    public var accessToken: String? = null
    @JvmField
    public var serialNumber: String? = null

    /**
     * When true, a successful password update leaves this screen for skipPath, or for the home
     * route if skipPath is null or empty.
     */
    @JvmField
    public var forgetPwd: Boolean = false

    @JvmField
    public var skipPath: String? = ""

    override fun onBindLayout() = R.layout.fragment_pay_pwd_last_step

    /**
     * Tags the page with the pay-password business tag, then focuses the secure keypad, sets it to
     * integer input with its button shown, passes it to PopNoRecordProxy and opens it.
     */
    override fun initView() {
        addBusinessTag(FragmentsManagerUtil.business_setPayPsw)
        clearStatus()
        setTitle(R.string.psw_pay_sub_title)
        setTitle(getString(R.string.title_set_pay_psw))
        mBinding?.snowWidget?.apply {
            boxMarge = 0f
            secureKeyBoardEdt = this
            secureKeyBoardEdt?.requestFocus()
            initKeyBoard(KeyboardType.INTEGER, isShowBtn = true)
            PopNoRecordProxy.instance().noScreenRecord(secureKeyBoard)
            showKeyBoard()
        }
    }

    /**
     * The keypad is closed each time the page stops, so it is not left open when another screen
     * comes in front.
     */
    override fun onStop() {
        super.onStop()
        closeKeyBoard()
    }

    override fun initData() {

    }

    override fun initViewObservable() {
        mViewModel.apply {
            // Wallet-setup success: a callback of exactly "cashActivity" is stored and the home
            // route opens at once; any other non-empty callback is stored before the same route
            // opens below.
            invalidWalletSuc?.observe(this@PayPasswordLastStepFragment, Observer {
                clearStatus()
                if (!mCallBack.isNullOrEmpty()) {
                    if (mCallBack == "cashActivity") {
                        WalletHomeFragment.mBalanceAvailableCallBack = mCallBack
                        RouterUtil.navigateTo(mRouter.build("/cc/home"))
                        return@Observer
                    }
                    WalletHomeFragment.mBalanceAvailableCallBack = mCallBack
                } else {
                    RouterUtil.navigateTo("/sp/mainfragment")
                }

                RouterUtil.navigateTo(mRouter.build("/cc/home"))
            })
            // Only a true result with forgetPwd set navigates away; a true result without it just
            // shows the toast, and false only calls clearStatus.
            updatePaymentPasswordSuc?.observe(this@PayPasswordLastStepFragment, androidx.lifecycle.Observer {
                clearStatus()
                if (it) {
                    ToastUtil.showToast(R.string.update_pay_pwd_suc)
                    if (forgetPwd) {
                        if (skipPath.isNullOrEmpty()) {
                            RouterUtil.navigateTo("/cc/home")
                        } else {
                            RouterUtil.navigateTo(skipPath.orEmpty())
                        }
                        return@Observer
                    }
                }
            })

            // Only clearStatus is called here; no routing follows this result.
            editPayPswAvailable?.observe(this@PayPasswordLastStepFragment, Observer {
                clearStatus()
            })
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            // The listener gets the text and its length; the checks run only when the length is
            // exactly 6, so shorter input sends nothing.
            snowWidget?.setTextLenChangeListener { s, i ->
                //密码输入满6位后校验
                if (i == 6) {
                    if (!PayPasswordCheckUtil.isMatchedPayPsw(s.toString())) {
                        mBinding?.hintInput?.let { view -> TopSnackUtil.showWarningTopSnack(view, getString(R.string.hint_pay_psw_rule), 33) }
                        return@setTextLenChangeListener
                    } else if (s.toString() != payPswTo) {
                        mBinding?.hintInput?.let { view -> TopSnackUtil.showWarningTopSnack(view, resources.getString(R.string.psw_pay_edit_double_check_hint_title), 33) }
                        return@setTextLenChangeListener
                    } else {
                        if (isActivation) {
                            showLoadingView("", false)
                            mViewModel.activationWallet(s.toString(), lastName, firstName,
                                    accountLevel, cardNum, cardType)
                        } else {
                            // Both names must be non-empty; with only one name, the code falls
                            // through to the token pair and, failing that, to the toast.
                            if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
                                showLoadingView("", false)
                                mViewModel.inValidWallet(s.toString(), firstName, lastName, avatarPath, gender, birthday)
                            } else if (!accessToken.isNullOrEmpty() && !serialNumber.isNullOrEmpty()) {
                                showLoadingView("", false)
                                mViewModel.updatePaymentPassword(s.toString(), accessToken ?: "", serialNumber ?: "")
                            } else {
                                ToastUtil.showToast("name is null")
                            }
                        }
                        return@setTextLenChangeListener
                    }
                }
            }
        }
    }
}
