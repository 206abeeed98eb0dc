package com.chaos.module_shop.main.ui

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.model.getName
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicFragmentBinding
import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.chaos.module_shop.main.adapter.ChangeStylePopView
import com.chaos.module_shop.main.event.GoodsStyleEvent
import com.chaos.module_shop.main.model.SAdvBean
import com.chaos.module_shop.main.viewmodel.GoodsSpecialTopicViewModel
import com.chaos.rpc.LoginLoader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.youth.banner.adapter.BannerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsSpecialTopicFragment :
    BaseMvvmFragment<ShopGoodsSpecialTopicFragmentBinding, GoodsSpecialTopicViewModel>() {
    @JvmField
    var mActivityNo: String = ""

    private var categoryList: ArrayList<ClassifyBean> = ArrayList()

    private var adList: List<HomeAdGroupBean>? = null

    private var lefterAdapter: LefterAdapter<ClassifyBean>? = null

    @JvmField
    var isRedSector: Boolean = false
    var isResum: Boolean = false


    private var type1 = 0
    private var po = 0
    private var themePosition = 0

    private var style1View: ConstraintLayout? = null

    /**
     * Only 1 or 2 is stored here, and showThemeItem checks it.
     */
    private var styleType = 1      //样式1或2

    private val recommentPosition = 0


    private var viewPager: ViewPager? = null

    /**
     * Only one style view is ever attached, because the container is cleared first. Styles 1 and 4
     * use layout 1 with styleType 1. Styles 2 and 3 use layout 2 with styleType 2. Any other value
     * inflates layout 1 but leaves styleType as it was.
     */
    fun addSpecialView(style: Int) {
        mBinding?.frameLayout?.removeAllViews()
        when (style) {
            1->{
                styleType = 1
                style1View =
                    LayoutInflater.from(context).inflate(R.layout.layout_goods_special_style_1, null) as ConstraintLayout
                mBinding?.frameLayout?.addView(style1View)
            }
            2 -> {
                styleType = 2
                style1View =
                    LayoutInflater.from(context).inflate(R.layout.layout_goods_special_style_2, null) as ConstraintLayout
                mBinding?.frameLayout?.addView(style1View)
            }
            3 -> {
                styleType = 2
                style1View =
                    LayoutInflater.from(context).inflate(R.layout.layout_goods_special_style_2, null) as ConstraintLayout
                mBinding?.frameLayout?.addView(style1View)
            }
            4 ->{
                styleType = 1
                style1View =
                    LayoutInflater.from(context).inflate(R.layout.layout_goods_special_style_1, null) as ConstraintLayout
                mBinding?.frameLayout?.addView(style1View)
            }
            else -> {
                // styleType is not reset here, so an unknown style keeps the type of the
                // previously shown style.
                style1View =
                    LayoutInflater.from(context).inflate(R.layout.layout_goods_special_style_1, null) as ConstraintLayout
                mBinding?.frameLayout?.addView(style1View)
            }
        }
    }

    fun showChangeLoading(){
        context?.let {
            // The popup is built once and reused on later calls. If context is null before it
            // exists, nothing is created and show() below does nothing.
            if(changeStylePop == null){
                changeStylePop = XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(true).enableDrag(false).asCustom(
                    ChangeStylePopView(it)
                )
            }
        }
        changeStylePop?.show()
    }

    fun hideChangeLoading(){
        changeStylePop?.dismiss()
    }

    var changeStylePop:BasePopupView?=null

    inner class ChildApater(layoutResId: Int = R.layout.item_left_special_goods_child) :
        BaseQuickAdapter<ClassifyBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {
            // Exactly one child row is highlighted: the one whose adapter position equals
            // getChildPo(). All other rows are reset to the plain colours because recycled holders
            // keep their old state.
            if (helper.absoluteAdapterPosition == getChildPo()) {
                helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_FF8812))
                helper.getView<ImageView>(R.id.iv_title).visibility = View.VISIBLE
                helper.getView<View>(R.id.item_layout)
                    .setBackgroundColor(resources.getColor(R.color.color_FFF9F3))
            } else {
                helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_323233))
                helper.getView<ImageView>(R.id.iv_title).visibility = View.GONE
                helper.getView<View>(R.id.item_layout)
                    .setBackgroundColor(resources.getColor(R.color.white))
            }

            helper.getView<View>(R.id.line).visibility = View.GONE
            var name = if (item.getNameLocales() != null) item.getNameLocales()?.let {
                getName(it)
            } else null
            // An empty localized name falls back to getName(). When getNameLocales() is null, name
            // stays null and the row text is set to null.
            if (name == "") {
                name = item.getName()
            }
            helper.setText(R.id.list_name, name)
        }

    }

    inner class MyBannerAdapter(
        var context: Context,
        datas: List<SAdvBean> = ArrayList()
    ) : BannerAdapter<SAdvBean, MyBannerAdapter.ImageViewHolder>(datas) {
        var imageViews: MutableList<ImageView> = ArrayList()

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
            // This field holds only the most recently created view. getImageView() throws if no
            // holder has been created yet, because the field is lateinit.
            imageView = ImageView(this.context)
            imageView.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            return ImageViewHolder(imageView)
        }

        override fun onBindView(holder: ImageViewHolder?, data: SAdvBean?, position: Int, size: Int) {
            val view = holder?.itemView as ImageView
            view.tag = position
            // Holders are rebound as they recycle, so the contains check keeps each view in
            // imageViews only once. The tag is overwritten with the latest bound position.
            if (!imageViews.contains(view)) {
                imageViews.add(view)
            }
            GlideAdvancedHelper.getInstance(context, holder?.itemView as ImageView)
                .setUrl(
                    data?.getAdv()
                ).setError(R.drawable.shadow_holder_place_345_140)
                .setPlaceholder(R.drawable.shadow_holder_place_345_140)
                .loadImage()
        }

        private lateinit var imageView: ImageView

        fun getImageView(): ImageView {
            return imageView
        }

        inner class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)
    }

    var isInitData: Boolean = false

    fun showThemeItem(adList: List<HomeAdGroupBean>?) {
        if (adList != null && adList.isNotEmpty()) {
            //显示主题资源位
            categoryList.get(themePosition)?.setShow(true)
            lefterAdapter?.notifyDataSetChanged()
        } else {
            // Without ad groups, only style 2 resets the pager. po and type1 are both set to
            // recommentPosition (0) so LefterAdapter's highlight condition holds for that row.
            if(styleType == 2){
                viewPager?.setCurrentItem(recommentPosition,false)
                po = recommentPosition
                type1 = po
                lefterAdapter?.notifyDataSetChanged()
            }
        }
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
        isResum = true
        updateCartNum()
        if (isRedSector) {
            // initData runs only for the red-sector variant, only when logged in, and only while
            // isInitData is still false.
            if (LoginLoader.getInstance().isLogin() && !isInitData) {
                initData()
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isResum = false

    }


    override fun onDestroy() {
        // The sticky GoodsStyleEvent is removed so a later instance does not receive this page's
        // stale style on registration.
        EventBus.getDefault().removeStickyEvent(GoodsStyleEvent::class.java)
        super.onDestroy()

    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ReloginEvent) {
        // Because the event is sticky, it can be delivered on registration. The address is
        // refreshed only when the fragment is resumed at that moment.
        if (isResumed) {
            mViewModel?.getDefaultAddress_2()
        }
    }

    public fun showCartView(show:Boolean){
    }

    public fun getCartView(): ImageView? {
        return mBinding?.ivShopCart
    }

    public fun cartShake() {
        mBinding?.ivShopCart?.playAnimation()
    }

    public fun getCartParentView(): ViewGroup? {
        return mBinding?.layoutContent
    }

    public fun getSpecialId(): String {
        return mActivityNo
    }

    enum class SpecialTopicStyle {
        horizontal_an_vertial,
        horizontal_an_horizontal,
        vertical_and_vertical,
        vertical_and_horizontal
    }

    enum class SpecialGoodsStyle {
        vertical_style,
        horizontal_style
    }

    enum class SpecialProductType {
        recommend,
        hot
    }


    inner class LefterAdapter<T>(layoutResId: Int = R.layout.item_left_special_goods) :
        BaseQuickAdapter<ClassifyBean, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {
            val rv = helper.getView<RecyclerView>(R.id.child_list)
            val iv_down = helper.getView<ImageView>(R.id.iv_down)
            // A row is drawn as selected only when its position equals type1 and type1 also equals
            // po. For example, type1 = 2 and po = 0 highlights nothing.
            if (helper.absoluteAdapterPosition == getType1() && getType1() == getPo()) {
                helper.setBackgroundRes(R.id.item_layout, R.color.white)
                helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_FF8812))
                helper.getView<TextView>(R.id.list_name)?.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)

                if (rv != null) {
                    rv.visibility = View.VISIBLE
                }
                if ((item.getChildren()?.size ?: 0) > 0) {
                    iv_down.visibility = View.VISIBLE
                }

                // When getChildPosition() is not -1, a child is selected, so the parent name turns
                // back to the dark colour and stays bold.
                if (item.getChildPosition() != -1) {
                    helper.setTextColor(
                        R.id.list_name,
                        resources.getColor(R.color.color_323233)
                    )
                    helper.getView<TextView>(R.id.list_name)?.typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)
                }
            } else {
                if (item.isPlaceholder() == true) {
                    helper.setBackgroundRes(R.id.item_layout, R.color.color_F8F8FA)
                    if (rv != null) {
                        rv.visibility = View.GONE
                    }
                    iv_down.visibility = View.GONE
                } else {
                    helper.setBackgroundRes(R.id.item_layout, R.color.color_F8F8FA)
                    helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_323233))
                    helper.getView<TextView>(R.id.list_name)?.typeface =
                        Typeface.defaultFromStyle(Typeface.NORMAL)

                    if (rv != null) {
                        rv.visibility = View.GONE
                    }
                    iv_down.visibility = View.GONE

                }

            }
            var name =
                if (item.getNameLocales() != null) item.getNameLocales()?.let { getName(it) } else null
            // Row 1 and theme rows always show getName(). Other rows use the localized name and
            // fall back to getName() only when it is empty.
            if (helper.absoluteAdapterPosition == 1 || item.isTheme() == true) {
                name = item.getName()
            } else {
                if (name == "") {
                    name = item.getName()
                }
            }
            helper.setText(R.id.list_name, name)
            val iv_logo = helper.getView<ImageView>(R.id.iv_logo)
            // The same visibility is also set directly below. The icon is loaded only when a local
            // resource id exists.
            helper.setVisible(R.id.iv_logo, item.getIconLocalRes() != null)
            if (item.getIconLocalRes() != null) {
                iv_logo.visibility = View.VISIBLE
            } else {
                iv_logo.visibility = View.GONE
            }
            if (item.getIconLocalRes() != null) {
                GlideAdvancedHelper.getInstance(mContext, iv_logo)
                    .setLocalResId(item.getIconLocalRes()!!)
                    .loadImage()
            }
            val layoutParams = helper.itemView.layoutParams
            if (item.isPlaceholder() == true) {
                // A placeholder row takes its height from getDeliveryAreaHeight(), or 0 when that
                // is null, and stays visible even though its list and arrow are hidden.
                layoutParams.height = item.getDeliveryAreaHeight() ?: 0
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                helper.itemView.visibility = View.VISIBLE
            } else {
                if (item.isShow() == true) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    helper.itemView.visibility = View.VISIBLE
                } else {
                    // Hidden rows are shrunk to 0 × 0 as well as set to GONE so they take no space
                    // in the list.
                    layoutParams.height = 0
                    layoutParams.width = 0
                    helper.itemView.visibility = View.GONE
                }

            }
            // The params are assigned back to the item view so that the size change takes effect.
            helper.itemView.layoutParams = layoutParams
        }
    }


}
