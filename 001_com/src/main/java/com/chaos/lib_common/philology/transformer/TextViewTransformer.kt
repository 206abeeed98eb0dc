/*
 * Re-sets text and hint on any TextView, subclasses included, from the string resource ids found
 * in its layout attributes; views of other types pass through untouched.
 */
package com.chaos.lib_common.philology.transformer

import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.chaos.lib_common.philology.ViewTransformer

internal object TextViewTransformer : ViewTransformer {
    override fun reword(view: View, attributeSet: AttributeSet): View {
        if (view is TextView) {
            reword(view, attributeSet)
        }

        return view
    }

    private fun reword(textView: TextView, attributeSet: AttributeSet) {
        val textId = getStringResourceId(
            textView.context,
            attributeSet,
            android.R.attr.text
        )

        val hintId = getStringResourceId(
            textView.context,
            attributeSet,
            android.R.attr.hint
        )

        // Only positive ids are applied, so for a zero or negative result the value set at
        // inflation stays.
        if (textId > 0) {
            textView.setText(textId)
        }

        if (hintId > 0) {
            textView.setHint(hintId)
        }
    }
}
