/*
 * Binds the item_brand_list layout, exposing two image views and two text views under a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind resolves each child by id
 * in the order logo, product, name, off, and returns a binding holding the four references plus
 * the root. If any id is not found below the root, bind throws instead of returning a binding with
 * gaps.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemBrandListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView igvLogo;
    @NonNull
    public final ImageView igvProduct;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtOff;

    /**
     * Called only from bind after all four lookups succeed, so every field is set once and is
     * never null.
     */
    private ItemBrandListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView igvLogo, @NonNull ImageView igvProduct, @NonNull TextView txtName, @NonNull TextView txtOff) {
        this.rootView = rootView;
        this.igvLogo = igvLogo;
        this.igvProduct = igvProduct;
        this.txtName = txtName;
        this.txtOff = txtOff;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent for its layout params but attached only by the
        // explicit addView, so the returned view is always the layout root; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_brand_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrandListBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its resource id for the error message.
        int id;
        missingId:
        {
            id = R.id.igv_logo;
            // ImageView and TextView here are the framework types, so any subclass declared in the
            // XML for these ids passes the assignment.
            ImageView igvLogo = ViewBindings.findChildViewById(rootView, id);
            if (igvLogo == null) {
                break missingId;
            }

            id = R.id.igv_product;
            ImageView igvProduct = ViewBindings.findChildViewById(rootView, id);
            if (igvProduct == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_off;
            TextView txtOff = ViewBindings.findChildViewById(rootView, id);
            if (txtOff == null) {
                break missingId;
            }

            // The root cast comes last, so a root of the wrong type is reported as
            // ClassCastException only when all four children were found.
            return new ItemBrandListBinding((ConstraintLayout) rootView, igvLogo, igvProduct,
                    txtName, txtOff);
        }
        // Example: if txt_off is missing, the first three lookups succeed, id is left at
        // R.id.txt_off, and that name appears in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
