/*
 * Concrete binding for the settings layout. The public constructor has mapBindings walk the
 * inflated tree once and fill a 37-slot array: slot 0 holds the FrameLayout root, and slots 1 to
 * 36 hold the views whose ids appear in sViewsWithIds. The private constructor then hands those
 * views to the parent by slot number. setVariable and onFieldChange accept nothing, so the only
 * state that changes after construction is mDirtyFlags. invalidateAll sets it and executeBindings
 * clears it, so a rebind writes no views and only marks the binding as up to date.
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
 * Binding for R.layout.setting_fragment_sp; it declares no variables, so it only looks up views.
 */
public class SettingFragmentSpBindingImpl extends SettingFragmentSpBinding {

    /**
     * Null, so mapBindings binds no included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The slot numbers must
     * stay in step with the casts in the private constructor: for example, R.id.igvRecommend goes
     * to slot 10, which is cast to ImageView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancellationLayout, 1);
        sViewsWithIds.put(R.id.cancellationTv, 2);
        sViewsWithIds.put(R.id.clearCache, 3);
        sViewsWithIds.put(R.id.clearCacheLayout, 4);
        sViewsWithIds.put(R.id.clearCacheTv, 5);
        sViewsWithIds.put(R.id.coolcashConditionsLayout, 6);
        sViewsWithIds.put(R.id.coolcashConditionsTv, 7);
        sViewsWithIds.put(R.id.coolcashOtcLayout, 8);
        sViewsWithIds.put(R.id.coolcashOtcTv, 9);
        sViewsWithIds.put(R.id.igvRecommend, 10);
        sViewsWithIds.put(R.id.legalPolic, 11);
        sViewsWithIds.put(R.id.legalPolicLayout, 12);
        sViewsWithIds.put(R.id.legalPolicTv, 13);
        sViewsWithIds.put(R.id.legalPolicUser, 14);
        sViewsWithIds.put(R.id.legalPolicUserLayout, 15);
        sViewsWithIds.put(R.id.legalPolicUserTv, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.logPsw, 18);
        sViewsWithIds.put(R.id.logPswLayout, 19);
        sViewsWithIds.put(R.id.logPswTv, 20);
        sViewsWithIds.put(R.id.msgNofi, 21);
        sViewsWithIds.put(R.id.msgNofiTv, 22);
        sViewsWithIds.put(R.id.msgNotifactionLayout, 23);
        sViewsWithIds.put(R.id.msgNotifyTag, 24);
        sViewsWithIds.put(R.id.myInfo, 25);
        sViewsWithIds.put(R.id.myInfoLayout, 26);
        sViewsWithIds.put(R.id.myInfoTv, 27);
        sViewsWithIds.put(R.id.phonecallLayout, 28);
        sViewsWithIds.put(R.id.phonecallTv, 29);
        sViewsWithIds.put(R.id.pswManagerCl, 30);
        sViewsWithIds.put(R.id.recommendLayout, 31);
        sViewsWithIds.put(R.id.recommendTv, 32);
        sViewsWithIds.put(R.id.shadow, 33);
        sViewsWithIds.put(R.id.signOut, 34);
        sViewsWithIds.put(R.id.version, 35);
        sViewsWithIds.put(R.id.versionCl, 36);
    }
    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll narrows it
     * to the single bit this binding uses. Every read and write synchronizes on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public SettingFragmentSpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count, made of 36 mapped ids plus the root at slot 0. The count must stay
        // at least the highest slot number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private SettingFragmentSpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, since no observable fields are tracked, followed by
        // the views in slot order. Each cast must match the class the layout declares for that id,
        // or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[16]
            , (View) bindings[17]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (ConstraintLayout) bindings[26]
            , (TextView) bindings[27]
            , (ConstraintLayout) bindings[28]
            , (TextView) bindings[29]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[32]
            , (View) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (ConstraintLayout) bindings[36]
            );
        // Keeps the root privately and clears the plain tag it carried from inflation, once
        // mapBindings has read it.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or getBinding on the same view
        // returns this instance rather than a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock before requestRebind, so the scheduled pass
        // sees it from any thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from construction or invalidateAll until
     * executeBindings runs.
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
     * Always returns false: the layout declares no variables, so every id is reported as not
     * taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * No observable is ever registered, so no change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty bits. There are no expressions to evaluate, so no view is written
     * here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
