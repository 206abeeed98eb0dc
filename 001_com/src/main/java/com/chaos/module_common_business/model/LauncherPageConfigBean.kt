/*
 * Groups the launcher page configuration: an ApolloBean, lists of areas, payment tools, tab bars
 * and ads, and an optional login page.
 */
package com.chaos.module_common_business.model

import com.chaos.lib_common.bean.AdverBean
import com.chaos.module_common_business.util.ApolloBean

data class LauncherPageConfigBean (
    val apollo: ApolloBean,
    val kingkongAre: List<KingkongAre>,
    val paymentTools: List<PaymentTool>,
    val tabbars: List<Tabbar>,
    val advertising: ArrayList<AdverBean>,
    val loginPage: LoginPage?
)
