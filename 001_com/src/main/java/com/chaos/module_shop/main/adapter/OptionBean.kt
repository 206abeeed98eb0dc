/*
 * Wraps one mutable integer key; data class equality compares that key.
 */
package com.chaos.module_shop.main.adapter

data class OptionBean(var keyId: Int)
