/*
 * Shows a help activity's goods detail in a fragment. Each time the fragment becomes visible it
 * fetches the activity's spec detail and fills a RecyclerView with three copies of the result, one
 * per item type. It then sets up the bottom area as either an invite button or the join and buy
 * controls. While the user scrolls, the title bar fades in and the two title tabs follow the list;
 * tapping a tab scrolls the list, and recycleTouchScrollTag plus content2NavigateFlagInnerLock
 * keep these two directions from fighting. Joining goes from the SKU popup through a region check
 * to the view model's addHelp, and sharing first requests a short URL and then shares whether or
 * not that request succeeded.
 */
package com.chaos.module_shop.help.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.DensityUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.lib_common.event.SelectShopAddressEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.common.view.AssistRecordingPopView
import com.chaos.module_shop.common.view.BottomCustomerServicePopView
import com.chaos.module_shop.common.view.CustomErrorStatusViewA
import com.chaos.module_shop.common.view.DeliveryView
import com.chaos.module_shop.common.view.GoodsServiceView
import com.chaos.module_shop.common.view.IAssistRecordingClickListener
import com.chaos.module_shop.databinding.GoodsDetailErrorViewBinding
import com.chaos.module_shop.databinding.HelpGoodsDetailFragmentBinding
import com.chaos.module_shop.help.adapter.HelpGoodsDetailAdapter
import com.chaos.module_shop.help.model.HelpAddParmsBean
import com.chaos.module_shop.help.model.HelpSpecResponse
import com.chaos.module_shop.help.viewmodel.HelpDetailViewModel
import com.chaos.module_shop.main.event.GoBackEvent
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.fenmemex.share.ShareBean
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.maxim.im.message.view.ChatSingleActivity

/**
 * Hosts the help goods detail screen, with the view model supplying the detail, default address,
 * join, short URL and error results that initViewObservable reacts to, and EventBus delivering
 * address selection and go-back events to the two onEvent methods.
 */
@NBSInstrumented
class HelpGoodsDetailFragment : BaseMvvmFragment<HelpGoodsDetailFragmentBinding, HelpDetailViewModel>() {


    override fun onBindLayout(): Int {
        return R.layout.help_goods_detail_fragment
    }

    /**
     * None of these four JvmFields is assigned inside this class. onSupportVisible reads
     * activityId, the detail observer copies marketPrice into every list item, helpId goes into
     * the share URL, and isInvite picks between the invite button and the bottom purchase bar.
     */
    @JvmField
    var activityId: String = ""
    @JvmField
    var helpId: String = ""
    @JvmField
    var marketPrice: String = ""
    @JvmField
    var isInvite: Boolean = false                //是否是邀友模式

    /**
     * Holds the latest RecyclerView scroll state reported by onScrollStateChanged.
     */
    private var newStates: Int = 0
    /**
     * First visible adapter position seen on the previous user-driven scroll;
     * refreshContent2NavigationFlag compares it with the new one to notice when a different item
     * reaches the top.
     */
    private var lastTagIndex = 0
    /**
     * Running sum of every dy passed to onScrolled, so it approximates how far the list is from
     * its top; it is never reset in this class and drives the title bar's alpha and visibility.
     */
    var totalScrollY: Int = 0        //计算最外部recycleView的滑动距离

    /**
     * Set once the tab indicator has been moved for the current top item, so further onScrolled
     * calls for that same item do not reselect the tab; cleared when the top item changes.
     */
    private var content2NavigateFlagInnerLock = false //点击tabLayout的flag

    /**
     * True only while the user drags the list (set on ACTION_MOVE) and cleared by tab selection,
     * the first-tab click or ACTION_CANCEL on the tab layout. Only while it is true does scrolling
     * move the tabs, so a scroll started by a tab tap does not retarget the tabs mid-way.
     */
    var recycleTouchScrollTag = false // 是否是recyclerView滑动引起的变化
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var goodsDetailAdapter: HelpGoodsDetailAdapter
    lateinit var skuPopup: BasePopupView
    lateinit var skuView: InviteActivitySkuView
    /**
     * Assigned in the goods detail observer; the click handlers and share() read it, so reaching
     * any of them before the first detail response arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailBean: HelpSpecResponse
    /**
     * Whether the join button is active; initBottomView sets it from the activity status and the
     * join click handler returns early when it is false.
     */
    var isTakeAway: Boolean = true

    /**
     * Read once when the fragment is constructed; its nickName and headURL are URL-encoded into
     * the invite and share links.
     */
    private val userInfo = GlobalVarUtils.getUserInfo()   //用户信息
    /**
     * These five share fields are filled from a successful short URL response; share() replaces
     * each null or empty one with a built URL, the default image or the default text.
     */
    var shortUrl: String? = ""//分享短链
    var spareUrl: String? = ""//备用链接
    var shareBean: ShareBean = ShareBean()
    var shareTitle: String? = ""//标题
    var shareContent: String? = ""//描述
    var shareImage: String? = ""//图片

    /**
     * Address handed to the SKU popup; filled from the default address response and replaced by a
     * SelectShopAddressEvent whose address is not empty.
     */
    private var addressBeanLocat: AddressShopBean = AddressShopBean()
    lateinit var phonePopup: BasePopupView
    lateinit var assistRecordingPopView: BasePopupView

    /**
     * Every result path below except the default address and detail error calls clearStatus first,
     * which dismisses the loading view that initData, the invite button or the SKU submit showed.
     */
    override fun initViewObservable() {  //监听成功的返回值
        mViewModel.goodsDetailResponse?.observe(this, Observer {
            clearStatus()  //初始化
            if (it.data != null) {  //商品详情的数据
                //复制3份，分别对应不同的条目类型
                val bean = it.data
                // The adapter gets the same detail three times with itemtype 0, 1 and 2, for
                // example [type 0, type 1, type 2], each carrying marketPrice. Positions 0 and 1
                // line up with the two title tabs, because smoothScrollToPosition scrolls to the
                // adapter position equal to the tab index. detailBean ends as a plain copy of the
                // response data.
                var mtempList: ArrayList<HelpSpecResponse> = java.util.ArrayList()
                for (i in 0 until 3) {
                    detailBean = bean.copy()
                    val bean2 = bean.copy()
                    bean2.itemtype = i
                    bean2.mMarketPrice = marketPrice
                    mtempList.add(bean2)
                }
                goodsDetailAdapter.setNewData(mtempList)
                // In invite mode only the invite button is shown and the purchase bar is not set
                // up; otherwise initBottomView reads detailBean, which the loop above has just
                // assigned.
                if (isInvite) {
                    mBinding?.tvInvite?.visibility = View.VISIBLE   //显示邀请好友
                } else {
                    initBottomView()
                }
            }
        })

        mViewModel.defaultAddress?.observe(this, Observer {     //查询默认地址
            if (it.data != null) {
                addressBeanLocat.addressNo = it.data.addressNo
                addressBeanLocat.address = it.data.address
                // A null consigneeAddress is stored as an empty string.
                addressBeanLocat.consigneeAddress = if (it.data.consigneeAddress == null) "" else it.data.consigneeAddress
                addressBeanLocat.consigneeName = it.data.consigneeName
                addressBeanLocat.mobile = it.data.mobile
                addressBeanLocat.latitude = it.data.latitude
                addressBeanLocat.longitude = it.data.longitude
            }
        })

        // On success the fragment closes itself with pop() and opens the help detail route for the
        // new help id; null data leaves the page in place with only the loading view cleared.
        mViewModel.addhelpResponse?.observe(this, Observer {  //点击参加之后的返回
            clearStatus()
            val bean = it.data
            if (bean != null) {
                pop()
                RouterUtil.navigateTo(ARouter.getInstance().build("/shop/help/detail").withString("id", bean.id))
            }
        })

        mViewModel.getRpcErrorWithCode?.observe(this, Observer {
            clearStatus()
            // Only error code "10065" gets special handling: its server message is shown in the
            // assist record popup, which closes itself through the click listener. Any other code
            // just clears the loading view.
            if(it?.code == "10065")
            {
                val msg = it.msg
                //  助力记录弹框
                context?.let { ctx ->
                    assistRecordingPopView = XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)   // 是否开启拖拽
                        .asCustom(
                            AssistRecordingPopView(
                                ctx,
                                msg,
                                object : IAssistRecordingClickListener {
                                    override fun onClick() {
                                        assistRecordingPopView.dismiss()
                                    }
                                }
                            )
                        )
                    assistRecordingPopView.show()
                }
            }

        })

        // share() runs even when the response carries no data; in that case the share fields keep
        // their earlier values and share() falls back for the empty ones.
        mViewModel.shareShortUrl?.observe(this, Observer {
            clearStatus()
            if (it.data != null) {
                shortUrl = it.data?.shortUrl
                spareUrl = it.data?.spareUrl
                shareTitle = it.data?.shareTitle
                shareContent = it.data?.shareContent
                shareImage = it.data?.shareImage
            }
            share()
        })

        // When the short URL request fails the share sheet still opens, built from the long URL
        // and default values wherever the share fields are empty.
        mViewModel.shareShortUrlErrorInfo?.observe(this, Observer {
            clearStatus()
            share()
        })

        // Shows the error text in a confirm dialog that has only an OK button and no title.
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })

        // Swaps the page for the custom error status view and binds the error message into its
        // layout through data binding before showing it.
        mViewModel.goodsDetailError?.observe(this, Observer {
            mBaseLoadService?.setCallBack(
                CustomErrorStatusViewA::class.java
            ) { context, view ->
                val errorViewBinding: GoodsDetailErrorViewBinding? = DataBindingUtil.bind(view)
                errorViewBinding?.errorTips = it
            }
            showErrorView()
        })

    }

    /**
     * Any status other than "DOING" greys out the join button, shows the ended text and sets
     * isTakeAway to false; "DOING" shows the lowest price followed by the join label on a red
     * background. The buy-now area depends separately on productSource.
     */
    private fun initBottomView() {
        mBinding?.let { binding ->
            binding.layoutBottom.visibility = View.VISIBLE
            // A null status also counts as ended: String?.equals returns false when comparing null
            // with "DOING", and the negation then takes this branch.
            if (!detailBean?.status.equals(
                    "DOING"
                )
            ) {
                binding.tvTakeAway.text = getString(R.string.acitvity_ended)
                binding.layTakeAway.setBackgroundColor(
                    mActivity.getResources().getColor(
                        R.color.color_D6D6D6
                    )
                )
                isTakeAway = false
            } else {
                isTakeAway = true
                binding.tvTakeAway.text =
                    (formatPrice(detailBean.lowestPrice) + " " + getString(R.string.take_away))
                binding.layTakeAway.setBackgroundColor(
                    mActivity.getResources().getColor(
                        R.color.color_F52138
                    )
                )
                if (detailBean.newClientMsg.isNullOrEmpty()) {
                    binding.tvNewClientMsg.visibility = View.GONE
                } else {
                    binding.tvNewClientMsg.visibility = View.VISIBLE
                    binding.tvNewClientMsg.text = detailBean.newClientNumberMsg
                }
            }
            // When productSource is null, layoutBuyNow keeps whatever visibility the layout gave
            // it; when originalValid is false it is hidden, otherwise it shows the original
            // product price.
            detailBean?.productSource?.let {
                if (it.originalValid) {
                    binding.layoutBuyNow.visibility = View.VISIBLE
                    binding.tvOriginalProductPrice.text = formatPrice(it.price)
                } else {
                    binding.layoutBuyNow.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Sets up the list, tabs and scroll syncing. initTabLayout has to run before onFirstTabClick,
     * because onFirstTabClick walks the tabs that initTabLayout adds.
     */
    override fun initView() {
        clearStatus()
        adapterTopView(mBinding?.topLayout!!)
        adapterTopView(mBinding?.shopGoodsDetailFragmentTitlebar!!)
        (activity as BaseActivity).changeStatusColor()
        mLayoutManager = LinearLayoutManager(context)
        mBinding?.detailRecycle?.layoutManager = mLayoutManager
        goodsDetailAdapter = HelpGoodsDetailAdapter()
        mBinding?.detailRecycle?.adapter = goodsDetailAdapter
        initTabLayout()

        // A cancelled touch on the tab layout ends the user-drag state. Returning false lets
        // TabLayout handle the touch as usual.
        mBinding?.shopGoodsDetailFragmentTitlebarTab?.setOnTouchListener(object :
            View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action === MotionEvent.ACTION_CANCEL) {//CANCEL
                    if (recycleTouchScrollTag) {
                        recycleTouchScrollTag = false
                    }
                }
                return false

            }
        })
        // Any finger movement over the list marks the following scrolls as user-driven. Returning
        // false keeps the list's own scrolling.
        mBinding?.detailRecycle?.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action === MotionEvent.ACTION_MOVE) {//MOVE
                    if (!recycleTouchScrollTag) {
                        recycleTouchScrollTag = true
                    }
                }
                return false

            }
        })
        //scrollView 监控Y轴上滑动的距离
        mBinding?.detailRecycle?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                newStates = newState
            }

            // Every scroll step updates the title bar first and then passes the first visible
            // adapter position, used directly as a tab index, to the tab sync.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                tabLayoutVisible(dy)
                val vPosition: Int = mLayoutManager.findFirstVisibleItemPosition()
                refreshContent2NavigationFlag(vPosition)
            }
        })

        // Attaches the extra click handling for the first tab, which needs the tab views created
        // above.
        onFirstTabClick()
    }

    /**
     * Shows the loading view and asks only for the default address here; the goods detail itself
     * is requested in onSupportVisible.
     */
    override fun initData() {
        showLoadingView("")
        mViewModel.getDefaultAddress_2()          //查询默认收货地址
    }

    override fun initListener() {
        super.initListener()

        goodsDetailAdapter.iClickListener = object : HelpGoodsDetailAdapter.IClickListener {
            override fun collectGoods(collect: Boolean) {
            }

            override fun chooseSize() {                     //商品规格选择
            }

            // Does nothing when the store region type is null or 0. Otherwise it opens a bottom
            // sheet that shows the store region.
            override fun aboutDelivery() {                  //配送说明
                context?.let { mContext ->
                    if (detailBean.storeRegion?.regionType != null) {
                        if (detailBean.storeRegion?.regionType?.toInt() == 0) {   //不支持配送
                            return@let
                        }
                        XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false)
                            .asCustom(
                                detailBean.storeRegion?.let {
                                    DeliveryView(
                                        mContext,
                                        it
                                    )
                                }
                            )
                            .show()
                    }
                }

            }

            // Opens a bottom sheet built from the detail's service guarantee list.
            override fun allService() {
                context?.let { mContext ->
                    XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(detailBean?.servicesGuaranteeList?.let {
                            GoodsServiceView(mContext, it)
                        })
                        .show()

                }
            }

            override fun viewAllComments() {                       //查看所有评论
            }

        }
        mBinding?.let {
            it.shopGoodsDetailFragmentTitlebar.setOnClickListener {
            }
            it.backIv.setOnClickListener {        //返回
                pop()
            }

            it.titlebarBack.setOnClickListener {        //返回
                pop()
            }
            it.goodsSearchIv.setOnClickListener {
                RouterUtil.navigateTo("/shop/search", 0)
            }


            it.goodsCallIv.setOnClickListener {
                showCallView()                                       //打电话
            }
            it.shopGoodsDetailFragmentTitlebarPhone.setOnClickListener {
                showCallView()                                       //打电话
            }

            // The three contact handlers below behave the same way. A user who is not logged in is
            // sent to the login route with a businessLine extra. Otherwise the first customer
            // service entry with an operatorNo leads to goToIM, and a missing or empty list does
            // nothing.
            it.tvCustomerService.setOnClickListener {    //联系商家
                if (!LoginLoader.getInstance().isLogin()) {
                    ARouter.getInstance().build("/home/login_activity")
                        .withString("businessLine","TinhNow").navigation()
                    return@setOnClickListener
                }
                if (detailBean?.customerServices != null) {
                    val services = detailBean?.customerServices!!.getOrNull(0)
                    if (services != null && services.operatorNo != null) {
                        goToIM(services.operatorNo!!)
                        return@setOnClickListener
                    }
                }
            }

            it.ivCustomerService.setOnClickListener {    //联系商家
                if (!LoginLoader.getInstance().isLogin()) {
                    ARouter.getInstance().build("/home/login_activity")
                        .withString("businessLine","TinhNow").navigation()
                    return@setOnClickListener
                }
                if (detailBean?.customerServices != null) {
                    val services = detailBean?.customerServices!!.getOrNull(0)
                    if (services != null && services.operatorNo != null) {
                        goToIM(services.operatorNo!!)
                        return@setOnClickListener
                    }
                }
            }
            it.layoutChat.setOnClickListener {    //联系商家
                if (!LoginLoader.getInstance().isLogin()) {
                    ARouter.getInstance().build("/home/login_activity")
                        .withString("businessLine","TinhNow").navigation()
                    return@setOnClickListener
                }
                if (detailBean?.customerServices != null) {
                    val services = detailBean?.customerServices!!.getOrNull(0)
                    if (services != null && services.operatorNo != null) {
                        goToIM(services.operatorNo!!)
                        return@setOnClickListener
                    }
                }
            }

            // Opens the regular goods detail route for the original product that this help
            // activity is based on.
            it.layoutBuyNow.setOnClickListener {  //立即购买
                detailBean.productSource?.let { productSource ->
                    RouterUtil.navigateTo(
                        mRouter.build("/shop/goods_detail")
                            .withString("productId", productSource.originalId)
                    )

                }
            }

            // Ignored once the activity has ended and sends a user who is not logged in to login.
            // Otherwise it opens a new SKU popup with the current address.
            it.layTakeAway.setOnClickListener {  //我要参与
                if (!isTakeAway) {
                    return@setOnClickListener
                }
                if(!LoginLoader.getInstance().isLogin()){
                    ARouter.getInstance().build("/home/login_activity")
                        .withString("businessLine","TinhNow").navigation()
                    return@setOnClickListener
                }
                showSKuView(addressBeanLocat,false)
            }

            // Builds the share page URL from helpId and the URL-encoded nickname and avatar, and
            // uses the first product image's thumbnail or the default logo. It then asks the view
            // model for a short URL; both of that request's observers clear the loading view and
            // call share().
            it.tvInvite.setOnClickListener {        //邀请好友
                showLoadingView()
                val webpageUrl =
                        WebApis.webBase + WebApis.helpDetailPath + "id=" + helpId + "&isWeiXin=false&name=" + Uri.encode(userInfo.nickName) + "&userImg=" + Uri.encode(userInfo.headURL)
                var imgUrl: String? = "https://img.store.example/assets/LOGO.png"
                if (detailBean?.productImages.isNullOrEmpty()) {
                    imgUrl = "https://img.store.example/assets/LOGO.png"
                } else {
                    imgUrl = detailBean?.productImages?.get(0)?.thumbnail
                }
                // Empty or null names become "", so the later name!! cannot fail.
                val name =
                        if (detailBean?.name.isNullOrEmpty()) "" else detailBean?.name
                mViewModel.getShareShortUrl(webpageUrl, 1002, activityId.toString(), imgUrl.toString(), name!!, getString(R.string.share_help_def))
            }


            //滑动时显示或收起助力记录入口
            val lastY = IntArray(1)
            // scrollChangeEvents relies on View.OnScrollChangeListener, which exists only from API
            // 23. lastY is a one-element array so that the lambda can update it. A falling scrollY
            // hides the help record entry, a rising one shows it, and an equal value changes
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBinding?.detailRecycle?.let {
                    it.scrollChangeEvents().subscribe {
                        it.let { event ->
                            if (event.scrollY < lastY[0]) {
                                showHelpRecordView(false)
                            } else if (event.scrollY > lastY[0]) {
                                showHelpRecordView(true)
                            }
                            lastY[0] = event.scrollY
                        }
                    }
                }
            }
            // The help record page requires login; users who are not logged in go to the login
            // route instead.
            it.ivHelpRecord.setOnClickListener {  //助力记录
                if(!LoginLoader.getInstance().isLogin()){
                    ARouter.getInstance().build("/home/login_activity")
                        .withString("businessLine","TinhNow").navigation()
                    return@setOnClickListener
                }
                RouterUtil.navigateTo(ARouter.getInstance().build("/shop/help/record"))
            }
        }


    }

    //显示拨打电话的界面
    private fun showCallView() {
        // Does nothing without a store hotline. Choosing a number asks for CALL_PHONE: if it is
        // granted, takeCall asks the user to confirm before dialing. If it is denied but can be
        // asked again, a toast is shown; if it is denied for good, a toast is shown and the app's
        // system settings page opens.
        detailBean.storeHotLine?.let { phone->
            context?.let { mContext ->
                phonePopup = XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(
                                BottomCustomerServicePopView(
                                        mContext,
                                        OnSelectListener { position, text ->
                                            text?.let { phoneNumber ->
                                                RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE).subscribe {
                                                    if (it.granted) {
                                                        takeCall(phoneNumber)// 用户已经同意该权限
                                                    } else if (it.shouldShowRequestPermissionRationale) {
                                                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                                        ToastUtils.showShort(resources.getString(R.string.permission_open_call_no))
                                                    } else {
                                                        ToastUtils.showShort(resources.getString(R.string.permission_open_call_tip))
                                                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                                Uri.parse("package:${activity?.packageName}"))
                                                        activity?.startActivity(intent)
                                                    }
                                                }
                                            }
                                        }, phone, true
                                )
                        )
                // phonePopup is rebuilt and reassigned on every call.
                phonePopup.show()
            }
        }

    }

  //规格弹框
    private fun showSKuView(
        addressBean: AddressShopBean,
        isForSelectAddress: Boolean
    ) {

        // With isForSelectAddress false a new sku view is built with the given address and
        // listeners. With true the existing skuView only gets the new address, so that mode needs
        // an earlier call in the first mode to have initialised skuView. Both modes wrap skuView
        // in a newly built popup and show it.
        context?.let {

            detailBean?.let { detail ->
                if (!isForSelectAddress) {
                    skuView = InviteActivitySkuView(
                        it, activityId, detail, null, addressBean)
                    skuView?.iSkuClickListener = object : InviteActivitySkuView.ISkuClickListener {
                        override fun submit(parmsBean: HelpAddParmsBean,addressBean: AddressShopBean) {
                            showLoadingView()
                            // The region check runs before joining. The help is only added when
                            // the check succeeds. On failure the loading view is cleared and the error is shown.
                            skuView.detailBean?.storeNo?.let { storeNo ->
                                ShopDataLoader.getInstance()
                                    .checkRegion(
                                        "OFFLINE",
                                        addressBean.latitude,
                                        addressBean.longitude,
                                        storeNo
                                    )
                                    .subscribe({
                                        clearStatus()
                                        mViewModel.addHelp(parmsBean)   //添加参加
                                    }, {
                                        it.printStackTrace()
                                        clearStatus()
                                        ToastUtils.showShort(it.message ?: "")
                                    })
                            }
                        }

                        // Opens the address list for shop use in help mode; the chosen address
                        // returns through SelectShopAddressEvent, which reopens this popup in
                        // address-update mode.
                        override fun chooseAddress() {          //选择地址
                            RouterUtil.navigateTo(
                                mRouter.build("/user/address")
                                    .withString("type", "SHOP")
                                    .withString("activity", "HELP")
                            )

                        }
                    }
                } else {
                    // Pushes the address held in the fragment into the sku view that is already
                    // open or built.
                    addressBeanLocat?.let {skuView?.updateAddress(it)}

                }
               skuPopup = XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(skuView)
                if(!skuPopup.isShow)
                    skuPopup.show()
            }


        }


    }

    /**
     * Opens the customer service bottom sheet with an empty phone value; choosing an entry goes
     * through takeCall's confirmation.
     */
    fun showPhonePopupWindow(showMerchantPhone: Boolean = false) {
        context?.let {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    BottomCustomerServicePopView(
                        it,
                        OnSelectListener { position, text ->
                            text?.let {
                                takeCall(it)
                            }
                        }, "", showMerchantPhone
                    )
                )
                .show()
        }
    }


    fun goToIM(opNo:String) {
        showPhonePopupWindow(false)
    }

    /**
     * 接收选择地址事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectShopAddressEvent) {
        // An event with a null or empty address keeps the current address, but the SKU popup is
        // still reopened in address-update mode.
        if (!event.addressBean.address.isNullOrEmpty()) {
            addressBeanLocat = event.addressBean
        }
        showSKuView(addressBeanLocat,true)
    }

    /**
     * 初始化 tabLayout
     */
    fun initTabLayout() {
        // Two tabs: index 0 is the goods item and index 1 the detail, matching adapter positions 0
        // and 1.
        var ss: Array<String> = Array(2) {
            ""
        }
        ss[0] = getString(R.string.hint_goods_detail_item)
        ss[1] = getString(R.string.hint_goods_detail_detail)
        for (i in ss.indices) {
            mBinding?.shopGoodsDetailFragmentTitlebarTab?.addTab(
                mBinding?.shopGoodsDetailFragmentTitlebarTab?.newTab()?.setCustomView(getTabView(ss[i]))!!
            )
        }
        // A tap restyles the tabs and clears the user-drag flag, so the scroll it starts does not
        // move the tabs back, then scrolls the list to the matching position.
        mBinding?.shopGoodsDetailFragmentTitlebarTab?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                /*为Tab设置自定义布局后,设置每个Tab的文字是否选中*/
                changeTabTxt(tab.position)
                tab.position
                recycleTouchScrollTag = false
                smoothScrollToPosition(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * 描述：获取Tab View.
     */
    fun getTabView(text: String): View { //加载自定义的布局
        // Inflated without a parent; the tab's text goes into the tv_tab view inside the inflated
        // layout.
        val v: View = LayoutInflater.from(context).inflate(R.layout.layout_goods_tab_layout, null)
        val textView = v.findViewById<TextView>(R.id.tv_tab)
        textView.text = text
        return v
    }

    //根据当前滑动位置切换tabLayout显示项
    fun changeTabTxt(position: Int) {
        //设置选中样式
        if (mBinding?.shopGoodsDetailFragmentTitlebarTab != null) {
            // The selected index gets bold text and the others normal text, but only when a tab's
            // custom view is itself a TextView. Calling select() on a tab that is not yet selected
            // fires onTabSelected, which clears recycleTouchScrollTag and scrolls the list.
            for (i in 0 until mBinding?.shopGoodsDetailFragmentTitlebarTab!!.tabCount) {
                val tab = mBinding?.shopGoodsDetailFragmentTitlebarTab!!.getTabAt(i)
                // Every tab got a custom view in initTabLayout, so the !! relies on that.
                val tabView = tab?.customView!!
                if (i == position) {
                    if (tabView is TextView) {
                        tabView.setTypeface(Typeface.DEFAULT_BOLD)
                        mBinding?.shopGoodsDetailFragmentTitlebarTab!!.getTabAt(position)?.select()
                    }
                } else {
                    if (tabView is TextView) {
                        tabView.setTypeface(Typeface.DEFAULT)
                    }
                }
            }
        }
    }

    /**
     * 根据当前选中的Tab的位置来滑动ScollView
     */
    private fun smoothScrollToPosition(position: Int) {
        // There are three cases. A target at or above the first visible item uses
        // smoothScrollToPosition. A visible target scrolls by its top minus 35dp, so it lands 35dp
        // below the list top: with first 0, last 2 and target 1 at top 800px, at density 3 it
        // scrolls by 800 - 105 = 695px. A target below the visible range uses
        // smoothScrollToPosition again.
        val firstItem: Int = mLayoutManager.findFirstVisibleItemPosition()
        val lastItem: Int = mLayoutManager.findLastVisibleItemPosition()
        if (position <= firstItem) {
            mBinding?.detailRecycle?.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            var top=0
            // RecyclerView children are indexed from the first visible item, hence the
            // subtraction.
            val childAt = mBinding?.detailRecycle?.getChildAt(position - firstItem)
            if (mBinding!=null&&mBinding?.detailRecycle!=null&&childAt != null) {
                top = childAt.top
            }
            mBinding?.detailRecycle?.smoothScrollBy(0, top-DensityUtil.dip2px(context,35F))
          } else {
            mBinding?.detailRecycle?.smoothScrollToPosition(position)
        }
    }

    /**
     * The title bar's alpha ramps from 0 to 255 over the first 375dp of scrolling. At density 3,
     * 375dp is 1125px, so totalScrollY 450 gives 255 / 1125 * 450 = 102. mutate() keeps the alpha
     * change from reaching other views that share the same drawable.
     */
    fun tabLayoutVisible(dy: Int) {
        totalScrollY += dy.toInt()
        if (mBinding?.shopGoodsDetailFragmentTitlebar != null) {
            if (totalScrollY <= 0) { //设置头部渐变色透明度
                mBinding?.shopGoodsDetailFragmentTitlebar?.getBackground()
                    ?.mutate()?.alpha = 0
            } else if (totalScrollY <= DensityUtil.dip2px(mActivity, 375F)) {
                mBinding?.shopGoodsDetailFragmentTitlebar?.getBackground()?.mutate()?.alpha =
                    (255f / DensityUtil.dip2px(mActivity, 375F) * totalScrollY).toInt()
            } else {
                mBinding?.shopGoodsDetailFragmentTitlebar?.getBackground()?.mutate()?.alpha = 255
            }
            // The title bar becomes visible only past 187.5dp, half the fade distance, and is
            // hidden again when the user scrolls back above it.
            if (totalScrollY > DensityUtil.dip2px(mActivity, 187.5F)) {
                mBinding?.shopGoodsDetailFragmentTitlebar?.visibility = View.VISIBLE //显示头部标题
            } else {
                mBinding?.shopGoodsDetailFragmentTitlebar?.visibility = View.GONE
            }
        }
    }

    /**
     * 恢复滚动时根据最前面显示的tag的索引刷新内容区域的导航
     *
     * @param currentTagIndex 最前面显示的tag的位置
     */
    private fun refreshContent2NavigationFlag(currentTagIndex: Int) {
        // Acts only on user-driven scrolls. For example, if the first visible position goes 0, 0,
        // 1: the first 0 with the lock open moves the tab to 0 and locks; the second 0 does
        // nothing; 1 differs from lastTagIndex 0, so the lock opens, the tab moves to 1 and locks
        // again.
        if (recycleTouchScrollTag) {//是recyclerView引起的滑动变化
            if (lastTagIndex != currentTagIndex) { //手动滑动recyclerView,imm锁之重置，才能更新Tabexpand
                content2NavigateFlagInnerLock = false
            }
            if (!content2NavigateFlagInnerLock) { //下面方法锁住，此处重置标志
                content2NavigateFlagInnerLock = true
                if (recycleTouchScrollTag) {//该标志为true则是由recyclerView引起的滚动
                    mBinding?.shopGoodsDetailFragmentTitlebarTab?.setScrollPosition(
                        currentTagIndex,
                        0f,
                        true
                    )
                    changeTabTxt(currentTagIndex)
                }
            }
            lastTagIndex = currentTagIndex //最后的置位要放在此处，上面判断currentTagIndex是否和lastTagIndex相等

        }
    }

    //商品详情
    private fun onFirstTabClick() {
        // Uses reflection to read the tab's private "mView" field and attach a click listener to
        // it, storing each index in the view's tag. Only index 0 acts, scrolling the list back to
        // the first item even when that tab is already selected, since reselecting does not fire
        // onTabSelected. A null tab ends the loop, and a failed reflection step only prints the
        // exception.
        for (i in 0 until mBinding?.shopGoodsDetailFragmentTitlebarTab!!.tabCount) {
            val tab = mBinding?.shopGoodsDetailFragmentTitlebarTab!!.getTabAt(i)
                ?: return
            val c: Class<*> = tab.javaClass
            try {
                val fld = c.getDeclaredField("mView")
                fld.isAccessible = true
                val obj = fld[tab]
                val view = obj as View
                view.tag = i
                view.setOnClickListener {
                    val tag = view.tag
                    val index = tag as Int
                    if (index == 0) {
                        recycleTouchScrollTag = false
                        mBinding?.shopGoodsDetailFragmentTitlebarTab?.setScrollPosition(index, 0f, true)
                        smoothScrollToPosition(index)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Gives the load service the same custom error view that the detail error observer binds its
     * message into.
     */
    override fun getErrorStatus(): Callback? {
        return CustomErrorStatusViewA()
    }

    //分享
    fun share() {
        // Each share field falls back on its own: the title to the goods name, the URL and the
        // Facebook URL to the long help detail URL, the thumbnail to the default logo, and the
        // description to the default help text.
        shareBean.title = if (shareTitle.isNullOrEmpty()) detailBean.name else shareTitle
        val url = WebApis.webBase + WebApis.helpDetailPath + "id=" + helpId + "&isWeiXin=false&name=" + Uri.encode(userInfo.nickName) + "&userImg=" + Uri.encode(userInfo.headURL)
        shareBean.url = if (shortUrl.isNullOrEmpty()) url else shortUrl
        shareBean.facebookWebpageUrl = if (spareUrl.isNullOrEmpty()) url else spareUrl
        shareBean.thumbUrl = if (shareImage.isNullOrEmpty()) "https://img.store.example/assets/LOGO.png" else shareImage.toString()
        shareBean.description = if (shareContent.isNullOrEmpty()) getString(R.string.share_help_def)    else shareContent
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(SharePopView(activity as Activity, shareBean, detailBean.name ?: "", object : SharePopView.ShareCallBack() {}))
            .show()
    }

    /**
     * Whether the help record entry is fully shown; it starts true. Requests that match the
     * current state return at once, so a stream of scroll events does not restart the animations.
     */
    private var shown = true
    fun showHelpRecordView(show: Boolean) {
        mBinding?.layoutHelpRecord?.let {
            // Slide distance is half the entry's width minus 5dp: a 120px wide entry at density 3
            // moves by 60 - 15 = 45px, leaving part of it on screen at 0.6 alpha.
            val width = (it.getWidth() / 2.0 - UIUtil.dip2px(it.context, 5.0)).toFloat()
            if (show) {
                if (shown) return
                shown = true
                ObjectAnimator.ofFloat(it, "translationX", width, 0F).start()
                AnimationUtils.alphaAnimat(it, 0.6f, 1.0f, 300) //改透明度
            } else {
                if (!shown) return
                shown = false
                AnimationUtils.alphaAnimat(it, 1.0f, 0.6f, 300) //改透明度
                AnimationUtils.translatex(it, width, 300) //改偏移
            }
        }
    }

    /**
     * Requests the spec detail each time the fragment becomes visible, so returning to it reloads
     * the list and the bottom bar.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mViewModel.getActivitySpecDetail(activityId)
    }

    /**
     * Asks the user to confirm the number first; cancel does nothing. ACTION_CALL dials without
     * the dialer's own confirmation, which is why CALL_PHONE must be granted.
     */
    internal fun takeCall(phone:String?) {
        getCommonConfirmDialog(
            mActivity,
            "",
            getString(R.string.call) + ":" + phone,
            getString(R.string.Cancel),
            getString(R.string.Confirm),
            {
                // After the user confirms, the CALL_PHONE permission is requested. Once it is
                // granted, the call to the number is started.
                RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE).subscribe {
                    if (it.granted) {
                        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))// 用户已经同意该权限
                    } else if (it.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        ToastUtils.showShort(resources.getString(R.string.permission_open_call_no))
                    } else {
                        // The permission was denied with no prompt allowed again, so the app's
                        // system settings page is opened for the user to grant it by hand.
                        ToastUtils.showShort(resources.getString(R.string.permission_open_call_tip))
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:${activity?.packageName}")
                        )
                        activity?.startActivity(intent)
                    }
                }
            },
            {},
            false
        ).show()
    }

    /**
     * Loads images for XPopup's image viewer through Glide with a placeholder at original size.
     * getImageFile blocks on submit().get() until the download finishes and returns null on any
     * failure.
     */
    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            Glide.with(imageView) //必填
                .load(url) //加载图片
                .apply(
                    RequestOptions()
                        .placeholder(R.mipmap.shop_defualt)
                        .override(Target.SIZE_ORIGINAL)
                ) //占位图
                .listener(GlideListener.requestListener(if (url is String) url else "")) //监听图片加载状态
                .into(imageView) //图片最终要展示的位置
        }

        override fun getImageFile(context: Context, uri: Any): File? {
            return try {
                Glide.with(context).downloadOnly()
                    .load(uri).listener(GlideListener.requestListener(if (uri is String) uri else "")).submit().get()
            } catch (e: Exception) {
                e.printStackTrace();
                null
            }
        }
    }

    /**
     * Both helpers open XPopup's image viewer using GoodsDetailFragment's ImageLoader, one for a
     * single URL and one for a list starting at currentPosition.
     */
    companion object {
        fun showImage(mContext: Context, view: ImageView, url: String) {
            XPopup.Builder(mContext)
                .asImageViewer(
                    view,
                    url,
                    false,
                    R.mipmap.default_avatar,
                    -1,
                    10,
                    false,
                    GoodsDetailFragment.ImageLoader()
                )
                .show()

        }

        fun showImages(
            mContext: Context,
            view: ImageView?,
            currentPosition: Int,
            urls: List<String>, viewUpdateListener: OnSrcViewUpdateListener
        ) {
            XPopup.Builder(mContext)
                .asImageViewer(
                    view,
                    currentPosition,
                    urls,
                    viewUpdateListener,
                    GoodsDetailFragment.ImageLoader()
                )
                .show()
        }

    }

    /**
     * Turns off the base class's simple title bar; this screen draws its own title bar and tabs.
     */
    override fun enableSimplebar(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoBackEvent) {
        // Finishes the host activity only when its class name matches the route activity, closes
        // any open single chat screen, goes to the shop main fragment and posts a tab change
        // event.
        if (mActivity.javaClass.getName().equals("com.chaos.module_supper.main.ui.RouteActivity")) {
            mActivity.finish()
        }
        ChatSingleActivity.mInstance?.finish()
        RouterUtil.navigateTo("/shop/mainFragment")
        EventBus.getDefault().post(CommonTabChangeEvent(211, 0))
    }

}
