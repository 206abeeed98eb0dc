/*
 * Binds product review entries to list rows through BaseQuickAdapter. Each convert call fills one
 * row: reviewer name and avatar, date, star rating or like/unlike badge, store card, expandable
 * review and merchant reply, up to three thumbnails and tappable item labels. The expanded state
 * of the review and reply text is kept per adapter position in two SparseBooleanArrays, which
 * outlive row recycling and default to true. The nested PicsAdpater draws the thumbnails and opens
 * a full-screen viewer over the whole URL list, and its ImageLoader fetches images for that
 * viewer. mSource is set from outside and forwarded when a store card is tapped.
 */
package com.chaos.superapp.home.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.LablesView
import com.chaos.lib_common.widget.ReadMoreTextView
import com.chaos.module_common_business.model.Name
import com.chaos.superapp.R
import com.chaos.superapp.home.model.ItemBasicInfoRespDTOS
import com.chaos.superapp.home.model.ProductReviewBean
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.getAnonymousName
import com.chaos.superapp.zcommon.util.obj2Float
import com.chaos.superapp.zcommon.util.obj2Long
import com.chaos.superapp.zcommon.util.showError
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader
import per.wsj.library.AndRatingBar
import java.io.File
import java.io.Serializable

class ProductDetailAdapter constructor(layoutResId: Int = R.layout.item_product_detail) :
    BaseQuickAdapter<ProductReviewBean, BaseViewHolder>(layoutResId) {
    /**
     * Expanded state of each row's review text, keyed by adapter position rather than by review.
     * Positions never stored read as true, because convert passes true as the default.
     */
    private val expandedStatusArray: SparseBooleanArray
    /**
     * Same scheme as expandedStatusArray, applied to the first merchant reply of each row.
     */
    private val replyExpandedStatusArray: SparseBooleanArray
    /**
     * Sent as "standardcollection_source" when navigating to a store. It stays empty until a
     * caller assigns it.
     */
    var mSource: String = ""

    init {
        expandedStatusArray = SparseBooleanArray()
        replyExpandedStatusArray = SparseBooleanArray()
    }

    /**
     * Rows are recycled, so each condition below sets its views in every branch; a branch that
     * skipped a view would leave the previous row's content on screen.
     */
    protected override fun convert(
        helper: BaseViewHolder,
        item: ProductReviewBean
    ) {
        // The divider is hidden only when this row's adapter position equals data.size - 1, so the
        // last review has no bottom line.
        helper!!.setGone(
            R.id.bottom_line,
            helper.getAdapterPosition() == data.size - 1
        )
        // "10" marks an anonymous review: the default avatar is shown and the name is masked. When
        // both names are present, nickName is applied second and wins. When neither is present,
        // the name view is left empty.
        helper.setText(R.id.name, "")
        if ("10" == item.anonymous) {
            helper.setImageResource(R.id.head, R.mipmap.default_avatar)
            if (item.operatorName != null && !item.operatorName!!.isEmpty()) {
                helper.setText(R.id.name, item.operatorName.getAnonymousName())
            }
            if (item.nickName != null && !item.nickName.isEmpty()) {
                helper.setText(R.id.name, item.nickName.getAnonymousName())
            }
        } else {
            // The view tag holds the URL of the last load into this ImageView. If a recycled view
            // was showing a different URL, its Glide request is cleared before the new load, so
            // the old image or a late response does not appear on this row.
            val headView = helper.getView<ImageView>(R.id.head)
            val tag = headView.getTag(R.id.view_tag)
            if (tag != null && tag != item.head) {
                Glide.with(mContext).clear(headView)
            }
            GlideAdvancedHelper.getInstance(
                mContext,
                headView
            ).setPlaceholder(R.mipmap.default_avatar)
                .setError(R.mipmap.default_avatar).setCorner(5)
                .setUrl(item.head).loadImage()
            // Records the URL just requested so the next bind of this view can compare against it.
            headView.setTag(R.id.view_tag, item.head)
            if (item.operatorName != null && !item.operatorName!!.isEmpty()) {
                helper.setText(R.id.name, item.operatorName)
            }
            if (item.nickName != null && !item.nickName.isEmpty()) {
                helper.setText(R.id.name, item.nickName)
            }
        }
        // A createTime that converts to 0 is treated as absent, and the date view is cleared.
        if (obj2Long(item.createTime) != 0L) {
            helper.setText(
                R.id.date,
                DateFormatUtils.getSdfTime(
                    item.createTime,
                    DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
                )
            )
        } else {
            helper.setText(R.id.date, "")
        }
        // A non-empty score string selects the rating layout, and obj2Float converts it for the
        // bar; for example, "4" gives four stars. A null or empty score hides the rating layout
        // and shows the like badge instead.
        if (item.score != null && !item.score.isEmpty()) {
            helper.getView<AndRatingBar>(R.id.rate)
                .setRating(obj2Float(item.score))
            val deliveryScore = helper.getView<TextView>(R.id.delivery_score)
            if (item.deliveryScore != null) {
                deliveryScore.visibility = View.VISIBLE
                // The delivery line is the label, then ": ", then the level text; for example,
                // deliveryScore "3" appends the level-3 string from getLevelByScroe.
                deliveryScore.text =
                    deliveryScore.context.getString(R.string.delivery_score) + ": " + getLevelByScroe(
                        item.deliveryScore
                    )
            } else {
                // INVISIBLE rather than GONE, so the hidden view still keeps its space in the
                // rating layout.
                deliveryScore.visibility = View.INVISIBLE
            }
            helper.setVisible(R.id.like_it, false)
            helper.setVisible(R.id.rate_layout, true)
        } else {
            helper.setVisible(R.id.like_it, true)
            val likeIt = helper.getView<TextView>(R.id.like_it)
            // Only "10" (like) and "11" (unlike) are handled. Any other value clears the text and
            // icon.
            if ("10" == item.dislike) {
                helper.setText(R.id.like_it, R.string.like_it)
                likeIt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like, 0, 0, 0)
            } else if ("11" == item.dislike) {
                helper.setText(R.id.like_it, R.string.unlike)
                likeIt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.unlike, 0, 0, 0)
            } else {
                helper.setText(R.id.like_it, "")
                likeIt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            helper.setVisible(R.id.rate_layout, false)
        }
        if (item.storeInfo != null) {
            helper.setVisible(R.id.store_layout, true)
            val address = helper.getView<ConstraintLayout>(R.id.store_layout)
            // A tap on the store card opens the merchant page through WMConvert's builder, passing
            // the store number and mSource.
            address.clicks()
                .subscribe { aVoid: Any? ->
                    val builder = WMConvert.merchantBuild()
                        .withString("store_no", item.storeInfo!!.storeNo)
                        .withString("standardcollection_source", mSource)
                    RouterUtil.navigateTo(builder)
                }
            val logo = helper.getView<ImageView>(R.id.logo)
            val tag = logo.getTag(R.id.view_tag)
            if (tag != null && tag != item.storeInfo!!.logo) {
                Glide.with(mContext).clear(logo)
            }
            GlideAdvancedHelper.getInstance(
                mContext,
                logo
            ).setPlaceholder(R.mipmap.store_defalut)
                .setError(R.mipmap.store_defalut).setCorner(5)
                .setUrl(item.storeInfo!!.logo).loadImage()
            logo.setTag(R.id.view_tag, item.storeInfo!!.logo)
            helper.setText(R.id.store_name, item.storeInfo!!.storeName)
            // businessScopes are joined with commas; for example, ["Food", "Drinks"] builds
            // "Food,Drinks," and becomes "Food,Drinks" once the last character is dropped. An
            // empty list leaves the text empty.
            var scopeStr = ""
            for (scope in item.storeInfo!!.businessScopes) {
                scopeStr += "$scope,"
            }
            // drop the trailing separator
            if (scopeStr != null && !scopeStr.isEmpty()) {
                scopeStr = scopeStr.dropLast(1)
            }
            helper.setText(R.id.store_info, scopeStr)
        } else {
            helper.getView<ConstraintLayout>(R.id.store_layout).visibility = View.GONE
        }
        // The stored state defaults to true for positions never tapped. The click handler flips
        // both the array entry and the captured local, so repeated taps alternate. It does not
        // call setCollapseState itself, so the stored value is applied to the view on the next
        // bind of this position.
        var expanded = expandedStatusArray[helper.getAdapterPosition(), true]
        if (item.content != null && !item.content.isEmpty()) {
            val content = helper.getView<ReadMoreTextView>(R.id.review)
            content.visibility = View.VISIBLE
            content.text = item.content
            content.setCollapseState(expanded)
            content.clicks()
                .subscribe {
                    if (expanded) {
                        expandedStatusArray.put(helper.getAdapterPosition(), false)
                        expanded = false
                    } else {
                        expandedStatusArray.put(helper.getAdapterPosition(), true)
                        expanded = true
                    }
                }
        } else {
            helper.getView<TextView>(R.id.review).visibility = View.GONE
        }
        // Works the same way as the review state above, but for the reply text. Only the first
        // reply in the list is ever shown.
        var replyExpanded = replyExpandedStatusArray[helper.getAdapterPosition(), true]
        if (item.replys == null || item.replys.isEmpty()) {
            helper.getView<LinearLayout>(R.id.merchant_reply_layout).visibility = View.GONE
        } else {
            // Only element 0 is read, so later replies are not displayed.
            if (item.replys.get(0) != null) {
                helper.setVisible(R.id.merchant_reply_layout, true)
                val reply = helper.getView<ReadMoreTextView>(R.id.reply_content)
                reply.text = item.replys[0]!!.content
                reply.setCollapseState(replyExpanded)
                reply.clicks()
                    .subscribe {
                        if (replyExpanded) {
                            replyExpandedStatusArray.put(helper.getAdapterPosition(), false)
                            replyExpanded = false
                        } else {
                            replyExpandedStatusArray.put(helper.getAdapterPosition(), true)
                            replyExpanded = true
                        }
                    }
            }
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.review_pics)
        if (item.imageUrls == null || item.imageUrls.isEmpty()) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            // A new grid of three columns and a new PicsAdpater are created on every bind. The
            // adapter keeps the full URL list as imgUrls but receives at most three items as data.
            // The overflow badge and the viewer therefore know the total count; for example, 5
            // URLs give three cells, and the third cell shows "3/5".
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            val adpater = PicsAdpater(R.layout.item_review_pic_list, item.imageUrls)
            adpater.bindToRecyclerView(recyclerView)
            // subList returns a view over imageUrls, not a separate list.
            val images =
                if (item.imageUrls.size <= 3) item.imageUrls else item.imageUrls.subList(0, 3)
            adpater.setNewData(images)
        }
        val labes = helper.getView<LablesView>(R.id.labels)
        if (labes != null) {
            // A label is kept only when disLike is "10" and itemName is non-null. If the list is
            // non-empty but no entry qualifies, the labels area is hidden.
            val validLabels = ArrayList<ItemBasicInfoRespDTOS>()
            if (item.itemBasicInfoRespDTOS != null && !item.itemBasicInfoRespDTOS.isEmpty()) {
                helper.setVisible(R.id.labels_layout, true)
                for (respDTOS in item.itemBasicInfoRespDTOS) {
                    if ("10" == respDTOS.disLike && respDTOS.itemName != null) {
                        validLabels.add(respDTOS)
                    }
                }
                if (validLabels.isEmpty()) {
                    helper.getView<LinearLayout>(R.id.labels_layout).visibility = View.GONE
                } else {
                    helper.setVisible(R.id.labels_layout, true)
                    labes.setLabels(
                        validLabels,
                        object : LablesView.LabelTextProvider<ItemBasicInfoRespDTOS> {
                            override fun getLabelText(
                                label: TextView?,
                                position: Int,
                                data: ItemBasicInfoRespDTOS
                            ): CharSequence {
                                // itemName holds JSON, which is parsed into a Name and resolved to
                                // display text for the view's context. A null result is shown as
                                // an empty label.
                                return FuncUtils.getName(
                                    labes.getContext(),
                                    GsonUtils.fromJson(data.itemName, Name::class.java)
                                ) ?: ""
                            }
                        }
                    )
                    labes.setOnLabelSelectChangeListener(object : LablesView.OnLabelSelectChangeListener {
                        override fun onLabelSelectChange(
                            label: TextView?,
                            data: Any?,
                            isSelect: Boolean,
                            position: Int
                        ) {
                            // A label tap fetches the product by itemId. Status "10" opens the
                            // product detail route with product_id, and "11" shows an unavailable
                            // message anchored on the labels view. Any other status does nothing,
                            // and errors go to showError on the tapped label. isSelect is not
                            // consulted.
                            DataLoader.getInstance().getProductById((data as ItemBasicInfoRespDTOS).itemId).subscribe({ productBeanBaseResponse ->
                                if (productBeanBaseResponse.data.statusEnums.contains("10")) {
                                    RouterUtil.navigateTo(
                                        ARouter.getInstance()
                                            .build("/home/product_detail")
                                            .withSerializable(
                                                "product_id",
                                                data.itemId as Serializable
                                            )
                                    )
                                } else if (productBeanBaseResponse.data.statusEnums.contains("11")) {
                                    TopSnackUtil.showTopSnack(
                                        helper.getView(R.id.labels),
                                        labes.getContext().getString(R.string.product_unavaliable)
                                    )
                                }
                            }
                            ) { e -> showError(e, label!!) }
                        }
                    })
                }
            } else {
                helper.getView<LinearLayout>(R.id.labels_layout).visibility = View.GONE
            }
        }
    }

    /**
     * Maps the score strings "1" to "5" to their level texts. Any other value, such as "0", "" or
     * "4.5", falls back to the level-1 text.
     */
    fun getLevelByScroe(score: String): String {
        when (score) {
            "1" -> {
                return mContext.getString(R.string.comment_rate_level_1)
            }
            "2" -> {
                return mContext.getString(R.string.comment_rate_level_2)
            }
            "3" -> {
                return mContext.getString(R.string.comment_rate_level_3)
            }
            "4" -> {
                return mContext.getString(R.string.comment_rate_level_4)
            }
            "5" -> {
                return mContext.getString(R.string.comment_rate_level_5)
            }
        }
        return mContext.getString(R.string.comment_rate_level_1)
    }

    /**
     * imgUrls is the review's complete list, while the adapter's data holds at most three URLs.
     * The badge and the image viewer read imgUrls, so they reflect the full count.
     */
    inner class PicsAdpater(layoutResId: Int, var imgUrls: ArrayList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        protected override fun convert(
            helper: BaseViewHolder,
            item: String
        ) {
            val imv = helper.getView<ImageView>(R.id.review_img)
            GlideAdvancedHelper.getInstance(
                mContext,
                imv
            ).setUrl(item)
                .setPlaceholder(R.mipmap.store_defalut)
                .setError(R.mipmap.store_defalut)
                .setCircle(false)
                .setCorner(5).loadImage()
            // The badge appears only on the third cell (position 2) and only when there are more
            // than three URLs; for example, 7 URLs show "3/7". Every other cell hides it, which
            // also resets recycled cells.
            if (imgUrls.size > 3 && helper!!.getAdapterPosition() == 2) {
                helper.setVisible(R.id.num_tv, true)
                helper.setText(R.id.num_tv, "3/" + imgUrls.size)
            } else {
                helper.setVisible(R.id.num_tv, false)
            }
            val img = helper.getView<ImageView>(R.id.review_img)
            // A tap opens the XPopup image viewer at this cell's position over all imgUrls, and
            // nothing happens if the row is detached from its RecyclerView. The source-view
            // callback maps the viewer position to a child of the grid. Only three cells exist, so
            // for positions 3 and above getChildAt returns null and the source view is not
            // updated.
            img.clicks()
                .subscribe { aVoid: Any? ->
                    if (helper!!.itemView.parent != null) {
                        XPopup.Builder(mContext)
                            .asImageViewer(img, helper.getAdapterPosition(), imgUrls as List<Any>,
                                OnSrcViewUpdateListener { popupView: ImageViewerPopupView, position: Int ->
                                    val recyclerView =
                                        helper.itemView.parent as RecyclerView
                                    //在这里让photoView引用对应位置的ImageView就行了，
                                    // 主要：一定要调用imageViewerPopupView.updateSrcView(ImageView srcView)
                                    if (recyclerView.getChildAt(position) != null) {
                                        val localSrcView =
                                            recyclerView.getChildAt(position) as ViewGroup
                                        // Assumes the image is the first child of each cell's root
                                        // ViewGroup, as in item_review_pic_list.
                                        val ivAvatar = localSrcView.getChildAt(0)
                                        popupView.updateSrcView(ivAvatar as ImageView)
                                    }
                                }, ImageLoader()).show()
                    }
                }
        }

        /**
         * Supplies images to the full-screen viewer. loadImage loads at original size with the
         * default_home placeholder. The Glide listener receives the URL text when the source is a
         * String and an empty string otherwise.
         */
        inner class ImageLoader : XPopupImageLoader {
            override fun loadImage(
                position: Int,
                url: Any,
                imageView: ImageView
            ) {
                Glide.with(imageView).load(url)
                    .apply(
                        RequestOptions()
                            .placeholder(R.mipmap.default_home)
                            .override(Target.SIZE_ORIGINAL)
                    )
                    .listener(GlideListener.requestListener(if (url is String) url.toString() else ""))
                    .into(imageView)
            }

            /**
             * Fetches the file for the viewer through Glide's downloadOnly and waits on
             * submit().get(), which blocks the calling thread until the download finishes. Any
             * exception, including failure or interruption, is printed and null is returned.
             */
            override fun getImageFile(
                context: Context,
                uri: Any
            ): File? {
                try {
                    return Glide.with(context)
                        .downloadOnly()
                        .load(uri)
                        .listener(GlideListener.requestListener(if (uri is String) uri.toString() else ""))
                        .submit()
                        .get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
        }

    }

}
