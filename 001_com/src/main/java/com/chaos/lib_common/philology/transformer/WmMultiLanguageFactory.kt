/*
 * Picks which transformer rewrites an inflated view. The framework Toolbar check runs first, then
 * the AndroidX Toolbar and TextView checks, and the pass-through transformer is used when nothing
 * matches, so a transformer is always returned. A top-level getter exposes the object under a
 * Java-friendly name.
 */
package com.chaos.lib_common.philology.transformer

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.chaos.lib_common.philology.ViewTransformer
import com.chaos.lib_common.philology.ViewTransformerFactory

internal val WmViewTransformerFactory = object : ViewTransformerFactory {
    override fun getViewTransformer(view: View): ViewTransformer {
        return getNewApiViewTransformer(view) ?: getSupportedViewTransformer(view) ?: NoneViewTransformer
    }

    // AndroidX Toolbar and TextView fallbacks
    private fun getSupportedViewTransformer(view: View): ViewTransformer? {
        // TextView subclasses such as Button and EditText also match the TextView branch and get
        // the language-map transformer.
        return when (view) {
            is Toolbar -> SupportToolbarViewTransformer
            is TextView -> WmTextViewTransformer
            else -> null
        }
    }

    private fun getNewApiViewTransformer(view: View): ViewTransformer? {
        // 这里View.target 为android.widget.Toolbar
        return when (view) {
            is android.widget.Toolbar -> ToolbarViewTransformer
            else -> null
        }
    }
}

/** The transformer factory Philology is set up with in BaseApplication. */
@JvmName("wmViewTransformerFactory")
fun getWmViewTransformerFactory(): ViewTransformerFactory = WmViewTransformerFactory
