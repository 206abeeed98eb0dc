/*
 * Returns the inflated view unchanged; the factory hands it out when no Toolbar or TextView
 * transformer matches.
 */
package com.chaos.lib_common.philology.transformer

import android.util.AttributeSet
import android.view.View

import com.chaos.lib_common.philology.ViewTransformer

internal object NoneViewTransformer : ViewTransformer {

    override fun reword(view: View, attributeSet: AttributeSet): View {
        return view
    }
}
