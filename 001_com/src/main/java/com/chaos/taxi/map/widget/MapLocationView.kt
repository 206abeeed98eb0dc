package com.chaos.taxi.map.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The pin in the centre of the map with the address it points at. [style] is the marker style the
 * map page sets (see BaseMapInterfaceFragment.setCenterMarkerStyle); style 2 is the pin while the
 * map is dragged, which hides the address texts.
 */
class MapLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val addressView = TextView(context)
    private val subTitleView = TextView(context)

    var style: Int = 0
        set(value) {
            field = value
            updateTexts()
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(titleView)
        addView(addressView)
        addView(subTitleView)
        updateTexts()
    }

    fun setText(title: String, address: String, subTitle: String?) {
        titleView.text = title
        addressView.text = address
        subTitleView.text = subTitle ?: ""
        updateTexts()
    }

    private fun updateTexts() {
        val dragging = style == STYLE_DRAGGING
        titleView.visibility = if (dragging || titleView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        addressView.visibility = if (dragging || addressView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        subTitleView.visibility = if (dragging || subTitleView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        const val STYLE_DRAGGING = 2
    }
}
