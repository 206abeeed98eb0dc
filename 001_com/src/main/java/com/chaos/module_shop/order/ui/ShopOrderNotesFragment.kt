/*
 * Screen for editing order notes kept in a static LiveData on OrderFragmentViewModel. It shows any
 * existing note, updates a character counter as text changes, and on submit posts the trimmed text
 * back and pops itself, so the earlier screen can read the note from that same LiveData.
 */
package com.chaos.module_shop.order.ui

import com.chaos.lib_common.utils.ValidateUtils
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.jakewharton.rxbinding3.view.clicks
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopOrderNotesFragmentBinding
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent

class ShopOrderNotesFragment :
    BaseMvvmFragment<ShopOrderNotesFragmentBinding, OrderFragmentViewModel>() {
    /**
     * 视图
     */
    override fun onBindLayout(): Int {
        return R.layout.shop_order_notes_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.shop_order_title)
        // A note that fails ValidateUtils.isValidate leaves the field empty.
        val s = OrderFragmentViewModel.notesStr?.value
        if (ValidateUtils.isValidate(s)) {
            if (mBinding != null && mBinding!!.noteEd != null) {
                mBinding!!.noteEd!!.setText(OrderFragmentViewModel.notesStr?.value)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        if (mBinding != null) {
            if (mBinding!!.noteEd != null) {
                mBinding!!.noteEd.textChangeEvents()
                    .subscribe { t: TextViewTextChangeEvent ->
                        mBinding?.num?.text = "${t.text.length}/300"
                        // textChangeEvents emits the current text on subscribe, so the counter and
                        // the enabled submit button appear right away.
                        mBinding?.submit?.isEnabled = true
                    }
            }
        }
        if (mBinding != null) {
            if (mBinding!!.submit != null) {
                mBinding!!.submit.clicks()
                    .subscribe {
                        // The text is trimmed, so a note of only spaces is posted as an empty
                        // string.
                        OrderFragmentViewModel.notesStr?.postValue("${mBinding?.noteEd?.text}".trim())
                        pop()
                    }
            }
        }
    }

    /**
     * 数据
     */
    override fun initData() {}
    override fun initViewObservable() {}
}
