/*
 * Resolves layout resource ids and root-view tags to the binding classes for this module's thirty
 * data-bound layouts. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local case number 1 to
 * 30, and the single-view getDataBinder switches on that number, checks the view tag and builds
 * the matching binding. getLayoutId runs the other way, from a tag string to a resource id,
 * through the lazily built InnerLayoutIdLookup table, and convertBrIdToString reads InnerBrLookup.
 * collectDependencies hands back the mappers of three other modules, so layouts this class does
 * not know can be looked up there.
 */
package com.chaos.taxi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.databinding.CompleteRideInfoViewBindingImpl;
import com.chaos.taxi.databinding.ItemRideAddress2BindingImpl;
import com.chaos.taxi.databinding.ItemRideAddressBindingImpl;
import com.chaos.taxi.databinding.ItemUncompletedOrderBindingImpl;
import com.chaos.taxi.databinding.LayoutRideCarFreeUpgradeMiddleCardBindingImpl;
import com.chaos.taxi.databinding.LayoutRideSeekingDriverMiddleCardBindingImpl;
import com.chaos.taxi.databinding.MapLocationViewBindingImpl;
import com.chaos.taxi.databinding.OngoingRideInfoView2BindingImpl;
import com.chaos.taxi.databinding.OngoingRideInfoViewBindingImpl;
import com.chaos.taxi.databinding.RideAddressViewBindingImpl;
import com.chaos.taxi.databinding.RideMiddleCardViewBindingImpl;
import com.chaos.taxi.databinding.RideRateViewBindingImpl;
import com.chaos.taxi.databinding.RideRippleViewBindingImpl;
import com.chaos.taxi.databinding.RideStatuesViewBindingImpl;
import com.chaos.taxi.databinding.SeekingRideInfoViewBindingImpl;
import com.chaos.taxi.databinding.TaxiAddressSearchFragmentBindingImpl;
import com.chaos.taxi.databinding.TaxiAddressSelectFragmentBindingImpl;
import com.chaos.taxi.databinding.TaxiAddressSelectNewFragmentBindingImpl;
import com.chaos.taxi.databinding.TaxiAddressSetFragmentBindingImpl;
import com.chaos.taxi.databinding.TaxiAdvertiseViewBindingImpl;
import com.chaos.taxi.databinding.TaxiOrderFragmentBindingImpl;
import com.chaos.taxi.databinding.TaxiOrderFragmentNewBindingImpl;
import com.chaos.taxi.databinding.TaxiOrderPayWayFragmentBindingImpl;
import com.chaos.taxi.databinding.TaxiRideChangePointFragmentBindingImpl;
import com.chaos.taxi.databinding.TaxiRideDetailFragmentBindingImpl;
import com.chaos.taxi.databinding.TaxiRideDetailFragmentNewBindingImpl;
import com.chaos.taxi.databinding.TaxiRideDetailPayFragmentBindingImpl;
import com.chaos.taxi.databinding.TaxiRideEndPayFragmentBindingImpl;
import com.chaos.taxi.databinding.TaxiRideFragmentBindingImpl;
import com.chaos.taxi.databinding.TaxiRidePayFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must stay in step: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup; adding or removing a layout means editing all four.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 and must stay positive and distinct, because a lookup miss in
   * INTERNAL_LAYOUT_ID_LOOKUP yields 0 and getDataBinder treats anything not above 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_COMPLETERIDEINFOVIEW = 1;

  private static final int LAYOUT_ITEMRIDEADDRESS = 2;

  private static final int LAYOUT_ITEMRIDEADDRESS2 = 3;

  private static final int LAYOUT_ITEMUNCOMPLETEDORDER = 4;

  private static final int LAYOUT_LAYOUTRIDECARFREEUPGRADEMIDDLECARD = 5;

  private static final int LAYOUT_LAYOUTRIDESEEKINGDRIVERMIDDLECARD = 6;

  private static final int LAYOUT_MAPLOCATIONVIEW = 7;

  private static final int LAYOUT_ONGOINGRIDEINFOVIEW = 8;

  private static final int LAYOUT_ONGOINGRIDEINFOVIEW2 = 9;

  private static final int LAYOUT_RIDEADDRESSVIEW = 10;

  private static final int LAYOUT_RIDEMIDDLECARDVIEW = 11;

  private static final int LAYOUT_RIDERATEVIEW = 12;

  private static final int LAYOUT_RIDERIPPLEVIEW = 13;

  private static final int LAYOUT_RIDESTATUESVIEW = 14;

  private static final int LAYOUT_SEEKINGRIDEINFOVIEW = 15;

  private static final int LAYOUT_TAXIADDRESSSEARCHFRAGMENT = 16;

  private static final int LAYOUT_TAXIADDRESSSELECTFRAGMENT = 17;

  private static final int LAYOUT_TAXIADDRESSSELECTNEWFRAGMENT = 18;

  private static final int LAYOUT_TAXIADDRESSSETFRAGMENT = 19;

  private static final int LAYOUT_TAXIADVERTISEVIEW = 20;

  private static final int LAYOUT_TAXIORDERFRAGMENT = 21;

  private static final int LAYOUT_TAXIORDERFRAGMENTNEW = 22;

  private static final int LAYOUT_TAXIORDERPAYWAYFRAGMENT = 23;

  private static final int LAYOUT_TAXIRIDECHANGEPOINTFRAGMENT = 24;

  private static final int LAYOUT_TAXIRIDEDETAILFRAGMENT = 25;

  private static final int LAYOUT_TAXIRIDEDETAILFRAGMENTNEW = 26;

  private static final int LAYOUT_TAXIRIDEDETAILPAYFRAGMENT = 27;

  private static final int LAYOUT_TAXIRIDEENDPAYFRAGMENT = 28;

  private static final int LAYOUT_TAXIRIDEFRAGMENT = 29;

  private static final int LAYOUT_TAXIRIDEPAYFRAGMENT = 30;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants; the initial capacity of
   * 30 is one slot per layout registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Registration order does not matter for lookups, since SparseIntArray keeps its keys sorted
    // and searches them by value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complete_ride_info_view, LAYOUT_COMPLETERIDEINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ride_address, LAYOUT_ITEMRIDEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ride_address2, LAYOUT_ITEMRIDEADDRESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uncompleted_order, LAYOUT_ITEMUNCOMPLETEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ride_car_free_upgrade_middle_card, LAYOUT_LAYOUTRIDECARFREEUPGRADEMIDDLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ride_seeking_driver_middle_card, LAYOUT_LAYOUTRIDESEEKINGDRIVERMIDDLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_location_view, LAYOUT_MAPLOCATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ongoing_ride_info_view, LAYOUT_ONGOINGRIDEINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ongoing_ride_info_view2, LAYOUT_ONGOINGRIDEINFOVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ride_address_view, LAYOUT_RIDEADDRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ride_middle_card_view, LAYOUT_RIDEMIDDLECARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ride_rate_view, LAYOUT_RIDERATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ride_ripple_view, LAYOUT_RIDERIPPLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ride_statues_view, LAYOUT_RIDESTATUESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeking_ride_info_view, LAYOUT_SEEKINGRIDEINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_address_search_fragment, LAYOUT_TAXIADDRESSSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_address_select_fragment, LAYOUT_TAXIADDRESSSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_address_select_new_fragment, LAYOUT_TAXIADDRESSSELECTNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_address_set_fragment, LAYOUT_TAXIADDRESSSETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_advertise_view, LAYOUT_TAXIADVERTISEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_order_fragment, LAYOUT_TAXIORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_order_fragment_new, LAYOUT_TAXIORDERFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_order_pay_way_fragment, LAYOUT_TAXIORDERPAYWAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_ride_change_point_fragment, LAYOUT_TAXIRIDECHANGEPOINTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_ride_detail_fragment, LAYOUT_TAXIRIDEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_ride_detail_fragment_new, LAYOUT_TAXIRIDEDETAILFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_ride_detail_pay_fragment, LAYOUT_TAXIRIDEDETAILPAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_ride_end_pay_fragment, LAYOUT_TAXIRIDEENDPAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_ride_fragment, LAYOUT_TAXIRIDEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_ride_pay_fragment, LAYOUT_TAXIRIDEPAYFRAGMENT);
  }

  /**
   * Builds the binding for one root view: the resource id picks a case, then the view's tag must
   * equal "layout/<name>_0" for that case. For example, R.layout.ride_rate_view maps to 12, and a
   * tag of "layout/ride_rate_view_0" yields a RideRateViewBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so a layout id from another module
    // comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids this module does not own skip the whole block and end at the final return null, which
    // leaves the lookup to the other mappers.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout with no tag on its root cannot be matched to a binding, so this fails hard
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact string match on the tag builds the binding, and
      // any other tag throws. The tag is compared with equals on the literal, so a non-String tag
      // simply fails the match.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPLETERIDEINFOVIEW: {
          // Only the "_0" tag is accepted for each layout; a tag such as
          // "layout/complete_ride_info_view_1" would reach the throw below.
          if ("layout/complete_ride_info_view_0".equals(tag)) {
            return new CompleteRideInfoViewBindingImpl(component, view);
          }
          // The message carries the received tag so a mismatch between the view and the expected
          // layout can be traced from the exception alone.
          throw new IllegalArgumentException("The tag for complete_ride_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIDEADDRESS: {
          if ("layout/item_ride_address_0".equals(tag)) {
            return new ItemRideAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ride_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIDEADDRESS2: {
          if ("layout/item_ride_address2_0".equals(tag)) {
            return new ItemRideAddress2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ride_address2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNCOMPLETEDORDER: {
          if ("layout/item_uncompleted_order_0".equals(tag)) {
            return new ItemUncompletedOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_uncompleted_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRIDECARFREEUPGRADEMIDDLECARD: {
          if ("layout/layout_ride_car_free_upgrade_middle_card_0".equals(tag)) {
            return new LayoutRideCarFreeUpgradeMiddleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ride_car_free_upgrade_middle_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRIDESEEKINGDRIVERMIDDLECARD: {
          if ("layout/layout_ride_seeking_driver_middle_card_0".equals(tag)) {
            return new LayoutRideSeekingDriverMiddleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ride_seeking_driver_middle_card is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPLOCATIONVIEW: {
          if ("layout/map_location_view_0".equals(tag)) {
            return new MapLocationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_location_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ONGOINGRIDEINFOVIEW: {
          if ("layout/ongoing_ride_info_view_0".equals(tag)) {
            return new OngoingRideInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ongoing_ride_info_view is invalid. Received: " + tag);
        }
        // Case 9 is a separate layout from case 8; its tag differs only by the "2" before "_0", so
        // the two are told apart by exact string match.
        case  LAYOUT_ONGOINGRIDEINFOVIEW2: {
          if ("layout/ongoing_ride_info_view2_0".equals(tag)) {
            return new OngoingRideInfoView2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ongoing_ride_info_view2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RIDEADDRESSVIEW: {
          if ("layout/ride_address_view_0".equals(tag)) {
            return new RideAddressViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_address_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RIDEMIDDLECARDVIEW: {
          if ("layout/ride_middle_card_view_0".equals(tag)) {
            return new RideMiddleCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_middle_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RIDERATEVIEW: {
          if ("layout/ride_rate_view_0".equals(tag)) {
            return new RideRateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_rate_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RIDERIPPLEVIEW: {
          if ("layout/ride_ripple_view_0".equals(tag)) {
            return new RideRippleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_ripple_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RIDESTATUESVIEW: {
          if ("layout/ride_statues_view_0".equals(tag)) {
            return new RideStatuesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_statues_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEKINGRIDEINFOVIEW: {
          if ("layout/seeking_ride_info_view_0".equals(tag)) {
            return new SeekingRideInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeking_ride_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIADDRESSSEARCHFRAGMENT: {
          if ("layout/taxi_address_search_fragment_0".equals(tag)) {
            return new TaxiAddressSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_address_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIADDRESSSELECTFRAGMENT: {
          if ("layout/taxi_address_select_fragment_0".equals(tag)) {
            return new TaxiAddressSelectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_address_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIADDRESSSELECTNEWFRAGMENT: {
          if ("layout/taxi_address_select_new_fragment_0".equals(tag)) {
            return new TaxiAddressSelectNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_address_select_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIADDRESSSETFRAGMENT: {
          if ("layout/taxi_address_set_fragment_0".equals(tag)) {
            return new TaxiAddressSetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_address_set_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIADVERTISEVIEW: {
          if ("layout/taxi_advertise_view_0".equals(tag)) {
            return new TaxiAdvertiseViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_advertise_view is invalid. Received: " + tag);
        }
        // Cases 21 and 22 are likewise distinct layouts, taxi_order_fragment and
        // taxi_order_fragment_new, each with its own tag and its own binding class.
        case  LAYOUT_TAXIORDERFRAGMENT: {
          if ("layout/taxi_order_fragment_0".equals(tag)) {
            return new TaxiOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIORDERFRAGMENTNEW: {
          if ("layout/taxi_order_fragment_new_0".equals(tag)) {
            return new TaxiOrderFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_order_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIORDERPAYWAYFRAGMENT: {
          if ("layout/taxi_order_pay_way_fragment_0".equals(tag)) {
            return new TaxiOrderPayWayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_order_pay_way_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIRIDECHANGEPOINTFRAGMENT: {
          if ("layout/taxi_ride_change_point_fragment_0".equals(tag)) {
            return new TaxiRideChangePointFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_ride_change_point_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIRIDEDETAILFRAGMENT: {
          if ("layout/taxi_ride_detail_fragment_0".equals(tag)) {
            return new TaxiRideDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_ride_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIRIDEDETAILFRAGMENTNEW: {
          if ("layout/taxi_ride_detail_fragment_new_0".equals(tag)) {
            return new TaxiRideDetailFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_ride_detail_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIRIDEDETAILPAYFRAGMENT: {
          if ("layout/taxi_ride_detail_pay_fragment_0".equals(tag)) {
            return new TaxiRideDetailPayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_ride_detail_pay_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIRIDEENDPAYFRAGMENT: {
          if ("layout/taxi_ride_end_pay_fragment_0".equals(tag)) {
            return new TaxiRideEndPayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_ride_end_pay_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIRIDEFRAGMENT: {
          if ("layout/taxi_ride_fragment_0".equals(tag)) {
            return new TaxiRideFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_ride_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXIRIDEPAYFRAGMENT: {
          if ("layout/taxi_ride_pay_fragment_0".equals(tag)) {
            return new TaxiRidePayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_ride_pay_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every matched
    // case either returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. A null or empty array returns null at
   * once; otherwise the tag of the first view is checked the same way as in the single-view
   * method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so an empty array never causes an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id lookup as the single-view method, with 0 again meaning the layout
    // belongs elsewhere.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first root view has no tag fails with a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes every local id falls through to the
      // return below.
      switch(localizedLayoutId) {
      }
    }
    // Returned both for layouts this mapper does not own and, given the empty switch above, for
    // known layouts with a tagged first view.
    return null;
  }

  /**
   * Inverse of the tag table: maps a tag like "layout/taxi_ride_fragment_0" to
   * R.layout.taxi_ride_fragment, and returns 0 for a null tag or a tag that is not listed.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first because this path should answer 0 rather than look up a null key
    // in the map.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys here is what first loads that nested class and fills its
    // map, so the table costs nothing until a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only after the null test; unboxing a missing entry directly
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a local binding id in InnerBrLookup: 0 gives "_all", 1 gives
   * "keyWords", and any other id gives null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here loads InnerBrLookup and builds its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one fresh instance of each of the three other modules'
   * mappers, so layouts and ids they own can be resolved through them as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper from the androidx data binding library comes first, followed by the
    // two project modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chaos.lib_common.DataBinderMapperImpl());
    result.add(new com.chaos.module_common_business.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table read only by convertBrIdToString. As a nested static class it
   * is initialised on first access rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below; keys are the int ids passed to
     * convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is bound to "_all"; the table holds no other names besides this one and "keyWords".
      sKeys.put(0, "_all");
      sKeys.put(1, "keyWords");
    }
  }

  /**
   * Holder for the tag-to-resource-id table used only by getLayoutId, initialised on first access
   * like InnerBrLookup, so getDataBinder never forces it to load.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that getDataBinder tests for, and values are the
     * R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys, so a tag and its layout id resolve
     * to each other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each string here must match the literal in the corresponding getDataBinder case character
      // for character; if one changes alone, getLayoutId and getDataBinder disagree about that
      // layout.
      sKeys.put("layout/complete_ride_info_view_0", R.layout.complete_ride_info_view);
      sKeys.put("layout/item_ride_address_0", R.layout.item_ride_address);
      sKeys.put("layout/item_ride_address2_0", R.layout.item_ride_address2);
      sKeys.put("layout/item_uncompleted_order_0", R.layout.item_uncompleted_order);
      sKeys.put("layout/layout_ride_car_free_upgrade_middle_card_0", R.layout.layout_ride_car_free_upgrade_middle_card);
      sKeys.put("layout/layout_ride_seeking_driver_middle_card_0", R.layout.layout_ride_seeking_driver_middle_card);
      sKeys.put("layout/map_location_view_0", R.layout.map_location_view);
      sKeys.put("layout/ongoing_ride_info_view_0", R.layout.ongoing_ride_info_view);
      sKeys.put("layout/ongoing_ride_info_view2_0", R.layout.ongoing_ride_info_view2);
      sKeys.put("layout/ride_address_view_0", R.layout.ride_address_view);
      sKeys.put("layout/ride_middle_card_view_0", R.layout.ride_middle_card_view);
      sKeys.put("layout/ride_rate_view_0", R.layout.ride_rate_view);
      sKeys.put("layout/ride_ripple_view_0", R.layout.ride_ripple_view);
      sKeys.put("layout/ride_statues_view_0", R.layout.ride_statues_view);
      sKeys.put("layout/seeking_ride_info_view_0", R.layout.seeking_ride_info_view);
      sKeys.put("layout/taxi_address_search_fragment_0", R.layout.taxi_address_search_fragment);
      sKeys.put("layout/taxi_address_select_fragment_0", R.layout.taxi_address_select_fragment);
      sKeys.put("layout/taxi_address_select_new_fragment_0", R.layout.taxi_address_select_new_fragment);
      sKeys.put("layout/taxi_address_set_fragment_0", R.layout.taxi_address_set_fragment);
      sKeys.put("layout/taxi_advertise_view_0", R.layout.taxi_advertise_view);
      sKeys.put("layout/taxi_order_fragment_0", R.layout.taxi_order_fragment);
      sKeys.put("layout/taxi_order_fragment_new_0", R.layout.taxi_order_fragment_new);
      sKeys.put("layout/taxi_order_pay_way_fragment_0", R.layout.taxi_order_pay_way_fragment);
      sKeys.put("layout/taxi_ride_change_point_fragment_0", R.layout.taxi_ride_change_point_fragment);
      sKeys.put("layout/taxi_ride_detail_fragment_0", R.layout.taxi_ride_detail_fragment);
      sKeys.put("layout/taxi_ride_detail_fragment_new_0", R.layout.taxi_ride_detail_fragment_new);
      sKeys.put("layout/taxi_ride_detail_pay_fragment_0", R.layout.taxi_ride_detail_pay_fragment);
      sKeys.put("layout/taxi_ride_end_pay_fragment_0", R.layout.taxi_ride_end_pay_fragment);
      sKeys.put("layout/taxi_ride_fragment_0", R.layout.taxi_ride_fragment);
      // Thirty entries, one for each LAYOUT_ constant, keep the two tables aligned; a layout
      // missing here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/taxi_ride_pay_fragment_0", R.layout.taxi_ride_pay_fragment);
    }
  }
}
