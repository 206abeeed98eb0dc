/*
 * Holds typed references to six views of the app_guide_layout layout, three of them non-platform
 * widget types, and offers static entry points that inflate that layout or bind an existing tree.
 * Each entry point returns a concrete subclass, which fills the final fields through the protected
 * constructor. The overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.superapp.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AppGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LablesView labelsTabList;

  @NonNull
  public final Banner logoBanner;

  @NonNull
  public final MagicIndicator magicIndicatorFunction;

  @NonNull
  public final TextView txtGoto;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters follow field order; txtGoto and txtTitle share a type, so swapping them would still
   * compile.
   */
  protected AppGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, LablesView labelsTabList, Banner logoBanner,
      MagicIndicator magicIndicatorFunction, TextView txtGoto, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.labelsTabList = labelsTabList;
    this.logoBanner = logoBanner;
    this.magicIndicatorFunction = magicIndicatorFunction;
    this.txtGoto = txtGoto;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static AppGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, or root only supplies
    // layout parameters.
    return ViewDataBinding.<AppGuideLayoutBinding>inflateInternal(inflater, R.layout.app_guide_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AppGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<AppGuideLayoutBinding>inflateInternal(inflater, R.layout.app_guide_layout, null, false, component);
  }

  public static AppGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree inflated from app_guide_layout.
    return (AppGuideLayoutBinding)bind(component, view, R.layout.app_guide_layout);
  }
}
