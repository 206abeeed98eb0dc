/*
 * Binds a list of strings as picture tiles. The literal "default" becomes the upload placeholder,
 * "sample1" and "sample2" become covered sample tiles, and any other string is loaded as an image
 * URL. Taps are passed out through three lateinit listeners, which must be set before the matching
 * tile is tapped. In APPLY_REFUND mode, real pictures get a delete icon that removes the item
 * before the delete listener is called.
 */
package com.chaos.module_shop.main.model

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R

class PictureRefundAdapter(layoutId: Int = R.layout.item_picture_refund) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    /**
     * Called without a check, so an unset listener throws on the first placeholder or sample tap.
     */
    lateinit var uploadClick: IUpLoadClickListener
    lateinit var childDelete: IChildDeleteListener
    lateinit var childClickls: IChildClickListener
    /**
     * Read on every bind, so a change only affects tiles bound afterwards.
     */
    var mType = Type.APPLY_REFUND
    var hideClearIv: Boolean = false

    fun setType(type: Type) {
        this.mType = type
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val contentIv = helper?.getView<ImageView>(R.id.content_iv)
        val closeTv = helper?.getView<ImageView>(R.id.delete_tv)
        val coverLayout = helper?.getView<ConstraintLayout>(R.id.cover_layout)
        // The holder layout shows only for the placeholder. The delete icon and the content click
        // are reset first, so a recycled view keeps neither from its previous item.
        helper?.setVisible(R.id.holder_cl, item == "default")
        helper?.setVisible(R.id.delete_tv, false)
        contentIv?.setOnClickListener(null)
        contentIv?.isClickable = false
        when (item) {
            "default" -> {
                contentIv?.visibility = View.GONE
                coverLayout?.visibility = View.GONE
                // The whole placeholder tile starts an upload.
                helper?.itemView?.setOnClickListener {
                    uploadClick.onUploadClick()
                }
            }
            "sample1" -> {
                GlideAdvancedHelper.getInstance(mContext, contentIv)
                    .setCorner(5)
                    .loadImage()
                contentIv?.visibility = View.VISIBLE
                coverLayout?.visibility = View.VISIBLE
                helper?.itemView?.setOnClickListener {
                    uploadClick.onUploadClick()
                }
            }
            "sample2" -> {
                GlideAdvancedHelper.getInstance(mContext, contentIv)
                    .setCorner(5)
                    .loadImage()
                contentIv?.visibility = View.VISIBLE
                coverLayout?.visibility = View.VISIBLE
                helper?.itemView?.setOnClickListener {
                    uploadClick.onUploadClick()
                }
            }
            else -> {
                // Only refund applications allow deleting a picture; refund records show pictures
                // read-only.
                if (mType == Type.APPLY_REFUND) {
                    helper?.setVisible(R.id.delete_tv, true)
                } else {
                    helper?.setVisible(R.id.delete_tv, false)
                }
                coverLayout?.visibility = View.GONE
                contentIv?.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(mContext, contentIv).setCorner(5)
                    .setUrl(item)
                    .loadImage()
                contentIv?.setOnClickListener {
                    // layoutPosition is passed on, so tapping the third tile reports 2.
                    val mPos = helper?.layoutPosition
                    mPos?.let { childClickls.onContentClick(contentIv, it) }
                }
            }
        }
        // Attached for every item, although the icon is visible only on real pictures in
        // APPLY_REFUND.
        closeTv?.setOnClickListener {
            // Read at tap time, so earlier removals are accounted for. remove runs before the
            // callback, so the listener sees the list without this picture and gets an empty
            // content string.
            val mPos = helper?.adapterPosition
            mPos?.let {
                remove(it)
                childDelete.onContentDelete("", it) }
        }
    }

    fun setOnUploadClick(clicklistener: IUpLoadClickListener) {
        uploadClick = clicklistener
    }

    fun setOnContentDelete(deleteListen: IChildDeleteListener) {
        childDelete = deleteListen
    }

    fun setChildClickLs(ls: IChildClickListener) {
        childClickls = ls
    }

    fun clearDisAble(hide: Boolean) {
        hideClearIv = hide
    }

    interface IUpLoadClickListener {
        fun onUploadClick()
    }

    interface IChildDeleteListener {
        /**
         * The empty default body lets implementers skip the callback.
         */
        fun onContentDelete(content: String, position: Int) {}
    }

    interface IChildClickListener {
        /**
         * The empty default lets listeners ignore content taps.
         */
        fun onContentClick(view: ImageView, position: Int) {}
    }

    enum class Type{
        APPLY_REFUND,//申请
        REFUND_RECORD//记录
    }
}
