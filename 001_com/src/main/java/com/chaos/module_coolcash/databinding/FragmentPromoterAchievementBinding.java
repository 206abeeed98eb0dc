/*
 * Declares typed handles to the four TextViews of fragment_promoter_achievement and the static
 * factories that return its binding. The inflate overloads lead to inflateInternal with this
 * layout id, and bind wraps an existing tree. A concrete subclass fills the final fields once
 * through the protected constructor, so callers set text on these TextViews directly.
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
 * Exposes the views of fragment_promoter_achievement.
 */
public abstract class FragmentPromoterAchievementBinding extends ViewDataBinding {
  /**
   * The binding writes no text to this field or the other three. Their text stays as the layout
   * sets it until code outside changes it.
   */
  @NonNull
  public final android.widget.TextView tvAwardValue;

  @NonNull
  public final android.widget.TextView tvDetail;

  @NonNull
  public final android.widget.TextView tvFriendNumValue;

  @NonNull
  public final android.widget.TextView tvPromoterNum;

  /**
   * Invoked by the subclass with the views it located and the count of observable fields to track.
   */
  protected FragmentPromoterAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAwardValue,
      android.widget.TextView tvDetail,
      android.widget.TextView tvFriendNumValue,
      android.widget.TextView tvPromoterNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAwardValue = tvAwardValue;
    this.tvDetail = tvDetail;
    this.tvFriendNumValue = tvFriendNumValue;
    this.tvPromoterNum = tvPromoterNum;
  }

  @NonNull
  public static FragmentPromoterAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoterAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. false only takes root's layout parameters.
    return ViewDataBinding.<FragmentPromoterAchievementBinding>inflateInternal(inflater, R.layout.fragment_promoter_achievement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoterAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoterAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false flag leave the view unattached and without container layout
    // parameters.
    return ViewDataBinding.<FragmentPromoterAchievementBinding>inflateInternal(inflater, R.layout.fragment_promoter_achievement, null, false, component);
  }

  public static FragmentPromoterAchievementBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_promoter_achievement tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoterAchievementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_promoter_achievement.
    return (FragmentPromoterAchievementBinding)bind(component, view, R.layout.fragment_promoter_achievement);
  }
}
