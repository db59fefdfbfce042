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
 * Holds the views of the result layout; every field except root is looked up by ID in bind and
 * is never null after it.
 */
public final class ResultBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind sets it to the exact view it was given.
     */
    public final LinearLayout root;

    @NonNull
    public final AdMobBannerAdView adView;

    /**
     * Each Plus view pairs with the Value view of the same unit. ScreensTest reads every Plus text
     * as a plus sign followed by a whole number of that unit.
     */
    @NonNull
    public final TextView dayPlus;

    /**
     * ScreensTest expects the Value views to tick while the screen shows and to hold still while
     * it is stopped.
     */
    @NonNull
    public final TextView dayValue;

    @NonNull
    public final TextView hourPlus;

    @NonNull
    public final TextView hourValue;

    @NonNull
    public final TextView minutePlus;

    @NonNull
    public final TextView minuteValue;

    @NonNull
    public final TextView secondPlus;

    @NonNull
    public final TextView secondValue;

    @NonNull
    public final Button updateButton;

    @NonNull
    public final TextView yearPlus;

    @NonNull
    public final TextView yearValue;

    /**
     * Stores all twelve views as given and checks nothing, so callers other than bind must pass
     * the matching children themselves. The argument order follows the field order.
     */
    public ResultBinding(@NonNull LinearLayout root,
                         @NonNull AdMobBannerAdView adView,
                         @NonNull TextView dayPlus,
                         @NonNull TextView dayValue,
                         @NonNull TextView hourPlus,
                         @NonNull TextView hourValue,
                         @NonNull TextView minutePlus,
                         @NonNull TextView minuteValue,
                         @NonNull TextView secondPlus,
                         @NonNull TextView secondValue,
                         @NonNull Button updateButton,
                         @NonNull TextView yearPlus,
                         @NonNull TextView yearValue) {
        this.root = root;
        this.adView = adView;
        this.dayPlus = dayPlus;
        this.dayValue = dayValue;
        this.hourPlus = hourPlus;
        this.hourValue = hourValue;
        this.minutePlus = minutePlus;
        this.minuteValue = minuteValue;
        this.secondPlus = secondPlus;
        this.secondValue = secondValue;
        this.updateButton = updateButton;
        this.yearPlus = yearPlus;
        this.yearValue = yearValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // The view is always inflated detached and added manually, so attachToParent with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so a missing view throws while the root is already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ResultBinding bind(@NonNull View rootView) {
        // Records the last ID tried, so that after a break it names the child that was not found.
        int id;
        // Each lookup breaks out of this block on a null result; falling past it always means a
        // required view is missing.
        missingId:
        {
            // Lookups run in field order, ad view first; only the first missing view is reported,
            // even when later ones are missing too.
            id = R.id.adView;
            AdMobBannerAdView adView = (AdMobBannerAdView) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.dayPlus;
            TextView dayPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayPlus == null) {
                break missingId;
            }

            id = R.id.dayValue;
            TextView dayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayValue == null) {
                break missingId;
            }

            id = R.id.hourPlus;
            TextView hourPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hourPlus == null) {
                break missingId;
            }

            id = R.id.hourValue;
            TextView hourValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hourValue == null) {
                break missingId;
            }

            id = R.id.minutePlus;
            TextView minutePlus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (minutePlus == null) {
                break missingId;
            }

            id = R.id.minuteValue;
            TextView minuteValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (minuteValue == null) {
                break missingId;
            }

            id = R.id.secondPlus;
            TextView secondPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondPlus == null) {
                break missingId;
            }

            id = R.id.secondValue;
            TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondValue == null) {
                break missingId;
            }

            // This is the one Button here; a view with this ID that is not a Button throws
            // ClassCastException rather than the missing-view exception.
            id = R.id.updateButton;
            Button updateButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.yearPlus;
            TextView yearPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yearPlus == null) {
                break missingId;
            }

            id = R.id.yearValue;
            TextView yearValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yearValue == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ResultBinding((LinearLayout) rootView, adView, dayPlus, dayValue, hourPlus,
                    hourValue, minutePlus, minuteValue, secondPlus, secondValue, updateButton,
                    yearPlus, yearValue);
        }
        // Turns the numeric ID into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name, in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
