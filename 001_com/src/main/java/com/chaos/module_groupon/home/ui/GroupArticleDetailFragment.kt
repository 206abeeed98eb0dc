/*
 * Shows an article's image banner. initData requests detail for the article code held in
 * mArticleInfo. initViewObservable waits for that detail, clears the status view and passes the
 * comma-separated image paths to initBanner. initBanner scales each image to the screen width to
 * find the tallest, caps that height at 345dp and sizes the banner and its container to it. It
 * also keeps a "current/total" page counter in sync. mArticleInfo must be injected before initData
 * runs, since it is lateinit.
 */
package com.chaos.module_groupon.home.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.obj2Int
import com.chaos.module_groupon.databinding.FragmentGroupArticleDetailBinding
import com.chaos.module_groupon.home.model.ArticleDetailBean
import com.chaos.module_groupon.home.model.ArticleListInfoBean
import com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel
import com.chaos.module_groupon.merchant.adapter.ProductBannerAdapter
import com.youth.banner.listener.OnPageChangeListener

import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil

import kotlin.math.min

class GroupArticleDetailFragment : BaseMvvmFragment<FragmentGroupArticleDetailBinding, GroupArticleViewModel>() {

    @Autowired(name = "data")
    lateinit var mArticleInfo: ArticleListInfoBean

    override fun onBindLayout(): Int {
        return R.layout.fragment_group_article_detail
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initView() {
        // Binds the view model to the layout and ties LiveData bindings to the view lifecycle.
        mBinding?.vm = mViewModel
        mBinding?.lifecycleOwner = viewLifecycleOwner
    }

    override fun initListener() {
        // The toolbar's back button pops this fragment off the stack.
        mBinding?.toolbar?.setNavigationOnClickListener {
            pop()
        }
    }

    /**
     * Nothing is requested when the article has no code, so the banner is never built.
     */
    override fun initData() {
        mArticleInfo.articleCode?.let {
            mViewModel.fetchArticleDetail(it)
        }
    }

    override fun initViewObservable() {
        // A response whose data isn't an ArticleDetailBean, or that has no image path, still
        // clears the status but leaves the banner untouched.
        mViewModel.articleDetailModel?.observe(this) { responseData ->
            clearStatus()
            (responseData.data as? ArticleDetailBean)?.let {
                it.imagePath?.let {
                    initBanner(it)
                }
            }
        }
    }

    private fun initBanner(imagePath: String) {
        val adapter: ProductBannerAdapter
        val context = context ?: return
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Falls back to the display metrics if reading the window's display width throws.
        val deviceWidth: Int = try {
            windowManager.defaultDisplay.width
        } catch (e: Exception) {
            val dm: DisplayMetrics = context.resources.displayMetrics
            dm.widthPixels
        }
        adapter = ProductBannerAdapter(context)
        // Nothing to lay out without the banner view
        if (mBinding?.banner == null) return
        val bannerList = imagePath.split(",")
        var maxHeight = 0
        val resultList = mutableListOf<String>()
        // Each entry carries its size as "...=WIDTHxHEIGHT"; keep the tallest scaled height
        bannerList.forEach {
            // An entry ending in "=750x1000" on a 1080px screen gives xy [750, 1000] and a height
            // of 1080/750*1000 = 1440. An entry with no "x" part contributes 0.
            val xy1 = it.substring(it.indexOf("=") + 1)
            val xy = xy1.split("x")
            val height = if (xy.size < 2) 0 else (deviceWidth * 1f / obj2Int(xy[0]) * obj2Int(xy[1])).toInt()
            if (height > maxHeight) {
                maxHeight = height
            }
            resultList.add(it)
        }
        // Caps the scaled pixel height at 345dp converted to pixels.
        val bannerHeight = min(UIUtil.dp2px(context, 345), maxHeight)
        // The banner and its container share this height, which is 0 if no entry carries a size.
        val lp = mBinding?.banner?.layoutParams
        lp?.height = bannerHeight
        mBinding?.banner?.layoutParams = lp

        val clLp = mBinding?.clBanner?.layoutParams
        clLp?.height = bannerHeight
        mBinding?.clBanner?.layoutParams = clLp
        val adapter1 = ProductBannerAdapter(context, resultList)
        mBinding?.tvBannerPos?.visibility = View.VISIBLE
        // The counter starts on the first page, for example "1/3" for three images.
        mBinding?.tvBannerPos?.text = "1/" + adapter1.realCount
        mBinding?.banner?.isAutoLoop(false)
        mBinding?.banner?.setAdapter(adapter1)
        mBinding?.banner?.setIntercept(false)
        mBinding?.banner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // position is zero-based, so it is shifted by one to match the counter's first-page
            // text.
            override fun onPageSelected(position: Int) {
                mBinding?.tvBannerPos?.text =
                    (position + 1).toString() + "/" + mBinding?.banner?.adapter?.realCount
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
}
