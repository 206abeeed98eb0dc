/*
 * Shows a bottom popup that lists payment companies, lets the user check one and confirm it. The
 * popup builds a ListItemAdapter and hands it an inner listener. The adapter reports each checked
 * row through onItemCheck and switches the confirm button through isEnable, which calls
 * changeConfirmStatus. The popup keeps the last reported row in currentSelect and lastPosition.
 * The confirm click passes that pair to the caller's onConfirmClick and then dismisses. Selection
 * lives on each item's isSelect flag, and the adapter's oldPosition tracks which row was checked
 * last.
 */
package com.chaos.module_shop.store.ui.view

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.DensityUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.PaymentCompanyRespDTO
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator

class SelectBankPopView(
    context: Context,
    val list: MutableList<PaymentCompanyRespDTO>,
    val onClickListener: OnClickListener
) : BottomPopupView(context) {
    var confirm: TextView? = null
    var currentSelect:PaymentCompanyRespDTO? =null
    /**
     * Starts at -1 but is never null, so the confirm handler's inner let runs whenever
     * currentSelect has been set; only onItemCheck changes either field.
     */
    var lastPosition: Int?=-1
    override fun onCreate() {
        super.onCreate()
        val closeView = findViewById<ImageView>(R.id.iv_close)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        confirm = findViewById(R.id.tv_confirm)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        //列表
        val adapter = ListItemAdapter(R.layout.item_select_bank,
            object : OnClickListener {
                override fun onItemCheck(position: Int, isCheck: Boolean, bean: PaymentCompanyRespDTO) {
                    // Only check events arrive here, so unchecking a row leaves currentSelect and
                    // lastPosition as they were.
                    currentSelect =bean
                    lastPosition = position
                }

                override fun isEnable(enable: Boolean) {
                    changeConfirmStatus(enable)
                }
            }
        )
        adapter.bindToRecyclerView(recyclerView)

        adapter.setNewData(list)
        closeView?.clicks()?.subscribe {
            dismiss()
        }
        // The popup is dismissed whether or not a row was ever checked; onConfirmClick fires only
        // once a row has been reported.
        confirm?.clicks()?.subscribe {
            currentSelect?.let { bean ->
                lastPosition?.let { position ->
                    onClickListener?.onConfirmClick(bean, position)
                }
            }
            dismiss()
        }

    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_bank
    }


    class ListItemAdapter(
        layoutResId: Int = R.layout.item_select_bank,
        val onClickListener: OnClickListener
    ) :
        BaseQuickAdapter<PaymentCompanyRespDTO, BaseViewHolder>(layoutResId) {
        /**
         * Adapter position of the row checked last, or -1 when none is tracked; a new check uses
         * it to clear the earlier row.
         */
        var oldPosition = -1
        override fun convert(helper: BaseViewHolder, item: PaymentCompanyRespDTO) {
            helper.getView<TextView>(R.id.tv_bank_name_name).text = item.companyName
            val absoluteAdapterPosition = helper.absoluteAdapterPosition
            val checkBox = helper.getView<CheckBox>(R.id.cb_select)
            val itemLayout = helper.getView<View>(R.id.layout_item)

            // A row click sets the checkbox to the opposite of the item's flag, which fires the
            // checked-change listener below.
            itemLayout?.clicks()?.subscribe {
                checkBox?.isChecked = !item.isSelect
            }

            // This listener is attached before the box is set from item.isSelect at the end of
            // convert. So binding a recycled view whose box state differs runs this listener for
            // the newly bound item.
            checkBox?.setOnCheckedChangeListener { _, b ->
                if (b) {
                    item.isSelect = true
                } else {
                    item.isSelect = false
                }
                if (b) {
                    onClickListener?.isEnable(true)
                    //选中一个其他取消
                    if (recyclerView.isComputingLayout) {
                        val previous = oldPosition
                        recyclerView.post {
                            if (previous != -1 && previous != absoluteAdapterPosition) {
                                data[previous].isSelect = false
                                notifyItemChanged(previous)
                            }
                        }
                    } else {
                        if (oldPosition != -1) {
                            data[oldPosition].isSelect = false
                            notifyItemChanged(oldPosition)
                        }
                    }
                    oldPosition = absoluteAdapterPosition
                    onClickListener?.onItemCheck(
                        absoluteAdapterPosition,
                        b,
                        data[absoluteAdapterPosition]
                    )
                } else { //手动取消
                    //取消后仍剩唯一一个选中的
                    val size = mData?.filter { item1 ->
                        item1.isSelect
                    }
                    // If exactly one row is still flagged after this uncheck, confirm stays
                    // enabled. Otherwise confirm is disabled and oldPosition resets, so the next
                    // check has no earlier row to clear.
                    if (size?.size == 1) {
                        onClickListener?.isEnable(true)
                    } else {
                        onClickListener?.isEnable(false)
                        oldPosition = -1
                    }
                }
            }
            checkBox?.isChecked = item.isSelect


        }


    }

    interface OnClickListener {
        //确认
        fun onConfirmClick(bean: PaymentCompanyRespDTO, position: Int) {

        }

        //选中
        fun onItemCheck(position: Int, isCheck: Boolean, bean: PaymentCompanyRespDTO) {

        }

        //状态
        fun isEnable(enable: Boolean) {

        }
    }
    /**
     * Enabled gives an orange button and disabled a grey one, both with a 20dp corner radius
     * converted to pixels; isEnabled follows the same flag.
     */
    fun changeConfirmStatus(enable: Boolean) {
        if (enable) {
            //设置背景
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(context, 20f).toFloat())
                .setSolidColor(AppUtils.parseColor("#FF8F1A")).build()
            confirm?.background = drawable
            confirm?.isEnabled = true
        } else {
            //设置背景
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(context, 20f).toFloat())
                .setSolidColor(AppUtils.parseColor("#D6DBE8")).build()
            confirm?.background = drawable
            confirm?.isEnabled = false

        }

    }

    /**
     * Reads the boxes' isSelected state, not isChecked, and enables confirm when either one is
     * set.
     */
    fun checkConfirmStatus(cb_third_pay: CheckBox, cb_bank: CheckBox) {
        if (cb_third_pay.isSelected || cb_bank.isSelected) {
            changeConfirmStatus(true)
        } else {
            changeConfirmStatus(false)
        }
    }
}
