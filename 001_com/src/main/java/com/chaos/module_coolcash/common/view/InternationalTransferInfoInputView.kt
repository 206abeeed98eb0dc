/*
 * Labelled input row for the international transfer form. It inflates
 * view_input_internation_transfer_info into this ConstraintLayout and configures the children from
 * XML attributes. The constructor reads the title, left text, remark, hint and four flags from the
 * styleable set, then shows or hides each child view to match. After construction, callers read
 * the field through editText or editTextString, both of which go through mEtContent.
 */
package com.chaos.module_coolcash.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.module_coolcash.R

/**
 * 类描述: 国际汇款填写参数输入框
 * <p>
 */

class InternationalTransferInfoInputView : ConstraintLayout {
    var mEditTextEnable = false
    /**
     * Holds the inflated et_content field and stays null only if the layout lacks that id;
     * editTextString then falls back to an empty string.
     */
    var mEtContent: EditText? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing true attaches the layout's views as children of this view, so the returned root
        // is this view and the lookups below search inside it.
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.view_input_internation_transfer_info,
            this,
            true
        )
        mEtContent = inflate?.findViewById(R.id.et_content)
        val tvStarName = inflate?.findViewById<TextView>(R.id.tv_title)
        val tvStar = inflate?.findViewById<TextView>(R.id.tv_star)
        val ivArrow = inflate?.findViewById<ImageView>(R.id.iv_arrow_down)
        val line = inflate?.findViewById<View>(R.id.line)
        val tvLeftTxt = inflate?.findViewById<TextView>(R.id.tv_left)
        val tvRemark = inflate?.findViewById<TextView>(R.id.tv_remark)
        // Missing attributes come back as null strings and false booleans, so with no XML settings
        // the star, arrow, line, left text and remark are all hidden and the title text is null.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.InternationalTransferInfoInputView)
        val leftTxt = typeArray.getString(R.styleable.InternationalTransferInfoInputView_left_txt)
        val starName = typeArray.getString(R.styleable.InternationalTransferInfoInputView_star_name)
        val edHint = typeArray.getString(R.styleable.InternationalTransferInfoInputView_ed_hint)
        val starShow = typeArray.getBoolean(R.styleable.InternationalTransferInfoInputView_star_show, false)
        val edEnable = typeArray.getBoolean(R.styleable.InternationalTransferInfoInputView_ed_enabled, false)
        val arrowShow = typeArray.getBoolean(R.styleable.InternationalTransferInfoInputView_arrow_show, false)
        val lineShow = typeArray.getBoolean(R.styleable.InternationalTransferInfoInputView_line_show, false)
        val remarkTxt = typeArray.getString(R.styleable.InternationalTransferInfoInputView_remark_txt)
        tvStarName?.text = starName
        // Remark and left text appear only for a non-empty string; null and empty both use GONE,
        // so the view takes no space in the row.
        if (!remarkTxt.isNullOrEmpty()) {
            tvRemark?.text = remarkTxt
            tvRemark?.visibility = View.VISIBLE
        } else {
            tvRemark?.visibility = View.GONE
        }
        if (!leftTxt.isNullOrEmpty()) {
            tvLeftTxt?.text = leftTxt
            tvLeftTxt?.visibility = View.VISIBLE
        } else {
            tvLeftTxt?.visibility = View.GONE
        }
        if (starShow) {
            tvStar?.visibility = View.VISIBLE
        } else {
            tvStar?.visibility = View.GONE
        }
        if (arrowShow) {
            ivArrow?.visibility = View.VISIBLE
        } else {
            ivArrow?.visibility = View.GONE
        }
        if (lineShow) {
            line?.visibility = View.VISIBLE
        } else {
            line?.visibility = View.GONE
        }
        // With ed_enabled false the field is made non-focusable rather than disabled, so it takes
        // no typing but keeps its enabled look and can still receive clicks; the true branch
        // leaves focusability as the layout set it.
        if (edEnable) {
            mEtContent?.isEnabled = true
        } else {
            mEtContent?.isFocusable = false
        }
        // A missing or empty hint leaves the layout's own hint in place.
        if (!edHint.isNullOrEmpty()) {
            mEtContent?.hint = edHint
        }
        // Recycling comes only after every attribute has been read, because the TypedArray must
        // not be used once it is recycled.
        typeArray.recycle()
    }

    /**
     * 返回EditText控件
     */
    val editText: EditText?
        get() = mEtContent

    /**
     * 获取EditText控件的内容
     */
    val editTextString: String
        get() = if (mEtContent?.getText() != null) mEtContent?.getText().toString() else ""
}
