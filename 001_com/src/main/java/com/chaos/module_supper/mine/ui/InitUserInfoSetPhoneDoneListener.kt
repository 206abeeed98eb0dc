/*
 * Listener that navigates to the /sp/nickname route through RouterUtil once the phone is set.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.RouterUtil

class InitUserInfoSetPhoneDoneListener : BaseFragment.SetPhoneDoneListener {
    override fun onSetPhoneDone() {
        RouterUtil.navigateTo("/sp/nickname")
    }
}
