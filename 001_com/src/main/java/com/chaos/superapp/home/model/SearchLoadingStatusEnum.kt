package com.chaos.superapp.home.model

/**
 * State of the search-suggestion request: running or done (with or without a result).
 */
enum class SearchLoadingStatusEnum(val type: Int) {
    LOADING(0),
    COMPLETED(1)
}
