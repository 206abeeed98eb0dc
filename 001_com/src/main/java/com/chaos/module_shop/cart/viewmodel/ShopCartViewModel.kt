/*
 * Runs the shop cart screen. For a logged-in user, each cart action calls a remote loader
 * (ShopDataLoader or CommonApiLoader) and posts the reply into a SingleLiveEvent. For a guest, it
 * edits a cart kept as a JSON string in GlobalVarUtils. The guest path parses that string with
 * Gson into a BaseResponse<CartResponse>, changes its list of per-store CartBean entries, writes
 * it back, and posts a response with code "00000" and an empty CountUpdateBean.
 * queryOffLineWithCallBack flattens a cart list into CartQueryOffLineBean records and tells the
 * adapter callback when nothing is left. Remote failures go to getRpcErrorInfo from BaseViewModel.
 */
package com.chaos.module_shop.cart.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.BatchCartAddTinhParmsBean
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_shop.cart.adapter.ShopCartAdapter
import com.chaos.module_shop.cart.model.BatchDeleteBean
import com.chaos.module_shop.cart.model.CalculateResponse
import com.chaos.module_shop.cart.model.CartAddParmsBean
import com.chaos.module_shop.cart.model.CartQueryOffLineBean
import com.chaos.module_shop.cart.model.CartSubmitResult
import com.chaos.module_shop.cart.model.CouponBean
import com.chaos.module_shop.cart.model.OrderInfoBean
import com.chaos.module_shop.cart.model.PackFee
import com.chaos.module_shop.cart.model.QueryCartNumBean
import com.chaos.module_shop.cart.model.ShopCartItemBOS
import com.chaos.module_shop.cart.model.Traild
import com.chaos.module_shop.cart.model.TrialBean
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.obj2Long
import com.chaos.module_shop.main.model.GoodsPurchaseBean
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.CartResponse
import com.chaos.module_shop.store.model.CountUpdateBean
import com.chaos.module_shop.store.model.Property
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * LoginLoader.instance.isLogin is checked at the start of each cart call, so a single instance can
 * switch between the remote and local paths from one call to the next.
 */
class ShopCartViewModel(context: Application) : BaseViewModel(context) {

    /**
     * Public handle on the same Application that is passed to BaseViewModel.
     */
    var context: Application = context

    /**
     * Assigned once in the init block. Several later methods call ShopDataLoader.getInstance()
     * directly instead of using this field.
     */
    private val mainLoader: ShopDataLoader
    /**
     * Carries the cart list from queryShopCartList. It starts null and every post uses a safe
     * call, so posts made before getLiveDataQueryCart assigns it are dropped.
     */
    private var queryCard: SingleLiveEvent<BaseResponse<CartResponse>>? = null
    /**
     * Shares its name with the addCart overloads. Where a local val named addCart shadows it, the
     * field is reached as this.addCart.
     */
    private var addCart: SingleLiveEvent<BaseResponse<CountUpdateBean>>? = null
    /**
     * Public, and it receives results from deleteCart, deleteCartStore and deleteCartCount.
     * Observers cannot tell which of the three calls produced a given post.
     */
    var deleteCart: SingleLiveEvent<BaseResponse<CountUpdateBean>>? = null
    private var calculateAmount: SingleLiveEvent<BaseResponse<Traild>>? = null
    private var calculateAmount2: SingleLiveEvent<CalculateResponse>? = null
    /**
     * Receives only deleteCartItem results, from both the remote and the guest paths.
     */
    var deleteCartItem: SingleLiveEvent<BaseResponse<CountUpdateBean>>? = null
    private var orderCheck: SingleLiveEvent<BaseResponse<Any>>? = null
    private var orderInfo: SingleLiveEvent<BaseResponse<OrderInfoBean>>? = null
    private var packFee: SingleLiveEvent<BaseResponse<PackFee>>? = null
    private var submitOrder: SingleLiveEvent<BaseResponse<CartSubmitResult>>? = null

    /**
     * 获取券列表
     */
    private var queryCoupon: SingleLiveEvent<BaseListData<CouponBean>>? = null


    /**
     * 获取优惠量
     */
    private var trial: SingleLiveEvent<BaseResponse<TrialBean>>? = null

    /**
     * Unlike the private events, this and the events below are created at construction through
     * LiveDataUtil.getLiveData, seeded with a BaseResponse whose data is null. Posts to them are
     * therefore delivered without a getter call first.
     */
    var batchDelete: SingleLiveEvent<BaseResponse<List<Any>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * batchDeleteItem posts here when isSingleSKu is true.
     */
    var batchDeleteCart: SingleLiveEvent<BaseResponse<List<Any>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * batchDeleteItem posts here when isSingleSKu is false.
     */
    var singleDeleteCart: SingleLiveEvent<BaseResponse<List<Any>>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * Both CommonApiLoader-based addCart overloads post their reply here.
     */
    var addCartSuc: SingleLiveEvent<BaseResponse<Any>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    //价格数量类型
    var purchaseTypeData: SingleLiveEvent<BaseResponse<GoodsPurchaseBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    //添加购物车数量信息
    var goodsSkuBeanData: SingleLiveEvent<BaseResponse<GoodsSkuBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    //查询购物车数量
    var queryCartNum: SingleLiveEvent<BaseResponse<QueryCartNumBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    init {
        // Runs before any method can use mainLoader, so the non-null val is always set by the time
        // a call reaches it.
        mainLoader = ShopDataLoader.getInstance()
    }

    /**
     * Logged in, the badge count is the sum of purchaseQuantity over every item of every store: a
     * store with quantities 2 and 3 plus a store with 1 gives "6". That value is stored with
     * setCartNumTinh. As a guest, the count is the number of line items instead, stored with
     * setCartNum, so the same cart gives "3".
     */
    fun queryShopCartList(buyType: String) {
        if (LoginLoader.instance.isLogin) {
            val queryCartList = mainLoader.queryCartList("11", buyType)
            // Captured and mutated by the success lambda. It is local to this call, so each query
            // counts from zero.
            var count = 0
            queryCartList
                .subscribe({
                    // A reply with null data still yields a response: an empty CartResponse with
                    // code "00000" and a count of "0", so observers see an empty cart rather than
                    // nothing.
                    if (it.data != null) {
                        if (it.data.merchantCartDTOS?.isNotEmpty() == true) {
                            it.data.merchantCartDTOS?.forEach { cartBean ->
                                cartBean.shopCartItemDTOS?.forEach { cartProductBean ->
                                    count += cartProductBean.purchaseQuantity.toInt()
                                }
                            }
                        }
                        // The count is written before the list is posted, so an observer reacting
                        // to queryCard can already read the new value.
                        GlobalVarUtils.setCartNumTinh("$count")
                        queryCard?.postValue(it)
                    } else {
                        queryCard?.postValue(
                            BaseResponse(
                                "00000",
                                "",
                                CartResponse(0, ArrayList())
                            )
                        )
                        GlobalVarUtils.setCartNumTinh("0")
                    }
                }, {
                    // On failure, queryCard gets no post and the badge value is left unchanged;
                    // only the error message goes out.
                    it.printStackTrace()
                    getRpcErrorInfo?.postValue(it.message)
                })
        } else {
            // Counts entries, not quantities: a single item with purchaseQuantity "3" adds 1 here.
            var count = 0
            val strJson = GlobalVarUtils.getCartLocal()
            try {
                // No stored guest cart: posts an empty cart and resets the guest badge to "0".
                if (strJson.isNullOrEmpty()) {
                    queryCard?.postValue(
                        BaseResponse(
                            "00000",
                            "",
                            CartResponse(0, ArrayList())
                        )
                    )
                    GlobalVarUtils.setCartNum("0")
                } else {
                    // TypeToken keeps the full generic type BaseResponse<CartResponse>, which Gson
                    // needs because type arguments are erased at runtime.
                    val mapType = object : TypeToken<BaseResponse<CartResponse>>() {}.type
                    val resultBean = ArrayList<CartQueryOffLineBean>()
                    // Any exception from here to the end of the try, including a parse error or a
                    // null list hitting a non-null access, lands in the catch. The catch resets
                    // the badge and posts an empty cart.
                    val baseReponse = Gson().fromJson<BaseResponse<CartResponse>>(strJson, mapType)
                    if (baseReponse.data.merchantCartDTOS?.isNotEmpty() == true) {
                        baseReponse.data.merchantCartDTOS?.forEach { cartBean ->
                            val queryCartItemBean = CartQueryOffLineBean()
                            // Each stored store becomes one CartQueryOffLineBean carrying its
                            // storeId and storeNo, plus one ShopCartItemBOS per item.
                            queryCartItemBean.storeId = cartBean.storeId
                            queryCartItemBean.storeNo = cartBean.storeNo
                            // The time is taken when this conversion runs, not when the item was
                            // added.
                            queryCartItemBean.updateTime = System.currentTimeMillis().toString()
                            cartBean.shopCartItemDTOS?.forEach { cartProductBean ->
                                val shoppingCarBean = ShopCartItemBOS()
                                shoppingCarBean.goodsId = cartProductBean.goodsId
                                shoppingCarBean.inEffectVersionId =
                                    cartProductBean.inEffectVersionId
                                shoppingCarBean.goodsSkuId = cartProductBean.goodsSkuId
                                shoppingCarBean.purchaseQuantity =
                                    cartProductBean.purchaseQuantity
                                shoppingCarBean.updateTime =
                                    System.currentTimeMillis().toString()
                                var newProperty = ""
                                // Only items with a non-null, non-empty property list get a
                                // propertyValues string; all others end up with an empty one.
                                if (cartProductBean.properties != null && cartProductBean.properties!!.isNullOrEmpty()
                                        .not()
                                ) {
                                    // Builds the raw string by appending each property id and a
                                    // comma, e.g. ids 12 and 3 give "12,3,".
                                    cartProductBean.properties?.forEach { property ->
                                        shoppingCarBean.propertyValues += property.id + ","
                                    }
                                    // Drops the trailing comma, splits on commas, reorders by the
                                    // obj2Long value of each id, and rejoins with a trailing
                                    // comma. The same set of properties thus yields the same
                                    // string whatever order they were stored in.
                                    shoppingCarBean.propertyValues.dropLast(1).split(",")
                                        .sortedBy {
                                            it.obj2Long()
                                        }.forEach {
                                            newProperty += "${it},"
                                        }
                                }
                                // Replaces the raw string with the reordered one minus its last
                                // comma. With no properties, newProperty is "", so dropLast(1)
                                // leaves it empty.
                                shoppingCarBean.propertyValues =
                                    newProperty.dropLast(1)
                                count += 1
                                queryCartItemBean.shopCartItemBOS.add(shoppingCarBean)
                            }
                            resultBean.add(queryCartItemBean)
                        }
                    }
                    // The list is empty only when the stored cart had no stores. The reply then
                    // matches the no-cart case above.
                    if (resultBean.isNullOrEmpty()) {
                        queryCard?.postValue(
                            BaseResponse(
                                "00000",
                                "",
                                CartResponse(0, ArrayList())
                            )
                        )
                        GlobalVarUtils.setCartNum("0")
                    } else {
                        // The number of line items counted above becomes the guest badge value.
                        GlobalVarUtils.setCartNum("$count")
                    }
                }
            } catch (e: Exception) {
                // A failure in parsing or conversion is treated as an empty guest cart.
                GlobalVarUtils.setCartNum("0")
                queryCard?.postValue(
                    BaseResponse(
                        "00000",
                        "",
                        CartResponse(0, ArrayList())
                    )
                )
            }
        }
    }


    /**
     * Works only for a logged-in user; for a guest the call returns without posting or calling
     * iUpdate.
     */
    fun addCart(
        cartAddParmsBean: CartAddParmsBean,
        iUpdate: ShopCartAdapter.ICountChangeUpdate?
    ) {
        if (LoginLoader.instance.isLogin) {
            // This local val shadows the field of the same name, which is why the success lambda
            // writes through this.addCart.
            val addCart = mainLoader.addCart(cartAddParmsBean)
            addCart
                .subscribe({
                    this.addCart?.postValue(it)
                    // Runs after the post, handing the reply's CountUpdateBean to the adapter
                    // callback.
                    iUpdate?.update(it.data)
                }, {
                    it.printStackTrace()
                    getRpcErrorInfo?.postValue(it.message)
                })
        }
    }


    /**
     * Guest-side add. It merges cartBean into the stored list. An item matching the stored one in
     * storeNo, goodsId, goodsSkuId and properties has count added to its quantity. Otherwise the
     * item joins its store, or a new store entry is appended. The whole list is then written back
     * with setCartLocal. cartBean must hold at least one item, because get(0) on an empty list
     * throws.
     */
    fun addCart(
        cartBean: CartBean,
        count: Int,
        iUpdate: ShopCartAdapter.ICountChangeUpdate?
    ) {
        var bean: CartProductBean? = null
        val resultBean = ArrayList<CartBean>()
        val strJson = GlobalVarUtils.getCartNum()
        // The stored string is read from GlobalVarUtils.getCartNum. When it is empty, the first
        // item's quantity is set to count, success is posted and iUpdate gets null, without any
        // write through setCartLocal.
        if (strJson.isNullOrEmpty()) {
            bean = cartBean.shopCartItemDTOS?.get(0)
            bean?.purchaseQuantity = "$count"
            resultBean.add(cartBean)
            addCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
            iUpdate?.update(null)
        } else {
            val mapType = object : TypeToken<BaseResponse<CartResponse>>() {}.type
            val baseReponse = Gson().fromJson<BaseResponse<CartResponse>>(strJson, mapType)
            // The stored list must be non-null. There is no try here, so a null list or a parse
            // error throws to the caller.
            resultBean.addAll(baseReponse.data.merchantCartDTOS!!)
            var store = false
            // resultBean holds the same CartBean objects as this list, because addAll copies
            // references. Changing a quantity through cartBean1 therefore changes the entry that
            // gets saved.
            baseReponse.data.merchantCartDTOS?.forEachIndexed { index, cartBean1 ->
                if (cartBean1.storeNo == cartBean.storeNo) {
                    var goodSkuId = false
                    cartBean1.shopCartItemDTOS?.forEach { cartProductBean1 ->
                        cartBean.shopCartItemDTOS?.forEach { cartProductBean2 ->
                            if (cartProductBean2.goodsId == cartProductBean1.goodsId && cartProductBean2.goodsSkuId == cartProductBean1.goodsSkuId) {
                                // Both property lists must be non-null and
                                // FuncUtils.isPropertiesSame must accept them. An item with null
                                // properties on either side never merges and is handled as a new
                                // line.
                                if (cartProductBean2.properties != null && cartProductBean1.properties != null && FuncUtils.isPropertiesSame(
                                        cartProductBean2.properties!!, cartProductBean1.properties!!
                                    )
                                ) {
                                    // Adds the new amount to the stored one: a stored "2" plus
                                    // count 3 becomes "5". toInt throws on a non-numeric stored
                                    // quantity.
                                    val count2 = cartProductBean1.purchaseQuantity.toInt()
                                    cartProductBean1.purchaseQuantity = "${count2 + count}"
                                    // The object at index is already cartBean1, so this assignment
                                    // only restates what the shared reference already gives.
                                    resultBean[index] = cartBean1
                                    goodSkuId = true
                                }
                            }
                        }
                    }
                    // No match in this store: the new item gets quantity count, the store's
                    // existing items are appended after it, and the combined cartBean takes the
                    // store's place. For example, stored store S with [X] plus incoming S with [Y]
                    // becomes S with [Y, X].
                    if (!goodSkuId) {
                        bean = cartBean.shopCartItemDTOS?.get(0)
                        bean?.purchaseQuantity = "$count"
                        cartBean1.shopCartItemDTOS?.let { cartBean.shopCartItemDTOS?.addAll(it) }
                        val iterator = resultBean.iterator()
                        // Setting an element through resultBean[index2] while iterating does not
                        // change the ArrayList's modification count, so the iterator is not
                        // invalidated. Both branches give true, so store ends true once the loop
                        // visits any entry; the replacement happens only where storeNo matches.
                        for ((index2, o1) in iterator.withIndex()) {
                            store = if (o1.storeNo == cartBean.storeNo) {
                                resultBean[index2] = cartBean
                                true
                            } else {
                                true
                            }
                        }
                    } else {
                        // A matching item was found and merged, so the store is already present.
                        store = true
                    }
                }
            }
            // No stored store shares cartBean's storeNo, so it is appended as a new store whose
            // first item carries count.
            if (!store) {
                bean = cartBean.shopCartItemDTOS?.get(0)
                bean?.purchaseQuantity = "$count"
                resultBean.add(cartBean)
            }
            // The merged list is saved in the same BaseResponse<CartResponse> shape that the guest
            // readers parse back with TypeToken.
            GlobalVarUtils.setCartLocal(
                Gson().toJson(
                    BaseResponse(
                        "00000", "", CartResponse(0, resultBean)
                    )
                )
            )
            // Runs after the save, so the callback decision is based on the list that was just
            // written.
            queryOffLineWithCallBack(cartBean, resultBean, iUpdate)
            // Posted after the local write and the callback, so observers see the updated storage.
            addCart?.postValue(BaseResponse("00000", "", CountUpdateBean()))
        }

    }


    /**
     * Flattens list into CartQueryOffLineBean records, in the same way the guest path of
     * queryShopCartList does. iUpdate gets update(null) only when the result is empty or the
     * conversion throws. A non-empty result produces no callback, and an exception also resets the
     * guest badge to "0".
     */
    fun queryOffLineWithCallBack(
        cartBean: CartBean,
        list: ArrayList<CartBean>,
        iUpdate: ShopCartAdapter.ICountChangeUpdate?
    ) {
        try {
            val resultBean = ArrayList<CartQueryOffLineBean>()
            if (list.isNotEmpty()) {
                // The lambda parameter shadows the cartBean argument, so the loop body always
                // reads entries from list.
                list.forEach { cartBean ->
                    val queryCartItemBean = CartQueryOffLineBean()
                    queryCartItemBean.storeId = cartBean.storeId
                    queryCartItemBean.storeNo = cartBean.storeNo
                    queryCartItemBean.updateTime = System.currentTimeMillis().toString()
                    cartBean.shopCartItemDTOS?.forEach { cartProductBean ->
                        val shoppingCarBean = ShopCartItemBOS()
                        shoppingCarBean.goodsId = cartProductBean.goodsId
                        shoppingCarBean.inEffectVersionId =
                            cartProductBean.inEffectVersionId
                        shoppingCarBean.goodsSkuId = cartProductBean.goodsSkuId
                        shoppingCarBean.purchaseQuantity =
                            cartProductBean.purchaseQuantity
                        shoppingCarBean.updateTime =
                            System.currentTimeMillis().toString()
                        var newProperty = ""
                        if (cartProductBean.properties != null && cartProductBean.properties!!.isNullOrEmpty()
                                .not()
                        ) {
                            cartProductBean.properties?.forEach { property ->
                                shoppingCarBean.propertyValues += property.id + ","
                            }
                            // Same ordering step as in queryShopCartList, so equal property sets
                            // map to equal propertyValues strings here too.
                            shoppingCarBean.propertyValues.dropLast(1).split(",")
                                .sortedBy {
                                    it.obj2Long()
                                }.forEach {
                                    newProperty += "${it},"
                                }
                        }
                        shoppingCarBean.propertyValues =
                            newProperty.dropLast(1)
                        queryCartItemBean.shopCartItemBOS.add(shoppingCarBean)
                    }
                    resultBean.add(queryCartItemBean)
                }
            }
            // Empty only when list itself was empty, for example after the last store was removed
            // by a guest delete.
            if (resultBean.isEmpty()) {
                iUpdate?.update(null)
            }
        } catch (e: Exception) {
            GlobalVarUtils.setCartNum("0")
            iUpdate?.update(null)
        }
    }

    /**
     * itemDisplayNo 商品专属标识
     * list 属性列表
     */
    fun deleteCart(
        itemDisplayNo: String,
        deleteDelta: Int,
        goodsSkuId: String,
        list: java.util.ArrayList<String>,
        storeNo: String,
        businessType: String = "",
        iUpdate: ShopCartAdapter.ICountChangeUpdate
    ) {
        // Logged in, every argument, including deleteDelta, goes to
        // ShopDataLoader.deleteCartCount. The guest branch ignores deleteDelta and lowers the
        // matching item by exactly one.
        if (LoginLoader.instance.isLogin) {
            val deleteCart = mainLoader.deleteCartCount(
                itemDisplayNo,
                deleteDelta,
                goodsSkuId,
                list,
                storeNo,
                businessType
            )
            deleteCart
                .subscribe({
                    this.deleteCart?.postValue(it)
                    // iUpdate is non-null in this overload, so it is called directly with the
                    // reply's data.
                    iUpdate.update(it.data)
                }, {
                    it.printStackTrace()
                    getRpcErrorInfo?.postValue(it.message)
                })
        } else {
            val strJson = GlobalVarUtils.getCartNum()
            // No stored string: the adapter is told with null before the success post, and nothing
            // is written.
            if (strJson.isNullOrEmpty()) {
                iUpdate.update(null)
                this.deleteCart?.postValue(
                    BaseResponse("00000", "", CountUpdateBean())
                )
            } else {
                try {
                    val resultBean = ArrayList<CartBean>()
                    val mapType = object : TypeToken<BaseResponse<CartResponse>>() {}.type
                    val baseReponse = Gson().fromJson<BaseResponse<CartResponse>>(strJson, mapType)
                    // A null stored list throws here. The exception is caught below and turned
                    // into the same success-shaped post.
                    resultBean.addAll(baseReponse.data.merchantCartDTOS!!)
                    baseReponse.data.merchantCartDTOS?.forEachIndexed { index, cartBean ->
                        if (cartBean.storeNo == storeNo) {
                            cartBean.shopCartItemDTOS?.forEach { cartProductBean ->
                                if (goodsSkuId == cartProductBean.goodsSkuId) {
                                    var properties = ArrayList<String>()
                                    cartProductBean.properties?.forEach { property ->
                                        properties.add(property.id)
                                    }
                                    // An item matches on storeNo, goodsSkuId and the property ids,
                                    // compared through FuncUtils.isPropertieStringSame.
                                    if (FuncUtils.isPropertieStringSame(
                                            list,
                                            properties
                                        )
                                    ) {
                                        // A quantity of "3" becomes "2" and stays. A quantity of
                                        // "1" reaches 0, so the item is removed, and a store left
                                        // with no items is removed from resultBean as well.
                                        var count = cartProductBean.purchaseQuantity.toInt() - 1
                                        if (count > 0) {
                                            cartProductBean.purchaseQuantity = "$count"
                                            resultBean[index] = cartBean
                                        } else {
                                            cartBean.shopCartItemDTOS?.remove(cartProductBean)
                                            if (cartBean.shopCartItemDTOS!!.isEmpty()) {
                                                // ArrayList.remove(Object) drops the first entry
                                                // that equals cartBean. The entry at index is this
                                                // same object, because both lists were filled with
                                                // the same references.
                                                resultBean.remove(cartBean)
                                            } else {
                                                resultBean[index] = cartBean
                                            }
                                        }
                                        // The save happens inside the match, so storage is
                                        // rewritten right after each matching change rather than
                                        // once at the end.
                                        val strJson = Gson().toJson(
                                            BaseResponse(
                                                "00000",
                                                "",
                                                CartResponse(0, resultBean)
                                            )
                                        )
                                        GlobalVarUtils.setCartLocal(strJson)
                                    }
                                }
                            }
                        }
                    }
                    // A placeholder CartBean is built holding only storeNo, goodsSkuId and the
                    // property ids, wrapped as Property(id = id), before the flattened list is
                    // rebuilt.
                    val cartBean = CartBean()
                    cartBean.storeNo = storeNo
                    cartBean.shopCartItemDTOS = ArrayList()
                    val bean = CartProductBean()
                    var properties = ArrayList<Property>()
                    list.forEach {
                        val pro = Property(id = it)
                        properties.add(pro)
                    }
                    bean.properties = properties
                    bean.goodsSkuId = goodsSkuId
                    cartBean.shopCartItemDTOS?.add(bean)
                    // After the save, this rebuilds the flattened view from resultBean. The
                    // adapter gets update(null) only if the cart is now empty.
                    queryOffLineWithCallBack(cartBean, resultBean, iUpdate)

                    // This success post also follows when nothing matched, in which case the
                    // stored cart is left unchanged.
                    this.deleteCart?.postValue(
                        BaseResponse("00000", "", CountUpdateBean())
                    )
                } catch (e: Exception) {
                    // In the failure case, no iUpdate call is made and no write happens unless one
                    // already completed inside the loop.
                    this.deleteCart?.postValue(
                        BaseResponse("00000", "", CountUpdateBean())
                    )
                }
            }

        }
    }

    fun deleteCartItem(
        itemDisplayNo: String,
        goodsSkuId: String,
        list: java.util.ArrayList<String>,
        storeNo: String,
        businessType: String = ""
    ) {
        // Removes a whole line item regardless of its quantity. Unlike deleteCart, no adapter
        // callback is involved on either path.
        if (LoginLoader.instance.isLogin) {
            val deleteCartItem = mainLoader.deleteCartItem(
                itemDisplayNo,
                goodsSkuId,
                list,
                storeNo,
                businessType
            )
            deleteCartItem
                .subscribe({
                    this.deleteCartItem?.postValue(it)
                }, {
                    it.printStackTrace()
                    getRpcErrorInfo?.postValue(it.message)
                })
        } else {
            // This path reads the stored cart through getCartLocal.
            val strJson = GlobalVarUtils.getCartLocal()
            if (strJson.isNullOrEmpty()) {
                this.deleteCartItem?.postValue(
                    BaseResponse("00000", "", CountUpdateBean())
                )
            } else {
                try {
                    val resultBean = ArrayList<CartBean>()
                    val mapType = object : TypeToken<BaseResponse<CartResponse>>() {}.type
                    val baseReponse = Gson().fromJson<BaseResponse<CartResponse>>(strJson, mapType)
                    resultBean.addAll(baseReponse.data.merchantCartDTOS!!)
                    baseReponse.data.merchantCartDTOS?.forEachIndexed { index, cartBean ->
                        if (cartBean.storeNo == storeNo) {
                            cartBean.shopCartItemDTOS?.forEach { cartProductBean ->
                                if (goodsSkuId == cartProductBean.goodsSkuId) {
                                    var properties = ArrayList<String>()
                                    cartProductBean.properties?.forEach { property ->
                                        properties.add(property.id)
                                    }
                                    if (FuncUtils.isPropertieStringSame(
                                            list,
                                            properties
                                        )
                                    ) {
                                        // The item is taken out entirely, and its store goes too
                                        // if that empties it. The list equality rules follow the
                                        // same pattern as in deleteCart.
                                        cartBean.shopCartItemDTOS?.remove(cartProductBean)
                                        if (cartBean.shopCartItemDTOS!!.isEmpty()) {
                                            resultBean.remove(cartBean)
                                        } else {
                                            resultBean[index] = cartBean
                                        }
                                        // Serialized in the same shape as every other guest write,
                                        // so later guest reads parse it with the same TypeToken.
                                        val strJson = Gson().toJson(
                                            BaseResponse(
                                                "00000",
                                                "",
                                                CartResponse(0, resultBean)
                                            )
                                        )
                                        GlobalVarUtils.setCartLocal(strJson)
                                    }
                                }
                            }
                        }
                    }
                    // Posted whether or not any item matched.
                    this.deleteCartItem?.postValue(
                        BaseResponse("00000", "", CountUpdateBean())
                    )
                } catch (e: Exception) {
                    // Parsing or removal failures produce the same "00000" response as a success,
                    // so observers cannot tell the cases apart.
                    this.deleteCartItem?.postValue(
                        BaseResponse("00000", "", CountUpdateBean())
                    )
                }
            }

        }
    }

    /**
     * Removes a whole store. Logged in, the remote reply goes to deleteCart. As a guest, every
     * stored entry with that storeNo is dropped from the local cart.
     */
    fun deleteCartStore(itemDisplayNo: String, storeNo: String, businessType: String = "") {
        if (LoginLoader.instance.isLogin) {
            mainLoader.deleteCartStore(itemDisplayNo, storeNo, businessType)
                .subscribe({
                    deleteCart?.postValue(it)
                }, {
                    it.printStackTrace()
                    getRpcErrorInfo?.postValue(it.message)
                })
        } else {
            val strJson = GlobalVarUtils.getCartLocal()
            if (strJson.isNullOrEmpty()) {
                this.deleteCart?.postValue(
                    BaseResponse("00000", "", CountUpdateBean())
                )
            } else {
                try {
                    val resultBean = ArrayList<CartBean>()
                    val mapType = object : TypeToken<BaseResponse<CartResponse>>() {}.type
                    val baseReponse = Gson().fromJson<BaseResponse<CartResponse>>(strJson, mapType)
                    resultBean.addAll(baseReponse.data.merchantCartDTOS!!)
                    // The loop walks the parsed list while removing from resultBean, a separate
                    // list, so the iterator is not invalidated by the removals.
                    val iterator = baseReponse.data.merchantCartDTOS?.iterator()
                    while (iterator?.hasNext()!!) {
                        val msg = iterator.next()
                        if (msg.storeNo == storeNo) {
                            // Removal uses equality on the shared CartBean references. The list is
                            // saved after each matching store, so with duplicate storeNo entries
                            // the last save holds none of them.
                            resultBean.remove(msg)
                            val strJson = Gson().toJson(
                                BaseResponse(
                                    "00000",
                                    "",
                                    CartResponse(0, resultBean)
                                )
                            )
                            GlobalVarUtils.setCartLocal(strJson)
                        }
                    }
                    this.deleteCart?.postValue(
                        BaseResponse("00000", "", CountUpdateBean())
                    )
                } catch (e: Exception) {
                    this.deleteCart?.postValue(
                        BaseResponse("00000", "", CountUpdateBean())
                    )
                }
            }
        }
    }

    /**
     * The field is replaced with whatever createLiveData returns for it, and that same object is
     * returned, so later posts reach the object the caller observes.
     */
    fun getLiveDataQueryCart(): SingleLiveEvent<BaseResponse<CartResponse>>? {
        queryCard = createLiveData(queryCard)
        return queryCard
    }

    /**
     * Same pattern for addCart results; it must run before the addCart overloads post, or their
     * safe-call posts are dropped.
     */
    fun getLiveDataAddCart(): SingleLiveEvent<BaseResponse<CountUpdateBean>>? {
        addCart = createLiveData(addCart)
        return addCart
    }

    /**
     * Same pattern for the public deleteCart event.
     */
    fun getLiveDataDeleteCart(): SingleLiveEvent<BaseResponse<CountUpdateBean>>? {
        deleteCart = createLiveData(deleteCart)
        return deleteCart
    }

    /**
     * Same pattern for the deleteCartItem event.
     */
    fun getDataDeleteCartItem(): SingleLiveEvent<BaseResponse<CountUpdateBean>>? {
        deleteCartItem = createLiveData(deleteCartItem)
        return deleteCartItem
    }

    /**
     * Sends the list to the remote batch delete with no login check. isSingleSKu chooses which
     * event receives the reply.
     */
    fun batchDeleteItem(
        deleteList: List<BatchDeleteBean>,
        isSingleSKu: Boolean,
        deleteTotalNum: Int
    ) {
        mainLoader.batchDeleteItem(deleteList)
            .subscribe({
                if (isSingleSKu) {
                    // The cast checks only the raw BaseResponse type, because generic arguments
                    // are erased. The List<Any> element type is not verified at runtime.
                    batchDeleteCart?.postValue(it as BaseResponse<List<Any>>)
                } else {
                    singleDeleteCart?.postValue(it as BaseResponse<List<Any>>)
                }
            }, {
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * Same remote call as batchDeleteItem, but every reply goes to the single batchDelete event.
     */
    fun batchDelete(deleteList: List<BatchDeleteBean>) {
        mainLoader.batchDeleteItem(deleteList)
            .subscribe({
                batchDelete?.postValue(it as BaseResponse<List<Any>>)
            }, {
                getRpcErrorInfo?.postValue(it.message)
            })
    }


    fun addCart(cartBean: BatchCartAddTinhParmsBean) {
        // Goes through CommonApiLoader rather than ShopDataLoader, with no login check, and the
        // reply is posted to addCartSuc.
        CommonApiLoader.addCart(cartBean).subscribe({
            var addNum = 0
            cartBean.skuList?.forEach {
                addNum += it.addDelta.toInt()
            }
            addCartSuc?.postValue(it as BaseResponse<Any>)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    /**
     * Single-item form of the call above; it has the same reply target and error handling.
     */
    fun addCart(cartBean: CartAddTinhParmsBean) {
        CommonApiLoader.addCart(cartBean).subscribe({
            addCartSuc?.postValue(it as BaseResponse<Any>)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun deleteCartCount(itemDisplayNo: String, deleteDelta: String, businessType: String = "") {
        // This String-delta overload calls a different deleteCartCount signature than the
        // guest-aware deleteCart, and its reply lands on the shared deleteCart event.
        ShopDataLoader.getInstance().deleteCartCount(itemDisplayNo, deleteDelta,businessType).subscribe({
            deleteCart?.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun purchaseType() {
        // Posts the purchase type reply to purchaseTypeData; errors go to getRpcErrorInfo as
        // elsewhere.
        ShopDataLoader.getInstance().purchaseType().subscribe({
            purchaseTypeData?.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun getAddPurchaseDetail(productId: String) {
        // Looks up purchase detail for productId and posts it to goodsSkuBeanData.
        ShopDataLoader.getInstance().getAddPurchaseDetail(productId).subscribe({
            goodsSkuBeanData?.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun queryCartNumber() {
        // Asks the server for the cart count and posts it unchanged. It runs no local badge
        // update, unlike queryShopCartList.
        ShopDataLoader.getInstance().queryCartNumber().subscribe({
            queryCartNum?.postValue(it)
        }, {
            getRpcErrorInfo?.postValue(it.message)
        })
    }


    companion object {
        /**
         * Being in the companion object, these fields belong to the class, not to any one
         * instance, so every ShopCartViewModel would share them.
         */
        private var validateActivity: SingleLiveEvent<List<CouponBean>>? = null
        private var selectCoupon: SingleLiveEvent<CouponBean>? = null
    }

}
