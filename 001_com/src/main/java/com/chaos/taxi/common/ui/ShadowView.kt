package com.chaos.taxi.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A raised card that holds other views (layouts put children in it): the shadow is the view's elevation.
 */
class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        if (elevation == 0f) {
            elevation = 4f * resources.displayMetrics.density
        }
    }
}
