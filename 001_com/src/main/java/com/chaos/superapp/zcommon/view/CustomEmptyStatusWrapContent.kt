/*
 * LoadSir callback for the wrap-content empty layout that keeps its root view from acting as a
 * clickable surface.
 */
package com.chaos.superapp.zcommon.view

import android.content.Context
import android.view.View
import com.chaos.superapp.R
import com.kingja.loadsir.callback.Callback

class CustomEmptyStatusWrapContent : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_empty_del_wrapcontent
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        // LoadSir attaches its click listener before onViewCreate, so clearing the clickable flag
        // here stops the view from consuming taps.
        view?.isClickable = false
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        // Clears the flag again on any reload event, then returns false so LoadSir still notifies
        // its reload listener.
        rootView.isClickable = false
        return false
    }
}
