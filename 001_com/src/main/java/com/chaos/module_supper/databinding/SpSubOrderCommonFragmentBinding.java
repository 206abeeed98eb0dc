/*
 * Declares the three id-bearing views of sp_sub_order_common_fragment, among them a CMSPluginView,
 * and static factories that inflate the layout or bind an existing tree from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent to the ones that take one. Those
 * end in ViewDataBinding.inflateInternal or bind with R.layout.sp_sub_order_common_fragment, and
 * SpSubOrderCommonFragmentBindingImpl feeds the protected constructor.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_common_business.cms.view.CMSPluginView;
import com.chaos.module_supper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.sp_sub_order_common_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class SpSubOrderCommonFragmentBinding extends ViewDataBinding {
  /**
   * CMSPluginView from the common business module; this binding only stores the reference.
   */
  @NonNull
  public final CMSPluginView cmsPluginV;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Refresh container with its own id, refresh_layout_order_common, distinct from the
   * refresh_layout id used by the other layouts in this module.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutOrderCommon;

  /**
   * The views arrive alphabetically by field name. _localFieldCount is 0 from
   * SpSubOrderCommonFragmentBindingImpl, so no observables are tracked.
   */
  protected SpSubOrderCommonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CMSPluginView cmsPluginV, RecyclerView recyclerview, SmartRefreshLayout refreshLayoutOrderCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsPluginV = cmsPluginV;
    this.recyclerview = recyclerview;
    this.refreshLayoutOrderCommon = refreshLayoutOrderCommon;
  }

  @NonNull
  public static SpSubOrderCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpSubOrderCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the layout's top view. attachToRoot true also
    // adds the tree to root.
    return ViewDataBinding.<SpSubOrderCommonFragmentBinding>inflateInternal(inflater, R.layout.sp_sub_order_common_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpSubOrderCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpSubOrderCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with its top-level layout_ attributes unapplied until it is added to
    // a parent.
    return ViewDataBinding.<SpSubOrderCommonFragmentBinding>inflateInternal(inflater, R.layout.sp_sub_order_common_fragment, null, false, component);
  }

  public static SpSubOrderCommonFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from sp_sub_order_common_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpSubOrderCommonFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding found for this layout id being
    // SpSubOrderCommonFragmentBinding.
    return (SpSubOrderCommonFragmentBinding)bind(component, view, R.layout.sp_sub_order_common_fragment);
  }
}
