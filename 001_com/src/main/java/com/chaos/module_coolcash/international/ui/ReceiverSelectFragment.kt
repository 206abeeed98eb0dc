/*
 * Hosts the receiver list and the search fragment in one container and switches between them as
 * the search field changes. initView shows the list first. After that, every change of the search
 * text rebuilds both children through initFragment, showing the search one whenever the text is
 * not empty.
 */
package com.chaos.module_coolcash.international.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentReceiverInfoSelectBinding
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel

/**
 * 选择收款人
 */
class ReceiverSelectFragment : BaseMvvmFragment<FragmentReceiverInfoSelectBinding, InternationalTransferModel>() {

    /**
     * Not read: initFragment picks the child it shows from its own parameter.
     */
    var isSearch = false

    override fun onBindLayout() = R.layout.fragment_receiver_info_select

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.receiver_information))
        initFragment(false, "")
    }

    @SuppressLint("RestrictedApi")
    fun initFragment(isSearchFrag: Boolean, searchStr: String) {
        val selectListFragment = ReceiverListFragment.getInstance("", false)
        val searchFragment = ReceiverSeachFragment.getInstance(searchStr)
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, selectListFragment)
            add(R.id.fragment_container, searchFragment)
            if (isSearchFrag) {
                hide(selectListFragment)
                show(searchFragment)
            } else {
                hide(searchFragment)
                show(selectListFragment)
            }
        }.commit()

    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

    override fun initListener() {
        mBinding?.etSearch?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (text?.toString()?.isNotEmpty() == true) {
                        text?.toString()?.let { initFragment(true, it) }
                    } else {
                        initFragment(false, "")
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
    }
}
