/*
 * Shows one message's title, time and content, which the ARouter injector fills from the fragment
 * arguments. Each view is set in its own try block. A bad or missing value, such as a non-numeric
 * time, then leaves only that view blank, and the rest still display.
 */
package com.chaos.superapp.user.fragment

import androidx.lifecycle.ViewModelProvider

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MessageDetailFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.kingja.loadsir.callback.Callback

import java.text.SimpleDateFormat
import java.util.Date

class MessageDetailFragment : BaseMvvmFragment<MessageDetailFragmentBinding, LoginViewModel>() {

    override fun onBindLayout() = R.layout.message_detail_fragment
    /**
     * Filled from the "time" argument, expected to be epoch milliseconds as a decimal string.
     */
    lateinit var time: String
    lateinit var titleStr: String
    lateinit var content: String

    override fun initView() {
        setTitle(R.string.message_detail_title)
        clearStatus()
        mBinding?.apply {
            try {
                txtTitle.text = titleStr
            } catch (ignored: Exception) {
            }
            try {
                // The pattern prints day/month/year and 24-hour time in the device's default time
                // zone. A time string that toLong cannot parse throws, and the view is left unset.
                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
                txtTime.text = sdf.format(Date(time.toLong()))
            } catch (ignored: Exception) {
            }
            try {
                txtContent.text = content
            } catch (ignored: Exception) {
            }
        }

    }

    override fun initData() {}
    override fun initViewObservable() {}

    override fun initListener() {
        super.initListener()
        mBinding.apply {
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    override fun onBindViewModel(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    /**
     * Supplies this project's own empty-state callback in place of the base class's default.
     */
    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

}
