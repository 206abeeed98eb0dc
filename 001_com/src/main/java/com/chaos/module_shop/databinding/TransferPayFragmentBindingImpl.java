/*
 * Connects the transfer payment layout's FrameLayout root and its 32 id-bearing views to the
 * fields of the abstract binding. The static table assigns slots 1 to 32. mapBindings fills a
 * 33-slot array from the view tree in one pass. The private constructor then casts each slot in
 * the order of the parent's constructor parameters: two divider Views, a phone EditText, a picture
 * RecyclerView, a RadioGroup with five RadioButtons, a ScrollView and the remaining TextViews. The
 * layout has no variables, so the dirty flag only tracks whether the first pass has run.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * View-only binding: slot 0 is the root, the id slots follow in field order.
 */
public class TransferPayFragmentBindingImpl extends TransferPayFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are fixed by position in the parent's parameter list; changing one here
        // means changing the matching cast index in the constructor.
        sViewsWithIds.put(R.id.amountLine, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.lineTop, 3);
        sViewsWithIds.put(R.id.pic_recycle, 4);
        sViewsWithIds.put(R.id.radioGroupBank, 5);
        // The five radio buttons take consecutive slots 6 to 10, right after their group at slot
        // 5.
        sViewsWithIds.put(R.id.rb_1, 6);
        sViewsWithIds.put(R.id.rb_2, 7);
        sViewsWithIds.put(R.id.rb_3, 8);
        sViewsWithIds.put(R.id.rb_4, 9);
        sViewsWithIds.put(R.id.rb_5, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.tvAccountCopy, 12);
        sViewsWithIds.put(R.id.tv_account_name, 13);
        sViewsWithIds.put(R.id.tv_account_title, 14);
        sViewsWithIds.put(R.id.tv_amount, 15);
        sViewsWithIds.put(R.id.tv_amount_title, 16);
        sViewsWithIds.put(R.id.tvBankCopy, 17);
        sViewsWithIds.put(R.id.tv_bank_name, 18);
        sViewsWithIds.put(R.id.tv_bank_title, 19);
        sViewsWithIds.put(R.id.tv_contract, 20);
        sViewsWithIds.put(R.id.tvExamineState, 21);
        sViewsWithIds.put(R.id.tvIllustrate, 22);
        sViewsWithIds.put(R.id.tvPayTypeTitle, 23);
        sViewsWithIds.put(R.id.tvPayeeCopy, 24);
        sViewsWithIds.put(R.id.tvPayeeName, 25);
        sViewsWithIds.put(R.id.tv_payee_title, 26);
        sViewsWithIds.put(R.id.tv_phone, 27);
        sViewsWithIds.put(R.id.tv_phone_title, 28);
        sViewsWithIds.put(R.id.tvPlatformService, 29);
        sViewsWithIds.put(R.id.tvProof, 30);
        sViewsWithIds.put(R.id.tv_submit, 31);
        // tvTransferTips at 32 is the highest slot, which sets the array size passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tvTransferTips, 32);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TransferPayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: root slot 0 plus the 32 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private TransferPayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout. A mismatch throws
        // ClassCastException here, while the binding is being built. Slots 1 and 3 are cast to
        // plain View, and slot 11 to ScrollView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // Slot 0 is the root; its layout tag is cleared, and setRootTag then records this binding
        // on the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrowing the flag to exactly bit 0 marks a single pending pass, and
                // requestRebind queues executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is checked under the same lock as the writes, so a pending pass set from
            // another thread is reported.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, every id is reported as set while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered in the super call, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view gets a value from data, so clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll call then reduces the flag to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
