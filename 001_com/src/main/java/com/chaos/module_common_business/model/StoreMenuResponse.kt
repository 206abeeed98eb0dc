/*
 * Serializable wrapper holding a non-null list of Menu objects.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class StoreMenuResponse(
        val menus: List<Menu>
) : Serializable
