/*
 * A named list type for BusinessScopesItem; every override only forwards to ArrayList, so it
 * behaves exactly like a plain list.
 */
package com.chaos.module_common_business.model

class BusinessScopes : ArrayList<BusinessScopesItem>(){
    override val size: Int
        get() = super.size

    /**
     * contains, indexOf and lastIndexOf compare with data class equality, so an item matches only
     * when all three locale strings are equal.
     */
    override fun contains(element: BusinessScopesItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BusinessScopesItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BusinessScopesItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: BusinessScopesItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): BusinessScopesItem {
        return super.removeAt(index)
    }
}
