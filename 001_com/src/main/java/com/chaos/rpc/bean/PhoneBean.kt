/*
 * Mutable contact holder with name, num and img strings, plus an optional picture.
 */
package com.chaos.rpc.bean

data class PhoneBean(var name: String, var num: String, var img: String, var picture: String?)
