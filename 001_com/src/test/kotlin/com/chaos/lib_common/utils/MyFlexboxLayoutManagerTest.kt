package com.chaos.lib_common.utils

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyFlexboxLayoutManagerTest {

    private class Tags(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each tag is a third of the 300px list wide: three per row.
            val v = TextView(parent.context).apply { layoutParams = FlexboxLayoutManager.LayoutParams(100, 40) }
            return object : RecyclerView.ViewHolder(v) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = "tag $position"
        }

        override fun getItemCount() = count
    }

    private fun layout(list: RecyclerView) {
        list.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 300, list.measuredHeight)
    }

    @Test
    fun foldsToTwoRowsAndUnfolds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val list = RecyclerView(activity)
        root.addView(list, FrameLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT))
        val states = ArrayList<MyFlexboxLayoutManager.State>()
        val lm = MyFlexboxLayoutManager(activity)
        lm.maxShowLine = 2
        lm.setFoldStateListener(object : MyFlexboxLayoutManager.OnFoldStateListener {
            override fun stateChange(state: MyFlexboxLayoutManager.State) {
                states.add(state)
            }
        })
        list.layoutManager = lm
        list.adapter = Tags(8)
        layout(list)
        assertEquals(listOf(MyFlexboxLayoutManager.State.FOLD), states)
        // Three rows of tags, two of them shown.
        assertEquals(3, lm.flexLines.size)
        assertEquals(80, list.measuredHeight)
        assertTrue(lm.isFolded)

        lm.toggle()
        layout(list)
        assertEquals(listOf(MyFlexboxLayoutManager.State.FOLD, MyFlexboxLayoutManager.State.UNFOLD), states)
        assertEquals(120, list.measuredHeight)
    }
}
