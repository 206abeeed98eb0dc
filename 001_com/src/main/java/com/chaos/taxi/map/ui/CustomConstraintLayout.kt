package com.chaos.taxi.map.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

/**
 * Root of the map page. Pinch zoom is handled here instead of by the map, so the camera zooms
 * about the map centre and the centre marker keeps its place; [scaling] is true while a pinch runs.
 */
class CustomConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var scaling = false
        private set

    private var googleMap: GoogleMap? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            scaling = true
            return googleMap != null
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val map = googleMap ?: return false
            // log2 of the span ratio is the zoom step that keeps the pinch proportional
            val zoomBy = (Math.log(detector.scaleFactor.toDouble()) / Math.log(2.0)).toFloat()
            map.moveCamera(CameraUpdateFactory.zoomBy(zoomBy))
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            scaling = false
        }
    })

    fun setGoogleMap(map: GoogleMap) {
        googleMap = map
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (googleMap != null) {
            scaleDetector.onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }
}
