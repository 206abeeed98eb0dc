/*
 * Shows a bottom popup for picking a delivery slot, with a left list of days (or
 * immediate-delivery entries) and a right list of time slots for the chosen day. The left
 * selection lives in po. A day tap either swaps the right list's data or shows the
 * immediate-delivery panel with its fee and service text. Tapping a slot row or its checkbox runs
 * changeStatus, which sets isSelect flags on the DeliveryTimeList items inside mDeliveryTimeList.
 * selectTime then reports the first flagged slot of day po to mListener and dismisses. Immediate
 * delivery is confirmed separately through confirmImmediateDelivery, gated by the agreement
 * checkbox.
 */
package com.chaos.module_shop.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.formatPrice
import com.chaos.module_shop.common.utils.obj2Double
import com.chaos.module_shop.home.model.DeliveryTimeDTOList
import com.chaos.module_shop.home.model.DeliveryTimeList
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator

/**
 * currenSelectTimePo must be a valid index into mDeliveryTimeList, because onCreate indexes it
 * directly whenever the list is not empty. appointmentType only decides whether the agreement
 * checkbox starts checked when the initial day is an immediate-delivery entry.
 */
@SuppressLint("ViewConstructor")
class OrderSelectTimePopView constructor(
    var mContext: Context,
    val deliveryTime: String? = null,
    val soonDelivery: String? = null,
    val mDeliveryTimeList: ArrayList<DeliveryTimeDTOList>,
    currenSelectTimePo: Int,
    rightSelectTimePo: Int,
    val appointmentType: Int,
    val mListener: OnPopViewListener
) : BottomPopupView(mContext) {

    /**
     * The left adapter binds one row per DeliveryTimeDTOList. The right adapter binds the slots of
     * the day at po.
     */
    var leftAdapter: LefterAdapter<DeliveryTimeDTOList> = LefterAdapter()
    var rightAdapter: RightAadapter<DeliveryTimeList> = RightAadapter()
    /**
     * The initial day, read only during onCreate setup; later day changes are tracked in po.
     */
    var currenSelectTimePo: Int = currenSelectTimePo //选择的第几天
    /**
     * The slot index within the current day. It flags the initial slot in onCreate, is rewritten
     * by updateList and is passed to mListener.confirm.
     */
    var rightSelectTimePo: Int = rightSelectTimePo //选择的第几个时间
    /**
     * Nothing here reassigns it, so the right list scrolls to position 0 on create.
     */
    var type2: Int = 0
    /**
     * The left position currently selected. The day click listener, the left convert highlight,
     * selectTime and updateList all index mDeliveryTimeList with it.
     */
    var po: Int = currenSelectTimePo
    /**
     * Kept as a field so changeConfirmStatus can restyle it after onCreate; before onCreate it is
     * null and that method changes nothing.
     */
    var confirm: TextView? = null
    /**
     * The right-list position last picked in the current day, with -1 meaning none. It is reset on
     * every day change, so the first tap in a new day never unflags an index from another day's
     * list.
     */
    var mLastIndex = -1  //记录上一次的index

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_order_time
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // An empty list skips all wiring and leaves the bare layout. It also keeps the
        // mDeliveryTimeList[currenSelectTimePo] lookups below from running on an empty list.
        if (mDeliveryTimeList != null && mDeliveryTimeList.isEmpty()) return
        val leftRecyclerView = findViewById<RecyclerView>(R.id.left_recyclerView)
        val rightRecyclerView = findViewById<RecyclerView>(R.id.right_recyclerView)

        val tvAdditionalShippingFee = findViewById<TextView>(R.id.tv_additional_shipping_fee)
        val layoutServiceDes = findViewById<LinearLayout>(R.id.layout_service_des)
        val tvServiceDes = findViewById<TextView>(R.id.tv_service_des)
        val layoutImmediateDelivery = findViewById<ScrollView>(R.id.layout_immediate_delivery)
        val cbAgreement = findViewById<CheckBox>(R.id.cb_agreement)
        val tvConfirmImmediateDelivery = findViewById<TextView>(R.id.tv_confirm_immediate_delivery)
        // A local captured by both the checkbox listener and the immediate-delivery confirm click,
        // so it always mirrors the checkbox.
        var isAgreement = false
        val title = findViewById<TextView>(R.id.tv_title)
        confirm = findViewById<TextView>(R.id.tv_confirm)
        val close = findViewById<ImageView>(R.id.iv_close)
        leftRecyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)

        }
        rightRecyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        leftAdapter.apply {
            bindToRecyclerView(leftRecyclerView)
            setOnItemClickListener { adapter, _, position ->
                if (position == po) return@setOnItemClickListener
                mLastIndex = -1
                // Runs before po changes, so convert rebinds the previously selected row with the
                // unselected colors.
                notifyItemChanged(po)
                po = position
                val data = adapter.data[po] as DeliveryTimeDTOList
                // Clears the slots first, so an immediate-delivery day never shows leftover rows
                // from the previous day.
                rightAdapter.setNewData(null)
                // For example, a day with appointmentType 1 hides the slot list and shows the fee
                // label followed by the formatted freight. Any other type shows that day's
                // deliveryTimeList instead.
                if (data.appointmentType == 1) {//立即送货
                    rightRecyclerView.visibility = View.GONE
                    layoutImmediateDelivery.visibility = View.VISIBLE
                    tvAdditionalShippingFee.text = mContext.getString(R.string.additional_shipping_fee) + " " + data.immediateDeliveryResp?.freight?.formatPrice()
                    if (data.immediateDeliveryResp?.serviceDesc?.isNotEmpty() == true) {
                        tvServiceDes.text = data.immediateDeliveryResp?.serviceDesc
                        layoutServiceDes.visibility = View.VISIBLE
                    } else {
                        layoutServiceDes.visibility = View.GONE
                    }
                } else {
                    layoutImmediateDelivery.visibility = View.GONE
                    rightRecyclerView.visibility = View.VISIBLE
                    rightAdapter.setNewData(mDeliveryTimeList[po].deliveryTimeList)
                }

                // Only the old row was notified, so the new row and the other visible rows are
                // repainted directly here.
                updateMenu1(position, adapter as LefterAdapter<DeliveryTimeDTOList>)

                // A day with full == false enables confirm and full == true disables it; a null
                // full leaves the button as it was.
                data.full?.let {
                    changeConfirmStatus(it.not())
                }
            }
        }

        rightAdapter.apply {
            bindToRecyclerView(rightRecyclerView)
            rightRecyclerView.scrollToPosition(type2)
        }

        // Closing dismisses without calling either listener method.
        close
            .clicks()
            .subscribe {
                dismiss()
            }
        confirm?.clicks()?.subscribe {

        }

        // convert highlights row po as rows bind. updateMenu1 here only repaints rows already
        // attached; the others are skipped by its null-safe run.
        leftAdapter.setNewData(mDeliveryTimeList)
        updateMenu1(currenSelectTimePo, leftAdapter)
        // Flags only the slot at rightSelectTimePo in the initial day; flags already on other
        // items stay as passed in. For example, currenSelectTimePo 1 with rightSelectTimePo 2
        // flags slot 2 of day 1. mLastIndex stays -1, so the first tap does not unflag this slot
        // in mData.
        mDeliveryTimeList[currenSelectTimePo].deliveryTimeList?.forEachIndexed { index, deliveryTimeList ->
            if (this.rightSelectTimePo == index) deliveryTimeList?.isSelect = true
        }

        cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            isAgreement = isChecked
        }
        // Mirrors the panel choice of the day click handler, but for the initial day. The checkbox
        // listener is registered first, so setting isChecked below also sets isAgreement.
        if (mDeliveryTimeList[currenSelectTimePo].appointmentType == 1) {
            rightRecyclerView.visibility = View.GONE
            layoutImmediateDelivery.visibility = View.VISIBLE
            tvAdditionalShippingFee.text = mContext.getString(R.string.additional_shipping_fee) + " " + mDeliveryTimeList[currenSelectTimePo].immediateDeliveryResp?.freight?.formatPrice()
            if (mDeliveryTimeList[currenSelectTimePo].immediateDeliveryResp?.serviceDesc?.isNotEmpty() == true) {
                tvServiceDes.text = mDeliveryTimeList[currenSelectTimePo].immediateDeliveryResp?.serviceDesc
                layoutServiceDes.visibility = View.VISIBLE
            } else {
                layoutServiceDes.visibility = View.GONE
            }
            cbAgreement.isChecked = appointmentType == 1
        } else {
            layoutImmediateDelivery.visibility = View.GONE
            rightRecyclerView.visibility = View.VISIBLE
            rightAdapter.setNewData(mDeliveryTimeList[currenSelectTimePo].deliveryTimeList)
        }

        // Reports the left position po rather than a slot, and only once the agreement box is
        // ticked; otherwise a toast asks the user to tick it.
        tvConfirmImmediateDelivery.setOnClickListener {
            if (isAgreement) {
                mListener.confirmImmediateDelivery(po)
                dismiss()
            } else {
                ToastUtil.showToast(mContext.getString(R.string.agree_tick_tips))
            }
        }
    }

    /**
     * 选中时间段
     */
    fun selectTime() {
        // Returns without dismissing when day po has slots but none flagged. When that day's slot
        // list is null, the filter yields null, so the listener is skipped but the popup still
        // dismisses.
        val data = mDeliveryTimeList[po]
        val selectedDeliveryTimeList = data.deliveryTimeList?.filter { it.isSelect == true }
        if (selectedDeliveryTimeList?.isEmpty() == true) return

        if (selectedDeliveryTimeList != null) {
            // rightSelectTimePo comes from updateList. Re-tapping the already selected row returns
            // before updateList, so it keeps its earlier value.
            mListener.confirm(
                selectedDeliveryTimeList[0],
                po,
                rightSelectTimePo,
                mDeliveryTimeList[po].deliveryTimeList
            )
        }
        dismiss()
    }


    inner class LefterAdapter<T>(layoutResId: Int = R.layout.item_select_first_list) :
        BaseQuickAdapter<DeliveryTimeDTOList, BaseViewHolder>(layoutResId) {

        /**
         * Highlight colors here must match those in updateMenu1, since the two paint the same rows
         * at different times.
         */
        override fun convert(helper: BaseViewHolder, item: DeliveryTimeDTOList) {

            // A row gets the highlight only when its position equals po. After the
            // day changes, updateMenu1 paints the visible rows directly.
            if (helper.absoluteAdapterPosition == po) {
                helper.setBackgroundRes(R.id.item_layout, R.color.white)
                helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_FF8812))
            } else {
                helper.setBackgroundRes(R.id.item_layout, R.color.color_F8F8FA)
                helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_323233))
            }
            // Immediate-delivery entries show their message. Other rows show the date reformatted
            // from dd/MM/yyyy to dd/MM, which drops the year.
            if (item.appointmentType == 1) {
                helper.setText(R.id.list_name, item.immediateDeliveryResp?.message)
            } else {
                if (!item.date.isNullOrEmpty()) {
                    val date = DateFormatUtils.StringToDate(
                        item.date,
                        "dd/MM/yyyy",
                        "dd/MM"
                    )
                    helper.setText(R.id.list_name, date)
                }
            }
            // The full badge follows item.full, with null treated as not full.
            helper.getView<View>(R.id.layout_full).visibility =
                if (item.full == true) View.VISIBLE else View.GONE
        }
    }

    inner class RightAadapter<T>(layoutResId: Int = R.layout.item_select_second_list) :
        BaseQuickAdapter<DeliveryTimeList, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: DeliveryTimeList) {
            val deliveryTime = helper.getView<TextView>(R.id.tv_delivery_time)
            val tvTag = helper.getView<TextView>(R.id.tv_free_tag)
            val full = helper.getView<TextView>(R.id.tv_is_full)
            val checkBox = helper.getView<CheckBox>(R.id.cb_selcct_time)
            val layoutItem = helper.getView<View>(R.id.layout_item)

            // The extra fee line appears only when additionalFreight is non-null and both cent and
            // amount convert to nonzero doubles. If cent is 0, the row counts as free and shows
            // the free tag instead.
            if (item.additionalFreight != null && item.additionalFreight?.cent.obj2Double() != 0.0 && item.additionalFreight?.amount.obj2Double() != 0.0) {
                deliveryTime.text =
                    "${item.date} ${item.timeStr} \n" + mContext.getString(R.string.shop_delivery_fee) + item.additionalFreight?.formatPrice()
                tvTag.visibility = View.GONE
            } else {
                deliveryTime.text = "${item.date} ${item.timeStr}"
                tvTag.visibility = View.VISIBLE
            }
            // The row and the checkbox behave the same. absoluteAdapterPosition is read at click
            // time rather than at bind time.
            layoutItem?.run {
                clicks().subscribe {
                    changeStatus(helper.absoluteAdapterPosition)
                    selectTime()
                }
            }
            checkBox?.run {
                clicks().subscribe {
                    changeStatus(helper.absoluteAdapterPosition)
                    selectTime()
                }
            }

            // Selected rows get the highlight text color. The full check below runs after it, so a
            // full row is grey even when flagged.
            checkBox?.isChecked = item.isSelect
            if (item.isSelect) {
                deliveryTime?.setTextColor(mContext.resources.getColor(R.color.color_FF8F1A))
            } else {
                deliveryTime?.setTextColor(mContext.resources.getColor(R.color.color_343B4D))
            }
            // Disabled views do not deliver clicks, so a full slot cannot reach changeStatus or
            // selectTime.
            if (item.full == true) {
                deliveryTime.setTextColor(mContext.resources.getColor(R.color.color_999999))
                full.visibility = View.VISIBLE
                checkBox?.visibility = View.GONE
                checkBox?.isEnabled = false
                layoutItem?.isEnabled = false
            } else {
                full.visibility = View.GONE
                checkBox?.visibility = View.VISIBLE
                checkBox?.isEnabled = true
                layoutItem?.isEnabled = true
            }
        }

        /**
         * 刷新操作
         */
        fun changeStatus(position: Int) {
            // Tap 2 with no prior pick: flag 2, mLastIndex becomes 2, then updateList runs. Tap 4
            // next: flag 4, unflag 2, mLastIndex becomes 4, then updateList runs again.
            val history = mData[position]
            if (mLastIndex == -1) {
                history.isSelect = true
                mLastIndex = position
                updateList(history, position)
            } else if (mLastIndex == position) { //点击当前行
                history.isSelect = true
                // Re-tapping the current row keeps its flag and skips both updateList and the
                // redraw.
                return
            } else {
                history.isSelect = true
                mData[mLastIndex].isSelect = false
                mLastIndex = position
                updateList(history, position)
            }

            // Redraws every row, so the checkbox and text color of the unflagged row refresh too.
            notifyDataSetChanged()
        }

        private fun updateList(deliveryTimeList: DeliveryTimeList, position: Int) {
            if (DateFormatUtils.isToday(
                    mDeliveryTimeList[po].date,
                    "dd/MM/yyyy"
                )
            ) {
                // For today the display string is just timeStr. Other days prefix the day and
                // month from the day at po.
                deliveryTimeList.deliveryTime = deliveryTimeList.timeStr.toString()
            } else {
                deliveryTimeList.deliveryTime =
                    DateFormatUtils.StringToDate(
                        mDeliveryTimeList[po].date,
                        "dd/MM/yyyy",
                        "dd/MM"
                    ) + " " + deliveryTimeList.timeStr
            }
            // The body string always carries the full dd/MM/yyyy date plus timeStr, whether or not
            // the day is today.
            deliveryTimeList.deliveryTimeBody =
                mDeliveryTimeList[po].date + " " + deliveryTimeList.timeStr
            // Clears every slot of every day, then re-flags the one at position in day po. After
            // this step at most one slot in the whole list is flagged.
            mDeliveryTimeList?.forEach {
                it.deliveryTimeList?.forEach {
                    it.isSelect = false
                }
            }
            mDeliveryTimeList[po].deliveryTimeList?.get(position)?.isSelect = true

            rightSelectTimePo = position
        }
    }

    /**
     * 修改左侧选中的文字颜色
     * @param position  更改的下标
     * @param adapter1  左侧adapter
     */
    private fun updateMenu1(position: Int, adapter1: LefterAdapter<DeliveryTimeDTOList>) {
        // getViewByPosition yields null for rows not currently bound, and those are skipped; such
        // rows take their colors from convert once they bind.
        for (i in 0 until mDeliveryTimeList.size) {
            if (i == position) {
                val view1 = adapter1.getViewByPosition(i, R.id.item_layout)
                view1?.run {
                    //设置选中属性
                    setBackgroundResource(R.color.white)
                    //修改左侧选中的文字颜色
                    findViewById<TextView>(R.id.list_name).setTextColor(view1.resources.getColor(R.color.color_FF8812))
                }
            } else {
                val view1 = adapter1.getViewByPosition(i, R.id.item_layout)
                view1?.run {
                    //设置未选中属性
                    setBackgroundResource(R.color.color_F8F8FA)
                    //恢复左侧未选中的文字颜色
                    findViewById<TextView>(R.id.list_name).setTextColor(view1.resources.getColor(R.color.color_323233))
                }
            }
        }
    }

    /**
     * confirm receives the first flagged slot, the day position, the slot position and that day's
     * whole slot list.
     */
    interface OnPopViewListener {
        fun confirm(
            selectedData: DeliveryTimeList,
            position: Int,
            rightSelectPo: Int,
            deliveryTimeList: ArrayList<DeliveryTimeList>?
        )

        fun confirmImmediateDelivery(leftPosition: Int)
    }

    fun changeConfirmStatus(enable: Boolean) {
        // Each call builds a fresh solid background and sets isEnabled to match, so a disabled
        // button ignores taps.
        if (enable) {
            val drawable =
                DrawableCreator.Builder().setSolidColor(Color.parseColor("#FF8F1A")).build()
            confirm?.background = drawable
            confirm?.isEnabled = true
        } else {
            val drawable =
                DrawableCreator.Builder().setSolidColor(Color.parseColor("#D6DBE8")).build()
            confirm?.background = drawable
            confirm?.isEnabled = false
        }

    }


}
