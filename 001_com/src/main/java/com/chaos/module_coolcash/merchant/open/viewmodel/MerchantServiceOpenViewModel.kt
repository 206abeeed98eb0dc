/*
 * Loads the data a merchant-opening flow needs and submits the application itself, all through
 * CoolCashDataLoader. Each public method subscribes to one loader Observable and posts the whole
 * BaseResponse, unchanged and unchecked, into its own event field. Every failure, whichever
 * request raised it, posts the throwable's message into the single shared errorLiveData. The
 * methods share no state and need no call order, so they can run in any order.
 */
package com.chaos.module_coolcash.merchant.open.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.home.model.MerchantBindingInfoRes
import com.chaos.module_coolcash.merchant.open.model.CategoryResBean
import com.chaos.module_coolcash.merchant.open.model.MerchantApplyDetailBean
import com.chaos.module_coolcash.outlet.model.ProvincesBean
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.Observable

class MerchantServiceOpenViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Filled by getMerApplyDetail; it starts from an empty BaseResponse placeholder until the
     * first result arrives.
     */
    var merApplyDetailLiveData: SingleLiveEvent<BaseResponse<MerchantApplyDetailBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var categoryListLiveData: SingleLiveEvent<BaseResponse<CategoryResBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var openMerchantsServiceLiveData: SingleLiveEvent<BaseResponse<String>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * Shared by all five requests, so an observer cannot tell from this value alone which call
     * failed; it starts as the text "net error".
     */
    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")

    var getProvincesListLiveData: SingleLiveEvent<BaseResponse<MutableList<ProvincesBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var merchantBindingInfoLiveData: SingleLiveEvent<BaseResponse<MerchantBindingInfoRes>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    fun getMerCategoryList() {
        val observable: Observable<BaseResponse<CategoryResBean>> =
            CoolCashDataLoader.getInstance().getMerCategoryList()
        // Only transport or stream errors reach the second lambda; a response carrying a business
        // error still lands in categoryListLiveData.
        observable.subscribe({
            categoryListLiveData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }

    /**
     * All twenty-two values are Strings passed to the loader positionally in this same order, so
     * swapping two arguments here or at a call site still compiles but sends wrong fields;
     * longitude and latitude also travel as text.
     */
    fun openMerchantsService(
        merchantNo: String, merchantType: String, identificationType: String,
        identificationNumber: String, personLastName: String, personFirstName: String,
        identificationFrontImg: String, identificationBackImg: String,
        merchantName: String, merchantCategory: String,
        categoryItem: String, businessLicenseNumber: String,
        businessLicenseImages: String, storeFrontImg: String,
        province: String, city: String, area: String,
        address: String, longitude: String, latitude: String,
        recruitedFirstName: String, recruitedLastName: String
    ) {
        val observable: Observable<BaseResponse<String>> =
            CoolCashDataLoader.getInstance().openMerchantsService(merchantNo, merchantType,
                identificationType, identificationNumber,
                personLastName, personFirstName, identificationFrontImg, identificationBackImg,
                merchantName, merchantCategory,
                categoryItem, businessLicenseNumber,
                businessLicenseImages, storeFrontImg, province, city, area,
                address, longitude, latitude, recruitedFirstName, recruitedLastName)
        observable.subscribe({
            openMerchantsServiceLiveData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }

    /**
     * merchantNo selects which application's detail is loaded; the result goes only to
     * merApplyDetailLiveData.
     */
    fun getMerApplyDetail(merchantNo: String) {
        val observable: Observable<BaseResponse<MerchantApplyDetailBean>> =
            CoolCashDataLoader.getInstance().getMerApplyDetail(merchantNo)
        observable.subscribe({
            merApplyDetailLiveData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }

    /**
     * Takes no argument, so the loader alone decides which merchant's binding info is returned.
     */
    fun getMerchantBindingInfo() {
        val observable: Observable<BaseResponse<MerchantBindingInfoRes>> =
            CoolCashDataLoader.getInstance().getMerchantBindingInfo()
        observable.subscribe({
            merchantBindingInfoLiveData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }

    /**
     * The province list arrives as a MutableList inside the response and is posted as is, so
     * observers receive that same list instance.
     */
    fun getProvincesList() {
        val observable: Observable<BaseResponse<MutableList<ProvincesBean>>> =
            CoolCashDataLoader.getInstance().getProvincesList()
        observable.subscribe({
            getProvincesListLiveData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }
}
