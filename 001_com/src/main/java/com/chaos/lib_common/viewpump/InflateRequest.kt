package com.chaos.lib_common.viewpump

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** What an inflater was asked to create: the tag name, where, with which attributes. */
class InflateRequest(
    private val name: String,
    private val context: Context,
    private val attrs: AttributeSet?,
    private val parent: View?,
    private val fallbackViewCreator: FallbackViewCreator
) {
    fun name(): String = name
    fun context(): Context = context
    fun attrs(): AttributeSet? = attrs
    fun parent(): View? = parent
    fun fallbackViewCreator(): FallbackViewCreator = fallbackViewCreator

}
