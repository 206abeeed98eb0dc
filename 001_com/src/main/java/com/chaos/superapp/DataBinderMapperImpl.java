/*
 * Resolves Android layout resource ids and root-view tags to this module's binding classes, under
 * the androidx DataBinderMapper contract. A static SparseIntArray turns each R.layout id into a
 * local number from 1 to 140. getDataBinder switches on that number, checks the root view's tag
 * against the single string expected for that layout, and then either constructs the matching
 * binding or throws. getLayoutId works the other way, from a tag string to an R.layout id, through
 * a HashMap that is built on first use. convertBrIdToString names binding variable ids, and
 * collectDependencies returns the mappers of three other modules. Every table is filled in a
 * static initializer and only read afterwards.
 */
package com.chaos.superapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.databinding.ActivityMainBindingImpl;
import com.chaos.superapp.databinding.AddNewAddressFragmentBindingImpl;
import com.chaos.superapp.databinding.AddressMineFragmentBindingImpl;
import com.chaos.superapp.databinding.AddressSelectCartFragmentBindingImpl;
import com.chaos.superapp.databinding.AddressSelectFragmentBindingImpl;
import com.chaos.superapp.databinding.AgreementFragmentBindingImpl;
import com.chaos.superapp.databinding.AppGuideLayoutBindingImpl;
import com.chaos.superapp.databinding.AppsuggestionFragmentBindingImpl;
import com.chaos.superapp.databinding.CartCouponFragmentBindingImpl;
import com.chaos.superapp.databinding.CmsFragmentBindingImpl;
import com.chaos.superapp.databinding.ContactPhoneSetFragmentBindingImpl;
import com.chaos.superapp.databinding.CouponFragmentBindingImpl;
import com.chaos.superapp.databinding.CouponPastFragmentBindingImpl;
import com.chaos.superapp.databinding.CouponValidateFragmentDelBindingImpl;
import com.chaos.superapp.databinding.DetailPageItemBindingImpl;
import com.chaos.superapp.databinding.DiscoveryFragmentBindingImpl;
import com.chaos.superapp.databinding.EmptyFragmentBindingImpl;
import com.chaos.superapp.databinding.FeedbackEnterFragmentBindingImpl;
import com.chaos.superapp.databinding.FeedbackReportFragmentBindingImpl;
import com.chaos.superapp.databinding.ForgetPswFragmentBindingImpl;
import com.chaos.superapp.databinding.ForgetPswNewFragmentBindingImpl;
import com.chaos.superapp.databinding.FragmentActivityBindingImpl;
import com.chaos.superapp.databinding.FragmentActivityChildBindingImpl;
import com.chaos.superapp.databinding.FragmentAllCategoryBindingImpl;
import com.chaos.superapp.databinding.FragmentCartBindingImpl;
import com.chaos.superapp.databinding.FragmentCartSubmitBindingImpl;
import com.chaos.superapp.databinding.FragmentHomeFilterStoreBindingImpl;
import com.chaos.superapp.databinding.FragmentMerchantListBindingImpl;
import com.chaos.superapp.databinding.FragmentMerchantListWithCategoryBindingImpl;
import com.chaos.superapp.databinding.FragmentMerchantListWithKkBindingImpl;
import com.chaos.superapp.databinding.FragmentOntimeChildBindingImpl;
import com.chaos.superapp.databinding.FragmentPaySuccResultBindingImpl;
import com.chaos.superapp.databinding.FragmentSearchMerchantBindingImpl;
import com.chaos.superapp.databinding.FragmentSearchProductBindingImpl;
import com.chaos.superapp.databinding.FragmentSearchProductListBindingImpl;
import com.chaos.superapp.databinding.FragmentStoreDetailsMenuBindingImpl;
import com.chaos.superapp.databinding.FragmentTopicBrandBindingImpl;
import com.chaos.superapp.databinding.FragmentYumOnTimeBindingImpl;
import com.chaos.superapp.databinding.HomeFragmentBindingImpl;
import com.chaos.superapp.databinding.HomeFragmentNewBindingImpl;
import com.chaos.superapp.databinding.HomeMenuFragmentBindingImpl;
import com.chaos.superapp.databinding.InputMsgCodeFragmentBindingImpl;
import com.chaos.superapp.databinding.ItemCartBindingImpl;
import com.chaos.superapp.databinding.ItemCartOrderBindingImpl;
import com.chaos.superapp.databinding.ItemCartProductBindingImpl;
import com.chaos.superapp.databinding.ItemCartProductShopBindingImpl;
import com.chaos.superapp.databinding.ItemCartShopBindingImpl;
import com.chaos.superapp.databinding.ItemCartSubmitBindingImpl;
import com.chaos.superapp.databinding.ItemDeliveryCouponBuyBindingImpl;
import com.chaos.superapp.databinding.ItemFeedbackProductShopBindingImpl;
import com.chaos.superapp.databinding.ItemOrderNoticeLayoutBindingImpl;
import com.chaos.superapp.databinding.ItemOrderTransitNoticeLayoutBindingImpl;
import com.chaos.superapp.databinding.ItemReviewFragmentBindingImpl;
import com.chaos.superapp.databinding.ItemSearchTabViewBindingImpl;
import com.chaos.superapp.databinding.ItemShopProductBindingImpl;
import com.chaos.superapp.databinding.ItemStoreCouponAvailableViewBindingImpl;
import com.chaos.superapp.databinding.ItemStoreCouponGetViewBindingImpl;
import com.chaos.superapp.databinding.ItemSuperCouponBuyBindingImpl;
import com.chaos.superapp.databinding.LayoutEmptyDelBindingImpl;
import com.chaos.superapp.databinding.LayoutEmptyDelWrapcontentBindingImpl;
import com.chaos.superapp.databinding.LayoutEmptyFavBindingImpl;
import com.chaos.superapp.databinding.LayoutEmptyProSearchBindingImpl;
import com.chaos.superapp.databinding.LayoutFavStoresBindingImpl;
import com.chaos.superapp.databinding.LayoutHomeFilterStoreBindingImpl;
import com.chaos.superapp.databinding.LayoutProductWithTitleBindingImpl;
import com.chaos.superapp.databinding.LayoutSearchEmptyThirdBindingImpl;
import com.chaos.superapp.databinding.LayoutSingleRecycleviewWithTitleBindingImpl;
import com.chaos.superapp.databinding.LayoutStoreCarBindingImpl;
import com.chaos.superapp.databinding.LayoutStoreDetailsContentBindingImpl;
import com.chaos.superapp.databinding.LayoutStoreDetailsDiscountBindingImpl;
import com.chaos.superapp.databinding.LayoutStoreDetailsTitleBindingImpl;
import com.chaos.superapp.databinding.LegalPoliciesFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginBindTgFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginLaunchFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginLaunchVersionFourFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginLaunchVersionThirdFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginLaunchVersionTwoFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginRouteFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginWithLastTimeFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginWithPswFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginWithPswNewFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginWithPswVTwoFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginWithSmsNewFragmentBindingImpl;
import com.chaos.superapp.databinding.LoginWithSmsVTwoFragmentBindingImpl;
import com.chaos.superapp.databinding.MainFragmentBindingImpl;
import com.chaos.superapp.databinding.MerchantCategoryBarViewBindingImpl;
import com.chaos.superapp.databinding.MerchantDetailFragmentBindingImpl;
import com.chaos.superapp.databinding.MerchantDetailFragmentFBindingImpl;
import com.chaos.superapp.databinding.MerchantDetailFragmentZhBindingImpl;
import com.chaos.superapp.databinding.MerchantDetailTypeFragmentBindingImpl;
import com.chaos.superapp.databinding.MessageDetailFragmentBindingImpl;
import com.chaos.superapp.databinding.MessageFragmentBindingImpl;
import com.chaos.superapp.databinding.MineFragmentBindingImpl;
import com.chaos.superapp.databinding.MineInfoFragmentBindingImpl;
import com.chaos.superapp.databinding.MyReviewFragmentBindingImpl;
import com.chaos.superapp.databinding.NicknameFragmentBindingImpl;
import com.chaos.superapp.databinding.NoteFragmentBindingImpl;
import com.chaos.superapp.databinding.OrderDetailFragmentBindingImpl;
import com.chaos.superapp.databinding.OrderEvaluateFragment2BindingImpl;
import com.chaos.superapp.databinding.OrderEvaluateFragmentBindingImpl;
import com.chaos.superapp.databinding.OrderFeedbackFragmentBindingImpl;
import com.chaos.superapp.databinding.OrderFeedbackFragmentDetailBindingImpl;
import com.chaos.superapp.databinding.OrderModifyAddressFragmentBindingImpl;
import com.chaos.superapp.databinding.PackeFeeDetailFragmentBindingImpl;
import com.chaos.superapp.databinding.PhoneSetFragmentBindingImpl;
import com.chaos.superapp.databinding.PhoneSetGuideFragmentBindingImpl;
import com.chaos.superapp.databinding.PhonecallFragmentBindingImpl;
import com.chaos.superapp.databinding.ProductDetailFragmentBindingImpl;
import com.chaos.superapp.databinding.ProductRestrictViewBindingImpl;
import com.chaos.superapp.databinding.PswInputFragmentBindingImpl;
import com.chaos.superapp.databinding.PswInputNewFragmentBindingImpl;
import com.chaos.superapp.databinding.PswLoginFragmentBindingImpl;
import com.chaos.superapp.databinding.RefundDetailFragmentBindingImpl;
import com.chaos.superapp.databinding.RefundFragmentBindingImpl;
import com.chaos.superapp.databinding.RegisterFragmentBindingImpl;
import com.chaos.superapp.databinding.RegisterNewFragmentBindingImpl;
import com.chaos.superapp.databinding.ReviewFragmentBindingImpl;
import com.chaos.superapp.databinding.SearchCityFragmentBindingImpl;
import com.chaos.superapp.databinding.SearchFragmentBindingImpl;
import com.chaos.superapp.databinding.SearchFragmentHistoryBindingImpl;
import com.chaos.superapp.databinding.SearchFragmentSearchResultBindingImpl;
import com.chaos.superapp.databinding.SearchHotCityFragmentBindingImpl;
import com.chaos.superapp.databinding.SearchLayoutBindingImpl;
import com.chaos.superapp.databinding.SearchLayoutNoRadiusBindingImpl;
import com.chaos.superapp.databinding.SelectInmapFragmentBindingImpl;
import com.chaos.superapp.databinding.SetPswFragmentBindingImpl;
import com.chaos.superapp.databinding.SetPswNewFragmentBindingImpl;
import com.chaos.superapp.databinding.SettingFragmentBindingImpl;
import com.chaos.superapp.databinding.StoreReviewFragmentBindingImpl;
import com.chaos.superapp.databinding.StoreinfoFragmentBindingImpl;
import com.chaos.superapp.databinding.SubOrderFragmentBindingImpl;
import com.chaos.superapp.databinding.ValidateEmailFragmentBindingImpl;
import com.chaos.superapp.databinding.WidgetStoreDetailsDiscountBindingImpl;
import com.chaos.superapp.databinding.WidgetStoreDetailsDiscountExpandedBindingImpl;
import com.chaos.superapp.databinding.WmOrderFeedbackDetailFragmentBindingImpl;
import com.chaos.superapp.databinding.WmOrderFeedbackDetailItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must agree layout by layout: the tag strings in the getDataBinder switch, the keys
 * of InnerLayoutIdLookup, and the entries of INTERNAL_LAYOUT_ID_LOOKUP. For example,
 * getLayoutId("layout/item_cart_0") yields R.layout.item_cart, the lookup turns that into 43, and
 * case 43 accepts exactly that tag. Adding a layout takes a new constant, a put in each static
 * block and a case in each switch that should serve it. If a put is left out, the id or tag is
 * unknown here and the methods return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder treats 0 as an id this mapper does not know, so no layout may be given the value
   * 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Values rise by one with no gaps and no repeats. Each constant is also a case label in
   * getDataBinder, so two constants with the same value would stop the class from compiling.
   */
  private static final int LAYOUT_ADDNEWADDRESSFRAGMENT = 2;

  /**
   * Being private, these numbers are read only inside this class, by the static block and the two
   * switches. Renumbering them changes nothing outside it.
   */
  private static final int LAYOUT_ADDRESSMINEFRAGMENT = 3;

  private static final int LAYOUT_ADDRESSSELECTCARTFRAGMENT = 4;

  /**
   * address_select_fragment gets 5 and address_select_cart_fragment gets 4. The numbers follow the
   * alphabetical order of the layout names, not the order in which layouts are used.
   */
  private static final int LAYOUT_ADDRESSSELECTFRAGMENT = 5;

  private static final int LAYOUT_AGREEMENTFRAGMENT = 6;

  private static final int LAYOUT_APPGUIDELAYOUT = 7;

  /**
   * appsuggestion_fragment keeps its one-word spelling in every table. The tag is
   * layout/appsuggestion_fragment_0, and the class is AppsuggestionFragmentBindingImpl.
   */
  private static final int LAYOUT_APPSUGGESTIONFRAGMENT = 8;

  /**
   * R.layout.cart_coupon_fragment resolves to 9, and case 9 then accepts only the tag
   * layout/cart_coupon_fragment_0.
   */
  private static final int LAYOUT_CARTCOUPONFRAGMENT = 9;

  private static final int LAYOUT_CMSFRAGMENT = 10;

  private static final int LAYOUT_CONTACTPHONESETFRAGMENT = 11;

  private static final int LAYOUT_COUPONFRAGMENT = 12;

  private static final int LAYOUT_COUPONPASTFRAGMENT = 13;

  private static final int LAYOUT_COUPONVALIDATEFRAGMENTDEL = 14;

  /**
   * The number identifies the layout and nothing more. Names ending in fragment, item, view or
   * layout all go through the same tag check and constructor call.
   */
  private static final int LAYOUT_DETAILPAGEITEM = 15;

  private static final int LAYOUT_DISCOVERYFRAGMENT = 16;

  private static final int LAYOUT_EMPTYFRAGMENT = 17;

  private static final int LAYOUT_FEEDBACKENTERFRAGMENT = 18;

  private static final int LAYOUT_FEEDBACKREPORTFRAGMENT = 19;

  private static final int LAYOUT_FORGETPSWFRAGMENT = 20;

  /**
   * forget_psw_fragment and forget_psw_new_fragment are separate entries, 20 and 21, each with its
   * own tag, binding class and switch case.
   */
  private static final int LAYOUT_FORGETPSWNEWFRAGMENT = 21;

  private static final int LAYOUT_FRAGMENTACTIVITY = 22;

  /**
   * fragment_activity_child gets 23 and its prefix fragment_activity gets 22. Since tags are
   * compared whole, the shorter name's tag never satisfies the longer name's case.
   */
  private static final int LAYOUT_FRAGMENTACTIVITYCHILD = 23;

  private static final int LAYOUT_FRAGMENTALLCATEGORY = 24;

  private static final int LAYOUT_FRAGMENTCART = 25;

  private static final int LAYOUT_FRAGMENTCARTSUBMIT = 26;

  private static final int LAYOUT_FRAGMENTHOMEFILTERSTORE = 27;

  private static final int LAYOUT_FRAGMENTMERCHANTLIST = 28;

  private static final int LAYOUT_FRAGMENTMERCHANTLISTWITHCATEGORY = 29;

  /**
   * fragment_merchant_list_with_kk is the last of the three merchant list entries, 28 to 30. Its
   * name is used as it stands in the tag and in the class name.
   */
  private static final int LAYOUT_FRAGMENTMERCHANTLISTWITHKK = 30;

  private static final int LAYOUT_FRAGMENTONTIMECHILD = 31;

  private static final int LAYOUT_FRAGMENTPAYSUCCRESULT = 32;

  private static final int LAYOUT_FRAGMENTSEARCHMERCHANT = 33;

  private static final int LAYOUT_FRAGMENTSEARCHPRODUCT = 34;

  private static final int LAYOUT_FRAGMENTSEARCHPRODUCTLIST = 35;

  private static final int LAYOUT_FRAGMENTSTOREDETAILSMENU = 36;

  private static final int LAYOUT_FRAGMENTTOPICBRAND = 37;

  private static final int LAYOUT_FRAGMENTYUMONTIME = 38;

  /**
   * home_fragment gets 39 and home_fragment_new gets 40. Both are looked up independently, so
   * nothing here prefers one over the other.
   */
  private static final int LAYOUT_HOMEFRAGMENT = 39;

  private static final int LAYOUT_HOMEFRAGMENTNEW = 40;

  private static final int LAYOUT_HOMEMENUFRAGMENT = 41;

  private static final int LAYOUT_INPUTMSGCODEFRAGMENT = 42;

  /**
   * Worked trace: getDataBinder(component, view, R.layout.item_cart) reads 43 from the lookup,
   * enters case LAYOUT_ITEMCART and compares the tag with layout/item_cart_0.
   */
  private static final int LAYOUT_ITEMCART = 43;

  /**
   * item_cart_order at 44 differs from item_cart at 43. A view tagged layout/item_cart_order_0 but
   * passed with R.layout.item_cart throws in case 43 rather than being rerouted.
   */
  private static final int LAYOUT_ITEMCARTORDER = 44;

  private static final int LAYOUT_ITEMCARTPRODUCT = 45;

  private static final int LAYOUT_ITEMCARTPRODUCTSHOP = 46;

  private static final int LAYOUT_ITEMCARTSHOP = 47;

  private static final int LAYOUT_ITEMCARTSUBMIT = 48;

  private static final int LAYOUT_ITEMDELIVERYCOUPONBUY = 49;

  private static final int LAYOUT_ITEMFEEDBACKPRODUCTSHOP = 50;

  private static final int LAYOUT_ITEMORDERNOTICELAYOUT = 51;

  private static final int LAYOUT_ITEMORDERTRANSITNOTICELAYOUT = 52;

  private static final int LAYOUT_ITEMREVIEWFRAGMENT = 53;

  private static final int LAYOUT_ITEMSEARCHTABVIEW = 54;

  private static final int LAYOUT_ITEMSHOPPRODUCT = 55;

  private static final int LAYOUT_ITEMSTORECOUPONAVAILABLEVIEW = 56;

  private static final int LAYOUT_ITEMSTORECOUPONGETVIEW = 57;

  private static final int LAYOUT_ITEMSUPERCOUPONBUY = 58;

  /**
   * layout_empty_del gets 59 and layout_empty_del_wrapcontent gets 60. Their tags differ before
   * the _0 suffix, so equals keeps them apart.
   */
  private static final int LAYOUT_LAYOUTEMPTYDEL = 59;

  private static final int LAYOUT_LAYOUTEMPTYDELWRAPCONTENT = 60;

  private static final int LAYOUT_LAYOUTEMPTYFAV = 61;

  private static final int LAYOUT_LAYOUTEMPTYPROSEARCH = 62;

  private static final int LAYOUT_LAYOUTFAVSTORES = 63;

  /**
   * layout_home_filter_store is one of the two layouts the View[] overload of getDataBinder also
   * handles. In the single-view overload, its binding is built from a one-element array.
   */
  private static final int LAYOUT_LAYOUTHOMEFILTERSTORE = 64;

  private static final int LAYOUT_LAYOUTPRODUCTWITHTITLE = 65;

  private static final int LAYOUT_LAYOUTSEARCHEMPTYTHIRD = 66;

  private static final int LAYOUT_LAYOUTSINGLERECYCLEVIEWWITHTITLE = 67;

  private static final int LAYOUT_LAYOUTSTORECAR = 68;

  /**
   * layout_store_details_content is the second layout handled by both overloads. Like 64, its
   * constructor takes a View array in either path.
   */
  private static final int LAYOUT_LAYOUTSTOREDETAILSCONTENT = 69;

  private static final int LAYOUT_LAYOUTSTOREDETAILSDISCOUNT = 70;

  private static final int LAYOUT_LAYOUTSTOREDETAILSTITLE = 71;

  private static final int LAYOUT_LEGALPOLICIESFRAGMENT = 72;

  /**
   * The name login_bind_tg_fragment is used unchanged in the tag string and in the binding class
   * name.
   */
  private static final int LAYOUT_LOGINBINDTGFRAGMENT = 73;

  private static final int LAYOUT_LOGINFRAGMENT = 74;

  private static final int LAYOUT_LOGINLAUNCHFRAGMENT = 75;

  private static final int LAYOUT_LOGINLAUNCHVERSIONFOURFRAGMENT = 76;

  private static final int LAYOUT_LOGINLAUNCHVERSIONTHIRDFRAGMENT = 77;

  private static final int LAYOUT_LOGINLAUNCHVERSIONTWOFRAGMENT = 78;

  private static final int LAYOUT_LOGINROUTEFRAGMENT = 79;

  private static final int LAYOUT_LOGINWITHLASTTIMEFRAGMENT = 80;

  private static final int LAYOUT_LOGINWITHPSWFRAGMENT = 81;

  private static final int LAYOUT_LOGINWITHPSWNEWFRAGMENT = 82;

  private static final int LAYOUT_LOGINWITHPSWVTWOFRAGMENT = 83;

  private static final int LAYOUT_LOGINWITHSMSNEWFRAGMENT = 84;

  private static final int LAYOUT_LOGINWITHSMSVTWOFRAGMENT = 85;

  private static final int LAYOUT_MAINFRAGMENT = 86;

  private static final int LAYOUT_MERCHANTCATEGORYBARVIEW = 87;

  private static final int LAYOUT_MERCHANTDETAILFRAGMENT = 88;

  /**
   * merchant_detail_fragment, merchant_detail_fragment_f and merchant_detail_fragment_zh get 88,
   * 89 and 90. They are three distinct layouts, not variants chosen by a qualifier, each with its
   * own case.
   */
  private static final int LAYOUT_MERCHANTDETAILFRAGMENTF = 89;

  private static final int LAYOUT_MERCHANTDETAILFRAGMENTZH = 90;

  private static final int LAYOUT_MERCHANTDETAILTYPEFRAGMENT = 91;

  private static final int LAYOUT_MESSAGEDETAILFRAGMENT = 92;

  private static final int LAYOUT_MESSAGEFRAGMENT = 93;

  private static final int LAYOUT_MINEFRAGMENT = 94;

  private static final int LAYOUT_MINEINFOFRAGMENT = 95;

  private static final int LAYOUT_MYREVIEWFRAGMENT = 96;

  private static final int LAYOUT_NICKNAMEFRAGMENT = 97;

  private static final int LAYOUT_NOTEFRAGMENT = 98;

  private static final int LAYOUT_ORDERDETAILFRAGMENT = 99;

  /**
   * order_evaluate_fragment gets 100 and order_evaluate_fragment2 gets 101. The trailing 2 is part
   * of the layout name, so the second tag is layout/order_evaluate_fragment2_0.
   */
  private static final int LAYOUT_ORDEREVALUATEFRAGMENT = 100;

  private static final int LAYOUT_ORDEREVALUATEFRAGMENT2 = 101;

  private static final int LAYOUT_ORDERFEEDBACKFRAGMENT = 102;

  private static final int LAYOUT_ORDERFEEDBACKFRAGMENTDETAIL = 103;

  private static final int LAYOUT_ORDERMODIFYADDRESSFRAGMENT = 104;

  /**
   * packe_fee_detail_fragment is used as spelled, in the resource id, the tag and the class name
   * alike.
   */
  private static final int LAYOUT_PACKEFEEDETAILFRAGMENT = 105;

  private static final int LAYOUT_PHONESETFRAGMENT = 106;

  private static final int LAYOUT_PHONESETGUIDEFRAGMENT = 107;

  private static final int LAYOUT_PHONECALLFRAGMENT = 108;

  private static final int LAYOUT_PRODUCTDETAILFRAGMENT = 109;

  private static final int LAYOUT_PRODUCTRESTRICTVIEW = 110;

  private static final int LAYOUT_PSWINPUTFRAGMENT = 111;

  private static final int LAYOUT_PSWINPUTNEWFRAGMENT = 112;

  private static final int LAYOUT_PSWLOGINFRAGMENT = 113;

  private static final int LAYOUT_REFUNDDETAILFRAGMENT = 114;

  private static final int LAYOUT_REFUNDFRAGMENT = 115;

  private static final int LAYOUT_REGISTERFRAGMENT = 116;

  private static final int LAYOUT_REGISTERNEWFRAGMENT = 117;

  private static final int LAYOUT_REVIEWFRAGMENT = 118;

  private static final int LAYOUT_SEARCHCITYFRAGMENT = 119;

  private static final int LAYOUT_SEARCHFRAGMENT = 120;

  private static final int LAYOUT_SEARCHFRAGMENTHISTORY = 121;

  private static final int LAYOUT_SEARCHFRAGMENTSEARCHRESULT = 122;

  private static final int LAYOUT_SEARCHHOTCITYFRAGMENT = 123;

  private static final int LAYOUT_SEARCHLAYOUT = 124;

  /**
   * search_layout_no_radius keeps 125 in the alphabetical run, even though its put in the static
   * block comes after the three entries numbered 138 to 140.
   */
  private static final int LAYOUT_SEARCHLAYOUTNORADIUS = 125;

  private static final int LAYOUT_SELECTINMAPFRAGMENT = 126;

  private static final int LAYOUT_SETPSWFRAGMENT = 127;

  private static final int LAYOUT_SETPSWNEWFRAGMENT = 128;

  private static final int LAYOUT_SETTINGFRAGMENT = 129;

  private static final int LAYOUT_STOREREVIEWFRAGMENT = 130;

  private static final int LAYOUT_STOREINFOFRAGMENT = 131;

  private static final int LAYOUT_SUBORDERFRAGMENT = 132;

  private static final int LAYOUT_VALIDATEEMAILFRAGMENT = 133;

  private static final int LAYOUT_WIDGETSTOREDETAILSDISCOUNT = 134;

  private static final int LAYOUT_WIDGETSTOREDETAILSDISCOUNTEXPANDED = 135;

  private static final int LAYOUT_WMORDERFEEDBACKDETAILFRAGMENT = 136;

  /**
   * 137 is the end of the alphabetical run. The three constants after it are numbered in the order
   * they were appended, not by name.
   */
  private static final int LAYOUT_WMORDERFEEDBACKDETAILITEM = 137;

  /**
   * 138, 139 and 140 sit outside the alphabetical sequence. Lookups go by key, so their position
   * in the numbering has no effect on behaviour.
   */
  private static final int LAYOUT_LAYOUTSEARCHBAR = 138;

  private static final int LAYOUT_LAYOUTTITLEBARDELIVERY = 139;

  /**
   * The highest number, 140, is also the count of puts in each static block and the count of cases
   * in the single-view switch.
   */
  private static final int LAYOUT_LAYOUTEVALUATEGOODS = 140;

  /**
   * Capacity 140 equals the number of LAYOUT_ constants, so the array holds every entry without
   * growing. Keep the two in step when layouts change.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(140);

  static {
    // Each put maps an R.layout id to its local number. The block runs once, when the class is
    // initialized, so the table is complete before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // Keys are R.layout ids from this module's resources. Putting the same key twice would keep
    // only the later value, leaving one local number unreachable from any id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_new_address_fragment, LAYOUT_ADDNEWADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_mine_fragment, LAYOUT_ADDRESSMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_select_cart_fragment, LAYOUT_ADDRESSSELECTCARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_select_fragment, LAYOUT_ADDRESSSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agreement_fragment, LAYOUT_AGREEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_guide_layout, LAYOUT_APPGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appsuggestion_fragment, LAYOUT_APPSUGGESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_coupon_fragment, LAYOUT_CARTCOUPONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cms_fragment, LAYOUT_CMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_phone_set_fragment, LAYOUT_CONTACTPHONESETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_fragment, LAYOUT_COUPONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_past_fragment, LAYOUT_COUPONPASTFRAGMENT);
    // coupon_validate_fragment_del is mapped like any other layout. Nothing in this table marks
    // entries as special or retired.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_validate_fragment_del, LAYOUT_COUPONVALIDATEFRAGMENTDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_page_item, LAYOUT_DETAILPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discovery_fragment, LAYOUT_DISCOVERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_fragment, LAYOUT_EMPTYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_enter_fragment, LAYOUT_FEEDBACKENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_report_fragment, LAYOUT_FEEDBACKREPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_psw_fragment, LAYOUT_FORGETPSWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_psw_new_fragment, LAYOUT_FORGETPSWNEWFRAGMENT);
    // The lookup stores R ids, not names. fragment_activity becomes 22 here, and the tag string is
    // checked only later, inside the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_child, LAYOUT_FRAGMENTACTIVITYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_category, LAYOUT_FRAGMENTALLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_submit, LAYOUT_FRAGMENTCARTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_filter_store, LAYOUT_FRAGMENTHOMEFILTERSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_list, LAYOUT_FRAGMENTMERCHANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_list_with_category, LAYOUT_FRAGMENTMERCHANTLISTWITHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_list_with_kk, LAYOUT_FRAGMENTMERCHANTLISTWITHKK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ontime_child, LAYOUT_FRAGMENTONTIMECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_succ_result, LAYOUT_FRAGMENTPAYSUCCRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_merchant, LAYOUT_FRAGMENTSEARCHMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_product, LAYOUT_FRAGMENTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_product_list, LAYOUT_FRAGMENTSEARCHPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_details_menu, LAYOUT_FRAGMENTSTOREDETAILSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_brand, LAYOUT_FRAGMENTTOPICBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yum_on_time, LAYOUT_FRAGMENTYUMONTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_new, LAYOUT_HOMEFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_menu_fragment, LAYOUT_HOMEMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_msg_code_fragment, LAYOUT_INPUTMSGCODEFRAGMENT);
    // R.layout.item_cart becomes 43 at this point, the start of the worked trace in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_order, LAYOUT_ITEMCARTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product, LAYOUT_ITEMCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product_shop, LAYOUT_ITEMCARTPRODUCTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_shop, LAYOUT_ITEMCARTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_submit, LAYOUT_ITEMCARTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_coupon_buy, LAYOUT_ITEMDELIVERYCOUPONBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_product_shop, LAYOUT_ITEMFEEDBACKPRODUCTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_notice_layout, LAYOUT_ITEMORDERNOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_transit_notice_layout, LAYOUT_ITEMORDERTRANSITNOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_fragment, LAYOUT_ITEMREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_tab_view, LAYOUT_ITEMSEARCHTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_product, LAYOUT_ITEMSHOPPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_coupon_available_view, LAYOUT_ITEMSTORECOUPONAVAILABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_coupon_get_view, LAYOUT_ITEMSTORECOUPONGETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_super_coupon_buy, LAYOUT_ITEMSUPERCOUPONBUY);
    // Both empty_del layouts are entered separately. Leaving either out would make getDataBinder
    // return null for it instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_del, LAYOUT_LAYOUTEMPTYDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_del_wrapcontent, LAYOUT_LAYOUTEMPTYDELWRAPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_fav, LAYOUT_LAYOUTEMPTYFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_pro_search, LAYOUT_LAYOUTEMPTYPROSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fav_stores, LAYOUT_LAYOUTFAVSTORES);
    // layout_home_filter_store is entered once, and the same local number 64 serves both
    // getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_filter_store, LAYOUT_LAYOUTHOMEFILTERSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_with_title, LAYOUT_LAYOUTPRODUCTWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_empty_third, LAYOUT_LAYOUTSEARCHEMPTYTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_recycleview_with_title, LAYOUT_LAYOUTSINGLERECYCLEVIEWWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_car, LAYOUT_LAYOUTSTORECAR);
    // layout_store_details_content maps to 69, which the View[] overload also switches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_details_content, LAYOUT_LAYOUTSTOREDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_details_discount, LAYOUT_LAYOUTSTOREDETAILSDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_details_title, LAYOUT_LAYOUTSTOREDETAILSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legal_policies_fragment, LAYOUT_LEGALPOLICIESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_bind_tg_fragment, LAYOUT_LOGINBINDTGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_launch_fragment, LAYOUT_LOGINLAUNCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_launch_version_four_fragment, LAYOUT_LOGINLAUNCHVERSIONFOURFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_launch_version_third_fragment, LAYOUT_LOGINLAUNCHVERSIONTHIRDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_launch_version_two_fragment, LAYOUT_LOGINLAUNCHVERSIONTWOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_route_fragment, LAYOUT_LOGINROUTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_with_last_time_fragment, LAYOUT_LOGINWITHLASTTIMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_with_psw_fragment, LAYOUT_LOGINWITHPSWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_with_psw_new_fragment, LAYOUT_LOGINWITHPSWNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_with_psw_v_two_fragment, LAYOUT_LOGINWITHPSWVTWOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_with_sms_new_fragment, LAYOUT_LOGINWITHSMSNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_with_sms_v_two_fragment, LAYOUT_LOGINWITHSMSVTWOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_category_bar_view, LAYOUT_MERCHANTCATEGORYBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_detail_fragment, LAYOUT_MERCHANTDETAILFRAGMENT);
    // The _f and _zh merchant detail layouts are entered as separate keys next to the plain one,
    // giving 89 and 90.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_detail_fragment_f, LAYOUT_MERCHANTDETAILFRAGMENTF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_detail_fragment_zh, LAYOUT_MERCHANTDETAILFRAGMENTZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_detail_type_fragment, LAYOUT_MERCHANTDETAILTYPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_detail_fragment, LAYOUT_MESSAGEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment, LAYOUT_MESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_info_fragment, LAYOUT_MINEINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_review_fragment, LAYOUT_MYREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nickname_fragment, LAYOUT_NICKNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_fragment, LAYOUT_NOTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_fragment, LAYOUT_ORDERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_evaluate_fragment, LAYOUT_ORDEREVALUATEFRAGMENT);
    // order_evaluate_fragment2 has its own R id, mapped to 101, separate from
    // order_evaluate_fragment's 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_evaluate_fragment2, LAYOUT_ORDEREVALUATEFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_feedback_fragment, LAYOUT_ORDERFEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_feedback_fragment_detail, LAYOUT_ORDERFEEDBACKFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_modify_address_fragment, LAYOUT_ORDERMODIFYADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.packe_fee_detail_fragment, LAYOUT_PACKEFEEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_set_fragment, LAYOUT_PHONESETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_set_guide_fragment, LAYOUT_PHONESETGUIDEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phonecall_fragment, LAYOUT_PHONECALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_fragment, LAYOUT_PRODUCTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_restrict_view, LAYOUT_PRODUCTRESTRICTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psw_input_fragment, LAYOUT_PSWINPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psw_input_new_fragment, LAYOUT_PSWINPUTNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psw_login_fragment, LAYOUT_PSWLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_detail_fragment, LAYOUT_REFUNDDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_fragment, LAYOUT_REFUNDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_new_fragment, LAYOUT_REGISTERNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_fragment, LAYOUT_REVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_city_fragment, LAYOUT_SEARCHCITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_history, LAYOUT_SEARCHFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_search_result, LAYOUT_SEARCHFRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hot_city_fragment, LAYOUT_SEARCHHOTCITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout, LAYOUT_SEARCHLAYOUT);
    // These three puts sit between search_layout and search_layout_no_radius in source order.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of the
    // puts does not change any lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_bar, LAYOUT_LAYOUTSEARCHBAR);
    // layout_title_bar_delivery maps to 139, one of the values appended after the alphabetical
    // run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar_delivery, LAYOUT_LAYOUTTITLEBARDELIVERY);
    // layout_evaluate_goods maps to 140, the highest local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_evaluate_goods, LAYOUT_LAYOUTEVALUATEGOODS);
    // The alphabetical order resumes here with search_layout_no_radius at 125.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout_no_radius, LAYOUT_SEARCHLAYOUTNORADIUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_inmap_fragment, LAYOUT_SELECTINMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_psw_fragment, LAYOUT_SETPSWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_psw_new_fragment, LAYOUT_SETPSWNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_review_fragment, LAYOUT_STOREREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storeinfo_fragment, LAYOUT_STOREINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_order_fragment, LAYOUT_SUBORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.validate_email_fragment, LAYOUT_VALIDATEEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_store_details_discount, LAYOUT_WIDGETSTOREDETAILSDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_store_details_discount_expanded, LAYOUT_WIDGETSTOREDETAILSDISCOUNTEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wm_order_feedback_detail_fragment, LAYOUT_WMORDERFEEDBACKDETAILFRAGMENT);
    // Last of the 140 puts. A layout added to the constants but not entered here would read as 0
    // and make getDataBinder return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wm_order_feedback_detail_item, LAYOUT_WMORDERFEEDBACKDETAILITEM);
  }

  /**
   * Builds the binding for a layout inflated with one root view. An R.layout id missing from the
   * lookup returns null at once, without reading the tag. For a known id, the root's tag must be
   * non-null and equal the one string for that layout, otherwise an exception is thrown, so a
   * known id never yields null. Example: R.layout.coupon_fragment gives 12, and a view tagged
   * layout/coupon_fragment_0 gets a new CouponFragmentBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R id from another module's layout is not a key in this table and reads as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Returning null for unknown ids, instead of throwing, lets a caller that holds several
    // mappers, such as those from collectDependencies, try the next one.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read here. Comparison is done with String.equals on the
      // constant, so a tag that is not a String never matches and falls through to the exception.
      final Object tag = view.getTag();
      // A missing tag fails before the switch, with a RuntimeException rather than
      // IllegalArgumentException. This happens for every known layout, whatever its number.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All numbers from 1 to 140 have a case. A positive value therefore always returns or throws
      // inside the switch and never reaches the final return.
      switch(localizedLayoutId) {
        // The literal sits on the left of equals, so the call works for any tag object; null was
        // already ruled out above.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // A new binding is constructed on every call. Nothing here caches one per view or per
            // layout.
            return new ActivityMainBindingImpl(component, view);
          }
          // The message includes the received tag. A view tagged layout/main_fragment_0 but passed
          // with R.layout.activity_main would log that tag here.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Each case accepts exactly one tag. Any other suffix, such as _1 in place of _0, fails
        // equals and throws.
        case  LAYOUT_ADDNEWADDRESSFRAGMENT: {
          if ("layout/add_new_address_fragment_0".equals(tag)) {
            return new AddNewAddressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_new_address_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSMINEFRAGMENT: {
          if ("layout/address_mine_fragment_0".equals(tag)) {
            return new AddressMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_mine_fragment is invalid. Received: " + tag);
        }
        // address_select_cart_fragment and address_select_fragment share a prefix, but equals
        // compares the whole string, so neither tag satisfies the other's case.
        case  LAYOUT_ADDRESSSELECTCARTFRAGMENT: {
          if ("layout/address_select_cart_fragment_0".equals(tag)) {
            return new AddressSelectCartFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_select_cart_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSSELECTFRAGMENT: {
          if ("layout/address_select_fragment_0".equals(tag)) {
            return new AddressSelectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AGREEMENTFRAGMENT: {
          if ("layout/agreement_fragment_0".equals(tag)) {
            return new AgreementFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agreement_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPGUIDELAYOUT: {
          if ("layout/app_guide_layout_0".equals(tag)) {
            return new AppGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_guide_layout is invalid. Received: " + tag);
        }
        // The class name keeps the single lowercase s of the layout name appsuggestion_fragment,
        // matching its import.
        case  LAYOUT_APPSUGGESTIONFRAGMENT: {
          if ("layout/appsuggestion_fragment_0".equals(tag)) {
            return new AppsuggestionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appsuggestion_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTCOUPONFRAGMENT: {
          if ("layout/cart_coupon_fragment_0".equals(tag)) {
            return new CartCouponFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_coupon_fragment is invalid. Received: " + tag);
        }
        // cms_fragment follows the same two-way outcome as every case: the matching tag
        // constructs, anything else throws.
        case  LAYOUT_CMSFRAGMENT: {
          if ("layout/cms_fragment_0".equals(tag)) {
            return new CmsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTPHONESETFRAGMENT: {
          if ("layout/contact_phone_set_fragment_0".equals(tag)) {
            return new ContactPhoneSetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_phone_set_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONFRAGMENT: {
          if ("layout/coupon_fragment_0".equals(tag)) {
            return new CouponFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONPASTFRAGMENT: {
          if ("layout/coupon_past_fragment_0".equals(tag)) {
            return new CouponPastFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_past_fragment is invalid. Received: " + tag);
        }
        // coupon_validate_fragment_del resolves like any live layout. The tag check does not treat
        // names ending in del differently.
        case  LAYOUT_COUPONVALIDATEFRAGMENTDEL: {
          if ("layout/coupon_validate_fragment_del_0".equals(tag)) {
            return new CouponValidateFragmentDelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_validate_fragment_del is invalid. Received: " + tag);
        }
        // detail_page_item gets the same treatment as the screen-level layouts; the mapper does
        // not distinguish list items from whole screens.
        case  LAYOUT_DETAILPAGEITEM: {
          if ("layout/detail_page_item_0".equals(tag)) {
            return new DetailPageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERYFRAGMENT: {
          if ("layout/discovery_fragment_0".equals(tag)) {
            return new DiscoveryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discovery_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYFRAGMENT: {
          if ("layout/empty_fragment_0".equals(tag)) {
            return new EmptyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKENTERFRAGMENT: {
          if ("layout/feedback_enter_fragment_0".equals(tag)) {
            return new FeedbackEnterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_enter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKREPORTFRAGMENT: {
          if ("layout/feedback_report_fragment_0".equals(tag)) {
            return new FeedbackReportFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_report_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGETPSWFRAGMENT: {
          if ("layout/forget_psw_fragment_0".equals(tag)) {
            return new ForgetPswFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_psw_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGETPSWNEWFRAGMENT: {
          if ("layout/forget_psw_new_fragment_0".equals(tag)) {
            return new ForgetPswNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_psw_new_fragment is invalid. Received: " + tag);
        }
        // Case 22 checks layout/fragment_activity_0. A view from fragment_activity_child passed
        // with this id throws, since its tag has the extra child segment.
        case  LAYOUT_FRAGMENTACTIVITY: {
          if ("layout/fragment_activity_0".equals(tag)) {
            return new FragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYCHILD: {
          if ("layout/fragment_activity_child_0".equals(tag)) {
            return new FragmentActivityChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLCATEGORY: {
          if ("layout/fragment_all_category_0".equals(tag)) {
            return new FragmentAllCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTSUBMIT: {
          if ("layout/fragment_cart_submit_0".equals(tag)) {
            return new FragmentCartSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFILTERSTORE: {
          if ("layout/fragment_home_filter_store_0".equals(tag)) {
            return new FragmentHomeFilterStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_filter_store is invalid. Received: " + tag);
        }
        // The three merchant list layouts, 28 to 30, each need their own tag. A view reused across
        // them with the wrong id passed fails here.
        case  LAYOUT_FRAGMENTMERCHANTLIST: {
          if ("layout/fragment_merchant_list_0".equals(tag)) {
            return new FragmentMerchantListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTLISTWITHCATEGORY: {
          if ("layout/fragment_merchant_list_with_category_0".equals(tag)) {
            return new FragmentMerchantListWithCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_list_with_category is invalid. Received: " + tag);
        }
        // The binding class FragmentMerchantListWithKkBindingImpl keeps the name segment kk
        // unchanged.
        case  LAYOUT_FRAGMENTMERCHANTLISTWITHKK: {
          if ("layout/fragment_merchant_list_with_kk_0".equals(tag)) {
            return new FragmentMerchantListWithKkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_list_with_kk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONTIMECHILD: {
          if ("layout/fragment_ontime_child_0".equals(tag)) {
            return new FragmentOntimeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ontime_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYSUCCRESULT: {
          if ("layout/fragment_pay_succ_result_0".equals(tag)) {
            return new FragmentPaySuccResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_succ_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHMERCHANT: {
          if ("layout/fragment_search_merchant_0".equals(tag)) {
            return new FragmentSearchMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPRODUCT: {
          if ("layout/fragment_search_product_0".equals(tag)) {
            return new FragmentSearchProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPRODUCTLIST: {
          if ("layout/fragment_search_product_list_0".equals(tag)) {
            return new FragmentSearchProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREDETAILSMENU: {
          if ("layout/fragment_store_details_menu_0".equals(tag)) {
            return new FragmentStoreDetailsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_details_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICBRAND: {
          if ("layout/fragment_topic_brand_0".equals(tag)) {
            return new FragmentTopicBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_brand is invalid. Received: " + tag);
        }
        // fragment_yum_on_time is matched only by its full tag, layout/fragment_yum_on_time_0.
        case  LAYOUT_FRAGMENTYUMONTIME: {
          if ("layout/fragment_yum_on_time_0".equals(tag)) {
            return new FragmentYumOnTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_yum_on_time is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        // home_fragment_new has its own case, so passing R.layout.home_fragment for a view
        // inflated from home_fragment_new throws in case 39.
        case  LAYOUT_HOMEFRAGMENTNEW: {
          if ("layout/home_fragment_new_0".equals(tag)) {
            return new HomeFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMENUFRAGMENT: {
          if ("layout/home_menu_fragment_0".equals(tag)) {
            return new HomeMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTMSGCODEFRAGMENT: {
          if ("layout/input_msg_code_fragment_0".equals(tag)) {
            return new InputMsgCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_msg_code_fragment is invalid. Received: " + tag);
        }
        // Worked trace, continued: local 43 lands here. A tag of layout/item_cart_0 returns a new
        // ItemCartBindingImpl, and any other non-null tag throws IllegalArgumentException.
        case  LAYOUT_ITEMCART: {
          if ("layout/item_cart_0".equals(tag)) {
            return new ItemCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
        }
        // item_cart_order's tag extends item_cart's, but the whole-string equals keeps cases 43
        // and 44 apart.
        case  LAYOUT_ITEMCARTORDER: {
          if ("layout/item_cart_order_0".equals(tag)) {
            return new ItemCartOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTPRODUCT: {
          if ("layout/item_cart_product_0".equals(tag)) {
            return new ItemCartProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTPRODUCTSHOP: {
          if ("layout/item_cart_product_shop_0".equals(tag)) {
            return new ItemCartProductShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_product_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTSHOP: {
          if ("layout/item_cart_shop_0".equals(tag)) {
            return new ItemCartShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTSUBMIT: {
          if ("layout/item_cart_submit_0".equals(tag)) {
            return new ItemCartSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYCOUPONBUY: {
          if ("layout/item_delivery_coupon_buy_0".equals(tag)) {
            return new ItemDeliveryCouponBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_coupon_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKPRODUCTSHOP: {
          if ("layout/item_feedback_product_shop_0".equals(tag)) {
            return new ItemFeedbackProductShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_product_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERNOTICELAYOUT: {
          if ("layout/item_order_notice_layout_0".equals(tag)) {
            return new ItemOrderNoticeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_notice_layout is invalid. Received: " + tag);
        }
        // item_order_transit_notice_layout and item_order_notice_layout, 52 and 51, are checked
        // separately with no fallback between them.
        case  LAYOUT_ITEMORDERTRANSITNOTICELAYOUT: {
          if ("layout/item_order_transit_notice_layout_0".equals(tag)) {
            return new ItemOrderTransitNoticeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_transit_notice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEWFRAGMENT: {
          if ("layout/item_review_fragment_0".equals(tag)) {
            return new ItemReviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTABVIEW: {
          if ("layout/item_search_tab_view_0".equals(tag)) {
            return new ItemSearchTabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_tab_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPRODUCT: {
          if ("layout/item_shop_product_0".equals(tag)) {
            return new ItemShopProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORECOUPONAVAILABLEVIEW: {
          if ("layout/item_store_coupon_available_view_0".equals(tag)) {
            return new ItemStoreCouponAvailableViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_coupon_available_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORECOUPONGETVIEW: {
          if ("layout/item_store_coupon_get_view_0".equals(tag)) {
            return new ItemStoreCouponGetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_coupon_get_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPERCOUPONBUY: {
          if ("layout/item_super_coupon_buy_0".equals(tag)) {
            return new ItemSuperCouponBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_super_coupon_buy is invalid. Received: " + tag);
        }
        // layout_empty_del's case accepts only its own tag, so a layout_empty_del_wrapcontent view
        // passed with this id throws.
        case  LAYOUT_LAYOUTEMPTYDEL: {
          if ("layout/layout_empty_del_0".equals(tag)) {
            return new LayoutEmptyDelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_del is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYDELWRAPCONTENT: {
          if ("layout/layout_empty_del_wrapcontent_0".equals(tag)) {
            return new LayoutEmptyDelWrapcontentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_del_wrapcontent is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYFAV: {
          if ("layout/layout_empty_fav_0".equals(tag)) {
            return new LayoutEmptyFavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_fav is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYPROSEARCH: {
          if ("layout/layout_empty_pro_search_0".equals(tag)) {
            return new LayoutEmptyProSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_pro_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAVSTORES: {
          if ("layout/layout_fav_stores_0".equals(tag)) {
            return new LayoutFavStoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fav_stores is invalid. Received: " + tag);
        }
        // Unlike most cases, the single root is wrapped in a one-element View array. The
        // constructor used here is the same one the View[] overload calls.
        case  LAYOUT_LAYOUTHOMEFILTERSTORE: {
          if ("layout/layout_home_filter_store_0".equals(tag)) {
            return new LayoutHomeFilterStoreBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_home_filter_store is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTWITHTITLE: {
          if ("layout/layout_product_with_title_0".equals(tag)) {
            return new LayoutProductWithTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_with_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHEMPTYTHIRD: {
          if ("layout/layout_search_empty_third_0".equals(tag)) {
            return new LayoutSearchEmptyThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_empty_third is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSINGLERECYCLEVIEWWITHTITLE: {
          if ("layout/layout_single_recycleview_with_title_0".equals(tag)) {
            return new LayoutSingleRecycleviewWithTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_single_recycleview_with_title is invalid. Received: " + tag);
        }
        // layout_store_car resolves through the usual single-view constructor.
        case  LAYOUT_LAYOUTSTORECAR: {
          if ("layout/layout_store_car_0".equals(tag)) {
            return new LayoutStoreCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_store_car is invalid. Received: " + tag);
        }
        // The second single-view case that wraps its root in an array, mirroring case 64. Its
        // constructor takes a View array in both overloads.
        case  LAYOUT_LAYOUTSTOREDETAILSCONTENT: {
          if ("layout/layout_store_details_content_0".equals(tag)) {
            return new LayoutStoreDetailsContentBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_store_details_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTOREDETAILSDISCOUNT: {
          if ("layout/layout_store_details_discount_0".equals(tag)) {
            return new LayoutStoreDetailsDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_store_details_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTOREDETAILSTITLE: {
          if ("layout/layout_store_details_title_0".equals(tag)) {
            return new LayoutStoreDetailsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_store_details_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGALPOLICIESFRAGMENT: {
          if ("layout/legal_policies_fragment_0".equals(tag)) {
            return new LegalPoliciesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for legal_policies_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINBINDTGFRAGMENT: {
          if ("layout/login_bind_tg_fragment_0".equals(tag)) {
            return new LoginBindTgFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_bind_tg_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINLAUNCHFRAGMENT: {
          if ("layout/login_launch_fragment_0".equals(tag)) {
            return new LoginLaunchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_launch_fragment is invalid. Received: " + tag);
        }
        // The three versioned login_launch layouts, 76 to 78, are separate cases. Their names are
        // used as spelled, including "third" between "four" and "two".
        case  LAYOUT_LOGINLAUNCHVERSIONFOURFRAGMENT: {
          if ("layout/login_launch_version_four_fragment_0".equals(tag)) {
            return new LoginLaunchVersionFourFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_launch_version_four_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINLAUNCHVERSIONTHIRDFRAGMENT: {
          if ("layout/login_launch_version_third_fragment_0".equals(tag)) {
            return new LoginLaunchVersionThirdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_launch_version_third_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINLAUNCHVERSIONTWOFRAGMENT: {
          if ("layout/login_launch_version_two_fragment_0".equals(tag)) {
            return new LoginLaunchVersionTwoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_launch_version_two_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINROUTEFRAGMENT: {
          if ("layout/login_route_fragment_0".equals(tag)) {
            return new LoginRouteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_route_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWITHLASTTIMEFRAGMENT: {
          if ("layout/login_with_last_time_fragment_0".equals(tag)) {
            return new LoginWithLastTimeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_with_last_time_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWITHPSWFRAGMENT: {
          if ("layout/login_with_psw_fragment_0".equals(tag)) {
            return new LoginWithPswFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_with_psw_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWITHPSWNEWFRAGMENT: {
          if ("layout/login_with_psw_new_fragment_0".equals(tag)) {
            return new LoginWithPswNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_with_psw_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWITHPSWVTWOFRAGMENT: {
          if ("layout/login_with_psw_v_two_fragment_0".equals(tag)) {
            return new LoginWithPswVTwoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_with_psw_v_two_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWITHSMSNEWFRAGMENT: {
          if ("layout/login_with_sms_new_fragment_0".equals(tag)) {
            return new LoginWithSmsNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_with_sms_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWITHSMSVTWOFRAGMENT: {
          if ("layout/login_with_sms_v_two_fragment_0".equals(tag)) {
            return new LoginWithSmsVTwoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_with_sms_v_two_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        // merchant_category_bar_view is handled like any screen layout, with one tag and one
        // constructor.
        case  LAYOUT_MERCHANTCATEGORYBARVIEW: {
          if ("layout/merchant_category_bar_view_0".equals(tag)) {
            return new MerchantCategoryBarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_category_bar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MERCHANTDETAILFRAGMENT: {
          if ("layout/merchant_detail_fragment_0".equals(tag)) {
            return new MerchantDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_detail_fragment is invalid. Received: " + tag);
        }
        // merchant_detail_fragment_f needs its own tag. A view from merchant_detail_fragment
        // passed with this id throws, because the tags differ.
        case  LAYOUT_MERCHANTDETAILFRAGMENTF: {
          if ("layout/merchant_detail_fragment_f_0".equals(tag)) {
            return new MerchantDetailFragmentFBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_detail_fragment_f is invalid. Received: " + tag);
        }
        // The zh variant is a separate layout with a separate binding class, not a resource
        // qualifier chosen at run time.
        case  LAYOUT_MERCHANTDETAILFRAGMENTZH: {
          if ("layout/merchant_detail_fragment_zh_0".equals(tag)) {
            return new MerchantDetailFragmentZhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_detail_fragment_zh is invalid. Received: " + tag);
        }
        case  LAYOUT_MERCHANTDETAILTYPEFRAGMENT: {
          if ("layout/merchant_detail_type_fragment_0".equals(tag)) {
            return new MerchantDetailTypeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_detail_type_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEDETAILFRAGMENT: {
          if ("layout/message_detail_fragment_0".equals(tag)) {
            return new MessageDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENT: {
          if ("layout/message_fragment_0".equals(tag)) {
            return new MessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEINFOFRAGMENT: {
          if ("layout/mine_info_fragment_0".equals(tag)) {
            return new MineInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYREVIEWFRAGMENT: {
          if ("layout/my_review_fragment_0".equals(tag)) {
            return new MyReviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_review_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NICKNAMEFRAGMENT: {
          if ("layout/nickname_fragment_0".equals(tag)) {
            return new NicknameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nickname_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEFRAGMENT: {
          if ("layout/note_fragment_0".equals(tag)) {
            return new NoteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILFRAGMENT: {
          if ("layout/order_detail_fragment_0".equals(tag)) {
            return new OrderDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDEREVALUATEFRAGMENT: {
          if ("layout/order_evaluate_fragment_0".equals(tag)) {
            return new OrderEvaluateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_evaluate_fragment is invalid. Received: " + tag);
        }
        // The tag ends in fragment2_0: the layout's own trailing 2 comes before the _0 suffix.
        case  LAYOUT_ORDEREVALUATEFRAGMENT2: {
          if ("layout/order_evaluate_fragment2_0".equals(tag)) {
            return new OrderEvaluateFragment2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_evaluate_fragment2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFEEDBACKFRAGMENT: {
          if ("layout/order_feedback_fragment_0".equals(tag)) {
            return new OrderFeedbackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFEEDBACKFRAGMENTDETAIL: {
          if ("layout/order_feedback_fragment_detail_0".equals(tag)) {
            return new OrderFeedbackFragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_feedback_fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERMODIFYADDRESSFRAGMENT: {
          if ("layout/order_modify_address_fragment_0".equals(tag)) {
            return new OrderModifyAddressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_modify_address_fragment is invalid. Received: " + tag);
        }
        // packe_fee_detail_fragment keeps its spelling in the tag, the message and the class name.
        case  LAYOUT_PACKEFEEDETAILFRAGMENT: {
          if ("layout/packe_fee_detail_fragment_0".equals(tag)) {
            return new PackeFeeDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for packe_fee_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONESETFRAGMENT: {
          if ("layout/phone_set_fragment_0".equals(tag)) {
            return new PhoneSetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_set_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONESETGUIDEFRAGMENT: {
          if ("layout/phone_set_guide_fragment_0".equals(tag)) {
            return new PhoneSetGuideFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_set_guide_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONECALLFRAGMENT: {
          if ("layout/phonecall_fragment_0".equals(tag)) {
            return new PhonecallFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phonecall_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTDETAILFRAGMENT: {
          if ("layout/product_detail_fragment_0".equals(tag)) {
            return new ProductDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTRESTRICTVIEW: {
          if ("layout/product_restrict_view_0".equals(tag)) {
            return new ProductRestrictViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_restrict_view is invalid. Received: " + tag);
        }
        // psw_input_fragment and psw_input_new_fragment are matched independently at 111 and 112.
        case  LAYOUT_PSWINPUTFRAGMENT: {
          if ("layout/psw_input_fragment_0".equals(tag)) {
            return new PswInputFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for psw_input_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PSWINPUTNEWFRAGMENT: {
          if ("layout/psw_input_new_fragment_0".equals(tag)) {
            return new PswInputNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for psw_input_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PSWLOGINFRAGMENT: {
          if ("layout/psw_login_fragment_0".equals(tag)) {
            return new PswLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for psw_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDDETAILFRAGMENT: {
          if ("layout/refund_detail_fragment_0".equals(tag)) {
            return new RefundDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDFRAGMENT: {
          if ("layout/refund_fragment_0".equals(tag)) {
            return new RefundFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERFRAGMENT: {
          if ("layout/register_fragment_0".equals(tag)) {
            return new RegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERNEWFRAGMENT: {
          if ("layout/register_new_fragment_0".equals(tag)) {
            return new RegisterNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_new_fragment is invalid. Received: " + tag);
        }
        // review_fragment at 118 is separate from item_review_fragment at 53, my_review_fragment
        // at 96 and store_review_fragment at 130.
        case  LAYOUT_REVIEWFRAGMENT: {
          if ("layout/review_fragment_0".equals(tag)) {
            return new ReviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCITYFRAGMENT: {
          if ("layout/search_city_fragment_0".equals(tag)) {
            return new SearchCityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_city_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENT: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTHISTORY: {
          if ("layout/search_fragment_history_0".equals(tag)) {
            return new SearchFragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTSEARCHRESULT: {
          if ("layout/search_fragment_search_result_0".equals(tag)) {
            return new SearchFragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHOTCITYFRAGMENT: {
          if ("layout/search_hot_city_fragment_0".equals(tag)) {
            return new SearchHotCityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_hot_city_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLAYOUT: {
          if ("layout/search_layout_0".equals(tag)) {
            return new SearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
        }
        // The class is named with its full package instead of an import, though it is in the same
        // databinding package as the imported ones; the result is the same.
        case  LAYOUT_LAYOUTSEARCHBAR: {
          if ("layout/layout_search_bar_0".equals(tag)) {
            return new com.chaos.superapp.databinding.LayoutSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
        }
        // Case 139 uses the same fully qualified form as 138 and 140.
        case  LAYOUT_LAYOUTTITLEBARDELIVERY: {
          if ("layout/layout_title_bar_delivery_0".equals(tag)) {
            return new com.chaos.superapp.databinding.LayoutTitleBarDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar_delivery is invalid. Received: " + tag);
        }
        // layout_evaluate_goods, number 140, is the last constant but not the last case in source
        // order; a switch does not depend on case order.
        case  LAYOUT_LAYOUTEVALUATEGOODS: {
          if ("layout/layout_evaluate_goods_0".equals(tag)) {
            return new com.chaos.superapp.databinding.LayoutEvaluateGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_evaluate_goods is invalid. Received: " + tag);
        }
        // The alphabetical run of cases resumes with search_layout_no_radius.
        case  LAYOUT_SEARCHLAYOUTNORADIUS: {
          if ("layout/search_layout_no_radius_0".equals(tag)) {
            return new SearchLayoutNoRadiusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_layout_no_radius is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTINMAPFRAGMENT: {
          if ("layout/select_inmap_fragment_0".equals(tag)) {
            return new SelectInmapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_inmap_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPSWFRAGMENT: {
          if ("layout/set_psw_fragment_0".equals(tag)) {
            return new SetPswFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_psw_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPSWNEWFRAGMENT: {
          if ("layout/set_psw_new_fragment_0".equals(tag)) {
            return new SetPswNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_psw_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENT: {
          if ("layout/setting_fragment_0".equals(tag)) {
            return new SettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREREVIEWFRAGMENT: {
          if ("layout/store_review_fragment_0".equals(tag)) {
            return new StoreReviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_review_fragment is invalid. Received: " + tag);
        }
        // storeinfo_fragment is written as one word in every place it appears.
        case  LAYOUT_STOREINFOFRAGMENT: {
          if ("layout/storeinfo_fragment_0".equals(tag)) {
            return new StoreinfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for storeinfo_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBORDERFRAGMENT: {
          if ("layout/sub_order_fragment_0".equals(tag)) {
            return new SubOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VALIDATEEMAILFRAGMENT: {
          if ("layout/validate_email_fragment_0".equals(tag)) {
            return new ValidateEmailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for validate_email_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSTOREDETAILSDISCOUNT: {
          if ("layout/widget_store_details_discount_0".equals(tag)) {
            return new WidgetStoreDetailsDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_store_details_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSTOREDETAILSDISCOUNTEXPANDED: {
          if ("layout/widget_store_details_discount_expanded_0".equals(tag)) {
            return new WidgetStoreDetailsDiscountExpandedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_store_details_discount_expanded is invalid. Received: " + tag);
        }
        // wm_order_feedback_detail_fragment at 136 is separate from order_feedback_fragment_detail
        // at 103, with a different tag and class.
        case  LAYOUT_WMORDERFEEDBACKDETAILFRAGMENT: {
          if ("layout/wm_order_feedback_detail_fragment_0".equals(tag)) {
            return new WmOrderFeedbackDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wm_order_feedback_detail_fragment is invalid. Received: " + tag);
        }
        // This is the last case in source order. With every number covered, control reaches the
        // return below only when the lookup yields 0.
        case  LAYOUT_WMORDERFEEDBACKDETAILITEM: {
          if ("layout/wm_order_feedback_detail_item_0".equals(tag)) {
            return new WmOrderFeedbackDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wm_order_feedback_detail_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an id this mapper does not hold; every known id returned or threw above.
    return null;
  }

  /**
   * Builds a binding from several root views. Null or empty arrays return null before any lookup.
   * For any known id, a null tag on views[0] throws first. Only layout_home_filter_store (64) and
   * layout_store_details_content (69) have cases, so every other known id leaves the switch and
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking length 0 keeps views[0] below from throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same table the single-view overload uses, so 64 and 69 mean the same layouts
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views are handed to the constructor as
      // given, without a tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag throws RuntimeException before the switch.
        throw new RuntimeException("view must have a tag");
      }
      // There are two cases. A known id such as 43 (item_cart) with a valid tag falls past both
      // and returns null instead of throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTHOMEFILTERSTORE: {
          if ("layout/layout_home_filter_store_0".equals(tag)) {
            // The whole array is passed on, not just views[0].
            return new LayoutHomeFilterStoreBindingImpl(component, views);
          }
          // A wrong tag on the first view throws here, just as in the single-view case 64.
          throw new IllegalArgumentException("The tag for layout_home_filter_store is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTOREDETAILSCONTENT: {
          if ("layout/layout_store_details_content_0".equals(tag)) {
            // Same pattern for 69: a matching first tag builds the binding from all the given
            // views.
            return new LayoutStoreDetailsContentBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_store_details_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for known ids other than 64 and 69.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, the reverse of the tag check in getDataBinder.
   * Unknown tags give 0, including tags of layouts from other modules. Example:
   * "layout/item_cart_0" returns R.layout.item_cart, which getDataBinder then turns into local 43.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before sKeys is touched, so that call never initializes
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and fills its map. Until then, the class and its
    // 140 entries are not built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null; unboxing a null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id: 0 gives "_all", 1 gives "keyWords", and any other
   * id gives null, since SparseArray.get returns null for an absent key. The first call
   * initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No null check is needed on the way out, because a String return value may be null under the
    // DataBinderMapper contract this method overrides.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists three further mappers so the framework can resolve layouts from those modules as well.
   * Each call builds new instances in a new list, so callers can keep or change the list without
   * touching shared state.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This mapper comes from the androidx databinding library itself; the next two are named by
    // their full packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chaos.lib_common.DataBinderMapperImpl());
    result.add(new com.chaos.module_common_business.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is built the first time convertBrIdToString reads sKeys, not
   * when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 fits the two puts exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys 0 and 1 are the only ids this table names; every other id reads as null in
      // convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "keyWords");
    }
  }

  /**
   * Its keys are the exact strings the getDataBinder cases compare against. Its values are
   * R.layout ids, the same keys INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds capacity 140 up to a table of 256 buckets with a resize threshold of 256 ×
     * 0.75 = 192, so the 140 puts never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(140);

    static {
      // Every key has the form layout/<name>_0, matching the literal in that layout's switch case
      // character for character. A mismatch would let getLayoutId resolve a tag that getDataBinder
      // then rejects.
      sKeys.put("layout/activity_main_0", com.chaos.superapp.R.layout.activity_main);
      // com.chaos.superapp.R is the same class the other static block refers to as R, since this
      // file is in that package.
      sKeys.put("layout/add_new_address_fragment_0", com.chaos.superapp.R.layout.add_new_address_fragment);
      sKeys.put("layout/address_mine_fragment_0", com.chaos.superapp.R.layout.address_mine_fragment);
      sKeys.put("layout/address_select_cart_fragment_0", com.chaos.superapp.R.layout.address_select_cart_fragment);
      sKeys.put("layout/address_select_fragment_0", com.chaos.superapp.R.layout.address_select_fragment);
      sKeys.put("layout/agreement_fragment_0", com.chaos.superapp.R.layout.agreement_fragment);
      sKeys.put("layout/app_guide_layout_0", com.chaos.superapp.R.layout.app_guide_layout);
      sKeys.put("layout/appsuggestion_fragment_0", com.chaos.superapp.R.layout.appsuggestion_fragment);
      sKeys.put("layout/cart_coupon_fragment_0", com.chaos.superapp.R.layout.cart_coupon_fragment);
      sKeys.put("layout/cms_fragment_0", com.chaos.superapp.R.layout.cms_fragment);
      sKeys.put("layout/contact_phone_set_fragment_0", com.chaos.superapp.R.layout.contact_phone_set_fragment);
      sKeys.put("layout/coupon_fragment_0", com.chaos.superapp.R.layout.coupon_fragment);
      sKeys.put("layout/coupon_past_fragment_0", com.chaos.superapp.R.layout.coupon_past_fragment);
      sKeys.put("layout/coupon_validate_fragment_del_0", com.chaos.superapp.R.layout.coupon_validate_fragment_del);
      sKeys.put("layout/detail_page_item_0", com.chaos.superapp.R.layout.detail_page_item);
      sKeys.put("layout/discovery_fragment_0", com.chaos.superapp.R.layout.discovery_fragment);
      sKeys.put("layout/empty_fragment_0", com.chaos.superapp.R.layout.empty_fragment);
      sKeys.put("layout/feedback_enter_fragment_0", com.chaos.superapp.R.layout.feedback_enter_fragment);
      sKeys.put("layout/feedback_report_fragment_0", com.chaos.superapp.R.layout.feedback_report_fragment);
      sKeys.put("layout/forget_psw_fragment_0", com.chaos.superapp.R.layout.forget_psw_fragment);
      sKeys.put("layout/forget_psw_new_fragment_0", com.chaos.superapp.R.layout.forget_psw_new_fragment);
      sKeys.put("layout/fragment_activity_0", com.chaos.superapp.R.layout.fragment_activity);
      sKeys.put("layout/fragment_activity_child_0", com.chaos.superapp.R.layout.fragment_activity_child);
      sKeys.put("layout/fragment_all_category_0", com.chaos.superapp.R.layout.fragment_all_category);
      sKeys.put("layout/fragment_cart_0", com.chaos.superapp.R.layout.fragment_cart);
      sKeys.put("layout/fragment_cart_submit_0", com.chaos.superapp.R.layout.fragment_cart_submit);
      // fragment_home_filter_store here is a different layout from layout_home_filter_store, which
      // appears further down with its own key.
      sKeys.put("layout/fragment_home_filter_store_0", com.chaos.superapp.R.layout.fragment_home_filter_store);
      sKeys.put("layout/fragment_merchant_list_0", com.chaos.superapp.R.layout.fragment_merchant_list);
      sKeys.put("layout/fragment_merchant_list_with_category_0", com.chaos.superapp.R.layout.fragment_merchant_list_with_category);
      sKeys.put("layout/fragment_merchant_list_with_kk_0", com.chaos.superapp.R.layout.fragment_merchant_list_with_kk);
      sKeys.put("layout/fragment_ontime_child_0", com.chaos.superapp.R.layout.fragment_ontime_child);
      sKeys.put("layout/fragment_pay_succ_result_0", com.chaos.superapp.R.layout.fragment_pay_succ_result);
      sKeys.put("layout/fragment_search_merchant_0", com.chaos.superapp.R.layout.fragment_search_merchant);
      sKeys.put("layout/fragment_search_product_0", com.chaos.superapp.R.layout.fragment_search_product);
      sKeys.put("layout/fragment_search_product_list_0", com.chaos.superapp.R.layout.fragment_search_product_list);
      sKeys.put("layout/fragment_store_details_menu_0", com.chaos.superapp.R.layout.fragment_store_details_menu);
      sKeys.put("layout/fragment_topic_brand_0", com.chaos.superapp.R.layout.fragment_topic_brand);
      sKeys.put("layout/fragment_yum_on_time_0", com.chaos.superapp.R.layout.fragment_yum_on_time);
      sKeys.put("layout/home_fragment_0", com.chaos.superapp.R.layout.home_fragment);
      sKeys.put("layout/home_fragment_new_0", com.chaos.superapp.R.layout.home_fragment_new);
      sKeys.put("layout/home_menu_fragment_0", com.chaos.superapp.R.layout.home_menu_fragment);
      sKeys.put("layout/input_msg_code_fragment_0", com.chaos.superapp.R.layout.input_msg_code_fragment);
      // The start of the worked trace's reverse direction: this tag maps to R.layout.item_cart.
      sKeys.put("layout/item_cart_0", com.chaos.superapp.R.layout.item_cart);
      sKeys.put("layout/item_cart_order_0", com.chaos.superapp.R.layout.item_cart_order);
      sKeys.put("layout/item_cart_product_0", com.chaos.superapp.R.layout.item_cart_product);
      sKeys.put("layout/item_cart_product_shop_0", com.chaos.superapp.R.layout.item_cart_product_shop);
      sKeys.put("layout/item_cart_shop_0", com.chaos.superapp.R.layout.item_cart_shop);
      sKeys.put("layout/item_cart_submit_0", com.chaos.superapp.R.layout.item_cart_submit);
      sKeys.put("layout/item_delivery_coupon_buy_0", com.chaos.superapp.R.layout.item_delivery_coupon_buy);
      sKeys.put("layout/item_feedback_product_shop_0", com.chaos.superapp.R.layout.item_feedback_product_shop);
      sKeys.put("layout/item_order_notice_layout_0", com.chaos.superapp.R.layout.item_order_notice_layout);
      sKeys.put("layout/item_order_transit_notice_layout_0", com.chaos.superapp.R.layout.item_order_transit_notice_layout);
      sKeys.put("layout/item_review_fragment_0", com.chaos.superapp.R.layout.item_review_fragment);
      sKeys.put("layout/item_search_tab_view_0", com.chaos.superapp.R.layout.item_search_tab_view);
      sKeys.put("layout/item_shop_product_0", com.chaos.superapp.R.layout.item_shop_product);
      sKeys.put("layout/item_store_coupon_available_view_0", com.chaos.superapp.R.layout.item_store_coupon_available_view);
      sKeys.put("layout/item_store_coupon_get_view_0", com.chaos.superapp.R.layout.item_store_coupon_get_view);
      sKeys.put("layout/item_super_coupon_buy_0", com.chaos.superapp.R.layout.item_super_coupon_buy);
      sKeys.put("layout/layout_empty_del_0", com.chaos.superapp.R.layout.layout_empty_del);
      sKeys.put("layout/layout_empty_del_wrapcontent_0", com.chaos.superapp.R.layout.layout_empty_del_wrapcontent);
      sKeys.put("layout/layout_empty_fav_0", com.chaos.superapp.R.layout.layout_empty_fav);
      sKeys.put("layout/layout_empty_pro_search_0", com.chaos.superapp.R.layout.layout_empty_pro_search);
      sKeys.put("layout/layout_fav_stores_0", com.chaos.superapp.R.layout.layout_fav_stores);
      // layout_home_filter_store's tag is stored like any other. getLayoutId does not tell
      // single-root layouts from the two served by the View[] overload.
      sKeys.put("layout/layout_home_filter_store_0", com.chaos.superapp.R.layout.layout_home_filter_store);
      sKeys.put("layout/layout_product_with_title_0", com.chaos.superapp.R.layout.layout_product_with_title);
      sKeys.put("layout/layout_search_empty_third_0", com.chaos.superapp.R.layout.layout_search_empty_third);
      sKeys.put("layout/layout_single_recycleview_with_title_0", com.chaos.superapp.R.layout.layout_single_recycleview_with_title);
      sKeys.put("layout/layout_store_car_0", com.chaos.superapp.R.layout.layout_store_car);
      // The same holds for layout_store_details_content: one key, one R id, whichever
      // getDataBinder overload is used later.
      sKeys.put("layout/layout_store_details_content_0", com.chaos.superapp.R.layout.layout_store_details_content);
      sKeys.put("layout/layout_store_details_discount_0", com.chaos.superapp.R.layout.layout_store_details_discount);
      sKeys.put("layout/layout_store_details_title_0", com.chaos.superapp.R.layout.layout_store_details_title);
      sKeys.put("layout/legal_policies_fragment_0", com.chaos.superapp.R.layout.legal_policies_fragment);
      sKeys.put("layout/login_bind_tg_fragment_0", com.chaos.superapp.R.layout.login_bind_tg_fragment);
      sKeys.put("layout/login_fragment_0", com.chaos.superapp.R.layout.login_fragment);
      sKeys.put("layout/login_launch_fragment_0", com.chaos.superapp.R.layout.login_launch_fragment);
      sKeys.put("layout/login_launch_version_four_fragment_0", com.chaos.superapp.R.layout.login_launch_version_four_fragment);
      sKeys.put("layout/login_launch_version_third_fragment_0", com.chaos.superapp.R.layout.login_launch_version_third_fragment);
      sKeys.put("layout/login_launch_version_two_fragment_0", com.chaos.superapp.R.layout.login_launch_version_two_fragment);
      sKeys.put("layout/login_route_fragment_0", com.chaos.superapp.R.layout.login_route_fragment);
      sKeys.put("layout/login_with_last_time_fragment_0", com.chaos.superapp.R.layout.login_with_last_time_fragment);
      sKeys.put("layout/login_with_psw_fragment_0", com.chaos.superapp.R.layout.login_with_psw_fragment);
      sKeys.put("layout/login_with_psw_new_fragment_0", com.chaos.superapp.R.layout.login_with_psw_new_fragment);
      sKeys.put("layout/login_with_psw_v_two_fragment_0", com.chaos.superapp.R.layout.login_with_psw_v_two_fragment);
      sKeys.put("layout/login_with_sms_new_fragment_0", com.chaos.superapp.R.layout.login_with_sms_new_fragment);
      sKeys.put("layout/login_with_sms_v_two_fragment_0", com.chaos.superapp.R.layout.login_with_sms_v_two_fragment);
      sKeys.put("layout/main_fragment_0", com.chaos.superapp.R.layout.main_fragment);
      sKeys.put("layout/merchant_category_bar_view_0", com.chaos.superapp.R.layout.merchant_category_bar_view);
      sKeys.put("layout/merchant_detail_fragment_0", com.chaos.superapp.R.layout.merchant_detail_fragment);
      // The _f and _zh keys differ only before the _0 suffix, and HashMap treats them as unrelated
      // strings.
      sKeys.put("layout/merchant_detail_fragment_f_0", com.chaos.superapp.R.layout.merchant_detail_fragment_f);
      sKeys.put("layout/merchant_detail_fragment_zh_0", com.chaos.superapp.R.layout.merchant_detail_fragment_zh);
      sKeys.put("layout/merchant_detail_type_fragment_0", com.chaos.superapp.R.layout.merchant_detail_type_fragment);
      sKeys.put("layout/message_detail_fragment_0", com.chaos.superapp.R.layout.message_detail_fragment);
      sKeys.put("layout/message_fragment_0", com.chaos.superapp.R.layout.message_fragment);
      sKeys.put("layout/mine_fragment_0", com.chaos.superapp.R.layout.mine_fragment);
      sKeys.put("layout/mine_info_fragment_0", com.chaos.superapp.R.layout.mine_info_fragment);
      sKeys.put("layout/my_review_fragment_0", com.chaos.superapp.R.layout.my_review_fragment);
      sKeys.put("layout/nickname_fragment_0", com.chaos.superapp.R.layout.nickname_fragment);
      sKeys.put("layout/note_fragment_0", com.chaos.superapp.R.layout.note_fragment);
      sKeys.put("layout/order_detail_fragment_0", com.chaos.superapp.R.layout.order_detail_fragment);
      sKeys.put("layout/order_evaluate_fragment_0", com.chaos.superapp.R.layout.order_evaluate_fragment);
      // The key ends in fragment2_0, matching case 101's literal exactly.
      sKeys.put("layout/order_evaluate_fragment2_0", com.chaos.superapp.R.layout.order_evaluate_fragment2);
      sKeys.put("layout/order_feedback_fragment_0", com.chaos.superapp.R.layout.order_feedback_fragment);
      sKeys.put("layout/order_feedback_fragment_detail_0", com.chaos.superapp.R.layout.order_feedback_fragment_detail);
      sKeys.put("layout/order_modify_address_fragment_0", com.chaos.superapp.R.layout.order_modify_address_fragment);
      sKeys.put("layout/packe_fee_detail_fragment_0", com.chaos.superapp.R.layout.packe_fee_detail_fragment);
      sKeys.put("layout/phone_set_fragment_0", com.chaos.superapp.R.layout.phone_set_fragment);
      sKeys.put("layout/phone_set_guide_fragment_0", com.chaos.superapp.R.layout.phone_set_guide_fragment);
      sKeys.put("layout/phonecall_fragment_0", com.chaos.superapp.R.layout.phonecall_fragment);
      sKeys.put("layout/product_detail_fragment_0", com.chaos.superapp.R.layout.product_detail_fragment);
      sKeys.put("layout/product_restrict_view_0", com.chaos.superapp.R.layout.product_restrict_view);
      sKeys.put("layout/psw_input_fragment_0", com.chaos.superapp.R.layout.psw_input_fragment);
      sKeys.put("layout/psw_input_new_fragment_0", com.chaos.superapp.R.layout.psw_input_new_fragment);
      sKeys.put("layout/psw_login_fragment_0", com.chaos.superapp.R.layout.psw_login_fragment);
      sKeys.put("layout/refund_detail_fragment_0", com.chaos.superapp.R.layout.refund_detail_fragment);
      sKeys.put("layout/refund_fragment_0", com.chaos.superapp.R.layout.refund_fragment);
      sKeys.put("layout/register_fragment_0", com.chaos.superapp.R.layout.register_fragment);
      sKeys.put("layout/register_new_fragment_0", com.chaos.superapp.R.layout.register_new_fragment);
      sKeys.put("layout/review_fragment_0", com.chaos.superapp.R.layout.review_fragment);
      sKeys.put("layout/search_city_fragment_0", com.chaos.superapp.R.layout.search_city_fragment);
      sKeys.put("layout/search_fragment_0", com.chaos.superapp.R.layout.search_fragment);
      sKeys.put("layout/search_fragment_history_0", com.chaos.superapp.R.layout.search_fragment_history);
      sKeys.put("layout/search_fragment_search_result_0", com.chaos.superapp.R.layout.search_fragment_search_result);
      sKeys.put("layout/search_hot_city_fragment_0", com.chaos.superapp.R.layout.search_hot_city_fragment);
      sKeys.put("layout/search_layout_0", com.chaos.superapp.R.layout.search_layout);
      // These three keys follow search_layout here as well. HashMap lookups do not depend on
      // insertion order.
      sKeys.put("layout/layout_search_bar_0", com.chaos.superapp.R.layout.layout_search_bar);
      sKeys.put("layout/layout_title_bar_delivery_0", com.chaos.superapp.R.layout.layout_title_bar_delivery);
      sKeys.put("layout/layout_evaluate_goods_0", com.chaos.superapp.R.layout.layout_evaluate_goods);
      // The alphabetical sequence resumes after the three appended keys.
      sKeys.put("layout/search_layout_no_radius_0", com.chaos.superapp.R.layout.search_layout_no_radius);
      sKeys.put("layout/select_inmap_fragment_0", com.chaos.superapp.R.layout.select_inmap_fragment);
      sKeys.put("layout/set_psw_fragment_0", com.chaos.superapp.R.layout.set_psw_fragment);
      sKeys.put("layout/set_psw_new_fragment_0", com.chaos.superapp.R.layout.set_psw_new_fragment);
      sKeys.put("layout/setting_fragment_0", com.chaos.superapp.R.layout.setting_fragment);
      sKeys.put("layout/store_review_fragment_0", com.chaos.superapp.R.layout.store_review_fragment);
      sKeys.put("layout/storeinfo_fragment_0", com.chaos.superapp.R.layout.storeinfo_fragment);
      sKeys.put("layout/sub_order_fragment_0", com.chaos.superapp.R.layout.sub_order_fragment);
      sKeys.put("layout/validate_email_fragment_0", com.chaos.superapp.R.layout.validate_email_fragment);
      sKeys.put("layout/widget_store_details_discount_0", com.chaos.superapp.R.layout.widget_store_details_discount);
      sKeys.put("layout/widget_store_details_discount_expanded_0", com.chaos.superapp.R.layout.widget_store_details_discount_expanded);
      sKeys.put("layout/wm_order_feedback_detail_fragment_0", com.chaos.superapp.R.layout.wm_order_feedback_detail_fragment);
      // Last of the 140 puts, the same count as the SparseIntArray entries and the single-view
      // switch cases. A layout added elsewhere but not here would make getLayoutId return 0 for
      // its tag.
      sKeys.put("layout/wm_order_feedback_detail_item_0", com.chaos.superapp.R.layout.wm_order_feedback_detail_item);
    }
  }
}
