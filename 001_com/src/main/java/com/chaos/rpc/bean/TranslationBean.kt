/*
 * Top level of a nested translation result: data holds translations, each with text and language.
 */
package com.chaos.rpc.bean

data class TranslationBean(val data: TranslationDataBean)
