/*
 * Wraps one nullable apollo entry, which stays null when it is absent.
 */
package com.chaos.module_common_business.util

data class WhiteListBean(
    val apollo: ApolloBean?
)
