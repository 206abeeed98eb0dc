/*
 * Builds a bottom popup that shows a share card for a group-buy product and lets the user send it
 * as an image to WeChat or WeChat Moments, or save it to the gallery. onCreate fills two parallel
 * sets of views with the same product, price, merchant, score and QR-code data: the visible popup
 * views and a second layout inflated into viewToSave. onClick dismisses the popup and requests
 * storage permission. It then hands a bitmap from captureView to ShareHelper or ImageUtil. The
 * bitmap is taken from the visible pic_layout, while viewToSave serves only as a non-null gate, so
 * onCreate must run before any click can do work.
 */
package com.chaos.module_groupon.merchant.widget

import android.annotation.SuppressLint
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
import com.chaos.module_groupon.common.utils.formatNumWithoutDot
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.obj2Float
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.fenmemex.share.ShareHelper
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.youth.banner.util.LogUtils
import java.net.URLEncoder
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * mContext must be a FragmentActivity at runtime, because onClick casts it when requesting storage
 * permission; shopInfo drives the product and QR content and storeInfo supplies the logo,
 * per-capita figure and score.
 */
@SuppressLint("ViewConstructor")
class ShareProductPicToPopView(
    var mContext: Activity,
    val storeInfo: GroupMerchantDetail,
    var shopInfo: GroupProductBean,
    var listener: OnSelectListener
) :
    BottomPopupView(mContext), View.OnClickListener {
    /**
     * Supplies the popup body layout; pic_layout inside it is the region that gets captured as the
     * shared image.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_product_pic_to
    }

    override fun onCreate() {
        super.onCreate()
        val cancelTv: TextView = getTextView(R.id.cancel_tv)
        val wx: TextView = getTextView(R.id.wx)
        val wxFriends: TextView = getTextView(R.id.wx_friends)
        val savePicTv: TextView = getTextView(R.id.save_pic)
        val salePriceTv =getTextView(R.id.sale_price)
        val productNameTv =getTextView(R.id.product_name)
        val origPriceTv: TextView = getTextView(R.id.orig_price)
        val prductNamePic :TextView = getTextView(R.id.tv_prduct_name_pic)
        val toaltNameTv: TextView = getTextView(R.id.tv_merchant_name)
        val positionTv: TextView = getTextView(R.id.tv_merchant_per)
        val picLayout: ConstraintLayout? = getConstraintLayout(R.id.pic_layout)
        val ivLogo: ImageView = getImageView(R.id.iv_logo)
        val ivMerchantLogo: ImageView = getImageView(R.id.iv_merchant_logo)
        val ivQRCode: ImageView = getImageView(R.id.iv_qrcode)
        val lablesView = getLablesView(R.id.labels)
        cancelTv.setOnClickListener(this)
        wx.setOnClickListener(this)
        wxFriends.setOnClickListener(this)
        savePicTv.setOnClickListener(this)
        // picLayout is used as the parent only to build layout params and attachToRoot is false,
        // so the card is never added to the screen; the cast throws if pic_layout is missing.
        viewToSave = LayoutInflater.from(mContext).inflate(R.layout.layout_group_bmp_save_product, picLayout as ConstraintLayout, false)
        val productNameTvImp = viewToSave?.findViewById<TextView>(R.id.tv_prduct_name_pic)
        val productNameTvImp2 = viewToSave?.findViewById<TextView>(R.id.product_name)
        val productNamePrice = viewToSave?.findViewById<TextView>(R.id.sale_price)
        val merchantNameTvImp = viewToSave?.findViewById<TextView>(R.id.store_info)
        val ivLogoInt = viewToSave?.findViewById<ImageView>(R.id.iv_logo)
        val ivMerchantLogoImp = viewToSave?.findViewById<ImageView>(R.id.iv_merchant_logo)
        val merchantPerImp = viewToSave?.findViewById<TextView>(R.id.tv_merchant_per)
        // The same resolved name feeds the name overlay and both product-name fields, so all
        // copies stay in step.
        val prductNname = getName(context, shopInfo.name)
        // 1.set logo production
        if ("GP001" == shopInfo.type?.code) {
            GlideAdvancedHelper.getInstance(context, ivLogo)
                .setUrl(shopInfo.newImagePath?.split(",")?.get(0))
                .setCircle(false)
                .setCorner(10)
                .loadImage()
            GlideAdvancedHelper.getInstance(context, ivLogoInt)
                .setUrl(shopInfo.newImagePath?.split(",")?.get(0))
                .setCircle(false)
                .setCorner(10)
                .loadImage()
            // With a real product photo the name overlay is hidden; the GP002 branch shows it over
            // the plain background instead.
            prductNamePic.visibility = View.GONE
            productNameTvImp?.visibility= View.GONE
        } else if ("GP002" == shopInfo.type?.code) {
            GlideAdvancedHelper.getInstance(context, ivLogo)
                .setLocalResId(R.mipmap.group_cpupon_bg_share)
                .setCircle(false)
                .setCorner(10)
                .loadImage()
            GlideAdvancedHelper.getInstance(context, ivLogoInt)
                .setLocalResId(R.mipmap.group_cpupon_bg_share)
                .setCircle(false)
                .setCorner(10)
                .loadImage()
            prductNamePic.visibility = View.VISIBLE
            prductNamePic.text = prductNname
            productNameTvImp?.text = prductNname
            if (productNameTvImp != null) {
                productNameTvImp.visibility = View.VISIBLE
            }
        }
        // 2.set product info
        productNameTv.text = prductNname
        productNameTvImp2?.text=prductNname
        salePriceTv.text = shopInfo.price
        productNamePrice?.text =shopInfo.price
        // The strike-through old price shows only when originalPrice parses higher than price, for
        // example 12 against 9.5 gives "$12". Equal or lower values give an empty string, so the
        // strike flag has nothing to draw.
        val discountPrice = obj2Float(shopInfo.originalPrice) > obj2Float(shopInfo.price)
        origPriceTv.text = if (discountPrice) "$" + formatNumWithoutDot(shopInfo.originalPrice) else ""
        origPriceTv.paint.isStrikeThruText=true
        val origPriceTvInt = viewToSave?.findViewById<TextView>(R.id.orig_price)
        origPriceTvInt?.text = if (discountPrice) "$" + formatNumWithoutDot(shopInfo.originalPrice) else ""
        origPriceTvInt?.paint?.isStrikeThruText=true

        // 3.set merchant info
        val merchantName = getName(context, shopInfo.storeName)
        toaltNameTv.text=merchantName
        merchantNameTvImp?.text = merchantName
        GlideAdvancedHelper.getInstance(context, ivMerchantLogo)
            .setUrl(storeInfo.logo)
            .setError(R.drawable.shadow_holder_place_45_45)
            .setPlaceholder(R.drawable.shadow_holder_place_45_45)
            .setCircle(false)
            .setCorner(6)
            .loadImage()
        GlideAdvancedHelper.getInstance(context, ivMerchantLogoImp)
            .setUrl(storeInfo.logo)
            .setError(R.drawable.shadow_holder_place_45_45)
            .setPlaceholder(R.drawable.shadow_holder_place_45_45)
            .setCircle(false)
            .setCorner(6)
            .loadImage()
        var commercialDistrictName =""
        // A null perCapita or one parsing to 0 shows just the district name; for example 25
        // produces the per-capita title, then "$25", two spaces and the district.
        commercialDistrictName = if (storeInfo.perCapita?.toFloat() ?: 0f==0f) {
            getName(context, storeInfo.commercialDistrictName)
        } else mContext.getString(R.string.group_on_percapita_title) + " " + "$" + storeInfo.perCapita + "  " + getName(context, storeInfo.commercialDistrictName)
        positionTv.text = commercialDistrictName
        merchantPerImp?.text=commercialDistrictName
        val list: MutableList<String> = ArrayList()
        // A null or empty score shows the empty-score string; otherwise it is parsed to a double
        // and printed, so "4" becomes "4.0".
        if (storeInfo.score == null || storeInfo.score?.length == 0) {
            list.add(resources.getString(R.string.group_on_score_empty))
        } else {
            list.add(obj2Double(storeInfo.score).toString())
        }
        // The callback styles each label and returns data as its text: position 0 gets the star
        // icon and later positions a dot, all in grey. Since list holds one entry, only the star
        // branch runs here. The !! throws if the layout has no labels view.
        lablesView!!.setLabels(list) { label, position, data ->
            if (0 == position) {
                label?.setTextColor(AppUtils.parseColor("#FF999999"))
                label?.compoundDrawablePadding = UIUtil.dip2px(context, 5.0)
                label?.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.group_star_on,
                    0,
                    0,
                    0
                )
            } else {
                label?.setTextColor(AppUtils.parseColor("#FF999999"))
                label?.compoundDrawablePadding = UIUtil.dip2px(context, 5.0)
                label?.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.dot_white,
                    0,
                    0,
                    0
                )
            }
            data
        }
        // Repeats the same labels and styling on the offscreen card so the saved image matches the
        // popup.
        viewToSave?.let {
            val lablesViewImp = viewToSave?.findViewById<LablesView>(R.id.labels)
            lablesViewImp?.setLabels(list) { label, position, data ->
                if (0 == position) {
                    label?.setTextColor(AppUtils.parseColor("#FF999999"))
                    label?.compoundDrawablePadding = UIUtil.dip2px(context, 5.0)
                    label?.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.group_star_on,
                        0,
                        0,
                        0
                    )
                } else {
                    label?.setTextColor(AppUtils.parseColor("#FF999999"))
                    label?.compoundDrawablePadding = UIUtil.dip2px(context, 5.0)
                    label?.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.dot_white,
                        0,
                        0,
                        0
                    )
                }
                data
            }
        }

        //QRcode URL generate
        val shareUrl: String
        // Matches the global language against the localized language names and maps it to a short
        // code; any unmatched value falls back to "en".
        val lang = if (GlobalVarUtils.lang == mContext.getString(com.chaos.lib_common.R.string.language_en)) "en"
        else if (GlobalVarUtils.lang == mContext.getString(com.chaos.lib_common.R.string.language_khmer)) "km"
        else if (GlobalVarUtils.lang == mContext.getString(com.chaos.lib_common.R.string.language_zh)) "zh"
        else "en"
        // This in-app product link is later URL-encoded so it can travel as one query value inside
        // the share URL.
        val weixinUrl: String = String.format(WebApis.subGroupProductRoutPath, "SuperApp://GroupOn/product_detail?", shopInfo.code)
        // The argument order must match the placeholders in the groupProductShareUrl template:
        // code, lon, lat, lang, operatorNo, encoded link. If the geo point is null, lon and lat
        // are left empty.
        shareUrl = String.format(shopInfo.shareUrl + WebApis.groupProductShareUrl, shopInfo.code, shopInfo.geoPointDTO?.lon ?: "", shopInfo.geoPointDTO?.lat ?: "", lang, com.chaos.rpc.utils.GlobalVarUtils.operatorNo, URLEncoder.encode(weixinUrl,"utf-8"))
        // The QR code is built at size 500 and delivered through a callback. On success the one
        // drawable instance is set as the background of both QR views.
        QRCodeUtils.createQRCode(mContext, shareUrl, 500, object : QRCodeUtils.IQRCallBack {
            override fun onSuc(bmp: Bitmap) {
                val drawable = BitmapDrawable(context.resources, bmp)
                drawable.setBounds(
                    UIUtil.dip2px(context, 0.0),
                    UIUtil.dip2px(context, 0.0), UIUtil.dip2px(context, 42.0),
                    UIUtil.dip2px(context, 42.0)
                )
                ivQRCode.background = drawable
                viewToSave?.findViewById<ImageView>(R.id.iv_qrcode)?.background = drawable
            }

            // On failure the error is only logged, so both QR views keep their layout backgrounds
            // and the shared image carries no code.
            override fun onFail(error: String) {
                LogUtils.e("generate bmp failed: $error")
            }
        })


    }

    /**
     * Stays null until onCreate inflates the card; each share action checks it before doing any
     * work.
     */
    private var viewToSave: View?=null
    /**
     * Dismisses only while shown, so calling it again or before the popup opens does nothing.
     */
    fun closePop() {
        if (this.isShow) {
            dismiss()
        }
    }

    /**
     * pic_layout is looked up on every click. Each action dismisses the popup first and does its
     * work inside the callback given to requestPermissionStorage, with the capture taken from that
     * layout.
     */
    override fun onClick(v: View?) {
        val picLayout: ConstraintLayout? = getConstraintLayout(R.id.pic_layout)
        val id = v?.id
        if (id == R.id.cancel_tv) dismiss() else if (id == R.id.wx) {
            dismiss()
            requestPermissionStorage(mContext as FragmentActivity, {
                if (viewToSave != null) {
                    // If the WeChat package is not installed, a toast is shown and only the
                    // permission callback returns, so no capture or share is attempted.
                    if (!AppUtils.isAvilible("com.tencent.mm", mContext)) {
                        ToastUtil.showToast(com.chaos.module_common_business.R.string.share_wx_check)
                        return@requestPermissionStorage
                    }
                    val shareHelper = ShareHelper()
                    // The share callbacks are empty, so start, cancel, error and success are not
                    // reported back to the user.
                    shareHelper.sharePic(
                            mContext,
                            ShareHelper.Platform.WEIXIN,
                            captureView(picLayout!!),
                            object : ShareHelper.CallBack {
                                override fun onStart() {}
                                override fun onCancel() {}
                                override fun onError(error: String?) {}
                                override fun onSuc() {}
                            })
                }
            })
        } else if (id == R.id.wx_friends) {
            dismiss()
            requestPermissionStorage(mContext as FragmentActivity, {
                if (viewToSave != null) {
                    // Same installed-app check as the WeChat branch, performed before capturing
                    // the card for Moments.
                    if (!AppUtils.isAvilible("com.tencent.mm", mContext)) {
                        ToastUtil.showToast(com.chaos.module_common_business.R.string.share_wx_check)
                        return@requestPermissionStorage
                    }
                    val shareHelper = ShareHelper()
                    // Identical to the WeChat branch except for the WEIXIN_CIRCLE platform;
                    // picLayout!! throws if the popup layout lacks pic_layout.
                    shareHelper.sharePic(
                            mContext,
                            ShareHelper.Platform.WEIXIN_CIRCLE,
                            captureView(picLayout!!),
                            object : ShareHelper.CallBack {
                                override fun onStart() {}
                                override fun onCancel() {}
                                override fun onError(error: String?) {}
                                override fun onSuc() {}
                            })
                }
            })
        } else if (id == R.id.save_pic) {
            dismiss()
            requestPermissionStorage(mContext as FragmentActivity, {
                if (viewToSave != null) {
                    // The captured bitmap goes to the gallery helper, and only success leads to a
                    // toast.
                    ImageUtil.saveBitmapToGalleryWithPermission(
                            mContext,
                            captureView(picLayout!!),
                            object : ImageUtil.ISaveFileResult {
                                override fun onSuccess(strFilePath: String) {
                                    // Posting onto the activity's UI thread runs the toast there,
                                    // whatever thread the save callback arrives on.
                                    mContext.runOnUiThread {
                                        ToastUtil.showToast(R.string.save_pic_toast)
                                    }}

                                // A failed save is only logged, and the user sees no message.
                                override fun onFail(error: String) {
                                    LogUtils.e("save bmp failed: $error")
                                }
                            })
                }
            })
        }
    }

    /**
     * Zeroes the view's horizontal margins, re-measures it at its current width and height, lays
     * it out at its current x and y, and copies the drawing cache into a new bitmap. The margins
     * are not restored afterward. Layout params that are not ConstraintLayout.LayoutParams throw a
     * ClassCastException, and a zero width or height makes Bitmap.createBitmap throw.
     */
    fun captureView(view: View): Bitmap {
        val lp: ConstraintLayout.LayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        lp.leftMargin = 0
        lp.rightMargin = 0
        view.layoutParams = lp

        view.requestLayout()
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(
                view.height, View.MeasureSpec.EXACTLY))
        view.layout(view.x.toInt(), view.y.toInt(),
            view.x.toInt() + view.measuredWidth, view.y.toInt() + view.measuredHeight
        )
        // Copying the cache region into its own bitmap lets the drawing cache be disabled and
        // destroyed on the next lines without losing the returned image.
        val bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, view.measuredWidth, view.measuredHeight)
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }

}
