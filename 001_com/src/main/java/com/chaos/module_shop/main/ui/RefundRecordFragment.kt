/*
 * Shows the refund record for one order: initData asks ShopOrderViewModel for the record by
 * orderNo, and the response observer fills up to three sections (application, handling,
 * cancellation), each visible only when its part of the response is present. The application's
 * images go into a four-column grid adapter, and tapping one opens an XPopup image viewer. Errors
 * from the view model end the loading state and show a confirm dialog. pictureAdapter is created
 * in initView and used by initListener and the observer, so initView has to run first.
 */
package com.chaos.module_shop.main.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.RefundRecordFragmentBinding
import com.chaos.module_shop.main.model.PictureRefundAdapter
import com.chaos.module_shop.main.model.RefundRecordResponse
import com.chaos.module_shop.main.viewmodel.ShopOrderViewModel
import com.lxj.xpopup.XPopup
import java.util.Locale

/**
 * 退款记录
 */
class RefundRecordFragment : BaseMvvmFragment<RefundRecordFragmentBinding,ShopOrderViewModel>() {

    /**
     * A plain JVM field, so the ARouter injector can assign it from the fragment arguments; it
     * stays empty when no value is passed.
     */
    @JvmField
    var orderNo = ""

    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var pictureAdapter: PictureRefundAdapter

    override fun onBindLayout() = R.layout.refund_record_fragment

    override fun initView() {
        clearStatus()

        setTitle(getString(R.string.application_details))
        mBinding?.picRecycle?.layoutManager = GridLayoutManager(context, 4)
        pictureAdapter = PictureRefundAdapter()
        pictureAdapter.setType(PictureRefundAdapter.Type.REFUND_RECORD)
        mBinding?.picRecycle?.adapter = pictureAdapter

        // The decoration's span count of 4 matches the grid's four columns, with 5dp of spacing
        // converted to pixels.
        mBinding?.picRecycle?.addItemDecoration(DividerGridItemSpaceDecoration(4,
            DensityUtil.dip2px(context,5f),false))

        mBinding?.picRecycle?.apply {
            // On a press, if a focused view with a window token exists, edits are cleared and the
            // keyboard is hidden; the event is also passed to the activity, and returning false
            // lets the RecyclerView still handle the touch.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN
                    && mActivity.currentFocus != null
                    && (mActivity.currentFocus)!!.windowToken != null) {
                    ViewUtil.clearAllEdit(context)
                    hideSoftInput()
                }
                activity?.onTouchEvent(event)
                false
            }
        }
    }

    override fun initData() {
        // The loading view stays up until the response or error observer calls clearStatus.
        showLoadingView("")
        mViewModel.getRefundRecord(orderNo)
    }

    override fun initListener() {
        super.initListener()
        pictureAdapter.setChildClickLs(object : PictureRefundAdapter.IChildClickListener{
            override fun onContentClick(view: ImageView, position: Int) {
                hideSoftInput()

                context?.let {
                    // Opens the viewer from the tapped thumbnail, using the image at the same
                    // position in the adapter data and loading it through
                    // ApplyRefundFragment.ImageLoader.
                    XPopup.Builder(it).asImageViewer(view,
                        pictureAdapter.data[position],
                        false,
                        R.mipmap.shop_defualt,
                        Color.WHITE,
                        10,
                        false,
                        ApplyRefundFragment.ImageLoader())
                        .show()
                }


            }

        })
    }

    override fun initViewObservable() {
        mViewModel.refundRecordResponse?.observe(this, Observer {
            clearStatus()
            (it.data as RefundRecordResponse?)?.run {
                val orderRefundDTO = this.orderRefundDTO
                val orderRefundFlow = this.orderRefundFlow
                val userRefundFlow = this.userRefundFlow
                with(mBinding) {
                    this?.layoutApply?.isVisible = orderRefundDTO != null
                    this?.layoutHandle?.isVisible = orderRefundFlow != null
                    this?.layoutCancel?.isVisible = userRefundFlow != null
                }

                orderRefundDTO?.let {
                    mBinding?.run {
                        this?.tvTitleApply?.text = it.title
                        it.date?.let {
                            this?.tvDateApply?.text = DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss"))
                        }
                        mBinding?.tvRefundType?.text = getString(R.string.refund_type) + ": " + it.refundType
                        val refundAmount = getString(R.string.apply_refund_amount) + ": "
                        // Locale.US keeps a dot as the decimal separator and two decimals, so an
                        // amount of 12.5 is shown as 12.50.
                        val amount = refundAmount + String.format(Locale.US, "%.2f", it.refundAmount.toDouble())

                        SpannableStringBuilder(amount).apply {
                            val refundAmountSpan = ForegroundColorSpan(AppUtils.parseColor("#666666"))
                            // The grey span covers only the label prefix, so the amount itself
                            // keeps the view's default colour.
                            this.setSpan(refundAmountSpan, 0, refundAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }.also {
                            this?.tvRefundAmount?.text = it
                        }


                        this?.tvReason?.text = getString(R.string.refund_reason) + ": " + it.refundReason
                        // With null or empty remarks, only the label and colon are shown.
                        if (it.remarks.isNullOrEmpty()){
                            this?.tvSupplementContent?.text = getString(R.string.refund_description)+ ": " + ""
                       }else{
                            this?.tvSupplementContent?.text = getString(R.string.refund_description)+ ": " + it.remarks
                        }

                        // Replaces the grid's images; the click listener indexes this same data by
                        // position.
                        pictureAdapter.setNewData(it.images)
                    }

                }

                orderRefundFlow?.let {
                    with(mBinding) {
                        this?.tvTitleHandle?.text = it.title
                        // Content and date are only set when non-null, so otherwise the view keeps
                        // whatever text it already had.
                        it.content?.let {
                            this?.tvDesHandle?.text = it
                        }
                        it.date?.let {
                            this?.tvDateHandle?.text = DateFormatUtils.getSdfTime(it,DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss"))
                        }
                    }
                }

                userRefundFlow?.let {
                    with(mBinding) {
                        this?.tvTitleCancel?.text = it.title
                        it.content?.let {
                            this?.tvDesCancel?.text = it
                        }
                        it.date?.let {
                            this?.tvDateCancel?.text = (DateFormatUtils.getSdfTime(it,DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss")))
                        }
                    }
                }
            }
        })

        mViewModel.errorInfo?.observe(this , Observer<String>{
            clearStatus()
            // Shows the error message in a dialog whose only labelled button is OK; both callbacks
            // do nothing.
            getCommonConfirmDialog(this, mActivity, "", it, "", getString(R.string.ok), {}, {}, true, 0).show()
        })
    }

}
