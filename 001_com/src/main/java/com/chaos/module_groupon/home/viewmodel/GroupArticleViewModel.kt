/*
 * Backs an article detail screen. fetchArticleDetail loads the article for the current group
 * location, hides all three bound blocks, then shows at most one of them (product, store or ad
 * image) according to the bound type code, and publishes the bean. The skip methods read the last
 * published articleDetailBean and route to a merchant page, a product page, a topic page, an
 * external URI or an app route. ArticleAdapter holds static data-binding adapters that format
 * names, dates, distances, prices, scores and images for the layout.
 */
package com.chaos.module_groupon.home.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.net.GroupDataLoader
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.dinMediumFont
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.obj2Float
import com.chaos.module_groupon.common.utils.obj2Long
import com.chaos.module_groupon.common.utils.extension.getGroupLocation
import com.chaos.module_groupon.common.view.GroupScoreView
import com.chaos.module_groupon.home.model.ArticleDetailBean
import com.chaos.module_groupon.home.model.ArticleProductInfo
import com.chaos.module_groupon.home.model.ArticleStoreInfo
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.StoreName
import com.chaos.net_utils.net.BaseResponse

import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("CheckResult")
class GroupArticleViewModel(application: Application) : BaseViewModel(application) {
    private var mainLoader: GroupDataLoader = GroupDataLoader.getInstance()
    /**
     * Starts out holding an empty response with null data. Each successful fetch posts the whole
     * response here, including responses whose data is null.
     */
    val articleDetailModel: SingleLiveEvent<BaseResponse<ArticleDetailBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * Set only when a response carries data. The skip methods read it, so before a successful
     * fetch they build their route extras with null fields.
     */
    val articleDetailBean = MutableLiveData<ArticleDetailBean>()

    val articleStoreInfoBean = MutableLiveData<ArticleStoreInfo>()
    val articleProductInfoBean = MutableLiveData<ArticleProductInfo>()
    val articleAdInfoBean = MutableLiveData<String>()

    /**
     * Observable flags the layout binds to, so only one bound block is visible at a time.
     */
    val storeInfoVisible = ObservableField<Boolean>(false)
    val productInfoVisible = ObservableField<Boolean>(false)
    val adInfoVisible = ObservableField<Boolean>(false)

    /**
     * 获取文章详情
     */
    fun fetchArticleDetail(code: String) {
        val location = getGroupLocation()
        // The current group latitude and longitude are sent with the code, presumably so the
        // server can work out distances for the bound store.
        mainLoader.getArticleDetail(code, location.lat, location.lon).subscribe( {
            it.data?.run {
                val bean = this
                // All three flags are cleared first, so a block left over from an earlier fetch is
                // hidden when the new bound type differs or is unknown.
                storeInfoVisible.set(false)
                productInfoVisible.set(false)
                adInfoVisible.set(false)

                // A null boundType or an unlisted code leaves every block hidden. ABT003 to ABT005
                // all show the same boundImage and differ only in what skipToAdDetail does on a
                // tap.
                when(boundType?.code){
                    "ABT001" -> {
                        productInfoVisible.set(true)
                        articleProductInfoBean.value = bean.articleProductInfo
                    }
                    "ABT002" -> {
                        storeInfoVisible.set(true)
                        articleStoreInfoBean.value = bean.articleStoreInfo
                    }
                    "ABT003"->{
                        adInfoVisible.set(true)
                        articleAdInfoBean.value = bean.boundImage
                    }
                    "ABT004"->{
                        adInfoVisible.set(true)
                        articleAdInfoBean.value = bean.boundImage
                    }
                    "ABT005"->{
                        adInfoVisible.set(true)
                        articleAdInfoBean.value = bean.boundImage
                    }
                }
                // setValue must run on the main thread, so this relies on the loader delivering
                // results there. The response itself is sent with postValue below.
                articleDetailBean.value = it.data
            }
            // Posted whether or not data is null, so observers of articleDetailModel see every
            // successful response.
            articleDetailModel?.postValue(it)

        }, {
            it.printStackTrace()
            // Only the message is forwarded, through getRpcErrorInfo from the base view model. The
            // article fields keep their previous values.
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    /**
     * 商家跳转
     */
    fun skipToMerchantDetail(view: View){
        // A missing article or missing store info leaves storeNo and storeName null in the route
        // extras.
        val storeInfo = articleDetailBean.value?.articleStoreInfo
        val recommendDataBean = RecommendDataBean().apply {
            storeNo = storeInfo?.storeNo
            storeName = storeInfo?.storeName
        }
        RouterUtil.navigateTo(
            mRouter.build("/group/merchant_detail")
                .withSerializable("data",recommendDataBean)
        )

    }

    /**
     * 商品跳转
     */
    fun skipToProdcutDetail(view: View){
        // The product page takes two extras: a product bean and a merchant wrapper whose product
        // list holds just that one product. Both are filled from the bound store and product.
        val storeInfo = articleDetailBean.value?.articleStoreInfo
        val productInfo = articleDetailBean.value?.articleProductInfo
        val groupProductBean = GroupProductBean().apply {
            storeNo = storeInfo?.storeNo
            code = productInfo?.code
            name = productInfo?.productName
        }
        val groupMerchantDetail = GroupMerchantDetail().apply {
            storeName = storeInfo?.storeName
            productList = arrayListOf(groupProductBean)
        }
        RouterUtil.navigateTo(
            mRouter.build("/group/product_detail")
                .withSerializable("productInfo",groupProductBean)
                .withSerializable("merchantInfo",groupMerchantDetail)
        )
    }

    /**
     * 相关广告跳转
     */
    fun skipToAdDetail(view: View){
        // Does nothing when no article has loaded, or when boundType is null or not one of ABT003
        // to ABT005.
        articleDetailBean.value?.run {
            when(boundType?.code){
                "ABT003" -> {// 表示活动
                    RouterUtil.navigateTo(
                        mRouter.build("/group/topic_page")
                            .withString("activityNo",boundContent)
                    )
                }
                "ABT004" ->{
                    val intent = Intent()
                    // A new-task flag is needed because the activity is started from the
                    // application context rather than from an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.action = "android.intent.action.VIEW"
                    val uri = Uri.parse(boundContent)
                    intent.data = uri
                    BaseApplication.mInstance.startActivity(intent)
                }
                "ABT005" ->{// 表示路由
                    // The bound content is passed on unchanged as a route string; validating it
                    // and navigating are left to getValidRoute.
                    RouteUtil.getValidRoute(boundContent)
                }
            }
        }
    }

    object ArticleAdapter{

        @JvmStatic
        @BindingAdapter("bindTextName")
        fun TextView.bindTextName(storeName: StoreName?) {
            text = getName(context, storeName)
        }

        @JvmStatic
        @BindingAdapter("bindHtmlTextName")
        fun AppCompatTextView.bindHtmlTextName(storeName: StoreName?) {
            // The flag-taking fromHtml overload exists only from API 24. Older devices use the
            // single-argument form.
            text = if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(getName(context, storeName),Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(getName(context, storeName))
            }
        }

        @JvmStatic
        @BindingAdapter("bindTextStr")
        fun TextView.bindTextStr(str: String?) {
            text = str
        }

        @JvmStatic
        @BindingAdapter("bindFormatStr")
        fun TextView.bindFormatStr(str: String?) {
            // Reads str as epoch milliseconds and formats the date in the default time zone. A
            // null string falls back to timestamp 0.
            text = SimpleDateFormat("dd/MM/yyyy").format(Date(str?.toLong() ?: 0L))
        }


        @JvmStatic
        @BindingAdapter("bindDistance")
        fun TextView.bindDistance(distance: String?) {
            // The distance string is converted with obj2Long. A null distance becomes 0 before
            // FuncUtils.getDistance formats it.
            text = FuncUtils.getDistance(distance?.obj2Long() ?: 0L)
        }

        @JvmStatic
        @BindingAdapter("bindMerchantLogo")
        fun bindMerchantLogo(imageView: ImageView, url: String?){
            // Uses the same drawable for the placeholder and the error image, with an 8 corner
            // radius and no circle crop.
            GlideAdvancedHelper.getInstance(imageView.context, imageView)
                .setUrl(url)
                .setError(R.drawable.shadow_holder_place_355_200)
                .setPlaceholder(R.drawable.shadow_holder_place_355_200)
                .setCircle(false)
                .setCorner(8)
                .loadImage()
        }

        @JvmStatic
        @BindingAdapter("bindArticleLogo")
        fun bindArticleLogo(imageView: ImageView, url: String?){
            // Crops the article logo to a circle, using the small placeholder drawable for both
            // the loading and error states.
            GlideAdvancedHelper.getInstance(imageView.context, imageView)
                .setUrl(url)
                .setError(R.drawable.shadow_holder_place_45_45)
                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                .setCircle(true)
                .loadImage()
        }

        @JvmStatic
        @BindingAdapter("bindAdLogo")
        fun bindAdLogo(imageView: ImageView, url: String?) {
            // Loads the ad image with no corner or circle settings, keeping the helper's defaults.
            GlideAdvancedHelper.getInstance(imageView.context, imageView)
                .setUrl(url)
                .setError(R.drawable.shadow_holder_place_355_200)
                .setPlaceholder(R.drawable.shadow_holder_place_355_200)
                .loadImage()
        }

        @JvmStatic
        @BindingAdapter("bindScoreView")
        fun bindScoreView(groupScoreView: GroupScoreView, score: String?) {
            // Passes the raw score string to setScore unchanged, together with the two score icons
            // and the size 14f.
            groupScoreView.setScore(score, R.mipmap.icon_group_detail_score, R.mipmap.icon_group_review_score_grep, 14f)
        }


        @JvmStatic
        @BindingAdapter("bindPerCaptita")
        fun bindPerCaptita(view: TextView, perCapita: String?) {
            // Hidden when the value is missing or obj2Double reads it as zero. Otherwise the
            // formatted dollar amount fills the group_on_per string in the medium font.
            if (perCapita == null || perCapita.obj2Double() == 0.0) {
                view.visibility = View.GONE
            } else {
                perCapita?.run {
                    view.text = String.format(view.resources.getString(R.string.group_on_per), FuncUtils.formatDollarAmount(this))
                    view.typeface = dinMediumFont
                }
            }
        }

        @JvmStatic
        @BindingAdapter("bindSalePrice")
        fun bindSalePrice(view: TextView, price: String?) {
            view.text = FuncUtils.formatDollarAmount(price)
            view.typeface = dinMediumFont
        }

        @JvmStatic
        @BindingAdapter("bindOrigialPrice", "salePrice")
        fun bindOrigialPrice(view: TextView, originalPrice: String?, salePrice: String?) {
            // Shown only when the original price is strictly greater than the sale price: for
            // example, 12.5 against 10 shows a struck-through 12.5. Equal prices give INVISIBLE,
            // so the view keeps its layout space.
            view.visibility = if (originalPrice.obj2Float() > salePrice.obj2Float()) View.VISIBLE else View.INVISIBLE
            view.text = FuncUtils.formatDollarAmount(originalPrice)
            view.typeface = dinMediumFont
            // The bitwise or keeps the paint flags already set and adds strike-through.
            view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

}
