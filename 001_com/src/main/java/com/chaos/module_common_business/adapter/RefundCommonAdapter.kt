/*
 * Binds refund or return detail rows for a multi-type list. View type 0 shows the refund summary:
 * status, category, amount, refund way, copyable payment and refund numbers, a progress timeline
 * and navigation links. View type 1 shows partially refunded goods, with optional package fee and
 * VAT lines. Each bind turns the bean's constant fields into labels through when-blocks, hides
 * views whose label comes out empty, and builds fresh nested adapters for the timeline and goods
 * lists. Clicks navigate through RouteUtil or ARouter, and copy actions write to the system
 * clipboard and then show a toast.
 */
package com.chaos.module_common_business.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.RefundCommonBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.util.RouteUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Description 退货/退款详情 显示公用Adapter
 */
@NBSInstrumented
class RefundCommonAdapter(
    data: List<RefundCommonBean> = emptyList(),
) : BaseMultiItemQuickAdapter<RefundCommonBean, BaseViewHolder>(
    data
) {

    /**
     * Registers a layout for each view type; the base adapter inflates the layout whose key
     * matches the bound item's view type, so these keys must match the cases handled in convert.
     */
    init {
        addItemType(0, R.layout.order_refund_detail_list_item)
        addItemType(1, R.layout.order_refund_detail_goods_item)
    }

    /**
     * Runs for every row bind; holders are recycled, so visibility is set on both paths of each
     * check rather than only when data is present.
     */
    override fun convert(helper: BaseViewHolder?, item: RefundCommonBean?) {
        when (helper?.itemViewType) {
            0 -> {
                val refundOrderState = item?.refundOrderState
                // Maps the refund state constant to a display string; an unlisted or null state
                // gives an empty string, which hides tv_status below.
                val label =
                    when (refundOrderState) {
                        RefundCommonBean.REFUNDORDERSTATE_WAIT -> {
                            mContext.resources.getString(R.string.refundOrderState_wait)
                        }
                        RefundCommonBean.REFUNDORDERSTATE_PROCESSING -> {
                            mContext.resources.getString(R.string.wn_bills_refunding)
                        }
                        RefundCommonBean.REFUNDORDERSTATE_COMPLETE -> {
                            mContext.resources.getString(R.string.order_status_refunded)
                        }
                        RefundCommonBean.REFUNDORDERSTATE_REJECT -> {
                            mContext.resources.getString(R.string.refundOrderState_reject)
                        }
                        RefundCommonBean.REFUNDORDERSTATE_CANCEL -> {
                            mContext.resources.getString(R.string.refundOrderState_canceled)
                        }
                        RefundCommonBean.REFUNDORDERSTATE_INITIALIZE -> {
                            mContext.resources.getString(R.string.refundOrderState_init)
                        }
                        RefundCommonBean.REFUNDORDERSTATE_REVOKE -> {
                            mContext.resources.getString(R.string.refundOrderState_error)
                        }
                        RefundCommonBean.REFUNDORDERSTATE_CLOSED -> {
                            mContext.resources.getString(R.string.payOrderState_closed)
                        }
                        RefundCommonBean.REFUNDORDERSTATE_TIME_OUT -> {
                            mContext.resources.getString(R.string.refundOrderState_expired)
                        }
                        else -> ""
                    }
                // setGone makes the view VISIBLE when the flag is true and GONE otherwise, so a
                // REFUNDORDERSTATE_WAIT item shows its label while an unknown state collapses the
                // view.
                helper?.setGone(R.id.tv_status, label.isNotEmpty())
                helper?.getView<TextView>(R.id.tv_status)?.run {
                    text = label
                }

                val refundCategory = item?.refundCategory
                // Full or partial category label; any other value, including null, yields an empty
                // string and hides tv_type.
                val refundCategoryVa =
                    when (refundCategory) {
                        RefundCommonBean.REFUNDCATEGORY_ALL -> {
                            mContext.resources.getString(R.string.full_refund)
                        }
                        RefundCommonBean.REFUNDCATEGORY_PART -> {
                            mContext.resources.getString(R.string.partial_refund)
                        }
                        else -> ""
                    }
                helper?.setGone(R.id.tv_type, refundCategoryVa.isNotEmpty())
                helper?.getView<TextView>(R.id.tv_type)?.run {
                    text = refundCategoryVa
                }

                helper?.getView<TextView>(R.id.tv_amount_va)?.run {
                    text = formatPrice(item?.refundAmount)
                }

                helper?.getView<TextView>(R.id.tv_back_to_va)?.run {
                    text =
                        if (RefundCommonBean.REFUNDWAY_OFFLINE_REFUND == item?.refundWay) {
                            mContext.resources.getString(R.string.payment_method_offline_transfer)
                        } else {
                            item?.payChannel
                        }
                }
                helper?.getView<TextView>(R.id.tv_pay_order_va)?.run {
                    text = item?.payOrderNo
                }

                // Copies the payment order number, trimmed of surrounding whitespace, as plain
                // text labelled orderNo, then confirms with a toast.
                helper?.getView<ImageView>(R.id.igv_pay_order)?.setOnClickListener {
                    val clipboardManager =
                        it.context?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("orderNo", item?.payOrderNo?.trim())
                    clipboardManager.setPrimaryClip(clipData)
                    ToastUtil.showToast(ToastUtil.LEVEL_S, R.string.share_copy_success)
                }

                // The pay-guide link is shown only when guideShow equals GUIDESHOW_VISIABLE.
                helper?.setGone(
                    R.id.txt_pay_goto,
                    RefundCommonBean.GUIDESHOW_VISIABLE == item?.guideShow
                )

                // The two refund-way checks run one after the other. An online refund routes to
                // androidUrl when it is non-empty. An offline refund opens the offline detail
                // screen with offlineRefundOrderDetail as a serializable extra. A missing url or
                // detail makes the click do nothing.
                helper?.getView<TextView>(R.id.txt_pay_goto)?.setOnClickListener {
                    if (RefundCommonBean.REFUNDWAY_ONLINE_REFUND == item?.refundWay && item != null) {
                        item.androidUrl?.let { url ->
                            if (url.isNotEmpty()) {
                                RouteUtil.getValidRoute(url)
                            }
                        }
                    }
                    if (RefundCommonBean.REFUNDWAY_OFFLINE_REFUND == item?.refundWay && item != null) {
                        item.offlineRefundOrderDetail?.let { detail ->
                            RouterUtil.navigateTo(
                                ARouter.getInstance().build("/common/refund_offline_detail").withSerializable("refundOfflineInfo", detail)
                            )
                        }
                    }
                }

                // A new timeline adapter is built on every bind, carrying the refund source and
                // pay channel; it is attached to the RecyclerView before its operation list is
                // set.
                val progressAdapter = RefundCommonProgressAdapter(
                    mRefundSource = item?.refundSource,
                    mChannel = item?.payChannel
                )
                helper?.getView<RecyclerView>(R.id.cy_progress)?.apply {
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = progressAdapter
                }
                progressAdapter.setNewData(item?.refundOrderOperateList)

                helper?.getView<TextView>(R.id.tv_order_no_va)?.run {
                    text = item?.businessOrderId
                }

                helper?.getView<TextView>(R.id.tv_refund_no_va)?.run {
                    text = item?.refundOrderNo
                }

                // Same copy behaviour for the refund order number, with the clip again labelled
                // orderNo.
                helper?.getView<ImageView>(R.id.igv_refund_no)?.setOnClickListener {
                    val clipboardManager =
                        it.context?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("orderNo", item?.refundOrderNo?.trim())
                    clipboardManager.setPrimaryClip(clipData)
                    ToastUtil.showToast(ToastUtil.LEVEL_S, R.string.share_copy_success)
                }

                // The negotiation history row appears only when its URL is non-empty, and clicking
                // it routes to that URL.
                helper?.setGone(R.id.cl_history, !item?.negotiationHistoryUrl.isNullOrEmpty())
                helper?.getView<ConstraintLayout>(R.id.cl_history)?.setOnClickListener {
                    item?.negotiationHistoryUrl?.run {
                        RouteUtil.getValidRoute(this)
                    }
                }
            }
            1 -> {
                // The top amount block shows only when the partial refund's paymentMethod equals
                // "10"; setVisible makes it VISIBLE, while the else path passes false to setGone
                // to remove it from layout.
                if (item?.partialRefundBean?.paymentMethod == "10") {
                    helper.setVisible(R.id.cl_top, true)
                    helper.setText(
                        R.id.tv_amount_va,
                        formatPrice(item.partialRefundBean?.totalRefundAmount)
                    )
                } else {
                    helper.setGone(R.id.cl_top, false)
                }
                // The goods list gets a fresh layout manager and OrderRefundGoodsAdapter on every
                // bind, then receives the commodity list as it stands, null included.
                helper.getView<RecyclerView>(R.id.goods_recycle).run {
                    this.layoutManager = LinearLayoutManager(mContext)
                    val orderRefundGoodsAdapter = OrderRefundGoodsAdapter()
                    this.adapter = orderRefundGoodsAdapter
                    orderRefundGoodsAdapter.setNewData(item?.partialRefundBean?.commodityList)
                }
                val packageFee = item?.partialRefundBean?.refundTotalPackageFee?.amount
                // The package fee line shows only when the amount is non-null and its obj2Double
                // value is nonzero; the text is a literal dollar sign followed by that value, so a
                // value of 2.5 reads $2.5.
                if (packageFee != null && packageFee.obj2Double() != 0.0) {
                    helper.setVisible(R.id.tv_pack_title, true)
                    helper.setText(R.id.tv_pack_fee, "$${packageFee.obj2Double()}")
                } else {
                    helper.setGone(R.id.tv_pack_title, false)
                }
                val vat = item?.partialRefundBean?.refundVat?.amount
                // VAT follows the same rule: a null or zero amount hides tv_vat_title, and
                // otherwise tv_vat_fee shows a dollar sign plus the converted value.
                if (vat != null && vat.obj2Double() != 0.0) {
                    helper.setVisible(R.id.tv_vat_title, true)
                    helper.setText(R.id.tv_vat_fee, "$${vat.obj2Double()}")
                } else {
                    helper.setGone(R.id.tv_vat_title, false)
                }
            }
        }
    }
}
