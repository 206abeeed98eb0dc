/*
 * An exception carrying a string code, a message handed to Exception, and optional data text.
 */
package com.chaos.net_utils.scheduler

/**
 * 自定义异常类
 */
class CustException(
    //异常CODE
    var code: String,
    //异常提示
    var msg: String,
    //返回的data数据
    var data: String? = "") : Exception(msg) {

    /**
     * Prints code and message, while data is left out.
     */
    override fun toString(): String {
        return "CustException{" +
                "code='" + code + '\''.toString() +
                ", message='" + message + '\''.toString() +
                '}'.toString()
    }
}
