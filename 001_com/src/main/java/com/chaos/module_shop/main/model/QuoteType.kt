package com.chaos.module_shop.main.model

/**
 * 报价类型枚举
 */
enum class QuoteType
