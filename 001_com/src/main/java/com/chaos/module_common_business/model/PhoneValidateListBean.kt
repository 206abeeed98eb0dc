/*
 * Holds a phone prefix with max and min values, all nullable strings.
 */
package com.chaos.module_common_business.model

data class PhoneValidateListBean(val prefix: String?, val max: String?, val min: String?)
