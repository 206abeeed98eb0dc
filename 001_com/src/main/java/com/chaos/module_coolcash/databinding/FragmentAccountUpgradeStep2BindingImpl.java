/*
 * Connects the views of the account upgrade step 2 layout to the fields of its binding base class,
 * with no variables or observed fields to bind. A static table maps 49 view ids to slots in an
 * array. The public constructor has mapBindings fill that array from the inflated tree. The
 * private one casts each slot into the base-class constructor, tags the root and calls
 * invalidateAll to schedule a first pass. Each pass in executeBindings only clears mDirtyFlags,
 * which hasPendingBindings reads, and every access to that flag is under the binding's lock.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_account_upgrade_step_2: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentAccountUpgradeStep2BindingImpl extends FragmentAccountUpgradeStep2Binding  {

    /**
     * The layout includes no other layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers run from 1 to 49 without gaps, one below the size of 50 given to
        // mapBindings. An added id needs the next free number and the size raised to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_back, 1);
        sViewsWithIds.put(R.id.camera_front, 2);
        sViewsWithIds.put(R.id.credentials_iv, 3);
        sViewsWithIds.put(R.id.del_back, 4);
        sViewsWithIds.put(R.id.del_front, 5);
        sViewsWithIds.put(R.id.et_credentials_num, 6);
        sViewsWithIds.put(R.id.expiry_iv, 7);
        sViewsWithIds.put(R.id.handheld_iv, 8);
        sViewsWithIds.put(R.id.img_back, 9);
        sViewsWithIds.put(R.id.img_front, 10);
        sViewsWithIds.put(R.id.layout_back_side, 11);
        sViewsWithIds.put(R.id.layout_front_side, 12);
        sViewsWithIds.put(R.id.layout_top, 13);
        sViewsWithIds.put(R.id.layout_user_info, 14);
        sViewsWithIds.put(R.id.layout_visa_expiry, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.line2, 17);
        sViewsWithIds.put(R.id.line3, 18);
        sViewsWithIds.put(R.id.line4, 19);
        sViewsWithIds.put(R.id.line5, 20);
        sViewsWithIds.put(R.id.line_visa_expiry, 21);
        sViewsWithIds.put(R.id.tips_back, 22);
        sViewsWithIds.put(R.id.tips_front, 23);
        sViewsWithIds.put(R.id.tipsTv, 24);
        sViewsWithIds.put(R.id.tv1, 25);
        sViewsWithIds.put(R.id.tv2, 26);
        sViewsWithIds.put(R.id.tv3, 27);
        sViewsWithIds.put(R.id.tv_btn_submit, 28);
        sViewsWithIds.put(R.id.tv_credentials, 29);
        sViewsWithIds.put(R.id.tv_credentials_num, 30);
        sViewsWithIds.put(R.id.tv_credentials_type_title, 31);
        sViewsWithIds.put(R.id.tv_expiry_title, 32);
        sViewsWithIds.put(R.id.tv_expiry_value, 33);
        sViewsWithIds.put(R.id.tv_handheld_remark, 34);
        sViewsWithIds.put(R.id.tvHandheldTips, 35);
        sViewsWithIds.put(R.id.tv_handheld_title, 36);
        sViewsWithIds.put(R.id.tv_handheld_value, 37);
        sViewsWithIds.put(R.id.tv_step1, 38);
        sViewsWithIds.put(R.id.tv_step2, 39);
        sViewsWithIds.put(R.id.tv_step3, 40);
        sViewsWithIds.put(R.id.tv_visa_expiry_title, 41);
        sViewsWithIds.put(R.id.tv_visa_expiry_value, 42);
        sViewsWithIds.put(R.id.uploadTitleTv, 43);
        sViewsWithIds.put(R.id.visa_expiry_iv, 44);
        // Slots 45 to 49 are the ones passed to the base class in the tv1, tv2, tv3, handheld tips
        // and upload title positions. Slots 25 to 27, 35 and 43 are filled by mapBindings but are
        // handed to no field.
        sViewsWithIds.put(R.id.tv_1, 45);
        sViewsWithIds.put(R.id.tv_2, 46);
        sViewsWithIds.put(R.id.tv_3, 47);
        sViewsWithIds.put(R.id.tv_handheld_tips, 48);
        sViewsWithIds.put(R.id.upload_title_tv, 49);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Entry point for an inflated root: mapBindings walks the tree under root and returns an array
     * of 50 views indexed by the table above, which the private constructor then unpacks.
     */
    public FragmentAccountUpgradeStep2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentAccountUpgradeStep2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched, then passes
        // the views in the order the base-class constructor declares them. A slot cast to the
        // wrong type throws ClassCastException here, so each cast must match the view type in the
        // layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[44]
            );
        // Slot 0 is the root FrameLayout. Clearing its tag removes the data binding layout marker.
        // setRootTag then links root to this binding so it can be found from the view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last, after every field is set, and marks the binding dirty so the first pass
        // runs.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, the one dirty state this layout has, then calls requestRebind, which
     * leads to executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock makes the 64-bit write atomic and visible to the thread that later checks or
        // clears the flag, which a plain long write does not guarantee in Java.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, and again after each
     * invalidateAll, because only executeBindings sets the flag back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables. The id and value are ignored, and true is returned for any
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 there are no observed fields, so returning false reports that
     * nothing changed and asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass has no expressions to evaluate, so it only resets the flag, which keeps
     * hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
