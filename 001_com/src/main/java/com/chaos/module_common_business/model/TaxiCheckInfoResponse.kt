/*
 * Holds the server's check of the rider's taxi state: the current ride and its status, counts and
 * numbers of overdue and ongoing orders, and car, price and pickup details. It maps the car type
 * code to an icon for display. It is Serializable, so it can be put into a Bundle or Intent extra.
 */
package com.chaos.module_common_business.model

import com.chaos.module_common_business.R
import java.io.Serializable

data class TaxiCheckInfoResponse(
    /**
     * 当前正在进行的订单号，如果rideStatus不为0，则有值
     */
    val currentOrderNo: String? = null,
    /**
     * 当前订单的状态(0：无订单，1：订单已被接单，2：在途，3：司机已到达上车点/等待上车，4：行程中/乘客已上车，5：送达终点/接驾确认，6：订单已支付/行程结束，7：行程异常终止)
     */
    var rideStatus: Int? = null,
    /**
     * 当前逾期未完成的订单数量,大于0的情况下要弹框提示乘客还有多少个订单逾期未完成
     */
    val dueCount: Int = 0,
    /**
     * 当前逾期订单的订单号
     */
    val dueOrderNo: String? = null,
    /**
     * 当前进行中的订单数量,大于0的情况下直接不使用页面，跳转去当前进行中的订单页面
     */
    val ongoingCount: Int = 0,
    /**
     * 订单的车型(10: Tuk tuk Basic, 20: Max Tuk tuk, 50: EV Basic、60: MPV car)
     */
    val carTypeId: Int? = null,
    /**
     * 订单号
     */
    val orderNo: String? = null,
    /**
     * 订单总价（订单支付中本字段=“0”）
     */
    val payPrice: String? = null,
    /**
     * 车牌号
     */
    val carNo: String? = null,
    /**
     * 车辆图片路径(业务方如果有，自行按路径拼接)
     */
    val carPic: String? = null,
    /**
     * 司机-乘客 直线距离
     */
    var remainingDistance: Long? = null,
    /**
     * 当前距离司机接到乘客时间（注意当前时间为司机到达乘客位置时间,时间单位是秒）
     */
    var remainingTime: Long? = null,
    /**
     * 首个已到达等待的途经点编号
     */
    val waypointSeq: Int? = null
) : Serializable {
    /**
     * Worked out from carTypeId on every read rather than stored. For example, carTypeId 20 gives
     * R.mipmap.ic_taxi_maxtuktuk.
     */
    val carImage: Int
        get() = when (carTypeId) {
            10 -> R.mipmap.ic_taxi_tuktuk
            20 -> R.mipmap.ic_taxi_maxtuktuk
            50 -> R.mipmap.ic_taxi_evcar
            60 -> R.mipmap.ic_taxi_mpv
            else -> {
                        R.mipmap.ic_taxi_default
                    }
        }

}
