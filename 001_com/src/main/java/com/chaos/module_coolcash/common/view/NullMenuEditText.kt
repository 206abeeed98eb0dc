package com.chaos.module_coolcash.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText

/**
 * An amount field without the copy/paste menu: no selection or insertion action mode is shown,
 * so only typed (or keyboard-widget) input gets in.
 */
class NullMenuEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val noMenu = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }

    init {
        isLongClickable = false
        setTextIsSelectable(false)
        customSelectionActionModeCallback = noMenu
        customInsertionActionModeCallback = noMenu
    }

    override fun isSuggestionsEnabled(): Boolean = false
}
