/*
 * Rewords a TextView's text and hint after inflation. For each one it prefers a non-empty entry
 * from BaseApplication.singleLanguageMap, keyed by the resource entry name of the attribute's
 * string id. Otherwise it sets the string resource id itself.
 */
package com.chaos.lib_common.philology.transformer

import android.annotation.SuppressLint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.philology.ViewTransformer

internal object WmTextViewTransformer : ViewTransformer {
    override fun reword(view: View, attributeSet: AttributeSet): View {
        if (view is TextView) {
            reword(view, attributeSet)
        }

        return view
    }

    @SuppressLint("ResourceType")
    private fun reword(textView: TextView, attributeSet: AttributeSet) {
        // Prefer the entry from the language map, else fall back to the string resource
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
        // Any id other than -1 is resolved to its entry name; an id whose entry is "login_title"
        // would look up map["login_title"].
        if (textId != -1) {
            val rName = textView.context.resources.getResourceEntryName(textId)
            if (BaseApplication.singleLanguageMap?.isNotEmpty() == true) {
                val s = BaseApplication.singleLanguageMap!![rName]
                // An empty or absent map value falls back to the resource id, so a blank
                // translation never blanks the view.
                if (s?.isNotEmpty() == true) {
                    textView.setText(s)
                } else {
                    textView.setText(textId)
                }
            } else {
                textView.setText(textId)
            }
        }

        // The hint follows the same map-first, resource-fallback steps as the text.
        if (hintId != -1) {
            val rName = textView.context.resources.getResourceEntryName(hintId)

            if (BaseApplication.singleLanguageMap?.isNotEmpty() == true) {
                val s = BaseApplication.singleLanguageMap!![rName]
                if (s?.isNotEmpty() == true) {
                    textView.setHint(s)
                } else {
                    textView.setHint(hintId)
                }
            } else {
                textView.setHint(hintId)
            }
        }
    }

}
