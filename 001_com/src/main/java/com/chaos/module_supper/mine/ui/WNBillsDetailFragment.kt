/*
 * Shows the detail of one bill, either a refund bill or a payment bill, chosen by whether
 * billIsRefund is exactly "1". The fragment's fields come from its arguments, and initView uses
 * them to set the title. initData then shows a loading view and asks WNBillsViewModel for the
 * detail with whichever numbers are present. initViewObservable waits for queryBillDetail and
 * hands each non-null result to updateView. updateView fills the header and builds key-value rows
 * for WNBillDetailAdapter. Tapping a row can copy its value, reopen this screen for a linked
 * payment or refund bill, or show an offline refund popup.
 */
package com.chaos.module_supper.mine.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.LanguageBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_supper.R as SupperR
import com.chaos.module_supper.databinding.WnBillDetailFragmentBinding
import com.chaos.module_supper.mine.adapter.WNBillDetailAdapter
import com.chaos.module_supper.mine.adapter.WNBillsDetailKeyValueBean
import com.chaos.module_supper.mine.model.WNBillsDetailBean
import com.chaos.module_supper.mine.model.WNDetail
import com.chaos.module_supper.mine.viewmodel.WNBillsViewModel
import com.chaos.module_supper.view.WNBillsDetailRefundBottomPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class WNBillsDetailFragment : BaseMvvmFragment<WnBillDetailFragmentBinding, WNBillsViewModel>(){


    @JvmField
    var businessLine: String = ""

    @JvmField
    var orderNo: String = ""

    @JvmField
    var refundOrderNo: String = ""

    @JvmField
    var payOrderNo: String = ""

    /**
     * Only the exact string "1" marks a refund bill; "0", an empty string or null all select the
     * payment title and payment rows.
     */
    @JvmField
    var billIsRefund: String = ""
    /**
     * Created anew in every updateView call and bound to the recycler there, so it exists only
     * after the first detail result arrives.
     */
    lateinit var detailAdapter: WNBillDetailAdapter


    /**
     * Each emitted result clears the loading status set in initData, even when its data is null;
     * only a non-null WNBillsDetailBean redraws the page.
     */
    override fun initViewObservable() {
        mViewModel.queryBillDetail?.observe(this, Observer {
            clearStatus()
            var detailBean = it.data as WNBillsDetailBean?
            if(detailBean != null){
                updateView(detailBean)
            }
        })
    }

    /**
     * Rebuilds the whole page from one result: type icon, merchant name, signed amount, then an
     * ordered list of rows whose content depends on refund versus payment, and finally the row
     * click handling.
     */
    private fun updateView(detailBean : WNBillsDetailBean){
        // Handles a null left by argument injection when the businessLine key was absent; null and
        // empty both reach the else case below.
        if(businessLine == null){
            businessLine = ""
        }

        // Unlisted business lines map to 0, which hides the type icon instead of setting an image.
        var resId = when(businessLine){
            WNDetail.BUSINESSLINE_YUMNOW -> R.mipmap.ic_ym_order
            WNDetail.BUSINESSLINE_TINHNOW -> R.mipmap.order_type_thinnow
            WNDetail.BUSINESSLINE_PHONETOPUP -> R.mipmap.order_type_phonetop
            WNDetail.BUSINESSLINE_OTA -> R.drawable.message_system_normal
            WNDetail.BUSINESSLINE_GROUPBUY -> R.mipmap.order_type_groupon
            WNDetail.BUSINESSLINE_GAMECHANNEL -> R.drawable.message_system_gamechannel
            WNDetail.BUSINESSLINE_HOTELCHANNEL -> R.drawable.message_system_hotalchannel
            WNDetail.BUSINESSLINE_BillPayment -> R.mipmap.order_type_billpayment
            else -> {0}
        }
        if(resId == 0){
            mBinding?.typeIgv?.visibility = View.GONE
        } else {
            mBinding?.typeIgv?.apply {
                setImageResource(resId)
            }
        }

        // Same test as the title choice in initView, so the rows always match the title.
        var isRefund = false
        if(billIsRefund != null && billIsRefund.isNotEmpty() && billIsRefund == "1"){
            isRefund = true
        }

        mBinding?.typeNameTv?.apply {
            text = if(detailBean.merchantName.isNullOrEmpty()){
                ""
            } else {
                detailBean.merchantName
            }
        }

        // Refunds are shown as "+" with refundAmount and payments as "-" with actualPayAmount,
        // each passed through formatPrice.
        var flag = if(isRefund){
            "+"
        }else{
            "-"
        }

        if(isRefund){
            mBinding?.amountTv?.apply {
                text = "$flag${detailBean.refundAmount.formatPrice() }"
            }
        } else {
            mBinding?.amountTv?.apply {
                text = "$flag${detailBean.actualPayAmount.formatPrice() }"
            }
        }

        // The layout manager and adapter are set here rather than in initView, so a later result
        // replaces both.
        mBinding?.detailInfoRecycle?.apply {
            layoutManager = LinearLayoutManager(this@WNBillsDetailFragment.context)
        }
        detailAdapter = WNBillDetailAdapter()
        detailAdapter.bindToRecyclerView(mBinding?.detailInfoRecycle)

        var list = mutableListOf<WNBillsDetailKeyValueBean>()
        // Refund rows follow a fixed order: status, method, time, refund number, source, and a
        // link to the original payment. Each row is skipped when its field is null, empty or an
        // unlisted code.
        if(isRefund){
            //是退款单，走退款单逻辑
            detailBean.refundOrderState?.apply {
                // Codes outside the listed constants map to an empty string, which suppresses the
                // status row.
                var refundStatusStr = when(this){
                    WNBillsDetailBean.REFUNDORDERSTATE_WAIT -> {resources.getString(SupperR.string.refundOrderState_wait)}
                    WNBillsDetailBean.REFUNDORDERSTATE_PROCESSING -> {resources.getString(SupperR.string.wn_bills_refunding)}
                    WNBillsDetailBean.REFUNDORDERSTATE_COMPLETE -> {resources.getString(SupperR.string.order_status_refunded)}
                    WNBillsDetailBean.REFUNDORDERSTATE_REJECT -> {resources.getString(SupperR.string.refundOrderState_reject)}
                    WNBillsDetailBean.REFUNDORDERSTATE_CANCEL -> {resources.getString(SupperR.string.refundOrderState_canceled)}
                    WNBillsDetailBean.REFUNDORDERSTATE_INITIALIZE -> {resources.getString(SupperR.string.refundOrderState_init)}
                    WNBillsDetailBean.REFUNDORDERSTATE_REVOKE -> {resources.getString(SupperR.string.refundOrderState_error)}
                    WNBillsDetailBean.REFUNDORDERSTATE_CLOSED -> { resources.getString(SupperR.string.payOrderState_closed)}
                    WNBillsDetailBean.REFUNDORDERSTATE_TIME_OUT -> {resources.getString(SupperR.string.refundOrderState_expired)}
                    else -> ""
                }
                if(refundStatusStr.isNotEmpty()) {
                    list.add(
                        WNBillsDetailKeyValueBean(
                            resources.getString(SupperR.string.wn_bills_refund_status),
                            refundStatusStr
                        )
                    )
                }
            }
            // An online refund shows the payment channel text as its method. Any other non-empty
            // code is treated as offline and gets a tappable row with idKey refundWay that opens
            // the offline refund popup.
            detailBean.refundWay?.apply {
                this.code?.apply {
                    if(this.isNotEmpty()) {
                        if (this == WNBillsDetailBean.REFUNDWAY_ONLINE_REFUND) {
                            detailBean.payChannel?.apply {
                                if (isNotEmpty()) {
                                    list.add(
                                        WNBillsDetailKeyValueBean(
                                            resources.getString(SupperR.string.wn_bills_refund_method),
                                            this
                                        )
                                    )
                                }
                            }
                        } else {
                            // 线下退款
                            list.add(
                                WNBillsDetailKeyValueBean(
                                    resources.getString(SupperR.string.wn_bills_refund_method),
                                    resources.getString(SupperR.string.payment_method_offline_transfer),
                                    rightIcon = SupperR.mipmap.right_expand_iv, idKey = "refundWay"
                                )
                            )
                        }
                    }
                }
            }
            // Refund time is formatted to minutes, while the payment times below include seconds.
            detailBean.finishTime?.apply {
                if(isNotEmpty()) {
                    list.add(
                        WNBillsDetailKeyValueBean(
                            resources.getString(SupperR.string.wn_bills_refund_time),
                            DateFormatUtils.getSdfTime(
                                this,
                                DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                            )
                        )
                    )
                }
            }
            // isCopy makes a tap on this row copy its value to the clipboard.
            detailBean.refundOrderNo?.apply {
                if(isNotEmpty()) {
                    list.add(
                        WNBillsDetailKeyValueBean(
                            resources.getString(SupperR.string.wn_bills_refund_no),
                            this, isCopy = true
                        )
                    )
                }
            }
            // Only the four listed source codes produce a row; any other value leaves how empty,
            // so no row is added.
            detailBean.refundSource?.apply {
                var how = ""
                if(this == WNBillsDetailBean.REFUNDSOURCE_NORMAL){
                    how = resources.getString(SupperR.string.wn_bills_trans_refund)
                } else if(this == WNBillsDetailBean.REFUNDSOURCE_REPEAT){
                    how = resources.getString(SupperR.string.wn_bills_dup_pay_refund)
                } else if(this == WNBillsDetailBean.REFUNDSOURCE_TIME_OUT){
                    how = resources.getString(SupperR.string.wn_bills_pay_timeout_refund)
                } else if(this == WNBillsDetailBean.REFUNDSOURCE_CHANNLE_UNILATERAL){
                    how = resources.getString(SupperR.string.wn_bills_channel_unilateral_refund)
                }
                if(how.isNotEmpty()) {
                    list.add(
                        WNBillsDetailKeyValueBean(
                            resources.getString(SupperR.string.wn_bills_refund_cource),
                            how
                        )
                    )
                }
            }
            // The row shows a fixed view label, not the number itself. The number travels in id,
            // and idKey payOrderNo makes a tap reopen this screen for that payment bill.
            detailBean.payOrderNo?.apply {
                if(isNotEmpty()) {
                    list.add(
                        WNBillsDetailKeyValueBean(
                            resources.getString(SupperR.string.wn_bills_ori_pay_order),
                            resources.getString(SupperR.string.delivery_coupon_view),
                            valueColor = SupperR.color.color_F83E00,
                            id = this,
                            idKey = "payOrderNo",
                            rightIcon = SupperR.mipmap.right_expand_iv
                        )
                    )
                }
            }
        } else {
            //是支付单
            detailBean.refundRecordList?.apply {
                // Refund records come first, and only the first carries the refund-record label.
                // For example, three records give one labelled row and then two rows with empty
                // keys; each links through idKey refundOrderNo to its refund detail.
                var first = true
                this.forEach { (refundNo, price) ->
                    list.add(
                        WNBillsDetailKeyValueBean(
                            keyName = if(first) {
                                resources.getString(SupperR.string.wn_bills_refund_record)
                            } else {
                                ""
                            }, valueName = resources.getString(SupperR.string.order_status_refunded) + " " + price.formatPrice(),
                            valueColor =  SupperR.color.color_F83E00,
                            id = refundNo,
                            idKey = "refundOrderNo",
                            rightIcon =  SupperR.mipmap.right_expand_iv
                        )
                    )
                    first = false
                }
            }

            // Marks a divider under the last refund record to set it apart from the payment rows
            // added next; with no records the list is empty and nothing is marked.
            if(list.size > 0) {
                list[list.size - 1].showBottomLine = true
            }

            detailBean.payChannel?.apply {
                if(isNotEmpty()) {
                    list.add(
                        WNBillsDetailKeyValueBean(
                            resources.getString(SupperR.string.pay_method),
                            this
                        )
                    )
                }
            }
            // Pay states outside the listed constants produce no status row.
            detailBean.payState?.apply {
                var str = ""
                if(this == WNBillsDetailBean.PAYSTATE_INIT){
                    str = resources.getString(SupperR.string.refundOrderState_init)
                } else if(this == WNBillsDetailBean.PAYSTATE_PAYING){
                    str = resources.getString(SupperR.string.order_detail_paying)
                } else if(this == WNBillsDetailBean.PAYSTATE_PAYED){
                    str = resources.getString(SupperR.string.wn_bills_pay_succ)
                } else if(this == WNBillsDetailBean.PAYSTATE_PAY_FAIL){
                    str = resources.getString(SupperR.string.wn_bills_pay_fail)
                } else if(this == WNBillsDetailBean.PAYSTATE_REFUNDING){
                    str = resources.getString(SupperR.string.wn_bills_refunding)
                } else if(this == WNBillsDetailBean.PAYSTATE_REFUNDED){
                    str = resources.getString(SupperR.string.order_status_refunded)
                } else if(this == WNBillsDetailBean.PAYSTATE_CLOSE){
                    str = resources.getString(SupperR.string.wn_bills_pay_closed)
                }
                if(str.isNotEmpty()) {
                    list.add(
                        WNBillsDetailKeyValueBean(
                            resources.getString(SupperR.string.wn_bills_pay_status),
                            str
                        )
                    )
                }
            }
            // This row is added even when the chosen language text is missing, and then shows an
            // empty value. It is skipped only when shopName is null or the fragment has no
            // context.
            detailBean.shopName?.apply {
                val shopName = this
                context?.apply {
                    list.add(
                        WNBillsDetailKeyValueBean(
                            this@WNBillsDetailFragment.resources.getString(SupperR.string.wn_bills_product_des),
                            getLanguageName(this, shopName)
                        )
                    )
                }
            }
            // Creation time is formatted to seconds, unlike the refund time in the refund branch.
            detailBean.createTime?.apply {
                if(isNotEmpty()) {
                    list.add(
                        WNBillsDetailKeyValueBean(
                            resources.getString(SupperR.string.wn_bills_cteate_time),
                            DateFormatUtils.getSdfTime(
                                this,
                                DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss")
                            )
                        )
                    )
                }
            }
            detailBean.finishTime?.apply {
                if(isNotEmpty()) {
                    list.add(
                        WNBillsDetailKeyValueBean(
                            resources.getString(SupperR.string.wn_bills_pay_time),
                            DateFormatUtils.getSdfTime(
                                this,
                                DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss")
                            )
                        )
                    )
                }
            }
            // Payment and merchant order numbers are copyable rows, not navigation links.
            detailBean.payOrderNo?.apply {
                if(isNotEmpty()) {
                    list.add(
                        WNBillsDetailKeyValueBean(
                            resources.getString(SupperR.string.wn_bills_pay_orderno),
                            this, isCopy = true
                        )
                    )
                }
            }
            detailBean.businessOrderId?.apply {
                if(isNotEmpty()) {
                    list.add(
                        WNBillsDetailKeyValueBean(
                            resources.getString(SupperR.string.wn_bills_merchant_orderno),
                            this, isCopy = true
                        )
                    )
                }
            }
        }
        // The listener captures this list and detailBean, so position indexes the rows built in
        // this call.
        detailAdapter.setNewData(list)
        detailAdapter.setOnItemClickListener { adapter, view, position ->
            var item = list[position]
            item.isCopy?.apply {
                if(this){
                    // The copy is posted to the amount view. It puts the trimmed value on the
                    // clipboard and then shows a success toast.
                    mBinding?.amountTv?.post {
                        var copyText = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // 将文本内容放到系统剪贴板里。
                        var cll = ClipData.newPlainText("bank",item.valueName.trim())
                        copyText.setPrimaryClip(cll)
                        ToastUtil.showToast(ToastUtil.LEVEL_S, R.string.share_copy_success)
                    }

                }
            }
            // A missing id becomes empty, and an empty id blocks both navigation cases below.
            var id = item.id ?: ""
            when(item.idKey){
                "payOrderNo" ->{
                    //查询原支付单
                    if (id.isNotEmpty()) {
                        // Opens the same route as a payment bill, with billPayNo set and
                        // bill_is_refund empty. The new screen gets no refundNo key, so its
                        // initData queries by payOrderNo.
                        RouterUtil.navigateStartPopTo(
                            mRouter.build("/sp/wn_list_detail")
                                .withString("businessLine", businessLine)
                                .withString("billPayNo", id)
                                .withString("bill_is_refund", ""), WNBillsFragment::class.java
                        )
                    }
                }
                "refundWay"->{
                    //线下退款，弹出对话框
                    context?.apply {
                        // The popup shows only when a context exists and offlineRefundOrderDetail
                        // is non-null; otherwise the tap does nothing.
                        val ctx = this
                        detailBean.offlineRefundOrderDetail?.apply {
                            XPopup.Builder(ctx)
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(true)
                                .enableDrag(false).asCustom(
                                    WNBillsDetailRefundBottomPopView(ctx, this))
                                .show()
                        }
                    }

                }
                "refundOrderNo"->{
                    //二跳退款单
                    if (id.isNotEmpty()) {
                        // Opens the same route as a refund bill, with refundNo set and
                        // bill_is_refund "1". The new screen then takes the refund branch in both
                        // initData and updateView.
                        RouterUtil.navigateStartPopTo(
                            mRouter.build("/sp/wn_list_detail")
                                .withString("businessLine", businessLine)
                                .withString("refundNo", id)
                                .withString("bill_is_refund", "1"), WNBillsFragment::class.java
                        )
                    }
                }
            }
        }
    }
    override fun onBindLayout(): Int = SupperR.layout.wn_bill_detail_fragment

    /**
     * Clears any status view before the data loads, then sets the title with the same "1" test
     * used in updateView.
     */
    override fun initView() {
        clearStatus()
        setTitle(if(billIsRefund != null && billIsRefund.isNotEmpty() && billIsRefund == "1"){
            resources.getString(SupperR.string.refund_detail)
        } else {
            resources.getString(SupperR.string.wn_bills_title_pay)
        })
    }

    /**
     * The loading view stays until the observer receives a result. A refund number takes priority
     * over a pay order number. In the second call refundOrderNo is null or empty, and with neither
     * number only orderNo and billIsRefund are sent.
     */
    override fun initData() {
        showLoadingView("")
        if(orderNo == null){
            orderNo = ""
        }
        if (!refundOrderNo.isNullOrEmpty()) {
            mViewModel.queryWNListDetail(orderNo, billIsRefund, refundOrderNo)
        } else if (!payOrderNo.isNullOrEmpty()) {
            mViewModel.queryWNListDetail(orderNo, billIsRefund, refundOrderNo, payOrderNo)
        } else {
            mViewModel.queryWNListDetail(orderNo, billIsRefund)
        }
    }


    /**
     * Picks the LanguageBean field that matches the current app language by comparing it with the
     * language strings. For example, the Khmer setting returns km_KH_2, and any other language
     * falls back to en_US_2. A null bean or a null chosen field yields an empty string.
     */
    fun getLanguageName(context: Context, item: LanguageBean?): String {
        if (item == null)
            return ""
        var lang = GlobalVarUtils.getLang()
        return when {
            lang == context.getString(R.string.language_en) -> {
                item.en_US_2
            }
            lang == context.getString(R.string.language_khmer) -> {
                item.km_KH_2
            }
            lang == context.getString(R.string.language_zh) -> {
                item.zh_CN_2
            }
            else -> {
                item.en_US_2
            }
        } ?: ""
    }
}
