/*
 * Binds one OrderListBean into an order row: store name, badges, pickup code, logo, order time,
 * total, remark, refund sub-status, a horizontal row of quick-action buttons, a main status line
 * and an after-sales sign. Taps are forwarded to the optional iListener, whose methods all have
 * empty default bodies. Each convert call builds a fresh OrderOptionAdapter holding only
 * operations whose type matches an OrderOperator entry. Its click handler maps the tapped position
 * back through that same filter. Status and service codes arrive as strings and are matched
 * against fixed values such as "20" for self pickup.
 */
package com.chaos.superapp.order.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.BusinessTypeEnum
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getName
import com.chaos.superapp.R
import com.chaos.superapp.order.model.OrderOperator

@SuppressLint("CheckResult")
class DiscoveryAdapter(@LayoutRes layoutResId: Int = R.layout.item_discovery) :
    BaseQuickAdapter<OrderListBean, BaseViewHolder>(layoutResId) {

    /**
     * Row action callbacks; since every method has an empty default body, an implementation
     * overrides only the events it handles.
     */
    interface IBusinessListener {
        fun onStoreClick(storeNo: String, storeName: String?) {}
        fun onStoreClickH5(url: String) {}
        fun onConfirmPickup(orderNO: String) {}
        /**
         * Receives the order number as aggregateOrderNo; it is called only when the item's
         * outPayOrderNo is non-null.
         */
        fun onPayOrder(
            outPayOrderNo: String,
            aggregateOrderNo: String,
            price: Price,
            businessLine: String?,
            merchantNo: String?,
            storeNo: String?,
            serviceType: String?
        ) {}

        fun onRefundDetail(orderNO: String) {}
        fun onConfirm(orderNO: String) {}
        /**
         * Receives the row's adapter position, not an order number.
         */
        fun onEvaluate(positions: Int) {}
        fun onReBuy(storeNO: String, orderNO: String, storeName: String?) {}
    }

    /**
     * When null, every tap in a row does nothing, because each call goes through ?.
     */
    var iListener: IBusinessListener? = null

    /**
     * Both arguments are nullable and every access uses ?., so a null item leaves texts null and
     * hides most conditional views.
     */
    override fun convert(helper: BaseViewHolder?, item: OrderListBean?) {
        // 是不是自取（服务类型 20 自取）
        val serviceTypeSelfPickup = item?.serviceType == "20"
        val orderState = item?.businessOrderStateEnum
        // Per getBusinessOrderState below, these codes are the accept-soon, cancelled and finished
        // states; they hide the pickup code and its title even on self-pickup orders.
        val hiddenSelfPickupCode = (orderState == "20" || orderState == "13" || orderState == "10")

        helper?.setText(R.id.store_name_tv, item?.storeName?.getName())
        // 右上加速标签
        helper?.getView<TextView>(com.chaos.module_common_business.R.id.speedFlag)?.run {
            // The speed badge needs speedDelivery true and a non-self-pickup order, so a
            // self-pickup order shows the pickup logo instead.
            this.visibility = if (
                item?.businessContent?.speedDelivery == true && !serviceTypeSelfPickup
            ) View.VISIBLE else View.GONE
        }
        // 右上自取标签
        helper?.getView<TextView>(R.id.pickUpLogo)?.run {
            this.visibility = if (serviceTypeSelfPickup) View.VISIBLE else View.GONE
        }
        // 取餐码
        helper?.getView<TextView>(R.id.pickupCode)?.run {
            // A null pickupCode fails isEmpty() == false just like an empty one, so the code shows
            // only when it is present, the order is self pickup and the state is not 10, 13 or 20.
            this.visibility = if (
                (serviceTypeSelfPickup && item?.pickupCode?.isEmpty() == false) && !hiddenSelfPickupCode
            ) View.VISIBLE else View.GONE
            // The text is set even when the view is hidden.
            this.text = item?.pickupCode
        }
        // 取餐码标题
        helper?.getView<TextView>(R.id.pickupCodeTitle)?.run {
            // Same condition as the code itself, plus the current language must equal the zh or en
            // resource value; other languages show the code without a title.
            this.visibility = if (
                (serviceTypeSelfPickup && item?.pickupCode?.isEmpty() == false)
                && !hiddenSelfPickupCode
                && (GlobalVarUtils.getLang() == mContext.getString(R.string.language_zh)
                        || GlobalVarUtils.getLang() == mContext.getString(R.string.language_en))
            ) View.VISIBLE else View.GONE
        }
        // logo
        var iconUrl = item?.storeLogo
        // The first goods picture replaces the store logo; an empty or null goods list keeps
        // storeLogo.
        item?.goodsInfoList?.let {
            if (it.size > 0) {
                iconUrl = it[0].picUrl
            }
        }
        // The same round default image serves as placeholder and error image, with corner value 3.
        GlideAdvancedHelper.getInstance(mContext, helper?.getView(R.id.logo_iv))
            .setPlaceholder(R.mipmap.store_default_round)
            .setError(R.mipmap.store_default_round)
            .setCorner(3)
            .setUrl(iconUrl)
            .loadImage()
        // 时间
        helper?.setText(
            R.id.time_tv,
            item?.orderTime?.let {
                // Formats as day/month/year then 24-hour time; a null orderTime sets null text.
                DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
            }
        )
        // 总价
        helper?.setText(
            R.id.money_tv, "${mContext.getString(R.string.tag_total_price)}${item?.actualPayAmount.formatPrice()}"
        )
        // In setGone the boolean means visible, so the remark shows only when ValidateUtils
        // accepts it.
        helper?.setGone(R.id.des_tv, ValidateUtils.isValidate(item?.remark))
        helper?.setText(R.id.des_tv, item?.remark?.getName())
        // The listener is replaced on every bind and captures this item, so a recycled row acts on
        // its current order.
        helper?.getView<TextView>(R.id.store_name_tv)?.setOnClickListener {
            // Digital-menu orders open orderDetailUrl as a web page; other orders call
            // onStoreClick only when storeNo is non-null.
            if (BusinessTypeEnum.DIGITEL_MENU.type == item?.businessContent?.businessType) {
                item.orderDetailUrl?.let { it1 -> iListener?.onStoreClickH5(it1) }
            } else {
                item?.run {
                    storeNo?.let { it1 ->
                        iListener?.onStoreClick(it1, storeName?.getName())
                    }
                }
            }
        }
        // Only refund states "10" (refunding) and "11" (refund succeeded) produce text; any other
        // value leaves it empty, which hides the view at the setGone call.
        var secStatus = ""
        when (item?.refundOrderState) {
            "10" -> {
                secStatus = mContext.getString(com.chaos.module_common_business.R.string.common_order_refunding)
            }

            "11" -> {
                secStatus = mContext.getString(com.chaos.module_common_business.R.string.refund_detail_suc)
            }
        }
        helper?.setGone(R.id.sec_status_tv, secStatus.isNotEmpty())
        helper?.setText(R.id.sec_status_tv, secStatus)
        // 快捷操作
        helper?.setGone(R.id.option_recycle, ValidateUtils.isValidate(item?.operationList))

        // A new adapter and layout manager are attached on every bind instead of reusing the
        // previous ones.
        val adapter = OrderOptionAdapter()
        val recycleView = helper?.getView<RecyclerView>(R.id.option_recycle)
        recycleView?.run {
            layoutManager = LinearLayoutManager(mContext).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        recycleView?.adapter = adapter
        val operatorList = OrderOperator.values().map { it.type }
        // Accepts a non-empty string equal to some OrderOperator type, so unknown or blank
        // operations from the data get no button.
        val known = { operation: String? -> !operation.isNullOrEmpty() && operatorList.contains(operation) }
        // A null operationList passes null to setNewData.
        adapter.setNewData(item?.operationList?.filter(known))
        // a tap's position is in the buttons shown, the known operations
        adapter.setOnItemClickListener { _, _, position ->
            when (item?.operationList?.filter(known)?.get(position)) {
                // Without outPayOrderNo the tap is ignored.
                OrderOperator.PAY_NOW.type -> {
                    item.outPayOrderNo?.let {
                        iListener?.onPayOrder(
                            it,
                            item.orderNo,
                            item.actualPayAmount,
                            item.businessLine,
                            item.merchantNo,
                            item.storeNo,
                            item.serviceType
                        )
                    }
                }

                OrderOperator.REFUND_DETAIL.type -> {
                    iListener?.onRefundDetail(item.orderNo)
                }

                OrderOperator.CONFIRM_RECEIPT.type -> {
                    iListener?.onConfirm(item.orderNo)
                }

                OrderOperator.ADD_COMMENT.type -> {
                    // Passes the row's position in this adapter rather than the tapped button's
                    // position.
                    iListener?.onEvaluate(helper?.adapterPosition!!)
                }

                OrderOperator.RE_BUY.type -> {
                    iListener?.onReBuy(
                        item.storeNo,
                        item.orderNo,
                        item?.storeName?.getName()
                    )
                }

                OrderOperator.CONFIRM_PICKUP.type -> {
                    iListener?.onConfirmPickup(item.orderNo)
                }
            }
        }

        // 待取餐的时候 子状态显示是 已完成还是 待取餐
        val deliveryStatus = item?.businessContent?.deliveryStatus
        // A delivery status overrides the state text: 30 shows rider received, 40 rider arrived,
        // and any other number falls back to the raw businessOrderState.
        if (deliveryStatus != null) {
            when (deliveryStatus) {
                30 -> {
                    helper?.setText(
                        R.id.main_status_tv, mContext.getString(R.string.order_track_rider_received)
                    )
                }

                40 -> {
                    helper?.setText(
                        R.id.main_status_tv, mContext.getString(R.string.order_track_rider_arrived)
                    )
                }

                else -> {
                    helper?.setText(
                        R.id.main_status_tv, item?.businessOrderState
                    )
                }
            }
        } else {
            if (serviceTypeSelfPickup
                && item?.prepareMealState == "12"
                && orderState == "11"
            ) {
                // 如果是自取单，并且出餐完成，并且服务状态是已接单，就显示待取餐
                helper?.setText(
                    R.id.main_status_tv, mContext.getString(R.string.wm_wait_for_self_pickup)
                )
            } else {
                // Without a delivery status or the self-pickup ready case, the server's state text
                // is shown as is.
                helper?.setText(
                    R.id.main_status_tv, item?.businessOrderState
                )
            }
        }

        // 售后标记
        helper?.getView<ImageView>(R.id.iv_after_sales_sign)?.run {
            // The sign appears whenever isSale is non-null, whatever its value; the image follows
            // the language: Khmer, Chinese, otherwise English.
            if (item?.isSale == null) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                when (GlobalVarUtils.getLang()) {
                    mContext.getString(R.string.language_khmer) -> {
                        this.setImageResource(R.mipmap.ic_after_sales_km)
                    }

                    mContext.getString(R.string.language_zh) -> {
                        this.setImageResource(R.mipmap.ic_after_sales_zh)
                    }

                    else -> {
                        this.setImageResource(R.mipmap.ic_after_sales_en)
                    }
                }
            }
        }
    }

    /**
     * Turns an order state code into a localized label, e.g. "13" gives the
     * common_order_detail_canceled text; an unlisted or null code yields "".
     */
    private fun getBusinessOrderState(orderState: String?): String {
        val resId: Int = when (orderState) {
            "10" -> R.string.accept_soon
            "11" -> com.chaos.module_common_business.R.string.delivery_accepted
            "15" -> R.string.order_status_delivery
            "16" -> R.string.common_order_detail_delivered
            "12" -> R.string.common_order_detail_canceling
            "13" -> R.string.common_order_detail_canceled
            "20" -> com.chaos.module_common_business.R.string.delivery_finished
            "19" -> R.string.common_order_detail_refunded
            "99" -> R.string.refundOrderState_init
            else -> -1
        }
        // -1 marks a code with no resource, so getString is never called with it.
        return if (resId != -1) {
            mContext.getString(resId)
        } else ""
    }
}
