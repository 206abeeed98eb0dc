/*
 * Shows the legal policies screen by setting its title; the layout supplies the content, and
 * initData loads nothing.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.LegalPoliciesSpFragmentBinding

class LegalPoliciesFragmentS : BaseFragment<LegalPoliciesSpFragmentBinding>() {

    override fun onBindLayout(): Int = R.layout.legal_policies_sp_fragment

    override fun initView() {
        setTitle(R.string.legal_policies)
        mBinding?.let {

        }
    }

    override fun initData() {
    }
}
