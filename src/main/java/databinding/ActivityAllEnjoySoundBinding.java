package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.ads.impl.AdMobBannerAdView;

/**
 * Holds the views of the all enjoy sound layout; every field except root is looked up by ID in bind and
 * is never null after it.
 */
public final class ActivityAllEnjoySoundBinding implements ViewBinding {
    /**
     * The inflated layout's top view itself, not looked up by ID.
     */
    public final LinearLayout root;

    @NonNull
    public final Button actSoundOne;

    @NonNull
    public final Button actSoundTwo;

    @NonNull
    public final AdMobBannerAdView bannerAd;

    @NonNull
    public final Button imgBack;

    @NonNull
    public final Button imgChainsaw;

    /**
     * Takes the views as given and checks none of them; bind is what guarantees they exist.
     */
    public ActivityAllEnjoySoundBinding(@NonNull LinearLayout root,
                                        @NonNull Button actSoundOne,
                                        @NonNull Button actSoundTwo,
                                        @NonNull AdMobBannerAdView bannerAd,
                                        @NonNull Button imgBack,
                                        @NonNull Button imgChainsaw) {
        this.root = root;
        this.actSoundOne = actSoundOne;
        this.actSoundTwo = actSoundTwo;
        this.bannerAd = bannerAd;
        this.imgBack = imgBack;
        this.imgChainsaw = imgChainsaw;
    }

    /**
     * Returns the same view as the root field.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the layout_ attributes on the root are dropped, since the inflater has no
     * parent to build layout params from.
     */
    @NonNull
    public static ActivityAllEnjoySoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllEnjoySoundBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The view is always inflated detached and added manually, so attachToParent with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_all_enjoy_sound, parent, false);
        // The view is added before bind runs, so if bind throws, the view is left in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllEnjoySoundBinding bind(@NonNull View rootView) {
        // Records the last ID tried, so that after a break it names the child that was not found.
        int id;
        // Each lookup breaks out of this block on a null result; falling past it always means a
        // required view is missing.
        missingId:
        {
            // Views are checked in this order. When several are missing, the first one here is the
            // one reported.
            id = R.id.actSoundOne;
            Button actSoundOne = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actSoundOne == null) {
                break missingId;
            }

            id = R.id.actSoundTwo;
            Button actSoundTwo = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actSoundTwo == null) {
                break missingId;
            }

            id = R.id.bannerAd;
            // A view with this ID but of another class throws ClassCastException, not the
            // missing-view exception.
            AdMobBannerAdView bannerAd = (AdMobBannerAdView) ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }

            id = R.id.imgBack;
            Button imgBack = (Button) ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgChainsaw;
            Button imgChainsaw = (Button) ViewBindings.findChildViewById(rootView, id);
            if (imgChainsaw == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivityAllEnjoySoundBinding((LinearLayout) rootView, actSoundOne,
                    actSoundTwo, bannerAd, imgBack, imgChainsaw);
        }
        // Turns the numeric ID into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, so the layout and ID can be found without
        // decoding the number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
