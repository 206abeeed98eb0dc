/*
 * Contacts grouped by channel; type() tags each list's entries with its channel.
 */
package com.chaos.module_shop.order.model

data class TransferPayContractBean(
    val Other: List<ContractBean>,
    val PhoneCall: List<ContractBean>,
    val Telegram: List<ContractBean>
)
