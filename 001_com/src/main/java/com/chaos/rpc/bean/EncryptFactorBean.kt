/*
 * Pairs an index string with a public key string, marked Serializable.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class EncryptFactorBean(
    val index: String,
    val publicKey: String
) : Serializable {
}
