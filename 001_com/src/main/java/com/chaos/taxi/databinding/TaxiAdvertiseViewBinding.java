/*
 * Holds typed references to the two views of the taxi_advertise_view layout: a plain View named
 * close and an ImageView named iv. Static methods either inflate that layout or attach to a view
 * that already holds it. Each overload ends in ViewDataBinding's inflateInternal or bind, and uses
 * DataBindingUtil's default component when none is given.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public abstract class TaxiAdvertiseViewBinding extends ViewDataBinding {

  public final View close;

  public final ImageView iv;

  /**
   * Subclasses pass in the views already found in the layout, and the local field count goes
   * straight to ViewDataBinding.
   */
  protected TaxiAdvertiseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View close, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.iv = iv;
  }

  public static TaxiAdvertiseViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiAdvertiseViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<TaxiAdvertiseViewBinding>inflateInternal(inflater, R.layout.taxi_advertise_view, root, attachToRoot, component);
  }

  public static TaxiAdvertiseViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiAdvertiseViewBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<TaxiAdvertiseViewBinding>inflateInternal(inflater, R.layout.taxi_advertise_view, null, false, component);
  }

  public static TaxiAdvertiseViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiAdvertiseViewBinding bind(View view, Object component) {
    // Looks up the binding for the given view by the layout id rather than inflating anything new.
    return (TaxiAdvertiseViewBinding)bind(component, view, R.layout.taxi_advertise_view);
  }
}
