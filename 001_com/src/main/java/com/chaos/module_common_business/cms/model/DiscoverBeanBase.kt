/*
 * Base holding the template fields shared by feed entries, exposed to a multi-type list adapter.
 */
package com.chaos.module_common_business.cms.model

import com.chad.library.adapter.base.entity.MultiItemEntity

open class DiscoverBeanBase(
    var pageTemplateType: String? = null,
    var dataJson: String? = null,
    var storeLogoShowType: String? = null
) : MultiItemEntity {
    /**
     * Subclasses that do not override this are typed 0.
     */
    override fun getItemType(): Int {
        return 0
    }
}
