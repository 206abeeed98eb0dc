/*
 * Gives typed access to the views of the mine_fragment layout. The static inflate and bind methods
 * create or attach a binding for that layout through ViewDataBinding, and the subclass that builds
 * the instance locates each view and passes it to the protected constructor. The constructor
 * stores each view in a public final field, so callers read views directly instead of calling
 * findViewById. The class has no binding variables or data expressions, only view references.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract so that callers depend only on the view fields, while a concrete subclass decides how
 * the views are located in the inflated tree.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  /**
   * Each of the 27 view fields is final and assigned exactly once in the constructor, so the
   * references stay fixed for the life of the binding.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView adImg;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout avatorLayout;

  @NonNull
  public final TextView cashCoupon;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView favLayout;

  /**
   * Typed as the RoundedImageView library widget, so the matching view in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final ImageView igvRead;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final TextView merchantEntry;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final TextView myEvaluation;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView set;

  @NonNull
  public final TextView shippingAddress;

  /**
   * Declared as a plain View rather than a TextView or ImageView, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View unreadNum;

  @NonNull
  public final TextView userBackTv;

  /**
   * Parameters are matched to fields by position only, and many share a type, so a caller that
   * swaps two same-typed arguments compiles but stores the wrong view in a field.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, ImageView adImg, LinearLayout adLayout, ConstraintLayout avatorLayout,
      TextView cashCoupon, ConstraintLayout couponLayout, TextView couponTitle,
      TextView favLayout, RoundedImageView head, ConstraintLayout headLayout, TextView helpCenter,
      ImageView igvRead, TextView introduce, View line1, View line2, View line4, View line5,
      View line8, View line9, TextView merchantEntry, ImageView msg, TextView myEvaluation,
      ImageView right, ImageView set, TextView shippingAddress, View unreadNum,
      TextView userBackTv) {
    // Runs first as Java requires, handing the component, root and observed-field count to
    // ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.adImg = adImg;
    this.adLayout = adLayout;
    this.avatorLayout = avatorLayout;
    this.cashCoupon = cashCoupon;
    this.couponLayout = couponLayout;
    this.couponTitle = couponTitle;
    this.favLayout = favLayout;
    this.head = head;
    this.headLayout = headLayout;
    this.helpCenter = helpCenter;
    this.igvRead = igvRead;
    this.introduce = introduce;
    this.line1 = line1;
    this.line2 = line2;
    this.line4 = line4;
    this.line5 = line5;
    this.line8 = line8;
    this.line9 = line9;
    this.merchantEntry = merchantEntry;
    this.msg = msg;
    this.myEvaluation = myEvaluation;
    this.right = right;
    this.set = set;
    this.shippingAddress = shippingAddress;
    this.unreadNum = unreadNum;
    this.userBackTv = userBackTv;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, so the component-taking overload is only needed
    // to override it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root element's layout_ attributes cannot be resolved
    // against a parent at inflation time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    // Attaches a binding to a view that already exists, for example one inflated by a fragment,
    // instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when the view was inflated from mine_fragment, since the layout id
    // passed here selects the binding class.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
