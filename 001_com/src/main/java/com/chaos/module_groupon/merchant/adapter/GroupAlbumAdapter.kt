/*
 * Binds an album list whose first two items carry count text and whose remaining items are image
 * URLs shown two per row. Image cells are half the screen width less 32dp and load through
 * GlideAdvancedHelper. The URL each view last loaded is kept in a view tag. Tapping an image opens
 * an XPopup image viewer over only the URL items, mapping adapter positions to viewer positions by
 * an offset of two. The inner ImageLoader loads full-size images for that viewer and downloads
 * files for it.
 */
package com.chaos.module_groupon.merchant.adapter

import android.content.Context
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView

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
import com.lxj.xpopup.interfaces.XPopupImageLoader

import java.io.File

import net.lucode.hackware.magicindicator.buildins.UIUtil

class GroupAlbumAdapter(layoutResId: Int = R.layout.item_group_album) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // Position 1 sets its count text but stays INVISIBLE, which keeps its space so the two
        // header cells line up in one row.
        when (helper.layoutPosition) {
            0 -> {
                helper.getView<TextView>(R.id.tv_album_count).apply {
                    visibility = View.VISIBLE
                    val format = this.resources.getString(R.string.group_album_count)
                    val format1 = String.format(format, item)
                    text = format1
                }
                helper.setGone(R.id.review_img, false)
            }
            1 -> {
                helper.getView<TextView>(R.id.tv_album_count).apply {
                    visibility = View.INVISIBLE
                    val format = this.resources.getString(R.string.group_album_count)
                    val format1 = String.format(format, item)
                    text = format1
                }
                helper.setGone(R.id.review_img, false)
            }
            else -> {
                helper.getView<ImageView>(R.id.review_img).apply {
                    visibility = View.VISIBLE
                    this.layoutParams.apply {
                        // For example, a 1080px screen at density 3 gives (1080 - 96) / 2 = 492px
                        // per image.
                        width = ((UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(mContext, 32.0)) / 2f).toInt()
                    }
                    // The tag holds the URL this recycled view last loaded; its Glide request is
                    // cleared only when the URL changed, so a stale image is not left in the view
                    // and a rebind to the same URL does not cancel its own load.
                    val old = getTag(R.id.view_tag)
                    if (old != null) {
                        if (old != item) {
                            Glide.with(mContext).clear(this)
                        }
                    }
                    GlideAdvancedHelper.getInstance(mContext, this)
                        .setUrl(item)
                        .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150)
                        .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150)
                        .setCircle(false)
                        .setCorner(8)
                        .loadImage()
                    setTag(R.id.view_tag, item)
                    // Image items start at position 2, so even positions fall in the left column
                    // and odd ones in the right, each showing its side's spacer.
                    if (helper.layoutPosition % 2 == 0) {
                        helper.setVisible(R.id.margin_start_left, true)
                        helper.setGone(R.id.margin_start_right, false)
                    } else {
                        helper.setGone(R.id.margin_start_left, false)
                        helper.setVisible(R.id.margin_start_right, true)
                    }
                    this.clicks().subscribe {
                        // The first two items are the count headers, not images
                        val subList = data.filterIndexed { index, s -> index > 1 }
                        // The viewer only sees URL items, so adapter positions are shifted down by
                        // two; for example, layoutPosition 5 opens viewer index 3, which is
                        // data[5].
                        val position = helper.layoutPosition - 2
                        XPopup.Builder(mContext)
                            .asImageViewer(
                                this,
                                position,
                                subList,
                                { popupView, position ->
                                    // Point the viewer's source view at the image of the matching child
                                    val recyclerView: ViewParent = helper.itemView.parent
                                    val targetView = recyclerView as RecyclerView
                                    // Viewer index goes back to adapter position by adding two;
                                    // the source view updates only if that row is laid out,
                                    // otherwise the viewer keeps its previous source view.
                                    val child = targetView.layoutManager?.findViewByPosition(position + 2)
                                    if (child != null) {
                                        popupView.updateSrcView(child.findViewById<ImageView>(R.id.review_img))
                                    }
                                },
                                ImageLoader()
                            ).show()
                    }
                }
                // Hidden here because a recycled header view may still show count text.
                helper.getView<TextView>(R.id.tv_album_count).apply {
                    visibility = View.GONE
                }
            }
        }
    }

    inner class ImageLoader: XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            // SIZE_ORIGINAL loads the full-resolution image for the zoomable viewer; the listener
            // gets the URL, or an empty string when url is not a String.
            Glide.with(imageView).load(url)
                .listener(
                    GlideListener.requestListener(
                        if (url is String) url else ""
                    )
                )
                .apply(RequestOptions().placeholder(R.mipmap.default_avatar).override(Target.SIZE_ORIGINAL))
                .into(imageView)
        }

        override fun getImageFile(context: Context, uri: Any): File {
            try {
                // submit().get() blocks the calling thread until Glide has downloaded the file;
                // any failure is printed and a File with an empty path is returned instead.
                return Glide.with(context).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return File("")
        }
    }

}
