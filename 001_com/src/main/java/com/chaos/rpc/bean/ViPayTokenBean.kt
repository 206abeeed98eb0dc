/*
 * Pairs a session key with a mobile token, both non-null yet reassignable.
 */
package com.chaos.rpc.bean

data class ViPayTokenBean(var sessionKey: String, var mobileToken: String)
