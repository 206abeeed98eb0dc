/*
 * Collects the 43 id-bearing views of the second version of the profile info layout and passes
 * them, typed, to its base class. The public constructor calls mapBindings once with a 44-slot
 * array, where slot 0 is the root FrameLayout and slots 1 to 43 come from the id table in the
 * static block. The private constructor casts each slot and hands them over in slot order. After
 * that, the only state is one dirty flag. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it, because no variables or observable fields exist.
 */
package com.chaos.module_supper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.sp_mine_info_fragment_v_two; it declares no variables, so it only looks up views.
 */
public class SpMineInfoFragmentVTwoBindingImpl extends SpMineInfoFragmentVTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 43 in the order the base-class constructor lists its view
        // parameters. Adding a view means inserting its id here, renumbering the entries after it,
        // and raising the array size.
        sViewsWithIds.put(R.id.clBrithday, 1);
        sViewsWithIds.put(R.id.clContact, 2);
        sViewsWithIds.put(R.id.clEmail, 3);
        sViewsWithIds.put(R.id.clGender, 4);
        sViewsWithIds.put(R.id.clGoogle, 5);
        sViewsWithIds.put(R.id.clJob, 6);
        sViewsWithIds.put(R.id.clMockLocation, 7);
        sViewsWithIds.put(R.id.clPhone, 8);
        sViewsWithIds.put(R.id.clStudy, 9);
        sViewsWithIds.put(R.id.cl_telegram, 10);
        sViewsWithIds.put(R.id.clWechat, 11);
        sViewsWithIds.put(R.id.igvCopyAccount, 12);
        sViewsWithIds.put(R.id.igvEmailGo, 13);
        // Ids mix snake_case and camelCase. The constants must be used exactly as the layout
        // spells them.
        sViewsWithIds.put(R.id.igv_head, 14);
        sViewsWithIds.put(R.id.igvHeadIcon, 15);
        sViewsWithIds.put(R.id.tv_account, 16);
        sViewsWithIds.put(R.id.tvBrithday, 17);
        sViewsWithIds.put(R.id.tvBrithdaySet, 18);
        sViewsWithIds.put(R.id.tvContact, 19);
        sViewsWithIds.put(R.id.tvContactSet, 20);
        sViewsWithIds.put(R.id.tvEmail, 21);
        sViewsWithIds.put(R.id.tvEmailSet, 22);
        sViewsWithIds.put(R.id.tvFbAccount, 23);
        sViewsWithIds.put(R.id.tvFbAccountBind, 24);
        sViewsWithIds.put(R.id.tvGender, 25);
        sViewsWithIds.put(R.id.tvGenderSet, 26);
        sViewsWithIds.put(R.id.tvGoogleAccount, 27);
        sViewsWithIds.put(R.id.tvGoogleAccountBind, 28);
        sViewsWithIds.put(R.id.tvJob, 29);
        sViewsWithIds.put(R.id.tvJobSet, 30);
        sViewsWithIds.put(R.id.tvMockLocation, 31);
        sViewsWithIds.put(R.id.tvMockLocationSet, 32);
        sViewsWithIds.put(R.id.tvNickname, 33);
        sViewsWithIds.put(R.id.tv_phone, 34);
        sViewsWithIds.put(R.id.tvPhoneGo, 35);
        sViewsWithIds.put(R.id.tvPhoneSet, 36);
        sViewsWithIds.put(R.id.tvStudy, 37);
        sViewsWithIds.put(R.id.tvStudySet, 38);
        sViewsWithIds.put(R.id.tvTelegramAccount, 39);
        sViewsWithIds.put(R.id.tvTelegramAccountBind, 40);
        sViewsWithIds.put(R.id.tvTgGo, 41);
        sViewsWithIds.put(R.id.tvWechatAccount, 42);
        sViewsWithIds.put(R.id.tvWechatAccountBind, 43);
    }
    /**
     * Starts at -1 so the binding is pending right from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public SpMineInfoFragmentVTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is one slot for the root plus the highest mapped slot, 43. A smaller size would leave
        // no slot for the last ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private SpMineInfoFragmentVTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 11 are ConstraintLayouts, 12 to 15 ImageViews, and 16 onward mostly
        // TextViews. A cast that does not match the layout's declared view type throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (ImageView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (ImageView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            );
        // The root is the FrameLayout in slot 0. It stays here rather than in a base-class field.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that identified the root during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so another bind call on that view gets this same
        // object.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind. The rebind only clears the bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly one dirty bit is used, because nothing but the whole binding can be
                // invalidated.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, whether 1 or the starting -1, means a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id. No variable is declared, so nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change. The base constructor was given 0 observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag. No view is written, because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
}
