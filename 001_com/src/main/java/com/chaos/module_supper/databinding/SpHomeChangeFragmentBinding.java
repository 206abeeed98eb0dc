/*
 * Gives typed access to thirteen views of the sp_home_change_fragment layout. These include a
 * CMSPluginView, a SmartRefreshLayout wrapping a RecyclerView, top-bar views (logo, location,
 * language switch, scan) and a load-failure group (image, text, refresh button) inside its own
 * ConstraintLayout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.sp_home_change_fragment. The bind overloads use ViewDataBinding.bind with the same id,
 * and the shorter overloads supply DataBindingUtil.getDefaultComponent(). A concrete subclass
 * finds the views in the tree and passes them to the constructor, which stores each in a final
 * field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_common_business.cms.view.CMSPluginView;
import com.chaos.module_supper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SpHomeChangeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CMSPluginView cmsPluginV;

  /**
   * A plain View rather than a layout, so it has no children of its own to reach through this
   * binding.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final TextView failTv;

  @NonNull
  public final ImageView imgFail;

  /**
   * Held separately from its image, text and button, so callers can toggle the whole failure group
   * at once.
   */
  @NonNull
  public final ConstraintLayout loadFailLayout;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final ImageView logoTv;

  @NonNull
  public final RecyclerView pickRecyclerView;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView switchLang;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Parameters come in field order (cmsPluginV through topLayout), not the slot order the subclass
   * maps ids in. Swapping two arguments of the same type, such as the TextViews failTv and
   * refreshBtn, would compile but bind the wrong view. _localFieldCount sizes the parent's
   * observed-field tracking.
   */
  protected SpHomeChangeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CMSPluginView cmsPluginV, View errorView, TextView failTv, ImageView imgFail,
      ConstraintLayout loadFailLayout, TextView locationTv, ImageView logoTv,
      RecyclerView pickRecyclerView, TextView refreshBtn, ImageView scan,
      SmartRefreshLayout smartRefresh, TextView switchLang, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsPluginV = cmsPluginV;
    this.errorView = errorView;
    this.failTv = failTv;
    this.imgFail = imgFail;
    this.loadFailLayout = loadFailLayout;
    this.locationTv = locationTv;
    this.logoTv = logoTv;
    this.pickRecyclerView = pickRecyclerView;
    this.refreshBtn = refreshBtn;
    this.scan = scan;
    this.smartRefresh = smartRefresh;
    this.switchLang = switchLang;
    this.topLayout = topLayout;
  }

  @NonNull
  public static SpHomeChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static SpHomeChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; root may be null.
    return ViewDataBinding.<SpHomeChangeFragmentBinding>inflateInternal(inflater, R.layout.sp_home_change_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpHomeChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static SpHomeChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false, so the caller places the returned root.
    return ViewDataBinding.<SpHomeChangeFragmentBinding>inflateInternal(inflater, R.layout.sp_home_change_fragment, null, false, component);
  }

  public static SpHomeChangeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static SpHomeChangeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a sp_home_change_fragment tree; the lookup is keyed by that
    // layout id and its result is cast to this type.
    return (SpHomeChangeFragmentBinding)bind(component, view, R.layout.sp_home_change_fragment);
  }
}
