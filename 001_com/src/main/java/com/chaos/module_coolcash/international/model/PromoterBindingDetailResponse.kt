/*
 * Wraps an optional list of BindingFriendBean; the default is null, not an empty list.
 */
package com.chaos.module_coolcash.international.model

import java.io.Serializable

data  class PromoterBindingDetailResponse(val list: List<BindingFriendBean>? = null) : Serializable
