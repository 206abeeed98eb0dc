/*
 * Gives typed access to the twenty-four id-carrying views of the appsuggestion_fragment_s layout.
 * These include a BLEditText, a BLTextView, a RecyclerView, a HorizontalScrollView, a Guideline,
 * and five image views each paired with a close image view. The static inflate and bind overloads
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.appsuggestion_fragment_s. The library supplies the concrete subclass, which passes
 * every view to the protected constructor. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_supper.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public abstract class AppsuggestionFragmentSBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPhotoLayout;

  @NonNull
  public final TextView addressPhoto;

  @NonNull
  public final ConstraintLayout clSuggestion;

  @NonNull
  public final ConstraintLayout clSuggestionCard;

  @NonNull
  public final HorizontalScrollView container;

  /**
   * Typed as BLEditText rather than a plain EditText, so the members of that class are reachable
   * through this field without a cast.
   */
  @NonNull
  public final BLEditText contentEd;

  /**
   * A Guideline is a layout-only helper of ConstraintLayout and draws nothing. It is exposed here
   * like any other id-carrying view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView headBg;

  /**
   * The image fields come in pairs, each view such as igvFive with a matching Close view, ten
   * fields in all.
   */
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
  public final RecyclerView rvSuggestion;

  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * Typed as BLTextView, so its own members are available here directly rather than only those of
   * TextView.
   */
  @NonNull
  public final BLTextView submitTxt;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Declared as a plain View, so only View members are available through this field.
   */
  @NonNull
  public final View txtLine;

  @NonNull
  public final TextView txtSize;

  /**
   * Parameters are ordered by field name. The constructor stores each one unchanged, so the fields
   * refer to the same views for the life of the binding.
   */
  protected AppsuggestionFragmentSBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addPhotoLayout, TextView addressPhoto,
      ConstraintLayout clSuggestion, ConstraintLayout clSuggestionCard,
      HorizontalScrollView container, BLEditText contentEd, Guideline guideline,
      AppCompatImageView headBg, ImageView igvFive, ImageView igvFiveClose, ImageView igvFour,
      ImageView igvFourClose, ImageView igvOne, ImageView igvOneClose, ImageView igvThree,
      ImageView igvThreeClose, ImageView igvTwo, ImageView igvTwoClose, RecyclerView rvSuggestion,
      AppCompatTextView subTitle, BLTextView submitTxt, AppCompatTextView title, View txtLine,
      TextView txtSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotoLayout = addPhotoLayout;
    this.addressPhoto = addressPhoto;
    this.clSuggestion = clSuggestion;
    this.clSuggestionCard = clSuggestionCard;
    this.container = container;
    this.contentEd = contentEd;
    this.guideline = guideline;
    this.headBg = headBg;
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
    this.rvSuggestion = rvSuggestion;
    this.subTitle = subTitle;
    this.submitTxt = submitTxt;
    this.title = title;
    this.txtLine = txtLine;
    this.txtSize = txtSize;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root is used only
   * for layout parameters and may be null.
   */
  @NonNull
  public static AppsuggestionFragmentSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppsuggestionFragmentSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppsuggestionFragmentSBinding>inflateInternal(inflater, R.layout.appsuggestion_fragment_s, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add the returned root to a container.
   */
  @NonNull
  public static AppsuggestionFragmentSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppsuggestionFragmentSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppsuggestionFragmentSBinding>inflateInternal(inflater, R.layout.appsuggestion_fragment_s, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, using the default component.
   */
  public static AppsuggestionFragmentSBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppsuggestionFragmentSBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base-typed result of ViewDataBinding.bind; the layout id tells the
    // library which binding to create.
    return (AppsuggestionFragmentSBinding)bind(component, view, R.layout.appsuggestion_fragment_s);
  }
}
