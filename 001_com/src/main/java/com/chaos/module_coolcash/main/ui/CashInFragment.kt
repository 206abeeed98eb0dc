/*
 * Shows the cash-in guide, with an optional notice passed in as a route argument, and offers three
 * links. The guide texts come from the view model via getCashInGuide and fill four description
 * views. One link launches an external app by package id, or shows a popup when no launch intent
 * exists. The other two links route to the outlet screen and to the bank list in view-only mode.
 */
package com.chaos.module_coolcash.main.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentCashInBinding
import com.chaos.module_coolcash.main.model.CashInGuideBean
import com.chaos.module_coolcash.main.viewmodel.OpenWalletViewModel
import com.chaos.module_coolcash.transfer.ui.SkipAppPopView
import com.lxj.xpopup.XPopup

class CashInFragment : BaseMvvmFragment<FragmentCashInBinding, OpenWalletViewModel>() {

    /**
     * Route argument; when null or empty the whole notice block is hidden instead of showing a
     * blank notice.
     */
    @Autowired(name = "notice_txt")
    @JvmField
    var noticeTxt: String? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_cash_in
    }

    override fun initView() {
        setTitle(R.string.cash_in)

        if (noticeTxt.isNullOrEmpty()) {
            mBinding?.noticeLayout?.visibility = View.GONE
        } else {
            mBinding?.noticeLayout?.visibility = View.VISIBLE
            mBinding?.noticeTv?.text = noticeTxt
        }
    }

    override fun initData() {
        mViewModel.getCashInGuide()
    }

    override fun initViewObservable() {
        // All four descriptions are set together, and only when the payload casts to
        // CashInGuideBean; otherwise the views keep whatever the layout defines.
        mViewModel.cashInGuideData?.observe(this) {
            clearStatus()
            val cashInGuideBean = it.data as? CashInGuideBean
            if (cashInGuideBean != null) {
                mBinding?.apply {
                    this.tvCoolcashDes.text = cashInGuideBean.CoolCash
                    this.tvBakongDes.text = cashInGuideBean.Bakong
                    this.tvBankDes.text = cashInGuideBean.Bank
                    this.tvQuaneraDes.text = cashInGuideBean.Other
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The try covers only registering the listener, not the code that runs later on a click.
        try {
            mBinding?.tvGotoBakong?.setOnClickListener {
                val activity = context
                if (activity != null) {
                    // getLaunchIntentForPackage returns null when that package has no launchable
                    // activity, such as when it is not installed, which drives the two branches
                    // below.
                    val launchIntent =
                        activity.packageManager?.getLaunchIntentForPackage("jp.co.soramitsu.bakong")
                    if (launchIntent == null) {
                        // Bakong app is not installed
                        val customPopView = SkipAppPopView(activity)
                        XPopup.Builder(activity)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(customPopView)
                            .show()
                    }
                    // Runs only when a launch intent was found, so the popup and the launch never
                    // both happen.
                    if (launchIntent != null) {
                        activity.startActivity(launchIntent);
                    }
                }
            }

        } catch (ecx: Exception) {
        }

        mBinding?.tvGotoOutlet?.setOnClickListener {
            val postcard =
                mRouter.build("/cc/outlet")
            RouterUtil.navigateTo(postcard)
        }

        mBinding?.tvLookBank?.setOnClickListener {
            val postcard =
                ARouter.getInstance().build("/cc/bank_support")
                    .withBoolean("look_over_bank", true)
            RouterUtil.navigateTo(postcard)
        }
    }
}
