/*
 * Event holding one mutable flag that defaults to false when omitted.
 */
package com.chaos.module_shop.store.model

data class CloseStoreEvent(var b:Boolean = false)
