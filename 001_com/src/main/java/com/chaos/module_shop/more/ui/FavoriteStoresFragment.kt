/*
 * Shows the user's favorite stores as a paged list with pull-to-refresh, load-more, confirmed
 * deletion and tap-to-open. initData asks for page 1. The refresh layout listener changes pageNum
 * before each request, and the favoriteStoreLiveData observer uses pageNum to choose between
 * replacing and appending rows. Deletion records the row index in delPosition before calling the
 * view model, and the delete observer removes that row. Both fields are shared between listeners
 * and observers, so each must be set before its request is sent.
 */
package com.chaos.module_shop.more.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.StoreType
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.CustomEmptyStatus
import com.chaos.module_shop.databinding.FavoriteStoresFragmentBinding
import com.chaos.module_shop.more.adapter.FavoriteStoresAdapter
import com.chaos.module_shop.more.model.FavoriteStoresResponse
import com.chaos.module_shop.more.model.StoreBean
import com.chaos.module_shop.more.viewmodel.MyCollectionViewModel
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class FavoriteStoresFragment : BaseMvvmFragment<FavoriteStoresFragmentBinding, MyCollectionViewModel>() {

    /**
     * One-based page index; the list observer treats 1 as "replace all rows" and any other value
     * as "append".
     */
    var pageNum: Int = 1
    var pageSize: Int = 20
    private lateinit var adapter: FavoriteStoresAdapter
    /**
     * A value of -1 means no delete is pending; the confirm handler sets it and the delete
     * observer clears it.
     */
    var delPosition: Int=-1
    companion object {
        fun getInstance(): Fragment {
            val fragment = FavoriteStoresFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViewObservable() {
        mViewModel.favoriteStoreLiveData?.observe(this, Observer {
            clearStatus()
            // On page 1 the rows are replaced; a null or empty list shows the empty view instead
            // of calling setNewData.
            if(pageNum==1){
                val data =
                    it.data as FavoriteStoresResponse?
                val list = data?.list
                if (list != null && list.isNotEmpty()) {
                    adapter.setNewData(list)
                } else {
                    showEmptyView(getString(R.string.empty_view_no_data))
                }
                // The third argument marks no more data when page 1 came back empty, so load-more
                // is not offered.
                mBinding?.smartRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate(list))
            }else{
                val favoriteStoresResponse =
                    it.data as FavoriteStoresResponse?
                favoriteStoresResponse?.let {
                    val list = favoriteStoresResponse.list
                    if(list!=null){
                        for (i in list.indices){
                            adapter.addData(list[i])
                        }
                    }
                }
                // This marks no more data when the appended page is null or empty.
                mBinding?.smartRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate((it.data as FavoriteStoresResponse?)?.list))
                // nothing came back for this page, so the next load-more asks for it again
                if (!ValidateUtils.isValidate((it.data as FavoriteStoresResponse?)?.list)) {
                    pageNum--
                }
            }
        })
        mViewModel.delFavoriteStoreLiveData?.observe(this, Observer {
            clearStatus()
            // A delete result only removes a row if a position was recorded first.
            if(delPosition!=-1){
                adapter.remove(delPosition)
                delPosition=-1
                // When the last row is removed, page 1 is requested again, so the list observer
                // can show the empty view or newly returned rows.
                if(adapter.data.size==0){
                    pageNum=1
                    mViewModel.getFavoriteStoreList(pageNum,pageSize)
                }
                ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.favorite_del_success_tips))
            }
        })
        // A failure from any request clears the loading state and shows the message in a
        // one-button dialog.
        mViewModel.errorInfoLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(this,mActivity, "", it, "",getString(R.string.ok),{

            },{

            }, true).show()
        })

    }



    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    override fun onBindLayout(): Int {
        return R.layout.favorite_stores_fragment
    }

    override fun initView() {
        adapter= FavoriteStoresAdapter(R.layout.item_my_wishlist, object : FavoriteStoresAdapter.BtnOnClickListener {
            override fun toDelete(store: StoreBean, position: Int) {
                getCommonConfirmDialog(this@FavoriteStoresFragment,mActivity, "", getString(R.string.favorite_del_tips),getString(R.string.Cancel),
                        getString(R.string.Confirm),{
                    // supplier favorites are deleted with type 1, plain store favorites with type 0
                    val supplierFavoriteRespDto = store.supplierFavoriteRespDto
                    // A supplier favorite id takes precedence; the return skips the type-0 branch.
                    // If neither id is present, no request is sent and delPosition stays
                    // unchanged.
                    if (supplierFavoriteRespDto != null) {
                        val id = supplierFavoriteRespDto.id
                        if (id != null) {
                            delPosition=position
                            showLoadingView()
                            // When storeFavoriteId is null, an empty string is sent alongside the
                            // supplier id.
                            mViewModel.delFavoriteStore(1,store.storeFavoriteId?:"",id)
                            return@getCommonConfirmDialog
                        }
                    }
                    store.storeFavoriteId?.let {
                        delPosition=position
                        showLoadingView()
                        mViewModel.delFavoriteStore(0,it,null)
                    }

                },{

                }, false).show()
            }

        })
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = adapter
    }

    override fun initData() {
        mViewModel.getFavoriteStoreList(pageNum,pageSize)
    }

    override fun initListener() {
        super.initListener()
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNum advances before the request, so the observer sees a value above 1 and
                // appends. For example, going from page 2 to page 3 requests page 3.
                pageNum++
                mViewModel.getFavoriteStoreList(pageNum,pageSize)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the observer replace the adapter data rather than append to
                // it.
                pageNum=1
                mViewModel.getFavoriteStoreList(pageNum,pageSize)
            }

        })
        adapter.setOnItemClickListener { adapter, view, position ->
            val storeBean = adapter.getItem(position) as StoreBean
            val supplierFavoriteRespDto = storeBean.supplierFavoriteRespDto
            // Items carrying a supplier id open the small-store detail with that id and the
            // Micro_Store_Buyer type. All other items fall through to the store detail keyed by
            // storeId.
            if(supplierFavoriteRespDto!=null)
            {
                supplierFavoriteRespDto.id?.let {
                    RouterUtil.navigateTo(mRouter.build("/shop/samll_store_detail").withString("supplier_id", it).withString("store_type",StoreType.Micro_Store_Buyer.name), 2)
                    return@setOnItemClickListener
                }
            }
            RouterUtil.navigateTo(mRouter.build("/shop/store_detail").withString("store_no", storeBean.storeId))
        }
    }
    override fun enableSimplebar(): Boolean {
        return false
    }

}
