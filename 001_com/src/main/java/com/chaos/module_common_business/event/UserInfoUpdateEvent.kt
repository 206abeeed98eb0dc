/*
 * Mutable event pairing a required update flag with four nullable profile strings defaulting to
 * null.
 */
package com.chaos.module_common_business.event

data class UserInfoUpdateEvent(
    var isUpdate: Boolean,
    var nickName: String? = null,
    var email: String? = null,
    var mobile: String? = null,
    var contact: String? = null,
)
