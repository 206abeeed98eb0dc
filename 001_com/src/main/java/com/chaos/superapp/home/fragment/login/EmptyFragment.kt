/*
 * A fragment bound to LoginViewModel with an empty layout and no view setup, data loading or
 * observers. It only defers listeners to the base class and returns false from enableSimplebar and
 * enableSwipeBack.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.superapp.R
import com.chaos.superapp.databinding.EmptyFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel

class EmptyFragment : BaseMvvmFragment<EmptyFragmentBinding, LoginViewModel>() {
    override fun onBindLayout(): Int {
        return R.layout.empty_fragment
    }
    override fun initView() {

    }

    override fun initData() {

    }

    override fun initViewObservable() {


    }
    override fun initListener() {
        super.initListener()
    }
    override fun enableSimplebar(): Boolean {
        return false
    }
    override fun enableSwipeBack(): Boolean {
        return false
    }
}
