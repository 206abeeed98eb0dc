/*
 * Centered popup for editing a cart quantity, reported through OnPopViewListener.onConfirmClick.
 * It seeds an EditText with mCount and clamps typed values as the user types. Cancel only
 * dismisses. Confirm checks the value again before dismissing and reporting.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.util.extension.getEditText
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.obj2Int
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.CenterPopupView

class CartCountPopView(context: Context, val mCount: Int, val availableStock: Int, val mListener: OnPopViewListener) :
    CenterPopupView(context) {

    var currentSum = 1

    interface OnPopViewListener {
        fun onConfirmClick(count: Int)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cart_goods_count
    }

    override fun onCreate() {
        super.onCreate()
        val etCount = this.getEditText(R.id.et_count)
        val tvConfirm = this.getTextView(R.id.tv_confirm)
        val tvCancel = this.getTextView(R.id.tv_cancel)
        etCount.setText(mCount.toString())
        // Puts the cursor after the seeded digits so that typing appends.
        etCount.setSelection(etCount.text.length)
        etCount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    // The watcher is detached while setText runs, or the replacement would
                    // re-enter onTextChanged; it is reattached afterwards. With availableStock 5,
                    // typing 12 becomes 5 and typing 0 becomes 1. Empty text is left alone so the
                    // field can be cleared.
                    etCount.removeTextChangedListener(this)
                    if (s.obj2Int() > availableStock) {
                        etCount.setText("$availableStock")
                    } else if (s.obj2Int() == 0) {
                        etCount.setText("1")
                    }
                    etCount.setSelection(etCount.text.length)
                    etCount.addTextChangedListener(this)
                }
            }

        })
        tvCancel!!.clicks().subscribe {
            this.dismiss()
        }
        tvConfirm!!.clicks().subscribe {
            // An empty field counts as 0, and 0 leaves the popup open with no message. A count
            // above availableStock shows a toast and also keeps it open.
            val count = if (etCount.text.isEmpty()) {
                0
            } else {
                etCount.text.obj2Int()
            }
            if (count == 0) {
                return@subscribe
            }
            if (count > availableStock) {
                ToastUtil.showToast("输入商品数不能大于库存")
                return@subscribe
            }
            // The text is read again after dismiss. It cannot be empty here, because the empty
            // case returned above.
            this.dismiss()
            if (etCount.text.isNotEmpty()) {
                mListener.onConfirmClick(etCount.text.obj2Int())
            }
        }
    }

}
