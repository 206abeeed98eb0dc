/*
 * Shows the QR code for one cash order and polls its payment status until the order ends, then
 * closes the cashier. The order number and price come from the arguments in initData or from
 * refreshData. initInfoData loads the order's QR info, draws the QR bitmap and starts the first
 * status request once that bitmap is shown. checkPayResultApi and checkPayResultWithState share
 * mCheckPayResult, mPayResult and mHandler, and together they reschedule checkPayResultRunnable
 * every 800 ms until a final state calls onBack. A separate download button asks for storage
 * permission, captures the QR container as a bitmap and saves it to the gallery.
 */
package com.chaos.module_common_business.cash

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.lib_common.event.ChangeTabByRouterEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.requestPermissionStorage
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.databinding.CashScanFragmentBinding
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_common_business.model.OrderStatusBean
import com.chaos.net_utils.scheduler.CustException
import com.jakewharton.rxbinding3.view.clicks
import com.youth.banner.util.LogUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class CashPayScanFragment : BaseMvvmFragment<CashScanFragmentBinding, CashViewModel>() {

    /**
     * True only while an orderStatus request is in flight; checkPayResultWithState will not
     * schedule another poll while it is set.
     */
    private var mCheckPayResult = false
    var aggregateOrderNo = ""
    var price = ""
    /**
     * Stays -1 until a payState is parsed, then keeps the last parsed value, so a response without
     * payState repeats the previous decision.
     */
    private var mPayResult = -1
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Posted on mHandler for delayed polling; with no order number it does nothing, which ends the
     * loop.
     */
    private val checkPayResultRunnable = Runnable {
        if (aggregateOrderNo.isEmpty()) return@Runnable
        checkPayResultApi(aggregateOrderNo)
    }

    override fun onBindLayout(): Int {
        return R.layout.cash_scan_fragment
    }

    override fun initView() {
        clearStatus()
    }

    companion object {
        fun newInstance(
            data: Bundle
        ): CashPayScanFragment {
            val fragment = CashPayScanFragment()
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Replaces the shown order and reloads its QR info and status polling with the new values.
     */
    fun refreshData(price: String, aggregateOrderNo: String) {
        this.price = price
        this.aggregateOrderNo = aggregateOrderNo
        initInfoData()
    }

    private fun initInfoData() {

        // An empty price leaves whatever text txtPrice already has.
        if (price.isNotEmpty()) {
            mBinding?.txtPrice?.text = (price)
        }
        var disposable =
            CommonApiLoader.orderQrInfo(aggregateOrderNo).subscribe({ t ->
                t?.data?.let { info ->
                    mBinding?.txtStoreName?.text = (info.merchantName)
                    // Polling starts only from onSuc with a non-null bitmap, so a null qrData, a
                    // null bitmap or onFail leaves the screen without a status check from here.
                    info.qrData?.let {
                        QRCodeUtils.createQRImage(activity as Activity?, it, null,
                            object : QRCodeUtils.IQRCallBack {
                                override fun onSuc(bmp: Bitmap?) {
                                    // The callback may arrive after the view is gone; mBinding
                                    // null means nothing is touched and no poll starts.
                                    if (mBinding == null) return
                                    if (bmp != null) {
                                        mBinding?.igvQrCode?.setImageBitmap(bmp)
                                        checkPayResultApi(aggregateOrderNo)
                                    }
                                }

                                override fun onFail(error: String?) {

                                }
                            })
                    }

                    info.createTime?.let { createTime ->
                        info.timeOut?.let { timeOut ->
                            try {
                                // createTime is taken as milliseconds and timeOut as minutes, e.g.
                                // createTime 1000000 and timeOut 15 give 1000000 + 15 * 60000 =
                                // 1900000. A value that toLong cannot parse throws, and the catch
                                // below leaves txtTime unchanged.
                                val timeOutMills =
                                    createTime.toLong() + timeOut.toLong() * 60 * 1000
                                val timeOutStr = DateFormatUtils.getDateToString(
                                    timeOutMills.toString(),
                                    "dd/MM/yyyy HH:mm"
                                )
                                activity?.let {
                                    mBinding?.txtTime?.text =
                                        it.getString(R.string.cash_way_scan_time_out) + timeOutStr
                                }
                            } catch (e: Exception) {

                            }

                        }
                    }
                }
            }, {
                // Failures are reported through the shared CashViewModel.errorInfo; a
                // CustException also carries its code as codeStr.
                if (it is CustException) {
                    val errorCode = it.code
                    CashViewModel.errorInfo?.postValue(
                        GeneralErrorBean(
                            errorInfo = it.message.toString(),
                            codeStr = errorCode
                        )
                    )
                } else {
                    CashViewModel.errorInfo?.postValue(GeneralErrorBean(it.message.toString()))
                }
            })
        accept(disposable)
    }

    override fun initData() {
        arguments?.let {
            aggregateOrderNo = it.getString("aggregateOrderNo").toString()
            price = it.getString("price").toString()
        }
        // Without an order number neither the QR info nor the status is requested.
        if (aggregateOrderNo.isEmpty()) return
        initInfoData()
    }

    override fun initViewObservable() {
    }

    override fun initListener() {
        super.initListener()

        mBinding?.backIgv?.let {
            // throttleFirst passes the first tap and drops any further taps within 300 ms, so one
            // press can't trigger the action twice.
            it.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                onBack()
            }
        }

        mBinding?.txtQrCodeDownload?.let {
            it.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                var permissionDisposable: Disposable? = null
                // The loading view and the save run only inside the permission callback; both save
                // outcomes call clearStatus, which is also how initView starts the screen.
                permissionDisposable = requestPermissionStorage({
                    showLoadingView("")
                    mBinding?.clQrCodeContentOut?.let { content ->
                        ImageUtil.saveBitmapToGalleryWithPermission(
                            content.context,
                            captureView(content),
                            object : ImageUtil.ISaveFileResult {
                                override fun onSuccess(strFilePath: String?) {
                                    if (mBinding == null) return
                                    clearStatus()
                                    // The toast is queued through the view's post instead of being
                                    // shown directly in the save callback.
                                    mBinding?.clQrCodeContentOut?.post {
                                        ToastUtil.showToast(R.string.save_pic_toast)
                                    }
                                }

                                override fun onFail(error: String?) {
                                    if (mBinding == null) return
                                    clearStatus()
                                    LogUtils.e("save bmp failed: $error")
                                }
                            })
                    }
                })
                permissionDisposable?.let { accept(it) }
            }
        }

    }

    fun captureView(view: View): Bitmap {
        var lp = view.layoutParams
        // The cast assumes the view sits in a ConstraintLayout. Horizontal margins are cleared
        // before capture and restored afterwards.
        var layoutParams = lp as ConstraintLayout.LayoutParams
        val oldLeftMargin = layoutParams.leftMargin
        val oldRightMargin = layoutParams.rightMargin
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        view.layoutParams = layoutParams
        view.requestLayout()

        // Re-measure and lay out at the current size so the drawing cache covers the whole view
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        // The EXACTLY specs keep the current width and height, and laying out at the view's own x
        // and y leaves its position unchanged for the capture.
        view.layout(view.x.toInt(), view.y.toInt(), view.x.toInt() + view.measuredWidth, view.y.toInt() + view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, view.measuredWidth, view.measuredHeight)
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        layoutParams.leftMargin = oldLeftMargin
        layoutParams.rightMargin = oldRightMargin
        view.layoutParams = layoutParams
        view.requestLayout()
        return bitmap
    }

    /**
     * The default status -2 is used for back, failure and close; 0 is passed only when the order
     * is paid.
     */
    private fun onBack(status: Int = -2) {
        try {
            // For the paySdk business line or source page, the calling app's activity is also
            // started with error code "-1" and a ChangeTabByRouterEvent is posted; any exception
            // there is swallowed so the cashier still closes below.
            if ((activity as CashActivity).cashBusinessBean?.businessLine == "paySdk" || (activity as CashActivity).cashBusinessBean?.fromPage == "paySdk") {
                goBack("-1")
                var event = ChangeTabByRouterEvent("")
                EventBus.getDefault().post(event)
            }
        } catch (e: Exception) {

        }
        val businessLine: String?
        businessLine = (activity as CashActivity).cashBusinessBean?.businessLine
        (activity as CashActivity).cashBusinessBean?.status = status
        CashViewModel.closeCashier?.postValue(businessLine)
    }

    private fun goBack(code: String) {
        var intent = Intent(Intent.ACTION_MAIN)
        val pkn = (getActivity() as CashActivity).cashBusinessBean?.paySdkPkn
        val appId = (getActivity() as CashActivity).cashBusinessBean?.appId
        var componentName: ComponentName? = null
        if (pkn != null) {
            // The target class name is the package name plus ".WNPayActivity"; with no package the
            // component stays null and the intent carries only ACTION_MAIN and the extras.
            componentName = ComponentName(pkn, "$pkn.WNPayActivity")
        }
        intent.component = componentName
        intent.putExtra("appId", appId)
        intent.putExtra("errorCode", code)
        startActivity(intent)
    }

    fun checkPayResultApi(aggregateOrderNo: String) {
        // Set before subscribing and cleared in both the success and the error callback, so a
        // failed request doesn't stop the polling.
        mCheckPayResult = true
        var disposable = CommonApiLoader.orderStatus(aggregateOrderNo).subscribe({ t ->
            mCheckPayResult = false
            t?.data?.payState?.let {
                mPayResult = Integer.parseInt(it)
            }
            checkPayResultWithState()
        }, {
            mCheckPayResult = false
            // On error the last known mPayResult decides, which normally means another poll.
            checkPayResultWithState()
        })
        accept(disposable)
    }

    fun checkPayResultWithState() {
        // Once the view is gone no poll is scheduled, which stops the loop.
        if (mBinding == null) return

        // Handler's removeCallbacks matches by runnable and handler, so the same Handler is used
        // for posting and removing; this keeps at most one pending poll.
        mHandler.removeCallbacks(checkPayResultRunnable)
        // A paid state closes with status 0. Fail or close states close with -2. Any other state,
        // including the initial -1, posts another check 800 ms later, but only if no request is
        // running and the fragment still has an activity.
        if (mPayResult == OrderStatusBean.PAYSTATE_PAYED) {
            onBack(0)
        } else if (mPayResult == OrderStatusBean.PAYSTATE_PAY_FAIL || mPayResult == OrderStatusBean.PAYSTATE_PAY_CLOSE) {
            onBack()
        } else {
            if (!mCheckPayResult) {
                activity?.let { mHandler.removeCallbacks(checkPayResultRunnable); mHandler.postDelayed(checkPayResultRunnable, 800) }
            }
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }
}
