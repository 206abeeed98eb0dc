/*
 * Holds an advertisement's image URL and the routing URL it links to.
 */
package com.chaos.module_coolcash.international.model

data class AdvertisementBean(
        val imgUrl: String? = null,
        val routingUrl: String? = null
)
