/*
 * Shows a list of picture strings in which the values "default", "sample1" and "sample2" become
 * upload prompts and any other string is loaded as an image URL with a delete icon. The upload,
 * delete and image-click callbacks are lateinit, so each must be set through its setter before its
 * click can fire, or reading it throws. Delete clicks remove the row from the adapter's data right
 * after the delete callback is told.
 */
package com.chaos.superapp.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R

/**
 *  address picutre upload and  list adapter
 */
class AddressPictureListAdapter(layoutId:Int=R.layout.item_comment_picture):BaseQuickAdapter<String,BaseViewHolder>(layoutId) {
    /**
     * Read by the prompt rows' click handlers; since it is lateinit, the safe call does not stop a
     * throw if setOnUploadClick was never called.
     */
    lateinit var uploadClick:IUpLoadClickListener
    /**
     * When true, photo rows keep the delete icon hidden; set through clearDisAble and read at each
     * bind.
     */
    var hideClearIv=false
    lateinit var childDelete:IChildDeleteListener
    lateinit var childClickls:IChildClickListener

    interface IUpLoadClickListener{
        fun onUploadClick()
    }
     interface IChildDeleteListener{
        fun onContentDelete(content:String, position:Int){}
    }
     interface IChildClickListener{
        fun onContentClick(view:ImageView,position:Int){}
    }
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val mImageView=helper?.getView<ImageView>(R.id.content_iv)
        val mClearImagView=helper?.getView<ImageView>(R.id.delete_tv)
        val mCoverConstaintLayout=helper?.getView<ConstraintLayout>(R.id.cover_layout)
        // The add-photo placeholder shows only for the "default" entry; the delete icon starts
        // hidden and the image's click is cleared, so recycled rows don't keep them from a photo
        // row.
        helper?.setVisible(R.id.holder_cl,item=="default")
        helper?.setVisible(R.id.delete_tv,false)
        mImageView?.setOnClickListener(null)
        mImageView?.isClickable=false
        when(item){
            "default"->{
                mImageView?.visibility=View.GONE
                mCoverConstaintLayout?.visibility=View.GONE
                helper?.itemView?.setOnClickListener {
                    uploadClick?.onUploadClick()
                }
            }
            "sample1"->{
                // Sample rows pass only a placeholder and no URL, so they show a fixed example
                // picture under the cover layout with its caption.
                GlideAdvancedHelper.getInstance(mContext,helper?.getView(R.id.content_iv)).setCorner(5).setPlaceholder(R.mipmap.sample_door).loadImage()
                mImageView?.visibility= View.VISIBLE
                mCoverConstaintLayout?.visibility=View.VISIBLE
                helper?.getView<TextView>(R.id.add)?.setText(R.string.door_way)
                helper?.itemView?.setOnClickListener {
                    uploadClick?.onUploadClick()
                }
            }
            "sample2"->{
                GlideAdvancedHelper.getInstance(mContext,helper?.getView(R.id.content_iv)).setCorner(5).setPlaceholder(R.mipmap.sample_house_num).loadImage()
                mImageView?.visibility= View.VISIBLE
                mCoverConstaintLayout?.visibility=View.VISIBLE
                helper?.getView<TextView>(R.id.add)?.setText(R.string.house_num)
                helper?.itemView?.setOnClickListener {
                    uploadClick?.onUploadClick()
                }
            }
            else ->{
                if (!hideClearIv){
                    helper?.setVisible(R.id.delete_tv,true)
                }
                mCoverConstaintLayout?.visibility=View.GONE
                mImageView?.visibility= View.VISIBLE
                GlideAdvancedHelper.getInstance(mContext,helper?.getView(R.id.content_iv)).setCorner(5).setUrl(item).loadImage()
                // Photo rows drop the row-level click so a recycled prompt row's upload handler
                // does not stay attached.
                helper?.itemView?.setOnClickListener(null)
                mImageView?.setOnClickListener {
                    // The position is read when the click happens, not at bind time, so it follows
                    // later inserts and removals.
                    helper?.layoutPosition?.let { position->
                        childClickls?.onContentClick(mImageView,position)
                    }
                }
            }
        }
        // The delete handler is set on every row, but its icon is only made visible on photo rows.
        mClearImagView?.setOnClickListener {
            // adapterPosition is -1 while the row is being removed or the data has changed, which
            // the guard below skips.
            helper?.adapterPosition?.let {index->
                if (index < 0) return@let
                if (getItem(index)!=null){
                    childDelete?.onContentDelete(getItem(index)!!,index)
                }
                // The row is removed even if getItem returned null; the callback has already
                // received the content and its old index.
                remove(index)
            }
        }
    }
    fun setOnUploadClick(clicklistener:IUpLoadClickListener){
        this.uploadClick=clicklistener
    }
    fun setOnContentDelete(deleteListen:IChildDeleteListener){
        this.childDelete=deleteListen
    }
    fun setChildClickLs(ls:IChildClickListener){
        this.childClickls=ls
    }
    /**
     * Only rows bound after this call pick up the new setting.
     */
    fun clearDisAble(hide:Boolean){
        this.hideClearIv=hide
    }

}
