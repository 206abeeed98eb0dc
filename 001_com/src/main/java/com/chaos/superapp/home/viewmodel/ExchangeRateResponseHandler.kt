/*
 * Removes every dollar-unit rate from an exchange-rate reply, stores the result in the shared
 * MerchantDetailViewModel.coCityExchangeRate, then posts it to the cart view model's
 * exchangeRateEvent.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.module_common_business.model.CityExchangeRate
import com.chaos.module_common_business.model.ExchangeRateBean
import com.chaos.net_utils.net.BaseResponse

internal class ExchangeRateResponseHandler(val viewModel: CartViewModel) : (BaseResponse<CityExchangeRate>) -> Unit {

    override fun invoke(t: BaseResponse<CityExchangeRate>) {
        val cityExchangeRate = t.data
        if (cityExchangeRate?.mainExchangeRate
                ?.exchangeUnit == "$"
        ) {
            cityExchangeRate?.mainExchangeRate = null
        }

        // Rebuilds the order-page list without dollar entries; when data is present but the list
        // is null, the list becomes empty.
        val tempList = arrayListOf<ExchangeRateBean>()
        cityExchangeRate?.orderPageExchangeRate?.forEach {
            if ("$"!=it.exchangeUnit){
                tempList.add(it)
            }
        }
        cityExchangeRate?.orderPageExchangeRate = tempList
        if (cityExchangeRate?.customExchangeRate
                ?.exchangeUnit == "$"
        ) {
            cityExchangeRate!!.customExchangeRate = null
        }
        MerchantDetailViewModel.coCityExchangeRate = cityExchangeRate
        // A reply with null data is still stored and posted as null, so observers must handle
        // null.
        viewModel.exchangeRateEvent.postValue(cityExchangeRate)
    }
}
