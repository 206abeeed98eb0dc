/*
 * Binds a merchant detail list in which each GroupProductBean row picks a layout by its item type:
 * a section title, a product with a local coupon icon, a product with a remote image, a store
 * album strip, a store introduction, or an empty-state hint. Both product types share
 * bindProductInfo, which sets the buy button, purchase limits, prices and sold count. User actions
 * leave the adapter only through the ISubmit callback passed in, which receives buy taps and the
 * request to see all photos.
 */
package com.chaos.module_groupon.merchant.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.getDinMediumFont
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.obj2Float
import com.chaos.module_groupon.common.utils.obj2Int
import com.chaos.module_groupon.common.view.SpacesItemDecoration
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.widget.ExpandableTextView
import com.jakewharton.rxbinding3.view.clicks
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * Receives buy taps along with the tapped product, and the tap on the view-all-photos link.
 */
class MerchantDetailAdapter(
    data: List<GroupProductBean> = emptyList(),
    var submit: ISubmit
) : BaseMultiItemQuickAdapter<GroupProductBean, BaseViewHolder>(data) {
    /**
     * Each type number here must match the item type the data beans report, because convert
     * switches on the same numbers. Types 1 and 2 share one layout and differ only in how the logo
     * is loaded.
     */
    init {
        addItemType(0, R.layout.item_group_product_coupon_title)
        addItemType(1, R.layout.item_group_product_list)
        addItemType(2, R.layout.item_group_product_list)
        addItemType(3, R.layout.item_group_store_introduce_photo)
        addItemType(4, R.layout.item_group_store_introduce)
        addItemType(6, R.layout.layout_empty_group_wrapcontent)
    }

    interface ISubmit {
        fun submit(item: GroupProductBean)
        fun morePhoto()
    }

    override fun convert(helper: BaseViewHolder, item: GroupProductBean) {
        when(helper.itemViewType) {
            0 -> {
                helper.setText(R.id.tv_title, item.localTitle)
            }
            1 -> {
                bindProductInfo(helper,item)

                // Coupon products show a fixed local icon rather than a product image.
                GlideAdvancedHelper.getInstance(mContext, helper.getView<View>(R.id.logo) as ImageView )
                    .setLocalResId(R.mipmap.ic_group_coupon)
                    .setCircle(false)
                    .loadImage()

            }
            2 -> {
                bindProductInfo(helper,item)

                // The placeholder also serves as the error image, so a failed or missing URL
                // leaves the same placeholder shape.
                GlideAdvancedHelper.getInstance(mContext, helper.getView<View>(R.id.logo) as ImageView)
                    .setUrl(item.imagePath)
                    .setError(R.drawable.shadow_holder_place_355_150)
                    .setPlaceholder(R.drawable.shadow_holder_place_355_150)
                    .setCircle(false)
                    .setCorner(8)
                    .loadImage()
            }
            3 -> {
                // A fresh album adapter is created and bound on every bind, replacing whatever
                // adapter the recycled RecyclerView held.
                val groupIntroduceAdapter = GroupMerchantAlbumAdapter()

                helper.getView<RecyclerView>(R.id.introduce_recyclerview).apply {

                    this.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                    groupIntroduceAdapter.bindToRecyclerView(this)
                    groupIntroduceAdapter.setEmptyView(R.layout.layout_group_not_set)

                    // Recycled rows keep their decorations, so the left spacing is added only
                    // once. Without this check, each rebind would stack another spacing
                    // decoration.
                    if(this.itemDecorationCount==0) {
                        val left = UIUtil.dip2px(this.context, 12.0)
                        this.addItemDecoration(SpacesItemDecoration(left, SpacesItemDecoration.LEFT_SPACE_ONE))
                    }

                    // Each photo field is a comma-separated list. Splitting an empty field gives
                    // one empty entry, which the filters below drop; for example "a.jpg,,b.jpg"
                    // contributes two photos.
                    val envirPhoto = item.storeEnvironmentPhoto?.split(",")
                    val introPhoto = item.storeIntroducePhoto?.split(",")
                    val diplomaPhoto = item.storeQualificationPhoto?.split(",")

                    val photos = arrayListOf<String>()

                    //只保存不为空地址
                    envirPhoto?.apply {

                        photos.addAll(filter { it.isNotEmpty() })
                    }

                    introPhoto?.apply {

                        photos.addAll(filter { it.isNotEmpty() })
                    }

                    diplomaPhoto?.apply {

                        photos.addAll(filter { it.isNotEmpty() })
                    }

                    if (photos.size > 0) {

                        // Only the first three photos appear in the strip; the rest are reached
                        // through the more-photos link.
                        groupIntroduceAdapter.setNewData(photos.take(3))
                    } else {
                        // setGone with true keeps the photo block visible, so a store with no
                        // photos shows the adapter's empty view in it.
                        helper.setGone(R.id.cl_store_photo, true)
                    }

                    helper.getView<ConstraintLayout>(R.id.layout_top).apply {
                        (findViewById<View>(R.id.tv_title) as TextView).text = resources.getString(R.string.group_merchant_album)

                        val tvMore = findViewById<AppCompatTextView>(R.id.tv_more_photo)
                        // The count covers every non-empty photo from the three fields, not just
                        // the three shown. With five photos the link shows 5 and is visible; with
                        // three or fewer it is hidden.
                        val photoCount = photos.size
                        tvMore.text = String.format(mContext.getString(R.string.group_view_photos), photoCount)
                        tvMore.visibility = if (photoCount<=3) View.GONE else View.VISIBLE

                        // Each tap hands the request to the host through morePhoto; the adapter
                        // does nothing else here.
                        tvMore.clicks()
                            .subscribe {
                                submit.morePhoto()
                            }
                    }
                }
            }
            4 -> {
                // Splitting a non-null string always yields at least one element, so this branch
                // runs whenever the field is non-null. The first comma-separated entry becomes the
                // cover image.
                val photos = item.storeIntroducePhoto?.split(",")
                if ((photos?.size ?: 0) > 0) {

                    val url = item.storeIntroducePhoto?.split(",")?.get(0)
                    GlideAdvancedHelper.getInstance(mContext, helper.getView<View>(R.id.introducePhoto) as ImageView)
                        .setUrl(url)
                        .setError(R.drawable.shadow_holder_place_355_150)
                        .setPlaceholder(R.drawable.shadow_holder_place_355_150)
                        .setCircle(false)
                        .setCorner(6)
                        .loadImage()

                    (helper.getView<ImageView>(R.id.introducePhoto)).clicks()
                        .subscribe {}
                }

                // The result of getName, not the raw field, decides which branch below runs.
                getName(mContext, item.storeIntroduce)
                    .also {
                        // The expandable text is configured only for a non-empty introduction;
                        // otherwise the view is cleared.
                        if (!TextUtils.isEmpty(it)) {
                            helper.getView<ExpandableTextView>(R.id.expandableText)
                                    .apply {
                                        openSuffix = mContext.getString(R.string.message_system_see_more)
                                        closeSuffix = ""
                                        initWidth(item.width)
                                        maxLines = 3
                                        setHasAnimation(false)
                                        setCloseInNewLine(false)
                                        openSuffixColor = resources.getColor(R.color.color_FFFC2040)
                                        closeSuffixColor = resources.getColor(R.color.color_FFFC2040)
                                        // The text is set only after the suffixes, line limit and
                                        // width have been configured.
                                        setOriginalText(it)
                                    }
                        } else {
                            helper.getView<ExpandableTextView>(R.id.expandableText).setOriginalText("")
                        }
                    }

                helper.getView<ConstraintLayout>(R.id.layout_top).apply {
                    (findViewById<View>(R.id.tv_title) as TextView).text = resources.getString(R.string.group_album_merchant)
                }
            }
            6 -> {
                // The empty row uses fixed text and a fixed image and ignores the bean's fields.
                helper.setText(R.id.textView4, R.string.group_merchant_product_empty_tips)
                helper.setImageResource(R.id.img, R.mipmap.group_empty_product)
            }
        }
    }

    /**
     * Called for item types 1 and 2 to fill the product fields their shared layout holds.
     */
    private fun bindProductInfo(helper:BaseViewHolder,item: GroupProductBean) {
        helper.getView<TextView>(R.id.btn)
            .also {
                // The flags are compared with false and true explicitly, so a null validity counts
                // as valid and a null sold-out flag counts as in stock. When a product is both
                // expired and sold out, the expiry text wins.
                if (item.isTermOfValidity == false) {
                    it.isEnabled = false
                    it.text = mContext.getString(R.string.group_product_not_invalid)
                } else {
                    if (item.isSoldOut == true) {
                        it.isEnabled = false
                        it.text = mContext.getString(R.string.group_product_soldout)
                    } else {
                        it.isEnabled = true
                        it.text = mContext.getString(R.string.group_product_buy)

                        // Only the enabled state subscribes a click, and that click passes this
                        // row's product to the host.
                        it.clicks()
                            .subscribe {submit.submit(item)}
                    }
                }
            }

        helper.setText(R.id.name, getName(mContext, item.name))

        //限购数量
        val count_limit = item.homePurchaseRestrictions
        //用户限购数量
        val single_limit = item.totalPurchaseRestrictions

        val tv_limit = helper.getView<TextView>(R.id.limit)
        // A limit counts only when its number is above zero and its matching flag is the string
        // "1"; a limit of 5 with flag "0" is ignored.
        val card_count = obj2Int(count_limit) > 0 && "1" == item.whetherHomePurchaseRestrictions
        val user_count = obj2Int(single_limit) > 0 && "1" == item.whetherTotalPurchaseRestrictions
        if (card_count || user_count) {
            tv_limit.visibility = View.VISIBLE
            var text = ""
            if (card_count) {
                text = String.format(mContext.getString(R.string.group_count_limit), count_limit)
            }

            if (user_count) {
                text = String.format(mContext.getString(R.string.group_user_purchase_limit), single_limit)
            }

            // When both limits apply, the combined text replaces either single one. For example,
            // count_limit 5 and single_limit 2 give the two formatted phrases joined by ", ".
            if (card_count && user_count) {
                text = String.format(mContext.getString(R.string.group_count_limit), count_limit) + ", " + String.format(mContext.getString(R.string.group_user_purchase_limit), single_limit)
            }

            tv_limit.text = text
        } else {
            // INVISIBLE rather than GONE keeps the space the limit view occupies when no limit
            // applies.
            tv_limit.visibility = View.INVISIBLE
        }

        helper.getView<TextView>(R.id.sale_price).also {
            it.text = FuncUtils.formatDollarAmount(item.price)
            it.typeface = getDinMediumFont()
        }

        val originalPrice = obj2Float(item.originalPrice)
        val price = obj2Float(item.price)
        // The original price is shown only when it is above the sale price. Original 10 against
        // price 8 shows it struck through, while equal prices leave it invisible.
        val hasDiscount = originalPrice > price

        helper.getView<TextView>(R.id.orig_price).also {
            it.visibility = if (hasDiscount) View.VISIBLE else View.INVISIBLE
            it.text = FuncUtils.formatDollarAmount(item.originalPrice)
            it.typeface = getDinMediumFont()
            // The strike-through is added to the paint flags the view already had.
            it.paint.flags = it.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // consumptionOrderCodeNum fills the sold-count format string as it is.
        helper.setText(R.id.sold_tv, String.format(mContext.getString(R.string.sold_count_group),item.consumptionOrderCodeNum))
    }
}
