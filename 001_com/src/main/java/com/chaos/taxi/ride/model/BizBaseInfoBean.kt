package com.chaos.taxi.ride.model

import com.chaos.module_common_business.R

import java.io.Serializable

/**
 * 业务车型
 *
 * @property bizId 业务id
 * @property bizIconUrl 业务图标url
 * @property name 业务名称
 * @property desc 业务描述
 * @property descDetail 业务描述详情
 * @property remark 备注
 * @property carTypeId 车型标识 10->TukTuk 20->TukTuk 50->EV Car 60->MPV
 * @property status 业务状态
 */
data class BizBaseInfoBean(
    val remark: String? = null,
    val bizIconUrl: String? = null,
    val carTypeId: Int? = null,
    val status: Int? = null,
    val name: String? = null,
    val desc: String? = null,
    val descDetail: String? = null,
    val originalBizId: Long? = null,
    val bizId: Long? = null
) : Serializable {
    /**
     * 车型图片
     */
    val carImage: Int get() {
        // Any carTypeId outside 10, 20, 50 and 60, including null, falls back to the default
        // image.
        return when (carTypeId) {
            10 -> {
                R.mipmap.ic_taxi_tuktuk
            }

            20 -> {
                R.mipmap.ic_taxi_maxtuktuk
            }

            50 -> {
                R.mipmap.ic_taxi_evcar
            }

            60 -> {
                R.mipmap.ic_taxi_mpv
            }

            else -> {
                R.mipmap.ic_taxi_default
            }
        }
    }

    /**
     * 车型名称
     */
    val carName: String get() {
        // Types 10 and 20 share the TukTuk name even though carImage gives them different
        // images.
        return if (carTypeId == 10 || carTypeId == 20) {
            "TukTuk"
        } else if (carTypeId == 50) {
            "EV Car"
        } else if (carTypeId == 60) {
            "MPV Car"
        } else {
            "Taxi"
        }
    }
}
