/*
 * Binds the store picture item layout, which has camera, content and delete images, a hint text
 * and an inner ConstraintLayout holder. Inflating goes through bind, which checks the five
 * children in order and builds the binding only when all exist, so every public field is set once
 * and never changes. A missing child ends the call with a NullPointerException naming its
 * resource.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.module_coolcash.R;

public final class ItemMerchantStorePictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cameraIv;

    @NonNull
    public final ImageView contentIv;

    /**
     * Typed ImageView; bind assigns the lookup result to that type, so the layout's delete_tv
     * element must be an ImageView or binding fails with ClassCastException.
     */
    @NonNull
    public final ImageView deleteTv;

    @NonNull
    public final TextView hintTv;

    /**
     * A nested ConstraintLayout, separate from the root that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout holderCl;

    private ItemMerchantStorePictureBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView cameraIv, @NonNull ImageView contentIv,
                                            @NonNull ImageView deleteTv, @NonNull TextView hintTv,
                                            @NonNull ConstraintLayout holderCl) {
        this.rootView = rootView;
        this.cameraIv = cameraIv;
        this.contentIv = contentIv;
        this.deleteTv = deleteTv;
        this.hintTv = hintTv;
        this.holderCl = holderCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMerchantStorePictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMerchantStorePictureBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_merchant_store_picture, parent, false);
        // addView happens after inflation, so the binding is built from the item root even when
        // attaching; parent must be non-null in this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMerchantStorePictureBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            id = R.id.camera_iv;
            ImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
            if (cameraIv == null) {
                break missingId;
            }

            id = R.id.content_iv;
            ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
            if (contentIv == null) {
                break missingId;
            }

            id = R.id.delete_tv;
            ImageView deleteTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteTv == null) {
                break missingId;
            }

            id = R.id.hint_tv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            // Last of five lookups; reaching the constructor below means camera_iv, content_iv,
            // delete_tv, hint_tv and holder_cl were all found.
            id = R.id.holder_cl;
            ConstraintLayout holderCl = ViewBindings.findChildViewById(rootView, id);
            if (holderCl == null) {
                break missingId;
            }

            return new ItemMerchantStorePictureBinding((ConstraintLayout) rootView, cameraIv,
                    contentIv, deleteTv, hintTv, holderCl);
        }
        // id names the first missing view, since the break skipped every lookup after it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
