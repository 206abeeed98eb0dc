/*
 * Registers the screens of the home group with the router. loadInto fills a caller-supplied map
 * from route key to RouteMeta, and the router later resolves a navigation path by looking that key
 * up. Each entry holds the route type, the Fragment or Activity class to create, a lowercase copy
 * of the path and the group name, and some activity routes add a map from extra name to type code.
 * loadInto keeps no state of its own and only writes into the map it is given, so it can run more
 * than once. A repeated run puts fresh entries under the same keys, replacing the earlier ones.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.superapp.home.fragment.CMSContentFragment;
import com.chaos.superapp.home.fragment.HomeDeliveryFragment;
import com.chaos.superapp.home.fragment.activity.ActivityFragment;
import com.chaos.superapp.home.fragment.activity.MerchantDetailActivity;
import com.chaos.superapp.home.fragment.activity.OrderDetailActivity;
import com.chaos.superapp.home.fragment.activity.YummyOnTimeFragment;
import com.chaos.superapp.home.fragment.address.AddNewAddressFragment;
import com.chaos.superapp.home.fragment.address.AddressBookFragment;
import com.chaos.superapp.home.fragment.address.AddressSelectFragment;
import com.chaos.superapp.home.fragment.address.CartAddressSelectFragment;
import com.chaos.superapp.home.fragment.address.SearchCityFragment;
import com.chaos.superapp.home.fragment.address.SelectHotCityFragment;
import com.chaos.superapp.home.fragment.address.SelectInMapFragment;
import com.chaos.superapp.home.fragment.login.AggreeMentFragment;
import com.chaos.superapp.home.fragment.login.AppGuideFragment;
import com.chaos.superapp.home.fragment.login.ContactPhoneSetFragment;
import com.chaos.superapp.home.fragment.login.ForgetPswFragment;
import com.chaos.superapp.home.fragment.login.ForgetPswNewFragment;
import com.chaos.superapp.home.fragment.login.LoginActivity;
import com.chaos.superapp.home.fragment.login.LoginFragment;
import com.chaos.superapp.home.fragment.login.LoginNewFragment;
import com.chaos.superapp.home.fragment.login.LoginNewV2Fragment;
import com.chaos.superapp.home.fragment.login.LoginNewV3Fragment;
import com.chaos.superapp.home.fragment.login.LoginNewV4Fragment;
import com.chaos.superapp.home.fragment.login.LoginTgBindFragment;
import com.chaos.superapp.home.fragment.login.LoginWithLastTimeFragment;
import com.chaos.superapp.home.fragment.login.LoginWithPswFragment;
import com.chaos.superapp.home.fragment.login.LoginWithPswNewFragment;
import com.chaos.superapp.home.fragment.login.LoginWithPswV2Fragment;
import com.chaos.superapp.home.fragment.login.LoginWithSmsFragment;
import com.chaos.superapp.home.fragment.login.LoginWithSmsV2Fragment;
import com.chaos.superapp.home.fragment.login.PhoneSetFragment;
import com.chaos.superapp.home.fragment.login.PhoneSetGuideFragment;
import com.chaos.superapp.home.fragment.login.PswLoginFragment;
import com.chaos.superapp.home.fragment.login.RegisterFragment;
import com.chaos.superapp.home.fragment.login.RegisterNewFragment;
import com.chaos.superapp.home.fragment.login.SetPswFragment;
import com.chaos.superapp.home.fragment.login.SetPswNewFragment;
import com.chaos.superapp.home.fragment.login.TestPhoneCallFragment;
import com.chaos.superapp.home.fragment.login.UrlActivity;
import com.chaos.superapp.home.fragment.login.ValidateEmailFragment;
import com.chaos.superapp.home.fragment.login.ValidatePhoneFragment;
import com.chaos.superapp.home.fragment.merchant.detail.CartActivity;
import com.chaos.superapp.home.fragment.merchant.detail.CartFragment;
import com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragment;
import com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo;
import com.chaos.superapp.home.fragment.merchant.detail.ItemReviewFragment;
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment;
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragmentZh;
import com.chaos.superapp.home.fragment.merchant.detail.MyReviewFragment;
import com.chaos.superapp.home.fragment.merchant.detail.NoteFragment;
import com.chaos.superapp.home.fragment.merchant.detail.PackFeeDetailFragment;
import com.chaos.superapp.home.fragment.merchant.detail.ProductDetailFragment;
import com.chaos.superapp.home.fragment.merchant.detail.ReviewFragment;
import com.chaos.superapp.home.fragment.merchant.detail.StoreInfoFragment;
import com.chaos.superapp.home.fragment.merchant.detail.StoreReviewFragment;
import com.chaos.superapp.home.fragment.merchant.list.DeliveryCategoryFragment;
import com.chaos.superapp.home.fragment.merchant.list.MerchantListWithCategoryFragment;
import com.chaos.superapp.home.fragment.merchant.list.MerchantListWithKingKongFragment;
import com.chaos.superapp.home.fragment.search.SearchDeliveryFragment;
import com.chaos.superapp.home.fragment.search.SearchHistoryFragment;
import com.chaos.superapp.user.fragment.FavStoresFragment;
import com.chaos.superapp.user.fragment.MessageSystemFragment;
import com.chaos.superapp.zcommon.MainActivityDel;
import com.chaos.superapp.zcommon.MainFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the library's IRouteGroup contract, so the router can load the whole home group with
 * one loadInto call.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry here passes -1 and Integer.MIN_VALUE as the last two arguments, the priority and
    // extra of RouteMeta. Each also passes "home" as the group, which is given explicitly rather
    // than taken from the path.
    atlas.put("/home/activity", RouteMeta.build(RouteType.FRAGMENT, ActivityFragment.class, "/home/activity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/add_new_address", RouteMeta.build(RouteType.FRAGMENT, AddNewAddressFragment.class, "/home/add_new_address", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/address", RouteMeta.build(RouteType.FRAGMENT, AddressSelectFragment.class, "/home/address", "home", null, -1, Integer.MIN_VALUE));
    // The map key keeps its camel case while the path argument is all lowercase. A lookup in atlas
    // must use the key as written, so "/home/addressbook" finds nothing here even though the
    // stored RouteMeta reports that lowercase path.
    atlas.put("/home/addressBook", RouteMeta.build(RouteType.FRAGMENT, AddressBookFragment.class, "/home/addressbook", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/addressCart", RouteMeta.build(RouteType.FRAGMENT, CartAddressSelectFragment.class, "/home/addresscart", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/agreement", RouteMeta.build(RouteType.FRAGMENT, AggreeMentFragment.class, "/home/agreement", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/app_guide", RouteMeta.build(RouteType.FRAGMENT, AppGuideFragment.class, "/home/app_guide", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/cart", RouteMeta.build(RouteType.FRAGMENT, CartFragment.class, "/home/cart", "home", null, -1, Integer.MIN_VALUE));
    // Activity routes may carry a parameter map from extra name to an integer type code, while
    // every fragment route in this group passes null instead. The double-brace HashMap is an
    // anonymous subclass filled in its initializer, and a new one is created on each loadInto
    // call.
    atlas.put("/home/cart_activity", RouteMeta.build(RouteType.ACTIVITY, CartActivity.class, "/home/cart_activity", "home", new HashMap<String, Integer>() {{put("cart_type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/cart_submit", RouteMeta.build(RouteType.FRAGMENT, CartSubmitFragment.class, "/home/cart_submit", "home", null, -1, Integer.MIN_VALUE));
    // cart_submit and cart_submit_apollo are two keys bound to two classes. To change which submit
    // screen a flow opens, change either the key that flow navigates to or the class bound here.
    atlas.put("/home/cart_submit_apollo", RouteMeta.build(RouteType.FRAGMENT, CartSubmitFragmentApollo.class, "/home/cart_submit_apollo", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/category", RouteMeta.build(RouteType.FRAGMENT, DeliveryCategoryFragment.class, "/home/category", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/cmsContentPage", RouteMeta.build(RouteType.FRAGMENT, CMSContentFragment.class, "/home/cmscontentpage", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/fav_stores", RouteMeta.build(RouteType.FRAGMENT, FavStoresFragment.class, "/home/fav_stores", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/forget_psw", RouteMeta.build(RouteType.FRAGMENT, ForgetPswFragment.class, "/home/forget_psw", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/forget_psw_new", RouteMeta.build(RouteType.FRAGMENT, ForgetPswNewFragment.class, "/home/forget_psw_new", "home", null, -1, Integer.MIN_VALUE));
    // Route names do not follow class names. "/home/home" opens MainFragment while "/home/main"
    // opens HomeDeliveryFragment, so a caller selects the screen only by the key.
    atlas.put("/home/home", RouteMeta.build(RouteType.FRAGMENT, MainFragment.class, "/home/home", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/item_review", RouteMeta.build(RouteType.FRAGMENT, ItemReviewFragment.class, "/home/item_review", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/login", RouteMeta.build(RouteType.FRAGMENT, LoginFragment.class, "/home/login", "home", null, -1, Integer.MIN_VALUE));
    // Three extras are declared for the login activity, all with the same type code. The order of
    // puts in the initializer does not matter because the names are distinct.
    atlas.put("/home/login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/home/login_activity", "home", new HashMap<String, Integer>() {{put("login_skip_path", 8); put("businessLine", 8); put("login_tg_uuid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/login_tg_bing", RouteMeta.build(RouteType.FRAGMENT, LoginTgBindFragment.class, "/home/login_tg_bing", "home", null, -1, Integer.MIN_VALUE));
    // The v1 to v4 keys each map to a different login fragment class. v1 goes to LoginNewFragment,
    // not to LoginFragment, which sits under "/home/login".
    atlas.put("/home/login_v1", RouteMeta.build(RouteType.FRAGMENT, LoginNewFragment.class, "/home/login_v1", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/login_v2", RouteMeta.build(RouteType.FRAGMENT, LoginNewV2Fragment.class, "/home/login_v2", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/login_v3", RouteMeta.build(RouteType.FRAGMENT, LoginNewV3Fragment.class, "/home/login_v3", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/login_v4", RouteMeta.build(RouteType.FRAGMENT, LoginNewV4Fragment.class, "/home/login_v4", "home", null, -1, Integer.MIN_VALUE));
    // This key has an upper-case P, so it differs from the two "login_with_psw" keys below by more
    // than a suffix. The stored path "/home/login_with_psw" matches no key in this map.
    atlas.put("/home/login_with_Psw", RouteMeta.build(RouteType.FRAGMENT, LoginWithPswFragment.class, "/home/login_with_psw", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/login_with_last_time", RouteMeta.build(RouteType.FRAGMENT, LoginWithLastTimeFragment.class, "/home/login_with_last_time", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/login_with_psw_new", RouteMeta.build(RouteType.FRAGMENT, LoginWithPswNewFragment.class, "/home/login_with_psw_new", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/login_with_psw_v2", RouteMeta.build(RouteType.FRAGMENT, LoginWithPswV2Fragment.class, "/home/login_with_psw_v2", "home", null, -1, Integer.MIN_VALUE));
    // Key and class names diverge again: the "_new" SMS route opens LoginWithSmsFragment, while
    // the "_v2" route opens LoginWithSmsV2Fragment.
    atlas.put("/home/login_with_sms_new", RouteMeta.build(RouteType.FRAGMENT, LoginWithSmsFragment.class, "/home/login_with_sms_new", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/login_with_sms_v2", RouteMeta.build(RouteType.FRAGMENT, LoginWithSmsV2Fragment.class, "/home/login_with_sms_v2", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/main", RouteMeta.build(RouteType.FRAGMENT, HomeDeliveryFragment.class, "/home/main", "home", null, -1, Integer.MIN_VALUE));
    // An activity route need not declare extras. This one passes null like the fragment routes and
    // is the only ACTIVITY entry in the group without a parameter map.
    atlas.put("/home/main_activity", RouteMeta.build(RouteType.ACTIVITY, MainActivityDel.class, "/home/main_activity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/merchant_detail", RouteMeta.build(RouteType.FRAGMENT, MerchantDetailFragment.class, "/home/merchant_detail", "home", null, -1, Integer.MIN_VALUE));
    // Merchant detail is reachable as this activity, which declares the store_no extra, and as the
    // fragment routes "/home/merchant_detail" and "/home/merchant_detail_zh". Each of these is
    // bound to its own class.
    atlas.put("/home/merchant_detail_activity", RouteMeta.build(RouteType.ACTIVITY, MerchantDetailActivity.class, "/home/merchant_detail_activity", "home", new HashMap<String, Integer>() {{put("store_no", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/merchant_detail_zh", RouteMeta.build(RouteType.FRAGMENT, MerchantDetailFragmentZh.class, "/home/merchant_detail_zh", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/merchant_list", RouteMeta.build(RouteType.FRAGMENT, MerchantListWithCategoryFragment.class, "/home/merchant_list", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/merchant_list_kk", RouteMeta.build(RouteType.FRAGMENT, MerchantListWithKingKongFragment.class, "/home/merchant_list_kk", "home", null, -1, Integer.MIN_VALUE));
    // MessageSystemFragment and FavStoresFragment come from the user package yet sit in the home
    // group, because the group is set by the string argument and not by the class's package.
    atlas.put("/home/messageSystem", RouteMeta.build(RouteType.FRAGMENT, MessageSystemFragment.class, "/home/messagesystem", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/my_reviews", RouteMeta.build(RouteType.FRAGMENT, MyReviewFragment.class, "/home/my_reviews", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/note", RouteMeta.build(RouteType.FRAGMENT, NoteFragment.class, "/home/note", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/order_detail_activity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/home/order_detail_activity", "home", new HashMap<String, Integer>() {{put("orderNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/packfee_detail", RouteMeta.build(RouteType.FRAGMENT, PackFeeDetailFragment.class, "/home/packfee_detail", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/phone_contact", RouteMeta.build(RouteType.FRAGMENT, ContactPhoneSetFragment.class, "/home/phone_contact", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/phone_set", RouteMeta.build(RouteType.FRAGMENT, PhoneSetFragment.class, "/home/phone_set", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/phone_set_guide", RouteMeta.build(RouteType.FRAGMENT, PhoneSetGuideFragment.class, "/home/phone_set_guide", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/phonecall", RouteMeta.build(RouteType.FRAGMENT, TestPhoneCallFragment.class, "/home/phonecall", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/product_detail", RouteMeta.build(RouteType.FRAGMENT, ProductDetailFragment.class, "/home/product_detail", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/psw_login", RouteMeta.build(RouteType.FRAGMENT, PswLoginFragment.class, "/home/psw_login", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/register", RouteMeta.build(RouteType.FRAGMENT, RegisterFragment.class, "/home/register", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/register_new", RouteMeta.build(RouteType.FRAGMENT, RegisterNewFragment.class, "/home/register_new", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/review", RouteMeta.build(RouteType.FRAGMENT, ReviewFragment.class, "/home/review", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/search", RouteMeta.build(RouteType.FRAGMENT, SearchDeliveryFragment.class, "/home/search", "home", null, -1, Integer.MIN_VALUE));
    // A path may have more than two segments, and the group is still "home" because it is passed
    // explicitly. "/home/search" is a separate key, not a parent of this one.
    atlas.put("/home/search/city", RouteMeta.build(RouteType.FRAGMENT, SearchCityFragment.class, "/home/search/city", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/search/hot_city", RouteMeta.build(RouteType.FRAGMENT, SelectHotCityFragment.class, "/home/search/hot_city", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/search_history", RouteMeta.build(RouteType.FRAGMENT, SearchHistoryFragment.class, "/home/search_history", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/select_inmmap", RouteMeta.build(RouteType.FRAGMENT, SelectInMapFragment.class, "/home/select_inmmap", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/set_psw", RouteMeta.build(RouteType.FRAGMENT, SetPswFragment.class, "/home/set_psw", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/set_psw_new", RouteMeta.build(RouteType.FRAGMENT, SetPswNewFragment.class, "/home/set_psw_new", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/store_info", RouteMeta.build(RouteType.FRAGMENT, StoreInfoFragment.class, "/home/store_info", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/store_review", RouteMeta.build(RouteType.FRAGMENT, StoreReviewFragment.class, "/home/store_review", "home", null, -1, Integer.MIN_VALUE));
    // The webUrl extra uses type code 8, the same code as every other extra declared in this
    // group.
    atlas.put("/home/url_activity", RouteMeta.build(RouteType.ACTIVITY, UrlActivity.class, "/home/url_activity", "home", new HashMap<String, Integer>() {{put("webUrl", 8); }}, -1, Integer.MIN_VALUE));
    // Keys are matched character for character, so callers must use the spelling "vlidate" exactly
    // as it stands for both validation routes.
    atlas.put("/home/vlidate_email", RouteMeta.build(RouteType.FRAGMENT, ValidateEmailFragment.class, "/home/vlidate_email", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/vlidate_phone", RouteMeta.build(RouteType.FRAGMENT, ValidatePhoneFragment.class, "/home/vlidate_phone", "home", null, -1, Integer.MIN_VALUE));
    // A new route needs its own distinct key, because a put with an existing key silently replaces
    // that route.
    atlas.put("/home/yum_on_time", RouteMeta.build(RouteType.FRAGMENT, YummyOnTimeFragment.class, "/home/yum_on_time", "home", null, -1, Integer.MIN_VALUE));
  }
}
