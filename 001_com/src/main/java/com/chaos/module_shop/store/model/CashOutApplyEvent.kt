package com.chaos.module_shop.store.model

/**
 * 结算
 * @property applyStatus Boolean
 *
 */
data class CashOutApplyEvent(val applyStatus: Boolean)
