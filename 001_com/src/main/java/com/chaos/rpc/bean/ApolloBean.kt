/*
 * Wraps a nullable callCenter list of PhoneBean entries; callers must handle null.
 */
package com.chaos.rpc.bean

data class ApolloBean(
    val callCenter: ArrayList<PhoneBean>?,
)
