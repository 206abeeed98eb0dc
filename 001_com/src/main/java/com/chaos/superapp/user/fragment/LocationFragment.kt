/*
 * Edits a mock location held in the static LocationResolver.mMockLocationString, reusing the
 * nickname layout. The field is prefilled with the current value and shows a longitude,latitude
 * example as its hint. Submit stores the input or clears it, then pops. Leaving the page with an
 * empty field also clears the mock.
 */
package com.chaos.superapp.user.fragment

import androidx.lifecycle.ViewModelProvider

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.superapp.R
import com.chaos.superapp.databinding.NicknameFragmentBinding
import com.chaos.superapp.user.viewmodel.MineInfoViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.hd.location.LocationResolver
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

class LocationFragment : BaseMvvmFragment<NicknameFragmentBinding, MineInfoViewModel>() {

    override fun onBindLayout() = R.layout.nickname_fragment

    override fun initView() {
        clearStatus()
        setTitle("模拟定位")
        val location = LocationResolver.mMockLocationString
        mBinding?.input?.editText?.hint = "如:104.909059,11.568231，清空请删除输入框内容退出"
        if (location != null) {
            mBinding?.input?.editText?.setText(location)
        }

        mBinding?.apply {
            showSoftInput(input.editText)
            input.editText.isSingleLine = true
            input.editText.textChanges().subscribe {
                submit.isEnabled = !it.isNullOrEmpty()
            }
            submit.clicks().subscribe {
                val position = input.editText.text.toString()
                // Only the presence of a comma is checked. "104.909059,11.568231" is stored
                // exactly as typed, untrimmed, while "104.9" has no comma and clears the mock to
                // an empty string.
                if (position.trim().isNotEmpty() && position.trim().contains(",")) {
                    LocationResolver.mMockLocationString = position
                } else {
                    LocationResolver.mMockLocationString = ""
                }
                pop()
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Submit is disabled on empty text, so clearing the field and leaving the page is the only
        // way an empty field resets the mock.
        if (mBinding?.input?.editText?.text.toString().isEmpty()) {
            LocationResolver.mMockLocationString = ""
        }
    }

    override fun onStop() {
        super.onStop()
        hideSoftInput()
    }

    override fun initData() {}
    override fun initViewObservable() {}
    override fun initListener() {
        super.initListener()
    }

    override fun onBindViewModel(): Class<MineInfoViewModel> {
        return MineInfoViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

}
