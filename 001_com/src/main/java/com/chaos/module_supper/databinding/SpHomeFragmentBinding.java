/*
 * Gives typed access to fourteen views of the sp_home_fragment layout. These include an
 * AppBarLayout, a Banner, a MagicIndicator, a SmartRefreshLayout with a RecyclerView, top-bar
 * image and text views, and a load-failure group in its own ConstraintLayout. Inflation goes
 * through ViewDataBinding.inflateInternal with R.layout.sp_home_fragment, and binding an existing
 * tree goes through ViewDataBinding.bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass is expected to locate all fourteen views and
 * give them to the constructor, which fixes each in a final field.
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

import com.chaos.module_supper.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SpHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as the Banner widget, so its own API is available here without a cast.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView failTv;

  @NonNull
  public final ImageView igvRead;

  @NonNull
  public final ImageView imgFail;

  /**
   * Grouped separately from imgFail, failTv and refreshBtn, so the whole failure area can be shown
   * or hidden through one view.
   */
  @NonNull
  public final ConstraintLayout loadFailLayout;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final ImageView logoTv;

  /**
   * The MagicIndicator widget, exposed with its concrete type.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView msgIv;

  @NonNull
  public final RecyclerView pickRecyclerView;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Parameters are in field order, from appBar to topLayout. Several share a type, such as
   * igvRead, imgFail, logoTv and msgIv as ImageViews, so a misordered argument would still compile
   * but point at the wrong view. _localFieldCount sizes the parent's tracking of observed fields.
   */
  protected SpHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Banner banner, TextView failTv, ImageView igvRead, ImageView imgFail,
      ConstraintLayout loadFailLayout, TextView locationTv, ImageView logoTv,
      MagicIndicator magicIndicator, ImageView msgIv, RecyclerView pickRecyclerView,
      TextView refreshBtn, SmartRefreshLayout smartRefresh, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.failTv = failTv;
    this.igvRead = igvRead;
    this.imgFail = imgFail;
    this.loadFailLayout = loadFailLayout;
    this.locationTv = locationTv;
    this.logoTv = logoTv;
    this.magicIndicator = magicIndicator;
    this.msgIv = msgIv;
    this.pickRecyclerView = pickRecyclerView;
    this.refreshBtn = refreshBtn;
    this.smartRefresh = smartRefresh;
    this.topLayout = topLayout;
  }

  @NonNull
  public static SpHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root may be null, and the view is attached to it only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static SpHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which tree is inflated and which binding type inflateInternal returns,
    // hence the type parameter.
    return ViewDataBinding.<SpHomeFragmentBinding>inflateInternal(inflater, R.layout.sp_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static SpHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<SpHomeFragmentBinding>inflateInternal(inflater, R.layout.sp_home_fragment, null, false, component);
  }

  public static SpHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static SpHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of a sp_home_fragment tree fits here, since the lookup uses that layout id
    // before casting to this type.
    return (SpHomeFragmentBinding)bind(component, view, R.layout.sp_home_fragment);
  }
}
