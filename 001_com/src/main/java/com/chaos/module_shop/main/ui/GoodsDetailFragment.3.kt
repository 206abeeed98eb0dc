package com.chaos.module_shop.main.ui

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.databinding.ShopGoodsDetailFragmentBinding
import com.chaos.module_shop.main.adapter.GoodsDetailAdapter
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel
import com.chaos.module_shop.store.model.MakingUpBean
import com.chaos.module_shop.store.model.RoleType
import com.chaos.module_shop.store.ui.view.MakeUpPricePopview
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class GoodsDetailFragment : BaseMvvmFragment<ShopGoodsDetailFragmentBinding, GoodsDetailViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.shop_goods_detail_fragment
    }

    /**
     * The values are the request codes passed to the recommend calls.
     */
    enum class RecommendType(val value: Int) {
        storeRecommend(1),
        newProductRecommend(2)
    }

    private var goodsDetailAdapter: GoodsDetailAdapter? = null
    private var makeUpPopView: BasePopupView? = null
    private var shortUrl = ""
    private var picShowPop: BasePopupView? = null

    @JvmField
    var productId: String = ""

    @JvmField
    var role: String = ""

    @JvmField
    var supplierId: String = ""

    var freightDes = ""

    val freightDesList: MutableList<FreightDesResponse> = ArrayList()

    /**
     * 处理店铺推荐和新品推荐
     */
    private fun initRecommendData() {
        // Buyers fetch sale recommendations scoped to supplierId, and other roles pass null
        // instead, so supplierId must be set before this runs.
        if (role == RoleType.buyers?.name) {
            mViewModel?.getSaleRecommendProduct(RecommendType.newProductRecommend.value, productId, supplierId)
            mViewModel?.getSaleRecommendProduct(RecommendType.storeRecommend.value, productId, supplierId)
        } else {
            mViewModel?.getRecommendProduct(RecommendType.newProductRecommend.value, productId, null)
            mViewModel?.getRecommendProduct(RecommendType.storeRecommend.value, productId, null)
        }
    }

    /**
     * 弹出加价设置弹窗
     *
     * @param makingUpBean
     */
    fun showMakeUpPricePopView(makingUpBean: MakingUpBean?) {
        // Touching outside, back press and drag are all disabled, so the popup closes only through
        // its own controls.
        makeUpPopView = XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(
            MakeUpPricePopview(
                context!!,
                false,
                true,
                "",
                makingUpBean,
                null,
                object : MakeUpPricePopview.OnClickListener {
                    override fun confirm(operationType: Int?, additionValue: Double?, additionPercent: Double?) {
                        // The ids come from the bean that opened the popup, so a null bean sends
                        // null ids to makeUpSetting.
                        mViewModel?.makeUpSetting(makingUpBean?.id, makingUpBean?.productId, operationType, additionValue, additionPercent, supplierId)
                    }
                })
        )
        makeUpPopView?.show()
    }

    private fun toast(msg: String) {
        val toast = Toast.makeText(context, msg, Toast.LENGTH_LONG)
        // The toast is centred instead of using the default position.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    // 刷新在售状态
    private fun updateSaleStatus(bean: GoodsDetailBean) {
        // Only an explicit true switches the role, and a null supplierId in the bean keeps the
        // current one.
        if (bean.isSupplier == true) {
            role = "seller"
            bean.supplierId?.let { supplierId = it }
        }
    }

    // 改变在售状态
    fun changeSaleStatus(isAddSale: Boolean) {

        // detailBean and the adapter's first item are separate objects, so both are updated;
        // otherwise the header would show the old sale state after rebinding.
        detailBean?.isJoinSales = isAddSale

        // Guards the get(0) call against an empty or null adapter list.
        if (ValidateUtils.isValidate(goodsDetailAdapter?.data)) {
            goodsDetailAdapter?.data?.get(0)?.isJoinSales = isAddSale
        }
        // Only position 0 is refreshed because the sale state is shown in the first item.
        goodsDetailAdapter?.notifyItemChanged(0)
    }

    fun getPicShowPop(): BasePopupView? {
        return picShowPop
    }

    fun setPicShowPop(picShowPop: BasePopupView?) {
        this.picShowPop = picShowPop
    }

    /**
     * 生成底部分享的 popup
     * @param detail
     */
    @SuppressLint("InflateParams")
    private fun generatePicShowPop(detail: GoodsDetailBean) {
        // A null or empty shortUrl falls back to the share URL from the detail, so the QR code
        // always encodes some link.
        val qrcodeurl = if (shortUrl.isNullOrEmpty()) detail.shareUrl else shortUrl

        val root = LayoutInflater.from(context).inflate(R.layout.layout_share_pic_goods, null)
        root.findViewById<TextView>(R.id.tv_price).text = detailBean?.price?.let { formatPrice(it) }
        root.findViewById<TextView>(R.id.tv_market_price).text = detailBean?.marketPrice?.let { formatPrice(it) }
        // The market price is struck through to show it as the price before the discount.
        root.findViewById<TextView>(R.id.tv_market_price).paint.isStrikeThruText = true
        // The discount text is derived from the sale price and the market price amounts.
        root.findViewById<TextView>(R.id.tv_precent).text = FuncUtils.countDiscount(obj2Double(detailBean?.price?.amount), obj2Double(detailBean?.marketPrice?.amount))
        root.findViewById<TextView>(R.id.content_tv).text = detailBean?.name
        QRCodeUtils.createQRCode(
            activity, qrcodeurl, 500, GeneratePicShowPopCallback(root, detail, this@GoodsDetailFragment)
        )
    }


}
