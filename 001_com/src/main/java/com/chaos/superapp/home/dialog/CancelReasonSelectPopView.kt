/*
 * A bottom sheet lists order cancel reasons, keeps one of them selected and sends that reason,
 * together with a carts flag, to IReasonSelect when Submit is tapped. The same `reasons` list
 * backs the adapter. Tapping a row rewrites the `checked` flags in that list and redraws it, so
 * the flags are the only record of which row is ticked. Submit stays disabled until a reason is
 * selected, either one that arrived already checked or one the user tapped. The close button
 * dismisses without calling back.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.CancelReason
import com.chaos.superapp.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

/**
 * 订单取消理由选择弹框
 */
class CancelReasonSelectPopView(mContext: Context, var reasons: List<CancelReason>?, var callBack: IReasonSelect) :
    BottomPopupView(mContext) {
    /**
     * Starts as the first reason that arrives already checked, then follows the tapped row.
     */
    private var mSelecttedReason: CancelReason? = null
    /**
     * This flag is sent to the callback with the reason. It starts true, flips on each tap of
     * check_carts, and the view's checked state is then set to match it.
     */
    private var mCheckCarts: Boolean = true
    override fun getImplLayoutId(): Int {
        return R.layout.cancel_reason_popview
    }

    override fun onCreate() {
        super.onCreate()
        // The `!!` asserts make onCreate throw if the layout lacks these views.
        val submit = findViewById<TextView>(R.id.submit)!!
        val explainTV = findViewById<TextView>(R.id.tv_explain_content)
        val closeIV = findViewById<ImageView>(R.id.iv_close)!!
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val checkedCarts = findViewById<CheckedTextView>(R.id.check_carts)!!
        submit.clicks().subscribe {
            dismiss()
            // Runs after dismiss() and passes the selected row, or null if none is selected.
            callBack.reason(mSelecttedReason, mCheckCarts)
        }
        closeIV.clicks().subscribe {
            dismiss()
        }
        // The explanation text is two string resources joined by a line break.
        val explain =
            resources.getString(R.string.order_cancel_coupon_tips) + "\n" + resources.getString(R.string.order_cancel_reasons_title)
        explainTV.text = explain
        recyclerView.layoutManager = LinearLayoutManager(context)
        checkedCarts.clicks().subscribe {
            mCheckCarts = !mCheckCarts
            checkedCarts.isChecked = mCheckCarts
        }
        // Null entries are skipped, and only `checked == true` counts. If no entry matches, or
        // `reasons` is null, Submit starts disabled.
        mSelecttedReason = reasons?.firstOrNull { it != null && it.checked == true }
        submit.isEnabled = mSelecttedReason != null
        val adapter = ReasonAdapter(R.layout.item_cancel_reason)
        adapter.bindToRecyclerView(recyclerView)
        // The adapter gets this same list, so the flag changes made in the click listener show up
        // when the rows are redrawn.
        adapter.setNewData(reasons)
        adapter.setOnItemClickListener { _, _, position ->
            // change the selected objects
            submit.isEnabled = true
            // Every reason's flag is rewritten, so only the tapped index stays true. For example,
            // tapping position 2 of four rows leaves the flags false, false, true, false.
            reasons?.forEachIndexed { index, cancelReason ->
                cancelReason?.checked = index == position
            }
            mSelecttedReason = reasons?.get(position)
            // The full redraw is used because two rows can change: the one newly checked and the
            // one previously checked.
            adapter.notifyDataSetChanged()
        }
    }

    interface IReasonSelect {
        /**
         * Submit is enabled only once a reason is selected, so this receives that reason together
         * with the current carts flag.
         */
        fun reason(reason: CancelReason?, checked: Boolean)
    }

    inner class ReasonAdapter(layoutResId: Int) : BaseQuickAdapter<CancelReason, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: CancelReason) {
            var checkedText = helper.getView<CheckedTextView>(R.id.checkedView);
            checkedText.isChecked = item.checked == true
            // The current language is compared against the localized language-name strings to pick
            // the matching name field. Any language that does not match falls back to the English
            // name.
            when (GlobalVarUtils.getLang()) {
                checkedText.context.getString(R.string.language_en) -> {
                    checkedText.text = item.nameEn;
                }
                checkedText.context.getString(R.string.language_khmer) -> {
                    checkedText.text = item.nameKm;
                }
                checkedText.context.getString(R.string.language_zh) -> {
                    checkedText.text = item.nameZh;
                }
                else -> {
                    checkedText.text = item.nameEn;
                }
            }
        }
    }
}
