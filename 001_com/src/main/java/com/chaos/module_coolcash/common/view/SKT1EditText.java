/*
 * An XEditText that blocks long-press selection and the text action menu, and forwards each
 * selection change to an optional callback. Every constructor calls disablePaste after super, so
 * the restrictions hold however the view is created.
 */
package com.chaos.module_coolcash.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.xw.repo.XEditText;

public class SKT1EditText extends XEditText {


    public SKT1EditText(Context context) {
        super(context);
        disablePaste();
    }

    public SKT1EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        disablePaste();
    }

    public SKT1EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disablePaste();
    }

    void disablePaste() {
        //禁用粘贴事件的监听
        setLongClickable(false);
        setTextIsSelectable(false);
        //关闭弹框
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }


        });
    }

    SelectionChanged selectionChanged;

    public interface SelectionChanged {
        void onchange(int start, int end);
    }

    /**
     * Calls super first so the base view handles the change before the callback runs. selStart
     * equals selEnd when there is only a cursor. The null check covers calls made before any
     * callback is set.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionChanged != null) {
            selectionChanged.onchange(selStart, selEnd);
        }
    }

    /**
     * Only one callback is kept; a later call replaces it, and null stops forwarding.
     */
    public void setSelectionChanged(SelectionChanged selectionChanged) {
        this.selectionChanged = selectionChanged;
    }

}
