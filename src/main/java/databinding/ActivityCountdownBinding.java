package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.ads.impl.AdMobBannerAdView;

/**
 * Holds the views of the countdown layout; every field except root is looked up by ID in bind and
 * is never null after it.
 */
public final class ActivityCountdownBinding implements ViewBinding {
    /**
     * The inflated layout's top view itself, not looked up by ID.
     */
    public final LinearLayout root;

    @NonNull
    public final AdMobBannerAdView adview;

    @NonNull
    public final Button backButton;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView hourText;

    @NonNull
    public final TextView minuteText;

    @NonNull
    public final Button refreshButton;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView yearText;

    /**
     * Takes the views as given and checks none of them; bind is what guarantees they exist.
     */
    public ActivityCountdownBinding(@NonNull LinearLayout root,
                                    @NonNull AdMobBannerAdView adview,
                                    @NonNull Button backButton,
                                    @NonNull TextView dayText,
                                    @NonNull TextView hourText,
                                    @NonNull TextView minuteText,
                                    @NonNull Button refreshButton,
                                    @NonNull TextView secondText,
                                    @NonNull TextView yearText) {
        this.root = root;
        this.adview = adview;
        this.backButton = backButton;
        this.dayText = dayText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.refreshButton = refreshButton;
        this.secondText = secondText;
        this.yearText = yearText;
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
    public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The view is always inflated detached and added manually, so attachToParent with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_countdown, parent, false);
        // The view is added before bind runs, so if bind throws, the view is left in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCountdownBinding bind(@NonNull View rootView) {
        // Records the last ID tried, so that after a break it names the child that was not found.
        int id;
        // Each lookup breaks out of this block on a null result; falling past it always means a
        // required view is missing.
        missingId:
        {
            // Views are checked in this order. When several are missing, the first one here is the
            // one reported, so a layout lacking both adview and yearText names adview.
            id = R.id.adview;
            // A view with this ID but of another class throws ClassCastException, not the
            // missing-view exception.
            AdMobBannerAdView adview = (AdMobBannerAdView) ViewBindings.findChildViewById(rootView, id);
            if (adview == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.dayText;
            // Each TextView cast also accepts a subclass, such as a Button, since Button extends
            // TextView.
            TextView dayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.hourText;
            TextView hourText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hourText == null) {
                break missingId;
            }

            id = R.id.minuteText;
            TextView minuteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (minuteText == null) {
                break missingId;
            }

            id = R.id.refreshButton;
            Button refreshButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.yearText;
            TextView yearText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yearText == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivityCountdownBinding((LinearLayout) rootView, adview, backButton,
                    dayText, hourText, minuteText, refreshButton, secondText, yearText);
        }
        // Turns the numeric ID into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, so the layout and ID can be found without
        // decoding the number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
