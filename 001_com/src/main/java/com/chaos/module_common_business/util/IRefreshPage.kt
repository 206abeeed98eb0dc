/*
 * Lets an implementer receive a new value of type T through refresh.
 */
package com.chaos.module_common_business.util

interface IRefreshPage<T> {

    fun refresh(datas: T)
}
