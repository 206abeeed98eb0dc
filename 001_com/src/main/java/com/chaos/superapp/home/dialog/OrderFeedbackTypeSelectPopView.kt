/*
 * Shows a bottom popup listing six order feedback types as a single-choice list and returns the
 * chosen one through ITypeSelect. onCreate builds the list, pre-checks the entry whose description
 * equals the passed type, and keeps the current choice in mSelecttedType. Row taps update that
 * choice, and the confirm button dismisses and hands it to the callback, while tapping the title
 * only dismisses. The nested enum repeats the same codes and texts for use outside the popup.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.BaseApplication
import com.chaos.superapp.R
import com.chaos.superapp.home.model.OrderFeedbackTypeBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

class OrderFeedbackTypeSelectPopView(var mContext: Context, var type: OrderFeedbackTypeBean?, var callBack: ITypeSelect) : BottomPopupView(mContext) {
    interface ITypeSelect {
        /**
         * Called on each confirm tap, after the popup has been told to dismiss.
         */
        fun reason(reason: OrderFeedbackTypeBean?)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.order_feedback_popview
    }

    override fun onCreate() {
        super.onCreate()
        val name = findViewById<TextView>(R.id.name)
        val submit = findViewById<TextView>(R.id.submit)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        val feedbackType = arrayListOf(
            OrderFeedbackTypeBean("F0006", mContext.getString(R.string.order_feedback_type_food_overflow)),
            OrderFeedbackTypeBean("F0001", mContext.getString(R.string.order_feedback_type_package)),
            OrderFeedbackTypeBean("F0002", mContext.getString(R.string.order_feedback_type_food_less)),
            OrderFeedbackTypeBean("F0003", mContext.getString(R.string.order_feedback_type_food_error)),
            OrderFeedbackTypeBean("F0004", mContext.getString(R.string.order_feedback_type_food_unsafe)),
            OrderFeedbackTypeBean("F0005", mContext.getString(R.string.order_feedback_type_food_other)),
        )
        // Matching is by display text, not by code, so a passed type whose typeDes differs from
        // these localized strings leaves nothing pre-checked and confirm disabled.
        feedbackType.forEach {
            if (it.typeDes == type?.typeDes) {
                mSelecttedType = it
                it.checked = true
            }
        }
        name.text = mContext.getString(R.string.order_feedback_des_type)
        submit.text = mContext.getString(R.string.confirm)
        // Dismiss runs before the callback, so the callback sees the popup already closing.
        submit.clicks().subscribe {
            dismiss()
            callBack.reason(mSelecttedType)
        }
        name.clicks().subscribe {
            dismiss()
        }
        recyclerView.layoutManager = LinearLayoutManager(context)

        //初始是否有选中
        submit.isEnabled = feedbackType.filter { it.checked }.let {
            it.isNotEmpty()
        }
        val adapter = ReasonAdapter(R.layout.item_cancel_reason)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(feedbackType)
        // Any row tap enables confirm, since a row is then always chosen.
        adapter.setOnItemClickListener { _, _, position ->
            submit.isEnabled = true
            // Clearing every other row keeps exactly one checked; e.g. tapping position 2 after
            // position 0 leaves only index 2 true.
            feedbackType.forEachIndexed { index, cancelReasonBean -> cancelReasonBean.checked = index == position }
            mSelecttedType = feedbackType[position]
            // A full refresh is needed because the previously checked row must also be redrawn
            // unchecked.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Current choice, set by the pre-check in onCreate and on each row tap, and read by the
     * confirm handler.
     */
    private var mSelecttedType: OrderFeedbackTypeBean? = null

    inner class ReasonAdapter(layoutResId: Int) : BaseQuickAdapter<OrderFeedbackTypeBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: OrderFeedbackTypeBean) {
            val checkView = helper.getView<CheckedTextView>(R.id.checkedView)
            // Checked state comes only from the bean, so row views follow the list's flags after
            // every refresh.
            checkView.isChecked = item.checked
            checkView.text = item.typeDes
        }
    }
    /**
     * Texts are read from the application context once, when the enum class is first initialized,
     * so they keep the locale active at that moment.
     */
    enum class OrderFeedbackTypeEnum(var code:String,var msg:String){
        Type_Package("F0001",BaseApplication.application.getString(R.string.order_feedback_type_package)),
        Type_FoodLess("F0002",BaseApplication.application.getString(R.string.order_feedback_type_food_less)),
        Type_FoodError("F0003",BaseApplication.application.getString(R.string.order_feedback_type_food_error)),
        Type_Food3("F0004",BaseApplication.application.getString(R.string.order_feedback_type_food_unsafe)),
        Type_Other("F0005",BaseApplication.application.getString(R.string.order_feedback_type_food_other)),
        Type_SPILL("F0006",BaseApplication.application.getString(R.string.order_feedback_type_food_overflow)),
    }
}
