package com.chaos.module_shop.main.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopGoodsDetailFragmentBinding
import com.chaos.module_shop.home.event.ShopCartNumbersEvent
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.main.adapter.GoodsDetailAdapter
import com.chaos.module_shop.main.model.GoodsStyleType
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel
import com.chaos.rpc.LoginLoader
import com.google.android.material.tabs.TabLayout
import me.jessyan.autosize.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsDetailFragment :
    BaseMvvmFragment<ShopGoodsDetailFragmentBinding, GoodsDetailViewModel>(){
    @JvmField
    var productId = ""

    @JvmField
    var role = "" //商品角色类型：buyers 买家

    @JvmField
    var supplierId = ""

    @JvmField
    var goods_sn = ""

    @JvmField
    var goods_channel = ""

    var firstHeight : Int = 0
    private var screenWidth = 0
    private var goodsDetailAdapter: GoodsDetailAdapter? = null

    private var recycleTouchScrollTag = false
    private var isSmall: Boolean = true
    private var latitude: String = ""
    private var longitude: String = ""
    private var lastTagIndex: Int = 0
    private var isOnClickSmallVideo: Boolean = false
    private var totalScrollY : Int = 0

    fun tabLayoutVisible(dy: Int) {
        // totalScrollY is a running sum of dy values and is never read back from the list. It is
        // reset by the tab listener, so it only matches the real offset while that is the only
        // source.
        totalScrollY += dy
        if (totalScrollY <= 0) {
            mBinding?.shopGoodsDetailFragmentTitlebar?.background?.mutate()?.alpha = 0
        } else if (totalScrollY <= DensityUtil.dip2px(mActivity, 375f)) {
            // Alpha rises linearly over 375dp of scroll. For example, with 1000px for 375dp, a
            // scroll of 500px gives about 127, so the bar is half opaque.
            val scrollAlpha = 255f / DensityUtil.dip2px(mActivity, 375f)
            val scorllChaneTitleAlpha: Int = ((scrollAlpha * totalScrollY).toInt())
            mBinding?.shopGoodsDetailFragmentTitlebar?.background?.mutate()?.alpha = scorllChaneTitleAlpha
        } else {
            mBinding?.shopGoodsDetailFragmentTitlebar?.background?.mutate()?.alpha = 255
        }
        // The title bar stays hidden until half of the 375dp fade distance has been scrolled, so
        // it only appears once it is already partly opaque.
        if (totalScrollY > DensityUtil.dip2px(mActivity, 187.5f))
            mBinding?.shopGoodsDetailFragmentTitlebar?.visibility = View.VISIBLE
        else
            mBinding?.shopGoodsDetailFragmentTitlebar?.visibility = View.GONE

    }

    fun smallVideoVisible(dy: Int) {
        /*滑过一屏宽度且未点击小视频时显示小视频，否则还原*/
        if (totalScrollY >= screenWidth && !isOnClickSmallVideo) {
            if (!isSmall) {
                if (goodsDetailAdapter != null && goodsDetailAdapter!!.showSmallVideo())
                    isSmall = true
            }
        } else {
            if (isSmall) {
                smallVideoToNormal()
            }
        }
    }
    private fun onFirstTabClick() {
        for (i in 0 until mBinding?.shopGoodsDetailFragmentTitlebarTab?.tabCount!!) {
            val tab: TabLayout.Tab = mBinding?.shopGoodsDetailFragmentTitlebarTab?.getTabAt(i)
                ?: return
            //获取tab的Class对象
            val c = tab.javaClass
            // Tab.mView is read by reflection because the tab's own view is not exposed publicly;
            // if the field is renamed or absent, the exception is only printed and that tab keeps
            // its default click handling.
            try {
                //获取Class里的mView字段
                val field = c.getDeclaredField("mView")
                //字段就是私有的 所以需要开放访问私有字段权限
                field.isAccessible = true
                //从tab对象中获取View属性
                val view = field[tab] as View//使用field获取tab中的view,获取get(值)
                view.tag = i
                //执行点击事件接口回调
                view.setOnClickListener {
                    // The tag was set to the loop index just above, so this cast always finds an
                    // Int.
                    val currentTagIndex = it.tag as Int
                    // Only the first tab is taken over here; clicks on the other tabs still go
                    // through the TabLayout's normal selection and its listener.
                    if (currentTagIndex == 0) {
                        // Clearing the flag before scrolling means the scroll this click starts
                        // will not drive the tab position back from the list.
                        recycleTouchScrollTag = false
                        mBinding?.shopGoodsDetailFragmentTitlebarTab?.setScrollPosition(currentTagIndex, 0f, true)
                        smoothScrollToPosition(currentTagIndex)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /*跳转到列表顶部距离title栏和tab栏高度*/
    private fun smoothScrollToPosition(position: Int) {
        var offSet = 0
        // Position 0 scrolls flush to the top. Other sections are pushed down by the top layout
        // height so the title and tab bars do not cover them.
        if (position != 0){
            offSet = mBinding?.topLayout?.height ?: 0
        }
        getMLayoutManager()?.scrollToPositionWithOffset(position, offSet)
    }

    //滚动时联动tab状态
    private fun recyclerBindTabLayoutScroll(currentTagIndex: Int) {
        // The tab indicator follows the list only while the scroll comes from a user touch.
        // Otherwise it would fight a scroll started by tapping a tab.
        if (recycleTouchScrollTag) {
            mBinding?.shopGoodsDetailFragmentTitlebarTab?.setScrollPosition(currentTagIndex, 0f, true)
        }
        changeTabTxt(true, currentTagIndex)
        lastTagIndex = currentTagIndex
    }

    /**
     * 改变TabLayout中Tab的文字样式
     */
    fun changeTabTxt(isSelect: Boolean, position: Int) {
        LogUtils.d("changeTabTxt-- $position")
        mBinding?.shopGoodsDetailFragmentTitlebarTab?.run {
            val tab = this.getTabAt(position)
            val tabContentView = tab?.customView
            val tabText: TextView? = tabContentView?.findViewById(R.id.tab_text)
            val tabIndicator: ImageView? = tabContentView?.findViewById(R.id.tab_indicator)
            if (isSelect) {//选择的时候，字体加粗和颜色改变
                tabText?.paint?.isFakeBoldText = true
                tabText?.setTextColor(this@GoodsDetailFragment.resources.getColor(R.color.color_FF8812))
                tabIndicator?.setBackgroundResource(R.drawable.tablayout_item_indicator)
                tab?.select() //模拟选中状态
            } else {//未选择的时候，取消加粗
                tabText?.setTextColor(this@GoodsDetailFragment.resources.getColor(R.color.color_343B4D))
                tabText?.paint?.isFakeBoldText = false
                tabIndicator?.setBackgroundResource(0)
            }
        }
    }

    override fun initData() {
        mViewModel?.purchaseType()
        // When logged in, loadData is not called here; the isSupplier result is expected to
        // trigger it, so the loading view is shown first.
        if (LoginLoader.getInstance().isLogin()) {
            showLoadingView()
            mViewModel?.isSupplier()
        } else {
            loadData()
        }
    }

    private fun loadData() {
        showLoadingView("")
        // role picks the request. buyers passes supplierId twice, seller passes 1, and any other
        // value uses the plain request. A non-empty goods_sn switches seller and default to the sn
        // lookup.
        if (role == "buyers") {
            mViewModel.getGoodsDetail(productId, supplierId, null, supplierId)
            goodsDetailAdapter?.setRoleType("buyers")
        } else if (role == "seller") {
            if (goods_sn.isNullOrEmpty()) {
                mViewModel.getGoodsDetail(productId, null, 1, null)
            } else {
                mViewModel.getSnGoodsDetail(goods_sn, goods_channel, productId, null, 1)
            }
        } else {
            if (goods_sn.isNullOrEmpty()) {
                mViewModel.getGoodsDetail(productId)
            } else {
                mViewModel.getSnGoodsDetail(goods_sn, goods_channel, productId, null)
            }
        }
        // The default address is fetched only once, while no coordinates are known.
        if (LoginLoader.getInstance().isLogin() && latitude.isEmpty() && longitude.isEmpty()) { //登陆获取用户地址
            mViewModel.getDefaultAddress_2()
        }
    }

    //eventBus接收购物车数量变化消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopCartNumbersEvent) {
        updateCartNum()
    }

    private fun initTabLayout(recomment: MutableList<ShopProductBean>?) {

        // messageTitles is captured by the listener, and its size decides which tab-to-section
        // mapping is used.
        val messageTitles = ArrayList<String>()
        messageTitles.clear()
        val isEmpty = !ValidateUtils.isValidate(recomment)
        if (!isEmpty) {
            messageTitles.add(getString(R.string.hint_goods_detail_item)) //"商品"
            messageTitles.add(getString(R.string.hint_goods_detail_detail)) //"详情"
            messageTitles.add(getString(R.string.recommend)) //"推荐"
        } else {
            messageTitles.add(getString(R.string.hint_goods_detail_item)) //"商品"
            messageTitles.add(getString(R.string.hint_goods_detail_detail)) //"详情"
        }

        // Old tabs are removed, but listeners added by earlier calls are not, so repeated calls
        // stack listeners.
        mBinding?.shopGoodsDetailFragmentTitlebarTab?.removeAllTabs()
        val onTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                LogUtils.d("onTabSelected${tab.position}")
                val currentTagIndex = tab.position
                // While the list itself is driving the tabs, selection changes only restyle them
                // and must not start another scroll.
                if (!getRecycleTouchScrollTag()) {
                    changeTabTxt(true, tab.position)
                    if (tab.position == 0) {
                        setTotalScrollY(0)
                    } else {
                        // Setting the sum to firstHeight, then recomputing with dy 0, makes the
                        // title bar match the jump without waiting for a scroll event.
                        setTotalScrollY(firstHeight)
                        tabLayoutVisible(0)
                    }
                    // The three-title layout includes the recommend section. Its indices are
                    // mapped to list positions by GoodsStyleType, not used as positions directly.
                    if (messageTitles.size == 3) { //有推荐模块
                        when (currentTagIndex) {
                            1 -> smoothScrollToPosition(GoodsStyleType.goodsDetail.value)
                            2 -> smoothScrollToPosition(GoodsStyleType.goodsRecommend.value)
                            else -> smoothScrollToPosition(GoodsStyleType.goodsInfo.value)
                        }
                    } else {
                        if (currentTagIndex == 1) {
                            smoothScrollToPosition(GoodsStyleType.goodsDetail.value)
                        } else {
                            smoothScrollToPosition(GoodsStyleType.goodsInfo.value)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                changeTabTxt(false, tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        }
        mBinding?.shopGoodsDetailFragmentTitlebarTab?.addOnTabSelectedListener(onTabSelectedListener)
    }

    fun getTabView(text: String): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_goods_tab_layout, null)
        view.findViewById<TextView>(R.id.tv_tab).text = text
        return view
    }
}
