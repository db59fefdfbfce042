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
 * Holds the views of the refresh layout; every field except root is looked up by ID in bind and
 * is never null after it.
 */
public final class RefreshBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind sets it to the exact view it was given.
     */
    public final LinearLayout root;

    @NonNull
    public final Button clickBack;

    @NonNull
    public final Button clickRefresh;

    @NonNull
    public final Button clickReward;

    /**
     * Stores the buttons as given and checks nothing, so callers other than bind must pass the
     * matching children themselves.
     */
    public RefreshBinding(@NonNull LinearLayout root,
                          @NonNull Button clickBack,
                          @NonNull Button clickRefresh,
                          @NonNull Button clickReward) {
        this.root = root;
        this.clickBack = clickBack;
        this.clickRefresh = clickRefresh;
        this.clickReward = clickReward;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The view is always inflated detached and added manually, so attachToParent with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so a missing button throws while the root is already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static RefreshBinding bind(@NonNull View rootView) {
        // Records the last ID tried, so that after a break it names the child that was not found.
        int id;
        // Each lookup breaks out of this block on a null result; falling past it always means a
        // required view is missing.
        missingId:
        {
            // Lookups run in field order; only the first missing button is reported, even when
            // later ones are missing too.
            id = R.id.clickBack;
            Button clickBack = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clickBack == null) {
                break missingId;
            }

            id = R.id.clickRefresh;
            Button clickRefresh = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clickRefresh == null) {
                break missingId;
            }

            id = R.id.clickReward;
            Button clickReward = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clickReward == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new RefreshBinding((LinearLayout) rootView, clickBack, clickRefresh,
                    clickReward);
        }
        // Turns the numeric ID into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name, in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
