/*
 * Shows a store share card in a bottom popup and lets the user share that card as an image or save
 * it to the gallery. onCreate fills two copies of the card with the same store data: the views of
 * the popup's own layout, and a detached copy inflated from layout_bmp_save into viewToSave.
 * promotionLabel runs after the delivery fee is written; it builds the promotion label texts from
 * shopInfo and then hides each row whose text is still empty. Each click handler dismisses the
 * popup and requests storage permission. It then turns the pic_layout container into a bitmap with
 * captureView and hands that bitmap to ShareHelper or ImageUtil.
 */
package com.chaos.superapp.home.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.lib_common.WebApis
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.requestPermissionStorage
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.GlideLoadHelper
import com.fenmemex.share.ShareHelper
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

import java.net.URLEncoder

import me.jessyan.autosize.utils.LogUtils

import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * mContext is cast to FragmentActivity in every share and save branch of onClick, so the Activity
 * passed here must also be a FragmentActivity, or those clicks throw ClassCastException.
 */
class SharePicToPopView @JvmOverloads constructor(
    var mContext: Activity,
    var shopInfo: ShopInfoBean,
    var listener: OnSelectListener,
) :
    BottomPopupView(mContext), View.OnClickListener {
    /**
     * The detached copy of the card is inflated in onCreate and stays null before that, which is
     * why every access goes through ?. calls.
     */
    private var viewToSave: View? = null

    /**
     * BottomPopupView inflates this layout as the popup content, and the getTextView and
     * getImageView lookups below search inside it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_pic_to
    }

    /**
     * viewToSave has to be inflated before any later step, because the image loads, the text
     * setters and promotionLabel all look up views inside it.
     */
    override fun onCreate() {
        super.onCreate()
        val cancelTv: TextView = getTextView(this, R.id.cancel_tv)
        val wx: TextView = getTextView(this, R.id.wx)
        val wxFriends: TextView = getTextView(this, R.id.wx_friends)
        val savePic: TextView = getTextView(this, R.id.save_pic)
        val tvStoreName: TextView = getTextView(this, R.id.store_info)
        val tvStoreClassif: TextView = getTextView(this, R.id.tv_store_classif)
        val constraintLayout = getConstraintLayout(this, R.id.pic_layout)
        val storeLogoIv = getImageView(this, R.id.store_logo)
        val ivBg = getImageView(this, R.id.iv_share_bg)
        val tips = getImageView(this, R.id.tips)
        val scanTips = getImageView(this, R.id.scan_tips)
        val ivClose = getImageView(this, R.id.iv_close)
        cancelTv.setOnClickListener(this)
        wx.setOnClickListener(this)
        wxFriends.setOnClickListener(this)
        savePic.setOnClickListener(this)
        // pic_layout is passed only as the parent for resolving layout params; attachToRoot is
        // false, so the copy is never added to the popup's hierarchy.
        viewToSave = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_bmp_save, constraintLayout as ConstraintLayout, false)

        // The logo is loaded twice with the same URL, circle crop and store_defalut placeholder,
        // once into the popup and once into the detached copy.
        GlideAdvancedHelper.getInstance(mContext, storeLogoIv).setUrl(shopInfo.logo)
            .setPlaceholder(R.mipmap.store_defalut).setError(R.mipmap.store_defalut).setCircle(true)
            .loadImage()
        GlideAdvancedHelper.getInstance(mContext, viewToSave?.findViewById(R.id.store_logo))
            .setUrl(shopInfo.logo).setPlaceholder(R.mipmap.store_defalut)
            .setError(R.mipmap.store_defalut).setCircle(true).loadImage()
        val lang = GlobalVarUtils.getLang()
        // The language from GlobalVarUtils is compared with the localized language-name strings,
        // and anything that matches none of them falls back to "en". For example, a value equal to
        // language_khmer gives "km". langCode is used again for the tip image and for the language
        // parameter of the share link.
        val langCode = when (lang) {
            mContext.getString(com.chaos.lib_common.R.string.language_en) -> {
                "en"
            }

            mContext.getString(com.chaos.lib_common.R.string.language_khmer) -> {
                "km"
            }

            mContext.getString(com.chaos.lib_common.R.string.language_zh) -> {
                "zh"
            }

            else -> {
                "en"
            }
        }
        // The share background goes through GlideLoadHelper, not GlideAdvancedHelper, with pic_bg
        // as both the placeholder and the error image.
        GlideLoadHelper.getInstance(mContext, ivBg).setUrl(shopInfo.storeShareImg)
            .setPlaceholder(R.mipmap.pic_bg).setError(R.mipmap.pic_bg).setCircle(false)
            .setCircle(10).loadImage()
        GlideLoadHelper.getInstance(mContext, viewToSave?.findViewById(R.id.iv_share_bg))
            .setUrl(shopInfo.storeShareImg).setPlaceholder(R.mipmap.pic_bg)
            .setError(R.mipmap.pic_bg).setCircle(false).setCircle(10).loadImage()

        // "km" and "en" both show wow_share_icon, and only "zh" switches to the _zh variant.
        when (langCode) {
            "km" -> {
                tips.setImageResource(R.mipmap.wow_share_icon)
                viewToSave?.findViewById<ImageView>(R.id.tips)
                    ?.setImageResource(R.mipmap.wow_share_icon)
            }

            "en" -> {
                tips.setImageResource(R.mipmap.wow_share_icon)
                viewToSave?.findViewById<ImageView>(R.id.tips)
                    ?.setImageResource(R.mipmap.wow_share_icon)
            }

            "zh" -> {
                tips.setImageResource(R.mipmap.wow_share_icon_zh)
                viewToSave?.findViewById<ImageView>(R.id.tips)
                    ?.setImageResource(R.mipmap.wow_share_icon_zh)
            }

            else -> {
                tips.setImageResource(R.mipmap.wow_share_icon)
                viewToSave?.findViewById<ImageView>(R.id.tips)
                    ?.setImageResource(R.mipmap.wow_share_icon)
            }
        }
        tvStoreName.text = shopInfo.storeNameI18n
        viewToSave?.findViewById<TextView>(R.id.store_info)?.text = shopInfo.storeNameI18n
        var reviewScoreStr = ""
        // If the score converts to exactly 0.0, the group_on_score_empty string is shown instead.
        // Any other value is printed as a Double, so a score of 4.5 shows "4.5".
        var reviewScore = shopInfo.reviewScore.obj2Double()
        if (reviewScore == 0.0) {
            reviewScoreStr = mContext.resources.getString(R.string.group_on_score_empty)
        } else {
            reviewScoreStr = reviewScore.toString()
        }
        val typeClassification = FuncUtils.getTypeClassificationV2(shopInfo.businessScopesV2)
        val deliveryTime = shopInfo.deliveryTime.toString() + mContext.getString(R.string.min)
        // The "^" at each end is a one-character placeholder that an ImageSpan covers. With score
        // "4.5" and classification "Snacks", start is "^ 4.5 · Snacks ·^", and the spans sit on
        // index 0 and on the last index.
        val start = "^ " + reviewScoreStr + " \u00b7 " + typeClassification + " \u00b7^"
        val sbSpan = SpannableStringBuilder()
        sbSpan.append(start)
        // The rating icon is drawn over the leading "^", on range 0 to 1.
        sbSpan.setSpan(
            ImageSpan(mContext, R.mipmap.ic_rate_in_store_32_48),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The trailing icon's range comes from start.length. The delivery time is appended only
        // after this span is set, so the span still covers the last "^" and not a character of the
        // delivery time.
        sbSpan.setSpan(
            ImageSpan(
                mContext,
                R.mipmap.ic_home_yum_32_48
            ),
            start.length - 1,
            start.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The delivery time goes after the second icon, as the number followed by the min string,
        // for example 30 followed by that unit.
        sbSpan.append(deliveryTime)

        // The same SpannableStringBuilder instance is set on both the popup and the copy.
        tvStoreClassif.text = sbSpan
        viewToSave?.findViewById<TextView>(R.id.tv_store_classif)?.text = sbSpan
        //店铺配送费
        val storeDeliveryFeeText = if (shopInfo.deliveryFee.amount.obj2Double() <= 0) {
            // An amount of 0 or less shows the delivery_shipping_fee_reduce text; a positive
            // amount is formatted by FuncUtils.formatDollarAmount.
            mContext.resources.getString(R.string.delivery_shipping_fee_reduce)
        } else {
            "${FuncUtils.formatDollarAmount(shopInfo.deliveryFee.amount)}"
        }
        // The fee text has to be written before promotionLabel runs. A type "10" promotion may
        // overwrite it, and the empty check at the end of promotionLabel decides whether the fee
        // row stays visible.
        getTextView(this, R.id.tv_store_delivery_fee).text = storeDeliveryFeeText
        viewToSave?.findViewById<TextView>(R.id.tv_store_delivery_fee)?.text = storeDeliveryFeeText
        // Only the copy's fee view is passed in; promotionLabel finds the popup's own fee view by
        // id.
        promotionLabel(viewToSave?.findViewById(R.id.tv_store_delivery_fee))

        var h5Url = ""
        // Two remote config values decide the QR target. When store_share_go_h5 is exactly "on",
        // the link is the configured host followed by "?storeNo=" and the store number. Otherwise
        // a full link is built from shopInfo.shareLink.
        val isH5 = FirebaseHelper.getInstance().getValue("store_share_go_h5").asString()
        val url = FirebaseHelper.getInstance().getValue("store_share_host_url").asString()
        h5Url = if ("on" == isH5) {
            url + "?storeNo=" + shopInfo.storeNo
        } else {
            // WebApis.subRoutPath is filled with the in-app store-detail route and the store
            // number, producing the route that the link carries.
            val routUrl = WebApis.subRoutPath.format(
                "SuperApp://YumNow/storeDetail?",
                shopInfo.storeNo
            )
            // The query values are, in order: store number, longitude, latitude, langCode, the
            // operator number from the rpc GlobalVarUtils, and the route. The route is URL-encoded
            // as UTF-8, so its own "?" and "&" do not split the outer query string.
            String.format(
                shopInfo.shareLink + "?storeNo=%s&lon=%s&lat=%s&language=%s&fromId=%s&routePath=%s",
                shopInfo.storeNo,
                shopInfo.longitude,
                shopInfo.latitude,
                langCode,
                com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo(),
                URLEncoder.encode(routUrl, "utf-8")
            )
        }

        // The QR code is requested at size 500, and the result arrives through the callback. On
        // success, one drawable with 0 to 65 dp bounds is set on both scan_tips views. On failure
        // the error is only logged, and both views keep whatever their layout shows.
        QRCodeUtils.createQRCode(mContext, h5Url, 500, object : QRCodeUtils.IQRCallBack {
            override fun onSuc(bmp: Bitmap) {
                val drawable = BitmapDrawable(context.resources, bmp)
                drawable.setBounds(
                    UIUtil.dip2px(context, 0.0),
                    UIUtil.dip2px(context, 0.0),
                    UIUtil.dip2px(context, 65.0),
                    UIUtil.dip2px(context, 65.0)
                );
                scanTips.setImageDrawable(drawable)
                viewToSave?.findViewById<ImageView>(R.id.scan_tips)?.apply {
                    this.setImageDrawable(drawable)
                }
            }

            override fun onFail(error: String) {
                LogUtils.e("generate bmp failed: $error")
            }
        })

        // Closing the popup goes through dismiss, the same as the cancel text in onClick.
        ivClose.setOnClickListener { dismiss() }
    }

    /**
     * Fills the promotion rows of both cards. Texts are built by reading the current text of the
     * popup's own views and then writing the result to both copies, so whatever text those views
     * start with in the layout is carried into the result. Types "20" and "40"/"50"/"60" append
     * their entries, "10" and "30" overwrite, "70" sets the coupon label only when coupons is
     * non-null, and any other showType is skipped.
     */
    private fun promotionLabel(tvStoreDeliveryFee: TextView?) {

        val tvStoreFlagOff = viewToSave?.findViewById<TextView>(R.id.tv_store_flag_off)
        val tvStoreBestSale = viewToSave?.findViewById<TextView>(R.id.tv_store_best_sale)
        val tvStoreFlagCoupon = viewToSave?.findViewById<TextView>(R.id.tv_store_flag_coupon)
        val tvStoreFlagLess = viewToSave?.findViewById<TextView>(R.id.tv_store_flag_less)
        val tvStoreflagFirst = viewToSave?.findViewById<TextView>(R.id.tv_store_flag_first)

        // The popup-side views are found by id on every call and are non-null TextViews, while the
        // copy-side ones above are nullable because viewToSave may be null.
        val tvStoreFlagCouponShare: TextView = getTextView(this, R.id.tv_store_flag_coupon)
        val tvStoreDeliveryFeeShare: TextView = getTextView(this, R.id.tv_store_delivery_fee)
        val tvStoreFlagLessShare: TextView = getTextView(this, R.id.tv_store_flag_less)
        val tvStoreFlagFirstShare: TextView = getTextView(this, R.id.tv_store_flag_first)
        val tvStoreOffShare: TextView = getTextView(this, R.id.tv_store_flag_off)
        val storeOffShare: TextView = getTextView(this, R.id.store_flag_off)
        val tvStoreBestSaleShare: TextView = getTextView(this, R.id.tv_store_best_sale)
        val storeFlagFirstShare: TextView = getTextView(this, R.id.store_flag_first)
        val storeBestSaleShare: TextView = getTextView(this, R.id.store_best_sale)
        val storeFlagCouponShare: TextView = getTextView(this, R.id.store_flag_coupon)
        val storeFlagLessShare: TextView = getTextView(this, R.id.store_flag_less)
        val storeDeliveryFeeShare: TextView = getTextView(this, R.id.store_delivery_fee)
        val labelList = shopInfo.promotionShowDTOS

        labelList?.forEach { item ->
            //10-店铺配送费信息；20-满减信息；30-首单；40-折扣信息；50—店铺是否支持接外卖单；60-店铺是否自动接单
            when (item.showType) {
                "10" -> {//10-店铺配送费信息；
                    val name = item.name
                    // A type "10" entry replaces the formatted fee written in onCreate, and with
                    // several "10" entries the last one wins.
                    tvStoreDeliveryFeeShare?.text = name
                    tvStoreDeliveryFee?.text = name
                }
                "20" -> {//20-满减信息；
                    var strBuilderPromotions = tvStoreFlagLessShare?.text
                    // Entries are joined by one space: existing "A" and a new "B" give "A B". An
                    // empty current text takes the name alone, with no leading space.
                    if (strBuilderPromotions?.isNotEmpty() == true) {//判断如果有数据 隔开
                        strBuilderPromotions = "$strBuilderPromotions ${item.name}"
                    } else {
                        strBuilderPromotions = item.name
                    }
                    tvStoreFlagLessShare.text = strBuilderPromotions
                    tvStoreFlagLess?.text = strBuilderPromotions
                }
                "30" -> {//30-首单；
                    // For type "30", repeated entries overwrite one another rather than joining.
                    tvStoreFlagFirstShare.text = item.name
                    tvStoreflagFirst?.text = item.name
                }
                "40", "50", "60" -> {//40-折扣信息；
                    // Types "40", "50" and "60" all append to the same discount text, using the
                    // same single-space joining as type "20".
                    var strBuilderDiscount = tvStoreOffShare.text
                    if (strBuilderDiscount!!.isNotEmpty()) {//判断如果有数据 隔开
                        strBuilderDiscount = "$strBuilderDiscount ${item.name}"
                    } else {
                        strBuilderDiscount = item.name
                    }
                    tvStoreOffShare.text = strBuilderDiscount
                    tvStoreFlagOff?.text = strBuilderDiscount
                }
                "70" -> {//70- 外卖优惠券
                    // A type "70" label is only written when the store has a coupon list, even if
                    // that list is empty.
                    if (shopInfo.storeCouponActivity?.coupons != null) {
                        tvStoreFlagCouponShare?.text = item.name
                        tvStoreFlagCoupon?.text = item.name
                    }
                }
            }
        }
        // 折扣信息
        shopInfo.productPromotions.forEach { item ->
            val strBuilderDiscount = "${tvStoreOffShare.text} $item"
            // Product promotions are always prefixed with a space, even when the text is empty. A
            // single item "B" on an empty text therefore gives " B", which is non-empty, so the
            // row stays visible.
            tvStoreOffShare.text = strBuilderDiscount
            tvStoreFlagOff?.text = strBuilderDiscount
        }

        //如果全部无数据，则隐藏对应控件
        //折扣信息
        if (tvStoreOffShare.text.isEmpty()) {
            // Each block below hides the title view and the value view in both copies, and only
            // when the popup-side text is empty. Once a row is hidden, none of the code shown here
            // makes it visible again.
            storeOffShare.visibility = View.GONE
            viewToSave?.findViewById<TextView>(R.id.store_flag_off)?.visibility = View.GONE
            tvStoreOffShare.visibility = View.GONE
            tvStoreFlagOff?.visibility = View.GONE
        }
        //最佳销售
        if (tvStoreBestSaleShare.text.isEmpty()) {
            // No showType writes the best-sale text here, so this row's visibility depends only on
            // the text the layout gives it.
            storeBestSaleShare.visibility = View.GONE
            viewToSave?.findViewById<TextView>(R.id.store_best_sale)?.visibility = View.GONE
            tvStoreBestSaleShare.visibility = View.GONE
            tvStoreBestSale?.visibility = View.GONE
        }
        //店铺满减
        if (tvStoreFlagLessShare.text.isEmpty()) {
            storeFlagLessShare.visibility = View.GONE
            viewToSave?.findViewById<TextView>(R.id.store_flag_less)?.visibility = View.GONE
            tvStoreFlagLessShare.visibility = View.GONE
            tvStoreFlagLess?.visibility = View.GONE
        }
        //新店推荐
        if (tvStoreFlagFirstShare.text.isEmpty()) {
            storeFlagFirstShare.visibility = View.GONE
            viewToSave?.findViewById<TextView>(R.id.store_flag_first)?.visibility = View.GONE
            tvStoreFlagFirstShare.visibility = View.GONE
            tvStoreflagFirst?.visibility = View.GONE
        }
        //外卖优惠券
        if (tvStoreFlagCouponShare.text.isEmpty()) {
            storeFlagCouponShare.visibility = View.GONE
            viewToSave?.findViewById<TextView>(R.id.store_flag_coupon)?.visibility = View.GONE
            tvStoreFlagCouponShare.visibility = View.GONE
            tvStoreFlagCoupon?.visibility = View.GONE
        }
        //店铺配送费
        if (tvStoreDeliveryFeeShare.text.isEmpty()) {
            // The fee row stays visible whenever onCreate or a type "10" promotion left non-empty
            // text.
            storeDeliveryFeeShare.visibility = View.GONE

            viewToSave?.findViewById<TextView>(R.id.store_delivery_fee)?.visibility = View.GONE
            tvStoreDeliveryFeeShare.visibility = View.GONE
            tvStoreDeliveryFee?.visibility = View.GONE
        }
    }

    /**
     * Dismisses only when BottomPopupView reports the popup as shown, so calling this while hidden
     * does nothing.
     */
    fun closePop() {
        if (isShow) dismiss()
    }

    override fun onClick(v: View?) {
        // The capture source is the popup's pic_layout, looked up again on each click. It is the
        // same container that viewToSave was inflated against.
        val viewShare = getConstraintLayout(this, R.id.pic_layout)
        when (v?.id) {
            R.id.cancel_tv -> {
                dismiss()
            }

            R.id.wx -> {
                // The popup is dismissed first. The capture and the share run in the block given
                // to requestPermissionStorage, and viewToSave only has to be non-null for that
                // block's body to run.
                dismiss()
                (mContext as FragmentActivity).requestPermissionStorage({
                    viewToSave?.apply {
                        // If the package is not installed, a toast is shown, and return@apply
                        // leaves only the apply block, so nothing is captured.
                        if (!AppUtils.isAvilible("com.tencent.mm", mContext)) {
                            ToastUtil.showToast(com.chaos.module_common_business.R.string.share_wx_check)
                            return@apply
                        }
                        // The bitmap is taken from viewShare through captureView, not from
                        // viewToSave. All four callbacks are empty, so the share result is not
                        // reported back to this popup.
                        ShareHelper().sharePic(
                            mContext, ShareHelper.Platform.WEIXIN,
                            captureView(viewShare!!),
                            object : ShareHelper.CallBack {
                                /**
                                 * 开始执行分享
                                 */
                                override fun onStart() {
                                }

                                /**
                                 * 分享成功
                                 */
                                override fun onSuc() {
                                }

                                /**
                                 * 当取消分享时调用
                                 */
                                override fun onCancel() {
                                }

                                /**
                                 * 当发生错误时调用
                                 */
                                override fun onError(error: String?) {
                                }

                            }

                        )
                    }
                })
            }
            // This branch is the same as the one above, except that ShareHelper is given
            // WEIXIN_CIRCLE as the platform.
            R.id.wx_friends -> {
                dismiss()
                (mContext as FragmentActivity).requestPermissionStorage({
                    viewToSave?.apply {
                        if (!AppUtils.isAvilible("com.tencent.mm", mContext)) {
                            ToastUtil.showToast(com.chaos.module_common_business.R.string.share_wx_check)
                            return@apply
                        }

                        ShareHelper().sharePic(
                            mContext, ShareHelper.Platform.WEIXIN_CIRCLE,
                            captureView(viewShare!!),
                            object : ShareHelper.CallBack {
                                /**
                                 * 开始执行分享
                                 */
                                override fun onStart() {
                                }

                                /**
                                 * 分享成功
                                 */
                                override fun onSuc() {

                                }

                                /**
                                 * 当取消分享时调用
                                 */
                                override fun onCancel() {
                                }

                                /**
                                 * 当发生错误时调用
                                 */
                                override fun onError(error: String?) {
                                }

                            }
                        )
                    }
                })
            }
            R.id.save_pic -> {
                dismiss()
                (mContext as FragmentActivity).requestPermissionStorage({
                    viewToSave?.apply {
                        // The captured pic_layout bitmap is written to the gallery. The success
                        // path shows save_pic_toast on the UI thread, and the failure path logs
                        // the error and shows it as a toast.
                        ImageUtil.saveBitmapToGalleryWithPermission(
                            mContext, captureView(viewShare!!),
                            object : ImageUtil.ISaveFileResult {
                                override fun onSuccess(strFilePath: String?) {
                                    // The save callback may arrive off the main thread, so the
                                    // toast is run on the activity's UI thread.
                                    this@SharePicToPopView.mContext.runOnUiThread {
                                        ToastUtil.showToast(R.string.save_pic_toast)
                                    }
                                }

                                // A failed save is logged and its message is shown to the user.
                                override fun onFail(error: String?) {
                                    LogUtils.e("save bmp failed: $error")
                                    ToastUtil.showToast(error)
                                }
                            },

                            )

                    }
                })

            }
        }

    }

    /**
     * The view must have ConstraintLayout.LayoutParams, or the cast throws ClassCastException. Its
     * left and right margins are set to zero and are not put back, so the view on screen keeps
     * zero margins after the call. The view is measured exactly at its current width and height
     * and laid out at its own x and y. That area of the drawing cache is then copied into a new
     * bitmap before the cache is destroyed.
     */
    fun captureView(view: View): Bitmap {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = 0
        params.rightMargin = 0
        view.layoutParams = params
        view.requestLayout()

        //启用DrawingCache并创建位图
        view.isDrawingCacheEnabled = true
        //创建一个DrawingCache的拷贝，因为DrawingCache得到的位图在禁用后会被回收
        view.buildDrawingCache()
        //测量View的完整尺寸,否则高度会是0
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        //更新（布置）View本身
        view.layout(
            view.x.toInt(),
            view.y.toInt(),
            view.x.toInt() + view.measuredWidth,
            view.y.toInt() + view.measuredHeight
        )
        // createBitmap copies the cached region, for example 1080 by 1500 for a view of that
        // measured size, so the result stays usable after destroyDrawingCache clears the cache.
        val shareBitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, view.measuredWidth,
            view.measuredHeight)
        //禁用DrawingCahce否则会影响性能
        view.isDrawingCacheEnabled = false
        // The cache is destroyed only after the copy above has been made, since the copy is the
        // value returned.
        view.destroyDrawingCache()
        return shareBitmap!!

    }

}
