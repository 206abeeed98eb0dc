/*
 * Immutable data wrapper exposing a list of CommissionsBean records.
 */
package com.chaos.module_shop.store.model

data class CommissionsBeanList(val list: List<CommissionsBean>)
