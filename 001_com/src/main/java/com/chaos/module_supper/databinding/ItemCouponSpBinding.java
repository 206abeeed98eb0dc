/*
 * Holds typed references to the nineteen named views of the item_coupon_sp layout: five nested
 * ConstraintLayouts, a LinearLayout, two ImageViews and eleven TextViews, all under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which looks up each child
 * in a fixed order. bind either returns a holder with every field set or throws a
 * NullPointerException naming the first id it could not find. Because every lookup must succeed,
 * any layout variant for another configuration has to keep all nineteen ids, each on a view of the
 * declared class. Callers keep the holder, use getRoot to place the item and read the public
 * fields to fill it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemCouponSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDesc;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ImageView igvSelect;

  @NonNull
  public final ImageView igvShow;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final LinearLayout llDetailTitle;

  @NonNull
  public final TextView red;

  @NonNull
  public final ConstraintLayout rightCl;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtDetailGo;

  @NonNull
  public final TextView txtDetailTitle;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtNotused;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtType;

  /**
   * Private, so a holder can only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemCouponSpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDesc, @NonNull ConstraintLayout clDetail,
      @NonNull TextView dateTxt, @NonNull TextView descTxt,
      @NonNull ConstraintLayout detailLayout, @NonNull ImageView igvSelect,
      @NonNull ImageView igvShow, @NonNull ConstraintLayout ll,
      @NonNull LinearLayout llDetailTitle, @NonNull TextView red,
      @NonNull ConstraintLayout rightCl, @NonNull TextView txtCurrency,
      @NonNull TextView txtDetail, @NonNull TextView txtDetailGo, @NonNull TextView txtDetailTitle,
      @NonNull TextView txtMoney, @NonNull TextView txtNotused, @NonNull TextView txtState,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.clDesc = clDesc;
    this.clDetail = clDetail;
    this.dateTxt = dateTxt;
    this.descTxt = descTxt;
    this.detailLayout = detailLayout;
    this.igvSelect = igvSelect;
    this.igvShow = igvShow;
    this.ll = ll;
    this.llDetailTitle = llDetailTitle;
    this.red = red;
    this.rightCl = rightCl;
    this.txtCurrency = txtCurrency;
    this.txtDetail = txtDetail;
    this.txtDetailGo = txtDetailGo;
    this.txtDetailTitle = txtDetailTitle;
    this.txtMoney = txtMoney;
    this.txtNotused = txtNotused;
    this.txtState = txtState;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to bind, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemCouponSpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, so the root's XML layout params are
    // dropped; use the three-argument form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens separately below,
    // and a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_coupon_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponSpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nineteen lookups run one after another, and id is reassigned before each so that on a break
    // it holds the id that failed. If cl_desc and cl_detail exist but date_txt does not, the block
    // exits after the third lookup and the message names date_txt.
    missingId: {
      id = R.id.cl_desc;
      // The declared type must match the view class in the layout. The generic lookup is cast on
      // assignment, so a mismatch throws ClassCastException here rather than a
      // NullPointerException.
      ConstraintLayout clDesc = ViewBindings.findChildViewById(rootView, id);
      if (clDesc == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.desc_txt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.igv_select;
      ImageView igvSelect = ViewBindings.findChildViewById(rootView, id);
      if (igvSelect == null) {
        break missingId;
      }

      id = R.id.igv_show;
      ImageView igvShow = ViewBindings.findChildViewById(rootView, id);
      if (igvShow == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_detail_title;
      LinearLayout llDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTitle == null) {
        break missingId;
      }

      id = R.id.red;
      TextView red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.right_cl;
      ConstraintLayout rightCl = ViewBindings.findChildViewById(rootView, id);
      if (rightCl == null) {
        break missingId;
      }

      id = R.id.txt_currency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_detail_go;
      TextView txtDetailGo = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailGo == null) {
        break missingId;
      }

      id = R.id.txt_detail_title;
      TextView txtDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailTitle == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_notused;
      TextView txtNotused = ViewBindings.findChildViewById(rootView, id);
      if (txtNotused == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, so adding or reordering a view
      // means keeping the field, the constructor and this call in step.
      return new ItemCouponSpBinding((ConstraintLayout) rootView, clDesc, clDetail, dateTxt,
          descTxt, detailLayout, igvSelect, igvShow, ll, llDetailTitle, red, rightCl, txtCurrency,
          txtDetail, txtDetailGo, txtDetailTitle, txtMoney, txtNotused, txtState, txtType);
    }
    // This is reached only through a break, so id is always assigned here. getResourceName gives
    // the package:type/entry name, ending for example in id/txt_state when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
