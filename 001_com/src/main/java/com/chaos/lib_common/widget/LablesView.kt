package com.chaos.lib_common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * A row of labels (tags) that wraps onto new lines: promotion tags, filter chips, SKU values.
 *
 * Labels are TextViews made from a list with [setLabels]; a [LabelTextProvider] gives each one its
 * text and may style it. The labels can be clicked ([setOnLabelClickListener]) and, with a
 * [SelectType] other than [SelectType.NONE], selected ([setOnLabelSelectChangeListener]); a
 * selected label is `isSelected`, so a selector background or colour shows it.
 *
 * [maxLines] limits the lines shown (0: no limit); labels past the last line are not shown. After
 * each layout an [OverLineNListener] learns whether labels were cut off and how many lines all of
 * them would take.
 */
class LablesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Gives the text of the label at [position], showing [data] (null shows nothing); it may also
     * style [label].
     */
    fun interface LabelTextProvider<T> {
        fun getLabelText(label: TextView?, position: Int, data: T): CharSequence?
    }

    fun interface OnLabelClickListener {
        fun onLabelClick(label: TextView?, data: Any?, position: Int)
    }

    fun interface OnLabelSelectChangeListener {
        fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int)
    }

    /** Told after a layout: [isOver] when labels did not fit in [maxLines]; [lineCount] of all. */
    fun interface OverLineNListener {
        fun onOverLine(isOver: Boolean, lineCount: Int)
    }

    enum class SelectType {
        /** Labels cannot be selected. */
        NONE,

        /** At most one label is selected; clicking it again unselects it. */
        SINGLE,

        /** Exactly one label stays selected once one was chosen. */
        SINGLE_IRREVOCABLY,

        /** Any number of labels (up to [maxSelect] when set). */
        MULTI
    }

    private val density = context.resources.displayMetrics.density
    private fun dp(v: Float): Int = (v * density + 0.5f).toInt()

    private val labelViews = ArrayList<TextView>()
    private val labelData = ArrayList<Any?>()
    private val selected = LinkedHashSet<Int>()
    private val disabled = HashSet<Int>()

    private var textColor: ColorStateList = ColorStateList.valueOf(Color.parseColor("#5D667F"))
    private var textSizePx: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics)
    private var backgroundRes = 0
    private var paddingLeftPx = dp(6f)
    private var paddingTopPx = dp(2f)
    private var paddingRightPx = dp(6f)
    private var paddingBottomPx = dp(2f)
    private var labelGravity = Gravity.CENTER

    /** Space between two labels on a line, px. */
    var wordMargin: Int = dp(4f)
        set(value) {
            field = value
            requestLayout()
        }

    /** Space between two lines, px. */
    var lineMargin: Int = dp(4f)
        set(value) {
            field = value
            requestLayout()
        }

    /** Lines shown; 0 or less shows all. */
    @set:JvmName("setMaxLinesValue")
    var maxLines: Int = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /** With [SelectType.MULTI]: most labels selected at once; 0 is no limit. */
    var maxSelect: Int = 0

    var selectType: SelectType = SelectType.NONE
        private set

    /** Lines all labels take at the current width (known after a measure). */
    var lineCount: Int = 0
        private set

    /** Whether the last layout left labels out because of [maxLines]. */
    var isOverLine: Boolean = false
        private set

    @set:JvmName("setOnLabelSelectChangeListenerValue")
    var onLabelSelectChangeListener: OnLabelSelectChangeListener? = null

    private var onLabelClickListener: OnLabelClickListener? = null
    private var overLineListener: OverLineNListener? = null
    private var reportedOver: Boolean? = null
    private var reportedLines = -1

    init {
        // a layout may give the select type (app:selectType)
        context.obtainStyledAttributes(attrs, com.chaos.lib_common.R.styleable.LablesView).run {
            selectType = SelectType.values()[getInt(com.chaos.lib_common.R.styleable.LablesView_selectType, 0)]
            recycle()
        }
    }

    /** Shows one label per item of [labels], with the items' `toString()` as texts. */
    fun <T> setLabels(labels: List<T>?) {
        setLabels(labels, null, false)
    }

    /** Shows one label per item of [labels]; [provider] gives the texts. */
    fun <T> setLabels(labels: List<T>?, provider: LabelTextProvider<T>?) {
        setLabels(labels, provider, false)
    }

    /**
     * Shows one label per item of [labels]; [provider] gives the texts (`toString()` of each item
     * without one). With [isMarquee] the labels keep to one line and scroll text that is too long.
     * The selection is cleared.
     */
    fun <T> setLabels(labels: List<T>?, provider: LabelTextProvider<T>?, isMarquee: Boolean) {
        removeAllViews()
        labelViews.clear()
        labelData.clear()
        selected.clear()
        disabled.clear()
        reportedOver = null
        reportedLines = -1
        labels?.forEachIndexed { index, item ->
            val label = newLabel(index, isMarquee)
            labelViews.add(label)
            labelData.add(item)
            label.text = if (provider != null) {
                provider.getLabelText(label, index, item) ?: ""
            } else {
                item?.toString().orEmpty()
            }
            addView(label)
        }
        requestLayout()
    }

    /** The items given to [setLabels]. */
    fun getLabels(): List<Any?> = ArrayList(labelData)

    /** The label views, in order. */
    fun getLabelViews(): List<TextView> = ArrayList(labelViews)

    /** Same as setting [maxLines]. */
    fun setMaxLines(lines: Int) {
        maxLines = lines
    }

    fun setOnLabelClickListener(listener: OnLabelClickListener?) {
        onLabelClickListener = listener
    }

    fun setOnLabelSelectChangeListener(listener: OnLabelSelectChangeListener?) {
        onLabelSelectChangeListener = listener
    }

    fun setOverLineListener(listener: OverLineNListener?) {
        overLineListener = listener
        reportedOver = null
        reportedLines = -1
        requestLayout()
    }

    /** Changes how labels are selected; the current selection is cleared. */
    fun setSelectType(type: SelectType) {
        selectType = type
        clearAllSelect()
    }

    /**
     * Selects the labels at [positions] (only the first with a single-selection type). On a view
     * whose labels cannot be selected yet this turns on [SelectType.SINGLE_IRREVOCABLY], as the
     * filter pages that select their first label from code expect.
     */
    fun setSelects(positions: IntArray) {
        if (selectType == SelectType.NONE) {
            selectType = SelectType.SINGLE_IRREVOCABLY
        }
        innerClearSelect(notify = true)
        for (p in positions) {
            if (p !in labelViews.indices || p in disabled) continue
            if (selectType != SelectType.MULTI && selected.isNotEmpty()) break
            if (selectType == SelectType.MULTI && maxSelect > 0 && selected.size >= maxSelect) break
            setSelected(p, true, notify = true)
        }
    }

    fun setSelects(position: Int, vararg more: Int) {
        setSelects(intArrayOf(position, *more))
    }

    fun setSelects(positions: List<Int>) {
        setSelects(positions.toIntArray())
    }

    /** Positions of the selected labels, in the order they were selected. */
    fun getSelectLabels(): List<Int> = ArrayList(selected)

    /** Items of the selected labels. */
    fun getSelectLabelDatas(): List<Any?> = selected.map { labelData[it] }

    fun clearAllSelect() {
        innerClearSelect(notify = true)
    }

    /** Makes the label at [position] clickable or not (a disabled label is also unselected). */
    fun setEnableAble(position: Int, enable: Boolean) {
        val label = labelViews.getOrNull(position) ?: return
        label.isEnabled = enable
        if (enable) {
            disabled.remove(position)
        } else {
            disabled.add(position)
            if (position in selected) setSelected(position, false, notify = true)
        }
    }

    fun setLabelTextColor(color: Int) {
        setLabelTextColor(ColorStateList.valueOf(color))
    }

    fun setLabelTextColor(colors: ColorStateList) {
        textColor = colors
        labelViews.forEach { it.setTextColor(colors) }
    }

    /** Text size in px. */
    fun setLabelTextSize(sizePx: Float) {
        textSizePx = sizePx
        labelViews.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx) }
    }

    fun setLabelBackgroundResource(resId: Int) {
        backgroundRes = resId
        labelViews.forEach { it.setBackgroundResource(resId) }
    }

    fun setLabelTextPadding(left: Int, top: Int, right: Int, bottom: Int) {
        paddingLeftPx = left
        paddingTopPx = top
        paddingRightPx = right
        paddingBottomPx = bottom
        labelViews.forEach { it.setPadding(left, top, right, bottom) }
    }

    fun setLabelGravity(gravity: Int) {
        labelGravity = gravity
        labelViews.forEach { it.gravity = gravity }
    }

    private fun newLabel(position: Int, isMarquee: Boolean): TextView {
        return TextView(context).apply {
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
            setPadding(paddingLeftPx, paddingTopPx, paddingRightPx, paddingBottomPx)
            gravity = labelGravity
            if (backgroundRes != 0) setBackgroundResource(backgroundRes)
            if (isMarquee) {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.MARQUEE
                marqueeRepeatLimit = -1
                isFocusable = false
                // The marquee only runs on a selected text.
                if (selectType == SelectType.NONE) isSelected = true
            }
            setOnClickListener { onLabelClicked(position) }
        }
    }

    private fun onLabelClicked(position: Int) {
        val label = labelViews.getOrNull(position) ?: return
        if (position in disabled) return
        onLabelClickListener?.onLabelClick(label, labelData[position], position)
        when (selectType) {
            SelectType.NONE -> Unit
            SelectType.SINGLE -> {
                if (position in selected) {
                    setSelected(position, false, notify = true)
                } else {
                    innerClearSelect(notify = true)
                    setSelected(position, true, notify = true)
                }
            }
            SelectType.SINGLE_IRREVOCABLY -> {
                if (position !in selected) {
                    innerClearSelect(notify = true)
                    setSelected(position, true, notify = true)
                }
            }
            SelectType.MULTI -> {
                if (position in selected) {
                    setSelected(position, false, notify = true)
                } else if (maxSelect <= 0 || selected.size < maxSelect) {
                    setSelected(position, true, notify = true)
                }
            }
        }
    }

    private fun innerClearSelect(notify: Boolean) {
        for (p in ArrayList(selected)) setSelected(p, false, notify)
        if (selectType != SelectType.NONE) labelViews.forEach { it.isSelected = false }
    }

    private fun setSelected(position: Int, select: Boolean, notify: Boolean) {
        val label = labelViews.getOrNull(position) ?: return
        val changed = if (select) selected.add(position) else selected.remove(position)
        label.isSelected = select
        if (changed && notify) {
            onLabelSelectChangeListener?.onLabelSelectChange(label, labelData[position], select, position)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val available = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight
        val childWidthSpec = if (widthMode == MeasureSpec.UNSPECIFIED) {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        } else {
            MeasureSpec.makeMeasureSpec(available.coerceAtLeast(0), MeasureSpec.AT_MOST)
        }
        val childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        var lines = 0
        var lineWidth = 0
        var lineHeight = 0
        var usedHeight = 0
        var maxLineWidth = 0
        var shownHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            child.measure(childWidthSpec, childHeightSpec)
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (lines == 0 || (lineWidth > 0 && lineWidth + wordMargin + w > available)) {
                if (lines > 0) usedHeight += lineHeight + lineMargin
                lines++
                lineWidth = w
                lineHeight = h
            } else {
                lineWidth += wordMargin + w
                lineHeight = maxOf(lineHeight, h)
            }
            if (maxLines <= 0 || lines <= maxLines) {
                maxLineWidth = maxOf(maxLineWidth, lineWidth)
                shownHeight = usedHeight + lineHeight
            }
        }
        lineCount = lines
        isOverLine = maxLines in 1 until lines

        val wantedWidth = maxLineWidth + paddingLeft + paddingRight
        val wantedHeight = shownHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantedWidth.coerceAtLeast(suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(wantedHeight.coerceAtLeast(suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val available = r - l - paddingLeft - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var line = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (line == 0 || (x > paddingLeft && x - paddingLeft + w > available)) {
                if (line > 0) {
                    y += lineHeight + lineMargin
                    lineHeight = 0
                }
                line++
                x = paddingLeft
            }
            if (maxLines > 0 && line > maxLines) {
                // Past the last line shown: not placed, so not drawn.
                child.layout(0, 0, 0, 0)
                continue
            }
            child.layout(x, y, x + w, y + h)
            x += w + wordMargin
            lineHeight = maxOf(lineHeight, h)
        }
        val listener = overLineListener ?: return
        if (reportedOver != isOverLine || reportedLines != lineCount) {
            reportedOver = isOverLine
            reportedLines = lineCount
            listener.onOverLine(isOverLine, lineCount)
        }
    }
}
