/*
 * Callback with a single onClick method that takes no arguments.
 */
package com.chaos.module_common_business.view

interface InviteSupportClickListener {
    fun onClick()
}
