/*
 * A callback with a single click handler that takes no arguments.
 */
package com.chaos.module_shop.common.view

interface IAssistRecordingClickListener {
    fun onClick()
}
