/*
 * Carries a secret key and first merchant number, both nullable strings.
 */
package com.chaos.module_common_business.model

data class SdkPayAppBean(
    val secretKey: String?,//密钥
    val firstMerchantNo: String?,//商户号,
)
