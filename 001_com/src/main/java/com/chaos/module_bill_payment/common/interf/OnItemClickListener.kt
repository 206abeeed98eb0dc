/*
 * Callback for a tapped list item, passing its view, position and payload.
 */
package com.chaos.module_bill_payment.common.interf

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View?, position: Int, `object`: Any?)
}
