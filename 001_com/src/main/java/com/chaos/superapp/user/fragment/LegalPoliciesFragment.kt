/*
 * Shows the static legal policies page under its title, with no data loading, input or view logic
 * of its own.
 */
package com.chaos.superapp.user.fragment

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LegalPoliciesFragmentBinding

class LegalPoliciesFragment : BaseFragment<LegalPoliciesFragmentBinding>() {
    override fun onBindLayout() = R.layout.legal_policies_fragment
    override fun initView() {
        setTitle(R.string.legal_policies)
        mBinding.apply {

        }
    }

    override fun initData() {
    }
}
