/*
 * Binds the home screen's list rows into one of four layouts, chosen by item type. Each row is a
 * HomeListBeanNew carrying a banner list. The four layouts are a featured cover with a
 * three-column grid of the remaining banners, a single cover banner, a tool grid, and a "what's
 * new" cover row. Every banner click follows the same path: build statistics params and send them
 * through StatisticsUtils, send an LKDataManager trace (for all types except the single cover),
 * then build an ad-click report with AdsContentBean.submit and hand its non-empty result to
 * RouteUtil.getValidRoute. State kept across binds is limited to lazily computed pixel sizes and
 * the remembered position of the first "what's new" row.
 */
package com.chaos.module_supper.main.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ScreenUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.main.model.HomeListBanner
import com.chaos.module_supper.main.model.HomeListBeanNew
import com.chaos.module_supper.view.ItemDecorationHomeGird
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Each row reads only its own bannerList, and rows with a null or empty list bind nothing. The
 * fragment field is read at click time, so while it is null every trace event gets a null page
 * name.
 */
@NBSInstrumented
class HomeNewListAdapter(data: MutableList<HomeListBeanNew> = mutableListOf()) : BaseMultiItemQuickAdapter<HomeListBeanNew, BaseViewHolder>(data) {

    /**
     * Pixel sizes for 8, 10 and 15 dp stay at 0 until the first type-1 row is bound, because
     * converting needs mContext. The value 0 doubles as "not yet computed".
     */
    var dp8: Int = 0;
    var dp10: Int = 0;
    var dp15: Int = 0

    /**
     * Holds, as a string, the adapter position of the first type-4 row that was bound; empty means
     * none yet. It is not reset anywhere in this class, so it keeps its old value if the data is
     * replaced.
     */
    var mListTitleLocation = "";

    // 埋点时取其类名作为页面名
    var fragment: Fragment? = null;

    /**
     * Item types 1 to 4 map to the four layouts, and convert switches on the same numbers through
     * getItemViewType.
     */
    init {
        addItemType(1, R.layout.item_home_grid_business);
        addItemType(2, R.layout.item_home_cover);
        addItemType(3, R.layout.item_home_grid);
        addItemType(4, R.layout.item_home_cover_new);
    }

    /**
     * Click handlers created here capture item, firstBanner and helper. Where they read
     * helper.adapterPosition, they get the position at click time rather than at bind time.
     */
    override fun convert(helper: BaseViewHolder, item: HomeListBeanNew) {
        var bannerList = item.bannerList;
        // Rows with no banners return before touching any view, so a recycled holder keeps
        // whatever it showed last.
        if (bannerList == null || bannerList.isNullOrEmpty()) {
            return;
        }
        val firstBanner = bannerList[0];
        val adapterPosition = helper.getAdapterPosition();
        val bannerUrl = firstBanner.bannerUrl;
        var itemType = 0;
        // The loop sets itemType to 1 only when this row is type 1 and data has at least two rows;
        // otherwise it stays 0. Example: for a type-1 row in a list of 5, itemType is 1, so only a
        // type-1 row at adapter position 1 gets the highlighted background below.
        for (i in data.indices) {
            if (item.itemType == 1 && i == 1) {
                itemType = i
            }
        }
        when (helper.getItemViewType()) {
            1 -> {
                // Each size is filled on first use and reused by later binds.
                if (0 == dp8) {
                    dp8 = ScreenUtils.dip2px(mContext, 8f);
                }

                if (0 == dp10) {
                    dp10 = ScreenUtils.dip2px(mContext, 10f);
                }

                if (0 == dp15) {
                    dp15 = ScreenUtils.dip2px(mContext, 15f);
                }
                val clBg: ConstraintLayout = helper.getView(R.id.cl_bg);
                // The highlighted row gets the item_home_bg drawable and dp10 top padding. Other
                // rows are transparent with dp15 top padding; left, right and bottom padding match
                // in both branches.
                if (itemType == adapterPosition) {
                    helper.setBackgroundRes(R.id.cl_bg, R.drawable.item_home_bg);
                    clBg.setPadding(dp15, dp10, dp8, dp10);
                } else {
                    helper.setBackgroundColor(R.id.cl_bg, mContext.resources.getColor(R.color.transparent));
                    clBg.setPadding(dp15, dp15, dp8, dp10);
                }
                // The first banner goes to the large cover and banners from index 1 on fill the
                // grid, so a list of one banner gives an empty grid.
                val bannerList1 = bannerList.subList(1, bannerList.size);
                helper.getView<ImageView>(R.id.igv_cover).run {
                    GlideAdvancedHelper.getInstance(mContext, this).setError(R.drawable.shadow_holder_place_45_45).setPlaceholder(R.drawable.shadow_holder_place_45_45).setUrl(bannerUrl).loadImage();
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            val staticParams = StatisticsUtils.getStaticParams("排序", firstBanner.sort.toString())
                            staticParams.put("来源", "金刚区")
                            staticParams.put("路由", firstBanner?.jumpLink)
                            if (firstBanner?.jumpLink != null) {
                                try {
                                    // Trace node 0 stands for the cover, and the area suffix is
                                    // the row's adapter position at click time. Tracing failures
                                    // are swallowed so they cannot stop the ad report and routing
                                    // below.
                                    LKDataManager.traceEvent("click", "@click", firstBanner?.title, fragment?.javaClass?.simpleName, "SAKingkongArea@" + helper.adapterPosition, "node@0", firstBanner?.jumpLink)
                                } catch (e: Exception) {
                                }
                            }
                            StatisticsUtils.onClickAction(mContext, "QUANERA_首页_功能点击", firstBanner.title, staticParams)
                            // 广告点击上报
                            val adsContentBean = AdsContentBean.submit(AdsContentBean.eventName_ad_click, adsBean = AdsBean(bannerId = firstBanner?.detailId, clickTime = System.currentTimeMillis().toString(), link = firstBanner?.jumpLink, h5link = firstBanner?.h5Link, imageUrl = firstBanner?.bannerUrl, action = AdsBean.action_enter, bannerLocation = AdsBean.bannerlocation_wn_kingkong, bannerTitle = firstBanner?.title, businessLine = AdsBean.businessLine_sa), url = firstBanner?.jumpLink)
                            // The string returned by submit is used as the route. Nothing is
                            // routed when it is null or empty, and exceptions from routing are
                            // only printed.
                            try {
                                if (!adsContentBean.isNullOrEmpty()) {
                                    RouteUtil.getValidRoute(adsContentBean ?: "")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }

                    })
                }
                // A new grid adapter and a 3-span GridLayoutManager are created on every bind of
                // this row.
                var adapter = HomeNewGridAdapter()
                adapter.setNewData(bannerList1)
                helper.getView<RecyclerView>(R.id.cy_cover).run {
                    layoutManager = GridLayoutManager(mContext, 3)
                    this.adapter = adapter
                }

                // Grid positions are offset by one from bannerList because the cover took index 0.
                // Example: tapping grid position 2 reads bannerList[3] and traces node@3, and
                // bannerList1[2], used for the title, is that same banner.
                adapter.setOnItemClickListener { adapter, view, position ->
                    val bannerBean = item.bannerList?.get(position + 1);
                    var staticParams = StatisticsUtils.getStaticParams("排序", bannerBean?.sort.toString())
                    staticParams.put("来源", "金刚区")
                    staticParams.put("路由", bannerBean?.jumpLink)
                    StatisticsUtils.onClickAction(mContext, "QUANERA_首页_功能点击", bannerBean?.title, staticParams)
                    val adsContentBean = AdsContentBean.submit(AdsContentBean.eventName_ad_click, adsBean =
                    AdsBean(bannerId = bannerBean?.detailId, clickTime = System.currentTimeMillis().toString(), link = bannerBean?.jumpLink, h5link = bannerBean?.h5Link, imageUrl = bannerBean?.bannerUrl, action = AdsBean.action_enter, bannerLocation = AdsBean.bannerlocation_wn_kingkong, bannerTitle = bannerBean?.title, businessLine = AdsBean.businessLine_sa), url = bannerBean?.jumpLink)

                    try {
                        LKDataManager.traceEvent("click", "@click", bannerList1[position]?.title, fragment?.javaClass?.simpleName, "SAKingkongArea@" + helper.adapterPosition, "node@" + (position + 1), bannerBean?.jumpLink)
                    } catch (e: Exception) {
                    }
                    try {
                        if (!adsContentBean.isNullOrEmpty()) {
                            RouteUtil.getValidRoute(adsContentBean ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The single cover reports source "Banner" with the banner location constant for
            // banners, and sends no LKDataManager trace.
            2 -> {
                helper.getView<ImageView>(R.id.igv_cover).run {
                    GlideAdvancedHelper.getInstance(mContext, this).setError(R.drawable.shadow_holder_place_45_45).setPlaceholder(R.drawable.shadow_holder_place_45_45).setUrl(bannerUrl).loadImage()
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            val staticParams = StatisticsUtils.getStaticParams("排序", firstBanner.sort.toString())
                            staticParams.put("来源", "Banner")
                            staticParams.put("路由", firstBanner?.jumpLink)
                            StatisticsUtils.onClickAction(mContext, "QUANERA_首页_功能点击", firstBanner.title, staticParams)
                            // 广告点击上报
                            val adsContentBean = AdsContentBean.submit(AdsContentBean.eventName_ad_click, adsBean =
                            AdsBean(bannerId = firstBanner?.detailId, clickTime = System.currentTimeMillis().toString(), link = firstBanner?.jumpLink, h5link = firstBanner?.h5Link, imageUrl = firstBanner?.bannerUrl, action = AdsBean.action_enter, bannerLocation = AdsBean.bannerlocation_wn_banner, bannerTitle = firstBanner?.title, businessLine = AdsBean.businessLine_sa), url = firstBanner?.jumpLink)
                            try {
                                if (!adsContentBean.isNullOrEmpty()) {
                                    RouteUtil.getValidRoute(adsContentBean ?: "")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }

                    })
                }
            }
            3 -> {
                val bussinessAdapter = HomeNewGridVajraAdapter()

                helper.getView<RecyclerView>(R.id.cy_cover).run {
                    // The decoration is added only when none is present, so rebinding a recycled
                    // RecyclerView does not stack spacing.
                    if (itemDecorationCount == 0) addItemDecoration(ItemDecorationHomeGird(mContext, 10))
                    // One column per banner for one to three banners, otherwise four columns.
                    // Example: 2 banners give 2 columns, and 7 banners give 4 columns over two
                    // rows.
                    layoutManager = GridLayoutManager(mContext, if (bannerList.size in 1..3) bannerList.size else 4)
                    adapter = bussinessAdapter
                }
                bussinessAdapter.setNewData(bannerList)
                // Here grid positions match bannerList directly, so the node number equals the
                // tapped position and the area is "SAHomeToolArea@" plus the row's adapter
                // position.
                bussinessAdapter.setOnItemClickListener { adapter, view, position ->
                    val bannerBean = item.bannerList?.get(position);
                    var staticParams = StatisticsUtils.getStaticParams("排序", bannerBean?.sort.toString())
                    staticParams.put("来源", "工具")
                    staticParams.put("路由", bannerBean?.jumpLink)
                    try {
                        LKDataManager.traceEvent("click", "@click", bannerList[position]?.title, fragment?.javaClass?.simpleName, "SAHomeToolArea@" + helper.adapterPosition, "node@" + position, bannerBean?.jumpLink)
                    } catch (e: Exception) {
                    }
                    StatisticsUtils.onClickAction(mContext, "QUANERA_首页_功能点击", bannerBean?.title, staticParams)
                    // 广告点击上报
                    val adsContentBean = AdsContentBean.submit(AdsContentBean.eventName_ad_click, adsBean =
                    AdsBean(bannerId = bannerBean?.detailId, clickTime = System.currentTimeMillis().toString(), link = bannerBean?.jumpLink, h5link = bannerBean?.h5Link, imageUrl = bannerBean?.bannerUrl, action = AdsBean.action_enter, bannerLocation = AdsBean.bannerlocation_wn_tool, bannerTitle = bannerBean?.title, businessLine = AdsBean.businessLine_sa), url = bannerBean?.jumpLink)
                    try {
                        if (!adsContentBean.isNullOrEmpty()) {
                            // This is the only route call that passes mContext cast to
                            // FragmentActivity. If mContext is not one, the cast throws inside the
                            // try and the exception is printed instead of routing.
                            RouteUtil.getValidRoute(adsContentBean ?: "", mContext as FragmentActivity)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
            4 ->{
                // The second argument is true only for the last row of data.
                helper.setGone(R.id.txt_no_more,helper.adapterPosition == data.size-1)
                // The first type-4 row to be bound records its position, and the title check below
                // is true only for that row.
                if (mListTitleLocation==""){
                    mListTitleLocation = helper.adapterPosition.toString()
                }
                helper.setGone(R.id.txt_title,mListTitleLocation == helper.adapterPosition.toString())

                helper.getView<ImageView>(R.id.igv_cover).run {
                    GlideAdvancedHelper.getInstance(mContext, this).setError(R.drawable.shadow_holder_place_355_150).setPlaceholder(R.drawable.shadow_holder_place_355_150).setUrl(bannerUrl).loadImage()
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            val staticParams = StatisticsUtils.getStaticParams("排序", firstBanner.sort.toString())
                            staticParams.put("来源", "Banner")
                            staticParams.put("路由", firstBanner?.jumpLink)
                            // 通过配置的节点减去标题的位置确定节点
                            val num = helper.adapterPosition - mListTitleLocation.toInt()
                            try {
                                LKDataManager.traceEvent("click", "@click", firstBanner?.title, fragment?.javaClass?.simpleName, "SAWhatsNewArea@"+mListTitleLocation.toInt(), "node@"+num, firstBanner?.jumpLink)
                            } catch (e: Exception) {
                            }
                            StatisticsUtils.onClickAction(mContext, "QUANERA_首页_功能点击", firstBanner.title, staticParams)
                            // 广告点击上报
                            val adsContentBean = AdsContentBean.submit(AdsContentBean.eventName_ad_click, adsBean = AdsBean(bannerId = firstBanner?.detailId, clickTime = System.currentTimeMillis().toString(), link = firstBanner?.jumpLink, h5link = firstBanner?.h5Link, imageUrl = firstBanner?.bannerUrl, action = AdsBean.action_enter, bannerLocation = AdsBean.bannerlocation_wn_wsNew, bannerTitle = firstBanner?.title, businessLine = AdsBean.businessLine_sa), url = firstBanner?.jumpLink)
                            try {
                                if (!adsContentBean.isNullOrEmpty()) {
                                    RouteUtil.getValidRoute(adsContentBean ?: "")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }

                    })
                }
            }
        }
    }


}
