/*
 * Loading runs as a chain: initData asks for the seller detail and the category list, the category
 * observer picks the current category and asks for page 1 of its goods, and the goods observer
 * replaces or appends the list depending on pageNum. categoryId, categoryPosition, pageNum and
 * batchSelected are shared by the observers, click handlers and product listener. Removing goods,
 * saving prices, refreshing and switching category all reset pageNum to 1 before reloading.
 * Sharing takes two steps: a short URL is requested, then its observer draws the card and the QR
 * callback builds picShowPop before it is shown.
 */
package com.chaos.module_shop.store.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.databinding.ShopSmallShopFragmentBinding
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.store.adapter.SearchAdapter
import com.chaos.module_shop.store.model.MakingBatchBean
import com.chaos.module_shop.store.model.SearchBeanList
import com.chaos.module_shop.store.model.SelectionBean
import com.chaos.module_shop.store.model.SalerSkusBeanItem
import com.chaos.module_shop.store.model.SupplierDetailBean
import com.chaos.module_shop.store.model.UpdatePriceBean
import com.chaos.module_shop.store.ui.view.MakeUpPricePopview
import com.chaos.module_shop.store.viewmodel.SmallShopViewModel
import com.chaos.net_utils.net.BaseResponse
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.jvm.internal.Ref

/**
 * The seller's own micro store: the seller's name and id, the categories of the goods on sale on
 * the left and the goods of the chosen category on the right. From here the seller shares the
 * store or a product (as a picture card with a QR code), opens the selection centre to add goods,
 * and in batch mode takes several goods off sale at once.
 */
@Route(path = "/shop/small_shop")
class MyMicroStoreFragment : BaseMvvmFragment<ShopSmallShopFragmentBinding, SmallShopViewModel>() {

    companion object {
        /**
         * Puts the id under "supplier_id", the key the supplierId field is filled from; a null id
         * falls back to the signed-in seller's store.
         */
        fun newInstance(supplierId: String?): MyMicroStoreFragment {
            val fragment = MyMicroStoreFragment()
            fragment.arguments = Bundle().apply { putString("supplier_id", supplierId) }
            return fragment
        }
    }

    /** Filled from the "supplier_id" argument; empty means the signed-in seller's own store. */
    var supplierId: String? = ""

    /** The share picture popup built by the QR callbacks; shown once the card is ready. */
    var picShowPop: BasePopupView? = null

    private var supplierDetail: SupplierDetailBean? = null
    private val categories = arrayListOf<SelectionBean>()
    /**
     * Index of the highlighted row in categories; CategoryAdapter compares it with each row's
     * position.
     */
    private var categoryPosition = 0
    /**
     * Id of the category whose goods are listed; an empty string asks for goods without a
     * category.
     */
    private var categoryId = ""
    /**
     * Page currently requested; 1 means the list is replaced, anything higher means it is
     * appended.
     */
    private var pageNum = 1
    private val pageSize = 20
    private var isBatch = false
    /**
     * Adapter positions chosen in batch mode; a linked set keeps each position once, in tap order.
     */
    private val batchSelected = linkedSetOf<Int>()
    private var productAdapter: SearchAdapter? = null
    private val categoryAdapter = CategoryAdapter()

    override fun onBindLayout(): Int = R.layout.shop_small_shop_fragment

    override fun enableSimplebar(): Boolean = false

    /**
     * An empty or null supplierId uses GlobalVarUtils.supplierId, or "" if that is null; for
     * example "" gives the global id, while "s1" stays "s1".
     */
    private fun currentSupplierId(): String =
        if (supplierId.isNullOrEmpty()) GlobalVarUtils.supplierId ?: "" else supplierId!!

    override fun initView() {
        mBinding?.let { binding ->
            binding.leftRecyclerView.layoutManager = LinearLayoutManager(context)
            categoryAdapter.bindToRecyclerView(binding.leftRecyclerView)
            binding.rightRecyclerView.layoutManager =
                LinearLayoutManager(context).also { it.orientation = RecyclerView.VERTICAL }
            // The adapter reports taps, price, share and sale actions back through
            // productListener.
            productAdapter = SearchAdapter(
                R.layout.item_frist_classify_commodity,
                ImageUtils.getGlobalTag(binding.rightRecyclerView.context, 12F),
                5,
                productListener
            ).also { it.bindToRecyclerView(binding.rightRecyclerView) }
            // Hidden at start to match isBatch being false; setBatchMode toggles it afterwards.
            binding.batchOperation.visibility = View.GONE
        }
    }

    override fun initData() {
        showLoadingView()
        mViewModel.detailsByUserName()
        // The category list reply triggers the first goods request through the observer on
        // getLiveDataSubCategoryList.
        mViewModel.getCategorySupplierList(currentSupplierId())
    }

    /** Whether the page has shown: shown again (back from the selection centre or a goods page), it loads its goods anew. */
    private var shownBefore = false

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Skips the first show because initData has already loaded; later shows reload the
        // categories, which reloads page 1 of the goods.
        if (shownBefore) mViewModel.getCategorySupplierList(currentSupplierId())
        shownBefore = true
    }

    private fun loadProducts() {
        // Every request is filtered by the current supplier and categoryId, with pageSize 20 per
        // page.
        mViewModel.searchSalerProduct(
            "", currentSupplierId(), null, "", "", "",
            pageNum.toString(), pageSize.toString(), "", categoryId
        )
    }

    override fun initViewObservable() {
        // A reply without data is ignored and keeps the previous header.
        mViewModel.supplierDetail?.observe(this, Observer { response ->
            val detail = response?.data ?: return@Observer
            supplierDetail = detail
            mBinding?.tvSmallShopName?.text = detail.nickName
            mBinding?.tvSmallShopId?.text = getString(R.string.shop_id) + detail.id
            mBinding?.ivVipSeller?.visibility = if (detail.isHonor == true) View.VISIBLE else View.GONE
        })
        // Re-keeps the chosen category across reloads: with categoryId "" indexOfFirst gives -1
        // and maxOf picks row 0, while a previous id still found at row 3 keeps row 3.
        mViewModel.getLiveDataSubCategoryList()?.observe(this, Observer { response ->
            clearStatus()
            categories.clear()
            response?.data?.let { categories.addAll(it) }
            categoryPosition = maxOf(0, categories.indexOfFirst { it.id == categoryId })
            categoryAdapter.setNewData(categories)
            // Taken from the list after the index is fixed, so an id that disappeared is replaced
            // by the first row's id, or "" when the list is empty.
            categoryId = categories.getOrNull(categoryPosition)?.id ?: ""
            pageNum = 1
            loadProducts()
        })
        mViewModel.searchProductForList?.observe(this, Observer { response ->
            clearStatus()
            val list = (response?.data as SearchBeanList?)?.list
            // Page 1 replaces the list, so batch positions that pointed at the old rows are
            // dropped.
            if (pageNum == 1) {
                batchSelected.clear()
                productAdapter?.setNewData(list)
                // An empty or missing first page tells the refresh layout there is no more data,
                // so load-more stops.
                mBinding?.refreshLayout?.finishRefresh(0, true, !ValidateUtils.isValidate(list))
            } else {
                list?.let { productAdapter?.addData(it) }
                // An empty page is asked for again on the next load-more.
                if (!ValidateUtils.isValidate(list)) pageNum--
                mBinding?.refreshLayout?.finishLoadMore(0, true, !ValidateUtils.isValidate(list))
            }
        })
        // After goods are taken off sale, batch mode ends and page 1 is loaded again so removed
        // rows disappear.
        mViewModel.removeSaleObservale?.observe(this, Observer {
            clearStatus()
            com.hjq.toast.ToastUtils.show(getString(R.string.remove_sale_success))
            setBatchMode(false)
            pageNum = 1
            loadProducts()
        })
        mViewModel.salerSkus?.observe(this, Observer { response ->
            val skus = response?.data ?: return@Observer
            clearStatus()
            // The popup can't be closed by tapping outside, back or dragging; the batchPrice
            // observer dismisses it after a successful save.
            pricePop = XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(
                MakeUpPricePopview(requireContext(), true, false, getString(R.string.make_up_setting), null, skus, object : MakeUpPricePopview.OnClickListener {
                    override fun confirm1(skus: MutableList<SalerSkusBeanItem>?, batchCheck: Boolean?, operationType: Int?, additionValue: Double?, additionPercent: Double?) {
                        val list = skus ?: return
                        // One UpdatePriceBean per SKU, each carrying that SKU's fixedPrice as text
                        // and pricingProductId from the price tap.
                        mViewModel.batchUpdatePrice(Array<UpdatePriceBean?>(list.size) { i ->
                            UpdatePriceBean(operationType = 0, productId = pricingProductId, skuId = list[i].id,
                                fixedPrice = list[i].fixedPrice.toString(), supplierId = currentSupplierId())
                        }, 1)
                    }
                })).show()
        })
        mViewModel.batchPrice?.observe(this, Observer { response ->
            if (response?.data != true) return@Observer
            pricePop?.dismiss()
            pageNum = 1
            loadProducts()
        })
        mViewModel.shareShortUrl?.observe(this, Observer { response ->
            clearStatus()
            // Uses the product saved by shareProduct; a missing short URL still draws the card,
            // with the long URL in the QR.
            sharingProduct?.let { generatePicShowPop(it, response?.data?.shortUrl) }
        })
        mViewModel.shareStoretUrl?.observe(this, Observer { response ->
            clearStatus()
            generatePicStoreShowPop(response?.data?.shortUrl)
        })
        // Only hides the loading view; no card is drawn on this error.
        mViewModel.shareShortUrlErrorInfo?.observe(this, Observer {
            clearStatus()
        })
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            mBinding?.refreshLayout?.finishRefresh()
            // A Loading state means a load-more was in flight, so its increment is undone: a
            // failed page 3 sets pageNum back to 2 and the next load-more asks for page 3 again.
            if (mBinding?.refreshLayout?.state == RefreshState.Loading && pageNum > 1) pageNum--
            mBinding?.refreshLayout?.finishLoadMore()
        })
    }

    override fun initListener() {
        val binding = mBinding ?: return
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances before loading; the goods observer or errorInfo steps it back if the
                // page is empty or fails.
                pageNum++
                loadProducts()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                // Clears an earlier no-more-data mark, then reloads the categories, whose observer
                // loads page 1 of the goods.
                refreshLayout.resetNoMoreData()
                mViewModel.getCategorySupplierList(currentSupplierId())
            }
        })
        categoryAdapter.setOnItemClickListener { _, _, position ->
            if (position == categoryPosition) return@setOnItemClickListener
            categoryPosition = position
            // Redraws every row so the old highlight is removed and the new one drawn.
            categoryAdapter.notifyDataSetChanged()
            categoryId = categories.getOrNull(position)?.id ?: ""
            pageNum = 1
            showLoadingView()
            loadProducts()
        }
        binding.tvSelection.setOnClickListener { MyMicroStoreFragmentOpenSelectionCenter.invoke(Unit) }
        binding.smallShopShare.setOnClickListener { shareStore() }
        binding.batchSetting.setOnClickListener { setBatchMode(!isBatch) }
        binding.layoutSelectAll.setOnClickListener {
            // Flips the checkbox by hand; checking fills batchSelected with every index of the
            // loaded data, unchecking leaves it empty.
            val all = !binding.cbSelectAll.isChecked
            binding.cbSelectAll.isChecked = all
            batchSelected.clear()
            if (all) productAdapter?.data?.indices?.forEach { batchSelected.add(it) }
        }
        binding.tvRemove.setOnClickListener { removeSelected() }
        binding.helpBack.setOnClickListener { pop() }
    }

    private fun setBatchMode(batch: Boolean) {
        // Each switch, on or off, starts with no selection and an unchecked select-all box.
        isBatch = batch
        batchSelected.clear()
        mBinding?.cbSelectAll?.isChecked = false
        mBinding?.batchOperation?.visibility = if (batch) View.VISIBLE else View.GONE
    }

    /** Takes the goods chosen in batch mode off sale. */
    private fun removeSelected() {
        val data = productAdapter?.data ?: return
        // Positions beyond the loaded data are dropped by getOrNull; each product becomes one
        // off-sale entry for the current supplier and category.
        val list = batchSelected.mapNotNull { data.getOrNull(it) }
            .map { MakingBatchBean(currentSupplierId(), it.productId, "", categoryId) }
        // With nothing selected no request is sent and the loading view is not shown.
        if (list.isEmpty()) return
        showLoadingView()
        mViewModel.removeSale(list.toTypedArray<MakingBatchBean?>())
    }

    private val productListener = object : SearchAdapter.OnItemListener {
        override fun onItemClick(position: Int, bean: ShopProductBean) {
            if (isBatch) {
                // add returns false when the position is already chosen, so a second tap removes
                // it again.
                if (!batchSelected.add(position)) batchSelected.remove(position)
                return
            }
            // Outside batch mode, a tap opens the goods page in seller mode for this supplier.
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/shop/goods_detail")
                    .withString("productId", bean.productId)
                    .withString("role_type", "seller")
                    .withString("supplier_id", currentSupplierId()), 0
            )
        }

        override fun onHotSale(position: Int, bean: ShopProductBean) {
            // Flips the hot-sale flag: "1" sends 0 to turn it off, any other value sends 1.
            val enable = if (bean.enabledHotSale == "1") 0 else 1
            mViewModel.setHotSale(currentSupplierId(), bean.productId ?: "", enable)
        }

        override fun onBuyserItemClick(position: Int, bean: ShopProductBean) = onItemClick(position, bean)

        // Takes a single product off sale; removeSaleObservale then reloads page 1.
        override fun removeSale(position: Int, bean: ShopProductBean) {
            showLoadingView()
            mViewModel.removeSale(arrayOf(MakingBatchBean(currentSupplierId(), bean.productId, "", categoryId)))
        }

        override fun addSale(position: Int, bean: ShopProductBean) {}

        override fun goStore(position: Int, bean: ShopProductBean) {}

        override fun onDelete(position: Int, bean: ShopProductBean) = removeSale(position, bean)

        override fun onChangePrice(position: Int, bean: ShopProductBean) {
            // Kept so confirm1 can tag every SKU price with this product once the SKU list
            // arrives.
            pricingProductId = bean.productId
            showLoadingView()
            mViewModel.getSalerSkus(bean.productId, currentSupplierId())
        }

        override fun onShare(position: Int, bean: ShopProductBean) = shareProduct(bean)
    }

    /**
     * Product whose share was last requested; read by the shareShortUrl observer.
     */
    private var sharingProduct: ShopProductBean? = null

    /** The goods whose price the seller is changing, and the pop-up that takes the new price. */
    private var pricingProductId: String? = null
    private var pricePop: BasePopupView? = null

    private fun shareProduct(bean: ShopProductBean) {
        sharingProduct = bean
        showLoadingView()
        // Long link to the product page with the supplier as sp; the same link goes into the QR
        // when no short URL comes back.
        val url = WebApis.webBase + WebApis.small_goods + bean.productId + "&sp=" + currentSupplierId()
        mViewModel.getShareShortUrl(
            url, bean.productId ?: "", bean.productName ?: "",
            getString(R.string.share_description_goods_detail) + bean.price.formatPrice(),
            bean.thumbnail ?: ""
        )
    }

    private fun shareStore() {
        showLoadingView()
        // Long store link; generatePicStoreShowPop falls back to it when the short URL is empty.
        val url = WebApis.webBase + WebApis.small_store + currentSupplierId()
        mViewModel.getShareStoretUrl(
            url, currentSupplierId(), supplierDetail?.nickName ?: "",
            getString(R.string.share_description_def), supplierDetail?.supplierImage ?: ""
        )
    }

    /** Builds the product card and its QR code; the callback shows it in [picShowPop]. */
    private fun generatePicShowPop(bean: ShopProductBean, shortUrl: String?) {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_share_pic_goods, null)
        root.findViewById<TextView>(R.id.content_tv).text = bean.productName
        root.findViewById<TextView>(R.id.tv_price).text = bean.price.formatPrice()
        // The inflated card is wrapped in an ObjectRef so the callback class can fill its QR and
        // logo views.
        val view = Ref.ObjectRef<View>().also { it.element = root }
        val url = if (shortUrl.isNullOrEmpty())
            WebApis.webBase + WebApis.small_goods + bean.productId + "&sp=" + currentSupplierId() else shortUrl
        // The QR bitmap is requested at size 500 for the short URL, or for the long link when none
        // came back.
        QRCodeUtils.createQRCode(activity, url, 500, object : QRCodeUtils.IQRCallBack {
            private val card = MyMicroStoreFragmentProductCardQrCallback(view, bean, this@MyMicroStoreFragment)
            override fun onSuc(bmp: android.graphics.Bitmap?) {
                card.onSuc(bmp)
                // The callback sets picShowPop on success before this show call runs.
                picShowPop?.show()
            }

            override fun onFail(error: String?) = card.onFail(error)
        })
    }

    /** Builds the store card and its QR code; the callback shows it in [picShowPop]. */
    private fun generatePicStoreShowPop(shortUrl: String?) {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_share_pic_store, null)
        root.findViewById<TextView>(R.id.title_tv).text = supplierDetail?.nickName
        val view = Ref.ObjectRef<View>().also { it.element = root }
        // Same fallback as the product card, using the store link.
        val url = if (shortUrl.isNullOrEmpty()) WebApis.webBase + WebApis.small_store + currentSupplierId() else shortUrl
        QRCodeUtils.createQRCode(activity, url, 500, object : QRCodeUtils.IQRCallBack {
            private val card = MyMicroStoreFragmentStoreCardQrCallback(view, this@MyMicroStoreFragment)
            override fun onSuc(bmp: android.graphics.Bitmap?) {
                card.onSuc(bmp)
                picShowPop?.show()
            }

            override fun onFail(error: String?) = card.onFail(error)
        })
    }

    /** Left column of the seller's goods categories; the chosen one is drawn highlighted. */
    inner class CategoryAdapter : BaseQuickAdapter<SelectionBean, BaseViewHolder>(R.layout.item_frist_classify) {
        override fun convert(helper: BaseViewHolder, item: SelectionBean) {
            // Compared with categoryPosition, which the click handler updates before calling
            // notifyDataSetChanged.
            val selected = helper.absoluteAdapterPosition == categoryPosition
            helper.setText(R.id.list_name, item.name)
            // The chosen row gets a white background and orange text, the others a grey background
            // and dark text.
            helper.setBackgroundRes(R.id.item_layout, if (selected) R.color.white else R.color.color_F8F8FA)
            helper.setTextColor(
                R.id.list_name,
                resources.getColor(if (selected) R.color.color_FF8812 else R.color.color_323233)
            )
        }
    }
}
