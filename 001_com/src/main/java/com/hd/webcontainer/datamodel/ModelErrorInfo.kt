package com.hd.webcontainer.datamodel

interface ModelErrorInfo {
    fun hideProgress() {}
    fun showProgress(info: String = "") {}
    fun showErrorInfo(info: String = "") {}
}
