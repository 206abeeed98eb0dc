/*
 * Concrete binding for the refund record layout. mapBindings fills 23 slots, with the root in slot
 * 0 and slots 1 to 22 taken from the ID table. The private constructor hands those slots to the
 * abstract constructor in its parameter order, clears the root's tag and schedules a first pass.
 * With no variables, a pass only clears the dirty flag.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

public class RefundRecordFragmentBindingImpl extends RefundRecordFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot order runs line_top, then the cancel group, the handle group and the apply group with
    // its detail views. Slot 0, the root, has no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line_top, 1);
    sViewsWithIds.put(R.id.layout_cancel, 2);
    sViewsWithIds.put(R.id.gap_1, 3);
    sViewsWithIds.put(R.id.iv_icon_cancel, 4);
    sViewsWithIds.put(R.id.tv_title_cancel, 5);
    sViewsWithIds.put(R.id.tv_date_cancel, 6);
    sViewsWithIds.put(R.id.tv_des_cancel, 7);
    sViewsWithIds.put(R.id.layout_handle, 8);
    sViewsWithIds.put(R.id.gap_2, 9);
    sViewsWithIds.put(R.id.iv_icon_handle, 10);
    sViewsWithIds.put(R.id.tv_title_handle, 11);
    sViewsWithIds.put(R.id.tv_date_handle, 12);
    sViewsWithIds.put(R.id.tv_des_handle, 13);
    sViewsWithIds.put(R.id.layout_apply, 14);
    sViewsWithIds.put(R.id.iv_icon_apply, 15);
    sViewsWithIds.put(R.id.tv_title_apply, 16);
    sViewsWithIds.put(R.id.tv_date_apply, 17);
    sViewsWithIds.put(R.id.tv_refund_type, 18);
    sViewsWithIds.put(R.id.tv_refund_amount, 19);
    sViewsWithIds.put(R.id.tv_reason, 20);
    sViewsWithIds.put(R.id.tv_supplement_content, 21);
    sViewsWithIds.put(R.id.pic_recycle, 22);
  }

  // dirty flag
  private long mDirtyFlags = -1L;


  @NonNull
  private final ConstraintLayout boundView0;


  public RefundRecordFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 23 covers slots 0 to 22 and must stay above any slot read below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private RefundRecordFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the abstract constructor's order, not slot order. For example, gap1 gets
    // bindings[3] from gap_1, and ivIconApply gets bindings[15] from iv_icon_apply.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (View) bindings[9]
        , (ImageView) bindings[15]
        , (ImageView) bindings[4]
        , (ImageView) bindings[10]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[8]
        , (View) bindings[1]
        , (RecyclerView) bindings[22]
        , (TextView) bindings[17]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[13]
        , (TextView) bindings[20]
        , (TextView) bindings[19]
        , (TextView) bindings[18]
        , (TextView) bindings[21]
        , (TextView) bindings[16]
        , (TextView) bindings[5]
        , (TextView) bindings[11]
    );
    // The root is cast to ConstraintLayout, so the layout's root must stay that type.
    this.boundView0 = (ConstraintLayout) bindings[0];
    this.boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value marks a pending pass. The -1 start value becomes 1 here during
      // construction.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The value is ignored, and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observed fields were registered, so no change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A pass has nothing to bind, so it only clears the flag, which makes hasPendingBindings
      // false.
      mDirtyFlags = 0;
    }
  }
}
