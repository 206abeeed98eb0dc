/*
 * Holds a mutable list of translation results, so entries can be added or removed in place.
 */
package com.chaos.rpc.bean

data class TranslationDataBean(val translations:MutableList<TranslationReslutBean>)
