/*
 * A callback that hands a phone string to the implementer for calling.
 */
package com.chaos.module_shop.common.view

interface IPhoneClickListener {
    fun onPhoneCall(phone: String)
}
