/*
 * Enumerates two sign types, md5 and rsa, with lowercase constant names.
 */
package com.chaos.rpc.constant

enum class SignType{
    md5, rsa
}
