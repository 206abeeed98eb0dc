/*
 * Renders an order's address-change screen in a RecyclerView: the current address, changeable
 * addresses the user can pick one of, addresses out of delivery range, section titles, and records
 * of earlier changes. Pick state lives in two places: `map` holds a checked flag for each
 * addressNo, and mLastCheckPos holds the row that was checked last. A tap goes through
 * clickCheckBox and then forCheckBoxListener, which updates both, redraws the row that was checked
 * before, and reports to mListener. A record row that is awaiting payment stores its deadline once
 * in payDeadlines and drives a single shared CountDownTimer, which release() cancels.
 */
package com.chaos.superapp.order.adapter

import android.os.CountDownTimer
import android.os.SystemClock
import android.util.ArrayMap
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import java.util.IdentityHashMap

import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.DensityUtil

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.order.model.AddressTypeEnum
import com.chaos.superapp.order.model.ModifyAddressAdapterBean
import com.chaos.superapp.order.model.ModifyAddressRecordBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.obj2Int
import com.jakewharton.rxbinding3.view.clicks
import com.noober.background.drawable.DrawableCreator

/**
 * description：修改地址列表适配器
 */
class OrderModifyAddressAdapter(var rvAddress: RecyclerView?, data: List<ModifyAddressAdapterBean> = emptyList())
    : BaseMultiItemQuickAdapter<ModifyAddressAdapterBean, BaseViewHolder>(data) {

    /**
     * Holds the layout position of the most recently checked changeable address, or -1 before any
     * check; it is reset to -1 when new data is set.
     */
    private var mLastCheckPos = -1

    /** Position of the address row checked last (-1 before any). */
    val lastCheckIndex: Int
        /**
         * The JVM name is renamed so this getter does not clash with the method
         * getLastCheckIndex(), which is renamed too; both return mLastCheckPos.
         */
        @JvmName("lastCheckIndexValue") get() = mLastCheckPos

    //记录每一个下单地址item的选中状态
    val map = ArrayMap<String?, Boolean>()
    /**
     * Gets select, edit, cancel and pay events; every call uses ?., so while this is null the
     * events are dropped.
     */
    var mListener: IBusinessListener? = null

    /**
     * One timer for the whole adapter: binding another paying record cancels the running one, so
     * only the record bound most recently counts down.
     */
    private var countDownTimer: CountDownTimer? = null

    //每条修改记录的支付截止时间(elapsedRealtime毫秒)，重新绑定时从这里接着倒计时
    private val payDeadlines = IdentityHashMap<ModifyAddressRecordBean?, Long>()

    init {
        // The three address kinds share one layout; fillAddress and convert show or hide its views
        // by row type.
        addItemType(AddressTypeEnum.CURRENT.type, R.layout.item_order_modify_address)
        addItemType(AddressTypeEnum.CAN_BE_CHANGE.type, R.layout.item_order_modify_address)
        addItemType(AddressTypeEnum.BEYOND.type, R.layout.item_order_modify_address)
        addItemType(AddressTypeEnum.TITLE.type, R.layout.item_order_modify_title)
        addItemType(AddressTypeEnum.RECORD.type, R.layout.item_order_modify_address_record)

        //初始化Map
        for (i in data) {
            if (i.type == AddressTypeEnum.CAN_BE_CHANGE.type) {
                // Only changeable rows get an entry, starting as false; rows whose addressNo is
                // null all share the single null key.
                map[i.addressBean?.addressNo] = false
            }
        }
    }

    /**
     * Binds one row by its view type; each branch sets or hides every view it uses, because
     * recycled holders keep the state of their last row.
     */
    override fun convert(holder: BaseViewHolder, item: ModifyAddressAdapterBean) {
        val addressBean = item.addressBean
        when (holder.itemViewType) {
            AddressTypeEnum.CURRENT.type -> {   //当前地址
                fillAddress(holder, addressBean)

            }

            AddressTypeEnum.CAN_BE_CHANGE.type -> { //可变更的地址
                fillAddress(holder, addressBean)

                val checkBox = holder.getView<CheckBox>(R.id.check_address)
                checkBox.isEnabled = true
                // Read from map on every bind so a recycled view shows this address's own state;
                // an address missing from map shows unchecked.
                checkBox.isChecked = map[addressBean?.addressNo] == true
                //监听选择框点击事件
                checkBox.clicks().subscribe {
                    clickCheckBox(addressBean, holder)
                }

                // Tapping the whole row toggles the pick the same way the checkbox does.
                holder.itemView.setOnClickListener {
                    clickCheckBox(addressBean, holder)
                }

                holder.getView<ImageView>(R.id.iv_modify_address).setOnClickListener {
                    // Pencil icon hands this row's address to the listener for editing.
                    mListener?.onEditAddress(addressBean)
                }

                //可变更的地址item中的涨价和涨时item显示
                //选中的为当前item才显示并且赋值，其他情况全部还原为默认状态
                if (mLastCheckPos == holder.layoutPosition
                        && map[addressBean?.addressNo] == true) {
                    // The extra fee and extra time are filled in only on the row that is both the
                    // last one checked and checked in map; on any other row they are hidden.
                    item.costAndTime?.deliveryFee?.let {
                        // setGone(id, true) makes the view visible, so the fee shows only when its
                        // amount is above zero: "1.50" shows it, "0" hides it.
                        holder.setGone(R.id.tv_increase_fee, obj2Double(it.amount)>0) //涨价
                        holder.setGone(R.id.tv_increase_fee_value, obj2Double(it.amount)>0)
                        holder.setText(R.id.tv_increase_fee_value, FuncUtils.formatDollarAmount(it.amount))
                    }
                    //可变更的地址item中的涨时item显示
                    item.costAndTime?.time?.let {
                        holder.setGone(R.id.tv_increase_time, obj2Int(it)>0) //涨时
                        holder.setGone(R.id.tv_increase_time_value, obj2Int(it)>0)
                        // The time is shown as the raw value followed by the minutes unit string.
                        holder.setText(R.id.tv_increase_time_value , "$it${mContext.getString(R.string.min)}")
                    }
                } else {
                    // Reset for rows that are not the current pick, so a recycled view does not
                    // keep the numbers of an earlier pick.
                    holder.setGone(R.id.tv_increase_fee, false)
                    holder.setGone(R.id.tv_increase_fee_value, false)
                    holder.setGone(R.id.tv_increase_time, false)
                    holder.setGone(R.id.tv_increase_time_value, false)
                }
            }

            AddressTypeEnum.BEYOND.type -> {    //超出配送范围
                fillAddress(holder, addressBean)

                // Out-of-range rows still show the checkbox, but it is disabled and has no click
                // handlers.
                holder.getView<CheckBox>(R.id.check_address).isEnabled = false
            }

            AddressTypeEnum.TITLE.type -> {     //分类type
                // With titleResId of zero or less, no text is set and the view keeps whatever it
                // held before.
                if (item.titleResId > 0) {
                    holder.setText(R.id.tv_title, mContext.getString(item.titleResId))
                }
            }
            AddressTypeEnum.RECORD.type -> {    //修改记录
                val recordBean = item.recordBean
                //10 地址变更成功状态
                //11 地址变更支付状态
                //12 地址变更失败状态
                when (recordBean?.status) {
                    // Status 10, success: shows the finish time, hides the payment panel and the
                    // refund lines.
                    10 -> {
                        val tvModifyStatus = holder.getView<TextView>(R.id.tv_modify_status)
                        tvModifyStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_modify_success, 0 ,0 ,0)
                        tvModifyStatus.text = mContext.getString(R.string.delivery_successfully)
                        holder.setText(R.id.tv_modify_time, mContext.getString(R.string.delivery_modify_success_time))
                        holder.setGone(R.id.tv_modify_time, true)
                        holder.setGone(R.id.tv_modify_time_value, true)
                        holder.setGone(R.id.cl_paying, false)
                        holder.setGone(R.id.tv_refund_status, false)
                        holder.setGone(R.id.tv_refund_status_value, false)
                    }
                    // Status 11, pending: hides the time and refund lines; the payment panel
                    // depends on the check below.
                    11 -> {
                        //当“支付方式”不是货到付款(10)并且
                        //“支付状态”为未支付(10)时展示“支付”按钮。
                        val tvModifyStatus = holder.getView<TextView>(R.id.tv_modify_status)
                        tvModifyStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_modify_paying, 0 ,0 ,0)
                        tvModifyStatus.text = mContext.getString(R.string.delivery_in_process)
                        holder.setGone(R.id.tv_modify_time, false)
                        holder.setGone(R.id.tv_modify_time_value, false)
                        holder.setGone(R.id.tv_refund_status, false)
                        holder.setGone(R.id.tv_refund_status_value, false)
                        // The panel shows only when the payment method is not "10" and the payment
                        // state is 10; for example, method "10" hides it whatever the state.
                        if ("10" != recordBean?.paymentMethod
                                && 10 == recordBean?.paymentState) {
                            holder.setGone(R.id.cl_paying, true)
                            //开始计时功能
                            val deadline = payDeadlines.getOrPut(recordBean) {
                                // remainingPaymentTime is in seconds; null counts as "0", and text
                                // that is not a number throws NumberFormatException.
                                SystemClock.elapsedRealtime() + (recordBean?.remainingPaymentTime ?: "0").toLong() * 1000
                            }
                            // Rounds the time left up to whole seconds: 2500 ms left gives
                            // (2500+999)/1000 = 3. A deadline that has passed gives 0 or less, and
                            // no new timer starts.
                            startUpdateTime(holder, ((deadline - SystemClock.elapsedRealtime() + 999) / 1000).toString())

                        } else {
                            holder.setGone(R.id.cl_paying, false)
                        }

                        //取消变更地址点击
                        holder.getView<TextView>(R.id.tv_cancel_modify).setOnClickListener {
                            mListener?.onCancel()
                        }
                        //支付订单点击
                        holder.getView<TextView>(R.id.tv_pay_order).setOnClickListener {
                            // recordBean can't be null here, since its status matched 11.
                            mListener?.onPay(recordBean!!)
                        }

                    }
                    // Status 12, failure: shows the failure time, hides the payment panel, and
                    // shows refund info.
                    12 -> {
                        val tvModifyStatus = holder.getView<TextView>(R.id.tv_modify_status)
                        tvModifyStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_modify_failed, 0 ,0 ,0)
                        tvModifyStatus.text = mContext.getString(R.string.delivery_failed)
                        holder.setText(R.id.tv_modify_time, mContext.getString(R.string.delivery_modify_failure_time))

                        //刷新退款信息
                        //refundState 退款状态
                        //	10:退款中,其他:退款成功
                        //退款状态
                        if ("10" == recordBean!!.refundState) {
                            //退款状态：退款中
                            holder.setText(R.id.tv_refund_status_value, mContext.getString(R.string.order_status_refunding))
                        } else {
                            //退款状态：退款成功
                            holder.setText(R.id.tv_refund_status_value, mContext.getString(R.string.refund_detail_suc))
                        }
                        //退款状态和值
                        holder.setGone(R.id.tv_refund_status, !recordBean?.refundState.isNullOrEmpty())
                        // The refund lines show only when refundState is non-empty. Their text is
                        // "refunding" for "10" and "refund succeeded" for any other value.
                        holder.setGone(R.id.tv_refund_status_value, !recordBean?.refundState.isNullOrEmpty())

                        holder.setGone(R.id.tv_modify_time, true)
                        holder.setGone(R.id.tv_modify_time_value, true)
                        holder.setGone(R.id.cl_paying, false)
                    }


                }

                //外送/自取地址
                holder.setText(R.id.tv_new_address_value, recordBean?.receiverAddress)
                //外送/自取收件人
                holder.setText(R.id.tv_new_shipping_name, recordBean?.receiverName)
                //称呼
                holder.setText(R.id.tv_new_shipping_gender, mContext.getString(R.string.mr2))
                if ("F" == recordBean?.receiverGender) {
                    holder.setText(R.id.tv_new_shipping_gender, mContext.getString(R.string.ms2))
                }
                holder.setText(R.id.tv_new_phone_number, recordBean?.receiverPhone)
                //原外送地址
                holder.setText(R.id.tv_old_address_value, recordBean?.oldReceiverAddress)
                //原外送收件人
                holder.setText(R.id.tv_old_shipping_name, recordBean?.oldReceiverName)
                //称呼
                holder.setText(R.id.tv_old_shipping_gender, mContext.getString(R.string.mr2))
                if ("F" == recordBean?.oldReceiverGender) {
                    holder.setText(R.id.tv_old_shipping_gender, mContext.getString(R.string.ms2))
                }
                holder.setText(R.id.tv_old_phone_number, recordBean?.oldReceiverPhone)
                // A null addDeliveryTime counts as 0, which hides the extra-time block.
                if ((recordBean?.addDeliveryTime ?: 0) > 0) {
                    //涨时
                    //当涨时为0时隐藏
                    holder.setGone(R.id.cl_delivery_time, true)
                    holder.setText(R.id.tv_increased_time_value, recordBean?.addDeliveryTime.toString() + mContext.getString(R.string.min))
                } else {
                    holder.setGone(R.id.cl_delivery_time, false)
                }

                //给到客人的费用变化
                if ((recordBean?.payPrice?.amount?.let { obj2Double(it) } ?: 0.0) > 0) {
                    // Shown only when payPrice is above zero. The new fee is payPrice plus the old
                    // delivery price, so 1.50 and 2.00 give 3.50; the amount due is payPrice
                    // alone.
                    holder.setGone(R.id.cl_delivery_fee, true)
                    //新的外送费
                    holder.setText(R.id.tv_new_shipping_fee_value, FuncUtils.formatDollarAmount(
                            NumCalculateUtils.add(obj2Double(recordBean?.payPrice?.amount), obj2Double(recordBean?.oldDeliveryPrice?.amount)).toString()))
                    //原外送费
                    holder.setText(R.id.tv_old_shipping_fee_value, FuncUtils.formatDollarAmount( recordBean?.oldDeliveryPrice?.amount))
                    //支付方式
                    holder.setText(R.id.tv_payment_value, if ("10" == recordBean?.paymentMethod)
                        mContext.getString(R.string.cash_on_delivery) else mContext.getString(R.string.pay_online))
                    //需支付的金额
                    holder.setText(R.id.tv_total_amount_value, FuncUtils.formatDollarAmount(recordBean?.payPrice?.amount ))
                } else {
                    holder.setGone(R.id.cl_delivery_fee, false)
                }


                //提交时间
                holder.setText(R.id.tv_submit_time_value, DateFormatUtils.getSdfTime(recordBean?.createTime ?: "", DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")))

                //涨时/时间段内完成
                holder.setText(R.id.tv_modify_time_value, DateFormatUtils.getSdfTime(recordBean?.updateToEndTime ?: "", DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")))
            }
        }
    }


    /**
     * Fills the shared address layout and sets the label colour and which views are visible by row
     * type.
     */
    private fun fillAddress(holder: BaseViewHolder, bean: AddressBean?) {
        // The full address is `address`, followed by ",consigneeAddress" when that is non-empty:
        // "A" and "B" give "A,B".
        val detailAddress = bean?.address
        //头和尾两个部分的详细地址
        holder.setText(R.id.tv_detail_address,
                if (bean?.consigneeAddress.isNullOrEmpty()) detailAddress else detailAddress + "," + bean?.consigneeAddress)

        holder.setText(R.id.tv_shipping_name, bean?.consigneeName)
        //称呼
        holder.setText(R.id.tv_shipping_gender, mContext.getString(R.string.mr2))
        // Only "F" picks the female title; null or any other value keeps the male one.
        if ("F" == bean?.gender) {
            holder.setText(R.id.tv_shipping_gender, mContext.getString(R.string.ms2))
        }

        holder.setText(R.id.tv_phone_number, bean?.mobile)

        //默认位置标签
        val tvDefaultSign = holder.getView<TextView>(R.id.tv_default_sign)

        //设置默认位置的背景色
        var colorID = R.color.color_FC2040
        // Current rows hide the checkbox, edit icon and dim overlay; changeable rows show checkbox
        // and edit icon; out-of-range rows show checkbox and overlay but no edit icon.
        when(holder.itemViewType) {
            AddressTypeEnum.CURRENT.type -> {   //当前地址
                colorID = R.color.color_FC2040
                holder.setGone(R.id.check_address, false)
                holder.setGone(R.id.iv_modify_address, false)
                holder.setGone(R.id.view_alpha, false)
                holder.setVisible(R.id.view_line, false)
            }
            AddressTypeEnum.CAN_BE_CHANGE.type -> { //可变更的地址
                colorID = R.color.color_FF3789FF
                holder.setGone(R.id.check_address, true)
                holder.setGone(R.id.iv_modify_address, true)
                holder.setGone(R.id.view_alpha, false)
                // The divider shows only when the adapter holds more than one row.
                holder.setVisible(R.id.view_line, data.size > 1)
            }

            AddressTypeEnum.BEYOND.type -> {    //超出配送范围
                colorID = R.color.color_FF9ED24B
                holder.setGone(R.id.check_address, true)
                holder.setGone(R.id.iv_modify_address, false)
                holder.setGone(R.id.view_alpha, true)
                holder.setVisible(R.id.view_line, data.size > 1)
            }
        }

        // Builds a fresh rounded background, 2dp corners, in the type's colour on each bind.
        val mBackground = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 2f).toFloat())
                .setSolidColor(mContext.resources.getColor(colorID))
                .build()
        tvDefaultSign.background = mBackground


        //设置默认位置内容
        bean?.tag?.takeIf { it.isNotEmpty() }?.let {
            // Only the first tag decides the label; an empty tag list sets no label.
            when (it[0]) {
                "HOME" -> tvDefaultSign.text = mContext.getString(R.string.home_tag)
                "OFFICE" -> tvDefaultSign.text = mContext.getString(R.string.office_tag)
                "SCHOOL" -> tvDefaultSign.text = mContext.getString(R.string.school_tag)
                else -> tvDefaultSign.text = mContext.getString(R.string.defaul)
            }
        }
        // The label hides when tag is null or empty; a non-empty tag list always shows a label,
        // falling back to the default text.
        tvDefaultSign.visibility = if (bean?.tag.isNullOrEmpty()) View.GONE else View.VISIBLE

    }


    /**
     * 开始计时功能，更新时间
     */
    private fun startUpdateTime(helper: BaseViewHolder, remainingPayTime: String) {
        // The value is in seconds despite the name; it is multiplied by 1000 when the timer is
        // built.
        val allTimeMil = remainingPayTime.toLong()
        // For zero or less this returns before the cancel below, so a timer that is already
        // running keeps going.
        if (allTimeMil <= 0) {
            return
        }

        val tvMin = helper.getView<TextView>(R.id.tv_pay_time_min)
        val tvSecond = helper.getView<TextView>(R.id.tv_pay_time_second)
        //开始倒计时时间
        countDownTimer?.cancel()
        // Ticks every second over allTimeMil seconds; the old timer is cancelled first so its
        // ticks stop writing into recycled views.
        countDownTimer = object : CountDownTimer(allTimeMil * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // For 125000 ms: seconds = 125 % 60 = 5 and minutes = 2, shown as "02" and "05".
                // Minutes wrap at 60, and hours are not shown.
                val second = millisUntilFinished / 1000 % 60
                val minute = millisUntilFinished / 1000 / 60 % 60

                if (minute < 10) {
                    tvMin.text = "0$minute"
                } else {
                    tvMin.text =  "$minute"
                }

                if (second < 10) {
                    tvSecond.text =  "0$second"
                } else {
                    tvSecond.text =  "$second"
                }
            }

            // Running out of time reports onCancel, the same event as the cancel button.
            override fun onFinish() {
                mListener?.onCancel()
            }

        }.start()

    }


    /**
     * The new state is the opposite of the map entry. RecyclerView throws if notifyItemChanged is
     * called while it computes layout, so in that case the work is posted to run after the pass.
     */
    private fun clickCheckBox(bean: AddressBean?, helper: BaseViewHolder) {
        if (null != rvAddress && rvAddress!!.isComputingLayout)
            rvAddress?.post {
                forCheckBoxListener(bean, helper, map[bean?.addressNo] != true)
            }
        else
            forCheckBoxListener(bean, helper, map[bean?.addressNo] != true)
    }



    /**
     * Checking sets this row's entry, clears the row checked before, redraws that row and records
     * this row as mLastCheckPos. Unchecking hides the increase views at once and redraws
     * mLastCheckPos but leaves the index unchanged. Example: row 2 checked, then tap row 3: row 2
     * goes false and redraws, mLastCheckPos becomes 3, and onSelected(true) fires. Tap row 3
     * again: it goes false, redraws, and onSelected(false) fires.
     */
    private fun forCheckBoxListener(bean: AddressBean?, helper: BaseViewHolder, checked: Boolean) {
        map[bean?.addressNo] = checked
        //取消上一个item的checkbox状态
        if (checked) {
            if (mLastCheckPos != -1) {
                // The layout position is used directly as an index into data.
                val checkBean = data[mLastCheckPos]
                if (checkBean.addressBean != null && mLastCheckPos != helper.layoutPosition) {
                    map[checkBean.addressBean!!.addressNo] = false
                    notifyItemChanged(mLastCheckPos)
                }
            }
            // Recorded after the old row is cleared, so the comparison above still sees the
            // previous position.
            mLastCheckPos = helper.layoutPosition
        } else {
            //把可变更的地址item中的涨价和涨时item显示置为默认状态
            helper.setGone(R.id.tv_increase_fee, false)
            helper.setGone(R.id.tv_increase_fee_value, false)
            helper.setGone(R.id.tv_increase_time, false)
            helper.setGone(R.id.tv_increase_time_value, false)

            notifyItemChanged(mLastCheckPos)
        }
        if (mLastCheckPos == helper.layoutPosition) {
            // The listener hears only about the row at mLastCheckPos, with its state as it now
            // stands in map.
            mListener?.onSelected(map[bean?.addressNo]==true, bean)
        }

    }


    /**
     * New rows add false entries to the map but old entries for addresses no longer listed are
     * kept; mLastCheckPos is reset to -1.
     */
    fun setNewAdapterData(arrayList: ArrayList<ModifyAddressAdapterBean>) {
        // Replaces the rows; the stale pick index is cleared next so it cannot point into the new
        // list.
        setNewData(arrayList)
        mLastCheckPos = -1
        for (i in data) {
            if (i.type == AddressTypeEnum.CAN_BE_CHANGE.type) {
                map[i.addressBean?.addressNo] = false
            }
        }
    }

    @JvmName("lastCheckIndexOf")
    fun getLastCheckIndex(): Int {
        return mLastCheckPos
    }


    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface IBusinessListener {
        fun onSelected(check: Boolean, bean: AddressBean?) {}

        //点击修改地址
        fun onEditAddress(bean: AddressBean?) {}

        //取消变更地址
        fun onCancel() {}

        //点击立即支付
        fun onPay(recordBean: ModifyAddressRecordBean) {}
    }


    //销毁资源
    fun release() {
        // Stops the shared countdown, so onFinish can no longer fire onCancel after this call.
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
