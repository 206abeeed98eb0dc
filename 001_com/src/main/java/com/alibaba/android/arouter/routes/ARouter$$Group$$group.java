/*
 * Loads twenty-four routes for the group named group into the route map. Twenty-three are fragment
 * routes for home, search, merchant, product, review, message and order screens, and one is an
 * activity route. Every entry declares no parameter types, priority -1 and extra
 * Integer.MIN_VALUE, and every key equals the path inside its RouteMeta. The entries are put in
 * alphabetical order of path, but that order does not affect lookup, since the map is keyed by the
 * path string and no key repeats.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.module_groupon.home.ui.GroupArticleDetailFragment;
import com.chaos.module_groupon.home.ui.GroupHomeFragment;
import com.chaos.module_groupon.home.ui.GroupMainFragment;
import com.chaos.module_groupon.home.ui.GroupMerchantListWithCategryFragment;
import com.chaos.module_groupon.home.ui.GroupSearchFragment;
import com.chaos.module_groupon.home.ui.MainActivityGroup;
import com.chaos.module_groupon.home.ui.MoreRecommendFragment;
import com.chaos.module_groupon.home.ui.SecondaryRecommendFragment;
import com.chaos.module_groupon.merchant.view.GroupMerchantAlbumFragment;
import com.chaos.module_groupon.merchant.view.GroupMerchantDetailFragment;
import com.chaos.module_groupon.merchant.view.GroupOrderResultFragment;
import com.chaos.module_groupon.merchant.view.GroupOrderSubmitFragment;
import com.chaos.module_groupon.merchant.view.GroupProductDetailFragment;
import com.chaos.module_groupon.merchant.view.GroupReviewFragment;
import com.chaos.module_groupon.merchant.view.GroupTopicPageFragment;
import com.chaos.module_groupon.merchant.view.MerchantInfoFragment;
import com.chaos.module_groupon.merchant.view.StoreMapFragment;
import com.chaos.module_groupon.msg.ui.GroupMessageFragment;
import com.chaos.module_groupon.order.ui.GroupOrderCancelFragment;
import com.chaos.module_groupon.order.ui.GroupOrderDetailFragment;
import com.chaos.module_groupon.order.ui.GroupOrderFragment;
import com.chaos.module_groupon.order.ui.GroupOrderReserveFragment;
import com.chaos.module_groupon.order.ui.GroupRefundDetailFragment;
import com.chaos.module_groupon.order.ui.GroupReserveDetailFragment;

import java.util.Map;

public class ARouter$$Group$$group implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is the only thing a caller passes. Renaming a path here means every caller's path
    // string must change with it, while the fragment class behind a path can be swapped without
    // touching callers.
    atlas.put("/group/article_detail", RouteMeta.build(RouteType.FRAGMENT, GroupArticleDetailFragment.class, "/group/article_detail", "group", null, -1, -2147483648));
    // categry appears in this exact form in both the key and the path. Callers must use that same
    // spelling for GroupMerchantListWithCategryFragment to be found.
    atlas.put("/group/categry", RouteMeta.build(RouteType.FRAGMENT, GroupMerchantListWithCategryFragment.class, "/group/categry", "group", null, -1, -2147483648));
    atlas.put("/group/home", RouteMeta.build(RouteType.FRAGMENT, GroupHomeFragment.class, "/group/home", "group", null, -1, -2147483648));
    // This is the only ACTIVITY route in the group, so /group/mainactivity resolves to
    // MainActivityGroup as an activity, while every other path here resolves to a fragment.
    atlas.put("/group/mainactivity", RouteMeta.build(RouteType.ACTIVITY, MainActivityGroup.class, "/group/mainactivity", "group", null, -1, -2147483648));
    // mainafragment is the key for GroupMainFragment and is distinct from mainactivity above. The
    // two are separate entries, and neither replaces the other.
    atlas.put("/group/mainafragment", RouteMeta.build(RouteType.FRAGMENT, GroupMainFragment.class, "/group/mainafragment", "group", null, -1, -2147483648));
    atlas.put("/group/merchant_album", RouteMeta.build(RouteType.FRAGMENT, GroupMerchantAlbumFragment.class, "/group/merchant_album", "group", null, -1, -2147483648));
    atlas.put("/group/merchant_detail", RouteMeta.build(RouteType.FRAGMENT, GroupMerchantDetailFragment.class, "/group/merchant_detail", "group", null, -1, -2147483648));
    atlas.put("/group/merchant_info", RouteMeta.build(RouteType.FRAGMENT, MerchantInfoFragment.class, "/group/merchant_info", "group", null, -1, -2147483648));
    atlas.put("/group/message", RouteMeta.build(RouteType.FRAGMENT, GroupMessageFragment.class, "/group/message", "group", null, -1, -2147483648));
    // The order routes share the /group/order prefix only as plain strings. Each of the eight
    // keys, from /group/order to /group/order_submit, is its own entry with its own fragment
    // class.
    atlas.put("/group/order", RouteMeta.build(RouteType.FRAGMENT, GroupOrderFragment.class, "/group/order", "group", null, -1, -2147483648));
    atlas.put("/group/order_cancel", RouteMeta.build(RouteType.FRAGMENT, GroupOrderCancelFragment.class, "/group/order_cancel", "group", null, -1, -2147483648));
    atlas.put("/group/order_detail", RouteMeta.build(RouteType.FRAGMENT, GroupOrderDetailFragment.class, "/group/order_detail", "group", null, -1, -2147483648));
    atlas.put("/group/order_refund_detail", RouteMeta.build(RouteType.FRAGMENT, GroupRefundDetailFragment.class, "/group/order_refund_detail", "group", null, -1, -2147483648));
    atlas.put("/group/order_reserve", RouteMeta.build(RouteType.FRAGMENT, GroupOrderReserveFragment.class, "/group/order_reserve", "group", null, -1, -2147483648));
    atlas.put("/group/order_reserve_detail", RouteMeta.build(RouteType.FRAGMENT, GroupReserveDetailFragment.class, "/group/order_reserve_detail", "group", null, -1, -2147483648));
    atlas.put("/group/order_result", RouteMeta.build(RouteType.FRAGMENT, GroupOrderResultFragment.class, "/group/order_result", "group", null, -1, -2147483648));
    atlas.put("/group/order_submit", RouteMeta.build(RouteType.FRAGMENT, GroupOrderSubmitFragment.class, "/group/order_submit", "group", null, -1, -2147483648));
    atlas.put("/group/product_detail", RouteMeta.build(RouteType.FRAGMENT, GroupProductDetailFragment.class, "/group/product_detail", "group", null, -1, -2147483648));
    // /group/recommend targets MoreRecommendFragment, while /group/secondary_recommend targets
    // SecondaryRecommendFragment. Both classes come from the groupon home package.
    atlas.put("/group/recommend", RouteMeta.build(RouteType.FRAGMENT, MoreRecommendFragment.class, "/group/recommend", "group", null, -1, -2147483648));
    atlas.put("/group/review_list", RouteMeta.build(RouteType.FRAGMENT, GroupReviewFragment.class, "/group/review_list", "group", null, -1, -2147483648));
    atlas.put("/group/search", RouteMeta.build(RouteType.FRAGMENT, GroupSearchFragment.class, "/group/search", "group", null, -1, -2147483648));
    atlas.put("/group/secondary_recommend", RouteMeta.build(RouteType.FRAGMENT, SecondaryRecommendFragment.class, "/group/secondary_recommend", "group", null, -1, -2147483648));
    // The merchant screens are spread across differently named paths. merchant_album,
    // merchant_detail and merchant_info share a prefix, while store_map, review_list and
    // topic_page do not, yet all six are backed by classes in the merchant view package.
    atlas.put("/group/store_map", RouteMeta.build(RouteType.FRAGMENT, StoreMapFragment.class, "/group/store_map", "group", null, -1, -2147483648));
    atlas.put("/group/topic_page", RouteMeta.build(RouteType.FRAGMENT, GroupTopicPageFragment.class, "/group/topic_page", "group", null, -1, -2147483648));
  }
}
