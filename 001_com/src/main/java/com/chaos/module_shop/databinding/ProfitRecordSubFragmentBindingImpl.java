/*
 * Concrete binding for the profit record layout. The public constructor has mapBindings walk the
 * view tree into a 31-slot array, with the root in slot 0 and slots 1 to 30 found through the ID
 * table. The private constructor passes those slots to the abstract constructor in its parameter
 * order, clears the root's tag and requests a first pass. No variables exist, so each pass only
 * clears the dirty flag.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

public class ProfitRecordSubFragmentBindingImpl extends ProfitRecordSubFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each ID here fills exactly one slot from 1 to 30. Exposing another view needs a new slot, a
    // higher count in the constructor and a matching argument in the super call.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout, 1);
    sViewsWithIds.put(R.id.layout_tab_filter, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.layout_general_income, 4);
    sViewsWithIds.put(R.id.tv_general_income, 5);
    sViewsWithIds.put(R.id.iv_general_explain, 6);
    sViewsWithIds.put(R.id.view_general_income, 7);
    sViewsWithIds.put(R.id.layout_parttime_income, 8);
    sViewsWithIds.put(R.id.tv_parttime_income, 9);
    sViewsWithIds.put(R.id.iv_parttime_explain, 10);
    sViewsWithIds.put(R.id.view_parttime_income, 11);
    sViewsWithIds.put(R.id.layout_all_expend, 12);
    sViewsWithIds.put(R.id.time_recycler, 13);
    sViewsWithIds.put(R.id.layout_filter_time, 14);
    sViewsWithIds.put(R.id.tv_custom, 15);
    sViewsWithIds.put(R.id.tv_start_time, 16);
    sViewsWithIds.put(R.id.view_line, 17);
    sViewsWithIds.put(R.id.tv_end_time, 18);
    sViewsWithIds.put(R.id.layout_total, 19);
    sViewsWithIds.put(R.id.tv_total_num, 20);
    sViewsWithIds.put(R.id.tv_total_profit, 21);
    sViewsWithIds.put(R.id.layout_expend, 22);
    sViewsWithIds.put(R.id.tv_expend, 23);
    sViewsWithIds.put(R.id.iv_arrow, 24);
    sViewsWithIds.put(R.id.layout_date, 25);
    sViewsWithIds.put(R.id.layout_title, 26);
    sViewsWithIds.put(R.id.tv_date, 27);
    sViewsWithIds.put(R.id.tv_money, 28);
    sViewsWithIds.put(R.id.tv_des, 29);
    sViewsWithIds.put(R.id.recycler_view, 30);
  }

  // dirty flag
  private long mDirtyFlags = -1L;


  @NonNull
  private final NestedScrollView boundView0;


  public ProfitRecordSubFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 31 sizes the array for slots 0 to 30.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private ProfitRecordSubFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the abstract constructor's parameter order, not slot order. Its first
    // parameter, ivArrow, receives bindings[24], which is the view with R.id.iv_arrow. layout_4
    // receives bindings[1], which is the view with R.id.layout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[24]
        , (ImageView) bindings[6]
        , (ImageView) bindings[10]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[25]
        , (ConstraintLayout) bindings[22]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[26]
        , (ConstraintLayout) bindings[19]
        , (RecyclerView) bindings[30]
        , (ConstraintLayout) bindings[3]
        , (RecyclerView) bindings[13]
        , (TextView) bindings[15]
        , (TextView) bindings[27]
        , (TextView) bindings[29]
        , (TextView) bindings[18]
        , (TextView) bindings[23]
        , (TextView) bindings[5]
        , (TextView) bindings[28]
        , (TextView) bindings[9]
        , (TextView) bindings[16]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (View) bindings[7]
        , (View) bindings[17]
        , (View) bindings[11]
    );
    // The root is cast to NestedScrollView, so changing the layout's root type breaks this cast.
    this.boundView0 = (NestedScrollView) bindings[0];
    this.boundView0.setTag(null);
    // Stores this binding on the root view so later lookups from that view return it.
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
    // The super call registers zero observed fields, so no field change can ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, a pass only clears the flag, and hasPendingBindings then returns
      // false.
      mDirtyFlags = 0;
    }
  }
}
