/*
 * A bottom popup that lists ride actions as an icon grid. Its contents depend on whether it is
 * opened during a ride (fromType 0) or after it (fromType 1). Each item is a triple of action id,
 * label and icon. A tap passes only the id to onCallback. The same id means different actions in
 * each mode, so the receiver must know which fromType it opened. Any other fromType leaves the
 * grid empty.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.model.TaxiRideType
import com.chaos.taxi.order.adapter.RideMoreAdapter
import com.lxj.xpopup.core.BottomPopupView

class RideMorePopupView(
    context: Context,
    val rideStatus: TaxiRideStatus,
    val rideType: TaxiRideType?,
    val isTipDisplay: Int,
    val fromType: Int = 0,
    private val onCallback: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_ride_more_popup

    private var moreAdapter: RideMoreAdapter? = null

    override fun onCreate() {
        super.onCreate()
        val view = this

        view.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }

        val recyclerView: RecyclerView = findViewById(R.id.recycler)
        moreAdapter = RideMoreAdapter(context).apply {
            // A position with no item sends 0, an id that no list entry uses.
            setOnItemClickListener { _, _, position ->
                onCallback(moreAdapter?.getItem(position)?.first ?: 0)
            }
        }

        // The grid uses 4 columns when the app language matches the Chinese language string, and 3
        // otherwise.
        val numColumn = if (GlobalVarUtils.getLang() == context?.getString(com.chaos.module_common_business.R.string.language_zh)) {
            4
        } else {
            3
        }
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, numColumn)
        recyclerView.adapter = moreAdapter

        val data = arrayListOf<Triple<Int, String, Int>>()
        if (fromType == 0) {
            data.add(Triple(1, context.getString(R.string.taxi_ride_chat), R.mipmap.ic_taxi_more_msg))
            data.add(Triple(2, context.getString(R.string.taxi_ride_call), R.mipmap.ic_taxi_more_call))
            data.add(Triple(3, context.getString(R.string.ride_page_customer_service_btn), R.mipmap.ic_taxi_more_service))
            // The comparison uses TaxiRideStatus ordering, so cancel is listed for statuses up to
            // and including ARRIVED_START.
            if (rideStatus <= TaxiRideStatus.ARRIVED_START) data.add(Triple(4, context.getString(R.string.ride_cancel_text), R.mipmap.ic_taxi_more_cancel))
            // For a ride of type NO_DEST with isTipDisplay 0, the list is ids 1, 2, 3, 4 if cancel
            // is allowed, then 6. Edit (5) is left out.
            if (rideType != TaxiRideType.NO_DEST) data.add(Triple(5, context.getString(R.string.taxi_ride_edit), R.mipmap.ic_taxi_more_edit))
            data.add(Triple(6, context.getString(R.string.taxi_text_common_01), R.mipmap.ic_taxi_more_share))
            // Tipping during a ride is offered only after pickup and only when isTipDisplay is 1.
            if (rideStatus == TaxiRideStatus.PICKED_UP && isTipDisplay == 1) data.add(Triple(7, context.getString(R.string.taxi_text_common_04), R.mipmap.ic_taxi_more_tip))
        }

        if (fromType == 1) {
            data.add(Triple(1, context.getString(R.string.ride_page_repeat_ride_btn), R.mipmap.ic_taxi_more_again))
            data.add(Triple(2, context.getString(R.string.ride_page_customer_service_btn), R.mipmap.ic_taxi_more_service))
            // After the ride, the tip item takes id 3, so "return" keeps id 4 whether or not the
            // tip item is present.
            if (isTipDisplay == 1) data.add(Triple(3, context.getString(R.string.taxi_text_common_04), R.mipmap.ic_taxi_more_tip))
            data.add(Triple(4, context.getString(R.string.ride_page_back_ride_btn), R.mipmap.ic_taxi_more_return))
        }

        // The list is built once in onCreate, so later changes to status or type do not reach an
        // already created popup.
        moreAdapter?.setNewData(data)
    }
}
