/*
 * Binds a list of strings to picture tiles. The values "default", "sample1" and "sample2" render
 * an add tile and two sample tiles, and any other string is loaded as an image URL. Callers
 * register three listeners through the setters before items bind. The upload listener fires when
 * an add or sample tile is tapped, the content listener fires when a loaded picture is tapped, and
 * the delete listener fires after the adapter has already removed the tapped item. The Type mode
 * decides whether loaded pictures show a delete button.
 */
package com.chaos.module_shop.order.adapter

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 类描述 ：图片集合
 */
@NBSInstrumented
class PictureTransferPayAdapter : BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Set through setChildClickLs and invoked only when a loaded picture, not one of the marker
     * values, is tapped.
     */
    lateinit var childClickls: IChildClickListener //item 点击事件
    lateinit var childDelete: IChildDeleteListener
    lateinit var uploadClick: IUpLoadClickListener
    var hideClearIv = false

    //放入进入样式,上传提交模式
    var mType: Type = Type.SUBMIT

    //接口编辑 添加 查看
    fun setType(type: Type){
        mType = type
    }


    /**
     * Defaults to item_picture_refund; any other layout passed here is looked up by convert for
     * the content_iv, delete_tv, cover_layout and holder_cl ids.
     */
    constructor(layoutId: Int = R.layout.item_picture_refund) : super(layoutId) {}

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val ivOne = helper?.getView<ImageView>(R.id.content_iv)
        val deleteIv = helper?.getView<ImageView>(R.id.delete_tv)
        val coverIv = helper?.getView<ConstraintLayout>(R.id.cover_layout)
        // Rows are recycled, so every bind first resets the holder panel, the delete button and
        // the click listeners; each branch below then sets only what its case needs, and a row
        // reused from a loaded picture keeps no stale listener.
        helper?.setVisible(R.id.holder_cl, item == "default")
        helper?.setVisible(R.id.delete_tv, false)
        helper?.itemView?.setOnClickListener(null)
        ivOne?.setOnClickListener(null)
        ivOne?.isClickable = false

        when (item) {
            //多添加
            "default" -> {
                ivOne?.visibility = View.GONE
                coverIv?.visibility = View.GONE
                helper?.itemView?.setOnClickListener {
                    // The check makes a tap on the add tile do nothing until setOnUploadClick has
                    // been called.
                    if (::uploadClick.isInitialized) {
                        uploadClick.onUploadClick()
                    }
                }
            }
            //示列一
            "sample1" -> {
                //角上的大小
                GlideAdvancedHelper.getInstance(
                    mContext,
                    helper?.getView<ImageView>(R.id.content_iv)
                ).setCorner(5).loadImage()
                ivOne?.visibility = View.VISIBLE
                coverIv?.visibility = View.VISIBLE
                helper?.itemView?.setOnClickListener {
                    uploadClick.onUploadClick()
                }
            }
            //示列二
            "sample2" -> {
                GlideAdvancedHelper.getInstance(
                    mContext,
                    helper?.getView<ImageView>(R.id.content_iv)
                ).setCorner(5).loadImage()
                ivOne?.visibility = View.VISIBLE
                coverIv?.visibility = View.VISIBLE
                helper?.itemView?.setOnClickListener {
                    uploadClick.onUploadClick()
                }
            }
            //加载的图片
            else -> {
                // For example, in EXAMINE mode a URL item is bound with its delete button hidden,
                // so the delete handler set below is not shown to the user.
                if (mType == Type.SUBMIT){
                    helper?.setVisible(R.id.delete_tv, true)
                }else{
                    helper?.setVisible(R.id.delete_tv, false)
                }

                coverIv?.visibility = View.GONE
                ivOne?.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(
                    mContext,
                    helper?.getView<ImageView>(R.id.content_iv)
                ).setError(R.drawable.shadow_holder_place120_120)
                    .setPlaceholder(R.drawable.shadow_holder_place120_120).setCorner(4).setUrl(item)
                    .loadImage()
                ivOne?.setOnClickListener {
                    //图片查看
                    if (helper != null) {
                        // layoutPosition is the row's position as currently laid out, which can
                        // differ from adapterPosition while adapter changes are still pending.
                        childClickls.onContentClick(ivOne!!, helper.layoutPosition)
                    }
                }
            }
        }

        deleteIv?.setOnClickListener {
            if (helper != null) {
                // Read at tap time rather than captured at bind, so the index stays correct after
                // earlier removals shift rows; it is negative (NO_POSITION) while the row is being
                // removed, hence the early return.
                val position = helper.adapterPosition
                if (position < 0) return@setOnClickListener
                // The item is removed before the listener runs, so the callback sees the shortened
                // list; position is the index the removed item held, and content is always passed
                // as an empty string.
                remove(position)
                childDelete.onContentDelete("", position)
            }
        }
    }


    fun setOnUploadClick(clicklistener: IUpLoadClickListener) {
        this.uploadClick = clicklistener
    }

    fun setOnContentDelete(deleteListen: IChildDeleteListener) {
        this.childDelete = deleteListen
    }

    // item 点击事件
    fun setChildClickLs(ls: IChildClickListener) {
        this.childClickls = ls
    }

    fun clearDisAble(hide: Boolean) {
        this.hideClearIv = hide
    }

    /**
     * Both callback interfaces give their methods empty default bodies, so an implementer may
     * leave them out; only onUploadClick must be overridden.
     */
    interface IChildDeleteListener {
        fun onContentDelete(
            content: String,
            position: Int
        ) {
        }
    }

    interface IUpLoadClickListener {
        fun onUploadClick()
    }

    interface IChildClickListener {
        fun onContentClick(
            view: ImageView,
            position: Int
        ) {
        }
    }

    //进入不同状态
    enum class Type {
        SUBMIT, //上传
        EXAMINE //查看
    }

}
