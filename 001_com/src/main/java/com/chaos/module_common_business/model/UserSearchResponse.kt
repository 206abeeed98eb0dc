/*
 * Wraps a nullable list of users, which is null by default.
 */
package com.chaos.module_common_business.model

data class UserSearchResponse(val list: List<UserBean>? = null)
