/*
 * Shows store pictures from a list of URL strings, where the literal item "default" is the upload
 * placeholder slot. mType decides whether image rows offer a delete icon. Taps go to three
 * listeners that must each be set through their setters before use. A delete tap removes the item
 * from the adapter data first and then reports the old position to childDelete.
 */
package com.chaos.module_coolcash.merchant.store.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class StorePictureAdapter(layoutId: Int = R.layout.item_merchant_store_picture) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    /**
     * ADD shows a delete icon on image rows and MODIFY hides it. The value is read at bind time,
     * so only rows bound after setType runs pick up a change.
     */
    var mType = Type.ADD
    /**
     * These listeners are lateinit, so a tap that reaches one before its setter has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uploadClick: IUpLoadClickListener
    lateinit var childDelete: IChildDeleteListener
    lateinit var childClickls: IChildClickListener

    var hideClearIv = false //是否隐藏清除button

    override fun convert(helper: BaseViewHolder?, item: String) {
        val imgContentIv = helper?.getView<ImageView>(R.id.content_iv)
        val delete = helper?.getView<ImageView>(R.id.delete_tv)
        val holderCl = helper?.getView<ConstraintLayout>(R.id.holder_cl)

        // The delete icon is reset to hidden first so a recycled holder never keeps it, and the
        // image branch turns it back on for ADD.
        helper?.setVisible(R.id.delete_tv, false)

        when {
            item == "default" -> {    //占位
                //禁止删除
                imgContentIv?.visibility = View.GONE
                holderCl?.visibility = View.VISIBLE
                // The whole row handles the upload tap; image rows clear this listener when the
                // row is rebound.
                helper?.itemView?.setOnClickListener {
                    uploadClick.onUploadClick()
                }
            }
            else -> {
                if (mType == Type.ADD){
                    helper?.setVisible(R.id.delete_tv, true)
                }else {
                    helper?.setVisible(R.id.delete_tv, false)
                }
                holderCl?.visibility = View.GONE
                imgContentIv?.visibility = View.VISIBLE
                helper?.itemView?.setOnClickListener(null)
                // Loads the URL with a corner value of 5 through GlideAdvancedHelper.
                GlideAdvancedHelper.getInstance(mContext, imgContentIv)
                    .setCorner(5)
                    .setUrl(item)
                    .loadImage()
                // The position is read from layoutPosition at tap time, not captured at bind time,
                // so it stays correct after earlier rows are removed.
                imgContentIv?.setOnClickListener { helper?.apply { childClickls.onContentClick(imgContentIv, this.layoutPosition) } }
            }
        }

        // This listener is attached on every row, including the placeholder, where the icon is
        // hidden. remove() drops the item and notifies the adapter before the callback runs, so
        // the callback gets the position the item had, together with empty content.
        delete?.setOnClickListener { helper?.apply {
            val position = this.layoutPosition
            remove(position)
            childDelete.onContentDelete("", position)
        }}
    }


    /**
     * 项目内的单击事件
     */
    fun setOnUploadClick(clicklistener: IUpLoadClickListener) {
        uploadClick = clicklistener
    }

    fun setOnContentDelete(deleteListen: IChildDeleteListener) {
        childDelete = deleteListen
    }

    interface IUpLoadClickListener {
        fun onUploadClick()
    }

    fun setChildClickLs(ls: IChildClickListener) {
        childClickls = ls
    }


    interface IChildClickListener {
        fun onContentClick(view: ImageView, position: Int) {}
    }

    interface IChildDeleteListener {
        fun onContentDelete(content: String, position: Int) {}
    }

    fun setType(type: Type) {
        mType = type
    }

    enum class Type{
        ADD, MODIFY
    }


    fun clearDisAble(hide: Boolean){
        hideClearIv = hide
    }


}
