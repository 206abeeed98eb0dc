/*
 * Fills the router's route table with every path of the shop group. Each entry is keyed by its
 * path string and described by a RouteMeta that records the destination class, its kind (fragment
 * or activity), the group name, an optional map of parameter names to integer type codes, a
 * priority of -1 and an extra of Integer.MIN_VALUE. loadInto keeps no state of its own and only
 * writes into the map it is given, so the order of the puts does not matter, but a second put for
 * the same key would replace the first. Three entries are activities and the rest are fragments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.module_shop.cart.ui.HomeShopCartFragment;
import com.chaos.module_shop.cart.ui.ShopCartBatchFragment;
import com.chaos.module_shop.cart.ui.ShopCartFragment;
import com.chaos.module_shop.classification.ui.ClassificationFragment;
import com.chaos.module_shop.comment.ui.CommentSubmitFragment;
import com.chaos.module_shop.help.ui.HelpDetailFragment;
import com.chaos.module_shop.help.ui.HelpFriendFragment;
import com.chaos.module_shop.help.ui.HelpGoodsDetailFragment;
import com.chaos.module_shop.help.ui.HelpHomeFragment;
import com.chaos.module_shop.help.ui.HelpRecordFragment;
import com.chaos.module_shop.help.ui.RuleFragment;
import com.chaos.module_shop.home.ui.HomeShopPageFragment;
import com.chaos.module_shop.main.ui.ApplyRefundFragment;
import com.chaos.module_shop.main.ui.DeliveryMapFragment;
import com.chaos.module_shop.main.ui.GoodsDetailCommentFragment;
import com.chaos.module_shop.main.ui.GoodsDetailFragment;
import com.chaos.module_shop.main.ui.GoodsSpecialTopicFragment;
import com.chaos.module_shop.main.ui.JoinTelegramGroupFragment;
import com.chaos.module_shop.main.ui.LogisticsTrackingFragment;
import com.chaos.module_shop.main.ui.MainActivityShop;
import com.chaos.module_shop.main.ui.RefundRecordFragment;
import com.chaos.module_shop.main.ui.ShipInfoFragment;
import com.chaos.module_shop.main.ui.ShopExpressDetailsFragment;
import com.chaos.module_shop.main.ui.ShopMainFragment;
import com.chaos.module_shop.main.ui.ShopOrderDetailFragment;
import com.chaos.module_shop.main.ui.VideoFragment;
import com.chaos.module_shop.more.ui.ApplyDistributionFragment;
import com.chaos.module_shop.more.ui.CouponFragment;
import com.chaos.module_shop.more.ui.CouponPastFragment;
import com.chaos.module_shop.more.ui.HelpCenterFragment;
import com.chaos.module_shop.more.ui.MoreFragment;
import com.chaos.module_shop.more.ui.MyCollectionFragment;
import com.chaos.module_shop.more.ui.MyCommentFragment;
import com.chaos.module_shop.order.ui.CouponChooseFragment;
import com.chaos.module_shop.order.ui.OrderShopFragment;
import com.chaos.module_shop.order.ui.OrderSubmitActivity;
import com.chaos.module_shop.order.ui.OrderSubmitFragment;
import com.chaos.module_shop.order.ui.ShopOrderNotesFragment;
import com.chaos.module_shop.order.ui.ShopOrderSubmitSuccessFragment;
import com.chaos.module_shop.order.ui.TransferPayContractFragment;
import com.chaos.module_shop.order.ui.TransferPayFragment;
import com.chaos.module_shop.order.ui.TransferTipsFragment;
import com.chaos.module_shop.search.SearchCameraFragement;
import com.chaos.module_shop.search.SearchHistoryFragment;
import com.chaos.module_shop.search.SearchShopFragment;
import com.chaos.module_shop.search.SearchSimpleProductFragment;
import com.chaos.module_shop.search.StoreClassificationFragment;
import com.chaos.module_shop.search.StoreHomePageFragment;
import com.chaos.module_shop.search.TinhStoreInfoFragment;
import com.chaos.module_shop.search.ui.ImageViewWatcherActivity;
import com.chaos.module_shop.store.ui.CashOutFragment;
import com.chaos.module_shop.store.ui.EstimateIncomeFragment;
import com.chaos.module_shop.store.ui.ExplainFragmet;
import com.chaos.module_shop.store.ui.MicroStoreOrderFragment;
import com.chaos.module_shop.store.ui.MyMicroStoreFragment;
import com.chaos.module_shop.store.ui.SelectionCenterFragment;
import com.chaos.module_shop.store.ui.SellerCashOutDetailFragment;
import com.chaos.module_shop.store.ui.SellerProfitDetailFragment;
import com.chaos.module_shop.store.ui.SellerProfitDetailWNFragment;
import com.chaos.module_shop.store.ui.SellerProfitFragment;
import com.chaos.module_shop.store.ui.SellerProfitWNFragment;
import com.chaos.module_shop.store.ui.SmallStoreHomePageFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Every entry names the group "shop", including deeper paths such as /shop/help/detail, because
 * the group is taken from the first path segment, not from the whole prefix.
 */
public class ARouter$$Group$$shop implements IRouteGroup {
  /**
   * Keys are added in character order, with '/' sorting before '_' and capitals before '_'; this
   * only helps reading, since each key is an independent map entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and path both spell appley_distribution, so a caller must use that exact string to
    // reach ApplyDistributionFragment.
    atlas.put("/shop/appley_distribution", RouteMeta.build(RouteType.FRAGMENT, ApplyDistributionFragment.class, "/shop/appley_distribution", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/apply_refund", RouteMeta.build(RouteType.FRAGMENT, ApplyRefundFragment.class, "/shop/apply_refund", "shop", null, -1, Integer.MIN_VALUE));
    // Three cart routes lead to three different fragments: /shop/cart to ShopCartFragment,
    // /shop/cart_batch to ShopCartBatchFragment, and /shop/home_cart further down to
    // HomeShopCartFragment.
    atlas.put("/shop/cart", RouteMeta.build(RouteType.FRAGMENT, ShopCartFragment.class, "/shop/cart", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/cart_batch", RouteMeta.build(RouteType.FRAGMENT, ShopCartBatchFragment.class, "/shop/cart_batch", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/cash_out", RouteMeta.build(RouteType.FRAGMENT, CashOutFragment.class, "/shop/cash_out", "shop", null, -1, Integer.MIN_VALUE));
    // This top-level classification path opens ClassificationFragment, while
    // /shop/store/classification later in the table opens StoreClassificationFragment, so the two
    // are separate screens.
    atlas.put("/shop/classification", RouteMeta.build(RouteType.FRAGMENT, ClassificationFragment.class, "/shop/classification", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/comment_submit", RouteMeta.build(RouteType.FRAGMENT, CommentSubmitFragment.class, "/shop/comment_submit", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/coupon", RouteMeta.build(RouteType.FRAGMENT, CouponFragment.class, "/shop/coupon", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/coupon_choose", RouteMeta.build(RouteType.FRAGMENT, CouponChooseFragment.class, "/shop/coupon_choose", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/coupon_past", RouteMeta.build(RouteType.FRAGMENT, CouponPastFragment.class, "/shop/coupon_past", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/delivery_map", RouteMeta.build(RouteType.FRAGMENT, DeliveryMapFragment.class, "/shop/delivery_map", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/estimate_income", RouteMeta.build(RouteType.FRAGMENT, EstimateIncomeFragment.class, "/shop/estimate_income", "shop", null, -1, Integer.MIN_VALUE));
    // The class name ExplainFragmet is used exactly as declared, so renaming the class means
    // updating this import and entry.
    atlas.put("/shop/explain", RouteMeta.build(RouteType.FRAGMENT, ExplainFragmet.class, "/shop/explain", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/express_details", RouteMeta.build(RouteType.FRAGMENT, ShopExpressDetailsFragment.class, "/shop/express_details", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/goods_detail", RouteMeta.build(RouteType.FRAGMENT, GoodsDetailFragment.class, "/shop/goods_detail", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/goods_detail_comment", RouteMeta.build(RouteType.FRAGMENT, GoodsDetailCommentFragment.class, "/shop/goods_detail_comment", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/goods_special_topic", RouteMeta.build(RouteType.FRAGMENT, GoodsSpecialTopicFragment.class, "/shop/goods_special_topic", "shop", null, -1, Integer.MIN_VALUE));
    // /shop/help opens HelpHomeFragment, and /shop/help_center opens a different class,
    // HelpCenterFragment; the two keys are not aliases.
    atlas.put("/shop/help", RouteMeta.build(RouteType.FRAGMENT, HelpHomeFragment.class, "/shop/help", "shop", null, -1, Integer.MIN_VALUE));
    // The help sub-paths add a segment to the key but stay in group shop, so they are loaded
    // together with every other shop route.
    atlas.put("/shop/help/detail", RouteMeta.build(RouteType.FRAGMENT, HelpDetailFragment.class, "/shop/help/detail", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/help/goods_detail", RouteMeta.build(RouteType.FRAGMENT, HelpGoodsDetailFragment.class, "/shop/help/goods_detail", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/help/help_friend", RouteMeta.build(RouteType.FRAGMENT, HelpFriendFragment.class, "/shop/help/help_friend", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/help/record", RouteMeta.build(RouteType.FRAGMENT, HelpRecordFragment.class, "/shop/help/record", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/help/rule", RouteMeta.build(RouteType.FRAGMENT, RuleFragment.class, "/shop/help/rule", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/help_center", RouteMeta.build(RouteType.FRAGMENT, HelpCenterFragment.class, "/shop/help_center", "shop", null, -1, Integer.MIN_VALUE));
    // The key keeps the capital F while the stored path is lowercase; changing one without the
    // other makes the two differ in a new way.
    atlas.put("/shop/homeFrgmnt", RouteMeta.build(RouteType.FRAGMENT, HomeShopPageFragment.class, "/shop/homefrgmnt", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/home_cart", RouteMeta.build(RouteType.FRAGMENT, HomeShopCartFragment.class, "/shop/home_cart", "shop", null, -1, Integer.MIN_VALUE));
    // The double-brace initializer creates an anonymous HashMap subclass holding two parameter
    // names, imgUrl and img_index, both with type code 8. This is one of only two entries that
    // declare parameters; both are activities, and every fragment entry passes null here.
    atlas.put("/shop/imageview_watcher", RouteMeta.build(RouteType.ACTIVITY, ImageViewWatcherActivity.class, "/shop/imageview_watcher", "shop", new HashMap<String, Integer>() {{put("imgUrl", 8); put("img_index", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shop/join_telegram_group", RouteMeta.build(RouteType.FRAGMENT, JoinTelegramGroupFragment.class, "/shop/join_telegram_group", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/logistics_tracking", RouteMeta.build(RouteType.FRAGMENT, LogisticsTrackingFragment.class, "/shop/logistics_tracking", "shop", null, -1, Integer.MIN_VALUE));
    // /shop/main is an activity destination, unlike /shop/mainFragment on the next line, which is
    // a fragment with a different class.
    atlas.put("/shop/main", RouteMeta.build(RouteType.ACTIVITY, MainActivityShop.class, "/shop/main", "shop", null, -1, Integer.MIN_VALUE));
    // As with homeFrgmnt, the key has a capital letter while the stored path is all lowercase.
    atlas.put("/shop/mainFragment", RouteMeta.build(RouteType.FRAGMENT, ShopMainFragment.class, "/shop/mainfragment", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/micro_order", RouteMeta.build(RouteType.FRAGMENT, MicroStoreOrderFragment.class, "/shop/micro_order", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/more", RouteMeta.build(RouteType.FRAGMENT, MoreFragment.class, "/shop/more", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/more/my_collection", RouteMeta.build(RouteType.FRAGMENT, MyCollectionFragment.class, "/shop/more/my_collection", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/more/my_comment", RouteMeta.build(RouteType.FRAGMENT, MyCommentFragment.class, "/shop/more/my_comment", "shop", null, -1, Integer.MIN_VALUE));
    // The key text does not predict the class: /shop/my_commission opens SellerProfitFragment,
    // while /shop/seller_profit opens SellerProfitWNFragment.
    atlas.put("/shop/my_commission", RouteMeta.build(RouteType.FRAGMENT, SellerProfitFragment.class, "/shop/my_commission", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/order", RouteMeta.build(RouteType.FRAGMENT, OrderShopFragment.class, "/shop/order", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/order_detail", RouteMeta.build(RouteType.FRAGMENT, ShopOrderDetailFragment.class, "/shop/order_detail", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/order_notes", RouteMeta.build(RouteType.FRAGMENT, ShopOrderNotesFragment.class, "/shop/order_notes", "shop", null, -1, Integer.MIN_VALUE));
    // The fragment route for order submit declares no parameters, while the activity route on the
    // next line declares one.
    atlas.put("/shop/order_submit", RouteMeta.build(RouteType.FRAGMENT, OrderSubmitFragment.class, "/shop/order_submit", "shop", null, -1, Integer.MIN_VALUE));
    // cart_bean is the only parameter here, and it uses type code 9, not the 8 used by the image
    // viewer's two parameters, so it declares a different value type.
    atlas.put("/shop/order_submit_activity", RouteMeta.build(RouteType.ACTIVITY, OrderSubmitActivity.class, "/shop/order_submit_activity", "shop", new HashMap<String, Integer>() {{put("cart_bean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shop/order_submit_success", RouteMeta.build(RouteType.FRAGMENT, ShopOrderSubmitSuccessFragment.class, "/shop/order_submit_success", "shop", null, -1, Integer.MIN_VALUE));
    // The out_detail and profit_detail routes open the two seller detail fragments,
    // SellerCashOutDetailFragment and SellerProfitDetailFragment.
    atlas.put("/shop/out_detail", RouteMeta.build(RouteType.FRAGMENT, SellerCashOutDetailFragment.class, "/shop/out_detail", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/profit_detail", RouteMeta.build(RouteType.FRAGMENT, SellerProfitDetailFragment.class, "/shop/profit_detail", "shop", null, -1, Integer.MIN_VALUE));
    // The _WN suffix is uppercase in the key but lowercase in the stored path, and the route opens
    // SellerProfitDetailWNFragment, not the plain detail fragment above.
    atlas.put("/shop/profit_detail_WN", RouteMeta.build(RouteType.FRAGMENT, SellerProfitDetailWNFragment.class, "/shop/profit_detail_wn", "shop", null, -1, Integer.MIN_VALUE));
    // The key says refund_detail, but the destination is RefundRecordFragment.
    atlas.put("/shop/refund_detail", RouteMeta.build(RouteType.FRAGMENT, RefundRecordFragment.class, "/shop/refund_detail", "shop", null, -1, Integer.MIN_VALUE));
    // The key keeps the spelling samll_store_detail and opens SmallStoreHomePageFragment, while
    // /shop/small_shop below opens MyMicroStoreFragment.
    atlas.put("/shop/samll_store_detail", RouteMeta.build(RouteType.FRAGMENT, SmallStoreHomePageFragment.class, "/shop/samll_store_detail", "shop", null, -1, Integer.MIN_VALUE));
    // Four search routes lead to separate fragments: SearchShopFragment, SearchHistoryFragment,
    // SearchCameraFragement and SearchSimpleProductFragment.
    atlas.put("/shop/search", RouteMeta.build(RouteType.FRAGMENT, SearchShopFragment.class, "/shop/search", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/search_history", RouteMeta.build(RouteType.FRAGMENT, SearchHistoryFragment.class, "/shop/search_history", "shop", null, -1, Integer.MIN_VALUE));
    // SearchCameraFragement is referenced with its declared spelling, so the import and this entry
    // must change together.
    atlas.put("/shop/search_in_camera", RouteMeta.build(RouteType.FRAGMENT, SearchCameraFragement.class, "/shop/search_in_camera", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/search_simple_product", RouteMeta.build(RouteType.FRAGMENT, SearchSimpleProductFragment.class, "/shop/search_simple_product", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/selection_center", RouteMeta.build(RouteType.FRAGMENT, SelectionCenterFragment.class, "/shop/selection_center", "shop", null, -1, Integer.MIN_VALUE));
    // This route reaches SellerProfitWNFragment; see /shop/my_commission for the other seller
    // profit class.
    atlas.put("/shop/seller_profit", RouteMeta.build(RouteType.FRAGMENT, SellerProfitWNFragment.class, "/shop/seller_profit", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/ship_info", RouteMeta.build(RouteType.FRAGMENT, ShipInfoFragment.class, "/shop/ship_info", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/small_shop", RouteMeta.build(RouteType.FRAGMENT, MyMicroStoreFragment.class, "/shop/small_shop", "shop", null, -1, Integer.MIN_VALUE));
    // store/classification adds a segment under /shop but remains in group shop, as the help and
    // more sub-paths do.
    atlas.put("/shop/store/classification", RouteMeta.build(RouteType.FRAGMENT, StoreClassificationFragment.class, "/shop/store/classification", "shop", null, -1, Integer.MIN_VALUE));
    // store_detail opens StoreHomePageFragment, which is a different class from the
    // SmallStoreHomePageFragment behind samll_store_detail.
    atlas.put("/shop/store_detail", RouteMeta.build(RouteType.FRAGMENT, StoreHomePageFragment.class, "/shop/store_detail", "shop", null, -1, Integer.MIN_VALUE));
    // store_info opens TinhStoreInfoFragment, imported from the search package, not the store
    // package.
    atlas.put("/shop/store_info", RouteMeta.build(RouteType.FRAGMENT, TinhStoreInfoFragment.class, "/shop/store_info", "shop", null, -1, Integer.MIN_VALUE));
    // The three transfer routes, pay, pay contract and tips, each map to their own fragment and
    // declare no parameters.
    atlas.put("/shop/transfer_pay", RouteMeta.build(RouteType.FRAGMENT, TransferPayFragment.class, "/shop/transfer_pay", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/transfer_pay_contract", RouteMeta.build(RouteType.FRAGMENT, TransferPayContractFragment.class, "/shop/transfer_pay_contract", "shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/shop/transfer_tips", RouteMeta.build(RouteType.FRAGMENT, TransferTipsFragment.class, "/shop/transfer_tips", "shop", null, -1, Integer.MIN_VALUE));
    // The last entry follows the common fragment pattern: a null parameter map, priority -1 and
    // extra Integer.MIN_VALUE.
    atlas.put("/shop/video", RouteMeta.build(RouteType.FRAGMENT, VideoFragment.class, "/shop/video", "shop", null, -1, Integer.MIN_VALUE));
  }
}
