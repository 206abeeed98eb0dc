/*
 * Popup push entry: a type string and nullable localized image and link.
 */
package com.chaos.module_common_business.model

data class PopPushImageBean(
    var type: String = "",
    var image: LanguageBean? = null,
    var link: LanguageBean? = null
) {
}
