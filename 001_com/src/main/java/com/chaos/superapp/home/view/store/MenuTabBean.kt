package com.chaos.superapp.home.view.store

/** One entry of the store menu's left column: the menu (category) name. */
data class MenuTabBean(val name: String)
