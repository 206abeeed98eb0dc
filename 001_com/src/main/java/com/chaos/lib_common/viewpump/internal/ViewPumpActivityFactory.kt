package com.chaos.lib_common.viewpump.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View

interface ViewPumpActivityFactory {
    /** Hook to inject a [View] creator for each activity. */
    fun onActivityCreateView(
        parent: View?, view: View,
        name: String, context: Context,
        attrs: AttributeSet
    ): View?
}
