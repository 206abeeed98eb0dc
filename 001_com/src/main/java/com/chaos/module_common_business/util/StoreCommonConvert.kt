/*
 * Binds store data onto list-item views for three store-card layouts and supplies a nested
 * horizontal adapter for a store's signature products. A caller's adapter passes a BaseViewHolder,
 * a StoreCommonModel and a Context to convertZh, convertCommon or convertEnKm. Each method sets
 * text, visibility, images and promotion labels from the model, then, where used, builds a fresh
 * ProductsAdapter whose list mixes header, product and "more" entries. The object keeps one piece
 * of shared state, itemHomeImgHeight, which convertEnKm computes on its first call and
 * corvertImage later reads to size the images. getSale and isZh are standalone helpers; highLight
 * colours search-key matches for convertCommon and ProductsAdapter.
 */
package com.chaos.module_common_business.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.ActivityStoreProductBean
import com.chaos.module_common_business.model.HomeBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.PromotionV2
import com.chaos.module_common_business.model.StoreCommonModel
import com.chaos.module_common_business.model.StoreStatusEnum
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getLabel
import com.chaos.module_common_business.model.getLabelHome
import com.chaos.module_common_business.model.getSale
import com.chaos.module_common_business.model.getWorkHour
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.util.extension.getDistance
import com.chaos.module_common_business.util.extension.getStoreName
import com.chaos.module_common_business.util.extension.getTypeFirst2
import com.chaos.module_common_business.util.extension.setCustomLabels
import com.chaos.module_common_business.util.extension.setUpOverLine
import com.chaos.module_common_business.view.BusyStyleEnum
import com.chaos.module_common_business.view.OrderBusyStatusView
import com.noober.background.view.BLFrameLayout
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Stateless binders, except for itemHomeImgHeight, which every convertEnKm call shares because
 * this is a singleton object.
 */
object StoreCommonConvert {

    /**
     * Binds one card; labelMultiMap is owned by the caller and only passed on to setUpOverLine, so
     * the same map is reused each time a holder is bound.
     */
    fun convertZh(
        helper: BaseViewHolder,
        item: StoreCommonModel,
        mContext: Context,
        labelMultiMap: ArrayMap<String, Int>
    ){
        helper.setText(R.id.sold,item.getSale(mContext))
        helper.setText(R.id.store_name,item.storeNameI18n)

        // The rest bar is shown when a next service time exists or when the store status matches
        // StoreStatusEnum.RESTINT; with a time the text reads "<resting>·<business hours>:
        // <time>", otherwise only the resting word.
        val nextServiceTime = getNextServiceTime(mContext, item.nextServiceTime)
        if (nextServiceTime.isNotEmpty() || item.storeStatus?.code == StoreStatusEnum.RESTINT.code){
            helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility = View.VISIBLE
            val repStatusStr = mContext.getString(R.string.resting)
            val restStr = if (nextServiceTime.isNotEmpty()){
                repStatusStr + "·" + mContext.getString(R.string.business_hours) + ": " + nextServiceTime
            }else{
                repStatusStr
            }
            helper.getView<TextView>(R.id.tv_next_service_time).setText(restStr)
        }else{
            helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility = View.GONE
        }

        // This layout passes deliveryTime as a fifth argument; convertCommon makes the same call
        // without it.
        helper.getView<OrderBusyStatusView>(R.id.busy_view).setData(
            BusyStyleEnum.START_STYLE.type,
            item.fullOrderState,
            item.slowMealState,
            item.storeStatus,
            item.deliveryTime
        )

        helper.getView<TextView>(R.id.store_new_flag).visibility = if (item.new==true) View.VISIBLE else View.GONE

        // Both visibility and text are assigned on every bind, so a recycled holder never keeps
        // the previous store's tag.
        helper.getView<TextView>(R.id.custom_flag).apply {
            visibility = if (item.tags.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = item.tags
        }
        helper.getView<TextView>(R.id.rate).apply {
            // textSize is reset to 14 first because a recycled view may still be at 12 from an
            // item without a score; the 12 sp size applies only to the empty-score text in the
            // Chinese locale.
            textSize =14f

            if (obj2Double(item.reviewScore) <= 0){
                text = mContext.getString(R.string.group_on_score_empty)
                helper.setText(R.id.rate_count,"")
                if (isZh(mContext)) textSize =12f
            }else{
                text = item.reviewScore.toString()
                helper.setText(R.id.rate_count,"(${item.reviewCount})")
            }
        }
        // Only promotions whose showType equals "10" count here, and only the first one's name is
        // displayed.
        val deduceDeliveryFeePromotionDTOS: List<PromotionV2>? =  item.promotionShowDTOS?.filter { it.showType == "10"}
        // In this holder, setGone(id, true) makes the view visible and false hides it; the fee
        // text and its divider line are therefore shown or hidden together.
        helper.setGone(R.id.deduce_delivery_fee,deduceDeliveryFeePromotionDTOS!=null && deduceDeliveryFeePromotionDTOS.isNotEmpty())
        helper.setGone(R.id.line_work_hour,deduceDeliveryFeePromotionDTOS!=null && deduceDeliveryFeePromotionDTOS.isNotEmpty())
        if (deduceDeliveryFeePromotionDTOS !=null && deduceDeliveryFeePromotionDTOS.isNotEmpty())
            helper.setText(R.id.deduce_delivery_fee,deduceDeliveryFeePromotionDTOS[0].name)

        val min = mContext.getString(R.string.min)
        helper.setText(R.id.work_hour,item.getWorkHour() + min)
        // distance is truncated to Long before getDistance formats it.
        helper.setText(R.id.store_distance,item.distance.toLong().getDistance())

        //图片加载
        val logoIv = helper.getView<ImageView>(R.id.logo)
        // The previous URL is kept as a tag on the ImageView; when a recycled view held a
        // different logo, its pending Glide request is cleared so the old image cannot appear on
        // the new item.
        val oldPathBg = logoIv.getTag(R.id.view_tag)
        if (oldPathBg!=null && oldPathBg != item.logo){
            Glide.with(mContext).clear(logoIv)
        }
        GlideAdvancedHelper.getInstance(mContext, logoIv).setUrl(item.logo)
            .setError(R.mipmap.store_defalut).setCorner(8).loadImage()
        logoIv.setTag(R.id.view_tag,item.logo)   //每一次加载图片时，设置tag，方便加载

        //优惠
        val list: List<String> = item.getLabel(mContext, item.promotionShowDTOS)
        // Labels are shown only when the list is non-empty and the store status code is not
        // "M003"; in every other case the whole promotion row is hidden.
        if (list.isNotEmpty()){
            if (item.storeStatus?.code!="M003"){
                helper.setGone(R.id.promotion_layout,true)
                val layout = helper.getView<LablesView>(R.id.labels_promotion)
                val storeNO = item.storeNo
                val rootView = helper.getView<View>(R.id.promotion_layout)
                val mask = helper.getView<ImageView>(R.id.exten_icon)
                layout.setUpOverLine(storeNO,labelMultiMap, rootView, mask)
                layout.setCustomLabels(list, mContext)
            }else{
                helper.setGone(R.id.promotion_layout,false)
            }
        }else{
            helper.setGone(R.id.promotion_layout,false)
        }

        //招牌商品
        val recyclerView = helper.getView<RecyclerView>(R.id.product_recyclerView)

        // A new ProductsAdapter and layout manager are created on every bind, so the nested list
        // never keeps items from the previously bound store.
        if (item.signatures!=null&&item.signatures.isNotEmpty()){
            recyclerView.visibility = View.VISIBLE
            recyclerView.layoutManager = LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false)
            val productsAdapter = ProductsAdapter()

            val list = ArrayList<ActivityStoreProductBean>()
            // 排在第一的说明
            if (helper.getView<ConstraintLayout>(R.id.promotion_layout).visibility== View.VISIBLE){
                // This step reads the promotion row's visibility that was set just above, so the
                // promotion block must stay before this one; when the row is visible, an itemT 4
                // entry (the placeholder layout) is inserted first, and the barrier then follows
                // both the logo and the promotion row.
                list.add(ActivityStoreProductBean(null,"", Price(),Price(), itemT = 4))
                helper.setGone(R.id.view_product,false)
                helper.getView<Barrier>(R.id.product_barrier).referencedIds = intArrayOf(R.id.logo,R.id.promotion_layout)
            }else{
                helper.setGone(R.id.view_product,true)
                helper.getView<Barrier>(R.id.product_barrier).referencedIds = intArrayOf(R.id.promotion_layout)
            }

            //设置招牌商品
            item.signatures.forEach {
                // This changes the model's own beans to itemT 3, the
                // item_activity_store_product_home layout, and the change remains after the bind.
                it.itemT =3
            }
            // At most six products are added; with eight signatures and visible promotions the
            // list is 1 placeholder + 6 products + 1 "more" entry, 8 in all.
            list.addAll(item.signatures.take(6))

            //设置最后的浏览更多
            if (item.signatures.size>2){
                // The itemT 2 "more" entry is appended only when there are more than two
                // signatures, so one or two products never get it.
                list.add(ActivityStoreProductBean(null,null,
                    Price(),Price(), itemT = 2))
            }

            productsAdapter.setNewData(list)

            // Clicks navigate to the merchant page with fixed trace values; an entry leads
            // anywhere only when it has an id and the store has a store number.
            productsAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data.get(position) as ActivityStoreProductBean
                if (bean.id!=null&&item.storeNo!=null){
                    when(bean.itemType){
                        1 -> {
                            RouterUtil.navigateTo(WMConvert.merchantBuild()
                                .withString("product_id",bean.id)
                                .withString("store_no", item.storeNo)
                                .withString("standardcollection_source", "外卖CMS_门店")
                                .withString("content", CommonTraceUtils.setTraceData(item.storeNo, null,
                                    null, null, null,"waterfall",item.storeNameI18n)))
                        }
                        3 -> {
                            RouterUtil.navigateTo(WMConvert.merchantBuild()
                                .withString("product_id",bean.id)
                                .withString("store_no", item.storeNo)
                                .withString("standardcollection_source", "外卖CMS_门店")
                                .withString("content", CommonTraceUtils.setTraceData(item.storeNo, null,
                                    null, null, null,"waterfall",item.storeNameI18n)))
                        }
                        // For the itemType 2 branch, the product id is read from adapter position
                        // 1, not from the clicked entry.
                        2 -> {
                            RouterUtil.navigateTo(WMConvert.merchantBuild()
                                .withString("product_id",(adapter.data.get(1) as ActivityStoreProductBean).id)
                                .withString("store_no", item.storeNo)
                                .withString("standardcollection_source", "外卖CMS_门店")
                                .withString("content", CommonTraceUtils.setTraceData(item.storeNo, null,
                                    null, null, null,"waterfall",item.storeNameI18n)))
                        }
                    }
                }
            }

            recyclerView.adapter = productsAdapter

        }else{
            recyclerView.visibility = View.GONE
        }
    }


    /**
     * @param key 高亮字段
     */
    fun convertCommon(
        helper: BaseViewHolder,
        item: StoreCommonModel,
        mContext: Context,
        labelMultiMap: ArrayMap<String, Int>,
        key: String,
        showProductList: Boolean,
        goodsClickTrace: ArrayMap<String, String>?=null
    ){
        // The new badge shows when either new or isNewValue() is true; setGone with true means
        // visible.
        helper.setGone(R.id.store_new_flag, item.new==true || item.isNewValue()==true)

        //图片加载
        val logoIv = helper.getView<ImageView>(R.id.logo)
        val oldPathBg = logoIv.getTag(R.id.view_tag)
        if (oldPathBg!=null && oldPathBg != item.logo){
            Glide.with(mContext).clear(logoIv)
        }
        // Unlike convertZh, this binding also sets a placeholder and uses 5 as the corner value;
        // the tag check above does the same job of clearing a stale request on a recycled view.
        GlideAdvancedHelper.getInstance(mContext, logoIv).setUrl(item.logo)
            .setError(R.drawable.shadow_holder_place_170_150)
            .setPlaceholder(R.drawable.shadow_holder_place_170_150)
            .setCorner(5).loadImage()
        logoIv.setTag(R.id.view_tag,item.logo)

        // storeNameI18n is preferred, and getStoreName(storeName) is used only when it is null.
        val storeName = item.storeNameI18n ?: mContext.getStoreName(item.storeName)

        // Highlighting runs only for a non-empty key, so highLight never receives an empty pattern
        // from here.
        if (key.isNotEmpty()) {
            helper.setText(R.id.store_name, highLight(storeName, key, mContext))
        } else {
            helper.setText(R.id.store_name, storeName)
        }

        helper.setText(R.id.sold,item.getSale(mContext))

        helper.getView<TextView>(R.id.rate).apply {
            // The size is reset to 14 before branching, so a recycled view cannot keep the 12 sp
            // size from an earlier unrated store.
            textSize =14f
            if (obj2Double(item.reviewScore) <= 0){
                text = mContext.getString(R.string.group_on_score_empty)
                helper.setText(R.id.rate_count,"")
                if (isZh(mContext)){
                    textSize =12f
                }
            }else{
                text = item.reviewScore.toString()
                helper.setText(R.id.rate_count,"(${item.reviewCount})")
            }
        }

        val nextServiceTime = getNextServiceTime(mContext, item.nextServiceTime)
        // Three outcomes: no next time with status "M002" or "M003" shows only restFlag; no next
        // time otherwise hides all four views; a next time shows the rest label, the time row and
        // the cover, and hides restFlag. Each branch sets all four views so that recycled holders
        // are fully reset.
        if (nextServiceTime.isNullOrEmpty() && (item.storeStatus?.code == "M002" || item.storeStatus?.code == "M003")){
            helper.getView<TextView>(R.id.rest).visibility = View.GONE
            helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility = View.GONE
            helper.getView<View>(R.id.cover).visibility = View.GONE
            helper.getView<BLFrameLayout>(R.id.restFlag).visibility = View.VISIBLE
        }else if (nextServiceTime.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.rest).visibility = View.GONE
            helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility = View.GONE
            helper.getView<View>(R.id.cover).visibility = View.GONE
            helper.getView<BLFrameLayout>(R.id.restFlag).visibility = View.GONE
        }else{
            helper.getView<TextView>(R.id.rest).visibility = View.VISIBLE
            helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.next_service_time).text = nextServiceTime
            helper.getView<View>(R.id.cover).visibility = View.VISIBLE
            helper.getView<BLFrameLayout>(R.id.restFlag).visibility = View.GONE
        }

        helper.setText(R.id.work_hour,item.getWorkHour() + mContext.getString(R.string.min))
        helper.setText(R.id.distance,item.distance.toLong().getDistance())

        helper.getView<OrderBusyStatusView>(R.id.busy_view).setData(
            BusyStyleEnum.START_STYLE.type,
            item.fullOrderState,
            item.slowMealState,
            item.storeStatus
        )

        // 配送费减免
        val deduceDeliveryFeePromotionDTOS: List<PromotionV2>? =  item.promotionShowDTOS?.filter { it.showType == "10"}
        helper.setGone(R.id.deduce_delivery_fee,deduceDeliveryFeePromotionDTOS!=null && deduceDeliveryFeePromotionDTOS.isNotEmpty())
        helper.setGone(R.id.line_work_hour,deduceDeliveryFeePromotionDTOS!=null && deduceDeliveryFeePromotionDTOS.isNotEmpty())
        if (deduceDeliveryFeePromotionDTOS !=null && deduceDeliveryFeePromotionDTOS.isNotEmpty())
            helper.setText(R.id.deduce_delivery_fee,deduceDeliveryFeePromotionDTOS[0].name)

        // 距离大于固定值
        helper.getView<TextView>(R.id.tvInRange).visibility = if (item.inRange==false)View.VISIBLE else View.GONE

        //优惠
        val list: List<String> = item.getLabel(mContext, item.promotionShowDTOS)
        // Unlike convertZh, the store status is not checked here; any non-empty label list shows
        // the row.
        if (list.isEmpty()) {
            helper.setGone(R.id.promotion_layout,false)
        } else {
            helper.setGone(R.id.promotion_layout,true)
            val layout = helper.getView<LablesView>(R.id.labels_promotion)
            val storeNO = item.storeNo
            val rootView = helper.getView<View>(R.id.promotion_layout)
            val mask = helper.getView<ImageView>(R.id.exten_icon)
            layout.setUpOverLine(storeNO,labelMultiMap, rootView, mask)
            layout.setCustomLabels(list, mContext)
        }

        // 有些页面不显示招牌菜
        if (!showProductList){
            // When the product list is disabled, the RecyclerView's visibility and adapter are not
            // touched at all.
            return
        }

        //招牌商品
        val recyclerView = helper.getView<RecyclerView>(R.id.product_recyclerView)

        if (item.signatures!=null&&item.signatures.isNotEmpty()){
            recyclerView.visibility = View.VISIBLE
            recyclerView.layoutManager = LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false)
            // The search key is passed to the adapter so product names are highlighted the same
            // way as the store name.
            val productsAdapter = ProductsAdapter(key)

            val list = ArrayList<ActivityStoreProductBean>()
            // The first entry is an itemT 1 bean with an id of null, so clicking it does not
            // navigate, and the first real signature ends up at position 1.
            list.add(ActivityStoreProductBean(null,"", Price(),Price(), itemT = 1))

            //设置招牌商品
            item.signatures.forEach {
                // Signatures are set to itemT 1 here (the item_activity_store_product layout);
                // convertZh sets the same shared beans to 3 instead.
                it.itemT =1
            }
            list.addAll(item.signatures.take(6))

            //设置最后的浏览更多
            if (item.signatures.size>2){
                // Same rule as convertZh: a "more" entry only when there are more than two
                // signatures, after at most six products.
                list.add(ActivityStoreProductBean(null,null,
                    Price(),Price(), itemT = 2))
            }

            productsAdapter.setNewData(list)

            productsAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data.get(position) as ActivityStoreProductBean
                if (bean.id!=null&&item.storeNo!=null){

                    // 埋点
                    var source = ""
                    var content = ""
                    // With a null goodsClickTrace, both values stay empty strings; with a map,
                    // toString on a missing key gives the text "null".
                    if (goodsClickTrace != null){
                        source =  goodsClickTrace["standardcollection_source"].toString()
                        content = goodsClickTrace["content"].toString()
                    }
                    when(bean.itemType){
                        1 -> {
                            RouterUtil.navigateTo(SkipWithTrack.withReferrerTrackNode(WMConvert.merchantBuild()
                                .withString("product_id",bean.id)
                                .withString("store_no", item.storeNo)
                                .withString("standardcollection_source", source)
                                .withString("content", content), view))
                        }
                        2 -> {
                            // The "more" branch routes to the product at position 1, which here is
                            // the first signature after the header entry.
                            RouterUtil.navigateTo(SkipWithTrack.withReferrerTrackNode(WMConvert.merchantBuild()
                                .withString("product_id",(adapter.data.get(1) as ActivityStoreProductBean).id)
                                .withString("store_no", item.storeNo)
                                .withString("standardcollection_source", source)
                                .withString("content", content), view))
                        }
                    }
                }
            }

            recyclerView.adapter = productsAdapter

        }else{
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * Card image height in pixels, shared by every convertEnKm call; 0 means it has not been
     * measured yet, and it is not recomputed unless something sets it back to 0.
     */
    var itemHomeImgHeight = 0
    /**
     * Precondition: on the first call, while itemHomeImgHeight is 0, mContext must be an Activity,
     * and item must be a HomeBean at runtime, because both values are cast.
     */
    fun convertEnKm(helper: BaseViewHolder, item: StoreCommonModel, mContext: Context){
        if (itemHomeImgHeight == 0) {
            itemHomeImgHeight = getItemHomeImgHeight(mContext as Activity)
        }
        val nextServiceTime = getNextServiceTime(mContext, item.nextServiceTime)
        // The cover appears when a next service time exists or when the status code is "M002"; it
        // is then given the shared image height so it covers the image exactly.
        if (nextServiceTime.isNullOrEmpty() && item.storeStatus?.code != "M002") {
            helper.getView<ConstraintLayout>(R.id.cover_layout).visibility = View.GONE
        } else{
            val coverLayout = helper.getView<ConstraintLayout>(R.id.cover_layout)
            coverLayout.layoutParams.height = itemHomeImgHeight
            coverLayout.visibility = View.VISIBLE

            if (nextServiceTime.isNullOrEmpty()){
                helper.getView<TextView>(R.id.next_service_time).visibility = View.GONE
            }else{
                helper.getView<TextView>(R.id.next_service_time).visibility = View.VISIBLE
                // The next service time is inserted into the delivery_next_service_time format
                // string; with no time, the cover is shown without this text.
                helper.getView<TextView>(R.id.next_service_time).text = String.format(mContext.getString(R.string.delivery_next_service_time),nextServiceTime)
            }
        }

        helper.setText(R.id.name,item.storeNameI18n)
        helper.setText(R.id.work_hour,item.getWorkHour() + mContext.getString(R.string.min))
        helper.setText(R.id.distance,item.distance.toLong().getDistance())

        // 紧急 badge 不同逻辑渲染
        val matchView = helper.getView<OrderBusyStatusView>(R.id.busy_view_match)
        val redView = helper.getView<OrderBusyStatusView>(R.id.busy_view_red)
        // Only one of the two busy views is visible: the match style, which also gets deliveryTime
        // as a string, when isOrderUnavailable is true for fullOrderState, and otherwise the red
        // start style.
        if (OrderBusyStatusView.isOrderUnavailable(item.fullOrderState)) {
            redView.visibility = View.GONE
            matchView.visibility = View.VISIBLE
            matchView.setData(
                BusyStyleEnum.MATCH_NEARY_STYLE.type,
                item.fullOrderState,
                item.slowMealState,
                item.storeStatus,
                item.deliveryTime.toString()
            )
        } else {
            matchView.visibility = View.GONE
            redView.visibility = View.VISIBLE
            redView.setData(
                BusyStyleEnum.START_RED_STYLE.type,
                item.fullOrderState,
                item.slowMealState,
                item.storeStatus
            )
        }

        helper.setText(R.id.sold,item.getSale(mContext))
        // reviewScore is compared directly as a number here, while the other binders pass it
        // through obj2Double.
        if (item.reviewScore <= 0){
            helper.setText(R.id.rate,mContext.getString(R.string.group_on_score_empty))
        }else{
            helper.setText(R.id.rate,item.reviewScore.toString())
        }
        helper.setText(R.id.type,getTypeFirst2(item.businessScopesV2))

        helper.getView<TextView>(R.id.new_flag).visibility = if (item.new==true) View.VISIBLE else View.GONE
        // The speed flag needs speedDelivery to be exactly true and the status code not to be
        // "M002".
        helper.getView<TextView>(R.id.speedFlag).visibility = if ((item.speedDelivery==true && item.storeStatus?.code != "M002") ) View.VISIBLE else View.GONE
        helper.getView<TextView>(R.id.custom_flag).apply {
            visibility = if (item.tags.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = item.tags
        }
        // When photo is null, both image views keep whatever the recycled holder last showed.
        item.photo?.apply {
            //图片加载
            corvertImage(mContext, helper.getView<ImageView>(R.id.img_bg),helper.getView<ImageView>(R.id.menu_icon), this)
        }
        // Home labels come from the HomeBean promotions list, not from promotionShowDTOS as in the
        // other binders.
        val list: List<String> = getLabelHome(item,mContext,(item as HomeBean).promotions)
        if (list.isNotEmpty()){
            helper.getView<LablesView>(R.id.labels_promotion)?.apply {
                visibility = View.VISIBLE
                setCustomLabels(list, mContext)
            }
        }else{
            helper.getView<LablesView>(R.id.labels_promotion).visibility = View.GONE
        }
    }

    /**
     * Half of the screen width after a 24 dp margin, for a two-column card. Example: with a 1080
     * px width and a margin converted to 72 px, (1080 − 72) / 2 = 504.
     */
    private fun getItemHomeImgHeight(activity:Activity): Int {
        return try {
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            val margin = DensityUtil.dip2px(activity, 24f)
            (outMetrics.widthPixels - margin) / 2
        } catch (e: Exception) {
            // If reading the display metrics throws, a fixed 175 dp converted to pixels is used
            // instead.
            DensityUtil.dip2px(activity, 175f)
        }
    }

    /**
     * 处理图片
     */
    private fun corvertImage(mContext: Context,bgImage: ImageView,fgImage: ImageView,url:String){
        // Draws a blurred, rounded copy of the URL as the background, and only after it loads
        // sizes and loads the sharp foreground image; itemHomeImgHeight must already be set by
        // convertEnKm.
        bgImage.layoutParams.height = itemHomeImgHeight
        val pathBg = bgImage.getTag(R.id.view_index_tag)
        // The background request is made only when the URL differs from the one tagged on this
        // view, so rebinding the same store does not reload or re-blur it.
        if (pathBg == null || pathBg!= url){

            //前景图片先隐藏，背景加载完成后再加载
            fgImage.visibility = View.INVISIBLE
            //加载背景图片
            Glide.with(mContext).load(url)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(BlurTransformation(mContext),RoundedCorners(DensityUtil.dip2px(mContext,4f)))))
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the foreground is made visible again without any new load;
                        // returning false lets Glide handle the failure on the background target
                        // as usual.
                        fgImage.visibility = View.VISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource != null) {
                            // The aspect ratio comes from the drawable's minimum width and height.
                            // Example: 600 × 200 gives 3.0.
                            val imgScale = resource.minimumWidth * 1f / (resource.minimumHeight * 1f)
                            var changeScale = true
                            // Images at most twice as wide as they are tall are stretched with
                            // FIT_XY to the full card height and get rounded corners of 4.
                            if (imgScale <= 2f) {
                                fgImage.layoutParams.height = itemHomeImgHeight
                                fgImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                fgImage.scaleType = ImageView.ScaleType.FIT_XY
                                changeScale = true
                            } else {
                                // Wider images keep their proportions: with a card height of 504
                                // and a ratio of 3, 504 / 3 * 2 = 336 px, cropped to the centre
                                // and given no corner rounding.
                                val height = (itemHomeImgHeight / imgScale*2).toInt()
                                fgImage.layoutParams.height = height
                                fgImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                fgImage.scaleType = ImageView.ScaleType.CENTER_CROP
                                changeScale = false
                            }

                            // Same stale-request guard as for the logo: a foreground view recycled
                            // from another URL has its Glide request cleared first.
                            val oldPathFg = fgImage.getTag(R.id.view_tag)
                            if (oldPathFg!=null && oldPathFg != url){
                                Glide.with(mContext).clear(fgImage)
                            }

                            GlideAdvancedHelper.getInstance(mContext,fgImage).setUrl(url)
                                .setError(R.drawable.shadow_holder_place_355_150)
                                .setPlaceholder(R.drawable.shadow_holder_place_355_150)
                                .setCircle(false).setCorner(if (changeScale) 4 else 0).loadImage()
                            fgImage.setTag(R.id.view_tag,url)
                            fgImage.visibility = View.VISIBLE
                        }
                        // Returning false lets Glide still place the blurred drawable into
                        // bgImage.
                        return false
                    }

                }).into(bgImage)
        }
        // The tag is written on every call, even when no request was made, so it always matches
        // the URL last bound.
        bgImage.setTag(R.id.view_index_tag, url)
    }

    /**
     * 销量显示：10 以下原样显示，其余按档位向下取整并加 "+"
     */
    fun getSale(sale: String?): String {
        // A null or empty value gives "0".
        if (sale.isNullOrEmpty()) {
            return "0"
        }
        // Non-numeric text is returned unchanged, so "abc" stays "abc".
        val count = try {
            sale.toInt()
        } catch (e: Exception) {
            return sale
        }
        // Values are rounded down to a step that depends on their size: 5 → "5", 23 → "20+", 157 →
        // floorDiv(157, 50) * 50 → "150+", 1234 → "1200+", and anything from 10000 up → "9999+".
        return when {
            count < 10 -> count.toString()
            count >= 10000 -> "9999+"
            count >= 1000 -> "${Math.floorDiv(count, 100) * 100}+"
            count >= 100 -> "${Math.floorDiv(count, 50) * 50}+"
            else -> "${Math.floorDiv(count, 10) * 10}+"
        }
    }

    /**
     * Multi-type adapter for the signature-product row: types 1 and 3 draw a product, while 2
     * ("more") and 4 (placeholder) only use their own layouts. key is empty by default, which
     * turns name highlighting off.
     */
    class ProductsAdapter(val key:String = "",data: MutableList<ActivityStoreProductBean>? = ArrayList()) :
        BaseMultiItemQuickAdapter<ActivityStoreProductBean, BaseViewHolder>(data) {

        /**
         * Types 1 and 3 bind identically and differ only in the layout registered in init.
         */
        override fun convert(helper: BaseViewHolder?, item: ActivityStoreProductBean?) {
            when(helper?.itemViewType){
                1 ->{
                    //图片加载
                    if (item?.imagePath != null || item?.salePrice?.amount.obj2Int()!=0){
                        // A product is drawn only when it has an image path or a sale amount other
                        // than 0; otherwise the recycled views keep their previous content.
                        helper?.getView<ImageView>(R.id.product_iv)?.apply {
                            val oldPathBg = getTag(R.id.view_tag)
                            // mContext here is the adapter's own context; the tag comparison
                            // clears a stale Glide request before the new URL is loaded.
                            if (oldPathBg!=null && oldPathBg != item?.imagePath){
                                Glide.with(mContext).clear(this)
                            }

                            GlideAdvancedHelper.getInstance(mContext, this).setUrl(item?.imagePath)
                                .setError(R.drawable.shadow_holder_place_170_150)
                                .setPlaceholder(R.drawable.shadow_holder_place_170_150)
                                .setCorner(8).loadImage()
                            setTag(R.id.view_tag,item?.imagePath)
                        }

                        // A null nameI18n becomes the text "null" before it is highlighted.
                        if (key.isNotEmpty()){
                            helper?.setText(R.id.name_tv,highLight(item?.nameI18n.toString(),key, mContext))
                        }else{
                            helper?.setText(R.id.name_tv,item?.nameI18n)
                        }

                        // The discount price is the main price, and the sale price is shown struck
                        // through as the original price.
                        helper?.setText(R.id.sale_price,item?.discountPrice?.formatPrice())
                        helper?.getView<TextView>(R.id.orig_price)?.apply {
                            text = item?.salePrice?.formatPrice()
                            paint.isStrikeThruText = true
                        }
                        // The original price is hidden when both amounts are equal as doubles, so
                        // an undiscounted product shows one price.
                        if (item?.salePrice?.amount.obj2Double() == item?.discountPrice?.amount.obj2Double()){
                            helper?.getView<TextView>(R.id.orig_price)?.visibility = View.GONE
                        }else{
                            helper?.getView<TextView>(R.id.orig_price)?.visibility = View.VISIBLE
                        }

                    }
                }
                3 ->{
                    //图片加载
                    if (item?.imagePath != null || item?.salePrice?.amount.obj2Int()!=0){
                        helper?.getView<ImageView>(R.id.product_iv)?.apply {
                            val oldPathBg = getTag(R.id.view_tag)
                            if (oldPathBg!=null && oldPathBg != item?.imagePath){
                                Glide.with(mContext).clear(this)
                            }

                            GlideAdvancedHelper.getInstance(mContext, this).setUrl(item?.imagePath)
                                .setError(R.drawable.shadow_holder_place_170_150)
                                .setPlaceholder(R.drawable.shadow_holder_place_170_150)
                                .setCorner(8).loadImage()
                            setTag(R.id.view_tag,item?.imagePath)
                        }

                        if (key.isNotEmpty()){
                            helper?.setText(R.id.name_tv,highLight(item?.nameI18n.toString(),key, mContext))
                        }else{
                            helper?.setText(R.id.name_tv,item?.nameI18n)
                        }

                        helper?.setText(R.id.sale_price,item?.discountPrice?.formatPrice())
                        helper?.getView<TextView>(R.id.orig_price)?.apply {
                            text = item?.salePrice?.formatPrice()
                            paint.isStrikeThruText = true
                        }
                        if (item?.salePrice?.amount.obj2Double() == item?.discountPrice?.amount.obj2Double()){
                            helper?.getView<TextView>(R.id.orig_price)?.visibility = View.GONE
                        }else{
                            helper?.getView<TextView>(R.id.orig_price)?.visibility = View.VISIBLE
                        }

                    }
                }
                // The "more" entry's layout needs no data, so nothing is bound.
                2 ->{
                }
            }
        }

        /**
         * Maps each itemT value to its layout; an item type with no registered layout cannot be
         * created.
         */
        init {
            addItemType(1, R.layout.item_activity_store_product)
            addItemType(2, R.layout.item_activity_store_product_more)
            addItemType(3, R.layout.item_activity_store_product_home)
            addItemType(4, R.layout.item_activity_store_product_placeholer)
        }
    }

    /**
     * 高亮显示
     * @param mKey 高亮字段，为条目中用户关键字
     */
    private fun highLight(sourceStr: String?, mKey: String, mContext: Context): SpannableStringBuilder {
        // Returns the text with every case-insensitive match of mKey coloured with color_FC2040;
        // mKey is first tried as a regular expression.
        val result = SpannableStringBuilder(sourceStr)
        try {
            // A key that is not a valid regex throws here and sends control to the fallback below.
            val pattern = Pattern.compile(
                mKey,
                Pattern.CASE_INSENSITIVE
            )
            val matcher = pattern.matcher(sourceStr)
            // Every non-overlapping match is coloured, and SPAN_INCLUSIVE_INCLUSIVE also extends
            // the span over text later inserted at either edge.
            while (matcher.find()) {
                result.setSpan(
                    ForegroundColorSpan(mContext.resources.getColor(R.color.color_FC2040)),
                    matcher.start(), matcher.end(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        } catch (e1: Exception) {
            // 关键字不是合法正则时，按单个字符匹配
            try {
                // In the fallback the key becomes a character class, so each single character of
                // it is coloured on its own; for example, "a(" becomes "[a(]" and colours every
                // 'a' and '('.
                val pattern = Pattern.compile(
                    "[$mKey]",
                    Pattern.CASE_INSENSITIVE
                )
                val matcher = pattern.matcher(sourceStr)
                while (matcher.find()) {
                    result.setSpan(
                        ForegroundColorSpan(mContext.resources.getColor(R.color.color_FC2040)),
                        matcher.start(), matcher.end(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                // If the fallback also fails, the builder is returned with whatever spans were
                // already set.
                return result
            } catch (e2: Exception) {
            }
        }
        return result
    }

    /**
     * 是否是中文
     */
    fun isZh(context: Context?): Boolean {
        // Compares the global language code with the language_zh string; a null context always
        // gives false.
        val lang: String = GlobalVarUtils.getLang()
        return lang == context?.getString(R.string.language_zh)
    }
}
