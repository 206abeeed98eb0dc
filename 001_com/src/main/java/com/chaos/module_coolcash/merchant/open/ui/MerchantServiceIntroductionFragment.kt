/*
 * Introduction screen for the merchant service. It picks a banner image by the current app
 * language and loads it through the Glide helper. It offers two buttons, one to open the service
 * and one to bind an existing merchant. Both buttons first pass through `checkAccountLevel`, which
 * reads the cached user info JSON and may show an upgrade dialog instead of navigating.
 */
package com.chaos.module_coolcash.merchant.open.ui

import chaos.glidehelper.GlideAdvancedHelper

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.databinding.FragmentMerchantServiceIntroductionBinding
import com.chaos.module_coolcash.merchant.open.viewmodel.MerchantServiceOpenViewModel

class MerchantServiceIntroductionFragment :
    BaseMvvmFragment<FragmentMerchantServiceIntroductionBinding, MerchantServiceOpenViewModel>() {
    override fun onBindLayout(): Int = R.layout.fragment_merchant_service_introduction

    override fun initView() {
        clearStatus()
        setTitle(R.string.merchant_service_introduction)
    }

    override fun initData() {
        // `lang` is compared with the localized language-name strings: Chinese and Khmer get their
        // own banners, and any other value, including an unknown one, falls back to English.
        val url: String = when (GlobalVarUtils.lang) {
            getString(com.chaos.lib_common.R.string.language_zh) ->
                "https://support.paywallet.example/img/wn_cc_banner_cn.jpg"

            getString(com.chaos.lib_common.R.string.language_khmer) ->
                "https://support.paywallet.example/img/wn_cc_banner_kh.jpg"
            else -> "https://support.paywallet.example/img/wn_cc_banner_en.jpg"
        }
        // The same drawable serves as placeholder and error image, so the banner area keeps its
        // size while loading or after a failed load.
        GlideAdvancedHelper.getInstance(context, mBinding?.imgTop)
            .setPlaceholder(R.drawable.shadow_holder_place_355_200)
            .setError(R.drawable.shadow_holder_place_355_200)
            .setUrl(url)
            .loadImage()
    }


    override fun initViewObservable() {
    }

    @Override
    override fun initListener() {
        super.initListener()
        mBinding?.openTv?.setOnClickListener {
            if (checkAccountLevel()) {
                RouterUtil.navigateTo(mRouter.build("/cc/mer/service_open"))
            }
        }
        mBinding?.bindingTv?.setOnClickListener {
            if (checkAccountLevel()) {
                RouterUtil.navigateTo(mRouter.build("/cc/mer/binding_step_1"))
            }
        }
    }

    /**
     * Returns true when navigation may go ahead. It parses `GlobalVarUtils.ccUserInfo` on each
     * call, so it always uses the currently stored JSON. Only an `accountLevel` equal to "100"
     * blocks navigation; that case shows the dialog and returns false.
     */
    private fun checkAccountLevel(): Boolean {
        val accountInfo =
            GsonUtils.fromJson(
                GlobalVarUtils.ccUserInfo,
                UserDetailInfoResponse::class.java
            )
        if (accountInfo.accountLevel == "100") {
            // On confirm, an `upgradeStatus` of "10" leads to the account-upgrade route, and any
            // other value opens the authentication result page with `is_from_home` set to true.
            // The cancel action does nothing.
            DialogUtils.getCommonConfirmDialog(
                mActivity,
                getString(R.string.note_title),
                getString(R.string.upgrade_account_tips),
                getString(R.string.payment_code_cancel),
                getString(R.string.go_to_update_account),
                confirmListen = {
                    if (accountInfo?.upgradeStatus == "10") {
                        RouterUtil.navigateTo(
                            ARouter.getInstance()
                                .build("/cc/account_upgrade")
                        )
                    } else {
                        RouterUtil.navigateTo(
                            ARouter.getInstance()
                                .build("/cc/authentication_apply_result")
                                .withBoolean("is_from_home", true)
                        )
                    }
                }, {}, false).show()
            return false
        }
        return true
    }
}
