/*
 * Receives the address looked up for the map's resting point, stores it on the fragment, and swaps
 * the skeleton placeholder for the real address and city text.
 */
package com.chaos.superapp.home.fragment.address

import android.view.View
import com.chaos.lib_common.bean.AddressBean
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.LogUtils
import com.chaos.superapp.databinding.SelectInmapFragmentBinding

class MoveIdleAddressCallback(private val fragment: SelectInMapFragment,private val binding: SelectInmapFragmentBinding) : LocationUtils.LocationCallBack {
    override fun onSuc(bean: AddressBean) {
        //返回地址信息
        fragment.mAddressBean = bean
        binding.apply {
            locationData.visibility = View.VISIBLE
            skeletonTv.visibility = View.GONE
            locationData.setText(bean.address)
            // When city is empty the district takes its place, and onFail only logs, so the views
            // keep their current state.
            cityTv.setText(bean.city.ifEmpty { bean.district })
        }
    }

    override fun onFail(msg: String?) {
        LogUtils.e("jay:$msg")
    }
}
