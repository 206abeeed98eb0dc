package com.chaos.superapp

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.chaos.module_shop.cart.ui.ShopCartFragment
import com.chaos.module_shop.help.adapter.HelpGoodsListAdapter
import com.chaos.module_shop.help.model.HelpGoodsBean
import com.chaos.module_shop.help.ui.HelpHomeFragment
import com.chaos.module_common_business.adapter.CouponListAdapter
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_shop.more.ui.CouponFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_shop.search.StoreDeatilFragment
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_shop.home.adapter.SearchProductAdapter
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.home.ui.HomeShopPageFragment
import com.chaos.module_shop.search.SearchProductFragment
import com.chaos.module_shop.search.SearchShopFragment
import com.chaos.module_shop.home.ui.HomeShopFragment
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.chaos.module_shop.main.ui.MainActivityShop
import com.chaos.module_shop.order.ui.OrderSubmitFragment
import com.chaos.module_shop.order.ui.ShopOrderSubmitSuccessFragment
import com.chaos.module_shop.order.ui.SubOrderFragment2
import com.chaos.module_shop.order.model.OrderBean
import com.chaos.module_shop.store.ui.MyMicroStoreFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.module_shop.main.ui.ShopOrderDetailFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.cash.CashPayOrderFragment
import com.chaos.module_common_business.view.PayWaySelectFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.AccountEndpoints
import standin.api.ApiStandIn
import standin.api.CommonBusinessEndpoints
import standin.api.LanguageEndpoints
import standin.api.ShopEndpoints

/** The mall (module_shop): its home page, goods, cart and orders against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    companion object {
        private val api = ApiStandIn()

        private fun price(amount: String) = mapOf("amount" to amount, "cent" to (amount.toDouble() * 100).toLong().toString(), "currency" to "USD")

        @BeforeClass
        @JvmStatic
        fun up() {
            LanguageEndpoints.register(api)
            AccountEndpoints.register(api)
            // the cashier and the pay ways a merchant offers ("payTools")
            CommonBusinessEndpoints.register(api)
            ShopEndpoints.register(api).start()
            api.table("users")["85512345678"] = mutableMapOf<String, Any?>("loginName" to "85512345678", "password" to "secret1",
                "operatorNo" to "OP1", "nickName" to "Dara", "mobile" to "85512345678")
            api.table("shopCategories")["7"] = mapOf("id" to "7", "name" to "Phones", "parentId" to 0, "grade" to 0, "treePath" to ",")
            api.table("shopProducts")["P1"] = mapOf(
                "productId" to "P1", "productName" to "Rice cooker", "storeNo" to "S1", "storeName" to "Kitchen",
                "price" to price("25.00"), "thumbnail" to "", "productType" to "1",
                "skus" to listOf(
                    mapOf("id" to "K1", "price" to price("25.00"), "stock" to 4, "specValueKey" to "v1", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to false),
                    mapOf("id" to "K2", "price" to price("29.00"), "stock" to 2, "specValueKey" to "v2", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to false)
                ),
                "specs" to listOf(mapOf("id" to "s1", "name" to "Size", "specValues" to listOf(mapOf("id" to "v1", "name" to "1 L", "value" to "1 L"), mapOf("id" to "v2", "name" to "2 L", "value" to "2 L"))))
            )
            api.table("shopProducts")["P2"] = mapOf(
                "productId" to "P2", "productName" to "Phone case", "storeNo" to "S2", "storeName" to "Gadgets",
                "price" to price("3.50"), "thumbnail" to "", "productType" to "1", "categoryId" to "7"
            )

            api.table("shopAddresses")["A1"] = mapOf("addressNo" to "A1", "loginName" to "85512345678", "def" to true, "consigneeName" to "Dara",
                "mobile" to "85512345678", "address" to "Street 1", "consigneeAddress" to "No. 5", "provinceCode" to "12", "districtCode" to "1201")
            api.table("shopStores")["S1"] = mapOf("id" to "S1", "storeNo" to "S1", "name" to "Kitchen", "merchantNo" to "M1", "payMethods" to listOf("ONLINE", "OFFLINE"))
            api.table("payTools")["M1/15"] = mapOf("merchantNo" to "M1", "vipayCode" to "15", "payToolName" to "ABA PAY", "isShow" to true)
            api.table("shopStores")["S2"] = mapOf("id" to "S2", "storeNo" to "S2", "name" to "Gadgets")
        }

        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    @get:Rule
    val app = AppRun(api)

    /** Each test starts with an empty cart and no orders. */
    @Before
    fun emptyCartAndOrders() {
        api.table("shopCart").clear()
        api.table("shopOrders").clear()
    }

    @Test
    fun theMallHomeListsTheGoodsTheServerRecommends() {
        app.open("/shop/main")
        val mall = app.follow(MainActivityShop::class.java)
        app.idleUntil("the recommended goods") {
            app.shownIn<HomeShopFragment>(mall)?.recommendListAdapter?.data?.size == 2
        }
        val goods = app.shownIn<HomeShopFragment>(mall)!!.recommendListAdapter!!.data.map { (it as ShopProductBean).productName }
        assertEquals(listOf("Rice cooker", "Phone case"), goods)
    }

    /** The signed-in user [user] opens the mall and taps the first recommended goods, the rice cooker: its detail page. */
    private fun riceCookerDetail(user: String = "85512345678"): GoodsDetailFragment {
        app.start()
        app.logIn(user, (api.table("users")[user] as Map<*, *>)["password"].toString())
        RouterUtil.navigateTo("/shop/main")
        val mall = app.follow(MainActivityShop::class.java)
        app.idleUntil("the recommended goods") { app.shownIn<HomeShopFragment>(mall)?.recommendListAdapter?.data?.size == 2 }
        val home = app.shownIn<HomeShopFragment>(mall)!!
        val list = listShowing(home.requireView(), home.recommendListAdapter!!)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // the first goods under the list's header: the rice cooker
        list.findViewHolderForAdapterPosition(home.recommendListAdapter!!.headerLayoutCount)!!.itemView.performClick()
        app.idleUntil("the goods detail") { app.shownIn<GoodsDetailFragment>(mall)?.let { it.isAdded && it.goodsDetailAdapter?.data?.isNotEmpty() == true } == true }
        return app.shownIn<GoodsDetailFragment>(mall)!!
    }

    /** Taps [button] of the goods page, picks [size] on the spec sheet it opens and confirms. */
    private fun chooseSpec(page: GoodsDetailFragment, button: Int, size: String) {
        page.skuView = null
        page.requireView().findViewById<View>(button).performClick()
        app.idleUntil("the spec sheet") { page.skuView?.isShown == true }
        val sheet = page.skuView!!
        viewsIn<TextView>(sheet).single { it.text.toString() == size }.performClick()
        sheet.findViewById<View>(R.id.submit_tv).performClick()
    }

    @Test
    fun aRecommendedGoodsOpensItsDetailAndGoesToTheCartInTheChosenSpec() {
        val page = riceCookerDetail()
        assertEquals("Rice cooker", page.detailBean.name)
        assertEquals(listOf("1 L", "2 L"), page.detailBean.specs!!.single().specValues.map { it.value })
        assertEquals(listOf("25.00", "29.00"), page.detailBean.skus.map { it.price?.amount })

        // add to cart: the spec sheet opens, the user picks 2 L and confirms
        chooseSpec(page, R.id.add_cart_tv, "2 L")
        app.idleUntil("the cart line") { api.table("shopCart").containsKey("P1-K2") }
        assertEquals("1", (api.table("shopCart")["P1-K2"] as Map<*, *>)["purchaseQuantity"])
        assertEquals(listOf("P1-K2"), api.table("shopCart").keys.toList())
    }

    @Test
    fun goodsBoughtNowAreOrderedCashOnDeliveryAndTheSuccessPageShows() {
        val page = riceCookerDetail()
        chooseSpec(page, R.id.buy_now_tv, "2 L")
        app.idleUntil("the order page's prices") { app.shownIn<OrderSubmitFragment>(page.requireActivity())?.calculateBean != null }
        val order = app.shownIn<OrderSubmitFragment>(page.requireActivity())!!
        assertEquals("29.00", order.calculateBean!!.amountPayable.amount)
        app.idleUntil("the store's pay methods") { order.requireView().findViewById<TextView>(R.id.cash_off_line).text.toString() == "OFFLINE" }
        // cash on delivery, then submit
        order.requireView().findViewById<View>(R.id.layoutCash).performClick()
        order.requireView().findViewById<View>(R.id.tv_submit).performClick()

        app.idleUntil("the order") { api.table("shopOrders").isNotEmpty() }
        val saved = api.table("shopOrders").values.single() as Map<*, *>
        assertEquals(listOf("A1", "10", "29.00"), listOf(saved["addressNo"], saved["payType"], (saved["total"] as Map<*, *>)["amount"]))
        app.idleUntil("the success page") { app.fragmentsIn(page.requireActivity()).filterIsInstance<ShopOrderSubmitSuccessFragment>().any { it.view != null } }
        assertEquals(saved["orderNo"], app.fragmentsIn(page.requireActivity()).filterIsInstance<ShopOrderSubmitSuccessFragment>().last().orderNo)
    }

    @Test
    fun goodsPaidOnlineGoToTheCashierForTheOrdersAmount() {
        val page = riceCookerDetail()
        chooseSpec(page, R.id.buy_now_tv, "2 L")
        app.idleUntil("the order page's prices") { app.shownIn<OrderSubmitFragment>(page.requireActivity())?.calculateBean != null }
        val order = app.shownIn<OrderSubmitFragment>(page.requireActivity())!!
        app.idleUntil("the merchant's pay ways") { api.calls.any { it.endsWith("shop/app/payTool/list") } && order.requireView().findViewById<TextView>(R.id.pay_online).text.toString() == "ONLINE" }
        // online pay: the pay-way pop-up lists the merchant's pay ways, the user picks ABA PAY and confirms
        order.requireView().findViewById<View>(R.id.layoutPayOnline).performClick()
        val select = { app.fragmentsIn(page.requireActivity()).filterIsInstance<PayWaySelectFragment>().lastOrNull { it.view != null } }
        val ways = { select()?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView) }
        app.idleUntil("the pay ways") { ways()?.adapter?.itemCount == 1 }
        ways()!!.measure(0, 0); ways()!!.layout(0, 0, 1080, 1920)
        ways()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rootView).performClick()
        select()!!.requireView().findViewById<View>(R.id.txt_confirm).performClick()
        app.idleUntil("the online pay way") { order.requireView().findViewById<TextView>(R.id.tv_payonline).text.toString() == "ABA PAY" }
        order.requireView().findViewById<View>(R.id.tv_submit).performClick()

        app.idleUntil("the order") { api.table("shopOrders").isNotEmpty() }
        val saved = api.table("shopOrders").values.single() as Map<*, *>
        assertEquals(listOf("11", "29.00"), listOf(saved["payType"], (saved["total"] as Map<*, *>)["amount"]))
        // the order goes to the cashier, which opens for its amount
        app.idleUntil("the cashier") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == CashActivity::class.java.name }
        val cashier = Robolectric.buildActivity(CashActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { app.followed += it }.get()
        assertEquals(saved["orderNo"], cashier.cashBusinessBean?.aggregateOrderNo)
        app.idleUntil("the amount to pay") {
            cashier.supportFragmentManager.fragments.filterIsInstance<CashPayOrderFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.price_txt)?.text?.contains("29.00") == true
        }
    }

    @Test
    fun anOrderIsNotSentWithoutAnAddress() {
        // a user who has no address yet
        api.table("users")["85587654321"] = mutableMapOf<String, Any?>("loginName" to "85587654321", "password" to "secret2", "operatorNo" to "OP2", "nickName" to "Sok", "mobile" to "85587654321")
        val page = riceCookerDetail("85587654321")
        chooseSpec(page, R.id.buy_now_tv, "1 L")
        app.idleUntil("the order page") { app.shownIn<OrderSubmitFragment>(page.requireActivity())?.view != null }
        val order = app.shownIn<OrderSubmitFragment>(page.requireActivity())!!
        app.idleUntil("the store's pay methods") { order.requireView().findViewById<TextView>(R.id.pay_online).text.toString() == "ONLINE" }
        order.requireView().findViewById<View>(R.id.tv_submit).performClick()

        val tips = order.getString(R.string.choose_address_tips)
        app.idleUntil("the address tip") {
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> viewsIn<TextView>(d).any { it.text.toString() == tips } } == true
        }
        assertTrue(api.calls.none { it.endsWith("shop/order/v2/save") })
    }

    @Test
    fun theMallOrdersAreTheUsersOwn() {
        val order = { no: String, user: String -> mapOf("orderNo" to no, "loginName" to user, "storeNo" to "S1", "status" to "PENDING_PAYMENT", "addressNo" to "A1",
            "lines" to listOf(mapOf("skuId" to "K2", "quantity" to "2")), "total" to price("58.00"), "createTime" to "1700000000000") }
        api.table("shopOrders")["SO7"] = order("SO7", "85512345678")
        api.table("shopOrders")["SO8"] = order("SO8", "85599999999")
        app.start()
        signIn()
        RouterUtil.navigateTo("/shop/order")
        val lists = { app.fragmentsIn(app.activity).filterIsInstance<SubOrderFragment2>().filter { it.isAdded && it.view != null } }
        app.idleUntil("the orders") { lists().any { it.discoveryAdapter.data.isNotEmpty() } }
        val list = lists().first { it.discoveryAdapter.data.isNotEmpty() }
        assertEquals(listOf("SO7"), list.discoveryAdapter.data.map { (it as OrderBean).unifiedOrderNo })
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        val row = rows.findViewHolderForAdapterPosition(list.discoveryAdapter.headerLayoutCount)!!.itemView
        assertEquals("Kitchen", row.findViewById<TextView>(R.id.store_name_tv).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.total_amount).text.toString().contains("58"))

        // the order's detail: its goods, amount and address
        row.performClick()
        app.idleUntil("the order detail") { app.fragmentsIn(app.activity).filterIsInstance<ShopOrderDetailFragment>().lastOrNull()?.shopDetailAdapter?.data?.isNotEmpty() == true }
        val detail = app.fragmentsIn(app.activity).filterIsInstance<ShopOrderDetailFragment>().last().detailBean
        assertEquals(listOf("SO7", "58.00", "Dara"), listOf(detail.unifiedOrderNo, detail.amount?.amount, detail.shippingInfo?.consignee))
        assertEquals(listOf("Rice cooker" to 2), detail.items!!.map { it.name to it.quantity })
    }

    @Test
    fun aSellersMicroStoreListsTheGoodsItSells() {
        api.table("users")["85511111111"] = mutableMapOf<String, Any?>("loginName" to "85511111111", "password" to "secret3", "operatorNo" to "OP3", "nickName" to "Vanna", "mobile" to "85511111111")
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        api.table("shopSales")["SP1-P2"] = mapOf("supplierId" to "SP1", "productId" to "P2")
        // the seller signs in and opens the mall, which knows the seller by the server's supplier details
        app.start()
        app.logIn("85511111111", "secret3")
        RouterUtil.navigateTo("/shop/main")
        val mall = app.follow(MainActivityShop::class.java)
        app.idleUntil("the seller's supplier id") { com.chaos.lib_common.utils.GlobalVarUtils.supplierId == "SP1" }
        RouterUtil.navigateTo("/shop/small_shop")
        val store = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<MyMicroStoreFragment>().lastOrNull { it.view != null } }
        val goods = { store()?.requireView()?.findViewById<RecyclerView>(R.id.right_recyclerView)?.adapter as? BaseQuickAdapter<*, *> }
        app.idleUntil("the micro-store's goods") { goods()?.data?.isNotEmpty() == true }
        assertEquals("Vanna's picks", store()!!.requireView().findViewById<TextView>(R.id.tv_small_shop_name).text.toString())
        assertEquals(listOf("Phone case"), goods()!!.data.map { (it as ShopProductBean).productName })
        com.chaos.lib_common.utils.GlobalVarUtils.supplierId = ""
    }

    /** Every view of type [T] under [root]. */
    private inline fun <reified T : View> viewsIn(root: View): List<T> = allViews(root).filterIsInstance<T>()

    private fun allViews(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theMallSearchFindsTheGoodsByName() {
        app.open("/shop/main")
        val mall = app.follow(MainActivityShop::class.java)
        app.idleUntil("the mall home") { app.shownIn<HomeShopPageFragment>(mall)?.view != null }
        app.shownIn<HomeShopPageFragment>(mall)!!.requireView().findViewById<View>(R.id.search).performClick()
        app.idleUntil("the search page") { app.shownIn<SearchShopFragment>(mall)?.view != null }
        val search = app.shownIn<SearchShopFragment>(mall)!!
        val keyword = search.requireView().findViewById<EditText>(R.id.et_keyword)
        keyword.setText("phone")
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        app.idleUntil("the search results") {
            app.shownIn<SearchProductFragment>(mall)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let { it is SearchProductAdapter && it.data.size == 1 } == true
        }
        val found = app.shownIn<SearchProductFragment>(mall)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as SearchProductAdapter
        assertEquals(listOf("Phone case"), found.data.map { (it as ShopProductBean).productName })
        assertTrue(api.calls.any { it.endsWith("tapi/es/product/searchV3") })
    }

    /** Signs in with the account's password, as the log-in page does. */
    private fun signIn() = app.logIn("85512345678", "secret1")

    /** The list on screen under [root] that shows [adapter]. */
    private fun listShowing(root: View, adapter: RecyclerView.Adapter<*>): RecyclerView? =
        (root as? RecyclerView)?.takeIf { it.adapter === adapter }
            ?: (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listShowing(g.getChildAt(it), adapter) } }

    @Test
    fun aCartLineGrowsByThePlusButton() {
        api.table("shopCart")["P1-K1"] = mutableMapOf<String, Any>("itemDisplayNo" to "P1-K1", "goodsId" to "P1", "goodsSkuId" to "K1", "storeNo" to "S1", "purchaseQuantity" to "2", "availableStock" to "4")
        // the user starts the app, signs in, then opens the cart
        app.start()
        signIn()
        RouterUtil.navigateTo("/shop/cart")
        app.idleUntil("the cart's line") { app.shown<ShopCartFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        val stores = app.shown<ShopCartFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        stores.measure(0, 0); stores.layout(0, 0, 1080, 1920)
        val lines = stores.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.product_recyclerView)
        lines.measure(0, 0); lines.layout(0, 0, 1080, 1920)
        val line = lines.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Rice cooker", line.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("2", line.findViewById<TextView>(R.id.count).text.toString())

        line.findViewById<View>(R.id.add_img).performClick()
        app.idleUntil("the server's cart to grow") { (api.table("shopCart")["P1-K1"] as Map<*, *>)["purchaseQuantity"] == "3" }
        assertEquals("3", line.findViewById<TextView>(R.id.count).text.toString())
    }

    @Test
    fun theStorePageListsItsOwnGoods() {
        app.start()
        RouterUtil.navigateTo("/shop/store_detail", mapOf("store_no" to "S2"))
        app.idleUntil("the store's goods") {
            app.shownIn<StoreDeatilFragment>(app.activity)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let { it is SearchProductAdapter && it.data.isNotEmpty() } == true
        }
        val goods = app.shownIn<StoreDeatilFragment>(app.activity)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as SearchProductAdapter
        assertEquals(listOf("Phone case"), goods.data.map { (it as ShopProductBean).productName })
        assertTrue(api.calls.any { it.endsWith("api/merchant/store/detail") })
    }

    @Test
    fun theMallCouponsAreTheUsersUsableOnes() {
        api.table("shopCoupons")["C1"] = mapOf("couponNo" to "C1", "couponTitleEn" to "5 USD off", "businessLine" to "14", "couponState" to "11", "currencyType" to "USD")
        api.table("shopCoupons")["C2"] = mapOf("couponNo" to "C2", "couponTitleEn" to "Used", "businessLine" to "14", "couponState" to "12", "currencyType" to "USD")
        api.table("shopCoupons")["C3"] = mapOf("couponNo" to "C3", "couponTitleEn" to "Food only", "businessLine" to "10", "couponState" to "11", "currencyType" to "USD")
        app.start()
        signIn()
        RouterUtil.navigateTo("/shop/coupon")
        app.idleUntil("the coupons") { app.shown<CouponFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let { it is CouponListAdapter && it.data.isNotEmpty() } == true }
        val coupons = app.shown<CouponFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as CouponListAdapter
        assertEquals(listOf("5 USD off"), coupons.data.map { (it as CouponBeanV2).couponTitleEn })
    }

    @Test
    fun helpBargainListsTheBargainGoods() {
        api.table("shopBargains")["B1"] = mapOf("id" to "B1", "goodsId" to "P1", "goodsName" to "Rice cooker", "shopName" to "Kitchen", "stockNumber" to 3)
        app.open("/shop/help")
        app.idleUntil("the bargain goods") { bargainGoods()?.data?.isNotEmpty() == true }
        assertEquals(listOf("Rice cooker"), bargainGoods()!!.data.map { (it as HelpGoodsBean).goodsName })
    }

    private fun bargainGoods(): HelpGoodsListAdapter? {
        val root = app.shown<HelpHomeFragment>()?.view ?: return null
        fun walk(v: View): HelpGoodsListAdapter? = (v as? RecyclerView)?.adapter as? HelpGoodsListAdapter
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(root)
    }
}
