package com.chaos.lib_common.viewpump

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Creates the view when no interceptor did: the inflater's own creation. */
interface FallbackViewCreator {
    fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View?
}
