/*
 * DecimalFormat subclass whose Locale constructor calls DecimalFormat's no-argument constructor.
 */
package com.chaos.module_coolcash.common.utils

import java.text.DecimalFormat
import java.util.Locale

class LocalDecimalFormat : DecimalFormat {
    constructor(locale: Locale) : super()
}
