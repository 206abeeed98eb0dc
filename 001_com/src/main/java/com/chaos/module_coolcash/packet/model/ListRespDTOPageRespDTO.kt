/*
 * Wraps a nullable list of ReceivedBean records, defaulting to null.
 */
package com.chaos.module_coolcash.packet.model

data class ListRespDTOPageRespDTO(
    val records: List<ReceivedBean>? = null
)
