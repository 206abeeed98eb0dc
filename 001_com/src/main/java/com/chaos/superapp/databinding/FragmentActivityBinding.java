/*
 * Gives typed access to the sixteen views of the fragment_activity layout, and creates instances
 * either by inflating that layout or by binding a view tree already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_activity, and
 * both bind overloads end in ViewDataBinding.bind with the same layout id. The overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent(). The constructor sets
 * the view references once and nothing reassigns them, so a binding keeps pointing at the views of
 * the tree it was built from.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.chaos.superapp.home.view.store.MyStoreViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final ConstraintLayout clIndicator;

  @NonNull
  public final ConstraintLayout clRootContent;

  @NonNull
  public final CoordinatorLayout contentLayou;

  @NonNull
  public final ConstraintLayout filterHeaderCl;

  @NonNull
  public final ImageView igvBg;

  @NonNull
  public final ImageView igvMenu;

  @NonNull
  public final ImageView igvPhoto;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView select;

  @NonNull
  public final BLTextView selectNum;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyStoreViewPager vpMain;

  /**
   * Receives views already located in the inflated tree, in field order. A concrete subclass finds
   * them and passes them up, together with the number of observable fields it tracks.
   */
  protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, AppBarLayout barLayout, ConstraintLayout clIndicator,
      ConstraintLayout clRootContent, CoordinatorLayout contentLayou,
      ConstraintLayout filterHeaderCl, ImageView igvBg, ImageView igvMenu, ImageView igvPhoto,
      MagicIndicator magicIndicator, TextView select, BLTextView selectNum, TextView sort,
      TextView title, Toolbar toolbar, MyStoreViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.barLayout = barLayout;
    this.clIndicator = clIndicator;
    this.clRootContent = clRootContent;
    this.contentLayou = contentLayou;
    this.filterHeaderCl = filterHeaderCl;
    this.igvBg = igvBg;
    this.igvMenu = igvMenu;
    this.igvPhoto = igvPhoto;
    this.magicIndicator = magicIndicator;
    this.select = select;
    this.selectNum = selectNum;
    this.sort = sort;
    this.title = title;
    this.toolbar = toolbar;
    this.vpMain = vpMain;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so a component registered through
    // setDefaultComponent is used here without the caller passing it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link DataBindingUtil#setDefaultComponent} or pass in a
   * {@link DataBindingComponent} directly.
   */
  @NonNull
  @Deprecated
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated. With attachToRoot true the new tree is added to
    // root. With false, root only supplies layout parameters for the tree's root view.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link DataBindingUtil#setDefaultComponent} or pass in a
   * {@link DataBindingComponent} directly.
   */
  @NonNull
  @Deprecated
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the inflated root view gets no layout
    // parameters from a container, and the caller must add it to a parent itself.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, null, false, component);
  }

  public static FragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link DataBindingUtil#setDefaultComponent} or pass in a
   * {@link DataBindingComponent} directly.
   */
  @Deprecated
  public static FragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a tree inflated from fragment_activity, and the cast
    // relies on the lookup for that layout id producing this binding type.
    return (FragmentActivityBinding)bind(component, view, R.layout.fragment_activity);
  }
}
