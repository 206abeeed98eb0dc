package com.chaos.superapp.home.fragment.merchant.detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.ProductWithMenuMultiBean
import com.chaos.module_common_business.model.PromotionV2
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.view.SharePopView
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.view.StoreCouponAvailableView
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.setUpOverLine
import com.fenmemex.share.ShareBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.api.RefreshLayout
import io.reactivex.functions.Consumer
import java.net.URLEncoder

class MerchantDetailFragment :
    BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding, MerchantDetailViewModel, Any>(){

    private lateinit var vHeader: View


    private var sharePopView: BasePopupView? = null
    private var sharePicToPopView: BasePopupView? = null

    private var mAdapter: ShopItemAdapter? = ShopItemAdapter()

    var mShopInfo: ShopInfoBean? = null


    private var labelMultiMap : android.util.ArrayMap<String,Int>? = null

    @JvmField
    var mStoreNo = ""

    /**
     * Builds the coupon and promotion labels in the header. The speed-delivery entry, when
     * present, is always added first, ahead of the shop's own promotions.
     */
    private fun initLabelView(couponBean: CouponBeanV2) {
        val clAvailableCoupon = vHeader.findViewById<StoreCouponAvailableView>(R.id.cl_available_coupon)
        clAvailableCoupon?.let {
            if (couponBean.discountType?.isNotEmpty() == true) {
                it.visibility = View.VISIBLE
                it.setData(couponBean)
            } else {
                it.visibility = View.GONE
            }

        }
        val promotionShowDTOS = mutableListOf<PromotionV2>()
        if (mShopInfo?.speedDelivery == true) {
            // "-111" marks the speed-delivery entry, shown as the speed service label
            val speedDelivery = PromotionV2()
            speedDelivery.showType = "-111"
            promotionShowDTOS.add(speedDelivery)
        }
        mShopInfo?.promotionShowDTOS?.let {
            for (t in it) {
                // Promotions with showType "10" are never added to the list, so they cannot stop
                // the promotion row from being hidden.
                if(t.showType != "10"){
                    promotionShowDTOS.add(t)
                }
            }
        }
        val clPromotion = vHeader.findViewById<ConstraintLayout>(R.id.cl_labels_promotion)
        val promotionView = vHeader.findViewById<LablesView>(R.id.labels_promotion)

        //labels to show
        if (promotionShowDTOS.isEmpty()&&mShopInfo?.serviceLabel.isNullOrEmpty()) {
            clPromotion.visibility = View.GONE
            return
        }

        val labels = mutableListOf<String>()

        promotionShowDTOS.filter { it.showType != "70" }.forEach {
            if(it.showType == "-111"){
                labels.add(resources.getString(R.string.speed_service))
            }else{
                // Promotions without a name add no label.
                it.name?.let { n -> labels.add(n) }
            }
        }
        mShopInfo?.serviceLabel?.let {
            labels.addAll(it)
        }

        val extenIcon = vHeader.findViewById<ImageView>(R.id.exten_icon)

        clPromotion.visibility = View.VISIBLE
        // The last argument, 1, is passed on to setUpOverLine along with the store number and the
        // shared labelMultiMap.
        promotionView.setUpOverLine(mStoreNo,labelMultiMap,clPromotion,extenIcon,1)

        promotionView.setLabels(labels, LablesView.LabelTextProvider<String> { _, _, data -> data })
    }

    /**
     * Shows a single loading placeholder row until real data replaces it.
     */
    private fun showLoadingRecycleView() {
        val resultList = mutableListOf<Any>()
        val m3 = ProductWithMenuMultiBean().loadingBean()
        resultList.add(m3)
        mAdapter?.setNewData(resultList)
    }


    internal fun clickShare(){
        TraceUtils.postStoreClickTraceData(this@MerchantDetailFragment,mStoreNo,"shareIcon")

        val shareBean = ShareBean()
        var shareTitle = String.format(getString(R.string.share_title), mShopInfo?.getStoreNameI18n())
        // Falls back to a fixed default image when the shop has no logo, or when mShopInfo is
        // null.
        val defaultThumb = if(mShopInfo?.logo.isNullOrEmpty()){
            "https://img.brand.example/assets/default-logo.png"
        }else{
            mShopInfo?.logo.toString()
        }

        // When mShopInfo is null, shareBean keeps its defaults and the popup still opens with it.
        mShopInfo?.run {
            val webUrl = String.format(WebApis.subRoutPath,"SuperApp://YumNow/storeDetail?",this.storeNo)
            // The selected delivery address takes priority; the current location is used only when
            // the selected latitude is null or empty. Longitude follows the same rule below.
            val lat = obj2Double(GlobalVarUtils.getSelecttedAddressLat().let { lat -> if(lat.isNullOrEmpty()) GlobalVarUtils.getCurrentLat() else GlobalVarUtils.getSelecttedAddressLat() })
            val lon = obj2Double(GlobalVarUtils.getSelecttedAddressLont().let { lont -> if(lont.isNullOrEmpty()) GlobalVarUtils.getCurrentLont() else GlobalVarUtils.getSelecttedAddressLont() })
            // Languages other than English, Khmer and Chinese fall back to "en", so the link
            // always carries one of three codes.
            val language = when(GlobalVarUtils.getLang()){
                getString(com.chaos.lib_common.R.string.language_en) -> { "en" }
                getString(com.chaos.lib_common.R.string.language_khmer) -> { "km" }
                getString(com.chaos.lib_common.R.string.language_zh) -> { "zh" }
                else -> { "en" }
            }

            var ts = FirebaseHelper.getInstance().getValue("store_share_go_h5").asString()
            var testTs = FirebaseHelper.getInstance().getValue("store_share_host_url").asString()
            // When the "store_share_go_h5" remote value is exactly "on", the link is the
            // configured host plus the store number, and the coordinates, language and operator
            // number are not used; any other value, including an empty one, builds the link from
            // the store's share link and the WebApis.shareUrl template.
            val realUrl = if(ts == "on"){
                "$testTs?storeNo=${this.storeNo}"
            }else{
                // The in-app store route is URL-encoded as UTF-8 so that its "?" and "=" stay
                // inside a single query value of the outer share link.
                String.format(this.shareLink + WebApis.shareUrl,this.storeNo,lon.toString(),lat.toString(),language,com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo(), URLEncoder.encode(webUrl,"utf-8"))
            }
            shareBean.url = realUrl

            shareBean.thumbUrl = defaultThumb
            shareBean.title = shareTitle
            shareBean.description = shareBean.url
        }

        sharePopView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(SharePopView(activity!! as Activity, shareBean,getString(R.string.share_title),object :SharePopView.ShareCallBack(){
                    override fun onGetShareContent(channel: String, callback: (ShareBean) -> Unit) {
                        super.onGetShareContent(channel, callback)
                        // Whether the fetch succeeds or fails, the callback receives the same
                        // shareBean. On success, only the title and thumbnail are set again, and
                        // the result of the call is not read here. The subscription is handed to
                        // the view model through accept.
                        mViewModel.accept(DataLoader.getInstance().getStoreShareContent( mShopInfo?.storeNo?:"",channel).subscribe(Consumer {
                            shareBean.title = shareTitle
                            shareBean.thumbUrl = defaultThumb
                            callback(shareBean)
                        },Consumer {
                            callback(shareBean)
                        }))
                    }

                    override fun onWxShareCallback() {
                        super.onWxShareCallback()
                        TraceUtils.postShareTraceDataClick(this@MerchantDetailFragment, mShopInfo?.storeNo?:"","wechat")
                    }

                    override fun onTelegramShareCallback() {
                        super.onTelegramShareCallback()
                        TraceUtils.postShareTraceDataClick(this@MerchantDetailFragment, mShopInfo?.storeNo?:"","telegram")
                    }

                    override fun onFBShareCallback() {
                        super.onFBShareCallback()
                        TraceUtils.postShareTraceDataClick(this@MerchantDetailFragment, mShopInfo?.storeNo?:"","facebook")
                    }

                    override fun onPicShareCallback() {
                        super.onPicShareCallback()
                        TraceUtils.postStoreClickTraceData(this@MerchantDetailFragment,mStoreNo,"generatePictureIcon")
                        // The picture popup is shown only if it was created earlier. Otherwise the
                        // tap only records the trace event.
                        if (sharePicToPopView == null) {
                            return
                        }
                        if (sharePicToPopView?.isShow == false) sharePicToPopView?.show()
                    }

                        },true,storeNo= mShopInfo?.storeNo,pageName = "YumNowStoreShare",realName = this@MerchantDetailFragment::class.java.simpleName,isShowPicShare = true))
                .show()
    }



    /**
     * The adapter is given an empty list before the empty view is attached, so the empty view
     * takes the place of any earlier rows. The tab row is hidden at the same time.
     */
    private fun showRecyclerEmptyView(res : Int) {
        mAdapter?.let { adapter ->
            adapter.setHeaderAndEmpty(true)
            val emptyView = layoutInflater.inflate(R.layout.layout_empty_del_wrapcontent, null)
            emptyView.setBackgroundResource(R.color.white)
            val tx = emptyView.findViewById<TextView>(R.id.textView4)
            tx.setText(res)

            adapter.setNewData(emptyList())
            adapter.setEmptyView(emptyView)
            vHeader.findViewById<View>(R.id.tab_line).setBackgroundResource(R.color.white)
            tabLayout.visibility = View.GONE
        }
    }

    /**
     * Same as the resource-id version, except that the message is given as text.
     */
    private fun showRecyclerEmptyView(res : String) {
        mAdapter?.let { adapter ->
            adapter.setHeaderAndEmpty(true)
            val emptyView = layoutInflater.inflate(R.layout.layout_empty_del_wrapcontent, null)
            emptyView.setBackgroundResource(R.color.white)
            val tx = emptyView.findViewById<TextView>(R.id.textView4)
            tx.setText(res)

            adapter.setNewData(emptyList())
            adapter.setEmptyView(emptyView)
            vHeader.findViewById<View>(R.id.tab_line).setBackgroundResource(R.color.white)
            tabLayout.visibility = View.GONE
        }
    }



    /**
     * Pull-to-refresh only ends the refresh animation at once, with no delay and no reload. The
     * two false flags are passed on to finishRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mBinding?.refreshLayout?.finishRefresh(0,false,false)
    }

}
