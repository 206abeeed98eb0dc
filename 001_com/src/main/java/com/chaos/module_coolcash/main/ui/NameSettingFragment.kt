/*
 * Collects a user's first name, last name, gender and birthday, plus an optional avatar, and
 * passes them on to the first pay-password step. initView limits both name fields to ASCII letters
 * and space and adds text watchers. initListener wires the tap targets to the avatar route, a date
 * popup and a gender popup. Each of these input paths, and the avatar event, ends by calling
 * btnEnableCheck, which keeps Next in step with the current input. On Next, the names are
 * normalised and the birthday becomes epoch milliseconds, with callBack added only when mCallBack
 * was injected non-empty.
 */
package com.chaos.module_coolcash.main.ui

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.NumberKeyListener
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.model.AvatarSelectEvent
import com.chaos.module_coolcash.common.utils.AgeUtil
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.common.view.AlphabetReplaceMethod
import com.chaos.module_coolcash.common.view.DateSelectPopView
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentNameSettingBinding
import com.chaos.module_coolcash.main.viewmodel.OpenWalletViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Locale

class NameSettingFragment : BaseMvvmFragment<FragmentNameSettingBinding, OpenWalletViewModel>() {

    /**
     * Empty until a gender is picked. Set to "14" for the first option or "15" for the second, and
     * sent as is in the "gender" extra.
     */
    var gender = ""
    /**
     * Set only by onEvent. If no avatar was chosen it is sent as an empty string, and it never
     * affects whether Next is enabled.
     */
    private var avatarPath = ""
    @JvmField var mCallBack: String? = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_name_setting
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.user_info_input)
        addBusinessTag(FragmentsManagerUtil.business_setPayPsw)

        // Both name fields share this one instance. It accepts only a-z, A-Z and space from key
        // input, so digits and punctuation typed on a keyboard are dropped.
        val numberKeyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                val inputArray =
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
                return inputArray
            }

            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_TEXT
            }
        }
        mBinding?.etFirstName?.keyListener = numberKeyListener
        mBinding?.etFirstName?.transformationMethod = AlphabetReplaceMethod()

        mBinding?.etLastName?.keyListener = numberKeyListener
        mBinding?.etLastName?.transformationMethod = AlphabetReplaceMethod()

        mBinding?.etFirstName?.let { firstEdt ->
            firstEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // Runs after every edit, so the button state follows the current text. Blank-space
                // handling is left to Utils.
                override fun afterTextChanged(s: Editable) {
                    btnEnableCheck()
                    Utils.judgeBlankSpaceForEditText(s, firstEdt)
                }
            })
        }

        mBinding?.etLastName?.let { lastEdt ->
            lastEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    btnEnableCheck()
                    Utils.judgeBlankSpaceForEditText(s, lastEdt)
                }
            })
        }
    }

    /**
     * Only checks that each field is non-empty, so a name made only of spaces still enables Next;
     * the click handler rejects it after trimEnd. The avatar is not part of the condition.
     */
    fun btnEnableCheck() {
        mBinding?.let {
            it.tvBtnNext.isEnabled =
                "${it.etFirstName.text}".isNotEmpty() && "${it.etLastName.text}".isNotEmpty() && gender.isNotEmpty() && "${it.tvBirthday.text}".isNotEmpty()
        }
    }

    private fun gotoUploadAvatar() {
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/cc/avatar_upload")
                .withBoolean("is_with_token", false)
        )
    }

    private fun gotoSelectBirthDate() {
        InputMethodUtils.hideSoftInput(mActivity)
        mBinding?.let {
            // Preselect the chosen birthday, or a default date when none is set yet
            val birthday = if (it.tvBirthday.text.isNotEmpty()) "${it.tvBirthday.text}" else "15/6/2000"
            // If the popup is dismissed without a selection, tvBirthday and the button state stay
            // as they were.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    DateSelectPopView(
                        context!!, birthday, true, 0, OnSelectListener { _, date ->
                            if (AgeUtil.getAge(date) < 18) {
                                // Under 18: the birthday is cleared first so btnEnableCheck
                                // disables Next. The confirm dialog only informs, since both of
                                // its callbacks do nothing.
                                it.tvBirthday.text = ""
                                btnEnableCheck()
                                getCommonConfirmDialog(mActivity, "", getString(R.string.open_tips_for_age),
                                    "", getString(R.string.ok), {}, {}, true).show()
                            } else {
                                // The date string is stored verbatim, and the Next handler parses
                                // it with "dd/MM/yyyy", so it has to follow that day/month/year
                                // order.
                                it.tvBirthday.text = date
                                btnEnableCheck()
                            }
                        })
                ).show()
        }
    }

    private fun gotoSelectGender() {
        InputMethodUtils.hideSoftInput(mActivity)
        mBinding?.let { binding ->
            context?.let {
                // List order sets the index seen in selected: 0 is male and 1 is female, matching
                // the when branches.
                val optionList = mutableListOf<String>()
                optionList.add(getString(R.string.male))
                optionList.add(getString(R.string.female))
                XPopup.Builder(it)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(
                        OptionListPopView(
                            it,
                            optionList,
                            object : OptionListPopView.OnClickListener {
                                override fun selected(position: Int?) {
                                    // A null position or any index other than 0 or 1 leaves gender
                                    // and the label unchanged. This popup cannot be closed by
                                    // tapping outside it.
                                    when (position) {
                                        0 -> {
                                            gender = "14"
                                            binding.tvGenderValue.text = getString(R.string.male)
                                            btnEnableCheck()
                                        }

                                        1 -> {
                                            gender = "15"
                                            binding.tvGenderValue.text =
                                                getString(R.string.female)
                                            btnEnableCheck()
                                        }
                                    }
                                }
                            })
                    ).show()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let { binding ->
            binding.tvBtnNext.setOnClickListener {
                // Only trailing spaces are removed before uppercasing, so "Ann " becomes "ANN"
                // while leading spaces survive.
                var name = "${mBinding?.etFirstName?.text}".trimEnd().uppercase(Locale.getDefault())
                val lastname = "${mBinding?.etLastName?.text}".trimEnd().uppercase(Locale.getDefault())
                // A time is appended to match the pattern. For example, "15/6/2000" becomes
                // "15/6/2000 00:00:00", which parses to midnight in the device's default time
                // zone. timeStamp is a nullable Long, so toString gives "null" if parse returns
                // null.
                val birthday = "${mBinding?.tvBirthday?.text} 00:00:00"
                val timeStamp = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(birthday)?.time
                // This check runs after trimming, so it catches names made only of spaces that the
                // enable check let through.
                if (name.isEmpty() || lastname.isEmpty()) {
                    ToastUtil.showToast("名字或姓不能为空")
                    return@setOnClickListener
                }
                // Both branches build the same route and extras; the only difference is the
                // callBack extra.
                if (!mCallBack.isNullOrEmpty()) {
                    RouterUtil.navigateTo(
                        ARouter.getInstance()
                            .build("/cc/pay_pwd_step_first")
                            .withString("first_info", name)
                            .withString("last_info", lastname)
                            .withString("gender", gender)
                            .withString("birthday", timeStamp.toString())
                            .withString("avatar", avatarPath)
                            .withString("callBack", mCallBack)
                    )
                } else {
                    RouterUtil.navigateTo(
                        ARouter.getInstance()
                            .build("/cc/pay_pwd_step_first")
                            .withString("first_info", name)
                            .withString("last_info", lastname)
                            .withString("gender", gender)
                            .withString("birthday", timeStamp.toString())
                            .withString("avatar", avatarPath)
                    )
                }
            }

            // The avatar image and its arrow both open the upload route with is_with_token set to
            // false. The chosen image comes back through onEvent.
            binding.avatarImg.setOnClickListener {
                gotoUploadAvatar()
            }

            binding.goIv.setOnClickListener {
                gotoUploadAvatar()
            }

            binding.tvBirthday.setOnClickListener {
                gotoSelectBirthDate()
            }

            binding.goBirthdayIv.setOnClickListener {
                gotoSelectBirthDate()
            }

            binding.tvGenderValue.setOnClickListener {
                gotoSelectGender()
            }

            binding.goGenderIv.setOnClickListener {
                gotoSelectGender()
            }
        }
    }

    /**
     * Delivered on the main thread, so it can update avatarImg directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AvatarSelectEvent) {
        // The same path is sent in the "avatar" extra and used as the image URL. The image is
        // shown as a circle, with the default avatar drawable while loading or on error.
        avatarPath = event.avatarPath
        GlideAdvancedHelper.getInstance(context, mBinding?.avatarImg)
            .setPlaceholder(R.drawable.ic_avatar_default)
            .setError(R.drawable.ic_avatar_default)
            .setCircle(true)
            .setUrl(avatarPath)
            .loadImage()
        btnEnableCheck()
    }

    override fun initViewObservable() {
    }

    override fun initData() {
    }
}
