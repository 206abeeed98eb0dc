package com.chaos.lib_common.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * A [FlexboxLayoutManager] (rows that wrap, as for search history tags) that can fold to
 * [maxShowLine] rows. It starts folded; [toggle] switches between folded and showing every row.
 *
 * The listener hears [State.FOLD] once a folded layout leaves items out (the page then offers
 * "show all") and [State.UNFOLD] when the rows are shown in full after [toggle]. A folded list that
 * fits in [maxShowLine] rows reports nothing.
 */
class MyFlexboxLayoutManager : FlexboxLayoutManager {

    constructor(context: Context) : super(context)
    constructor(context: Context, flexDirection: Int) : super(context, flexDirection)
    constructor(context: Context, flexDirection: Int, flexWrap: Int) : super(context, flexDirection, flexWrap)

    enum class State { FOLD, UNFOLD }

    companion object {
        /** No row limit (flexbox's NOT_SET). */
        const val NOT_SET = -1
    }

    interface OnFoldStateListener {
        fun stateChange(state: State)
    }

    /** Rows shown while folded; [NOT_SET] (the default) never folds. */
    var maxShowLine: Int = NOT_SET
        set(value) {
            field = value
            maxLine = if (isFolded && value > 0) value else NOT_SET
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
        maxLine = if (isFolded && maxShowLine > 0) maxShowLine else NOT_SET
        if (!isFolded) report(State.UNFOLD)
        requestLayout()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (!isFolded || maxShowLine <= 0 || state == null) return
        val shown = flexLinesInternal.sumOf { it.itemCount }
        if (shown < state.itemCount) report(State.FOLD)
    }

    private fun report(state: State) {
        if (reported == state) return
        reported = state
        listener?.stateChange(state)
    }
}
