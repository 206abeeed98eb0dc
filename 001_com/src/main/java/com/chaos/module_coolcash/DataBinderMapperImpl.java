/*
 * Resolves data binding objects for this module's layouts: given a layout resource id and an
 * inflated root view, it picks a binding class and checks the root's tag before building it. The
 * resource id is first turned into a dense local id from 1 to 133 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder splits that range into blocks of 50 and hands each
 * block to one of three helper switches, where every case compares the tag with the single string
 * its layout expects. getLayoutId runs the reverse path, from tag string back to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads the small table in InnerBrLookup.
 * collectDependencies returns four further mapper instances from other packages. Every table is
 * static and filled once in a static initializer, and the class has no instance fields, so all
 * instances share the same lookups.
 */
package com.chaos.module_coolcash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.databinding.FragmentAccountInfoBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentAccountInfoModifyBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentAccountInputBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentAccountUpgradeBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentAccountUpgradeStep2BindingImpl;
import com.chaos.module_coolcash.databinding.FragmentAddressSelectBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentAmountSettingBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentApartmentPayBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentApartmentPayDetailBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentApartmentPayOrderListBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentApartmentPayRecordBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentApartmentPaySubmitBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentAttachmentUploadBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentAvatarUploadBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentBankAddCheckBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentBankListBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentBillsBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentBindingMerchantResultBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentBindingMerchantStep1BindingImpl;
import com.chaos.module_coolcash.databinding.FragmentBindingMerchantStep2BindingImpl;
import com.chaos.module_coolcash.databinding.FragmentCashInBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentConsumeLayoutBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentConsumePayBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentContactUsBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentCoolScanBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentEditRecevierInfoBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentEditRecevierInfoWechatBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentForgetPasswordBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentFriendSearchBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentHandCardUploadBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentInternationManagementBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentInternationTransferRecordBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentInternationalAmountInitBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentInternationalPayerInfoBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentInternationalTransferBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentInternationalTransferChannelBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentInternationalTransferRecordDetailBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentInternationalTransferResultBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentInternationalTransferSubmitBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentLimitMoneyBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentLoanRouteBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentLoanServiceIntroductionBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMerchantCashInBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMerchantCashInResultBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMerchantInfoBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMerchantPayConfirmBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMerchantReceiveBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMerchantRecordBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMerchantServiceHomeBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMerchantServiceIntroductionBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMerchantServiceOpenBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMerchantServiceOpenResultBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMerchantSettingBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMoneyInputBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentMoreBillsBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentNameSettingBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentNationSelectBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentNewPwdSetFirstBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentNewPwdSetLastBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentOpenInternationalTransferBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentOpenWalletBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentOperatorAddBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentOperatorManageBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentOutletMapBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPacketDetailBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPacketHomeBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPacketMessageBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPacketRecordBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPacketRecordListBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPacketSendBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPayConfirmBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPayPwdFirstStepBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPayPwdLastStepBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPaymentCodeBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPaymentCodeOpenBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPromoterAchievementBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPromoterBindingBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPromoterBindingDetailBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPwdChangeMerBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPwdCheckMerBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPwdSetFirstStepBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentPwdSetLastStepBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentReceiveQrCodeBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentReceiveQrCodeMerBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentReceiverBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentReceiverInfoSelectBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentReceiverListBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentReceiverSearchBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentRecordDetailBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentRefusePayBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentResetPasswordBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentResultApplyBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentSalesclerkAddBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentSalesclerkManageBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentSecuredTransactionRecordBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentServiceAgreementListBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentSettingBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentSmsCodeBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentSmsCodeInputBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentStoreAddBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentStoreBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentStoreDetailBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentStoreManageBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTermsBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTransactionCreateBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTransactionCreateBuyerBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTransactionCreateSellerBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTransactionDetailBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTransactionInfoBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTransferBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTransferChargeBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTransferChargeMainBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTransferLimitBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTransferLimitMainBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTransferResultBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentTrasferDetailBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentUploadResultBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentUserInfoCheckBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentVoucherDetailBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentVoucherRecordBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentVoucherUploadBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentWalletAccountDetailListBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentWalletHomeBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentWalletPayResultBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentWalletTradeDetailBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentWebviewBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentWithdrawAmountInputBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentWithdrawBankAddBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentWithdrawBankListBindingImpl;
import com.chaos.module_coolcash.databinding.FragmentWithdrawMainBindingImpl;
import com.chaos.module_coolcash.databinding.ItemBankBindingImpl;
import com.chaos.module_coolcash.databinding.ItemReceiverBindingImpl;
import com.chaos.module_coolcash.databinding.ItemTransferBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each instance answers only from the static tables below and keeps nothing between calls, so
 * creating several instances gives identical results and costs only the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * First local id. Ids start at 1 rather than 0 because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0
   * for a resource id it does not hold, and getDataBinder reads 0 as unknown; a layout given the
   * constant 0 could never be bound.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTINFO = 1;

  private static final int LAYOUT_FRAGMENTACCOUNTINFOMODIFY = 2;

  private static final int LAYOUT_FRAGMENTACCOUNTINPUT = 3;

  private static final int LAYOUT_FRAGMENTACCOUNTUPGRADE = 4;

  /**
   * Layout names that end in a digit keep it in the constant with the underscores removed, so
   * fragment_account_upgrade_step_2 becomes LAYOUT_FRAGMENTACCOUNTUPGRADESTEP2 with local id 5.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTUPGRADESTEP2 = 5;

  private static final int LAYOUT_FRAGMENTADDRESSSELECT = 6;

  private static final int LAYOUT_FRAGMENTAMOUNTSETTING = 7;

  private static final int LAYOUT_FRAGMENTAPARTMENTPAY = 8;

  private static final int LAYOUT_FRAGMENTAPARTMENTPAYDETAIL = 9;

  private static final int LAYOUT_FRAGMENTAPARTMENTPAYORDERLIST = 10;

  private static final int LAYOUT_FRAGMENTAPARTMENTPAYRECORD = 11;

  private static final int LAYOUT_FRAGMENTAPARTMENTPAYSUBMIT = 12;

  private static final int LAYOUT_FRAGMENTATTACHMENTUPLOAD = 13;

  private static final int LAYOUT_FRAGMENTAVATARUPLOAD = 14;

  private static final int LAYOUT_FRAGMENTBANKADDCHECK = 15;

  private static final int LAYOUT_FRAGMENTBANKLIST = 16;

  private static final int LAYOUT_FRAGMENTBILLS = 17;

  private static final int LAYOUT_FRAGMENTBINDINGMERCHANTRESULT = 18;

  private static final int LAYOUT_FRAGMENTBINDINGMERCHANTSTEP1 = 19;

  private static final int LAYOUT_FRAGMENTBINDINGMERCHANTSTEP2 = 20;

  private static final int LAYOUT_FRAGMENTCASHIN = 21;

  private static final int LAYOUT_FRAGMENTCONSUMELAYOUT = 22;

  private static final int LAYOUT_FRAGMENTCONSUMEPAY = 23;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 24;

  private static final int LAYOUT_FRAGMENTCOOLSCAN = 25;

  private static final int LAYOUT_FRAGMENTEDITRECEVIERINFO = 26;

  private static final int LAYOUT_FRAGMENTEDITRECEVIERINFOWECHAT = 27;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 28;

  private static final int LAYOUT_FRAGMENTFRIENDSEARCH = 29;

  private static final int LAYOUT_FRAGMENTHANDCARDUPLOAD = 30;

  /**
   * Ids 31 and 32 use the stem INTERNATION while ids 33 to 39 use INTERNATIONAL; these are
   * separate layouts with separate tag strings, and each constant follows its own layout name as
   * it stands.
   */
  private static final int LAYOUT_FRAGMENTINTERNATIONMANAGEMENT = 31;

  private static final int LAYOUT_FRAGMENTINTERNATIONTRANSFERRECORD = 32;

  private static final int LAYOUT_FRAGMENTINTERNATIONALAMOUNTINIT = 33;

  private static final int LAYOUT_FRAGMENTINTERNATIONALPAYERINFO = 34;

  private static final int LAYOUT_FRAGMENTINTERNATIONALTRANSFER = 35;

  private static final int LAYOUT_FRAGMENTINTERNATIONALTRANSFERCHANNEL = 36;

  private static final int LAYOUT_FRAGMENTINTERNATIONALTRANSFERRECORDDETAIL = 37;

  private static final int LAYOUT_FRAGMENTINTERNATIONALTRANSFERRESULT = 38;

  private static final int LAYOUT_FRAGMENTINTERNATIONALTRANSFERSUBMIT = 39;

  private static final int LAYOUT_FRAGMENTLIMITMONEY = 40;

  private static final int LAYOUT_FRAGMENTLOANROUTE = 41;

  private static final int LAYOUT_FRAGMENTLOANSERVICEINTRODUCTION = 42;

  private static final int LAYOUT_FRAGMENTMERCHANTCASHIN = 43;

  private static final int LAYOUT_FRAGMENTMERCHANTCASHINRESULT = 44;

  private static final int LAYOUT_FRAGMENTMERCHANTINFO = 45;

  private static final int LAYOUT_FRAGMENTMERCHANTPAYCONFIRM = 46;

  private static final int LAYOUT_FRAGMENTMERCHANTRECEIVE = 47;

  private static final int LAYOUT_FRAGMENTMERCHANTRECORD = 48;

  private static final int LAYOUT_FRAGMENTMERCHANTSERVICEHOME = 49;

  /**
   * Local id 50 is the last one routed to internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTMERCHANTSERVICEINTRODUCTION = 50;

  /**
   * Local id 51 opens the second block: (51 - 1) / 50 = 1, so this layout is handled by
   * internalGetViewDataBinding1 even though its neighbour, id 50, sits in the first helper.
   */
  private static final int LAYOUT_FRAGMENTMERCHANTSERVICEOPEN = 51;

  private static final int LAYOUT_FRAGMENTMERCHANTSERVICEOPENRESULT = 52;

  private static final int LAYOUT_FRAGMENTMERCHANTSETTING = 53;

  private static final int LAYOUT_FRAGMENTMONEYINPUT = 54;

  private static final int LAYOUT_FRAGMENTMOREBILLS = 55;

  private static final int LAYOUT_FRAGMENTNAMESETTING = 56;

  private static final int LAYOUT_FRAGMENTNATIONSELECT = 57;

  private static final int LAYOUT_FRAGMENTNEWPWDSETFIRST = 58;

  private static final int LAYOUT_FRAGMENTNEWPWDSETLAST = 59;

  private static final int LAYOUT_FRAGMENTOPENINTERNATIONALTRANSFER = 60;

  private static final int LAYOUT_FRAGMENTOPENWALLET = 61;

  private static final int LAYOUT_FRAGMENTOPERATORADD = 62;

  private static final int LAYOUT_FRAGMENTOPERATORMANAGE = 63;

  private static final int LAYOUT_FRAGMENTOUTLETMAP = 64;

  private static final int LAYOUT_FRAGMENTPACKETDETAIL = 65;

  private static final int LAYOUT_FRAGMENTPACKETHOME = 66;

  private static final int LAYOUT_FRAGMENTPACKETMESSAGE = 67;

  private static final int LAYOUT_FRAGMENTPACKETRECORD = 68;

  private static final int LAYOUT_FRAGMENTPACKETRECORDLIST = 69;

  private static final int LAYOUT_FRAGMENTPACKETSEND = 70;

  private static final int LAYOUT_FRAGMENTPAYCONFIRM = 71;

  private static final int LAYOUT_FRAGMENTPAYPWDFIRSTSTEP = 72;

  private static final int LAYOUT_FRAGMENTPAYPWDLASTSTEP = 73;

  private static final int LAYOUT_FRAGMENTPAYMENTCODE = 74;

  private static final int LAYOUT_FRAGMENTPAYMENTCODEOPEN = 75;

  private static final int LAYOUT_FRAGMENTPROMOTERACHIEVEMENT = 76;

  private static final int LAYOUT_FRAGMENTPROMOTERBINDING = 77;

  private static final int LAYOUT_FRAGMENTPROMOTERBINDINGDETAIL = 78;

  private static final int LAYOUT_FRAGMENTPWDCHANGEMER = 79;

  private static final int LAYOUT_FRAGMENTPWDCHECKMER = 80;

  private static final int LAYOUT_FRAGMENTPWDSETFIRSTSTEP = 81;

  private static final int LAYOUT_FRAGMENTPWDSETLASTSTEP = 82;

  private static final int LAYOUT_FRAGMENTRECEIVEQRCODE = 83;

  private static final int LAYOUT_FRAGMENTRECEIVEQRCODEMER = 84;

  private static final int LAYOUT_FRAGMENTRECEIVER = 85;

  private static final int LAYOUT_FRAGMENTRECEIVERINFOSELECT = 86;

  private static final int LAYOUT_FRAGMENTRECEIVERLIST = 87;

  private static final int LAYOUT_FRAGMENTRECEIVERSEARCH = 88;

  private static final int LAYOUT_FRAGMENTRECORDDETAIL = 89;

  private static final int LAYOUT_FRAGMENTREFUSEPAY = 90;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 91;

  private static final int LAYOUT_FRAGMENTRESULTAPPLY = 92;

  private static final int LAYOUT_FRAGMENTSALESCLERKADD = 93;

  private static final int LAYOUT_FRAGMENTSALESCLERKMANAGE = 94;

  private static final int LAYOUT_FRAGMENTSECUREDTRANSACTIONRECORD = 95;

  private static final int LAYOUT_FRAGMENTSERVICEAGREEMENTLIST = 96;

  private static final int LAYOUT_FRAGMENTSETTING = 97;

  private static final int LAYOUT_FRAGMENTSMSCODE = 98;

  private static final int LAYOUT_FRAGMENTSMSCODEINPUT = 99;

  /**
   * Local id 100 closes the second block, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSTORE = 100;

  /**
   * Local id 101 opens the third block: (101 - 1) / 50 = 2, so it is switched on in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTSTOREADD = 101;

  private static final int LAYOUT_FRAGMENTSTOREDETAIL = 102;

  private static final int LAYOUT_FRAGMENTSTOREMANAGE = 103;

  private static final int LAYOUT_FRAGMENTTERMS = 104;

  private static final int LAYOUT_FRAGMENTTRANSACTIONCREATE = 105;

  private static final int LAYOUT_FRAGMENTTRANSACTIONCREATEBUYER = 106;

  private static final int LAYOUT_FRAGMENTTRANSACTIONCREATESELLER = 107;

  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAIL = 108;

  private static final int LAYOUT_FRAGMENTTRANSACTIONINFO = 109;

  private static final int LAYOUT_FRAGMENTTRANSFER = 110;

  private static final int LAYOUT_FRAGMENTTRANSFERCHARGE = 111;

  private static final int LAYOUT_FRAGMENTTRANSFERCHARGEMAIN = 112;

  private static final int LAYOUT_FRAGMENTTRANSFERLIMIT = 113;

  private static final int LAYOUT_FRAGMENTTRANSFERLIMITMAIN = 114;

  private static final int LAYOUT_FRAGMENTTRANSFERRESULT = 115;

  private static final int LAYOUT_FRAGMENTTRASFERDETAIL = 116;

  private static final int LAYOUT_FRAGMENTUPLOADRESULT = 117;

  private static final int LAYOUT_FRAGMENTUSERINFOCHECK = 118;

  private static final int LAYOUT_FRAGMENTVOUCHERDETAIL = 119;

  private static final int LAYOUT_FRAGMENTVOUCHERRECORD = 120;

  private static final int LAYOUT_FRAGMENTVOUCHERUPLOAD = 121;

  private static final int LAYOUT_FRAGMENTWALLETACCOUNTDETAILLIST = 122;

  private static final int LAYOUT_FRAGMENTWALLETHOME = 123;

  private static final int LAYOUT_FRAGMENTWALLETPAYRESULT = 124;

  private static final int LAYOUT_FRAGMENTWALLETTRADEDETAIL = 125;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 126;

  private static final int LAYOUT_FRAGMENTWITHDRAWAMOUNTINPUT = 127;

  private static final int LAYOUT_FRAGMENTWITHDRAWBANKADD = 128;

  private static final int LAYOUT_FRAGMENTWITHDRAWBANKLIST = 129;

  private static final int LAYOUT_FRAGMENTWITHDRAWMAIN = 130;

  private static final int LAYOUT_ITEMBANK = 131;

  private static final int LAYOUT_ITEMRECEIVER = 132;

  /**
   * Highest local id. (133 - 1) / 50 = 2, so no current id produces a methodIndex of 3; an id
   * above 150 would give 3, which getDataBinder has no case for, and that call would return null.
   */
  private static final int LAYOUT_ITEMTRANSFER = 133;

  /**
   * Translates R.layout resource ids into the local ids above. Switch labels must be compile-time
   * constants, and these fixed local constants give the helpers labels that stay valid whatever
   * integers the resource build assigns. The capacity of 133 equals the number of put calls in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(133);

  static {
    // Each put keys on the resource id and stores the local id. Every layout must appear only
    // once, since a second put with the same resource id replaces the first local id without any
    // error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_info, LAYOUT_FRAGMENTACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_info_modify, LAYOUT_FRAGMENTACCOUNTINFOMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_input, LAYOUT_FRAGMENTACCOUNTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_upgrade, LAYOUT_FRAGMENTACCOUNTUPGRADE);
    // The resource name keeps its underscores and digit while the local constant drops the
    // underscores; both refer to the same layout, local id 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_upgrade_step_2, LAYOUT_FRAGMENTACCOUNTUPGRADESTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_select, LAYOUT_FRAGMENTADDRESSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amount_setting, LAYOUT_FRAGMENTAMOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apartment_pay, LAYOUT_FRAGMENTAPARTMENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apartment_pay_detail, LAYOUT_FRAGMENTAPARTMENTPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apartment_pay_order_list, LAYOUT_FRAGMENTAPARTMENTPAYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apartment_pay_record, LAYOUT_FRAGMENTAPARTMENTPAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apartment_pay_submit, LAYOUT_FRAGMENTAPARTMENTPAYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attachment_upload, LAYOUT_FRAGMENTATTACHMENTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_avatar_upload, LAYOUT_FRAGMENTAVATARUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_add_check, LAYOUT_FRAGMENTBANKADDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_list, LAYOUT_FRAGMENTBANKLIST);
    // Example of the translation used by getDataBinder: R.layout.fragment_bills is stored with 17,
    // the value that later picks both the helper and the case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bills, LAYOUT_FRAGMENTBILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding_merchant_result, LAYOUT_FRAGMENTBINDINGMERCHANTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding_merchant_step_1, LAYOUT_FRAGMENTBINDINGMERCHANTSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding_merchant_step_2, LAYOUT_FRAGMENTBINDINGMERCHANTSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_in, LAYOUT_FRAGMENTCASHIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consume_layout, LAYOUT_FRAGMENTCONSUMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consume_pay, LAYOUT_FRAGMENTCONSUMEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cool_scan, LAYOUT_FRAGMENTCOOLSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_recevier_info, LAYOUT_FRAGMENTEDITRECEVIERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_recevier_info_wechat, LAYOUT_FRAGMENTEDITRECEVIERINFOWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_search, LAYOUT_FRAGMENTFRIENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hand_card_upload, LAYOUT_FRAGMENTHANDCARDUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internation_management, LAYOUT_FRAGMENTINTERNATIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internation_transfer_record, LAYOUT_FRAGMENTINTERNATIONTRANSFERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_international_amount_init, LAYOUT_FRAGMENTINTERNATIONALAMOUNTINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_international_payer_info, LAYOUT_FRAGMENTINTERNATIONALPAYERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_international_transfer, LAYOUT_FRAGMENTINTERNATIONALTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_international_transfer_channel, LAYOUT_FRAGMENTINTERNATIONALTRANSFERCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_international_transfer_record_detail, LAYOUT_FRAGMENTINTERNATIONALTRANSFERRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_international_transfer_result, LAYOUT_FRAGMENTINTERNATIONALTRANSFERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_international_transfer_submit, LAYOUT_FRAGMENTINTERNATIONALTRANSFERSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limit_money, LAYOUT_FRAGMENTLIMITMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loan_route, LAYOUT_FRAGMENTLOANROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loan_service_introduction, LAYOUT_FRAGMENTLOANSERVICEINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_cash_in, LAYOUT_FRAGMENTMERCHANTCASHIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_cash_in_result, LAYOUT_FRAGMENTMERCHANTCASHINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_info, LAYOUT_FRAGMENTMERCHANTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_pay_confirm, LAYOUT_FRAGMENTMERCHANTPAYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_receive, LAYOUT_FRAGMENTMERCHANTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_record, LAYOUT_FRAGMENTMERCHANTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_service_home, LAYOUT_FRAGMENTMERCHANTSERVICEHOME);
    // Local id 50, the last entry that getDataBinder sends to the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_service_introduction, LAYOUT_FRAGMENTMERCHANTSERVICEINTRODUCTION);
    // Local id 51, the first entry that getDataBinder sends to the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_service_open, LAYOUT_FRAGMENTMERCHANTSERVICEOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_service_open_result, LAYOUT_FRAGMENTMERCHANTSERVICEOPENRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_setting, LAYOUT_FRAGMENTMERCHANTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money_input, LAYOUT_FRAGMENTMONEYINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_bills, LAYOUT_FRAGMENTMOREBILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_name_setting, LAYOUT_FRAGMENTNAMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nation_select, LAYOUT_FRAGMENTNATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_pwd_set_first, LAYOUT_FRAGMENTNEWPWDSETFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_pwd_set_last, LAYOUT_FRAGMENTNEWPWDSETLAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_international_transfer, LAYOUT_FRAGMENTOPENINTERNATIONALTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_wallet, LAYOUT_FRAGMENTOPENWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operator_add, LAYOUT_FRAGMENTOPERATORADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operator_manage, LAYOUT_FRAGMENTOPERATORMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outlet_map, LAYOUT_FRAGMENTOUTLETMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packet_detail, LAYOUT_FRAGMENTPACKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packet_home, LAYOUT_FRAGMENTPACKETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packet_message, LAYOUT_FRAGMENTPACKETMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packet_record, LAYOUT_FRAGMENTPACKETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packet_record_list, LAYOUT_FRAGMENTPACKETRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packet_send, LAYOUT_FRAGMENTPACKETSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_confirm, LAYOUT_FRAGMENTPAYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_pwd_first_step, LAYOUT_FRAGMENTPAYPWDFIRSTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_pwd_last_step, LAYOUT_FRAGMENTPAYPWDLASTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_code, LAYOUT_FRAGMENTPAYMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_code_open, LAYOUT_FRAGMENTPAYMENTCODEOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promoter_achievement, LAYOUT_FRAGMENTPROMOTERACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promoter_binding, LAYOUT_FRAGMENTPROMOTERBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promoter_binding_detail, LAYOUT_FRAGMENTPROMOTERBINDINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd_change_mer, LAYOUT_FRAGMENTPWDCHANGEMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd_check_mer, LAYOUT_FRAGMENTPWDCHECKMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd_set_first_step, LAYOUT_FRAGMENTPWDSETFIRSTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd_set_last_step, LAYOUT_FRAGMENTPWDSETLASTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive_qr_code, LAYOUT_FRAGMENTRECEIVEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive_qr_code_mer, LAYOUT_FRAGMENTRECEIVEQRCODEMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receiver, LAYOUT_FRAGMENTRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receiver_info_select, LAYOUT_FRAGMENTRECEIVERINFOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receiver_list, LAYOUT_FRAGMENTRECEIVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receiver_search, LAYOUT_FRAGMENTRECEIVERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_detail, LAYOUT_FRAGMENTRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refuse_pay, LAYOUT_FRAGMENTREFUSEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_apply, LAYOUT_FRAGMENTRESULTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salesclerk_add, LAYOUT_FRAGMENTSALESCLERKADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salesclerk_manage, LAYOUT_FRAGMENTSALESCLERKMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_secured_transaction_record, LAYOUT_FRAGMENTSECUREDTRANSACTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_agreement_list, LAYOUT_FRAGMENTSERVICEAGREEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_code, LAYOUT_FRAGMENTSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_code_input, LAYOUT_FRAGMENTSMSCODEINPUT);
    // Local id 100; fragment_store comes before fragment_store_add here, so the shorter name takes
    // the lower id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    // Local id 101, the first entry handled by the third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_add, LAYOUT_FRAGMENTSTOREADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_detail, LAYOUT_FRAGMENTSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_manage, LAYOUT_FRAGMENTSTOREMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_create, LAYOUT_FRAGMENTTRANSACTIONCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_create_buyer, LAYOUT_FRAGMENTTRANSACTIONCREATEBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_create_seller, LAYOUT_FRAGMENTTRANSACTIONCREATESELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_detail, LAYOUT_FRAGMENTTRANSACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_info, LAYOUT_FRAGMENTTRANSACTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer, LAYOUT_FRAGMENTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_charge, LAYOUT_FRAGMENTTRANSFERCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_charge_main, LAYOUT_FRAGMENTTRANSFERCHARGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_limit, LAYOUT_FRAGMENTTRANSFERLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_limit_main, LAYOUT_FRAGMENTTRANSFERLIMITMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_result, LAYOUT_FRAGMENTTRANSFERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trasfer_detail, LAYOUT_FRAGMENTTRASFERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_result, LAYOUT_FRAGMENTUPLOADRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info_check, LAYOUT_FRAGMENTUSERINFOCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_detail, LAYOUT_FRAGMENTVOUCHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_record, LAYOUT_FRAGMENTVOUCHERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_upload, LAYOUT_FRAGMENTVOUCHERUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_account_detail_list, LAYOUT_FRAGMENTWALLETACCOUNTDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_home, LAYOUT_FRAGMENTWALLETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_pay_result, LAYOUT_FRAGMENTWALLETPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_trade_detail, LAYOUT_FRAGMENTWALLETTRADEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_amount_input, LAYOUT_FRAGMENTWITHDRAWAMOUNTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_bank_add, LAYOUT_FRAGMENTWITHDRAWBANKADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_bank_list, LAYOUT_FRAGMENTWITHDRAWBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_main, LAYOUT_FRAGMENTWITHDRAWMAIN);
    // The three item_ layouts take local ids 131 to 133 and so fall in the third helper, like the
    // fragment layouts that precede them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank, LAYOUT_ITEMBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receiver, LAYOUT_ITEMRECEIVER);
    // Last of the 133 entries, matching the capacity given to the SparseIntArray.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transfer, LAYOUT_ITEMTRANSFER);
  }

  /**
   * Builds the binding for a single inflated root. Example: for R.layout.fragment_bills the lookup
   * yields 17, methodIndex is (17 - 1) / 50 = 0, and internalGetViewDataBinding0 checks that the
   * tag equals layout/fragment_bills_0 before returning a new FragmentBillsBindingImpl; any other
   * tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the static block, such as a layout from another package, reads
    // back as 0 here, which skips the tag check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view must be non-null for a known layout: getTag is called on it directly, so a null
      // view ends in a NullPointerException before any tag is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag is rejected with an unchecked RuntimeException
        // instead of returning null, so a root inflated without data binding is reported at once.
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 layout ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values for the integer division: local id 1 gives 0, 50 gives 0, 51 gives 1, 100
      // gives 1, 101 gives 2 and 133 gives 2. Each helper therefore receives only ids that it has
      // cases for.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, or if methodIndex were
    // outside 0 to 2, which no id in the current table produces.
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case accepts exactly one tag string for its layout; any other
   * tag, including a non-String object, fails the equals test and raises IllegalArgumentException
   * with the received value appended.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    // All 50 ids of this block have a case, so the trailing return null is reached only if this
    // helper is called with an id outside 1 to 50.
    switch(localizedLayoutId) {
      // Local id 1, the lowest, sent here because (1 - 1) / 50 = 0. The comparison is exact and
      // case-sensitive, so a root tagged for any other layout throws rather than being bound with
      // this class.
      case  LAYOUT_FRAGMENTACCOUNTINFO: {
        if ("layout/fragment_account_info_0".equals(tag)) {
          return new FragmentAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_info is invalid. Received: " + tag);
      }
      // Local id 2. Its tag begins like the tag of id 1, but equals compares the whole string, so
      // layout/fragment_account_info_0 is rejected here and this case's tag is rejected above.
      case  LAYOUT_FRAGMENTACCOUNTINFOMODIFY: {
        if ("layout/fragment_account_info_modify_0".equals(tag)) {
          return new FragmentAccountInfoModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_info_modify is invalid. Received: " + tag);
      }
      // Local id 3. The component argument is passed to the constructor unchanged from
      // getDataBinder; nothing in this mapper inspects it.
      case  LAYOUT_FRAGMENTACCOUNTINPUT: {
        if ("layout/fragment_account_input_0".equals(tag)) {
          return new FragmentAccountInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_input is invalid. Received: " + tag);
      }
      // Local id 4. The literal is the receiver of equals, so a tag that is not a String compares
      // false and reaches the throw instead of failing with a cast error.
      case  LAYOUT_FRAGMENTACCOUNTUPGRADE: {
        if ("layout/fragment_account_upgrade_0".equals(tag)) {
          return new FragmentAccountUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_upgrade is invalid. Received: " + tag);
      }
      // Local id 5. The required tag includes both the layout's own digit and the trailing _0, so
      // it reads layout/fragment_account_upgrade_step_2_0 in full.
      case  LAYOUT_FRAGMENTACCOUNTUPGRADESTEP2: {
        if ("layout/fragment_account_upgrade_step_2_0".equals(tag)) {
          return new FragmentAccountUpgradeStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_upgrade_step_2 is invalid. Received: " + tag);
      }
      // Local id 6. The failure message appends the received tag through string concatenation,
      // which calls its toString, so the log shows what the root actually carried.
      case  LAYOUT_FRAGMENTADDRESSSELECT: {
        if ("layout/fragment_address_select_0".equals(tag)) {
          return new FragmentAddressSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_select is invalid. Received: " + tag);
      }
      // Local id 7. Each case either returns a new binding or throws, so no case can fall through
      // to the next label and no break statements are needed.
      case  LAYOUT_FRAGMENTAMOUNTSETTING: {
        if ("layout/fragment_amount_setting_0".equals(tag)) {
          return new FragmentAmountSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_amount_setting is invalid. Received: " + tag);
      }
      // Local id 8, the first of five layouts sharing the fragment_apartment_pay prefix (ids 8 to
      // 12); each of the five has its own tag and binding class.
      case  LAYOUT_FRAGMENTAPARTMENTPAY: {
        if ("layout/fragment_apartment_pay_0".equals(tag)) {
          return new FragmentApartmentPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apartment_pay is invalid. Received: " + tag);
      }
      // Local id 9. A new binding object is created on every call; the mapper keeps no cache, so
      // two calls for the same view build two separate instances.
      case  LAYOUT_FRAGMENTAPARTMENTPAYDETAIL: {
        if ("layout/fragment_apartment_pay_detail_0".equals(tag)) {
          return new FragmentApartmentPayDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apartment_pay_detail is invalid. Received: " + tag);
      }
      // Local id 10, still in the first block because (10 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTAPARTMENTPAYORDERLIST: {
        if ("layout/fragment_apartment_pay_order_list_0".equals(tag)) {
          return new FragmentApartmentPayOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apartment_pay_order_list is invalid. Received: " + tag);
      }
      // Local id 11. A tag of layout/fragment_apartment_pay_0 on this root would throw here even
      // though it is valid for local id 8.
      case  LAYOUT_FRAGMENTAPARTMENTPAYRECORD: {
        if ("layout/fragment_apartment_pay_record_0".equals(tag)) {
          return new FragmentApartmentPayRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apartment_pay_record is invalid. Received: " + tag);
      }
      // Local id 12, the last of the fragment_apartment_pay group.
      case  LAYOUT_FRAGMENTAPARTMENTPAYSUBMIT: {
        if ("layout/fragment_apartment_pay_submit_0".equals(tag)) {
          return new FragmentApartmentPaySubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apartment_pay_submit is invalid. Received: " + tag);
      }
      // Local id 13. The root's tag was already checked for null in getDataBinder, so only a wrong
      // non-null tag can reach the throw here.
      case  LAYOUT_FRAGMENTATTACHMENTUPLOAD: {
        if ("layout/fragment_attachment_upload_0".equals(tag)) {
          return new FragmentAttachmentUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attachment_upload is invalid. Received: " + tag);
      }
      // Local id 14; the check runs before construction, so no binding object is created for a
      // mismatched root.
      case  LAYOUT_FRAGMENTAVATARUPLOAD: {
        if ("layout/fragment_avatar_upload_0".equals(tag)) {
          return new FragmentAvatarUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_avatar_upload is invalid. Received: " + tag);
      }
      // Local id 15. Adding a layout means updating three places together: a constant, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP and a case in the helper chosen by its block.
      case  LAYOUT_FRAGMENTBANKADDCHECK: {
        if ("layout/fragment_bank_add_check_0".equals(tag)) {
          return new FragmentBankAddCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bank_add_check is invalid. Received: " + tag);
      }
      // Local id 16, followed by fragment_bills at 17, the id used in the worked example on
      // getDataBinder.
      case  LAYOUT_FRAGMENTBANKLIST: {
        if ("layout/fragment_bank_list_0".equals(tag)) {
          return new FragmentBankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bank_list is invalid. Received: " + tag);
      }
      // Local id 17: (17 - 1) / 50 = 0 sends it here, and this case returns
      // FragmentBillsBindingImpl for the tag layout/fragment_bills_0.
      case  LAYOUT_FRAGMENTBILLS: {
        if ("layout/fragment_bills_0".equals(tag)) {
          return new FragmentBillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bills is invalid. Received: " + tag);
      }
      // Local id 18, the first of three layouts sharing the fragment_binding_merchant prefix (ids
      // 18 to 20).
      case  LAYOUT_FRAGMENTBINDINGMERCHANTRESULT: {
        if ("layout/fragment_binding_merchant_result_0".equals(tag)) {
          return new FragmentBindingMerchantResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_binding_merchant_result is invalid. Received: " + tag);
      }
      // Local id 19. As with id 5, the digit of the layout name stays in the tag, giving
      // layout/fragment_binding_merchant_step_1_0.
      case  LAYOUT_FRAGMENTBINDINGMERCHANTSTEP1: {
        if ("layout/fragment_binding_merchant_step_1_0".equals(tag)) {
          return new FragmentBindingMerchantStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_binding_merchant_step_1 is invalid. Received: " + tag);
      }
      // Local id 20; a root tagged for step_1 is rejected here, since the two tags differ only in
      // that digit.
      case  LAYOUT_FRAGMENTBINDINGMERCHANTSTEP2: {
        if ("layout/fragment_binding_merchant_step_2_0".equals(tag)) {
          return new FragmentBindingMerchantStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_binding_merchant_step_2 is invalid. Received: " + tag);
      }
      // Local id 21, still routed to this helper since (21 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTCASHIN: {
        if ("layout/fragment_cash_in_0".equals(tag)) {
          return new FragmentCashInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_in is invalid. Received: " + tag);
      }
      // Local id 22. The thrown exception names the layout in its message, so a stack trace
      // identifies which case rejected the root.
      case  LAYOUT_FRAGMENTCONSUMELAYOUT: {
        if ("layout/fragment_consume_layout_0".equals(tag)) {
          return new FragmentConsumeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consume_layout is invalid. Received: " + tag);
      }
      // Local id 23; only this exact tag yields FragmentConsumePayBindingImpl, and the similar tag
      // of id 22 is rejected.
      case  LAYOUT_FRAGMENTCONSUMEPAY: {
        if ("layout/fragment_consume_pay_0".equals(tag)) {
          return new FragmentConsumePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consume_pay is invalid. Received: " + tag);
      }
      // Local id 24. The returned binding is typed as ViewDataBinding, so callers that need the
      // specific class must cast it themselves.
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      // Local id 25, exactly halfway through the first block.
      case  LAYOUT_FRAGMENTCOOLSCAN: {
        if ("layout/fragment_cool_scan_0".equals(tag)) {
          return new FragmentCoolScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cool_scan is invalid. Received: " + tag);
      }
      // Local id 26. The layout name is used as it stands in the constant, the tag and the binding
      // class, and all three must keep the same spelling.
      case  LAYOUT_FRAGMENTEDITRECEVIERINFO: {
        if ("layout/fragment_edit_recevier_info_0".equals(tag)) {
          return new FragmentEditRecevierInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_recevier_info is invalid. Received: " + tag);
      }
      // Local id 27; its tag extends the tag of id 26 with a further suffix, yet the exact
      // comparison keeps the two layouts apart.
      case  LAYOUT_FRAGMENTEDITRECEVIERINFOWECHAT: {
        if ("layout/fragment_edit_recevier_info_wechat_0".equals(tag)) {
          return new FragmentEditRecevierInfoWechatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_recevier_info_wechat is invalid. Received: " + tag);
      }
      // Local id 28. A wrong tag throws IllegalArgumentException, while a missing tag was already
      // turned into RuntimeException by the caller.
      case  LAYOUT_FRAGMENTFORGETPASSWORD: {
        if ("layout/fragment_forget_password_0".equals(tag)) {
          return new FragmentForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
      }
      // Local id 29, still inside the first block of 50.
      case  LAYOUT_FRAGMENTFRIENDSEARCH: {
        if ("layout/fragment_friend_search_0".equals(tag)) {
          return new FragmentFriendSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_search is invalid. Received: " + tag);
      }
      // Local id 30. Construction happens only after the tag passes, so the binding's constructor
      // always receives a root whose tag matches its layout.
      case  LAYOUT_FRAGMENTHANDCARDUPLOAD: {
        if ("layout/fragment_hand_card_upload_0".equals(tag)) {
          return new FragmentHandCardUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hand_card_upload is invalid. Received: " + tag);
      }
      // Local id 31, the first of the two INTERNATION layouts; its tag has no AL, unlike ids 33 to
      // 39.
      case  LAYOUT_FRAGMENTINTERNATIONMANAGEMENT: {
        if ("layout/fragment_internation_management_0".equals(tag)) {
          return new FragmentInternationManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_internation_management is invalid. Received: " + tag);
      }
      // Local id 32. A root tagged layout/fragment_international_transfer_record_detail_0 does not
      // match here; that tag belongs to local id 37.
      case  LAYOUT_FRAGMENTINTERNATIONTRANSFERRECORD: {
        if ("layout/fragment_internation_transfer_record_0".equals(tag)) {
          return new FragmentInternationTransferRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_internation_transfer_record is invalid. Received: " + tag);
      }
      // Local id 33, the first of seven layouts with the fragment_international prefix (ids 33 to
      // 39).
      case  LAYOUT_FRAGMENTINTERNATIONALAMOUNTINIT: {
        if ("layout/fragment_international_amount_init_0".equals(tag)) {
          return new FragmentInternationalAmountInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_international_amount_init is invalid. Received: " + tag);
      }
      // Local id 34, sent here because (34 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTINTERNATIONALPAYERINFO: {
        if ("layout/fragment_international_payer_info_0".equals(tag)) {
          return new FragmentInternationalPayerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_international_payer_info is invalid. Received: " + tag);
      }
      // Local id 35. The tag layout/fragment_international_transfer_0 is a prefix of the tags of
      // ids 36 to 39, but each case compares the full string.
      case  LAYOUT_FRAGMENTINTERNATIONALTRANSFER: {
        if ("layout/fragment_international_transfer_0".equals(tag)) {
          return new FragmentInternationalTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_international_transfer is invalid. Received: " + tag);
      }
      // Local id 36; returns FragmentInternationalTransferChannelBindingImpl only for its exact
      // tag.
      case  LAYOUT_FRAGMENTINTERNATIONALTRANSFERCHANNEL: {
        if ("layout/fragment_international_transfer_channel_0".equals(tag)) {
          return new FragmentInternationalTransferChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_international_transfer_channel is invalid. Received: " + tag);
      }
      // Local id 37, the longest layout name in this block; its tag must match every character,
      // including the final _0.
      case  LAYOUT_FRAGMENTINTERNATIONALTRANSFERRECORDDETAIL: {
        if ("layout/fragment_international_transfer_record_detail_0".equals(tag)) {
          return new FragmentInternationalTransferRecordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_international_transfer_record_detail is invalid. Received: " + tag);
      }
      // Local id 38. Like every case, it throws rather than returning null for a wrong tag, so
      // null from this helper never signals a bad tag.
      case  LAYOUT_FRAGMENTINTERNATIONALTRANSFERRESULT: {
        if ("layout/fragment_international_transfer_result_0".equals(tag)) {
          return new FragmentInternationalTransferResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_international_transfer_result is invalid. Received: " + tag);
      }
      // Local id 39, the last layout with the fragment_international prefix.
      case  LAYOUT_FRAGMENTINTERNATIONALTRANSFERSUBMIT: {
        if ("layout/fragment_international_transfer_submit_0".equals(tag)) {
          return new FragmentInternationalTransferSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_international_transfer_submit is invalid. Received: " + tag);
      }
      // Local id 40; at this point ten ids remain in the first block.
      case  LAYOUT_FRAGMENTLIMITMONEY: {
        if ("layout/fragment_limit_money_0".equals(tag)) {
          return new FragmentLimitMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_money is invalid. Received: " + tag);
      }
      // Local id 41, the first of two layouts sharing the fragment_loan prefix.
      case  LAYOUT_FRAGMENTLOANROUTE: {
        if ("layout/fragment_loan_route_0".equals(tag)) {
          return new FragmentLoanRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan_route is invalid. Received: " + tag);
      }
      // Local id 42. The exception message is built only on the failing path, so a matching tag
      // costs one string comparison and one constructor call.
      case  LAYOUT_FRAGMENTLOANSERVICEINTRODUCTION: {
        if ("layout/fragment_loan_service_introduction_0".equals(tag)) {
          return new FragmentLoanServiceIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan_service_introduction is invalid. Received: " + tag);
      }
      // Local id 43, the first of eight layouts sharing the fragment_merchant prefix in this block
      // (ids 43 to 50); three more follow in the second block.
      case  LAYOUT_FRAGMENTMERCHANTCASHIN: {
        if ("layout/fragment_merchant_cash_in_0".equals(tag)) {
          return new FragmentMerchantCashInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_cash_in is invalid. Received: " + tag);
      }
      // Local id 44; a root tagged for local id 43 is rejected because this tag carries the extra
      // _result part.
      case  LAYOUT_FRAGMENTMERCHANTCASHINRESULT: {
        if ("layout/fragment_merchant_cash_in_result_0".equals(tag)) {
          return new FragmentMerchantCashInResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_cash_in_result is invalid. Received: " + tag);
      }
      // Local id 45, sent here because (45 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTMERCHANTINFO: {
        if ("layout/fragment_merchant_info_0".equals(tag)) {
          return new FragmentMerchantInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_info is invalid. Received: " + tag);
      }
      // Local id 46. The check applies to the root view only; child views are not inspected by
      // this mapper.
      case  LAYOUT_FRAGMENTMERCHANTPAYCONFIRM: {
        if ("layout/fragment_merchant_pay_confirm_0".equals(tag)) {
          return new FragmentMerchantPayConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_pay_confirm is invalid. Received: " + tag);
      }
      // Local id 47, one of the last four ids handled by this helper.
      case  LAYOUT_FRAGMENTMERCHANTRECEIVE: {
        if ("layout/fragment_merchant_receive_0".equals(tag)) {
          return new FragmentMerchantReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_receive is invalid. Received: " + tag);
      }
      // Local id 48; only the exact tag builds FragmentMerchantRecordBindingImpl.
      case  LAYOUT_FRAGMENTMERCHANTRECORD: {
        if ("layout/fragment_merchant_record_0".equals(tag)) {
          return new FragmentMerchantRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_record is invalid. Received: " + tag);
      }
      // Local id 49. The fragment_merchant_service layouts are split across helpers: home and
      // introduction sit here, open and open_result in the second block.
      case  LAYOUT_FRAGMENTMERCHANTSERVICEHOME: {
        if ("layout/fragment_merchant_service_home_0".equals(tag)) {
          return new FragmentMerchantServiceHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_service_home is invalid. Received: " + tag);
      }
      // Local id 50, the last case of this helper: (50 - 1) / 50 = 0, while id 51 moves to the
      // next helper.
      case  LAYOUT_FRAGMENTMERCHANTSERVICEINTRODUCTION: {
        if ("layout/fragment_merchant_service_introduction_0".equals(tag)) {
          return new FragmentMerchantServiceIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_service_introduction is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50, which getDataBinder never passes here.
    return null;
  }

  /**
   * Handles local ids 51 to 100 with the same rule as the first helper: an exact tag returns a new
   * binding, any other tag throws IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    // All 50 ids from 51 to 100 have a case here, so the return null at the end is reached only
    // for an id outside that range.
    switch(localizedLayoutId) {
      // Local id 51: (51 - 1) / 50 = 1, which makes it the first case of this helper even though
      // its siblings with the fragment_merchant_service prefix sit in the first helper.
      case  LAYOUT_FRAGMENTMERCHANTSERVICEOPEN: {
        if ("layout/fragment_merchant_service_open_0".equals(tag)) {
          return new FragmentMerchantServiceOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_service_open is invalid. Received: " + tag);
      }
      // Local id 52; its tag extends the tag of id 51 with _result, and the exact comparison keeps
      // them apart.
      case  LAYOUT_FRAGMENTMERCHANTSERVICEOPENRESULT: {
        if ("layout/fragment_merchant_service_open_result_0".equals(tag)) {
          return new FragmentMerchantServiceOpenResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_service_open_result is invalid. Received: " + tag);
      }
      // Local id 53, the last of the fragment_merchant layouts.
      case  LAYOUT_FRAGMENTMERCHANTSETTING: {
        if ("layout/fragment_merchant_setting_0".equals(tag)) {
          return new FragmentMerchantSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_setting is invalid. Received: " + tag);
      }
      // Local id 54, still in the second block since (54 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTMONEYINPUT: {
        if ("layout/fragment_money_input_0".equals(tag)) {
          return new FragmentMoneyInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_money_input is invalid. Received: " + tag);
      }
      // Local id 55. The returned binding is created fresh for each call, as in every other case.
      case  LAYOUT_FRAGMENTMOREBILLS: {
        if ("layout/fragment_more_bills_0".equals(tag)) {
          return new FragmentMoreBillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_bills is invalid. Received: " + tag);
      }
      // Local id 56; a non-String tag on this root compares false and reaches the throw.
      case  LAYOUT_FRAGMENTNAMESETTING: {
        if ("layout/fragment_name_setting_0".equals(tag)) {
          return new FragmentNameSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_name_setting is invalid. Received: " + tag);
      }
      // Local id 57. The message appends the received tag, so a root tagged for another layout
      // shows that layout's tag in the log.
      case  LAYOUT_FRAGMENTNATIONSELECT: {
        if ("layout/fragment_nation_select_0".equals(tag)) {
          return new FragmentNationSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nation_select is invalid. Received: " + tag);
      }
      // Local id 58, the first of two layouts that differ only by their _first and _last endings.
      case  LAYOUT_FRAGMENTNEWPWDSETFIRST: {
        if ("layout/fragment_new_pwd_set_first_0".equals(tag)) {
          return new FragmentNewPwdSetFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_pwd_set_first is invalid. Received: " + tag);
      }
      // Local id 59; a root tagged layout/fragment_new_pwd_set_first_0 is rejected here, since the
      // tags differ in that ending.
      case  LAYOUT_FRAGMENTNEWPWDSETLAST: {
        if ("layout/fragment_new_pwd_set_last_0".equals(tag)) {
          return new FragmentNewPwdSetLastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_pwd_set_last is invalid. Received: " + tag);
      }
      // Local id 60. The tag here starts with fragment_open, distinct from the INTERNATIONAL and
      // INTERNATION groups of the first helper.
      case  LAYOUT_FRAGMENTOPENINTERNATIONALTRANSFER: {
        if ("layout/fragment_open_international_transfer_0".equals(tag)) {
          return new FragmentOpenInternationalTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_international_transfer is invalid. Received: " + tag);
      }
      // Local id 61, sent here because (61 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTOPENWALLET: {
        if ("layout/fragment_open_wallet_0".equals(tag)) {
          return new FragmentOpenWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_wallet is invalid. Received: " + tag);
      }
      // Local id 62, the first of two layouts sharing the fragment_operator prefix.
      case  LAYOUT_FRAGMENTOPERATORADD: {
        if ("layout/fragment_operator_add_0".equals(tag)) {
          return new FragmentOperatorAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operator_add is invalid. Received: " + tag);
      }
      // Local id 63; a tagged root for local id 62 does not match this case.
      case  LAYOUT_FRAGMENTOPERATORMANAGE: {
        if ("layout/fragment_operator_manage_0".equals(tag)) {
          return new FragmentOperatorManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operator_manage is invalid. Received: " + tag);
      }
      // Local id 64. Only the tag decides the outcome; the view's type and its children are not
      // checked.
      case  LAYOUT_FRAGMENTOUTLETMAP: {
        if ("layout/fragment_outlet_map_0".equals(tag)) {
          return new FragmentOutletMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outlet_map is invalid. Received: " + tag);
      }
      // Local id 65, the first of six layouts sharing the fragment_packet prefix (ids 65 to 70).
      case  LAYOUT_FRAGMENTPACKETDETAIL: {
        if ("layout/fragment_packet_detail_0".equals(tag)) {
          return new FragmentPacketDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_packet_detail is invalid. Received: " + tag);
      }
      // Local id 66; builds FragmentPacketHomeBindingImpl only for its exact tag.
      case  LAYOUT_FRAGMENTPACKETHOME: {
        if ("layout/fragment_packet_home_0".equals(tag)) {
          return new FragmentPacketHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_packet_home is invalid. Received: " + tag);
      }
      // Local id 67, still in the second block.
      case  LAYOUT_FRAGMENTPACKETMESSAGE: {
        if ("layout/fragment_packet_message_0".equals(tag)) {
          return new FragmentPacketMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_packet_message is invalid. Received: " + tag);
      }
      // Local id 68. Its tag is a prefix of the tag of id 69, but each comparison covers the full
      // string.
      case  LAYOUT_FRAGMENTPACKETRECORD: {
        if ("layout/fragment_packet_record_0".equals(tag)) {
          return new FragmentPacketRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_packet_record is invalid. Received: " + tag);
      }
      // Local id 69; the tag layout/fragment_packet_record_0 of id 68 fails here.
      case  LAYOUT_FRAGMENTPACKETRECORDLIST: {
        if ("layout/fragment_packet_record_list_0".equals(tag)) {
          return new FragmentPacketRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_packet_record_list is invalid. Received: " + tag);
      }
      // Local id 70, the last of the fragment_packet layouts.
      case  LAYOUT_FRAGMENTPACKETSEND: {
        if ("layout/fragment_packet_send_0".equals(tag)) {
          return new FragmentPacketSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_packet_send is invalid. Received: " + tag);
      }
      // Local id 71. The layout name fragment_pay_confirm differs from
      // fragment_merchant_pay_confirm at id 46; each has its own case and tag.
      case  LAYOUT_FRAGMENTPAYCONFIRM: {
        if ("layout/fragment_pay_confirm_0".equals(tag)) {
          return new FragmentPayConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_confirm is invalid. Received: " + tag);
      }
      // Local id 72, the first of a pair whose names differ only in first_step and last_step.
      case  LAYOUT_FRAGMENTPAYPWDFIRSTSTEP: {
        if ("layout/fragment_pay_pwd_first_step_0".equals(tag)) {
          return new FragmentPayPwdFirstStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_pwd_first_step is invalid. Received: " + tag);
      }
      // Local id 73; a root carrying the tag of id 72 is rejected here.
      case  LAYOUT_FRAGMENTPAYPWDLASTSTEP: {
        if ("layout/fragment_pay_pwd_last_step_0".equals(tag)) {
          return new FragmentPayPwdLastStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_pwd_last_step is invalid. Received: " + tag);
      }
      // Local id 74, sent here because (74 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTPAYMENTCODE: {
        if ("layout/fragment_payment_code_0".equals(tag)) {
          return new FragmentPaymentCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_code is invalid. Received: " + tag);
      }
      // Local id 75; its tag extends the tag of id 74 with _open.
      case  LAYOUT_FRAGMENTPAYMENTCODEOPEN: {
        if ("layout/fragment_payment_code_open_0".equals(tag)) {
          return new FragmentPaymentCodeOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_code_open is invalid. Received: " + tag);
      }
      // Local id 76, the first of three layouts sharing the fragment_promoter prefix (ids 76 to
      // 78).
      case  LAYOUT_FRAGMENTPROMOTERACHIEVEMENT: {
        if ("layout/fragment_promoter_achievement_0".equals(tag)) {
          return new FragmentPromoterAchievementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promoter_achievement is invalid. Received: " + tag);
      }
      // Local id 77. The binding class name repeats the word Binding because the layout name
      // itself contains binding; the tag uses the layout name as it stands.
      case  LAYOUT_FRAGMENTPROMOTERBINDING: {
        if ("layout/fragment_promoter_binding_0".equals(tag)) {
          return new FragmentPromoterBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promoter_binding is invalid. Received: " + tag);
      }
      // Local id 78; the tag of id 77 is a prefix of this one but does not match it.
      case  LAYOUT_FRAGMENTPROMOTERBINDINGDETAIL: {
        if ("layout/fragment_promoter_binding_detail_0".equals(tag)) {
          return new FragmentPromoterBindingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promoter_binding_detail is invalid. Received: " + tag);
      }
      // Local id 79, the first of four layouts sharing the fragment_pwd prefix (ids 79 to 82).
      case  LAYOUT_FRAGMENTPWDCHANGEMER: {
        if ("layout/fragment_pwd_change_mer_0".equals(tag)) {
          return new FragmentPwdChangeMerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pwd_change_mer is invalid. Received: " + tag);
      }
      // Local id 80; differs from id 79 only in the word check against change.
      case  LAYOUT_FRAGMENTPWDCHECKMER: {
        if ("layout/fragment_pwd_check_mer_0".equals(tag)) {
          return new FragmentPwdCheckMerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pwd_check_mer is invalid. Received: " + tag);
      }
      // Local id 81. Its tag resembles the tag of id 72, but the layout names differ and so do the
      // expected strings.
      case  LAYOUT_FRAGMENTPWDSETFIRSTSTEP: {
        if ("layout/fragment_pwd_set_first_step_0".equals(tag)) {
          return new FragmentPwdSetFirstStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pwd_set_first_step is invalid. Received: " + tag);
      }
      // Local id 82, the last of the fragment_pwd layouts.
      case  LAYOUT_FRAGMENTPWDSETLASTSTEP: {
        if ("layout/fragment_pwd_set_last_step_0".equals(tag)) {
          return new FragmentPwdSetLastStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pwd_set_last_step is invalid. Received: " + tag);
      }
      // Local id 83. Its tag is a prefix of the tag of id 84, yet only this exact string passes.
      case  LAYOUT_FRAGMENTRECEIVEQRCODE: {
        if ("layout/fragment_receive_qr_code_0".equals(tag)) {
          return new FragmentReceiveQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receive_qr_code is invalid. Received: " + tag);
      }
      // Local id 84; its tag adds _mer after the tag of id 83.
      case  LAYOUT_FRAGMENTRECEIVEQRCODEMER: {
        if ("layout/fragment_receive_qr_code_mer_0".equals(tag)) {
          return new FragmentReceiveQrCodeMerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receive_qr_code_mer is invalid. Received: " + tag);
      }
      // Local id 85, the first of five layouts sharing the fragment_receiver prefix (ids 85 to 88
      // here, plus the later item_receiver at 131).
      case  LAYOUT_FRAGMENTRECEIVER: {
        if ("layout/fragment_receiver_0".equals(tag)) {
          return new FragmentReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receiver is invalid. Received: " + tag);
      }
      // Local id 86; builds FragmentReceiverInfoSelectBindingImpl only for its exact tag.
      case  LAYOUT_FRAGMENTRECEIVERINFOSELECT: {
        if ("layout/fragment_receiver_info_select_0".equals(tag)) {
          return new FragmentReceiverInfoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receiver_info_select is invalid. Received: " + tag);
      }
      // Local id 87, sent here because (87 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTRECEIVERLIST: {
        if ("layout/fragment_receiver_list_0".equals(tag)) {
          return new FragmentReceiverListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receiver_list is invalid. Received: " + tag);
      }
      // Local id 88; a root tagged for id 85 is rejected even though that tag is a prefix of this
      // one.
      case  LAYOUT_FRAGMENTRECEIVERSEARCH: {
        if ("layout/fragment_receiver_search_0".equals(tag)) {
          return new FragmentReceiverSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receiver_search is invalid. Received: " + tag);
      }
      // Local id 89. The exception is unchecked, so callers of getDataBinder are not forced to
      // handle it.
      case  LAYOUT_FRAGMENTRECORDDETAIL: {
        if ("layout/fragment_record_detail_0".equals(tag)) {
          return new FragmentRecordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record_detail is invalid. Received: " + tag);
      }
      // Local id 90, the tenth id from the end of this helper.
      case  LAYOUT_FRAGMENTREFUSEPAY: {
        if ("layout/fragment_refuse_pay_0".equals(tag)) {
          return new FragmentRefusePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refuse_pay is invalid. Received: " + tag);
      }
      // Local id 91; the tag must match exactly, including the fragment_ prefix and the _0 suffix.
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      // Local id 92, still in the second block.
      case  LAYOUT_FRAGMENTRESULTAPPLY: {
        if ("layout/fragment_result_apply_0".equals(tag)) {
          return new FragmentResultApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result_apply is invalid. Received: " + tag);
      }
      // Local id 93, the first of two layouts sharing the fragment_salesclerk prefix.
      case  LAYOUT_FRAGMENTSALESCLERKADD: {
        if ("layout/fragment_salesclerk_add_0".equals(tag)) {
          return new FragmentSalesclerkAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salesclerk_add is invalid. Received: " + tag);
      }
      // Local id 94; the tag of id 93 fails here.
      case  LAYOUT_FRAGMENTSALESCLERKMANAGE: {
        if ("layout/fragment_salesclerk_manage_0".equals(tag)) {
          return new FragmentSalesclerkManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salesclerk_manage is invalid. Received: " + tag);
      }
      // Local id 95. The returned binding is typed as ViewDataBinding, as in every case of every
      // helper.
      case  LAYOUT_FRAGMENTSECUREDTRANSACTIONRECORD: {
        if ("layout/fragment_secured_transaction_record_0".equals(tag)) {
          return new FragmentSecuredTransactionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_secured_transaction_record is invalid. Received: " + tag);
      }
      // Local id 96, sent here because (96 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTSERVICEAGREEMENTLIST: {
        if ("layout/fragment_service_agreement_list_0".equals(tag)) {
          return new FragmentServiceAgreementListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_agreement_list is invalid. Received: " + tag);
      }
      // Local id 97. Its tag layout/fragment_setting_0 differs from the tag of id 53, which
      // includes merchant.
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      // Local id 98; its tag is a prefix of the tag of id 99.
      case  LAYOUT_FRAGMENTSMSCODE: {
        if ("layout/fragment_sms_code_0".equals(tag)) {
          return new FragmentSmsCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sms_code is invalid. Received: " + tag);
      }
      // Local id 99; the tag of id 98 is rejected here because of the missing _input.
      case  LAYOUT_FRAGMENTSMSCODEINPUT: {
        if ("layout/fragment_sms_code_input_0".equals(tag)) {
          return new FragmentSmsCodeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sms_code_input is invalid. Received: " + tag);
      }
      // Local id 100, the last case of this helper: (100 - 1) / 50 = 1, while the related
      // fragment_store layouts at 101 and up belong to the third helper.
      case  LAYOUT_FRAGMENTSTORE: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new FragmentStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder never passes here.
    return null;
  }

  /**
   * Handles local ids 101 to 133, a partial block of 33 ids, with the same exact-tag rule as the
   * other two helpers.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    // All 33 ids from 101 to 133 have a case here; the return null at the end covers any other id.
    switch(localizedLayoutId) {
      // Local id 101: (101 - 1) / 50 = 2, so this layout is split from fragment_store at id 100 in
      // the second helper.
      case  LAYOUT_FRAGMENTSTOREADD: {
        if ("layout/fragment_store_add_0".equals(tag)) {
          return new FragmentStoreAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_add is invalid. Received: " + tag);
      }
      // Local id 102; the tag of id 100 is a prefix of this one but does not match it.
      case  LAYOUT_FRAGMENTSTOREDETAIL: {
        if ("layout/fragment_store_detail_0".equals(tag)) {
          return new FragmentStoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_detail is invalid. Received: " + tag);
      }
      // Local id 103, the last of the fragment_store layouts.
      case  LAYOUT_FRAGMENTSTOREMANAGE: {
        if ("layout/fragment_store_manage_0".equals(tag)) {
          return new FragmentStoreManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_manage is invalid. Received: " + tag);
      }
      // Local id 104, sent here because (104 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTTERMS: {
        if ("layout/fragment_terms_0".equals(tag)) {
          return new FragmentTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      }
      // Local id 105, the first of three layouts sharing the fragment_transaction_create prefix
      // (ids 105 to 107).
      case  LAYOUT_FRAGMENTTRANSACTIONCREATE: {
        if ("layout/fragment_transaction_create_0".equals(tag)) {
          return new FragmentTransactionCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_create is invalid. Received: " + tag);
      }
      // Local id 106; its tag extends the tag of id 105 with _buyer.
      case  LAYOUT_FRAGMENTTRANSACTIONCREATEBUYER: {
        if ("layout/fragment_transaction_create_buyer_0".equals(tag)) {
          return new FragmentTransactionCreateBuyerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_create_buyer is invalid. Received: " + tag);
      }
      // Local id 107; a root tagged for the buyer layout at 106 is rejected here.
      case  LAYOUT_FRAGMENTTRANSACTIONCREATESELLER: {
        if ("layout/fragment_transaction_create_seller_0".equals(tag)) {
          return new FragmentTransactionCreateSellerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_create_seller is invalid. Received: " + tag);
      }
      // Local id 108. The tag layout/fragment_transaction_detail_0 is distinct from the tag of id
      // 116, whose layout name is spelled differently.
      case  LAYOUT_FRAGMENTTRANSACTIONDETAIL: {
        if ("layout/fragment_transaction_detail_0".equals(tag)) {
          return new FragmentTransactionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_detail is invalid. Received: " + tag);
      }
      // Local id 109, the last of the fragment_transaction layouts.
      case  LAYOUT_FRAGMENTTRANSACTIONINFO: {
        if ("layout/fragment_transaction_info_0".equals(tag)) {
          return new FragmentTransactionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_info is invalid. Received: " + tag);
      }
      // Local id 110, the first of six layouts sharing the fragment_transfer prefix (ids 110 to
      // 115).
      case  LAYOUT_FRAGMENTTRANSFER: {
        if ("layout/fragment_transfer_0".equals(tag)) {
          return new FragmentTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer is invalid. Received: " + tag);
      }
      // Local id 111; its tag is a prefix of the tag of id 112.
      case  LAYOUT_FRAGMENTTRANSFERCHARGE: {
        if ("layout/fragment_transfer_charge_0".equals(tag)) {
          return new FragmentTransferChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_charge is invalid. Received: " + tag);
      }
      // Local id 112; the tag of id 111 fails here because it lacks _main.
      case  LAYOUT_FRAGMENTTRANSFERCHARGEMAIN: {
        if ("layout/fragment_transfer_charge_main_0".equals(tag)) {
          return new FragmentTransferChargeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_charge_main is invalid. Received: " + tag);
      }
      // Local id 113, sent here because (113 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTTRANSFERLIMIT: {
        if ("layout/fragment_transfer_limit_0".equals(tag)) {
          return new FragmentTransferLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_limit is invalid. Received: " + tag);
      }
      // Local id 114; its tag extends the tag of id 113 with _main.
      case  LAYOUT_FRAGMENTTRANSFERLIMITMAIN: {
        if ("layout/fragment_transfer_limit_main_0".equals(tag)) {
          return new FragmentTransferLimitMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_limit_main is invalid. Received: " + tag);
      }
      // Local id 115, the last fragment_transfer layout.
      case  LAYOUT_FRAGMENTTRANSFERRESULT: {
        if ("layout/fragment_transfer_result_0".equals(tag)) {
          return new FragmentTransferResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_result is invalid. Received: " + tag);
      }
      // Local id 116. The layout name is spelled fragment_trasfer_detail, and the tag must use
      // that same spelling; a tag spelled like the fragment_transfer layouts would throw.
      case  LAYOUT_FRAGMENTTRASFERDETAIL: {
        if ("layout/fragment_trasfer_detail_0".equals(tag)) {
          return new FragmentTrasferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trasfer_detail is invalid. Received: " + tag);
      }
      // Local id 117; builds FragmentUploadResultBindingImpl only for its exact tag.
      case  LAYOUT_FRAGMENTUPLOADRESULT: {
        if ("layout/fragment_upload_result_0".equals(tag)) {
          return new FragmentUploadResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_result is invalid. Received: " + tag);
      }
      // Local id 118, still in the third block.
      case  LAYOUT_FRAGMENTUSERINFOCHECK: {
        if ("layout/fragment_user_info_check_0".equals(tag)) {
          return new FragmentUserInfoCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info_check is invalid. Received: " + tag);
      }
      // Local id 119, the first of three layouts sharing the fragment_voucher prefix (ids 119 to
      // 121).
      case  LAYOUT_FRAGMENTVOUCHERDETAIL: {
        if ("layout/fragment_voucher_detail_0".equals(tag)) {
          return new FragmentVoucherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_detail is invalid. Received: " + tag);
      }
      // Local id 120; the tag of id 119 fails here.
      case  LAYOUT_FRAGMENTVOUCHERRECORD: {
        if ("layout/fragment_voucher_record_0".equals(tag)) {
          return new FragmentVoucherRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_record is invalid. Received: " + tag);
      }
      // Local id 121, the last of the fragment_voucher layouts.
      case  LAYOUT_FRAGMENTVOUCHERUPLOAD: {
        if ("layout/fragment_voucher_upload_0".equals(tag)) {
          return new FragmentVoucherUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_upload is invalid. Received: " + tag);
      }
      // Local id 122, the first of four layouts sharing the fragment_wallet prefix (ids 122 to
      // 125).
      case  LAYOUT_FRAGMENTWALLETACCOUNTDETAILLIST: {
        if ("layout/fragment_wallet_account_detail_list_0".equals(tag)) {
          return new FragmentWalletAccountDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_account_detail_list is invalid. Received: " + tag);
      }
      // Local id 123, sent here because (123 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTWALLETHOME: {
        if ("layout/fragment_wallet_home_0".equals(tag)) {
          return new FragmentWalletHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_home is invalid. Received: " + tag);
      }
      // Local id 124; its tag differs from the tag of id 117 even though both names end in result.
      case  LAYOUT_FRAGMENTWALLETPAYRESULT: {
        if ("layout/fragment_wallet_pay_result_0".equals(tag)) {
          return new FragmentWalletPayResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_pay_result is invalid. Received: " + tag);
      }
      // Local id 125, the last of the fragment_wallet layouts.
      case  LAYOUT_FRAGMENTWALLETTRADEDETAIL: {
        if ("layout/fragment_wallet_trade_detail_0".equals(tag)) {
          return new FragmentWalletTradeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_trade_detail is invalid. Received: " + tag);
      }
      // Local id 126. The construction receives the same component and view that getDataBinder
      // received.
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      // Local id 127, the first of four layouts sharing the fragment_withdraw prefix (ids 127 to
      // 130).
      case  LAYOUT_FRAGMENTWITHDRAWAMOUNTINPUT: {
        if ("layout/fragment_withdraw_amount_input_0".equals(tag)) {
          return new FragmentWithdrawAmountInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_amount_input is invalid. Received: " + tag);
      }
      // Local id 128; its tag differs from the tag of id 15, which names the same words in another
      // order.
      case  LAYOUT_FRAGMENTWITHDRAWBANKADD: {
        if ("layout/fragment_withdraw_bank_add_0".equals(tag)) {
          return new FragmentWithdrawBankAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_bank_add is invalid. Received: " + tag);
      }
      // Local id 129. Its tag differs from the tag of id 16 by the withdraw prefix, so each root
      // must carry the tag of its own layout.
      case  LAYOUT_FRAGMENTWITHDRAWBANKLIST: {
        if ("layout/fragment_withdraw_bank_list_0".equals(tag)) {
          return new FragmentWithdrawBankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_bank_list is invalid. Received: " + tag);
      }
      // Local id 130, the last fragment layout in the table.
      case  LAYOUT_FRAGMENTWITHDRAWMAIN: {
        if ("layout/fragment_withdraw_main_0".equals(tag)) {
          return new FragmentWithdrawMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_main is invalid. Received: " + tag);
      }
      // Local id 131. Tags for the item_ layouts begin with layout/item_ rather than
      // layout/fragment_, and the check is the same exact comparison.
      case  LAYOUT_ITEMBANK: {
        if ("layout/item_bank_0".equals(tag)) {
          return new ItemBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank is invalid. Received: " + tag);
      }
      // Local id 132; a root tagged layout/fragment_receiver_0 is rejected here, since that tag
      // belongs to local id 85.
      case  LAYOUT_ITEMRECEIVER: {
        if ("layout/item_receiver_0".equals(tag)) {
          return new ItemReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver is invalid. Received: " + tag);
      }
      // Local id 133, the last case in the table: (133 - 1) / 50 = 2 keeps it in this helper.
      case  LAYOUT_ITEMTRANSFER: {
        if ("layout/item_transfer_0".equals(tag)) {
          return new ItemTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transfer is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 133, which getDataBinder never passes here.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array, and for a known layout it
   * throws if the first view has no tag. No case here builds a binding from several roots, so a
   * known layout with a tagged first view still yields null, as does an unknown layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any indexing, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view variant: an unknown resource id gives 0 and skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected; the tags of later elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule and exception type as in the single-view variant: a known layout with an
        // untagged first root fails at once.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in the helpers: maps a tag such as layout/fragment_bills_0 back to
   * R.layout.fragment_bills through InnerLayoutIdLookup. A null tag and a tag not in the table
   * both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs before the lookup, so a null tag returns 0 without reading the table.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup, so its 133 entries are built only
    // when a tag is resolved for the first time, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; returning a missing entry directly would
    // throw NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id from InnerBrLookup: 0 gives _all, 1 gives keyWords,
   * and any other id gives null, since SparseArray.get returns null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of sKeys initializes InnerBrLookup; the two-entry table is never built if
    // this method is not called.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on every call, so a caller that changes it does not affect later calls;
   * the initial capacity of 4 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the base-adapters mapper from the androidx data binding library; the
    // other three are mappers from other packages of the program, each constructed anew on every
    // call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chaos.lib_common.DataBinderMapperImpl());
    result.add(new com.chaos.module_common_business.DataBinderMapperImpl());
    result.add(new com.hd.webcontainer.DataBinderMapperImpl());
    // The order of the adds is the order in the returned list.
    return result;
  }

  /**
   * Holder class for the binding variable names; Java initializes it, and so builds its table,
   * only on the first access to sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two put calls in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 gives _all, the value convertBrIdToString returns for id 0.
      sKeys.put(0, "_all");
      // Key 1 gives keyWords; ids above 1 have no entry and read back as null.
      sKeys.put(1, "keyWords");
    }
  }

  /**
   * Holder class for the tag-to-resource table used by getLayoutId, built only on the first access
   * to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 133 the standard HashMap rounds its table up to 256 buckets,
     * giving a resize threshold of 192 at the default load factor of 0.75, so filling 133 entries
     * causes no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(133);

    static {
      // Each key is the same string the matching helper case compares against, and each value is
      // the resource id that INTERNAL_LAYOUT_ID_LOOKUP translates; a tag changed in one place but
      // not the others would resolve here yet be rejected in getDataBinder, or the reverse.
      sKeys.put("layout/fragment_account_info_0", com.chaos.module_coolcash.R.layout.fragment_account_info);
      sKeys.put("layout/fragment_account_info_modify_0", com.chaos.module_coolcash.R.layout.fragment_account_info_modify);
      sKeys.put("layout/fragment_account_input_0", com.chaos.module_coolcash.R.layout.fragment_account_input);
      sKeys.put("layout/fragment_account_upgrade_0", com.chaos.module_coolcash.R.layout.fragment_account_upgrade);
      // The layout's own digit stays in the tag ahead of the trailing _0, matching the string
      // checked in the case for local id 5.
      sKeys.put("layout/fragment_account_upgrade_step_2_0", com.chaos.module_coolcash.R.layout.fragment_account_upgrade_step_2);
      sKeys.put("layout/fragment_address_select_0", com.chaos.module_coolcash.R.layout.fragment_address_select);
      sKeys.put("layout/fragment_amount_setting_0", com.chaos.module_coolcash.R.layout.fragment_amount_setting);
      sKeys.put("layout/fragment_apartment_pay_0", com.chaos.module_coolcash.R.layout.fragment_apartment_pay);
      sKeys.put("layout/fragment_apartment_pay_detail_0", com.chaos.module_coolcash.R.layout.fragment_apartment_pay_detail);
      sKeys.put("layout/fragment_apartment_pay_order_list_0", com.chaos.module_coolcash.R.layout.fragment_apartment_pay_order_list);
      sKeys.put("layout/fragment_apartment_pay_record_0", com.chaos.module_coolcash.R.layout.fragment_apartment_pay_record);
      sKeys.put("layout/fragment_apartment_pay_submit_0", com.chaos.module_coolcash.R.layout.fragment_apartment_pay_submit);
      sKeys.put("layout/fragment_attachment_upload_0", com.chaos.module_coolcash.R.layout.fragment_attachment_upload);
      sKeys.put("layout/fragment_avatar_upload_0", com.chaos.module_coolcash.R.layout.fragment_avatar_upload);
      sKeys.put("layout/fragment_bank_add_check_0", com.chaos.module_coolcash.R.layout.fragment_bank_add_check);
      sKeys.put("layout/fragment_bank_list_0", com.chaos.module_coolcash.R.layout.fragment_bank_list);
      // Worked example for getLayoutId: the tag layout/fragment_bills_0 returns
      // R.layout.fragment_bills, the same resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into
      // local id 17.
      sKeys.put("layout/fragment_bills_0", com.chaos.module_coolcash.R.layout.fragment_bills);
      sKeys.put("layout/fragment_binding_merchant_result_0", com.chaos.module_coolcash.R.layout.fragment_binding_merchant_result);
      sKeys.put("layout/fragment_binding_merchant_step_1_0", com.chaos.module_coolcash.R.layout.fragment_binding_merchant_step_1);
      sKeys.put("layout/fragment_binding_merchant_step_2_0", com.chaos.module_coolcash.R.layout.fragment_binding_merchant_step_2);
      sKeys.put("layout/fragment_cash_in_0", com.chaos.module_coolcash.R.layout.fragment_cash_in);
      sKeys.put("layout/fragment_consume_layout_0", com.chaos.module_coolcash.R.layout.fragment_consume_layout);
      sKeys.put("layout/fragment_consume_pay_0", com.chaos.module_coolcash.R.layout.fragment_consume_pay);
      sKeys.put("layout/fragment_contact_us_0", com.chaos.module_coolcash.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_cool_scan_0", com.chaos.module_coolcash.R.layout.fragment_cool_scan);
      sKeys.put("layout/fragment_edit_recevier_info_0", com.chaos.module_coolcash.R.layout.fragment_edit_recevier_info);
      sKeys.put("layout/fragment_edit_recevier_info_wechat_0", com.chaos.module_coolcash.R.layout.fragment_edit_recevier_info_wechat);
      sKeys.put("layout/fragment_forget_password_0", com.chaos.module_coolcash.R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_friend_search_0", com.chaos.module_coolcash.R.layout.fragment_friend_search);
      sKeys.put("layout/fragment_hand_card_upload_0", com.chaos.module_coolcash.R.layout.fragment_hand_card_upload);
      sKeys.put("layout/fragment_internation_management_0", com.chaos.module_coolcash.R.layout.fragment_internation_management);
      sKeys.put("layout/fragment_internation_transfer_record_0", com.chaos.module_coolcash.R.layout.fragment_internation_transfer_record);
      sKeys.put("layout/fragment_international_amount_init_0", com.chaos.module_coolcash.R.layout.fragment_international_amount_init);
      sKeys.put("layout/fragment_international_payer_info_0", com.chaos.module_coolcash.R.layout.fragment_international_payer_info);
      sKeys.put("layout/fragment_international_transfer_0", com.chaos.module_coolcash.R.layout.fragment_international_transfer);
      sKeys.put("layout/fragment_international_transfer_channel_0", com.chaos.module_coolcash.R.layout.fragment_international_transfer_channel);
      sKeys.put("layout/fragment_international_transfer_record_detail_0", com.chaos.module_coolcash.R.layout.fragment_international_transfer_record_detail);
      sKeys.put("layout/fragment_international_transfer_result_0", com.chaos.module_coolcash.R.layout.fragment_international_transfer_result);
      sKeys.put("layout/fragment_international_transfer_submit_0", com.chaos.module_coolcash.R.layout.fragment_international_transfer_submit);
      sKeys.put("layout/fragment_limit_money_0", com.chaos.module_coolcash.R.layout.fragment_limit_money);
      sKeys.put("layout/fragment_loan_route_0", com.chaos.module_coolcash.R.layout.fragment_loan_route);
      sKeys.put("layout/fragment_loan_service_introduction_0", com.chaos.module_coolcash.R.layout.fragment_loan_service_introduction);
      sKeys.put("layout/fragment_merchant_cash_in_0", com.chaos.module_coolcash.R.layout.fragment_merchant_cash_in);
      sKeys.put("layout/fragment_merchant_cash_in_result_0", com.chaos.module_coolcash.R.layout.fragment_merchant_cash_in_result);
      sKeys.put("layout/fragment_merchant_info_0", com.chaos.module_coolcash.R.layout.fragment_merchant_info);
      sKeys.put("layout/fragment_merchant_pay_confirm_0", com.chaos.module_coolcash.R.layout.fragment_merchant_pay_confirm);
      sKeys.put("layout/fragment_merchant_receive_0", com.chaos.module_coolcash.R.layout.fragment_merchant_receive);
      sKeys.put("layout/fragment_merchant_record_0", com.chaos.module_coolcash.R.layout.fragment_merchant_record);
      sKeys.put("layout/fragment_merchant_service_home_0", com.chaos.module_coolcash.R.layout.fragment_merchant_service_home);
      // Entry for local id 50, the last layout handled by the first helper in getDataBinder; this
      // table has no blocks and serves every tag from one map.
      sKeys.put("layout/fragment_merchant_service_introduction_0", com.chaos.module_coolcash.R.layout.fragment_merchant_service_introduction);
      // Entry for local id 51; the split into helpers in getDataBinder plays no part in this
      // reverse lookup.
      sKeys.put("layout/fragment_merchant_service_open_0", com.chaos.module_coolcash.R.layout.fragment_merchant_service_open);
      sKeys.put("layout/fragment_merchant_service_open_result_0", com.chaos.module_coolcash.R.layout.fragment_merchant_service_open_result);
      sKeys.put("layout/fragment_merchant_setting_0", com.chaos.module_coolcash.R.layout.fragment_merchant_setting);
      sKeys.put("layout/fragment_money_input_0", com.chaos.module_coolcash.R.layout.fragment_money_input);
      sKeys.put("layout/fragment_more_bills_0", com.chaos.module_coolcash.R.layout.fragment_more_bills);
      sKeys.put("layout/fragment_name_setting_0", com.chaos.module_coolcash.R.layout.fragment_name_setting);
      sKeys.put("layout/fragment_nation_select_0", com.chaos.module_coolcash.R.layout.fragment_nation_select);
      sKeys.put("layout/fragment_new_pwd_set_first_0", com.chaos.module_coolcash.R.layout.fragment_new_pwd_set_first);
      sKeys.put("layout/fragment_new_pwd_set_last_0", com.chaos.module_coolcash.R.layout.fragment_new_pwd_set_last);
      sKeys.put("layout/fragment_open_international_transfer_0", com.chaos.module_coolcash.R.layout.fragment_open_international_transfer);
      sKeys.put("layout/fragment_open_wallet_0", com.chaos.module_coolcash.R.layout.fragment_open_wallet);
      sKeys.put("layout/fragment_operator_add_0", com.chaos.module_coolcash.R.layout.fragment_operator_add);
      sKeys.put("layout/fragment_operator_manage_0", com.chaos.module_coolcash.R.layout.fragment_operator_manage);
      sKeys.put("layout/fragment_outlet_map_0", com.chaos.module_coolcash.R.layout.fragment_outlet_map);
      sKeys.put("layout/fragment_packet_detail_0", com.chaos.module_coolcash.R.layout.fragment_packet_detail);
      sKeys.put("layout/fragment_packet_home_0", com.chaos.module_coolcash.R.layout.fragment_packet_home);
      sKeys.put("layout/fragment_packet_message_0", com.chaos.module_coolcash.R.layout.fragment_packet_message);
      sKeys.put("layout/fragment_packet_record_0", com.chaos.module_coolcash.R.layout.fragment_packet_record);
      sKeys.put("layout/fragment_packet_record_list_0", com.chaos.module_coolcash.R.layout.fragment_packet_record_list);
      sKeys.put("layout/fragment_packet_send_0", com.chaos.module_coolcash.R.layout.fragment_packet_send);
      sKeys.put("layout/fragment_pay_confirm_0", com.chaos.module_coolcash.R.layout.fragment_pay_confirm);
      sKeys.put("layout/fragment_pay_pwd_first_step_0", com.chaos.module_coolcash.R.layout.fragment_pay_pwd_first_step);
      sKeys.put("layout/fragment_pay_pwd_last_step_0", com.chaos.module_coolcash.R.layout.fragment_pay_pwd_last_step);
      sKeys.put("layout/fragment_payment_code_0", com.chaos.module_coolcash.R.layout.fragment_payment_code);
      sKeys.put("layout/fragment_payment_code_open_0", com.chaos.module_coolcash.R.layout.fragment_payment_code_open);
      sKeys.put("layout/fragment_promoter_achievement_0", com.chaos.module_coolcash.R.layout.fragment_promoter_achievement);
      sKeys.put("layout/fragment_promoter_binding_0", com.chaos.module_coolcash.R.layout.fragment_promoter_binding);
      sKeys.put("layout/fragment_promoter_binding_detail_0", com.chaos.module_coolcash.R.layout.fragment_promoter_binding_detail);
      sKeys.put("layout/fragment_pwd_change_mer_0", com.chaos.module_coolcash.R.layout.fragment_pwd_change_mer);
      sKeys.put("layout/fragment_pwd_check_mer_0", com.chaos.module_coolcash.R.layout.fragment_pwd_check_mer);
      sKeys.put("layout/fragment_pwd_set_first_step_0", com.chaos.module_coolcash.R.layout.fragment_pwd_set_first_step);
      sKeys.put("layout/fragment_pwd_set_last_step_0", com.chaos.module_coolcash.R.layout.fragment_pwd_set_last_step);
      sKeys.put("layout/fragment_receive_qr_code_0", com.chaos.module_coolcash.R.layout.fragment_receive_qr_code);
      sKeys.put("layout/fragment_receive_qr_code_mer_0", com.chaos.module_coolcash.R.layout.fragment_receive_qr_code_mer);
      sKeys.put("layout/fragment_receiver_0", com.chaos.module_coolcash.R.layout.fragment_receiver);
      sKeys.put("layout/fragment_receiver_info_select_0", com.chaos.module_coolcash.R.layout.fragment_receiver_info_select);
      sKeys.put("layout/fragment_receiver_list_0", com.chaos.module_coolcash.R.layout.fragment_receiver_list);
      sKeys.put("layout/fragment_receiver_search_0", com.chaos.module_coolcash.R.layout.fragment_receiver_search);
      sKeys.put("layout/fragment_record_detail_0", com.chaos.module_coolcash.R.layout.fragment_record_detail);
      sKeys.put("layout/fragment_refuse_pay_0", com.chaos.module_coolcash.R.layout.fragment_refuse_pay);
      sKeys.put("layout/fragment_reset_password_0", com.chaos.module_coolcash.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_result_apply_0", com.chaos.module_coolcash.R.layout.fragment_result_apply);
      sKeys.put("layout/fragment_salesclerk_add_0", com.chaos.module_coolcash.R.layout.fragment_salesclerk_add);
      sKeys.put("layout/fragment_salesclerk_manage_0", com.chaos.module_coolcash.R.layout.fragment_salesclerk_manage);
      sKeys.put("layout/fragment_secured_transaction_record_0", com.chaos.module_coolcash.R.layout.fragment_secured_transaction_record);
      sKeys.put("layout/fragment_service_agreement_list_0", com.chaos.module_coolcash.R.layout.fragment_service_agreement_list);
      sKeys.put("layout/fragment_setting_0", com.chaos.module_coolcash.R.layout.fragment_setting);
      sKeys.put("layout/fragment_sms_code_0", com.chaos.module_coolcash.R.layout.fragment_sms_code);
      sKeys.put("layout/fragment_sms_code_input_0", com.chaos.module_coolcash.R.layout.fragment_sms_code_input);
      // The key layout/fragment_store_0 and the keys of the three fragment_store layouts that
      // follow are all distinct, since HashMap compares whole strings.
      sKeys.put("layout/fragment_store_0", com.chaos.module_coolcash.R.layout.fragment_store);
      sKeys.put("layout/fragment_store_add_0", com.chaos.module_coolcash.R.layout.fragment_store_add);
      sKeys.put("layout/fragment_store_detail_0", com.chaos.module_coolcash.R.layout.fragment_store_detail);
      sKeys.put("layout/fragment_store_manage_0", com.chaos.module_coolcash.R.layout.fragment_store_manage);
      sKeys.put("layout/fragment_terms_0", com.chaos.module_coolcash.R.layout.fragment_terms);
      sKeys.put("layout/fragment_transaction_create_0", com.chaos.module_coolcash.R.layout.fragment_transaction_create);
      sKeys.put("layout/fragment_transaction_create_buyer_0", com.chaos.module_coolcash.R.layout.fragment_transaction_create_buyer);
      sKeys.put("layout/fragment_transaction_create_seller_0", com.chaos.module_coolcash.R.layout.fragment_transaction_create_seller);
      sKeys.put("layout/fragment_transaction_detail_0", com.chaos.module_coolcash.R.layout.fragment_transaction_detail);
      sKeys.put("layout/fragment_transaction_info_0", com.chaos.module_coolcash.R.layout.fragment_transaction_info);
      sKeys.put("layout/fragment_transfer_0", com.chaos.module_coolcash.R.layout.fragment_transfer);
      sKeys.put("layout/fragment_transfer_charge_0", com.chaos.module_coolcash.R.layout.fragment_transfer_charge);
      sKeys.put("layout/fragment_transfer_charge_main_0", com.chaos.module_coolcash.R.layout.fragment_transfer_charge_main);
      sKeys.put("layout/fragment_transfer_limit_0", com.chaos.module_coolcash.R.layout.fragment_transfer_limit);
      sKeys.put("layout/fragment_transfer_limit_main_0", com.chaos.module_coolcash.R.layout.fragment_transfer_limit_main);
      sKeys.put("layout/fragment_transfer_result_0", com.chaos.module_coolcash.R.layout.fragment_transfer_result);
      // The key keeps the layout's own spelling, fragment_trasfer_detail, exactly as the case for
      // local id 116 expects.
      sKeys.put("layout/fragment_trasfer_detail_0", com.chaos.module_coolcash.R.layout.fragment_trasfer_detail);
      sKeys.put("layout/fragment_upload_result_0", com.chaos.module_coolcash.R.layout.fragment_upload_result);
      sKeys.put("layout/fragment_user_info_check_0", com.chaos.module_coolcash.R.layout.fragment_user_info_check);
      sKeys.put("layout/fragment_voucher_detail_0", com.chaos.module_coolcash.R.layout.fragment_voucher_detail);
      sKeys.put("layout/fragment_voucher_record_0", com.chaos.module_coolcash.R.layout.fragment_voucher_record);
      sKeys.put("layout/fragment_voucher_upload_0", com.chaos.module_coolcash.R.layout.fragment_voucher_upload);
      sKeys.put("layout/fragment_wallet_account_detail_list_0", com.chaos.module_coolcash.R.layout.fragment_wallet_account_detail_list);
      sKeys.put("layout/fragment_wallet_home_0", com.chaos.module_coolcash.R.layout.fragment_wallet_home);
      sKeys.put("layout/fragment_wallet_pay_result_0", com.chaos.module_coolcash.R.layout.fragment_wallet_pay_result);
      sKeys.put("layout/fragment_wallet_trade_detail_0", com.chaos.module_coolcash.R.layout.fragment_wallet_trade_detail);
      sKeys.put("layout/fragment_webview_0", com.chaos.module_coolcash.R.layout.fragment_webview);
      sKeys.put("layout/fragment_withdraw_amount_input_0", com.chaos.module_coolcash.R.layout.fragment_withdraw_amount_input);
      sKeys.put("layout/fragment_withdraw_bank_add_0", com.chaos.module_coolcash.R.layout.fragment_withdraw_bank_add);
      sKeys.put("layout/fragment_withdraw_bank_list_0", com.chaos.module_coolcash.R.layout.fragment_withdraw_bank_list);
      sKeys.put("layout/fragment_withdraw_main_0", com.chaos.module_coolcash.R.layout.fragment_withdraw_main);
      // The three item_ keys close the table, matching local ids 131 to 133.
      sKeys.put("layout/item_bank_0", com.chaos.module_coolcash.R.layout.item_bank);
      sKeys.put("layout/item_receiver_0", com.chaos.module_coolcash.R.layout.item_receiver);
      // Last of the 133 puts, equal to the number of entries in INTERNAL_LAYOUT_ID_LOOKUP, so
      // every layout bound by getDataBinder also has a tag that getLayoutId can resolve.
      sKeys.put("layout/item_transfer_0", com.chaos.module_coolcash.R.layout.item_transfer);
    }
  }
}
