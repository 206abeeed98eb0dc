package com.chaos.module_coolcash.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Age in full years from a birthday typed as dd/MM/yyyy.
 */
object AgeUtil {

    /** Full years between [birthday] and today; 0 when the text is not a dd/MM/yyyy date. */
    @JvmStatic
    fun getAge(birthday: String?): Int {
        val date = try {
            SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(birthday ?: "")
        } catch (e: Exception) {
            null
        } ?: return 0
        val birth = Calendar.getInstance().apply { time = date }
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
            (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
        ) {
            age--
        }
        return if (age < 0) 0 else age
    }
}
