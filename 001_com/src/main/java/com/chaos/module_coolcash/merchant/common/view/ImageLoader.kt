/*
 * Loads images for XPopup's image viewer with Glide: loadImage draws the given model into the view
 * at its original size with a placeholder, and getImageFile downloads the same source and returns
 * the downloaded file.
 */
package com.chaos.module_coolcash.merchant.common.view

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.utils.GlideListener
import com.chaos.module_common_business.R
import com.lxj.xpopup.interfaces.XPopupImageLoader

import java.io.File

class ImageLoader : XPopupImageLoader {

    override fun loadImage(position: Int, url: Any, imageView: ImageView) {
        // The as? String cast passes null to GlideListener whenever the model is not a String,
        // such as a File or Uri.
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions()
                    .placeholder(R.drawable.shadow_holder_place_45_45)
                    .override(Target.SIZE_ORIGINAL)
            )
            .listener(GlideListener.requestListener(url as? String))
            .into(imageView)
    }

    override fun getImageFile(
        context: Context,
        uri: Any
    ): File? {
        var file: File?
        try {
            // submit().get() blocks the calling thread until the download ends; any exception is
            // caught below and turned into a null result.
            file = Glide.with(context).downloadOnly()
                .load(uri)
                .listener(GlideListener.requestListener(uri as? String))
                .submit().get()
        } catch (e: Exception) {
            file = null
            e.printStackTrace()
        }
        return file
    }

}
