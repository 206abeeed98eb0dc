/*
 * Gives typed access to twelve views of the fragment_yum_on_time layout. Among them are an
 * AppBarLayout, a Toolbar, two TextViews named title and titleCollpased, a MagicIndicator, a
 * BLTextView and a MyStoreViewPager. The static inflate overloads use
 * ViewDataBinding.inflateInternal and the bind overloads use the base bind, each with this layout
 * id. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). Only
 * the concrete subclass calls the protected constructor, passing each view cast to the type its
 * field declares.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.chaos.superapp.home.view.store.MyStoreViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentYumOnTimeBinding extends ViewDataBinding {
  /**
   * Like the other fields, this is final and set once in the constructor, so code holding the
   * binding can keep the reference for the binding's lifetime.
   */
  @NonNull
  public final ImageView backCollpased;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final ConstraintLayout barLayoutCollapsed;

  @NonNull
  public final ConstraintLayout clIndicator;

  @NonNull
  public final ImageView igvPhoto;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final BLTextView timeTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCollpased;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so callers get no subclass methods on it without a cast.
   */
  @NonNull
  public final View vBlur;

  @NonNull
  public final MyStoreViewPager vpMain;

  /**
   * The twelve views arrive in the alphabetical order of the field names. The subclass takes each
   * from its own slot, for example backCollpased from slot 11 and barLayout from slot 1.
   */
  protected FragmentYumOnTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backCollpased, AppBarLayout barLayout, ConstraintLayout barLayoutCollapsed,
      ConstraintLayout clIndicator, ImageView igvPhoto, MagicIndicator magicIndicator,
      BLTextView timeTv, TextView title, TextView titleCollpased, Toolbar toolbar, View vBlur,
      MyStoreViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backCollpased = backCollpased;
    this.barLayout = barLayout;
    this.barLayoutCollapsed = barLayoutCollapsed;
    this.clIndicator = clIndicator;
    this.igvPhoto = igvPhoto;
    this.magicIndicator = magicIndicator;
    this.timeTv = timeTv;
    this.title = title;
    this.titleCollpased = titleCollpased;
    this.toolbar = toolbar;
    this.vBlur = vBlur;
    this.vpMain = vpMain;
  }

  /**
   * Passes the caller's parent and attach choice straight through, with the default component
   * added.
   */
  @NonNull
  public static FragmentYumOnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYumOnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentYumOnTimeBinding>inflateInternal(inflater, R.layout.fragment_yum_on_time, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes wait until the
   * caller places the view.
   */
  @NonNull
  public static FragmentYumOnTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYumOnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentYumOnTimeBinding>inflateInternal(inflater, R.layout.fragment_yum_on_time, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_yum_on_time. The layout id below chooses the
   * binding class that is built.
   */
  public static FragmentYumOnTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYumOnTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentYumOnTimeBinding)bind(component, view, R.layout.fragment_yum_on_time);
  }
}
