/*
 * Declares the typed view fields of the new home layout and the static ways to obtain them. The
 * inflate overloads with an inflater, parent and attach flag, and the bind overloads with an
 * existing view, all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.sp_home_new_fragment. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass fills every final field once, through the
 * protected constructor. Callers read the views straight from the fields after obtaining an
 * instance.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_common_business.cms.view.CMSPluginView;
import com.chaos.module_common_business.databinding.TaskCountDownLayoutBinding;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.sp_home_new_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class SpHomeNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final CMSPluginView cmsPluginV;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivLang;

  @NonNull
  public final ImageView ivScan;

  /**
   * This field is a binding object, not a view. It wraps an included layout, so its inner views
   * are reached through its own fields.
   */
  @NonNull
  public final TaskCountDownLayoutBinding layoutFloatingLayout;

  @NonNull
  public final TextView searchTxt;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTip;

  /**
   * The argument order must match the slot order the subclass reads from its mapped array.
   * Swapping two arguments of the same type, such as ivLang and ivScan, would compile but hand
   * over the wrong view.
   */
  protected SpHomeNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBg, CMSPluginView cmsPluginV, ImageView ivHeadBg, ImageView ivLang, ImageView ivScan, TaskCountDownLayoutBinding layoutFloatingLayout, TextView searchTxt, TextView tvLocation, TextView tvLocationTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.cmsPluginV = cmsPluginV;
    this.ivHeadBg = ivHeadBg;
    this.ivLang = ivLang;
    this.ivScan = ivScan;
    this.layoutFloatingLayout = layoutFloatingLayout;
    this.searchTxt = searchTxt;
    this.tvLocation = tvLocation;
    this.tvLocationTip = tvLocationTip;
  }

  @NonNull
  public static SpHomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpHomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<SpHomeNewFragmentBinding>inflateInternal(inflater, R.layout.sp_home_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpHomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpHomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters declared on the layout's root are not applied
    // until a parent adds the view.
    return ViewDataBinding.<SpHomeNewFragmentBinding>inflateInternal(inflater, R.layout.sp_home_new_fragment, null, false, component);
  }

  public static SpHomeNewFragmentBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, for example one passed to a
    // fragment's onViewCreated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpHomeNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sp_home_new_fragment. The cast depends on the layout id
    // resolving to this binding type.
    return (SpHomeNewFragmentBinding)bind(component, view, R.layout.sp_home_new_fragment);
  }
}
