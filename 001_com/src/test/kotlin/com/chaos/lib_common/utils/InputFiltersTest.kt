package com.chaos.lib_common.utils

import android.text.InputFilter
import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The amount filters, driven as an EditText drives them: one edit at a time. */
@RunWith(RobolectricTestRunner::class)
class InputFiltersTest {

    /** Types [keys] one by one at the end, each through [filter], and answers the text. */
    private fun type(filter: InputFilter, keys: String, start: String = ""): String {
        val text = SpannableStringBuilder(start)
        for (key in keys) insert(filter, text, text.length, key.toString())
        return text.toString()
    }

    private fun insert(filter: InputFilter, text: SpannableStringBuilder, at: Int, typed: String) {
        val out = filter.filter(typed, 0, typed.length, text, at, at)
        text.insert(at, out ?: typed)
    }

    private fun delete(filter: InputFilter, text: SpannableStringBuilder, from: Int, to: Int) {
        val out = filter.filter("", 0, 0, text, from, to)
        if (out == null) text.delete(from, to) else text.replace(from, to, out)
    }

    @Test
    fun moneyKeepsTwoDecimals() {
        val f = MoneyValueFilter()
        assertEquals("12.34", type(f, "12.345"))
        assertEquals("0.5", type(f, ".5"))
        assertEquals("0.05", type(f, "00.05"))
        assertEquals("1.2", type(f, "1..2"))
        assertEquals("100", type(f, "1a0-0"))
    }

    @Test
    fun moneyDigitsCanBeChanged() {
        assertEquals("75", type(MoneyValueFilter().setDigits(0), "7.5"))
        assertEquals("7.125", type(MoneyValueFilter(3), "7.1259"))
    }

    @Test
    fun moneyPasteIsCheckedWhole() {
        val f = MoneyValueFilter()
        val text = SpannableStringBuilder("5")
        insert(f, text, 1, "0.123")
        assertEquals("5", text.toString())
        insert(f, text, 1, "0.12")
        assertEquals("50.12", text.toString())
    }

    @Test
    fun moneyDeletingIsAllowed() {
        val f = MoneyValueFilter()
        val text = SpannableStringBuilder("0.5")
        delete(f, text, 1, 2)
        assertEquals("05", text.toString())
    }

    @Test
    fun rangeStopsAboveTheMaximum() {
        val f = NumRangeInputFilter(100.0, 2)
        assertEquals("100", type(f, "1000"))
        assertEquals("99.99", type(f, "99.999"))
        assertEquals("0.1", type(f, ".1"))
        assertEquals("0", type(f, "010"))
    }

    @Test
    fun rangeDefaults() {
        val f = NumRangeInputFilter()
        assertEquals("9999999.99", type(f, "99999999.99"))
        assertEquals(false, f.isValid("1.2.3"))
        assertEquals(true, f.isValid("12."))
    }
}
