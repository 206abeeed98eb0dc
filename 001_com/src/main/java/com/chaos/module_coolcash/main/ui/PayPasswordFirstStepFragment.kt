/*
 * Collects the six-digit payment password as the first entry step and passes it, with the data
 * gathered earlier in the flow, to the last-step route. Routing extras fill the fields, and
 * isActivation chooses between two payloads. The activation payload carries the account level,
 * card type and card number. The other payload carries gender, birthday, avatar, token, serial
 * number and the forget-password flag. The secure keyboard is opened in initView, shielded from
 * screen recording, and closed in onStop. A non-empty accessToken changes the hint text and keeps
 * back from posting the onback event.
 */
package com.chaos.module_coolcash.main.ui

import android.widget.PopupWindow
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.PayPasswordCheckUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.event.WalletEvent
import com.chaos.module_common_business.util.PopNoRecordProxy
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentPayPwdFirstStepBinding
import com.chaos.module_coolcash.main.viewmodel.PayPasswordSetViewModel
import com.elrania.keyboard.library.keyboard.KeyboardType
import org.greenrobot.eventbus.EventBus

class PayPasswordFirstStepFragment :
    BaseMvvmFragment<FragmentPayPwdFirstStepBinding, PayPasswordSetViewModel>() {

    /**
     * Selects which extras are forwarded, and is itself forwarded only in the activation branch.
     */
    @JvmField
    var isActivation = false

    @JvmField
    var accountLevel: String? = ""

    /**
     * cardType and cardNum are forwarded only in the activation branch.
     */
    @JvmField
    var cardType: String? = ""

    @JvmField
    var cardNum: String? = ""

    /**
     * firstName and lastName are forwarded in both branches. In the other branch, a missing name
     * requires both accessToken and serialNumber.
     */
    @JvmField
    var firstName: String? = ""

    @JvmField
    var lastName: String? = ""

    /**
     * avatarPath, gender and birthday travel only in the non-activation branch.
     */
    @JvmField
    var avatarPath: String? = ""

    @JvmField
    var gender: String? = ""

    @JvmField
    var birthday: String? = ""

    @JvmField
    var mCallBack: String? = ""

    @JvmField
    var skipPath: String? = ""

    /**
     * Stays null unless the extra is present. A non-empty value swaps the hint text and suppresses
     * the onback event.
     */
    @JvmField
    var accessToken: String? = null

    @JvmField
    var serialNumber: String? = null

    /**
     * Forwarded as forget_password only in the non-activation branch.
     */
    @JvmField
    var forgetPwd = false
    override fun onBindLayout(): Int {
        return R.layout.fragment_pay_pwd_first_step
    }

    override fun onSimpleBackClick() {
        super.onSimpleBackClick()
        // Only a flow without a token reports onback; when a token is present, the event is
        // skipped.
        if (accessToken == null || accessToken!!.isEmpty()) {
            EventBus.getDefault().post(WalletEvent("onback"))
        }
    }

    override fun initView() {
        addBusinessTag(FragmentsManagerUtil.business_setPayPsw)
        clearStatus()
        setTitle(getString(R.string.title_set_pay_psw))
        if (accessToken != null && accessToken!!.isNotEmpty()) {
            mBinding?.hintInput?.setText(R.string.psw_pay_edit_input_hine_title)
        }
        mBinding?.snowWidget?.apply {
            boxMarge = 0f
            // The widget is both the secure edit target and the keyboard host; it is focused
            // before the integer keyboard is built and shown.
            secureKeyBoardEdt = this
            secureKeyBoardEdt?.requestFocus()
            initKeyBoard(KeyboardType.INTEGER, false, true)
            (secureKeyBoard as PopupWindow?)?.let { PopNoRecordProxy.instance().noScreenRecord(it) }
            showKeyBoard()
        }
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is closed whenever the fragment stops, and within this class only initView
        // opens it again.
        closeKeyBoard()
    }

    override fun initListener() {
        super.initListener()
        // The system soft input is hidden so digits come only from the secure keyboard.
        hideSoftInput()
        mBinding?.snowWidget?.setTextLenChangeListener { text, lenth ->
            if (lenth == 6) {
                val passWord = text.toString()
                // 校验支付密码
                if (!PayPasswordCheckUtil.isMatchedPayPsw(passWord)) {
                    mBinding?.hintInput?.let {
                        // The warning is anchored to the hint view, and no navigation happens on
                        // this path.
                        TopSnackUtil.showWarningTopSnack(
                            it,
                            getString(R.string.hint_pay_psw_rule), 33
                        )
                    }
                } else {
                    // The activation payload carries the account level and card data but no token,
                    // serial number or profile fields.
                    if (isActivation) {
                        if (!mCallBack.isNullOrEmpty()){
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/pay_pwd_step_last")
                                    .withString("SET_PAY_PSW", text.toString()).withString("first_info", firstName)
                                    .withString("last_info", lastName).withString("callBack", mCallBack)
                                    .withString("skip_path", skipPath).withBoolean("is_activation", isActivation)
                                    .withString("account_level", accountLevel).withString("card_type", cardType).withString("card_num", cardNum))
                        }else{
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/pay_pwd_step_last")
                                    .withString("SET_PAY_PSW", text.toString()).withString("first_info", firstName)
                                    .withString("last_info", lastName).withString("skip_path", skipPath)
                                    .withBoolean("is_activation", isActivation)
                                    .withString("account_level", accountLevel).withString("card_type", cardType).withString("card_num", cardNum))
                        }
                    }else{
                        // For example, an empty firstName with accessToken set but serialNumber
                        // null shows the toast and stops. With both token and serial number set,
                        // the password goes through with empty names. When both names are present,
                        // neither value is checked.
                        if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) {
                            if (accessToken.isNullOrEmpty()) {
                                ToastUtil.showToast("name or token is null")
                                return@setTextLenChangeListener
                            }
                            if (serialNumber.isNullOrEmpty()){
                                ToastUtil.showToast("name or token is null")
                                return@setTextLenChangeListener
                            }
                        }
                        // The callBack extra is added only when non-empty; the two routes are
                        // otherwise identical.
                        if (!mCallBack.isNullOrEmpty()){
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/pay_pwd_step_last")
                                    .withString("SET_PAY_PSW", text.toString()).withString("first_info", firstName)
                                    .withString("last_info", lastName).withString("gender", gender).withString("birthday", birthday)
                                    .withString("avatar", avatarPath).withString("callBack", mCallBack).withString("accessToken", accessToken)
                                    .withString("serial_number", serialNumber).withBoolean("forget_password", forgetPwd)
                                    .withString("skip_path", skipPath))
                        }else{
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/pay_pwd_step_last")
                                    .withString("SET_PAY_PSW", text.toString()).withString("first_info", firstName)
                                    .withString("last_info", lastName).withString("gender", gender).withString("birthday", birthday)
                                    .withString("avatar", avatarPath).withString("accessToken", accessToken)
                                    .withString("serial_number", serialNumber)
                                    .withBoolean("forget_password", forgetPwd)
                                    .withString("skip_path", skipPath))
                        }
                    }
                }

            }
        }
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }
}
