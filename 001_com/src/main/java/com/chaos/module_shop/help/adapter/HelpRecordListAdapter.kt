/*
 * Binds help records into list rows: the product image, a grid of recent helper avatars, and a
 * description, action button and countdown label that depend on the task status. Status "1" (in
 * progress) renders the user message as HTML and starts a per-second CountDownTimer, while "2"
 * (success) and "3" (failure) show fixed texts with the bargained count highlighted. Timers are
 * kept per countdown TextView so a recycled row cancels its old timer before binding again, and
 * end times are kept per record instance so rebinding continues the same countdown.
 * cancelAllTimers stops and forgets every timer still held.
 */
package com.chaos.module_shop.help.adapter

import android.os.Build
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.htmlTag.HtmlTagHandler
import com.chaos.module_shop.common.view.htmlTag.SpanTag
import com.chaos.module_shop.help.model.BargainDetail
import com.chaos.module_shop.help.model.HelpRecordBean
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.IdentityHashMap

/**
 * layoutId is handed to the base adapter as the row layout; btnOnClickListener gets toHelp from
 * in-progress rows and toOrder from successful rows.
 */
@NBSInstrumented
class HelpRecordListAdapter(
    var layoutId: Int,
    var btnOnClickListener: BtnOnClickListener,
) : BaseQuickAdapter<HelpRecordBean, BaseViewHolder>(layoutId) {
    /**
     * Both callbacks receive the bound record, which can be null because convert takes a nullable
     * item.
     */
    interface BtnOnClickListener {
        fun toHelp(recordBean: HelpRecordBean?)
        fun toOrder(recordBean: HelpRecordBean?)
    }

    /**
     * Keyed by the recycled TextView, so each view holds at most one live timer here; a new bind
     * replaces and cancels the old entry.
     */
    private val timeMap: HashMap<TextView, CountDownTimer> = HashMap()
    /**
     * Identity keys mean a different bean instance with equal data counts as a new record and gets
     * a fresh end time.
     */
    private val endTimeMap = IdentityHashMap<HelpRecordBean, Long>()

    override fun convert(helper: BaseViewHolder, item: HelpRecordBean?) {
        val url = item?.images
        val mImageView = helper.getView<ImageView>(R.id.iv_logo)
        GlideAdvancedHelper.getInstance(mContext, mImageView)
            .setCorner(4)
            .setPlaceholder(R.mipmap.shop_defualt)
            .setError(R.mipmap.shop_defualt)
            .setUrl(url)
            .loadImage()
        val lineTop = helper.getView<View>(R.id.line_top)
        // The first row hides its top divider so the list doesn't start with a line.
        if (helper.adapterPosition == 0) {
            lineTop.visibility = View.GONE
        } else {
            lineTop.visibility = View.VISIBLE
        }
        val allHelpCount = if (item?.bargainDetailsCount != null) {
            item.bargainDetailsCount?.allBargainedCount?.toInt()
        } else {
            0
        }
        val isHelpCount = if (item?.bargainDetailsCount != null) {
            item.bargainDetailsCount?.notBargainedCount?.toInt()
        } else {
            0
        }
        //砍价详情
        val headRecyclerView = helper.getView<RecyclerView>(R.id.recyclerView_head_list)
        // A new avatar adapter is made on every bind, laid out in a six-column grid.
        val headListAdapter = HeadListAdapter()
        headRecyclerView.adapter = headListAdapter
        headRecyclerView.layoutManager = GridLayoutManager(mContext, 6)
        // Forward taps on the avatar grid to the item itself
        headRecyclerView.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                helper.itemView.performClick()
            }
            // Returning false leaves the touch unconsumed, so the grid still gets normal touch
            // handling.
            false
        }
        val headData: MutableList<BargainDetail> = ArrayList()
        if (item?.bargainDetailList != null) {
            // At most five avatars are shown, the newest at the list end: with 8 details,
            // subList(3, 8) keeps indices 3 to 7; with 6, subList(1, 6) keeps five; under 6, all
            // are shown.
            val start = item.bargainDetailList?.size!!
            if (start < 6) {
                headData.addAll(item.bargainDetailList as Collection<BargainDetail>)
            } else {
                headData.addAll(
                    item.bargainDetailList?.subList(
                        (start - 5),
                        start
                    ) as Collection<BargainDetail>
                )
            }
        }
        headListAdapter.setNewData(headData)
        val tvCountdown = helper.getView<TextView>(R.id.tv_countdown)
        val tvBtn = helper.getView<TextView>(R.id.tv_btn)
        // The view may come from a recycled row whose timer is still running, so it is stopped
        // before anything else writes to this label.
        if (timeMap[tvCountdown] != null) {
            timeMap[tvCountdown]!!.cancel()
        }
        val mQRedSpan = ForegroundColorSpan(AppUtils.parseColor("#FE2337"))
        when (item?.taskStatus) {
            "1" -> {//进行中
                //重写 htmlTag
                val handler = HtmlTagHandler()
                // The custom handler renders span tags in the message through SpanTag.
                handler.registerTag("span", SpanTag(mContext))
                // The user message is wrapped in an html element so the custom tag handler sees
                // one root; a null or empty message gives empty text.
                val html = if (item?.userMsg.isNullOrEmpty()) "" else "<html>" + item?.userMsg + "</html>"
                if (html != null && html.length != 0) {
                    // API 24 and up need the flags overload; older versions only have the legacy
                    // three-argument form.
                    if (Build.VERSION.SDK_INT >= 24) {
                        helper.getView<TextView>(R.id.tv_des).setText(
                            Html.fromHtml(
                                html,
                                Html.FROM_HTML_MODE_COMPACT,
                                null,
                                handler
                            )
                        )
                    } else {
                        helper.getView<TextView>(R.id.tv_des).setText(
                            Html.fromHtml(
                                html,
                                null,
                                handler
                            )
                        )
                    }
                } else {
                    helper.getView<TextView>(R.id.tv_des).text = ""
                }
                tvBtn.isEnabled = true
                tvBtn.text = mContext.getString(R.string.continue_help)
                // The button opens the help flow for this record.
                tvBtn.setOnClickListener { v: View? ->
                    if (btnOnClickListener != null) btnOnClickListener.toHelp(item)
                }
                // With no expiry value no timer starts, and the countdown view is cleared.
                if (item?.expiredTimeMillis != null && item.expiredTimeMillis!!.isNotEmpty())  {
                    //倒计时
                    // The end time is kept per item so a rebind continues the countdown.
                    val endTime = endTimeMap.getOrPut(item) {
                        // expiredTimeMillis is read as the remaining duration in ms, measured from
                        // the first bind on the monotonic clock; a non-numeric value makes toLong
                        // throw NumberFormatException. Example: "3600000" first bound at elapsed
                        // 10,000 gives end 3,610,000, and a rebind at 70,000 starts a timer of
                        // 3,540,000 ms.
                        SystemClock.elapsedRealtime() + item.expiredTimeMillis!!.toLong()
                    }
                    val countDownTimer: CountDownTimer =  object :
                        CountDownTimer(endTime - SystemClock.elapsedRealtime(), 1000) {
                        override fun onTick(restMis: Long) {
                            if (mContext == null) {
                                cancel()
                                return
                            }
                            // restMis 3,725,000 gives 3725 s, shown as 01:02:05; hours are not
                            // capped, so 100 or more prints three digits.
                            tvCountdown.text =
                                mContext.getString(
                                    R.string.end_after,
                                    String.format(
                                        "%02d:%02d:%02d",
                                        restMis / 1000 / 60 / 60,
                                        restMis / 1000 / 60 % 60,
                                        restMis / 1000 % 60
                                    )
                                )
                        }

                        override fun onFinish() {
                            if (mContext == null) {
                                cancel()
                                return
                            }
                            // On expiry the label switches to the ended text.
                            tvCountdown.text = mContext.getString(R.string.end_help)
                        }
                    }
                    countDownTimer.start()
                    // Stored so the next bind of this view, or cancelAllTimers, can stop it.
                    timeMap[tvCountdown] = countDownTimer
                    tvCountdown.setTextColor(AppUtils.parseColor("#FF2323"))
                } else {
                    tvCountdown.text = ""
                }
            }
            "2" -> {//成功
                // The count is text: it is formatted into the title and then searched for in that
                // title. A null count gives no highlight.
                val allCutPriceCount = if (item != null && item.bargainDetailsCount != null)
                    item.bargainDetailsCount?.isBargainedCount
                else
                    null
                val title: String
                title = if (item != null && item.isVerifyNewMember == 1) {
                    mContext.getString(R.string.help_record_title_new, allCutPriceCount)
                } else {
                    mContext.getString(R.string.help_record_title_normal, allCutPriceCount)
                }

                val mSpannable = SpannableStringBuilder(title)
                // Only the first place the count text appears is coloured. Example: count "12"
                // found at index 5 is coloured over 5 to 7.
                val startIndex = allCutPriceCount?.let { title.indexOf(it) } ?: -1
                val mQRedSpan1 = ForegroundColorSpan(AppUtils.parseColor("#FE2337"))
                if (startIndex != -1 && allCutPriceCount != null) {
                    mSpannable.setSpan(
                        CharacterStyle.wrap(mQRedSpan1), startIndex, startIndex + allCutPriceCount!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                helper.getView<TextView>(R.id.tv_des).text = mSpannable
                tvBtn.isEnabled = true
                tvBtn.text = mContext.getString(R.string.check_order)
                // A finished record shows a grey status text instead of a countdown.
                tvCountdown.text = mContext.getString(R.string.help_successfully)
                tvCountdown.setTextColor(AppUtils.parseColor("#BEBEBE"))
                // The button opens the order for this record.
                tvBtn.setOnClickListener { v: View? -> if (btnOnClickListener != null) btnOnClickListener.toOrder(item) }
            }
            "3" -> {//失败
                // The title and highlight are built the same way as for a successful record.
                val allCutPriceCount = if (item != null && item.bargainDetailsCount != null)
                item.bargainDetailsCount?.isBargainedCount
                else
                    null
                val processed: String = if (item != null && item.isVerifyNewMember == 1) {
                    mContext.getString(R.string.help_record_title_new, allCutPriceCount)
                } else {
                    mContext.getString(R.string.help_record_title_normal, allCutPriceCount)
                }
                val mSpannable = SpannableStringBuilder(processed)
                val startIndex = if (allCutPriceCount != null) processed.indexOf(allCutPriceCount) else -1
                val mQRedSpan1 = ForegroundColorSpan(AppUtils.parseColor("#FE2337"))
                if (startIndex != -1 && allCutPriceCount != null) {
                    mSpannable.setSpan(
                        CharacterStyle.wrap(mQRedSpan1), startIndex, startIndex + allCutPriceCount!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                helper.getView<TextView>(R.id.tv_des).text = mSpannable
                // The button is disabled and shows the ended text, since a failed record has no
                // action.
                tvBtn.isEnabled = false
                tvBtn.text = mContext.getString(R.string.end_help)
                tvCountdown.text = mContext.getString(R.string.help_unsuccessful)
                tvCountdown.setTextColor(AppUtils.parseColor("#BEBEBE"))
            }
        }
    }

    /**
     * Run this when the rows go away; otherwise held timers keep ticking and writing to their
     * views.
     */
    fun cancelAllTimers() {
        val it: Iterator<MutableMap.MutableEntry<TextView, CountDownTimer>> = timeMap.iterator()
        while (it.hasNext()) {
            // Each cancel is wrapped on its own, so one exception doesn't stop the remaining
            // timers.
            try {
                val (_, value) =  it.next()
                value!!.cancel()
            } catch (e: Exception) {
            }
        }
        // Only the timers are dropped; endTimeMap keeps its entries, so rebinding the same
        // instances resumes from the stored end times.
        timeMap.clear()
    }
}
