/*
 * Forwards a minimum-order amount and its language label to the cart layout's reminder. It adds
 * the fragment's deliverAmount, read at each call rather than at construction.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.bean.Price
import com.chaos.module_common_business.model.LanguageBean
import com.chaos.superapp.databinding.MerchantDetailFragmentZhBinding

internal class MerchantDetailFragmentZhMinOrderReminder(
    private val binding: MerchantDetailFragmentZhBinding,
    private val fragment: MerchantDetailFragmentZh,
) : (Price?, LanguageBean?) -> Unit {
    override fun invoke(amount: Price?, unit: LanguageBean?): Unit {
        binding.layoutCar.showMinOrderAmountReminder(amount, unit, fragment.deliverAmount)
    }
}
