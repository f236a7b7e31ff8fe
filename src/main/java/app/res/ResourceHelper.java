/*
 * Static helpers that load a colour state list or a drawable for a resource id through the given
 * Context.
 */
package app.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;

public abstract class ResourceHelper {
    /**
     * Colour state lists go through ContextCompat, and drawables through AppCompatDrawableManager.get().
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * Goes through the shared manager instance on every call, rather than through a reference
     * stored in this class.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }
}
