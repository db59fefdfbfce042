/*
 * Gives typed access to the twelve child views of the layout_admob_native_ad_medium_unified
 * layout, whose root is a Google Mobile Ads NativeAdView. inflate builds the tree and hands it to
 * bind. bind finds each child by id in a fixed order and either builds the binding or throws
 * NullPointerException naming the first missing id. All fields are final and assigned only in the
 * constructor.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutAdmobNativeAdMediumUnifiedBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts rootView to NativeAdView, so inflating a layout whose
     * root is another type fails there.
     */
    public final NativeAdView root;

    @NonNull
    public final RelativeLayout adActionInfo;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final RelativeLayout adAppInfo;

    @NonNull
    public final TextView adAttribution;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    /**
     * This is the Google Mobile Ads MediaView from the nativead package, not an android.widget
     * type.
     */
    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final TextView adPrice;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final TextView adStore;

    /**
     * Takes views that were already found and stores them without checks; bind is the path that
     * ensures each one is non-null.
     */
    public LayoutAdmobNativeAdMediumUnifiedBinding(@NonNull NativeAdView root,
                                                   @NonNull RelativeLayout adActionInfo,
                                                   @NonNull TextView adAdvertiser,
                                                   @NonNull ImageView adAppIcon,
                                                   @NonNull RelativeLayout adAppInfo,
                                                   @NonNull TextView adAttribution,
                                                   @NonNull TextView adBody,
                                                   @NonNull Button adCallToAction,
                                                   @NonNull TextView adHeadline,
                                                   @NonNull MediaView adMedia,
                                                   @NonNull TextView adPrice,
                                                   @NonNull RatingBar adStars,
                                                   @NonNull TextView adStore) {
        this.root = root;
        this.adActionInfo = adActionInfo;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adAppInfo = adAppInfo;
        this.adAttribution = adAttribution;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return root;
    }

    @NonNull
    public static LayoutAdmobNativeAdMediumUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdmobNativeAdMediumUnifiedBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // attachToRoot is false here; when attachToParent is true the root is added with addView
        // afterwards, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_admob_native_ad_medium_unified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdmobNativeAdMediumUnifiedBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order of the ids below and stop at the first null. id is set before
        // each search, so after a break it identifies the absent view. For example, if only
        // ad_media is missing, the eight earlier lookups succeed, id holds R.id.ad_media, and
        // ad_price, ad_stars and ad_store are never searched.
        missingId:
        {
            id = R.id.ad_action_info;
            // findChildViewById searches the children of rootView; the cast throws
            // ClassCastException if the view with this id has another type.
            RelativeLayout adActionInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adActionInfo == null) {
                break missingId;
            }

            id = R.id.ad_advertiser;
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

            id = R.id.ad_attribution;
            TextView adAttribution = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adAttribution == null) {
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

            id = R.id.ad_media;
            MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_price;
            TextView adPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adPrice == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.ad_store;
            TextView adStore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adStore == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
            // the root is not a NativeAdView.
            return new LayoutAdmobNativeAdMediumUnifiedBinding((NativeAdView) rootView, adActionInfo,
                    adAdvertiser, adAppIcon, adAppInfo, adAttribution, adBody, adCallToAction, adHeadline,
                    adMedia, adPrice, adStars, adStore);
        }
        // Runs only after a break, so id holds the failing lookup's id; getResourceName turns it
        // into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
