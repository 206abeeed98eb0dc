package com.chaos.module_common_business.model

/**
 * The app-start popups stored in CommonBusinessGlobal.popWindowList are the advertisement popups
 * PopupUtils shows.
 */
typealias AppPopUpBean = PopAdvertisementBean
