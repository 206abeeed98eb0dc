/*
 * Lists the kinds of payment whose success an AWLPaySuccessEvent reports.
 */
package com.chaos.module_common_business.awl

enum class AWLPaySuccessType {
    BETTING, TOP_UP, WITHDRAWAL
}
