package app.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Q_2;

import compat.ContextColors;

public abstract class ResourceHelper {
    /**
     * Colour state lists go through ContextColors, and drawables through Q_2.h().
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextColors.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return Q_2.h().j(context, resId);
    }
}
