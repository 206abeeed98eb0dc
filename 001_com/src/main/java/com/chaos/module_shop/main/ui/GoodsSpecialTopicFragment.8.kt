package com.chaos.module_shop.main.ui

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.model.SpecialInfo
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicFragmentBinding
import com.chaos.module_shop.main.viewmodel.GoodsSpecialTopicViewModel
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class GoodsSpecialTopicFragment :
    BaseMvvmFragment<ShopGoodsSpecialTopicFragmentBinding, GoodsSpecialTopicViewModel>() {

    private var pageNum = 1
    private var categoryList: ArrayList<ClassifyBean> = arrayListOf()
    private var childList: MutableList<ClassifyBean> = arrayListOf()

    private var viewPager: ViewPager? = null

    private var leftRecyclerView: RecyclerView? = null

    private val fragments: MutableList<Fragment> = arrayListOf()

    private var mSpecialInfo: SpecialInfo? = SpecialInfo()//专题数据
    private var childApaterList: MutableList<ChildApater?>? = arrayListOf()

    var type1 = 0

    var type2 = 0

    var po: Int = 0
    private var lastLeftPosition: Int = -1
    var childPo: Int = 0

    var isItemOpened: Boolean = false

    private var childApater: ChildApater? = null
    private var lefterAdapter: LefterAdapter<ClassifyBean>? = null

    private var mPageNum = 0

    private fun initLeftRecycelView() {
        lefterAdapter = LefterAdapter()
        leftRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        lefterAdapter?.apply {
            bindToRecyclerView(leftRecyclerView)
            // One handler covers three cases: placeholder (ignored), the current row again (toggle
            // and reset the child selection), and a different row (switch page and rebuild its
            // child list).
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val classifyBean = adapter.data[position] as ClassifyBean

                if (classifyBean.isPlaceholder == true) {//当前分类是页面强制加上空数据填充到一级分类栏的；
                    return@OnItemClickListener
                }

                //点击一级分类 刷新底部数据和更新选择的一级分类和二级分类数据
                if (position == po) {//如果相同就走这里
                    // fragments is indexed by the same position as the left list, so every page
                    // there must be a GoodsSpecialTopicSubStyle2Fragment or this cast throws.
                    val subFragment: GoodsSpecialTopicSubStyle2Fragment? =
                        fragments[position] as GoodsSpecialTopicSubStyle2Fragment

                    subFragment?.let {
                        it.isSelectedByPopView = true
                        val result: ArrayList<String> = arrayListOf()
                        result.add(classifyBean.id)
                        viewPager?.setCurrentItem(position, false)
                        // A childPosition of -1 means no child was chosen, so no new search is
                        // run; otherwise the search uses the parent's id.
                        if (classifyBean.childPosition == -1) {//如果是不选择二级分类
                        } else {
                            it.searchProducts(result)
                        }
                        childPo = -1
                        classifyBean.childPosition = childPo
                        updateMenu2(childPo, childApater)
                    }
                    updateMenu1(-2, adapter as LefterAdapter<ClassifyBean>)
                    return@OnItemClickListener
                } else {
                    // Redraw the previously selected row before po changes, so convert paints it
                    // unselected.
                    notifyItemChanged(po)
                    po = position
                    childPo = -1//切换一级分类，就将二级分类设置为-1
                    viewPager?.setCurrentItem(position, false)
                    // The child RecyclerView is inside the tapped row, and a new ChildApater is
                    // bound to it on every switch.
                    val childList = view?.findViewById<RecyclerView>(R.id.child_list)
                    childApater = ChildApater()

                    // Must be set before updateMenu2 runs, since that loop is bounded by this
                    // list.
                    this@GoodsSpecialTopicFragment.childList = classifyBean.children
                    childList?.apply {
                        layoutManager = LinearLayoutManager(context)
                        visibility = View.VISIBLE
                    }
                    childApater?.apply {
                        bindToRecyclerView(childList)
                        onItemClickListener = BaseQuickAdapter.OnItemClickListener { childAdapter, _, childPosition ->

                            if (childPosition == childPo) {
                                return@OnItemClickListener
                            }

                            val childClassifyBean = childAdapter.data[childPosition] as ClassifyBean
                            childPo = childPosition
                            updateMenu2(childPosition, childAdapter as ChildApater)
                            // -1 switches the parent row to the "child selected" style instead of
                            // the highlighted one.
                            updateMenu1(-1, adapter = adapter as LefterAdapter<ClassifyBean>)

                            val result: ArrayList<String> = arrayListOf()
                            val subFragment: GoodsSpecialTopicSubStyle2Fragment =
                                fragments[position] as GoodsSpecialTopicSubStyle2Fragment
                            subFragment.isSelectedByPopView = true
                            result.add(childClassifyBean.id)
                            viewPager?.setCurrentItem(position, false)
                            subFragment.searchProducts(result)
                            classifyBean.childPosition = childPosition
                        }
                    }

                    childApater?.setNewData(classifyBean.children)

                    updateMenu1(position, adapter = adapter as LefterAdapter<ClassifyBean>)
                    // Restore a child selection remembered on the bean from an earlier visit; the
                    // adapter stored for this position is used to restyle.
                    if (classifyBean.childPosition != null) {
                        if (classifyBean.childPosition == -1) {

                        } else {
                            childApaterList?.get(position)?.let {
                                childPo = classifyBean.childPosition ?: -1
                                updateMenu2(childPo, it)
                                updateMenu1(-1, adapter = adapter as LefterAdapter<ClassifyBean>)
                            }
                        }
                    }
                    // childApaterList must already hold an entry at position; set throws
                    // otherwise.
                    childApaterList?.set(position, childApater)
                }
            }
        }
        val child: ArrayList<ClassifyBean> = arrayListOf()
        val atts: ArrayList<ClassifyBean> = arrayListOf()
        val productList: ArrayList<ClassifyBean> = arrayListOf()
        val flag: Boolean? = true
        val classifyBean = ClassifyBean(
            child,
            null,
            "-3",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            atts,
            productList,
            isPlaceholder = flag,
            placeholderHeight = mBinding?.layoutDeliveryArea?.height
        )
        categoryList.add(classifyBean)// 占位项，高度与配送区域一致
        // The list always ends with one placeholder entry (id "-3", isPlaceholder true) whose
        // height copies the delivery area's current height; clicks on it are ignored, so it only
        // pads the first-level column.
        lefterAdapter?.setNewData(categoryList)

    }

    /**
     * position -1 restyles the last selected first-level row as "a child is selected" (dark text,
     * arrow hidden); -2 toggles that row's child list closed or open using isItemOpened; any index
     * ≥ 0 makes that row the selected one and restyles every other row. Only -1 and -2 leave
     * lastLeftPosition unchanged.
     */
    private fun updateMenu1(position: Int, adapter: LefterAdapter<ClassifyBean>?) {
        val data = adapter?.data

        if (position == -1) {
            val itemView = adapter?.getViewByPosition(lastLeftPosition, R.id.item_layout)
            itemView?.apply {
                setBackgroundResource(R.color.white)
                findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_323233))
                findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                findViewById<ImageView>(R.id.iv_down).visibility = View.GONE
            }
            return
        } else if (position == -2 && !isItemOpened) {
            val itemView = adapter?.getViewByPosition(lastLeftPosition, R.id.item_layout)
            itemView?.apply {
                setBackgroundResource(R.color.white)
                findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_FF8812))
                findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                findViewById<RecyclerView>(R.id.child_list).visibility = View.GONE
            }

            // data is indexed by lastLeftPosition, so this assumes a row has been selected before;
            // with the initial -1 it would index out of range, but only when itemView is non-null.
            if (itemView != null && (data?.get(lastLeftPosition)?.children?.size ?: 0) > 0) {
                itemView?.apply {
                    findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                    GlideAdvancedHelper.getInstance(itemView.context, findViewById<ImageView>(R.id.iv_down))
                        .setLocalResId(R.mipmap.goods_special_arrow_down)
                        .loadImage()
                }
            }
            itemView?.findViewById<RecyclerView>(R.id.child_list)?.visibility = View.GONE
            isItemOpened = true
            return
        } else if (position == -2 && isItemOpened) {
            val itemView = adapter?.getViewByPosition(lastLeftPosition, R.id.item_layout)
            itemView?.apply {
                setBackgroundResource(R.color.white)
                findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_FF8812))
                findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                findViewById<RecyclerView>(R.id.child_list).visibility = View.GONE
            }
            if (itemView != null && (data?.get(lastLeftPosition)?.children?.size ?: 0) > 0) {
                itemView?.apply {
                    findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                    GlideAdvancedHelper.getInstance(itemView.context, findViewById<ImageView>(R.id.iv_down))
                        .setLocalResId(R.mipmap.goods_special_arrow_up)
                        .loadImage()
                }
                itemView?.findViewById<RecyclerView>(R.id.child_list)?.visibility = View.VISIBLE
            }
            isItemOpened = false
            return
        } else {
            // Selecting a new row resets the toggle, so the first tap on it afterwards always
            // collapses.
            isItemOpened = false
        }

        lastLeftPosition = position

        // getViewByPosition returns null for rows not currently laid out; those rows are restyled
        // later by LefterAdapter.convert from po.
        for (index in 0 until categoryList.size) {
            if (index == position) {
                val itemView = adapter?.getViewByPosition(index, R.id.item_layout)
                itemView?.apply {
                    setBackgroundResource(R.color.white)
                    findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_FF8812))
                    findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                if (itemView != null && (data?.get(lastLeftPosition)?.children?.size ?: 0) > 0) {
                    itemView?.apply {
                        findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.child_list).visibility = View.VISIBLE
                    }

                }
            } else {
                val itemView = adapter?.getViewByPosition(index, R.id.item_layout)
                itemView?.apply {
                    setBackgroundResource(R.color.color_F8F8FA)
                    findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_323233))
                    findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_down).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Highlights one second-level row and clears the rest. It iterates over the fragment's
     * childList, so that field must hold the children of the currently selected first-level entry;
     * -1 clears every row.
     */
    private fun updateMenu2(position: Int, adapter: ChildApater?) {
        for (index in 0 until childList.size) {
            if (index == position) {
                val itemView = adapter?.getViewByPosition(index, R.id.item_layout)
                itemView?.apply {
                    setBackgroundColor(itemView.resources.getColor(R.color.color_FFF9F3))
                    findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_FF8812))
                    findViewById<ImageView>(R.id.iv_title).visibility = View.VISIBLE
                }

            } else {
                val itemView = adapter?.getViewByPosition(index, R.id.item_layout)
                itemView?.apply {
                    setBackgroundColor(itemView.resources.getColor(R.color.white))
                    findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_323233))
                    findViewById<ImageView>(R.id.iv_title).visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Delivered on the main thread. Only the non-null fields of the event overwrite the cached
     * data, so a partial event keeps the earlier lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpecialInfo) {
        if (mSpecialInfo == null) {
            mSpecialInfo = SpecialInfo()
        }
        event.adverList?.let {
            mSpecialInfo?.adverList = it
        }
        event.goodsList?.let {
            mSpecialInfo?.goodsList = it
        }
        event.hotGoodsList?.let {
            mSpecialInfo?.hotGoodsList = it
        }
        event.pageNum?.let {
            mPageNum = it
        }
    }


    inner class ChildApater : BaseQuickAdapter<ClassifyBean, BaseViewHolder>(
        R.layout.shop_goods_special_topic_big_list_item
    ) {

        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {
            helper.setText(R.id.list_name, item.name)
        }
    }

    /** 一级分类适配器 **/
    inner class LefterAdapter<T> :
        BaseQuickAdapter<ClassifyBean, BaseViewHolder>(R.layout.shop_goods_special_topic_small_list_item, categoryList) {

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {
            // Row 0 always draws as selected regardless of po, and it never gets the child-list or
            // arrow setup applied to the other rows.
            if (helper.adapterPosition == 0) {
                helper.setText(R.id.list_name, item.name)
                helper.itemView.setBackgroundResource(R.color.white)
                helper.itemView.findViewById<TextView>(R.id.list_name)
                    .setTextColor(helper.itemView.resources.getColor(R.color.color_FF8812))
                helper.itemView.findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                helper.setText(R.id.list_name, item.name)
                if (po == helper.adapterPosition) {
                    helper.itemView.setBackgroundResource(R.color.white)
                    helper.itemView.findViewById<TextView>(R.id.list_name)
                        .setTextColor(helper.itemView.resources.getColor(R.color.color_FF8812))
                    helper.itemView.findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    helper.itemView.setBackgroundResource(R.color.color_F8F8FA)
                    helper.itemView.findViewById<TextView>(R.id.list_name)
                        .setTextColor(helper.itemView.resources.getColor(R.color.color_323233))
                    helper.itemView.findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

                helper.itemView.findViewById<LinearLayout>(R.id.item_layout)?.apply {
                    // A GoodsSpecialTopicSubChildViewGroup is added on every bind of a row with
                    // children; the else branch removes a view tagged with the adapter position
                    // when the row has none.
                    if (item.children?.size ?: 0 > 0) {
                        findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                        findViewById<View>(R.id.parent_name_view).visibility = View.INVISIBLE
                        addView(
                            GoodsSpecialTopicSubChildViewGroup(
                                context,
                                item.children,
                                helper.adapterPosition
                            )
                        )
                    } else {
                        findViewById<ImageView>(R.id.iv_down).visibility = View.GONE
                        findViewById<View>(R.id.parent_name_view).visibility = View.VISIBLE
                        removeView(findViewWithTag<View>(helper.adapterPosition))
                    }
                }
            }

        }

    }

}
