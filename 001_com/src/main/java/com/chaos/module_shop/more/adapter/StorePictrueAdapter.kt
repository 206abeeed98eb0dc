/*
 * Shows a list of picture URLs in which the literal string "default" stands for an add-picture
 * slot. That slot shows a local icon and calls IUpLoadClickListener on tap. Every other item loads
 * its URL with rounded corners and reports taps to IChildClickListener with the row position.
 * Tapping delete_tv notifies IChildDeleteListener and then removes the item from the adapter. The
 * hideClearIv flag decides whether picture rows show their delete icon, and true shows it.
 */
package com.chaos.module_shop.more.adapter

import android.view.View
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R

class StorePictrueAdapter(layoutId: Int = R.layout.item_store_picture,
          val childClickls: IChildClickListener? = null,
          val childDelete: IChildDeleteListener? = null,
          val uploadClick: IUpLoadClickListener? = null) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    var mRecyclerWidth = 0

    //是否显示删除按钮
    var hideClearIv = true


    override fun convert(helper: BaseViewHolder, item: String) {
        val ivAvatar = helper.getView<View>(R.id.iv_store)
        val ivDel = helper.getView<ImageView>(R.id.delete_tv)
        val ivParent = helper.getView<View>(R.id.item_layout)
        // This first sets visibility from the flag. Each branch below sets it again, so the add
        // slot can force it off.
        helper.setVisible(R.id.delete_tv, hideClearIv)
        // An item equal to "default" is always treated as the add slot and is never loaded as a
        // URL.
        when (item) {
            "default" -> {
                ivAvatar?.also {
                    it.setOnClickListener {
                        uploadClick?.onUploadClick()
                    }
                }
                helper.setVisible(R.id.delete_tv, false)

                GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.iv_store))
                        .setLocalResId(R.mipmap.icon_select_pictrue)
                        .loadImage()
            }
            else -> {
                helper.setVisible(R.id.delete_tv, hideClearIv)

                GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.iv_store))
                        .setCorner(5)
                        .setUrl(item)
                        .loadImage()
                ivAvatar?.also { view ->
                    view.setOnClickListener {
                        val index = helper.layoutPosition
                        childClickls?.onContentClick(ivAvatar as ImageView, index)
                    }
                }
            }
        }


        ivDel?.setOnClickListener {
            val position = helper.absoluteAdapterPosition

            // A second tap on a row already removed has no position and does nothing.
            if (getItem(position) != null) {
                // The listener runs before remove, so it sees the item and its position while they
                // are still in the list.
                childDelete?.onContentDelete(getItem(position)!!, position)
                remove(position)
            }
        }
    }

    interface IChildClickListener {
        fun onContentClick(view: ImageView, position: Int) {}
    }

    interface IChildDeleteListener {
        fun onContentDelete(content: String, position: Int) {}
    }

    interface IUpLoadClickListener {
        fun onUploadClick()
    }

    /**
     * This changes only the field. Rows already bound keep their icon state until they are bound
     * again.
     */
    fun setDeletVisibility(visibility: Boolean) {
        this.hideClearIv = visibility
    }

    /**
     * 控制删除按钮是否需要展示
     */
    fun clearDisAble(hide: Boolean) {
        // This has the same effect as setDeletVisibility: true shows the delete icon on picture
        // rows.
        this.hideClearIv = hide
    }

}
