/*
 * Shows a group order's refund detail: a header with the refund status and amount, the order
 * number and refund method, plus a vertical progress list of inflated status rows. initView wires
 * the back and contact buttons, then initData requests the refund detail by aggregateOrderNo. The
 * refundDetail observer fills the page and adds the rows. When no cancel state arrived in the
 * arguments but an order number did, it also requests the order detail, whose observer later fills
 * in the reason text of the stored row.
 */
package com.chaos.module_groupon.order.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.model.GroupOrderDetailBean
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.getApolloCallCenter
import com.chaos.module_groupon.common.utils.getDinMediumFont
import com.chaos.module_groupon.common.utils.showCallPopView
import com.chaos.module_groupon.databinding.LayoutGroupRefundDetailFragmentBinding
import com.chaos.module_groupon.order.viewmodel.OrderViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.noober.background.view.BLFrameLayout

/**
 *  退款详情页面
 */
class GroupRefundDetailFragment :  BaseMvvmFragment<LayoutGroupRefundDetailFragmentBinding, OrderViewModel>() {
    /**
     * Shown in the order number field, and the key for the follow-up order detail request.
     */
    @JvmField
    @Autowired(name = "GROUP_ORDER_NO")
    var orderNo: String? = ""
    @JvmField
    @Autowired(name = "GROUP_ARRREGATEORDER_NO")
    var aggregateOrderNo: String? = ""

    /**
     * Code "10" or "20" selects the reason text of the created row; null makes the page fetch the
     * order detail to find the reason.
     */
    @JvmField
    @Autowired(name = "GROUP_CANCEL_STATUS_NO")
    var cancelStateCode: String? = null

    /**
     * The created-time progress row, kept so the orderDetail observer can set its reason later;
     * null until the first refund detail arrives.
     */
    private var mLineView: ViewGroup? = null

    override fun onBindLayout(): Int {
        return R.layout.layout_group_refund_detail_fragment
    }

    override fun initView() {
        // The !! throws if the binding is missing when initView runs.
        reBindStatusView(mBinding?.root!!)

        showInitView()
        onSetupBindingView()
    }

    override fun initData() {
        clearStatus()
        // Pull-to-refresh is turned off, so the refund detail is loaded only this once.
        mBinding?.refreshLayoutHeader?.finishRefresh()
        mBinding?.refreshLayoutHeader?.setEnableRefresh(false)

        // A null aggregate order number is sent as an empty string.
        mViewModel.getRefundDetail(aggregateOrderNo ?: "",true)
    }

    private fun onSetupBindingView(){
        mBinding?.let {
            it.backImg.clicks().subscribe {
                pop()
            }
            it.contactIv.clicks().subscribe {
                showCallPopView(this@GroupRefundDetailFragment, getString(R.string.group_location_call_platform), getApolloCallCenter())
            }
        }
    }

    override fun enableLazy(): Boolean {
       return  false
    }

    override fun enableSimplebar(): Boolean {
       return  false
    }

    override fun initViewObservable() {
        //取消当前开团
        mViewModel.orderDetail?.observe(this) {
            clearStatus()
            val data=it.data as GroupOrderDetailBean?
            val cancelStateCode=data?.cancelState?.code
            mLineView?.findViewById<AppCompatTextView>(R.id.refundReasonTv)?.run {
                when(cancelStateCode){
                    "10"->{
                        setText(getString(R.string.group_order_end_tips))
                    }
                    "20"->{
                        setText(getString(R.string.group_order_deadline_cancel))
                    }
                    else -> {
                        setText(getString(R.string.group_order_end_tips))
                    }
                }
            }
        }

        mViewModel.refundDetail?.observe(this) {
            // Formatted once and reused in both the status header and the amount field.
            val refundAmountStr=FuncUtils.formatDollarAmount(it.data?.applyRefundAmount?.amount)
            // State 11 counts as refunded: it gets the success icon and label, and every other
            // state reads as refunding.
            if (it.data?.refundOrderState==11){
                mBinding?.detailTimeIv?.setImageResource(R.mipmap.group_detail_success_time)
                mBinding?.refundStatusTv?.setText(getString(R.string.refund_detail_suc)+" "+refundAmountStr)
                mBinding?.refundStatusTv?.typeface= getDinMediumFont()

            }else{
                mBinding?.refundStatusTv?.setText(getString(R.string.group_order_refunding)+" "+refundAmountStr)
                mBinding?.refundStatusTv?.typeface= getDinMediumFont()
            }

            mBinding?.orderNoTv?.setText(orderNo)
            // A refund way code other than 1 or 2 leaves the method text as the layout set it.
            when(it.data?.refundWay?.code){
                1 -> mBinding?.refundMethodTv?.setText(getString(R.string.refund_detail_back))
                2-> mBinding?.refundMethodTv?.setText(getString(R.string.refund_detail_offline))
            }

            mBinding?.refundAmountTv?.setText(refundAmountStr)
            mBinding?.refundAmountTv?.typeface= getDinMediumFont()
            // The success row is added first, so it sits above the created row; it shows
            // updateTime with the green dot visible and the grey dot hidden.
            if (it.data?.refundOrderState==11){
                //状态
                val mLineSuccessView = LayoutInflater.from(context).inflate(R.layout.item_group_refund_item, null, false)
                mLineSuccessView.findViewById<AppCompatTextView>(R.id.refundStatusTv).setText(getString(R.string.refund_detail_suc))
                mLineSuccessView.findViewById<AppCompatTextView>(R.id.refundTimeTv).setText(
                    DateFormatUtils.getSdfTimeKm(it.data?.updateTime?:"", DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss")))
                mLineSuccessView.findViewById<View>(R.id.view2).setVisibility(View.VISIBLE)
                mLineSuccessView.findViewById<BLFrameLayout>(R.id.dotIv).setVisibility(View.VISIBLE)
                mLineSuccessView.findViewById<BLFrameLayout>(R.id.dotGreeyIv).setVisibility(View.INVISIBLE)
                mBinding?.refundProgressLl?.addView(mLineSuccessView)
            }

            //状态
            mLineView = LayoutInflater.from(context).inflate(R.layout.item_group_refund_item, null, false) as ViewGroup?
            val time = mLineView?.findViewById<AppCompatTextView>(R.id.refundTimeTv)
            val reason = mLineView?.findViewById<AppCompatTextView>(R.id.refundReasonTv)
            time?.setText( DateFormatUtils.getSdfTimeKm(it.data?.createTime?:"", DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss")))

            // Reads the argument field, not the order detail code, so with a null argument the
            // layout's default reason stays until the order detail arrives.
            when(cancelStateCode){
                "10"->{
                    reason?.setText(getString(R.string.group_order_end_tips))
                }
                "20"->{
                    reason?.setText(getString(R.string.group_order_deadline_cancel))
                }
            }

            // view1 is shown only when a success row sits above this row.
            if (it.data?.refundOrderState==11){
                mLineView?.findViewById<View>(R.id.view1)?.setVisibility(View.VISIBLE)
            }
            mLineView?.run {
                mBinding?.refundProgressLl?.addView(this)
            }
            // Without a cancel state from the arguments, load it from the order detail
            if (!orderNo.isNullOrEmpty() && cancelStateCode==null){
                mViewModel.getOrderDetail(orderNo!!)
            }
        }

    }
}
