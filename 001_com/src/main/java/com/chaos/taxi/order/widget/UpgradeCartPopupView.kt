/*
 * Shows a center popup whose background image is loaded from the given URL through the Glide
 * helper. The cancel icon only dismisses it.
 */
package com.chaos.taxi.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.taxi.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class UpgradeCartPopupView(
    context: Context,
    private val url: String?
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.layout_upgrade_car

    override fun onCreate() {
        super.onCreate()
        val ivBackground = findViewById<ImageView>(R.id.ivBackground)
        // Uses the image view's own context for the load, and passes the URL on as given, even
        // when it is null.
        GlideAdvancedHelper.getInstance(ivBackground.context, ivBackground)
            .setUrl(url).loadImage()
        findViewById<ImageView>(R.id.cancel).setOnClickListener { dismiss() }
    }

    interface OnClickListener {
        fun onConfirm()
    }

}
