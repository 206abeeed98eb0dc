/*
 * Drives the collapsing title bar of a store detail screen. Scroll deltas passed to effectByOffset
 * accumulate into a clamped offset, and that offset is interpolated into a 0..1 effect. The effect
 * blends the background, retints the icons and swaps the expanded icon row for a compact search
 * and more row. The host wires clicks through initListener and setStoreViewWithDetail; the latter
 * stores the shop info that the favourite, search and share flows read later from mShopInfo.
 * Share-content requests are added to mDisposables, which onDestory clears, and
 * onBackPressedSupport closes the picture-share popup first.
 */
package com.chaos.superapp.home.view.store

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.view.SharePopView
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LayoutStoreDetailsTitleBinding
import com.chaos.superapp.home.dialog.SharePicToPopView
import com.chaos.superapp.home.dialog.StoreMoreBottomPopView
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragmentZh
import com.chaos.superapp.home.model.stateRead
import com.chaos.superapp.home.model.stateSave
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.skipToMessage
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.argbEvaluator
import com.chaos.superapp.zcommon.util.extension.resDimension
import com.chaos.superapp.zcommon.util.extension.resDrawable
import com.fenmemex.share.ShareBean
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import io.reactivex.disposables.CompositeDisposable
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * All three constructors only delegate to ConstraintLayout; the title layout is inflated and
 * attached to this view by the binding property initializer, so every constructor path gets the
 * same child views.
 */
class StoreTitleLayout: ConstraintLayout {
    /**
     * Tracks which side of the 0.5 effect threshold the bar was on at the last offset update; it
     * flips only when that side changes.
     */
    private var mStatusBarIsDark = false
    /**
     * Accumulated scroll distance in the same units as offsetMax; the collapse path keeps it
     * within 0..offsetMax, the expanded path only stops it from going below 0.
     */
    private var offset = 0f
    private val binding: LayoutStoreDetailsTitleBinding =
        LayoutStoreDetailsTitleBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Scroll distance at which the bar counts as fully collapsed; calcuateEffect divides offset by
     * it.
     */
    private val offsetMax = resDimension(R.dimen.top_min_height)

    private val adInterpolator = AccelerateDecelerateInterpolator()
    private val drawableBack: Drawable = resDrawable(R.mipmap.left_white)
    private val drawableSearch: Drawable = resDrawable(R.drawable.ic_delivery_search)
    private val drawableCollection: Drawable = resDrawable(R.drawable.ic_delivery_fav_store)
    private val drawableShare: Drawable = resDrawable(R.drawable.ic_delivery_share)
    private val drawableMsg: Drawable = resDrawable(R.drawable.ic_delivery_msg)
    /**
     * Picture-share popup built on each clickShare call, shown only from onPicShareCallback and
     * closed by onBackPressedSupport.
     */
    private var sharePicToPopView: BasePopupView? = null

    /**
     * Timestamp of the last accepted share-content request, used to ignore repeats within 1500 ms.
     */
    private var mLastClickTime = 0L

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Returns the 0..1 effect for the new offset and applies it to all title views. With expanded
     * true, dy is subtracted and only the lower bound is clamped, e.g. offset 40 with dy 60 gives
     * -20, then 0. Otherwise dy is added and clamped on both sides: offsetMax 100, offset 90, dy
     * 30 gives 120, clamped to 100, effect 1.
     */
    fun effectByOffset(dy: Int, expanded: Boolean = false): Float {
        if (expanded) {
            offset -= dy
            if (offset < 0) offset = 0f
        } else {
            // Scrolling further past an edge returns at once without restyling; the returned 1f
            // and 0f equal what the interpolator gives for ratios 1 and 0.
            if (dy > 0 && offset == offsetMax.toFloat()) return 1f
            if (dy < 0 && offset == 0f) return 0f
            offset += dy
            when {
                offset > offsetMax -> offset = offsetMax.toFloat()
                offset < 0 -> offset = 0f
                else -> {
                }
            }
        }
        // Every colour, alpha and scale below is derived from this single effect value, so the
        // views always stay in step with each other.
        val effect = calcuateEffect()
        //背景色渐变
        val background = argbEvaluator.evaluate(effect, 0, -1) as Int
        //文字色渐变
        setBackgroundColor(background)
        // argbEvaluator blends each ARGB channel separately, from -1 at effect 0 to the second
        // colour at effect 1.
        val textColor = argbEvaluator.evaluate(effect, -1, -0x9B9B9C) as Int
        // The back arrow has its own end colour, so once the bar collapses it is tinted
        // differently from the other icons.
        val buttonColor = argbEvaluator.evaluate(effect, -1, -0x3DFC0) as Int
        binding.backIcon.setImageDrawable(drawableBack.tintDrawable(ColorStateList.valueOf(buttonColor)))
        binding.igvSearch.setImageDrawable(
            drawableSearch.tintDrawable(
                ColorStateList.valueOf(
                    textColor
                )
            )
        )
        binding.shareIv.setImageDrawable(
            drawableShare.tintDrawable(
                ColorStateList.valueOf(
                    textColor
                )
            )
        )
        binding.msg.setImageDrawable(drawableMsg.tintDrawable(ColorStateList.valueOf(textColor)))
        // While the store is a favourite, the icon set by setFavDrawable is left as it is, so
        // scrolling does not replace it with the tinted outline.
        if (!mIsFavStore) {
            binding.igvFavGray.setImageDrawable(
                drawableCollection.tintDrawable(
                    ColorStateList.valueOf(
                        textColor
                    )
                )
            )
        }
        // The search box fades in together with the background.
        binding.tvSearch.alpha = effect
        // Pivoting at the right edge makes the box grow leftwards from the icons side.
        binding.tvSearch.pivotX = binding.tvSearch.width.toFloat()
        // Width scale runs from 0.2 at effect 0 to 1.0 at effect 1; at effect 0.5 it is 0.6.
        binding.tvSearch.scaleX =  (0.8 * effect.toDouble() + 0.2).toFloat()
        // Strictly above 0.5 shows the compact row (search box and more button). At exactly 0.5
        // the expanded icons are still shown, even though the status-bar flag below already treats
        // 0.5 as the dark side.
        if(effect.toDouble() > 0.5 ){
            binding.tvSearch.visibility = View.VISIBLE
            binding.igvMore.visibility = View.VISIBLE
            binding.igvSearch.visibility = View.GONE
            binding.shareIv.visibility = View.GONE
            binding.msg.visibility = View.GONE
            binding.igvRead.visibility = View.GONE
        } else {
            binding.tvSearch.visibility = View.GONE
            binding.igvMore.visibility = View.GONE
            binding.igvSearch.visibility = View.VISIBLE
            binding.shareIv.visibility = View.VISIBLE
            binding.msg.visibility = View.VISIBLE
            // The unread badge comes back with the visibility that refreshMsgViewCount saved under
            // viewStateStart, or stays GONE when nothing was saved.
            binding.igvRead.visibility =  binding.igvRead.stateRead(R.id.viewStateStart)?.visibility ?: GONE
        }
        // The comparison is between two booleans, so the flag is flipped only on the step where
        // the effect crosses the threshold.
        if (effect >= 0.5f != mStatusBarIsDark) {
            mStatusBarIsDark = !mStatusBarIsDark
        }
        return effect
    }


    /**
     * 根据偏移量计算效果百分比
     */
    private fun calcuateEffect(): Float {
        // offset is never below 0 and the ratio is capped at 1, so the ratio is 0..1 and the
        // interpolated effect is also 0..1; with offsetMax 100 and offset 50 the effect is 0.5.
        return adInterpolator.getInterpolation((offset / offsetMax).coerceAtMost(1f))
    }

    /**
     * 修改control的方法(图标)
     */
    private fun Drawable.tintDrawable(colors: ColorStateList): Drawable {
        // Wraps the drawable, applies the tint list to it and returns the wrapped drawable, which
        // is the one the callers put on their image views.
        var wrappedDrawable = DrawableCompat.wrap(this)
        DrawableCompat.setTintList(wrappedDrawable, colors)
        return wrappedDrawable
    }

    /**
     * The argument is used as a view id and is looked up under the inflated root, not as a child
     * position.
     */
    fun getTitleView(childIndex: Int): View {
        return binding.root.findViewById<View>(childIndex)
    }

    /**
     * Registers the message, back, search box, share and more buttons. Each stream takes only the
     * first click within 300 ms. mShopInfo is read when the click happens, so clicks that come
     * before setStoreViewWithDetail trace an empty store number.
     */
    fun initListener(fragment: MerchantDetailFragmentZh, searchClick: () -> Unit) {
        binding.msg.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            //消息按钮
            TraceUtils.postStoreClickTraceData(
                fragment,
                mShopInfo?.storeNo ?: "",
                "messageIcon"
            )
            // The message icon and the more-sheet message entry both end here, with the same trace
            // label.
            skipToMessage()
        }

        //返回
        binding.backIcon.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            //返回按钮
            fragment.pop()
        }

        // This search box is only visible in the compact state. The expanded search icon is wired
        // in setStoreViewWithDetail, and both call the caller's searchClick.
        binding.tvSearch.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            //搜索店铺内商品
            TraceUtils.postStoreClickTraceData(
                fragment,
                mShopInfo?.storeNo ?: "",
                "searchIcon"
            )
            searchClick()
        }

        //分享按钮
        binding.shareIv.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            TraceUtils.postStoreClickTraceData(
                fragment,
                mShopInfo?.storeNo ?: "",
                "shareIcon"
            )
            // Does nothing when mShopInfo is still null, because clickShare only works inside
            // mShopInfo?.let.
            clickShare(fragment)
        }

        // The more button only shows in the compact state, where the share and message icons are
        // hidden. Its bottom sheet offers those two actions with the same trace labels as the
        // icons.
        binding.igvMore.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(StoreMoreBottomPopView(context, shareClick = {
                    TraceUtils.postStoreClickTraceData(
                        fragment, mShopInfo?.storeNo ?: "",
                        "shareIcon"
                    )
                    clickShare(fragment)
                }, msgClick = {
                    TraceUtils.postStoreClickTraceData(
                        fragment, mShopInfo?.storeNo ?: "",
                        "messageIcon"
                    )
                    skipToMessage()
                }))
                .show()
        }
    }

    // 设置 关闭
    fun setStoreCloseView() {
        // Hides the favourite, share and search icons for a closed store.
        binding.igvFavGray.visibility = View.GONE
        binding.shareIv.visibility = View.GONE
        binding.igvSearch.visibility = View.GONE
    }

    /**
     * Set by setStoreViewWithDetail. The click handlers, handleSearchClick and clickShare read it
     * when they run.
     */
    internal var mShopInfo: ShopInfoBean? = null

    /**
     * Shared with effectByOffset so that offset updates leave the red favourite icon in place.
     */
    private var mIsFavStore = false

    /**
     * Records the state, then picks the icon. A favourite gets the red resource. Otherwise, when
     * offset is above 0.5, the outline is tinted with the text colour for the current effect, so
     * it matches the other icons; below that, the plain resource is used.
     */
    internal fun setFavDrawable(fav: Boolean) {
        mIsFavStore = fav
        context?.let {
            if (fav) {
                val drawable =
                    ContextCompat.getDrawable(it, R.drawable.ic_delivery_red_fav_store)
                binding.igvFavGray.setImageDrawable(drawable)
            } else {
                if (offset > 0.5f) {
                    //文字色渐变
                    val textColor =
                        argbEvaluator.evaluate(calcuateEffect(), -1, -0x9B9B9C) as Int
                    val drawable: Drawable = drawableCollection.tintDrawable(
                        ColorStateList.valueOf(
                            textColor
                        )
                    )
                    binding.igvFavGray.setImageDrawable(drawable)
                } else {
                    val drawable = ContextCompat.getDrawable(it, R.drawable.ic_delivery_fav_store)
                    binding.igvFavGray.setImageDrawable(drawable)
                }
            }
        }
    }

    /**
     * Stores the shop info first, so the favourite icon and every later click see this store.
     * Favourite clicks go straight to favClick without throttling, while the expanded search icon
     * uses the same 300 ms throttle as the others.
     */
    fun setStoreViewWithDetail(
        data: ShopInfoBean,
        favClick: () -> Unit,
        searchClick: () -> Unit
    ) {
        mShopInfo = data

        // A null favourite flag is treated as not favourited.
        setFavDrawable(data.favourite == true)

        binding.igvFavGray.clicks().subscribe {
            favClick()
        }

        //搜索店铺内商品
        binding.igvSearch.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            searchClick()
        }

    }

    /**
     * Sends a logged-out user to login with a return path and the store number, and stops there.
     * Otherwise it removes or adds the favourite according to the bean's flag, and on success
     * updates both the bean and the icon. The mShopInfo parameter shadows the field of the same
     * name.
     */
    fun handlerFavClick(mView: View, mStoreNo: String, mShopInfo: ShopInfoBean?, fragment: Fragment) {
        if (!LoginLoader.getInstance().isLogin) {
            val bundle = Bundle()
            bundle.putString("store_no", mStoreNo)

            val post = ARouter.getInstance()
                .build(Constans.Router.Home.F_LOGIN)
                .withString(
                    "login_skip_path",
                    "/home/merchant_detail"
                )
                .withBundle(
                    "login_bundle", bundle
                )
            RouterUtil.navigateTo(post)
            return
        }
        // The == true check also proves the bean is non-null, which lets the lines below use
        // mShopInfo without a safe call.
        if (mShopInfo?.favourite == true) {
            DataLoader.getInstance()
                .removeFavoriteStores(
                    storeNos = arrayListOf(
                        mShopInfo.storeNo
                    )
                )
                .subscribe(
                    {
                        mShopInfo.favourite = false
                        setFavDrawable(false)
                    }
                ) { e: Throwable ->
                    TopSnackUtil.showTopSnack(
                        mView,
                        e.message
                    )
                }
        } else {
            DataLoader.getInstance()
                .addFavoriteStores(
                    mShopInfo?.storeNo!!
                )
                .subscribe(
                    {
                        mShopInfo?.favourite = true
                        setFavDrawable(true)
                    }, { e: Throwable ->
                        if (e is CustException) {
                            // For a CustException with code ME008, a confirm dialog offers to open
                            // the favourite stores list. Every other failure shows the error
                            // message in a top snack bar.
                            if ("ME008" == e.code) {
                                // The view's context is cast to BaseActivity, so the view must be
                                // hosted in one.
                                getCommonConfirmDialog(
                                    fragment,
                                    context as BaseActivity,
                                    "",
                                    getContext().getString(R.string.fav_fail),
                                    getContext().getString(R.string.fav_check),
                                    getContext().getString(R.string.confirm),
                                    cancelListener = {

                                    },
                                    confirmListen = {
                                        RouterUtil.navigateTo("/home/fav_stores")
                                    }).show()
                            } else {
                                TopSnackUtil.showTopSnack(
                                    mView,
                                    e.message
                                )
                            }
                        } else {
                            TopSnackUtil.showTopSnack(
                                mView,
                                e.message
                            )
                        }
                    }
                )

        }
    }

    /**
     * Does nothing until mShopInfo is set. The three maps are serialised to JSON strings with Gson
     * because the route extras here only carry strings.
     */
    fun handleSearchClick(
        cartProducts: Map<String, String>,
        mapCountOfSKU: ArrayMap<String, String>,
        mapBaseSaleCountOfSKU: ArrayMap<String, String>,
        mTraceEventData: String?
    ) {
        mShopInfo?.apply {
            //搜索店铺内商品
            RouterUtil.navigateTo(
                ARouter.getInstance()
                    .build("/product/search")
                    .withString("store_no", storeNo)
                    .withString("store_status", storeStatus.code)
                    .withString(
                        "store_cartproducts",
                        Gson().toJson(cartProducts)
                    )
                    .withString(
                        "store_mapcountofsku",
                        Gson().toJson(mapCountOfSKU)
                    )
                    .withString(
                        "store_bestsale_mapcountofsku",
                        Gson().toJson(mapBaseSaleCountOfSKU)
                    )
                    .withString("store_name", storeNameI18n)
                    .withString("content", mTraceEventData)
            )
        }
    }


    /**
     * Any count other than 0, including a negative one, shows the badge. Saving the visibility
     * under viewStateStart lets effectByOffset restore the badge when the bar expands again.
     */
    fun refreshMsgViewCount(count: Int) {
        if (count == 0) {
            binding.igvRead.visibility = View.GONE
            binding.igvRead.stateSave(R.id.viewStateStart)?.visibility = View.GONE
        } else {
            binding.igvRead.visibility = View.VISIBLE
            binding.igvRead.stateSave(R.id.viewStateStart)?.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing without mShopInfo. It builds the picture-share popup without showing it, then
     * fills a ShareBean with a title, URL, description and thumbnail, and then shows the share
     * sheet that uses that bean.
     */
    internal fun clickShare(fragment: MerchantDetailFragmentZh) {
        mShopInfo?.let { shopInfo ->
            sharePicToPopView = XPopup.Builder(context)
                .popupAnimation(
                    PopupAnimation.TranslateFromBottom
                )
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    SharePicToPopView(context as Activity,
                        shopInfo,
                        object : OnSelectListener {
                            override fun onSelect(position: Int, text: String?) {

                            }
                        })
                )

            val shareBean = ShareBean()
            // This is a var because onGetShareContent later replaces it with the language-specific
            // title from the server.
            var shareTitle = String.format(
                context.getString(R.string.share_title),
                shopInfo.storeNameI18n
            )
            // The deep link is formatted with the store number and, further down, URL-encoded as
            // the last argument of the share URL.
            val shareSubLinkUri = String.format(
                WebApis.subRoutPath,
                "SuperApp://YumNow/storeDetail?",
                shopInfo.storeNo
            )
            // Uses the selected address coordinates and falls back to the current location when a
            // selected value is null or empty.
            val selecttedAddressLat = (if (GlobalVarUtils.selecttedAddressLat.isNullOrEmpty()) GlobalVarUtils.currentLat else GlobalVarUtils.selecttedAddressLat).obj2Double()
            val selecttedAddressLont = (if (GlobalVarUtils.selecttedAddressLont.isNullOrEmpty()) GlobalVarUtils.currentLont else GlobalVarUtils.selecttedAddressLont).obj2Double()

            // Maps the app language string to a short code; any unmatched language gives "en".
            val lang =
                when (GlobalVarUtils.lang) {
                    context.getString(com.chaos.lib_common.R.string.language_en) -> "en"
                    context.getString(com.chaos.lib_common.R.string.language_khmer) -> "km"
                    context.getString(com.chaos.lib_common.R.string.language_zh) -> "zh"
                    else -> "en"
                }
            // Remote config values. When store_share_go_h5 is "on", the URL is the configured host
            // plus a storeNo query. Otherwise shareLink plus WebApis.shareUrl is formatted with
            // store number, longitude, latitude, language, operator number and encoded deep link,
            // in that order, which must match the placeholders.
            val share_go_h5 = FirebaseHelper.getInstance().getValue("store_share_go_h5").asString()
            val share_url = FirebaseHelper.getInstance().getValue("store_share_host_url").asString()

            shareBean.url = if(share_go_h5 == "on") {
                "$share_url?storeNo=" + mShopInfo?.storeNo
            } else {
                String.format(
                    shopInfo.shareLink + WebApis.shareUrl,
                    shopInfo.storeNo,
                    selecttedAddressLont.toString(),
                    selecttedAddressLat.toString(),
                    lang,
                    com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo(),
                    URLEncoder.encode(shareSubLinkUri, "utf-8")
                )
            }

            // Falls back to a fixed image when the logo is null or empty; defaultThumb is also the
            // fallback for each language's image below.
            val defaultThumb =
                if (shopInfo.logo.isNullOrEmpty()) "https://img.shop-assets.example/assets/app-logo.png" else shopInfo.logo!!

            shareBean.thumbUrl = defaultThumb
            shareBean.title = shareTitle
            // Until server content arrives, the URL serves as the description.
            shareBean.description = shareBean.url
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    SharePopView(
                        context as Activity,
                        shareBean,
                        shareTitle,
                        object : SharePopView.ShareCallBack() {
                            override fun onGetShareContent(
                                channel: String,
                                callback: (share: ShareBean) -> Unit
                            ) {
                                // Requests within 1500 ms of the last accepted one return without
                                // invoking the callback. Calls at 0 ms and 1000 ms accept only the
                                // first; a third at 1600 ms is accepted.
                                if (System.currentTimeMillis() - mLastClickTime < 1500) return
                                mLastClickTime = System.currentTimeMillis()
                                var desc = ""
                                var thumb: String? = null
                                val mDisposable = DataLoader.getInstance()
                                    .getStoreShareContent(mShopInfo?.storeNo ?: "", channel)
                                    .subscribe({
                                        // Khmer and Chinese read their own fields and every other
                                        // language reads the default fields. A null field keeps
                                        // the current title or the empty description, and a null
                                        // image uses defaultThumb.
                                        val lang = GlobalVarUtils.lang
                                        val shareEntity = it.data
                                        if (lang == context.getString(com.chaos.lib_common.R.string.language_khmer)) {
                                            shareTitle = shareEntity?.titleKm ?: shareTitle
                                            desc = shareEntity?.descriptionKm ?: desc
                                            thumb = shareEntity?.imageKm ?: defaultThumb
                                        } else if (lang == context.getString(com.chaos.lib_common.R.string.language_zh)) {
                                            shareTitle = shareEntity?.titleZh ?: shareTitle
                                            desc = shareEntity?.descriptionZh ?: desc
                                            thumb = shareEntity?.imageZh ?: defaultThumb
                                        } else {
                                            shareTitle = shareEntity?.title ?: shareTitle
                                            desc = shareEntity?.description ?: desc
                                            thumb = shareEntity?.imageEn ?: defaultThumb
                                        }
                                        //修改shopname
                                        if(shareTitle.contains("shopname")){
                                            // Kotlin's String.replaceFirst with string arguments
                                            // matches literally, so the first "[shopname]" and
                                            // then the first "{shopname}" are each replaced with
                                            // the store name.
                                            shareTitle = shareTitle.replaceFirst("[shopname]", shopInfo.storeNameI18n).replaceFirst("{shopname}", shopInfo.storeNameI18n)
                                        }
                                        shareBean.title = shareTitle
                                        // An empty description falls back to the URL, as in the
                                        // initial bean.
                                        shareBean.description =
                                            if (desc.isEmpty()) shareBean.url else desc
                                        shareBean.thumbUrl = thumb

                                        callback.invoke(shareBean)
                                    }, {
                                        // On failure the callback still receives the bean as first
                                        // built, so sharing goes on with the default title, URL
                                        // and thumbnail.
                                        callback.invoke(shareBean)
                                    })

                                // Stored so that onDestory can clear the request.
                                mDisposables.add(mDisposable)
                            }

                            // Each channel callback keeps the parent behaviour, then posts a share
                            // trace naming that channel.
                            override fun onWxShareCallback() {
                                super.onWxShareCallback()
                                TraceUtils.postShareTraceDataClick(fragment, mShopInfo?.storeNo ?: "", "wechat")
                            }

                            override fun onTelegramShareCallback() {
                                super.onTelegramShareCallback()
                                TraceUtils.postShareTraceDataClick(fragment, mShopInfo?.storeNo ?: "", "telegram")
                            }

                            override fun onFBShareCallback() {
                                super.onFBShareCallback()
                                TraceUtils.postShareTraceDataClick(fragment, mShopInfo?.storeNo ?: "", "facebook")
                            }
                            override fun onPicShareCallback() {
                                super.onPicShareCallback()
                                // Picture sharing is traced as a store click rather than as a
                                // share channel.
                                TraceUtils.postStoreClickTraceData(fragment, mShopInfo?.storeNo ?: "", "generatePictureIcon")
                                // Shows the popup only if clickShare has built it and it is not
                                // already showing.
                                if(sharePicToPopView != null && sharePicToPopView?.isShow == false){
                                    sharePicToPopView?.show()
                                }
                            }
                        },
                        true
                    )
                )
                .show()

        }
    }

    /**
     * Returns true when it closed an open picture-share popup, so the host can skip its own back
     * handling. It returns false otherwise.
     */
    fun onBackPressedSupport(): Boolean {
        if(sharePicToPopView != null && (sharePicToPopView as SharePicToPopView).isShow){
            (sharePicToPopView as SharePicToPopView).closePop()
            return true;
        }
        return  false;
    }

    /**
     * Holds the share-content requests. clear disposes them and leaves the container usable for
     * later requests.
     */
    private val mDisposables = CompositeDisposable()
    fun onDestory(){
        mDisposables.clear()
    }
}
