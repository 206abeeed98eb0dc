/*
 * One activity brand: link, logo and name, each nullable but with no default.
 */
package com.chaos.superapp.home.model

import com.chaos.module_common_business.model.NameLang

data class ActivityBrandBean(
    var link: String?,
    var logo: NameLang?,
    var name: NameLang?
)
