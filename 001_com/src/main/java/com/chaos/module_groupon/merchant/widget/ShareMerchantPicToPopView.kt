package com.chaos.module_groupon.merchant.widget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.requestPermissionStorage
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getLablesView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.fenmemex.share.ShareHelper
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.youth.banner.util.LogUtils
import java.net.URLEncoder
import net.lucode.hackware.magicindicator.buildins.UIUtil

class ShareMerchantPicToPopView(
    var mContext: Activity,
    val storeNo: String,
    var shopInfo: GroupMerchantDetail,
    var listener: OnSelectListener
) : BottomPopupView(mContext), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_merchant_pic_to
    }

    private var viewSave: View? = null

    override fun onCreate() {
        super.onCreate()
        var btnCancel = getTextView(R.id.cancel_tv)
        var tvWx = getTextView(R.id.wx)
        var tvWxFriend = getTextView(R.id.wx_friends)
        var tvSavePic = getTextView(R.id.save_pic)
        var tvStoreName = getTextView(R.id.store_info)
        var tvArea = getTextView(R.id.tv_area)
        val conLayout = getConstraintLayout(R.id.pic_layout)
        var ivLogo = getImageView(R.id.iv_logo)

        var ivQRCode = getImageView(R.id.iv_qrcode)
        var labels = getLablesView(R.id.labels)
        btnCancel.setOnClickListener(this)
        tvWx.setOnClickListener(this)
        tvWxFriend.setOnClickListener(this)
        tvSavePic.setOnClickListener(this)
        // viewSave is inflated with attachToRoot false, so it never shows on screen. It gets the
        // same data as the visible card, but the share and save actions capture pic_layout, not
        // viewSave.
        viewSave = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_group_bmp_save_merchant, conLayout as ConstraintLayout, false)

        tvStoreName?.text = getName(context, shopInfo.storeName)
        viewSave?.findViewById<TextView>(R.id.store_info)?.text =
            getName(context, shopInfo.storeName)

        GlideAdvancedHelper.getInstance(context, ivLogo)
            .setUrl(shopInfo?.signboardPhoto)
            .setError(R.drawable.shadow_holder_place_355_150)
            .setPlaceholder(R.drawable.shadow_holder_place_355_150)
            .setCircle(false)
            .setCorner(10)
            .setLeftTop(true)
            .setRightTop(true)
            .loadImage()


        GlideAdvancedHelper.getInstance(
            context,
            viewSave?.findViewById(R.id.iv_logo)
        )
            .setUrl(shopInfo?.signboardPhoto)
            .setError(R.drawable.shadow_holder_place_355_150)
            .setPlaceholder(R.drawable.shadow_holder_place_355_150)
            .setCircle(false)
            .setCorner(10)
            .setLeftTop(true)
            .setRightTop(true)
            .loadImage()

        tvArea?.text = getName(context, shopInfo.commercialDistrictName)
        viewSave?.findViewById<TextView>(R.id.tv_area)?.text =
            getName(context, shopInfo.commercialDistrictName)

        var labelList = arrayListOf<String>()
        // The score label always comes first, because the label provider styles position 0 with a
        // star icon and every other position with a dot.
        if (shopInfo?.score.isNullOrEmpty()) {
            labelList.add(resources.getString(R.string.group_on_score_empty))
        } else {
            labelList.add(shopInfo?.score.obj2Double().toString())
        }

        // The per-capita label is added only when the value is non-null and not zero; null counts
        // as 0. toFloat throws if perCapita is a non-numeric string.
        if (shopInfo?.perCapita?.toFloat() ?: 0f != 0f) {
            val strPerCapita = "$${shopInfo?.perCapita}"
            labelList.add(mContext.getString(R.string.group_on_percapita_title) + " " + strPerCapita)
        }

        labels!!.setLabels(labelList, object : LablesView.LabelTextProvider<String> {
            override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                if (position == 0) {
                    label?.setTextColor(AppUtils.parseColor("#FF999999"))
                    label?.compoundDrawablePadding = UIUtil.dip2px(context, 5.0)
                    label?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.group_star_on,0,0,0)
                } else {
                    label?.setTextColor(AppUtils.parseColor("#FF999999"))
                    label?.compoundDrawablePadding = UIUtil.dip2px(context, 5.0)
                    label?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dot_white,0,0,0)
                }
                return data
            }
        })

        viewSave?.findViewById<LablesView>(R.id.labels)
            ?.setLabels(labelList, object : LablesView.LabelTextProvider<String> {
                override fun getLabelText(
                    label: TextView?,
                    position: Int,
                    data: String
                ): CharSequence {
                    if (position == 0) {
                        label?.setTextColor(AppUtils.parseColor("#FF999999"))
                        label?.compoundDrawablePadding = UIUtil.dip2px(context, 5.0)
                        label?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.group_star_on,0,0,0)
                    } else {
                        label?.setTextColor(AppUtils.parseColor("#FF999999"))
                        label?.compoundDrawablePadding = UIUtil.dip2px(context, 5.0)
                        label?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dot_white,0,0,0)
                    }
                    return data
                }
            })

        val appLang = GlobalVarUtils.lang
        // Maps the app language to the code sent in the share link; any language other than
        // English, Khmer or Chinese falls back to "en".
        val lang=
            if(appLang==mContext.getString(com.chaos.lib_common.R.string.language_en)){
                "en"
            }else if(appLang==mContext.getString(com.chaos.lib_common.R.string.language_khmer)){
                "km"
            }else if(appLang==mContext.getString(com.chaos.lib_common.R.string.language_zh)){
                "zh"
            }else{
             "en"
            }

        // Builds the in-app store link that the share page can open; it is URL-encoded before
        // being placed inside the QR link.
        var jsonScheme = String.format(WebApis.subGroupProductRoutPath,"SuperApp://GroupOn/store_detail?", storeNo)

        // shareUrl and groupMerchantShareUrl together form the format pattern, filled in order
        // with store number, language code, operator number and the URL-encoded app scheme. If
        // shareUrl is null, the literal text "null" starts the pattern.
        val qrContent = String.format(
            shopInfo?.shareUrl + WebApis.groupMerchantShareUrl,
            storeNo,lang,com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo(),
            URLEncoder.encode(jsonScheme,"utf-8") )
        // The QR code is made at 500 px and drawn scaled to a 46 dp square. The same drawable is
        // set on both the popup view and viewSave.
        QRCodeUtils.createQRCode(mContext, qrContent, 500, object : QRCodeUtils.IQRCallBack {
            override fun onSuc(bmp: Bitmap?) {

                val btm = BitmapDrawable(context.resources, bmp)
                btm.setBounds(
                    UIUtil.dip2px(context, 0.0),
                    UIUtil.dip2px(context, 0.0),
                    UIUtil.dip2px(
                        context,
                        46.0
                    ),
                    UIUtil.dip2px(context, 46.0)
                )
                val luQRCode = btm
                ivQRCode.background = luQRCode

                viewSave?.findViewById<ImageView>(R.id.iv_qrcode)?.background = luQRCode


            }

            override fun onFail(error: String?) {
                LogUtils.e("generate bmp failed: $error")
            }

        })

    }

    /**
     * Dismisses only if the popup is showing, so calling this on a popup that is already closed
     * does nothing.
     */
    fun closePop() {
        if (isShow) {
            dismiss()
        }
    }

    override fun onClick(v: View?) {

        val picLayout = getConstraintLayout(R.id.pic_layout)

        when (v?.id) {
            R.id.cancel_tv -> {
                dismiss()
            }
            R.id.wx -> {
                this.dismiss()
                (mContext as FragmentActivity).requestPermissionStorage {
                    if (viewSave == null) {
                        return@requestPermissionStorage
                    }
                    // Checks that WeChat (package com.tencent.mm) is installed before sharing; if
                    // it is missing, a toast is shown and nothing is shared.
                    if (!AppUtils.isAvilible("com.tencent.mm", mContext)) {
                        ToastUtil.showToast(com.chaos.module_common_business.R.string.share_wx_check)
                        return@requestPermissionStorage
                    }
                    val shareHelper = ShareHelper()
                    shareHelper.sharePic(
                        mContext,
                        ShareHelper.Platform.WEIXIN,
                        captureView(picLayout!!),
                        object : ShareHelper.CallBack {
                            override fun onStart() {

                            }

                            override fun onSuc() {

                            }

                            override fun onError(error: String?) {
                            }

                            override fun onCancel() {

                            }

                        })
                }
            }
            R.id.wx_friends -> {
                this.dismiss()
                (mContext as FragmentActivity).requestPermissionStorage {
                    if (viewSave == null) {
                        return@requestPermissionStorage
                    }
                    if (!AppUtils.isAvilible("com.tencent.mm", mContext)) {
                        ToastUtil.showToast(com.chaos.module_common_business.R.string.share_wx_check)
                        return@requestPermissionStorage
                    }
                    val shareHelper = ShareHelper()
                    shareHelper.sharePic(
                        mContext,
                        ShareHelper.Platform.WEIXIN_CIRCLE,
                        captureView(picLayout!!),
                        object : ShareHelper.CallBack {
                            override fun onStart() {

                            }

                            override fun onSuc() {

                            }

                            override fun onError(error: String?) {
                            }

                            override fun onCancel() {

                            }

                        })
                }
            }
            R.id.save_pic -> {
                this.dismiss()
                (mContext as FragmentActivity).requestPermissionStorage {
                    if (viewSave == null) {
                        return@requestPermissionStorage
                    }
                    ImageUtil.saveBitmapToGalleryWithPermission(mContext, captureView(picLayout!!),
                        object : ImageUtil.ISaveFileResult {
                            override fun onSuccess(strFilePath: String?) {
                                //回调可能不在主线程，切到 Activity 的主线程再提示（弹窗已关闭，不能 post 到它的 View）
                                mContext.runOnUiThread {
                                    ToastUtil.showToast(R.string.save_pic_toast)
                                }
                            }

                            override fun onFail(error: String?) {
                                LogUtils.e("save bmp failed: $error")
                            }

                        })
                }
            }
        }
    }

    /**
     * Renders the on-screen card to a bitmap at its current size. Side effect: the view's left and
     * right margins are set to zero and stay that way, so the card can shift on screen after a
     * capture.
     */
    fun captureView(view: View): Bitmap {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = 0
        params.rightMargin = 0
        view.layoutParams = params
        view.requestLayout()

        view.isDrawingCacheEnabled = true//必须加
        view.buildDrawingCache()//必须加
        // Measures with EXACTLY at the current width and height, so the bitmap matches the
        // laid-out size; a view that was never laid out has width and height 0 and cannot yield a
        // bitmap.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                view.width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        // Lays the view out at its current position, so the cache covers exactly the measured
        // area.
        view.layout(
            view.x.toInt(), view.y.toInt(),
            view.x.toInt() + view.measuredWidth, view.y.toInt() + view.measuredHeight
        )
        // Copies the cached bitmap so the result stays valid after the drawing cache is disabled
        // and destroyed just below; reading drawingCache after that would give null.
        val bitmap = Bitmap.createBitmap(
            view.drawingCache, 0, 0,
            view.measuredWidth, view.measuredHeight
        )//必须在 view.isDrawingCacheEnabled = false之前
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()

        return bitmap
    }
}
