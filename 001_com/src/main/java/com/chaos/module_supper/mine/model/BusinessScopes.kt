/*
 * Gives a named list type for BusinessScopesItem values; every override here only delegates to
 * ArrayList, so it behaves exactly like a plain list.
 */
package com.chaos.module_supper.mine.model

import java.util.ArrayList

class BusinessScopes : ArrayList<BusinessScopesItem>(){
    /**
     * contains, indexOf, lastIndexOf and remove match by equals, which the data class derives from
     * its three locale strings.
     */
    override fun contains(element: BusinessScopesItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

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
