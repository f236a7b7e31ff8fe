/*
 * Static helpers for screen measurements and unit conversion, all read from the context's display
 * metrics. dp and sp values become pixels through TypedValue.applyDimension and are truncated to
 * int. The corner helpers expand four corner values into the eight-float x/y array that
 * GradientDrawable.setCornerRadii takes, in the order top-left, top-right, bottom-right,
 * bottom-left.
 */
package ui.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public abstract class DisplayUtils {
    public static int[] makeIntArray(int n1, int n2, int n3, int n4) {
        return new int[] { n1, n2, n3, n4 };
    }

    public static float[] makeCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // The parameters list bottomLeft before bottomRight, but the array places bottomRight
        // first to match the clockwise order.
        return new float[] {
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
        };
    }

    public static float[] dpCornerRadii(Context context, float topLeft, float topRight, float bottomLeft, float bottomRight) {
        return makeCornerRadii(
                dpToPx(context, topLeft), dpToPx(context, topRight),
                dpToPx(context, bottomLeft), dpToPx(context, bottomRight));
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates: 2.75 px becomes 2.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getDisplayMetrics2(context));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the system dimension by name. It returns 0 when the resource is missing or
        // cannot be read.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            try {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            } catch (Exception event) {
                return 0;
            }
        }
        return statusBarHeight;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics2(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                getDisplayMetrics2(context));
    }
}
