/*
 * Fills the supplied route map with the eleven bill_payment fragment routes, one put per path,
 * each pointing at a fragment class. Every entry declares no parameter types, priority -1 and
 * extra value Integer.MIN_VALUE. The method only adds entries under keys that start with
 * /bill_payment/, so entries from other groups are left alone. Because Map.put overwrites, a
 * repeated key here would replace the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.module_bill_payment.main.ui.AmountModifiedFragment;
import com.chaos.module_bill_payment.main.ui.BillPaymentHomeFragment;
import com.chaos.module_bill_payment.main.ui.BillPaymentSubmitFragment;
import com.chaos.module_bill_payment.main.ui.BillRecordFragment;
import com.chaos.module_bill_payment.main.ui.BillerListFragment;
import com.chaos.module_bill_payment.main.ui.CustomerCodeInputFragment;
import com.chaos.module_bill_payment.main.ui.EntertainmentDetailFragment;
import com.chaos.module_bill_payment.main.ui.EntertainmentHomeFragment;
import com.chaos.module_bill_payment.main.ui.OrderDetailFragment;
import com.chaos.module_bill_payment.main.ui.PaymentResultFragment;
import com.chaos.module_bill_payment.main.ui.SearchEntertaimentFragment;

import java.util.Map;

public class ARouter$$Group$$bill_payment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In this group the key and the path argument are the same string for every route, so looking
    // up the path a RouteMeta reports finds that same entry.
    atlas.put("/bill_payment/amount_modified", RouteMeta.build(RouteType.FRAGMENT, AmountModifiedFragment.class, "/bill_payment/amount_modified", "bill_payment", null, -1, -2147483648));
    atlas.put("/bill_payment/biller_list", RouteMeta.build(RouteType.FRAGMENT, BillerListFragment.class, "/bill_payment/biller_list", "bill_payment", null, -1, -2147483648));
    atlas.put("/bill_payment/customer_code_input", RouteMeta.build(RouteType.FRAGMENT, CustomerCodeInputFragment.class, "/bill_payment/customer_code_input", "bill_payment", null, -1, -2147483648));
    atlas.put("/bill_payment/entertainment", RouteMeta.build(RouteType.FRAGMENT, EntertainmentHomeFragment.class, "/bill_payment/entertainment", "bill_payment", null, -1, -2147483648));
    atlas.put("/bill_payment/entertainment_detail", RouteMeta.build(RouteType.FRAGMENT, EntertainmentDetailFragment.class, "/bill_payment/entertainment_detail", "bill_payment", null, -1, -2147483648));
    // The three entertainment routes share a prefix, but each maps to its own fragment class.
    // Callers navigate by these path strings, not by the class names.
    atlas.put("/bill_payment/entertainment_search", RouteMeta.build(RouteType.FRAGMENT, SearchEntertaimentFragment.class, "/bill_payment/entertainment_search", "bill_payment", null, -1, -2147483648));
    atlas.put("/bill_payment/home", RouteMeta.build(RouteType.FRAGMENT, BillPaymentHomeFragment.class, "/bill_payment/home", "bill_payment", null, -1, -2147483648));
    atlas.put("/bill_payment/order_detail", RouteMeta.build(RouteType.FRAGMENT, OrderDetailFragment.class, "/bill_payment/order_detail", "bill_payment", null, -1, -2147483648));
    atlas.put("/bill_payment/order_submit", RouteMeta.build(RouteType.FRAGMENT, BillPaymentSubmitFragment.class, "/bill_payment/order_submit", "bill_payment", null, -1, -2147483648));
    // The exact segment payment_recode is the key callers must use to reach BillRecordFragment.
    // Changing its spelling here breaks any caller that passes the current string.
    atlas.put("/bill_payment/payment_recode", RouteMeta.build(RouteType.FRAGMENT, BillRecordFragment.class, "/bill_payment/payment_recode", "bill_payment", null, -1, -2147483648));
    atlas.put("/bill_payment/payment_result", RouteMeta.build(RouteType.FRAGMENT, PaymentResultFragment.class, "/bill_payment/payment_result", "bill_payment", null, -1, -2147483648));
  }
}
