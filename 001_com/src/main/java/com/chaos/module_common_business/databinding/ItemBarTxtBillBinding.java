/*
 * Binds the item_bar_txt_bill layout, whose root is a LinearLayoutCompat with no child views
 * exposed, so the binding only offers typed access to that root. inflate creates the view and
 * passes it to bind, which wraps it without any id lookups.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_common_business.R;

public final class ItemBarTxtBillBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    private ItemBarTxtBillBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBarTxtBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBarTxtBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bar_txt_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBarTxtBillBinding bind(@NonNull View rootView) {
        // With no children to resolve there is no missing-id path. A null root is the only input
        // rejected here, and a root of another type fails on the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemBarTxtBillBinding((LinearLayoutCompat) rootView);
    }
}
