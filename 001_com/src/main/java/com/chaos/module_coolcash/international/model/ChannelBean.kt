/*
 * Serializable channel description: business type, status, logo, sort, names, channel and update
 * time are nullable strings. The rate is a var, so it can be set after construction.
 */
package com.chaos.module_coolcash.international.model

import java.io.Serializable

data class ChannelBean(
        val bizType: String? = null,
        val status: String? = null,
        val logoPath: String? = null,
        val sort: String? = null,
        val businessName:String? = null,
        val operatorName: String? = null,
        val updateTime: String? = null,
        val channel: String? = null,
        var rate: RateBean? = null
) : Serializable
