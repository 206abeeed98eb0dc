package com.chaos.module_shop.common.view.expandabletextview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.LayoutExpandViewBinding

/**
 * Text block that folds long text to a few lines, with a tip under it to expand or fold it
 * again. The caller keeps the expanded state (for list rows it lives on the item) and passes it
 * to [setText]; a tap on the tip calls [OnExpandListener.expandChange] so the caller can flip it.
 */
class ExpandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnExpandListener {
        fun expandChange()
    }

    private val binding: LayoutExpandViewBinding =
        LayoutExpandViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnExpandListener? = null

    init {
        orientation = VERTICAL
        binding.tvTip.setOnClickListener { listener?.expandChange() }
    }

    fun setText(text: CharSequence, expand: Boolean, listener: OnExpandListener?) {
        this.listener = listener
        val content = binding.etvContent
        content.text = text
        content.expanded = expand
        binding.tvTip.setText(if (expand) R.string.put_away else R.string.expand)
        // The tip is only offered when the folded text is cut, which is known after layout.
        content.post {
            val cut = content.layout?.let { it.lineCount > content.collapsedLines } ?: false
            binding.tvTip.visibility = if (expand || cut) View.VISIBLE else View.GONE
        }
    }
}
