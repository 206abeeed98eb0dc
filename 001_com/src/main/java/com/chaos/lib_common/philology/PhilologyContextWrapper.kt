/*
 * Context wrapper that serves Philology resources: the base resources are wrapped once, on first
 * use, in the vector-tint variant when AppCompat needs it, otherwise in PhilologyResources.
 */
package com.chaos.lib_common.philology

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

import androidx.appcompat.widget.VectorEnabledTintResources

class PhilologyContextWrapper(base: Context) : ContextWrapper(base) {
    private val res: Resources by lazy {
        super.getResources().let {
            if (VectorEnabledTintResources.shouldBeUsed()) PhilologyVectorEnabledTintResources(
                this@PhilologyContextWrapper, it
            ) else PhilologyResources(it)
        }
    }

    override fun getResources(): Resources = res
}
