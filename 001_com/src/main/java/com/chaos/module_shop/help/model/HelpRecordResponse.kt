/*
 * Carries one page of help records together with its paging counters.
 */
package com.chaos.module_shop.help.model

import java.io.Serializable

/**
 * Every field is nullable, and counts such as total, size and current are held as strings.
 */
data class HelpRecordResponse(
    val records: List<HelpRecordBean>?,
    val total: String?,
    val size: String?,
    val current: String?,
    val optimizeCountSql: Boolean?,
    val isSearchCount: Boolean?,
    val hitCount: Boolean?,
    val countId: String?,
    val maxLimit: String?,
) :
    Serializable
