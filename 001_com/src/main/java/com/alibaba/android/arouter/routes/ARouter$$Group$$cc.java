/*
 * Registers the route table for paths under "/cc" with the ARouter navigation library. The only
 * method, loadInto, puts one RouteMeta into the caller's map for each path, naming the class the
 * router should create when that path is requested. The class keeps no fields of its own; all of
 * its output lands in the map it is handed, so calling it again writes the same keys with newly
 * built records. Every entry except /cc/wallet_pay_result targets a Fragment and passes null for
 * parameter types; that one entry targets an Activity and carries a parameter-type map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.module_coolcash.apartment.ui.ApartmentPayFragment;
import com.chaos.module_coolcash.apartment.ui.PayVoucherUploadFragment;
import com.chaos.module_coolcash.apartment.ui.PaymentDetailFragment;
import com.chaos.module_coolcash.apartment.ui.PaymentOrderListFragment;
import com.chaos.module_coolcash.apartment.ui.PaymentRecordFragment;
import com.chaos.module_coolcash.apartment.ui.PaymentSubmitFragment;
import com.chaos.module_coolcash.apartment.ui.RefusePayFragment;
import com.chaos.module_coolcash.apartment.ui.UploadResultFragment;
import com.chaos.module_coolcash.authentication.ui.AccountInfoFragment;
import com.chaos.module_coolcash.authentication.ui.AccountInfoModifyFragment;
import com.chaos.module_coolcash.authentication.ui.AccountUpgradeFragment;
import com.chaos.module_coolcash.authentication.ui.AccountUpgradeStep2Fragment;
import com.chaos.module_coolcash.authentication.ui.AvatarUploadFragment;
import com.chaos.module_coolcash.authentication.ui.HandCardUploadFragment;
import com.chaos.module_coolcash.authentication.ui.NationSelectFragment;
import com.chaos.module_coolcash.authentication.ui.ResultApplyFragment;
import com.chaos.module_coolcash.bills.ui.BillsFragment;
import com.chaos.module_coolcash.bills.ui.MoreBillsFragment;
import com.chaos.module_coolcash.home.ui.CashPayFragment;
import com.chaos.module_coolcash.home.ui.ConsumeFragment;
import com.chaos.module_coolcash.home.ui.CoolScanFragment;
import com.chaos.module_coolcash.home.ui.WalletHomeFragment;
import com.chaos.module_coolcash.international.ui.EditReceiverInfoForWechatFragment;
import com.chaos.module_coolcash.international.ui.EditReceiverInfoFragment;
import com.chaos.module_coolcash.international.ui.InterTransferManageFragment;
import com.chaos.module_coolcash.international.ui.InternationTransferRecordFragment;
import com.chaos.module_coolcash.international.ui.InternationalTransferChannelFragment;
import com.chaos.module_coolcash.international.ui.InternationalTransferDetailFragment;
import com.chaos.module_coolcash.international.ui.InternationalTransferFragment;
import com.chaos.module_coolcash.international.ui.InternationalTransferResultFragment;
import com.chaos.module_coolcash.international.ui.PromoterAchievementFragment;
import com.chaos.module_coolcash.international.ui.PromoterBindingDetailFragment;
import com.chaos.module_coolcash.international.ui.PromoterBindingFragment;
import com.chaos.module_coolcash.international.ui.ReceiverFragment;
import com.chaos.module_coolcash.international.ui.ReceiverSelectFragment;
import com.chaos.module_coolcash.international.ui.Step1OpenInternationalTransferFragment;
import com.chaos.module_coolcash.international.ui.Step2InternationalAmountFragment;
import com.chaos.module_coolcash.international.ui.Step3PayerInfoFragment;
import com.chaos.module_coolcash.international.ui.Step4InternationalSubmitFragment;
import com.chaos.module_coolcash.international.ui.TransferChargeMainFragment;
import com.chaos.module_coolcash.international.ui.TransferLimitMainFragment;
import com.chaos.module_coolcash.loan.ui.LoanRouteFragment;
import com.chaos.module_coolcash.loan.ui.LoanServiceIntroductionFragment;
import com.chaos.module_coolcash.main.ui.BankListFragment;
import com.chaos.module_coolcash.main.ui.CashInFragment;
import com.chaos.module_coolcash.main.ui.ContactUsFragment;
import com.chaos.module_coolcash.main.ui.ForgetPasswordFragment;
import com.chaos.module_coolcash.main.ui.LimitMoneyFragment;
import com.chaos.module_coolcash.main.ui.NameSettingFragment;
import com.chaos.module_coolcash.main.ui.OpenWalletFragment;
import com.chaos.module_coolcash.main.ui.PayPasswordFirstStepFragment;
import com.chaos.module_coolcash.main.ui.PayPasswordLastStepFragment;
import com.chaos.module_coolcash.main.ui.ResetPasswordFragemnt;
import com.chaos.module_coolcash.main.ui.SettingFragment;
import com.chaos.module_coolcash.main.ui.SmsCodeInputFragment;
import com.chaos.module_coolcash.main.ui.TermsFragment;
import com.chaos.module_coolcash.main.ui.UserInfoCheckFragment;
import com.chaos.module_coolcash.main.ui.WalletAccountDetailListFragment;
import com.chaos.module_coolcash.main.ui.WalletTradeDetailFragment;
import com.chaos.module_coolcash.main.ui.WebViewFragment;
import com.chaos.module_coolcash.merchant.main.ui.MerchantInfoFragment;
import com.chaos.module_coolcash.merchant.main.ui.MerchantReceiveFragment;
import com.chaos.module_coolcash.merchant.main.ui.MerchantServiceHomeFragment;
import com.chaos.module_coolcash.merchant.main.ui.MerchantSettingFragment;
import com.chaos.module_coolcash.merchant.main.ui.NewPwdSetFirstFragment;
import com.chaos.module_coolcash.merchant.main.ui.NewPwdSetLastFragment;
import com.chaos.module_coolcash.merchant.main.ui.PwdChangeFragment;
import com.chaos.module_coolcash.merchant.main.ui.PwdCheckFragment;
import com.chaos.module_coolcash.merchant.main.ui.ServiceAgreementListFragment;
import com.chaos.module_coolcash.merchant.main.ui.SmsCodeFragment;
import com.chaos.module_coolcash.merchant.open.ui.AddressSelectFragment;
import com.chaos.module_coolcash.merchant.open.ui.BindingMerchantResultFragment;
import com.chaos.module_coolcash.merchant.open.ui.BindingMerchantStep1Fragment;
import com.chaos.module_coolcash.merchant.open.ui.BindingMerchantStep2Fragment;
import com.chaos.module_coolcash.merchant.open.ui.MerchantServiceIntroductionFragment;
import com.chaos.module_coolcash.merchant.open.ui.MerchantServiceOpenFragment;
import com.chaos.module_coolcash.merchant.open.ui.OpenResultFragment;
import com.chaos.module_coolcash.merchant.open.ui.PwdSetFirstStepFragment;
import com.chaos.module_coolcash.merchant.open.ui.PwdSetLastStepFragment;
import com.chaos.module_coolcash.merchant.operator.ui.OperatorAddFragment;
import com.chaos.module_coolcash.merchant.operator.ui.OperatorManageFragment;
import com.chaos.module_coolcash.merchant.receiver.ui.MerchantAmountSettingFragment;
import com.chaos.module_coolcash.merchant.receiver.ui.ReceiverCodeFragment;
import com.chaos.module_coolcash.merchant.record.ui.RecordDetailFragment;
import com.chaos.module_coolcash.merchant.record.ui.RecordFragment;
import com.chaos.module_coolcash.merchant.store.ui.SalesclerkAddFragment;
import com.chaos.module_coolcash.merchant.store.ui.SalesclerkManageFragment;
import com.chaos.module_coolcash.merchant.store.ui.StoreAddFragment;
import com.chaos.module_coolcash.merchant.store.ui.StoreDetailFragment;
import com.chaos.module_coolcash.merchant.store.ui.StoreFragment;
import com.chaos.module_coolcash.merchant.store.ui.StoreManageFragment;
import com.chaos.module_coolcash.merchant.transfer.ui.BankAddCheckFragment;
import com.chaos.module_coolcash.merchant.transfer.ui.CashInResultFragment;
import com.chaos.module_coolcash.merchant.transfer.ui.PayConfirmFragment;
import com.chaos.module_coolcash.merchant.transfer.ui.WithdrawAmountInputFragment;
import com.chaos.module_coolcash.merchant.transfer.ui.WithdrawBankAddFragment;
import com.chaos.module_coolcash.merchant.transfer.ui.WithdrawBankListFragment;
import com.chaos.module_coolcash.merchant.transfer.ui.WithdrawMainFragment;
import com.chaos.module_coolcash.merchant.voucher.ui.VoucherDetailFragment;
import com.chaos.module_coolcash.merchant.voucher.ui.VoucherRecordFragment;
import com.chaos.module_coolcash.merchant.voucher.ui.VoucherUploadFragment;
import com.chaos.module_coolcash.outlet.ui.OutletMapFragment;
import com.chaos.module_coolcash.packet.ui.FriendSearchFragment;
import com.chaos.module_coolcash.packet.ui.PacketDetailFragment;
import com.chaos.module_coolcash.packet.ui.PacketHomeFragment;
import com.chaos.module_coolcash.packet.ui.PacketMessageFragment;
import com.chaos.module_coolcash.packet.ui.PacketRecordFragment;
import com.chaos.module_coolcash.packet.ui.PacketSendFragment;
import com.chaos.module_coolcash.payment.ui.AmountSettingFragment;
import com.chaos.module_coolcash.payment.ui.PaymentCodeFragment;
import com.chaos.module_coolcash.payment.ui.PaymentCodeOpenFragment;
import com.chaos.module_coolcash.payment.ui.ReceiveQRCodeFragment;
import com.chaos.module_coolcash.secured.ui.AttachmentUploadFragment;
import com.chaos.module_coolcash.secured.ui.SecuredTransactionHomeFragment;
import com.chaos.module_coolcash.secured.ui.TransactionCreateBuyerFragment;
import com.chaos.module_coolcash.secured.ui.TransactionCreateFragment;
import com.chaos.module_coolcash.secured.ui.TransactionCreateSellerFragment;
import com.chaos.module_coolcash.secured.ui.TransactionDetailFragment;
import com.chaos.module_coolcash.secured.ui.TransactionInfoFragment;
import com.chaos.module_coolcash.transfer.ui.AccountInputFragment;
import com.chaos.module_coolcash.transfer.ui.MoneyInputFragment;
import com.chaos.module_coolcash.transfer.ui.PayResultActivity;
import com.chaos.module_coolcash.transfer.ui.TransferDetailFragment;
import com.chaos.module_coolcash.transfer.ui.TransferFragment;
import com.chaos.module_coolcash.transfer.ui.TransferResultFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the route group named "cc". Each entry passes "cc" as its group argument, which matches
 * the first segment of its path, including the deeper /cc/mer/ paths. Keep that match when adding
 * a path here, so the record lives in the group its path names.
 */
public class ARouter$$Group$$cc implements IRouteGroup {
  /**
   * Adds this group's routes to atlas with plain put calls. Records the caller already holds under
   * other paths are kept, and a record written here replaces any earlier one under the same key.
   * Nothing is checked first, so a null atlas throws a NullPointerException on the first put. Keys
   * are written in ascending path order, which only helps reading, because map order has no effect
   * on lookup and all keys in this method are distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each record is built from seven arguments in one order: route type, target class, path,
    // group, parameter-type map, and then the two constants -1 and Integer.MIN_VALUE, which every
    // entry repeats unchanged. The map key and the path argument are the same string. A renamed
    // path must change in both places; otherwise a lookup by the new key returns a record that
    // still reports the old path.
    atlas.put("/cc/account_info", RouteMeta.build(RouteType.FRAGMENT, AccountInfoFragment.class, "/cc/account_info", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/account_info_modify", RouteMeta.build(RouteType.FRAGMENT, AccountInfoModifyFragment.class, "/cc/account_info_modify", "cc", null, -1, Integer.MIN_VALUE));

    // The path says nation_select, but the class is NationSelectFragment from the
    // authentication.ui package. Path and class name share few words here, so a text search for
    // the path will not lead to the class.
    atlas.put("/cc/account_nation_select", RouteMeta.build(RouteType.FRAGMENT, NationSelectFragment.class, "/cc/account_nation_select", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/account_upgrade", RouteMeta.build(RouteType.FRAGMENT, AccountUpgradeFragment.class, "/cc/account_upgrade", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/account_upgrade_step_2", RouteMeta.build(RouteType.FRAGMENT, AccountUpgradeStep2Fragment.class, "/cc/account_upgrade_step_2", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/amount_setting", RouteMeta.build(RouteType.FRAGMENT, AmountSettingFragment.class, "/cc/amount_setting", "cc", null, -1, Integer.MIN_VALUE));

    // Keys starting with apartment_pay map to the eight classes imported from apartment.ui, ending
    // at /cc/apartment_pay_voucher_upload_result. Apart from ApartmentPayFragment, those class
    // names do not repeat the apartment prefix. The path is therefore the only place where the
    // grouping shows, for example PaymentDetailFragment at apartment_pay_detail.
    atlas.put("/cc/apartment_pay", RouteMeta.build(RouteType.FRAGMENT, ApartmentPayFragment.class, "/cc/apartment_pay", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/apartment_pay_detail", RouteMeta.build(RouteType.FRAGMENT, PaymentDetailFragment.class, "/cc/apartment_pay_detail", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/apartment_pay_order_list", RouteMeta.build(RouteType.FRAGMENT, PaymentOrderListFragment.class, "/cc/apartment_pay_order_list", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/apartment_pay_record", RouteMeta.build(RouteType.FRAGMENT, PaymentRecordFragment.class, "/cc/apartment_pay_record", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/apartment_pay_refuse_pay", RouteMeta.build(RouteType.FRAGMENT, RefusePayFragment.class, "/cc/apartment_pay_refuse_pay", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/apartment_pay_submit", RouteMeta.build(RouteType.FRAGMENT, PaymentSubmitFragment.class, "/cc/apartment_pay_submit", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/apartment_pay_voucher_upload", RouteMeta.build(RouteType.FRAGMENT, PayVoucherUploadFragment.class, "/cc/apartment_pay_voucher_upload", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/apartment_pay_voucher_upload_result", RouteMeta.build(RouteType.FRAGMENT, UploadResultFragment.class, "/cc/apartment_pay_voucher_upload_result", "cc", null, -1, Integer.MIN_VALUE));

    // /cc/authentication_apply_result opens ResultApplyFragment. The authentication.ui classes sit
    // under several prefixes (account_, avatar_, hand_card_, authentication_), so that one
    // package's screens are spread across the sorted list rather than kept together.
    atlas.put("/cc/authentication_apply_result", RouteMeta.build(RouteType.FRAGMENT, ResultApplyFragment.class, "/cc/authentication_apply_result", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/avatar_upload", RouteMeta.build(RouteType.FRAGMENT, AvatarUploadFragment.class, "/cc/avatar_upload", "cc", null, -1, Integer.MIN_VALUE));

    // /cc/bank_support opens BankListFragment from main.ui. The similarly named
    // /cc/mer/withdraw_bank_list is a separate class, WithdrawBankListFragment, from
    // merchant.transfer.ui.
    atlas.put("/cc/bank_support", RouteMeta.build(RouteType.FRAGMENT, BankListFragment.class, "/cc/bank_support", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/bills", RouteMeta.build(RouteType.FRAGMENT, BillsFragment.class, "/cc/bills", "cc", null, -1, Integer.MIN_VALUE));

    // /cc/cash_in resolves through the import to main.ui.CashInFragment. /cc/mer/cash_in names a
    // different class with the same simple name by its full package. If the import were switched
    // to the other package, both lines would still compile, but this path would quietly open the
    // merchant class.
    atlas.put("/cc/cash_in", RouteMeta.build(RouteType.FRAGMENT, CashInFragment.class, "/cc/cash_in", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/contact_us", RouteMeta.build(RouteType.FRAGMENT, ContactUsFragment.class, "/cc/contact_us", "cc", null, -1, Integer.MIN_VALUE));

    // These coolcash_international_ paths, the coolcash_open_international_ paths below, and the
    // open_international_ and international_transfer paths further on all point into
    // international.ui. The different prefixes split one package's screens across three places in
    // the sorted list.
    atlas.put("/cc/coolcash_international_promoter_achievement", RouteMeta.build(RouteType.FRAGMENT, PromoterAchievementFragment.class, "/cc/coolcash_international_promoter_achievement", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_international_promoter_binding", RouteMeta.build(RouteType.FRAGMENT, PromoterBindingFragment.class, "/cc/coolcash_international_promoter_binding", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_international_promoter_binding_detail", RouteMeta.build(RouteType.FRAGMENT, PromoterBindingDetailFragment.class, "/cc/coolcash_international_promoter_binding_detail", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_international_transfer_charge", RouteMeta.build(RouteType.FRAGMENT, TransferChargeMainFragment.class, "/cc/coolcash_international_transfer_charge", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_international_transfer_limit", RouteMeta.build(RouteType.FRAGMENT, TransferLimitMainFragment.class, "/cc/coolcash_international_transfer_limit", "cc", null, -1, Integer.MIN_VALUE));

    // Only two paths target loan.ui: a route fragment and an introduction fragment. Both carry the
    // coolcash_loan_ prefix.
    atlas.put("/cc/coolcash_loan_route", RouteMeta.build(RouteType.FRAGMENT, LoanRouteFragment.class, "/cc/coolcash_loan_route", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_loan_service_introduction", RouteMeta.build(RouteType.FRAGMENT, LoanServiceIntroductionFragment.class, "/cc/coolcash_loan_service_introduction", "cc", null, -1, Integer.MIN_VALUE));

    // The management and record paths open InterTransferManageFragment and
    // InternationTransferRecordFragment, with the names exactly as declared. A class literal that
    // names no existing class fails at compile time, not at navigation time, so a mistyped target
    // cannot get past the build.
    atlas.put("/cc/coolcash_open_international_management", RouteMeta.build(RouteType.FRAGMENT, InterTransferManageFragment.class, "/cc/coolcash_open_international_management", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_open_international_transfer_record", RouteMeta.build(RouteType.FRAGMENT, InternationTransferRecordFragment.class, "/cc/coolcash_open_international_transfer_record", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_open_international_transfer_record_detail", RouteMeta.build(RouteType.FRAGMENT, InternationalTransferDetailFragment.class, "/cc/coolcash_open_international_transfer_record_detail", "cc", null, -1, Integer.MIN_VALUE));

    // The six coolcash_packet_ paths map one to one onto the six classes imported from packet.ui.
    // The key's last word matches the class's middle word, for example coolcash_packet_send to
    // PacketSendFragment, except friend_search, which maps to FriendSearchFragment.
    atlas.put("/cc/coolcash_packet_detail", RouteMeta.build(RouteType.FRAGMENT, PacketDetailFragment.class, "/cc/coolcash_packet_detail", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_packet_friend_search", RouteMeta.build(RouteType.FRAGMENT, FriendSearchFragment.class, "/cc/coolcash_packet_friend_search", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_packet_home", RouteMeta.build(RouteType.FRAGMENT, PacketHomeFragment.class, "/cc/coolcash_packet_home", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_packet_message", RouteMeta.build(RouteType.FRAGMENT, PacketMessageFragment.class, "/cc/coolcash_packet_message", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_packet_record", RouteMeta.build(RouteType.FRAGMENT, PacketRecordFragment.class, "/cc/coolcash_packet_record", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_packet_send", RouteMeta.build(RouteType.FRAGMENT, PacketSendFragment.class, "/cc/coolcash_packet_send", "cc", null, -1, Integer.MIN_VALUE));

    // The seven paths from here to coolcash_transaction_info all target secured.ui classes, but
    // only this first one has the word secured in its path. The create sub-steps share the
    // coolcash_transaction_create prefix: attachment_upload, buyer and seller.
    atlas.put("/cc/coolcash_secured_transaction", RouteMeta.build(RouteType.FRAGMENT, SecuredTransactionHomeFragment.class, "/cc/coolcash_secured_transaction", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_transaction_create", RouteMeta.build(RouteType.FRAGMENT, TransactionCreateFragment.class, "/cc/coolcash_transaction_create", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_transaction_create_attachment_upload", RouteMeta.build(RouteType.FRAGMENT, AttachmentUploadFragment.class, "/cc/coolcash_transaction_create_attachment_upload", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_transaction_create_buyer", RouteMeta.build(RouteType.FRAGMENT, TransactionCreateBuyerFragment.class, "/cc/coolcash_transaction_create_buyer", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_transaction_create_seller", RouteMeta.build(RouteType.FRAGMENT, TransactionCreateSellerFragment.class, "/cc/coolcash_transaction_create_seller", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_transaction_detail", RouteMeta.build(RouteType.FRAGMENT, TransactionDetailFragment.class, "/cc/coolcash_transaction_detail", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/coolcash_transaction_info", RouteMeta.build(RouteType.FRAGMENT, TransactionInfoFragment.class, "/cc/coolcash_transaction_info", "cc", null, -1, Integer.MIN_VALUE));

    // /cc/coolcash_webview targets main.ui.WebViewFragment, and this group registers no other web
    // view class.
    atlas.put("/cc/coolcash_webview", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/cc/coolcash_webview", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/forget_password", RouteMeta.build(RouteType.FRAGMENT, ForgetPasswordFragment.class, "/cc/forget_password", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/hand_card_upload", RouteMeta.build(RouteType.FRAGMENT, HandCardUploadFragment.class, "/cc/hand_card_upload", "cc", null, -1, Integer.MIN_VALUE));

    // /cc/home opens WalletHomeFragment. The other home.ui classes appear under unrelated paths:
    // ConsumeFragment at /cc/pay, CashPayFragment at /cc/pay_order and CoolScanFragment at
    // /cc/scan.
    atlas.put("/cc/home", RouteMeta.build(RouteType.FRAGMENT, WalletHomeFragment.class, "/cc/home", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/international_transfer", RouteMeta.build(RouteType.FRAGMENT, InternationalTransferFragment.class, "/cc/international_transfer", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/international_transfer_channel", RouteMeta.build(RouteType.FRAGMENT, InternationalTransferChannelFragment.class, "/cc/international_transfer_channel", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/limit_money", RouteMeta.build(RouteType.FRAGMENT, LimitMoneyFragment.class, "/cc/limit_money", "cc", null, -1, Integer.MIN_VALUE));

    // The /cc/mer/ paths add a second segment but still pass the group "cc", since the group
    // follows the first segment only. Their targets come from the merchant sub-packages (main,
    // open, operator, receiver, record, store, transfer, voucher).
    atlas.put("/cc/mer/address_select", RouteMeta.build(RouteType.FRAGMENT, AddressSelectFragment.class, "/cc/mer/address_select", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/binding_result", RouteMeta.build(RouteType.FRAGMENT, BindingMerchantResultFragment.class, "/cc/mer/binding_result", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/binding_step_1", RouteMeta.build(RouteType.FRAGMENT, BindingMerchantStep1Fragment.class, "/cc/mer/binding_step_1", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/binding_step_2", RouteMeta.build(RouteType.FRAGMENT, BindingMerchantStep2Fragment.class, "/cc/mer/binding_step_2", "cc", null, -1, Integer.MIN_VALUE));

    // The class is written with its full package because main.ui.CashInFragment already holds the
    // simple name through the imports. Both classes share a name, and only the package prefix
    // tells them apart.
    atlas.put("/cc/mer/cash_in", RouteMeta.build(RouteType.FRAGMENT, com.chaos.module_coolcash.merchant.transfer.ui.CashInFragment.class, "/cc/mer/cash_in", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/cash_in_res", RouteMeta.build(RouteType.FRAGMENT, CashInResultFragment.class, "/cc/mer/cash_in_res", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/home", RouteMeta.build(RouteType.FRAGMENT, MerchantServiceHomeFragment.class, "/cc/mer/home", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/info", RouteMeta.build(RouteType.FRAGMENT, MerchantInfoFragment.class, "/cc/mer/info", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/introduction", RouteMeta.build(RouteType.FRAGMENT, MerchantServiceIntroductionFragment.class, "/cc/mer/introduction", "cc", null, -1, Integer.MIN_VALUE));

    // There are three first and last password pairs in three packages. new_password_set_ goes to
    // merchant.main.ui NewPwdSet classes, /cc/mer/password_set_ goes to merchant.open.ui
    // PwdSet…Step classes, and /cc/pay_pwd_step_ goes to main.ui PayPassword classes. Paths alone
    // do not show which package is used.
    atlas.put("/cc/mer/new_password_set_first", RouteMeta.build(RouteType.FRAGMENT, NewPwdSetFirstFragment.class, "/cc/mer/new_password_set_first", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/new_password_set_last", RouteMeta.build(RouteType.FRAGMENT, NewPwdSetLastFragment.class, "/cc/mer/new_password_set_last", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/open_result", RouteMeta.build(RouteType.FRAGMENT, OpenResultFragment.class, "/cc/mer/open_result", "cc", null, -1, Integer.MIN_VALUE));

    // The operator add and manage pair comes from merchant.operator.ui, and these are the only
    // entries that use that package.
    atlas.put("/cc/mer/operator_add", RouteMeta.build(RouteType.FRAGMENT, OperatorAddFragment.class, "/cc/mer/operator_add", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/operator_manage", RouteMeta.build(RouteType.FRAGMENT, OperatorManageFragment.class, "/cc/mer/operator_manage", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/password_change", RouteMeta.build(RouteType.FRAGMENT, PwdChangeFragment.class, "/cc/mer/password_change", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/password_check", RouteMeta.build(RouteType.FRAGMENT, PwdCheckFragment.class, "/cc/mer/password_check", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/password_set_first", RouteMeta.build(RouteType.FRAGMENT, PwdSetFirstStepFragment.class, "/cc/mer/password_set_first", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/password_set_last", RouteMeta.build(RouteType.FRAGMENT, PwdSetLastStepFragment.class, "/cc/mer/password_set_last", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/receive", RouteMeta.build(RouteType.FRAGMENT, MerchantReceiveFragment.class, "/cc/mer/receive", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/receiver_code", RouteMeta.build(RouteType.FRAGMENT, ReceiverCodeFragment.class, "/cc/mer/receiver_code", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/record", RouteMeta.build(RouteType.FRAGMENT, RecordFragment.class, "/cc/mer/record", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/record_detail", RouteMeta.build(RouteType.FRAGMENT, RecordDetailFragment.class, "/cc/mer/record_detail", "cc", null, -1, Integer.MIN_VALUE));

    // The salesclerk and store paths map to the six merchant.store.ui classes. Sorting puts
    // service_agreement_list, service_open and setting between them, so the store block is not
    // contiguous.
    atlas.put("/cc/mer/salesclerk_add", RouteMeta.build(RouteType.FRAGMENT, SalesclerkAddFragment.class, "/cc/mer/salesclerk_add", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/salesclerk_manage", RouteMeta.build(RouteType.FRAGMENT, SalesclerkManageFragment.class, "/cc/mer/salesclerk_manage", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/service_agreement_list", RouteMeta.build(RouteType.FRAGMENT, ServiceAgreementListFragment.class, "/cc/mer/service_agreement_list", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/service_open", RouteMeta.build(RouteType.FRAGMENT, MerchantServiceOpenFragment.class, "/cc/mer/service_open", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/setting", RouteMeta.build(RouteType.FRAGMENT, MerchantSettingFragment.class, "/cc/mer/setting", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/store", RouteMeta.build(RouteType.FRAGMENT, StoreFragment.class, "/cc/mer/store", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/store_add", RouteMeta.build(RouteType.FRAGMENT, StoreAddFragment.class, "/cc/mer/store_add", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/store_detail", RouteMeta.build(RouteType.FRAGMENT, StoreDetailFragment.class, "/cc/mer/store_detail", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/store_manage", RouteMeta.build(RouteType.FRAGMENT, StoreManageFragment.class, "/cc/mer/store_manage", "cc", null, -1, Integer.MIN_VALUE));

    // /cc/mer/update_pwd_sms_code_check opens merchant.main.ui SmsCodeFragment. /cc/sms_code_check
    // opens a different class, main.ui SmsCodeInputFragment, so the two SMS code screens are not
    // interchangeable.
    atlas.put("/cc/mer/update_pwd_sms_code_check", RouteMeta.build(RouteType.FRAGMENT, SmsCodeFragment.class, "/cc/mer/update_pwd_sms_code_check", "cc", null, -1, Integer.MIN_VALUE));

    // The three voucher paths use merchant.voucher.ui. The apartment voucher upload paths above
    // use separate apartment.ui classes, even though their names are similar.
    atlas.put("/cc/mer/voucher_detail", RouteMeta.build(RouteType.FRAGMENT, VoucherDetailFragment.class, "/cc/mer/voucher_detail", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/voucher_record", RouteMeta.build(RouteType.FRAGMENT, VoucherRecordFragment.class, "/cc/mer/voucher_record", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/voucher_upload", RouteMeta.build(RouteType.FRAGMENT, VoucherUploadFragment.class, "/cc/mer/voucher_upload", "cc", null, -1, Integer.MIN_VALUE));

    // The five withdraw_ paths all use merchant.transfer.ui. withdraw_bank_add_check maps to
    // BankAddCheckFragment, which has no Withdraw prefix. The same package also supplies
    // /cc/mer/cash_in, /cc/mer/cash_in_res and /cc/wallet_merchant_pay_confirm.
    atlas.put("/cc/mer/withdraw_amount_input", RouteMeta.build(RouteType.FRAGMENT, WithdrawAmountInputFragment.class, "/cc/mer/withdraw_amount_input", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/withdraw_bank_add", RouteMeta.build(RouteType.FRAGMENT, WithdrawBankAddFragment.class, "/cc/mer/withdraw_bank_add", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/withdraw_bank_add_check", RouteMeta.build(RouteType.FRAGMENT, BankAddCheckFragment.class, "/cc/mer/withdraw_bank_add_check", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/withdraw_bank_list", RouteMeta.build(RouteType.FRAGMENT, WithdrawBankListFragment.class, "/cc/mer/withdraw_bank_list", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/mer/withdraw_main", RouteMeta.build(RouteType.FRAGMENT, WithdrawMainFragment.class, "/cc/mer/withdraw_main", "cc", null, -1, Integer.MIN_VALUE));

    // MerchantAmountSettingFragment comes from merchant.receiver.ui but sits outside /cc/mer/,
    // while ReceiverCodeFragment from the same package is at /cc/mer/receiver_code. Do not confuse
    // it with /cc/amount_setting, which opens payment.ui AmountSettingFragment.
    atlas.put("/cc/merchant_amount_setting", RouteMeta.build(RouteType.FRAGMENT, MerchantAmountSettingFragment.class, "/cc/merchant_amount_setting", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/more_bills", RouteMeta.build(RouteType.FRAGMENT, MoreBillsFragment.class, "/cc/more_bills", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/name_setting", RouteMeta.build(RouteType.FRAGMENT, NameSettingFragment.class, "/cc/name_setting", "cc", null, -1, Integer.MIN_VALUE));

    // add_receiver opens ReceiverSelectFragment, and receiver_list further down opens
    // ReceiverFragment. The path verbs do not match the class names, so look each pair up here
    // rather than inferring it.
    atlas.put("/cc/open_international_add_receiver", RouteMeta.build(RouteType.FRAGMENT, ReceiverSelectFragment.class, "/cc/open_international_add_receiver", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/open_international_edit_receiver_info", RouteMeta.build(RouteType.FRAGMENT, EditReceiverInfoFragment.class, "/cc/open_international_edit_receiver_info", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/open_international_edit_receiver_info_wechat", RouteMeta.build(RouteType.FRAGMENT, EditReceiverInfoForWechatFragment.class, "/cc/open_international_edit_receiver_info_wechat", "cc", null, -1, Integer.MIN_VALUE));

    // The open-international steps are scattered by sorting. Step1 is at
    // open_international_transfer, Step2 at edit_transfer_amount (this line), Step3 at payer_info,
    // Step4 at submit_info, and the result at submit_results. Reordering steps means editing each
    // of these paths.
    atlas.put("/cc/open_international_edit_transfer_amount", RouteMeta.build(RouteType.FRAGMENT, Step2InternationalAmountFragment.class, "/cc/open_international_edit_transfer_amount", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/open_international_payer_info", RouteMeta.build(RouteType.FRAGMENT, Step3PayerInfoFragment.class, "/cc/open_international_payer_info", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/open_international_receiver_list", RouteMeta.build(RouteType.FRAGMENT, ReceiverFragment.class, "/cc/open_international_receiver_list", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/open_international_submit_info", RouteMeta.build(RouteType.FRAGMENT, Step4InternationalSubmitFragment.class, "/cc/open_international_submit_info", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/open_international_submit_results", RouteMeta.build(RouteType.FRAGMENT, InternationalTransferResultFragment.class, "/cc/open_international_submit_results", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/open_international_transfer", RouteMeta.build(RouteType.FRAGMENT, Step1OpenInternationalTransferFragment.class, "/cc/open_international_transfer", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/open_wallet", RouteMeta.build(RouteType.FRAGMENT, OpenWalletFragment.class, "/cc/open_wallet", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/outlet", RouteMeta.build(RouteType.FRAGMENT, OutletMapFragment.class, "/cc/outlet", "cc", null, -1, Integer.MIN_VALUE));

    // The short /cc/pay path opens ConsumeFragment, and /cc/pay_order opens CashPayFragment, both
    // from home.ui. Neither class name contains the word pay.
    atlas.put("/cc/pay", RouteMeta.build(RouteType.FRAGMENT, ConsumeFragment.class, "/cc/pay", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/pay_order", RouteMeta.build(RouteType.FRAGMENT, CashPayFragment.class, "/cc/pay_order", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/pay_pwd_step_first", RouteMeta.build(RouteType.FRAGMENT, PayPasswordFirstStepFragment.class, "/cc/pay_pwd_step_first", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/pay_pwd_step_last", RouteMeta.build(RouteType.FRAGMENT, PayPasswordLastStepFragment.class, "/cc/pay_pwd_step_last", "cc", null, -1, Integer.MIN_VALUE));

    // payment_code, payment_code_open and receive_code, together with amount_setting above, make
    // up all four payment.ui classes. receive_code opens ReceiveQRCodeFragment.
    atlas.put("/cc/payment_code", RouteMeta.build(RouteType.FRAGMENT, PaymentCodeFragment.class, "/cc/payment_code", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/payment_code_open", RouteMeta.build(RouteType.FRAGMENT, PaymentCodeOpenFragment.class, "/cc/payment_code_open", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/receive_code", RouteMeta.build(RouteType.FRAGMENT, ReceiveQRCodeFragment.class, "/cc/receive_code", "cc", null, -1, Integer.MIN_VALUE));

    // /cc/reset_pay_password targets the class exactly as it is spelled, ResetPasswordFragemnt.
    // Any reference to it must use that spelling to compile.
    atlas.put("/cc/reset_pay_password", RouteMeta.build(RouteType.FRAGMENT, ResetPasswordFragemnt.class, "/cc/reset_pay_password", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/scan", RouteMeta.build(RouteType.FRAGMENT, CoolScanFragment.class, "/cc/scan", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/setting", RouteMeta.build(RouteType.FRAGMENT, SettingFragment.class, "/cc/setting", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/sms_code_check", RouteMeta.build(RouteType.FRAGMENT, SmsCodeInputFragment.class, "/cc/sms_code_check", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/terms", RouteMeta.build(RouteType.FRAGMENT, TermsFragment.class, "/cc/terms", "cc", null, -1, Integer.MIN_VALUE));

    // The transfer.ui screens are /cc/transfer, account_input, money_input, detail and result,
    // plus wallet_pay_confirm and wallet_pay_result below. The input paths map to
    // AccountInputFragment and MoneyInputFragment, so the paths carry a transfer_ prefix that the
    // class names do not.
    atlas.put("/cc/transfer", RouteMeta.build(RouteType.FRAGMENT, TransferFragment.class, "/cc/transfer", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/transfer_account_input", RouteMeta.build(RouteType.FRAGMENT, AccountInputFragment.class, "/cc/transfer_account_input", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/transfer_detail", RouteMeta.build(RouteType.FRAGMENT, TransferDetailFragment.class, "/cc/transfer_detail", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/transfer_money_input", RouteMeta.build(RouteType.FRAGMENT, MoneyInputFragment.class, "/cc/transfer_money_input", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/transfer_result", RouteMeta.build(RouteType.FRAGMENT, TransferResultFragment.class, "/cc/transfer_result", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/user_info_check", RouteMeta.build(RouteType.FRAGMENT, UserInfoCheckFragment.class, "/cc/user_info_check", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/wallet_detail_list", RouteMeta.build(RouteType.FRAGMENT, WalletAccountDetailListFragment.class, "/cc/wallet_detail_list", "cc", null, -1, Integer.MIN_VALUE));

    // /cc/wallet_merchant_pay_confirm uses the imported merchant.transfer.ui.PayConfirmFragment.
    // The next entry needs the full package name for transfer.ui.PayConfirmFragment because both
    // classes share one simple name.
    atlas.put("/cc/wallet_merchant_pay_confirm", RouteMeta.build(RouteType.FRAGMENT, PayConfirmFragment.class, "/cc/wallet_merchant_pay_confirm", "cc", null, -1, Integer.MIN_VALUE));

    atlas.put("/cc/wallet_pay_confirm", RouteMeta.build(RouteType.FRAGMENT, com.chaos.module_coolcash.transfer.ui.PayConfirmFragment.class, "/cc/wallet_pay_confirm", "cc", null, -1, Integer.MIN_VALUE));

    // This is the only Activity route and the only entry with a parameter-type map, which tells
    // the router the type code of each named parameter for PayResultActivity. cashier and
    // chao_home share code 0. trade_no, trade_type, transfer_type, order_num and
    // coolcash_international_channel_type share code 8. A parameter added to the activity without
    // a key here gets no declared type from this record. The map is built with an anonymous
    // HashMap subclass and an instance initializer.
    atlas.put("/cc/wallet_pay_result", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/cc/wallet_pay_result", "cc", new HashMap<String, Integer>(){{put("cashier", 0); put("chao_home", 0); put("trade_no", 8); put("trade_type", 8); put("transfer_type", 8); put("order_num", 8); put("coolcash_international_channel_type", 8); }}, -1, Integer.MIN_VALUE));

    // A new route can go anywhere in this method, because put order does not affect lookup.
    // Reusing a key already written here would replace the earlier record, so make sure the path
    // is new before adding it.
    atlas.put("/cc/wallet_trade_detail", RouteMeta.build(RouteType.FRAGMENT, WalletTradeDetailFragment.class, "/cc/wallet_trade_detail", "cc", null, -1, Integer.MIN_VALUE));

  }
}
