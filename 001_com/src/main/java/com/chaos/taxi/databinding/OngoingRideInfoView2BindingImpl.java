/*
 * Builds the concrete binding for ongoing_ride_info_view2. The public constructor has the
 * library's mapBindings collect the layout's views into a 30-slot array. The private constructor
 * then casts each slot and hands it to the parent in the parent's parameter order. No variables or
 * observed fields are handled, so the rebind cycle only moves a dirty flag: invalidateAll sets a
 * bit and requests a rebind, executeBindings later clears it, and hasPendingBindings reports
 * whether the bit is still set.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.taxi.R;

public class OngoingRideInfoView2BindingImpl extends OngoingRideInfoView2Binding {

    /**
     * Null because no included layouts are mapped for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids use 1 through 29; for example, R.id.clDriverInfo maps to 17 and is later read as
        // bindings[17].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.lyContent, 3);
        sViewsWithIds.put(R.id.tvKm, 4);
        sViewsWithIds.put(R.id.tvKmTitle, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.tvMin, 7);
        sViewsWithIds.put(R.id.tvMinTitle, 8);
        sViewsWithIds.put(R.id.tvSubtitle, 9);
        sViewsWithIds.put(R.id.tvContent, 10);
        sViewsWithIds.put(R.id.guideBg, 11);
        sViewsWithIds.put(R.id.guideIv, 12);
        sViewsWithIds.put(R.id.guideTv, 13);
        sViewsWithIds.put(R.id.guideDetail, 14);
        sViewsWithIds.put(R.id.guideClose, 15);
        sViewsWithIds.put(R.id.guideGroup, 16);
        sViewsWithIds.put(R.id.clDriverInfo, 17);
        sViewsWithIds.put(R.id.tvDriverName, 18);
        sViewsWithIds.put(R.id.tvScore, 19);
        sViewsWithIds.put(R.id.tvPrice, 20);
        sViewsWithIds.put(R.id.tvOriginalPrice, 21);
        sViewsWithIds.put(R.id.ivDriverPicture, 22);
        sViewsWithIds.put(R.id.ivCarPicture, 23);
        sViewsWithIds.put(R.id.tvCarNo, 24);
        sViewsWithIds.put(R.id.tvCarType, 25);
        sViewsWithIds.put(R.id.tvOrderNo, 26);
        sViewsWithIds.put(R.id.line2, 27);
        sViewsWithIds.put(R.id.recyclerView, 28);
        sViewsWithIds.put(R.id.ivMore, 29);
    }

    public OngoingRideInfoView2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: the root at index 0 plus the 29 ids in the table. If an id is
        // added to the table, this size must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private OngoingRideInfoView2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order, not in slot order. Slot
        // 17 comes first for clDriverInfo, and slot 0, the root, fills the root field. The 0 that
        // follows root is the local field count, because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // this.root is the field, the LinearLayout from slot 0, while the bare root is the
        // parameter. The line clears the tag the layout gave that view. setRootTag then stores
        // this binding on the root so the library can later find it from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Field initializers run right after super returns, so mDirtyFlags holds all ones only
        // briefly. invalidateAll then sets it to 0x1, and hasPendingBindings stays true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this binding's lock, so a set here
        // cannot interleave with the clear in executeBindings.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and any value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to, and returning
        // false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
