package com.chaos.module_shop.main.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.geocoder.RegeocodeResult
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.model.Sku
import com.chaos.module_shop.common.utils.SmsUtils
import com.chaos.module_shop.common.view.FreightCalculatePopView
import com.chaos.module_shop.common.view.StoreNoticeView
import com.chaos.module_shop.databinding.ShopGoodsDetailFragmentBinding
import com.chaos.module_shop.main.adapter.GoodsDetailAdapter
import com.chaos.module_shop.main.model.BuyType
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel
import com.chaos.rpc.LoginLoader
import com.fenmemex.share.ShareBean
import com.hd.location.LocationResolver
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.HashMap

class GoodsDetailFragment : BaseMvvmFragment<ShopGoodsDetailFragmentBinding, GoodsDetailViewModel>(){
    private val freightDesList:MutableList<FreightDesResponse> = mutableListOf<FreightDesResponse>()

    private var shareBean = ShareBean()
    /**
     * Set nowhere in this file, so while it stays null the cached notice popup is never reused.
     */
    private var mMode: Int? = null
    private var spareUrl: String? = ""
    lateinit var detailBean: GoodsDetailBean
    var productId: String?=""
    var mDefalutSkuBean: Sku?=null
    private var pageId=""
 
    private var picShowPop: BasePopupView? = null
    private var sharePopView: BasePopupView? = null
    private var goodsDetailAdapter: GoodsDetailAdapter? = null
    private var mGoodsSkuBean: GoodsSkuBean? = null
 
    private var buyType:BuyType? = null

    fun takeShare(shortUrl: String) {
        activity?.let {
            shareBean.title = detailBean?.name
            // An empty short link falls back to the detail's share URL, and the share channel tag
            // below becomes "other_share" instead of "product_pic_share".
            shareBean.url =  if(shortUrl.isEmpty()) detailBean.shareUrl else shortUrl
            // spareUrl starts as "", so the Facebook link uses the detail's share URL until
            // spareUrl holds a non-empty value.
            shareBean.facebookWebpageUrl = if(!spareUrl.isNullOrEmpty())spareUrl else detailBean.shareUrl
            // The first product image's thumbnail is used when present; otherwise a fixed logo
            // image is shared.
            shareBean.thumbUrl = if(detailBean?.productImages?.getOrNull(0)?.thumbnail.isNullOrEmpty()) "https://img.shop.example/assets/logo.png" else detailBean?.productImages?.getOrNull(0)?.thumbnail
            shareBean.description = getString(R.string.share_description_goods_detail) +  detailBean?.price?.formatPrice()

            // A new popup is built on every call; the previous sharePopView reference is replaced,
            // not reused.
            sharePopView= XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(SharePopView(activity!!,
                    shareBean,
                    detailBean?.name!!,
                    object : SharePopView.ShareCallBack() {
                        override fun onPicShareCallback() {
                            super.onPicShareCallback()
                            StatisticsUtils.onClickAction(
                                context,
                                getBusinessString() + "商品详情页_分享-生成分享海报"
                            )
                            getPicShowPop()?.show()
                        }
                    }, true,"","","","",detailBean.productId,if(shortUrl.isEmpty()) "other_share" else "product_pic_share",javaClass.simpleName)
                )
                .show()
        }
    }


    /**
     * 拨打电话
     */
    fun takeCall(phoneNum: String) {
        // The number is filtered before it is both shown in the dialog and dialed, so the user
        // confirms exactly the number that is called.
        val num = PhoneUtils.callNumFilter(phoneNum)
        val callStr = getString(R.string.call_merchant) + ":" + num
        getCommonConfirmDialog(mActivity, "",
            callStr, getString(R.string.Cancel), getString(R.string.Confirm),
            {
                //监听确认
                val rxPermission = RxPermissions(this)
                // ACTION_CALL dials without the user pressing call again, so it runs only after
                // CALL_PHONE is granted; on denial nothing happens.
                rxPermission.requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe { permission: Permission ->
                        if (permission.granted) {
                            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$num")))
                        }
                    }
            }, {
                //监听取消
            }, false).show()
        // Runs as soon as the dialog is shown, not after the user confirms or cancels.
        updateCartNum()
    }

    /**
     * sku库存判断
     */
    fun skuAvailable(skus: MutableList<Sku>) {
        // Stock is summed only when the list passes validation; an invalid list counts as zero
        // stock and hides the purchase options.
        var totalInventory = 0
        val validate = ValidateUtils.isValidate(skus)
        if (validate) {
            skus.forEach {
                totalInventory += it.stock
                // If several SKUs are flagged default, the last one in list order wins; with none,
                // the previous default is kept.
                if (it.isDefault == true) {
                    mDefalutSkuBean = it
                }
            }
        }
        if (validate && totalInventory > 0) {
            mBinding?.root?.getConstraintLayout(R.id.shop_option_cl)?.visibility = View.VISIBLE
        } else {
            mBinding?.root?.getConstraintLayout(R.id.shop_option_cl)?.visibility = View.GONE
            // The out-of-stock label is shown here but never hidden again on the visible branch,
            // so a later call with stock leaves it as it was.
            mBinding?.root?.getTextView(R.id.tv_goods_out_of_stock)?.visibility = View.VISIBLE
        }
    }


    /**
     * 立即购买
     */
    private fun buyNow() {
        // Buy-now opens the notice or SKU view with mode 1; add-to-cart uses mode 0. The notice
        // passes the same mode back through confirm, so the flow ends in the matching SKU view.
        if(LoginLoader.getInstance().isLogin()) {
            // Only the exact string "1" shows the store notice first; any other value goes
            // straight to SKU selection.
            if(detailBean.showStoreTips == "1") {
                showStoreNotice(1)
            }else {
                showSkuSelectView(1)
            }

            val properties = HashMap<String, Any>()
            properties["productId"] = detailBean.productId ?: ""
            // buyerId is added to the event only for supplier goods.
            if(detailBean?.isSupplier == true) {
                properties["buyerId"] = GlobalVarUtils.supplierId
            }
            mixpanel(pageId, "detail_buy_now", properties)
        } else {
            ARouter.getInstance().build("/home/login_activity").withString("businessLine", "TinhNow").navigation()
        }
    }



    /**
     * 加入购物车
     */
    private fun addCart() {
        if(LoginLoader.getInstance().isLogin()) {
            if(detailBean.showStoreTips == "1") {
                showStoreNotice(0)
            }else {
                showSkuSelectView()
            }

        } else {
            ARouter.getInstance().build("/home/login_activity").withString("businessLine", "TinhNow").navigation()
        }
    }

    private var mNoticePopupView: BasePopupView? = null //商店提示弹窗
    private fun showStoreNotice(mode: Int){
        // Reuses the existing notice popup only when it was built for the same mode; a different
        // mode builds a new one, because the mode is baked into StoreNoticeView at construction.
        if(this.mNoticePopupView != null && this.mMode != null && mode == mMode) {
            this.mNoticePopupView?.show()
            return
        }
        context?.let {
            mNoticePopupView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(StoreNoticeView(it, detailBean.storeProductInfo?.storeTips ?: "", object:StoreNoticeView.OnClickListener {
                    override fun takeIM() {
                        // Chat opens with the first customer service operator only; with no
                        // operators, nothing happens.
                        detailBean.customerServices?.getOrNull(0)?.operatorNo?.let {
                            goToIM(it)
                        }
                    }

                    override fun takeSMS() {
                        detailBean?.storePhone?.let {
                            SmsUtils.sendSMS(context, it, "")
                        }
                    }

                    override fun takePhone() {
                        detailBean.storePhone?.let{
                            takeCall(it)
                        }
                    }

                    override fun confirm(mode: Int) {
                        this@GoodsDetailFragment.showSkuSelectView(mode)
                    }

                }, mode)).show()
        }
    }

    private fun showFreightCalculate(){
        context?.let { cxt->

            XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    FreightCalculatePopView(cxt,
                    freightDesList
                )
                ).show()
        }
    }

    /**
     * 设置默认选择规格
     */
    fun initDefalutSku(defalutSkuBean: Sku?){
        if(defalutSkuBean == null) {
            return
        }

        if(!defalutSkuBean.specValueKey.isNullOrEmpty()) {
            val specValueKey = defalutSkuBean.specValueKey!!
            var skuKeys = if(specValueKey.contains(",")) specValueKey.split(",").toMutableList() else mutableListOf(specValueKey)
            var requestKey = ""
            for(key in skuKeys) {
                if(key.length == 2) {
                    // Each key is two characters: first digit is the 1-based spec index, second
                    // the 1-based value index within that spec. Example: "21" reads
                    // specs[1].specValues[0]. Keys of any other length are skipped, so a spec or
                    // value index above 9 cannot be expressed.
                    val specsKey = key.substring(0,1).toInt() - 1
                    val valueKey = key.substring(1,2).toInt() - 1
                    // Throws if specs is null or either index is out of range; nothing here checks
                    // them against the loaded detail.
                    val spec = detailBean.specs!![specsKey].specValues[valueKey]
                    val specValue = spec.value
                    // Builds a comma-joined list of value texts in key order, e.g. keys "11,21"
                    // give "Red,XL" when those are the matching values.
                    if(requestKey == "") {
                        requestKey = specValue
                    } else {
                        requestKey += ",$specValue"
                    }
                }
            }
            // When no key had length 2, the adapter's default choice is left untouched.
            if(requestKey.isNotEmpty()) {
                goodsDetailAdapter?.setDefalutChoose(requestKey)
            }
        }
    }


    fun getLocation() {
        if (LocationUtils.isLocServiceEnable(mActivity)) {
            val rxPermission = RxPermissions(this)
            // requestEachCombined emits one combined result, granted only when both fine and
            // coarse location are granted.
            rxPermission.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe({ permission: Permission ->
                    if (permission.granted) {
                        // 用户已经同意该权限
                        LocationResolver().getLocation(activity, true, object :
                            LocationResolver.LocationResult {
                            override fun onGetLocationResult(provide: String?, location: Location?) {
                              
                            }

                            override fun onGetRegeocodeResult(
                                provide: String?, regeoCodeResult: RegeocodeResult,
                                resultCode: Int
                            ) {
                            }
                        }, 4000)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                    }
                }) { throwable: Throwable? ->
                }
        }
    }


    private fun locationPermissionEnable(): Boolean{
        // True when either fine or coarse location is granted, unlike the request above, which
        // needs both.
        return (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }


    /**
     * Does nothing unless logged in. For batch buying, the SKU data is fetched first when absent,
     * and the view is shown with a loading state while the request runs.
     */
    fun showSkuSelectView(mode: Int? = 0) {
        if(LoginLoader.getInstance().isLogin()) {
            if (buyType === BuyType.batch) {
                if (mGoodsSkuBean != null) {
                    showBatchSkuView(mode)
                }else{
                    this.showLoadingView()
                    mViewModel?.getAddPurchaseDetail(productId)
                }
            }else{
                showSKuView(mode)
            }
        }

    }

}
