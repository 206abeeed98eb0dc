/*
 * Both text getters route through philologyText, so the repository text for the configuration's
 * first locale wins and the base resources' own text is the fallback; getString only converts that
 * text to a String.
 */
package com.chaos.lib_common.philology

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.VectorEnabledTintResources

/** AppCompat's vector-tint Resources whose texts come from Philology's repository. */
@SuppressLint("RestrictedApi")
internal class PhilologyVectorEnabledTintResources(context: Context, private val baseResources: Resources) :
    VectorEnabledTintResources(context, baseResources) {

    override fun getText(id: Int): CharSequence = philologyText(baseResources, id)

    override fun getString(id: Int): String = getText(id).toString()
}
