/*
 * Resolves bill payment layouts to their binding classes for the data binding runtime.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a small internal number.
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * before it builds the matching BindingImpl. getLayoutId runs the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString names variable ids through
 * InnerBrLookup. Static initializers fill every lookup table, so the tables are complete before
 * any method reads them.
 */
package com.chaos.module_bill_payment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_bill_payment.databinding.FragmentAmountModifiedBindingImpl;
import com.chaos.module_bill_payment.databinding.FragmentBillPaymentHomeBindingImpl;
import com.chaos.module_bill_payment.databinding.FragmentBillPaymentSubmitBindingImpl;
import com.chaos.module_bill_payment.databinding.FragmentBillRecodeBindingImpl;
import com.chaos.module_bill_payment.databinding.FragmentBillerListBindingImpl;
import com.chaos.module_bill_payment.databinding.FragmentCustomerCodeInputBindingImpl;
import com.chaos.module_bill_payment.databinding.FragmentEntertainmentDetailBindingImpl;
import com.chaos.module_bill_payment.databinding.FragmentEntertainmentPaymentBindingImpl;
import com.chaos.module_bill_payment.databinding.FragmentOrderDetailBindingImpl;
import com.chaos.module_bill_payment.databinding.FragmentPaymentResultBindingImpl;
import com.chaos.module_bill_payment.databinding.FragmentSearchEntertainmentBindingImpl;
import com.chaos.module_bill_payment.databinding.ItemBillerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the bill payment layouts to their binding classes and tag strings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because a SparseIntArray miss returns 0, which getDataBinder
   * treats as an unknown layout. Each number must stay unique and match one case of the switch
   * below.
   */
  private static final int LAYOUT_FRAGMENTAMOUNTMODIFIED = 1;
  private static final int LAYOUT_FRAGMENTBILLPAYMENTHOME = 2;
  private static final int LAYOUT_FRAGMENTBILLPAYMENTSUBMIT = 3;
  private static final int LAYOUT_FRAGMENTBILLRECODE = 4;
  private static final int LAYOUT_FRAGMENTBILLERLIST = 5;
  private static final int LAYOUT_FRAGMENTCUSTOMERCODEINPUT = 6;
  private static final int LAYOUT_FRAGMENTENTERTAINMENTDETAIL = 7;
  private static final int LAYOUT_FRAGMENTENTERTAINMENTPAYMENT = 8;
  private static final int LAYOUT_FRAGMENTORDERDETAIL = 9;
  private static final int LAYOUT_FRAGMENTPAYMENTRESULT = 10;
  private static final int LAYOUT_FRAGMENTSEARCHENTERTAINMENT = 11;
  private static final int LAYOUT_ITEMBILLER = 12;

  /**
   * Maps each R.layout id to its internal number; the capacity is sized for the twelve layouts put
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_bill_payment.R.layout.fragment_amount_modified, LAYOUT_FRAGMENTAMOUNTMODIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_bill_payment.R.layout.fragment_bill_payment_home, LAYOUT_FRAGMENTBILLPAYMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_bill_payment.R.layout.fragment_bill_payment_submit, LAYOUT_FRAGMENTBILLPAYMENTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_bill_payment.R.layout.fragment_bill_recode, LAYOUT_FRAGMENTBILLRECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_bill_payment.R.layout.fragment_biller_list, LAYOUT_FRAGMENTBILLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_bill_payment.R.layout.fragment_customer_code_input, LAYOUT_FRAGMENTCUSTOMERCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_bill_payment.R.layout.fragment_entertainment_detail, LAYOUT_FRAGMENTENTERTAINMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_bill_payment.R.layout.fragment_entertainment_payment, LAYOUT_FRAGMENTENTERTAINMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_bill_payment.R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_bill_payment.R.layout.fragment_payment_result, LAYOUT_FRAGMENTPAYMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_bill_payment.R.layout.fragment_search_entertainment, LAYOUT_FRAGMENTSEARCHENTERTAINMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.chaos.module_bill_payment.R.layout.item_biller, LAYOUT_ITEMBILLER);
  }

  /**
   * Returns the binding for a single-root view whose layoutId is one of the twelve layouts here,
   * or null when layoutId is not in the table. For example, fragment_biller_list maps to 5, and
   * the view's tag must then equal "layout/fragment_biller_list_0", or an IllegalArgumentException
   * reports the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id outside the table reads as 0 and falls straight through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, which for these layouts is expected to hold
      // the "layout/<name>_0" string.
      final Object tag = view.getTag();
      // A known layout without any tag cannot be matched to a binding, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag of its own layout, so a view carrying another layout's tag
      // is rejected even though that tag is valid elsewhere in this mapper.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAMOUNTMODIFIED: {
          // equals is called on the string literal, so a tag of any other type simply fails the
          // match and reaches the throw.
          if ("layout/fragment_amount_modified_0".equals(tag)) {
            return new FragmentAmountModifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amount_modified is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLPAYMENTHOME: {
          if ("layout/fragment_bill_payment_home_0".equals(tag)) {
            return new FragmentBillPaymentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_payment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLPAYMENTSUBMIT: {
          if ("layout/fragment_bill_payment_submit_0".equals(tag)) {
            return new FragmentBillPaymentSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_payment_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLRECODE: {
          if ("layout/fragment_bill_recode_0".equals(tag)) {
            return new FragmentBillRecodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_recode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLERLIST: {
          if ("layout/fragment_biller_list_0".equals(tag)) {
            return new FragmentBillerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biller_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERCODEINPUT: {
          if ("layout/fragment_customer_code_input_0".equals(tag)) {
            return new FragmentCustomerCodeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_code_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERTAINMENTDETAIL: {
          if ("layout/fragment_entertainment_detail_0".equals(tag)) {
            return new FragmentEntertainmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entertainment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERTAINMENTPAYMENT: {
          if ("layout/fragment_entertainment_payment_0".equals(tag)) {
            return new FragmentEntertainmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_entertainment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAIL: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new FragmentOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTRESULT: {
          if ("layout/fragment_payment_result_0".equals(tag)) {
            return new FragmentPaymentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHENTERTAINMENT: {
          if ("layout/fragment_search_entertainment_0".equals(tag)) {
            return new FragmentSearchEntertainmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_entertainment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLER: {
          if ("layout/item_biller_0".equals(tag)) {
            return new ItemBillerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_biller is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that this mapper does not list.
    return null;
  }

  /**
   * Multi-root lookups return null for every layout id in this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null or unknown tag yields 0, and
   * "layout/item_biller_0" yields R.layout.item_biller.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key gives a null Integer, which becomes 0 here so it is never unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. Only id 0 is known, as "_all"; any other id gets null from the
   * SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists one dependency mapper, the data binding base adapters mapper, which the runtime consults
   * alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built on the first access to sKeys, through normal Java class
   * initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // 0 is the data binding variable id that stands for all variables.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId. Its keys must match the tag strings checked in
   * getDataBinder, or a tag would resolve here and still be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/fragment_amount_modified_0", com.chaos.module_bill_payment.R.layout.fragment_amount_modified);
      sKeys.put("layout/fragment_bill_payment_home_0", com.chaos.module_bill_payment.R.layout.fragment_bill_payment_home);
      sKeys.put("layout/fragment_bill_payment_submit_0", com.chaos.module_bill_payment.R.layout.fragment_bill_payment_submit);
      sKeys.put("layout/fragment_bill_recode_0", com.chaos.module_bill_payment.R.layout.fragment_bill_recode);
      sKeys.put("layout/fragment_biller_list_0", com.chaos.module_bill_payment.R.layout.fragment_biller_list);
      sKeys.put("layout/fragment_customer_code_input_0", com.chaos.module_bill_payment.R.layout.fragment_customer_code_input);
      sKeys.put("layout/fragment_entertainment_detail_0", com.chaos.module_bill_payment.R.layout.fragment_entertainment_detail);
      sKeys.put("layout/fragment_entertainment_payment_0", com.chaos.module_bill_payment.R.layout.fragment_entertainment_payment);
      sKeys.put("layout/fragment_order_detail_0", com.chaos.module_bill_payment.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_payment_result_0", com.chaos.module_bill_payment.R.layout.fragment_payment_result);
      sKeys.put("layout/fragment_search_entertainment_0", com.chaos.module_bill_payment.R.layout.fragment_search_entertainment);
      sKeys.put("layout/item_biller_0", com.chaos.module_bill_payment.R.layout.item_biller);
    }
  }
}
