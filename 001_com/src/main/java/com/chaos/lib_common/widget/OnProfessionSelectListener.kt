/*
 * A single-method callback that receives the chosen option's code as a string.
 */
package com.chaos.lib_common.widget

/**
 * @ClassName: com.chaos.lib_common.widget.OnProfessionSelectListener
 */
interface OnProfessionSelectListener {
    fun onSelect(text: String)
}
