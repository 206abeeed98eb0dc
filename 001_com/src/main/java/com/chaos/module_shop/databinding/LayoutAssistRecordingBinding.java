/*
 * Declares the data-binding type for layout_assist_recording: five public view fields set by the
 * constructor, plus static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take the component as
 * Object. Those overloads call ViewDataBinding's inflateInternal or bind with this layout's ID.
 * The class is abstract, so the object returned is a subclass instance produced by the data
 * binding library and cast to this type.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public abstract class LayoutAssistRecordingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icIconSjx;

  @NonNull
  public final ImageView ivHelpRecord;

  @NonNull
  public final ConstraintLayout layoutHelpRecord;

  @NonNull
  public final RelativeLayout relClose;

  @NonNull
  public final TextView tvBargainSpecialsTip;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields; the view
   * arguments are stored as given, with no lookups or null checks.
   */
  protected LayoutAssistRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icIconSjx, ImageView ivHelpRecord, ConstraintLayout layoutHelpRecord,
      RelativeLayout relClose, TextView tvBargainSpecialsTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icIconSjx = icIconSjx;
    this.ivHelpRecord = ivHelpRecord;
    this.layoutHelpRecord = layoutHelpRecord;
    this.relClose = relClose;
    this.tvBargainSpecialsTip = tvBargainSpecialsTip;
  }

  @NonNull
  public static LayoutAssistRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes, attaching is left to inflateInternal, which receives
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
  */
  @Deprecated
  @NonNull
  public static LayoutAssistRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssistRecordingBinding>inflateInternal(inflater, R.layout.layout_assist_recording, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssistRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
  */
  @Deprecated
  @NonNull
  public static LayoutAssistRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root is returned unattached.
    return ViewDataBinding.<LayoutAssistRecordingBinding>inflateInternal(inflater, R.layout.layout_assist_recording, null, false, component);
  }

  @NonNull
  public static LayoutAssistRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
  */
  @Deprecated
  public static LayoutAssistRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_assist_recording; bind is given that
    // layout ID so the library can build the matching binding.
    return (LayoutAssistRecordingBinding)bind(component, view, R.layout.layout_assist_recording);
  }
}
