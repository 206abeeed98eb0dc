package com.chaos.superapp.order.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.model.ActivityDiscountInfo
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.PartialRefundBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.extension.getDiscount
import com.chaos.module_common_business.util.extension.getMoneyOff
import com.chaos.module_common_business.view.OrderPhoneBean
import com.chaos.superapp.R
import com.chaos.superapp.order.model.GeneralInfoBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class OrderDetailAdapter @JvmOverloads constructor(data: MutableList<OrderDetailBean>? = null) :
        BaseMultiItemQuickAdapter<OrderDetailBean, BaseViewHolder>(data) {

    private var isPickUp: Boolean = false

    fun getActivityLabel(prom: ActivityDiscountInfo): String {
        // A missing marketing type, and any type not listed below, yields an empty label.
        val marketingType = prom.marketingType ?: return ""
        when (marketingType) {
            "20" -> return mContext.getString(R.string.first_order_discount).format(prom.discountAmt?.amount?.let { FuncUtils.formatWithDot(it) })
            "18" -> return if (prom.triggerRule == null) "" else mContext?.getMoneyOff(prom.triggerRule?.discountAmt?.amount!!, prom.triggerRule?.thresholdAmt?.amount!!)!!
            "21" -> return if (prom.triggerRule == null) "" else mContext?.getMoneyOff(prom.triggerRule?.discountAmt?.amount!!, prom.triggerRule?.thresholdAmt?.amount!!)!!
            "11" -> return mContext.getDiscount(prom.proportion.obj2Double())
            "19" -> return mContext.getString(R.string.delivery_shipping_fee_reduce)
            else -> {
                return ""
            }
        }
    }

    /**
     * Builds the info rows in display order: the delivery section first (non-pickup only), then
     * order number, payment method, order time, and for pickup the note.
     */
    private fun generateAddressInfo(bean: OrderDetailBean): MutableList<GeneralInfoBean> {
        val addressInfos = mutableListOf<GeneralInfoBean>()
        val receiver = bean.orderDetailForUser.receiver
        val receiverInfo = receiver?.let {
            "${it.receiverAddress}\n${it.receiverName},${it.receiverPhone}"
        } ?: ""
        // Stays true unless the order carries an out-of-stock option; it decides both whether that
        // row is shown and whether the address row carries the section title.
        var isRefundAll = true
        val refundInfo = GeneralInfoBean(mContext.getString(R.string.in_case_of_out_of_stock))
        bean.orderInfo.outOfStockOption?.let {
            isRefundAll = false
            // The option "10" maps to refunding the missing items and delivering the rest; any
            // other non-null value maps to cancelling the whole order.
            refundInfo.value = if(it == "10") mContext.getString(R.string.refund_out_of_stock_other_delivered)
            else mContext.getString(R.string.entire_order_cancellation)
            refundInfo.showTitle = true
            refundInfo.titleIcon = R.mipmap.ic_delivery_information
            refundInfo.titleContent = R.string.delivery_delivery_information
        }
        // The section title goes on the address row only when the out-of-stock row is not shown
        val address = GeneralInfoBean(mContext.getString(R.string.delivery_address), receiverInfo,
                        showTitle = isRefundAll, titleIcon = R.mipmap.ic_delivery_information, titleContent = R.string.delivery_delivery_information)
        val delivery = bean.orderDetailForUser.deliveryInfo?.ata
        // The actual arrival time wins when it is non-empty; otherwise the estimate is used, and
        // when both are absent no time row is added.
        val deliveryTime = if(delivery != null && delivery != "") GeneralInfoBean(mContext.getString(R.string.delivery_time), DateFormatUtils.getSdfTime(delivery, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")))
        else {
            val eta = bean.orderDetailForUser.deliveryInfo?.eta
             eta?.let { GeneralInfoBean(mContext.getString(R.string.delivery_time), DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")))}
        }
        val note = GeneralInfoBean(mContext.getString(R.string.note), bean.orderDetailForUser.remark)
        val delivery1 = GeneralInfoBean(mContext.getString(R.string.hint_delivey_man), bean.orderDetailForUser.deliveryInfo?.rider?.riderName)
        val orderInfo = GeneralInfoBean(mContext.getString(R.string.hint_order_no), FuncUtils.orderNoFormat(bean.orderInfo.orderNo), showTitle = true, titleIcon = R.mipmap.ic_order_information,
                titleContent = R.string.delivery_order_information, showBottomLine = !isPickUp, showBottomPadding = isPickUp)
        val pay = GeneralInfoBean(mContext.getString(R.string.pay_method), if ("10" == bean.orderInfo.paymentMethod) mContext.getString(R.string.cash_on_delivery) else mContext.getString(R.string.pay_online))

        // Pickup orders skip the whole delivery section, so the order-number row opens the list
        // and its bottom padding is used in place of a divider.
        if (!isPickUp) {
            if (!isRefundAll) {
                addressInfos.add(refundInfo)
            }
            addressInfos.add(address)
            if(deliveryTime != null) {
                addressInfos.add(deliveryTime)
            }

            if (!TextUtils.isEmpty(bean.orderDetailForUser.remark)) {
                addressInfos.add(note)
            }
            // The rider row is hidden when the delivery status reads "20", even if a rider name is
            // present.
            if (!TextUtils.isEmpty(bean.orderDetailForUser.deliveryInfo?.rider?.riderName) && bean.orderDetailForUser.deliveryInfo?.deliveryStatus?.toString() != "20") {
                addressInfos.add(delivery1)
            }
            // Marks only the last row of the delivery section so the divider falls between it and
            // the order section. The address row is always added just above, so the list is never
            // empty here.
            addressInfos[addressInfos.size - 1].showBottomLine = true
        }
        addressInfos.add(orderInfo)
        // The payment row is only shown when a payment method is set; "10" reads as cash on
        // delivery and anything else as online payment.
        if(!TextUtils.isEmpty(bean.orderInfo.paymentMethod)) {
            addressInfos.add(pay)
        }
        bean.orderDetailForUser.orderTime?.let {
            addressInfos.add(GeneralInfoBean(mContext.getString(R.string.order_time), DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")), showTime = true))
        }

        // For pickup the note moves to the end, after the order details, since the delivery
        // section that would hold it is skipped.
        if(isPickUp && !TextUtils.isEmpty(bean.orderDetailForUser.remark)) {
            addressInfos.add(note)
        }

        return addressInfos
    }

    /**
     * Every callback has an empty default body, so implementers override only the events they
     * handle.
     */
    interface IBusinessListener {
        fun onTrack(orderNO: String) {}
        fun onReminder(orderNO: String) {}
        fun onModifyAddress(orderDetailBean: OrderDetailBean, modify: Boolean) {}
        fun onConfirm(orderNO: String) {}
        fun onAutoCancel(orderNO: String) {}
        fun onRefund(orderNO: String) {}
        fun onOrderAgain(orderNO: String, storeNo: String, storeName: String?) {}
        fun autoRefreshDetail() {}
        fun onCancel(orderNO: String) {}
        fun onContactCustomerService(contactType: Int) {}
        fun onEvaluate() {}
        fun onContactMerchant() {}
        fun onGoToSuggestion() {}
        fun onPayOrder(outPayOrderNo: String?, aggregateOrderNo:String, price: Price, merchantNo: String?, payType: String? = null, storeNo: String? = null) {}
        fun changePeekHeight(change: Boolean, height: Int) {}
        fun showMap(show: Boolean) {}
        fun confirmPickup(orderNO: String) {}
        fun merchantInfo(statusDes: String){}
        fun refundDetail(extraDeliveryFee: Boolean, deliveryAggregateNo: String, partialRefundBean: PartialRefundBean?) {}
        fun onContact(contactType: Int) {}
        fun onContactRider(phoneBean: OrderPhoneBean) {}
        fun onBindTg(tgUrl:String){}
    }

    enum class OrderLineStatusStyle(val type: Int) {
        FIRST(0), SECOND(1), THIRD(2), FOURTH(3), FIFTH(4), CONFIRM(5)
    }
}
