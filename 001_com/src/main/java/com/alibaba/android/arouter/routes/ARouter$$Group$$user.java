/*
 * Fills the map ARouter passes in with the fifteen fragment routes of group "user", one put per
 * path. Each entry pairs a path key with a RouteMeta that names the fragment class, the stored
 * path, the group and the map of autowired parameters. Every entry passes the same last two
 * arguments (-1 and Integer.MIN_VALUE). Because Map.put replaces an earlier entry with an equal
 * key, each key has to stay unique.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.superapp.home.fragment.address.MIneAddressFragment;
import com.chaos.superapp.user.fragment.AppSuggestionFragment;
import com.chaos.superapp.user.fragment.ChangePswFragment;
import com.chaos.superapp.user.fragment.ChangePswNewFragment;
import com.chaos.superapp.user.fragment.CouponFragment;
import com.chaos.superapp.user.fragment.CouponPastFragment;
import com.chaos.superapp.user.fragment.EmailFragment;
import com.chaos.superapp.user.fragment.LegalPoliciesFragment;
import com.chaos.superapp.user.fragment.LocationFragment;
import com.chaos.superapp.user.fragment.MessageDetailFragment;
import com.chaos.superapp.user.fragment.MessageSystemFragment;
import com.chaos.superapp.user.fragment.MineInfoFragment;
import com.chaos.superapp.user.fragment.NickNameFragment;
import com.chaos.superapp.user.fragment.SettingFragment;
import com.chaos.superapp.user.fragment.UserFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the "user" group: the delivery "me" tab and the pages it opens (paths as in
 * Constans.Router.User). "/user/message" is the system message list, the same screen as
 * "/home/messageSystem".
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap with an initializer block lists the parameter names, here "type" and
    // "activity", with the type code ARouter's compiler writes for each.
    atlas.put("/user/address", RouteMeta.build(RouteType.FRAGMENT, MIneAddressFragment.class, "/user/address", "user", new HashMap<String, Integer>() {{put("type", 8); put("activity", 8); }}, -1, Integer.MIN_VALUE));
    // The key keeps its capital letter, but the path stored in the RouteMeta is all lower case;
    // "/user/messageDetail" below does the same.
    atlas.put("/user/appSuggestion", RouteMeta.build(RouteType.FRAGMENT, AppSuggestionFragment.class, "/user/appsuggestion", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/change_psw", RouteMeta.build(RouteType.FRAGMENT, ChangePswFragment.class, "/user/change_psw", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/change_psw_new", RouteMeta.build(RouteType.FRAGMENT, ChangePswNewFragment.class, "/user/change_psw_new", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/coupon", RouteMeta.build(RouteType.FRAGMENT, CouponFragment.class, "/user/coupon", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/coupon_past", RouteMeta.build(RouteType.FRAGMENT, CouponPastFragment.class, "/user/coupon_past", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/email", RouteMeta.build(RouteType.FRAGMENT, EmailFragment.class, "/user/email", "user", null, -1, Integer.MIN_VALUE));
    // The key is spelled "legal_polices", and callers must use it exactly as written to find this
    // route.
    atlas.put("/user/legal_polices", RouteMeta.build(RouteType.FRAGMENT, LegalPoliciesFragment.class, "/user/legal_polices", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/location", RouteMeta.build(RouteType.FRAGMENT, LocationFragment.class, "/user/location", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/main", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/user/main", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/message", RouteMeta.build(RouteType.FRAGMENT, MessageSystemFragment.class, "/user/message", "user", null, -1, Integer.MIN_VALUE));
    // Three parameters (time, title, content) are declared for the detail page, all with the same
    // type code.
    atlas.put("/user/messageDetail", RouteMeta.build(RouteType.FRAGMENT, MessageDetailFragment.class, "/user/messagedetail", "user", new HashMap<String, Integer>() {{put("time", 8); put("title", 8); put("content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/mine_info", RouteMeta.build(RouteType.FRAGMENT, MineInfoFragment.class, "/user/mine_info", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/nickname", RouteMeta.build(RouteType.FRAGMENT, NickNameFragment.class, "/user/nickname", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/setting", RouteMeta.build(RouteType.FRAGMENT, SettingFragment.class, "/user/setting", "user", null, -1, Integer.MIN_VALUE));
  }
}
