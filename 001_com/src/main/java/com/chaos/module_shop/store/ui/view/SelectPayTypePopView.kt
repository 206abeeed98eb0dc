/*
 * Shows a bottom sheet that lists payment ways with a checkbox on each row, so the user can pick
 * one and confirm it. onCreate prepares the caller's list, binds it to PaymentAdapter and wires
 * the close and confirm buttons. The adapter reports each check through onItemCheck, which records
 * the bean and position here. Through isEnable it also reports whether a row is selected, and that
 * restyles the confirm button. Confirming passes the recorded pair to the caller's
 * OnClickListener, and dismissing disables confirm and clears every bean's isSelect.
 */
package com.chaos.module_shop.store.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.PaymentWayBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator

class SelectPayTypePopView(
    context: Context,
    val list: MutableList<PaymentWayBean>,
    val onClickListener: OnClickListener
) :
    BottomPopupView(context) {

    var lastPosition: Int? = -1
    var currentSelect: PaymentWayBean? = null

    var confirm: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_pay_type
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        confirm = findViewById(R.id.tv_confirm)

        val close = findViewById<ImageView>(R.id.iv_close)

        recyclerView.layoutManager = LinearLayoutManager(context)
        val paymentAdapter = PaymentAdapter(R.layout.item_cash_out_payment, object : OnClickListener {
            override fun onItemCheck(position: Int, isCheck: Boolean, bean: PaymentWayBean) {
                currentSelect = bean
                lastPosition = position
            }

            override fun isEnable(enable: Boolean) {
                changeConfirmStatus(enable)
            }
        })

        // Icons are assigned by index, not by bean content: index 0 gets the bank icon, index 1
        // the third-party icon, and any later entry keeps whatever icon it already had.
        list.forEachIndexed { index, paymentWayBean ->
            if (index == 0) {
                paymentWayBean.icon = R.drawable.ic_bank
            }
            if (index == 1) {
                paymentWayBean.icon = R.drawable.ic_third_pay
            }
        }
        // Only a list of exactly three loses its last entry, and because list is the caller's own
        // MutableList the caller sees the removal too.
        if (list.size == 3) {
            list.removeAt(2)
        }
        paymentAdapter.bindToRecyclerView(recyclerView)
        paymentAdapter.setNewData(list)

        close?.clicks()?.subscribe {
            dismiss()
        }

        // The caller is notified only once a row has been checked, so currentSelect is set; either
        // way the popup then dismisses, which also disables the button.
        confirm?.clicks()?.subscribe {
            currentSelect?.let { bean ->
                lastPosition?.let { position ->
                    onClickListener.onConfirmClick(bean, position)
                }
            }
            dismiss()
        }
    }

    fun changeConfirmStatus(enable: Boolean) {
        if (enable) {
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(context, 20f))
                .setSolidColor(AppUtils.parseColor("#FF8F1A"))
                .build()
            confirm?.background = drawable
            confirm?.isEnabled = true
        } else {
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(context, 20f))
                .setSolidColor(AppUtils.parseColor("#D6DBE8"))
                .build()
            confirm?.background = drawable
            confirm?.isEnabled = false
        }
    }

    fun checkConfirmStatus(cb_third_pay: CheckBox, cb_bank: CheckBox) {
        if (cb_third_pay.isSelected || cb_bank.isSelected) {
            changeConfirmStatus(true)
        } else {
            changeConfirmStatus(false)
        }
    }

    /**
     * Clearing isSelect on the shared beans means a later show of this popup rebinds every row
     * unchecked, with confirm starting disabled.
     */
    override fun dismiss() {
        super.dismiss()
        changeConfirmStatus(false)
        list.forEach {
            it.isSelect = false
        }
    }

    /**
     * Keeps at most one bean selected: oldPosition remembers the checked row so that checking
     * another row clears it, and isEnable tells the popup whether a selection remains.
     */
    class PaymentAdapter(
        layoutResId: Int = R.layout.item_cash_out_payment,
        val onClickListener: OnClickListener? = null,
    ) :
        BaseQuickAdapter<PaymentWayBean, BaseViewHolder>(layoutResId) {

        var oldPosition: Int = -1

        @SuppressLint("CheckResult")
        override fun convert(helper: BaseViewHolder?, item: PaymentWayBean) {

            val layoutItem = helper?.getView<View>(R.id.layout_item)

            val ivThirdPay = helper?.getView<ImageView>(R.id.iv_third_pay)

            item.icon?.let {
                GlideAdvancedHelper.getInstance(mContext, ivThirdPay)
                    .setLocalResId(it)
                    .setCircle(true)
                    .loadImage()
            }

            val tvThirdPay = helper?.getView<TextView>(R.id.tv_third_pay)
            tvThirdPay?.text = item.paymentWay

            val cbThirdPay = helper?.getView<CheckBox>(R.id.cb_third_pay)

            layoutItem?.clicks()?.subscribe {
                cbThirdPay?.isChecked = !item.isSelect
            }
            cbThirdPay?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    item.isSelect = true
                } else {
                    item.isSelect = false
                }
                if (isChecked) {
                    onClickListener?.isEnable(true)
                    // Deselecting the previous row calls notifyItemChanged, which RecyclerView
                    // rejects while it is computing layout (convert runs during binding), so in
                    // that case the update is posted to run after the layout pass, for the row
                    // checked before this one.
                    if (recyclerView?.isComputingLayout!!) {
                        // Copied because oldPosition is overwritten below before the posted block
                        // runs; the block also skips the case where the previous row is this same
                        // row.
                        val previousPosition = oldPosition
                        recyclerView?.post {
                            if (previousPosition != -1 && previousPosition != helper?.absoluteAdapterPosition) {
                                data[previousPosition].isSelect = false
                                notifyItemChanged(previousPosition)
                            }

                        }
                    } else {
                        // Example: with row 0 checked, checking row 1 sets data[0].isSelect false
                        // and rebinds row 0; that rebind unchecks its box, the listener runs with
                        // false, finds one selected bean (row 1) and keeps confirm enabled.
                        if (oldPosition != -1) {
                            data[oldPosition].isSelect = false
                            notifyItemChanged(oldPosition)
                        }
                    }
                    //更新数据状态
                    oldPosition = helper!!.absoluteAdapterPosition
                    onClickListener?.onItemCheck(
                        helper.absoluteAdapterPosition,
                        isChecked,
                        data[helper.absoluteAdapterPosition]
                    )

                } else {
                    // Counts the selected beans after this one was cleared: exactly one means
                    // another row is still checked, as when this uncheck came from clearing the
                    // old row; otherwise confirm is disabled and no row counts as checked.
                    val selected = mData?.filter {
                        it.isSelect
                    }
                    if (selected != null && selected.size == 1) {
                        onClickListener?.isEnable(true)
                    } else {
                        onClickListener?.isEnable(false)
                        oldPosition = -1
                    }
                }
            }
            // This is set after the listener is attached, so binding fires the listener whenever
            // the box's state differs from the bean's, even during a layout pass; that is why the
            // check path guards with isComputingLayout.
            cbThirdPay?.isChecked = item.isSelect
        }

    }

    /**
     * Every method has an empty default, so implementers override only the callbacks they need.
     */
    interface OnClickListener {
        fun onConfirmClick(bean: PaymentWayBean, position: Int) {}
        fun onCurrentSelect(bean: PaymentWayBean) {}
        fun isEnable(enable: Boolean){}
        fun onItemCheck(position: Int, isCheck: Boolean, bean: PaymentWayBean) {}
    }
}
