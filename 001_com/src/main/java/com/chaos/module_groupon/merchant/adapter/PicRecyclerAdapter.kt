/*
 * Shows each review picture URL as a small rounded thumbnail, and a tap opens a full-screen XPopup
 * viewer over the whole list, starting at the tapped item. The inner ImageLoader supplies the
 * viewer's images through Glide. The source-view listener ties the viewer's animation to whichever
 * thumbnail matches the page on screen.
 */
package com.chaos.module_groupon.merchant.adapter

import android.content.Context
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
import java.io.File

class PicRecyclerAdapter(layoutResId: Int = R.layout.item_group_review_pic_list)
    : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    /**
     * Runs for each bound row, where item is the URL string. The image gets a 5-unit corner
     * radius, and the default avatar serves as both placeholder and error image.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.review_img))
                .setUrl(item)
                .setPlaceholder(R.mipmap.default_avatar)
                .setError(R.mipmap.default_avatar)
                .setCircle(false)
                .setCorner(5)
                .loadImage()

        val clickView = helper.getView<ImageView>(R.id.review_img)
        // The viewer receives the adapter's full data list and adapterPosition, so tapping the
        // third thumbnail opens it at index 2.
        clickView.clicks().subscribe {
            XPopup.Builder(mContext)
                .asImageViewer(clickView, helper.adapterPosition, data as List<Any>
                    , OnSrcViewUpdateListener { popupView, position ->
                        helper.itemView.parent.run {
                            // The cast relies on itemView's parent being the RecyclerView that
                            // shows this adapter, whose layout manager maps a viewer position back
                            // to a row.
                            this as RecyclerView
                            // The view is looked up by adapter position, so this null check skips
                            // items that are not laid out at the moment.
                            val itemView = layoutManager?.findViewByPosition(position)
                            if (itemView != null) {
                                popupView.updateSrcView(itemView.findViewById<ImageView>(R.id.review_img))
                            }
                        }
                    }, ImageLoader())
                .show()
        }
    }

    /**
     * Inner class, so each loader instance belongs to an adapter instance.
     */
    inner class ImageLoader : com.lxj.xpopup.interfaces.XPopupImageLoader {
        /**
         * Blocks the calling thread until Glide finishes the download, because of submit().get().
         * Any exception is printed, and a File with an empty path is returned instead of being
         * thrown.
         */
        override fun getImageFile(context: Context, uri: Any): File {
            try {
                return Glide.with(context)
                    .downloadOnly()
                    .load(uri)
                    .listener(GlideListener.requestListener(if (uri is String) uri else ""))
                    .submit()
                    .get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return File("")
        }

        /**
         * Target.SIZE_ORIGINAL makes Glide decode at the image's own pixel size instead of the
         * view's bounds.
         */
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            Glide.with(imageView)
                .load(url)
                .apply(RequestOptions()
                    .placeholder(R.mipmap.default_avatar)
                    .override(Target.SIZE_ORIGINAL))
                .listener(GlideListener.requestListener(if (url is String) url else ""))
                .into(imageView)
        }
    }
}
