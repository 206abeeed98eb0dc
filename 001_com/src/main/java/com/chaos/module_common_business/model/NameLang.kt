/*
 * Serializable three-field name holder where only nameEn may be reassigned after construction.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class NameLang(var nameEn : String, val nameZh : String, val nameKm : String) : Serializable
