/*
 * Supplies the appId strings for commands, and Command defaults to the PASSENGER value.
 */
package com.quanera.im.tcp

enum class AppId(val value: String = "GoNowDriver") {
    DRIVER("GoNowDriver"),
    PASSENGER("SuperApp")
}
