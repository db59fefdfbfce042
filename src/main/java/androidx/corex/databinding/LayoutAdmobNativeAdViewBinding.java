/*
 * Binds the layout_admob_native_ad_view layout by its root alone: inflate creates the tree, bind
 * checks the root for null and wraps it as a RelativeLayout, and no child views are looked up.
 */
package androidx.corex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.corex.R;
import androidx.viewbinding.ViewBinding;

public final class LayoutAdmobNativeAdViewBinding implements ViewBinding {
    public final RelativeLayout root;

    public LayoutAdmobNativeAdViewBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutAdmobNativeAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdmobNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // With attachToRoot false, the parent supplies only layout params; attaching is a separate
        // addView, which throws on a null parent.
        View root = inflater.inflate(R.layout.layout_admob_native_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdmobNativeAdViewBinding bind(@NonNull View rootView) {
        // The NonNull annotation is not checked at run time, so null is rejected explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new LayoutAdmobNativeAdViewBinding((RelativeLayout) rootView);
    }
}
