/*
 * Once the phone number is set, opens the submit fragment's payment method popup.
 */
package com.chaos.module_shop.order.ui

import com.chaos.lib_common.mvvm.view.BaseFragment

class ShowPayWayPhoneDoneListener(private val fragment: OrderSubmitFragment) :
    BaseFragment.SetPhoneDoneListener {
    override fun onSetPhoneDone() {
        fragment.showPayWayPop()
    }
}
