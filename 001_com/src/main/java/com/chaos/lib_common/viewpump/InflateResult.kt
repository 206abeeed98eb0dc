package com.chaos.lib_common.viewpump

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The view an inflation step made (null when none was made), with the request's name, context and attributes. */
class InflateResult(
    private val view: View?,
    private val name: String,
    private val context: Context,
    private val attrs: AttributeSet?
) {
    fun view(): View? = view
    fun name(): String = name
    fun context(): Context = context
    fun attrs(): AttributeSet? = attrs

    fun toBuilder(): Builder = Builder(this)

    class Builder internal constructor(result: InflateResult) {
        private var view = result.view
        private val name = result.name
        private val context = result.context
        private val attrs = result.attrs

        fun view(view: View?) = apply { this.view = view }
        fun build(): InflateResult = InflateResult(view, name, context, attrs)
    }
}
