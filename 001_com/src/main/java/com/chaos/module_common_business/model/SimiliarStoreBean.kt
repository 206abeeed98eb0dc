/*
 * Extends StoreCommonModel with a required, non-null list of Promotion objects.
 */
package com.chaos.module_common_business.model

data class SimiliarStoreBean(val promotions: List<Promotion>) : StoreCommonModel()
