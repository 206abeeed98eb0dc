/*
 * Shows a bottom popup that lets the user share or save a picture made from the popup's own
 * pic_layout container. onCreate fills that container in one of two ways: from shareBean (a poster
 * image loaded by Glide, or a card with title, description, thumbnail and a generated QR code),
 * or, when shareBean is null, by adding the caller's viewToShare to it. Each button tap in onClick
 * first requests storage permission and then checks that the target app is installed. It then
 * turns pic_layout into a bitmap with captureView and passes it to ShareHelper, ImageUtil or a
 * system share chooser. Results go to shareCallBack tagged with a platform constant, and the
 * onShare flag decides whether a dismissal also reports onClose.
 */
package com.chaos.module_common_business.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.StrictMode
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.requestPermissionStorage
import com.chaos.module_common_business.R
import com.fenmemex.share.ShareBean
import com.fenmemex.share.ShareHelper
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.youth.banner.util.LogUtils
import java.io.File

/**
 * 分享图片的，如果是图片连接，使用glide加载显示图片而已
 * 如果是直接的view，点击分享的时候，生成一张bitmap，进行分享的处理
 */
class SharePicShellPopView(
    mContext: Activity,
    viewToShare: View,
    listener: OnSelectListener,
    shareCallBack: SharePopView.ShareCallBack? = null,
    shareBean:ShareBean? = null
) : BottomPopupView(mContext), View.OnClickListener {

    /**
     * Set to 1 at the start of every click and back to 0 only by the cancel button; while it is 1,
     * onDismiss skips shareCallBack.onClose. No other line resets it, so if a tapped platform's
     * app is missing (the popup stays open) and the user then closes the popup, onClose is not
     * reported.
     */
    var onShare = 0
    /**
     * Every share and save branch casts this to FragmentActivity for the permission request, so an
     * Activity of another type throws ClassCastException on those taps; the cancel button does not
     * cast.
     */
    var mContext: Activity = mContext
    /**
     * Used only when shareBean is null: onCreate adds it to pic_layout with match-parent width and
     * wrap-content height, and captureView then renders it as part of that layout.
     */
    var viewToShare: View = viewToShare
    var listener: OnSelectListener = listener
    /**
     * Receives onStart, onSuc, onCancel, onError and onClose; every call goes through ?., so a
     * null callback only turns reporting off.
     */
    var shareCallBack: SharePopView.ShareCallBack? = shareCallBack
    /**
     * When non-null, its posterUrl chooses between the poster image and the generated card; when
     * null, viewToShare is shown instead.
     */
    var shareBean = shareBean

    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_pic_shell
    }

    /**
     * Reports onClose only when onShare is 0, which covers a dismissal before any tap and the
     * cancel button. Every share or save tap sets onShare to 1 before calling dismiss(), so those
     * dismissals do not report onClose.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (onShare == 0) {
            shareCallBack?.onClose()
        }
    }

    /**
     * Looks up the views, routes every button to this listener, then fills the preview. Example: a
     * shareBean with an empty posterUrl and a description made only of spaces shows ll_all, sets
     * the title, hides content_tv because the trimmed description is empty, loads thumbUrl into
     * logo and fills qr_code from url.
     */
    override fun onCreate() {
        super.onCreate()
        val postUrlPic = findViewById<ImageView>(R.id.post_url_pic)
        val cancelTvView = findViewById<TextView>(R.id.cancel_tv)
        val wxView = findViewById<TextView>(R.id.wx)
        val wxFriendsView = findViewById<TextView>(R.id.wx_friends)
        val savePicView = findViewById<TextView>(R.id.save_pic)
        val txtFbView = findViewById<TextView>(R.id.txt_fb)
        val txtMessageView = findViewById<TextView>(R.id.txt_messsage)
        val txtTwitterView = findViewById<TextView>(R.id.txt_twitter)
        val txtTelegramView = findViewById<TextView>(R.id.txt_telegram)
        val txtLineView = findViewById<TextView>(R.id.txt_line)
        val txtInstgramView = findViewById<TextView>(R.id.txt_instgram)

        val llAll = findViewById<ConstraintLayout>(R.id.ll_all)
        val titleTv = findViewById<TextView>(R.id.title_tv)
        val contentTv = findViewById<TextView>(R.id.content_tv)
        val logo = findViewById<ImageView>(R.id.logo)
        val qrCode = findViewById<ImageView>(R.id.qr_code)

        val picLayout = findViewById<ConstraintLayout>(R.id.pic_layout)
        // All share targets go through onClick, which tells them apart by view id.
        cancelTvView.setOnClickListener(this)
        wxView.setOnClickListener(this)
        wxFriendsView.setOnClickListener(this)
        savePicView.setOnClickListener(this)
        txtFbView.setOnClickListener(this)
        txtMessageView.setOnClickListener(this)
        txtTwitterView.setOnClickListener(this)
        txtTelegramView.setOnClickListener(this)
        txtLineView.setOnClickListener(this)
        txtInstgramView.setOnClickListener(this)

        // The let branch fills the layout from shareBean; the elvis branch after it runs when
        // shareBean is null and shows the caller's view instead.
        shareBean?.let {
            // A non-empty posterUrl takes priority: only the poster ImageView is made visible and
            // loaded, and the title, description, thumbnail and QR card are left in their layout
            // state.
            if (shareBean!!.posterUrl.isNotEmpty()){
                postUrlPic.visibility = View.VISIBLE
                // Glide loads asynchronously, so captureView draws whatever the ImageView shows at
                // tap time, which can be before the poster has arrived.
                Glide.with(context).load(shareBean!!.posterUrl)
                    .listener(
                        GlideListener.requestListener(
                            shareBean!!.posterUrl
                        )
                    ).into(postUrlPic)
            }else{
                llAll.visibility = View.VISIBLE
                titleTv.text = shareBean!!.title

                contentTv.text = shareBean!!.description
                // trim() before the check makes a description of only whitespace count as empty,
                // so content_tv is hidden instead of showing a blank line.
                contentTv.visibility = if (shareBean!!.description.trim().isNullOrEmpty()){
                    View.GONE
                }else{
                    View.VISIBLE
                }
                Glide.with(context).load(shareBean!!.thumbUrl)
                    .listener(
                        GlideListener.requestListener(
                            shareBean!!.thumbUrl
                        )
                    ).into(logo)

                // The QR bitmap arrives through a callback: onSuc ignores a null bitmap and onFail
                // only logs, so qr_code stays empty when generation fails. The context is cast to
                // Activity here.
                QRCodeUtils.createQRCode((context as Activity),shareBean!!.url,500,object :QRCodeUtils.IQRCallBack{
                    override fun onSuc(bmp: Bitmap?) {
                         bmp?.let {
                             qrCode.setImageBitmap(it)
                         }
                    }

                    override fun onFail(error: String?) {
                        LogUtils.e("generate bmp failed: " + error)
                    }
                })
            }

        }?: let {
            // addView throws IllegalStateException if viewToShare already has a parent, so the
            // caller must pass a detached view.
            val layoutParams:Constraints.LayoutParams = Constraints.LayoutParams(
                Constraints.LayoutParams.MATCH_PARENT,
                Constraints.LayoutParams.WRAP_CONTENT)
            picLayout.addView(viewToShare,layoutParams)
        }
    }

    /**
     * Checks isShow first, so calling this on a popup that is not showing does nothing.
     */
    fun closePop() {
        if (this.isShow) {
            dismiss()
        }
    }

    /**
     * Every share branch follows the same pattern. It requests storage permission, and in
     * resultCallback it checks the target app, captures pic_layout and shares it. In errCallback
     * it reports onError for that platform and dismisses. The popup is dismissed right after a
     * share starts, so ShareHelper and ImageUtil callbacks can arrive after it has closed.
     */
    override fun onClick(v: View?) {

        // pic_layout is looked up on each click and is the view captureView draws, whichever
        // preview onCreate placed in it.
        val picLayout = findViewById<ConstraintLayout>(R.id.pic_layout)
        onShare = 1
        if (v?.id == R.id.cancel_tv) {
            onShare = 0
            dismiss()
        }else if (v?.id == R.id.wx){
            // No capture happens until the permission request returns. The share work is in
            // resultCallback, and errCallback reports onError with the WX constant and closes the
            // popup.
            requestPermissionStorage(
                mContext as FragmentActivity,
                resultCallback = {
                    if (!AppUtils.isAvilible("com.tencent.mm",mContext)){
                        // When the package com.tencent.mm is missing, a toast is shown, onError is
                        // reported and the popup stays open so the user can choose another target.
                        ToastUtil.showToast(R.string.share_wx_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.WX)
                    }else{
                        // The bitmap is captured on this thread before ShareHelper is called, and
                        // each ShareHelper event is passed on as the matching shareCallBack event
                        // with the WX constant.
                        ShareHelper().sharePic(mContext, ShareHelper.Platform.WEIXIN,captureView(picLayout),object : ShareHelper.CallBack{
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.WX)
                            }
                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.WX)
                            }
                            override fun onError(error: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.WX)
                            }
                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.WX)
                            }

                        })
                        dismiss()
                    }
                },
                errCallback = {
                    shareCallBack?.onError(SharePopView.ShareCallBack.WX)
                    dismiss()
                })
        }else if (v?.id == R.id.wx_friends){
            requestPermissionStorage(
                mContext as FragmentActivity,
                resultCallback = {
                    if (!AppUtils.isAvilible("com.tencent.mm",mContext)){
                        ToastUtil.showToast(R.string.share_wx_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.WX)
                    }else{
                        // Same flow as the wx button but with Platform.WEIXIN_CIRCLE; the callback
                        // still reports the WX constant, so a receiver cannot tell the two buttons
                        // apart from it.
                        ShareHelper().sharePic(mContext, ShareHelper.Platform.WEIXIN_CIRCLE,captureView(picLayout), object : ShareHelper.CallBack{
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.WX)
                            }
                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.WX)
                            }
                            override fun onError(error: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.WX)
                            }
                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.WX)
                            }

                        })
                        dismiss()
                    }
                },
                errCallback = {
                    shareCallBack?.onError(SharePopView.ShareCallBack.WX)
                    dismiss()
                })
        }else if (v?.id == R.id.save_pic){
            // Saving to the gallery needs no installed-app check; the captured bitmap goes to
            // ImageUtil, and the popup is also dismissed right after the save call returns.
            requestPermissionStorage(
                mContext as FragmentActivity,
                resultCallback = {
                    ImageUtil.saveBitmapToGalleryWithPermission(
                        mContext,
                        captureView(picLayout),
                        object : ImageUtil.ISaveFileResult {
                            override fun onSuccess(strFilePath: String?) {
                                // Posting to pic_layout runs the toast, onSuc and dismiss on the
                                // main thread even if ImageUtil reports from a worker thread.
                                picLayout?.post(Runnable {
                                    ToastUtil.showToast(ToastUtil.LEVEL_S,R.string.save_pic_toast)
                                    shareCallBack?.onSuc(SharePopView.ShareCallBack.PICSHARE)
                                    dismiss()
                                })
                            }

                            // This branch is not posted, so it runs on whatever thread ImageUtil
                            // calls it from.
                            override fun onFail(error: String?) {
                                LogUtils.e("save bmp failed: " + error)
                                shareCallBack?.onError(SharePopView.ShareCallBack.PICSHARE)
                                dismiss()
                            }
                    })
                    dismiss()
                },
                errCallback = {
                    shareCallBack?.onError(SharePopView.ShareCallBack.PICSHARE)
                    dismiss()
                })

        }else if (v?.id == R.id.txt_fb){
            // Same flow as wx, for the package com.facebook.katana with Platform.FACEBOOK and the
            // FB constant.
            requestPermissionStorage(
                mContext as FragmentActivity,
                resultCallback = {
                    if (!AppUtils.isAvilible("com.facebook.katana",mContext)){
                        ToastUtil.showToast(R.string.share_fb_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.FB)
                    }else{
                        ShareHelper().sharePic(mContext, ShareHelper.Platform.FACEBOOK,captureView(picLayout), object : ShareHelper.CallBack{
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.FB)
                            }
                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.FB)
                            }
                            override fun onError(error: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.FB)
                            }
                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.FB)
                            }

                        })
                        dismiss()
                    }
                },
                errCallback = {
                    shareCallBack?.onError(SharePopView.ShareCallBack.FB)
                    dismiss()
                })
        }else if (v?.id == R.id.txt_twitter){
            // Same flow as wx, for the package com.twitter.android with Platform.TWITTER and the
            // TWITTER constant.
            requestPermissionStorage(
                mContext as FragmentActivity,
                resultCallback = {
                    if (!AppUtils.isAvilible("com.twitter.android",mContext)){
                        ToastUtil.showToast(R.string.share_twitter_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.TWITTER)
                    }else{
                        ShareHelper().sharePic(mContext, ShareHelper.Platform.TWITTER,captureView(picLayout), object : ShareHelper.CallBack{
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.TWITTER)
                            }
                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.TWITTER)
                            }
                            override fun onError(error: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.TWITTER)
                            }
                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.TWITTER)
                            }

                        })
                        dismiss()
                    }
                },
                errCallback = {
                    shareCallBack?.onError(SharePopView.ShareCallBack.TWITTER)
                    dismiss()
                })
        }else if (v?.id == R.id.txt_telegram){
            // Tries the package org.telegram.messenger first and falls back to
            // org.telegram.messenger.web with Platform.TELEGRAM_WEB, so either installed variant
            // is enough to share.
            requestPermissionStorage(
                mContext as FragmentActivity,
                resultCallback = {
                    var type = ShareHelper.Platform.TELEGRAM
                    if (!AppUtils.isAvilible("org.telegram.messenger",mContext)){
                        type = ShareHelper.Platform.TELEGRAM_WEB
                        if (!AppUtils.isAvilible("org.telegram.messenger.web",mContext)) {
                            ToastUtil.showToast(R.string.share_telegram_check)
                            shareCallBack?.onError(SharePopView.ShareCallBack.TELEGRAM)
                            // This leaves only the lambda, not onClick, so the share and dismiss
                            // below are skipped and the popup stays open after the error toast.
                            return@requestPermissionStorage
                        }
                    }
                    ShareHelper().sharePic(mContext, type,captureView(picLayout), object : ShareHelper.CallBack{
                        override fun onSuc() {
                            shareCallBack?.onSuc(SharePopView.ShareCallBack.TELEGRAM)
                        }
                        override fun onCancel() {
                            shareCallBack?.onCancel(SharePopView.ShareCallBack.TELEGRAM)
                        }
                        override fun onError(error: String?) {
                            shareCallBack?.onError(SharePopView.ShareCallBack.TELEGRAM)
                        }
                        override fun onStart() {
                            shareCallBack?.onStart(SharePopView.ShareCallBack.TELEGRAM)
                        }

                    })
                    dismiss()
                },
                errCallback = {
                    shareCallBack?.onError(SharePopView.ShareCallBack.TELEGRAM)
                    dismiss()
                })
        }else if (v?.id == R.id.txt_line){
            // Same flow as wx, for the package jp.naver.line.android with Platform.LINE and the
            // LINE constant.
            requestPermissionStorage(
                mContext as FragmentActivity,
                resultCallback = {
                    if (!AppUtils.isAvilible("jp.naver.line.android",mContext)){
                        ToastUtil.showToast(R.string.share_line_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.LINE)
                    }else{
                        ShareHelper().sharePic(mContext, ShareHelper.Platform.LINE,captureView(picLayout), object : ShareHelper.CallBack{
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.LINE)
                            }
                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.LINE)
                            }
                            override fun onError(error: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.LINE)
                            }
                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.LINE)
                            }

                        })
                        dismiss()
                    }
                },
                errCallback = {
                    shareCallBack?.onError(SharePopView.ShareCallBack.LINE)
                    dismiss()
                })
        }else if (v?.id == R.id.txt_instgram){
            // Same flow as wx, for the package com.instagram.android with Platform.INSTAGRAM and
            // the INSTGRAM constant.
            requestPermissionStorage(
                mContext as FragmentActivity,
                resultCallback = {
                    if (!AppUtils.isAvilible("com.instagram.android",mContext)){
                        ToastUtil.showToast(R.string.share_instgram_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.INSTGRAM)
                    }else{
                        ShareHelper().sharePic(mContext, ShareHelper.Platform.INSTAGRAM,captureView(picLayout), object : ShareHelper.CallBack{
                            override fun onSuc() {
                                shareCallBack?.onSuc(SharePopView.ShareCallBack.INSTGRAM)
                            }
                            override fun onCancel() {
                                shareCallBack?.onCancel(SharePopView.ShareCallBack.INSTGRAM)
                            }
                            override fun onError(error: String?) {
                                shareCallBack?.onError(SharePopView.ShareCallBack.INSTGRAM)
                            }
                            override fun onStart() {
                                shareCallBack?.onStart(SharePopView.ShareCallBack.INSTGRAM)
                            }

                        })
                        dismiss()
                    }
                },
                errCallback = {
                    shareCallBack?.onError(SharePopView.ShareCallBack.INSTGRAM)
                    dismiss()
                })
        }else if (v?.id == R.id.txt_messsage){
            // This branch checks for the package com.facebook.orca but does not use ShareHelper.
            // The bitmap is first saved to the gallery, and the saved file is then shared through
            // a system chooser built here.
            requestPermissionStorage(
                mContext as FragmentActivity,
                resultCallback = {
                    if (!AppUtils.isAvilible("com.facebook.orca",mContext)){
                        ToastUtil.showToast(R.string.share_messenger_check)
                        shareCallBack?.onError(SharePopView.ShareCallBack.MESSENGER)
                    }else{
                        ImageUtil.saveBitmapToGalleryWithPermission(
                            mContext,
                            captureView(picLayout),
                            object : ImageUtil.ISaveFileResult {
                                override fun onSuccess(strFilePath: String?) {
                                    // A success with a null or empty path cannot be turned into a
                                    // file URI, so it is reported as an error and nothing is
                                    // launched.
                                    if (strFilePath.isNullOrEmpty()) {
                                        shareCallBack?.onError(SharePopView.ShareCallBack.MESSENGER)
                                    }else {
                                        val builder = StrictMode.VmPolicy.Builder()
                                        StrictMode.setVmPolicy(builder.build())
                                        builder.detectFileUriExposure()
                                        val intent = Intent()
                                        intent.action = Intent.ACTION_SEND
                                        intent.type = "image/*"
                                        // The file is shared through FileProvider with the
                                        // authority packageName + ".provider". A provider with
                                        // that authority must be declared, with a path covering
                                        // the saved file, or getUriForFile throws
                                        // IllegalArgumentException.
                                        intent.putExtra(
                                            Intent.EXTRA_STREAM,
                                            FileProvider.getUriForFile(
                                                BaseApplication.application,
                                                mContext.packageName + ".provider",
                                                File(strFilePath)
                                            )
                                        )
                                        // NEW_TASK is set on the inner send intent; the chooser
                                        // wraps it and takes its title from share_pic_to.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        val chooser = Intent.createChooser(
                                            intent,
                                            mContext.resources.getString(R.string.share_pic_to)
                                        )
                                        mContext.startActivity(chooser)
                                        // onSuc is reported as soon as the chooser is launched,
                                        // not when the user finishes sending; this path never
                                        // reports onStart or onCancel.
                                        shareCallBack?.onSuc(SharePopView.ShareCallBack.MESSENGER)
                                    }
                                }
                                override fun onFail(error: String?) {
                                    LogUtils.e("save bmp failed: " + error)
                                    shareCallBack?.onError(SharePopView.ShareCallBack.MESSENGER)
                                }
                            })

                        // Called as soon as the save is started, so the save callbacks above can
                        // run after the popup has closed.
                        dismiss()
                    }
                },
                errCallback = {
                    shareCallBack?.onError(SharePopView.ShareCallBack.MESSENGER)
                    dismiss()
                })
        }

    }

    /**
     * Draws the given view into a bitmap at its current size. It zeroes the left and right
     * margins, measures the view exactly at its present width and height, lays it out at its
     * current x and y, and reads its drawing cache. Example: a 1080 by 1600 pic_layout gives a
     * 1080 by 1600 bitmap. The layoutParams cast requires ConstraintLayout.LayoutParams, otherwise
     * ClassCastException.
     */
    fun captureView(view: View): Bitmap {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = 0
        params.rightMargin = 0
        view.layoutParams = params
        // requestLayout only schedules a pass, so view.width and view.height below still hold the
        // size from the last layout, not a size that reflects the zeroed margins.
        view.requestLayout()

        // The cache is enabled and built before drawingCache is read; a view with zero width or
        // height here makes the createBitmap call fail.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        // Using view.x and view.y keeps the view at its current position, including any
        // translation, instead of moving it to the origin.
        view.layout(
            view.x.toInt(),
            view.y.toInt(),
            view.x.toInt() + view.measuredWidth, view.y.toInt() + view.measuredHeight
        )
        val bitmap =
            Bitmap.createBitmap(
                view.drawingCache, 0, 0, view.measuredWidth,
                view.measuredHeight
            )
        // The bitmap must be created before this point, because the cache it reads from is turned
        // off and destroyed here.
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }

}
