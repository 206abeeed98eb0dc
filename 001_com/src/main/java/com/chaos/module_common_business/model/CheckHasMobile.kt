/*
 * Holds whether the user has set a mobile number, as a nullable string.
 */
package com.chaos.module_common_business.model

data class CheckHasMobile(
    var hasSetMobile:String?
)
