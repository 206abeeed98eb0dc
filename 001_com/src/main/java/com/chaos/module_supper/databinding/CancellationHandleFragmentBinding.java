/*
 * Holds the seven id'd views of the cancellation-handle screen and offers factories that either
 * inflate that layout or wrap a view already inflated from it. Every factory ends in a library
 * helper called with R.layout.cancellation_handle_fragment, and the overloads without a component
 * just supply DataBindingUtil's default one. The fields are final and filled once, through the
 * constructor, by the implementing subclass.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.cancellation_handle_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class CancellationHandleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cyList;

  @NonNull
  public final ImageView igvSelectNote;

  @NonNull
  public final LinearLayout llContentEmpty;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtContentNote;

  @NonNull
  public final TextView txtNext;

  /**
   * The subclass passes views in exactly this parameter order, so reordering parameters here needs
   * the same change in the implementation's cast list; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected CancellationHandleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cyList, ImageView igvSelectNote, LinearLayout llContentEmpty, TextView refreshBtn, TextView txtCancel, TextView txtContentNote, TextView txtNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cyList = cyList;
    this.igvSelectNote = igvSelectNote;
    this.llContentEmpty = llContentEmpty;
    this.refreshBtn = refreshBtn;
    this.txtCancel = txtCancel;
    this.txtContentNote = txtContentNote;
    this.txtNext = txtNext;
  }

  @NonNull
  public static CancellationHandleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new view is added to root, otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancellationHandleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CancellationHandleFragmentBinding>inflateInternal(inflater, R.layout.cancellation_handle_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CancellationHandleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancellationHandleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CancellationHandleFragmentBinding>inflateInternal(inflater, R.layout.cancellation_handle_fragment, null, false, component);
  }

  public static CancellationHandleFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout with the default component; the cast is needed
    // because the library method returns the general ViewDataBinding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancellationHandleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CancellationHandleFragmentBinding)bind(component, view, R.layout.cancellation_handle_fragment);
  }
}
