/*
 * An image viewer popup that uses its own layout and replaces the inherited onCreate with an empty
 * body.
 */
package com.chaos.superapp.home.dialog

import android.content.Context

import com.chaos.superapp.R
import com.lxj.xpopup.core.ImageViewerPopupView

class CustomImageViewer(context: Context) : ImageViewerPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_custom_image_viewer
    }

    // Skips the default image viewer setup
    override fun onCreate() {
    }
}
