/*
 * Declares two signing schemes, md5 and rsa, as enum constants.
 */
package com.chaos.lib_common

enum class SignType {
    md5,
    rsa
}
