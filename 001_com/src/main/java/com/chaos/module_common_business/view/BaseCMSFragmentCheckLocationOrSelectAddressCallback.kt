/*
 * Callback that takes a resolved city code with the coordinates it was looked up for, and makes
 * the owning fragment switch city and reload data only when that code is new.
 */
package com.chaos.module_common_business.view

import com.chaos.lib_common.bean.CityBean
import com.chaos.module_common_business.util.LogUtils

internal class BaseCMSFragmentCheckLocationOrSelectAddressCallback(
    private val owner: BaseCMSFragment<*,*>,
    private val bean: CityBean,
    private val initial:Boolean): (String?, String?, String?) -> Unit {
    override fun invoke(countryCode: String?, lat: String?, lot: String?) {

        LogUtils.d("LocationUtils", "checkLocationOrSelectAddress-----获取城市编号----onSuc----" +
                countryCode + "，" + owner.mCityCode)
        // A null code, an unchanged code, or coordinates that differ from the bean's leave the
        // fragment untouched.
        if (countryCode != null
            && countryCode != owner.mCityCode
            && lat == bean.latitude
            && lot == bean.longitude) {
            owner.mCityCode = countryCode
            owner.changeCityAndData(false,
                    "checkLocationOrSelectAddress----大于50m且城市编码不一致则重新请求----",
                    initial)
        }
    }

}
