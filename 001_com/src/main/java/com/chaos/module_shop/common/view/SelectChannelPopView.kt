/*
 * Shows a bottom popup where the user picks at most one channel from `mList`. Selection is stored
 * twice: in each item's `isSelect` flag and in `mLastIndex`, which is -1 when nothing is selected.
 * `changeStatus` keeps the two in step and enables or disables the confirm button to match.
 * Confirm reports each selected item with its index to `OnPopViewListener` and dismisses the
 * popup.
 */
package com.chaos.module_shop.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.DensityUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.DicValues
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator

class SelectChannelPopView(
    context: Context,
    val title: String?,
    val mList: MutableList<DicValues>,
    val lastChannel: Int,
    val mListener: OnPopViewListener
) : BottomPopupView(context) {

    var mSelectChannelAdapter: SelectChannelAdapter? = null

    // 上一次选择的索引
    var mLastIndex = -1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_apply_channel
    }

    override fun onCreate() {
        super.onCreate()

        val titleTextView = getTextView(R.id.tv_title)
        val confirmTextView = getTextView(R.id.tv_confirm)
        val closeImageView = getImageView(R.id.iv_close)
        val recyclerView = getRecycleView(R.id.recycler_view)

        // Preselects `lastChannel` only when it falls inside the list. With 3 items, a
        // `lastChannel` of 2 passes (2 >= 2), but 3 or -1 leaves nothing selected. A preselection
        // marks the item but does not call `changeConfirmStatus`.
        if (lastChannel != -1 && mList!!.size - 1 >= lastChannel) {
            mList[lastChannel].isSelect = true
            mLastIndex = lastChannel
        }

        if (title.isNullOrEmpty().not()) {
            titleTextView.text = title
        }

        closeImageView!!.clicks().subscribe {
            dismiss()
        }

        recyclerView?.layoutManager = LinearLayoutManager(recyclerView.context)
        mSelectChannelAdapter = SelectChannelAdapter()
        mSelectChannelAdapter?.bindToRecyclerView(recyclerView)
        mSelectChannelAdapter?.setNewData(mList)

        // Scans every item rather than reading `mLastIndex`. `changeStatus` keeps at most one flag
        // set, so at most one `onConfirm` call is made; with nothing selected, the tap does
        // nothing.
        confirmTextView!!.clicks().subscribe {
            mSelectChannelAdapter?.data?.forEachIndexed { index, channelBean ->
                if (channelBean.isSelect) {
                    mListener?.onConfirm(channelBean, index)
                    dismiss()
                }
            }
        }
    }


    inner class SelectChannelAdapter constructor(
        layoutResId: Int = R.layout.item_select_channel
    ) :
        BaseQuickAdapter<DicValues, BaseViewHolder>(layoutResId) {
        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, item: DicValues) {
            helper.setText(R.id.tv_name, item.value)
            val checkBox = helper.getView<CheckBox>(R.id.cb_select)
            val layoutItem = helper.getView<View>(R.id.layout_item)

            // Both the row and its checkbox route to the same toggle. The position is read when
            // the click happens, so it stays correct after rows move.
            layoutItem.clicks().subscribe {
                changeStatus(helper.absoluteAdapterPosition)
            }

            checkBox.clicks().subscribe {
                changeStatus(helper.absoluteAdapterPosition)
            }

            // The checkbox only shows `isSelect`; the state change itself happens in
            // `changeStatus`.
            checkBox.isChecked = item.isSelect
        }


        // 修改选中状态
        fun changeStatus(position: Int) {
            val item = mData[position]
            if (mLastIndex == -1) {
                item.isSelect = true
                mLastIndex = position
                changeConfirmStatus(true)
            } else {
                if (mLastIndex == position) {
                    item.isSelect = false
                    mLastIndex = -1
                    changeConfirmStatus(false)
                } else {
                    item.isSelect = true
                    mData[mLastIndex].isSelect = false
                    mLastIndex = position
                    changeConfirmStatus(true)
                }
            }
            // Rebinds every row so each checkbox redraws from its item's `isSelect`, including the
            // row that was just deselected.
            notifyDataSetChanged()
        }
    }

    // 修改确认按钮状态
    fun changeConfirmStatus(isEnable: Boolean) {
        val tvConfirm = getTextView(R.id.tv_confirm)
        if (isEnable) {
            val bgDisableDrawable: Drawable = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(context, 20f))
                .setSolidColor(Color.parseColor("#FF8F1A"))
                .build()
            tvConfirm?.background = bgDisableDrawable
            tvConfirm?.isEnabled = true
        } else {
            val bgDisableDrawable: Drawable = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(context, 20f))
                .setSolidColor(Color.parseColor("#D6DBE8"))
                .build()
            tvConfirm?.background = bgDisableDrawable
            tvConfirm?.isEnabled = false
        }

    }

    /**
     * Receives the selected channel and its index in the list when confirm is tapped.
     */
    interface OnPopViewListener{
        fun onConfirm(channelBean: DicValues, position: Int)
    }
}
