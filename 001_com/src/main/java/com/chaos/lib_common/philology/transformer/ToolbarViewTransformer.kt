/*
 * Mirrors the AndroidX toolbar transformer for the framework android.widget.Toolbar. It reads
 * title and subtitle resource ids under both the platform and AppCompat attribute names and sets
 * them back on the view by id. Views of any other type are returned unchanged.
 */
package com.chaos.lib_common.philology.transformer

import android.util.AttributeSet
import android.view.View
import android.widget.Toolbar

import androidx.appcompat.R

import com.chaos.lib_common.philology.ViewTransformer

/**
 * 此替换过程主要替换系统自带的ToolBar
 */
internal object ToolbarViewTransformer : ViewTransformer {


    override fun reword(view: View, attributeSet: AttributeSet): View {
        if (view is Toolbar) {
            reword(view, attributeSet)
        }

        return view
    }

    private fun reword(toolbar: Toolbar, attributeSet: AttributeSet) {
        val titleId = getStringResourceId(
            toolbar.context,
            attributeSet,
            android.R.attr.title
        )
        // The AppCompat attribute is read as well, so a title given under either namespace in the
        // layout can be reworded.
        val titleIdSupport = getStringResourceId(
            toolbar.context,
            attributeSet,
            R.attr.title
        )
        val subtitleId =
            getStringResourceId(
                toolbar.context,
                attributeSet,
                android.R.attr.subtitle
            )
        val subtitleIdSupport = getStringResourceId(
            toolbar.context,
            attributeSet,
            R.attr.subtitle
        )

        // For each of title and subtitle, the platform id is tried first, and the AppCompat id
        // only when the first is not positive.
        if (titleId > 0) {
            toolbar.setTitle(titleId)
        } else if (titleIdSupport > 0) {
            toolbar.setTitle(titleIdSupport)
        }

        if (subtitleId > 0) {
            toolbar.setSubtitle(subtitleId)
        } else if (subtitleIdSupport > 0) {
            toolbar.setSubtitle(subtitleIdSupport)
        }
    }
}
