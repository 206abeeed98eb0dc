/*
 * Declares the typed view references of the taxi_order_fragment layout and the static ways to
 * obtain them. The inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view that already holds it; both fall back to
 * DataBindingUtil's default component. The protected constructor only stores the fifty-one views
 * handed in by TaxiOrderFragmentBindingImpl, which finds them by id, so the fields are filled once
 * and never change.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.taxi.R;
import com.chaos.taxi.common.ui.ShadowView;
import com.chaos.taxi.common.ui.SkeletonLayout;

public abstract class TaxiOrderFragmentBinding extends ViewDataBinding {

  /**
   * The Impl supplies this from slot 49 even though it is the first argument, because the
   * arguments follow field-name order rather than the layout's slot numbers.
   */
  public final ImageView BtnQuestion;

  public final ShadowView addressContainer;

  public final LinearLayout bannerContainer;

  /**
   * The layout's root view: the Impl passes slot 0 here and clears its tag after mapping.
   */
  public final ConstraintLayout baseLayout;

  public final View bgCardTop;

  public final LinearLayout bottomContainer;

  /**
   * A NestedScrollView, which scrolls a single direct child and can sit inside other scrolling
   * parents.
   */
  public final NestedScrollView bottomSheetContainer;

  public final ImageView btnCarType;

  public final TextView btnEndAddress1;

  public final TextView btnEndAddress2;

  public final TextView btnOrder;

  public final TextView btnStartAddress;

  /**
   * One of two RecyclerViews in this layout, alongside rvUsualAddress; each shows no items until
   * the caller sets a layout manager and an adapter.
   */
  public final RecyclerView carRecyclerview;

  public final SkeletonLayout carTypeContainer;

  public final LinearLayout couponContainer;

  public final LinearLayout endAddress1EditContainer;

  public final LinearLayout endAddress2EditContainer;

  public final LinearLayout freeUpgradeContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility or elevation applies to
   * every view id it references.
   */
  public final Group groupUsualAddress;

  public final ImageView ivBack;

  public final ImageView ivCarType;

  public final ImageView ivCoupon;

  public final ImageView ivEndAddress1;

  public final ImageView ivEndAddress1Clear;

  public final ImageView ivEndAddress2Clear;

  public final ImageView ivFreeUpgrade;

  public final ImageView ivPaymentMethod;

  public final ImageView ivReset;

  public final ImageView ivUserName;

  /**
   * Filled from slot 1 of the mapping, the first view after the root.
   */
  public final FrameLayout mapFragmentContainer;

  public final LinearLayout menuContainer;

  public final LinearLayout paymentMethodContainer;

  public final RecyclerView rvUsualAddress;

  public final View shadow;

  /**
   * An androidx.legacy Space, which takes up layout room but never draws.
   */
  public final Space spaceCenter;

  public final LinearLayout startAddressEditContainer;

  public final ConstraintLayout topContainer;

  public final TextView tvCarCapacity;

  public final TextView tvCarType;

  public final TextView tvCoupon;

  public final TextView tvEndAddress1;

  public final TextView tvEndAddress2;

  public final TextView tvFreeUpgrade;

  public final TextView tvInstantDiscount;

  public final TextView tvPaymentMethod;

  public final TextView tvPlatformDiscount;

  public final TextView tvPlatformTip;

  public final TextView tvPrice;

  public final TextView tvPriceType;

  public final TextView tvStartAddress;

  public final TextView tvUsualAddress;

  /**
   * Stores each of the fifty-one views as given. The Impl's casts must line up with these
   * parameters one for one, since swapping two views of the same type still compiles but wires the
   * wrong view to a field.
   */
  protected TaxiOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView BtnQuestion, ShadowView addressContainer, LinearLayout bannerContainer,
      ConstraintLayout baseLayout, View bgCardTop, LinearLayout bottomContainer,
      NestedScrollView bottomSheetContainer, ImageView btnCarType, TextView btnEndAddress1,
      TextView btnEndAddress2, TextView btnOrder, TextView btnStartAddress,
      RecyclerView carRecyclerview, SkeletonLayout carTypeContainer, LinearLayout couponContainer,
      LinearLayout endAddress1EditContainer, LinearLayout endAddress2EditContainer,
      LinearLayout freeUpgradeContainer, Group groupUsualAddress, ImageView ivBack,
      ImageView ivCarType, ImageView ivCoupon, ImageView ivEndAddress1,
      ImageView ivEndAddress1Clear, ImageView ivEndAddress2Clear, ImageView ivFreeUpgrade,
      ImageView ivPaymentMethod, ImageView ivReset, ImageView ivUserName,
      FrameLayout mapFragmentContainer, LinearLayout menuContainer,
      LinearLayout paymentMethodContainer, RecyclerView rvUsualAddress, View shadow,
      Space spaceCenter, LinearLayout startAddressEditContainer, ConstraintLayout topContainer,
      TextView tvCarCapacity, TextView tvCarType, TextView tvCoupon, TextView tvEndAddress1,
      TextView tvEndAddress2, TextView tvFreeUpgrade, TextView tvInstantDiscount,
      TextView tvPaymentMethod, TextView tvPlatformDiscount, TextView tvPlatformTip,
      TextView tvPrice, TextView tvPriceType, TextView tvStartAddress, TextView tvUsualAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BtnQuestion = BtnQuestion;
    this.addressContainer = addressContainer;
    this.bannerContainer = bannerContainer;
    this.baseLayout = baseLayout;
    this.bgCardTop = bgCardTop;
    this.bottomContainer = bottomContainer;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnCarType = btnCarType;
    this.btnEndAddress1 = btnEndAddress1;
    this.btnEndAddress2 = btnEndAddress2;
    this.btnOrder = btnOrder;
    this.btnStartAddress = btnStartAddress;
    this.carRecyclerview = carRecyclerview;
    this.carTypeContainer = carTypeContainer;
    this.couponContainer = couponContainer;
    this.endAddress1EditContainer = endAddress1EditContainer;
    this.endAddress2EditContainer = endAddress2EditContainer;
    this.freeUpgradeContainer = freeUpgradeContainer;
    this.groupUsualAddress = groupUsualAddress;
    this.ivBack = ivBack;
    this.ivCarType = ivCarType;
    this.ivCoupon = ivCoupon;
    this.ivEndAddress1 = ivEndAddress1;
    this.ivEndAddress1Clear = ivEndAddress1Clear;
    this.ivEndAddress2Clear = ivEndAddress2Clear;
    this.ivFreeUpgrade = ivFreeUpgrade;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivReset = ivReset;
    this.ivUserName = ivUserName;
    this.mapFragmentContainer = mapFragmentContainer;
    this.menuContainer = menuContainer;
    this.paymentMethodContainer = paymentMethodContainer;
    this.rvUsualAddress = rvUsualAddress;
    this.shadow = shadow;
    this.spaceCenter = spaceCenter;
    this.startAddressEditContainer = startAddressEditContainer;
    this.topContainer = topContainer;
    this.tvCarCapacity = tvCarCapacity;
    this.tvCarType = tvCarType;
    this.tvCoupon = tvCoupon;
    this.tvEndAddress1 = tvEndAddress1;
    this.tvEndAddress2 = tvEndAddress2;
    this.tvFreeUpgrade = tvFreeUpgrade;
    this.tvInstantDiscount = tvInstantDiscount;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPlatformDiscount = tvPlatformDiscount;
    this.tvPlatformTip = tvPlatformTip;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
    this.tvStartAddress = tvStartAddress;
    this.tvUsualAddress = tvUsualAddress;
  }

  /**
   * Per LayoutInflater, with attachToRoot false a non-null root only supplies layout params; with
   * true the inflated tree is added to root.
   */
  public static TaxiOrderFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiOrderFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id fixes which XML is inflated, and the component is passed through for binding
    // adapters.
    return ViewDataBinding.<TaxiOrderFragmentBinding>inflateInternal(inflater, R.layout.taxi_order_fragment, root, attachToRoot, component);
  }

  public static TaxiOrderFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiOrderFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Uses no parent and does not attach, so the root gets no layout params from a container and
    // the caller must add it.
    return ViewDataBinding.<TaxiOrderFragmentBinding>inflateInternal(inflater, R.layout.taxi_order_fragment, null, false, component);
  }

  public static TaxiOrderFragmentBinding bind(View view) {
    // Finds the binding for a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiOrderFragmentBinding bind(View view, Object component) {
    // The cast relies on the layout id passed alongside it, so the view is expected to be the root
    // of taxi_order_fragment.
    return (TaxiOrderFragmentBinding)bind(component, view, R.layout.taxi_order_fragment);
  }
}
