/*
 * Binds a list of image URL strings into picture cells for a comment screen. An item equal to
 * "default" becomes an upload placeholder whose tap only calls uploadClick. Every other item loads
 * its URL through Glide with a corner radius of 5 and reports image taps to childClickls. In
 * COMMENT_SUBMIT mode, picture cells also show a delete button that removes the item and then
 * calls childDelete.
 */
package com.chaos.module_shop.comment.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R

class PictureCommentAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_picture_comment)
    : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    /**
     * These are assigned only through the setters below; a click that arrives before its listener
     * is set throws UninitializedPropertyAccessException.
     */
    lateinit var uploadClick: IUpLoadClickListener
    lateinit var childDelete: IChildDeleteListener
    lateinit var childClickls: IChildClickListener
    var hideClearIv: Boolean = false
    var mType: Type = Type.COMMENT_SUBMIT

    fun setType(type: Type) {
        this.mType = type
    }

    interface IUpLoadClickListener {
        fun onUploadClick()

    }

    interface IChildDeleteListener {
        fun onContentDelete(content: String, position: Int) {

        }
    }

    interface IChildClickListener {
        fun onContentClick(view: ImageView, position: Int) {

        }
    }

    enum class Type {
        COMMENT_SUBMIT, COMMENT_LIST
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val contentIv = helper?.getView<ImageView>(R.id.content_iv)
        val deleteIv = helper?.getView<ImageView>(R.id.delete_tv)
        val coverLayout = helper?.getView<ConstraintLayout>(R.id.cover_layout)
        // Holders are recycled, so each bind first resets visibility: the placeholder layout shows
        // only for "default" and the delete button starts hidden.
        helper?.setVisible(R.id.holder_cl, item == "default")
        helper?.setVisible(R.id.delete_tv, false)
        if (item == "default") {
            contentIv?.visibility = View.GONE
            coverLayout?.visibility = View.GONE
            helper?.itemView?.setOnClickListener {
                uploadClick.onUploadClick()
            }
        } else {
            if (mType == Type.COMMENT_SUBMIT) {
                helper?.setVisible(R.id.delete_tv, true)
            } else {
                helper?.setVisible(R.id.delete_tv, false)
            }
            coverLayout?.visibility = View.GONE
            contentIv?.visibility = View.VISIBLE
            // Clears any upload handler a recycled placeholder holder may still carry, so tapping
            // a picture cell does not start an upload.
            helper?.itemView?.setOnClickListener(null)
            val url = item
            GlideAdvancedHelper.getInstance(mContext, helper?.getView<ImageView>(R.id.content_iv)).setCorner(5)
                    .setUrl(url)
                    .loadImage()
            contentIv?.setOnClickListener {
                helper?.let {
                    childClickls.onContentClick(contentIv, it.layoutPosition)
                }
            }
        }

        deleteIv?.setOnClickListener {
            helper?.let {
                // adapterPosition is negative (NO_POSITION) while the holder is detached or
                // pending removal; such taps are ignored instead of removing a wrong index.
                val index: Int = it.adapterPosition
                if (index < 0) return@let
                remove(index)
                // This runs after remove, passing an empty content string and the index the item
                // had before removal.
                childDelete.onContentDelete("", index)
            }
        }
    }

    fun setOnUploadClick(clicklistener: IUpLoadClickListener) {
        this.uploadClick = clicklistener
    }

    fun setOnContentDelete(deleteListen: IChildDeleteListener) {
        this.childDelete = deleteListen
    }

    fun setChildClickLs(ls: IChildClickListener) {
        this.childClickls = ls
    }

    fun clearDisAble(hide: Boolean) {
        this.hideClearIv = hide
    }
}
