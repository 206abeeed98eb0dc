/*
 * On failure, posts an empty CityExchangeRate so exchange-rate observers still receive a non-null
 * value.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.module_common_business.model.CityExchangeRate

internal class QueryExchangeFailureHandler(val viewModel: CartViewModel) : (Throwable) -> Unit {
    //失败时返回一个空对象
    override fun invoke(p1: Throwable) {
        viewModel.exchangeRateEvent.postValue(CityExchangeRate())

    }
}
