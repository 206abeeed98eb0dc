/*
 * Shows a six-digit wallet payment password entry with an integer secure keyboard and reports the
 * result through shared LiveData on the CashViewModel type rather than through an instance.
 * initView resets the input, binds the password widget as the keyboard's target, focuses it and
 * opens the keyboard. initData then wires the back button to post false to showWalletPswFrg, and
 * sends the typed text to walletPaySubmit once it reaches six characters. closeKeyboard and
 * clearPsw let an owner hide or show the keyboard and wipe the entry while the fragment stays
 * alive.
 */
package com.chaos.module_common_business.cash

import android.os.Bundle
import android.widget.EditText
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.R
import com.chaos.module_common_business.databinding.CashWalletFragmentBinding
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * @des 钱包支付弹窗
 */
@NBSInstrumented
class CashWalletFragment : BaseMvvmFragment<CashWalletFragmentBinding, CashViewModel>() {
    /**
     * Passing true hides the secure keyboard and false shows it again.
     */
    fun closeKeyboard(close: Boolean) {
        if (close) {
            closeKeyBoard()
        } else {
            showKeyBoard()
        }
    }

    override fun onBindLayout(): Int = R.layout.cash_wallet_fragment

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = false


    /**
     * Wipes the stored password and the visible text and puts the cursor back at position 0, so
     * the next entry starts from an empty field.
     */
    fun clearPsw() {
        mBinding?.snowWidget?.setPassword("")
        mBinding?.snowWidget?.setText("")
        mBinding?.snowWidget?.setSelection(0)
    }


    override fun initView() {
        clearStatus()
        clearPsw()
        // The widget becomes the keyboard's target and takes focus before the INTEGER keyboard is
        // set up and shown.
        secureKeyBoardEdt = mBinding?.snowWidget as EditText
        secureKeyBoardEdt?.requestFocus()
        initKeyBoard(KeyboardType.INTEGER)
        showKeyBoard()
    }

    override fun initViewObservable() {}



    /**
     * Values go out with postValue, so observers get them later on the main thread; for example,
     * typing 123456 posts "123456" to walletPaySubmit as soon as the length reaches 6.
     */
    override fun initData() {
        mBinding?.backIgv?.setOnClickListener {
            CashViewModel.showWalletPswFrg?.postValue(false)
        }
        // 输入支付密码完成直接执行提交订单
        mBinding?.snowWidget?.setTextLenChangeListener { s, len ->
            if (len == 6) {
                // 发起提交
                CashViewModel.walletPaySubmit?.postValue(s.toString())
            }
        }
    }

    companion object {
        /**
         * The given Bundle is attached unchanged as the fragment's arguments.
         */
        fun newInstance(data: Bundle): CashWalletFragment {
            return CashWalletFragment().apply {
                arguments = data
            }
        }
    }

}
