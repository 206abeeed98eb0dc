/*
 * Second step of the pay-password flow: the user re-enters six digits, which must pass the format
 * rule and equal the first entry before a request is sent. param picks the request: setting a new
 * password for payPswType or CASHIER_SET_PAY_PSW, or an edit carrying accessToken for
 * payPswEditType. The view model's LiveData results then drive navigation, so the observers
 * registered in initViewObservable finish what initListener starts.
 */
package com.chaos.module_supper.mine.ui

import android.widget.EditText
import android.widget.PopupWindow

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.PayPasswordCheckUtil
import com.chaos.lib_common.utils.PopBusinessEvent
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.util.PopNoRecordProxy
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SetPayPsw2FragmentBinding
import com.chaos.module_supper.main.ui.SpMainFragment
import com.chaos.module_supper.mine.viewmodel.WalletViewModel
import com.elrania.keyboard.library.keyboard.KeyboardType

import org.greenrobot.eventbus.EventBus

@Route(path = "/sp/pay_psw_set2")
class SetPayPswStep2Fragment  : BaseMvvmFragment<SetPayPsw2FragmentBinding, WalletViewModel>() {

    /**
     * First entry from step one. When SET_PAY_PSW was absent it is empty and can never equal six
     * typed digits.
     */
    @JvmField
    var payPswTo: String = ""

    @JvmField
    var accessToken: String = ""

    @JvmField
    var param: String = ""

    @JvmField
    var forgetPwd:Boolean = false
    @JvmField
    var skipPath:String = ""

    override fun initViewObservable() {
        //設置支付密碼
        mViewModel.invalidWalletSuc?.observe(this, Observer<Boolean> {
            clearStatus()

                //收银台进入
                if(param == "CASHIER_SET_PAY_PSW"){
                    // From the cashier, a PopBusinessEvent carrying the business tag both steps
                    // added is posted instead of navigating.
                    EventBus.getDefault().post(PopBusinessEvent(FragmentsManagerUtil.business_setPayPsw))
                }
                else{
                    // Every other param opens the wallet page through navigateStartPopTo, with
                    // SpMainFragment as the pop target.
                    RouterUtil.navigateStartPopTo(
                        mRouter.build("/sp/wallet"),
                        SpMainFragment::class.java
                    )
                }

        })

        //修改支付密码
        mViewModel.editPayPswAvailable?.observe(this, Observer<Boolean> {

            // Loading is cleared for both results, but only true shows the success toast and
            // navigates.
            clearStatus()
            if (it) {
                ToastUtil.showToast(R.string.psw_pay_edit_succ)
                // In the forget-password case the user goes to skipPath, or to /cc/home when it is
                // empty; otherwise popTo returns to PswManagerFragment.
                if(forgetPwd){

                    if(!skipPath.isNullOrEmpty()){
                        RouterUtil.navigateTo(skipPath)
                    }else{
                        RouterUtil.navigateTo("/cc/home")
                    }
                }else{
                    popTo(
                        PswManagerFragment::class.java,false
                    )
                }

            }
        })
    }

    override fun onBindLayout() = R.layout.set_pay_psw_2_fragment

    override fun initView() {

        addBusinessTag(FragmentsManagerUtil.business_setPayPsw)
        clearStatus()
        //設置支付密碼
        if (param == "payPswType") {
            setTitle(R.string.psw_pay_sub_title)
        } else if (param == "payPswEditType") {
            setTitle(R.string.psw_pay_set_sub_title)
        }
        setTitle(getString(R.string.title_set_pay_psw))
        mBinding?.snowWidget?.boxMarge = 0f
        setSecureKeyBoardEdt(mBinding?.snowWidget as EditText)
        getSecureKeyBoardEdt()?.requestFocus()
        initKeyBoard(KeyboardType.INTEGER, false, true)

        PopNoRecordProxy.instance().noScreenRecord(secureKeyBoard as PopupWindow)
        showKeyBoard()
    }

    override fun onStop() {
        super.onStop()
        closeKeyBoard()
    }
    override fun initListener() {
        super.initListener()
        // Same six-digit trigger as step one. The checks run in order, so a format failure is
        // reported before a mismatch with the first entry.
        mBinding?.snowWidget?.setTextLenChangeListener { s, len ->
            if (len == 6) {
                if (!PayPasswordCheckUtil.isMatchedPayPsw(s.toString())) {
                    TopSnackUtil.showWarningTopSnack(
                        mBinding?.hintInput,
                        getString(R.string.hint_pay_psw_rule),33
                    )
                } else if(s.toString() != payPswTo){
                    TopSnackUtil.showWarningTopSnack(mBinding?.hintInput,resources.getString(R.string.psw_pay_edit_double_check_hine_title),33)
                } else {
                    // The loading view shown here is cleared by the observers when the view model
                    // answers. A param outside the three values below sends no request.
                    showLoadingView("")
                    //當前页面第二次输入密码
                    when (param) {

                        "payPswType","CASHIER_SET_PAY_PSW" -> {

                            // Both new-password cases send the same request; only the
                            // invalidWalletSuc observer tells them apart by param.
                            mViewModel.inValidWallet(s.toString())
                        }

                        "payPswEditType" -> {
                                    mViewModel.editPayPsw(
                                        s.toString(),
                                        accessToken
                                    )


                        }
                    }
                }
            }
        }
    }

    override fun initData() {
    }
}
