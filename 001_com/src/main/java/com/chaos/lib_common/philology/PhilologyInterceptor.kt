/*
 * Inflation interceptor that lets the chain inflate first, then passes the resulting view and its
 * attributes to Philology rewording and returns a rebuilt result carrying the reworded view.
 */
package com.chaos.lib_common.philology

import android.util.AttributeSet
import android.view.View

import com.chaos.lib_common.viewpump.InflateResult
import com.chaos.lib_common.viewpump.Interceptor

object PhilologyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        return chain.request().let { request ->
            chain.proceed(request).run {
                this.toBuilder().view(rewordView(this.view(), this.attrs())).build()
            }
        }
    }

    private fun rewordView(view: View?, attributeSet: AttributeSet?): View? {
        // When the view or the attribute set is null, the view comes back unchanged; only a
        // complete pair is reworded.
        return if (view == null || attributeSet == null)
            view else reword(view, attributeSet)
    }
}
