/*
 * Mutable, Java-Serializable record with all-null defaults; remark is typed Any, accepting any
 * value.
 */
package com.chaos.module_bill_payment.main.model

import java.io.Serializable

data class Category(
        var description: String? = null,
        var id: String? = null,
        var image: String? = null,
        var name: String? = null,
        var remark: Any? = null
) : Serializable
