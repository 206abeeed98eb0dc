/*
 * A reusable predicate that is true only for a null address.
 */
package com.chaos.taxi.order.ui

import com.chaos.module_common_business.model.PointInfoBean

private object IsNullAddressPredicate : (PointInfoBean?) -> Boolean {
    override fun invoke(it: PointInfoBean?): Boolean {
        return it == null
    }
}
