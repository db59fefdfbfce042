/*
 * Binds the layout_admob_banner_ad_view layout, which exposes only its root: inflate creates the
 * view tree and bind wraps its top view without looking up any children.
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

public final class LayoutAdmobBannerAdViewBinding implements ViewBinding {
    public final RelativeLayout root;

    public LayoutAdmobBannerAdViewBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutAdmobBannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdmobBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching happens through addView,
        // which fails on a null parent.
        View root = inflater.inflate(R.layout.layout_admob_banner_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdmobBannerAdViewBinding bind(@NonNull View rootView) {
        // The check is explicit because the NonNull annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        return new LayoutAdmobBannerAdViewBinding((RelativeLayout) rootView);
    }
}
