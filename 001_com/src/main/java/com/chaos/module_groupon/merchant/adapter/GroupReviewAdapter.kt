/*
 * Binds each GroupReviewBean into one review row: date, score, name, a collapsible review text,
 * avatar, a product line, an optional merchant reply and up to nine photos in a three-column grid.
 * Two flags shape the row: showProduct gates the product line, and showPhoto gates the reply and
 * the photos. When showPhoto is false, the last row also shows a more-reviews link. Clicks on the
 * product line and on that link go to the ISkip callback. The nested PicsAdpater binds each photo
 * cell and opens a full-screen image viewer whose ImageLoader loads original-size images and
 * downloads files.
 */
package com.chaos.module_groupon.merchant.adapter

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlideListener
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.obj2Long
import com.chaos.module_groupon.common.view.GroupScoreView
import com.chaos.module_groupon.merchant.model.GroupReviewBean
import com.chaos.module_groupon.merchant.widget.ExpandableTextView
import com.chaos.module_common_business.util.getNameWithPrivacy
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

/**
 * skip receives the product and more-reviews clicks; layoutResId lets a caller swap the row
 * layout, but the views looked up in convert must exist in it.
 */
class GroupReviewAdapter constructor(
    var skip: ISkip,
    var showProduct: Boolean = true,
    var showPhoto: Boolean = true,
    layoutResId: Int = R.layout.item_group_review
) : BaseQuickAdapter<GroupReviewBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: GroupReviewBean) {
        // The cast means this adapter only works when mContext is an Activity. maxWidth is the
        // screen width minus 24dp, e.g. 1080px at density 3 gives 1080 - 72 = 1008px, and it is
        // handed to both ExpandableTextView instances through initWidth.
        val width = (mContext as Activity).windowManager.defaultDisplay.width
        val maxWidth = width - DensityUtil.dip2px(mContext, 24f)
        // When obj2Long gives 0 for createTime, the time text is cleared by this bind.
        if(obj2Long(item.createTime) != 0L){
            helper.setText(R.id.time, DateFormatUtils.getSdfTime(item.createTime ?:""
                , DateFormatUtils.getSimpleFormat("dd/MM/yyyy")))
        } else {
            helper.setText(R.id.time, "")
        }

        val rateView = helper.getView<GroupScoreView>(R.id.rate)

        // Draws reviewScore using one mipmap for the score icon and a grey mipmap as the second
        // icon.
        rateView.setScore(item.reviewScore
            , R.mipmap.icon_group_detail_score
            , R.mipmap.icon_group_review_score_grep
            , 0f, false)

        helper.setText(R.id.name, item.customerName.getNameWithPrivacy())

        val reviewTV = helper.getView<ExpandableTextView>(R.id.review)

        // The open suffix is the see-more string at 14sp in the same red passed as the suffix
        // colour; the close suffix is empty.
        val spanStr = mContext.getString(R.string.message_system_see_more)
        val spanSpan = SpannableString(spanStr)
        spanSpan.setSpan(AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 14f)), 0, spanSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanSpan.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_FFFC2040)), 0, spanSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        reviewTV.setOpenSuffix(spanSpan)
        reviewTV.setCloseSuffix("")
        reviewTV.initWidth(maxWidth)
        reviewTV.maxLines = 3
        reviewTV.setHasAnimation(false)
        reviewTV.setCloseInNewLine(false)
        reviewTV.setOpenSuffixColor(reviewTV.resources.getColor(R.color.color_FFFC2040))
        reviewTV.setCloseSuffixColor(reviewTV.resources.getColor(R.color.color_FFFC2040))
        // A null reviewContent becomes an empty string, and the size and colour spans cover the
        // whole text before it is handed over with setOriginalText, after the width and line
        // settings above.
        val spannableString = SpannableString(item.reviewContent ?: "")
        spannableString.setSpan(AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 14f)), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_333333)), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        reviewTV.setOriginalText(spannableString)
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.head))
                .setUrl(item.customerHeadPhoto)
                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                .setError(R.drawable.shadow_holder_place_45_45)
                .setCircle(true)
                .loadImage()
        // The text is the product name, a space and the formatted price; it is set even when the
        // view is then hidden.
        helper.setText(R.id.product_name_tv, getName(mContext, item.productInfo?.name).plus(" ").plus(FuncUtils.formatDollarAmount(item.productInfo?.price)))
        val productNameView = helper.getView<TextView>(R.id.product_name_tv)
        if(showProduct && item.productInfo != null){
            productNameView.visibility = View.VISIBLE
        }else{
            productNameView.visibility = View.GONE
        }
        // The click reaches skip.skip only when the row's productInfo is non-null.
        productNameView.clicks().subscribe {
            if(item.productInfo != null){
                skip.skip(item)
            }
        }
        // Only the first entry of reply is shown, and only when showPhoto is true.
        if(item.reply != null && !item.reply.isNullOrEmpty()){
            if(showPhoto){
                val replyContent = helper.getView<ExpandableTextView>(R.id.reply_content)
                replyContent.visibility = View.VISIBLE
                val spanStr = mContext.getString(R.string.message_system_see_more)
                val spanSpan = SpannableString(spanStr)
                spanSpan.setSpan(AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 12f)), 0, spanSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanSpan.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_FFFC2040)), 0, spanSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                replyContent.setOpenSuffix(spanSpan)
                replyContent.setCloseSuffix("")
                replyContent.initWidth(maxWidth)
                // Replies collapse after two lines at 12sp, against three lines at 14sp for the
                // review itself.
                replyContent.maxLines = 2
                replyContent.setHasAnimation(false)
                replyContent.setCloseInNewLine(false)
                replyContent.setOpenSuffixColor(replyContent.resources.getColor(R.color.color_FFFC2040))
                replyContent.setCloseSuffixColor(replyContent.resources.getColor(R.color.color_FFFC2040))
                // The red colour span covers the label plus the colon, hence the length + 1; e.g.
                // a five-character label colours indices 0 to 5, and the reply body keeps only the
                // 12sp size span.
                val reply = mContext.getString(R.string.group_on_review_merchant_reply) + ":" + item.reply?.get(0)?.replyContent
                val replySpan = SpannableString(reply)
                replySpan.setSpan(AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 12f)), 0, replySpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                replySpan.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_FFFC2040)), 0, mContext.getString(R.string.group_on_review_merchant_reply).length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                replyContent.setOriginalText(replySpan)
            }
        }else{
            helper.getView<ExpandableTextView>(R.id.reply_content).visibility = View.GONE
        }
        val reviewPicRecyclerView = helper.getView<RecyclerView>(R.id.review_pics)
        if (showPhoto) {
            if (!item.reviewPhoto.isNullOrEmpty()) {
                reviewPicRecyclerView.visibility = View.VISIBLE
                reviewPicRecyclerView.layoutManager = GridLayoutManager(reviewPicRecyclerView.context, 3)
                // reviewPhoto holds comma-separated URLs; the grid gets at most the first nine,
                // e.g. 11 URLs show cells 0 to 8. The full list is still passed as imgUrls, so the
                // viewer can page through all 11.
                val picList = item.reviewPhoto?.split(",") ?: mutableListOf()
                val adapter = PicsAdpater(R.layout.item_group_review_pic_list, picList)
                // A new PicsAdpater is created and bound to the grid on every bind of the row.
                adapter.bindToRecyclerView(reviewPicRecyclerView)
                adapter.setNewData(if (picList.size > 9) {
                    picList.subList(0, 9)
                } else {
                    picList
                })
            } else {
                reviewPicRecyclerView.visibility = View.GONE
            }
        } else {
            reviewPicRecyclerView.visibility = View.GONE
        }

        // The link shows only on the last row, e.g. position 4 of 5 items, and only in the mode
        // where showPhoto is false; every other row has it gone.
        if (helper.layoutPosition == itemCount - 1 && !showPhoto) {
            helper.setVisible(R.id.tv_more_review, true)
        } else {
            helper.setGone(R.id.tv_more_review, false)
        }
        // Each click on the link calls skip.moreReview.
        helper.getView<TextView>(R.id.tv_more_review).clicks().subscribe {
            skip.moreReview()
        }
    }

    /**
     * imgUrls is the list the viewer pages through, which can be longer than the cells shown.
     */
    inner class PicsAdpater(layoutResId: Int, var imgUrls: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: String) {
            GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.review_img))
                    .setUrl(item)
                    .setPlaceholder(R.mipmap.store_defalut)
                    .setError(R.mipmap.store_defalut)
                    .setCircle(false)
                    .setCorner(5)
                    .loadImage()

            val imageView: ImageView = helper.getView(R.id.review_img)
            imageView.clicks().subscribe {
                // The viewer opens at the clicked cell's adapterPosition. On each page change it
                // takes the grid child at the same index as the page, casts it to a ViewGroup and
                // uses its first child ImageView as the new source view. When no child exists at
                // that index, as for page 10 of an 11-URL list with nine cells, the source view is
                // left as it was.
                val builder = XPopup.Builder(mContext)
                builder
                        .asImageViewer(imageView, helper.adapterPosition, imgUrls, { popupView, position ->
                            val recycler = helper.itemView.parent as RecyclerView
                            if (recycler.getChildAt(position) != null) {
                                val view: ViewGroup = recycler.getChildAt(position) as ViewGroup
                                val gridImg: ImageView = view.getChildAt(0) as ImageView
                                popupView.updateSrcView(gridImg)
                            }
                        }, ImageLoader())
                        .show()
            }
        }

        inner class ImageLoader : XPopupImageLoader {
            /**
             * Loads at the image's original size rather than the view size, with the store
             * placeholder. The URL goes to the listener only when it is a String, otherwise an
             * empty string is passed.
             */
            override fun loadImage(position: Int, url: Any, imageView: ImageView) {
                //按原图尺寸加载
                Glide.with(imageView).load(url)
                        .apply(RequestOptions()
                                .placeholder(R.mipmap.store_defalut)
                                .override(Target.SIZE_ORIGINAL))
                        .listener(GlideListener.requestListener(url as? String ?: ""))
                        .into(imageView)
            }

            /**
             * get() blocks until Glide finishes the download and returns the cached file; any
             * exception is printed and turns into a null result.
             */
            override fun getImageFile(context: Context, uri: Any): File? {
                try {
                    return Glide.with(context).downloadOnly().load(uri).listener(GlideListener.requestListener(uri as? String ?: "")).submit().get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
        }
    }

    /**
     * skip is called from the product line, moreReview from the more-reviews link.
     */
    interface ISkip {
        fun skip(item: GroupReviewBean)
        fun moreReview()
    }
}
