/*
 * Shows one order's refund status, progress events and key figures. initData asks
 * OrderDetailViewModel for either a phone top-up detail or a general order detail, keyed by
 * orderNo and businessLine. The matching LiveData observer hands the RefundInfo to updateUI.
 * updateUI sets the status banner, then builds a RefundDetailBean of progress rows and key/value
 * rows and feeds it to refundAdapter, which initView has attached to the RecyclerView. Errors from
 * the view model replace any showing confirm dialog with a new one.
 */
package com.chaos.superapp.order.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.model.RefundInfo
import com.chaos.module_common_business.model.formatPrice
import com.chaos.superapp.R
import com.chaos.superapp.databinding.RefundDetailFragmentBinding
import com.chaos.superapp.order.adapter.RefundDetailAdapter
import com.chaos.superapp.order.model.PhoneDetailBean
import com.chaos.superapp.order.model.RefundDetailBean
import com.chaos.superapp.order.model.RefundKeyValueBean
import com.chaos.superapp.order.model.RefundProgressBean
import com.chaos.superapp.order.viewmodel.OrderDetailViewModel
import com.lxj.xpopup.impl.ConfirmPopupView

class RefundDetailFragment : BaseMvvmFragment<RefundDetailFragmentBinding, OrderDetailViewModel>() {
    /**
     * Holds the current error dialog so that a newer error can dismiss it before showing its own.
     */
    private var dialog: ConfirmPopupView? = null
    /**
     * Filled from the "orderNo" argument by the injector below; used both for the detail request
     * and as the value of the order-number row.
     */
    @JvmField
    @Autowired(name = "orderNo")
    var orderNo: String? = ""
    /**
     * Chooses which detail request initData makes: "PhoneTopUp" takes the phone path, and any
     * other value takes the general order path.
     */
    @JvmField
    @Autowired(name = "businessLine")
    var businessLine: String? = ""

    var refundAdapter = RefundDetailAdapter()

    override fun initViewObservable() {

        mViewModel.orderDetailBean?.observe(this, Observer {
            val data = it.data as OrderDetailBean?
            data?.let {

                // Cancel reason in the current language, taken only from events that have both a
                // cancel reason and a description; when several qualify, the last one in the list
                // wins, and the text is prefixed to every progress row's description.
                var reason = ""
                val orderEventList = data.orderDetailForUser.orderEventList
                orderEventList?.forEach {
                    if (it.orderCancelReason != null && !it.eventDesc.isNullOrEmpty()) {
                        // A language matching none of the three language strings falls back to the
                        // English name, and a null name gives an empty string.
                        reason = when (GlobalVarUtils.lang) {
                            getString(R.string.language_en) -> it.orderCancelReason?.nameEn
                                    ?: ""
                            getString(R.string.language_khmer) -> it.orderCancelReason?.nameKm
                                    ?: ""
                            getString(R.string.language_zh) -> it.orderCancelReason?.nameZh
                                    ?: ""
                            else -> it.orderCancelReason?.nameEn ?: ""
                        }
                    }
                }

                data.orderDetailForUser.refundInfo?.let {
                    updateUI(it, reason)
                }
            }
        })

        mViewModel.phoneDetailBean?.observe(this, Observer {
            val data = it.data as PhoneDetailBean?
            data?.let {
                data.refundInfo?.let {
                    // Phone top-up details pass no cancel reason, so their progress rows show only
                    // each event's own description.
                    updateUI(it, "")
                }

            }
        })

        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            dialog?.let {
                if (it.isShow) dialog?.dismiss()
            }
            // Both button callbacks are empty, so the dialog only shows the error text until it is
            // confirmed.
            dialog = getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.confirm), {}, {}, true)
            dialog?.show()

        })

    }

    private fun updateUI(refundInfo: RefundInfo, reason: String) {

        //状态
        when (refundInfo.refundState) {
            // State 10 shows the in-progress banner and 11 the success banner; any other state
            // hides the status icon, the status text and the gap line.
            10 -> {
                mBinding?.run {
                    statusTagIv.setImageResource(R.mipmap.refund_prg)
                    statusTv.text = getString(com.chaos.module_common_business.R.string.common_order_refunding)
                }
            }
            11 -> {
                mBinding?.run {
                    statusTagIv.setImageResource(R.mipmap.refund_suc)
                    statusTv.text = getString(com.chaos.module_common_business.R.string.refund_detail_suc)
                }
            }
            else -> {
                mBinding?.run {
                    statusTv.visibility = View.GONE
                    statusTagIv.visibility = View.GONE
                    gapLine.visibility = View.GONE
                }
            }
        }
        refundInfo.refundEventList?.let {
            // When the event list fails ValidateUtils.isValidate, updateUI returns here, so no
            // rows reach the adapter and only the banner above is set.
            if (!ValidateUtils.isValidate(it)) return
            val refundPrgList = mutableListOf<RefundProgressBean>()
            //choose refund key event's code
            // an event of type "28" hides the refund way row
            var needAdd = true

            var codeArray = arrayOf<String>()
            // Method 20 keeps event type 30 and every other method keeps 34 instead; types 26, 27,
            // 28 and 35 are kept for all methods, and events of any other type are dropped.
            when (refundInfo.refundMethod) {
                20 ->
                    codeArray = arrayOf("26", "27", "28", "30", "35")
                else ->
                    codeArray = arrayOf("26", "27", "28", "34", "35")
            }
            it.forEach { beanIt ->
                if (codeArray.contains(beanIt.eventType)) {
                    if (beanIt.eventType == "28") needAdd = false
                    refundPrgList.add(RefundProgressBean(beanIt.eventType, beanIt.eventTime!!,
                            reason + (beanIt.eventDesc ?: "")))
                }
            }
            //order info list
            val names = arrayOf(getString(R.string.refund_detail_amount),
                    getString(R.string.refund_detail_way),
                    getString(R.string.refund_detail_order_no))

            var method = when (refundInfo.refundMethod) {
                10 ->
                    getString(R.string.refund_detail_back)
                20 ->
                    getString(R.string.refund_detail_offline)
                else -> ""
            }
            // Index 0 is never read, because the amount row takes refundAmount instead.
            val values = arrayOf("", method, orderNo)

            val refundInfoList = mutableListOf<RefundKeyValueBean>()
            // A finished refund (state 11) shows the amount actually refunded; any other state
            // shows the amount applied for.
            val refundAmount = when (refundInfo.refundState) {
                11 -> formatPrice(refundInfo.actualRefundAmount)
                else -> formatPrice(refundInfo.applyRefundAmount)
            }
            // The third argument is true only for state 11.
            refundInfoList.add(RefundKeyValueBean(names[0], refundAmount,
                    refundInfo.refundState == 11))
            // For example, method 20 with events 26, 28 and 30 gives three progress rows, but only
            // the amount and order-number info rows, because event 28 cleared needAdd.
            if (needAdd)
                refundInfoList.add(RefundKeyValueBean(names[1], values[1]))
            refundInfoList.add(RefundKeyValueBean(names[2], values[2]))

            val detailBean = RefundDetailBean().apply {
                this.refundPrg = refundPrgList
                this.refundInfo = refundInfoList
            }
            refundAdapter.addData(detailBean)
            refundAdapter.addData(detailBean)

        }
    }

    override fun onBindLayout() = R.layout.refund_detail_fragment

    override fun initView() {
        clearStatus()
        setTitle(getString(com.chaos.module_common_business.R.string.common_order_option_refund_detail))

        mBinding?.refundRecyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.refundRecyclerView?.adapter = refundAdapter
        // Turns a missing argument into an empty string, so that initData then takes the general
        // order path.
        businessLine = businessLine ?: ""
    }

    override fun initData() {
        if (businessLine == "PhoneTopUp") {
            mViewModel.getPhoneDetail(orderNo ?: "")
        } else {
            mViewModel.getOrderDetail(orderNo ?: "")
        }
    }
}
