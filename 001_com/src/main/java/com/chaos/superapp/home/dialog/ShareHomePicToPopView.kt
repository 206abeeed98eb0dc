/*
 * Builds a bottom share sheet around an inflated share card and a QR code for url, then captures
 * the on-screen pic_layout as a bitmap to share to one of two ShareHelper platforms or to save to
 * the gallery. onCreate prepares the card once: it puts an optional cropped bitmap into the card,
 * picks a language background, paints a white rounded backdrop when setBg is true, and starts QR
 * generation. Every change is applied both to the popup's own views and to the detached viewToSave
 * copy. Each action dismisses the sheet, asks for storage permission through the host activity,
 * then calls captureView.
 */
package com.chaos.superapp.home.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.requestPermissionStorage
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.util.extension.getView
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.extension.cropBitmapTop
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.fillet
import com.fenmemex.share.ShareHelper
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator

import me.jessyan.autosize.utils.LogUtils

import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * mContext must be a FragmentActivity, because onClick casts it to one before requesting storage
 * permission; any other Activity throws ClassCastException on the first share or save tap.
 */
@SuppressLint("ViewConstructor")
class ShareHomePicToPopView(
    var mContext: Activity, var url: String, var bitmap: Bitmap? = null, var setBg: Boolean = false
) : BottomPopupView(mContext), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_home_pic_to
    }

    /**
     * Inflated in onCreate with picLayout only as the source of layout params; attachToRoot is
     * false, so it is never added to the view hierarchy. It gets the same content as the visible
     * card, and the click handlers act only when it is non-null.
     */
    private var viewToSave: View? = null

    override fun onCreate() {
        super.onCreate()
        val cancelTv = getTextView(R.id.cancel_tv)
        val wx = getTextView(R.id.wx)
        val wxFriends = getTextView(R.id.wx_friends)
        val savePic = getTextView(R.id.save_pic)
        // The !! makes onCreate throw if the layout has no pic_layout.
        val picLayout = getConstraintLayout(R.id.pic_layout)!!
        val scanTips = getImageView(R.id.scan_tips)
        val ivClose = getImageView(R.id.iv_close)

        val layoutToSave = getView(R.id.layout_to_save)

        cancelTv.setOnClickListener(this)
        wx.setOnClickListener(this)
        wxFriends.setOnClickListener(this)
        savePic.setOnClickListener(this)
        viewToSave = (LayoutInflater.from(mContext)
            .inflate(R.layout.layout_home_bmp_save, picLayout, false))

        // With a bitmap, the plain background is hidden and the picture layers and both texts are
        // shown. The image keeps the top 70% of its height, so a 1000-px-tall bitmap yields 700
        // px, and is then passed through fillet with dp(19).
        bitmap?.let {
            val target = dp(19)
            val mBitmap = it.cropBitmapTop(0, 0, it.width, (it.height * 0.7).toInt())
                .fillet(target)

            val saveLayout = findViewById<ConstraintLayout>(R.id.layout_to_save)

            saveLayout.findViewById<ImageView>(R.id.iv_share_bg).visibility = View.INVISIBLE
            saveLayout.findViewById<ImageView>(R.id.iv_share_pic_cover).visibility = View.VISIBLE
            saveLayout.findViewById<View>(R.id.iv_share_pic_bg).visibility = View.VISIBLE
            saveLayout.findViewById<ImageView>(R.id.iv_share_pic_fg).apply {
                visibility = View.VISIBLE
                setImageBitmap(mBitmap)
            }
            saveLayout.findViewById<TextView>(R.id.textView).visibility = View.VISIBLE
            saveLayout.findViewById<TextView>(R.id.textView1).visibility = View.VISIBLE


            // The same visibility and image changes are mirrored on the detached copy; safe calls
            // skip any id that copy lacks.
            viewToSave?.let {
                it.findViewById<ImageView>(R.id.iv_share_bg)?.visibility = View.INVISIBLE
                it.findViewById<ImageView>(R.id.iv_share_pic_cover)?.visibility = View.VISIBLE
                it.findViewById<View>(R.id.iv_share_pic_bg)?.visibility = View.VISIBLE
                it.findViewById<ImageView>(R.id.iv_share_pic_fg)
                    ?.apply {
                        visibility = View.VISIBLE
                        setImageBitmap(mBitmap)

                    }

                it.findViewById<TextView>(R.id.textView)?.visibility = View.VISIBLE
                it.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE

            }

        }
        // The bitmap branch above sets this view INVISIBLE, so the language background is applied
        // only when no bitmap was given and the layout leaves it visible.
        val view = findViewById<ImageView>(R.id.iv_share_bg)
        if (view.visibility == View.VISIBLE) {
            // The current language is compared with localized language names. Khmer picks the km
            // image and Chinese picks the zh image; any other value, including an unmatched one,
            // falls back to en.
            val bgRes = when (GlobalVarUtils.getLang()) {
                mContext.getString(com.chaos.lib_common.R.string.language_khmer) -> R.mipmap.share_pic_bg_km
                mContext.getString(com.chaos.lib_common.R.string.language_zh) -> {
                    R.mipmap.share_pic_bg_zh
                }
                else -> R.mipmap.share_pic_bg_en
            }
            view.setBackgroundResource(bgRes)
            viewToSave?.findViewById<ImageView>(R.id.iv_share_bg)?.setBackgroundResource(bgRes)
        }
        // The same white drawable with 16dp corners is set on both the visible layout and the
        // copy's root. layoutToSave!! throws if R.id.layout_to_save is missing.
        if (setBg) {
            val drawable = DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(context, R.color.white))
                .setCornersRadius(dp(16))
                .build()
            layoutToSave!!.background = drawable
            viewToSave?.rootView?.background = drawable
        }

        // Encodes url into a QR bitmap at a requested size of 500. The result arrives in a
        // callback, so scan_tips may still be empty if the user captures before it completes.
        QRCodeUtils.createQRCode(mContext, url, 500, object : QRCodeUtils.IQRCallBack {
            override fun onSuc(bmp: Bitmap) {
                // The bounds give the drawable a 65dp square. One drawable instance is set on both
                // the visible scan_tips and the copy's scan_tips.
                val qBitmap = BitmapDrawable(context.resources, bmp).apply {
                    setBounds(
                        UIUtil.dip2px(context, 0.0), UIUtil.dip2px(context, 0.0), UIUtil.dip2px(context, 65.0),
                        UIUtil.dip2px(context, 65.0)
                    )
                }
                scanTips.setImageDrawable(qBitmap)
                viewToSave?.findViewById<ImageView>(R.id.scan_tips)
                    ?.setImageDrawable(qBitmap)
            }

            // Failure is only logged, so scan_tips keeps whatever the layout gave it.
            override fun onFail(error: String) {
                LogUtils.e("generate bmp failed: $error")
            }
        })
        ivClose.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Every action dismisses the sheet before doing its work. The later capture still reads
     * pic_layout through this popup's view references.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancel_tv -> {
                dismiss()
            }

            R.id.wx -> {
                dismiss()
                (mContext as FragmentActivity).requestPermissionStorage {
                    viewToSave?.let {
                        // If the app with this package is not available, a toast is shown and
                        // nothing is shared.
                        if (!AppUtils.isAvilible(
                                "com.tencent.mm", mContext
                            )
                        ) {
                            ToastUtil.showToast(com.chaos.module_common_business.R.string.share_wx_check)
                            return@requestPermissionStorage(Unit)
                        } else {
                            // Captures pic_layout, not viewToSave, and passes the bitmap to the
                            // WEIXIN platform. The callback ignores all four events, so the user
                            // gets no feedback on the result.
                            ShareHelper().sharePic(mContext, ShareHelper.Platform.WEIXIN, captureView(
                                getConstraintLayout(R.id.pic_layout)!!
                            ), object : ShareHelper.CallBack {
                                override fun onStart() {

                                }

                                override fun onSuc() {

                                }

                                override fun onError(error: String) {

                                }

                                override fun onCancel() {

                                }
                            })
                        }
                    }
                    return@requestPermissionStorage Unit
                }
            }

            R.id.wx_friends -> {
                dismiss()

                (mContext as FragmentActivity).requestPermissionStorage {

                    // Same flow as the wx branch, but the capture goes to the WEIXIN_CIRCLE
                    // platform.
                    viewToSave?.let {
                        if (!AppUtils.isAvilible(
                                "com.tencent.mm", mContext
                            )
                        ) {
                            ToastUtil.showToast((com.chaos.module_common_business.R.string.share_wx_check))
                            return@requestPermissionStorage(Unit)
                        } else {
                            ShareHelper().sharePic(mContext, ShareHelper.Platform.WEIXIN_CIRCLE, captureView(
                                    getConstraintLayout(R.id.pic_layout)!!
                                ), object : ShareHelper.CallBack {
                                    override fun onStart() {

                                    }

                                    override fun onSuc() {

                                    }

                                    override fun onError(error: String) {

                                    }

                                    override fun onCancel() {

                                    }
                                })
                        }
                    }
                    return@requestPermissionStorage Unit
                }
            }

            R.id.save_pic -> {
                dismiss()

                (mContext as FragmentActivity).requestPermissionStorage {
                    // Saves the captured pic_layout bitmap to the gallery. Success shows a toast;
                    // failure logs the error and shows its message.
                    viewToSave?.let {
                        ImageUtil.saveBitmapToGalleryWithPermission(
                            mContext, captureView(
                                getConstraintLayout(R.id.pic_layout)!!
                            ), object : ImageUtil.ISaveFileResult {
                                override fun onSuccess(strFilePath: String) {
                                    // Run on the activity's UI thread, whatever thread the save
                                    // result comes back on.
                                    mContext.runOnUiThread {
                                        ToastUtil.showToast(R.string.save_pic_toast)
                                    }
                                }

                                override fun onFail(error: String) {
                                    LogUtils.e("save bmp failed: $error")
                                    ToastUtil.showToast(error)
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Strips the horizontal margins, forces a measure and layout at the view's current size and
     * position, then copies the drawing cache into a new Bitmap. For example, a 300x400 px view
     * yields a 300x400 bitmap. The view must use ConstraintLayout.LayoutParams, or the cast
     * throws. Its margins stay at zero after capture.
     */
    fun captureView(view: View): Bitmap {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.leftMargin = 0
            this.rightMargin = 0
            view.layoutParams = this
        }
        view.requestLayout()
        // 开启View缓存
        view.isDrawingCacheEnabled = true
        // 构建View缓存
        view.buildDrawingCache()
        // 测算View尺寸
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        // View布局
        view.layout(
            view.x.toInt(),
            view.y.toInt(),
            view.x.toInt() + view.measuredWidth,
            view.y.toInt() + view.measuredHeight
        )
        // Bitmap绘图
        val bitmap = Bitmap.createBitmap(
            view.drawingCache, 0, 0, view.measuredWidth, view.measuredHeight
        )
        // The bitmap was already created from the cache, so the cache can be disabled and released
        // before returning.
        view.isDrawingCacheEnabled = false
        // 释放View缓存
        view.destroyDrawingCache()
        return bitmap
    }


}
