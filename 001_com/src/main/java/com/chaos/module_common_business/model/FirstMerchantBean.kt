/*
 * Holds only the first merchant's name, as a nullable localized LanguageBean.
 */
package com.chaos.module_common_business.model

data class FirstMerchantBean(
        val firstMerchantName: LanguageBean?
)
