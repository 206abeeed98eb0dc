/*
 * Holds typed references to the views of the ride_middle_card_view layout and provides the static
 * entry points that create them. The inflate overloads inflate the layout and return its binding
 * object, while the bind overloads wrap a view already inflated from that layout. The overloads
 * without a component fill in the default binding component and delegate to the deprecated ones
 * that take it explicitly. A subclass passes every view to the protected constructor, which stores
 * them in final fields, so each reference stays fixed for the life of the binding.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;
import com.chaos.taxi.common.ui.ShadowView;

/**
 * Abstract so that a concrete subclass supplies the located views; callers hold this type and
 * obtain instances only through inflate or bind.
 */
public abstract class RideMiddleCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAppeal;

  @NonNull
  public final ShadowView btnAppealBg;

  @NonNull
  public final LinearLayout carFreeUpgradeCardContainer;

  @NonNull
  public final ImageView ivCarFreeUpgradeCard;

  @NonNull
  public final ImageView ivCarFreeUpgradeCardClose;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCarFreeUpgradeCard;

  protected RideMiddleCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAppeal, ShadowView btnAppealBg, LinearLayout carFreeUpgradeCardContainer,
      ImageView ivCarFreeUpgradeCard, ImageView ivCarFreeUpgradeCardClose, LinearLayout root,
      TextView tvCarFreeUpgradeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppeal = btnAppeal;
    this.btnAppealBg = btnAppealBg;
    this.carFreeUpgradeCardContainer = carFreeUpgradeCardContainer;
    this.ivCarFreeUpgradeCard = ivCarFreeUpgradeCard;
    this.ivCarFreeUpgradeCardClose = ivCarFreeUpgradeCardClose;
    this.root = root;
    this.tvCarFreeUpgradeCard = tvCarFreeUpgradeCard;
  }

  @NonNull
  public static RideMiddleCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to the given parent; either way the
    // returned fields point at the layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideMiddleCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RideMiddleCardViewBinding>inflateInternal(inflater, R.layout.ride_middle_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static RideMiddleCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideMiddleCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view is left detached and its layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<RideMiddleCardViewBinding>inflateInternal(inflater, R.layout.ride_middle_card_view, null, false, component);
  }

  @NonNull
  public static RideMiddleCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideMiddleCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast holds
    // because that class extends this one.
    return (RideMiddleCardViewBinding)bind(component, view, R.layout.ride_middle_card_view);
  }
}
