/*
 * Collects a bank account number and a chosen bank for a merchant withdrawal, looks up the account
 * holder's name, then submits the account and opens a confirmation screen. The bank arrives as a
 * BankBean event and is kept in selectedBank. The holder-name lookup runs when the soft keyboard
 * hides while this fragment is visible. The next button sends the add request and keeps its
 * parameters in mBankAddParamsBean so the addBankLiveData observer can forward them; both requests
 * show a loading view and every observer calls clearStatus().
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import android.app.Activity
import android.text.InputType
import android.text.method.DigitsKeyListener

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.keyboard.SoftKeyBoardListener
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentWithdrawBankAddBinding
import com.chaos.module_coolcash.main.model.BankBean
import com.chaos.module_coolcash.merchant.transfer.model.BankAddParamsBean
import com.chaos.module_coolcash.merchant.transfer.model.BankAddResponse
import com.chaos.module_coolcash.merchant.transfer.model.BankCardBean
import com.chaos.module_coolcash.merchant.transfer.viewmodel.WithdrawViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithdrawBankAddFragment : BaseMvvmFragment<FragmentWithdrawBankAddBinding, WithdrawViewModel>() {
    /**
     * Guards the keyboard-hide callback, which is registered on the host activity, so the name
     * lookup only runs while this fragment is the visible one.
     */
    var isWithdrawBankAddFragment = false
    var selectedBank: BankBean? = null
    /**
     * Built on each next-button press and read later by the addBankLiveData observer, so it always
     * holds the parameters of the most recent submission.
     */
    var mBankAddParamsBean: BankAddParamsBean? = null

    /**
     * Injected by ARouter from the argument named "currency" and passed unchanged to both the
     * lookup and the add request.
     */
    @Autowired(name = "currency")
    @JvmField
    var currency = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_withdraw_bank_add
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.withdraw)
        mBinding?.run {
            // Accepts digits only, so typed spaces or letters never reach the account field.
            accountEdittext.keyListener = DigitsKeyListener.getInstance("1234567890")
            accountEdittext.inputType = InputType.TYPE_CLASS_NUMBER

            context?.let { ctx ->
                val drawable = ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_right_select_bank)
                // The 16dp square bounds are required because setCompoundDrawables draws with the
                // drawable's own bounds instead of its intrinsic size.
                drawable?.setBounds(
                    0,
                    0,
                    chaos.glidehelper.DensityUtil.dip2px(
                        context, 16f
                    ),
                    chaos.glidehelper.DensityUtil.dip2px(
                        context, 16f
                    )
                )
                bankValueTv.setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    override fun initViewObservable() {
        // A null or non-matching data payload only clears the status; a response opens the check
        // screen with the saved parameters and the returned phone number.
        mViewModel.addBankLiveData?.observe(this, Observer {
            clearStatus()
            (it.data as BankAddResponse?)?.let { data ->
                //跳转确认页面
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/mer/withdraw_bank_add_check")
                        .withSerializable("bank_add_params", mBankAddParamsBean)
                        .withString("phone_number", data.phoneNum)
                )
            }
        })
        // The name shown here is what the next button later reads as accountName.
        mViewModel.bankCardInfoLiveData?.observe(this, Observer {
            clearStatus()
            (it.data as BankCardBean?)?.let { data ->
                mBinding?.tvReceiverName?.text = data.accountName
            }
        })
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            // mActivity!! throws if the fragment has no activity when the error arrives.
            getCommonConfirmDialog(mActivity!!,
                "",
                it.toString(),
                "",
                getString(R.string.ok),
                {

                },
                {

                }, true
            ).show()
        })
    }

    override fun initData() {

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        isWithdrawBankAddFragment = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isWithdrawBankAddFragment = false
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {
            bankValueTv.setOnClickListener {
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/bank_support").withBoolean(
                        "select_bank",
                        true
                    )
                )
            }
            nextTv.setOnClickListener {
                val accountNo = mBinding?.accountEdittext?.text.toString()
                val accountName = mBinding?.tvReceiverName?.text.toString()
                // Without a selected bank nothing is built or sent, and no loading view appears.
                selectedBank?.participantCode?.let { participantCode ->
                    mBankAddParamsBean =
                        BankAddParamsBean(
                            currency,
                            accountName,
                            accountNo,
                            participantCode
                        )
                    showLoadingView("", false)
                    //1.添加账号
                    mViewModel.addMerWithdrawBankCards(currency, accountName, accountNo, participantCode)
                }
            }
        }

        SoftKeyBoardListener.setListener(
            context as Activity?, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                }

                // Hiding the keyboard is treated as the end of account entry, so the holder name
                // is fetched then.
                override fun keyBoardHide(height: Int) {
                    if (isWithdrawBankAddFragment) {
                        //隐藏键盘时 获取姓名
                        getUserName()
                    }
                }
            }
        )
    }

    private fun getUserName() {
        mBinding?.let { binding ->
            val accountText = binding.accountEdittext.text.toString().replace(" ", "")
            val participantCode = selectedBank?.participantCode
            if (accountText.isNotEmpty() && participantCode != null) {
                showLoadingView("", false)
                mViewModel.queryBankCardInfo(currency, accountText, participantCode)
            }
        }
    }

    /**
     * Delivered on the main thread so the bank label can be updated directly; the bin is shown as
     * the bank's display text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bankBean: BankBean) {
        selectedBank = bankBean
        mBinding?.bankValueTv?.text = selectedBank?.bin
    }
}
