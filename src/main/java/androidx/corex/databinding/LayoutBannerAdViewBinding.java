/*
 * Wraps the root of the layout_banner_ad_view layout with no child lookups; inflate builds the
 * tree and bind checks and casts its top view.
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

public final class LayoutBannerAdViewBinding implements ViewBinding {
    public final RelativeLayout root;

    public LayoutBannerAdViewBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutBannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps attachment under
        // attachToParent; a null parent with true throws there.
        View root = inflater.inflate(R.layout.layout_banner_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannerAdViewBinding bind(@NonNull View rootView) {
        // An explicit null check is needed, since NonNull is only an annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the layout root is a RelativeLayout.
        return new LayoutBannerAdViewBinding((RelativeLayout) rootView);
    }
}
