/*
 * Two business lines whose value strings match their constant names.
 */
package com.chaos.rpc.bean

enum class Businessline(val value: String) {
    GONOW("GONOW"),
    YUMNOW("YUMNOW")
}
