/*
 * Collects the holder's base information for the account upgrade. initData asks the view model for
 * the current account, and showUserInfo fills the fields and the state kept in gender, avatarPath
 * and countryCode. Gender and birthday are chosen in bottom pop-ups on this page; avatar and
 * nationality come back as EventBus events handled on the main thread. Every change re-runs
 * nextEnableCheck, which gates Next, and gotoNext builds an AuthenticationUserInfoBean from the
 * fields and routes it on together with the account as loaded.
 */
package com.chaos.module_coolcash.authentication.ui

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.NumberKeyListener
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.model.AuthenticationUserInfoBean
import com.chaos.module_coolcash.authentication.model.AvatarSelectEvent
import com.chaos.module_coolcash.authentication.model.NationSelectEvent
import com.chaos.module_coolcash.authentication.viewmodel.AccountUpgradeViewModel
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.utils.AgeUtil
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.common.utils.NationCodeBeanUtil
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.common.view.AlphabetReplaceMethod
import com.chaos.module_coolcash.common.view.DateSelectPopView
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentAccountUpgradeBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Step 1 of the account upgrade (route /cc/account_upgrade): the holder's base information
 * (avatar, names, gender, birthday, nationality), prefilled from the current account. Next hands
 * it on to step 2 (/cc/account_upgrade_step_2), which adds the documents and submits.
 */
class AccountUpgradeFragment :
    BaseMvvmFragment<FragmentAccountUpgradeBinding, AccountUpgradeViewModel>() {

    /**
     * The server's account as loaded, passed unchanged to step 2 next to the edited data.
     */
    private var userInfo: UserDetailInfoResponse? = null

    /** Gender code as the server keeps it: "14" male, "15" female. */
    private var gender = ""
    /**
     * The server's head URL, or the path from the last AvatarSelectEvent; while it is empty, Next
     * stays disabled.
     */
    private var avatarPath = ""
    /**
     * The nation code sent on; tvCountry shows only its name.
     */
    private var countryCode = ""

    override fun onBindLayout(): Int = R.layout.fragment_account_upgrade

    override fun initView() {
        setTitle(getString(R.string.upgrade_account_title))
        // Names take latin letters and spaces only, shown in upper case.
        val nameKeys = object : NumberKeyListener() {
            // Reports a text input type so that the keyboard offers letters, even though the
            // listener is a NumberKeyListener.
            override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT

            override fun getAcceptedChars(): CharArray =
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
        }
        mBinding?.let { binding ->
            setUpNameInput(binding.etFirstName, nameKeys)
            setUpNameInput(binding.etLastName, nameKeys)
            // Next starts disabled and is only enabled by nextEnableCheck once every field is
            // filled.
            binding.tvBtnNext.isEnabled = false
        }
    }

    private fun setUpNameInput(editText: EditText, nameKeys: NumberKeyListener) {
        editText.keyListener = nameKeys
        editText.transformationMethod = AlphabetReplaceMethod()
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                nextEnableCheck()
                Utils.judgeBlankSpaceForEditText(editable, editText)
            }
        })
        // A masked name from the server ("*") is cleared on focus so a full one is typed.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && editText.text.contains("*")) {
                // Clearing the text fires afterTextChanged, so Next turns off until a name is
                // typed.
                editText.setText("")
            }
        }
    }

    override fun initData() {
        // Both the user-info and the error observer call clearStatus, so the loading view ends
        // either way.
        showLoadingView()
        mViewModel.getUserInfo()
    }

    override fun initViewObservable() {
        mViewModel.userDetailInfoLiveData?.observe(this) {
            // When data is null or not a UserDetailInfoResponse, nothing is filled and Next stays
            // disabled.
            clearStatus()
            (it?.data as UserDetailInfoResponse?)?.let { info -> showUserInfo(info) }
        }

        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            // The error shows in a dialog with only OK; the form keeps its current contents.
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {
            }, {
            }, true).show()
        }
    }

    private fun showUserInfo(info: UserDetailInfoResponse) {
        userInfo = info
        mBinding?.let { binding ->
            binding.etLastName.setText(info.lastName)
            binding.etFirstName.setText(info.firstName)
            // Only "14" shows as male; any other non-empty code shows as female but is kept as it
            // is in gender.
            if (!info.sex.isNullOrEmpty()) {
                gender = info.sex
                binding.tvGenderValue.text =
                    if (info.sex == "14") getString(R.string.male) else getString(R.string.female)
            }
            if (!info.birthday.isNullOrEmpty()) {
                // The birthday is shown as dd/MM/yyyy, the format that gotoNext and AgeUtil read
                // back.
                binding.tvBirthday.text = DateFormatUtils.getSdfTime(
                    info.birthday,
                    DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
                )
            }
            if (!info.headUrl.isNullOrEmpty()) {
                avatarPath = info.headUrl
                Glide.with(binding.avatarImg).load(avatarPath).into(binding.avatarImg)
            }
            if (!info.country.isNullOrEmpty()) {
                countryCode = info.country
                // Shows the nation's name in the app language, or the code itself when no nation
                // matches.
                binding.tvCountry.text = NationCodeBeanUtil.matchCountryCode(context, info.country)
            }
        }
        nextEnableCheck()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let { binding ->
            binding.layoutAvatar.setOnClickListener { gotoUploadAvatar() }
            binding.tvGenderValue.setOnClickListener { gotoSelectGender() }
            binding.goGenderIv.setOnClickListener { gotoSelectGender() }
            binding.tvBirthday.setOnClickListener { gotoSelectBirthDate() }
            binding.goBirthdayIv.setOnClickListener { gotoSelectBirthDate() }
            binding.tvCountry.setOnClickListener { gotoSelectCountry() }
            binding.goCountryIv.setOnClickListener { gotoSelectCountry() }
            binding.tvBtnNext.setOnClickListener { gotoNext() }
        }
    }

    private fun gotoNext() {
        val binding = mBinding ?: return
        // Names are upper-cased with trailing spaces cut, so "john smith " becomes "JOHN SMITH"; a
        // masked name leaves its field unset.
        val bean = AuthenticationUserInfoBean()
        // A name still holding "*" is the masked server value and is not sent back.
        val lastName = binding.etLastName.text.toString().trimEnd().uppercase(Locale.getDefault())
        if (!lastName.contains("*")) {
            bean.surname = lastName
        }
        val firstName = binding.etFirstName.text.toString().trimEnd().uppercase(Locale.getDefault())
        if (!firstName.contains("*")) {
            bean.name = firstName
        }
        bean.sex = gender
        // The birthday goes on as epoch milliseconds of 00:00:00 local time on the chosen day.
        val birthday = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
            .parse("${binding.tvBirthday.text} 00:00:00")
        // The time is sent as a decimal string, or as empty when parse yields null.
        bean.birthday = birthday?.time?.toString() ?: ""
        bean.headUrl = avatarPath
        bean.country = countryCode
        // The keyboard is hidden before leaving the page.
        InputMethodUtils.hideSoftInput(mActivity)
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/cc/account_upgrade_step_2")
                .withSerializable("authentication_user_info", bean)
                .withSerializable("authentication_user_info_old", userInfo)
        )
    }

    private fun gotoSelectGender() {
        InputMethodUtils.hideSoftInput(mActivity)
        val mContext = context ?: return
        // The list order fixes the codes: position 0 is male ("14"), position 1 is female ("15").
        val itemList = mutableListOf(getString(R.string.male), getString(R.string.female))
        val popView = OptionListPopView(mContext, itemList, object : OptionListPopView.OnClickListener {
            override fun selected(position: Int?) {
                when (position) {
                    0 -> {
                        gender = "14"
                        mBinding?.tvGenderValue?.text = getString(R.string.male)
                    }
                    1 -> {
                        gender = "15"
                        mBinding?.tvGenderValue?.text = getString(R.string.female)
                    }
                }
                // The check also runs when the position is null or out of range, which leaves
                // gender unchanged.
                nextEnableCheck()
            }
        })
        XPopup.Builder(mContext)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(popView)
            .show()
    }

    private fun gotoSelectBirthDate() {
        InputMethodUtils.hideSoftInput(mActivity)
        val binding = mBinding ?: return
        val mContext = context ?: return
        // With no birthday yet, the picker opens on a fixed start date.
        val lastBirthday = if (binding.tvBirthday.text.isNotEmpty()) {
            binding.tvBirthday.text.toString()
        } else {
            "15/6/2000"
        }
        val popView = DateSelectPopView(mContext, lastBirthday, true, 0, OnSelectListener { _, dateText ->
            // Holders under 18 cannot be upgraded: the date is cleared and the rule shown.
            if (AgeUtil.getAge(dateText) < 18) {
                binding.tvBirthday.text = ""
                getCommonConfirmDialog(mActivity, "", getString(R.string.open_tips_for_age), "", getString(R.string.ok), {
                }, {
                }, true).show()
            } else {
                binding.tvBirthday.text = dateText
            }
            nextEnableCheck()
        })
        XPopup.Builder(mContext)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(popView)
            .show()
    }

    private fun gotoUploadAvatar() {
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/cc/avatar_upload")
                .withString("url_photo", avatarPath)
                .withBoolean("is_with_token", true)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AvatarSelectEvent) {
        // The new path replaces the server's head URL and is what gotoNext sends.
        avatarPath = event.avatarPath
        mBinding?.let { Glide.with(it.avatarImg).load(avatarPath).into(it.avatarImg) }
        nextEnableCheck()
    }

    private fun gotoSelectCountry() {
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/cc/account_nation_select")
                .withString("nation_code", countryCode)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NationSelectEvent) {
        // The code goes into the state and the event's name goes straight into the view, so no
        // lookup is needed.
        countryCode = event.nationBean.countryCode
        mBinding?.tvCountry?.text = event.nationBean.countryName
        nextEnableCheck()
    }

    /** Next needs both names, the avatar, the gender, the birthday and the nationality. */
    private fun nextEnableCheck() {
        // An event that arrives after the view is gone finds no binding and changes nothing.
        val binding = mBinding ?: return
        // For example, with everything filled but no avatar, Next stays disabled.
        binding.tvBtnNext.isEnabled = binding.etFirstName.text.toString().isNotEmpty() &&
                binding.etLastName.text.toString().isNotEmpty() &&
                avatarPath.isNotEmpty() &&
                gender.isNotEmpty() &&
                binding.tvBirthday.text.isNotEmpty() &&
                countryCode.isNotEmpty()
    }
}
