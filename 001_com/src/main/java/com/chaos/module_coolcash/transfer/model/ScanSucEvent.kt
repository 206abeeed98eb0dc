/*
 * Wraps one nullable result string, res, that defaults to an empty string.
 */
package com.chaos.module_coolcash.transfer.model

data class ScanSucEvent(val res: String? = "")
