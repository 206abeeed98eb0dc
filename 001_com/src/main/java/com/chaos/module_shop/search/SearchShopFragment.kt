/*
 * Hosts the shop search screen: a history child fragment and one result child fragment that share
 * a container. The result fragment is picked from `fromWhere` and uses the other injected argument
 * fields. `initData` creates the pair, or finds it again, and must run before `showHideFragemnt`,
 * which uses `!!` on the chosen fields. The keyword box, keyboard search action and history
 * callback all switch between history and results. After a 150 ms delay they pass the trimmed
 * keyword to whichever result field is non-null. The share button asks the view model for a short
 * URL, and `initViewObservable` turns the reply into a bottom share popup.
 */
package com.chaos.module_shop.search

import android.Manifest
import com.jakewharton.rxbinding3.widget.textChanges
import com.jakewharton.rxbinding3.view.clicks
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer

import com.chaos.lib_common.Constans
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.classification.ClassifyItemBean
import com.chaos.module_shop.databinding.ShopSearchFragmentBinding
import com.chaos.module_shop.home.viewmodel.StoreListViewModel
import com.chaos.module_shop.search.model.ShopSearchType
import com.chaos.module_shop.store.model.SelectionBean
import com.fenmemex.share.ShareBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Acts as the history fragment's search listener (`onSearch`) and as the keyboard action listener
 * of the keyword box (`onEditorAction`), so both entry points lead to the same show-and-search
 * steps.
 */
class SearchShopFragment :
    BaseMvvmFragment<ShopSearchFragmentBinding, StoreListViewModel>(),
    SearchHistoryFragment.OnSearchListener, TextView.OnEditorActionListener {

    // 0：综合排序  1：价格升序  2：价格降序  3：销量最高  4：评分最高  5：最新上架
    enum class SortType(var value: String) {
        TOP_DESC("0"),
        PRICE_ASC("1"),
        PRICE_DESC("2"),
        SALES_DESC("3"),
        SCORE_DESC("4"),
        DATE_DESC("5")
    }

    @JvmField
    var actionTag: String? = ""

    /**
     * Chooses the result fragment type in `initData` and `showHideFragemnt`, and whether the
     * camera icon is hidden. Values that match none of the listed codes fall to the
     * `SearchProductFragment` branch, including 0 when the argument is missing.
     */
    @JvmField
    var fromWhere: Int = 0
    /**
     * Any non-null value, even "", makes `initData` show results at once instead of the keyboard.
     * It also goes into the share URL, and must be non-empty for the share button to show.
     */
    @JvmField
    var categoryId: String? = ""
    @JvmField
    var sortType: String? = ""
    @JvmField
    var keywords: String? = ""
    /**
     * Only `SearchProductFragment` receives it; like `categoryId`, being non-null sends `initData`
     * straight to the result view.
     */
    @JvmField
    var brandId: String? = ""
    /**
     * Gives the title and logo sent in the short-URL request; a null or empty name or logo falls
     * back to "" or the default logo.
     */
    @JvmField
    var classifyItemBean: ClassifyItemBean? = null
    @JvmField
    var searchType: String? = ""
    /**
     * Must be non-null for the share button to show; its `productCategories` or `children` list is
     * searched when the share reply arrives.
     */
    @JvmField
    var classifyItem: ClassifyBean? = null
    /**
     * Passed only to `MicroStoreSearchFragment`.
     */
    @JvmField
    var centerClassifyItem: SelectionBean? = null
    /**
     * Joined into the share URL together with `categoryId`.
     */
    @JvmField
    var parentSC: String? = ""

    /**
     * Passed to each result fragment; in the camera tracking map a non-empty value adds `storeId`
     * and type 3.
     */
    @JvmField
    var mStoreNo: String? = ""

    @JvmField
    var supplierId: String? = ""

    /**
     * When non-empty it takes precedence in the camera tracking map, and it is passed to
     * `SearchSpecialFragment`.
     */
    @JvmField
    var specialId: String? = ""

    /**
     * One bean reused for every share; each short-URL reply overwrites its title, URLs, thumbnail
     * and description.
     */
    var mShareBean = ShareBean()
    /**
     * Keeps the popup returned by the latest `show()`.
     */
    private var sharePopView: BasePopupView? = null

    /**
     * `initData` assigns the history fragment and only one of the four result fields below. The
     * others stay null, so the `?.` calls that pass keywords reach only the active result
     * fragment.
     */
    var searchHistoryFragment: SearchHistoryFragment? = null
    var searchResultFragment: SearchProductFragment? = null
    var microStoreSearchFragment: MicroStoreSearchFragment? = null
    var searchSpecialFragment: SearchSpecialFragment? = null
    //选货中心
    var searchResultCenterFragment: SelectionCenterSearchResultFragment? = null

    @JvmField
    var param: String? = ""

    /**
     * Filled from the short-URL reply; when empty, the share falls back to the long category URL.
     */
    var shortUrl: String? = ""
    var spareUrl: String? = ""
    /**
     * Set per origin only when `initData` creates the fragments ("search", "special" or
     * "store_search"). On the reuse path it stays "" and is then sent that way with the camera
     * tracking event.
     */
    var searchPageId = ""
    var searchEventName = "search_photo"
    /**
     * Origin codes compared with `fromWhere` alongside the `ShopSearchType` values; the groupings
     * in `initView`, `initData` and `showHideFragemnt` must stay the same.
     */
    companion object{
        const val fromStoreCategory = 2//店铺分类过来
        const val fromSmallStore = 5//微型店来
        const val fromSelectionCenter =8//选货中心分类过来
        const val fromSelectionCenter_goods =6//选货中心分类过来
        const val fromSelectionCenter_store =7//选货中心分类过来
        const val fromMicroMain = 9//其他微型店公共分类
        const val fromMicroClassify = 10//微型店分类
    }

    /**
     * For micro-store, selection-center and micro super store origins the camera icon is removed;
     * other origins keep it as the layout defines it.
     */
    override fun initView() {
        clearStatus()
        when (fromWhere) {
            fromSmallStore, fromSelectionCenter_goods, fromSelectionCenter_store, fromSelectionCenter,
            fromMicroMain, fromMicroClassify, ShopSearchType.fromMicroSupperStore.value -> {
                mBinding?.searchLayoutSearch?.ivCamera?.visibility = View.GONE
            }
        }
    }

    /**
     * The store-detail origin gets the store hint, set again on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (fromWhere == ShopSearchType.fromStoreDeatil.value){
            mBinding?.searchLayoutSearch?.etKeyword?.hint = getString(R.string.search_hint_store)
        }
    }

    /**
     * Hides the keyboard and moves focus to the root layout, so the keyword box is left without
     * focus.
     */
    fun closeView(){
        hideSoftInput()
        mBinding?.rootLayout?.requestFocus()
        mBinding?.searchLayoutSearch?.etKeyword?.clearFocus()
    }

    /**
     * Runs when this fragment is hidden by the fragment stack, so the keyboard does not stay open
     * over the next screen.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        closeView()
    }
    override fun initListener() {
        super.initListener()
        // `throttleFirst` of 500 ms drops extra taps in that window, so one burst of taps pops the
        // fragment once.
        val observable = mBinding!!.backImg.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
        observable.subscribe {
            closeView()
            pop()
        }
        mBinding?.searchLayoutSearch?.let { layout ->
            layout.etKeyword.setOnEditorActionListener(this)
            layout.etKeyword.setHint(R.string.search_hint)
            val clear = layout.clear.clicks()
            // Empties the box, then clears the keyword in the product and selection-center
            // results. The micro-store and special result fragments are only told to close their
            // keyboard.
            clear.subscribe {
                layout.etKeyword.setText("")

                searchResultFragment?.clearKeyword()
                searchResultCenterFragment?.clearKeyword()
                microStoreSearchFragment?.closeKeyBoard()
                searchSpecialFragment?.closeKeyBoard()
            }
            // `textChanges` emits the current text on subscribe, and `skip(1)` drops the first
            // debounced value. Only later edits, settled for 500 ms, go on. The subscription's
            // disposable is handed to `accept`.
            layout.etKeyword.let { it ->
                val observable = it.textChanges()
                    .debounce(500, TimeUnit.MILLISECONDS).skip(1)
                    .doOnSubscribe {
                        accept(it)
                    }.observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // A blank value such as "   " trims to empty and hides both the clear
                        // button and the shadow. Non-blank text does not show them here;
                        // `onSearch` and `onEditorAction` show the clear button.
                        val key = it.trim()
                        if (key.isEmpty()){
                            layout.clear.visibility = View.GONE
                            mBinding?.shadow?.visibility = View.GONE
                        }
                    }
                    .observeOn(Schedulers.io())
                    .switchMap {
                        Observable.just(it.toString())
                    }.observeOn(AndroidSchedulers.mainThread())
                observable.subscribe({
                }, {
                    ToastUtil.showToast(it.message.toString())
                })
            }
        }
        // Visible only when `categoryId` is non-empty and `classifyItem` is present; this is
        // checked once, when listeners are set.
        mBinding?.ivSearchShare?.let {
            if (categoryId!=null && categoryId?.isNotEmpty() == true && classifyItem!=null){
                it.visibility = View.VISIBLE
            }else{
                it.visibility = View.GONE
            }
        }
        mBinding?.ivSearchShare?.setOnClickListener {
            showLoadingView()
            val url = "${WebApis.webBase}${WebApis.classificationbycategory}parentSC=$parentSC&categoryId=$categoryId"
            // The fallbacks make title and logo non-null for the `!!` in the request below.
            val title = if (classifyItemBean?.name.isNullOrEmpty()) "" else classifyItemBean?.name
            val logo = if (classifyItemBean?.logo.isNullOrEmpty()) "https://img.store.example/assets/logo.png" else classifyItemBean?.logo
            val description = getString(R.string.share_description_def)
            // The reply comes back through `shareShortUrl`, observed in `initViewObservable`,
            // which builds and shows the popup.
            mViewModel.getShareShortUrl(url, "",title!!,description,logo!!)
        }
        mBinding?.searchLayoutSearch?.ivCamera?.let {
            val clicks = it.clicks()
            clicks.subscribe {
                // requestEach emits once per permission, so navigation runs only on the camera
                // permission's emission, once, when it is granted; the tracking event below is
                // sent on every tap, whether or not permission is given.
                RxPermissions(activity!!)
                    .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                    if (permission.granted && permission.name == Manifest.permission.CAMERA){
                        RouterUtil.navigateTo(mRouter.build("/shop/search_in_camera"))
                    }
                }
                // Tracking rule: a non-empty `specialId` gives only `specialId`, a store number
                // gives `storeId` with type 3, and otherwise type 1. Example: `specialId` "" and
                // `mStoreNo` "S1" give {storeId=S1, type=3}.
                val map = hashMapOf<String, Any>()
                if (!specialId.isNullOrEmpty()){
                    map["specialId"] = specialId?:""
                }else{
                    if (!mStoreNo.isNullOrEmpty()){
                        map["storeId"] = mStoreNo!!
                        map["type"] = 3
                    }else{
                        map["type"] = 1
                    }
                }
                mixpanel(searchPageId,searchEventName,map)
            }
        }

    }


    /**
     * The condition reads as: no history fragment, and either no product result or no
     * selection-center result. On a fresh start all are absent, so the pair is created. Otherwise
     * the reuse branch finds them by type with `!!`, so a fragment of the type the origin needs
     * must already exist.
     */
    override fun initData() {
        if ((findFragment(SearchHistoryFragment::class.java) == null && findFragment(SearchProductFragment::class.java) == null)
            || findFragment(SearchHistoryFragment::class.java) == null && findFragment(SelectionCenterSearchResultFragment::class.java) == null
        ){
            searchHistoryFragment = SearchHistoryFragment(actionTag = actionTag)
            searchHistoryFragment?.setSearchListener(this)

            when(fromWhere){
                fromSelectionCenter_goods,fromSelectionCenter_store -> {
                    searchResultCenterFragment = SelectionCenterSearchResultFragment.newInstance(
                        categoryId ?: "",
                        sortType ?: "",
                        keywords ?: "",
                        searchType ?: "",
                        mStoreNo ?: "",
                        fromWhere
                    )
                    // Position 0 in `loadMultipleRootFragment` makes the history fragment (first)
                    // visible and the result fragment hidden at load.
                    loadMultipleRootFragment(
                        R.id.fl_container,
                        0,
                        searchHistoryFragment!!,
                        searchResultCenterFragment!!
                    )
                    searchPageId = "search"
                }
                ShopSearchType.fromHome.value ->{
                    searchSpecialFragment = SearchSpecialFragment.newInstance(
                        categoryId ?: "",
                        sortType ?: "",
                        keywords ?: "",
                        searchType ?: "",
                        mStoreNo ?: "",
                        fromWhere ,specialId ?: ""
                    )
                    loadMultipleRootFragment(
                        R.id.fl_container,
                        0,
                        searchHistoryFragment!!,
                        searchSpecialFragment!!
                    )
                    searchPageId = "special"
                }
                ShopSearchType.fromStoreDeatil.value ,ShopSearchType.fromMicroSupperStore.value ->{
                    searchSpecialFragment = SearchSpecialFragment.newInstance(
                        categoryId ?: "",
                        sortType ?: "",
                        keywords ?: "",
                        searchType ?: "",
                        mStoreNo ?: "",
                        fromWhere ,specialId ?: ""
                    )
                    loadMultipleRootFragment(
                        R.id.fl_container,
                        0,
                        searchHistoryFragment!!,
                        searchSpecialFragment!!
                    )
                    searchPageId = "store_search"
                }
                fromSmallStore ,fromSelectionCenter, fromMicroMain ,fromMicroClassify ->{
                    microStoreSearchFragment = MicroStoreSearchFragment.newInstance(
                        categoryId,
                        keywords,
                        centerClassifyItem,
                        mStoreNo,
                        fromWhere,
                        sortType,
                        supplierId
                    )
                    loadMultipleRootFragment(
                        R.id.fl_container,
                        0,
                        searchHistoryFragment!!,
                        microStoreSearchFragment!!
                    )
                    searchPageId = "search"
                }
                else ->{
                    searchResultFragment =
                        SearchProductFragment.newInstance(
                            categoryId ?: "",
                            sortType ?: "",
                            keywords ?: "",
                            brandId ?: "",
                            searchType ?: "",
                            classifyItem,classifyItemBean,mStoreNo ?: "",fromWhere,actionTag,supplierId
                        )
                    loadMultipleRootFragment(
                        R.id.fl_container,
                        0,
                        searchHistoryFragment!!,
                        searchResultFragment!!
                    )
                    searchPageId = "search"
                }
            }
        }else{
            // Reuse picks up the result fragment of the same type that the matching branch above
            // created for this origin.
            when(fromWhere){
                fromSelectionCenter_goods,fromSelectionCenter_store ->{
                    searchResultCenterFragment = findFragment(SelectionCenterSearchResultFragment::class.java)!!
                }
                ShopSearchType.fromHome.value ,ShopSearchType.fromStoreDeatil.value, ShopSearchType.fromMicroSupperStore.value->{
                    searchSpecialFragment = findFragment(SearchSpecialFragment::class.java)!!
                }
                fromSmallStore ,fromSelectionCenter, fromMicroMain ,fromMicroClassify->{
                    microStoreSearchFragment = findFragment(MicroStoreSearchFragment::class.java)!!
                }
                else ->{
                    searchResultFragment = findFragment(SearchProductFragment::class.java)!!
                }
            }
            // The found history fragment gets this host's `actionTag` and listener again, since
            // this instance registered neither before.
            searchHistoryFragment = findFragment(SearchHistoryFragment::class.java)!!
            searchHistoryFragment?.actionTag = actionTag
            searchHistoryFragment?.setSearchListener(this)
        }
        // Null means the argument key was missing, while "" still counts as present. So a bundle
        // with `category_id` set to "" still opens on results with an empty-keyword search, not on
        // the keyboard.
        if (categoryId != null || brandId != null) {
            showHideFragemnt(showResult = true)
            // The empty-keyword search runs 150 ms later via `postDelayed`, after
            // `showHideFragemnt` has asked for the result fragment to be shown.
            mBinding?.shadow?.postDelayed({
                searchResultFragment?.searchMerchant("")
                searchResultCenterFragment?.searchMerchant("")
                searchSpecialFragment?.searchMerchant("")
                microStoreSearchFragment?.searchMerchant("")

            }, 150)
        } else {
            showSoftInput(mBinding!!.searchLayoutSearch.etKeyword)
        }
    }



    /**
     * Type "1" from history only pops this fragment. Otherwise the keyword is written into the box
     * with the cursor at its end, and a blank box shows history while any text shows results.
     * After 150 ms the box's trimmed text, not the argument, is searched: " shoes " is sent as
     * "shoes".
     */
    override fun onSearch(keyword: String,type:String?) {
        if (type == "1") {
            pop()
            return
        }
        mBinding?.searchLayoutSearch?.etKeyword?.let {
            it.setText(keyword)
            it.setSelection(keyword.length)
        }
        if (mBinding?.searchLayoutSearch?.etKeyword?.text?.trim().isNullOrEmpty()) {
            mBinding?.searchLayoutSearch?.clear?.visibility = View.GONE
            showHideFragemnt()
        } else {
            showHideFragemnt(showResult = true)
            mBinding?.searchLayoutSearch?.clear?.visibility = View.VISIBLE
        }
        mBinding?.backImg?.postDelayed({
            val str = mBinding?.searchLayoutSearch?.etKeyword?.text.toString().trim()
            searchResultFragment?.searchMerchant(str)
            searchResultCenterFragment?.searchMerchant(str)
            searchSpecialFragment?.searchMerchant(str)
            microStoreSearchFragment?.searchMerchant(str)
        }, 150)
    }

    /**
     * Hides the keyboard whenever the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        hideSoftInput()
    }
    /**
     * Only the keyboard's search action is handled, with the same show-and-delayed-search steps as
     * `onSearch`. Every path returns false, so the event is not reported as consumed.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                if (mBinding?.searchLayoutSearch?.etKeyword?.text?.trim().isNullOrEmpty()) {
                    mBinding?.searchLayoutSearch?.clear?.visibility = View.GONE
                    showHideFragemnt()
                } else {
                    mBinding?.searchLayoutSearch?.clear?.visibility = View.VISIBLE
                    showHideFragemnt(showResult = true)
                }
                mBinding?.backImg?.postDelayed({
                    val str = mBinding?.searchLayoutSearch?.etKeyword?.text.toString().trim()
                    searchResultFragment?.searchMerchant(str)
                    searchResultCenterFragment?.searchMerchant(str)
                    searchSpecialFragment?.searchMerchant(str)
                    microStoreSearchFragment?.searchMerchant(str)
                }, 150)
                // The statistic is sent only when the screen was opened with the HOME_SEARCH
                // action tag.
                if (actionTag == Constans.TINHNOW.ActionTag.HOME_SEARCH.toString()) {
                    StatisticsUtils.onClickAction(
                        context,
                        "[电商]首页_点击搜索_搜索商品"
                    )
                }
                return false
            }
        }
        return false
    }
    /**
     * On each reply it runs `clearStatus`, stores both URLs, and looks up the category matching
     * the product result fragment's current `categoryId` for the title and thumbnail. The share
     * URL prefers `shortUrl` and the Facebook URL prefers `spareUrl`, each falling back to the
     * long URL. The popup slides from the bottom, closes on back or outside touch, and cannot be
     * dragged.
     */
    override fun initViewObservable() {
        mViewModel.shareShortUrl?.observe(this, Observer { it ->
            clearStatus()
            it.data?.let {
                shortUrl = it.shortUrl
                spareUrl = it.spareUrl
                if (activity != null) {
                    val url = "${WebApis.webBase}${WebApis.classificationbycategory}parentSC=$parentSC&categoryId=$categoryId"
                    // This local categoryId shadows the field and holds the result fragment's
                    // current category id, which the loops below look up.
                    val categoryId = searchResultFragment?.categoryId
                    // Only the main-category and store-category origins search `classifyItem`;
                    // others give null, so the title is "" and the default logo is used. Example:
                    // `productCategories` with ids [a, b] and `categoryId` b gives b's item.
                    val categoryItem = when(fromWhere){
                        ShopSearchType.fromMainCategory.value->{//大分类
                            var item :ClassifyItemBean?=null
                            for (i in 0 until (classifyItem?.productCategories?.size ?: 0)) {
                                if (classifyItem!!.productCategories[i].id  == categoryId) {
                                    item = classifyItem!!.productCategories[i]
                                    break
                                }
                            }
                            item
                        }
                        ShopSearchType.fromStoreCategory.value->{//店铺分类
                            var item :ClassifyItemBean?=null
                            for (i in 0 until (classifyItem?.children?.size ?: 0)) {
                                if (classifyItem!!.children[i].id  == categoryId) {
                                    // A store-category match becomes a new `ClassifyItemBean`
                                    // built from the child's id, name and icon with an empty list;
                                    // the loop stops at the first match.
                                    item = ClassifyItemBean( classifyItem!!.children[i].id ,
                                        classifyItem!!.children[i].name  ,
                                        classifyItem!!.children[i].icon ,
                                        mutableListOf()
                                    )
                                    break
                                }
                            }
                            item
                        }
                        else -> null
                    }
                    if (activity != null) {
                        val title = if (categoryItem?.name.isNullOrEmpty()) "" else categoryItem?.name
                        mShareBean.title = title
                        mShareBean.url = if (shortUrl.isNullOrEmpty()) url else shortUrl!!
                        mShareBean.facebookWebpageUrl = if (spareUrl.isNullOrEmpty()) url else spareUrl!!
                        mShareBean.thumbUrl =
                            if (categoryItem?.logo.isNullOrEmpty()) "https://img.store.example/assets/logo.png" else categoryItem?.logo
                        mShareBean.description = getString(R.string.share_description_def)
                        val popupView = XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false).asCustom(
                                SharePopView(
                                    activity!!,
                                    mShareBean,
                                    title.toString(),
                                    object : SharePopView.ShareCallBack() {
                                        override fun onPicShareCallback() {
                                            super.onPicShareCallback()
                                        }
                                    })
                            )
                        sharePopView = popupView.show()
                    }
                }
            }
        })
    }

    /**
     * 显示隐藏masterFragment
     */
    fun showHideFragemnt(showResult: Boolean = false) {
        when(fromWhere){
            fromSelectionCenter_goods,fromSelectionCenter_store ->{
                if (showResult) {
                    showHideFragment(searchResultCenterFragment!!, searchHistoryFragment!!)
                } else {
                    showHideFragment(searchHistoryFragment!!, searchResultCenterFragment!!)
                }
            }
            ShopSearchType.fromHome.value ,ShopSearchType.fromStoreDeatil.value, ShopSearchType.fromMicroSupperStore.value->{
                if (showResult) {
                    showHideFragment(searchSpecialFragment!!, searchHistoryFragment!!)
                } else {
                    showHideFragment(searchHistoryFragment!!, searchSpecialFragment!!)
                }
            }
            fromSmallStore ,fromSelectionCenter, fromMicroMain ,fromMicroClassify->{
                if (showResult) {
                    showHideFragment(microStoreSearchFragment!!, searchHistoryFragment!!)
                } else {
                    showHideFragment(searchHistoryFragment!!, microStoreSearchFragment!!)
                }
            }
            else->{
                if (showResult) {
                    showHideFragment(searchResultFragment!!, searchHistoryFragment!!)
                } else {
                    showHideFragment(searchHistoryFragment!!, searchResultFragment!!)
                }
            }
        }
    }

    override fun onBindLayout(): Int = R.layout.shop_search_fragment

    override fun enableSimplebar(): Boolean = false

    override fun enableLazy(): Boolean = false

}
