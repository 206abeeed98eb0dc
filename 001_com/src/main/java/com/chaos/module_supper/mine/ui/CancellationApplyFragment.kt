/*
 * Runs the account-cancellation reason screen: the user picks one of five reasons, and can then
 * continue to the cancellation warning page. Each reason view's click calls switchReason, which
 * stores the reason's code in mCancellationReason and redraws the radio icons. It also shows or
 * hides the free-text box and sets the next button. While the other reason is selected, the text
 * watcher keeps the next button enabled only when the box has text. The next button reads the
 * stored code and the box text and passes both on through the router.
 */
package com.chaos.module_supper.mine.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.CancellationApplyFragmentBinding
import com.jakewharton.rxbinding3.view.focusChanges

import top.maxim.im.common.utils.ScreenUtils

/**
 * 注销-申请页面-（UI界面）
 */
class CancellationApplyFragment : BaseFragment<CancellationApplyFragmentBinding>(){

    override fun onBindLayout(): Int {
        return R.layout.cancellation_apply_fragment
    }

    override fun initView() {
        clearStatus()
        //修改actionBar文本
        this.setTitle(R.string.cancellation_apply_title)
    }

    override fun initData() {

        //键盘隐藏
        this.mBinding?.slLayout?.setOnTouchListener { _, event ->
            when (event.action) {
                // A press or drag on the outer layout closes the keyboard and scrolls the main
                // container back to the top, undoing the focus scroll below.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    //隐藏软键盘
                    this.hideSoftInput()
                    this.mBinding?.main?.scrollTo(0, 0)
                }
                else -> {
                }
            }
            // Returning false leaves the touch unconsumed, so the views inside still get their
            // clicks.
            false
        }
        //输入框内容的监听
        this.mBinding?.edtInput?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //输入框为空，下一步按钮不能点击
                //字符串为0，下一步按钮不能点击
                mBinding?.txtNext?.isEnabled = !(s != null && s.isEmpty()) && mCancellationReason == cancellationReason_other_reason
                // The background uses the same condition as the enabled state, so the look always
                // matches whether the button can be tapped.
                if((s != null && s.isEmpty()) || mCancellationReason != cancellationReason_other_reason){
                    mBinding?.txtNext?.setBackgroundResource(R.drawable.cancellation_disable_btn_bg)
                }else{
                    mBinding?.txtNext?.setBackgroundResource(R.drawable.cancellation_enable_btn_bg)
                }
            }
        })
        //编辑框获取焦点时滚动界面
        this.mBinding?.edtInput?.focusChanges()?.subscribe { focus ->
            if(focus){
                // When the box gains focus, the container scrolls down by a quarter of the screen
                // height, so it moves 500 px on a 2000 px-tall screen. Losing focus does not
                // scroll back.
                this.mBinding?.main?.scrollTo(0, ScreenUtils.heightPixels/4)
            }
        }
        //注销原因选中事件
        this.mBinding?.txtPhone?.setOnClickListener {
            // Each reason view passes its own constant code, so the values compared in
            // switchReason are always one of the five below.
            this.switchReason(this.cancellationReason_unbind_mobile)
        }
        //注销原因选中事件
        this.mBinding?.txtSafe?.setOnClickListener {
            this.switchReason(this.cancellationReason_security_concerns)
        }
        //注销原因选中事件
        this.mBinding?.txtUnuse?.setOnClickListener {
            this.switchReason(this.cancellationReason_redundant_account)
        }
        //注销原因选中事件
        this.mBinding?.txtDifficulty?.setOnClickListener {
            this.switchReason(this.cancellationReason_use_difficulty)
        }
        //注销原因选中事件
        this.mBinding?.txtOther?.setOnClickListener {
            this.switchReason(this.cancellationReason_other_reason)
        }
        //点击下一步按钮
        this.mBinding?.txtNext?.setOnClickListener {
            // The free text is sent for every reason, not only the other reason, so the next page
            // gets whatever text is left in the box.
            RouterUtil.navigateTo(
                this.mRouter.build("/sp/cancellation_warning")
                    .withString("cancellationReason", this.mCancellationReason)
                    .withString("otherReason", this.mBinding?.edtInput?.text.toString())
            )
        }
    }
    /**
     * These codes are the values sent as the cancellationReason route extra, and they also decide
     * which branch switchReason takes.
     */
    val cancellationReason_unbind_mobile: String = "unbind_mobile"
    val cancellationReason_security_concerns: String = "security_concerns"
    val cancellationReason_redundant_account: String = "redundant_account"
    val cancellationReason_use_difficulty: String = "use_difficulty"
    val cancellationReason_other_reason: String = "other_reason"
    /**
     * Holds the code of the selected reason. Only switchReason writes it, and the watcher and the
     * next button read it.
     */
    var mCancellationReason: String = ""
    /**
     * 切换注销原因
     */
    private fun switchReason(cancellationReason: String){
        // Every icon, the text box and the button are reset first, so after the when block exactly
        // one reason shows as selected.
        this.mCancellationReason = cancellationReason
        this.mBinding?.edtInput?.visibility = View.GONE
        this.mBinding?.txtNext?.isEnabled = true
        this.mBinding?.igvSelectPhone?.setBackgroundResource(R.drawable.cancellation_apply_radio_nor)
        this.mBinding?.igvSelectSafe?.setBackgroundResource(R.drawable.cancellation_apply_radio_nor)
        this.mBinding?.igvSelectUnuse?.setBackgroundResource(R.drawable.cancellation_apply_radio_nor)
        this.mBinding?.igvSelectDifficulty?.setBackgroundResource(R.drawable.cancellation_apply_radio_nor)
        this.mBinding?.igvSelectOther?.setBackgroundResource(R.drawable.cancellation_apply_radio_nor)
        this.mBinding?.txtNext?.setBackgroundResource(R.drawable.cancellation_enable_btn_bg)
        when (cancellationReason) {
            this.cancellationReason_unbind_mobile -> {
                this.mBinding?.igvSelectPhone?.setBackgroundResource(R.drawable.cancellation_apply_radio_sel)
                this.hideSoftInput()
                this.mBinding?.main?.scrollTo(0, 0)
            }
            this.cancellationReason_security_concerns -> {
                this.mBinding?.igvSelectSafe?.setBackgroundResource(R.drawable.cancellation_apply_radio_sel)
                this.hideSoftInput()
                this.mBinding?.main?.scrollTo(0, 0)
            }
            this.cancellationReason_redundant_account -> {
                this.mBinding?.igvSelectUnuse?.setBackgroundResource(R.drawable.cancellation_apply_radio_sel)
                this.hideSoftInput()
                this.mBinding?.main?.scrollTo(0, 0)
            }
            this.cancellationReason_use_difficulty -> {
                this.mBinding?.igvSelectDifficulty?.setBackgroundResource(R.drawable.cancellation_apply_radio_sel)
                this.hideSoftInput()
                this.mBinding?.main?.scrollTo(0, 0)
            }
            // Choosing the other reason shows the box and enables the button only if the box
            // already has text. Text typed earlier is kept while the box is hidden, so it can
            // enable the button at once.
            this.cancellationReason_other_reason -> {
                this.mBinding?.igvSelectOther?.setBackgroundResource(R.drawable.cancellation_apply_radio_sel)
                this.mBinding?.txtNext?.isEnabled =
                    this.mBinding?.edtInput?.text != null && this.mBinding?.edtInput?.text?.isNotEmpty() ?: false
                this.mBinding?.edtInput?.visibility = View.VISIBLE
                // The button's background was set to enabled above, so it is switched back to
                // disabled here when the box is empty.
                if(this.mBinding?.txtNext?.isEnabled == false){
                    this.mBinding?.txtNext?.setBackgroundResource(R.drawable.cancellation_disable_btn_bg)
                }
            }
        }
    }
}
