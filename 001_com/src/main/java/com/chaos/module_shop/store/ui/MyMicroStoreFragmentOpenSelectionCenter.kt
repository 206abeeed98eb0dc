/*
 * Navigates to the "/shop/selection_center" route through RouterUtil when invoked, so it can be
 * passed wherever a (Unit) -> Unit callback is expected.
 */
package com.chaos.module_shop.store.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil

internal object MyMicroStoreFragmentOpenSelectionCenter : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        RouterUtil.navigateTo(ARouter.getInstance().build("/shop/selection_center"), 0)
    }
}
