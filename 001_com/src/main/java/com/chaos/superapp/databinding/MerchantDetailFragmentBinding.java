/*
 * Gives typed access to the merchant detail layout's views: an app bar and tab layout, a
 * coordinator layout and nested scroll area, a recycler view, merchant texts such as name, rate,
 * work hour and delivery, and a view-cart container. A concrete subclass passes the views it found
 * through the protected constructor. The static inflate overloads create merchant_detail_fragment,
 * and the bind overloads wrap a tree that already exists. Overloads without a component argument
 * read DataBindingUtil's default component and forward to the deprecated overloads, which call
 * into ViewDataBinding.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MerchantDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView alert;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView delivertyTips;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final ImageView igvRead;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView infactAmount;

  /**
   * The field keeps the underscore in its name even though the constructor parameter is layout4,
   * so code must refer to layout_4.
   */
  @NonNull
  public final CoordinatorLayout layout_4;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rest;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView shopInfo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout viewCartLayout;

  @NonNull
  public final TextView workHour;

  /**
   * Thirty views arrive in parameter order and are stored one to one. Two views of the same type
   * passed in swapped order, such as point1 and point2, would be stored without error under the
   * wrong names.
   */
  protected MerchantDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alert, TextView amount, ImageView backIcon, AppBarLayout bar,
      ConstraintLayout contentLayout, TextView count, TextView delivertyTips, TextView delivery,
      ImageView igvRead, ImageView img, TextView infactAmount, CoordinatorLayout layout4,
      View lineView, ConstraintLayout list, TextView merchantName, ImageView msg,
      NestedScrollView nestScroll, View point1, View point2, TextView rate, TextView rateCount,
      RecyclerView recyclerView, TextView rest, View shadow, TextView shopInfo, TabLayout tabLayout,
      View tabLine, TextView title, ConstraintLayout viewCartLayout, TextView workHour) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.alert = alert;
    this.amount = amount;
    this.backIcon = backIcon;
    this.bar = bar;
    this.contentLayout = contentLayout;
    this.count = count;
    this.delivertyTips = delivertyTips;
    this.delivery = delivery;
    this.igvRead = igvRead;
    this.img = img;
    this.infactAmount = infactAmount;
    // The only assignment whose parameter and field names differ: layout4 feeds layout_4.
    this.layout_4 = layout4;
    this.lineView = lineView;
    this.list = list;
    this.merchantName = merchantName;
    this.msg = msg;
    this.nestScroll = nestScroll;
    this.point1 = point1;
    this.point2 = point2;
    this.rate = rate;
    this.rateCount = rateCount;
    this.recyclerView = recyclerView;
    this.rest = rest;
    this.shadow = shadow;
    this.shopInfo = shopInfo;
    this.tabLayout = tabLayout;
    this.tabLine = tabLine;
    this.title = title;
    this.viewCartLayout = viewCartLayout;
    this.workHour = workHour;
  }

  @NonNull
  public static MerchantDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was ever set; this overload simply forwards it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with true the tree is added to
    // root, and with false root only supplies layout parameters.
    return ViewDataBinding.<MerchantDetailFragmentBinding>inflateInternal(inflater, R.layout.merchant_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MerchantDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<MerchantDetailFragmentBinding>inflateInternal(inflater, R.layout.merchant_detail_fragment, null, false, component);
  }

  public static MerchantDetailFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of inflating; the view must be the root of
    // merchant_detail_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MerchantDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding built for the view, and the result is cast to this type.
    return (MerchantDetailFragmentBinding)bind(component, view, R.layout.merchant_detail_fragment);
  }
}
