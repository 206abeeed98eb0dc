/*
 * Bottom sheet for choosing a home or business address. Text typed into the search field is
 * debounced and drives a location search whose results fill a list. Tapping a row dismisses the
 * sheet and hands that AddressBean to the listener along with the sheet's type. The view is its
 * own LifecycleOwner: it moves to RESUMED at the end of onCreate and to DESTROYED in onDismiss,
 * and it passes itself to the search call. When a current address is given, it is listed alone
 * before any search and stays first in every result list.
 */
package com.chaos.taxi.order.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.bean.AddressBean
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.taxi.R
import com.chaos.taxi.map.util.TaxiLocationUtil
import com.chaos.taxi.order.adapter.AddressDetailAdapter
import com.jakewharton.rxbinding3.widget.textChanges
import com.lxj.xpopup.core.BottomPopupView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class HomeBusinessAddressSettingPopWindow(val activity: Activity, val listener: OnClickListener, val type: Int, val currentAddress: PointInfoBean? = null) : BottomPopupView(activity), LifecycleOwner {

    /**
     * Backs the lifecycle that getLifecycle exposes. Its state is set only in onCreate and
     * onDismiss.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    private var mAdapter: AddressDetailAdapter? = null
    private var editAddress: EditText? = null
    private var ivClear: ImageView? = null
    private var rvAddress: RecyclerView? = null

    override fun getImplLayoutId(): Int = R.layout.home_business_address_set_pop_window

    /**
     * Every close goes through here, whether from the back button or a row tap, so the soft
     * keyboard is always hidden as well.
     */
    override fun dismiss() {
        super.dismiss()
        hideKeyboard(activity)
    }

    fun hideKeyboard(activity: Activity) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView?>(R.id.tvTitle)
        editAddress = findViewById(R.id.editAddress)
        ivClear = findViewById(R.id.ivClear)
        rvAddress = findViewById(R.id.rvAddress)
        findViewById<ImageView?>(R.id.ivBack)?.setOnClickListener {
            dismiss()
        }
        ivClear?.setOnClickListener {
            editAddress?.setText("")
        }
        editAddress?.let { edit ->
            // search once typing has paused for a second
            edit.textChanges().debounce(1000, TimeUnit.MILLISECONDS)
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
                    // Blank or whitespace-only text hides the clear button and skips the search,
                    // so the list keeps whatever it last showed.
                    if (it?.trim().isNullOrEmpty()){
                        ivClear?.visibility = View.GONE
                    }else{
                        ivClear?.visibility = View.VISIBLE
                        searchAddress(it?.trim()?.toString() ?: "")
                    }
                }
        }
        context?.let { ctx ->
            tvTitle?.text = if (type == 1){
                ctx.getString(R.string.business_set_hint)
            }else{
                ctx.getString(R.string.home_set_hint)
            }
            mAdapter = AddressDetailAdapter(ctx, object : AddressDetailAdapter.OnClickListener {
                // The adapter's own type argument is ignored; the sheet's type is what reaches the
                // listener.
                override fun onClicked(type: Int, position: Int, item: AddressBean?) {
                    // dismiss runs before the callback, so the keyboard is already hidden when the
                    // listener is called. A null item closes the sheet without notifying anyone.
                    dismiss()
                    item?.let { listener.onAddressSelected(this@HomeBusinessAddressSettingPopWindow.type, it) }
                }
            }, distanceVisibility = true).apply {
                rvAddress?.run {
                    adapter = this@apply
                    layoutManager = LinearLayoutManager(ctx)
                }
            }
            // Until the first search completes, the list shows only the current address, if one
            // was passed.
            currentAddress?.let { mAdapter?.setNewData(mutableListOf(it.getAddressBean())) }
        }
        // The state is set to RESUMED only after the views and adapter are wired up, so searches
        // started later from the text stream see an active owner.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    private fun searchAddress(searchKey: String) {
        // Passes this view as the lifecycle owner; it is RESUMED from the end of onCreate until
        // onDismiss.
        TaxiLocationUtil.searchLocationByKey(this, searchKey, object : LocationUtils.LocationListCallBack{
            override fun onSuc(bean: List<AddressBean>, searchStr: String?) {
                // For example, a current address plus three results gives four rows with the
                // current address on top, even if a result repeats it.
                val addressList = ArrayList<AddressBean>().apply {
                    currentAddress?.getAddressBean()?.let {
                        add(it)
                    }
                    addAll(bean)
                }
                // Posting to the RecyclerView applies the new rows and the key on its UI thread,
                // whatever thread the callback arrives on. A null searchStr becomes an empty key.
                rvAddress?.post {
                    mAdapter?.setNewData(addressList)
                    mAdapter?.key = searchStr ?: ""
                }

            }

            // A failed search leaves the list as it was.
            override fun onFail(msg: String?) {}
        })
    }

    override fun onDismiss() {
        super.onDismiss()
        // Closing the sheet ends the lifecycle that was handed to the search call.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun getLifecycle(): Lifecycle  = lifecycleRegistry
    interface OnClickListener{
        fun onAddressSelected(type: Int, address: AddressBean)
    }

}
