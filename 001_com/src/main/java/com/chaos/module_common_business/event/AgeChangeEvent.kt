/*
 * Carries a nullable age string, so readers must handle null values.
 */
package com.chaos.module_common_business.event

data class AgeChangeEvent(var age: String?)
