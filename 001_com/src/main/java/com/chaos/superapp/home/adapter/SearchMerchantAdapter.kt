/*
 * Binds search results in a list with several row types: types 0, 1 and 2 draw a store card
 * through StoreCommonConvert.convertCommon, and type 3 draws a product card with photo, busy
 * status, next service time, distance and promotion price. Store cards share labelMultiMap and the
 * keyword from setKey, which is passed to every convertCommon call, so setKey should run before
 * rows bind. Taps on a store or product card go to the ISkipToStoreDetail callback. Rows of types
 * 0 and 1 also get exposure tracking nodes through setUpStoreTracker.
 */
package com.chaos.superapp.home.adapter

import com.jakewharton.rxbinding3.view.clicks

import android.annotation.SuppressLint
import android.graphics.Paint
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.model.StoreCommonModel
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getSale
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseMultiItemQuickTrackAdapter
import com.chaos.module_common_business.util.StoreCommonConvert
import com.chaos.module_common_business.util.getNextServiceTime
import com.chaos.module_common_business.util.extension.formatNumWithoutDot
import com.chaos.module_common_business.util.extension.getDiscount
import com.chaos.module_common_business.util.extension.getStoreName
import com.chaos.module_common_business.view.BusyStyleEnum
import com.chaos.module_common_business.view.OrderBusyStatusView
import com.chaos.superapp.R
import com.chaos.superapp.home.model.SearchMultiBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.getDisCountPrice
import com.chaos.superapp.zcommon.util.hasStock

/**
 * The incoming list is copied into a mutable list for the base adapter, and the callback can be
 * swapped later because it is a var.
 */
class SearchMerchantAdapter(
    data: List<SearchMultiBean> = emptyList(),
    var iSkipToStoreDetail: ISkipToStoreDetail
) : BaseMultiItemQuickTrackAdapter<SearchMultiBean, BaseViewHolder>(data.toMutableList()) {

    /**
     * Types 0, 1 and 2 register the same layout, so their holders share one view structure and
     * only the bound bean differs.
     */
    init {
        // 门店
        addItemType(0, R.layout.item_topic_store_fragment_child)
        addItemType(1, R.layout.item_topic_store_fragment_child)
        addItemType(2, R.layout.item_topic_store_fragment_child)
        // 商品
        addItemType(3, R.layout.item_activity_products)
    }

    /**
     * Shared by every store row and handed to convertCommon on each bind; it is filled and read
     * only inside that call.
     */
    private var labelMultiMap = ArrayMap<String, Int>()

    /**
     * Stays empty until setKey is called, and each later store bind passes the current value to
     * convertCommon.
     */
    private var mKey = ""
    fun setKey(key: String) {
        mKey = key
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SearchMultiBean) {
        when (holder.itemViewType) {
            0, 1 -> run {
                // 门店
                val bean = if (holder.itemViewType == 1) {
                    item.mProductListBean
                } else {
                    item.mStoreListBean
                }
                // Both track values fall back to empty strings when productTraceListener is null.
                val paramsMap = ArrayMap<String, String>()
                paramsMap["standardcollection_source"] = productTraceListener?.getStandardTrackContent() ?: ""
                paramsMap["content"] =
                    productTraceListener?.getTrackContent(bean) ?: ""
                // The trailing map carries the standard collection source and the per-item track
                // content, each empty when no listener is set.
                StoreCommonConvert.convertCommon(holder, bean, mContext, labelMultiMap, mKey, true, paramsMap)
                val store_layout = holder.getView<View>(R.id.store_layout)

                // On each tap a statistics event is sent first, and then the store is opened using
                // its storeNameI18n.
                store_layout.clicks().subscribe {
                    //下单转化_入口_搜索结果门店
                    try {
                        StatisticsUtils.onClickAction(
                            mContext,
                            "下单转化_入口_搜索结果门店"
                        )
                    } catch (e: Exception) {
                    }
                    iSkipToStoreDetail?.skipStore(holder.itemView, bean.storeNo, bean.storeNameI18n)
                }
                // Only the types 0 and 1 branch sets up tracking; type 2 and type 3 rows get no
                // tracking node here.
                setUpStoreTracker(holder, item)
            }
            2 -> {
                // 门店信息
                val bean = item.mStoreTopicListBean
                val paramsMap = ArrayMap<String, String>()
                paramsMap["standardcollection_source"] = productTraceListener?.getStandardTrackContent() ?: ""
                paramsMap["content"] =
                    productTraceListener?.getTrackContent(bean as StoreCommonModel) ?: ""
                StoreCommonConvert.convertCommon(holder, bean, mContext, labelMultiMap, mKey, true, paramsMap)
                val store_layout = holder.getView<View>(R.id.store_layout)
                store_layout.clicks().subscribe {
                    // Unlike types 0 and 1, the name passed here comes from storeName through
                    // getStoreName, and no statistics event is sent.
                    iSkipToStoreDetail?.skipStore(holder.itemView, bean.storeNo, mContext.getStoreName(bean.storeName))
                }
            }
            3 -> {
                // 商品信息
                val bean = item.mProductTopicListBean
                val iv_photo = holder.getView<ImageView>(R.id.igv_photo)
                // A null or empty photo hides the image view entirely rather than showing the
                // placeholder.
                if (bean.photo.isNullOrEmpty()) {
                    iv_photo.visibility = View.GONE
                } else {
                    iv_photo.visibility = View.VISIBLE
                    // The view tag holds the last URL loaded into this recycled view. The pending
                    // load is cleared only when the tag holds a different URL, so rebinding the
                    // same photo keeps its request.
                    val viewTagObj = iv_photo.getTag(R.id.view_tag)
                    if (viewTagObj != null && viewTagObj != bean.photo) {
                        Glide.with(mContext).clear(iv_photo)
                    }
                    GlideAdvancedHelper.getInstance(mContext, iv_photo).setUrl(bean.photo)
                        .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150)
                        .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150).setLeftTop(true)
                        .setRightTop(true).setCorner(8).loadImage()
                    // The tag is written after the load starts, so the next bind of this view can
                    // compare against it.
                    iv_photo.setTag(R.id.view_tag, bean.photo)
                }

                val mOrderMatchBusyStatusView = holder.getView<OrderBusyStatusView>(R.id.busy_view_match)
                val mOrderCenterBusyStatusView = holder.getView<OrderBusyStatusView>(R.id.busy_view_center)
                val busyStyle: BusyStyleEnum
                // When ordering is unavailable the match style view is shown with the delivery
                // time. Otherwise both views are hidden, yet the center view still receives data,
                // without a delivery time.
                if (OrderBusyStatusView.isOrderUnavailable(bean.fullOrderState)) {
                    mOrderMatchBusyStatusView.visibility = View.VISIBLE
                    mOrderCenterBusyStatusView.visibility = View.GONE
                    busyStyle = BusyStyleEnum.MATCH_STYLE
                    mOrderMatchBusyStatusView.setData(
                        busyStyle.type,
                        bean.fullOrderState,
                        bean.slowMealState,
                        bean.storeStatus,
                        bean.deliveryTime
                    )
                } else {
                    mOrderMatchBusyStatusView.visibility = View.GONE
                    mOrderCenterBusyStatusView.visibility = View.GONE
                    busyStyle = BusyStyleEnum.CENTER_STYLE
                    mOrderCenterBusyStatusView.setData(
                        busyStyle.type,
                        bean.fullOrderState,
                        bean.slowMealState,
                        bean.storeStatus
                    )
                }
                // 下次服务时间
                val nextServiceTime = getNextServiceTime(mContext, bean.nextServiceTime)
                // A present next service time shows the time row and the cover and hides the store
                // name; an empty one does the reverse.
                if (nextServiceTime.isNullOrEmpty()) {
                    // 没有下次服务时间
                    holder.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                        View.GONE
                    // 隐藏遮罩层
                    holder.getView<View>(R.id.cover).visibility = View.GONE
                    // 显示门店名称
                    holder.getView<TextView>(R.id.txt_logo_store).visibility = View.VISIBLE
                } else {
                    holder.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                        View.VISIBLE
                    // 显示下次服务时间
                    val next_service_time = holder.getView<TextView>(R.id.next_service_time)
                    next_service_time.text = String.format(
                        mContext.getString(R.string.delivery_next_service_time),
                        nextServiceTime
                    )
                    // 显示遮罩层
                    holder.getView<View>(R.id.cover).visibility = View.VISIBLE
                    // 隐藏门店名称
                    holder.getView<TextView>(R.id.txt_logo_store).visibility = View.GONE
                }

                //商品及门店信息
                holder.setText(R.id.txt_name, FuncUtils.getLanguageName(mContext, bean.name))
                holder.setText(
                    R.id.txt_sale_info,
                    bean.getSale(mContext)
                )
                holder.setText(R.id.txt_logo_store, FuncUtils.getLanguageName(mContext, bean.storeName))
                //距离
                val miles = FuncUtils.getDistance(java.lang.Long.parseLong(bean.distance))
                holder.setText(R.id.work_hour, miles)

                //价格
                val originalPrice = bean.salePrice.amount.obj2Double()
                // A promotion counts only when it is non-null and hasStock() is true. Otherwise
                // the label and original price become INVISIBLE, keeping their space, and the
                // plain sale price is shown.
                if (bean.productPromotion != null && bean.productPromotion.hasStock()) {
                    //有活动
                    val txt_off = holder.getView<TextView>(R.id.txt_off)
                    txt_off.visibility = View.VISIBLE
                    // Clearing first keeps a recycled row from showing a previous label when the
                    // mode matches none of the cases below.
                    txt_off.text = ""
                    // Mode "10" is a ratio discount, "20" is an amount off and "30" is a label
                    // only; any other mode leaves the label empty.
                    when (bean.productPromotion.discountMode) {
                        "10" -> {
                            //按比例折扣
                            txt_off.text = mContext.getDiscount(bean.productPromotion.value.obj2Double())
                        }

                        "20" -> {
                            //减价折扣
                            mContext?.getString(R.string.product_off)?.let {
                                // The value goes through formatNumWithoutDot before it is placed
                                // into the product_off format string.
                                txt_off.text = String.format(
                                    it,
                                    bean.productPromotion.value.formatNumWithoutDot()
                                )
                            }
                        }
                        "30" -> {
                            //仅标签
                            txt_off.text = mContext?.getString(R.string.best_sale_flag)
                        }

                    }
                    // The struck-through original price is the formatted salePrice, while the main
                    // price below is the computed promotion price.
                    val txt_price_orignal = holder.getView<TextView>(R.id.txt_price_orignal)
                    txt_price_orignal.visibility = View.VISIBLE
                    txt_price_orignal.text = bean.salePrice.formatPrice()
                    // Strike-through is added to the other paint flags, which are kept.
                    txt_price_orignal.paintFlags = txt_price_orignal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    val discountPrice = bean.discountPrice.amount.obj2Double()
                    // The final price text comes from the sale amount, the discount amount and the
                    // promotion together, all converted with obj2Double.
                    val finalPrice = getDisCountPrice(
                        originalPrice,
                        discountPrice,
                        bean.productPromotion
                    )
                    holder.getView<TextView>(R.id.txt_price).text = finalPrice
                } else {
                    //没活动
                    holder.getView<TextView>(R.id.txt_off).visibility = View.INVISIBLE
                    holder.getView<TextView>(R.id.txt_price_orignal).visibility = View.INVISIBLE
                    holder.getView<TextView>(R.id.txt_price).text = bean.salePrice.formatPrice()
                }
                val product_layout = holder.getView<View>(R.id.product_layout)
                // A product tap passes the store number, the product id and the localized product
                // name to skipProduct.
                product_layout.clicks().subscribe {
                    iSkipToStoreDetail?.skipProduct(
                        holder.itemView,
                        bean.storeNo,
                        bean.productId,
                        FuncUtils.getLanguageName(
                            mContext,
                            bean.name
                        )
                    )
                }
            }
        }
    }


    /**
     * Picks the tracking node from storeOrProductType, not from the view type. A value of 2 tags
     * the row as searchProduct using mProductListBean, and 1 tags it as searchStore using
     * mStoreListBean. Any other value sets no node. The exposure order is the holder's layout
     * position at bind time.
     */
    private fun setUpStoreTracker(holder: BaseViewHolder, item: SearchMultiBean) {
        holder.itemView.apply {
            when (item.storeOrProductType) {
                2 -> {
                    setTrackNode(
                        TrackNode(
                            "storeNo" to item.mProductListBean.storeNo,
                            "exposureSort" to holder.layoutPosition.toString(),
                            "type" to "searchProduct"
                        )
                    )
                }

                1 -> {
                    setTrackNode(
                        TrackNode(
                            "storeNo" to item.mStoreListBean.storeNo,
                            "exposureSort" to holder.layoutPosition.toString(),
                            "type" to "searchStore"
                        )
                    )
                }
            }
            // Runs whatever the type, and is skipped only when iWmListener is null.
            iWmListener?.forTrack(this, holder.layoutPosition)
        }
    }

    /**
     * Navigation callback set by the adapter's owner. Product taps always pass a name, while store
     * taps may pass a null name.
     */
    interface ISkipToStoreDetail {
        fun skipProduct(view: View, storeNo: String, productId: String?, productName: String?)
        fun skipStore(view: View, storeNo: String, storeName: String?)
    }
}
