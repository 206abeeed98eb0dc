/*
 * Gives typed access to eight views of fragment_cool_scan, including a plain View, a
 * ConstraintLayout and a ZXingView, each held in a final field set by the protected constructor.
 * Instances come from the inflate overloads, which all reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_cool_scan, or from bind on a view that is already inflated. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the variants that take one.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_cool_scan.
 */
public abstract class FragmentCoolScanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView albumTv;

  @NonNull
  public final android.widget.ImageView backIv;

  @NonNull
  public final android.widget.TextView hintFlashTv;

  @NonNull
  public final android.widget.TextView hintTv;

  /**
   * Typed as plain android.view.View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View maskV;

  @NonNull
  public final android.widget.TextView networkHintTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout scanTopLayout;

  /**
   * The type comes from the cn.bingoogolapple.qrcode.zxing package, so using this field needs that
   * library on the classpath.
   */
  @NonNull
  public final cn.bingoogolapple.qrcode.zxing.ZXingView zxingview;

  /**
   * Parameters follow the field order; the subclass passes its slots 1 to 8 in the same order.
   */
  protected FragmentCoolScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView albumTv,
      android.widget.ImageView backIv,
      android.widget.TextView hintFlashTv,
      android.widget.TextView hintTv,
      android.view.View maskV,
      android.widget.TextView networkHintTv,
      androidx.constraintlayout.widget.ConstraintLayout scanTopLayout,
      cn.bingoogolapple.qrcode.zxing.ZXingView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumTv = albumTv;
    this.backIv = backIv;
    this.hintFlashTv = hintFlashTv;
    this.hintTv = hintTv;
    this.maskV = maskV;
    this.networkHintTv = networkHintTv;
    this.scanTopLayout = scanTopLayout;
    this.zxingview = zxingview;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the inflated
   * view is also added to it.
   */
  @NonNull
  public static FragmentCoolScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoolScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoolScanBinding>inflateInternal(inflater, R.layout.fragment_cool_scan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters until it is attached.
   */
  @NonNull
  public static FragmentCoolScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoolScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCoolScanBinding>inflateInternal(inflater, R.layout.fragment_cool_scan, null, false, component);
  }

  public static FragmentCoolScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoolScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding mapper choose the binding class; the cast assumes the
    // view came from fragment_cool_scan.
    return (FragmentCoolScanBinding)bind(component, view, R.layout.fragment_cool_scan);
  }
}
