/*
 * Fetches the user's address list and default address through SpApiLoader, and passes results and
 * selections to screens through SingleLiveEvents. All events and the cached list live in the
 * companion object, so every instance of this view model shares them. A screen must first call the
 * matching getter. The getter passes the current field to createLiveData and stores the result
 * back. Until then the field is null, and posts to it are skipped without error.
 */
package com.chaos.module_supper.mine.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.bean.MineAddressBean as AddressBean
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.lib_common.bean.AddressBean as AddressBean2

class AddressSelectViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        private var addAddress: SingleLiveEvent<AddressBean>? = null
        private var selectAddress: SingleLiveEvent<AddressBean2>? = null
        private var selectInmapAddress: SingleLiveEvent<AddressBean2>? = null
        private var onClickAddressBean: SingleLiveEvent<AddressBean>? = null
        private var delAddressBean: SingleLiveEvent<AddressBean>? = null
        internal var addressList: SingleLiveEvent<BaseResponse<List<AddressBean>>>? = null

        //地址列表数据，静态保存以便在内存中共享
        internal var addressListData: List<AddressBean>? = null

        //默认地址
        internal var defaultAddress: SingleLiveEvent<BaseResponse<AddressBean>>? = null
    }

    /**
     * On success the response data is cached in addressListData before the whole response is
     * posted, so observers of addressList can index into the cache. On failure the stack trace is
     * printed and the message is posted to getRpcErrorInfo.
     */
    fun getAddressList() {
        SpApiLoader.getAddressList()
            .subscribe({
                addressListData = it.data
                addressList?.postValue(it)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * Matches on addressNo and returns without change when the cache is null or nothing matches.
     * Otherwise it removes the first match from the shared list in place and posts no event.
     */
    fun delAddress(bean: AddressBean) {
        val find = addressListData?.find { it.addressNo == bean.addressNo } ?: return
        (addressListData as MutableList<AddressBean>).remove(find)
    }

    fun selectAddAddress(addressBean: AddressBean2) {
        selectAddress?.postValue(addressBean);
    }

    fun selectInmapAddAddress(addressBean: AddressBean2) {
        selectInmapAddress?.postValue(addressBean)
    }

    fun getSelectAddress() = createLiveData(selectAddress).also {
        selectAddress = it
    }

    fun getSelectInmapAddress() = createLiveData(selectInmapAddress).also {
        selectInmapAddress = it
    }

    fun getItemClickBean() = createLiveData(onClickAddressBean).also {
        onClickAddressBean = it
    }

    /**
     * Posts null when the cache is null, and a pos outside the cached list throws
     * IndexOutOfBoundsException.
     */
    fun onItemClick(pos: Int) {
        onClickAddressBean?.postValue(addressListData?.get(pos));
    }

    fun getDefaultAddress() {
        SpApiLoader.getDefaultAddress().subscribe({
            defaultAddress?.postValue(it)
        }, {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun getDefaultAddressLiveData() = createLiveData(defaultAddress).also {
        defaultAddress = it
    }

    fun getDelBeanLiveData() = createLiveData(delAddressBean).also {
        delAddressBean = it
    }

    fun getLiveData() = createLiveData(addressList).also {
        addressList = it
    }

    fun getAddLiveData() = createLiveData(addAddress).also {
        addAddress = it
    }
}
