/*
 * Binds each OrderListBean into an order-list row: the store name, a merchant or business-line
 * icon, the store logo, the time, the total price, refund and main status, the pickup code and
 * tags. Taps on the row and on a horizontal strip of operation buttons go to the one
 * IBusinessListener set on the adapter, as the holder's adapter position. The buttons shown come
 * from the bean's operationList through filters keyed on businessLine and payType. The remote
 * value "order_list_merchant_switch" read through FirebaseHelper decides whether the business-type
 * icon is forced visible and may show the merchant logo.
 */
package com.chaos.module_common_business.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.BusinessTypeEnum
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getNameI18n
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class OrderListAdapter constructor(layoutId: Int = R.layout.item_general_order_list, businessType: Int = 0) : BaseQuickAdapter<OrderListBean, BaseViewHolder>(layoutId) {

    /**
     * All calls go through ?., so while this is null every tap is ignored.
     */
    var iListener: IBusinessListener? = null
    /**
     * Read on every bind, so a change only shows on rows bound after it.
     */
    var businessType = businessType

    companion object {
        /**
         * Shared by every instance; a row whose businessType equals this value shows
         * business_type_iv, and any other row hides it unless the remote switch is on.
         */
        var bt_supper = 241
    }

    override fun convert(helper: BaseViewHolder?, item: OrderListBean?) {
        // Rows are recycled, so the badge is hidden first; with a null isSale the block below is
        // skipped and the badge stays hidden.
        helper?.setGone(R.id.igv_sales, false)
        item?.isSale?.apply {
            if (this == "1") {
                // The language is matched against the localized language names; any unmatched
                // value falls back to the English badge.
                val lang = GlobalVarUtils.getLang()
                when (lang) {
                    mContext?.getString(R.string.language_en) -> {
                        helper?.setImageResource(R.id.igv_sales, R.drawable.order_list_after_sales)
                    }
                    mContext?.getString(R.string.language_khmer) -> {
                        helper?.setImageResource(R.id.igv_sales, R.drawable.order_list_after_sales_km)
                    }
                    mContext?.getString(R.string.language_zh) -> {
                        helper?.setImageResource(R.id.igv_sales, R.drawable.order_list_after_sales_zh)
                    }
                    else -> {
                        helper?.setImageResource(R.id.igv_sales, R.drawable.order_list_after_sales)
                    }
                }
            }

            // The badge is shown only for "1"; any other value hides it again.
            helper?.setVisible(R.id.igv_sales, this == "1")
        }

        helper?.setText(R.id.store_name_tv,
                item?.storeName?.getNameI18n()
        )
        helper?.setGone(R.id.business_type_iv,businessType == bt_supper)

        // True only when serviceType is "20"; it drives the pickup logo, the pickup code views,
        // hiding the speed flag and the self-pickup status text.
        val isDeliveryOrder = item?.serviceType == "20"   // 是否是自取单
        // When true, the pickup code and its title below are hidden.
        val showPickupCode =  item?.businessOrderStateEnum  == "20" ||item?.businessOrderStateEnum  == "13"||item?.businessOrderStateEnum  == "10"

        helper?.getView<TextView?>(R.id.pickUpLogo).let {
            it?.visibility = if (isDeliveryOrder) View.VISIBLE else View.GONE
        }

        helper?.getView<TextView?>(R.id.pickupCode).let {
               // Example: serviceType "20", pickupCode "A12", state "11" shows the code; the same
               // order with state "13" hides it.
               it?.visibility = if (isDeliveryOrder && item?.pickupCode != null && item.pickupCode?.isNotEmpty() == true&&!showPickupCode) View.VISIBLE else View.GONE
               it?.text = item?.pickupCode
        }

        helper?.getView<TextView?>(R.id.pickupCodeTitle)?.let {
            val isKhmer = GlobalVarUtils.getLang() == mContext.getString(R.string.language_khmer)   // 当前语言是否为高棉语

            // The same rule as the code view, plus the title is hidden whenever the current
            // language is Khmer.
            it?.visibility = if (isDeliveryOrder && item?.pickupCode != null && item.pickupCode?.isNotEmpty() == true&&!showPickupCode&&!isKhmer) View.VISIBLE else View.GONE
        }

        helper?.getView<TextView?>(R.id.speedFlag).let {
            // The speed flag is shown only for non-pickup orders whose speedDelivery is true.
            it?.visibility = if (item?.businessContent?.speedDelivery == true && !isDeliveryOrder) View.VISIBLE else View.GONE
        }

        val imageView: ImageView? = helper?.getView(R.id.business_type_iv)
        // With the switch "on", the icon becomes visible and clickable whatever the businessType
        // rule above decided.
        if (FirebaseHelper.getInstance().getValue("order_list_merchant_switch").asString()  == "on"){
            imageView?.visibility = View.VISIBLE
        // 商家logo
            imageView?.setOnClickListener {
                helper?.adapterPosition?.let { iListener?.onStoreClick(it) }
            }

         }


        //启用商家logo  但是商家logo字段 为空  则走 老版的逻辑
        if (!item?.merchantLogo.isNullOrEmpty() && FirebaseHelper.getInstance().getValue("order_list_merchant_switch").asString()  == "on"){

            // The merchant logo is used only when the switch is on and merchantLogo is non-empty;
            // every other case picks an icon from businessLine.
            GlideAdvancedHelper.getInstance(mContext, helper?.getView(R.id.business_type_iv))
                    .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                    .setError(R.drawable.shadow_holder_place_45_45)
                    .setCircle(true).setUrl(item?.merchantLogo).loadImage()

        }
        else {
            // A null businessLine falls into the else branch and gets the generic circular icon.
            when (item?.businessLine) {
                "YumNow" -> {
                    // YumNow orders with the DIGITEL_MENU business type get their own icon.
                    if (BusinessTypeEnum.DIGITEL_MENU.type == item.businessContent?.businessType) {
                        imageView?.setImageResource(R.mipmap.ic_ym_digitel_order)
                    } else {
                        imageView?.setImageResource(R.mipmap.ic_ym_order)
                    }
                }
                "TinhNow" -> {
                    Log.e("==","ThinNow21312321")
                    imageView?.setImageResource(R.mipmap.order_type_thinnow)
                }
                "GroupBuy" -> {
                    imageView?.setImageResource(R.mipmap.order_type_groupon)
                }
                "PhoneTopUp" -> {
                    imageView?.setImageResource(R.mipmap.order_type_phonetop)
                }
                "BillPayment" -> {
                    imageView?.setImageResource(R.mipmap.order_type_billpayment)
                }
                "HotelChannel" -> {
                    imageView?.setImageResource(R.drawable.message_system_hotalchannel)
                }
                "GameChannel"->{
                    imageView?.setImageResource(R.drawable.message_system_gamechannel)

                }
                else -> {
                    GlideAdvancedHelper.getInstance(mContext, helper?.getView(R.id.business_type_iv))
                            .setCircle(true)
                            .setLocalResId(R.drawable.type_bulinessline_other)
                            .loadImage()
                }
            }
        }
            //商家logo

        GlideAdvancedHelper.getInstance(mContext, helper?.getView(R.id.logo_iv))
                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                .setError(R.drawable.shadow_holder_place_45_45)
                .setCorner(3).setUrl(item?.storeLogo).loadImage()

        // A null orderTime leaves the text null; otherwise it is shown as "dd/MM/yyyy HH:mm".
        helper?.setText(R.id.time_tv,
                item?.orderTime?.let { DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")) }
        )

        // The formatted amount is passed twice to GeneralUtil.getSpannableString: inside the
        // labelled text and on its own.
        helper?.setText(R.id.money_tv, GeneralUtil.getSpannableString(mContext.getString(R.string.tag_total_price) + item?.actualPayAmount.formatPrice(),
                item?.actualPayAmount.formatPrice(),
                false,
                15,
                R.color.color_343B4D)
        )

        // Only "10" and "11" produce text; any other value gives "", which hides sec_status_tv
        // below.
        val refundStatus = when (item?.refundOrderState) {
            "10" -> {
                // 退款中
                mContext.getString(R.string.common_order_refunding)
            }
            "11" -> {
                // 退款成功
                mContext.getString(R.string.refund_detail_suc)
            }
            else -> ""
        }

        helper?.setGone(R.id.sec_status_tv, refundStatus.isNotEmpty())

        helper?.setText(R.id.sec_status_tv, refundStatus)

        // The remark view is shown only when ValidateUtils.isValidate accepts the remark.
        helper?.setGone(R.id.des_tv, ValidateUtils.isValidate(item?.remark))

        helper?.setText(R.id.des_tv,
                item?.remark?.getNameI18n()
        )

        // The position is read when the tap happens, not when the row is bound.
        helper?.getView<TextView>(R.id.store_name_tv)?.setOnClickListener { v ->
            iListener?.onStoreClick(helper.adapterPosition)
        }
        // The option strip is shown only when ValidateUtils.isValidate accepts the operation list.
        helper?.setGone(R.id.option_recycle, ValidateUtils.isValidate(item?.operationList))

        //order list 选择功能
        val optionAdapter = OrderOptionAdapter(businessLine = item?.businessLine)
        // A new OrderOptionAdapter and a horizontal LinearLayoutManager are set up on each bind.
        val recyclerOption = helper?.getView<RecyclerView>(R.id.option_recycle)
        recyclerOption?.apply {
            layoutManager = LinearLayoutManager(mContext).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        }
        recyclerOption?.apply {
            adapter = optionAdapter
        }
        //Nearby_One_Order 存放的operationList顺序为0
        //其他的 按后台传的顺序排序
        item?.operationList?.let {
            // This changes the bean's own list, so later binds find NEARBY_BUY already first;
            // ["PAY_NOW","NEARBY_BUY"] becomes ["NEARBY_BUY","PAY_NOW"].
            if (it.isNotEmpty() && it.contains("NEARBY_BUY")) {
                it.remove("NEARBY_BUY")
                it.add(0, "NEARBY_BUY")
            }
        }

        // CANCEL_ORDER is dropped for every business line.
        val operationListTwo = item?.operationList?.filter {
            it != "CANCEL_ORDER"
        }

        // TinhNow drops the refund operations but keeps NEARBY_BUY; every other line drops
        // NEARBY_BUY, so it can survive only for TinhNow.
        val operationListThree = if (item?.businessLine == "TinhNow") {
            operationListTwo?.filter {
                it != "REFUND"
            }?.filter {
                it != "CANCEL_REFUND"
            }?.filter {
                it != "REFUND_DETAIL"
            }
        } else {
            operationListTwo?.filter {
                it != "NEARBY_BUY"
            }
        }

        // GroupBuy also drops REFUND, CANCEL_REFUND, NEARBY_BUY and ADD_COMMENT, and keeps
        // REFUND_DETAIL only when payType is "11".
        val operationListFour = if (item?.businessLine == "GroupBuy") {
            operationListThree?.filter {
                it != "REFUND"
            }?.filter {
                it != "CANCEL_REFUND"
            }?.filter {
                it != "NEARBY_BUY"
            }?.filter {
                it != "ADD_COMMENT"
            }.let { list ->
                // 仅 payType 为 11 时保留退款详情
                if (item?.payType != "11") {
                    list?.filter {
                        it != "REFUND_DETAIL"
                    }
                } else {
                    list
                }
            }
        } else {
            operationListThree
        }

        // RE_BUY stays only for YumNow, TinhNow and GroupBuy; a GroupBuy order with payType "10"
        // and ["PAY_NOW","REFUND_DETAIL","RE_BUY","CANCEL_ORDER"] ends as ["PAY_NOW","RE_BUY"].
        val operationListFive = if (item?.businessLine == "YumNow" || item?.businessLine == "TinhNow" || item?.businessLine == "GroupBuy") operationListFour else operationListFour?.filter {
            it != "RE_BUY"
        }
        optionAdapter.setNewData(operationListFive)

        // Each operation string maps to one listener callback with this row's position; strings
        // with no branch, such as REFUND or CANCEL_REFUND, do nothing.
        optionAdapter.setOnItemClickListener { adapter, view, position ->

            when (adapter.getItem(position)) {
                "NEARBY_BUY" -> {
                    helper?.adapterPosition?.let { iListener?.onNearbyBuy(it) }
                }
                "PAY_NOW" -> {
                    iListener?.onPay(helper!!.adapterPosition)
                }
                "REFUND_DETAIL" -> {
                    iListener?.onRefundDetail(helper!!.adapterPosition)
                }
                "CONFIRM_RECEIPT" -> {
                    iListener?.onConfirm(helper!!.adapterPosition)
                }
                "ADD_COMMENT" -> {
                    iListener?.onEvaluate(helper!!.adapterPosition)
                }
                "CANCEL_ORDER" -> {
                    iListener?.onCancel(helper!!.adapterPosition)
                }
                "RE_BUY" -> {
                    iListener?.onReBuy(helper!!.adapterPosition)
                }
                "TRANSFER_PAYMENTS" -> {
                    iListener?.onTransfer(helper!!.adapterPosition)
                }
                "CONFIRM_PICKUP" -> {
                    iListener?.confirmPickUp(helper!!.adapterPosition)
                }
            }

        }

        // A pickup order with prepareMealState "12" and state "11" shows the wait-for-self-pickup
        // text; any other order shows the businessOrderState string as received.
        if (isDeliveryOrder && item?.prepareMealState == "12" && item?.businessOrderStateEnum =="11"){
            helper?.setText(R.id.main_status_tv, mContext.getString(R.string.wm_wait_for_self_pickup))
        }else {
            helper?.setText(R.id.main_status_tv, item?.businessOrderState)
        }
        val tvTagOversea=helper?.getView<TextView?>(R.id.tv_tag_oversea)
        // The tag is shown only when businessContent.type is non-empty and storeType is
        // "OVERSEAS_SHOPPING".
        if (item?.businessContent?.type?.isNotEmpty() == true&& item?.businessContent?.storeType == "OVERSEAS_SHOPPING"){
            //yumnow海外超市
            tvTagOversea?.visibility=View.VISIBLE
        }else{
            tvTagOversea?.visibility=View.GONE
        }
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs; each argument is the holder's adapter position in this adapter.
     */
    interface IBusinessListener {
        fun onStoreClick(positions: Int) {}

        /**
         * The default of 0 is never used inside convert, which always passes the position.
         */
        fun onPay(positions: Int = 0) {}
        fun onNearbyBuy(positions: Int) {}
        //退款详情
        fun onRefundDetail(position: Int) {}

        //确认收货
        fun onConfirm(position: Int){}

        //添加评价
        fun onEvaluate(positions: Int) {}

        //取消订单
        fun onCancel(positions: Int) {}

        //再来一单
        fun onReBuy(positions: Int) {}

        //转账下单
        fun onTransfer(positions: Int) {}

        //确认核销
        fun confirmPickUp(positions: Int) {}


    }
}
