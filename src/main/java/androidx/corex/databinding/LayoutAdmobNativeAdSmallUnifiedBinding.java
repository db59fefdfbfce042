/*
 * Gives typed access to seven child views of layout_admob_native_ad_small_unified, a layout rooted
 * in a Google Mobile Ads NativeAdView. Compared with the medium layout, it has no media, price,
 * store, attribution or action-info views. inflate builds the tree and passes its root to bind.
 * bind looks up the seven views by id in order and either returns the binding or throws
 * NullPointerException naming the first missing id.
 */
package androidx.corex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.corex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutAdmobNativeAdSmallUnifiedBinding implements ViewBinding {
    /**
     * Cast from rootView in bind, so the layout's top view must be a NativeAdView.
     */
    public final NativeAdView root;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final RelativeLayout adAppInfo;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final RatingBar adStars;

    public LayoutAdmobNativeAdSmallUnifiedBinding(@NonNull NativeAdView root,
                                                  @NonNull TextView adAdvertiser,
                                                  @NonNull ImageView adAppIcon,
                                                  @NonNull RelativeLayout adAppInfo,
                                                  @NonNull TextView adBody,
                                                  @NonNull Button adCallToAction,
                                                  @NonNull TextView adHeadline,
                                                  @NonNull RatingBar adStars) {
        this.root = root;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adAppInfo = adAppInfo;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adStars = adStars;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return root;
    }

    @NonNull
    public static LayoutAdmobNativeAdSmallUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root is created detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdmobNativeAdSmallUnifiedBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_admob_native_ad_small_unified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdmobNativeAdSmallUnifiedBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so a break leaves it on the missing view. For
        // example, with ad_call_to_action absent, the first four views are found, id holds
        // R.id.ad_call_to_action, and ad_headline and ad_stars are not searched.
        missingId:
        {
            id = R.id.ad_advertiser;
            // Each cast throws ClassCastException if the view found under the id has an
            // incompatible type; a null result passes the cast and is caught by the check below.
            TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_app_icon;
            ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_app_info;
            RelativeLayout adAppInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adAppInfo == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            Button adCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            // Built only when all seven lookups returned non-null views.
            return new LayoutAdmobNativeAdSmallUnifiedBinding((NativeAdView) rootView, adAdvertiser,
                    adAppIcon, adAppInfo, adBody, adCallToAction, adHeadline, adStars);
        }
        // Only reached by a break; getResourceName gives the id's resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
