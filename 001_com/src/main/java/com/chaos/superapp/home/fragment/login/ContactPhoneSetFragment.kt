/*
 * Lets the user set their contact phone from a prefix button, a phone field and a submit button.
 * The prefix button opens a bottom popup that changes `prefix`. Every text change re-applies the
 * length filter from `prefix` and enables submit only when `prefix` plus the text passes
 * `ValidateUtils.phoneValidate`. A non-empty `mPhone` has a leading "855" or "86" stripped before
 * it prefills the field. On submit, one leading zero is dropped, the number is formatted and
 * stored as the user's contact number, then a `UserInfoUpdateEvent` is posted and the page pops.
 */
package com.chaos.superapp.home.fragment.login

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Autowired
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.event.UserInfoUpdateEvent
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.UserInfoBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ContactPhoneSetFragmentBinding
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopNewView
import com.chaos.superapp.user.viewmodel.MineInfoViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.formatPhone
import com.chaos.superapp.zcommon.util.showError
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * 联系电话设置页
 */
class ContactPhoneSetFragment : BaseMvvmFragment<ContactPhoneSetFragmentBinding, MineInfoViewModel>() {

    /**
     * If this arrives with a leading "855" or "86", that prefix is removed in initListener before
     * it fills the field.
     */
    @JvmField
    @Autowired(name = "phone_param")
    var mPhone: String? = ""
    /**
     * Dial code without '+'. The length filter, the enabled state of submit and the submitted
     * number all read it, so any change must be followed by refreshing the filter and submit
     * state, as the popup listener does.
     */
    private var prefix = "855"
    /**
     * Both typefaces stay null until initView loads them from assets.
     */
    private var dinBoldTypeface: Typeface? = null
    private var dinMediumTypeface: Typeface? = null

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    override fun onBindViewModel(): Class<MineInfoViewModel> {
        return MineInfoViewModel::class.java
    }

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = true

    override fun initData() {
    }

    override fun initView() {
        dinBoldTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Bold.otf")
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")
        mBinding?.prefixBtn?.typeface = dinMediumTypeface
        clearStatus()
        changeEditTextStyle(mBinding?.phone)
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        super.initListener()
        mBinding?.skip?.let {
            // throttleFirst ignores further clicks within 300 ms, so a double tap pops only once.
            it.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe {
                pop()
            }
        }
        mBinding?.prefixBtn?.let {
            val zoom = GlobalVarUtils.getZone()
            // The default prefix "855" is kept when the zone is empty or matches the Cambodia
            // prefix string. Any other zone switches to "86".
            if (zoom == "" || zoom == it.context.getString(R.string.prefix_kh)) {
                it.text = zoom
                prefix = "855"
            } else {
                prefix = "86"
                it.text = zoom
            }
            // The icon uses a substring test, unlike the equality test above, so a zone such as
            // "+855" still gets the Cambodia icon.
            val resId = if (zoom == "" || zoom.contains("855")) R.drawable.switch_lang_cambodia_icon else R.drawable.switch_lang_china_icon;
            it.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
            it.clicks().subscribe { _ ->
                val listener = OnSelectListener { position, text ->
                    it.text = text
                    val resId = if (text == "" || text.contains("855")) R.drawable.switch_lang_cambodia_icon else R.drawable.switch_lang_china_icon;
                    it.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
                    // Strips '+' from both ends, so "+86" becomes "86", the form the length filter
                    // and validation are given.
                    prefix = text.trim('+')
                    // The text is unchanged but the prefix changed, so the max length and validity
                    // must be recomputed here.
                    mBinding?.phone?.setFilters(arrayOf(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix))))
                    mBinding?.submit?.isEnabled =ValidateUtils.phoneValidate(prefix + mBinding?.phone?.text)
                }
                XPopup.Builder(it.context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(ZoomSelectBottomPopNewView(it.context, listener)).show()
            }
        }


        // 手机号码
        mBinding?.phone?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix))))
        mBinding?.phone?.let {
            it.textChanges().subscribe {
                // Re-applied on every edit so the limit tracks the current `prefix`.
                mBinding?.phone?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix))))
                if (!it.isNullOrEmpty()) {
                    mBinding?.clear?.visibility = View.VISIBLE
                } else {
                    mBinding?.clear?.visibility = View.GONE
                }
                // Validation sees the raw text, e.g. "855" + "012345678", whereas submit drops the
                // leading zero first.
                mBinding?.submit?.isEnabled = ValidateUtils.phoneValidate(prefix + it)
                changeEditTextStyle(mBinding?.phone)
            }
        }
        mBinding?.clear?.let {
            it.clicks().subscribe {
                mBinding?.phone?.setText("")
            }
        }

        // For example "85512345678" becomes "12345678". `replaceFirst` removes only the leading
        // match that `startsWith` confirmed.
        if (!mPhone.isNullOrEmpty()) {
            if (mPhone?.startsWith("855") == true) {
                mPhone = mPhone!!.replaceFirst("855", "")
            } else if (mPhone?.startsWith("86") == true) {
                mPhone = mPhone!!.replaceFirst("86", "")
            }
            mBinding?.phone?.setText(mPhone)
            // The filter can shorten the text set above, so the cursor index is capped at the max
            // length to stay within the text.
            val length = mPhone!!.length.coerceAtMost(ValidateUtils.phoneMaxLenght(prefix))
            mBinding?.phone?.setSelection(length)
        }
        mBinding?.phone?.let {
            it.focusChanges().subscribe {
                // On focus, the clear button shows only for non-blank text. Losing focus always
                // hides it.
                if (it) {
                    if (mBinding?.phone?.text.toString().trim().isNotEmpty()) {
                        mBinding?.clear?.visibility = View.VISIBLE
                    }
                } else {
                    mBinding?.clear?.visibility = View.GONE
                }
            }
        }

        // Overrides the enabled state the text listener set during setup. The next edit recomputes
        // it from validation.
        mBinding?.submit?.isEnabled = BaseFragment.testSetPhoneGuide
        mBinding?.submit?.let {
            it.clicks().subscribe {
                // For example "855" + "012345678" gives "85512345678". The same validation as the
                // text listener then guards against an invalid number.
                val phone = prefix + trimPhoneNum(mBinding?.phone?.text.toString().trim())
                if (!ValidateUtils.phoneValidate(phone)) {
                    TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.phone_error))
                    return@subscribe
                }
                val contactNment = formatPhone(phone)
                showLoadingView("")
                // The shared user info object is changed in place and then sent as the update
                // request.
                val userInfo: UserInfoBean = com.chaos.rpc.utils.GlobalVarUtils.getUserInfo()
                userInfo.contactNumber = contactNment.trim()
                accept(LoginLoader.getInstance().updateUserInfo(userInfo)
                        .subscribe({
                            // On success the event carries the new contact number before the page
                            // pops. On failure the error is shown against the title view.
                            clearStatus()
                            EventBus.getDefault().post(UserInfoUpdateEvent(true, contact = userInfo.contactNumber))
                            pop()
                        }) {
                            clearStatus()
                            mBinding?.titleTxt?.let { it1 -> showError(it, it1) }
                        })
            }
        }
    }

    /**
     * Removes at most one zero: "00123" becomes "0123", and an empty string is returned unchanged.
     */
    private fun trimPhoneNum(phoneNum: String): String {
        return if (phoneNum.startsWith("0")) {
            phoneNum.substring(1)
        } else phoneNum
    }


    override fun onBindLayout(): Int = R.layout.contact_phone_set_fragment

    /**
     * Called at setup and after each edit: 18sp bold when there is text, 14sp default typeface
     * when empty.
     */
    private fun changeEditTextStyle(editText: EditText?) {
        editText?.let {
            if (it.text.isNotEmpty()) {
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                it.typeface = dinBoldTypeface
            } else {
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                it.typeface = Typeface.DEFAULT
            }
        }
    }

    override fun initViewObservable() {
    }
}
