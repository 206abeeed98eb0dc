/*
 * Shows a group-buy merchant's page: a collapsing header with store details, a product list
 * followed by introduction items, and a footer holding up to three reviews. initData asks
 * GroupMerchantViewModel for the merchant detail and the first review page. Detail responses are
 * kept in mInfo and drawn by updateMerchantInfo, while review responses update the footer and pass
 * through fillDdata. mMerchantInfo, built in initView or set from outside, supplies the store
 * number for every request. Buying sends the chosen product through the rushBuy observer to order
 * submission, and the share button is wired only after an open store's detail has loaded.
 */
package com.chaos.module_groupon.merchant.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.RouterUtil.navigateTo
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.showCallPopView
import com.chaos.module_groupon.common.utils.showNavigationPopView
import com.chaos.module_groupon.common.utils.SystembarUtils
import com.chaos.module_groupon.common.view.GroupCommonBottomStringPopView
import com.chaos.module_groupon.common.view.GroupCustomErrorStatus
import com.chaos.module_groupon.databinding.GroupMerchantDetailFragmentBinding
import com.chaos.module_groupon.databinding.ItemGroupMerchantHeaderBinding
import com.chaos.module_groupon.home.events.GroupProductLimitEvent
import com.chaos.module_groupon.home.viewmodel.GroupMerchantViewModel
import com.chaos.module_groupon.merchant.adapter.GroupReviewAdapter
import com.chaos.module_groupon.merchant.adapter.MerchantDetailAdapter
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.GroupReviewBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.StatusBean
import com.chaos.module_groupon.merchant.model.StoreName
import com.chaos.module_groupon.merchant.widget.ShareMerchantPicToPopView
import com.chaos.rpc.LoginLoader
import com.fenmemex.share.ShareBean
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.mm.opensdk.utils.Log

import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Pull-to-refresh and paging of the base class are typed on GroupReviewBean and bound to the
 * review adapter, not to the product adapter that fills the main list.
 */
class GroupMerchantDetailFragment :
    BaseRefreshMvvmFragment<GroupMerchantDetailFragmentBinding, GroupMerchantViewModel, GroupReviewBean>() {

    private val TAG = "GroupMerchantDetailFragment_TAG"

    /**
     * Product list adapter, created in initRecyclerview; being lateinit, any use before initView
     * runs throws.
     */
    lateinit var mAdapter: MerchantDetailAdapter
    /**
     * Review adapter shown inside vFooter; onBindWrapRefresh force-unwraps it, so initRecyclerview
     * must have created it first.
     */
    private var mReviewAdapter: GroupReviewAdapter? = null
    private var vEmpty: View? = null
    private var vHeader: ItemGroupMerchantHeaderBinding? = null
    private var vFooter: View? = null
    private var sharePopView: BasePopupView? = null
    /**
     * Last merchant detail received; null until the first response, and checked or force-unwrapped
     * by click handlers and fillDdata.
     */
    private var mInfo: GroupMerchantDetail? = null
    /**
     * Product picked in submit, kept so the rushBuy observer can forward it to order submission.
     */
    private var mProductBean: GroupProductBean? = null
    /**
     * These two flags record which status bar mode was last applied, so the offset listener
     * restyles only when the mode changes.
     */
    private var haveSetStatusBarDark = false
    private var haveSetStatusBarLight = false
    /**
     * Review paging: pageNo starts at 1 and pageSize stays 20 for every getReviewList call.
     */
    private var pageSize = 20
    private var pageNo: Int = 1
    var sharePicToPopView: BasePopupView? = null

    @JvmField
    var mStoreName: StoreName? = null

    @JvmField
    var mStoreNo: String? = null

    /**
     * Store identity used for every request and most navigation; its storeName is replaced by the
     * detail's name when a detail arrives.
     */
    @JvmField
    var mMerchantInfo: RecommendDataBean? = null

    /**
     * 获取布局 id
     *
     * @return 布局 id
     */
    override fun onBindLayout(): Int = R.layout.group_merchant_detail_fragment

    /**
     * Ties the refresh layout to the review adapter, so refresh and load-more page through
     * reviews.
     */
    override fun onBindWrapRefresh(): WrapRefresh =
        WrapRefresh(mBinding?.refreshLayout!!, mReviewAdapter!!)


    override fun getErrorStatus(): Callback {
        return GroupCustomErrorStatus()
    }

    /**
     * Registers observers for reviews, purchase, RPC errors and merchant detail; each runs on this
     * fragment's lifecycle.
     */
    override fun initViewObservable() {
        mViewModel.reviewList?.observe(this, Observer { liveData ->
            vFooter?.let {
                it.findViewById<ConstraintLayout>(R.id.layout_top)?.let {
                    it.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.group_on_review))

                    it.findViewById<AppCompatTextView>(R.id.tv_more_photo).let {
                        // A null total counts as 0 and hides the link; with total 12 the link
                        // shows and its text is formatted with "12".
                        if (liveData.data?.total ?: 0 > 0) {
                            it.visibility = View.VISIBLE
                            it.clicks().subscribe {
                                skipToGroupReviews()
                            }
                        } else {
                            it.visibility = View.GONE
                        }
                        it.text =
                            String.format(it.context.getString(R.string.group_view_reviews), liveData.data?.total.toString())
                    }
                }
            }
            // Hands the review list on after the footer header is updated, even when the list is
            // null.
            fillDdata(liveData.data?.list)
        })

        // Clears the loading view shown by submit and opens order submission only when the
        // response carries data, passing the product, the response and its payment method code.
        mViewModel.rushBuy?.observe(this, Observer { liveData ->
            clearStatus()
            liveData.data?.let {
                mRouter.build("/group/order_submit")
                    .withSerializable("data", mProductBean)
                    .withSerializable("rushBuy", liveData.data)
                    .withString("payMethods", liveData.data?.paymentMethod?.code)
                    .let { RouterUtil.navigateTo(it) }

            }

        })

        // Any RPC error reported with a code triggers a fresh detail request for the current
        // store.
        mViewModel.getRpcErrorWithCode?.observe(this, Observer { exception ->
            mMerchantInfo?.storeNo?.let {
                mViewModel.getMerchantDetail(it)
            }
        })

        mViewModel.merchantDetail?.observe(this, Observer { liveData ->
            clearStatus()
            // The store name is copied into mMerchantInfo before updateMerchantInfo runs, because
            // the header texts there read mMerchantInfo, not the detail.
            liveData.data?.let {
                mMerchantInfo?.storeName = it.storeName
                mInfo = liveData.data
            }
            updateMerchantInfo(liveData.data)
        })

    }

    /**
     * 初始化view
     */
    override fun initView() {
        // mMerchantInfo is rebuilt only when both name and a non-empty store number were supplied;
        // otherwise any value already set is kept.
        if (null != mStoreName && !TextUtils.isEmpty(mStoreNo)) {
            mMerchantInfo =
                RecommendDataBean(
                    storeName = mStoreName,
                    storeNo = mStoreNo
                )
        }
        // Status views are bound to the refresh layout before the initial state is shown and the
        // lists are built.
        reBindStatusView(mBinding?.refreshLayout!!)
        showInitView()
        initRecyclerview()

    }

    /**
     * The error view's retry opens the group main route instead of requesting this store again.
     */
    override fun onReload(v: View) {
        RouterUtil.navigateTo("/group/mainafragment")
    }

    /**
     * Builds the header, the product adapter, its empty view and click handling, then the review
     * footer, and attaches the footer last.
     */
    private fun initRecyclerview() {
        initHeader()
        initIndicator()
        mAdapter = MerchantDetailAdapter(emptyList(), object : MerchantDetailAdapter.ISubmit {
            override fun submit(item: GroupProductBean) {
                // A logged-out user goes to login with this page's route and a bundle holding
                // mMerchantInfo, so login can return here with the same store.
                if (!LoginLoader.getInstance().isLogin()) { // 前往登录
                    var bundle = Bundle()
                    bundle.putSerializable("data", mMerchantInfo)
                    mRouter.build(Constans.Router.Home.F_LOGIN)
                        .withString("login_skip_path", "/group/merchant_detail")
                        .withBundle("login_bundle", bundle)
                        .let { RouterUtil.navigateTo(it) }
                } else { // 立即抢购
                    // Needs a loaded detail, since mInfo is force-unwrapped; the store number
                    // comes from mMerchantInfo.
                    item.storeName = mInfo!!.storeName
                    item.storeNo = mMerchantInfo?.storeNo
                    mProductBean = item
                    // The loading view stays until the rushBuy observer calls clearStatus.
                    showLoadingView()
                    mViewModel.rushBuy(
                        mMerchantInfo?.storeNo!!,
                        item.code!!
                    )
                }
            }

            // Opening the album passes the whole loaded detail, so it also requires mInfo to be
            // set.
            override fun morePhoto() { // 查看更多图片
                mRouter
                    .build("/group/merchant_album")
                    .withSerializable(
                        "data",
                        mInfo!!
                    )
                    .let { RouterUtil.navigateTo(it) }
            }

        })
        mBinding?.recyclerview?.let {
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = mAdapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (null == mAdapter.data || mAdapter.data.isEmpty()) {
                        return
                    }
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                }
            })
        }

        // The refresh layout starts in the no-more-data state.
        mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        // Keeps header and footer visible while the empty view shows, so the review footer remains
        // when there are no products.
        mAdapter.setHeaderFooterEmpty(true, true)

        vEmpty = LayoutInflater.from(mActivity)
            .inflate(R.layout.layout_empty_group_wrapcontent, null)
        vEmpty?.let {
            it.findViewById<TextView>(R.id.textView4)?.setText(R.string.group_merchant_product_empty_tips)
        }
        vEmpty?.findViewById<ImageView>(R.id.img)?.setImageResource(R.mipmap.group_empty_product)
        mAdapter.setEmptyView(vEmpty)
        // Only items that are GroupProductBean open product detail; the store number and name are
        // taken from mMerchantInfo, and mInfo must be loaded.
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (adapter.data != null && adapter.data.size > 0 && adapter.data[position] is GroupProductBean) {
                var product = adapter.data[position] as GroupProductBean
                product.storeNo = mMerchantInfo?.storeNo
                product.storeName = mMerchantInfo?.storeName
                mRouter
                    .build("/group/product_detail")
                    .withSerializable("productInfo", product)
                    .withSerializable("merchantInfo", mInfo!!)
                    .let { RouterUtil.navigateTo(it) }
            }
        }


        mReviewAdapter = GroupReviewAdapter(
            object : GroupReviewAdapter.ISkip {
                // Builds a minimal product and merchant from the review alone, so product detail
                // can open with a one-product list even when the detail lacks that product.
                override fun skip(item: GroupReviewBean) {
                    var productInfo = GroupProductBean()
                    productInfo.storeNo = item.storeNo
                    productInfo.code = item.productInfo?.productCode
                    productInfo.name = item.productInfo?.name
                    var merchantInfo = GroupMerchantDetail()
                    mInfo?.let { merchantInfo.storeName = it.storeName }
                    var list: MutableList<GroupProductBean> = mutableListOf()
                    list.add(productInfo)
                    merchantInfo.productList = list
                    mRouter
                        .build("/group/product_detail")
                        .withSerializable("productInfo", productInfo)
                        .withSerializable("merchantInfo", merchantInfo)
                        .let { RouterUtil.navigateTo(it) }
                }

                override fun moreReview() {
                    skipToGroupReviews()
                }

            }
        )
        // The footer is inflated without a parent and carries its own RecyclerView for reviews.
        vFooter = LayoutInflater.from(context)
            .inflate(R.layout.group_merchant_footer_list, null)

        vFooter?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mReviewAdapter
        }

        // Separate empty view for reviews, so an empty review list shows its own tips and image
        // inside the footer.
        val emptyView = LayoutInflater.from(mActivity)
            .inflate(R.layout.layout_empty_group_wrapcontent, null)
        emptyView?.let { view ->
            view.findViewById<TextView>(R.id.textView4)?.setText(R.string.group_on_review_empty)

            view.findViewById<ImageView>(R.id.img)?.setImageResource(R.mipmap.group_empty_review)
        }
        mReviewAdapter?.setEmptyView(emptyView)


        // Attaching the footer to the product adapter places the reviews below all product items
        // in one scrolling list.
        mAdapter.setFooterView(vFooter)
    }

    /**
     * Builds a two-title navigator for tips and reviews; each title is padded with four spaces per
     * side and fades from grey to dark when selected.
     */
    private fun initIndicator() {
        var mDataList =
            arrayListOf(
                getString(R.string.group_on_tips),
                getString(R.string.group_on_review)
            )
        val commonNavigator =
            CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val colorTransitionPagerTitleView =
                    ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor =
                    Color.parseColor("#979797")
                colorTransitionPagerTitleView.selectedColor =
                    Color.parseColor("#333333")
                colorTransitionPagerTitleView.text = "    " + mDataList[index] + "    "
                colorTransitionPagerTitleView.setOnClickListener { v -> }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = WrapPagerIndicator(context)
                indicator.fillColor = Color.parseColor("#FC5A31")
                indicator.horizontalPadding = UIUtil.dip2px(context, 6.0)
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                return indicator
            }
        }
    }

    /**
     * Wires header clicks; each handler checks mInfo at click time, because the header exists
     * before the detail has loaded.
     */
    private fun initHeader() {
        vHeader = mBinding?.headerLayout
        vHeader?.nameTv?.text = getName(mActivity as Context, mMerchantInfo?.storeName)
        vHeader?.addressTv?.let {
            it.clicks().subscribe {
                // The map opens only when the detail has a geo point.
                if (null != mInfo && null != mInfo!!.geoPointDTO) {
                    mRouter.build("/group/store_map")
                        .withSerializable(
                            "data",
                            mInfo
                        )
                        .let { RouterUtil.navigateTo(it) }
                }
            }
        }
        vHeader?.clMerchantInfo?.let {
            it.clicks().subscribe {
                skipToStoreInfo()
            }
        }
        vHeader?.ivCall?.let {
            it.clicks().subscribe {
                // The call popup opens only with a non-empty business phone.
                if (null != mInfo && !TextUtils.isEmpty(mInfo!!.businessPhone)) {
                    showCallPopView(
                        this,
                        getString(R.string.group_location_call_title),
                        arrayListOf(mInfo!!.businessPhone ?: "")
                    )
                }
            }
        }
        vHeader?.ivNav?.let {
            it.clicks().subscribe {
                if (null != mInfo) {
                    // Missing coordinates are passed as empty strings rather than blocking
                    // navigation.
                    showNavigationPopView(
                        this,
                        mInfo?.geoPointDTO?.lat ?: "",
                        mInfo?.geoPointDTO?.lon ?: "",
                        getName(mActivity as Context, mMerchantInfo?.storeName)
                    )
                }
            }
        }
        mBinding?.merchantTitle?.setText(
            getName(mActivity as Context, mMerchantInfo?.storeName)
        )
    }

    /**
     * Adds back navigation and switches toolbar styling as the app bar collapses.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.backImg?.let {
            it.clicks().subscribe {
                pop()
            }
        }
        mBinding?.barLayout?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val location = intArrayOf(0, 0)
            vHeader?.nameTv?.getLocationOnScreen(location)
            // Light mode applies once the header name's screen y is above the back icon's height;
            // with a 120 px icon and the name at y 80, the title shows and dark icons load, and at
            // y 300 the white icons return. The flags stop repeat work on every offset callback.
            if ((mBinding?.backImg?.height ?: 0) > location[1]) {
                if (!haveSetStatusBarLight) {
                    haveSetStatusBarLight = true
                    haveSetStatusBarDark = false
                    mBinding?.merchantTitle?.visibility = View.VISIBLE
                    mBinding?.backImg?.setImageResource(R.mipmap.icon_left_group)
                    mBinding?.ivShare?.setImageResource(R.mipmap.icon_group_share)
                    SystembarUtils.setStatusBarLightMode(mActivity)
                    Log.d(TAG, "light")
                }
            } else {
                if (!haveSetStatusBarDark) {
                    haveSetStatusBarDark = true
                    haveSetStatusBarLight = false
                    mBinding?.merchantTitle?.visibility = View.GONE
                    mBinding?.backImg?.setImageResource(R.mipmap.icon_nav_back_white)
                    mBinding?.ivShare?.setImageResource(R.mipmap.icon_group_share_white)
                    SystembarUtils.setStatusBarDarkMode(mActivity)
                    Log.d(TAG, "dark")
                }
            }
        }
    }

    /**
     * Fills the header, product list and share button from a detail; returns at once on null.
     */
    private fun updateMerchantInfo(info: GroupMerchantDetail?) {
        if (null == info) {
            return
        }
        vHeader = mBinding?.headerLayout
        mBinding?.headerLayout?.let {
            it.nameTv?.text = getName(mActivity as Context, mMerchantInfo?.storeName)
        }
        mBinding?.merchantTitle?.setText(
            getName(mActivity as Context, mMerchantInfo?.storeName)
        )
        // Any store status other than GS001 or business status other than GB001 shows a centred
        // fixed title and the closed error view, then returns before images, products and sharing
        // are set.
        if (info.storeStatus?.code != "GS001" || info.businessStatus?.code != "GB001") {
            mBinding?.merchantTitle?.let {
                it.setPadding(0, 0, UIUtil.dip2px(mActivity as Context, 25.0), 0)
                it.gravity = Gravity.CENTER
                it.visibility = View.VISIBLE
                it.text = getString(R.string.group_merchant_detail_title)
            }
            showErrorView(
                R.mipmap.ic_group_merchant_closed,
                getString(R.string.group_merchant_closed_tips)
            )
            return
        }
        vHeader?.let {
            GlideAdvancedHelper.getInstance(mActivity as Context, it.igvBg)
                .setUrl(info.signboardPhoto)
                .setError(R.drawable.shadow_holder_place_355_150)
                .setPlaceholder(R.drawable.shadow_holder_place_355_150)
                .setCircle(false).loadImage()
            GlideAdvancedHelper.getInstance(mActivity as Context, it.logo).setUrl(info.logo)
                .setError(R.drawable.shadow_holder_place120_120)
                .setPlaceholder(R.drawable.shadow_holder_place120_120)
                .setCircle(false).setCorner(4).loadImage()

            // Per-capita text is hidden when empty or parsing to 0.0; "12.5" is shown through
            // formatDollarAmount inside the group_on_per format.
            if (TextUtils.isEmpty(info.perCapita) || obj2Double(info.perCapita) == 0.0) {
                it.tvPerCapita.visibility = View.GONE
            } else {
                it.tvPerCapita.visibility = View.VISIBLE
                it.tvPerCapita.text =
                    String.format(
                        getString(R.string.group_on_per),
                        FuncUtils.formatDollarAmount(info.perCapita)
                    )
            }
            it.rate.setScore(
                info.score,
                R.mipmap.icon_group_detail_score,
                R.mipmap.icon_group_detail_score_grep,
                14f
            )
            it.addressTv.text = info.address
            // The service popup uses mInfo, set by the merchantDetail observer before this method
            // runs.
            it.clMerchantService.clicks()
                .subscribe {
                    XPopup.Builder(ActivityUtils.getTopActivity() as Context)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(
                            GroupCommonBottomStringPopView(
                                mActivity as Context,
                                mInfo!!
                            )
                        ).show()
                }
            it.businessTime.text = FuncUtils.getBusinessHour(info.businessHours)
            it.tvBusinessDistrict.text =
                "${getName(mActivity as Context, info.commercialDistrictName)} • ${getName(
                    mActivity as Context,
                    info.classificationName
                )}"
            it.tvCallNumber.text = info.businessPhone

            it.labelsService.let {
                // Counts labels whose en-US, km-KH and zh-CN names are all non-empty; with none
                // the row is hidden, but up to the first three labels are still set either way.
                if ((info.inServiceName?.count { it?.`en-US`.orEmpty().isNotEmpty() && it!!.`km-KH`.isNotEmpty() && it.`zh-CN`.isNotEmpty() }
                        ?: 0) == 0) {
                    it.visibility = View.GONE
                }
                it.setLabels(info.inServiceName?.take(3), object : LablesView.LabelTextProvider<StoreName?> {
                    override fun getLabelText(label: TextView?, position: Int, data: StoreName?): CharSequence {
                        return getName(mActivity as Context, data)
                    }
                })
            }
        }

        // Products come first, then the generated introduction items from
        // handlerProductsWithHeader.
        mAdapter.setNewData(handlerProductsWithHeader(info.productList, info))

        createShareInfo(info)
    }

    /**
     * Prepares the picture-share popup when a store number is known, and builds a fresh ShareBean
     * on each share tap.
     */
    private fun createShareInfo(info: GroupMerchantDetail) {
        mMerchantInfo?.storeNo?.let {
            sharePicToPopView = (XPopup.Builder(mActivity as Context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    ShareMerchantPicToPopView(
                        mActivity,
                        it,
                        info
                    ) { shareBean, popupView ->
                    }
                )) as BasePopupView
        }
        mBinding?.ivShare?.let { it ->
            it.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    val shareBean = ShareBean()

                    shareBean.title = String.format(
                        getString(R.string.group_share_title),
                        getName(mActivity as Context, info.storeName)
                    )

                    // Deep link built from the WebApis path and store number; it is URL-encoded
                    // before going into the share URL.
                    val url = String.format(
                        WebApis.subGroupProductRoutPath, "SuperApp://GroupOn/store_detail?", mMerchantInfo?.storeNo
                    )
                    // The current language is compared with lib_common's language strings; any
                    // unmatched value maps to "en".
                    val language =
                        if (GlobalVarUtils.getLang() == getString(com.chaos.lib_common.R.string.language_en)) {
                            "en"
                        } else if (GlobalVarUtils.getLang() == getString(com.chaos.lib_common.R.string.language_khmer)) {
                            "km"
                        } else if (GlobalVarUtils.getLang() == getString(com.chaos.lib_common.R.string.language_zh)) {
                            "zh"
                        } else {
                            "en"
                        }
                    // The detail's shareUrl is joined with the merchant share format and filled,
                    // in order, with store number, language code, operator number and the encoded
                    // deep link.
                    shareBean.url = String.format(
                        info.shareUrl + WebApis.groupMerchantShareUrl,
                        mMerchantInfo?.storeNo,
                        language,
                        com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo(),
                        URLEncoder.encode(url, "utf-8")
                    )
                    shareBean.thumbUrl =
                        if (TextUtils.isEmpty(info.logo)) "https://img.example/assets/app-logo.png" else info.logo
                    // The description repeats the share URL.
                    shareBean.description = shareBean.url
                    sharePopView = XPopup.Builder(this.context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnBackPressed(true)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(
                            SharePopView(
                                this.activity ?: throw NullPointerException(),
                                shareBean,
                                getString(R.string.share_title),
                                object : SharePopView.ShareCallBack() {},
                                true
                            )
                        )
                    sharePopView?.show()
                }
        }

    }

    /**
     * Appends two generated items after the products; with two products the result is [p1, p2,
     * type "3", type "4"], and with none it is [type "6", type "3", type "4"].
     */
    private fun handlerProductsWithHeader(
        list: List<GroupProductBean>?,
        info: GroupMerchantDetail
    ): List<GroupProductBean> {
        val result = mutableListOf<GroupProductBean>()
        val item1 = mutableListOf<GroupProductBean>()
        val item2 = mutableListOf<GroupProductBean>()
        val item3 = mutableListOf<GroupProductBean>()

        if (list != null && list.isNotEmpty()) {
            result.addAll(list)
        } else {
            // Stands in for the product list when it is null or empty, so the adapter receives a
            // type "6" item instead of an empty list.
            val explain = GroupProductBean()
            explain.type = StatusBean("6", "")
            item3.add(0, explain)
            result.addAll(item3)
        }

        // The type "3" item carries the introduction, environment and qualification photos.
        item2.add(0, GroupProductBean().apply {
            type =
                StatusBean("3", "")
            this.storeIntroducePhoto = info.storeIntroducePhoto
            this.storeEnvironmentPhoto = info.storeEnvironmentPhoto
            this.storeQualificationPhoto = info.storeQualificationPhoto
        })
        result.addAll(item2)

        // The 24dp offset is subtracted from the display width, or from 0 when there is no
        // activity (a negative value). A negative fallback fails the
        // bannerWidth > 0 check below, so width is then left at its default.
        val bannerWidth = (getActivity()?.getWindowManager()?.getDefaultDisplay()?.getWidth()
            ?: 0) - DensityUtil.dip2px(mActivity as Context, 24f)
        // The type "4" item carries the introduction text and photos; with a 1080 px display and
        // density 3, width becomes 1080 - 72 = 1008.
        item1.add(0, GroupProductBean().apply {
            type =
                StatusBean("4", "")
            this.storeIntroduce = info.storeIntroduce
            this.storeIntroducePhoto = info.storeIntroducePhoto
            if (bannerWidth > 0) {
                width = bannerWidth
            }
        })
        result.addAll(item1)
        return result
    }

    /**
     * Does nothing until a detail is loaded.
     */
    private fun skipToStoreInfo() {
        if (null != mInfo) {
            mRouter.build("/group/merchant_info")
                .withSerializable(
                    "data",
                    mInfo
                )
                .let { RouterUtil.navigateTo(it) }
        }
    }

    /**
     * Shared by the footer link and the review adapter; passes the store name and number from
     * mMerchantInfo, either of which may be null.
     */
    internal fun skipToGroupReviews() {
        mRouter.build("/group/review_list")
            .withSerializable("storeName", mMerchantInfo?.storeName)
            .withString("id", mMerchantInfo?.storeNo)
            .let { RouterUtil.navigateTo(it) }
    }

    /**
     * Requests the detail and the first review page together, passing an empty string as the
     * second review argument; nothing is requested without a store number.
     */
    override fun initData() {
        if (null != mMerchantInfo) {
            mMerchantInfo?.storeNo?.let { storeNo ->
                mViewModel.getMerchantDetail(storeNo)
                mViewModel.getReviewList(
                    storeNo,
                    "",
                    "$pageNo",
                    "$pageSize"
                )
            }
        }
    }

    /**
     * A product limit event refreshes only the merchant detail on the main thread; reviews are not
     * requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GroupProductLimitEvent) {
        mMerchantInfo?.storeNo?.let {
            mViewModel.getMerchantDetail(it)
        }
    }

    /**
     * 下拉回调
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh resets to page 1 and reloads only reviews.
        if (mMerchantInfo?.storeNo != null) {
            pageNo = 1
            mViewModel.getReviewList(
                mMerchantInfo?.storeNo!!,
                "",
                "$pageNo",
                "$pageSize"
            )
        }
    }

    /**
     * 上拉回调
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (mMerchantInfo?.storeNo != null) {
            // pageNo is raised before the request, so from page 1 the next request asks for page 2
            // with size 20.
            ++pageNo
            mViewModel.getReviewList(
                mMerchantInfo?.storeNo!!,
                "",
                "$pageNo",
                "$pageSize"
            )
        }
    }

    /**
     * 是否使用懒加载
     */
    override fun enableLazy(): Boolean = false

    override fun enableSimplebar(): Boolean = false

    private fun fillDdata(datas: List<GroupReviewBean>?) {
        // Reviews are dropped while the loaded detail says the store is not open, using the same
        // GS001/GB001 test as updateMerchantInfo. Before the detail arrives (mInfo null) they are
        // shown at once, so that a closed page the detail shows later stays. At most the first
        // three reviews are shown.
        if (null != mInfo && (mInfo!!.storeStatus?.code != "GS001" || mInfo!!.businessStatus?.code != "GB001")) {
            return
        }

        mViewModel.finishRefreshEvent?.value = datas?.take(3)
    }

    /**
     * Back first closes the picture-share popup if it is showing and consumes the press; otherwise
     * default handling applies. The cast matches the popup built in createShareInfo.
     */
    override fun onBackPressedSupport(): Boolean {
        if (sharePicToPopView != null && (sharePicToPopView as ShareMerchantPicToPopView).isShow()) {
            (sharePicToPopView as ShareMerchantPicToPopView).closePop()
            return true
        } else {
            return super.onBackPressedSupport()
        }
    }
}
