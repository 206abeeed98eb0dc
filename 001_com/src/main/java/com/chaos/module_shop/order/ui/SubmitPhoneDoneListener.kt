/*
 * Once the phone number is set, runs the submit fragment's submit click handling.
 */
package com.chaos.module_shop.order.ui

import com.chaos.lib_common.mvvm.view.BaseFragment

class SubmitPhoneDoneListener(private val fragment: OrderSubmitFragment) :
    BaseFragment.SetPhoneDoneListener {
    override fun onSetPhoneDone() {
        fragment.submitClick()
    }
}
