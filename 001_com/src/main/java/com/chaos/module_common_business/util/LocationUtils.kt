package com.chaos.module_common_business.util

/**
 * Null, empty or unparsable input gives 0.0; for example "12.5" gives 12.5 and "abc" gives 0.0.
 */
fun Any?.obj2Double(): Double {
    var result = 0.0
    if (this == null || this.toString().isEmpty()) {
        return result
    }
    try {
        result = this.toString().toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

@JvmName("obj2DoubleOf")
fun obj2Double(obj: Any?): Double = obj.obj2Double()
