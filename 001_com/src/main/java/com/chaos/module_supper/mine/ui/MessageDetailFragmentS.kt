/*
 * Shows one message's title, time and content, all taken from route arguments. The injector class
 * fills the lateinit fields, and initView reads them, so injection has to happen first. A field
 * that was never set throws UninitializedPropertyAccessException when initView reads it. The bound
 * view model is not used by this screen.
 */
package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpMessageDetailFragmentBinding
import com.chaos.module_supper.mine.viewmodel.MineViewModel
import com.chaos.module_common_business.view.CustomEmptyStatus
import com.kingja.loadsir.callback.Callback
import java.text.SimpleDateFormat
import java.util.Date

class MessageDetailFragmentS : BaseMvvmFragment<SpMessageDetailFragmentBinding, MineViewModel>() {

    /**
     * The name matches the argument key the injector reads from the Bundle.
     */
    @Autowired(name = "time")
    lateinit var time: String

    @Autowired(name = "title")
    lateinit var titleStr: String

    @Autowired(name = "content")
    lateinit var content: String


    override fun onBindLayout(): Int = R.layout.sp_message_detail_fragment
    override fun initView() {
        setTitle(R.string.message_detail_title)
        clearStatus()
        mBinding?.let {
            it.txtTitle.text = titleStr
            // time holds epoch milliseconds as a string; a non-numeric value throws here. "HH" is
            // a 24-hour clock.
            it.txtTime.text = SimpleDateFormat("dd/MM/yyyy HH:mm").format(Date(time.toLong()))
            it.txtContent.text = content
        }

    }

    /**
     * Hides any open keyboard once the screen is no longer visible.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    override fun getEmptyStatus(): Callback? {
        return CustomEmptyStatus()
    }

    override fun initViewObservable() {
    }

    override fun initData() {
    }

    override fun initListener() {
        super.initListener()

        mBinding?.let {

        }
    }

    override fun onBindViewModel(): Class<MineViewModel> = MineViewModel::class.java

}
