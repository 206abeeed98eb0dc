/*
 * Holds one name string, empty by default, with value-based data-class equality.
 */
package com.chaos.lib_common.event

data class CloseFragmentEvent(
    var name: String = ""
)
