/*
 * Maps each feedback type (exchange, refund or other) to its string code.
 */
package com.chaos.superapp.report.model

enum class FeedbackTypeEnum(val type: String) {
    EXCHANGED("PST001"),
    REFUND("PST002"),
    OTHER("PST003")
}
