package com.chaos.lib_common.widget

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LablesViewTest {

    private fun view() = LablesView(RuntimeEnvironment.getApplication())

    private fun LablesView.layoutAt(width: Int) {
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    data class Spec(val id: String, val name: String)

    @Test
    fun labelsTakeTheProvidersText() {
        val v = view()
        v.setLabels(listOf(Spec("1", "Red"), Spec("2", "Blue"))) { label, position, data ->
            label?.tag = position
            data.name.uppercase()
        }
        assertEquals(2, v.childCount)
        assertEquals("RED", (v.getChildAt(0) as TextView).text.toString())
        assertEquals(1, v.getChildAt(1).tag)
        v.setLabels(listOf("a", "b", "c"))
        assertEquals(listOf<Any?>("a", "b", "c"), v.getLabels())
        v.setLabels(listOf<String?>("x", null), LablesView.LabelTextProvider<String?> { _, _, d -> d })
        assertEquals("", (v.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun singleSelection() {
        val v = view()
        val events = ArrayList<String>()
        v.setLabels(listOf("all", "good", "bad"))
        v.setSelectType(LablesView.SelectType.SINGLE)
        v.setOnLabelSelectChangeListener { _, data, isSelect, position -> events.add("$data:$isSelect:$position") }
        v.getChildAt(1).performClick()
        v.getChildAt(2).performClick()
        assertEquals(listOf("good:true:1", "good:false:1", "bad:true:2"), events)
        assertEquals(listOf(2), v.getSelectLabels())
        assertTrue(v.getChildAt(2).isSelected)
        v.getChildAt(2).performClick()
        assertEquals(emptyList<Int>(), v.getSelectLabels())
    }

    @Test
    fun selectsFromCodeKeepOneSelected() {
        val v = view()
        v.setLabels(listOf("USD", "KHR"))
        v.setSelects(0)
        assertEquals(listOf<Any?>("USD"), v.getSelectLabelDatas())
        v.getChildAt(0).performClick()
        assertEquals(listOf(0), v.getSelectLabels())
        v.getChildAt(1).performClick()
        assertEquals(listOf(1), v.getSelectLabels())
        v.clearAllSelect()
        assertEquals(emptyList<Int>(), v.getSelectLabels())
    }

    @Test
    fun multiSelectionAndDisabledLabels() {
        val v = view()
        var clicks = 0
        v.setLabels(listOf("S", "M", "L"))
        v.setSelectType(LablesView.SelectType.MULTI)
        v.maxSelect = 2
        v.setOnLabelClickListener { _, _, _ -> clicks++ }
        v.setSelects(intArrayOf(0, 1, 2))
        assertEquals(listOf(0, 1), v.getSelectLabels())
        v.setEnableAble(1, false)
        assertEquals(listOf(0), v.getSelectLabels())
        v.getChildAt(1).performClick()
        assertEquals(listOf(0), v.getSelectLabels())
        v.getChildAt(2).performClick()
        assertEquals(listOf(0, 2), v.getSelectLabels())
        assertEquals(1, clicks)
    }

    @Test
    fun wrapsAndReportsCutLines() {
        val v = view()
        v.wordMargin = 0
        v.lineMargin = 0
        v.setLabels(List(6) { "label $it" })
        val one = (v.getChildAt(0) as TextView)
        one.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val w = one.measuredWidth
        val h = one.measuredHeight
        // Two labels per line: three lines.
        v.layoutAt(w * 2 + w / 2)
        assertEquals(3, v.lineCount)
        assertEquals(h * 3, v.measuredHeight)
        assertEquals(w, v.getChildAt(1).left)
        assertEquals(h, v.getChildAt(2).top)

        val reports = ArrayList<Pair<Boolean, Int>>()
        v.setOverLineListener { isOver, lines -> reports.add(isOver to lines) }
        v.setMaxLines(2)
        v.layoutAt(w * 2 + w / 2)
        assertEquals(h * 2, v.measuredHeight)
        assertTrue(v.isOverLine)
        assertEquals(listOf(true to 3), reports)
        assertEquals(0, v.getChildAt(5).width)

        v.maxLines = 100
        v.layoutAt(w * 2 + w / 2)
        assertFalse(v.isOverLine)
        assertEquals(listOf(true to 3, false to 3), reports)
    }
}
