/*
 * Holds page, area and node fields; only currentPage may be null, and only stayTime is read-only.
 */
package com.chaos.module_common_business.model

data class Spm constructor(var parentPage: String, var currentPage: String?, var currentArea: String,var node:String,val stayTime:Int)
