/*
 * Callback that receives a phone number as a string for a call action.
 */
package com.chaos.module_common_business.view

interface IPhoneClickListener {
    fun onPhoneCall(phone: String)
}
