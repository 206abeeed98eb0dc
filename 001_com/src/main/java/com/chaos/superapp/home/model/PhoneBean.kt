/*
 * Holds one nullable Boolean, isNeedSms, so null stays distinct from false.
 */
package com.chaos.superapp.home.model

data class PhoneBean(
        val isNeedSms: Boolean?
)
