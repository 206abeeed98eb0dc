/*
 * Shows a screen that prompts the user to add a phone number: a tip text, a country-prefix button
 * with a bottom popup picker, a phone field, and buttons to submit, cancel or skip. The generated
 * injector fills the fields marked @JvmField from the fragment arguments. The selected prefix sets
 * the phone field's length filter, which is rebuilt whenever the prefix or the text changes.
 * Submit routes to "/home/phone_set" with biz, type, skip path and setDoneBundle. If the companion
 * flag visiableAndClose is true at the next visible callback, this page closes and fires
 * BaseFragment's phone-done listener once.
 */
package com.chaos.superapp.home.fragment.login

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.util.ArrayMap
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.superapp.R
import com.chaos.superapp.databinding.PhoneSetGuideFragmentBinding
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopNewView
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import java.util.concurrent.TimeUnit

class PhoneSetGuideFragment : BaseMvvmFragment<PhoneSetGuideFragmentBinding, LoginViewModel>() {
    @JvmField
    var mTips: String? = ""

    @JvmField
    var mTipsV2: String? = ""

    @JvmField
    var mPhone: String? = ""

    @JvmField
    var mType: String? = ""

    @JvmField
    var mBiz: String? = ""

    @JvmField
    var mSkipPath: String? = ""

    private var dinBoldTypeface: Typeface? = null
    private var dinMediumTypeface: Typeface? = null

    /**
     * Country calling code without the plus sign, such as "855" or "86". It is passed to
     * ValidateUtils.phoneMaxLenght to size the phone field's length filter, and is set from the
     * stored zone in initListener and from the popup selection.
     */
    var prefix = "855"

    override fun onBindLayout(): Int {
        return R.layout.phone_set_guide_fragment
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return true
    }

    override fun onBindViewModel(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    override fun initView() {
        // A null or empty mTipsV2 falls back to the resource string formatted with mTips;
        // otherwise mTipsV2 is shown as is.
        if (mTipsV2.isNullOrEmpty()) {
            mBinding?.tips?.text = getString(R.string.login_v_two_phone_guide, mTips)
        } else {
            mBinding?.tips?.text = mTipsV2
        }
        // These typefaces must be loaded before changeEditTextStyle runs below, because its
        // non-empty case applies dinBoldTypeface.
        dinBoldTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Bold.otf")
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")
        mBinding?.prefixBtn?.typeface = dinMediumTypeface
        clearStatus()
        changeEditTextStyle(mBinding?.phone)
    }

    override fun initViewObservable() {
    }


    override fun initListener() {
        super.initListener()
        // throttleFirst keeps only the first tap in each 300 ms window, so a double tap does not
        // pop twice.
        mBinding?.skip?.run {
            this.clicks()
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe {
                        pop()
                    }
        }

        mBinding?.prefixBtn?.run {
            // Only a zone equal to the prefix_kh string maps to "855"; any other zone, including
            // an empty one, is shown as is and maps to "86".
            val zone = GlobalVarUtils.getZone()
            if (zone == context.getString(R.string.prefix_kh)) {
                this.text = context.getString(R.string.prefix_kh)
                prefix = "855"
            } else {
                this.text = zone
                prefix = "86"
            }
            // The icon is chosen apart from the prefix: an empty zone or any zone containing "855"
            // gets the Cambodia icon, and anything else gets the China icon.
            this.setCompoundDrawablesWithIntrinsicBounds(if (zone == "" ||
                    zone.contains("855")) R.drawable.switch_lang_cambodia_icon else R.drawable.switch_lang_china_icon,
                    0,
                    0,
                    0)

            this.clicks()
                    .subscribe {
                        XPopup.Builder(context)
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(true)
                                .enableDrag(false)
                                .asCustom(
                                        ZoomSelectBottomPopNewView(context,
                                                OnSelectListener { position, text ->
                                                    this.text = text
                                                    val drawable = if (text == "" || text.contains("855")) R.drawable.switch_lang_cambodia_icon else R.drawable.switch_lang_china_icon
                                                    this.setCompoundDrawablesWithIntrinsicBounds(drawable,
                                                            0,
                                                            0,
                                                            0)
                                                    // trim('+') strips plus signs from both ends, so a
                                                    // picked "+86" becomes "86"; the length filter is
                                                    // then rebuilt for the new code.
                                                    prefix = text.trim('+')
                                                    mBinding?.phone?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix)))
                                                }))
                                .show()
                    }
        }
        mBinding?.phone?.run {
            filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix)))
        }
        mBinding?.phone?.run {

            // textChanges emits the current text on subscribe, so the clear button's visibility
            // and the text style are set once right away, then again on every edit.
            this.textChanges()
                    .subscribe {
                        mBinding?.phone?.run {
                            filters =
                                    arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix)))
                        }
                        if (it.toString().isNotEmpty()) {
                            mBinding?.clear?.visibility = View.VISIBLE
                        } else {
                            mBinding?.clear?.visibility = View.GONE
                        }
                        changeEditTextStyle(mBinding?.phone)
                    }
        }



        mBinding?.clear?.run {
            this.clicks().subscribe {
                mBinding?.phone?.setText("")
            }
        }

        // A preset number that arrives with its country code has that code stripped once, so
        // "85512345678" becomes "12345678". "855" is checked first, and only a leading match is
        // removed.
        if (!mPhone.isNullOrEmpty()) {
            //replace fisrt country code
            if (mPhone!!.startsWith("855")) {
                mPhone = mPhone!!.replaceFirst("855", "")
            } else if (mPhone!!.startsWith("86")) {
                mPhone = mPhone!!.replaceFirst("86", "")
            }
            mBinding?.phone?.setText(mPhone)
            var length = mPhone!!.length
            // The length filter can cut the text set above, so the cursor is clamped to the max
            // length. With an 11-character number and a max of 9, the cursor goes to 9 instead of
            // past the end, which setSelection rejects.
            val maxLength = ValidateUtils.phoneMaxLenght(prefix)
            if (length > maxLength) {
                length = maxLength;
            }
            mBinding?.phone?.setSelection(length)
        }

        mBinding?.phone?.run {
            // On focus, the clear button appears only if the trimmed text is non-empty; it always
            // hides when focus is lost.
            this.focusChanges().subscribe { hasFocus ->
                if (hasFocus) {
                    if (java.lang.String.valueOf(mBinding?.phone?.text).trim().length > 0) {
                        mBinding?.clear?.visibility = View.VISIBLE
                    }
                } else {
                    mBinding?.clear?.visibility = View.GONE
                }
            }
        }

        //注册监听


        mBinding?.submit?.run {

            this.clicks().subscribe {
                // Tracking failures are caught and ignored, so the click still navigates.
                try {
                    LKDataManager.traceEvent("click",
                            "@click",
                            "BindPhonePageConfirmButtonClick",
                            ArrayMap<String, Any>(),
                            this@PhoneSetGuideFragment)
                } catch (e: Exception) {
                }
                // setDoneBundle is forwarded unchanged under "common_bundle" and may be null if
                // the injector found no such argument.
                RouterUtil.navigateTo(
                        mRouter.build("/home/phone_set")
                                .withString("biz", mBiz)
                                .withString("type", mType)
                                .withString("login_skip_path", mSkipPath)
                                .withBundle("common_bundle", setDoneBundle))
            }
        }

        mBinding?.cancel?.run {

            this.clicks().subscribe {
                try {
                    LKDataManager.traceEvent("click",
                            "@click",
                            "BindPhonePageCancelButtonClick",
                            ArrayMap<String, Any>(),
                            this@PhoneSetGuideFragment)
                } catch (e: Exception) {
                }
                pop()
            }
        }

    }

    /**
     * Drops a single leading zero: "0123" becomes "123", and "00123" becomes "0123".
     */
    private fun trimPhoneNum(phone: String): String {
        var num = phone;
        if (num.startsWith("0")) {
            num = num.substring(1)
        }
        return num
    }

    override fun initData() {

        try {
            val property = ArrayMap<String, Any>()
            // The time is the device clock in epoch milliseconds.
            property["time"] = System.currentTimeMillis()
            LKDataManager.traceEvent("other",
                    "BindPhonePageView",
                    "BindPhonePageView",
                    property,
                    this)
        } catch (e: Exception) {
        }
    }

    /**
     * A filled field gets 18sp with dinBoldTypeface, and an empty field gets 14sp with the default
     * typeface. A null field is ignored.
     */
    private fun changeEditTextStyle(edt: EditText?) {
        if (edt != null) {
            if (edt.text.length > 0) {
                edt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                edt.typeface = dinBoldTypeface
            } else {
                edt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                edt.typeface = Typeface.DEFAULT
            }
        }
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
        // The flag is reset before popping, so the close and the listener call happen only once.
        // The listener is cleared after it runs, so a later visit cannot fire it again.
        if (visiableAndClose) {
            visiableAndClose = false
            pop()
            BaseFragment.setPhoneDoneListenerDCL?.run {
                this.onSetPhoneDone()
            }
            BaseFragment.setPhoneDoneListenerDCL = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The static listener is dropped along with the view, so it does not outlive this page.
        BaseFragment.setPhoneDoneListenerDCL = null
    }

    companion object {
        /**
         * Shared by every instance; it is read and reset in onSupportVisible.
         */
        var visiableAndClose = false
    }

    /**
     * Defaults to an empty Bundle, but the injector replaces it with the "common_bundle" argument,
     * which may be null.
     */
    @JvmField
    var setDoneBundle: Bundle? = Bundle()
}
