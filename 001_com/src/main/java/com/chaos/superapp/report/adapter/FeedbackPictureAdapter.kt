/*
 * Shows a grid of feedback photos in which each item is either an "add" tile or a loaded picture,
 * both drawn from one layout by switching which container is visible. Taps go to the listener
 * stored in mListener. The add tile calls addPhoto, a picture's delete icon calls removePhoto with
 * the row position, and tapping a picture opens a full-screen viewer.
 */
package com.chaos.superapp.report.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.ShopInfoBottomPopView
import com.chaos.superapp.report.model.FeedbackPicEnum
import com.chaos.superapp.report.model.FeedbackPicItem
import com.lxj.xpopup.XPopup
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class FeedbackPictureAdapter : BaseMultiItemQuickAdapter<FeedbackPicItem, BaseViewHolder> {

   /**
    * Stays null until a listener is set, and every call made through it is skipped while it is
    * null.
    */
   public var mListener: FeedbackAdapter.IBusinessListener? = null

    /**
     * Both item types map to the same layout, so the visibility that convert sets is the only
     * thing that tells the two apart on screen.
     */
    constructor(datas: ArrayList<FeedbackPicItem> = arrayListOf()) : super(datas) {
        addItemType(FeedbackPicEnum.PHOTO_ADD.type, R.layout.layout_item_feedback_pic_add)
        addItemType(FeedbackPicEnum.PHOTO_SHOW.type, R.layout.layout_item_feedback_pic_add)
    }

    /**
     * Each branch sets the visibility of both containers on every bind, because a recycled holder
     * may still show the other type's state.
     */
    override fun convert(helper: BaseViewHolder, item: FeedbackPicItem) {
        when (item.itemtype) {
            FeedbackPicEnum.PHOTO_ADD.type -> {
                (helper.getView(R.id.clPicShow) as ConstraintLayout).visibility = View.GONE
                (helper.getView(R.id.clPicAdd) as ConstraintLayout).apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        mListener?.addPhoto()
                    }
                }
            }
            FeedbackPicEnum.PHOTO_SHOW.type -> {
                (helper.getView(R.id.clPicAdd) as ConstraintLayout).visibility = View.GONE
                (helper.getView(R.id.clPicShow) as ConstraintLayout).visibility = View.VISIBLE
                val image = helper.getView<ImageView>(R.id.ivPic)
                // Loads the url with a corner radius of 4 and uses the same drawable as both
                // placeholder and error image.
                GlideAdvancedHelper.getInstance(image.context, image).setUrl(item.url)
                    .setError(R.drawable.shadow_holder_place120_120)
                    .setPlaceholder(R.drawable.shadow_holder_place120_120)
                    .setCorner(4).loadImage()
                image.setOnClickListener {
                    showImage(image.context, image, item.url)
                }
                (helper.getView(R.id.ivDelete) as ImageView).setOnClickListener {
                    // The layoutPosition is read when the icon is tapped, not when the row is
                    // bound, so it matches the row's current place after earlier removals.
                    mListener?.removePhoto(helper.layoutPosition)
                }
            }
        }
    }

    /**
     * Opens an XPopup image viewer anchored on the tapped view, with
     * ShopInfoBottomPopView.ImageLoader loading the url.
     */
    private fun showImage(context: Context, view: ImageView, url: String) {
        XPopup.Builder(context)
            .asImageViewer(view, url, false, R.mipmap.default_avatar, -1, 10, false, ShopInfoBottomPopView.ImageLoader())
            .show()
    }


    fun setBusinessListener(businessListener: FeedbackAdapter.IBusinessListener?) {
        this.mListener = businessListener
    }
}
