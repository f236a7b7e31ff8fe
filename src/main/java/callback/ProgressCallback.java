package callback;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

/**
 * The seek-bar progress listener that a binding builds: it hands each change to the binding with
 * the id the binding gave this listener.
 */
public final class ProgressCallback implements SeekBarBindingAdapter.OnProgressChanged {
    private final ProgressListener listener;
    private final int id;

    public ProgressCallback(ProgressListener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        listener.onProgressChanged(id, seekBar, progress, fromUser);
    }

    public interface ProgressListener {
        void onProgressChanged(int id, SeekBar seekBar, int progress, boolean fromUser);
    }
}
