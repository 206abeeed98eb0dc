/*
 * Lists the two supported currencies, riel and US dollar, as enum constants.
 */
package com.chaos.module_coolcash.common.model

/***
 *  货币类型
 */
enum class CurrencyType {
    /**
     * Declaration order gives KHR ordinal 0 and USD ordinal 1.
     */
    KHR, USD
}
