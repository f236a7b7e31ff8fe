package base;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The reader's screen base: a screen names its layout, and gets the inflated root in onViewCreated.
 * A screen that has a header of its own shows no window title.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected abstract int getLayoutRes();

    protected boolean hasHeader() {
        return false;
    }

    protected void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasHeader()) supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(getLayoutRes(), null);
        setContentView(view);
        onViewCreated(view, savedInstanceState);
    }

    /** The colour that the theme attribute colorAttr holds. */
    protected int color(int colorAttr) {
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(colorAttr, value, true);
        return value.data;
    }
}
