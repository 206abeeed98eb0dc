/*
 * Starts a new taxi order from a past ride through ARouter, either as a return trip or as a repeat
 * of the same route. Both functions pick the car type the same way and pop back to the main
 * fragment's class.
 */
package com.chaos.taxi.ride.util

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.taxi.common.model.TaxiRideType
import com.chaos.taxi.ride.model.TaxiRideInfoResponse

object RideUtil {
    fun postBackRide(rideInfo: TaxiRideInfoResponse?) {
        if (rideInfo != null) {
            // A multi-destination ride returns from its second destination; any other ride returns
            // from its first. The original start becomes the new end.
            var start = if (rideInfo.rideType == TaxiRideType.MULTI_DEST.ordinal) rideInfo.endPoint2 else rideInfo.endPoint1
            var end = rideInfo.startPoint
            // originalBizId wins when positive, else bizId, else 0; originalBizId 0 with bizId 7
            // gives 7, and originalBizId 3 gives 3.
            val bizId =
                if ((rideInfo.bizInfoBaseDTO?.originalBizId?:0L) > 0L) rideInfo.bizInfoBaseDTO?.originalBizId?:0L else (rideInfo.bizInfoBaseDTO?.bizId?:0L)
            if(start==null||end==null){
                return
            }
            // The main fragment route is built and navigated only to get its runtime class as the
            // pop target.
            RouterUtil.navigateStartPopTo(
                ARouter.getInstance().build("/taxi/order").withInt("car_type", bizId.toInt())
                    .withSerializable("start_address", start)
                    .withSerializable("end_address_1", end),
                ARouter.getInstance().build("/sp/mainfragment").navigation().javaClass
            )
        }
    }

    /**
     * Unlike postBackRide, the points are passed as stored without a null check, and the second
     * destination is always included.
     */
    fun postRepeatRide(rideInfo: TaxiRideInfoResponse?) {
        if (rideInfo != null) {
            val bizId =
                if ((rideInfo.bizInfoBaseDTO?.originalBizId?:0L) > 0L) rideInfo.bizInfoBaseDTO?.originalBizId?:0L else (rideInfo.bizInfoBaseDTO?.bizId?:0L)
            RouterUtil.navigateStartPopTo(
                ARouter.getInstance().build("/taxi/order").withInt("car_type", bizId.toInt())
                    .withSerializable("start_address", rideInfo.startPoint)
                    .withSerializable("end_address_1", rideInfo.endPoint1)
                    .withSerializable("end_address_2", rideInfo.endPoint2),
                ARouter.getInstance().build("/sp/mainfragment").navigation().javaClass
            )
        }
    }
}
