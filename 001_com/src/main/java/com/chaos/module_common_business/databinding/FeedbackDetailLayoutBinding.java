/*
 * Declares the typed view references for the feedback_detail_layout data-binding layout: a reply
 * group and a Me group, each with title, time, content, line image and photo list, plus done,
 * not-done, bottom-title and go-to-feedback texts. The class is abstract, and its constructor
 * stores the references after passing the binding component, root and local field count up to
 * ViewDataBinding. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and each bind overload ends in ViewDataBinding.bind with the same id. The non-deprecated
 * overloads supply DataBindingUtil's default component.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_common_business.R;

public abstract class FeedbackDetailLayoutBinding extends ViewDataBinding {
  /**
   * Fields are final and set only by the constructor.
   */
  @NonNull
  public final TextView bottomTitleTxt;

  @NonNull
  public final TextView gotoFeedbackTxt;

  @NonNull
  public final ImageView igvLine;

  @NonNull
  public final ImageView igvLineMe;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvPhotoMe;

  @NonNull
  public final TextView txtContentMe;

  @NonNull
  public final TextView txtContentReply;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtNotDone;

  @NonNull
  public final TextView txtTimeMe;

  @NonNull
  public final TextView txtTimeReply;

  @NonNull
  public final TextView txtTitleMe;

  @NonNull
  public final TextView txtTitleReply;

  protected FeedbackDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomTitleTxt, TextView gotoFeedbackTxt, ImageView igvLine, ImageView igvLineMe,
      RecyclerView rvPhoto, RecyclerView rvPhotoMe, TextView txtContentMe, TextView txtContentReply,
      TextView txtDone, TextView txtNotDone, TextView txtTimeMe, TextView txtTimeReply,
      TextView txtTitleMe, TextView txtTitleReply) {
    // Java requires the super call first; it registers the component and root with ViewDataBinding
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTitleTxt = bottomTitleTxt;
    this.gotoFeedbackTxt = gotoFeedbackTxt;
    this.igvLine = igvLine;
    this.igvLineMe = igvLineMe;
    this.rvPhoto = rvPhoto;
    this.rvPhotoMe = rvPhotoMe;
    this.txtContentMe = txtContentMe;
    this.txtContentReply = txtContentReply;
    this.txtDone = txtDone;
    this.txtNotDone = txtNotDone;
    this.txtTimeMe = txtTimeMe;
    this.txtTimeReply = txtTimeReply;
    this.txtTitleMe = txtTitleMe;
    this.txtTitleReply = txtTitleReply;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent() as the binding component.
   */
  @NonNull
  public static FeedbackDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default; root and attachToRoot go straight to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FeedbackDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackDetailLayoutBinding>inflateInternal(inflater, R.layout.feedback_detail_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached and with no parent, using the default component.
   */
  @NonNull
  public static FeedbackDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result is never attached.
   */
  @NonNull
  @Deprecated
  public static FeedbackDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackDetailLayoutBinding>inflateInternal(inflater, R.layout.feedback_detail_layout, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component.
   */
  @NonNull
  public static FeedbackDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null, and it is passed through unchanged.
   */
  @NonNull
  @Deprecated
  public static FeedbackDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class; the layout
    // id tells the library which layout the view came from.
    return (FeedbackDetailLayoutBinding)bind(component, view, R.layout.feedback_detail_layout);
  }
}
