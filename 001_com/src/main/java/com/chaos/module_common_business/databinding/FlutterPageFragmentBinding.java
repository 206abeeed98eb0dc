package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

/**
 * Data binding base for flutter_page_fragment; its only exposed view is the root layout clAll.
 */
public abstract class FlutterPageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAll;

  protected FlutterPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAll = clAll;
  }

  @NonNull
  public static FlutterPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component that DataBindingUtil holds, so callers that do not supply
    // one still get it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FlutterPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the generated Impl subclass for this layout id; the cast relies on
    // that id matching this class.
    return ViewDataBinding.<FlutterPageFragmentBinding>inflateInternal(inflater, R.layout.flutter_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FlutterPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FlutterPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so layout params of the root come from the
    // layout alone.
    return ViewDataBinding.<FlutterPageFragmentBinding>inflateInternal(inflater, R.layout.flutter_page_fragment, null, false, component);
  }

  @NonNull
  public static FlutterPageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FlutterPageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns null or throws when the view was not inflated from flutter_page_fragment, so
    // the cast assumes the right layout.
    return (FlutterPageFragmentBinding)bind(component, view, R.layout.flutter_page_fragment);
  }
}
