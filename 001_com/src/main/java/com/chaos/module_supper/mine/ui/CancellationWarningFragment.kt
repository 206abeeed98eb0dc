/*
 * Cancellation warning page that passes the chosen reasons along. Its two reason fields are filled
 * by router injection from the previous page, and tapping next sends them unchanged to
 * "/sp/cancellation_handle".
 */
package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.CancellationWarningFragmentBinding

/**
 * 注销警告页面
 */
@Route(path = "/sp/cancellation")
class CancellationWarningFragment :
    BaseFragment<CancellationWarningFragmentBinding>() {

    override fun onBindLayout(): Int {
        return R.layout.cancellation_warning_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.setting_title_cancellation)
    }
    /**
     * 前页面 携带注销理由
     */
    @JvmField
    var cancellationReason: String? = ""
    /**
     * This is free-text reason input that travels next to cancellationReason. Both fields may be
     * null once injected.
     */
    @JvmField
    var otherReason: String? = ""

    override fun initData() {
        mBinding?.txtNext?.setOnClickListener {

            // Forwards each field under the same key it was injected from, so the next page can
            // read both back by name.
            RouterUtil.navigateTo(
                mRouter.build("/sp/cancellation_handle")
                    .withString("cancellationReason", cancellationReason)
                    .withString("otherReason", otherReason)
            )
        }


    }
}
