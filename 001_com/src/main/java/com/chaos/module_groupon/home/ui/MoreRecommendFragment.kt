/*
 * Shows recommended merchants grouped by category, with a menu list kept in step with a merchant
 * list. initData requests the titles. When titles arrive, the titles observer builds the menu and
 * requests the merchant data with lat and lon. The data observer flattens every category into one
 * list and tags the first merchant of each category. Tapping a menu entry scrolls to its tagged
 * merchant, and scrolling the merchant list highlights the entry of the nearest tagged merchant
 * above. mSelecttedMenuIndex is the state both directions share.
 */
package com.chaos.module_groupon.home.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.view.GroupCustomEmptyStatus
import com.chaos.module_groupon.common.view.HomeSkeleton
import com.chaos.module_groupon.databinding.FragmentMoreRecommendBinding
import com.chaos.module_groupon.home.adapter.GroupOnMenuAdapter
import com.chaos.module_groupon.home.adapter.GroupRecommandAdapter
import com.chaos.module_groupon.home.model.MenuBean
import com.chaos.module_groupon.home.viewmodel.GroupHomeViewModel
import com.chaos.module_groupon.merchant.model.Location
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import java.util.ArrayList

class MoreRecommendFragment :
  BaseMvvmFragment<FragmentMoreRecommendBinding, GroupHomeViewModel>() {
  @JvmField
  @Autowired(name = "lat")
  var lat: String? = ""

  @JvmField
  @Autowired(name = "lon")
  var lon: String? = ""

  /**
   * Menu index last highlighted by a click or by scrolling; it stays -1 until one of them sets it.
   */
  private var mSelecttedMenuIndex = -1
  /**
   * Replaced in initRecyclerView by the adapter that is bound to the view, and the observers write
   * into that adapter.
   */
  private var mMenuAdapter = GroupOnMenuAdapter()
  private var mDataAdapter = GroupRecommandAdapter()

  override fun onBindLayout(): Int = R.layout.fragment_more_recommend
  override fun onBindViewModel(): Class<GroupHomeViewModel> = GroupHomeViewModel::class.java

  override fun initViewObservable() {
    mViewModel.moreRecommendTitles?.observe(this, {
      // Merchant data is only requested from here, so it loads only when the title list is
      // non-empty.
      if (it.data != null && !it.data?.filedInfo.isNullOrEmpty()) {
        mViewModel.getMoreRecommendDatas((lat ?: ""), (lon ?: ""))
        mBinding?.menuRecyclerView?.visibility = View.VISIBLE
        // Builds menu entries in title order with only index 0 selected; a null name or code
        // throws.
        mMenuAdapter.setNewData(it.data?.filedInfo?.run {
          ArrayList<MenuBean>(this.size).apply {
            this@run.forEachIndexed { index, filedInfo ->
              add(MenuBean(filedInfo.name!!, filedInfo.code!!, index == 0))
            }
          }
        }!!)

      } else {
        mBinding?.menuRecyclerView?.visibility = View.GONE
      }
    })
    mViewModel.moreRecommendTDatas?.observe(this, {
      if (it.data != null) {
        // Example: categories A [m1, m2] and B [m3] flatten to [m1, m2, m3], with m1 tagged A and
        // m3 tagged B.
        val list = ArrayList<RecommendDataBean>()
        it.data?.forEach { data ->
          data.merchantInfo?.forEachIndexed { index, d ->
            // 记录该商户属于哪个类目
            if (index == 0) {
              // These tags mark section starts, and both getDataPosition and the scroll listener
              // search for them.
              d.menuCode = data.code
              d.menuName = data.name
            }
            list.add(d)
          }
        }
        mDataAdapter.setNewData(list)
      }
    })
  }

  override fun initView() {
    clearStatus()
    initSearchView()
    initRecyclerView()
  }

  private fun initRecyclerView() {
    mBinding?.apply {
      backImg.clicks().subscribe { pop() }

      menuRecyclerView.run {
        layoutManager =
          LinearLayoutManager(this.context)
      }
      val adapter =
        GroupOnMenuAdapter()
      mMenuAdapter = adapter
      adapter.bindToRecyclerView(menuRecyclerView)
      adapter.setOnItemClickListener { _, _, position ->
        mMenuAdapter.data.forEachIndexed { index, menuBean ->
          menuBean.selected = index == position
        }
        mMenuAdapter.notifyDataSetChanged()
        val menuBean = mMenuAdapter.data[position]
        // Example: tapping B in the list above gives position 2.
        val goToPosition = getDataPosition(menuBean.code)
        mSelecttedMenuIndex = position
        (dataRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
          goToPosition,
          0
        )
      }

      dataRecyclerView.run {
        layoutManager = LinearLayoutManager(this.context)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
          override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (mDataAdapter.data?.isEmpty() == true) {
              return
            }
            val firstVisible =
              (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Walk back from the first visible item to the nearest one that starts a menu section
            var currentIndex = -1
            // Example: with [m1(A), m2, m3(B)] and first visible item 1, i=1 has no tag and i=0
            // has A, so currentIndex becomes A's menu index.
            for (i in firstVisible downTo 0) {
              val menuCode = mDataAdapter.data?.get(i)?.menuCode
              if (!menuCode.isNullOrEmpty()) {
                currentIndex =
                  mMenuAdapter.data.indexOfLast { it.code == mDataAdapter.data?.get(i)?.menuCode }
                break
              }
            }

            // Flags are updated on every scroll, but rows are only redrawn below when the section
            // changes.
            mMenuAdapter.data.forEachIndexed { index, menuBean ->
              menuBean.selected = index == currentIndex
            }
            // Stops when no tagged item sits at or above the first visible item, or when the
            // section is unchanged.
            if (currentIndex == -1 || mSelecttedMenuIndex == currentIndex) return

            menuRecyclerView.smoothScrollToPosition(currentIndex)

            // Redraws the span covering both the old and new rows so that both highlight changes
            // show; for example, old 1 and new 3 refresh positions 1 to 3.
            if (mSelecttedMenuIndex < currentIndex) {
              mMenuAdapter.notifyItemRangeChanged(
                mSelecttedMenuIndex,
                currentIndex - mSelecttedMenuIndex + 1
              )
            } else {
              mMenuAdapter.notifyItemRangeChanged(
                currentIndex,
                mSelecttedMenuIndex - currentIndex + 1
              )
            }

            mSelecttedMenuIndex = currentIndex
          }
        })
      }

      GroupRecommandAdapter().run {
        bindToRecyclerView(dataRecyclerView)
        mDataAdapter = this
      }
      mDataAdapter.emptyView = LayoutInflater.from(mActivity)
        .inflate(R.layout.layout_empty_group, null)
      // Guards against a stale position or a foreign item type before navigating.
      mDataAdapter.setOnItemClickListener { adapter, view, position ->
        if (adapter.data.size > position && adapter.data[position] is RecommendDataBean) {
          skipToMerchantDetail(adapter.data[position] as RecommendDataBean)
        }

      }
    }
  }

  private fun skipToMerchantDetail(data: RecommendDataBean) {
    RouterUtil.navigateTo(mRouter.build("/group/merchant_detail")
      .withSerializable("data", data))
  }

  /**
   * Returns the first merchant tagged with the code, or 0 when none matches, so the list goes to
   * the top.
   */
  private fun getDataPosition(code: String?): Int {
    mDataAdapter.data?.forEachIndexed { index, dataBean ->
      if (dataBean.menuCode == code) return index
    }
    return 0
  }

  /**
   * Starts the chain; the titles observer then issues the data request.
   */
  override fun initData() {
    mViewModel.getMoreRecommendTitles_2()
  }

  override fun getInitStatus(): Callback = HomeSkeleton()
  override fun getEmptyStatus(): Callback = GroupCustomEmptyStatus()

  override fun enableSwipeBack(): Boolean {
    return false
  }

  override fun enableLazy(): Boolean {
    return false
  }

  override fun enableSimplebar(): Boolean {
    return false
  }

  private fun initSearchView() {
    mBinding?.apply {
      searchLayoutHome.clicks().subscribe {
        skipToSearch()
      }
      etKeyword.clicks().subscribe {
        skipToSearch()
      }
    }
  }

  /**
   * Passes the coordinates with an empty string in place of null.
   */
  private fun skipToSearch() {
    RouterUtil.navigateTo(
      mRouter.build(
        "/group/search"
      ).withSerializable("location", Location((lat ?: ""), (lon ?: "")))
    )
  }
}
