/*
 * Fetches Philology's transformer for the view and returns whatever its reword produces.
 */
@file:JvmName("PhilologyInterceptorKt")

package com.chaos.lib_common.philology

import android.util.AttributeSet
import android.view.View

internal fun reword(view: View, attrs: AttributeSet): View =
    Philology.getViewTransformer(view = view).reword(view = view, attrs = attrs)
