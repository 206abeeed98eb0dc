/*
 * Holds one help rule's name, content, locale and guide pictures, all nullable.
 */
package com.chaos.module_shop.help.model

import java.io.Serializable

data class HelpRuleResponse(
    val id: String?,
    val locale: String?,
    val ruleName: String?,
    val ruleContent: String?,
    val guidePics: String?,
) :
    Serializable
