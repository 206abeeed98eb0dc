/*
 * Integer permission codes 10 to 15, kept as compile-time constants so they can be compared with
 * Int fields such as PermissionBean.type.
 */
package com.chaos.module_coolcash.merchant.operator.model

class PermissionType {
    companion object {
        const val WALLET_BALANCE_QUERY = 10
        const val WALLET_WITHDRAWAL = 11
        const val COLLECTION_DATA_QUERY = 12
        const val STORE_MANAGEMENT = 13
        const val MERCHANT_CODE_QUERY = 14
        const val STORE_DATA_QUERY = 15
    }
}
