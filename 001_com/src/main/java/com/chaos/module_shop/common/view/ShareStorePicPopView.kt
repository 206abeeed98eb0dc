/*
 * A bottom popup that puts a caller-supplied view inside pic_layout and lets the user save or
 * share a bitmap snapshot of that layout. onCreate places the view and registers the popup as the
 * click handler for every button. onClick sends each button through requestPermissionStorage;
 * inside the granted block it checks for the target app, renders pic_layout with captureView, and
 * passes the bitmap to ShareHelper.sharePic or ImageUtil.saveBitmapToGalleryWithPermission. Only
 * the cancel, wx, wx_friends and save_pic branches dismiss the popup, and each of the last three
 * does so before asking for permission.
 */
package com.chaos.module_shop.common.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.StrictMode
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.ImageUtil.ISaveFileResult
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
import com.youth.banner.util.LogUtils
import java.io.File

/**
 * Holds the host activity, the view to show and snapshot, and an OnSelectListener; the shown code
 * keeps the listener but never calls it.
 */
@SuppressLint("HandlerLeak", "CheckResult")
class ShareStorePicPopView(
    var mContext: Activity,
    var viewToShare: View,
    var listener: OnSelectListener
) :
    BottomPopupView(mContext), View.OnClickListener {

    /**
     * Layout that must contain every id looked up in onCreate and onClick, including the
     * pic_layout container.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_store_pic_shell
    }

    /**
     * Looks up each button by id and routes all of their clicks to onClick, then mounts
     * viewToShare into pic_layout. It has to run before any click, because the snapshot in onClick
     * renders whatever pic_layout holds at that time.
     */
    override fun onCreate() {
        super.onCreate()
        val wx = getTextView(R.id.wx)
        val wxFriends = getTextView(R.id.wx_friends)
        val cancel = getTextView(R.id.cancel_tv)
        val save = getTextView(R.id.save_pic)
        val txt_fb = getTextView(R.id.txt_fb)
        val txt_messsage = getTextView(R.id.txt_messsage)
        val txt_twitter = getTextView(R.id.txt_twitter)
        val txt_telegram = getTextView(R.id.txt_telegram)
        val txt_line = getTextView(R.id.txt_line)
        val txt_instgram = getTextView(R.id.txt_instgram)
        val pic_layout = getConstraintLayout(R.id.pic_layout)

        cancel.setOnClickListener(this)
        wx.setOnClickListener(this)
        wxFriends.setOnClickListener(this)
        save.setOnClickListener(this)
        txt_fb.setOnClickListener(this)
        txt_messsage.setOnClickListener(this)
        txt_twitter.setOnClickListener(this)
        txt_telegram.setOnClickListener(this)
        txt_line.setOnClickListener(this)
        txt_instgram.setOnClickListener(this)
        // viewToShare is declared non-null, so this check always passes and the view is always
        // added.
        if (viewToShare != null) {
            // Full container width and wrap-content height, so the snapshot is as tall as the
            // shared view's content.
            val lp = Constraints.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // A view can have only one parent. If viewToShare is already attached elsewhere,
            // Android's addView throws IllegalStateException.
            pic_layout.addView(viewToShare, lp)
        }

    }

    /**
     * Dismisses only while the popup is showing, so callers can invoke it more than once without a
     * second dismiss.
     */
    fun closePop() {
        if (isShow) {
            dismiss()
        }
    }

    override fun onClick(v: View?) {
        // Looked up once per click and captured by the permission lambdas below. The bitmap
        // therefore covers the whole container, not viewToShare alone.
        val pic_layout = getConstraintLayout(R.id.pic_layout)
        // A null view gives a null id, which matches no branch and falls through to the empty
        // else.
        when (v?.id) {
            R.id.cancel_tv -> dismiss()
            // Dismisses first and captures later. The bitmap is taken inside the permission block,
            // after the popup has begun to close.
            R.id.wx -> {
                dismiss()
                // The cast throws ClassCastException when mContext is not a FragmentActivity. The
                // block runs only once the storage request completes in its favour.
                requestPermissionStorage(this.mContext as FragmentActivity, block = {
                    viewToShare?.let {
                        // return@requestPermissionStorage leaves only this lambda, so when the
                        // package is missing the user sees a toast and nothing is shared.
                        if (!AppUtils.isAvilible(
                                "com.tencent.mm",
                                this@ShareStorePicPopView.mContext
                            )
                        ) {
                            ToastUtil.showToast(com.chaos.module_common_business.R.string.share_wx_check)
                            return@requestPermissionStorage
                        }
                        // A new ShareHelper is made for each click. Its four callback methods are
                        // empty, so start, success, cancel and error all go unhandled here.
                        ShareHelper().sharePic(
                            mContext,
                            ShareHelper.Platform.WEIXIN,
                            captureView(pic_layout!!),
                            object : ShareHelper.CallBack {
                                override fun onCancel() {
                                }

                                override fun onError(error: String) {
                                }

                                override fun onStart() {
                                }

                                override fun onSuc() {
                                }

                            })
                    }
                })

            }
            // Same flow as the wx branch, with the same package check, but it targets
            // ShareHelper.Platform.WEIXIN_CIRCLE.
            R.id.wx_friends -> {
                dismiss()
                requestPermissionStorage(this.mContext as FragmentActivity, block = {
                    viewToShare?.let {
                        if (!AppUtils.isAvilible(
                                "com.tencent.mm",
                                this@ShareStorePicPopView.mContext
                            )
                        ) {
                            ToastUtil.showToast(com.chaos.module_common_business.R.string.share_wx_check)
                            return@requestPermissionStorage
                        }

                        ShareHelper().sharePic(
                            mContext,
                            ShareHelper.Platform.WEIXIN_CIRCLE,
                            captureView(pic_layout!!),
                            object : ShareHelper.CallBack {
                                override fun onCancel() {
                                }

                                override fun onError(error: String) {
                                }

                                override fun onStart() {
                                }

                                override fun onSuc() {
                                }

                            })

                    }
                })
            }
            // Closes the popup, then, once permission is granted, writes the snapshot to the
            // gallery through ImageUtil.
            R.id.save_pic -> {
                dismiss()
                requestPermissionStorage(this.mContext as FragmentActivity, block = {
                    viewToShare?.let {
                        ImageUtil.saveBitmapToGalleryWithPermission(
                            this@ShareStorePicPopView.mContext,
                            captureView(pic_layout!!),
                            object : ISaveFileResult {
                                override fun onSuccess(strFilePath: String) {
                                    // runOnUiThread runs the toast on the activity's UI thread,
                                    // whichever thread the save callback arrives on.
                                    this@ShareStorePicPopView.mContext.runOnUiThread {
                                        ToastUtil.showToast(R.string.save_pic_toast)
                                    }
                                }

                                // Logs the failure and shows the raw error text as the toast
                                // message.
                                override fun onFail(error: String?) {
                                    LogUtils.e("save bmp failed: $error")
                                    ToastUtil.showToast(error)
                                }
                            })
                    }
                })

            }
            // Unlike the branches above, this one leaves the popup open. It is gated on the
            // Facebook SDK's ShareDialog.canShow for ShareLinkContent rather than on a package
            // check.
            R.id.txt_fb -> {
                //check preinstall
                requestPermissionStorage(this.mContext as FragmentActivity, block = {
                    viewToShare?.let {
                        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                            ShareHelper().sharePic(
                                mContext,
                                ShareHelper.Platform.FACEBOOK,
                                captureView(pic_layout!!),
                                object : ShareHelper.CallBack {
                                    override fun onCancel() {

                                    }

                                    override fun onError(error: String) {

                                    }

                                    override fun onStart() {

                                    }

                                    override fun onSuc() {

                                    }

                                })

                        } else {
                            // Shown when ShareDialog reports it cannot show link content.
                            ToastUtil.showToast(R.string.share_fb_check)
                        }
                    }

                })

            }
            // Does not use ShareHelper. It saves the snapshot to the gallery first and then shares
            // the saved file through the system chooser with an ACTION_SEND intent.
            R.id.txt_messsage -> {
                requestPermissionStorage(this.mContext as FragmentActivity, block = {
                    //check preinstall
                    viewToShare?.let {
                        // The share happens only if this package is installed; otherwise the user
                        // gets share_messenger_check and no file is written.
                        if (AppUtils.isAvilible("com.facebook.orca", this@ShareStorePicPopView.mContext)) {
                            ImageUtil.saveBitmapToGalleryWithPermission(
                                this@ShareStorePicPopView.mContext,
                                captureView(pic_layout!!),
                                object : ISaveFileResult {
                                    override fun onSuccess(strFilePath: String) {
                                        // setVmPolicy installs what the builder holds at that
                                        // moment. The later detectFileUriExposure call changes
                                        // only the builder, not the policy already set.
                                        val builder = StrictMode.VmPolicy.Builder()
                                        StrictMode.setVmPolicy(builder.build())
                                        builder.detectFileUriExposure()
                                        val intent = Intent()
                                        intent.action = Intent.ACTION_SEND
                                        intent.type = "image/*"
                                        // getUriForFile wraps the saved path in a content URI
                                        // under the authority packageName + ".provider". A
                                        // FileProvider with that authority and a path covering the
                                        // file must be declared, or getUriForFile throws
                                        // IllegalArgumentException.
                                        intent.putExtra(
                                            Intent.EXTRA_STREAM,
                                            FileProvider.getUriForFile(
                                                BaseApplication.getApplication(),
                                                "${this@ShareStorePicPopView.mContext?.packageName}.provider",
                                                File(strFilePath)
                                            )
                                        )
                                        // The flag is set on the inner send intent. The chooser
                                        // wrapping it is started from mContext.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        // Wraps the send intent in a chooser titled by
                                        // share_pic_to, so the user picks the receiving app.
                                        val i = Intent.createChooser(
                                            intent,
                                            this@ShareStorePicPopView.mContext.resources.getString(
                                                R.string.share_pic_to
                                            )
                                        )
                                        this@ShareStorePicPopView.mContext?.startActivity(i)
                                    }

                                    // Failure is only logged; no toast appears and no chooser is
                                    // started.
                                    override fun onFail(error: String?) {
                                        LogUtils.e("save bmp failed: $error")
                                    }
                                })

                        } else {
                            ToastUtil.showToast(R.string.share_messenger_check)
                        }
                    }
                })
            }
            // Leaves the popup open and requires the checked package before sharing to
            // ShareHelper.Platform.TWITTER.
            R.id.txt_twitter -> {
                requestPermissionStorage(this.mContext as FragmentActivity, block = {
                    viewToShare?.let {
                        if (!AppUtils.isAvilible(
                                "com.twitter.android",
                                this@ShareStorePicPopView.mContext
                            )
                        ) {
                            ToastUtil.showToast(R.string.share_twitter_check)
                            return@requestPermissionStorage
                        }
                        ShareHelper().sharePic(
                            mContext,
                            ShareHelper.Platform.TWITTER,
                            captureView(pic_layout!!),
                            object : ShareHelper.CallBack {
                                override fun onCancel() {

                                }

                                override fun onError(error: String) {

                                }

                                override fun onStart() {

                                }

                                override fun onSuc() {

                                }

                            })
                    }
                })
            }
            // Chooses between two platforms. For example, if the first package is missing but the
            // web package is present, platForm becomes TELEGRAM_WEB and the share goes ahead; if
            // both are missing, a toast shows and the lambda returns.
            R.id.txt_telegram -> {
                requestPermissionStorage(this.mContext as FragmentActivity, block = {
                    viewToShare?.let {
                        // Default target when the first package is installed; the when block below
                        // may replace it.
                        var platForm = ShareHelper.Platform.TELEGRAM
                        when {
                            !AppUtils.isAvilible(
                                "org.telegram.messenger",
                                this@ShareStorePicPopView.mContext
                            ) -> {
                                // Set before the second check, so this value is used only when
                                // that check passes.
                                platForm = ShareHelper.Platform.TELEGRAM_WEB
                                if (!AppUtils.isAvilible(
                                        "org.telegram.messenger.web",
                                        this@ShareStorePicPopView.mContext
                                    )
                                ) {
                                    ToastUtil.showToast(R.string.share_telegram_check)
                                    return@requestPermissionStorage
                                }

                                ;
                            }

                        }

                        // Reached with TELEGRAM or TELEGRAM_WEB; every other outcome returned
                        // early above.
                        ShareHelper().sharePic(
                            mContext,
                            platForm,
                            captureView(pic_layout!!),
                            object : ShareHelper.CallBack {
                                override fun onCancel() {

                                }

                                override fun onError(error: String) {

                                }

                                override fun onStart() {

                                }

                                override fun onSuc() {

                                }

                            })

                    }
                })
            }
            // Same guard-then-share pattern, targeting ShareHelper.Platform.LINE.
            R.id.txt_line -> {
                requestPermissionStorage(this.mContext as FragmentActivity, block = {
                    viewToShare?.let {
                        if (!AppUtils.isAvilible(
                                "jp.naver.line.android",
                                this@ShareStorePicPopView.mContext
                            )
                        ) {
                            // On a missing package this branch shows the share_telegram_check
                            // string.
                            ToastUtil.showToast(R.string.share_telegram_check)
                            return@requestPermissionStorage
                        }
                        ShareHelper().sharePic(
                            mContext,
                            ShareHelper.Platform.LINE,
                            captureView(pic_layout!!),
                            object : ShareHelper.CallBack {
                                override fun onCancel() {

                                }

                                override fun onError(error: String) {

                                }

                                override fun onStart() {

                                }

                                override fun onSuc() {

                                }

                            })
                    }
                })

            }
            // Same guard-then-share pattern, targeting ShareHelper.Platform.INSTAGRAM, with
            // share_instgram_check as the missing-app toast.
            R.id.txt_instgram -> {
                requestPermissionStorage(this.mContext as FragmentActivity, block = {
                    viewToShare?.let {
                        if (!AppUtils.isAvilible(
                                "com.instagram.android",
                                this@ShareStorePicPopView.mContext
                            )
                        ) {
                            ToastUtil.showToast(R.string.share_instgram_check)
                            return@requestPermissionStorage
                        }
                        ShareHelper().sharePic(
                            mContext,
                            ShareHelper.Platform.INSTAGRAM,
                            captureView(pic_layout!!),
                            object : ShareHelper.CallBack {
                                override fun onCancel() {

                                }

                                override fun onError(error: String) {

                                }

                                override fun onStart() {

                                }

                                override fun onSuc() {

                                }

                            })
                    }
                })

            }
            else -> {
            }
        }

    }


    /**
     * Renders a view into a new bitmap through the drawing cache. It zeroes the horizontal
     * margins, remeasures at the current size, lays the view out at its current position and
     * copies the cache. The view's layoutParams must be ConstraintLayout.LayoutParams, or the cast
     * throws. A view that has not been laid out has width 0, and Bitmap.createBitmap rejects a
     * zero width.
     */
    fun captureView(view: View): Bitmap {
        val layoutParams: ConstraintLayout.LayoutParams =
            view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        view.layoutParams = layoutParams
        // requestLayout only schedules a pass. The measure and layout calls below run at once at
        // the view's existing width and height, so the zeroed margins do not change the captured
        // size.
        view.requestLayout()
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        // EXACTLY specs keep the current size. For example, a 1080×1500 view measures to 1080×1500
        // whatever its children ask for.
        view.measure(
            MeasureSpec.makeMeasureSpec(
                view.width,
                MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(
                view.height,
                MeasureSpec.EXACTLY
            )
        )
        // Keeps the view where it is. With x = 0 and y = 120 and the size above, the view is laid
        // out at (0, 120, 1080, 1620).
        view.layout(
            view.x.toInt(),
            view.y.toInt(),
            view.x.toInt() + view.measuredWidth,
            view.y.toInt() + view.measuredHeight
        )
        // The bitmap covers the measured area from the cache's top-left, so in the example it is
        // 1080×1500 pixels.
        val bitmap = Bitmap.createBitmap(
            view.drawingCache, 0, 0, view.measuredWidth,
            view.measuredHeight
        )
        // Turns caching off and frees the cache, so each capture starts fresh and renders the
        // view's current state.
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }
}
