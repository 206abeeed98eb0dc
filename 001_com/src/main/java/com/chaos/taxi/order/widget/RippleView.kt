/*
 * Inflates the ride_ripple_view layout into this ConstraintLayout and keeps its binding so that
 * callers can cancel the Lottie animation and fill in a text label.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.RideRippleViewBinding

class RippleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: RideRippleViewBinding? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.ride_ripple_view, this, true
        )
    }

    fun start() {
    }

    fun stop() {
        binding?.apply {
            lottieView.cancelAnimation()
        }
    }

    /**
     * Only non-empty text reveals layout_4 and the arrow. Null or empty text leaves their
     * visibility unchanged, because nothing here hides them, but the text is still assigned, so
     * null clears the label.
     */
    fun setContent(content: String?) {
        content?.apply {
            if (isNotEmpty()) {
                binding?.layout_4?.visibilitySet(
                    VISIBLE
                )
                binding?.arrow?.visibilitySet(VISIBLE)
            }
        }
        binding?.layoutTv?.text = content
    }
}
