/*
 * Serializable bag of view flags and values, with setters for only some of them. The anchor view
 * is transient, so it is not written and is null after deserialization. The title is written as a
 * plain String. Three derived checks combine the scrollable, expandable and collapsible flags into
 * snap and lock states.
 */
package app.view.state;

import android.view.View;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ViewState implements Serializable {
    /**
     * A View is not written by serialization, so this field comes back null after deserialization.
     */
    private transient @Nullable View anchorView;
    private boolean pressed;
    private boolean expanded;
    private boolean autoHide = true;
    private @Nullable CharSequence title;
    private int position;
    private boolean checked;
    private boolean enabled = true;
    private boolean showing = true;
    private boolean clickable = true;
    private boolean draggable = true;
    private boolean scrollable = true;
    private boolean expandable = true;
    private boolean collapsible = true;
    private int priority = -1;
    private float threshold = 0.6f;
    private boolean focused;
    private int columns = 3;
    private int spanCount;

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final float getThreshold() {
        return threshold;
    }

    public final void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public final boolean isShowing() {
        return showing;
    }

    /**
     * True only when scrolling and expanding are allowed but collapsing is not. With the defaults,
     * where all three flags are true, this returns false.
     */
    public final boolean isSnapToTop() {
        return scrollable && expandable && !collapsible;
    }

    public final boolean isSnapToBottom() {
        return scrollable && !expandable && collapsible;
    }

    /**
     * Because && binds tighter than ||, the state is locked when scrolling is off, or when both
     * expanding and collapsing are off.
     */
    public final boolean isLocked() {
        return !scrollable || !expandable && !collapsible;
    }

    public final boolean isClickable() {
        return clickable;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final boolean isFocused() {
        return focused;
    }

    public final int getPriority() {
        return priority;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final @Nullable CharSequence getTitle() {
        return title;
    }

    public final int getSpanCount() {
        return spanCount;
    }

    public final int getColumns() {
        return columns;
    }

    public final int getPosition() {
        return position;
    }

    public final boolean isDraggable() {
        return draggable;
    }

    public final boolean isAutoHide() {
        return autoHide;
    }

    public final boolean isPressed() {
        return pressed;
    }

    public final @Nullable View getAnchorView() {
        return anchorView;
    }

    public final void setAnchorView(@Nullable View view) {
        anchorView = view;
    }

    public final void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public final void setTitle(@Nullable CharSequence charSequence) {
        title = charSequence;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setColumns(int columns) {
        this.columns = columns;
    }

    /**
     * Swaps the title for its String form while the default fields are written, so whatever
     * CharSequence type is held goes out as a plain String. The finally block restores the
     * original title even if the write throws.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        CharSequence styled = title;
        if (styled != null) {
            title = styled.toString();
        }
        try {
            out.defaultWriteObject();
        } finally {
            title = styled;
        }
    }
}
