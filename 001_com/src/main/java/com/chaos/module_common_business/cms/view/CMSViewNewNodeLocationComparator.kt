/*
 * Orders CMS nodes by nodeLocation converted to Long, ascending, with nodes whose nodeLocation is
 * null sorted first.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.CMSNodeBean

class CMSViewNewNodeLocationComparator : Comparator<CMSNodeBean> {
    override fun compare(o1: CMSNodeBean, o2: CMSNodeBean) = compareValues(
        o1.nodeLocation?.toLong(),
        o2.nodeLocation?.toLong()
    )
}
