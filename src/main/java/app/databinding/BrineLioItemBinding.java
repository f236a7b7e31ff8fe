/*
 * Binds one letter page by hand. The constructor finds every view and fails at once if any is
 * missing. Model and listener are plain fields that change nothing until executePendingBindings
 * writes them into the views, so callers set both and then call it. tvArabic, the audio views and
 * the progress bar are not touched here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.media.LetterSelectListener;
import com.app.learn_quran.R;
import com.app.learn_quran.model.BrineLioModel;

/**
 * Binding of layout/brine_lio_item, one letter page. The model and listener variables are applied
 * by executePendingBindings: the letter, its reading and forms, and the arrows' paging calls.
 */
public final class BrineLioItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout btnAudio;
    public final ImageView imageNext;
    public final ImageView imagePrevious;
    public final ImageView imgAudio;
    public final ProgressBar progressBar;
    public final TextView tvArabic;
    public final TextView tvForms;
    public final TextView tvLetter;
    public final TextView tvReading;
    private BrineLioModel model;
    private LetterSelectListener listener;

    private BrineLioItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnAudio = require(rootView, R.id.btnAudio);
        imageNext = require(rootView, R.id.imageNext);
        imagePrevious = require(rootView, R.id.imagePrevious);
        imgAudio = require(rootView, R.id.imgAudio);
        progressBar = require(rootView, R.id.progressBar);
        tvArabic = require(rootView, R.id.tvArabic);
        tvForms = require(rootView, R.id.tvForms);
        tvLetter = require(rootView, R.id.tvLetter);
        tvReading = require(rootView, R.id.tvReading);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public BrineLioModel getModel() {
        return model;
    }

    public void setModel(BrineLioModel model) {
        this.model = model;
    }

    public LetterSelectListener getListener() {
        return listener;
    }

    public void setListener(LetterSelectListener listener) {
        this.listener = listener;
    }

    public void executePendingBindings() {
        // A null model leaves the texts as they were, while the arrows are still reset below.
        if (model != null) {
            tvLetter.setText(model.getArabic());
            // For example, reading "Ba" and transcript "b" give "Ba (b)"; a null part prints as
            // "null" through string concatenation.
            tvReading.setText(model.getTranslatedReading() + " (" + model.getTranscript() + ")");
            // The forms are shown final, medial, initial, three spaces apart.
            tvForms.setText(model.getFinal() + "   " + model.getMedial() + "   " + model.getInitial());
        }
        // A null listener clears the handlers; otherwise the lambdas read the listener field when
        // tapped, so a later setListener reaches clicks without rebinding.
        imagePrevious.setOnClickListener(listener == null ? null : v -> listener.onPrevious());
        imageNext.setOnClickListener(listener == null ? null : v -> listener.onNext());
    }

    public static BrineLioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent still supplies the layout params, then adds the view only if
        // asked; parent must then be non-null.
        View root = inflater.inflate(R.layout.brine_lio_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BrineLioItemBinding bind(View rootView) {
        // The cast needs a LinearLayout root; any other root type fails here with a
        // ClassCastException.
        return new BrineLioItemBinding((LinearLayout) rootView);
    }

    private static <T extends View> T require(View rootView, int id) {
        // Searches the views below the root, not the root itself.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the missing id's resource name, so a layout without one of these
            // views fails on bind and says which.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
