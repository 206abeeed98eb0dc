/*
 * A list of SalerSkusBeanItem entries; each override only forwards to ArrayList, so it behaves
 * like a plain list.
 */
package com.chaos.module_shop.store.model

class SalerSkusBean : ArrayList<SalerSkusBeanItem>(){
    override fun contains(element: SalerSkusBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: SalerSkusBeanItem): Int {
        return super.indexOf(element)
    }

    override val size: Int
        get() = super.size

    override fun lastIndexOf(element: SalerSkusBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Index-based removal under a separate name, delegating to removeAt, which throws
     * IndexOutOfBoundsException for an index out of range.
     */
    fun remove_2(index: Int): SalerSkusBeanItem {
        return removeAt(index)
    }

    /**
     * Removes only the first equal element and returns false when nothing matches.
     */
    override fun remove(element: SalerSkusBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SalerSkusBeanItem {
        return super.removeAt(index)
    }
}
