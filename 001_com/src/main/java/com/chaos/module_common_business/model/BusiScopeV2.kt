/*
 * A serializable scope tree like BusiScopeBean, except that the name is a plain string and every
 * field may be null.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class BusiScopeV2(
    var classificationName: String?,
    var scopeCode: String?,
    var subClassifications: List<BusiScopeV2>?,
):Serializable {
}
