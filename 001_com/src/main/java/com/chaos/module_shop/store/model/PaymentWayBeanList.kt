/*
 * An ArrayList of PaymentWayBean in which each override only calls the ArrayList version, so it
 * behaves like a plain ArrayList.
 */
package com.chaos.module_shop.store.model

/**
 * Because it extends ArrayList directly, it can be filled with add and passed wherever a List is
 * expected.
 */
class PaymentWayBeanList : ArrayList<PaymentWayBean>(){
    override val size: Int
        get() = super.size

    override fun indexOf(element: PaymentWayBean): Int {
        return super.indexOf(element)
    }
    override fun contains(element: PaymentWayBean): Boolean {
        return super.contains(element)
    }

    override fun lastIndexOf(element: PaymentWayBean): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: PaymentWayBean): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): PaymentWayBean {
        return super.removeAt(index)
    }

}
