package com.chaos.module_shop.main.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.model.StoreType
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.IMUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.SmsUtils
import com.chaos.module_shop.common.view.BottomCustomerServicePopView
import com.chaos.module_shop.common.view.GoodsServicePopView
import com.chaos.module_shop.common.view.MenuView
import com.chaos.module_shop.databinding.ShopGoodsDetailFragmentBinding
import com.chaos.module_shop.main.model.BuyType
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.model.GoodsDetailMenuBean
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel
import com.chaos.rpc.LoginLoader
import com.fenmemex.im.model.IMMessageCard
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import im.manager.UserManager
import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class GoodsDetailFragment : BaseMvvmFragment<ShopGoodsDetailFragmentBinding, GoodsDetailViewModel>() {

    private var mServicePop: GoodsServicePopView? = null

    lateinit var detailBean: GoodsDetailBean

    // 是否单次购买
    private var buyType: BuyType? = null

    private var mServiceNavPop: GoodsServicePopView? = null

    /**
     * 埋点的来源
     */
    private var businessString: String? = null

    @JvmField
    var productId: String = ""

    @JvmField
    var role: String = ""

    @JvmField
    var supplierId: String = ""

    /**
     * The role picks which extras reach the next detail page. Only buyers pass supplierId, and any
     * role other than seller or buyers opens the plain user detail page.
     */
    private fun goDetail(productId: String?) {
        when (role) {
            "seller" -> {
                RouterUtil.navigateTo(mRouter.build("/shop/goods_detail").withString("role_type", "seller").withString("productId", productId), 0)
            }
            "buyers" -> {
                RouterUtil.navigateTo(mRouter.build("/shop/goods_detail").withString("productId", productId).withString("role_type", "buyers").withString("supplier_id", supplierId), 0)
            }
            else -> {
                RouterUtil.navigateTo(mRouter.build("/shop/goods_detail").withString("productId", productId), 0)
            }
        }
    }

    private fun initServicerPop(atView: View) {
        mServicePop = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .atView(atView)
                .hasShadowBg(false).asCustom(GoodsServicePopView(context!!, mServicerPopListener)) as GoodsServicePopView?
    }

    private fun initServicerNavPop(atView: View) {
        mServiceNavPop = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .atView(atView)
                .hasShadowBg(false).asCustom(GoodsServicePopView(context!!, mServicerPopListener)) as GoodsServicePopView?
    }

    private fun sendSMS(): Boolean {
        StatisticsUtils.onClickAction(context, businessString + "商品详情页_联系客服", "", StatisticsUtils.getStaticParams("渠道", "SMS") as Map<out String, Any>?)

        // Returns true without doing anything when the detail has not loaded yet; the click is
        // still counted above, so analytics can log a contact that never happens.
        if (!::detailBean.isInitialized) {
            return true
        }

        detailBean?.storePhone?.let { SmsUtils.sendSMS(context, it, "") }

        return false
    }

    private fun callCustomerService(): Boolean {
        StatisticsUtils.onClickAction(context, businessString + "商品详情页_联系客服", "", StatisticsUtils.getStaticParams("渠道", "电话") as Map<out String, Any>?)
        // Same guard as in sendSMS: before the detail loads there is no store phone, so it returns
        // true and no call is started.
        if (!::detailBean.isInitialized) {
            return true
        }

        detailBean?.storePhone?.let { takeCall(it) }

        return false
    }

    /**
     * Sellers and buyers open the small store page with a store_type extra, and everyone else
     * opens the normal store page. detailBean must already be initialized or this throws.
     */
    private fun toStore() {
        when (role) {
            "seller" -> {
                //供应商查看自己的商铺
                RouterUtil.navigateTo(mRouter.build("/shop/samll_store_detail").withString("store_no", detailBean.storeNo).withString("store_type", StoreType.Supplier_Store_Seller.name), 1)
            }
            "buyers" -> {
                //买手查看该供应商下的商铺
                RouterUtil.navigateTo(mRouter.build("/shop/samll_store_detail").withString("store_no", detailBean.storeNo).withString("supplier_id", supplierId).withString("store_type", StoreType.Micro_Store_Buyer.name), 1)
            }
            else -> {
                //用户查看商品的商铺
                RouterUtil.navigateTo(mRouter.build("/shop/store_detail").withString("store_no", detailBean.storeNo))
            }
        }
        val map = hashMapOf<String, Any?>()
        map["productId"] = detailBean.productId.toString()
        map["storeId"] = detailBean.storeNo.toString()
        if (detailBean?.isSupplier == true) {
            map["buyerId"] = GlobalVarUtils.supplierId
        }
        mixpanel(pageId, "detail_store", map)
    }

    fun getShareShortUrl() {
        showLoadingView()
        val title = if (!detailBean?.name.isNullOrEmpty()) {
            detailBean?.name
        } else {
            ""
        }
        // get(0) throws on an empty image list; only a null list yields a null thumbnail and falls
        // back to the default logo.
        var imgUrl = detailBean?.productImages?.get(0)?.thumbnail
        if (imgUrl.isNullOrEmpty()) {
            imgUrl = "https://img.shop.example/assets/app-logo.png"
        }
        // When the price is null the let returns null, and string concatenation appends the text
        // "null" to the description.
        val description = getString(R.string.share_description_goods_detail) + detailBean?.price?.let { formatPrice(it) }
        val id = if (!detailBean?.productId.isNullOrEmpty()) {
            detailBean?.productId
        } else {
            ""
        }
        // Any buy type other than single gets the batch tab, including a buyType that was never
        // set (null).
        val longUrl = if (buyType == BuyType.single) {
            detailBean.shareUrl
        } else {
            detailBean.shareUrl + "&tab=batch"
        }
        // id and title are never null here because both fall back to "" above, so the !! cannot
        // fail on them.
        mViewModel.getShareShortUrl(longUrl, id!!, title!!, description, imgUrl)
        StatisticsUtils.onClickAction(context, "${businessString}商品详情页_点击分享")
        val map = hashMapOf<String, Any?>()
        map.put("productId", detailBean.productId ?: "")
        map.put("type", "1")
        if (detailBean?.isSupplier == true) {
            map["buyerId"] = GlobalVarUtils.supplierId
        }
        mixpanel(pageId, "share", map)
    }

    fun updateTitleView(detailBean: GoodsDetailBean) {

        // The detailBean parameter is not used; only the menu button listener and the cart count
        // are refreshed.
        mBinding?.goodsCallIv?.setOnClickListener { showMenuList(mBinding?.goodsCallIv!!) }

        updateCartNum()
    }

    private var pageId: String = ""


    /**
     * Positions follow the pop view's item order: 0 is phone, 1 is SMS, 2 is online IM. The
     * Boolean results of the three handlers are thrown away here.
     */
    val mServicerPopListener = GoodsServicePopView.OnSelectListener { position, _ ->
        when (position) {
            0 -> callCustomerService()
            1 -> sendSMS()
            2 -> contactCustomerService(detailBean)
        }
    }

    /**
     * 在线客服
     */
    private fun contactCustomerService(bean: GoodsDetailBean): Boolean {
        StatisticsUtils.onClickAction(context, businessString + "商品详情页_联系客服", "", StatisticsUtils.getStaticParams("渠道", "在线客服"))

        // This checks the field, not the bean parameter. The listener passes the field itself, so
        // the check is what stops an uninitialized lateinit from throwing when the listener
        // evaluates detailBean.
        if (!::detailBean.isInitialized) {
            return true
        }

        // Only the first customer service entry is used. An empty list makes get(0) throw, and
        // only a null list or a null operator number is skipped.
        bean.customerServices?.get(0)?.operatorNo?.let { goToIM(it) }
        val map = hashMapOf<String, Any?>()
        map["productId"] = bean.productId ?: ""
        if (bean.isSupplier == true) {
            map["buyerId"] = GlobalVarUtils.supplierId
        }
        mixpanel(pageId, "detail_customer", map)
        return false
    }

    //跳转到IM
    fun goToIM(opNo: String) {
        // Users who are not logged in are sent to login, and the IM card is never built, so they
        // must tap again after logging in.
        if (!LoginLoader.getInstance().isLogin) {
            ARouter.getInstance().build("/home/login_activity")
                    .withString("businessLine", "TinhNow").navigation()
            return
        }
        val attachContent = LinkedHashMap<String, String>()
        // This uses the productId route argument, not detailBean.productId, so the card payload
        // depends on the value the page was opened with.
        attachContent["productId"] = productId
        val attachBtnMap = LinkedHashMap<String, String>()
        attachBtnMap["type"] = "productDetails"
        // The button payload nests JSON as a string: value holds the serialized productId map, and
        // the whole map is serialized again into the card.
        attachBtnMap["value"] = Gson().toJson(attachContent)
        attachBtnMap["businessLine"] = "TinhNow"
        val thumbnail = detailBean.productImages?.get(0)?.thumbnail
        val title = detailBean.name
        val desc = formatPrice(detailBean.price)
        val url = detailBean.shareUrl
        val btn = context?.resources?.getString(R.string.im_send_btn)
        val card = IMMessageCard("10", thumbnail,
                title, desc, url, btn, Gson().toJson(attachBtnMap))
        val imParams = IMUtil.routeUrlParams(IMUtil.SCENE_TINHNOW_CONSULT, "TinhNow")
        // The IM params string is appended as is, so it is expected to start with its own "&". The
        // card JSON is appended without URL encoding.
        val chatUrl = "SuperApp://SuperApp/im?operatorNo=" + opNo + "&operatorType=" + UserManager.USER_TYPE_SHOP + imParams + "&card=" + GsonUtils.toJson(card.data)
        RouteUtil.getValidRoute(chatUrl)
    }

    /**
     * 联系店铺，首页，搜索，联系客服
     */
    fun showMenuList(view: View) {
        // If the context is null no items are added, but the popup below is also skipped because
        // it needs the same context.
        val menu = ArrayList<GoodsDetailMenuBean>().apply {
            context?.let {
                add(GoodsDetailMenuBean(R.mipmap.icon_call, it.getString(R.string.contact_store)))
                add(GoodsDetailMenuBean(R.mipmap.goods_detail_home, it.getString(R.string.main_tab_home)))
                add(GoodsDetailMenuBean(R.mipmap.goods_detail_search, it.getString(R.string.search)))
                add(GoodsDetailMenuBean(R.mipmap.icon_customer_service, it.getString(R.string.contact_service)))
            }
        }
        context?.let {
            XPopup.Builder(it)
                    .atView(view)
                    .asCustom(MenuView(it, menu, object : MenuView.OnSelectListener {
                        override fun onSelect(position: Int, text: String) {
                            when (position) {
                                0 -> {
                                    // Entry 0 dials the store phone directly. Entry 3 opens a
                                    // bottom sheet for the same number instead.
                                    detailBean.storePhone?.let { takeCall(it) }
                                }
                                1 -> {
                                    //首页
                                    RouterUtil.navigateTo(path = "/shop/mainFragment")
                                    // Navigating to the main fragment is not enough on its own:
                                    // this event switches it to the wanted tab. 211 and 0 are the
                                    // values that event expects.
                                    EventBus.getDefault().post(CommonTabChangeEvent(211, 0))
                                }
                                2 -> {
                                    //搜索
                                    RouterUtil.navigateTo("/shop/search", 0)
                                }
                                3 -> {
                                    //客服
                                    detailBean.storePhone?.let { phoneNum ->
                                        context?.let { ctx ->
                                            phonePopup = XPopup.Builder(ctx)
                                                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                                                    .dismissOnBackPressed(true)
                                                    .dismissOnTouchOutside(true).enableDrag(false)
                                                    .asCustom(BottomCustomerServicePopView(ctx, OnSelectListener { _, text ->
                                                        text?.apply {
                                                            // Only a non-null selected text is dialed; picking a
                                                            // null entry closes nothing and does nothing.
                                                            takeCall(text)
                                                        }
                                                    }, phoneNum, false))
                                            phonePopup.show()
                                        }
                                    }
                                }
                            }
                        }
                    })).show()
        }
    }
}
