/*
 * Holds Commissions records. As a plain class, instances compare by reference.
 */
package com.chaos.module_shop.store.model

class CommissionsList(val list:List<Commissions>)
