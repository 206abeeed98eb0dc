/*
 * Two-state flag; by declaration order UNJOIN has ordinal 0 and JOIN ordinal 1.
 */
package com.chaos.module_shop.store.model

enum class SalesStaus {
    UNJOIN, JOIN
}
