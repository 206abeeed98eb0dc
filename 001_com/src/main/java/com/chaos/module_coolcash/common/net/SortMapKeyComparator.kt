/*
 * Orders two strings lexicographically with compareTo, and the second must not be null.
 */
package com.chaos.module_coolcash.common.net

object SortMapKeyComparator : (String, String?) -> Int {

    override fun invoke(obj1: String, obj2: String?): Int = obj1.compareTo(obj2!!)

}
