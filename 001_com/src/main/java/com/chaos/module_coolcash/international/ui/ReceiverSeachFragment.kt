/*
 * Shows the receiver search layout inside ReceiverSelectFragment's container and calls clearStatus
 * when its view is set up. Its getInstance stores the search text in the arguments under "search".
 */
package com.chaos.module_coolcash.international.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentReceiverSearchBinding
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel

class ReceiverSeachFragment : BaseMvvmFragment<FragmentReceiverSearchBinding, InternationalTransferModel>() {
    companion object {
        /**
         * Each call makes a new instance, so ReceiverSelectFragment gets a fresh one for every
         * text change.
         */
        fun getInstance(searchStr: String): Fragment {
            val fragment = ReceiverSeachFragment()
            val bundle = Bundle()
            bundle.putString("search", searchStr)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onBindLayout() = R.layout.fragment_receiver_search

    override fun initView() {
        clearStatus()
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    override fun enableSimplebar() = false
}
