/*
 * Builds a horizontal header in code: a back icon, a bold 20sp title stretched by weight to fill
 * the row, and a right icon that starts hidden. Screens wire clicks through one of three
 * setCallback overloads, and each overload replaces the listeners set by the one before.
 * setBGColor colours the whole row from a theme attribute.
 */
package com.tordanex.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import res.R;

/**
 * The reader's screen header: a back icon, a bold title and an optional action icon on the right.
 */
public class BoldHeader extends LinearLayout {
    /**
     * Header events; a screen overrides the ones it handles.
     */
    public interface Callback {
        default void onLeftIconClick() {
        }

        default void onRightIconClick() {
        }

        default void onNavigateBack() {
        }

        default void onSearchRequest(EditText searchBox, CharSequence text) {
        }

        default void onSearchTextChanged(EditText searchBox, CharSequence text) {
        }

        default void onSearchRequested() {
        }
    }

    /**
     * Unlike Callback, all three methods must be implemented; setCallback wires onBackIconClick to
     * the left icon and onHeaderAction to the right one.
     */
    public interface BoldHeaderCallback {
        void onSearchRequest(EditText searchBox, CharSequence text);

        void onHeaderAction();

        void onBackIconClick();
    }

    private final AppCompatImageView leftIcon;
    private final AppCompatTextView title;
    private final AppCompatImageView rightIcon;

    public BoldHeader(Context context) {
        this(context, null);
    }

    public BoldHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Eight dp in pixels, used for the row padding and the title's side padding.
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        leftIcon = new AppCompatImageView(context);
        leftIcon.setImageResource(R.drawable.reader_ic_back);
        addView(leftIcon);

        title = new AppCompatTextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTypeface(title.getTypeface(), android.graphics.Typeface.BOLD);
        title.setPadding(pad, 0, pad, 0);
        // Width 0 with weight 1 gives the title all the space the two icons leave.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightIcon = new AppCompatImageView(context);
        // GONE takes no layout space, and the setCallback overloads attach listeners without
        // changing its visibility.
        rightIcon.setVisibility(GONE);
        addView(rightIcon);
    }

    public void setTitleText(CharSequence text) {
        title.setText(text);
    }

    public void setTitleText(int textRes) {
        title.setText(textRes);
    }

    public CharSequence getTitleText() {
        return title.getText();
    }

    /**
     * Sets the background to the colour that the theme attribute holds.
     */
    public void setBGColor(int colorAttr) {
        TypedValue value = new TypedValue();
        // resolveAttribute returns false when the theme lacks the attribute, and the background is
        // then left unchanged.
        if (getContext().getTheme().resolveAttribute(colorAttr, value, true)) {
            setBackgroundColor(value.data);
        }
    }

    /**
     * The back icon runs onBack.
     */
    public void setCallback(Runnable onBack) {
        leftIcon.setOnClickListener(v -> onBack.run());
        // Clearing the right icon's listener drops any action a previous overload attached.
        rightIcon.setOnClickListener(null);
    }

    public void setCallback(BoldHeaderCallback callback) {
        leftIcon.setOnClickListener(v -> callback.onBackIconClick());
        rightIcon.setOnClickListener(v -> callback.onHeaderAction());
    }

    public void setCallback(Callback callback) {
        // A left click fires onLeftIconClick first, then onNavigateBack.
        leftIcon.setOnClickListener(v -> {
            callback.onLeftIconClick();
            callback.onNavigateBack();
        });
        rightIcon.setOnClickListener(v -> callback.onRightIconClick());
    }
}
