/*
 * Lists the post-sale tracking records passed in by the caller in a bottom sheet, one row per
 * record, with a state label on the left and its formatted time on the right. The list is bound
 * once in onCreate from the constructor's ArrayList, so later changes to that list are not shown
 * unless the adapter is refreshed. The title and the confirm button both just dismiss the sheet.
 * The button is hidden right after it is wired, so of the two only the title is visible.
 */
package com.chaos.superapp.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.chaos.superapp.order.model.PostSaleTracks
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class TrajectoryOfFeedbackBottomPopView(
    var mContext: Context,
    val postSaleTracks: ArrayList<PostSaleTracks>,
    var callBack: TrajectoryOfFeedbackRespone
) :
    BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.order_feedback_popview
    }

    override fun onCreate() {
        super.onCreate()
        val name = getTextView(R.id.name)
        val submit = getTextView(R.id.submit)
        val recyclerView = getRecycleView(R.id.recyclerView)
        name.text = mContext.getString(R.string.delivery_feedback_track_of_processing)
        submit.text = mContext.getString(R.string.confirm)

        submit.clicks()
            .subscribe {
                dismiss()
            }

        name.clicks()
            .subscribe {
                 dismiss()
            }

        recyclerView.layoutManager = LinearLayoutManager(context)

        // The confirm button is enabled but then set to GONE, so it keeps its click handler yet
        // takes no space and cannot be tapped.
        submit.isEnabled = true
        submit.visibility = View.GONE

        val adapter = TrajectoryOfFeedbackAdapter(R.layout.item_traject_of_feedback)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(postSaleTracks)
        adapter.setOnItemClickListener { adapter, view, position ->
        }
    }

    /**
     * Inner so that it can read the popup's mContext for string lookups.
     */
    inner class TrajectoryOfFeedbackAdapter(layoutResId: Int) :
        BaseQuickAdapter<PostSaleTracks, BaseViewHolder>(layoutResId) {


        /**
         * Picks the left label from the record's logType code. The six known codes map onto four
         * state strings: PSL001 and PSL002 share the submitted label, and PSL005 and PSL006 share
         * the completed one. Any other code sets no text.
         */
        override fun convert(helper: BaseViewHolder, item: PostSaleTracks) {

            val leftText = helper.getView<TextView>(R.id.trajectory_of_feedback_left_text_view)

            if (item.logType.equals("PSL001")){
                leftText.text = mContext.getString(R.string.delivery_feedback_track_of_state_submit)
            }
            else if (item.logType.equals("PSL002")){
                leftText.text = mContext.getString(R.string.delivery_feedback_track_of_state_submit)
            }
            else if (item.logType.equals("PSL003")){
                leftText.text = mContext.getString(R.string.delivery_feedback_track_of_state_process)
            }
            else if (item.logType.equals("PSL004")){
                leftText.text = mContext.getString(R.string.delivery_feedback_track_of_state_reject)
            }
            else if (item.logType.equals("PSL005")){
                leftText.text = mContext.getString(R.string.delivery_feedback_track_of_state_completion_of_processing)
            }
            else if (item.logType.equals("PSL006")){
                leftText.text = mContext.getString(R.string.delivery_feedback_track_of_state_completion_of_processing)
            }
            val rightText = helper.getView<TextView>(R.id.trajectory_of_feedback_right_text_view)
            // createTime is passed as its string form together with a day/month/year, 24-hour
            // pattern, and the text DateFormatUtils returns is shown on the right.
            rightText.text = DateFormatUtils.getSdfTimeKm(
                item.createTime.toString(), DateFormatUtils.getSimpleFormat(
                    "dd/MM/yyyy HH:mm:ss"
                )
            )
        }
    }

    interface TrajectoryOfFeedbackRespone {
        fun respone()

    }
}
