/*
 * Gives typed access to the views of layout_fan_native_ad_view, whose root is a LinearLayout
 * holding com.facebook.ads MediaView widgets for the icon and the main media. inflate builds the
 * tree and passes its root to bind. bind finds seven children by id, takes the root itself as
 * adUnit, and either returns the binding or throws NullPointerException naming the first missing
 * id.
 */
package androidx.corex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.corex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;

public final class LayoutFanNativeAdViewBinding implements ViewBinding {
    /**
     * Top LinearLayout of the layout; the same reference is also stored in adUnit.
     */
    public final LinearLayout root;

    @NonNull
    public final LinearLayout adChoicesContainer;

    /**
     * Not a separate child: this is the root LinearLayout itself.
     */
    @NonNull
    public final LinearLayout adUnit;

    @NonNull
    public final TextView nativeAdBody;

    @NonNull
    public final Button nativeAdCallToAction;

    /**
     * A com.facebook.ads MediaView, the same type used for nativeAdMedia below, not the Google
     * Mobile Ads one.
     */
    @NonNull
    public final MediaView nativeAdIcon;

    @NonNull
    public final MediaView nativeAdMedia;

    @NonNull
    public final TextView nativeAdSocialContext;

    @NonNull
    public final TextView nativeAdSponsoredLabel;

    @NonNull
    public final TextView nativeAdTitle;

    public LayoutFanNativeAdViewBinding(@NonNull LinearLayout root,
                                        @NonNull LinearLayout adChoicesContainer,
                                        @NonNull LinearLayout adUnit,
                                        @NonNull TextView nativeAdBody,
                                        @NonNull Button nativeAdCallToAction,
                                        @NonNull MediaView nativeAdIcon,
                                        @NonNull MediaView nativeAdMedia,
                                        @NonNull TextView nativeAdSocialContext,
                                        @NonNull TextView nativeAdSponsoredLabel,
                                        @NonNull TextView nativeAdTitle) {
        this.root = root;
        this.adChoicesContainer = adChoicesContainer;
        this.adUnit = adUnit;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdMedia = nativeAdMedia;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.nativeAdTitle = nativeAdTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutFanNativeAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFanNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent only contributes layout params; when attachToParent is true the root is added
        // with addView, which throws NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.layout_fan_native_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFanNativeAdViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so a break leaves id on the absent view. For example,
        // if native_ad_icon is missing, the three lookups before it succeed, id holds
        // R.id.native_ad_icon, and the rest are skipped.
        missingId:
        {
            id = R.id.ad_choices_container;
            LinearLayout adChoicesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adChoicesContainer == null) {
                break missingId;
            }

            // Taken from rootView directly rather than looked up by id, since findChildViewById
            // searches only its children. This cast runs only once ad_choices_container is found,
            // and it throws ClassCastException if the root is not a LinearLayout.
            LinearLayout adUnit = (LinearLayout) rootView;
            id = R.id.native_ad_body;
            TextView nativeAdBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdBody == null) {
                break missingId;
            }

            id = R.id.native_ad_call_to_action;
            Button nativeAdCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdCallToAction == null) {
                break missingId;
            }

            id = R.id.native_ad_icon;
            // The view under native_ad_icon must be a com.facebook.ads MediaView; another type
            // throws ClassCastException.
            MediaView nativeAdIcon = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdIcon == null) {
                break missingId;
            }

            id = R.id.native_ad_media;
            MediaView nativeAdMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdMedia == null) {
                break missingId;
            }

            id = R.id.native_ad_social_context;
            TextView nativeAdSocialContext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdSocialContext == null) {
                break missingId;
            }

            id = R.id.native_ad_sponsored_label;
            TextView nativeAdSponsoredLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdSponsoredLabel == null) {
                break missingId;
            }

            id = R.id.native_ad_title;
            TextView nativeAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTitle == null) {
                break missingId;
            }

            // adUnit fills both the root and adUnit parameters.
            return new LayoutFanNativeAdViewBinding(adUnit, adChoicesContainer, adUnit,
                    nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdMedia, nativeAdSocialContext,
                    nativeAdSponsoredLabel, nativeAdTitle);
        }
        // Reached only via a break, with id still holding the failed lookup's id, which is
        // resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
