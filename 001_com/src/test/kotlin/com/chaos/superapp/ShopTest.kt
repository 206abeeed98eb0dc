package com.chaos.superapp

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.chaos.module_shop.cart.ui.ShopCartFragment
import com.chaos.module_shop.help.adapter.HelpGoodsListAdapter
import com.chaos.module_shop.help.model.HelpGoodsBean
import com.chaos.module_shop.help.ui.HelpHomeFragment
import com.chaos.module_shop.help.ui.HelpFriendFragment
import com.chaos.module_shop.help.ui.HelpRecordFragment
import com.chaos.module_shop.help.ui.HelpDetailFragment
import com.chaos.module_shop.help.ui.HelpGoodsDetailFragment
import com.chaos.module_shop.help.model.HelpRecordBean
import com.chaos.module_shop.help.model.BargainRankLBean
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
import com.chaos.module_shop.main.ui.ShopMainFragment
import com.chaos.module_shop.main.ui.GoodsSpecialTopicFragment
import com.chaos.module_shop.main.ui.GoodsSpecialTopicSubFragment
import com.chaos.module_shop.main.ui.GoodsSpecialTopicSubChildViewGroup
import com.chaos.module_shop.classification.ui.ClassificationFragment
import com.chaos.module_shop.order.ui.OrderSubmitFragment
import com.chaos.module_shop.order.ui.ShopOrderSubmitSuccessFragment
import com.chaos.module_shop.order.ui.SubOrderFragment2
import com.chaos.module_shop.order.model.OrderBean
import com.chaos.module_shop.store.ui.MyMicroStoreFragment
import com.chaos.module_shop.store.ui.CommissionRecordSubFragment
import com.chaos.module_shop.store.ui.SelectionCenterFragment
import com.chaos.module_shop.store.ui.CashOutFragment
import com.chaos.module_shop.store.ui.ShopBuyerStoreDetailFragment
import com.chaos.module_shop.search.MicroStoreSearchFragment
import com.chaos.module_shop.store.model.CommissionsBean
import com.chaos.module_shop.search.StoreHomePageFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.module_shop.main.ui.ShopOrderDetailFragment
import com.chaos.module_shop.main.ui.ShopExpressDetailsFragment
import com.chaos.module_shop.main.ui.GoodsDetailCommentFragment
import com.chaos.module_shop.main.model.CommentBean
import com.chaos.module_shop.comment.ui.CommentSubmitFragment
import com.chaos.module_shop.main.model.ExpressEvents
import org.robolectric.RuntimeEnvironment
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.cash.CashWayAdapter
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
import standin.api.AddressEndpoints
import standin.api.ApiStandIn
import standin.api.CommonBusinessEndpoints
import standin.api.LauncherConfigEndpoints
import standin.api.LanguageEndpoints
import standin.api.ShopEndpoints
import standin.api.SuperAppEndpoints
import standin.api.WalletEndpoints

/** The mall (module_shop): its home page, goods, cart and orders against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    companion object {
        private val api = ApiStandIn()

        /** An 8x8 picture of one [colour], as PNG. */
        private fun png(colour: Int) = java.io.ByteArrayOutputStream().also { out ->
            val image = java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB)
            // Fills all 64 pixels with the one colour. The whole picture, and any pixel read back
            // from it, therefore has that RGB value; tests use this to tell one goods' picture
            // from another.
            for (x in 0 until 8) for (y in 0 until 8) image.setRGB(x, y, colour)
            // ImageIO writes the PNG into the stream that `also` hands back. The function's result
            // is therefore the encoded file's bytes, ready to be stored in api.files under a path.
            javax.imageio.ImageIO.write(image, "png", out) }.toByteArray()

        private fun price(amount: String) = mapOf("amount" to amount, "cent" to (amount.toDouble() * 100).toLong().toString(), "currency" to "USD")

        /**
         * Runs once for the whole class, before the first test. Every row put here is seen by each
         * test, and a test that changes one of these rows restores it itself, usually in a finally
         * block.
         */
        @BeforeClass
        @JvmStatic
        fun up() {
            // Registering a group only adds its handlers to api. Nothing is served until start()
            // is chained on the shop group below, so the order of these calls decides nothing but
            // which handlers exist.
            LanguageEndpoints.register(api)
            AccountEndpoints.register(api)
            // the cashier and the pay ways a merchant offers ("payTools")
            CommonBusinessEndpoints.register(api)
            // The launcher's start-up endpoints, also registered by the Launch command, so that
            // the app's first calls are answered before any mall page opens.
            LauncherConfigEndpoints.register(api)
            // the map switch gives phones of other brands the web map (this machine has no native map engine)
            api.table("mapList")["Other"] = mapOf("name" to "Other", "impl" to "h5")
            // the wallet, which pays in the cashier
            WalletEndpoints.register(api)
            // the address book, and the super-app's Orders tab of all businesses
            AddressEndpoints.register(api)
            // The super-app group answers the Orders tab that lists all businesses' orders; the
            // test that confirms a mall order from that tab depends on it.
            SuperAppEndpoints.register(api)
            ShopEndpoints.register(api).start()
            // The default user. signIn() and riceCookerDetail() log in with this login name and
            // its password, read from this row. operatorNo OP1 is the owner that coupon rows name
            // in userNo.
            api.table("users")["85512345678"] = mutableMapOf<String, Any?>("loginName" to "85512345678", "password" to "secret1",
                "operatorNo" to "OP1", "nickName" to "Dara", "mobile" to "85512345678")
            // Two root categories (parentId 0, grade 0) and a chain under Home: Kitchen at grade 1
            // and Cookers at grade 2. treePath lists a node's ancestors between commas, so
            // Cookers' ",8,80," names Home and then Kitchen. Goods in category 801 are therefore
            // found from Home, from Kitchen and from Cookers alike.
            api.table("shopCategories")["7"] = mapOf("id" to "7", "name" to "Phones", "parentId" to 0, "grade" to 0, "treePath" to ",")
            api.table("shopCategories")["8"] = mapOf("id" to "8", "name" to "Home", "parentId" to 0, "grade" to 0, "treePath" to ",")
            api.table("shopCategories")["80"] = mapOf("id" to "80", "name" to "Kitchen", "parentId" to "8", "grade" to 1, "treePath" to ",8,")
            api.table("shopCategories")["801"] = mapOf("id" to "801", "name" to "Cookers", "parentId" to "80", "grade" to 2, "treePath" to ",8,80,")
            // the goods' pictures: a red cooker, a blue phone case
            val picture = { colour: Int, name: String -> api.files["img/shop/$name.png"] = png(colour); api.url("/img/shop/$name.png") }
            // The rice cooker, listed at 25.00 with two SKUs. K1 is spec value v1 (1 L, 25.00,
            // stock 4) and K2 is v2 (2 L, 29.00, stock 2). Each SKU's specValueKey ties it to one
            // spec value, which is how picking "2 L" on the spec sheet lands on K2. The row also
            // names store S1, category 801, special topic SPC1 and brand B1; the topic and brand
            // tests rely on these.
            api.table("shopProducts")["P1"] = mapOf(
                "productId" to "P1", "productName" to "Rice cooker", "storeNo" to "S1", "storeName" to "Kitchen",
                "price" to price("25.00"), "thumbnail" to picture(0xCC2020, "cooker"), "productType" to "1", "categoryId" to "801", "specialId" to "SPC1", "brandId" to "B1",
                "skus" to listOf(
                    mapOf("id" to "K1", "price" to price("25.00"), "stock" to 4, "specValueKey" to "v1", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to false),
                    mapOf("id" to "K2", "price" to price("29.00"), "stock" to 2, "specValueKey" to "v2", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to false)
                ),
                "specs" to listOf(mapOf("id" to "s1", "name" to "Size", "specValues" to listOf(mapOf("id" to "v1", "name" to "1 L", "value" to "1 L"), mapOf("id" to "v2", "name" to "2 L", "value" to "2 L"))))
            )
            // The phone case: store S2, root category 7, no SKUs and no specs. The home's
            // recommendations list it second, after the rice cooker, in the order the rows were
            // put here.
            api.table("shopProducts")["P2"] = mapOf(
                "productId" to "P2", "productName" to "Phone case", "storeNo" to "S2", "storeName" to "Gadgets",
                "price" to price("3.50"), "thumbnail" to picture(0x2040CC, "case"), "productType" to "1", "categoryId" to "7"
            )

            // The default user's only address, A1, marked as default. Its coordinates are the
            // point that store regions are measured against in the delivery-map, order and
            // special-topic tests.
            api.table("addresses")["85512345678"] = listOf(mapOf("addressNo" to "A1", "def" to true, "consigneeName" to "Dara",
                "mobile" to "85512345678", "address" to "Street 1", "consigneeAddress" to "No. 5", "provinceCode" to "12", "districtCode" to "1201",
                "latitude" to "11.5564", "longitude" to "104.9282"))
            // Store S1 (merchant M1) offers online pay, cash on delivery and transfer, which is
            // why the order page's texts read ONLINE and OFFLINE. Its region, type 2, is a circle
            // of areaSize around a centre. Its one customer service supplies operator OP9, which
            // the refund page chats with.
            api.table("shopStores")["S1"] = mapOf("id" to "S1", "storeNo" to "S1", "name" to "Kitchen", "merchantNo" to "M1", "payMethods" to listOf("ONLINE", "OFFLINE", "OFFLINE_TRANSFER"),
                // Kitchen delivers 5 km around it; Gadgets to a block in Siem Reap
                "region" to mapOf("regionType" to "2", "latitude" to "11.5600", "longitude" to "104.9200", "areaSize" to "5", "color" to "#FF8F1A"),
                "customerServices" to listOf(mapOf("name" to "Kitchen service", "operatorNo" to "OP9", "state" to 1)))
            // Merchant M1's one pay tool by default. walletsOfDaraAndTheKitchen adds a second tool
            // under M1/10, which is why the pay-way pop-up lists two ways in the wallet test.
            api.table("payTools")["M1/15"] = mapOf("merchantNo" to "M1", "vipayCode" to "15", "payToolName" to "ABA PAY", "isShow" to true)
            // Store S2's region is type 1: a block given by four corners instead of a centre and
            // radius. The corners span latitudes 13.36 to 13.37 and longitudes 103.85 to 103.87.
            // The default address, near latitude 11.56, lies outside the block.
            api.table("shopStores")["S2"] = mapOf("id" to "S2", "storeNo" to "S2", "name" to "Gadgets", "region" to mapOf("regionType" to "1", "color" to "#3366FF",
                "storeLatLonDTOList" to listOf("13.36" to "103.85", "13.36" to "103.87", "13.37" to "103.87", "13.37" to "103.85").map { mapOf("latitude" to it.first, "longitude" to it.second) }))
            // a special topic, "Kitchen week", with the rice cooker
            api.table("shopSpecials")["SPC1"] = mapOf("id" to "SPC1", "name" to "Kitchen week", "content" to "", "advList" to listOf<Any>(),
                "productSpecialAdvs" to listOf<Any>(), "shareUrl" to "", "styleType" to 1)
        }

        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    @get:Rule
    val app = AppRun(api)

    /** Each test starts with an empty cart, no orders (nor any in the cashier, nor refunds) and no micro-store goods. */
    @Before
    fun emptyCartAndOrders() {
        // Clears the tables that tests write into: cart, orders, micro-store sales, coupons, pay
        // orders and refunds. Assertions such as isNotEmpty, single() and keys then see only the
        // current test's rows. Other tables keep their rows across tests, because up() runs only
        // once.
        api.table("shopCart").clear()
        api.table("shopOrders").clear()
        // shopSales rows are keyed supplier-goods, for example SP1-P2. Emptying them leaves every
        // micro-store without goods until a test adds its own.
        api.table("shopSales").clear()
        api.table("shopCoupons").clear()
        api.table("payOrders").clear()
        api.table("shopRefunds").clear()
    }

    /**
     * The home's recommendation list must show both goods of the shop table, in the order they
     * were put in up().
     */
    @Test
    fun theMallHomeListsTheGoodsTheServerRecommends() {
        // Opens the mall by its route for a user who has not signed in; follow then hands back the
        // MainActivityShop that the route started.
        app.open("/shop/main")
        val mall = app.follow(MainActivityShop::class.java)
        app.idleUntil("the recommended goods") {
            // The condition looks the fragment up again on each call, so it stays null-safe while
            // the home page is still being made and its adapter is still empty.
            app.shownIn<HomeShopFragment>(mall)?.recommendListAdapter?.data?.size == 2
        }
        // The casts to ShopProductBean hold because the recommendation adapter's data is read only
        // after the wait above saw exactly two items.
        val goods = app.shownIn<HomeShopFragment>(mall)!!.recommendListAdapter!!.data.map { (it as ShopProductBean).productName }
        assertEquals(listOf("Rice cooker", "Phone case"), goods)
    }

    /**
     * A top-banner answer with no ads must not keep the mall home from showing its goods.
     */
    @Test
    fun theMallHomeOpensWhenItsTopBannerHasNoAds() {
        // the server has the mall home's top banner place, with no ads in it yet (it knows no other ad place)
        val answered = java.util.concurrent.atomic.AtomicBoolean()
        val open = java.util.concurrent.atomic.AtomicBoolean(true)
        // Answers only the query with these client type and location values, and answers it with
        // an empty list. Any other query is refused with a G0404 error, so every other ad place
        // looks unknown to the app.
        api.on("advertisement/v2/list.do") { call ->
            if (!open.get() || call.text("clientType") != "TinhNow" || call.text("location") != "17") throw ApiStandIn.Refusal("G0404", "no such endpoint: " + call.path)
            // Set only when the matching query was answered. The wait below therefore proves that
            // the app asked for that ad place and not another.
            answered.set(true)
            mapOf("list" to listOf<Any>())
        }
        try {
            app.open("/shop/main")
            val mall = app.follow(MainActivityShop::class.java)
            // Waiting for the empty answer and then for quiet makes sure the app has handled that
            // answer before the goods are checked. A page that broke on no ads would fail the next
            // wait.
            app.idleUntil("the top banner's answer") { answered.get() }
            app.idleUntilQuiet()
            // the home shows its goods all the same
            app.idleUntil("the recommended goods") { app.shownIn<HomeShopFragment>(mall)?.recommendListAdapter?.data?.size == 2 }
        } finally {
            // Turns the handler above into one that refuses every call, for the tests that run
            // after this one.
            open.set(false)
        }
    }

    /**
     * The Home column of the home pager must list the goods of Home's sub-categories, which here
     * means the rice cooker reached through Kitchen and Cookers.
     */
    @Test
    fun aMallHomeCategoryColumnListsTheGoodsOfTheCategoriesUnderIt() {
        app.open("/shop/main")
        val mall = app.follow(MainActivityShop::class.java)
        // the home's columns: the recommended goods, then the root categories, Phones and Home
        val pages = { app.shownIn<HomeShopPageFragment>(mall)?.view?.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager) }
        // Three pages: the recommendations, then one per root category, Phones and Home. The count
        // is read from the pager's adapter, so the wait ends only once the categories' answer has
        // built all three.
        app.idleUntil("the category columns") { (pages()?.adapter?.count ?: 0) == 3 }
        // Index 2 is Home's column: index 0 is the recommendations and index 1 is Phones.
        pages()!!.currentItem = 2
        // Home's column: the goods of its kitchen's cookers
        val column = { app.fragmentsIn(mall).filterIsInstance<com.chaos.module_shop.home.ui.HomeShopClassificationFragment>()
            .lastOrNull { it.arguments?.getString("classified_id") == "8" && it.view != null }?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? SearchProductAdapter }
        // The column is found by its classified_id argument "8" and a live view rather than by
        // position, because the pager may make and drop its page fragments.
        app.idleUntil("Home's goods") { column()?.data?.isNotEmpty() == true }
        // Only the rice cooker sits in Cookers (801) under Home. The phone case is in Phones, so
        // it must not appear.
        assertEquals(listOf("Rice cooker"), column()!!.data.map { (it as ShopProductBean).productName })
    }

    /**
     * The home's shortcut row must show only the mall's guide entries, and tapping one must follow
     * its link.
     */
    @Test
    fun theMallHomeShortcutsAreTheServersAndOneOpensItsGoods() {
        // the mall's shortcut to its rice cooker, and one of the groupon's
        api.table("funcGuides").clear()
        // Each guide row carries its client type, its name in three locales, an icon and the link
        // it opens. Only the TinhNow row belongs to the mall, so the menu is expected to list
        // Cookers alone.
        fun entry(key: String, client: String, name: String, link: String) { api.table("funcGuides")[key] = mapOf("clientType" to client,
            "appFuncName" to mapOf("en-US" to name, "km-KH" to name, "zh-CN" to name), "icon" to "http://img.example/$key.png", "location" to link) }
        // The link names productId P1, so tapping this shortcut must open the rice cooker's goods
        // page.
        entry("1", "TinhNow", "Cookers", "SuperApp://TinhNow/productDetails?productId=P1")
        // A row of another client type. It is present so that the test shows the mall filtering it
        // out.
        entry("2", "GroupBuy", "Spa", "SuperApp://GroupOn/store_list?category=SPA&title=Spa")
        try {
            app.open("/shop/main")
            val mall = app.follow(MainActivityShop::class.java)
            // the home's row of shortcuts, scrolled to
            val home = { app.shownIn<HomeShopFragment>(mall)?.let { h -> h.view?.let { listShowing(it, h.mHomeRecommendAdapter ?: return@let null) } }?.also {
                // The adapter position of the shortcut row is headerLayoutCount plus the data
                // index of the first item whose itemtype is 2. BaseQuickAdapter puts its header
                // views before the data, so a data index alone would be off by the header count.
                val row = (it.adapter as BaseQuickAdapter<*, *>).let { a -> a.headerLayoutCount + a.data.indexOfFirst { b -> (b as com.chaos.module_shop.home.model.HomeRecommenBean).itemtype == 2 } }
                // Scrolling to the row, then measuring and laying out at 1080×1920, binds a view
                // holder for it, so the view lookups in the next lambda find real views.
                it.scrollToPosition(row); it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); it.layout(0, 0, 1080, 1920) } }
            // Inside the shortcut row, function_pager's first child holds the menu's RecyclerView.
            // Measuring it with 0,0 and laying it out 400 tall binds its item views, so position 0
            // can be clicked.
            val menu = { home()?.let { r -> (0 until r.childCount).firstNotNullOfOrNull { r.getChildAt(it).findViewById<android.view.ViewGroup>(R.id.function_pager) } }
                ?.getChildAt(0)?.findViewById<RecyclerView>(R.id.recyclerView)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 400) } }
            // The menu's names are read in en-US from each FunctionBean's appFuncName map. The
            // list must equal exactly ["Cookers"], which also proves the other client type's entry
            // is left out.
            app.idleUntil("the shortcuts") { (menu()?.adapter as BaseQuickAdapter<*, *>?)?.data?.map { (it as com.chaos.module_common_business.model.FunctionBean).appFuncName?.get("en-US") } == listOf("Cookers") }
            // Tapping the one shortcut follows its productDetails link, so the goods page that
            // opens must be P1's.
            menu()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The check needs the fragment added, its rows filled and its productId equal to P1,
            // so an unrelated goods page would not satisfy it.
            app.idleUntil("the rice cooker") { app.shownIn<GoodsDetailFragment>(mall)?.let { it.isAdded && it.goodsDetailAdapter?.data?.isNotEmpty() == true && it.detailBean.productId == "P1" } == true }
        } finally {
            // Emptying the guides again leaves the later tests' homes with no shortcuts.
            api.table("funcGuides").clear()
        }
    }

    /** The signed-in user [user] opens the mall and taps the first recommended goods, the rice cooker: its detail page. */
    private fun riceCookerDetail(user: String = "85512345678"): GoodsDetailFragment {
        // Starts the app fresh under the rule and then signs in. The order matters: logIn works on
        // the app that start() made.
        app.start()
        // The password is read from the users row, so any user that a test has put in the table
        // can be passed as user.
        app.logIn(user, (api.table("users")[user] as Map<*, *>)["password"].toString())
        // The mall is opened by route after sign-in, so it opens for the signed-in user. follow
        // then picks up the activity it starts.
        RouterUtil.navigateTo("/shop/main")
        val mall = app.follow(MainActivityShop::class.java)
        app.idleUntil("the recommended goods") { app.shownIn<HomeShopFragment>(mall)?.recommendListAdapter?.data?.size == 2 }
        val home = app.shownIn<HomeShopFragment>(mall)!!
        // listShowing finds the RecyclerView whose adapter is the recommendation adapter itself.
        // The double-bang asserts that the list is on screen.
        val list = listShowing(home.requireView(), home.recommendListAdapter!!)!!
        // Measuring with 0,0 and laying out 4000 tall binds the first rows without a real window,
        // so their view holders exist for the click below.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // the first goods under the list's header: the rice cooker
        list.findViewHolderForAdapterPosition(home.recommendListAdapter!!.headerLayoutCount)!!.itemView.performClick()
        // the page in full: the goods and what it recommends with them
        app.idleUntil("the goods detail") { app.shownIn<GoodsDetailFragment>(mall)?.let { it.isAdded && it.goodsDetailAdapter?.data?.isNotEmpty() == true && it.detailBean.recommendProducts != null } == true }
        // Returns the page once its rows and its recommendations are in, so callers can read
        // detailBean and its views without waiting again.
        return app.shownIn<GoodsDetailFragment>(mall)!!
    }

    /** Taps [button] of the goods page, picks [size] on the spec sheet it opens and confirms. */
    private fun chooseSpec(page: GoodsDetailFragment, button: Int, size: String) {
        // Clearing skuView before the tap lets the wait below see the sheet this tap opens, not
        // one left over from an earlier tap.
        page.skuView = null
        // button is either add to cart or buy now; the same spec sheet answers both.
        page.requireView().findViewById<View>(button).performClick()
        // isShown requires the sheet and all its parents to be visible, not just the sheet's own
        // visibility.
        app.idleUntil("the spec sheet") { page.skuView?.isShown == true }
        val sheet = page.skuView!!
        // single() fails if the size label is on no text view of the sheet or on more than one. A
        // sheet that also showed the label somewhere else would break this pick.
        viewsIn<TextView>(sheet).single { it.text.toString() == size }.performClick()
        // Confirms the sheet. What happens next depends on button: a cart line for add to cart,
        // the order page for buy now.
        sheet.findViewById<View>(R.id.submit_tv).performClick()
    }

    /**
     * From the goods page, the spec chosen decides which SKU goes to the cart.
     */
    @Test
    fun aRecommendedGoodsOpensItsDetailAndGoesToTheCartInTheChosenSpec() {
        // The page comes from tapping the first recommended goods, so this also checks that the
        // recommendation leads to the rice cooker.
        val page = riceCookerDetail()
        assertEquals("Rice cooker", page.detailBean.name)
        // One spec, Size, with values 1 L and 2 L, read from the detail the page received.
        assertEquals(listOf("1 L", "2 L"), page.detailBean.specs!!.single().specValues.map { it.value })
        // Each SKU's price in SKU order: K1 at 25.00, K2 at 29.00.
        assertEquals(listOf("25.00", "29.00"), page.detailBean.skus.map { it.price?.amount })
        // it recommends the mall's other goods
        app.idleUntil("the recommended goods") { page.detailBean.recommendProducts?.map { it.productName } == listOf("Phone case") }

        // add to cart: the spec sheet opens, the user picks 2 L and confirms
        chooseSpec(page, R.id.add_cart_tv, "2 L")
        app.idleUntil("the cart line") { api.table("shopCart").containsKey("P1-K2") }
        // The quantity is stored as the text "1", one of the chosen SKU.
        assertEquals("1", (api.table("shopCart")["P1-K2"] as Map<*, *>)["purchaseQuantity"])
        // The cart holds nothing but that one line; the 1 L SKU was never added.
        assertEquals(listOf("P1-K2"), api.table("shopCart").keys.toList())
    }

    /**
     * The goods page's cart icon must open the cart both before the goods' detail has come and
     * after it.
     */
    @Test
    fun theCartIconOfGoodsWhoseDetailHasNotComeYetOpensTheCartThenAndAfter() {
        // the goods' detail is held back until the cart was opened once
        val real = endpointOf("tapi/sales/product/app/detail")
        // A count of one: a single countDown releases the held answer.
        val held = java.util.concurrent.CountDownLatch(1)
        // The wrapper blocks inside the handler until the latch opens. The goods page therefore
        // exists without its detail while the cart icon is tapped.
        api.on("tapi/sales/product/app/detail") { call -> held.await(); real.answer(call) }
        try {
            // A fresh app start followed by sign-in, as in the other tests that navigate by route.
            app.start()
            signIn()
            // The goods page is opened by its route with P1, not from the home, so nothing else
            // has loaded the detail beforehand.
            RouterUtil.navigateTo("/shop/goods_detail", mapOf("productId" to "P1"))
            // The newest goods fragment that has a view. Earlier instances kept on the back stack
            // are skipped by taking the last one.
            val page = { app.fragmentsIn(app.activity).filterIsInstance<GoodsDetailFragment>().lastOrNull { it.view != null } }
            // Counts cart fragments that have a view. The waits compare the count with 1 and 0 to
            // see the cart open and then close.
            val carts = { app.fragmentsIn(app.activity).count { it is com.chaos.module_shop.cart.ui.HomeShopCartFragment && it.view != null } }
            app.idleUntil("the goods page") { page() != null }
            // The icon's view is kept and tapped again later, so the same view has to work both
            // before and after the detail arrives.
            val cart = page()!!.requireView().findViewById<View>(R.id.goods_cart_iv)
            cart.performClick()
            // Exactly one cart must open even though the detail has not come yet.
            app.idleUntil("the cart") { carts() == 1 }
            // Back closes the cart before the detail is released, so the second tap starts from
            // the goods page again.
            app.activity.onBackPressed()
            // Releases the held answer; the page now gets its detail.
            held.countDown()
            // Waits until the cart is gone and the page reports its detail as set, so the second
            // tap happens with the detail in place.
            app.idleUntil("the goods' detail") { carts() == 0 && page()?.isInitializedDetailBean() == true }
            cart.performClick()
            // Once more, exactly one cart must open.
            app.idleUntil("the cart again") { carts() == 1 }
        } finally {
            // A second countDown frees a handler that is still waiting if the test failed before
            // the first one. Counting down an open latch does nothing.
            held.countDown()
            api.on("tapi/sales/product/app/detail", real)
        }
    }

    /**
     * A store that sells the goods in batches makes the goods page show the batch tab and the
     * batch prices.
     */
    @Test
    fun goodsTheirStoreSellsInBatchesOfferBuyingInBatchesAtItsPrices() {
        // Keeps store S1's row so the finally can put it back unchanged.
        val kitchen = api.table("shopStores")["S1"]
        // Adds batch prices for P1 to a copy of the row made with `+`. The ranges start at 10
        // pieces for 22.00 and at 50 for 20.50.
        api.table("shopStores")["S1"] = kitchen as Map<*, *> + mapOf("batchPrices" to mapOf("P1" to mapOf("unit" to "pcs",
            "ranges" to listOf(mapOf("startQuantity" to 10, "amount" to "22.00"), mapOf("startQuantity" to 50, "amount" to "20.50")))))
        // Everything after the store change runs in try, so the store row is always restored.
        try {
            val page = riceCookerDetail()
            // the single and batch tabs, and the batch prices from each quantity on
            val rows = page.requireView().findViewById<RecyclerView>(R.id.detail_recycle).apply { measure(0, 0); layout(0, 0, 1080, 6000) }
            // The single and batch tabs show only for goods with batch prices.
            assertEquals(View.VISIBLE, viewsIn<View>(rows).single { it.id == R.id.tab_layout }.visibility)
            // Each range runs up to one below the next range's start, so 10 and 50 become 10-49pcs
            // and ≥50pcs, with the unit "pcs" from the store row.
            assertEquals(listOf("10-49pcs" to "22.00", "≥50pcs" to "20.50"), page.detailBean.batchPriceInfo!!.priceRanges!!.map { it.startSell to it.price?.amount })
        } finally {
            // Restores store S1 without batch prices, as up() made it.
            api.table("shopStores")["S1"] = kitchen
        }
    }

    /**
     * On the batch tab, the price per piece is the range that the chosen quantity reaches, and the
     * order keeps that price.
     */
    @Test
    fun goodsBoughtInBatchesArePricedAtTheRangeTheirQuantityReaches() {
        // a tea tin at 6.30, which the Kitchen sells in batches: from 12 tins at 5.10, from 36 at 4.60
        val kitchen = api.table("shopStores")["S1"]
        // Batch ranges for goods P8, against its single price of 6.30: from 12 tins at 5.10 and
        // from 36 at 4.60.
        api.table("shopStores")["S1"] = kitchen as Map<*, *> + mapOf("batchPrices" to mapOf("P8" to mapOf("unit" to "tins",
            "ranges" to listOf(mapOf("startQuantity" to 12, "amount" to "5.10"), mapOf("startQuantity" to 36, "amount" to "4.60")))))
        // P8 has one default SKU, K8, with stock 100, so the batch sheet has a single row and the
        // plus button is not stopped by stock.
        api.table("shopProducts")["P8"] = mapOf("productId" to "P8", "productName" to "Tea tin", "storeNo" to "S1", "storeName" to "Kitchen",
            "price" to price("6.30"), "thumbnail" to "", "productType" to "1", "categoryId" to "801", "specs" to listOf<Any>(),
            "skus" to listOf(mapOf("id" to "K8", "price" to price("6.30"), "stock" to 100, "specValueKey" to "", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to true)))
        // The try covers everything after the fixtures, so the goods and the store row are removed
        // or restored whatever happens.
        try {
            app.start()
            signIn()
            RouterUtil.navigateTo("/shop/goods_detail", mapOf("productId" to "P8"))
            // Waits for a goods page whose rows are filled; any such page is enough to know that
            // the detail came.
            app.idleUntil("the goods page") { app.fragmentsIn(app.activity).filterIsInstance<GoodsDetailFragment>().any { it.view != null && it.goodsDetailAdapter?.data?.isNotEmpty() == true } }
            // Quiet before the taps, so no late answer redraws the rows under the clicks below.
            app.idleUntilQuiet()
            val page = app.fragmentsIn(app.activity).filterIsInstance<GoodsDetailFragment>().last { it.view != null }
            // A lambda, so each call lays the detail list out again and reads fresh rows after a
            // tab change.
            val rows = { page.requireView().findViewById<RecyclerView>(R.id.detail_recycle).apply { measure(0, 0); layout(0, 0, 1080, 6000) } }
            // the batch tab: its prices from each quantity on, in place of the single price
            viewsIn<View>(rows()).single { it.id == R.id.tv_whole_tab }.performClick()
            // The price ladder is the RecyclerView under the detail rows whose adapter is
            // GoodsLabberAdapter. Each of its rows gives a pair of its range text and its price
            // text.
            val ladder = { viewsIn<RecyclerView>(rows()).singleOrNull { it.adapter is com.chaos.module_shop.main.adapter.GoodsLabberAdapter }?.let { r -> r.measure(0, 0); r.layout(0, 0, 1080, 400)
                (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.tv_initial_sales).text.toString() to r.getChildAt(it).findViewById<TextView>(R.id.tv_labber_money).text.toString() } } }
            // The first range ends at 35 because the next one starts at 36. The prices carry the $
            // sign as the page shows them.
            app.idleUntil("the batch prices") { ladder() == listOf("12-35tins" to "\$5.10", "≥36tins" to "\$4.60") }
            // On the batch tab the single price row is hidden.
            assertEquals(View.GONE, viewsIn<View>(rows()).single { it.id == R.id.price_tv }.visibility)
            // buy now: the batch sheet, the tin's quantity raised to 13, at 5.10 each
            page.requireView().findViewById<View>(R.id.buy_now_tv).performClick()
            // The batch sheet is the SkuBatchView inside the page's mixSkuView; null until the
            // sheet exists.
            val sheet = { page.mixSkuView?.let { viewsIn<com.chaos.module_shop.cart.ui.SkuBatchView>(it).singleOrNull() } }
            // The goods' first row on the sheet, laid out so its view holder exists for the taps.
            val tin = { sheet()?.findViewById<RecyclerView>(R.id.product_recycle)?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0)?.itemView } }
            app.idleUntil("the tin on the batch sheet") { tin() != null }
            // number_cl holds the quantity controls; it must show on the batch sheet.
            assertEquals(View.VISIBLE, tin()!!.findViewById<View>(R.id.number_cl).visibility)
            // Thirteen taps of plus take the tins to 13. That is at least 12 and below 36, so the
            // 5.10 range applies, and 13 × 5.10 = 66.30.
            repeat(13) { tin()!!.findViewById<View>(R.id.sku_add_iv).performClick() }
            // The subtotal text is the subtotal label followed directly by the amount, with no
            // separator.
            assertEquals(page.getString(R.string.subtotal) + "66.30", sheet()!!.findViewById<TextView>(R.id.tv_subtotal).text.toString())
            // Confirming the sheet opens the order page.
            sheet()!!.findViewById<View>(R.id.submit_tv).performClick()
            // the order page's amounts, and the order sent cash on delivery, at the batch price
            val order = { app.fragmentsIn(app.activity).filterIsInstance<OrderSubmitFragment>().lastOrNull { it.view != null } }
            // Waits for both the order's calculation and the store's pay methods, because cash on
            // delivery can be picked only after the methods come.
            app.idleUntil("the order page's prices and pay ways") { order()?.calculateBean != null && order()!!.requireView().findViewById<TextView>(R.id.cash_off_line).text.toString() == "OFFLINE" }
            // The amount to pay keeps the batch price: 66.30.
            assertEquals("66.30", order()!!.calculateBean!!.amountPayable.amount)
            // layoutCash selects cash on delivery before the submit.
            order()!!.requireView().findViewById<View>(R.id.layoutCash).performClick()
            order()!!.requireView().findViewById<View>(R.id.tv_submit).performClick()
            app.idleUntil("the order") { api.table("shopOrders").isNotEmpty() }
            // After emptyCartAndOrders, this test's order is the only one, so single() holds.
            val saved = api.table("shopOrders").values.single() as Map<*, *>
            // The saved total matches the page's 66.30.
            assertEquals("66.30", (saved["total"] as Map<*, *>)["amount"])
            // the order list and the order's detail show the tins at 5.10 each, as they were priced
            RouterUtil.navigateTo("/shop/order")
            // The new cash-on-delivery order is expected in the list offering only CANCEL_ORDER.
            val row = mallOrderRow(saved["orderNo"] as String, listOf("CANCEL_ORDER"))
            // The list row shows the unit price and the count: 5.10 times 13.
            assertEquals("\$5.10 X13", viewsIn<TextView>(row).single { it.id == R.id.tv_money }.text.toString())
            // Tapping the row opens the order's detail.
            row.performClick()
            val lines = orderDetail().requireView().findViewById<RecyclerView>(R.id.detail_recycle).apply { measure(0, 0); layout(0, 0, 1080, 6000) }
            // The detail shows the unit price 5.10 and the line total 66.30.
            assertEquals(listOf("\$5.10", "66.30"), listOf(R.id.tv_price, R.id.free_total_amount).map { id -> viewsIn<TextView>(lines).single { it.id == id }.text.toString() })
        } finally {
            // Removes P8 so that later tests, which count goods in categories, do not meet it.
            api.table("shopProducts").remove("P8")
            // Restores store S1 without batch prices.
            api.table("shopStores")["S1"] = kitchen
        }
    }

    /**
     * Goods that have batch prices but are bought on the single tab are ordered at the single
     * price, even when the quantity would reach a batch range.
     */
    @Test
    fun goodsWithBatchPricesBoughtSinglyAreOrderedAtTheSinglePrice() {
        // a jar at 3.90, which the Kitchen sells in batches from 8 jars at 3.40
        val kitchen = api.table("shopStores")["S1"]
        // One range: from 8 jars at 3.40, against the single price of 3.90.
        api.table("shopStores")["S1"] = kitchen as Map<*, *> + mapOf("batchPrices" to mapOf("P9" to mapOf("unit" to "jars",
            "ranges" to listOf(mapOf("startQuantity" to 8, "amount" to "3.40")))))
        // P9 has one default SKU, K9, with stock 50.
        api.table("shopProducts")["P9"] = mapOf("productId" to "P9", "productName" to "Honey jar", "storeNo" to "S1", "storeName" to "Kitchen",
            "price" to price("3.90"), "thumbnail" to "", "productType" to "1", "categoryId" to "801", "specs" to listOf<Any>(),
            "skus" to listOf(mapOf("id" to "K9", "price" to price("3.90"), "stock" to 50, "specValueKey" to "", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to true)))
        // Everything after the fixtures runs in try, so the finally restores the tables.
        try {
            app.start()
            signIn()
            RouterUtil.navigateTo("/shop/goods_detail", mapOf("productId" to "P9"))
            // The goods page with its rows filled, the newest such page first.
            val page = { app.fragmentsIn(app.activity).filterIsInstance<GoodsDetailFragment>().lastOrNull { it.view != null && it.goodsDetailAdapter?.data?.isNotEmpty() == true } }
            app.idleUntil("the goods page") { page() != null }
            // Quiet before the taps, so no late answer redraws the page under them.
            app.idleUntilQuiet()
            // the single tab's buy now: 9 jars, at 3.90 each
            page()!!.requireView().findViewById<View>(R.id.buy_now_tv).performClick()
            // The single tab's buy now opens the spec sheet; the goods have no specs to pick.
            app.idleUntil("the spec sheet") { page()!!.skuView?.isShown == true }
            // Eight taps of plus on top of the sheet's starting quantity of 1 give 9 jars. That
            // passes the batch start of 8, but on the single tab the price stays 3.90, and 9 ×
            // 3.90 = 35.10.
            repeat(8) { page()!!.skuView!!.findViewById<View>(R.id.sku_add_iv).performClick() }
            // Confirming the sheet opens the order page.
            page()!!.skuView!!.findViewById<View>(R.id.submit_tv).performClick()
            val order = { app.fragmentsIn(app.activity).filterIsInstance<OrderSubmitFragment>().lastOrNull { it.view != null } }
            // Waits for the calculation and the pay methods, as in the batch test.
            app.idleUntil("the order page's prices and pay ways") { order()?.calculateBean != null && order()!!.requireView().findViewById<TextView>(R.id.cash_off_line).text.toString() == "OFFLINE" }
            // 35.10, not 9 × 3.40 = 30.60, which the batch range would have given.
            assertEquals("35.10", order()!!.calculateBean!!.amountPayable.amount)
            // sent cash on delivery, it is saved at the single price
            order()!!.requireView().findViewById<View>(R.id.layoutCash).performClick()
            // The submit follows the cash tap.
            order()!!.requireView().findViewById<View>(R.id.tv_submit).performClick()
            app.idleUntil("the order") { api.table("shopOrders").isNotEmpty() }
            // The saved total keeps the single price.
            assertEquals("35.10", ((api.table("shopOrders").values.single() as Map<*, *>)["total"] as Map<*, *>)["amount"])
        } finally {
            // Removes P9.
            api.table("shopProducts").remove("P9")
            // Restores store S1.
            api.table("shopStores")["S1"] = kitchen
        }
    }

    /**
     * Each SKU bought in a batch is named by its spec value on the batch sheet, the order page,
     * the order list and the order's detail.
     */
    @Test
    fun theBatchSheetAndTheOrderNameEachSkuBoughtInBatches() {
        // a scarf in red and blue, which the Kitchen sells in batches from 2 at 5.00
        val kitchen = api.table("shopStores")["S1"]
        // One range: from 2 pieces at 5.00.
        api.table("shopStores")["S1"] = kitchen as Map<*, *> + mapOf("batchPrices" to mapOf("P10" to mapOf("unit" to "pcs",
            "ranges" to listOf(mapOf("startQuantity" to 2, "amount" to "5.00")))))
        // A SKU factory: each scarf SKU has its own spec value key, c1 for red and c2 for blue, at
        // 6.00 and stock 20.
        val sku = { id: String, colour: String -> mapOf("id" to id, "price" to price("6.00"), "stock" to 20, "specValueKey" to colour, "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to false) }
        // P10 has one spec, Colour, whose values c1 and c2 match the SKUs' keys.
        api.table("shopProducts")["P10"] = mapOf("productId" to "P10", "productName" to "Scarf", "storeNo" to "S1", "storeName" to "Kitchen",
            "price" to price("6.00"), "thumbnail" to "", "productType" to "1", "categoryId" to "801", "skus" to listOf(sku("K10", "c1"), sku("K11", "c2")),
            "specs" to listOf(mapOf("id" to "s10", "name" to "Colour", "specValues" to listOf(mapOf("id" to "c1", "name" to "Red", "value" to "Red"), mapOf("id" to "c2", "name" to "Blue", "value" to "Blue")))))
        // The try ensures that P10 is removed and S1 restored.
        try {
            app.start()
            signIn()
            RouterUtil.navigateTo("/shop/goods_detail", mapOf("productId" to "P10"))
            val page = { app.fragmentsIn(app.activity).filterIsInstance<GoodsDetailFragment>().lastOrNull { it.view != null && it.goodsDetailAdapter?.data?.isNotEmpty() == true } }
            app.idleUntil("the goods page") { page() != null }
            app.idleUntilQuiet()
            // Switches the goods page to the batch tab before buy now, so the batch sheet opens
            // instead of the spec sheet.
            viewsIn<View>(page()!!.requireView().findViewById<RecyclerView>(R.id.detail_recycle).apply { measure(0, 0); layout(0, 0, 1080, 6000) }).single { it.id == R.id.tv_whole_tab }.performClick()
            // the batch sheet's rows, each named by its colour; two of each
            page()!!.requireView().findViewById<View>(R.id.buy_now_tv).performClick()
            // The rows of the batch sheet's list, laid out and read by child index.
            val rows = { page()!!.mixSkuView?.let { viewsIn<com.chaos.module_shop.cart.ui.SkuBatchView>(it).singleOrNull() }?.findViewById<RecyclerView>(R.id.product_recycle)
                ?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); (0 until it.childCount).map(it::getChildAt) } }
            // One row per SKU: two scarves.
            app.idleUntil("the scarves on the batch sheet") { rows()?.size == 2 }
            // Each row is named by its SKU's spec value, in SKU order.
            assertEquals(listOf("Red", "Blue"), rows()!!.map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
            // Two taps on each row give two of each colour, which reaches the range's start of 2.
            rows()!!.forEach { row -> repeat(2) { row.findViewById<View>(R.id.sku_add_iv).performClick() } }
            // The sheet is looked up again, rather than kept, because it lives inside mixSkuView.
            viewsIn<com.chaos.module_shop.cart.ui.SkuBatchView>(page()!!.mixSkuView!!).single().findViewById<View>(R.id.submit_tv).performClick()
            // the order page names them so, and so does the order's detail
            val order = { app.fragmentsIn(app.activity).filterIsInstance<OrderSubmitFragment>().lastOrNull { it.view != null } }
            // Waits for the calculation and the pay methods before checking names.
            app.idleUntil("the order page's prices and pay ways") { order()?.calculateBean != null && order()!!.requireView().findViewById<TextView>(R.id.cash_off_line).text.toString() == "OFFLINE" }
            // The order page shows one tv_name per SKU, in the same order.
            assertEquals(listOf("Red", "Blue"), viewsIn<TextView>(order()!!.requireView()).filter { it.id == R.id.tv_name }.map { it.text.toString() })
            order()!!.requireView().findViewById<View>(R.id.layoutCash).performClick()
            // Sent cash on delivery.
            order()!!.requireView().findViewById<View>(R.id.tv_submit).performClick()
            // The order saved.
            app.idleUntil("the order") { api.table("shopOrders").isNotEmpty() }
            // Opens the mall's order list.
            RouterUtil.navigateTo("/shop/order")
            // The new order's row, offering CANCEL_ORDER.
            val row = mallOrderRow((api.table("shopOrders").values.single() as Map<*, *>)["orderNo"] as String, listOf("CANCEL_ORDER"))
            // The row names each SKU in tv_sku.
            assertEquals(listOf("Red", "Blue"), viewsIn<TextView>(row).filter { it.id == R.id.tv_sku }.map { it.text.toString() })
            // Opens the order's detail.
            row.performClick()
            // The detail list is laid out tall enough to bind every line.
            val lines = orderDetail().requireView().findViewById<RecyclerView>(R.id.detail_recycle).apply { measure(0, 0); layout(0, 0, 1080, 6000) }
            // The detail names each SKU in tv_name, in the same order.
            assertEquals(listOf("Red", "Blue"), viewsIn<TextView>(lines).filter { it.id == R.id.tv_name }.map { it.text.toString() })
        } finally {
            // Removes the scarf.
            api.table("shopProducts").remove("P10")
            // Restores store S1.
            api.table("shopStores")["S1"] = kitchen
        }
    }

    /** The badge of the mall's tab [index] (home, classification, cart, orders, more), when it shows. */
    private fun tabBadge(mall: MainActivityShop, index: Int): String? =
        app.shownIn<ShopMainFragment>(mall)?.view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)?.getTabAt(index)
            ?.customView?.findViewById<TextView>(R.id.tab_number_tv)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * A cart line added from the goods page shows on the page's own cart badge and on the mall's
     * cart tab.
     */
    @Test
    fun goodsPutInTheCartAreCountedOnItsBadges() {
        val page = riceCookerDetail()
        // The goods page lives in the mall activity, whose tab bar is under it; tabBadge reads the
        // tab from that activity.
        val mall = page.requireActivity() as MainActivityShop
        // Adds the 2 L rice cooker to the cart through the spec sheet.
        chooseSpec(page, R.id.add_cart_tv, "2 L")
        // the goods page's cart shows the line the cart now has
        val badge = page.requireView().findViewById<TextView>(R.id.tv_shop_cart_num)
        // The page's badge counts the cart's lines: one after this add.
        app.idleUntil("the goods page's cart badge") { badge.visibility == View.VISIBLE && badge.text.toString() == "1" }
        // and so does the mall's cart tab, under the goods page
        app.idleUntil("the cart tab's badge") { tabBadge(mall, 2) == "1" }
    }

    /**
     * The goods page's title tabs are named after its three sections, and a tapped tab takes the
     * highlight colour.
     */
    @Test
    fun theGoodsPageTabsNameItsSectionsAndATappedOneIsHighlighted() {
        // The tab layout is taken from the page's data binding.
        val tabs = riceCookerDetail().mBinding!!.shopGoodsDetailFragmentTitlebarTab
        // Each tab's text view sits in its custom view.
        val text = { i: Int -> tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tab_text) }
        // The three names, in order: item, detail, recommend.
        assertEquals(listOf(R.string.hint_goods_detail_item, R.string.hint_goods_detail_detail, R.string.recommend).map { tabs.context.getString(it) },
            (0 until tabs.tabCount).map { text(it).text.toString() })
        // Selecting tab 1, the detail section.
        tabs.getTabAt(1)!!.select()
        // Resources.getColor without a theme reads the raw colour value, which is compared with
        // the text's current colour.
        assertEquals(tabs.context.resources.getColor(R.color.color_FF8812), text(1).currentTextColor)
    }

    /**
     * When the goods' store has no customer service, tapping chat closes the service bubble
     * instead of opening a chat.
     */
    @Test
    fun chatOnGoodsWhoseStoreHasNoCustomerServiceClosesTheServiceBubble() {
        // Keeps P1's row, so the finally can put it back.
        val riceCooker = api.table("shopProducts")["P1"] as Map<*, *>
        // Empties customerServices on the goods row only. Store S1's row keeps its own service.
        api.table("shopProducts")["P1"] = riceCooker + mapOf("customerServices" to listOf<Any>())
        // try covers everything after the change.
        try {
            val page = riceCookerDetail()
            // The detail list laid out, so the service row is bound.
            val rows = listShowing(page.requireView(), page.goodsDetailAdapter!!)!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            // The service list is reached with a touch-down event dispatched to it at 10,10, not
            // with performClick.
            viewsIn<View>(rows).first { it.id == R.id.service_recycle }.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            // The bubble is a pop-up that holds chat_layout.
            app.idleUntil("the service bubble") { popupWith(R.id.chat_layout) != null }
            // Tapping chat with no service must close the bubble.
            popupWith(R.id.chat_layout)!!.findViewById<View>(R.id.chat_layout).performClick()
            // Closed: no shown dialog holds chat_layout any longer.
            app.idleUntil("the bubble closed") { popupWith(R.id.chat_layout) == null }
        } finally {
            // Restores P1 with its original fields.
            api.table("shopProducts")["P1"] = riceCooker
        }
    }

    /**
     * The goods page's store address opens the delivery map, and the map tells which stores
     * deliver to the user's address.
     */
    @Test
    fun theGoodsStoresAddressOpensTheDeliveryMapWithTheStoresThatDeliverToTheUser() {
        // The goods page is reached as the signed-in default user, whose address A1 the map
        // measures against.
        val page = riceCookerDetail()
        // the store's row: its address
        val rows = listShowing(page.requireView(), page.goodsDetailAdapter!!)!!
        // The store row's position is the header count plus the data index of the first item whose
        // itemType is the goodsStore value.
        val store = page.goodsDetailAdapter!!.headerLayoutCount + page.goodsDetailAdapter!!.data.indexOfFirst { it.itemType == com.chaos.module_shop.main.model.GoodsStyleType.goodsStore.value }
        // Scrolling to the row lets the layout below bind it.
        rows.scrollToPosition(store)
        // Laid out 1920 tall after the scroll, so that row's holder exists.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // tv_address is the link that opens the map.
        rows.findViewHolderForAdapterPosition(store)!!.itemView.findViewById<View>(R.id.tv_address).performClick()
        // The newest map fragment that has a view.
        val map = { app.fragmentsIn(page.requireActivity()).filterIsInstance<com.chaos.module_shop.main.ui.DeliveryMapFragment>().lastOrNull { it.view != null } }
        // colorAdapter lists the stores' regions, each with its delivery flag.
        app.idleUntil("the stores' regions") { map()?.colorAdapter?.data?.isNotEmpty() == true }
        // Dara's address, in Phnom Penh, is in the Kitchen's reach and not in the Gadgets'
        assertEquals(listOf("Kitchen" to true, "Gadgets" to false), map()!!.colorAdapter!!.data.map { it.storeName to it.deliveryValid })
    }

    /**
     * An overseas goods' delivery row opens its store's shipping info, whose video plays the
     * store's video link.
     */
    @Test
    fun anOverseasGoodsDeliveryRowOpensHowItsStoreShipsAndItsVideo() {
        // S3 carries shipping texts for departure, transit and arrival, two areas with their fees,
        // and a video whose coverUrl is the video's address.
        api.table("shopStores")["S3"] = mapOf("id" to "S3", "storeNo" to "S3", "name" to "Global buy", "shipping" to mapOf("departTxt" to "Guangzhou",
            "interShippingTxt" to "By air", "arriveTxt" to "Phnom Penh", "areaFreightDeclar" to listOf(mapOf("areaDeclare" to "Phnom Penh", "freightPrice" to "3.00"),
                mapOf("areaDeclare" to "Provinces", "freightPrice" to "5.00")), "overseaVideo" to mapOf("cover" to api.url("/img/ship/cover.png"), "coverUrl" to api.url("/video/ship.mp4"))))
        // P3 has type OVERSEAS, which gives its page the delivery row.
        api.table("shopProducts")["P3"] = mapOf("productId" to "P3", "productName" to "Drone", "storeNo" to "S3", "storeName" to "Global buy", "price" to price("99.00"),
            "thumbnail" to "", "productType" to "1", "type" to "OVERSEAS", "categoryId" to "7",
            "skus" to listOf(mapOf("id" to "K3", "price" to price("99.00"), "stock" to 5, "specValueKey" to "", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to true)))
        // try, so P3 is removed afterwards. S3 stays in the table; the logistics test replaces it
        // and then removes it.
        try {
            // the goods' link opens its page; its delivery row
            app.start()
            // The goods page opened by route, without signing in.
            RouterUtil.navigateTo("/shop/goods_detail", mapOf("productId" to "P3"))
            // The newest goods page with its rows filled.
            val goods = { app.fragmentsIn(app.activity).filterIsInstance<GoodsDetailFragment>().lastOrNull { it.view != null && it.goodsDetailAdapter?.data?.isNotEmpty() == true } }
            app.idleUntil("the goods page") { goods() != null }
            // The detail list, found as the RecyclerView whose adapter is the page's detail
            // adapter.
            val rows = listShowing(goods()!!.requireView(), goods()!!.goodsDetailAdapter!!)!!
            // Laid out 6000 tall, so the info rows below the top are bound.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 6000)
            // goods_info_recycle is the inner list of key-value rows.
            val info = viewsIn<RecyclerView>(rows).single { it.id == R.id.goods_info_recycle }
            // The inner list laid out, so its item views exist.
            info.measure(0, 0); info.layout(0, 0, 1080, 1920)
            // The row tapped is the one whose clickKey is 3, found by its data index. The code
            // uses it as the delivery row.
            info.findViewHolderForAdapterPosition((info.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as com.chaos.module_shop.main.adapter.GoodsKeyValueBean).clickKey == 3 })!!.itemView.performClick()
            // The newest ShipInfoFragment that has a view.
            val ship = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.main.ui.ShipInfoFragment>().lastOrNull { it.view != null } }
            // shipInfo is set once the store's shipping answer came.
            app.idleUntil("how the store ships") { ship()?.shipInfo != null }
            val text = { id: Int -> ship()!!.requireView().findViewById<TextView>(id).text.toString() }
            // Departure, transit, arrival, then the two areas' names in the order the store gave
            // them.
            assertEquals(listOf("Guangzhou", "By air", "Phnom Penh", "Phnom Penh", "Provinces"),
                listOf(R.id.tv_start, R.id.tv_middle, R.id.tv_end, R.id.tv_shipping_fee_des_1, R.id.tv_shipping_fee_des_2).map(text))
            // The shown fee holds the first area's 3.00.
            assertTrue(text(R.id.tv_shipping_fee).contains("3.00"))
            // its video
            ship()!!.requireView().findViewById<View>(R.id.iv_video).performClick()
            // The newest video fragment that has a view.
            val video = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.main.ui.VideoFragment>().lastOrNull { it.view != null } }
            app.idleUntil("the video") { video() != null }
            // The video played is the overseaVideo's coverUrl, not its cover picture.
            assertEquals(api.url("/video/ship.mp4"), video()!!.videoUrl)
        } finally {
            // Removes P3.
            api.table("shopProducts").remove("P3")
        }
    }

    /**
     * A store that ships to only one area still opens its fee list.
     */
    @Test
    fun theFeeListOfAStoreShippingToOneAreaOpens() {
        // S4's shipping lists one area, Phnom Penh, at 3.00.
        api.table("shopStores")["S4"] = mapOf("id" to "S4", "storeNo" to "S4", "name" to "Global mini", "shipping" to mapOf("departTxt" to "Guangzhou",
            "interShippingTxt" to "By sea", "arriveTxt" to "Phnom Penh", "areaFreightDeclar" to listOf(mapOf("areaDeclare" to "Phnom Penh", "freightPrice" to "3.00"))))
        // try, so S4 is removed afterwards.
        try {
            // how the store ships: its one area
            app.start()
            // The shipping page opened straight by its route, with the store number as store_no.
            RouterUtil.navigateTo("/shop/ship_info", mapOf("store_no" to "S4"))
            // The newest ShipInfoFragment that has a view.
            val ship = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.main.ui.ShipInfoFragment>().lastOrNull { it.view != null } }
            // shipInfo set: the answer came.
            app.idleUntil("how the store ships") { ship()?.shipInfo != null }
            // The one area shows as the first fee description.
            assertEquals("Phnom Penh", ship()!!.requireView().findViewById<TextView>(R.id.tv_shipping_fee_des_1).text.toString())
            // its fee list opens
            ship()!!.requireView().findViewById<View>(R.id.tv_ship_fee_list).performClick()
            // The fee list is a pop-up holding recyclerView_shippingFee.
            app.idleUntil("the fee list") { popupWith(R.id.recyclerView_shippingFee) != null }
        } finally {
            // Removes S4.
            api.table("shopStores").remove("S4")
        }
    }

    /**
     * Buy now, paid cash on delivery, saves the order and shows the success page with its order
     * number.
     */
    @Test
    fun goodsBoughtNowAreOrderedCashOnDeliveryAndTheSuccessPageShows() {
        // The rice cooker's goods page, reached as the default user.
        val page = riceCookerDetail()
        // Buy now in 2 L: SKU K2.
        chooseSpec(page, R.id.buy_now_tv, "2 L")
        // Waits for the order page's calculation.
        app.idleUntil("the order page's prices") { app.shownIn<OrderSubmitFragment>(page.requireActivity())?.calculateBean != null }
        // The order page, found in the activity that holds the goods page.
        val order = app.shownIn<OrderSubmitFragment>(page.requireActivity())!!
        // 29.00, K2's price.
        assertEquals("29.00", order.calculateBean!!.amountPayable.amount)
        // Waits until the store's pay methods arrived, so cash on delivery can be picked.
        app.idleUntil("the store's pay methods") { order.requireView().findViewById<TextView>(R.id.cash_off_line).text.toString() == "OFFLINE" }
        // cash on delivery, then submit
        order.requireView().findViewById<View>(R.id.layoutCash).performClick()
        // Submits after the cash tap.
        order.requireView().findViewById<View>(R.id.tv_submit).performClick()

        app.idleUntil("the order") { api.table("shopOrders").isNotEmpty() }
        // The only order, since the tables were emptied before the test.
        val saved = api.table("shopOrders").values.single() as Map<*, *>
        // Saved with the default address A1, payType "10" after the cash tap, and the total of
        // 29.00.
        assertEquals(listOf("A1", "10", "29.00"), listOf(saved["addressNo"], saved["payType"], (saved["total"] as Map<*, *>)["amount"]))
        // The success page, a fragment in the same activity.
        app.idleUntil("the success page") { app.fragmentsIn(page.requireActivity()).filterIsInstance<ShopOrderSubmitSuccessFragment>().any { it.view != null } }
        // The success page shows the number of the order just saved.
        assertEquals(saved["orderNo"], app.fragmentsIn(page.requireActivity()).filterIsInstance<ShopOrderSubmitSuccessFragment>().last().orderNo)
    }

    /**
     * Online pay from the wallet in the cashier pays the order, moves the money and shows it paid
     * in the order's detail.
     */
    @Test
    fun goodsPaidOnlineFromTheWalletInTheCashierShowPaidInTheirDetail() {
        // Gives the buyer and merchant M1 wallets, and gives M1 its wallet pay tool, before the
        // pages read them.
        walletsOfDaraAndTheKitchen()
        // The rice cooker's goods page as the default user.
        val page = riceCookerDetail()
        // Buy now in 2 L: 29.00.
        chooseSpec(page, R.id.buy_now_tv, "2 L")
        // Waits for the order page's calculation.
        app.idleUntil("the order page's prices") { app.shownIn<OrderSubmitFragment>(page.requireActivity())?.calculateBean != null }
        val order = app.shownIn<OrderSubmitFragment>(page.requireActivity())!!
        // The mall activity, kept because the order's detail may open in it or in the rule's
        // activity.
        val mall = page.requireActivity()
        // the page's own list of the merchant's pay ways (set from the answer; the tap hands it to the pop-up)
        val payWays = OrderSubmitFragment::class.java.getDeclaredField("listPayWayOrder").apply { isAccessible = true }
        // Waits for the private list and for the online pay text, both of which the pay-method
        // answer sets.
        app.idleUntil("the merchant's pay ways") { payWays.get(order) != null && order.requireView().findViewById<TextView>(R.id.pay_online).text.toString() == "ONLINE" }
        // online pay: the pay-way pop-up lists the merchant's pay ways, the user picks the wallet and confirms
        order.requireView().findViewById<View>(R.id.layoutPayOnline).performClick()
        // The newest pay-way pop-up fragment that has a view.
        val select = { app.fragmentsIn(page.requireActivity()).filterIsInstance<PayWaySelectFragment>().lastOrNull { it.view != null } }
        val ways = { select()?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Two ways: M1's two pay tools, put in up() and in walletsOfDaraAndTheKitchen.
        app.idleUntil("the pay ways") { ways()?.adapter?.itemCount == 2 }
        // The wallet's row is found by its key, CASHWAY_WALLET, not by position.
        val wallet = (ways()!!.adapter as CashWayAdapter).data.indexOfFirst { it.key == CashActivity.CASHWAY_WALLET }
        // The row is looked up after laying the list out, so its holder exists.
        val row = { ways()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(wallet)!!.itemView } }
        // The wallet row's description shows the balance: 5000 cents is 50.00.
        app.idleUntil("the wallet's balance") { row().findViewById<TextView>(R.id.aba_des_tv).text.contains("50.00") }
        // Picks the wallet's row.
        row().findViewById<View>(R.id.rootView).performClick()
        // Confirms the pop-up.
        select()!!.requireView().findViewById<View>(R.id.txt_confirm).performClick()
        // The order page's online pay text turns to the wallet's name.
        app.idleUntil("the online pay way") { order.requireView().findViewById<TextView>(R.id.tv_payonline).text.toString() == order.getString(R.string.cash_hint_wallet) }
        // Submits the order.
        order.requireView().findViewById<View>(R.id.tv_submit).performClick()

        app.idleUntil("the order") { api.table("shopOrders").isNotEmpty() }
        val saved = api.table("shopOrders").values.single() as Map<*, *>
        // Saved with payType "11" (online, as darasOrder's doc names it) and a total of 29.00.
        assertEquals(listOf("11", "29.00"), listOf(saved["payType"], (saved["total"] as Map<*, *>)["amount"]))
        // the cashier pays the order's amount from the wallet; the wallet's pay result done, the cashier's own opens the
        // order's detail, which shows it paid, to be shipped
        app.payAtTheCashier("246810")
        // The buyer's 5000 cents less 2900 leave 2100; the merchant's 0 plus 2900 make 2900.
        assertEquals(listOf(2100L, 2900L), listOf("85512345678", "M1").map { (api.table("wallets")[it] as Map<*, *>)["USD"] })
        // Opens the order from the cashier's own result page.
        app.viewTheOrderFromTheCashier()
        // The detail may open in the mall or in the rule's activity, so both are searched and the
        // newest one with a view is taken.
        val detail = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<ShopOrderDetailFragment>().lastOrNull { it.view != null } }
        // The detail's rows are filled.
        app.idleUntil("the paid order's detail") { detail()?.shopDetailAdapter?.data?.isNotEmpty() == true }
        // The detail is the order saved above.
        assertEquals(saved["orderNo"], detail()!!.detailBean.unifiedOrderNo)
        // The detail list.
        val rows = detail()!!.requireView().findViewById<RecyclerView>(R.id.detail_recycle)
        // Laid out 6000 tall, so its rows are bound.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 6000)
        // Paid, it shows the to-ship status name.
        assertEquals("To ship", viewsIn<TextView>(rows).single { it.id == R.id.status_name_tv }.text.toString())
        // its goods: one rice cooker, 29.00
        assertEquals(listOf(mall.getString(R.string.order_detail_sum, "1"), "29.00"), listOf(R.id.free_sum_tv, R.id.free_total_amount).map { id -> viewsIn<TextView>(rows).single { it.id == id }.text.toString() })
    }

    /** The rice cooker bought now in [size] by Dara: its order page, once its prices and the store's pay ways are in. */
    private fun riceCookerOrder(size: String = "1 L"): OrderSubmitFragment {
        // The rice cooker's goods page as the default user.
        val page = riceCookerDetail()
        // Buy now in the given size, 1 L by default.
        chooseSpec(page, R.id.buy_now_tv, size)
        // A lambda, so the order page is looked up afresh on each call.
        val order = { app.shownIn<OrderSubmitFragment>(page.requireActivity()) }
        // The page counts as ready only when both its calculation and the store's pay methods are
        // in.
        app.idleUntil("the order page's prices and pay ways") {
            order()?.calculateBean != null && order()!!.requireView().findViewById<TextView>(R.id.cash_off_line).text.toString() == "OFFLINE"
        }
        // Returns the page once both are in.
        return order()!!
    }

    /**
     * A note written on the order page goes with the order when it is saved.
     */
    @Test
    fun theNoteForTheStoreWrittenOnTheOrderPageGoesWithTheOrder() {
        // The 1 L rice cooker's order page.
        val order = riceCookerOrder()
        // notes_cl opens the note page.
        order.requireView().findViewById<View>(R.id.notes_cl).performClick()
        // The newest note fragment that has a view.
        val notes = { app.fragmentsIn(order.requireActivity()).filterIsInstance<com.chaos.module_shop.order.ui.ShopOrderNotesFragment>().lastOrNull { it.view != null } }
        app.idleUntil("the note page") { notes() != null }
        // The note is typed into note_ed.
        notes()!!.requireView().findViewById<EditText>(R.id.note_ed).setText("Ring twice")
        // submit takes the note back to the order page.
        notes()!!.requireView().findViewById<View>(R.id.submit).performClick()
        // The order page shows the note.
        app.idleUntil("the note on the order page") { order.requireView().findViewById<TextView>(R.id.notes_tv).text.toString() == "Ring twice" }
        // cash on delivery, then submit
        order.requireView().findViewById<View>(R.id.layoutCash).performClick()
        // Submits after the cash tap.
        order.requireView().findViewById<View>(R.id.tv_submit).performClick()
        app.idleUntil("the order") { api.table("shopOrders").isNotEmpty() }
        // Saved under memo.
        assertEquals("Ring twice", (api.table("shopOrders").values.single() as Map<*, *>)["memo"])
    }

    /**
     * The mall's two freight notices show on the order page: one in its bar and one in a pop-up.
     */
    @Test
    fun theOrderPageShowsTheMallsFreightNoticeInItsBarAndPopUp() {
        // Two notice rows, each switched on with isOpen "1": payOrderTop feeds the bar and
        // payOrderPop the pop-up.
        api.table("shopNotices")["payOrderTop"] = mapOf("noticeMsg" to "Orders to the provinces ship on Mondays", "isOpen" to "1")
        api.table("shopNotices")["payOrderPop"] = mapOf("noticeMsg" to "Freight is free over 30 USD this week", "isOpen" to "1")
        // try, so the notices are cleared afterwards.
        try {
            // The 1 L rice cooker's order page.
            val order = riceCookerOrder()
            // The notice bar's text view.
            val bar = order.requireView().findViewById<TextView>(R.id.tv_notice)
            // The bar shows the top notice.
            app.idleUntil("the notice bar") { bar.text.toString() == "Orders to the provinces ship on Mondays" }
            // layout_notice, the bar's container, is shown.
            assertTrue(order.requireView().findViewById<View>(R.id.layout_notice).isShown)
            // The pop-up that holds tv_content shows the pop notice.
            app.idleUntil("the notice pop-up") { popupWith(R.id.tv_content)?.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "Freight is free over 30 USD this week" }
            // read, it goes
            popupWith(R.id.tv_content)!!.findViewById<View>(R.id.tv_confirm).performClick()
            // Closed: no shown dialog holds tv_content any longer.
            app.idleUntil("the pop-up closed") { popupWith(R.id.tv_content) == null }
        } finally {
            // Clears the notices, so later order pages show neither.
            api.table("shopNotices").clear()
        }
    }

    /**
     * The order page takes a coupon off what is to pay: first the one it picks by itself, then the
     * one the user chooses.
     */
    @Test
    fun aCouponChosenOnTheOrderPageIsTakenOffWhatIsToPay() {
        // Every coupon has the same businessLine, state, currency and owner OP1, the default user.
        // Only the amount off and the threshold differ.
        val coupon = { no: String, off: String, threshold: String -> mapOf("couponNo" to no, "couponTitleEn" to "$off USD off", "businessLine" to "14",
            "couponState" to "11", "currencyType" to "USD", "userNo" to "OP1", "couponAmount" to price(off), "thresholdAmount" to price(threshold)) }
        // C1: 2.00 off, no threshold.
        api.table("shopCoupons")["C1"] = coupon("C1", "2.00", "0.00")
        // C2: 5.00 off from 20.00.
        api.table("shopCoupons")["C2"] = coupon("C2", "5.00", "20.00")
        // C3: 10.00 off from 50.00.
        api.table("shopCoupons")["C3"] = coupon("C3", "10.00", "50.00")
        // A rate row. The order page shows its khrBuyUsd, 4100, as 1:4100.
        api.table("usdKhrRates")["2026-01-01"] = mapOf("usdBuyKhr" to "4000", "khrBuyUsd" to "4100")
        // the rice cooker, 25.00: the page takes the first coupon it may; it shows the rate riels pay at
        val order = riceCookerOrder()
        // The page takes C1 by itself: 25.00 − 2.00 = 23.00.
        app.idleUntil("the first usable coupon taken off") { order.calculateBean?.amountPayable?.amount == "23.00" }
        // The rate shown comes from khrBuyUsd, not from usdBuyKhr.
        assertEquals("1:4100", order.requireView().findViewById<TextView>(R.id.tv_rate_fee).text.toString())
        // The rate row is removed at once, so later tests see no rate.
        api.table("usdKhrRates").clear()
        // The platform coupons' row opens the chooser.
        order.requireView().findViewById<View>(R.id.layout_platform_coupons).performClick()
        // The newest chooser fragment that has a view.
        val chooser = { app.fragmentsIn(order.requireActivity()).filterIsInstance<com.chaos.module_shop.order.ui.CouponChooseFragment>().lastOrNull { it.view != null } }
        // All three coupons are listed.
        app.idleUntil("the coupons") { chooser()?.mAdapter?.data?.size == 3 }
        // The chooser's data, in the order of the coupons table.
        val coupons = chooser()!!.mAdapter!!.data
        // C1's and C2's thresholds (0.00 and 20.00) are reached by 25.00, and they share one use
        // value. C3's threshold of 50.00 is not reached, and its use value differs.
        assertEquals(listOf("C1" to "10", "C2" to "10", "C3" to "11"), coupons.map { it.couponCode to it.use })
        // The chooser's list.
        val rows = chooser()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Laid out, so all three rows are bound.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // the 10 USD off over 50.00, as such
        val c3 = rows.findViewHolderForAdapterPosition(chooser()!!.mAdapter!!.headerLayoutCount + 2)!!.itemView
        // C3's row shows 10.00 and its threshold text built from 50.00.
        assertEquals(listOf("10.00", order.getString(R.string.coupon_threshold_amount, "50.00")), listOf(R.id.top_txt, R.id.bet_txt).map { c3.findViewById<TextView>(it).text.toString() })
        // the 5 USD off
        rows.findViewHolderForAdapterPosition(chooser()!!.mAdapter!!.headerLayoutCount + 1)!!.itemView.performClick()
        // C2 replaces C1: 25.00 − 5.00 = 20.00.
        app.idleUntil("the chosen coupon taken off") { order.calculateBean?.amountPayable?.amount == "20.00" }
        // The page names the chosen coupon in brackets.
        assertEquals("(5.00 USD off)", order.requireView().findViewById<TextView>(R.id.tv_coupon_name).text.toString())
    }

    /**
     * The order page's transfer way opens the transfer guide with the mall's guide pictures.
     */
    @Test
    fun theOrderPagesTransferWayOpensHowToTransferWithItsGuidePictures() {
        val guide = listOf("1", "2").map { api.url("/img/transfer/$it.png") }
        // The advert place 50004 holds the guide pictures, each with an id and its path.
        api.table("shopAdverts")["50004"] = mapOf("advId" to "50004", "advList" to guide.mapIndexed { i, path -> mapOf("id" to "$i", "path" to path) })
        // The 1 L rice cooker's order page.
        val order = riceCookerOrder()
        // transfer_off_line opens the guide.
        order.requireView().findViewById<TextView>(R.id.transfer_off_line).performClick()
        // The newest transfer guide fragment that has a view.
        val tips = { app.fragmentsIn(order.requireActivity()).filterIsInstance<com.chaos.module_shop.order.ui.TransferTipsFragment>().lastOrNull { it.view != null } }
        // The guide's adapter is filled.
        app.idleUntil("the transfer guide") { tips()?.tipsAdapter?.data?.isNotEmpty() == true }
        // The pictures in the order the advert place lists them.
        assertEquals(guide, tips()!!.tipsAdapter.data.map { it.path })
    }

    /**
     * With no address, the submit asks for one and no order is sent.
     */
    @Test
    fun anOrderIsNotSentWithoutAnAddress() {
        // a user who has no address yet
        api.table("users")["85587654321"] = mutableMapOf<String, Any?>("loginName" to "85587654321", "password" to "secret2", "operatorNo" to "OP2", "nickName" to "Sok", "mobile" to "85587654321")
        // The number of calls so far. drop(asked) below looks only at calls made after this point.
        val asked = api.calls.size
        // The rice cooker's goods page, signed in as the user with no address.
        val page = riceCookerDetail("85587654321")
        // Buy now in 1 L.
        chooseSpec(page, R.id.buy_now_tv, "1 L")
        // The order page has a view.
        app.idleUntil("the order page") { app.shownIn<OrderSubmitFragment>(page.requireActivity())?.view != null }
        // The order page.
        val order = app.shownIn<OrderSubmitFragment>(page.requireActivity())!!
        // Waits for the pay methods rather than for the calculation, since the page has no address
        // to calculate with.
        app.idleUntil("the store's pay methods") { order.requireView().findViewById<TextView>(R.id.pay_online).text.toString() == "ONLINE" }
        // Submits without an address.
        order.requireView().findViewById<View>(R.id.tv_submit).performClick()

        // The tip the page shows.
        val tips = order.getString(R.string.choose_address_tips)
        app.idleUntil("the address tip") {
            // Robolectric's latest dialog must hold a text view with the tip.
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> viewsIn<TextView>(d).any { it.text.toString() == tips } } == true
        }
        // None of the calls after the start reached the save endpoint.
        assertTrue(api.calls.drop(asked).none { it.endsWith("shop/order/v2/save") })
    }

    /**
     * An order to an address outside the store's reach is refused, and no order is kept.
     */
    @Test
    fun anOrderIsNotSentToAnAddressOutOfTheStoresReach() {
        // Sok, whose one address is in Kampot, about 100 km from the Kitchen
        api.table("users")["85587650000"] = mutableMapOf<String, Any?>("loginName" to "85587650000", "password" to "secret5", "operatorNo" to "OP5", "nickName" to "Sok", "mobile" to "85587650000")
        // A single default address at 10.61, 104.18, about 100 km from the Kitchen's centre and
        // far past its 5 km circle.
        api.table("addresses")["85587650000"] = listOf(mapOf("addressNo" to "A5", "def" to true, "consigneeName" to "Sok", "mobile" to "85587650000",
            "address" to "Riverside", "consigneeAddress" to "No. 3", "provinceCode" to "07", "districtCode" to "0701", "latitude" to "10.6100", "longitude" to "104.1800"))
        // The rice cooker's goods page as that user.
        val page = riceCookerDetail("85587650000")
        // Buy now in 1 L.
        chooseSpec(page, R.id.buy_now_tv, "1 L")
        // A lambda, so the order page is looked up afresh on each call.
        val order = { app.shownIn<OrderSubmitFragment>(page.requireActivity()) }
        // Waits for the calculation and the pay methods.
        app.idleUntil("the order page's prices and pay ways") { order()?.calculateBean != null && order()!!.requireView().findViewById<TextView>(R.id.cash_off_line).text.toString() == "OFFLINE" }
        // Cash on delivery.
        order()!!.requireView().findViewById<View>(R.id.layoutCash).performClick()
        // Submits.
        order()!!.requireView().findViewById<View>(R.id.tv_submit).performClick()
        // the store's answer: it does not deliver there; no order
        app.idleUntil("the store's answer") { popups().any { d -> viewsIn<TextView>(d).any { it.text.toString() == "The store does not deliver to this address" } } }
        // The refusal keeps the orders table empty.
        assertTrue(api.table("shopOrders").isEmpty())
    }

    /**
     * An address edited in the user's address book is the one the order page then picks from its
     * own address book.
     */
    @Test
    fun anAddressEditedInTheAddressBookIsChosenOnTheOrderPage() {
        // Sok, whose one address has its province, district and commune
        api.table("users")["855012999888"] = mutableMapOf<String, Any?>("loginName" to "855012999888", "password" to "secret4", "operatorNo" to "OP4", "nickName" to "Sok", "mobile" to "855012999888")
        // One default address complete down to the commune, with the area code 855.
        api.table("addresses")["855012999888"] = mutableListOf(mutableMapOf<String, Any?>("addressNo" to "A1", "def" to true, "consigneeName" to "Sok", "mobile" to "855012999888",
            "areaCode" to "855", "address" to "Street 3", "consigneeAddress" to "No. 8", "provinceCode" to "12", "districtCode" to "1201", "communeCode" to "120101",
            "latitude" to "11.5564", "longitude" to "104.9282"))
        // The rice cooker's goods page as that user.
        val goods = riceCookerDetail("855012999888")
        // the remote config's phone fix: a Cambodian number keeps its one leading 0
        com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig!!["fixFormatPhone"] = "on"
        // try, so the remote config key is removed afterwards.
        try {
            // Buy now in 1 L.
            chooseSpec(goods, R.id.buy_now_tv, "1 L")
            // The mall activity, kept for the back press below.
            val mall = goods.requireActivity() as MainActivityShop
            // Fragments of the mall and of the rule's activity together, since the pages open in
            // either one.
            val all = { app.fragmentsIn(mall) + app.fragmentsIn(app.activity) }
            // An order page with a view exists.
            app.idleUntil("the order page") { all().filterIsInstance<OrderSubmitFragment>().any { it.view != null } }
            // The order page.
            val order = all().filterIsInstance<OrderSubmitFragment>().last { it.view != null }
            // taps the address in the user's own address book, or in the order page's ([ofTheOrder])
            fun tapTheAddress(ofTheOrder: Boolean) {
                // The address book whose mType is "SHOP_OREDER" is the order page's; every other
                // instance is the user's own address book. ofTheOrder picks which of the two to
                // tap in.
                val rows = { all().filterIsInstance<com.chaos.superapp.home.fragment.address.MIneAddressFragment>().lastOrNull { it.view != null && (it.mType == "SHOP_OREDER") == ofTheOrder }
                    ?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
                // The book's rows are in.
                app.idleUntil("the address book") { (rows()?.adapter as BaseQuickAdapter<*, *>?)?.data?.isNotEmpty() == true }
                // Taps the first address after laying the book out.
                rows()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 4000); it.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
            }
            // in his address book he gives the address another receiver's name
            RouterUtil.navigateTo("/user/address")
            // In the user's own book, so the tap opens the edit form.
            tapTheAddress(false)
            // The newest edit form that has a view.
            val form = { all().filterIsInstance<com.chaos.superapp.home.fragment.address.AddNewAddressFragment>().lastOrNull { it.view != null }?.view }
            // The form is filled from the address: the receiver's name.
            app.idleUntil("the address to edit") { form()?.findViewById<EditText>(R.id.contact_ed)?.text?.toString() == "Sok" }
            // A new receiver name.
            form()!!.findViewById<EditText>(R.id.contact_ed).setText("Sok Chan")
            // Saves the form.
            form()!!.findViewById<View>(R.id.submit_txt).performClick()
            app.idleUntil("the address saved") { form() == null && ((api.table("addresses")["855012999888"] as List<*>).single() as Map<*, *>)["consigneeName"] == "Sok Chan" }
            // back on the order page, its address book: the address edited is chosen
            mall.onBackPressed()
            // Back on the order page, with no address book left.
            app.idleUntil("the order page") { all().none { it is com.chaos.superapp.home.fragment.address.MIneAddressFragment } }
            // The order page's address row opens its own address book.
            order.requireView().findViewById<View>(R.id.address_layout).performClick()
            // In the order's book this time.
            tapTheAddress(true)
            // The page's chosen address shows the edited name.
            app.idleUntil("the address on the order page") { order.requireView().findViewById<TextView>(R.id.choose).text.contains("Sok Chan") }
        } finally {
            // Removes the phone-fix key, so later tests run without it.
            com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig?.remove("fixFormatPhone")
        }
    }

    /**
     * An overseas order is not sent until a logistics company is picked, and is then sent with
     * that company.
     */
    @Test
    fun anOverseasOrderGoesWithTheLogisticsCompanyChosenOnItsPage() {
        // an overseas store shipping by sea or by air (the drone only by air), paid cash on delivery
        api.table("shopStores")["S3"] = mapOf("id" to "S3", "storeNo" to "S3", "name" to "Global buy", "type" to "OVERSEAS_SHOPPING", "payMethods" to listOf("OFFLINE"),
            "deliveryCorps" to listOf(mapOf("deliveryCorp" to "Sea freight", "deliveryCorpCode" to "sea", "logo" to "", "recommend" to true, "freightRulesDesc" to "3 weeks"),
                mapOf("deliveryCorp" to "Air freight", "deliveryCorpCode" to "air", "logo" to "", "recommend" to false, "freightRulesDesc" to "5 days")))
        // P3 is overseas, in store S3, with one default SKU, K3.
        api.table("shopProducts")["P3"] = mapOf("productId" to "P3", "productName" to "Drone", "storeNo" to "S3", "storeName" to "Global buy", "storeType" to "OVERSEAS_SHOPPING",
            "price" to price("99.00"), "thumbnail" to "", "productType" to "1", "type" to "OVERSEAS", "categoryId" to "7", "specs" to listOf<Any>(),
            "skus" to listOf(mapOf("id" to "K3", "price" to price("99.00"), "stock" to 5, "specValueKey" to "", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to true)))
        // Empties the global that holds the company chosen, so nothing left by another test counts
        // as chosen.
        com.chaos.module_shop.util.BusinessGlobal.logisticsCompanySelected = ""
        // try, so P3 and S3 are removed afterwards.
        try {
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // The goods page opened by its route.
            RouterUtil.navigateTo("/shop/goods_detail", mapOf("productId" to "P3"))
            // The newest goods page with its rows filled.
            val goods = { app.fragmentsIn(app.activity).filterIsInstance<GoodsDetailFragment>().lastOrNull { it.view != null && it.goodsDetailAdapter?.data?.isNotEmpty() == true } }
            // Its rows are in.
            app.idleUntil("the goods page") { goods() != null }
            // Buy now.
            goods()!!.requireView().findViewById<View>(R.id.buy_now_tv).performClick()
            // The spec sheet shows.
            app.idleUntil("the spec sheet") { goods()!!.skuView?.isShown == true }
            // Confirmed with the default SKU.
            goods()!!.skuView!!.findViewById<View>(R.id.submit_tv).performClick()
            // The order page in the rule's activity.
            val order = { app.shownIn<OrderSubmitFragment>(app.activity) }
            // The order page's logistics list.
            val companies = { order()?.view?.findViewById<RecyclerView>(R.id.rv_logistics_company) }
            // The companies' codes, in the order S3 lists them.
            val offered = { (companies()?.adapter as BaseQuickAdapter<*, *>?)?.data?.map { (it as com.chaos.module_shop.main.model.FreightDesResponse).deliveryCorpCode } }
            // Waits for both the companies and the pay method.
            app.idleUntil("the logistics companies and the pay method") {
                offered() == listOf("sea", "air") && order()!!.requireView().findViewById<TextView>(R.id.cash_off_line).text.toString() == "OFFLINE"
            }
            // cash on delivery; not sent before a company is chosen
            order()!!.requireView().findViewById<View>(R.id.layoutCash).performClick()
            // Resets the toasts, so the latest one read below is the reminder and not an older
            // toast.
            org.robolectric.shadows.ShadowToast.reset()
            // Submits with no company chosen.
            order()!!.requireView().findViewById<View>(R.id.tv_submit).performClick()
            // The reminder toast asks for a company.
            app.idleUntil("the reminder") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == order()!!.getString(R.string.please_select_logistics) }
            // Nothing was saved.
            assertTrue(api.table("shopOrders").isEmpty())
            // by air, then sent
            companies()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
            // (the submit button takes one tap in 300 ms)
            Thread.sleep(400)
            // Submits again, once a company is chosen and the sleep has passed.
            order()!!.requireView().findViewById<View>(R.id.tv_submit).performClick()
            app.idleUntil("the order") { api.table("shopOrders").isNotEmpty() }
            // Saved as OVERSEAS, with the air company's code.
            assertEquals(listOf("OVERSEAS", "air"), (api.table("shopOrders").values.single() as Map<*, *>).let { listOf(it["type"], it["deliveryCorpCode"]) })
        } finally {
            // Removes P3.
            api.table("shopProducts").remove("P3")
            // Removes S3.
            api.table("shopStores").remove("S3")
        }
    }

    /**
     * The mall's order list and the order's detail show only the signed-in user's orders.
     */
    @Test
    fun theMallOrdersAreTheUsersOwn() {
        // An order factory. loginName decides whose order it is; each has two of SKU K2 at 58.00
        // in all.
        val order = { no: String, user: String -> mapOf("orderNo" to no, "loginName" to user, "storeNo" to "S1", "status" to "PENDING_PAYMENT", "addressNo" to "A1",
            "lines" to listOf(mapOf("skuId" to "K2", "quantity" to "2")), "total" to price("58.00"), "createTime" to "1700000000000") }
        // The default user's order.
        api.table("shopOrders")["SO7"] = order("SO7", "85512345678")
        // Another user's order, which must not appear.
        api.table("shopOrders")["SO8"] = order("SO8", "85599999999")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // Opens the order list.
        RouterUtil.navigateTo("/shop/order")
        // The sub-lists that are added and have views.
        val lists = { app.fragmentsIn(app.activity).filterIsInstance<SubOrderFragment2>().filter { it.isAdded && it.view != null } }
        // A sub-list has rows.
        app.idleUntil("the orders") { lists().any { it.discoveryAdapter.data.isNotEmpty() } }
        // The first sub-list with rows.
        val list = lists().first { it.discoveryAdapter.data.isNotEmpty() }
        // Only SO7.
        assertEquals(listOf("SO7"), list.discoveryAdapter.data.map { (it as OrderBean).unifiedOrderNo })
        // Its list.
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Laid out, so the row is bound.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // The row is offset by the header count.
        val row = rows.findViewHolderForAdapterPosition(list.discoveryAdapter.headerLayoutCount)!!.itemView
        // The row names the store S1, Kitchen.
        assertEquals("Kitchen", row.findViewById<TextView>(R.id.store_name_tv).text.toString())
        // The row's total holds 58.
        assertTrue(row.findViewById<TextView>(R.id.total_amount).text.toString().contains("58"))

        // the order's detail: its goods, amount and address
        row.performClick()
        // The detail's rows are in.
        app.idleUntil("the order detail") { app.fragmentsIn(app.activity).filterIsInstance<ShopOrderDetailFragment>().lastOrNull()?.shopDetailAdapter?.data?.isNotEmpty() == true }
        // The detail's bean.
        val detail = app.fragmentsIn(app.activity).filterIsInstance<ShopOrderDetailFragment>().last().detailBean
        // The order, its amount and the consignee from address A1.
        assertEquals(listOf("SO7", "58.00", "Dara"), listOf(detail.unifiedOrderNo, detail.amount?.amount, detail.shippingInfo?.consignee))
        // Two of SKU K2 resolve to the rice cooker's name.
        assertEquals(listOf("Rice cooker" to 2), detail.items!!.map { it.name to it.quantity })
    }

    /**
     * The mall's order badges count the user's orders by state.
     */
    @Test
    fun theMallsOrderBadgesCountTheUsersOrdersByState() {
        // An order factory taking the owner and the status.
        val order = { no: String, user: String, status: String -> mapOf("orderNo" to no, "loginName" to user, "storeNo" to "S1", "status" to status,
            "addressNo" to "A1", "lines" to listOf(mapOf("skuId" to "K1", "quantity" to "1")), "total" to price("25.00"), "createTime" to "1700000000000") }
        // To pay: counted.
        api.table("shopOrders")["SO41"] = order("SO41", "85512345678", "PENDING_PAYMENT")
        // Shipped, so to receive: counted.
        api.table("shopOrders")["SO42"] = order("SO42", "85512345678", "SHIPPED")
        // Completed: not counted.
        api.table("shopOrders")["SO43"] = order("SO43", "85512345678", "COMPLETED")
        // Another user's order: not counted.
        api.table("shopOrders")["SO44"] = order("SO44", "85599999999", "PENDING_PAYMENT")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // Opens the mall.
        RouterUtil.navigateTo("/shop/main")
        // The mall activity.
        val mall = app.follow(MainActivityShop::class.java)
        // the orders tab counts the user's orders still to pay or to receive
        app.idleUntil("the orders tab's badge") { tabBadge(mall, 3) == "2" }
        // Tab 3 of the mall opens its orders page.
        app.shownIn<ShopMainFragment>(mall)!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(3)!!.view.performClick()
        // its page: all, to review, to pay, to ship, to receive, completed, cancelled; each state's tab with its count
        val titles = { app.shownIn<com.chaos.module_shop.order.ui.OrderShopFragment>(mall)?.commonNavigator?.titleContainer }
        // Each state tab's badge text, or null when the badge is hidden.
        val badges = { titles()?.let { c -> (0 until c.childCount).map { i -> (c.getChildAt(i) as net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView)
            .badgeView.let { it as TextView }.takeIf { it.visibility == View.VISIBLE }?.text?.toString() } } }
        // Index 2 (to pay) and index 4 (to receive) each show 1; every other tab shows none.
        app.idleUntil("the state tabs' badges") { badges() == listOf(null, null, "1", null, "1", null, null) }
        // the tab of those to pay lists the one to pay
        ((titles()!!.getChildAt(2) as net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView).innerPagerTitleView as View).performClick()
        // The sub-list whose status is 0 is the one this test opens by tapping the to-pay tab.
        val toPay = { app.fragmentsIn(mall).filterIsInstance<SubOrderFragment2>().firstOrNull { it.status == 0 && it.view != null } }
        // It has rows.
        app.idleUntil("the orders to pay") { toPay()?.discoveryAdapter?.data?.isNotEmpty() == true }
        // Only SO41.
        assertEquals(listOf("SO41"), toPay()!!.discoveryAdapter.data.map { (it as OrderBean).unifiedOrderNo })
    }

    /**
     * An order paid by transfer shows the accounts to pay into and sends the slip's picture as
     * proof.
     */
    @Test
    fun anOrderToPayByTransferShowsTheAccountsToPayIntoAndSendsTheSlipAsProof() {
        // An account factory: a bank name and its fields as name-value pairs.
        val account = { bank: String, number: String -> mapOf("name" to bank, "dataDictList" to listOf(mapOf("name" to "Bank", "value" to bank),
            mapOf("name" to "Payee", "value" to "Mall Co."), mapOf("name" to "Account", "value" to number))) }
        // The first account.
        api.table("shopTransferAccounts")["1"] = account("ABA", "000 111 222")
        // The second account.
        api.table("shopTransferAccounts")["2"] = account("ACLEDA", "333 444 555")
        // A phone contact of type phoneCall.
        api.table("shopContacts")["hotline"] = mapOf("key" to "Hotline", "sort" to 1, "value" to "023999999", "type" to "phoneCall")
        // A contact of type telegram.
        api.table("shopContacts")["telegram"] = mapOf("key" to "@mall_help", "sort" to 2, "value" to "https://t.me/mall_help", "type" to "telegram")
        // SO6, to pay, with payType "12" (transfer, as darasOrder's doc names it).
        api.table("shopOrders")["SO6"] = mutableMapOf("orderNo" to "SO6", "loginName" to "85512345678", "storeNo" to "S1", "status" to "PENDING_PAYMENT", "addressNo" to "A1",
            "lines" to listOf(mapOf("skuId" to "K2", "quantity" to "2")), "total" to price("58.00"), "createTime" to "1700000000000", "payType" to "12")
        // Grants camera and image reading, so the picture chooser opens without a permission
        // prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES)
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // The order list.
        RouterUtil.navigateTo("/shop/order")
        // The sub-lists that are added and have views.
        val lists = { app.fragmentsIn(app.activity).filterIsInstance<SubOrderFragment2>().filter { it.isAdded && it.view != null } }
        // A sub-list has rows.
        app.idleUntil("the order") { lists().any { it.discoveryAdapter.data.isNotEmpty() } }
        // The first sub-list with rows.
        val rows = lists().first { it.discoveryAdapter.data.isNotEmpty() }.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Laid out, so the row is bound.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // its "transfer payments" (or its cancel)
        val options = viewsIn<RecyclerView>(rows).single { it.id == R.id.option_recycle }
        options.measure(0, 0); options.layout(0, 0, 1080, 200)
        // The transfer order offers the transfer payment first, then cancel.
        assertEquals(listOf("TRANSFER_PAYMENTS", "CANCEL_ORDER"), (options.adapter as BaseQuickAdapter<*, *>).data)
        // Opens the transfer page.
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The newest transfer page that has a view.
        val page = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.order.ui.TransferPayFragment>().lastOrNull { it.view != null } }
        // Reads a text from the page by id.
        val text = { id: Int -> page()!!.requireView().findViewById<TextView>(id).text.toString() }
        // The accounts are in.
        app.idleUntil("the accounts") { page()?.paymentList?.isNotEmpty() == true }
        // The amount holds 58.00.
        assertTrue(text(R.id.tv_amount).contains("58.00"))
        // The two radio labels and the first account's number.
        assertEquals(listOf("ABA", "ACLEDA", "000 111 222"), listOf(R.id.rb_1, R.id.rb_2, R.id.tv_account_name).map(text))
        // the other bank's account
        page()!!.requireView().findViewById<android.widget.RadioButton>(R.id.rb_2).performClick()
        // The second bank's number.
        assertEquals("333 444 555", text(R.id.tv_account_name))
        // the transfer slip's picture from the album, sent as the proof with the user's number
        val pictures = page()!!.requireView().findViewById<RecyclerView>(R.id.pic_recycle)
        // The pictures list laid out, so its first slot is bound.
        pictures.measure(0, 0); pictures.layout(0, 0, 1080, 400)
        // Tapping the first slot asks camera or album.
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A shown pop-up holds the view with id male.
        app.idleUntil("the camera or album choice") { popups().any { it.findViewById<View>(R.id.male) != null } }
        // Taps that view, which leads to the album as the comment says.
        popups().firstNotNullOf { it.findViewById<View>(R.id.male) }.performClick()
        // The activity that started the chooser.
        val host = page()!!.requireActivity()
        // The activity started for a result is an ACTION_CHOOSER intent.
        app.idleUntil("the album") { org.robolectric.Shadows.shadowOf(host).peekNextStartedActivityForResult()?.intent?.action == android.content.Intent.ACTION_CHOOSER }
        // The slip's content address.
        val slip = android.net.Uri.parse("content://media/external/images/media/8")
        // The content resolver hands back a PNG for that address.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(slip, java.io.ByteArrayInputStream(png(0xEEEEEE)))
        // Answers the chooser's request with the slip's address, as the album would.
        org.robolectric.Shadows.shadowOf(host).receiveResult(org.robolectric.Shadows.shadowOf(host).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(slip))
        // The submit turns enabled once the slip is uploaded.
        app.idleUntil("the slip uploaded") { page()!!.requireView().findViewById<View>(R.id.tv_submit).isEnabled }
        // Sends the proof.
        page()!!.requireView().findViewById<View>(R.id.tv_submit).performClick()
        // The order row gains a credential.
        app.idleUntil("the proof") { (api.table("shopOrders")["SO6"] as Map<*, *>)["credential"] != null }
        // The credential.
        val proof = (api.table("shopOrders")["SO6"] as Map<*, *>)["credential"] as Map<*, *>
        // The mobile is the login name without its 855 prefix, with one image and auditStatus 11.
        assertEquals(listOf("12345678", 1, 11), listOf(proof["mobile"], (proof["credentialImages"] as List<*>).size, proof["auditStatus"]))
        // sent, the page is left; the order's transfer page again, under review, and the mall's contacts
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Reopened, the transfer page shows the proof under review.
        app.idleUntil("the proof under review") { page()?.let { it.requireView().findViewById<TextView>(R.id.tvExamineState).text.toString() == it.getString(R.string.reviewing) } == true }
        // the mall's contacts
        page()!!.requireView().findViewById<View>(R.id.tv_contract).performClick()
        // The newest contacts page that has a view.
        val contacts = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.order.ui.TransferPayContractFragment>().lastOrNull { it.view != null } }
        // The telegram list is in.
        app.idleUntil("the contacts") { contacts()?.telegramAdapter?.data?.isNotEmpty() == true }
        // The phoneCall contact.
        assertEquals(listOf("Hotline"), contacts()!!.phoneContractAdapter!!.data.map { it.key })
        // The telegram contact.
        assertEquals(listOf("@mall_help"), contacts()!!.telegramAdapter!!.data.map { it.key })
    }

    /**
     * A shipped order's detail shows its carrier and tracking number, and opens the carrier's
     * events.
     */
    @Test
    fun aShippedOrdersDetailTracksItsParcel() {
        // An event factory: time, description and state.
        val event = { time: Long, desc: String -> mapOf("eventTime" to time, "eventDesc" to desc, "status" to "IN_TRANSIT") }
        // SO9's express lists its events newest first.
        api.table("shopOrders")["SO9"] = mapOf("orderNo" to "SO9", "loginName" to "85512345678", "storeNo" to "S1", "status" to "SHIPPED", "addressNo" to "A1",
            "lines" to listOf(mapOf("skuId" to "K1", "quantity" to "1")), "total" to price("25.00"), "createTime" to "1700000000000",
            "express" to mapOf("deliveryCorp" to "J&T", "deliveryCorpCode" to "jt", "trackingNo" to "JT100", "createdDate" to 1700000100000,
                "events" to listOf(event(1700090000000, "Arrived in Phnom Penh"), event(1700000200000, "Picked up"))))
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // the order's detail (as its shipping notice links it): the parcel's carrier and number
        RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO9"))
        // The newest detail fragment.
        val detail = { app.fragmentsIn(app.activity).filterIsInstance<ShopOrderDetailFragment>().lastOrNull() }
        // Its rows are in.
        app.idleUntil("the order detail") { detail()?.shopDetailAdapter?.data?.isNotEmpty() == true }
        // Its list.
        val rows = detail()!!.requireView().findViewById<RecyclerView>(R.id.detail_recycle)
        // Laid out 4000 tall.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        // rel_rxpress is the parcel row.
        val parcel = viewsIn<View>(rows).single { it.id == R.id.rel_rxpress }
        // Carrier and number joined by a colon.
        assertEquals("J&T:JT100", viewsIn<TextView>(rows).single { it.id == R.id.tv_name_and_trackingno }.text.toString())

        // its tracking: the carrier's events from the server
        parcel.performClick()
        // The newest tracking fragment that has a view.
        val tracking = { app.fragmentsIn(app.activity).filterIsInstance<ShopExpressDetailsFragment>().lastOrNull { it.view != null } }
        // runCatching turns an adapter that is not set yet into false rather than a thrown error.
        app.idleUntil("the parcel's events") { tracking()?.let { it.isAdded && it.view != null && runCatching { it.expressDetailAdapter.data.isNotEmpty() }.getOrDefault(false) } == true }
        // The tracking number.
        assertEquals("JT100", tracking()!!.requireView().findViewById<TextView>(R.id.tv_tracking_no).text.toString())
        // The events in the order the server gave them.
        assertEquals(listOf("Arrived in Phnom Penh", "Picked up"), tracking()!!.expressDetailAdapter.data.map { (it as ExpressEvents).eventDesc })
    }

    /**
     * A parcel the store shipped shows its shipping event, with its state in words.
     */
    @Test
    fun aParcelTheStoreShippedTellsItsStateInWords() {
        // SO5, paid and not shipped.
        darasOrder("SO5", "PENDING_SHIPMENT")
        ShopEndpoints.storeShips(api, "SO5", "J&T", "jt", "JT500")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // The detail opened by route.
        RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO5"))
        // Waits for the detail to offer CONFIRM_RECEIPT, which shows that the shipment is seen.
        val rows = orderDetail(listOf("CONFIRM_RECEIPT")).requireView().findViewById<RecyclerView>(R.id.detail_recycle)
        // Laid out 4000 tall.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        // Opens the tracking.
        viewsIn<View>(rows).single { it.id == R.id.rel_rxpress }.performClick()
        // its tracking: the store's shipping event, its state in words
        val tracking = { app.fragmentsIn(app.activity).filterIsInstance<ShopExpressDetailsFragment>().lastOrNull { it.view != null } }
        // The first event's view, after laying out the tracking list.
        val event = { tracking()?.requireView()?.findViewById<RecyclerView>(R.id.detail_recycle)?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0)?.itemView } }
        // The event is bound.
        app.idleUntil("the store's shipping event") { event() != null }
        // Its description and state.
        assertEquals(listOf("Shipped", "Shipped by Kitchen"), listOf(R.id.tv_description, R.id.tv_status).map { event()!!.findViewById<TextView>(it).text.toString() })
    }

    /**
     * A parcel confirmed received ends its tracking with the delivery.
     */
    @Test
    fun aParcelTheBuyerReceivedEndsItsTrackingDelivered() {
        // SO5, paid.
        darasOrder("SO5", "PENDING_SHIPMENT")
        // Shipped.
        ShopEndpoints.storeShips(api, "SO5", "J&T", "jt", "JT500")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // The detail.
        RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO5"))
        // Dara has it
        tapOption(orderDetail(listOf("CONFIRM_RECEIPT")), "CONFIRM_RECEIPT")
        // Confirms the pop-up that asks about receipt.
        confirm(app.activity.getString(R.string.order_confirm_hint))
        // Completed, the detail offers ADD_COMMENT.
        orderDetail(listOf("ADD_COMMENT"))
        app.idleUntilQuiet() // the detail's answers all in: a later one draws its rows again
        // The detail's list, read after the quiet.
        val rows = orderDetail().requireView().findViewById<RecyclerView>(R.id.detail_recycle)
        // Laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        // Opens the tracking.
        viewsIn<View>(rows).single { it.id == R.id.rel_rxpress }.performClick()
        // its tracking ends with its delivery, its state in words
        val tracking = { app.fragmentsIn(app.activity).filterIsInstance<ShopExpressDetailsFragment>().lastOrNull { it.view != null } }
        // The first event's view.
        val event = { tracking()?.requireView()?.findViewById<RecyclerView>(R.id.detail_recycle)?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0)?.itemView } }
        // Bound.
        app.idleUntil("the parcel's events") { event() != null }
        // The newest event is the delivery.
        assertEquals(listOf("Received", "The parcel has been delivered"), listOf(R.id.tv_description, R.id.tv_status).map { event()!!.findViewById<TextView>(it).text.toString() })
    }

    /** The refund dictionaries: how a refund is applied for, its types and reasons. */
    private fun refundDictionaries() {
        // Turns name-value pairs into the dictionary rows.
        val entries = { e: List<Pair<String, String>> -> e.map { mapOf("name" to it.first, "value" to it.second) } }
        // Apply types: refund only and return and refund.
        api.table("shopDicts")["APPLY_REASON"] = entries(listOf("Refund only" to "1", "Return and refund" to "2"))
        // Refund types.
        api.table("shopDicts")["REFUND_TYPE"] = entries(listOf("In the app" to "1"))
        // Reasons R1 and R2.
        api.table("shopDicts")["REFUND_REASON"] = entries(listOf("Damaged" to "R1", "Wrong item" to "R2"))
    }

    /** Dara's order [no] of the rice cooker (25.00) at the Kitchen, in [status], paid by [payType] (11 online, 12 by transfer). */
    private fun darasOrder(no: String, status: String, payType: String? = "11") {
        // The order row; payType defaults to "11".
        api.table("shopOrders")[no] = mapOf("orderNo" to no, "loginName" to "85512345678", "storeNo" to "S1", "status" to status, "addressNo" to "A1",
            "lines" to listOf(mapOf("skuId" to "K1", "quantity" to "1")), "total" to price("25.00"), "createTime" to "1700000000000", "payType" to payType)
    }

    /** The order detail page on top, once it shows its order offering [options] (any, when null). */
    private fun orderDetail(options: List<String>? = null): ShopOrderDetailFragment {
        // The newest detail fragment that has a view.
        val detail = { app.fragmentsIn(app.activity).filterIsInstance<ShopOrderDetailFragment>().lastOrNull { it.view != null } }
        app.idleUntil("the order detail offering $options") {
            // Ready when the rows are in and, unless options is null, the offered options equal
            // the list exactly.
            detail()?.let { it.shopDetailAdapter?.data?.isNotEmpty() == true && (options == null || it.shopOptionAdapter.data == options) } == true
        }
        // Returns the page.
        return detail()!!
    }

    /** Taps the order detail [page]'s [option]. */
    private fun tapOption(page: ShopOrderDetailFragment, option: String) {
        // The detail's option list.
        val options = page.requireView().findViewById<RecyclerView>(R.id.option_recycle)
        // The option's index in the adapter's data.
        val index = page.shopOptionAdapter.data.indexOf(option)
        // Scrolls and lays out so the option's holder exists.
        options.scrollToPosition(index); options.measure(0, 0); options.layout(0, 0, 1080, 200)
        // Taps option_tv inside the item, not the item itself.
        options.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.option_tv).performClick()
    }

    /** The row of the order [no] in the mall's order list, laid out, once the list shows it offering [options]. */
    private fun mallOrderRow(no: String, options: List<String>): View {
        // Set inside the wait's lambda and read after it.
        var found: Pair<SubOrderFragment2, Int>? = null
        // Quiet first, as the comment says.
        app.idleUntilQuiet() // the tabs' lists all answered: one still asking would draw its rows again under the tap
        app.idleUntil("the order $no offering $options") {
            // Looks through every sub-list for the order whose options equal the given list; the
            // first match gives the list and the index.
            found = app.fragmentsIn(app.activity).filterIsInstance<SubOrderFragment2>().filter { it.isAdded && it.view != null }.firstNotNullOfOrNull { list ->
                list.discoveryAdapter.data.indexOfFirst { (it as OrderBean).unifiedOrderNo == no && it.operationList == options }.takeIf { it >= 0 }?.let { list to it } }
            // Found.
            found != null
        }
        // The list and the index.
        val (list, index) = found!!
        // Its list view.
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Offset by the header count.
        return rows.findViewHolderForAdapterPosition(list.discoveryAdapter.headerLayoutCount + index)!!.itemView
    }

    /** Taps the [option] of an order's [row] in the mall's order list. */
    private fun tapOption(row: View, option: String) {
        // The row's option list.
        val options = viewsIn<RecyclerView>(row).single { it.id == R.id.option_recycle }
        // The option's index.
        val index = (options.adapter as BaseQuickAdapter<*, *>).data.indexOf(option)
        // Scrolls and lays out.
        options.scrollToPosition(index); options.measure(0, 0); options.layout(0, 0, 1080, 200)
        // Here the whole item is tapped.
        options.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /** Confirms the pop-up that asks [question]. */
    private fun confirm(question: String) {
        // The last shown pop-up holding the question.
        val asking = { popups().lastOrNull { d -> viewsIn<TextView>(d).any { it.text.toString() == question } } }
        // It shows.
        app.idleUntil("the question") { asking() != null }
        // Its tv_confirm.
        viewsIn<View>(asking()!!).single { it.id == R.id.tv_confirm }.performClick()
    }

    /** Dara's paid order SO4 (the rice cooker, 25.00), not shipped yet, opened from its notice: its detail page. */
    private fun paidOrderDetail(): ShopOrderDetailFragment {
        // SO4, paid and not shipped.
        darasOrder("SO4", "PENDING_SHIPMENT")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // Opened by route.
        RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO4"))
        // Returns the detail once its rows are in.
        return orderDetail()
    }

    /**
     * A paid order's refund is asked for with a reason, and once asked it is not offered again.
     */
    @Test
    fun aPaidOrdersRefundIsAskedForWithAReason() {
        // The dictionaries.
        refundDictionaries()
        // Clears the refunds.
        api.table("shopRefunds").clear()
        // SO4's detail.
        val detail = paidOrderDetail()
        // its "request refund"
        val options = detail.requireView().findViewById<RecyclerView>(R.id.option_recycle)
        // Waits for REFUND and the store's operator.
        app.idleUntil("the order's options and its store's service") { detail.shopOptionAdapter.data == listOf("REFUND") && detail.operatorNo.isNotEmpty() }
        // Laid out.
        options.measure(0, 0); options.layout(0, 0, 1080, 200)
        // Taps option_tv.
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.option_tv).performClick()
        // The newest refund page.
        val page = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.main.ui.ApplyRefundFragment>().lastOrNull { it.view != null } }
        // The amount: SO4's 25.00.
        app.idleUntil("the refund's amount") { page()?.requireView()?.findViewById<TextView>(R.id.tv_refund_amount)?.text?.toString() == "25.00" }
        // The first apply type, the refund type and the login name as phone.
        assertEquals(listOf("Refund only", "In the app", "85512345678"), listOf(R.id.tv_apply_type, R.id.tv_refund_type, R.id.et_phone).map { page()!!.requireView().findViewById<TextView>(it).text.toString() })
        // its "store service" chats with the store's customer service
        assertEquals("OP9", page()!!.operatorNo)
        // not sent before a reason is picked
        assertTrue(!page()!!.requireView().findViewById<View>(R.id.tv_submit).isEnabled)
        // the reason: "Wrong item"
        page()!!.requireView().findViewById<View>(R.id.layout_apply_reason).performClick()
        // The reasons list inside a shown pop-up.
        val reasons = { popups().firstNotNullOfOrNull { d -> viewsIn<RecyclerView>(d).firstOrNull { it.id == R.id.recycler_view_apply_reason } } }
        // Two reasons.
        app.idleUntil("the reasons") { reasons()?.adapter?.itemCount == 2 }
        // Position 1: R2.
        reasons()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        // Submits.
        page()!!.requireView().findViewById<View>(R.id.tv_submit).performClick()
        app.idleUntil("the refund asked for") { api.table("shopRefunds").containsKey("SO4") }
        // The row.
        val refund = api.table("shopRefunds")["SO4"] as Map<*, *>
        // The first apply type, the refund type, 25.00, R2 and the buyer's login name.
        assertEquals(listOf("1", "1", "25.00", "R2", "85512345678"), listOf("applyType", "refundType", "refundAmount", "refundReason", "buyName").map { refund[it] })
        // the order is not refunded twice: the request may be withdrawn instead
        app.idleUntil("the order's options without the refund") { detail.shopOptionAdapter.data == listOf("CANCEL_REFUND") }
    }

    /**
     * The refund record shows what was asked for, and later that it was refunded.
     */
    @Test
    fun anOrdersRefundRecordShowsWhatWasAskedFor() {
        // The dictionaries.
        refundDictionaries()
        // A refund for SO4 with reason R1 and a remark.
        api.table("shopRefunds")["SO4"] = mapOf("id" to "RF1", "orderNo" to "SO4", "applyType" to "1", "refundType" to "1", "refundAmount" to "25.00",
            "refundReason" to "R1", "remarks" to "The lid is broken", "images" to listOf<String>(), "date" to "1700000300000")
        // SO4's detail.
        val detail = paidOrderDetail()
        // Its list.
        val rows = detail.requireView().findViewById<RecyclerView>(R.id.detail_recycle)
        // Laid out 6000 tall.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 6000)
        // Opens the record.
        viewsIn<View>(rows).single { it.id == R.id.layout_refund_record }.performClick()
        // The newest record.
        val record = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.main.ui.RefundRecordFragment>().lastOrNull { it.view != null } }
        // R1's name.
        app.idleUntil("the refund's reason") { record()?.requireView()?.findViewById<TextView>(R.id.tv_reason)?.text?.contains("Damaged") == true }
        // Reads a text by id.
        val text = { id: Int -> record()!!.requireView().findViewById<TextView>(id).text.toString() }
        // The refund type's name after a colon.
        assertTrue(text(R.id.tv_refund_type).endsWith(": In the app"))
        // The amount.
        assertTrue(text(R.id.tv_refund_amount).endsWith(": 25.00"))
        // The remark.
        assertTrue(text(R.id.tv_supplement_content).endsWith(": The lid is broken"))
        // The title while requested.
        assertEquals("Refund requested", text(R.id.tv_title_apply))
        // once the store has refunded it, its record says so
        ShopEndpoints.storeRefunds(api, "SO4")
        // The detail again.
        RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO4"))
        // CANCELED.
        app.idleUntil("the refunded order's detail") { orderDetail().detailBean.status == "CANCELED" }
        // Opens the record again.
        orderDetail().requireView().findViewById<RecyclerView>(R.id.detail_recycle).let { it.measure(0, 0); it.layout(0, 0, 1080, 6000); viewsIn<View>(it).single { v -> v.id == R.id.layout_refund_record }.performClick() }
        // Refunded.
        app.idleUntil("the refund's record") { record()?.requireView()?.findViewById<TextView>(R.id.tv_title_apply)?.text?.toString() == "Refunded" }
    }

    /**
     * A refund asked for is withdrawn from the order's detail.
     */
    @Test
    fun aRefundAskedForIsWithdrawnFromTheOrderDetail() {
        // A refund for SO4.
        api.table("shopRefunds")["SO4"] = mapOf("id" to "RF1", "orderNo" to "SO4", "applyType" to "1", "refundType" to "1", "refundAmount" to "25.00",
            "refundReason" to "R1", "remarks" to "", "images" to listOf<String>(), "date" to "1700000300000")
        // SO4's detail.
        val detail = paidOrderDetail()
        // CANCEL_REFUND offered.
        app.idleUntil("the refund to withdraw") { detail.shopOptionAdapter.data == listOf("CANCEL_REFUND") }
        // Taps it.
        tapOption(detail, "CANCEL_REFUND")
        // Confirms.
        confirm(detail.getString(R.string.sure_cancel_refund))
        // withdrawn: the order may ask for its money back again
        app.idleUntil("the refund to ask for again") { detail.shopOptionAdapter.data == listOf("REFUND") }
        // The refund is gone.
        assertTrue(!api.table("shopRefunds").containsKey("SO4"))
    }

    /**
     * A received order's exchange tells the mall's instructions and its phone.
     */
    @Test
    fun aReceivedOrdersGoodsAreExchangedAsTheMallTells() {
        // The exchange table holds two keys: instructions and phones.
        api.table("shopExchange").putAll(mapOf("instructions" to listOf("Keep the box", "Bring the receipt"), "servicePhones" to listOf("85523111222")))
        // try, so the table is cleared afterwards.
        try {
            // SO5, completed.
            darasOrder("SO5", "COMPLETED")
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // The detail.
            RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO5"))
            // Ready.
            val detail = orderDetail()
            // EXCHANGE offered.
            app.idleUntil("the exchange offered") { "EXCHANGE" in detail.shopOptionAdapter.data }
            // Taps it.
            tapOption(detail, "EXCHANGE")
            // how: the mall's instructions and its phone
            app.idleUntil("how to exchange") { popupWith(R.id.des_tv)?.findViewById<TextView>(R.id.des_tv)?.text?.toString() == "1.Keep the box\n2.Bring the receipt\n" }
            // The phone.
            assertEquals("85523111222", popupWith(R.id.des_tv)!!.findViewById<TextView>(R.id.phone_tv).text.toString())
        } finally {
            // Cleared.
            api.table("shopExchange").clear()
        }
    }

    /**
     * Without a service phone, the exchange still tells how.
     */
    @Test
    fun anExchangeOfAMallWithoutAServicePhoneStillTellsHow() {
        // No phones.
        api.table("shopExchange").putAll(mapOf("instructions" to listOf("Keep the box"), "servicePhones" to listOf<String>()))
        // try, so the table is cleared afterwards.
        try {
            // SO5, completed.
            darasOrder("SO5", "COMPLETED")
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // The detail.
            RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO5"))
            // Ready.
            val detail = orderDetail()
            // EXCHANGE offered.
            app.idleUntil("the exchange offered") { "EXCHANGE" in detail.shopOptionAdapter.data }
            // Taps it.
            tapOption(detail, "EXCHANGE")
            // One instruction.
            app.idleUntil("how to exchange") { popupWith(R.id.des_tv)?.findViewById<TextView>(R.id.des_tv)?.text?.toString() == "1.Keep the box\n" }
        } finally {
            // Cleared.
            api.table("shopExchange").clear()
        }
    }

    /** The stand-in's own answer of [path], to wrap in a test's. */
    private fun endpointOf(path: String): ApiStandIn.Endpoint {
        // endpoints is a private field of ApiStandIn, read by reflection.
        @Suppress("UNCHECKED_CAST")
        val endpoints = ApiStandIn::class.java.getDeclaredField("endpoints").apply { isAccessible = true }.get(api) as Map<String, ApiStandIn.Endpoint>
        // getValue throws for a path with no handler.
        return endpoints.getValue(path)
    }

    /** Dara's wallet (50.00, pay password 246810) and the Kitchen merchant's, whose wallet pay way the cashier offers. */
    private fun walletsOfDaraAndTheKitchen() {
        // M1's wallet tool.
        api.table("payTools")["M1/10"] = mapOf("merchantNo" to "M1", "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
        // The buyer's wallet: 5000 cents is 50.00, with a trade password.
        api.table("wallets")["85512345678"] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "USD" to 5000L, "KHR" to 0L, "tradePwd" to "246810")
        // M1's wallet, empty.
        api.table("wallets")["M1"] = mutableMapOf<String, Any?>("created" to true, "USD" to 0L, "KHR" to 0L)
    }

    /**
     * An unpaid order is paid later from its detail.
     */
    @Test
    fun anUnpaidOrderIsPaidLaterInTheCashierFromItsDetail() {
        // Sets up the wallets.
        walletsOfDaraAndTheKitchen()
        // SO5, to pay.
        darasOrder("SO5", "PENDING_PAYMENT")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // The detail.
        RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO5"))
        // to pay: it is paid now (or cancelled)
        tapOption(orderDetail(listOf("CANCEL_ORDER", "PAY_NOW")), "PAY_NOW")
        // Pays in the cashier with the trade password.
        app.payAtTheCashier("246810")
        // 5000 − 2500 = 2500; 0 + 2500 = 2500.
        assertEquals(listOf(2500L, 2500L), listOf("85512345678", "M1").map { (api.table("wallets")[it] as Map<*, *>)["USD"] })
        // The order from the cashier.
        app.viewTheOrderFromTheCashier()
        // paid, it waits for the store to ship it, in words; its money may be asked back
        val paid = orderDetail(listOf("REFUND"))
        // Paid: PENDING_SHIPMENT.
        assertEquals("PENDING_SHIPMENT", paid.detailBean.status)
        // Laid out.
        val rows = paid.requireView().findViewById<RecyclerView>(R.id.detail_recycle).apply { measure(0, 0); layout(0, 0, 1080, 6000) }
        // The status texts.
        assertEquals(listOf("To ship", "The store is preparing the parcel"), listOf(R.id.status_name_tv, R.id.des_tv).map { id -> viewsIn<TextView>(rows).single { it.id == id }.text.toString() })
    }

    /**
     * An unpaid order is cancelled from the order list.
     */
    @Test
    fun anUnpaidOrderIsCancelledFromTheOrderList() {
        // SO5, to pay.
        darasOrder("SO5", "PENDING_PAYMENT")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // The list.
        RouterUtil.navigateTo("/shop/order")
        // Taps cancel.
        tapOption(mallOrderRow("SO5", listOf("PAY_NOW", "CANCEL_ORDER")), "CANCEL_ORDER")
        // The cancel calls so far.
        val cancels = api.calls.count { it.endsWith("order/cancel") }
        // Confirms.
        confirm(app.activity.getString(R.string.order_cancel_order_content))
        // the list again, opened anew (the cancel's refresh, a SingleLiveEvent, reaches one of the tabs' lists only, and
        // not always the one shown; the route shows again the order page still open): cancelled, nothing left to do; the
        // cashier no longer takes its payment
        app.idleUntil("the cancel") { api.calls.count { it.endsWith("order/cancel") } > cancels }
        // Quiet.
        app.idleUntilQuiet()
        // Back out of the order page.
        app.activity.onBackPressed()
        // Left.
        app.idleUntil("the order page left") { app.fragmentsIn(app.activity).none { it is com.chaos.module_shop.order.ui.OrderShopFragment } }
        // Opens the list anew.
        RouterUtil.navigateTo("/shop/order")
        // Cancelled, with no options left.
        assertEquals("Cancelled", mallOrderRow("SO5", listOf()).findViewById<TextView>(R.id.tv_status).text.toString())
        // No pay order.
        assertTrue(!api.table("payOrders").containsKey("SO5"))
    }

    /**
     * A shipped order is confirmed received from the list.
     */
    @Test
    fun anOrderTheStoreShippedIsConfirmedReceivedFromTheOrderList() {
        // SO5, paid.
        darasOrder("SO5", "PENDING_SHIPMENT")
        // the store ships it
        ShopEndpoints.storeShips(api, "SO5", "J&T", "jt", "JT500")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // The list.
        RouterUtil.navigateTo("/shop/order")
        // Taps CONFIRM_RECEIPT.
        tapOption(mallOrderRow("SO5", listOf("CONFIRM_RECEIPT")), "CONFIRM_RECEIPT")
        // Confirms.
        confirm(app.activity.getString(R.string.order_confirm_hint))
        // Completed, offering ADD_COMMENT.
        assertEquals("Completed", mallOrderRow("SO5", listOf("ADD_COMMENT")).findViewById<TextView>(R.id.tv_status).text.toString())
    }

    /**
     * A shipped mall order is confirmed received from the super-app's Orders tab.
     */
    @Test
    fun aShippedMallOrderIsConfirmedReceivedFromTheAllServicesOrdersTab() {
        // SO5, paid.
        darasOrder("SO5", "PENDING_SHIPMENT")
        // Shipped.
        ShopEndpoints.storeShips(api, "SO5", "J&T", "jt", "JT500")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // the super-app's Orders tab lists the mall order among all the user's orders
        app.shown<com.chaos.module_supper.main.ui.SpMainFragment>()!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(2)!!.view.performClick()
        // The all-services list, with position "10".
        val all = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_supper.order.ui.SpSubOrderCommonFragment>().firstOrNull { it.arguments?.getString("position") == "10" && it.view != null } }
        // Its list.
        val rows = { all()?.requireView()?.findViewById<RecyclerView>(R.id.recyclerview) }
        // Each order's number and options.
        val listed = { rows()?.adapter?.let { (it as BaseQuickAdapter<*, *>).data.map { o -> (o as com.chaos.module_common_business.model.OrderListBean).orderNo to o.operationList } } }
        // SO5 offering CONFIRM_RECEIPT.
        app.idleUntil("the mall order to confirm") { listed() == listOf("SO5" to listOf("CONFIRM_RECEIPT")) }
        // Laid out.
        rows()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }
        // The first row's options.
        val options = viewsIn<RecyclerView>(rows()!!.findViewHolderForAdapterPosition(0)!!.itemView).single { it.id == R.id.option_recycle }
        // Laid out.
        options.measure(0, 0); options.layout(0, 0, 1080, 200)
        // Taps the only option.
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // This tab asks with shop_order_confirm_hint.
        confirm(app.activity.getString(R.string.shop_order_confirm_hint))
        // Completed.
        app.idleUntil("the order received") { (api.table("shopOrders")["SO5"] as Map<*, *>)["status"] == "COMPLETED" }
        // Then offering ADD_COMMENT.
        app.idleUntil("the list with the order to review") { listed() == listOf("SO5" to listOf("ADD_COMMENT")) }
    }

    /**
     * An order's goods are bought again at the store nearby.
     */
    @Test
    fun anOrdersGoodsAreBoughtAtTheStoreNearbyFromTheOrderList() {
        // a store with a delivery store near it
        api.table("shopStores")["S5"] = mapOf("id" to "S5", "storeNo" to "S5", "name" to "Corner mart", "nearbyStoreNo" to "D7")
        // try, so S5 is removed afterwards.
        try {
            // SO5, completed, at S5.
            api.table("shopOrders")["SO5"] = mapOf("orderNo" to "SO5", "loginName" to "85512345678", "storeNo" to "S5", "status" to "COMPLETED", "addressNo" to "A1",
                "lines" to listOf(mapOf("skuId" to "K1", "quantity" to "1")), "total" to price("25.00"), "createTime" to "1700000000000")
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // The list.
            RouterUtil.navigateTo("/shop/order")
            // Offering both options.
            val row = mallOrderRow("SO5", listOf("ADD_COMMENT", "NEARBY_BUY"))
            // Taps NEARBY_BUY.
            tapOption(row, "NEARBY_BUY")
            // The row's text.
            assertTrue(viewsIn<TextView>(row).any { it.text.toString() == "Buy again nearby" })
            // the delivery store's page
            val store = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>().lastOrNull() }
            // The store page.
            app.idleUntil("the store nearby") { store() != null }
            // D7.
            assertEquals("D7", store()!!.mStoreNo)
        } finally {
            // Removes S5.
            api.table("shopStores").remove("S5")
        }
    }

    /** Dara's address book: her default address A1, and two more, A2 in the Kitchen's reach and A3 in Siem Reap, far from it. */
    private fun darasAddressBook(): Any? {
        // Keeps the original list, to restore it.
        val book = api.table("addresses")["85512345678"]
        // An address factory.
        val address = { no: String, street: String, latitude: String, longitude: String -> mapOf("addressNo" to no, "def" to false, "consigneeName" to "Dara",
            "mobile" to "85512345678", "address" to street, "consigneeAddress" to "No. 2", "provinceCode" to "12", "latitude" to latitude, "longitude" to longitude) }
        // A2 at 11.57, 104.91, about 1.7 km from the Kitchen's centre; A3 at 13.36, 103.86, inside
        // the Gadgets block and far from the Kitchen.
        api.table("addresses")["85512345678"] = book as List<*> + listOf(address("A2", "Street 9", "11.5700", "104.9100"), address("A3", "Pub Street", "13.3600", "103.8600"))
        // Returns the original.
        return book
    }

    /** From the order [detail]'s address row, picks [street] in the address book. */
    private fun changeAddress(detail: ShopOrderDetailFragment, street: String) {
        // The detail's list.
        val rows = detail.requireView().findViewById<RecyclerView>(R.id.detail_recycle)
        // Laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        // The address row.
        viewsIn<View>(rows).single { it.id == R.id.constraintLayout_address }.performClick()
        // The shown address book's list.
        val book = { app.shown<com.chaos.superapp.home.fragment.address.MIneAddressFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // The streets.
        val streets = { (book()?.adapter as BaseQuickAdapter<*, *>?)?.data?.map { (it as com.chaos.superapp.home.model.AddressBean).address } }
        // The street is listed.
        app.idleUntil("the address book") { streets()?.contains(street) == true }
        // Taps it.
        book()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 4000); it.findViewHolderForAdapterPosition(streets()!!.indexOf(street))!!.itemView.performClick() }
    }

    /**
     * An order's address is changed before the store ships it.
     */
    @Test
    fun anOrdersAddressIsChangedBeforeTheStoreShipsIt() {
        // The book, with the original kept.
        val book = darasAddressBook()
        // try.
        try {
            // SO5, paid.
            darasOrder("SO5", "PENDING_SHIPMENT")
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // The detail.
            RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO5"))
            // Picks Street 9.
            changeAddress(orderDetail(), "Street 9")
            // The detail's address.
            val address = { orderDetail().detailBean.shippingInfo?.address }
            // The address and its detail joined by ", ".
            app.idleUntil("the order's new address") { address() == "Street 9, No. 2" }
            // A2.
            assertEquals("A2", (api.table("shopOrders")["SO5"] as Map<*, *>)["addressNo"])
        } finally {
            // Restores the book.
            api.table("addresses")["85512345678"] = book
        }
    }

    /**
     * An address out of the store's reach is refused.
     */
    @Test
    fun anOrdersAddressIsNotChangedToOneTheStoreDoesNotDeliverTo() {
        // The book, with the original kept.
        val book = darasAddressBook()
        // try.
        try {
            // SO5, paid.
            darasOrder("SO5", "PENDING_SHIPMENT")
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // The detail.
            RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO5"))
            // Resets the toasts.
            org.robolectric.shadows.ShadowToast.reset()
            // Picks Pub Street.
            changeAddress(orderDetail(), "Pub Street")
            // the server refuses it, the page tells why; the order keeps its address
            app.idleUntil("the refusal") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "The store does not deliver to this address" }
            // Still A1.
            assertEquals("A1", (api.table("shopOrders")["SO5"] as Map<*, *>)["addressNo"])
        } finally {
            // Restores the book.
            api.table("addresses")["85512345678"] = book
        }
    }

    /**
     * A refund that the store made shows in the user's bills with its own bill.
     */
    @Test
    fun aRefundTheStoreMadeShowsInTheUsersBillsWithItsOwnBill() {
        // Dara's order paid in the cashier from her wallet: its pay order and wallet trade; 25.00 went to the Kitchen's wallet
        walletsOfDaraAndTheKitchen()
        // Both wallets at 2500.
        api.table("wallets").values.filterIsInstance<MutableMap<String, Any?>>().forEach { it["USD"] = 2500L }
        // SO5, to pay.
        darasOrder("SO5", "PENDING_PAYMENT")
        // Its pay order.
        api.table("payOrders")["SO5"] = mutableMapOf<String, Any?>("operatorNo" to "OP1", "merchantNo" to "M1", "merchantName" to "Kitchen", "businessLine" to "TinhNow",
            "amount" to mapOf("amount" to "25.00", "currency" to "USD"), "outPayOrderNo" to "OUT-SO5", "createTime" to System.currentTimeMillis() - 60_000)
        // The wallet trade: 2500 cents.
        api.table("trades")["OUT-SO5"] = mutableMapOf<String, Any?>("tradeNo" to "OUT-SO5", "payer" to "85512345678", "payee" to "M1", "amt" to 2500L, "cy" to "USD",
            "status" to "12", "tradeType" to "12")
        // she asks for her money back, which the store gives: back to her wallet
        api.table("shopRefunds")["SO5"] = mapOf("id" to "RF5", "orderNo" to "SO5", "applyType" to "1", "refundType" to "1", "refundAmount" to "25.00",
            "refundReason" to "R1", "remarks" to "", "images" to listOf<String>(), "date" to "1700000300000")
        // The store refunds.
        ShopEndpoints.storeRefunds(api, "SO5")
        // 2500 + 2500 = 5000 for the buyer; 2500 − 2500 = 0 for the merchant.
        assertEquals(listOf(5000L, 0L), listOf("85512345678", "M1").map { (api.table("wallets")[it] as Map<*, *>)["USD"] })
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // her bills: the refund, then the payment
        RouterUtil.navigateTo("/sp/wn_bill_list")
        // The bills list.
        val list = { app.shown<com.chaos.module_supper.mine.ui.WNBillsFragment>()?.view?.findViewById<RecyclerView>(R.id.bills_recycle) }
        // Each bill's refund number and pay number.
        val bills = { (list()?.adapter as BaseQuickAdapter<*, *>?)?.data?.map { (it as com.chaos.module_supper.mine.model.WNDetail).let { b -> b.refundTransactionNo to b.payTransactionNo } } }
        // Two bills.
        app.idleUntil("the bills") { bills()?.size == 2 }
        // The refund's bill carries RF-SO5-1 and the pay number; the payment's bill has a null
        // refund number, read as "".
        assertEquals(listOf("RF-SO5-1" to "OUT-SO5", "" to "OUT-SO5"), bills()!!.map { (it.first ?: "") to it.second })
        // Opens the refund's bill.
        list()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 4000); it.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        // the refund's bill: what came back, refunded, to the wallet
        val detail = { app.shown<com.chaos.module_supper.mine.ui.WNBillsDetailFragment>()?.view }
        // +$25.00.
        app.idleUntil("the refund's bill") { detail()?.findViewById<TextView>(R.id.amount_tv)?.text?.toString() == "+\$25.00" }
        val rows = (detail()!!.findViewById<RecyclerView>(R.id.detail_info_recycle).adapter as BaseQuickAdapter<*, *>).data
            .map { (it as com.chaos.module_supper.mine.adapter.WNBillsDetailKeyValueBean).valueName }
        // Refunded, the wallet and the number.
        assertTrue(rows.containsAll(listOf(app.activity.getString(R.string.order_status_refunded), "Wallet", "RF-SO5-1")))
    }

    /**
     * The store's own rider brings the parcel.
     */
    @Test
    fun theStoresRiderBringsAParcelTheStoreShippedItself() {
        // the Kitchen, at its place, delivers with its own rider, now on his way
        val kitchen = api.table("shopStores")["S1"]
        // The store's place and one rider with a position.
        api.table("shopStores")["S1"] = kitchen as Map<*, *> + mapOf("latitude" to "11.5600", "longitude" to "104.9200",
            "riders" to listOf(mapOf("riderId" to "R1", "riderName" to "Sokha", "riderPhone" to "85599000111", "riderOperatorNo" to "OP8", "latitude" to "11.5580", "longitude" to "104.9250")))
        // try.
        try {
            // SO5, paid.
            darasOrder("SO5", "PENDING_SHIPMENT")
            // Shipped with the code yumnow.
            ShopEndpoints.storeShips(api, "SO5", "Kitchen delivery", "yumnow", "YN500")
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // The detail.
            RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO5"))
            // CONFIRM_RECEIPT.
            val rows = orderDetail(listOf("CONFIRM_RECEIPT")).requireView().findViewById<RecyclerView>(R.id.detail_recycle)
            // Laid out.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
            // "contact rider" calls the store's rider
            viewsIn<View>(rows).single { it.id == R.id.layout_contact_rider }.also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
            // The rider's 85599000111 shows without its 855 and with a leading 0: 099000111.
            app.idleUntil("the rider's number to call") { popups().any { d -> viewsIn<TextView>(d).any { it.text.toString() == app.activity.getString(R.string.call) + ":099000111" } } }
            // Opens the tracking.
            viewsIn<View>(rows).single { it.id == R.id.rel_rxpress }.performClick()
            // the parcel's page: the rider bringing it, from the store to Dara's address
            val tracking = { app.fragmentsIn(app.activity).filterIsInstance<ShopExpressDetailsFragment>().lastOrNull { it.view != null } }
            // deliverDetail set.
            app.idleUntil("the rider") { tracking()?.deliverDetail != null }
            // The delivery.
            val delivery = tracking()!!.deliverDetail!!
            // Name, status, the rider's latitude and A1's latitude.
            assertEquals(listOf("Sokha", "1", "11.5580", "11.5564"), listOf(delivery.riderName, delivery.deliveryStatus, delivery.currentLatitude, delivery.endLatitude))
            // The shown name.
            assertEquals("Sokha", tracking()!!.requireView().findViewById<TextView>(R.id.tv_rider_name).text.toString())
        } finally {
            // Restores S1.
            api.table("shopStores")["S1"] = kitchen
        }
    }

    /**
     * An overseas order's tracking shows each of its parcels.
     */
    @Test
    fun anOverseasOrdersTrackingShowsEachOfItsParcels() {
        // A parcel factory.
        val parcel = { corp: String, no: String, state: String, time: Long, event: String -> mapOf("deliveryCorp" to corp, "trackingNo" to no, "status" to state,
            "createdDate" to 1700000100000, "events" to listOf(mapOf("eventTime" to time, "eventDesc" to event, "status" to "IN_TRANSIT"))) }
        // SO3's express is a list of parcels.
        api.table("shopOrders")["SO3"] = mapOf("orderNo" to "SO3", "loginName" to "85512345678", "storeNo" to "S1", "status" to "SHIPPED", "type" to "OVERSEAS",
            "addressNo" to "A1", "lines" to listOf(mapOf("skuId" to "K1", "quantity" to "2")), "total" to price("50.00"), "createTime" to "1700000000000",
            "express" to listOf(parcel("SF Express", "SF1", "In transit", 1700090000000, "Left Guangzhou"), parcel("J&T", "JT2", "Arrived", 1700095000000, "Arrived in Phnom Penh")))
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // The detail.
        RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO3"))
        // The newest detail.
        val detail = { app.fragmentsIn(app.activity).filterIsInstance<ShopOrderDetailFragment>().lastOrNull { it.view != null } }
        // Rows in.
        app.idleUntil("the order detail") { detail()?.shopDetailAdapter?.data?.isNotEmpty() == true }
        // Its list.
        val rows = detail()!!.requireView().findViewById<RecyclerView>(R.id.detail_recycle)
        // Laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 6000)
        // the parcels' latest news, which opens their tracking
        val news = viewsIn<View>(rows).single { it.id == R.id.logisticsInfo }
        // The later event, JT2's, is shown as the latest news.
        assertEquals("Arrived in Phnom Penh", viewsIn<TextView>(news).single { it.id == R.id.tv_content }.text.toString())
        // Opens them.
        news.performClick()
        // The parcels' fragments.
        val parcels = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.main.ui.LogisticsInfoFragment>().filter { it.view != null } }
        // Two.
        app.idleUntil("the parcels") { parcels().size == 2 }
        // In order.
        assertEquals(listOf("SF Express" to "SF1", "J&T" to "JT2"), parcels().map { p -> p.requireView().let { it.findViewById<TextView>(R.id.tv_name).text.toString() to it.findViewById<TextView>(R.id.tv_order_num).text.toString() } })
    }

    /**
     * A seller's micro-store lists its goods.
     */
    @Test
    fun aSellersMicroStoreListsTheGoodsItSells() {
        // The seller's account.
        api.table("users")["85511111111"] = mutableMapOf<String, Any?>("loginName" to "85511111111", "password" to "secret3", "operatorNo" to "OP3", "nickName" to "Vanna", "mobile" to "85511111111")
        // Supplier SP1.
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // SP1 sells P2.
        api.table("shopSales")["SP1-P2"] = mapOf("supplierId" to "SP1", "productId" to "P2")
        // the seller signs in and opens the mall, which knows the seller by the server's supplier details
        app.start()
        // The seller logs in.
        app.logIn("85511111111", "secret3")
        // The mall.
        RouterUtil.navigateTo("/shop/main")
        // The mall activity.
        val mall = app.follow(MainActivityShop::class.java)
        // The global supplier id.
        app.idleUntil("the seller's supplier id") { com.chaos.lib_common.utils.GlobalVarUtils.supplierId == "SP1" }
        // The micro-store.
        RouterUtil.navigateTo("/shop/small_shop")
        // The newest micro-store.
        val store = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<MyMicroStoreFragment>().lastOrNull { it.view != null } }
        // Its goods.
        val goods = { store()?.requireView()?.findViewById<RecyclerView>(R.id.right_recyclerView)?.adapter as? BaseQuickAdapter<*, *> }
        // In.
        app.idleUntil("the micro-store's goods") { goods()?.data?.isNotEmpty() == true }
        // the store's name comes with the supplier's details, another answer than the goods'
        app.idleUntil("the micro-store's name") { store()!!.requireView().findViewById<TextView>(R.id.tv_small_shop_name).text.toString() == "Vanna's picks" }
        // P2.
        assertEquals(listOf("Phone case"), goods()!!.data.map { (it as ShopProductBean).productName })
        // Resets the global.
        com.chaos.lib_common.utils.GlobalVarUtils.supplierId = ""
    }

    /**
     * The seller Vanna (supplier SP1) signs in and opens the earnings tab of her own store page (as the mall's "my store" link opens it);
     * her past [cashOuts] are kept by the server.
     */
    private fun sellersEarnings(vararg cashOuts: Pair<String, Map<String, Any>>): CommissionRecordSubFragment {
        // The seller's account.
        api.table("users")["85511111111"] = mutableMapOf<String, Any?>("loginName" to "85511111111", "password" to "secret3", "operatorNo" to "OP3", "nickName" to "Vanna", "mobile" to "85511111111")
        // SP1.
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // type 0: an order's commission; supplierType 1: a seller's
        val commission = { id: String, supplier: String, amount: String, settled: Int -> mapOf("id" to id, "objId" to id, "supplierId" to supplier, "amount" to price(amount),
            "date" to "01/12/2026", "time" to "10:00", "remark" to "Order $id", "settleStatus" to settled, "type" to 0, "supplierType" to 1, "buyer" to "Sok") }
        // Removes C5, which the time-chip test adds.
        api.table("shopCommissions").remove("C5")
        // C1 and C2 settled: 2.50 + 1.25 = 3.75 withdrawable.
        api.table("shopCommissions")["C1"] = commission("C1", "SP1", "2.50", 1)
        api.table("shopCommissions")["C2"] = commission("C2", "SP1", "1.25", 1)
        // C3 not settled: 4.00 expected.
        api.table("shopCommissions")["C3"] = commission("C3", "SP1", "4.00", 0)
        // SP9's, left out.
        api.table("shopCommissions")["C4"] = commission("C4", "SP9", "9.00", 1) // another seller's
        // Clears the cash-outs.
        api.table("shopWithdrawals").clear()
        // Puts the given ones.
        api.table("shopWithdrawals").putAll(cashOuts)
        // A fresh start.
        app.start()
        // Logs in.
        app.logIn("85511111111", "secret3")
        // The seller's store page.
        RouterUtil.navigateTo("/shop/store_detail", mapOf("store_type" to "Micro_Store_Seller", "supplier_id" to "SP1"))
        // The newest store page.
        val store = { app.fragmentsIn(app.activity).filterIsInstance<StoreHomePageFragment>().lastOrNull { it.view != null } }
        // Shown.
        app.idleUntil("the seller's store") { store() != null }
        // The earnings tab.
        viewsIn<View>(store()!!.requireView()).first { it.id == R.id.navigation_store_profit }.performClick()
        // The newest earnings.
        val earnings = { app.fragmentsIn(app.activity).filterIsInstance<CommissionRecordSubFragment>().lastOrNull { it.view != null } }
        // Records in.
        app.idleUntil("the earnings") { earnings()?.commRecAdapter?.data?.isNotEmpty() == true }
        // Returns it.
        return earnings()!!
    }

    /**
     * Withdrawable and expected sums.
     */
    @Test
    fun aSellersEarningsShowWhatIsWithdrawableAndWhatIsExpected() {
        // The earnings.
        val earnings = sellersEarnings()
        // 3.75.
        app.idleUntil("the balances") { earnings.requireView().findViewById<TextView>(R.id.tv_withdrawable_cash).text.contains("3.75") }
        // 4.00.
        assertTrue(earnings.requireView().findViewById<TextView>(R.id.tv_estimated_revenue).text.contains("4.00"))
        // SP1's records only.
        assertEquals(listOf("Order C1", "Order C2", "Order C3"), earnings.commRecAdapter!!.data.map { (it as CommissionsBean).remark })
    }

    /**
     * A record opens its detail.
     */
    @Test
    fun anEarningsRecordOpensItsDetail() {
        // The earnings.
        val earnings = sellersEarnings()
        // Its list.
        val rows = earnings.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        // the second record, a settled order commission
        rows.findViewHolderForAdapterPosition(earnings.commRecAdapter!!.headerLayoutCount + 1)!!.itemView.performClick()
        // The newest detail.
        val detail = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.store.ui.SellerProfitDetailFragment>().lastOrNull { it.view != null } }
        // 1.25.
        app.idleUntil("the record's detail") { detail()?.requireView()?.findViewById<TextView>(R.id.tv_cash_out_amout)?.text?.contains("1.25") == true }
        // C2's remark.
        assertEquals("Order C2", detail()!!.requireView().findViewById<TextView>(R.id.tv_parttime_remark).text.toString())
        // The lines of itemtype 1.
        val lines = detail()!!.profitDetailAdapter!!.data.filter { it.itemtype == 1 }.map { it.dec }
        // Date and time, buyer and store name.
        assertEquals(listOf("01/12/2026 10:00", "Sok", "Vanna's picks"), lines.take(3))
    }

    /**
     * The time chips count and sum the period's records.
     */
    @Test
    fun theEarningsTimeChipsShowTheCountAndSumOfThePeriodsRecords() {
        // The earnings.
        val earnings = sellersEarnings()
        // two records of this week (one settled, one expected), one of two months ago
        val day = { daysAgo: Long -> java.time.LocalDate.now().minusDays(daysAgo).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")) }
        // C1 today, C2 60 days back, C3 2 days back.
        listOf("C1" to 0L, "C2" to 60L, "C3" to 2L).forEach { (id, ago) ->
            api.table("shopCommissions")[id] = api.table("shopCommissions")[id] as Map<*, *> + mapOf("date" to day(ago), "supplierType" to 1) }
        // and one of this week as a part-time seller (supplierType 2), which the seller's sums and list leave out
        api.table("shopCommissions")["C5"] = api.table("shopCommissions")["C1"] as Map<*, *> + mapOf("id" to "C5", "objId" to "C5", "remark" to "Order C5", "supplierType" to 2)
        // the last 7 days
        val chips = earnings.requireView().findViewById<RecyclerView>(R.id.time_recycler)
        // Laid out.
        chips.measure(0, 0); chips.layout(0, 0, 1080, 400)
        // Chip 1.
        chips.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_time).performClick()
        // Reads text.
        val text = { id: Int -> earnings.requireView().findViewById<TextView>(id).text.toString() }
        // C1 2.50 + C3 4.00 = 6.50.
        app.idleUntil("the week's sums") { text(R.id.tv_total_profit) == earnings.getString(R.string.total_pofit, "\$6.50") }
        // Two records.
        assertEquals(earnings.getString(R.string.total_pofit_num, "2"), text(R.id.tv_total_num))
        // the list under the chips: the week's records as the sums count them
        app.idleUntil("the week's records") { earnings.commRecAdapter!!.data.map { (it as CommissionsBean).remark } == listOf("Order C1", "Order C3") }
    }

    /**
     * A cash-out opens its detail.
     */
    @Test
    fun aCashOutInTheEarningsOpensItsDetail() {
        // W1: 100 cents.
        val earnings = sellersEarnings("W1" to mapOf("supplierId" to "SP1", "amount" to 100L, "settlementType" to "BANK", "bank" to "ABA Bank", "account" to "000123",
            "accountHolder" to "Vanna", "status" to "APPROVED", "voucher" to "", "date" to "02/12/2026", "time" to "09:00"))
        // Three commissions and W1.
        app.idleUntil("the cash-out in the records") { earnings.commRecAdapter!!.data.size == 4 }
        // Its remark.
        assertEquals("Cash-out to ABA Bank", (earnings.commRecAdapter!!.data[3] as CommissionsBean).remark)
        // Its list.
        val rows = earnings.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        // Header + 3.
        rows.findViewHolderForAdapterPosition(earnings.commRecAdapter!!.headerLayoutCount + 3)!!.itemView.performClick()
        // its detail: the amount and the account it went to
        val detail = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.store.ui.SellerCashOutDetailFragment>().lastOrNull { it.view != null } }
        // 100 cents is 1.00.
        app.idleUntil("the cash-out's detail") { detail()?.requireView()?.findViewById<TextView>(R.id.tv_cash_out_amout)?.text?.contains("1.00") == true }
        // The lines of itemtype 1.
        val lines = detail()!!.profitDetailAdapter!!.data.filter { it.itemtype == 1 }.map { it.dec }
        // Bank, name, account and holder.
        assertEquals(listOf(detail()!!.getString(R.string.bank), "ABA Bank", "000123", "Vanna"), lines)
    }

    /**
     * Cashes out to the saved account.
     */
    @Test
    fun aSellerCashesOutTheWithdrawableBalanceToTheSavedAccount() {
        // The saved account.
        api.table("shopPayoutAccounts")["SP1"] = mapOf("settlementType" to "BANK", "companyName" to "ABA Bank", "account" to "000123", "accountHolder" to "Vanna")
        // The earnings.
        val earnings = sellersEarnings()
        // The button.
        val cashOut = earnings.requireView().findViewById<TextView>(R.id.tv_cash_out)
        // Enabled with 3.75.
        app.idleUntil("the balances") { earnings.requireView().findViewById<TextView>(R.id.tv_withdrawable_cash).text.contains("3.75") && cashOut.isEnabled }
        // Taps it.
        cashOut.performClick()
        // the saved account and the amount to confirm
        val popups = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView } }
        // The root view holding the amount.
        val confirm = { popups().firstNotNullOfOrNull { d -> viewsIn<TextView>(d).firstOrNull { it.id == R.id.tv_cash_out_amount } }?.rootView }
        // Shown.
        app.idleUntil("the cash-out confirmation") { confirm() != null }
        // 3.75.
        assertTrue(viewsIn<TextView>(confirm()!!).single { it.id == R.id.tv_cash_out_amount }.text.contains("3.75"))
        // The account.
        assertTrue(viewsIn<TextView>(confirm()!!).any { it.text.toString() == "000123" })
        // Confirms.
        viewsIn<View>(confirm()!!).single { it.id == R.id.tv_confirm }.performClick()

        // Sent.
        app.idleUntil("the cash-out") { api.table("shopWithdrawals").isNotEmpty() }
        // The cash-out.
        val sent = api.table("shopWithdrawals").values.single() as Map<*, *>
        // 3.75 is 375 cents.
        assertEquals(listOf(375L, "BANK", "ABA Bank", "000123", "Vanna"), listOf(sent["amount"], sent["settlementType"], sent["bank"], sent["account"], sent["accountHolder"]))
        // back on the earnings: nothing left to withdraw, and the button waits for the cash-out in progress
        app.idleUntil("the balances after the cash-out") { earnings.requireView().findViewById<TextView>(R.id.tv_withdrawable_cash).text.contains("0.00") }
        // Disabled, reading cashing out.
        assertEquals(listOf(false, earnings.getString(R.string.cashouting)), listOf(cashOut.isEnabled, cashOut.text.toString()))
    }

    /** The views of the pop-ups on screen (each in its own dialog window). */
    private fun popups(): List<View> = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /** The pop-up on screen that holds a view of id [id], or null. */
    private fun popupWith(id: Int): View? = popups().lastOrNull { d -> viewsIn<View>(d).any { it.id == id } }

    /**
     * A seller with no saved account fills one in and cashes out.
     */
    @Test
    fun aSellerWithoutASavedAccountGivesOneAndCashesOut() {
        // No account.
        api.table("shopPayoutAccounts").remove("SP1")
        // The bank way with two banks.
        api.table("shopPayoutWays")["1"] = mapOf("paymentWay" to "BANK", "paymentCompanyRespDTOList" to listOf(mapOf("companyName" to "ABA Bank"), mapOf("companyName" to "ACLEDA")))
        // The third-party way.
        api.table("shopPayoutWays")["2"] = mapOf("paymentWay" to "THIRD_PARTY_PAYMENT", "paymentCompanyRespDTOList" to listOf(mapOf("companyName" to "Wing")))
        // The earnings.
        val earnings = sellersEarnings()
        // 3.75.
        app.idleUntil("the balances") { earnings.requireView().findViewById<TextView>(R.id.tv_withdrawable_cash).text.contains("3.75") }
        // Cash out.
        earnings.requireView().findViewById<View>(R.id.tv_cash_out).performClick()
        // the server has no account for the seller: the page says so and shows the form, the bank way first
        val page = { app.fragmentsIn(app.activity).filterIsInstance<CashOutFragment>().lastOrNull { it.view != null } }
        // The server's word.
        app.idleUntil("the server's word") { popups().any { d -> viewsIn<TextView>(d).any { it.text.toString() == "Please fill in the account to cash out to" } } }
        // Confirms it.
        viewsIn<View>(popupWith(R.id.tv_content)!!).single { it.id == R.id.tv_confirm }.performClick()
        // BANK is shown first.
        app.idleUntil("the cash-out ways") { page()?.requireView()?.findViewById<TextView>(R.id.et_select_type)?.text?.toString() == "BANK" }
        // The form.
        val form = page()!!.requireView()
        // the bank from the bank way's list, the account and the holder's names
        form.findViewById<View>(R.id.layout_select_bank_name).performClick()
        // The banks pop-up.
        app.idleUntil("the banks") { popupWith(R.id.tv_bank_name_name) != null }
        // Its list.
        val banks = viewsIn<RecyclerView>(popupWith(R.id.tv_bank_name_name)!!).single()
        // Laid out.
        banks.measure(0, 0); banks.layout(0, 0, 1080, 1920)
        // Position 1: ACLEDA.
        banks.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout_item).performClick()
        // Confirms.
        viewsIn<View>(popupWith(R.id.tv_bank_name_name)!!).single { it.id == R.id.tv_confirm }.performClick()
        // The bank.
        app.idleUntil("the bank") { form.findViewById<TextView>(R.id.et_select_bank_name).text.toString() == "ACLEDA" }
        // Account.
        form.findViewById<EditText>(R.id.et_select_bank_accout).setText("000777")
        // First name.
        form.findViewById<EditText>(R.id.et_first_name).setText("Vanna")
        // Second name.
        form.findViewById<EditText>(R.id.et_second_name).setText("Sok")
        // Enabled.
        assertTrue(form.findViewById<View>(R.id.tv_submit).isEnabled)
        // Submits.
        form.findViewById<View>(R.id.tv_submit).performClick()
        // The confirmation.
        app.idleUntil("the cash-out confirmation") { popupWith(R.id.tv_cash_out_amount) != null }
        // Names the bank.
        assertTrue(viewsIn<TextView>(popupWith(R.id.tv_cash_out_amount)!!).any { it.text.toString() == "ACLEDA" })
        // Confirms.
        viewsIn<View>(popupWith(R.id.tv_cash_out_amount)!!).single { it.id == R.id.tv_confirm }.performClick()

        // the server keeps the account and the cash-out goes through to it
        app.idleUntil("the cash-out") { api.table("shopWithdrawals").isNotEmpty() }
        // The cash-out.
        val sent = api.table("shopWithdrawals").values.single() as Map<*, *>
        // 375 cents, BANK, ACLEDA, 000777.
        assertEquals(listOf(375L, "BANK", "ACLEDA", "000777"), listOf(sent["amount"], sent["settlementType"], sent["bank"], sent["account"]))
        // The saved account.
        val saved = api.table("shopPayoutAccounts")["SP1"] as Map<*, *>
        // The holder saved equals the holder sent.
        assertEquals(listOf("BANK", "ACLEDA", "000777", sent["accountHolder"]), listOf(saved["settlementType"], saved["companyName"], saved["account"], saved["accountHolder"]))
        // 0.00.
        app.idleUntil("the balances after the cash-out") { earnings.requireView().findViewById<TextView>(R.id.tv_withdrawable_cash).text.contains("0.00") }
    }

    /**
     * A seller with no account cashes out by the way shown first.
     */
    @Test
    fun aSellerWithoutASavedAccountCashesOutByTheWayTheFormShowsFirst() {
        // No account.
        api.table("shopPayoutAccounts").remove("SP1")
        // Clears the ways.
        api.table("shopPayoutWays").clear()
        // the server lists the wallet way first
        api.table("shopPayoutWays")["1"] = mapOf("paymentWay" to "THIRD_PARTY_PAYMENT", "paymentCompanyRespDTOList" to listOf(mapOf("companyName" to "Wing")))
        // The bank way second.
        api.table("shopPayoutWays")["2"] = mapOf("paymentWay" to "BANK", "paymentCompanyRespDTOList" to listOf(mapOf("companyName" to "ABA Bank")))
        // try.
        try {
            // The earnings.
            val earnings = sellersEarnings()
            // 3.75.
            app.idleUntil("the balances") { earnings.requireView().findViewById<TextView>(R.id.tv_withdrawable_cash).text.contains("3.75") }
            // Cash out.
            earnings.requireView().findViewById<View>(R.id.tv_cash_out).performClick()
            // The cash-out page.
            val page = { app.fragmentsIn(app.activity).filterIsInstance<CashOutFragment>().lastOrNull { it.view != null } }
            // The server's word.
            app.idleUntil("the server's word") { popups().any { d -> viewsIn<TextView>(d).any { it.text.toString() == "Please fill in the account to cash out to" } } }
            // Confirms.
            viewsIn<View>(popupWith(R.id.tv_content)!!).single { it.id == R.id.tv_confirm }.performClick()
            // The third-party way is shown first.
            app.idleUntil("the cash-out ways") { page()?.requireView()?.findViewById<TextView>(R.id.et_select_type)?.text?.toString() == "THIRD_PARTY_PAYMENT" }
            // the way shown is kept: its wallet, the account and the holder's name in one field
            val form = page()!!.requireView()
            // The picker.
            form.findViewById<View>(R.id.layout_select_bank_name).performClick()
            // Shown.
            app.idleUntil("the wallets") { popupWith(R.id.tv_bank_name_name) != null }
            // Its list.
            val wallets = viewsIn<RecyclerView>(popupWith(R.id.tv_bank_name_name)!!).single()
            // Laid out.
            wallets.measure(0, 0); wallets.layout(0, 0, 1080, 1920)
            // Position 0.
            wallets.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout_item).performClick()
            // Confirms.
            viewsIn<View>(popupWith(R.id.tv_bank_name_name)!!).single { it.id == R.id.tv_confirm }.performClick()
            // The wallet.
            app.idleUntil("the wallet") { form.findViewById<TextView>(R.id.et_select_bank_name).text.toString() == "Wing" }
            // Account.
            form.findViewById<EditText>(R.id.et_select_bank_accout).setText("012345678")
            // Holder in one field.
            form.findViewById<EditText>(R.id.et_payment_account).setText("Vanna Sok")
            // Enabled.
            assertTrue(form.findViewById<View>(R.id.tv_submit).isEnabled)
            // Submits.
            form.findViewById<View>(R.id.tv_submit).performClick()
            // The confirmation.
            app.idleUntil("the cash-out confirmation") { popupWith(R.id.tv_cash_out_amount) != null }
            // Confirms.
            viewsIn<View>(popupWith(R.id.tv_cash_out_amount)!!).single { it.id == R.id.tv_confirm }.performClick()

            // the cash-out and the account kept go by the wallet way
            app.idleUntil("the cash-out") { api.table("shopWithdrawals").isNotEmpty() }
            // The cash-out.
            val sent = api.table("shopWithdrawals").values.single() as Map<*, *>
            // 375 cents, the way, the account and the holder.
            assertEquals(listOf(375L, "THIRD_PARTY_PAYMENT", "012345678", "Vanna Sok"), listOf(sent["amount"], sent["settlementType"], sent["account"], sent["accountHolder"]))
            // Saved.
            val saved = api.table("shopPayoutAccounts")["SP1"] as Map<*, *>
            // The way and the company.
            assertEquals(listOf("THIRD_PARTY_PAYMENT", "Wing"), listOf(saved["settlementType"], saved["companyName"]))
        } finally {
            // Clears the ways.
            api.table("shopPayoutWays").clear()
            // Removes the account.
            api.table("shopPayoutAccounts").remove("SP1")
        }
    }

    /**
     * The seller Vanna (supplier SP1) signs in, opens the micro-store's selection centre from the mall and picks Home, Kitchen,
     * Cookers: the goods she may sell there (the rice cooker), in the list of the page it opens.
     */
    /** The seller Vanna (supplier SP1) signs in and opens her micro-store from the mall: the page, and all fragments shown. */
    private fun vannasMicroStore(): Pair<MyMicroStoreFragment, () -> List<androidx.fragment.app.Fragment>> {
        // The seller's account.
        api.table("users")["85511111111"] = mutableMapOf<String, Any?>("loginName" to "85511111111", "password" to "secret3", "operatorNo" to "OP3", "nickName" to "Vanna", "mobile" to "85511111111")
        // SP1.
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // A fresh start.
        app.start()
        // Logs in.
        app.logIn("85511111111", "secret3")
        // The mall.
        RouterUtil.navigateTo("/shop/main")
        // The mall activity.
        val mall = app.follow(MainActivityShop::class.java)
        // The supplier id.
        app.idleUntil("the seller's supplier id") { com.chaos.lib_common.utils.GlobalVarUtils.supplierId == "SP1" }
        // Both activities' fragments.
        val all = { app.fragmentsIn(mall) + app.fragmentsIn(app.activity) }
        // The micro-store.
        RouterUtil.navigateTo("/shop/small_shop")
        // Shown.
        app.idleUntil("the micro-store") { all().filterIsInstance<MyMicroStoreFragment>().any { it.view != null } }
        // Returns the page and the lookup.
        return all().filterIsInstance<MyMicroStoreFragment>().last { it.view != null } to all
    }

    private fun cookersInTheSelectionCentre(): MicroStoreSearchFragment {
        // The micro-store.
        val (store, all) = vannasMicroStore()
        // the micro-store's selection centre: the categories, down to the cookers
        store.requireView().findViewById<View>(R.id.tv_selection).performClick()
        // The newest centre.
        val centre = { all().filterIsInstance<SelectionCenterFragment>().lastOrNull { it.view != null } }
        // Categories in.
        app.idleUntil("the categories") { centre()?.leftAdapter?.data?.isNotEmpty() == true }
        // The roots.
        assertEquals(listOf("Phones", "Home"), centre()!!.leftAdapter.data.map { it.name })
        // The left list.
        val left = centre()!!.requireView().findViewById<RecyclerView>(R.id.left_recyclerView)
        // Laid out.
        left.measure(0, 0); left.layout(0, 0, 1080, 1920)
        // Home.
        left.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Kitchen.
        app.idleUntil("Home's sub-categories") { centre()!!.rightAdapter?.data?.map { it.name } == listOf("Kitchen") }
        // The right list.
        val right = centre()!!.requireView().findViewById<RecyclerView>(R.id.right_recyclerView)
        // Laid out.
        right.measure(0, 0); right.layout(0, 0, 1080, 1920)
        // Kitchen's grid.
        val grid = right.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_view)
        // Laid out.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        // Cookers.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The newest search page.
        val page = { all().filterIsInstance<MicroStoreSearchFragment>().lastOrNull { it.view != null } }
        // The cookers.
        app.idleUntil("the cookers") { page()?.mSearchMerchantAdapter?.data?.map { (it as ShopProductBean).productName } == listOf("Rice cooker") }
        // Its list.
        val list = page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Returns it.
        return page()!!
    }

    /** The seller Vanna (supplier SP1) signs in and opens the Kitchen's page from the mall, once it lists its goods. */
    private fun theKitchenToVanna(): () -> com.chaos.module_shop.store.ui.ShopSellerStoreDetailFragment? {
        // The seller's account.
        api.table("users")["85511111111"] = mutableMapOf<String, Any?>("loginName" to "85511111111", "password" to "secret3", "operatorNo" to "OP3", "nickName" to "Vanna", "mobile" to "85511111111")
        // SP1.
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // A fresh start.
        app.start()
        // Logs in.
        app.logIn("85511111111", "secret3")
        // The mall.
        RouterUtil.navigateTo("/shop/main")
        // The mall activity.
        val mall = app.follow(MainActivityShop::class.java)
        // The supplier id.
        app.idleUntil("the seller's supplier id") { com.chaos.lib_common.utils.GlobalVarUtils.supplierId == "SP1" }
        // a mall store's page (a goods page's store link opens it): the server knows her as a seller, so it shows the seller's page
        RouterUtil.navigateTo("/shop/store_detail", mapOf("store_no" to "S1"))
        // The newest seller store page.
        val page = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<com.chaos.module_shop.store.ui.ShopSellerStoreDetailFragment>().lastOrNull { it.view != null } }
        // Goods in.
        app.idleUntil("the store's goods") { page()?.mSearchMerchantAdapter?.data?.isNotEmpty() == true }
        // Returns the lookup.
        return page
    }

    /**
     * A seller sees a mall store's goods.
     */
    @Test
    fun aSellerSeesAMallStoresGoodsToSell() {
        // S1 for the seller.
        val page = theKitchenToVanna()
        // S1's goods.
        assertEquals(listOf("Rice cooker"), page()!!.mSearchMerchantAdapter!!.data.map { (it as ShopProductBean).productName })
        // the category row: "All", then the store's goods' categories
        app.idleUntil("the store's categories") { page()!!.cfAdapter.data.size > 1 }
        // After "All".
        assertEquals(listOf("Cookers"), page()!!.cfAdapter.data.drop(1).map { it.name })
        // Resets the global.
        com.chaos.lib_common.utils.GlobalVarUtils.supplierId = ""
    }

    /**
     * Each sort tap asks for its own order.
     */
    @Test
    fun aStoresSalesAndDefaultSortsTappedAfterThePriceSortAskForTheirOwnOrder() {
        val real = endpointOf("tapi/es/product/searchProductForSupplier")
        // The orders asked for.
        val asked = java.util.concurrent.CopyOnWriteArrayList<String?>()
        // Records each call's orderType.
        api.on("tapi/es/product/searchProductForSupplier") { call -> asked += call.text("orderType"); real.answer(call) }
        // try.
        try {
            // The page's binding.
            val bar = theKitchenToVanna()()!!.mBinding!!
            // a tap at a time: the searches' requests may reach the server out of order
            listOf(bar.price to "desc", bar.salesVolume to "SALES_DESC", bar.synthesisVolume to null).forEach { (tab, order) ->
                val before = asked.size
                // Taps.
                tab.performClick()
                // A new call with that order.
                app.idleUntil("the sort's search") { asked.size > before && asked.last() == order }
            }
        } finally {
            // Restores the handler.
            api.on("tapi/es/product/searchProductForSupplier", real)
            // Resets the global.
            com.chaos.lib_common.utils.GlobalVarUtils.supplierId = ""
        }
    }

    /** Taps "sell it" on the first goods of the selection centre's [page]. */
    private fun addToTheMicroStore(page: MicroStoreSearchFragment) =
        page.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(page.mSearchMerchantAdapter!!.headerLayoutCount)!!
            .itemView.findViewById<View>(R.id.tv_add_sale).performClick()

    /**
     * A seller adds goods at the mark-up.
     */
    @Test
    fun aSellerAddsGoodsToTheMicroStoreFromTheSelectionCentreAtTheMarkUp() {
        // Mark-up of 2.00.
        api.table("shopMarkups")["SP1"] = mapOf("id" to "MK1", "supplierId" to "SP1", "operationType" to 1, "additionValue" to 2.0, "lastModifiedDate" to "")
        // the micro-store sells the phone case already
        api.table("shopSales")["SP1-P2"] = mapOf("supplierId" to "SP1", "productId" to "P2")
        // The cookers.
        val page = cookersInTheSelectionCentre()
        // the rice cooker's trade price: the mall's, which the mark-up goes on
        val row = page.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(page.mSearchMerchantAdapter!!.headerLayoutCount)!!.itemView
        // 25.00.
        assertTrue(row.findViewById<TextView>(R.id.tv_trade_price_max).text.contains("25.00"))
        // the rice cooker goes into the micro-store at the seller's mark-up
        addToTheMicroStore(page)
        // The data.
        val goods = { page.mSearchMerchantAdapter!!.data }
        // SP1-P1 sold.
        app.idleUntil("the goods in the micro-store") { api.table("shopSales").containsKey("SP1-P1") }
        // Marked as sold.
        app.idleUntil("the goods marked as sold") { (goods()[0] as ShopProductBean).sale }
        // 2.00 profit.
        assertEquals("2.00", (goods()[0] as ShopProductBean).profit?.amount)
        // back in the micro-store, it shows the cooker's category beside the phone case's
        val pages = page.requireActivity()
        // Both activities' fragments.
        val all = { app.fragmentsIn(pages) + app.fragmentsIn(app.activity) }
        // The micro-store.
        val store = all().filterIsInstance<MyMicroStoreFragment>().last { it.view != null }
        // Back.
        pages.onBackPressed()
        // The search page is left.
        app.idleUntil("the selection centre") { all().none { it is MicroStoreSearchFragment && it.view != null } }
        // Back.
        pages.onBackPressed()
        // The centre is left.
        app.idleUntil("the micro-store") { all().none { it is SelectionCenterFragment && it.view != null } }
        // The micro-store's categories.
        val categories = { (store.requireView().findViewById<RecyclerView>(R.id.left_recyclerView).adapter as BaseQuickAdapter<*, *>).data
            .map { (it as com.chaos.module_shop.store.model.SelectionBean).name } }
        // Phones and Home.
        app.idleUntil("the cooker's category in the micro-store") { categories() == listOf("Phones", "Home") }
        // Resets the global.
        com.chaos.lib_common.utils.GlobalVarUtils.supplierId = ""
    }

    /**
     * The first add asks for the mark-up.
     */
    @Test
    fun aSellersFirstAddAsksForTheMarkUpWhichTheServerKeeps() {
        // No mark-up.
        api.table("shopMarkups").remove("SP1")
        // The cookers.
        val page = cookersInTheSelectionCentre()
        // Sell it.
        addToTheMicroStore(page)
        // no mark-up yet: the page asks to set one, and its pop-up opens
        val ask = page.getString(R.string.not_set_making_up)
        // Shown.
        app.idleUntil("the question") { popups().any { d -> viewsIn<TextView>(d).any { it.text.toString() == ask } } }
        // Confirms.
        viewsIn<View>(popups().last { d -> viewsIn<TextView>(d).any { it.text.toString() == ask } }).single { it.id == R.id.tv_confirm }.performClick()
        // The mark-up pop-up.
        app.idleUntil("the mark-up pop-up") { popupWith(R.id.et_price) != null }
        // It.
        val markUp = popupWith(R.id.et_price)!!
        // 1.50 on each goods' price
        viewsIn<android.widget.CheckBox>(markUp).single { it.id == R.id.cb_in_price }.isChecked = true
        // 1.50.
        viewsIn<EditText>(markUp).single { it.id == R.id.et_price }.setText("1.50")
        // Confirms.
        viewsIn<View>(markUp).single { it.id == R.id.tv_confirm }.performClick()

        // Kept.
        app.idleUntil("the mark-up kept") { api.table("shopMarkups").containsKey("SP1") }
        // The row.
        val kept = api.table("shopMarkups")["SP1"] as Map<*, *>
        // Type 1, value 1.5.
        assertEquals(listOf(1, 1.5), listOf(kept["operationType"], kept["additionValue"]))
        // Closed.
        app.idleUntil("the pop-up to close") { popupWith(R.id.et_price) == null }
        // setting the mark-up adds nothing yet: the goods are added with the next tap
        assertTrue(!api.table("shopSales").containsKey("SP1-P1"))
        // Resets the global.
        com.chaos.lib_common.utils.GlobalVarUtils.supplierId = ""
    }

    /**
     * Goods taken off leave the list.
     */
    @Test
    fun goodsTakenOffTheMicroStoreLeaveItsList() {
        // a steamer of the cookers too; the rice cooker sold at 2.00 over the mall's price
        api.table("shopProducts")["P7"] = mapOf("productId" to "P7", "productName" to "Steamer", "storeNo" to "S1", "storeName" to "Kitchen",
            "price" to price("18.00"), "thumbnail" to "", "productType" to "1", "categoryId" to "801")
        // P1 at 200 cents profit.
        api.table("shopSales")["SP1-P1"] = mapOf("supplierId" to "SP1", "productId" to "P1", "profit" to 200L)
        // P7 sold.
        api.table("shopSales")["SP1-P7"] = mapOf("supplierId" to "SP1", "productId" to "P7")
        // try.
        try {
            // The micro-store.
            val (store, _) = vannasMicroStore()
            // Names.
            val goods = { (store.view?.findViewById<RecyclerView>(R.id.right_recyclerView)?.adapter as BaseQuickAdapter<*, *>?)?.data?.map { (it as ShopProductBean).productName } }
            // Both.
            app.idleUntil("the micro-store's goods") { goods() == listOf("Rice cooker", "Steamer") }
            // each row shows its goods at the seller's price; the steamer's own "delete" takes it off
            val rows = store.requireView().findViewById<RecyclerView>(R.id.right_recyclerView).also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
            // The cooker.
            val cooker = rows.findViewHolderForAdapterPosition(0)!!.itemView
            // Its name.
            assertEquals("Rice cooker", cooker.findViewById<TextView>(R.id.tv_commodity_name).text.toString())
            // 25.00 + 2.00 = 27.00.
            assertTrue(cooker.findViewById<TextView>(R.id.tv_selling_price).text.contains("27.00"))
            // The steamer's delete.
            rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_delete).performClick()
            // Gone.
            app.idleUntil("the steamer gone from the list") { goods() == listOf("Rice cooker") }
            // Removed.
            assertTrue(!api.table("shopSales").containsKey("SP1-P7"))
            // batch: all chosen, removed
            listOf(R.id.batch_setting, R.id.layout_select_all, R.id.tv_remove).forEach { store.requireView().findViewById<View>(it).performClick() }
            // Empty.
            app.idleUntil("the goods gone from the list") { goods()?.isEmpty() == true }
            // Removed.
            assertTrue(!api.table("shopSales").containsKey("SP1-P1"))
        } finally {
            // Removes P7.
            api.table("shopProducts").remove("P7")
            // Resets the global.
            com.chaos.lib_common.utils.GlobalVarUtils.supplierId = ""
        }
    }

    /**
     * The selling price changed.
     */
    @Test
    fun aSellerChangesTheSellingPriceOfAGoodsInTheMicroStore() {
        // the rice cooker, sold at 2.00 over the mall's 25.00
        api.table("shopSales")["SP1-P1"] = mapOf("supplierId" to "SP1", "productId" to "P1", "profit" to 200L)
        // The micro-store.
        val (store, _) = vannasMicroStore()
        // The first row.
        val row = { store.requireView().findViewById<RecyclerView>(R.id.right_recyclerView).also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(0)?.itemView }
        // Its price.
        val price = { row()?.findViewById<TextView>(R.id.tv_selling_price)?.text?.toString() }
        // 27.00.
        app.idleUntil("the cooker at its price") { price()?.contains("27.00") == true }
        // its "change price": 3.00 over the mall's price
        row()!!.findViewById<View>(R.id.tv_change_price).performClick()
        // Pop-up.
        app.idleUntil("the price pop-up") { popupWith(R.id.et_price) != null }
        // It.
        val pop = popupWith(R.id.et_price)!!
        // each sku at the mall's price and the seller's
        val skus = viewsIn<RecyclerView>(pop).single { it.id == R.id.recycler_view }.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        // Each SKU at the mall's price and at the mall's price + 2.00.
        assertEquals(listOf(listOf("1 L", "25.00", "27.00"), listOf("2 L", "29.00", "31.00")), (0 until skus.childCount).map { i ->
            listOf(R.id.tv_sku, R.id.trade_price, R.id.selling_price).map { skus.getChildAt(i).findViewById<TextView>(it).text.toString() } })
        // cb_in_price.
        viewsIn<android.widget.CheckBox>(pop).single { it.id == R.id.cb_in_price }.isChecked = true
        // 3.00.
        viewsIn<EditText>(pop).single { it.id == R.id.et_price }.setText("3.00")
        // Confirm.
        val confirm = viewsIn<View>(pop).single { it.id == R.id.tv_confirm }
        // Selling prices.
        val selling = { skus.measure(0, 0); skus.layout(0, 0, 1080, 1920); (0 until skus.childCount).map { skus.getChildAt(it).findViewById<TextView>(R.id.selling_price).text.toString() } }
        // 25 + 3 = 28.0, 29 + 3 = 32.0.
        app.idleUntil("the new price taken, on each sku") { confirm.isEnabled && selling() == listOf("28.0", "32.0") }
        // the 2 L one at 1.50 over the mall's price instead
        skus.getChildAt(1).findViewById<EditText>(R.id.et_fixed_price).setText("1.50")
        // 29 + 1.5 = 30.5.
        app.idleUntil("the 2 L's own price") { selling() == listOf("28.0", "30.5") }
        // Confirms.
        confirm.performClick()
        // the list shows the cooker from its lowest price; the pop-up opened again, each sku at its own
        app.idleUntil("the cooker at its new price") { price()?.contains("28.00") == true }
        // Closed.
        app.idleUntil("the price pop-up closed") { popupWith(R.id.et_price) == null }
        // Reopens.
        row()!!.findViewById<View>(R.id.tv_change_price).performClick()
        // Shown.
        app.idleUntil("the price pop-up again") { popupWith(R.id.et_price) != null }
        // The list.
        val again = viewsIn<RecyclerView>(popupWith(R.id.et_price)!!).single { it.id == R.id.recycler_view }.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        // Each SKU's selling price and its own mark-up.
        assertEquals(listOf(listOf("1 L", "28.00", "3.0"), listOf("2 L", "30.50", "1.5")), (0 until again.childCount).map { i ->
            listOf(R.id.tv_sku, R.id.selling_price, R.id.et_fixed_price).map { again.getChildAt(i).findViewById<TextView>(it).text.toString() } })
        // Resets the global.
        com.chaos.lib_common.utils.GlobalVarUtils.supplierId = ""
    }

    /**
     * A received order's goods are reviewed.
     */
    @Test
    fun aReceivedOrdersGoodsAreReviewed() {
        // Clears reviews.
        api.table("shopReviews").clear()
        // SO11, completed.
        api.table("shopOrders")["SO11"] = mapOf("orderNo" to "SO11", "loginName" to "85512345678", "storeNo" to "S1", "status" to "COMPLETED", "addressNo" to "A1",
            "lines" to listOf(mapOf("skuId" to "K1", "quantity" to "1")), "total" to price("25.00"), "createTime" to "1700000000000")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // the received order offers its review; the button opens the review page: the goods, five stars and anonymous to start with
        RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO11"))
        // ADD_COMMENT.
        tapOption(orderDetail(listOf("ADD_COMMENT")), "ADD_COMMENT")
        // The newest review page.
        val page = { app.fragmentsIn(app.activity).filterIsInstance<CommentSubmitFragment>().lastOrNull { it.view != null } }
        // runCatching for an adapter that is not set yet.
        app.idleUntil("the goods to review") { page()?.let { runCatching { it.commentAdapter.data.isNotEmpty() }.getOrDefault(false) } == true }
        // Its list.
        val rows = page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_goods)
        // Laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        // The first goods.
        val goods = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // The rice cooker.
        assertEquals("Rice cooker", viewsIn<TextView>(goods).single { it.id == R.id.tv_goods_name }.text.toString())
        // Text.
        viewsIn<EditText>(goods).single { it.id == R.id.et_comment }.setText("Cooks rice well")
        // Submits.
        page()!!.requireView().findViewById<View>(R.id.tv_submit).performClick()

        // Saved.
        app.idleUntil("the review") { api.table("shopReviews").isNotEmpty() }
        // The review.
        val saved = api.table("shopReviews").values.single() as Map<*, *>
        // P1, text, 5 stars, anonymous, and the user name.
        assertEquals(listOf("P1", "Cooks rice well", 5, true, "Dara"), listOf(saved["productId"], saved["content"], saved["itemScore"], saved["anonymous"], saved["username"]))
        // reviewed, the order offers to see its review
        RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO11"))
        // SHOW_COMMENT.
        orderDetail(listOf("SHOW_COMMENT"))
    }

    /**
     * My reviews split orders to review and reviews written.
     */
    @Test
    fun myReviewsShowTheOrdersToReviewAndTheReviewsWritten() {
        // Clears reviews.
        api.table("shopReviews").clear()
        // An order factory.
        val order = { no: String, sku: String -> mapOf("orderNo" to no, "loginName" to "85512345678", "storeNo" to "S1", "status" to "COMPLETED", "addressNo" to "A1",
            "lines" to listOf(mapOf("skuId" to sku, "quantity" to "2")), "total" to price("50.00"), "createTime" to "1700000000000") }
        // SO12.
        api.table("shopOrders")["SO12"] = order("SO12", "K1")
        // SO13.
        api.table("shopOrders")["SO13"] = order("SO13", "K2")
        // SO13 reviewed.
        api.table("shopReviews")["1"] = mapOf("id" to 1, "productId" to "P1", "orderNo" to "SO13", "content" to "Big enough", "itemScore" to 5, "anonymous" to false,
            "username" to "Dara", "loginName" to "85512345678", "head" to "", "createdDate" to "1764583200000")
        // The more tab's reviews entry.
        val mall = moreTabEntry(R.string.more_info_evaluation)
        // Both activities' fragments.
        val all = { app.fragmentsIn(mall) + app.fragmentsIn(app.activity) }
        // To-review data.
        val toReview = { all().filterIsInstance<com.chaos.module_shop.more.ui.ToBeCommentedFragment>().lastOrNull { it.view != null }
            ?.let { runCatching { it.toBeCommentedAdapter.data }.getOrNull() } }
        // Written data.
        val written = { all().filterIsInstance<com.chaos.module_shop.more.ui.CommentedFragment>().lastOrNull { it.view != null }
            ?.let { runCatching { it.commentedAdapter.data }.getOrNull() } }
        // In.
        app.idleUntil("the orders to review") { toReview()?.isNotEmpty() == true }
        // each with the number of goods the order bought
        assertEquals(listOf("SO12" to listOf(2)), toReview()!!.map { it.unifiedOrderNo to it.items?.map { goods -> goods.quantity } })
        // the second page: the reviews written
        all().filterIsInstance<com.chaos.module_shop.more.ui.MyCommentFragment>().last { it.view != null }.requireView()
            .findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).currentItem = 1
        // In.
        app.idleUntil("the reviews written") { written()?.isNotEmpty() == true }
        // The review with its order and quantity.
        assertEquals(listOf(Triple("Big enough", "SO13", 2)), written()!!.map { Triple(it.content, it.orderNo, it.quantity) })
    }

    /** Dara signs in, opens the mall's "more" tab and taps its entry [title]; returns the mall. */
    private fun moreTabEntry(title: Int): MainActivityShop {
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // The mall.
        RouterUtil.navigateTo("/shop/main")
        // The mall activity.
        val mall = app.follow(MainActivityShop::class.java)
        // Its tabs.
        val tabs = { app.shownIn<ShopMainFragment>(mall)?.view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout) }
        // More than four.
        app.idleUntil("the mall's tabs") { (tabs()?.tabCount ?: 0) > 4 }
        // Tab 4.
        tabs()!!.getTabAt(4)!!.view.performClick()
        // The more page.
        val more = { app.shownIn<com.chaos.module_shop.more.ui.MoreFragment>(mall)?.takeIf { it.view != null } }
        // The entry's text.
        val entry = RuntimeEnvironment.getApplication().getString(title)
        // Listed.
        app.idleUntil("the more tab's entries") { more()?.infoAdapter?.data?.any { it.nameRes == entry } == true }
        // Its list.
        val rows = listShowing(more()!!.requireView(), more()!!.infoAdapter)!!
        // Laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        // Header + index.
        rows.findViewHolderForAdapterPosition(more()!!.infoAdapter.headerLayoutCount + more()!!.infoAdapter.data.indexOfFirst { it.nameRes == entry })!!.itemView.performClick()
        // Returns the mall.
        return mall
    }

    /**
     * A favourite is the user's.
     */
    @Test
    fun goodsPutInTheFavouritesOnTheirPageAreTheUsers() {
        // Clears favourites.
        api.table("shopFavourites").clear()
        // The goods page.
        val page = riceCookerDetail()
        // Its list.
        val rows = listShowing(page.requireView(), page.goodsDetailAdapter!!)!!
        // Laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // The heart.
        val heart = viewsIn<android.widget.CheckBox>(rows).single { it.id == R.id.store_cb }
        // Off.
        assertTrue(!heart.isChecked)
        // Taps.
        viewsIn<View>(rows).single { it.id == R.id.layout_collect }.performClick()
        // On at once.
        assertTrue(heart.isChecked)
        // Saved.
        app.idleUntil("the favourite") { api.table("shopFavourites").isNotEmpty() }
        // The user and P1.
        assertEquals(listOf("85512345678" to "P1"), api.table("shopFavourites").values.map { (it as Map<*, *>)["loginName"] to it["productId"] })
    }

    /**
     * Favourite goods listed and one taken off.
     */
    @Test
    fun myFavouriteGoodsAreListedAndOneIsTakenOff() {
        // Clears.
        api.table("shopFavourites").clear()
        // The user's.
        api.table("shopFavourites")["F1"] = mapOf("productFavoriteId" to "F1", "loginName" to "85512345678", "productId" to "P1")
        // The user's.
        api.table("shopFavourites")["F2"] = mapOf("productFavoriteId" to "F2", "loginName" to "85512345678", "productId" to "P2")
        // Another user's.
        api.table("shopFavourites")["F3"] = mapOf("productFavoriteId" to "F3", "loginName" to "85599999999", "productId" to "P2") // another user's
        // The favourites entry.
        val mall = moreTabEntry(R.string.more_info_collection)
        // The list.
        val list = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<com.chaos.module_shop.more.ui.FavoriteProductsFragment>()
            .lastOrNull { it.view != null }?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Names.
        val goods = { (list()?.adapter as? BaseQuickAdapter<*, *>)?.data?.map { (it as com.chaos.module_shop.more.model.ProductBean).name } }
        // In.
        app.idleUntil("the favourite goods") { goods()?.isNotEmpty() == true }
        // The user's two.
        assertEquals(listOf("Rice cooker", "Phone case"), goods())
        // the rice cooker's "delete", confirmed
        list()!!.measure(0, 0); list()!!.layout(0, 0, 1080, 1920)
        // The first's delete.
        list()!!.findViewHolderForAdapterPosition((list()!!.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)!!.itemView.findViewById<View>(R.id.tv_delete).performClick()
        // The question.
        val ask = RuntimeEnvironment.getApplication().getString(R.string.favorite_del_tips)
        // Shown.
        app.idleUntil("the question") { popups().any { d -> viewsIn<TextView>(d).any { it.text.toString() == ask } } }
        // Confirms.
        viewsIn<View>(popups().last { d -> viewsIn<TextView>(d).any { it.text.toString() == ask } }).single { it.id == R.id.tv_confirm }.performClick()
        // F1 gone.
        app.idleUntil("the goods taken off") { !api.table("shopFavourites").containsKey("F1") }
        // The list.
        app.idleUntil("the list without them") { goods() == listOf("Phone case") }
        // F2 and F3 left.
        assertEquals(setOf("F2", "F3"), api.table("shopFavourites").keys)
    }

    /**
     * Favourite stores listed and a micro-store taken off.
     */
    @Test
    fun myFavouriteStoresAreListedAndAMicroStoreIsTakenOff() {
        // SP1.
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // Clears.
        api.table("shopStoreFavourites").clear()
        // A mall store.
        api.table("shopStoreFavourites")["SF1"] = mapOf("loginName" to "85512345678", "storeNo" to "S1")
        // A micro-store.
        api.table("shopStoreFavourites")["SF2"] = mapOf("loginName" to "85512345678", "supplierId" to "SP1")
        // Another user's.
        api.table("shopStoreFavourites")["SF3"] = mapOf("loginName" to "85599999999", "storeNo" to "S2") // another user's
        // The favourites entry.
        val mall = moreTabEntry(R.string.more_info_collection)
        // Both activities' fragments.
        val all = { app.fragmentsIn(mall) + app.fragmentsIn(app.activity) }
        // the favourites' second page: the stores
        val page = { all().filterIsInstance<com.chaos.module_shop.more.ui.FavoriteStoresFragment>().lastOrNull { it.view != null } }
        // Its list.
        val list = { page()?.requireView()?.let { viewsIn<RecyclerView>(it).firstOrNull { l -> l.adapter is com.chaos.module_shop.more.adapter.FavoriteStoresAdapter } } }
        // The supplier's nickname, else the store's name.
        val names = { (list()?.adapter as? BaseQuickAdapter<*, *>)?.data?.map { (it as com.chaos.module_shop.more.model.StoreBean).let { s -> s.supplierFavoriteRespDto?.nickName ?: s.name } } }
        // Shown.
        app.idleUntil("the favourites") { all().any { it is com.chaos.module_shop.more.ui.MyCollectionFragment && it.view != null } }
        // Page 1.
        all().filterIsInstance<com.chaos.module_shop.more.ui.MyCollectionFragment>().last { it.view != null }.requireView()
            .findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        // In.
        app.idleUntil("the favourite stores") { names()?.isNotEmpty() == true }
        // Both.
        assertEquals(listOf("Kitchen", "Vanna's picks"), names())
        // the micro-store's "delete", confirmed
        list()!!.measure(0, 0); list()!!.layout(0, 0, 1080, 1920)
        // Header + 1.
        list()!!.findViewHolderForAdapterPosition((list()!!.adapter as BaseQuickAdapter<*, *>).headerLayoutCount + 1)!!.itemView.findViewById<View>(R.id.tv_delete).performClick()
        // The question.
        val ask = RuntimeEnvironment.getApplication().getString(R.string.favorite_del_tips)
        // Shown.
        app.idleUntil("the question") { popups().any { d -> viewsIn<TextView>(d).any { it.text.toString() == ask } } }
        // Confirms.
        viewsIn<View>(popups().last { d -> viewsIn<TextView>(d).any { it.text.toString() == ask } }).single { it.id == R.id.tv_confirm }.performClick()
        // SF2 gone.
        app.idleUntil("the store taken off") { !api.table("shopStoreFavourites").containsKey("SF2") }
        // The list.
        app.idleUntil("the list without it") { names() == listOf("Kitchen") }
        // SF1 and SF3.
        assertEquals(setOf("SF1", "SF3"), api.table("shopStoreFavourites").keys)
    }

    /**
     * The group of the user's country.
     */
    @Test
    fun theMoreTabsTelegramEntryShowsTheGroupOfTheUsersCountry() {
        // 855.
        api.table("shopTelegramGroups")["855"] = mapOf("title" to "Mall Cambodia", "link" to "https://t.me/mall_kh", "instruction" to "Scan to join")
        // 86.
        api.table("shopTelegramGroups")["86"] = mapOf("title" to "Mall China", "link" to "https://t.me/mall_cn", "instruction" to "Scan to join")
        // The telegram entry.
        val mall = moreTabEntry(R.string.join_the_telegram_group)
        // The newest group page.
        val page = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<com.chaos.module_shop.main.ui.JoinTelegramGroupFragment>().lastOrNull { it.view != null } }
        // The link is set.
        app.idleUntil("the group") { page()?.mLink?.isNotEmpty() == true }
        // The 855 group.
        assertEquals(listOf("Mall Cambodia", "https://t.me/mall_kh"), listOf(R.id.tv_group_title, R.id.tv_link).map { page()!!.requireView().findViewById<TextView>(it).text.toString() })
    }

    /**
     * The goods' reviews are their own.
     */
    @Test
    fun theGoodsReviewsAreTheirOwn() {
        // Clears reviews.
        api.table("shopReviews").clear()
        // A review factory.
        val review = { id: Int, product: String, content: String -> mapOf("id" to id, "productId" to product, "content" to content, "itemScore" to 4,
            "anonymous" to false, "username" to "Sok", "head" to "", "createdDate" to "1764583200000", "specifications" to listOf("1 L")) }
        // P1.
        api.table("shopReviews")["1"] = review(1, "P1", "Good pot")
        // P2.
        api.table("shopReviews")["2"] = review(2, "P2", "Nice case")
        // P1.
        api.table("shopReviews")["3"] = review(3, "P1", "Fast delivery")
        // the goods page shows its reviews; "all reviews" opens the list
        val page = riceCookerDetail()
        // The list.
        val rows = listShowing(page.requireView(), page.goodsDetailAdapter!!)!!
        // Each round scrolls, measures and lays out again, so the check reads freshly bound rows.
        app.idleUntil("the reviews' section") {
            rows.scrollToPosition(1); rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            // Two of P1.
            viewsIn<TextView>(rows).any { it.id == R.id.review_counts_tv && it.text.toString() == "(2)" }
        }
        // All reviews.
        viewsIn<View>(rows).first { it.id == R.id.tag_reviews }.performClick()
        // The newest review page.
        val all = { (app.fragmentsIn(page.requireActivity()) + app.fragmentsIn(app.activity)).filterIsInstance<GoodsDetailCommentFragment>().lastOrNull { it.view != null } }
        // runCatching.
        app.idleUntil("the goods' reviews") { all()?.let { runCatching { it.reviewAdapter.data.isNotEmpty() }.getOrDefault(false) } == true }
        // P1's two.
        assertEquals(listOf("Good pot", "Fast delivery"), all()!!.reviewAdapter.data.map { (it as CommentBean).content })
    }

    /**
     * A friend helps cut once.
     */
    @Test
    fun aFriendHelpsCutTheBargainOnce() {
        // Sok bargains for the rice cooker: three friends' help brings it from 25.00 to 10.00
        api.table("users")["85587654321"] = mutableMapOf<String, Any?>("loginName" to "85587654321", "password" to "secret2", "operatorNo" to "OP2", "nickName" to "Sok", "mobile" to "85587654321")
        // T1 with no helpers.
        api.table("shopBargainTasks")["T1"] = mutableMapOf<String, Any?>("id" to "T1", "activityId" to "B1", "loginName" to "85587654321", "goodsName" to "Rice cooker",
            "goodsPriceMoney" to price("25.00"), "lowestPriceMoney" to price("10.00"), "requiredUsers" to 3, "helpers" to mutableListOf<Any?>())
        // Dara opens the link Sok shared and helps
        app.start()
        // Signs in.
        signIn()
        // The route with id T1.
        RouterUtil.navigateTo("/shop/help/help_friend", mapOf("id" to "T1"))
        // The newest help page.
        val page = { app.fragmentsIn(app.activity).filterIsInstance<HelpFriendFragment>().lastOrNull { it.view != null } }
        // The name.
        app.idleUntil("the friend's bargain") { page()?.requireView()?.findViewById<TextView>(R.id.tv_goods_name)?.text?.toString() == "Rice cooker" }
        // The lowest.
        assertTrue(page()!!.requireView().findViewById<TextView>(R.id.tv_lowest_price).text.contains("10.00"))
        // Help.
        page()!!.requireView().findViewById<View>(R.id.tv_help_friend).performClick()

        // T1's helpers.
        val helpers = { (api.table("shopBargainTasks")["T1"] as Map<*, *>)["helpers"] as List<*> }
        // One.
        app.idleUntil("the help") { helpers().isNotEmpty() }
        // (25.00 − 10.00) / 3 = 5.00.
        assertEquals(listOf("Dara", "5.00"), (helpers().single() as Map<*, *>).let { listOf(it["userNickname"], (it["discountAmountMoney"] as Map<*, *>)["amount"]) })
        // The thanks.
        app.idleUntil("the thanks") { page()?.requireView()?.findViewById<TextView>(R.id.tv_helped_tips)?.text?.toString() == page()!!.getString(R.string.help_friend_success_tips) }
    }

    /**
     * Help records open the bargain's detail.
     */
    @Test
    fun theHelpRecordsOpenABargainsDetailWithTheFriendsWhoHelped() {
        // The second user.
        api.table("users")["85587654321"] = mutableMapOf<String, Any?>("loginName" to "85587654321", "password" to "secret2", "operatorNo" to "OP2", "nickName" to "Sok", "mobile" to "85587654321")
        // Clears.
        api.table("shopBargainTasks").clear()
        // T2 with one helper.
        api.table("shopBargainTasks")["T2"] = mutableMapOf<String, Any?>("id" to "T2", "activityId" to "B1", "loginName" to "85587654321", "goodsName" to "Rice cooker",
            "goodsPriceMoney" to price("25.00"), "lowestPriceMoney" to price("10.00"), "requiredUsers" to 3, "bargainType" to 2,
            "helpers" to mutableListOf<Any?>(mapOf("id" to "T2-1", "taskId" to "T2", "userId" to "OP1", "userNickname" to "Dara", "userPortrait" to "", "discountAmount" to 5.0, "discountAmountMoney" to price("5.00"))))
        // T3, owned by the default user.
        api.table("shopBargainTasks")["T3"] = mutableMapOf<String, Any?>("id" to "T3", "activityId" to "B1", "loginName" to "85512345678", "goodsName" to "Phone case",
            "goodsPriceMoney" to price("3.50"), "lowestPriceMoney" to price("1.00"), "requiredUsers" to 2, "bargainType" to 2) // Dara's own
        // A fresh start.
        app.start()
        // Logs in.
        app.logIn("85587654321", "secret2")
        // Records.
        RouterUtil.navigateTo("/shop/help/record")
        // The list.
        val records = { app.fragmentsIn(app.activity).filterIsInstance<HelpRecordFragment>().lastOrNull { it.view != null }?.view?.findViewById<RecyclerView>(R.id.recycler_view_record) }
        // In.
        app.idleUntil("Sok's bargains") { (records()?.adapter as? BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true }
        // T2 only.
        assertEquals(listOf("Rice cooker"), (records()!!.adapter as BaseQuickAdapter<*, *>).data.map { (it as HelpRecordBean).goodsName })
        // Laid out.
        records()!!.measure(0, 0); records()!!.layout(0, 0, 1080, 1920)
        // Header.
        val row = records()!!.findViewHolderForAdapterPosition((records()!!.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)!!.itemView
        // the row: what the friends cut so far and the price now
        assertEquals("Friends cut \$5.00, now \$20.00", row.findViewById<TextView>(R.id.tv_des).text.toString())
        // Opens.
        row.performClick()

        // the bargain's detail: the goods and the friends who helped, with their cuts
        val detail = { app.fragmentsIn(app.activity).filterIsInstance<HelpDetailFragment>().lastOrNull { it.view != null } }
        // In.
        app.idleUntil("the friends who helped") { detail()?.recordAdapter?.data?.isNotEmpty() == true }
        // the goods' name comes with the bargain's detail, another answer than the friends'
        app.idleUntil("the bargain's goods") { detail()!!.requireView().findViewById<TextView>(R.id.tv_goods_name).text.toString() == "Rice cooker" }
        // The helper and the cut.
        assertEquals(listOf("Dara" to "5.00"), detail()!!.recordAdapter.data.map { (it as BargainRankLBean).let { r -> r.userName to r.money?.amount } })
        // 3 required − 1 helped = 2 more.
        assertEquals(listOf("Friends cut \$5.00, now \$20.00", "Invite 2 more friends to help"), listOf(R.id.tv_des, R.id.tv_invite).map { detail()!!.requireView().findViewById<TextView>(it).text.toString() })
    }

    /**
     * An owner cannot help.
     */
    @Test
    fun aBargainsOwnerCannotHelpIt() {
        // T4, owned by the default user.
        api.table("shopBargainTasks")["T4"] = mutableMapOf<String, Any?>("id" to "T4", "activityId" to "B1", "loginName" to "85512345678", "goodsName" to "Rice cooker",
            "goodsPriceMoney" to price("25.00"), "lowestPriceMoney" to price("10.00"), "requiredUsers" to 3, "helpers" to mutableListOf<Any?>())
        // Dara opens the link of her own bargain and taps "help": the server's refusal shows, nothing is cut
        app.start()
        // Signs in.
        signIn()
        // T4.
        RouterUtil.navigateTo("/shop/help/help_friend", mapOf("id" to "T4"))
        // The page.
        val page = { app.fragmentsIn(app.activity).filterIsInstance<HelpFriendFragment>().lastOrNull { it.view != null } }
        // The name.
        app.idleUntil("the bargain") { page()?.requireView()?.findViewById<TextView>(R.id.tv_goods_name)?.text?.toString() == "Rice cooker" }
        // Help.
        page()!!.requireView().findViewById<View>(R.id.tv_help_friend).performClick()
        // Refusal.
        app.idleUntil("the refusal") {
            org.robolectric.shadows.ShadowDialog.getShownDialogs().any { d -> d.isShowing && d.window?.decorView?.let { v -> viewsIn<TextView>(v).any { it.text.toString() == "You can't help your own bargain" } } == true }
        }
        // Empty.
        assertTrue(((api.table("shopBargainTasks")["T4"] as Map<*, *>)["helpers"] as List<*>).isEmpty())
    }

    /** Every view of type [T] under [root]. */
    private inline fun <reified T : View> viewsIn(root: View): List<T> = allViews(root).filterIsInstance<T>()

    /**
     * Depth first, parent before children, including hidden views.
     */
    private fun allViews(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The search finds goods by name.
     */
    @Test
    fun theMallSearchFindsTheGoodsByName() {
        // Opens.
        app.open("/shop/main")
        // The mall.
        val mall = app.follow(MainActivityShop::class.java)
        // The home.
        app.idleUntil("the mall home") { app.shownIn<HomeShopPageFragment>(mall)?.view != null }
        // Search.
        app.shownIn<HomeShopPageFragment>(mall)!!.requireView().findViewById<View>(R.id.search).performClick()
        // The page.
        app.idleUntil("the search page") { app.shownIn<SearchShopFragment>(mall)?.view != null }
        // It.
        val search = app.shownIn<SearchShopFragment>(mall)!!
        // Keyword.
        val keyword = search.requireView().findViewById<EditText>(R.id.et_keyword)
        // Text.
        keyword.setText("phone")
        // The search action.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // Results.
        app.idleUntil("the search results") {
            app.shownIn<SearchProductFragment>(mall)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let { it is SearchProductAdapter && it.data.size == 1 } == true
        }
        // Found.
        val found = app.shownIn<SearchProductFragment>(mall)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as SearchProductAdapter
        // The phone case.
        assertEquals(listOf("Phone case"), found.data.map { (it as ShopProductBean).productName })
        // searchV3.
        assertTrue(api.calls.any { it.endsWith("tapi/es/product/searchV3") })
    }

    /**
     * The camera opens once.
     */
    @Test
    fun theSearchPagesCameraOpensTheCameraSearchOnce() {
        // the camera and the storage write both granted
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Opens.
        app.open("/shop/main")
        // The mall.
        val mall = app.follow(MainActivityShop::class.java)
        // The home.
        app.idleUntil("the mall home") { app.shownIn<HomeShopPageFragment>(mall)?.view != null }
        // Search.
        app.shownIn<HomeShopPageFragment>(mall)!!.requireView().findViewById<View>(R.id.search).performClick()
        // The page.
        app.idleUntil("the search page") { app.shownIn<SearchShopFragment>(mall)?.view != null }
        // the search page's camera: one camera search, not one for each permission granted
        app.shownIn<SearchShopFragment>(mall)!!.requireView().findViewById<View>(R.id.iv_camera).performClick()
        // Camera fragments.
        val cameras = { app.fragmentsIn(mall).filterIsInstance<com.chaos.module_shop.search.SearchCameraFragement>() }
        // Any.
        app.idleUntil("the camera search") { cameras().isNotEmpty() }
        // Quiet.
        app.idleUntilQuiet()
        // One.
        assertEquals(1, cameras().size)
    }

    /**
     * The home's search counts mall goods.
     */
    @Test
    fun theHomesSearchCountsTheMallGoodsFoundAndOneOpensItsPage() {
        // Opens.
        app.open("/sp/search")
        // The page.
        app.idleUntil("the search page") { app.shown<com.chaos.module_supper.main.ui.WNSearchFragment>()?.view != null }
        // It.
        val page = app.shown<com.chaos.module_supper.main.ui.WNSearchFragment>()!!
        // Text.
        page.requireView().findViewById<TextView>(R.id.search_edt).text = "cooker"
        // Search.
        page.requireView().findViewById<View>(R.id.search_tv).performClick()
        // the Shop tab counts the mall's goods found
        val tabs = page.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        // (1).
        app.idleUntil("the Shop tab's count") { tabs.getTabAt(1)?.text?.toString() == page.getString(R.string.sp_search_tab_shop) + "(1)" }
        // Selects.
        tabs.getTabAt(1)!!.select()
        // Its list.
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Found.
        val found = { (list.adapter as? com.chaos.module_supper.main.adapter.SearchProductAdapter)?.data }
        // In.
        app.idleUntil("the goods found") { found()?.isNotEmpty() == true }
        // P1.
        assertEquals(listOf("P1"), found()!!.map { it.productId })
        // the goods' row opens its page
        app.idleUntilQuiet()
        // Laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Header.
        list.findViewHolderForAdapterPosition((list.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)!!.itemView.performClick()
        // P1's page.
        app.idleUntil("the rice cooker's page") {
            app.fragmentsIn(app.activity).filterIsInstance<GoodsDetailFragment>().lastOrNull()?.let { it.isAdded && it.goodsDetailAdapter?.data?.isNotEmpty() == true && it.detailBean.productId == "P1" } == true
        }
    }

    /**
     * Ranking and tapping.
     */
    @Test
    fun theMallSearchPageRanksTheWordsSearchedMostAndSearchesOneTapped() {
        // the searches of the mall's users, and a word the mall suggests
        api.table("shopSearchWords").clear()
        // 7.
        api.table("shopSearchWords")["cooker"] = 7
        // 12.
        api.table("shopSearchWords")["case"] = 12
        // A suggestion.
        api.table("shopSearchSuggestions")["1"] = mapOf("keyWord" to "rice", "pageLink" to "0")
        // try.
        try {
            // Opens.
            app.open("/shop/main")
            // The mall.
            val mall = app.follow(MainActivityShop::class.java)
            // The home.
            app.idleUntil("the mall home") { app.shownIn<HomeShopPageFragment>(mall)?.view != null }
            // Search.
            app.shownIn<HomeShopPageFragment>(mall)!!.requireView().findViewById<View>(R.id.search).performClick()
            // The history page.
            val page = { app.shownIn<com.chaos.module_shop.search.SearchHistoryFragment>(mall)?.view }
            // A list's data.
            val list = { id: Int -> (page()?.findViewById<RecyclerView>(id)?.adapter as? BaseQuickAdapter<*, *>)?.data }
            // In.
            app.idleUntil("the search ranking") { list(R.id.rv_search_ranking)?.isNotEmpty() == true }
            // 12 before 7.
            assertEquals(listOf("case", "cooker"), list(R.id.rv_search_ranking))
            // In.
            app.idleUntil("the suggested words") { list(R.id.rv_search_find)?.isNotEmpty() == true }
            // rice.
            assertEquals(listOf("rice"), list(R.id.rv_search_find)!!.map { (it as com.chaos.module_shop.home.model.SearchFindBean).keyWord })
            // the second word tapped: its goods, and one more search of it
            val ranking = page()!!.findViewById<RecyclerView>(R.id.rv_search_ranking)
            // Laid out.
            ranking.measure(0, 0); ranking.layout(0, 0, 1080, 1920)
            // cooker.
            ranking.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // Found.
            val found = { app.shownIn<SearchProductFragment>(mall)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? SearchProductAdapter }
            // In.
            app.idleUntil("the search results") { found()?.data?.isNotEmpty() == true }
            // The rice cooker.
            assertEquals(listOf("Rice cooker"), found()!!.data.map { (it as ShopProductBean).productName })
            // 7 + 1 = 8.
            assertEquals(8, api.table("shopSearchWords")["cooker"])
        } finally {
            // Clears.
            api.table("shopSearchWords").clear()
            // Clears.
            api.table("shopSearchSuggestions").clear()
        }
    }

    /**
     * After a turn, a tapped word searches.
     */
    @Test
    fun theMallSearchPageMadeAgainAfterTheDeviceTurnsSearchesAWordTapped() {
        // Clears.
        api.table("shopSearchWords").clear()
        // 7.
        api.table("shopSearchWords")["cooker"] = 7
        // try.
        try {
            // Opens.
            app.open("/shop/main")
            // The mall.
            val first = app.follow(MainActivityShop::class.java)
            // The home.
            app.idleUntil("the mall home") { app.shownIn<HomeShopPageFragment>(first)?.view != null }
            // Search.
            app.shownIn<HomeShopPageFragment>(first)!!.requireView().findViewById<View>(R.id.search).performClick()
            // The page.
            app.idleUntil("the search page") { app.shownIn<com.chaos.module_shop.search.SearchHistoryFragment>(first)?.view != null }
            // the device turns: the mall and its pages are made again from what they saved
            val mall = app.followed.last().recreate().get() as MainActivityShop
            // The ranking.
            val ranking = { app.shownIn<com.chaos.module_shop.search.SearchHistoryFragment>(mall)?.view?.findViewById<RecyclerView>(R.id.rv_search_ranking) }
            // cooker.
            app.idleUntil("the search ranking") { (ranking()?.adapter as? BaseQuickAdapter<*, *>)?.data == listOf("cooker") }
            // Taps.
            ranking()!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Found.
            val found = { app.shownIn<SearchProductFragment>(mall)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? SearchProductAdapter }
            // In.
            app.idleUntil("the search results") { found()?.data?.isNotEmpty() == true }
            // The rice cooker.
            assertEquals(listOf("Rice cooker"), found()!!.data.map { (it as ShopProductBean).productName })
        } finally {
            // Clears.
            api.table("shopSearchWords").clear()
        }
    }

    /**
     * A picture finds goods that look like it.
     */
    @Test
    fun aPictureChosenInTheCameraSearchFindsTheGoodsThatLookLikeIt() {
        // a phone of today: the camera is granted, and no longer the storage write
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        // Opens.
        app.open("/shop/main")
        // The mall.
        val mall = app.follow(MainActivityShop::class.java)
        // The home.
        app.idleUntil("the mall home") { app.shownIn<HomeShopPageFragment>(mall)?.view != null }
        // Camera.
        app.shownIn<HomeShopPageFragment>(mall)!!.requireView().findViewById<View>(R.id.iv_camera).performClick()
        // the storage write is asked for too, which the system refuses at once
        app.idleUntil("the storage's permission asked for") { org.robolectric.Shadows.shadowOf(mall).lastRequestedPermission != null }
        // The request.
        val ask = org.robolectric.Shadows.shadowOf(mall).lastRequestedPermission
        // Write storage only.
        assertEquals(listOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), ask.requestedPermissions.toList())
        // Denied.
        mall.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        // The camera page.
        val camera = { app.shownIn<com.chaos.module_shop.search.SearchCameraFragement>(mall)?.takeIf { it.view != null } }
        // Shown.
        app.idleUntil("the camera search") { camera() != null }
        // a red picture from the gallery
        camera()!!.requireView().findViewById<View>(R.id.iv_select_pictrue).performClick()
        // The photo.
        val photo = android.net.Uri.parse("content://media/external/images/media/7")
        // A red PNG.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(photo, java.io.ByteArrayInputStream(png(0xD02828)))
        // The pick.
        val pick = org.robolectric.Shadows.shadowOf(mall).nextStartedActivityForResult
        // ACTION_PICK.
        assertEquals(android.content.Intent.ACTION_PICK, pick.intent.action)
        // The result.
        org.robolectric.Shadows.shadowOf(mall).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(photo))
        // Found.
        val found = { app.shownIn<com.chaos.module_shop.search.SearchSimpleProductFragment>(mall)?.simpleProductPopView?.mSearchProductAdapter?.data }
        // In.
        app.idleUntil("the goods that look like it") { found()?.isNotEmpty() == true }
        // The rice cooker, whose picture was drawn red in up().
        assertEquals(listOf("Rice cooker"), found()!!.map { it.title })
    }

    /** The mall's classification tab: Home's Kitchen, whose cookers open their goods; returns the mall. */
    private fun cookersFromTheClassificationTab(): MainActivityShop {
        // Opens.
        app.open("/shop/main")
        // The mall.
        val mall = app.follow(MainActivityShop::class.java)
        // Its tabs.
        val tabs = { app.shownIn<ShopMainFragment>(mall)?.view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout) }
        // More than one.
        app.idleUntil("the mall's tabs") { (tabs()?.tabCount ?: 0) > 1 }
        // Tab 1.
        tabs()!!.getTabAt(1)!!.view.performClick()
        // The page.
        val page = { app.shownIn<ClassificationFragment>(mall)?.takeIf { it.view != null } }
        // In.
        app.idleUntil("the categories") { page()?.adapter?.data?.isNotEmpty() == true }
        // The roots.
        assertEquals(listOf("Phones", "Home"), page()!!.adapter.data.map { it.name })
        // Home: its Kitchen with the cookers, which open their goods
        val left = page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView1)
        // Laid out.
        left.measure(0, 0); left.layout(0, 0, 1080, 1920)
        // Home.
        left.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Kitchen.
        app.idleUntil("Home's categories") { page()!!.itemAdapter.data.map { it.name } == listOf("Kitchen") }
        // The right list.
        val right = page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView2)
        // Laid out.
        right.measure(0, 0); right.layout(0, 0, 1080, 1920)
        // Kitchen's grid.
        val cookers = right.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        // Laid out.
        cookers.measure(0, 0); cookers.layout(0, 0, 1080, 1920)
        // Cookers.
        assertEquals("Cookers", cookers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_classifyName).text.toString())
        // Taps.
        cookers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Returns the mall.
        return mall
    }

    /**
     * A category's goods.
     */
    @Test
    fun theClassificationTabOpensACategorysGoods() {
        // The cookers.
        val mall = cookersFromTheClassificationTab()
        // Found.
        val found = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<SearchProductFragment>().lastOrNull { it.view != null }
            ?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? SearchProductAdapter }
        // In.
        app.idleUntil("the cookers' goods") { found()?.data?.isNotEmpty() == true }
        // The rice cooker.
        assertEquals(listOf("Rice cooker"), found()!!.data.map { (it as ShopProductBean).productName })
    }

    /**
     * A brand's goods sorted and narrowed.
     */
    @Test
    fun aBrandsGoodsFromTheClassificationTabAreSortedByPriceAndNarrowedToThePriceRangeChosen() {
        // Home's brands: Tiger, whose cookers are the rice cooker (25.00), a kettle (12.00) and a slow cooker (40.00); a steamer of no brand
        api.table("shopBrands")["B1"] = mapOf("id" to "B1", "name" to "Tiger", "logo" to "")
        // A brand-type category under Home.
        api.table("shopCategories")["81"] = mapOf("id" to "81", "name" to "Brands", "parentId" to "8", "grade" to 1, "treePath" to ",8,", "type" to "brand")
        // A goods factory.
        val cooker = { id: String, name: String, amount: String, brand: String -> mapOf("productId" to id, "productName" to name, "storeNo" to "S1",
            "storeName" to "Kitchen", "price" to price(amount), "thumbnail" to "", "productType" to "1", "categoryId" to "801", "brandId" to brand) }
        // 12.00.
        api.table("shopProducts")["P5"] = cooker("P5", "Kettle", "12.00", "B1")
        // 40.00.
        api.table("shopProducts")["P6"] = cooker("P6", "Slow cooker", "40.00", "B1")
        // No brand.
        api.table("shopProducts")["P7"] = cooker("P7", "Steamer", "18.00", "")
        // try.
        try {
            // Opens.
            app.open("/shop/main")
            // The mall.
            val mall = app.follow(MainActivityShop::class.java)
            // Tabs.
            val tabs = { app.shownIn<ShopMainFragment>(mall)?.view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout) }
            // More than one.
            app.idleUntil("the mall's tabs") { (tabs()?.tabCount ?: 0) > 1 }
            // Tab 1.
            tabs()!!.getTabAt(1)!!.view.performClick()
            // The page.
            val page = { app.shownIn<ClassificationFragment>(mall)?.takeIf { it.view != null } }
            // Two.
            app.idleUntil("the categories") { page()?.adapter?.data?.size == 2 }
            // Left.
            val left = page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView1)
            // Laid out.
            left.measure(0, 0); left.layout(0, 0, 1080, 1920)
            // Home.
            left.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // Kitchen and Brands.
            app.idleUntil("Home's categories and brands") { page()!!.itemAdapter.data.map { it.name } == listOf("Kitchen", "Brands") }
            // Right.
            val right = page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView2)
            // Laid out.
            right.measure(0, 0); right.layout(0, 0, 1080, 1920)
            // Brands' grid.
            val brands = right.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
            // Laid out.
            brands.measure(0, 0); brands.layout(0, 0, 1080, 1920)
            // The brand.
            assertEquals("Tiger", brands.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_classifyName).text.toString())
            // Taps.
            brands.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // the brand's goods, then the price sort's, cheapest first, then those from 20 to 30 of the filter
            val results = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<SearchProductFragment>().lastOrNull { it.view != null } }
            // Names.
            val names = { (results()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? SearchProductAdapter)?.data?.map { (it as ShopProductBean).productName } }
            // The brand's three, the steamer left out.
            app.idleUntil("Tiger's goods") { names() == listOf("Rice cooker", "Kettle", "Slow cooker") }
            // Price sort.
            results()!!.requireView().findViewById<View>(R.id.price).performClick()
            // 12, 25, 40.
            app.idleUntil("Tiger's goods by price") { names() == listOf("Kettle", "Rice cooker", "Slow cooker") }
            // Filters.
            results()!!.requireView().findViewById<View>(R.id.filters).performClick()
            // Shown.
            app.idleUntil("the filter") { popupWith(R.id.price_donw) != null }
            // 20.
            viewsIn<EditText>(popupWith(R.id.price_donw)!!).single { it.id == R.id.price_donw }.setText("20")
            // 30.
            viewsIn<EditText>(popupWith(R.id.price_donw)!!).single { it.id == R.id.price_up }.setText("30")
            // Done.
            viewsIn<View>(popupWith(R.id.price_donw)!!).single { it.id == R.id.complete }.performClick()
            // Only 25.00 lies between 20 and 30.
            app.idleUntil("Tiger's goods from 20 to 30") { names() == listOf("Rice cooker") }
        } finally {
            // Removes.
            listOf("P5", "P6", "P7").forEach { api.table("shopProducts").remove(it) }
            // Removes 81.
            api.table("shopCategories").remove("81")
        }
    }

    /**
     * Best sellers are the goods bought most.
     */
    @Test
    fun aCategorysBestSellersAreItsGoodsBoughtMostAndOpenTheirPage() {
        // the cookers' goods: a kettle bought 3 times, the rice cooker once, and 5 rice cookers in an order cancelled
        api.table("shopProducts")["P4"] = mapOf("productId" to "P4", "productName" to "Kettle", "storeNo" to "S1", "storeName" to "Kitchen",
            "price" to price("12.00"), "thumbnail" to "", "productType" to "1", "categoryId" to "801",
            "skus" to listOf(mapOf("id" to "K4", "price" to price("12.00"), "stock" to 3, "specValueKey" to "", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to true)))
        // An order factory.
        val order = { no: String, status: String, lines: List<Pair<String, String>> -> mapOf("orderNo" to no, "loginName" to "85599999999", "storeNo" to "S1",
            "status" to status, "addressNo" to "A1", "lines" to lines.map { mapOf("skuId" to it.first, "quantity" to it.second) }, "createTime" to "1700000000000") }
        // K1 × 1, K4 × 2.
        api.table("shopOrders")["SO1"] = order("SO1", "COMPLETED", listOf("K1" to "1", "K4" to "2"))
        // K4 × 1.
        api.table("shopOrders")["SO2"] = order("SO2", "SHIPPED", listOf("K4" to "1"))
        // Cancelled.
        api.table("shopOrders")["SO3"] = order("SO3", "CANCELED", listOf("K1" to "5"))
        // try.
        try {
            // The cookers.
            val mall = cookersFromTheClassificationTab()
            // Results.
            val results = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<SearchProductFragment>().lastOrNull { it.view != null } }
            // Best sellers.
            val best = { results()?.view?.findViewById<RecyclerView>(R.id.recyclerView_bestSellers) }
            // Beans.
            val goods = { (best()?.adapter as? BaseQuickAdapter<*, *>)?.data?.map { it as com.chaos.module_shop.search.model.BestSellerProductBean } }
            // In.
            app.idleUntil("the best sellers") { goods()?.isNotEmpty() == true }
            // Kettle 2 + 1 = 3 before the rice cooker's 1; the cancelled 5 do not count.
            assertEquals(listOf("Kettle", "Rice cooker"), goods()!!.map { it.name })
            // the first opens its page
            best()!!.run { measure(0, 0); layout(0, 0, 1080, 600) }
            // Taps.
            best()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The kettle.
            app.idleUntil("the kettle's page") { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<GoodsDetailFragment>().any { it.view != null && it.goodsDetailAdapter?.data?.isNotEmpty() == true && it.detailBean.name == "Kettle" } }
        } finally {
            // Removes P4.
            api.table("shopProducts").remove("P4")
        }
    }

    /**
     * A topic shows its own goods.
     */
    @Test
    fun aSpecialTopicShowsItsOwnGoods() {
        // the topic's link (a home banner's) opens its page: its name, its goods' categories and its goods
        app.start()
        // SPC1.
        RouterUtil.navigateTo("/shop/goods_special_topic", mapOf("activityNo" to "SPC1"))
        // The page.
        val topic = { app.fragmentsIn(app.activity).filterIsInstance<GoodsSpecialTopicFragment>().lastOrNull { it.view != null } }
        // Its name.
        app.idleUntil("the topic") { topic()?.requireView()?.findViewById<TextView>(R.id.shop_goods_special_topic_fragment_tvTitle)?.text?.toString() == "Kitchen week" }
        // Goods.
        val goods = { app.fragmentsIn(app.activity).filterIsInstance<GoodsSpecialTopicSubFragment>().firstOrNull { it.view != null }
            ?.let { runCatching { it.goodsAdapter.data }.getOrNull() } }
        // In.
        app.idleUntil("the topic's goods") { goods()?.isNotEmpty() == true }
        // P1.
        assertEquals(listOf("Rice cooker"), goods()!!.map { (it as ShopProductBean).productName })
        // Cookers.
        assertEquals(listOf("Cookers"), topic()!!.mCategoryList?.map { it.name })
    }

    /**
     * A redrawn row shows its sub-categories once.
     */
    @Test
    fun aSpecialTopicsCategoryRowDrawnAgainShowsItsSubCategoriesOnce() {
        // a topic in the left-column style (2), with a pan of Kitchen, which has Cookers under it
        api.table("shopSpecials")["SPC5"] = mapOf("id" to "SPC5", "name" to "Pan week", "content" to "", "advList" to listOf<Any>(),
            "productSpecialAdvs" to listOf<Any>(), "shareUrl" to "", "styleType" to 2)
        // P5 in 80.
        api.table("shopProducts")["P5"] = mapOf("productId" to "P5", "productName" to "Pan", "storeNo" to "S1", "storeName" to "Kitchen",
            "price" to price("9.00"), "productType" to "1", "categoryId" to "80", "specialId" to "SPC5")
        // try.
        try {
            // A fresh start.
            app.start()
            // SPC5.
            RouterUtil.navigateTo("/shop/goods_special_topic", mapOf("activityNo" to "SPC5"))
            // Left list.
            val left = { app.fragmentsIn(app.activity).filterIsInstance<GoodsSpecialTopicFragment>().lastOrNull { it.view != null }
                ?.view?.findViewById<RecyclerView>(R.id.left_recyclerview) }
            // recommended, the theme venue, Kitchen and the filler
            app.idleUntil("the topic's categories") { left()?.adapter?.itemCount == 4 }
            // Row 2.
            val kitchen = { left()!!.run { measure(0, 0); layout(0, 0, 1080, 1920) }; left()!!.findViewHolderForAdapterPosition(2)!!.itemView }
            // Binds.
            kitchen()
            // a refresh of the list draws Kitchen's row again
            left()!!.adapter!!.notifyDataSetChanged()
            // The row's children.
            val lists = kitchen().findViewById<android.view.ViewGroup>(R.id.item_layout).let { row -> (0 until row.childCount).map { row.getChildAt(it) } }
                .filterIsInstance<GoodsSpecialTopicSubChildViewGroup>()
            // One.
            assertEquals(1, lists.size)
        } finally {
            // Removes.
            api.table("shopSpecials").remove("SPC5")
            // Removes.
            api.table("shopProducts").remove("P5")
        }
    }

    /**
     * The red zone opens the region's special.
     */
    @Test
    fun theRedZonePageOpensTheSpecialOfTheUsersRegion() {
        // the specials of two regions: around Phnom Penh, where Dara's address is, and around Siem Reap
        val special = { id: String, name: String, latitude: String, longitude: String -> mapOf("id" to id, "name" to name, "content" to "", "advList" to listOf<Any>(),
            "productSpecialAdvs" to listOf<Any>(), "shareUrl" to "", "styleType" to 1, "region" to mapOf("regionType" to "2", "latitude" to latitude, "longitude" to longitude, "areaSize" to "20")) }
        // Siem Reap.
        api.table("shopSpecials")["SPC3"] = special("SPC3", "Siem Reap week", "13.3600", "103.8600")
        // Phnom Penh.
        api.table("shopSpecials")["SPC4"] = special("SPC4", "Phnom Penh week", "11.5600", "104.9200")
        // try.
        try {
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // the app's link to the red zone's page
            com.chaos.module_common_business.util.RouteUtil.getValidRoute("SuperApp://TinhNow/redZoneSpecialActivity")
            // The page.
            val page = { app.fragmentsIn(app.activity).filterIsInstance<GoodsSpecialTopicFragment>().lastOrNull { it.view != null } }
            // SPC4.
            app.idleUntil("the special of Dara's region") { page()?.mActivityNo == "SPC4" && api.calls.any { it.endsWith("api/merchant/productSpecial/detail") } }
            // Its name.
            app.idleUntil("its name") { page()!!.view?.let { v -> viewsIn<TextView>(v).any { it.text.toString() == "Phnom Penh week" } } == true }
        } finally {
            // Removes.
            api.table("shopSpecials").remove("SPC3")
            // Removes.
            api.table("shopSpecials").remove("SPC4")
        }
    }

    /**
     * The viewer opens at the tapped picture.
     */
    @Test
    fun theImageViewerOpensAtTheTappedPictureAndLoadsIt() {
        val picture = { name: String -> java.io.ByteArrayOutputStream().also { out ->
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out) }.toByteArray()
            .also { api.files["img/shop/$name.png"] = it }.let { api.url("/img/shop/$name.png") } }
        // Two.
        val pictures = arrayListOf(picture("front"), picture("back"))
        // A fresh start.
        app.start()
        // a store's pictures hand the viewer all of them and the one tapped, the second
        com.chaos.module_shop.search.ImageDetailOpener().imgDetail(pictures, android.widget.ImageView(app.activity), 1)
        // The viewer.
        app.follow(com.chaos.module_shop.search.ui.ImageViewWatcherActivity::class.java)
        // 2/2.
        app.idleUntil("the viewer at the second picture") { popups().any { d -> viewsIn<TextView>(d).any { it.text.toString() == "2/2" } } }
        // Loaded.
        app.idleUntil("the picture from the server") { api.calls.contains("img/shop/back.png") }
    }

    /**
     * A buyer opens a micro-store.
     */
    @Test
    fun aBuyerOpensASellersMicroStoreWithItsGoods() {
        // SP1.
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // P2.
        api.table("shopSales")["SP1-P2"] = mapOf("supplierId" to "SP1", "productId" to "P2")
        // the seller's shared link opens her micro-store as a buyer sees it: its name, its goods and their categories
        app.start()
        // The buyer route.
        RouterUtil.navigateTo("/shop/samll_store_detail", mapOf("supplier_id" to "SP1", "store_type" to "Micro_Store_Buyer"))
        // The page.
        val store = { app.fragmentsIn(app.activity).filterIsInstance<ShopBuyerStoreDetailFragment>().lastOrNull { it.view != null } }
        // Goods.
        app.idleUntil("the store's goods") { store()?.mSearchProductAdapter?.data?.isNotEmpty() == true }
        // P2.
        assertEquals(listOf("Phone case"), store()!!.mSearchProductAdapter!!.data.map { (it as ShopProductBean).productName })
        // the category row: "All", then the categories of the store's goods
        assertEquals(listOf("Phones"), store()!!.cfAdapter.data.drop(1).map { it.name })
        // The name.
        app.idleUntil("the store's name") { store()!!.requireView().findViewById<TextView>(R.id.name).text.toString() == "Vanna's picks" }
    }

    /**
     * Many categories open from more.
     */
    @Test
    fun aMicroStoreWithManyCategoriesOpensThemAllFromItsMoreChip() {
        // SP1.
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // Vanna sells goods of sixteen categories
        val kinds = (1..16).map { "95" + it.toString().padStart(2, '0') }
        // Each.
        kinds.forEachIndexed { i, id ->
            api.table("shopCategories")[id] = mapOf("id" to id, "name" to "Kind ${i + 1}", "parentId" to 0, "grade" to 0, "treePath" to ",")
            // Goods.
            api.table("shopProducts")["P$id"] = mapOf("productId" to "P$id", "productName" to "Goods ${i + 1}", "storeNo" to "S1", "storeName" to "Kitchen",
                "price" to price("1.00"), "thumbnail" to "", "productType" to "1", "categoryId" to id, "specs" to listOf<Any>(),
                "skus" to listOf(mapOf("id" to "K$id", "price" to price("1.00"), "stock" to 10, "specValueKey" to "", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to true)))
            // Sold.
            api.table("shopSales")["SP1-P$id"] = mapOf("supplierId" to "SP1", "productId" to "P$id")
        }
        // try.
        try {
            // A fresh start.
            app.start()
            // The buyer route.
            RouterUtil.navigateTo("/shop/samll_store_detail", mapOf("supplier_id" to "SP1", "store_type" to "Micro_Store_Buyer"))
            // The page.
            val store = { app.fragmentsIn(app.activity).filterIsInstance<ShopBuyerStoreDetailFragment>().lastOrNull { it.view != null } }
            // In.
            app.idleUntil("the store's categories") { (store()?.cfAdapter?.data?.size ?: 0) > 1 }
            // the category row: "All", fifteen categories, then "more", which opens the store's categories tab
            assertEquals(17, store()!!.cfAdapter.data.size)
            // More at 16.
            assertEquals(store()!!.getString(R.string.store_more), store()!!.cfAdapter.data[16].name)
            // Scrolled to 16.
            val chips = store()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView_classification).apply { scrollToPosition(16); measure(0, 0); layout(0, 0, 1080, 300) }
            // Taps.
            chips.findViewHolderForAdapterPosition(16)!!.itemView.performClick()
            // Shown.
            app.idleUntil("the store's categories tab") {
                app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.store.ui.MicroClassificationFragment>().any { it.view != null && !it.isHidden }
            }
        } finally {
            // Removes all.
            kinds.forEach { id ->
                api.table("shopCategories").remove(id)
                // Goods.
                api.table("shopProducts").remove("P$id")
                // Sales.
                api.table("shopSales").remove("SP1-P$id")
            }
        }
    }

    /**
     * Goods from a micro-store are ordered at its price.
     */
    @Test
    fun goodsOpenedInASellersMicroStoreAreOrderedAtTheSellersPrice() {
        // Vanna sells a steamer, 7.20 in the mall, at 2.35 more
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // P11.
        api.table("shopProducts")["P11"] = mapOf("productId" to "P11", "productName" to "Steamer", "storeNo" to "S1", "storeName" to "Kitchen",
            "price" to price("7.20"), "thumbnail" to "", "productType" to "1", "categoryId" to "801", "specs" to listOf<Any>(),
            "skus" to listOf(mapOf("id" to "K12", "price" to price("7.20"), "stock" to 10, "specValueKey" to "", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to true)))
        // 235 cents.
        api.table("shopSales")["SP1-P11"] = mapOf("supplierId" to "SP1", "productId" to "P11", "profit" to 235L)
        // try.
        try {
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // The buyer route.
            RouterUtil.navigateTo("/shop/samll_store_detail", mapOf("supplier_id" to "SP1", "store_type" to "Micro_Store_Buyer"))
            // The page.
            val store = { app.fragmentsIn(app.activity).filterIsInstance<ShopBuyerStoreDetailFragment>().lastOrNull { it.view != null } }
            // In.
            app.idleUntil("the store's goods") { store()?.mSearchProductAdapter?.data?.isNotEmpty() == true }
            // Quiet.
            app.idleUntilQuiet()
            // 7.20 + 2.35 = 9.55.
            assertEquals("9.55", (store()!!.mSearchProductAdapter!!.data.single() as ShopProductBean).price?.amount)
            // its goods page, opened from there, at the seller's price
            val goods = listShowing(store()!!.requireView(), store()!!.mSearchProductAdapter!!)!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            // Header.
            goods.findViewHolderForAdapterPosition(store()!!.mSearchProductAdapter!!.headerLayoutCount)!!.itemView.performClick()
            // The goods page.
            val page = { app.fragmentsIn(app.activity).filterIsInstance<GoodsDetailFragment>().lastOrNull { it.view != null && it.goodsDetailAdapter?.data?.isNotEmpty() == true } }
            // In.
            app.idleUntil("the goods page") { page() != null }
            // Quiet.
            app.idleUntilQuiet()
            // Laid out.
            val rows = page()!!.requireView().findViewById<RecyclerView>(R.id.detail_recycle).apply { measure(0, 0); layout(0, 0, 1080, 6000) }
            // $9.55.
            assertEquals("\$9.55", viewsIn<TextView>(rows).single { it.id == R.id.price_tv }.text.toString())
            // bought now, the order page and the order saved at it
            page()!!.requireView().findViewById<View>(R.id.buy_now_tv).performClick()
            // The sheet.
            app.idleUntil("the spec sheet") { page()!!.skuView?.isShown == true }
            // Confirms.
            page()!!.skuView!!.findViewById<View>(R.id.submit_tv).performClick()
            // The order page.
            val order = { app.fragmentsIn(app.activity).filterIsInstance<OrderSubmitFragment>().lastOrNull { it.view != null } }
            // Ready.
            app.idleUntil("the order page's prices and pay ways") { order()?.calculateBean != null && order()!!.requireView().findViewById<TextView>(R.id.cash_off_line).text.toString() == "OFFLINE" }
            // 9.55.
            assertEquals("9.55", order()!!.calculateBean!!.amountPayable.amount)
            // Cash.
            order()!!.requireView().findViewById<View>(R.id.layoutCash).performClick()
            // Submits.
            order()!!.requireView().findViewById<View>(R.id.tv_submit).performClick()
            // Saved.
            app.idleUntil("the order") { api.table("shopOrders").isNotEmpty() }
            // 9.55.
            assertEquals("9.55", ((api.table("shopOrders").values.single() as Map<*, *>)["total"] as Map<*, *>)["amount"])
        } finally {
            // Removes.
            api.table("shopProducts").remove("P11")
        }
    }

    /** The seller Vanna (supplier SP1) signs in and opens her own store page, as the mall's "my store" link opens it. */
    private fun vannasStorePage(): com.chaos.module_shop.search.StoreHomePageFragment {
        // The seller's account.
        api.table("users")["85511111111"] = mutableMapOf<String, Any?>("loginName" to "85511111111", "password" to "secret3", "operatorNo" to "OP3", "nickName" to "Vanna", "mobile" to "85511111111")
        // SP1.
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // A fresh start.
        app.start()
        // Logs in.
        app.logIn("85511111111", "secret3")
        // The store page.
        RouterUtil.navigateTo("/shop/store_detail", mapOf("store_type" to "Micro_Store_Seller", "supplier_id" to "SP1"))
        // The page.
        val store = { app.fragmentsIn(app.activity).filterIsInstance<StoreHomePageFragment>().lastOrNull { it.view != null } }
        // Shown.
        app.idleUntil("the seller's store") { store() != null }
        // Returns it.
        return store()!!
    }

    /**
     * Orders by state.
     */
    @Test
    fun theMicroStoresOrdersTabListsItsOrdersByState() {
        // A line.
        val line = mapOf("productName" to "Phone case", "quantity" to 1, "specsList" to listOf<String>(), "price" to price("3.50"), "supplierProfit" to price("0.50"), "thumbnail" to "")
        // An order factory.
        val order = { no: String, supplier: String, status: String, buyer: String -> mapOf("unifiedOrderNo" to no, "supplierId" to supplier, "status" to status,
            "nickName" to buyer, "createdDate" to "01/12/2026 10:00", "headImgUrl" to "", "phone" to "85512345678", "supplierProductDTOList" to listOf(line)) }
        // Clears.
        api.table("shopMicroOrders").clear()
        // MO1.
        api.table("shopMicroOrders")["MO1"] = order("MO1", "SP1", "0", "Sok")
        // MO2.
        api.table("shopMicroOrders")["MO2"] = order("MO2", "SP1", "2", "Dara")
        // SP9's.
        api.table("shopMicroOrders")["MO3"] = order("MO3", "SP9", "0", "Chan") // another seller's
        // The store.
        val store = vannasStorePage()
        // the store page's "orders" tab: all the store's orders, newest first, and those paid
        viewsIn<View>(store.requireView()).first { it.id == R.id.navigation_store_order }.performClick()
        // Sub-lists.
        val lists = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.store.ui.MicroStoreOrderSubFragment>().filter { it.view != null } }
        // By status.
        val orders = { status: String -> lists().firstOrNull { it.status == status }?.microStoreOrderSubAdapter?.data?.map { it.unifiedOrderNo } }
        // In.
        app.idleUntil("the orders") { orders("")?.isNotEmpty() == true && orders("0")?.isNotEmpty() == true }
        // All.
        assertEquals(listOf("MO2", "MO1"), orders(""))
        // Status 0.
        assertEquals(listOf("MO1"), orders("0"))
        // All.
        val all = lists().first { it.status == "" }
        // Its list.
        val rows = all.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        // Header + 1: MO1.
        val row = rows.findViewHolderForAdapterPosition(all.microStoreOrderSubAdapter!!.headerLayoutCount + 1)!!.itemView
        // Paid.
        assertEquals(listOf("Sok", all.getString(R.string.micro_order_paid)), listOf(R.id.tv_order_user_name, R.id.tv_order_status).map { row.findViewById<TextView>(it).text.toString() })
    }

    /**
     * The unpaid order's buyer is called.
     */
    @Test
    fun anUnpaidMicroStoreOrdersBuyerIsCalledOnTheLocalNumber() {
        // Clears.
        api.table("shopMicroOrders").clear()
        // MO4, status 3, phone with a space.
        api.table("shopMicroOrders")["MO4"] = mapOf("unifiedOrderNo" to "MO4", "supplierId" to "SP1", "status" to "3", "nickName" to "Sok", "createdDate" to "01/12/2026 10:00",
            "headImgUrl" to "", "phone" to "855 12345678", "supplierProductDTOList" to listOf<Any>())
        // The store.
        val store = vannasStorePage()
        // Orders tab.
        viewsIn<View>(store.requireView()).first { it.id == R.id.navigation_store_order }.performClick()
        // All.
        val all = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.store.ui.MicroStoreOrderSubFragment>().firstOrNull { it.view != null && it.status == "" } }
        // In.
        app.idleUntil("the order") { all()?.microStoreOrderSubAdapter?.data?.isNotEmpty() == true }
        // Its list.
        val rows = all()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        // only an order still to pay shows the call button; the number goes without its spaces and country code
        val call = rows.findViewHolderForAdapterPosition(all()!!.microStoreOrderSubAdapter!!.headerLayoutCount)!!.itemView.findViewById<View>(R.id.layout_call)
        // Shown.
        assertEquals(View.VISIBLE, call.visibility)
        // Taps.
        call.performClick()
        // "855 12345678" becomes 012345678.
        val ask = RuntimeEnvironment.getApplication().getString(R.string.call) + ":012345678"
        // Asked.
        app.idleUntil("the call's question") { popups().any { d -> viewsIn<TextView>(d).any { it.text.toString() == ask } } }
    }

    /**
     * Expected earnings open.
     */
    @Test
    fun theExpectedEarningsOpenFromTheEarningsWithTheRecordsNotSettledYet() {
        // Earnings.
        val earnings = sellersEarnings()
        // 4.00.
        app.idleUntil("the balances") { earnings.requireView().findViewById<TextView>(R.id.tv_estimated_revenue).text.contains("4.00") }
        // Opens.
        earnings.requireView().findViewById<View>(R.id.layout_estimate_income).performClick()
        // The page.
        val page = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.store.ui.EstimateIncomeFragment>().lastOrNull { it.view != null } }
        // In.
        app.idleUntil("the expected earnings") { page()?.commissionRecordAdapter?.data?.isNotEmpty() == true }
        // C3 only.
        assertEquals(listOf("Order C3"), page()!!.commissionRecordAdapter!!.data.map { it.remark })
        // 4.00.
        assertTrue(page()!!.requireView().findViewById<TextView>(R.id.tv_assets).text.contains("4.00"))
    }

    /**
     * The income link opens expected earnings.
     */
    @Test
    fun theIncomeLinkOpensTheSellersEarningsAtTheExpectedOnes() {
        // The seller's account.
        api.table("users")["85511111111"] = mutableMapOf<String, Any?>("loginName" to "85511111111", "password" to "secret3", "operatorNo" to "OP3", "nickName" to "Vanna", "mobile" to "85511111111")
        // SP1.
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // A factory.
        val commission = { id: String, supplier: String, amount: String, settled: Int -> mapOf("id" to id, "objId" to id, "supplierId" to supplier, "amount" to price(amount),
            "date" to "01/12/2026", "time" to "10:00", "remark" to "Order $id", "settleStatus" to settled, "type" to 0, "supplierType" to 1, "buyer" to "Sok") }
        // Clears.
        api.table("shopCommissions").clear()
        // Settled.
        api.table("shopCommissions")["C1"] = commission("C1", "SP1", "2.50", 1)
        // Expected.
        api.table("shopCommissions")["C3"] = commission("C3", "SP1", "4.00", 0)
        // SP9's.
        api.table("shopCommissions")["C4"] = commission("C4", "SP9", "9.00", 0) // another seller's
        // A fresh start.
        app.start()
        // Logs in.
        app.logIn("85511111111", "secret3")
        // the app's link to the expected income (a notice's or a web page's), through the app's own link handling
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("SuperApp://TinhNow/PreIncomeRecord")
        // The page.
        val page = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.store.ui.SellerProfitWNFragment>().lastOrNull { it.view != null } }
        // 4.00.
        app.idleUntil("the sums") { page()?.requireView()?.findViewById<TextView>(R.id.tv_estimated_income_amount)?.text?.contains("4.00") == true }
        // 2.50.
        assertTrue(page()!!.requireView().findViewById<TextView>(R.id.tv_settled_amount).text.contains("2.50"))
        // the expected records' list is the one shown
        val shown = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.store.ui.ProfitRecordSubFragment>().firstOrNull { it.view != null && !it.isHidden }
            ?.commRecAdapter?.data?.map { (it as com.chaos.module_shop.store.model.Commissions).remark } }
        // In.
        app.idleUntil("the expected records") { shown()?.isNotEmpty() == true }
        // C3.
        assertEquals(listOf("Order C3"), shown())
        // the record's detail: what it brings in and from which buyer
        val records = app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.store.ui.ProfitRecordSubFragment>().first { it.view != null && !it.isHidden }
        // Its list.
        val rows = listShowing(records.requireView(), records.commRecAdapter!!)!!
        // Laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        // Header.
        rows.findViewHolderForAdapterPosition(records.commRecAdapter!!.headerLayoutCount)!!.itemView.performClick()
        // Detail.
        val detail = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.store.ui.SellerProfitDetailWNFragment>().lastOrNull { it.view != null } }
        // 4.00.
        app.idleUntil("the record's detail") { detail()?.requireView()?.findViewById<TextView>(R.id.tv_cash_out_amout)?.text?.contains("4.00") == true }
        // C3's remark.
        assertEquals("Order C3", detail()!!.requireView().findViewById<TextView>(R.id.tv_parttime_remark).text.toString())
    }

    /**
     * A seller without a wallet is told to open one.
     */
    @Test
    fun aSellerWithoutAWalletIsToldToOpenOneOnTheEarningsPage() {
        // The seller's account.
        api.table("users")["85511111111"] = mutableMapOf<String, Any?>("loginName" to "85511111111", "password" to "secret3", "operatorNo" to "OP3", "nickName" to "Vanna", "mobile" to "85511111111")
        // SP1.
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // No wallet.
        api.table("wallets").remove("85511111111")
        // A fresh start.
        app.start()
        // Logs in.
        app.logIn("85511111111", "secret3")
        // The link.
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("SuperApp://TinhNow/PreIncomeRecord")
        // The tip.
        val tip = RuntimeEnvironment.getApplication().getString(R.string.open_wn_after_check_profit)
        // Shown.
        app.idleUntil("the wallet tip") { popups().any { d -> viewsIn<TextView>(d).any { it.text.toString() == tip } } }
        // Checked.
        assertTrue(api.calls.any { it.endsWith("api/merchant/user/wallet/checkUserOpened") })
    }

    /** The application form's choices: where the user heard of selling, the customers' channel and group. */
    private fun applyChoices() {
        // A choice factory.
        val choice = { kind: String, key: String, sort: Int, value: String -> mapOf("kind" to kind, "key" to key, "sort" to sort, "value" to value) }
        // First channel.
        api.table("shopApplyChoices")["CH1"] = choice("channel", "CH1", 1, "Facebook")
        // the last channel is "other", which the user writes in
        api.table("shopApplyChoices")["CH2"] = choice("channel", "CH2", 2, "Other")
        // Customer channel.
        api.table("shopApplyChoices")["CC1"] = choice("customerChannel", "CC1", 1, "Online shop")
        // Customer group.
        api.table("shopApplyChoices")["CG1"] = choice("customerGroup", "CG1", 1, "Students")
    }

    /** Picks the choice at [position] in the pop-up of choices on screen and confirms it. */
    private fun pickChoice(position: Int) {
        // Shown.
        app.idleUntil("the choices") { popupWith(R.id.cb_select) != null }
        // Its list.
        val choices = viewsIn<RecyclerView>(popupWith(R.id.cb_select)!!).single()
        // Laid out.
        choices.measure(0, 0); choices.layout(0, 0, 1080, 1920)
        // Taps.
        choices.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layout_item).performClick()
        // Confirms.
        viewsIn<View>(popupWith(R.id.cb_select)!!).single { it.id == R.id.tv_confirm }.performClick()
        // Closed.
        app.idleUntil("the pop-up to close") { popupWith(R.id.cb_select) == null }
    }

    /**
     * A user applies to sell.
     */
    @Test
    fun aUserAppliesToSellFromTheMallsMoreTab() {
        // Clears.
        api.table("shopSellerApplications").clear()
        // Choices.
        applyChoices()
        // The entry.
        val mall = moreTabEntry(R.string.more_info_apply_distribution)
        // The page.
        val page = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<com.chaos.module_shop.more.ui.ApplyDistributionFragment>().lastOrNull { it.view != null } }
        // In.
        app.idleUntil("the form's choices") { page()?.mChannleList?.isNotEmpty() == true }
        // The form.
        val form = page()!!.requireView()
        // Name.
        form.findViewById<EditText>(R.id.contact_name).setText("Dara")
        // Surname.
        form.findViewById<EditText>(R.id.contact_surname).setText("Chan")
        // Channel.
        form.findViewById<View>(R.id.layout_select_channel).performClick()
        // First.
        pickChoice(0)
        // Groups.
        form.findViewById<View>(R.id.layout_select_customer_groups).performClick()
        // First.
        pickChoice(0)
        // Customer channel.
        form.findViewById<View>(R.id.layout_select_customer_channel).performClick()
        // First.
        pickChoice(0)
        // The choices shown.
        assertEquals(listOf("Facebook", "Students", "Online shop"), listOf(R.id.et_channel, R.id.et_customer_groups, R.id.et_customer_channel).map { form.findViewById<TextView>(it).text.toString() })
        // Submit.
        val submit = form.findViewById<TextView>(R.id.submit_appley_distrbution)
        // Disabled.
        assertTrue(!submit.isEnabled)
        // the seller agreement, then the application goes
        form.findViewById<android.widget.CheckBox>(R.id.apply_distrbution_agreement).isChecked = true
        // Enabled.
        assertTrue(submit.isEnabled)
        // Submits.
        submit.performClick()

        // Sent.
        app.idleUntil("the application") { api.table("shopSellerApplications").isNotEmpty() }
        // The application.
        val sent = api.table("shopSellerApplications")["85512345678"] as Map<*, *>
        // The names, the choices' keys and status 2.
        assertEquals(listOf("Dara", "Chan", "CH1", "CG1", "CC1", 2), listOf(sent["firstName"], sent["lastName"], sent["sellerApplyChannels"], sent["customerGroupId"], sent["customerChannelId"], sent["status"]))
        // The toast.
        app.idleUntil("the word that it went") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.submitted_successfully) }
    }

    /**
     * Other needs its text.
     */
    @Test
    fun theApplicationsOtherChannelWantsItsTextBeforeItGoes() {
        // Clears.
        api.table("shopSellerApplications").clear()
        // Choices.
        applyChoices()
        // The entry.
        val mall = moreTabEntry(R.string.more_info_apply_distribution)
        // The page.
        val page = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<com.chaos.module_shop.more.ui.ApplyDistributionFragment>().lastOrNull { it.view != null } }
        // In.
        app.idleUntil("the form's choices") { page()?.mChannleList?.isNotEmpty() == true }
        // The form.
        val form = page()!!.requireView()
        // Name.
        form.findViewById<EditText>(R.id.contact_name).setText("Dara")
        // Surname.
        form.findViewById<EditText>(R.id.contact_surname).setText("Chan")
        // the last channel, "other": its text field shows
        form.findViewById<View>(R.id.layout_select_channel).performClick()
        // Position 1: Other.
        pickChoice(1)
        // Shown.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.et_other_channel).visibility)
        // Groups.
        form.findViewById<View>(R.id.layout_select_customer_groups).performClick()
        // First.
        pickChoice(0)
        // Customer channel.
        form.findViewById<View>(R.id.layout_select_customer_channel).performClick()
        // First.
        pickChoice(0)
        // Agreement.
        form.findViewById<android.widget.CheckBox>(R.id.apply_distrbution_agreement).isChecked = true
        // without the text nothing goes
        form.findViewById<View>(R.id.submit_appley_distrbution).performClick()
        // The toast.
        app.idleUntil("the word to write it") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == page()!!.getString(R.string.input_content_please) }
        // Nothing.
        assertTrue(api.table("shopSellerApplications").isEmpty())
        // with it, the application goes with the text
        form.findViewById<EditText>(R.id.et_other_channel).setText("A neighbour")
        // Submits.
        form.findViewById<View>(R.id.submit_appley_distrbution).performClick()
        // Sent.
        app.idleUntil("the application") { api.table("shopSellerApplications").isNotEmpty() }
        // The application.
        val sent = api.table("shopSellerApplications")["85512345678"] as Map<*, *>
        // CH2 and the text.
        assertEquals(listOf("CH2", "A neighbour"), listOf(sent["sellerApplyChannels"], sent["sellerApplyChannelsContent"]))
    }

    /**
     * Under review.
     */
    @Test
    fun anApplicationUnderReviewShowsWhatWasSentAndIsNotSentAgain() {
        // Choices.
        applyChoices()
        // An application with status 2.
        api.table("shopSellerApplications")["85512345678"] = mapOf("loginName" to "85512345678", "firstName" to "Dara", "lastName" to "Chan", "status" to 2,
            "sellerChannelValue" to "Facebook", "customerGroup" to "Students", "customerChannelType" to "Online shop", "images" to listOf<String>())
        // The entry.
        val mall = moreTabEntry(R.string.more_info_apply_distribution)
        // The page.
        val page = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<com.chaos.module_shop.more.ui.ApplyDistributionFragment>().lastOrNull { it.view != null } }
        // Submit.
        val submit = { page()?.requireView()?.findViewById<TextView>(R.id.submit_appley_distrbution) }
        // Reviewing.
        app.idleUntil("the application's state") { page()?.let { submit()?.text?.toString() == it.getString(R.string.reviewing) } == true }
        // The form.
        val form = page()!!.requireView()
        // Hints.
        assertEquals(listOf("Dara", "Chan", "Facebook"), listOf(R.id.contact_name, R.id.contact_surname, R.id.et_channel).map { form.findViewById<TextView>(it).hint.toString() })
        // Disabled.
        assertEquals(listOf(false, false, false), listOf(submit()!!.isEnabled, form.findViewById<View>(R.id.contact_name).isEnabled, form.findViewById<View>(R.id.apply_distrbution_agreement).isEnabled))
    }

    /**
     * A double-tapped delete removes once.
     */
    @Test
    fun aPictureOfTheApplicationTappedOffTwiceQuicklyGoesOnce() {
        // Clears.
        api.table("shopSellerApplications").clear()
        // Choices.
        applyChoices()
        // The entry.
        val mall = moreTabEntry(R.string.more_info_apply_distribution)
        // The page.
        val page = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<com.chaos.module_shop.more.ui.ApplyDistributionFragment>().lastOrNull { it.view != null } }
        // In.
        app.idleUntil("the form's choices") { page()?.mChannleList?.isNotEmpty() == true }
        // two pictures uploaded, then the first one's delete tapped twice before the list lays out again
        val (cooker, case) = listOf(api.url("/img/shop/cooker.png"), api.url("/img/shop/case.png"))
        // Two pictures added straight to the page's list.
        page()!!.pictureList.addAll(listOf(cooker, case))
        // Shows them.
        page()!!.showPhoto()
        // Laid out.
        val pictures = page()!!.requireView().findViewById<RecyclerView>(R.id.pic_recycle).apply { measure(0, 0); layout(0, 0, 1080, 400) }
        // First delete.
        val delete = pictures.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete_tv)
        // First tap.
        delete.performClick()
        // Second tap.
        delete.performClick()
        // One left.
        assertEquals(listOf(case), page()!!.pictureList)
        // The placeholder "default" follows.
        assertEquals(listOf(case, "default"), page()!!.pictureAdapter!!.data)
    }

    /**
     * A micro-store's classification tab.
     */
    @Test
    fun aMicroStoresClassificationTabOpensACategorysGoods() {
        // SP1.
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // P1.
        api.table("shopSales")["SP1-P1"] = mapOf("supplierId" to "SP1", "productId" to "P1")
        // P2.
        api.table("shopSales")["SP1-P2"] = mapOf("supplierId" to "SP1", "productId" to "P2")
        // the seller's shared link opens her micro-store as a buyer sees it; its "classification" tab
        app.start()
        // The buyer route.
        RouterUtil.navigateTo("/shop/samll_store_detail", mapOf("supplier_id" to "SP1", "store_type" to "Micro_Store_Buyer"))
        // The host.
        val host = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.store.ui.SmallStoreHomePageFragment>().lastOrNull { it.view != null } }
        // Shown.
        app.idleUntil("the micro-store") { host() != null }
        // The classification tab.
        viewsIn<View>(host()!!.requireView()).first { it.id == R.id.navigation_store_notifications }.performClick()
        // The page.
        val page = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.store.ui.MicroClassificationFragment>().lastOrNull { it.view != null } }
        // the categories of the store's goods: Phones, and Home down to the cookers
        app.idleUntil("the store's categories") { page()?.leftAdapter?.data?.isNotEmpty() == true }
        // Roots.
        assertEquals(listOf("Phones", "Home"), page()!!.leftAdapter.data.map { it.name })
        // Left.
        val left = page()!!.requireView().findViewById<RecyclerView>(R.id.left_recyclerView)
        // Laid out.
        left.measure(0, 0); left.layout(0, 0, 1080, 1920)
        // Home.
        left.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Kitchen.
        app.idleUntil("Home's categories") { page()!!.rightAdapter?.data?.map { it.name } == listOf("Kitchen") }
        // Right.
        val right = page()!!.requireView().findViewById<RecyclerView>(R.id.right_recyclerView)
        // Laid out.
        right.measure(0, 0); right.layout(0, 0, 1080, 1920)
        // Grid.
        val grid = right.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_view)
        // Laid out.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        // Cookers.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the cookers the store sells
        val found = { app.fragmentsIn(app.activity).filterIsInstance<MicroStoreSearchFragment>().lastOrNull { it.view != null }?.mSearchMerchantAdapter?.data }
        // In.
        app.idleUntil("the cookers") { found()?.isNotEmpty() == true }
        // P1.
        assertEquals(listOf("Rice cooker"), found()!!.map { (it as ShopProductBean).productName })
    }

    /**
     * A buyer favours a micro-store.
     */
    @Test
    fun aBuyerPutsASellersMicroStoreInTheFavouriteStores() {
        // SP1.
        api.table("shopSuppliers")["SP1"] = mapOf("id" to "SP1", "loginName" to "85511111111", "nickName" to "Vanna's picks", "isHonor" to false)
        // Clears.
        api.table("shopStoreFavourites").clear()
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // The buyer route.
        RouterUtil.navigateTo("/shop/samll_store_detail", mapOf("supplier_id" to "SP1", "store_type" to "Micro_Store_Buyer"))
        // The page.
        val store = { app.fragmentsIn(app.activity).filterIsInstance<ShopBuyerStoreDetailFragment>().lastOrNull { it.view != null } }
        // The name.
        app.idleUntil("the store's name") { store()?.requireView()?.findViewById<TextView>(R.id.name)?.text?.toString() == "Vanna's picks" }
        // the store's star
        store()!!.requireView().findViewById<View>(R.id.iv_like).performClick()
        // Saved.
        app.idleUntil("the favourite store") { api.table("shopStoreFavourites").isNotEmpty() }
        // The user and SP1.
        assertEquals(listOf("85512345678" to "SP1"), api.table("shopStoreFavourites").values.map { (it as Map<*, *>)["loginName"] to it["supplierId"] })
        // The toast.
        app.idleUntil("the word that it is kept") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.shop_collect_suc) }
    }

    /** Signs in with the account's password, as the log-in page does. */
    private fun signIn() = app.logIn("85512345678", "secret1")

    /** The list on screen under [root] that shows [adapter]. */
    private fun listShowing(root: View, adapter: RecyclerView.Adapter<*>): RecyclerView? =
        (root as? RecyclerView)?.takeIf { it.adapter === adapter }
            ?: (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listShowing(g.getChildAt(it), adapter) } }

    /**
     * The plus button grows a line.
     */
    @Test
    fun aCartLineGrowsByThePlusButton() {
        // Two of K1, stock 4.
        api.table("shopCart")["P1-K1"] = mutableMapOf<String, Any>("itemDisplayNo" to "P1-K1", "goodsId" to "P1", "goodsSkuId" to "K1", "storeNo" to "S1", "purchaseQuantity" to "2", "availableStock" to "4")
        // the user starts the app, signs in, then opens the cart
        app.start()
        signIn()
        // The cart.
        RouterUtil.navigateTo("/shop/cart")
        // One store.
        app.idleUntil("the cart's line") { app.shown<ShopCartFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        // Quiet.
        app.idleUntilQuiet()
        // Stores.
        val stores = app.shown<ShopCartFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Laid out.
        stores.measure(0, 0); stores.layout(0, 0, 1080, 1920)
        // Lines.
        val lines = stores.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.product_recyclerView)
        // Laid out.
        lines.measure(0, 0); lines.layout(0, 0, 1080, 1920)
        // The line.
        val line = lines.findViewHolderForAdapterPosition(0)!!.itemView
        // Name.
        assertEquals("Rice cooker", line.findViewById<TextView>(R.id.name).text.toString())
        // 2.
        assertEquals("2", line.findViewById<TextView>(R.id.count).text.toString())

        // Plus.
        line.findViewById<View>(R.id.add_img).performClick()
        // 3.
        app.idleUntil("the server's cart to grow") { (api.table("shopCart")["P1-K1"] as Map<*, *>)["purchaseQuantity"] == "3" }
        // 3.
        assertEquals("3", line.findViewById<TextView>(R.id.count).text.toString())
    }

    /** Dara's cart in the mall's cart tab: [lines] (goods to sku), once its single cart lists them all; the tab's fragment. */
    private fun mallCart(vararg lines: Pair<String, String>): com.chaos.module_shop.cart.ui.HomeShopCartFragment {
        // Lines keyed goods-SKU.
        lines.forEach { (goods, sku) -> api.table("shopCart")["$goods-$sku"] = mutableMapOf<String, Any>("itemDisplayNo" to "$goods-$sku", "goodsId" to goods,
            "goodsSkuId" to sku, "storeNo" to "S1", "buyType" to "single", "purchaseQuantity" to "1") }
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // The mall.
        RouterUtil.navigateTo("/shop/main")
        // The mall activity.
        val mall = app.follow(MainActivityShop::class.java)
        // Tabs.
        val tabs = { app.shownIn<ShopMainFragment>(mall)?.view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout) }
        // More than two.
        app.idleUntil("the mall's tabs") { (tabs()?.tabCount ?: 0) > 2 }
        // Tab 2.
        tabs()!!.getTabAt(2)!!.view.performClick()
        // All lines.
        app.idleUntil("the cart's lines") { cartLines(mall)?.size == lines.size }
        // Quiet.
        app.idleUntilQuiet()
        // Returns.
        return app.shownIn<com.chaos.module_shop.cart.ui.HomeShopCartFragment>(mall)!!
    }

    /** The lines of the single cart in [mall]'s cart tab (its one store's), laid out. */
    private fun cartLines(mall: MainActivityShop): List<View>? {
        // Null before the cart fragment exists.
        val stores = app.shownIn<ShopCartFragment>(mall)?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return null
        // Laid out.
        stores.measure(0, 0); stores.layout(0, 0, 1080, 1920)
        // An empty list before the store row is bound.
        val lines = stores.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.product_recyclerView) ?: return listOf()
        // Laid out.
        lines.measure(0, 0); lines.layout(0, 0, 1080, 1920)
        // Each bound line.
        return (0 until (lines.adapter?.itemCount ?: 0)).mapNotNull { lines.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** The title of the cart tab's single cart, with its count. */
    private fun singleCartTitle(cart: com.chaos.module_shop.cart.ui.HomeShopCartFragment) =
        ((cart.commonNavigator?.titleContainer?.getChildAt(0) as net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView?)
            ?.innerPagerTitleView as TextView?)?.text?.toString()

    /**
     * A sold-out line is deleted.
     */
    @Test
    fun aSoldOutLineDeletedIsGoneFromTheCartAndItsCount() {
        // the toaster sold out
        api.table("shopProducts")["P6"] = mapOf("productId" to "P6", "productName" to "Toaster", "storeNo" to "S1", "storeName" to "Kitchen", "price" to price("18.00"),
            "thumbnail" to "", "productType" to "1", "categoryId" to "801",
            "skus" to listOf(mapOf("id" to "K6", "price" to price("18.00"), "stock" to 0, "specValueKey" to "", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to true)))
        // try.
        try {
            // Two lines.
            val cart = mallCart("P1" to "K1", "P6" to "K6")
            // The mall activity.
            val mall = cart.requireActivity() as MainActivityShop
            // (2).
            app.idleUntil("the single cart's count") { singleCartTitle(cart)?.endsWith("(2)") == true }
            // the sold-out line offers its delete only, asked again before it goes
            val toaster = cartLines(mall)!!.single { it.findViewById<TextView>(R.id.name).text.toString() == "Toaster" }
            // Delete shows.
            assertEquals(View.VISIBLE, toaster.findViewById<View>(R.id.delete).visibility)
            // Taps.
            toaster.findViewById<View>(R.id.delete).performClick()
            // The question.
            val asking = { popups().lastOrNull { d -> viewsIn<TextView>(d).any { it.text.toString() == app.activity.getString(R.string.delete_tips) } } }
            // Shown.
            app.idleUntil("the question") { asking() != null }
            // tv_cancel.
            viewsIn<View>(asking()!!).single { it.id == R.id.tv_cancel }.performClick()
            // Gone and (1).
            app.idleUntil("the line gone") { api.table("shopCart").keys.toList() == listOf("P1-K1") && singleCartTitle(cart)?.endsWith("(1)") == true
                && cartLines(mall)?.map { it.findViewById<TextView>(R.id.name).text.toString() } == listOf("Rice cooker") }
        } finally {
            // Removes.
            api.table("shopProducts").remove("P6")
        }
    }

    /**
     * Chosen lines deleted together.
     */
    @Test
    fun theCartLinesChosenAreDeletedTogether() {
        // Two lines.
        val cart = mallCart("P1" to "K1", "P1" to "K2")
        // The mall activity.
        val mall = cart.requireActivity() as MainActivityShop
        // both chosen, then the title's delete, confirmed
        cartLines(mall)!!.forEach { it.findViewById<View>(R.id.check).performClick() }
        // Title delete.
        cart.requireView().findViewById<View>(R.id.tv1_right).performClick()
        // With "2".
        confirm(app.activity.getString(R.string.batch_delete_tips, "2"))
        // Emptied.
        app.idleUntil("the cart emptied") { api.table("shopCart").isEmpty() }
        // Empty view.
        app.idleUntil("the empty cart") { app.shownIn<ShopCartFragment>(mall)?.view?.findViewById<View>(R.id.textView4)?.isShown == true }
    }

    /**
     * Two goods checked out together.
     */
    @Test
    fun twoGoodsInTheCartAreCheckedOutTogetherOnTheMallsOrderPage() {
        // Two lines.
        val cart = mallCart("P1" to "K1", "P1" to "K2")
        // The mall activity.
        val mall = cart.requireActivity() as MainActivityShop
        // each line at its price; the store ticked, its total, and "order now"
        assertEquals(listOf("\$25.00", "\$29.00"), cartLines(mall)!!.map { it.findViewById<TextView>(R.id.infact_amount).text.toString() })
        // The store row.
        val store = { app.shownIn<ShopCartFragment>(mall)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0)!!.itemView } }
        // Ticks the store.
        store().findViewById<View>(R.id.check).performClick()
        // 25 + 29 = 54.
        app.idleUntil("the store's total") { store().findViewById<TextView>(R.id.total_amount).text.toString() == "\$54.00" && store().findViewById<View>(R.id.order_now).isEnabled }
        // Orders.
        store().findViewById<View>(R.id.order_now).performClick()
        // the mall's order page, both lines to pay, sent cash on delivery
        val order = { app.fragmentsIn(mall).filterIsInstance<OrderSubmitFragment>().lastOrNull { it.view != null } }
        // 54.00.
        app.idleUntil("the order page's total") { order()?.calculateBean?.amountPayable?.amount == "54.00"
            && order()!!.requireView().findViewById<TextView>(R.id.cash_off_line).text.toString() == "OFFLINE" }
        // Cash.
        order()!!.requireView().findViewById<View>(R.id.layoutCash).performClick()
        // Submits.
        order()!!.requireView().findViewById<View>(R.id.tv_submit).performClick()
        // Saved.
        app.idleUntil("the order") { api.table("shopOrders").isNotEmpty() }
        // The order.
        val saved = api.table("shopOrders").values.single() as Map<*, *>
        // 54.00 and both SKUs.
        assertEquals(listOf("54.00", listOf("K1", "K2")), listOf((saved["total"] as Map<*, *>)["amount"], (saved["lines"] as List<*>).map { (it as Map<*, *>)["skuId"] }))
        // the lines ordered leave the cart, on the server and on the cart tab
        app.idleUntil("the lines ordered out of the cart") { api.table("shopCart").isEmpty()
            && app.shownIn<ShopCartFragment>(mall)?.view?.findViewById<View>(R.id.textView4)?.visibility == View.VISIBLE }
    }

    /**
     * The line left is not ticked.
     */
    @Test
    fun theLineLeftInTheCartAfterAnOrderOfTheOtherIsNotTicked() {
        // Two lines.
        val cart = mallCart("P1" to "K1", "P1" to "K2")
        // The mall activity.
        val mall = cart.requireActivity() as MainActivityShop
        // The store row.
        val store = { app.shownIn<ShopCartFragment>(mall)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0)!!.itemView } }
        // the 1 L cooker ticked and ordered, cash on delivery
        cartLines(mall)!![0].findViewById<View>(R.id.check).performClick()
        // Enabled.
        app.idleUntil("the line's total") { store().findViewById<View>(R.id.order_now).isEnabled }
        // Orders.
        store().findViewById<View>(R.id.order_now).performClick()
        // The order page.
        val order = { app.fragmentsIn(mall).filterIsInstance<OrderSubmitFragment>().lastOrNull { it.view != null } }
        // 25.00.
        app.idleUntil("the order page's total") { order()?.calculateBean?.amountPayable?.amount == "25.00"
            && order()!!.requireView().findViewById<TextView>(R.id.cash_off_line).text.toString() == "OFFLINE" }
        // Cash.
        order()!!.requireView().findViewById<View>(R.id.layoutCash).performClick()
        // Submits.
        order()!!.requireView().findViewById<View>(R.id.tv_submit).performClick()
        // K2 left.
        app.idleUntil("the line ordered out of the cart") { api.table("shopCart").keys.toList() == listOf("P1-K2") && cartLines(mall)?.size == 1 }
        // Quiet.
        app.idleUntilQuiet()
        // the 2 L cooker left, never ticked, shows so and can't be ordered
        assertEquals(listOf(false, false), listOf(cartLines(mall)!!.single().findViewById<android.widget.CheckBox>(R.id.check).isChecked,
            store().findViewById<View>(R.id.order_now).isEnabled))
    }

    /** A cart store's trial with its goods goes whole into a Bundle or Intent. */
    @Test
    fun aCartTrialWithItsGoodsSerializesWhole() {
        // A price.
        val p = com.chaos.lib_common.bean.Price("1.00")
        // A name.
        val n = com.chaos.module_shop.cart.model.Name("Cooker", "", "", "")
        // A goods.
        val goods = com.chaos.module_shop.cart.model.ProductT("9", "1", p, "V1", n, p, "", "", "P1", p, "ON", "K1", n, "S1")
        // The trial.
        val trial = com.chaos.module_shop.cart.model.TrialBean("USD", p, p, p, p, null, "M1", p, listOf(goods), emptyList(),
            "S1", com.chaos.module_shop.cart.model.StoreName(), "S1", "OPEN", p, p, p, "0", p)
        // Writing throws NotSerializableException if anything reachable is not Serializable;
        // returning is the pass.
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(trial)
    }

    /** A bargain under way, with its owner's task info, goes whole into a Bundle or Intent. */
    @Test
    fun aBargainWithItsTaskInfoSerializesWhole() {
        // Gson builds the nested task info.
        val bargain = com.google.gson.Gson().fromJson("""{"id":"T1","userTaskInfoVO":{"longUrl":"u","shortUrl":"s","userImage":"","username":"Dara"}}""",
            com.chaos.module_shop.help.model.HelpIngResponse::class.java)
        // The same check.
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(bargain)
    }

    /**
     * The confirm dialog confirms on a tap.
     */
    @Test
    fun theMallsConfirmDialogConfirmsOnATapOfItsButton() {
        // A fresh start.
        app.start()
        // Set by the listener.
        var confirmed = false
        // Shows the dialog.
        com.lxj.xpopup.XPopup.Builder(app.activity).asCustom(com.chaos.module_shop.common.view.ConfirmPopView(app.activity, "Delete it?",
            object : com.chaos.module_shop.common.view.ConfirmPopView.OnDialogListener { override fun onConfirm() { confirmed = true } })).show()
        // Shown.
        app.idleUntil("the confirm dialog") { popupWith(R.id.tv_ok) != null }
        // OK.
        val ok = popupWith(R.id.tv_ok)!!.findViewById<View>(R.id.tv_ok)
        // Down, then up.
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { ok.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, it, 1f, 1f, 0)) }
        // Confirmed and closed.
        app.idleUntil("the dialog confirmed and closed") { confirmed && popupWith(R.id.tv_ok) == null }
    }

    /**
     * A picture row shows its picture.
     */
    @Test
    fun aGoodsDetailPictureRowShowsItsPicture() {
        // A fresh start.
        app.start()
        // A green PNG.
        api.files["img/shop/detail.png"] = png(0x20CC40)
        // The adapter.
        val pictures = com.chaos.module_shop.main.adapter.GoodsDetailPicAdapter()
        // A list.
        val list = RecyclerView(app.activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(app.activity) }
        // Added to the activity.
        app.activity.addContentView(list, android.view.ViewGroup.LayoutParams(1080, 1920))
        // Bound.
        pictures.bindToRecyclerView(list)
        // One picture.
        pictures.setNewData(listOf(com.chaos.module_shop.main.adapter.DetailPicBean(api.url("/img/shop/detail.png"))))
        // Laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The image.
        val image = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.avatar_iv)
        // Opaque green.
        app.idleUntil("the green picture") { (image.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.getPixel(0, 0) == 0xFF20CC40.toInt() }
    }

    /**
     * The cart's tabs explain.
     */
    @Test
    fun theCartsTabsExplainBuyingSinglyAndInBatches() {
        // Single.
        api.table("shopPurchaseTypes")["singlePrice"] = "Single goods are sold at their piece price"
        // Batch.
        api.table("shopPurchaseTypes")["batchPrice"] = "Batches are sold from 10 pieces at the batch price"
        // try.
        try {
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // The mall.
            RouterUtil.navigateTo("/shop/main")
            // The mall activity.
            val mall = app.follow(MainActivityShop::class.java)
            // Tabs.
            val tabs = { app.shownIn<ShopMainFragment>(mall)?.view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout) }
            // More than two.
            app.idleUntil("the mall's tabs") { (tabs()?.tabCount ?: 0) > 2 }
            // Tab 2.
            tabs()!!.getTabAt(2)!!.view.performClick()
            // the cart's tabs, single and batch, each with its question mark
            val titles = { app.shownIn<com.chaos.module_shop.cart.ui.HomeShopCartFragment>(mall)?.commonNavigator?.titleContainer }
            // Two tabs and the purchase bean.
            app.idleUntil("the cart's tabs") { (titles()?.childCount ?: 0) == 2 && app.shownIn<com.chaos.module_shop.cart.ui.HomeShopCartFragment>(mall)!!.goodsPurchaseBean != null }
            // A pop-up with the text.
            val explained = { text: String -> popups().any { d -> viewsIn<TextView>(d).any { it.text.toString() == text } } }
            ((titles()!!.getChildAt(1) as net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView).badgeView).performClick()
            // Batch.
            app.idleUntil("the batch explanation") { explained("Batches are sold from 10 pieces at the batch price") }
        } finally {
            // Clears.
            api.table("shopPurchaseTypes").clear()
        }
    }

    /**
     * The store page lists its goods.
     */
    @Test
    fun theStorePageListsItsOwnGoods() {
        // a store the user follows
        api.table("shopStoreFavourites").clear()
        // Followed.
        api.table("shopStoreFavourites")["SF1"] = mapOf("loginName" to "85512345678", "storeNo" to "S2")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // S2.
        RouterUtil.navigateTo("/shop/store_detail", mapOf("store_no" to "S2"))
        // Goods.
        app.idleUntil("the store's goods") {
            app.shownIn<StoreDeatilFragment>(app.activity)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let { it is SearchProductAdapter && it.data.isNotEmpty() } == true
        }
        // The page.
        val page = app.shownIn<StoreDeatilFragment>(app.activity)!!
        // Goods.
        val goods = page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as SearchProductAdapter
        // P2.
        assertEquals(listOf("Phone case"), goods.data.map { (it as ShopProductBean).productName })
        // Called.
        assertTrue(api.calls.any { it.endsWith("api/merchant/store/detail") })
        // its name, and its star: followed, so a tap unfollows it
        app.idleUntil("the store's name") { page.requireView().findViewById<TextView>(R.id.name).text.toString() == "Gadgets" }
        // Like.
        page.requireView().findViewById<View>(R.id.like).performClick()
        // Unfollowed.
        app.idleUntil("the store unfollowed") { api.table("shopStoreFavourites").isEmpty() }
    }

    /**
     * Quick add.
     */
    @Test
    fun aStoresQuickAddSheetPutsGoodsInTheCartInTheChosenSpec() {
        // a store with quick add-to-cart on, and its goods of the type it takes
        api.table("shopStores")["S4"] = mapOf("id" to "S4", "storeNo" to "S4", "name" to "Quick kitchen", "isQuicklyAddToCart" to "1")
        // P4 with two SKUs.
        api.table("shopProducts")["P4"] = mapOf("productId" to "P4", "productName" to "Kettle", "storeNo" to "S4", "storeName" to "Quick kitchen",
            "price" to price("12.00"), "thumbnail" to "", "productType" to "0", "categoryId" to "801",
            "skus" to listOf(mapOf("id" to "K4", "price" to price("12.00"), "stock" to 3, "specValueKey" to "v4", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to false),
                mapOf("id" to "K5", "price" to price("15.00"), "stock" to 3, "specValueKey" to "v5", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to false)),
            "specs" to listOf(mapOf("id" to "s4", "name" to "Colour", "specValues" to listOf(mapOf("id" to "v4", "name" to "White", "value" to "White"), mapOf("id" to "v5", "name" to "Black", "value" to "Black")))))
        // try.
        try {
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // S4.
            RouterUtil.navigateTo("/shop/store_detail", mapOf("store_no" to "S4"))
            // The page.
            val store = { app.shownIn<StoreDeatilFragment>(app.activity)?.takeIf { it.view != null } }
            // Goods.
            val goods = { store()?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? SearchProductAdapter }
            // Rows.
            val rows = { store()?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
            // the kettle's cart button (shown once both the goods and the store's detail came) opens the sheet; the user picks black and confirms
            val cart = { goods()?.takeIf { it.data.isNotEmpty() }?.let { rows()?.findViewHolderForAdapterPosition(it.headerLayoutCount)?.itemView?.findViewById<View>(R.id.iv_cart) } }
            // Shown.
            app.idleUntil("the kettle's cart button") { cart()?.visibility == View.VISIBLE }
            // Taps.
            cart()!!.performClick()
            // The sheet.
            app.idleUntil("the quick add sheet") { store()!!.skuView?.isShown == true }
            // It.
            val sheet = store()!!.skuView!!
            // Black.
            viewsIn<TextView>(sheet).single { it.text.toString() == "Black" }.performClick()
            // Confirms.
            sheet.findViewById<View>(R.id.submit_tv).performClick()
            // Saved.
            app.idleUntil("the cart line") { api.table("shopCart").isNotEmpty() }
            // K5.
            assertEquals(listOf("P4-K5"), api.table("shopCart").keys.toList())
            // the store page's cart shows it
            val badge = store()!!.requireView().findViewById<TextView>(R.id.red_point)
            // 1.
            app.idleUntil("the store's cart badge") { badge.visibility == View.VISIBLE && badge.text.toString() == "1" }
        } finally {
            // Removes.
            api.table("shopProducts").remove("P4")
            // Removes.
            api.table("shopStores").remove("S4")
        }
    }

    /**
     * A store's classification tab.
     */
    @Test
    fun aStorePagesClassificationTabOpensTheGoodsOfOneOfItsCategories() {
        // A fresh start.
        app.start()
        // S1.
        RouterUtil.navigateTo("/shop/store_detail", mapOf("store_no" to "S1"))
        // The host.
        val host = { app.fragmentsIn(app.activity).filterIsInstance<StoreHomePageFragment>().lastOrNull { it.view != null } }
        // Shown.
        app.idleUntil("the store page") { host() != null }
        // The tab.
        viewsIn<View>(host()!!.requireView()).first { it.id == R.id.navigation_store_notifications }.performClick()
        // the categories of the store's goods from the roots: Home, its Kitchen with the cookers
        val page = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.search.StoreClassificationFragment>().lastOrNull { it.view != null } }
        // In.
        app.idleUntil("the store's categories") { page()?.itemAdapter?.data?.isNotEmpty() == true }
        // Home.
        assertEquals(listOf("Home"), page()!!.titles)
        // Kitchen.
        assertEquals(listOf("Kitchen"), page()!!.itemAdapter.data.map { it.name })
        // Right.
        val right = page()!!.requireView().findViewById<RecyclerView>(R.id.right_recyclerView)
        // Laid out.
        right.measure(0, 0); right.layout(0, 0, 1080, 1920)
        // Cookers.
        val cookers = right.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        // Laid out.
        cookers.measure(0, 0); cookers.layout(0, 0, 1080, 1920)
        // Taps.
        cookers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Found.
        val found = { app.fragmentsIn(app.activity).filterIsInstance<SearchProductFragment>().lastOrNull { it.view != null }
            ?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? SearchProductAdapter }
        // In.
        app.idleUntil("the store's cookers") { found()?.data?.isNotEmpty() == true }
        // P1.
        assertEquals(listOf("Rice cooker"), found()!!.data.map { (it as ShopProductBean).productName })
    }

    /**
     * Usable coupons.
     */
    @Test
    fun theMallCouponsAreTheUsersUsableOnes() {
        // C1.
        api.table("shopCoupons")["C1"] = mapOf("couponNo" to "C1", "couponTitleEn" to "5 USD off", "businessLine" to "14", "couponState" to "11", "currencyType" to "USD", "userNo" to "OP1")
        // A different state.
        api.table("shopCoupons")["C2"] = mapOf("couponNo" to "C2", "couponTitleEn" to "Used", "businessLine" to "14", "couponState" to "12", "currencyType" to "USD", "userNo" to "OP1")
        // A different business line.
        api.table("shopCoupons")["C3"] = mapOf("couponNo" to "C3", "couponTitleEn" to "Food only", "businessLine" to "10", "couponState" to "11", "currencyType" to "USD", "userNo" to "OP1")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // Coupons.
        RouterUtil.navigateTo("/shop/coupon")
        // In.
        app.idleUntil("the coupons") { app.shown<CouponFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let { it is CouponListAdapter && it.data.isNotEmpty() } == true }
        // The adapter.
        val coupons = app.shown<CouponFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as CouponListAdapter
        // C1.
        assertEquals(listOf("5 USD off"), coupons.data.map { (it as CouponBeanV2).couponTitleEn })
    }

    /**
     * Past coupons.
     */
    @Test
    fun thePastCouponsOpenFromTheCouponsPage() {
        // C1.
        api.table("shopCoupons")["C1"] = mapOf("couponNo" to "C1", "couponTitleEn" to "5 USD off", "businessLine" to "14", "couponState" to "11", "currencyType" to "USD", "userNo" to "OP1")
        // C4.
        api.table("shopCoupons")["C4"] = mapOf("couponNo" to "C4", "couponTitleEn" to "Spring sale", "businessLine" to "14", "couponState" to "14", "currencyType" to "USD", "userNo" to "OP1")
        // C5.
        api.table("shopCoupons")["C5"] = mapOf("couponNo" to "C5", "couponTitleEn" to "Old food coupon", "businessLine" to "10", "couponState" to "14", "currencyType" to "USD", "userNo" to "OP1")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // Coupons.
        RouterUtil.navigateTo("/shop/coupon")
        // Shown.
        app.idleUntil("the coupons page") { app.shown<CouponFragment>()?.view?.findViewById<View>(R.id.tv1_right) != null }
        // the title bar's "past coupons"
        app.shown<CouponFragment>()!!.requireView().findViewById<View>(R.id.tv1_right).performClick()
        // Past.
        val past = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.more.ui.CouponPastFragment>().lastOrNull { it.view != null }?.mAdapter }
        // In.
        app.idleUntil("the past coupons") { past()?.data?.isNotEmpty() == true }
        // C4.
        assertEquals(listOf("Spring sale"), past()!!.data.map { (it as CouponBeanV2).couponTitleEn })
    }

    /**
     * My coupons.
     */
    @Test
    fun myCouponsFromTheMallsMoreTabAreTheMallsUsableOnes() {
        // C1.
        api.table("shopCoupons")["C1"] = mapOf("couponNo" to "C1", "couponTitleEn" to "5 USD off", "businessLine" to "14", "couponState" to "11", "currencyType" to "USD", "userNo" to "OP1")
        // C2.
        api.table("shopCoupons")["C2"] = mapOf("couponNo" to "C2", "couponTitleEn" to "Used", "businessLine" to "14", "couponState" to "12", "currencyType" to "USD", "userNo" to "OP1")
        // C3.
        api.table("shopCoupons")["C3"] = mapOf("couponNo" to "C3", "couponTitleEn" to "Food only", "businessLine" to "10", "couponState" to "11", "currencyType" to "USD", "userNo" to "OP1")
        // The entry.
        val mall = moreTabEntry(R.string.more_info_my_coupon)
        // The page.
        val page = { (app.fragmentsIn(mall) + app.fragmentsIn(app.activity)).filterIsInstance<com.chaos.module_supper.mine.ui.CouponFragmentSNew>().lastOrNull { it.view != null }?.view }
        // The pager.
        val pages = { page()?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_coupon_list) }
        // The first page's list.
        val coupons = { (pages()?.getChildAt(0) as RecyclerView?)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as BaseQuickAdapter<*, *>? }
        // In.
        app.idleUntil("the mall's coupons") { coupons()?.data?.isNotEmpty() == true }
        // C1.
        assertEquals(listOf("5 USD off"), coupons()!!.data.map { (it as CouponBeanV2).couponTitleEn })
        // and no error beside them
        val error = listOf(R.string.coupon_coupon_type_not_available, R.string.refresh).map { mall.getString(it) }
        // No error.
        assertEquals(listOf<String>(), viewsIn<TextView>(page()!!).filter { it.isShown && it.text.toString() in error }.map { it.text.toString() })
    }

    /**
     * Another user's coupon.
     */
    @Test
    fun anotherUsersMallCouponIsNeitherListedNorTakenOffTheUsersOrder() {
        // Sok's 2 USD off any order; Dara's own 5 USD off from 50.00
        val coupon = { no: String, owner: String, off: String, threshold: String -> mapOf("couponNo" to no, "couponTitleEn" to "$off USD off", "businessLine" to "14",
            "couponState" to "11", "currencyType" to "USD", "userNo" to owner, "couponAmount" to price(off), "thresholdAmount" to price(threshold)) }
        // OP2's.
        api.table("shopCoupons")["C1"] = coupon("C1", "OP2", "2.00", "0.00")
        // OP1's.
        api.table("shopCoupons")["C2"] = coupon("C2", "OP1", "5.00", "50.00")
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // Coupons.
        RouterUtil.navigateTo("/shop/coupon")
        // The adapter.
        val coupons = { app.shown<CouponFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? CouponListAdapter }
        // In.
        app.idleUntil("the coupons") { coupons()?.data?.isNotEmpty() == true }
        // C2 only.
        assertEquals(listOf("5.00 USD off"), coupons()!!.data.map { (it as CouponBeanV2).couponTitleEn })
        // Dara's order of the rice cooker, 25.00: nothing off
        val order = riceCookerOrder()
        // Quiet.
        app.idleUntilQuiet()
        // 25.00.
        assertEquals("25.00", order.calculateBean?.amountPayable?.amount)
    }

    /**
     * Bargain goods.
     */
    @Test
    fun helpBargainListsTheBargainGoods() {
        // B1.
        api.table("shopBargains")["B1"] = mapOf("id" to "B1", "goodsId" to "P1", "goodsName" to "Rice cooker", "shopName" to "Kitchen", "stockNumber" to 3)
        // Opens.
        app.open("/shop/help")
        // In.
        app.idleUntil("the bargain goods") { bargainGoods()?.data?.isNotEmpty() == true }
        // B1.
        assertEquals(listOf("Rice cooker"), bargainGoods()!!.data.map { (it as HelpGoodsBean).goodsName })
    }

    /**
     * A category tab.
     */
    @Test
    fun aBargainCategoryTabListsItsGoods() {
        // B1.
        api.table("shopBargains")["B1"] = mapOf("id" to "B1", "goodsId" to "P1", "goodsName" to "Rice cooker", "shopName" to "Kitchen", "stockNumber" to 3)
        // B2.
        api.table("shopBargains")["B2"] = mapOf("id" to "B2", "goodsId" to "P2", "goodsName" to "Phone case", "shopName" to "Gadgets", "stockNumber" to 5)
        // try.
        try {
            // Opens.
            app.open("/shop/help")
            // the tabs: recommended, then the mall's root categories; the "Home" tab lists the bargain goods of its categories
            val tab = { name: String -> app.shown<HelpHomeFragment>()?.view?.let { v -> viewsIn<TextView>(v).firstOrNull { it.text.toString() == name } } }
            // Home and both.
            app.idleUntil("the category tabs") { tab("Home") != null && bargainGoods()?.data?.size == 2 }
            // Taps.
            tab("Home")!!.performClick()
            // P1.
            app.idleUntil("the Home goods") { bargainGoods()?.data?.map { (it as HelpGoodsBean).goodsName } == listOf("Rice cooker") }
        } finally {
            // Removes B2.
            api.table("shopBargains").remove("B2")
        }
    }

    /**
     * Bargains under way.
     */
    @Test
    fun helpBargainShowsTheUsersBargainsStillUnderWay() {
        // A factory.
        val task = { id: String, owner: String, helped: Int -> mutableMapOf<String, Any?>("id" to id, "activityId" to "B1", "loginName" to owner, "goodsName" to "Rice cooker",
            "goodsPriceMoney" to price("25.00"), "lowestPriceMoney" to price("10.00"), "requiredUsers" to 2, "bargainType" to 2,
            "helpers" to MutableList<Any?>(helped) { mapOf("id" to "$id-$it", "taskId" to id, "userId" to "OP$it", "discountAmountMoney" to price("1.00")) }) }
        // Clears.
        api.table("shopBargainTasks").clear()
        // T1.
        api.table("shopBargainTasks")["T1"] = task("T1", "85512345678", 1)
        // T2.
        api.table("shopBargainTasks")["T2"] = task("T2", "85512345678", 2) // helped to the lowest price
        // T3.
        api.table("shopBargainTasks")["T3"] = task("T3", "85587654321", 0) // another user's
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // Help.
        RouterUtil.navigateTo("/shop/help")
        // In.
        app.idleUntil("the bargains under way") { app.shown<HelpHomeFragment>()?.ingDataList?.isNotEmpty() == true }
        // T1.
        assertEquals(listOf("T1"), app.shown<HelpHomeFragment>()!!.ingDataList.map { it.id })
    }

    /**
     * A user starts a bargain.
     */
    @Test
    fun aUserStartsABargainOnTheBargainGoodsAndSeesIt() {
        // B1.
        api.table("shopBargains")["B1"] = mapOf("id" to "B1", "goodsId" to "P1", "goodsName" to "Rice cooker", "shopName" to "Kitchen", "stockNumber" to 3,
            "skuId" to "K1", "lowestPriceMoney" to price("10.00"), "requiredUsers" to 3)
        // Clears.
        api.table("shopBargainTasks").clear()
        // A fresh start followed by sign-in.
        app.start()
        signIn()
        // the help-bargain page's goods: the rice cooker, its page with the lowest price
        RouterUtil.navigateTo("/shop/help")
        // In.
        app.idleUntil("the bargain goods") { bargainGoods()?.data?.isNotEmpty() == true }
        // The list.
        val list = listShowing(app.shown<HelpHomeFragment>()!!.requireView(), bargainGoods()!!)!!
        // Laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Header.
        list.findViewHolderForAdapterPosition(bargainGoods()!!.headerLayoutCount)!!.itemView.performClick()
        // The goods page.
        val goods = { app.fragmentsIn(app.activity).filterIsInstance<HelpGoodsDetailFragment>().lastOrNull { it.view != null } }
        // 10.00.
        app.idleUntil("the bargain's goods") { goods()?.requireView()?.findViewById<TextView>(R.id.tv_take_away)?.text?.contains("10.00") == true }
        // the page's copy of the user's default address (it comes with another answer than the goods')
        val address = HelpGoodsDetailFragment::class.java.getDeclaredField("addressBeanLocat").apply { isAccessible = true }
        // A1.
        app.idleUntil("the default address") { (address.get(goods()) as com.chaos.lib_common.bean.AddressShopBean).addressNo == "A1" }
        // "take it away": the sheet with the address, then start
        goods()!!.requireView().findViewById<View>(R.id.lay_take_away).performClick()
        // The sheet.
        app.idleUntil("the sheet") { popupWith(R.id.size_recycle) != null }
        // It.
        val sheet = popupWith(R.id.size_recycle)!!
        // Street and detail joined by a comma.
        assertEquals("Street 1,No. 5", viewsIn<TextView>(sheet).single { it.id == R.id.tv_address }.text.toString())
        // Start.
        viewsIn<View>(sheet).single { it.id == R.id.tv_submit }.performClick()

        // the server's new bargain, and its detail in place of the goods page
        app.idleUntil("the bargain") { api.table("shopBargainTasks").isNotEmpty() }
        // The task.
        val task = api.table("shopBargainTasks").values.single() as Map<*, *>
        // B1, the user, A1 and 25.00.
        assertEquals(listOf("B1", "85512345678", "A1", "25.00"), listOf(task["activityId"], task["loginName"], task["addressNo"], (task["goodsPriceMoney"] as Map<*, *>)["amount"]))
        // The detail.
        val detail = { app.fragmentsIn(app.activity).filterIsInstance<HelpDetailFragment>().lastOrNull { it.view != null } }
        // The name.
        app.idleUntil("the bargain's detail") { detail()?.requireView()?.findViewById<TextView>(R.id.tv_goods_name)?.text?.toString() == "Rice cooker" }
        // The task id.
        assertEquals(task["id"], detail()!!.helpId)
    }

    /**
     * Rules in the app's language.
     */
    @Test
    fun helpBargainsRulesShowInTheAppsLanguage() {
        // A factory.
        val rule = { locale: String, content: String -> mapOf("id" to "1000000000000001", "locale" to locale, "ruleName" to "Rules", "ruleContent" to content, "guidePics" to "") }
        // km-KH.
        api.table("shopBargainRules")["1"] = rule("km-KH", "Invite friends (Khmer)")
        // en-US.
        api.table("shopBargainRules")["2"] = rule("en-US", "Three friends' help brings the price to the lowest")
        // Opens.
        app.open("/shop/help")
        // Shown.
        app.idleUntil("the help-bargain page") { app.shown<HelpHomeFragment>()?.view?.findViewById<View>(R.id.tv_rule) != null }
        // Rules.
        app.shown<HelpHomeFragment>()!!.requireView().findViewById<View>(R.id.tv_rule).performClick()
        // The page.
        val rules = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_shop.help.ui.RuleFragment>().lastOrNull { it.view != null } }
        // In.
        app.idleUntil("the rules") { rules()?.requireView()?.findViewById<TextView>(R.id.tv_rule_content)?.text?.isNotEmpty() == true }
        // the app's language's rules, or the English ones when there are none in it
        val language = com.chaos.rpc.RpcService.getInstance().getCurrentLang()
        // Khmer or English.
        assertEquals(if (language == "km-KH") "Invite friends (Khmer)" else "Three friends' help brings the price to the lowest",
            rules()!!.requireView().findViewById<TextView>(R.id.tv_rule_content).text.toString())
    }

    /**
     * Null when the help page has no view.
     */
    private fun bargainGoods(): HelpGoodsListAdapter? {
        // The root.
        val root = app.shown<HelpHomeFragment>()?.view ?: return null
        // The first RecyclerView with that adapter, depth first.
        fun walk(v: View): HelpGoodsListAdapter? = (v as? RecyclerView)?.adapter as? HelpGoodsListAdapter
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        // Returns.
        return walk(root)
    }

    /**
     * Goods without pictures open.
     */
    @Test
    fun goodsWithoutPicturesOpenTheirDetail() {
        // a tea towel the server has no pictures of
        api.table("shopProducts")["P11"] = mapOf("productId" to "P11", "productName" to "Tea towel", "storeNo" to "S1", "storeName" to "Kitchen",
            "price" to price("2.00"), "thumbnail" to "", "productType" to "1", "categoryId" to "801", "specs" to listOf<Any>(), "productImages" to listOf<Any>(),
            "skus" to listOf(mapOf("id" to "K11", "price" to price("2.00"), "stock" to 10, "specValueKey" to "", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to true)))
        // try.
        try {
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // P11.
            RouterUtil.navigateTo("/shop/goods_detail", mapOf("productId" to "P11"))
            // The page.
            val page = { app.fragmentsIn(app.activity).filterIsInstance<GoodsDetailFragment>().lastOrNull { it.view != null && it.goodsDetailAdapter?.data?.isNotEmpty() == true } }
            // The name.
            app.idleUntil("the tea towel") { page()?.detailBean?.name == "Tea towel" }
            // Quiet.
            app.idleUntilQuiet()
            // Still shown.
            assertEquals("Tea towel", page()?.detailBean?.name)
        } finally {
            // Removes.
            api.table("shopProducts").remove("P11")
        }
    }

    /**
     * A first answer without detail.
     */
    @Test
    fun anOrderWhoseFirstAnswerHasNoDetailYetShowsItWhenItComes() {
        // SO6, paid.
        darasOrder("SO6", "PENDING_SHIPMENT")
        // the server answers the order's info alone the first time, its detail from then on
        val real = endpointOf("app/order/detail/v1/get-order")
        // Set once.
        val first = java.util.concurrent.atomic.AtomicBoolean(true)
        // The first SO6 answer drops orderDetail.
        api.on("app/order/detail/v1/get-order") { call -> real.answer(call).let { if (call.text("orderNo") == "SO6" && first.getAndSet(false)) it as Map<*, *> - "orderDetail" else it } }
        // try.
        try {
            // A fresh start followed by sign-in.
            app.start()
            signIn()
            // The detail.
            RouterUtil.navigateTo("/shop/order_detail", mapOf("orderNo" to "SO6"))
            // REFUND.
            val page = orderDetail(listOf("REFUND"))
            // The first answer was given and SO6 shows.
            assertEquals(listOf(false, "SO6"), listOf(first.get(), page.detailBean.unifiedOrderNo))
        } finally {
            // Restores.
            api.on("app/order/detail/v1/get-order", real)
        }
    }
}
