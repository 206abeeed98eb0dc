/*
 * Shows the shopping cart as a list of stores with their products and turns each cart query result
 * into a fresh ShopCartAdapter. The query observer refills datas, counts rows and quantities,
 * pre-checks re-buy products and the passed-in store, then calls initAdapter. Adapter callbacks
 * send count changes, deletes, submit and navigation back through the view model and router.
 * EventBus events and becoming visible start a new query. Selection lives in ShopCartAdapter's
 * shared checkStatusArray and itemMap, which must be cleared after batch delete, submit success
 * and leaving the screen, or old indexes carry over to the next list.
 */
package com.chaos.module_shop.cart.ui

import android.os.Bundle
import android.util.SparseBooleanArray
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.Constans
import com.chaos.lib_common.event.CartAddUpdateEvent
import com.chaos.lib_common.event.ShopOrderSubmitEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.ReBuyResponseBean
import com.chaos.module_common_business.util.getSubmitRouter
import com.chaos.module_shop.R
import com.chaos.module_shop.cart.adapter.ShopCartAdapter
import com.chaos.module_shop.cart.model.BatchDeleteBean
import com.chaos.module_shop.cart.model.CartAddParmsBean
import com.chaos.module_shop.cart.model.ProductCountChangeEvent
import com.chaos.module_shop.cart.model.ShopCartNumberEvent
import com.chaos.module_shop.cart.model.SubmitFailedEvent
import com.chaos.module_shop.cart.model.SubmitFailedWithEndEvent
import com.chaos.module_shop.cart.model.SubmitSuccessEvent
import com.chaos.module_shop.cart.viewmodel.ShopCartViewModel
import com.chaos.module_shop.common.utils.obj2Int
import com.chaos.module_shop.common.view.CartCountPopView
import com.chaos.module_shop.common.view.CustomEmptyStatus
import com.chaos.module_shop.databinding.ShopCartFragmentBinding
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.CountUpdateBean
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils as RpcGlobalVarUtils
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopCartFragment : BaseMvvmFragment<ShopCartFragmentBinding, ShopCartViewModel>() {
    /**
     * The query observer compares each store index with this value; the default -1 matches no
     * index.
     */
    private var indexToUpdate: Int = -1
    lateinit var mAdapter: ShopCartAdapter

    /**
     * Stores from the latest query, refilled in place on each result and handed to each new
     * adapter; batchDel scans it for checked products.
     */
    var datas: ArrayList<CartBean> = ArrayList()

    override fun onBindLayout(): Int {
        return R.layout.shop_cart_fragment
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Injected under "re_buy_response"; its skuIds decide which products start checked when the
     * cart loads.
     */
    @Autowired(name = "re_buy_response")
    @JvmField
    var reBuyResponse: ReBuyResponseBean? = null

    /**
     * Store to pre-check and scroll to after a query; onNewBundle replaces it.
     */
    @Autowired(name = "store_no")
    @JvmField
    var mStoreNo = ""

    @Autowired(name = "cart_type")
    @JvmField
    var cartType = ""

    /**
     * Passed to every queryShopCartList call made by this fragment.
     */
    var buyType = "single"


    override fun initViewObservable() {
        mViewModel.getLiveDataAddCart()?.observe(this, Observer {
        })

        mViewModel.getLiveDataDeleteCart()?.observe(this, Observer {
        })



        // Single-item delete result: lowers the stored single-cart count by one and clamps it at
        // zero; a missing count reads as 0, becomes -1 and is clamped back to 0.
        mViewModel.getDataDeleteCartItem()?.observe(this, Observer {
            //单品购物车减一
            var number = GlobalVarUtils.getShopCartSingleNum()?.toInt() ?: 0
            number--
            if (number < 0) {
                number = 0
            }
            GlobalVarUtils.setShopCartSingleNum(number.toString())
            EventBus.getDefault().post(ShopCartNumberEvent())
        })

        // Selection indexes refer to the old list, so they are cleared before reloading after a
        // batch delete.
        mViewModel.batchDelete?.observe(this, Observer {
            ShopCartAdapter.checkStatusArray.clear()
            ShopCartAdapter.itemMap.clear()
            mViewModel.queryShopCartList(buyType)
        })

        // Main path of the screen: every cart query result rebuilds datas, selection state, the
        // counts and the adapter.
        mViewModel.getLiveDataQueryCart()?.observe(this, Observer {
            clearStatus()
            // A null body or an empty store list skips the rebuild, shows the empty view and sets
            // the stored count to "0".
            if (it.data != null && !it.data!!.merchantCartDTOS.isNullOrEmpty()) {
                datas.clear()
                // Reset so that repeated queries do not add on top of the previous sum.
                totalProducts = 0
                datas.addAll(it.data!!.merchantCartDTOS!!)
                var total = 0 // 单品购物车数量
                datas.forEachIndexed { index: Int, item: CartBean? ->
                    if (item != null) {
                        item.checkable = true
                        // Collects the positions of checked products in this store; it is stored
                        // in itemMap under the store index.
                        val array = SparseBooleanArray()

                        var childIsChecked: Int = 0 //被选中的商品数量 用于控制店铺选中状态
                        item.shopCartItemDTOS?.forEachIndexed { i: Int, product: CartProductBean? ->
                            if (product != null) {
                                product.checkable = true
                                product.operateable = true
                                // totalProducts sums quantities while total counts rows; rows with
                                // quantities 2 and 3 give total 2 and totalProducts 5.
                                totalProducts += obj2Int(product.purchaseQuantity) //单品购物车数量

                                total++

                                //再次购买的商品默认选中
                                if ((reBuyResponse?.skuIds?.indexOf(product.goodsSkuId) ?: -1) > -1) {
                                    product.checked = true
                                    array.put(i, true)
                                    ShopCartAdapter.itemMap[index] = array
                                    childIsChecked++
                                }
                            }
                        }

                        // The store is marked fully checked only when the checked count equals the
                        // list size; null rows are never counted, and a non-null empty list (0 ==
                        // 0) also counts as fully checked.
                        if (item.shopCartItemDTOS != null && childIsChecked == item.shopCartItemDTOS!!.size) {
                            ShopCartAdapter.checkStatusArray.put(index, true)
                        }

                        if (index == indexToUpdate) {
                            item.checked = true
                        }

                        //传入的店铺默认选中并定位
                        if (item.storeNo == mStoreNo) {
                            item.checked = true
                            selectPos = index
                        }
                    }


                }

                // The stored single-cart count is the number of product rows, not the summed
                // quantity.
                GlobalVarUtils.setShopCartSingleNum(total.toString())
                // Builds a new adapter on every result instead of updating the existing one.
                initAdapter()
            } else {
                val emptyTip = getString(R.string.cart_empty)
                showEmptyView(emptyTip)
                GlobalVarUtils.setShopCartSingleNum("0")
            }
            // the cart tab's titles show the count the cart now holds
            EventBus.getDefault().post(ShopCartNumberEvent())

        })

        mViewModel.getLiveDataAddCart()?.observe(this, Observer {
            // Each add-to-cart result posts a ProductCountChangeEvent with an empty string.
            EventBus.getDefault().post(ProductCountChangeEvent(""))
        })


    }


    companion object {
        /**
         * Shared by all instances; "11" picks the shop detail routes in the skip callbacks and is
         * the cart type sent when a quantity is changed through the popup.
         */
        var mCartType = "11"


        fun newInstance(data: Bundle): ShopCartFragment {
            val shopCartFragment = ShopCartFragment()
            // The bundle is attached as the fragment's arguments.
            shopCartFragment.arguments = data
            return shopCartFragment
        }
    }

    override fun initView() {
        // Resets the shared cart type each time a view is set up.
        mCartType = "11"
        mBinding?.recyclerView?.let { it.layoutManager = LinearLayoutManager(it.context) }
    }

    /**
     * 提交成功后 刷新列表并清除选中状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitSuccessEvent) {
        mViewModel.queryShopCartList(buyType)
        ShopCartAdapter.checkStatusArray.clear()
        ShopCartAdapter.itemMap.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CartAddUpdateEvent) {
        // Any add or update elsewhere reloads this cart.
        mViewModel.queryShopCartList(buyType)
    }

    /**
     * 购物车提交订单成功 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopOrderSubmitEvent) {
        mViewModel.queryShopCartList(buyType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitFailedWithEndEvent) {
        // Removes the store from the adapter locally without a query; mAdapter is lateinit, so
        // this needs initAdapter to have run already.
        mAdapter.deleteStore(event.storeNo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitFailedEvent) {
        // A failed submit reloads the cart.
        mViewModel.queryShopCartList(buyType)
    }

    override fun initData() {
        // First load; onSupportVisible also queries, so both calls can happen.
        mViewModel.queryShopCartList(buyType)
    }

    /**
     * Sum of purchaseQuantity over all rows; the adapter receives it at construction and through
     * totalProductNum after each count change.
     */
    var totalProducts = 0 //单品购物车数量
    /**
     * Store index to scroll to once the adapter is set.
     */
    var selectPos = 0
    fun initAdapter() {
        // context!! throws if the fragment is not attached; every callback below reads the current
        // mAdapter, datas and totalProducts.
        mAdapter = ShopCartAdapter(this.context!!, totalProducts, datas, ichange = object : ShopCartAdapter.IViewChange {
            override fun doDelete(del: ShopCartAdapter.IDelteDialog, businessString: String?) {
                // In the confirm dialog, one listener calls onCanle; the other records a
                // statistics click prefixed with businessString and then deletes.
                getCommonConfirmDialog(this@ShopCartFragment, mActivity, "",
                        getString(R.string.delete_tips), getString(R.string.delete), getString(R.string.not_now),
                        OnConfirmListener {
                            del.onCanle()
                        }, {
                    StatisticsUtils.onClickAction(context, businessString + "购物车_点击删除商品")
                    del.delete()
                }).show()
            }

            override fun totalChanged(totalProductNum: Int, num: String) {

            }

        }, iAdd = object : ShopCartAdapter.ICartAdd {
            // The update callbacks here are empty, so these adds do not change the list locally.
            override fun add(cartBean: CartBean, count: Int) {
                mViewModel.addCart(cartBean, count, object : ShopCartAdapter.ICountChangeUpdate {
                    override fun update(bean: CountUpdateBean?) {

                    }
                })
            }

            override fun add(addParmsBean: CartAddParmsBean) {
                mViewModel.addCart(addParmsBean, object : ShopCartAdapter.ICountChangeUpdate {
                    override fun update(bean: CountUpdateBean?) {

                    }
                })
            }


        }, ideletCart = object : ShopCartAdapter.ICartDelete {
            override fun deleteStore(merchantDisplayNo: String, storeNo: String, businessType: String) {

            }

            // Forwards to the view model with an empty update callback, so the list changes only
            // after a later query.
            override fun deleteCount(itemDisplayNo: String, deleteDelta: Int, goodsSkuId: String, list: ArrayList<String>, storeNo: String, businessType: String) {
                (mViewModel as ShopCartViewModel).deleteCart(itemDisplayNo, deleteDelta, goodsSkuId, list, storeNo, businessType, object : ShopCartAdapter.ICountChangeUpdate {

                    override fun update(bean: CountUpdateBean?) {

                    }
                })
            }

            // Deletes the row through the view model and sends a "cart_remove" analytics event
            // with the single SKU id.
            override fun deleteItem(merchantDisplayNo: String, goodsSkuId: String, list: ArrayList<String>, storeNo: String, businessType: String) {
                (mViewModel as ShopCartViewModel).deleteCartItem(merchantDisplayNo, goodsSkuId, list, storeNo, businessType)
                val idsOfRemove = arrayListOf(goodsSkuId)
                val propertiesList = hashMapOf<String, Any>("skuId" to idsOfRemove)
                mixpanel("cart", "cart_remove", propertiesList)
            }


        }, onItemClick = object : ShopCartAdapter.OnItemClick {
            // Collects every nested goodsSkuId of the store for the "cart_settle" analytics event.
            override fun onSettle(cartBean: CartBean) {
                val skuIds = arrayListOf<String>()
                cartBean.shopCartGoodsItemRspDTOS?.forEach { cartProductBean: CartProductBean ->
                    cartProductBean.shopCartItemDTOS?.forEach {
                        skuIds.add(it.goodsSkuId)
                    }
                }
                val propertiesList = hashMapOf<String, Any>("skuId" to skuIds)
                mixpanel("cart", "cart_settle", propertiesList)
            }

            // Opens a bottom popup seeded with the current count and stock; confirming compares
            // the new count with the old one.
            override fun countClick(parentPosition: Int, position: Int, cartBean: CartProductBean, count: Int, availableStock: Int, propertyIds: ArrayList<String>, storeNo: String) {
                context?.let { context ->
                    XPopup.Builder(this@ShopCartFragment.context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false)
                            .autoOpenSoftInput(true)
                            .asCustom(CartCountPopView(context, count, availableStock, object : CartCountPopView.OnPopViewListener {
                                override fun onConfirmClick(changeCount: Int) {
                                    // The delta picks the call: count 3 to 5 gives num 2 and an
                                    // add of "2"; 3 to 1 gives num -2 and a delete of 2; an equal
                                    // count sends nothing.
                                    val num = changeCount - count
                                    if (num > 0) {
                                        val addParmsBean = CartAddParmsBean(num.toString(), "", cartBean.itemDisplayNo, num.toString(), storeNo, "", cartBean.goodsId, cartBean.goodsSkuId, propertyIds, RpcGlobalVarUtils.loginName, mCartType)
                                        mViewModel.addCart(addParmsBean, object : ShopCartAdapter.ICountChangeUpdate {
                                            override fun update(bean: CountUpdateBean?) {
                                                // Only after the server reply is the row's quantity
                                                // set to the new count, its store row redrawn and
                                                // the total adjusted by num.
                                                mAdapter.list[parentPosition].shopCartItemDTOS?.get(position)?.purchaseQuantity = changeCount.toString()
                                                mAdapter.notifyItemChanged(parentPosition)
                                                totalProducts += num
                                                mAdapter.totalProductNum = totalProducts
                                            }
                                        })
                                        val skuIds = arrayListOf(cartBean.goodsSkuId)
                                        val propertiesList = hashMapOf<String, Any>("skuId" to skuIds)
                                        mixpanel("cart", "cart_add_num", propertiesList)
                                    } else if (num < 0) {
                                        (mViewModel as ShopCartViewModel).deleteCart(cartBean.itemDisplayNo ?: "", abs(num), cartBean.goodsSkuId, propertyIds, storeNo, mCartType, object : ShopCartAdapter.ICountChangeUpdate {
                                            override fun update(bean: CountUpdateBean?) {
                                                mAdapter.list[parentPosition].shopCartItemDTOS?.get(position)?.purchaseQuantity = changeCount.toString()
                                                mAdapter.notifyItemChanged(parentPosition)
                                                // num is negative here, so the total goes down;
                                                // dropping from 1 to 0 shows the empty view and
                                                // resets the stored count.
                                                totalProducts += num
                                                mAdapter.totalProductNum = totalProducts
                                                if (totalProducts == 0) {
                                                    showEmptyView()
                                                    //设置购物车单品数量为0
                                                    GlobalVarUtils.setShopCartSingleNum("0")
                                                    EventBus.getDefault().post(ShopCartNumberEvent())
                                                }
                                            }
                                        })
                                        val skuIds = arrayListOf(cartBean.goodsSkuId)
                                        val propertiesList = hashMapOf<String, Any>("skuId" to skuIds)
                                        mixpanel("cart", "cart_minus_num", propertiesList)
                                    }
                                }
                            }))
                            .show()
                }

            }
        }, iSubmit = object : ShopCartAdapter.ISubmit {
            override fun submit(cart: CartBean, marketType: String, deliverPro: Boolean) {
                // A logged-in user goes straight to the submit route with the cart, market type
                // and delivery flag.
                if (LoginLoader.getInstance().isLogin) {
                    RouterUtil.navigateTo(mRouter.build(getSubmitRouter()).withSerializable("cart_bean", cart).withString("market_type", marketType).withBoolean("delivery_promo", deliverPro))
                } else {
                    val bundle = Bundle()
                    // Sets the currency to "USD" on the logged-out path only, then sends the user
                    // to login with the submit route as skip path and the same data in a bundle,
                    // so login can go on to submit.
                    cart.currency = "USD"

                    bundle.putSerializable("cart_bean", cart)
                    bundle.putString("market_type", marketType)
                    bundle.putBoolean("delivery_promo", deliverPro)
                    RouterUtil.navigateTo(mRouter.build(Constans.Router.Home.F_LOGIN).withString("login_skip_path", getSubmitRouter()).withBundle("login_bundle", bundle).withString("businessLine", "TinhNow"))
                }
                val skuIds = arrayListOf<String>()
                // Collects SKU ids from the store's shopCartGoodsItemRspDTOS for the analytics
                // event.
                cart.shopCartGoodsItemRspDTOS?.forEach {
                    skuIds.add(it.goodsSkuId)
                }
                val propertiesList = hashMapOf<String, Any>("skuId" to skuIds)
                mixpanel("cart", "cart_minus_num", propertiesList)
            }
        }, iSkipToStoreDetail = object : ShopCartAdapter.ISkipToStoreDetail {
            override fun skip(storeNo: String, productId: String, supplierId: String) {
                // For cart type "11", a product opens the shop goods detail, with role "buyers"
                // and the supplier id when one is given; any other type opens the merchant detail
                // for the store and product.
                if (mCartType == "11") {
                    if (!supplierId.isNullOrEmpty()) {
                        RouterUtil.navigateTo(mRouter.build("/shop/goods_detail")
                                .withString("productId", productId)
                                .withString("role_type", "buyers")
                                .withString("supplier_id", supplierId), 0)
                    } else {
                        RouterUtil.navigateTo(mRouter.build("/shop/goods_detail")
                                .withString("productId", productId), 0)
                    }
                } else {
                    RouterUtil.navigateTo(mRouter.build("/home/merchant_detail")
                            .withString("store_no", storeNo)
                            .withString("product_id", productId))
                }
            }

            override fun skip(storeNo: String) {
                // For cart type "11", the store opens the shop store detail; otherwise the
                // merchant detail opens with an empty product id.
                if (mCartType == "11") {
                    RouterUtil.navigateTo(mRouter.build("/shop/store_detail")
                            .withString("store_no", storeNo), 0)
                } else {
                    RouterUtil.navigateTo(mRouter.build("/home/merchant_detail")
                            .withString("store_no", storeNo)
                            .withString("product_id", ""))
                }
            }
        })
        mBinding?.recyclerView?.let { recyclerView ->
            recyclerView.adapter = mAdapter
            // Scrolls to the store chosen by mStoreNo during the last query.
            recyclerView.scrollToPosition(selectPos)
        }
    }

    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        try {
            // A missing "store_no" makes get return null, and toString turns it into the text
            // "null"; the cart is then reloaded.
            mStoreNo = args.get("store_no").toString()
            mViewModel.queryShopCartList(buyType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onBackPressedSupport(): Boolean {
        // Clears the shared selection so the next cart screen does not inherit checked rows.
        ShopCartAdapter.checkStatusArray.clear()
        ShopCartAdapter.itemMap.clear()
        return super.onBackPressedSupport()
    }

    override fun onSimpleBackClick() {
        // Finishes the host only when its class simple name is "CartActivity", then clears
        // selection as on back press.
        if (this@ShopCartFragment.activity?.javaClass?.simpleName == "CartActivity") {
            this@ShopCartFragment.activity?.finish()
        }
        ShopCartAdapter.checkStatusArray.clear()
        ShopCartAdapter.itemMap.clear()
        super.onSimpleBackClick()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads each time the fragment becomes visible.
        mViewModel.queryShopCartList(buyType)
    }

    override fun getEmptyStatus(): Callback? {
        return CustomEmptyStatus()
    }

    fun batchDel() {
        // Builds one BatchDeleteBean per product that is both checkable and checked, using the
        // item and merchant numbers with type "11".
        val cartProductDelitems = arrayListOf<BatchDeleteBean>()
        var count = 0
        datas.forEach { cart ->
            val merchantDisplayNo = cart.merchantDisplayNo
            val selectProducts = cart.shopCartItemDTOS?.filter { it.checkable && it.checked }
            selectProducts?.count()?.let {
                count += it
            }
            selectProducts?.forEach {
                cartProductDelitems.add(BatchDeleteBean(it.itemDisplayNo?:"","11",merchantDisplayNo?:""))
            }
        }

        // With nothing selected, only a toast is shown and no dialog opens.
        if (count == 0) {
            ToastUtil.showToast(this@ShopCartFragment.context?.getString(R.string.select_product_tips)?: "")
            return
        }
        // The dialog text includes the selected count; confirming shows loading and starts the
        // batch delete, whose result reaches the batchDelete observer, which clears selection and
        // reloads.
        getCommonConfirmDialog(this@ShopCartFragment, mActivity, "",
                getString(R.string.batch_delete_tips, count.toString()), getString(R.string.cannel), getString(R.string.delete),
                OnConfirmListener {
                    if (ValidateUtils.isValidate(cartProductDelitems)) {
                        showLoadingView()
                        (mViewModel as ShopCartViewModel).batchDelete(cartProductDelitems)
                    }
                }, {}).show()

    }
}
