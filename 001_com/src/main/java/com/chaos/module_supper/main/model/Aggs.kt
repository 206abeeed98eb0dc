/*
 * Wraps the optional product-label list that comes with a goods search result.
 */
package com.chaos.module_supper.main.model

data class Aggs(
        var productLabel: List<ProductLabel>?
)
