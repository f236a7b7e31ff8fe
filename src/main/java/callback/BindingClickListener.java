package callback;

import android.view.View;

/**
 * The click listener that a binding builds for each clickable view: it hands the click to the
 * binding with the id the binding gave this listener.
 */
public final class BindingClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int id;

    public BindingClickListener(ClickHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(id, view);
    }

    public interface ClickHandler {
        void onClick(int id, View view);
    }
}
