/*
 * Runs the phone entry screen used to reset a password and, when param is "third", to bind a phone
 * number to a third-party sign-in. initListener sets prefix from the current zone or from a popup
 * choice, and prefix drives both the phone length filter and the check that enables submit. On
 * submit, the prefix and the trimmed number are validated, stored as the account number and
 * checked for registration through LoginLoader. The check's result picks the route, and the
 * third-party fields and login bundle are forwarded along it.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import android.text.InputFilter
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ForgetPswFragmentBinding
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopView
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.formatPhone
import com.chaos.superapp.zcommon.util.showError
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener

class ForgetPswFragment : BaseMvvmFragment<ForgetPswFragmentBinding, LoginViewModel>() {

    /**
     * "third" shows the invite code row and uses third-party routing, "reset" prefills the phone
     * field, and any other value takes the plain registration check on submit.
     */
    lateinit var param: String

    /**
     * Forwarded unchanged as "login_bundle" on every route that carries it.
     */
    @JvmField
    var loginBundle: Bundle = Bundle()

    /**
     * thirdUserid, thirdName, thirdType and thirdToken are only forwarded on the routes taken in
     * "third" mode.
     */
    lateinit var thirdUserid: String

    lateinit var thirdName: String

    @JvmField
    var thirdType: String = ""

    lateinit var thirdToken: String

    @JvmField
    var mPhone: String = ""

    /**
     * Digits without '+', placed before the entered number for validation and for the maximum
     * length. It starts as "855" and is reset in initListener from the zone or from a popup
     * selection.
     */
    private var prefix = "855"

    /**
     * Nullable because the argument may be absent. It is forwarded as "login_skip_path".
     */
    @JvmField
    var mSkipPath: String? = ""

    override fun onBindViewModel(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws if the factory lookup returns null.
        return ViewModelFactory.getInstance(BaseApplication.application)!!
    }

    override fun onBindLayout(): Int {
        return R.layout.forget_psw_fragment
    }

    override fun initData() {
    }

    override fun initView() {
        // In "third" mode the title is set twice, and the second call decides what is shown.
        clearStatus()
        setTitle(R.string.reset_psw)
        if (param.equals("third")) {
            // The invite code row stays visible in "third" mode unless the remote config value
            // "invitation_code_show" reads "off". Every other mode hides it.
            val configValue = FirebaseHelper.getInstance().getValue("invitation_code_show")
            configValue?.let {
                if (configValue.asString().equals("off")) {
                    mBinding?.clInviteCode?.visibility = View.GONE
                }
            }
            setTitle(R.string.bind_phone_num_hint)
        } else {
            mBinding?.clInviteCode?.visibility = View.GONE
        }
    }

    override fun initListener() {
        super.initListener()
        // If the global zone equals the prefix_kh string, prefix is "855". Otherwise the zone text
        // is shown and prefix becomes "86".
        mBinding?.prefixBtn?.let { tvZone ->
            if (GlobalVarUtils.getZone()
                    .equals(tvZone.context.getString(R.string.prefix_kh))
            ) {
                tvZone.text = tvZone.context.getString(R.string.prefix_kh)
                prefix = "855"
            } else {
                tvZone.text = GlobalVarUtils.getZone()
                prefix = "86"
            }
            // Each click opens a bottom popup. Choosing an entry updates the button text and
            // prefix, re-applies the length filter and re-evaluates submit.
            tvZone.clicks().subscribe {
                XPopup.Builder(tvZone.context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        ZoomSelectBottomPopView(
                            tvZone.context,
                            OnSelectListener { position, text ->
                                tvZone.text = text
                                // For example, "+86" becomes "86", the same bare-digit form that
                                // is set above.
                                prefix = text.trim('+')
                                mBinding?.phone?.filters = arrayOf<InputFilter>(
                                    InputFilter.LengthFilter(
                                        ValidateUtils.phoneMaxLenght(prefix)
                                    )
                                )
                                mBinding?.submit?.isEnabled =
                                    ValidateUtils.phoneValidate(prefix + mBinding?.phone?.text)
                            })
                    )
                    .show()
            }
        }

        // The length filter for the starting prefix, applied before any text is typed.
        mBinding?.phone?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                ValidateUtils.phoneMaxLenght(prefix)
            )
        )
        mBinding?.phone?.let { phone ->
            phone.textChanges().subscribe {
                // The filter is re-applied on each change because prefix may have changed since
                // the last one.
                mBinding?.phone?.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        ValidateUtils.phoneMaxLenght(prefix)
                    )
                )
                val length = it.length
                if (length != 0) {
                    mBinding?.clear?.visibility = View.VISIBLE
                } else {
                    mBinding?.clear?.visibility = View.GONE
                }
                // The text is trimmed and one leading zero is dropped, the same way the submit
                // handler does, so the button state and the submit check agree.
                mBinding?.submit?.isEnabled =
                    ValidateUtils.phoneValidate(prefix + trimPhoneNum(it.toString().trim()))
            }
        }

        // Emptying the field runs the textChanges handler again, which hides the clear icon.
        mBinding?.clear?.let {
            it.clicks().subscribe {
                mBinding?.phone?.setText("")
            }
        }

        // In reset mode the passed number is prefilled without its leading "855" or "86". For
        // example, "85512345678" shows as "12345678". prefix itself keeps the value set from the
        // zone above.
        if (param.equals("reset")) {
            setTitle(R.string.forget_psw_title)
            if (!mPhone.isNullOrEmpty()) {
                if (mPhone.startsWith("855")) {
                    mPhone = mPhone.replaceFirst("855", "")
                } else if (mPhone.startsWith("86")) {
                    mPhone = mPhone.replaceFirst("86", "")
                }
                mBinding?.phone?.setText(mPhone)
                // The length filter may have shortened the text that was set, so the cursor
                // position is capped at the maximum length.
                val length = if (mPhone.length > ValidateUtils.phoneMaxLenght(prefix))
                    ValidateUtils.phoneMaxLenght(prefix) else mPhone.length
                mBinding?.phone?.setSelection(length)
            }
        }
        mBinding?.phone?.let {
            // Focus switches the bottom line colour. The clear icon shows only while the field is
            // focused and not empty.
            it.focusChanges().subscribe {
                ViewUtil.bottomLineEnable(it, mBinding?.lineView)
                if (it) {
                    mBinding?.lineView?.setBackgroundResource(R.color.color_F83E00)
                    if (mBinding?.phone?.text.toString().trim().isNotEmpty()) {
                        mBinding?.clear?.visibility = View.VISIBLE
                    }
                } else {
                    mBinding?.clear?.visibility = View.GONE
                    mBinding?.lineView?.setBackgroundResource(R.color.color_E4E5EA)
                }
            }
        }
        mBinding?.submit?.let {
            it.clicks().subscribe {
                // With prefix "855" and input " 012345678 ", this gives "855" + "12345678" =
                // "85512345678".
                var phoneStr = prefix + trimPhoneNum(mBinding?.phone?.text.toString().trim())
                if (!ValidateUtils.phoneValidate(phoneStr)) {
                    TopSnackUtil.showTopSnack(
                        mBinding?.submit, getString(R.string.phone_error)
                    )
                    return@subscribe
                }
                // The invite code is checked only in "third" mode.
                if (param.equals("third") && !checkInviteCodeValidate()) {
                    TopSnackUtil.showTopSnack(
                        mBinding?.submit, getString(R.string.invite_code_error)
                    )
                    return@subscribe
                }
                phoneStr = formatPhone(phoneStr)
                // The account number is the formatted number without its prefix. For example,
                // "85512345678" stores "12345678". A number that starts with neither prefix leaves
                // the account number unchanged.
                if (phoneStr.startsWith("855")) {
                    GlobalVarUtils.setAccountNo(phoneStr.substring(3))
                } else if (phoneStr.startsWith("86")) {
                    GlobalVarUtils.setAccountNo(phoneStr.substring(2))
                }
                // In "third" mode a registered number goes to registration as "third_active". An
                // unregistered number goes as "third", also carrying the invite code text.
                if (param.equals("third")) {
                    LoginLoader.getInstance().accountIsRegisterWithPhone(phoneStr)
                        .subscribe({
                            if (it.data.register) {
                                if (param.equals("third")) {
                                    RouterUtil.navigateTo(mRouter.build("/home/register")
                                        .withString("fragment_param", "third_active")
                                        .withString("phone_param", phoneStr)
                                        .withString("third_userid", thirdUserid)
                                        .withString("third_token", thirdToken)
                                        .withString("third_userName", thirdName)
                                        .withString("third_type", thirdType)
                                        .withString("login_skip_path", mSkipPath)
                                        .withBundle("login_bundle", loginBundle))
                                } else {
                                    RouterUtil.navigateTo(mRouter.build("/home/psw_login")
                                        .withString("fragment_param", "login")
                                        .withString("phone_param", phoneStr)
                                        .withString("login_skip_path", mSkipPath)
                                        .withBundle("login_bundle", loginBundle))
                                }
                            } else {
                                if (param.equals("third")) {
                                    RouterUtil.navigateTo(
                                        mRouter.build("/home/register")
                                            .withString("fragment_param", "third")
                                            .withString("phone_param", phoneStr)
                                            .withString("third_userid", thirdUserid)
                                            .withString("third_token", thirdToken)
                                            .withString("third_userName", thirdName)
                                            .withString("third_type", thirdType)
                                            .withString("login_skip_path", mSkipPath)
                                            .withBundle("login_bundle", loginBundle)
                                            .withString(
                                                "invite_code_param",
                                                "" + mBinding?.editInviteCode?.text
                                            )
                                    )
                                } else {
                                    RouterUtil.navigateTo(
                                        mRouter.build("/home/register")
                                            .withString("fragment_param", "third")
                                            .withString("phone_param", phoneStr)
                                            .withString("login_skip_path", mSkipPath)
                                            .withBundle("login_bundle", loginBundle)
                                    )
                                }
                            }
                        }, { e ->
                            // Nothing is shown if the view binding has already been cleared when
                            // the error arrives.
                            mBinding?.submit?.let { showError(e, it) }
                        })
                } else {
                    // In the other modes a registered number goes to registration with the current
                    // param. An unregistered number only shows a toast and does not navigate.
                    LoginLoader.getInstance().accountIsRegisterWithPhone(phoneStr)
                        .subscribe({
                            if (it.data.register) {
                                RouterUtil.navigateTo(
                                    mRouter.build("/home/register")
                                        .withString("fragment_param", param)
                                        .withString("phone_param", phoneStr)
                                )
                            } else {
                                ToastUtil.showToast(R.string.phone_not_found)
                            }
                        }, { e ->
                            mBinding?.submit?.let { showError(e, it) }
                        })
                }
            }
        }
    }

    /**
     * Drops exactly one leading zero. For example, "0012" becomes "012", and an empty string stays
     * empty.
     */
    private fun trimPhoneNum(phone: String): String {
        var phone = phone
        if (phone.startsWith("0")) {
            phone = phone.substring(1)
        }
        return phone
    }

    // An empty invite code is accepted; otherwise it needs at least 4 characters
    fun checkInviteCodeValidate(): Boolean {
        return mBinding?.editInviteCode?.text?.toString()?.isEmpty() == true ||
                mBinding?.editInviteCode?.text?.length!! >= 4
    }

    override fun initViewObservable() {
    }

    /**
     * Lets the user swipe the fragment away.
     */
    override fun enableSwipeBack(): Boolean {
        return true
    }

    /**
     * An error callback that shows the error anchored at the submit button. The !! throws if the
     * binding or the button is gone when it runs, unlike the inline handlers, which then show
     * nothing.
     */
    internal class ForgetPswFragmentActiveError(
        private val fragment: ForgetPswFragment
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            showError(e, fragment.mBinding?.submit!!)
        }
    }
}
