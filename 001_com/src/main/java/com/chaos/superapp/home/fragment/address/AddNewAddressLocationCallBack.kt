/*
 * Handles a location lookup for the add-address page. On success with a non-empty address, it
 * shows the header card with the short and full address and wires the use-current button. On
 * failure it hides the card.
 */
package com.chaos.superapp.home.fragment.address

import android.view.View
import com.chaos.lib_common.bean.AddressBean
import com.chaos.module_common_business.util.LocationUtils
import com.hd.location.entity.LocationBean
import com.jakewharton.rxbinding3.view.clicks

class AddNewAddressLocationCallBack(
    private val fragment: AddNewAddressFragment,
    private val locationBean: LocationBean?
) : LocationUtils.LocationCallBack {
    override fun onSuc(bean: AddressBean) {
        // A success with an empty address leaves the header as it was.
        if (!bean.address.isNullOrEmpty()) {
            fragment.mBinding?.headerAddrAddLayout?.visibility = View.VISIBLE
            fragment.mBinding?.addrTitleTv?.text = bean.addressShort
            // Joins with no separator, so "Main St" and "5" give "Main St5".
            fragment.mBinding?.addrDetailAddTv?.text = bean.address + "" + bean.detail
            // The click handler captures this bean and the constructor's locationBean.
            fragment.mBinding?.useCurrentTv?.clicks()?.subscribe(
                UseCurrentLocationClickHandler(fragment, bean, locationBean)
            )
        }
    }
    override fun onFail(errInfo: String?) {
        fragment.mBinding?.headerAddrAddLayout?.visibility = View.GONE
    }
}
