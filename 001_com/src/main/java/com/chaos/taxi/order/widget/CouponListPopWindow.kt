/*
 * Shows a bottom sheet where the user picks one coupon from a supplied list or redeems a typed
 * coupon code. onCreate wires it all up: it preselects the entry that matches currentCoupon and
 * keeps the tapped entry in selectedCoupon. On confirm it dismisses and hands that coupon to the
 * OnClickListener. Redeeming a code goes through TaxiDataLoader, and a returned coupon list opens
 * a CouponCodePopWindow whose click asks the listener to refresh, while the caller can push a new
 * list through onRefresh. The pending request is held in subscribe and disposed on dismiss, and
 * onRefresh relies on views that exist only after onCreate has run.
 */
package com.chaos.taxi.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.rpc.LoginLoader
import com.chaos.taxi.R
import com.chaos.taxi.common.api.TaxiDataLoader
import com.chaos.taxi.order.adapter.CouponAdapter
import com.chaos.taxi.order.model.PostCouponResponse
import com.chaos.taxi.order.model.TaxiBizPriceInfoBean
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import io.reactivex.disposables.Disposable

@SuppressLint("ViewConstructor")
class CouponListPopWindow(
    context: Context,
    val listener: OnClickListener,
    private val couponList: MutableList<PostCouponResponse>? = null,
    private val currentCoupon: PostCouponResponse? = null,
    private val bizInfo: TaxiBizPriceInfoBean? = null,
    private val hasDropOffPoint: Boolean = false
) : BottomPopupView(context) {

    private var couponAdapter: CouponAdapter? = null
    /**
     * Starts as currentCoupon and is replaced only by taps on usable entries; it may stay null,
     * and it is what confirm reports.
     */
    private var selectedCoupon: PostCouponResponse? = null
    /**
     * Holds the code-redeem request so onDismiss can dispose it and its callbacks no longer touch
     * the views.
     */
    private var subscribe: Disposable? = null
    /**
     * Set in onCreate; calling onRefresh before that throws UninitializedPropertyAccessException.
     */
    private lateinit var btnConfirm: TextView
    private lateinit var tvTip: TextView

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        context?.let { ctx ->
            val editText = findViewById<EditText>(R.id.editText)
            val btnSubmit = findViewById<TextView>(R.id.btnSubmit)
            val btnClear = findViewById<ImageView>(R.id.btnClear)
            btnConfirm = findViewById(R.id.btnConfirm) //确认按钮
            tvTip = findViewById(R.id.tvTip) // 提示
            selectedCoupon = currentCoupon

            // The drop-off flag and the conflict flag go to the adapter, and a missing bizInfo
            // passes null for the conflict flag.
            couponAdapter = CouponAdapter(hasDropOffPoint, bizInfo?.platformIsConflictCoupon)
            couponAdapter?.setOnItemClickListener { adapter, _, position ->
                val couponResponse = adapter.getItem(position) as PostCouponResponse

                // Entries with an invalid type are blocked with a toast, except type 30 when there
                // is no drop-off point: type 30 with hasDropOffPoint false falls through and can
                // be selected, while type 30 with it true is rejected.
                if (couponResponse.appUserCouponListRespDTO?.couponInvalidType != null
                    && (hasDropOffPoint || couponResponse.appUserCouponListRespDTO?.couponInvalidType != 30)
                ) {
                    val text =
                        couponResponse.appUserCouponListRespDTO?.couponInvalidReason ?: "Coupon not available"
                    ToastUtil.showToast(text)
                    return@setOnItemClickListener
                }

                // Whatever updateSelected returns for the tapped position becomes the coupon that
                // confirm will report.
                selectedCoupon = couponAdapter?.updateSelected(position)
            }

            findViewById<RecyclerView>(R.id.rvCoupon)?.let { rv ->
                rv.layoutManager = LinearLayoutManager(ctx)
                couponAdapter?.bindToRecyclerView(rv)

                if (!couponList.isNullOrEmpty()) {
                    btnConfirm.visibility = View.VISIBLE
                    // Flags are rebuilt from the coupon code of the current selection: every entry
                    // is cleared, matches are flagged and the last match's index is kept; with no
                    // match the index stays 0.
                    selectedCoupon?.let { selected ->
                        var selectedIndex = 0
                        couponList.forEachIndexed { index, couponResponse ->
                            couponResponse.selected = false
                            if (couponResponse.appUserCouponListRespDTO?.couponCode == selected.appUserCouponListRespDTO?.couponCode) {
                                couponResponse.selected = true
                                selectedIndex = index
                            }
                        }
                        couponAdapter?.selectedPosition = selectedIndex
                    }
                    couponAdapter?.setNewData(couponList)

                    // Scrolls to the chosen entry only when a position is set; -1 leaves the list
                    // at its start.
                    if (couponAdapter == null || couponAdapter?.selectedPosition != -1) {
                        rv.scrollToPosition(couponAdapter?.selectedPosition ?: 0)
                    }
                } else {
                    // With a null or empty list the adapter is cleared and shows the empty layout,
                    // and confirm keeps its layout visibility.
                    couponAdapter?.setNewData(null)
                    couponAdapter?.setEmptyView(R.layout.layout_empty_taxi)
                }
            }

            if (!couponList.isNullOrEmpty()) {
                // The tip appears only for a non-empty list when no drop-off point is set.
                tvTip.visibility = if (hasDropOffPoint) View.GONE else View.VISIBLE
            }

            findViewById<TextView>(R.id.btnCancel)?.setOnClickListener {
                dismiss()
            }

            findViewById<ImageView>(R.id.btnClose)?.setOnClickListener {
                dismiss()
            }
            editText.clearFocus()
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Submit and clear are enabled only while the field holds text, so an empty
                    // code cannot be submitted by tapping.
                    btnSubmit.isEnabled = s != null && s.isNotEmpty()
                    btnClear.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
                }

            })
            btnSubmit.setOnClickListener {
                couponUse(btnSubmit, editText)
            }
            btnClear.setOnClickListener {
                editText.setText("")
            }
            // Dismiss runs first, then the listener gets the selection, which may be null or the
            // unchanged currentCoupon.
            btnConfirm.setOnClickListener {
                dismiss()
                listener.onCouponSelected(selectedCoupon)
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.coupon_list_pop_window


    private fun couponUse(btnSubmit: TextView, editText: EditText) {
        // Without a login the tap does nothing and shows no message.
        if (!LoginLoader.instance.isLogin()) {
            return
        }
        // Disabled for the life of the request and re-enabled in both callbacks, which stops a
        // second tap from overwriting subscribe while a request is pending.
        btnSubmit.isEnabled = false
        val couponUse = TaxiDataLoader.getInstance().couponUse(editText.text.toString())
        subscribe = couponUse.subscribe({ baseResponse ->
            btnSubmit.isEnabled = true
            // A response without a coupon list only re-enables the button; otherwise the keyboard
            // is hidden and the redeemed coupons open in their own popup.
            baseResponse?.data?.coupons?.let { list ->
                KeyboardUtils.hideSoftInput(editText)
                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        CouponCodePopWindow(
                            context,
                            list.toMutableList(),
                            object : CouponCodePopWindow.OnClickListener {
                                override fun onClick() {
                                    listener.onCouponRefresh()
                                }
                            })
                    )
                    .show()
            }
        }, { e ->
            btnSubmit.isEnabled = true
            // An error without a message passes an empty string to the toast.
            ToastUtil.showToast(e.message ?: "")
        })
    }

    /**
     * Replaces the adapter data without touching selectedCoupon or the selected flags; an empty
     * list leaves confirm and the tip as they were.
     */
    fun onRefresh(couponList: MutableList<PostCouponResponse>) {
        couponAdapter?.setNewData(couponList)
        if (couponList.isNotEmpty()) {
            btnConfirm.visibility = View.VISIBLE
            tvTip.visibility = if (hasDropOffPoint) View.GONE else View.VISIBLE
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (subscribe != null && !subscribe!!.isDisposed) {
            subscribe!!.dispose()
        }
    }

    /**
     * Callbacks to the host: onCouponRefresh fires when the redeemed-coupon popup is clicked, and
     * onCouponSelected fires on confirm.
     */
    interface OnClickListener {
        fun onCouponRefresh()
        fun onCouponSelected(coupon: PostCouponResponse?)
    }

}
