/*
 * Holds typed references to the views of fragment_nation_select: two RecyclerViews, an EditText,
 * three ImageViews, a TextView and a divider View. Every inflate and bind overload ends in
 * ViewDataBinding, which builds the matching subclass. That subclass passes the located views to
 * the protected constructor, which stores them once. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;

public abstract class FragmentNationSelectBinding extends ViewDataBinding {
  /**
   * allNationRecycle and hotNationRecycle are separate RecyclerViews, so each needs its own
   * adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView allNationRecycle;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final View bottomLineV;

  @NonNull
  public final ImageView clearEditIv;

  @NonNull
  public final RecyclerView hotNationRecycle;

  /**
   * searchEdt is a plain EditText, so any filtering of the lists has to be wired up by the caller
   * through its listeners.
   */
  @NonNull
  public final EditText searchEdt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView titleTv;

  /**
   * _localFieldCount comes from the subclass. Both RecyclerView parameters share a type, as do the
   * three ImageViews, so swapped arguments would compile yet bind the wrong view.
   */
  protected FragmentNationSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allNationRecycle, ImageView backIv, View bottomLineV, ImageView clearEditIv,
      RecyclerView hotNationRecycle, EditText searchEdt, ImageView searchIv, TextView titleTv) {
    // Must run before the fields are assigned, so that the root and component are recorded first.
    super(_bindingComponent, _root, _localFieldCount);
    this.allNationRecycle = allNationRecycle;
    this.backIv = backIv;
    this.bottomLineV = bottomLineV;
    this.clearEditIv = clearEditIv;
    this.hotNationRecycle = hotNationRecycle;
    this.searchEdt = searchEdt;
    this.searchIv = searchIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentNationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the fragment container with attachToRoot false, so that root supplies only layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead with data binding
   * component interface.
   */
  @Deprecated
  @NonNull
  public static FragmentNationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_nation_select and returns it typed as this class.
    return ViewDataBinding.<FragmentNationSelectBinding>inflateInternal(inflater, R.layout.fragment_nation_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead with data binding component
   * interface.
   */
  @Deprecated
  @NonNull
  public static FragmentNationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are fixed, matching the four-argument form called with
    // null and false.
    return ViewDataBinding.<FragmentNationSelectBinding>inflateInternal(inflater, R.layout.fragment_nation_select, null, false, component);
  }

  @NonNull
  public static FragmentNationSelectBinding bind(@NonNull View view) {
    // Expects the view to be the already-inflated root of fragment_nation_select.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead with data binding component
   * interface.
   */
  @Deprecated
  @NonNull
  public static FragmentNationSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is picked by the layout id, so the cast holds for this id.
    return (FragmentNationSelectBinding)bind(component, view, R.layout.fragment_nation_select);
  }
}
