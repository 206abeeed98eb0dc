/*
 * Renders international transfer records as list rows and supplies sticky headers through the
 * StickyRecyclerHeadersAdapter interface. For each RecordBean, convert loads the logo with a
 * placeholder on error, then fills in the title, the time, and a signed amount and status whose
 * colors come from getColorByStatus. getHeaderId and onBindHeaderViewHolder both build a date
 * string from createTime, so adjacent rows with equal ids share one header. That header shows
 * either the current-month string or the date string. The typeface given to setTypeFaceToAmount is
 * applied in convert, so it only affects rows bound after the call.
 */
package com.chaos.module_coolcash.international.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.DateUtils
import com.chaos.module_coolcash.international.model.RecordBean
import com.chaos.module_coolcash.international.ui.InternationTransferRecordFragment
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

import java.util.Calendar

class InternationTransferRecordAdapter(layoutResId: Int = R.layout.item_international_transfer_record, context: Context) :
    BaseQuickAdapter<RecordBean, BaseViewHolder>(layoutResId), StickyRecyclerHeadersAdapter<BaseViewHolder> {
    /**
     * Stays null until setTypeFaceToAmount is called, and convert assigns it to the amount view on
     * every bind.
     */
    private var amountTypeFace: Typeface? = null
    /**
     * Built from the constructor context and used only to inflate header views; rows use the
     * layoutResId passed to the base adapter.
     */
    private val inflater = LayoutInflater.from(context)

    fun setTypeFaceToAmount(typeFace: Typeface) {
        amountTypeFace = typeFace
    }

    override fun convert(helper: BaseViewHolder, item: RecordBean) {
        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.iv_logo))
            .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45_round).setUrl(item.logoPath).loadImage()
        var tvMount = helper.getView<TextView>(R.id.tv_transfer_amount)
        var tvContent = helper.getView<TextView>(R.id.tv_name)
        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        tvMount.typeface = amountTypeFace
        tvContent?.text = mContext.getString(R.string.international_transfer)  +"-"+item.fullName
        // Formatted as day/month/year hour:minute; when createTime is null the time text is not
        // set at all.
        item.createTime?.let { helper.setText(R.id.tv_time, DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))) }
        // Amount and status are colored by status when present; a null status shows the amount in
        // the default grey and an empty status text.
        item.status?.let {
            tvMount.setTextColor(getColorByStatus(it))
            tvMount.text = item.sign + item.totalPayoutAmount?.formatPrice()
            tvStatus.setTextColor(getColorByStatus(it))
            tvStatus.text = InternationTransferRecordFragment.getDesByStatus(it, mContext)
        } ?: run {
            // Only the text of tvStatus is cleared here, so it keeps whatever color it last had.
            tvMount.setTextColor(getColorByStatus(""))
            tvMount.text = item.sign + item.totalPayoutAmount?.formatPrice()
            tvStatus.text = ""
        }

    }

    /*
     * Groups records under a sticky header per month of their creation time.
     */
    override fun getHeaderId(position: Int): Long {
        // The base adapter's getItem returns null for an out-of-range position, which is why the
        // following calls are null-safe.
        var item = getItem(position)
        // createTime is divided by 1000 and passed as a string to getStrTime9; parsing the result
        // with "yyyy/MM" gives the same id for every record in that month, so two records on
        // different days of one month share a header.
        val strTime9 = DateUtils.getStrTime9("" + item?.createTime?.toLong()?.div(1000))
        return DateUtils.getTimeStamp(strTime9, "yyyy/MM")
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): BaseViewHolder {
        val itemView: View = inflater.inflate(R.layout.item_international_transfer_record_header, parent, false)
        return BaseViewHolder(itemView)
    }


    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, position: Int) {
        val itemView = holder?.itemView!!
        val headTv = itemView.findViewById<TextView>(R.id.head_tv)
        val item = getItem(position)
        val strTime10 = DateUtils.getStrTime10("" + item?.createTime?.toLong()?.div(1000))
        // Index 0 is read as the month and index 1 as the year, so this relies on getStrTime10
        // returning at least two "/"-separated numeric parts in that order; toInt throws
        // otherwise.
        val splitListDate = strTime10.split("/")
        val year = splitListDate[1]
        val month = splitListDate[0]
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, hence the +1; for example, March is 2 + 1 = 3, matching
        // the parsed month.
        val currentMonth = calendar[Calendar.MONTH] + 1
        if (currentYear == year.toInt() && currentMonth == month.toInt()) {
            headTv.setText(R.string.current_month)
        } else {
            headTv.text = strTime10

        }

    }

    /**
     * Maps "20" to color_9ED24B, "21" and "23" to color_FC2040, and any other value, including the
     * empty string, to color_CCCCCC; the same color is used for the amount and the status text.
     */
    fun getColorByStatus(stauts: String): Int {
        return when (stauts) {
            "20" -> ContextCompat.getColor(mContext, R.color.color_9ED24B)
            "21", "23" -> ContextCompat.getColor(mContext, R.color.color_FC2040)
            else -> ContextCompat.getColor(mContext, R.color.color_CCCCCC)
        }
    }
}
