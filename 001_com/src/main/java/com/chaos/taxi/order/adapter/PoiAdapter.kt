/*
 * Binds place results into list rows, each showing a display name, a highlight when the row is the
 * selected one, and a collect toggle button. Whether an item counts as collected is worked out
 * again on every bind from collectAddress and written back into the item's collect flag. A tap on
 * the button reports 3 when the item is collected and 2 when it is not, together with the row
 * position and the item. setPosition moves the highlight and redraws the list.
 */
package com.chaos.taxi.order.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.order.model.PoiPointBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.util.HashSet

@NBSInstrumented
class PoiAdapter(
    val context: Context,
    layoutId: Int = R.layout.item_poi_layout,
    private var onClickListener: (type: Int/*2 收藏  3 取消收藏*/, position: Int, model: PoiPointBean) -> Unit
) : BaseQuickAdapter<PoiPointBean, BaseViewHolder>(layoutId) {

    /**
     * -1 matches no bound row, so nothing is highlighted until setPosition is called.
     */
    var currentPosition = -1

    //收藏的地址
    var collectAddress = HashSet<String>()

    override fun convert(helper: BaseViewHolder?, item: PoiPointBean?) {
        val tvPoi = helper?.getView<TextView>(R.id.tvPoi)
        val root = helper?.getView<LinearLayout>(R.id.root)
        val btnCollect = helper?.getView<AppCompatTextView>(R.id.btnCollect)

        item?.let {
            tvPoi?.text = it.displayName

            root?.isSelected = currentPosition == helper?.layoutPosition

            // The action code is read from it.collect when the button is tapped, not when it is
            // bound, and the position comes from absoluteAdapterPosition at that moment.
            btnCollect?.setOnClickListener { view ->
                //收藏操作，取消收藏操作
                onClickListener.invoke(
                    if (it.collect) 3 else 2,
                    helper!!.absoluteAdapterPosition,
                    it
                )
            }

            // The lookup key is place_id, or "lat,lng" built from both formatted coordinates when
            // place_id is null or empty, so collectAddress must hold keys in the same two forms.
            if (it.place_id.isNullOrEmpty()) {
                val lat = TaxiUtils.formatMax5Decimal(it.latitude?.toString())
                val lng = TaxiUtils.formatMax5Decimal(it.longitude?.toString())
                it.collect = collectAddress.contains("$lat,$lng")
            } else {
                it.collect = collectAddress.contains(it.place_id)
            }
            val collectDrawable =
                ContextCompat.getDrawable(
                    context,
                    if (it.collect) R.mipmap.ic_taxi_collected else R.mipmap.ic_taxi_collect2
                )
            btnCollect?.setCompoundDrawablesWithIntrinsicBounds(null, collectDrawable, null, null)

        }
    }

    /**
     * All rows are rebound, so the previously highlighted row is redrawn unselected.
     */
    fun setPosition(pos: Int) {
        currentPosition = pos
        notifyDataSetChanged()
    }
}
