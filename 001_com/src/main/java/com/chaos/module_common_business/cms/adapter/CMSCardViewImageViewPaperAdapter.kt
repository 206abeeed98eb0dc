/*
 * Pages a CMS card's nodes in a ViewPager, mRomNum nodes per page, with each page showing its
 * slice in a two-column grid. The constructor computes the page count and inflates one page view
 * per page up front. instantiateItem reuses the view for its position, slices the node list and
 * attaches a fresh GridAdapter that renders each node's JSON title and rounded image. destroyItem
 * only detaches the view, so page views live as long as the adapter. Image taps go to the
 * OnClickCallBack registered through setOnClick.
 */
package com.chaos.module_common_business.cms.adapter

import android.content.Context
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.jakewharton.rxbinding3.view.clicks

import kotlin.math.ceil

import org.json.JSONObject

class CMSCardViewImageViewPaperAdapter(
    dataList: CMSCardBean,
    context: Context,
    romNum: Int
) : PagerAdapter() {

    /**
     * The index in this list equals the page position; instantiateItem and destroyItem both look
     * views up by position.
     */
    var mViews: MutableList<View> = ArrayList()
    var mDataList : CMSCardBean = dataList
    val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    var mOnClickCallBack: OnClickCallBack? = null
    var pageList: SparseArray<List<CMSNodeBean>> = SparseArray()
    var mDataCount : Int = 0
    /**
     * Nodes per page; the constructor argument replaces this default before the page count is
     * computed.
     */
    var mRomNum : Int = 2

    init {
        mRomNum = romNum
        // The page count is rounded up so a partial last page still gets a view: 5 nodes at 2 per
        // page give ceil(2.5) = 3 pages. nodes must be non-null here, or the !! throws during
        // construction.
        mDataCount = ceil(mDataList?.nodes?.size?.toDouble()!! / mRomNum).toInt()
        for (i in 0 until mDataCount) {
            val mViewPaperItem = mLayoutInflater.inflate(R.layout.cms_cardview_viewpaper_item, null)
            mViews.add(mViewPaperItem)
        }
    }

    /**
     * Declared inner so its bind code can reach the outer adapter's mOnClickCallBack.
     */
    inner class GridAdapter(resId: Int) : BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(resId) {

        override fun convert(helper: BaseViewHolder, item: CMSNodeBean) {
            try {
                //content
                val content = item.nodeContent
                var jsonObject: JSONObject? = null
                if (!content.isNullOrEmpty()) {
                    jsonObject = JSONObject(content)
                }
                val title = jsonObject?.optString("title", "")
                val titleColor = jsonObject?.optString("titleColor", "")
                val titleFont = jsonObject?.optInt("titleFont", 0)

                //title
                val txtTitle = helper.getView<TextView>(R.id.txt_title)
                if (!title.isNullOrEmpty()) {
                    txtTitle?.visibility = View.VISIBLE
                    txtTitle?.text = title

                    //字体颜色
                    if (!titleColor.isNullOrEmpty() && titleColor.contains("#"))
                        txtTitle?.setTextColor(AppUtils.parseColor(titleColor))

                    //字体大小
                    if (titleFont != null && titleFont != 0)
                        txtTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFont.toFloat())
                } else {
                    txtTitle?.visibility = View.GONE
                }


                //imgUrl
                val imgUrl = jsonObject?.optString("imageUrl", "")

                //icon
                val imgIcon = helper.getView<ImageView>(R.id.img)
                if (imgIcon != null) {
                    GlideAdvancedHelper.getInstance(mContext, imgIcon)
                        .setError(R.drawable.shadow_holder_place_122_122)
                        .setPlaceholder(R.drawable.shadow_holder_place_122_122)
                        .setUrl(imgUrl)
                        .setCircle(false)
                        .setCorner(5)
                        .loadImage()

                    // The position comes from the grid inside the current page, so it is relative
                    // to that page's slice, not to the card's full node list; the node itself is
                    // passed alongside it.
                    imgIcon.clicks()
                        .subscribe { item.let { mOnClickCallBack?.onclick(helper.adapterPosition,item) } }
                }
            }catch (e: Exception){
                // On any exception the cell falls back to a hidden title and the placeholder image
                // instead of keeping partial content.
                BusinessGlobal.clearCmsCash()
                e.printStackTrace()
                helper.getView<TextView>(R.id.txt_title)?.visibility = View.GONE
                helper.getView<ImageView>(R.id.img)?.setImageResource(R.drawable.shadow_holder_place_122_122)
            }
        }

    }

    interface OnClickCallBack {
        fun onclick(position: Int, cmsNodeBean: CMSNodeBean)
    }

    fun setOnClick(callback: OnClickCallBack) {
        mOnClickCallBack = callback
    }

    override fun getCount(): Int {
        return mDataCount
    }

    /**
     * instantiateItem returns the page view itself as the key, so comparing against the view is
     * enough to match a page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(mViews[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = mViews[position]
        // Every page but the last takes exactly mRomNum nodes, and the last runs to the end of the
        // list. With 5 nodes at 2 per page, page 2 gets subList(4, 5), a single node.
        val mList = if (position < count - 1) {
            mDataList?.nodes?.subList(position * mRomNum, position * mRomNum + mRomNum)
        } else {
            mDataList?.nodes?.subList(position * mRomNum, mDataList?.nodes?.size!!)
        }

        val mRecyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        if (mRecyclerView != null) {
            // A new layout manager and GridAdapter are created each time the page is instantiated,
            // always with two columns, so 4 nodes per page fill two rows.
            mRecyclerView.layoutManager = (GridLayoutManager(mRecyclerView.context, 2))
            val mGridAdapter =
                GridAdapter(
                    when (mRomNum) {
                        2 -> R.layout.cms_cardview_twoimage_item
                        4 -> R.layout.cms_cardview_fourimage_item
                        else -> R.layout.cms_cardview_twoimage_item
                    }
                )
            mGridAdapter.bindToRecyclerView(mRecyclerView)
            mGridAdapter.setNewData(mList)
        }
        container.addView(view)
        return view
    }
}
