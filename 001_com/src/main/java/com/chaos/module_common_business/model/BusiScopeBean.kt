/*
 * A serializable tree of scopes in which each node holds a code, an optional image URL, its child
 * scopes, and a selection flag that defaults to false.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class BusiScopeBean(
    var classificationName: ClassificationName,
    var scopeCode: String,
    var subClassifications: List< BusiScopeBean>,
    var imagesUrl: String? = null,

    var selected :Boolean= false

):Serializable {

}
