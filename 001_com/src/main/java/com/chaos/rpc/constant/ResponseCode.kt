/*
 * Holds server response codes as five-character string constants, each named after the value it
 * holds, such as SERVER_CODE_00000 for "00000".
 */
package com.chaos.rpc.constant

object ResponseCode {
    const val SERVER_CODE_00000 = "00000"
    const val SERVER_CODE_G1083 = "G1083"
    const val SERVER_CODE_O1001 = "O1001"
    const val SERVER_CODE_G1097 = "G1097"
    const val SERVER_CODE_O2051 = "O2051"
    const val SERVER_CODE_O2052 = "O2052"
    const val SERVER_CODE_O2053 = "O2053"
    const val SERVER_CODE_G1098 = "G1098"
    const val SERVER_CODE_G1017 = "G1017"
    const val SERVER_CODE_G1085 = "G1085"
    const val SERVER_CODE_G1086 = "G1086"
}
