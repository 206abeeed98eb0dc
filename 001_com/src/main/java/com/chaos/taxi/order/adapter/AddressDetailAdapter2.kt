/*
 * Binds destination search rows with an icon, the short and long addresses with the search key
 * highlighted, and a formatted distance that is hidden when empty. It also keeps a single selected
 * row. setSelectedPosition stores the index, and convert marks a row as selected when its
 * layoutPosition equals that index.
 */
package com.chaos.taxi.order.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.bean.AddressBean
import com.chaos.taxi.R
import com.chaos.taxi.map.util.TaxiLocationUtil

/**
 * 目的地搜索适配器，带距离
 */
class AddressDetailAdapter2(
    val context: Context,
    @DrawableRes val iconId: Int = R.mipmap.ic_address_search,
    @LayoutRes layoutId: Int = R.layout.item_address_detail2
) : BaseQuickAdapter<AddressBean, BaseViewHolder>(layoutId) {

    var key = ""
    /**
     * Index of the selected row; -1 means nothing is selected.
     */
    private var currentPosition = -1

    override fun convert(holder: BaseViewHolder?, item: AddressBean?) {
        holder?.getView<ImageView>(R.id.ivAddress)?.setImageResource(iconId)
        // Selection is re-evaluated on every bind, so rows that are recycled drop a stale selected
        // state.
        holder?.run { itemView.isSelected = layoutPosition == currentPosition }
        item?.run {
            // 短地址
            holder?.getView<TextView>(R.id.tvShortAddress)?.setSpan(addressShort)
            // 长地址
            holder?.getView<TextView>(R.id.tvLongAddress)?.setSpan(detail)
        }
        // 距离
        holder?.getView<TextView>(R.id.tvDistance)?.run {
            // The distance is not recomputed here; a null item passes null to formatDistance.
            text = TaxiLocationUtil.formatDistance(item?.distance_meters)
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Redraws both the previously selected row and the new one, so only one row shows as selected;
     * e.g. moving from 2 to 5 refreshes rows 2 and 5.
     */
    fun setSelectedPosition(position: Int) {
        val preferPosition = currentPosition
        currentPosition = position
        notifyItemChanged(preferPosition)
        notifyItemChanged(currentPosition)
    }

    // 标红搜索key
    private fun TextView.setSpan(info: String) {
        // Highlights the first case-insensitive occurrence of key only; later matches stay
        // uncolored.
        val style = SpannableString(info)
        if (key.isNotEmpty()) {
            val index = info.indexOf(key, 0, true)
            if (index != -1) {
                style.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@AddressDetailAdapter2.context, R.color.color_FC2040)),
                    index,
                    index + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        setText(style)
    }

}
