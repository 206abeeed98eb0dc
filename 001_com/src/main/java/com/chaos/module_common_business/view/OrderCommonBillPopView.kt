/*
 * Shows a bottom sheet listing an order's payment bills and refund bills, each in its own
 * RecyclerView with its own adapter. onCreate looks up the views, writes the aggregate order
 * number, then fills the pay section and the refund section independently from the OrderCard
 * passed in. A section becomes visible only when its list is non-null and non-empty. Tapping a row
 * closes the sheet and reports the row's transaction number to OnItemClick, with true for payments
 * and false for refunds, but only when both that number and mBusinessLine are non-null.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.OrderCommonListBillAdapter
import com.chaos.module_common_business.adapter.OrderCommonListBillRefundAdapter
import com.chaos.module_common_business.util.OrderCard
import com.lxj.xpopup.core.BottomPopupView

class OrderCommonBillPopView(
    val mContext: Context,
    val mOrderCard: OrderCard?,
    val mBusinessLine: String?,
    var mOnItemClick: OnItemClick?
) : BottomPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.item_general_order_common_list_popup_bill
    }

    override fun onCreate() {
        super.onCreate()
        val txtBill = findViewById<TextView>(R.id.txt_bill)
        val txtPayTitle = findViewById<TextView>(R.id.txt_pay_title)
        val rvPayBill = findViewById<RecyclerView>(R.id.rv_pay_bill)
        val rvRefundBill = findViewById<RecyclerView>(R.id.rv_refund_bill)
        val igvLine = findViewById<ImageView>(R.id.igv_line)
        val txtRefundTitle = findViewById<TextView>(R.id.txt_refund_title)

        // A null mOrderCard or aggregateOrderNo is rendered by the string template as the text
        // null after the colon.
        txtBill.text = mContext.getString(R.string.hint_order_no)+":${mOrderCard?.aggregateOrderNo}"
        // The pay section is skipped when mOrderCard or payList is null, so its views keep the
        // visibility set in the layout.
        mOrderCard?.apply {
            payList?.let { payList ->
                if (payList.isNotEmpty()) {
                    txtPayTitle.visibility = View.VISIBLE
                    rvPayBill.visibility = View.VISIBLE
                    rvPayBill.layoutManager = LinearLayoutManager(mContext)
                    val orderCommonListBillAdapter = OrderCommonListBillAdapter()
                    rvPayBill.adapter = orderCommonListBillAdapter
                    mOrderCard.apply {
                        // The count is passed as a string, so a list of 3 bills gives the argument
                        // "3".
                        txtPayTitle.text = mContext.getString(
                            R.string.order_common_pay_done_count,
                            payList.size.toString()
                        )
                        orderCommonListBillAdapter.setNewData(payList)
                        // position indexes the payList captured here, which is the same list
                        // handed to the adapter, so the tapped row and the bill line up.
                        orderCommonListBillAdapter.setOnItemClickListener { _, _, position ->
                            dismiss()
                            val payTransactionNo =
                                payList[position].payTransactionNo
                            // The sheet is already dismissed here, so a missing transaction number
                            // or business line closes it without any callback.
                            payTransactionNo?.let { payTransactionNo ->
                                if (mBusinessLine != null) {
                                    mOnItemClick?.onClick(
                                        true,
                                        mBusinessLine,
                                        payTransactionNo
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        mOrderCard?.apply {
            refundList?.let { refundList ->
                if (refundList.isNotEmpty()) {
                    // The divider igvLine is shown only together with the refund section, never
                    // for payments alone.
                    igvLine.visibility = View.VISIBLE
                    txtRefundTitle.visibility = View.VISIBLE
                    rvRefundBill.visibility = View.VISIBLE
                    rvRefundBill.layoutManager = LinearLayoutManager(mContext)
                    val orderCommonListBillRefundAdapter = OrderCommonListBillRefundAdapter()
                    rvRefundBill.adapter = orderCommonListBillRefundAdapter
                    mOrderCard.apply {
                        txtRefundTitle.text = mContext.getString(
                            R.string.order_common_pay_refund_count,
                            refundList.size.toString()
                        )
                        orderCommonListBillRefundAdapter.setNewData(refundList)
                        // As with payments, the click dismisses first, and it reports false as the
                        // first argument so the receiver can tell refunds from payments.
                        orderCommonListBillRefundAdapter.setOnItemClickListener { _, _, position ->
                            dismiss()
                            val refundTransactionNo =
                                refundList[position].refundTransactionNo
                            refundTransactionNo?.let { refundTransactionNo ->
                                if (mBusinessLine != null) {
                                    mOnItemClick?.onClick(
                                        false,
                                        mBusinessLine,
                                        refundTransactionNo
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the chosen bill: true with a pay transaction number, or false with a refund
     * transaction number.
     */
    interface OnItemClick {
        fun onClick(isUp: Boolean, businessLine: String, orderNo: String)
    }
}
