/*
 * On a successful location lookup, stores the address on the fragment and fills in the address and
 * city text. When no province or district code is known yet, it first queries the city list, whose
 * handlers pass the result to getCityCode or clear the state on error; otherwise it submits at
 * once.
 */
package com.chaos.superapp.home.fragment.address

import android.view.View
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.SelectInmapFragmentBinding
import io.reactivex.functions.Consumer

class SelectInMapFragmentLocationCallback(
    private val fragment: SelectInMapFragment,
    private val binding: SelectInmapFragmentBinding?
) : LocationUtils.LocationCallBack {
    override fun onSuc(bean: AddressBean) {
        fragment.mAddressBean = bean
        binding!!.locationData.visibility = View.VISIBLE //真实化地址
        binding.skeletonTv.visibility = View.GONE
        binding.locationData.text = bean.address
        // An empty city falls back to the district, so city "" with district "X" shows X.
        binding.cityTv.text = if (bean.city.isEmpty()) bean.district else bean.city
        // The lookup runs only when both codes are null or empty; one known code is enough to
        // submit directly.
        if (fragment.mProvinceCode.isNullOrEmpty() && fragment.mDistrictCode.isNullOrEmpty()) {
            //更新城市编码
            CommonApiLoader.fuzzyQueryCitylist(
                fragment.mAddressBean.province, fragment.mAddressBean.district,
                fragment.pointInfoBean.latitude.toString(),
                fragment.pointInfoBean.longitude.toString()
            )
                .subscribe(
                    Consumer(SelectInMapFragmentOnSucCityCodeHandler(fragment)),
                    Consumer(SelectInMapFragmentOnSucErrorHandler(fragment))
                )
        } else {
            fragment.doSubmit()
        }
    }

    override fun onFail(msg: String?) {
        fragment.clearStatus()
        // A null message falls back to the net_exception string.
        ToastUtil.showToast(msg?:fragment.getString(R.string.net_exception))
    }
}
