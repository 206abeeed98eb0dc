/*
 * Shows a merchant's products as swipeable pages under a tab strip, opened by ARouter with a
 * product and its merchant as route arguments. `initView` picks one of two paths. If the product
 * has no store number, it fetches the product by code; that result triggers the merchant status
 * check and the merchant detail request, and the merchant detail result builds the pages.
 * Otherwise it checks merchant status and builds pages at once from the injected merchant's
 * product list. Page building and the share button both depend on `fragments`, whose indices match
 * the pager positions.
 */
package com.chaos.module_groupon.merchant.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.adapter.GroupTFragmentPagerAdapter
import com.chaos.lib_common.adapter.GroupTabNavigatorAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.extension.getGroupLocation
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.databinding.LayoutGroupProductDetailBinding
import com.chaos.module_groupon.home.viewmodel.GroupMerchantViewModel
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.widget.ShareProductPicToPopView
import com.fenmemex.share.ShareBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Suppress("NewApi")
class GroupProductDetailFragment :
    BaseMvvmFragment<LayoutGroupProductDetailBinding, GroupMerchantViewModel>() {
    /**
     * Built again on every share tap, shown only from the share sheet's picture-share callback,
     * and closed first on back press.
     */
    private var sharePicToPopView: BasePopupView? = null
    private var sharePopView: BasePopupView? = null
    /**
     * Store number copied onto every product in `initPages`.
     */
    private var mStoreNo = ""

    /**
     * Both lateinit fields must be filled by the route injector before `initView`; reading one
     * that was never set throws `UninitializedPropertyAccessException`.
     */
    @Autowired(name = "merchantInfo")
    lateinit var mMerchantInfo: GroupMerchantDetail

    @Autowired(name = "productInfo")
    lateinit var mProductInfo: GroupProductBean
    /**
     * Replaced with a fresh list on each `initPages` run; entry i is the page at pager position i.
     */
    private var fragments = arrayListOf<Fragment>()
    /**
     * Computed once at construction, then used for the product detail request and for the lon/lat
     * values in the share URL.
     */
    private val location = getGroupLocation()
    override fun onBindLayout(): Int {
        return R.layout.layout_group_product_detail
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initViewObservable() {
        // The later `clearStatus` calls all check that this value is not true, so the closed error
        // view stays up.
        mViewModel.outOfBusinessStatus.observe(this, Observer { isClosed ->
            if (isClosed) {
                showErrorView(
                    R.mipmap.ic_group_merchant_closed,
                    getString(R.string.group_merchant_closed_tips)
                )
            }
        })
        // Fires only on the `initView` path that has no store number; the `getMerchantDetail` call
        // it makes leads to the merchant detail observer below.
        mViewModel.productDetail?.observe(this, Observer {
            mMerchantInfo.storeName = (it.data as GroupProductBean?)?.storeName
            mProductInfo.storeNo = (it.data as GroupProductBean?)?.storeNo
            (it.data as GroupProductBean?)?.storeNo?.apply {
                mViewModel.checkMerchantStatus(this)
                mViewModel.getMerchantDetail(this)
            }
        })
        mViewModel.merchantDetail?.observe(this, Observer {
            // Clears loading only for an open merchant, so a closed-merchant error view is not
            // wiped.
            if (mViewModel.outOfBusinessStatus.value != true) clearStatus()
            if (null == it.data) return@Observer
            mMerchantInfo.productList = (it.data as GroupMerchantDetail?)?.productList
            mProductInfo.storeName = mMerchantInfo.storeName
            // The store number was set by the product detail observer; `!!` throws if that
            // response had none.
            mStoreNo = mProductInfo.storeNo!!
            // The 200 ms delay is followed by an `isAdded` check, which skips page building if the
            // fragment was detached meanwhile.
            mView.postDelayed({
                if (isAdded) initPages()
            }, 200)
        })
    }

    override fun initData() {

    }

    override fun initView() {
        clearStatus()
        // Null or empty store number means fetching by code. If the code is also null, no request
        // is made and no pages appear.
        if (null == mProductInfo.storeNo || mProductInfo.storeNo!!.isEmpty()) {
            mProductInfo.code?.apply {
                showLoadingView()
                mViewModel.gerProductDetail(this, location)
            }
        } else {
            // The store number is already known, so the injected merchant's product list is used
            // as is and no merchant detail is requested.
            mProductInfo.storeName = mMerchantInfo.storeName
            mStoreNo = mProductInfo.storeNo!!
            mViewModel.checkMerchantStatus(mStoreNo)
            mView.postDelayed({
                if (isAdded) initPages()
            }, 200)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            // `throttleFirst` drops further taps within 300 ms, so one quick double tap opens a
            // single share sheet.
            ivShare.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    val position = mBinding?.viewpager?.currentItem ?: 0
                    // Pages may not be built yet, so there may be no fragment at this position
                    val fragment = fragments.getOrNull(position) as GroupProductDetailSubFragment?
                    fragment?.mProductBean?.apply {
                        // Shares the product bean of the page on screen, not `mProductInfo`.
                        createShareInfo(this)
                    }
                }
            backImg.clicks().subscribe {
                pop()
            }
            menuIv.clicks().subscribe(MenuClickFunction(this@GroupProductDetailFragment))
        }
    }

    /**
     * Tab titles are the localized product names; a null or empty list builds nothing and leaves
     * the loading state as it is.
     */
    private fun initPages() {
        val names = mMerchantInfo.productList?.map { getName(mActivity, it.name) }
        names?.apply {
            if (this.isNotEmpty()) {
                fragments = arrayListOf()
                mMerchantInfo.productList?.forEachIndexed { index, productInfo ->
                    productInfo.storeNo = mStoreNo
                    productInfo.storeName = mMerchantInfo.storeName
                    // The second argument is true only for index 0.
                    GroupProductDetailSubFragment.newInstance(productInfo, index == 0)
                        .apply {
                            fragments.add(this)
                        }
                }
                val adapter = GroupTFragmentPagerAdapter(childFragmentManager, fragments)
                // Keeps at most 3 neighbours alive; for example, 2 products give a limit of 1 and
                // 5 products give 3.
                mBinding?.viewpager?.offscreenPageLimit = if (this.size > 3) 3 else this.size - 1
                mBinding?.viewpager?.adapter = adapter

                val commonNavigator = CommonNavigator(context)
                val adapter_ = GroupTabNavigatorAdapter(this, mBinding?.viewpager)
                commonNavigator.adapter = adapter_
                commonNavigator.isAdjustMode = false
                mBinding?.magicIndicator?.navigator = commonNavigator
                mBinding?.viewpager?.let { ViewPagerHelper.bind(mBinding?.magicIndicator, it) }
                // Opens on the page whose code equals the injected product's code, without
                // animation. With no match it stays on page 0; with duplicate codes the last match
                // wins.
                mMerchantInfo.productList?.forEachIndexed { index, productInfo ->
                    if (productInfo.code == mProductInfo.code) mBinding?.viewpager?.setCurrentItem(
                        index,
                        false)
                }
                mBinding?.viewpager?.addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Keeps `mProductInfo` pointing at the selected page's product, with the
                        // store name restored.
                        mProductInfo = mMerchantInfo.productList!![position]
                        mProductInfo.storeName = mMerchantInfo.storeName
                    }

                })
                if (mViewModel.outOfBusinessStatus.value != true) clearStatus()
            }
        }
    }

    /**
     * Builds the picture-share popup without showing it, fills a `ShareBean` from the given
     * product and the merchant, then shows the share sheet.
     */
    private fun createShareInfo(info: GroupProductBean) {
        sharePicToPopView = XPopup.Builder(mActivity)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(ShareProductPicToPopView(
                mActivity,
                mMerchantInfo,
                info,
                OnSelectListener { position, text ->

                })
            )
        val shareBean = ShareBean()
        shareBean.title =
            String.format(getString(R.string.group_share_title), getName(mActivity, info.storeName))
        // Deep link built from the product code, URL-encoded later as the last format argument of
        // the share URL.
        val shareUrlNeed =
            String.format(WebApis.subGroupProductRoutPath,
                "SuperApp://GroupOn/product_detail?",
                "${info.code}")
        val needUrl = "${WebApis.groupProductShareUrl}"
        val currentLang = GlobalVarUtils.getLang()
        // Maps the app language to a language code for the share page; any unmatched language
        // falls back to "en".
        val lang = when {
            currentLang == getString(com.chaos.lib_common.R.string.language_en) -> {
                "en"
            }
            currentLang == getString(com.chaos.lib_common.R.string.language_khmer) -> {
                "km"
            }
            currentLang == getString(com.chaos.lib_common.R.string.language_zh) -> {
                "zh"
            }
            else -> {
                "en"
            }
        }
        // The format string is the product's `shareUrl` followed by `groupProductShareUrl`. Its
        // placeholders are filled in order: code, lon, lat, lang, operator number, encoded deep
        // link.
        shareBean.url = String.format(info.shareUrl
                + needUrl,
            info.code,
            location.lon,
            location.lat,
            lang,
            com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo(),
            URLEncoder.encode(shareUrlNeed, "utf-8")
        )
        // A non-empty merchant logo becomes the thumbnail; otherwise a fixed default image is
        // used.
        val image = mMerchantInfo.logo
        var shareImg = ""
        if (null != image && image.isNotEmpty()) shareImg = image

        shareBean.thumbUrl =
            if (shareImg.isNotEmpty()) {
                shareImg
            } else {
                "https://img.shop.example/assets/app-logo.png"
            }
        shareBean.description = shareBean.url
        // Shown at once; `activity!!` requires the fragment to be attached at tap time.
        sharePopView =
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(SharePopView(activity!!, shareBean,
                    getString(R.string.share_title),
                    object : SharePopView.ShareCallBack() {
                        override fun onPicShareCallback() {
                            super.onPicShareCallback()
                            // Shows the picture popup only if it was built and is not already
                            // showing.
                            if (null != sharePicToPopView && !sharePicToPopView?.isShow!!)
                                sharePicToPopView?.show()
                        }
                    }, true))
                .show()
    }

    override fun onBackPressedSupport(): Boolean {
        // A visible picture popup is closed first and the back event is consumed, so the page
        // stays.
        if (null != sharePicToPopView && (sharePicToPopView as ShareProductPicToPopView).isShow) {
            (sharePicToPopView as ShareProductPicToPopView).closePop()
            return true
        }
        return super.onBackPressedSupport()
    }
}
