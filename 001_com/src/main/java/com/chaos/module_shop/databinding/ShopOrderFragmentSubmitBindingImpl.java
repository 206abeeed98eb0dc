/*
 * Builds the view binding for the order-submit screen and keeps it in step with two included
 * sub-layouts. The public constructor has mapBindings fill an 82-slot array from the view tree,
 * using the two static tables to decide which view lands in which slot. The private constructor
 * casts each slot into the superclass fields, links the two included bindings, clears mapping tags
 * and calls invalidateAll. That call sets mDirtyFlags and schedules a rebind. executeBindings then
 * clears the flags and runs the pending bindings of both included layouts, because this layout
 * binds no expressions of its own. Every access to mDirtyFlags in this class is guarded by
 * synchronized(this).
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShopOrderFragmentSubmitBindingImpl extends ShopOrderFragmentSubmitBinding  {

    /**
     * Describes the included layouts: which view holds them, which tags they carry and which
     * binding slots and layout resources they use.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 82 is the full length of the bindings array: slot 0 for the root, slot 1 for the
        // container, slots 2 and 3 for the includes, and slots 4 to 81 for the id table. It must
        // equal the count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(82);
        // The three arrays are parallel and apply to the view in slot 1, so
        // "layout_order_freight_collect" goes to slot 2 and "layout_order_free" to slot 3. The
        // constructor later casts bindings[2] to LayoutOrderFreightCollectBinding and bindings[3]
        // to LayoutOrderFreeBinding, so these pairs must stay aligned.
        sIncludes.setIncludes(1, 
            new String[] {"layout_order_freight_collect", "layout_order_free"},
            new int[] {2, 3},
            new int[] {com.chaos.module_shop.R.layout.layout_order_freight_collect,
                com.chaos.module_shop.R.layout.layout_order_free});
        // Maps each view id to its slot in the bindings array. A view that is missing from this
        // table is not stored in any slot, so its superclass field would receive null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.chaos.module_shop.R.id.scrollView, 4);
        sViewsWithIds.put(com.chaos.module_shop.R.id.layout_notice, 5);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_notice, 6);
        sViewsWithIds.put(com.chaos.module_shop.R.id.address_layout, 7);
        sViewsWithIds.put(com.chaos.module_shop.R.id.icon, 8);
        sViewsWithIds.put(com.chaos.module_shop.R.id.choose, 9);
        sViewsWithIds.put(com.chaos.module_shop.R.id.go, 10);
        sViewsWithIds.put(com.chaos.module_shop.R.id.check_address_tv, 11);
        sViewsWithIds.put(com.chaos.module_shop.R.id.view1, 12);
        sViewsWithIds.put(com.chaos.module_shop.R.id.payment_layout, 13);
        sViewsWithIds.put(com.chaos.module_shop.R.id.ivWallet, 14);
        sViewsWithIds.put(com.chaos.module_shop.R.id.payments, 15);
        sViewsWithIds.put(com.chaos.module_shop.R.id.line1, 16);
        sViewsWithIds.put(com.chaos.module_shop.R.id.layoutPayOnline, 17);
        sViewsWithIds.put(com.chaos.module_shop.R.id.pay_online, 18);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_payonline, 19);
        sViewsWithIds.put(com.chaos.module_shop.R.id.iv_pay_logo, 20);
        sViewsWithIds.put(com.chaos.module_shop.R.id.pay_online_notice, 21);
        sViewsWithIds.put(com.chaos.module_shop.R.id.layoutCash, 22);
        sViewsWithIds.put(com.chaos.module_shop.R.id.cash_off_line, 23);
        sViewsWithIds.put(com.chaos.module_shop.R.id.cash_off_line_tips, 24);
        sViewsWithIds.put(com.chaos.module_shop.R.id.checkboxCash, 25);
        sViewsWithIds.put(com.chaos.module_shop.R.id.layoutTransfer, 26);
        sViewsWithIds.put(com.chaos.module_shop.R.id.transfer_off_line, 27);
        sViewsWithIds.put(com.chaos.module_shop.R.id.checkboxTransfer, 28);
        sViewsWithIds.put(com.chaos.module_shop.R.id.coupon_layout, 29);
        sViewsWithIds.put(com.chaos.module_shop.R.id.coupon, 30);
        sViewsWithIds.put(com.chaos.module_shop.R.id.code_input, 31);
        sViewsWithIds.put(com.chaos.module_shop.R.id.view2, 32);
        sViewsWithIds.put(com.chaos.module_shop.R.id.store_layout, 33);
        sViewsWithIds.put(com.chaos.module_shop.R.id.check, 34);
        sViewsWithIds.put(com.chaos.module_shop.R.id.store, 35);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_tag, 36);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_self_tag, 37);
        sViewsWithIds.put(com.chaos.module_shop.R.id.promotion_code_input_layout, 38);
        sViewsWithIds.put(com.chaos.module_shop.R.id.promotion_code_tv, 39);
        sViewsWithIds.put(com.chaos.module_shop.R.id.promotion_code_ed, 40);
        sViewsWithIds.put(com.chaos.module_shop.R.id.promotion_code_input_value, 41);
        sViewsWithIds.put(com.chaos.module_shop.R.id.delete_promotion_code, 42);
        sViewsWithIds.put(com.chaos.module_shop.R.id.linePromoCode, 43);
        sViewsWithIds.put(com.chaos.module_shop.R.id.layout_freight_china, 44);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_freight_china, 45);
        sViewsWithIds.put(com.chaos.module_shop.R.id.layout_rate, 46);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_rate, 47);
        sViewsWithIds.put(com.chaos.module_shop.R.id.notes_cl, 48);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tag_notes_tv, 49);
        sViewsWithIds.put(com.chaos.module_shop.R.id.notes_tv, 50);
        sViewsWithIds.put(com.chaos.module_shop.R.id.layout_coupon, 51);
        sViewsWithIds.put(com.chaos.module_shop.R.id.cb_platform_coupons, 52);
        sViewsWithIds.put(com.chaos.module_shop.R.id.layout_platform_coupons, 53);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_coupon_title, 54);
        sViewsWithIds.put(com.chaos.module_shop.R.id.iv_arrow_right, 55);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_coupon_name, 56);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_coupon_price, 57);
        sViewsWithIds.put(com.chaos.module_shop.R.id.line_delivery_top, 58);
        sViewsWithIds.put(com.chaos.module_shop.R.id.discount_layout, 59);
        sViewsWithIds.put(com.chaos.module_shop.R.id.discount_tips, 60);
        sViewsWithIds.put(com.chaos.module_shop.R.id.discount_amount, 61);
        sViewsWithIds.put(com.chaos.module_shop.R.id.view3, 62);
        sViewsWithIds.put(com.chaos.module_shop.R.id.line_promocode_result, 63);
        sViewsWithIds.put(com.chaos.module_shop.R.id.promotion_code_result_layout, 64);
        sViewsWithIds.put(com.chaos.module_shop.R.id.cb_coupons_code, 65);
        sViewsWithIds.put(com.chaos.module_shop.R.id.layout_promotion_code, 66);
        sViewsWithIds.put(com.chaos.module_shop.R.id.promotion_code, 67);
        sViewsWithIds.put(com.chaos.module_shop.R.id.promotion_code_amount, 68);
        sViewsWithIds.put(com.chaos.module_shop.R.id.promotion_code_value, 69);
        sViewsWithIds.put(com.chaos.module_shop.R.id.iv_promotion_code_arrow_right, 70);
        sViewsWithIds.put(com.chaos.module_shop.R.id.layout_clause, 71);
        sViewsWithIds.put(com.chaos.module_shop.R.id.cb_clause, 72);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_clause_title, 73);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_clause, 74);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_clause_more, 75);
        sViewsWithIds.put(com.chaos.module_shop.R.id.total_layout, 76);
        sViewsWithIds.put(com.chaos.module_shop.R.id.count, 77);
        sViewsWithIds.put(com.chaos.module_shop.R.id.amount, 78);
        sViewsWithIds.put(com.chaos.module_shop.R.id.amount_original, 79);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_total_khr, 80);
        // Slot 81 is the highest index. Adding a view needs a new slot, 82 raised in both places,
        // and a matching cast in the constructor.
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_submit, 81);
    }
    /**
     * Root of the layout at slot 0. It is kept only so its tag can be cleared and is not exposed
     * through the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view and fills the array using sIncludes and sViewsWithIds, then
     * hands the array to the private constructor.
     */
    public ShopOrderFragmentSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of local fields, which matches the two ids (0 and 1) handled in
     * onFieldChange. The casts must follow the superclass parameter order exactly: for example,
     * the first argument is bindings[7], the view mapped from address_layout.
     */
    private ShopOrderFragmentSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.CheckBox) bindings[72]
            , (android.widget.CheckBox) bindings[65]
            , (android.widget.CheckBox) bindings[52]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[31]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (com.chaos.module_shop.databinding.LayoutOrderFreeBinding) bindings[3]
            , (com.chaos.module_shop.databinding.LayoutOrderFreightCollectBinding) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[69]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.CheckedTextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[81]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[80]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[62]
            );
        // Marks each included binding as contained by this one, so its rebind requests go through
        // this binding and are not scheduled on their own.
        setContainedBinding(this.freeFreightLayout);
        setContainedBinding(this.freightLayout);
        // layoutRoot is the slot-1 container that holds the includes. Its tag was read during
        // mapping and is cleared now that the field holds the view.
        this.layoutRoot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Called last, so the first rebind is scheduled only after every field, including
        // mboundView0, has been assigned.
        invalidateAll();
    }

    /**
     * Sets bit 0x4, which neither child handler uses, so the whole binding counts as dirty. It
     * overwrites any child bits already set. Both included bindings are invalidated too before one
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        freightLayout.invalidateAll();
        freeFreightLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are non-zero or if either included binding still
     * has work. The lock covers only the own-flag check; the children are asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (freightLayout.hasPendingBindings()) {
            return true;
        }
        if (freeFreightLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same lifecycle owner to both included bindings, so they observe the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        freightLayout.setLifecycleOwner(lifecycleOwner);
        freeFreightLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id: 0 means the freight-collect binding and 1 means the
     * free-freight binding. Any other id returns false, which reports the change as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFreightLayout((com.chaos.module_shop.databinding.LayoutOrderFreightCollectBinding) object, fieldId);
            case 1 :
                return onChangeFreeFreightLayout((com.chaos.module_shop.databinding.LayoutOrderFreeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other field id
     * leaves the flags untouched and returns false. The passed binding itself is not read.
     */
    private boolean onChangeFreightLayout(com.chaos.module_shop.databinding.LayoutOrderFreightCollectBinding FreightLayout, int fieldId) {
        if (fieldId == com.chaos.module_shop.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the freight handler, but it records the change in bit 0x2.
     */
    private boolean onChangeFreeFreightLayout(com.chaos.module_shop.databinding.LayoutOrderFreeBinding FreeFreightLayout, int fieldId) {
        if (fieldId == com.chaos.module_shop.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared before the children run. A change recorded while executeBindingsOn is
     * running sets a bit again, which makes hasPendingBindings report it for a later pass instead
     * of losing it.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(freightLayout);
        executeBindingsOn(freeFreightLayout);
    }

    /**
     * Accepts any variable id and stores nothing, because the layout declares no variables. It
     * always reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): freightLayout
        flag 1 (0x2L): freeFreightLayout
    flag mapping end*/
}
