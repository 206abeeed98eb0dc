/*
 * Glide listener for the fragment's top picture that records success or failure in
 * mTopPictureLoadFailed and adjusts the header to match.
 */
package com.chaos.superapp.home.fragment.activity

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.utils.GlideListener

class ActivityFragmentTopPictureListener(private val url: String, val fragment: ActivityFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Reports the error together with the url, marks the failure, then collapses barLayout.
        GlideListener.getInstance().handleException(e, url)
        fragment.mTopPictureLoadFailed = true
        fragment.mBinding?.barLayout?.setExpanded(false)
        // Returning false lets Glide continue its normal failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        fragment.mTopPictureLoadFailed = false
        fragment.mBinding?.igvBg?.visibility = View.VISIBLE
        // Returning false lets Glide still place the drawable on the target.
        return false
    }
}
