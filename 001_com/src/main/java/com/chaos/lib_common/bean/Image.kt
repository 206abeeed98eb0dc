/*
 * Holds three locale-keyed strings, each of which may be left out of the constructor call.
 */
package com.chaos.lib_common.bean

class Image(var zh_CN: String = "", var en_US: String = "", var km_KH: String = "")
