package com.chaos.superapp.order.adapter

import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.lib_common.utils.ValidateUtils
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.model.PartialRefundBean
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.CustomOrderOptionPopView
import com.chaos.superapp.zcommon.util.obj2Long
import com.jakewharton.rxbinding3.view.clicks
import com.tencent.mm.opensdk.utils.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OrderDetailAdapter : BaseMultiItemQuickAdapter<OrderDetailBean, BaseViewHolder> {
    companion object {
        const val ITEM_TYPE_INFO_CONTAINER = 0x1
        const val ITEM_TYPE_REASON = 0x2
    }

    private var iListener: IBusinessListener? = null
    private var mapIsShow = false

    private lateinit var optionAdapter: DetailOptionAdapter

    private var mLineStatusStyle: Int = OrderLineStatusStyle.FIRST.type
    private var statusDetailHeight = 0

    var isPickUp:Boolean = false
        set(value) {
            field=value
            notifyDataSetChanged()
        }

    lateinit var refundOutStockAmount: TextView

    private var needRefreshGridColumn: Boolean = false
    /**刷新订单详情倒计时*/
    private var orderDetailTimer: CountDownTimer?= null

    private var countDownTimer: CountDownTimer? = null
    private var _intervalDisposable: Disposable? = null

    interface IBusinessListener {
        fun feedback(itemBean: OrderDetailBean)
        fun showCouponDetailDialog()

        fun deliveryFeedbackEnter(detail: String, state: String)
        fun refundDetail(isUpdateDeliveryRefund: Boolean, id: String, partialRefundInfo: PartialRefundBean?)

        fun updateOrderDetail()
    }

    /**
     * Schedules a single updateOrderDetail callback ahead of the given remaining time in
     * milliseconds. onTick is empty because only the finish matters.
     */
    private fun prepareUpdateOrderDetail(milliRestTime:Long){
        val restTime =milliRestTime/1000
        Log.d("OrderDetailAdapter","prepareUpdateOrderDetail:${restTime}")
        // A remainder under one second gives restTime 0, so no timer is scheduled. Zero and
        // negative input also schedule nothing.
        if(milliRestTime>0&&restTime>0){
            var actualTime = milliRestTime
            // Beyond 5 minutes the timer waits only for the remainder modulo 5 minutes, so the
            // refresh lands on a 5-minute boundary of the remaining time. Example: 12 min 30 s
            // (750000 ms) left gives 150000 ms, a refresh after 2 min 30 s, when 10 minutes
            // remain.
            actualTime = if(milliRestTime>5*60*1000) {
            //当剩余时间超过5分钟，获取5分钟的余数，这个是剩余倒计时多久，这个时候才想着刷新信息
                milliRestTime%(1000*60*5)
            }else{
                // At 5 minutes or less the refresh fires one minute before the end, e.g. 4 min
                // left refreshes after 3 min. With a minute or less left, the full remaining time
                // is used.
                val reduce1Minute = milliRestTime-1000*60
                if(reduce1Minute>0)reduce1Minute else milliRestTime
            }

            Log.d("OrderDetailAdapter","prepareUpdateOrderDetail actualTime:${actualTime/1000}")

            // Only one refresh timer is kept. The previous one is cancelled first so repeated
            // calls never stack several updateOrderDetail callbacks.
            orderDetailTimer?.cancel()
            orderDetailTimer = object : CountDownTimer(actualTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    iListener?.updateOrderDetail()
                }
            }
            orderDetailTimer?.start()
        }
    }

    /**
     * Counts the displayed remaining time down locally between server refreshes, in one-minute
     * steps.
     */
    private fun updateOneMinutesInLocal(
        state: String,
        currentTime: Long,
        estimatePrepareTime: Long,
        estimateTime: String
    ) {
        var passedMinutes = 0
        // Only one interval subscription is kept. Disposing the old one first stops two counters
        // from rewriting the same text view.
        _intervalDisposable?.dispose()
        // Emits once per minute with no end. It runs until disposed here on the next call or in
        // release, and the text is written on the main thread.
        _intervalDisposable = Observable.interval(1, TimeUnit.MINUTES)
                //无限轮询
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    passedMinutes++
                    getStatusDetailTv().text = getTimeRemaining(currentTime - passedMinutes * 60 * 1000L, state, estimatePrepareTime, estimateTime)
                }
    }


    constructor() : super(null) {
        addItemType(ITEM_TYPE_INFO_CONTAINER, R.layout.order_adapter_detail_info_container)
        addItemType(ITEM_TYPE_REASON, R.layout.order_adapter_detail_reason)
        optionAdapter = DetailOptionAdapter()
    }

    private fun showFeedbackView(holder: BaseViewHolder, item: OrderDetailBean) {
        val serviceTime = obj2Long(item.orderDetailForUser.serviceTime)
        val finishTime = obj2Long(item.orderDetailForUser.finishTime)
        val hasPostSale = item.orderDetailForUser.hasPostSale ?: false
        val postSaleShowType = item.orderDetailForUser.postSaleShowType ?: "ST001"

        // 消费者投诉入口，完成后限定时长（毫秒）内可投诉
        holder.getView<ConstraintLayout>(R.id.order_feedback_enter).apply {
            // The complaint entry shows only for bizState "20", with both times non-zero, no
            // post-sale record, and under 889032704 ms between finishTime and serviceTime.
            val showView =
                    item.orderDetailForUser.bizState == "20" && 889032704 - (serviceTime - finishTime) > 0 && serviceTime != 0L && finishTime != 0L&& !hasPostSale
            visibility = if (showView) View.VISIBLE else View.GONE
            // Each bind adds another click subscription to the same view, and none of these
            // subscriptions is disposed here.
            clicks().subscribe {
                iListener?.feedback(item)
            }
        }

        // 消费者投诉进度入口
        holder.getView<ConstraintLayout>(R.id.order_feedback_status).apply {
            val showView =
                    hasPostSale || postSaleShowType == "ST002"
            visibility = if (showView) View.VISIBLE else View.GONE
            holder.setText(
                R.id.tv_feedback_title,
                mContext.getString(R.string.delivery_feedback_progress)
            )
            holder.setVisible(R.id.tv_feedback_status, true)
            // An unlisted or null handleStatus leaves whatever text tv_feedback_status already
            // held.
            when(item.orderDetailForUser.handleStatus){
                "HS001" -> holder.setText(
                    R.id.tv_feedback_status,
                    mContext.getString(R.string.delivery_to_be_processed)
                )
                "HS002" -> holder.setText(
                    R.id.tv_feedback_status,
                    mContext.getString(R.string.delivery_processing)
                )
                "HS003" ->  holder.setText(
                    R.id.tv_feedback_status,
                    mContext.getString(R.string.delivery_processed)
                )
                "HS004" ->  holder.setText(
                    R.id.tv_feedback_status,
                    mContext.getString(R.string.delivery_reject)
                )
            }
            clicks().subscribe {
                //跳转投诉进度
                iListener?.deliveryFeedbackEnter(item.orderDetailForUser.serviceId ?: "", item.orderDetailForUser.handleStatus ?: "")
            }
        }
    }

    /**
     * Stops both timers and the minute interval. Call this when the screen goes away so no
     * callback fires into a dead view.
     */
    fun release() {
        try {
            countDownTimer?.cancel()
            orderDetailTimer?.cancel()
            _intervalDisposable ?.let { disposables->disposables.dispose() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    enum class OrderLineStatusStyle(val type: Int) {
        FIRST(0), SECOND(1), THIRD(2), FOURTH(3), FIFTH(4), CONFIRM(5);
    }
    fun updateInfoContainer(
        statusNameStr: String = "",
        contentStr: String = "",
        detailStr: CharSequence = "",
        optionType: List<Int>,
        optionTypeFold: List<Int>? = null,
        lineStatusStyle: Int = OrderLineStatusStyle.FIRST.type,
        pickUpCode: String = ""
    ) {
        getStatusNameTv().text = statusNameStr
        getStatusNameBigTv().text = statusNameStr
        if(item.orderDetailForUser.bizState=="99"){
            getStatusContentTv().text = GeneralUtil.getSpannableString(contentStr,R.color.color_FC2040)
        }else{
            getStatusContentTv().text = GeneralUtil.getSpannableString(contentStr,R.color.color_333333)

        }
        getStatusDetailTv().text = detailStr
        getStatusDetailTvForHeight().text = detailStr

        (mContext as Activity).window?.decorView?.post {
            statusDetailHeight = getStatusDetailTvForHeight().height
        }
        showOrHideDetail(!mapIsShow, true)
        updateLine(lineStatusStyle)
        getPickupCodeTv().text = pickUpCode

        if (pickUpCode.isNotEmpty()) {
            getPickupCodeTv().visibility = View.VISIBLE
            getPickupCodeTitleTv().visibility = View.VISIBLE
        } else {
            getPickupCodeTv().visibility = View.GONE
            getPickupCodeTitleTv().visibility = View.GONE
        }

        val list = ArrayList<OptionBean>()
        for (i in 0 until optionType.size) {
            val optionBean = OptionBean(optionType[i])
            list.add(optionBean)
        }

        //订单全额退款时不显示退款操作
        if (ValidateUtils.isValidate(item.orderDetailForUser.refundInfo)) {
            if ( "10" == item.orderInfo.paymentMethod ) {
                getRefundStatusCl().visibility = View.GONE
            } else {
                getRefundStatusCl().visibility = View.VISIBLE
            }
            // This relies on OptionBean equality by type. Without it nothing would be removed.
            list.remove(OptionBean(DetailOptionAdapter.type_Refund))
        } else {
            //订单部分退款详情
            if (ValidateUtils.isValidate(item.orderDetailForUser.partialRefundInfo)) {
                getRefundStatusCl().visibility = View.VISIBLE
                getRefundAmountCl().visibility = View.GONE
            } else {
                getRefundStatusCl().visibility = View.GONE
            }
        }

        val optionTypeFoldList = optionTypeFold
        // A null or empty fold list gives no "More" button. Otherwise "More" is appended last and
        // the folded options go to the popup.
        if (optionTypeFold == null || optionTypeFoldList!!.isEmpty()) {
            //没有折叠数据
            optionAdapter.setNewData(list)
        } else {
            //有折叠数据
            list.add(OptionBean(DetailOptionAdapter.type_More))
            optionAdapter.setNewData(list)
            CustomOrderOptionPopView.moreOptionList = optionTypeFoldList!!.map { OptionBean(it) }
        }
        // The grid is reattached and its column count set to the option count only when the flag
        // is set, and the flag is then cleared.
        if (needRefreshGridColumn) {
            needRefreshGridColumn = false
            getOptionRecycle().adapter = optionAdapter
            getOptionRecycle().numColumns = optionAdapter.count
        }

        //全单退款状态
        when (item.orderDetailForUser.refundInfo?.refundState) {
            10 -> {
                getRefundStatusDesTv().text =
                        mContext.getString(com.chaos.module_common_business.R.string.wn_bills_refunding)
            }
            11 -> {
                getRefundStatusDesTv().text =
                        mContext.getString(com.chaos.module_common_business.R.string.order_status_refunded)
            }
            else -> {
                getRefundStatusDesTv().text = ""
            }
        }

        val updateAddress = item.orderDetailForUser.updateAddressRefundInfo
        //订单异常退款
        if (item.orderDetailForUser.updateAddressRefundInfo == null || updateAddress?.aggregateNo?.isEmpty() != false) {
            getDeliverRefundStatusCl().visibility = View.GONE
        } else {
            getDeliverRefundStatusCl().visibility = View.VISIBLE
        }

        getDeliverRefundStatusCl().setOnClickListener {
            iListener?.refundDetail(true, item.orderDetailForUser.updateAddressRefundInfo?.aggregateNo ?: "", null)
        }

        //订单部分退款详情
        item.orderDetailForUser.partialRefundInfo?.let { partialRefundInfo ->
            if (partialRefundInfo.totalRefundAmount?.amount != null) {
                getRefundOutOfStock().visibility = View.VISIBLE
                refundOutStockAmount.text = String.format(mContext.getString(R.string.some_items_refund_amount), partialRefundInfo.totalRefundAmount!!.amount)
            } else {
                getRefundOutOfStock().visibility = View.GONE
            }
        } ?: let {
            getRefundOutOfStock().visibility = View.GONE
        }

        getRefundOutOfStock().setOnClickListener {
            //要把订单的支付方式传递给部分退款的支付方式属性，然后传递到详情页面
            item.orderDetailForUser.partialRefundInfo?.paymentMethod = item.orderInfo.paymentMethod
            iListener?.refundDetail(false, "", item.orderDetailForUser.partialRefundInfo)
        }

        // 配送异常退款状态
        when (item.orderDetailForUser.updateAddressRefundInfo?.refundState) {
            // Any state other than 11, including null, shows "refunding".
            11 -> {
                getDeliveryRefundStatusDesTv().text =
                        mContext.getString(com.chaos.module_common_business.R.string.order_status_refunded)
            }
            else -> {
                getDeliveryRefundStatusDesTv().text =
                        mContext.getString(com.chaos.module_common_business.R.string.wn_bills_refunding)
            }
        }
    }

    private fun updateLine(lineStatusStyle: Int) {
        // Pick-up orders hide the animation and cancel block and skip updateTraceIv entirely.
        if (isPickUp) {
            getLottieOrderStatus().visibility = View.GONE
            getStatusCancelCl().visibility = View.GONE
            return
        }
        // Repeating the same style is ignored while its looping animation is playing, or at all
        // for FOURTH and later, so a refresh does not restart the animation.
        if (mLineStatusStyle == lineStatusStyle) {
            if (lineStatusStyle < OrderLineStatusStyle.FOURTH.type) {
                //播放中再次进入无效
                if (getLottieOrderStatus().isAnimating) {
                    return
                }
            } else {
                //送达状态  再次进入无效
                return
            }
        }

        mLineStatusStyle = lineStatusStyle
        if (lineStatusStyle == OrderLineStatusStyle.FIRST.type) {
            getLottieOrderStatus().setAnimation("wm_order_status_first.json")
            getLottieOrderStatus().repeatCount = LottieDrawable.INFINITE
            getLottieOrderStatus().playAnimation()
        } else if (lineStatusStyle == OrderLineStatusStyle.SECOND.type) {
            getLottieOrderStatus().setAnimation("wm_order_status_second.json")
            getLottieOrderStatus().repeatCount = LottieDrawable.INFINITE
            getLottieOrderStatus().playAnimation()
        } else if (lineStatusStyle == OrderLineStatusStyle.THIRD.type) {
            getLottieOrderStatus().setAnimation("wm_order_status_third.json")
            getLottieOrderStatus().repeatCount = LottieDrawable.INFINITE
            getLottieOrderStatus().playAnimation()
        } else if (lineStatusStyle == OrderLineStatusStyle.CONFIRM.type||lineStatusStyle==OrderLineStatusStyle.FOURTH.type) {
            getLottieOrderStatus().setAnimation("wm_order_status_third.json")
            getLottieOrderStatus().progress = 0.85f
        } else if (lineStatusStyle == OrderLineStatusStyle.FIFTH.type) {
            getLottieOrderStatus().setAnimation("wm_order_status_first.json")
            getLottieOrderStatus().progress = 0f
        }
        updateTraceIv(lineStatusStyle)
    }

    private fun getTimeRemaining(currentTimer: Long, state: String,estimatePrepareTime: Long,estimateTime: String): SpannableStringBuilder {
        // minutes is the minute part inside the current hour. At exactly 3600 s this gives 0
        // minutes, because the hour branch needs second > 3600.
        val second = currentTimer/1000
        //取整
        val minutes = second % 3600 / 60

        when (state) {
            "10" -> {
                //系统派送取预计送达时间
                return if (second > 3600) {
                    val hour = (second/3600).toInt()
                    getRemainTimeSpannableString(
                        mContext.getString(R.string.line_status_fourth),
                        "$hour", mContext.getString(R.string.hours)
                    )
                } else {
                    getRemainTimeSpannableString(
                        mContext.getString(R.string.line_status_fourth),
                        "$minutes", mContext.getString(R.string.minute)
                    )
                }
            }
            "05", "07",  "08" -> {
                //待接单取预计制作完成时间 已接单取预计制作完成
                return if (second > 3600) {
                    val hour = (second/3600).toInt()
                    getRemainTimeSpannableString(
                        mContext.getString(R.string.line_status_second),
                        "$hour", mContext.getString(R.string.hours)
                    )
                } else {
                    getRemainTimeSpannableString(
                        mContext.getString(R.string.line_status_second),
                        "$minutes", mContext.getString(R.string.minute)
                    )
                }
            }
            "15" -> {
                //已出餐取预计送达时间
                return if (second > 3600) {
                    val hour = (second/3600).toInt()
                    getRemainTimeSpannableString(
                        mContext.getString(R.string.line_status_third),
                        "$hour", mContext.getString(R.string.hours)
                    )
                } else {
                    getRemainTimeSpannableString(
                        mContext.getString(R.string.line_status_third),
                        "$minutes", mContext.getString(R.string.minute)
                    )
                }
            }
        }
        // An unknown state shows the raw estimatePrepareTime value with no prefix or unit.
        return getRemainTimeSpannableString(
            "",
            estimatePrepareTime.toString(),
            ""
        )
    }

    private fun getRemainTimeSpannableString(
        prefix: String,
        content: CharSequence,
        postfix: String
    ): SpannableStringBuilder {
        val contentSpannable = SpannableStringBuilder()
        contentSpannable.append(prefix).append(content)
            .append(
                postfix
            )
        // Only the numeric part, between prefix and postfix, is coloured. The span covers
        // prefix.length up to prefix.length + content.length.
        contentSpannable.setSpan(
            ForegroundColorSpan(mContext.resources.getColor(R.color.color_FF8900)),
            prefix.length,
            prefix.length + content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return contentSpannable
    }

}
