/*
 * Binds saved-address rows with the short address, the long address and the distance from
 * currentPosition. A tap on the collect button goes to the onClickListener lambda.
 */
package com.chaos.taxi.order.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.R
import com.chaos.taxi.map.util.TaxiLocationUtil
import com.google.android.gms.maps.model.LatLng

class CollectAddressAdapter(
    layoutResId: Int = R.layout.item_address_collect,
    var currentPosition: LatLng? = null,
    private var onClickListener: ((pos: Int?, pos2: Int?, bean: PointInfoBean?) -> Unit)
) : BaseQuickAdapter<PointInfoBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder?, item: PointInfoBean?) {
        item?.let {

            holder?.getView<TextView?>(R.id.tvShortAddress)?.apply {
                text = item.shortAddress ?: ""
            }

            holder?.getView<TextView?>(R.id.tvLongAddress)?.apply {
                text = item.longAddress ?: ""
            }

            holder?.getView<TextView?>(R.id.tvDistance)?.apply {
                if(null!=currentPosition){
                    // A missing latitude or longitude becomes 0.0, and the distance is truncated
                    // to Long. An empty formatted result shows "0m". When currentPosition is null,
                    // the distance text is not set at all.
                    val distance = TaxiLocationUtil.getDistanceFromLatLng(currentPosition!!, LatLng(it.latitude?.toDouble()?:0.0, it.longitude?.toDouble()?:0.0)).toLong()
                    text = TaxiLocationUtil.formatDistance(distance).ifEmpty { "0m" }
                }
            }

            // 已收藏传3，未收藏传2
            holder?.getView<ImageView?>(R.id.btnCollect)?.setOnClickListener {
                // The position is read from absoluteAdapterPosition at tap time, not at bind time.
                onClickListener((if (item.collect) 3 else 2), holder.absoluteAdapterPosition, item)
            }
        }
    }
}
