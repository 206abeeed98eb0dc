/*
 * Gives typed access to the views of the ongoing_ride_info_view layout, with one final field for
 * each view that has an id. Static factories either inflate the layout or wrap an already inflated
 * root, and all of them end in the data binding library's inflateInternal or bind, called with
 * this layout's resource id. The protected constructor is filled by a subclass such as
 * OngoingRideInfoViewBindingImpl, after which callers use the fields directly.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public abstract class OngoingRideInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDriverInfo;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCarPicture;

  @NonNull
  public final ImageView ivDriverPicture;

  @NonNull
  public final ImageView ivTime;

  /**
   * Typed as a ConstraintLayout, unlike clDriverInfo's sibling views, which are ImageView or
   * TextView.
   */
  @NonNull
  public final ConstraintLayout llContact;

  @NonNull
  public final ImageView llMsg;

  @NonNull
  public final ImageView llMsgCount;

  /**
   * Holds the layout's outer LinearLayout. It is not the optional parent ViewGroup, also named
   * root, that the inflate overloads take.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBannerMsg;

  @NonNull
  public final TextView tvBannerMsg2;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvBannerTitle2;

  @NonNull
  public final TextView tvCarNo;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvScore;

  /**
   * Parameters are in alphabetical order of field name, 20 views in all, and a subclass must pass
   * them in exactly this order, because two views of the same type swapped would compile but end
   * up in the wrong fields.
   */
  protected OngoingRideInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDriverInfo, ImageView ivCall, ImageView ivCarPicture,
      ImageView ivDriverPicture, ImageView ivTime, ConstraintLayout llContact, ImageView llMsg,
      ImageView llMsgCount, LinearLayout root, TextView tvBannerMsg, TextView tvBannerMsg2,
      TextView tvBannerTitle, TextView tvBannerTitle2, TextView tvCarNo, TextView tvCarType,
      TextView tvDriverName, TextView tvOrderNo, TextView tvOriginalPrice, TextView tvPrice,
      AppCompatTextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDriverInfo = clDriverInfo;
    this.ivCall = ivCall;
    this.ivCarPicture = ivCarPicture;
    this.ivDriverPicture = ivDriverPicture;
    this.ivTime = ivTime;
    this.llContact = llContact;
    this.llMsg = llMsg;
    this.llMsgCount = llMsgCount;
    this.root = root;
    this.tvBannerMsg = tvBannerMsg;
    this.tvBannerMsg2 = tvBannerMsg2;
    this.tvBannerTitle = tvBannerTitle;
    this.tvBannerTitle2 = tvBannerTitle2;
    this.tvCarNo = tvCarNo;
    this.tvCarType = tvCarType;
    this.tvDriverName = tvDriverName;
    this.tvOrderNo = tvOrderNo;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
  }

  /**
   * Uses the default binding component. A non-null root with attachToRoot false supplies only
   * layout parameters, while true also adds the inflated view to root.
   */
  @NonNull
  public static OngoingRideInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OngoingRideInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OngoingRideInfoViewBinding>inflateInternal(inflater, R.layout.ongoing_ride_info_view, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the root's layout parameters are dropped and the caller
   * must attach the view itself.
   */
  @NonNull
  public static OngoingRideInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OngoingRideInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OngoingRideInfoViewBinding>inflateInternal(inflater, R.layout.ongoing_ride_info_view, null, false, component);
  }

  /**
   * Expects the root view of an already inflated ongoing_ride_info_view, for example one placed
   * inside a larger layout.
   */
  public static OngoingRideInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OngoingRideInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library's bind receives this layout's id.
    return (OngoingRideInfoViewBinding)bind(component, view, R.layout.ongoing_ride_info_view);
  }
}
