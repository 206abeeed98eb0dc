/*
 * Lists three contract kinds: phone call, telegram, and other as the catch-all.
 */
package com.chaos.module_shop.order.model

enum class ContractType {
    phoneCall,
    telegram,
    other
}
