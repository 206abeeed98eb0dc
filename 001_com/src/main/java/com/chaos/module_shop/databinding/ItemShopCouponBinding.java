/*
 * Holds typed references to the views of the shop coupon item so callers can read and update them
 * without repeated id lookups. An instance comes either from inflate, which builds
 * R.layout.item_shop_coupon and hands its root to bind, or from bind called on a view the caller
 * already has. bind resolves nineteen child views beneath the root and passes them, with the root,
 * to the private constructor, so every public field is non-null once the object exists. If the
 * layout lacks any of those ids, bind throws instead of returning a partial binding.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;

public final class ItemShopCouponBinding implements ViewBinding {
  /**
   * Root of the item, reached through getRoot; the child lookups in bind search beneath it.
   */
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
  public final ConstraintLayout rightCl;

  @NonNull
  public final TextView tvPoint;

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
   * Private, so instances come only from bind, which has already rejected null for each view; the
   * constructor only stores references in final fields.
   */
  private ItemShopCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDesc, @NonNull ConstraintLayout clDetail,
      @NonNull TextView dateTxt, @NonNull TextView descTxt,
      @NonNull ConstraintLayout detailLayout, @NonNull ImageView igvSelect,
      @NonNull ImageView igvShow, @NonNull ConstraintLayout ll,
      @NonNull LinearLayout llDetailTitle, @NonNull ConstraintLayout rightCl,
      @NonNull TextView tvPoint, @NonNull TextView txtCurrency, @NonNull TextView txtDetail,
      @NonNull TextView txtDetailGo, @NonNull TextView txtDetailTitle, @NonNull TextView txtMoney,
      @NonNull TextView txtNotused, @NonNull TextView txtState, @NonNull TextView txtType) {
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
    this.rightCl = rightCl;
    this.tvPoint = tvPoint;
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
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is built without parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static ItemShopCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with attachToParent true and a null
   * parent, addView throws NullPointerException.
   */
  @NonNull
  public static ItemShopCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent while leaving attachment to the explicit addView, so root is always the item's own
    // root view rather than parent.
    View root = inflater.inflate(R.layout.item_shop_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown while the view is
    // already a child of parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every listed id; a root of another type passes
   * all lookups and then fails at the cast with ClassCastException.
   */
  @NonNull
  public static ItemShopCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the
    // block and its id is reported below.
    int id;
    missingId: {
      id = R.id.cl_desc;
      // findChildViewById searches the root's descendants rather than the root itself and yields
      // null when no descendant has the id.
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

      id = R.id.right_cl;
      ConstraintLayout rightCl = ViewBindings.findChildViewById(rootView, id);
      if (rightCl == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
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

      // Reached only when all nineteen lookups succeeded; the arguments follow the constructor's
      // parameter order, which must stay matched when a view is added or removed.
      return new ItemShopCouponBinding((ConstraintLayout) rootView, clDesc, clDetail, dateTxt,
          descTxt, detailLayout, igvSelect, igvShow, ll, llDetailTitle, rightCl, tvPoint,
          txtCurrency, txtDetail, txtDetailGo, txtDetailTitle, txtMoney, txtNotused, txtState,
          txtType);
    }
    // For example, with txt_money absent, every lookup through txt_detail_title succeeds, id is
    // left holding txt_money, and getResourceName turns it into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
