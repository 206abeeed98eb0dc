/*
 * Shows picture URLs in a list whose last data entry is a placeholder tile for taking a new
 * picture rather than an image. Each bind compares layoutPosition with that last index and loads
 * real pictures with rounded corners through GlideAdvancedHelper. It sends throttled taps and
 * deletions to the listener in childClickls. setChildClickLs must run before the first tap, and
 * clearDisAble must run before binding for the delete icons to follow it.
 */
package com.chaos.superapp.order.adapter

import android.view.View
import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

@SuppressWarnings("unchecked")
class PictureListAdapter @JvmOverloads constructor(layoutId: Int = R.layout.item_eva_picture) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    /**
     * Unset until setChildClickLs runs; a tap before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childClickls: IChildClickListener
    var hideClearIv: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val contentIv: ImageView? = helper?.getView(R.id.content_iv)
        val deleteTv: ImageView? = helper?.getView(R.id.delete_tv)
        val holderCl: ImageView? = helper?.getView(R.id.holder_cl)
        // The last item is the "take picture" placeholder
        val limitPosition = data.size - 1
        helper?.setVisible(R.id.holder_cl, helper.layoutPosition == limitPosition)
        helper?.setVisible(
            R.id.delete_tv,
            if (helper.layoutPosition == limitPosition || hideClearIv) false else true
        )
        if (null != holderCl && holderCl.visibility == View.VISIBLE) {
            holderCl.setImageResource(R.mipmap.icon_take_pic_zh)
        }

        if (helper != null && helper.layoutPosition == limitPosition) {
            contentIv?.visibility = View.GONE
        } else {
            contentIv?.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(mContext, contentIv)
                .setCorner(3)
                .setUrl(item)
                .loadImage()
        }
        // throttleFirst lets the first tap through and drops repeats within 500 ms, so a double
        // tap fires the callback once.
        holderCl?.clicks()
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe {
                childClickls.onTakePicClick()
            }
        contentIv?.let { contentView ->
            contentView.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)
                ?.subscribe {
                    helper?.let {
                        // The position is read at tap time, so it reflects rows removed since this
                        // row was bound.
                        val layoutPosition = helper.layoutPosition
                        childClickls.onContentClick(contentView, layoutPosition)
                    }
                }
        }
        deleteTv?.setOnClickListener {
            helper?.let {
                // The row is removed from data before onRemove is called, so the listener already
                // sees the shorter list.
                remove(it.layoutPosition)
                childClickls.onRemove()
            }
        }
    }

    fun setChildClickLs(ls: IChildClickListener) {
        childClickls = ls
    }

    interface IChildClickListener {
        fun onContentClick(view: ImageView, position: Int) {}
        fun onRemove() {}
        fun onTakePicClick() {}
    }

    fun clearDisAble(hide: Boolean) {
        this.hideClearIv = hide
    }
}
