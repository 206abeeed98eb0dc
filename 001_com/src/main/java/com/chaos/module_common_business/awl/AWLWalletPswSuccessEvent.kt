package com.chaos.module_common_business.awl

/**
 * Posted once the wallet payment password has been set. msg is free text, usually empty.
 */
data class AWLWalletPswSuccessEvent(var msg: String)
