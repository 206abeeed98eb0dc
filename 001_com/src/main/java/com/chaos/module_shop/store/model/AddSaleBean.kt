/*
 * Holds AddSaleBeanItem entries as a list; each override only forwards to ArrayList, so it behaves
 * exactly like a plain ArrayList.
 */
package com.chaos.module_shop.store.model

class AddSaleBean : ArrayList<AddSaleBeanItem>(){
    override fun contains(element: AddSaleBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: AddSaleBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AddSaleBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): AddSaleBeanItem {
        return super.removeAt(index)
    }

    /**
     * Removes the first equal entry; AddSaleBeanItem is a data class, so equality compares all
     * three fields.
     */
    override fun remove(element: AddSaleBeanItem): Boolean {
        return super.remove(element)
    }

}
