/*
 * Concrete binding for mine_fragment_s that finds all its views in one pass at construction and
 * binds no data afterwards. The public constructor calls mapBindings with 37 slots and the
 * sViewsWithIds table. The private constructor then casts each slot and passes the views to
 * MineFragmentSBinding in that class's parameter order. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock: the first sets it and requests a
 * rebind, the last only clears it, and the middle one reports whether it is nonzero.
 */
package com.chaos.module_supper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_supper.R;

public class MineFragmentSBindingImpl extends MineFragmentSBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array. Slot 0 is the root, so these run from 1 to
        // 36. A new view needs the next free slot, a matching size for mapBindings and a matching
        // cast in the constructor.
        sViewsWithIds.put(R.id.head_layout, 1);
        sViewsWithIds.put(R.id.msg, 2);
        sViewsWithIds.put(R.id.igv_read, 3);
        sViewsWithIds.put(R.id.unread_num, 4);
        sViewsWithIds.put(R.id.set, 5);
        sViewsWithIds.put(R.id.scan, 6);
        sViewsWithIds.put(R.id.avator_layout, 7);
        sViewsWithIds.put(R.id.head, 8);
        sViewsWithIds.put(R.id.account, 9);
        sViewsWithIds.put(R.id.account_level_bg, 10);
        sViewsWithIds.put(R.id.account_level_icon, 11);
        sViewsWithIds.put(R.id.account_level, 12);
        sViewsWithIds.put(R.id.account_count, 13);
        sViewsWithIds.put(R.id.account_sign_in, 14);
        sViewsWithIds.put(R.id.right, 15);
        sViewsWithIds.put(R.id.sl_layout, 16);
        sViewsWithIds.put(R.id.wallet_tv, 17);
        sViewsWithIds.put(R.id.ll_appllo_data, 18);
        sViewsWithIds.put(R.id.invite_layout, 19);
        sViewsWithIds.put(R.id.my_invite_title, 20);
        sViewsWithIds.put(R.id.coupon_layout, 21);
        sViewsWithIds.put(R.id.coupon_title, 22);
        sViewsWithIds.put(R.id.cash_coupon, 23);
        sViewsWithIds.put(R.id.shipping_address, 24);
        sViewsWithIds.put(R.id.line2, 25);
        sViewsWithIds.put(R.id.language_layout, 26);
        sViewsWithIds.put(R.id.language_tv, 27);
        sViewsWithIds.put(R.id.language, 28);
        sViewsWithIds.put(R.id.app_suggestion, 29);
        sViewsWithIds.put(R.id.line4, 30);
        sViewsWithIds.put(R.id.help_center, 31);
        sViewsWithIds.put(R.id.line5, 32);
        sViewsWithIds.put(R.id.version_layout, 33);
        sViewsWithIds.put(R.id.version_tv, 34);
        sViewsWithIds.put(R.id.version, 35);
        sViewsWithIds.put(R.id.cms_plugin_v, 36);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineFragmentSBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 covers slot 0 for the root plus slots 1 through 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private MineFragmentSBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // account is slot 9, accountCount is slot 13, and the last argument, walletTv, is slot 17.
        // The 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (com.chaos.module_common_business.cms.view.CMSPluginView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ScrollView) bindings[16]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 holds the root ConstraintLayout; it has no id entry and is kept only in this
        // private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag that mapping used, leaving the root's plain tag empty.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and schedules a rebind, which reaches
        // executeBindings and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true for every id and value, including null.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered for observation, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writes nothing to views; it only marks the binding clean, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
