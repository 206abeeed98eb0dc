/*
 * Binds a list of image URL strings to thumbnail views, loading each through GlideAdvancedHelper
 * with a placeholder, an error image and a 4-unit corner. A tag on each ImageView records the URL
 * last bound to it, so a recycled view can cancel a load for a different image. Tapping a
 * thumbnail opens an XPopup image viewer over the whole data list, starting at the tapped
 * position. The inner ImageLoader supplies that viewer's full-size image loads and file downloads.
 */
package com.chaos.module_groupon.merchant.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlideListener
import com.chaos.module_groupon.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

class GroupMerchantAlbumAdapter(layoutResId: Int = R.layout.item_group_merchant_album) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: String) {
        var reviewImg = helper.getView<ImageView>(R.id.review_img)

        reviewImg.visibility = View.VISIBLE
        // The tag holds the URL bound on this view's previous use and is null the first time the
        // view is bound.
        val tag = reviewImg.getTag(R.id.view_tag)

        // A recycled view still showing another image gets its pending load cleared
        if (tag != null && tag != item) {
            Glide.with(mContext).clear(reviewImg as View)
        }
        GlideAdvancedHelper.getInstance(mContext, reviewImg)
                .setUrl(item)
                .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150)
                .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150)
                .setCircle(false)
                .setCorner(4)
                .loadImage()

        // The tag is set after the load starts, so the next bind of this recycled view compares
        // against this URL.
        reviewImg.setTag(R.id.view_tag, item)
        reviewImg.clicks().subscribe {
            // The position is read at tap time, so it reflects the item's current place even after
            // the list has shifted.
            var layoutPosition = helper.layoutPosition
            XPopup.Builder(mContext)
                    .asImageViewer(reviewImg, layoutPosition, data as List<Any>, OnSrcViewUpdateListener { popupView, position ->
                        // Point the viewer back at the thumbnail of the currently shown image
                        var view = helper.itemView.parent as RecyclerView
                        // An image whose thumbnail is scrolled off yields null and the viewer keeps
                        // its previous source view.
                        val childAt = view.layoutManager?.findViewByPosition(position) as? ViewGroup
                        if (childAt != null) {
                            // This assumes the item layout's first child is the ImageView; any
                            // other view type makes the cast throw.
                            popupView.updateSrcView(childAt.getChildAt(0) as ImageView)
                        }
                    }, ImageLoader())
                    .show()
        }
    }

    inner class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            // Target.SIZE_ORIGINAL loads the image at full resolution instead of the view's size.
            // A url that is not a String gives the listener an empty string.
            Glide.with(imageView as View).load(url).apply(
                    RequestOptions()
                            .placeholder(R.mipmap.default_avatar)
                            .override(Target.SIZE_ORIGINAL)
            ).listener(GlideListener.requestListener((url as? String) ?: "")).into(imageView)
        }

        override fun getImageFile(context: Context, uri: Any): File {

            try {
                // The get() call blocks the calling thread until the download finishes. Any
                // exception is printed, and the fallback File below is returned.
                return Glide.with(context).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return File("")
        }
    }
}
