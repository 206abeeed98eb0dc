/*
 * Builds the change-login-password screen, in which three text fields (the input field and the two
 * new-password fields) share a secure on-screen keyboard. Focus listeners rebind that keyboard
 * through bindSecurityBoard and highlight each field's underline, while per-field text watchers
 * strip a trailing space or CJK character. The submit button is enabled only while all three texts
 * pass ValidateUtils.pswValidate. On a throttled tap, the two new passwords are checked and
 * compared, LoginLoader.updatePsw is called, and on success a dialog routes the user onward.
 */
package com.chaos.superapp.user.fragment

import android.widget.EditText
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.PswInputFragmentBinding
import com.chaos.superapp.zcommon.util.showError
import com.blankj.utilcode.util.ActivityUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.elrania.keyboard.library.keyboard.KeyboardType
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class ChangePswFragment : BaseFragment<PswInputFragmentBinding>() {
    override fun onBindLayout(): Int {
        return R.layout.psw_input_fragment
    }

    override fun initData() {

    }

    override fun initView() {
        // role holds the input field, whose text is later sent as the first argument of updatePsw,
        // while psw and psw2 hold the two new-password fields.
        val role = mBinding?.input
        val psw = mBinding?.psw1
        val psw2 = mBinding?.psw2
        clearStatus()
        setTitle(R.string.change_login_psw)
        // The input field is registered with the keyboard and focused before any focus listener
        // exists, so this first focus does not go through bindSecurityBoard(0).
        setSecureKeyBoardEdt(role?.editText)
        getSecureKeyBoardEdt()?.requestFocus()
        initKeyBoard(KeyboardType.ENGLISH)
        showKeyBoard()
        // Each focus listener maps its field to a bindSecurityBoard position (0, 1 or 2) and turns
        // the matching underline on or off with the focus state.
        role?.editText?.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                bindSecurityBoard(0)
            }
            ViewUtil.bottomLineEnable(hasFocus, mBinding?.line1View)
        }
        psw?.editText?.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                bindSecurityBoard(1)
            }
            ViewUtil.bottomLineEnable(hasFocus, mBinding?.line2View)
        }
        psw2?.editText?.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                bindSecurityBoard(2)
            }
            ViewUtil.bottomLineEnable(hasFocus, mBinding?.line3View)
        }
        //当editView发生变化时，判断三个输入是否都合法 设置按钮是否可用
        Observable.combineLatest(psw?.editText?.textChanges(), psw2?.editText?.textChanges(), role?.editText?.textChanges()) { t1, t2, t3 ->
            return@combineLatest ValidateUtils.pswValidate(t1.toString()) && ValidateUtils.pswValidate(t2.toString()) && ValidateUtils.pswValidate(t3.toString())
        }.subscribe { result ->
            mBinding?.submit?.isEnabled = result
        }

        mBinding?.run {
            role?.editText?.let { edt ->
                edt.textChanges().subscribe({
                    // Only the last character is checked for CJK or a space, so a pasted string
                    // with Chinese or a space in the middle passes.
                    val pattern = Pattern.compile("[\u4e00-\u9fa5]")
                    val matcher = pattern.matcher(it.toString().takeLast(1))
                    // Example: typing "ab " gives a last character of " ", so the text is reset to
                    // "ab" and the cursor goes to 2. That setText fires textChanges again with
                    // "ab", which passes the check.
                    if (it.endsWith(" ") || matcher.matches()) {
                        // 不允许显示汉字或空格，删除最后一个字符
                        edt.setText(it.dropLast(1))
                        // 调整光标位置到末尾
                        if (it.isNotEmpty()) {
                            // it is the text before the drop, so it.length - 1 is the new length
                            // and the cursor lands at the end.
                            edt.setSelection(it.length - 1)
                        }
                    }
                }, {
                    it.printStackTrace()
                })
            }

            // This is the same trailing-character filter, applied to the first new-password field.
            psw?.editText?.let { edt ->
                edt.textChanges().subscribe({
                    val pattern = Pattern.compile("[\u4e00-\u9fa5]")
                    val matcher = pattern.matcher(it.toString().takeLast(1))
                    if (it.endsWith(" ") || matcher.matches()) {
                        // 不允许显示汉字或空格，删除最后一个字符
                        edt.setText(it.dropLast(1))
                        // 调整光标位置到末尾
                        if (it.isNotEmpty()) {
                            edt.setSelection(it.length - 1)
                        }
                    }
                }, {
                    it.printStackTrace()
                })
            }

            // This is the same filter again, for the confirm-password field.
            psw2?.editText?.let { edt ->
                edt.textChanges().subscribe({
                    val pattern = Pattern.compile("[\u4e00-\u9fa5]")
                    val matcher = pattern.matcher(it.toString().takeLast(1))
                    if (it.endsWith(" ") || matcher.matches()) {
                        // 不允许显示汉字或空格，删除最后一个字符
                        edt.setText(it.dropLast(1))
                        // 调整光标位置到末尾
                        if (it.isNotEmpty()) {
                            edt.setSelection(it.length - 1)
                        }
                    }
                }, {
                    it.printStackTrace()
                })
            }

            // throttleFirst drops any further taps within 300 ms of a handled one, so a double tap
            // sends only one request.
            submit?.clicks()?.throttleFirst(300,TimeUnit.MILLISECONDS)?.subscribe {
                hideSoftInput()
                val pas1 = mBinding?.psw1?.editText?.text.toString()
                val pas2 = mBinding?.psw2?.editText?.text.toString()
                //校验新密码是否一致
                if (ValidateUtils.pswValidateMultible(pas1) && ValidateUtils.pswValidateMultible(pas2)) {
                    if (pas1 != pas2) {
                        TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.psw_inconsistent))
                        // Both new-password fields are cleared on a mismatch, which makes the
                        // combined check run again on the empty text.
                        mBinding?.psw1?.editText?.setText("")
                        mBinding?.psw2?.editText?.setText("")
                    } else {
                        // The request goes out only when accept() is called on what subscribe
                        // returns. Errors are shown against the submit button.
                        LoginLoader.getInstance().updatePsw(role?.editText?.text.toString(), pas1, GlobalVarUtils.getOperatorNo()).subscribe({
                            this@ChangePswFragment.getCommonConfirmDialog(
                                ActivityUtils.getTopActivity(),
                                getString(R.string.change_suc),
                                "",
                                "",
                                getString(R.string.confirm),
                                {
                                    // Once the user confirms, a tab-change event is posted and two
                                    // routes are opened in order, ending on the password-login
                                    // screen.
                                    EventBus.getDefault().post(CommonTabChangeEvent(212,0))
                                    RouterUtil.navigateTo("/sp/mainfragment")
                                    RouterUtil.navigateTo("/home/login_with_psw_new")
                                },
                                {},
                                true)?.show()
                        }, {
                            showError(it,mBinding?.submit!!)
                        }).accept()
                    }
                } else {
                    TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.enter_psw_tips))
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {

        }
    }

    /**
     * The keyboard is hidden whenever the fragment stops being visible, so it does not stay over
     * the next screen.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    /**
     * All three positions bind the English keyboard to their own field. Any other position binds
     * nothing but still shows the keyboard.
     */
    fun bindSecurityBoard(position: Int) {
        mBinding?.run {
            var edt: EditText ?= null
            when (position) {
                0 -> {
                    edt = input?.editText
                    changeBindKeyBoard(edt!!, KeyboardType.ENGLISH)
                }

                1 -> {
                    edt = psw1?.editText
                    changeBindKeyBoard(edt!!, KeyboardType.ENGLISH)
                }

                2 -> {
                    edt = psw2?.editText
                    changeBindKeyBoard(edt!!, KeyboardType.ENGLISH)
                }
            }
            showKeyBoard()
        }
    }


}
