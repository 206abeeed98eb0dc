/*
 * Declares typed fields for the feedback screen layout as a data-binding class. The screen holds a
 * scroll container, a type list, a text entry with a size label, five image views igvOne to
 * igvFive each with a matching close image, an add-photo area, and a bottom bar with submit and
 * cancel texts. Instances come only from the static inflate and bind methods. These pass the
 * layout id to ViewDataBinding and receive a concrete subclass that fills every field. Overloads
 * without a component argument use DataBindingUtil's default component, and the overloads that
 * take a component are deprecated.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_supper.R;

public abstract class ImFeedbackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addPhotoLayout;

  @NonNull
  public final TextView cancelTxt;

  /**
   * Nothing in this class sets an adapter or items on this list. That is left to the code that
   * owns the binding.
   */
  @NonNull
  public final RecyclerView cgList;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final EditText contentEd;

  @NonNull
  public final ImageView igvFive;

  @NonNull
  public final ImageView igvFiveClose;

  @NonNull
  public final ImageView igvFour;

  @NonNull
  public final ImageView igvFourClose;

  @NonNull
  public final ImageView igvOne;

  @NonNull
  public final ImageView igvOneClose;

  @NonNull
  public final ImageView igvThree;

  @NonNull
  public final ImageView igvThreeClose;

  @NonNull
  public final ImageView igvTwo;

  @NonNull
  public final ImageView igvTwoClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llUpload;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView submitTxt;

  @NonNull
  public final TextView txtSize;

  /**
   * Subclasses pass views they have already located in the inflated tree, in this fixed parameter
   * order. _localFieldCount is the number of observable fields the subclass tracks, and the
   * subclass shown passes 0.
   */
  protected ImFeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addPhotoLayout, TextView cancelTxt, RecyclerView cgList,
      NestedScrollView container, EditText contentEd, ImageView igvFive, ImageView igvFiveClose,
      ImageView igvFour, ImageView igvFourClose, ImageView igvOne, ImageView igvOneClose,
      ImageView igvThree, ImageView igvThreeClose, ImageView igvTwo, ImageView igvTwoClose,
      LinearLayout llBottom, LinearLayout llDesc, LinearLayout llType, LinearLayout llUpload,
      View shadow, TextView submitTxt, TextView txtSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotoLayout = addPhotoLayout;
    this.cancelTxt = cancelTxt;
    this.cgList = cgList;
    this.container = container;
    this.contentEd = contentEd;
    this.igvFive = igvFive;
    this.igvFiveClose = igvFiveClose;
    this.igvFour = igvFour;
    this.igvFourClose = igvFourClose;
    this.igvOne = igvOne;
    this.igvOneClose = igvOneClose;
    this.igvThree = igvThree;
    this.igvThreeClose = igvThreeClose;
    this.igvTwo = igvTwo;
    this.igvTwoClose = igvTwoClose;
    this.llBottom = llBottom;
    this.llDesc = llDesc;
    this.llType = llType;
    this.llUpload = llUpload;
    this.shadow = shadow;
    this.submitTxt = submitTxt;
    this.txtSize = txtSize;
  }

  @NonNull
  public static ImFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the process-wide default component so callers need not pick one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.im_feedback_fragment and returns the subclass bound to it.
    // Unlike the view-binding rows, attaching to the parent is handled inside that call according
    // to the flag.
    return ViewDataBinding.<ImFeedbackFragmentBinding>inflateInternal(inflater, R.layout.im_feedback_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static ImFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Like the three-argument form, this fills the component from DataBindingUtil before
    // delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and must be added by the caller.
    return ViewDataBinding.<ImFeedbackFragmentBinding>inflateInternal(inflater, R.layout.im_feedback_fragment, null, false, component);
  }

  @NonNull
  public static ImFeedbackFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImFeedbackFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind checks the view against this layout id and returns the base
    // type. The cast narrows it back to this class.
    return (ImFeedbackFragmentBinding)bind(component, view, R.layout.im_feedback_fragment);
  }
}
