/*
 * Acts as a pass-through step into the loan flow: each time it becomes visible it asks the view
 * model for the loan status and then forwards the user based on the response. The status observer
 * runs an ordered chain of checks (authorization, wallet creation, account status, account level),
 * and the first branch that matches picks the destination. Most branches leave through
 * RouterUtil.navigateStartPopTo with the previous fragment's class, while others pop this fragment
 * and show a dialog. Errors arrive on errorLiveData and end in a dialog that pops the fragment.
 */
package com.chaos.module_coolcash.loan.ui

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.databinding.FragmentLoanRouteBinding
import com.chaos.module_coolcash.loan.model.LoanStatusResponse
import com.chaos.module_coolcash.loan.viewmodel.LoanViewModel
import com.chaos.rpc.utils.GlobalVarUtils
import com.lxj.xpopup.core.BasePopupView

/**
 * Has no content setup of its own: initView and initData are empty, so all behaviour comes from
 * the observers and the status request in onSupportVisible.
 */
class LoanRouteFragment : BaseMvvmFragment<FragmentLoanRouteBinding, LoanViewModel>() {
    /**
     * Holds the upgrade dialog so onBackPressedSupport can tell whether it is on screen.
     */
    var accountLevelPop: BasePopupView? = null

    override fun initView() {
    }

    override fun onBindLayout(): Int = R.layout.fragment_loan_route

    override fun initData() {
    }

    /**
     * Both observers are tied to this fragment's lifecycle, so results are only handled while the
     * fragment is active.
     */
    override fun initViewObservable() {
        mViewModel.apply {
            checkLoanStatusLiveData?.observe(this@LoanRouteFragment, Observer {
                clearStatus()
                it.data?.let { data ->
                    val loanData = data as LoanStatusResponse
                    // The check uses == false, so a null authorization does not match and falls
                    // through to the wallet check.
                    if (loanData.authorization == false) {
                        // Passes agreementH5, corporateName and entranceH5 under the keys webUrl,
                        // name and loan_sys_url that LoanServiceIntroductionFragment reads into
                        // its fields.
                        RouterUtil.navigateStartPopTo(
                            mRouter.build("/cc/coolcash_loan_service_introduction")
                                .withString("webUrl", loanData.agreementH5)
                                .withString("name", loanData.corporateName)
                                .withString("loan_sys_url", loanData.entranceH5),
                            getPreFragment()!!::class.java
                        )
                    } else if (loanData.walletCreated == false) {
                        //未开通钱包账户
                        if (GlobalVarUtils.loginName?.startsWith("855") == true) {
                            // Only a login name starting with "855" gets the wallet opening
                            // screen; a null login name makes the condition null, which is not
                            // true, so it takes the dialog branch.
                            RouterUtil.navigateStartPopTo(
                                ARouter.getInstance().build("/cc/open_wallet"),
                                getPreFragment()!!::class.java
                            )
                        } else {
                            // The fragment is popped before the dialog is shown, so after
                            // dismissing it the user is back on the previous page.
                            pop()
                            this@LoanRouteFragment.getCommonConfirmDialog(
                                mActivity,
                                "",
                                getString(R.string.tips_open_wallet),
                                "",
                                getString(R.string.i_see),
                                {}, {},
                                true
                            ).show()
                        }
                    } else if (loanData.accountStatus == "04") {
                        // accountLevel is sent as a string; a null level would arrive as "null".
                        RouterUtil.navigateStartPopTo(
                            ARouter.getInstance().build("/cc/open_wallet")
                                .withBoolean("is_activation", true)
                                .withString("account_level", loanData.accountLevel.toString()),
                            getPreFragment()!!::class.java
                        )
                    } else {
                        // Integer.parseInt("300") yields 300, so only accountLevel 300 goes
                        // straight to the web container; any other value, including null, shows
                        // the upgrade dialog.
                        if (loanData.accountLevel == Integer.parseInt("300")) {
                            pop()
                            // Unlike the other branches, this one pops first and then navigates
                            // without naming a fragment to pop to.
                            ARouter.getInstance()
                                .build("/sp/web_container")
                                .withString("webUrl", loanData.entranceH5)
                                .navigation()
                        } else {
                            accountLevelPop = DialogUtils.getConfirmCancelDialog(
                                mActivity,
                                getString(R.string.note_title),
                                getString(R.string.upgrade_account_tips_2),
                                getString(R.string.payment_code_cancel),
                                getString(R.string.go_to_update_account),
                                {
                                    // Comparing toString() matches both the number 10 and the
                                    // string "10": in either case the user goes to account
                                    // upgrade, and any other value, including null, goes to the
                                    // application result page.
                                    if (loanData.upgradeStatus?.toString() == "10") {
                                        RouterUtil.navigateStartPopTo(
                                            mRouter.build("/cc/account_upgrade"),
                                            getPreFragment()!!::class.java
                                        )
                                    } else {
                                        RouterUtil.navigateStartPopTo(
                                            mRouter.build("/cc/authentication_apply_result"),
                                            getPreFragment()!!::class.java
                                        )
                                    }
                                },
                                {
                                    // Cancel pops this fragment, so declining the upgrade leaves
                                    // the loan flow.
                                    pop()
                                },
                                true,
                                false
                            )
                            accountLevelPop?.show()
                        }
                    }
                }
            })
            // Any error pops the fragment once the user confirms, so a failed status check never
            // leaves the user on this empty page.
            errorLiveData?.observe(this@LoanRouteFragment, Observer {
                clearStatus()
                this@LoanRouteFragment.getCommonConfirmDialog(
                    mActivity,
                    "",
                    it,
                    "",
                    getString(R.string.ok),
                    {
                        pop()
                    }, {},
                    true
                ).show()
            })
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Because this runs on every visibility change, returning to this fragment from a later
        // page repeats the status check and routes again.
        mViewModel.checkLoanStatus()
    }

    override fun onBackPressedSupport(): Boolean {
        // Back presses are consumed while the upgrade dialog shows, so only its buttons can close
        // it.
        if (accountLevelPop != null && accountLevelPop?.isShow == true) {
            return true
        }
        return super.onBackPressedSupport()
    }
}
