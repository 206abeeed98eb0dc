/*
 * Binds each AddressBean row with an icon, a distance, short and long addresses with the search
 * key highlighted, and a collect button whose icon reflects whether the address is in
 * collectAddress. The distance is taken from distance_meters, or measured from currentPosition
 * when that value is 0. Row taps, map-button taps and collect-button taps all go to one
 * OnClickListener with a type code. Callers should set currentPosition, key and collectAddress
 * before the list binds, since convert reads them on every bind.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.bean.AddressBean
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.map.util.TaxiLocationUtil
import com.google.android.gms.maps.model.LatLng
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class AddressDetailAdapter(
    val context: Context,
    val listener: OnClickListener,
    @DrawableRes var iconId: Int = R.mipmap.ic_address_search,
    @LayoutRes layoutId: Int = R.layout.item_address_detail,
    val distanceVisibility: Boolean = true,
    var tagVisibility: Boolean = false,
) : BaseQuickAdapter<AddressBean, BaseViewHolder>(layoutId) {

    /**
     * Origin for computing distances on the fly; while null, rows show distance_meters as given.
     */
    var currentPosition: LatLng? = null
    /**
     * Search text to highlight in both address lines; empty disables highlighting.
     */
    var key: String = ""

    /**
     * Lookup keys of collected addresses: either a place_id or a "lat,lng" string built from
     * coordinates formatted by TaxiUtils.formatMax5Decimal.
     */
    var collectAddress = hashSetOf<String>() // 收藏的地址

    override fun convert(holder: BaseViewHolder?, item: AddressBean?) {
        // 图标
        holder?.getView<ImageView>(R.id.ivAddress)?.setImageResource(iconId)
        // 地图Tag
        holder?.setGone(R.id.btnMap, tagVisibility)

        item?.run {
            // 距离
            holder?.getView<TextView>(R.id.tvDistance)?.run {
                // Computes only when distance_meters is 0 and both coordinates are present; e.g.
                // distance_meters 350 is shown as is, with no recomputation.
                if (distanceVisibility) {
                    // 如果距离值未计算，且当前坐标和地址坐标已知，则计算距离
                    val distance = if (distance_meters == 0L && currentPosition != null
                        && latitude.isNotEmpty() && longitude.isNotEmpty()
                    ) {
                        // Unparsable coordinates fall back to 0.0, so the distance is then
                        // measured to latitude/longitude 0,0.
                        TaxiLocationUtil.getDistanceFromLatLng(
                            currentPosition!!, LatLng(
                                latitude.toDoubleOrNull() ?: 0.0,
                                longitude.toDoubleOrNull() ?: 0.0
                            )
                        ).toLong()
                    } else distance_meters
                    // An empty formatted value is replaced by "0m".
                    text = TaxiLocationUtil.formatDistance(distance).ifEmpty { "0m" }
                    visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                } else {
                    text = ""
                    visibility = View.GONE
                }
            }
            // 短地址
            holder?.getView<TextView>(R.id.tvShortAddress)?.setSpan(addressShort)
            // 长地址
            holder?.getView<TextView>(R.id.tvLongAddress)?.setSpan(detail)

            // 设置点击事件 0-整个条目 1-地图坐标 2-添加收藏 3-取消收藏
            holder?.itemView?.setOnClickListener { listener.onClicked(0, holder.absoluteAdapterPosition, this) }
            holder?.getView<AppCompatTextView>(R.id.btnMap)?.setOnClickListener { listener.onClicked(1, holder.absoluteAdapterPosition, this) }
            val collect = holder?.getView<AppCompatTextView>(R.id.btnCollect)
            // item.collect is read when the button is clicked, so the code follows the state set
            // by the lines below during this bind: 3 removes a collected address, 2 adds one.
            collect?.setOnClickListener { listener.onClicked(if (item.collect) 3 else 2, holder!!.absoluteAdapterPosition, this) }

            // 设置收藏图标显示状态
            if (tagVisibility) {
                // With the map tag shown, the match uses place_id only.
                item.collect = collectAddress.contains(item.place_id);
            } else {
                if (item.place_id.isNotEmpty()) {
                    item.collect = collectAddress.contains(item.place_id)
                } else {
                    // Addresses without a place_id are matched by their formatted coordinates
                    // joined with a comma.
                    val latitude = TaxiUtils.formatMax5Decimal(item.latitude)
                    val longitude = TaxiUtils.formatMax5Decimal(item.longitude)
                    item.collect = collectAddress.contains(latitude + "," + longitude)
                }
            }

            // This local iconId shadows the constructor's iconId and only picks the collect
            // button's drawable.
            val iconId = if (item.collect) R.mipmap.ic_taxi_collected else R.mipmap.ic_taxi_collect2
            val drawable = ContextCompat.getDrawable(context, iconId)
            collect?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        }
    }

    // 标红搜索key
    private fun TextView.setSpan(info: String) {
        // Highlights only the first case-insensitive match of key, in color_FC2040, spanning
        // key.length characters.
        val style = SpannableString(info)
        if (key.isNotEmpty()) {
            val index = info.indexOf(key, 0, true)
            if (index != -1) {
                style.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@AddressDetailAdapter.context, R.color.color_FC2040)),
                    index, index + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        setText(style)
    }

    interface OnClickListener {
        /**
         * type is 0 for the row, 1 for the map button, 2 to add a collection and 3 to remove one;
         * position is the holder's absolute adapter position.
         */
        fun onClicked(type: Int, position: Int, item: AddressBean?)
    }
}
