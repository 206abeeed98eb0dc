/*
 * Shows a list of image URL strings as rounded thumbnails and opens a full-screen viewer when one
 * is tapped. Each item is bound into the igv_photo view through GlideAdvancedHelper, and its click
 * handler builds an XPopup image viewer for that single URL. The nested ImageLoader is what the
 * viewer calls back into, both to draw the enlarged image and to fetch the image as a file.
 */
package com.chaos.module_common_business.adapter

import android.content.Context
import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlideListener
import com.chaos.module_common_business.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.File

@NBSInstrumented
class FeedbackDetailAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.feedback_detail_photo_item) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    /**
     * Both the holder and its igv_photo view are null-checked, so a missing view skips binding and
     * click setup for that item.
     */
    override fun convert(helper: BaseViewHolder?, imageUrl: String?) {
        helper?.run {
            getView<ImageView>(R.id.igv_photo)?.run {
                GlideAdvancedHelper.getInstance(mContext, this)
                    .setError(R.drawable.shadow_holder_place_345_100)
                    .setPlaceholder(R.drawable.shadow_holder_place_345_100)
                    .setUrl(imageUrl).setCorner(5).loadImage()
                // The listener captures this item's imageUrl, so each thumbnail opens the viewer
                // on its own image.
                setOnClickListener {
                    XPopup.Builder(it.context)
                        .asImageViewer(
                            this,
                            imageUrl,
                            false,
                            R.drawable.shadow_holder_place_345_100,
                            -1,
                            10,
                            false,
                            ImageLoader()
                        ).show()
                }
            }
        }
    }

    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            // Target.SIZE_ORIGINAL makes Glide load the image at full resolution rather than
            // fitting it to the view size; a non-String url reaches the listener as null.
            Glide.with(imageView).load(url).apply(
                RequestOptions().placeholder(R.drawable.shadow_holder_place_345_100)
                    .override(Target.SIZE_ORIGINAL)
            ).listener(GlideListener.requestListener(url as? String)).into(imageView)
        }

        /**
         * submit().get() blocks the calling thread until the download finishes, and any exception
         * is printed and turned into a null result.
         */
        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                return Glide.with(context).downloadOnly().load(uri)
                    .listener(GlideListener.requestListener(uri as? String)).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }
    }
}
