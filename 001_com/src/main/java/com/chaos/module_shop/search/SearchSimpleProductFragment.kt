/*
 * Shows the results of a search by picture. The chosen image is displayed in two views, a
 * similar-product search is started, and the matches are listed in a popup that pages through
 * them. initData either searches directly with searchPictureUrlOrigin, or first uploads the local
 * file at searchPictureUrl and searches with the url the upload returns. Results come back through
 * the view model's searchPictrue LiveData. The observer in initViewObservable either builds the
 * popup, replaces its list, or appends to it. The observer and the popup's refresh and load-more
 * callbacks share page, so page must match the request in flight when its result arrives.
 */
package com.chaos.module_shop.search

import android.util.Log
import androidx.lifecycle.Observer
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.databinding.SimpleProductFragmentBinding
import com.chaos.module_shop.home.viewmodel.StoreListViewModel
import com.chaos.module_shop.search.model.SearchPhotoBean
import com.chaos.module_shop.search.model.SearchPictrueBean
import com.chaos.module_shop.search.ui.SimpleProductPopView
import com.chaos.module_shop.store.model.Items
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import java.io.File

/**
 * * @description 商品列表使用简单样式的看图选款结果页
 */
class SearchSimpleProductFragment: BaseMvvmFragment<SimpleProductFragmentBinding, StoreListViewModel>() {

    /**
     * Filled from the search_picture_url argument. It is used as a local file path to upload, and
     * as the image shown when searchPictureUrlOrigin is empty.
     */
    @JvmField
    var searchPictureUrl: String? = null

    /**
     * Filled from the search_picture_url_origin argument. When it is non-empty, it is searched
     * directly and no upload happens.
     */
    @JvmField
    var searchPictureUrlOrigin: String? = null

    var simpleProductPopView: SimpleProductPopView? = null
    /**
     * Items from the latest non-empty first page, handed to the popup when the popup is first
     * built.
     */
    var products: java.util.ArrayList<Items>? = null

    /**
     * 1-based number of the most recently requested page. Refresh sets it back to 1 and load more
     * raises it by one.
     */
    var page = 1
    var pageSize = 20
    /**
     * Url returned by the upload. Refresh and load more use it whenever searchPictureUrlOrigin is
     * empty.
     */
    var pictureUrl: String? = ""

    override fun initViewObservable() {
        mViewModel?.searchPictrue?.observe(this, Observer {
            clearStatus()
            // Only a non-empty result for page 1 takes this branch and replaces the list; an empty
            // first page and every later page are appended in the else branch. If the popup has
            // not been built yet, the else branch's null-safe calls do nothing, so an empty first
            // page shows no popup.
            if (it?.getData() != null
                && (it?.getData() as SearchPictrueBean?)?.items != null
                && (it?.getData() as SearchPictrueBean?)?.items?.isNotEmpty() == true
                && (page == 1)
            ) {
                products = (it?.getData() as SearchPictrueBean?)?.items
                // The popup is built once, on the first non-empty page 1; later refreshes reuse
                // it.
                if (null == simpleProductPopView) {
                    showProductPop()
                } else {
                    simpleProductPopView?.mSearchProductAdapter?.setNewData(null)
                    simpleProductPopView?.mSearchProductAdapter?.setNewData(products)
                    simpleProductPopView?.let { pop ->
                        pop.smart_refresh?.finishRefresh(0, true, !ValidateUtils.isValidate(products))//传入false表示刷新失败
                    }
                }
            } else {
                (it?.getData() as SearchPictrueBean?)?.let { data ->
                    data.items?.let { items ->
                        simpleProductPopView?.mSearchProductAdapter?.addData(items)
                        // Page 1 finishes the pull-to-refresh and any later page finishes the
                        // load-more, each passing !ValidateUtils.isValidate(items) as the last
                        // flag.
                        simpleProductPopView?.let { pop ->
                            if (page == 1) {
                                pop.smart_refresh?.finishRefresh(0, true, !ValidateUtils.isValidate(items))//传入false表示刷新失败
                            } else {
                                pop.smart_refresh?.finishLoadMore(0, true, !ValidateUtils.isValidate(items))//传入false表示加载失败
                            }
                        }
                        // An empty first page ends the refresh; an empty later page ends the
                        // load more and does not count, so the next load more asks for the same
                        // page again.
                        if (!ValidateUtils.isValidate(items) && page > 1) {
                            page--
                        }
                    }
                }


            }
        })
    }



    override fun onBindLayout(): Int = R.layout.simple_product_fragment


    override fun initView() {
        clearStatus()
        adapterTopView(mBinding?.topLayout!!)
        // Prefers the origin url and otherwise uses the local path, the same choice initData
        // makes.
        var url = if (!searchPictureUrlOrigin.isNullOrEmpty()) searchPictureUrlOrigin else searchPictureUrl
        GlideAdvancedHelper.getInstance(context, mBinding?.ivLevelOne)
            .setUrl(url)
            .loadImage()

        // Shows the same image again, this time with a placeholder and corners of 4.
        GlideAdvancedHelper.getInstance(context, mBinding?.ivLevelTwo)
            .setUrl(url)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setCorner(4)
            .loadImage()
    }

    override fun initData() {
        //跳转过来的时候 在search_picture_url_origin参数携带URL 就不用再上传图片了
        if(!searchPictureUrlOrigin.isNullOrEmpty()){
            searchPictureUrlOrigin?.let { mViewModel.createSimilarSearchJob(it, page, pageSize) }
        }else {
            // The search starts only after the upload returns a url; a null url or an error leaves
            // the page without a search.
            ShopDataLoader.getInstance().uploadSinglePhotoWithoutToken(File(searchPictureUrl))
               .subscribe({
                   clearStatus()
                   pictureUrl = (it?.getData() as SearchPhotoBean?)?.url
                   Log.d("uploadPhotos", "it:${pictureUrl}")
                   pictureUrl?.let { url ->
                       mViewModel.createSimilarSearchJob(url, page, pageSize)
                   }
               }, { e ->
                   clearStatus()
                   Log.e("uploadPhotos", "upload failed", e)
               })
        }
    }

    fun showProductPop(){

        // Outside touch, back press and drag cannot dismiss the popup, so leaving goes through the
        // callbacks that call pop().
        simpleProductPopView = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .asCustom(
                SimpleProductPopView(context!!, products!!, page,
                    object : SimpleProductPopView.OnClickListener {
                        // Opens goods detail with the item's sn and channel.
                        override fun onItemClick(position: Int, bean: Items) {
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/goods_detail")
                                    .withString("goods_sn", bean.sn)
                                    .withString("goods_channel", bean.channel), 0)
                        }

                        override fun onBackTop() {
                            pop()
                        }

                        override fun gostore(storeNo: String) {
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/store_detail")
                                .withString("store_no", storeNo)
                            )
                        }

                        override fun close() {
                            pop()
                        }

                        // page is raised only when a url exists, so it counts only requests that
                        // are actually sent; the observer lowers it again if that page comes back
                        // empty.
                        override fun onLoadMore() {
                            val url = if (!searchPictureUrlOrigin.isNullOrEmpty())
                                searchPictureUrlOrigin
                            else
                                pictureUrl
                            url?.let {
                                page++
                                mViewModel.createSimilarSearchJob(it, page, pageSize)
                            }
                        }

                        // Setting page to 1 before the request makes the observer treat the
                        // response as a replacement, not an append.
                        override fun onRefresh() {

                            // 刷新时需判断当前是否采用过图搜 还是单图搜
                            val url = if (!searchPictureUrlOrigin.isNullOrEmpty())
                                    searchPictureUrlOrigin
                                else
                                    pictureUrl
                            page = 1
                            url?.let {
                                mViewModel.createSimilarSearchJob(it, page, pageSize)
                            }
                        }

                    })
            ) as SimpleProductPopView
        simpleProductPopView?.show()
    }

    /**
     * The back and close views both leave this fragment through pop().
     */
    override fun initListener() {
        super.initListener()
        mBinding?.helpBack?.let {
            it.clicks()
                .subscribe {
                    pop()
                }
        }
        mBinding?.tvClose?.let {
            it.clicks()
                .subscribe {
                    pop()
                }
        }
    }

    override fun enableSimplebar(): Boolean = false

    /**
     * Shows the popup again when the fragment becomes visible, for example after coming back from
     * goods or store detail.
     */
    override fun onSupportVisible() {
        simpleProductPopView?.show()
        super.onSupportVisible()
    }
}
