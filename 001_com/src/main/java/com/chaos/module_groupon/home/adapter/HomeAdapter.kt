/*
 * Binds home-screen groupon list rows into seven layouts picked by item type, through the convert
 * callback of BaseMultiItemQuickAdapter. Depending on the type, a bind reads one bean from the
 * item: mProductBean for type 5, mHomeBean for types 0 and 4, mArticleBean for type 6 and mAdvBean
 * for type 1. Images load through GlideAdvancedHelper, and prices, distances, names and dates are
 * formatted along the way. Image views keep their last URL in a view tag, so a recycled row can
 * cancel a stale load before it starts a new one. setKey stores a search key that highLight reads
 * to colour matches in type 4 store texts.
 */
package com.chaos.module_groupon.home.adapter

import android.app.Activity
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.getDinMediumFont
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.obj2Float
import com.chaos.module_groupon.common.utils.obj2Long
import com.chaos.module_groupon.common.view.GroupCouponProductListView
import com.chaos.module_groupon.common.view.GroupScoreView
import com.chaos.module_groupon.home.model.GroupHomeMultiBean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

import net.lucode.hackware.magicindicator.buildins.UIUtil

class HomeAdapter @JvmOverloads constructor(data: List<GroupHomeMultiBean>? = emptyList()) :
    BaseMultiItemQuickAdapter<GroupHomeMultiBean, BaseViewHolder>(data) {

    /**
     * Maps each item type to its layout; the library inflates the layout whose key equals the
     * item's type. Types 2 and 3 have no branch in convert, so their layouts are shown exactly as
     * inflated.
     */
    init {
        addItemType(0, R.layout.item_home_group)
        addItemType(1, R.layout.item_home_ad_mul_group)
        addItemType(2, R.layout.item_home_wrap_content_group)
        addItemType(3, R.layout.item_home_empty_group)
        addItemType(4, R.layout.item_group_commodity)
        addItemType(5, R.layout.item_group_discount)
        addItemType(6, R.layout.item_group_article)
    }

    /**
     * Search text used by highLight; an empty value turns highlighting off. It is read at bind
     * time only, so rows already on screen keep their old colouring until they are bound again.
     */
    private var mKey = ""

    fun setKey(key: String) {
        mKey = key
    }

    override fun convert(helper: BaseViewHolder, item: GroupHomeMultiBean) {
        // Binding stops if the host is gone, because Glide refuses to start a load against a
        // destroyed Activity. The cast assumes the adapter's context is always an Activity.
        if (mContext == null || (mContext as Activity).isDestroyed) return
        when (helper.itemViewType) {
            5 -> {
                // Type 5 is a single product card; a failed or missing image falls back to the
                // coupon icon.
                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.menu_icon)).apply {
                    setUrl(item.mProductBean?.imagePath)
                        .setError(R.mipmap.ic_group_coupon)
                        .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_355_200)
                        .setCircle(false)
                        .setCorner(8)
                        .loadImage()
                }

                helper.setText(R.id.product_name, getName(mContext, item.mProductBean?.productName))
                helper.setText(R.id.tv_merchant_name, getName(mContext, item.mProductBean?.storeName))
                item.mProductBean?.consumptionOrderCodeNum?.let {
                    helper.setText(
                        R.id.tv_sold,
                        String.format(mContext.getString(R.string.sold_count_group), it)
                    )
                }

                // 判断是否需要显示原价
                val salePrice = item.mProductBean?.price?.obj2Float() ?: 0
                // Each price defaults to 0 when absent and is used only to decide whether a
                // struck-through original price is shown.
                val originPrice = item.mProductBean?.originalPrice?.obj2Float() ?: 0

                helper.getView<TextView>(R.id.tv_sale_price).apply {
                    text = FuncUtils.formatDollarAmount(item.mProductBean?.price)
                    typeface = getDinMediumFont()
                }

                helper.getView<TextView>(R.id.tv_sale_price).apply {
                    text = FuncUtils.formatDollarAmount(item.mProductBean?.price)
                    typeface = getDinMediumFont()
                }

                // Example: price "10" and originalPrice "15" show both, with 15 struck through.
                // When they are equal, the original-price view is emptied.
                if (originPrice != salePrice) {
                    helper.getView<TextView>(R.id.tv_orign_price).apply {
                        text = FuncUtils.formatDollarAmount(item.mProductBean?.originalPrice)
                        typeface = getDinMediumFont()
                        // The strike-through flag is added to the existing paint flags.
                        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                } else {
                    helper.setText(R.id.tv_orign_price, "")
                }

                // A missing distance is passed as 0L.
                helper.setText(R.id.tv_distance, FuncUtils.getDistance(item.mProductBean?.distance?.obj2Long() ?: 0L))
            }
            4 -> {
                // Type 4 is a store row with highlighted texts and an embedded product list.
                val view = helper.getView<ImageView>(R.id.menu_icon)
                // A recycled view may still be loading another image
                if (view.getTag(R.id.view_tag) != null && view.getTag(R.id.view_tag) != item.mHomeBean?.logo) {
                    Glide.with(mContext as Activity).clear(view)
                }
                GlideAdvancedHelper.getInstance(mContext, view)
                    .setUrl(item.mHomeBean?.logo)
                    .setError(R.drawable.shadow_holder_place_355_200)
                    .setPlaceholder(R.drawable.shadow_holder_place_355_200)
                    .setCircle(false)
                    .setCorner(8)
                    .loadImage()
                // The tag is written after the load starts so the next bind of this view can
                // compare against this URL.
                view.setTag(R.id.view_tag, item.mHomeBean?.logo)

                // Store name, category and district go through highLight, so every match of mKey
                // is coloured.
                helper.setText(R.id.store_name, highLight(getName(mContext, item.mHomeBean?.storeName)))

                // The product list is copied into a new ArrayList because setData takes that type.
                // A null list passes null; the placeholder view is handed over with it.
                helper.getView<GroupCouponProductListView>(R.id.coupon_prodct_view)
                    .setData(item.mHomeBean?.productList?.let { ArrayList<com.chaos.module_groupon.merchant.model.RecommendDataBean.Product?>(it) }, helper.getView(R.id.view_placeholder))


                helper.setText(
                    R.id.distance,
                    FuncUtils.getDistance(item.mHomeBean?.distance.obj2Long())
                )

                helper.setText(
                    R.id.flag_type,
                    highLight(getName(mContext, item.mHomeBean?.classificationName))
                )

                helper.setText(
                    R.id.flag_address,
                    highLight(getName(mContext, item.mHomeBean?.commercialDistrictName))
                )

                // The sold count is set only when ordered is present; otherwise the view is
                // cleared.
                item.mHomeBean?.let {
                    it.ordered?.let {
                        helper.setText(
                            R.id.tv_sold,
                            String.format(mContext.getString(R.string.sold_count_group), it)
                        )
                    } ?: helper.setText(R.id.tv_sold, "")
                }

                // Here the score goes to GroupScoreView, while type 0 writes the score as plain
                // text.
                val mScore = item.mHomeBean?.score
                helper.getView<GroupScoreView>(R.id.rate).apply {
                    setScore(mScore)
                }

                val perCapita = item.mHomeBean?.perCapita
                helper.getView<TextView>(R.id.av_value).apply {
                    // The per-capita price is hidden when it is null, empty, or when obj2Double
                    // gives 0.0, so "0" or "0.00" hides it too.
                    if (perCapita.isNullOrEmpty() || perCapita.obj2Double() == 0.0) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        val dollar = FuncUtils.formatDollarAmount(perCapita)
                        // The formatted dollar amount is inserted into the group_on_per template.
                        text = String.format(
                            resources.getString(R.string.group_on_per),
                            dollar
                        )
                        typeface = getDinMediumFont()
                    }
                }
            }
            6 -> {

                // Type 6 is an article card laid out two per row.
                helper.getView<ImageView>(R.id.iv_article_url).apply {
                    // Each image takes half of the screen width left after 36dp. For example, a
                    // 1080px screen at density 3 loses 108px, which gives (1080 − 108) / 2 =
                    // 486px.
                    val imgWidth = (UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(mContext, 36.0)) / 2f
                    layoutParams.width = imgWidth.toInt()
                    // A null logo becomes an empty string, so the tag comparison and the stored
                    // tag never hold null for this view.
                    val logo = item.mArticleBean?.logo.orEmpty()
                    if (getTag(R.id.view_tag) != null && getTag(R.id.view_tag) != logo) {
                        Glide.with(mContext).clear(this)
                    }
                    GlideAdvancedHelper.getInstance(mContext, this)
                        .setUrl(logo)
                        .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150)
                        .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150)
                        .setCorner(8)
                        .loadImage()
                    setTag(R.id.view_tag, logo)
                }

                helper.setText(R.id.tv_article_title, getName(mContext, item.mArticleBean?.articleName))

                // The author avatar is loaded as a circle without a tag check.
                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.iv_author_logo))
                    .setUrl(item.mArticleBean?.headUrl)
                    .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45_round)
                    .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45_round)
                    .setCircle(true)
                    .loadImage()

                helper.setText(R.id.tv_author_name, item.mArticleBean?.nickName)
                // createTime is read as epoch milliseconds and formatted as day/month/year in the
                // device time zone. The text is cleared when it is absent.
                item.mArticleBean?.createTime?.toLong()?.let {
                    helper.setText(R.id.tv_article_create_time, SimpleDateFormat("dd/MM/yyyy").format(Date(it)))
                } ?: helper.setText(R.id.tv_article_create_time, "")

                // Even layout positions show the left margin view and hide the right one; odd
                // positions do the opposite. setGone with false sets that view to GONE.
                if (helper.layoutPosition % 2 == 0) {
                    helper.setVisible(R.id.margin_start_left, true)
                    helper.setGone(R.id.margin_start_right, false)
                } else {
                    helper.setVisible(R.id.margin_start_right, true)
                    helper.setGone(R.id.margin_start_left, false)
                }
            }
            1 -> {
                // Type 1 is a banner image with the same tag-and-clear handling as the other image
                // rows.
                val view = helper.getView<ImageView>(R.id.ad_img)
                if (view.getTag(R.id.view_tag) != null && view.getTag(R.id.view_tag) != item.mAdvBean?.bannerUrl) {
                    Glide.with(mContext as Activity).clear(view)
                }
                GlideAdvancedHelper.getInstance(mContext, view).apply {
                    setUrl(item.mAdvBean?.bannerUrl)
                        .setError(R.drawable.shadow_holder_place_355_200)
                        .setPlaceholder(R.drawable.shadow_holder_place_355_200)
                        .setCircle(false)
                        .setCorner(10)
                        .loadImage()
                }
                view.setTag(R.id.view_tag, item.mAdvBean?.bannerUrl)
            }
            0 -> {
                // Type 0 is a store card whose photo is rounded only on its two top corners.
                val view = helper.getView<ImageView>(R.id.menu_icon)
                if (view.getTag(R.id.view_tag) != null &&
                    view.getTag(R.id.view_tag) != item.mHomeBean?.storeEnvironmentPhoto
                ) {
                    Glide.with(mContext as Activity).clear(view)
                }
                GlideAdvancedHelper.getInstance(mContext, view)
                    .setUrl(item.mHomeBean?.storeEnvironmentPhoto)
                    .setError(R.drawable.shadow_holder_place_355_200)
                    .setPlaceholder(R.drawable.shadow_holder_place_355_200)
                    .setCircle(false)
                    .setLeftTop(true)
                    .setRightTop(true)
                    .setCorner(10)
                    .loadImage()
                view.setTag(R.id.view_tag, item.mHomeBean?.storeEnvironmentPhoto)
                helper.setText(R.id.store_name, getName(mContext, item.mHomeBean?.storeName))

                // The coupon label and its description are hidden together when the coupon product
                // has no name.
                if (item.mHomeBean?.couponsProduct?.name == null) {
                    helper.getView<TextView>(R.id.coupon).visibility = View.GONE
                    helper.getView<TextView>(R.id.coupon_des).visibility = View.GONE
                } else {
                    helper.getView<TextView>(R.id.coupon).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.coupon_des).visibility = View.VISIBLE
                    helper.setText(R.id.coupon_des, getName(mContext, item.mHomeBean?.couponsProduct?.name))
                }

                // With no group product, the label is GONE but the description is only INVISIBLE,
                // so it still takes up its space.
                if (item.mHomeBean?.product?.name == null) {
                    helper.getView<TextView>(R.id.group).visibility = View.GONE
                    helper.getView<TextView>(R.id.group_des).visibility = View.INVISIBLE
                } else {
                    helper.getView<TextView>(R.id.group).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.group_des).visibility = View.VISIBLE
                    helper.setText(R.id.group_des, getName(mContext, item.mHomeBean?.product?.name))
                }
                helper.setText(R.id.distance, FuncUtils.getDistance(item.mHomeBean?.distance.obj2Long()))
                helper.setText(R.id.flag_type, getName(mContext, item.mHomeBean?.classificationName))
                helper.setText(R.id.flag_address, getName(mContext, item.mHomeBean?.commercialDistrictName))
                val mScore = item.mHomeBean?.score
                helper.getView<TextView>(R.id.rate).apply {
                    // A null or empty score shows the group_on_score_empty string instead of a
                    // number.
                    if (mScore.isNullOrEmpty()) {
                        text = mContext.getString(R.string.group_on_score_empty)
                    } else {
                        text = mScore
                    }
                }
                val perCapita = item.mHomeBean?.perCapita
                helper.getView<TextView>(R.id.av_value).apply {
                    // The per-capita title is shown or hidden together with its value.
                    if (perCapita.isNullOrEmpty()) {
                        visibility = View.GONE
                        helper.getView<TextView>(R.id.av_title).visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.av_title).visibility = View.VISIBLE
                        text = FuncUtils.formatDollarAmount(perCapita)
                        typeface = getDinMediumFont()
                    }
                }
                // The title text is set on every bind, whatever its visibility.
                helper.getView<TextView>(R.id.av_title).apply {
                    text = this.resources.getString(R.string.group_on_percapita_title)
                }
            }
        }
    }

    /**
     * Returns the text with every case-insensitive match of mKey coloured in colorPrimary. Null or
     * empty input gives an empty builder. An empty key gives the text without colour.
     */
    private fun highLight(sourceStr: String?): SpannableStringBuilder {
        if (TextUtils.isEmpty(sourceStr)) {
            return SpannableStringBuilder("")
        }

        sourceStr?.apply {
            val spannable = SpannableStringBuilder(this)
            if (mKey.isEmpty()) {
                return spannable
            }
            try {
                // The key is compiled as a regular expression. An invalid pattern throws and is
                // handled in the catch block.
                val mPattern = Pattern.compile(mKey, Pattern.CASE_INSENSITIVE)
                val mMatcher = mPattern.matcher(this)
                // Each match gets its own span. For example, the key "ta" in "Tasty Tacos" colours
                // the ranges 0–2 and 6–8. Inclusive-inclusive spans also grow over text that is
                // later inserted at their edges.
                while (mMatcher.find()) {
                    val span = ForegroundColorSpan(mContext.resources.getColor(R.color.colorPrimary))
                    spannable.setSpan(span, mMatcher.start(), mMatcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // When the key is not a valid regex, it is wrapped in a character class so each of
                // its characters is highlighted on its own. For example, the key "a(" colours every
                // 'a' and '(' in the text. The key is quoted inside the brackets, so this cannot throw.
                val mPattern = Pattern.compile("[" + Pattern.quote(mKey) + "]", Pattern.CASE_INSENSITIVE)
                val mMatcher = mPattern.matcher(this)
                while (mMatcher.find()) {
                    val span2 = ForegroundColorSpan(mContext.resources.getColor(R.color.colorPrimary))

                    spannable.setSpan(span2, mMatcher.start(), mMatcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            return spannable
        } ?: return SpannableStringBuilder("")
    }
}
