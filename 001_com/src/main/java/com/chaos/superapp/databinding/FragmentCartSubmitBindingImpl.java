/*
 * Wires the cart-submit screen's view tree into a data-binding object that stores no variables of
 * its own and acts only as a parent for three included child bindings and one lazily inflated
 * stub. Two static tables tell mapBindings which of 161 slots each id-bearing view and each
 * include lands in. The private constructor then casts those slots into the superclass fields.
 * Changes reported by the children set bits in mDirtyFlags under this object's lock.
 * executeBindings clears those bits and re-runs the children in a fixed order: order notice,
 * transit notice, cart, then the stub's binding if it has been inflated.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import com.chaos.superapp.BR;

/**
 * Concrete binding whose view fields are declared in FragmentCartSubmitBinding; this class fills
 * them and forwards invalidation, lifecycle and rebind calls to the child bindings.
 */
public class FragmentCartSubmitBindingImpl extends FragmentCartSubmitBinding  {

    /**
     * Records which container slots host include layouts and which slots their bindings occupy;
     * mapBindings reads it once, from the public constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an R.id value to its slot in the bindings array, so mapBindings can place each view
     * that has an id. Slots 0 to 5 never appear here: 1 and 2 host the includes, 3 to 5 are filled
     * from the include table, and 0 is read directly by the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 161 is the slot count, one for each index from 0 to 160, and must equal the count passed
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(161);
        // The view in slot 1 hosts two includes. item_order_notice_layout goes to slot 3 and
        // item_order_transit_notice_layout to slot 4, paired by array position, so the name, slot
        // and layout arrays must stay the same length and in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"item_order_notice_layout", "item_order_transit_notice_layout"},
            new int[] {3, 4},
            new int[] {com.chaos.superapp.R.layout.item_order_notice_layout,
                com.chaos.superapp.R.layout.item_order_transit_notice_layout});
        // The view in slot 2 hosts a single include, item_cart_order, whose binding lands in slot
        // 5; the constructor passes that slot on as an ItemCartOrderBinding.
        sIncludes.setIncludes(2, 
            new String[] {"item_cart_order"},
            new int[] {5},
            new int[] {com.chaos.superapp.R.layout.item_cart_order});
        // Slots 6 to 160 are given out one per id in the order below. Each id must keep its own
        // slot, because the constructor reads every slot by number.
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked trace: a view with id scroll_view is stored in slot 6, and the constructor reads
        // bindings[6] as a NestedScrollView. Changing the number here without changing the read
        // there puts the wrong view into that field or fails the cast.
        sViewsWithIds.put(com.chaos.superapp.R.id.scroll_view, 6);
        sViewsWithIds.put(com.chaos.superapp.R.id.space_line, 7);
        sViewsWithIds.put(com.chaos.superapp.R.id.clPickupStatus, 8);
        sViewsWithIds.put(com.chaos.superapp.R.id.ivWmTab, 9);
        sViewsWithIds.put(com.chaos.superapp.R.id.ivPickupTab, 10);
        sViewsWithIds.put(com.chaos.superapp.R.id.tvWmTab, 11);
        sViewsWithIds.put(com.chaos.superapp.R.id.viewWm, 12);
        sViewsWithIds.put(com.chaos.superapp.R.id.tvPickupTab, 13);
        sViewsWithIds.put(com.chaos.superapp.R.id.viewPickup, 14);
        sViewsWithIds.put(com.chaos.superapp.R.id.choose_address, 15);
        sViewsWithIds.put(com.chaos.superapp.R.id.location_iv, 16);
        sViewsWithIds.put(com.chaos.superapp.R.id.iv_skip_address, 17);
        sViewsWithIds.put(com.chaos.superapp.R.id.barrier_address_pic, 18);
        sViewsWithIds.put(com.chaos.superapp.R.id.address_select, 19);
        sViewsWithIds.put(com.chaos.superapp.R.id.speedFlag, 20);
        sViewsWithIds.put(com.chaos.superapp.R.id.address_select_name, 21);
        sViewsWithIds.put(com.chaos.superapp.R.id.expand_iv, 22);
        sViewsWithIds.put(com.chaos.superapp.R.id.view_line_address, 23);
        sViewsWithIds.put(com.chaos.superapp.R.id.iv_address_tip_triangle, 24);
        sViewsWithIds.put(com.chaos.superapp.R.id.cl_address_tip, 25);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_address_tip, 26);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_upload_now, 27);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_not_remind, 28);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_time_layout, 29);
        sViewsWithIds.put(com.chaos.superapp.R.id.deliverty_title, 30);
        sViewsWithIds.put(com.chaos.superapp.R.id.icon_delivery, 31);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_time, 32);
        sViewsWithIds.put(com.chaos.superapp.R.id.view_line_time, 33);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_service_layout, 34);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_service_title, 35);
        sViewsWithIds.put(com.chaos.superapp.R.id.icon_delivery_service, 36);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_service, 37);
        sViewsWithIds.put(com.chaos.superapp.R.id.cl_pickup_station, 38);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_pickup_station_title, 39);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_pickup_station, 40);
        sViewsWithIds.put(com.chaos.superapp.R.id.choosePickupAddress, 41);
        sViewsWithIds.put(com.chaos.superapp.R.id.storeAddress, 42);
        sViewsWithIds.put(com.chaos.superapp.R.id.naviStoreAddress, 43);
        sViewsWithIds.put(com.chaos.superapp.R.id.barrier_store_address, 44);
        sViewsWithIds.put(com.chaos.superapp.R.id.view_line_store_address, 45);
        sViewsWithIds.put(com.chaos.superapp.R.id.ivChooseContact, 46);
        sViewsWithIds.put(com.chaos.superapp.R.id.phoneNumber, 47);
        sViewsWithIds.put(com.chaos.superapp.R.id.areaCode, 48);
        sViewsWithIds.put(com.chaos.superapp.R.id.view_line_store_number, 49);
        sViewsWithIds.put(com.chaos.superapp.R.id.pickupTimeLayout, 50);
        sViewsWithIds.put(com.chaos.superapp.R.id.pickUpTitle, 51);
        sViewsWithIds.put(com.chaos.superapp.R.id.iconPickup, 52);
        sViewsWithIds.put(com.chaos.superapp.R.id.pickUpTime, 53);
        sViewsWithIds.put(com.chaos.superapp.R.id.barrier_address, 54);
        sViewsWithIds.put(com.chaos.superapp.R.id.check_address_tv, 55);
        sViewsWithIds.put(com.chaos.superapp.R.id.line_view, 56);
        sViewsWithIds.put(com.chaos.superapp.R.id.time_method_layout, 57);
        sViewsWithIds.put(com.chaos.superapp.R.id.method_layout, 58);
        sViewsWithIds.put(com.chaos.superapp.R.id.method_value_title, 59);
        sViewsWithIds.put(com.chaos.superapp.R.id.method_expand_iv, 60);
        sViewsWithIds.put(com.chaos.superapp.R.id.method_value, 61);
        // Slot 62 holds a ViewStub, which the constructor wraps in a ViewStubProxy instead of
        // casting it to a view type.
        sViewsWithIds.put(com.chaos.superapp.R.id.vs_pay_promotion_layout, 62);
        sViewsWithIds.put(com.chaos.superapp.R.id.pack_fee_layout, 63);
        sViewsWithIds.put(com.chaos.superapp.R.id.pack_fee_tv, 64);
        sViewsWithIds.put(com.chaos.superapp.R.id.pack_fee_value, 65);
        sViewsWithIds.put(com.chaos.superapp.R.id.line4, 66);
        sViewsWithIds.put(com.chaos.superapp.R.id.sub_total_layout, 67);
        sViewsWithIds.put(com.chaos.superapp.R.id.subtotal_tip, 68);
        sViewsWithIds.put(com.chaos.superapp.R.id.orig_subtotal_value, 69);
        sViewsWithIds.put(com.chaos.superapp.R.id.subtotal_value, 70);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_rate_subtotal_0, 71);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_rate_subtotal_1, 72);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_rate_subtotal_value_0, 73);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_rate_subtotal_value_1, 74);
        sViewsWithIds.put(com.chaos.superapp.R.id.vat_delivery_layout, 75);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_layout, 76);
        sViewsWithIds.put(com.chaos.superapp.R.id.deLivery_tv, 77);
        sViewsWithIds.put(com.chaos.superapp.R.id.deLivery_iv, 78);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_explain_tv, 79);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_explain_iv, 80);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_value, 81);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_value_discount, 82);
        sViewsWithIds.put(com.chaos.superapp.R.id.exclusive_layout, 83);
        sViewsWithIds.put(com.chaos.superapp.R.id.cl_exclusive, 84);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_exclusive_delivery, 85);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_exclusive_time, 86);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_exclusive_amount, 87);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_exclusive_amount_discount, 88);
        sViewsWithIds.put(com.chaos.superapp.R.id.cl_standard, 89);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_standard_delivery, 90);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_standard_time, 91);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_standard_amount, 92);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_standard_amount_discount, 93);
        sViewsWithIds.put(com.chaos.superapp.R.id.vat_layout, 94);
        sViewsWithIds.put(com.chaos.superapp.R.id.vat_tv, 95);
        sViewsWithIds.put(com.chaos.superapp.R.id.vat_value, 96);
        sViewsWithIds.put(com.chaos.superapp.R.id.super_coupon_layout, 97);
        sViewsWithIds.put(com.chaos.superapp.R.id.iv_super_coupon_title, 98);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_promotion_title, 99);
        sViewsWithIds.put(com.chaos.superapp.R.id.rv_super_coupon, 100);
        sViewsWithIds.put(com.chaos.superapp.R.id.discount_layout, 101);
        sViewsWithIds.put(com.chaos.superapp.R.id.full_gift_layout, 102);
        sViewsWithIds.put(com.chaos.superapp.R.id.title, 103);
        sViewsWithIds.put(com.chaos.superapp.R.id.unreached_title, 104);
        sViewsWithIds.put(com.chaos.superapp.R.id.reached_layout, 105);
        sViewsWithIds.put(com.chaos.superapp.R.id.gift_list, 106);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_layout, 107);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_flag_tv, 108);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_tv, 109);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_value, 110);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_first_layout, 111);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_first_tv, 112);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_first_value, 113);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_off_prod_layout, 114);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_off_prod_tv, 115);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_off_prod_value, 116);
        sViewsWithIds.put(com.chaos.superapp.R.id.coupon_layout, 117);
        sViewsWithIds.put(com.chaos.superapp.R.id.coupon_tv, 118);
        sViewsWithIds.put(com.chaos.superapp.R.id.super_coupon_flag, 119);
        sViewsWithIds.put(com.chaos.superapp.R.id.cl_swell_coupon_flag, 120);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_swell_1, 121);
        sViewsWithIds.put(com.chaos.superapp.R.id.iv_swell_2, 122);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_swell_3, 123);
        sViewsWithIds.put(com.chaos.superapp.R.id.coupon_value, 124);
        sViewsWithIds.put(com.chaos.superapp.R.id.icon_coupon_right, 125);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_coupon_layout, 126);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_coupon_tv, 127);
        sViewsWithIds.put(com.chaos.superapp.R.id.cl_delivery_coupon_value, 128);
        sViewsWithIds.put(com.chaos.superapp.R.id.delivery_coupon_value, 129);
        sViewsWithIds.put(com.chaos.superapp.R.id.icon_delivery_right, 130);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_code_input_layout, 131);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_code_tv, 132);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_code_input_value, 133);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_code_ed, 134);
        sViewsWithIds.put(com.chaos.superapp.R.id.promotion_code_value, 135);
        sViewsWithIds.put(com.chaos.superapp.R.id.icon_promotion_right, 136);
        sViewsWithIds.put(com.chaos.superapp.R.id.cl_total_discount, 137);
        sViewsWithIds.put(com.chaos.superapp.R.id.total_discount_title, 138);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_exchange_rate_0, 139);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_exchange_rate_1, 140);
        sViewsWithIds.put(com.chaos.superapp.R.id.total_discount_tv, 141);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_total_discount_exchange_0, 142);
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_total_discount_exchange_1, 143);
        sViewsWithIds.put(com.chaos.superapp.R.id.out_of_stock_layout, 144);
        sViewsWithIds.put(com.chaos.superapp.R.id.out_stock_tv, 145);
        sViewsWithIds.put(com.chaos.superapp.R.id.out_stock_ll, 146);
        sViewsWithIds.put(com.chaos.superapp.R.id.out_stock_content, 147);
        sViewsWithIds.put(com.chaos.superapp.R.id.icon_out_stock, 148);
        sViewsWithIds.put(com.chaos.superapp.R.id.note_layout, 149);
        sViewsWithIds.put(com.chaos.superapp.R.id.note_tv, 150);
        sViewsWithIds.put(com.chaos.superapp.R.id.note_ll, 151);
        sViewsWithIds.put(com.chaos.superapp.R.id.note_content, 152);
        sViewsWithIds.put(com.chaos.superapp.R.id.icon_note, 153);
        sViewsWithIds.put(com.chaos.superapp.R.id.layout, 154);
        sViewsWithIds.put(com.chaos.superapp.R.id.sub_tv, 155);
        sViewsWithIds.put(com.chaos.superapp.R.id.total_dis_amount, 156);
        sViewsWithIds.put(com.chaos.superapp.R.id.total_amoutt, 157);
        sViewsWithIds.put(com.chaos.superapp.R.id.total_exchange_dis_amount_0, 158);
        sViewsWithIds.put(com.chaos.superapp.R.id.total_exchange_dis_amount_1, 159);
        // tv_submit_order takes slot 160, the highest index used, which is why the array is sized
        // 161.
        sViewsWithIds.put(com.chaos.superapp.R.id.tv_submit_order, 160);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 (slot 0) and mboundView1 (slot 1, the host of the two notice includes) are kept
     * here only so that the constructor can clear their tags.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Entry point for an already inflated root. mapBindings walks the tree under root once, fills
     * a 161-slot array from the two static tables, and hands that array to the private
     * constructor.
     */
    public FragmentCartSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 161, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. After the super call it links the child bindings, clears
     * tags, registers the root and only then invalidates, so the first rebind finds every child
     * attached.
     */
    private FragmentCartSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per child binding, matching the three
        // cases in onFieldChange. The remaining arguments are slot reads whose order must match
        // the superclass constructor's parameter list exactly. Each cast throws ClassCastException
        // if the view type in the layout for that slot changes.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.constraintlayout.widget.Barrier) bindings[54]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[44]
            , (com.chaos.superapp.databinding.ItemCartOrderBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (com.noober.background.view.BLConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[128]
            , (com.noober.background.view.BLConstraintLayout) bindings[84]
            , (com.noober.background.view.BLConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.noober.background.view.BLConstraintLayout) bindings[89]
            , (com.noober.background.view.BLConstraintLayout) bindings[120]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[137]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[117]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[124]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[126]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[129]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.TextView) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[81]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[101]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[102]
            , (androidx.recyclerview.widget.RecyclerView) bindings[106]
            , (android.widget.ImageView) bindings[125]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[130]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[153]
            , (android.widget.ImageView) bindings[148]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[136]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.noober.background.view.BLImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[98]
            , (android.widget.ImageView) bindings[122]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.noober.background.view.BLConstraintLayout) bindings[154]
            , (com.chaos.superapp.databinding.ItemOrderNoticeLayoutBinding) bindings[3]
            , (com.chaos.superapp.databinding.ItemOrderTransitNoticeLayoutBinding) bindings[4]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[56]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.widget.TextView) bindings[152]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[149]
            , (android.widget.LinearLayout) bindings[151]
            , (android.widget.TextView) bindings[150]
            , (android.widget.TextView) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[144]
            , (android.widget.TextView) bindings[147]
            , (android.widget.LinearLayout) bindings[146]
            , (android.widget.TextView) bindings[145]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[47]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.TextView) bindings[134]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[131]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[135]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[111]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[113]
            , (com.noober.background.view.BLTextView) bindings[108]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[107]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[114]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[110]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[105]
            , (androidx.recyclerview.widget.RecyclerView) bindings[100]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.legacy.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (android.widget.TextView) bindings[155]
            , (android.widget.TextView) bindings[68]
            , (com.chaos.superapp.zcommon.view.DinTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[119]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[97]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[157]
            , (com.chaos.superapp.zcommon.view.DinTextView) bindings[156]
            , (android.widget.TextView) bindings[138]
            , (android.widget.TextView) bindings[141]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[158]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[159]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[139]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[140]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[87]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[88]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[85]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[86]
            , (com.noober.background.view.BLTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[99]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[92]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[93]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[90]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[91]
            , (com.noober.background.view.BLTextView) bindings[160]
            , (com.noober.background.view.BLTextView) bindings[121]
            , (com.noober.background.view.BLTextView) bindings[123]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[142]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[143]
            , (com.noober.background.view.BLTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[104]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[96]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[33]
            , (com.noober.background.view.BLView) bindings[14]
            , (com.noober.background.view.BLView) bindings[12]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[62])
            );
        // Makes this binding the container of the cart include, so the child's rebind requests are
        // routed through this parent instead of being scheduled on their own.
        setContainedBinding(this.cart);
        // Clears the tag of this view now that mapping is done; the views in slots 0 and 1 are
        // cleared the same way below.
        this.cartsNoteLayout.setTag(null);
        // The two notice bindings are linked the same way as cart, so all three rebind only
        // through this parent.
        setContainedBinding(this.layoutOrderNotice);
        setContainedBinding(this.layoutTransitNotice);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The stub in slot 62 may not be inflated yet. Giving its proxy this binding lets the
        // binding created on inflation be attached to this parent, and executeBindings reaches it
        // only once it exists.
        this.vsPayPromotionLayout.setContainingBinding(this);
        // Stores this binding on the root view, so a later lookup of the binding from the root
        // (for example DataBindingUtil.getBinding) finds this instance.
        setRootTag(root);
        // Forces one full first pass by marking this binding and every child stale before a rebind
        // is scheduled.
        invalidateAll();
    }

    /**
     * Bit 0x8 sits above the three child bits (0x1 cart, 0x2 transit notice, 0x4 order notice) and
     * marks the whole binding stale. Assigning instead of OR-ing replaces the all-ones start value
     * of mDirtyFlags, which its field initializer sets as soon as the super call returns.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is always read or written inside a block synchronized on this
                // object, both here and in the change handlers.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated in the same order executeBindings runs them. requestRebind
        // comes last, so the scheduled pass sees all of them stale.
        layoutOrderNotice.invalidateAll();
        layoutTransitNotice.invalidateAll();
        cart.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as any own dirty bit is set. Otherwise it asks the three children in
     * turn and stops at the first that has pending work. The inflated stub's binding is never
     * consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x8 left by invalidateAll before the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOrderNotice.hasPendingBindings()) {
            return true;
        }
        if (layoutTransitNotice.hasPendingBindings()) {
            return true;
        }
        if (cart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every variable id, stores nothing and returns true each time, so the result cannot
     * tell a caller whether the id belongs to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on to the three included bindings so their LiveData observations follow the
     * same lifecycle. The stub's binding is not reached from here.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutOrderNotice.setLifecycleOwner(lifecycleOwner);
        layoutTransitNotice.setLifecycleOwner(lifecycleOwner);
        cart.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field reports a change. localFieldId n, from 0 to 2, picks the
     * child and the dirty bit 1 << n; for example, id 1 sets 0x2 for the transit notice. Any other
     * id returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCart((com.chaos.superapp.databinding.ItemCartOrderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTransitNotice((com.chaos.superapp.databinding.ItemOrderTransitNoticeLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutOrderNotice((com.chaos.superapp.databinding.ItemOrderNoticeLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change counts only when fieldId is BR._all, meaning the whole child changed. In that case
     * bit 0x1 is set and true is returned so that a rebind follows. Any narrower field id returns
     * false and leaves the flags untouched.
     */
    private boolean onChangeCart(com.chaos.superapp.databinding.ItemCartOrderBinding CartBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeCart, applied to the transit-notice binding with bit 0x2.
     */
    private boolean onChangeLayoutTransitNotice(com.chaos.superapp.databinding.ItemOrderTransitNoticeLayoutBinding LayoutTransitNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeCart, applied to the order-notice binding with bit 0x4.
     */
    private boolean onChangeLayoutOrderNotice(com.chaos.superapp.databinding.ItemOrderNoticeLayoutBinding LayoutOrderNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every bit without reading any of them, because no expression in this binding depends
     * on them; each pass simply rebinds the children.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a change reported during the pass sets fresh
            // bits instead of being wiped out afterwards.
            mDirtyFlags = 0;
        }
        // Order is fixed: order notice, transit notice, cart, then the stub's binding.
        executeBindingsOn(layoutOrderNotice);
        executeBindingsOn(layoutTransitNotice);
        executeBindingsOn(cart);
        // The proxy's binding stays null until the stub is inflated, so the pay-promotion content
        // joins rebinds only after that.
        if (vsPayPromotionLayout.getBinding() != null) {
            executeBindingsOn(vsPayPromotionLayout.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
