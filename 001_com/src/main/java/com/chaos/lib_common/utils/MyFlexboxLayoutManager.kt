package com.chaos.lib_common.utils

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * A [FlexboxLayoutManager] (rows that wrap, as for search history tags) that can fold to
 * [maxShowLine] rows. It starts folded; [toggle] switches between folded and showing every row.
 *
 * Folding keeps the rows as they are and only makes a list whose height wraps its content as high
 * as its first [maxShowLine] rows, so the rows below are cut off.
 *
 * The listener hears [State.FOLD] once a folded list has more rows than it shows (the page then
 * offers "show all") and [State.UNFOLD] when the rows are shown in full after [toggle]. A folded
 * list that fits in [maxShowLine] rows reports nothing.
 */
class MyFlexboxLayoutManager : FlexboxLayoutManager {

    constructor(context: Context) : super(context)
    constructor(context: Context, flexDirection: Int) : super(context, flexDirection)
    constructor(context: Context, flexDirection: Int, flexWrap: Int) : super(context, flexDirection, flexWrap)

    enum class State { FOLD, UNFOLD }

    interface OnFoldStateListener {
        fun stateChange(state: State)
    }

    companion object {
        /** No row limit. */
        const val NOT_SET = -1
    }

    /** Rows shown while folded; [NOT_SET] (the default) never folds. */
    var maxShowLine: Int = NOT_SET
        set(value) {
            field = value
            requestLayout()
        }

    /** Whether the list is folded to [maxShowLine] rows. */
    var isFolded = true
        private set

    private var listener: OnFoldStateListener? = null
    private var reported: State? = null

    fun setFoldStateListener(listener: OnFoldStateListener?) {
        this.listener = listener
        reported = null
    }

    /** Unfolds a folded list, folds an unfolded one. */
    fun toggle() {
        isFolded = !isFolded
        if (!isFolded) report(State.UNFOLD)
        requestLayout()
    }

    private fun foldsNow(): Boolean = isFolded && maxShowLine > 0 && flexLinesInternal.size > maxShowLine

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        if (foldsNow()) {
            val lines = flexLinesInternal
            var height = 0
            for (i in 0 until maxShowLine) height += lines[i].crossSize
            childrenBounds.bottom = childrenBounds.top + height
        }
        super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (foldsNow()) report(State.FOLD)
    }

    private fun report(state: State) {
        if (reported == state) return
        reported = state
        listener?.stateChange(state)
    }
}
