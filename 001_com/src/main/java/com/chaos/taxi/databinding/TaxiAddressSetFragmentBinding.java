/*
 * Holds typed references to the views of the taxi_address_set_fragment layout, so callers reach
 * each view through a field rather than by id lookup. The inflate overloads create that layout,
 * and the bind overloads wrap a tree already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. All of them reach
 * ViewDataBinding, which builds TaxiAddressSetFragmentBindingImpl to fill the final fields once.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.taxi.R;
import com.chaos.taxi.common.ui.SkeletonLayout;

public abstract class TaxiAddressSetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout confirmAddressContainer;

  /**
   * Typed as EditText, unlike the TextView with the same name in the select-new layout, so text
   * the user types can be read from this field.
   */
  @NonNull
  public final EditText editAddress;

  @NonNull
  public final LinearLayout editAddressContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirmAddress;

  @NonNull
  public final ImageView ivDefaultReset;

  @NonNull
  public final ImageView ivEditAddressSearch;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  /**
   * Stays empty until the caller gives it an adapter and a layout manager; this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final ConstraintLayout topAddressInputContainer;

  @NonNull
  public final TextView tvConfirmLongAddress;

  @NonNull
  public final TextView tvConfirmShortAddress;

  /**
   * Parameters follow the field declaration order, which is alphabetical by name, so a subclass
   * must pass each view in its matching position.
   */
  protected TaxiAddressSetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, CardView cardView,
      ConstraintLayout confirmAddressContainer, EditText editAddress,
      LinearLayout editAddressContainer, ImageView ivBack, ImageView ivConfirmAddress,
      ImageView ivDefaultReset, ImageView ivEditAddressSearch, FrameLayout mapFragmentContainer,
      RecyclerView recycler, SkeletonLayout skeletonLayout, ConstraintLayout topAddressInputContainer,
      TextView tvConfirmLongAddress, TextView tvConfirmShortAddress) {
    // The count passed here is the number of observable fields watched; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    this.confirmAddressContainer = confirmAddressContainer;
    this.editAddress = editAddress;
    this.editAddressContainer = editAddressContainer;
    this.ivBack = ivBack;
    this.ivConfirmAddress = ivConfirmAddress;
    this.ivDefaultReset = ivDefaultReset;
    this.ivEditAddressSearch = ivEditAddressSearch;
    this.mapFragmentContainer = mapFragmentContainer;
    this.recycler = recycler;
    this.skeletonLayout = skeletonLayout;
    this.topAddressInputContainer = topAddressInputContainer;
    this.tvConfirmLongAddress = tvConfirmLongAddress;
    this.tvConfirmShortAddress = tvConfirmShortAddress;
  }

  @NonNull
  public static TaxiAddressSetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaxiAddressSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout_ attributes are
    // not applied as LayoutParams.
    return ViewDataBinding.<TaxiAddressSetFragmentBinding>inflateInternal(inflater, R.layout.taxi_address_set_fragment, null, false, component);
  }

  @NonNull
  public static TaxiAddressSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaxiAddressSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, the inflater can build LayoutParams for the root from it, and attachToRoot
    // decides whether the root is also added to that parent.
    return ViewDataBinding.<TaxiAddressSetFragmentBinding>inflateInternal(inflater, R.layout.taxi_address_set_fragment, root, attachToRoot, component);
  }

  public static TaxiAddressSetFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiAddressSetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, and the result is cast to this type.
    return (TaxiAddressSetFragmentBinding)bind(component, view, R.layout.taxi_address_set_fragment);
  }
}
