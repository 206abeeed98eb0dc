/*
 * A callback that receives a low string, a high string and a batch status flag.
 */
package com.chaos.module_shop.common.view

interface IComplete {
    fun complete(low :String, hig :String, batchStatus : Boolean)
}
