/*
 * One translation result: translated text plus the source language detected for it.
 */
package com.chaos.rpc.bean

data class TranslationReslutBean(val translatedText: String, val detectedSourceLanguage: String)
