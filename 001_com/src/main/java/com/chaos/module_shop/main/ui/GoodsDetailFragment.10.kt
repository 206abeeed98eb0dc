package com.chaos.module_shop.main.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.MyImageViewerPopupView
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.common.utils.obj2Int
import com.chaos.module_shop.databinding.ShopGoodsDetailFragmentBinding
import com.chaos.module_shop.main.event.GoBackEvent
import com.chaos.module_shop.main.event.MapGoBackEvent
import com.chaos.module_shop.main.event.SpecialOrderEvent
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel
import com.chaos.rpc.LoginLoader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.maxim.im.message.view.ChatSingleActivity
import java.io.File

@NBSInstrumented
class GoodsDetailFragment :
    BaseMvvmFragment<ShopGoodsDetailFragmentBinding, GoodsDetailViewModel>() {

    companion object {

        /**
         * 放大图片的方法
         */
        fun showImage(mContext: Context, view: ImageView, url: String) {
            // Shows a single image with default_avatar as the error placeholder on a white
            // background. The 10 and the two false flags are passed through to asImageViewer as
            // they stand.
            XPopup.Builder(mContext)
                .asImageViewer(
                    view,
                    url,
                    false,
                    R.mipmap.default_avatar,
                    Color.WHITE,
                    10,
                    false,
                    ImageLoader()
                )
                .show()
        }

        fun showImages(
            mContext: Context,
            view: ImageView?,
            currentPosition: Int,
            urls: MutableList<String>,
            viewUpdateListener: OnSrcViewUpdateListener
        ) {
            // The popup info marks this custom view as an image viewer.
            val info = PopupInfo().apply {
                popupType = PopupType.ImageViewer
            }

            // Paging is not infinite, so swiping stops at the first and last image. A save button
            // is shown.
            MyImageViewerPopupView(mContext)
                .setSrcView(view, currentPosition)
                .setImageUrls(urls)
                .isInfinite(false)
                .isShowPlaceholder(false)
                .setPlaceholderColor(Color.WHITE)
                .setPlaceholderStrokeColor(Color.WHITE)
                .setPlaceholderRadius(-1)
                .isShowSaveButton(true)
                .setSrcViewUpdateListener(viewUpdateListener)
                .setXPopupImageLoader(ImageLoader())
                .apply {
                    this.popupInfo = info
                }.show()
        }
    }

    private var address: String = ""
    private var latitude: String = ""
    private var longitude: String = ""
    private var mAddressNo: String = ""
    private var mMobile: String = ""
    private var mConsigneeName: String = ""

    enum class RecommendType(val value: Int) {
        storeRecommend(1),
        newProductRecommend(2)
    }


    private fun updateCartNum() {
        // When not logged in, no query is made and the badges keep their current state.
        if (LoginLoader.instance.isLogin) {
            ShopDataLoader.instance.queryCartNumber()
                .subscribe({
                    // A response with no data leaves the cart counts and badges unchanged. Errors
                    // are ignored.
                    it.data?.let { cartNum ->
                        GlobalVarUtils.cartNumTinh = cartNum.totalItems ?: ""
                        val number = GlobalVarUtils.cartNumTinh
                        GlobalVarUtils.shopCartSingleNum = cartNum.singleShoppingCartCount ?: "0"
                        GlobalVarUtils.shopCartBatchNumNew = cartNum.batchShoppingCartCount ?: "0"

                        // All three cart badges share one visibility: shown only when the total
                        // parses to more than zero. For example, "3" shows "3", and "0" or empty
                        // hides them.
                        val visibility = if (obj2Int(GlobalVarUtils.cartNumTinh) > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        mBinding?.tvTitleShopCart?.text = number
                        mBinding?.tvTitleShopCart?.visibility = visibility

                        mBinding?.tvShopCartNum?.text = number
                        mBinding?.tvShopCartNum?.visibility = visibility

                        mBinding?.root?.getTextView(R.id.tv_cart_numer_nav)?.text = number
                        mBinding?.root?.getTextView(R.id.tv_cart_numer_nav)?.visibility = visibility
                        // Sku availability is re-evaluated after each cart count update.
                        skuAvailable(detailBean.skus)
                    }
                }, {
                })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoBackEvent) {  //返回商城主界面
        // The activity is matched by class name string, so renaming or moving that class silently
        // stops this finish.
        if (mActivity.javaClass.name == "com.chaos.module_supper.main.ui.RouteActivity") {
            mActivity.finish()
        }
        ChatSingleActivity.mInstance?.finish()
        RouterUtil.navigateTo("/shop/mainFragment")
        // After returning to the shop main screen, a tab-change event is posted with 211 and 0.
        EventBus.getDefault()
            .post(CommonTabChangeEvent(211, 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapGoBackEvent(event: MapGoBackEvent) {
        event.mineAddressBean?.let {
            // Re-posts the picked address as a sticky SpecialOrderEvent, so a subscriber
            // registered later still receives the most recent address.
            EventBus.getDefault().postSticky(SpecialOrderEvent(it))
        }
    }

    /**
     * Sticky, so an address posted before this fragment registered is still applied. Fields change
     * only when the event carries an address.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpecialOrderEvent) {
        event.mineAddressBean?.let {
            address = it.address
            latitude = it.latitude
            longitude = it.longitude
            mMobile = it.mobile
            mConsigneeName = it.consigneeName
            mAddressNo = it.addressNo
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReloginEvent) {
        // The isSupplier check runs 200 ms after the event rather than at once. It is skipped when
        // mView is null.
        mView?.postDelayed({
            mViewModel?.isSupplier()
        }, 200)
    }

    override fun enableSimplebar() = false

    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            // SIZE_ORIGINAL loads the full-resolution image rather than one scaled to the view, so
            // zoomed images stay sharp.
            Glide.with(imageView)
                .load(url)
                .apply(RequestOptions().placeholder(R.mipmap.shop_defualt)
                    .override(SIZE_ORIGINAL))
                .into(imageView)
        }

        /**
         * Blocks the calling thread until the download finishes, so it must not run on the main
         * thread. Any failure is printed and turned into null.
         */
        override fun getImageFile(context: Context, uri: Any): File? {
            return try {
                Glide.with(context)
                    .downloadOnly()
                    .load(uri)
                    .listener(GlideListener.requestListener(
                        if (uri is String) uri else ""
                    ))
                    .submit()
                    .get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
