/*
 * Binds each HelpIngResponse row of the help list: a divider hidden on the first row, a rounded
 * logo, the user message parsed as HTML, a button that hands the item to BtnOnClickListener, a
 * six-column grid of participant heads and a live countdown. Countdown timers are tracked per
 * countdown TextView in timeMap, so when a recycled row is bound again its old timer is cancelled
 * before a new one starts. endTimeMap pins each item's end time on first bind, so later binds
 * resume rather than restart. cancelAllTimers stops every tracked timer but leaves endTimeMap as
 * it is.
 */
package com.chaos.module_shop.help.adapter

import android.os.Build
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.htmlTag.HtmlTagHandler
import com.chaos.module_shop.common.view.htmlTag.SpanTag
import com.chaos.module_shop.help.model.BargainDetail
import com.chaos.module_shop.help.model.HelpIngResponse

import java.util.IdentityHashMap
import java.util.concurrent.TimeUnit

class HelpIngListAdapter(var layoutId: Int,var btnOnClickListener: BtnOnClickListener) :
    BaseQuickAdapter<HelpIngResponse, BaseViewHolder>(layoutId) {
    /**
     * Keyed by the countdown view rather than the item, because recycled holders reuse the same
     * TextView; this keeps at most one running timer per view.
     */
    private val timeMap = HashMap<TextView, CountDownTimer?>()
    /**
     * Compares keys by reference, not by equals, so only the same response object finds its stored
     * end time; a newly loaded but equal object starts a fresh countdown.
     */
    private val endTimeMap = IdentityHashMap<HelpIngResponse, Long>()
    override fun convert(helper: BaseViewHolder, item: HelpIngResponse?) {
        val view_top = helper.getView<View>(R.id.line_top)
        // The first row has nothing above it, so its top divider is removed; every other row shows
        // it.
        if (helper.adapterPosition == 0) {
            view_top.visibility = View.GONE
        } else {
            view_top.visibility = View.VISIBLE
        }
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.iv_logo))
            .setCorner(4)
            .setError(R.mipmap.shop_defualt)
            .setUrl(item?.images)
            .loadImage()
        val view_name = helper.getView<TextView>(R.id.tv_goods_name)
        // A new handler is built on each bind, and registering SpanTag lets span tags inside
        // userMsg be styled by that class instead of being ignored.
        val handler = HtmlTagHandler()
        handler.registerTag("span", SpanTag(mContext))
        if (item?.userMsg==null||item?.userMsg!!.isEmpty()){
            view_name.text = ""
        }else{
            val htmlStr = "<html>" + item?.userMsg + "</html>"
            // API 24 and above takes the flags overload, where compact mode plus the two separator
            // flags put single line breaks after list items and paragraphs; older devices use the
            // legacy overload with no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val flag =
                    Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                view_name.text = Html.fromHtml(htmlStr, flag, null, handler)
            } else {
                view_name.text = Html.fromHtml(htmlStr, null, handler)
            }
        }

        val view_btn = helper.getView<TextView>(R.id.tv_btn)
        view_btn.setOnClickListener {_: View ->
            run {
                if (btnOnClickListener != null&&item!=null) {
                    btnOnClickListener.toHelp(item)
                }
            }
        }
        val bargainDetailsCount = item?.bargainDetailsCount//砍价成功人数
        if (bargainDetailsCount != null) {
            val allBargainedCount: Int? = bargainDetailsCount.allBargainedCount?.toInt()
        }
        val bargainDetailsCount1 = item?.bargainDetailsCount//砍价中人数
        if (bargainDetailsCount1 != null) {
            val notBargainedCount: Int? =
                bargainDetailsCount1.notBargainedCount?.toInt()
        }
        val heads = helper.getView<RecyclerView>(R.id.recyclerView_head_list)
        val headListAdapter = HeadListAdapter()
        heads.adapter = headListAdapter
        // Six columns, so the heads shown below fit on one row.
        heads.layoutManager = GridLayoutManager(mContext, 6)

        var mList: MutableList<BargainDetail> = arrayListOf<BargainDetail>()
        if (item != null) {
            val bargainDetailList = item?.bargainDetailList
            if (bargainDetailList != null) {
                val size=bargainDetailList.size
                // Up to five entries are copied as they are; from six on, only the last five are
                // kept, e.g. a size of 8 gives subList(3, 8), the items at indices 3 to 7.
                if (size < 6) {
                    mList.addAll(bargainDetailList)
                } else {
                    mList.addAll(
                        bargainDetailList
                            .subList(size - 5, size)
                    )
                }
            }
        }
        headListAdapter.setNewData(mList as List<BargainDetail>)
        val view_countdown = helper.getView<TextView>(R.id.tv_countdown)
        val timers = timeMap[view_countdown] //取消该视图上已有的倒计时
        if (timers != null) {
            timers!!.cancel()
        }
        // A missing or empty value leaves no new timer, so any previous countdown text on the view
        // is cleared.
        if (item?.expiredTimeMillis==null||item?.expiredTimeMillis!!.isEmpty()){
            view_countdown.text = ""
            return
        }
        // The value is read as the remaining milliseconds, not an end timestamp; a non-numeric
        // string makes toLong throw here. The end time is kept per item so a rebind continues the
        // countdown.
        val endTime = endTimeMap.getOrPut(item!!) {
            SystemClock.elapsedRealtime() + item!!.expiredTimeMillis!!.toLong()
        }
        val timer = object :
            CountDownTimer(endTime - SystemClock.elapsedRealtime(), 1000) {
            override fun onTick(l: Long) {
                // Hours are not wrapped at 24, e.g. l = 3725000 gives 01:02:05, and 90000000 gives
                // 25:00:00.
                val hms = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(l),
                    TimeUnit.MILLISECONDS.toMinutes(l) % TimeUnit.HOURS.toMinutes(
                        1
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(l) % TimeUnit.MINUTES.toSeconds(1)
                )
                if (mContext==null){
                    this.cancel()
                    return
                }
                val binding_str: String = mContext?.resources!!
                    .getString(R.string.end_after, hms)
                view_countdown.text = binding_str
            }

            override fun onFinish() {
                if (mContext==null){
                    this.cancel()
                    return
                }
                view_countdown.text =mContext?.getString(R.string.end_help)
            }
        }.start()
        // Stored so the next bind of this view, or cancelAllTimers, can stop this timer.
        timeMap[view_countdown] =timer
    }

    /**
     * Any exception from one cancel is swallowed so the remaining timers are still stopped; the
     * map is emptied only after the loop.
     */
    fun cancelAllTimers() {
        for ((_, value) in timeMap) {
            try {
                if (value != null) value.cancel()
            } catch (e: Exception) {
            }
        }
        timeMap.clear()
    }

    /**
     * The button calls toHelp only when the bound item is non-null.
     */
    public interface BtnOnClickListener {
        fun toHelp(helpIndBean: HelpIngResponse)
    }
}
