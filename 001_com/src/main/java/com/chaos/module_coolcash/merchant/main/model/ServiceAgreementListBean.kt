/*
 * Wraps a nullable list of resource name and URL entries, serializable.
 */
package com.chaos.module_coolcash.merchant.main.model

import java.io.Serializable

data class ServiceAgreementListBean (

    // 资源文件URL 及 资源文件名称
    val list : List<ServiceAgreementBean>? = null

):Serializable
