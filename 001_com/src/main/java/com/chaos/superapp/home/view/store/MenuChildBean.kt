/*
 * Immutable data holder that carries only a group name string.
 */
package com.chaos.superapp.home.view.store

data class MenuChildBean(
    val groupName:String
)
