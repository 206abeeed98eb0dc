/*
 * Registers the six fragment routes of the awl group by writing one RouteMeta per path into the
 * map passed to loadInto, so that a path can later be resolved to its fragment class through that
 * map. Each entry's key is the same string as the path stored inside its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.module_common_business.awl.fragments.AWLWalletWithdrawalFragment;
import com.chaos.module_common_business.awl.fragments.AwlBillDetailFragment;
import com.chaos.module_common_business.awl.fragments.AwlBillFragment;
import com.chaos.module_common_business.awl.fragments.AwlSetWalletPswFragment;
import com.chaos.module_common_business.awl.fragments.AwlWalletFragment;
import com.chaos.module_common_business.awl.fragments.AwlWalletTopUpFragment;

import java.util.Map;

public class ARouter$$Group$$awl implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments after the group name are the parameter-type map, the priority and the extra
    // int. Here they are null (no typed parameters are declared), -1 and Integer.MIN_VALUE, and
    // all six awl routes share these values.
    atlas.put("/awl/awl_set_wallet_psw", RouteMeta.build(RouteType.FRAGMENT, AwlSetWalletPswFragment.class, "/awl/awl_set_wallet_psw", "awl", null, -1, -2147483648));
    atlas.put("/awl/awl_wallet", RouteMeta.build(RouteType.FRAGMENT, AwlWalletFragment.class, "/awl/awl_wallet", "awl", null, -1, -2147483648));
    atlas.put("/awl/awl_wallet_top_up", RouteMeta.build(RouteType.FRAGMENT, AwlWalletTopUpFragment.class, "/awl/awl_wallet_top_up", "awl", null, -1, -2147483648));
    atlas.put("/awl/awl_wallet_withdrawal", RouteMeta.build(RouteType.FRAGMENT, AWLWalletWithdrawalFragment.class, "/awl/awl_wallet_withdrawal", "awl", null, -1, -2147483648));
    atlas.put("/awl/bill", RouteMeta.build(RouteType.FRAGMENT, AwlBillFragment.class, "/awl/bill", "awl", null, -1, -2147483648));
    atlas.put("/awl/bill_detail", RouteMeta.build(RouteType.FRAGMENT, AwlBillDetailFragment.class, "/awl/bill_detail", "awl", null, -1, -2147483648));
  }
}
