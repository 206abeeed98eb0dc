package com.chaos.module_common_business.event

/**
 * Wallet page events, named by name (e.g. "onback" when the user goes back from a wallet page).
 */
data class WalletEvent(var name: String)
