/*
 * Shows the agreement layout in a base fragment and sets its title from a string resource.
 * initData does nothing.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.superapp.R
import com.chaos.superapp.databinding.AgreementFragmentBinding

class AggreeMentFragment : BaseFragment<AgreementFragmentBinding>() {
    override fun onBindLayout(): Int {
        return R.layout.agreement_fragment
    }

    override fun initView() {
        setTitle(R.string.agreement2)


    }

    override fun initData() {

    }
}
