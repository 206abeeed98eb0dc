/*
 * A bottom sheet lists contacts, each with a radio button, and closes as soon as one is picked,
 * passing that contact to `callback`. showFromBottom loads the data into the adapter and shows the
 * popup with its height capped at a fraction of the screen. When the list is empty, it returns
 * without showing anything. The `checked` flag on each AddressBean decides which radio is drawn as
 * selected.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.chaos.superapp.home.model.AddressBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ChooseContactPopView(var mContext: Context, var callback: (AddressBean) -> Unit) :
    BottomPopupView(mContext) {
    /**
     * The adapter is created with the view, so showFromBottom can load data into it before
     * onCreate has run.
     */
    val adapter = ContactAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.layout_cart_submit_contact_pop_view
    }

    override fun onCreate() {
        super.onCreate()
        val smartRefresh = findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val closeIV = findViewById<ImageView>(R.id.iv_close)
        // The refresh layout is only a container here, because both pull-to-refresh and load-more
        // are turned off.
        smartRefresh.setEnableRefresh(false)
        smartRefresh.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // All flags are cleared before the tapped one is set, which leaves exactly one contact
        // checked. The callback receives the bean with `checked` already true, and then the popup
        // closes.
        adapter.setOnItemClickListener { adapter, _, position ->
            adapter.data.forEach {
                (it as AddressBean).checked = false;
            }
            val bean = adapter.data.get(position) as AddressBean
            bean.checked = true;
            adapter.notifyDataSetChanged()
            callback.invoke(bean)
            dismiss()
        }
        closeIV.clicks().subscribe {
            dismiss()
        }
    }

    fun showFromBottom(data: List<AddressBean>) {
        if (data.size == 0) {
            return;
        }
        adapter.setNewData(data);
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The height comes from the default display, falling back to the display metrics' pixel
        // height if that call throws.
        val height = try {
            manager.defaultDisplay.height
        } catch (e: Exception) {
            resources.displayMetrics.heightPixels
        }
        // For example, on a 2000-pixel-high screen the maximum height is 2000 × 0.6 = 1200 pixels.
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .maxHeight((height * mMaxHeightP).toInt())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(this)
            .show()
    }

    /**
     * This is the fraction of the screen height the popup may take up.
     */
    private val mMaxHeightP = 0.6f

    class ContactAdapter(layoutResId: Int = R.layout.item_list_contact_pop) :
        BaseQuickAdapter<AddressBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: AddressBean) {
            helper.getView<TextView>(R.id.contactName).text = item?.consigneeName
            helper.getView<TextView>(R.id.contactNumber).text = item?.mobile
            val radio = helper.getView<RadioButton>(R.id.radio)
            radio.isChecked = item?.checked == true
            // The background image is swapped along with the checked state, so the two drawables
            // show selected and unselected.
            if (radio.isChecked) {
                radio.setBackgroundResource(R.mipmap.checked_selectted)
            } else {
                radio.setBackgroundResource(R.mipmap.checked_unselectted)
            }
        }
    }
}
