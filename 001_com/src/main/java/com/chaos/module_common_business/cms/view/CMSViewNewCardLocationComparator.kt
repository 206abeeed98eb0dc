/*
 * Orders CMS cards by location converted to Long, ascending, with cards whose location is null
 * placed first.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.model.CMSCardBean

class CMSViewNewCardLocationComparator : Comparator<CMSCardBean> {
    override fun compare(o1: CMSCardBean, o2: CMSCardBean) = compareValues(
        o1.location?.toLong(),
        o2.location?.toLong()
    )
}
