/*
 * A bottom sheet that lists saved addresses and reports the user's choices to its OnClickListener.
 * onCreate sets up the close button, the hint text with an inline icon and a CollectAddressAdapter
 * that is given the current position. Tapping a row passes that item to clickAddress and closes
 * the sheet. Collect toggles inside a row go to collectAddAddress, and the host is then expected
 * to call setCollect so that the list and the empty state stay in step.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.TextWithIconUtil
import com.chaos.taxi.order.adapter.CollectAddressAdapter
import com.google.android.gms.maps.model.LatLng
import com.lxj.xpopup.core.BottomPopupView

class CollectAddressPopWindow(
    context: Context,
    val addressList: MutableList<PointInfoBean>?,
    val currentLatLng: LatLng?,
    val listener: OnClickListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_collect_address_popup

    private var collectAddressAdapter: CollectAddressAdapter? = null

    override fun onCreate() {
        super.onCreate()

        val recyclerView = findViewById<RecyclerView>(R.id.recycler)
        val btnClose = findViewById<ImageView>(R.id.btnClose)
        btnClose?.setOnClickListener {
            dismiss()
        }

        val emptyTv2 = findViewById<TextView>(R.id.empty_tv2)
        if (emptyTv2 != null) {
            val imgMap = mapOf("arrow" to R.mipmap.ic_taxi_collect3)
            // The guide string is turned into styled text, and the "arrow" key maps to the collect
            // icon, drawn at 20dp converted to pixels for this screen.
            val htmlText = TextWithIconUtil.htmlTextWithIcons(
                context = emptyTv2.context,
                htmlText = emptyTv2.context.getString(R.string.taxi_point_guide_31),
                iconMap = imgMap,
                iconSize = TaxiUtils.dpToPx(emptyTv2.context, 20f).toInt()
            )
            emptyTv2.text = htmlText
        }

        context?.let {
            // The adapter passes nullable values, so the listener is called only when the type,
            // the position and the point are all non-null.
            collectAddressAdapter = CollectAddressAdapter(currentPosition = currentLatLng) { type, position, point ->
                if (type != null && position != null && point != null) listener.collectAddAddress(type, position, point)
            }
            collectAddressAdapter?.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    listener.clickAddress(collectAddressAdapter?.getItem(position))
                    dismiss()
                }
            if (recyclerView != null) {
                recyclerView.layoutManager = LinearLayoutManager(it)
                collectAddressAdapter?.bindToRecyclerView(recyclerView)
            }

            when {
                // With a null or empty list, the logo and both hint texts are shown and the
                // adapter gets no data.
                addressList.isNullOrEmpty() -> {
                    val ivLogo = findViewById<ImageView>(R.id.iv_logo)
                    ivLogo?.visibility = View.VISIBLE
                    val tvTv = findViewById<TextView>(R.id.empty_tv)
                    tvTv?.visibility = View.VISIBLE
                    val tvTv2 = findViewById<TextView>(R.id.empty_tv2)
                    tvTv2?.visibility = View.VISIBLE
                }

                else -> {
                    // Each item's collect flag is set to true in place, which changes the caller's
                    // objects, before the list is handed to the adapter.
                    for (item in addressList) {
                        item.collect = true
                    }
                    collectAddressAdapter?.setNewData(addressList)
                }
            }
        }
    }

    /**
     * Only type 3 has an effect: it removes the row at position, and if that empties the list it
     * shows the same empty views as onCreate. Before onCreate the adapter is null, so the safe
     * calls skip the removal and the size check is false.
     */
    fun setCollect(type:Int, position: Int){
        if(type == 3){
            this.collectAddressAdapter?.remove(position)
            val dataList = collectAddressAdapter?.data
            if(dataList?.size == 0){
                val ivLogo = findViewById<ImageView>(R.id.iv_logo)
                ivLogo?.visibility = View.VISIBLE
                val tvTv = findViewById<TextView>(R.id.empty_tv)
                tvTv?.visibility = View.VISIBLE
                val tvTv2 = findViewById<TextView>(R.id.empty_tv2)
                tvTv2?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * clickAddress gets the tapped item, and collectAddAddress gets the non-null type, row
     * position and point from a row's collect action.
     */
    interface OnClickListener {
        fun clickAddress(point: PointInfoBean?)
        fun collectAddAddress(type: Int, position: Int, data: PointInfoBean)
    }
}
