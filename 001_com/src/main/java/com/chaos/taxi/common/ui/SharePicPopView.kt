/*
 * Shows a bottom popup holding a picture, made of an optional QR code over an optional background
 * image, and sends a snapshot of it to one of several sharing channels or to the gallery. onCreate
 * wires the ten text buttons to onClick and fills the two images. onClick draws the pic_layout
 * container into a bitmap through captureView after a storage-permission request, then hands it to
 * ShareHelper or ImageUtil. Each outcome goes to the optional shareCallBack, tagged with a
 * SharePopView.ShareCallBack channel constant. The onShare field is set by onClick and read by
 * onDismiss, and it decides whether closing the popup also reports onClose.
 */
package com.chaos.taxi.common.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.requestPermissionStorage
import com.chaos.module_common_business.view.SharePopView
import com.chaos.taxi.R
import com.fenmemex.share.ShareHelper
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.youth.banner.util.LogUtils
import java.io.File

/**
 * Popup built on BottomPopupView that handles its own button clicks. If urlQrCode or urlImage is
 * null, the matching image is left as the layout defines it. shareCallBack may be null or set
 * later, and every report to it is skipped while it is null.
 */
@NBSInstrumented
class SharePicPopView(mContext: Activity, private val urlQrCode: String? = null, private val urlImage: String? = null, var shareCallBack: SharePopView.ShareCallBack? = null) : BottomPopupView(mContext), View.OnClickListener {
    /**
     * Each share branch casts this to FragmentActivity, so passing a plain Activity throws
     * ClassCastException on the first share button.
     */
    var mContext: Activity = mContext
    /**
     * 0 means no share is under way, so onDismiss reports onClose. 1 means a share button was
     * pressed, and the share flow reports its own outcome instead. onClick sets it to 1 on every
     * click, and only the cancel branch puts it back to 0.
     */
    var onShare = 0 // 分享中

    override fun getImplLayoutId(): Int {
        return R.layout.layout_ride_share_pic
    }

    /**
     * onClose goes out only for a plain close. For example, tapping cancel leaves onShare at 0, so
     * the dismissal sends onClose. Tapping save_pic sets onShare to 1, so the dismissal that
     * follows the save sends no onClose.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (onShare == 0) {
            shareCallBack?.onClose()
        }
    }

    /**
     * All ten buttons share this class as their listener, and onClick tells them apart by view id.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.wx).setOnClickListener(this)
        findViewById<TextView>(R.id.wx_friends).setOnClickListener(this)
        findViewById<TextView>(R.id.save_pic).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_fb).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_messsage).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_twitter).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_telegram).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_line).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_instgram).setOnClickListener(this)

        // The QR bitmap arrives through a callback and is set only when it is non-null. A failure
        // is only logged, so the qr_code view keeps whatever the layout shows.
        urlQrCode?.let {
            QRCodeUtils.createQRCode(context as Activity, urlQrCode, 500, object : QRCodeUtils.IQRCallBack {
                override fun onSuc(bmp: Bitmap?) {
                    if (bmp != null) {
                        findViewById<ImageView>(R.id.qr_code).setImageBitmap(bmp)
                    }
                }

                override fun onFail(error: String?) {
                    LogUtils.e("generate bmp failed: $error")
                }
            })
        }
        // Glide loads the image asynchronously and the popup does not wait for it, so a share
        // tapped before the image arrives captures the layout without it.
        urlImage?.let {
            Glide.with(context).load(urlImage).into(findViewById<ImageView>(R.id.background))
        }
    }

    /**
     * Every share branch follows one order: request storage permission, check that the target
     * package is installed, capture pic_layout, start the share, then dismiss. pic_layout is
     * looked up on each click, and the bitmap is drawn only inside the permission block.
     */
    override fun onClick(v: View?) {
        val picLayout = findViewById<ConstraintLayout>(R.id.pic_layout)
        // Set before the branch so that the dismiss() calls inside the share branches do not also
        // produce onClose.
        onShare = 1
        when(v?.id) {
            R.id.cancel_tv -> {
                // Cancel is the one branch that counts as a plain close, so the flag is reset
                // before dismiss() to let onDismiss send onClose.
                onShare = 0
                dismiss()
            }
            // Shares to ShareHelper.Platform.WEIXIN and forwards ShareHelper's four callbacks one
            // to one under the WX constant.
            R.id.wx -> {
                (mContext as FragmentActivity).requestPermissionStorage({
                    // When the package is absent, the toast and onError go out and the block
                    // returns before dismiss(), so the popup stays open with onShare still at 1.
                    if (!AppUtils.isAvilible("com.tencent.mm", mContext)) {
                        ToastUtil.showToast(R.string.share_wx_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.WX)
                        return@requestPermissionStorage
                    }
                    ShareHelper().apply {
                        // captureView is evaluated as an argument, so the snapshot is taken before
                        // sharePic starts and before the dismiss() below, while the layout is
                        // still showing.
                        this.sharePic(mContext, ShareHelper.Platform.WEIXIN, captureView(picLayout), object : ShareHelper.CallBack {
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.WX)
                            }

                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.WX)
                            }

                            override fun onError(msg: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.WX)
                            }

                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.WX)
                            }

                        })
                    }
                    // Closes right after the hand-off without waiting for ShareHelper's callbacks.
                    // With onShare at 1 this sends no onClose, and later results still reach
                    // shareCallBack through the anonymous callback.
                    dismiss()
                }, {
                    // This second block reports the WX error and closes. onShare stays at 1, so
                    // onClose is not sent as well.
                    shareCallBack?.onError(SharePopView.ShareCallBack.WX)
                    dismiss()
                })
            }
            // Same flow as wx but with WEIXIN_CIRCLE. The install check and every callback report
            // under the WX constant, so a listener cannot tell the two buttons apart by channel.
            R.id.wx_friends -> {
                (mContext as FragmentActivity).requestPermissionStorage({
                    if (!AppUtils.isAvilible("com.tencent.mm", mContext)) {
                        ToastUtil.showToast(R.string.share_wx_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.WX)
                        return@requestPermissionStorage
                    }
                    ShareHelper().apply {
                        this.sharePic(mContext, ShareHelper.Platform.WEIXIN_CIRCLE, captureView(picLayout), object : ShareHelper.CallBack {
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.WX)
                            }

                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.WX)
                            }

                            override fun onError(msg: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.WX)
                            }

                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.WX)
                            }
                        })
                    }
                    dismiss()
                }, {
                    shareCallBack?.onError(SharePopView.ShareCallBack.WX)
                    dismiss()
                })
            }
            // Saves the snapshot to the gallery instead of handing it to another app, and reports
            // under PICSHARE.
            R.id.save_pic -> {
                (mContext as FragmentActivity).requestPermissionStorage({
                    ImageUtil.saveBitmapToGalleryWithPermission(mContext, captureView(picLayout), object : ImageUtil.ISaveFileResult {
                        override fun onSuccess(strFilePath: String?) {
                            // Posting to the main looper runs the toast, the callback and the
                            // dismiss on the main thread, whatever thread the save result
                            // arrives on, even after the popup's views are detached.
                            Handler(Looper.getMainLooper()).post {
                                ToastUtil.showToast(
                                    ToastUtil.LEVEL_S,
                                    R.string.save_pic_toast
                                )
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.PICSHARE)
                                dismiss()
                            }
                        }

                        // A failure is logged and reported as a PICSHARE error. This path, unlike
                        // onSuccess, calls the callback and dismiss() without posting to the main
                        // looper.
                        override fun onFail(error: String?) {
                            LogUtils.e("save bmp failed: $error")
                            shareCallBack?.onError(SharePopView.ShareCallBack.PICSHARE)
                            dismiss()
                        }

                    })
                    // Runs as soon as the save has been started, before its result. The result
                    // handlers above still report to shareCallBack afterwards.
                    dismiss()
                }, {
                    shareCallBack?.onError(SharePopView.ShareCallBack.PICSHARE)
                    dismiss()
                })
            }
            // Same flow as wx with ShareHelper.Platform.FACEBOOK, reported under FB.
            R.id.txt_fb -> {
                (mContext as FragmentActivity).requestPermissionStorage({
                    if (!AppUtils.isAvilible("com.facebook.katana", mContext)) {
                        ToastUtil.showToast(R.string.share_fb_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.FB)
                        return@requestPermissionStorage
                    }
                    ShareHelper().apply {
                        this.sharePic(mContext, ShareHelper.Platform.FACEBOOK, captureView(picLayout), object : ShareHelper.CallBack {
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.FB)
                            }

                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.FB)
                            }

                            override fun onError(msg: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.FB)
                            }

                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.FB)
                            }
                        })
                    }
                    dismiss()
                }, {
                    shareCallBack?.onError(SharePopView.ShareCallBack.FB)
                    dismiss()
                })
            }
            // This channel skips ShareHelper. It first saves the snapshot to the gallery, then
            // shares the saved file through a system chooser from the save result.
            R.id.txt_messsage -> {
                (mContext as FragmentActivity).requestPermissionStorage({
                    if (!AppUtils.isAvilible("com.facebook.orca", mContext)) {
                        ToastUtil.showToast(R.string.share_messenger_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.MESSENGER)
                        return@requestPermissionStorage
                    }
                    ImageUtil.saveBitmapToGalleryWithPermission(mContext, captureView(picLayout), object : ImageUtil.ISaveFileResult {
                        override fun onSuccess(strFilePath: String?) {
                            // A null or empty path is reported as an error, since there is no file
                            // to build a content URI from.
                            if (strFilePath.isNullOrEmpty()) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.MESSENGER)
                            } else {
                                val builder = StrictMode.VmPolicy.Builder()
                                StrictMode.setVmPolicy(builder.build())
                                builder.detectFileUriExposure()
                                val share = Intent()
                                share.action = Intent.ACTION_SEND
                                share.type = "image/*"
                                // The file is exposed through FileProvider under the authority
                                // packageName + ".provider". A provider with that authority must
                                // be declared and must cover the saved path, or getUriForFile
                                // throws IllegalArgumentException.
                                share.putExtra(
                                    Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                        BaseApplication.getApplication(), mContext.packageName + ".provider",File(strFilePath))
                                )
                                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                val intent5 = Intent.createChooser(share, mContext.resources.getString(R.string.share_pic_to))
                                mContext.startActivity(intent5)
                                // onSuc is sent once the chooser is launched, not when the user
                                // finishes sharing. This channel never reports onStart or
                                // onCancel.
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.MESSENGER)
                            }
                        }

                        override fun onFail(error: String?) {
                            LogUtils.e("save bmp failed: $error")
                            shareCallBack?.onError(SharePopView.ShareCallBack.MESSENGER)
                        }

                    })
                    // Runs right after the save is started, so the chooser is opened from the
                    // result handler after the popup has begun closing.
                    dismiss()
                }, {
                    shareCallBack?.onError(SharePopView.ShareCallBack.MESSENGER)
                    dismiss()
                })
            }
            // Same flow as wx with ShareHelper.Platform.TWITTER, reported under TWITTER.
            R.id.txt_twitter -> {
                (mContext as FragmentActivity).requestPermissionStorage({
                    if (!AppUtils.isAvilible("com.twitter.android", mContext)) {
                        ToastUtil.showToast(R.string.share_twitter_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.TWITTER)
                        return@requestPermissionStorage
                    }
                    ShareHelper().apply {
                        this.sharePic(mContext, ShareHelper.Platform.TWITTER, captureView(picLayout), object : ShareHelper.CallBack {
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.TWITTER)
                            }

                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.TWITTER)
                            }

                            override fun onError(msg: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.TWITTER)
                            }

                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.TWITTER)
                            }
                        })
                    }
                    dismiss()
                }, {
                    shareCallBack?.onError(SharePopView.ShareCallBack.TWITTER)
                    dismiss()
                })
            }
            R.id.txt_telegram -> {
                (mContext as FragmentActivity).requestPermissionStorage({
                    // Starts with TELEGRAM and switches to TELEGRAM_WEB only when the first
                    // package is missing. onError is sent only when neither package is installed.
                    // For example, with only the second package present, sp ends as TELEGRAM_WEB
                    // and the share proceeds.
                    var sp = ShareHelper.Platform.TELEGRAM
                    if (!AppUtils.isAvilible("org.telegram.messenger", mContext)) {
                        sp = ShareHelper.Platform.TELEGRAM_WEB
                        if(!AppUtils.isAvilible("org.telegram.messenger.web", mContext)) {
                        ToastUtil.showToast(R.string.share_telegram_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.TELEGRAM)
                        return@requestPermissionStorage
                        }
                    }
                    ShareHelper().apply {
                        this.sharePic(mContext, sp, captureView(picLayout), object : ShareHelper.CallBack {
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.TELEGRAM)
                            }

                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.TELEGRAM)
                            }

                            override fun onError(msg: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.TELEGRAM)
                            }

                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.TELEGRAM)
                            }
                        })
                    }
                    dismiss()
                }, {
                    shareCallBack?.onError(SharePopView.ShareCallBack.TELEGRAM)
                    dismiss()
                })
            }
            // Same flow as wx with ShareHelper.Platform.LINE, reported under LINE.
            R.id.txt_line -> {
                (mContext as FragmentActivity).requestPermissionStorage({
                    if (!AppUtils.isAvilible("jp.naver.line.android", mContext)) {
                        ToastUtil.showToast(R.string.share_line_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.LINE)
                        return@requestPermissionStorage
                    }
                    ShareHelper().apply {
                        this.sharePic(mContext, ShareHelper.Platform.LINE, captureView(picLayout), object : ShareHelper.CallBack {
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.LINE)
                            }

                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.LINE)
                            }

                            override fun onError(msg: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.LINE)
                            }

                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.LINE)
                            }
                        })
                    }
                    dismiss()
                }, {
                    shareCallBack?.onError(SharePopView.ShareCallBack.LINE)
                    dismiss()
                })
            }
            // Same flow as wx with ShareHelper.Platform.INSTAGRAM, reported under INSTGRAM.
            R.id.txt_instgram -> {
                (mContext as FragmentActivity).requestPermissionStorage({
                    if (!AppUtils.isAvilible("com.instagram.android", mContext)) {
                        ToastUtil.showToast(R.string.share_instgram_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.INSTGRAM)
                        return@requestPermissionStorage
                    }
                    ShareHelper().apply {
                        this.sharePic(mContext, ShareHelper.Platform.INSTAGRAM, captureView(picLayout), object : ShareHelper.CallBack {
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.INSTGRAM)
                            }

                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.INSTGRAM)
                            }

                            override fun onError(msg: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.INSTGRAM)
                            }

                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.INSTGRAM)
                            }
                        })
                    }
                    dismiss()
                }, {
                    shareCallBack?.onError(SharePopView.ShareCallBack.INSTGRAM)
                    dismiss()
                })
            }
            else -> {}
        }
    }

    /**
     * Renders the view into a new bitmap the size of its current layout. The view must already be
     * laid out, since Bitmap.createBitmap rejects a width or height of 0.
     */
    private fun captureView(view: View): Bitmap {
        // ARGB_8888 uses 4 bytes per pixel, so a 720 by 1280 layout needs 720*1280*4 = 3,686,400
        // bytes. Each share click allocates a new bitmap.
        var bitmap: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Clears the bitmap to transparent so any area the view does not paint stays see-through
        // instead of taking a solid colour.
        bitmap.eraseColor(Color.TRANSPARENT)
        // draw() paints the view and its children starting at the view's own origin, regardless of
        // where it sits inside its parent.
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
