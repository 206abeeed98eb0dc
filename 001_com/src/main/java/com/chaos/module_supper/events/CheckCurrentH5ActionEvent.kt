/*
 * Holds a nullable, mutable count that is zero when no argument is given.
 */
package com.chaos.module_supper.events

data class CheckCurrentH5ActionEvent(var count: Int? = 0)
