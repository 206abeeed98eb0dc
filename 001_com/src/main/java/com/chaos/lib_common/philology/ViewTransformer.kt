package com.chaos.lib_common.philology

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes

/** Sets the texts of an inflated view again from its string resources, so Philology's wording applies. */
interface ViewTransformer {
    fun reword(view: View, attrs: AttributeSet): View

    /** The string resource id [attribute] names in [attrs], -1 when it names none. */
    fun getStringResourceId(context: Context, attrs: AttributeSet, @AttrRes attribute: Int): Int {
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(attribute))
        return try {
            typedArray.getResourceId(0, -1)
        } finally {
            typedArray.recycle()
        }
    }
}
