/*
 * Populates the route map for the discover group with twelve entries: eleven fragment routes for
 * order, coupon, refund and feedback screens, and one provider route. Each put maps a path string
 * to a RouteMeta holding the route type, the target class, the same path, the group name, no
 * parameter types and priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.superapp.order.fragment.OrderCouponFragment;
import com.chaos.superapp.order.fragment.OrderDeliveryFragment;
import com.chaos.superapp.order.fragment.OrderDetailFragment;
import com.chaos.superapp.order.fragment.OrderEvaluateFragment;
import com.chaos.superapp.order.fragment.OrderModifyAddressFragment;
import com.chaos.superapp.order.fragment.RefundDetailFragment;
import com.chaos.superapp.order.fragment.RefundFragment;
import com.chaos.superapp.order.fragment.ValidateDeliveryCouponFragment;
import com.chaos.superapp.order.fragment.WMOrderFeedBackDetailFragment;
import com.chaos.superapp.order.model.ArouterObjectJson;
import com.chaos.superapp.report.fragment.FeedbackEnterFragment;
import com.chaos.superapp.report.fragment.FeedbackReportFragment;

import java.util.Map;

public class ARouter$$Group$$discover implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only PROVIDER route in the group, so resolving /discover/json yields the
    // ArouterObjectJson class rather than a fragment to display.
    atlas.put("/discover/json", RouteMeta.build(RouteType.PROVIDER, ArouterObjectJson.class, "/discover/json", "discover", null, -1, -2147483648));
    atlas.put("/discover/main", RouteMeta.build(RouteType.FRAGMENT, OrderDeliveryFragment.class, "/discover/main", "discover", null, -1, -2147483648));
    atlas.put("/discover/order_coupon", RouteMeta.build(RouteType.FRAGMENT, OrderCouponFragment.class, "/discover/order_coupon", "discover", null, -1, -2147483648));
    atlas.put("/discover/order_delivery_coupon", RouteMeta.build(RouteType.FRAGMENT, ValidateDeliveryCouponFragment.class, "/discover/order_delivery_coupon", "discover", null, -1, -2147483648));
    // This is the one route in the group whose extra value is 1 instead of Integer.MIN_VALUE, so
    // code that reads a route's extra int can single out this screen. Its OrderDetailFragment
    // comes from the superapp order package, not the bill payment one.
    atlas.put("/discover/order_detail", RouteMeta.build(RouteType.FRAGMENT, OrderDetailFragment.class, "/discover/order_detail", "discover", null, -1, 1));
    atlas.put("/discover/order_evaluate", RouteMeta.build(RouteType.FRAGMENT, OrderEvaluateFragment.class, "/discover/order_evaluate", "discover", null, -1, -2147483648));
    atlas.put("/discover/order_feedback", RouteMeta.build(RouteType.FRAGMENT, FeedbackEnterFragment.class, "/discover/order_feedback", "discover", null, -1, -2147483648));
    // The feedback paths have three segments, but their group stays discover because the group is
    // passed as its own argument rather than taken from the path.
    atlas.put("/discover/order_feedback/detail", RouteMeta.build(RouteType.FRAGMENT, WMOrderFeedBackDetailFragment.class, "/discover/order_feedback/detail", "discover", null, -1, -2147483648));
    atlas.put("/discover/order_feedback/report", RouteMeta.build(RouteType.FRAGMENT, FeedbackReportFragment.class, "/discover/order_feedback/report", "discover", null, -1, -2147483648));
    atlas.put("/discover/order_modify_address", RouteMeta.build(RouteType.FRAGMENT, OrderModifyAddressFragment.class, "/discover/order_modify_address", "discover", null, -1, -2147483648));
    atlas.put("/discover/order_refund", RouteMeta.build(RouteType.FRAGMENT, RefundFragment.class, "/discover/order_refund", "discover", null, -1, -2147483648));
    atlas.put("/discover/refund_detail", RouteMeta.build(RouteType.FRAGMENT, RefundDetailFragment.class, "/discover/refund_detail", "discover", null, -1, -2147483648));
  }
}
