package com.norraren.sdk

/**
 * The pay request handed (encrypted, as JSON) to the payment app: the calling app's identity in
 * extParams, the order number, the scheme to return to and the request time in milliseconds.
 */
data class Params(
    val extParams: ExtParams,
    val orderNo: String,
    val scheme: String,
    val timestamp: String
)

/** The calling app: its app id, package name, signature hash and SDK version. */
data class ExtParams(
    val appId: String,
    val packageName: String,
    val appSign: String,
    val sdkVersion: String
)
