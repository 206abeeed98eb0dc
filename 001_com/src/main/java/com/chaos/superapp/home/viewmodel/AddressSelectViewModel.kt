/*
 * Backs the address selection screens. It loads saved addresses, hot cities, phone segment
 * numbers, transfer point scope and receiver info through DataLoader and CommonApiLoader, and
 * publishes the results with postValue on SingleLiveEvent holders. Most address events live in the
 * companion object, so every instance of this view model shares them. Each one is stored by its
 * property getter through createLiveData. The posting methods use safe calls, so a result that
 * arrives before the matching getter (for example liveData before getAddressList) has been read is
 * dropped.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.module_common_business.model.TransferPointScopeBean
import com.chaos.module_common_business.util.HotCityBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.order.model.SegmentNumberBean
import com.chaos.superapp.zcommon.net.DataLoader

class AddressSelectViewModel(application: Application) : BaseViewModel(application) {
    // Keeps the server order, but moves out-of-range addresses to the end
    private fun checkInRange(
        list: ArrayList<AddressBean>,
        baseResponse: BaseResponse<List<AddressBean>>
    ) {
        // Example: data A(in), B(out), C(in) gives filter [B] and notInRangeList [A, C], so list
        // becomes A, C, B.
        val filter = baseResponse.data.filterNot { it.inRange }
        if (filter.isNotEmpty()) {
            val notInRangeList = baseResponse.data.filterNot { filter.contains(it) }
            for (mutableB in notInRangeList) {
                list.add(mutableB)
            }
            for (mutableB in filter) {
                list.add(mutableB)
            }
        } else {
            // Every address is in range, so the server order is copied unchanged.
            for (mutableB in baseResponse.data) {
                list.add(mutableB)
            }
        }
    }

    var hotCity: SingleLiveEvent<ArrayList<HotCityBean>> = SingleLiveEvent()
    /**
     * The "More" entry is always appended last, after a successful load, on empty data and on
     * failure, so observers never receive an empty list.
     */
    fun queryHotCity() {
        CommonApiLoader.queryHotCity().subscribe({
            val cityList: ArrayList<HotCityBean> = arrayListOf()
            if (it.data.isNullOrEmpty()) {
                cityList.add(HotCityBean(name = "More"))
                hotCity.postValue(cityList)
            } else {
                it.data?.forEach {
                    cityList.add(it)
                }
                cityList.add(HotCityBean(name = "More"))
                hotCity.postValue(cityList)
            }
        }, {
            val cityList: ArrayList<HotCityBean> = arrayListOf()
            cityList.add(HotCityBean(name = "More"))
            hotCity.postValue(cityList)
        }).accept()
    }

    fun getAddressList() {
        mainLoader.getAddressList()
            .subscribe({
                val list = arrayListOf<AddressBean>()
                // Null or empty data still posts an empty list, so observers clear what they
                // showed before.
                if (!it.data.isNullOrEmpty()) {
                    checkInRange(list, it)
                }
                // addressList stays null until the liveData getter has been read, and in that case
                // the result is discarded.
                addressList?.postValue(list)
            }, {
                it.printStackTrace()
                // Every failure is reported twice: its message goes to errorInfo and to
                // getRpcErrorInfo.
                errorInfo?.postValue(it.message)
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    fun getAddressListSorted(lat: String, lon: String) {
        mainLoader.getAddressListSorted(lat, lon)
            .subscribe({
                // Posts the whole response untouched, with no in-range reordering, unlike
                // getAddressList.
                addressListSelectPage?.postValue(it)
            }, {
                it.printStackTrace()
                errorInfo?.postValue(it.message)
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * 购物车刷新地址
     */
    fun getCartAddressList(storeNo: String) {
        mainLoader.getOrderAddressList(storeNo)
            .subscribe({
                val list = arrayListOf<AddressBean>()
                if (!it.data.isNullOrEmpty()) {
                    // Same flow as getAddressList, including the in-range reordering, but the list
                    // is scoped to storeNo.
                    checkInRange(list, it)
                }
                addressList?.postValue(list)
            }, {
                it.printStackTrace()
                errorInfo?.postValue(it.message)
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    val segmentNumberEvent = SingleLiveEvent<List<SegmentNumberBean>>()
    fun querySegmentNumber() {
        mainLoader.querySegmentNumber()
            .subscribe({
                // Drops any entry whose countryCode contains "86" anywhere, such as "86" or "860".
                // A null countryCode is kept because null == true is false. If data is null, null
                // is posted.
                val data = it.data?.filterNot {
                    it.countryCode?.contains("86") == true
                }
                segmentNumberEvent.postValue(data)
            }, {
                it.printStackTrace()
            }).accept()
    }

    val pointScopeEvent = SingleLiveEvent<ArrayList<TransferPointScopeBean>>()
    fun queryTransferPointScope(lat: Double, lon: Double) {
        // When the user is not logged in, no request is made and pointScopeEvent gets nothing.
        if (!LoginLoader.getInstance().isLogin) return
        return mainLoader.queryTransferPointScope(lat.toString(), lon.toString())
            .subscribe({
                pointScopeEvent.postValue(it.data)
            }, {
                it.printStackTrace()
            }).accept()
    }

    val receiverInfos = arrayListOf<AddressBean>()
    fun queryReceiverInfos() {
        mainLoader.queryReceiverInfos()
            .subscribe({
                it.data?.let {
                    // Appends without clearing, so each call adds its response to what earlier
                    // calls collected.
                    receiverInfos.addAll(it)
                }
            }, {
                it.printStackTrace()
            }).accept()
    }

    companion object {
        /**
         * One loader instance is shared by all view models through the companion.
         */
        private var mainLoader = DataLoader.getInstance()
        internal var addressListSelectPage: SingleLiveEvent<BaseResponse<List<AddressBean>>>? = null
        private var delAddressBean: SingleLiveEvent<AddressBean>? = null
        private var addAddress: SingleLiveEvent<AddressBean>? = null
        private var cityCode: SingleLiveEvent<BaseResponse<MutableList<SearchCityBean>>>? = null
        private var addressList: SingleLiveEvent<List<AddressBean>>? = null
        private var selectAddress: SingleLiveEvent<com.chaos.lib_common.bean.AddressBean>? = null
        private var selectInmapAddress: SingleLiveEvent<com.chaos.lib_common.bean.AddressBean>? = null
        /**
         * hotSelectedCty is created eagerly, unlike its neighbours, so selectHotCityAddress always
         * has a target.
         */
        private var hotSelectedCty = SingleLiveEvent<HotCityBean>()
        internal var defaultAddress: SingleLiveEvent<BaseResponse<AddressBean?>>? = null
        private var onClickAddressBean: SingleLiveEvent<AddressBean>? = null

    }

    /**
     * Unlike the companion events, errorInfo belongs to each instance and is built by
     * LiveDataUtil.getLiveData("").
     */
    var errorInfo = LiveDataUtil.getLiveData("")

    fun selectAddAddress(addressBean: com.chaos.lib_common.bean.AddressBean) {
        // The Companion qualifier is required because the instance property selectAddress has the
        // same name and would shadow the field.
        Companion.selectAddress?.postValue(addressBean)
    }



    fun selectInmapAddAddress(addressBean: com.chaos.lib_common.bean.AddressBean) {
        Companion.selectInmapAddress?.postValue(addressBean)
    }
    fun selectHotCityAddress(addressBean: HotCityBean) {
        hotSelectedCty.postValue(addressBean)
    }

    val addLiveData: SingleLiveEvent<AddressBean>
        get() {
            // Writes the result of createLiveData back into the shared field, so later posts reach
            // the same holder that observers subscribed to.
            addAddress = createLiveData(addAddress)
            return addAddress!!
        }

    val selectAddress: SingleLiveEvent<com.chaos.lib_common.bean.AddressBean>
        get() {
            Companion.selectAddress = createLiveData(Companion.selectAddress)
            return Companion.selectAddress!!
        }

    val selectInmapAddress: SingleLiveEvent<com.chaos.lib_common.bean.AddressBean>
        get() {
            Companion.selectInmapAddress = createLiveData(Companion.selectInmapAddress)
            return Companion.selectInmapAddress!!
        }

    val hotCityAddress: SingleLiveEvent<HotCityBean>
        get() {
            return hotSelectedCty
        }


    val liveDataCityCode: SingleLiveEvent<BaseResponse<MutableList<SearchCityBean>>>
        get() {
            cityCode = createLiveData(cityCode)
            return cityCode!!
        }

    val liveData: SingleLiveEvent<List<AddressBean>>
        get() {
            addressList = createLiveData(addressList)
            return addressList!!
        }

    val liveDataSelect: SingleLiveEvent<BaseResponse<List<AddressBean>>>
        get() {
            addressListSelectPage = createLiveData(addressListSelectPage)
            return addressListSelectPage!!
        }

    val delBeanLiveData: SingleLiveEvent<AddressBean>
        get() {
            delAddressBean = createLiveData(delAddressBean)
            return delAddressBean!!
        }

    val itemClickBean: SingleLiveEvent<AddressBean>
        get() {
            onClickAddressBean = createLiveData(onClickAddressBean)
            return onClickAddressBean!!
        }

    val defaultAddressLiveData: SingleLiveEvent<BaseResponse<AddressBean?>>
        get() {
            defaultAddress = createLiveData(defaultAddress)
            return defaultAddress!!
        }

    fun onItemClick(bean: AddressBean) {
        // Nothing is delivered until itemClickBean has been read at least once.
        onClickAddressBean?.postValue(bean)
    }

    fun getDefaultAddress() {
        mainLoader.getDefaultAddress()
            .subscribe({
                // Unchecked cast that only widens the element type to nullable AddressBean so the
                // response fits defaultAddress.
                defaultAddress?.postValue(it as BaseResponse<AddressBean?>)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
    }
}
