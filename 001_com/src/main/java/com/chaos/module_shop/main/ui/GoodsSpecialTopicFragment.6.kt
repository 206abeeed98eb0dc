package com.chaos.module_shop.main.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.adapter.ScaleCircleNavigator
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.event.SelectShopAddressEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicFragmentBinding
import com.chaos.module_shop.main.event.GoBackEvent
import com.chaos.module_shop.main.event.SpecialOrderEvent
import com.chaos.module_shop.main.model.SAdvBean
import com.chaos.module_shop.main.viewmodel.GoodsSpecialTopicViewModel
import com.chaos.module_shop.skeleton.GoodsSpecialTopicSkeleton
import com.google.android.material.appbar.AppBarLayout
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import java.util.ArrayList
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class GoodsSpecialTopicFragment : BaseMvvmFragment<ShopGoodsSpecialTopicFragmentBinding, GoodsSpecialTopicViewModel>() {

    var layout: View? = null
    var leftRecyclerView: RecyclerView? = null
    var ivChangeStyleAll: ImageView? = null
    var tvGoHome: TextView? = null
    var viewPager: ViewPager? = null
    var tvAddress: TextView? = null
    var tvCategory: TextView? = null
    var layoutCategory: ConstraintLayout? = null
    var magicIndicator: MagicIndicator? = null
    var indicatorCategory: MagicIndicator? = null
    var errorView: View? = null
    var tvActivityRule: TextView? = null
    var layoutJoinGroup: ConstraintLayout? = null
    var layoutAddressChange: ConstraintLayout? = null
    var checkAddress = 0
    @JvmField
    var mActivityNo = ""

    private val selectedChildPositions = arrayListOf<Int>()
    private var isResum = false
    private var address = ""
    private var isNotDefaultAddress = false
    private var clickSelectAddressFromNotRangePop = false
    private var latitude = ""
    private var longitude = ""
    private var mineAddressBean: MineAddressBean? = null
    var appBarLayout: AppBarLayout? = null
    var banner: Banner<SAdvBean, MyBannerAdapter>? = null
    private var mAddressNo = ""
    private var mMobile = ""
    private var mConsigneeName = ""
    private var businessString: String? = null
    private var bannerAdapter: MyBannerAdapter? = null
    private var scaleCircleNavigator: ScaleCircleNavigator? = null
    private var notRangePopView: BasePopupView? = null
    private var locationTipsPopup: BasePopupView? = null
    /**
     * 更新购物车数量
     */
    private fun updateCartNum() {
        // Skips the request when the binding is gone. Failures are ignored and leave the previous
        // count shown.
        mBinding?.let { binding ->
            ShopDataLoader.instance.queryCartNumber()
                .subscribe({ binding.cartNum = it.data }, { })
        }
    }

    fun showTopIcon(isShow: Boolean) {
        if (isShow) {
            mBinding?.layoutToTop?.root?.visibility = View.VISIBLE
        } else {
            mBinding?.layoutToTop?.root?.visibility = View.GONE
        }
    }

    /**
     * 返回骨架屏对象
     */
    override fun getInitStatus(): Callback {
        return GoodsSpecialTopicSkeleton()
    }

    fun updateAdBanner(advBeanList: ArrayList<SAdvBean>?) {

        // With no ads the banner is hidden and neither the adapter nor the indicator is set up.
        if (!ValidateUtils.isValidate(advBeanList)) {
            banner?.visibility = View.GONE
            return
        }

        // A new navigator and adapter are built on every call, and another page-change listener is
        // added each time, so repeated calls stack listeners on the same banner.
        scaleCircleNavigator = ScaleCircleNavigator(context).apply {
            setNormalCircleColor(Color.WHITE)
        }
        scaleCircleNavigator?.setSelectedCircleColor(Color.WHITE)
        banner?.run {
            setDelayTime(4000)
            bannerAdapter = MyBannerAdapter(context)
            setAdapter(bannerAdapter)
            setOnBannerListener { data, position ->
                val sAdvBean: SAdvBean = data as SAdvBean
                val advUrl = sAdvBean.appLink
                if (!advUrl.isNullOrEmpty()) {
                    try {
                        RouteUtil.getValidRoute(advUrl)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                // businessString is concatenated as is. If it is still null, the event name starts
                // with the text "null".
                StatisticsUtils.onClickAction(context, businessString+"商品专题_点击广告图")
            }
            // Ties the banner's auto-play to this fragment's lifecycle.
            addBannerLifecycleObserver(this@GoodsSpecialTopicFragment)
        }
        bannerAdapter?.setDatas(advBeanList)
        bannerAdapter?.notifyDataSetChanged()
        // The validity check above is relied on here to mean the list is non-null; otherwise the
        // !! would throw.
        scaleCircleNavigator?.circleCount = advBeanList?.size!!
        magicIndicator?.setNavigator(scaleCircleNavigator)
        magicIndicator?.visibility =
            if (advBeanList?.size?:0> 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Forwards the banner's paging callbacks so the dots follow the current page.
        banner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator?.onPageSelected(position)
            }
        })
        banner?.start()
    }

    private fun showErrorContainer(isShow: Boolean) {
        errorView?.visibility = if (isShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (!isShow) {
            // Hiding the error view also clears the loading/status layer.
            clearStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Child selections are reset every time the page becomes visible again.
        selectedChildPositions.clear()
    }

    /**
     * Returns 0 until both the category bar and the top layout exist. Heights are only meaningful
     * after layout, so calling this earlier also yields 0.
     */
    fun getTitleAndTabHeight(): Int {
        var titleHeight = 0
        layoutCategory?.let { category ->
            mBinding?.topLayout?.let { titleHeight = it.height + category.height }
        }
        return titleHeight
    }
    /**
     * 切换地址事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectShopAddressEvent) {
        // Runs 800 ms after the event instead of at once, and does nothing unless isResum is set,
        // so address changes that arrive while this page is not the resumed one are dropped.
        view?.postDelayed({
            if (isResum) {
                notRangePopView?.dismiss()
                isNotDefaultAddress = false
                if (event.activityType != null && event.activityType == "SPECIAL") {
                    locationTipsPopup?.dismiss()
                    val longitude = event.addressBean.longitude
                    val latitude = event.addressBean.latitude
                    if (longitude.isNullOrEmpty() || latitude.isNullOrEmpty()) {
                        // Only reaches here when the chosen address has no coordinates. The
                        // out-of-range popup is shown again only if the address picker was opened
                        // from that popup, so the user is not left on a page with no usable
                        // location.
                        if (clickSelectAddressFromNotRangePop && !isNotDefaultAddress) {
                            notRangePopView?.show()
                        }
                        return@postDelayed
                    }
                    // Latitude and longitude are stored only after both are known to be non-empty.
                    // An address without coordinates therefore leaves the previous location in
                    // place.
                    showLoadingView()
                    clickSelectAddressFromNotRangePop = false
                    // Joins the two address parts with a comma. A null part becomes the text
                    // "null" through string concatenation.
                    address = event.addressBean.address + "," + event.addressBean.consigneeAddress
                    this@GoodsSpecialTopicFragment.latitude = latitude
                    this@GoodsSpecialTopicFragment.longitude = longitude
                    mAddressNo = event.addressBean.addressNo
                    mMobile = event.addressBean.mobile
                    mConsigneeName = event.addressBean.consigneeName
                    val addressInfoText = event.addressBean.address.toString()
                    val latitudeVal = event.addressBean.latitude
                    val longitudeVal = event.addressBean.longitude
                    val mobile = event.addressBean.mobile
                    val provinceCode = event.addressBean.provinceCode
                    val districtCode = event.addressBean.districtCode
                    val consigneeName = event.addressBean.consigneeName
                    val consigneeAddress = event.addressBean.consigneeAddress
                    val addressNo = event.addressBean.addressNo
                    mineAddressBean =
                        MineAddressBean(
                            addressInfoText,
                            false,
                            null,
                            latitudeVal,
                            mobile,
                            consigneeName,
                            null,
                            addressNo,
                            null,
                            null,
                            consigneeAddress,
                            longitudeVal,
                            false,
                            provinceCode,
                            null,
                            districtCode
                        )
                    // Reloads the special topic for the new coordinates before the address label
                    // is refreshed by updateAddress.
                    mViewModel.getSpecialByAddress(longitude, latitude)
                    updateAddress()
                }
            }
        }, 800)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoBackEvent) {
        if (event.type == 1) {
            if (event.storeInfo != null) {
                if (event.storeInfo?.specialId != null) {
                    mActivityNo = event.storeInfo?.specialId ?: ""
                    notRangePopView?.dismiss()
                    showLoadingView()
                    mViewModel.getProductSpecialDetail(mActivityNo)
                }
                if (event.deliveryValid == true) {
                    // Posted as a sticky event so that an order screen opened later still receives
                    // the delivery address. removeEvent clears it again when leaving by back
                    // press.
                    EventBus.getDefault().postSticky(SpecialOrderEvent(event.mineAddressBean))
                    // Each coordinate is overwritten only when the incoming bean has it, so a
                    // missing value keeps the stored one instead of clearing it.
                    if (event.mineAddressBean?.latitude != null) {
                        latitude = event.mineAddressBean?.latitude ?: ""
                    }
                    if (event.mineAddressBean?.longitude != null) {
                        longitude = event.mineAddressBean?.longitude ?: ""
                    }
                    mBinding?.tvDeliveryTips?.text = getString(R.string.in_range_tips_2)
                } else {
                    mBinding?.tvDeliveryTips?.text = getString(R.string.out_range_tips)
                }
            }
        }

        // Type 2 only reopens the out-of-range popup. Types other than 1 and 2 are ignored.
        if (event.type == 2) {
            notRangePopView?.show()
        }
    }

    /**
     * 不在配送范围弹窗显示时拦截返回
     */
    override fun onBackPressedSupport(): Boolean {
        // Cleanup and removal of the sticky order event run before the popup check, so they happen
        // even when the back press is consumed.
        destryData()
        removeEvent()
        arguments?.remove("specialInfo")
        // While the out-of-range popup is visible the back press is consumed and the page stays
        // open.
        if (notRangePopView != null && notRangePopView!!.isShown) return true
        return super.onBackPressedSupport()

    }

    private fun removeEvent() {
        EventBus.getDefault().removeStickyEvent(SpecialOrderEvent::class.java)
    }

}
