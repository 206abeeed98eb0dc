/*
 * Lets the user top up the wallet. The confirm button is enabled only while the amount field has
 * text; on click it checks that a wallet password exists and that the text is a plain decimal
 * number, then calls chargeToWallet. Success arrives separately as an EventBus AWLPaySuccessEvent,
 * and only the TOP_UP type replaces the form with the success layout showing the entered amount.
 * If no password is set, the setup dialog opens on the first resume of each fragment instance and
 * again on every confirm tap.
 */
package com.chaos.module_common_business.awl.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.awl.AWLPaySuccessEvent
import com.chaos.module_common_business.awl.AWLPaySuccessType
import com.chaos.module_common_business.awl.showAwlSetPswDialog
import com.chaos.module_common_business.databinding.AwlWalletTopUpFragmentBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class AwlWalletTopUpFragment : BaseMvvmFragment<AwlWalletTopUpFragmentBinding, AwlViewModel>() {

    /**
     * Limits the automatic password dialog in onResume to the first resume; later resumes skip it.
     */
    private var isFirstOnResume: Boolean = true


    override fun onBindLayout(): Int = R.layout.awl_wallet_top_up_fragment


    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.top_up_balance))

    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

    override fun initListener() {
        super.initListener()

        // 充值
        mBinding?.confirm?.setOnClickListener {
            // Without a wallet password, confirm opens the setup dialog and charges nothing.
            if (!GlobalVarUtils.awlSetPsw) {
                showAwlSetPswDialog()
                return@setOnClickListener
            }
            val money = mBinding?.money?.editText?.text?.toString()?.trim()
            // Accepts digits such as "100" or digits-dot-digits such as "12.5"; "12.", ".5",
            // "1,000" or "-5" match neither pattern and nothing is sent. The trimmed string itself
            // is what gets passed on.
            if (money?.matches("[0-9]+".toRegex()) == true || money?.matches("[0-9]+\\.[0-9]+".toRegex()) == true) {
                mViewModel.chargeToWallet(money)
            }
        }

        // 根据输入内容启用确认按钮
        mBinding?.money?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any text, even spaces alone, enables confirm; the real check happens on click,
                // where trimming can still lead to rejection.
                if (s.toString().length > 0) {
                    mBinding?.confirm?.isEnabled = true
                } else {
                    mBinding?.confirm?.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 充值成功后 返回 操作
        mBinding?.includeSuccessLayout?.topUpBack?.setOnClickListener {
            pop()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!GlobalVarUtils.awlSetPsw && isFirstOnResume) {
            isFirstOnResume = false
            showAwlSetPswDialog()
        }
    }

    /**
     * Runs on the main thread, so the view changes in showTopUpSuccessView happen there; events of
     * any type other than TOP_UP are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AWLPaySuccessEvent) {
        if (event.type != AWLPaySuccessType.TOP_UP) return
        showTopUpSuccessView()
    }

    /**
     * 充值成功页
     */
    private fun showTopUpSuccessView() {
        mBinding?.tvTitle?.visibility = View.GONE
        mBinding?.clMoney?.visibility = View.GONE
        mBinding?.confirm?.visibility = View.GONE

        // The amount is read back from the input field, not from the charge request, so it shows
        // whatever text the field holds when the event arrives.
        val money = mBinding?.money?.editText?.text?.toString()?.trim()

        mBinding?.includeSuccessLayout?.clSuccess?.visibility = View.VISIBLE
        mBinding?.includeSuccessLayout?.tvWalletPswSuccess?.visibility = View.GONE
        mBinding?.includeSuccessLayout?.back?.visibility = View.GONE
        mBinding?.includeSuccessLayout?.clTopUpSuccess?.visibility = View.VISIBLE
        // The trimmed amount is prefixed with the currency character from the escape; if the field
        // text is null, the template shows the word null.
        mBinding?.includeSuccessLayout?.tvTopUpMoney?.text = "\u17DB$money"
    }
}
