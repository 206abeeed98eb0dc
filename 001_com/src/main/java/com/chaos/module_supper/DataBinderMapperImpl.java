/*
 * Maps this module's layout resource ids to their binding classes, and maps tag strings back to
 * layout ids. getDataBinder turns an R.layout id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP and switches on that index. It then checks the root view's tag against
 * the one string expected for that layout and builds the matching binding, or returns null for
 * layouts it does not list. getLayoutId runs the reverse path, from that same tag string to the
 * R.layout id, through InnerLayoutIdLookup, while convertBrIdToString names the two bindable ids
 * in InnerBrLookup. All tables are static, filled once when their class initializes, and no method
 * here changes them afterwards.
 */
package com.chaos.module_supper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_supper.databinding.AddressMineFragmentSBindingImpl;
import com.chaos.module_supper.databinding.AdvertisementFragmentBindingImpl;
import com.chaos.module_supper.databinding.AdvertisementNewFragmentBindingImpl;
import com.chaos.module_supper.databinding.AppsuggestionFragmentSBindingImpl;
import com.chaos.module_supper.databinding.BillDetailFragmentBindingImpl;
import com.chaos.module_supper.databinding.CancellationApplyFragmentBindingImpl;
import com.chaos.module_supper.databinding.CancellationHandleFragmentBindingImpl;
import com.chaos.module_supper.databinding.CancellationSmsFragmentBindingImpl;
import com.chaos.module_supper.databinding.CancellationSuccessFragmentBindingImpl;
import com.chaos.module_supper.databinding.CancellationWarningFragmentBindingImpl;
import com.chaos.module_supper.databinding.ChargeWalletFragmentBindingImpl;
import com.chaos.module_supper.databinding.CheckPayPswFragmentBindingImpl;
import com.chaos.module_supper.databinding.CouponValidateFragmentBindingImpl;
import com.chaos.module_supper.databinding.ImFeedbackFragmentBindingImpl;
import com.chaos.module_supper.databinding.ItemSuggestionBindingImpl;
import com.chaos.module_supper.databinding.LauncherLanguageFragmentBindingImpl;
import com.chaos.module_supper.databinding.LayoutEmptyBindingImpl;
import com.chaos.module_supper.databinding.LegalPoliciesSpFragmentBindingImpl;
import com.chaos.module_supper.databinding.MainSpFragmentBindingImpl;
import com.chaos.module_supper.databinding.MineFragmentSBindingImpl;
import com.chaos.module_supper.databinding.MineFragmentSpBindingImpl;
import com.chaos.module_supper.databinding.OrderSearchFragmentHistoryBindingImpl;
import com.chaos.module_supper.databinding.PhoneChargeFragmemntBindingImpl;
import com.chaos.module_supper.databinding.PswInputFragmentSupperBindingImpl;
import com.chaos.module_supper.databinding.PswManagerFragmentBindingImpl;
import com.chaos.module_supper.databinding.PswRememberFragmentBindingImpl;
import com.chaos.module_supper.databinding.RouteFragmentBindingImpl;
import com.chaos.module_supper.databinding.SearchFragmentHistoryCommonBindingImpl;
import com.chaos.module_supper.databinding.SetPayPsw1FragmentBindingImpl;
import com.chaos.module_supper.databinding.SetPayPsw2FragmentBindingImpl;
import com.chaos.module_supper.databinding.SettingFragmentSpBindingImpl;
import com.chaos.module_supper.databinding.ShopWebFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpCouponFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpCouponFragmentNewBindingImpl;
import com.chaos.module_supper.databinding.SpCouponFragmentUserBindingImpl;
import com.chaos.module_supper.databinding.SpDiscoverFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpHomeMenuFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpHomeNewFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpMessageDetailFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpMessageFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpMineFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpMineInfoFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpMineInfoFragmentVTwoBindingImpl;
import com.chaos.module_supper.databinding.SpNicknameFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpNicknameFragmentVTwoBindingImpl;
import com.chaos.module_supper.databinding.SpOrderCommonFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpOrderFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpOrderSearchFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpSearchFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpSubOrderCommonFragmentBindingImpl;
import com.chaos.module_supper.databinding.SpSuborderFragmentBindingImpl;
import com.chaos.module_supper.databinding.WalletBillsFragmentBindingImpl;
import com.chaos.module_supper.databinding.WalletFragmentBindingImpl;
import com.chaos.module_supper.databinding.WnBillDetailFragmemntBindingImpl;
import com.chaos.module_supper.databinding.WnBillDetailFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves bindings for exactly the 55 layouts registered below; collectDependencies names four
 * other mappers, and any layout outside this class's tables gets null from both getDataBinder
 * overloads and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run densely from 1 to 55 with no gaps, so each one is a switch case label in
   * getDataBinder; 0 is never used because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of ours".
   */
  private static final int LAYOUT_ADDRESSMINEFRAGMENTS = 1;

  private static final int LAYOUT_ADVERTISEMENTFRAGMENT = 2;

  private static final int LAYOUT_ADVERTISEMENTNEWFRAGMENT = 3;

  private static final int LAYOUT_APPSUGGESTIONFRAGMENTS = 4;

  private static final int LAYOUT_BILLDETAILFRAGMENT = 5;

  private static final int LAYOUT_CANCELLATIONAPPLYFRAGMENT = 6;

  private static final int LAYOUT_CANCELLATIONHANDLEFRAGMENT = 7;

  private static final int LAYOUT_CANCELLATIONSMSFRAGMENT = 8;

  private static final int LAYOUT_CANCELLATIONSUCCESSFRAGMENT = 9;

  private static final int LAYOUT_CANCELLATIONWARNINGFRAGMENT = 10;

  private static final int LAYOUT_CHARGEWALLETFRAGMENT = 11;

  private static final int LAYOUT_CHECKPAYPSWFRAGMENT = 12;

  private static final int LAYOUT_COUPONVALIDATEFRAGMENT = 13;

  private static final int LAYOUT_IMFEEDBACKFRAGMENT = 14;

  private static final int LAYOUT_ITEMSUGGESTION = 15;

  private static final int LAYOUT_LAUNCHERLANGUAGEFRAGMENT = 16;

  private static final int LAYOUT_LAYOUTEMPTY = 17;

  private static final int LAYOUT_LEGALPOLICIESSPFRAGMENT = 18;

  private static final int LAYOUT_MAINSPFRAGMENT = 19;

  /**
   * Distinct from LAYOUT_MINEFRAGMENTSP (21): the two names differ only in the trailing P, but
   * each is bound to its own layout and its own binding class, so they must not be merged.
   */
  private static final int LAYOUT_MINEFRAGMENTS = 20;

  private static final int LAYOUT_MINEFRAGMENTSP = 21;

  private static final int LAYOUT_ORDERSEARCHFRAGMENTHISTORY = 22;

  /**
   * The spelling "FRAGMEMNT" follows the layout resource name phone_charge_fragmemnt; the
   * constant, the tag string and the binding class all use it, so renaming any one of them alone
   * breaks the match.
   */
  private static final int LAYOUT_PHONECHARGEFRAGMEMNT = 23;

  private static final int LAYOUT_PSWINPUTFRAGMENTSUPPER = 24;

  private static final int LAYOUT_PSWMANAGERFRAGMENT = 25;

  private static final int LAYOUT_PSWREMEMBERFRAGMENT = 26;

  private static final int LAYOUT_ROUTEFRAGMENT = 27;

  private static final int LAYOUT_SEARCHFRAGMENTHISTORYCOMMON = 28;

  /**
   * SETPAYPSW1 and SETPAYPSW2 (29 and 30) are separate layouts with separate binding classes;
   * their tags differ only in the digit, so the exact string comparison in getDataBinder is what
   * keeps them apart.
   */
  private static final int LAYOUT_SETPAYPSW1FRAGMENT = 29;

  private static final int LAYOUT_SETPAYPSW2FRAGMENT = 30;

  private static final int LAYOUT_SETTINGFRAGMENTSP = 31;

  private static final int LAYOUT_SHOPWEBFRAGMENT = 32;

  private static final int LAYOUT_SPCOUPONFRAGMENT = 33;

  private static final int LAYOUT_SPCOUPONFRAGMENTNEW = 34;

  private static final int LAYOUT_SPCOUPONFRAGMENTUSER = 35;

  private static final int LAYOUT_SPDISCOVERFRAGMENT = 36;

  private static final int LAYOUT_SPHOMEMENUFRAGMENT = 37;

  private static final int LAYOUT_SPHOMENEWFRAGMENT = 38;

  private static final int LAYOUT_SPMESSAGEDETAILFRAGMENT = 39;

  private static final int LAYOUT_SPMESSAGEFRAGMENT = 40;

  private static final int LAYOUT_SPMINEFRAGMENT = 41;

  private static final int LAYOUT_SPMINEINFOFRAGMENT = 42;

  /**
   * The V_TWO variants (43 here and 45 for the nickname layout) sit next to the plain layouts with
   * separate indexes, tags and binding classes; choosing one over the other depends on which
   * R.layout id the caller passes.
   */
  private static final int LAYOUT_SPMINEINFOFRAGMENTVTWO = 43;

  private static final int LAYOUT_SPNICKNAMEFRAGMENT = 44;

  private static final int LAYOUT_SPNICKNAMEFRAGMENTVTWO = 45;

  private static final int LAYOUT_SPORDERCOMMONFRAGMENT = 46;

  private static final int LAYOUT_SPORDERFRAGMENT = 47;

  private static final int LAYOUT_SPORDERSEARCHFRAGMENT = 48;

  private static final int LAYOUT_SPSEARCHFRAGMENT = 49;

  private static final int LAYOUT_SPSUBORDERCOMMONFRAGMENT = 50;

  private static final int LAYOUT_SPSUBORDERFRAGMENT = 51;

  private static final int LAYOUT_WALLETBILLSFRAGMENT = 52;

  private static final int LAYOUT_WALLETFRAGMENT = 53;

  /**
   * Both WNBILLDETAILFRAGMEMNT (54) and WNBILLDETAILFRAGMENT (55) are registered as two different
   * layouts with two different binding classes; each spelling is matched on its own, so removing
   * either changes which layouts this mapper can bind.
   */
  private static final int LAYOUT_WNBILLDETAILFRAGMEMNT = 54;

  /**
   * Highest index, equal to the entry count; a new layout would take 56, with its own put in both
   * lookup tables and its own switch case.
   */
  private static final int LAYOUT_WNBILLDETAILFRAGMENT = 55;

  /**
   * Translates real R.layout ids, which are large resource ints, into the local indexes above so
   * the switch can use compact constant labels; initial capacity 55 matches the number of puts, so
   * filling it never forces a resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each put pairs one R.layout id with one local index; the 55 puts use 55 different indexes,
    // so every key found here lands in exactly one switch case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.address_mine_fragment_s, LAYOUT_ADDRESSMINEFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.advertisement_fragment, LAYOUT_ADVERTISEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.advertisement_new_fragment, LAYOUT_ADVERTISEMENTNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.appsuggestion_fragment_s, LAYOUT_APPSUGGESTIONFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.bill_detail_fragment, LAYOUT_BILLDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.cancellation_apply_fragment, LAYOUT_CANCELLATIONAPPLYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.cancellation_handle_fragment, LAYOUT_CANCELLATIONHANDLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.cancellation_sms_fragment, LAYOUT_CANCELLATIONSMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.cancellation_success_fragment, LAYOUT_CANCELLATIONSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.cancellation_warning_fragment, LAYOUT_CANCELLATIONWARNINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.charge_wallet_fragment, LAYOUT_CHARGEWALLETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.check_pay_psw_fragment, LAYOUT_CHECKPAYPSWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.coupon_validate_fragment, LAYOUT_COUPONVALIDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.im_feedback_fragment, LAYOUT_IMFEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.item_suggestion, LAYOUT_ITEMSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.launcher_language_fragment, LAYOUT_LAUNCHERLANGUAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.legal_policies_sp_fragment, LAYOUT_LEGALPOLICIESSPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.main_sp_fragment, LAYOUT_MAINSPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.mine_fragment_s, LAYOUT_MINEFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.mine_fragment_sp, LAYOUT_MINEFRAGMENTSP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.order_search_fragment_history, LAYOUT_ORDERSEARCHFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.phone_charge_fragmemnt, LAYOUT_PHONECHARGEFRAGMEMNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.psw_input_fragment_supper, LAYOUT_PSWINPUTFRAGMENTSUPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.psw_manager_fragment, LAYOUT_PSWMANAGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.psw_remember_fragment, LAYOUT_PSWREMEMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.route_fragment, LAYOUT_ROUTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.search_fragment_history_common, LAYOUT_SEARCHFRAGMENTHISTORYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.set_pay_psw_1_fragment, LAYOUT_SETPAYPSW1FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.set_pay_psw_2_fragment, LAYOUT_SETPAYPSW2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.setting_fragment_sp, LAYOUT_SETTINGFRAGMENTSP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.shop_web_fragment, LAYOUT_SHOPWEBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_coupon_fragment, LAYOUT_SPCOUPONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_coupon_fragment_new, LAYOUT_SPCOUPONFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_coupon_fragment_user, LAYOUT_SPCOUPONFRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_discover_fragment, LAYOUT_SPDISCOVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_home_menu_fragment, LAYOUT_SPHOMEMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_home_new_fragment, LAYOUT_SPHOMENEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_message_detail_fragment, LAYOUT_SPMESSAGEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_message_fragment, LAYOUT_SPMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_mine_fragment, LAYOUT_SPMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_mine_info_fragment, LAYOUT_SPMINEINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_mine_info_fragment_v_two, LAYOUT_SPMINEINFOFRAGMENTVTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_nickname_fragment, LAYOUT_SPNICKNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_nickname_fragment_v_two, LAYOUT_SPNICKNAMEFRAGMENTVTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_order_common_fragment, LAYOUT_SPORDERCOMMONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_order_fragment, LAYOUT_SPORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_order_search_fragment, LAYOUT_SPORDERSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_search_fragment, LAYOUT_SPSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_sub_order_common_fragment, LAYOUT_SPSUBORDERCOMMONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.sp_suborder_fragment, LAYOUT_SPSUBORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.wallet_bills_fragment, LAYOUT_WALLETBILLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.wallet_fragment, LAYOUT_WALLETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.wn_bill_detail_fragmemnt, LAYOUT_WNBILLDETAILFRAGMEMNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_supper.R.layout.wn_bill_detail_fragment, LAYOUT_WNBILLDETAILFRAGMENT);
  }

  /**
   * Builds the binding for a single root view, first translating layoutId to a local index and
   * then checking the view's tag. For example, R.layout.wallet_fragment maps to 53; with tag
   * "layout/wallet_fragment_0" it returns a WalletFragmentBindingImpl, with any other tag it
   * throws IllegalArgumentException, and for an id this class does not register it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table yields 0, which skips the whole tag check and falls through
    // to return null, so an id from another module never causes an exception here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so untagged views from foreign
      // layouts are not rejected by this mapper.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is a hard error, raised before any case is
      // tried, rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local index stored in INTERNAL_LAYOUT_ID_LOOKUP has a case, and every case either
      // returns a new binding or throws, so once inside this switch control never reaches the
      // final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDRESSMINEFRAGMENTS: {
          // Comparing with the literal on the left means a tag of any type is accepted by equals
          // without a cast; a non-String tag such as an Integer never matches and ends in the
          // exception, whose message shows the tag's toString form.
          if ("layout/address_mine_fragment_s_0".equals(tag)) {
            return new AddressMineFragmentSBindingImpl(component, view);
          }
          // The message names the expected layout and the received tag, so a mismatch between a
          // view's tag and the layout id passed in can be traced to the layout involved.
          throw new IllegalArgumentException("The tag for address_mine_fragment_s is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVERTISEMENTFRAGMENT: {
          if ("layout/advertisement_fragment_0".equals(tag)) {
            return new AdvertisementFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for advertisement_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVERTISEMENTNEWFRAGMENT: {
          if ("layout/advertisement_new_fragment_0".equals(tag)) {
            return new AdvertisementNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for advertisement_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSUGGESTIONFRAGMENTS: {
          if ("layout/appsuggestion_fragment_s_0".equals(tag)) {
            return new AppsuggestionFragmentSBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appsuggestion_fragment_s is invalid. Received: " + tag);
        }
        case  LAYOUT_BILLDETAILFRAGMENT: {
          if ("layout/bill_detail_fragment_0".equals(tag)) {
            return new BillDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bill_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELLATIONAPPLYFRAGMENT: {
          if ("layout/cancellation_apply_fragment_0".equals(tag)) {
            return new CancellationApplyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancellation_apply_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELLATIONHANDLEFRAGMENT: {
          if ("layout/cancellation_handle_fragment_0".equals(tag)) {
            return new CancellationHandleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancellation_handle_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELLATIONSMSFRAGMENT: {
          if ("layout/cancellation_sms_fragment_0".equals(tag)) {
            return new CancellationSmsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancellation_sms_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELLATIONSUCCESSFRAGMENT: {
          if ("layout/cancellation_success_fragment_0".equals(tag)) {
            return new CancellationSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancellation_success_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELLATIONWARNINGFRAGMENT: {
          if ("layout/cancellation_warning_fragment_0".equals(tag)) {
            return new CancellationWarningFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancellation_warning_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEWALLETFRAGMENT: {
          if ("layout/charge_wallet_fragment_0".equals(tag)) {
            return new ChargeWalletFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_wallet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKPAYPSWFRAGMENT: {
          if ("layout/check_pay_psw_fragment_0".equals(tag)) {
            return new CheckPayPswFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_pay_psw_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONVALIDATEFRAGMENT: {
          if ("layout/coupon_validate_fragment_0".equals(tag)) {
            return new CouponValidateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_validate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFEEDBACKFRAGMENT: {
          if ("layout/im_feedback_fragment_0".equals(tag)) {
            return new ImFeedbackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_feedback_fragment is invalid. Received: " + tag);
        }
        // Same rule for an item layout as for the fragment layouts: the match is exact and
        // case-sensitive, so "layout/item_suggestion_1" or "Layout/item_suggestion_0" both lead to
        // the throw below.
        case  LAYOUT_ITEMSUGGESTION: {
          if ("layout/item_suggestion_0".equals(tag)) {
            return new ItemSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAUNCHERLANGUAGEFRAGMENT: {
          if ("layout/launcher_language_fragment_0".equals(tag)) {
            return new LauncherLanguageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for launcher_language_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGALPOLICIESSPFRAGMENT: {
          if ("layout/legal_policies_sp_fragment_0".equals(tag)) {
            return new LegalPoliciesSpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for legal_policies_sp_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSPFRAGMENT: {
          if ("layout/main_sp_fragment_0".equals(tag)) {
            return new MainSpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_sp_fragment is invalid. Received: " + tag);
        }
        // mine_fragment_s is checked here and mine_fragment_sp in the next case; the tags share a
        // prefix but equals compares whole strings, so neither tag can be mistaken for the other.
        case  LAYOUT_MINEFRAGMENTS: {
          if ("layout/mine_fragment_s_0".equals(tag)) {
            return new MineFragmentSBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_s is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTSP: {
          if ("layout/mine_fragment_sp_0".equals(tag)) {
            return new MineFragmentSpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_sp is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSEARCHFRAGMENTHISTORY: {
          if ("layout/order_search_fragment_history_0".equals(tag)) {
            return new OrderSearchFragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_search_fragment_history is invalid. Received: " + tag);
        }
        // The expected tag keeps the resource's own spelling "fragmemnt"; a view tagged
        // "layout/phone_charge_fragment_0" would be rejected here.
        case  LAYOUT_PHONECHARGEFRAGMEMNT: {
          if ("layout/phone_charge_fragmemnt_0".equals(tag)) {
            return new PhoneChargeFragmemntBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_charge_fragmemnt is invalid. Received: " + tag);
        }
        case  LAYOUT_PSWINPUTFRAGMENTSUPPER: {
          if ("layout/psw_input_fragment_supper_0".equals(tag)) {
            return new PswInputFragmentSupperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for psw_input_fragment_supper is invalid. Received: " + tag);
        }
        case  LAYOUT_PSWMANAGERFRAGMENT: {
          if ("layout/psw_manager_fragment_0".equals(tag)) {
            return new PswManagerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for psw_manager_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PSWREMEMBERFRAGMENT: {
          if ("layout/psw_remember_fragment_0".equals(tag)) {
            return new PswRememberFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for psw_remember_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEFRAGMENT: {
          if ("layout/route_fragment_0".equals(tag)) {
            return new RouteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTHISTORYCOMMON: {
          if ("layout/search_fragment_history_common_0".equals(tag)) {
            return new SearchFragmentHistoryCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_history_common is invalid. Received: " + tag);
        }
        // A view tagged for set_pay_psw_2_fragment but passed with the id of
        // set_pay_psw_1_fragment is not redirected to the other binding; it throws, because each
        // case accepts only its own tag.
        case  LAYOUT_SETPAYPSW1FRAGMENT: {
          if ("layout/set_pay_psw_1_fragment_0".equals(tag)) {
            return new SetPayPsw1FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_pay_psw_1_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPAYPSW2FRAGMENT: {
          if ("layout/set_pay_psw_2_fragment_0".equals(tag)) {
            return new SetPayPsw2FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_pay_psw_2_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTSP: {
          if ("layout/setting_fragment_sp_0".equals(tag)) {
            return new SettingFragmentSpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_sp is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPWEBFRAGMENT: {
          if ("layout/shop_web_fragment_0".equals(tag)) {
            return new ShopWebFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_web_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPCOUPONFRAGMENT: {
          if ("layout/sp_coupon_fragment_0".equals(tag)) {
            return new SpCouponFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_coupon_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPCOUPONFRAGMENTNEW: {
          if ("layout/sp_coupon_fragment_new_0".equals(tag)) {
            return new SpCouponFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_coupon_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SPCOUPONFRAGMENTUSER: {
          if ("layout/sp_coupon_fragment_user_0".equals(tag)) {
            return new SpCouponFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_coupon_fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_SPDISCOVERFRAGMENT: {
          if ("layout/sp_discover_fragment_0".equals(tag)) {
            return new SpDiscoverFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_discover_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPHOMEMENUFRAGMENT: {
          if ("layout/sp_home_menu_fragment_0".equals(tag)) {
            return new SpHomeMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_home_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPHOMENEWFRAGMENT: {
          if ("layout/sp_home_new_fragment_0".equals(tag)) {
            return new SpHomeNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_home_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPMESSAGEDETAILFRAGMENT: {
          if ("layout/sp_message_detail_fragment_0".equals(tag)) {
            return new SpMessageDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_message_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPMESSAGEFRAGMENT: {
          if ("layout/sp_message_fragment_0".equals(tag)) {
            return new SpMessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPMINEFRAGMENT: {
          if ("layout/sp_mine_fragment_0".equals(tag)) {
            return new SpMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPMINEINFOFRAGMENT: {
          if ("layout/sp_mine_info_fragment_0".equals(tag)) {
            return new SpMineInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_mine_info_fragment is invalid. Received: " + tag);
        }
        // The v_two layout has its own tag and binding class; a view inflated from
        // sp_mine_info_fragment cannot be bound as SpMineInfoFragmentVTwoBindingImpl through this
        // path.
        case  LAYOUT_SPMINEINFOFRAGMENTVTWO: {
          if ("layout/sp_mine_info_fragment_v_two_0".equals(tag)) {
            return new SpMineInfoFragmentVTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_mine_info_fragment_v_two is invalid. Received: " + tag);
        }
        case  LAYOUT_SPNICKNAMEFRAGMENT: {
          if ("layout/sp_nickname_fragment_0".equals(tag)) {
            return new SpNicknameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_nickname_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPNICKNAMEFRAGMENTVTWO: {
          if ("layout/sp_nickname_fragment_v_two_0".equals(tag)) {
            return new SpNicknameFragmentVTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_nickname_fragment_v_two is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORDERCOMMONFRAGMENT: {
          if ("layout/sp_order_common_fragment_0".equals(tag)) {
            return new SpOrderCommonFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_order_common_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORDERFRAGMENT: {
          if ("layout/sp_order_fragment_0".equals(tag)) {
            return new SpOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORDERSEARCHFRAGMENT: {
          if ("layout/sp_order_search_fragment_0".equals(tag)) {
            return new SpOrderSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_order_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPSEARCHFRAGMENT: {
          if ("layout/sp_search_fragment_0".equals(tag)) {
            return new SpSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPSUBORDERCOMMONFRAGMENT: {
          if ("layout/sp_sub_order_common_fragment_0".equals(tag)) {
            return new SpSubOrderCommonFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_sub_order_common_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPSUBORDERFRAGMENT: {
          if ("layout/sp_suborder_fragment_0".equals(tag)) {
            return new SpSuborderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_suborder_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETBILLSFRAGMENT: {
          if ("layout/wallet_bills_fragment_0".equals(tag)) {
            return new WalletBillsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_bills_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETFRAGMENT: {
          if ("layout/wallet_fragment_0".equals(tag)) {
            return new WalletFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_fragment is invalid. Received: " + tag);
        }
        // The "fragmemnt" spelling and the "fragment" spelling in the next case are two separate
        // registered layouts, each with its own tag; the case chosen depends only on the layoutId
        // passed in.
        case  LAYOUT_WNBILLDETAILFRAGMEMNT: {
          if ("layout/wn_bill_detail_fragmemnt_0".equals(tag)) {
            return new WnBillDetailFragmemntBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wn_bill_detail_fragmemnt is invalid. Received: " + tag);
        }
        case  LAYOUT_WNBILLDETAILFRAGMENT: {
          if ("layout/wn_bill_detail_fragment_0".equals(tag)) {
            return new WnBillDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wn_bill_detail_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not registered here, because every matched case returns or
    // throws.
    return null;
  }

  /**
   * Multi-root overload: a null or empty array returns null at once, before any lookup, and only
   * the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; an unregistered id skips the tag check and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Even though no case follows, a registered layout with an untagged first view still throws
      // here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so every registered id that passes the tag check falls
      // through to return null; this overload never builds a binding from an array of roots for
      // this module.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. For example, "layout/route_fragment_0"
   * returns R.layout.route_fragment, while "route_fragment", "layout/route_fragment_1" or any tag
   * from another module returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guarding null first keeps the HashMap lookup from running on a null key and gives the same 0
    // result as any unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first use of InnerLayoutIdLookup, so that map is filled the first time
    // this method runs and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 before unboxing; returning tmpVal directly
    // would throw NullPointerException for unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable id for this module; only 0 ("_all") and 1 ("keyWords") are known, and
   * SparseArray.get returns null for any other id, including negatives.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; each call builds new mapper instances rather than
    // reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The order of this list is the order in which the four mappers are returned to the caller;
    // this class does not itself consult them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chaos.lib_common.DataBinderMapperImpl());
    result.add(new com.chaos.module_common_business.DataBinderMapperImpl());
    result.add(new com.hd.webcontainer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static table is built only when convertBrIdToString first touches sKeys,
   * because the JVM initializes a nested class on first use, not with its outer class.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all" and id 1 to "keyWords"; these two are the full range
      // convertBrIdToString can name.
      sKeys.put(0, "_all");
      sKeys.put(1, "keyWords");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each key here is the exact string one switch case
   * accepts, and its value is the R.layout id whose local index selects that case, so a round trip
   * from tag to id to binding lines up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 55 matches the number of entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP and
     * the switch cases; adding a layout in one place without the other two would leave getLayoutId
     * and getDataBinder out of step.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Keys follow the form "layout/" + resource name + "_0", matching the switch literals
      // character for character, so a key spelled differently here would make getLayoutId return 0
      // for a tag getDataBinder still accepts.
      sKeys.put("layout/address_mine_fragment_s_0", com.chaos.module_supper.R.layout.address_mine_fragment_s);
      sKeys.put("layout/advertisement_fragment_0", com.chaos.module_supper.R.layout.advertisement_fragment);
      sKeys.put("layout/advertisement_new_fragment_0", com.chaos.module_supper.R.layout.advertisement_new_fragment);
      sKeys.put("layout/appsuggestion_fragment_s_0", com.chaos.module_supper.R.layout.appsuggestion_fragment_s);
      sKeys.put("layout/bill_detail_fragment_0", com.chaos.module_supper.R.layout.bill_detail_fragment);
      sKeys.put("layout/cancellation_apply_fragment_0", com.chaos.module_supper.R.layout.cancellation_apply_fragment);
      sKeys.put("layout/cancellation_handle_fragment_0", com.chaos.module_supper.R.layout.cancellation_handle_fragment);
      sKeys.put("layout/cancellation_sms_fragment_0", com.chaos.module_supper.R.layout.cancellation_sms_fragment);
      sKeys.put("layout/cancellation_success_fragment_0", com.chaos.module_supper.R.layout.cancellation_success_fragment);
      sKeys.put("layout/cancellation_warning_fragment_0", com.chaos.module_supper.R.layout.cancellation_warning_fragment);
      sKeys.put("layout/charge_wallet_fragment_0", com.chaos.module_supper.R.layout.charge_wallet_fragment);
      sKeys.put("layout/check_pay_psw_fragment_0", com.chaos.module_supper.R.layout.check_pay_psw_fragment);
      sKeys.put("layout/coupon_validate_fragment_0", com.chaos.module_supper.R.layout.coupon_validate_fragment);
      sKeys.put("layout/im_feedback_fragment_0", com.chaos.module_supper.R.layout.im_feedback_fragment);
      sKeys.put("layout/item_suggestion_0", com.chaos.module_supper.R.layout.item_suggestion);
      sKeys.put("layout/launcher_language_fragment_0", com.chaos.module_supper.R.layout.launcher_language_fragment);
      sKeys.put("layout/layout_empty_0", com.chaos.module_supper.R.layout.layout_empty);
      sKeys.put("layout/legal_policies_sp_fragment_0", com.chaos.module_supper.R.layout.legal_policies_sp_fragment);
      sKeys.put("layout/main_sp_fragment_0", com.chaos.module_supper.R.layout.main_sp_fragment);
      sKeys.put("layout/mine_fragment_s_0", com.chaos.module_supper.R.layout.mine_fragment_s);
      sKeys.put("layout/mine_fragment_sp_0", com.chaos.module_supper.R.layout.mine_fragment_sp);
      sKeys.put("layout/order_search_fragment_history_0", com.chaos.module_supper.R.layout.order_search_fragment_history);
      // This key and its resource both keep the spelling "fragmemnt", matching the string checked
      // in the PHONECHARGEFRAGMEMNT case.
      sKeys.put("layout/phone_charge_fragmemnt_0", com.chaos.module_supper.R.layout.phone_charge_fragmemnt);
      sKeys.put("layout/psw_input_fragment_supper_0", com.chaos.module_supper.R.layout.psw_input_fragment_supper);
      sKeys.put("layout/psw_manager_fragment_0", com.chaos.module_supper.R.layout.psw_manager_fragment);
      sKeys.put("layout/psw_remember_fragment_0", com.chaos.module_supper.R.layout.psw_remember_fragment);
      sKeys.put("layout/route_fragment_0", com.chaos.module_supper.R.layout.route_fragment);
      sKeys.put("layout/search_fragment_history_common_0", com.chaos.module_supper.R.layout.search_fragment_history_common);
      sKeys.put("layout/set_pay_psw_1_fragment_0", com.chaos.module_supper.R.layout.set_pay_psw_1_fragment);
      sKeys.put("layout/set_pay_psw_2_fragment_0", com.chaos.module_supper.R.layout.set_pay_psw_2_fragment);
      sKeys.put("layout/setting_fragment_sp_0", com.chaos.module_supper.R.layout.setting_fragment_sp);
      sKeys.put("layout/shop_web_fragment_0", com.chaos.module_supper.R.layout.shop_web_fragment);
      sKeys.put("layout/sp_coupon_fragment_0", com.chaos.module_supper.R.layout.sp_coupon_fragment);
      sKeys.put("layout/sp_coupon_fragment_new_0", com.chaos.module_supper.R.layout.sp_coupon_fragment_new);
      sKeys.put("layout/sp_coupon_fragment_user_0", com.chaos.module_supper.R.layout.sp_coupon_fragment_user);
      sKeys.put("layout/sp_discover_fragment_0", com.chaos.module_supper.R.layout.sp_discover_fragment);
      sKeys.put("layout/sp_home_menu_fragment_0", com.chaos.module_supper.R.layout.sp_home_menu_fragment);
      sKeys.put("layout/sp_home_new_fragment_0", com.chaos.module_supper.R.layout.sp_home_new_fragment);
      sKeys.put("layout/sp_message_detail_fragment_0", com.chaos.module_supper.R.layout.sp_message_detail_fragment);
      sKeys.put("layout/sp_message_fragment_0", com.chaos.module_supper.R.layout.sp_message_fragment);
      sKeys.put("layout/sp_mine_fragment_0", com.chaos.module_supper.R.layout.sp_mine_fragment);
      sKeys.put("layout/sp_mine_info_fragment_0", com.chaos.module_supper.R.layout.sp_mine_info_fragment);
      sKeys.put("layout/sp_mine_info_fragment_v_two_0", com.chaos.module_supper.R.layout.sp_mine_info_fragment_v_two);
      sKeys.put("layout/sp_nickname_fragment_0", com.chaos.module_supper.R.layout.sp_nickname_fragment);
      sKeys.put("layout/sp_nickname_fragment_v_two_0", com.chaos.module_supper.R.layout.sp_nickname_fragment_v_two);
      sKeys.put("layout/sp_order_common_fragment_0", com.chaos.module_supper.R.layout.sp_order_common_fragment);
      sKeys.put("layout/sp_order_fragment_0", com.chaos.module_supper.R.layout.sp_order_fragment);
      sKeys.put("layout/sp_order_search_fragment_0", com.chaos.module_supper.R.layout.sp_order_search_fragment);
      sKeys.put("layout/sp_search_fragment_0", com.chaos.module_supper.R.layout.sp_search_fragment);
      sKeys.put("layout/sp_sub_order_common_fragment_0", com.chaos.module_supper.R.layout.sp_sub_order_common_fragment);
      sKeys.put("layout/sp_suborder_fragment_0", com.chaos.module_supper.R.layout.sp_suborder_fragment);
      sKeys.put("layout/wallet_bills_fragment_0", com.chaos.module_supper.R.layout.wallet_bills_fragment);
      sKeys.put("layout/wallet_fragment_0", com.chaos.module_supper.R.layout.wallet_fragment);
      // Two keys differing only in "fragmemnt" versus "fragment" map to two different R.layout
      // ids; HashMap treats them as separate keys, so neither entry overwrites the other.
      sKeys.put("layout/wn_bill_detail_fragmemnt_0", com.chaos.module_supper.R.layout.wn_bill_detail_fragmemnt);
      // Last of the 55 entries; like every put in this block it runs once, when
      // InnerLayoutIdLookup is first used.
      sKeys.put("layout/wn_bill_detail_fragment_0", com.chaos.module_supper.R.layout.wn_bill_detail_fragment);
    }
  }
}
