/*
 * Binds the item_store_cart_coupon layout to typed fields through view binding. Callers either use
 * inflate, which inflates the layout, optionally adds it to a parent and hands the root to bind,
 * or call bind on a root they already have. bind looks up all 34 required children in a fixed
 * order and stops at the first one not found, throwing an exception that names it. Otherwise it
 * passes every view to the private constructor, which keeps them in final fields for the life of
 * the binding.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.ReadMoreTextView;
import com.chaos.superapp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ItemStoreCartCouponBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts it from View, so the layout's root must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline and Barrier are ConstraintLayout helpers, but they are View subclasses and are found
   * and stored the same way as the visible views.
   */
  @NonNull
  public final Guideline alphaGuideline;

  @NonNull
  public final Barrier barrier;

  /**
   * Nested layouts like this one are fields just like leaf views. Because bind searches at any
   * depth below the root, any views inside them get fields of their own too.
   */
  @NonNull
  public final ConstraintLayout clAvailableReason;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * extenIcon and ivExtenIcon are separate views with separate ids. Their types also differ:
   * AppCompatImageView and ImageView.
   */
  @NonNull
  public final AppCompatImageView extenIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivCouponType;

  @NonNull
  public final ImageView ivExtenIcon;

  @NonNull
  public final AppCompatImageView ivSwell;

  @NonNull
  public final BLLinearLayout llCouponType;

  @NonNull
  public final ConstraintLayout mageRemarkLayout;

  @NonNull
  public final TextView tvAvailableDetail;

  @NonNull
  public final TextView tvAvailableName;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final BLTextView tvCouponType;

  @NonNull
  public final TextView tvItemCouponFacevalue;

  @NonNull
  public final BLTextView tvItemCouponLine;

  /**
   * Declared as ReadMoreTextView, so the implicit cast in bind fails if the layout puts a plain
   * TextView under this id.
   */
  @NonNull
  public final ReadMoreTextView tvItemCouponMageRemark;

  @NonNull
  public final AppCompatTextView tvItemCouponMageRemarkSingle;

  @NonNull
  public final TextView tvItemCouponPeriod;

  @NonNull
  public final BLTextView tvItemCouponPeriodEnd;

  @NonNull
  public final TextView tvItemCouponThreshold;

  @NonNull
  public final TextView tvItemCouponTitle;

  @NonNull
  public final BLTextView tvItemCouponUseDirectly;

  @NonNull
  public final BLTextView tvItemCouponVLine;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final BLTextView tvSelected;

  @NonNull
  public final AppCompatTextView tvSuperCouponCount;

  @NonNull
  public final BLTextView tvSwell;

  @NonNull
  public final TextView tvUsd;

  @NonNull
  public final View viewAlphaFg;

  /**
   * The BL types come from the imported background library and are kept with their own type, so
   * callers can use their API without casting.
   */
  @NonNull
  public final BLView viewAlphaUnable;

  @NonNull
  public final View viewCoverLine;

  @NonNull
  public final View viewCoverVLine;

  /**
   * Private so that instances exist only after bind has found all 34 views. The parameter order
   * matches both the field order and the call in bind.
   */
  private ItemStoreCartCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline alphaGuideline, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clAvailableReason, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatImageView extenIcon, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivCouponType, @NonNull ImageView ivExtenIcon,
      @NonNull AppCompatImageView ivSwell, @NonNull BLLinearLayout llCouponType,
      @NonNull ConstraintLayout mageRemarkLayout, @NonNull TextView tvAvailableDetail,
      @NonNull TextView tvAvailableName, @NonNull TextView tvAvailableTitle,
      @NonNull BLTextView tvCouponType, @NonNull TextView tvItemCouponFacevalue,
      @NonNull BLTextView tvItemCouponLine, @NonNull ReadMoreTextView tvItemCouponMageRemark,
      @NonNull AppCompatTextView tvItemCouponMageRemarkSingle,
      @NonNull TextView tvItemCouponPeriod, @NonNull BLTextView tvItemCouponPeriodEnd,
      @NonNull TextView tvItemCouponThreshold, @NonNull TextView tvItemCouponTitle,
      @NonNull BLTextView tvItemCouponUseDirectly, @NonNull BLTextView tvItemCouponVLine,
      @NonNull TextView tvPercent, @NonNull BLTextView tvSelected,
      @NonNull AppCompatTextView tvSuperCouponCount, @NonNull BLTextView tvSwell,
      @NonNull TextView tvUsd, @NonNull View viewAlphaFg, @NonNull BLView viewAlphaUnable,
      @NonNull View viewCoverLine, @NonNull View viewCoverVLine) {
    this.rootView = rootView;
    this.alphaGuideline = alphaGuideline;
    this.barrier = barrier;
    this.clAvailableReason = clAvailableReason;
    this.clContent = clContent;
    this.extenIcon = extenIcon;
    this.guideline = guideline;
    this.ivCouponType = ivCouponType;
    this.ivExtenIcon = ivExtenIcon;
    this.ivSwell = ivSwell;
    this.llCouponType = llCouponType;
    this.mageRemarkLayout = mageRemarkLayout;
    this.tvAvailableDetail = tvAvailableDetail;
    this.tvAvailableName = tvAvailableName;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvCouponType = tvCouponType;
    this.tvItemCouponFacevalue = tvItemCouponFacevalue;
    this.tvItemCouponLine = tvItemCouponLine;
    this.tvItemCouponMageRemark = tvItemCouponMageRemark;
    this.tvItemCouponMageRemarkSingle = tvItemCouponMageRemarkSingle;
    this.tvItemCouponPeriod = tvItemCouponPeriod;
    this.tvItemCouponPeriodEnd = tvItemCouponPeriodEnd;
    this.tvItemCouponThreshold = tvItemCouponThreshold;
    this.tvItemCouponTitle = tvItemCouponTitle;
    this.tvItemCouponUseDirectly = tvItemCouponUseDirectly;
    this.tvItemCouponVLine = tvItemCouponVLine;
    this.tvPercent = tvPercent;
    this.tvSelected = tvSelected;
    this.tvSuperCouponCount = tvSuperCouponCount;
    this.tvSwell = tvSwell;
    this.tvUsd = tvUsd;
    this.viewAlphaFg = viewAlphaFg;
    this.viewAlphaUnable = viewAlphaUnable;
    this.viewCoverLine = viewCoverLine;
    this.viewCoverVLine = viewCoverVLine;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller adds to a
   * parent or sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCartCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCartCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while parent still supplies layout
    // params, and the root is added by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_store_cart_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout that lacks any of the 34 views throws
    // here.
    return bind(root);
  }

  @NonNull
  public static ItemStoreCartCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup break straight to the error code after it. Only
    // when every lookup succeeds does control reach the return inside the block.
    missingId: {
      id = R.id.alpha_guideline;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of the wrong class under this id throws ClassCastException rather than the
      // NullPointerException below.
      Guideline alphaGuideline = ViewBindings.findChildViewById(rootView, id);
      if (alphaGuideline == null) {
        break missingId;
      }

      // The lookups run in field order, so when several ids are absent only the first one in this
      // sequence is reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_available_reason;
      ConstraintLayout clAvailableReason = ViewBindings.findChildViewById(rootView, id);
      if (clAvailableReason == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.exten_icon;
      AppCompatImageView extenIcon = ViewBindings.findChildViewById(rootView, id);
      if (extenIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_coupon_type;
      AppCompatImageView ivCouponType = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponType == null) {
        break missingId;
      }

      id = R.id.iv_exten_icon;
      ImageView ivExtenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExtenIcon == null) {
        break missingId;
      }

      id = R.id.iv_swell;
      AppCompatImageView ivSwell = ViewBindings.findChildViewById(rootView, id);
      if (ivSwell == null) {
        break missingId;
      }

      id = R.id.ll_coupon_type;
      BLLinearLayout llCouponType = ViewBindings.findChildViewById(rootView, id);
      if (llCouponType == null) {
        break missingId;
      }

      id = R.id.mage_remark_layout;
      ConstraintLayout mageRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (mageRemarkLayout == null) {
        break missingId;
      }

      id = R.id.tv_available_detail;
      TextView tvAvailableDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableDetail == null) {
        break missingId;
      }

      id = R.id.tv_available_name;
      TextView tvAvailableName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableName == null) {
        break missingId;
      }

      id = R.id.tv_available_title;
      TextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      BLTextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_facevalue;
      TextView tvItemCouponFacevalue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponFacevalue == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_line;
      BLTextView tvItemCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponLine == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_mage_remark;
      ReadMoreTextView tvItemCouponMageRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponMageRemark == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_mage_remark_single;
      AppCompatTextView tvItemCouponMageRemarkSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponMageRemarkSingle == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_period;
      TextView tvItemCouponPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponPeriod == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_period_end;
      BLTextView tvItemCouponPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponPeriodEnd == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_threshold;
      TextView tvItemCouponThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponThreshold == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_title;
      TextView tvItemCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_use_directly;
      BLTextView tvItemCouponUseDirectly = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponUseDirectly == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_v_line;
      BLTextView tvItemCouponVLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponVLine == null) {
        break missingId;
      }

      // Example: if tv_percent is the only absent view, the 25 lookups before it succeed. id is
      // then set to R.id.tv_percent and the null check breaks out. The exception message ends in
      // the resource name for id/tv_percent.
      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      BLTextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_super_coupon_count;
      AppCompatTextView tvSuperCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_swell;
      BLTextView tvSwell = ViewBindings.findChildViewById(rootView, id);
      if (tvSwell == null) {
        break missingId;
      }

      id = R.id.tv_usd;
      TextView tvUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvUsd == null) {
        break missingId;
      }

      id = R.id.view_alpha_fg;
      // The declared type is plain View, so the implicit cast cannot fail and only a null result
      // stops this lookup.
      View viewAlphaFg = ViewBindings.findChildViewById(rootView, id);
      if (viewAlphaFg == null) {
        break missingId;
      }

      id = R.id.view_alpha_unable;
      BLView viewAlphaUnable = ViewBindings.findChildViewById(rootView, id);
      if (viewAlphaUnable == null) {
        break missingId;
      }

      id = R.id.view_cover_line;
      View viewCoverLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverLine == null) {
        break missingId;
      }

      // The last lookup. Passing it is the only way past all 34 checks to the return.
      id = R.id.view_cover_v_line;
      View viewCoverVLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverVLine == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root is any other type throws
      // ClassCastException here even after every child was found.
      return new ItemStoreCartCouponBinding((ConstraintLayout) rootView, alphaGuideline, barrier,
          clAvailableReason, clContent, extenIcon, guideline, ivCouponType, ivExtenIcon, ivSwell,
          llCouponType, mageRemarkLayout, tvAvailableDetail, tvAvailableName, tvAvailableTitle,
          tvCouponType, tvItemCouponFacevalue, tvItemCouponLine, tvItemCouponMageRemark,
          tvItemCouponMageRemarkSingle, tvItemCouponPeriod, tvItemCouponPeriodEnd,
          tvItemCouponThreshold, tvItemCouponTitle, tvItemCouponUseDirectly, tvItemCouponVLine,
          tvPercent, tvSelected, tvSuperCouponCount, tvSwell, tvUsd, viewAlphaFg, viewAlphaUnable,
          viewCoverLine, viewCoverVLine);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns it into a package:type/entry string, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
