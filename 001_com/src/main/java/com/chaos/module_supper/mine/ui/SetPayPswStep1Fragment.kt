/*
 * First step of setting a six-digit pay password: it shows a numeric secure keyboard over the
 * input widget. Once six digits pass the format rule, it opens step two with those digits and the
 * context it received. Both steps add the same business tag, and the back button posts a
 * WalletEvent named onback.
 */
package com.chaos.module_supper.mine.ui

import android.widget.EditText
import android.widget.PopupWindow

import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.PayPasswordCheckUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.event.WalletEvent
import com.chaos.module_common_business.util.PopNoRecordProxy
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SetPayPsw1FragmentBinding
import com.elrania.keyboard.library.keyboard.KeyboardType

import org.greenrobot.eventbus.EventBus

@Route(path = "/sp/pay_psw_set1")
class SetPayPswStep1Fragment :
    BaseMvvmFragment<SetPayPsw1FragmentBinding, BaseViewModel>() {

    @JvmField
    var param: String = ""

    /**
     * Passed through untouched to step two, where only the payPswEditType request uses it.
     */
    @JvmField
    var accessToken: String = ""

    @JvmField
    var forgetPwd:Boolean = false
    @JvmField
    var skipPath:String = ""

    override fun onBindLayout() = R.layout.set_pay_psw_1_fragment

    override fun onSimpleBackClick() {
        super.onSimpleBackClick()
        EventBus.getDefault().post(WalletEvent("onback"))

    }
    override fun initView() {

        addBusinessTag(FragmentsManagerUtil.business_setPayPsw)
        clearStatus()
        //setPayPsw
        if (param == "payPswType") {
            setTitle(R.string.psw_pay_sub_title)
        } else if (param == "payPswEditType") {
            setTitle(R.string.psw_pay_set_sub_title)
            mBinding?.hintInput?.let {
                it.setText(R.string.psw_pay_edit_input_hine_title)
            }
        }
        setTitle(getString(R.string.title_set_pay_psw))
        mBinding?.snowWidget?.boxMarge = 0f
        // Casting a null snowWidget to EditText throws, so the layout binding must exist here. The
        // widget is registered and focused before initKeyBoard builds the integer keyboard that is
        // then passed to noScreenRecord and shown.
        setSecureKeyBoardEdt(mBinding?.snowWidget as EditText)
        getSecureKeyBoardEdt()?.requestFocus()
        initKeyBoard(KeyboardType.INTEGER, false, true)
        PopNoRecordProxy.instance().noScreenRecord(secureKeyBoard as PopupWindow)
        showKeyBoard()
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is closed whenever the fragment stops, and only initView shows it.
        closeKeyBoard()
    }
    override fun initListener() {
        super.initListener()
        hideSoftInput()

        // Runs on each length change, but only a length of exactly 6 does anything, so shorter
        // entries and deletions are ignored.
        mBinding?.snowWidget?.setTextLenChangeListener { s, len ->
            if (len == 6) {
                // A six-digit entry that fails the pay-password rule only shows a warning by the
                // hint and stays on this page.
                if (!PayPasswordCheckUtil.isMatchedPayPsw(s.toString())) {
                    TopSnackUtil.showWarningTopSnack(
                        mBinding?.hintInput,
                        getString(R.string.hint_pay_psw_rule),33
                    )

                } else {
                    //当前页面首次输入密码
                    var fmParam = param

                    // Normalises param for step two. payPswEditType stays as it is.
                    // CASHIER_SET_PAY_PSW first becomes payPswType and is restored just below.
                    // Anything else, for example an empty string, becomes payPswType.
                    if(param == "payPswEditType"){
                        fmParam = "payPswEditType"
                    }else{
                        fmParam = "payPswType"
                    }

                    if(param == "CASHIER_SET_PAY_PSW"){
                        fmParam = "CASHIER_SET_PAY_PSW"
                    }

                    // The digits go as SET_PAY_PSW so step two can compare its second entry with
                    // them; accessToken, forgetPwd and skipPath are forwarded unchanged.
                    RouterUtil.navigateTo(
                        mRouter.build("/sp/pay_psw_set2").withString(
                            "SET_PAY_PSW", s.toString()
                        ).withString("fragment_param",fmParam)
                            .withString("accessToken", accessToken)
                            .withBoolean("forget_password",forgetPwd)
                            .withString("skip_path",skipPath)
                    )
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initViewObservable() {
    }
}
