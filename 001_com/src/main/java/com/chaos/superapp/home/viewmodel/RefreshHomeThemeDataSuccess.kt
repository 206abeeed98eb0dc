/*
 * Turns one theme response into a typed HomeMultiBean for a single list position. It then posts
 * that bean to the view model's homeStoreListThemeType so observers can replace just that row.
 */
package com.chaos.superapp.home.viewmodel

import androidx.collection.ArrayMap
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.HomeMultiBean

/**
 * description :刷新专题数据 成功回调
 */
internal class RefreshHomeThemeDataSuccess(
    private val themeType: String,
    private val viewModel: HomeViewModel,
    private val position: Int
) :
    (BaseResponse<ThemeItem>) -> Unit {
    override fun invoke(response: BaseResponse<ThemeItem>) {
        val arrayMap = ArrayMap<Int, HomeMultiBean>()
        val homeMultiBean: HomeMultiBean
        // Picks the bean kind by comparing themeType with the view model's three type constants.
        // Null text fields become "" and null lists stay null. An unmatched type yields a plain
        // HomeMultiBean, which is still posted.
        homeMultiBean = if (themeType == viewModel.HOME_BRAND_THEME_TYPE) {
            HomeMultiBean().HomeThemeBrandBean(
                response.data.themeNo ?: "",
                response.data.link ?: "",
                response.data.title ?: "",
                response.data.brand?.toMutableList()
            )
        } else if (themeType == viewModel.HOME_STORE_THEME_TYPE) {
            HomeMultiBean().HomeThemeStoreBean(
                response.data.themeNo ?: "",
                response.data.link ?: "",
                response.data.title ?: "",
                response.data.store?.toMutableList()
            )
        } else if (themeType == viewModel.HOME_PRODUCT_THEME_TYPE) {
            HomeMultiBean().HomeThemeProductBean(
                response.data.themeNo ?: "",
                response.data.link ?: "",
                response.data.title ?: "",
                response.data.product?.toMutableList()
            )
        } else {
            HomeMultiBean()
        }
        // Set on every branch, including the plain fallback bean.
        homeMultiBean.refresh = true
        // The map holds one entry. For example, position 4 gives {4: bean}, so only that row is
        // targeted.
        arrayMap[position] = homeMultiBean
        viewModel.homeStoreListThemeType.postValue(arrayMap)
    }
}
