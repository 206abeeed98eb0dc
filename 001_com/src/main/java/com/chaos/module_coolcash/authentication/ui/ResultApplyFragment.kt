/*
 * Shows the result of an account upgrade request. On start it asks the view model for user
 * details. Each result it receives resets the screen, fills the tip texts, then changes the icon,
 * step label and bottom button according to the upgrade status string. The latest details are kept
 * in mUserInfo, which the button's click handler reads later to choose between the hand-card
 * upload page, the upgrade page or popping this screen. isFromHome, injected from the route
 * argument, only changes whether the button is hidden or shown for some statuses.
 */
package com.chaos.module_coolcash.authentication.ui

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.viewmodel.AccountUpgradeViewModel
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.databinding.FragmentResultApplyBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ResultApplyFragment :
    BaseMvvmFragment<FragmentResultApplyBinding, AccountUpgradeViewModel>() {

    /**
     * Filled from the is_from_home route argument. When true, the button is hidden for statuses
     * 18, 11 and 14, and made visible for status 12 at account level 200.
     */
    @JvmField
    @Autowired(name = "is_from_home")
    var isFromHome = false

    /**
     * Stays null until the first non-null result arrives, so a click before then matches no branch
     * in initListener and does nothing.
     */
    var mUserInfo: UserDetailInfoResponse? = null

    override fun onBindLayout() = R.layout.fragment_result_apply

    override fun initView() {
        setTitle(getString(R.string.account_authentication))
    }

    override fun initData() {
        // Starts the fetch whose result reaches the observer registered in initViewObservable.
        mViewModel.getUserInfo()
    }

    override fun initViewObservable() {
        // The safe call means no observer is registered if the live data is null. Each emission
        // first calls clearStatus and then applies the status-specific changes on top of that.
        mViewModel.userDetailInfoLiveData?.observe(this, {

            clearStatus()
            // A null payload leaves the screen as clearStatus left it and keeps the previous
            // mUserInfo, so the button still acts on the older status.
            val data = it.data as UserDetailInfoResponse?
            if (data != null) {
                mUserInfo = data
                mBinding?.apply {
                    tipsTv.text = data.upgradeMessage
                    tipsSubTv.text = data.upgradeDesc
                }

                // Statuses are compared as exact strings; a status with no branch here keeps only
                // the tip texts set above.
                when (data.upgradeStatus) {
                    "16", "17" -> {
                        mBinding?.apply {
                            // Replaces the subtitle set above with the failure-reason label, a
                            // colon and the description, e.g. label "Reason" and desc "blurred"
                            // give "Reason:blurred".
                            tipsSubTv.text =
                                getString(R.string.reason_of_failure) + ":" + data.upgradeDesc
                            // isInvisible hides the top layout but keeps its space, unlike isGone.
                            layoutTop.isInvisible = true
                            // If the fragment has no context, the icon change is skipped.
                            context?.let {
                                logoIv.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.upgrade_fail
                                    )
                                )
                            }
                            doneTv.text = getString(R.string.upgrade_again)
                        }
                    }
                    "18" -> {
                        mBinding?.apply {
                            layoutTop.isInvisible = true
                            if (isFromHome) {
                                // isGone removes the button from the layout, so when opened from
                                // home this status offers no button action.
                                doneTv.isGone = true
                            }
                            context?.let {
                                logoIv.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.upgrade_ing
                                    )
                                )
                            }
                        }
                    }
                    "11" -> {
                        mBinding?.apply {
                            if (isFromHome) {
                                doneTv.isGone = true
                            }
                            context?.let {
                                // The step label is set inside the context block, so it is skipped
                                // along with the icon when context is null.
                                tv3.text = getString(R.string.upgrade_ing)
                                logoIv.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.upgrade_ing
                                    )
                                )
                            }
                        }
                    }
                    "12" -> {
                        // Only level "200" changes the view here; other levels leave the screen as
                        // reset. A click still routes to hand-card upload for status 12 whatever
                        // the level.
                        if (mUserInfo?.accountLevel == "200") {
                            mBinding?.apply {
                                if (isFromHome) {
                                    // Shown only when opened from home; otherwise the button's
                                    // visibility stays as clearStatus left it.
                                    doneTv.isVisible = true
                                }
                                context?.let {
                                    tvStep3Light.isVisible = true
                                    tv3.text = getString(R.string.update_account_success)
                                    tv3.setTextColor(ContextCompat.getColor(it, R.color.color_FF8818))
                                    logoIv.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            it,
                                            R.mipmap.upgrade_success
                                        )
                                    )
                                }
                                // For this state the button opens the hand-card upload page in
                                // initListener.
                                doneTv.text = getString(R.string.upgrade_account_title)
                            }
                        } else if (mUserInfo?.accountLevel == "300") {

                        }
                    }
                    "13" -> {
                        // Unlike statuses 16 and 17, the top layout stays visible here, while the
                        // same failure-reason prefix is applied to the subtitle.
                        mBinding?.apply {
                            tipsSubTv.text =
                                getString(R.string.reason_of_failure) + ":" + data.upgradeDesc
                            context?.let {
                                tvStep3Light.isVisible = true
                                tv3.text = getString(R.string.update_account_fail)
                                tv3.setTextColor(ContextCompat.getColor(it, R.color.color_FF8818))
                                logoIv.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.upgrade_fail
                                    )
                                )
                            }
                            doneTv.text = getString(R.string.upgrade_again)
                        }
                    }
                    "14" -> {
                        mBinding?.apply {
                            layoutTop.isInvisible = true
                            if (isFromHome) {
                                doneTv.isGone = true
                            }
                            context?.let {
                                logoIv.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.upgrade_ing
                                    )
                                )
                            }
                        }
                    }
                    "15" -> {
                        mBinding?.apply {
                            layoutTop.isInvisible = true
                            context?.let {
                                tvStep3Light.isVisible = true
                                tv3.text = getString(R.string.update_account_success)
                                tv3.setTextColor(ContextCompat.getColor(it, R.color.color_FF8818))
                                logoIv.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.upgrade_success
                                    )
                                )
                            }
                            // The button only closes this screen for status 15.
                            doneTv.text = getString(R.string.i_see)
                        }
                    }
                }
            }
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            doneTv.setOnClickListener {
                // Branches on the status from the last non-null result. Status 18 and any unlisted
                // status have no branch, so the click does nothing for them.
                when (mUserInfo?.upgradeStatus) {
                    "16", "17" -> {
                        // For statuses 16 and 17, level "200" goes to the hand-card upload page
                        // with the saved card type. Any other level, null included, goes back to
                        // the upgrade page without extras.
                        if (mUserInfo?.accountLevel == "200") {
                            RouterUtil.navigateTo(
                                ARouter.getInstance()
                                    .build('/' + "cc" + '/' + "hand_card_upload")
                                    .withString("card_type", mUserInfo?.cardType)
                            )
                        } else {
                            RouterUtil.navigateTo(
                                ARouter.getInstance()
                                    .build('/' + "cc" + '/' + "account_upgrade")
                            )
                        }
                    }
                    "11" -> {
                        // Statuses 11, 14 and 15 all just pop this fragment.
                        pop()
                    }
                    "12" -> {
                        RouterUtil.navigateTo(
                            ARouter.getInstance()
                                .build('/' + "cc" + '/' + "hand_card_upload")
                                .withString("card_type", mUserInfo?.cardType)
                        )
                    }
                    "13" -> {
                        // Passes "13" under account_upgrade_status, unlike the 16/17 retry, which
                        // opens the same page without extras.
                        RouterUtil.navigateTo(
                            ARouter.getInstance()
                                .build('/' + "cc" + '/' + "account_upgrade")
                                .withString("account_upgrade_status", "13")
                        )
                    }
                    "14" -> {
                        pop()
                    }
                    "15" -> {
                        pop()
                    }
                }
            }
        }
    }
}
