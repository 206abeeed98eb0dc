/*
 * Immutable wrapper around one ApolloBean; unlike IMUserBean and LoginBean, it does not implement
 * Serializable.
 */
package com.chaos.rpc.bean

data class LauncherPageConfigBean(
    val apollo: ApolloBean
)
