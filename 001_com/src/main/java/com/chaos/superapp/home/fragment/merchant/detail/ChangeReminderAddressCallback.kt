/*
 * Passes an address-check result to preparedToSubmit, together with a new ArrayList copied from
 * the saved order list.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.home.model.SaveOrderBean
import java.util.ArrayList

class ChangeReminderAddressCallback(
    private val fragment: CartSubmitFragmentApollo,
    private val list: ArrayList<SaveOrderBean>
) : CartSubmitFragmentApollo.ICheckAddress {
    override fun check(b: Boolean) {
        fragment.preparedToSubmit(b, ArrayList<SaveOrderBean?>(list))
    }
}
