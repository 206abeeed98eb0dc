/*
 * Gives typed access to the nine id-mapped views of R.layout.shop_search_fragment_history: three
 * RecyclerViews, four TextViews and two ConstraintLayouts. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout id. bind does the same for an existing tree and
 * casts the result. ShopSearchFragmentHistoryBindingImpl fills the fields from slots 1 to 9 of its
 * id map, in declaration order.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.shop_search_fragment_history: one field per view id the screen reads.
 */
public abstract class ShopSearchFragmentHistoryBinding extends ViewDataBinding {
  /**
   * From R.id.rv_history, slot 1.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  /**
   * From R.id.tv_clear, slot 2.
   */
  @NonNull
  public final android.widget.TextView tvClear;

  /**
   * From R.id.rv_search_find, slot 3.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchFind;

  /**
   * From R.id.tv_show_all, slot 4.
   */
  @NonNull
  public final android.widget.TextView tvShowAll;

  /**
   * From R.id.rv_search_ranking, slot 5.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchRanking;

  /**
   * From R.id.textView16, slot 6.
   */
  @NonNull
  public final android.widget.TextView textView16;

  /**
   * From R.id.layout_search_find, slot 7; a ConstraintLayout, not a list.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSearchFind;

  /**
   * From R.id.layout_search_ranking, slot 8.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSearchRanking;

  /**
   * From R.id.no_more, slot 9, the last mapped id.
   */
  @NonNull
  public final android.widget.TextView noMore;

  /**
   * The nine view parameters follow the subclass's slot order 1 to 9; if the id map and this order
   * drift apart, the casts in the subclass fail or fields receive the wrong views.
   */
  protected ShopSearchFragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvHistory,
      android.widget.TextView tvClear,
      androidx.recyclerview.widget.RecyclerView rvSearchFind,
      android.widget.TextView tvShowAll,
      androidx.recyclerview.widget.RecyclerView rvSearchRanking,
      android.widget.TextView textView16,
      androidx.constraintlayout.widget.ConstraintLayout layoutSearchFind,
      androidx.constraintlayout.widget.ConstraintLayout layoutSearchRanking,
      android.widget.TextView noMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
    this.tvClear = tvClear;
    this.rvSearchFind = rvSearchFind;
    this.tvShowAll = tvShowAll;
    this.rvSearchRanking = rvSearchRanking;
    this.textView16 = textView16;
    this.layoutSearchFind = layoutSearchFind;
    this.layoutSearchRanking = layoutSearchRanking;
    this.noMore = noMore;
  }

  @NonNull
  public static ShopSearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ShopSearchFragmentHistoryBinding>inflateInternal(inflater, R.layout.shop_search_fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static ShopSearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root gets no parent layout parameters.
    return ViewDataBinding.<ShopSearchFragmentHistoryBinding>inflateInternal(inflater, R.layout.shop_search_fragment_history, null, false, component);
  }

  public static ShopSearchFragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopSearchFragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a shop_search_fragment_history tree.
    return (ShopSearchFragmentHistoryBinding)bind(component, view, R.layout.shop_search_fragment_history);
  }
}
