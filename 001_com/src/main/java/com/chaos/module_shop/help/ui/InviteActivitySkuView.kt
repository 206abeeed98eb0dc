/*
 * Shows a bottom popup for an invite activity where the user picks a spec combination and a
 * delivery address and then submits. onCreate loads the spec groups into HelpSkuAdapter and marks
 * which values are in stock with getDisableList2. It then preselects the default SKU and runs
 * filterSku, which builds a key from the selections so that filterSpecSku and updateCurrentSku can
 * set the price, image and submit state. The shared state is currentSku, currentSpc, currentUrl
 * and addressBean, and updateAddress refreshes the address after chooseAddress.
 */
package com.chaos.module_shop.help.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getFrameLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.Sku
import com.chaos.module_shop.help.adapter.HelpSkuAdapter
import com.chaos.module_shop.help.model.HelpAddParmsBean
import com.chaos.module_shop.help.model.HelpSpecResponse
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.util.regex.Pattern

@SuppressLint("ViewConstructor")
class InviteActivitySkuView(
    var mContext: Context,
    val activityId:String,
    val detail: HelpSpecResponse,
    var mSpecValueKey: String? = null,
    var addressBean : AddressShopBean? = null
) : BottomPopupView(mContext) {
    /**
     * Callbacks to the host: chooseAddress runs after the popup is dismissed, sizeChoose does
     * nothing by default, and submit gets the built request together with the address.
     */
    interface ISkuClickListener {
        fun chooseAddress()

        fun sizeChoose(sizeName: String) {

        }

        fun submit(parmsBean: HelpAddParmsBean, addressBean: AddressShopBean);
    }

    lateinit var skuAdapter: HelpSkuAdapter
    /**
     * The SKU that submit sends; it is set only when a selection matches exactly one SKU, or to
     * the first SKU when there are no spec groups.
     */
    var currentSku: HelpSpecResponse.Skus? = null

    lateinit var detailBean: HelpSpecResponse

    /**
     * Purchase quantity; it goes back to 1 whenever the spec selection changes.
     */
    var currentSum = 1

    var iSkuClickListener: ISkuClickListener? = null
    /**
     * Selected value names joined with a leading comma, for example ",Red,XL", which is trimmed
     * before it reaches sizeChoose.
     */
    var currentSpc: String = ""
    /**
     * Large image of the matched SKU; tapping the avatar previews it only when it is valid.
     */
    var currentUrl: String = ""

    override fun getImplLayoutId() = R.layout.view_invite_activity_sku

    /**
     * Caps the popup at 85% of the window height.
     */
    override fun getMaxHeight() = (XPopupUtils.getWindowHeight(context) * .85f).toInt()

    override fun onCreate() {
        val layoutTop: ConstraintLayout = getConstraintLayout(R.id.layout_top)
        val layoutAddress: ConstraintLayout = getConstraintLayout(R.id.layout_address)
        val ivAvatar: ImageView = getImageView(R.id.iv_avatar)
        val tvName: TextView = getTextView(R.id.tv_goods_name)
        val tvPrice: TextView = getTextView(R.id.tv_market_price)
        val tvLowestPrice: TextView = getTextView(R.id.tv_price_only)
        val tvRecipientName: TextView = getTextView(R.id.tv_name)
        val tvPhone: TextView = getTextView(R.id.tv_phone)
        val tvDeliverAddress: TextView = getTextView(R.id.tv_address)
        val tvSubmit: TextView = getTextView(R.id.tv_submit)
        val sizeList: RecyclerView = getRecycleView(R.id.size_recycle)
        val sizeClose: ImageView = getImageView(R.id.close_iv)
        val expandImageLayout: FrameLayout = getFrameLayout(R.id.expand_image_layout)
        // 100 out of 255 makes the top area translucent, and tapping it closes the popup.
        layoutTop.background.alpha = 100
        layoutTop.setOnClickListener {
            dismiss()
        }

        detailBean = detail.copy()

        GlideAdvancedHelper.getInstance(mContext, ivAvatar)
            .setError(R.color.color_E4E5EA)
            .setUrl(if (detailBean.skus .isNullOrEmpty().not()) detailBean.skus[0].thumbnail else "")
            .setError(R.drawable.shadow_holder_place_345_140)
            .setPlaceholder(R.drawable.shadow_holder_place_345_140)
            .setCorner(8)
            .loadImage()

        tvName.text = detailBean.name
        sizeList.layoutManager = LinearLayoutManager(mContext)
        skuAdapter = HelpSkuAdapter()
        skuAdapter.bindToRecyclerView(sizeList)
        //分规格数据处理
        if (detailBean.specs.isNullOrEmpty().not()) {
            skuAdapter.setNewData(detailBean.specs)
        } else {
            currentSku = if (detailBean.skus .isNullOrEmpty().not()) detailBean.skus[0] else null
            currentSku?.let {
                tvPrice.text = formatPrice(it.marketPrice)
                tvLowestPrice.text = formatPrice(it.lowestPrice)
            }
        }
        // Preselects the given spec value before the listener below is attached.
        mSpecValueKey?.let {
            //选中规格得id
            skuAdapter.setSelectSpecValue(it)
        }


        skuAdapter.setISkuSelectListener(object : HelpSkuAdapter.ISkuSelectListener {
            override fun onSelected() {
                //发生规格的改变
                //取出各自选中的规格拼接
                filterSku(skuAdapter.data)
                currentSum = 1
                iSkuClickListener?.sizeChoose(currentSpc.trim(','))
            }

        })

        sizeClose.setOnClickListener {
            dismiss()
        }

        //得到全部排序的组合 只判断无货
        var allKey = ""
        // One ".*" per spec group, for example ".*,.*" for two groups, so each value is judged
        // only on whether any SKU holding it has stock.
        for (i in skuAdapter.data.indices) {
            allKey += ",.*"
        }
        getDisableList2(allKey.trim(','))
        // Availability is computed first, then the default SKU fills in the selections, and then
        // filterSku loads that SKU's price and image.
        setDefaultSelected()

        if (detailBean.specs.isNullOrEmpty().not()) {
            //全部规格得数据刷新
            filterSku(skuAdapter.data)
        }

        ivAvatar.setOnClickListener {
            if (ValidateUtils.isValidate(currentUrl)) {
                GoodsDetailFragment.showImage(mContext, ivAvatar, currentUrl)
            }
        }
        expandImageLayout.setOnClickListener {
            if (ValidateUtils.isValidate(currentUrl)) {
                GoodsDetailFragment.showImage(mContext, ivAvatar, currentUrl)
            }
        }

        //刷新相关地址信息
        addressBean?.address?.let {
            if (it.isNotEmpty()) {
                tvRecipientName.visibility = View.VISIBLE
                tvPhone.visibility = View.VISIBLE
                tvRecipientName.text = addressBean?.consigneeName
                tvPhone.text = addressBean?.mobile
                tvDeliverAddress.text =
                    "${addressBean?.address},${addressBean?.consigneeAddress}"
                tvSubmit.isEnabled = true
            }else {
                tvDeliverAddress.text = context.resources.getString(R.string.select_shipping_address)
                tvSubmit.isEnabled = false
            }
        }?: kotlin.run {
            tvDeliverAddress.text = context.resources.getString(R.string.select_shipping_address)
            tvSubmit.isEnabled = false
        }

        layoutAddress.setOnClickListener {
            dismiss()
            iSkuClickListener?.chooseAddress()
        }

        if (detailBean.skus .isNullOrEmpty()) {
            tvSubmit.isEnabled = false
        }

        if (currentSku == null) {
            tvSubmit.isEnabled = false
        }

        // Nothing happens without an address that carries addressNo; the SKU id comes from
        // currentSku.
        tvSubmit.setOnClickListener {
            val addressNo = addressBean?.addressNo
            if (addressBean != null && addressNo != null) {
                val parmsBean = HelpAddParmsBean(
                    activityId, goodsId = detailBean.id, skuId = currentSku?.skuId!!,
                    addressId = addressNo
                )
                iSkuClickListener?.submit(
                    parmsBean,
                    addressBean!!
                )
            }
        }
    }

    /**
     * Replaces addressBean only when the new address is non-empty, then re-runs filterSku so
     * updateCurrentSku applies the submit rules again with the address set.
     */
    fun updateAddress(newAddressBean: AddressShopBean) {

        val tvName = getTextView(R.id.tv_name)
        val tvPhone = getTextView(R.id.tv_phone)
        val tvDeliverAddress = getTextView(R.id.tv_address)
        val tvSubmit = getTextView(R.id.tv_submit)
        newAddressBean.address?.let {
            if (it.isNotEmpty()) {
                this.addressBean = newAddressBean
                tvName.visibility = View.VISIBLE
                tvPhone.visibility = View.VISIBLE
                tvName.text = newAddressBean.consigneeName
                tvPhone.text = newAddressBean.mobile
                tvDeliverAddress.text =
                    "${newAddressBean.address},${newAddressBean.consigneeAddress}"
                tvSubmit.isEnabled = currentSku != null
                if (detailBean.specs.isNullOrEmpty().not()) {
                    filterSku(skuAdapter.data)
                }
            }else {
                tvDeliverAddress.text = context.resources.getString(R.string.select_shipping_address)
            }
        }?: kotlin.run {
            tvDeliverAddress.text = context.resources.getString(R.string.select_shipping_address)
        }

        if (detailBean.skus .isNullOrEmpty()) {
            tvSubmit.isEnabled = false
        }
    }

    data class SkuSpecBean(
        var ParentKey: String = "",
        var ChildKey: String = ""
    )

    /**
     * Takes the first SKU flagged as default and splits its specValueKey by commas, one id per
     * spec group in order. For example, "11,21" selects id 11 in group 0 and id 21 in group 1 and
     * records their names in currentSpc.
     */
    private fun setDefaultSelected() {
        val mSku = detailBean.skus
        var specValueKey = ""
        if (mSku .isNullOrEmpty().not()) {
            for (i in 0 until mSku.size) {
                if (mSku[i].isDefault!!) {
                    specValueKey = mSku[i].specValueKey.toString()
                    break
                }
            }
        }
        if (specValueKey.isNotEmpty()) {
            val mStringList: List<String> = specValueKey.split(",")
            //使默认规格选中
            //为当前规格赋值
            for (i in skuAdapter.data.indices) {
                skuAdapter.data[i].localSelectedId = mStringList[i]
                val name = skuAdapter.data[i].specValues.find { it.id == mStringList[i] }?.value
                if (name != null) {
                    skuAdapter.data[i].localSelectedValue = name
                    //尝试拿到这些名称
                    currentSpc = currentSpc + "," + name
                }
            }
        }
    }

    /**
     * 筛选sku过滤时不应对已过滤的规格进行干预
     */
    fun filterSpecSku(specValueKey: String) {
        val mSku = detailBean.skus
        val mListDate: MutableList<HelpSpecResponse.Skus> = ArrayList<HelpSpecResponse.Skus>()
        for (i in mSku.indices) {
            if (specValueKey == mSku[i].specValueKey) {
                mListDate.add(mSku[i])
            }
        }
        //过滤之后计算剩余全部规格
        getDisableList2(specValueKey)
        if (ValidateUtils.isValidate(mListDate))
            updateCurrentSku(mListDate)
        else
        {
            getTextView(R.id.tv_submit).isEnabled = false
        }
    }
    /**
     * Builds the key from the selections, using ".*" for any group with nothing chosen. For
     * example, group 0 = 11 with group 1 empty gives "11,.*". currentSpc is rebuilt from the
     * chosen names at the same time.
     */
    fun filterSku(sourceSkus: List<HelpSpecResponse.Spec>) {
        var specValueKey = ""
        //记录选中的哪一个规格
        currentSpc = ""
        for (i in sourceSkus.indices) {
            if (!sourceSkus[i].localSelectedId.isNullOrEmpty())
            {
                specValueKey = specValueKey + "," + sourceSkus[i].localSelectedId
                currentSpc =  currentSpc + "," + sourceSkus[i].localSelectedValue
            }
            else
            {
                specValueKey = specValueKey + "," + ".*"
            }
        }
        if (specValueKey.isNotEmpty()) {
            specValueKey = specValueKey.trim(',')
            filterSpecSku(specValueKey)
        }
    }

    /**
     * 更新分规格下得sku
     */
    fun updateCurrentSku(matchedSkus: List<HelpSpecResponse.Skus>) {
        // Exactly one match becomes currentSku and turns submit on, and any other count turns it
        // off. The image, large image and prices are taken from the first match.
        val tvSubmit = getTextView(R.id.tv_submit)
        val tvPrice = getTextView(R.id.tv_market_price)
        val tvLowestPrice = getTextView(R.id.tv_price_only)
        val ivAvatar = getImageView(R.id.iv_avatar)
        if (matchedSkus.size == 1){
            currentSku = matchedSkus[0]
            tvSubmit.isEnabled = true
        }else {
            tvSubmit.isEnabled = false
        }
        // Submit stays off when there is no address or its text is empty.
        addressBean?.address?.let {
            if (addressBean == null || it.isNullOrEmpty()) {
                //没有地址时不可提交
                tvSubmit.isEnabled = false
            }
        }?: kotlin.run {
            tvSubmit.isEnabled = false
        }
        //刷新图片
        GlideAdvancedHelper.getInstance(mContext, ivAvatar)
            .setError(R.color.color_E4E5EA)
            .setUrl(matchedSkus[0].thumbnail)
            .setCorner(8)
            .loadImage()
        currentUrl = matchedSkus[0].skuLargeImg
        tvPrice.text = formatPrice(matchedSkus[0].marketPrice)
        tvLowestPrice.text = formatPrice(matchedSkus[0].lowestPrice)
    }

    // 获取禁用和允许点击列表
    fun getDisableList2(specValueKey: String) {
        for (dataList in skuAdapter.data.indices) {
            var str = specValueKey.split(",").toMutableList()
            val items: List<HelpSpecResponse.SpecValue> = skuAdapter.data[dataList].specValues
            for (index in items.indices) {
                //找到所在得位置替换为item
                val sku = items[index]
                // Removing at the group's index and inserting there replaces that one position, so
                // the list keeps its length for the next value.
                str.removeAt(dataList)
                str.add(dataList, sku.id)
                //拼接完整的key
                var skuKey = ""
                for (string in str) {
                    skuKey = skuKey + "," + string
                }
                skuKey = skuKey.trim(',')
                //        按正则匹配所有sku中符合skuKey的全部

                val filterSku: MutableList<HelpSpecResponse.Skus> = mutableListOf()
                for (element in detailBean.skus) {
                    if (Pattern.matches(skuKey,element.specValueKey)){
                        filterSku.add(element)
                    }
                }
                //筛选出在有库存得集合
                val filterAvailableSku =  filterSku.filter {
                    it.availableStock!! > 0
                }
                //是否选中已有库存的为标准
                sku.isSelected = ValidateUtils.isValidate(filterAvailableSku.toMutableList())
            }
        }
    }

    /**
     * 统计库存总数
     */

    fun getTotalStorage(matchedSkus: List<Sku>):String {
        // Adds up the stock of every SKU; an empty list gives "0".
        var number=0
        matchedSkus.forEach {
            number+=it.stock
        }
        return number.toString()
    }

    companion object {
        fun getPriceRange(matchedSkus: List<Sku>):String {
            // Prices are sorted by their amount as a float, and the cheapest and dearest are
            // formatted. Equal results give one price, otherwise "min~max". The list must be
            // non-empty, because its first element is read directly.
            val priceList = matchedSkus.map { it.price }.sortedBy { it?.amount?.toFloat() }
            val minPrice = formatPrice(priceList[0])
            val maxPrice = formatPrice(priceList[priceList.size - 1])
            return if (minPrice != maxPrice) "$minPrice~$maxPrice" else minPrice
        }
    }
}
