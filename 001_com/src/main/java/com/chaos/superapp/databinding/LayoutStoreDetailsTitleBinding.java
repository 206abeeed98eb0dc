/*
 * Declares typed references to the store details title bar: a back icon, a constraint barrier, six
 * further icons, the title container and a search text view. The protected constructor stores each
 * view handed in by a subclass. The static inflate overloads build the views from
 * R.layout.layout_store_details_title, and the bind overloads wrap a view already inflated from
 * it. Overloads without a component argument use the library's default component.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public abstract class LayoutStoreDetailsTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  /**
   * A Barrier draws nothing; it positions views relative to the outermost edge of the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView igvFavGray;

  @NonNull
  public final ImageView igvMore;

  @NonNull
  public final ImageView igvRead;

  @NonNull
  public final ImageView igvSearch;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final ImageView shareIv;

  /**
   * Root container of the title bar, mapped to slot 0 by the subclass.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Every view argument is stored in a final field; the subclass decides which mapped view goes to
   * which parameter.
   */
  protected LayoutStoreDetailsTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, Barrier barrier, ImageView igvFavGray,
      ImageView igvMore, ImageView igvRead, ImageView igvSearch, ImageView msg,
      ImageView shareIv, ConstraintLayout titleLayout, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.barrier = barrier;
    this.igvFavGray = igvFavGray;
    this.igvMore = igvMore;
    this.igvRead = igvRead;
    this.igvSearch = igvSearch;
    this.msg = msg;
    this.shareIv = shareIv;
    this.titleLayout = titleLayout;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static LayoutStoreDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStoreDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<LayoutStoreDetailsTitleBinding>inflateInternal(inflater, R.layout.layout_store_details_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStoreDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStoreDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<LayoutStoreDetailsTitleBinding>inflateInternal(inflater, R.layout.layout_store_details_title, null, false, component);
  }

  public static LayoutStoreDetailsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStoreDetailsTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the component pick the binding for this resource; the result is cast to
    // this type.
    return (LayoutStoreDetailsTitleBinding)bind(component, view, R.layout.layout_store_details_title);
  }
}
