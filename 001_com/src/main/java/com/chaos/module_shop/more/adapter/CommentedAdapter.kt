/*
 * Binds one of the user's own comment records into a list row: reviewer name and avatar (masked
 * when anonymous), expandable text, date, star rating, a horizontal photo strip with a position
 * counter, a summary of the reviewed goods and the first merchant reply. Each bind builds a new
 * CommentPicAdapter for the photo strip. Both the strip's scroll listener and the image viewer's
 * page callback write the same counter text. The expand state is kept on the item itself and the
 * row is rebound when it toggles. Tapping the goods block opens the order detail route with the
 * record's orderNo.
 */
package com.chaos.module_shop.more.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getName
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.view.expandabletextview.ExpandLayout
import com.chaos.module_shop.main.adapter.CommentPicAdapter
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.chaos.module_shop.more.model.MyCommenBean
import per.wsj.library.AndRatingBar

/**
 * 我的评论
 */
class CommentedAdapter @JvmOverloads constructor(layoutId: Int = R.layout.item_commented) : BaseQuickAdapter<MyCommenBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: MyCommenBean) {
        val anonymous = item.anonymous

        // 10 marks an anonymous comment: masked name and default avatar
        if (item.anonymous == 10) {
            helper.setText(R.id.name_tv, FuncUtils.getAnonymousName(item.nickName))
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.avatar_iv))
                .setError(R.mipmap.default_avatar)
                .setLocalResId(R.mipmap.default_avatar)
                .setCircle(true)
                .loadImage()
        } else {
            helper.setText(R.id.name_tv, item.nickName)
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.avatar_iv))
                .setError(R.mipmap.default_avatar)
                .setUrl(item.head)
                .setCircle(true)
                .loadImage()
        }

        var expandLayout = helper.getView<ExpandLayout>(R.id.expand_layout)
        item.content?.let {
            // The expand flag lives on the bean, not the view, so it survives row recycling; the
            // listener flips it and asks for this position to be rebound, which runs convert again
            // with the new state.
            expandLayout?.setText(it, item.expand, object : ExpandLayout.OnExpandListener {
                override fun expandChange() {
                    item?.expand = !item.expand
                    helper?.let {
                        notifyItemChanged(helper.adapterPosition)
                    }
                }
            })
        }

        // The text is only set when content is non-null, and the layout is hidden whenever content
        // is null or empty.
        if (item.content.isNullOrEmpty()) {
            expandLayout?.visibility = View.GONE
        } else {
            expandLayout?.visibility = View.VISIBLE
        }

        // createTime is shown as day/month/year.
        helper.setText(R.id.time_tv, DateFormatUtils.getSdfTime(item.createTime, DateFormatUtils.getSimpleFormat("dd/MM/yyyy")))

        var f = item.score
        helper.getView<AndRatingBar>(R.id.star_bar).setRating(f.toFloat())

        var imgRecycle = helper.getView<androidx.recyclerview.widget.RecyclerView>(R.id.img_recycle)
        var manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        imgRecycle.layoutManager = manager

        var adapter = CommentPicAdapter()
        adapter.bindToRecyclerView(imgRecycle)
        // The strip view is reused across binds, so listeners from earlier items are removed
        // first; otherwise they would keep writing the counter for a different item's image list.
        imgRecycle.clearOnScrollListeners()
        imgRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The counter only moves once the last visible index reaches 2, e.g. with 5 images
                // and index 3 visible it reads "4/5"; before that the initial "3/N" text stays.
                var position = manager.findLastVisibleItemPosition()
                val imageUrlsScroll = item.imageUrls

                if (position >= 2) {
                    helper.setText(R.id.photo_counts_tv, "${position + 1}/${imageUrlsScroll?.size}")
                }

                // The counter view is shown only when the item has three or more images and hidden
                // otherwise.
                helper.setGone(
                    R.id.photo_counts_tv,
                    if (item.imageUrls!!.size>=3) {
                        item.imageUrls!!.size >= 3
                    } else {
                        false
                    }
                )

            }
        })

        if (ValidateUtils.isValidate(item.imageUrls)) {
            imgRecycle.visibility = View.VISIBLE

            adapter.setNewData(item.imageUrls)

            // The starting text assumes the first three thumbnails are in view, so 7 images give
            // "3/7"; with fewer than three images the counter is hidden.
            helper.setGone(R.id.photo_counts_tv,
                if (item.imageUrls!!.size>=3) {
                    var b=item.imageUrls!!.size >= 3
                    helper.setText(R.id.photo_counts_tv, "3/${item.imageUrls!!.size}")
                    b
                } else {
                    false
                }
            )

        } else {
            imgRecycle.visibility = View.GONE
        }

        val ivGoodsImg = helper.getView<ImageView>(R.id.iv_goods_img)
        val tvGoodsName = helper.getView<TextView>(R.id.tv_goods_name)
        val tvGoodsPrice = helper.getView<TextView>(R.id.tv_goods_price)
        val tvGoodsNumber = helper.getView<TextView>(R.id.tv_goods_number)

        GlideAdvancedHelper.getInstance(mContext, ivGoodsImg)
            .setCorner(4)
            .setError(R.mipmap.shop_defualt)
            .setUrl(item.thumbnail)
            .loadImage()

        // The goods name comes from the localized name map; with no map the text is cleared.
        tvGoodsName.text = if (null != item.itemNameMap) item.itemNameMap!!.getName() else null

        tvGoodsPrice.text = item.price.formatPrice()

        // The quantity is prefixed with "x", so 2 shows as "x2".
        tvGoodsNumber.text = "x" + item.quantity

        // The reply line is shown only when there are replies, and only the first reply's content
        // is displayed after the hint string.
        helper.setGone(R.id.merchant_reply_tv, ValidateUtils.isValidate(item.replys))

        if (ValidateUtils.isValidate(item.replys) && item.replys != null) {
            helper.setText(
                R.id.merchant_reply_tv,
                mContext.getString(R.string.merchant_reply_hint) + item.replys!![0].content
            )
        }


        // Tapping a photo opens the viewer at that index over all of the strip's images; as the
        // user pages, the callback gets the new index i.
        adapter.setOnItemClickListener { _, view, position ->
            var urls = adapter.getItem(position) as String?
            if (null != urls) GoodsDetailFragment.showImages(mContext, view.findViewById(R.id.content_iv),
                position, adapter.data) { baseImagePopupView, i ->

                imgRecycle.scrollToPosition(i)
                // The 300 ms delay gives the strip time to scroll and lay out, so a holder for i
                // can exist; if it is still null, the viewer's source view is left as it was.
                imgRecycle.postDelayed({
                    var holder = imgRecycle.findViewHolderForAdapterPosition(i) as? BaseViewHolder
                    if (holder != null) {
                        baseImagePopupView.setSrcView(holder.getView(R.id.content_iv), i)
                        baseImagePopupView.updateSrcView(holder.getView(R.id.content_iv))
                    }

                    // This uses the same rule as the scroll listener, so the counter only changes
                    // from the third image onward.
                    if (i >= 2) {
                        helper.setText(R.id.photo_counts_tv, "${i + 1}/${item.imageUrls?.size}")
                    }

                }, 300)


            }
        }

        helper.getView<ConstraintLayout>(R.id.lay_goods_item)
            .setOnClickListener {
                // This opens the order detail route with this record's orderNo as an extra.
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/shop/order_detail")
                        .withString("orderNo", item.orderNo),
                    0
                )
            }
    }
}
