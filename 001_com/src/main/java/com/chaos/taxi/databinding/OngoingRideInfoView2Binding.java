/*
 * Gives typed access to the views of the ongoing_ride_info_view2 layout. It holds one final field
 * for each view that has an id, plus static factories that either inflate the layout or wrap a
 * view already inflated from it. Every factory ends in the data binding library's inflateInternal
 * or bind, called with this layout's resource id. The constructor is protected, so instances come
 * from a subclass such as OngoingRideInfoView2BindingImpl, which passes in each view; callers then
 * read the fields directly, with nothing to set first.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.taxi.R;

public abstract class OngoingRideInfoView2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDriverInfo;

  @NonNull
  public final TextView guideBg;

  @NonNull
  public final ImageView guideClose;

  @NonNull
  public final TextView guideDetail;

  /**
   * A ConstraintLayout Group, so a visibility change made on it applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group guideGroup;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final TextView guideTv;

  @NonNull
  public final ImageView ivCarPicture;

  @NonNull
  public final ImageView ivDriverPicture;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the layout's outer LinearLayout; it is a different thing from the parent ViewGroup, also
   * called root, that the inflate overloads take.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarNo;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvKmTitle;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinTitle;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical order of field name, and the subclass must pass the views in
   * exactly this order, because swapping two views of the same type would still compile but fill
   * the wrong field. _localFieldCount is the number of observed fields the base class tracks, and
   * the subclass passes zero.
   */
  protected OngoingRideInfoView2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDriverInfo, TextView guideBg, ImageView guideClose, TextView guideDetail,
      Group guideGroup, ImageView guideIv, TextView guideTv, ImageView ivCarPicture,
      ImageView ivDriverPicture, ImageView ivMore, View line, View line2, LinearLayout lyContent,
      RecyclerView recyclerView, LinearLayout root, TextView tvCar, TextView tvCarNo,
      TextView tvCarType, TextView tvContent, TextView tvDriverName, TextView tvKm,
      TextView tvKmTitle, TextView tvMin, TextView tvMinTitle, AppCompatTextView tvOrderNo,
      TextView tvOriginalPrice, TextView tvPrice, AppCompatTextView tvScore, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDriverInfo = clDriverInfo;
    this.guideBg = guideBg;
    this.guideClose = guideClose;
    this.guideDetail = guideDetail;
    this.guideGroup = guideGroup;
    this.guideIv = guideIv;
    this.guideTv = guideTv;
    this.ivCarPicture = ivCarPicture;
    this.ivDriverPicture = ivDriverPicture;
    this.ivMore = ivMore;
    this.line = line;
    this.line2 = line2;
    this.lyContent = lyContent;
    this.recyclerView = recyclerView;
    this.root = root;
    this.tvCar = tvCar;
    this.tvCarNo = tvCarNo;
    this.tvCarType = tvCarType;
    this.tvContent = tvContent;
    this.tvDriverName = tvDriverName;
    this.tvKm = tvKm;
    this.tvKmTitle = tvKmTitle;
    this.tvMin = tvMin;
    this.tvMinTitle = tvMinTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the app-wide default binding component. When attachToRoot is true, the inflated view is
   * added to root. When root is non-null but attachToRoot is false, root only supplies the layout
   * parameters.
   */
  @NonNull
  public static OngoingRideInfoView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OngoingRideInfoView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Going through inflateInternal, rather than a plain inflate, is what makes the library return
    // a binding instead of a bare view.
    return ViewDataBinding.<OngoingRideInfoView2Binding>inflateInternal(inflater, R.layout.ongoing_ride_info_view2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not applied and the view stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static OngoingRideInfoView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OngoingRideInfoView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OngoingRideInfoView2Binding>inflateInternal(inflater, R.layout.ongoing_ride_info_view2, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from ongoing_ride_info_view2, for example by a parent
   * layout or an adapter; it expects that layout's root view.
   */
  public static OngoingRideInfoView2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OngoingRideInfoView2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library being given this layout's id, so the binding it returns
    // belongs to this layout.
    return (OngoingRideInfoView2Binding)bind(component, view, R.layout.ongoing_ride_info_view2);
  }
}
