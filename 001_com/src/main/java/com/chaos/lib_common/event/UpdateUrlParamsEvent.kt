/*
 * Open event class holding a nullable integer code that defaults to zero.
 */
package com.chaos.lib_common.event

open class UpdateUrlParamsEvent {

    var code: Int? = 0

}
