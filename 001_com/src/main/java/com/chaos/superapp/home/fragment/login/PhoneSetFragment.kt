/*
 * Collects a local phone number plus a country code, checks it, asks for a verification message,
 * then opens the phone-validation route. The country code starts from the stored zone and can be
 * changed in a bottom popup. Each change rebuilds the input length limit and rechecks whether
 * submit is enabled. Text and focus streams show or hide the clear button, enable submit and
 * restyle the field. On submit, the code builds prefix plus number, validates and formats it,
 * stores the local part as the account number, sends the message, and forwards mType, mBiz,
 * mSkipPath and setDoneBundle to the next route.
 */
package com.chaos.superapp.home.fragment.login

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils.phoneMaxLenght
import com.chaos.lib_common.utils.ValidateUtils.phoneValidate
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.superapp.R
import com.chaos.superapp.databinding.PhoneSetFragmentBinding
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopNewView
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.formatPhone
import com.chaos.superapp.zcommon.util.showError
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class PhoneSetFragment : BaseMvvmFragment<PhoneSetFragmentBinding, LoginViewModel>() {

    override fun onBindViewModel(): Class<LoginViewModel> = LoginViewModel::class.java

    /**
     * Country code digits without '+'. Length limits, validation and the submitted number all put
     * it in front of the typed number, so it must match the prefixBtn text.
     */
    var prefix = "855"
    @JvmField var mPhone: String? = ""
    @JvmField var mType: String? = ""
    @JvmField var mBiz: String? = ""
    @JvmField var mSkipPath: String? = ""  //登录成功后页面跳转
    @JvmField
    var setDoneBundle: Bundle? = Bundle()


    override fun onBindLayout(): Int = R.layout.phone_set_fragment

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication() as Application)!!
    }
    private var dinBoldTypeface: Typeface? = null
    private var dinMediumTypeface: Typeface? = null
    override fun initView() {
        // changeEditTextStyle reads dinBoldTypeface, so these loads must come before the call at
        // the end of initView.
        dinBoldTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Bold.otf")
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")
        mBinding?.prefixBtn?.typeface = dinMediumTypeface
        clearStatus()
        changeEditTextStyle(mBinding?.phone)
    }

    override fun enableSwipeBack() = true
    override fun enableSimplebar() = false

    override fun initData() {

    }



    override fun initListener() {
        super.initListener()
        // throttleFirst ignores further taps for 300 ms, so a double tap pops only once.
        mBinding?.skip?.clicks()?.throttleFirst(300L, TimeUnit.MILLISECONDS)?.subscribe{
            pop()
        }
        mBinding?.prefixBtn?.apply {
            var zone =  GlobalVarUtils.getZone()
            when (zone) {
                // An empty zone or the Khmer zone string maps to 855; any other zone
                // sets prefix to 86 and shows the zone text as is.
                "", context.getString(R.string.prefix_kh) -> {
                    text = context.getString(R.string.prefix_kh)
                    prefix = "855"
                }

                else -> {
                    text = zone
                    prefix = "86"
                }
            }
            // A zone that is empty or contains "855" gets the Cambodia icon, and any other zone
            // gets the China icon.
            setCompoundDrawablesWithIntrinsicBounds(if(zone == ""|| zone!!.contains("855")) R.drawable.switch_lang_cambodia_icon else R.drawable.switch_lang_china_icon, 0, 0, 0)
            clicks().subscribe {
                XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(ZoomSelectBottomPopNewView(context,  OnSelectListener { position, text ->
                            this.text = text
                            // The same icon rule is applied to the picked text, so "+86" gives the
                            // China icon and prefix "86" after the '+' is trimmed.
                            setCompoundDrawablesWithIntrinsicBounds(if(text != "" && !text.contains("855")) R.drawable.switch_lang_china_icon else R.drawable.switch_lang_cambodia_icon, 0, 0, 0)
                            prefix = text.trim('+')
                            // The maximum length depends on the prefix, so the filter is rebuilt
                            // here. Submit is rechecked against the current text, so switching
                            // country can enable or disable it without typing.
                            mBinding?.phone?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(phoneMaxLenght(prefix)))
                            mBinding?.submit?.apply {
                                isEnabled = phoneValidate(prefix + mBinding?.phone?.text)
                            }
                        }))
                        .show()
            }
        }
        mBinding?.phone?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(phoneMaxLenght(prefix)))
        // 输入监听
        mBinding?.phone?.textChanges()?.run { subscribe {
            // Reapplied on every change so the limit follows the latest prefix.
            mBinding?.phone?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(phoneMaxLenght(prefix)))
            if(it.toString().isNullOrEmpty()) mBinding?.clear?.visibility = View.GONE
            else mBinding?.clear?.visibility = View.VISIBLE
            // This check joins prefix and raw text without trimPhoneNum, while submit drops a
            // leading zero first.
            mBinding?.submit?.isEnabled = phoneValidate(prefix + it)
            changeEditTextStyle(mBinding?.phone)
        } }
        // 清空点击
        mBinding?.clear?.clicks()?.run { subscribe {
            mBinding?.phone?.setText("")
        } }
        // The phone from the route may carry a country code. One leading "855" or "86" is stripped
        // ("8612345" becomes "12345"), but prefix is not changed to match.
        if (!mPhone.isNullOrEmpty()){
            //自动填充
            if (mPhone!!.startsWith("855")) {
                mPhone = mPhone!!.replaceFirst("855", "")
            } else if (mPhone!!.startsWith("86")) {
                mPhone = mPhone!!.replaceFirst("86", "")
            }
            mBinding?.phone?.setText(mPhone)
            var position: Int = mPhone!!.length
            // setText runs through the length filter, so the text can end up shorter than mPhone.
            // The caret is clamped so setSelection stays within the text.
            val maxPosition = phoneMaxLenght(prefix)
            if (position > maxPosition) {
                position = maxPosition
            }
            mBinding?.phone?.setSelection(position)
        }
        // On focus, the clear button appears only when there is non-blank text. Losing focus
        // always hides it.
        mBinding?.phone?.focusChanges()?.run { subscribe {
            if(it){
                if(mBinding?.phone?.text.toString().trim().isNotEmpty()) mBinding?.clear?.visibility  = View.VISIBLE
            } else mBinding?.clear?.visibility = View.GONE
        } }
        // When testSetPhoneGuide is true, submit starts enabled and skips validation and sending,
        // routing with a fixed phone instead.
        mBinding?.submit?.isEnabled = testSetPhoneGuide
        mBinding?.submit?.clicks()?.run { subscribe {
            if(testSetPhoneGuide){
                RouterUtil.navigateTo(mRouter.build("/home/vlidate_phone")
                        .withString("type", mType)
                        .withString("phone_param", "85512345678")
                        .withString("biz", mBiz)
                        .withString("login_skip_path", mSkipPath)
                        .withBundle("common_bundle", setDoneBundle))
                return@subscribe
            }
            // Only one leading zero is dropped, so prefix "855" and input "012345678" give
            // "85512345678".
            val phone = prefix + trimPhoneNum(mBinding?.phone?.text.toString().trim())
            if(!phoneValidate(phone)) {
                TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.phone_error))
                return@subscribe
            }
            // The account number is the formatted phone minus its country code: 3 characters for
            // "855" and 2 for "86". Other prefixes store nothing.
            var formattedPhone = formatPhone(phone)
            if (formattedPhone!!.startsWith("855")) {
                GlobalVarUtils.setAccountNo(formattedPhone.substring(3))
            } else if (formattedPhone!!.startsWith("86")) {
                GlobalVarUtils.setAccountNo(formattedPhone.substring(2))
            }
            // Both the success and error callbacks call clearStatus after the loading view is
            // shown.
            showLoadingView("")
            DataLoader.getInstance()
                .sendNormalMsg(formattedPhone!!, mBiz ?: "")
                .subscribe(
                    {
                        RouterUtil.navigateTo(mRouter.build("/home/vlidate_phone")
                            .withString("type", mType)
                            .withString("phone_param", formattedPhone)
                            .withString("biz", mBiz)
                            .withString("login_skip_path", mSkipPath)
                            .withBundle("common_bundle", setDoneBundle))
                        // Navigation is started before status is cleared, so the next screen gets
                        // the formatted phone rather than the typed text.
                        clearStatus()
                    },
                    { error ->
                        clearStatus()
                        mBinding?.root?.apply {
                            showError(
                                error,
                                this
                            )
                        }
                    }
                )
                .apply { accept(this) }
        } }
    }

    override fun initViewObservable() {

    }


    /**
     * Removes a single leading zero only, so "00123" becomes "0123".
     */
    private fun trimPhoneNum(phoneNumber: String) =
        if (phoneNumber.startsWith("0")) phoneNumber.substring(1) else phoneNumber

    /**
     * A non-empty field uses 18sp bold DIN; an empty field returns to 14sp default typeface, so
     * the hint shows in the plain style.
     */
    private fun changeEditTextStyle(edt: EditText?) {
        edt?.apply {
            if(text.isNotEmpty()){
                textSize = 18f
                typeface = dinBoldTypeface
            }else{
                textSize = 14f
                typeface = Typeface.DEFAULT
            }
        }
    }
}
