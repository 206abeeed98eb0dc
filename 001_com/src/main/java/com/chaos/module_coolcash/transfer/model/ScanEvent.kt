/*
 * Wraps one required Int, hintTimes, which has no default value.
 */
package com.chaos.module_coolcash.transfer.model

data class ScanEvent(val hintTimes: Int)
