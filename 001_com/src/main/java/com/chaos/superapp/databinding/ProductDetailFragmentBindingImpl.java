/*
 * Supplies the concrete binding for product_detail_fragment. It walks the inflated tree once,
 * collects 53 views by ID into fixed slots, and passes them to the abstract parent's constructor.
 * The layout has no variables and no observed fields, so the rebind cycle only moves a dirty flag.
 * The constructor calls invalidateAll, which sets one bit and asks the framework to rebind.
 * executeBindings later clears that flag without touching any view.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class ProductDetailFragmentBindingImpl extends ProductDetailFragmentBinding {

  /**
   * The layout includes no other layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the array that mapBindings fills, with slot 0 left for the
   * root. For example, R.id.add maps to 19, so the TextView with that ID lands in bindings[19] and
   * becomes the add field. Each slot must be unique and below the array length passed to
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.title_layout, 2);
    sViewsWithIds.put(R.id.back_layout, 3);
    sViewsWithIds.put(R.id.back_icon, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.refreshLayout, 6);
    sViewsWithIds.put(R.id.header, 7);
    sViewsWithIds.put(R.id.nest_scroll, 8);
    sViewsWithIds.put(R.id.list, 9);
    sViewsWithIds.put(R.id.name_info_layout, 10);
    sViewsWithIds.put(R.id.name, 11);
    sViewsWithIds.put(R.id.dis_amount, 12);
    sViewsWithIds.put(R.id.sale_amount, 13);
    sViewsWithIds.put(R.id.tv_rate_dis_amount, 14);
    sViewsWithIds.put(R.id.tv_exchange_rate, 15);
    sViewsWithIds.put(R.id.add_img, 16);
    sViewsWithIds.put(R.id.count, 17);
    sViewsWithIds.put(R.id.sub_img, 18);
    sViewsWithIds.put(R.id.add, 19);
    sViewsWithIds.put(R.id.red_point, 20);
    sViewsWithIds.put(R.id.sold, 21);
    sViewsWithIds.put(R.id.labels_promotion, 22);
    sViewsWithIds.put(R.id.header_layout, 23);
    sViewsWithIds.put(R.id.icon, 24);
    sViewsWithIds.put(R.id.tips_layout, 25);
    sViewsWithIds.put(R.id.tips, 26);
    sViewsWithIds.put(R.id.product_restrict_view, 27);
    sViewsWithIds.put(R.id.line_view, 28);
    sViewsWithIds.put(R.id.header_review, 29);
    sViewsWithIds.put(R.id.tv, 30);
    sViewsWithIds.put(R.id.recyclerView, 31);
    sViewsWithIds.put(R.id.title_layout2, 32);
    sViewsWithIds.put(R.id.toplayout, 33);
    sViewsWithIds.put(R.id.back_icon2, 34);
    sViewsWithIds.put(R.id.title2, 35);
    sViewsWithIds.put(R.id.shadow, 36);
    sViewsWithIds.put(R.id.backg, 37);
    sViewsWithIds.put(R.id.shop_cart_layout, 38);
    sViewsWithIds.put(R.id.discount_info, 39);
    sViewsWithIds.put(R.id.sub_cart_layout, 40);
    sViewsWithIds.put(R.id.deliver_icon, 41);
    sViewsWithIds.put(R.id.total_layout, 42);
    sViewsWithIds.put(R.id.sub_tv, 43);
    sViewsWithIds.put(R.id.total_dis_amount, 44);
    sViewsWithIds.put(R.id.tv_rate_total_dis_amount, 45);
    sViewsWithIds.put(R.id.tv_activity_dis_amount, 46);
    sViewsWithIds.put(R.id.order, 47);
    sViewsWithIds.put(R.id.rest_layout, 48);
    sViewsWithIds.put(R.id.deliver_icon3, 49);
    sViewsWithIds.put(R.id.rest, 50);
    sViewsWithIds.put(R.id.deliver_icon2, 51);
    sViewsWithIds.put(R.id.store_busy_layout, 52);
    sViewsWithIds.put(R.id.tv_similiar_store, 53);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  private long dirtyFlags = -1L;
  /**
   * 54 is the array length: slot 0 for the root plus the 53 IDs registered above. A slot whose ID
   * is not found in the tree stays null, and the matching field then holds null.
   */
  public ProductDetailFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 0 as the local field count because nothing is observed. Each argument is cast from its
   * slot in the parent's parameter order. A slot and its cast type must agree with the view at
   * that ID, or construction throws ClassCastException.
   */
  private ProductDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.view.View) bindings[37]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.ImageView) bindings[51]
        , (android.widget.ImageView) bindings[49]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[39]
        , (com.chaos.lib_common.widget.TRefreshHeader) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[1]
        , (com.chaos.lib_common.widget.LablesView) bindings[22]
        , (android.view.View) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (com.noober.background.view.BLTextView) bindings[47]
        , (com.chaos.superapp.zcommon.view.ProductRestrictView) bindings[27]
        , (androidx.recyclerview.widget.RecyclerView) bindings[31]
        , (android.widget.TextView) bindings[20]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
        , (android.widget.TextView) bindings[50]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[36]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
        , (android.widget.TextView) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
        , (com.noober.background.view.BLLinearLayout) bindings[40]
        , (android.widget.ImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
        , (android.widget.TextView) bindings[26]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
        , (android.widget.TextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
        , (android.widget.TextView) bindings[53]
        );
    // Slot 0 holds the layout's root. It is kept privately and not exposed as a public field.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings has already read this view's tag while matching views, so the tag is cleared
    // here.
    this.rootLayout.setTag(null);
    // Records this binding on the root view, so DataBindingUtil.getBinding can return it from that
    // view later.
    setRootTag(root);
    // dirtyFlags starts at -1L, so the binding already counts as pending. This call narrows the
    // flag to bit 1 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // dirtyFlags is read and written only while holding this object's lock. invalidateAll,
    // hasPendingBindings and executeBindings therefore see one consistent value even when called
    // from different threads.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Called after the lock is released. It schedules executeBindings for a later pass instead of
    // running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the initial -1L and the 0x1L set by
        // invalidateAll.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored, and true is returned for every
    // variableId.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no change is ever
    // reported and no rebind is triggered from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so clearing the flag is the whole pass. After it,
        // hasPendingBindings returns false until invalidateAll runs again.
        this.dirtyFlags = 0;
    }
  }
}
