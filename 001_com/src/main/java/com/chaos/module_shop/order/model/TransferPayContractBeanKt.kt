/*
 * Stamps each contact in the bean with the ContractType of the list holding it.
 */
@file:JvmName("TransferPayContractBeanKt")

package com.chaos.module_shop.order.model

/**
 * Mutates entries in place; a null receiver does nothing.
 */
fun TransferPayContractBean?.type() {
    this?.Other?.forEach {
        it.type = ContractType.other
    }
    this?.PhoneCall?.forEach {
        it.type = ContractType.phoneCall
    }
    this?.Telegram?.forEach {
        it.type = ContractType.telegram
    }
}
