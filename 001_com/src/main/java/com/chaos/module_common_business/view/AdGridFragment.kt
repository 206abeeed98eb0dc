/*
 * Shows a list of ad entries as a two-column image grid, and reports and routes taps on them. The
 * list travels as a JSON string under the "data" argument: newInstance serializes it, and initView
 * parses it back before handing it to the adapter, so the fragment is expected to be created
 * through newInstance. Each bound cell loads its banner image and subscribes to clicks. A click
 * builds an ad-click event from the entry, sends a statistics event with the cell position, then
 * passes the event result to route resolution.
 */
package com.chaos.module_common_business.view

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.databinding.RecyclerviewGridAdBinding
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.util.RouteUtil
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks

class AdGridFragment : BaseFragment<RecyclerviewGridAdBinding>() {

    override fun onBindLayout() = R.layout.recyclerview_grid_ad
    /**
     * initView replaces this whole list with the parsed argument list.
     */
    private var mDatas:java.util.ArrayList<AdContentBean> = arrayListOf()

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initView() {
        // The anonymous TypeToken keeps the generic element type, so Gson yields AdContentBean
        // items instead of untyped maps.
        mDatas = GsonUtils.fromJson(arguments?.getString("data"),object : TypeToken<List<AdContentBean?>?>(){}.type)
        with(mBinding?.recyclerViewGrid){
            this?.apply {
                layoutManager = GridLayoutManager(context,2)
                val adapter = GridAdapter()
                // Attaches the adapter to this RecyclerView before the data is set.
                adapter.bindToRecyclerView(this)
                adapter.setNewData(mDatas)
            }
        }
    }

    override fun initData() {
    }
    companion object{
        fun newInstance(data:List<AdContentBean>): AdGridFragment {
            return AdGridFragment().apply {
                this.arguments = Bundle().apply {
                    putString("data", GsonUtils.toJson(data))
                }
            }
        }
    }
    inner class GridAdapter(resId:Int = R.layout.item_imageview):BaseQuickAdapter<AdContentBean,BaseViewHolder>(resId){
        override fun convert(helper: BaseViewHolder, item: AdContentBean) {
            // Placeholder and error share one drawable, and a corner radius of 5 is passed to the
            // image helper.
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.img))
                .setError(R.drawable.shadow_holder_place_162_109)
                .setPlaceholder(R.drawable.shadow_holder_place_162_109)
                .setCorner(5)
                .setUrl(item.bannerUrl)
                .loadImage()

            val imageView = helper.getView<ImageView>(R.id.img)
            imageView.clicks().subscribe {
                // The submit result s is what the router receives below, and it carries the jump
                // link as its url.
                val s = AdsContentBean.submit(
                    AdsContentBean.eventName_ad_click,
                    adsBean = AdsBean(
                        bannerId = item.detailId,
                        clickTime = System.currentTimeMillis().toString(),
                        link = item.jumpLink,
                        h5link = item.h5Link,
                        imageUrl = item.bannerUrl,
                        action = AdsBean.action_enter,
                        bannerLocation = AdsBean.bannerlocation_yn_promotion2,
                        bannerTitle = item.title,
                        businessLine = AdsBean.businessLine_yn
                    ),
                    url = item.jumpLink
                )
                try {
                    // Statistics failures are swallowed so they cannot stop the routing step; the
                    // position sent is the holder's adapter position at click time.
                    StatisticsUtils.onClickAction(imageView.context,"WOWNOW活动专区点击",item.bannerUrl, StatisticsUtils.getStaticParams("位置", helper.adapterPosition.toString()))
                }catch (e:Exception){}
                try {
                    // Routing errors are only printed to the stack trace.
                    RouteUtil.getValidRoute(s)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        }
    }
}
