/*
 * Text consumer with an empty body; each text value, null included, is dropped.
 */
package com.chaos.module_supper.order.ui

/**
 * 忽略搜索文本变化函数类
 */
internal class IgnoreSearchText : (String?) -> Unit {
    override fun invoke(text: String?) {}
}
