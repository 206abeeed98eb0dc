package com.chaos.lib_common.philology

import android.view.View

/** Chooses the [ViewTransformer] for a view. */
interface ViewTransformerFactory {
    fun getViewTransformer(view: View): ViewTransformer
}
