package com.chaos.module_supper.main.model

/**
 * State of the search suggestion request: LOADING while it runs, COMPLETED once it answered,
 * failed or was skipped.
 */
enum class SearchLoadingStatusEnum {
    LOADING,
    COMPLETED
}
