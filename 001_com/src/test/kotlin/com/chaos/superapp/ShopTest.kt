package com.chaos.superapp

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.chaos.module_shop.cart.ui.ShopCartFragment
import com.chaos.rpc.LoginLoader
import com.chaos.module_shop.help.adapter.HelpGoodsListAdapter
import com.chaos.module_shop.help.model.HelpGoodsBean
import com.chaos.module_shop.help.ui.HelpHomeFragment
import com.chaos.module_common_business.adapter.CouponListAdapter
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_shop.more.ui.CouponFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_shop.search.StoreDeatilFragment
import com.chaos.rpc.bean.LoginBean
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_shop.home.adapter.SearchProductAdapter
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.home.ui.HomeShopPageFragment
import com.chaos.module_shop.search.SearchProductFragment
import com.chaos.module_shop.search.SearchShopFragment
import com.chaos.module_shop.home.ui.HomeShopFragment
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.chaos.module_shop.main.ui.MainActivityShop
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn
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
            ShopEndpoints.register(api).start()
            api.table("shopCategories")["7"] = mapOf("id" to "7", "name" to "Phones", "parentId" to 0, "grade" to 0, "treePath" to ",")
            api.table("shopProducts")["P1"] = mapOf(
                "productId" to "P1", "productName" to "Rice cooker", "storeNo" to "S1", "storeName" to "Kitchen",
                "price" to price("25.00"), "thumbnail" to "", "productType" to "1",
                "skus" to listOf(
                    mapOf("id" to "K1", "price" to price("25.00"), "stock" to 4, "specValueKey" to "v1", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0),
                    mapOf("id" to "K2", "price" to price("29.00"), "stock" to 2, "specValueKey" to "v2", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0)
                ),
                "specs" to listOf(mapOf("id" to "s1", "name" to "Size", "specValues" to listOf(mapOf("id" to "v1", "name" to "1 L"), mapOf("id" to "v2", "name" to "2 L"))))
            )
            api.table("shopProducts")["P2"] = mapOf(
                "productId" to "P2", "productName" to "Phone case", "storeNo" to "S2", "storeName" to "Gadgets",
                "price" to price("3.50"), "thumbnail" to "", "productType" to "1", "categoryId" to "7"
            )

            api.table("shopStores")["S2"] = mapOf("id" to "S2", "storeNo" to "S2", "name" to "Gadgets")
        }

        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    @get:Rule
    val app = AppRun(api)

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

    /** Signs in as the app's own sign-in does on success: it keeps the login the server answered. */
    private fun signIn() = LoginLoader.getInstance().saveLoginBean(
        LoginBean("U1", "CUSTOMER", "refresh-1", "access-1", "85512345678", countM = "", timeM = "")
    )

    /** Signs out as the app's sign-out does, so that no test starts signed in. */
    @After
    fun signOut() = LoginLoader.getInstance().clearLoginBean()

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
