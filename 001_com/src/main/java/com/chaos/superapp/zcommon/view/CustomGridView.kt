/*
 * GridView that can shrink its own height to its tallest visible child, suited to a single row.
 * adapterHeight requires an Activity context, because the cast happens before the try block. It
 * posts work to the decor view so it runs after pending layout, when children have measured
 * heights.
 */
package com.chaos.superapp.zcommon.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class CustomGridView(context: Context, attrs: AttributeSet) : GridView(context, attrs) {

    /**
     * 控制GridView的高度
     */
    fun adapterHeight() {
        (context as Activity).window.decorView.post {
            try {
                var i = 0
                var maxHeight = 0
                val count = childCount - 1
                if (count >= 0) {
                    // The do-while visits indices 0 through count inclusive. For example, 3
                    // children give count 2 and visit 0, 1 and 2.
                    do {
                        val view = getChildAt(i)
                        if (view.measuredHeight > maxHeight) {
                            maxHeight = view.measuredHeight
                        }
                    } while (i++ != count)
                }

                // Height is left unchanged when there are no children or all measure 0. Any
                // exception is only printed.
                if (maxHeight > 0) {
                    val params = layoutParams
                    params.height = maxHeight
                    layoutParams = params
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
