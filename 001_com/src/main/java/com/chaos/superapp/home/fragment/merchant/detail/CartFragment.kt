/*
 * Shows the cart as a list of stores with their items, and switches between a shopping adapter and
 * an edit adapter used for bulk deletion. Every refresh goes through CartViewModel.queryCartList,
 * and its result observer rebuilds the shared datas list, the totals, the title and both adapters.
 * Adds, deletes, submits and most EventBus events end by querying again. Selection state lives in
 * isEdit, the beans' checked flags and CartAdapter2's class-level checkStatusArray and itemMap,
 * which are cleared when the cart empties or the page is left. A cart type of "11" sends events
 * and routes to the shop pages, and any other type goes to the merchant pages.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.event.CartAddUpdateEvent
import com.chaos.lib_common.event.CartQueryEvent
import com.chaos.lib_common.event.ShopOrderSubmitEvent
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.storeCoupons
import com.chaos.module_common_business.model.WMCouponsBean
import com.chaos.module_common_business.util.submitRouter
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartBinding
import com.chaos.superapp.home.adapter.CartAdapter2
import com.chaos.superapp.home.adapter.CartEditAdapter
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.events.CartBatchDeleteSuccessEvent
import com.chaos.superapp.home.events.CartDeleteSelectedEvent
import com.chaos.superapp.home.events.ProductCountChangeEvent
import com.chaos.superapp.home.events.SubmitFailedEvent
import com.chaos.superapp.home.events.SubmitFailedWithEndEvent
import com.chaos.superapp.home.events.SubmitSuccessEvent
import com.chaos.superapp.home.view.TempSellPopView
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.MainFragment
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.core.BasePopupView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description ：购物车
 */
class CartFragment : BaseMvvmFragment<FragmentCartBinding, CartViewModel>() {
    /**
     * Sum of purchaseQuantity over every item, recomputed on each query result and handed to both
     * adapters when they are rebuilt.
     */
    var totalProducts = 0
    /**
     * Index of the store whose storeNo equals mStoreNo; initAdapter scrolls the list to it.
     */
    var selectPos: Int = 0
    /**
     * Tells which adapter is attached: true means editAdapter, false means mAdapter. dealWithEdit
     * flips it, and editChange forces it back to false.
     */
    var isEdit = false;
    /**
     * Only onBindBarRightCustome assigns this, so any path that touches tvEdit throws until the
     * bar view has been inflated.
     */
    lateinit var tvEdit: TextView
    private lateinit var mAdapter: CartAdapter2
    private lateinit var editAdapter: CartEditAdapter
    /**
     * One list handed to both adapters; each query result clears and refills it in place.
     */
    var datas = ArrayList<CartBean>()
    //跳转商铺的id
    @Autowired(name = "store_no")
    @JvmField
    var mStoreNo: String? = ""

    /**
     * Filled from the "cart_type" argument. When it is null, initView reads the argument itself
     * and falls back to "10"; any non-null value, even an empty one, is used as is.
     */
    @Autowired(name = "cart_type")
    @JvmField
    var cartType: String? = "";

    /**
     * A null or empty value is reset to "other" again in initView, because injection can store
     * null.
     */
    @Autowired(name = "standardcollection_source")
    @JvmField
    var mStandardcollectionSource: String? = "other"

    @Autowired(name = "standardcollection_associatedid")
    @JvmField
    var mStandardcollectionAssociatedid: String? = ""
    /**
     * 区分购物车类型
     * 10:外卖
     */
    companion object {
        /**
         * Lives in the companion object, so every CartFragment instance shares it, and whichever
         * instance ran initView last decides it. "11" picks CartQueryEvent and the shop routes;
         * every other value picks ProductCountChangeEvent and the merchant routes.
         */
        var mCartType = "10"
        val CART_EDIT_MODE = "edit"

        /**
         * Attaches the bundle as arguments, where the injector and initView look up "store_no",
         * "cart_type" and the other keys.
         */
        fun newInstance(data: Bundle): CartFragment {
            val fragment = CartFragment()
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * When this equals CART_EDIT_MODE, a query result that arrives while the page is visible
     * switches to edit mode after 500 ms.
     */
    @Autowired(name = "type")
    @JvmField
    var mCartMode: String? = ""

    private var indexToUpdate = -1;
    /**
     * Set by onSupportVisible and onSupportInvisible. It gates the coupon fetch, the edit or
     * full-cart dialog after a query, and the adapter's loading view.
     */
    var bVisibility = false; //当前fragment是否是展示的

    override fun onBindLayout(): Int {
        return R.layout.fragment_cart
    }

    override fun initViewObservable() {
        // A successful add only posts an event and does not query the list again here.
        mViewModel.getLiveDataAddCart()?.observe(this, Observer {
            if (mCartType.equals("11")) {
                EventBus.getDefault().post(CartQueryEvent())
            } else {
                EventBus.getDefault().post(ProductCountChangeEvent(""))
            }
        })
        // A delete also refreshes the list right away, unlike an add.
        mViewModel.getLiveDataDeleteCart()?.observe(this, Observer {
            if (mCartType.equals("11")) {
                EventBus.getDefault().post(CartQueryEvent())
            } else {
                EventBus.getDefault().post(ProductCountChangeEvent(""))
            }
            mViewModel.queryCartList()
         })
        // The batch result is handled through EventBus: the CartBatchDeleteSuccessEvent handler
        // leaves edit mode and queries again.
        mViewModel.getLiveDataBatchDeleteCart()?.observe(this, Observer {
            EventBus.getDefault().post(CartBatchDeleteSuccessEvent(""))
        })

        // Central refresh handler. It resets totals, marks every store and item as checkable and
        // operable, sums quantities, rebuilds both adapters and then may open edit mode or the
        // full-cart dialog.
        mViewModel.getLiveDataQueryCart()?.observe(this, Observer {
            clearStatus()

            // Null data and an empty store list are treated alike: title count 0, global cart
            // number "0", edit button hidden, and the shared adapter state and datas emptied
            // before returning.
            if (it.getData() == null || it.getData().merchantCartDTOS.isNullOrEmpty()) {

                setTitle(getString(R.string.cart_title) + "(" + 0 + ")")
                // A response code of "-1" shows the server's message on the empty view instead of
                // the default cart_empty text.
                if (it.getRspCd().equals("-1"))
                    showEmptyView(it.getRspInf())
                else
                    showEmptyView(getString(R.string.cart_empty))
                GlobalVarUtils.setCartNum("0")
                checkShowEditBtn(0)
                CartAdapter2.checkStatusArray.clear()
                CartAdapter2.itemMap.clear()
                datas.clear()
                return@Observer
            }
            if (bVisibility) {
                // Only stores with a non-empty storeNo are asked for coupons. The answer comes
                // back through storeCouponsListInCart.
                mViewModel.getCartCouponList(it.data.merchantCartDTOS.filter { it.storeNo.isNotEmpty() }.map { it.storeNo })
            }
            datas.clear()
            totalProducts = 0
            selectPos = 0
            datas.addAll(it.data.merchantCartDTOS)
            // num and totalProducts both start at 0 and add the same quantities, so they end
            // equal. For example, items with quantities 2 and 3 give the title cart_title(5) and a
            // cart number of "5".
            var num = 0
            datas.forEachIndexed { index, cartBean ->
                if (cartBean == null) return@forEachIndexed
                cartBean?.checkable = true
                cartBean?.shopCartItemDTOS?.forEach { item ->
                    item?.let {
                        it.checkable = true
                        it.operateable = true
                        totalProducts += it.purchaseQuantity.obj2Int()
                        num += it.purchaseQuantity.obj2Int()
                    }
                }
                if (index == indexToUpdate) {
                    cartBean.checked = true
                }
                // Stores matching mStoreNo are pre-checked and remembered for scrolling. For
                // example, a match at index 1 makes selectPos 1; if several stores match, the last
                // one wins.
                if (cartBean.storeNo.equals(mStoreNo)) {
                    cartBean.checked = true
                    selectPos = index
                }
            }
            GlobalVarUtils.setCartNum(num.toString())
            setTitle(getString(R.string.cart_title) + "(" + totalProducts + ")")
            checkShowEditBtn(totalProducts)
            initAdapter()
            if (bVisibility) {
                if (mCartMode.equals(CART_EDIT_MODE)) {
                    // dealWithEdit toggles edit mode, so the !isEdit check keeps a repeated query
                    // from switching edit mode back off. The delay lets initAdapter's new adapters
                    // attach first.
                    mBinding?.recyclerView?.postDelayed({
                        if(!isEdit)
                        dealWithEdit()
                    },500)
                } else {
                    // Confirming the full-cart dialog opens edit mode so the user can delete
                    // items.
                    checkCartIsFull(it.data.shopCartFull) {
                        // 用户点击清理购物车
                        dealWithEdit()
                    }
                }
            }
        })

        // Matches each coupon to stores by storeNo, stores it on the bean and asks mAdapter to
        // update only that position.
        mViewModel.storeCouponsListInCart.observe(this, Observer {
            it?.let {
                for (couponBean: WMCouponsBean in it){
                    datas.forEachIndexed { index, cartBean ->
                        if (cartBean.storeNo == couponBean.storeNo){
                            cartBean.storeCoupons = couponBean
                            mAdapter.setNewData(index)
                        }
                    }
                }
            }
        })
    }

    /**
     * Logged-out users never see the edit button; otherwise it shows only while productCount is
     * above 0.
     */
    fun checkShowEditBtn(productCount: Int) {
        if (!LoginLoader.getInstance().isLogin()) {
            tvEdit.visibility = View.GONE
            return
        }
        if (productCount > 0) {
            tvEdit.visibility = View.VISIBLE
        } else {
            tvEdit.visibility = View.GONE
        }
    }

    /**
     * Resolves mCartType from cartType or the arguments before anything else uses it, and sets the
     * title count to 0 until the first query returns.
     */
    override fun initView() {
        if (mStandardcollectionSource.isNullOrEmpty())
            mStandardcollectionSource = "other"
        if (mStandardcollectionAssociatedid.isNullOrEmpty())
            mStandardcollectionAssociatedid = ""
        setTitle(getString(R.string.cart_title) + "(" + 0 + ")")
        if (cartType == null) {
            mCartType = if (arguments?.getString("cart_type").isNullOrEmpty()) {
                "10"
            } else {
                arguments?.getString("cart_type")!!
            }
            if (mCartType.isEmpty()) {
                mCartType = "10"
            }
        } else {
            mCartType = cartType!!
        }

        // Only cart type "11" keeps the title bar's back icon; every other type hides it.
        if (mCartType.isNotEmpty() && mCartType.equals("11")) {
        } else {
            val backView = mSimpleTitleBar.leftCustomView.findViewById<ImageView>(R.id.iv_back)
            backView?.visibility = View.GONE
        }

        mBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(it.recyclerView.context)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let {
            // The delete button asks for confirmation before sending the checked items to
            // batchDelete.
            it.tvDelete.setOnClickListener {
                getCommonConfirmDialog(
                    this,
                    mActivity,
                    title = "",
                    msg = getString(R.string.delete_tips),
                    right = getString(R.string.delete),
                    left = getString(R.string.not_now),
                    cancelListener = { },
                    confirmListen = {
                        batchDelete()
                    },
                    bHideCancel = false,
                    primaryColor = 1
                ).show()
            }
        }
    }

    /**
     * Collects every checked product across mAdapter's stores and sends them in one request. The
     * loading view shown here is cleared when the next query result arrives.
     */
    fun batchDelete() {
        showLoadingView("")
        val checkedProducts = mutableListOf<CartProductBean>()
        mAdapter.list?.forEach { shop ->
            shop.shopCartItemDTOS?.forEach { product ->
                if (product.checked) {
                    checkedProducts.add(product)
                }
            }
        }
        mViewModel.batchDeleteCartItem(checkedProducts)
    }

    /**
     * Enables the delete button in red or disables it in grey. Here the flag means "something is
     * selected", not the fragment's isEdit.
     */
    private fun changeDeleteBtn(isEdit: Boolean) {
        mBinding?.let {
            if (isEdit) {
                it.tvDelete.isEnabled = true
                it.tvDelete.setTextColor(resources.getColor(R.color.color_FC2040))
            } else {
                it.tvDelete.isEnabled = false
                it.tvDelete.setTextColor(AppUtils.parseColor("#E4E5EA"))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CartBatchDeleteSuccessEvent) {
        // Leaves edit mode before the list is queried again, so the new result attaches mAdapter.
        editChange()
        mViewModel.queryCartList()
    }

    /**
     * 编辑购物车删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CartDeleteSelectedEvent) {
        // Edit selection events can come in before the first query result has built editAdapter,
        // so they are ignored until then.
        if (!::editAdapter.isInitialized) {
            return
        }
        val datas = editAdapter.list;
        val totalProducts = mutableListOf<CartProductBean>()
        val checkedProducts = mutableListOf<CartProductBean>()
        datas.forEach {
            it.shopCartItemDTOS?.forEach { product ->
                totalProducts.add(product)
                if (product.checked) {
                    checkedProducts.add(product)
                }
            }
        }
        // checkAll is ticked only when every product is checked. For example, 3 of 3 checked ticks
        // checkAll and enables delete; 2 of 3 checked enables delete but leaves checkAll unticked;
        // 0 checked disables delete.
        var isChecked = false
        if (totalProducts.isNotEmpty() && checkedProducts.isNotEmpty()) {
            isChecked = (totalProducts.size == checkedProducts.size)
            changeDeleteBtn(true)
        }
        if (checkedProducts.isEmpty()) changeDeleteBtn(false)
        mBinding?.checkAll?.isChecked = isChecked
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitSuccessEvent) {
        mViewModel.queryCartList()
        // After a submit the adapter's shared selection state is dropped along with the old list.
        CartAdapter2.checkStatusArray.clear()
        CartAdapter2.itemMap.clear()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CartAddUpdateEvent) {
        mViewModel.queryCartList()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopOrderSubmitEvent) {
        mViewModel.queryCartList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitFailedWithEndEvent) {
        // Removes the failed store from the shopping adapter directly, without querying again.
        mAdapter.deleteStore(event.storeNo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitFailedEvent) {
        mViewModel.queryCartList()
    }

    override fun initData() {
        mViewModel.queryCartList()
    }


    /**
     * Rebuilds both adapters over the same datas list on every query result. mAdapter is attached
     * first, and editAdapter replaces it only while in edit mode.
     */
    private fun initAdapter() {
        mAdapter = CartAdapter2(
            context!!,
            totalProducts,
            datas,
            object : CartAdapter2.IViewChange {
                // The adapter passes the whole title string. An exact match with the title plus
                // "(0)" means the cart emptied, so the global count resets and the edit button
                // hides.
                override fun totalChanged(num: String) {
                    setTitle(num)
                    if(num ==  getString(R.string.cart_title) + "(" + 0 + ")") {
                        GlobalVarUtils.setCartNum("0")
                        checkShowEditBtn(0)
                    }

                }

                override fun doDelete(del: CartAdapter2.IDele) {
                    getCommonConfirmDialog(
                        this@CartFragment,
                        mActivity,
                        title = "",
                        msg = getString(R.string.delete_tips),
                        right = getString(R.string.delete),
                        left = getString(R.string.not_now),
                        cancelListener = { },
                        confirmListen = {
                            del.delete()
                        },
                        bHideCancel = false,
                        primaryColor = 1
                    ).show()
                }
            },
            object : CartAdapter2.ICartDelete {
                override fun deleteItem(
                    merchantDisplayNo: String,
                    goodsSkuId: String,
                    list: ArrayList<String>,
                    storeNo: String,
                    businessType: String,
                ) {
                    mViewModel.deleteCartItem(
                        merchantDisplayNo,
                        goodsSkuId,
                        list,
                        storeNo,
                        businessType
                    )
                }

                // The adapter's +/- hand the goods' id first and the line's new count as deleteDelta: the
                // server's cart takes the count, then the page lists the cart again with its totals.
                override fun deleteCount(
                    itemDisplayNo: String,
                    deleteDelta: Int,
                    goodsSkuId: String,
                    list: ArrayList<String>,
                    storeNo: String,
                    businessType: String,
                ) {
                    mViewModel.updateCart(com.chaos.superapp.home.model.CartAddParmsBean(storeNo = storeNo, goodsId = itemDisplayNo,
                        goodsSkuId = goodsSkuId, propertyIds = list, businessType = businessType, itemCount = deleteDelta.toString()),
                        object : CartAdapter2.ICountChangeUpdate {
                            // The returned bean is ignored; any answer just triggers a fresh
                            // query.
                            override fun update(bean: com.chaos.lib_common.bean.CountUpdateBean?) = mViewModel.queryCartList()
                        })
                }

                override fun deleteStore(merchantDisplayNo: String, storeNo: String,businessType: String) {
                    mViewModel.deleteCartStore(merchantDisplayNo,storeNo, businessType)
                }
            },
            object : CartAdapter2.ISkipToStoreDetail {
                override fun skip(storeNo: String) {
                    // Cart type "11" opens shop pages, and other types open the merchant page with
                    // trace data; the product variant of skip below follows the same split.
                    if (mCartType == "11") {
                        RouterUtil.navigateTo(
                            mRouter.build("/shop/store_detail")
                                .withString("store_no", storeNo)
                        )
                    } else {
                        RouterUtil.navigateTo(
                            WMConvert.merchantBuild(mRouter)
                                .withString("store_no", storeNo)
                                .withString("product_id", "")
                                .withString("standardcollection_source","外卖购物车")
                                .withString("content",TraceUtils.setTraceData(storeNo, storeName = null, cartPageType = "cart_list"))
                        )
                    }
                }

                override fun skip(storeNo: String, productId: String) {
                    if (mCartType == "11") {
                        RouterUtil.navigateTo(
                            mRouter.build("/shop/goods_detail")
                                .withString("productId", productId)
                        )
                    } else {
                        RouterUtil.navigateTo(
                            WMConvert.merchantBuild(mRouter)
                                .withString("store_no", storeNo)
                                .withString("product_id", productId)
                                .withString("standardcollection_source","外卖购物车")
                                .withString("content",TraceUtils.setTraceData(productId, storeName = null, cartPageType = "cart_list"))
                        )
                    }
                }
            },
            object : CartAdapter2.ISubmit {
                override fun submit(
                    cart: CartBean,
                    marketType: String,
                    deliverPro: Boolean,
                ) {
                    // A logged-in user goes straight to the submit route. Otherwise the same data
                    // goes into a bundle for the login route, together with submitRouter as the
                    // path to continue to.
                    if (LoginLoader.getInstance().isLogin()) {
                        RouterUtil.navigateTo(
                            mRouter
                                .build(submitRouter)
                                .withSerializable("cart_bean", cart)
                                .withString("market_type", marketType)
                                .withBoolean("delivery_promo", deliverPro)
                                .withString("standardcollection_source","外卖购物车")
                                .withString("content",TraceUtils.setTraceData(cart.merchantDisplayNo, storeName = null, cartPageType = "cart_list"))
                        )
                    } else {
                        val bundle = Bundle()
                        // apply changes the cart bean itself, setting its currency to "USD" before
                        // it is bundled.
                        bundle.putSerializable("cart_bean", cart.apply {
                            currency = "USD"
                        })
                        bundle.putString("market_type", marketType)
                        bundle.putBoolean("delivery_promo", deliverPro);
                        bundle.putString("standardcollection_source","外卖购物车")

                        RouterUtil.navigateTo(
                            mRouter.build(Constans.Router.Home.F_LOGIN)
                                .withString("login_skip_path", submitRouter)
                                .withBundle("login_bundle", bundle)
                                .withString("content",TraceUtils.setTraceData(cart.merchantDisplayNo, storeName = null, cartPageType = "cart_list"))
                        )
                    }
                }

                override fun checkProductStatus(
                    storeNo: String,
                    storeItems: ArrayList<CartProductBean>,
                    submit: () -> Unit,
                ) {
                    // The view model calls back with the products that fail its check. If there
                    // are any, a bottom popup lists them and can delete them all; if there are
                    // none, the submit lambda runs.
                    mViewModel.checkProductStatus(storeNo, storeItems) {

                        if (it.isNotEmpty()) {
                            // 立即结算商品校验
                            context?.let { context ->
                                val popupView = TempSellPopView(
                                    context,
                                    object : TempSellPopView.OnProductEventListener {
                                        override fun deleteAll() {
                                            mViewModel.batchDeleteCartItem(it)
                                            CartAdapter2.checkStatusArray.clear()
                                            CartAdapter2.itemMap.clear()
                                        }
                                    }
                                )
                                popupView.showFromBottom(it)
                            }
                        } else {
                            submit.invoke()
                        }
                    }
                }
            }, mViewModel
            , object : ShopItemAdapter.UICallback() {
                // The adapter's loading view only appears while this page is visible, but
                // clearStatus runs either way.
                override fun showLoad() {
                    if (bVisibility) {
                        showLoadingView("", true)
                    }
                }

                override fun closeLoad() {
                    clearStatus()
                }

            })

        mBinding?.recyclerView?.apply {
            adapter = mAdapter
            // Jumps to the store chosen by mStoreNo; selectPos stays 0 when no store matched.
            setItemViewCacheSize(5)
            scrollToPosition(selectPos)
        }

        // The edit adapter's callbacks do nothing here. Its selections are read back from
        // editAdapter.list in the CartDeleteSelectedEvent handler and by the checkAll click.
        editAdapter = CartEditAdapter(
            context!!,
            totalProducts,
            datas,
            object : CartEditAdapter.IViewChange {
                override fun totalChanged(num: String) {
                }

                override fun doDelete(del: CartEditAdapter.IDele?) {
                }
            },
            object : CartEditAdapter.ICartDelete {
                override fun deleteItem(
                    merchantDisplayNo: String?,
                    goodsSkuId: String?,
                    list: ArrayList<String?>?,
                    storeNo: String?,
                    businessType: String,
                ) {
                }

                override fun deleteCount(
                    itemDisplayNo: String?,
                    deleteDelta: Int,
                    goodsSkuId: String?,
                    list: ArrayList<String?>?,
                    storeNo: String?,
                    businessType: String,
                ) {
                }

                override fun deleteStore(merchantDisplayNo: String?, storeNo: String?,businessType: String) {
                }
            },
            object : CartEditAdapter.ISubmit {
                override fun submit(
                    cart: CartBean,
                    marketType: String?,
                    bDeliveryProm: Boolean,
                ) {
                }
            },
        )
        if (isEdit) {
            mBinding?.recyclerView?.adapter = editAdapter
        }
    }

    /**
     * 查找失效
     */
    private fun findInvalidGood(): List<CartProductBean> {

        // A product counts as invalid when goodsState is "11" or availableStock is at most 0. For
        // example, a stock of "0" makes it invalid even when goodsState differs.
        val invalidGoods = ArrayList<CartProductBean>()
        mAdapter.list?.forEach { shop ->
            shop.shopCartItemDTOS?.forEach { item ->
                if (item!!.goodsState == "11" || item.availableStock.obj2Int() <= 0) {
                    invalidGoods.add(item)
                }
            }
        }
        return invalidGoods
    }

    /**
     * 批量删除失效商品
     */
    private fun batchDeleteInvalidGood(invalidGoods: List<CartProductBean>) {
        // Loading is cleared by the query that follows the batch-delete event.
        showLoadingView("")
        mViewModel.batchDeleteCartItem(invalidGoods)
    }

    /**
     * 检查购物车是否超出上限
     */
    private fun checkCartIsFull(full: Boolean, confirm: () -> Unit) {
        // The dialog is kept in fullCartDialog, so while one is still showing, later query results
        // do not stack another.
        if (full) {
            val mActivity = mActivity
            if (fullCartDialog?.isShow == true) return
            fullCartDialog = mActivity.getWMCommonConfirmDialog(
                title = "",
                content = mActivity.getString(R.string.cart_full),
                cancel = mActivity.getString(R.string.delivery_cancel),
                confirm = mActivity.getString(R.string.delivery_clean_up),
                confirmCallback = {
                    confirm()
                },
                cancelCallback = {

                },
                false
            ) as BasePopupView?
            fullCartDialog?.show()
        }
    }

    private var fullCartDialog: BasePopupView? = null

    /**
     * Toggles edit mode. Entering clears every check, attaches editAdapter, wires the check-all
     * box and shows the invalid-item banner; leaving attaches mAdapter again.
     */
    fun dealWithEdit() {
        if (!isEdit) {
            tvEdit.text = (context)?.resources?.getString(R.string.Cancel)
            mBinding?.layoutDel?.visibility = View.VISIBLE
            isEdit = true
            mBinding?.recyclerView?.adapter = editAdapter
            mBinding?.let { binding ->
                binding.checkAll.isChecked = false
                changeDeleteBtn(false)
                editAdapter.list?.forEach { shop ->
                    shop.checked = false //初始化为非选中状态
                    shop.shopCartItemDTOS?.forEach { product ->
                        product.checked = false
                    }
                }
                editAdapter.notifyDataSetChanged()
                // checkedChanges keeps this flag in step with the box. The click handler then
                // applies it to every store and product and enables or disables delete to match.
                var selelctedAll: Boolean = false //全选状态监听

                binding.checkAll.checkedChanges().subscribe {
                    selelctedAll = it
                }
                binding.checkAll.clicks().subscribe {
                    changeDeleteBtn(selelctedAll)
                    editAdapter.list?.forEach { shop ->
                        shop.checked = selelctedAll
                        shop.shopCartItemDTOS?.forEach { product ->
                            product.checked = selelctedAll
                        }
                    }
                    editAdapter.notifyDataSetChanged()
                }

                // The invalid list is captured when edit mode opens, and the banner's confirm
                // dialog deletes exactly that list. For example, invalid items with quantities 1
                // and 2 show a count of 3.
                val invalidGoods = findInvalidGood()
                if (invalidGoods.isNotEmpty()) {
                    var count = 0
                    invalidGoods.forEach {
                        count += it.purchaseQuantity.obj2Int()
                    }
                    binding.tvInvalidGood.visibility = View.VISIBLE
                    binding.tvInvalidGood.text =
                        String.format(getString(R.string.delivery_delete_invalid_item), count)
                } else {
                    binding.tvInvalidGood.visibility = View.GONE
                }
                binding.tvInvalidGood.clicks().subscribe {
                    activity?.let {
                        it.getWMCommonConfirmDialog(
                            title = getString(R.string.notice),
                            content = getString(R.string.delivery_delete_invalid_item_dialog),
                            cancel = getString(R.string.delivery_cancel),
                            confirm = getString(R.string.delivery_confirm_clearing),
                            confirmCallback = {
                                batchDeleteInvalidGood(invalidGoods)
                            }, cancelCallback = {

                            }, false).show()
                    }
                }
            }
        } else {
            tvEdit.text = getString(R.string.edit)
            mBinding?.layoutDel?.visibility = View.GONE
            isEdit = false
            mBinding?.recyclerView?.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A missing "store_no" becomes the text "null" through toString, which then serves as the
     * store to pre-select.
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        try {
            mStoreNo = args.get("store_no").toString()
            mViewModel.queryCartList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onBackPressedSupport(): Boolean {
        // Leaving the page clears the adapter's class-level selection state, which would otherwise
        // outlive this fragment.
        CartAdapter2.checkStatusArray.clear()
        CartAdapter2.itemMap.clear()
        return super.onBackPressedSupport()
    }

    override fun onSimpleBackClick() {
        // When the cart is hosted in CartActivity, the back tap also finishes that activity.
        if (activity?.javaClass?.simpleName.equals("CartActivity")) {
            activity?.finish()
        }
        CartAdapter2.checkStatusArray.clear()
        CartAdapter2.itemMap.clear()
        super.onSimpleBackClick()
    }

    /**
     * Forces the shopping view without toggling. mAdapter may not exist yet when this runs before
     * the first query result.
     */
    private fun editChange() {
        tvEdit.text = (context)?.resources?.getString(R.string.edit)
        mBinding?.layoutDel?.visibility = View.GONE
        isEdit = false
        if (::mAdapter.isInitialized)
            mBinding?.recyclerView?.adapter = mAdapter

        if (!LoginLoader.getInstance().isLogin()) {
            tvEdit.visibility = View.GONE
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        bVisibility = false
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // A logged-out user is moved to the parent's tab 0 and sent to login, and bVisibility
        // stays false. If tab 0 is already current, the method returns before navigating.
        if (!LoginLoader.getInstance().isLogin()) {
            (parentFragment as MainFragment?)?.let {
                if (it.getCurrent() == 0) return
                it.setCurrent(0)
            }

            // The tab switch is repeated after 200 ms.
            mBinding?.recyclerView?.postDelayed({
                (parentFragment as MainFragment?)?.setCurrent(0)
            }, 200)

            RouterUtil.navigateTo(
                mRouter
                    .build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/user/main")
            )
            return
        } else {
            editChange()
        }
        bVisibility = true
        // Every time the page becomes visible while logged in, it leaves edit mode and loads the
        // cart again.
        mViewModel.queryCartList()

    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_CUSTOME
    }

    /**
     * Inflates the bar's edit button and stores it in tvEdit; a tap toggles edit mode.
     */
    override fun onBindBarRightCustome(): View {
        val view = layoutInflater.inflate(
            R.layout.cart_bar_right,
            null
        )
        tvEdit = view.findViewById<TextView>(R.id.tv_edit)
        tvEdit.setOnClickListener {
            dealWithEdit()
        }
        return view
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }
}
