/*
 * Holds a tab's type name and whether that tab is currently checked.
 */
package com.chaos.module_supper.main.adapter

data class HomeTypeBean(var name: String, var checked: Boolean = false)
//checked（是否选择）
