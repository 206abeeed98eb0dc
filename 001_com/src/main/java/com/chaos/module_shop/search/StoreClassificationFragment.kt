/*
 * Shows one store's category browser under a store header: a left list of top-level categories,
 * and a right list of the selected category's groups, each with a three-column grid of child
 * categories that opens search. initData requests the categories and onSupportVisible requests
 * store details, and the observers in initViewObservable fill the lists and the header. The
 * favorite star goes click, view-model request, success observer, CollectStatusEvent, onEvent,
 * then updateCollectStatus. Sharing goes click, short-URL request, then share() on success or
 * error. The click handler, updateMenu1 and ListAdapter.convert all use the index po to mark the
 * selected left row.
 */
package com.chaos.module_shop.search

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.event.CollectStatusEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.classification.ClassifyItemType
import com.chaos.module_shop.databinding.ShopStoreClassificationFragmentBinding
import com.chaos.module_shop.home.adapter.BannerAdapter
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.home.model.ShopDetail
import com.chaos.module_shop.home.model.StoreAdImageRespDTOS
import com.chaos.module_shop.search.event.CloseStoreHomeEvent
import com.chaos.module_shop.search.event.SearchPhotoEvent
import com.chaos.module_shop.search.model.ShopSearchType
import com.chaos.module_shop.search.viewmodel.StoreClassificationViewModel
import com.chaos.module_shop.store.model.SelectionBean
import com.chaos.rpc.LoginLoader
import com.fenmemex.share.ShareBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreClassificationFragment : BaseMvvmFragment<ShopStoreClassificationFragmentBinding, StoreClassificationViewModel>() {
    /**
     * Current favorite state. The like button reads it to choose between collectShop and
     * deCollectShop, and only updateStoreInfo and updateCollectStatus write it.
     */
    private var collectStatus: Boolean = false
    /**
     * Index of the selected left-hand category, which ListAdapter.convert compares against each
     * row. The row click handler sets it, and it is reset to type1 whenever the category list
     * arrives.
     */
    var po: Int = 0
    private var sharePopView: BasePopupView? = null
    /**
     * Initial selections, both 0 by default: type1 picks the left row highlighted when categories
     * load, and type2 is the right-list scroll position applied once in initView.
     */
    var type1 = 0
    var type2 = 0
    /**
     * The ARouter injector fills this from the "store_no" argument; when it is null or empty,
     * neither categories nor store details are requested.
     */
    @Autowired(name = "store_no")
    @JvmField
    var mStoreNo: String? = ""
    //当前用户身份
    @Autowired(name = "role_type")
    @JvmField
    var roleType: String? = ""
    /**
     * Replaced whenever store details arrive; share reads the name and logo from it, so a share
     * started before that works from the initial ShopDetail.
     */
    private var mShopDetail: ShopDetail = ShopDetail()
    var shareBean: ShareBean = ShareBean()
    /**
     * Results of the last short-URL request; they persist, so a later failed request shares with
     * the previous shortUrl.
     */
    var shortUrl: String? = ""
    var spareUrl: String? = ""
    private var phoneNum: String? = ""
    /**
     * Copy of mStoreNo, taken in initData only when the id is non-empty; share URLs and the
     * non-seller search route use this copy.
     */
    private var storeNo: String? = ""
    var baaners: ArrayList<StoreAdImageRespDTOS> = ArrayList()
    private var mAadpter: BannerAdapter = BannerAdapter(BaseApplication.mInstance)

    /**
     * The left adapter shows titles and the right adapter shows list[po].children; list and titles
     * are rebuilt together, so the same index names the same category.
     */
    var adapter: ListAdapter<String> = ListAdapter()
    var itemAdapter: ListItemAdapter<ClassifyBean> = ListItemAdapter()
    var list: ArrayList<ClassifyBean> = ArrayList()
    var titles: ArrayList<String> = ArrayList()

    companion object {
        // Puts in the keys that the injector reads back into mStoreNo and roleType; a null role is
        // stored as null.
        fun newInstance(no: String, role: String? = null): StoreClassificationFragment {
            val fragment = StoreClassificationFragment()
            val bundle = Bundle()
            bundle.putString("store_no", no)
            bundle.putString("role_type", role)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun enableSwipeBack(): Boolean = false

    override fun onBindLayout(): Int {
        return R.layout.shop_store_classification_fragment
    }

    override fun initView() {
        (activity as BaseActivity).changeStatusColor()
        mBinding?.apply {
            leftRecyclerView.layoutManager = LinearLayoutManager(leftRecyclerView.context)
            leftRecyclerView.setHasFixedSize(true)
            rightRecyclerView.layoutManager = LinearLayoutManager(rightRecyclerView.context)
            rightRecyclerView.setHasFixedSize(true)

            adapter.bindToRecyclerView(mBinding?.leftRecyclerView)
            // Clicking the selected row does nothing. Otherwise the old row is marked for rebind,
            // po moves, the right list swaps to the new category's children, and updateMenu1
            // restyles the rows directly.
            adapter.setOnItemClickListener { clickedAdapter, view, position ->
                if (position == po) {
                    return@setOnItemClickListener
                }
                adapter.notifyItemChanged(po)
                po = position
                itemAdapter.setNewData(list[position].children)
                updateMenu1(position, clickedAdapter as ListAdapter<String>)
            }
            itemAdapter.bindToRecyclerView(mBinding?.rightRecyclerView)
            val scrollPosition: Int = type2
            rightRecyclerView.scrollToPosition(scrollPosition)

            // Opens the store detail page in the web container, with the URL built as webBase +
            // webStoreDeltail + mStoreNo.
            headerLayout.clicks().subscribe {
                RouterUtil.navigateTo(ARouter.getInstance().build("/mall/webview_container").withString("webUrl", WebApis.webBase + WebApis.webStoreDeltail + mStoreNo), 0)
            }
            share.clicks().subscribe {
                // The loading view stays until one of the short-URL observers runs; success and
                // error both end in share(), so the popup opens either way.
                showLoadingView()
                val url = WebApis.webBase + WebApis.storePage_new + mStoreNo
                val nameLocales: String? = mShopDetail.nameLocales?.getName()  //店铺的名字
                // A fixed fallback image replaces an empty or null store logo as the share cover;
                // share() repeats this rule.
                val itemImage = if (mShopDetail?.logo.isNullOrEmpty()) "https://img.shop.example/assets/share-logo.png" else mShopDetail?.logo //分享的封面[店铺的logo]
                val des = getString(R.string.share_description_def)
                mViewModel.getShareShortUrl(url, storeNo ?: "", nameLocales ?: "", des, itemImage ?: "")
            }

            like.clicks().subscribe {
                // Guests are sent to login and nothing else happens. For logged-in users the star
                // does not change here, but only after the success observer posts
                // CollectStatusEvent. A null mStoreNo sends no request.
                if (!LoginLoader.getInstance().isLogin) {
                    ARouter.getInstance().build("/home/login_activity")
                            .withString("businessLine", "TinhNow")
                            .navigation()
                    return@subscribe
                }
                if (collectStatus) {
                    val storeNo = mStoreNo
                    if (null != storeNo) {
                        mViewModel.deCollectShop(storeNo, 0, null)
                    }
                } else {
                    val storeNo = mStoreNo
                    if (null != storeNo) {
                        mViewModel.collectShop(storeNo, 0, null)
                    }
                }
            }

            layoutSearch?.searchLayoutSearch?.setOnClickListener {
                // Sellers open search with from_where 6 and mStoreNo; everyone else passes only
                // the storeNo copy, which stays empty until initData runs with a non-empty id.
                if (roleType == "seller") {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/shop/search").withInt("from_where", 6).withString("store_no", mStoreNo), 0)
                } else {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/shop/search").withString("store_no", storeNo), 0)
                }
            }
        }

        //埋点
        val map = HashMap<String, Any>()
        // Analytics event sent from initView with type 2 and the store id, or an empty string when
        // the id is null.
        map["storeId"] = mStoreNo ?: ""
        map["type"] = 2
        mixpanel("store_category", "category", map)
    }

    /**
     * Fills shareBean and opens the bottom share popup. Each URL falls back to the long store page
     * URL when empty; for example, a null mShortUrl with storeNo "S1" gives webBase +
     * storePage_new + "S1". Nothing happens when no activity is attached.
     */
    fun share(mShortUrl: String?) {
        activity?.let {
            shareBean.title = mShopDetail.nameLocales?.getName() //标题
            shareBean.url = if (mShortUrl.isNullOrEmpty()) WebApis.webBase + WebApis.storePage_new + storeNo  else mShortUrl //链接
            shareBean.facebookWebpageUrl = if (spareUrl.isNullOrEmpty())  WebApis.webBase + WebApis.storePage_new + storeNo else spareUrl
            shareBean.thumbUrl = if (mShopDetail?.logo.isNullOrEmpty()) "https://img.shop.example/assets/share-logo.png" else mShopDetail?.logo
            shareBean.description = getString(R.string.share_description_def)
            sharePopView = XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(SharePopView(activity!!, shareBean, mShopDetail.nameLocales?.getName() ?: "", object : SharePopView.ShareCallBack() {
                        override fun onPicShareCallback() {
                            super.onPicShareCallback()
                        }
                    }))
                    .show()
        }
    }

    /**
     * Restyles the left rows through getViewByPosition, which yields null for rows with no bound
     * view. Those rows are skipped and take their style from convert through po once they are
     * bound.
     */
    private fun updateMenu1(position: Int, adapter: ListAdapter<String>) {
        for (index in list.indices) {
            if (index == position) {
                adapter.getViewByPosition(index, R.id.item_layout)?.apply {
                    setBackgroundResource(R.color.white)
                    findViewById<TextView>(R.id.list_name).setTextColor(resources.getColor(R.color.color_FF8812))
                    findViewById<View>(R.id.choose_line_v).visibility = View.VISIBLE
                }
            } else {
                adapter.getViewByPosition(index, R.id.item_layout)?.apply {
                    setBackgroundResource(R.color.color_F8F8FA)
                    findViewById<TextView>(R.id.list_name).setTextColor(resources.getColor(R.color.color_323233))
                    findViewById<View>(R.id.choose_line_v).visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            backImg?.setOnClickListener {
                // Asks the store home identified by mStoreNo to close.
                EventBus.getDefault().post(mStoreNo?.let { CloseStoreHomeEvent(it) })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectStatusEvent) {
        updateCollectStatus(event.status)
    }

    override fun enableSimplebar(): Boolean = false

    override fun initViewObservable() {
        //获取分类列表
        mViewModel.getLiveDataSubCategoryList()?.observe(this, Observer {
            clearStatus()
            // Empty or null data keeps the previous categories; otherwise list and titles are
            // rebuilt in order, with null names shown as empty text.
            if (null != it.data && !(it.data as Collection<*>).isEmpty()) {
                list.clear()
                list.addAll((it.data as Collection<ClassifyBean>))
                titles.clear()
                list.forEach {
                    titles.add(it.name ?: "")
                }
                adapter.setNewData(titles)
                mBinding?.apply {
                    leftRecyclerView?.setItemViewCacheSize(titles.size)
                }
                // The selection resets to type1 on each load; for example, three categories with
                // type1 at 0 show list[0].children on the right with row 0 highlighted.
                po = type1
                itemAdapter.setNewData(list[po].children)
                updateMenu1(type1, adapter)
            }
        })

        mViewModel.shareShortUrl?.observe(this, Observer {
            clearStatus()
            // Null data still shares, using whatever shortUrl the previous request left, or the
            // long URL if there is none.
            if (it.data != null) {
                shortUrl = (it.data as ShareShortUrlBean?)?.shortUrl
                spareUrl = (it.data as ShareShortUrlBean?)?.spareUrl
                share(shortUrl)
            } else {
                share(shortUrl)
            }
        })

        mViewModel.shareShortUrlErrorInfo?.observe(this, Observer {
            clearStatus()
            share(shortUrl)
        })

        //关注店铺成功
        mViewModel.getLiveDataCollectShop()?.observe(this, Observer {
            // Success is broadcast rather than applied here, so the star and collectStatus update
            // through onEvent.
            EventBus.getDefault().post(CollectStatusEvent(true))
        })

        //取消关注店铺成功
        mViewModel.getLiveDatadeCollectShop()?.observe(this, Observer {
            EventBus.getDefault().post(CollectStatusEvent(false))
        })

        //获取店铺详情
        mViewModel.getLiveDataStoreDetail()?.observe(this, Observer {
            // Every detail response, including the refresh on each onSupportVisible, rewrites the
            // header and the favorite state.
            clearStatus()
            updateStoreInfo(it.data as ShopDetail)
        })
    }

    private fun updateItem(position: Int) {
        // Builds a header view showing the category title at position, then loads that category's
        // children into the right list.
        val headView = layoutInflater.inflate(R.layout.item_classify_head, null)
        headView.findViewById<TextView>(R.id.tv).text = titles[position]
        itemAdapter.setHeaderView(headView)
        itemAdapter.setNewData(list[position].children)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        (activity as BaseActivity).changeStatusColor()
        // Store details are requested again each time the fragment becomes visible, which
        // refreshes the favorite flag and the header.
        if (!mStoreNo.isNullOrEmpty()) {
            mStoreNo?.let { mViewModel.getStoreDetail(it) }
        }
    }

    override fun initData() {
        // Categories are requested only here, and storeNo is copied only for a non-empty id.
        if (!mStoreNo.isNullOrEmpty()) {
            mStoreNo?.let { mViewModel.getSubCategorys(it) }
            storeNo = mStoreNo
        }
    }

    /**
     * Sets the flag and the star icon; both branches show a toast, unlike updateStoreInfo, which
     * sets the star silently.
     */
    fun updateCollectStatus(status: Boolean) {
        mBinding?.apply {
            like?.apply {
                if (status) {
                    collectStatus = true
                    setImageResource(R.mipmap.star_prim)
                    ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.shop_collect_suc))
                } else {
                    setImageResource(R.mipmap.star)
                    collectStatus = false
                    ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.shop_dis_collect_suc))
                }
            }
        }
    }

    /**
     * Stores the detail for sharing, then fills the header: star, rounded logo with placeholder
     * and error image, ad images, name, phone and hours.
     */
    fun updateStoreInfo(shopDetail: ShopDetail) {
        mShopDetail = shopDetail
        mBinding?.apply {
            if (shopDetail.collectFlag) {
                collectStatus = true
                like?.setImageResource(R.mipmap.star_prim)
            } else {
                like?.setImageResource(R.mipmap.star)
                collectStatus = false
            }
            //店铺logo
            val glideHelper = GlideAdvancedHelper.getInstance(context, logo)
            glideHelper?.setError(R.drawable.shadow_holder_place120_120)
            glideHelper?.setPlaceholder(R.drawable.shadow_holder_place120_120)
            glideHelper?.setUrl(shopDetail.logo)
            glideHelper?.setCorner(5)
            glideHelper?.loadImage()

            if (!shopDetail.storeAdImageRespDTOS.isNullOrEmpty()) {
                shopDetail.storeAdImageRespDTOS?.forEach {
                    baaners.add(it)
                }
            }

            phoneNum = shopDetail.phone
            name.text = shopDetail.nameLocales?.getName()
            // An empty or null phone shows the no-contact text instead.
            phone.text = if (shopDetail.phone != null && shopDetail.phone!!.isNotEmpty()) {
                shopDetail.phone
            } else {
                getString(R.string.no_contact_number)
            }
            // Hours are joined as start-end, so "09:00" and "21:00" give "09:00-21:00". If either
            // part is null, the label and its tag become INVISIBLE and keep their space.
            saletime.text = shopDetail.businessStartDate + "-" + shopDetail.businessEndDate
            mBinding?.tagSaletime?.visibility = if (shopDetail.businessStartDate != null && shopDetail.businessEndDate != null &&
                    saletime.text != null && saletime.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            saletime?.visibility = if (shopDetail.businessStartDate != null && shopDetail.businessEndDate != null && saletime.text != null && saletime.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    inner class ListAdapter<T>(layoutResId: Int = R.layout.item_classify) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        /**
         * The row at po gets a white background, color_FF8812 text and a visible choose line;
         * other rows get color_F8F8FA and color_323233. The divider is always hidden.
         */
        override fun convert(helper: BaseViewHolder, item: String) {
            // A row counts as highlighted when it is the current selection po.
            helper.setGone(R.id.choose_line_v, helper.adapterPosition == po)

            if (helper.adapterPosition == po) {
                helper.setBackgroundRes(R.id.item_layout, R.color.white)
                helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_FF8812))
            } else {
                helper.setBackgroundRes(R.id.item_layout, R.color.color_F8F8FA)
                helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_323233))
            }
            helper.getView<View>(R.id.line).visibility = View.INVISIBLE
            helper.setText(R.id.list_name, item)
        }
    }

    /**
     * Grid cell for one child category, showing its icon loaded by URL and its name; both calls
     * accept a null item.
     */
    inner class ListChildItemAdapter(layoutResId: Int = R.layout.item_child_classify_item) : BaseQuickAdapter<ClassifyBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: ClassifyBean?) {
            GlideAdvancedHelper.getInstance(context, helper.getView<ImageView>(R.id.iv_classify)).setUrl(item?.icon).loadImage()
            helper.setText(R.id.tv_classifyName, item?.name)
        }
    }

    inner class ListItemAdapter<T>(layoutResId: Int = R.layout.item_classify_item) :
            BaseQuickAdapter<ClassifyBean, BaseViewHolder>(layoutResId) {
        /**
         * Each right-hand row is a titled group with its own nested grid; a new child adapter and
         * click handler are created on every bind.
         */
        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {
            helper.setText(R.id.title, item.name)
            // A null type becomes empty text, which never equals the brand type, so such groups
            // take the category route below.
            val type = item.type ?: ""
            val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
            val adapter = ListChildItemAdapter()
            adapter.setOnItemClickListener { adapter, view, position ->
                if (roleType == "seller") {
                    val bean = SelectionBean()
                    ArrayList<SelectionBean>().let { list ->
                        item.children?.forEach {
                            list.add(SelectionBean().apply {
                                id = it.id
                                name = it.name
                                icon = it.icon
                            })
                        }
                        bean.children = list
                        RouterUtil.navigateTo(mRouter.build("/shop/search").withInt("from_where", 8)
                                .withString("category_id", item.children[position].id).withString("store_no", mStoreNo)
                                .withSerializable("center_classify_item", bean)
                                .withString("parent_sc", item.id), 0
                        )
                    }
                } else {
                    // Brand groups route with the brand at the clicked position. Other groups
                    // route with the clicked child's id, the whole group and the parent id under
                    // the store-category search type.
                    if (type == ClassifyItemType.brand.toString()) {
                        RouterUtil.navigateTo(mRouter.build("/shop/search")
                                .withString("store_no", storeNo)
                                .withString("SEARCH_TYPE", type)
                                .withString("brand_id", item.brands[position].id)
                                .withSerializable("classify_item_bean", item.brands[position]), 0
                        )
                    } else {
                        RouterUtil.navigateTo(mRouter.build("/shop/search").withInt("from_where", ShopSearchType.fromStoreCategory.value)
                                .withString("store_no", storeNo)
                                .withString("SEARCH_TYPE", type)
                                .withString("category_id", item.children[position].id)
                                .withSerializable("classify_item", item)
                                .withString("parent_sc", item.id), 0)
                    }
                }
            }

            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(mContext, 3)
            adapter.setNewData(item.children)
        }
    }

    override fun onSupportInvisible() {
        // Each time this fragment is hidden, a SearchPhotoEvent(true) is posted.
        super.onSupportInvisible()
        EventBus.getDefault().post(SearchPhotoEvent(true))
    }
}
