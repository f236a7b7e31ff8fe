/*
 * Inflates the feedback dialog layout and keeps typed references to its buttons, text, image,
 * rating bar and an included thank-you section. inflate is the only way to create it: it inflates
 * the layout, attaches it if asked, then passes the root to the private constructor. The
 * constructor looks up every child with findViewById on that root. The nested ThankYouBinding
 * wraps the included section's own root and looks up its image inside it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dradaro.qiblafinder.muslim.android2023.R;
import com.willy.ratingbar.BaseRatingBar;

/** View binding of layout dialog_feedback (the rating sheet). */
public final class FeedbackBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final Button dismissButton;
    @NonNull public final TextView feedbackText;
    @NonNull public final ImageView mainImage;
    @NonNull public final LinearLayout mainLayout;
    @NonNull public final BaseRatingBar ratingBar;
    @NonNull public final Button submitButton;
    @NonNull public final ThankYouBinding thankYouLayout;

    private FeedbackBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.dismissButton = rootView.findViewById(R.id.dismissButton);
        this.feedbackText = rootView.findViewById(R.id.feedbackText);
        this.mainImage = rootView.findViewById(R.id.mainImage);
        this.mainLayout = rootView.findViewById(R.id.mainLayout);
        this.ratingBar = rootView.findViewById(R.id.ratingBar);
        this.submitButton = rootView.findViewById(R.id.submitButton);
        // The included section's root is found here and passed on, so ThankYouBinding searches
        // only inside that section. Because the lookup type is inferred as LinearLayout, a root of
        // another class fails with ClassCastException at this line.
        this.thankYouLayout = new ThankYouBinding(rootView.findViewById(R.id.thankYouLayout));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent but does not attach, so it builds layout params for that
        // parent. Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FeedbackBinding((FrameLayout) root);
    }

    /** View binding of the included layout layout_rate_thank_you. */
    public static final class ThankYouBinding implements ViewBinding {
        @NonNull private final LinearLayout rootView;
        @NonNull public final ImageView thankYouImage;

        private ThankYouBinding(@NonNull LinearLayout rootView) {
            this.rootView = rootView;
            this.thankYouImage = rootView.findViewById(R.id.thankYouImage);
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }
    }
}
