package com.chaos.module_shop.main.ui

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.model.SpecialInfo
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicFragmentBinding
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.main.event.SpecialOrderEvent
import com.chaos.module_shop.main.model.GoodsSpecialDetailBean
import com.chaos.module_shop.main.model.SpecialByAddressResponse
import com.chaos.module_shop.main.model.SpecialByLocalResponse
import com.chaos.module_shop.main.viewmodel.GoodsSpecialTopicViewModel
import com.chaos.rpc.LoginLoader
import com.fenmemex.share.ShareBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.EventBus

// Fragment that shows a goods special topic. The view model observers handle the address,
// the special lookup, category lists, special details, errors and share sheets.
@NBSInstrumented
class GoodsSpecialTopicFragment:
    BaseMvvmFragment<ShopGoodsSpecialTopicFragmentBinding, GoodsSpecialTopicViewModel>()  {

    /**
     * JvmField exposes the field directly so callers outside Kotlin can set the activity number
     * before the fragment loads.
     */
    @JvmField
    var mActivityNo: String = ""
    private var businessLine: Int? = null
    private var businessString: String? = null


    private var mStoreNo = ""
    //活动信息
    var goodsSpecialDetailBean: GoodsSpecialDetailBean? = null
    /**
     * Starts false. It is set only by the default-address observer and reset once an in-range
     * address is confirmed.
     */
    private var isNotDefaultAddress = false
    //是否在可配送范围内
    private var addressInRange = false
    //分享跨境电商专属地址
    @JvmField
    var isRedSector = false
    //分享的短链接
    private var shortUrl: String? = ""
    private var spareUrl: String? = ""
    //输入的地址信息
    private var address: String? = ""
    private var latitude: String? = ""
    private var longitude: String? = ""
    private var mAddressNo: String? = ""
    private var mMobile: String? = ""
    private var mConsigneeName: String? = ""

    /**
     * 1=主题样式1
     * 2=主题样式2
     * 默认主题样式1
     */
    private var styleType = 1
    //首页埋点数据
    private var mSpecialInfo: SpecialInfo? = SpecialInfo()
    //埋点用的activityContent值
    private var activityContent = ""
    //埋点用的showGrade值
    private var mShowGrade = -1
    //购物车地址
    private var mineAddressBean: MineAddressBean? = null

    //店铺分类信息
    private var mCategoryList: MutableList<ClassifyBean>? = null

    /**
     * One ShareBean is reused for every share. Each share sheet overwrites its title, URLs,
     * thumbnail and description.
     */
    private var shareBean: ShareBean = ShareBean()
    private var sharePopView: BasePopupView? = null

    private var tvGoHome: TextView? = null

    override fun initViewObservable() {
        mViewModel.getDefaultAddress()?.observe(
            this, Observer { reponse ->
                if ((reponse.data as MineAddressBean?) != null) {
                    (reponse.data as MineAddressBean?)?.let { mineAddressBean ->
                        if (!mineAddressBean.longitude.isNullOrEmpty() && !mineAddressBean.latitude.isNullOrEmpty()) {
                            this@GoodsSpecialTopicFragment.address = mineAddressBean.address
                            this@GoodsSpecialTopicFragment.latitude = mineAddressBean.latitude
                            this@GoodsSpecialTopicFragment.longitude = mineAddressBean.longitude
                            this@GoodsSpecialTopicFragment.mMobile = mineAddressBean.mobile
                            this@GoodsSpecialTopicFragment.mConsigneeName = mineAddressBean.consigneeName
                            this@GoodsSpecialTopicFragment.mAddressNo = mineAddressBean.addressNo
                            // Coordinates are sent only when both latitude and longitude are
                            // non-empty. Otherwise the lookup falls back to empty strings, like
                            // the no-address branch.
                            mViewModel.getSpecialByAddress(longitude,  latitude)
                        }
                        else {
                            mViewModel.getSpecialByAddress("", "")
                        }
                    }
                    // The flag marks whether the account had a default address. The
                    // special-by-address observer reads it: when delivery is out of range and
                    // there was no default address, the special still loads instead of the
                    // not-in-area popup.
                    isNotDefaultAddress = false
                }
                else {
                    // No default address, so the special is looked up with empty coordinates. The
                    // flag set first lets the address-special observer know this lookup was not
                    // based on a saved address.
                    isNotDefaultAddress = true
                    mViewModel.getSpecialByAddress("", "")
                }
            }
        )
        // Each result clears the loading state first, then branches on login state, delivery
        // validity and the default-address flag.
        mViewModel.getSpecialByAddress()?.observe(
            this, Observer { reponse ->
                clearStatus()
                (reponse.data as SpecialByAddressResponse?)?.let { sbads ->
                    if (!LoginLoader.getInstance().isLogin()) {
                        sbads.specialId?.let { specialId ->
                            mActivityNo = specialId
                            mViewModel.getProductSpecialDetail(mActivityNo)
                        }
                    }
                    else {
                        // A null deliveryValid counts as out of range.
                        if (sbads.deliveryValid?:false) {
                            addressInRange = true
                            mBinding?.tvDeliveryTips?.setText(getString(R.string.in_range_tips_2))
                            sbads.specialId?.let { specialId ->
                                mActivityNo = specialId
                                mViewModel.getProductSpecialDetail(mActivityNo)
                            }
                            //购物车地址
                            if (mineAddressBean  == null) {
                                mineAddressBean = MineAddressBean(address = address, latitude = latitude, mobile = mMobile,
                                    consigneeName = mConsigneeName, addressNo = mAddressNo, longitude = longitude)
                            }
                            // A sticky post lets subscribers that register after this point still
                            // receive the latest cart address.
                            EventBus.getDefault().postSticky(SpecialOrderEvent(mineAddressBean))
                            //跨境专属地址,保存定位
                            GlobalVarUtils.setRedAreaLat(latitude)
                            GlobalVarUtils.setRedAreaLon(longitude)
                            GlobalVarUtils.setRedAreaAddress(address)
                            GlobalVarUtils.setRedAreaAddressno(mAddressNo)
                            GlobalVarUtils.setRedAreaMobile(mMobile)
                            GlobalVarUtils.setRedAreaConsigneeName(mConsigneeName)
                            isNotDefaultAddress = false
                        }
                        else if (isNotDefaultAddress) {
                            sbads.specialId?.let { specialId ->
                                mActivityNo = specialId
                                mViewModel.getProductSpecialDetail(mActivityNo)
                            }
                        } else {
                            // Out of range with a default address: the candidate specials are
                            // offered in a popup and no detail is requested here.
                            showNotInAreaPop(sbads.addressSpecialDTOList)
                            addressInRange =  false
                        }
                    }
                }
            }
        )
        mViewModel.getSpecialByLocal()?.observe(
            this,
            Observer { reponse ->
                val specialByLocalResponse = reponse.data as SpecialByLocalResponse?
                specialByLocalResponse?.let { sblr ->
                    if (!sblr.specialId.isNullOrEmpty()) {
                        // A null or empty specialId leaves the current activity number untouched
                        // and loads nothing.
                        mActivityNo = sblr.specialId
                        mViewModel.getProductSpecialDetail(mActivityNo)
                    }
                }
            }
        )
        mViewModel.getCategoryListResponse()?.observe(
            this,
            Observer { reponse ->
                val result = reponse.data as List<ClassifyBean>?
                result?.let { list ->
                    mCategoryList = list as MutableList<ClassifyBean>
                    list.let {
                        // Only styles 1 and 2 build a category view. Any other style stores the
                        // list but shows no categories.
                        when (styleType) {
                            1 -> {
                                initStyle1CategoryView(it)
                            }
                            2 -> {
                                initStyle2CategoryView(it)
                            }
                        }
                    }
                }
            }
        )
        // Business line 1 and 0 pick the event-name prefix. Other values keep the previous prefix.
        mViewModel.getProSpecialDetail()?.observe(
            this,
            Observer { reponse ->
                clearStatus()
                // The home-page tracking data is dropped once a detail arrives. A later reload or
                // recreation then no longer reports the entry data passed in the arguments.
                mSpecialInfo = null
                arguments?.remove("specialInfo")
                val data = reponse.data as GoodsSpecialDetailBean?
                data?.let{ gsd ->
                    if (gsd.businessLine == 1) {
                        businessLine = 1
                        businessString = "【电商-快消品】"
                    } else if (gsd.businessLine == 0) {
                        businessLine = 0
                        businessString = "【电商-海外购】"
                    }

                    // The value passed to also is the result of getStaticParams on the chosen
                    // branch. When that is null, the run block logs the entry event without
                    // parameters. Styles other than 1 and 2 are rendered as style 0 but logged as
                    // "1".
                    if (gsd.styleType == 1) {
                        addSpecialView(gsd.styleType ?:0)
                        StatisticsUtils.getStaticParams("样式：", gsd.styleType .toString())
                    } else if (gsd.styleType == 2) {
                        addSpecialView(gsd.styleType?:0)
                        StatisticsUtils.getStaticParams("样式：", gsd.styleType.toString())
                    } else {
                        addSpecialView(0)
                        StatisticsUtils.getStaticParams("样式：", "1")
                    }?.also {
                        StatisticsUtils.onClickAction(
                            context,
                            businessString + "进入商品专题",
                            "",
                            it
                        )
                    }?: run {
                        StatisticsUtils.onClickAction(
                            context,
                            businessString + "进入商品专题"
                        )
                    }
                    // Tracking content and show grade are taken from the detail. A missing grade
                    // stays -1, matching the field's initial value.
                    activityContent = gsd.content
                    style1InitView()
                    style1Listener()
                    mShowGrade = gsd.showGrade?:-1
                    //保存作为分享数据
                    goodsSpecialDetailBean = gsd
                    // A null storeId becomes the text "null" here, because toString is called on a
                    // nullable value.
                    mStoreNo = gsd.storeId.toString()
                    mBinding?.shopGoodsSpecialTopicFragmentTvTitle?.setText(gsd.name)
                    updateAdBanner(gsd.productSpecialAdvs)
                    // Categories are requested only after the detail has set mActivityNo and the
                    // style. The category observer decides the layout from styleType.
                    mViewModel.getCategoryList(mActivityNo, "GOODS_SPECIAL")
                    updateCartNum()

                    // The delivery-area bar appears only for the cross-border exclusive address.
                    // The second setOnClickListener replaces the first, so a tap opens the
                    // delivery map with the current address fields.
                    if (isRedSector) {
                        mBinding?.layoutDeliveryArea?.let {
                            it.isVisible = true
                            it.setOnClickListener {

                            }
                        }
                        mBinding?.layoutDeliveryArea?.setOnClickListener {
                            RouterUtil.navigateTo(mRouter.build("/shop/delivery_map")
                                .withString("address", address)
                                .withString("addressNo", mAddressNo)
                                .withString("map_mobile", mMobile)
                                .withString("MAP_CONSIGNEEADDRESS", mConsigneeName)
                                .withString("selectted_lati", latitude)
                                .withString("selectted_longt", longitude)
                            )
                        }
                    }
                    else {
                        mBinding?.layoutDeliveryArea?.isVisible = false
                    }
                }
            }
        )
        // Every error ends the loading state before it is shown.
        mViewModel.getErrorInfo()?.observe(
            this,
            Observer {
                clearStatus()
                // Code 242 hides share and cart and shows the error container, whose button leaves
                // this fragment. Other errors show a confirm dialog only when errorInfo is
                // non-null.
                if (it.code == 242) {
                    mBinding?.shopGoodsSpecialTopicFragmentIvShare?.isVisible = false
                    mBinding?.layoutBottomCart?.isVisible = false
                    showErrorContainer(true)
                    // tvGoHome is only wired when it has been assigned. If it is null, the error
                    // container has no leave action.
                    tvGoHome?.setOnClickListener {
                        pop()
                    }
                } else {
                    it.errorInfo?.also {
                        getCommonConfirmDialog(mActivity, "", it, "", getString(
                            R.string.ok), {}, {}, true).show()
                    }
                }
            }
        )
        // A successful short-link response with no data leaves the share sheet closed.
        mViewModel.getShareShortUrl()?.observe(
            this,
            Observer {
                clearStatus()
                if (it.data != null) {
                    shortUrl = (it.data as ShareShortUrlBean?)?.shortUrl
                    spareUrl = (it.data as ShareShortUrlBean?)?.spareUrl
                    activity?.let { activity ->
                        shareBean.title = goodsSpecialDetailBean?.name
                        // The short link is preferred, and the detail's own shareUrl is used when
                        // none came back. The Facebook link likewise prefers spareUrl.
                        if (shortUrl.isNullOrEmpty()){
                            shareBean.url = goodsSpecialDetailBean?.shareUrl
                        }else{
                            shareBean.url = shortUrl
                        }
                        shareBean.facebookWebpageUrl = if (spareUrl.isNullOrEmpty()) goodsSpecialDetailBean?.shareUrl else spareUrl
                        shareBean.thumbUrl = "https://img.brand.example/assets/app-logo.png"
                        shareBean.description = getString(R.string.share_description_def)
                        // The share sheet closes on back or an outside tap, and drag is disabled
                        // so a swipe does not dismiss it.
                        sharePopView = XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom) //动画效果，TranslateFromBottom,TranslateFromTop
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false)
                            .asCustom(SharePopView(
                                activity, shareBean,
                                goodsSpecialDetailBean?.name!!,
                                object : SharePopView.ShareCallBack {}
                            ))
                            .show()
                    }
                }
            }
        )
        mViewModel.getShareShortUrlErrorInfo()?.observe(
            this,
            Observer {
                clearStatus()
                // A failed short-link request still opens the share sheet, as long as a detail is
                // loaded. It uses any short or spare URL kept from an earlier success, otherwise
                // the detail's shareUrl.
                if (goodsSpecialDetailBean == null) {
                    return@Observer
                }
                activity?.let { activity ->
                    shareBean.title = goodsSpecialDetailBean?.name
                    if (shortUrl.isNullOrEmpty()){
                        shareBean.url = goodsSpecialDetailBean?.shareUrl
                    }else{
                        shareBean.url = shortUrl
                    }
                    shareBean.facebookWebpageUrl = if (spareUrl.isNullOrEmpty()) goodsSpecialDetailBean?.shareUrl else spareUrl
                    shareBean.thumbUrl = "https://img.brand.example/assets/app-logo.png"
                    shareBean.description = getString(R.string.share_description_def)
                    sharePopView = XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom) //动画效果，TranslateFromBottom,TranslateFromTop
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(SharePopView(
                            activity,
                            shareBean,
                            goodsSpecialDetailBean?.name!!,
                            object : SharePopView.ShareCallBack {}
                        ))
                        .show()
                }
            }
        )
    }


}
