/*
 * Listener run once the phone number has been set. It submits the order list held in the shared
 * Ref, which is read at call time, and falls back to an empty list when that reference is still
 * null.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.superapp.home.model.SaveOrderBean

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class SubmitOrderAfterPhoneDone internal constructor(
    private val apollo: CartSubmitFragmentApollo,
    private val list: Ref.ObjectRef<ArrayList<SaveOrderBean>?>,
) : BaseFragment.SetPhoneDoneListener {
    override fun onSetPhoneDone() {
        apollo.submitOrderClick(list.element ?: arrayListOf())
    }
}
