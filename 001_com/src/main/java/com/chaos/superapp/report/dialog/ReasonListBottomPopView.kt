/*
 * Shows a bottom sheet that lists feedback reasons, lets the user pick exactly one, and passes the
 * picked item to a callback on submit. `show` builds the popup with a bottom slide-in, a 550dp
 * maximum height, dismissal on outside touch and no dragging. `onCreate` takes any item already
 * checked as the starting selection. Each tap then rewrites the `checked` flag of every bean in
 * place, so the caller's beans carry the final choice.
 */
package com.chaos.superapp.report.dialog

import android.content.Context
import android.widget.CheckedTextView

import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.DensityUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.chaos.superapp.report.model.FeedbackSelectReasonBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ReasonListBottomPopView(var mContext: Context,var list: ArrayList<FeedbackSelectReasonBean>,var listener: (bean: FeedbackSelectReasonBean) -> Unit) : BottomPopupView(mContext) {

    /**
     * Null until an item is checked; while null, submit only dismisses.
     */
    private var mCurrentSelectBean: FeedbackSelectReasonBean? = null

    companion object {
        fun show(context: Context?,data:ArrayList<FeedbackSelectReasonBean>, listener: (bean: FeedbackSelectReasonBean) -> Unit) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .maxHeight(DensityUtil.dip2px(context, 550f))
                .enableDrag(false)
                .asCustom(if (context != null) ReasonListBottomPopView(context, data, listener) else null)
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.feedback_reason_by_pop

    override fun onCreate() {
        super.onCreate()
        val tvSubmit = getTextView(R.id.tv_submit)
        val recyclerView = getRecycleView(R.id.recyclerView)
        val ivClose = getImageView(R.id.iv_close)

        // If several items start checked, the last one becomes the selection; any checked item
        // enables submit.
        list.forEach {
            if(it.checked){
                tvSubmit.isEnabled = true
                mCurrentSelectBean = it
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = ReasonAdapter(R.layout.item_cancel_reason)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(list)
        adapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    tvSubmit.isEnabled = true
                    // Tapping position 2 of four items leaves the flags false, false, true, false,
                    // so only one item is ever checked after a tap.
                    list.forEachIndexed { index, reasonBean ->
                        reasonBean.checked = position == index
                    }
                    mCurrentSelectBean = list[position]
                    // Rebinds every row so the previously checked row is redrawn unchecked.
                    adapter.notifyDataSetChanged()
                }

        tvSubmit.setOnClickListener {
            // The callback fires only when a selection exists, but the sheet closes in both cases.
            mCurrentSelectBean?.apply { listener(this) }
            dismiss()
        }

        ivClose.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Inner so that `convert` can pass the outer `mContext` to `getMsg`.
     */
    inner class ReasonAdapter(layoutResId: Int) : BaseQuickAdapter<FeedbackSelectReasonBean,BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: FeedbackSelectReasonBean) {
            val checkbox:CheckedTextView = helper.getView(R.id.checkedView)
            checkbox.apply {
                isChecked = item.checked
                text = item.getMsg(mContext)
            }
        }
    }
}
