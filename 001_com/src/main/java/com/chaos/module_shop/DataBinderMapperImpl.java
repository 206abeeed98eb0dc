/*
 * Turns the root view of an inflated layout into the generated binding object for that layout,
 * covering this module's layouts, and answers the lookups the data-binding runtime makes on a
 * mapper. A resource id from R.layout is first narrowed through a sparse table to a dense local
 * index from 1 to 102. A switch on that index then checks the root view's tag against the one
 * string expected for that layout, "layout/<name>_0", before building the matching BindingImpl.
 * Tag strings map back to resource ids through a separate hash map, and binding-variable ids map
 * to names through a three-entry table. The sparse table, the switch and the tag map must list the
 * same layouts, so a layout added to one has to be added to all three. Layouts this class does not
 * know give null or 0 rather than an error, and a further list names three other mappers.
 */
package com.chaos.module_shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.databinding.ApplyRefundFragmentBindingImpl;
import com.chaos.module_shop.databinding.CommentSubmitFragmentBindingImpl;
import com.chaos.module_shop.databinding.CommissionRecordSubFragmentBindingImpl;
import com.chaos.module_shop.databinding.CouponChooseFragmentBindingImpl;
import com.chaos.module_shop.databinding.DeliveryMapFragmentBindingImpl;
import com.chaos.module_shop.databinding.DialogMixGoodsBindingImpl;
import com.chaos.module_shop.databinding.FavoriteProductsFragmentBindingImpl;
import com.chaos.module_shop.databinding.FavoriteStoresFragmentBindingImpl;
import com.chaos.module_shop.databinding.FragmentCommentedBindingImpl;
import com.chaos.module_shop.databinding.FragmentGoodsDetailCommentBindingImpl;
import com.chaos.module_shop.databinding.FragmentHelpCenterBindingImpl;
import com.chaos.module_shop.databinding.FragmentJoinTelegramGroupBindingImpl;
import com.chaos.module_shop.databinding.FragmentMicroOrderBindingImpl;
import com.chaos.module_shop.databinding.FragmentMicroOrderSubBindingImpl;
import com.chaos.module_shop.databinding.FragmentMicroSearchResultBindingImpl;
import com.chaos.module_shop.databinding.FragmentMyCommentBindingImpl;
import com.chaos.module_shop.databinding.FragmentSelectionCenterBindingImpl;
import com.chaos.module_shop.databinding.FragmentShopCartBatchBindingImpl;
import com.chaos.module_shop.databinding.FragmentShopCartSkuViewBindingImpl;
import com.chaos.module_shop.databinding.FragmentShopHomeBindingImpl;
import com.chaos.module_shop.databinding.FragmentShopHomeCartBindingImpl;
import com.chaos.module_shop.databinding.FragmentToBeCommentedBindingImpl;
import com.chaos.module_shop.databinding.GoodsDetailErrorViewBindingImpl;
import com.chaos.module_shop.databinding.HelpDetailFragmentBindingImpl;
import com.chaos.module_shop.databinding.HelpFriendFragmentBindingImpl;
import com.chaos.module_shop.databinding.HelpFriendFragmentNewBindingImpl;
import com.chaos.module_shop.databinding.HelpGoodsDetailFragmentBindingImpl;
import com.chaos.module_shop.databinding.HelpHomeFragmentBindingImpl;
import com.chaos.module_shop.databinding.HelpRecordFragmentBindingImpl;
import com.chaos.module_shop.databinding.HelpRuleFragmentBindingImpl;
import com.chaos.module_shop.databinding.HomeShopClassificationFragmentBindingImpl;
import com.chaos.module_shop.databinding.HomeShopPageFragmentBindingImpl;
import com.chaos.module_shop.databinding.HotSaleFragmentBindingImpl;
import com.chaos.module_shop.databinding.ItemCartOrderShopBindingImpl;
import com.chaos.module_shop.databinding.ItemCartProductShopTinhBindingImpl;
import com.chaos.module_shop.databinding.ItemOrderSubmitErrorBindingImpl;
import com.chaos.module_shop.databinding.ItemShopBatchCartBindingImpl;
import com.chaos.module_shop.databinding.ItemShopCartBindingImpl;
import com.chaos.module_shop.databinding.ItemShopCartProductBindingImpl;
import com.chaos.module_shop.databinding.LayoutAssistRecordingBindingImpl;
import com.chaos.module_shop.databinding.LayoutOrderFreeBindingImpl;
import com.chaos.module_shop.databinding.LayoutOrderFreightCollectBindingImpl;
import com.chaos.module_shop.databinding.LayoutShopStoreHomeFragmentBindingImpl;
import com.chaos.module_shop.databinding.LayoutSkuSingleBindingImpl;
import com.chaos.module_shop.databinding.LogisticsInfoFragmentBindingImpl;
import com.chaos.module_shop.databinding.LogisticsTrackingFragmentBindingImpl;
import com.chaos.module_shop.databinding.MicroClassifyFragmentBindingImpl;
import com.chaos.module_shop.databinding.MyCollectionFragmentBindingImpl;
import com.chaos.module_shop.databinding.MyCommissionFragmentBindingImpl;
import com.chaos.module_shop.databinding.MyCustomerSubFragmentBindingImpl;
import com.chaos.module_shop.databinding.OrderSubmitSuccessFragmentBindingImpl;
import com.chaos.module_shop.databinding.ProfitRecordSubFragmentBindingImpl;
import com.chaos.module_shop.databinding.RefundRecordFragmentBindingImpl;
import com.chaos.module_shop.databinding.SearchInCameraFragmentBindingImpl;
import com.chaos.module_shop.databinding.SearchMicroResultFragmentBindingImpl;
import com.chaos.module_shop.databinding.SellerProfitFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShipInfoFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopApplyDistributionFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopCartFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopClassificationFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopCouponFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopCouponPastFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopEstimateIncomeRecordBindingImpl;
import com.chaos.module_shop.databinding.ShopFragmentCashOutBindingImpl;
import com.chaos.module_shop.databinding.ShopFragmentCashOutDetailBindingImpl;
import com.chaos.module_shop.databinding.ShopFragmentProfitDetailBindingImpl;
import com.chaos.module_shop.databinding.ShopFragmentSearchMerchantBindingImpl;
import com.chaos.module_shop.databinding.ShopFragmentStoreDetailBindingImpl;
import com.chaos.module_shop.databinding.ShopFragmentStoreInfoBindingImpl;
import com.chaos.module_shop.databinding.ShopFramgmentMicroStoreDetailBindingImpl;
import com.chaos.module_shop.databinding.ShopGoodsDetailFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicSubFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicSubStyle2FragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopHomeFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopHomeMenuFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopItemCartProductBindingImpl;
import com.chaos.module_shop.databinding.ShopLayoutEmptyBindingImpl;
import com.chaos.module_shop.databinding.ShopLayoutEmptyDelBindingImpl;
import com.chaos.module_shop.databinding.ShopMainFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopMicroOfBuyerStoreDetailBindingImpl;
import com.chaos.module_shop.databinding.ShopMicroStoreSubFragemntBindingImpl;
import com.chaos.module_shop.databinding.ShopMoreFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopOrderDetailFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopOrderFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBindingImpl;
import com.chaos.module_shop.databinding.ShopOrderNotesFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopOrderexpressDetailFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopProfitExplainBindingImpl;
import com.chaos.module_shop.databinding.ShopSearchFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopSearchFragmentHistoryBindingImpl;
import com.chaos.module_shop.databinding.ShopSearchLayoutBindingImpl;
import com.chaos.module_shop.databinding.ShopSmallShopFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopStoreClassificationFragmentBindingImpl;
import com.chaos.module_shop.databinding.ShopStoreSearchLayoutBindingImpl;
import com.chaos.module_shop.databinding.ShopSubOrderFragmentBindingImpl;
import com.chaos.module_shop.databinding.SimpleProductFragmentBindingImpl;
import com.chaos.module_shop.databinding.TransferContractFragmentBindingImpl;
import com.chaos.module_shop.databinding.TransferPayFragmentBindingImpl;
import com.chaos.module_shop.databinding.TransferTipsFragmentBindingImpl;
import com.chaos.module_shop.databinding.VideoFragmentBindingImpl;
import com.chaos.module_shop.databinding.ViewGoodsDetailSkuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state here is static and filled by static initializers, so every instance shares the same
 * tables and an instance holds no fields of its own. The overrides only read those tables, so
 * which instance is called makes no difference to the result.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are numbered 1 to 102 with no gaps, in the order the layouts are listed. 0 is never
   * used as a local id because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * takes any result above 0 to mean a known layout. Renumbering is safe as long as the ids stay
   * unique and positive, since they are only compared inside this class.
   */
  private static final int LAYOUT_APPLYREFUNDFRAGMENT = 1;

  private static final int LAYOUT_COMMENTSUBMITFRAGMENT = 2;

  private static final int LAYOUT_COMMISSIONRECORDSUBFRAGMENT = 3;

  private static final int LAYOUT_COUPONCHOOSEFRAGMENT = 4;

  private static final int LAYOUT_DELIVERYMAPFRAGMENT = 5;

  private static final int LAYOUT_DIALOGMIXGOODS = 6;

  private static final int LAYOUT_FAVORITEPRODUCTSFRAGMENT = 7;

  private static final int LAYOUT_FAVORITESTORESFRAGMENT = 8;

  private static final int LAYOUT_FRAGMENTCOMMENTED = 9;

  private static final int LAYOUT_FRAGMENTGOODSDETAILCOMMENT = 10;

  private static final int LAYOUT_FRAGMENTHELPCENTER = 11;

  private static final int LAYOUT_FRAGMENTJOINTELEGRAMGROUP = 12;

  private static final int LAYOUT_FRAGMENTMICROORDER = 13;

  private static final int LAYOUT_FRAGMENTMICROORDERSUB = 14;

  private static final int LAYOUT_FRAGMENTMICROSEARCHRESULT = 15;

  private static final int LAYOUT_FRAGMENTMYCOMMENT = 16;

  private static final int LAYOUT_FRAGMENTSELECTIONCENTER = 17;

  private static final int LAYOUT_FRAGMENTSHOPCARTBATCH = 18;

  private static final int LAYOUT_FRAGMENTSHOPCARTSKUVIEW = 19;

  private static final int LAYOUT_FRAGMENTSHOPHOME = 20;

  private static final int LAYOUT_FRAGMENTSHOPHOMECART = 21;

  private static final int LAYOUT_FRAGMENTTOBECOMMENTED = 22;

  private static final int LAYOUT_GOODSDETAILERRORVIEW = 23;

  private static final int LAYOUT_HELPDETAILFRAGMENT = 24;

  private static final int LAYOUT_HELPFRIENDFRAGMENT = 25;

  /**
   * Kept apart from LAYOUT_HELPFRIENDFRAGMENT (25): the two layouts have separate resource ids,
   * separate tags and separate binding classes, so neither is ever bound with the other's class.
   */
  private static final int LAYOUT_HELPFRIENDFRAGMENTNEW = 26;

  private static final int LAYOUT_HELPGOODSDETAILFRAGMENT = 27;

  private static final int LAYOUT_HELPHOMEFRAGMENT = 28;

  private static final int LAYOUT_HELPRECORDFRAGMENT = 29;

  private static final int LAYOUT_HELPRULEFRAGMENT = 30;

  private static final int LAYOUT_HOMESHOPCLASSIFICATIONFRAGMENT = 31;

  private static final int LAYOUT_HOMESHOPPAGEFRAGMENT = 32;

  private static final int LAYOUT_HOTSALEFRAGMENT = 33;

  private static final int LAYOUT_ITEMCARTORDERSHOP = 34;

  private static final int LAYOUT_ITEMCARTPRODUCTSHOPTINH = 35;

  private static final int LAYOUT_ITEMORDERSUBMITERROR = 36;

  private static final int LAYOUT_ITEMSHOPBATCHCART = 37;

  private static final int LAYOUT_ITEMSHOPCART = 38;

  private static final int LAYOUT_ITEMSHOPCARTPRODUCT = 39;

  private static final int LAYOUT_LAYOUTASSISTRECORDING = 40;

  private static final int LAYOUT_LAYOUTORDERFREE = 41;

  private static final int LAYOUT_LAYOUTORDERFREIGHTCOLLECT = 42;

  private static final int LAYOUT_LAYOUTSHOPSTOREHOMEFRAGMENT = 43;

  private static final int LAYOUT_LAYOUTSKUSINGLE = 44;

  private static final int LAYOUT_LOGISTICSINFOFRAGMENT = 45;

  private static final int LAYOUT_LOGISTICSTRACKINGFRAGMENT = 46;

  private static final int LAYOUT_MICROCLASSIFYFRAGMENT = 47;

  private static final int LAYOUT_MYCOLLECTIONFRAGMENT = 48;

  private static final int LAYOUT_MYCOMMISSIONFRAGMENT = 49;

  private static final int LAYOUT_MYCUSTOMERSUBFRAGMENT = 50;

  private static final int LAYOUT_ORDERSUBMITSUCCESSFRAGMENT = 51;

  private static final int LAYOUT_PROFITRECORDSUBFRAGMENT = 52;

  private static final int LAYOUT_REFUNDRECORDFRAGMENT = 53;

  private static final int LAYOUT_SEARCHINCAMERAFRAGMENT = 54;

  private static final int LAYOUT_SEARCHMICRORESULTFRAGMENT = 55;

  private static final int LAYOUT_SELLERPROFITFRAGMENT = 56;

  private static final int LAYOUT_SHIPINFOFRAGMENT = 57;

  private static final int LAYOUT_SHOPAPPLYDISTRIBUTIONFRAGMENT = 58;

  private static final int LAYOUT_SHOPCARTFRAGMENT = 59;

  private static final int LAYOUT_SHOPCLASSIFICATIONFRAGMENT = 60;

  private static final int LAYOUT_SHOPCOUPONFRAGMENT = 61;

  private static final int LAYOUT_SHOPCOUPONPASTFRAGMENT = 62;

  private static final int LAYOUT_SHOPESTIMATEINCOMERECORD = 63;

  private static final int LAYOUT_SHOPFRAGMENTCASHOUT = 64;

  private static final int LAYOUT_SHOPFRAGMENTCASHOUTDETAIL = 65;

  private static final int LAYOUT_SHOPFRAGMENTPROFITDETAIL = 66;

  private static final int LAYOUT_SHOPFRAGMENTSEARCHMERCHANT = 67;

  private static final int LAYOUT_SHOPFRAGMENTSTOREDETAIL = 68;

  private static final int LAYOUT_SHOPFRAGMENTSTOREINFO = 69;

  private static final int LAYOUT_SHOPFRAMGMENTMICROSTOREDETAIL = 70;

  private static final int LAYOUT_SHOPGOODSDETAILFRAGMENT = 71;

  private static final int LAYOUT_SHOPGOODSSPECIALTOPICFRAGMENT = 72;

  private static final int LAYOUT_SHOPGOODSSPECIALTOPICSUBFRAGMENT = 73;

  /**
   * This is the third of the special-topic layouts (72, 73, 74). Each has its own id here, and its
   * tag differs from the others only in the middle of the string.
   */
  private static final int LAYOUT_SHOPGOODSSPECIALTOPICSUBSTYLE2FRAGMENT = 74;

  private static final int LAYOUT_SHOPHOMEFRAGMENT = 75;

  private static final int LAYOUT_SHOPHOMEMENUFRAGMENT = 76;

  private static final int LAYOUT_SHOPITEMCARTPRODUCT = 77;

  private static final int LAYOUT_SHOPLAYOUTEMPTY = 78;

  private static final int LAYOUT_SHOPLAYOUTEMPTYDEL = 79;

  private static final int LAYOUT_SHOPMAINFRAGMENT = 80;

  private static final int LAYOUT_SHOPMICROOFBUYERSTOREDETAIL = 81;

  private static final int LAYOUT_SHOPMICROSTORESUBFRAGEMNT = 82;

  private static final int LAYOUT_SHOPMOREFRAGMENT = 83;

  private static final int LAYOUT_SHOPORDERDETAILFRAGMENT = 84;

  private static final int LAYOUT_SHOPORDERFRAGMENT = 85;

  private static final int LAYOUT_SHOPORDERFRAGMENTSUBMIT = 86;

  private static final int LAYOUT_SHOPORDERNOTESFRAGMENT = 87;

  private static final int LAYOUT_SHOPORDEREXPRESSDETAILFRAGMENT = 88;

  private static final int LAYOUT_SHOPPROFITEXPLAIN = 89;

  private static final int LAYOUT_SHOPSEARCHFRAGMENT = 90;

  private static final int LAYOUT_SHOPSEARCHFRAGMENTHISTORY = 91;

  private static final int LAYOUT_SHOPSEARCHLAYOUT = 92;

  private static final int LAYOUT_SHOPSMALLSHOPFRAGMENT = 93;

  private static final int LAYOUT_SHOPSTORECLASSIFICATIONFRAGMENT = 94;

  private static final int LAYOUT_SHOPSTORESEARCHLAYOUT = 95;

  private static final int LAYOUT_SHOPSUBORDERFRAGMENT = 96;

  private static final int LAYOUT_SIMPLEPRODUCTFRAGMENT = 97;

  private static final int LAYOUT_TRANSFERCONTRACTFRAGMENT = 98;

  private static final int LAYOUT_TRANSFERPAYFRAGMENT = 99;

  private static final int LAYOUT_TRANSFERTIPSFRAGMENT = 100;

  private static final int LAYOUT_VIDEOFRAGMENT = 101;

  /**
   * This is the highest local id, and it equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * and to InnerLayoutIdLookup.sKeys. A new layout would take 103, and both capacities are only
   * starting sizes, so the tables would still accept more entries.
   */
  private static final int LAYOUT_VIEWGOODSDETAILSKU = 102;

  /**
   * Maps R.layout resource ids, which are large and scattered, to the small local constants above,
   * so the switch in getDataBinder can work on a dense range. The table is filled once, when this
   * class is initialized, which happens before any getDataBinder call can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(102);

  static {
    // Each put pairs a layout resource with the constant of the same name. If a layout is left out
    // here, it never reaches its case in the switch even when that case exists, because the lookup
    // returns 0 and getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apply_refund_fragment, LAYOUT_APPLYREFUNDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_submit_fragment, LAYOUT_COMMENTSUBMITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commission_record_sub_fragment, LAYOUT_COMMISSIONRECORDSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_choose_fragment, LAYOUT_COUPONCHOOSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_map_fragment, LAYOUT_DELIVERYMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mix_goods, LAYOUT_DIALOGMIXGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_products_fragment, LAYOUT_FAVORITEPRODUCTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_stores_fragment, LAYOUT_FAVORITESTORESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commented, LAYOUT_FRAGMENTCOMMENTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_detail_comment, LAYOUT_FRAGMENTGOODSDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_center, LAYOUT_FRAGMENTHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_join_telegram_group, LAYOUT_FRAGMENTJOINTELEGRAMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_micro_order, LAYOUT_FRAGMENTMICROORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_micro_order_sub, LAYOUT_FRAGMENTMICROORDERSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_micro_search_result, LAYOUT_FRAGMENTMICROSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_comment, LAYOUT_FRAGMENTMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selection_center, LAYOUT_FRAGMENTSELECTIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_cart_batch, LAYOUT_FRAGMENTSHOPCARTBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_cart_sku_view, LAYOUT_FRAGMENTSHOPCARTSKUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_home, LAYOUT_FRAGMENTSHOPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_home_cart, LAYOUT_FRAGMENTSHOPHOMECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_to_be_commented, LAYOUT_FRAGMENTTOBECOMMENTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_detail_error_view, LAYOUT_GOODSDETAILERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_detail_fragment, LAYOUT_HELPDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_friend_fragment, LAYOUT_HELPFRIENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_friend_fragment_new, LAYOUT_HELPFRIENDFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_goods_detail_fragment, LAYOUT_HELPGOODSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_home_fragment, LAYOUT_HELPHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_record_fragment, LAYOUT_HELPRECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_rule_fragment, LAYOUT_HELPRULEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_shop_classification_fragment, LAYOUT_HOMESHOPCLASSIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_shop_page_fragment, LAYOUT_HOMESHOPPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_sale_fragment, LAYOUT_HOTSALEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_order_shop, LAYOUT_ITEMCARTORDERSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product_shop_tinh, LAYOUT_ITEMCARTPRODUCTSHOPTINH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_submit_error, LAYOUT_ITEMORDERSUBMITERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_batch_cart, LAYOUT_ITEMSHOPBATCHCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart, LAYOUT_ITEMSHOPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_product, LAYOUT_ITEMSHOPCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_assist_recording, LAYOUT_LAYOUTASSISTRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_free, LAYOUT_LAYOUTORDERFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_freight_collect, LAYOUT_LAYOUTORDERFREIGHTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_store_home_fragment, LAYOUT_LAYOUTSHOPSTOREHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sku_single, LAYOUT_LAYOUTSKUSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logistics_info_fragment, LAYOUT_LOGISTICSINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logistics_tracking_fragment, LAYOUT_LOGISTICSTRACKINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.micro_classify_fragment, LAYOUT_MICROCLASSIFYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_collection_fragment, LAYOUT_MYCOLLECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_commission_fragment, LAYOUT_MYCOMMISSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_customer_sub_fragment, LAYOUT_MYCUSTOMERSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_submit_success_fragment, LAYOUT_ORDERSUBMITSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profit_record_sub_fragment, LAYOUT_PROFITRECORDSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_record_fragment, LAYOUT_REFUNDRECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_in_camera_fragment, LAYOUT_SEARCHINCAMERAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_micro_result_fragment, LAYOUT_SEARCHMICRORESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seller_profit_fragment, LAYOUT_SELLERPROFITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ship_info_fragment, LAYOUT_SHIPINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_apply_distribution_fragment, LAYOUT_SHOPAPPLYDISTRIBUTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_cart_fragment, LAYOUT_SHOPCARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_classification_fragment, LAYOUT_SHOPCLASSIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_coupon_fragment, LAYOUT_SHOPCOUPONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_coupon_past_fragment, LAYOUT_SHOPCOUPONPASTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_estimate_income_record, LAYOUT_SHOPESTIMATEINCOMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment_cash_out, LAYOUT_SHOPFRAGMENTCASHOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment_cash_out_detail, LAYOUT_SHOPFRAGMENTCASHOUTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment_profit_detail, LAYOUT_SHOPFRAGMENTPROFITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment_search_merchant, LAYOUT_SHOPFRAGMENTSEARCHMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment_store_detail, LAYOUT_SHOPFRAGMENTSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment_store_info, LAYOUT_SHOPFRAGMENTSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_framgment_micro_store_detail, LAYOUT_SHOPFRAMGMENTMICROSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_goods_detail_fragment, LAYOUT_SHOPGOODSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_goods_special_topic_fragment, LAYOUT_SHOPGOODSSPECIALTOPICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_goods_special_topic_sub_fragment, LAYOUT_SHOPGOODSSPECIALTOPICSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_goods_special_topic_sub_style2_fragment, LAYOUT_SHOPGOODSSPECIALTOPICSUBSTYLE2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_home_fragment, LAYOUT_SHOPHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_home_menu_fragment, LAYOUT_SHOPHOMEMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item_cart_product, LAYOUT_SHOPITEMCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_layout_empty, LAYOUT_SHOPLAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_layout_empty_del, LAYOUT_SHOPLAYOUTEMPTYDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_main_fragment, LAYOUT_SHOPMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_micro_of_buyer_store_detail, LAYOUT_SHOPMICROOFBUYERSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_micro_store_sub_fragemnt, LAYOUT_SHOPMICROSTORESUBFRAGEMNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_more_fragment, LAYOUT_SHOPMOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_order_detail_fragment, LAYOUT_SHOPORDERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_order_fragment, LAYOUT_SHOPORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_order_fragment_submit, LAYOUT_SHOPORDERFRAGMENTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_order_notes_fragment, LAYOUT_SHOPORDERNOTESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_orderexpress_detail_fragment, LAYOUT_SHOPORDEREXPRESSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_profit_explain, LAYOUT_SHOPPROFITEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_search_fragment, LAYOUT_SHOPSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_search_fragment_history, LAYOUT_SHOPSEARCHFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_search_layout, LAYOUT_SHOPSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_small_shop_fragment, LAYOUT_SHOPSMALLSHOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_store_classification_fragment, LAYOUT_SHOPSTORECLASSIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_store_search_layout, LAYOUT_SHOPSTORESEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_sub_order_fragment, LAYOUT_SHOPSUBORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_product_fragment, LAYOUT_SIMPLEPRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_contract_fragment, LAYOUT_TRANSFERCONTRACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_pay_fragment, LAYOUT_TRANSFERPAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transfer_tips_fragment, LAYOUT_TRANSFERTIPSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment, LAYOUT_VIDEOFRAGMENT);
    // This is the last of the 102 puts, one for each constant and each case label. A new layout
    // needs a constant, an entry here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, all spelled the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_goods_detail_sku, LAYOUT_VIEWGOODSDETAILSKU);
  }

  /**
   * Builds the binding for a single root view. The layout id picks the case, the view's tag
   * confirms the view was inflated from that layout, and the matching BindingImpl is then built
   * with the given component. The method returns null for layout ids outside this module's table
   * and throws for a known layout whose view has no tag or the wrong tag. Example:
   * R.layout.shop_cart_fragment looks up to 59, so case LAYOUT_SHOPCARTFRAGMENT runs, and a tag of
   * "layout/shop_cart_fragment_0" produces a ShopCartFragmentBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not a key, such as a layout from another module or a plain layout without
    // data binding, comes back as 0 here. That is why every local constant starts at 1 or above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts. An unknown layout therefore returns null even when
    // its view carries no tag at all, and the caller gets no exception in that case.
    if(localizedLayoutId > 0) {
      // The view must be non-null, because getTag is called on it directly. The tag is read once
      // here and the same value is tested in whichever case runs.
      final Object tag = view.getTag();
      // This check runs before the switch. For any of the 102 layouts, a missing tag therefore
      // ends in this general RuntimeException rather than in the per-layout
      // IllegalArgumentException thrown inside each case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case block either returns a new binding or throws, so control never falls from one
      // case into the next. There is no default because every value above 0 that the lookup can
      // return has a case of its own.
      switch(localizedLayoutId) {
        // Local id 1. The string literal is on the left of equals, so a tag that is not a String
        // simply fails the comparison and reaches the throw, instead of raising a
        // ClassCastException or a NullPointerException.
        case  LAYOUT_APPLYREFUNDFRAGMENT: {
          if ("layout/apply_refund_fragment_0".equals(tag)) {
            return new ApplyRefundFragmentBindingImpl(component, view);
          }
          // The message adds the received tag by string concatenation, which calls its toString. A
          // view that actually came from another layout therefore shows that layout's own tag text
          // in the exception.
          throw new IllegalArgumentException("The tag for apply_refund_fragment is invalid. Received: " + tag);
        }
        // Local id 2. The pattern is the same as in every other case: one exact tag string is
        // accepted, one binding class is built, and every other tag value throws.
        case  LAYOUT_COMMENTSUBMITFRAGMENT: {
          if ("layout/comment_submit_fragment_0".equals(tag)) {
            return new CommentSubmitFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_submit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMISSIONRECORDSUBFRAGMENT: {
          if ("layout/commission_record_sub_fragment_0".equals(tag)) {
            return new CommissionRecordSubFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commission_record_sub_fragment is invalid. Received: " + tag);
        }
        // Local id 4. The binding constructor receives the component passed to getDataBinder
        // unchanged, together with the tagged root view.
        case  LAYOUT_COUPONCHOOSEFRAGMENT: {
          if ("layout/coupon_choose_fragment_0".equals(tag)) {
            return new CouponChooseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_choose_fragment is invalid. Received: " + tag);
        }
        // Local id 5. A view whose tag is the empty string is not null, so it passes the earlier
        // check and is rejected here by the equals test.
        case  LAYOUT_DELIVERYMAPFRAGMENT: {
          if ("layout/delivery_map_fragment_0".equals(tag)) {
            return new DeliveryMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_map_fragment is invalid. Received: " + tag);
        }
        // Local id 6. The resource name has no "fragment" in it, but the flow is the same as for
        // the fragment layouts: tag check first, then the build.
        case  LAYOUT_DIALOGMIXGOODS: {
          if ("layout/dialog_mix_goods_0".equals(tag)) {
            return new DialogMixGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mix_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITEPRODUCTSFRAGMENT: {
          if ("layout/favorite_products_fragment_0".equals(tag)) {
            return new FavoriteProductsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_products_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITESTORESFRAGMENT: {
          if ("layout/favorite_stores_fragment_0".equals(tag)) {
            return new FavoriteStoresFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_stores_fragment is invalid. Received: " + tag);
        }
        // Local id 9. Because the match is exact, "layout/fragment_commented_0" and
        // "layout/fragment_to_be_commented_0" (id 22) do not match each other even though both
        // names end in "commented".
        case  LAYOUT_FRAGMENTCOMMENTED: {
          if ("layout/fragment_commented_0".equals(tag)) {
            return new FragmentCommentedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commented is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSDETAILCOMMENT: {
          if ("layout/fragment_goods_detail_comment_0".equals(tag)) {
            return new FragmentGoodsDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_detail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPCENTER: {
          if ("layout/fragment_help_center_0".equals(tag)) {
            return new FragmentHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_center is invalid. Received: " + tag);
        }
        // Local id 12. As in every case, the tag text repeats the layout's resource name, which is
        // also the key stored for it in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTJOINTELEGRAMGROUP: {
          if ("layout/fragment_join_telegram_group_0".equals(tag)) {
            return new FragmentJoinTelegramGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_join_telegram_group is invalid. Received: " + tag);
        }
        // Local id 13. The tag "layout/fragment_micro_order_sub_0" does not match here; it belongs
        // to id 14. A view inflated from the sub layout but passed with this layout's id would
        // throw.
        case  LAYOUT_FRAGMENTMICROORDER: {
          if ("layout/fragment_micro_order_0".equals(tag)) {
            return new FragmentMicroOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_micro_order is invalid. Received: " + tag);
        }
        // Local id 14 is the sub layout of id 13, with its own binding class,
        // FragmentMicroOrderSubBindingImpl.
        case  LAYOUT_FRAGMENTMICROORDERSUB: {
          if ("layout/fragment_micro_order_sub_0".equals(tag)) {
            return new FragmentMicroOrderSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_micro_order_sub is invalid. Received: " + tag);
        }
        // Local id 15. Compare id 55, search_micro_result_fragment: the two names use the same
        // words in a different order and map to different binding classes.
        case  LAYOUT_FRAGMENTMICROSEARCHRESULT: {
          if ("layout/fragment_micro_search_result_0".equals(tag)) {
            return new FragmentMicroSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_micro_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOMMENT: {
          if ("layout/fragment_my_comment_0".equals(tag)) {
            return new FragmentMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTIONCENTER: {
          if ("layout/fragment_selection_center_0".equals(tag)) {
            return new FragmentSelectionCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selection_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPCARTBATCH: {
          if ("layout/fragment_shop_cart_batch_0".equals(tag)) {
            return new FragmentShopCartBatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_cart_batch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPCARTSKUVIEW: {
          if ("layout/fragment_shop_cart_sku_view_0".equals(tag)) {
            return new FragmentShopCartSkuViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_cart_sku_view is invalid. Received: " + tag);
        }
        // Local id 20, fragment_shop_home. This is a different layout from shop_home_fragment (id
        // 75) and from fragment_shop_home_cart (id 21), and each of the three has its own case.
        case  LAYOUT_FRAGMENTSHOPHOME: {
          if ("layout/fragment_shop_home_0".equals(tag)) {
            return new FragmentShopHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_home is invalid. Received: " + tag);
        }
        // Local id 21. Its tag extends the tag of id 20 with "_cart", but equals matches whole
        // strings only, so neither tag is accepted by the other's case.
        case  LAYOUT_FRAGMENTSHOPHOMECART: {
          if ("layout/fragment_shop_home_cart_0".equals(tag)) {
            return new FragmentShopHomeCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_home_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOBECOMMENTED: {
          if ("layout/fragment_to_be_commented_0".equals(tag)) {
            return new FragmentToBeCommentedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_to_be_commented is invalid. Received: " + tag);
        }
        // Local id 23. The binding is built only after the tag matches, so a mismatch leaves no
        // partly built binding behind.
        case  LAYOUT_GOODSDETAILERRORVIEW: {
          if ("layout/goods_detail_error_view_0".equals(tag)) {
            return new GoodsDetailErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPDETAILFRAGMENT: {
          if ("layout/help_detail_fragment_0".equals(tag)) {
            return new HelpDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_detail_fragment is invalid. Received: " + tag);
        }
        // Local id 25. A view tagged "layout/help_friend_fragment_new_0" is rejected here with an
        // IllegalArgumentException, even though its name starts with this layout's name.
        case  LAYOUT_HELPFRIENDFRAGMENT: {
          if ("layout/help_friend_fragment_0".equals(tag)) {
            return new HelpFriendFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_friend_fragment is invalid. Received: " + tag);
        }
        // Local id 26 is reached only for R.layout.help_friend_fragment_new and builds
        // HelpFriendFragmentNewBindingImpl, not the binding used for id 25.
        case  LAYOUT_HELPFRIENDFRAGMENTNEW: {
          if ("layout/help_friend_fragment_new_0".equals(tag)) {
            return new HelpFriendFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_friend_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPGOODSDETAILFRAGMENT: {
          if ("layout/help_goods_detail_fragment_0".equals(tag)) {
            return new HelpGoodsDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_goods_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPHOMEFRAGMENT: {
          if ("layout/help_home_fragment_0".equals(tag)) {
            return new HelpHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_home_fragment is invalid. Received: " + tag);
        }
        // Local id 29. Note that help_record_fragment (29), refund_record_fragment (53) and
        // layout_assist_recording (40) are three separate layouts with separate binding classes.
        case  LAYOUT_HELPRECORDFRAGMENT: {
          if ("layout/help_record_fragment_0".equals(tag)) {
            return new HelpRecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_record_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPRULEFRAGMENT: {
          if ("layout/help_rule_fragment_0".equals(tag)) {
            return new HelpRuleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_rule_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESHOPCLASSIFICATIONFRAGMENT: {
          if ("layout/home_shop_classification_fragment_0".equals(tag)) {
            return new HomeShopClassificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_shop_classification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESHOPPAGEFRAGMENT: {
          if ("layout/home_shop_page_fragment_0".equals(tag)) {
            return new HomeShopPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_shop_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTSALEFRAGMENT: {
          if ("layout/hot_sale_fragment_0".equals(tag)) {
            return new HotSaleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_sale_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTORDERSHOP: {
          if ("layout/item_cart_order_shop_0".equals(tag)) {
            return new ItemCartOrderShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_order_shop is invalid. Received: " + tag);
        }
        // Local id 35. The resource name, tag and class name keep the same spelling,
        // "item_cart_product_shop_tinh", and must stay identical in all four places this layout
        // appears in this file.
        case  LAYOUT_ITEMCARTPRODUCTSHOPTINH: {
          if ("layout/item_cart_product_shop_tinh_0".equals(tag)) {
            return new ItemCartProductShopTinhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_product_shop_tinh is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSUBMITERROR: {
          if ("layout/item_order_submit_error_0".equals(tag)) {
            return new ItemOrderSubmitErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_submit_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPBATCHCART: {
          if ("layout/item_shop_batch_cart_0".equals(tag)) {
            return new ItemShopBatchCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_batch_cart is invalid. Received: " + tag);
        }
        // Local id 38, item_shop_cart. Its tag differs from those of item_shop_cart_product (39)
        // and shop_item_cart_product (77), so a view of either of those passed with this id
        // throws.
        case  LAYOUT_ITEMSHOPCART: {
          if ("layout/item_shop_cart_0".equals(tag)) {
            return new ItemShopCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart is invalid. Received: " + tag);
        }
        // Local id 39. The words "shop", "cart" and "product" also appear, in another order, in
        // shop_item_cart_product (77); the two layouts get different binding classes.
        case  LAYOUT_ITEMSHOPCARTPRODUCT: {
          if ("layout/item_shop_cart_product_0".equals(tag)) {
            return new ItemShopCartProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTASSISTRECORDING: {
          if ("layout/layout_assist_recording_0".equals(tag)) {
            return new LayoutAssistRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assist_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERFREE: {
          if ("layout/layout_order_free_0".equals(tag)) {
            return new LayoutOrderFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_free is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERFREIGHTCOLLECT: {
          if ("layout/layout_order_freight_collect_0".equals(tag)) {
            return new LayoutOrderFreightCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_freight_collect is invalid. Received: " + tag);
        }
        // Local id 43. Compare shop_home_fragment (75) and home_shop_page_fragment (32): each of
        // these is a separate case with its own tag.
        case  LAYOUT_LAYOUTSHOPSTOREHOMEFRAGMENT: {
          if ("layout/layout_shop_store_home_fragment_0".equals(tag)) {
            return new LayoutShopStoreHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shop_store_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSKUSINGLE: {
          if ("layout/layout_sku_single_0".equals(tag)) {
            return new LayoutSkuSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sku_single is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGISTICSINFOFRAGMENT: {
          if ("layout/logistics_info_fragment_0".equals(tag)) {
            return new LogisticsInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logistics_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGISTICSTRACKINGFRAGMENT: {
          if ("layout/logistics_tracking_fragment_0".equals(tag)) {
            return new LogisticsTrackingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logistics_tracking_fragment is invalid. Received: " + tag);
        }
        // Local id 47. Like the other "micro" layouts (13, 14, 15, 55, 70, 81, 82), it has its own
        // case and tag.
        case  LAYOUT_MICROCLASSIFYFRAGMENT: {
          if ("layout/micro_classify_fragment_0".equals(tag)) {
            return new MicroClassifyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for micro_classify_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOLLECTIONFRAGMENT: {
          if ("layout/my_collection_fragment_0".equals(tag)) {
            return new MyCollectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_collection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOMMISSIONFRAGMENT: {
          if ("layout/my_commission_fragment_0".equals(tag)) {
            return new MyCommissionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_commission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCUSTOMERSUBFRAGMENT: {
          if ("layout/my_customer_sub_fragment_0".equals(tag)) {
            return new MyCustomerSubFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_customer_sub_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSUBMITSUCCESSFRAGMENT: {
          if ("layout/order_submit_success_fragment_0".equals(tag)) {
            return new OrderSubmitSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_submit_success_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFITRECORDSUBFRAGMENT: {
          if ("layout/profit_record_sub_fragment_0".equals(tag)) {
            return new ProfitRecordSubFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profit_record_sub_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDRECORDFRAGMENT: {
          if ("layout/refund_record_fragment_0".equals(tag)) {
            return new RefundRecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_record_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHINCAMERAFRAGMENT: {
          if ("layout/search_in_camera_fragment_0".equals(tag)) {
            return new SearchInCameraFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_in_camera_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHMICRORESULTFRAGMENT: {
          if ("layout/search_micro_result_fragment_0".equals(tag)) {
            return new SearchMicroResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_micro_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERPROFITFRAGMENT: {
          if ("layout/seller_profit_fragment_0".equals(tag)) {
            return new SellerProfitFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_profit_fragment is invalid. Received: " + tag);
        }
        // Local id 57. Compare shop_orderexpress_detail_fragment (88) and logistics_info_fragment
        // (45): all three are separate layouts, each matched only by its own tag.
        case  LAYOUT_SHIPINFOFRAGMENT: {
          if ("layout/ship_info_fragment_0".equals(tag)) {
            return new ShipInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ship_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPAPPLYDISTRIBUTIONFRAGMENT: {
          if ("layout/shop_apply_distribution_fragment_0".equals(tag)) {
            return new ShopApplyDistributionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_apply_distribution_fragment is invalid. Received: " + tag);
        }
        // Local id 59, which is traced in the method comment: R.layout.shop_cart_fragment maps to
        // 59, and only "layout/shop_cart_fragment_0" produces ShopCartFragmentBindingImpl here.
        case  LAYOUT_SHOPCARTFRAGMENT: {
          if ("layout/shop_cart_fragment_0".equals(tag)) {
            return new ShopCartFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_cart_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPCLASSIFICATIONFRAGMENT: {
          if ("layout/shop_classification_fragment_0".equals(tag)) {
            return new ShopClassificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_classification_fragment is invalid. Received: " + tag);
        }
        // Local id 61. The coupon layout at id 62 adds "_past" to this name, but its tag is a
        // different string, so each layout is bound only through its own case.
        case  LAYOUT_SHOPCOUPONFRAGMENT: {
          if ("layout/shop_coupon_fragment_0".equals(tag)) {
            return new ShopCouponFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_coupon_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPCOUPONPASTFRAGMENT: {
          if ("layout/shop_coupon_past_fragment_0".equals(tag)) {
            return new ShopCouponPastFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_coupon_past_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPESTIMATEINCOMERECORD: {
          if ("layout/shop_estimate_income_record_0".equals(tag)) {
            return new ShopEstimateIncomeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_estimate_income_record is invalid. Received: " + tag);
        }
        // Local id 64. The detail layout (65) is listed right after it and adds "_detail"; passing
        // a detail view with this id throws with that view's tag in the message.
        case  LAYOUT_SHOPFRAGMENTCASHOUT: {
          if ("layout/shop_fragment_cash_out_0".equals(tag)) {
            return new ShopFragmentCashOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment_cash_out is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPFRAGMENTCASHOUTDETAIL: {
          if ("layout/shop_fragment_cash_out_detail_0".equals(tag)) {
            return new ShopFragmentCashOutDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment_cash_out_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPFRAGMENTPROFITDETAIL: {
          if ("layout/shop_fragment_profit_detail_0".equals(tag)) {
            return new ShopFragmentProfitDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment_profit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPFRAGMENTSEARCHMERCHANT: {
          if ("layout/shop_fragment_search_merchant_0".equals(tag)) {
            return new ShopFragmentSearchMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment_search_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPFRAGMENTSTOREDETAIL: {
          if ("layout/shop_fragment_store_detail_0".equals(tag)) {
            return new ShopFragmentStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPFRAGMENTSTOREINFO: {
          if ("layout/shop_fragment_store_info_0".equals(tag)) {
            return new ShopFragmentStoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment_store_info is invalid. Received: " + tag);
        }
        // Local id 70. The spelling "framgment" is part of the resource name, the tag and the
        // class name, and all three must keep it for the lookup and the tag match to line up.
        case  LAYOUT_SHOPFRAMGMENTMICROSTOREDETAIL: {
          if ("layout/shop_framgment_micro_store_detail_0".equals(tag)) {
            return new ShopFramgmentMicroStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_framgment_micro_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPGOODSDETAILFRAGMENT: {
          if ("layout/shop_goods_detail_fragment_0".equals(tag)) {
            return new ShopGoodsDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_goods_detail_fragment is invalid. Received: " + tag);
        }
        // Local id 72 starts the three special-topic layouts (72, 73, 74). Only the exact tag of
        // each one reaches its own binding class.
        case  LAYOUT_SHOPGOODSSPECIALTOPICFRAGMENT: {
          if ("layout/shop_goods_special_topic_fragment_0".equals(tag)) {
            return new ShopGoodsSpecialTopicFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_goods_special_topic_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPGOODSSPECIALTOPICSUBFRAGMENT: {
          if ("layout/shop_goods_special_topic_sub_fragment_0".equals(tag)) {
            return new ShopGoodsSpecialTopicSubFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_goods_special_topic_sub_fragment is invalid. Received: " + tag);
        }
        // Local id 74. Its tag inserts "_style2" before "_fragment", so it cannot be confused with
        // the tag of id 73.
        case  LAYOUT_SHOPGOODSSPECIALTOPICSUBSTYLE2FRAGMENT: {
          if ("layout/shop_goods_special_topic_sub_style2_fragment_0".equals(tag)) {
            return new ShopGoodsSpecialTopicSubStyle2FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_goods_special_topic_sub_style2_fragment is invalid. Received: " + tag);
        }
        // Local id 75, shop_home_fragment. It is not the same layout as fragment_shop_home (20),
        // and the two bindings are different classes.
        case  LAYOUT_SHOPHOMEFRAGMENT: {
          if ("layout/shop_home_fragment_0".equals(tag)) {
            return new ShopHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPHOMEMENUFRAGMENT: {
          if ("layout/shop_home_menu_fragment_0".equals(tag)) {
            return new ShopHomeMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_home_menu_fragment is invalid. Received: " + tag);
        }
        // Local id 77. A view tagged for item_shop_cart_product (39) would throw here, because the
        // tags differ.
        case  LAYOUT_SHOPITEMCARTPRODUCT: {
          if ("layout/shop_item_cart_product_0".equals(tag)) {
            return new ShopItemCartProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_item_cart_product is invalid. Received: " + tag);
        }
        // Local id 78. The "_del" variant (79) has its own tag and class, so the two empty-state
        // layouts are never bound with each other's class.
        case  LAYOUT_SHOPLAYOUTEMPTY: {
          if ("layout/shop_layout_empty_0".equals(tag)) {
            return new ShopLayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPLAYOUTEMPTYDEL: {
          if ("layout/shop_layout_empty_del_0".equals(tag)) {
            return new ShopLayoutEmptyDelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_layout_empty_del is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPMAINFRAGMENT: {
          if ("layout/shop_main_fragment_0".equals(tag)) {
            return new ShopMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPMICROOFBUYERSTOREDETAIL: {
          if ("layout/shop_micro_of_buyer_store_detail_0".equals(tag)) {
            return new ShopMicroOfBuyerStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_micro_of_buyer_store_detail is invalid. Received: " + tag);
        }
        // Local id 82. The spelling "fragemnt" appears in the resource name, the tag and the class
        // name, and must match across all of them.
        case  LAYOUT_SHOPMICROSTORESUBFRAGEMNT: {
          if ("layout/shop_micro_store_sub_fragemnt_0".equals(tag)) {
            return new ShopMicroStoreSubFragemntBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_micro_store_sub_fragemnt is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPMOREFRAGMENT: {
          if ("layout/shop_more_fragment_0".equals(tag)) {
            return new ShopMoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_more_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPORDERDETAILFRAGMENT: {
          if ("layout/shop_order_detail_fragment_0".equals(tag)) {
            return new ShopOrderDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_order_detail_fragment is invalid. Received: " + tag);
        }
        // Local id 85, shop_order_fragment. The submit layout (86) and the sub-order layout (96)
        // are separate cases with their own tags.
        case  LAYOUT_SHOPORDERFRAGMENT: {
          if ("layout/shop_order_fragment_0".equals(tag)) {
            return new ShopOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPORDERFRAGMENTSUBMIT: {
          if ("layout/shop_order_fragment_submit_0".equals(tag)) {
            return new ShopOrderFragmentSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_order_fragment_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPORDERNOTESFRAGMENT: {
          if ("layout/shop_order_notes_fragment_0".equals(tag)) {
            return new ShopOrderNotesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_order_notes_fragment is invalid. Received: " + tag);
        }
        // Local id 88. Here "orderexpress" is a single word in the resource name and the tag,
        // while the class name capitalizes it as Orderexpress.
        case  LAYOUT_SHOPORDEREXPRESSDETAILFRAGMENT: {
          if ("layout/shop_orderexpress_detail_fragment_0".equals(tag)) {
            return new ShopOrderexpressDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_orderexpress_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPROFITEXPLAIN: {
          if ("layout/shop_profit_explain_0".equals(tag)) {
            return new ShopProfitExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_profit_explain is invalid. Received: " + tag);
        }
        // Local id 90. Three related search layouts follow (90, 91, 92), and
        // shop_store_search_layout (95) is separate again; each accepts only its own tag.
        case  LAYOUT_SHOPSEARCHFRAGMENT: {
          if ("layout/shop_search_fragment_0".equals(tag)) {
            return new ShopSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_search_fragment is invalid. Received: " + tag);
        }
        // Local id 91. Its tag adds "_history" to the tag of id 90, and as with every case here,
        // only an exact match builds the binding.
        case  LAYOUT_SHOPSEARCHFRAGMENTHISTORY: {
          if ("layout/shop_search_fragment_history_0".equals(tag)) {
            return new ShopSearchFragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_search_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPSEARCHLAYOUT: {
          if ("layout/shop_search_layout_0".equals(tag)) {
            return new ShopSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPSMALLSHOPFRAGMENT: {
          if ("layout/shop_small_shop_fragment_0".equals(tag)) {
            return new ShopSmallShopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_small_shop_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPSTORECLASSIFICATIONFRAGMENT: {
          if ("layout/shop_store_classification_fragment_0".equals(tag)) {
            return new ShopStoreClassificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_store_classification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPSTORESEARCHLAYOUT: {
          if ("layout/shop_store_search_layout_0".equals(tag)) {
            return new ShopStoreSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_store_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPSUBORDERFRAGMENT: {
          if ("layout/shop_sub_order_fragment_0".equals(tag)) {
            return new ShopSubOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_sub_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLEPRODUCTFRAGMENT: {
          if ("layout/simple_product_fragment_0".equals(tag)) {
            return new SimpleProductFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_product_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSFERCONTRACTFRAGMENT: {
          if ("layout/transfer_contract_fragment_0".equals(tag)) {
            return new TransferContractFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transfer_contract_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSFERPAYFRAGMENT: {
          if ("layout/transfer_pay_fragment_0".equals(tag)) {
            return new TransferPayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transfer_pay_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSFERTIPSFRAGMENT: {
          if ("layout/transfer_tips_fragment_0".equals(tag)) {
            return new TransferTipsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transfer_tips_fragment is invalid. Received: " + tag);
        }
        // Local id 101. The tag check works the same way here as for every other layout in the
        // table.
        case  LAYOUT_VIDEOFRAGMENT: {
          if ("layout/video_fragment_0".equals(tag)) {
            return new VideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_fragment is invalid. Received: " + tag);
        }
        // Local id 102, the last case. After this block the switch ends, and no valid local id
        // goes without a case.
        case  LAYOUT_VIEWGOODSDETAILSKU: {
          if ("layout/view_goods_detail_sku_0".equals(tag)) {
            return new ViewGoodsDetailSkuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_detail_sku is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when the layout is not in this module's table.
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  /**
   * Overload for a binding whose layout has several root views. The tag is taken from views[0].
   * Its switch has no cases, so every path through it that does not throw returns null, and no
   * layout in this module is bound from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before the lookup, so views[0] is never read from an empty array. Null
    // input and zero-length input both return null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same sparse table as the single-view method, so the test for whether a layout is
    // known is identical in both.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout, a missing tag on the first view still throws here, even though the
        // switch below would build nothing.
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, any tagged view of a known layout goes straight through to the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, using InnerLayoutIdLookup rather than the
   * sparse table. The first call starts that nested class's static initializer, which builds the
   * whole map. Example: "layout/video_fragment_0" gives R.layout.video_fragment, while
   * "layout/video_fragment", or a tag belonging to another module, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. The map holds no null key, so looking up
    // null would also have found nothing.
    if (tag == null) {
      return 0;
    }
    // The key must match exactly, including the "layout/" prefix and the "_0" suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present, because unboxing a null would throw a
    // NullPointerException. 0 means not found, the same convention the sparse table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup: 0 gives "_all", 1 gives
   * "errorTips" and 2 gives "keyWords". Any other id, including a negative one, returns null,
   * because SparseArray.get returns null for a missing key, so callers must allow for null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call starts InnerBrLookup's static initializer. Later calls only read the table
    // built by that initializer.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of new mapper instances on each call, in a fixed order: the base-adapters
   * mapper first, then the lib_common mapper, then the module_common_business mapper. Nothing is
   * cached, so each call allocates again. The capacity of 3 matches the three add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each class here is written with its full package name because all three share the simple
    // name DataBinderMapperImpl with this class, and importing them would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chaos.lib_common.DataBinderMapperImpl());
    result.add(new com.chaos.module_common_business.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on the first access to sKeys. In the code shown, that
   * access happens only in convertBrIdToString, so the table is built only when that method is
   * first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 for the three ids below. The keys run consecutively from 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      // Ids 1 and 2 carry the only variable names in this table besides "_all". An id of 3 or more
      // is absent and yields null from convertBrIdToString.
      sKeys.put(1, "errorTips");
      sKeys.put(2, "keyWords");
    }
  }

  /**
   * Holder for the map from tag to layout id, built the first time getLayoutId uses it. Each key
   * is the exact string that a getDataBinder case compares the tag against, so the two must be
   * edited together, or getLayoutId and getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 102 keys, one per local constant. All the tag strings are distinct, so no put
     * overwrites an earlier one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(102);

    static {
      // Each key has the form "layout/", then the layout name, then "_0". This is the same text
      // that the matching case in getDataBinder tests, and the value is the same R.layout id used
      // in the sparse table.
      sKeys.put("layout/apply_refund_fragment_0", R.layout.apply_refund_fragment);
      sKeys.put("layout/comment_submit_fragment_0", R.layout.comment_submit_fragment);
      sKeys.put("layout/commission_record_sub_fragment_0", R.layout.commission_record_sub_fragment);
      sKeys.put("layout/coupon_choose_fragment_0", R.layout.coupon_choose_fragment);
      sKeys.put("layout/delivery_map_fragment_0", R.layout.delivery_map_fragment);
      sKeys.put("layout/dialog_mix_goods_0", R.layout.dialog_mix_goods);
      sKeys.put("layout/favorite_products_fragment_0", R.layout.favorite_products_fragment);
      sKeys.put("layout/favorite_stores_fragment_0", R.layout.favorite_stores_fragment);
      sKeys.put("layout/fragment_commented_0", R.layout.fragment_commented);
      sKeys.put("layout/fragment_goods_detail_comment_0", R.layout.fragment_goods_detail_comment);
      sKeys.put("layout/fragment_help_center_0", R.layout.fragment_help_center);
      sKeys.put("layout/fragment_join_telegram_group_0", R.layout.fragment_join_telegram_group);
      sKeys.put("layout/fragment_micro_order_0", R.layout.fragment_micro_order);
      sKeys.put("layout/fragment_micro_order_sub_0", R.layout.fragment_micro_order_sub);
      sKeys.put("layout/fragment_micro_search_result_0", R.layout.fragment_micro_search_result);
      sKeys.put("layout/fragment_my_comment_0", R.layout.fragment_my_comment);
      sKeys.put("layout/fragment_selection_center_0", R.layout.fragment_selection_center);
      sKeys.put("layout/fragment_shop_cart_batch_0", R.layout.fragment_shop_cart_batch);
      sKeys.put("layout/fragment_shop_cart_sku_view_0", R.layout.fragment_shop_cart_sku_view);
      sKeys.put("layout/fragment_shop_home_0", R.layout.fragment_shop_home);
      sKeys.put("layout/fragment_shop_home_cart_0", R.layout.fragment_shop_home_cart);
      sKeys.put("layout/fragment_to_be_commented_0", R.layout.fragment_to_be_commented);
      sKeys.put("layout/goods_detail_error_view_0", R.layout.goods_detail_error_view);
      sKeys.put("layout/help_detail_fragment_0", R.layout.help_detail_fragment);
      sKeys.put("layout/help_friend_fragment_0", R.layout.help_friend_fragment);
      // The "_new" variant gets its own key and maps to its own resource id, so getLayoutId never
      // mixes it up with help_friend_fragment.
      sKeys.put("layout/help_friend_fragment_new_0", R.layout.help_friend_fragment_new);
      sKeys.put("layout/help_goods_detail_fragment_0", R.layout.help_goods_detail_fragment);
      sKeys.put("layout/help_home_fragment_0", R.layout.help_home_fragment);
      sKeys.put("layout/help_record_fragment_0", R.layout.help_record_fragment);
      sKeys.put("layout/help_rule_fragment_0", R.layout.help_rule_fragment);
      sKeys.put("layout/home_shop_classification_fragment_0", R.layout.home_shop_classification_fragment);
      sKeys.put("layout/home_shop_page_fragment_0", R.layout.home_shop_page_fragment);
      sKeys.put("layout/hot_sale_fragment_0", R.layout.hot_sale_fragment);
      sKeys.put("layout/item_cart_order_shop_0", R.layout.item_cart_order_shop);
      sKeys.put("layout/item_cart_product_shop_tinh_0", R.layout.item_cart_product_shop_tinh);
      sKeys.put("layout/item_order_submit_error_0", R.layout.item_order_submit_error);
      sKeys.put("layout/item_shop_batch_cart_0", R.layout.item_shop_batch_cart);
      sKeys.put("layout/item_shop_cart_0", R.layout.item_shop_cart);
      sKeys.put("layout/item_shop_cart_product_0", R.layout.item_shop_cart_product);
      sKeys.put("layout/layout_assist_recording_0", R.layout.layout_assist_recording);
      sKeys.put("layout/layout_order_free_0", R.layout.layout_order_free);
      sKeys.put("layout/layout_order_freight_collect_0", R.layout.layout_order_freight_collect);
      sKeys.put("layout/layout_shop_store_home_fragment_0", R.layout.layout_shop_store_home_fragment);
      sKeys.put("layout/layout_sku_single_0", R.layout.layout_sku_single);
      sKeys.put("layout/logistics_info_fragment_0", R.layout.logistics_info_fragment);
      sKeys.put("layout/logistics_tracking_fragment_0", R.layout.logistics_tracking_fragment);
      sKeys.put("layout/micro_classify_fragment_0", R.layout.micro_classify_fragment);
      sKeys.put("layout/my_collection_fragment_0", R.layout.my_collection_fragment);
      sKeys.put("layout/my_commission_fragment_0", R.layout.my_commission_fragment);
      sKeys.put("layout/my_customer_sub_fragment_0", R.layout.my_customer_sub_fragment);
      sKeys.put("layout/order_submit_success_fragment_0", R.layout.order_submit_success_fragment);
      sKeys.put("layout/profit_record_sub_fragment_0", R.layout.profit_record_sub_fragment);
      sKeys.put("layout/refund_record_fragment_0", R.layout.refund_record_fragment);
      sKeys.put("layout/search_in_camera_fragment_0", R.layout.search_in_camera_fragment);
      sKeys.put("layout/search_micro_result_fragment_0", R.layout.search_micro_result_fragment);
      sKeys.put("layout/seller_profit_fragment_0", R.layout.seller_profit_fragment);
      sKeys.put("layout/ship_info_fragment_0", R.layout.ship_info_fragment);
      sKeys.put("layout/shop_apply_distribution_fragment_0", R.layout.shop_apply_distribution_fragment);
      sKeys.put("layout/shop_cart_fragment_0", R.layout.shop_cart_fragment);
      sKeys.put("layout/shop_classification_fragment_0", R.layout.shop_classification_fragment);
      sKeys.put("layout/shop_coupon_fragment_0", R.layout.shop_coupon_fragment);
      sKeys.put("layout/shop_coupon_past_fragment_0", R.layout.shop_coupon_past_fragment);
      sKeys.put("layout/shop_estimate_income_record_0", R.layout.shop_estimate_income_record);
      sKeys.put("layout/shop_fragment_cash_out_0", R.layout.shop_fragment_cash_out);
      sKeys.put("layout/shop_fragment_cash_out_detail_0", R.layout.shop_fragment_cash_out_detail);
      sKeys.put("layout/shop_fragment_profit_detail_0", R.layout.shop_fragment_profit_detail);
      sKeys.put("layout/shop_fragment_search_merchant_0", R.layout.shop_fragment_search_merchant);
      sKeys.put("layout/shop_fragment_store_detail_0", R.layout.shop_fragment_store_detail);
      sKeys.put("layout/shop_fragment_store_info_0", R.layout.shop_fragment_store_info);
      sKeys.put("layout/shop_framgment_micro_store_detail_0", R.layout.shop_framgment_micro_store_detail);
      sKeys.put("layout/shop_goods_detail_fragment_0", R.layout.shop_goods_detail_fragment);
      sKeys.put("layout/shop_goods_special_topic_fragment_0", R.layout.shop_goods_special_topic_fragment);
      sKeys.put("layout/shop_goods_special_topic_sub_fragment_0", R.layout.shop_goods_special_topic_sub_fragment);
      sKeys.put("layout/shop_goods_special_topic_sub_style2_fragment_0", R.layout.shop_goods_special_topic_sub_style2_fragment);
      sKeys.put("layout/shop_home_fragment_0", R.layout.shop_home_fragment);
      sKeys.put("layout/shop_home_menu_fragment_0", R.layout.shop_home_menu_fragment);
      sKeys.put("layout/shop_item_cart_product_0", R.layout.shop_item_cart_product);
      sKeys.put("layout/shop_layout_empty_0", R.layout.shop_layout_empty);
      // Maps to the "_del" empty layout, separate from shop_layout_empty just above it. The two
      // tags differ only by that suffix.
      sKeys.put("layout/shop_layout_empty_del_0", R.layout.shop_layout_empty_del);
      sKeys.put("layout/shop_main_fragment_0", R.layout.shop_main_fragment);
      sKeys.put("layout/shop_micro_of_buyer_store_detail_0", R.layout.shop_micro_of_buyer_store_detail);
      sKeys.put("layout/shop_micro_store_sub_fragemnt_0", R.layout.shop_micro_store_sub_fragemnt);
      sKeys.put("layout/shop_more_fragment_0", R.layout.shop_more_fragment);
      sKeys.put("layout/shop_order_detail_fragment_0", R.layout.shop_order_detail_fragment);
      sKeys.put("layout/shop_order_fragment_0", R.layout.shop_order_fragment);
      sKeys.put("layout/shop_order_fragment_submit_0", R.layout.shop_order_fragment_submit);
      sKeys.put("layout/shop_order_notes_fragment_0", R.layout.shop_order_notes_fragment);
      sKeys.put("layout/shop_orderexpress_detail_fragment_0", R.layout.shop_orderexpress_detail_fragment);
      sKeys.put("layout/shop_profit_explain_0", R.layout.shop_profit_explain);
      sKeys.put("layout/shop_search_fragment_0", R.layout.shop_search_fragment);
      sKeys.put("layout/shop_search_fragment_history_0", R.layout.shop_search_fragment_history);
      sKeys.put("layout/shop_search_layout_0", R.layout.shop_search_layout);
      sKeys.put("layout/shop_small_shop_fragment_0", R.layout.shop_small_shop_fragment);
      sKeys.put("layout/shop_store_classification_fragment_0", R.layout.shop_store_classification_fragment);
      sKeys.put("layout/shop_store_search_layout_0", R.layout.shop_store_search_layout);
      sKeys.put("layout/shop_sub_order_fragment_0", R.layout.shop_sub_order_fragment);
      sKeys.put("layout/simple_product_fragment_0", R.layout.simple_product_fragment);
      sKeys.put("layout/transfer_contract_fragment_0", R.layout.transfer_contract_fragment);
      sKeys.put("layout/transfer_pay_fragment_0", R.layout.transfer_pay_fragment);
      sKeys.put("layout/transfer_tips_fragment_0", R.layout.transfer_tips_fragment);
      sKeys.put("layout/video_fragment_0", R.layout.video_fragment);
      // This is the last entry, and it matches local id 102 and the final case in getDataBinder.
      sKeys.put("layout/view_goods_detail_sku_0", R.layout.view_goods_detail_sku);
    }
  }
}
