/*
 * Enumerates transfer flows, including scan, web, merchant withdrawal and international variants.
 */
package com.chaos.module_coolcash.common.model

/***
 *  转账类型
 */
enum class TransferType {
    CoolCash,CoolCashScan, Bakong,BakongScan, Bank,CoolCashWeb,Phone, MerchantWithdrawToWallet,MerchantWithdrawToBank,PayToCoolCashMerchant,
    Internation,Internation_TransferToAlipay,Internation_TransferToWechat
}
