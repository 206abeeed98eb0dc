/*
 * Acts as a pass-through page that finishes its host activity the second time it becomes visible,
 * and hides the soft keyboard whenever it stops being visible.
 */
package com.chaos.module_supper.mine.ui

import android.util.Log

import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.RouteFragmentBinding
import com.chaos.module_common_business.view.CustomEmptyStatus
import com.kingja.loadsir.callback.Callback

/**
 * 中转页面
 */
@Route(path = "/sp/route")
class RouteFragment : BaseFragment<RouteFragmentBinding>() {
    override fun onBindLayout() = R.layout.route_fragment

    var mVisibelCount: Int = 0
    override fun getEmptyStatus(): Callback? = CustomEmptyStatus()


    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The count is incremented inside the log message, so removing this log call would stop
        // the count, and the activity would never be finished here.
        Log.d("onSupportInvisible","mVisibelCount-------${++mVisibelCount}")
        if (mVisibelCount ==2){
            activity?.let {
                it.finish()
            }
        }
    }
    override fun initData() {
    }

    override fun initView() {
    }
}
