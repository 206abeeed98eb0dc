/*
 * Holds two mutable, non-null strings, rspCd and rspInf, with data-class equality.
 */
package com.chaos.rpc.bean

data class ErrorBean(
    var rspCd: String,
    var rspInf: String
)
