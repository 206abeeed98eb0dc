/*
 * Creates Android data binding objects for this module's layouts. Given a layout resource id and
 * an inflated root view, it picks the matching binding class and constructs it, after checking
 * that the view's tag names that same layout. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 44, and that number drives the switch in
 * getDataBinder; ids outside the table yield null. getLayoutId works in the opposite direction,
 * turning a tag string into a layout resource id through InnerLayoutIdLookup, while
 * convertBrIdToString turns a binding variable id into its name. All tables are static and filled
 * once in static initializers, so every instance shares them, and nothing in this class writes to
 * them after that.
 */
package com.chaos.module_groupon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.databinding.FragmentGroupArticleDetailBindingImpl;
import com.chaos.module_groupon.databinding.FragmentGroupHomeBindingImpl;
import com.chaos.module_groupon.databinding.FragmentGroupMerchantAlbumBindingImpl;
import com.chaos.module_groupon.databinding.FragmentGroupMerchantAlbumSubBindingImpl;
import com.chaos.module_groupon.databinding.FragmentGroupMerchantListWithCategryBindingImpl;
import com.chaos.module_groupon.databinding.FragmentGroupOrderCancelBindingImpl;
import com.chaos.module_groupon.databinding.FragmentGroupRecommendListBindingImpl;
import com.chaos.module_groupon.databinding.FragmentGroupReserveBindingImpl;
import com.chaos.module_groupon.databinding.FragmentGroupReviewBindingImpl;
import com.chaos.module_groupon.databinding.FragmentMoreRecommendBindingImpl;
import com.chaos.module_groupon.databinding.FragmentReserveDetailBindingImpl;
import com.chaos.module_groupon.databinding.FragmentSearchGroupBindingImpl;
import com.chaos.module_groupon.databinding.FragmentSecondaryRecommendBindingImpl;
import com.chaos.module_groupon.databinding.FragmentTopicGroupBindingImpl;
import com.chaos.module_groupon.databinding.GroupHomeMenuFragmentBindingImpl;
import com.chaos.module_groupon.databinding.GroupMainFragmentBindingImpl;
import com.chaos.module_groupon.databinding.GroupMerchantDetailFragmentBindingImpl;
import com.chaos.module_groupon.databinding.GroupMerchantFooterListBindingImpl;
import com.chaos.module_groupon.databinding.GroupMessageFragmentBindingImpl;
import com.chaos.module_groupon.databinding.GroupOrderFragmentBindingImpl;
import com.chaos.module_groupon.databinding.GroupProductDetailSubFragmentBindingImpl;
import com.chaos.module_groupon.databinding.GroupRecommendSubFragmentBindingImpl;
import com.chaos.module_groupon.databinding.ItemGroupAlbumTabViewBindingImpl;
import com.chaos.module_groupon.databinding.ItemGroupArticleImgBindingImpl;
import com.chaos.module_groupon.databinding.ItemGroupCouponProdctListViewBindingImpl;
import com.chaos.module_groupon.databinding.ItemGroupHomeFoucusAdBindingImpl;
import com.chaos.module_groupon.databinding.ItemGroupHomeKinkongBindingImpl;
import com.chaos.module_groupon.databinding.ItemGroupMerchantCouponInfoBindingImpl;
import com.chaos.module_groupon.databinding.ItemGroupRecommendOptionWithoutIconBindingImpl;
import com.chaos.module_groupon.databinding.ItemGroupRecommendOptionsBindingImpl;
import com.chaos.module_groupon.databinding.ItemGroupRecommendTopViewBindingImpl;
import com.chaos.module_groupon.databinding.ItemGroupScoreViewBindingImpl;
import com.chaos.module_groupon.databinding.ItemGroupTabViewBindingImpl;
import com.chaos.module_groupon.databinding.LayoutEmptyGroupBindingImpl;
import com.chaos.module_groupon.databinding.LayoutEmptyGroupWrapcontentBindingImpl;
import com.chaos.module_groupon.databinding.LayoutErrorGroupBindingImpl;
import com.chaos.module_groupon.databinding.LayoutGroupMerchantInfoFragmentBindingImpl;
import com.chaos.module_groupon.databinding.LayoutGroupOrderDetailFragmentBindingImpl;
import com.chaos.module_groupon.databinding.LayoutGroupOrderResultFragmentBindingImpl;
import com.chaos.module_groupon.databinding.LayoutGroupOrderSubmitFragmentBindingImpl;
import com.chaos.module_groupon.databinding.LayoutGroupProductDetailBindingImpl;
import com.chaos.module_groupon.databinding.LayoutGroupRefundDetailFragmentBindingImpl;
import com.chaos.module_groupon.databinding.StoreMapFragmentBindingImpl;
import com.chaos.module_groupon.databinding.SubOrderFragmentGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each instance answers only for the layouts listed in its own tables and returns null or 0 for
 * all others; collectDependencies names the three other mappers this module builds on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 44 with no gaps. 0 is kept free because SparseIntArray.get
   * returns 0 for an unknown key, and getDataBinder reads 0 as "not one of this module's layouts".
   * Each number must be unique, since a repeated value would give the switch two identical case
   * labels and fail to compile.
   */
  private static final int LAYOUT_FRAGMENTGROUPARTICLEDETAIL = 1;

  private static final int LAYOUT_FRAGMENTGROUPHOME = 2;

  private static final int LAYOUT_FRAGMENTGROUPMERCHANTALBUM = 3;

  private static final int LAYOUT_FRAGMENTGROUPMERCHANTALBUMSUB = 4;

  private static final int LAYOUT_FRAGMENTGROUPMERCHANTLISTWITHCATEGRY = 5;

  private static final int LAYOUT_FRAGMENTGROUPORDERCANCEL = 6;

  private static final int LAYOUT_FRAGMENTGROUPRECOMMENDLIST = 7;

  private static final int LAYOUT_FRAGMENTGROUPRESERVE = 8;

  private static final int LAYOUT_FRAGMENTGROUPREVIEW = 9;

  private static final int LAYOUT_FRAGMENTMORERECOMMEND = 10;

  private static final int LAYOUT_FRAGMENTRESERVEDETAIL = 11;

  private static final int LAYOUT_FRAGMENTSEARCHGROUP = 12;

  private static final int LAYOUT_FRAGMENTSECONDARYRECOMMEND = 13;

  private static final int LAYOUT_FRAGMENTTOPICGROUP = 14;

  private static final int LAYOUT_GROUPHOMEMENUFRAGMENT = 15;

  private static final int LAYOUT_GROUPMAINFRAGMENT = 16;

  private static final int LAYOUT_GROUPMERCHANTDETAILFRAGMENT = 17;

  private static final int LAYOUT_GROUPMERCHANTFOOTERLIST = 18;

  private static final int LAYOUT_GROUPMESSAGEFRAGMENT = 19;

  private static final int LAYOUT_GROUPORDERFRAGMENT = 20;

  private static final int LAYOUT_GROUPPRODUCTDETAILSUBFRAGMENT = 21;

  private static final int LAYOUT_GROUPRECOMMENDSUBFRAGMENT = 22;

  private static final int LAYOUT_ITEMGROUPALBUMTABVIEW = 23;

  private static final int LAYOUT_ITEMGROUPARTICLEIMG = 24;

  private static final int LAYOUT_ITEMGROUPCOUPONPRODCTLISTVIEW = 25;

  private static final int LAYOUT_ITEMGROUPHOMEFOUCUSAD = 26;

  private static final int LAYOUT_ITEMGROUPHOMEKINKONG = 27;

  private static final int LAYOUT_ITEMGROUPMERCHANTCOUPONINFO = 28;

  /**
   * The numbers rise in the same order as the layout names in the static block below. There,
   * item_group_recommend_option_without_icon sorts ahead of item_group_recommend_options because
   * '_' comes before 's'. So this constant is 30 even though the one declared after it is 29.
   */
  private static final int LAYOUT_ITEMGROUPRECOMMENDOPTIONS = 30;

  /**
   * It is declared after LAYOUT_ITEMGROUPRECOMMENDOPTIONS yet numbered lower. Only the value
   * matters, because the lookup table and the switch compare values, not declaration order.
   */
  private static final int LAYOUT_ITEMGROUPRECOMMENDOPTIONWITHOUTICON = 29;

  private static final int LAYOUT_ITEMGROUPRECOMMENDTOPVIEW = 31;

  private static final int LAYOUT_ITEMGROUPSCOREVIEW = 32;

  private static final int LAYOUT_ITEMGROUPTABVIEW = 33;

  private static final int LAYOUT_LAYOUTEMPTYGROUP = 34;

  private static final int LAYOUT_LAYOUTEMPTYGROUPWRAPCONTENT = 35;

  private static final int LAYOUT_LAYOUTERRORGROUP = 36;

  private static final int LAYOUT_LAYOUTGROUPMERCHANTINFOFRAGMENT = 37;

  private static final int LAYOUT_LAYOUTGROUPORDERDETAILFRAGMENT = 38;

  private static final int LAYOUT_LAYOUTGROUPORDERRESULTFRAGMENT = 39;

  private static final int LAYOUT_LAYOUTGROUPORDERSUBMITFRAGMENT = 40;

  private static final int LAYOUT_LAYOUTGROUPPRODUCTDETAIL = 41;

  private static final int LAYOUT_LAYOUTGROUPREFUNDDETAILFRAGMENT = 42;

  private static final int LAYOUT_STOREMAPFRAGMENT = 43;

  private static final int LAYOUT_SUBORDERFRAGMENTGROUP = 44;

  /**
   * Maps each R.layout id of this module to its local number. SparseIntArray keeps its keys sorted
   * and finds them by binary search, so the order of the put calls below has no effect on lookups.
   * The capacity of 44 matches the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Every layout handled in getDataBinder needs an entry here. A layout with a switch case but
    // no entry is never reached, and a layout with an entry but no case falls out of the switch
    // and gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_article_detail, LAYOUT_FRAGMENTGROUPARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_home, LAYOUT_FRAGMENTGROUPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_merchant_album, LAYOUT_FRAGMENTGROUPMERCHANTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_merchant_album_sub, LAYOUT_FRAGMENTGROUPMERCHANTALBUMSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_merchant_list_with_categry, LAYOUT_FRAGMENTGROUPMERCHANTLISTWITHCATEGRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_order_cancel, LAYOUT_FRAGMENTGROUPORDERCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_recommend_list, LAYOUT_FRAGMENTGROUPRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_reserve, LAYOUT_FRAGMENTGROUPRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_review, LAYOUT_FRAGMENTGROUPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_recommend, LAYOUT_FRAGMENTMORERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reserve_detail, LAYOUT_FRAGMENTRESERVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_group, LAYOUT_FRAGMENTSEARCHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_secondary_recommend, LAYOUT_FRAGMENTSECONDARYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_group, LAYOUT_FRAGMENTTOPICGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_home_menu_fragment, LAYOUT_GROUPHOMEMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_main_fragment, LAYOUT_GROUPMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_merchant_detail_fragment, LAYOUT_GROUPMERCHANTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_merchant_footer_list, LAYOUT_GROUPMERCHANTFOOTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_message_fragment, LAYOUT_GROUPMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_order_fragment, LAYOUT_GROUPORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_product_detail_sub_fragment, LAYOUT_GROUPPRODUCTDETAILSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_recommend_sub_fragment, LAYOUT_GROUPRECOMMENDSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_album_tab_view, LAYOUT_ITEMGROUPALBUMTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_article_img, LAYOUT_ITEMGROUPARTICLEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_coupon_prodct_list_view, LAYOUT_ITEMGROUPCOUPONPRODCTLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_home_foucus_ad, LAYOUT_ITEMGROUPHOMEFOUCUSAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_home_kinkong, LAYOUT_ITEMGROUPHOMEKINKONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_merchant_coupon_info, LAYOUT_ITEMGROUPMERCHANTCOUPONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_recommend_option_without_icon, LAYOUT_ITEMGROUPRECOMMENDOPTIONWITHOUTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_recommend_options, LAYOUT_ITEMGROUPRECOMMENDOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_recommend_top_view, LAYOUT_ITEMGROUPRECOMMENDTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_score_view, LAYOUT_ITEMGROUPSCOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_tab_view, LAYOUT_ITEMGROUPTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_group, LAYOUT_LAYOUTEMPTYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_group_wrapcontent, LAYOUT_LAYOUTEMPTYGROUPWRAPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_group, LAYOUT_LAYOUTERRORGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_merchant_info_fragment, LAYOUT_LAYOUTGROUPMERCHANTINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_order_detail_fragment, LAYOUT_LAYOUTGROUPORDERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_order_result_fragment, LAYOUT_LAYOUTGROUPORDERRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_order_submit_fragment, LAYOUT_LAYOUTGROUPORDERSUBMITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_product_detail, LAYOUT_LAYOUTGROUPPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_refund_detail_fragment, LAYOUT_LAYOUTGROUPREFUNDDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_map_fragment, LAYOUT_STOREMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_order_fragment_group, LAYOUT_SUBORDERFRAGMENTGROUP);
  }

  /**
   * Builds the binding for a layout with a single root view in two steps. It translates layoutId
   * to a local number, then checks the view's tag against the string expected for that number
   * before constructing the binding class. Unknown ids return null and wrong tags throw, so any
   * non-null result matches both the layout id and the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table, such as a layout from another module, yields 0. The method then
    // returns null without reading the tag, so an untagged view from elsewhere does not throw
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module. The expected
      // values are the layout path plus a "_0" suffix, the same strings used as keys in
      // InnerLayoutIdLookup.
      final Object tag = view.getTag();
      // A missing tag fails with a plain RuntimeException before the switch, so the message does
      // not say which layout was expected.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, so a local number without a case leaves the switch and reaches
      // the final return null. Each of the 44 cases follows one pattern: compare the tag, then
      // either construct the binding with the component and view or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGROUPARTICLEDETAIL: {
          // Worked case: a view inflated from R.layout.fragment_group_article_detail gives local
          // number 1, and its tag must equal exactly this string. The literal is written first, so
          // equals also works when the tag is not a String and simply returns false.
          if("layout/fragment_group_article_detail_0".equals(tag)) {
            return new FragmentGroupArticleDetailBindingImpl(component, view);
          }
          // Any other tag value ends here, including a tag written for a different layout or a
          // non-String object. The message appends the received tag through string concatenation,
          // which uses its toString.
          throw new IllegalArgumentException("The tag for fragment_group_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPHOME: {
          if("layout/fragment_group_home_0".equals(tag)) {
            // Example: R.layout.fragment_group_home maps to 2, so only a view tagged
            // "layout/fragment_group_home_0" reaches this constructor.
            return new FragmentGroupHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPMERCHANTALBUM: {
          if("layout/fragment_group_merchant_album_0".equals(tag)) {
            return new FragmentGroupMerchantAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_merchant_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPMERCHANTALBUMSUB: {
          if("layout/fragment_group_merchant_album_sub_0".equals(tag)) {
            return new FragmentGroupMerchantAlbumSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_merchant_album_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPMERCHANTLISTWITHCATEGRY: {
          if("layout/fragment_group_merchant_list_with_categry_0".equals(tag)) {
            return new FragmentGroupMerchantListWithCategryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_merchant_list_with_categry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPORDERCANCEL: {
          if("layout/fragment_group_order_cancel_0".equals(tag)) {
            return new FragmentGroupOrderCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_order_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPRECOMMENDLIST: {
          if("layout/fragment_group_recommend_list_0".equals(tag)) {
            return new FragmentGroupRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPRESERVE: {
          if("layout/fragment_group_reserve_0".equals(tag)) {
            return new FragmentGroupReserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_reserve is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPREVIEW: {
          if("layout/fragment_group_review_0".equals(tag)) {
            return new FragmentGroupReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORERECOMMEND: {
          if("layout/fragment_more_recommend_0".equals(tag)) {
            return new FragmentMoreRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESERVEDETAIL: {
          if("layout/fragment_reserve_detail_0".equals(tag)) {
            return new FragmentReserveDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reserve_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHGROUP: {
          if("layout/fragment_search_group_0".equals(tag)) {
            return new FragmentSearchGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECONDARYRECOMMEND: {
          if("layout/fragment_secondary_recommend_0".equals(tag)) {
            return new FragmentSecondaryRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_secondary_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICGROUP: {
          if("layout/fragment_topic_group_0".equals(tag)) {
            return new FragmentTopicGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_group is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPHOMEMENUFRAGMENT: {
          if("layout/group_home_menu_fragment_0".equals(tag)) {
            return new GroupHomeMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_home_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPMAINFRAGMENT: {
          if("layout/group_main_fragment_0".equals(tag)) {
            return new GroupMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPMERCHANTDETAILFRAGMENT: {
          if("layout/group_merchant_detail_fragment_0".equals(tag)) {
            return new GroupMerchantDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_merchant_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPMERCHANTFOOTERLIST: {
          if("layout/group_merchant_footer_list_0".equals(tag)) {
            return new GroupMerchantFooterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_merchant_footer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPMESSAGEFRAGMENT: {
          if("layout/group_message_fragment_0".equals(tag)) {
            return new GroupMessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPORDERFRAGMENT: {
          if("layout/group_order_fragment_0".equals(tag)) {
            return new GroupOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPRODUCTDETAILSUBFRAGMENT: {
          if("layout/group_product_detail_sub_fragment_0".equals(tag)) {
            return new GroupProductDetailSubFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_product_detail_sub_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPRECOMMENDSUBFRAGMENT: {
          if("layout/group_recommend_sub_fragment_0".equals(tag)) {
            return new GroupRecommendSubFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_recommend_sub_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPALBUMTABVIEW: {
          if("layout/item_group_album_tab_view_0".equals(tag)) {
            return new ItemGroupAlbumTabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_album_tab_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPARTICLEIMG: {
          if("layout/item_group_article_img_0".equals(tag)) {
            return new ItemGroupArticleImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_article_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPCOUPONPRODCTLISTVIEW: {
          if("layout/item_group_coupon_prodct_list_view_0".equals(tag)) {
            return new ItemGroupCouponProdctListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_coupon_prodct_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPHOMEFOUCUSAD: {
          if("layout/item_group_home_foucus_ad_0".equals(tag)) {
            return new ItemGroupHomeFoucusAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_home_foucus_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPHOMEKINKONG: {
          if("layout/item_group_home_kinkong_0".equals(tag)) {
            return new ItemGroupHomeKinkongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_home_kinkong is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPMERCHANTCOUPONINFO: {
          if("layout/item_group_merchant_coupon_info_0".equals(tag)) {
            return new ItemGroupMerchantCouponInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_merchant_coupon_info is invalid. Received: " + tag);
        }
        // Local number 29 lands here even though this case is written between 28 and 30 by name
        // order; switch dispatch depends only on the constant's value.
        case  LAYOUT_ITEMGROUPRECOMMENDOPTIONWITHOUTICON: {
          if("layout/item_group_recommend_option_without_icon_0".equals(tag)) {
            return new ItemGroupRecommendOptionWithoutIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_recommend_option_without_icon is invalid. Received: " + tag);
        }
        // The match is exact, so the tag of the without_icon layout is rejected here even though
        // both names start with "item_group_recommend_option".
        case  LAYOUT_ITEMGROUPRECOMMENDOPTIONS: {
          if("layout/item_group_recommend_options_0".equals(tag)) {
            return new ItemGroupRecommendOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_recommend_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPRECOMMENDTOPVIEW: {
          if("layout/item_group_recommend_top_view_0".equals(tag)) {
            return new ItemGroupRecommendTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_recommend_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPSCOREVIEW: {
          if("layout/item_group_score_view_0".equals(tag)) {
            return new ItemGroupScoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_score_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPTABVIEW: {
          if("layout/item_group_tab_view_0".equals(tag)) {
            return new ItemGroupTabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_tab_view is invalid. Received: " + tag);
        }
        // Exact equality also keeps layout_empty_group apart from layout_empty_group_wrapcontent
        // in the next case. Each of the two tags matches only its own layout, never the other.
        case  LAYOUT_LAYOUTEMPTYGROUP: {
          if("layout/layout_empty_group_0".equals(tag)) {
            return new LayoutEmptyGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYGROUPWRAPCONTENT: {
          if("layout/layout_empty_group_wrapcontent_0".equals(tag)) {
            return new LayoutEmptyGroupWrapcontentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_group_wrapcontent is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERRORGROUP: {
          if("layout/layout_error_group_0".equals(tag)) {
            return new LayoutErrorGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPMERCHANTINFOFRAGMENT: {
          if("layout/layout_group_merchant_info_fragment_0".equals(tag)) {
            return new LayoutGroupMerchantInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_merchant_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPORDERDETAILFRAGMENT: {
          if("layout/layout_group_order_detail_fragment_0".equals(tag)) {
            return new LayoutGroupOrderDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_order_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPORDERRESULTFRAGMENT: {
          if("layout/layout_group_order_result_fragment_0".equals(tag)) {
            return new LayoutGroupOrderResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_order_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPORDERSUBMITFRAGMENT: {
          if("layout/layout_group_order_submit_fragment_0".equals(tag)) {
            return new LayoutGroupOrderSubmitFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_order_submit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPPRODUCTDETAIL: {
          if("layout/layout_group_product_detail_0".equals(tag)) {
            return new LayoutGroupProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPREFUNDDETAILFRAGMENT: {
          if("layout/layout_group_refund_detail_fragment_0".equals(tag)) {
            return new LayoutGroupRefundDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_refund_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREMAPFRAGMENT: {
          if("layout/store_map_fragment_0".equals(tag)) {
            return new StoreMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_map_fragment is invalid. Received: " + tag);
        }
        // Last local number, 44. A new layout needs a new constant, a put in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here and a key in InnerLayoutIdLookup, all using the
        // same tag string.
        case  LAYOUT_SUBORDERFRAGMENTGROUP: {
          if("layout/sub_order_fragment_group_0".equals(tag)) {
            return new SubOrderFragmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_order_fragment_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts outside this module's table, and for any local number that has no case
    // in the switch.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. It returns null for a null or
   * empty array; otherwise it requires views[0] to carry a tag when the layout belongs to this
   * module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. A result of 0 means the layout is not in this
    // module's table, and the tag is then never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other array elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For any layout in the table, the method therefore either throws
      // on a missing tag or falls through to the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into a layout resource id, the inverse of the tag checks in
   * getDataBinder. Example: "layout/store_map_fragment_0" gives R.layout.store_map_fragment, which
   * INTERNAL_LAYOUT_ID_LOOKUP then maps to 43.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reaching the map. 0 is also the answer for an unknown tag, so a
    // caller cannot tell these two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here initializes that nested class and fills its
    // map, because Java initializes a class on its first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check is needed because unboxing a null Integer would throw
    // NullPointerException. A tag with any other suffix or spelling is not a key and gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Ids 0, 1 and 2 give "_all",
   * "keyWords" and "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, for example 3 or -1, and that null
    // is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers for the library and modules that this module's layouts build on. Each call
   * creates a new list and new mapper instances; the list is sized 3 for exactly these three
   * entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This mapper belongs to the androidx data binding library; the next two belong to the
    // project's common modules. All three are written with fully qualified names because they
    // share the simple name DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chaos.lib_common.DataBinderMapperImpl());
    result.add(new com.chaos.module_common_business.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-name table in a nested class, so the SparseArray is built only when
   * convertBrIdToString first touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 2, matching the capacity of 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is "_all", the name data binding uses for a change to every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "keyWords");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Tag-to-layout map, kept in its own nested class for the same deferred initialization as
   * InnerBrLookup. In this class, getLayoutId is its only reader.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key must match, character for character, the tag string that getDataBinder expects for
     * the same layout, because both sides use exact string equality. The capacity of 44 equals the
     * number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Layout ids here use the fully qualified R class of this module's package. Because this
      // class lives in that package, these are the same constants as the unqualified R.layout used
      // in the lookup table above.
      sKeys.put("layout/fragment_group_article_detail_0", com.chaos.module_groupon.R.layout.fragment_group_article_detail);
      sKeys.put("layout/fragment_group_home_0", com.chaos.module_groupon.R.layout.fragment_group_home);
      sKeys.put("layout/fragment_group_merchant_album_0", com.chaos.module_groupon.R.layout.fragment_group_merchant_album);
      sKeys.put("layout/fragment_group_merchant_album_sub_0", com.chaos.module_groupon.R.layout.fragment_group_merchant_album_sub);
      sKeys.put("layout/fragment_group_merchant_list_with_categry_0", com.chaos.module_groupon.R.layout.fragment_group_merchant_list_with_categry);
      sKeys.put("layout/fragment_group_order_cancel_0", com.chaos.module_groupon.R.layout.fragment_group_order_cancel);
      sKeys.put("layout/fragment_group_recommend_list_0", com.chaos.module_groupon.R.layout.fragment_group_recommend_list);
      sKeys.put("layout/fragment_group_reserve_0", com.chaos.module_groupon.R.layout.fragment_group_reserve);
      sKeys.put("layout/fragment_group_review_0", com.chaos.module_groupon.R.layout.fragment_group_review);
      sKeys.put("layout/fragment_more_recommend_0", com.chaos.module_groupon.R.layout.fragment_more_recommend);
      sKeys.put("layout/fragment_reserve_detail_0", com.chaos.module_groupon.R.layout.fragment_reserve_detail);
      sKeys.put("layout/fragment_search_group_0", com.chaos.module_groupon.R.layout.fragment_search_group);
      sKeys.put("layout/fragment_secondary_recommend_0", com.chaos.module_groupon.R.layout.fragment_secondary_recommend);
      sKeys.put("layout/fragment_topic_group_0", com.chaos.module_groupon.R.layout.fragment_topic_group);
      sKeys.put("layout/group_home_menu_fragment_0", com.chaos.module_groupon.R.layout.group_home_menu_fragment);
      sKeys.put("layout/group_main_fragment_0", com.chaos.module_groupon.R.layout.group_main_fragment);
      sKeys.put("layout/group_merchant_detail_fragment_0", com.chaos.module_groupon.R.layout.group_merchant_detail_fragment);
      sKeys.put("layout/group_merchant_footer_list_0", com.chaos.module_groupon.R.layout.group_merchant_footer_list);
      sKeys.put("layout/group_message_fragment_0", com.chaos.module_groupon.R.layout.group_message_fragment);
      sKeys.put("layout/group_order_fragment_0", com.chaos.module_groupon.R.layout.group_order_fragment);
      sKeys.put("layout/group_product_detail_sub_fragment_0", com.chaos.module_groupon.R.layout.group_product_detail_sub_fragment);
      sKeys.put("layout/group_recommend_sub_fragment_0", com.chaos.module_groupon.R.layout.group_recommend_sub_fragment);
      sKeys.put("layout/item_group_album_tab_view_0", com.chaos.module_groupon.R.layout.item_group_album_tab_view);
      sKeys.put("layout/item_group_article_img_0", com.chaos.module_groupon.R.layout.item_group_article_img);
      sKeys.put("layout/item_group_coupon_prodct_list_view_0", com.chaos.module_groupon.R.layout.item_group_coupon_prodct_list_view);
      sKeys.put("layout/item_group_home_foucus_ad_0", com.chaos.module_groupon.R.layout.item_group_home_foucus_ad);
      sKeys.put("layout/item_group_home_kinkong_0", com.chaos.module_groupon.R.layout.item_group_home_kinkong);
      sKeys.put("layout/item_group_merchant_coupon_info_0", com.chaos.module_groupon.R.layout.item_group_merchant_coupon_info);
      // As with the constants above, the without_icon entry comes before the options entry.
      // HashMap lookups do not depend on insertion order, so this order only keeps the tables easy
      // to compare line by line.
      sKeys.put("layout/item_group_recommend_option_without_icon_0", com.chaos.module_groupon.R.layout.item_group_recommend_option_without_icon);
      sKeys.put("layout/item_group_recommend_options_0", com.chaos.module_groupon.R.layout.item_group_recommend_options);
      sKeys.put("layout/item_group_recommend_top_view_0", com.chaos.module_groupon.R.layout.item_group_recommend_top_view);
      sKeys.put("layout/item_group_score_view_0", com.chaos.module_groupon.R.layout.item_group_score_view);
      sKeys.put("layout/item_group_tab_view_0", com.chaos.module_groupon.R.layout.item_group_tab_view);
      sKeys.put("layout/layout_empty_group_0", com.chaos.module_groupon.R.layout.layout_empty_group);
      sKeys.put("layout/layout_empty_group_wrapcontent_0", com.chaos.module_groupon.R.layout.layout_empty_group_wrapcontent);
      sKeys.put("layout/layout_error_group_0", com.chaos.module_groupon.R.layout.layout_error_group);
      sKeys.put("layout/layout_group_merchant_info_fragment_0", com.chaos.module_groupon.R.layout.layout_group_merchant_info_fragment);
      sKeys.put("layout/layout_group_order_detail_fragment_0", com.chaos.module_groupon.R.layout.layout_group_order_detail_fragment);
      sKeys.put("layout/layout_group_order_result_fragment_0", com.chaos.module_groupon.R.layout.layout_group_order_result_fragment);
      sKeys.put("layout/layout_group_order_submit_fragment_0", com.chaos.module_groupon.R.layout.layout_group_order_submit_fragment);
      sKeys.put("layout/layout_group_product_detail_0", com.chaos.module_groupon.R.layout.layout_group_product_detail);
      sKeys.put("layout/layout_group_refund_detail_fragment_0", com.chaos.module_groupon.R.layout.layout_group_refund_detail_fragment);
      sKeys.put("layout/store_map_fragment_0", com.chaos.module_groupon.R.layout.store_map_fragment);
      sKeys.put("layout/sub_order_fragment_group_0", com.chaos.module_groupon.R.layout.sub_order_fragment_group);
    }
  }
}
