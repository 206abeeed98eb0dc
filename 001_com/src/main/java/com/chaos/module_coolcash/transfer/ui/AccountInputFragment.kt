/*
 * Collects and checks the payee account for a transfer, looks it up, and hands the result to the
 * amount step. initView shapes the screen for the transfer type and installs a text watcher that
 * enables Next only while inputValid passes. Next runs queryAccount, which checks again, stores
 * the normalized number in account, shows loading and calls one of three TransferViewModel
 * lookups. Each lookup has its own LiveData observer, which clears the status and navigates on
 * with the stored account when the response has data. errorLiveData instead shows the message.
 */
package com.chaos.module_coolcash.transfer.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.common.utils.PhoneNoUtil
import com.chaos.module_coolcash.databinding.FragmentAccountInputBinding
import com.chaos.module_coolcash.main.model.BankBean
import com.chaos.module_coolcash.transfer.model.BakongAccount
import com.chaos.module_coolcash.transfer.model.BankAccount
import com.chaos.module_coolcash.transfer.viewmodel.TransferViewModel

/**
 * The payee account step of a transfer (route /cc/transfer_account_input). "transfer_type" picks
 * the payee kind: "CoolCash" and "Bakong" take a Cambodian phone number (shown after +855),
 * "Bank" takes an account number at the bank given in "bank_info". The account is looked up and,
 * once found, the amount step (/cc/transfer_money_input) opens with the payee.
 */
class AccountInputFragment : BaseMvvmFragment<FragmentAccountInputBinding, TransferViewModel>() {

    /**
     * Any value other than "Bank" or "Bakong", including null, is treated as CoolCash by every
     * branch here.
     */
    @JvmField
    var transferType: String? = null

    /**
     * Read only for "Bank": bin and logo fill the header, participantCode goes with the lookup,
     * and the found account is merged into it. A null value yields an empty participant code and a
     * default BankBean().
     */
    @JvmField
    var bankInfo: BankBean? = null

    /** The account as sent: "855" + local number for phones, the typed number for banks. */
    private var account = ""

    override fun onBindLayout(): Int = R.layout.fragment_account_input

    override fun initView() {
        val binding = mBinding ?: return
        when (transferType) {
            "Bakong" -> setTitle(R.string.transfer_to_bakong)
            "Bank" -> setTitle(R.string.transfer_to_bank)
            else -> setTitle(R.string.transfer_to_coolcash)
        }
        if (transferType == "Bank") {
            binding.layoutBank.visibility = View.VISIBLE
            binding.tv855.visibility = View.GONE
            binding.tvInputDes.setText(R.string.receive_bank_account)
            bankInfo?.let { bank ->
                binding.tvBankName.text = bank.bin
                // headUrl wins when non-empty. For example, headUrl null and logo "a.png" loads
                // ccBaseFileServerUrl + "files/app/a.png", and when both are empty nothing loads.
                val logo = if (!bank.headUrl.isNullOrEmpty()) bank.headUrl else bank.logo
                if (!logo.isNullOrEmpty()) {
                    Glide.with(binding.ivBankLogo)
                        .load(GlobalVarUtils.ccBaseFileServerUrl + "files/app/" + logo)
                        .into(binding.ivBankLogo)
                }
            }
        } else {
            binding.layoutBank.visibility = View.GONE
            binding.tv855.visibility = View.VISIBLE
            binding.tvInputDes.setText(R.string.transfer_using_phone_number)
        }
        // Start state: no error, no clear button, and Next disabled until the watcher sees valid
        // input.
        binding.tvTips.visibility = View.GONE
        binding.closeIv.visibility = View.GONE
        binding.tvBtnNext.isEnabled = false
        binding.accountEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit hides an old lookup error and re-evaluates Next.
                binding.tvTips.visibility = View.GONE
                binding.closeIv.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvBtnNext.isEnabled = inputValid()
            }
        })
        InputMethodUtils.showSoftDelay(binding.accountEdittext)
    }

    override fun initData() {}

    override fun initListener() {
        super.initListener()
        // Clearing the text triggers the watcher, which hides the clear button and disables Next
        // again; nothing is wired if mBinding is null.
        mBinding?.let { binding ->
            binding.closeIv.setOnClickListener { binding.accountEdittext.setText("") }
            binding.tvBtnNext.setOnClickListener { queryAccount() }
        }
    }

    /** The typed text without the spaces a display pattern may insert. */
    private fun typed(): String =
        mBinding?.accountEdittext?.text?.toString()?.trim()?.replace(" ", "") ?: ""

    /**
     * Bank accounts only need a non-empty numeric string. Phone types must pass both the Cambodian
     * phone check and the numeric check, on the space-free text from typed().
     */
    private fun inputValid(): Boolean {
        val text = typed()
        return if (transferType == "Bank") {
            text.isNotEmpty() && PhoneNoUtil.isNumeric(text)
        } else {
            ValidateUtils.isValidCambodiaPhone(text) && PhoneNoUtil.isNumeric(text)
        }
    }

    private fun queryAccount() {
        // Checked again here so that no lookup is sent for invalid text.
        if (!inputValid()) return
        InputMethodUtils.hideSoftInput(mActivity)
        val text = typed()
        showLoadingView()
        when (transferType) {
            "Bank" -> {
                // Bank numbers go out as typed, without the 855 prefix.
                account = text
                mViewModel.getBankAccountInfo(text, bankInfo?.participantCode ?: "")
            }
            "Bakong" -> {
                // removePrefix drops one leading 0, so "012345678" and "12345678" both become
                // "85512345678".
                account = "855" + text.removePrefix("0")
                mViewModel.getBakongAccountInfo(account)
            }
            else -> {
                account = "855" + text.removePrefix("0")
                mViewModel.getUserInfoByMobile(account)
            }
        }
    }

    override fun initViewObservable() {
        mViewModel.userInfoLiveData?.observe(this) {
            // Called before the data check, so it runs even when the response carries no data,
            // after which nothing more happens.
            clearStatus()
            val user = it?.data as UserInfoResponse? ?: return@observe
            // First and last name are joined by a space with nulls skipped, so "Sok" plus null
            // gives "Sok". If both are null, the empty result falls back to nickName, then to "".
            val name = listOfNotNull(user.firstName, user.lastName).joinToString(" ").trim()
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/cc/transfer_money_input")
                    .withString("transfer_type", "CoolCash")
                    .withString("account", account)
                    .withString("cc_user_name", if (name.isNotEmpty()) name else user.nickName ?: "")
            )
        }

        mViewModel.bakongAccountLiveData?.observe(this) {
            clearStatus()
            val bakong = it?.data as BakongAccount? ?: return@observe
            // Writes the number that was sent onto the payload passed to the next step.
            bakong.mobileNumber = account
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/cc/transfer_money_input")
                    .withString("transfer_type", "Bakong")
                    .withString("account", account)
                    .withBoolean("coolcash_account", bakong.isCoolCashAccount)
                    .withSerializable("bakong_account_info", bakong)
            )
        }

        mViewModel.bankAccountLiveData?.observe(this) {
            clearStatus()
            val found = it?.data as BankAccount? ?: return@observe
            // account comes from the response, falling back to the number typed. accountName and
            // certified also come from the response, and they are set onto bankInfo, or onto
            // BankBean() when bankInfo is null.
            val bank = (bankInfo ?: BankBean()).copy(
                account = found.account ?: account,
                accountName = found.accountName,
                certified = found.certified
            )
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/cc/transfer_money_input")
                    .withString("transfer_type", "Bank")
                    .withString("account", account)
                    .withSerializable("bank_account_info", bank)
            )
        }

        // A lookup error (no such account, server down) is shown under the field and in a dialog.
        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            // The message stays under the field until the next edit, when the watcher hides it.
            // The dialog gets an empty string if the message is null.
            mBinding?.tvTips?.let { tips ->
                tips.text = it
                tips.visibility = View.VISIBLE
            }
            getCommonConfirmDialog(mActivity, "", it ?: "", "", getString(R.string.ok), {
            }, {
            }, true).show()
        }
    }
}
