/*
 * Serializable wrapper carrying a single non-null menu id string.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class MenuIdResp(val menuId: String) : Serializable
