/*
 * Serializable pair of an update item and a cart, each defaulting to a fresh instance.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable

data class CountUpdateBean(var updateItem:SubCountUpdateBean=SubCountUpdateBean(),
                           var merchantCart:CartBean= CartBean()
                           ):Serializable {
}
