/*
 * Declares typed, final handles to the eight views of fragment_packet_home, plus static factories
 * that return a binding for that layout. Each inflate overload ends in inflateInternal with the
 * layout id, while the bind overloads wrap a view tree that already exists. A concrete subclass
 * fills the fields once through the protected constructor, after it has located the views in the
 * inflated tree.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_packet_home.
 */
public abstract class FragmentPacketHomeBinding extends ViewDataBinding {
  /**
   * The same back_iv id appears in other layouts of this module, but each binding holds only the
   * instance found in its own layout.
   */
  @NonNull
  public final android.widget.ImageView backIv;

  @NonNull
  public final android.widget.LinearLayout noticeLayout;

  @NonNull
  public final android.widget.TextView noticeTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPacketType;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecentMsg;

  @NonNull
  public final android.widget.TextView tvMoreMsg;

  @NonNull
  public final android.widget.TextView tvRecord;

  @NonNull
  public final android.widget.TextView tvRule;

  /**
   * Base for the concrete binding, which locates the views and passes them in. _localFieldCount
   * tells ViewDataBinding how many observable fields to track; the subclass for this layout passes
   * 0.
   */
  protected FragmentPacketHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backIv,
      android.widget.LinearLayout noticeLayout,
      android.widget.TextView noticeTv,
      androidx.recyclerview.widget.RecyclerView rvPacketType,
      androidx.recyclerview.widget.RecyclerView rvRecentMsg,
      android.widget.TextView tvMoreMsg,
      android.widget.TextView tvRecord,
      android.widget.TextView tvRule) {
    // The base must be set up with the root and component before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.noticeLayout = noticeLayout;
    this.noticeTv = noticeTv;
    this.rvPacketType = rvPacketType;
    this.rvRecentMsg = rvRecentMsg;
    this.tvMoreMsg = tvMoreMsg;
    this.tvRecord = tvRecord;
    this.tvRule = tvRule;
  }

  @NonNull
  public static FragmentPacketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component from DataBindingUtil, so callers without a
    // custom component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPacketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<FragmentPacketHomeBinding>inflateInternal(inflater, R.layout.fragment_packet_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPacketHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and without layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPacketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag match the single-argument overload. Only the component differs.
    return ViewDataBinding.<FragmentPacketHomeBinding>inflateInternal(inflater, R.layout.fragment_packet_home, null, false, component);
  }

  public static FragmentPacketHomeBinding bind(@NonNull View view) {
    // Intended for a view tree already inflated from fragment_packet_home, for example one a
    // fragment created itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPacketHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_packet_home. The layout id passed here
    // selects which binding class is built for it.
    return (FragmentPacketHomeBinding)bind(component, view, R.layout.fragment_packet_home);
  }
}
