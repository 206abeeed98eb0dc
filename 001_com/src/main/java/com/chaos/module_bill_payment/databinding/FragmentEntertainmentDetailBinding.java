/*
 * Declares the typed binding for fragment_entertainment_detail with ten view fields: two EditTexts
 * (etGameId and etGameZone), two ImageViews, two RecyclerViews, three TextViews and the
 * ConstraintLayout layoutInputInfo. FragmentEntertainmentDetailBindingImpl, which the mapper
 * builds, supplies these views through the protected constructor. Callers obtain instances from
 * the static inflate overloads, which create the tree from R.layout.fragment_entertainment_detail,
 * or from bind, which wraps an existing tree.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_bill_payment.R;

/**
 * Binding for R.layout.fragment_entertainment_detail; the public fields are the views of that layout that carry an id.
 */
public abstract class FragmentEntertainmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGameId;

  @NonNull
  public final EditText etGameZone;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivImage;

  /**
   * This is the ConstraintLayout with id layout_input_info inside the layout, distinct from the
   * binding's root view.
   */
  @NonNull
  public final ConstraintLayout layoutInputInfo;

  @NonNull
  public final RecyclerView rvGameInfo;

  @NonNull
  public final RecyclerView rvGameProduct;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Each argument is stored as given; the fields are final, so the views cannot be replaced after
   * construction.
   */
  protected FragmentEntertainmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etGameId, EditText etGameZone, ImageView ivBackground, ImageView ivImage, ConstraintLayout layoutInputInfo, RecyclerView rvGameInfo, RecyclerView rvGameProduct, TextView tvDescription, TextView tvName, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGameId = etGameId;
    this.etGameZone = etGameZone;
    this.ivBackground = ivBackground;
    this.ivImage = ivImage;
    this.layoutInputInfo = layoutInputInfo;
    this.rvGameInfo = rvGameInfo;
    this.rvGameProduct = rvGameProduct;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FragmentEntertainmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntertainmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated overloads route here with DataBindingUtil.getDefaultComponent() as the
    // component.
    return ViewDataBinding.<FragmentEntertainmentDetailBinding>inflateInternal(inflater, R.layout.fragment_entertainment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEntertainmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntertainmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view to a
    // container itself.
    return ViewDataBinding.<FragmentEntertainmentDetailBinding>inflateInternal(inflater, R.layout.fragment_entertainment_detail, null, false, component);
  }

  public static FragmentEntertainmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEntertainmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be "layout/fragment_entertainment_detail_0"; the mapper throws
    // IllegalArgumentException for another tag and RuntimeException for a missing one.
    return (FragmentEntertainmentDetailBinding)bind(component, view, R.layout.fragment_entertainment_detail);
  }
}
