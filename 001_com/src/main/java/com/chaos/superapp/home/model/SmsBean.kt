/*
 * Holds a serialNum and accessToken; both required, with no defaults.
 */
package com.chaos.superapp.home.model

data class SmsBean(
    var serialNum: String,
    var accessToken: String
)
