/*
 * Shows one group-buy product's details and its paged review list inside a parent
 * GroupProductDetailFragment, using BaseRefreshMvvmFragment for pull-to-refresh and load-more.
 * newInstance stores the product bean and a "first" flag as arguments. initView builds a review
 * adapter with a product-info header and an empty-review footer, and request() asks
 * GroupMerchantViewModel for the product detail and a page of reviews. LiveData observers send
 * results back: productDetail goes into initProductInfo, reviewListForProduct into fillDdata, and
 * rushBuy into navigation to order submission. pageNo is shared by onRefresh, onLoadMore and
 * fillDdata, and an EventBus GroupProductLimitEvent or an RPC error asks for the detail again.
 */
package com.chaos.module_groupon.merchant.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.GlideAdvancedHelper

import com.alibaba.android.arouter.facade.Postcard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.util.extension.getView
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.getApolloCallCenter
import com.chaos.module_groupon.common.utils.dinMediumFont
import com.chaos.module_groupon.common.utils.formatNumWithoutDot
import com.chaos.module_groupon.common.utils.obj2Float
import com.chaos.module_groupon.common.utils.obj2Int
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.showCallPopView
import com.chaos.module_groupon.common.utils.extension.getGroupLocation
import com.chaos.module_groupon.databinding.GroupProductDetailSubFragmentBinding
import com.chaos.module_groupon.home.events.GroupProductLimitEvent
import com.chaos.module_groupon.home.viewmodel.GroupMerchantViewModel
import com.chaos.module_groupon.merchant.adapter.GroupReviewAdapter
import com.chaos.module_groupon.merchant.adapter.ProductBannerAdapter
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.GroupReviewBean
import com.chaos.module_groupon.merchant.model.RushBuyBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.rpc.LoginLoader
import com.jakewharton.rxbinding3.view.clicks
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupProductDetailSubFragment :
    BaseRefreshMvvmFragment<GroupProductDetailSubFragmentBinding, GroupMerchantViewModel, GroupReviewBean>() {
    /**
     * Starts as the argument bean and is replaced by the server bean in initProductInfo; the buy
     * flow, store map and navigation extras all read it.
     */
    var mProductBean: GroupProductBean? = null
    /**
     * Product-info header placed above the reviews; initProductInfo, initBanner and the
     * review-count observer all look up their views inside it.
     */
    var vHeader: View? = null
    /**
     * Empty-review placeholder added as the adapter footer; fillDdata shows it only when the first
     * page comes back with zero items.
     */
    var vFooter: View? = null
    private var mStoreNo: String = ""
    private var mStoreCode: String = ""
    /**
     * Read from the "first" argument; when true, initData loads at once instead of waiting for
     * onResume.
     */
    var bFirstPage: Boolean = false
    /**
     * Review paging uses 20 items per page, and page numbers start at 1.
     */
    private var pageSize = 20
    /**
     * onRefresh resets this to 1 and onLoadMore increments it, and fillDdata rolls it back when a
     * later page is empty.
     */
    private var pageNo = 1
    var mAdapter: GroupReviewAdapter? = null
    /**
     * Taken once when the fragment is constructed and sent with every product-detail request.
     */
    private val location = getGroupLocation()
    /**
     * Stays true until onRevisible runs; while true, every onResume reloads even if the detail is
     * already filled.
     */
    private var _isFirst = true
    override fun onBindLayout(): Int {
        return R.layout.group_product_detail_sub_fragment
    }

    /**
     * Any exception here, such as a missing bean or a null storeNo, is caught and printed, which
     * can leave mAdapter and vHeader unset.
     */
    override fun initView() {
        showInitView()
        try {
            // The keys "group_product_bean" and "first" must match the ones written by
            // newInstance.
            mProductBean = arguments?.get("group_product_bean") as GroupProductBean
            bFirstPage = arguments?.getBoolean("first")!!
            mStoreNo = mProductBean?.storeNo!!
            mStoreCode = mProductBean?.code!!
            mAdapter = GroupReviewAdapter(object : GroupReviewAdapter.ISkip {
                override fun skip(item: GroupReviewBean) {

                }

                override fun moreReview() {

                }
            }, false)
            mBinding?.productRecyclerview?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
            vFooter =
                LayoutInflater.from(getMActivity()).inflate(R.layout.layout_empty_group_wrapcontent, null)
            vFooter?.findViewById<TextView>(R.id.textView4)?.setText(R.string.group_on_review_empty)
            vFooter?.findViewById<ImageView>(R.id.img)?.setImageResource(R.mipmap.group_empty_review)
            mAdapter?.setFooterView(vFooter)
            vHeader = LayoutInflater.from(context)
                .inflate(R.layout.item_group_product_header, null)
            // Tells BaseQuickAdapter to keep the header and footer visible even while it is
            // showing its empty state, so product info stays on screen with no reviews.
            mAdapter?.setHeaderFooterEmpty(true, true)
            mAdapter?.setHeaderView(vHeader)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    override fun initListener() {
        super.initListener()

    }

    /**
     * Re-reads the arguments, which resets mProductBean to the passed-in bean, then requests the
     * detail by that bean's code and the current review page.
     */
    private fun request() {
        try {
            mProductBean = arguments?.get("group_product_bean") as GroupProductBean
            bFirstPage = arguments?.getBoolean("first")!!
            mStoreNo = mProductBean?.storeNo!!
            mStoreCode = mProductBean?.code!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Unlike the reads above, this line is outside the try, so a null bean or code throws
        // here.
        mViewModel.gerProductDetail(mProductBean?.code!!, location)
        mViewModel.getReviewList(mStoreNo, mStoreCode, pageNo.toString(), pageSize.toString(), true)

    }

    /**
     * When the flag is false, loading is left to onResume.
     */
    override fun initData() {
        if (bFirstPage) {
            request()
        }
    }

    /**
     * Reloads while _isFirst is still true, or when checkEmpty finds the detail fields missing.
     */
    override fun onResume() {
        super.onResume()
        if (_isFirst || checkEmpty()) {
            request()
        }
    }

    /**
     * A null result returns early and leaves the current header as it is.
     */
    private fun initProductInfo(info: GroupProductBean?) {
        if (info == null) {
            return
        }

        mProductBean = info
        // The server bean replaces the argument bean, so storeNo and code are copied back from the
        // argument values that rushBuy and later requests depend on.
        mProductBean!!.storeNo = mStoreNo
        mProductBean!!.code = mStoreCode
        mBinding?.let {
            // Buying is enabled only when the status code is "GS001", isTermOfValidity is true and
            // isSoldOut is false; a null in either flag counts as not buyable.
            if (info.productStatus?.code == "GS001" && info.isTermOfValidity == true && info.isSoldOut == false) {

                mBinding?.buyNow?.isEnabled = true
                mBinding?.buyNow?.text = getString(R.string.group_buy_now)
                mBinding?.productStatusTv?.visibility = View.GONE
            } else {
                mBinding?.buyNow?.isEnabled = false
                mBinding?.buyNow?.text = getString(R.string.group_buy_now)
                mBinding?.productStatusTv?.apply {
                    visibility = View.VISIBLE
                    // These checks overwrite one another, so the last match wins. For example, a
                    // non-"GS001" status that is also sold out ends with the sold-out tip and
                    // sold-out button text.
                    if (info.productStatus?.code != "GS001") {
                        text = getString(R.string.group_product_status_tips)
                    }
                    if (info.isTermOfValidity == false) {
                        text = getString(R.string.group_product_time_invalid)
                    }
                    if (info.isSoldOut == true) {
                        mBinding?.buyNow?.text = getString(R.string.group_product_soldout)
                        text = getString(R.string.group_soldout_tips)
                    }
                }
            }
            val locations = arrayListOf<String>()
            // The merchant phone, when present, comes first. The platform label and the call-center
            // numbers are appended only when that list is non-empty.
            info.businessPhone?.let { phone -> locations.add(phone) }
            // getApolloCallCenter supplies the extra call-center numbers; when it is empty, the
            // list holds only the merchant phone, if there is one.
            val funLocations = getApolloCallCenter()

            if (funLocations.isNotEmpty()) {
                locations.add(getString(R.string.group_location_call_platform))
                locations.addAll(funLocations)
            }

            it.buyNow.clicks().subscribe {
                // A guest is sent to login with the parent's product and merchant info, and after
                // login the route returns to "/group/product_detail".
                if (!LoginLoader.getInstance().isLogin) {
                    val b = Bundle()
                    // The parent must be a GroupProductDetailFragment, or this cast throws.
                    val tabFragment = (parentFragment!!) as GroupProductDetailFragment

                    b.putSerializable("productInfo", tabFragment.mProductInfo)
                    b.putSerializable("merchantInfo", tabFragment.mMerchantInfo)

                    val mRouterTmp: Postcard = mRouter.build(Constans.Router.Home.F_LOGIN)
                        .withString("login_skip_path", "/group/product_detail")
                        .withBundle("login_bundle", b)
                    RouterUtil.navigateTo(mRouterTmp)
                    return@subscribe
                }
                // The loading view is cleared by clearStatus in the rushBuy observer.
                showLoadingView()
                mViewModel.rushBuy(mProductBean?.storeNo!!, mProductBean?.code!!)

            }
            val mTypeface = dinMediumFont
            mBinding?.let { binding ->
                binding.flag1.typeface = mTypeface
                binding.salePriceValue.typeface = mTypeface
                binding.salePriceValue.text = formatNumWithoutDot(info.price)
                // The original price shows only when it is strictly greater than the sale price.
                // For example, originalPrice 12 and price 10 shows a struck-through "$12", while
                // equal prices make it INVISIBLE but keep its space.
                val showOri = obj2Float(info.originalPrice) > obj2Float(info.price)
                binding.origPriceValue.visibility = if (showOri) View.VISIBLE else View.INVISIBLE
                binding.origPriceValue.text =
                    "$" + formatNumWithoutDot(info.originalPrice)
                binding.origPriceValue.paint.isStrikeThruText = true
            }
            vHeader?.let { header ->
                header.getConstraintLayout(R.id.merchant_layout)!!.clicks()!!
                    .subscribe { skipToStoreMap(info) }
                header.getImageView(R.id.call_tv).clicks().subscribe {
                    val title = getString(R.string.group_location_call_title)
                    this.showCallPopView(title, locations)
                }
                // whetherRefund equal to 1 shows the refund-deadline text; any other value,
                // including null, shows the not-supported text.
                header.getTextView(R.id.deadline_reback).text =
                    if (info.whetherRefund == 1) {
                        getString(R.string.group_deadline_reback)
                    } else {
                        getString(R.string.group_not_support_reback)
                    }
                header.getTextView(R.id.address_tv).text = info.address
                header.getTextView(R.id.contact_tv).text = info.businessPhone
                // A false termOfValidityType fills the template with termOfValidity, or "" when
                // that is null. A true or null type shows the from and to dates as dd/MM/yyyy
                // joined by "-".
                if (info.termOfValidityType == false) {
                    header.getTextView(R.id.valid_time_value).text =
                        String.format(
                            getString(R.string.group_product_detail_validate),
                            info.termOfValidity ?: ""
                        )
                } else {
                    header.getTextView(R.id.valid_time_value).text =
                        DateFormatUtils.getSdfTimeKm(
                            info.termOfValidityFrom ?: "",
                            DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
                        ) + "-" + DateFormatUtils.getSdfTimeKm(
                            info.termOfValidityTo ?: "",
                            DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
                        )
                }
                header.getTextView(R.id.time_value)!!.text = getMActivity().getName(info.useTime)
                header.getTextView(R.id.range_value)!!.text = getMActivity().getName(info.applyRange)
                header.getTextView(R.id.rule_value)!!.text = getMActivity().getName(info.useRules)
                header.getTextView(R.id.sale_count_value)!!.text = info.consumptionOrderCodeNum
                // Code "GP001" shows the banner and content block and hides the coupon, range rows
                // and gap; "GP002" does the reverse. Any other type code leaves these visibilities
                // as they were.
                if (info.type?.code == "GP001") { //团购券
                    header.getTextView(R.id.process_value)!!.text =
                        getString(R.string.group_by_process_content)
                    header.getTextView(R.id.coupon_tv)!!.visibility = View.GONE
                    header.getImageView(R.id.img)!!.visibility = View.GONE
                    header.getConstraintLayout(R.id.cl_banner)!!.visibility = View.VISIBLE
                    initBanner(info)
                    header.getConstraintLayout(R.id.content_layout)!!.visibility = View.VISIBLE
                    header.getImageView(R.id.range_img)!!.visibility = View.GONE
                    header.getTextView(R.id.range_title)!!.visibility = View.GONE
                    header.getTextView(R.id.range_value)!!.visibility = View.GONE
                    header.getView(R.id.gap_range)!!.visibility = View.GONE
                } else if (info.type?.code == "GP002") { //电子优惠券
                    header.getTextView(R.id.process_value)!!.text =
                        getString(R.string.group_by_process_voucher)
                    header.getTextView(R.id.coupon_tv)!!.visibility = View.VISIBLE
                    header.getImageView(R.id.img)!!.visibility = View.VISIBLE
                    header.getConstraintLayout(R.id.cl_banner)!!.visibility = View.GONE
                    header.getTextView(R.id.coupon_tv)!!.text = getMActivity().getName(info.name)
                    header.getConstraintLayout(R.id.content_layout)!!.visibility = View.GONE
                    header.getImageView(R.id.range_img)!!.visibility = View.VISIBLE
                    header.getTextView(R.id.range_title)!!.visibility = View.VISIBLE
                    header.getTextView(R.id.range_value)!!.visibility = View.VISIBLE
                    header.getView(R.id.gap_range)!!.visibility = View.VISIBLE
                    // In the "GP002" branch, the image is filled from a local coupon background
                    // with corner radius 10 instead of a network image.
                    GlideAdvancedHelper.getInstance(
                        header.context,
                        header.getImageView(R.id.img)!!
                    ).setLocalResId(R.mipmap.group_coupon_bg).setCircle(false).setCorner(10)
                        .loadImage()
                }
                header.getTextView(R.id.content_value)!!.text = getMActivity().getName(info.content)

                header.getTextView(R.id.count_limit)?.let { tv ->
                    if (obj2Int(info.homePurchaseRestrictions) > 0 && info.whetherHomePurchaseRestrictions == "1") {
                        tv.visibility = View.VISIBLE
                        tv.text = String.format(
                            getString(R.string.group_count_limit),
                            info.homePurchaseRestrictions
                        )
                    } else {
                        tv.visibility = View.GONE
                    }

                }
                header.getTextView(R.id.user_limit)?.let { tv ->
                    if (obj2Int(info.totalPurchaseRestrictions) > 0 && info.whetherTotalPurchaseRestrictions == "1") {
                        tv.visibility = View.VISIBLE
                        tv.text = String.format(
                            getString(R.string.group_user_purchase_limit),
                            info.totalPurchaseRestrictions
                        )
                    } else {
                        tv.visibility = View.GONE
                    }
                }
            }

        }
    }

    /**
     * Returns whichever bean is current, either the argument bean or the last server detail.
     */
    fun getProductInfo(): GroupProductBean? {
        return mProductBean
    }

    /**
     * Does nothing when geoPointDTO is null. Otherwise it builds a GroupMerchantDetail from
     * mProductBean, which initProductInfo has set to this same info object, and opens the store
     * map.
     */
    private fun skipToStoreMap(info: GroupProductBean) {
        if (info.geoPointDTO != null) {
            val merchantDetail = GroupMerchantDetail().also {
                it.storeName = mProductBean?.storeName
                it.address = mProductBean?.address
                it.businessPhone = mProductBean?.businessPhone
                it.geoPointDTO = mProductBean?.geoPointDTO
            }
            val mRouterTmp: Postcard = mRouter.build("/group/store_map")
                .withSerializable("data", merchantDetail)
            RouterUtil.navigateTo(mRouterTmp)
        }
    }


    /**
     * Does nothing when the fragment has no context.
     */
    private fun initBanner(info: GroupProductBean) {

        context?.let {
            val posytion = vHeader?.findViewById<TextView>(R.id.tv_banner_pos)

            val banner = vHeader?.findViewById<Banner<String, ProductBannerAdapter>>(R.id.banner)
            val mBannerAdapter = ProductBannerAdapter(it)
            banner?.let { view ->
                val llParams = view.layoutParams as ConstraintLayout.LayoutParams
                // Makes the banner square.
                llParams.dimensionRatio = "345:345"
                view.layoutParams = llParams
                val lst = ArrayList<String>()
                // A comma-separated newImagePath becomes one page per entry, so "a.jpg,b.jpg"
                // gives 2 pages and the label "1/2". An empty or null path adds a single "" entry,
                // so the banner still has one page.
                if (!TextUtils.isEmpty(info.newImagePath)) {
                    info.newImagePath?.split(",")?.forEach { lst.add(it) }
                } else {
                    lst.add("")
                }
                val adapter = ProductBannerAdapter(it, lst)
                posytion?.text = "1/${adapter.realCount}"
                view.isAutoLoop(true)
                view.setAdapter(adapter)
                view.setIntercept(false)
                view.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        // The position is 0-based, so selecting the second page shows "2/2".
                        posytion?.text = "${position + 1}/${view.adapter.realCount}"
                    }
                })
            }
        }

    }

    /**
     * After this call, onResume reloads only when checkEmpty reports missing detail fields.
     */
    override fun onRevisible() {
        super.onRevisible()
        _isFirst = false

    }

    /**
     * Returns true when there is no bean, or when applyRange, useRules, content and useTime are
     * all null; any one of them being set counts as filled.
     */
    private fun checkEmpty(): Boolean {
        if (mProductBean == null || (mProductBean?.applyRange == null && mProductBean?.useRules == null
            && mProductBean?.content == null && mProductBean?.useTime == null)
        ) {
            return true
        }
        return false
    }

    override fun initViewObservable() {
        mViewModel.rushBuy?.observe(this, Observer {
            clearStatus()
            // Opens order submission only when the rush-buy result has data. It passes the current
            // product, the RushBuyBean and that bean's payment method code.
            if (it.data != null) {
                val r = mRouter.build("/group/order_submit")
                    .withSerializable("data", mProductBean)
                    .withSerializable("rushBuy", it.data)
                    .withString(
                        "payMethods",
                        (it.data as RushBuyBean?)?.paymentMethod?.code
                    )
                RouterUtil.navigateTo(r)
            }

        })
        // When the view model reports an RPC error, the product detail is requested again by the
        // current bean's code; nothing happens if the bean or code is null.
        mViewModel.getRpcErrorWithCode?.observe(this, Observer {
            mProductBean?.let {
                it.code?.let { it1 ->
                    mViewModel.gerProductDetail(it1, location)
                }
            }

        })

        mViewModel.productDetail?.observe(this, Observer {
            clearStatus()
            val dt = it.data as GroupProductBean?
            initProductInfo(dt)

        })

        mViewModel.reviewListForProduct?.observe(this, Observer {
            // Fills the header's review count from the response total, and the list then goes to
            // fillDdata.
            vHeader?.findViewById<TextView>(R.id.count_tv)!!.apply {
                text = String.format(
                    getString(R.string.group_on_review_count), it.data?.total?.toString()
                )
            }
            fillDdata((it.data as BaseListData<GroupReviewBean>?)?.list)
        })
    }

    /**
     * On page 1, the footer shows only for a list of size 0, since a null list fails that check
     * and hides it, and the data is posted to finishRefreshEvent. On later pages, the footer is
     * hidden and the data is posted to finishLoadmoreEvent.
     */
    private fun fillDdata(datas: List<GroupReviewBean>?) {
        if (pageNo == 1) {
            if (datas?.size == 0) {
                vFooter?.visibility = View.VISIBLE
            } else {
                vFooter?.visibility = View.GONE
            }
            mViewModel.finishRefreshEvent?.postValue(datas)
        } else {
            vFooter?.visibility = View.GONE
            mViewModel.finishLoadmoreEvent?.postValue(datas)
            // An empty or null later page steps pageNo back. For example, if page 3 is empty,
            // pageNo returns to 2, so the next load-more asks for page 3 again.
            if (datas == null || datas.size == 0) {
                pageNo--
            }
        }
    }

    /**
     * Runs on the main thread; a purchase-limit event reloads the detail so the limit rows and buy
     * state are redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GroupProductLimitEvent) {
        mProductBean?.let {
            it.code?.let { it1 ->
                mViewModel.gerProductDetail(it1, location)
            }
        }
    }

    /**
     * Needs refreshLayout and mAdapter to be non-null, so it depends on initView having finished
     * without an exception.
     */
    override fun onBindWrapRefresh(): WrapRefresh {
        return WrapRefresh(mBinding?.refreshLayout!!,
            mAdapter as BaseQuickAdapter<GroupReviewBean, BaseViewHolder>
        )
    }

    /**
     * mStoreNo is a non-null String, so this block always runs; a refresh always restarts at page
     * 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mStoreNo?.let {
            pageNo = 1
            mViewModel.getReviewList(mStoreNo, mStoreCode, pageNo.toString(), pageSize.toString(), true)
        }

    }

    /**
     * Moves to the next page before requesting it; fillDdata undoes the step if that page comes
     * back empty.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mStoreNo?.let {
            pageNo++
            mViewModel.getReviewList(mStoreNo, mStoreCode, pageNo.toString(), pageSize.toString(), true)
        }


    }

    companion object {
        /**
         * Packs the bean as a Serializable and the first-page flag under the keys that initView
         * and request read back.
         */
        fun newInstance(mProductBean: GroupProductBean, first: Boolean): GroupProductDetailSubFragment {
            val newFragment = GroupProductDetailSubFragment()
            //set Fragment.Argument
            val bundle = Bundle()
            bundle.putSerializable("group_product_bean", mProductBean)
            bundle.putBoolean("first", first)
            newFragment.arguments = bundle
            return newFragment
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }
}
