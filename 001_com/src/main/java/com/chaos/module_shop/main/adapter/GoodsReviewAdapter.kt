/*
 * Binds each review into a list row: reviewer name and avatar (masked when anonymous), text, a
 * date formatted as dd/MM/yyyy, a star rating, a horizontal photo strip with an "n/total" counter,
 * and the first merchant reply. Each bind builds a new CommentPicAdapter and LinearLayoutManager
 * for the nested RecyclerView. The scroll listener, the photo click handler and the bind code all
 * write to the same counter view through the row's helper and read the item's image list. Clicking
 * a photo opens a viewer through GoodsDetailFragment.showImages, whose page callback scrolls the
 * strip and points the viewer back at the matching thumbnail.
 */
package com.chaos.module_shop.main.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.main.model.CommentBean
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.lxj.xpopup.core.ImageViewerPopupView
import per.wsj.library.AndRatingBar

class GoodsReviewAdapter @JvmOverloads constructor(@LayoutRes layoutResId: Int = R.layout.item_shop_comment
) : BaseQuickAdapter<CommentBean, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder, item: CommentBean) {
        helper.setIsRecyclable(false)
        // For anonymous reviews the name is passed through FuncUtils.getAnonymousName, and the
        // avatar comes from a local resource instead of item.head.
        if (item.anonymous) {
            helper.setText(R.id.name_tv, FuncUtils.getAnonymousName(item.username))
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.avatar_iv))
                .setError(R.mipmap.default_avatar).setLocalResId(R.mipmap.tab_home_on).setCircle(true).loadImage()
        } else {
            helper.setText(R.id.name_tv, item.username)
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.avatar_iv))
                .setError(R.mipmap.default_avatar).setUrl(item.head).setCircle(true).loadImage()
        }
        helper.setText(R.id.content_tv, item.content)
        helper.setText(
            R.id.time_tv,
            DateFormatUtils.getSdfTime(item.createdDate, DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))
        )
        helper.getView<AndRatingBar>(R.id.star_bar).setRating(item.itemScore.toFloat())
        val phoneRecycle = helper.getView<RecyclerView>(R.id.phone_recycle)
        // The scroll listener below reads this manager to find the last visible photo.
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        phoneRecycle.layoutManager = manager
        val adapter = CommentPicAdapter()
        adapter.bindToRecyclerView(phoneRecycle)
        phoneRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Update the photo counter once the last visible photo is the third or later
                val position = manager.findLastVisibleItemPosition()
                // Positions are 0-based, so the counter shows position + 1. For example, a last
                // visible index of 3 among 5 images shows "4/5" after a 300 ms delay. Indexes
                // below 2 leave the "3/n" text set at bind time.
                if (position >= 2) {
                    phoneRecycle.postDelayed({
                        helper.setText(
                            R.id.photo_counts_tv,
                            (position + 1).toString() + "/" + item.images?.size
                        )
                    }, 300)
                }
                // BaseQuickAdapter's setGone shows the view only when its flag is true, so the
                // counter appears only for three or more images.
                if (item.images!!.size >= 3) {
                    helper.setGone(R.id.photo_counts_tv, item.images!!.size >= 3)
                } else {
                    helper.setGone(R.id.photo_counts_tv, false)
                }
            }
        })
        // The initial counter text is fixed at "3/" plus the total. For example, 7 images show
        // "3/7" until the strip is scrolled.
        if (ValidateUtils.isValidate(item.images)) {
            adapter.setNewData(item.images)
            if (item.images!!.size >= 3) {
                helper.setGone(R.id.photo_counts_tv, item.images!!.size >= 3)
                helper.setText(R.id.photo_counts_tv, "3/" + item.images!!.size)
            } else {
                helper.setGone(R.id.photo_counts_tv, false)
            }
        } else {
            helper.setGone(R.id.photo_counts_tv, false)
        }
        // The reply line is visible only when replys passes isValidate. Only the first reply's
        // content is shown, after the merchant_reply_hint text.
        helper.setGone(R.id.merchant_reply_tv, ValidateUtils.isValidate(item.replys))
        if (ValidateUtils.isValidate(item.replys) && item.replys != null) {
            helper.setText(
                R.id.merchant_reply_tv,
                mContext.getString(R.string.merchant_reply_hint) + item.replys!![0].content
            )
        }
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, view, i ->
                val position = i
                if (adapter.getItem(position) != null) {
                        GoodsDetailFragment.showImages(mContext, view.findViewById(R.id.content_iv),position,adapter.data){ popupView: ImageViewerPopupView, i: Int ->
                            phoneRecycle.scrollToPosition(i)
                            phoneRecycle.postDelayed({
                                var itemViewHolder: BaseViewHolder? = phoneRecycle.findViewHolderForAdapterPosition(i) as? BaseViewHolder
                                // The holder can still be null if the row is not laid out yet; in
                                // that case the viewer keeps its previous source view.
                                if (itemViewHolder != null) {
                                    popupView.setSrcView(itemViewHolder.getView<ImageView>(R.id.content_iv),i)
                                    popupView.updateSrcView(itemViewHolder.getView<ImageView>(R.id.content_iv))
                                }
                                // This follows the same counter rule as scrolling, so paging in
                                // the viewer and scrolling the strip show matching text.
                                if (i >= 2) {
                                    helper.setText(
                                        R.id.photo_counts_tv,
                                        (i + 1).toString() + "/" + item.images?.size
                                    )
                                }
                            }, 300)
                        }
                }
            }
    }
}
