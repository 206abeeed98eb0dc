/*
 * Binds rows of a mixed order list, where each order from several business lines becomes a card
 * with its status, price, time, logo, route lines and action buttons. OrderCommonListAdapter
 * registers two row layouts, and convert fills the layout-specific part first, then the shared
 * header, status and action area. Action buttons come from each order's operationList: the list is
 * reordered and filtered per business line, then shown through a nested OrderCommonOptionAdapter.
 * Taps are passed out to the host through IBusinessListener, OnPicItemClick and the bill popup's
 * OnItemClick. The companion functions format the remaining payment time as a countdown string.
 */
package com.chaos.module_common_business.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.adapter.BaseMultiItemQuickAdapterWN
import com.chaos.module_common_business.model.GoodsInfo
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getNameI18n
import com.chaos.module_common_business.view.OrderCommonBillPopView
import com.chaos.module_common_business.view.OrderCommonMorePopView
import com.chaos.module_common_business.view.PopupDelOrderView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.noober.background.drawable.DrawableCreator
import java.util.Collections

/**
 * Multi-type adapter whose row type comes from each OrderListBean's item type; businessType is
 * compared against bt_supper to decide whether the business-type icon shows, and mLoadingCallBack
 * brackets the bill request made from the "more" popup.
 */
class OrderCommonListAdapter(var businessType: Int = 0, var mLoadingCallBack: LoadingCallBack? = null) : BaseMultiItemQuickAdapterWN<OrderListBean, BaseViewHolder>(ArrayList()) {
    init {
        // 1: 普通订单, 3: 多图订单
        addItemType(1, R.layout.item_general_order_common_list)
        addItemType(3, R.layout.item_general_order_common_more_pic_list)
    }

    /**
     * Lets the host show a loading indicator while the order-card request runs; onShow is called
     * before the request and onClose on both success and error.
     */
    public interface LoadingCallBack {
        fun onShow()
        fun onClose()
    }

    /**
     * Reports a tap on the picture strip of a multi-picture row, passing this adapter and the
     * row's absolute position rather than the nested picture adapter's index.
     */
    public interface OnPicItemClick {
        fun onClick(adapter: BaseQuickAdapter<*, *>, position: Int);
    }

    /**
     * Set by the host; when null, picture taps are ignored.
     */
    var mOnPicItemClick: OnPicItemClick? = null

    /**
     * Forwarded from the bill popup; it receives the up/down flag, business line and order number,
     * and the "more" popup is dismissed after it fires.
     */
    var mOnItemClick: OrderCommonBillPopView.OnItemClick? = null

    /**
     * Receives every action-button and store-name tap with the row's adapter position; when null,
     * taps do nothing.
     */
    var iListener: IBusinessListener? = null

    /**
     * Fills one row in a fixed order: the type-specific part, then the route block, the pay-now
     * countdown and status visibility, the "more" popup, the shared texts and icons, the action
     * buttons, and finally the main status text. Later steps overwrite earlier ones on purpose,
     * for example the GoNow and COACH store names and status texts.
     */
    override fun convert(helper: BaseViewHolder?, item: OrderListBean?) {
        when (helper?.itemViewType) {
            3 -> {
                if (item != null) {
                    // Multi-picture row: at most nine goods pictures are shown, so a list of 12
                    // shows the first 9 and a list of 4 shows all 4.
                    val goodsList = item.goodsInfoList

                    if (goodsList != null) {
                        val size = goodsList.size

                        val goodsList = goodsList.subList(0, if (size > 9) 9 else size)

                        val picRecycle = helper.getView<View>(R.id.icon_recycle) as RecyclerView
                        // A new layout manager and adapter are attached on every bind, so a
                        // recycled row never keeps the previous order's pictures.
                        val layoutManager = LinearLayoutManager(mContext)
                        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        picRecycle.layoutManager = layoutManager
                        val mPicAdapter = OrderCommonIconListAdapter()
                        picRecycle.adapter = mPicAdapter
                        mPicAdapter.setNewData(goodsList)
                        // Taps on a thumbnail and on the overlay view both report the outer row
                        // position, so the host handles the whole strip as one target.
                        mPicAdapter.setOnItemClickListener { adapter, view, position ->
                            mOnPicItemClick?.onClick(this@OrderCommonListAdapter, helper.absoluteAdapterPosition)
                        }

                        helper.getView<View>(R.id.v_pic_list_click).setOnClickListener {
                            mOnPicItemClick?.onClick(this, helper.absoluteAdapterPosition)
                        }
                    }
                }
            }

            1 -> {
                // Single-picture row: the remark line is shown only when the remark passes
                // ValidateUtils, and it is localized through getNameI18n.
                helper?.setGone(R.id.good_name_txt, ValidateUtils.isValidate(item?.remark))
                helper?.setText(R.id.good_name_txt, item?.remark?.let { getNameI18n(it) })
                var logo = item?.storeLogo
                if (item != null) {
                    // YumNow orders show the first goods picture instead of the store logo; when
                    // the goods list is null or empty, the store logo stays.
                    if (item.businessLine == "YumNow") {
                        val goodsInfoList = item.goodsInfoList
                        if (goodsInfoList != null) {
                            if (goodsInfoList.isNotEmpty()) {
                                logo = goodsInfoList[0].picUrl
                            }
                        }
                    }
                }
                GlideAdvancedHelper.getInstance(mContext, helper?.getView(R.id.logo_iv))
                    .setPlaceholder(R.drawable.shadow_holder_place_45_45).setError(R.drawable.shadow_holder_place_45_45)
                    .setCorner(3).setUrl(logo).loadImage()
            }
            else -> {
            }
        }
        // Route block: GoNow lists start, every waypoint and the end (or a "no destination" text
        // when the end is null); COACH lists departure stop, arrival stop and departure time.
        // Every other line hides the block and clears it.
        var isGoNow = item?.businessLine == "GoNow"
        if (isGoNow) {
            // goodsInfo is a JSON string; a null result leaves every address as an empty string
            // through the ?: fallbacks.
            val goodsInfo = GsonUtils.fromJson(item?.goodsInfo, GoodsInfo::class.java)
            helper?.setVisible(R.id.cl_driver_address, true)
            val listAddress = mutableListOf<String>()
            listAddress.add(goodsInfo?.startShortAddress ?: "")
            goodsInfo?.waypoints?.forEach {
                listAddress.add(it.shortAddress ?: "")
            }
            listAddress.add(goodsInfo?.endShortAddress1 ?: mContext.getString(R.string.taxi_order_no_destination))
            val addressLayout = helper?.getView<LinearLayout>(R.id.cl_driver_address)
            // Rows are recycled, so old address views are removed before new ones are added;
            // otherwise lines would pile up across binds.
            addressLayout?.removeAllViews()
            addTaxiAddress(listAddress, addressLayout)
        } else {
            val isCoach = item?.businessLine == "COACH"
            if (isCoach) {
                val goodsInfo = GsonUtils.fromJson(item?.goodsInfo, GoodsInfo::class.java)
                helper?.setVisible(R.id.cl_driver_address, true)

                val listAddress = mutableListOf<String>()
                // Stop names win over departure and destination names; when both are null the line
                // is empty.
                listAddress.add(goodsInfo?.fromStopsName ?: goodsInfo?.departureName ?: "")
                listAddress.add(goodsInfo?.toStopsName ?: goodsInfo?.destinationName ?: "")
                listAddress.add(mContext.getString(R.string.departure_time) + ":" + goodsInfo?.departureAt)

                val addressLayout = helper?.getView<LinearLayout>(R.id.cl_driver_address)
                addressLayout?.removeAllViews()
                addBusAddress(listAddress, addressLayout)

            } else {
                val addressLayout = helper?.getView<LinearLayout>(R.id.cl_driver_address)

                if (addressLayout != null) {
                    helper?.setVisible(R.id.cl_driver_address, false)
                    addressLayout.removeAllViews()
                }
            }
        }

        // A PAY_NOW action shows the countdown and hides both status texts; without it the
        // countdown is hidden and the status texts are shown.
        var isOperationPayNow = false

        helper?.apply {
            item?.operationList?.let {
                isOperationPayNow = it.contains("PAY_NOW")
                setGone(R.id.waiting_time_ll, isOperationPayNow)
                setGone(R.id.main_status_tv, !isOperationPayNow)
                setGone(R.id.sec_status_tv, !isOperationPayNow)
            }

            item?.operationList?.let {
                // TinhNow is the exception: even with PAY_NOW it shows the main status instead of
                // the countdown, and resetting the flag stops updateShowTime and lets the
                // secondary status show below.
                if (it.contains("PAY_NOW") && item.businessLine == "TinhNow") {
                    setGone(R.id.waiting_time_ll, false)
                    setGone(R.id.main_status_tv, true)
                    setGone(R.id.sec_status_tv, false)
                    isOperationPayNow = false
                }
            }

            if (isOperationPayNow) {
                updateShowTime(getView(R.id.waiting_time_txt), item)
            }

            var refundOrderState = item?.refundOrderState
            var finalState = item?.aggregateOrderFinalState

            // Example: refundOrderState "11" makes both flags true; with payType "10" only the
            // refund tag is cleared, and the more icon still shows for the green arrow.
            var isShowRefundTag = refundOrderState == "11" || finalState == "11" || item?.aggregateOrderState == "14"
            if (item?.payType == "10") isShowRefundTag = false
            var isShowGreenBageArrow = refundOrderState == "11" || finalState == "11" || finalState == "12" || finalState == "13"
            // The more icon shows when either flag is set; a visible pickup code hides it again
            // further down.
            setGone(R.id.igv_more, isShowRefundTag || isShowGreenBageArrow)

            val igvMore = getView<ImageView>(R.id.igv_more)
            igvMore.setOnClickListener {
                val location = IntArray(2)

                // The popup's raw position is the icon's screen position shifted 14dp right and
                // 10dp up, converted through DensityUtil.
                igvMore.getLocationOnScreen(location)

                var serviceNavPopMore: OrderCommonMorePopView? = null
                // The popup is built only when orderNo is non-null; otherwise asCustom gets null
                // and the safe calls below skip setRawXY and show.
                serviceNavPopMore = XPopup.Builder(mContext).dismissOnTouchOutside(true).atView(igvMore).hasShadowBg(false).asCustom(
                    item?.orderNo?.let { orderNo ->
                        OrderCommonMorePopView(
                            mContext!!,
                            object : OrderCommonMorePopView.OnClickListener {
                                override fun onDel() {
                                    XPopup.Builder(ActivityUtils.getTopActivity() as Context).dismissOnTouchOutside(false).enableDrag(false)
                                        .asCustom(PopupDelOrderView(mContext!!, OnConfirmListener {
                                            // Before the row is removed locally, "-" plus the
                                            // order number is appended to
                                            // GlobalVarUtils.orderDelList unless that list already
                                            // contains the number.
                                            if (!GlobalVarUtils.orderDelList.contains(orderNo)) {
                                                GlobalVarUtils.orderDelList += "-" + orderNo
                                            }
                                            // The row is taken out of data and the whole list is
                                            // redrawn; the popup is then dismissed through the
                                            // variable captured before it was assigned.
                                            data.remove(item)
                                            notifyDataSetChanged()
                                            serviceNavPopMore?.dismiss()
                                        })).show()
                                }

                                override fun onBill(v: View) {
                                    // The button stays disabled until the order-card request
                                    // succeeds or fails, so repeated taps cannot start parallel
                                    // requests.
                                    v.isEnabled = false
                                    val outLocation = IntArray(2)
                                    v.getLocationOnScreen(outLocation)
                                    mLoadingCallBack?.onShow()
                                    CommonApiLoader.getOrderCard(orderNo).subscribe({
                                        mLoadingCallBack?.onClose()
                                        it?.data?.let { orderCard ->
                                            (XPopup.Builder(mContext).dismissOnTouchOutside(true).atView(v).asCustom(
                                                    OrderCommonBillPopView(mContext!!, orderCard, item?.businessLine, object :
                                                            OrderCommonBillPopView.OnItemClick {
                                                        override fun onClick(isUp: Boolean, businessLine: String, orderNo: String) {
                                                            mOnItemClick?.onClick(isUp, businessLine, orderNo)
                                                            serviceNavPopMore?.dismiss()
                                                        }
                                                    })
                                                ) as OrderCommonBillPopView?)?.show()
                                        }

                                        // Re-enabled even when the response has no data, in which
                                        // case no bill popup is shown.
                                        v.isEnabled = true
                                    }, {
                                        mLoadingCallBack?.onClose()
                                        v.isEnabled = true
                                    })

                                }
                            })
                    }
                ) as OrderCommonMorePopView?

                serviceNavPopMore?.setRawXY(
                    location.first().toFloat() + DensityUtil.dip2px(mContext, 14f),
                    location.last().toFloat() - DensityUtil.dip2px(mContext, 10f),
                    isShowGreenBageArrow,
                    isShowRefundTag
                )
                serviceNavPopMore?.show()
            }
        }
        val goodsNum = item?.goodsNum
        // The goods count shows only for a non-empty value other than "0", so null, "" and "0" all
        // hide it.
        val isDesShowing = !goodsNum.isNullOrEmpty() && item?.goodsNum != "0"
        helper?.setGone(R.id.des_tv, isDesShowing)
        if (isDesShowing) {
            helper?.setText(R.id.des_tv, mContext.getString(R.string.order_common_good_count, item?.goodsNum))
        }
        helper?.setText(
            R.id.time_tv,
            item?.orderTime?.let {
                // orderTime is formatted as day/month/year with 24-hour time, for example
                // "05/03/2024 14:07".
                DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
            }
        )
        // Only the price part of "label + price" is styled, at size 15 and color_343B4D.
        helper?.setText(
            R.id.money_tv,
            GeneralUtil.getSpannableString(
                mContext.getString(R.string.tag_total_price) + item?.actualPayAmount.formatPrice(),
                item?.actualPayAmount.formatPrice(),
                false,
                15,
                R.color.color_343B4D
            )
        )
        // The after-sales badge starts hidden; when isSale is non-null it is shown only for "1",
        // with the image picked by the app language (English as fallback).
        helper?.setGone(R.id.igv_sales, false)
        item?.let {
            it.isSale?.let { isSale ->
                if (isSale == "1") {
                    val lang = GlobalVarUtils.getLang()
                    if (lang == mContext?.getString(R.string.language_en)) {
                        helper?.setImageResource(R.id.igv_sales, R.drawable.order_list_after_sales)
                    } else if (lang == mContext?.getString(R.string.language_khmer)) {
                        helper?.setImageResource(R.id.igv_sales, R.drawable.order_list_after_sales_km)
                    } else if (lang == mContext?.getString(R.string.language_zh)) {
                        helper?.setImageResource(R.id.igv_sales, R.drawable.order_list_after_sales_zh)
                    } else {
                        helper?.setImageResource(R.id.igv_sales, R.drawable.order_list_after_sales)
                    }
                }
                helper?.setVisible(R.id.igv_sales, isSale == "1")
            }
        }

        // GoNow and COACH replace the localized store name with fixed taxi and bus titles.
        helper?.setText(R.id.store_name_tv, item?.storeName?.let { getNameI18n(it) })
        if (item?.businessLine == "GoNow") {
            helper?.setText(R.id.store_name_tv, mContext.getString(R.string.taxi_common))
        }
        if (item?.businessLine == "COACH") {
            helper?.setText(R.id.store_name_tv, mContext.getString(R.string.bus_common))
        }
        // The business-type icon is shown only when this adapter's businessType equals bt_supper,
        // unless the remote switch below turns it on.
        helper?.setGone(R.id.business_type_iv, businessType == bt_supper)

        // serviceType "20" marks a pickup order; states "20", "13" and "10" count as cancelled
        // here and hide the pickup code.
        var isPickup = item?.serviceType == "20"
        var isCancel = when (item?.businessOrderStateEnum) {
            "20", "13", "10" -> {
                true
            }
            else -> {
                false
            }
        }
        helper?.getView<TextView>(R.id.pickUpLogo)?.apply {
            visibility = if (isPickup) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        helper?.getView<TextView>(R.id.pickupCode)?.apply {
            val pickupCode = item?.pickupCode
            val visibilityTag = if (isPickup && !pickupCode.isNullOrEmpty() && !isCancel) View.VISIBLE else View.GONE
            visibility = visibilityTag
            text = item?.pickupCode
            // A visible pickup code takes the place of the more icon in that corner.
            if (visibility == View.VISIBLE) {
                helper?.setGone(R.id.igv_more, false)
            }
        }
        helper?.getView<TextView>(R.id.pickupCodeTitle)?.apply {
            // The pickup-code title is shown only when the language is Chinese or English, on top
            // of the pickup-code conditions.
            val supportPickupCode = GlobalVarUtils.getLang() == mContext.getString(R.string.language_zh) || GlobalVarUtils.getLang() == mContext.getString(R.string.language_en)
            val pickupCode = item?.pickupCode
            val visibilityTag = if (isPickup && !pickupCode.isNullOrEmpty() && !isCancel && supportPickupCode) View.VISIBLE else View.GONE
            visibility = visibilityTag
        }
        val businessTypeIv = helper?.getView<ImageView>(R.id.business_type_iv)
        // The remote config flag "order_list_merchant_switch" equal to "on" forces the
        // business-type icon to be visible.
        if (FirebaseHelper.getInstance().getValue("order_list_merchant_switch").asString() == "on") {
            businessTypeIv?.visibility = View.VISIBLE
            businessTypeIv?.setOnClickListener {
                helper?.getView<TextView>(R.id.store_name_tv)?.setOnClickListener {
                    iListener?.onStoreClick(helper.adapterPosition)
                }
            }
        }

        // A non-empty merchant logo with the switch on is loaded as a circle; otherwise a bundled
        // icon is chosen by business line, and unknown lines load a generic circular icon.
        if (!item?.merchantLogo.isNullOrEmpty() && FirebaseHelper.getInstance().getValue("order_list_merchant_switch").asString() == "on") {
            GlideAdvancedHelper.getInstance(mContext, helper?.getView(R.id.business_type_iv))
                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                .setError(R.drawable.shadow_holder_place_45_45)
                .setCircle(true)
                .setUrl(item?.merchantLogo)
                .loadImage()
        } else {
            when (item?.businessLine) {
                "TinhNow" -> {
                    businessTypeIv?.setImageResource(R.drawable.order_common_type_shop)
                }
                "YumNow" -> {
                    businessTypeIv?.setImageResource(R.drawable.order_common_type_food)
                }
                "PhoneTopUp" -> {
                    businessTypeIv?.setImageResource(R.drawable.order_common_type_phone)
                }
                "HotelChannel" -> {
                    businessTypeIv?.setImageResource(R.drawable.order_common_type_hotel)
                }
                "OTA" -> {
                    businessTypeIv?.setImageResource(R.drawable.order_common_type_air)
                }
                "BillPayment" -> {
                    businessTypeIv?.setImageResource(R.drawable.order_common_type_bill)
                }
                "GroupBuy" -> {
                    businessTypeIv?.setImageResource(R.drawable.order_common_type_group)
                }
                "MemberCentre" -> {
                    businessTypeIv?.setImageResource(R.drawable.order_common_type_vip)
                }
                "GoNow" -> {
                    businessTypeIv?.setImageResource(R.drawable.order_common_type_driver)
                }
                "COACH" -> {
                    businessTypeIv?.setImageResource(R.drawable.order_common_type_bus)
                }
                "GameChannel" -> {
                    businessTypeIv?.setImageResource(R.drawable.order_common_type_game)
                }
                else -> {
                    GlideAdvancedHelper.getInstance(mContext, helper?.getView(R.id.business_type_iv))
                        .setCircle(true)
                        .setLocalResId(R.drawable.type_bulinessline_other)
                        .loadImage()
                }
            }
        }
        // The secondary status shows refunding for refundOrderState "10" and refund success for
        // "11"; any other value gives an empty text, and with a countdown showing it stays hidden.
        val desText = when (item?.refundOrderState) {
            "10" -> mContext.getString(R.string.wn_bills_refunding) //  退款中
            "11" -> mContext.getString(R.string.refund_detail_suc)//  退款成功
            else -> {
                ""
            }
        }
        helper?.setGone(R.id.sec_status_tv, desText.isNotEmpty() && !isOperationPayNow)
        helper?.setText(R.id.sec_status_tv, desText)
        helper?.getView<TextView>(R.id.store_name_tv)?.setOnClickListener {
            iListener?.onStoreClick(helper.adapterPosition)
        }
        // The action-button strip shows only when operationList passes ValidateUtils; its adapter
        // is rebuilt on every bind.
        helper?.setGone(R.id.option_recycle, ValidateUtils.isValidate(item?.operationList))
        val adapter = OrderCommonOptionAdapter(R.layout.item_order_option2, item?.businessLine)
        val rv = helper?.getView<RecyclerView>(R.id.option_recycle)
        rv?.let {
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            it.layoutManager = layoutManager
        }
        rv?.adapter = adapter

        item?.let {
            it.operationList?.let { operationList ->

                // NEARBY_BUY 放到第一个
                if (operationList.isNotEmpty() && operationList.contains("NEARBY_BUY")) {
                    operationList.remove("NEARBY_BUY")
                    operationList.add(0, "NEARBY_BUY")
                }

                // GoNow orders without an end latitude lose GO_NOW_CALL_RETURN; a goodsInfo parse
                // failure is only printed and leaves the list unchanged.
                if (it.businessLine == "GoNow") {
                    try {
                        val businessDetail = GsonUtils.fromJson(it.goodsInfo, GoodsInfo::class.java)
                        if (businessDetail.endLatitude1.isNullOrEmpty()) {
                            operationList.remove("GO_NOW_CALL_RETURN");
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // The filters below make new lists and leave the item's list alone: CANCEL_ORDER is always
        // removed, TinhNow drops refund actions, and other lines drop NEARBY_BUY.
        var operationList = item?.operationList?.filter { it != "CANCEL_ORDER" }
        operationList = if (item?.businessLine == "TinhNow") {
            operationList?.filter { it != "REFUND" }?.filter { it != "CANCEL_REFUND" }?.filter { it != "REFUND_DETAIL" }
        } else {
            operationList?.filter { it != "NEARBY_BUY" }
        }
        // GroupBuy also drops refund, nearby-buy and comment actions, and keeps REFUND_DETAIL only
        // when payType is "11".
        if (item?.businessLine == "GroupBuy") {
            operationList = operationList?.filter { it != "REFUND" }
                    ?.filter { it != "CANCEL_REFUND" }
                    ?.filter { it != "NEARBY_BUY" }
                    ?.filter { it != "ADD_COMMENT" }

            if (item?.payType != "11") {
                operationList = operationList?.filter { it != "REFUND_DETAIL" }
            }
        }
        // RE_BUY survives only for YumNow, TinhNow and GroupBuy.
        if (item?.businessLine != "YumNow" && item?.businessLine != "TinhNow" && item?.businessLine != "GroupBuy") {
            operationList = operationList?.filter { it != "RE_BUY" }
        }
        // The order is reversed at the end, so NEARBY_BUY, which was moved to the front, is shown
        // last. Example for TinhNow: [PAY_NOW, CANCEL_ORDER, NEARBY_BUY] becomes [NEARBY_BUY,
        // PAY_NOW] after moving and filtering, then [PAY_NOW, NEARBY_BUY].
        operationList?.let { Collections.reverse(it) }
        adapter.setNewData(operationList)

        // Maps each action code to a listener call with this row's position; codes not listed are
        // ignored. NEARBY_BUY returns quietly when the holder is null, while the other branches
        // use !!.
        adapter.setOnItemClickListener { adapter, view, position ->
            when (adapter.getItem(position)) {

                "NEARBY_BUY" -> {
                    iListener?.onNearbyBuy(helper?.adapterPosition ?: return@setOnItemClickListener)
                }

                "PAY_NOW" -> {
                    iListener?.onPay(helper?.adapterPosition!!)
                }
                "REFUND_DETAIL" -> {
                    iListener?.onRefundDetail(helper?.adapterPosition!!)
                }
                "CONFIRM_RECEIPT" -> {
                    iListener?.onConfirm(helper?.adapterPosition!!)
                }
                "ADD_COMMENT" -> {
                    iListener?.onEvaluate(helper?.adapterPosition!!)
                }
                "CANCEL_ORDER" -> {
                    iListener?.onCancel(helper?.adapterPosition!!)
                }
                "GO_NOW_RE_BUY" -> {
                    iListener?.onReBuy(helper?.adapterPosition!!)
                }
                "RE_BUY" -> {
                    iListener?.onReBuy(helper?.adapterPosition!!)
                }
                "TRANSFER_PAYMENTS" -> {
                    iListener?.onTransfer(helper?.adapterPosition!!)
                }

                "CONFIRM_PICKUP", "GO_NOW_CALL_RETURN" -> {
                    iListener?.confirmPickUp(helper?.adapterPosition!!)
                }
                "GO_NOW_RE_PAY" -> {
                    iListener?.onRePay(helper?.adapterPosition!!)
                }
            }
        }

        // Main status: YumNow orders with businessContent show rider-received for delivery status
        // 30 and rider-arrived for 40, and otherwise the mapped order state.
        if (item?.businessLine == "YumNow" && item.businessContent != null) {
            when (item.businessContent?.deliveryStatus) {
                30 -> {
                    helper?.setText(R.id.main_status_tv, mContext.getString(R.string.order_track_rider_received))
                }
                40 -> {
                    helper?.setText(R.id.main_status_tv, mContext.getString(R.string.order_track_rider_arrived))
                }
                else -> {
                    helper?.setText(R.id.main_status_tv, getBusinessOrderState(item.businessOrderStateEnum))
                }
            }
        } else {
            // Pickup orders with prepareMealState "12" in state "11" show wait-for-self-pickup
            // instead of the mapped state.
            if (isPickup && item?.prepareMealState == "12" && item.businessOrderStateEnum == "11") {
                helper?.setText(R.id.main_status_tv, mContext.getString(R.string.wm_wait_for_self_pickup))
            } else {
                helper?.setText(R.id.main_status_tv, getBusinessOrderState(item?.businessOrderStateEnum))
            }
        }
        // GoNow shows the server's state text as it is, and COACH maps codes "1" to "5"; both
        // override the status set above.
        if (item?.businessLine == "GoNow") {
            helper?.setText(R.id.main_status_tv, item.businessOrderState)
        }
        if (item?.businessLine == "COACH") {
            val busStatus = when (item.businessOrderState) {
                "1" -> {  //等待付款
                    mContext.getString(R.string.title_order_paying_not)
                }
                "2" -> { //等待出行
                    mContext.getString(R.string.tickets_already)
                }
                "3" -> { //已退款
                    mContext.getString(R.string.order_status_refunded)
                }
                "4" -> {//已取消
                    mContext.getString(R.string.common_order_detail_canceled)
                }
                "5" -> {//下单失败
                    mContext.getString(R.string.common_order_result_failed)
                }
                else -> {
                    ""
                }
            }
            helper?.setText(R.id.main_status_tv, busStatus)
        }
        (helper?.getView<TextView>(R.id.tv_tag_oversea)).let {
            // The overseas tag shows only when businessContent has a non-empty type and storeType
            // is OVERSEAS_SHOPPING. The return leaves convert, and nothing follows this block.
            if (item?.businessContent?.type.isNullOrEmpty().not()) {
                if (item?.businessContent?.storeType == "OVERSEAS_SHOPPING") {
                    it?.visibility = View.VISIBLE
                    return
                }
            }
            it?.visibility = View.GONE
        }


    }

    /**
     * Adds one row per address: the first gets a green dot, the last a red dot, and middle stops a
     * blue dot numbered by index. With one waypoint the list has 3 entries, so the middle dot
     * reads "1".
     */
    private fun addTaxiAddress(listAddress: MutableList<String>, layout1: LinearLayout?) {
        listAddress.forEachIndexed { index, string ->
            val addressView = LayoutInflater.from(mContext).inflate(R.layout.item_order_common_taxi_address, layout1, false)
            val pointView = addressView.findViewById<TextView>(R.id.view_point)
            if (index == 0) {
                pointView.background = DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(mContext, R.color.color_30BD15)).setCornersRadius(20f).build()
                pointView.text = ""
            } else {
                if (index == listAddress.size - 1) {
                    pointView.background = DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(mContext, R.color.color_FC2040)).setCornersRadius(20f).build()
                    pointView.text = ""
                } else {
                    pointView.background = DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(mContext, R.color.color_4877F4)).setCornersRadius(20f).build()
                    pointView.text = index.toString()
                }
            }
            val tvAddress = addressView.findViewById<TextView>(R.id.tv_address)
            tvAddress.text = string
            layout1?.addView(addressView)
        }
    }

    /**
     * Bus route rows: index 0 gets a green dot, index 1 a red dot, and any later row, such as the
     * departure time, hides the dot and shows the right-side image instead.
     */
    private fun addBusAddress(listAddress: MutableList<String>, layout1: LinearLayout?) {
        listAddress.forEachIndexed { index, string ->
            val addressView = LayoutInflater.from(mContext).inflate(R.layout.item_order_common_bus_address, layout1, false)
            val pointView = addressView.findViewById<TextView>(R.id.view_point)
            val pointViewRight = addressView.findViewById<AppCompatImageView>(R.id.iv_right)

            when (index) {
                0 -> {
                    pointView.background = DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(mContext, R.color.color_30BD15)).setCornersRadius(20f).build()
                    pointView.text = ""
                    pointView.visibility = View.VISIBLE
                    pointViewRight.visibility = View.GONE

                }
                1 -> {
                    pointView.background = DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(mContext, R.color.color_FC2040)).setCornersRadius(20f).build()
                    pointView.text = ""
                    pointView.visibility = View.VISIBLE
                    pointViewRight.visibility = View.GONE
                }
                else -> {
                    pointViewRight.visibility = View.VISIBLE
                    pointView.visibility = View.GONE
                }
            }
            val tvAddress = addressView.findViewById<TextView>(R.id.tv_address)
            tvAddress.text = string
            layout1?.addView(addressView)
        }
    }

    /**
     * Maps a business order state code to a localized string; null or unknown codes give an empty
     * string, so the status text is cleared.
     */
    private fun getBusinessOrderState(businessOrderState: String?): String {
        val stateResId = when (businessOrderState) {
            "10" -> {
                R.string.accept_soon
            }
            "11" -> {
                R.string.delivery_accepted
            }

            "15" -> {
                R.string.order_status_delivery
            }
            "16" -> {
                R.string.common_order_detail_delivered
            }

            "13" -> {
                R.string.common_order_detail_canceled
            }
            "19" -> {
                R.string.common_order_detail_refunded
            }
            "20" -> {
                R.string.delivery_finished
            }
            "99" -> {
                R.string.refundOrderState_init
            }
            "12" -> {
                R.string.common_order_detail_canceling
            }
            else -> {
                -1
            }
        }
        if (stateResId != -1) {
            return mContext.getString(stateResId)
        }
        return ""
    }

    /**
     * Every method has an empty default body, so a host overrides only the actions it handles.
     */
    interface IBusinessListener {

        /**
         * 支付
         * @param positions
         */
        fun onPay(positions: Int = 0) {}

        /**
         * 确认收货
         * @param position
         */
        fun onConfirm(position: Int) {}

        /**
         * 退款详情
         * @param position
         */
        fun onRefundDetail(position: Int) {}

        /**
         * 撤销订单
         * @param positions
         */
        fun onCancel(positions: Int) {}

        /**
         * 再来一单
         * @param positions
         */
        fun onReBuy(positions: Int) {}

        /**
         * 转账
         * @param positions
         */
        fun onTransfer(positions: Int) {}

        /**
         * 评价
         * @param positions
         */
        fun onEvaluate(positions: Int) {}


        /**
         * 商铺
         * @param positions
         */
        fun onStoreClick(positions: Int) {}


        /**
         * 附近补购
         * @param positions
         */
        fun onNearbyBuy(positions: Int) {}

        /**
         * Called for both CONFIRM_PICKUP and GO_NOW_CALL_RETURN.
         */
        fun confirmPickUp(positions: Int) {}

        /**
         * Called for GO_NOW_RE_PAY.
         */
        fun onRePay(positions: Int) {}
    }


    companion object {
        /**
         * Mutable and shared by all adapters; convert compares it with businessType.
         */
        var bt_supper = 0xf1

        /**
         * orderTime is read as epoch milliseconds and expireTime as minutes (15 when null); the
         * deadline is orderTime plus expireTime minutes. Example: an order placed 5 minutes ago
         * with expireTime 15 has 600000 ms left and shows "10:00", and a passed deadline hides the
         * view with empty text.
         */
        fun updateShowTime(txt: TextView?, item: OrderListBean?) {
            val context = txt?.context
            txt?.visibility = View.VISIBLE
            val second = 1000L
            val minute = 60 * second
            val hour = 60 * minute
            val maxTime = 99 * hour
            val startTime = item?.orderTime?.toLong() ?: 0L
            val cancelWaitTime = item?.expireTime?.toLong() ?: 15L
            val interval = cancelWaitTime * minute

            // A non-numeric orderTime or expireTime makes toLong throw.
            val intervalText = (startTime + interval) - System.currentTimeMillis()

            val text = when {
                intervalText <= 0 -> {
                    txt?.visibility = View.GONE
                    ""
                }
                intervalText < minute -> {
                    "00:${checkAndAddZero((intervalText / 1000).toString())}"
                }
                intervalText < hour -> {
                    val mm = intervalText / minute
                    val ss = (intervalText - mm * minute) / 1000
                    "${checkAndAddZero(mm.toString())}:${checkAndAddZero(ss.toString())}"
                }
                intervalText in hour..maxTime -> {
                    val hh = intervalText / hour
                    val mm = (intervalText - hh * hour) / minute
                    val ss = (intervalText - hh * hour - mm * minute) / 1000
                    "${checkAndAddZero(hh.toString())}:${checkAndAddZero(mm.toString())}:${checkAndAddZero(ss.toString())}"
                }
                else -> {
                    // Beyond 99 hours only the part within the current hour is used: hh holds its
                    // whole minutes and mm its leftover seconds, placed between the three unit
                    // strings after "99+".
                    val minHh = intervalText - (intervalText / hour) * hour
                    val hh = minHh / minute
                    val mm = (minHh - hh * minute) / 1000
                    "99+${context?.getString(R.string.order_common_pay_hh)}${hh}${context?.getString(R.string.order_common_pay_mm)}${mm}${context?.getString(R.string.order_common_pay_ss)}"
                }
            }
            txt?.text = text
        }
        /**
         * Same formatting as updateShowTime, but it takes an absolute deadline in epoch
         * milliseconds and returns the text; a deadline at or before now gives "".
         */
        fun showCountDown(c: Context, payOverServiceTime: Long): String {
            val SECOND_MILLIS = 1000L
            val MINUTE_MILLIS = 60 * SECOND_MILLIS
            val HOUR_MILLIS = 60 * MINUTE_MILLIS
            val MAX = 99 * HOUR_MILLIS
            val remaining = payOverServiceTime - System.currentTimeMillis()

            if (remaining > 0) {
                if (remaining < MINUTE_MILLIS) {
                    // 不超过一分钟
                    return "00:" + checkAndAddZero((remaining / 1000).toString())
                } else if (remaining < HOUR_MILLIS) {
                    // 不超过一小时
                    val mm = remaining / MINUTE_MILLIS
                    // Example: 125000 ms left gives mm 2 and ss 5, returned as "02:05".
                    val ss = (remaining - mm * MINUTE_MILLIS) / 1000
                    return checkAndAddZero(mm.toString()) + ":" + checkAndAddZero(ss.toString())
                } else if (HOUR_MILLIS <= remaining && remaining <= MAX) {
                    // 不超过99小时
                    val hh = remaining / HOUR_MILLIS
                    // Example: 3725000 ms left gives hh 1, mm 2 and ss 5, returned as "01:02:05".
                    val mm = (remaining - hh * HOUR_MILLIS) / MINUTE_MILLIS
                    val ss = (remaining - hh * HOUR_MILLIS - mm * MINUTE_MILLIS) / 1000
                    return (checkAndAddZero(hh.toString()) + ":"
                            + checkAndAddZero(mm.toString()) + ":"
                            + checkAndAddZero(ss.toString()))
                } else {
                    // 超过99小时
                    val time = remaining - remaining / HOUR_MILLIS * HOUR_MILLIS
                    val hh = time / MINUTE_MILLIS
                    val mm = (time - hh * MINUTE_MILLIS) / 1000
                    return ("99+" + c.getString(R.string.order_common_pay_hh) + hh + c.getString(R.string.order_common_pay_mm) + mm + c.getString(R.string.order_common_pay_ss))
                }
            }
            return ""
        }

        /**
         * Pads only single-character strings, so "7" becomes "07" while "12" and "123" are
         * returned as they are.
         */
        fun checkAndAddZero(s: String): String {
            return if (s.length == 1) {
                "0$s"
            } else s
        }
    }
}
