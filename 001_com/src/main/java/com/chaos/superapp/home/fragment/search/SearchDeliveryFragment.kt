/*
 * Runs a merchant search screen that switches between a history/suggestion child and a results
 * child inside one container. The keyword field drives everything: each text change toggles the
 * clear and search buttons, and after a debounce it asks the shared view model for suggestions.
 * The search button, keyboard actions and picked history entries all go through the same
 * show-results-then-search path. The view model flag isGetAssiciate gates suggestions, and
 * onSearch clears it before writing text so that its own setText does not start a lookup. The text
 * pipeline and onSearch use both lateinit children assigned in initData, while onEditorAction
 * checks that they are initialized first.
 */
package com.chaos.superapp.home.fragment.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.superapp.R
import com.chaos.superapp.databinding.SearchFragmentBinding
import com.chaos.superapp.home.model.SearchHistoryBean
import com.chaos.superapp.home.model.SearchHistoryEnum
import com.chaos.superapp.home.viewmodel.MainActivityViewModel
import com.chaos.superapp.home.viewmodel.MerchantListViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.model.SystemConfigBean
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SearchDeliveryFragment :
    BaseMvvmFragment<SearchFragmentBinding, MerchantListViewModel>(),
    SearchHistoryFragment.OnSearchListener, TextView.OnEditorActionListener {

    /**
     * Both children are assigned in initData, either newly created or recovered through
     * findFragment.
     */
    private lateinit var searchHistoryFragment: SearchHistoryFragment
    private lateinit var searchResultFragment: SearchMerchantFragment


    /**
     * Filled from the route arguments by the injector class.
     */
    @JvmField
    var param: String? = ""

    /**
     * A null or empty page makes initData create the history child with ifHistory true; it is also
     * passed to the results child.
     */
    @JvmField
    var page: String? = ""
    /**
     * Passed to the results child, with null turned into an empty string.
     */
    @JvmField
    var topicNo: String? = ""

    override fun onBindLayout(): Int {
        return R.layout.search_fragment
    }


    override fun initView() {
        clearStatus()
        //适配statusBar
        mBinding?.let {
            it.clRoot?.let {
                adapterTopView(it)
            }
        }
    }


    override fun initListener() {
        super.initListener()
        //返回
        mBinding!!.backImg.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            hideSoftInput()
            pop()
        }
        //输入
        mBinding?.searchLayoutSearch?.let { bar ->
            //监听器
            bar.etKeyword.setOnEditorActionListener(this)
            bar.etKeyword.setHint(R.string.search_hint_merchant)
            //删除
            bar.clear.clicks().subscribe {
                bar.etKeyword.setText("")
            }
            bar.tvSearch.clicks().subscribe {
                // The trimmed text becomes a NORMAL history bean and takes the same onSearch path
                // as a picked history entry.
                val value = mBinding?.searchLayoutSearch?.etKeyword?.text.toString().trim()
                onSearch(SearchHistoryBean(value,SearchHistoryEnum.NORMAL.type))
            }

            //延迟搜索

            bar.etKeyword.textChanges()
                .skip(1).doOnSubscribe {
                    accept(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {

                    val keyWord = it.toString().trim()
                    // Empty text shows the history child and turns suggestions back on, so
                    // clearing the field after a search returns to suggestion mode.
                    if (keyWord.isEmpty()) {
                        bar.clear.visibility = View.GONE
                        bar.tvSearch.visibility = View.GONE
                        mViewModel.isGetAssiciate = true
                        showHideFragment(searchHistoryFragment,searchResultFragment)
                    } else {
                        bar.clear.visibility = View.VISIBLE
                        bar.tvSearch.visibility = View.VISIBLE
                        // With suggestions on, typing brings the history child back if the results
                        // child is showing.
                        if (mViewModel.isGetAssiciate) {
                            if (!searchHistoryFragment.isSupportVisible) {
                                showHideFragment(searchHistoryFragment,searchResultFragment)
                            }
                        }
                    }
                }
                .observeOn(Schedulers.io())
                .switchMap {
                    // Turns each CharSequence into a String before it reaches the debounce.
                    Observable.just(it.toString())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(
                    ((MainActivityViewModel.systemConfigs.value as SystemConfigBean?)?.associateTimeOut
                        ?: 500).toLong(),
                    TimeUnit.MILLISECONDS
                )
                .subscribe(
                    {
                        // Only the last text after a quiet period reaches here, and that period is
                        // associateTimeOut from the system config, or 500 ms when it is unset.
                        // Typing "pizza" quickly therefore sends one request. The flag is checked
                        // again because onSearch may have turned it off during the wait.
                        if (mViewModel.isGetAssiciate) {
                            mViewModel.getSearchAssociate(it.trim())
                        }
                    },
                    {
                        // An error ends the subscription, so later typing no longer requests
                        // suggestions.
                        ToastUtil.showToast(it.message.toString())
                    }
                )

        }


    }

    override fun onSupportInvisible() {
        hideSoftInput()
    }

    override fun onStop() {
        super.onStop()
        hideSoftInput()
    }

    override fun initViewObservable() {

    }

    override fun initData() {
        val ifHistory = page.isNullOrEmpty()
        var historyF =
            findFragment(SearchHistoryFragment::class.java)
        var searchResultF =
            findFragment(SearchMerchantFragment::class.java)
        // Both children missing means a fresh start; otherwise the existing children are reused
        // and the listener is set again on the recovered history child.
        if (historyF == null && searchResultF == null) {
            searchHistoryFragment = SearchHistoryFragment(ifHistory)
            searchHistoryFragment.setSearchListener(this)

            searchResultFragment = SearchMerchantFragment(topicNo ?: "", page ?: "")
            // Position 0 shows the history child first; the results child is added hidden.
            loadMultipleRootFragment(
                R.id.fl_container, 0,
                searchHistoryFragment,
                searchResultFragment,
            )
        } else {
            searchHistoryFragment = historyF!!
            searchHistoryFragment.setSearchListener(this)
            searchResultFragment = searchResultF!!
        }
        showSoftInput(mBinding?.searchLayoutSearch?.etKeyword!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pageTrackNode = PageTrackNode(
            this, "pageSource_Search" to "Search",
            "type" to "searchPage"
        )
        this.setTrackNode(pageTrackNode)
        Tracker.postTrack(view, this, "takeawayPageEnter@搜索-进入搜索页")
    }

    override fun createViewModel(): MerchantListViewModel {
        // Scoped to the activity, so the view model and its isGetAssiciate flag are shared with
        // other fragments in the same activity.
        return ViewModelProvider(
            activity as ComponentActivity,
            onBindViewModelFactory()
        ).get(
            getVmClazz(this) as Class<MerchantListViewModel>
        )
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.application!!)!!
    }


    override fun onBindViewModel(): Class<MerchantListViewModel> {
        return MerchantListViewModel::class.java
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
    override fun onDestroy() {
        // The view model's cleanup runs before the base class tears the fragment down.
        mViewModel.onDestory()
        super.onDestroy()
    }

    /**
     * SearchHistoryFragment
     */
    override fun onSearch(
        searchBean: SearchHistoryBean
    ) {

        mBinding?.searchLayoutSearch?.etKeyword?.let {
            // Turned off before setText so the resulting text change does not request suggestions;
            // setSelection puts the cursor at the end.
            mViewModel.isGetAssiciate = false
            it.setText(searchBean.keyword)
            it.setSelection(searchBean.keyword.length)
        }
        val keyWord = mBinding?.searchLayoutSearch?.etKeyword?.text?.trim()
        // The picked keyword is read back from the field, so an empty or blank entry falls back to
        // the history child.
        if (keyWord.isNullOrEmpty()) {
            mBinding?.searchLayoutSearch?.clear?.visibility = View.GONE
            mBinding?.searchLayoutSearch?.tvSearch?.visibility = View.GONE
            showHideFragment(searchHistoryFragment,searchResultFragment)
        } else {
            mBinding?.searchLayoutSearch?.clear?.visibility = View.VISIBLE
            mBinding?.searchLayoutSearch?.tvSearch?.visibility = View.VISIBLE
            showHideFragment(searchResultFragment,searchHistoryFragment)
        }
        // The search runs 150 ms later through the back button's handler, after the result child
        // is shown. A child that is not yet initialized gets the keyword through
        // searchMerchantByLazy instead, and the icon type is passed along.
        mBinding?.backImg?.postDelayed({
            if (searchResultFragment.childIsInitialized()) {
                searchResultFragment.searchMerchant(
                    mBinding?.searchLayoutSearch?.etKeyword?.text.toString().trim(),
                    searchBean.iconType
                )
            } else {
                searchResultFragment.searchMerchantByLazy(
                    mBinding?.searchLayoutSearch?.etKeyword?.text.toString().trim(),
                    searchBean.iconType
                )
            }
        }, 150)

    }

    override fun enableLazy(): Boolean {
        return false
    }

    /**
     * 开启键盘搜索
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // All five IME actions are treated as a submit.
        when (actionId) {
            EditorInfo.IME_ACTION_GO,
            EditorInfo.IME_ACTION_NEXT,
            EditorInfo.IME_ACTION_SEARCH,
            EditorInfo.IME_ACTION_SEND,
            EditorInfo.IME_ACTION_DONE -> {
                // The keyboard can fire before initData assigns the children, so this check guards
                // those lateinit fields.
                if (::searchHistoryFragment.isInitialized&&::searchResultFragment.isInitialized) {
                    val keyWord = mBinding?.searchLayoutSearch?.etKeyword?.text?.trim()
                    if (keyWord.isNullOrEmpty()) {
                        mBinding?.searchLayoutSearch?.clear?.visibility = View.GONE
                        mBinding?.searchLayoutSearch?.tvSearch?.visibility = View.GONE
                        showHideFragment(searchHistoryFragment,searchResultFragment)
                    } else {
                        mBinding?.searchLayoutSearch?.clear?.visibility = View.VISIBLE
                        mBinding?.searchLayoutSearch?.tvSearch?.visibility = View.VISIBLE
                        showHideFragment(searchResultFragment,searchHistoryFragment)
                    }
                    mBinding?.backImg?.postDelayed({
                        //隐藏联想词提示
                        searchHistoryFragment.showOrHideClSearchAssociate(false)
                        // Unlike onSearch, this path passes no icon type.
                        if (searchResultFragment.childIsInitialized()) {
                            searchResultFragment.searchMerchant(
                                mBinding?.searchLayoutSearch?.etKeyword?.text.toString().trim()
                            )
                        } else {
                            searchResultFragment.searchMerchantByLazy(
                                mBinding?.searchLayoutSearch?.etKeyword?.text.toString().trim()
                            )
                        }
                    }, 150)
                }
            }
        }
        // Returning false leaves the action unconsumed, so the system default for it still runs.
        return false
    }

    /**
     * Returns the trimmed keyword the user currently sees.
     */
    fun getSearchKey(): String {
        return mBinding?.searchLayoutSearch?.etKeyword?.text.toString().trim()
    }

    /**
     * Turns debounced suggestion lookups back on.
     */
    fun canGetAssicate() {
        mViewModel.isGetAssiciate = true
    }

    /**
     * Clearing triggers the empty-text branch of the text pipeline, which shows history again.
     */
    fun clearInput() {
        mBinding?.searchLayoutSearch?.etKeyword?.setText("")
    }
}
