package com.chaos.module_common_business.view

/**
 * A store's order states as the API sends them: fullOrderState is NORMAL (10, the default of the
 * beans), BUSY or BUSY_WILL_BE_AVAILABLE (full: no orders until it is available again);
 * slowMealState is NORMAL or TOO_MANY_ORDER (meals are slow).
 */
enum class BusyStatusEnum(val type: Int) {
    NORMAL(10),
    BUSY(20),
    BUSY_WILL_BE_AVAILABLE(30),
    TOO_MANY_ORDER(20)
}
