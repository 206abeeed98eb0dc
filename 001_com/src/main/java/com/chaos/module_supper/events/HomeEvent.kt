/*
 * Serializable pair of required mutable strings, isTop and onClick, with no defaults.
 */
package com.chaos.module_supper.events

import java.io.Serializable

data class HomeEvent(var isTop: String, var onClick: String) : Serializable
