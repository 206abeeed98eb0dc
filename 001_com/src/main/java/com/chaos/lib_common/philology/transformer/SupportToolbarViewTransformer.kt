/*
 * Re-applies title and subtitle on AndroidX Toolbar views from the string resource ids named in
 * their layout attributes, setting them again by id after inflation. The public reword only
 * narrows the view type and returns the view either way. The private overload reads four attribute
 * ids, a platform and an AppCompat one for each string, before choosing.
 */
package com.chaos.lib_common.philology.transformer

import android.util.AttributeSet
import android.view.View

import androidx.appcompat.R
import androidx.appcompat.widget.Toolbar

import com.chaos.lib_common.philology.ViewTransformer

internal object SupportToolbarViewTransformer : ViewTransformer {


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

        // The platform id wins when positive, and the AppCompat id is used otherwise; if neither
        // is positive, the title set at inflation stays.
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
