/*
 * Success callback that removes every exchange rate whose unit is "$" from a city exchange-rate
 * response, then stores the filtered data on MerchantDetailViewModel's class-level
 * coCityExchangeRate.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.module_common_business.model.CityExchangeRate
import com.chaos.module_common_business.model.ExchangeRateBean
import com.chaos.net_utils.net.BaseResponse

/**
 * 去掉“$”汇率后保存城市汇率信息
 */
private object CityExchangeRateHandler : (BaseResponse<CityExchangeRate>) -> Unit {
    override fun invoke(response: BaseResponse<CityExchangeRate>) {
        if (response.data?.mainExchangeRate?.exchangeUnit == "$") {
            response.data?.mainExchangeRate = null
        }
        //订单内使用汇率进行过滤，如果名字==“$”则过滤,去掉$汇率
        val orderList = arrayListOf<ExchangeRateBean>()
        // Keeps entries in their order; units ["$", "A", "$"] leave just ["A"].
        response.data?.orderPageExchangeRate?.forEach {
            if (it.exchangeUnit != "$") {
                orderList.add(it)
            }
        }
        // Always assigns a list, so a null orderPageExchangeRate becomes an empty list.
        response.data?.orderPageExchangeRate = orderList

        //自定义汇率如果名字==“$”则过滤
        if (response.data?.customExchangeRate?.exchangeUnit == "$") {
            response.data?.customExchangeRate = null
        }

        // Stored even when data is null, replacing any earlier value.
        MerchantDetailViewModel.coCityExchangeRate = response.data
    }
}
