package com.chaos.module_common_business.view

/**
 * How OrderBusyStatusView lays out a store's busy state: at the start of the row (plain, near the
 * distance text, or in red), centred, or across the row (plain or near the distance text).
 */
enum class BusyStyleEnum(val type: Int) {
    START_STYLE(0),
    START_NEARY_STYLE(1),
    START_RED_STYLE(2),
    CENTER_STYLE(3),
    MATCH_STYLE(4),
    MATCH_NEARY_STYLE(5)
}
