/*
 * A mutable data class holding one record as twelve String properties.
 */
package com.chaos.module_shop.main.model

/**
 * Every property defaults to an empty string, so DictBean() needs no arguments, and values like
 * version and isDeleted are kept as text.
 */
data class DictBean(
                    var id: String = "",
                    var createdDate: String = "",
                    var lastModifiedDate: String = "",
                    var version: String = "",
                    var parentId: String = "",
                    var treeCode: String = "",
                    var typeId: String = "",
                    var name: String = "",
                    var value: String = "",
                    var order: String = "",
                    var status: String = "",
                    var isDeleted: String = "")
