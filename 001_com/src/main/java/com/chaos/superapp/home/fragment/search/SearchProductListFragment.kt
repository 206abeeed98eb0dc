/*
 * Searches one store's products by keyword, pages the results into a ShopItemAdapter list, and
 * keeps each product's cart count in step with the server cart. A search runs from searchMerchant
 * or a refresh, load-more or reload, through doSearch to the view model. The product-list observer
 * then hands the results to fillDdata, which posts them to the refresh or load-more event. Cart
 * changes made from the adapter callbacks go to the view model, and their observers post a
 * ProductCountChangeEvent. onEvent answers that event by re-querying the cart, and the cart
 * observer rebuilds the per-product counts through updateAdapterAndTrial. initView reads the
 * launch arguments and builds the adapter that these steps use.
 */
package com.chaos.superapp.home.fragment.search

import android.app.Application
import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductWithMenuMultiBean
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentSearchProductListBinding
import com.chaos.superapp.databinding.LayoutEmptyDelBinding
import com.chaos.superapp.home.adapter.CartAdapter2
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.dialog.CustomPropSelectPopView
import com.chaos.superapp.home.dialog.ShopCartPopView
import com.chaos.superapp.home.events.ProductCountChangeEvent
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.chaos.superapp.zcommon.view.StoreListSkeleton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.HashMap

class SearchProductListFragment :
    BaseRefreshMvvmFragment<FragmentSearchProductListBinding, MerchantDetailViewModel, ProductWithMenuMultiBean>() {
    override fun onBindLayout(): Int {
        return R.layout.fragment_search_product_list
    }

    override fun initData() {

    }

    /**
     * Results are requested ten at a time.
     */
    private var pageSize: Int = 10
    /**
     * pageNum is 1-based and goes back to 1 on refresh. Example: after pages 1 to 3, an empty page
     * 4 sets it back to 3, so the next load-more asks for page 4 again.
     */
    private var pageNum: Int = 1
    private var mShopItemAdapter: ShopItemAdapter? = null
    /**
     * Restricts both the search request and the cart entries this fragment reads to one store.
     */
    private var storeNo: String = ""
    private var storeStatus: String = ""
    private var storeName: String = ""
    /**
     * These three JSON strings come from the arguments and are only parsed in initView.
     */
    private var cartProductsJson: String = ""
    private var mapCountOfSKUJson: String = ""
    private var mapBestsaleCountOfSKUJson: String = ""
    /**
     * Maps goodsId to the quantity in the cart, and is replaced by the recounted map after each
     * cart query.
     */
    var cartProducts: Map<String, String> = ArrayMap()
    /**
     * The adapter gets a separate copy taken in initView, so the clearing and recounting done here
     * later do not reach that copy.
     */
    var mapCountOfSKU: MutableMap<String, String> = ArrayMap()
    var mapBestSaleCountOfSKU: MutableMap<String, String> = ArrayMap()
    /**
     * This same instance is handed to the adapter as the best-sale counts, and the cart observer
     * clears it and sums it again on every query.
     */
    var mapBestSaleCountOfSKUCopy = ArrayMap<String, String>()
    /**
     * The last keyword given to searchMerchant; refresh, load-more and reload all search with it.
     */
    var mKey: String = ""


    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws if the factory returns null.
        return ViewModelFactory.getInstance(BaseApplication.getApplication() as Application)!!
    }

    /**
     * On page 1 an empty result shows the empty view with the trimmed keyword, and the list is
     * still posted to finishRefreshEvent. Later pages clear the status view and post to
     * finishLoadmoreEvent instead.
     */
    private fun fillDdata(datas: BaseListData<ProductBean>) {
        if (pageNum == 1) {
            if (datas.list.isNullOrEmpty()) {
                showEmptyView(
                    R.drawable.search_empty,
                    String.format(
                        getString(R.string.search_empty_info),
                        mKey.trim()
                    )
                )
                // Binds the current keyword into the empty layout each time that status view is
                // created.
                mBaseLoadService?.setCallBack(CustomEmptyStatus::class.java) { context: Context?, view: View? ->
                    DataBindingUtil.bind<LayoutEmptyDelBinding>(view!!)?.keyWords = mKey
                }
            }
            // Each ProductBean is wrapped in a ProductWithMenuMultiBean, the row type of this
            // fragment's base class.
            val multiBeans = java.util.ArrayList<ProductWithMenuMultiBean>()
            datas.list?.forEach {
                multiBeans.add(ProductWithMenuMultiBean().productBean(it))
            }
            mViewModel.finishRefreshEvent?.postValue(multiBeans)
        } else {
            clearStatus()
            val multiBeans = java.util.ArrayList<ProductWithMenuMultiBean>()
            datas.list?.forEach {
                multiBeans.add(ProductWithMenuMultiBean().productBean(it))
            }
            mViewModel.finishLoadmoreEvent?.postValue(multiBeans)
            if (datas.list.isNullOrEmpty()) { //回退页数
                pageNum--
            }
        }
    }


    override fun initViewObservable() {
        // Cart call failures arrive here. The cart-full code opens the cart-full dialog, and any
        // other code shows its message with a confirm action that re-queries the cart to bring the
        // counts back in line.
        mViewModel.getUpdateWithCode?.observe(this, Observer<CustException> {
            clearStatus()
            if (it.code == MerchantDetailViewModel.cartFullErrorCode) {
                showCartFullDialog()
                return@Observer
            }
            getWMCommonConfirmDialog(context!!, 
                "",
                it.msg,
                "",
                getString(com.chaos.lib_common.R.string.confirm),
                { mViewModel.queryCartList() },
                {},
                true
            ).show()
        })
        //商品列表
        mViewModel.getLiveDataProductListSearch()?.observe(this, Observer<BaseResponse<*>> {
            // The data is cast unchecked, so this live data must carry a BaseListData of
            // ProductBean.
            fillDdata(it.data as BaseListData<ProductBean>)
        })
        //更新购物车
        mViewModel.getLiveDataUpdateCart()?.observe(this, Observer {
            // Update, add and delete all post the same event, and onEvent below handles it with
            // queryCartList, so the counts shown always come from the server.
            EventBus.getDefault()
                .post(ProductCountChangeEvent(""))
        })
        //添加购物车
        mViewModel.getLiveDataAddCart()?.observe(this, Observer {
            EventBus.getDefault()
                .post(ProductCountChangeEvent(""))
        })
        //删除购物车
        mViewModel.getLiveDataDeleteCart()?.observe(this, Observer {
            EventBus.getDefault()
                .post(ProductCountChangeEvent(""))
        })
        //购物车
        mViewModel.getLiveDataQueryCart()?.observe(
            this,
            Observer<BaseResponse<*>> { response ->
                countNm = 0
                // The totals and the best-sale copy are reset before the cart is read, so a cart
                // with nothing for this store ends with zero counts.
                amountNum = 0.0
                storeItems = CartBean()
                mapCountOfSKU.clear()
                mapBestSaleCountOfSKUCopy.clear()
                val reslut = HashMap<String, String>()
                // With no data or no merchant entries, the adapter gets an empty count map and the
                // last known prices.
                if (response.data == null || (response.data as CartResponse).merchantCartDTOS == null ||
                    (response.data as CartResponse).merchantCartDTOS.isEmpty()
                ) {


                    mShopItemAdapter?.setCartProduts(reslut, cartPrice)
                    return@Observer
                }

                (response.data as CartResponse).merchantCartDTOS.forEach {
                    // Only entries for this fragment's store are counted; other stores' entries
                    // are skipped.
                    if (storeNo == it.storeNo) {
                        updateAdapterAndTrial(
                            it,
                            reslut
                        )
                    }
                }
                // If no entry matched this store, reslut is still empty and the adapter is told
                // that nothing of this store is in the cart.
                if (reslut.isEmpty()) {
                    mShopItemAdapter?.setCartProduts(reslut, cartPrice)
                    return@Observer
                }
            }
        )
    }

    fun searchMerchant(key: String) {
        // Shows the skeleton status, then lets the refresh layout start a refresh, so the search
        // runs through onRefresh with pageNum reset to 1.
        showInitView()
        this.mKey = key
        mBinding?.refreshLayout?.autoRefresh()
    }

    /**
     * 执行搜索
     */
    fun doSearch(keyword: String) {
        hideSoftInput()
        mShopItemAdapter?.setKey(keyword)
        // Page number and size go as strings, and storeNo limits the search to this store.
        mViewModel.getProductListSearch(pageNum.toString(), pageSize.toString(), keyword, storeNo)
    }


    /**
     * Keeps up to five comma-separated keywords, newest first, in GlobalVarUtils.
     */
    fun insertHistory(keyword: String) {
        if (keyword.isEmpty()) {
            return
        }
        val preString: String = GlobalVarUtils.getSearchHistory()
        // An empty history splits into one empty element, so the first keyword goes through the
        // size-below-five branch and is stored alone.
        val arr = preString.split(",").toTypedArray()
        var isContainsKey = false
        for (i in arr.indices) {
            if (arr[i] == keyword) {
                isContainsKey = true
            }
        }
        if (!isContainsKey) {
            // Example: "a,b" searched with "c" becomes "c,a,b".
            if (arr.size < 5) {
                if (preString.isEmpty()) {
                    GlobalVarUtils.setSearchHistory(keyword)
                } else {
                    GlobalVarUtils.setSearchHistory(
                        "$keyword,${GlobalVarUtils.getSearchHistory()}"
                    ) //默认逗号间隔

                }
            } else {
                // Despite its name, this holds the history without its last entry. Example:
                // "a,b,c,d,e" searched with "f" becomes "f,a,b,c,d".
                val lastCommaIndex = GlobalVarUtils.getSearchHistory().substringBeforeLast(",")
                GlobalVarUtils.setSearchHistory(
                    "$keyword,$lastCommaIndex"
                ) //默认逗号间隔

            }
        } else {
            // Takes the keyword out of the list and puts it back at the front. Example:
            // "a,b,c" searched with "b" becomes "b,a,c".
            GlobalVarUtils.setSearchHistory((listOf(keyword) + arr.filter { it != keyword }).joinToString(",")) //默认逗号间隔
        }
    }

    /**
     * Runs on the main thread and reloads the cart after any count change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProductCountChangeEvent) {
        mViewModel.queryCartList()
    }

    override fun onBindWrapRefresh(): WrapRefresh {
        return WrapRefresh(
            mBinding!!.refreshLayout,
            mShopItemAdapter
        )
    }

    override fun onBindViewModel(): Class<MerchantDetailViewModel> {
        return MerchantDetailViewModel::class.java
    }

    override fun initView() {
        clearStatus()
        // All six string arguments are required, and each !! throws if one is missing.
        storeNo = arguments!!.getString("storeNo")!!
        storeStatus = arguments!!.getString("storeStatus")!!
        storeName = arguments!!.getString("storeName")!!
        cartProductsJson = arguments!!.getString("cartProductsJson")!!
        val gson = Gson()
        // Each JSON argument must be an object whose keys and values are strings.
        cartProducts = gson.fromJson(
            cartProductsJson ?: "", object : TypeToken<Map<String, String>>() {}.type
        )
        mapCountOfSKUJson = arguments!!.getString("mapCountOfSKUJson")!!
        val gson2 = Gson()
        mapCountOfSKU = gson2.fromJson(
            mapCountOfSKUJson ?: "", object : TypeToken<Map<String, String>>() {}.type
        )
        mapBestsaleCountOfSKUJson = arguments!!.getString("mapBestsaleCountOfSKUJson")!!
        val gson3 = Gson()
        mapBestSaleCountOfSKU = gson3.fromJson(
            mapBestsaleCountOfSKUJson ?: "", object : TypeToken<Map<String, String>>() {}.type
        )
        // Fills the best-sale copy that is passed to the adapter, so later recounts change the
        // adapter's instance.
        mapBestSaleCountOfSKU.entries.forEach {
            mapBestSaleCountOfSKUCopy[it.key] = it.value
        }
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        // A separate copy of the counts goes to the adapter, so clearing mapCountOfSKU later does
        // not empty it.
        val mapCountOfSKUCopy = ArrayMap<String, String>()
        mapCountOfSKU.entries.forEach {
            mapCountOfSKUCopy[it.key] = it.value
        }
        mShopItemAdapter = ShopItemAdapter(
            storeNo,
            "",
            storeStatus,
            cartProducts,
            mapCountOfSKUCopy,
            mapBestSaleCountOfSKUCopy,
            iAdd = object : CustomPropSelectPopView.IAdd() {
                override fun add(cartBean: CartBean, count: Int) {
                    // A cart count of 150 or more blocks add, addOnLine and update and shows the
                    // cart-full dialog instead; deletes are not gated.
                    if ((GlobalVarUtils.getCartNum().obj2Int()) >= 150) {
                        showCartFullDialog()
                        return
                    }
                    // Stamps this store's number, status and name on the item before it is sent.
                    cartBean.storeNo = storeNo
                    cartBean.merchantStoreStatus = storeStatus
                    cartBean.storeNameI18n = storeName
                    mViewModel.addCart(cartBean, count)
                }

                override fun addOnLine(addParmsBean: CartAddParmsBean) {
                    if ((GlobalVarUtils.getCartNum().obj2Int()) >= 150) {
                        showCartFullDialog()
                        return
                    }
                    // Both addOnLine and update send addDelta as the purchaseQuantity of the
                    // request.
                    addParmsBean.purchaseQuantity = addParmsBean.addDelta
                    // When the concurrency check reports a clash, the add is dropped and the
                    // status view is cleared.
                    if (LKDataManager.checkAddCartConcurrency("SearchProductListFragment")) {
                        //不给加
                        clearStatus()
                        return
                    }
                    mViewModel.addCartStorePage(addParmsBean)
                }

                override fun update(addParmsBean: CartAddParmsBean) {
                    if ((GlobalVarUtils.getCartNum().obj2Int()) >= 150) {
                        showCartFullDialog()
                        return
                    }
                    addParmsBean.purchaseQuantity = addParmsBean.addDelta
                    mViewModel.updateCart(addParmsBean, null, true)
                }
            },
            iDeleteCart = object : CartAdapter2.ICartDelete {
                override fun deleteItem(no: String, goodsSkuId: String, list: ArrayList<String>, storeNo: String, businessType: String) {
                }

                override fun deleteCount(itemDisplayNo: String, deleteDelta: Int, goodsSkuId: String, list: ArrayList<String>, storeNo: String, businessType: String) {
                    // The storeNo here is the callback's own parameter, which hides the fragment's
                    // field of the same name.
                    mViewModel.deleteCart(deleteDelta, goodsSkuId, list, storeNo)
                }

                override fun deleteStore(
                    merchantDisplayNo: String,
                    storeNo: String,
                    businessType: String
                ) {
                }
            },
            iOutStock = object : ShopItemAdapter.IOutStock {
                override fun outStock() {
                    TopSnackUtil.showTopSnack(
                        mBinding?.recyclerView,
                        getString(R.string.out_of_stock)
                    )
                }
            },
            itemClick = object : ShopItemAdapter.IItemClick {
                override fun onItemClick(view: View?, productId: ProductBean?) {
                    // Requires a non-null product and a ProductSearchFragment parent; the parent
                    // supplies the trace data sent with the detail route.
                    RouterUtil.navigateTo(

                        SkipWithTrack.withReferrerTrackNode(
                            mRouter.build("/home/product_detail")
                                .withString("product_id",productId!!.id)
                                .withString("store_no",productId!!.storeNo)
                                .withString("content", (parentFragment as ProductSearchFragment).mTraceEventData), view
                        )
                    )
                }
            },
            iCartFull = object : ShopCartPopView.ICartFull {
                override fun cartFull() {
                    showCartFullDialog()
                }
            },
            uiCallback = object : ShopItemAdapter.UICallback() {
                override fun hidesoftKeyboard() {
                    hideSoftInput()
                }
            }
        ).apply {
            bindToRecyclerView(
                mBinding?.recyclerView
            )
        }
        // Hides the keyboard on touch down or move, and returns false so scrolling and item clicks
        // still proceed.
        mBinding?.recyclerView?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                    hideSoftInput()
            }
            false
        }
    }

    /**
     * One action opens the cart for this store in edit mode and the other does nothing.
     */
    private fun showCartFullDialog() {
        getWMCommonConfirmDialog(mActivity!!, 
            "",
            getString(R.string.cart_full),
            getString(R.string.delivery_cancel),
            getString(R.string.delivery_clean_up),
            {
                RouterUtil.navigateTo(
                    mRouter.build("/home/cart")
                        .withString("store_no",storeNo)
                        .withString("type",CartFragment.CART_EDIT_MODE)
                )
            },
            {},
            false
        ).show()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun getInitStatus(): Callback {
        // A skeleton list is shown while the first search loads.
        return StoreListSkeleton()
    }

    override fun getEmptyStatus(): Callback {
        // fillDdata binds the searched keyword into this empty status.
        return CustomEmptyStatus()
    }

    /**
     * Repeats the search at the current pageNum, which is not reset here.
     */
    override fun onReload(v: View) {
        super.onReload(v)
        hideSoftInput()
        doSearch(mKey)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always starts again from page 1.
        pageNum = 1
        doSearch(mKey)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // fillDdata steps this back if the new page comes back empty.
        pageNum++
        doSearch(mKey)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    /**
     * Counts only in-stock lines whose goodsState is not "11"; amountNum sums their price times
     * quantity.
     */
    var countNm = 0
    var amountNum = 0.0
    private var storeItems =
        CartBean() //当前店铺的购物车记录
    /**
     * Maps goodsId to the sale price of the last cart line for that product.
     */
    var cartPrice: Map<String, String> = HashMap() //购物车商品的价格

    /**
     * 刷新商品UI, 更新购物车缓存数据
     */
    private fun updateAdapterAndTrial(
        cart: CartBean,
        reslut: HashMap<String, String> = HashMap()
    ) {
        // Resets the totals, the shared MerchantDetailFragment.cartItems list and mapCountOfSKU
        // before the recount.
        countNm = 0
        amountNum = 0.0
        storeItems = CartBean()
        MerchantDetailFragment.cartItems.clear()
        mapCountOfSKU.clear()
        // An empty item list gives the adapter an empty count map and clears the status view.
        if (!cart.shopCartItemDTOS.isNullOrEmpty()) {
            val reslutPrice = HashMap<String, String>()
            if (storeNo == cart.storeNo) {
                storeItems = cart
                //记录购物车中拥有的商品数量 重新计数
                MerchantDetailFragment.cartItems.clear()
                val map: MutableMap<String, String> =
                    HashMap<String, String>()
                val mapPrice: MutableMap<String, String> =
                    HashMap<String, String>()
                val items = cart.shopCartItemDTOS
                if (items != null) {
                    for (productBean in items) {
                        // Lines for the same goodsId are summed. Example: two lines of 2 and 3 for
                        // "g1" store "5", while map keeps only the last quantity, "3".
                        mapCountOfSKU[productBean.goodsId] = (mapCountOfSKU[productBean.goodsId].obj2Int() + productBean.purchaseQuantity.obj2Int()).toString()
                        if(productBean.bestSale){
                            mapBestSaleCountOfSKUCopy[productBean.goodsId] = (mapBestSaleCountOfSKUCopy[productBean.goodsId].obj2Int() + productBean.purchaseQuantity.obj2Int()).toString()
                        }
                        map[productBean.goodsId] = productBean.purchaseQuantity
                        mapPrice[productBean.goodsId] = productBean.salePrice.amount
                        // Out-of-stock or state-"11" lines still reach map and reslut; they are
                        // left out only of countNm and amountNum. Example: price "2.50" with
                        // quantity "2" adds 5.0 to amountNum.
                        if (productBean.availableStock.obj2Int() <= 0
                            || productBean.goodsState == "11") { //无库存或状态为11的商品不计入
                        } else {
                            countNm += productBean.purchaseQuantity.obj2Int()
                            amountNum = NumCalculateUtils.add(
                                amountNum,
                                NumCalculateUtils.mul(
                                    productBean.salePrice.amount,
                                    productBean.purchaseQuantity
                                )
                            )
                        }
                    }
                }
                // map only supplies the keys here; each value in reslut is the full quantity for
                // that goodsId summed again from all lines.
                for (id in map.keys) {
                    var sum = 0
                    val sumItems = cart.shopCartItemDTOS
                    if (sumItems != null) {
                        for (productBean in sumItems) {
                            if (productBean.goodsId == id) {
                                sum += productBean.purchaseQuantity.obj2Int()
                            }
                        }
                    }
                    reslut[id] = sum.toString()
                }
                // When one goodsId has several lines, the last line's price is kept.
                for (id in mapPrice.keys) {
                    var price = ""
                    val priceItems = cart.shopCartItemDTOS
                    if (priceItems != null) {
                        for (productBean in priceItems) {
                            if (productBean.goodsId == id) {
                                price = productBean.salePrice.amount
                            }
                        }
                    }
                    reslutPrice[id] = price
                }


                // Replaces the cart counts and prices and pushes them to the adapter only when
                // this store had items.
                if (map.isNotEmpty()) {
                    cartProducts = reslut
                    cartPrice = reslutPrice
                    mShopItemAdapter?.setCartProduts(
                        reslut,
                        cartPrice
                    ) //购物车商品数量缓存数据 key=skuId  value = numberBuy
                }
            }
            // reslut can still be empty here when the cart's storeNo differs from this fragment's,
            // and then the adapter gets the empty map.
            if (reslut.isEmpty()) {
                cartProducts = reslut
                mShopItemAdapter?.setCartProduts(
                    reslut,
                    cartPrice
                ) //购物车商品数量缓存数据 key=skuId  value = numberBuy
            }
        } else {
            clearStatus()
            cartProducts = HashMap()
            mShopItemAdapter?.setCartProduts(cartProducts, cartPrice)
        }
    }

}
