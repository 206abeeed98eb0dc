package com.chaos.module_supper.main.model

/**
 * Icon type of a search history row (SearchHistoryBean.iconType): HISTORY a word searched
 * before, KEYWORD a suggested word. 0, the bean's default, shows no icon.
 */
enum class SearchHistoryEnum(val type: Int) {
    HISTORY(1),
    KEYWORD(2)
}
