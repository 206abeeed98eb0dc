/*
 * Maps layout resource ids and view tags to the binding classes for the thirty-two data-bound
 * layouts of this package. INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a small
 * local number from 1 to 32. getDataBinder switches on that number, checks that the root view
 * carries the exact expected tag string, and then builds the matching binding. getLayoutId goes
 * the other way, from tag string back to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric variable id into its name through InnerBrLookup. All tables
 * are static and filled once by static initializers, so instances hold no state of their own, and
 * collectDependencies returns three further mappers.
 */
package com.chaos.module_common_business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.databinding.ActivityThreepartyPayBindingImpl;
import com.chaos.module_common_business.databinding.AwlBillDetailFragmentBindingImpl;
import com.chaos.module_common_business.databinding.AwlBillFragmentBindingImpl;
import com.chaos.module_common_business.databinding.AwlSetWalletPswFragmentBindingImpl;
import com.chaos.module_common_business.databinding.AwlWalletFragmentBindingImpl;
import com.chaos.module_common_business.databinding.AwlWalletTopUpFragmentBindingImpl;
import com.chaos.module_common_business.databinding.AwlWalletWithdrawalFragmentBindingImpl;
import com.chaos.module_common_business.databinding.CashOrderFragmentBindingImpl;
import com.chaos.module_common_business.databinding.CashPayWayFragmentBindingImpl;
import com.chaos.module_common_business.databinding.CashScanFragmentBindingImpl;
import com.chaos.module_common_business.databinding.CashWalletFragmentBindingImpl;
import com.chaos.module_common_business.databinding.CmsWmStoreFilterLayoutBindingImpl;
import com.chaos.module_common_business.databinding.CouponPayFragmentBindingImpl;
import com.chaos.module_common_business.databinding.FeedbackDetailLayoutBindingImpl;
import com.chaos.module_common_business.databinding.FlutterPageFragmentBindingImpl;
import com.chaos.module_common_business.databinding.FragmentPayResultBindingImpl;
import com.chaos.module_common_business.databinding.FragmentPayResultNewBindingImpl;
import com.chaos.module_common_business.databinding.FragmentPaySdkResultBindingImpl;
import com.chaos.module_common_business.databinding.FragmentWebviewBindingImpl;
import com.chaos.module_common_business.databinding.ItemWmCouponBindingImpl;
import com.chaos.module_common_business.databinding.LayoutEmptyDelCommonBindingImpl;
import com.chaos.module_common_business.databinding.MessageListFragmentBindingImpl;
import com.chaos.module_common_business.databinding.MessageNewFragmentBindingImpl;
import com.chaos.module_common_business.databinding.MessageTypeListFragmentBindingImpl;
import com.chaos.module_common_business.databinding.OnlinepayResultFragmentBindingImpl;
import com.chaos.module_common_business.databinding.OrderBusyStatusViewBindingImpl;
import com.chaos.module_common_business.databinding.OrderRefundCommonDetailBindingImpl;
import com.chaos.module_common_business.databinding.OrderRefundMoneyGotoBindingImpl;
import com.chaos.module_common_business.databinding.PayWayCommonFragmentBindingImpl;
import com.chaos.module_common_business.databinding.RecyclerviewGridAdBindingImpl;
import com.chaos.module_common_business.databinding.RichTextFragmentBindingImpl;
import com.chaos.module_common_business.databinding.TaskCountDownLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask this object for bindings and ids.
 * Because every lookup reads static tables, any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as an id that does not belong here. Each value must stay unique and
   * must have its own case in the switch.
   */
  private static final int LAYOUT_ACTIVITYTHREEPARTYPAY = 1;

  private static final int LAYOUT_AWLBILLDETAILFRAGMENT = 2;

  private static final int LAYOUT_AWLBILLFRAGMENT = 3;

  private static final int LAYOUT_AWLSETWALLETPSWFRAGMENT = 4;

  private static final int LAYOUT_AWLWALLETFRAGMENT = 5;

  private static final int LAYOUT_AWLWALLETTOPUPFRAGMENT = 6;

  private static final int LAYOUT_AWLWALLETWITHDRAWALFRAGMENT = 7;

  private static final int LAYOUT_CASHORDERFRAGMENT = 8;

  private static final int LAYOUT_CASHPAYWAYFRAGMENT = 9;

  private static final int LAYOUT_CASHSCANFRAGMENT = 10;

  private static final int LAYOUT_CASHWALLETFRAGMENT = 11;

  private static final int LAYOUT_CMSWMSTOREFILTERLAYOUT = 12;

  private static final int LAYOUT_COUPONPAYFRAGMENT = 13;

  private static final int LAYOUT_FEEDBACKDETAILLAYOUT = 14;

  private static final int LAYOUT_FLUTTERPAGEFRAGMENT = 15;

  private static final int LAYOUT_FRAGMENTPAYRESULT = 16;

  private static final int LAYOUT_FRAGMENTPAYRESULTNEW = 17;

  private static final int LAYOUT_FRAGMENTPAYSDKRESULT = 18;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 19;

  private static final int LAYOUT_ITEMWMCOUPON = 20;

  private static final int LAYOUT_LAYOUTEMPTYDELCOMMON = 21;

  private static final int LAYOUT_MESSAGELISTFRAGMENT = 22;

  private static final int LAYOUT_MESSAGENEWFRAGMENT = 23;

  private static final int LAYOUT_MESSAGETYPELISTFRAGMENT = 24;

  private static final int LAYOUT_ONLINEPAYRESULTFRAGMENT = 25;

  private static final int LAYOUT_ORDERBUSYSTATUSVIEW = 26;

  private static final int LAYOUT_ORDERREFUNDCOMMONDETAIL = 27;

  private static final int LAYOUT_ORDERREFUNDMONEYGOTO = 28;

  private static final int LAYOUT_PAYWAYCOMMONFRAGMENT = 29;

  private static final int LAYOUT_RECYCLERVIEWGRIDAD = 30;

  private static final int LAYOUT_RICHTEXTFRAGMENT = 31;

  /**
   * 32 is the highest local number, and both lookup tables are sized for 32 entries, so a new
   * layout would take 33 and need its capacities raised to avoid growth.
   */
  private static final int LAYOUT_TASKCOUNTDOWNLAYOUT = 32;

  /**
   * A switch needs compile-time constant labels, so resource ids are first translated here to the
   * local constants above. The initial capacity matches the 32 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Only layouts listed in this block can be bound by getDataBinder. Adding a layout needs a new
    // constant, a put here, a case in the switch and a tag entry in InnerLayoutIdLookup, kept in
    // step with one another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_threeparty_pay, LAYOUT_ACTIVITYTHREEPARTYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.awl_bill_detail_fragment, LAYOUT_AWLBILLDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.awl_bill_fragment, LAYOUT_AWLBILLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.awl_set_wallet_psw_fragment, LAYOUT_AWLSETWALLETPSWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.awl_wallet_fragment, LAYOUT_AWLWALLETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.awl_wallet_top_up_fragment, LAYOUT_AWLWALLETTOPUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.awl_wallet_withdrawal_fragment, LAYOUT_AWLWALLETWITHDRAWALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_order_fragment, LAYOUT_CASHORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_pay_way_fragment, LAYOUT_CASHPAYWAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_scan_fragment, LAYOUT_CASHSCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_wallet_fragment, LAYOUT_CASHWALLETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_wm_store_filter_layout, LAYOUT_CMSWMSTOREFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_pay_fragment, LAYOUT_COUPONPAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_detail_layout, LAYOUT_FEEDBACKDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flutter_page_fragment, LAYOUT_FLUTTERPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_result, LAYOUT_FRAGMENTPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_result_new, LAYOUT_FRAGMENTPAYRESULTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_sdk_result, LAYOUT_FRAGMENTPAYSDKRESULT);
    // The layout name common_fragment_webview differs from the constant and binding-class names.
    // This entry, the tag string in the matching case and the InnerLayoutIdLookup key are what tie
    // them together, so a rename must touch all three.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wm_coupon, LAYOUT_ITEMWMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_del_common, LAYOUT_LAYOUTEMPTYDELCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_fragment, LAYOUT_MESSAGELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_new_fragment, LAYOUT_MESSAGENEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_type_list_fragment, LAYOUT_MESSAGETYPELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onlinepay_result_fragment, LAYOUT_ONLINEPAYRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_busy_status_view, LAYOUT_ORDERBUSYSTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_refund_common_detail, LAYOUT_ORDERREFUNDCOMMONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_refund_money_goto, LAYOUT_ORDERREFUNDMONEYGOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_way_common_fragment, LAYOUT_PAYWAYCOMMONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_grid_ad, LAYOUT_RECYCLERVIEWGRIDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rich_text_fragment, LAYOUT_RICHTEXTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_count_down_layout, LAYOUT_TASKCOUNTDOWNLAYOUT);
  }

  /**
   * Returns the binding for a single root view. Example: R.layout.cash_scan_fragment looks up to
   * 10, the tag must equal layout/cash_scan_fragment_0, and a CashScanFragmentBindingImpl is built
   * over component and view. A layout id missing from the table looks up to 0, skips every check
   * and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The greater-than-zero test separates this package's layouts from all other ids, since a
    // missing key comes back as 0. For those other ids the view is never read, so even a view
    // without a tag yields null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. On this path view must not
      // be null, because getTag is called on it directly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched against its expected string, so
        // this throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. equals is called on the literal, so the
      // comparison is exact, and any other tag makes the case throw IllegalArgumentException
      // naming the layout and the received tag instead of building the wrong binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTHREEPARTYPAY: {
          if ("layout/activity_threeparty_pay_0".equals(tag)) {
            return new ActivityThreepartyPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_threeparty_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_AWLBILLDETAILFRAGMENT: {
          if ("layout/awl_bill_detail_fragment_0".equals(tag)) {
            return new AwlBillDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for awl_bill_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AWLBILLFRAGMENT: {
          if ("layout/awl_bill_fragment_0".equals(tag)) {
            return new AwlBillFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for awl_bill_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AWLSETWALLETPSWFRAGMENT: {
          if ("layout/awl_set_wallet_psw_fragment_0".equals(tag)) {
            return new AwlSetWalletPswFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for awl_set_wallet_psw_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AWLWALLETFRAGMENT: {
          if ("layout/awl_wallet_fragment_0".equals(tag)) {
            return new AwlWalletFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for awl_wallet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AWLWALLETTOPUPFRAGMENT: {
          if ("layout/awl_wallet_top_up_fragment_0".equals(tag)) {
            return new AwlWalletTopUpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for awl_wallet_top_up_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AWLWALLETWITHDRAWALFRAGMENT: {
          if ("layout/awl_wallet_withdrawal_fragment_0".equals(tag)) {
            return new AwlWalletWithdrawalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for awl_wallet_withdrawal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHORDERFRAGMENT: {
          if ("layout/cash_order_fragment_0".equals(tag)) {
            return new CashOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHPAYWAYFRAGMENT: {
          if ("layout/cash_pay_way_fragment_0".equals(tag)) {
            return new CashPayWayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_pay_way_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHSCANFRAGMENT: {
          if ("layout/cash_scan_fragment_0".equals(tag)) {
            return new CashScanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_scan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHWALLETFRAGMENT: {
          if ("layout/cash_wallet_fragment_0".equals(tag)) {
            return new CashWalletFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_wallet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CMSWMSTOREFILTERLAYOUT: {
          if ("layout/cms_wm_store_filter_layout_0".equals(tag)) {
            return new CmsWmStoreFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_wm_store_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONPAYFRAGMENT: {
          if ("layout/coupon_pay_fragment_0".equals(tag)) {
            return new CouponPayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_pay_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKDETAILLAYOUT: {
          if ("layout/feedback_detail_layout_0".equals(tag)) {
            return new FeedbackDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FLUTTERPAGEFRAGMENT: {
          if ("layout/flutter_page_fragment_0".equals(tag)) {
            return new FlutterPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flutter_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYRESULT: {
          if ("layout/fragment_pay_result_0".equals(tag)) {
            return new FragmentPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYRESULTNEW: {
          if ("layout/fragment_pay_result_new_0".equals(tag)) {
            return new FragmentPayResultNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_result_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYSDKRESULT: {
          if ("layout/fragment_pay_sdk_result_0".equals(tag)) {
            return new FragmentPaySdkResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_sdk_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          // The expected tag uses the resource name common_fragment_webview, not the constant's
          // name, and matches the key used for this layout in InnerLayoutIdLookup.
          if ("layout/common_fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWMCOUPON: {
          if ("layout/item_wm_coupon_0".equals(tag)) {
            return new ItemWmCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wm_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYDELCOMMON: {
          if ("layout/layout_empty_del_common_0".equals(tag)) {
            return new LayoutEmptyDelCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_del_common is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTFRAGMENT: {
          if ("layout/message_list_fragment_0".equals(tag)) {
            return new MessageListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGENEWFRAGMENT: {
          if ("layout/message_new_fragment_0".equals(tag)) {
            return new MessageNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGETYPELISTFRAGMENT: {
          if ("layout/message_type_list_fragment_0".equals(tag)) {
            return new MessageTypeListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_type_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEPAYRESULTFRAGMENT: {
          if ("layout/onlinepay_result_fragment_0".equals(tag)) {
            return new OnlinepayResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onlinepay_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBUSYSTATUSVIEW: {
          if ("layout/order_busy_status_view_0".equals(tag)) {
            return new OrderBusyStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_busy_status_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERREFUNDCOMMONDETAIL: {
          if ("layout/order_refund_common_detail_0".equals(tag)) {
            return new OrderRefundCommonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_refund_common_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERREFUNDMONEYGOTO: {
          if ("layout/order_refund_money_goto_0".equals(tag)) {
            return new OrderRefundMoneyGotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_refund_money_goto is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYWAYCOMMONFRAGMENT: {
          if ("layout/pay_way_common_fragment_0".equals(tag)) {
            return new PayWayCommonFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_way_common_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWGRIDAD: {
          if ("layout/recyclerview_grid_ad_0".equals(tag)) {
            return new RecyclerviewGridAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_grid_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_RICHTEXTFRAGMENT: {
          if ("layout/rich_text_fragment_0".equals(tag)) {
            return new RichTextFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rich_text_fragment is invalid. Received: " + tag);
        }
        // Last of the thirty-two cases. There is no default branch, and none is reachable, because
        // every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case.
        case  LAYOUT_TASKCOUNTDOWNLAYOUT: {
          if ("layout/task_count_down_layout_0".equals(tag)) {
            return new TaskCountDownLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_count_down_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every known layout
    // either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Variant for several root views. A null or empty array returns null before any lookup. For a
   * layout of this package it only checks that the first view has a tag, and every path that does
   * not throw returns null, since no branch builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard protects the views[0] read below, which would otherwise throw
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder, mapping a tag string to the layout resource id it
   * belongs to. For example, layout/rich_text_fragment_0 gives R.layout.rich_text_fragment. Null
   * and unknown tags both give 0, which is never a valid resource id, so callers must read it as
   * no match.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's static initializer. The
    // HashMap is therefore filled lazily, exactly once, under the JVM's class-initialization lock.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry would throw NullPointerException, so null is turned into 0 before
    // returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id. Ids 0 and 1 are the only keys, and any other id
   * returns null from SparseArray.get rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. A fresh instance of each is created
    // on every call, so the returned list is not shared between callers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The data binding library consults the mappers returned here for layouts and variable ids
    // that this class does not list itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chaos.lib_common.DataBinderMapperImpl());
    result.add(new com.hd.webcontainer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id table. As a nested static class, it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its two entries; keys are variable ids and values are their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to _all, the name the binding library uses for a change to every property at
      // once. The single named variable sits at id 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "keyWords");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Its keys must match the tag strings
   * accepted in getDataBinder, because a tag missing here makes getLayoutId return 0 for a layout
   * that getDataBinder would still bind.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap's initial capacity of 32 is a starting size, not a limit. With 32 entries and the
     * default load factor of 0.75, the map resizes once while the static block runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // The fully qualified R class here is the same R used unqualified in
      // INTERNAL_LAYOUT_ID_LOOKUP, since this class sits in that package. Both tables therefore
      // hold identical resource ids for each layout.
      sKeys.put("layout/activity_threeparty_pay_0", com.chaos.module_common_business.R.layout.activity_threeparty_pay);
      sKeys.put("layout/awl_bill_detail_fragment_0", com.chaos.module_common_business.R.layout.awl_bill_detail_fragment);
      sKeys.put("layout/awl_bill_fragment_0", com.chaos.module_common_business.R.layout.awl_bill_fragment);
      sKeys.put("layout/awl_set_wallet_psw_fragment_0", com.chaos.module_common_business.R.layout.awl_set_wallet_psw_fragment);
      sKeys.put("layout/awl_wallet_fragment_0", com.chaos.module_common_business.R.layout.awl_wallet_fragment);
      sKeys.put("layout/awl_wallet_top_up_fragment_0", com.chaos.module_common_business.R.layout.awl_wallet_top_up_fragment);
      sKeys.put("layout/awl_wallet_withdrawal_fragment_0", com.chaos.module_common_business.R.layout.awl_wallet_withdrawal_fragment);
      sKeys.put("layout/cash_order_fragment_0", com.chaos.module_common_business.R.layout.cash_order_fragment);
      sKeys.put("layout/cash_pay_way_fragment_0", com.chaos.module_common_business.R.layout.cash_pay_way_fragment);
      sKeys.put("layout/cash_scan_fragment_0", com.chaos.module_common_business.R.layout.cash_scan_fragment);
      sKeys.put("layout/cash_wallet_fragment_0", com.chaos.module_common_business.R.layout.cash_wallet_fragment);
      sKeys.put("layout/cms_wm_store_filter_layout_0", com.chaos.module_common_business.R.layout.cms_wm_store_filter_layout);
      sKeys.put("layout/coupon_pay_fragment_0", com.chaos.module_common_business.R.layout.coupon_pay_fragment);
      sKeys.put("layout/feedback_detail_layout_0", com.chaos.module_common_business.R.layout.feedback_detail_layout);
      sKeys.put("layout/flutter_page_fragment_0", com.chaos.module_common_business.R.layout.flutter_page_fragment);
      sKeys.put("layout/fragment_pay_result_0", com.chaos.module_common_business.R.layout.fragment_pay_result);
      sKeys.put("layout/fragment_pay_result_new_0", com.chaos.module_common_business.R.layout.fragment_pay_result_new);
      sKeys.put("layout/fragment_pay_sdk_result_0", com.chaos.module_common_business.R.layout.fragment_pay_sdk_result);
      sKeys.put("layout/common_fragment_webview_0", com.chaos.module_common_business.R.layout.common_fragment_webview);
      sKeys.put("layout/item_wm_coupon_0", com.chaos.module_common_business.R.layout.item_wm_coupon);
      sKeys.put("layout/layout_empty_del_common_0", com.chaos.module_common_business.R.layout.layout_empty_del_common);
      sKeys.put("layout/message_list_fragment_0", com.chaos.module_common_business.R.layout.message_list_fragment);
      sKeys.put("layout/message_new_fragment_0", com.chaos.module_common_business.R.layout.message_new_fragment);
      sKeys.put("layout/message_type_list_fragment_0", com.chaos.module_common_business.R.layout.message_type_list_fragment);
      sKeys.put("layout/onlinepay_result_fragment_0", com.chaos.module_common_business.R.layout.onlinepay_result_fragment);
      sKeys.put("layout/order_busy_status_view_0", com.chaos.module_common_business.R.layout.order_busy_status_view);
      sKeys.put("layout/order_refund_common_detail_0", com.chaos.module_common_business.R.layout.order_refund_common_detail);
      sKeys.put("layout/order_refund_money_goto_0", com.chaos.module_common_business.R.layout.order_refund_money_goto);
      sKeys.put("layout/pay_way_common_fragment_0", com.chaos.module_common_business.R.layout.pay_way_common_fragment);
      sKeys.put("layout/recyclerview_grid_ad_0", com.chaos.module_common_business.R.layout.recyclerview_grid_ad);
      sKeys.put("layout/rich_text_fragment_0", com.chaos.module_common_business.R.layout.rich_text_fragment);
      sKeys.put("layout/task_count_down_layout_0", com.chaos.module_common_business.R.layout.task_count_down_layout);
    }
  }
}
