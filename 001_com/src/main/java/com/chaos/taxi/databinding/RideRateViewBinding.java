/*
 * Exposes the views of the ride_rate_view layout as typed final fields and creates bindings for
 * that layout. Callers either inflate a new copy or wrap an existing view with bind, and each
 * short overload supplies the default binding component before delegating to the deprecated
 * overload that takes one. A subclass finds the views and passes all ten to the protected
 * constructor, which assigns them once. The three AppCompatTextView rating fields, the two Group
 * fields and the titles are then read directly by whatever code drives the rating card.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public abstract class RideRateViewBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers need a cast to use methods of any more specific class.
   */
  @NonNull
  public final View btn;

  @NonNull
  public final AppCompatTextView btnAwful;

  @NonNull
  public final AppCompatTextView btnExcellent;

  @NonNull
  public final AppCompatTextView btnSoso;

  @NonNull
  public final AppCompatTextView btnTv;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * groupDetail and groupRate each show or hide a set of views together.
   */
  @NonNull
  public final Group groupDetail;

  @NonNull
  public final Group groupRate;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  protected RideRateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btn, AppCompatTextView btnAwful, AppCompatTextView btnExcellent,
      AppCompatTextView btnSoso, AppCompatTextView btnTv, Group groupDetail, Group groupRate,
      TextView tv, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnAwful = btnAwful;
    this.btnExcellent = btnExcellent;
    this.btnSoso = btnSoso;
    this.btnTv = btnTv;
    this.groupDetail = groupDetail;
    this.groupRate = groupRate;
    this.tv = tv;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RideRateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is whatever DataBindingUtil currently holds and may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideRateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RideRateViewBinding>inflateInternal(inflater, R.layout.ride_rate_view, root, attachToRoot, component);
  }

  @NonNull
  public static RideRateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideRateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the top view unattached, so the caller must add
    // binding.getRoot() to a container.
    return ViewDataBinding.<RideRateViewBinding>inflateInternal(inflater, R.layout.ride_rate_view, null, false, component);
  }

  @NonNull
  public static RideRateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideRateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds; the cast is valid because that
    // class extends this one.
    return (RideRateViewBinding)bind(component, view, R.layout.ride_rate_view);
  }
}
