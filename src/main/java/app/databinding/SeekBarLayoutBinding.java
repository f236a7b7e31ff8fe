/*
 * Holds the player views handed in by a subclass constructor, which also passes the number of
 * observed fields. It declares no variables and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Views of layout_home_adhan, the home screen's recitation player: play button, seek bar, reciter. */
public abstract class SeekBarLayoutBinding extends ViewDataBinding {
    /**
     * None of these fields is annotated non-null; each holds whatever the subclass passed in.
     */
    public final AppCompatImageView buttonPlay;
    public final ConstraintLayout layout;
    public final SeekBar seekBar;
    public final AppCompatTextView textReciter;

    protected SeekBarLayoutBinding(Object component, View root, int localFieldCount, AppCompatImageView buttonPlay,
                                   ConstraintLayout layout, SeekBar seekBar, AppCompatTextView textReciter) {
        super(component, root, localFieldCount);
        this.buttonPlay = buttonPlay;
        this.layout = layout;
        this.seekBar = seekBar;
        this.textReciter = textReciter;
    }
}
