/*
 * Open base class whose progress and error hooks do nothing until a subclass overrides them.
 */
package com.hd.webcontainer.datamodel

open class ModelErrorInfo {
    open fun hideProgress() {}
    open fun showProgress(info: String?) {}
    open fun showErrorInfo(info: String?) {}
}
