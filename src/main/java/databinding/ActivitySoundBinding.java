package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.ads.impl.AdMobBannerAdView;

/**
 * Holds the views of the sound layout; every field except root is looked up by ID in bind and
 * is never null after it.
 */
public final class ActivitySoundBinding implements ViewBinding {
    /**
     * The inflated layout's top view itself, not looked up by ID.
     */
    public final LinearLayout root;

    @NonNull
    public final AdMobBannerAdView adView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes the views as given and checks none of them; bind is what guarantees they exist.
     */
    public ActivitySoundBinding(@NonNull LinearLayout root,
                                @NonNull AdMobBannerAdView adView,
                                @NonNull Button backButton,
                                @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.adView = adView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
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
    public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The view is always inflated detached and added manually, so attachToParent with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_sound, parent, false);
        // The view is added before bind runs, so if bind throws, the view is left in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySoundBinding bind(@NonNull View rootView) {
        // Records the last ID tried, so that after a break it names the child that was not found.
        int id;
        // Each lookup breaks out of this block on a null result; falling past it always means a
        // required view is missing.
        missingId:
        {
            // Views are checked in this order. When several are missing, the first one here is the
            // one reported.
            id = R.id.adView;
            AdMobBannerAdView adView = (AdMobBannerAdView) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // A view with this ID but of another class throws ClassCastException, not the
            // missing-view exception.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivitySoundBinding((LinearLayout) rootView, adView, backButton,
                    recyclerView);
        }
        // Turns the numeric ID into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, so the layout and ID can be found without
        // decoding the number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
