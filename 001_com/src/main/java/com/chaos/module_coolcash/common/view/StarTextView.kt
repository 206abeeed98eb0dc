/*
 * Title label with an optional star marker. It inflates view_star_layout into this
 * ConstraintLayout and sets the text and the star's visibility from the content_name and
 * star_show_ XML attributes.
 */
package com.chaos.module_coolcash.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.module_coolcash.R

class StarTextView : ConstraintLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.view_star_layout,
            this,
            true
        )
        val tvContent = inflate?.findViewById<TextView>(R.id.tv_title)
        val tvStar = inflate?.findViewById<TextView>(R.id.tv_star)
        // With no attributes the title text becomes null and the star is hidden, since star_show_
        // defaults to false.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.StarTextView)
        val contentName = typeArray.getString(R.styleable.StarTextView_content_name)
        // The attribute name ends in an underscore, making it distinct from the star_show
        // attribute used by InternationalTransferInfoInputView.
        val starShow = typeArray.getBoolean(R.styleable.StarTextView_star_show_, false)
        if (starShow) {
            tvStar?.visibility = View.VISIBLE
        } else {
            tvStar?.visibility = View.GONE
        }
        tvContent?.text = contentName
        typeArray.recycle()
    }
}
