/*
 * Shows a bottom popup listing the given cart products, with a height that grows with how many
 * there are. showFromBottom wraps each product in a TempSellMultiBean, loads them into the
 * adapter, works out a maximum height from the screen height and shows this view through XPopup.
 * onCreate then wires up the list, the description text and the buttons. The close button, a row
 * tap and the delete button all dismiss the popup, and only the delete button also calls the
 * listener's deleteAll.
 */
package com.chaos.superapp.home.view

import android.content.Context
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.chaos.superapp.home.fragment.merchant.adapter.TempSellAdapter
import com.chaos.superapp.home.model.TempSellMultiBean
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil
import java.util.concurrent.TimeUnit

class TempSellPopView(
    context: Context,
    val listener: OnProductEventListener
) : BottomPopupView(context) {
    /**
     * Holds the rows. showFromBottom replaces its data before the popup is shown, so onCreate
     * works with a filled list.
     */
    var adapter: TempSellAdapter = TempSellAdapter()
    /**
     * An 8dp gap, handed to the item decoration that onCreate adds to the list.
     */
    private val mTopSpce: Int = UIUtil.dp2px(context, 8.0f)
    /**
     * The largest share of the screen height the popup may take. showFromBottom multiplies it by
     * the count-based percent.
     */
    private val mMaxHeightP: Float = 0.8f
    private var mLastBottomSpace: SpacesItemDecoration? = null
    override fun getImplLayoutId(): Int {
        return R.layout.layout_temp_sell_pop_view
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = getRecycleView(R.id.recyclerView)
        val tvDescription = getTextView(R.id.tv_description)
        val ivClose = getImageView(R.id.iv_close)
        val deleteOrderButton = getConstraintLayout(R.id.cl_delete)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        mLastBottomSpace = SpacesItemDecoration(
            mTopSpce,
            SpacesItemDecoration.TOP_BOTTOM_SPACE
        )
        recyclerView.addItemDecoration((mLastBottomSpace)!!)
        // The count comes from the adapter, which showFromBottom fills before calling show(), so
        // it matches the size of the list passed in.
        tvDescription.text = String.format(context.getString(R.string.delivery_expired_good_to_be_delete), adapter.data.size)
        ivClose.clicks().subscribe { dismiss() }
        // throttleFirst keeps only the first tap in each 300 ms window, so a quick double tap
        // calls deleteAll once.
        deleteOrderButton!!.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
            // The popup is dismissed before the listener is told to delete everything.
            dismiss()
            listener.deleteAll()
        }
        // Tapping any row only closes the popup and does not notify the listener.
        adapter.setOnItemClickListener { _, _, _ -> dismiss() }
    }

    fun showFromBottom(data: List<CartProductBean>) {
        val list: MutableList<TempSellMultiBean> = ArrayList(data.size)
        for (bean in data) {
            list.add(TempSellMultiBean().productBean(bean))
        }
        adapter.setNewData(list)
        val wm = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Takes the screen height in pixels from the default display, and falls back to the
        // resources' display metrics if that lookup throws.
        var height = 0
        try {
            val defaultDisplay = wm.defaultDisplay
            height = defaultDisplay.height
        } catch (e: Exception) {
            val displaymetrics = resources.displayMetrics
            height = displaymetrics.heightPixels
        }

        // Height share grows with the item count, capped at full height beyond five items
        var mPercent = 0.26f + 0.13f * list.size
        // For example, 3 items give 0.26 + 0.39 = 0.65, so a 2000 px screen gets a maxHeight of
        // 2000 × 0.8 × 0.65 = 1040 px. 6 items give 1.04, which is clamped to 1, or 1600 px.
        mPercent = if (mPercent > 1) 1f else mPercent
        // Any count above five gives 1 here, whatever the sum was.
        mPercent = if (list.size > 5) 1f else mPercent
        // Shows this view as a custom XPopup that slides in from the bottom, closes on an outside
        // touch and cannot be dragged.
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .maxHeight((height * mMaxHeightP * mPercent).toInt())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(this)
            .show()
    }

    /**
     * Callback fired by the delete-all button after the popup has been dismissed.
     */
    interface OnProductEventListener {
        fun deleteAll()
    }
}
