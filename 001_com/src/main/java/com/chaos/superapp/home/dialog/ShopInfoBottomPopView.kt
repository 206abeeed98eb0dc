/*
 * Supplies image loading for XPopup through the nested ImageLoader, which uses Glide. loadImage
 * shows images at original size with a placeholder; getImageFile downloads the source to a file
 * and blocks the calling thread until Glide finishes. Any exception there is printed and yields
 * null. A url or uri that is not a String is reported to GlideListener as an empty string.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.utils.GlideListener
import com.chaos.superapp.R
import com.lxj.xpopup.interfaces.XPopupImageLoader

import java.io.File

class ShopInfoBottomPopView {


    class ImageLoader: XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            Glide.with(imageView)
                .load(url)
                .apply(RequestOptions().placeholder(R.mipmap.ic_launcher_round).override(Target.SIZE_ORIGINAL))
                .listener(GlideListener.requestListener(if (url is String) url else ""))
                .into(imageView)
        }

        override fun getImageFile(context: Context, uri: Any): File? {
            return try {
                Glide.with(context)
                    .downloadOnly()
                    .load(uri)
                    .listener(GlideListener.requestListener(if (uri is String) uri else ""))
                    .submit()
                    .get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
