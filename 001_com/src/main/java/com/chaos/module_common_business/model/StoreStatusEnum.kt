package com.chaos.module_common_business.model

/**
 * Store status codes of StoreStatus.code: "M002" is resting ("M001" open and "M003" closed are
 * compared as text by the callers).
 */
enum class StoreStatusEnum(val code: String) {
    RESTINT("M002")
}
