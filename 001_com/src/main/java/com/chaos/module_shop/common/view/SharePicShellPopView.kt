/*
 * Shows a bottom sheet that hosts a caller-supplied view as a preview and shares or saves a
 * picture of it. onCreate routes every option view's clicks to onClick and puts viewToShare into
 * the pic_layout container. onClick dispatches on the tapped view id. Each branch runs inside the
 * storage-permission callback and checks that the target app can handle the share, stopping with a
 * toast if it cannot. It then renders pic_layout through captureView and passes the bitmap to
 * ShareHelper, a gallery save, or a system share chooser. captureView measures the container at
 * its current size, so it only gives a usable bitmap once the sheet has been laid out.
 */
package com.chaos.module_shop.common.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.StrictMode
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.requestPermissionStorage
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.fenmemex.share.ShareHelper
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.youth.banner.util.LogUtils
import java.io.File

/**
 * mContext must really be a FragmentActivity, because every share branch in onClick casts it to
 * one; a plain Activity would throw ClassCastException on the first tap.
 */
@NBSInstrumented
class SharePicShellPopView(var mContext: Activity, var viewToShare:View, var listener: OnSelectListener): BottomPopupView(
    mContext
), View.OnClickListener {
    /**
     * The layout must contain every id looked up in onCreate and onClick, and pic_layout's parent
     * must be a ConstraintLayout, because captureView casts that container's layout params to
     * ConstraintLayout.LayoutParams.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_pic_shell_shop
    }

    /**
     * All ten option views share this popup as their click listener, so adding an option means
     * adding both a lookup here and a branch in onClick.
     */
    override fun onCreate() {
        super.onCreate()
        val cancelTv:TextView = getTextView(R.id.cancel_tv)
        val wx:TextView = getTextView(R.id.wx)
        val wx_friends:TextView = getTextView(R.id.wx_friends)
        val save_pic:TextView = getTextView(R.id.save_pic)
        val txt_fb:TextView =getTextView(R.id.txt_fb)
        val txt_messsage:TextView =getTextView(R.id.txt_messsage)
        val txt_twitter:TextView =getTextView(R.id.txt_twitter)
        val txt_telegram:TextView =getTextView(R.id.txt_telegram)
        val txt_line:TextView =getTextView(R.id.txt_line)
        val txt_instgram:TextView =getTextView(R.id.txt_instgram)
        val picLayout = getConstraintLayout(R.id.pic_layout)
        cancelTv.setOnClickListener(this)
        wx.setOnClickListener(this)
        wx_friends.setOnClickListener(this)
        save_pic.setOnClickListener(this)
        txt_fb.setOnClickListener(this)
        txt_messsage.setOnClickListener(this)
        txt_twitter.setOnClickListener(this)
        txt_telegram.setOnClickListener(this)
        txt_line.setOnClickListener(this)
        txt_instgram.setOnClickListener(this)
        // viewToShare is non-null, so this block always runs. The view is given match-parent width
        // and wrap-content height so the capture spans the full container width. Android rejects
        // addView for a view that already has a parent, so callers must pass a detached view.
        viewToShare?.let {
            var param =
                Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            picLayout.addView(viewToShare,param)
        }

    }
    /**
     * The isShow guard lets callers close the sheet at any time without dismissing one that is not
     * showing.
     */
    fun closePop(){
        if (isShow){
            dismiss()
        }
    }
    override fun onClick(v: View?) {
        // The bitmap is taken from this container, not from viewToShare alone, so anything else
        // placed in pic_layout also appears in the shared image.
        val picLayout = getConstraintLayout(R.id.pic_layout)
        when(v?.id){
            R.id.cancel_tv->{
                dismiss()
            }
            // The sheet is dismissed before permission is requested, so the capture happens after
            // dismissal and reads the container at whatever size it still has.
            R.id.wx->{
                dismiss()
                requestPermissionStorage(mContext as FragmentActivity) {
                    viewToShare?.let {
                        // return@requestPermissionStorage leaves the whole permission callback,
                        // not just the let block, so no capture or share follows the toast.
                        if (!AppUtils.isAvilible("com.tencent.mm", mContext)) {
                            ToastUtil.showToast(com.chaos.module_common_business.R.string.share_wx_check)
                            return@requestPermissionStorage
                        }
                        // All four callbacks are empty, so start, success, cancel and error pass
                        // without any feedback to the user.
                        ShareHelper().sharePic(
                            mContext,
                            ShareHelper.Platform.WEIXIN,
                            captureView(picLayout),
                            object : ShareHelper.CallBack {
                                override fun onStart() {

                                }

                                override fun onSuc() {

                                }

                                override fun onCancel() {

                                }

                                override fun onError(message: String?) {

                                }

                            })
                    }
                }
            }
            // Same flow as the wx branch, except the bitmap goes to the WEIXIN_CIRCLE platform
            // instead of WEIXIN.
            R.id.wx_friends->{
                dismiss()
                requestPermissionStorage(mContext as FragmentActivity) {
                    viewToShare?.let {
                        if (!AppUtils.isAvilible("com.tencent.mm", mContext)) {
                            ToastUtil.showToast(com.chaos.module_common_business.R.string.share_wx_check)
                            return@requestPermissionStorage
                        }
                        ShareHelper().sharePic(
                            mContext,
                            ShareHelper.Platform.WEIXIN_CIRCLE,
                            captureView(picLayout),
                            object : ShareHelper.CallBack {
                                override fun onStart() {

                                }

                                override fun onSuc() {

                                }

                                override fun onCancel() {

                                }

                                override fun onError(message: String?) {

                                }

                            })
                    }
                }
            }
            // Unlike the messaging branches, this path needs no installed-app check. It dismisses
            // the sheet, asks for permission, then writes the captured bitmap to the gallery.
            R.id.save_pic->{
                dismiss()
                requestPermissionStorage(mContext as FragmentActivity) {
                    viewToShare?.let {
                        ImageUtil.saveBitmapToGalleryWithPermission(
                            mContext,
                            captureView(picLayout),
                            object : ImageUtil.ISaveFileResult {
                                override fun onSuccess(filepath: String) {
                                   // The toast is run on the activity's UI thread because the save
                                   // result may arrive off the main thread.
                                   mContext.runOnUiThread {
                                       ToastUtil.showToast(R.string.save_pic_toast)
                                   }
                                }

                                // A failed save is logged and its message is shown to the user.
                                override fun onFail(errMsg: String) {
                                    LogUtils.e("save bmp failed: $errMsg")
                                    ToastUtil.showToast(errMsg)
                                }

                            })
                    }
                }
            }
            // The Facebook branch asks ShareDialog.canShow for link content instead of checking an
            // installed package. Like the other branches below it, it does not dismiss the sheet,
            // so the popup stays open while sharing.
            R.id.txt_fb->{
                requestPermissionStorage(mContext as FragmentActivity) {
                    viewToShare?.let {
                        if (!ShareDialog.canShow(ShareLinkContent::class.java)) {
                            ToastUtil.showToast(R.string.share_fb_check)
                            return@requestPermissionStorage
                        }
                        ShareHelper().sharePic(
                            mContext,
                            ShareHelper.Platform.FACEBOOK,
                            captureView(picLayout),
                            object : ShareHelper.CallBack {
                                override fun onStart() {

                                }

                                override fun onSuc() {

                                }

                                override fun onCancel() {

                                }

                                override fun onError(message: String?) {

                                }

                            })
                    }
                }
            }
            // For Messenger the picture is not given to ShareHelper. It is first saved to the
            // gallery, and the saved file path is then shared through a system chooser.
            R.id.txt_messsage->{
                requestPermissionStorage(mContext as FragmentActivity) {
                    viewToShare?.let {
                        if (!AppUtils.isAvilible("com.facebook.orca", mContext)) {
                            ToastUtil.showToast(R.string.share_messenger_check)
                            return@requestPermissionStorage
                        }
                        ImageUtil.saveBitmapToGalleryWithPermission(
                            mContext,
                            captureView(picLayout),
                            object : ImageUtil.ISaveFileResult {
                                override fun onSuccess(filepath: String) {
                                    // 保存图片之后分享出去
                                    val builder = StrictMode.VmPolicy.Builder()
                                    StrictMode.setVmPolicy(builder.build())
                                    builder.detectFileUriExposure()
                                    val shareIntent = Intent()
                                    shareIntent.action = Intent.ACTION_SEND
                                    shareIntent.type = "image/*"
                                    // The FileProvider authority is the app package plus
                                    // ".provider"; for a package named a.b the authority is
                                    // a.b.provider. A provider with that authority must be
                                    // declared, or getUriForFile throws IllegalArgumentException.
                                    val uri = FileProvider.getUriForFile(BaseApplication.application, mContext?.packageName.toString() +".provider", File(
                                        filepath))
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    val intent5 = Intent.createChooser(
                                        shareIntent,mContext.resources.getString(R.string.share_pic_to)
                                    )
                                    mContext?.startActivity(intent5)
                                }

                                // A failed save here is only logged, whereas the save_pic branch
                                // also shows the message as a toast, so the user sees nothing when
                                // the Messenger path fails.
                                override fun onFail(errMsg: String) {
                                    LogUtils.e("save bmp failed: $errMsg")
                                }

                            })
                    }
                }
            }
            R.id.txt_twitter->{
                requestPermissionStorage(mContext as FragmentActivity) {
                    viewToShare?.let {
                        if (!AppUtils.isAvilible("com.twitter.android", mContext)) {
                            ToastUtil.showToast(R.string.share_twitter_check)
                            return@requestPermissionStorage
                        }
                        ShareHelper().sharePic(
                            mContext,
                            ShareHelper.Platform.TWITTER,
                            captureView(picLayout),
                            object : ShareHelper.CallBack {
                                override fun onStart() {

                                }

                                override fun onSuc() {

                                }

                                override fun onCancel() {

                                }

                                override fun onError(message: String?) {

                                }

                            })
                    }
                }
            }
            R.id.txt_telegram->{
                requestPermissionStorage(mContext as FragmentActivity) {
                    viewToShare?.let {
                        // The first package check decides the platform. If the main app is
                        // installed, TELEGRAM is used. If only the web build is installed, type
                        // becomes TELEGRAM_WEB. If neither is installed, the toast is shown and
                        // the callback returns before any capture.
                        var type = ShareHelper.Platform.TELEGRAM
                        if (!AppUtils.isAvilible("org.telegram.messenger", mContext)) {
                            type = ShareHelper.Platform.TELEGRAM_WEB
                            if (!AppUtils.isAvilible("org.telegram.messenger.web", mContext)) {
                                ToastUtil.showToast(R.string.share_telegram_check)
                                return@requestPermissionStorage
                            }
                        }
                        ShareHelper().sharePic(
                            mContext,
                            type,
                            captureView(picLayout),
                            object : ShareHelper.CallBack {
                                override fun onStart() {

                                }

                                override fun onSuc() {

                                }

                                override fun onCancel() {

                                }

                                override fun onError(message: String?) {

                                }

                            })
                    }
                }
            }
            // Checks for the LINE package before capturing and sharing with the LINE platform. The
            // toast shown when it is missing is the same string resource the Telegram branch uses.
            R.id.txt_line->{
                requestPermissionStorage(mContext as FragmentActivity) {
                    viewToShare?.let {
                        if (!AppUtils.isAvilible("jp.naver.line.android", mContext)) {
                            ToastUtil.showToast(R.string.share_telegram_check)
                            return@requestPermissionStorage
                        }
                        ShareHelper().sharePic(
                            mContext,
                            ShareHelper.Platform.LINE,
                            captureView(picLayout),
                            object : ShareHelper.CallBack {
                                override fun onStart() {

                                }

                                override fun onSuc() {

                                }

                                override fun onCancel() {

                                }

                                override fun onError(message: String?) {

                                }

                            })
                    }
                }
            }
            // Same pattern as Twitter and LINE: check the package, toast and return if missing,
            // otherwise capture pic_layout and share it to the INSTAGRAM platform.
            R.id.txt_instgram->{
                requestPermissionStorage(mContext as FragmentActivity) {
                    viewToShare?.let {
                        if (!AppUtils.isAvilible("com.instagram.android", mContext)) {
                            ToastUtil.showToast(R.string.share_instgram_check)
                            return@requestPermissionStorage
                        }
                        ShareHelper().sharePic(
                            mContext,
                            ShareHelper.Platform.INSTAGRAM,
                            captureView(picLayout),
                            object : ShareHelper.CallBack {
                                override fun onStart() {

                                }

                                override fun onSuc() {

                                }

                                override fun onCancel() {

                                }

                                override fun onError(message: String?) {

                                }

                            })
                    }
                }
            }
        }
    }

    /**
     * Produces a bitmap of view at its current on-screen size. It clears the horizontal margins,
     * turns on the drawing cache, forces a synchronous measure and layout at the existing width
     * and height, copies the cache into a new bitmap, then turns the cache off again. The margin
     * change is never undone, so the view keeps zero left and right margins after the first
     * capture. If the view has not been laid out, its width or height is 0 and Bitmap.createBitmap
     * throws IllegalArgumentException.
     */
    fun captureView(view: View): Bitmap {
        val params =
            view.getLayoutParams() as ConstraintLayout.LayoutParams
        // Setting the params and calling requestLayout only schedules a layout pass. The explicit
        // measure and layout calls below are what settle the size before the cache is read.
        params.leftMargin = 0
        params.rightMargin = 0
        view.setLayoutParams(params)
        view.requestLayout()
        // 打开图像缓存
        view.setDrawingCacheEnabled(true)
        view.buildDrawingCache()
        // Both specs are EXACTLY the current width and height, so measuring does not resize the
        // view. For a 1080×640 view, measuredWidth becomes 1080 and measuredHeight 640.
        view.measure(
            MeasureSpec.makeMeasureSpec(
                view.getWidth(),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                view.getHeight(),
                MeasureSpec.EXACTLY
            )
        );
        // The layout bounds start at the view's x and y, which include any translation, and extend
        // by the measured size, so the 1080×640 example ends at x+1080 and y+640.
        view.layout(
            view.getX().toInt(),
            view.getY().toInt(),
            view.getX().toInt() + view.getMeasuredWidth(),
            view.getY().toInt() + view.getMeasuredHeight()
        );
        // The copy covers the cache from its top-left corner over exactly the measured size, so
        // the returned bitmap is 1080×640 in the example.
        val bitmap: Bitmap =
            Bitmap.createBitmap(
                view.drawingCache, 0, 0,
                view.measuredWidth, view.measuredHeight
            )
        // 关闭图像缓存
        view.setDrawingCacheEnabled(false)
        view.destroyDrawingCache()
        // The cache is turned off before returning, so every call rebuilds it from the view's
        // current content instead of reusing an older image.
        return bitmap
    }

}
