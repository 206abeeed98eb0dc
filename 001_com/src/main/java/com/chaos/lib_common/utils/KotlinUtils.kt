package com.chaos.lib_common.utils

import android.content.Context
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.chaos.lib_common.mvvm.view.BaseActivity

/**
 * Shortcuts to the app's shared objects for code that has no context of its own.
 */
object KotlinUtils {

    /** The application context. */
    @JvmStatic
    fun getContext(): Context = Utils.getApp()

    /** The latest common-module activity ([BaseActivity.mInstance]) that is still alive. */
    @JvmStatic
    fun getCommonModuleActivity(): BaseActivity? = BaseActivity.mInstance

    /**
     * The fragment on top of the latest common-module activity (the page the user sees, which the
     * tracking calls report), or null when there is none.
     */
    @JvmStatic
    fun getCommonModuleBaseActivity(): Fragment? =
        BaseActivity.mInstance?.getTopFragment() as? Fragment
}
