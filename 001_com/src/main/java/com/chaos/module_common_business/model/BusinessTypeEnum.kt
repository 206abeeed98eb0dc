/*
 * Maps a business type to its string code; there is currently one constant.
 */
package com.chaos.module_common_business.model

enum class BusinessTypeEnum(val type: String) {
    DIGITEL_MENU("1");
}
