/*
 * Shows the batch-purchase cart as a three-level list (merchant, product, SKU) and turns taps in
 * the nested adapters into cart requests on ShopCartViewModel. Each listener callback first stores
 * the tapped positions and inner adapters in fields, then starts an add, reduce or delete request.
 * The LiveData observers in initViewObservable read those same fields when the reply arrives, to
 * remove rows and refresh the merchant row. A second tap before a reply therefore overwrites the
 * positions the first reply will use. mCartData holds the last loaded cart and supplies merchant
 * numbers, store numbers and SKU counts. The cart is reloaded whenever the fragment becomes
 * visible and after a multi-merchant delete.
 */
package com.chaos.module_shop.cart.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.BatchCartAddTinhParmsBean
import com.chaos.module_common_business.model.SkuList
import com.chaos.module_shop.R
import com.chaos.module_shop.cart.adapter.ShopCartBatchAdapter
import com.chaos.module_shop.cart.adapter.ShopProductAdapter
import com.chaos.module_shop.cart.adapter.ShopProductSkuAdapter
import com.chaos.module_shop.cart.model.BatchDeleteBean
import com.chaos.module_shop.cart.model.ShopCartNumberEvent
import com.chaos.module_shop.cart.viewmodel.ShopCartViewModel
import com.chaos.module_shop.common.view.CartCountPopView
import com.chaos.module_shop.databinding.FragmentShopCartBatchBinding
import com.chaos.module_shop.store.model.BatchCartProductBean
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.CartResponse
import com.chaos.module_shop.store.model.PriceRanges
import com.chaos.module_shop.store.model.ProductCatDTO
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs
import kotlin.math.ceil

class ShopCartBatchFragment :
    BaseMvvmFragment<FragmentShopCartBatchBinding, ShopCartViewModel>() {
    var shopCartBatchAdapter: ShopCartBatchAdapter? = null
    var deleteDialog: BasePopupView? = null
    var deleteTotalNum = 0//删除整个商品时要删除的数量
    var buyType = "batch"
    var mFirstPos = 0// 记录批量购点击位置的一级item（商户维度）
    var mSecondPos = 0// 记录批量购点击位置的二级item（商品维度）
    /**
     * Inner adapters captured by the last count or delete callback; the delete observers remove
     * rows from them.
     */
    var mShopProductAdapter: ShopProductAdapter? = null
    var mShopProductSkuAdapter: ShopProductSkuAdapter? = null
    /**
     * Row index to remove once the server confirms: a SKU row in mShopProductSkuAdapter, or a
     * product row in mShopProductAdapter for the single-delete observer.
     */
    var mCurrentDeleteChildPos = 0
    /**
     * Last cart returned by the query, replaced on each reload; builders and observers index it
     * with mFirstPos and mSecondPos.
     */
    var mCartData: CartResponse? = null
    var skuBeanList: MutableList<BatchCartProductBean> = ArrayList()
    var shopCartGoodsItemRspDTOS: MutableList<CartProductBean>? = ArrayList()
    /**
     * Order built by submit; its product lists are rewritten to hold only checked SKUs before it
     * is passed on.
     */
    var mCartBean: CartBean = CartBean()
    companion object {
        // Creates the fragment with an empty argument bundle; this class reads no arguments from
        // it.
        fun getInstance(): Fragment {
            val homeFragment = ShopCartBatchFragment()
            val bundle = Bundle()
            homeFragment.arguments = bundle
            return homeFragment
        }

        var mCartType = "11"
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_shop_cart_batch
    }

    override fun initData() {
    }

    override fun initView() {
        mBinding?.productRecycle?.apply {
            layoutManager = LinearLayoutManager(context)
        }
        shopCartBatchAdapter = ShopCartBatchAdapter(mListener = object :
            ShopCartBatchAdapter.OnBatchProductListener {
            override fun goStore(cartBean: CartBean) {
                // Store type "11" opens the shop's own store page; any other value opens the
                // merchant detail page with an empty product id.
                if (ShopCartFragment.mCartType == "11") {
                    RouterUtil.navigateTo(mRouter.build("/shop/store_detail")
                        .withString("store_no", cartBean.storeNo), 0)
                } else {
                    RouterUtil.navigateTo(mRouter.build("/home/merchant_detail")
                        .withString("store_no", cartBean.storeNo)
                        .withString("product_id", ""))
                }
            }

            // Opens goods detail in batch buy mode, so the detail page adds to the batch cart.
            override fun goDetail(productId: String) {
                RouterUtil.navigateTo(mRouter.build("/shop/goods_detail")
                    .withString("productId", productId)
                    .withString("buy_type", "batch"), 0)
            }

            override fun countClick(positionOne: Int,
                                    positionTwo: Int,
                                    childPos: Int,
                                    shopProductSkuAdapter: ShopProductSkuAdapter,
                                    shopProductAdapter: ShopProductAdapter?,
                                    item: BatchCartProductBean,
                                    productCatDTO: ProductCatDTO?) {
                // A missing catalog entry gives batch size 0, which means no multiple is enforced
                // below.
                val batchNumber = productCatDTO?.batchNumber ?: 0
                // For quoteType "1" the tiers come from the first SKU; other products use
                // product-level tiers. With no catalog entry no tier is found, so salePrice
                // becomes null.
                val skuPriceRanges = when {
                    productCatDTO != null && productCatDTO.quoteType == "1" -> {
                        productCatDTO.skuCatDTOList?.get(0)?.skuPriceRanges
                    }
                    productCatDTO != null -> {
                        productCatDTO.priceRanges
                    }
                    else -> {
                        null
                    }
                }
                // The popup is given the current purchase quantity and the available stock; null
                // values become 0.
                context?.let {
                    XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .autoOpenSoftInput(true)
                        .asCustom(CartCountPopView(it,
                            item.purchaseQuantity?.toInt() ?: 0,
                            item.availableStock?.toInt() ?: 0,
                            object : CartCountPopView.OnPopViewListener {
                                override fun onConfirmClick(changeCount: Int) {
                                    // Positions and adapters are stored only on confirm, so
                                    // dismissing the popup leaves the previous selection
                                    // unchanged.
                                    mFirstPos = positionOne
                                    mSecondPos = positionTwo
                                    mCurrentDeleteChildPos = childPos
                                    mShopProductSkuAdapter = shopProductSkuAdapter
                                    mShopProductAdapter = shopProductAdapter
                                    // This is a quantity delta, not a price: current 4 and new 10
                                    // give 6.
                                    val differencePrice =
                                        (changeCount) - (item.purchaseQuantity?.toInt() ?: 0)
                                    // A quantity that already fits the batch size, or any quantity
                                    // when there is none, is sent as it is. A positive delta is
                                    // added and a negative one is removed.
                                    if (batchNumber == 0 || changeCount % batchNumber == 0) {
                                        item.isShowBatchNum = false
                                        when {
                                            differencePrice > 0 -> {
                                                mFirstPos = positionOne
                                                item.addNum = differencePrice.toString()
                                                addCartItem(item).apply {
                                                    mViewModel?.addCart(this)
                                                }
                                            }
                                            differencePrice < 0 -> {
                                                item.subNum = abs(differencePrice).toString()
                                                mViewModel.deleteCartCount(item.itemDisplayNo,
                                                    item.subNum!!,
                                                    "11")
                                            }
                                            else -> {
                                                //数量没变
                                            }
                                        }

                                        // The row is updated locally right after the request
                                        // starts, without waiting for the reply. Its price is
                                        // taken from the tier that matches the new quantity.
                                        item.purchaseQuantity = changeCount.toString()
                                        val rolePrice =
                                            getMatchPrice(skuPriceRanges, changeCount)?.rolePrice
                                        item.salePrice = rolePrice
                                    } else {
                                        // 计算最终的changeCount 并到接口更新 提交购物车中
                                        item.isShowBatchNum = true
                                        // Rounds up to the next multiple: 7 with batch size 5
                                        // gives 10, and with a current quantity of 5 the delta 5
                                        // is added.
                                        var batchNum = getBatchNum(changeCount, batchNumber)
                                        // Rounding gives 0 only for a count between minus one
                                        // batch and zero. In that case one full batch is used, and
                                        // the delta is measured from subQuantity instead of
                                        // purchaseQuantity.
                                        val currentNum = if (batchNum == 0) {
                                            batchNum = batchNumber
                                            item.subQuantity?.toInt() ?: 0
                                        } else {
                                            item.purchaseQuantity?.toInt() ?: 0
                                        }
                                        val addNum = batchNum - currentNum
                                        item.isShowBatchNum = false
                                        when {
                                            addNum > 0 -> {
                                                item.addNum = addNum.toString()
                                                addCartItem(item).apply {
                                                    mViewModel?.addCart(this)
                                                }
                                            }
                                            addNum < 0 -> {
                                                item.subNum = abs(addNum).toString()
                                                mViewModel.deleteCartCount(item.itemDisplayNo,
                                                    item.subNum!!,
                                                    "11")
                                            }
                                            else -> { //数量没变 跟这个数量走 最小起购分批购
                                            }
                                        }
                                        // The stored quantity is the rounded value, not the number
                                        // the user typed.
                                        item.purchaseQuantity = batchNum.toString()
                                        val rolePrice = getMatchPrice(skuPriceRanges, batchNum)?.rolePrice
                                        item.salePrice = rolePrice
                                    }
                                    // The SKU list is redrawn in full and the merchant row is
                                    // refreshed so its totals follow the new quantity.
                                    shopProductSkuAdapter.notifyDataSetChanged()
                                    shopCartBatchAdapter?.notifyItemChanged(mFirstPos)
                                }
                            })).show()
                }
            }

            // mFirstPos must be set before addCartItem runs, because it reads the store number and
            // share code from that merchant.
            override fun addCard(firstPosition: Int, item: BatchCartProductBean) {
                mFirstPos = firstPosition
                addCartItem(item).apply {
                    showLoadingView(null, false)
                    mViewModel?.addCart(this)
                }
            }

            // Deletes every SKU of a product. Here childPos is the product row index that the
            // single-delete observer later removes.
            override fun deletctAllSku(positionOne: Int,
                                       childPos: Int,
                                       shopProductAdapter: ShopProductAdapter,
                                       item: CartProductBean) {
                mShopProductAdapter = shopProductAdapter
                mFirstPos = positionOne
                mCurrentDeleteChildPos = childPos
                doDelete(item)
            }

            // Deletes one SKU. The batchDeleteCart observer later removes the row at childPos and,
            // if the product has no SKUs left, the product row at positionTwo.
            override fun deletctSku(positionOne: Int,
                                    positionTwo: Int,
                                    childPos: Int,
                                    shopProductSkuAdapter: ShopProductSkuAdapter,
                                    shopProductAdapter: ShopProductAdapter?,
                                    item: BatchCartProductBean) {
                mFirstPos = positionOne
                mSecondPos = positionTwo
                mCurrentDeleteChildPos = childPos
                mShopProductSkuAdapter = shopProductSkuAdapter
                mShopProductAdapter = shopProductAdapter
                doDelete(item, null, 0, true)
            }

            override fun deletctSkuCount(positionOne: Int,
                                         positionTwo: Int,
                                         childPos: Int,
                                         shopProductSkuAdapter: ShopProductSkuAdapter,
                                         shopProductAdapter: ShopProductAdapter?,
                                         item: BatchCartProductBean,
                                         newItem: BatchCartProductBean,
                                         batchNum: Int) {
                mFirstPos = positionOne
                mSecondPos = positionTwo
                mCurrentDeleteChildPos = childPos
                mShopProductSkuAdapter = shopProductSkuAdapter
                mShopProductAdapter = shopProductAdapter
                // A zero quantity leaves nothing to reduce, so the whole SKU is deleted. Otherwise
                // subNum is taken off, and subNum must be non-null here.
                if (item.purchaseQuantity == "0") { // 源数量为0  直接删除
                    doDelete(item, newItem, batchNum, true)
                } else {
                    showLoadingView(null, true)
                    mViewModel.deleteCartCount(item.itemDisplayNo,
                        item.subNum!!,
                        "11")
                }
            }

            // Builds the order from checked SKUs only and opens order submission with it.
            override fun submit(cartBean: CartBean) {
                cartBean.buyType = "batch"
                mCartBean = cartBean.copy()
                shopCartGoodsItemRspDTOS?.clear()
                cartBean.shopCartGoodsItemRspDTOS?.forEachIndexed { index, it ->
                    skuBeanList.clear()
                    // Only checkable && checked decides which SKUs stay.
                    val newcheckCartGoodsItemSkuRspDTOS = it.shopCartItemDTOS?.filter {//只保留可选且已选中的sku
                        if (it.availableStock != "null" && it.availableStock == "0") {
                        }
                        if (it.goodsState != "10") {
                        }
                        it.checkable && it.checked
                    }
                    if (newcheckCartGoodsItemSkuRspDTOS?.toMutableList() != null) {
                        skuBeanList.addAll(newcheckCartGoodsItemSkuRspDTOS.toMutableList())
                        // Replaces the SKU list of the product at the same index in mCartBean, so
                        // indices in cartBean and mCartBean line up.
                        mCartBean.shopCartGoodsItemRspDTOS?.get(index)?.shopCartItemDTOS?.clear()
                        mCartBean.shopCartGoodsItemRspDTOS?.get(index)?.shopCartItemDTOS?.addAll(
                            newcheckCartGoodsItemSkuRspDTOS.toMutableList())
                    }
                }
                // Drops products left with zero SKUs. A product whose SKU list is null passes this
                // test and stays.
                val tempGoodsList = mCartBean.shopCartGoodsItemRspDTOS?.filter {
                    (it.shopCartItemDTOS?.size != 0)
                }?.toMutableList() // 去掉没有sku的商品
                if (tempGoodsList?.toMutableList() != null) {
                    mCartBean.shopCartGoodsItemRspDTOS?.clear()
                    mCartBean.shopCartGoodsItemRspDTOS?.addAll(tempGoodsList.toMutableList())
                }
                // The trimmed cart is passed as a serializable extra, tagged as a cart settlement.
                RouterUtil.navigateTo(ARouter.getInstance().build("/shop/order_submit")
                    .withString("action_tag",
                        Constans.TINHNOW.ActionTag.SHOP_CART_SETTLEMENT.name)
                    .withSerializable("cart_bean", mCartBean))
            }
        })

        shopCartBatchAdapter?.bindToRecyclerView(mBinding?.productRecycle)
        context?.let { ctx ->
            shopCartBatchAdapter.apply {
                // Empty view shown by the adapter when it has no rows, which is the case after
                // calculateCartNum clears it.
                val emptyView = RecycleEmptyView(ctx)
                emptyView.setNoDataImageResource(R.mipmap.empty)
                emptyView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                emptyView.setImageViewWH(95f * 2, 65f * 2)
                emptyView.showType = RecycleEmptyView.NO_DATA
                this?.setEmptyView(emptyView)
            }
        }
    }

    /**
     * 删除商品
     */
    fun deleteItem(item: CartProductBean): MutableList<BatchDeleteBean> {
        // deleteTotalNum sums every SKU's subNum (a null subNum counts as 0).
        deleteTotalNum = 0
        // The merchant number comes from the merchant at mFirstPos, so callers set it first; a
        // missing number is sent as an empty string.
        val merchantNo = mCartData?.merchantCartDTOS?.get(mFirstPos)?.merchantDisplayNo
        val temp = mutableListOf<BatchDeleteBean>()
        // Each SKU of the product becomes one delete entry.
        item.shopCartItemDTOS?.forEach {
            temp.add(BatchDeleteBean(it.itemDisplayNo, "11", merchantNo ?: ""))
            deleteTotalNum += it.subNum?.toInt() ?: 0
        }
        return temp
    }

    /**
     * 删除单个sku
     */
    fun deleteSingleItem(item: BatchCartProductBean): MutableList<BatchDeleteBean> {
        // Same merchant lookup as deleteItem, for a single SKU.
        val merchantNo = mCartData?.merchantCartDTOS?.get(mFirstPos)?.merchantDisplayNo
        val temp = mutableListOf<BatchDeleteBean>()
        temp.add(BatchDeleteBean(item.itemDisplayNo, "11", merchantNo ?: ""))
        return temp
    }

    /**
     * Builds an add request for one SKU, with addNum as the delta (empty string when null). Store
     * number and share code come from the merchant at mFirstPos, and the supplier id comes from
     * global state.
     */
    fun addCartItem(item: BatchCartProductBean): BatchCartAddTinhParmsBean {
        val skuList: MutableList<SkuList> = ArrayList()
        skuList.add(SkuList(goodsSkuId = item.goodsSkuId, addDelta = item.addNum ?: ""))
        val storeNo = mCartData?.merchantCartDTOS?.get(mFirstPos)?.storeNo ?: ""
        val goodsId = item.goodsId
        val shareCode = mCartData?.merchantCartDTOS?.get(mFirstPos)?.shareCode ?: ""
        val supplierId = GlobalVarUtils.getSupplierId()
        return BatchCartAddTinhParmsBean(storeNo,
            goodsId,
            shareCode = shareCode,
            sp = supplierId,
            buyType = "batch",
            skuList = skuList)
    }

    override fun initViewObservable() {
        // Rebuilds the list from a fresh cart. A null payload leaves the current rows and
        // mCartData untouched.
        mViewModel.getLiveDataQueryCart()?.observe(this, Observer {
            clearStatus()
            val data = it.data as CartResponse?
            if (data != null) {
                // The adapter is cleared and the new cart is stored. Rows are set again from it
                // only after the normalisation below.
                mCartData = null
                shopCartBatchAdapter?.setNewData(null)
                mCartData = data
                data!!.merchantCartDTOS?.forEach { merchantCartDTO ->
                    merchantCartDTO.shopCartGoodsItemRspDTOS?.forEach { cartItem ->
                        cartItem?.let {
                            if (cartItem.shopCartItemDTOS != null && cartItem.shopCartItemDTOS!!.isNotEmpty()) {
                                // Product type and freight setting are copied from the first SKU;
                                // a product with no SKUs keeps its own values.
                                cartItem.type = cartItem.shopCartItemDTOS?.get(0)?.productType
                                cartItem?.freightSetting =
                                    cartItem.shopCartItemDTOS?.get(0)?.freightSetting
                            }
                        }
                        // Products whose goodsState is not "10" are locked. The product and all
                        // its SKUs are unchecked and made uncheckable, so neither submit nor
                        // batchDel picks them up.
                        if(cartItem.goodsState != "10"){
                            cartItem.checked = false
                            cartItem.checkable = false
                            cartItem?.let {
                                it.shopCartItemDTOS
                                    ?.forEach {
                                        it.checked = false
                                        it.checkable = false
                                    }
                            }
                        }else{
                            cartItem?.let {
                                it.shopCartItemDTOS
                                    ?.forEach {
                                        // A quantity above stock is lowered to the stock value:
                                        // quantity 5 with stock 3 becomes "3". A null stock counts
                                        // as 0 here, so any positive quantity is then replaced by
                                        // that null.
                                        if((it.availableStock?.toInt() ?: 0) < (it.purchaseQuantity?.toInt() ?: 0)){
                                            it.purchaseQuantity = it.availableStock
                                        }
                                    }
                            }
                        }
                    }
                }
                shopCartBatchAdapter?.setNewData(mCartData?.merchantCartDTOS)
            }
        })
        mViewModel?.batchDeleteCart?.observe(this, Observer {
            clearStatus()
            // Removes the SKU row saved by the last delete callback.
            mShopProductSkuAdapter?.remove(mCurrentDeleteChildPos)
            mShopProductSkuAdapter?.notifyDataSetChanged()
            // An mSecondPos of -1 means there is no product row to check. Otherwise the product
            // row is removed when its SKU list in mCartData is empty after the removal.
            if (mSecondPos != -1) {
                if ((mCartData?.merchantCartDTOS?.get(mFirstPos)
                        ?.shopCartGoodsItemRspDTOS?.get(mSecondPos)?.shopCartItemDTOS?.size ?: 0)
                    == 0) {
                    // 如果sku数量为0，删除二级
                    mShopProductAdapter?.remove(mSecondPos)
                    mShopProductAdapter?.notifyDataSetChanged()
                }
            }
            // Recounts SKUs, which also switches to the empty view when none remain.
            mCartData?.merchantCartDTOS?.let {
                calculateCartNum(it)
            }
            shopCartBatchAdapter?.notifyItemChanged(mFirstPos)
        })

        // Only clears the loading state; no rows are changed here.
        mViewModel?.getLiveDataDeleteCart()?.observe(this, Observer {
            clearStatus()
        })

        // Only clears the loading state; countClick already updated the row locally.
        mViewModel?.addCartSuc?.observe(this, Observer {
            clearStatus()
        })

        // Uses mCurrentDeleteChildPos as a product row index, matching the index deletctAllSku
        // stores.
        mViewModel?.singleDeleteCart?.observe(this,
            Observer { // 单个sku删除 操作
                clearStatus()
                mShopProductAdapter?.remove(mCurrentDeleteChildPos)
                mShopProductAdapter?.notifyDataSetChanged()
                mCartData?.merchantCartDTOS?.let { calculateCartNum(it) }
                shopCartBatchAdapter?.notifyItemChanged(mFirstPos)
            })
        // A multi-merchant delete reloads the whole cart instead of removing rows one by one.
        mViewModel?.batchDelete?.observe(this, Observer {
            mViewModel.queryShopCartList(buyType)
        })

    }

    /**
     * 计算sku数量
     */
    fun calculateCartNum(merchantCartDTOS: ArrayList<CartBean>): Int {
        // Counts SKU rows, not purchase quantities: a SKU with quantity 10 adds 1.
        var num = 0
        merchantCartDTOS.forEach { shopCartProductDTO ->
            shopCartProductDTO?.shopCartGoodsItemRspDTOS
                ?.forEach {
                    it?.shopCartItemDTOS?.forEach { sku ->
                        num++
                    }
                }
        }
        // 通知修改购物车数量的地方
        GlobalVarUtils.setShopCartBatchNumNew(num.toString())
        // Posts a ShopCartNumberEvent after storing the new count.
        EventBus.getDefault().post(ShopCartNumberEvent())
        // An empty cart clears the list and shows the empty message, and the stored count is set
        // to "0".
        if (num == 0) {
            shopCartBatchAdapter?.setNewData(null)
            showEmptyView(getString(R.string.cart_empty))
            GlobalVarUtils.setShopCartBatchNumNew("0")
        }
        return num
    }

    /**
     * 单个sku删除
     */
    fun doDelete(item: BatchCartProductBean,
                 newItem: BatchCartProductBean?,
                 batchNum: Int,
                 isSkuItem: Boolean) {
        // Sends one SKU for deletion with the isSkuItem flag and its current purchaseQuantity
        // (null counts as 0).
        val deleteSingleItem = deleteSingleItem(item)
        showLoadingView(null, true)
        mViewModel.batchDeleteItem(deleteSingleItem,
            isSkuItem,
            item.purchaseQuantity?.toInt() ?: 0)
    }

    fun doDelete(item: CartProductBean) {
        // deleteItem runs twice, once for the validity check and once for the request. Because it
        // resets deleteTotalNum at its start, the total is not doubled.
        if ( ValidateUtils.isValidate(deleteItem(item))) {
            showLoadingView(null, true)
            mViewModel?.batchDeleteItem(deleteItem(item), false, deleteTotalNum)
        }
    }

    fun getBatchNum(originVal: Int, batchNum: Int): Int {
        // Callers pass a nonzero batch size, since countClick takes this path only when
        // batchNumber is not 0. For example, 12 and 5 give ceil(2.4) * 5 = 15.
        return (ceil(originVal.toDouble() / batchNum) * batchNum).toInt()
    }

    /**
     * Picks the tier with the highest startQuantity not above totalNum, starting from the first
     * tier. The loop keeps overwriting temp, so it relies on ranges being sorted by ascending
     * startQuantity; e.g. tiers starting at 1, 10 and 50 with totalNum 12 give the tier starting
     * at 10. If totalNum is below every start, the first tier is still returned. A null or empty
     * list gives null.
     */
    private fun getMatchPrice(skuPriceRanges: List<PriceRanges>?, totalNum: Int): PriceRanges? {
        var temp = skuPriceRanges?.firstOrNull()
        skuPriceRanges?.forEach {
            if (totalNum >= (it?.startQuantity?.toInt() ?: 0)) {
                temp = it
            }
        }
        return temp
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Each time the fragment becomes visible the batch cart is queried again, and the query
        // observer replaces mCartData.
        mViewModel.queryShopCartList(buyType)
    }

     override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Deletes every checked and checkable SKU across all merchants after confirmation. Each entry
     * carries its own merchant number, so mFirstPos is not used.
     */
    fun batchDel(){
        val temp = ArrayList<BatchDeleteBean>()
        var checkProductNum = 0
        mCartData?.merchantCartDTOS?.forEach{
            val merchantNo = it.merchantDisplayNo
            it?.shopCartGoodsItemRspDTOS?.forEach {
                it.shopCartItemDTOS?.filter{
                    it.checkable && it.checked
                }?.apply {
                    checkProductNum += this.size
                    forEach {
                        temp.add(BatchDeleteBean(it.itemDisplayNo, "11", merchantNo ?: ""))
                    }
                }
            }
        }
        // With nothing selected, only a hint is shown and no dialog opens.
        if (checkProductNum == 0) {
            ToastUtil.showToast(this.context?.getString(R.string.select_product_tips) ?:"")
            return
        }
        // The dialog shows the SKU count. The request is sent only on confirm, and its reply
        // triggers a full reload through the batchDelete observer.
        getCommonConfirmDialog(this@ShopCartBatchFragment, mActivity, "",
                               getString(R.string.batch_delete_tips, "$checkProductNum"),
                               getString(R.string.Cancel),
                               getString(R.string.delete),
                               {
                                   if ( ValidateUtils.isValidate(temp)) {
                                       showLoadingView()
                                       //删除接口
                                       mViewModel.batchDelete(temp)
                                   }
                               }, {

                               }, false, 1).show()
    }
}
