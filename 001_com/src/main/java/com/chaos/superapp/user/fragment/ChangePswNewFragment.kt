/*
 * Drives a change-password screen with three secure-keyboard fields: the current password, the new
 * password and the new password again. Each field's focus listener binds the custom keyboard on
 * focus and refreshes the rule icons and submit state on blur. Each field's text stream strips a
 * trailing space or ideograph, restyles the field and recomputes whether submit is enabled. A
 * throttled submit click validates both new passwords, checks that they match and calls updatePsw.
 * On success a confirm dialog posts a tab event, then routes to the main fragment and then to the
 * password login page.
 */
package com.chaos.superapp.user.fragment

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.PswInputNewFragmentBinding
import com.chaos.superapp.zcommon.util.showError
import com.elrania.keyboard.library.keyboard.KeyboardType
import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class ChangePswNewFragment :
    BaseFragment<PswInputNewFragmentBinding>() {

    /**
     * Stays null until initView loads it from assets; changeEditTextStyle passes this value to
     * setTypeface for non-empty fields.
     */
    private var dinBoldTypeface: Typeface? = null

    override fun onBindLayout(): Int {
        return R.layout.psw_input_new_fragment
    }

    /**
     * Maps 0, 1 and 2 to the old, new and repeat fields and rebinds the English secure keyboard to
     * that field. Any other position leaves editText null, so no field is rebound and only
     * showKeyBoard runs.
     */
    private fun bindSecurityBoard(position: Int) {
        var editText: EditText? = null
        when (position) {
            0 -> {
                editText = mBinding?.input?.editText
            }
            1 -> {
                editText = mBinding?.psw1?.editText
            }
            2 -> {
                editText = mBinding?.psw2?.editText
            }
        }
        if (position == 0 || position == 1 || position == 2) {
            editText?.let { changeBindKeyBoard(it, KeyboardType.ENGLISH) }
        }
        showKeyBoard()
    }


    override fun initData() {
    }

    override fun initView() {
        //加载字体文件assets/fonts/DIN-Bold.otf
        dinBoldTypeface = Typeface.createFromAsset(mActivity.assets, "fonts/DIN-Bold.otf")
        // Runs before any listener exists, so the button starts in its computed state; with all
        // fields empty it is disabled.
        checkSubmit()
        mBinding?.input?.let { initEditStyle(it) }
        mBinding?.psw1?.let { it ->initEditStyle(it)}
        mBinding?.psw2?.let { initEditStyle(it)}
        //键盘处理：
        val mEtOldPswSecure = mBinding?.input
        val mEtNewPswSecure = mBinding?.psw1
        val mEtNewPswAgainSecure = mBinding?.psw2
        // The old-password field is made the keyboard target and focused before its focus listener
        // is attached, so this first focus does not go through bindSecurityBoard(0).
        clearStatus()
        setTitle(R.string.change_login_psw)
        setSecureKeyBoardEdt(mEtOldPswSecure?.editText)
        secureKeyBoardEdt?.requestFocus()
        initKeyBoard(KeyboardType.ENGLISH)
        showKeyBoard()
        mEtOldPswSecure?.editText?.hint = getString(R.string.hint_input_current_psw)
        mEtOldPswSecure?.editText?.let {
            it.setOnFocusChangeListener { p0, p1 ->
                if (p1) {
                    bindSecurityBoard(0)
                } else {
                    // Submit is re-evaluated when a field loses focus and also on every
                    // keystroke, so the button state follows the text.
                    checkSubmit()
                }
                // Runs on both gain and loss of focus, so the underline always reflects the
                // current focus state.
                mBinding?.line1View?.let { lineView ->
                    ViewUtil.bottomLineEnable(
                        p1,
                        lineView
                    )
                }
            }
        }
        mEtNewPswSecure?.editText?.hint = getString(R.string.hint_input_new_psw)
        mEtNewPswSecure?.editText?.let {
            it.setOnFocusChangeListener { p0, p1 ->
                if (p1) {
                    bindSecurityBoard(1)
                } else {
                    // Leaving the first new-password field also refreshes the match icon, because
                    // editing it can change whether the repeat field still matches.
                    checkPsw1()
                    checkPsw2()
                    checkSubmit()
                }
                mBinding?.line2View?.let { lineView ->
                    ViewUtil.bottomLineEnable(
                        p1, lineView
                    )
                }
            }
        }

        mEtNewPswAgainSecure?.editText?.hint = getString(R.string.hint_input_new_psw_again)
        mEtNewPswAgainSecure?.editText?.let {
            it.setOnFocusChangeListener { p0, p1 ->
                if (p1) {
                    bindSecurityBoard(2)
                } else {
                    checkPsw2()
                    checkSubmit()
                }
                mBinding?.line3View?.let { lineView ->
                    ViewUtil.bottomLineEnable(
                        p1, lineView
                    )
                }
            }
        }


        mBinding?.apply {


            // RxBinding's textChanges emits the current text on subscribe, so the restyle and
            // submit check below also run once at setup, not only on typing.
            mEtOldPswSecure?.editText?.let {
                it.textChanges()
                    .subscribe({ charSequence ->

                        val p =
                            Pattern.compile("[\u4E00-\u9FA5]")//验证是否包含中文和空格
                        // Only the last character is tested, so a CJK ideograph in U+4E00–U+9FA5
                        // is caught only when typed at the end. A pasted or mid-string ideograph
                        // passes, and so does a space that is not at the end.
                        val result = p.matcher(charSequence.toString().takeLast(1))

                        // Example: typing "abc " gives length 4, so setText("abc") is applied and
                        // the caret goes to 3, the end of the trimmed text. The setText itself
                        // emits again with "abc", which passes this check and reruns the styling
                        // and submit logic.
                        if (charSequence.endsWith(" ") || result.matches()) {
                            it.setText(charSequence.dropLast(1))
                            val length = charSequence.length
                            if (length > 0) {
                                it.setSelection(length - 1)
                            }

                        }
                        // Switches between the empty and filled text styles as characters are
                        // added or removed.
                        changeEditTextStyle(mEtOldPswSecure?.editText)
                        checkSubmit()
                    }, { it.printStackTrace() })
            }

            mEtNewPswSecure?.editText?.let {
                it.textChanges()
                    .subscribe({ charSequence ->
                        val p =
                            Pattern.compile("[\u4E00-\u9FA5]")//验证是否包含中文和空格
                        // Same last-character filter as the old-password field: only the final
                        // character is tested.
                        val result = p.matcher(charSequence.toString().takeLast(1))

                        if (charSequence.endsWith(" ") || result.matches()) {
                            it.setText(charSequence.dropLast(1))
                            val length = charSequence.length
                            if (length > 0) {
                                it.setSelection(length - 1)
                            }
                        }
                        // The submit check runs here on every keystroke, but the rule icons only
                        // refresh when the field loses focus.
                        changeEditTextStyle(mEtNewPswSecure?.editText)
                        checkSubmit()
                    }, { it.printStackTrace() })
            }


            mEtNewPswAgainSecure?.editText?.let {
                it.textChanges()
                    .subscribe({ charSequence ->
                        val p =
                            Pattern.compile("[\u4E00-\u9FA5]")//验证是否包含中文和空格
                        // Same trailing-character filter as the other two fields.
                        val result = p.matcher(charSequence.toString().takeLast(1))


                        if (charSequence.endsWith(" ") || result.matches()) {
                            it.setText(charSequence.dropLast(1))
                            val length = charSequence.length
                            if (length > 0) {
                                it.setSelection(length - 1)
                            }
                        }
                        changeEditTextStyle(mEtNewPswAgainSecure?.editText)
                        checkSubmit()
                    }, { it.printStackTrace() })
            }




            // throttleFirst lets one click through and ignores further clicks for 300 ms, which
            // limits repeated updatePsw requests from rapid taps.
            submit.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    hideSoftInput()
                    val psw = mBinding?.psw1?.editText?.text.toString()
                    val psw2 = mBinding?.psw2?.editText?.text.toString()

                    // pswValidateMultible is checked only here, not in checkSubmit. An enabled
                    // button can therefore still end in the enter_psw_tips snack.
                    if (ValidateUtils.pswValidateMultible(psw) && ValidateUtils.pswValidateMultible(
                            psw2
                        )
                    ) {
                        // On mismatch both new fields are cleared. Their text streams then restyle
                        // them to 14sp and checkSubmit disables the button, since the fields are
                        // empty.
                        if (psw != psw2) {
                            TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.psw_inconsistent))
                            mBinding?.psw1?.editText?.setText("")
                            mBinding?.psw2?.editText?.setText("")
                            return@subscribe
                        }

                        // Arguments are the old password, then the new one, then the operator
                        // number from GlobalVarUtils.
                        LoginLoader.getInstance()
                            .updatePsw(
                                mEtOldPswSecure?.editText?.text.toString(),
                                psw,
                                GlobalVarUtils.getOperatorNo()
                            )
                            .subscribe({
                                //成功后确认，跳转到首页并重新登录
                                this@ChangePswNewFragment.getCommonConfirmDialog(
                                    ActivityUtils.getTopActivity(),
                                    getString(R.string.change_suc), "", "",
                                    getString(R.string.confirm),
                                    {
                                        // The confirm action posts the tab event first, then opens
                                        // the main fragment route and then the login route, so the
                                        // login page is opened last. The cancel action does
                                        // nothing.
                                        EventBus.getDefault()
                                            .post(CommonTabChangeEvent(212, 0))
                                        RouterUtil.navigateTo("/sp/mainfragment")
                                        RouterUtil.navigateTo("/home/login_with_psw_new")
                                    },
                                    {}, true
                                ).show()

                            }, {
                                // Inside this error lambda, it is the throwable, and the submit
                                // button is passed to showError alongside it.
                                mBinding?.submit?.let { it1 -> showError(it, it1) }

                            })
                    } else {
                        TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.enter_psw_tips))
                    }
                }

        }

        changeEditTextStyle(mEtOldPswSecure?.editText)
        changeEditTextStyle(mEtNewPswSecure?.editText)
        changeEditTextStyle(mEtNewPswAgainSecure?.editText)
    }



    override fun initListener() {
        super.initListener()
        mBinding?.apply {
        }
    }

    /**
     * Hides the soft input whenever the fragment becomes invisible, so the keyboard does not stay
     * open over another screen.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }


    /**
     * Sets one status icon per rule for the first new password: tipsTv1 from pswValidate, tipsTv2
     * from pswValidateOne and tipsTv3 from pswValidateTwo. An empty field resets all three to the
     * neutral icon instead of showing failure.
     */
    private fun checkPsw1() {
        val binding = mBinding ?: return
        val newPsw1 = binding.psw1.editText.text.toString()
        if (newPsw1.isEmpty()) {
            binding.tipsTv1?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.login_new_psw_check_normal,
                0, 0, 0
            )
            binding.tipsTv2?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.login_new_psw_check_normal,
                0, 0, 0
            )
            binding.tipsTv3?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.login_new_psw_check_normal,
                0, 0, 0
            )

            return
        }
        val psw1L =
            ValidateUtils.pswValidate(newPsw1)
        binding.tipsTv1?.setCompoundDrawablesWithIntrinsicBounds(
            if (psw1L) R.drawable.login_new_psw_check_succ else R.drawable.login_new_psw_check_fail,
            0, 0, 0
        )
        val psw2L =
            ValidateUtils.pswValidateOne(newPsw1)
        binding.tipsTv2?.setCompoundDrawablesWithIntrinsicBounds(
            if (psw2L) R.drawable.login_new_psw_check_succ else R.drawable.login_new_psw_check_fail,
            0, 0, 0
        )
        val psw3L =
            ValidateUtils.pswValidateTwo(newPsw1)
        binding.tipsTv3?.setCompoundDrawablesWithIntrinsicBounds(
            if (psw3L) R.drawable.login_new_psw_check_succ else R.drawable.login_new_psw_check_fail,
            0, 0, 0
        )
    }

    /**
     * Shows on tipsTv5 whether the repeat field equals the first new password, using exact,
     * case-sensitive string equality. An empty repeat field gets the neutral icon.
     */
    private fun checkPsw2() {
        val binding = mBinding ?: return
        val newPsw2 = binding.psw2.editText.text.toString()
        if (newPsw2.isEmpty()) {
            binding.tipsTv5?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.login_new_psw_check_normal,
                0, 0, 0
            )

            return
        }
        // 两次输入的新密码是否一致
        val psw5L = newPsw2 == binding.psw1.editText.text.toString()
        binding.tipsTv5?.setCompoundDrawablesWithIntrinsicBounds(
            if (psw5L) R.drawable.login_new_psw_check_succ else R.drawable.login_new_psw_check_fail,
            0, 0, 0
        )
    }

    /**
     * Enables submit only when all three fields are non-empty, both new passwords are identical
     * and the first passes all three validators also used for the rule icons. For example, if the
     * new passwords are "Abc12345" and "Abc1234", the button stays disabled whatever the
     * validators return.
     */
    private fun checkSubmit() {
        val binding = mBinding
        val oldPsw = binding?.input?.editText?.text.toString()
        val newPsw1 = binding?.psw1?.editText?.text.toString()
        val newPsw2 = binding?.psw2?.editText?.text.toString()
        binding?.submit?.let {
            it.isEnabled = (oldPsw.isNotEmpty()
                    && newPsw1.isNotEmpty() && newPsw2.isNotEmpty()
                    && newPsw1 == newPsw2
                    && ValidateUtils.pswValidate(newPsw1) && ValidateUtils.pswValidateOne(
                newPsw1
            ) && ValidateUtils.pswValidateTwo(newPsw1)
                    )
        }
    }

    /**
     * Filled fields use 18sp DIN-Bold and empty fields use 14sp with the default typeface. Because
     * the hint is drawn with the field's text size, the hint appears at the smaller size.
     */
    fun changeEditTextStyle(edt: EditText?) {
        edt?.let {
            if (it.text.isNotEmpty()) {
                //输入字符大小18，字体DIN-Bold
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                it.setTypeface(dinBoldTypeface)
            } else {
                //输入字符大小14，字体默认缺省
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                it.setTypeface(Typeface.DEFAULT)
            }
        }

    }

    /**
     * Gives both icons of a NormalEditText 4dp top padding and a 24dp maximum size. Only img1 also
     * gets 8dp right padding.
     */
    private fun initEditStyle(e: NormalEditText) {
        e.img1.setPadding(0, ScreenUtils.dip2px(context, 4f), ScreenUtils.dip2px(context, 8f), 0)
        e.img1.maxWidth = ScreenUtils.dip2px(context, 24f)
        e.img1.maxHeight = ScreenUtils.dip2px(context, 24f)
        // The cast requires the icon's parent to be a ConstraintLayout; otherwise this throws
        // ClassCastException. Reassigning layoutParams afterwards applies the zero left margin.
        val imgLayoutParams1 = e.img1.layoutParams as ConstraintLayout.LayoutParams
        imgLayoutParams1.leftMargin = 0
        e.img1.layoutParams = imgLayoutParams1
        e.img2.setPadding(0, ScreenUtils.dip2px(context, 4f), 0, 0)
        e.img2.maxWidth = ScreenUtils.dip2px(context, 24f)
        e.img2.maxHeight = ScreenUtils.dip2px(context, 24f)
        // Same margin reset for the second icon, with the same ConstraintLayout requirement.
        val imgLayoutParams2 = e.img2.layoutParams as ConstraintLayout.LayoutParams
        imgLayoutParams2.leftMargin = 0
        e.img2.layoutParams = imgLayoutParams2


    }
}
