/*
 * Gives typed access to the views of the R.layout.dialog_make_up_price layout, so callers use
 * fields instead of repeated id lookups. There are two ways to get an instance: inflate builds the
 * layout and hands its root to bind, or bind is called directly on a view that is already
 * inflated. bind looks up every required child by id in a fixed order and stops at the first one
 * that is missing. Only when all are found does it call the private constructor, which stores each
 * reference once in a final field; the object holds no other state.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class DialogMakeUpPriceBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to ConstraintLayout, and getRoot returns it. It is a
   * different object from clLayout, which is a child found by id under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is non-null on any built instance, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final CheckBox cbBatch;

  @NonNull
  public final CheckBox cbInPrice;

  @NonNull
  public final CheckBox cbInProportion;

  @NonNull
  public final CheckBox cbProportionAndPrice;

  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * Field names are camel-case forms of the layout ids, for example et_mix_percent becomes
   * etMixPercent and et_percen becomes etPercen.
   */
  @NonNull
  public final EditText etMixPercent;

  @NonNull
  public final EditText etPercen;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etPriceMix;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat layoutBatchSetting;

  @NonNull
  public final ConstraintLayout layoutInPrice;

  @NonNull
  public final ConstraintLayout layoutInPriceMix;

  @NonNull
  public final ConstraintLayout layoutInProportion;

  @NonNull
  public final ConstraintLayout layoutInProportionMix;

  @NonNull
  public final ConstraintLayout layoutModifyPrice;

  @NonNull
  public final ConstraintLayout layoutSelectType;

  /**
   * Here the layout id is already R.id.nestedScrollView, so the field name matches the id
   * unchanged.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddPriceTips;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExplainInPrice;

  @NonNull
  public final TextView tvExplainInProportion;

  @NonNull
  public final TextView tvExplainProportionAndPrice;

  @NonNull
  public final TextView tvMixPercent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPercen;

  @NonNull
  public final TextView tvPriceMix;

  @NonNull
  public final TextView tvTitle;

  private DialogMakeUpPriceBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbBatch,
      @NonNull CheckBox cbInPrice, @NonNull CheckBox cbInProportion,
      @NonNull CheckBox cbProportionAndPrice, @NonNull ConstraintLayout clLayout,
      @NonNull EditText etMixPercent, @NonNull EditText etPercen, @NonNull EditText etPrice,
      @NonNull EditText etPriceMix, @NonNull ImageView ivClose,
      @NonNull LinearLayoutCompat layoutBatchSetting, @NonNull ConstraintLayout layoutInPrice,
      @NonNull ConstraintLayout layoutInPriceMix, @NonNull ConstraintLayout layoutInProportion,
      @NonNull ConstraintLayout layoutInProportionMix,
      @NonNull ConstraintLayout layoutModifyPrice, @NonNull ConstraintLayout layoutSelectType,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddPriceTips, @NonNull TextView tvBatch, @NonNull TextView tvConfirm,
      @NonNull TextView tvExplainInPrice, @NonNull TextView tvExplainInProportion,
      @NonNull TextView tvExplainProportionAndPrice, @NonNull TextView tvMixPercent,
      @NonNull TextView tvMoney, @NonNull TextView tvPercen, @NonNull TextView tvPriceMix,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbBatch = cbBatch;
    this.cbInPrice = cbInPrice;
    this.cbInProportion = cbInProportion;
    this.cbProportionAndPrice = cbProportionAndPrice;
    this.clLayout = clLayout;
    this.etMixPercent = etMixPercent;
    this.etPercen = etPercen;
    this.etPrice = etPrice;
    this.etPriceMix = etPriceMix;
    this.ivClose = ivClose;
    this.layoutBatchSetting = layoutBatchSetting;
    this.layoutInPrice = layoutInPrice;
    this.layoutInPriceMix = layoutInPriceMix;
    this.layoutInProportion = layoutInProportion;
    this.layoutInProportionMix = layoutInProportionMix;
    this.layoutModifyPrice = layoutModifyPrice;
    this.layoutSelectType = layoutSelectType;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvAddPriceTips = tvAddPriceTips;
    this.tvBatch = tvBatch;
    this.tvConfirm = tvConfirm;
    this.tvExplainInPrice = tvExplainInPrice;
    this.tvExplainInProportion = tvExplainInProportion;
    this.tvExplainProportionAndPrice = tvExplainProportionAndPrice;
    this.tvMixPercent = tvMixPercent;
    this.tvMoney = tvMoney;
    this.tvPercen = tvPercen;
    this.tvPriceMix = tvPriceMix;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored reference itself, so anything done to it affects the hierarchy this binding
   * describes.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and false mean the root gets no layout params from a parent and is not attached;
   * the caller must add it somewhere.
   */
  @NonNull
  public static DialogMakeUpPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand. This keeps inflater.inflate
   * returning the layout's own root rather than the parent, which bind needs.
   */
  @NonNull
  public static DialogMakeUpPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the layout's root element receives layout params suited to
    // that parent's type.
    View root = inflater.inflate(R.layout.dialog_make_up_price, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the same order as the fields. A layout that keeps the ids but gives the
   * root another type passes every check and then fails on the ConstraintLayout cast with a
   * ClassCastException.
   */
  @NonNull
  public static DialogMakeUpPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each break jumps past the return straight to the throw, with id still holding the id that
    // failed. For example, if cb_batch is found but cb_in_price is not, id equals R.id.cb_in_price
    // when control leaves the block.
    missingId: {
      id = R.id.cb_batch;
      CheckBox cbBatch = ViewBindings.findChildViewById(rootView, id);
      if (cbBatch == null) {
        break missingId;
      }

      id = R.id.cb_in_price;
      CheckBox cbInPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbInPrice == null) {
        break missingId;
      }

      id = R.id.cb_in_proportion;
      CheckBox cbInProportion = ViewBindings.findChildViewById(rootView, id);
      if (cbInProportion == null) {
        break missingId;
      }

      id = R.id.cb_proportion_and_price;
      CheckBox cbProportionAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbProportionAndPrice == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.et_mix_percent;
      EditText etMixPercent = ViewBindings.findChildViewById(rootView, id);
      if (etMixPercent == null) {
        break missingId;
      }

      id = R.id.et_percen;
      EditText etPercen = ViewBindings.findChildViewById(rootView, id);
      if (etPercen == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_price_mix;
      EditText etPriceMix = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMix == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_batch_setting;
      LinearLayoutCompat layoutBatchSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchSetting == null) {
        break missingId;
      }

      id = R.id.layout_in_price;
      ConstraintLayout layoutInPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutInPrice == null) {
        break missingId;
      }

      id = R.id.layout_in_price_mix;
      ConstraintLayout layoutInPriceMix = ViewBindings.findChildViewById(rootView, id);
      if (layoutInPriceMix == null) {
        break missingId;
      }

      id = R.id.layout_in_proportion;
      ConstraintLayout layoutInProportion = ViewBindings.findChildViewById(rootView, id);
      if (layoutInProportion == null) {
        break missingId;
      }

      id = R.id.layout_in_proportion_mix;
      ConstraintLayout layoutInProportionMix = ViewBindings.findChildViewById(rootView, id);
      if (layoutInProportionMix == null) {
        break missingId;
      }

      id = R.id.layout_modify_price;
      ConstraintLayout layoutModifyPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyPrice == null) {
        break missingId;
      }

      id = R.id.layout_select_type;
      ConstraintLayout layoutSelectType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectType == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_price_tips;
      TextView tvAddPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_explain_in_price;
      TextView tvExplainInPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainInPrice == null) {
        break missingId;
      }

      id = R.id.tv_explain_in_proportion;
      TextView tvExplainInProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainInProportion == null) {
        break missingId;
      }

      id = R.id.tv_explain_proportion_and_price;
      TextView tvExplainProportionAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainProportionAndPrice == null) {
        break missingId;
      }

      id = R.id.tv_mix_percent;
      TextView tvMixPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMixPercent == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_percen;
      TextView tvPercen = ViewBindings.findChildViewById(rootView, id);
      if (tvPercen == null) {
        break missingId;
      }

      id = R.id.tv_price_mix;
      TextView tvPriceMix = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMix == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type,
      // such as the four CheckBoxes and the eleven TextViews, so a swap would still compile but
      // fill the wrong fields.
      return new DialogMakeUpPriceBinding((ConstraintLayout) rootView, cbBatch, cbInPrice,
          cbInProportion, cbProportionAndPrice, clLayout, etMixPercent, etPercen, etPrice,
          etPriceMix, ivClose, layoutBatchSetting, layoutInPrice, layoutInPriceMix,
          layoutInProportion, layoutInProportionMix, layoutModifyPrice, layoutSelectType,
          nestedScrollView, recyclerView, tvAddPriceTips, tvBatch, tvConfirm, tvExplainInPrice,
          tvExplainInProportion, tvExplainProportionAndPrice, tvMixPercent, tvMoney, tvPercen,
          tvPriceMix, tvTitle);
    }
    // getResourceName gives the full "package:id/entry" form, so the message shows the id's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and is raised at runtime on the first missing id. Removing or
    // renaming any of these ids in the layout therefore surfaces here, not at build time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
