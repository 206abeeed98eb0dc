/*
 * Binds each OrderBean into an order card showing the store logo and name, a status text coloured
 * by status, totals, the goods, the operation buttons, a store-type tag and the delivery time.
 * Goods appear either through a nested OrderNormalAdapter or, above three items, as three
 * thumbnails. Every click is forwarded to the IBusinessListener held in iListener, using the
 * holder's position at click time. The store-type block near the end of convert writes
 * item.businessString, and the operation click handler reads it later, so clicks see the value set
 * during the same bind.
 */
package com.chaos.module_shop.order.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.adapter.OrderOptionAdapter
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.order.model.OrderBean
import com.jakewharton.rxbinding3.view.clicks

/**
 * Silences lint about ignored return values, such as the result of subscribe on the click
 * observable in convert.
 */
@SuppressLint("CheckResult")
class OrderListAdapter @JvmOverloads constructor(
    layoutId: Int = R.layout.item_goods_order
) : BaseQuickAdapter<OrderBean, BaseViewHolder>(layoutId) {

    companion object{
        var bt_supper = 241
    }

    /**
     * Nullable listener; every click path calls it with ?., so with no listener set the clicks do
     * nothing.
     */
    var iListener: IBusinessListener? = null
    /**
     * Runs on every bind of a recycled holder, so every view it touches is set again here, and new
     * child adapters and listeners are made each time.
     */
    override fun convert(helper: BaseViewHolder, item: OrderBean) {
        val itemLine = helper.getView<View>(R.id.line1)
        val businessIcon = helper.getView<ImageView>(R.id.business_type_iv)
        GlideAdvancedHelper.getInstance(mContext, businessIcon)
            .setCircle(true)
            .setPlaceholder(R.drawable.shadow_holder_place_45_45)
            .setError(R.drawable.shadow_holder_place_45_45)
            .setUrl(item.storeInfo?.storeLogo)
            .loadImage()
        helper.setText(R.id.store_name_tv, item.storeInfo?.storeName)
        // A new listener replaces the old one on each bind, and adapterPosition is read when the
        // click happens, not when the row is bound.
        helper.getView<TextView>(R.id.store_name_tv)?.setOnClickListener {
            iListener?.onStoreClick(helper.adapterPosition)
        }

        val status = helper.getView<TextView>(R.id.tv_status)
        // Only some statuses show line1 or recolor the text; the others keep the default colour set
        // here, and line1 keeps whatever the recycled view last had, until the option list below
        // sets line1 again.
        status.setTextColor(mContext.resources.getColor(R.color.color_343B4D))
        // PENDING_SHIPMENT, SHIPPED and PENDING_REVIEW set the same default colour again, while
        // RECEIVED, FAILED, DENIED and unknown codes leave it unchanged.
        when (item.status) {
            "PENDING_PAYMENT" -> {
                itemLine.visibility = View.VISIBLE
                status.setTextColor(mContext.resources.getColor(R.color.color_FF8F1A))
            }
            "PENDING_SHIPMENT" -> {
                status.setTextColor(mContext.resources.getColor(R.color.color_343B4D))
            }
            "SHIPPED" -> {
                status.setTextColor(mContext.resources.getColor(R.color.color_343B4D))
            }
            "RECEIVED" -> {
            }
            "COMPLETED" -> {
                itemLine.visibility = View.VISIBLE
                status.setTextColor(mContext.resources.getColor(R.color.color_14B96D))
            }
            "PENDING_REVIEW" -> {
                itemLine.visibility = View.VISIBLE
                status.setTextColor(mContext.resources.getColor(R.color.color_343B4D))
            }
            "FAILED" -> {
            }
            "CANCELED" -> {
                itemLine.visibility = View.VISIBLE
                status.setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))
            }
            "DENIED" -> {
            }
            else -> {
            }
        }
        // The shown text comes from statusDes, not from the status code that picked the colour.
        status.text = item.statusDes
        val btCount = helper.getView<TextView>(R.id.total_count)
        val btMoney = helper.getView<TextView>(R.id.total_amount)
        // Puts the quantity, as text, into the placeholder of the order_total_count string.
        val count = String.format(
            mContext.getString(R.string.order_total_count),
            item.quantity.toString()
        )
        val money =
            mContext.getString(R.string.order_total_amount, formatPrice(item.amount))
        btMoney.text = money
        btCount.text = count
        // 购买的商品
        val moreItemLayout = helper.getView<ConstraintLayout>(R.id.more_goods)
        val rvItem = helper.getView<RecyclerView>(R.id.goods_recycle)
        // A new vertical layout manager is made on every bind.
        rvItem?.layoutManager = LinearLayoutManager(mContext).apply { orientation = RecyclerView.VERTICAL }
        // More than three goods: show three thumbnails instead of the list
        var orderNormalAdapter: OrderNormalAdapter? = if (!item.orderItems.isNullOrEmpty() && (item.orderItems?.size ?: 0) > 3) {
            moreItemLayout.visibility = View.VISIBLE
            rvItem?.visibility = View.GONE
            val firstImageLayout = helper.getView<ImageView>(R.id.first_image)
            val secondImageLayout = helper.getView<ImageView>(R.id.second_image)
            val thirdImageLayout = helper.getView<ImageView>(R.id.third_image)
            val orderItems = item.orderItems
            val thumbnail = GlideAdvancedHelper.getInstance(mContext, firstImageLayout)
            thumbnail
                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                .setError(R.drawable.shadow_holder_place_45_45)
                .setCorner(4)
                .setUrl(orderItems!![0].thumbnail)
                .loadImage()
            GlideAdvancedHelper.getInstance(mContext, secondImageLayout)
                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                .setError(R.drawable.shadow_holder_place_45_45)
                .setCorner(4)
                .setUrl(orderItems!![1].thumbnail)
                .loadImage()
            GlideAdvancedHelper.getInstance(mContext, thirdImageLayout)
                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                .setError(R.drawable.shadow_holder_place_45_45)
                .setCorner(4)
                .setUrl(orderItems!![2].thumbnail)
                .loadImage()
            // Tapping the thumbnail block opens the order detail for the holder's current absolute
            // position.
            val observable = moreItemLayout.clicks()
            observable.subscribe {
                iListener?.onOrderDetail(helper.absoluteAdapterPosition)
            }
            // Null makes the ?. calls below do nothing, so the hidden goods list keeps whatever
            // adapter it had before.
            null
        } else {
            moreItemLayout.visibility = View.GONE
            rvItem?.visibility = View.VISIBLE
            // All rows in this nested list show the order-level refund status description passed
            // in here.
            OrderNormalAdapter(R.layout.item_layout_normal_goods, item.refundStatus,item.refundStatusDes)
        }
        orderNormalAdapter?.bindToRecyclerView(rvItem)
        orderNormalAdapter?.setNewData(item.orderItems)
        orderNormalAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener  { _,_,_ ->
            iListener?.onOrderDetail(helper.absoluteAdapterPosition)
        }

        // 操作按钮
        val withTxt = helper.getView<RecyclerView>(R.id.option_recycle)
        withTxt?.layoutManager = LinearLayoutManager(mContext).apply { orientation = RecyclerView.HORIZONTAL }
        val optionAdapter = OrderOptionAdapter()
        // Removes five operation codes before display. For example, [PAY_NOW, REFUND,
        // CANCEL_ORDER] becomes [PAY_NOW, CANCEL_ORDER]. A null operationList stays null.
        val list = item.operationList?.filter {
            it != "REFUND"
        }?.filter {
            it != "CANCEL_REFUND"
        }?.filter {
            it != "REFUND_DETAIL"
        }?.filter {
            it != "EXCHANGE"
        }?.filter {
            it != "SHOW_COMMENT"
        }
        // A null list fails this check, so it takes the else branch: the option row is shown and
        // line1 is hidden. Only a list that ends up empty after filtering hides the options and
        // shows line1.
        if (list?.isEmpty() == true) {
            withTxt?.visibility = View.GONE
            helper.setVisible(R.id.line1, true)
        } else {
            withTxt?.visibility = View.VISIBLE
            helper.setVisible(R.id.line1, false)
        }
        optionAdapter.bindToRecyclerView(withTxt)
        optionAdapter.setNewData(list)
        // Dispatches on the operation code. Codes not named here are ignored, and the position is
        // read when the button is tapped.
        optionAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener  { adapter,_,position ->
            val operation = adapter.getItem(position)
            if (operation == "NEARBY_BUY") {
                val itemPosition = helper.absoluteAdapterPosition
                // Passes businessString as the store-type block below set it during this bind.
                iListener?.onNearbyBuy(itemPosition, item.businessString)
            } else if (operation == "PAY_NOW") {
                iListener?.onPay(helper.absoluteAdapterPosition)
            } else if (operation == "REFUND_DETAIL") {
                iListener?.onRefundDetail(helper.absoluteAdapterPosition)
            }else if (operation == "CONFIRM_RECEIPT") {
                iListener?.onConfirm(helper.absoluteAdapterPosition)
            }else if (operation == "ADD_COMMENT") {
                iListener?.onEvaluate(helper.absoluteAdapterPosition)
            }else if (operation == "CANCEL_ORDER") {
                iListener?.onCancel(helper.absoluteAdapterPosition, item.businessString)
            }else if (operation == "RE_BUY") {
                iListener?.onReBuy(helper.absoluteAdapterPosition, item.businessString)
            } else if (operation == "TRANSFER_PAYMENTS") {
                iListener?.onTransfer(helper.absoluteAdapterPosition)
            }

        }
        val tagImg = helper.getView<ImageView>(R.id.tv_tag_oversea)
        // OVERSEAS_SHOPPING and other non-SELF types write a label into item.businessString, while
        // SELF leaves any earlier value in place. This changes the bean itself, not just the view.
        if (item.storeInfo?.storeType == "OVERSEAS_SHOPPING") {
            tagImg?.visibility = View.VISIBLE
            tagImg?.setImageResource(R.mipmap.product_global_tag)
            item.businessString = "【电商-海外购】"
        } else if (item.storeInfo?.storeType == "SELF") {
            tagImg?.visibility = View.VISIBLE
            tagImg?.setImageResource(R.mipmap.official_tag)
        } else {
            tagImg?.visibility = View.GONE
            item.businessString = "【电商-快消品】"
        }
        val deliveredTime = helper.getView<TextView>(R.id.tv_delivery_time)
        deliveredTime?.let {
            // Gives 1 only when deliveryTime is non-null and non-empty; a null value makes
            // isEmpty() yield null, which is not equal to false.
            val haveDeliveredTime:Int = if (item.deliveryTime?.isEmpty() == false) {
                1
            } else {
                0
            }
            // For example, a COMPLETED order with a delivery time still hides the row.
            it.visibility = if (haveDeliveredTime == 1 && item.status != "CANCELED" && item.status != "COMPLETED") View.VISIBLE else View.GONE
            // The text is set even when the view is hidden.
            it.text = mContext.getString(R.string.delivered_time) + ": " + item.deliveryTime
        }
    }

    /**
     * Every callback has an empty default body, so implementers override only the events they
     * handle. Positions are the holder's adapter positions.
     */
    interface IBusinessListener {

        /**
         * 订单详情
         */
        fun onOrderDetail(positions: Int) {}

        fun onStoreClick(positions: Int) {}

        /**
         * 附近买
         */
        fun onNearbyBuy(positions: Int,businessString:String?) {}

        /**
         * Defaults to position 0 when called without an argument.
         */
        fun onPay(positions:Int = 0) {}

        /**
         * 退款详情
         */
        fun onRefundDetail(position: Int) {}

        /**
         * 确认收货
         */
        fun onConfirm(position: Int) {}

        /**
         * 去评价
         */
        fun onEvaluate(positions: Int) {}

        /**
         * 取消订单
         */
        fun onCancel(positions: Int,businessString:String?) {}

        /**
         * 再来一单
         */
        fun onReBuy(positions: Int,businessString:String?) {}

        /**
         * 转账凭证
         */
        fun onTransfer(positions: Int) {}

    }
}
