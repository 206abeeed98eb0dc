/*
 * Groups string keys and rating values as compile-time constants, nested in Keys and DSKeys so
 * callers refer to them as TaxiConst.Keys.X or TaxiConst.DSKeys.X.
 */
package com.chaos.taxi.common.utils

class TaxiConst {
    object Keys {
        const val POI_HOME = "poi_home"
        const val POI_COMPANY = "poi_company"
        const val POI_RECOMMENDED = "poi_recommended"
        const val POI_SPECIAL = "poi_special"
        const val AOI_RECOMMENDED = "aoi_recommended"
        const val AOI_SPECIAL = "aoi_special"
        /**
         * Rating values ordered from best to worst: 5, 3, 1.
         */
        const val RATE_EXCELLENT = 5
        const val RATE_SOSO = 3
        const val RATE_AWFUL = 1
    }

    /**
     * These are only key names; what is stored under each key is decided by the code that uses
     * them.
     */
    object DSKeys {
        const val UPGRADE_TAG = "upgrade_tag"
        const val UPGRADE_ONCE = "upgrade_once"
        const val CONFIG_KEY = "config_key"
        const val COUPON_SHOW_DATE = "coupon_show_date"
        const val REASSIGN_SUCCEED = "reassign_succeed"
        const val REQUEST_RIDE_AD = "request_ride_ad"
        const val COLLECT_ADDRESS = "collect_address"
        const val REASSIGN_UPGRADE = "reassign_upgrade"
        const val REASSIGN_CANCEL = "reassign_cancel"
    }
}
