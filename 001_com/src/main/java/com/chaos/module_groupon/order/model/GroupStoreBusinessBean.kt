/*
 * Plain holder for two mutable string lists of business days and business hours; unlike the
 * neighbouring beans, it is not Serializable.
 */
package com.chaos.module_groupon.order.model

data class GroupStoreBusinessBean(
    var businessDay: MutableList<String>,
    var businessHours: MutableList<String>,
)
