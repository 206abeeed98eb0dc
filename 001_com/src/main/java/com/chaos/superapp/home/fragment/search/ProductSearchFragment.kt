/*
 * Runs a product search screen scoped to one store. A search bar sits on top and a
 * SearchProductListFragment child below it carries out each query. ARouter fills the store fields
 * from route arguments before initData runs. initData passes those fields to a new child, or
 * reuses an existing child when the screen is recreated. A search can start from the keyboard's
 * search action or from a history pick via onSearch. Either way the trimmed keyword goes to the
 * child's searchMerchant after a 150 ms post. The keyword text stream only toggles the clear
 * button.
 */
package com.chaos.superapp.home.fragment.search

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.superapp.R
import com.chaos.superapp.databinding.SearchFragmentBinding
import com.chaos.superapp.home.model.SearchHistoryBean
import com.chaos.superapp.home.viewmodel.MerchantListViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductSearchFragment :
    BaseMvvmFragment<SearchFragmentBinding, MerchantListViewModel>(),
    SearchHistoryFragment.OnSearchListener, TextView.OnEditorActionListener {

    /**
     * Set only in initData. onSearch and onEditorAction dereference it, so neither can run before
     * initData.
     */
    private lateinit var searchResultFragment: SearchProductListFragment

    /**
     * The injector fills these from string arguments. Reading one that was never assigned throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "store_no")
    lateinit var storeNo: String
    @Autowired(name = "store_status")
    lateinit var storeStatus: String
    @Autowired(name = "store_name")
    lateinit var storeName: String
    @Autowired(name = "store_cartproducts")
    lateinit var cartProductsJson: String
    @Autowired(name = "store_mapcountofsku")
    lateinit var mapCountOfSKUJson: String
    @Autowired(name = "store_bestsale_mapcountofsku")
    lateinit var mapBestsaleCountOfSKUJson: String
    @JvmField
    @Autowired(name = "login_path")
    var param:String?=""
    @JvmField
    @Autowired(name = "content")
    var mTraceEventData:String?=""


    override fun onBindLayout(): Int {
        return R.layout.search_fragment
    }

    override fun initView() {
        clearStatus()
        if(getMBinding()?.clRoot!=null){
            adapterTopView(getMBinding()!!.clRoot)
        }

    }

    override fun initListener() {
        super.initListener()
        // throttleFirst drops taps within 500 ms of the first one, so a double tap cannot pop
        // twice.
        getMBinding()!!.backImg.clicks()
            .throttleFirst(500, java.util.concurrent.TimeUnit.MILLISECONDS)
            .subscribe {
                hideSoftInput()
                pop()
            }

        getMBinding()?.searchLayoutSearch?.let { search ->
            val searchEditText = search.etKeyword
            searchEditText.setOnEditorActionListener(this@ProductSearchFragment)
            // The store name fills the placeholder in the hint format string.
            searchEditText.hint = String.format(getString(R.string.search_hint_product), storeName)
            search.clear.clicks().subscribe {
                search.etKeyword.setText("")
            }
            // skip(1) drops the value textChanges emits at subscription, so only edits change the
            // clear button.
            searchEditText.textChanges()
                .skip(1)
                .doOnSubscribe { accept(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { key ->
                    if (key.trim().isEmpty()) {
                        search.clear.visibility = View.GONE
                    } else {
                        search.clear.visibility = View.VISIBLE
                    }
                }
                .observeOn(Schedulers.io())
                .filter {
                    search.etKeyword.text.isNotEmpty()
                }
                .switchMap {
                    Observable.just(it.toString())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { t ->
                    ToastUtil.showToast(t.message.toString())
                })
        }
    }

    override fun onSupportInvisible() {
        hideSoftInput()
    }

    override fun onStop() {
        super.onStop()
        hideSoftInput()
    }

    override fun initData() {
        // Both children are absent only on first creation. Otherwise the fragment manager has
        // restored the child, and that instance is reused.
        if (findFragment(SearchHistoryFragment::class.java) == null && findFragment(
                SearchProductListFragment::class.java
            ) ==
            null
        ) {
            searchResultFragment = SearchProductListFragment()
            val bundle = Bundle()
            // These keys use the child's camelCase names, not the route keys. The child must read
            // them under these exact names.
            bundle.putString("storeNo", storeNo)
            bundle.putString("storeStatus",storeStatus)
            bundle.putString("storeName",storeName)
            bundle.putString("cartProductsJson",cartProductsJson)
            bundle.putString("mapCountOfSKUJson",mapCountOfSKUJson)
            bundle.putString("mapBestsaleCountOfSKUJson",mapBestsaleCountOfSKUJson)
            Log.d("initData","storeNo:"+storeNo+",storeStatus:"+storeStatus)
            searchResultFragment.arguments = bundle
            // Index 0 makes the search list the child shown first.
            loadMultipleRootFragment(
                R.id.fl_container,
                0,
                searchResultFragment
            )
        } else {
            searchResultFragment =
                findFragment(SearchProductListFragment::class.java)!!
        }
        // Assumes the binding exists here; `!!` throws if it does not.
        showSoftInput(getMBinding()?.searchLayoutSearch?.etKeyword!!)
    }

    override fun initViewObservable() {
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun onSearch(searchBean: SearchHistoryBean) {
        getMBinding()?.searchLayoutSearch?.etKeyword?.setText(searchBean.keyword)
        getMBinding()?.searchLayoutSearch?.etKeyword?.setSelection(searchBean.keyword.length)
        if (getMBinding()?.searchLayoutSearch?.etKeyword?.text?.trim().isNullOrEmpty()
            .not()
        ) {
            getMBinding()?.searchLayoutSearch?.clear?.visibility = View.VISIBLE
        } else {
            getMBinding()?.searchLayoutSearch?.clear?.visibility = View.GONE
        }
        // The search runs after 150 ms and reads the field at that moment, trimmed. For example, a
        // field holding " rice " searches "rice". An empty field still triggers a search with "".
        getMBinding()?.backImg?.postDelayed({
            searchResultFragment.searchMerchant(
                getMBinding()?.searchLayoutSearch?.etKeyword?.text.toString().trim()
            )
        }, 150)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getMBinding()?.searchLayoutSearch?.etKeyword?.text?.trim().isNullOrEmpty()
                    .not()
            ) {
                getMBinding()?.searchLayoutSearch?.clear?.visibility = View.VISIBLE
            } else {
                getMBinding()?.searchLayoutSearch?.clear?.visibility = View.GONE
            }

            // Same 150 ms delayed search as onSearch, using whatever text the field holds when it
            // runs.
            getMBinding()?.backImg?.postDelayed({
                searchResultFragment.searchMerchant(
                    getMBinding()?.searchLayoutSearch?.etKeyword?.text.toString().trim()
                )
            }, 150)
        }
        // Returning false reports the action as not consumed, so the editor's default handling
        // still runs.
        return false
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // `!!` throws if the factory lookup returns null.
        return ViewModelFactory.getInstance(BaseApplication.application)!!
    }


    override fun onBindViewModel(): Class<MerchantListViewModel> {
        return MerchantListViewModel::class.java
    }

    override fun enableLazy(): Boolean {
        return false
    }

}
