/*
 * Holds a card's id, title and subtitle; as a plain class, equality is by reference.
 */
package com.chaos.module_supper.mine.model

class SuggestionCardBean(val id: String, val mainTitle: String, val subtitle: String)
