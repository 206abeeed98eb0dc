/*
 * Declares typed fields for the logistics info screen layout. These include four recycler lists,
 * contact, telegram and tracking sections, copy texts for the order number and website, an
 * empty-state text, and a nested binding for an included logistics info layout. The class holds no
 * wiring of its own. inflate and bind pass the layout id and a component to the library, which
 * returns the instance typed as this class. The default overloads use DataBindingUtil's default
 * component. The fields are final and set only in the constructor.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

public abstract class LogisticsInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView freightDetailedTitle;

  @NonNull
  public final ConstraintLayout layoutContact;

  @NonNull
  public final ConstraintLayout layoutContactDetail;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutTelegram;

  @NonNull
  public final ConstraintLayout layoutTrackingNum;

  /**
   * Holds a nested binding for an included layout; its inner views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final LayoutLogisticsInfoBinding logisticsInfo;

  @NonNull
  public final RecyclerView recyclerNumber;

  @NonNull
  public final RecyclerView recyclerTelegram;

  @NonNull
  public final RecyclerView recyclerViewFreightDetail;

  @NonNull
  public final RecyclerView recyclerViewLogisticsInfo;

  @NonNull
  public final TextView tvContractDetail;

  @NonNull
  public final TextView tvContractNum;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumCopy;

  @NonNull
  public final TextView tvOrderNumTitle;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWebsiteCopy;

  @NonNull
  public final TextView tvWebsiteTitle;

  /**
   * Parameters come in alphabetical order by field name. Many neighbours share a type, such as the
   * RecyclerViews and the TextViews, so a swapped argument would compile and bind the wrong view.
   */
  protected LogisticsInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView freightDetailedTitle, ConstraintLayout layoutContact,
      ConstraintLayout layoutContactDetail, ConstraintLayout layoutInfo,
      ConstraintLayout layoutTelegram, ConstraintLayout layoutTrackingNum,
      LayoutLogisticsInfoBinding logisticsInfo, RecyclerView recyclerNumber,
      RecyclerView recyclerTelegram, RecyclerView recyclerViewFreightDetail,
      RecyclerView recyclerViewLogisticsInfo, TextView tvContractDetail, TextView tvContractNum,
      TextView tvEmpty, TextView tvName, TextView tvOrderNum, TextView tvOrderNumCopy,
      TextView tvOrderNumTitle, TextView tvTelegram, TextView tvWebsite, TextView tvWebsiteCopy,
      TextView tvWebsiteTitle) {
    // The base class receives the component, the root and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.freightDetailedTitle = freightDetailedTitle;
    this.layoutContact = layoutContact;
    this.layoutContactDetail = layoutContactDetail;
    this.layoutInfo = layoutInfo;
    this.layoutTelegram = layoutTelegram;
    this.layoutTrackingNum = layoutTrackingNum;
    this.logisticsInfo = logisticsInfo;
    this.recyclerNumber = recyclerNumber;
    this.recyclerTelegram = recyclerTelegram;
    this.recyclerViewFreightDetail = recyclerViewFreightDetail;
    this.recyclerViewLogisticsInfo = recyclerViewLogisticsInfo;
    this.tvContractDetail = tvContractDetail;
    this.tvContractNum = tvContractNum;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumCopy = tvOrderNumCopy;
    this.tvOrderNumTitle = tvOrderNumTitle;
    this.tvTelegram = tvTelegram;
    this.tvWebsite = tvWebsite;
    this.tvWebsiteCopy = tvWebsiteCopy;
    this.tvWebsiteTitle = tvWebsiteTitle;
  }

  @NonNull
  public static LogisticsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LogisticsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to library inflation, so with attachToRoot true the
    // inflated tree is added to root.
    return ViewDataBinding.<LogisticsInfoFragmentBinding>inflateInternal(inflater, R.layout.logistics_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LogisticsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LogisticsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach leave the new root detached, and its layout parameters are
    // not resolved against a container.
    return ViewDataBinding.<LogisticsInfoFragmentBinding>inflateInternal(inflater, R.layout.logistics_info_fragment, null, false, component);
  }

  @NonNull
  public static LogisticsInfoFragmentBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LogisticsInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind takes this layout id to choose the binding; the cast narrows its general
    // result to this type.
    return (LogisticsInfoFragmentBinding)bind(component, view, R.layout.logistics_info_fragment);
  }
}
