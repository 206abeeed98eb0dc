package com.chaos.superapp

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_shop.home.adapter.SearchProductAdapter
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.home.ui.HomeShopPageFragment
import com.chaos.module_shop.search.SearchProductFragment
import com.chaos.module_shop.search.SearchShopFragment
import com.chaos.module_shop.home.ui.HomeShopFragment
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.chaos.module_shop.main.ui.MainActivityShop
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

    @Test
    fun aRecommendedGoodsOpensItsDetailWithItsSpecs() {
        app.open("/shop/main")
        val mall = app.follow(MainActivityShop::class.java)
        app.idleUntil("the recommended goods") { app.shownIn<HomeShopFragment>(mall)?.recommendListAdapter?.data?.size == 2 }
        val home = app.shownIn<HomeShopFragment>(mall)!!
        val list = home.recommendListAdapter!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // the first goods under the list's header: the rice cooker
        list.findViewHolderForAdapterPosition(home.recommendListAdapter!!.headerLayoutCount)!!.itemView.performClick()

        app.idleUntil("the goods detail") { app.shownIn<GoodsDetailFragment>(mall)?.let { it.isAdded && it.goodsDetailAdapter?.data?.isNotEmpty() == true } == true }
        val detail = app.shownIn<GoodsDetailFragment>(mall)!!.detailBean
        assertEquals("Rice cooker", detail.name)
        assertEquals(listOf("1 L", "2 L"), detail.specs!!.single().specValues.map { it.name })
        assertEquals(listOf("25.00", "29.00"), detail.skus.map { it.price?.amount })
    }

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
            app.shownIn<SearchProductFragment>(mall)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let { it is SearchProductAdapter && it.data.isNotEmpty() } == true
        }
        val found = app.shownIn<SearchProductFragment>(mall)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as SearchProductAdapter
        assertEquals(listOf("Phone case"), found.data.map { (it as ShopProductBean).productName })
        assertTrue(api.calls.any { it.endsWith("tapi/es/product/searchV3") })
    }
}
