/*
 * Serializable item record; all three fields are nullable Strings that default to empty.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class DeleteItemBean(
    var itemDisplayNo: String? = "", var deleteDelta: String? = "", var businessType: String? = ""
) : Serializable
