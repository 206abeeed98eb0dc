/*
 * Runs an account-cancellation screen that lists items fetched from the server, shows a consent
 * note with a tappable red link, and sends the cancellation reasons when Next is tapped. initView
 * sets up the list and the styled note, and initData attaches the click listeners and starts the
 * first fetch. Next is enabled only while both mSelectCheck, toggled by the check image, and
 * mListEnable, set by refreshAsset, are true. On submit it goes to the success route, or shows the
 * error on the Next button.
 */
package com.chaos.module_supper.mine.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.CancellationHandleFragmentBinding
import com.chaos.module_supper.mine.adapter.CancellationHandleAdapter
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.utils.showError
import com.chaos.module_supper.view.ListItemCommonDecoration

class CancellationHandleFragment : BaseFragment<CancellationHandleFragmentBinding>() {
    var mCancellationHandleAdapter: CancellationHandleAdapter? = null
    /**
     * Toggled by each tap on igvSelectNote; it is one half of the rule that enables txtNext.
     */
    var mSelectCheck: Boolean = false
    /**
     * Stays false until a fetch succeeds. It then becomes true unless some returned item has
     * canCancellation equal to "0". A failed fetch leaves it as it was.
     */
    var mListEnable: Boolean = false
    @JvmField
    var cancellationReason = ""
    @JvmField
    var otherReason = ""

    override fun onBindLayout(): Int {
        return R.layout.cancellation_handle_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.setting_title_cancellation)
        mBinding?.cyList?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListItemCommonDecoration(context, 8))
            setHasFixedSize(true)
        }

        mCancellationHandleAdapter = CancellationHandleAdapter()
        // Binds the adapter to cyList so that later setNewData calls in refreshAsset show up in
        // the list.
        mCancellationHandleAdapter!!.bindToRecyclerView(mBinding?.cyList)

        val startStr = context?.resources?.getString(R.string.cancellation_handle_url_start)
        val betStr = context?.resources?.getString(R.string.cancellation_handle_url_bet)
        val endStr = context?.resources?.getString(R.string.cancellation_handle_url_end)

        // Each span below takes its range from the lengths of the three pieces, in order. For
        // example, a start of 10 chars and a middle of 4 give grey 0..10, red and clickable
        // 10..14, and grey from 14 to the end. A null piece skips every span that needs its
        // length.
        val ssb = SpannableString(startStr + betStr + endStr)

        val foreColorSpan = ForegroundColorSpan(AppUtils.parseColor("#999999"))
        val redForeColorSpan = ForegroundColorSpan(AppUtils.parseColor("#FC2040"))

        // 首尾两段为灰色，中间一段为红色且可点击
        startStr?.apply {
            ssb.setSpan(foreColorSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        startStr?.apply start@{
            betStr?.apply {
                ssb.setSpan(redForeColorSpan, this@start.length, this@start.length + this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        startStr?.apply start@{
            endStr?.apply end@{
                betStr?.apply {
                    ssb.setSpan(ForegroundColorSpan(AppUtils.parseColor("#999999")), this@start.length + this.length, this@start.length + this.length + this@end.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // Tapping the middle segment opens the logout-notice page under h5BaseUrl through
        // RouteUtil.
        val foreUrlSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouteUtil.getValidRoute(Constans.h5BaseUrl() + "super/app/user/v1/logout-notice")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor// 设置文字颜色
                ds.isUnderlineText = false// 去掉下划线
            }
        }

        startStr?.apply start@{
            betStr?.apply {
                ssb.setSpan(foreUrlSpan, this@start.length, this@start.length + this.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        mBinding?.txtContentNote?.text = ssb
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        mBinding?.txtContentNote?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
        mBinding?.igvSelectNote?.setOnClickListener {
            mSelectCheck = !mSelectCheck
            if (mSelectCheck) {
                mBinding?.igvSelectNote?.setBackgroundResource(R.drawable.cancellation_apply_radio_sel)
            } else {
                mBinding?.igvSelectNote?.setBackgroundResource(R.drawable.cancellation_apply_radio_nor)
            }

            // Uses the same enable rule as refreshAsset, so the button ends up the same whichever
            // event comes last.
            mBinding?.txtNext?.isEnabled = mSelectCheck && mListEnable

            if (mSelectCheck && mListEnable) {
                mBinding?.txtNext?.setBackgroundResource(R.drawable.cancellation_enable_btn_bg)
            } else {
                mBinding?.txtNext?.setBackgroundResource(R.drawable.cancellation_disable_btn_bg)
            }
        }

        mBinding?.txtNext?.setOnClickListener {
            // On success it clears the loading state and goes to the success route. On failure it
            // clears the loading state and shows the error against the Next button.
            SpApiLoader.cancellationSubmit(cancellationReason, otherReason).subscribe({
                clearStatus()

                RouterUtil.navigateTo("/sp/cancellation_success")
            }, {
                clearStatus()

                mBinding?.txtNext?.apply {
                    showError(it, this)
                }
            })
        }

        mBinding?.txtCancel?.setOnClickListener {
            RouterUtil.navigateTo("/sp/setting")
        }

        // refreshBtn is only made visible after a failed fetch. Tapping it hides the button again
        // and retries.
        mBinding?.refreshBtn?.setOnClickListener {
            mBinding?.refreshBtn?.visibility = View.GONE
            refreshAsset()
        }

        refreshAsset()
    }

    private fun refreshAsset() {
        showLoadingView("")
        SpApiLoader.cancellationGetAsset().subscribe({
            clearStatus()
            mListEnable = true
            // Null or empty data shows the empty view. It leaves mListEnable true, because no item
            // can turn it off.
            if (it.data.isNullOrEmpty()) {
                mBinding?.llContentEmpty?.visibility = View.VISIBLE
            }

            it.data?.apply {
                mCancellationHandleAdapter?.setNewData(this)

                this.forEach {
                    // A single "0" is enough to turn Next off. For example, items "1","0","1" give
                    // false. Null items are skipped through the safe call.
                    if (it?.canCancellation == "0") {
                        mListEnable = false
                    }
                }
            }

            mBinding?.txtNext?.isEnabled = mSelectCheck && mListEnable

            if (mSelectCheck && mListEnable) {
                mBinding?.txtNext?.setBackgroundResource(R.drawable.cancellation_enable_btn_bg)
            } else {
                mBinding?.txtNext?.setBackgroundResource(R.drawable.cancellation_disable_btn_bg)
            }
        }, {
            // On failure the loading view is cleared and the retry button is shown; the list and
            // the Next button state stay as they were.
            clearStatus()
            mBinding?.refreshBtn?.visibility = View.VISIBLE
        })
    }
}
