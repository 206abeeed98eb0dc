/*
 * Declares the views of the fragment_packet_detail layout and the static entry points that create
 * or attach its binding. It covers a back button, an avatar, a password section, a pull-to-refresh
 * container around a received-list RecyclerView, and a set of TextViews. inflate builds the views
 * from the layout resource, and bind wraps an existing tree; both reach ViewDataBinding helpers
 * keyed by R.layout.fragment_packet_detail. The constructor stores the views in the order they are
 * passed.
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
 * Exposes the views of fragment_packet_detail.
 */
public abstract class FragmentPacketDetailBinding extends ViewDataBinding {
  /**
   * Each public field is a view from the layout, marked non-null and set only in the constructor.
   */
  @NonNull
  public final android.widget.ImageView backIv;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  /**
   * A ConstraintLayout, so its children can be shown or hidden together through this one
   * reference.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPacketPwd;

  /**
   * The refresh container comes from the SmartRefreshLayout library, so the layout must use that
   * class.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout receivedRefresh;

  /**
   * The list inside the refresh container; an adapter is not set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReceived;

  @NonNull
  public final android.widget.TextView tvCopyPwd;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvDes;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvPacketId;

  @NonNull
  public final android.widget.TextView tvPacketPwd;

  @NonNull
  public final android.widget.TextView tvPacketRecord;

  @NonNull
  public final android.widget.TextView tvSuccessTips;

  @NonNull
  public final android.widget.TextView tvWish;

  /**
   * Fourteen views follow the field count, in alphabetical field order; a subclass must pass them
   * in exactly this order.
   */
  protected FragmentPacketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backIv,
      android.widget.ImageView ivAvatar,
      androidx.constraintlayout.widget.ConstraintLayout layoutPacketPwd,
      com.scwang.smartrefresh.layout.SmartRefreshLayout receivedRefresh,
      androidx.recyclerview.widget.RecyclerView rvReceived,
      android.widget.TextView tvCopyPwd,
      android.widget.TextView tvCount,
      android.widget.TextView tvDes,
      android.widget.TextView tvMoney,
      android.widget.TextView tvPacketId,
      android.widget.TextView tvPacketPwd,
      android.widget.TextView tvPacketRecord,
      android.widget.TextView tvSuccessTips,
      android.widget.TextView tvWish) {
    // The base class gets the observed field count before any view is stored; none of the
    // arguments are checked for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.ivAvatar = ivAvatar;
    this.layoutPacketPwd = layoutPacketPwd;
    this.receivedRefresh = receivedRefresh;
    this.rvReceived = rvReceived;
    this.tvCopyPwd = tvCopyPwd;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvMoney = tvMoney;
    this.tvPacketId = tvPacketId;
    this.tvPacketPwd = tvPacketPwd;
    this.tvPacketRecord = tvPacketRecord;
    this.tvSuccessTips = tvSuccessTips;
    this.tvWish = tvWish;
  }

  @NonNull
  public static FragmentPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentPacketDetailBinding>inflateInternal(inflater, R.layout.fragment_packet_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag return a detached view tree.
    return ViewDataBinding.<FragmentPacketDetailBinding>inflateInternal(inflater, R.layout.fragment_packet_detail, null, false, component);
  }

  public static FragmentPacketDetailBinding bind(@NonNull View view) {
    // The view passed in should be the root of the packet detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPacketDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which is typed as a plain ViewDataBinding, to this binding.
    return (FragmentPacketDetailBinding)bind(component, view, R.layout.fragment_packet_detail);
  }
}
