/*
 * Handles the edit-permission answer. Once loading is hidden, and only if editing is allowed and
 * ride info exists, it opens the address search route with the ride's end point, product line, POI
 * snap distance and order number.
 */
package com.chaos.taxi.ride.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.taxi.common.utils.TaxiUtils

internal class EditOnClickHandler(
        private val owner: TaxiRideFragment
) : (Boolean) -> Unit {

    override fun invoke(editEnable: Boolean) {
        owner.dismissLoadingDialog()
        val resp = owner.getRideInfo()
        if (editEnable && resp != null) {
            // Uses originalBizId when it is above 0, else bizId, else 0; for example, a null
            // originalBizId and a bizId of 7 give 7.
            val productLine =
                if (resp.bizInfoBaseDTO?.originalBizId ?: 0L > 0L) resp.bizInfoBaseDTO?.originalBizId
                    ?: 0L else resp.bizInfoBaseDTO?.bizId ?: 0L

            val startPointWgs84 = resp.endPoint1.also {
                TaxiUtils.pointWgs84ToGcj02(it)
            }
            // poi_distance falls back to -1 when no taxi config has loaded.
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/taxi/addressSearch")
                    .withInt("waypoint_index", -2) // 搜索起点
                    .withBoolean("waypoint_set", false)
                    .withSerializable("start_address_info", startPointWgs84)
                    .withInt(
                        "poi_distance",
                        owner.mViewModel.taxiConfigData?.poiAdsorbDistance ?: -1
                    )
                    .withLong(
                        "car_type",
                        productLine
                    )
                    .withString("order_no", owner.orderNo)
            )
        }
    }
}
