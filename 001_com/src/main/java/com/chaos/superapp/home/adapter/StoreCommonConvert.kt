/*
 * Binds the rows of a takeaway home feed into BRVAH BaseViewHolder views. The rows are ordinary
 * store cards, themed brand, store and product carousels, a one-image ad banner and a
 * store/product ad carousel. Each convert method takes the holder and its model, then writes
 * texts, visibility and images into views found by id. It also wires click listeners that open
 * merchant pages through WMConvert and RouterUtil, or links through RouteUtil, with trace data
 * attached. The two store-card methods split on FirebaseUtil.newHomePage(), and the holder's
 * layout must match that flag. The object holds no fields: the only state kept across rebinds is
 * the URL tag on the logo view, and listeners and adapters are rebuilt on every call.
 */
package com.chaos.superapp.home.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.adapter.HomeBannerAdapter
import com.chaos.module_common_business.model.ActivityStoreProductBean
import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.module_common_business.model.HomeStoreTypeEnum
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.PromotionV2
import com.chaos.module_common_business.model.StoreCommonModel
import com.chaos.module_common_business.model.StoreStatusEnum
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.model.getLabel
import com.chaos.module_common_business.model.getSale
import com.chaos.module_common_business.model.getWorkHour
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.track.IWMBusinessListener
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.StoreCommonConvert.ProductsAdapter
import com.chaos.module_common_business.util.getNextServiceTime
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.view.BusyStyleEnum
import com.chaos.module_common_business.view.OrderBusyStatusView
import com.chaos.module_common_business.view.RoundFrameLayout
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FirebaseUtil
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.setCustomLabels
import com.chaos.superapp.zcommon.util.extension.setUpOverLine
import com.jakewharton.rxbinding3.view.clicks
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import com.zaaach.transformerslayout.TransformersLayout
import com.zaaach.transformerslayout.holder.Holder
import com.zaaach.transformerslayout.holder.TransformersHolderCreator

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * Callers pass context, fragment, label map and callbacks on each call, so nothing here depends on
 * which adapter calls it.
 */
object StoreCommonConvert {
    //common store item
    fun convertHome(
        helper: BaseViewHolder,
        item: StoreCommonModel,
        mContext: Context,
        labelMultiMap: ArrayMap<String, Int>,
        promotions: List<PromotionV2>?
    ) {
        // The labels are computed once, before any branch runs: the signature strip's placeholder
        // and the promotion row at the end both follow them.
        val list = item.getLabel(mContext, promotions)
        // Card binding for the feed. The sold count and name come first, then one of two layouts
        // chosen by the feature flag, then the promotion label row shared by both layouts.
        helper.setText(R.id.sold, item.getSale(mContext))
        helper.setText(R.id.store_name, item.storeNameI18n)

        // New-style layout. Here store_new_flag is an ImageView and custom_flag sits inside
        // custom_flag_layout, while the other branch reads store_new_flag as a TextView. getView
        // would therefore fail with a cast error if the holder was inflated for the other flag
        // value.
        if (FirebaseUtil.newHomePage()){
            val logo: ImageView = helper.getView(R.id.logo)
            // A tag from an earlier bind naming a different logo means this view was recycled from
            // another store. Clearing its pending Glide request keeps that store's image from
            // landing here later. On the first bind the tag is null and nothing is cleared.
            if (logo.getTag(R.id.view_tag) != null && logo.getTag(R.id.view_tag) != item.logo) {
                Glide.with(mContext).clear(logo)
            }
            GlideAdvancedHelper.getInstance(mContext, logo)
                .setUrl(item.logo)
                .setError(R.mipmap.store_defalut)
                .setCorner(5)
                .loadImage()
            // Stored after the load is queued so the next rebind compares against this store's
            // URL.
            logo.setTag(R.id.view_tag, item.logo)

            // The Boolean returned by setData decides below whether the custom tag row may show.
            // The busy view itself is styled with START_NEARY_STYLE from the full-order,
            // slow-meal, status and delivery-time values.
            val isOrderUnavailable = helper.getView<OrderBusyStatusView>(R.id.busy_view).setData(
                BusyStyleEnum.START_NEARY_STYLE.type,
                item.fullOrderState,
                item.slowMealState,
                item.storeStatus,
                item.deliveryTime
            )
            // A full-order state that OrderBusyStatusView reports as unavailable covers the logo
            // with the busy icon and text. Otherwise the cover is hidden, so a recycled holder
            // does not keep the previous store's cover.
            if (OrderBusyStatusView.isOrderUnavailable(item.fullOrderState)) {
                helper.getView<LinearLayout>(R.id.logo_cover).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.logo_cover_icon)
                    .setImageResource(R.mipmap.ic_busy_delivery_n)
                helper.getView<TextView>(R.id.logo_cover_text)
                    .text = mContext.getString(R.string.delivery_busy)
            } else {
                helper.getView<LinearLayout>(R.id.logo_cover).visibility = View.GONE
            }
            //current store next business hours
            val nextTime = getNextServiceTime(mContext, item.nextServiceTime).orEmpty()
            // The row shows when a next service time is known or the status code equals RESTINT.
            // For example, an empty nextTime with status RESTINT gives a visible row with empty
            // text, while a known time gives "<business_hours>: <time>". This row's visibility is
            // read again below to choose the rest cover.
            if (nextTime.isNotEmpty() || item.storeStatus?.code == StoreStatusEnum.RESTINT.code) {
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.VISIBLE
                val nextText = if (nextTime.isNotEmpty())
                    mContext.getString(R.string.business_hours) + ": " + nextTime else ""
                helper.getView<TextView>(R.id.tv_next_service_time).text = nextText
            } else {
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.GONE
            }
            //store new marking
            helper.getView<ImageView>(R.id.store_new_flag)
                .visibility =
                if ((item.new == true || item.storeType?.code == HomeStoreTypeEnum.BRAND_STORE.type) || item.storeType?.code == HomeStoreTypeEnum.CKA_STORE.type) View.VISIBLE else View.GONE
            // Brand and CKA stores both get the brand badge, and the new-store check after them
            // overwrites it. A store that is both new and a brand store therefore shows the new
            // badge. A store that is none of these keeps whatever image was set earlier, but the
            // view is GONE in that case.
            if (item.storeType?.code == HomeStoreTypeEnum.BRAND_STORE.type)
                helper.getView<ImageView>(R.id.store_new_flag)
                    .setImageResource(R.mipmap.ic_brand_store_zh)
            else if (item.storeType?.code == HomeStoreTypeEnum.CKA_STORE.type)
                helper.getView<ImageView>(R.id.store_new_flag)
                    .setImageResource(R.mipmap.ic_brand_store_zh)
            if (item.new == true)
                helper.getView<ImageView>(R.id.store_new_flag)
                    .setImageResource(R.mipmap.ic_new_store_zh)

            //custom Flag
            helper.getView<LinearLayoutCompat>(R.id.custom_flag_layout).visibility =
                if (!item.tags.isNullOrEmpty() && !isOrderUnavailable) View.VISIBLE else View.GONE
            // The text is written even when the row is hidden by the line above.
            helper.getView<TextView>(R.id.custom_flag).text = item.tags
            // store status
            if (helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility == View.VISIBLE) {
                // This block runs after the busy cover and custom tag row were set. For a store
                // whose next-service row is visible, the rest cover replaces the busy cover, and
                // the busy view and tag row are hidden. Moving it earlier would let the busy
                // branch overwrite the rest cover.
                helper.getView<LinearLayout>(R.id.logo_cover).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.logo_cover_icon)
                    .setImageResource(R.mipmap.ic_rest_delivery_n)
                helper.getView<TextView>(R.id.logo_cover_text)
                    .text = mContext.getString(R.string.resting)
                helper.getView<OrderBusyStatusView>(R.id.busy_view).visibility = View.GONE
                helper.getView<LinearLayoutCompat>(R.id.custom_flag_layout).visibility =
                    View.GONE
            }
            // obj2Double turns the score into a number, and zero or below hides both the score and
            // its unit. In this holder, setGone takes true to show a view and false to hide it.
            if (obj2Double(item.reviewScore) <= 0.0) {
                helper.setGone(R.id.rate, false)
                helper.setGone(R.id.rate_unit, false)
            } else {
                helper.setGone(R.id.rate, true)
                helper.setText(R.id.rate, item.reviewScore.toString())
                isZh(mContext)
                helper.setVisible(R.id.rate_unit, true)
            }
            // The unit suffix here is taken from string resources, like the other branch, which
            // uses R.string.min.
            helper.setText(R.id.work_hour, item.getWorkHour() + mContext.getString(R.string.min))
            helper.setText(R.id.store_distance, FuncUtils.getDistance(item.distance.toLong()))
        }else{
            // Old-style layout. Here the next-service text always starts with the resting label
            // and appends the hours only when known, giving "<resting>·<business_hours>: <time>"
            // or just "<resting>".
            val nextTime = getNextServiceTime(mContext, item.nextServiceTime).orEmpty()
            if (nextTime.isNotEmpty() || item.storeStatus?.code == StoreStatusEnum.RESTINT.code) {
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.VISIBLE

                val nextText = StringBuilder(mContext.getString(R.string.resting))
                if (nextTime.isNotEmpty())
                    nextText.append("\u00b7").append(mContext.getString(R.string.business_hours))
                        .append(": ").append(nextTime)
                helper.getView<TextView>(R.id.tv_next_service_time).text = nextText
            } else {
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.GONE
            }

            // Same inputs as the new branch but with START_STYLE. The returned flag is not read
            // here, so custom_flag depends on tags alone.
            helper.getView<OrderBusyStatusView>(R.id.busy_view)
                .setData(
                    BusyStyleEnum.START_STYLE.type,
                    item.fullOrderState,
                    item.slowMealState,
                    item.storeStatus,
                    item.deliveryTime
                )

            // In this layout only a new store shows the flag; brand and CKA types do not.
            helper.getView<TextView>(R.id.store_new_flag)
                .visibility = if (item.new == true) View.VISIBLE else View.GONE

            helper.getView<TextView>(R.id.custom_flag).visibility =
                if (!item.tags.isNullOrEmpty()) View.VISIBLE else View.GONE
            helper.getView<TextView>(R.id.custom_flag).text = item.tags

            //rate
            val rateView = helper.getView<TextView>(R.id.rate)
            // The size is reset to 14sp on every bind because holders are reused. Only an empty
            // score shown for a language other than English drops it to 12sp.
            rateView.textSize = 14f
            if (obj2Double(item.reviewScore) <= 0.0) {
                rateView.text = mContext.getString(R.string.group_on_score_empty)
                // Cleared so that a recycled holder shows no review count from the previous store.
                helper.setText(R.id.rate_count, "")
                if (notEn(mContext)) {
                    rateView.textSize = 12f
                }

            } else {
                rateView.text = item.reviewScore.toString()
                // For example, a score of 4.6 with reviewCount 120 shows "4.6" and "(120)". The
                // score text is reviewScore.toString(), not the obj2Double value.
                helper.setText(R.id.rate_count, "(" + item.reviewCount + ")")
            }
            helper.setText(
                R.id.work_hour,
                item.getWorkHour() + mContext.getString(R.string.min)
            )
            helper.setText(
                R.id.store_distance,
                FuncUtils.getDistance(item.distance.toLong())
            )
            // The bottom divider's visibility comes straight from the model.
            helper.setVisible(R.id.line, item.showBottomLine)
            // Promotions with showType "10" feed the delivery-fee text. A null promotions list
            // gives a null result, which hides both the text and its separator.
            val carDeclList = promotions?.filter {
                it.showType == "10"
            }
            // The text is shown together with line_work_hour. Only the first matching entry's name
            // is used, so two matches still show one name.
            helper.setGone(R.id.deduce_delivery_fee, !carDeclList.isNullOrEmpty())
            helper.setGone(R.id.line_work_hour, !carDeclList.isNullOrEmpty())
            carDeclList?.let { deductList ->
                if (deductList.isNotEmpty()) {
                    helper.setText(R.id.deduce_delivery_fee, deductList[0].name)
                }
            }

            // Defaults to the store logo and is replaced by the signature picture for style "10".
            var iconUrl = item.logo
            val logoStore = helper.getView<ImageView>(R.id.logo_store)
            val signaturePicture = item.signaturePicture
            // Style "10" with a non-empty picture swaps roles: the large logo view shows
            // signaturePicture, and the small logo_store view shows the store logo with corner 6.
            if (item.signatureStyleType == "10" && !signaturePicture.isNullOrEmpty()) {
                iconUrl = item.signaturePicture
                logoStore.setVisibility(View.VISIBLE)
                GlideAdvancedHelper.getInstance(mContext, logoStore)
                    .setUrl(item.logo)
                    .setError(R.mipmap.store_defalut)
                    .setCorner(6)
                    .loadImage()

            } else {
                // Hidden for any other style or an empty picture, so a recycled holder does not
                // keep the previous store's small logo.
                logoStore.setVisibility(View.GONE)
            }
            val logo: ImageView = helper.getView(R.id.logo)

            // The tag compared here and the tag stored below are both iconUrl, so a rebind with
            // the same image does not clear it.
            if (logo.getTag(R.id.view_tag) != null && logo.getTag(R.id.view_tag) != iconUrl) {
                // Same recycling guard as in the new-style branch, but keyed on iconUrl, which is
                // also what is stored below.
                Glide.with(mContext).clear(logo)
            }
            GlideAdvancedHelper.getInstance(mContext, logo)
                .setUrl(iconUrl)
                .setError(R.mipmap.store_defalut)
                .setCorner(8)
                .loadImage()
            logo.setTag(R.id.view_tag, iconUrl)
            val productRecyclerView = helper.getView<RecyclerView>(R.id.product_recyclerView)

            // Style "20" with at least one signature fills the horizontal strip; any other case
            // hides it in the else below.
            if (item.signatureStyleType == "20" && !item.signatures.isNullOrEmpty()) {
                productRecyclerView.setVisibility(View.VISIBLE)
                // A new layout manager and a new ProductsAdapter are made on every bind, so no
                // adapter data or listener carries over from a previous store.
                productRecyclerView.layoutManager = LinearLayoutManager(
                    mContext,
                    LinearLayoutManager.HORIZONTAL, false
                )
                val productsAdapter = ProductsAdapter()
                val newData: MutableList<ActivityStoreProductBean> = ArrayList()
                // When the promotion layout will be visible, a placeholder with itemT = 4 is put at
                // the head of the list, and the barrier is made to include the logo. This check
                // uses the same rule that updates promotion_layout at the end of this method.
                if (list.isNotEmpty() && item.storeStatus?.code != "M003") {
                    newData.add(
                        ActivityStoreProductBean(
                            null,
                            "",
                            Price(),
                            Price(),
                            itemT = 4
                        )
                    )
                    // With the placeholder at the head, view_product is hidden and the barrier
                    // follows both logo and promotion_layout. Without it, view_product shows and
                    // the barrier follows only promotion_layout.
                    helper.setGone(com.chaos.module_common_business.R.id.view_product, false)
                    val barrier = helper.getView<Barrier>(com.chaos.module_common_business.R.id.product_barrier)
                    barrier.referencedIds =
                        intArrayOf(
                            com.chaos.module_common_business.R.id.logo,
                            com.chaos.module_common_business.R.id.promotion_layout
                        )
                } else {
                    helper.setGone(com.chaos.module_common_business.R.id.view_product, true)
                    val barrier = helper.getView<Barrier>(com.chaos.module_common_business.R.id.product_barrier)
                    barrier.referencedIds = intArrayOf(com.chaos.module_common_business.R.id.promotion_layout)
                }
                // Every signature gets itemT = 3, including those past the sixth, which are not
                // shown.
                item.signatures?.forEach { it.itemT = 3 }
                // The list is non-null by the check at the top of this branch, and take(6) adds at
                // most six signatures.
                newData.addAll(item.signatures!!.take(6))

                // A trailing "more" entry with itemT = 2 is added when there are more than two
                // signatures. For example, eight signatures with visible labels give 1
                // placeholder, 6 signatures and 1 more, so 8 entries; two signatures and no labels
                // give just those 2.
                if (item.signatures!!.size > 2) {
                    val more = ActivityStoreProductBean(
                        null,
                        null,
                        Price(),
                        Price(),
                        itemT = 2
                    )
                    newData.add(more)
                }
                productsAdapter.setNewData(newData)
                // The clicked bean is read from the adapter data by position, so the placeholder
                // and "more" entries reach this listener too. Nothing happens unless that bean has
                // an id and the store has a number.
                productsAdapter.setOnItemClickListener { adapter, view, position ->
                    val standardBean =
                        adapter.data[position] as ActivityStoreProductBean
                    if (standardBean.id != null && item.storeNo != null) {
                        // Branches on itemType. Each case opens the merchant page with store_no, a
                        // product id, the fixed source string and trace content tagged "waterfall"
                        // with the store number and name.
                        when (standardBean.itemType) {
                            1 -> {
                                RouterUtil.navigateTo(
                                    WMConvert.merchantBuild()
                                        .withString(
                                            "product_id",
                                            standardBean.id
                                        )
                                        .withString("store_no", item.storeNo)
                                        .withString(
                                            "standardcollection_source",
                                            "\u5916\u5356\u9996\u9875"
                                        )
                                        .withString(
                                            "content",
                                            CommonTraceUtils.setTraceData(
                                                item.storeNo,
                                                null,
                                                null,
                                                null,
                                                null,
                                                "waterfall",
                                                item.storeNameI18n
                                            )

                                        )
                                )
                            }

                            // This case takes the product id from adapter.data[1], not from the
                            // clicked bean. That entry is the first signature when the placeholder
                            // is present and the second signature otherwise.
                            2 -> {
                                RouterUtil.navigateTo(
                                    WMConvert.merchantBuild()
                                        .withString(
                                            "product_id",
                                            (adapter.data[1] as ActivityStoreProductBean).id
                                        ).withString(
                                            "content",
                                            CommonTraceUtils.setTraceData(
                                                item.storeNo,
                                                null,
                                                null,
                                                null,
                                                null,
                                                "waterfall",
                                                item.storeNameI18n
                                            )
                                        )
                                        .withString("store_no", item.storeNo)
                                        .withString(
                                            "standardcollection_source",
                                            "\u5916\u5356\u9996\u9875"
                                        )
                                )
                            }
                            // Same target as case 1, again using the clicked bean's own id.
                            3 -> {
                                RouterUtil.navigateTo(
                                    WMConvert.merchantBuild()
                                        .withString(
                                            "product_id",
                                            standardBean.id
                                        )
                                        .withString("store_no", item.storeNo)
                                        .withString(
                                            "content",
                                            CommonTraceUtils.setTraceData(
                                                item.storeNo,
                                                null,
                                                null,
                                                null,
                                                null,
                                                "waterfall",
                                                item.storeNameI18n
                                            )
                                        )
                                        .withString(
                                            "standardcollection_source",
                                            "\u5916\u5356\u9996\u9875"
                                        )
                                )
                            }
                        }
                    }
                }
                // Attached only after the data and click listener are in place.
                productRecyclerView.adapter = productsAdapter
            } else {
                // Hidden for other styles or an empty signature list, so a recycled holder does
                // not show the previous store's products.
                productRecyclerView.setVisibility(View.GONE)
            }
        }
        //item promotion style
        // A store in status "M003", or one with no labels, hides the promotion row completely.
        if (list == null || list.isEmpty() || item.storeStatus?.code == "M003") {
            helper.setGone(R.id.promotion_layout, false)
        } else {
            helper.setGone(R.id.promotion_layout, true)
            val lablesView = helper.getView<LablesView>(R.id.labels_promotion)
            // The caller's labelMultiMap is handed over with the store number and the
            // promotion_layout and exten_icon views. setCustomLabels then fills the label view
            // with the list computed at the top.
            lablesView.setUpOverLine(
                item.storeNo, labelMultiMap,
                helper.getView(R.id.promotion_layout),
                helper.getView(R.id.exten_icon)
            )
            lablesView.setCustomLabels(list, mContext)
        }
    }

    /**
     * Card binding that reads the same model and flag as convertHome but has no signature strip or
     * small logo. Work hours, distance and the logo are set after the branch for both layouts,
     * using one logo URL and corner 5. In the old layout the empty-score text shrinks only when
     * isZh holds, whereas convertHome shrinks it for any language other than English.
     */
    fun convertCategory(
        helper: BaseViewHolder,
        item: StoreCommonModel,
        mContext: Context,
        labelMultiMap: ArrayMap<String, Int>,
        promotions: List<PromotionV2>?
    ) {
        // Computed before branching and read only by the promotion row at the end.
        val list = item.getLabel(mContext, promotions)

        helper.setText(R.id.sold, item.getSale(mContext))
        helper.setText(R.id.store_name, item.storeNameI18n)
        if (FirebaseUtil.newHomePage()){
            // Same new-style steps as convertHome, in the same order, so the rest cover set
            // further down still overrides the busy cover.
            val isOrderUnavailable = helper.getView<OrderBusyStatusView>(R.id.busy_view).setData(
                BusyStyleEnum.START_NEARY_STYLE.type,
                item.fullOrderState,
                item.slowMealState,
                item.storeStatus,
                item.deliveryTime
            )
            if (OrderBusyStatusView.isOrderUnavailable(item.fullOrderState)) {
                helper.getView<LinearLayout>(R.id.logo_cover).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.logo_cover_icon)
                    .setImageResource(R.mipmap.ic_busy_delivery_n)
                helper.getView<TextView>(R.id.logo_cover_text)
                    .text = mContext.getString(R.string.delivery_busy)
            } else {
                helper.getView<LinearLayout>(R.id.logo_cover).visibility = View.GONE
            }
            //current store next business hours
            val nextTime = getNextServiceTime(mContext, item.nextServiceTime).orEmpty()
            // Same rule as convertHome: status RESTINT with no known next time shows the row with
            // empty text.
            if (nextTime.isNotEmpty() || item.storeStatus?.code == StoreStatusEnum.RESTINT.code) {
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.VISIBLE
                val nextText = if (nextTime.isNotEmpty())
                    mContext.getString(R.string.business_hours) + ": " + nextTime else ""
                helper.getView<TextView>(R.id.tv_next_service_time).text = nextText
            } else {
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.GONE
            }
            //store new marking
            helper.getView<ImageView>(R.id.store_new_flag)
                .visibility =
                if ((item.new == true || item.storeType?.code == HomeStoreTypeEnum.BRAND_STORE.type) || item.storeType?.code == HomeStoreTypeEnum.CKA_STORE.type) View.VISIBLE else View.GONE
            // The brand badge is set first and the new-store badge overwrites it, so a new brand
            // store shows the new badge.
            if (item.storeType?.code == HomeStoreTypeEnum.BRAND_STORE.type)
                helper.getView<ImageView>(R.id.store_new_flag)
                    .setImageResource(R.mipmap.ic_brand_store_zh)
            else if (item.storeType?.code == HomeStoreTypeEnum.CKA_STORE.type)
                helper.getView<ImageView>(R.id.store_new_flag)
                    .setImageResource(R.mipmap.ic_brand_store_zh)
            if (item.new == true)
                helper.getView<ImageView>(R.id.store_new_flag)
                    .setImageResource(R.mipmap.ic_new_store_zh)

            //custom Flag
            helper.getView<LinearLayoutCompat>(R.id.custom_flag_layout).visibility =
                if (!item.tags.isNullOrEmpty() && !isOrderUnavailable) View.VISIBLE else View.GONE
            helper.getView<TextView>(R.id.custom_flag).text = item.tags
            // store status
            if (helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility == View.VISIBLE) {
                // The rest cover replaces the busy cover and hides the busy view and custom tag
                // row, because this runs after both were set.
                helper.getView<LinearLayout>(R.id.logo_cover).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.logo_cover_icon)
                    .setImageResource(R.mipmap.ic_rest_delivery_n)
                helper.getView<TextView>(R.id.logo_cover_text)
                    .text = mContext.getString(R.string.resting)
                helper.getView<OrderBusyStatusView>(R.id.busy_view).visibility = View.GONE
                helper.getView<LinearLayoutCompat>(R.id.custom_flag_layout).visibility =
                    View.GONE
            }
            // A score at or below zero hides the score and its unit; setGone takes true to show.
            if (obj2Double(item.reviewScore) <= 0.0) {
                helper.setGone(R.id.rate, false)
                helper.setGone(R.id.rate_unit, false)
            } else {
                helper.setGone(R.id.rate, true)
                helper.setText(R.id.rate, item.reviewScore.toString())
                isZh(mContext)
                helper.setVisible(R.id.rate_unit, true)
            }
        }else{
            // Old-style next-service text, built as in convertHome: the resting label, plus
            // "·<business_hours>: <time>" when a time is known.
            val nextTime = getNextServiceTime(mContext, item.nextServiceTime).orEmpty()
            if (nextTime.isNotEmpty() || item.storeStatus?.code == StoreStatusEnum.RESTINT.code) {
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.VISIBLE

                val nextText = StringBuilder(mContext.getString(R.string.resting))
                if (nextTime.isNotEmpty())
                    nextText.append("\u00b7").append(mContext.getString(R.string.business_hours))
                        .append(": ").append(nextTime)
                helper.getView<TextView>(R.id.tv_next_service_time).text = nextText
            } else {
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.GONE
            }

            // START_STYLE is used, and the returned flag is not read in this layout.
            helper.getView<OrderBusyStatusView>(R.id.busy_view)
                .setData(
                    BusyStyleEnum.START_STYLE.type,
                    item.fullOrderState,
                    item.slowMealState,
                    item.storeStatus,
                    item.deliveryTime
                )

            helper.getView<TextView>(R.id.store_new_flag).visibility =
                if (item.new == true) View.VISIBLE else View.GONE

            helper.getView<TextView>(R.id.custom_flag).visibility =
                if (!item.tags.isNullOrEmpty()) View.VISIBLE else View.GONE
            helper.getView<TextView>(R.id.custom_flag).text = item.tags

            //rate
            val rateView = helper.getView<TextView>(R.id.rate)
            // Reset to 14sp each bind; only an empty score with isZh true drops it to 12sp.
            rateView.textSize = 14f
            if (obj2Double(item.reviewScore) <= 0.0) {
                rateView.text = mContext.getString(R.string.group_on_score_empty)
                helper.setText(R.id.rate_count, "")
                if (isZh(mContext)) {
                    rateView.textSize = 12f
                }

            } else {
                rateView.text = item.reviewScore.toString()
                helper.setText(R.id.rate_count, "(" + item.reviewCount + ")")
            }

            // Promotions with showType "10" drive the delivery-fee text. Null or no matches hide
            // the text and its separator, and only the first match's name is shown.
            val carDeclList = promotions?.filter {
                it.showType == "10"
            }
            helper.setGone(R.id.deduce_delivery_fee, !carDeclList.isNullOrEmpty())
            helper.setGone(R.id.line_work_hour, !carDeclList.isNullOrEmpty())
            carDeclList?.let { deductList ->
                if (deductList.isNotEmpty()) {
                    helper.setText(R.id.deduce_delivery_fee, deductList[0].name)
                }
            }
        }
        // The minute suffix here comes from the module_common_business string resource and applies
        // to both layouts.
        helper.setText(
            R.id.work_hour,
            item.getWorkHour() + mContext.getString(com.chaos.module_common_business.R.string.min)
        )

        helper.setText(
            R.id.store_distance,
            FuncUtils.getDistance(item.distance.toLong())
        )

        val logo: ImageView = helper.getView(R.id.logo)

        // Recycling guard as in convertHome: a tag naming a different logo clears the pending
        // Glide request before the new load.
        if (logo.getTag(R.id.view_tag) != null && logo.getTag(R.id.view_tag) != item.logo) {
            Glide.with(mContext).clear(logo)
        }
        GlideAdvancedHelper.getInstance(mContext, logo)
            .setUrl(item.logo)
            .setError(R.mipmap.store_defalut)
            .setCorner(5)
            .loadImage()
        logo.setTag(R.id.view_tag, item.logo)

        //item promotion style
        if (list == null || list.isEmpty() || item.storeStatus?.code == "M003") {
            // Hidden when there are no labels or the status is "M003"; otherwise the label view is
            // filled below.
            helper.setGone(R.id.promotion_layout, false)
        } else {
            helper.setGone(R.id.promotion_layout, true)
            val lablesView = helper.getView<LablesView>(R.id.labels_promotion)
            lablesView.setUpOverLine(
                item.storeNo, labelMultiMap,
                helper.getView(R.id.promotion_layout),
                helper.getView(R.id.exten_icon)
            )
            lablesView.setCustomLabels(list, mContext)
        }
    }

    //brand topic
    fun convertHomeBrand(
        helper: BaseViewHolder,
        mContext: Context,
        mFragment: Fragment?,
        title: String?,
        link: String?,
        themeNo: String?,
        brands: MutableList<ThemeItem.Brand>?,
        iError: HomeAdapter.IError? = null
    ) {
        // Taps on the refresh text are throttled, so after one passes, others within 1000 ms are
        // dropped. The holder's view type and current layout position go to refreshTheme, and a
        // null iError makes the tap do nothing.
        helper.getView<TextView>(R.id.tv_refresh_other).clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            iError?.refreshTheme(helper.itemViewType, helper.layoutPosition)
        }
        // The DIN-Bold typeface is created from the assets each time this method runs.
        helper.getView<TextView>(R.id.title).run {
            text = title
            typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
        }
        // "More" opens the theme link with themeNo and the "THEME" source attached through
        // browserTraceDataToLink; a null link makes the tap do nothing.
        helper.getView<TextView>(R.id.more).apply {
            clicks().subscribe {
                link?.let {
                    RouteUtil.getValidRoute(
                        TraceUtils.browserTraceDataToLink(link, themeNo, "THEME"),
                        view = this
                    )
                }
            }
        }
        // Gets a new horizontal layout manager and a new adapter on each bind, filled with the
        // brands list as given.
        helper.getView<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val topicAdapter = StoreListBrandAdapter()
            topicAdapter.setNewData(brands)
            // Exposure tracking is handed to the adapter's onTrack with the fragment and a fixed
            // event key.
            topicAdapter.setIWmListener(object : IWMBusinessListener {
                override fun forTrack(view: View, position: Int) {
                    topicAdapter.onTrack(
                        view,
                        position,
                        mFragment,
                        "takeawayBrandExposure@\u5546\u54c1\u4e13\u9898\u9875-\u54c1\u724c\u66dd\u5149"
                    )
                }
            })
            // The tapped brand's link opens the same way as "more". The click event is posted even
            // when the brand has no link.
            topicAdapter.setOnItemClickListener { _, view, position ->
                brands?.get(position)?.let { brand ->
                    brand.link?.let { link ->
                        RouteUtil.getValidRoute(
                            TraceUtils.browserTraceDataToLink(link, themeNo, "THEME"),
                            view = view
                        )
                    }
                }
                Tracker.postTrack(
                    view,
                    mFragment,
                    "takeawayBrandClick@\u5546\u54c1\u4e13\u9898\u9875-\u54c1\u724c\u70b9\u51fb"
                )
            }
            adapter = topicAdapter
        }
    }

    //store topic
    fun convertHomeStore(
        helper: BaseViewHolder,
        mContext: Context,
        mFragment: Fragment?,
        title: String?,
        link: String?,
        themeNo: String?,
        stores: MutableList<ThemeItem.Store>?,
        iError: HomeAdapter.IError? = null
    ) {
        // Same throttled refresh as the brand carousel: one tap per 1000 ms reaches refreshTheme.
        helper.getView<TextView>(R.id.tv_refresh_other).clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            iError?.refreshTheme(helper.itemViewType, helper.layoutPosition)
        }
        helper.getView<TextView>(R.id.title).run {
            text = title
            typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
        }
        helper.getView<TextView>(R.id.more).apply {
            clicks()
                .subscribe {
                    link?.let {
                        RouteUtil.getValidRoute(
                            TraceUtils.browserTraceDataToLink(link, themeNo, "THEME"),
                            view = this
                        )
                    }
                }
        }
        // A new adapter and layout manager per bind, filled with the stores list.
        helper.getView<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val topicAdapter = StoreListTopicAdapter()
            topicAdapter.setNewData(stores)
            topicAdapter.setIWmListener(object : IWMBusinessListener {
                override fun forTrack(view: View, position: Int) {
                    topicAdapter.onTrack(
                        view,
                        position,
                        mFragment,
                        "takeawayStoreExposure@\u81ea\u5b9a\u4e49\u95e8\u5e97\u4e13\u9898\u9875-\u81ea\u5b9a\u4e49\u95e8\u5e97\u4e13\u9898\u9875\u66dd\u5149"
                    )
                }
            })
            // Opens the merchant page for the tapped store with empty event fields. The trace
            // content is built from themeNo, "THEME" and the store number, or an empty string when
            // that is null. SkipWithTrack wraps the request with the tapped view as the referrer
            // node.
            topicAdapter.setOnItemClickListener { _, view, position ->
                RouterUtil.navigateTo(
                    SkipWithTrack.withReferrerTrackNode(
                        WMConvert.merchantBuild()
                            .withString("store_no", stores?.get(position)?.storeNo)
                            .withString(
                                "statistics_actionid",
                                "\u4e0b\u5355\u8f6c\u5316_\u5165\u53e3_\u4e13\u9898\u95e8\u5e97"
                            )
                            .withString("event_name", "")
                            .withString("event_label", "")
                            .withString("event_params", "")
                            .withString(
                                "content",
                                TraceUtils.setTraceData(
                                    themeNo,
                                    "THEME",
                                    arrayOf(stores?.get(position)?.storeNo ?: "")
                                )
                            ), view
                    )
                )
                // The click event is posted after navigation is requested.
                Tracker.postTrack(
                    view,
                    mFragment,
                    "takeawayStoreClick@\u81ea\u5b9a\u4e49\u95e8\u5e97\u4e13\u9898\u9875-\u81ea\u5b9a\u4e49\u95e8\u5e97\u4e13\u9898\u9875\u70b9\u51fb"
                )
            }
            adapter = topicAdapter
        }
    }

    //product topic
    fun convertHomeProduct(
        helper: BaseViewHolder,
        mContext: Context,
        mFragment: Fragment?,
        title: String?,
        link: String?,
        themeNo: String?,
        products: MutableList<ThemeItem.Product>?,
        iError: HomeAdapter.IError? = null
    ) {
        // Same throttled refresh as the other carousels.
        helper.getView<TextView>(R.id.tv_refresh_other).clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            iError?.refreshTheme(helper.itemViewType, helper.layoutPosition)
        }
        helper.getView<TextView>(R.id.title).run {
            text = title
            typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
        }
        helper.getView<TextView>(R.id.more).apply {
            clicks()
                .subscribe {
                    link?.let {
                        RouteUtil.getValidRoute(
                            TraceUtils.browserTraceDataToLink(link, themeNo, "THEME"),
                            view = this
                        )
                    }
                }
        }
        helper.getView<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val topicAdapter = StoreListProductAdapter()
            topicAdapter.setNewData(products)
            topicAdapter.setIWmListener(object : IWMBusinessListener {
                override fun forTrack(view: View, position: Int) {
                    topicAdapter.onTrack(
                        view,
                        position,
                        mFragment,
                        "takeawayProductExposure@\u81ea\u5b9a\u4e49\u5546\u54c1\u4e13\u9898\u9875-\u81ea\u5b9a\u4e49\u4e13\u9898\u9875\u5546\u54c1\u66dd\u5149"
                    )
                }
            })
            // Product taps open the merchant page with both store_no and product_id. The trace
            // content carries the product id rather than the store number.
            topicAdapter.setOnItemClickListener { _, view, position ->
                RouterUtil.navigateTo(
                    SkipWithTrack.withReferrerTrackNode(
                        WMConvert.merchantBuild()
                            .withString("store_no", products?.get(position)?.storeNo)
                            .withString("product_id", products?.get(position)?.productId)
                            .withString(
                                "statistics_actionid",
                                "\u4e0b\u5355\u8f6c\u5316_\u5165\u53e3_\u4e13\u9898\u5546\u54c1"
                            )
                            .withString("event_name", "")
                            .withString("event_label", "")
                            .withString("event_params", "")
                            .withString(
                                "content",
                                TraceUtils.setTraceData(
                                    themeNo,
                                    "THEME",
                                    arrayOf(products?.get(position)?.productId ?: "")
                                )
                            ), view
                    )
                )
                Tracker.postTrack(
                    view,
                    mFragment,
                    "takeawayProductClick@\u81ea\u5b9a\u4e49\u5546\u54c1\u4e13\u9898\u9875-\u81ea\u5b9a\u4e49\u4e13\u9898\u9875\u5546\u54c1\u70b9\u51fb"
                )
            }
            adapter = topicAdapter
        }
    }

    fun convertHomeBanner(
        helper: BaseViewHolder,
        mContext: Context,
        mFragment: Fragment?,
        model: HomeBannerBean
    ) {
        // The banner gets a one-element list holding this model, so it has one page, and the click
        // listener below indexes this same list.
        val list = mutableListOf<HomeBannerBean>()
        list.add(model)
        helper.getView<AppCompatTextView>(R.id.tv_title).text = model.activityTitleName
        helper.getView<AppCompatTextView>(R.id.tv_sub_title).text = model.activitySubTitleName
        // The separator line shows only when there is a subtitle.
        helper.setGone(
            R.id.line,
            !(model.activitySubTitleName.isNullOrEmpty())
        )
        helper.getView<AppCompatTextView>(R.id.tv_more).text = model.buttonText
        // When both title and subtitle are empty, the title, subtitle and button text are hidden;
        // for example, title "" with subtitle null hides all three. A title alone keeps all three
        // shown.
        val isEmptyTitle =
            (model.activityTitleName.isNullOrEmpty() && model.activitySubTitleName.isNullOrEmpty())
        helper.setGone(R.id.tv_title, !isEmptyTitle)
        helper.setGone(R.id.tv_sub_title, !isEmptyTitle)
        helper.setGone(R.id.tv_more, !isEmptyTitle)
        // A tap on the root posts the ad click trace and opens the link with the "NEARBY" trace
        // data; with no link, nothing is posted. The route gets the Activity only when mContext is
        // one.
        helper.getView<ConstraintLayout>(R.id.cl_root).setOnClickListener {
            model.link?.let {
                TraceUtils.postHomeAdTraceDataClick(mFragment, model.advertisingNo ?: "")
                RouteUtil.getValidRoute(
                    TraceUtils.browserTraceDataToLink(
                        it,
                        model.advertisingNo,
                        "NEARBY",
                        "nearby_ad",
                        "\u9644\u8fd1\u95e8\u5e97\u5e7f\u544a"
                    ),
                    if (mContext is Activity) mContext else null
                )
            }
        }
        helper.getView<Banner<HomeBannerBean, HomeBannerAdapter>>(R.id.banner).apply {
            // disable swiping by the user
            setUserInputEnabled(false)
            // don't intercept touch events
            setIntercept(false)
            // The banner height follows a 700:180 width-to-height ratio on its ConstraintLayout
            // params, so a width of 700px gives a height of 180px.
            val params = this.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "700:180"
            this.layoutParams = params
            // Pages advance every 5000 ms once start() runs.
            setLoopTime(5000)
            setAdapter(
                if (list.isNotEmpty())
                    HomeBannerAdapter(context, list) else
                    HomeBannerAdapter(mContext)
            )
            setIndicator(CircleIndicator(context))
            setIndicatorSelectedColor(AppUtils.parseColor("#FFFC2040"))
            setIndicatorNormalColor(AppUtils.parseColor("#FF000000"))
            setIndicatorSpace(BannerUtils.dp2px(6f).toInt())
            setIndicatorMargins(
                IndicatorConfig.Margins(
                    BannerUtils.dp2px(
                        6f
                    ).toInt()
                )
            )
            setIndicatorWidth(20, 20)
            setIndicatorGravity(2)
            // The page's bean supplies the link and trace target, while the posted click trace
            // uses model.advertisingNo. With one page these are the same object.
            setOnBannerListener { _, position ->
                val bean = list[position]
                bean.link?.let {
                    TraceUtils.postHomeAdTraceDataClick(mFragment, model.advertisingNo ?: "")
                    RouteUtil.getValidRoute(
                        TraceUtils.browserTraceDataToLink(
                            it,
                            bean.advertisingNo,
                            "NEARBY",
                            "nearby_ad",
                            "\u9644\u8fd1\u95e8\u5e97\u5e7f\u544a"
                        ),
                        if (mContext is Activity) mContext else null
                    )
                }
            }
            // Called last, after the adapter, indicator and listener are set.
            start()
        }
    }

    fun convertHomeStoreProduct(
        helper: BaseViewHolder,
        mContext: Context,
        mFragment: Fragment?,
        recyclerView: RecyclerView,
        model: HomeBannerBean
    ) {

        // Marked not recyclable, so RecyclerView does not reuse this holder for other positions.
        helper.setIsRecyclable(false)
        // Type "store" sends taps to the store page and makes the tiles show logos and names
        // without prices. Any other type sends taps to a product and shows prices.
        val isStoreType = model.type == "store"
        // Stores come first, then products. The click index and the loaded tiles both use this
        // combined list, so their positions match.
        val mBanners = ArrayList<HomeBannerBean.StoreProduct>()
        model.stores?.let { mBanners.addAll(it) }
        model.products?.let {
            mBanners.addAll(it)
        }
        helper.getView<AppCompatTextView>(R.id.tv_title).text = model.activityTitleName
        helper.getView<AppCompatTextView>(R.id.tv_sub_title).text = model.activitySubTitleName
        helper.setGone(
            R.id.line,
            !(model.activitySubTitleName.isNullOrEmpty())
        )
        helper.getView<AppCompatTextView>(R.id.tv_more).text = model.buttonText
        val isEmptyTitle =
            (model.activityTitleName.isNullOrEmpty() && model.activitySubTitleName.isNullOrEmpty())
        helper.setGone(R.id.tv_title, !isEmptyTitle)
        helper.setGone(R.id.tv_sub_title, !isEmptyTitle)
        helper.setGone(R.id.tv_more, !isEmptyTitle)
        // Same root tap as the single banner: trace, then the link with "NEARBY" data, or nothing
        // when there is no link.
        helper.getView<ConstraintLayout>(R.id.cl_root).setOnClickListener {
            model.link?.let {
                TraceUtils.postHomeAdTraceDataClick(mFragment, model.advertisingNo ?: "")
                RouteUtil.getValidRoute(
                    TraceUtils.browserTraceDataToLink(
                        it,
                        model.advertisingNo,
                        "NEARBY",
                        "nearby_ad",
                        "\u9644\u8fd1\u95e8\u5e97\u5e7f\u544a"
                    ),
                    if (mContext is Activity) mContext else null
                )
            }
        }
        helper.getView<TransformersLayout<HomeBannerBean.StoreProduct>>(R.id.transformersLayout).apply {
            // A tap takes the item at that position in mBanners, posts the ad click trace with the
            // model's advertisingNo, then navigates.
            addOnTransformersItemClickListener { position ->
                val banner = mBanners[position]
                TraceUtils.postHomeAdTraceDataClick(mFragment, model.advertisingNo ?: "")
                // The store route puts the store number in both store_no and the trace content.
                if (isStoreType) {
                    RouterUtil.navigateTo(
                        WMConvert.merchantBuild().withString(
                            "store_no",
                            banner.storeNo
                        ).withString(
                            "content",
                            TraceUtils.setTraceData(
                                model.advertisingNo,
                                "NEARBY",
                                arrayOf(banner.storeNo ?: ""),
                                null,
                                null,
                                "nearby_ad",
                                "\u9644\u8fd1\u95e8\u5e97\u5e7f\u544a"
                            )
                        )
                    )
                } else {
                    // The product route sends store_no and product_id, and the trace content
                    // carries the product id.
                    RouterUtil.navigateTo(
                        WMConvert.merchantBuild().withString("store_no", banner.storeNo)
                            .withString(
                                "product_id",
                                banner.productId
                            ).withString(
                                "content",
                                TraceUtils.setTraceData(
                                    model.advertisingNo,
                                    "NEARBY",
                                    arrayOf(banner.productId ?: ""),
                                    null,
                                    null,
                                    "nearby_ad",
                                    "\u9644\u8fd1\u95e8\u5e97\u5e7f\u544a"
                                )
                            )
                    )
                }
            }


            // Loads the combined list with a creator that sizes each tile from the outer list's
            // measured width.
            load(
                mBanners,
                object :
                    TransformersHolderCreator<HomeBannerBean.StoreProduct> {
                    override fun getLayoutId(): Int {
                        return R.layout.item_home_store_list_topic_v1
                    }

                    override fun createHolder(itemView: View): Holder<HomeBannerBean.StoreProduct> {
                        // Tile width is measuredWidth / 3.2, so about 3.2 tiles fit across. For
                        // example, 1080px gives 337px, and the square image frame is 12dp smaller,
                        // 301px at density 3. A list not yet measured gives 0.
                        itemView.layoutParams.width =
                            (recyclerView.measuredWidth / 3.2f).toInt()
                        var imagePriceParent =
                            itemView.findViewById<RoundFrameLayout>(R.id.round_layout).layoutParams
                        imagePriceParent.width =
                            (recyclerView.measuredWidth / 3.2f).toInt() -
                                    UIUtil.dip2px(
                                        context,
                                        12.0
                                    )
                        imagePriceParent.height =
                            (recyclerView.measuredWidth / 3.2f).toInt() -
                                    UIUtil.dip2px(context, 12.0)
                        // Each holder gets the same store-or-product flag used for the click
                        // routes.
                        return StoreProductBannerHolder(isStoreType, mContext, itemView)
                    }

                })

        }
    }

    /**
     * True when the global language equals the language_zh string; a null context compares the
     * language against null.
     */
    fun isZh(context: Context?): Boolean {
        return GlobalVarUtils.lang == context?.getString(R.string.language_zh)
    }

    /**
     * True for any language other than the language_en string; a null context compares the
     * language against null.
     */
    fun notEn(context: Context?): Boolean {
        return GlobalVarUtils.lang != context?.getString(R.string.language_en)
    }
}
