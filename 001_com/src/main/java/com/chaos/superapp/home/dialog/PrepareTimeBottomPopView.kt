/*
 * Shows a bottom popup for picking a date and a time. The left list shows days and the right list
 * shows the time slots for the day being browsed. The day-to-times map comes from FuncUtils and is
 * sorted by date, so each position in the day list is an index into sorttedmap. type1 and type2
 * hold the committed day and time, while po holds the day being browsed. A tap on a time closes
 * the popup, finds the matching AvailableTime and reports it through ISelect.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.chaos.superapp.home.model.AvailableTime
import com.chaos.superapp.zcommon.util.FuncUtils
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import net.lucode.hackware.magicindicator.buildins.UIUtil

class PrepareTimeBottomPopView(
    var mContext: Context,
    var type1: Int,
    var type2: Int,
    var asapTime: String,
    var mList: List<AvailableTime>,
    var onSelectListener: ISelect,
    var isTakeaway: Boolean = true,
    ) : BottomPopupView(mContext) {

    // index of the day currently highlighted in the left list
    var po = 0

    /**
     * Keys are day strings that sorttedmap parses as "dd/MM/yyyy". Values are lists of time
     * strings that getTimeWithStr joins to the key with a space.
     */
    var map = FuncUtils.getAppointements(mContext, asapTime, mList)
    // day keys ("dd/MM/yyyy") in chronological order
    var sorttedmap = map.keys.sortedBy {
        // Sorting uses the parsed epoch millis, so a January day sorts after a December day of the
        // year before, which plain string order would not do.
        date -> SimpleDateFormat("dd/MM/yyyy").parse(date,
        ParsePosition(0)).time }
    override fun getImplLayoutId(): Int {
        return R.layout.linked_menu_appointment_popview
    }

    override fun onCreate() {
        super.onCreate()
        val rvDays = getRecycleView(R.id.recyclerView1)
        val rvDayItem = getRecycleView(R.id.recyclerView2)
        val title = getTextView(R.id.title)
        val close = getImageView(R.id.iv_close)
        // The browsed day starts at the committed day, so the popup opens with that day
        // highlighted.
        po = type1
        var adapter1 = ListAdapter<String>(R.layout.item_prepare_time)
        var adapter2 = ListItemAdapter<String>(R.layout.item_prepare_time)
        rvDays?.layoutManager = LinearLayoutManager(mContext)
        rvDays?.setHasFixedSize(true)
        rvDayItem?.layoutManager = LinearLayoutManager(mContext)
        rvDayItem?.setHasFixedSize(true)
        // A tap on the title closes the popup without selecting, the same as the close icon.
        title!!.clicks().subscribe {
            dismiss()
        }
        close!!.clicks().subscribe {
            dismiss()
        }
        adapter1.bindToRecyclerView(rvDays)
        adapter1.setNewData(getDatesWithWeek())
        rvDays.scrollToPosition(type1)
        // The old row is notified before po changes and the new row after, so both rows rebind
        // with the updated highlight.
        adapter1.setOnItemClickListener { adapter, view, position ->
            adapter1.notifyItemChanged(po)
            po = position
            adapter1.notifyItemChanged(po)
            adapter2.setNewData(getAppointmentsWithDate(position))
            // This also repaints the backgrounds of the rows already on screen, on top of the two
            // notified rows.
            updateMenu1(position, adapter as ListAdapter<String>)
        }
        adapter2.bindToRecyclerView(rvDayItem)
        // The time list opens with the committed day's slots, scrolled to the committed slot.
        adapter2.setNewData(getAppointmentsWithDate(type1))
        rvDayItem.scrollToPosition(type2)
        // type1 and type2 are updated before the callback, so a later rebind marks this slot as
        // selected. The reported name joins the day label and the slot label.
        adapter2.setOnItemClickListener { adapter, view, position ->
            dismiss()
            type1 = po
            type2 = position
            onSelectListener.OnSelect(getTimeWithStr(type1, type2), adapter1.getItem(type1)+ adapter2.getItem(position),type1, type2)
        }

    }

    /**
     * Builds "day time" from the indices and compares it with each entry's date formatted as
     * "dd/MM/yyyy HH:mm". The last match wins. If nothing matches, or the slot index is missing
     * and only "day " is built, an empty AvailableTime is returned.
     */
    private fun getTimeWithStr(month_index: Int, str_index: Int): AvailableTime {
        var selectedDate = AvailableTime()
        mList.forEach {
            var date = "${sorttedmap[month_index]} ${map[sorttedmap[month_index]]?.get(str_index) ?: ""}"
            if (date == DateFormatUtils.getSdfTime(it.date,DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))) {
                selectedDate = it
            }
        }
        return selectedDate
    }

    /**
     * The labels keep the order of sorttedmap, so an adapter position equals an index into
     * sorttedmap.
     */
    private fun getDatesWithWeek(): ArrayList<String> {
        val list = arrayListOf<String>()
        sorttedmap.forEach {
            list.add(getDateName(it))
        }
        return list
    }

    /**
     * Compares the key with today's date formatted the same way.
     */
    private fun bToday(date: String): Boolean {
        return date == TimeUtils.getNowString(SimpleDateFormat("dd/MM/yyyy"))
    }

    /**
     * complete is the day number with the abbreviated month in US English. English, Khmer and any
     * other language take the first three letters of the English weekday. Khmer drops the dot and
     * the space. Chinese uses the full Chinese weekday. Every label wraps complete in parentheses,
     * which setSpan needs.
     */
    private fun getDateName(date: String): String {
        var complete = DateFormatUtils.getSdfTime(SimpleDateFormat("dd/MM/yyyy").parse(date, ParsePosition(0)).time.toString(), DateFormatUtils.getSimpleFormat("dd MMM", Locale.US))
        if (date == TimeUtils.getNowString(SimpleDateFormat("dd/MM/yyyy"))) {
            return "${mContext.getString(R.string.message_time_today)} ($complete)"
        }
        val lang = GlobalVarUtils.lang
        if (lang == context.getString(R.string.language_en)) {
            val USWeek = TimeUtils.getUSWeek(date, SimpleDateFormat("dd/MM/yyyy"))
            return "${USWeek.take(3)}. ($complete)"
        } else if (lang == context.getString(R.string.language_khmer)) {
            val USWeek = TimeUtils.getUSWeek(date, SimpleDateFormat("dd/MM/yyyy"))
            return "${USWeek.take(3)}($complete)"
        } else if (lang == context.getString(R.string.language_zh)) {
            val cnWeek = TimeUtils.getChineseWeek(date, SimpleDateFormat("dd/MM/yyyy"))
            return "$cnWeek($complete)"
        } else {
            val USWeek = TimeUtils.getUSWeek(date, SimpleDateFormat("dd/MM/yyyy"))
            return "${USWeek.take(3)}. ($complete)"
        }
    }

    /**
     * Works on a copy, so the labels never change the stored map. Example: slots ["12:00","12:30"]
     * for today, with some entry of type "10", become the ASAP text followed by the
     * delivery_time_about format applied to "12:30".
     */
    private fun getAppointmentsWithDate(month_index: Int): ArrayList<String> {
        val week = arrayListOf<String>()
        week.addAll(map[sorttedmap[month_index]]!!)
        week.forEachIndexed { index, offer ->
            if (index == 0 && bToday(sorttedmap[month_index]) && mList.any { it.type == "10" }) {
                week[index] = if (isTakeaway) mContext.getString(R.string.asap_time) else mContext.getString(R.string.delivery_to_store_right_away)
            } else {
                week[index] = mContext.getString(R.string.delivery_time_about).format(week[index])
            }
        }
        return week
    }

    /**
     * The type parameter String hides kotlin.String, which is why the item type is spelled out in
     * full.
     */
    inner class ListAdapter<String>(layoutResId: Int) : BaseQuickAdapter<kotlin.String, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: kotlin.String) {
            // The row layout is shared with the time list, so the check mark is hidden for days.
            helper.setGone(R.id.tv_selected, false)
            // The red style marks the day being browsed.
            if (helper.adapterPosition == po) {
                helper.setBackgroundRes(R.id.item_layout, R.color.white)
                helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_FC2040))
                helper.setText(R.id.list_name, setSpan(item, R.color.color_FC2040))
            } else {
                helper.setBackgroundRes(R.id.item_layout, R.color.color_FFF3F4FA)
                helper.setText(R.id.list_name, setSpan(item, R.color.color_999999))
            }
        }
    }
    /**
     * A slot is highlighted only when it is the committed slot on the committed day. While another
     * day is browsed, no slot shows as selected.
     */
    inner class ListItemAdapter<String>(layoutResId: Int) : BaseQuickAdapter<kotlin.String, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: kotlin.String) {
            helper.setText(R.id.list_name,item)
            var tvName = helper.getView<TextView>(R.id.list_name)
            var tvSelected = helper.getView<TextView>(R.id.tv_selected)
            if (helper.adapterPosition == type2 && po == type1) {
                tvName.setTextColor(mContext.resources.getColor(R.color.color_FC2040))
                tvSelected.isSelected = true
            } else {
                tvName.setTextColor(mContext.resources.getColor(R.color.color_333333))
                tvSelected.isSelected = false
            }
        }
    }

    /**
     * Sets the backgrounds directly on the views already bound. The null-safe call skips positions
     * that return no view.
     */
    private fun updateMenu1(index: Int, adapter1: ListAdapter<String>) {
        for (i in 0 until adapter1.itemCount) {
            if (i == index) {
                adapter1.getViewByPosition(
                    i,
                    R.id.item_layout
                )?.setBackgroundResource(R.color.white)
            } else {
                adapter1.getViewByPosition(
                    i,
                    R.id.item_layout
                )?.setBackgroundResource(R.color.color_FFF3F4FA)
            }
        }
    }

    /**
     * Colours the parenthesised part of a label and sets it to 11dp. A label without "(" would
     * give a start of -1, which setSpan rejects.
     */
    private fun setSpan(date: String, id: Int): SpannableStringBuilder {
        val style = SpannableStringBuilder(date)
        val indexStart = date.indexOf("(")
        val indexEnd = date.indexOf(")") + 1
        val span = ForegroundColorSpan(mContext.resources.getColor(id))
        val span2 = AbsoluteSizeSpan(11, true)
        style.setSpan(span, indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(span2, indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return style
    }

    /**
     * Replaces the incoming height spec with an AT_MOST limit of 500dp, so the list can grow only
     * up to that height.
     */
    class MaxHeightLayoutManager(var context: Context?) :
        LinearLayoutManager(context) {

        override fun setMeasuredDimension(
            childrenBounds: Rect,
            wSpec: Int,
            hSpec: Int
        ) {
            var hSpec = hSpec
            hSpec = View.MeasureSpec.makeMeasureSpec(UIUtil.dip2px(context, 500.0), View.MeasureSpec.AT_MOST)
            super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
        }
    }

    /**
     * Receives the matched AvailableTime, the joined label and the indices, which can be passed
     * back later as type1 and type2.
     */
    interface ISelect {
        fun OnSelect(bean: AvailableTime, name: String, type1: Int, type2: Int)
    }
}
