/*
 * Fills the send-screen binding by walking the inflated tree once: a static table maps 39 view ids
 * to slots 1 to 39 of a 40-slot array, and slot 0 is the root ConstraintLayout. The private
 * constructor casts each slot into the matching parameter of the parent constructor, clears the
 * root's plain tag, stores this binding on the root and marks it dirty. The layout declares no
 * variables or observable fields, so setVariable, onFieldChange and executeBindings touch no
 * views, and the dirty flag only lets hasPendingBindings report whether the scheduled rebind has
 * run.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public class FragmentPacketSendBindingImpl extends FragmentPacketSendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slots run from 1 to 39 in the order listed, with no gaps or repeats, and each number
        // must match exactly one cast in the private constructor; for example, top_layout is slot
        // 1 and becomes topLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.layout_packet_type_switch, 4);
        sViewsWithIds.put(R.id.tv_packet_type_title, 5);
        sViewsWithIds.put(R.id.iv_goto, 6);
        sViewsWithIds.put(R.id.layout_packet_num, 7);
        sViewsWithIds.put(R.id.tv_packet_num_title, 8);
        sViewsWithIds.put(R.id.et_packet_num, 9);
        sViewsWithIds.put(R.id.tv_num_unit, 10);
        sViewsWithIds.put(R.id.layout_packet_amount_total, 11);
        sViewsWithIds.put(R.id.tv_packet_amount_title, 12);
        sViewsWithIds.put(R.id.et_packet_total_amount, 13);
        sViewsWithIds.put(R.id.tv_khr, 14);
        sViewsWithIds.put(R.id.tv_usd, 15);
        sViewsWithIds.put(R.id.layout_pwd_packet, 16);
        sViewsWithIds.put(R.id.tv_change_amount, 17);
        sViewsWithIds.put(R.id.layout_pwd, 18);
        sViewsWithIds.put(R.id.tv_pwd_title, 19);
        sViewsWithIds.put(R.id.rv_pwd, 20);
        sViewsWithIds.put(R.id.tv_set_pwd, 21);
        sViewsWithIds.put(R.id.tv_pay_hint, 22);
        sViewsWithIds.put(R.id.layout_wish, 23);
        sViewsWithIds.put(R.id.tv_wish_title, 24);
        sViewsWithIds.put(R.id.et_wish, 25);
        sViewsWithIds.put(R.id.layout_packet_cover, 26);
        sViewsWithIds.put(R.id.tv_packet_cover_title, 27);
        sViewsWithIds.put(R.id.iv_cover, 28);
        sViewsWithIds.put(R.id.layout_send_to, 29);
        sViewsWithIds.put(R.id.tv_send_to_title, 30);
        sViewsWithIds.put(R.id.iv_quanera, 31);
        sViewsWithIds.put(R.id.tv_quanera_friends, 32);
        sViewsWithIds.put(R.id.cb_quanera, 33);
        sViewsWithIds.put(R.id.view_friends_avatar, 34);
        sViewsWithIds.put(R.id.iv_tg, 35);
        sViewsWithIds.put(R.id.tv_tg_friends, 36);
        sViewsWithIds.put(R.id.cb_tg, 37);
        sViewsWithIds.put(R.id.tv_submit, 38);
        sViewsWithIds.put(R.id.support_txt, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPacketSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the root plus the 39 ids above; adding an id means raising this count and adding
        // its cast in the right parameter position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentPacketSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order: bindings[2]
        // becomes backIv, then bindings[37] becomes cbTg and bindings[33] becomes cbQuanera. A
        // wrong index hands a field the wrong view, or throws ClassCastException when the types
        // differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (com.chaos.module_coolcash.common.view.SKT1EditText) bindings[9]
            , (com.chaos.module_coolcash.common.view.NullMenuEditText) bindings[13]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (com.chaos.module_shop.common.view.discussionavatarview.DiscussionAvatarView) bindings[34]
            );
        // Slot 0 is the root ConstraintLayout, held privately because no public field exposes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the plain tag comes before setRootTag, which stores this binding on the root so
        // that bind or DataBindingUtil.getBinding on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field started with all bits set; this call lowers it to 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit; requestRebind then schedules executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written, since there are no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
