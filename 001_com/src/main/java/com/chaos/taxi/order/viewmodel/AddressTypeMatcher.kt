/*
 * Predicate that accepts a PointInfoBean only when its type equals the int given at construction.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.module_common_business.model.PointInfoBean

// 判断地址是否为指定类型。
internal class AddressTypeMatcher(private val type: Int) : (PointInfoBean) -> Boolean {
    override fun invoke(bean: PointInfoBean): Boolean {
        return bean.type == type
    }
}
