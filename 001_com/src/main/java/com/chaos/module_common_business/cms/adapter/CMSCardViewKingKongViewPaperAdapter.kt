/*
 * Splits a CMS card's nodes into pages of eight and shows each page in a ViewPager as a
 * four-column grid of menu icons. The constructor builds pageList and inflates one view per page
 * into mViews. instantiateItem then attaches a fresh CMSCardViewKingKongAdapter to that view's
 * RecyclerView and runs initFuncGuide 300 ms later. initFuncGuide queues the page's unseen guide
 * hints per RecyclerView in pageEventLists, and showCover shows them one at a time, chaining each
 * next hint from the dismissal callback. When a page's queue is empty, PopupQueueManager is told
 * that the popup named mPaperName has closed.
 */
package com.chaos.module_common_business.cms.adapter

import android.app.Activity
import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import chaos.glidehelper.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.popupqueue.PopupQueueManager
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.HintUtil
import com.chaos.module_common_business.view.EasyGuideLayer
import com.chaos.module_common_business.view.GuideItem
import java.util.ArrayDeque
import kotlin.math.ceil
import org.json.JSONObject

class CMSCardViewKingKongViewPaperAdapter constructor(mData: CMSCardBean, context: Context, paperName: String) : PagerAdapter() {

    /**
     * Maps each page index to the nodes on that page, at most eight per page; getCount returns its
     * size.
     */
    var pageList = SparseArray<List<CMSNodeBean>?>()
    /**
     * Holds one inflated view per page, created once in init and added again by instantiateItem,
     * so a pager position indexes it directly.
     */
    var mViews: MutableList<View> = mutableListOf()
    var mPaperName: String
    val mLayoutInflater: LayoutInflater
    val mPopupId: String = "jvinf20ne9v3n"
    var mOnClickCallBack: OnClickCallBack? = null
    /**
     * Pending guide hints for each page grid, each entry mapping an item position to its text;
     * entries persist across instantiateItem calls because a page's RecyclerView instance is
     * reused.
     */
    private val pageEventLists = HashMap<RecyclerView, ArrayDeque<Map<Int, String>>>()

    fun setOnClick(callback: OnClickCallBack) {
        mOnClickCallBack = callback
    }

    init {
        mPaperName = paperName
        mLayoutInflater = LayoutInflater.from(context)
        val indexMap = HashMap<Int, Int>()
        // Maps each page index to the last node index on that page, because later nodes overwrite
        // earlier ones: with 20 nodes, indices 0-7 give page 0 → 7, 8-15 give page 1 → 15, and
        // 16-19 give page 2 → 19.
        mData.nodes?.forEachIndexed { nodeIndex, nodeBean ->
            indexMap[ceil(obj2Double(nodeIndex + 1) / 8).toInt() - 1] = nodeIndex
        }

        // Each page's sublist runs from the previous page's end plus one up to its own end
        // inclusive, so the example gives 0..7, 8..15 and 16..19; null or empty nodes leave
        // pageList empty and the pager with no pages.
        mData.nodes?.forEachIndexed { index, bean ->
            indexMap.values.sortedBy { it }.forEachIndexed { index1, endIndex ->
                if (index == endIndex) {
                    val beginIndex = if (index1 == 0) 0 else {
                        indexMap[index1 - 1]!! + 1
                    }
                    pageList.put(index1, mData.nodes?.subList(beginIndex, endIndex + 1))
                }
            }
        }

        for (i in 0 until pageList.size()) {
            val view = mLayoutInflater.inflate(R.layout.cms_cardview_viewpaper_item, null)
            mViews.add(view)
        }
    }

    override fun getCount(): Int {
        return pageList.size()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only detaches the view; it stays in mViews and is added again when the page returns.
        container.removeView(mViews[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = mViews[position]

        val homeMenuAdapter = CMSCardViewKingKongAdapter()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = homeMenuAdapter
        val gridLayoutManager = GridLayoutManager(container.context, 4, GridLayoutManager.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        // position here is the item's index within this page's grid, not its index among all of
        // the card's nodes.
        homeMenuAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as CMSNodeBean
            mOnClickCallBack?.onclick(position, bean)
        }
        homeMenuAdapter.setNewData(pageList[position])

        // The delay gives the grid time to lay out its items, because showCover looks up an item
        // view that must already exist.
        view.postDelayed({
            if (recyclerView == null) return@postDelayed
            initFuncGuide(homeMenuAdapter, recyclerView)
        }, 300)

        container.addView(view)

        return view
    }

    interface OnClickCallBack {
        fun onclick(position: Int, nodeBean: CMSNodeBean)
    }

    fun initFuncGuide(adapter: BaseQuickAdapter<CMSNodeBean, BaseViewHolder>, recyclerView: RecyclerView) {
        val events = pageEventLists.getOrPut(recyclerView) { ArrayDeque() }
        for (index in 0 until adapter.data.size) {
            val bean = adapter.data[index]
            bean?.let {
                val json = try { if (it.nodeContent.isNullOrEmpty()) null else JSONObject(it.nodeContent) } catch (e: Exception) { null }
                val funcGuideVersion = json?.optInt("funcGuideVersion", 0)
                var funcGuideDesc = json?.optString("funcGuideDesc", "") ?: ""

                // A node qualifies for a hint only if it has a nodeNo, a nonzero funcGuideVersion
                // and a non-empty funcGuideDesc; malformed nodeContent makes json null and skips
                // the node.
                if (it.nodeNo == null || funcGuideVersion == null || funcGuideVersion == 0 || funcGuideDesc.isNullOrEmpty()) {
                    // 判断字段的合法性
                } else {
                    try {
                        if (funcGuideDesc.isNotEmpty()) {
                            val jsonDesc = JSONObject(funcGuideDesc)
                            // funcGuideDesc holds a JSON object of translations keyed zh, kh and
                            // en; the key is chosen by app language with en as fallback, and a
                            // parse failure empties the text.
                            funcGuideDesc = when (GlobalVarUtils.getLang()) {
                                recyclerView.context.getString(com.chaos.lib_common.R.string.language_zh) -> jsonDesc.optString("zh", "")
                                recyclerView.context.getString(com.chaos.lib_common.R.string.language_khmer) -> jsonDesc.optString("kh", "")
                                recyclerView.context.getString(com.chaos.lib_common.R.string.language_en) -> jsonDesc.optString("en", "")
                                else -> jsonDesc.optString("en", "")
                            }
                        }
                    } catch (e: Exception) {
                        funcGuideDesc = ""
                    }
                    // shouldShow is read before saveHintRecodes records this node and version, so
                    // the check sees the records as they were before this pass; the record is
                    // saved whether or not the hint is shown.
                    val canShow = HintUtil.shouldShow(BusinessGlobal.hintRecords, it.nodeNo!!.toLong(), funcGuideVersion.toLong())
                    BusinessGlobal.hintRecords = HintUtil.saveHintRecodes(BusinessGlobal.hintRecords, it.nodeNo!!.toLong(), funcGuideVersion.toLong())
                    if (canShow) {
                        // push adds to the front and pop takes from the front, so hints are shown
                        // starting from the last qualifying item.
                        events.push(mapOf(index to funcGuideDesc))
                    }
                }
            }
        }
        if (events.size == 0) return
        val first = events.pop()
        showCover(adapter, recyclerView, first, R.id.icon_iv)
    }

    /**
     * 气泡指示显示
     */
    fun showCover(adapter: BaseQuickAdapter<CMSNodeBean, BaseViewHolder>, recyclerView: RecyclerView, map: Map<Int, String>, resId: Int) {
        // If the item view isn't found, the method returns without showing anything or notifying
        // PopupQueueManager.
        val view = adapter.getViewByPosition(recyclerView, map.keys.first(), resId) ?: return
        val item = GuideItem.newInstance(view, DensityUtil.dip2px(recyclerView.context, 10f))
            .setOffsetProvider { _, rectF, view ->
                view.x = view.x + rectF.width() / 4
            }
            .setLayout(R.layout.layout_hint_introduce)
            .setGravity(Gravity.TOP)
            .setHighLightShape(1)
            .setOnViewAttachedListener { itemView, controller ->
                val textView = itemView.findViewById<TextView>(R.id.hint_tv)
                textView?.text = map.values.first()
            }

        // The RecyclerView's context must be an Activity for this cast to succeed.
        EasyGuideLayer.with(recyclerView.context as Activity)
            .setBackgroundColor(0x66000000)
            .addItem(item)
            .setOnGuideShownListener {
                // On dismissal (false), the next queued hint is shown 300 ms later; an empty queue
                // ends this popup in the queue manager.
                if (!it) {
                    val events = pageEventLists[recyclerView]
                    if (events != null && events.size > 0) {
                        recyclerView.postDelayed({
                            showCover(adapter, recyclerView, events.pop(), resId)
                        }, 300)
                    } else {
                        // 通知队列结束
                        PopupQueueManager.getInstance().onPopupClose(mPaperName)
                    }
                }
            }
            .setDismissOnClickOutside(true)
            .setDismissIfNoItems(true)
            .show()
    }
}
