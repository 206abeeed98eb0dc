/*
 * Takes name and value as plain constructor parameters, so neither is kept.
 */
package com.chaos.module_shop.store.model

class ProfitBean(name: String, value: String)
