package com.chaos.superapp.order.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.CustomOrderOptionPopView
import com.chaos.superapp.zcommon.view.CustomGridView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.disposables.Disposable

@NBSInstrumented
class OrderDetailAdapter constructor(data: List<OrderDetailBean> = emptyList()) :
    BaseMultiItemQuickAdapter<OrderDetailBean, BaseViewHolder>(data) {

    private var _intervalDisposable: Disposable? = null
    private val TAG: String = "OrderDetailAdapter"
    /**
     * The status views below are lateinit. Reading one before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: OrderDetailBean
    private var moreOptionView: CustomOrderOptionPopView? = null
    lateinit var statusContentTv: TextView
    lateinit var statusSignTv: TextView
    lateinit var statusNameTv: TextView
    lateinit var statusCancelCl: LinearLayout
    lateinit var statusDetailTv: TextView
    lateinit var deliveryRefundStatusDesTv: TextView
    lateinit var deliverRefundStatusCl: ConstraintLayout
    lateinit var statusDetailTvForHeight: TextView
    lateinit var statusSignRightView: View
    lateinit var pickupCodeTv: TextView
    lateinit var pickupCodeTitleTv: TextView
    lateinit var trackIv: ImageView
    lateinit var refundStatusCl: ConstraintLayout
    lateinit var refundStatusDesTv: TextView
    lateinit var refundAmountCl: ConstraintLayout
    lateinit var refundOutOfStock: ConstraintLayout
    lateinit var refundOutStockAmount: TextView
    lateinit var optionRecycle: CustomGridView
    lateinit var topLayout: ConstraintLayout
    lateinit var lottieOrderStatus: LottieAnimationView
    lateinit var speedFlag: TextView
    lateinit var statusNameBigTv: TextView
    lateinit var statusNameBigIv: ImageView

    var inflatePayPromotionLayout: View? = null

    var optionAdapter: DetailOptionAdapter = DetailOptionAdapter()

    private var showReminderToast = false

    private var speedShowTag = false
    private var transitShowTag = false
    private var orderDetailTimer: CountDownTimer? = null
    private var countDownTimer: CountDownTimer? = null
    private var isPickUp = false
    private var mapIsShow = false
    var contactType = 0
    var needRefreshGridColumn = false

    /**
     * This reads mContext, so it only works once the adapter has a context.
     */
    private fun getStringRes(id: Int) = mContext.resources.getString(id)

    /**
     * Starts as "other", while the associated id and trace data start empty.
     */
    var mStandardcollectionSource: String? = "other"
    var mStandardcollectionAssociatedid: String? = ""
    var mTraceEventData: String? = ""
    private var iListener: IBusinessListener? = null
    /**
     * This starts at 1, not 0, so an unset height is never zero.
     */
    private var statusDetailHeight: Int = 1
    /**
     * Stays hidden until changed, matching View.GONE.
     */
    private var topLayoutVisibility: Int = View.GONE
    private var firstItemDetachedFromWindow = false
    /**
     * Holds an OrderLineStatusStyle.type value and starts at FIRST, which is 0.
     */
    private var mLineStatusStyle = OrderLineStatusStyle.FIRST.type

    /**
     * 时间线状态样式
     */
    enum class OrderLineStatusStyle(val type: Int) {
        FIRST(0),

        SECOND(1),

        THIRD(2),

        FOURTH(3),

        FIFTH(4),

        CONFIRM(5),
     ;
    }

    /**
     * Registers one layout per view type. An OrderDetailBean whose item type is 0 binds
     * item_order_detail_status, 1 binds item_order_detail_goods, and 2 binds
     * item_order_detail_address. Any other type has no layout mapped here.
     */
    init {
        addItemType(0, R.layout.item_order_detail_status)
        addItemType(1, R.layout.item_order_detail_goods)
        addItemType(2, R.layout.item_order_detail_address)
    }

}
