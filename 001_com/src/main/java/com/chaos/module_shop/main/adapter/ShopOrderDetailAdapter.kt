/*
 * Renders an order detail screen as three row types: status and delivery (0), store and products
 * (1), and fees, order facts and contact actions (2). Every convert call first stores the bound
 * bean in detailBean and copies display fields from each product's first item onto the product.
 * Later branches, itemClick and startUpdateTime read that shared state. Navigation uses ARouter
 * paths, while IM, phone, freight-collect, refresh and rider actions go to the optional
 * OnClickListener. For an unpaid order not paid by offline transfer, a per-second CountDownTimer
 * writes the remaining time into the status TextView and is tracked in timeMap.
 */
package com.chaos.module_shop.main.adapter

import android.content.ClipData
import com.jakewharton.rxbinding3.view.clicks
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.util.IMUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.StringUtils
import com.chaos.module_shop.common.view.GridItemDecoration
import com.chaos.module_shop.common.view.PriceDifferentView
import com.chaos.module_shop.main.model.CommonOrderDetailBean
import com.chaos.module_shop.main.model.OrderProductDTO
import com.chaos.module_shop.main.model.OrderType
import com.chaos.module_shop.main.model.ShopOrderDetailBean
import com.chaos.module_shop.main.model.getSpiltKhrString
import com.fenmemex.im.model.IMMessageCard
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

import java.util.ArrayList
import java.util.Locale

/**
 * The data defaults to an empty list and the listener to null. Every listener call uses ?. or a
 * null check, so with no listener those taps only log statistics or do nothing.
 */
class ShopOrderDetailAdapter(
    data: MutableList<CommonOrderDetailBean>? = mutableListOf(),
    val onClickListener: OnClickListener? =null
) :
    BaseMultiItemQuickAdapter<CommonOrderDetailBean, BaseViewHolder>(
        data
    ) {

    /**
     * Holds the bean from the most recent convert call, whatever its row type. itemClick and
     * startUpdateTime read it, so both must run only after at least one bind.
     */
    lateinit var detailBean: CommonOrderDetailBean
    /**
     * Caches the view inflated from the pay-promotion ViewStub. Once this field is set, the stub
     * is not inflated again, because a ViewStub can only be inflated once.
     */
    var inflatePayPromotionLayout: View? = null
    /**
     * Points at the des_tv of the last bound status row. It is reassigned before the status switch
     * so that the countdown started in that switch writes into the current view.
     */
    lateinit var statusDestv: TextView
    /**
     * The store chat tap reads this value when the tap happens. While it stays empty, tapping the
     * chat entry does nothing.
     */
    var operatorNo: String = ""
    /**
     * The host screen implements these callbacks. The adapter only calls them and does no work of
     * its own for these actions.
     */
    interface OnClickListener {
        fun onClickForIM()
        fun onClickForPhone()
        fun onClickFreightCollect()
        fun onRefreshClick()
        /**
         * phone and trackingNum arrive as empty strings when the rider phone or tracking number is
         * null. operatorNo is always non-empty here, because this callback is only wired when it
         * is.
         */
        fun onClickContactRider(phone: String, operatorNo: String, trackingNum: String)
    }

    /**
     * The new value applies to any chat tap made after this call, even on rows that are already
     * bound, because the listener reads the field at click time.
     */
    fun setOperatorNo1(operatorNo: String) {
        this.operatorNo = operatorNo
    }


    /**
     * The itemtype of each bean must be one of these three keys. convert switches on the same
     * values 0, 1 and 2 to pick which views to fill.
     */
    init {
        //0:地址 1:商品 2:订单信息
        addItemType(0, R.layout.item_shop_order_detail_address)
        addItemType(1, R.layout.item_shop_order_detail_goods)
        addItemType(2, R.layout.item_shop_order_detail_info)
    }

    /**
     * 发送文本到剪贴板
     */
    private fun copyTxt(txt: String, label: String) {
        // Posting to the main looper keeps the clipboard write and the toast on the UI thread,
        // whichever thread called copyTxt. label becomes the ClipData description label.
        Handler(Looper.getMainLooper()).post {
            val manager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val data = ClipData.newPlainText(label, txt)
            manager.setPrimaryClip(data)
            ToastUtil.showToast(
                ToastUtil.LEVEL_I,
                com.chaos.module_common_business.R.string.share_copy_success
            )
        }
    }


    /**
     * The method body is one branch per row type. Views in a recycled holder keep whatever a
     * branch does not set on this bind.
     */
    override fun convert(helper: BaseViewHolder, detail: CommonOrderDetailBean) {
        // Later code in every branch reads detailBean.orderDetail, which at this point is the same
        // object as bean.
        detailBean = detail
        val bean: ShopOrderDetailBean? = detail.orderDetail
        // On every bind, each product gets the order-level refund status and its first item's
        // thumbnail, type and sp. When a product's items list is null, those three fields become
        // null.
        bean?.orderProductDTOList?.forEach { it.refundStatusDes = bean.refundStatusDes
            it.thumbnail=it.items?.get(0)?.thumbnail
            it.type=it.items?.get(0)?.type
            it.sp=it.items?.get(0)?.sp
        }
        // 0 is the status and address row, 1 the store and products row, and 2 the order info row.
        when (detail.itemtype) {
            0 -> {
                // This must be assigned before the status switch, because the PENDING_PAYMENT case
                // starts a timer that writes into statusDestv.
                statusDestv=helper.getView(R.id.des_tv)
                // The status only sets the visibility of the edit-address icon. A status not
                // listed here leaves that icon as the recycled view last had it.
                when (bean?.status) {
                    "PENDING_REVIEW" -> { helper.getView<ImageView>(R.id.img_edit_address).visibility = View.VISIBLE }
                    "SHIPPED" -> helper.getView<ImageView>(R.id.img_edit_address).visibility = View.INVISIBLE
                    "RECEIVED" -> { helper.getView<ImageView>(R.id.img_edit_address).visibility = View.INVISIBLE }
                    "CANCELED" -> { helper.getView<ImageView>(R.id.img_edit_address).visibility = View.INVISIBLE }
                    "PENDING_PAYMENT" -> {
                        // The countdown starts only for orders not paid by offline transfer, and
                        // only when expire is non-null. The "00:00:00" text is shown until the
                        // first tick arrives.
                        helper.getView<ImageView>(R.id.img_edit_address).visibility = View.VISIBLE
                       if (detailBean.orderDetail?.paymentInfo?.method!="OFFLINE_TRANSFER"){
                           detailBean.orderDetail?.expire?.let { startUpdateTime(it) }
                           if(detailBean.orderInfo?.expireTime==null||detailBean.orderInfo?.expireTime?.isNotEmpty() == true){
                               statusDestv.text = GeneralUtil.getSpannableString(
                                   mContext.getString(
                                       R.string.shop_order_des_pay_to,
                                       "00:00:00"
                                   ), "00:00:00", true, 15,
                                   R.color.color_FD8824
                               )

                       }}
                    }
                    "PENDING_SHIPMENT" -> { helper.getView<ImageView>(R.id.img_edit_address).visibility=View.VISIBLE }

                    "COMPLETED" -> { helper.getView<ImageView>(R.id.img_edit_address).visibility=View.INVISIBLE }
                }
                // statusDes is written into the same des_tv. During a running countdown, the
                // timer's ticks later replace this text, because they arrive on the main thread
                // after this bind.
                helper.setText(R.id.des_tv, bean?.statusDes)
                helper.setText(R.id.status_name_tv, bean?.statusTitle)
                // String concatenation of nullable values prints "null". For example, a missing
                // phone shows "Name null".
                helper.setText(
                    R.id.address_tv,
                    bean?.shippingInfo?.consignee + " " + bean?.shippingInfo?.phone
                )
                // When bean is null, the address detail is not written and keeps its previous
                // text.
                if (bean != null) {
                    helper.setText(R.id.address_detail_tv, bean.shippingInfo?.address)
                }
                // The address row is only clickable before shipping; for other statuses the
                // listener is cleared.
                if (bean?.status == "PENDING_PAYMENT" || bean?.status == "PENDING_REVIEW" || bean?.status == "PENDING_SHIPMENT") {
                    // Tapping the address row opens the address screen with type SHOP.
                    helper.getView<ConstraintLayout>(R.id.constraintLayout_address)
                        .setOnClickListener {
                            RouterUtil.navigateTo(
                                ARouter.getInstance().build("/user/address")
                                    .withString("type", "SHOP")
                            )
                        }
                } else {
                    helper.getView<ConstraintLayout>(R.id.constraintLayout_address).setOnClickListener(null)
                }



                // The notice block is shown again on each bind; only the last branch below hides
                // it. The refresh prompt is only for overseas orders under review; each bind adds
                // another click subscription to the same view.
                helper.getView<LinearLayout>(R.id.layout_notice).visibility = View.VISIBLE
                // This branch needs both status PENDING_REVIEW and an overseas order type. A
                // review-pending order of another type falls through to the final else, which
                // hides the whole notice block.
                if (bean?.status == "PENDING_REVIEW" &&
                    bean.type == OrderType.OVERSEAS.toString()) {
                    helper.getView<TextView>(R.id.tv_preview_notice).visibility = View.VISIBLE
                    (helper.getView<TextView>(R.id.tv_preview_notice)).clicks()
                        .subscribe {
                            StatisticsUtils.onClickAction(
                                mContext,
                                detail.businessString + "点击 刷新审核状态"
                            )
                            onClickListener?.onRefreshClick()
                        }
                    helper.getView<TextView>(R.id.tv_notice).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tv_notice)
                        .text = mContext.getString(R.string.preview_tips)
                }
                else if (!bean?.orderDetailTopNotice.isNullOrEmpty() && bean?.status == "PENDING_SHIPMENT") {
                    helper.getView<TextView>(R.id.tv_notice).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tv_preview_notice).visibility = View.GONE
                    helper.getView<TextView>(R.id.tv_notice).text = bean.orderDetailTopNotice
                }
                else if (!bean?.orderDetailTopNotice.isNullOrEmpty() && bean?.status == "SHIPPED") {
                    helper.getView<TextView>(R.id.tv_notice).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tv_preview_notice).visibility = View.GONE
                    helper.getView<TextView>(R.id.tv_notice).text = bean.orderDetailTopNotice
                }
                else {
                    // The whole container is hidden, so the visibility of tv_notice inside it does
                    // not show.
                    helper.getView<LinearLayout>(R.id.layout_notice).visibility = View.GONE
                    helper.getView<TextView>(R.id.tv_notice).visibility = View.VISIBLE
                }

                //物流信息(查看物流路由)
                if (bean?.type==OrderType.OVERSEAS.toString()){
                    val logisticsInfo = helper.getView<LinearLayout>(R.id.logisticsInfo)

                    if (!bean.expressTxt.isNullOrEmpty()&&bean.status!="CANCELED"){
                        logisticsInfo.visibility = View.VISIBLE
                        helper.getView<ImageView>(R.id.iv_arrow).visibility= View.VISIBLE
                        helper.getView<TextView>(R.id.tv_content).text = bean.expressTxt
                        helper.getView<LinearLayout>(R.id.logisticsInfo).setOnClickListener {
                            RouterUtil.navigateTo(ARouter.getInstance().build("/shop/logistics_tracking")
                                .withString("shopOrderId",bean?.unifiedOrderNo))
                        }
                    }else{
                        logisticsInfo.visibility=View.GONE
                    }
                }else{
                    //极速送logic
                    val white = helper.getView<View>(R.id.view_line_white)
                    // This is the local courier block, driven only by whether
                    // orderDetail.expressOrder is present.
                    val rxpressLayout = helper.getView<ConstraintLayout>(R.id.rel_rxpress)
                    val contactRiderLayout = helper.getView<ConstraintLayout>(R.id.layout_contact_rider)
                    val  tracking_num_tv = helper.getView<TextView>(R.id.tracking_num_tv)
                    val  copy_tracking_num = helper.getView<ImageView>(R.id.copy_tracking_num)
                    // These are read before the null check and are null when there is no express
                    // order.
                    val  riderPhone = detailBean.orderDetail?.expressOrder?.riderPhone
                    val riderOperatorNo = detailBean.orderDetail?.expressOrder?.riderOperatorNo
                    if (detailBean.orderDetail?.expressOrder!=null) {
                        white.visibility=View.VISIBLE
                        rxpressLayout.visibility = View.VISIBLE
                        val tvNameAndTrackingNo = helper.getView<TextView>(R.id.tv_name_and_trackingno)
                        val tvCreateTimeAndStatusTitle = helper.getView<TextView>(R.id.tv_createtime_and_statustitle)
                        // Null name or tracking number parts print as "null" in the
                        // "name:trackingNo" text.
                        tvNameAndTrackingNo.text ="${detailBean.orderDetail?.expressOrder?.name}:${detailBean.orderDetail?.expressOrder?.trackingNo}"
                        // The create time is formatted only when present. Otherwise the line keeps
                        // the recycled view's previous text.
                        if(detailBean.orderDetail?.expressOrder?.createTime!=null){
                            detailBean.orderDetail?.expressOrder?.createTime?.let {
                                tvCreateTimeAndStatusTitle.text= StringUtils.getDateToString(
                                    it
                                )
                            }
                        }

                        // Tapping the courier block opens the express details screen for this
                        // order's unified number.
                        rxpressLayout.setOnClickListener {
                            RouterUtil.navigateTo(ARouter.getInstance().build("/shop/express_details")
                                .withString("shopOrderId",detail.orderDetail?.unifiedOrderNo))
                        }
                        val trackingNo = detailBean.orderDetail?.expressOrder?.trackingNo
                        //无骑手信息时隐藏入口
                        if (!riderOperatorNo.isNullOrEmpty()) {
                            //联系骑手：
                            contactRiderLayout.setOnClickListener {
                                onClickListener?.onClickContactRider(riderPhone?:"",riderOperatorNo,trackingNo?:"")
                            }
                        } else contactRiderLayout.visibility = View.GONE


                        tracking_num_tv.visibility=View.VISIBLE

                        // A null tracking number shows as "null" after the waybill label.
                        tracking_num_tv.text = mContext.getString(R.string.waybill_number)+": $trackingNo"

                        // The text and the copy icon both copy the tracking number, and neither
                        // does anything when the number is null or empty.
                        tracking_num_tv.setOnClickListener {
                            if (!trackingNo.isNullOrEmpty()){
                                copyTxt(trackingNo,"trackingNo")
                            }
                        }

                        copy_tracking_num.visibility=View.VISIBLE
                        copy_tracking_num.setOnClickListener {
                            if (!trackingNo.isNullOrEmpty()){
                                copyTxt(trackingNo,"trackingNo")
                            }
                        }
                    }else{
                       white.visibility=View.GONE
                       rxpressLayout.visibility = View.GONE
                    }
                }

               //送达时间
                val deliveryTimeTv = helper.getView<TextView>(R.id.tv_delivery_time)
                // The null check covers layouts where this id is absent.
                if (deliveryTimeTv != null) {
                    // Delivery time is hidden for CANCELED and COMPLETED orders. Otherwise it
                    // shows when either deliveryTime or immediateTime is non-empty. For example,
                    // SHIPPED with deliveryTime "" and immediateTime "10:00" fails the outer test,
                    // and the inner test then returns VISIBLE.
                    deliveryTimeTv.visibility =
                         if (bean?.deliveryTime.isNullOrEmpty() || (bean?.status == "CANCELED") || bean?.status == "COMPLETED") {
                            if (bean?.immediateTime.isNullOrEmpty() || bean?.status == "CANCELED" || bean?.status == "COMPLETED") View.GONE else View.VISIBLE
                        } else View.VISIBLE

                    // immediateTime takes priority over deliveryTime for the text. With neither
                    // set, the text ends in "null", but the view is then hidden.
                    if (!bean?.immediateTime.isNullOrEmpty()){
                        deliveryTimeTv.text ="${mContext.getString(R.string.delivered_time)}: ${bean?.immediateTime}"
                    }else deliveryTimeTv.text ="${mContext.getString(R.string.delivered_time)}: ${bean?.deliveryTime}"
                }


            }

            // This row holds the store header, then two product lists split by freightSetting: "0"
            // for freight-collect products and "1" for free-delivery products.
            1 -> {
                helper.setText(R.id.store_name_tv, bean?.storeInfo?.name)

                helper.getView<TextView>(R.id.store_name_tv).setOnClickListener {
                    StatisticsUtils.onClickAction(
                        mContext,
                        detail.businessString + "订单详情_点击店铺入口"
                    )
                    // Navigation happens only when the store number is non-null.
                    bean?.storeInfo?.storeNo?.let { it1 ->
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build("/shop/store_detail")
                                .withString("store_no", it1)
                        )
                    }
                }
                // The case-insensitive overseas check relabels both delivery tips. For other
                // orders, the tips keep their previous text.
                if(bean?.type.equals("OVERSEAS", true)) {
                    helper.getView<TextView>(R.id.delivery_tips).text = mContext.getString(R.string.international_shipping)
                    helper.getView<TextView>(R.id.free_delivery_tips).text = mContext.getString(R.string.international_shipping)
                }
                bean?.let {
                    // The flag passed here is true only when the store type is exactly "SELF".
                    helper.setGone(
                        R.id.tag_self_tv,
                        "SELF" == bean.storeInfo?.type
                    )
                    // The overseas tag shows whenever the store has any non-empty label text.
                    val tvTagOversea = helper.getView<ImageView>(R.id.tv_tag_oversea)
                    if(!bean.storeInfo?.storeLabelTxt.isNullOrEmpty()){
                        tvTagOversea.visibility = View.VISIBLE
                    }else{
                        tvTagOversea.visibility = View.GONE
                    }

                }
                val layoutFreightCollect = helper.getView<View>(R.id.layout_freight_collect)
                val tvCollectCriterion = helper.getView<TextView>(R.id.tv_collect_criterion)
                val tvEstimatedTotalFreight = helper.getView<View>(R.id.tv_estimated_total_freight)
                // A new goods adapter is created and bound on every bind, which replaces the one
                // bound before.
                val collectProductRV = helper.getView<RecyclerView>(R.id.product_recyclerView)
                collectProductRV.layoutManager = LinearLayoutManager(mContext)
                val collectAdapter = ShopOrderDetailGoodsAdapter()
                collectAdapter.bindToRecyclerView(collectProductRV)
                // Products with freightSetting "0" form the freight-collect list.
                val collectList = bean?.orderProductDTOList?.filter { it.freightSetting == "0" }
                // The section is hidden only when the filtered list exists and is empty. A null
                // product list goes to the else branch and sets null data.
                if (collectList != null && collectList.isEmpty()) {
                    layoutFreightCollect.visibility = View.GONE
                } else {
                    collectAdapter.setNewData(collectList)
                    val sumTv = helper.getView<TextView>(R.id.sum_tv)
                    val totalAmount = helper.getView<TextView>(R.id.total_amount)

                    // sum counts the quantities of every item under every collect product, and the
                    // total adds price × quantity. For example, items of 2.50 × 2 and 1.00 × 3
                    // give sum 5 and "$8.00". A null quantity throws at the !!.
                    var sum = 0
                    var totalAmountPrice =0.0

                    collectList?.forEach {item -> item.items?.forEach {
                            sum += it.quantity!!
                            totalAmountPrice = NumCalculateUtils.add(totalAmountPrice,NumCalculateUtils.mul(it.price?.amount.toString(),it.quantity.toString()))}}

                    sumTv.visibility = View.VISIBLE
                    sumTv.text = mContext.getString(R.string.order_detail_sum, sum.toString())
                    // The total is formatted in the US locale, like the freight below.
                    totalAmount.text = "$${String.format(Locale.US, "%.2f", totalAmountPrice)}"
                }
                // The criterion link only forwards the tap to the listener.
                tvCollectCriterion.text = mContext.getString(R.string.freight_collect_criterion) + " >"
                tvCollectCriterion.setOnClickListener {
                    onClickListener?.onClickFreightCollect()
                }


                // The estimated total freight line appears only when ceWorthTotal is non-null. Its
                // "view details" part is styled in the span, and the whole line opens logistics
                // tracking.
                bean?.ceWorthTotal?.let { ceWorthTotal ->
                    (tvEstimatedTotalFreight as TextView).run {
                        text = GeneralUtil.getSpannableString(
                            mContext.getString(
                                R.string.estimated_total_freight,
                                formatPrice(ceWorthTotal)
                            ),
                            mContext.getString(R.string.view_details), false, true, 12, R.color.color_F83E00)
                        visibility=View.VISIBLE
                        this.setOnClickListener {
                            RouterUtil.navigateTo(ARouter.getInstance().build("/shop/logistics_tracking")
                                .withString("shopOrderId",bean?.unifiedOrderNo))
                        }
                    }
                }


                // Taps on collect products go through itemClick, which picks the target route from
                // the order type.
                collectAdapter.setOnItemClickListener { adapter, view, position ->
                    val shopItem = collectAdapter.getItem(position) as OrderProductDTO?

                    itemClick(shopItem)
                }


                // 免费送货

                val layoutFreightFree = helper.getView<View>(R.id.layout_freight_free)
                val tvFreeMail = helper.getView<View>(R.id.tv_free_mail)
                val freeSumTv = helper.getView<TextView>(R.id.free_sum_tv)
                val freeTotalAmount = helper.getView<TextView>(R.id.free_total_amount)
                val layoutOrderDetail = helper.getView<View>(R.id.layout_order_detail)
                val freeProductRV =
                    helper.getView<RecyclerView>(R.id.free_product_recyclerView)
                freeProductRV.layoutManager = LinearLayoutManager(mContext)
                // Products with freightSetting "1" form the free-delivery list.
                var freeList = bean?.orderProductDTOList?.filter { it.freightSetting == "1" }
                val freeAdapter = ShopOrderDetailGoodsAdapter()
                freeAdapter.bindToRecyclerView(freeProductRV)
                // This stays true only when at least one product has setting "1". It decides
                // whether the freight cell says free freight or shows a price.
                var isFreeFreightPrice = true
                // When no product is marked free, non-overseas orders list every product here
                // without the free-mail tag. Overseas orders do the same only if some product's
                // setting is not "0". Otherwise the free section is hidden, and freeList stays
                // empty or null.
                if (freeList == null || freeList.isEmpty()) {
                    if (!bean?.type.equals("OVERSEAS", true)){
                        freeList=bean?.orderProductDTOList
                        tvFreeMail.visibility=View.GONE
                        freeAdapter.setNewData(bean?.orderProductDTOList)
                    }else{
                        if (bean?.orderProductDTOList!=null){
                            val list = bean.orderProductDTOList!!.filter { it.freightSetting != "0" }
                            if (list.isNotEmpty()){
                                tvFreeMail.visibility=View.GONE
                                freeAdapter.setNewData(bean.orderProductDTOList)
                                freeList=bean.orderProductDTOList!!
                            }else layoutFreightFree.visibility=View.GONE
                        }
                    }
                 isFreeFreightPrice = false
                } else {
                    freeAdapter.setNewData(freeList)
                }
                // These totals use the same quantity and price × quantity sums as the collect
                // list, over whatever freeList holds after the fallback above.
                var freeSum = 0
                var freeTotalAmountPrice = 0.0

                freeList?.forEach {item -> item.items?.forEach {
                    freeSum += it.quantity!!
                    freeTotalAmountPrice += NumCalculateUtils.mul(it.price?.amount.toString(),it.quantity.toString())}}


                freeSumTv.visibility = View.VISIBLE
                freeSumTv.text = mContext.getString(R.string.order_detail_sum, freeSum.toString())
                // This total uses the default locale and has no "$" prefix, unlike the collect
                // total.
                freeTotalAmount.text = "${"%.2f".format(freeTotalAmountPrice)}"

                layoutOrderDetail.visibility = View.VISIBLE
                //国际运费
                if (bean?.overSeaFreightPrice!=null){
                    helper.getView<TextView>(R.id.free_delivery_amount).text= bean.freightMessageLocales?.getName()
                    helper.getView<TextView>(R.id.international_free_freight).text= bean.freightMessageLocales?.getName()
                }else{
                    val freeDeliveryAmount = helper.getView<TextView>(R.id.free_delivery_amount_first)
                    // With a freight discount, the original freight is struck through and the
                    // discounted freight is freight minus discount in US format. For example, 5.00
                    // − 2.00 gives "$3.00".
                    if (bean?.freightDiscount.getPrice() > 0) {
                        freeDeliveryAmount.visibility = View.VISIBLE
                        freeDeliveryAmount.text = formatPrice(bean?.freight)
                        freeDeliveryAmount.paint.isStrikeThruText = true
                        val discountFreight = String.format(
                            Locale.US,"%.2f",
                            bean?.freight.getPrice() - bean?.freightDiscount.getPrice())
                        if (isFreeFreightPrice) {
                            helper.getView<TextView>(R.id.free_delivery_amount).text =
                                mContext.getString(R.string.free_freight)
                        } else {
                            helper.getView<TextView>(R.id.free_delivery_amount).text = "$$discountFreight"
                        }

                        // After these two writes, both free_delivery_amount and delivery_amount
                        // show the discounted price, whatever isFreeFreightPrice is.
                        helper.getView<TextView>(R.id.free_delivery_amount).text = "$$discountFreight"
                        helper.getView<TextView>(R.id.delivery_amount).text = "$$discountFreight"
                    } else {
                        freeDeliveryAmount.visibility = View.GONE
                        // With no discount, the cell says free freight when free products exist.
                        // Otherwise it shows the formatted freight.
                        if (isFreeFreightPrice) {
                            helper.getView<TextView>(R.id.free_delivery_amount).text =
                                mContext.getString(R.string.free_freight)
                        } else {
                            helper.getView<TextView>(R.id.free_delivery_amount).text =
                                formatPrice(bean?.freight)
                        }
                    }
                }



                freeAdapter.setOnItemClickListener { adapter, view, position ->
                    val shopItem = freeAdapter.getItem(position) as OrderProductDTO?
                    itemClick(shopItem)
                }

                //修改价格原因
                bean?.let {
                    // The text is the label, a newline, and then the merchant's remark. Only the
                    // label range, from 0 to the label's length, is coloured #666666.
                    val str =
                        bean.adjustPriceRemark
                    if (str!=null) {
                        val message =
                            mContext.getString(R.string.merchant_change_price_reason) + "\n" + str
                        val builder = SpannableStringBuilder(message)
                        val color = AppUtils.parseColor("#666666")
                        builder.setSpan(ForegroundColorSpan(color), 0, mContext.getString(R.string.merchant_change_price_reason).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        helper.setText(R.id.change_price_reason_tv, builder)
                    }

                }
                // The flag passed here is true only when isAdjustPrice is exactly true.
                helper.setGone(R.id.change_price_reason_tv, bean?.isAdjustPrice == true)
            }
            // This row holds fees, discounts, the key/value order facts, refund, exchange rate,
            // contact and payment-promotion parts.
            2 -> {


                //商品运费
                val layoutFreightChina = helper.getView<View>(R.id.layout_freight_china)
                // China freight shows only for an exact "OVERSEAS" type.
                if (bean?.type == "OVERSEAS") {
                    layoutFreightChina?.visibility = View.VISIBLE
                    val tvFreightChina = helper.getView<TextView>(R.id.tv_freight_china)
                    tvFreightChina.text = formatPrice(bean.freightPriceChina)

                } else {
                    layoutFreightChina?.visibility = View.GONE
                }
                //平台优惠
                val tvPlatformCouponDesc =
                    helper.getView<TextView>(R.id.tv_platformCoupon_desc)
                val tvPlatformCoupon =
                    helper.getView<TextView>(R.id.tv_platformCoupon)
                // The coupon title is shown in parentheses, and the discount with a leading "- ".
                if (detailBean.orderDetail?.platformCoupon!=null){
                 helper.getView<RelativeLayout>(R.id.layou_platformCoupon).visibility=View.VISIBLE
                    tvPlatformCouponDesc.text =
                        "(${detailBean.orderDetail?.platformCoupon?.title})"
                    tvPlatformCoupon.text =
                        "- ${formatPrice(detailBean.orderDetail?.platformCoupon?.discount)}"
                }else   helper.getView<RelativeLayout>(R.id.layou_platformCoupon).visibility=View.GONE

                //优惠码
                val layouPromotionCode = helper.getView<View>(R.id.layou_promotion_code)
                // The value text is set even when the row is hidden. With no promotion code, it
                // formats a null discount.
                layouPromotionCode.visibility = if (detailBean.orderDetail?.promotionCodeDTO != null) View.VISIBLE else View.GONE
                val tvPromotionValue = helper.getView<TextView>(R.id.tv_promotioncode_value)
                tvPromotionValue.text = "- ${formatPrice(detailBean.orderDetail?.promotionCodeDTO?.promotionCodeDiscount)}"


                val layoutPriceDifferences = helper.getView<View>(R.id.layout_price_differences)
                // A null differenceChanged leaves this layout's visibility untouched. When it is
                // true, a tap opens a bottom popup built from the whole bean.
                bean?.differenceChanged?.let {
                    if (it) {
                        (layoutPriceDifferences as ConstraintLayout).visibility = View.VISIBLE
                        val tvPriceDifferences =
                            layoutPriceDifferences.findViewById<TextView>(R.id.tv_price_differences)
                        tvPriceDifferences.text = formatPrice(bean?.differencePrice)
                        layoutPriceDifferences.setOnClickListener {
                            XPopup.Builder(mContext)
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(true)
                                .enableDrag(false)
                                .asCustom(PriceDifferentView(mContext, bean))
                                .show()
                        }
                    } else {
                        layoutPriceDifferences.visibility = View.GONE
                    }
                }

                //订单信息
                val recyclerView = helper.getView<RecyclerView>(R.id.goods_info_recycle)
                // A new divider decoration is built each bind but is attached only when the list
                // has none yet.
                recyclerView.layoutManager = LinearLayoutManager(mContext)
                val itemDecoration = GridItemDecoration(mContext, 1)
                itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider)!!)
                // The decoration is added only once per view, so a rebind does not stack dividers.
                if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(itemDecoration)
                val goodsAdapter = OrderDetailKeyValueAdapter()
                goodsAdapter.bindToRecyclerView(recyclerView)
                // The creation time is shown as day/month/year with 24-hour time.
                val orderTime: String? = detail.orderInfo?.createTime?.let {
                    DateFormatUtils.getSdfTime(
                        it,
                        DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                    )
                }

                val values: MutableList<String> = ArrayList()
                val keys: MutableList<String> = ArrayList()

                // keys and values are filled in the same order, and later code reads them by
                // index. The delivery time pair is added only when deliveryTime is non-empty,
                // which gives 4 or 5 pairs.
                if (bean?.deliveryTime == null || bean.deliveryTime!!.isEmpty()) {
                    keys.add(mContext.getString(R.string.shop_order_detail_no))
                    keys.add(mContext.getString(R.string.shop_order_detail_createtime))
                    keys.add(mContext.getString(R.string.shop_order_detail_pay_way))
                    keys.add(mContext.getString(R.string.shop_order_detail_note))
                    values.add(bean?.unifiedOrderNo?.let { FuncUtils.orderNoFormat(it) } ?: "")
                    values.add(orderTime ?: "")
                    values.add(bean?.paymentInfo?.paymentMethodName ?: "")
                    // A memo that fails validation is replaced by the "no notes" hint.
                    val s:String?=if (ValidateUtils.isValidate(bean?.memo)) bean?.memo else mContext.getString(R.string.hint_no_notes)
                    values.add(s ?: "")
                } else {
                    keys.add(mContext.getString(R.string.shop_order_detail_no))
                    keys.add(mContext.getString(R.string.shop_order_detail_createtime))
                    keys.add(mContext.getString(R.string.shop_order_detail_pay_way))
                    keys.add(mContext.getString(R.string.delivered_time))
                    keys.add(mContext.getString(R.string.shop_order_detail_note))
                    values.add(bean.unifiedOrderNo?.let { FuncUtils.orderNoFormat(it) } ?: "")
                    values.add(orderTime ?: "")
                    values.add(bean.paymentInfo?.paymentMethodName ?: "")
                    values.add(bean.deliveryTime?:"")
                    val s:String?= if (ValidateUtils.isValidate(bean.memo)) bean.memo else mContext.getString(R.string.hint_no_notes)
                    values.add(s ?: "")
                }

                val data: MutableList<KeyValueBean> = ArrayList()
                // This count must match the number of pairs added above. The first entry, the
                // order number, carries the copy icon.
                val s = if (bean?.deliveryTime == null || bean.deliveryTime!!.isEmpty()) 4 else 5
                (0 until s).forEach {
                    data.add(
                        if (it==0) KeyValueBean(keys[it],values[it],mContext.resources.getDrawable(R.drawable.ic_icon_copy))
                        else KeyValueBean(keys[it],values[it])
                    )
                }
                // The cancel time, when valid, is appended after all other entries.
                if (ValidateUtils.isValidate(bean?.cancelDate)){
                    val cancelTime =
                        bean?.cancelDate?.let {
                            DateFormatUtils.getSdfTime(
                                it,
                                DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                            )
                        }

                    data.add(data.size,KeyValueBean(mContext.getString(R.string.shop_order_detail_cancel_time), cancelTime?:""))
                }

                val  subTotalPrice = helper.getView<TextView>(R.id.tv_subTotalPrice)
                // The subtotal is the order amount. The riel line is shown only when the split KHR
                // string is non-empty.
                subTotalPrice.text=formatPrice(bean?.amount)
                helper.setGone(R.id.tv_rate,!bean?.getSpiltKhrString().isNullOrEmpty())
                val  exchangeRate = helper.getView<TextView>(R.id.tv_rate)
                exchangeRate.text="("+mContext.getString(R.string.riel_khr)+"${bean?.getSpiltKhrString()}"+")"

                goodsAdapter.setNewData(data)

                // Only a tap on the first entry does something: it copies the formatted order
                // number to the clipboard on the main thread.
                goodsAdapter.setOnItemClickListener { adapter, view, position ->
                           if (position==0){
                               Handler(Looper.getMainLooper()).post {
                                   val orderNo = bean?.unifiedOrderNo?.let { FuncUtils.orderNoFormat(it) }
                                   val manager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                   val data = ClipData.newPlainText("bank", orderNo)
                                   manager.setPrimaryClip(data)
                                   ToastUtil.showToast(ToastUtil.LEVEL_I, com.chaos.module_common_business.R.string.share_copy_success)
                               }
                           }
                }


                val refundRecordLayout = helper.getView<View>(R.id.layout_refund_record)
                // The refund record link appears only when a refund id exists, and it opens refund
                // details for the unified order number.
                if (bean?.orderRefundsId.isNullOrEmpty()) {
                    refundRecordLayout.visibility = View.GONE
                } else {
                    refundRecordLayout.visibility = View.VISIBLE
                    helper.getView<View>(R.id.layout_refund_record).setOnClickListener {
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build("/shop/refund_detail")
                                .withString("orderNo", bean?.unifiedOrderNo)
                        )
                    }
                }

                val  exchangeRateTv = helper.getView<TextView>(R.id.exchange_rate)
                // The rate shows as a one-to-rate pair. For example, "4100" gives the label
                // followed by "1:4100". When there is no rate, the text is cleared and the view
                // hidden.
                if (!bean?.khrExchangeRate.isNullOrEmpty()) {
                    exchangeRateTv.text = mContext.getString(R.string.exchange_rate)+"1:"+(bean?.khrExchangeRate ?: "")
                    exchangeRateTv.visibility = View.VISIBLE
                } else {
                    exchangeRateTv.text = ""
                    exchangeRateTv.visibility = View.GONE
                }



                //商家客服
                helper.getView<TextView>(R.id.lay_im).setOnClickListener {
                    StatisticsUtils.onClickAction(
                        mContext,
                        detail.businessString + "订单详情_点击 商家客服"
                    )
                    if (operatorNo.isNotEmpty()) {
                        val msg: IMMessageCard = IMMessageCard(
                            IMMessageCard.TYPE_ORDER,
                            "https://img.shop.example/files/app/order_card.png",
                            bean?.storeInfo?.name,
                            bean?.statusTitle,
                            bean?.items?.get(0)?.thumbnail,
                            bean?.items?.get(0)?.name,
                            mContext.resources.getString(R.string.chat_order_msg_order_time) + ": " + detail.orderInfo?.orderTimeStamp?.let {
                                DateFormatUtils.getSdfTime(
                                    it,
                                    DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                                )
                            },
                            mContext.resources.getString(R.string.chat_order_msg_total) + ":" + formatPrice(bean?.amount),
                            detail.orderInfo?.orderNo,
                            mContext.resources.getString(com.chaos.module_shop.R.string.order_send),
                            JsonObject().apply {
                                addProperty("orderNo", detail.orderInfo?.orderNo)
                                addProperty("bizLine", "TinhNow")
                            }.toString()
                        )

                        // imText is built here but not used in the lines below.
                        val imText = mContext.getString(R.string.ask_order_tips)
                        var scheme: String =
                            IMUtil.routeUrlParams(IMUtil.SCENE_TINHNOW_CONSULT, "TinhNow")
                        // The route appends the operator number, operatorType, the scene
                        // parameters, the URL-encoded card JSON and cardType. Only after handing
                        // that route to RouteUtil is the listener notified.
                        scheme =
                            "SuperApp://SuperApp/im" + "?operatorNo=" + operatorNo + "&operatorType=8" + scheme + "&card=" + Uri.encode(GsonUtils.toJson(
                                msg.data
                            )) + "&cardType=11"
                        RouteUtil.getValidRoute(scheme)
                        onClickListener?.onClickForIM()
                    }
                }

                // The statistic is logged and the callback made only when a listener exists.
                helper.getView<TextView>(R.id.tv_phone)
                    .setOnClickListener {
                        if (onClickListener != null){
                            StatisticsUtils.onClickAction(
                                mContext,
                                detail.businessString + "订单详情_点击 联系电话"
                            )
                            onClickListener!!.onClickForPhone()
                        }
                    }


                if (detailBean.orderInfo?.payActualPayAmount!=null&&detailBean.orderInfo?.payDiscountAmount!=null) {
                    if (detailBean.orderInfo?.payDiscountAmount?.amount!!.toDouble() > 0) {
                        // The stub is inflated only once per adapter. Later binds look the amount
                        // views up directly.
                        if (inflatePayPromotionLayout==null){
                            inflatePayPromotionLayout = helper.getView<ViewStub>(R.id.vs_pay_promotion_layout).inflate()
                        }

                        helper.getView<TextView>(R.id.txt_promotion_amt_cut).text = "-" + formatPrice(detailBean.orderInfo?.payDiscountAmount)
                        helper.getView<TextView>(R.id.txt_promotion_amt_aut).text =
                            formatPrice(detailBean.orderInfo?.payActualPayAmount)
                    }
                }


            }

        }
    }

    /**
     * The route depends on the order type. GROUPON orders with an activity open a web view on the
     * group-buying detail page, built from the activity and product ids. BARGAIN orders with an
     * activity open the bargain goods page by activity id. Any other order opens the normal goods
     * detail, with supplier and buyer role added when sp is non-empty.
     */
    private fun itemClick(shopItem: OrderProductDTO?) {
        val activityId = detailBean.orderDetail?.activityId
        val productId = shopItem?.productId
        // An empty or null activityId sends every order type to the normal goods detail.
        if (activityId!=null&&activityId.isNotEmpty()&&detailBean.orderDetail?.type == "GROUPON") {
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/mall/webview_container")
                    .withString("webUrl",WebApis.webBase+"h5/group-buying/goods-detail?activityId=${activityId}&productId=${productId}" ))

        } else if(activityId!=null&&activityId.isNotEmpty()&&detailBean.orderDetail?.type=="BARGAIN"){
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/shop/help/goods_detail").withString("id", activityId)
            )
        }else {
            RouterUtil.navigateTo(
                if (shopItem?.sp!=null&&shopItem.sp?.isNotEmpty() == true)
                    ARouter.getInstance().build("/shop/goods_detail")
                        .withString("productId", productId)
                        .withString("supplier_id", shopItem.sp)
                        .withString("role_type","buyers")
                else
                    ARouter.getInstance().build("/shop/goods_detail")
                        .withString("productId", productId),
                0
            )
        }
    }



    /**
     * expr must be a numeric epoch time in milliseconds, or toLong throws. Nothing is started when
     * the order has no createTime. Any timer already stored for the same status view is cancelled
     * first, so a rebind never leaves two timers writing into one view.
     */
    private fun startUpdateTime(expr: String) {
        if (detailBean.orderInfo?.createTime == null) return
        val timer = timeMap[statusDestv]
        timer?.cancel()
        val now = System.currentTimeMillis()
        // The remaining time is the expiry minus now, in milliseconds. When it is not positive,
        // the timer finishes at once and no tick changes the text.
        var remainTime = expr.toLong() - now
        val countDownTimer = object : CountDownTimer(remainTime, 1000) {
            // Each tick formats the remaining seconds as hours:minutes:seconds in US digits. For
            // example, 3,725,000 ms gives 3725 s and "01:02:05". Hours are not wrapped at 24.
            override fun onTick(l: Long) {
                remainTime = l
                val seconds = remainTime / 1000
                val time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
                statusDestv.text = GeneralUtil.getSpannableString(
                    mContext.getString(R.string.shop_order_des_pay_to, time), time, true, 15,
                    R.color.color_FD8824
                )
            }
            // onFinish does nothing, so the last tick's text stays on screen.
            override fun onFinish() {}
        }
        countDownTimer.start()
        // The timer is stored under the view so that the next call for this view can cancel it.
        timeMap[statusDestv] = countDownTimer
    }

    /**
     * timeMap maps each status view to its running countdown. It is initialized during
     * construction, before any bind can reach startUpdateTime.
     */
    private val timeMap = HashMap<TextView, CountDownTimer>()

}
