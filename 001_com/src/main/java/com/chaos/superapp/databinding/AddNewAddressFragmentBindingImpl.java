/*
 * Concrete binding for add_new_address_fragment. A static table gives each id'd view a slot,
 * mapBindings fills a 47-slot array from the inflated tree, and the constructor casts each slot
 * into the matching superclass field. Slot 0 holds the root ConstraintLayout, kept privately.
 * Rebind state is a single dirty flag that invalidateAll sets and executeBindings clears, and
 * executeBindings writes no view values.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.fenmemex.map.BaseMapView;
import com.noober.background.view.BLTextView;

public class AddNewAddressFragmentBindingImpl extends AddNewAddressFragmentBinding {

  /**
   * No included layouts, so mapBindings has none to expand.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to array slots 1 through 46. Slot 0 is reserved for the root, so numbers here
   * must not repeat or reach 47.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // For example, the view with id scroll_view lands in bindings[1], which the constructor casts
    // to ScrollView for the scrollView field.
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.cl_map_location, 2);
    sViewsWithIds.put(R.id.map_view, 3);
    sViewsWithIds.put(R.id.iv_my_location, 4);
    sViewsWithIds.put(R.id.cl_transfer_scope, 5);
    sViewsWithIds.put(R.id.header_addr_add_layout, 6);
    sViewsWithIds.put(R.id.addr_title_tv, 7);
    sViewsWithIds.put(R.id.addr_detail_add_tv, 8);
    sViewsWithIds.put(R.id.use_current_tv, 9);
    sViewsWithIds.put(R.id.view_map_click, 10);
    sViewsWithIds.put(R.id.line_add, 11);
    sViewsWithIds.put(R.id.contact, 12);
    sViewsWithIds.put(R.id.contact_tips, 13);
    sViewsWithIds.put(R.id.contact_ed, 14);
    sViewsWithIds.put(R.id.mr, 15);
    sViewsWithIds.put(R.id.ms, 16);
    sViewsWithIds.put(R.id.phone, 17);
    sViewsWithIds.put(R.id.phone_tips, 18);
    sViewsWithIds.put(R.id.phone_tv, 19);
    sViewsWithIds.put(R.id.phone_ed, 20);
    sViewsWithIds.put(R.id.phone_code, 21);
    sViewsWithIds.put(R.id.phone_code_tips, 22);
    sViewsWithIds.put(R.id.phone_code_ed, 23);
    sViewsWithIds.put(R.id.phone_code_tv, 24);
    sViewsWithIds.put(R.id.address, 25);
    sViewsWithIds.put(R.id.tips, 26);
    sViewsWithIds.put(R.id.address_ed, 27);
    sViewsWithIds.put(R.id.addr_tips, 28);
    sViewsWithIds.put(R.id.detail, 29);
    sViewsWithIds.put(R.id.detail_tips, 30);
    sViewsWithIds.put(R.id.detail_ed, 31);
    sViewsWithIds.put(R.id.tag, 32);
    sViewsWithIds.put(R.id.tag_tips, 33);
    sViewsWithIds.put(R.id.bll, 34);
    sViewsWithIds.put(R.id.bl1, 35);
    sViewsWithIds.put(R.id.bl2, 36);
    sViewsWithIds.put(R.id.bl3, 37);
    sViewsWithIds.put(R.id.bl4, 38);
    sViewsWithIds.put(R.id.switch_layot, 39);
    sViewsWithIds.put(R.id.switch_tb, 40);
    sViewsWithIds.put(R.id.view1, 41);
    sViewsWithIds.put(R.id.address_photo, 42);
    sViewsWithIds.put(R.id.pic_recycle, 43);
    sViewsWithIds.put(R.id.address_pic_tips, 44);
    sViewsWithIds.put(R.id.del_txt, 45);
    sViewsWithIds.put(R.id.submit_txt, 46);
  }
  /**
   * Root view from bindings[0]; the superclass has no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits set, so the binding reports pending work even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  public AddNewAddressFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 47 slots: the root plus the 46 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47
        , sIncludes, sViewsWithIds));
  }
  private AddNewAddressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments must line up with the superclass parameter list. The first, addrDetailAddTv, takes
    // bindings[8] because addr_detail_add_tv maps to 8. A misplaced index fails with
    // ClassCastException only when the types differ; otherwise it silently binds the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[44]
        , (android.widget.CheckedTextView) bindings[35]
        , (android.widget.CheckedTextView) bindings[36]
        , (android.widget.CheckedTextView) bindings[37]
        , (android.widget.CheckedTextView) bindings[38]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.EditText) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (com.noober.background.view.BLTextView) bindings[45]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (android.widget.EditText) bindings[31]
        , (android.widget.TextView) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.view.View) bindings[11]
        , (com.fenmemex.map.BaseMapView) bindings[3]
        , (android.widget.CheckedTextView) bindings[15]
        , (android.widget.CheckedTextView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (android.widget.EditText) bindings[23]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[24]
        , (android.widget.EditText) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[43]
        , (android.widget.ScrollView) bindings[1]
        , (com.noober.background.view.BLTextView) bindings[46]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
        , (android.widget.ToggleButton) bindings[40]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[41]
        , (android.view.View) bindings[10]
        );
    // The cast assumes the layout's root is a ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, freeing the view tag for app code.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one flag bit is used, as there is nothing finer-grained to track.
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later frame instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings has cleared the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag; no view values are computed or set.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false since no observable fields are registered.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

}
