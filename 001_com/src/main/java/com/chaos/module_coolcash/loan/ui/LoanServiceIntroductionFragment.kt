/*
 * Shows the loan service introduction for a lending company, with a policy link and a consent
 * checkbox that enables the go-loan button. The routing arguments are filled into mUrl, loanSysUrl
 * and companyName before initView formats companyName into the title and texts. Pressing the
 * button shows a loading view and calls loanAuthorization. Any result from that call triggers
 * checkLoanStatus, whose response is routed through wallet, account status and account level
 * checks similar to those on the route screen. Errors show a dialog and keep the page open, and
 * back presses are swallowed while the upgrade dialog shows.
 */
package com.chaos.module_coolcash.loan.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.databinding.FragmentLoanServiceIntroductionBinding
import com.chaos.module_coolcash.loan.model.LoanStatusResponse
import com.chaos.module_coolcash.loan.viewmodel.LoanViewModel
import com.chaos.rpc.utils.GlobalVarUtils
import com.lxj.xpopup.core.BasePopupView

/**
 * This path is the one LoanRouteFragment builds when authorization is false.
 */
@Route(path = "/cc/coolcash_loan_service_introduction")
class LoanServiceIntroductionFragment :
    BaseMvvmFragment<FragmentLoanServiceIntroductionBinding, LoanViewModel>() {
    /**
     * Holds the upgrade dialog for the back press check in onBackPressedSupport.
     */
    var accountLevelPop: BasePopupView? = null

    /**
     * Receives the agreementH5 value that LoanRouteFragment passes as webUrl; the policy link
     * opens it.
     */
    @JvmField
    @Autowired(name = "webUrl")
    var mUrl: String? = ""

    /**
     * Receives the entranceH5 value passed under loan_sys_url.
     */
    @JvmField
    @Autowired(name = "loan_sys_url")
    var loanSysUrl: String? = ""

    /**
     * Receives corporateName and is used as the format argument for the title, intro, step 3 and
     * button texts.
     */
    @JvmField
    @Autowired(name = "name")
    var companyName: String? = ""

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.loan_service_title, companyName))
        setPolicyTxt()
        mBinding?.apply {
            introTv.text = getString(R.string.loan_service_des_main, companyName)
            tvStep3Txt.text = getString(R.string.loan_service_des_3, companyName)
            goLoanBtn.text = getString(R.string.go_loan, companyName)
        }
    }

    override fun onBindLayout(): Int = R.layout.fragment_loan_service_introduction

    /**
     * Colours the policy phrase inside the full sentence and makes it clickable; for example, with
     * txt "Agree to Policy" and linkTxt "Policy", startIndex is 9 and endIndex is 15.
     */
    private fun setPolicyTxt() {
        mBinding?.apply {
            val txt = getString(R.string.personal_info_policy_all)
            val linkTxt = getString(R.string.personal_info_policy)
            val builder = SpannableStringBuilder(txt)
            val startIndex = txt.indexOf(linkTxt)
            val endIndex = startIndex + linkTxt.length
            // INCLUSIVE_INCLUSIVE lets text inserted at either edge of the phrase take the colour
            // too, while the click span below is exclusive at both ends.
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#0A84FF")),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            val clickSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // skip the default link styling (underline and link color)
                }

                override fun onClick(widget: View) {
                    // Only acts when the tapped view is tv_policy, the view this span is attached
                    // to, and opens mUrl in the common web view.
                    when (widget.id) {
                        R.id.tv_policy -> {
                            RouterUtil.navigateTo(
                                mRouter.build("/common/webView")
                                    .withString("webUrl", mUrl)
                            )
                        }
                    }
                }
            }
            builder.setSpan(clickSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod makes the TextView pass taps to its ClickableSpans; without it
            // the link would not respond.
            mBinding?.tvPolicy?.movementMethod = LinkMovementMethod.getInstance()
            tvPolicy.text = builder
        }
    }

    override fun initData() {

    }

    override fun initViewObservable() {
        mViewModel.apply {
            // The authorization result itself is not inspected: every emission simply re-queries
            // the loan status.
            loanAuthorizationLiveData?.observe(this@LoanServiceIntroductionFragment, Observer {
                checkLoanStatus()
            })
            checkLoanStatusLiveData?.observe(this@LoanServiceIntroductionFragment, Observer {
                clearStatus()
                it.data?.let { data ->
                    val loanData = data as LoanStatusResponse
                    // The wallet check is written in reverse order from the route screen: a login
                    // name that does not start with "855", or a null one, pops the page and shows
                    // the notice.
                    if (loanData.walletCreated == false) {//未开通钱包账户
                        if (GlobalVarUtils.loginName?.startsWith("855") != true) {
                            pop()
                            this@LoanServiceIntroductionFragment.getCommonConfirmDialog(
                                mActivity,
                                "",
                                getString(R.string.tips_open_wallet),
                                "",
                                getString(R.string.i_see),
                                {}, {},
                                true
                            ).show()
                        }else{
                            RouterUtil.navigateStartPopTo(
                                ARouter.getInstance().build("/cc/open_wallet"),
                                getPreFragment()!!::class.java
                            )
                        }
                    } else if (loanData.accountStatus == "04") {
                        // A null accountLevel would be sent as the string "null".
                        RouterUtil.navigateStartPopTo(
                            ARouter.getInstance().build("/cc/open_wallet")
                                .withBoolean("is_activation", true)
                                .withString("account_level", loanData.accountLevel.toString()),
                            getPreFragment()!!::class.java
                        )
                    } else {
                        // With level 300 this page opens entranceH5 in the common web view through
                        // navigateStartPopTo, whereas the route screen pops and uses the web
                        // container.
                        if (loanData.accountLevel == Integer.parseInt("300")) {
                            RouterUtil.navigateStartPopTo(
                                mRouter.build("/common/webView")
                                    .withString("webUrl", loanData.entranceH5),
                                getPreFragment()!!::class.java
                            )
                        } else {
                            // Uses the general confirm dialog with the upgrade_account_tips text,
                            // unlike the confirm/cancel dialog on the route screen.
                            accountLevelPop = DialogUtils.getCommonConfirmDialog(
                                mActivity,
                                getString(R.string.note_title),
                                getString(R.string.upgrade_account_tips),
                                getString(R.string.payment_code_cancel),
                                getString(R.string.go_to_update_account),
                                {
                                    // upgradeStatus 10 (number or string) leads to account
                                    // upgrade; any other value leads to the application result
                                    // page.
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
                                    // Cancel pops the introduction page.
                                    pop()
                                },
                                false
                            )
                            accountLevelPop?.show()
                        }
                    }
                }
            })
            // The OK handler is empty, so after an error the user stays here and can press the
            // button again.
            errorLiveData?.observe(this@LoanServiceIntroductionFragment, Observer {
                clearStatus()
                this@LoanServiceIntroductionFragment.getCommonConfirmDialog(
                    mActivity,
                    "",
                    it,
                    "",
                    getString(R.string.ok),
                    {}, {},
                    true
                ).show()
            })
        }
    }

    override fun initListener() {
        super.initListener()
        // The button is enabled only while the consent box is checked.
        mBinding?.cbRead?.setOnCheckedChangeListener { buttonView, isChecked ->
            mBinding?.goLoanBtn?.isEnabled = isChecked
        }
        mBinding?.goLoanBtn?.setOnClickListener {
            // The loading view appears before the request.
            showLoadingView("", false)
            mViewModel.loanAuthorization()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // While the upgrade dialog is showing, back presses are consumed so the page cannot be
        // left underneath it.
        if (accountLevelPop != null && accountLevelPop?.isShow == true) {
            return true
        }
        return super.onBackPressedSupport()
    }
}
