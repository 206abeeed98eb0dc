package com.chaos.module_common_business.model

/**
 * Declaration order defines ordinal, so reordering changes any comparison or stored ordinal.
 */
enum class AccountLevel {
    PRIMARY,      // 初级
    INTERMEDIATE, // 中级
    SENIOR,       // 高级
    SA
}
