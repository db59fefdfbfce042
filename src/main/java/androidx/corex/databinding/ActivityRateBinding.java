/*
 * Holds typed references to the views of the activity_rate layout. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by id and either
 * returns a binding over the root and those six children or throws, naming the first id not found.
 * The fields are final and set once by the constructor, so a binding reflects the tree as it was
 * when bound.
 */
package androidx.corex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.corex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRateBinding implements ViewBinding {
    /**
     * Top view of the inflated layout; bind casts rootView to ConstraintLayout, so the layout root
     * must be one.
     */
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout itemBackground;

    @NonNull
    public final ConstraintLayout itemDialog;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    public ActivityRateBinding(@NonNull ConstraintLayout root,
                               @NonNull RelativeLayout itemBackground,
                               @NonNull ConstraintLayout itemDialog,
                               @NonNull ImageView ivLogo,
                               @NonNull RatingBar ratingBar,
                               @NonNull TextView tvMessage,
                               @NonNull TextView tvTitle) {
        this.root = root;
        this.itemBackground = itemBackground;
        this.itemDialog = itemDialog;
        this.ivLogo = ivLogo;
        this.ratingBar = ratingBar;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params and
        // addView is done explicitly below; a null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break out of this block id names
        // the view that was missing. For example, if tvMessage is absent, id holds R.id.tvMessage
        // and no later lookup runs.
        missingId:
        {
            id = R.id.itemBackground;
            RelativeLayout itemBackground = ViewBindings.findChildViewById(rootView, id);
            if (itemBackground == null) {
                break missingId;
            }

            id = R.id.itemDialog;
            ConstraintLayout itemDialog = ViewBindings.findChildViewById(rootView, id);
            if (itemDialog == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityRateBinding((ConstraintLayout) rootView, itemBackground, itemDialog,
                    ivLogo, ratingBar, tvMessage, tvTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
