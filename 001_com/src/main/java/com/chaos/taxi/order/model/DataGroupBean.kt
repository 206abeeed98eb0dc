/*
 * Mutable generic pair holding two values of independent types in d1 and d2.
 */
package com.chaos.taxi.order.model

class DataGroupBean<T1, T2>(
        var d1: T1,
        var d2: T2
)
