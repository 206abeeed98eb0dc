/*
 * Shows extra order options in a drop-down anchored to a target view. Callers set the companion's
 * moreOptionList before calling showView. showView builds the popup with that list, places it
 * above or below the target with no animation or shadow, and shows it. onCreate shows the arrow
 * pointing toward the target, fills a vertical list through a MoreOptionAdapter, and forwards each
 * item click to the given DetailOptionAdapter's listener after dismissing.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.superapp.R
import com.chaos.superapp.order.adapter.DetailOptionAdapter
import com.chaos.superapp.order.adapter.MoreOptionAdapter
import com.chaos.superapp.order.adapter.OptionBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils

class CustomOrderOptionPopView(
    context: Context,
    private val showTop: Boolean,
    private val moreOptionList: MutableList<OptionBean>,
    private val optionAdapter: DetailOptionAdapter
) : AttachPopupView(context) {
    companion object {

        /**
         * Shared state read by showView. It must be non-null when showView runs, or the !! throws
         * a NullPointerException.
         */
        var moreOptionList: MutableList<OptionBean>? = null

        fun showView(
            context: Context,
            target: View,
            showTop: Boolean,
            optionAdapter: DetailOptionAdapter
        ): CustomOrderOptionPopView {
            // The list reference is captured here, so later reassigning the companion field does
            // not change this popup's items.
            val customView = CustomOrderOptionPopView(context, showTop, moreOptionList!!,optionAdapter)
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .atView(target)
                .hasShadowBg(false)
                .apply {
                    // When showTop is true the popup sits above the target; otherwise it sits
                    // below.
                    if (showTop) {
                        this.popupPosition(PopupPosition.Top)
                    } else {
                        this.popupPosition(PopupPosition.Bottom)
                    }
                }
                .asCustom(customView)
                .show()
            return customView
        }
    }

    override fun getPopupBackground(): Drawable {
        return try {
            super.getPopupBackground()
            // Loads a color resource as the background; if that throws, the catch returns the
            // library default.
            context.resources.getDrawable(R.color.transparent)!!
        } catch (e: Exception) {
            e.printStackTrace()
            super.getPopupBackground()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_order_detail_more_option
    }

    override fun onCreate() {
        super.onCreate()
        // Above the target, the down arrow shows; below it, the up arrow shows, so the arrow
        // always points at the target.
        findViewById<View>(R.id.arrow_up).isVisible = !showTop
        findViewById<View>(R.id.arrow_down).isVisible = showTop
        val opt = findViewById<RecyclerView>(R.id.llOption)
        opt.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        var adapter = MoreOptionAdapter()
        opt.adapter = adapter
        // The items come from the list passed to the constructor.
        adapter.setNewData(moreOptionList)
        adapter.setOnItemClickListener(object : MoreOptionAdapter.IBusinessListener {
            override fun onClick(view: View, type: Int) {
                // Dismisses first and then forwards the view and type; if optionAdapter has no
                // listener, a click only closes the popup.
                dismiss()
                optionAdapter.mOnItemClickListener?.onClick(
                    view,
                    type
                )
            }
        })
    }

    /**
     * A finger lift inside the content's visible rect dismisses and consumes the event; all other
     * events return false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val rect = Rect()
        popupContentView.getGlobalVisibleRect(rect)
        if (event?.action == MotionEvent.ACTION_UP && XPopupUtils.isInRect(
                event.rawX,
                event.rawY,
                rect
            )
        ) {
            dismiss()
            return true
        }
        return false
    }
}
