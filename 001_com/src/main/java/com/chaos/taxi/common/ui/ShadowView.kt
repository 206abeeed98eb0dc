package com.chaos.taxi.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text button drawn on a raised card: the shadow is the view's elevation.
 */
class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (elevation == 0f) {
            elevation = 4f * resources.displayMetrics.density
        }
    }
}
