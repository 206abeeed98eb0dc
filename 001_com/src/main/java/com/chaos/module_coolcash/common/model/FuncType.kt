/*
 * Names the wallet features as enum constants, covering scanning, cash-in, transfers, payment and
 * receive codes, bills, outlets, merchant tools and international transfer pages, so callers can
 * branch on a feature.
 */
package com.chaos.module_coolcash.common.model

/***
 *  功能类型
 */
enum class FuncType{
    Scan, CashIN, Transfer, PayCode, ReceiveCode,
    LimitDes, BillsRecord, BillPayment, CoolCashOutlet,
    MerchantService,MerchantReceiving,MerchantCashIn,MerchantBusinessRecord,
    MerchantWithdrawToWallet,MerchantWithdrawToBank,MerchantStoreManage,MerchantOperatorManage,MerchantUploadVoucher,
    InternationalTransfer,InternationTransferManage,InternationTransferRecord,
    InternationTransferProductIntro,InternationTransferQuestion,InternationTransferQualifications,ContactUs,
}
