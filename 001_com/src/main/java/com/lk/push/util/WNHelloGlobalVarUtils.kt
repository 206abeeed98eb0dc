package com.lk.push.util

/**
 * 全局变量工具类
 */
object WNHelloGlobalVarUtils {
}
