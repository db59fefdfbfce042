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

/**
 * Holds the views of the main layout; every field except root is looked up by ID in bind and
 * is never null after it.
 */
public final class MainBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind sets it to the exact view it was given.
     */
    public final LinearLayout root;

    @NonNull
    public final Button clickDetector;

    @NonNull
    public final Button clickEnjoy;

    @NonNull
    public final Button clickPolicy;

    @NonNull
    public final Button clickRate;

    @NonNull
    public final Button clickSetting;

    @NonNull
    public final Button clickShare;

    /**
     * Stores the six buttons as given and checks nothing, so callers other than bind must pass the
     * matching children themselves.
     */
    public MainBinding(@NonNull LinearLayout root,
                       @NonNull Button clickDetector,
                       @NonNull Button clickEnjoy,
                       @NonNull Button clickPolicy,
                       @NonNull Button clickRate,
                       @NonNull Button clickSetting,
                       @NonNull Button clickShare) {
        this.root = root;
        this.clickDetector = clickDetector;
        this.clickEnjoy = clickEnjoy;
        this.clickPolicy = clickPolicy;
        this.clickRate = clickRate;
        this.clickSetting = clickSetting;
        this.clickShare = clickShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // The view is always inflated detached and added manually, so attachToParent with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so a missing button throws while the root is already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // Records the last ID tried, so that after a break it names the child that was not found.
        int id;
        // Each lookup breaks out of this block on a null result; falling past it always means a
        // required view is missing.
        missingId:
        {
            // Lookups run in field order; only the first missing button is reported, even when
            // later ones are missing too. Every one of the six IDs must be somewhere under
            // rootView.
            id = R.id.clickDetector;
            Button clickDetector = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clickDetector == null) {
                break missingId;
            }

            id = R.id.clickEnjoy;
            Button clickEnjoy = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clickEnjoy == null) {
                break missingId;
            }

            id = R.id.clickPolicy;
            Button clickPolicy = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clickPolicy == null) {
                break missingId;
            }

            id = R.id.clickRate;
            Button clickRate = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clickRate == null) {
                break missingId;
            }

            id = R.id.clickSetting;
            Button clickSetting = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clickSetting == null) {
                break missingId;
            }

            id = R.id.clickShare;
            Button clickShare = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clickShare == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new MainBinding((LinearLayout) rootView, clickDetector, clickEnjoy, clickPolicy,
                    clickRate, clickSetting, clickShare);
        }
        // Turns the numeric ID into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name, in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
