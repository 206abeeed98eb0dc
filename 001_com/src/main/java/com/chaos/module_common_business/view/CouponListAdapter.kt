/*
 * Binds coupon rows: each shows a percent or cash face value, a minimum-spend line, and either an
 * expiry date or, when under 24 hours remain, a live countdown. Countdowns are CountDownTimer
 * objects held in countDownTimers and keyed by the countdown TextView's hashCode, so a recycled
 * row cancels its old timer before convert starts a new one. Taps on the use button go to listener
 * with the row's layout position. cancelAllCountDownTasks stops whatever timers remain.
 */
package com.chaos.module_common_business.view

import android.graphics.Typeface
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.OrderCommonListAdapter
import com.chaos.module_common_business.model.CenterCouponsBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.RecycleViewCountDownUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 优惠券列表管理类
 **/
@NBSInstrumented
class CouponListAdapter : BaseQuickAdapter<CenterCouponsBean.CouponBean, BaseViewHolder>(R.layout.item_center_coupons_layout) {
    // 每个优惠券项目的倒计时定时器映射
    private val countDownTimers: MutableMap<Int, CountDownTimer> = mutableMapOf()

    public var listener: OnItemClickListener? = null

    override fun convert(
        helper: BaseViewHolder,
        item: CenterCouponsBean.CouponBean?
    ) {
        //面值
        val moneyTv = helper.getView<TextView>(R.id.tv_money)
        moneyTv.typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
        val usdTv = helper.getView<TextView>(R.id.tv_usd)
        val khrTv = helper.getView<TextView>(R.id.tv_khr)
        //折扣
        if (item?.discountType?.code == 11.toString()) {
            // Discount code "11" marks a percentage coupon: a preferRatio converted to 15.0 shows
            // as "15%". Both currency labels are hidden and the off label is shown.
            moneyTv.text = "${item.preferRatio?.obj2Double()?.toInt()}%"
            usdTv.visibility = View.GONE
            khrTv.visibility = View.GONE
            helper.setGone(R.id.tv_off,true)
        } else {
            // currencyType "10" selects the riel amount and riel label. Any other value, including
            // a null item, falls through to the dollar amount and label.
            moneyTv.text = if (item?.currencyType == 10.toString()) item.reduceAmountKhr else item?.reduceAmountUsd
            if (item?.currencyType == 10.toString()) {
                khrTv.visibility = View.VISIBLE
                usdTv.visibility = View.GONE
            } else {
                khrTv.visibility = View.GONE
                usdTv.visibility = View.VISIBLE
            }
            usdTv.typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
            helper.setGone(R.id.tv_off,false)
        }
        //优惠券名称
        val tvCouponName = helper.getView<TextView>(R.id.tv_coupon_name)
        tvCouponName.text = item?.couponName
        // Chinese text gets 14sp and every other language gets 16sp. Both branches set the size,
        // so a recycled row never keeps the other value.
        if (GlobalVarUtils.lang == mContext.getString(R.string.language_zh)) {
            tvCouponName.textSize = 14.0f
        } else {
            tvCouponName.textSize = 16.0f

        }

        //门槛
        var thresholdAmount = if (item?.currencyType == 10.toString()) {
            item.thresholdAmountKhr.obj2Double()
        } else {
            item?.thresholdAmountUsd.obj2Double()
        }

        // A zero threshold shows the no-threshold text. Otherwise the currency symbol is prefixed
        // to the Double, so a threshold of 5 dollars renders as "$5.0".
        if (thresholdAmount == 0.0) {
            helper.setText(R.id.tv_threshold, mContext.resources.getString(R.string.coupon_no_threshold))
        } else {
            var mStr = if (item?.currencyType == 10.toString()) "៛" else "$"
            helper.setText(
                R.id.tv_threshold,
                mContext.resources.getString(R.string.coupon_threshold_amount, mStr + "$thresholdAmount")
            )
        }
        //有效期
        val validTimeTv = helper.getView<TextView>(R.id.tv_valid_time)
        val countDownTv = helper.getView<TextView>(R.id.tv_countdown_time)
        // Reset first: a recycled holder may still own a running timer and a visible countdown
        // from the item it showed before.
        cancelCountDownTask(countDownTv)
        countDownTv.visibility = View.GONE
        validTimeTv.visibility = View.VISIBLE
        validTimeTv.text = ""
        item?.let {
            it.endDateTime?.let {
                // endDateTime is treated as epoch milliseconds, since addCountDownTask subtracts
                // System.currentTimeMillis from it. Under 24 hours left switches the row to the
                // countdown view.
                if (RecycleViewCountDownUtil.isLessThan24Hours(it.toLong())) {
                    //设置展示信息
                    validTimeTv.visibility = View.GONE
                    countDownTv.visibility = View.VISIBLE
                    val parseLong = it.toLong()
                    addCountDownTask(parseLong, countDownTv)
                } else {
                    //设置展示信息
                    validTimeTv.visibility = View.VISIBLE
                    countDownTv.visibility = View.GONE
                    // Otherwise only the day is shown, in dd/MM/yyyy format, after the expiry
                    // label and a colon.
                    var dateToString = DateFormatUtils.getDateToString(it, "dd/MM/yyyy")
                    validTimeTv.text = mContext.getString(R.string.coupon_item_expire_valid_date) + ":" + dateToString
                }
            }
        }
        helper.getView<TextView>(R.id.tv_use).setOnClickListener {
            // layoutPosition is read at click time, so it reflects the row's current place even
            // after the list shifts.
            listener?.onItemClick(this, helper.itemView, helper.layoutPosition)
        }

    }
    private fun addCountDownTask(endTime:Long, textView: TextView) {
        val key = textView.hashCode() // 使用 TextView 的 hashCode 作为 key
        cancelCountDownTask(textView) // 先取消旧的定时器

        val diffTime = endTime - System.currentTimeMillis()
        // An end time that has already passed shows the expired text and starts no timer.
        if (diffTime <= 0) {
            textView.text = mContext.getString(R.string.coupon_item_state_expired)
            return
        }
        // 启动新的定时器并添加到映射中
        val timer = object : CountDownTimer(diffTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The text is recomputed from endTime on each one-second tick rather than from
                // millisUntilFinished.
                val countdownText = OrderCommonListAdapter.showCountDown(mContext, endTime)
                textView.text = mContext.getString(R.string.delivery_order_coupon_expire, countdownText)
            }

            override fun onFinish() {
                textView.text = mContext.getString(R.string.coupon_item_state_expired)
                countDownTimers.remove(key) // 移除定时器
            }
        }

        timer.start()
        countDownTimers[key] = timer // 将定时器添加到映射中
    }

    /**
     * Stops every running countdown and empties the map. Rows keep whatever text they last showed.
     */
    fun cancelAllCountDownTasks() {
        // 取消所有定时器
        for (timer in countDownTimers.values) {
            timer.cancel()
        }
        countDownTimers.clear() // 清空映射
    }

    /**
     * Cancels and forgets the timer keyed to this TextView, and does nothing when none is
     * registered.
     */
    private fun cancelCountDownTask(textView: TextView) {
        val key = textView.hashCode() // 使用 TextView 的 hashCode 作为 key
        countDownTimers[key]?.let { timer ->
            timer.cancel() // 取消定时器
            countDownTimers.remove(key) // 移除定时器
        }
    }
}
