/*
 * Holds a public, non-null reference to each named view of the group order submit layout and
 * offers static factories that create or attach a binding for it. Every inflate and bind overload
 * either supplies the default DataBindingComponent or takes one explicitly, then hands the layout
 * resource id to ViewDataBinding, which builds the concrete subclass. That subclass's constructor
 * passes the views here, where each final field is set exactly once. Callers then read views
 * straight from the fields instead of searching the view tree.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;
import com.noober.background.view.BLTextView;

/**
 * Abstract, so only a subclass that has already mapped the views can construct it.
 */
public abstract class LayoutGroupOrderSubmitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addTv;

  @NonNull
  public final TextView appointInfoTv;

  @NonNull
  public final TextView appointInfoValue;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Typed as the library's BLTextView rather than TextView; the subclass casts the mapped view to
   * this exact class, so the layout must declare that type.
   */
  @NonNull
  public final BLTextView buyNow;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView countLimit;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * The only editable view among these fields; user-entered text is read from here.
   */
  @NonNull
  public final EditText numEt;

  @NonNull
  public final ConstraintLayout operatorLayout;

  @NonNull
  public final TextView origPrice;

  @NonNull
  public final TextView paymentTypeTv;

  @NonNull
  public final TextView paymentTypeValue;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView promoCodeTv;

  @NonNull
  public final TextView promoCodeValue;

  @NonNull
  public final TextView promoTv;

  @NonNull
  public final TextView promoValue;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final View shadow;

  @NonNull
  public final ImageView storeIv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView subTotalTv;

  @NonNull
  public final TextView subTotalValue;

  @NonNull
  public final ImageView subTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView userLimit;

  @NonNull
  public final TextView vatTv;

  @NonNull
  public final TextView vatValue;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass its casts in the same
   * order; swapping two arguments of the same type, such as two TextViews, would still compile but
   * wire views to the wrong fields. _localFieldCount tells the base class how many observable
   * fields it tracks.
   */
  protected LayoutGroupOrderSubmitFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addTv, TextView appointInfoTv, TextView appointInfoValue,
      ConstraintLayout bottomLayout, BLTextView buyNow, ScrollView contentLayout,
      TextView countLimit, View line1, View line2, EditText numEt,
      ConstraintLayout operatorLayout, TextView origPrice, TextView paymentTypeTv,
      TextView paymentTypeValue, ImageView pic, TextView productNameTv, TextView promoCodeTv,
      TextView promoCodeValue, TextView promoTv, TextView promoValue, TextView salePrice,
      View shadow, ImageView storeIv, TextView storeNameTv, TextView subTotalTv,
      TextView subTotalValue, ImageView subTv, TextView totalTv, TextView totalValue,
      TextView userLimit, TextView vatTv, TextView vatValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTv = addTv;
    this.appointInfoTv = appointInfoTv;
    this.appointInfoValue = appointInfoValue;
    this.bottomLayout = bottomLayout;
    this.buyNow = buyNow;
    this.contentLayout = contentLayout;
    this.countLimit = countLimit;
    this.line1 = line1;
    this.line2 = line2;
    this.numEt = numEt;
    this.operatorLayout = operatorLayout;
    this.origPrice = origPrice;
    this.paymentTypeTv = paymentTypeTv;
    this.paymentTypeValue = paymentTypeValue;
    this.pic = pic;
    this.productNameTv = productNameTv;
    this.promoCodeTv = promoCodeTv;
    this.promoCodeValue = promoCodeValue;
    this.promoTv = promoTv;
    this.promoValue = promoValue;
    this.salePrice = salePrice;
    this.shadow = shadow;
    this.storeIv = storeIv;
    this.storeNameTv = storeNameTv;
    this.subTotalTv = subTotalTv;
    this.subTotalValue = subTotalValue;
    this.subTv = subTv;
    this.totalTv = totalTv;
    this.totalValue = totalValue;
    this.userLimit = userLimit;
    this.vatTv = vatTv;
    this.vatValue = vatValue;
  }

  @NonNull
  public static LayoutGroupOrderSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupOrderSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_group_order_submit_fragment and returns the binding the data
    // binding library creates for it.
    return ViewDataBinding.<LayoutGroupOrderSubmitFragmentBinding>inflateInternal(inflater, R.layout.layout_group_order_submit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGroupOrderSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupOrderSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGroupOrderSubmitFragmentBinding>inflateInternal(inflater, R.layout.layout_group_order_submit_fragment, null, false, component);
  }

  public static LayoutGroupOrderSubmitFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupOrderSubmitFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns to this layout's type.
    return (LayoutGroupOrderSubmitFragmentBinding)bind(component, view, R.layout.layout_group_order_submit_fragment);
  }
}
