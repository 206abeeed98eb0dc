/*
 * Holds a nullable mobile, a non-null credential image list and an integer audit status.
 */
package com.chaos.module_shop.order.model

data class CredentialBean(var mobile: String?,
                          var credentialImages: List<String>,
                          var auditStatus : Int)
