/*
 * Wraps one payment bulletin whose content is nullable HTML text.
 */
package com.chaos.module_common_business.model

data class PayBulletinBean(
    //存的html文本
    val content: String?,
) {

}
