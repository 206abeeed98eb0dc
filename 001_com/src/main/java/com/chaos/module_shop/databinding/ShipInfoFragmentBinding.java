/*
 * Holds typed, non-null references to the views of the ship_info_fragment layout and the static
 * entry points that create them. The inflate overloads pass R.layout.ship_info_fragment to
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. Both
 * go through a DataBindingComponent, which defaults to DataBindingUtil.getDefaultComponent(). The
 * constructor takes each view by position, so a concrete subclass must find the views in the tree
 * and pass them in the declared parameter order.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

public abstract class ShipInfoFragmentBinding extends ViewDataBinding {
  /**
   * Field names are the layout's view ids in camel case, for example tv_ship_title_1 becomes
   * tvShipTitle1, so renaming an id in the XML renames the field for every caller.
   */
  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layoutLogistics;

  @NonNull
  public final ConstraintLayout layoutVideo;

  /**
   * This RecyclerView shows nothing until the caller assigns it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewImg;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvShipDes;

  @NonNull
  public final TextView tvShipFeeList;

  @NonNull
  public final TextView tvShipTitle1;

  @NonNull
  public final TextView tvShipTitle2;

  @NonNull
  public final TextView tvShipTitle3;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvShippingFeeDes1;

  @NonNull
  public final TextView tvShippingFeeDes2;

  @NonNull
  public final TextView tvStart;

  /**
   * Each view argument is assigned to the field of the same name. _localFieldCount goes to
   * ViewDataBinding, which sizes its observable-field tracking from it.
   */
  protected ShipInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideo, ConstraintLayout layout1, ConstraintLayout layout2,
      ConstraintLayout layout3, ConstraintLayout layoutLogistics, ConstraintLayout layoutVideo,
      RecyclerView recyclerViewImg, TextView tvEnd, TextView tvMiddle, TextView tvShipDes,
      TextView tvShipFeeList, TextView tvShipTitle1, TextView tvShipTitle2, TextView tvShipTitle3,
      TextView tvShippingFee, TextView tvShippingFeeDes1, TextView tvShippingFeeDes2,
      TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideo = ivVideo;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutLogistics = layoutLogistics;
    this.layoutVideo = layoutVideo;
    this.recyclerViewImg = recyclerViewImg;
    this.tvEnd = tvEnd;
    this.tvMiddle = tvMiddle;
    this.tvShipDes = tvShipDes;
    this.tvShipFeeList = tvShipFeeList;
    this.tvShipTitle1 = tvShipTitle1;
    this.tvShipTitle2 = tvShipTitle2;
    this.tvShipTitle3 = tvShipTitle3;
    this.tvShippingFee = tvShippingFee;
    this.tvShippingFeeDes1 = tvShippingFeeDes1;
    this.tvShippingFeeDes2 = tvShippingFeeDes2;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ShipInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which may be null
    // if none was set. When attachToRoot is true, the inflated tree is added to root, so root must
    // not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShipInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, so the object returned is the concrete
    // subclass tied to that layout id.
    return ViewDataBinding.<ShipInfoFragmentBinding>inflateInternal(inflater, R.layout.ship_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShipInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShipInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root detached, so the caller must add it to a parent or
    // return it, for example from a fragment's onCreateView.
    return ViewDataBinding.<ShipInfoFragmentBinding>inflateInternal(inflater, R.layout.ship_info_fragment, null, false, component);
  }

  public static ShipInfoFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from ship_info_fragment, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShipInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type for any layout
    // id.
    return (ShipInfoFragmentBinding)bind(component, view, R.layout.ship_info_fragment);
  }
}
