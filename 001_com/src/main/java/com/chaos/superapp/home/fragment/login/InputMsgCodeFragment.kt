/*
 * Binds the input_msg_code_fragment layout to a plain BaseViewModel. initView only calls
 * clearStatus, and data loading, observers and listeners add nothing beyond the base class.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.superapp.R
import com.chaos.superapp.databinding.InputMsgCodeFragmentBinding

class InputMsgCodeFragment : BaseMvvmFragment<InputMsgCodeFragmentBinding, BaseViewModel>() {
    override fun onBindLayout(): Int {
        return R.layout.input_msg_code_fragment
    }

    override fun initView() {
        clearStatus()

    }

    override fun initData() {

    }

    override fun initViewObservable() {


    }
    override fun initListener() {

        super.initListener()
    }
}
