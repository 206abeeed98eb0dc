/*
 * Links the order page's bottom sheet to its map area. Sliding fades the background view by the
 * sheet offset, and each state change calls the fragment's viewShow with arguments chosen from the
 * show flag. When show is false, a drag hides the map and sets the sheet back to expanded.
 */
package com.chaos.superapp.order.fragment

import android.view.View
import androidx.core.view.isVisible
import com.chaos.superapp.databinding.OrderDetailFragmentBinding
import com.fenmemex.map.BaseMapView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShowMapSheetCallback(
    private val fragment: OrderDetailFragment,
    private val show: Boolean
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.mBinding?.viewBg?.apply {
            // Only offsets up to 1 reach the alpha; for example, an offset of 0.4 gives an alpha
            // of 0.4.
            if (slideOffset > 1) return
            // mapView隐藏且偏移为0时 不改变背景透明度
            val mapView: BaseMapView? = fragment.mBinding?.mapView
            // With the map gone, offset 0 leaves the current alpha unchanged instead of setting it
            // to zero.
            if (mapView != null && mapView.visibility == View.GONE && slideOffset == 0.0F) return
            alpha = slideOffset
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                if (show) {
                    fragment.viewShow(show)
                } else {
                    fragment.mBinding?.mapView?.isVisible = false
                    // Setting EXPANDED during the drag returns the sheet to full height.
                    fragment.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.viewShow()
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.viewShow(show, true)
            }
            else -> {
                // Settling and any other state call viewShow(show) when show is true, or the
                // no-argument form otherwise.
                if (show) {
                    fragment.viewShow(show)
                } else {
                    fragment.viewShow()
                }
            }
        }
    }
}
